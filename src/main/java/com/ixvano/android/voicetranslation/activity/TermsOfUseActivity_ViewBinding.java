/*
 * Binds the agree button of TermsOfUseActivity both to a field and to a debounced click handler
 * that receives the tapped view.
 */
package com.ixvano.android.voicetranslation.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;

@SuppressWarnings("unchecked")
public final class TermsOfUseActivity_ViewBinding implements Unbinder {
  private TermsOfUseActivity target;

  /**
   * A second reference to the same view as target.agreeButton, kept so unbind can still detach the
   * listener after the field is nulled.
   */
  private View agreeButtonView;

  @UiThread
  public TermsOfUseActivity_ViewBinding(TermsOfUseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TermsOfUseActivity_ViewBinding(final TermsOfUseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnAgree, "field 'agreeButton' and method 'onAgreeButtonClicked'");
    target.agreeButton = view;
    agreeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgreeButtonClicked(v);
      }
    });
  }

  /**
   * The class is final, so no subclass can override this unbind; it throws if called a second
   * time.
   */
  @Override
  public void unbind() {
    TermsOfUseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agreeButton = null;

    agreeButtonView.setOnClickListener(null);
    agreeButtonView = null;
  }
}
