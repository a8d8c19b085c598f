/*
 * Binds the image recognition use guide dialog into one holder, some of whose fields may be null.
 * inflate builds the tree from R.layout.image_recognition_use_guide_dialog and passes it to bind.
 * bind records optional views as found, possibly null, and ends with an exception only when a
 * checked view is absent. Callers must test bottomMessage, confCheckboxArea, okBtnArea and
 * topMessage before using them; the other three fields are non-null in every returned instance.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class ImageRecognitionUseGuideDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is null when the bound tree has no bottom_message view.
   */
  @Nullable
  public final AppCompatTextView bottomMessage;

  @NonNull
  public final AppCompatTextView buttonAText;

  @NonNull
  public final FrameLayout confButton;

  @NonNull
  public final CheckBox confCheckbox;

  /**
   * Like okBtnArea and topMessage, this is assigned without a check, so it may be null even though
   * confCheckbox, which is required, is present.
   */
  @Nullable
  public final LinearLayout confCheckboxArea;

  @Nullable
  public final LinearLayout okBtnArea;

  @Nullable
  public final AppCompatTextView topMessage;

  private ImageRecognitionUseGuideDialogBinding(@NonNull LinearLayout rootView,
      @Nullable AppCompatTextView bottomMessage, @NonNull AppCompatTextView buttonAText,
      @NonNull FrameLayout confButton, @NonNull CheckBox confCheckbox,
      @Nullable LinearLayout confCheckboxArea, @Nullable LinearLayout okBtnArea,
      @Nullable AppCompatTextView topMessage) {
    this.rootView = rootView;
    this.bottomMessage = bottomMessage;
    this.buttonAText = buttonAText;
    this.confButton = confButton;
    this.confCheckbox = confCheckbox;
    this.confCheckboxArea = confCheckboxArea;
    this.okBtnArea = okBtnArea;
    this.topMessage = topMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageRecognitionUseGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageRecognitionUseGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Adding to it happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.image_recognition_use_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageRecognitionUseGuideDialogBinding bind(@NonNull View rootView) {
    // Only buttonAText, confButton and confCheckbox are required; the other views may be absent.
    String missingId;
    missingId: {
      // This lookup runs before missingId is first set, and a null result neither breaks out nor
      // changes the message.
      AppCompatTextView bottomMessage = rootView.findViewById(R.id.bottom_message);

      missingId = "buttonAText";
      AppCompatTextView buttonAText = rootView.findViewById(R.id.button_a_text);
      if (buttonAText == null) {
        break missingId;
      }

      missingId = "confButton";
      FrameLayout confButton = rootView.findViewById(R.id.conf_button);
      if (confButton == null) {
        break missingId;
      }

      missingId = "confCheckbox";
      CheckBox confCheckbox = rootView.findViewById(R.id.conf_checkbox);
      if (confCheckbox == null) {
        break missingId;
      }

      // These three lookups come after every required check has passed, so a missing required view
      // stops bind before they run.
      LinearLayout confCheckboxArea = rootView.findViewById(R.id.conf_checkbox_area);

      LinearLayout okBtnArea = rootView.findViewById(R.id.ok_btn_area);

      AppCompatTextView topMessage = rootView.findViewById(R.id.top_message);

      // If the root is not a LinearLayout, the cast throws ClassCastException.
      return new ImageRecognitionUseGuideDialogBinding((LinearLayout) rootView, bottomMessage,
          buttonAText, confButton, confCheckbox, confCheckboxArea, okBtnArea, topMessage);
    }
    // missingId can hold only buttonAText, confButton or confCheckbox here, because optional
    // lookups never assign it or break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
