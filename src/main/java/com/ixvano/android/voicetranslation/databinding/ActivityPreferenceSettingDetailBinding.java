/*
 * Holds typed references to the views of the activity_preference_setting_detail layout, so callers
 * reach each widget through a field instead of searching the view tree themselves. An instance
 * comes from one of the inflate overloads, which build the view tree and pass its root to bind, or
 * from calling bind directly on a tree that already exists. bind looks up each view by resource id
 * in a fixed order, stops at the first id it cannot find, and throws a NullPointerException that
 * names that field. An object is therefore built only when every lookup succeeded, and its final
 * fields keep pointing at that one tree.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * Implementing ViewBinding lets code that only knows the interface call getRoot on any binding.
 * The class is final and its constructor is private, so the only way to get an instance is through
 * bind, directly or through an inflate overload.
 */
public final class ActivityPreferenceSettingDetailBinding implements ViewBinding {
  /**
   * The outermost view of the inflated layout. It is private and read only through getRoot, which
   * narrows the return type to LinearLayout. bind casts the view it receives to this type, so the
   * layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields like this one are final and are assigned once in the constructor. They keep
   * referring to the views of the tree that was bound. If the layout is inflated again, a new
   * binding has to be made with inflate or bind, because these references will not follow the new
   * views.
   */
  @NonNull
  public final LinearLayout detailLayout;

  /**
   * The field name is the camel-case form of the resource id that bind uses. Here that id is
   * R.id.floating_alarm. Some ids, such as detailLayout and imageButton1, already match the field
   * name exactly.
   */
  @NonNull
  public final LinearLayout floatingAlarm;

  /**
   * The numbered ImageButton fields are looked up under ids with the same names, for example
   * R.id.imageButton1. Their declared type must match the element in the layout, because bind
   * assigns each findViewById result straight to a variable of the field's type.
   */
  @NonNull
  public final ImageButton imageButton1;

  @NonNull
  public final ImageButton imageButton10;

  @NonNull
  public final ImageButton imageButton11;

  @NonNull
  public final ImageButton imageButton3;

  @NonNull
  public final ImageButton imageButton4;

  @NonNull
  public final ImageButton imageButton5;

  @NonNull
  public final ImageButton imageButton6;

  @NonNull
  public final ImageButton imageButton7;

  @NonNull
  public final ImageButton imageButton8;

  @NonNull
  public final ImageButton imageButton9;

  /**
   * Declared as ImageView, not ImageButton, so callers get only the ImageView API for this view
   * and for imageView4.
   */
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageButton multiLanguageArrow;

  @NonNull
  public final ImageButton readSpeedArrow;

  @NonNull
  public final LinearLayout settingAreaApp;

  @NonNull
  public final LinearLayout settingAreaCustomize;

  @NonNull
  public final LinearLayout settingAreaVoice;

  @NonNull
  public final RelativeLayout settingIncomingCall;

  @NonNull
  public final LinearLayout settingIncomingCallFilter;

  @NonNull
  public final RelativeLayout settingPreferenceAddPixedPhrase;

  @NonNull
  public final LinearLayout settingPreferenceAddPixedPhraseFilter;

  @NonNull
  public final RelativeLayout settingPreferenceAgreement;

  @NonNull
  public final RelativeLayout settingPreferenceCompanyOfUse;

  @NonNull
  public final LinearLayout settingPreferenceCompanyOfUseFilter;

  /**
   * The fields ending in Result are typed as AppCompatTextView, so the matching layout elements
   * must be that class or a subclass of it. A plain TextView found under one of these ids would
   * not fit the declared type.
   */
  @NonNull
  public final AppCompatTextView settingPreferenceCompanyOfUseResult;

  @NonNull
  public final RelativeLayout settingPreferenceFloating;

  @NonNull
  public final LinearLayout settingPreferenceFloatingFilter;

  /**
   * The Switch fields are the framework android.widget.Switch, as imported above, not an AndroidX
   * or Material switch.
   */
  @NonNull
  public final Switch settingPreferenceFloatingFunction;

  /**
   * This is the one result-style label typed as a plain TextView rather than AppCompatTextView.
   */
  @NonNull
  public final TextView settingPreferenceFloatingText;

  @NonNull
  public final LinearLayout settingPreferenceLanguageSelection;

  @NonNull
  public final Switch settingPreferenceLanguageSelectionFunction;

