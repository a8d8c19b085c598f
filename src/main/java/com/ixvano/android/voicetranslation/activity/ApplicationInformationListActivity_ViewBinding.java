/*
 * Connects three clickable views in the activity's layout to the activity's handlers, and removes
 * those connections again on unbind. The one-argument constructor searches the window's decor view
 * and passes it to the two-argument constructor. That constructor finds each view by id, stores it
 * in a field and sets a debouncing listener that calls the matching target method. unbind clears
 * the target and every listener, and it can run only once.
 */
package com.ixvano.android.voicetranslation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;

public class ApplicationInformationListActivity_ViewBinding implements Unbinder {
  private ApplicationInformationListActivity target;

  private View view2131296721;

  private View view2131296720;

  private View view2131296718;

  @UiThread
  public ApplicationInformationListActivity_ViewBinding(
      ApplicationInformationListActivity target) {
    // The decor view is searched, so setContentView must already have run when this constructor is
    // called, or the views will not be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplicationInformationListActivity_ViewBinding(
      final ApplicationInformationListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the handler in that
    // error.
    view = Utils.findRequiredView(source, R.id.info_user_agreement, "method 'onClickUserAgreement'");
    view2131296721 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches
    // onClickUserAgreement once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.info_open_source_license, "method 'onClickLicense'");
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLicense();
      }
    });
    view = Utils.findRequiredView(source, R.id.info_about_this_app, "method 'onClickAboutApp'");
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAboutApp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous listener that holds a reference to the activity.
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
  }
}
