/*
 * Binds the activity_tutorial layout, a LinearLayout root holding three buttons and a FrameLayout
 * container, to typed fields. inflate builds the tree and passes it to bind. bind looks up the
 * four views in order and throws a NullPointerException naming the first missing one; otherwise it
 * wraps them in a new instance that getRoot exposes.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class ActivityTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnToPersonalData;

  @NonNull
  public final Button btnToTermOfUse;

  @NonNull
  public final FrameLayout layoutViewPagerContainer;

  private ActivityTutorialBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnToPersonalData, @NonNull Button btnToTermOfUse,
      @NonNull FrameLayout layoutViewPagerContainer) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnToPersonalData = btnToPersonalData;
    this.btnToTermOfUse = btnToTermOfUse;
    this.layoutViewPagerContainer = layoutViewPagerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    String missingId;
    // Any break jumps to the throw, carrying the name written just before the failed lookup.
    missingId: {
      missingId = "btnAgree";
      // This layout uses camelCase resource IDs, so the reported name matches the XML ID exactly,
      // e.g. btnAgree.
      Button btnAgree = rootView.findViewById(R.id.btnAgree);
      if (btnAgree == null) {
        break missingId;
      }

      missingId = "btnToPersonalData";
      Button btnToPersonalData = rootView.findViewById(R.id.btnToPersonalData);
      if (btnToPersonalData == null) {
        break missingId;
      }

      missingId = "btnToTermOfUse";
      Button btnToTermOfUse = rootView.findViewById(R.id.btnToTermOfUse);
      if (btnToTermOfUse == null) {
        break missingId;
      }

      missingId = "layoutViewPagerContainer";
      FrameLayout layoutViewPagerContainer = rootView.findViewById(R.id.layoutViewPagerContainer);
      if (layoutViewPagerContainer == null) {
        break missingId;
      }

      // The cast happens after all four lookups, so a non-LinearLayout root throws
      // ClassCastException only once every view was found.
      return new ActivityTutorialBinding((LinearLayout) rootView, btnAgree, btnToPersonalData,
          btnToTermOfUse, layoutViewPagerContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
