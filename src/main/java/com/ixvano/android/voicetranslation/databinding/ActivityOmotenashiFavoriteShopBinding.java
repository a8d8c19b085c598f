/*
 * Binds the activity_omotenashi_favorite_shop layout, a LinearLayout root holding one
 * RelativeLayout found by ID. The inflate overloads build the view tree and call bind. bind either
 * returns the binding with both references or throws a NullPointerException naming the missing
 * field.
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
 * View binding for the {@code activity_omotenashi_favorite_shop} layout.
 */
public final class ActivityOmotenashiFavoriteShopBinding implements ViewBinding {
  /**
   * The root as a LinearLayout; getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout omotenashiFavoriteShopFragmentStageMain;

  private ActivityOmotenashiFavoriteShopBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout omotenashiFavoriteShopFragmentStageMain) {
    this.rootView = rootView;
    this.omotenashiFavoriteShopFragmentStageMain = omotenashiFavoriteShopFragmentStageMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOmotenashiFavoriteShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOmotenashiFavoriteShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. If attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_omotenashi_favorite_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOmotenashiFavoriteShopBinding bind(@NonNull View rootView) {
    // Filled in before the lookup so the throw below can report which field failed.
    String missingId;
    missingId: {
      missingId = "omotenashiFavoriteShopFragmentStageMain";
      // findViewById searches rootView and everything beneath it, and returns null when the ID is
      // absent.
      RelativeLayout omotenashiFavoriteShopFragmentStageMain = rootView.findViewById(R.id.omotenashi_favorite_shop_fragment_stage_main);
      if (omotenashiFavoriteShopFragmentStageMain == null) {
        break missingId;
      }

      // Only reached with a non-null child. The cast fails with ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityOmotenashiFavoriteShopBinding((LinearLayout) rootView,
          omotenashiFavoriteShopFragmentStageMain);
    }
    // The only possible message here ends in omotenashiFavoriteShopFragmentStageMain, since there
    // is one lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
