/*
 * Wraps the phrase_variable_line_layout layout, whose single root is a FlexboxLayout from the
 * Google flexbox library, exposing it through getRoot and adding no child fields.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.ixvano.android.voicetranslation.R;

/** This is the variable line xml for Phrase list. */
public final class PhraseVariableLineLayoutBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  private PhraseVariableLineLayoutBinding(@NonNull FlexboxLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhraseVariableLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhraseVariableLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching returns the FlexboxLayout itself, which the cast in
    // bind needs; attaching to the parent would return the parent instead.
    View root = inflater.inflate(R.layout.phrase_variable_line_layout, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhraseVariableLineLayoutBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message "rootView"; a root of another type throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PhraseVariableLineLayoutBinding((FlexboxLayout) rootView);
  }
}
