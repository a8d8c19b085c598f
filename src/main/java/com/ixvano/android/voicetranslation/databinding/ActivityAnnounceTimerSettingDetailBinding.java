/*
 * Binds the activity_announce_timer_setting_detail layout to typed fields. inflate builds the view
 * tree and hands its root to bind. bind looks up each child by resource id and casts it to its
 * declared widget type. The lookups run in a fixed order inside one labeled block, and the first
 * id that is not found stops the search and ends in a NullPointerException naming that field, so
 * an instance exists only when every view was found. The header child is bound through its own
 * binding class and kept as that object rather than as a View. Once built, the fields never
 * change, since all are final.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * Holds one final reference per view looked up in bind, plus the root. The constructor is private,
 * so callers get instances only from bind or from inflate, which calls bind.
 */
public final class ActivityAnnounceTimerSettingDetailBinding implements ViewBinding {
  /**
   * The top-level view, returned by getRoot. It is the same object passed into bind, not a child
   * found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton dayRadioButton;

  @NonNull
  public final LinearLayout daySetting;

  @NonNull
  public final TextView daySettingTextView;

  @NonNull
  public final LinearLayout footerButtonSpeakArea;

  /**
   * Each of the seven weekdays has the same trio of fields: a FrameLayout ending in Button, an
   * ImageView ending in ButtonBg and a TextView ending in Text. All twenty-one are required by
   * bind like any other view.
   */
  @NonNull
  public final FrameLayout fridayButton;

  @NonNull
  public final ImageView fridayButtonBg;

  @NonNull
  public final TextView fridayText;

  /**
   * Not a View but a nested binding, built by AnnounceSettingActionbarBinding.bind from the child
   * with id header. The views inside that child are reached through its own fields.
   */
  @NonNull
  public final AnnounceSettingActionbarBinding header;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public final FrameLayout mondayButton;

  @NonNull
  public final ImageView mondayButtonBg;

  @NonNull
  public final TextView mondayText;

  @NonNull
  public final FrameLayout playTime;

  @NonNull
  public final LinearLayout registerButton;

  @NonNull
  public final FrameLayout repeatSetting;

  @NonNull
  public final TextView repeatTextview;

  @NonNull
  public final FrameLayout saturdayButton;

  @NonNull
  public final ImageView saturdayButtonBg;

  @NonNull
  public final TextView saturdayText;

  @NonNull
  public final ConstraintLayout selectTranslation;

  @NonNull
  public final ImageView selectTranslationArrowImage;

  @NonNull
  public final TextView selectTranslationTextView;

  @NonNull
  public final ImageView specifiedDayArrow;

  @NonNull
  public final RadioGroup specifiedGroup;

  @NonNull
  public final FrameLayout sundayButton;

  @NonNull
  public final ImageView sundayButtonBg;

  @NonNull
  public final TextView sundayText;

  /**
   * The six fields named textView plus a number, like the three imageView fields, are required by
   * bind exactly as the named views are. Their ids are used as written in the layout.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final FrameLayout thursdayButton;

  @NonNull
  public final ImageView thursdayButtonBg;

  @NonNull
  public final TextView thursdayText;

  @NonNull
  public final TextView timeTextView;

  /**
   * The only EditText here, so the view at title_edit_text must be an EditText or a subclass for
   * the cast in bind to succeed.
   */
  @NonNull
  public final EditText titleEditText;

  @NonNull
  public final FrameLayout tuesdayButton;

  @NonNull
  public final ImageView tuesdayButtonBg;

  @NonNull
  public final TextView tuesdayText;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view found at txt_action_state must
   * be that class or a subclass. A plain TextView there makes the cast in bind throw
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView txtActionState;

  @NonNull
  public final FrameLayout voiceRepeatSetting;

  @NonNull
  public final TextView voiceRepeatTextView;

  @NonNull
  public final FrameLayout wednesdayButton;

  @NonNull
  public final ImageView wednesdayButtonBg;

  @NonNull
  public final TextView wednesdayText;

  @NonNull
  public final RadioButton weekRadioButton;

  @NonNull
  public final LinearLayout weekSetting;

