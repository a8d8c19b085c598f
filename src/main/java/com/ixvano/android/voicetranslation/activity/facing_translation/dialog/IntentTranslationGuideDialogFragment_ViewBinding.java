/*
 * Binds IntentTranslationGuideDialogFragment with ButterKnife. The visible_again CheckBox is
 * stored in the fragment's checkBox field, and debounced taps on ok_button call onOK. unbind
 * clears the field and the listener, and throws if run twice.
 */
package com.ixvano.android.voicetranslation.activity.facing_translation.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;

public class IntentTranslationGuideDialogFragment_ViewBinding implements Unbinder {
    private IntentTranslationGuideDialogFragment target;

    private View okButtonView;

    @UiThread
    public IntentTranslationGuideDialogFragment_ViewBinding(final IntentTranslationGuideDialogFragment target, View source) {
        this.target = target;

        // The type check inside findRequiredViewAsType throws if visible_again is not a CheckBox,
        // so the layout's view type must match.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.visible_again, "field 'checkBox'", CheckBox.class);
        View okButtonView = Utils.findRequiredView(source, R.id.ok_button, "method 'onOK'");
        this.okButtonView = okButtonView;
        okButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOK();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        IntentTranslationGuideDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means even a failure further down leaves the binder marked as
        // cleared.
        this.target = null;

        target.checkBox = null;

        okButtonView.setOnClickListener(null);
        okButtonView = null;
    }
}
