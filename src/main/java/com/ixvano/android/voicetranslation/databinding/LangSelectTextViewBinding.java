/*
 * Wraps a layout whose root is a TextView so callers get it as a typed field. Both inflate
 * overloads read R.layout.lang_select_text_view and pass the root to bind, which looks the view
 * up, throws if it is absent and builds the holder.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class LangSelectTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView langText;

  private LangSelectTextViewBinding(@NonNull TextView rootView,
      @NonNull TextView langText) {
    this.rootView = rootView;
    this.langText = langText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LangSelectTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LangSelectTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but false lets the inflater build the root's layout params from parent without
    // attaching it; a true flag then needs a non-null parent.
    View root = inflater.inflate(R.layout.lang_select_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LangSelectTextViewBinding bind(@NonNull View rootView) {
    // A TextView has no children, so this lookup only succeeds when the root itself carries the
    // ID, making langText and getRoot() the same view.
    TextView langText = (TextView) rootView.findViewById(R.id.lang_text);
    if (langText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("langText"));
    }

    return new LangSelectTextViewBinding((TextView) rootView, langText);
  }
}
