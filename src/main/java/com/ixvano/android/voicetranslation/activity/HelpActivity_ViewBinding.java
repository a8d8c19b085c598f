/*
 * Assigns the activity's body and presentedImage fields from the layout and sets them back to null
 * on unbind. No listeners are involved.
 */
package com.ixvano.android.voicetranslation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    this.target = target;

    // Throws when the view is missing or is not a TextView.
    target.body = Utils.findRequiredViewAsType(source, R.id.help_body, "field 'body'", TextView.class);
    target.presentedImage = Utils.findRequiredView(source, R.id.presented_by, "field 'presentedImage'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the target reachable for clearing its fields after this.target is nulled.
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.body = null;
    target.presentedImage = null;
  }
}
