/*
 * Binds the dialog_number_picker layout: a NumberPicker between cancel and OK button includes, all
 * under a LinearLayout root. inflate builds the tree and forwards it to bind, which finds each id
 * in turn and wraps the two includes in ButtonAPartsBinding objects. A missing view makes bind
 * throw a NullPointerException with that field's name, so any binding it returns has all three
 * fields filled.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class DialogNumberPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the common_dialog_cancel view, not the raw view.
   */
  @NonNull
  public final ButtonAPartsBinding commonDialogCancel;

  @NonNull
  public final ButtonAPartsBinding commonDialogOk;

  @NonNull
  public final NumberPicker numberPicker;

  private DialogNumberPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonAPartsBinding commonDialogCancel,
      @NonNull ButtonAPartsBinding commonDialogOk, @NonNull NumberPicker numberPicker) {
    this.rootView = rootView;
    this.commonDialogCancel = commonDialogCancel;
    this.commonDialogOk = commonDialogOk;
    this.numberPicker = numberPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the full overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's root instead of parent. When attachToParent
    // is true, the manual addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumberPickerBinding bind(@NonNull View rootView) {
    String id;
    // The first null lookup breaks out of the labelled block with its field name, for example
    // "Missing required view with ID: numberPicker" when number_picker is absent.
    missingId: {
      View commonDialogCancel = rootView.findViewById(R.id.common_dialog_cancel);
      if (commonDialogCancel == null) {
        id = "commonDialogCancel";
        break missingId;
      }
      ButtonAPartsBinding binding_commonDialogCancel = ButtonAPartsBinding.bind(commonDialogCancel);
      View commonDialogOk = rootView.findViewById(R.id.common_dialog_ok);
      if (commonDialogOk == null) {
        id = "commonDialogOk";
        break missingId;
      }
      // The OK include is wrapped only after its own null check, matching the order used for
      // cancel above.
      ButtonAPartsBinding binding_commonDialogOk = ButtonAPartsBinding.bind(commonDialogOk);
      NumberPicker numberPicker = rootView.findViewById(R.id.number_picker);
      if (numberPicker == null) {
        id = "numberPicker";
        break missingId;
      }
      // The picker is stored as the widget itself, so its current value is read from this field.
      // The cast requires the root to be a LinearLayout.
      return new DialogNumberPickerBinding((LinearLayout) rootView, binding_commonDialogCancel,
          binding_commonDialogOk, numberPicker);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
