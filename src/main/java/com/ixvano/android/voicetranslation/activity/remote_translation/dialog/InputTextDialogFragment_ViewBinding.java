/*
 * Binds a text-input dialog fragment to its layout: the two language-switching labels and the edit
 * text become fragment fields, and the header's left and right texts act as buttons calling
 * onClose and onOK. unbind clears the three fields and the two listeners and must run at most
 * once, since it throws once target is null.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;

public class InputTextDialogFragment_ViewBinding implements Unbinder {
  private InputTextDialogFragment target;

  private View closeButtonView;
  private View okButtonView;

  @UiThread
  public InputTextDialogFragment_ViewBinding(final InputTextDialogFragment target, View source) {
    this.target = target;

    target.languageLeftText =
        Utils.findRequiredViewAsType(source, R.id.language_switching_left_text,
            "field 'languageLeftText'", TextView.class);
    target.languageRightText =
        Utils.findRequiredViewAsType(source, R.id.language_switching_right_text,
            "field 'languageRightText'", TextView.class);

    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'",
        EditText.class);

    // The header texts are looked up as plain views and never stored in the fragment. The binding
    // holds them so that unbind can detach their listeners.
    closeButtonView =
        Utils.findRequiredView(source, R.id.header_left_text, "method 'onClose'");
    closeButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }

    });

    okButtonView =
        Utils.findRequiredView(source, R.id.header_right_text, "method 'onOK'");
    okButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOK();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputTextDialogFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first is what makes a repeated unbind throw above.
    this.target = null;

    target.languageLeftText = null;
    target.languageRightText = null;
    target.editText = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
