/*
 * Binds the back image and title text of the custom_header_a layout, whose root is a
 * RelativeLayout, so callers get them as typed fields. Views come from inflating the layout
 * through either inflate overload, or from bind on a tree that already exists. Each path checks
 * the views in a fixed order and throws on the first one that is absent.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * Header A layout
 */
public final class CustomHeaderABinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Header A back button
   */
  @NonNull
  public final ImageView headerABack;

  /**
   * Header A title text view
   */
  @NonNull
  public final AppCompatTextView headerATitle;

  private CustomHeaderABinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView headerABack, @NonNull AppCompatTextView headerATitle) {
    this.rootView = rootView;
    this.headerABack = headerABack;
    this.headerATitle = headerATitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHeaderABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHeaderABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the code below, so the returned binding wraps the inflated
    // header root and not parent. The layout params of the root are still resolved against a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_header_a, parent, false);
    // true requires a non-null parent; otherwise addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHeaderABinding bind(@NonNull View rootView) {
    // Name of the binding field whose view is looked up; reported if missing
    String missingId;
    // headerABack is checked before headerATitle. If both are absent, the exception reports
    // "headerABack".
    missingId: {
      missingId = "headerABack";
      ImageView headerABack = rootView.findViewById(R.id.header_a_back);
      if (headerABack == null) {
        break missingId;
      }

      missingId = "headerATitle";
      AppCompatTextView headerATitle = rootView.findViewById(R.id.header_a_title);
      if (headerATitle == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new CustomHeaderABinding((RelativeLayout) rootView, headerABack, headerATitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
