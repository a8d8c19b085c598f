/*
 * Binds the custom_ninshou_dialog layout under a LinearLayout root. It exposes a check box, an
 * inner layout and a text view, and wraps the cancel and OK buttons in nested ButtonAPartsBinding
 * objects. The inflate overloads inflate the layout and hand its root to bind. bind resolves the
 * five children in field order, wraps each button view as soon as it is found, and throws naming
 * the first one absent.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * Ninshou dialog layout
 */
public final class CustomNinshouDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up through R.id.confcheckbox, the same ID name used by the hassin dialog binding.
   */
  @NonNull
  public final CheckBox confcheckbox;

  /**
   * Resolved from R.id.layout_root; it is a separate field from the private root view.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * Ninshou dialog cancel button
   */
  @NonNull
  public final ButtonAPartsBinding ninshouDialogCancel;

  /**
   * Ninshou dialog OK button
   */
  @NonNull
  public final ButtonAPartsBinding ninshouDialogOk;

  /**
   * Ninshou dialog text view
   */
  @NonNull
  public final TextView ninshouText;

  private CustomNinshouDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox confcheckbox, @NonNull LinearLayout layoutRoot,
      @NonNull ButtonAPartsBinding ninshouDialogCancel,
      @NonNull ButtonAPartsBinding ninshouDialogOk, @NonNull TextView ninshouText) {
    this.rootView = rootView;
    this.confcheckbox = confcheckbox;
    this.layoutRoot = layoutRoot;
    this.ninshouDialogCancel = ninshouDialogCancel;
    this.ninshouDialogOk = ninshouDialogOk;
    this.ninshouText = ninshouText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNinshouDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNinshouDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here means bind always receives the dialog's LinearLayout root and never the
    // caller's parent.
    View root = inflater.inflate(R.layout.custom_ninshou_dialog, parent, false);
    // Attaching requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNinshouDialogBinding bind(@NonNull View rootView) {
    // Name of the binding field whose view is looked up; reported if missing
    String missingId;
    // Plain widgets are checked first, then the two buttons, then the text view. A tree missing
    // both buttons therefore reports "ninshouDialogCancel".
    missingId: {
      missingId = "confcheckbox";
      CheckBox confcheckbox = rootView.findViewById(R.id.confcheckbox);
      if (confcheckbox == null) {
        break missingId;
      }

      missingId = "layoutRoot";
      LinearLayout layoutRoot = rootView.findViewById(R.id.layout_root);
      if (layoutRoot == null) {
        break missingId;
      }

      missingId = "ninshouDialogCancel";
      View ninshouDialogCancel = rootView.findViewById(R.id.ninshou_dialog_cancel);
      if (ninshouDialogCancel == null) {
        break missingId;
      }
      // The cancel view is wrapped at once, so a failure inside the nested bind happens before
      // ninshouDialogOk is looked up.
      ButtonAPartsBinding binding_ninshouDialogCancel =
          ButtonAPartsBinding.bind(ninshouDialogCancel);

      missingId = "ninshouDialogOk";
      View ninshouDialogOk = rootView.findViewById(R.id.ninshou_dialog_ok);
      if (ninshouDialogOk == null) {
        break missingId;
      }
      // The OK view is wrapped the same way, just before ninshouText is checked.
      ButtonAPartsBinding binding_ninshouDialogOk = ButtonAPartsBinding.bind(ninshouDialogOk);

      missingId = "ninshouText";
      TextView ninshouText = rootView.findViewById(R.id.ninshou_text);
      if (ninshouText == null) {
        break missingId;
      }

      // This throws ClassCastException if rootView is not a LinearLayout.
      return new CustomNinshouDialogBinding((LinearLayout) rootView, confcheckbox, layoutRoot,
          binding_ninshouDialogCancel, binding_ninshouDialogOk, ninshouText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
