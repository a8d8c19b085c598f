/*
 * Wraps R.layout.language_choice_right_popupwindow, giving its ListView as radioLangList and its
 * FrameLayout root through getRoot. Every path to an instance runs through bind, which checks the
 * list is present and throws NullPointerException with the field name if not.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class LanguageChoiceRightPopupwindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView radioLangList;

  private LanguageChoiceRightPopupwindowBinding(@NonNull FrameLayout rootView,
      @NonNull ListView radioLangList) {
    this.rootView = rootView;
    this.radioLangList = radioLangList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageChoiceRightPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root keeps default layout params and stays detached until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageChoiceRightPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent feeds layout params only; attaching is done just below and needs parent to be
    // non-null when requested.
    View root = inflater.inflate(R.layout.language_choice_right_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageChoiceRightPopupwindowBinding bind(@NonNull View rootView) {
    // The lookup is scoped to this root's tree, so reusing R.id.radio_lang_list in other layouts
    // does not clash.
    ListView radioLangList = (ListView) rootView.findViewById(R.id.radio_lang_list);
    if (radioLangList == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("radioLangList"));
    }

    return new LanguageChoiceRightPopupwindowBinding((FrameLayout) rootView, radioLangList);
  }
}
