/*
 * Binds the dialog_announce_timer_translation_back layout: a message, an operation hint, and
 * cancel and OK buttons under a LinearLayout root. Each button is an included view that bind wraps
 * in its own ButtonAPartsBinding, so callers reach the inner views through two levels of fields.
 * inflate feeds the new tree to bind, which checks each id in turn and throws a
 * NullPointerException naming the first missing one.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class DialogAnnounceTimerTranslationBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the common_dialog_cancel view, not the view itself.
   */
  @NonNull
  public final ButtonAPartsBinding commonDialogCancel;

  @NonNull
  public final ButtonAPartsBinding commonDialogOk;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogOperationHint;

  private DialogAnnounceTimerTranslationBackBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonAPartsBinding commonDialogCancel,
      @NonNull ButtonAPartsBinding commonDialogOk, @NonNull TextView dialogMessage,
      @NonNull TextView dialogOperationHint) {
    this.rootView = rootView;
    this.commonDialogCancel = commonDialogCancel;
    this.commonDialogOk = commonDialogOk;
    this.dialogMessage = dialogMessage;
    this.dialogOperationHint = dialogOperationHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnnounceTimerTranslationBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the root, for example as a dialog's
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnnounceTimerTranslationBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root for bind. The optional addView
    // after it needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_announce_timer_translation_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnnounceTimerTranslationBackBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      // The include is looked up as a plain View because only its root is needed here; its
      // children are resolved by ButtonAPartsBinding.bind.
      View commonDialogCancel = rootView.findViewById(R.id.common_dialog_cancel);
      if (commonDialogCancel == null) {
        id = "commonDialogCancel";
        break missingId;
      }
      // The nested bind runs right after the cancel check and before the OK lookup, so bindings
      // and checks alternate in field order.
      ButtonAPartsBinding binding_commonDialogCancel = ButtonAPartsBinding.bind(commonDialogCancel);
      View commonDialogOk = rootView.findViewById(R.id.common_dialog_ok);
      if (commonDialogOk == null) {
        id = "commonDialogOk";
        break missingId;
      }
      ButtonAPartsBinding binding_commonDialogOk = ButtonAPartsBinding.bind(commonDialogOk);
      TextView dialogMessage = rootView.findViewById(R.id.dialog_message);
      if (dialogMessage == null) {
        id = "dialogMessage";
        break missingId;
      }
      TextView dialogOperationHint = rootView.findViewById(R.id.dialog_operation_hint);
      if (dialogOperationHint == null) {
        id = "dialogOperationHint";
        break missingId;
      }
      // Both nested bindings are passed in their wrapped form, and the root is cast to
      // LinearLayout, which the layout's root must be.
      return new DialogAnnounceTimerTranslationBackBinding((LinearLayout) rootView,
          binding_commonDialogCancel, binding_commonDialogOk, dialogMessage, dialogOperationHint);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
