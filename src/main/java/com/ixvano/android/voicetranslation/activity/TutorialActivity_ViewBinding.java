/*
 * Routes taps on two TutorialActivity buttons, the terms-of-use button and the agree button, to
 * the activity's single onClick, passing the tapped view. No fields are bound. unbind only clears
 * its own references and detaches both listeners.
 */
package com.ixvano.android.voicetranslation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;
  private View btnToTermOfUseView;
private View btnAgreeView;
  @UiThread
  public TutorialActivity_ViewBinding(TutorialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorialActivity_ViewBinding(final TutorialActivity target, View source) {
    this.target = target;

     btnToTermOfUseView = Utils.findRequiredView(source, R.id.btnToTermOfUse, "method 'onClick'");
    btnToTermOfUseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same method, so onClick must tell the buttons apart by the view
        // it receives.
        target.onClick(v);
      }
    });
    btnAgreeView = Utils.findRequiredView(source, R.id.btnAgree, "method 'onClick'");
    btnAgreeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Checks the field directly; after the first call it is null, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target= null;

    btnToTermOfUseView.setOnClickListener(null);
    btnToTermOfUseView=null;
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
  }
}
