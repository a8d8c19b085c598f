/*
 * Wraps the custom_replaced_progress_dialog layout so callers reach its root LinearLayout, an
 * inner LinearLayout, an icon and a text view through final fields instead of repeated lookups.
 * Either inflate overload builds the view tree and passes it to bind, which finds each child by id
 * and is the only caller of the constructor. An instance never holds a null view, because bind
 * throws instead of returning a partial binding.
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

public final class CustomReplacedProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ImageView progressIcon;

  @NonNull
  public final TextView progressText;

  private CustomReplacedProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRoot, @NonNull ImageView progressIcon,
      @NonNull TextView progressText) {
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
  public static CustomReplacedProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomReplacedProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which is what
    // bind needs, while parent still supplies layout params. When attachToParent is true, parent
    // must be non-null or the addView call fails.
    View root = inflater.inflate(R.layout.custom_replaced_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomReplacedProgressDialogBinding bind(@NonNull View rootView) {
    String id;
    // Lookups run in field order, and the first null breaks out with that field's name. For
    // example, a missing progress_icon gives "Missing required view with ID: progressIcon". The
    // cast below needs rootView to be a LinearLayout.
    missingId: {
      LinearLayout layoutRoot = rootView.findViewById(R.id.layout_root);
      if (layoutRoot == null) {
        id = "layoutRoot";
        break missingId;
      }
      ImageView progressIcon = rootView.findViewById(R.id.progress_icon);
      if (progressIcon == null) {
        id = "progressIcon";
        break missingId;
      }
      TextView progressText = rootView.findViewById(R.id.progress_text);
      if (progressText == null) {
        id = "progressText";
        break missingId;
      }
      return new CustomReplacedProgressDialogBinding((LinearLayout) rootView, layoutRoot,
          progressIcon, progressText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
