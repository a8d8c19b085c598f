/*
 * Wraps the views of the fragment_remote_translation layout in typed, non-null fields, so callers
 * reach them without their own findViewById calls and casts. Both inflate methods build the view
 * tree and hand its root to bind. Callers that already hold an inflated tree can call bind
 * directly. bind looks up 38 children by id in a fixed order, null-checks each one, and passes
 * them with the root to the private constructor. An instance exists only when every lookup
 * succeeded; otherwise bind throws a NullPointerException that names the first missing field.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class FragmentRemoteTranslationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object handed to bind, narrowed
   * to ConstraintLayout by the cast at the constructor call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once in the constructor. Each holds a view that bind has
   * already found and checked, so readers need no null checks of their own.
   */
  @NonNull
  public final ImageButton arrowBothButton;

  @NonNull
  public final LinearLayout btnSpeak;

  @NonNull
  public final LinearLayout btnStart;

  @NonNull
  public final LinearLayout btnStop;

  @NonNull
  public final LinearLayout btnText;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final FrameLayout centerLayout;

  @NonNull
  public final ConstraintLayout contentFrame;

  /**
   * Declared as plain View because bind looks this one up without any cast, so any view type
   * carrying the curtain id is accepted.
   */
  @NonNull
  public final View curtain;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout footerButtonSpeakArea;

  @NonNull
  public final ImageButton footerFavoriteButton;

  @NonNull
  public final ImageButton footerFixedphraseButton;

  @NonNull
  public final ImageButton footerHistoryButton;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageButton headerBackButton;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final ImageView imageActionState;

  @NonNull
  public final ImageView imgSpeak;

  @NonNull
  public final LinearLayout inputFooter;

  @NonNull
  public final ImageView japaneseLanguageTextButtonImage;

  @NonNull
  public final LinearLayout languageSwitchingLayout;

  @NonNull
  public final AppCompatTextView languageSwitchingLeftText;

  @NonNull
  public final AppCompatTextView languageSwitchingRightText;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final LinearLayout normalFooter;

  @NonNull
  public final LinearLayout operationSuggestiveArea;

  @NonNull
  public final AppCompatTextView operationSuggestiveText;

  /**
   * Like curtain, this is a plain View fetched without a cast, so its concrete type is not
   * constrained.
   */
  @NonNull
  public final View popupClosable;

  @NonNull
  public final LinearLayout selectLanguage;

  @NonNull
  public final ImageView sendImage;

  @NonNull
  public final ImageView speakProgressImage;

  /**
   * Typed as TextView rather than AppCompatTextView, so bind's cast accepts any TextView subclass
   * for this id.
   */
  @NonNull
  public final TextView textView4;

  @NonNull
  public final AppCompatTextView translatingForeignMessage;

  @NonNull
  public final ImageView translationInProgress;

  @NonNull
  public final LinearLayout translationInProgressLayout;

  @NonNull
  public final AppCompatTextView txtActionState;

  @NonNull
  public final AppCompatTextView txtSpeakState;

  private FragmentRemoteTranslationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton arrowBothButton, @NonNull LinearLayout btnSpeak,
      @NonNull LinearLayout btnStart, @NonNull LinearLayout btnStop, @NonNull LinearLayout btnText,
      @NonNull AppCompatTextView cancelText, @NonNull FrameLayout centerLayout,
      @NonNull ConstraintLayout contentFrame, @NonNull View curtain, @NonNull EditText editText,
      @NonNull LinearLayout footerButtonSpeakArea, @NonNull ImageButton footerFavoriteButton,
      @NonNull ImageButton footerFixedphraseButton, @NonNull ImageButton footerHistoryButton,
      @NonNull LinearLayout footerLayout, @NonNull ImageButton headerBackButton,
      @NonNull FrameLayout headerLayout, @NonNull ImageView imageActionState,
      @NonNull ImageView imgSpeak, @NonNull LinearLayout inputFooter,
      @NonNull ImageView japaneseLanguageTextButtonImage,
      @NonNull LinearLayout languageSwitchingLayout,
      @NonNull AppCompatTextView languageSwitchingLeftText,
      @NonNull AppCompatTextView languageSwitchingRightText, @NonNull FrameLayout mainContent,
      @NonNull LinearLayout normalFooter, @NonNull LinearLayout operationSuggestiveArea,
      @NonNull AppCompatTextView operationSuggestiveText, @NonNull View popupClosable,
      @NonNull LinearLayout selectLanguage, @NonNull ImageView sendImage,
      @NonNull ImageView speakProgressImage, @NonNull TextView textView4,
      @NonNull AppCompatTextView translatingForeignMessage,
      @NonNull ImageView translationInProgress,
      @NonNull LinearLayout translationInProgressLayout, @NonNull AppCompatTextView txtActionState,
      @NonNull AppCompatTextView txtSpeakState) {
    // Only stores the references it is given; no lookup or validation happens here.
    this.rootView = rootView;
    this.arrowBothButton = arrowBothButton;
    this.btnSpeak = btnSpeak;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.btnText = btnText;
    this.cancelText = cancelText;
    this.centerLayout = centerLayout;
    this.contentFrame = contentFrame;
    this.curtain = curtain;
    this.editText = editText;
    this.footerButtonSpeakArea = footerButtonSpeakArea;
    this.footerFavoriteButton = footerFavoriteButton;
    this.footerFixedphraseButton = footerFixedphraseButton;
    this.footerHistoryButton = footerHistoryButton;
    this.footerLayout = footerLayout;
    this.headerBackButton = headerBackButton;
    this.headerLayout = headerLayout;
    this.imageActionState = imageActionState;
    this.imgSpeak = imgSpeak;
    this.inputFooter = inputFooter;
    this.japaneseLanguageTextButtonImage = japaneseLanguageTextButtonImage;
    this.languageSwitchingLayout = languageSwitchingLayout;
    this.languageSwitchingLeftText = languageSwitchingLeftText;
    this.languageSwitchingRightText = languageSwitchingRightText;
    this.mainContent = mainContent;
    this.normalFooter = normalFooter;
    this.operationSuggestiveArea = operationSuggestiveArea;
    this.operationSuggestiveText = operationSuggestiveText;
    this.popupClosable = popupClosable;
    this.selectLanguage = selectLanguage;
    this.sendImage = sendImage;
    this.speakProgressImage = speakProgressImage;
    this.textView4 = textView4;
    this.translatingForeignMessage = translatingForeignMessage;
    this.translationInProgress = translationInProgress;
    this.translationInProgressLayout = translationInProgressLayout;
    this.txtActionState = txtActionState;
    this.txtSpeakState = txtSpeakState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view passed to bind, unchanged, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentRemoteTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach. With a null parent, LayoutInflater applies
    // no parent layout params to the root, so its layout_ attributes from the layout file are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because that path calls parent.addView.
   * When it is false, parent may be null and is only used to build the root's layout params.
   */
  @NonNull
  public static FragmentRemoteTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. With true, LayoutInflater would return the parent
    // instead of the layout root, and bind would then search the wrong view. Attaching is done by
    // hand just below instead.
    View root = inflater.inflate(R.layout.fragment_remote_translation, parent, false);
    if (attachToParent) {
      // Adds the already inflated root to parent, so the caller gets the attached view tree and a
      // binding to its root at once.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that already holds these ids, not only one built by inflate. Each
   * findViewById also searches rootView's descendants, and each cast throws ClassCastException if
   * an id belongs to a view of another type.
   */
  @NonNull
  public static FragmentRemoteTranslationBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its field name.
    int id;
    // Overwritten with the field name just before each lookup. Whenever a break happens, it names
    // the view that was just found missing.
    String missingId;
    // Labeled block used as a single exit for failures: any null lookup breaks out to the throw
    // below, and the all-found path returns from inside the block.
    missingId: {
      id = R.id.arrow_both_button;
      missingId = "arrowBothButton";
      // Order matters only for the error message. For example, if arrow_both_button exists but
      // btn_speak does not, the first check passes, the second breaks, and the message ends with
      // btnSpeak, even if later views are also missing.
      ImageButton arrowBothButton = (ImageButton) rootView.findViewById(id);
      if (arrowBothButton == null) {
        break missingId;
      }

      id = R.id.btn_speak;
      missingId = "btnSpeak";
      LinearLayout btnSpeak = (LinearLayout) rootView.findViewById(id);
      if (btnSpeak == null) {
        break missingId;
      }

      id = R.id.btn_start;
      missingId = "btnStart";
      LinearLayout btnStart = (LinearLayout) rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      missingId = "btnStop";
      LinearLayout btnStop = (LinearLayout) rootView.findViewById(id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.btn_text;
      missingId = "btnText";
      LinearLayout btnText = (LinearLayout) rootView.findViewById(id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      missingId = "cancelText";
      AppCompatTextView cancelText = (AppCompatTextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.center_layout;
      missingId = "centerLayout";
      FrameLayout centerLayout = (FrameLayout) rootView.findViewById(id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.content_frame;
      missingId = "contentFrame";
      ConstraintLayout contentFrame = (ConstraintLayout) rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.curtain;
      missingId = "curtain";
      // No cast here, so this lookup can fail only by returning null, never by ClassCastException.
      View curtain = rootView.findViewById(id);
      if (curtain == null) {
        break missingId;
      }

      id = R.id.edit_text;
      missingId = "editText";
      EditText editText = (EditText) rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.footer_button_speak_area;
      missingId = "footerButtonSpeakArea";
      LinearLayout footerButtonSpeakArea = (LinearLayout) rootView.findViewById(id);
      if (footerButtonSpeakArea == null) {
        break missingId;
      }

      id = R.id.footer_favorite_button;
      missingId = "footerFavoriteButton";
      ImageButton footerFavoriteButton = (ImageButton) rootView.findViewById(id);
      if (footerFavoriteButton == null) {
        break missingId;
      }

      id = R.id.footer_fixedphrase_button;
      missingId = "footerFixedphraseButton";
      ImageButton footerFixedphraseButton = (ImageButton) rootView.findViewById(id);
      if (footerFixedphraseButton == null) {
        break missingId;
      }

      id = R.id.footer_history_button;
      missingId = "footerHistoryButton";
      ImageButton footerHistoryButton = (ImageButton) rootView.findViewById(id);
      if (footerHistoryButton == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      missingId = "footerLayout";
      LinearLayout footerLayout = (LinearLayout) rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.header_back_button;
      missingId = "headerBackButton";
      ImageButton headerBackButton = (ImageButton) rootView.findViewById(id);
      if (headerBackButton == null) {
        break missingId;
      }

      id = R.id.header_layout;
      missingId = "headerLayout";
      FrameLayout headerLayout = (FrameLayout) rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.image_action_state;
      missingId = "imageActionState";
      ImageView imageActionState = (ImageView) rootView.findViewById(id);
      if (imageActionState == null) {
        break missingId;
      }

      id = R.id.img_speak;
      missingId = "imgSpeak";
      ImageView imgSpeak = (ImageView) rootView.findViewById(id);
      if (imgSpeak == null) {
        break missingId;
      }

      id = R.id.input_footer;
      missingId = "inputFooter";
      LinearLayout inputFooter = (LinearLayout) rootView.findViewById(id);
      if (inputFooter == null) {
        break missingId;
      }

      id = R.id.japanese_language_text_button_image;
      missingId = "japaneseLanguageTextButtonImage";
      ImageView japaneseLanguageTextButtonImage = (ImageView) rootView.findViewById(id);
      if (japaneseLanguageTextButtonImage == null) {
        break missingId;
      }

      id = R.id.language_switching_layout;
      missingId = "languageSwitchingLayout";
      LinearLayout languageSwitchingLayout = (LinearLayout) rootView.findViewById(id);
      if (languageSwitchingLayout == null) {
        break missingId;
      }

      id = R.id.language_switching_left_text;
      missingId = "languageSwitchingLeftText";
      AppCompatTextView languageSwitchingLeftText = (AppCompatTextView) rootView.findViewById(id);
      if (languageSwitchingLeftText == null) {
        break missingId;
      }

      id = R.id.language_switching_right_text;
      missingId = "languageSwitchingRightText";
      AppCompatTextView languageSwitchingRightText = (AppCompatTextView) rootView.findViewById(id);
      if (languageSwitchingRightText == null) {
        break missingId;
      }

      id = R.id.main_content;
      missingId = "mainContent";
      FrameLayout mainContent = (FrameLayout) rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.normal_footer;
      missingId = "normalFooter";
      LinearLayout normalFooter = (LinearLayout) rootView.findViewById(id);
      if (normalFooter == null) {
        break missingId;
      }

      id = R.id.operation_suggestive_area;
      missingId = "operationSuggestiveArea";
      LinearLayout operationSuggestiveArea = (LinearLayout) rootView.findViewById(id);
      if (operationSuggestiveArea == null) {
        break missingId;
      }

      id = R.id.operation_suggestive_text;
      missingId = "operationSuggestiveText";
      AppCompatTextView operationSuggestiveText = (AppCompatTextView) rootView.findViewById(id);
      if (operationSuggestiveText == null) {
        break missingId;
      }

      id = R.id.popup_closable;
      missingId = "popupClosable";
      // Uncast lookup, like curtain, so only a null result can stop the bind at this point.
      View popupClosable = rootView.findViewById(id);
      if (popupClosable == null) {
        break missingId;
      }

      id = R.id.select_language;
      missingId = "selectLanguage";
      LinearLayout selectLanguage = (LinearLayout) rootView.findViewById(id);
      if (selectLanguage == null) {
        break missingId;
      }

      id = R.id.send_image;
      missingId = "sendImage";
      ImageView sendImage = (ImageView) rootView.findViewById(id);
      if (sendImage == null) {
        break missingId;
      }

      id = R.id.speak_progress_image;
      missingId = "speakProgressImage";
      ImageView speakProgressImage = (ImageView) rootView.findViewById(id);
      if (speakProgressImage == null) {
        break missingId;
      }

      id = R.id.textView4;
      missingId = "textView4";
      TextView textView4 = (TextView) rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.translating_foreign_message;
      missingId = "translatingForeignMessage";
      AppCompatTextView translatingForeignMessage = (AppCompatTextView) rootView.findViewById(id);
      if (translatingForeignMessage == null) {
        break missingId;
      }

      id = R.id.translation_in_progress;
      missingId = "translationInProgress";
      ImageView translationInProgress = (ImageView) rootView.findViewById(id);
      if (translationInProgress == null) {
        break missingId;
      }

      id = R.id.translation_in_progress_layout;
      missingId = "translationInProgressLayout";
      LinearLayout translationInProgressLayout = (LinearLayout) rootView.findViewById(id);
      if (translationInProgressLayout == null) {
        break missingId;
      }

      id = R.id.txt_action_state;
      missingId = "txtActionState";
      AppCompatTextView txtActionState = (AppCompatTextView) rootView.findViewById(id);
      if (txtActionState == null) {
        break missingId;
      }

      // Last of the 38 checks. Passing it means every field below is non-null.
      id = R.id.txt_speak_state;
      missingId = "txtSpeakState";
      AppCompatTextView txtSpeakState = (AppCompatTextView) rootView.findViewById(id);
      if (txtSpeakState == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout, so a root of another type throws ClassCastException
      // here, after all children were found. The arguments follow the constructor's parameter
      // order exactly, so reordering either one silently swaps same-typed views.
      return new FragmentRemoteTranslationBinding((ConstraintLayout) rootView, arrowBothButton,
          btnSpeak, btnStart, btnStop, btnText, cancelText, centerLayout, contentFrame, curtain,
          editText, footerButtonSpeakArea, footerFavoriteButton, footerFixedphraseButton,
          footerHistoryButton, footerLayout, headerBackButton, headerLayout, imageActionState,
          imgSpeak, inputFooter, japaneseLanguageTextButtonImage, languageSwitchingLayout,
          languageSwitchingLeftText, languageSwitchingRightText, mainContent, normalFooter,
          operationSuggestiveArea, operationSuggestiveText, popupClosable, selectLanguage,
          sendImage, speakProgressImage, textView4, translatingForeignMessage,
          translationInProgress, translationInProgressLayout, txtActionState, txtSpeakState);
    }
    // Reached only through a break above. For example, a tree lacking txt_speak_state but holding
    // all other ids ends here with the message ending in txtSpeakState.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
