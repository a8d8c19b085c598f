/*
 * Gives typed access to the dialog_date_picker layout: a DatePicker and cancel and OK button
 * includes under a LinearLayout root. inflate builds the tree and bind resolves the three ids in
 * order, wrapping each button in a ButtonAPartsBinding. If a lookup fails, bind throws a
 * NullPointerException naming that field, so a returned binding never holds null.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the cancel include so callers reach its inner views without their own lookups.
   */
  @NonNull
  public final ButtonAPartsBinding commonDialogCancel;

  @NonNull
  public final ButtonAPartsBinding commonDialogOk;

  @NonNull
  public final DatePicker datePicker;

  private DialogDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonAPartsBinding commonDialogCancel,
      @NonNull ButtonAPartsBinding commonDialogOk, @NonNull DatePicker datePicker) {
    this.rootView = rootView;
    this.commonDialogCancel = commonDialogCancel;
    this.commonDialogOk = commonDialogOk;
    this.datePicker = datePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a parentless dialog body that the caller attaches itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind gets the LinearLayout root. Any attaching is done by the
    // addView below, which fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    String id;
    // Checks run in the order cancel, OK, date picker. The first missing view ends the block with
    // its field name, for example "datePicker".
    missingId: {
      View commonDialogCancel = rootView.findViewById(R.id.common_dialog_cancel);
      if (commonDialogCancel == null) {
        id = "commonDialogCancel";
        break missingId;
      }
      // The cancel wrapper is built before commonDialogOk is looked up, so a missing OK view is
      // only reported after that wrapping has run.
      ButtonAPartsBinding binding_commonDialogCancel = ButtonAPartsBinding.bind(commonDialogCancel);
      View commonDialogOk = rootView.findViewById(R.id.common_dialog_ok);
      if (commonDialogOk == null) {
        id = "commonDialogOk";
        break missingId;
      }
      ButtonAPartsBinding binding_commonDialogOk = ButtonAPartsBinding.bind(commonDialogOk);
      DatePicker datePicker = rootView.findViewById(R.id.date_picker);
      if (datePicker == null) {
        id = "datePicker";
        break missingId;
      }
      // The picker is handed over as the live widget, so reading its date later reflects whatever
      // the user has selected.
      return new DialogDatePickerBinding((LinearLayout) rootView, binding_commonDialogCancel,
          binding_commonDialogOk, datePicker);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
