/*
 * Binds the radio options dialog layout under a LinearLayout root. The cancel and OK buttons are
 * exposed as nested ButtonAPartsBinding objects, alongside the option list and title text.
 * Inflation through either overload ends in bind. bind resolves the children in field order, wraps
 * each button view immediately, and throws naming the first missing one. Its IDs match the
 * incoming-call radio dialog binding minus the switch.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * Radio options dialog
 */
public final class CustomRadioDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Radio cancel button
   */
  @NonNull
  public final ButtonAPartsBinding radioCancel;

  /**
   * Radio options list
   */
  @NonNull
  public final ListView radioItemList;

  /**
   * Radio OK button
   */
  @NonNull
  public final ButtonAPartsBinding radioOk;

  /**
   * Radio options dialog title text
   */
  @NonNull
  public final AppCompatTextView radioTitleText;

  private CustomRadioDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonAPartsBinding radioCancel, @NonNull ListView radioItemList,
      @NonNull ButtonAPartsBinding radioOk, @NonNull AppCompatTextView radioTitleText) {
    this.rootView = rootView;
    this.radioCancel = radioCancel;
    this.radioItemList = radioItemList;
    this.radioOk = radioOk;
    this.radioTitleText = radioTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRadioDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRadioDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.custom_radio_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRadioDialogBinding bind(@NonNull View rootView) {
    // Name of the binding field whose view is looked up; reported if missing
    String missingId;
    // The checks run in the order radioCancel, radioItemList, radioOk, radioTitleText. For a tree
    // with no buttons, the error names "radioCancel".
    missingId: {
      missingId = "radioCancel";
      View radioCancel = rootView.findViewById(R.id.radio_cancel);
      if (radioCancel == null) {
        break missingId;
      }
      // radio_cancel is found as a plain View and wrapped in its own binding before the list
      // lookup runs.
      ButtonAPartsBinding binding_radioCancel = ButtonAPartsBinding.bind(radioCancel);

      missingId = "radioItemList";
      ListView radioItemList = rootView.findViewById(R.id.radio_item_list);
      if (radioItemList == null) {
        break missingId;
      }

      missingId = "radioOk";
      View radioOk = rootView.findViewById(R.id.radio_ok);
      if (radioOk == null) {
        break missingId;
      }
      // The OK button is wrapped the same way, ahead of the title lookup.
      ButtonAPartsBinding binding_radioOk = ButtonAPartsBinding.bind(radioOk);

      missingId = "radioTitleText";
      AppCompatTextView radioTitleText = rootView.findViewById(R.id.radio_title_text);
      if (radioTitleText == null) {
        break missingId;
      }

      // The nested bindings are stored in place of the raw views. A root that is not a
      // LinearLayout throws ClassCastException.
      return new CustomRadioDialogBinding((LinearLayout) rootView, binding_radioCancel, radioItemList,
          binding_radioOk, radioTitleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
