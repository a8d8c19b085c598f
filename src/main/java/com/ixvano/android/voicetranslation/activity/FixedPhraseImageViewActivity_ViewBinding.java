/*
 * Connects the header close and rotate buttons to the activity's handlers through debouncing
 * listeners and detaches both on unbind. The one-argument constructor searches the window's decor
 * view. That means the layout must already be set, because each lookup throws when its id is
 * missing. unbind may run once; a second call throws.
 */
package com.ixvano.android.voicetranslation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;

public class FixedPhraseImageViewActivity_ViewBinding implements Unbinder {
  private FixedPhraseImageViewActivity target;

  private View view2131296623;

  private View view2131296622;

  @UiThread
  public FixedPhraseImageViewActivity_ViewBinding(FixedPhraseImageViewActivity target) {
    // Uses the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixedPhraseImageViewActivity_ViewBinding(final FixedPhraseImageViewActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.headerCloseButton, "method 'onCloseButtonClicked'");
    view2131296623 = view;
    // Rapid repeat taps are dropped, so a double tap closes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.headerChangeRotateButton, "method 'onChangeRotateButtonClicked'");
    view2131296622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeRotateButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops their references back to the activity.
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
  }
}
