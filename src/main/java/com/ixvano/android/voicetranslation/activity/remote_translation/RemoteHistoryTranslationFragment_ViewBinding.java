/*
 * Looks up the pager, its TabLayout indicator and the constraint Group that holds the
 * empty-history message in a RemoteHistoryTranslationFragment's layout, and stores them on the
 * fragment. No click handlers are bound, so unbind() only clears these three fields and marks the
 * binding as used. A second call throws.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;

public class RemoteHistoryTranslationFragment_ViewBinding implements Unbinder {
    private RemoteHistoryTranslationFragment target;

    @UiThread
    public RemoteHistoryTranslationFragment_ViewBinding(RemoteHistoryTranslationFragment target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.history_area, "field 'viewPager'", ViewPager.class);
        // The indicator field is filled from the id pager_layout. Because the id names differ from
        // the field names, renaming either side must keep the id argument in step.
        target.indicator = Utils.findRequiredViewAsType(source, R.id.pager_layout, "field 'indicator'", TabLayout.class);
        target.emptyMessageGroup = Utils.findRequiredViewAsType(source, R.id.group_empty_message, "field 'emptyMessageGroup'", Group.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RemoteHistoryTranslationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.indicator = null;
        target.emptyMessageGroup = null;
    }
}
