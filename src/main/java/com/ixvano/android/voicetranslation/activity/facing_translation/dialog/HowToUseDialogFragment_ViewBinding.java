/*
 * Binds HowToUseDialogFragment to its layout with ButterKnife. The explanatory TextView is stored
 * on the fragment, and taps on the button_a_include view are passed, debounced, to onClick. unbind
 * clears both and may be called only once after construction.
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

public class HowToUseDialogFragment_ViewBinding implements Unbinder {
    private HowToUseDialogFragment target;

    private View buttonAIncludeView;

    @UiThread
    public HowToUseDialogFragment_ViewBinding(final HowToUseDialogFragment target, View source) {
        this.target = target;

        target.explanatoryTextView = Utils.findRequiredViewAsType(source, R.id.explanatory_text, "field 'explanatoryTextView'", TextView.class);
        // This view has no fragment field and only triggers onClick. It is kept here solely so
        // unbind can detach its listener, and a missing id throws during binding.
        View buttonAIncludeView = Utils.findRequiredView(source, R.id.button_a_include, "method 'onClick'");
        this.buttonAIncludeView = buttonAIncludeView;
        buttonAIncludeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HowToUseDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.explanatoryTextView = null;

        buttonAIncludeView.setOnClickListener(null);
        buttonAIncludeView = null;
    }
}
