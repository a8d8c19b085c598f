/*
 * Gives typed access to the fragment_remote_translation_before_start layout, whose one required
 * view is a text view. Either inflate method builds the tree and passes it to bind, which finds
 * that view and wraps it together with the ConstraintLayout root.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class FragmentRemoteTranslationBeforeStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtBeforeStartMessage;

  /**
   * Only bind calls this, after the text view lookup has succeeded.
   */
  private FragmentRemoteTranslationBeforeStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtBeforeStartMessage) {
    this.rootView = rootView;
    this.txtBeforeStartMessage = txtBeforeStartMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoteTranslationBeforeStartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoteTranslationBeforeStartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root; attaching afterwards needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_remote_translation_before_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout that contains txt_before_start_message, or this throws.
   */
  @NonNull
  public static FragmentRemoteTranslationBeforeStartBinding bind(@NonNull View rootView) {
    // With only one view to find, no labelled block is needed; a miss throws directly.
    int id = R.id.txt_before_start_message;
    AppCompatTextView txtBeforeStartMessage = rootView.findViewById(id);
    if (txtBeforeStartMessage == null) {
      // The message names the field, giving "Missing required view with ID:
      // txtBeforeStartMessage".
      throw new NullPointerException("Missing required view with ID: ".concat("txtBeforeStartMessage"));
    }

    // The cast runs after the lookup, so a root of the wrong type fails here with a
    // ClassCastException.
    return new FragmentRemoteTranslationBeforeStartBinding((ConstraintLayout) rootView,
        txtBeforeStartMessage);
  }
}
