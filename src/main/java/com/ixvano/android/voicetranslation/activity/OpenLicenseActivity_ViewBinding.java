/*
 * Binds OpenLicenseActivity's container, back button and title fields to views found by id under a
 * root view, and clears them to null on unbind.
 */
package com.ixvano.android.voicetranslation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;

public class OpenLicenseActivity_ViewBinding implements Unbinder {
  private OpenLicenseActivity target;

  @UiThread
  public OpenLicenseActivity_ViewBinding(OpenLicenseActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenLicenseActivity_ViewBinding(OpenLicenseActivity target, View source) {
    this.target = target;

    // Throws if a required view is missing or has the wrong type; the exception names the field.
    target.container = Utils.findRequiredViewAsType(source, R.id.license_container, "field 'container'", LinearLayout.class);
    target.backBtn = Utils.findRequiredView(source, R.id.header_a_back, "field 'backBtn'");
    target.title = Utils.findRequiredViewAsType(source, R.id.header_a_title, "field 'title'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenLicenseActivity target = this.target;
    // unbind can run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.backBtn = null;
    target.title = null;
  }
}
