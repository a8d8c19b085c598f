/*
 * Exposes the dialog_announce_timer_playing layout's title text, speak text, repeat counter,
 * button include and button label as final fields of one object. The inflate overloads build the
 * LinearLayout-rooted tree and pass it to bind. bind resolves each id in field order and either
 * builds the binding with all five views or throws a NullPointerException naming the first one it
 * could not find.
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

public final class DialogAnnounceTimerPlayingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView announceRepeatCounter;

  @NonNull
  public final AppCompatTextView announceSpeakText;

  @NonNull
  public final AppCompatTextView announceTitleText;

  @NonNull
  public final FrameLayout buttonAInclude;

  @NonNull
  public final AppCompatTextView buttonAText;

  private DialogAnnounceTimerPlayingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView announceRepeatCounter,
      @NonNull AppCompatTextView announceSpeakText, @NonNull AppCompatTextView announceTitleText,
      @NonNull FrameLayout buttonAInclude, @NonNull AppCompatTextView buttonAText) {
    this.rootView = rootView;
    this.announceRepeatCounter = announceRepeatCounter;
    this.announceSpeakText = announceSpeakText;
    this.announceTitleText = announceTitleText;
    this.buttonAInclude = buttonAInclude;
    this.buttonAText = buttonAText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnnounceTimerPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnnounceTimerPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so the returned view is its own root. Attaching
    // happens only through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_announce_timer_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnnounceTimerPlayingBinding bind(@NonNull View rootView) {
    String id;
    // The labelled block lets each null check jump straight to the single throw while keeping the
    // name of the missing field in id.
    missingId: {
      AppCompatTextView announceRepeatCounter = rootView.findViewById(R.id.announce_repeat_counter);
      if (announceRepeatCounter == null) {
        id = "announceRepeatCounter";
        break missingId;
      }
      AppCompatTextView announceSpeakText = rootView.findViewById(R.id.announce_speak_text);
      if (announceSpeakText == null) {
        id = "announceSpeakText";
        break missingId;
      }
      AppCompatTextView announceTitleText = rootView.findViewById(R.id.announce_title_text);
      if (announceTitleText == null) {
        id = "announceTitleText";
        break missingId;
      }
      // buttonAInclude and buttonAText are found independently from rootView; nothing here checks
      // that the label sits inside the include.
      FrameLayout buttonAInclude = rootView.findViewById(R.id.button_a_include);
      if (buttonAInclude == null) {
        id = "buttonAInclude";
        break missingId;
      }
      AppCompatTextView buttonAText = rootView.findViewById(R.id.button_a_text);
      if (buttonAText == null) {
        id = "buttonAText";
        break missingId;
      }
      // Reached only after all five lookups return non-null; the cast assumes the layout's root is
      // a LinearLayout.
      return new DialogAnnounceTimerPlayingBinding((LinearLayout) rootView, announceRepeatCounter,
          announceSpeakText, announceTitleText, buttonAInclude, buttonAText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
