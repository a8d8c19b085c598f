/*
 * Inflates or wraps one activity layout and gives typed access to its views. The inflate methods
 * build the view tree and pass its root to bind. bind looks up each required child by resource id,
 * stops at the first one that is absent, and otherwise hands all of them to the private
 * constructor. Two children are not kept as plain views but wrapped in their own binding objects
 * through those classes' bind methods. Every reference is final, so one instance always describes
 * the single view tree it was built from.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private; implementing ViewBinding lets generic callers reach the root through getRoot.
 */
public final class ActivityAnnounceTimerTranslationBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, typed as ConstraintLayout because bind
   * casts the view it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout centerLayout;

  @NonNull
  public final ConstraintLayout contentFrame;

  @NonNull
  public final View curtain;

  @NonNull
  public final LinearLayout footerButtonSpeakArea;

  @NonNull
  public final LinearLayout footerButtonTextArea;

  @NonNull
  public final ImageButton footerFavoriteButton;

  @NonNull
  public final ImageButton footerFixedPhraseButton;

  @NonNull
  public final ImageButton footerHistoryButton;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout foreignLanguageSpeakButton;

  @NonNull
  public final ImageView foreignLanguageSpeakButtonImage;

  @NonNull
  public final LinearLayout foreignLanguageTextButton;

  @NonNull
  public final ImageView foreignLanguageTextButtonImage;

  @NonNull
  public final ImageButton headerBackButton;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final ImageButton headerModeMicButton;

  @NonNull
  public final ImageButton headerModeTextButton;

  /**
   * This is a nested binding rather than a view: bind wraps the view found at R.id.include_a with
   * PartPanelBinding.bind and stores that result here.
   */
  @NonNull
  public final PartPanelBinding includeA;

  /**
   * This is a nested binding for the view found at R.id.include_b, built with
   * FacingAnimationLayoutBinding.bind instead of being held as a raw view.
   */
  @NonNull
  public final FacingAnimationLayoutBinding includeB;

  @NonNull
  public final LinearLayout japaneseLanguageSpeakButton;

  @NonNull
  public final ImageView japaneseLanguageSpeakButtonImage;

  @NonNull
  public final AppCompatTextView japaneseLanguageSpeakButtonText;

  @NonNull
  public final LinearLayout japaneseLanguageTextButton;

  @NonNull
  public final ImageView japaneseLanguageTextButtonImage;

  @NonNull
  public final AppCompatTextView japaneseLanguageTextButtonText;

  @NonNull
  public final LinearLayout languageSwitchingLayout;

  @NonNull
  public final AppCompatTextView languageSwitchingLeftText;

  @NonNull
  public final AppCompatTextView languageSwitchingRightText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final LinearLayout operationSuggestiveArea;

  @NonNull
  public final AppCompatTextView operationSuggestiveText;

  @NonNull
  public final AppCompatTextView selectButton;

  @NonNull
  public final LinearLayout selectLanguage;

  @NonNull
  public final ImageView speakProgressImage;

  @NonNull
  public final LinearLayout topButtonGroupLayout;

  @NonNull
  public final Space topButtonGroupSpaceLeft;

  @NonNull
  public final Space topButtonGroupSpaceRight;

  @NonNull
  public final ImageButton translateSpeakerButton;

  @NonNull
  public final AppCompatTextView translateSpeakerReadSpeedText;

  @NonNull
  public final AppCompatTextView translatingForeignMessage;

  @NonNull
  public final ImageView translationInProgress;

  @NonNull
  public final LinearLayout translationInProgressLayout;

  private ActivityAnnounceTimerTranslationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout centerLayout, @NonNull ConstraintLayout contentFrame,
      @NonNull View curtain, @NonNull LinearLayout footerButtonSpeakArea,
      @NonNull LinearLayout footerButtonTextArea, @NonNull ImageButton footerFavoriteButton,
      @NonNull ImageButton footerFixedPhraseButton, @NonNull ImageButton footerHistoryButton,
      @NonNull LinearLayout footerLayout, @NonNull LinearLayout foreignLanguageSpeakButton,
      @NonNull ImageView foreignLanguageSpeakButtonImage,
      @NonNull LinearLayout foreignLanguageTextButton,
      @NonNull ImageView foreignLanguageTextButtonImage, @NonNull ImageButton headerBackButton,
      @NonNull FrameLayout headerLayout, @NonNull ImageButton headerModeMicButton,
      @NonNull ImageButton headerModeTextButton, @NonNull PartPanelBinding includeA,
      @NonNull FacingAnimationLayoutBinding includeB,
      @NonNull LinearLayout japaneseLanguageSpeakButton,
      @NonNull ImageView japaneseLanguageSpeakButtonImage,
      @NonNull AppCompatTextView japaneseLanguageSpeakButtonText,
      @NonNull LinearLayout japaneseLanguageTextButton,
      @NonNull ImageView japaneseLanguageTextButtonImage,
      @NonNull AppCompatTextView japaneseLanguageTextButtonText,
      @NonNull LinearLayout languageSwitchingLayout,
      @NonNull AppCompatTextView languageSwitchingLeftText,
      @NonNull AppCompatTextView languageSwitchingRightText, @NonNull LinearLayout linearLayout,
      @NonNull FrameLayout mainContent, @NonNull LinearLayout operationSuggestiveArea,
      @NonNull AppCompatTextView operationSuggestiveText, @NonNull AppCompatTextView selectButton,
      @NonNull LinearLayout selectLanguage, @NonNull ImageView speakProgressImage,
      @NonNull LinearLayout topButtonGroupLayout, @NonNull Space topButtonGroupSpaceLeft,
      @NonNull Space topButtonGroupSpaceRight, @NonNull ImageButton translateSpeakerButton,
      @NonNull AppCompatTextView translateSpeakerReadSpeedText,
      @NonNull AppCompatTextView translatingForeignMessage, @NonNull ImageView translationInProgress,
      @NonNull LinearLayout translationInProgressLayout) {
    // Assignment is one to one with the parameters. Adding a view means adding a field, a
    // parameter here, a lookup in bind, and an argument in bind's constructor call, all in
    // matching order.
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.contentFrame = contentFrame;
    this.curtain = curtain;
    this.footerButtonSpeakArea = footerButtonSpeakArea;
    this.footerButtonTextArea = footerButtonTextArea;
    this.footerFavoriteButton = footerFavoriteButton;
    this.footerFixedPhraseButton = footerFixedPhraseButton;
    this.footerHistoryButton = footerHistoryButton;
    this.footerLayout = footerLayout;
    this.foreignLanguageSpeakButton = foreignLanguageSpeakButton;
    this.foreignLanguageSpeakButtonImage = foreignLanguageSpeakButtonImage;
    this.foreignLanguageTextButton = foreignLanguageTextButton;
    this.foreignLanguageTextButtonImage = foreignLanguageTextButtonImage;
    this.headerBackButton = headerBackButton;
    this.headerLayout = headerLayout;
    this.headerModeMicButton = headerModeMicButton;
    this.headerModeTextButton = headerModeTextButton;
    this.includeA = includeA;
    this.includeB = includeB;
    this.japaneseLanguageSpeakButton = japaneseLanguageSpeakButton;
    this.japaneseLanguageSpeakButtonImage = japaneseLanguageSpeakButtonImage;
    this.japaneseLanguageSpeakButtonText = japaneseLanguageSpeakButtonText;
    this.japaneseLanguageTextButton = japaneseLanguageTextButton;
    this.japaneseLanguageTextButtonImage = japaneseLanguageTextButtonImage;
    this.japaneseLanguageTextButtonText = japaneseLanguageTextButtonText;
    this.languageSwitchingLayout = languageSwitchingLayout;
    this.languageSwitchingLeftText = languageSwitchingLeftText;
    this.languageSwitchingRightText = languageSwitchingRightText;
    this.linearLayout = linearLayout;
    this.mainContent = mainContent;
    this.operationSuggestiveArea = operationSuggestiveArea;
    this.operationSuggestiveText = operationSuggestiveText;
    this.selectButton = selectButton;
    this.selectLanguage = selectLanguage;
    this.speakProgressImage = speakProgressImage;
    this.topButtonGroupLayout = topButtonGroupLayout;
    this.topButtonGroupSpaceLeft = topButtonGroupSpaceLeft;
    this.topButtonGroupSpaceRight = topButtonGroupSpaceRight;
    this.translateSpeakerButton = translateSpeakerButton;
    this.translateSpeakerReadSpeedText = translateSpeakerReadSpeedText;
    this.translatingForeignMessage = translatingForeignMessage;
    this.translationInProgress = translationInProgress;
    this.translationInProgressLayout = translationInProgressLayout;
  }

  /**
   * Returns the same root view that bind received, not the parent passed to inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left unattached and no parent container supplies
   * layout params for it; the caller must add it to a window or container itself.
   */
  @NonNull
  public static ActivityAnnounceTimerTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityAnnounceTimerTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes LayoutInflater return the layout's own root instead of parent,
    // which bind needs for its cast; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_announce_timer_translation, parent, false);
    // Adding the view by hand after inflation attaches it as attachToRoot would, while keeping
    // root pointing at the inflated view rather than at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw, so a mismatch between this class and the layout surfaces
    // as soon as the layout is inflated.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere. rootView must be a ConstraintLayout or the cast before
   * construction throws ClassCastException. Each id is searched with findViewById, which covers
   * rootView itself and all of its descendants.
   */
  @NonNull
  public static ActivityAnnounceTimerTranslationBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the first required view that is missing.
    String missingId;
    // The labeled block exits by return when every lookup succeeds. The throw after it can only be
    // reached by a break, so missingId there always holds the name assigned just before the failed
    // lookup.
    missingId: {
      // Each name is assigned before its lookup so the message names the view that was not found.
      // The text is the field name, not the resource name, for example "centerLayout" for
      // R.id.center_layout.
      missingId = "centerLayout";
      FrameLayout centerLayout = rootView.findViewById(R.id.center_layout);
      if (centerLayout == null) {
        break missingId;
      }

      // Checks run in this fixed order and stop at the first gap. If center_layout exists but
      // content_frame does not, the exception reads "Missing required view with ID: contentFrame",
      // and no later view is searched.
      missingId = "contentFrame";
      ConstraintLayout contentFrame = rootView.findViewById(R.id.content_frame);
      if (contentFrame == null) {
        break missingId;
      }

      missingId = "curtain";
      // Declared as plain View, so any widget at this id passes. For the typed lookups,
      // findViewById's generic result is cast on assignment, so a view of another class at those
      // ids throws ClassCastException instead of being reported as missing.
      View curtain = rootView.findViewById(R.id.curtain);
      if (curtain == null) {
        break missingId;
      }

      missingId = "footerButtonSpeakArea";
      LinearLayout footerButtonSpeakArea = rootView.findViewById(R.id.footer_button_speak_area);
      if (footerButtonSpeakArea == null) {
        break missingId;
      }

      missingId = "footerButtonTextArea";
      LinearLayout footerButtonTextArea = rootView.findViewById(R.id.footer_button_text_area);
      if (footerButtonTextArea == null) {
        break missingId;
      }

      missingId = "footerFavoriteButton";
      ImageButton footerFavoriteButton = rootView.findViewById(R.id.footer_favorite_button);
      if (footerFavoriteButton == null) {
        break missingId;
      }

      missingId = "footerFixedPhraseButton";
      ImageButton footerFixedPhraseButton = rootView.findViewById(R.id.footer_fixed_phrase_button);
      if (footerFixedPhraseButton == null) {
        break missingId;
      }

      missingId = "footerHistoryButton";
      ImageButton footerHistoryButton = rootView.findViewById(R.id.footer_history_button);
      if (footerHistoryButton == null) {
        break missingId;
      }

      missingId = "footerLayout";
      LinearLayout footerLayout = rootView.findViewById(R.id.footer_layout);
      if (footerLayout == null) {
        break missingId;
      }

      missingId = "foreignLanguageSpeakButton";
      LinearLayout foreignLanguageSpeakButton = rootView.findViewById(R.id.foreign_language_speak_button);
      if (foreignLanguageSpeakButton == null) {
        break missingId;
      }

      missingId = "foreignLanguageSpeakButtonImage";
      ImageView foreignLanguageSpeakButtonImage = rootView.findViewById(R.id.foreign_language_speak_button_image);
      if (foreignLanguageSpeakButtonImage == null) {
        break missingId;
      }

      missingId = "foreignLanguageTextButton";
      LinearLayout foreignLanguageTextButton = rootView.findViewById(R.id.foreign_language_text_button);
      if (foreignLanguageTextButton == null) {
        break missingId;
      }

      missingId = "foreignLanguageTextButtonImage";
      ImageView foreignLanguageTextButtonImage = rootView.findViewById(R.id.foreign_language_text_button_image);
      if (foreignLanguageTextButtonImage == null) {
        break missingId;
      }

      missingId = "headerBackButton";
      ImageButton headerBackButton = rootView.findViewById(R.id.header_back_button);
      if (headerBackButton == null) {
        break missingId;
      }

      missingId = "headerLayout";
      FrameLayout headerLayout = rootView.findViewById(R.id.header_layout);
      if (headerLayout == null) {
        break missingId;
      }

      missingId = "headerModeMicButton";
      ImageButton headerModeMicButton = rootView.findViewById(R.id.header_mode_mic_button);
      if (headerModeMicButton == null) {
        break missingId;
      }

      missingId = "headerModeTextButton";
      ImageButton headerModeTextButton = rootView.findViewById(R.id.header_mode_text_button);
      if (headerModeTextButton == null) {
        break missingId;
      }

      missingId = "includeA";
      // Looked up as a plain View because only its presence is checked here; typed access to its
      // children comes from the nested binding built next.
      View includeA = rootView.findViewById(R.id.include_a);
      if (includeA == null) {
        break missingId;
      }
      // The nested bind runs only after presence is confirmed. Anything it throws is not caught by
      // this block and reaches the caller directly, without the missingId message.
      PartPanelBinding binding_includeA = PartPanelBinding.bind(includeA);

      missingId = "includeB";
      View includeB = rootView.findViewById(R.id.include_b);
      if (includeB == null) {
        break missingId;
      }
      // Same pattern as include_a, using a different binding class for the second included layout.
      FacingAnimationLayoutBinding binding_includeB = FacingAnimationLayoutBinding.bind(includeB);

      missingId = "japaneseLanguageSpeakButton";
      LinearLayout japaneseLanguageSpeakButton = rootView.findViewById(R.id.japanese_language_speak_button);
      if (japaneseLanguageSpeakButton == null) {
        break missingId;
      }

      missingId = "japaneseLanguageSpeakButtonImage";
      ImageView japaneseLanguageSpeakButtonImage = rootView.findViewById(R.id.japanese_language_speak_button_image);
      if (japaneseLanguageSpeakButtonImage == null) {
        break missingId;
      }

      missingId = "japaneseLanguageSpeakButtonText";
      AppCompatTextView japaneseLanguageSpeakButtonText = rootView.findViewById(R.id.japanese_language_speak_button_text);
      if (japaneseLanguageSpeakButtonText == null) {
        break missingId;
      }

      missingId = "japaneseLanguageTextButton";
      LinearLayout japaneseLanguageTextButton = rootView.findViewById(R.id.japanese_language_text_button);
      if (japaneseLanguageTextButton == null) {
        break missingId;
      }

      missingId = "japaneseLanguageTextButtonImage";
      ImageView japaneseLanguageTextButtonImage = rootView.findViewById(R.id.japanese_language_text_button_image);
      if (japaneseLanguageTextButtonImage == null) {
        break missingId;
      }

      missingId = "japaneseLanguageTextButtonText";
      AppCompatTextView japaneseLanguageTextButtonText = rootView.findViewById(R.id.japanese_language_text_button_text);
      if (japaneseLanguageTextButtonText == null) {
        break missingId;
      }

      missingId = "languageSwitchingLayout";
      LinearLayout languageSwitchingLayout = rootView.findViewById(R.id.language_switching_layout);
      if (languageSwitchingLayout == null) {
        break missingId;
      }

      missingId = "languageSwitchingLeftText";
      AppCompatTextView languageSwitchingLeftText = rootView.findViewById(R.id.language_switching_left_text);
      if (languageSwitchingLeftText == null) {
        break missingId;
      }

      missingId = "languageSwitchingRightText";
      AppCompatTextView languageSwitchingRightText = rootView.findViewById(R.id.language_switching_right_text);
      if (languageSwitchingRightText == null) {
        break missingId;
      }

      missingId = "linearLayout";
      // This resource id is written in camel case, unlike the others; the reported name is still
      // the field name.
      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      missingId = "mainContent";
      FrameLayout mainContent = rootView.findViewById(R.id.main_content);
      if (mainContent == null) {
        break missingId;
      }

      missingId = "operationSuggestiveArea";
      LinearLayout operationSuggestiveArea = rootView.findViewById(R.id.operation_suggestive_area);
      if (operationSuggestiveArea == null) {
        break missingId;
      }

      missingId = "operationSuggestiveText";
      AppCompatTextView operationSuggestiveText = rootView.findViewById(R.id.operation_suggestive_text);
      if (operationSuggestiveText == null) {
        break missingId;
      }

      missingId = "selectButton";
      AppCompatTextView selectButton = rootView.findViewById(R.id.select_button);
      if (selectButton == null) {
        break missingId;
      }

      missingId = "selectLanguage";
      LinearLayout selectLanguage = rootView.findViewById(R.id.select_language);
      if (selectLanguage == null) {
        break missingId;
      }

      missingId = "speakProgressImage";
      ImageView speakProgressImage = rootView.findViewById(R.id.speak_progress_image);
      if (speakProgressImage == null) {
        break missingId;
      }

      missingId = "topButtonGroupLayout";
      LinearLayout topButtonGroupLayout = rootView.findViewById(R.id.top_button_group_layout);
      if (topButtonGroupLayout == null) {
        break missingId;
      }

      missingId = "topButtonGroupSpaceLeft";
      // Spacer views are required too, so removing either one from the layout makes bind fail even
      // though a Space draws nothing.
      Space topButtonGroupSpaceLeft = rootView.findViewById(R.id.top_button_group_space_left);
      if (topButtonGroupSpaceLeft == null) {
        break missingId;
      }

      missingId = "topButtonGroupSpaceRight";
      Space topButtonGroupSpaceRight = rootView.findViewById(R.id.top_button_group_space_right);
      if (topButtonGroupSpaceRight == null) {
        break missingId;
      }

      missingId = "translateSpeakerButton";
      ImageButton translateSpeakerButton = rootView.findViewById(R.id.translate_speaker_button);
      if (translateSpeakerButton == null) {
        break missingId;
      }

      missingId = "translateSpeakerReadSpeedText";
      AppCompatTextView translateSpeakerReadSpeedText = rootView.findViewById(R.id.translate_speaker_read_speed_text);
      if (translateSpeakerReadSpeedText == null) {
        break missingId;
      }

      missingId = "translatingForeignMessage";
      AppCompatTextView translatingForeignMessage = rootView.findViewById(R.id.translating_foreign_message);
      if (translatingForeignMessage == null) {
        break missingId;
      }

      missingId = "translationInProgress";
      ImageView translationInProgress = rootView.findViewById(R.id.translation_in_progress);
      if (translationInProgress == null) {
        break missingId;
      }

      missingId = "translationInProgressLayout";
      // This is the last check; once it passes, control falls through to the return instead of the
      // throw.
      LinearLayout translationInProgressLayout = rootView.findViewById(R.id.translation_in_progress_layout);
      if (translationInProgressLayout == null) {
        break missingId;
      }

      // Reached only when every lookup passed. Arguments must follow the constructor's parameter
      // order exactly, and the two nested bindings are passed in place of the raw included views.
      return new ActivityAnnounceTimerTranslationBinding((ConstraintLayout) rootView, centerLayout,
          contentFrame, curtain, footerButtonSpeakArea, footerButtonTextArea, footerFavoriteButton,
          footerFixedPhraseButton, footerHistoryButton, footerLayout, foreignLanguageSpeakButton,
          foreignLanguageSpeakButtonImage, foreignLanguageTextButton, foreignLanguageTextButtonImage,
          headerBackButton, headerLayout, headerModeMicButton, headerModeTextButton,
          binding_includeA, binding_includeB, japaneseLanguageSpeakButton,
          japaneseLanguageSpeakButtonImage, japaneseLanguageSpeakButtonText,
          japaneseLanguageTextButton, japaneseLanguageTextButtonImage,
          japaneseLanguageTextButtonText, languageSwitchingLayout, languageSwitchingLeftText,
          languageSwitchingRightText, linearLayout, mainContent, operationSuggestiveArea,
          operationSuggestiveText, selectButton, selectLanguage, speakProgressImage,
          topButtonGroupLayout, topButtonGroupSpaceLeft, topButtonGroupSpaceRight,
          translateSpeakerButton, translateSpeakerReadSpeedText, translatingForeignMessage,
          translationInProgress, translationInProgressLayout);
    }
    // Builds the message from a fixed prefix plus the first missing name, for example "Missing
    // required view with ID: selectButton" when every view before select_button was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