  /**
   * Takes views that bind has already found and checked for null, and does no checks of its own,
   * so the non-null promise of the fields rests on bind. The parameter order must match the
   * argument order in bind's single call. Many neighbours share a type, so a swap would still
   * compile and silently wire the wrong view to a field.
   */
  private ActivityAnnounceTimerSettingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton dayRadioButton, @NonNull LinearLayout daySetting,
      @NonNull TextView daySettingTextView, @NonNull LinearLayout footerButtonSpeakArea,
      @NonNull FrameLayout fridayButton, @NonNull ImageView fridayButtonBg,
      @NonNull TextView fridayText, @NonNull AnnounceSettingActionbarBinding header,
      @NonNull ImageView imageView14, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull TextView menuTitle, @NonNull FrameLayout mondayButton,
      @NonNull ImageView mondayButtonBg, @NonNull TextView mondayText, @NonNull FrameLayout playTime,
      @NonNull LinearLayout registerButton, @NonNull FrameLayout repeatSetting,
      @NonNull TextView repeatTextview, @NonNull FrameLayout saturdayButton,
      @NonNull ImageView saturdayButtonBg, @NonNull TextView saturdayText,
      @NonNull ConstraintLayout selectTranslation, @NonNull ImageView selectTranslationArrowImage,
      @NonNull TextView selectTranslationTextView, @NonNull ImageView specifiedDayArrow,
      @NonNull RadioGroup specifiedGroup, @NonNull FrameLayout sundayButton,
      @NonNull ImageView sundayButtonBg, @NonNull TextView sundayText,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView13,
      @NonNull TextView textView14, @NonNull TextView textView23, @NonNull TextView textView8,
      @NonNull FrameLayout thursdayButton, @NonNull ImageView thursdayButtonBg,
      @NonNull TextView thursdayText, @NonNull TextView timeTextView,
      @NonNull EditText titleEditText, @NonNull FrameLayout tuesdayButton,
      @NonNull ImageView tuesdayButtonBg, @NonNull TextView tuesdayText,
      @NonNull AppCompatTextView txtActionState, @NonNull FrameLayout voiceRepeatSetting,
      @NonNull TextView voiceRepeatTextView, @NonNull FrameLayout wednesdayButton,
      @NonNull ImageView wednesdayButtonBg, @NonNull TextView wednesdayText,
      @NonNull RadioButton weekRadioButton, @NonNull LinearLayout weekSetting) {
    // Plain field stores with no copying, so each field refers to the live view object in the
    // tree. Any change made through a field acts on that view.
    this.rootView = rootView;
    this.dayRadioButton = dayRadioButton;
    this.daySetting = daySetting;
    this.daySettingTextView = daySettingTextView;
    this.footerButtonSpeakArea = footerButtonSpeakArea;
    this.fridayButton = fridayButton;
    this.fridayButtonBg = fridayButtonBg;
    this.fridayText = fridayText;
    this.header = header;
    this.imageView14 = imageView14;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.menuTitle = menuTitle;
    this.mondayButton = mondayButton;
    this.mondayButtonBg = mondayButtonBg;
    this.mondayText = mondayText;
    this.playTime = playTime;
    this.registerButton = registerButton;
    this.repeatSetting = repeatSetting;
    this.repeatTextview = repeatTextview;
    this.saturdayButton = saturdayButton;
    this.saturdayButtonBg = saturdayButtonBg;
    this.saturdayText = saturdayText;
    this.selectTranslation = selectTranslation;
    this.selectTranslationArrowImage = selectTranslationArrowImage;
    this.selectTranslationTextView = selectTranslationTextView;
    this.specifiedDayArrow = specifiedDayArrow;
    this.specifiedGroup = specifiedGroup;
    this.sundayButton = sundayButton;
    this.sundayButtonBg = sundayButtonBg;
    this.sundayText = sundayText;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView23 = textView23;
    this.textView8 = textView8;
    this.thursdayButton = thursdayButton;
    this.thursdayButtonBg = thursdayButtonBg;
    this.thursdayText = thursdayText;
    this.timeTextView = timeTextView;
    this.titleEditText = titleEditText;
    this.tuesdayButton = tuesdayButton;
    this.tuesdayButtonBg = tuesdayButtonBg;
    this.tuesdayText = tuesdayText;
    this.txtActionState = txtActionState;
    this.voiceRepeatSetting = voiceRepeatSetting;
    this.voiceRepeatTextView = voiceRepeatTextView;
    this.wednesdayButton = wednesdayButton;
    this.wednesdayButtonBg = wednesdayButtonBg;
    this.wednesdayText = wednesdayText;
    this.weekRadioButton = weekRadioButton;
    this.weekSetting = weekSetting;
  }

  /**
   * Returns the stored root with its narrower LinearLayout type, which the ViewBinding interface
   * allows because Java permits covariant return types.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attaching. With a null parent the inflater has no
   * container from which to build layout params for the root, so the root's own layout_ attributes
   * are not applied.
   */
  @NonNull
  public static ActivityAnnounceTimerSettingDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it.
   */
  @NonNull
  public static ActivityAnnounceTimerSettingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching. The inflater can then build the root's layout
    // params from parent while returning the inflated root itself rather than parent. Attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_announce_timer_setting_detail, parent, false);
    // Adding after inflation keeps root pointing at the inflated view, so bind receives the
    // layout's own root whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that already holds this layout. findViewById searches rootView and all
   * of its descendants, so each id may sit at any depth.
   */
  @NonNull
  public static ActivityAnnounceTimerSettingDetailBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that could not be found
    String missingId;
    // A labeled block replaces nested ifs. Each failed lookup records its name and breaks out,
    // which skips the return at the end and falls through to the throw. Java's definite-assignment
    // rule is met because missingId is set on every path that leaves the block without returning.
    missingId: {
      // Lookups run in this fixed order, and only the first missing view is reported even if
      // others are absent too. A view that exists but has a different type fails its cast with
      // ClassCastException instead of reaching the null check.
      RadioButton dayRadioButton = (RadioButton) rootView.findViewById(R.id.day_radio_button);
      if (dayRadioButton == null) {
        missingId = "dayRadioButton";
        break missingId;
      }

      LinearLayout daySetting = (LinearLayout) rootView.findViewById(R.id.day_setting);
      if (daySetting == null) {
        missingId = "daySetting";
        break missingId;
      }

      TextView daySettingTextView = (TextView) rootView.findViewById(R.id.day_setting_text_view);
      if (daySettingTextView == null) {
        missingId = "daySettingTextView";
        break missingId;
      }

      LinearLayout footerButtonSpeakArea = (LinearLayout) rootView.findViewById(R.id.footer_button_speak_area);
      if (footerButtonSpeakArea == null) {
        missingId = "footerButtonSpeakArea";
        break missingId;
      }

      FrameLayout fridayButton = (FrameLayout) rootView.findViewById(R.id.friday_button);
      if (fridayButton == null) {
        missingId = "fridayButton";
        break missingId;
      }

      ImageView fridayButtonBg = (ImageView) rootView.findViewById(R.id.friday_button_bg);
      if (fridayButtonBg == null) {
        missingId = "fridayButtonBg";
        break missingId;
      }

      TextView fridayText = (TextView) rootView.findViewById(R.id.friday_text);
      if (fridayText == null) {
        missingId = "fridayText";
        break missingId;
      }

      // Kept as a plain View because it is only passed on to the nested binding, which does its
      // own lookups inside this child.
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        missingId = "header";
        break missingId;
      }
      // Runs only after header is known to be non-null. Checks on the views inside header are left
      // to that class.
      AnnounceSettingActionbarBinding headerBinding = AnnounceSettingActionbarBinding.bind(header);

      ImageView imageView14 = (ImageView) rootView.findViewById(R.id.imageView14);
      if (imageView14 == null) {
        missingId = "imageView14";
        break missingId;
      }

      ImageView imageView3 = (ImageView) rootView.findViewById(R.id.imageView3);
      if (imageView3 == null) {
        missingId = "imageView3";
        break missingId;
      }

      ImageView imageView4 = (ImageView) rootView.findViewById(R.id.imageView4);
      if (imageView4 == null) {
        missingId = "imageView4";
        break missingId;
      }

      TextView menuTitle = (TextView) rootView.findViewById(R.id.menu_title);
      if (menuTitle == null) {
        missingId = "menuTitle";
        break missingId;
      }

      FrameLayout mondayButton = (FrameLayout) rootView.findViewById(R.id.monday_button);
      if (mondayButton == null) {
        missingId = "mondayButton";
        break missingId;
      }

      ImageView mondayButtonBg = (ImageView) rootView.findViewById(R.id.monday_button_bg);
      if (mondayButtonBg == null) {
        missingId = "mondayButtonBg";
        break missingId;
      }

      TextView mondayText = (TextView) rootView.findViewById(R.id.monday_text);
      if (mondayText == null) {
        missingId = "mondayText";
        break missingId;
      }

      // Example: if the layout lacks play_time, the fifteen lookups before this one succeed, and
      // this one returns null. missingId becomes playTime and control leaves the block, so the
      // method throws NullPointerException with the message "Missing required view with ID:
      // playTime". The message quotes the field name, not the resource name play_time.
      FrameLayout playTime = (FrameLayout) rootView.findViewById(R.id.play_time);
      if (playTime == null) {
        missingId = "playTime";
        break missingId;
      }

      LinearLayout registerButton = (LinearLayout) rootView.findViewById(R.id.register_button);
      if (registerButton == null) {
        missingId = "registerButton";
        break missingId;
      }

      FrameLayout repeatSetting = (FrameLayout) rootView.findViewById(R.id.repeat_setting);
      if (repeatSetting == null) {
        missingId = "repeatSetting";
        break missingId;
      }

      TextView repeatTextview = (TextView) rootView.findViewById(R.id.repeat_textview);
      if (repeatTextview == null) {
        missingId = "repeatTextview";
        break missingId;
      }

      FrameLayout saturdayButton = (FrameLayout) rootView.findViewById(R.id.saturday_button);
      if (saturdayButton == null) {
        missingId = "saturdayButton";
        break missingId;
      }

      ImageView saturdayButtonBg = (ImageView) rootView.findViewById(R.id.saturday_button_bg);
      if (saturdayButtonBg == null) {
        missingId = "saturdayButtonBg";
        break missingId;
      }

      TextView saturdayText = (TextView) rootView.findViewById(R.id.saturday_text);
      if (saturdayText == null) {
        missingId = "saturdayText";
        break missingId;
      }

      ConstraintLayout selectTranslation = (ConstraintLayout) rootView.findViewById(R.id.select_translation);
      if (selectTranslation == null) {
        missingId = "selectTranslation";
        break missingId;
      }

      ImageView selectTranslationArrowImage = (ImageView) rootView.findViewById(R.id.select_translation_arrow_image);
      if (selectTranslationArrowImage == null) {
        missingId = "selectTranslationArrowImage";
        break missingId;
      }

      TextView selectTranslationTextView = (TextView) rootView.findViewById(R.id.select_translation_text_view);
      if (selectTranslationTextView == null) {
        missingId = "selectTranslationTextView";
        break missingId;
      }

      ImageView specifiedDayArrow = (ImageView) rootView.findViewById(R.id.specified_day_arrow);
      if (specifiedDayArrow == null) {
        missingId = "specifiedDayArrow";
        break missingId;
      }

      RadioGroup specifiedGroup = (RadioGroup) rootView.findViewById(R.id.specified_group);
      if (specifiedGroup == null) {
        missingId = "specifiedGroup";
        break missingId;
      }

      FrameLayout sundayButton = (FrameLayout) rootView.findViewById(R.id.sunday_button);
      if (sundayButton == null) {
        missingId = "sundayButton";
        break missingId;
      }

      ImageView sundayButtonBg = (ImageView) rootView.findViewById(R.id.sunday_button_bg);
      if (sundayButtonBg == null) {
        missingId = "sundayButtonBg";
        break missingId;
      }

      TextView sundayText = (TextView) rootView.findViewById(R.id.sunday_text);
      if (sundayText == null) {
        missingId = "sundayText";
        break missingId;
      }

      TextView textView10 = (TextView) rootView.findViewById(R.id.textView10);
      if (textView10 == null) {
        missingId = "textView10";
        break missingId;
      }

      TextView textView11 = (TextView) rootView.findViewById(R.id.textView11);
      if (textView11 == null) {
        missingId = "textView11";
        break missingId;
      }

      TextView textView13 = (TextView) rootView.findViewById(R.id.textView13);
      if (textView13 == null) {
        missingId = "textView13";
        break missingId;
      }

      TextView textView14 = (TextView) rootView.findViewById(R.id.textView14);
      if (textView14 == null) {
        missingId = "textView14";
        break missingId;
      }

      TextView textView23 = (TextView) rootView.findViewById(R.id.textView23);
      if (textView23 == null) {
        missingId = "textView23";
        break missingId;
      }

      TextView textView8 = (TextView) rootView.findViewById(R.id.textView8);
      if (textView8 == null) {
        missingId = "textView8";
        break missingId;
      }

      FrameLayout thursdayButton = (FrameLayout) rootView.findViewById(R.id.thursday_button);
      if (thursdayButton == null) {
        missingId = "thursdayButton";
        break missingId;
      }

      ImageView thursdayButtonBg = (ImageView) rootView.findViewById(R.id.thursday_button_bg);
      if (thursdayButtonBg == null) {
        missingId = "thursdayButtonBg";
        break missingId;
      }

      TextView thursdayText = (TextView) rootView.findViewById(R.id.thursday_text);
      if (thursdayText == null) {
        missingId = "thursdayText";
        break missingId;
      }

      TextView timeTextView = (TextView) rootView.findViewById(R.id.time_text_view);
      if (timeTextView == null) {
        missingId = "timeTextView";
        break missingId;
      }

      EditText titleEditText = (EditText) rootView.findViewById(R.id.title_edit_text);
      if (titleEditText == null) {
        missingId = "titleEditText";
        break missingId;
      }

      FrameLayout tuesdayButton = (FrameLayout) rootView.findViewById(R.id.tuesday_button);
      if (tuesdayButton == null) {
        missingId = "tuesdayButton";
        break missingId;
      }

      ImageView tuesdayButtonBg = (ImageView) rootView.findViewById(R.id.tuesday_button_bg);
      if (tuesdayButtonBg == null) {
        missingId = "tuesdayButtonBg";
        break missingId;
      }

      TextView tuesdayText = (TextView) rootView.findViewById(R.id.tuesday_text);
      if (tuesdayText == null) {
        missingId = "tuesdayText";
        break missingId;
      }

      AppCompatTextView txtActionState = (AppCompatTextView) rootView.findViewById(R.id.txt_action_state);
      if (txtActionState == null) {
        missingId = "txtActionState";
        break missingId;
      }

      FrameLayout voiceRepeatSetting = (FrameLayout) rootView.findViewById(R.id.voice_repeat_setting);
      if (voiceRepeatSetting == null) {
        missingId = "voiceRepeatSetting";
        break missingId;
      }

      TextView voiceRepeatTextView = (TextView) rootView.findViewById(R.id.voice_repeat_text_view);
      if (voiceRepeatTextView == null) {
        missingId = "voiceRepeatTextView";
        break missingId;
      }

      FrameLayout wednesdayButton = (FrameLayout) rootView.findViewById(R.id.wednesday_button);
      if (wednesdayButton == null) {
        missingId = "wednesdayButton";
        break missingId;
      }

      ImageView wednesdayButtonBg = (ImageView) rootView.findViewById(R.id.wednesday_button_bg);
      if (wednesdayButtonBg == null) {
        missingId = "wednesdayButtonBg";
        break missingId;
      }

      TextView wednesdayText = (TextView) rootView.findViewById(R.id.wednesday_text);
      if (wednesdayText == null) {
        missingId = "wednesdayText";
        break missingId;
      }

      RadioButton weekRadioButton = (RadioButton) rootView.findViewById(R.id.week_radio_button);
      if (weekRadioButton == null) {
        missingId = "weekRadioButton";
        break missingId;
      }

      // This is the last lookup. Adding a new required view means adding a lookup here, a field, a
      // constructor parameter and an argument in the call below, all in matching order.
      LinearLayout weekSetting = (LinearLayout) rootView.findViewById(R.id.week_setting);
      if (weekSetting == null) {
        missingId = "weekSetting";
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView itself is never checked, so this cast
      // throws ClassCastException if the layout's root is not a LinearLayout or a subclass.
      return new ActivityAnnounceTimerSettingDetailBinding((LinearLayout) rootView, dayRadioButton,
          daySetting, daySettingTextView, footerButtonSpeakArea, fridayButton, fridayButtonBg,
          fridayText, headerBinding, imageView14, imageView3, imageView4, menuTitle, mondayButton,
          mondayButtonBg, mondayText, playTime, registerButton, repeatSetting, repeatTextview,
          saturdayButton, saturdayButtonBg, saturdayText, selectTranslation,
          selectTranslationArrowImage, selectTranslationTextView, specifiedDayArrow, specifiedGroup,
          sundayButton, sundayButtonBg, sundayText, textView10, textView11, textView13, textView14,
          textView23, textView8, thursdayButton, thursdayButtonBg, thursdayText, timeTextView,
          titleEditText, tuesdayButton, tuesdayButtonBg, tuesdayText, txtActionState,
          voiceRepeatSetting, voiceRepeatTextView, wednesdayButton, wednesdayButtonBg,
          wednesdayText, weekRadioButton, weekSetting);
    }
    // Only the break paths reach here, so missingId always holds the name of the first missing
    // view. concat joins that name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
