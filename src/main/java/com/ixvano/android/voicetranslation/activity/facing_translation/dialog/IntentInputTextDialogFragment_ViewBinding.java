/*
 * Binds IntentInputTextDialogFragment, which has two language selectors where the other input
 * dialogs have one. The constructor finds the left and right language labels and rows plus the
 * edit text, and stores each on the fragment. It sends debounced taps on the two rows and the two
 * header texts to onSelectLeftLanguage, onSelectRightLanguage, onClose and onOK. unbind nulls the
 * same five fragment fields and removes the four listeners. A second unbind call throws.
 */
package com.ixvano.android.voicetranslation.activity.facing_translation.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.view.AutoTextSizeWithSelectImageTextView;

public class IntentInputTextDialogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null here is the marker that the bindings are
     * already gone.
     */
    private IntentInputTextDialogFragment target;

    private View languageLeftView;
    private View languageRightView;
    private View headerLeftTextView;
    private View headerRightTextView;

    @UiThread
    public IntentInputTextDialogFragment_ViewBinding(final IntentInputTextDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or is not of the requested class,
        // so the field is never left null or mistyped after binding.
        target.languageLeftText = Utils.findRequiredViewAsType(source, R.id.language_switching_right_left, "field 'languageLeftText'", AutoTextSizeWithSelectImageTextView.class);
        View languageLeftView = Utils.findRequiredView(source, R.id.language_switching_left, "field 'languageLeft' and method 'onSelectLeftLanguage'");
        target.languageLeft = Utils.castView(languageLeftView, R.id.language_switching_left, "field 'languageLeft'", LinearLayout.class);
        this.languageLeftView = languageLeftView;
        // The anonymous listener captures the final target parameter, not this.target, so it would
        // keep calling the fragment after unbind nulls the field. Removing the listener in unbind
        // is what stops that.
        languageLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectLeftLanguage();
            }
        });
        target.languageRightText = Utils.findRequiredViewAsType(source, R.id.language_switching_right_text, "field 'languageRightText'", AutoTextSizeWithSelectImageTextView.class);
        View languageRightView = Utils.findRequiredView(source, R.id.language_switching_right, "field 'languageRight' and method 'onSelectRightLanguage'");
        target.languageRight = Utils.castView(languageRightView, R.id.language_switching_right, "field 'languageRight'", LinearLayout.class);
        this.languageRightView = languageRightView;
        languageRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectRightLanguage();
            }
        });
        // Only a field is bound for the edit text; no handler is attached, so it needs no listener
        // cleanup in unbind.
        target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
        View headerLeftTextView = Utils.findRequiredView(source, R.id.header_left_text, "method 'onClose'");
        this.headerLeftTextView = headerLeftTextView;
        headerLeftTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
        View headerRightTextView = Utils.findRequiredView(source, R.id.header_right_text, "method 'onOK'");
        this.headerRightTextView = headerRightTextView;
        headerRightTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOK();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        IntentInputTextDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears exactly the fields the constructor assigned. Any field added to the constructor
        // needs a matching line here, or the fragment keeps a view reference after unbinding.
        target.languageLeftText = null;
        target.languageLeft = null;
        target.languageRightText = null;
        target.languageRight = null;
        target.editText = null;

        // Each listener is detached before its field is dropped; the reverse order would lose the
        // reference needed to detach it.
        languageLeftView.setOnClickListener(null);
        languageLeftView = null;
        languageRightView.setOnClickListener(null);
        languageRightView = null;
        headerLeftTextView.setOnClickListener(null);
        headerLeftTextView = null;
        headerRightTextView.setOnClickListener(null);
        headerRightTextView = null;
    }
}
