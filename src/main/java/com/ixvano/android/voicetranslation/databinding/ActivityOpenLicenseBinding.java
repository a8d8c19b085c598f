/*
 * Binds the activity_open_license layout, a LinearLayout root with a header and a LinearLayout
 * container. bind first finds the header and wraps it in a CustomHeaderABinding, then finds the
 * container. It returns the binding, or throws naming the first field whose view is absent.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * View binding for the {@code activity_open_license} layout.
 */
public final class ActivityOpenLicenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the view with R.id.header; the header's controls are reached through
   * it rather than by searching again.
   */
  @NonNull
  public final CustomHeaderABinding header;

  @NonNull
  public final LinearLayout licenseContainer;

  private ActivityOpenLicenseBinding(@NonNull LinearLayout rootView,
      @NonNull CustomHeaderABinding header, @NonNull LinearLayout licenseContainer) {
    this.rootView = rootView;
    this.header = header;
    this.licenseContainer = licenseContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself. Attaching, which needs a non-null parent,
    // is done below.
    View root = inflater.inflate(R.layout.activity_open_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenLicenseBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "header";
      // Typed as View; the nested bind decides what the header's root must be.
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // Called before the container lookup, so an exception inside the nested bind surfaces before
      // licenseContainer is checked.
      CustomHeaderABinding binding_header = CustomHeaderABinding.bind(header);

      missingId = "licenseContainer";
      LinearLayout licenseContainer = rootView.findViewById(R.id.license_container);
      if (licenseContainer == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivityOpenLicenseBinding((LinearLayout) rootView, binding_header,
          licenseContainer);
    }
    // Names header or licenseContainer, whichever lookup failed first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
