/*
 * Holds typed access to the single TextView of R.layout.lang_welcome_text_first_line_view. The
 * inflate overloads build the view tree and defer to bind, which also serves trees inflated
 * elsewhere and fails fast with a NullPointerException naming the field when the ID is absent.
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

public final class LangWelcomeTextFirstLineViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private LangWelcomeTextFirstLineViewBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LangWelcomeTextFirstLineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LangWelcomeTextFirstLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true, then added by hand, so
    // addView needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.lang_welcome_text_first_line_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LangWelcomeTextFirstLineViewBinding bind(@NonNull View rootView) {
    // The root is a TextView with no children, so text is found only if the root itself has
    // R.id.text.
    TextView text = (TextView) rootView.findViewById(R.id.text);
    if (text == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("text"));
    }

    return new LangWelcomeTextFirstLineViewBinding((TextView) rootView, text);
  }
}
