/*
 * Binds the dialog_announce_timer_how_to_use layout, which has a title, explanatory text, an
 * image, a button include with its label, and a check box with its caption under a LinearLayout
 * root. inflate produces the tree and bind resolves all seven children by id in field order, then
 * passes them to the private constructor. If any lookup returns null, bind throws a
 * NullPointerException that names the first missing field, so every public field of a returned
 * binding is non-null. Instances hold no other state.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class DialogAnnounceTimerHowToUseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout buttonAInclude;

  @NonNull
  public final AppCompatTextView buttonAText;

  @NonNull
  public final AppCompatTextView checkBoxText;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final AppCompatTextView explanatoryText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CheckBox visibleAgain;

  private DialogAnnounceTimerHowToUseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout buttonAInclude, @NonNull AppCompatTextView buttonAText,
      @NonNull AppCompatTextView checkBoxText, @NonNull ImageView dialogImage,
      @NonNull AppCompatTextView explanatoryText, @NonNull AppCompatTextView titleText,
      @NonNull CheckBox visibleAgain) {
    this.rootView = rootView;
    this.buttonAInclude = buttonAInclude;
    this.buttonAText = buttonAText;
    this.checkBoxText = checkBoxText;
    this.dialogImage = dialogImage;
    this.explanatoryText = explanatoryText;
    this.titleText = titleText;
    this.visibleAgain = visibleAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnnounceTimerHowToUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached dialog body whose root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnnounceTimerHowToUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets bind receive the LinearLayout root. When attachToParent is
    // true, the explicit addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_announce_timer_how_to_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnnounceTimerHowToUseBinding bind(@NonNull View rootView) {
    String id;
    // Each lookup searches the whole tree under rootView. The first null jumps past the return to
    // the throw, for example "Missing required view with ID: titleText" if title_text is absent.
    missingId: {
      FrameLayout buttonAInclude = rootView.findViewById(R.id.button_a_include);
      if (buttonAInclude == null) {
        id = "buttonAInclude";
        break missingId;
      }
      // buttonAText is resolved from rootView rather than from buttonAInclude, so it is found
      // wherever it sits in the tree.
      AppCompatTextView buttonAText = rootView.findViewById(R.id.button_a_text);
      if (buttonAText == null) {
        id = "buttonAText";
        break missingId;
      }
      AppCompatTextView checkBoxText = rootView.findViewById(R.id.check_box_text);
      if (checkBoxText == null) {
        id = "checkBoxText";
        break missingId;
      }
      ImageView dialogImage = rootView.findViewById(R.id.dialog_image);
      if (dialogImage == null) {
        id = "dialogImage";
        break missingId;
      }
      AppCompatTextView explanatoryText = rootView.findViewById(R.id.explanatory_text);
      if (explanatoryText == null) {
        id = "explanatoryText";
        break missingId;
      }
      AppCompatTextView titleText = rootView.findViewById(R.id.title_text);
      if (titleText == null) {
        id = "titleText";
        break missingId;
      }
      // visibleAgain is the check box and checkBoxText is a separate text view, so toggling the
      // box does not change that caption.
      CheckBox visibleAgain = rootView.findViewById(R.id.visible_again);
      if (visibleAgain == null) {
        id = "visibleAgain";
        break missingId;
      }
      // The cast requires the layout's root element to be a LinearLayout, or a ClassCastException
      // is thrown here after all the lookups have passed.
      return new DialogAnnounceTimerHowToUseBinding((LinearLayout) rootView, buttonAInclude,
          buttonAText, checkBoxText, dialogImage, explanatoryText, titleText, visibleAgain);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
