/*
 * Exposes the ListView inside R.layout.language_choice_left_popupwindow through a holder whose
 * FrameLayout root comes back from getRoot. bind does the lookup for both inflate overloads and
 * for views inflated by other code, so a layout without R.id.radio_lang_list fails there with
 * NullPointerException rather than at first use.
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

public final class LanguageChoiceLeftPopupwindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView radioLangList;

  private LanguageChoiceLeftPopupwindowBinding(@NonNull FrameLayout rootView,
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
  public static LanguageChoiceLeftPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageChoiceLeftPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and, only when attachToParent is true, added to parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.language_choice_left_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageChoiceLeftPopupwindowBinding bind(@NonNull View rootView) {
    ListView radioLangList = (ListView) rootView.findViewById(R.id.radio_lang_list);
    if (radioLangList == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("radioLangList"));
    }

    // The root cast runs after the lookup, so a root that is not a FrameLayout throws
    // ClassCastException only once the list is found.
    return new LanguageChoiceLeftPopupwindowBinding((FrameLayout) rootView, radioLangList);
  }
}