  @NonNull
  public final RelativeLayout settingPreferenceMultiLanguage;

  @NonNull
  public final AppCompatTextView settingPreferenceMultiLanguageResult;

  @NonNull
  public final RelativeLayout settingPreferencePlaceOfUse;

  @NonNull
  public final AppCompatTextView settingPreferencePlaceOfUseResult;

  @NonNull
  public final RelativeLayout settingPreferenceReadSpeed;

  @NonNull
  public final AppCompatTextView settingPreferenceReadSpeedResult;

  @NonNull
  public final Switch settingPreferenceReceiveInformation;

  @NonNull
  public final RelativeLayout settingPreferenceReceivingOffSelectItemComment;

  @NonNull
  public final RelativeLayout settingPreferenceServiceKey;

  @NonNull
  public final AppCompatTextView settingPreferenceServiceKeyResult;

  @NonNull
  public final RelativeLayout settingPreferenceUseFunction;

  @NonNull
  public final RelativeLayout settingPreferenceVoice;

  @NonNull
  public final RelativeLayout settingPreferenceVoiceCall;

  @NonNull
  public final LinearLayout settingPreferenceVoiceCallFilter;

  @NonNull
  public final AppCompatTextView settingPreferenceVoiceCallResult;

  @NonNull
  public final Switch settingPreferenceVoiceEnabled;

  @NonNull
  public final RelativeLayout settingPreferenceVoiceOutput;

  @NonNull
  public final AppCompatTextView settingPreferenceVoiceOutputResult;

  @NonNull
  public final RelativeLayout settingPreferenceVoiceRepeat;

  @NonNull
  public final AppCompatTextView settingPreferenceVoiceRepeatResult;

  @NonNull
  public final AppCompatTextView settingPreferenceVoiceResult;

  /**
   * The single SeekBar in the binding. It is looked up under R.id.setting_preference_voice_volume.
   */
  @NonNull
  public final SeekBar settingPreferenceVoiceVolume;

  @NonNull
  public final ImageButton voiceRepeatArrow;

  @NonNull
  public final RelativeLayout volumeControlTitle;

  /**
   * The last field, and the last view that bind looks up before it builds the object.
   */
  @NonNull
  public final RelativeLayout volumeSeekArea;

