/*
 * Holds typed references to the views of the voice interval settings screen, so callers reach them
 * without repeated lookups. Callers get an instance from inflate, which inflates the layout and
 * hands its root to bind, or from bind directly on a root that is already inflated. bind looks up
 * every view by id, wraps the header in its own binding, and then either returns a fully filled
 * instance or throws. As a result, no field is null once an object exists. getRoot returns the
 * same view that bind received.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * <p>Generated class from viewBinding enabled. Provides direct reference to all the views of the
 * layout {@link R.layout#activity_setting_voice_interval};</p>
 */
public final class ActivitySettingVoiceIntervalBinding implements ViewBinding {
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
   * Number picker for count value
   */
  @NonNull
  public final NumberPicker repeatIntervalCount;

  /**
   * Number picker for hour value
   */
  @NonNull
  public final NumberPicker repeatIntervalHour;

  /**
   * Number picker for minutes value
   */
  @NonNull
  public final NumberPicker repeatIntervalMinutes;

  /**
   * Number picker for seconds value
   */
  @NonNull
  public final NumberPicker repeatIntervalSeconds;

  /**
   * Text view for setting number
   */
  @NonNull
  public final AppCompatTextView settingIntervalNumber;

  /**
   * Text view for setting interval time
   */
  @NonNull
  public final AppCompatTextView settingIntervalTime;

  /**
   * Switch voice interval enable
   */
  @NonNull
  public final Switch voiceIntervalEnabled;

  /**
   * Container for interval number item
   */
  @NonNull
  public final RelativeLayout voiceIntervalNumber;

  /**
   * Container for number picker value
   */
  @NonNull
  public final LinearLayout voiceIntervalNumberPicker;

  /**
   * Container for interval time value
   */
  @NonNull
  public final RelativeLayout voiceIntervalTime;

