/*
 * Binds the feature settings screen, which holds a set of Switch controls, each paired with a text
 * view, grouped under several LinearLayout areas. The inflate overloads create the layout and
 * delegate to bind. bind looks up the views one at a time in alphabetical order of field name,
 * binds the nested header as soon as it is found and stops at the first view that is absent. If
 * every lookup succeeds, it passes all views to the private constructor, which stores them in
 * final fields. Callers then read and change the switches through these fields, and getRoot
 * returns the view to show.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class ActivitySettingUseFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailLayout;

  /**
   * Holds the binding object built from the header view rather than the View itself; the header's
   * own children are reached through that object.
   */
  @NonNull
  public final CustomHeaderABinding header;

  @NonNull
  public final LinearLayout historySettingArea;

  @NonNull
  public final LinearLayout otherSettingArea;

  /**
   * Each Switch field has a matching AppCompatTextView field whose name adds "Text". Both are
   * required and checked separately, so removing only the label from the layout still makes bind
   * throw.
   */
  @NonNull
  public final Switch settingUseFunctionFavorite;

  @NonNull
  public final AppCompatTextView settingUseFunctionFavoriteText;

  @NonNull
  public final Switch settingUseFunctionHistoryAll;

  @NonNull
  public final AppCompatTextView settingUseFunctionHistoryAllText;

  @NonNull
  public final Switch settingUseFunctionHistoryContinuous;

  @NonNull
  public final AppCompatTextView settingUseFunctionHistoryContinuousText;

  @NonNull
  public final Switch settingUseFunctionHistoryFaceToFace;

  @NonNull
  public final AppCompatTextView settingUseFunctionHistoryFaceToFaceText;

  @NonNull
  public final Switch settingUseFunctionHistoryImage;

  @NonNull
  public final AppCompatTextView settingUseFunctionHistoryImageText;

  @NonNull
  public final Switch settingUseFunctionHistoryPhone;

  @NonNull
  public final AppCompatTextView settingUseFunctionHistoryPhoneText;

  @NonNull
  public final Switch settingUseFunctionImageTranslation;

  @NonNull
  public final AppCompatTextView settingUseFunctionImageTranslationText;

  @NonNull
  public final Switch settingUseFunctionPhoneTranslation;

  @NonNull
  public final AppCompatTextView settingUseFunctionPhoneTranslationText;

  @NonNull
  public final Switch settingUseFunctionPhrase;

  @NonNull
  public final AppCompatTextView settingUseFunctionPhraseText;

  /**
   * Declared last because the fields follow alphabetical order of name, the same order in which
   * bind checks them.
   */
  @NonNull
  public final LinearLayout translationSettingArea;

  /**
   * Private, so bind is the only way to get an instance. Many neighbouring parameters share a
   * type, so the argument order in bind must match this list exactly. Swapping two Switch or two
   * text arguments would still compile and would silently cross the fields.
   */
  private ActivitySettingUseFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailLayout, @NonNull CustomHeaderABinding header,
      @NonNull LinearLayout historySettingArea, @NonNull LinearLayout otherSettingArea,
      @NonNull Switch settingUseFunctionFavorite,
      @NonNull AppCompatTextView settingUseFunctionFavoriteText,
      @NonNull Switch settingUseFunctionHistoryAll,
      @NonNull AppCompatTextView settingUseFunctionHistoryAllText,
      @NonNull Switch settingUseFunctionHistoryContinuous,
      @NonNull AppCompatTextView settingUseFunctionHistoryContinuousText,
      @NonNull Switch settingUseFunctionHistoryFaceToFace,
      @NonNull AppCompatTextView settingUseFunctionHistoryFaceToFaceText,
      @NonNull Switch settingUseFunctionHistoryImage,
      @NonNull AppCompatTextView settingUseFunctionHistoryImageText,
      @NonNull Switch settingUseFunctionHistoryPhone,
      @NonNull AppCompatTextView settingUseFunctionHistoryPhoneText,
      @NonNull Switch settingUseFunctionImageTranslation,
      @NonNull AppCompatTextView settingUseFunctionImageTranslationText,
      @NonNull Switch settingUseFunctionPhoneTranslation,
      @NonNull AppCompatTextView settingUseFunctionPhoneTranslationText,
      @NonNull Switch settingUseFunctionPhrase,
      @NonNull AppCompatTextView settingUseFunctionPhraseText,
      @NonNull LinearLayout translationSettingArea) {
    this.rootView = rootView;
    this.detailLayout = detailLayout;
    this.header = header;
    this.historySettingArea = historySettingArea;
    this.otherSettingArea = otherSettingArea;
    this.settingUseFunctionFavorite = settingUseFunctionFavorite;
    this.settingUseFunctionFavoriteText = settingUseFunctionFavoriteText;
    this.settingUseFunctionHistoryAll = settingUseFunctionHistoryAll;
    this.settingUseFunctionHistoryAllText = settingUseFunctionHistoryAllText;
    this.settingUseFunctionHistoryContinuous = settingUseFunctionHistoryContinuous;
    this.settingUseFunctionHistoryContinuousText = settingUseFunctionHistoryContinuousText;
    this.settingUseFunctionHistoryFaceToFace = settingUseFunctionHistoryFaceToFace;
    this.settingUseFunctionHistoryFaceToFaceText = settingUseFunctionHistoryFaceToFaceText;
    this.settingUseFunctionHistoryImage = settingUseFunctionHistoryImage;
    this.settingUseFunctionHistoryImageText = settingUseFunctionHistoryImageText;
    this.settingUseFunctionHistoryPhone = settingUseFunctionHistoryPhone;
    this.settingUseFunctionHistoryPhoneText = settingUseFunctionHistoryPhoneText;
    this.settingUseFunctionImageTranslation = settingUseFunctionImageTranslation;
    this.settingUseFunctionImageTranslationText = settingUseFunctionImageTranslationText;
    this.settingUseFunctionPhoneTranslation = settingUseFunctionPhoneTranslation;
    this.settingUseFunctionPhoneTranslationText = settingUseFunctionPhoneTranslationText;
    this.settingUseFunctionPhrase = settingUseFunctionPhrase;
    this.settingUseFunctionPhraseText = settingUseFunctionPhraseText;
    this.translationSettingArea = translationSettingArea;
  }

  /**
   * Returns the view passed to bind, which is the inflated layout root when an inflate overload
   * built it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingUseFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout attributes are not turned into
    // layout params until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingUseFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches by itself; the parent still shapes the root's
    // layout params, and the manual addView that follows requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting_use_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingUseFunctionBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String id;
    missingId: {
      // The reported name is the alphabetically first missing field; if detailLayout and
      // translationSettingArea are both absent, only "detailLayout" appears in the exception.
      LinearLayout detailLayout = rootView.findViewById(R.id.detailLayout);
      if (detailLayout == null) {
        id = "detailLayout";
        break missingId;
      }
      // Kept as a plain View because only the header binding needs its concrete type.
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        id = "header";
        break missingId;
      }
      // Bound right after the header check, before the remaining lookups. If a later view is
      // missing, this binding is discarded along with everything else when the exception is
      // thrown.
      CustomHeaderABinding binding_header = CustomHeaderABinding.bind(header);
      LinearLayout historySettingArea = rootView.findViewById(R.id.history_setting_area);
      if (historySettingArea == null) {
        id = "historySettingArea";
        break missingId;
      }
      LinearLayout otherSettingArea = rootView.findViewById(R.id.other_setting_area);
      if (otherSettingArea == null) {
        id = "otherSettingArea";
        break missingId;
      }
      // findViewById is generic, so the target type comes from this variable. A view under this ID
      // that is not a Switch raises a ClassCastException here rather than the missing-view
      // exception below.
      Switch settingUseFunctionFavorite = rootView.findViewById(R.id.setting_use_function_favorite);
      if (settingUseFunctionFavorite == null) {
        id = "settingUseFunctionFavorite";
        break missingId;
      }
      AppCompatTextView settingUseFunctionFavoriteText = rootView.findViewById(R.id.setting_use_function_favorite_text);
      if (settingUseFunctionFavoriteText == null) {
        id = "settingUseFunctionFavoriteText";
        break missingId;
      }
      Switch settingUseFunctionHistoryAll = rootView.findViewById(R.id.setting_use_function_history_all);
      if (settingUseFunctionHistoryAll == null) {
        id = "settingUseFunctionHistoryAll";
        break missingId;
      }
      AppCompatTextView settingUseFunctionHistoryAllText = rootView.findViewById(R.id.setting_use_function_history_all_text);
      if (settingUseFunctionHistoryAllText == null) {
        id = "settingUseFunctionHistoryAllText";
        break missingId;
      }
      Switch settingUseFunctionHistoryContinuous = rootView.findViewById(R.id.setting_use_function_history_continuous);
      if (settingUseFunctionHistoryContinuous == null) {
        id = "settingUseFunctionHistoryContinuous";
        break missingId;
      }
      AppCompatTextView settingUseFunctionHistoryContinuousText = rootView.findViewById(R.id.setting_use_function_history_continuous_text);
      if (settingUseFunctionHistoryContinuousText == null) {
        id = "settingUseFunctionHistoryContinuousText";
        break missingId;
      }
      Switch settingUseFunctionHistoryFaceToFace = rootView.findViewById(R.id.setting_use_function_history_face_to_face);
      if (settingUseFunctionHistoryFaceToFace == null) {
        id = "settingUseFunctionHistoryFaceToFace";
        break missingId;
      }
      AppCompatTextView settingUseFunctionHistoryFaceToFaceText = rootView.findViewById(R.id.setting_use_function_history_face_to_face_text);
      if (settingUseFunctionHistoryFaceToFaceText == null) {
        id = "settingUseFunctionHistoryFaceToFaceText";
        break missingId;
      }
      Switch settingUseFunctionHistoryImage = rootView.findViewById(R.id.setting_use_function_history_image);
      if (settingUseFunctionHistoryImage == null) {
        id = "settingUseFunctionHistoryImage";
        break missingId;
      }
      AppCompatTextView settingUseFunctionHistoryImageText = rootView.findViewById(R.id.setting_use_function_history_image_text);
      if (settingUseFunctionHistoryImageText == null) {
        id = "settingUseFunctionHistoryImageText";
        break missingId;
      }
      Switch settingUseFunctionHistoryPhone = rootView.findViewById(R.id.setting_use_function_history_phone);
      if (settingUseFunctionHistoryPhone == null) {
        id = "settingUseFunctionHistoryPhone";
        break missingId;
      }
      AppCompatTextView settingUseFunctionHistoryPhoneText = rootView.findViewById(R.id.setting_use_function_history_phone_text);
      if (settingUseFunctionHistoryPhoneText == null) {
        id = "settingUseFunctionHistoryPhoneText";
        break missingId;
      }
      Switch settingUseFunctionImageTranslation = rootView.findViewById(R.id.setting_use_function_image_translation);
      if (settingUseFunctionImageTranslation == null) {
        id = "settingUseFunctionImageTranslation";
        break missingId;
      }
      AppCompatTextView settingUseFunctionImageTranslationText = rootView.findViewById(R.id.setting_use_function_image_translation_text);
      if (settingUseFunctionImageTranslationText == null) {
        id = "settingUseFunctionImageTranslationText";
        break missingId;
      }
      Switch settingUseFunctionPhoneTranslation = rootView.findViewById(R.id.setting_use_function_phone_translation);
      if (settingUseFunctionPhoneTranslation == null) {
        id = "settingUseFunctionPhoneTranslation";
        break missingId;
      }
      AppCompatTextView settingUseFunctionPhoneTranslationText = rootView.findViewById(R.id.setting_use_function_phone_translation_text);
      if (settingUseFunctionPhoneTranslationText == null) {
        id = "settingUseFunctionPhoneTranslationText";
        break missingId;
      }
      Switch settingUseFunctionPhrase = rootView.findViewById(R.id.setting_use_function_phrase);
      if (settingUseFunctionPhrase == null) {
        id = "settingUseFunctionPhrase";
        break missingId;
      }
      AppCompatTextView settingUseFunctionPhraseText = rootView.findViewById(R.id.setting_use_function_phrase_text);
      if (settingUseFunctionPhraseText == null) {
        id = "settingUseFunctionPhraseText";
        break missingId;
      }
      // Checked last, so reaching this point means every switch and its text view were found.
      LinearLayout translationSettingArea = rootView.findViewById(R.id.translation_setting_area);
      if (translationSettingArea == null) {
        id = "translationSettingArea";
        break missingId;
      }
      // The cast requires bind's argument to be a LinearLayout; the argument list must line up one
      // for one with the constructor parameters.
      return new ActivitySettingUseFunctionBinding((LinearLayout) rootView, detailLayout,
          binding_header, historySettingArea, otherSettingArea, settingUseFunctionFavorite,
          settingUseFunctionFavoriteText, settingUseFunctionHistoryAll,
          settingUseFunctionHistoryAllText, settingUseFunctionHistoryContinuous,
          settingUseFunctionHistoryContinuousText, settingUseFunctionHistoryFaceToFace,
          settingUseFunctionHistoryFaceToFaceText, settingUseFunctionHistoryImage,
          settingUseFunctionHistoryImageText, settingUseFunctionHistoryPhone,
          settingUseFunctionHistoryPhoneText, settingUseFunctionImageTranslation,
          settingUseFunctionImageTranslationText, settingUseFunctionPhoneTranslation,
          settingUseFunctionPhoneTranslationText, settingUseFunctionPhrase,
          settingUseFunctionPhraseText, translationSettingArea);
    }
    // Only a break from the labelled block gets here, so id is always assigned. A missing
    // R.id.setting_use_function_phrase_text, for example, yields "Missing required view with ID:
    // settingUseFunctionPhraseText".
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
