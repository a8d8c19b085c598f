/*
 * Binds the enlarged page layout to typed fields: a scroll view, two text views, two plain views,
 * and an inner LinearLayout, all under a LinearLayout root. inflate creates the layout from its
 * resource, optionally attaches it to a parent, and then passes the root to bind. bind finds the
 * six views in a fixed order and builds the binding only when all six are found. Otherwise it
 * throws a NullPointerException naming the first absent field.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class PartsEnlargePageBinding implements ViewBinding {
  /**
   * Outermost view of the layout. The other six fields were all found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView enlargeScrollview;

  @NonNull
  public final TextView enlargeTextview;

  /**
   * Typed as plain View, so whatever class the layout uses under this ID is accepted.
   */
  @NonNull
  public final View enlargeViewDivider;

  @NonNull
  public final TextView enlargeViewTextSource;

  /**
   * Typed as plain View, unlike the foreground field, which must be a LinearLayout.
   */
  @NonNull
  public final View enlargeViewpagerParentViewBg;

  @NonNull
  public final LinearLayout enlargeViewpagerParentViewFg;

  private PartsEnlargePageBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView enlargeScrollview, @NonNull TextView enlargeTextview,
      @NonNull View enlargeViewDivider, @NonNull TextView enlargeViewTextSource,
      @NonNull View enlargeViewpagerParentViewBg,
      @NonNull LinearLayout enlargeViewpagerParentViewFg) {
    this.rootView = rootView;
    this.enlargeScrollview = enlargeScrollview;
    this.enlargeTextview = enlargeTextview;
    this.enlargeViewDivider = enlargeViewDivider;
    this.enlargeViewTextSource = enlargeViewTextSource;
    this.enlargeViewpagerParentViewBg = enlargeViewpagerParentViewBg;
    this.enlargeViewpagerParentViewFg = enlargeViewpagerParentViewFg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsEnlargePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsEnlargePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching through the inflater would make
    // it return the parent instead of the layout root.
    View root = inflater.inflate(R.layout.parts_enlarge_page, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsEnlargePageBinding bind(@NonNull View rootView) {
    // The field name of the first missing view ends up in the exception message.
    String missingId;
    missingId: {
      missingId = "enlargeScrollview";
      // If a view exists under this ID but is not a ScrollView, the assignment throws
      // ClassCastException rather than reaching the missing-view exception. The same holds for
      // each typed lookup below.
      ScrollView enlargeScrollview = rootView.findViewById(R.id.enlarge_scrollview);
      if (enlargeScrollview == null) {
        break missingId;
      }

      missingId = "enlargeTextview";
      TextView enlargeTextview = rootView.findViewById(R.id.enlarge_textview);
      if (enlargeTextview == null) {
        break missingId;
      }

      missingId = "enlargeViewDivider";
      // A plain View local, so only a missing ID can fail this step, not a class mismatch.
      View enlargeViewDivider = rootView.findViewById(R.id.enlarge_view_divider);
      if (enlargeViewDivider == null) {
        break missingId;
      }

      missingId = "enlargeViewTextSource";
      TextView enlargeViewTextSource = rootView.findViewById(R.id.enlarge_view_text_source);
      if (enlargeViewTextSource == null) {
        break missingId;
      }

      missingId = "enlargeViewpagerParentViewBg";
      View enlargeViewpagerParentViewBg = rootView.findViewById(
          R.id.enlarge_viewpager_parent_view_bg);
      if (enlargeViewpagerParentViewBg == null) {
        break missingId;
      }

      missingId = "enlargeViewpagerParentViewFg";
      LinearLayout enlargeViewpagerParentViewFg = rootView.findViewById(
          R.id.enlarge_viewpager_parent_view_fg);
      if (enlargeViewpagerParentViewFg == null) {
        break missingId;
      }

      // All six lookups succeeded. The cast additionally requires the root to be a LinearLayout.
      return new PartsEnlargePageBinding((LinearLayout) rootView, enlargeScrollview, enlargeTextview,
          enlargeViewDivider, enlargeViewTextSource, enlargeViewpagerParentViewBg,
          enlargeViewpagerParentViewFg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
