/*
 * Gives typed access to the views of the service key settings screen, which is rooted in a
 * ConstraintLayout. Inflating hands the root to bind, which checks every required view in turn and
 * binds the title header last. Only then does bind create the instance through the private
 * constructor. Fields are final and set once, so a binding keeps pointing at the views it was
 * built from, and the first missing view aborts with an exception.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.view.CustomEditText;

public final class ActivitySettingServiceKeyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout detectKeyboardLayout;

  @NonNull
  public final AppCompatTextView serviceKeyDescription;

  @NonNull
  public final AppCompatTextView settingServiceKeyRegisterDesc;

  /**
   * Typed as the project's CustomEditText, so the view under this ID must be that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomEditText settingServiceKeyServiceKey;

  @NonNull
  public final Button settingServiceKeyServiceRegister;

  @NonNull
  public final CustomHeaderABinding titleHeader;

  private ActivitySettingServiceKeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout detectKeyboardLayout,
      @NonNull AppCompatTextView serviceKeyDescription,
      @NonNull AppCompatTextView settingServiceKeyRegisterDesc,
      @NonNull CustomEditText settingServiceKeyServiceKey,
      @NonNull Button settingServiceKeyServiceRegister, @NonNull CustomHeaderABinding titleHeader) {
    this.rootView = rootView;
    this.detectKeyboardLayout = detectKeyboardLayout;
    this.serviceKeyDescription = serviceKeyDescription;
    this.settingServiceKeyRegisterDesc = settingServiceKeyRegisterDesc;
    this.settingServiceKeyServiceKey = settingServiceKeyServiceKey;
    this.settingServiceKeyServiceRegister = settingServiceKeyServiceRegister;
    this.titleHeader = titleHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingServiceKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root with no parent, so its layout attributes have nothing to be resolved
    // against, and the caller must supply layout params when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingServiceKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to work out layout params here; it is added to the parent in a
    // separate step, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_setting_service_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingServiceKeyBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String id;
    missingId: {
      // Lookups search the whole tree under rootView, and their order decides which name is
      // reported when more than one view is missing.
      ConstraintLayout detectKeyboardLayout = rootView.findViewById(R.id.detectKeyboardLayout);
      if (detectKeyboardLayout == null) {
        id = "detectKeyboardLayout";
        break missingId;
      }
      AppCompatTextView serviceKeyDescription = rootView.findViewById(R.id.service_key_description);
      if (serviceKeyDescription == null) {
        id = "serviceKeyDescription";
        break missingId;
      }
      AppCompatTextView settingServiceKeyRegisterDesc = rootView.findViewById(R.id.setting_service_key_register_desc);
      if (settingServiceKeyRegisterDesc == null) {
        id = "settingServiceKeyRegisterDesc";
        break missingId;
      }
      CustomEditText settingServiceKeyServiceKey = rootView.findViewById(R.id.setting_service_key_service_key);
      if (settingServiceKeyServiceKey == null) {
        id = "settingServiceKeyServiceKey";
        break missingId;
      }
      Button settingServiceKeyServiceRegister = rootView.findViewById(R.id.setting_service_key_service_register);
      if (settingServiceKeyServiceRegister == null) {
        id = "settingServiceKeyServiceRegister";
        break missingId;
      }
      // The title header comes last alphabetically, so its binding is built only after all the
      // other views are found, and nothing is bound when an earlier check fails.
      View titleHeader = rootView.findViewById(R.id.title_header);
      if (titleHeader == null) {
        id = "titleHeader";
        break missingId;
      }
      CustomHeaderABinding binding_titleHeader = CustomHeaderABinding.bind(titleHeader);
      // The root is cast to ConstraintLayout, so bind only accepts a view of that type even if all
      // child IDs are present.
      return new ActivitySettingServiceKeyBinding((ConstraintLayout) rootView, detectKeyboardLayout,
          serviceKeyDescription, settingServiceKeyRegisterDesc, settingServiceKeyServiceKey,
          settingServiceKeyServiceRegister, binding_titleHeader);
    }
    // The message carries the field name, e.g. "Missing required view with ID: titleHeader" when
    // R.id.title_header is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
