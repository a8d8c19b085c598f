/*
 * Binds the popup_remote_translation_option_menu layout, a ConstraintLayout root, to its single
 * Button headerOptionHowToUseLayout. The inflate methods create the tree and delegate to bind,
 * which checks that the button exists and wraps the root with it.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/** This is Option Menu popup for Remote Translation. */
public final class PopupRemoteTranslationOptionMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Button, so the element with this ID in the layout must be a Button or a subclass for
   * the assignment in bind to hold.
   */
  @NonNull
  public final Button headerOptionHowToUseLayout;

  private PopupRemoteTranslationOptionMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button headerOptionHowToUseLayout) {
    this.rootView = rootView;
    this.headerOptionHowToUseLayout = headerOptionHowToUseLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRemoteTranslationOptionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRemoteTranslationOptionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view the ConstraintLayout
    // root that bind casts.
    View root = inflater.inflate(R.layout.popup_remote_translation_option_menu, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRemoteTranslationOptionMenuBinding bind(@NonNull View rootView) {
    // Looks up each view in order and reports the first missing one by its field name.
    int id;
    String missingName;
    missingId: {
      // Even with one child, this uses the same labelled-block pattern as the multi-view bindings,
      // so the exception path is shared.
      id = R.id.header_option_how_to_use_layout;
      missingName = "headerOptionHowToUseLayout";
      Button headerOptionHowToUseLayout = rootView.findViewById(id);
      if (headerOptionHowToUseLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, which fails with ClassCastException if the
      // layout's top element is another type.
      return new PopupRemoteTranslationOptionMenuBinding((ConstraintLayout) rootView,
          headerOptionHowToUseLayout);
    }
    // Only one lookup exists, so the message can only end in "headerOptionHowToUseLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
