/*
 * Binds the activity_announce_timer_setting_top layout. inflate builds the view tree and hands its
 * root to bind, which looks up an add button, a RecyclerView and a header, and throws
 * NullPointerException naming the first one that is absent.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class ActivityAnnounceTimerSettingTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addAnnounceTimerButton;

  @NonNull
  public final RecyclerView announceList;

  /**
   * A nested binding built from the header child, not a View.
   */
  @NonNull
  public final AnnounceSettingActionbarBinding header;

  private ActivityAnnounceTimerSettingTopBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView addAnnounceTimerButton, @NonNull RecyclerView announceList,
      @NonNull AnnounceSettingActionbarBinding header) {
    this.rootView = rootView;
    this.addAnnounceTimerButton = addAnnounceTimerButton;
    this.announceList = announceList;
    this.header = header;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnounceTimerSettingTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnounceTimerSettingTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_announce_timer_setting_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnounceTimerSettingTopBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that could not be found
    String missingId;
    // Same labeled-block pattern as above: a failed lookup sets missingId and breaks out to the
    // throw, skipping the return.
    missingId: {
      ImageView addAnnounceTimerButton = (ImageView) rootView.findViewById(R.id.add_announce_timer_button);
      if (addAnnounceTimerButton == null) {
        missingId = "addAnnounceTimerButton";
        break missingId;
      }

      RecyclerView announceList = (RecyclerView) rootView.findViewById(R.id.announceList);
      if (announceList == null) {
        missingId = "announceList";
        break missingId;
      }

      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        missingId = "header";
        break missingId;
      }
      // Reached only when header is non-null. Lookups inside header are left to
      // AnnounceSettingActionbarBinding.
      AnnounceSettingActionbarBinding headerBinding = AnnounceSettingActionbarBinding.bind(header);

      // This cast requires the layout's top element to be a FrameLayout or a subclass, or it
      // throws ClassCastException.
      return new ActivityAnnounceTimerSettingTopBinding((FrameLayout) rootView,
          addAnnounceTimerButton, announceList, headerBinding);
    }
    // Example: if add_announce_timer_button is missing, the message ends in
    // addAnnounceTimerButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
