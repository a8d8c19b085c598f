/*
 * Binds the voice-start control layout to typed fields for a RelativeLayout root and three child
 * views. inflate builds the layout, optionally adds it to a parent, and then passes the root to
 * bind, so every path creates the object through bind. bind checks each view in a fixed order and
 * either returns a complete binding or throws a NullPointerException naming the first view it
 * could not find.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class PartsCommonManipulatorVoiceStartBinding implements ViewBinding {
  /**
   * This root is the view the inflater produced, never the parent it may be attached to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconInputVoice;

  @NonNull
  public final RelativeLayout partsCommonManipulatorVoiceStartBtInputVoiceStart;

  @NonNull
  public final TextView textSpeakStart;

  private PartsCommonManipulatorVoiceStartBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconInputVoice,
      @NonNull RelativeLayout partsCommonManipulatorVoiceStartBtInputVoiceStart,
      @NonNull TextView textSpeakStart) {
    this.rootView = rootView;
    this.iconInputVoice = iconInputVoice;
    this.partsCommonManipulatorVoiceStartBtInputVoiceStart = partsCommonManipulatorVoiceStartBtInputVoiceStart;
    this.textSpeakStart = textSpeakStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsCommonManipulatorVoiceStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root gets no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsCommonManipulatorVoiceStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout root itself. Attaching is handled
    // by the explicit addView below.
    View root = inflater.inflate(R.layout.parts_common_manipulator_voice_start, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsCommonManipulatorVoiceStartBinding bind(@NonNull View rootView) {
    // The field name of the first missing view ends up in the exception message.
    String missingId;
    missingId: {
      // Lookups run in declaration order. If both this view and the start button are absent, the
      // message names iconInputVoice because it is checked first.
      missingId = "iconInputVoice";
      ImageView iconInputVoice = rootView.findViewById(R.id.icon_input_voice);
      if (iconInputVoice == null) {
        break missingId;
      }

      missingId = "partsCommonManipulatorVoiceStartBtInputVoiceStart";
      RelativeLayout partsCommonManipulatorVoiceStartBtInputVoiceStart = rootView.findViewById(
          R.id.parts_common_manipulator_voice_start_bt_input_voice_start);
      if (partsCommonManipulatorVoiceStartBtInputVoiceStart == null) {
        break missingId;
      }

      missingId = "textSpeakStart";
      TextView textSpeakStart = rootView.findViewById(R.id.text_speak_start);
      if (textSpeakStart == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other class throws
      // ClassCastException.
      return new PartsCommonManipulatorVoiceStartBinding((RelativeLayout) rootView, iconInputVoice,
          partsCommonManipulatorVoiceStartBtInputVoiceStart, textSpeakStart);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
