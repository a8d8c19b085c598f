/*
 * Wraps the phrase_variable_text_single_layout layout, whose only view is an AppCompatTextView
 * root, and exposes it through getRoot without any child fields.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/** This is the variable text xml for Phrase list. */
public final class PhraseVariableTextSingleLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private PhraseVariableTextSingleLayoutBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhraseVariableTextSingleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhraseVariableTextSingleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only, so the inflated AppCompatTextView, not the
    // parent, is what reaches bind.
    View root = inflater.inflate(R.layout.phrase_variable_text_single_layout, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhraseVariableTextSingleLayoutBinding bind(@NonNull View rootView) {
    // The root is the only view to check; bind throws here for null, and the cast throws if the
    // root is a plain TextView or any other non-AppCompatTextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PhraseVariableTextSingleLayoutBinding((AppCompatTextView) rootView);
  }
}
