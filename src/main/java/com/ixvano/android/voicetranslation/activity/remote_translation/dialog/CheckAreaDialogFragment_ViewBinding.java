/*
 * Wires a check-area dialog fragment to its layout with Butter Knife. The constructor looks up the
 * message text, the area radio group and the OK and cancel buttons in the source view, stores them
 * in the fragment's fields and attaches click listeners; unbind reverses all of this. The binding
 * keeps the fragment and both buttons so that unbind can detach the listeners, and unbind may run
 * only once.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;

public class CheckAreaDialogFragment_ViewBinding implements Unbinder {
  private CheckAreaDialogFragment target;

  private View okButtonView;
  private View cancelButtonView;

  @UiThread
  public CheckAreaDialogFragment_ViewBinding(final CheckAreaDialogFragment target, View source) {
    this.target = target;

    target.messageTextView =
        Utils.findRequiredViewAsType(source, R.id.txt_dialog_message, "field 'messageTextView'",
            TextView.class);
    target.areaRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup_area, "field 'areaRadioGroup'",
            RadioGroup.class);

    okButtonView =
        Utils.findRequiredView(source, R.id.btn_dialog_ok, "field 'okButtonView' and method 'onClick'");
    target.okButtonView = okButtonView;
    // OK and cancel both call the same onClick with the clicked view, so the fragment must tell
    // them apart by that view. The debouncing listener drops rapid repeat clicks.
    okButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    cancelButtonView =
        Utils.findRequiredView(source, R.id.btn_dialog_cancel, "field 'cancelButtonView' and method 'onClick'");
    target.cancelButtonView = cancelButtonView;
    cancelButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckAreaDialogFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind hit the check above and throw.
    this.target = null;

    target.messageTextView = null;
    target.areaRadioGroup = null;
    target.okButtonView = null;
    target.cancelButtonView = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
