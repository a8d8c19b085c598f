/*
 * Binds the place-of-use settings screen, whose root is a ConstraintLayout. inflate expands
 * R.layout.activity_setting_place_of_use, and bind resolves two text views, an inner
 * ConstraintLayout, a CustomEditText and two included sub-layouts. It wraps the header in
 * CustomHeaderABinding and the register button in ButtonBPartsBinding. Lookups run in field order
 * and stop at the first missing ID with a NullPointerException naming its field; on success every
 * public field is non-null.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.view.CustomEditText;

public final class ActivitySettingPlaceOfUseBinding implements ViewBinding {
  /**
   * Unlike the other settings bindings here, this root is a ConstraintLayout, and bind casts to
   * that type. Binding a tree whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final ConstraintLayout detectKeyboardLayout;

  /**
   * Named include after its resource ID. It is a CustomHeaderABinding, so the header's inner views
   * are reached through it.
   */
  @NonNull
  public final CustomHeaderABinding include;

  @NonNull
  public final CustomEditText settingPlaceOfUsePlaceOfUse;

  /**
   * A nested binding made from the register view, not the view itself.
   */
  @NonNull
  public final ButtonBPartsBinding settingPlaceOfUseRegister;

  @NonNull
  public final AppCompatTextView settingPlaceRegisterDesc;

  private ActivitySettingPlaceOfUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView,
      @NonNull ConstraintLayout detectKeyboardLayout, @NonNull CustomHeaderABinding include,
      @NonNull CustomEditText settingPlaceOfUsePlaceOfUse,
      @NonNull ButtonBPartsBinding settingPlaceOfUseRegister,
      @NonNull AppCompatTextView settingPlaceRegisterDesc) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.detectKeyboardLayout = detectKeyboardLayout;
    this.include = include;
    this.settingPlaceOfUsePlaceOfUse = settingPlaceOfUsePlaceOfUse;
    this.settingPlaceOfUseRegister = settingPlaceOfUseRegister;
    this.settingPlaceRegisterDesc = settingPlaceRegisterDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPlaceOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPlaceOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root can be passed to bind; the parent, if any, only
    // lends layout parameters.
    View root = inflater.inflate(R.layout.activity_setting_place_of_use, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPlaceOfUseBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      AppCompatTextView appCompatTextView = rootView.findViewById(R.id.appCompatTextView);
      if (appCompatTextView == null) {
        id = "appCompatTextView";
        break missingId;
      }
      ConstraintLayout detectKeyboardLayout = rootView.findViewById(R.id.detectKeyboardLayout);
      if (detectKeyboardLayout == null) {
        id = "detectKeyboardLayout";
        break missingId;
      }
      View include = rootView.findViewById(R.id.include);
      if (include == null) {
        id = "include";
        break missingId;
      }
      // Built as soon as the include is found, before the edit text is checked. If a later ID is
      // missing, bind still throws and this nested binding is never returned.
      CustomHeaderABinding binding_include = CustomHeaderABinding.bind(include);
      CustomEditText settingPlaceOfUsePlaceOfUse = rootView.
          findViewById(R.id.setting_place_of_use_place_of_use);
      if (settingPlaceOfUsePlaceOfUse == null) {
        id = "settingPlaceOfUsePlaceOfUse";
        break missingId;
      }
      View settingPlaceOfUseRegister = rootView.findViewById(R.id.setting_place_of_use_register);
      if (settingPlaceOfUseRegister == null) {
        id = "settingPlaceOfUseRegister";
        break missingId;
      }
      ButtonBPartsBinding binding_settingPlaceOfUseRegister = ButtonBPartsBinding.bind(settingPlaceOfUseRegister);
      // The last lookup. Its field name drops OfUse, so a missing setting_place_register_desc is
      // reported as settingPlaceRegisterDesc.
      AppCompatTextView settingPlaceRegisterDesc = rootView.findViewById(R.id.setting_place_register_desc);
      if (settingPlaceRegisterDesc == null) {
        id = "settingPlaceRegisterDesc";
        break missingId;
      }
      return new ActivitySettingPlaceOfUseBinding((ConstraintLayout) rootView, appCompatTextView,
          detectKeyboardLayout, binding_include, settingPlaceOfUsePlaceOfUse,
          binding_settingPlaceOfUseRegister, settingPlaceRegisterDesc);
    }
    // Reached only by a break, with id holding the first missing field name.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
