/*
 * Connects a FacingTranslationActivity to its layout. The constructor finds every header,
 * language-switching, speak, text, progress, animation and footer view under source, stores them
 * in the activity's fields, and registers listeners that call the matching activity handler. Most
 * handlers are attached through debounced click listeners; the speaker button instead gets a raw
 * touch listener whose return value comes from the activity. Each view given a listener is also
 * kept in a private field of this binding, so that unbind, after nulling all activity fields, can
 * strip those listeners. Build the binding once and unbind it once.
 */
package com.ixvano.android.voicetranslation.activity.facing_translation;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.view.AutoTextSizeWithSelectImageTextView;

public class FacingTranslationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared on unbind; null means this binding has already been
   * unbound.
   */
  private FacingTranslationActivity target;

  /**
   * Each private View field of this kind holds a view that received a listener, and exists only so
   * unbind can reach it; views that only fill an activity field are not kept here.
   */
  private View micButtonView;

  private View textButtonView;

  private View speakerButtonView;

  private View shareButtonView;

  private View addFavoriteButtonView;

  private View selectLanguageAreaView;

  private View popupClosableView;

  private View japaneseSpeakButtonView;

  private View foreignSpeakButtonView;

  private View headerButtonView;

  private View japaneseTextButtonView;

  private View foreignTextButtonView;

  private View footerFixedPhraseButtonView;

  private View footerHistoryButtonView;

  private View footerFavoriteButtonView;

  private View headerBackButtonView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window and only
   * succeed once the activity's content view has been set.
   */
  @UiThread
  public FacingTranslationActivity_ViewBinding(FacingTranslationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Suppresses the lint warning raised for the setOnTouchListener call on the speaker button
   * further down.
   */
  @UiThread
  @SuppressLint({"ClickableViewAccessibility"})
  public FacingTranslationActivity_ViewBinding(final FacingTranslationActivity target,
      View source) {
    this.target = target;

    // One local is reused for every view that needs both a field and a listener, so each such view
    // is looked up once and then cast.
    View view;
    target.contentsMain = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentsMain'", ConstraintLayout.class);
    // If header_mode_mic_button is missing, Butter Knife throws IllegalStateException with this
    // description, which names both the field and the handler that required it.
    view = Utils.findRequiredView(source, R.id.header_mode_mic_button, "field 'micButton' and method 'onModeMicButton'");
    // castView fails with IllegalStateException if the found view is not an ImageButton.
    target.micButton = Utils.castView(view, R.id.header_mode_mic_button, "field 'micButton'", ImageButton.class);
    micButtonView = view;
    // DebouncingOnClickListener shares one static enabled flag across all its instances. After any
    // debounced click, further clicks on any of these buttons are ignored until the re-enable
    // runnable posted to the view has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onModeMicButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.header_mode_text_button, "field 'textButton' and method 'onModeTextButton'");
    target.textButton = Utils.castView(view, R.id.header_mode_text_button, "field 'textButton'", ImageButton.class);
    textButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onModeTextButton();
      }
    });
    // Views bound only with findRequiredViewAsType, like these two footer areas, get a field but
    // no listener, and need no cleanup beyond being nulled in unbind.
    target.footerButtonSpeakArea = Utils.findRequiredViewAsType(source, R.id.footer_button_speak_area, "field 'footerButtonSpeakArea'", LinearLayout.class);
    target.footerButtonTextArea = Utils.findRequiredViewAsType(source, R.id.footer_button_text_area, "field 'footerButtonTextArea'", LinearLayout.class);
    target.switchingLayout = Utils.findRequiredViewAsType(source, R.id.language_switching_layout, "field 'switchingLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.translate_speaker_button, "field 'speakerButton' and method 'onSpeakerButton'");
    target.speakerButton = Utils.castView(view, R.id.translate_speaker_button, "field 'speakerButton'", ImageButton.class);
    speakerButtonView = view;
    // A plain OnTouchListener rather than a debounced one, so onSpeakerButton sees every
    // MotionEvent of a gesture.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the event; returning false lets the view's own touch handling
        // run as well.
        return target.onSpeakerButton(event);
      }
    });
    view = Utils.findRequiredView(source, R.id.translate_share_button, "field 'shareButton' and method 'onShareButton'");
    target.shareButton = Utils.castView(view, R.id.translate_share_button, "field 'shareButton'", ImageButton.class);
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.translate_favorite_button, "field 'addFavoriteButton' and method 'onFavoriteButton'");
    target.addFavoriteButton = Utils.castView(view, R.id.translate_favorite_button, "field 'addFavoriteButton'", ImageButton.class);
    addFavoriteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFavoriteButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_language, "field 'selectLanguageArea' and method 'onSelectLanguage'");
    target.selectLanguageArea = Utils.castView(view, R.id.select_language, "field 'selectLanguageArea'", LinearLayout.class);
    selectLanguageAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectLanguage();
      }
    });
    // languageRightText must be declared in the layout as an AutoTextSizeWithSelectImageTextView
    // at this id, or the cast inside findRequiredViewAsType fails.
    target.languageRightText = Utils.findRequiredViewAsType(source, R.id.language_switching_right_text, "field 'languageRightText'", AutoTextSizeWithSelectImageTextView.class);
    // The view is assigned without castView, so the activity field takes it as a plain View.
    view = Utils.findRequiredView(source, R.id.popup_closable, "field 'popupClosable' and method 'onPopupClosable'");
    target.popupClosable = view;
    popupClosableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPopupClosable();
      }
    });
    target.foreignTextButtonText = Utils.findRequiredViewAsType(source, R.id.foreign_language_text_button_text, "field 'foreignTextButtonText'", AppCompatTextView.class);
    target.translatingForeignMessage = Utils.findRequiredViewAsType(source, R.id.translating_foreign_message, "field 'translatingForeignMessage'", AppCompatTextView.class);
    // japanese_language_speak_button is bound here as a field with a click handler and again below
    // as an entry of alphas, so both references point at the same view.
    view = Utils.findRequiredView(source, R.id.japanese_language_speak_button, "field 'japaneseSpeakButton' and method 'onJapaneseSpeakButton'");
    target.japaneseSpeakButton = Utils.castView(view, R.id.japanese_language_speak_button, "field 'japaneseSpeakButton'", LinearLayout.class);
    japaneseSpeakButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onJapaneseSpeakButton();
      }
    });
    target.japaneseSpeakButtonImage = Utils.findRequiredViewAsType(source, R.id.japanese_language_speak_button_image, "field 'japaneseSpeakButtonImage'", ImageView.class);
    target.japaneseSpeakButtonText = Utils.findRequiredViewAsType(source, R.id.japanese_language_speak_button_text, "field 'japaneseSpeakButtonText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.foreign_language_speak_button, "field 'foreignSpeakButton' and method 'onForeignSpeakButton'");
    target.foreignSpeakButton = Utils.castView(view, R.id.foreign_language_speak_button, "field 'foreignSpeakButton'", LinearLayout.class);
    foreignSpeakButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForeignSpeakButton();
      }
    });
    target.foreignSpeakButtonImage = Utils.findRequiredViewAsType(source, R.id.foreign_language_speak_button_image, "field 'foreignSpeakButtonImage'", ImageView.class);
    target.foreignSpeakButtonText = Utils.findRequiredViewAsType(source, R.id.foreign_language_speak_button_text, "field 'foreignSpeakButtonText'", AppCompatTextView.class);
    target.suggestiveText = Utils.findRequiredViewAsType(source, R.id.operation_suggestive_text, "field 'suggestiveText'", AppCompatTextView.class);
    // The progress views and the two animation groups below get fields but no handlers.
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.translation_in_progress_layout, "field 'progressLayout'", LinearLayout.class);
    target.progressImage = Utils.findRequiredViewAsType(source, R.id.translation_in_progress, "field 'progressImage'", ImageView.class);
    // onOptionButton is the only click handler here that receives the clicked view, passed through
    // from doClick's argument.
    view = Utils.findRequiredView(source, R.id.header_option_button, "field 'headerButton' and method 'onOptionButton'");
    target.headerButton = Utils.castView(view, R.id.header_option_button, "field 'headerButton'", ImageButton.class);
    headerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionButton(v);
      }
    });
    target.humanAnimationContentLayout = Utils.findRequiredViewAsType(source, R.id.human_animation_content_layout, "field 'humanAnimationContentLayout'", LinearLayout.class);
    target.humanAnimationImageView = Utils.findRequiredViewAsType(source, R.id.human_animation_image_view, "field 'humanAnimationImageView'", ImageView.class);
    target.humanAnimationWaitText = Utils.findRequiredViewAsType(source, R.id.human_animation_wait_text, "field 'humanAnimationWaitText'", TextView.class);
    target.humanAnimationDescriptionText = Utils.findRequiredViewAsType(source, R.id.human_animation_description_text, "field 'humanAnimationDescriptionText'", TextView.class);
    target.humanAnimationLayout = Utils.findRequiredViewAsType(source, R.id.human_animation_layout, "field 'humanAnimationLayout'", LinearLayout.class);
    target.circleAnimationLayout = Utils.findRequiredViewAsType(source, R.id.circle_animation_layout, "field 'circleAnimationLayout'", LinearLayout.class);
    target.circleAnimationContentLayout = Utils.findRequiredViewAsType(source, R.id.circle_animation_content_layout, "field 'circleAnimationContentLayout'", FrameLayout.class);
    target.circleAnimationImageView = Utils.findRequiredViewAsType(source, R.id.circle_animation_image_view, "field 'circleAnimationImageView'", ImageView.class);
    target.circleAnimationWaitText = Utils.findRequiredViewAsType(source, R.id.circle_animation_wait_text, "field 'circleAnimationWaitText'", TextView.class);
    // The six views from here to header_back_button have a handler but no activity field; their
    // only references are the listener holders in this binding.
    view = Utils.findRequiredView(source, R.id.japanese_language_text_button, "method 'onJapaneseTextButton'");
    japaneseTextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onJapaneseTextButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.foreign_language_text_button, "method 'onForeignTextButton'");
    foreignTextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForeignTextButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.footer_fixedphrase_button, "method 'onFooterFixedPhraseButton'");
    footerFixedPhraseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFooterFixedPhraseButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.footer_history_button, "method 'onFooterHistoryButton'");
    footerHistoryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFooterHistoryButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.footer_favorite_button, "method 'onFooterFavoriteButton'");
    footerFavoriteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFooterFavoriteButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.header_back_button, "method 'onBackButton'");
    headerBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButton();
      }
    });
    // alphas gathers nine views in a fixed order: header, language switching, top button group,
    // main content, the two speak buttons, the two text buttons, and the footer. Several of them
    // are the same view objects already stored in other fields, such as language_switching_layout
    // in switchingLayout.
    target.alphas = Utils.listOf(
        Utils.findRequiredView(source, R.id.header_layout, "field 'alphas'"),
        Utils.findRequiredView(source, R.id.language_switching_layout, "field 'alphas'"),
        Utils.findRequiredView(source, R.id.top_button_group_layout, "field 'alphas'"),
        Utils.findRequiredView(source, R.id.main_content, "field 'alphas'"),
        Utils.findRequiredView(source, R.id.japanese_language_speak_button, "field 'alphas'"),
        Utils.findRequiredView(source, R.id.foreign_language_speak_button, "field 'alphas'"),
        Utils.findRequiredView(source, R.id.japanese_language_text_button, "field 'alphas'"),
        Utils.findRequiredView(source, R.id.foreign_language_text_button, "field 'alphas'"),
        Utils.findRequiredView(source, R.id.footer_layout, "field 'alphas'"));
  }

  /**
   * Clears the activity's fields first, then detaches each stored listener and nulls this
   * binding's holders, so the views no longer reference the activity through the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    FacingTranslationActivity target = this.target;
    // Reading target into a local and nulling the field before doing any work makes a second
    // unbind throw IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, including those whose views also carry a
    // listener.
    target.contentsMain = null;
    target.micButton = null;
    target.textButton = null;
    target.footerButtonSpeakArea = null;
    target.footerButtonTextArea = null;
    target.switchingLayout = null;
    target.speakerButton = null;
    target.shareButton = null;
    target.addFavoriteButton = null;
    target.selectLanguageArea = null;
    target.languageRightText = null;
    target.popupClosable = null;
    target.foreignTextButtonText = null;
    target.translatingForeignMessage = null;
    target.japaneseSpeakButton = null;
    target.japaneseSpeakButtonImage = null;
    target.japaneseSpeakButtonText = null;
    target.foreignSpeakButton = null;
    target.foreignSpeakButtonImage = null;
    target.foreignSpeakButtonText = null;
    target.suggestiveText = null;
    target.progressLayout = null;
    target.progressImage = null;
    target.headerButton = null;
    target.humanAnimationContentLayout = null;
    target.humanAnimationImageView = null;
    target.humanAnimationWaitText = null;
    target.humanAnimationDescriptionText = null;
    target.humanAnimationLayout = null;
    target.circleAnimationLayout = null;
    target.circleAnimationContentLayout = null;
    target.circleAnimationImageView = null;
    target.circleAnimationWaitText = null;
    // Only the list reference is nulled; the views inside it are left as they are.
    target.alphas = null;

    // Listeners are removed by setting null on the same views they were attached to; each
    // anonymous listener captured target, so leaving one would keep the activity reachable from
    // its view.
    micButtonView.setOnClickListener(null);
    micButtonView = null;
    textButtonView.setOnClickListener(null);
    textButtonView = null;
    // The speaker button received a touch listener, not a click listener, so the touch listener is
    // the one cleared.
    speakerButtonView.setOnTouchListener(null);
    speakerButtonView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    addFavoriteButtonView.setOnClickListener(null);
    addFavoriteButtonView = null;
    selectLanguageAreaView.setOnClickListener(null);
    selectLanguageAreaView = null;
    popupClosableView.setOnClickListener(null);
    popupClosableView = null;
    japaneseSpeakButtonView.setOnClickListener(null);
    japaneseSpeakButtonView = null;
    foreignSpeakButtonView.setOnClickListener(null);
    foreignSpeakButtonView = null;
    headerButtonView.setOnClickListener(null);
    headerButtonView = null;
    japaneseTextButtonView.setOnClickListener(null);
    japaneseTextButtonView = null;
    foreignTextButtonView.setOnClickListener(null);
    foreignTextButtonView = null;
    footerFixedPhraseButtonView.setOnClickListener(null);
    footerFixedPhraseButtonView = null;
    footerHistoryButtonView.setOnClickListener(null);
    footerHistoryButtonView = null;
    footerFavoriteButtonView.setOnClickListener(null);
    footerFavoriteButtonView = null;
    // After this, every listener holder is null and the binding holds no views; a later unbind
    // fails on the target check above.
    headerBackButtonView.setOnClickListener(null);
    headerBackButtonView = null;
  }
}
