/*
 * Binds R.layout.layout_language_switch, a ConstraintLayout holding one
 * AutoTextSizeWithSelectImageTextView, to a holder with that view as txtLanguage. Both inflate
 * overloads end in bind, which fails with NullPointerException naming txtLanguage when
 * R.id.txt_language is absent.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.view.AutoTextSizeWithSelectImageTextView;

public final class LayoutLanguageSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoTextSizeWithSelectImageTextView txtLanguage;

  private LayoutLanguageSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoTextSizeWithSelectImageTextView txtLanguage) {
    this.rootView = rootView;
    this.txtLanguage = txtLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLanguageSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLanguageSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but detached, then added only when attachToParent is
    // true, so parent may be null only when the flag is false.
    View root = inflater.inflate(R.layout.layout_language_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLanguageSwitchBinding bind(@NonNull View rootView) {
    // The cast requires the view under R.id.txt_language to be that custom class or a subclass; a
    // plain TextView there throws ClassCastException.
    AutoTextSizeWithSelectImageTextView txtLanguage = (AutoTextSizeWithSelectImageTextView) rootView.findViewById(R.id.txt_language);
    if (txtLanguage == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("txtLanguage"));
    }

    return new LayoutLanguageSwitchBinding((ConstraintLayout) rootView, txtLanguage);
  }
}
