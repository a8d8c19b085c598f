/*
 * Binds the views of the activity_announce_timer_latest layout: inflate builds the view tree and
 * hands it to bind, which looks up each required child by ID and keeps them, with the LinearLayout
 * root, in final fields. Lookup stops at the first absent view and throws with its name.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixvano.android.voicetranslation.R;

public final class ActivityAnnounceTimerLatestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerBackButton;

  @NonNull
  public final AppCompatTextView headerTitleText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityAnnounceTimerLatestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headerBackButton, @NonNull AppCompatTextView headerTitleText,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.headerBackButton = headerBackButton;
    this.headerTitleText = headerTitleText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnounceTimerLatestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the XML root's layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnounceTimerLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding by hand keeps root as the layout's own view, since
    // passing true would make inflate return parent; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_announce_timer_latest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnounceTimerLatestBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // Each failed lookup breaks out of this labeled block to the throw below; only a complete set
    // of views reaches the return.
    missing: {
      // Views are checked in a fixed order, so if both tabLayout and viewPager are missing, only
      // tabLayout is reported.
      ImageView headerBackButton = (ImageView) rootView.findViewById(R.id.header_back_button);
      if (headerBackButton == null) {
        missingId = "headerBackButton";
        break missing;
      }

      AppCompatTextView headerTitleText = (AppCompatTextView) rootView.findViewById(R.id.header_title_text);
      if (headerTitleText == null) {
        missingId = "headerTitleText";
        break missing;
      }

      TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        missingId = "tabLayout";
        break missing;
      }

      ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        missingId = "viewPager";
        break missing;
      }

      // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new ActivityAnnounceTimerLatestBinding((LinearLayout) rootView, headerBackButton,
          headerTitleText, tabLayout, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
