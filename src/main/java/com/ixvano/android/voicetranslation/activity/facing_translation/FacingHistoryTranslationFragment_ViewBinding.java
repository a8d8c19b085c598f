/*
 * Assigns the fragment's ViewPager and TabLayout from the history_area and pager_layout views
 * under source, and sets both fields back to null on unbind.
 */
package com.ixvano.android.voicetranslation.activity.facing_translation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;

public class FacingHistoryTranslationFragment_ViewBinding implements Unbinder {
  private FacingHistoryTranslationFragment target;

  @UiThread
  public FacingHistoryTranslationFragment_ViewBinding(FacingHistoryTranslationFragment target,
      View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.history_area, "field 'viewPager'", ViewPager.class);
    // No listener or pager linkage is set up here, so unbind has nothing to detach beyond the two
    // fields.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.pager_layout, "field 'indicator'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacingHistoryTranslationFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
  }
}
