/*
 * Inflates or binds the remote-translation how-to-use dialog layout and exposes its start button,
 * message text and title text as fields. Both inflate overloads go through the three-argument one,
 * which hands the root view to bind. bind looks up each view by ID and either builds the binding
 * or throws, naming the first view it could not find.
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

/**
 * RemoteTranslationHowToUseのdataBinding定義ファイル
 */
public final class DialogRemoteTranslationHowToUseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final TextView txtDialogMessage;

  @NonNull
  public final TextView txtDialogTitle;

  private DialogRemoteTranslationHowToUseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnStart, @NonNull TextView txtDialogMessage,
      @NonNull TextView txtDialogTitle) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.txtDialogMessage = txtDialogMessage;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoteTranslationHowToUseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoteTranslationHowToUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view, so bind receives the LinearLayout
    // itself. A non-null parent still supplies layout params. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_remote_translation_how_to_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoteTranslationHowToUseBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break leaves it naming the first absent view. For
    // example, if btn_start is found but txt_dialog_message is not, the message ends in
    // txtDialogMessage.
    missingView: {
      missingId = "btnStart";
      TextView btnStart = rootView.findViewById(R.id.btn_start);
      if (btnStart == null) {
        break missingView;
      }

      missingId = "txtDialogMessage";
      TextView txtDialogMessage = rootView.findViewById(R.id.txt_dialog_message);
      if (txtDialogMessage == null) {
        break missingView;
      }

      missingId = "txtDialogTitle";
      TextView txtDialogTitle = rootView.findViewById(R.id.txt_dialog_title);
      if (txtDialogTitle == null) {
        break missingView;
      }

      // The root must be a LinearLayout, or this cast fails.
      return new DialogRemoteTranslationHowToUseBinding((LinearLayout) rootView, btnStart,
          txtDialogMessage, txtDialogTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
