/*
 * Fills the foreignEmptyText and voiceGuideText fields of an EmptyTextTranslationFragment from
 * views found under source. It nulls them again on unbind so the fragment stops holding those
 * views.
 */
package com.ixvano.android.voicetranslation.activity.facing_translation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;

public class EmptyTextTranslationFragment_ViewBinding implements Unbinder {
  private EmptyTextTranslationFragment target;

  @UiThread
  public EmptyTextTranslationFragment_ViewBinding(EmptyTextTranslationFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view is not an AppCompatTextView.
    target.foreignEmptyText = Utils.findRequiredViewAsType(source, R.id.foreign_language_empty_text, "field 'foreignEmptyText'", AppCompatTextView.class);
    target.voiceGuideText = Utils.findRequiredViewAsType(source, R.id.translation_voice_guide, "field 'voiceGuideText'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyTextTranslationFragment target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.foreignEmptyText = null;
    target.voiceGuideText = null;
  }
}
