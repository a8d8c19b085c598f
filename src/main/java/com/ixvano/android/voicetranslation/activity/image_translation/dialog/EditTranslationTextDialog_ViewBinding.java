/*
 * Binds an EditTranslationTextDialog's two language labels and its edit field, and routes the
 * cancel and OK header buttons to onCancelClick and onOkClick through debounced click listeners.
 * There is no decor-view constructor here, so the caller supplies the root view to search.
 */
package com.ixvano.android.voicetranslation.activity.image_translation.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;

public class EditTranslationTextDialog_ViewBinding implements Unbinder {
  private EditTranslationTextDialog target;

  private View cancelButtonView;

  private View okButtonView;

  @UiThread
  public EditTranslationTextDialog_ViewBinding(final EditTranslationTextDialog target, View source) {
    this.target = target;

    View view;
    target.fromText = Utils.findRequiredViewAsType(source, R.id.language_from_text, "field 'fromText'", AppCompatTextView.class);
    target.toText = Utils.findRequiredViewAsType(source, R.id.language_to_text, "field 'toText'", AppCompatTextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    // The cancel and OK views have no field on the dialog; these private copies exist only so
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.header_translate_cancel, "method 'onCancelClick'");
    cancelButtonView = view;
    // A click disables debounced listeners until a posted task re-enables them, so clicks arriving
    // before then are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.header_translate_ok, "method 'onOkClick'");
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOkClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTranslationTextDialog target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fromText = null;
    target.toText = null;
    target.editText = null;

    // The listeners capture the dialog, so they are removed to stop the views from keeping it
    // reachable.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
