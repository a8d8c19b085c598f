/*
 * Binds the finish-remote voice control layout to typed final fields, so callers reach its views
 * without repeated lookups. Both inflate overloads create the layout and pass its root to bind,
 * which looks up four child views by ID in a fixed order and stores them with the RelativeLayout
 * root. Callers that already hold an inflated root can call bind directly. A root missing any of
 * the four views gives a NullPointerException naming the first absent field, and a root that is
 * not a RelativeLayout fails at the cast.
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

public final class PartsCommonManipulatorVoiceFinishRemoteBinding implements ViewBinding {
  /**
   * Returned by getRoot. All four view fields were found by searching from this root, so they are
   * its descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btVoiceRecogSelector;

  @NonNull
  public final ImageView iconInputVoice;

  @NonNull
  public final RelativeLayout partsCommonManipulatorVoiceFinishBtInputVoiceFinish;

  @NonNull
  public final TextView textSpeakFinish;

  private PartsCommonManipulatorVoiceFinishRemoteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btVoiceRecogSelector, @NonNull ImageView iconInputVoice,
      @NonNull RelativeLayout partsCommonManipulatorVoiceFinishBtInputVoiceFinish,
      @NonNull TextView textSpeakFinish) {
    this.rootView = rootView;
    this.btVoiceRecogSelector = btVoiceRecogSelector;
    this.iconInputVoice = iconInputVoice;
    this.partsCommonManipulatorVoiceFinishBtInputVoiceFinish = partsCommonManipulatorVoiceFinishBtInputVoiceFinish;
    this.textSpeakFinish = textSpeakFinish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsCommonManipulatorVoiceFinishRemoteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsCommonManipulatorVoiceFinishRemoteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching is
    // done separately below, so bind always gets the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.parts_common_manipulator_voice_finish_remote, parent,
        false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsCommonManipulatorVoiceFinishRemoteBinding bind(@NonNull View rootView) {
    // The field name of the first missing view ends up in the exception message.
    String missingId;
    missingId: {
      missingId = "btVoiceRecogSelector";
      // findViewById searches rootView and all of its descendants, so these IDs may sit at any
      // depth in the layout.
      ImageView btVoiceRecogSelector = rootView.findViewById(R.id.bt_voice_recog_selector);
      if (btVoiceRecogSelector == null) {
        break missingId;
      }

      missingId = "iconInputVoice";
      ImageView iconInputVoice = rootView.findViewById(R.id.icon_input_voice);
      if (iconInputVoice == null) {
        break missingId;
      }

      missingId = "partsCommonManipulatorVoiceFinishBtInputVoiceFinish";
      RelativeLayout partsCommonManipulatorVoiceFinishBtInputVoiceFinish = rootView.findViewById(
          R.id.parts_common_manipulator_voice_finish_bt_input_voice_finish);
      if (partsCommonManipulatorVoiceFinishBtInputVoiceFinish == null) {
        break missingId;
      }

      missingId = "textSpeakFinish";
      TextView textSpeakFinish = rootView.findViewById(R.id.text_speak_finish);
      if (textSpeakFinish == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new PartsCommonManipulatorVoiceFinishRemoteBinding((RelativeLayout) rootView,
          btVoiceRecogSelector, iconInputVoice, partsCommonManipulatorVoiceFinishBtInputVoiceFinish,
          textSpeakFinish);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
