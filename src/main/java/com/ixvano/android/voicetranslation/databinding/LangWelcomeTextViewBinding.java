/*
 * Binds R.layout.lang_welcome_text_view, a LinearLayout holding two TextViews, to final fields.
 * Inflation always goes through bind, which resolves welcomeFirstText before welcomeText and stops
 * at the first absent ID, so the exception names only that field even when both are absent. The
 * root must be a LinearLayout or the final cast throws ClassCastException.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class LangWelcomeTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView welcomeFirstText;

  @NonNull
  public final TextView welcomeText;

  private LangWelcomeTextViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView welcomeFirstText, @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.welcomeFirstText = welcomeFirstText;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LangWelcomeTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no layout params from a container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LangWelcomeTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the root's layout params;
    // attachToParent then adds it once, so passing true with a null parent throws.
    View root = inflater.inflate(R.layout.lang_welcome_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LangWelcomeTextViewBinding bind(@NonNull View rootView) {
    TextView welcomeFirstText = (TextView) rootView.findViewById(R.id.welcome_first_text);
    if (welcomeFirstText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("welcomeFirstText"));
    }

    TextView welcomeText = (TextView) rootView.findViewById(R.id.welcome_text);
    if (welcomeText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("welcomeText"));
    }

    return new LangWelcomeTextViewBinding((LinearLayout) rootView, welcomeFirstText, welcomeText);
  }
}
