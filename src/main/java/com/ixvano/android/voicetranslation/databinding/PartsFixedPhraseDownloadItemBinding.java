/*
 * Binds the item layout for a downloaded fixed-phrase entry: a FrameLayout root holding a title
 * text view and a trash ImageButton. inflate creates the layout, optionally attaches it to a
 * parent, and passes the root to bind. bind checks the title first and then the button. It throws
 * a NullPointerException naming the first one missing, so a returned binding always holds both
 * views.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class PartsFixedPhraseDownloadItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Only the reference is stored; any click handling must be attached by the code that uses this
   * binding.
   */
  @NonNull
  public final ImageButton trashButton;

  private PartsFixedPhraseDownloadItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull ImageButton trashButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.trashButton = trashButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsFixedPhraseDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsFixedPhraseDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, so inflate returns the item root for bind.
    View root = inflater.inflate(R.layout.parts_fixed_phrase_download_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsFixedPhraseDownloadItemBinding bind(@NonNull View rootView) {
    // The field name of the first missing view ends up in the exception message.
    String missingId;
    missingId: {
      missingId = "titleText";
      AppCompatTextView titleText = rootView.findViewById(R.id.title_text);
      if (titleText == null) {
        break missingId;
      }

      missingId = "trashButton";
      // Reached only after the title was found. If both views are missing, the message names
      // titleText.
      ImageButton trashButton = rootView.findViewById(R.id.trash_button);
      if (trashButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a FrameLayout.
      return new PartsFixedPhraseDownloadItemBinding((FrameLayout) rootView, titleText, trashButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
