/*
 * Binds the empty text translation layout. It uses the same seven view ids and field types as
 * FragmentEmptySpeakTranslationBinding but inflates its own layout resource. Inflating reads that
 * layout and passes its root to bind. bind requires every view, including both texts of each
 * Land-suffixed pair, and constructs the object only when all seven are found. Otherwise it throws
 * a NullPointerException that names the first absent field.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class FragmentEmptyTextTranslationBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's outermost view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout defaultCenterLayout;

  @NonNull
  public final AppCompatTextView foreignLanguageEmptyText;

  @NonNull
  public final AppCompatTextView foreignLanguageEmptyTextLand;

  @NonNull
  public final LinearLayout horizontalLayout;

  @NonNull
  public final AppCompatTextView translationVoiceGuide;

  @NonNull
  public final AppCompatTextView translationVoiceGuideLand;

  @NonNull
  public final LinearLayout verticalLayout;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private FragmentEmptyTextTranslationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout defaultCenterLayout, @NonNull AppCompatTextView foreignLanguageEmptyText,
      @NonNull AppCompatTextView foreignLanguageEmptyTextLand,
      @NonNull LinearLayout horizontalLayout, @NonNull AppCompatTextView translationVoiceGuide,
      @NonNull AppCompatTextView translationVoiceGuideLand, @NonNull LinearLayout verticalLayout) {
    this.rootView = rootView;
    this.defaultCenterLayout = defaultCenterLayout;
    this.foreignLanguageEmptyText = foreignLanguageEmptyText;
    this.foreignLanguageEmptyTextLand = foreignLanguageEmptyTextLand;
    this.horizontalLayout = horizontalLayout;
    this.translationVoiceGuide = translationVoiceGuide;
    this.translationVoiceGuideLand = translationVoiceGuideLand;
    this.verticalLayout = verticalLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent shortcut. The root gets no parent-derived layout params and is not attached anywhere
   * until the caller adds getRoot().
   */
  @NonNull
  public static FragmentEmptyTextTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyTextTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, if given, only supplies layout params. A true attachToParent
    // below requires parent to be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_empty_text_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the field order shown. The first absent view stops the search, and its name is
   * the one reported.
   */
  @NonNull
  public static FragmentEmptyTextTranslationBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "defaultCenterLayout";
      LinearLayout defaultCenterLayout = rootView.findViewById(R.id.default_center_layout);
      if (defaultCenterLayout == null) {
        break missingId;
      }

      missingId = "foreignLanguageEmptyText";
      AppCompatTextView foreignLanguageEmptyText = rootView.findViewById(R.id.foreign_language_empty_text);
      if (foreignLanguageEmptyText == null) {
        break missingId;
      }

      missingId = "foreignLanguageEmptyTextLand";
      AppCompatTextView foreignLanguageEmptyTextLand = rootView.findViewById(R.id.foreign_language_empty_text_land);
      if (foreignLanguageEmptyTextLand == null) {
        break missingId;
      }

      missingId = "horizontalLayout";
      LinearLayout horizontalLayout = rootView.findViewById(R.id.horizontal_layout);
      if (horizontalLayout == null) {
        break missingId;
      }

      missingId = "translationVoiceGuide";
      AppCompatTextView translationVoiceGuide = rootView.findViewById(R.id.translation_voice_guide);
      if (translationVoiceGuide == null) {
        break missingId;
      }

      missingId = "translationVoiceGuideLand";
      // Checked separately from translationVoiceGuide, so the layout must contain both texts of
      // this pair for binding to succeed.
      AppCompatTextView translationVoiceGuideLand = rootView.findViewById(R.id.translation_voice_guide_land);
      if (translationVoiceGuideLand == null) {
        break missingId;
      }

      missingId = "verticalLayout";
      LinearLayout verticalLayout = rootView.findViewById(R.id.vertical_layout);
      if (verticalLayout == null) {
        break missingId;
      }

      // Reached only when all seven views were found, so no @NonNull field is null.
      return new FragmentEmptyTextTranslationBinding((LinearLayout) rootView, defaultCenterLayout,
          foreignLanguageEmptyText, foreignLanguageEmptyTextLand, horizontalLayout,
          translationVoiceGuide, translationVoiceGuideLand, verticalLayout);
    }
    // Example: if translationVoiceGuide and verticalLayout are both absent, the earlier check
    // breaks first, and the message is "Missing required view with ID: translationVoiceGuide".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
