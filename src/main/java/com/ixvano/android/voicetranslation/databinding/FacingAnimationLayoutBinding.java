/*
 * Holds typed references to the nine child views of the facing animation layout, so callers can
 * reach them without further lookups. Either inflate overload reads the layout resource and passes
 * the new root to bind. bind looks up each child in a fixed order and builds the object only when
 * all nine are present. The instance keeps no state beyond these final references, so a new one
 * can be made whenever the layout is inflated or bound again.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class FacingAnimationLayoutBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. bind casts the view it receives to ConstraintLayout, so binding a
   * root of any other class throws ClassCastException before an instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout circleAnimationContentLayout;

  @NonNull
  public final ImageView circleAnimationImageView;

  @NonNull
  public final LinearLayout circleAnimationLayout;

  @NonNull
  public final TextView circleAnimationWaitText;

  @NonNull
  public final LinearLayout humanAnimationContentLayout;

  @NonNull
  public final TextView humanAnimationDescriptionText;

  @NonNull
  public final ImageView humanAnimationImageView;

  @NonNull
  public final LinearLayout humanAnimationLayout;

  @NonNull
  public final AppCompatTextView humanAnimationWaitText;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private FacingAnimationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout circleAnimationContentLayout, @NonNull ImageView circleAnimationImageView,
      @NonNull LinearLayout circleAnimationLayout, @NonNull TextView circleAnimationWaitText,
      @NonNull LinearLayout humanAnimationContentLayout,
      @NonNull TextView humanAnimationDescriptionText, @NonNull ImageView humanAnimationImageView,
      @NonNull LinearLayout humanAnimationLayout, @NonNull AppCompatTextView humanAnimationWaitText) {
    this.rootView = rootView;
    this.circleAnimationContentLayout = circleAnimationContentLayout;
    this.circleAnimationImageView = circleAnimationImageView;
    this.circleAnimationLayout = circleAnimationLayout;
    this.circleAnimationWaitText = circleAnimationWaitText;
    this.humanAnimationContentLayout = humanAnimationContentLayout;
    this.humanAnimationDescriptionText = humanAnimationDescriptionText;
    this.humanAnimationImageView = humanAnimationImageView;
    this.humanAnimationLayout = humanAnimationLayout;
    this.humanAnimationWaitText = humanAnimationWaitText;
  }

  /**
   * Required by ViewBinding; returns exactly the view that bind received and cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parent-less shortcut. The root is inflated with no parent to derive layout params from and is
   * left detached, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FacingAnimationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacingAnimationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while keeping it detached; attaching is left to the next step.
    View root = inflater.inflate(R.layout.facing_animation_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly;
    // false leaves the root detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. The lookup order decides only which name
   * the error reports when several views are absent.
   */
  @NonNull
  public static FacingAnimationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "circleAnimationContentLayout";
      FrameLayout circleAnimationContentLayout = rootView.findViewById(R.id.circle_animation_content_layout);
      if (circleAnimationContentLayout == null) {
        break missingId;
      }

      missingId = "circleAnimationImageView";
      ImageView circleAnimationImageView = rootView.findViewById(R.id.circle_animation_image_view);
      if (circleAnimationImageView == null) {
        break missingId;
      }

      missingId = "circleAnimationLayout";
      LinearLayout circleAnimationLayout = rootView.findViewById(R.id.circle_animation_layout);
      if (circleAnimationLayout == null) {
        break missingId;
      }

      missingId = "circleAnimationWaitText";
      TextView circleAnimationWaitText = rootView.findViewById(R.id.circle_animation_wait_text);
      if (circleAnimationWaitText == null) {
        break missingId;
      }

      missingId = "humanAnimationContentLayout";
      LinearLayout humanAnimationContentLayout = rootView.findViewById(R.id.human_animation_content_layout);
      if (humanAnimationContentLayout == null) {
        break missingId;
      }

      missingId = "humanAnimationDescriptionText";
      TextView humanAnimationDescriptionText = rootView.findViewById(R.id.human_animation_description_text);
      if (humanAnimationDescriptionText == null) {
        break missingId;
      }

      missingId = "humanAnimationImageView";
      ImageView humanAnimationImageView = rootView.findViewById(R.id.human_animation_image_view);
      if (humanAnimationImageView == null) {
        break missingId;
      }

      missingId = "humanAnimationLayout";
      LinearLayout humanAnimationLayout = rootView.findViewById(R.id.human_animation_layout);
      if (humanAnimationLayout == null) {
        break missingId;
      }

      missingId = "humanAnimationWaitText";
      AppCompatTextView humanAnimationWaitText = rootView.findViewById(R.id.human_animation_wait_text);
      if (humanAnimationWaitText == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, so every @NonNull field receives a
      // real view.
      return new FacingAnimationLayoutBinding((ConstraintLayout) rootView,
          circleAnimationContentLayout, circleAnimationImageView, circleAnimationLayout,
          circleAnimationWaitText, humanAnimationContentLayout, humanAnimationDescriptionText,
          humanAnimationImageView, humanAnimationLayout, humanAnimationWaitText);
    }
    // Reached only through a break. Example: if both circleAnimationImageView and
    // humanAnimationLayout are absent, the second check breaks first and leaves missingId as
    // "circleAnimationImageView", so the message reads "Missing required view with ID:
    // circleAnimationImageView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
