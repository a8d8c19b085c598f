/*
 * Binds a support-phrase text-input dialog fragment: the edit text, the header's right text stored
 * as the okButton field, and the header's left text as a close control. Right-text clicks call
 * onOK and left-text clicks call onClose. unbind clears both fields and both listeners, and it
 * throws on a second call.
 */
package com.ixvano.android.voicetranslation.activity.suppor_phrase.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;

public class SupportPhraseInputTextDialogFragment_ViewBinding implements Unbinder {
    private SupportPhraseInputTextDialogFragment target;

    private View closeButtonView;
    private View okButtonView;


    @UiThread
    public SupportPhraseInputTextDialogFragment_ViewBinding(final SupportPhraseInputTextDialogFragment target, View source) {
        this.target = target;

        target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);

        // One lookup serves both the okButton field, cast to TextView, and the listener, so they
        // refer to the same view.
        okButtonView = Utils.findRequiredView(source, R.id.header_right_text, "field 'okButton' and method 'onOK'");
        target.okButton = Utils.castView(okButtonView, R.id.header_right_text, "field 'okButton'",
                        android.widget.TextView.class);
        okButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOK();
            }
        });

        // Close is not a fragment field. The binding keeps the view so that unbind can remove its
        // listener.
        closeButtonView = Utils.findRequiredView(source, R.id.header_left_text, "method 'onClose'");
        closeButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SupportPhraseInputTextDialogFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any repeated unbind throw above.
        this.target = null;

        target.editText = null;
        target.okButton = null;

        okButtonView.setOnClickListener(null);
        okButtonView = null;
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;

    }
}
