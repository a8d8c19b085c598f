/*
 * Binds the multi-language settings screen, whose layout holds a detail area plus sixteen
 * switches: one mode switch and fifteen per-language ones. inflate expands
 * R.layout.activity_setting_multi_language and passes its root to bind. bind resolves detailLayout
 * and then each switch in alphabetical field order, so the mode switch is checked between Mandarin
 * and Portuguese. A fully resolved set yields a holder of seventeen final public view references
 * plus the root. The first missing ID aborts the whole bind with a NullPointerException naming
 * that field.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class ActivitySettingMultiLanguageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind stores the given view after casting it to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same resource ID name as ActivitySettingAnnounceBinding; each binding resolves it
   * only within its own root.
   */
  @NonNull
  public final LinearLayout detailLayout;

  /**
   * Fifteen language switches follow, each held as a direct Switch reference with no wrapper
   * binding. Mandarin, Cantonese and Taiwanese are separate fields with separate IDs.
   */
  @NonNull
  public final Switch settingMultiLanguageCantonese;

  @NonNull
  public final Switch settingMultiLanguageDeutsch;

  @NonNull
  public final Switch settingMultiLanguageEnglish;

  @NonNull
  public final Switch settingMultiLanguageFrench;

  @NonNull
  public final Switch settingMultiLanguageIndonesian;

  @NonNull
  public final Switch settingMultiLanguageItalian;

  @NonNull
  public final Switch settingMultiLanguageJapanese;

  @NonNull
  public final Switch settingMultiLanguageKorean;

  @NonNull
  public final Switch settingMultiLanguageMandarin;

  /**
   * Unlike the other fifteen switches, its name carries no language. Its ID,
   * R.id.setting_multi_language_mode, is also looked up by ActivitySettingAnnounceBinding.
   */
  @NonNull
  public final Switch settingMultiLanguageMode;

  @NonNull
  public final Switch settingMultiLanguagePortuguese;

  @NonNull
  public final Switch settingMultiLanguageRussian;

  @NonNull
  public final Switch settingMultiLanguageSpanish;

  @NonNull
  public final Switch settingMultiLanguageTaiwanese;

  @NonNull
  public final Switch settingMultiLanguageThai;

  @NonNull
  public final Switch settingMultiLanguageVietnamese;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameters are in the same order as the lookups.
   */
  private ActivitySettingMultiLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailLayout, @NonNull Switch settingMultiLanguageCantonese,
      @NonNull Switch settingMultiLanguageDeutsch, @NonNull Switch settingMultiLanguageEnglish,
      @NonNull Switch settingMultiLanguageFrench, @NonNull Switch settingMultiLanguageIndonesian,
      @NonNull Switch settingMultiLanguageItalian, @NonNull Switch settingMultiLanguageJapanese,
      @NonNull Switch settingMultiLanguageKorean, @NonNull Switch settingMultiLanguageMandarin,
      @NonNull Switch settingMultiLanguageMode, @NonNull Switch settingMultiLanguagePortuguese,
      @NonNull Switch settingMultiLanguageRussian, @NonNull Switch settingMultiLanguageSpanish,
      @NonNull Switch settingMultiLanguageTaiwanese, @NonNull Switch settingMultiLanguageThai,
      @NonNull Switch settingMultiLanguageVietnamese) {
    this.rootView = rootView;
    this.detailLayout = detailLayout;
    this.settingMultiLanguageCantonese = settingMultiLanguageCantonese;
    this.settingMultiLanguageDeutsch = settingMultiLanguageDeutsch;
    this.settingMultiLanguageEnglish = settingMultiLanguageEnglish;
    this.settingMultiLanguageFrench = settingMultiLanguageFrench;
    this.settingMultiLanguageIndonesian = settingMultiLanguageIndonesian;
    this.settingMultiLanguageItalian = settingMultiLanguageItalian;
    this.settingMultiLanguageJapanese = settingMultiLanguageJapanese;
    this.settingMultiLanguageKorean = settingMultiLanguageKorean;
    this.settingMultiLanguageMandarin = settingMultiLanguageMandarin;
    this.settingMultiLanguageMode = settingMultiLanguageMode;
    this.settingMultiLanguagePortuguese = settingMultiLanguagePortuguese;
    this.settingMultiLanguageRussian = settingMultiLanguageRussian;
    this.settingMultiLanguageSpanish = settingMultiLanguageSpanish;
    this.settingMultiLanguageTaiwanese = settingMultiLanguageTaiwanese;
    this.settingMultiLanguageThai = settingMultiLanguageThai;
    this.settingMultiLanguageVietnamese = settingMultiLanguageVietnamese;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingMultiLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither given a parent nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingMultiLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached whatever attachToParent says; the parent, when given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_setting_multi_language, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent. If parent is null and attachToParent is true, addView
      // throws NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingMultiLanguageBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      // findViewById searches rootView and all its descendants, so each switch may sit at any
      // depth under the root.
      LinearLayout detailLayout = rootView.findViewById(R.id.detailLayout);
      if (detailLayout == null) {
        id = "detailLayout";
        break missingId;
      }
      // The remaining lookups follow one pattern: find by snake-case ID, and on null record the
      // camel-case field name. For example, setting_multi_language_cantonese is reported as
      // settingMultiLanguageCantonese.
      Switch settingMultiLanguageCantonese = rootView.
          findViewById(R.id.setting_multi_language_cantonese);
      if (settingMultiLanguageCantonese == null) {
        id = "settingMultiLanguageCantonese";
        break missingId;
      }
      Switch settingMultiLanguageDeutsch = rootView.
          findViewById(R.id.setting_multi_language_deutsch);
      if (settingMultiLanguageDeutsch == null) {
        id = "settingMultiLanguageDeutsch";
        break missingId;
      }
      Switch settingMultiLanguageEnglish = rootView.
          findViewById(R.id.setting_multi_language_english);
      if (settingMultiLanguageEnglish == null) {
        id = "settingMultiLanguageEnglish";
        break missingId;
      }
      Switch settingMultiLanguageFrench = rootView.
          findViewById(R.id.setting_multi_language_french);
      if (settingMultiLanguageFrench == null) {
        id = "settingMultiLanguageFrench";
        break missingId;
      }
      Switch settingMultiLanguageIndonesian = rootView.
          findViewById(R.id.setting_multi_language_indonesian);
      if (settingMultiLanguageIndonesian == null) {
        id = "settingMultiLanguageIndonesian";
        break missingId;
      }
      Switch settingMultiLanguageItalian = rootView.
          findViewById(R.id.setting_multi_language_italian);
      if (settingMultiLanguageItalian == null) {
        id = "settingMultiLanguageItalian";
        break missingId;
      }
      Switch settingMultiLanguageJapanese = rootView.
          findViewById(R.id.setting_multi_language_japanese);
      if (settingMultiLanguageJapanese == null) {
        id = "settingMultiLanguageJapanese";
        break missingId;
      }
      Switch settingMultiLanguageKorean = rootView.
          findViewById(R.id.setting_multi_language_korean);
      if (settingMultiLanguageKorean == null) {
        id = "settingMultiLanguageKorean";
        break missingId;
      }
      Switch settingMultiLanguageMandarin = rootView.
          findViewById(R.id.setting_multi_language_mandarin);
      if (settingMultiLanguageMandarin == null) {
        id = "settingMultiLanguageMandarin";
        break missingId;
      }
      // Checked in its alphabetical slot, so a layout missing both this switch and the Portuguese
      // one reports settingMultiLanguageMode.
      Switch settingMultiLanguageMode = rootView.findViewById(R.id.setting_multi_language_mode);
      if (settingMultiLanguageMode == null) {
        id = "settingMultiLanguageMode";
        break missingId;
      }
      Switch settingMultiLanguagePortuguese = rootView.
          findViewById(R.id.setting_multi_language_portuguese);
      if (settingMultiLanguagePortuguese == null) {
        id = "settingMultiLanguagePortuguese";
        break missingId;
      }
      Switch settingMultiLanguageRussian = rootView.
          findViewById(R.id.setting_multi_language_russian);
      if (settingMultiLanguageRussian == null) {
        id = "settingMultiLanguageRussian";
        break missingId;
      }
      Switch settingMultiLanguageSpanish = rootView.
          findViewById(R.id.setting_multi_language_spanish);
      if (settingMultiLanguageSpanish == null) {
        id = "settingMultiLanguageSpanish";
        break missingId;
      }
      Switch settingMultiLanguageTaiwanese = rootView.
          findViewById(R.id.setting_multi_language_taiwanese);
      if (settingMultiLanguageTaiwanese == null) {
        id = "settingMultiLanguageTaiwanese";
        break missingId;
      }
      // Thai and Vietnamese are the last two checks. If one of them is missing, all the earlier
      // lookups have run with no lasting effect, since nothing is stored before the constructor
      // call.
      Switch settingMultiLanguageThai = rootView.findViewById(R.id.setting_multi_language_thai);
      if (settingMultiLanguageThai == null) {
        id = "settingMultiLanguageThai";
        break missingId;
      }
      Switch settingMultiLanguageVietnamese = rootView.
          findViewById(R.id.setting_multi_language_vietnamese);
      if (settingMultiLanguageVietnamese == null) {
        id = "settingMultiLanguageVietnamese";
        break missingId;
      }
      // Reached only when all seventeen lookups have succeeded. The argument order must match the
      // constructor's parameters, because swapping two switches here would still compile but bind
      // them to the wrong fields.
      return new ActivitySettingMultiLanguageBinding((LinearLayout) rootView, detailLayout,
          settingMultiLanguageCantonese, settingMultiLanguageDeutsch, settingMultiLanguageEnglish,
          settingMultiLanguageFrench, settingMultiLanguageIndonesian, settingMultiLanguageItalian,
          settingMultiLanguageJapanese, settingMultiLanguageKorean, settingMultiLanguageMandarin,
          settingMultiLanguageMode, settingMultiLanguagePortuguese, settingMultiLanguageRussian,
          settingMultiLanguageSpanish, settingMultiLanguageTaiwanese, settingMultiLanguageThai,
          settingMultiLanguageVietnamese);
    }
    // Example: a layout without setting_multi_language_vietnamese passes sixteen checks, sets id
    // to settingMultiLanguageVietnamese and throws "Missing required view with ID:
    // settingMultiLanguageVietnamese".
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
