/*
 * Binds the pager and TabLayout of a SelectPartnerActivity to its fields, and routes the header
 * close button to onHeaderCloseButtonClicked(). The one-argument constructor uses the window's
 * decor view as the search root. unbind() clears the two fields and the close listener once, and
 * throws on a second call.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;

public class SelectPartnerActivity_ViewBinding implements Unbinder {
    private SelectPartnerActivity target;

    private View view1137;

    @UiThread
    public SelectPartnerActivity_ViewBinding(SelectPartnerActivity target) {
        // The content view must be set first, since both fields and the close button are required
        // lookups and throw if absent.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectPartnerActivity_ViewBinding(final SelectPartnerActivity target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // The close button is bound only for clicks, so its view is held here just for unbind().
        view = Utils.findRequiredView(source, R.id.btn_header_close, "method 'onHeaderCloseButtonClicked'");
        view1137 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHeaderCloseButtonClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The local copy lets both fields be cleared after this.target is nulled.
        SelectPartnerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;

        view1137.setOnClickListener(null);
        view1137 = null;
    }
}
