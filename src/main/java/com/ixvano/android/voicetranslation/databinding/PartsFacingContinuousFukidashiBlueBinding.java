/*
 * Binds the blue speech-bubble layout for continuous facing translation: a FrameLayout root with
 * four LinearLayouts and four AppCompatTextViews. inflate creates the layout, optionally attaches
 * it to a parent, and passes the root to bind. bind finds all eight views in a fixed order. If any
 * one is absent, it throws a NullPointerException naming the first missing field, so a returned
 * binding never holds a null view. Unlike the red variant, this binding treats readFailedText as
 * required.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class PartsFacingContinuousFukidashiBlueBinding implements ViewBinding {
  /**
   * Returned by getRoot; all eight view fields are found by searching beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout facingContinuousLayout;

  @NonNull
  public final LinearLayout fukidashiLayout;

  @NonNull
  public final AppCompatTextView preliminaryTranslationText;

  @NonNull
  public final AppCompatTextView reTranslationText;

  @NonNull
  public final LinearLayout reTranslationTextLayout;

  @NonNull
  public final LinearLayout readFailedLayout;

  /**
   * Required here. A layout without this ID makes bind throw, whereas the red binding accepts its
   * absence.
   */
  @NonNull
  public final AppCompatTextView readFailedText;

  @NonNull
  public final AppCompatTextView translationText;

  private PartsFacingContinuousFukidashiBlueBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout facingContinuousLayout, @NonNull LinearLayout fukidashiLayout,
      @NonNull AppCompatTextView preliminaryTranslationText,
      @NonNull AppCompatTextView reTranslationText,
      @NonNull LinearLayout reTranslationTextLayout, @NonNull LinearLayout readFailedLayout,
      @NonNull AppCompatTextView readFailedText, @NonNull AppCompatTextView translationText) {
    this.rootView = rootView;
    this.facingContinuousLayout = facingContinuousLayout;
    this.fukidashiLayout = fukidashiLayout;
    this.preliminaryTranslationText = preliminaryTranslationText;
    this.reTranslationText = reTranslationText;
    this.reTranslationTextLayout = reTranslationTextLayout;
    this.readFailedLayout = readFailedLayout;
    this.readFailedText = readFailedText;
    this.translationText = translationText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsFacingContinuousFukidashiBlueBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsFacingContinuousFukidashiBlueBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root, which bind needs. Adding to
    // the parent is done explicitly below.
    View root = inflater.inflate(R.layout.parts_facing_continuous_fukidashi_blue, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsFacingContinuousFukidashiBlueBinding bind(@NonNull View rootView) {
    // The field name of the first missing view ends up in the exception message.
    String missingId;
    missingId: {
      // Each step records the field name before its lookup, so a break carries the name of the
      // view that just failed.
      missingId = "facingContinuousLayout";
      // A view present under this ID but of a different class throws ClassCastException at the
      // assignment, not the missing-view exception.
      LinearLayout facingContinuousLayout = rootView.findViewById(R.id.facing_continuous_layout);
      if (facingContinuousLayout == null) {
        break missingId;
      }

      missingId = "fukidashiLayout";
      LinearLayout fukidashiLayout = rootView.findViewById(R.id.fukidashi_layout);
      if (fukidashiLayout == null) {
        break missingId;
      }

      missingId = "preliminaryTranslationText";
      AppCompatTextView preliminaryTranslationText = rootView.findViewById(
          R.id.preliminary_translation_text);
      if (preliminaryTranslationText == null) {
        break missingId;
      }

      missingId = "reTranslationText";
      AppCompatTextView reTranslationText = rootView.findViewById(R.id.re_translation_text);
      if (reTranslationText == null) {
        break missingId;
      }

      missingId = "reTranslationTextLayout";
      LinearLayout reTranslationTextLayout = rootView.findViewById(R.id.re_translation_text_layout);
      if (reTranslationTextLayout == null) {
        break missingId;
      }

      missingId = "readFailedLayout";
      LinearLayout readFailedLayout = rootView.findViewById(R.id.read_failed_layout);
      if (readFailedLayout == null) {
        break missingId;
      }

      missingId = "readFailedText";
      // Unlike the red binding, a missing read_failed_text here stops binding with an exception.
      AppCompatTextView readFailedText = rootView.findViewById(R.id.read_failed_text);
      if (readFailedText == null) {
        break missingId;
      }

      missingId = "translationText";
      AppCompatTextView translationText = rootView.findViewById(R.id.translation_text);
      if (translationText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root must also be a FrameLayout, or the
      // cast throws ClassCastException.
      return new PartsFacingContinuousFukidashiBlueBinding((FrameLayout) rootView,
          facingContinuousLayout, fukidashiLayout, preliminaryTranslationText, reTranslationText,
          reTranslationTextLayout, readFailedLayout, readFailedText, translationText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
