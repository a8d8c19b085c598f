/*
 * Binds the image recognition action bar: source and target language labels, an arrow, a back icon
 * and a close control. inflate builds the tree from R.layout.image_recognition_actionbar and hands
 * it to bind. bind resolves the five children in field-name order and throws at the first missing
 * one, so a returned holder never contains null.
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

public final class ImageRecognitionActionbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView fromLangText;

  @NonNull
  public final ImageView titleBackIcon;

  /**
   * Typed as AppCompatTextView, not as a button. A view of another class under title_close_button
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView titleCloseButton;

  @NonNull
  public final AppCompatTextView toLangText;

  /**
   * Only presence and type are checked, so any ImageView with id trans_arrow satisfies the lookup.
   */
  @NonNull
  public final ImageView transArrow;

  private ImageRecognitionActionbarBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView fromLangText, @NonNull ImageView titleBackIcon,
      @NonNull AppCompatTextView titleCloseButton, @NonNull AppCompatTextView toLangText,
      @NonNull ImageView transArrow) {
    this.rootView = rootView;
    this.fromLangText = fromLangText;
    this.titleBackIcon = titleBackIcon;
    this.titleCloseButton = titleCloseButton;
    this.toLangText = toLangText;
    this.transArrow = transArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageRecognitionActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageRecognitionActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params that match the parent. The
    // later addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.image_recognition_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageRecognitionActionbarBinding bind(@NonNull View rootView) {
    // On a missing view, reports the field name of the first one not found.
    String missingId;
    missingId: {
      // The order is alphabetical by field name. If fromLangText and toLangText are both absent,
      // only fromLangText is reported, because the first miss ends the block.
      missingId = "fromLangText";
      AppCompatTextView fromLangText = rootView.findViewById(R.id.from_lang_text);
      if (fromLangText == null) {
        break missingId;
      }

      missingId = "titleBackIcon";
      ImageView titleBackIcon = rootView.findViewById(R.id.title_back_icon);
      if (titleBackIcon == null) {
        break missingId;
      }

      missingId = "titleCloseButton";
      AppCompatTextView titleCloseButton = rootView.findViewById(R.id.title_close_button);
      if (titleCloseButton == null) {
        break missingId;
      }

      missingId = "toLangText";
      AppCompatTextView toLangText = rootView.findViewById(R.id.to_lang_text);
      if (toLangText == null) {
        break missingId;
      }

      missingId = "transArrow";
      ImageView transArrow = rootView.findViewById(R.id.trans_arrow);
      if (transArrow == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, the cast throws ClassCastException after all five
      // lookups have succeeded.
      return new ImageRecognitionActionbarBinding((RelativeLayout) rootView, fromLangText,
          titleBackIcon, titleCloseButton, toLangText, transArrow);
    }
    // The text names the field, for example "Missing required view with ID: transArrow".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
