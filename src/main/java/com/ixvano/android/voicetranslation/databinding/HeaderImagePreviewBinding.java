/*
 * Gives typed access to the header of an image preview: a rotate button, a close button and a
 * title text. Both inflate overloads build the tree from R.layout.header_image_preview and pass it
 * to bind. bind can also wrap a view that other code inflated. It looks up each child once and
 * stops at the first one it cannot find, so every field of a returned holder is non-null.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class HeaderImagePreviewBinding implements ViewBinding {
  /**
   * Holds the same object that bind received, cast to ConstraintLayout; getRoot returns it so
   * callers can place it as a content view or child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton headerChangeRotateButton;

  @NonNull
  public final ImageButton headerCloseButton;

  @NonNull
  public final TextView headerTitleText;

  private HeaderImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton headerChangeRotateButton, @NonNull ImageButton headerCloseButton,
      @NonNull TextView headerTitleText) {
    this.rootView = rootView;
    this.headerChangeRotateButton = headerChangeRotateButton;
    this.headerCloseButton = headerCloseButton;
    this.headerTitleText = headerTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the right type, with
    // attach false. The view is added below only on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.header_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderImagePreviewBinding bind(@NonNull View rootView) {
    // On a missing view, reports the field name of the first one not found.
    String missingId;
    missingId: {
      missingId = "headerChangeRotateButton";
      ImageButton headerChangeRotateButton = rootView.findViewById(R.id.headerChangeRotateButton);
      if (headerChangeRotateButton == null) {
        break missingId;
      }

      missingId = "headerCloseButton";
      ImageButton headerCloseButton = rootView.findViewById(R.id.headerCloseButton);
      if (headerCloseButton == null) {
        break missingId;
      }

      missingId = "headerTitleText";
      TextView headerTitleText = rootView.findViewById(R.id.headerTitleText);
      if (headerTitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout, even
      // when all three children were found.
      return new HeaderImagePreviewBinding((ConstraintLayout) rootView, headerChangeRotateButton,
          headerCloseButton, headerTitleText);
    }
    // Reached only through a break. If the rotate button exists but the close button does not, the
    // message ends with "headerCloseButton".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
