/*
 * Binds a how-to-use dialog fragment's title and message text views and its start button, whose
 * clicks call onStartButtonClicked. unbind clears the two text fields and detaches the listener,
 * and it throws if called again.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;

public final class HowToUseDialogFragment_ViewBinding implements Unbinder {
  private HowToUseDialogFragment target;

  private View startButtonView;

  @UiThread
  public HowToUseDialogFragment_ViewBinding(final HowToUseDialogFragment target, View source) {
    this.target = target;

    target.dialogTitleTextView =
        Utils.findRequiredViewAsType(source, R.id.txt_dialog_title, "field 'dialogTitleTextView'",
            TextView.class);
    target.dialogMessageTextView =
        Utils.findRequiredViewAsType(source, R.id.txt_dialog_message, "field 'dialogMessageTextView'",
            TextView.class);

    // The start button is not stored in the fragment. The binding keeps it only so that unbind can
    // remove its listener, which holds the fragment.
    View startButton =
        Utils.findRequiredView(source, R.id.btn_start, "method 'onStartButtonClicked'");
    startButtonView = startButton;
    startButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onStartButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HowToUseDialogFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw at the check above.
    this.target = null;

    target.dialogTitleTextView = null;
    target.dialogMessageTextView = null;

    startButtonView.setOnClickListener(null);
    startButtonView = null;
  }
}
