/*
 * Binds a LanguageDataSelector's language list and its two arrow views to its fields from a root
 * view the caller supplies, with no event handlers. unbind nulls those three fields and throws if
 * it is called again.
 */
package com.ixvano.android.voicetranslation.activity.language;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;

public class LanguageDataSelector_ViewBinding implements Unbinder {
  private LanguageDataSelector target;

  @UiThread
  public LanguageDataSelector_ViewBinding(LanguageDataSelector target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing from
    // source, and the list must also be a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.languages_list, "field 'listView'", ListView.class);
    target.fromLangArrowView = Utils.findRequiredView(source, R.id.view_from_lang_arrow, "field 'fromLangArrowView'");
    target.toLangArrowView = Utils.findRequiredView(source, R.id.view_to_lang_arrow, "field 'toLangArrowView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageDataSelector target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.fromLangArrowView = null;
    target.toLangArrowView = null;
  }
}
