/*
 * Wraps the dialog_check_area layout: a ConstraintLayout root with a message, a radio group
 * holding domestic and overseas buttons, two plain framing views, and cancel and OK includes. bind
 * looks up each id in field order, wrapping each button include in a ButtonAPartsBinding as soon
 * as it is found. It then gives all nine views to the private constructor, or throws a
 * NullPointerException naming the first field whose view is missing. inflate only creates the tree
 * and forwards it to bind, so every path to an instance goes through those checks.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class DialogCheckAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the cancel include; its inner views are reached through this object.
   */
  @NonNull
  public final ButtonAPartsBinding btnDialogCancel;

  @NonNull
  public final ButtonAPartsBinding btnDialogOk;

  @NonNull
  public final RadioButton radioDomestic;

  @NonNull
  public final RadioGroup radioGroupArea;

  @NonNull
  public final RadioButton radioOversea;

  @NonNull
  public final TextView txtDialogMessage;

  /**
   * viewButtonArea and viewFrame are typed only as View, so they offer just the base View API.
   */
  @NonNull
  public final View viewButtonArea;

  @NonNull
  public final View viewFrame;

  private DialogCheckAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonAPartsBinding btnDialogCancel, @NonNull ButtonAPartsBinding btnDialogOk,
      @NonNull RadioButton radioDomestic, @NonNull RadioGroup radioGroupArea,
      @NonNull RadioButton radioOversea, @NonNull TextView txtDialogMessage,
      @NonNull View viewButtonArea, @NonNull View viewFrame) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogOk = btnDialogOk;
    this.radioDomestic = radioDomestic;
    this.radioGroupArea = radioGroupArea;
    this.radioOversea = radioOversea;
    this.txtDialogMessage = txtDialogMessage;
    this.viewButtonArea = viewButtonArea;
    this.viewFrame = viewFrame;
  }

  /**
   * Returns ConstraintLayout rather than View, matching the layout's root element.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that bind sees the ConstraintLayout root. When attachToParent is true,
    // the addView after it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_check_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckAreaBinding bind(@NonNull View rootView) {
    String id;
    // If btn_dialog_cancel is absent, the message is "Missing required view with ID:
    // btnDialogCancel" and no later lookup runs.
    missingId: {
      View btnDialogCancel = rootView.findViewById(R.id.btn_dialog_cancel);
      if (btnDialogCancel == null) {
        id = "btnDialogCancel";
        break missingId;
      }
      // Wrapping happens right after the null check and before the OK lookup, so
      // ButtonAPartsBinding.bind never receives null.
      ButtonAPartsBinding binding_btnDialogCancel = ButtonAPartsBinding.bind(btnDialogCancel);
      View btnDialogOk = rootView.findViewById(R.id.btn_dialog_ok);
      if (btnDialogOk == null) {
        id = "btnDialogOk";
        break missingId;
      }
      ButtonAPartsBinding binding_btnDialogOk = ButtonAPartsBinding.bind(btnDialogOk);
      RadioButton radioDomestic = rootView.findViewById(R.id.radio_domestic);
      if (radioDomestic == null) {
        id = "radioDomestic";
        break missingId;
      }
      // The radio buttons and their group are found independently from rootView; nothing here
      // checks that the buttons sit inside radioGroupArea.
      RadioGroup radioGroupArea = rootView.findViewById(R.id.radioGroup_area);
      if (radioGroupArea == null) {
        id = "radioGroupArea";
        break missingId;
      }
      RadioButton radioOversea = rootView.findViewById(R.id.radio_oversea);
      if (radioOversea == null) {
        id = "radioOversea";
        break missingId;
      }
      TextView txtDialogMessage = rootView.findViewById(R.id.txt_dialog_message);
      if (txtDialogMessage == null) {
        id = "txtDialogMessage";
        break missingId;
      }
      View viewButtonArea = rootView.findViewById(R.id.view_button_area);
      if (viewButtonArea == null) {
        id = "viewButtonArea";
        break missingId;
      }
      View viewFrame = rootView.findViewById(R.id.view_frame);
      if (viewFrame == null) {
        id = "viewFrame";
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after every
      // lookup has passed.
      return new DialogCheckAreaBinding((ConstraintLayout) rootView, binding_btnDialogCancel,
          binding_btnDialogOk, radioDomestic, radioGroupArea, radioOversea, txtDialogMessage,
          viewButtonArea, viewFrame);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
