/*
 * Holds typed references to the views of the face_to_face_translation_header_option_popupwindow
 * layout, whose root must be a LinearLayout. inflate builds the tree, optionally adds it to a
 * parent, and hands the root to bind. bind looks up a Button and an inner LinearLayout by id, and
 * throws NullPointerException naming the first one missing.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class FaceToFaceTranslationHeaderOptionPopupwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button headerOptionHowToUseLayout;

  @NonNull
  public final LinearLayout headerOptionLayout;

  /**
   * Private, so instances come only from bind, which passes the cast root and both found views in
   * this order.
   */
  private FaceToFaceTranslationHeaderOptionPopupwindowBinding(@NonNull LinearLayout rootView,
      @NonNull Button headerOptionHowToUseLayout, @NonNull LinearLayout headerOptionLayout) {
    this.rootView = rootView;
    this.headerOptionHowToUseLayout = headerOptionHowToUseLayout;
    this.headerOptionLayout = headerOptionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceToFaceTranslationHeaderOptionPopupwindowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceToFaceTranslationHeaderOptionPopupwindowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies LayoutParams. Adding to the parent happens
    // next, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.face_to_face_translation_header_option_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceToFaceTranslationHeaderOptionPopupwindowBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its field name.
    String missingId;
    missingId: {
      // The Button is checked before headerOptionLayout, so it is reported if both are absent.
      missingId = "headerOptionHowToUseLayout";
      Button headerOptionHowToUseLayout = (Button) rootView.findViewById(R.id.header_option_how_to_use_layout);
      if (headerOptionHowToUseLayout == null) {
        break missingId;
      }

      missingId = "headerOptionLayout";
      LinearLayout headerOptionLayout = (LinearLayout) rootView.findViewById(R.id.header_option_layout);
      if (headerOptionLayout == null) {
        break missingId;
      }

      // Casting the root happens only after both lookups succeed. A non-LinearLayout root throws
      // ClassCastException here.
      return new FaceToFaceTranslationHeaderOptionPopupwindowBinding((LinearLayout) rootView,
          headerOptionHowToUseLayout, headerOptionLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
