/*
 * Binds the fixed phrase image layout: a root LinearLayout, one FixedPhraseImagePreview and a
 * header view that is wrapped in its own HeaderImagePreviewBinding. Inflating reads the layout and
 * passes its root to bind. bind checks the preview first, then the header, and builds the object
 * only when both are found.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.view.FixedPhraseImagePreview;

public final class FixedPhraseImageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixedPhraseImagePreview fixedPhraseImageView;

  /**
   * A nested binding rather than a raw view; callers reach the views inside the header through its
   * fields.
   */
  @NonNull
  public final HeaderImagePreviewBinding header;

  private FixedPhraseImageViewBinding(@NonNull LinearLayout rootView,
      @NonNull FixedPhraseImagePreview fixedPhraseImageView, @NonNull HeaderImagePreviewBinding header) {
    this.rootView = rootView;
    this.fixedPhraseImageView = fixedPhraseImageView;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FixedPhraseImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixedPhraseImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root here; the flag below decides attachment, and
    // a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fixed_phrase_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixedPhraseImageViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "fixedPhraseImageView";
      FixedPhraseImagePreview fixedPhraseImageView = rootView.findViewById(R.id.fixed_phrase_image_view);
      if (fixedPhraseImageView == null) {
        break missingId;
      }

      missingId = "header";
      // Looked up as a plain View because the next step binds it through its own class.
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // Passes the header view as the root for the nested class's bind; the result is what the
      // header field stores.
      HeaderImagePreviewBinding binding_header = HeaderImagePreviewBinding.bind(header);

      return new FixedPhraseImageViewBinding((LinearLayout) rootView, fixedPhraseImageView,
          binding_header);
    }
    // If the preview is absent, the message names "fixedPhraseImageView" even when the header is
    // absent as well, because the preview is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
