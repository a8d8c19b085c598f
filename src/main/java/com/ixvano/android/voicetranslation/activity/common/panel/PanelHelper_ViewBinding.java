/*
 * Attaches a PanelHelper to its layout. The constructor finds the required curtain view, stores it
 * in the target and sends debounced clicks on it to onClickCurtain. unbind undoes this, and it may
 * run only once.
 */
package com.ixvano.android.voicetranslation.activity.common.panel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;

public class PanelHelper_ViewBinding implements Unbinder {
    private PanelHelper target;

    private View curtainView;

    @UiThread
    public PanelHelper_ViewBinding(PanelHelper target, View source) {
        this.target = target;

        View view;
        // If the layout has no R.id.curtain, findRequiredView fails and its message names the
        // field and method that needed it.
        view = Utils.findRequiredView(source, R.id.curtain, "field 'curtain' and method 'onClickCurtain'");
        target.curtain = view;
        curtainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCurtain();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PanelHelper target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so a second unbind call hits the check above
        // and throws.
        this.target = null;

        target.curtain = null;

        curtainView.setOnClickListener(null);
        curtainView = null;
    }
}
