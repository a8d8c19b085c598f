/*
 * Binds a support-phrase choice dialog to its layout: a choice area and text, an OK button, an
 * over-20-characters error label, a cancel button, and three parallel lists for four choice rows,
 * each row having a button, a text and a subtext. OK clicks call onOKClick and cancel clicks call
 * onCancelClick. unbind clears every dialog field set here, detaches both listeners and throws if
 * run a second time.
 */
package com.ixvano.android.voicetranslation.activity.suppor_phrase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;

public class SupportPhraseDialog_ViewBinding implements Unbinder {
    private SupportPhraseDialog target;

    private View okButtonView;
    private View cancelButtonView;


    @UiThread
    public SupportPhraseDialog_ViewBinding(final SupportPhraseDialog target, View source) {
        this.target = target;

        target.choiceArea = Utils.findRequiredViewAsType(source, R.id.choice_layout, "field 'choiceArea'",
                LinearLayout.class);
        target.choiceText =
                Utils.findRequiredViewAsType(source, R.id.choice_text, "field 'choiceText'",
                        FrameLayout.class);

        // The OK view is looked up once and then cast to FrameLayout for the field, so the same
        // view object is both stored and given the listener. A view of another type makes binding
        // fail at the cast.
        okButtonView = Utils.findRequiredView(source, R.id.ok_button_a_include, "field 'okButton' and method 'onOKClick'");
        target.okButton = Utils.castView(okButtonView, R.id.ok_button_a_include, "field 'okButton'",
                FrameLayout.class);
        okButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOKClick();
            }
        });
        target.over20Characters = Utils.findRequiredViewAsType(source,
                R.id.support_phrase_error_over_20_characters, "field 'over20Characters'",
                android.support.v7.widget.AppCompatTextView.class);

        // Cancel has no field in the dialog. The binding holds the view only to remove its
        // listener in unbind.
        cancelButtonView = Utils.findRequiredView(source, R.id.cancel_button_a_include, "method 'onCancelClick'");
        cancelButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        // The three lists are built in choice order 1 to 4, so one index picks the same row in
        // each: index 2 gives choice_3_button, choice_3_text and choice_3_subtext. Each lookup is
        // required, so a missing row view fails binding.
        target.buttons = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.choice_1_button, "field 'buttons'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.choice_2_button, "field 'buttons'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.choice_3_button, "field 'buttons'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.choice_4_button, "field 'buttons'", LinearLayout.class)
        );
        target.texts = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.choice_1_text, "field 'texts'", android.support.v7.widget.AppCompatTextView.class),
                Utils.findRequiredViewAsType(source, R.id.choice_2_text, "field 'texts'", android.support.v7.widget.AppCompatTextView.class),
                Utils.findRequiredViewAsType(source, R.id.choice_3_text, "field 'texts'", android.support.v7.widget.AppCompatTextView.class),
                Utils.findRequiredViewAsType(source, R.id.choice_4_text, "field 'texts'", android.support.v7.widget.AppCompatTextView.class)
        );
        target.subTexts = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.choice_1_subtext, "field 'subTexts'", android.support.v7.widget.AppCompatTextView.class),
                Utils.findRequiredViewAsType(source, R.id.choice_2_subtext, "field 'subTexts'", android.support.v7.widget.AppCompatTextView.class),
                Utils.findRequiredViewAsType(source, R.id.choice_3_subtext, "field 'subTexts'", android.support.v7.widget.AppCompatTextView.class),
                Utils.findRequiredViewAsType(source, R.id.choice_4_subtext, "field 'subTexts'", android.support.v7.widget.AppCompatTextView.class)
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        SupportPhraseDialog target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first so that a later unbind throws. The fields below, including the
        // lists, are then nulled so the dialog keeps no views.
        this.target = null;

        target.choiceArea = null;
        target.choiceText = null;
        target.okButton = null;
        target.over20Characters = null;
        target.buttons = null;
        target.texts = null;
        target.subTexts = null;

        // Detaching the listeners drops the dialog reference they captured from the views.
        okButtonView.setOnClickListener(null);
        okButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;

    }
}
