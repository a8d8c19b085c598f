/*
 * Holds the LinearLayout area and TextView body of R.layout.license_item, whose root is a
 * FrameLayout. Inflation always ends in bind, which finds licenseArea then licenseBody and throws
 * NullPointerException for the first missing one, so each instance has both views present.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class LicenseItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout licenseArea;

  @NonNull
  public final TextView licenseBody;

  private LicenseItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout licenseArea,
      @NonNull TextView licenseBody) {
    this.rootView = rootView;
    this.licenseArea = licenseArea;
    this.licenseBody = licenseBody;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicenseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params without attaching; the attach step needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.license_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseItemBinding bind(@NonNull View rootView) {
    LinearLayout licenseArea = (LinearLayout) rootView.findViewById(R.id.license_area);
    if (licenseArea == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("licenseArea"));
    }

    TextView licenseBody = (TextView) rootView.findViewById(R.id.license_body);
    if (licenseBody == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("licenseBody"));
    }

    // Both children are resolved before the root is cast, so an absent ID is reported ahead of a
    // root that is not a FrameLayout.
    return new LicenseItemBinding((FrameLayout) rootView, licenseArea, licenseBody);
  }
}
