/*
 * Gives typed access to the setting_confirm_password layout, a LinearLayout root holding a
 * FrameLayout and two EditText fields. Inflation goes through the inflate overloads into bind,
 * which looks up all three children and is the only caller of the private constructor. A returned
 * binding therefore has every view present, and its references stay fixed.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class SettingConfirmPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout settingConfirmPasswordOk;

  @NonNull
  public final EditText settingServiceKeyEnteredPassword;

  @NonNull
  public final EditText settingServiceKeyEnteredPasswordConfirm;

  /**
   * Private, so bind is the only way to build one, with all three views already null-checked.
   */
  private SettingConfirmPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout settingConfirmPasswordOk,
      @NonNull EditText settingServiceKeyEnteredPassword,
      @NonNull EditText settingServiceKeyEnteredPasswordConfirm) {
    this.rootView = rootView;
    this.settingConfirmPasswordOk = settingConfirmPasswordOk;
    this.settingServiceKeyEnteredPassword = settingServiceKeyEnteredPassword;
    this.settingServiceKeyEnteredPasswordConfirm = settingServiceKeyEnteredPasswordConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no container layout params.
   */
  @NonNull
  public static SettingConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, addView throws NullPointerException.
   */
  @NonNull
  public static SettingConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned View as the layout root, so the LinearLayout cast in bind
    // holds.
    View root = inflater.inflate(R.layout.setting_confirm_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The three views are looked up in order, and the first one absent ends the search. For example,
   * a missing setting_service_key_entered_password_confirm leaves the first two found but still
   * throws. A child whose class differs from the declared local type throws ClassCastException at
   * the lookup.
   */
  @NonNull
  public static SettingConfirmPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "settingConfirmPasswordOk";
      FrameLayout settingConfirmPasswordOk =
          rootView.findViewById(R.id.setting_confirm_password_ok);
      if (settingConfirmPasswordOk == null) {
        break missingId;
      }

      missingId = "settingServiceKeyEnteredPassword";
      EditText settingServiceKeyEnteredPassword =
          rootView.findViewById(R.id.setting_service_key_entered_password);
      if (settingServiceKeyEnteredPassword == null) {
        break missingId;
      }

      missingId = "settingServiceKeyEnteredPasswordConfirm";
      EditText settingServiceKeyEnteredPasswordConfirm =
          rootView.findViewById(R.id.setting_service_key_entered_password_confirm);
      if (settingServiceKeyEnteredPasswordConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new SettingConfirmPasswordBinding((LinearLayout) rootView, settingConfirmPasswordOk,
          settingServiceKeyEnteredPassword, settingServiceKeyEnteredPasswordConfirm);
    }
    // missingId is the field name of the first absent view, not its resource ID name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
