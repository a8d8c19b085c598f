/*
 * Inflates or binds the time-picker dialog layout and exposes a TimePicker plus cancel and OK
 * buttons, each held as a nested ButtonAPartsBinding. The inflate overloads funnel into the
 * three-argument form, which inflates without attaching, optionally adds the view to the parent,
 * then calls bind. bind finds each required view in a fixed order and throws on the first one that
 * is absent.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * TimePickerのdataBinding定義ファイル
 */
public final class DialogTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonAPartsBinding commonDialogCancel;

  @NonNull
  public final ButtonAPartsBinding commonDialogOk;

  @NonNull
  public final TimePicker timePicker;

  private DialogTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonAPartsBinding commonDialogCancel,
      @NonNull ButtonAPartsBinding commonDialogOk, @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.commonDialogCancel = commonDialogCancel;
    this.commonDialogOk = commonDialogOk;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout root rather than the parent. A non-null
    // parent is still used for layout params. attachToParent true requires a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimePickerBinding bind(@NonNull View rootView) {
    String missingId;
    // The label block lets any null check jump straight to the throw with missingId already set.
    // For example, a layout lacking common_dialog_ok fails with an ID ending in commonDialogOk,
    // after the cancel part has already been bound.
    missingView: {
      missingId = "commonDialogCancel";
      View commonDialogCancel = rootView.findViewById(R.id.common_dialog_cancel);
      if (commonDialogCancel == null) {
        break missingView;
      }
      // The found view is wrapped through ButtonAPartsBinding.bind right after its null check, so
      // the public fields hold nested bindings instead of raw views.
      ButtonAPartsBinding binding_commonDialogCancel = ButtonAPartsBinding.bind(commonDialogCancel);

      missingId = "commonDialogOk";
      View commonDialogOk = rootView.findViewById(R.id.common_dialog_ok);
      if (commonDialogOk == null) {
        break missingView;
      }
      ButtonAPartsBinding binding_commonDialogOk = ButtonAPartsBinding.bind(commonDialogOk);

      missingId = "timePicker";
      TimePicker timePicker = rootView.findViewById(R.id.time_picker);
      if (timePicker == null) {
        break missingView;
      }

      // The root view must be a LinearLayout for this cast to succeed.
      return new DialogTimePickerBinding((LinearLayout) rootView, binding_commonDialogCancel,
          binding_commonDialogOk, timePicker);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
