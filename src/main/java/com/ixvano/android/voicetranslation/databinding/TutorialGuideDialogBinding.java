/*
 * Binds the tutorial guide dialog layout. inflate creates the view tree from
 * tutorial_guide_dialog, optionally adds it to a parent, and passes its root to bind. bind looks
 * up the OK button frame, the guide image and the guide text and title views by ID, in that order.
 * It builds the binding, with a LinearLayout root, only when all four views are found.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class TutorialGuideDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout buttonAOk;

  @NonNull
  public final ImageView tutorialGuideImage;

  @NonNull
  public final AppCompatTextView tutorialGuideText;

  @NonNull
  public final AppCompatTextView tutorialGuideTitle;

  private TutorialGuideDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout buttonAOk, @NonNull ImageView tutorialGuideImage,
      @NonNull AppCompatTextView tutorialGuideText, @NonNull AppCompatTextView tutorialGuideTitle) {
    this.rootView = rootView;
    this.buttonAOk = buttonAOk;
    this.tutorialGuideImage = tutorialGuideImage;
    this.tutorialGuideText = tutorialGuideText;
    this.tutorialGuideTitle = tutorialGuideTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind casts to LinearLayout;
    // attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.tutorial_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialGuideDialogBinding bind(@NonNull View rootView) {
    // name holds the field name of the view being looked up, reported if it is missing
    String name;
    // Each lookup sets name before it searches, so leaving the labeled block early reports the
    // first missing view. For example, if tutorial_guide_text is absent, the exception message
    // ends with tutorialGuideText and the title is never looked up.
    missingId: {
      name = "buttonAOk";
      FrameLayout buttonAOk = rootView.findViewById(R.id.button_a_ok);
      if (buttonAOk == null) {
        break missingId;
      }

      name = "tutorialGuideImage";
      ImageView tutorialGuideImage = rootView.findViewById(R.id.tutorial_guide_image);
      if (tutorialGuideImage == null) {
        break missingId;
      }

      name = "tutorialGuideText";
      AppCompatTextView tutorialGuideText = rootView.findViewById(R.id.tutorial_guide_text);
      if (tutorialGuideText == null) {
        break missingId;
      }

      name = "tutorialGuideTitle";
      AppCompatTextView tutorialGuideTitle = rootView.findViewById(R.id.tutorial_guide_title);
      if (tutorialGuideTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the layout's top element to
      // be a LinearLayout.
      return new TutorialGuideDialogBinding((LinearLayout) rootView, buttonAOk, tutorialGuideImage,
          tutorialGuideText, tutorialGuideTitle);
    }
    // Reached only through a break, since the success path returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
