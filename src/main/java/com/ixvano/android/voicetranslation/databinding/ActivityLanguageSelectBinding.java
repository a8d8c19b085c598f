/*
 * Binds the activity_language_select layout: a header wrapped in a CustomHeaderABinding, two
 * pagers, a container, welcome text and an optional welcome image. bind resolves the required
 * views in order and throws on the first one absent, but lets welcomeImage be null. Unlike most
 * bindings, its root is kept as a plain View and never cast, so the layout may use any root type.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.view.HoldViewPager;

/**
 * View binding for the {@code activity_language_select} layout.
 */
public final class ActivityLanguageSelectBinding implements ViewBinding {
  /**
   * Typed as View, so getRoot promises nothing beyond View and bind needs no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout langChoice;

  @NonNull
  public final CustomHeaderABinding langSelectHeader;

  @NonNull
  public final ViewPager nationalFlagViewPager;

  @NonNull
  public final HoldViewPager selectLanguageText;

  /**
   * The one field that may be null, because bind stores whatever the lookup returns without a
   * check; callers must test it before use.
   */
  @Nullable
  public final ImageView welcomeImage;

  @NonNull
  public final View welcomeText;

  /**
   * Called only from bind. Every argument except welcomeImage has been checked non-null before
   * this call.
   */
  private ActivityLanguageSelectBinding(@NonNull View rootView,
      @NonNull LinearLayout langChoice, @NonNull CustomHeaderABinding langSelectHeader,
      @NonNull ViewPager nationalFlagViewPager, @NonNull HoldViewPager selectLanguageText,
      @Nullable ImageView welcomeImage, @NonNull View welcomeText) {
    this.rootView = rootView;
    this.langChoice = langChoice;
    this.langSelectHeader = langSelectHeader;
    this.nationalFlagViewPager = nationalFlagViewPager;
    this.selectLanguageText = selectLanguageText;
    this.welcomeImage = welcomeImage;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's own root; the optional parent only shapes its
    // layout params, and the attach follows below.
    View root = inflater.inflate(R.layout.activity_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is not cast, so any view is accepted as the root. A missing view gives a
   * NullPointerException naming its field.
   */
  @NonNull
  public static ActivityLanguageSelectBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "langChoice";
      LinearLayout langChoice = rootView.findViewById(R.id.lang_choice);
      if (langChoice == null) {
        break missingId;
      }

      missingId = "langSelectHeader";
      View langSelectHeader = rootView.findViewById(R.id.lang_select_header);
      if (langSelectHeader == null) {
        break missingId;
      }
      // Built only after the header view was found; an exception from the nested bind passes out
      // unchanged.
      CustomHeaderABinding binding_langSelectHeader = CustomHeaderABinding.bind(langSelectHeader);

      missingId = "nationalFlagViewPager";
      // Unlike the other IDs here, this one and the next are written in camelCase in the layout,
      // so their R.id names differ in style from their neighbours.
      ViewPager nationalFlagViewPager = rootView.findViewById(R.id.nationalFlagViewPager);
      if (nationalFlagViewPager == null) {
        break missingId;
      }

      missingId = "selectLanguageText";
      HoldViewPager selectLanguageText = rootView.findViewById(R.id.selectLanguageText);
      if (selectLanguageText == null) {
        break missingId;
      }

      // welcomeImage is optional and may be null
      ImageView welcomeImage = rootView.findViewById(R.id.welcomeImage);

      // missingId is set again here because the unguarded welcomeImage lookup above left it at
      // selectLanguageText; a failure now therefore reports welcomeText.
      missingId = "welcomeText";
      View welcomeText = rootView.findViewById(R.id.welcomeText);
      if (welcomeText == null) {
        break missingId;
      }

      // Reached when all required views exist, whether or not welcomeImage was found.
      return new ActivityLanguageSelectBinding(rootView, langChoice, binding_langSelectHeader,
          nationalFlagViewPager, selectLanguageText, welcomeImage, welcomeText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
