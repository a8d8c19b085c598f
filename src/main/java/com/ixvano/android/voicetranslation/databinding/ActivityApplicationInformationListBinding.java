/*
 * Gives typed access to a layout holding one container, three text views and an included header.
 * inflate creates the tree, and bind finds each child by id and fails on the first one that is
 * absent. The private constructor stores the results as final fields, and the header is held as
 * its own nested binding.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class ActivityApplicationInformationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appInfoArea;

  /**
   * Held as a CustomHeaderABinding rather than a view, so the header's own children are reached
   * through this object.
   */
  @NonNull
  public final CustomHeaderABinding header;

  @NonNull
  public final AppCompatTextView infoAboutThisApp;

  @NonNull
  public final AppCompatTextView infoOpenSourceLicense;

  @NonNull
  public final AppCompatTextView infoUserAgreement;

  private ActivityApplicationInformationListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appInfoArea, @NonNull CustomHeaderABinding header,
      @NonNull AppCompatTextView infoAboutThisApp,
      @NonNull AppCompatTextView infoOpenSourceLicense,
      @NonNull AppCompatTextView infoUserAgreement) {
    this.rootView = rootView;
    this.appInfoArea = appInfoArea;
    this.header = header;
    this.infoAboutThisApp = infoAboutThisApp;
    this.infoOpenSourceLicense = infoOpenSourceLicense;
    this.infoUserAgreement = infoUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplicationInformationListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationInformationListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own root for bind's cast. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_application_information_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationInformationListBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "appInfoArea";
      LinearLayout appInfoArea = rootView.findViewById(R.id.app_info_area);
      if (appInfoArea == null) {
        break missingId;
      }

      missingId = "header";
      // Found as a plain View only to test its presence. CustomHeaderABinding.bind then builds the
      // nested binding, and anything it throws is not turned into the missingId message.
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      CustomHeaderABinding binding_header = CustomHeaderABinding.bind(header);

      missingId = "infoAboutThisApp";
      AppCompatTextView infoAboutThisApp = rootView.findViewById(R.id.info_about_this_app);
      if (infoAboutThisApp == null) {
        break missingId;
      }

      missingId = "infoOpenSourceLicense";
      AppCompatTextView infoOpenSourceLicense = rootView.findViewById(R.id.info_open_source_license);
      if (infoOpenSourceLicense == null) {
        break missingId;
      }

      missingId = "infoUserAgreement";
      AppCompatTextView infoUserAgreement = rootView.findViewById(R.id.info_user_agreement);
      if (infoUserAgreement == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityApplicationInformationListBinding((LinearLayout) rootView, appInfoArea,
          binding_header, infoAboutThisApp, infoOpenSourceLicense, infoUserAgreement);
    }
    // Reached only by a break and names the first missing view, for example "Missing required view
    // with ID: infoAboutThisApp" when info_about_this_app is absent but the two views checked
    // before it exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
