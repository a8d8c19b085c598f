/*
 * Binds the red speech-bubble layout for continuous facing translation: a FrameLayout root with
 * four LinearLayouts and up to five AppCompatTextViews. inflate creates the layout, optionally
 * attaches it, and passes the root to bind. bind requires seven of the views, throwing a
 * NullPointerException that names the first missing one. It looks up the two read-failed text
 * views without checking them, so those fields may be null. Code that uses them must null-check
 * first.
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

public final class PartsFacingContinuousFukidashiRedBinding implements ViewBinding {
  /**
   * The layout root; the other fields are found beneath it.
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
   * May be null when the inflated layout lacks read_failed_text. The blue binding makes the same
   * view required.
   */
  @Nullable
  public final AppCompatTextView readFailedText;

  /**
   * May be null on the same terms as readFailedText. The two optional fields are set
   * independently, so either, both, or neither may be present.
   */
  @Nullable
  public final AppCompatTextView readFailedTextJp;

  @NonNull
  public final AppCompatTextView translationText;

  private PartsFacingContinuousFukidashiRedBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout facingContinuousLayout, @NonNull LinearLayout fukidashiLayout,
      @NonNull AppCompatTextView preliminaryTranslationText,
      @NonNull AppCompatTextView reTranslationText,
      @NonNull LinearLayout reTranslationTextLayout, @NonNull LinearLayout readFailedLayout,
      @Nullable AppCompatTextView readFailedText, @Nullable AppCompatTextView readFailedTextJp,
      @NonNull AppCompatTextView translationText) {
    this.rootView = rootView;
    this.facingContinuousLayout = facingContinuousLayout;
    this.fukidashiLayout = fukidashiLayout;
    this.preliminaryTranslationText = preliminaryTranslationText;
    this.reTranslationText = reTranslationText;
    this.reTranslationTextLayout = reTranslationTextLayout;
    this.readFailedLayout = readFailedLayout;
    this.readFailedText = readFailedText;
    this.readFailedTextJp = readFailedTextJp;
    this.translationText = translationText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsFacingContinuousFukidashiRedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsFacingContinuousFukidashiRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters, so inflate returns the layout root for bind.
    View root = inflater.inflate(R.layout.parts_facing_continuous_fukidashi_red, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsFacingContinuousFukidashiRedBinding bind(@NonNull View rootView) {
    // The field name of the first missing view ends up in the exception message.
    String missingId;
    missingId: {
      // Field names are recorded before each required lookup, so a break reports the view that
      // just failed.
      missingId = "facingContinuousLayout";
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

      // Optional views: not present in every layout variant.
      AppCompatTextView readFailedText = rootView.findViewById(R.id.read_failed_text);

      // Neither optional lookup changes missingId or breaks. If translationText is missing, the
      // message names translationText, not a read-failed view.
      AppCompatTextView readFailedTextJp = rootView.findViewById(R.id.read_failed_text_jp);

      // The last required view is checked after the optional ones. Its absence still aborts
      // binding even when both optional views are present.
      missingId = "translationText";
      AppCompatTextView translationText = rootView.findViewById(R.id.translation_text);
      if (translationText == null) {
        break missingId;
      }

      // Passes the two optional views through as found, null included. The root must be a
      // FrameLayout, or the cast throws ClassCastException.
      return new PartsFacingContinuousFukidashiRedBinding((FrameLayout) rootView,
          facingContinuousLayout, fukidashiLayout, preliminaryTranslationText, reTranslationText,
          reTranslationTextLayout, readFailedLayout, readFailedText, readFailedTextJp,
          translationText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
