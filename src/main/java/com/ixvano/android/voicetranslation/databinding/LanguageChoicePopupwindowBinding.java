/*
 * Gives typed access to the list and two arrow images of R.layout.language_choice_popupwindow,
 * rooted in a FrameLayout. The inflate overloads inflate and defer to bind, which resolves
 * languagesList, viewFromLangArrow and viewToLangArrow in that order and throws
 * NullPointerException for the first missing ID. Callers keep the returned holder and read its
 * final fields.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class LanguageChoicePopupwindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView languagesList;

  @NonNull
  public final ImageView viewFromLangArrow;

  @NonNull
  public final ImageView viewToLangArrow;

  private LanguageChoicePopupwindowBinding(@NonNull FrameLayout rootView,
      @NonNull ListView languagesList, @NonNull ImageView viewFromLangArrow,
      @NonNull ImageView viewToLangArrow) {
    this.rootView = rootView;
    this.languagesList = languagesList;
    this.viewFromLangArrow = viewFromLangArrow;
    this.viewToLangArrow = viewToLangArrow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageChoicePopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without parent layout params and unattached; the caller must add getRoot()
    // to a container or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageChoicePopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the explicit addView below is the only attach; with attachToParent true
    // a null parent throws there.
    View root = inflater.inflate(R.layout.language_choice_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageChoicePopupwindowBinding bind(@NonNull View rootView) {
    ListView languagesList = (ListView) rootView.findViewById(R.id.languages_list);
    if (languagesList == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("languagesList"));
    }

    // Both arrows must be ImageViews; a different widget under either ID makes the cast throw.
    ImageView viewFromLangArrow = (ImageView) rootView.findViewById(R.id.view_from_lang_arrow);
    if (viewFromLangArrow == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("viewFromLangArrow"));
    }

    ImageView viewToLangArrow = (ImageView) rootView.findViewById(R.id.view_to_lang_arrow);
    if (viewToLangArrow == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("viewToLangArrow"));
    }

    // The FrameLayout cast on the root is checked only after all three lookups succeed.
    return new LanguageChoicePopupwindowBinding((FrameLayout) rootView, languagesList,
        viewFromLangArrow, viewToLangArrow);
  }
}
