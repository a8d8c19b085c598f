/*
 * Connects the help list screen's clickable views to the activity that shows them. The constructor
 * finds seventeen required views in the source view and keeps each one in its own field. It gives
 * each view a debouncing click listener that calls one handler on the activity. unbind may run
 * only once; it removes every listener and drops the references, so the views stop pointing back
 * at the activity.
 */
package com.ixvano.android.voicetranslation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;

/**
 * Implements Unbinder so the activity can release these bindings. target stays non-null from
 * construction until the single allowed call to unbind, and that is how a repeat call is detected.
 */
public class HelpListActivity_ViewBinding implements Unbinder {
  private HelpListActivity target;

  /**
   * Each of these fields holds one looked-up view so that unbind can clear its listener later. The
   * fields follow the same order as the binding steps in the constructor.
   */
  private View view2131558532;

  private View view2131558533;

  private View view2131558534;

  private View view2131558535;

  private View view2131558536;

  private View view2131558537;

  private View view2131558538;

  private View view2131558539;

  private View view2131558540;

  private View view2131558541;

  private View view2131558542;

  private View view2131558543;

  private View view2131558544;

  private View view2131558545;

  private View view2131558546;

  private View view2131558547;

  private View view2131558548;

  /**
   * Binds against the window's decor view, so lookups search the whole window hierarchy. The
   * layout must already be inflated, or the first required lookup fails.
   */
  @UiThread
  public HelpListActivity_ViewBinding(HelpListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when an id is absent, and the message names the handler from its
   * description string. A layout that lacks any one of these ids therefore stops binding partway,
   * and every later view stays without a listener.
   */
  @UiThread
  public HelpListActivity_ViewBinding(final HelpListActivity target, View source) {
    this.target = target;

    // One local is reused for every lookup, and each value is copied into its own field before the
    // listener is attached.
    View view;
    view = Utils.findRequiredView(source, R.id.help_using_setting, "method 'onClickHelpSetting'");
    view2131558532 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been let
    // through, so a fast double tap calls onClickHelpSetting once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls target, the final constructor parameter, so every anonymous
        // listener holds its own reference to the activity.
        target.onClickHelpSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_using_face_to_face_translation, "method 'onClickHelpFaceToFaceTranslation'");
    view2131558533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelpFaceToFaceTranslation();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_using_telephone_translation, "method 'onClickHelpTelephoneTranslation'");
    view2131558534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelpTelephoneTranslation();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_using_image_translation, "method 'onClickHelpImageTranslation'");
    view2131558535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelpImageTranslation();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_using_phrase_book, "method 'onClickHelpPhraseBook'");
    view2131558536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelpPhraseBook();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_using_histories, "method 'onClickHelpHistories'");
    view2131558537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelpHistories();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_using_favorites, "method 'onClickHelpFavorites'");
    view2131558538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelpFavorites();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_using_oversea_guide, "method 'onClickHelpOverseaGuide'");
    view2131558539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelpOverseaGuide();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_startup_guide, "method 'onClickHelpStartupGuide'");
    view2131558540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelpStartupGuide();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_tips_on_use, "method 'onClickHelpTips'");
    view2131558541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelpTips();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_cannot_tap_buttons, "method 'onClickHelpCannotTapButtons'");
    view2131558542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelpCannotTapButtons();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_error_displayed, "method 'onClickHelpErrorDisplayed'");
    view2131558543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelpErrorDisplayed();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_slow_display_results, "method 'onClickHelpSlowDisplay'");
    view2131558544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelpSlowDisplay();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_not_recognized_spoken_words, "method 'onClickHelpNotRecognized'");
    view2131558545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelpNotRecognized();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_frozen_and_unmovable, "method 'onClickHelpFrozen'");
    view2131558546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelpFrozen();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_cannot_hear_party_voice_or_sound, "method 'onClickHelpCannotHear'");
    view2131558547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelpCannotHear();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_contact, "method 'onClickHelpContact'");
    view2131558548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the sixteen other handlers, onClickHelpContact receives the clicked view as an
        // argument.
        target.onClickHelpContact(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, because only this version clears the
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A second call throws instead of doing nothing, because the first call has already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views, so any later call is rejected even if one of the steps
    // below throws.
    target = null;

    // Removing each listener is what releases the activity. The listeners hold the constructor
    // parameter, not this field, so nulling target alone would leave the activity reachable
    // through the views.
    view2131558532.setOnClickListener(null);
    view2131558532 = null;
    view2131558533.setOnClickListener(null);
    view2131558533 = null;
    view2131558534.setOnClickListener(null);
    view2131558534 = null;
    view2131558535.setOnClickListener(null);
    view2131558535 = null;
    view2131558536.setOnClickListener(null);
    view2131558536 = null;
    view2131558537.setOnClickListener(null);
    view2131558537 = null;
    view2131558538.setOnClickListener(null);
    view2131558538 = null;
    view2131558539.setOnClickListener(null);
    view2131558539 = null;
    view2131558540.setOnClickListener(null);
    view2131558540 = null;
    view2131558541.setOnClickListener(null);
    view2131558541 = null;
    view2131558542.setOnClickListener(null);
    view2131558542 = null;
    view2131558543.setOnClickListener(null);
    view2131558543 = null;
    view2131558544.setOnClickListener(null);
    view2131558544 = null;
    view2131558545.setOnClickListener(null);
    view2131558545 = null;
    view2131558546.setOnClickListener(null);
    view2131558546 = null;
    view2131558547.setOnClickListener(null);
    view2131558547 = null;
    view2131558548.setOnClickListener(null);
    view2131558548 = null;
  }
}