  /**
   * Container for interval time value picker
   */
  @NonNull
  public final LinearLayout voiceIntervalTimePicker;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself only stores them.
   */
  private ActivitySettingVoiceIntervalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailLayout, @NonNull CustomHeaderABinding header,
      @NonNull NumberPicker repeatIntervalCount, @NonNull NumberPicker repeatIntervalHour,
      @NonNull NumberPicker repeatIntervalMinutes, @NonNull NumberPicker repeatIntervalSeconds,
      @NonNull AppCompatTextView settingIntervalNumber,
      @NonNull AppCompatTextView settingIntervalTime, @NonNull Switch voiceIntervalEnabled,
      @NonNull RelativeLayout voiceIntervalNumber,
      @NonNull LinearLayout voiceIntervalNumberPicker,
      @NonNull RelativeLayout voiceIntervalTime,
      @NonNull LinearLayout voiceIntervalTimePicker) {
    this.rootView = rootView;
    this.detailLayout = detailLayout;
    this.header = header;
    this.repeatIntervalCount = repeatIntervalCount;
    this.repeatIntervalHour = repeatIntervalHour;
    this.repeatIntervalMinutes = repeatIntervalMinutes;
    this.repeatIntervalSeconds = repeatIntervalSeconds;
    this.settingIntervalNumber = settingIntervalNumber;
    this.settingIntervalTime = settingIntervalTime;
    this.voiceIntervalEnabled = voiceIntervalEnabled;
    this.voiceIntervalNumber = voiceIntervalNumber;
    this.voiceIntervalNumberPicker = voiceIntervalNumberPicker;
    this.voiceIntervalTime = voiceIntervalTime;
    this.voiceIntervalTimePicker = voiceIntervalTimePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, cast to LinearLayout; when built through inflate this is the
    // freshly inflated layout, not the parent.
    return rootView;
  }

  @NonNull
  public static ActivitySettingVoiceIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a view
    // hierarchy itself; without a parent, layout parameters declared on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingVoiceIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true: with true the inflater
    // would return the parent rather than the layout root, and bind needs the layout root. The
    // parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_setting_voice_interval, parent, false);
    // Attaching is done by hand instead; this needs a non-null parent, so calling with parent null
    // and attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingVoiceIntervalBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if it is missing
    String missingId;
    // Labeled block: every lookup sets missingId before searching, so a break jumps straight to
    // the throw carrying the name of the first view that was not found. Only the successful path
    // returns from inside the block.
    missingId: {
      missingId = "detailLayout";
      // findViewById searches rootView and its descendants; a null result means the layout has no
      // view with this id.
      LinearLayout detailLayout = rootView.findViewById(R.id.detailLayout);
      if (detailLayout == null) {
        break missingId;
      }

      missingId = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // The header is a nested layout, so it is wrapped in its own binding, and its children are
      // reached through that object.
      CustomHeaderABinding headerBinding = CustomHeaderABinding.bind(header);

      // missingId follows the camelCase field name, not the underscored resource id used in the
      // lookup.
      missingId = "repeatIntervalCount";
      NumberPicker repeatIntervalCount = rootView.findViewById(R.id.repeat_interval_count);
      if (repeatIntervalCount == null) {
        break missingId;
      }

      missingId = "repeatIntervalHour";
      NumberPicker repeatIntervalHour = rootView.findViewById(R.id.repeat_interval_hour);
      if (repeatIntervalHour == null) {
        break missingId;
      }

      missingId = "repeatIntervalMinutes";
      NumberPicker repeatIntervalMinutes = rootView.findViewById(R.id.repeat_interval_minutes);
      if (repeatIntervalMinutes == null) {
        break missingId;
      }

      missingId = "repeatIntervalSeconds";
      NumberPicker repeatIntervalSeconds = rootView.findViewById(R.id.repeat_interval_seconds);
      if (repeatIntervalSeconds == null) {
        break missingId;
      }

      missingId = "settingIntervalNumber";
      AppCompatTextView settingIntervalNumber = rootView.findViewById(R.id.setting_interval_number);
      if (settingIntervalNumber == null) {
        break missingId;
      }

      missingId = "settingIntervalTime";
      AppCompatTextView settingIntervalTime = rootView.findViewById(R.id.setting_interval_time);
      if (settingIntervalTime == null) {
        break missingId;
      }

      missingId = "voiceIntervalEnabled";
      Switch voiceIntervalEnabled = rootView.findViewById(R.id.voice_interval_enabled);
      if (voiceIntervalEnabled == null) {
        break missingId;
      }

      missingId = "voiceIntervalNumber";
      RelativeLayout voiceIntervalNumber = rootView.findViewById(R.id.voice_interval_number);
      if (voiceIntervalNumber == null) {
        break missingId;
      }

      missingId = "voiceIntervalNumberPicker";
      LinearLayout voiceIntervalNumberPicker = rootView.findViewById(R.id.voice_interval_number_picker);
      if (voiceIntervalNumberPicker == null) {
        break missingId;
      }

      missingId = "voiceIntervalTime";
      RelativeLayout voiceIntervalTime = rootView.findViewById(R.id.voice_interval_time);
      if (voiceIntervalTime == null) {
        break missingId;
      }

      missingId = "voiceIntervalTimePicker";
      LinearLayout voiceIntervalTimePicker = rootView.findViewById(R.id.voice_interval_time_picker);
      if (voiceIntervalTimePicker == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the view given to bind is not a LinearLayout.
      return new ActivitySettingVoiceIntervalBinding((LinearLayout) rootView, detailLayout,
          headerBinding, repeatIntervalCount, repeatIntervalHour, repeatIntervalMinutes,
          repeatIntervalSeconds, settingIntervalNumber, settingIntervalTime, voiceIntervalEnabled,
          voiceIntervalNumber, voiceIntervalNumberPicker, voiceIntervalTime,
          voiceIntervalTimePicker);
    }
    // Reached only by a break. For example, a layout without voice_interval_enabled yields
    // "Missing required view with ID: voiceIntervalEnabled", the name assigned just before that
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
