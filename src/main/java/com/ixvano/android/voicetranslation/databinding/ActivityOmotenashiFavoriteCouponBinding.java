/*
 * Binds the activity_omotenashi_favorite_coupon layout, a LinearLayout root holding one
 * RelativeLayout, and exposes both as fields. The inflate overloads create the tree and pass it to
 * bind. bind looks up the single child and either returns the binding or throws a
 * NullPointerException naming the missing field.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * View binding for the {@code activity_omotenashi_favorite_coupon} layout.
 */
public final class ActivityOmotenashiFavoriteCouponBinding implements ViewBinding {
  /**
   * The layout root. bind casts the given view to LinearLayout, so a root of any other type fails
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout omotenashiFavoriteCouponFragmentStageMain;

  private ActivityOmotenashiFavoriteCouponBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout omotenashiFavoriteCouponFragmentStageMain) {
    this.rootView = rootView;
    this.omotenashiFavoriteCouponFragmentStageMain = omotenashiFavoriteCouponFragmentStageMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOmotenashiFavoriteCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOmotenashiFavoriteCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the returned view is the layout root, not parent; a non-null parent
    // is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_omotenashi_favorite_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOmotenashiFavoriteCouponBinding bind(@NonNull View rootView) {
    // Set just before the lookup so the throw can name the view if the lookup returns null.
    String missingId;
    missingId: {
      missingId = "omotenashiFavoriteCouponFragmentStageMain";
      RelativeLayout omotenashiFavoriteCouponFragmentStageMain = rootView.findViewById(R.id.omotenashi_favorite_coupon_fragment_stage_main);
      if (omotenashiFavoriteCouponFragmentStageMain == null) {
        break missingId;
      }

      // Runs only after the lookup succeeded; a root that is not a LinearLayout raises
      // ClassCastException here.
      return new ActivityOmotenashiFavoriteCouponBinding((LinearLayout) rootView,
          omotenashiFavoriteCouponFragmentStageMain);
    }
    // With a single lookup, the message always ends in omotenashiFavoriteCouponFragmentStageMain.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
