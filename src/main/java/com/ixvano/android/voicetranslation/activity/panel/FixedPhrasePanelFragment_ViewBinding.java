/*
 * Connects a FixedPhrasePanelFragment to its inflated layout. The constructor looks up the
 * category tab strip, the pager and four buttons in the given root view, stores them in the
 * fragment's fields, and sends every button click to the fragment's single onClick(View) handler.
 * The four clicked views are also kept in this object's own fields so that unbind() can detach
 * their listeners later. Construction must happen on the UI thread once the layout exists.
 * unbind() may run only once, and it clears the fragment fields and the listeners.
 */
package com.ixvano.android.voicetranslation.activity.panel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;

public class FixedPhrasePanelFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind(). A null value marks the bindings as already
     * cleared, which is why a second unbind() throws.
     */
    private FixedPhrasePanelFragment target;

    /**
     * Clicked views are kept only so that unbind() can remove their listeners. Each stays
     * referenced here until then.
     */
    private View view818;
    private View view937;
    private View view817;
    private View view936;

    @UiThread
    public FixedPhrasePanelFragment_ViewBinding(final FixedPhrasePanelFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from source or the view has the wrong
        // type. A layout that drops one of these ids therefore fails when binding is constructed,
        // not later.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.fixedPhraseCategoryTab, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.fixedPhraseViewPager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.categoryTabPrev, "field 'categoryPrevBtn' and method 'onClick'");
        target.categoryPrevBtn = Utils.castView(view, R.id.categoryTabPrev, "field 'categoryPrevBtn'", ImageButton.class);
        view818 = view;
        // All four buttons share target.onClick, which receives the clicked view p0 and has to
        // tell the buttons apart by it. The debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.categoryTabNext, "field 'categoryNextBtn' and method 'onClick'");
        target.categoryNextBtn = Utils.castView(view, R.id.categoryTabNext, "field 'categoryNextBtn'", ImageButton.class);
        view937 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The close and search buttons are bound only for clicks and have no fragment field, so
        // unbind() only removes their listeners.
        view = Utils.findRequiredView(source, R.id.fixedPhrasePanelCloseButton, "method 'onClick'");
        view817 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fixedPhrasePanelSearchButton, "method 'onClick'");
        view936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The field is copied into a local first so that the fragment's fields can still be
        // cleared after this.target is nulled.
        FixedPhrasePanelFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.categoryPrevBtn = null;
        target.categoryNextBtn = null;

        view818.setOnClickListener(null);
        view818 = null;
        view937.setOnClickListener(null);
        view937 = null;
        view817.setOnClickListener(null);
        view817 = null;
        view936.setOnClickListener(null);
        view936 = null;
    }
}
