/*
 * Wraps the phrase_variable_button_single_layout layout, whose whole content is one TextView root,
 * so the binding has no child fields and getRoot is the only view it exposes.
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

/** This is the variable Button xml for Phrase list. */
public final class PhraseVariableButtonSingleLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PhraseVariableButtonSingleLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhraseVariableButtonSingleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhraseVariableButtonSingleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false gives the TextView parameters of the parent's type
    // while returning the TextView itself.
    View root = inflater.inflate(R.layout.phrase_variable_button_single_layout, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhraseVariableButtonSingleLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is for a null root; a non-null root that is not
    // a TextView fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PhraseVariableButtonSingleLayoutBinding((TextView) rootView);
  }
}
