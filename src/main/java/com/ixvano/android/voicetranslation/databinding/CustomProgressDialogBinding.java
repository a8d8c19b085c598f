/*
 * Binds the custom_progress_dialog layout, whose root is a LinearLayout. It exposes an inner
 * layout, an icon image and a text view as non-null fields. Either inflate overload leads to bind,
 * which resolves the three children by ID in field order. bind throws a NullPointerException
 * naming the first child it cannot find.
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

import com.ixvano.android.voicetranslation.R;

/**
 * Progress dialog layout
 */
public final class CustomProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.layout_root; it is kept apart from the private rootView that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * Resolved from R.id.progress_icon after layoutRoot has been found.
   */
  @NonNull
  public final ImageView progressIcon;

  /**
   * Progress dialog text view
   */
  @NonNull
  public final AppCompatTextView progressText;

  private CustomProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRoot, @NonNull ImageView progressIcon,
      @NonNull AppCompatTextView progressText) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.progressIcon = progressIcon;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root. Attaching is handled
    // separately below.
    View root = inflater.inflate(R.layout.custom_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressDialogBinding bind(@NonNull View rootView) {
    // Name of the binding field whose view is looked up; reported if missing
    String missingId;
    // If layout_root is absent, the error reads "Missing required view with ID: layoutRoot". The
    // icon and text are never looked up in that case.
    missingId: {
      missingId = "layoutRoot";
      LinearLayout layoutRoot = rootView.findViewById(R.id.layout_root);
      if (layoutRoot == null) {
        break missingId;
      }

      missingId = "progressIcon";
      ImageView progressIcon = rootView.findViewById(R.id.progress_icon);
      if (progressIcon == null) {
        break missingId;
      }

      missingId = "progressText";
      AppCompatTextView progressText = rootView.findViewById(R.id.progress_text);
      if (progressText == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so any other root type throws ClassCastException after
      // the lookups.
      return new CustomProgressDialogBinding((LinearLayout) rootView, layoutRoot, progressIcon,
          progressText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
