/*
 * Binds OperatorInterpreterGuideDialogFragment to its dialog's views. The explanatory TextView
 * goes into the fragment's field, and debounced taps on the OK and cancel include views call
 * onOkButton and onCancelButton. unbind clears the field and both listeners, and can run only
 * once.
 */
package com.ixvano.android.voicetranslation.activity.facing_translation.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;

public class OperatorInterpreterGuideDialogFragment_ViewBinding implements Unbinder {
    private OperatorInterpreterGuideDialogFragment target;

    private View okButtonAIncludeView;
    private View cancelButtonAIncludeView;

    @UiThread
    public OperatorInterpreterGuideDialogFragment_ViewBinding(final OperatorInterpreterGuideDialogFragment target, View source) {
        this.target = target;

        target.explanatoryTextView = Utils.findRequiredViewAsType(source, R.id.explanatory_text, "field 'explanatoryTextView'", TextView.class);
        // Both button ids must be present in the bound layout. A missing one makes
        // findRequiredView throw during binding, before any listener is set.
        View okButtonAIncludeView = Utils.findRequiredView(source, R.id.ok_button_a_include, "method 'onOkButton'");
        this.okButtonAIncludeView = okButtonAIncludeView;
        // Debouncing means a fast double tap on OK runs onOkButton once, so the analytics event
        // and the app launch are not repeated.
        okButtonAIncludeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOkButton();
            }
        });
        // Cancel has no fragment field; it only needs the click binding, kept here so unbind can
        // remove it.
        View cancelButtonAIncludeView = Utils.findRequiredView(source, R.id.cancel_button_a_include, "method 'onCancelButton'");
        this.cancelButtonAIncludeView = cancelButtonAIncludeView;
        cancelButtonAIncludeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelButton();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        OperatorInterpreterGuideDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the text view was stored on the fragment, so it is the only fragment field to
        // clear.
        target.explanatoryTextView = null;

        okButtonAIncludeView.setOnClickListener(null);
        okButtonAIncludeView = null;
        cancelButtonAIncludeView.setOnClickListener(null);
        cancelButtonAIncludeView = null;
    }
}
