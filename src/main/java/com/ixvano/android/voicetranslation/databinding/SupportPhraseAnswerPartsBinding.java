/*
 * Gives typed access to the support_phrase_answer_parts layout, a FrameLayout root holding a
 * LinearLayout and two AppCompatTextViews. The inflate overloads create the tree, and bind
 * resolves each child before calling the private constructor. The IDs match those in
 * support_phrase_choice_parts, but each binding searches only under its own root, so the two do
 * not mix up views.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class SupportPhraseAnswerPartsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout choiceButton;

  @NonNull
  public final AppCompatTextView choiceSubtext;

  @NonNull
  public final AppCompatTextView choiceText;

  /**
   * Private, so bind is the sole creator, with all three views already null-checked.
   */
  private SupportPhraseAnswerPartsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout choiceButton, @NonNull AppCompatTextView choiceSubtext,
      @NonNull AppCompatTextView choiceText) {
    this.rootView = rootView;
    this.choiceButton = choiceButton;
    this.choiceSubtext = choiceSubtext;
    this.choiceText = choiceText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static SupportPhraseAnswerPartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it unguarded.
   */
  @NonNull
  public static SupportPhraseAnswerPartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off, so the returned View is this layout's FrameLayout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.support_phrase_answer_parts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in order and stop at the first absent view. If choice_button is absent, the error
   * names "choiceButton" and the text views are never looked up.
   */
  @NonNull
  public static SupportPhraseAnswerPartsBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "choiceButton";
      LinearLayout choiceButton = rootView.findViewById(R.id.choice_button);
      if (choiceButton == null) {
        break missingId;
      }

      missingId = "choiceSubtext";
      AppCompatTextView choiceSubtext = rootView.findViewById(R.id.choice_subtext);
      if (choiceSubtext == null) {
        break missingId;
      }

      missingId = "choiceText";
      AppCompatTextView choiceText = rootView.findViewById(R.id.choice_text);
      if (choiceText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, not a LinearLayout as in the other layouts, or this cast
      // throws ClassCastException.
      return new SupportPhraseAnswerPartsBinding((FrameLayout) rootView, choiceButton,
          choiceSubtext, choiceText);
    }
    // Only a break reaches here, and missingId names the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