  /**
   * Private, so only bind creates instances, and only after each argument has passed its null
   * check. The argument order in bind's call must match this parameter list exactly. Many
   * neighbouring parameters share a type, such as the run of ImageButton and RelativeLayout
   * parameters, so swapping two of them would still compile while wiring a field to the wrong
   * view.
   */
  private ActivityPreferenceSettingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailLayout, @NonNull LinearLayout floatingAlarm,
      @NonNull ImageButton imageButton1, @NonNull ImageButton imageButton10,
      @NonNull ImageButton imageButton11, @NonNull ImageButton imageButton3,
      @NonNull ImageButton imageButton4, @NonNull ImageButton imageButton5,
      @NonNull ImageButton imageButton6, @NonNull ImageButton imageButton7,
      @NonNull ImageButton imageButton8, @NonNull ImageButton imageButton9,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageButton multiLanguageArrow, @NonNull ImageButton readSpeedArrow,
      @NonNull LinearLayout settingAreaApp, @NonNull LinearLayout settingAreaCustomize,
      @NonNull LinearLayout settingAreaVoice, @NonNull RelativeLayout settingIncomingCall,
      @NonNull LinearLayout settingIncomingCallFilter,
      @NonNull RelativeLayout settingPreferenceAddPixedPhrase,
      @NonNull LinearLayout settingPreferenceAddPixedPhraseFilter,
      @NonNull RelativeLayout settingPreferenceAgreement,
      @NonNull RelativeLayout settingPreferenceCompanyOfUse,
      @NonNull LinearLayout settingPreferenceCompanyOfUseFilter,
      @NonNull AppCompatTextView settingPreferenceCompanyOfUseResult,
      @NonNull RelativeLayout settingPreferenceFloating,
      @NonNull LinearLayout settingPreferenceFloatingFilter,
      @NonNull Switch settingPreferenceFloatingFunction,
      @NonNull TextView settingPreferenceFloatingText,
      @NonNull LinearLayout settingPreferenceLanguageSelection,
      @NonNull Switch settingPreferenceLanguageSelectionFunction,
      @NonNull RelativeLayout settingPreferenceMultiLanguage,
      @NonNull AppCompatTextView settingPreferenceMultiLanguageResult,
      @NonNull RelativeLayout settingPreferencePlaceOfUse,
      @NonNull AppCompatTextView settingPreferencePlaceOfUseResult,
      @NonNull RelativeLayout settingPreferenceReadSpeed,
      @NonNull AppCompatTextView settingPreferenceReadSpeedResult,
      @NonNull Switch settingPreferenceReceiveInformation,
      @NonNull RelativeLayout settingPreferenceReceivingOffSelectItemComment,
      @NonNull RelativeLayout settingPreferenceServiceKey,
      @NonNull AppCompatTextView settingPreferenceServiceKeyResult,
      @NonNull RelativeLayout settingPreferenceUseFunction,
      @NonNull RelativeLayout settingPreferenceVoice,
      @NonNull RelativeLayout settingPreferenceVoiceCall,
      @NonNull LinearLayout settingPreferenceVoiceCallFilter,
      @NonNull AppCompatTextView settingPreferenceVoiceCallResult,
      @NonNull Switch settingPreferenceVoiceEnabled,
      @NonNull RelativeLayout settingPreferenceVoiceOutput,
      @NonNull AppCompatTextView settingPreferenceVoiceOutputResult,
      @NonNull RelativeLayout settingPreferenceVoiceRepeat,
      @NonNull AppCompatTextView settingPreferenceVoiceRepeatResult,
      @NonNull AppCompatTextView settingPreferenceVoiceResult,
      @NonNull SeekBar settingPreferenceVoiceVolume, @NonNull ImageButton voiceRepeatArrow,
      @NonNull RelativeLayout volumeControlTitle, @NonNull RelativeLayout volumeSeekArea) {
    // Plain assignments with no copying or checks. The @NonNull promise rests entirely on bind
    // having rejected null lookups before this call.
    this.rootView = rootView;
    this.detailLayout = detailLayout;
    this.floatingAlarm = floatingAlarm;
    this.imageButton1 = imageButton1;
    this.imageButton10 = imageButton10;
    this.imageButton11 = imageButton11;
    this.imageButton3 = imageButton3;
    this.imageButton4 = imageButton4;
    this.imageButton5 = imageButton5;
    this.imageButton6 = imageButton6;
    this.imageButton7 = imageButton7;
    this.imageButton8 = imageButton8;
    this.imageButton9 = imageButton9;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.multiLanguageArrow = multiLanguageArrow;
    this.readSpeedArrow = readSpeedArrow;
    this.settingAreaApp = settingAreaApp;
    this.settingAreaCustomize = settingAreaCustomize;
    this.settingAreaVoice = settingAreaVoice;
    this.settingIncomingCall = settingIncomingCall;
    this.settingIncomingCallFilter = settingIncomingCallFilter;
    this.settingPreferenceAddPixedPhrase = settingPreferenceAddPixedPhrase;
    this.settingPreferenceAddPixedPhraseFilter = settingPreferenceAddPixedPhraseFilter;
    this.settingPreferenceAgreement = settingPreferenceAgreement;
    this.settingPreferenceCompanyOfUse = settingPreferenceCompanyOfUse;
    this.settingPreferenceCompanyOfUseFilter = settingPreferenceCompanyOfUseFilter;
    this.settingPreferenceCompanyOfUseResult = settingPreferenceCompanyOfUseResult;
    this.settingPreferenceFloating = settingPreferenceFloating;
    this.settingPreferenceFloatingFilter = settingPreferenceFloatingFilter;
    this.settingPreferenceFloatingFunction = settingPreferenceFloatingFunction;
    this.settingPreferenceFloatingText = settingPreferenceFloatingText;
    this.settingPreferenceLanguageSelection = settingPreferenceLanguageSelection;
    this.settingPreferenceLanguageSelectionFunction = settingPreferenceLanguageSelectionFunction;
    this.settingPreferenceMultiLanguage = settingPreferenceMultiLanguage;
    this.settingPreferenceMultiLanguageResult = settingPreferenceMultiLanguageResult;
    this.settingPreferencePlaceOfUse = settingPreferencePlaceOfUse;
    this.settingPreferencePlaceOfUseResult = settingPreferencePlaceOfUseResult;
    this.settingPreferenceReadSpeed = settingPreferenceReadSpeed;
    this.settingPreferenceReadSpeedResult = settingPreferenceReadSpeedResult;
    this.settingPreferenceReceiveInformation = settingPreferenceReceiveInformation;
    this.settingPreferenceReceivingOffSelectItemComment = settingPreferenceReceivingOffSelectItemComment;
    this.settingPreferenceServiceKey = settingPreferenceServiceKey;
    this.settingPreferenceServiceKeyResult = settingPreferenceServiceKeyResult;
    this.settingPreferenceUseFunction = settingPreferenceUseFunction;
    this.settingPreferenceVoice = settingPreferenceVoice;
    this.settingPreferenceVoiceCall = settingPreferenceVoiceCall;
    this.settingPreferenceVoiceCallFilter = settingPreferenceVoiceCallFilter;
    this.settingPreferenceVoiceCallResult = settingPreferenceVoiceCallResult;
    this.settingPreferenceVoiceEnabled = settingPreferenceVoiceEnabled;
    this.settingPreferenceVoiceOutput = settingPreferenceVoiceOutput;
    this.settingPreferenceVoiceOutputResult = settingPreferenceVoiceOutputResult;
    this.settingPreferenceVoiceRepeat = settingPreferenceVoiceRepeat;
    this.settingPreferenceVoiceRepeatResult = settingPreferenceVoiceRepeatResult;
    this.settingPreferenceVoiceResult = settingPreferenceVoiceResult;
    this.settingPreferenceVoiceVolume = settingPreferenceVoiceVolume;
    this.voiceRepeatArrow = voiceRepeatArrow;
    this.volumeControlTitle = volumeControlTitle;
    this.volumeSeekArea = volumeSeekArea;
  }

  /**
   * Returns the same LinearLayout that bind received and cast. Callers attach this view or set it
   * as content. Returning any other view would detach the fields from what is actually on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers with no parent at hand. It inflates without a parent and without
   * attaching the result.
   */
  @NonNull
  public static ActivityPreferenceSettingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to generate layout params from, so layout
    // attributes on the root element are not turned into LayoutParams here. Whoever later adds the
    // returned root to a container decides its params.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it. When attachToParent is false, parent may be null. If given, it is used only to create
   * layout params for the root.
   */
  @NonNull
  public static ActivityPreferenceSettingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false here, even when the caller asked to attach. With
    // true, LayoutInflater.inflate returns the parent instead of the inflated root. Then bind
    // would search the parent and cast it to LinearLayout, so the root must be obtained first and
    // added separately.
    View root = inflater.inflate(R.layout.activity_preference_setting_detail, parent, false);
    // Adding the view by hand gives the same result as inflating with attach set to true, but
    // keeps root pointing at the layout's own top element.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any lookup failure in bind surfaces here as a NullPointerException after the view may
    // already have been added to parent. The caller is left with an attached tree but no binding.
    return bind(root);
  }

  /**
   * Usable on a tree that was inflated elsewhere, as long as rootView is a LinearLayout whose
   * subtree contains every id below. findViewById searches rootView and its descendants and
   * returns the first match it finds. If two views in the subtree share an id, which one is bound
   * depends on where each sits in the tree.
   */
  @NonNull
  public static ActivityPreferenceSettingDetailBinding bind(@NonNull View rootView) {
    // The field name of the view being looked up is kept for the error message.
    int id;
    // Not initialised at declaration. The compiler still accepts its use in the throw, because
    // that statement is reached only through a break, and every break is preceded by an assignment
    // to missingName.
    String missingName;
    // The labelled block works as a forward goto. Each failed lookup breaks out of the block and
    // lands on the throw, while a full pass returns from inside it. The views found before the
    // failure are simply dropped.
    missingId: {
      // id is set before each lookup as well, though only missingName goes into the exception. For
      // example, if setting_incoming_call were absent, the lookups up to
      // setting_incoming_call_filter's predecessor would succeed, the break at that step would
      // fire, and the message would end with settingIncomingCall.
      id = R.id.detailLayout;
      missingName = "detailLayout";
      // findViewById is generic in the return type, so the result is assigned without an explicit
      // cast. A view of an incompatible class under this id would fail with a ClassCastException
      // at this assignment, not with the missing-view error.
      LinearLayout detailLayout = rootView.findViewById(id);
      if (detailLayout == null) {
        break missingId;
      }

      // The resource id uses snake_case while missingName holds the field's camel-case name. The
      // error message therefore names the Java field, not the XML id.
      id = R.id.floating_alarm;
      missingName = "floatingAlarm";
      LinearLayout floatingAlarm = rootView.findViewById(id);
      if (floatingAlarm == null) {
        break missingId;
      }

      // The numbered image buttons are looked up in the same order as the constructor parameters:
      // 1, 10, 11, then 3 through 9. Keeping both orders aligned makes it easier to match each
      // step to its argument below.
      id = R.id.imageButton1;
      missingName = "imageButton1";
      ImageButton imageButton1 = rootView.findViewById(id);
      if (imageButton1 == null) {
        break missingId;
      }

      id = R.id.imageButton10;
      missingName = "imageButton10";
      ImageButton imageButton10 = rootView.findViewById(id);
      if (imageButton10 == null) {
        break missingId;
      }

      id = R.id.imageButton11;
      missingName = "imageButton11";
      ImageButton imageButton11 = rootView.findViewById(id);
      if (imageButton11 == null) {
        break missingId;
      }

      id = R.id.imageButton3;
      missingName = "imageButton3";
      ImageButton imageButton3 = rootView.findViewById(id);
      if (imageButton3 == null) {
        break missingId;
      }

      id = R.id.imageButton4;
      missingName = "imageButton4";
      ImageButton imageButton4 = rootView.findViewById(id);
      if (imageButton4 == null) {
        break missingId;
      }

      id = R.id.imageButton5;
      missingName = "imageButton5";
      ImageButton imageButton5 = rootView.findViewById(id);
      if (imageButton5 == null) {
        break missingId;
      }

      id = R.id.imageButton6;
      missingName = "imageButton6";
      ImageButton imageButton6 = rootView.findViewById(id);
      if (imageButton6 == null) {
        break missingId;
      }

      id = R.id.imageButton7;
      missingName = "imageButton7";
      ImageButton imageButton7 = rootView.findViewById(id);
      if (imageButton7 == null) {
        break missingId;
      }

      id = R.id.imageButton8;
      missingName = "imageButton8";
      ImageButton imageButton8 = rootView.findViewById(id);
      if (imageButton8 == null) {
        break missingId;
      }

      id = R.id.imageButton9;
      missingName = "imageButton9";
      ImageButton imageButton9 = rootView.findViewById(id);
      if (imageButton9 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      missingName = "imageView3";
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      missingName = "imageView4";
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      // The arrow buttons come next, found under ids that differ in spelling from their field
      // names.
      id = R.id.multi_language_arrow;
      missingName = "multiLanguageArrow";
      ImageButton multiLanguageArrow = rootView.findViewById(id);
      if (multiLanguageArrow == null) {
        break missingId;
      }

      id = R.id.read_speed_arrow;
      missingName = "readSpeedArrow";
      ImageButton readSpeedArrow = rootView.findViewById(id);
      if (readSpeedArrow == null) {
        break missingId;
      }

      // The three section containers. They are found by id anywhere in the subtree, so the lookup
      // does not depend on how deeply they are nested.
      id = R.id.setting_area_app;
      missingName = "settingAreaApp";
      LinearLayout settingAreaApp = rootView.findViewById(id);
      if (settingAreaApp == null) {
        break missingId;
      }

      id = R.id.setting_area_customize;
      missingName = "settingAreaCustomize";
      LinearLayout settingAreaCustomize = rootView.findViewById(id);
      if (settingAreaCustomize == null) {
        break missingId;
      }

      id = R.id.setting_area_voice;
      missingName = "settingAreaVoice";
      LinearLayout settingAreaVoice = rootView.findViewById(id);
      if (settingAreaVoice == null) {
        break missingId;
      }

      // Rows and their filter containers are looked up as separate views with separate ids.
      // Removing either one from the layout makes the whole bind fail at this point.
      id = R.id.setting_incoming_call;
      missingName = "settingIncomingCall";
      RelativeLayout settingIncomingCall = rootView.findViewById(id);
      if (settingIncomingCall == null) {
        break missingId;
      }

      id = R.id.setting_incoming_call_filter;
      missingName = "settingIncomingCallFilter";
      LinearLayout settingIncomingCallFilter = rootView.findViewById(id);
      if (settingIncomingCallFilter == null) {
        break missingId;
      }

      id = R.id.setting_preference_add_pixed_phrase;
      missingName = "settingPreferenceAddPixedPhrase";
      RelativeLayout settingPreferenceAddPixedPhrase = rootView.findViewById(id);
      if (settingPreferenceAddPixedPhrase == null) {
        break missingId;
      }

      id = R.id.setting_preference_add_pixed_phrase_filter;
      missingName = "settingPreferenceAddPixedPhraseFilter";
      LinearLayout settingPreferenceAddPixedPhraseFilter = rootView.findViewById(id);
      if (settingPreferenceAddPixedPhraseFilter == null) {
        break missingId;
      }

      id = R.id.setting_preference_agreement;
      missingName = "settingPreferenceAgreement";
      RelativeLayout settingPreferenceAgreement = rootView.findViewById(id);
      if (settingPreferenceAgreement == null) {
        break missingId;
      }

      id = R.id.setting_preference_company_of_use;
      missingName = "settingPreferenceCompanyOfUse";
      RelativeLayout settingPreferenceCompanyOfUse = rootView.findViewById(id);
      if (settingPreferenceCompanyOfUse == null) {
        break missingId;
      }

      id = R.id.setting_preference_company_of_use_filter;
      missingName = "settingPreferenceCompanyOfUseFilter";
      LinearLayout settingPreferenceCompanyOfUseFilter = rootView.findViewById(id);
      if (settingPreferenceCompanyOfUseFilter == null) {
        break missingId;
      }

      id = R.id.setting_preference_company_of_use_result;
      missingName = "settingPreferenceCompanyOfUseResult";
      AppCompatTextView settingPreferenceCompanyOfUseResult = rootView.findViewById(id);
      if (settingPreferenceCompanyOfUseResult == null) {
        break missingId;
      }

      id = R.id.setting_preference_floating;
      missingName = "settingPreferenceFloating";
      RelativeLayout settingPreferenceFloating = rootView.findViewById(id);
      if (settingPreferenceFloating == null) {
        break missingId;
      }

      id = R.id.setting_preference_floating_filter;
      missingName = "settingPreferenceFloatingFilter";
      LinearLayout settingPreferenceFloatingFilter = rootView.findViewById(id);
      if (settingPreferenceFloatingFilter == null) {
        break missingId;
      }

      // The first Switch lookup. The result is assigned to a Switch variable, so the layout
      // element under this id must be a Switch or a subclass.
      id = R.id.setting_preference_floating_function;
      missingName = "settingPreferenceFloatingFunction";
      Switch settingPreferenceFloatingFunction = rootView.findViewById(id);
      if (settingPreferenceFloatingFunction == null) {
        break missingId;
      }

      // The plain TextView lookup. An AppCompatTextView would also satisfy this assignment,
      // because it extends TextView.
      id = R.id.setting_preference_floating_text;
      missingName = "settingPreferenceFloatingText";
      TextView settingPreferenceFloatingText = rootView.findViewById(id);
      if (settingPreferenceFloatingText == null) {
        break missingId;
      }

      id = R.id.setting_preference_language_selection;
      missingName = "settingPreferenceLanguageSelection";
      LinearLayout settingPreferenceLanguageSelection = rootView.findViewById(id);
      if (settingPreferenceLanguageSelection == null) {
        break missingId;
      }

      id = R.id.setting_preference_language_selection_function;
      missingName = "settingPreferenceLanguageSelectionFunction";
      Switch settingPreferenceLanguageSelectionFunction = rootView.findViewById(id);
      if (settingPreferenceLanguageSelectionFunction == null) {
        break missingId;
      }

      id = R.id.setting_preference_multi_language;
      missingName = "settingPreferenceMultiLanguage";
      RelativeLayout settingPreferenceMultiLanguage = rootView.findViewById(id);
      if (settingPreferenceMultiLanguage == null) {
        break missingId;
      }

      id = R.id.setting_preference_multi_language_result;
      missingName = "settingPreferenceMultiLanguageResult";
      AppCompatTextView settingPreferenceMultiLanguageResult = rootView.findViewById(id);
      if (settingPreferenceMultiLanguageResult == null) {
        break missingId;
      }

      id = R.id.setting_preference_place_of_use;
      missingName = "settingPreferencePlaceOfUse";
      RelativeLayout settingPreferencePlaceOfUse = rootView.findViewById(id);
      if (settingPreferencePlaceOfUse == null) {
        break missingId;
      }

      id = R.id.setting_preference_place_of_use_result;
      missingName = "settingPreferencePlaceOfUseResult";
      AppCompatTextView settingPreferencePlaceOfUseResult = rootView.findViewById(id);
      if (settingPreferencePlaceOfUseResult == null) {
        break missingId;
      }

      id = R.id.setting_preference_read_speed;
      missingName = "settingPreferenceReadSpeed";
      RelativeLayout settingPreferenceReadSpeed = rootView.findViewById(id);
      if (settingPreferenceReadSpeed == null) {
        break missingId;
      }

      id = R.id.setting_preference_read_speed_result;
      missingName = "settingPreferenceReadSpeedResult";
      AppCompatTextView settingPreferenceReadSpeedResult = rootView.findViewById(id);
      if (settingPreferenceReadSpeedResult == null) {
        break missingId;
      }

      // Another Switch. It is checked like every other view, so a layout variant without it fails
      // here rather than leaving the field null.
      id = R.id.setting_preference_receive_information;
      missingName = "settingPreferenceReceiveInformation";
      Switch settingPreferenceReceiveInformation = rootView.findViewById(id);
      if (settingPreferenceReceiveInformation == null) {
        break missingId;
      }

      id = R.id.setting_preference_receiving_off_select_item_comment;
      missingName = "settingPreferenceReceivingOffSelectItemComment";
      RelativeLayout settingPreferenceReceivingOffSelectItemComment = rootView.findViewById(id);
      if (settingPreferenceReceivingOffSelectItemComment == null) {
        break missingId;
      }

      id = R.id.setting_preference_service_key;
      missingName = "settingPreferenceServiceKey";
      RelativeLayout settingPreferenceServiceKey = rootView.findViewById(id);
      if (settingPreferenceServiceKey == null) {
        break missingId;
      }

      id = R.id.setting_preference_service_key_result;
      missingName = "settingPreferenceServiceKeyResult";
      AppCompatTextView settingPreferenceServiceKeyResult = rootView.findViewById(id);
      if (settingPreferenceServiceKeyResult == null) {
        break missingId;
      }

      id = R.id.setting_preference_use_function;
      missingName = "settingPreferenceUseFunction";
      RelativeLayout settingPreferenceUseFunction = rootView.findViewById(id);
      if (settingPreferenceUseFunction == null) {
        break missingId;
      }

      id = R.id.setting_preference_voice;
      missingName = "settingPreferenceVoice";
      RelativeLayout settingPreferenceVoice = rootView.findViewById(id);
      if (settingPreferenceVoice == null) {
        break missingId;
      }

      id = R.id.setting_preference_voice_call;
      missingName = "settingPreferenceVoiceCall";
      RelativeLayout settingPreferenceVoiceCall = rootView.findViewById(id);
      if (settingPreferenceVoiceCall == null) {
        break missingId;
      }

      id = R.id.setting_preference_voice_call_filter;
      missingName = "settingPreferenceVoiceCallFilter";
      LinearLayout settingPreferenceVoiceCallFilter = rootView.findViewById(id);
      if (settingPreferenceVoiceCallFilter == null) {
        break missingId;
      }

      id = R.id.setting_preference_voice_call_result;
      missingName = "settingPreferenceVoiceCallResult";
      AppCompatTextView settingPreferenceVoiceCallResult = rootView.findViewById(id);
      if (settingPreferenceVoiceCallResult == null) {
        break missingId;
      }

      // From here to the end of the block, the voice-related views are looked up in the same order
      // as their constructor parameters.
      id = R.id.setting_preference_voice_enabled;
      missingName = "settingPreferenceVoiceEnabled";
      Switch settingPreferenceVoiceEnabled = rootView.findViewById(id);
      if (settingPreferenceVoiceEnabled == null) {
        break missingId;
      }

      id = R.id.setting_preference_voice_output;
      missingName = "settingPreferenceVoiceOutput";
      RelativeLayout settingPreferenceVoiceOutput = rootView.findViewById(id);
      if (settingPreferenceVoiceOutput == null) {
        break missingId;
      }

      id = R.id.setting_preference_voice_output_result;
      missingName = "settingPreferenceVoiceOutputResult";
      AppCompatTextView settingPreferenceVoiceOutputResult = rootView.findViewById(id);
      if (settingPreferenceVoiceOutputResult == null) {
        break missingId;
      }

      id = R.id.setting_preference_voice_repeat;
      missingName = "settingPreferenceVoiceRepeat";
      RelativeLayout settingPreferenceVoiceRepeat = rootView.findViewById(id);
      if (settingPreferenceVoiceRepeat == null) {
        break missingId;
      }

      id = R.id.setting_preference_voice_repeat_result;
      missingName = "settingPreferenceVoiceRepeatResult";
      AppCompatTextView settingPreferenceVoiceRepeatResult = rootView.findViewById(id);
      if (settingPreferenceVoiceRepeatResult == null) {
        break missingId;
      }

      id = R.id.setting_preference_voice_result;
      missingName = "settingPreferenceVoiceResult";
      AppCompatTextView settingPreferenceVoiceResult = rootView.findViewById(id);
      if (settingPreferenceVoiceResult == null) {
        break missingId;
      }

      // The SeekBar lookup. Its progress range and current value come from the layout and are not
      // touched by binding.
      id = R.id.setting_preference_voice_volume;
      missingName = "settingPreferenceVoiceVolume";
      SeekBar settingPreferenceVoiceVolume = rootView.findViewById(id);
      if (settingPreferenceVoiceVolume == null) {
        break missingId;
      }

      id = R.id.voice_repeat_arrow;
      missingName = "voiceRepeatArrow";
      ImageButton voiceRepeatArrow = rootView.findViewById(id);
      if (voiceRepeatArrow == null) {
        break missingId;
      }

      id = R.id.volume_control_title;
      missingName = "volumeControlTitle";
      RelativeLayout volumeControlTitle = rootView.findViewById(id);
      if (volumeControlTitle == null) {
        break missingId;
      }

      // The final lookup. Passing this check means every field's view was found, and control falls
      // through to the constructor call.
      id = R.id.volume_seek_area;
      missingName = "volumeSeekArea";
      RelativeLayout volumeSeekArea = rootView.findViewById(id);
      if (volumeSeekArea == null) {
        break missingId;
      }

      // The cast to LinearLayout is the only type check on rootView itself. A root of another
      // class throws ClassCastException here, after all the child lookups have already succeeded.
      return new ActivityPreferenceSettingDetailBinding((LinearLayout) rootView, detailLayout,
          floatingAlarm, imageButton1, imageButton10, imageButton11, imageButton3, imageButton4,
          imageButton5, imageButton6, imageButton7, imageButton8, imageButton9, imageView3,
          imageView4, multiLanguageArrow, readSpeedArrow, settingAreaApp, settingAreaCustomize,
          settingAreaVoice, settingIncomingCall, settingIncomingCallFilter,
          settingPreferenceAddPixedPhrase, settingPreferenceAddPixedPhraseFilter,
          settingPreferenceAgreement, settingPreferenceCompanyOfUse,
          settingPreferenceCompanyOfUseFilter, settingPreferenceCompanyOfUseResult,
          settingPreferenceFloating, settingPreferenceFloatingFilter,
          settingPreferenceFloatingFunction, settingPreferenceFloatingText,
          settingPreferenceLanguageSelection, settingPreferenceLanguageSelectionFunction,
          settingPreferenceMultiLanguage, settingPreferenceMultiLanguageResult,
          settingPreferencePlaceOfUse, settingPreferencePlaceOfUseResult,
          settingPreferenceReadSpeed, settingPreferenceReadSpeedResult,
          settingPreferenceReceiveInformation, settingPreferenceReceivingOffSelectItemComment,
          settingPreferenceServiceKey, settingPreferenceServiceKeyResult,
          settingPreferenceUseFunction, settingPreferenceVoice, settingPreferenceVoiceCall,
          settingPreferenceVoiceCallFilter, settingPreferenceVoiceCallResult,
          settingPreferenceVoiceEnabled, settingPreferenceVoiceOutput,
          settingPreferenceVoiceOutputResult, settingPreferenceVoiceRepeat,
          settingPreferenceVoiceRepeatResult, settingPreferenceVoiceResult,
          settingPreferenceVoiceVolume, voiceRepeatArrow, volumeControlTitle, volumeSeekArea);
    }
    // Reached only through a break, with missingName holding the camel-case name of the first
    // field whose id was not found. Lookups after that point are never attempted, so the message
    // reports only one missing view even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
