/*
 * Gives typed access to the views of the activity_information layout, whose root is a
 * LinearLayout, by resolving each one once. The inflate overloads create the tree and pass it to
 * bind. bind looks up each ID in turn and either returns an instance holding all the views or
 * throws a NullPointerException naming the first one absent. Once built, the object only hands out
 * these references and keeps no other state.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * View binding for the {@code activity_information} layout.
 */
public final class ActivityInformationBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot. bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView appTitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout informationApp;

  @NonNull
  public final LinearLayout informationProvider;

  @NonNull
  public final LinearLayout informationVersion;

  @NonNull
  public final TextView providerName;

  @NonNull
  public final TextView providerTitle;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final TextView versionTitleText;

  /**
   * Called only from bind, once every argument has been found, so each field is guaranteed
   * non-null.
   */
  private ActivityInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appNameText, @NonNull TextView appTitleText,
      @NonNull ImageView iconImage, @NonNull LinearLayout informationApp,
      @NonNull LinearLayout informationProvider, @NonNull LinearLayout informationVersion,
      @NonNull TextView providerName, @NonNull TextView providerTitle,
      @NonNull TextView versionName, @NonNull TextView versionTitleText) {
    this.rootView = rootView;
    this.appNameText = appNameText;
    this.appTitleText = appTitleText;
    this.iconImage = iconImage;
    this.informationApp = informationApp;
    this.informationProvider = informationProvider;
    this.informationVersion = informationVersion;
    this.providerName = providerName;
    this.providerTitle = providerTitle;
    this.versionName = versionName;
    this.versionTitleText = versionTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent-derived layout params; equivalent to the
   * three-argument form with a null parent and false.
   */
  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is invoked on it.
   */
  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value the layout's own root. The parent is used only
    // to build that root's layout params.
    View root = inflater.inflate(R.layout.activity_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "appNameText";
      // findViewById searches rootView and all of its descendants, including rootView itself.
      TextView appNameText = rootView.findViewById(R.id.app_name_text);
      if (appNameText == null) {
        break missingId;
      }

      missingId = "appTitleText";
      TextView appTitleText = rootView.findViewById(R.id.app_title_text);
      if (appTitleText == null) {
        break missingId;
      }

      missingId = "iconImage";
      ImageView iconImage = rootView.findViewById(R.id.icon_image);
      if (iconImage == null) {
        break missingId;
      }

      missingId = "informationApp";
      LinearLayout informationApp = rootView.findViewById(R.id.information_app);
      if (informationApp == null) {
        break missingId;
      }

      missingId = "informationProvider";
      LinearLayout informationProvider = rootView.findViewById(R.id.information_provider);
      if (informationProvider == null) {
        break missingId;
      }

      missingId = "informationVersion";
      LinearLayout informationVersion = rootView.findViewById(R.id.information_version);
      if (informationVersion == null) {
        break missingId;
      }

      missingId = "providerName";
      TextView providerName = rootView.findViewById(R.id.provider_name);
      if (providerName == null) {
        break missingId;
      }

      missingId = "providerTitle";
      TextView providerTitle = rootView.findViewById(R.id.provider_title);
      if (providerTitle == null) {
        break missingId;
      }

      missingId = "versionName";
      TextView versionName = rootView.findViewById(R.id.version_name);
      if (versionName == null) {
        break missingId;
      }

      missingId = "versionTitleText";
      TextView versionTitleText = rootView.findViewById(R.id.version_title_text);
      if (versionTitleText == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root, or a view passed to bind directly, is a
      // LinearLayout; otherwise ClassCastException is raised here after every lookup has
      // succeeded.
      return new ActivityInformationBinding((LinearLayout) rootView, appNameText, appTitleText,
          iconImage, informationApp, informationProvider, informationVersion, providerName,
          providerTitle, versionName, versionTitleText);
    }
    // Example: with R.id.provider_name missing, the first five lookups pass, missingId is
    // providerName, and providerTitle, versionName and versionTitleText are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
