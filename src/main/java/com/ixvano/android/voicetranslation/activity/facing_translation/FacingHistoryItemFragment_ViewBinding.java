/*
 * Wires a FacingHistoryItemFragment to its layout. The constructor finds the three phrase text
 * views, the choice layout, and three parallel four-element lists of choice buttons, texts and
 * subtexts under source. It also attaches debounced click handlers that forward to
 * onImageDisplayButton and onEditHalfButton. The two clickable views are kept in this binding so
 * that unbind, after nulling every fragment field, can remove their listeners. Construct once per
 * view tree, then call unbind exactly once.
 */
package com.ixvano.android.voicetranslation.activity.facing_translation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.view.AddCursorTextView;

public class FacingHistoryItemFragment_ViewBinding implements Unbinder {
  private FacingHistoryItemFragment target;

  private View imageDisplayedButtonView;

  private View translateEditHalfButtonView;

  @UiThread
  public FacingHistoryItemFragment_ViewBinding(final FacingHistoryItemFragment target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so that view is looked up once.
    View view;
    target.originalPhrase = Utils.findRequiredViewAsType(source, R.id.preliminary_translation_text, "field 'originalPhrase'", AddCursorTextView.class);
    target.translatedPhrase = Utils.findRequiredViewAsType(source, R.id.translation_text, "field 'translatedPhrase'", AppCompatTextView.class);
    target.reTranslatedPhrase = Utils.findRequiredViewAsType(source, R.id.re_translation_text, "field 'reTranslatedPhrase'", AppCompatTextView.class);
    // Butter Knife puts this description in the exception message if the id is not found, which is
    // why it names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.image_display_button_a_include, "field 'imageDisplayedButton' and method 'onImageDisplayButton'");
    // castView checks the already-found view against FrameLayout instead of looking it up again,
    // and throws if the type does not match.
    target.imageDisplayedButton = Utils.castView(view, R.id.image_display_button_a_include, "field 'imageDisplayedButton'", FrameLayout.class);
    imageDisplayedButtonView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable runnable from the
    // previous debounced click has run, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageDisplayButton();
      }
    });
    target.choiceLayout = Utils.findRequiredViewAsType(source, R.id.choice_layout, "field 'choiceLayout'", LinearLayout.class);
    // The edit button has a handler but no fragment field, so only the listener holder below keeps
    // a reference to it.
    view = Utils.findRequiredView(source, R.id.translate_edit_half_button, "method 'onEditHalfButton'");
    translateEditHalfButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditHalfButton();
      }
    });
    // Index i in buttons, texts and subTexts refers to the same choice row, so the three lists can
    // be used in parallel; each holds four views, because a missing one throws.
    target.buttons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.translate_choice_1_button, "field 'buttons'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.translate_choice_2_button, "field 'buttons'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.translate_choice_3_button, "field 'buttons'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.translate_choice_4_button, "field 'buttons'", LinearLayout.class));
    target.texts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.translate_choice_1_text, "field 'texts'", AppCompatTextView.class),
        Utils.findRequiredViewAsType(source, R.id.translate_choice_2_text, "field 'texts'", AppCompatTextView.class),
        Utils.findRequiredViewAsType(source, R.id.translate_choice_3_text, "field 'texts'", AppCompatTextView.class),
        Utils.findRequiredViewAsType(source, R.id.translate_choice_4_text, "field 'texts'", AppCompatTextView.class));
    target.subTexts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.translate_choice_1_subtext, "field 'subTexts'", AppCompatTextView.class),
        Utils.findRequiredViewAsType(source, R.id.translate_choice_2_subtext, "field 'subTexts'", AppCompatTextView.class),
        Utils.findRequiredViewAsType(source, R.id.translate_choice_3_subtext, "field 'subTexts'", AppCompatTextView.class),
        Utils.findRequiredViewAsType(source, R.id.translate_choice_4_subtext, "field 'subTexts'", AppCompatTextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    FacingHistoryItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.originalPhrase = null;
    target.translatedPhrase = null;
    target.reTranslatedPhrase = null;
    target.imageDisplayedButton = null;
    target.choiceLayout = null;
    target.buttons = null;
    target.texts = null;
    target.subTexts = null;

    // Listeners are removed after the fields are nulled; each anonymous listener captured target,
    // so leaving one attached would keep the fragment reachable from its view.
    imageDisplayedButtonView.setOnClickListener(null);
    imageDisplayedButtonView = null;
    translateEditHalfButtonView.setOnClickListener(null);
    translateEditHalfButtonView = null;
  }
}
