/*
 * Wires the clear and close buttons of a HistoryPanelFragment's layout to its onClearClick() and
 * onCloseClick() handlers. No views are stored on the fragment, so the only state is the two
 * button references kept here for unbind(). unbind() may run once and removes both listeners.
 */
package com.ixvano.android.voicetranslation.activity.panel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;

public class HistoryPanelFragment_ViewBinding implements Unbinder {
    private HistoryPanelFragment target;

    private View view798;
    private View view1111;

    @UiThread
    public HistoryPanelFragment_ViewBinding(final HistoryPanelFragment target, View source) {
        this.target = target;

        View view;
        // Throws at construction if the layout lacks this id. The handler takes no argument, so
        // the clicked view is not passed on.
        view = Utils.findRequiredView(source, R.id.histories_clear_button, "method 'onClearClick'");
        view798 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.histories_close_button, "method 'onCloseClick'");
        view1111 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // There are no fragment fields to clear, so target is checked and nulled directly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view798.setOnClickListener(null);
        view798 = null;
        view1111.setOnClickListener(null);
        view1111 = null;
    }
}
