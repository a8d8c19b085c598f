/*
 * Collects the five views of the how-to-use guide dialog into one holder: a frame for button A,
 * its label, an image, explanatory text and a title. inflate builds the tree from
 * R.layout.how_to_use_guide_dialog and passes it to bind. bind resolves the views in field-name
 * order and stops at the first absent one, so every field of a returned holder is non-null.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class HowToUseGuideDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * buttonAText is looked up from the whole tree, not from inside this frame, so the layout does
   * not require it to be a child of the frame.
   */
  @NonNull
  public final FrameLayout buttonAInclude;

  @NonNull
  public final AppCompatTextView buttonAText;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final AppCompatTextView explanatoryText;

  @NonNull
  public final AppCompatTextView titleText;

  private HowToUseGuideDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout buttonAInclude, @NonNull AppCompatTextView buttonAText,
      @NonNull ImageView dialogImage, @NonNull AppCompatTextView explanatoryText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.buttonAInclude = buttonAInclude;
    this.buttonAText = buttonAText;
    this.dialogImage = dialogImage;
    this.explanatoryText = explanatoryText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowToUseGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HowToUseGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand keeps the parent's layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.how_to_use_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowToUseGuideDialogBinding bind(@NonNull View rootView) {
    // On a missing view, reports the field name of the first one not found.
    String missingId;
    missingId: {
      // Lookups follow field-name order, not the order of the layout. If both dialog_image and
      // title_text are absent, the message names dialogImage.
      missingId = "buttonAInclude";
      FrameLayout buttonAInclude = rootView.findViewById(R.id.button_a_include);
      if (buttonAInclude == null) {
        break missingId;
      }

      missingId = "buttonAText";
      // findViewById casts to the declared type, so a view of another class under button_a_text
      // throws ClassCastException rather than breaking out.
      AppCompatTextView buttonAText = rootView.findViewById(R.id.button_a_text);
      if (buttonAText == null) {
        break missingId;
      }

      missingId = "dialogImage";
      ImageView dialogImage = rootView.findViewById(R.id.dialog_image);
      if (dialogImage == null) {
        break missingId;
      }

      missingId = "explanatoryText";
      AppCompatTextView explanatoryText = rootView.findViewById(R.id.explanatory_text);
      if (explanatoryText == null) {
        break missingId;
      }

      missingId = "titleText";
      AppCompatTextView titleText = rootView.findViewById(R.id.title_text);
      if (titleText == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, the cast throws ClassCastException.
      return new HowToUseGuideDialogBinding((LinearLayout) rootView, buttonAInclude, buttonAText,
          dialogImage, explanatoryText, titleText);
    }
    // The message carries the field name, for example "Missing required view with ID:
    // explanatoryText", not the resource id explanatory_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
