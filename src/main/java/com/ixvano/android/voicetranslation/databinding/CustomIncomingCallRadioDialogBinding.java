/*
 * Binds the incoming-call radio dialog layout, whose root is a LinearLayout. The cancel and OK
 * buttons are exposed as nested ButtonAPartsBinding objects, alongside the option list, the title
 * text and an on/off switch. Both inflate overloads delegate to bind, which resolves each child by
 * ID in field order and builds nested bindings as it goes. It shares its IDs and field names with
 * the plain radio dialog binding and adds only the switch.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * Radio options dialog for incoming call setting
 */
public final class CustomIncomingCallRadioDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Radio cancel button
   */
  @NonNull
  public final ButtonAPartsBinding radioCancel;

  /**
   * Radio options item list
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

  /**
   * Found through R.id.setting_preference_incoming_call_enabled. It is checked last, so every
   * other child has already been resolved when it is looked up.
   */
  @NonNull
  public final Switch settingPreferenceIncomingCallEnabled;

  private CustomIncomingCallRadioDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonAPartsBinding radioCancel, @NonNull ListView radioItemList,
      @NonNull ButtonAPartsBinding radioOk, @NonNull AppCompatTextView radioTitleText,
      @NonNull Switch settingPreferenceIncomingCallEnabled) {
    this.rootView = rootView;
    this.radioCancel = radioCancel;
    this.radioItemList = radioItemList;
    this.radioOk = radioOk;
    this.radioTitleText = radioTitleText;
    this.settingPreferenceIncomingCallEnabled = settingPreferenceIncomingCallEnabled;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomIncomingCallRadioDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomIncomingCallRadioDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached. This keeps the
    // view passed to bind at the LinearLayout root.
    View root = inflater.inflate(R.layout.custom_incoming_call_radio_dialog, parent, false);
    // This step needs a non-null parent when attachToParent is true; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomIncomingCallRadioDialogBinding bind(@NonNull View rootView) {
    // Name of the binding field whose view is looked up; reported if missing
    String missingId;
    // Names the first child in lookup order that is absent. The order runs from radioCancel
    // through to the switch.
    missingId: {
      missingId = "radioCancel";
      // Fetched as a plain View because the field is a nested binding, not a widget.
      View radioCancel = rootView.findViewById(R.id.radio_cancel);
      if (radioCancel == null) {
        break missingId;
      }
      // The nested binding is built before radioItemList is checked. Any failure inside
      // ButtonAPartsBinding.bind therefore surfaces before later lookups run.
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
      // The OK button view is wrapped the same way as the cancel button.
      ButtonAPartsBinding binding_radioOk = ButtonAPartsBinding.bind(radioOk);

      missingId = "radioTitleText";
      AppCompatTextView radioTitleText = rootView.findViewById(R.id.radio_title_text);
      if (radioTitleText == null) {
        break missingId;
      }

      // If only this switch is absent, the error message reads "Missing required view with ID:
      // settingPreferenceIncomingCallEnabled".
      missingId = "settingPreferenceIncomingCallEnabled";
      Switch settingPreferenceIncomingCallEnabled =
          rootView.findViewById(R.id.setting_preference_incoming_call_enabled);
      if (settingPreferenceIncomingCallEnabled == null) {
        break missingId;
      }

      // The nested bindings are passed in place of the raw button views. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new CustomIncomingCallRadioDialogBinding((LinearLayout) rootView, binding_radioCancel,
          radioItemList, binding_radioOk, radioTitleText, settingPreferenceIncomingCallEnabled);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
