/*
 * Sends clicks on PermissionActivity's allow button to onArrowButtonClicked through a debouncing
 * listener, and removes that listener on unbind.
 */
package com.ixvano.android.voicetranslation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;

public class PermissionActivity_ViewBinding implements Unbinder {
  private PermissionActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View allowButton;

  @UiThread
  public PermissionActivity_ViewBinding(PermissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionActivity_ViewBinding(final PermissionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.allow_button, "method 'onArrowButtonClicked'");
    allowButton = view;
    // The debouncing listener ignores repeated clicks that come in quick succession, so
    // onArrowButtonClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onArrowButtonClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the listener is removed; a second unbind throws.
    target = null;

    allowButton.setOnClickListener(null);
    allowButton = null;
  }
}
