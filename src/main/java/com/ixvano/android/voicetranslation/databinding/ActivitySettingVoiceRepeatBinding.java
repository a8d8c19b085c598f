/*
 * Gives typed access to the views of the voice repeat settings screen: the header, an enable
 * switch, an image button, and the interval row with its result text. inflate creates the layout
 * and hands its root to bind. bind checks each view in a fixed order and either builds a complete
 * instance or throws, naming the first missing view.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * <p>Generated class from viewBinding enabled. Provides direct reference to all the views of the
 * layout {@link R.layout#activity_setting_voice_repeat};</p>
 */
public final class ActivitySettingVoiceRepeatBinding implements ViewBinding {
  /**
   * Root layout view
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container layout for all view of screen
   */
  @NonNull
  public final LinearLayout detailLayout;

  /**
   * Header of screen
   */
  @NonNull
  public final CustomHeaderABinding header;

  /**
   * Image button
   */
  @NonNull
  public final ImageButton imageButton1;

  /**
   * Switch enable voice repeat function
   */
  @NonNull
  public final Switch voiceRepeatEnabled;

  /**
   * Container for interval item value
   */
  @NonNull
  public final RelativeLayout voiceRepeatInterval;

  /**
   * Text view for interval value
   */
  @NonNull
  public final AppCompatTextView voiceRepeatIntervalResult;

  /**
   * Only bind calls this, after confirming that all six child views and bindings are non-null.
   */
  private ActivitySettingVoiceRepeatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailLayout, @NonNull CustomHeaderABinding header,
      @NonNull ImageButton imageButton1, @NonNull Switch voiceRepeatEnabled,
      @NonNull RelativeLayout voiceRepeatInterval,
      @NonNull AppCompatTextView voiceRepeatIntervalResult) {
    this.rootView = rootView;
    this.detailLayout = detailLayout;
    this.header = header;
    this.imageButton1 = imageButton1;
    this.voiceRepeatEnabled = voiceRepeatEnabled;
    this.voiceRepeatInterval = voiceRepeatInterval;
    this.voiceRepeatIntervalResult = voiceRepeatIntervalResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingVoiceRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attaching and no parent layout params; the caller adds getRoot() to its
    // own hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingVoiceRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root that bind expects; attaching happens
    // below instead.
    View root = inflater.inflate(R.layout.activity_setting_voice_repeat, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingVoiceRepeatBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if it is missing
    String missingId;
    // missingId is set before each lookup, so breaking out of this block carries the name of the
    // view that was just found missing.
    missingId: {
      missingId = "detailLayout";
      LinearLayout detailLayout = rootView.findViewById(R.id.detailLayout);
      if (detailLayout == null) {
        break missingId;
      }

      missingId = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // Wraps the included header in its own binding before continuing with the remaining lookups.
      CustomHeaderABinding headerBinding = CustomHeaderABinding.bind(header);

      missingId = "imageButton1";
      ImageButton imageButton1 = rootView.findViewById(R.id.imageButton1);
      if (imageButton1 == null) {
        break missingId;
      }

      missingId = "voiceRepeatEnabled";
      Switch voiceRepeatEnabled = rootView.findViewById(R.id.voice_repeat_enabled);
      if (voiceRepeatEnabled == null) {
        break missingId;
      }

      missingId = "voiceRepeatInterval";
      RelativeLayout voiceRepeatInterval = rootView.findViewById(R.id.voice_repeat_interval);
      if (voiceRepeatInterval == null) {
        break missingId;
      }

      missingId = "voiceRepeatIntervalResult";
      AppCompatTextView voiceRepeatIntervalResult = rootView.findViewById(R.id.voice_repeat_interval_result);
      if (voiceRepeatIntervalResult == null) {
        break missingId;
      }

      // All six lookups succeeded; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ActivitySettingVoiceRepeatBinding((LinearLayout) rootView, detailLayout,
          headerBinding, imageButton1, voiceRepeatEnabled, voiceRepeatInterval,
          voiceRepeatIntervalResult);
    }
    // Example: if voice_repeat_interval_result is absent, the message ends with
    // voiceRepeatIntervalResult, the name assigned just before that lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
