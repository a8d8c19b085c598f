/*
 * Binds the parts_common_manipulator_voice_finish_facing layout: a RelativeLayout root whose nine
 * children include left/right pairs of input icons, recognition-animation icons and text labels.
 * It also has three RelativeLayout containers, one for finish and one each for src and dst. Either
 * inflate overload builds the tree and passes it to bind. bind resolves all nine in field order
 * and constructs the binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first one absent.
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

public final class PartsCommonManipulatorVoiceFinishFacingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each L and R field has its own ID, and nothing here ties a pair together, so callers must
   * update both sides themselves.
   */
  @NonNull
  public final ImageView iconInputVoiceNL;

  @NonNull
  public final ImageView iconInputVoiceNR;

  @NonNull
  public final ImageView iconVoiceRecogAnimationL;

  @NonNull
  public final ImageView iconVoiceRecogAnimationR;

  @NonNull
  public final RelativeLayout partsCommonManipulatorVoiceFinishBtInputVoiceFinish;

  /**
   * Dst is declared and checked before Src, so if both containers are missing the exception names
   * partsFacinguseManipulatorNormalBtInputVoiceDst.
   */
  @NonNull
  public final RelativeLayout partsFacinguseManipulatorNormalBtInputVoiceDst;

  @NonNull
  public final RelativeLayout partsFacinguseManipulatorNormalBtInputVoiceSrc;

  @NonNull
  public final TextView textInputVoiceL;

  @NonNull
  public final TextView textInputVoiceR;

  private PartsCommonManipulatorVoiceFinishFacingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconInputVoiceNL, @NonNull ImageView iconInputVoiceNR,
      @NonNull ImageView iconVoiceRecogAnimationL, @NonNull ImageView iconVoiceRecogAnimationR,
      @NonNull RelativeLayout partsCommonManipulatorVoiceFinishBtInputVoiceFinish,
      @NonNull RelativeLayout partsFacinguseManipulatorNormalBtInputVoiceDst,
      @NonNull RelativeLayout partsFacinguseManipulatorNormalBtInputVoiceSrc,
      @NonNull TextView textInputVoiceL, @NonNull TextView textInputVoiceR) {
    this.rootView = rootView;
    this.iconInputVoiceNL = iconInputVoiceNL;
    this.iconInputVoiceNR = iconInputVoiceNR;
    this.iconVoiceRecogAnimationL = iconVoiceRecogAnimationL;
    this.iconVoiceRecogAnimationR = iconVoiceRecogAnimationR;
    this.partsCommonManipulatorVoiceFinishBtInputVoiceFinish = partsCommonManipulatorVoiceFinishBtInputVoiceFinish;
    this.partsFacinguseManipulatorNormalBtInputVoiceDst = partsFacinguseManipulatorNormalBtInputVoiceDst;
    this.partsFacinguseManipulatorNormalBtInputVoiceSrc = partsFacinguseManipulatorNormalBtInputVoiceSrc;
    this.textInputVoiceL = textInputVoiceL;
    this.textInputVoiceR = textInputVoiceR;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsCommonManipulatorVoiceFinishFacingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsCommonManipulatorVoiceFinishFacingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root; a non-null parent still provides its
    // layout params.
    View root = inflater.inflate(R.layout.parts_common_manipulator_voice_finish_facing, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsCommonManipulatorVoiceFinishFacingBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its field name.
    int id;
    String missingId;
    missingId: {
      // Lookups stop at the first miss. With icon_input_voice_n_r and text_input_voice_l both
      // absent, the message names only iconInputVoiceNR because it is checked earlier.
      id = R.id.icon_input_voice_n_l;
      ImageView iconInputVoiceNL = rootView.findViewById(id);
      if (iconInputVoiceNL == null) {
        missingId = "iconInputVoiceNL";
        break missingId;
      }

      id = R.id.icon_input_voice_n_r;
      ImageView iconInputVoiceNR = rootView.findViewById(id);
      if (iconInputVoiceNR == null) {
        missingId = "iconInputVoiceNR";
        break missingId;
      }

      id = R.id.icon_voice_recog_animation_l;
      ImageView iconVoiceRecogAnimationL = rootView.findViewById(id);
      if (iconVoiceRecogAnimationL == null) {
        missingId = "iconVoiceRecogAnimationL";
        break missingId;
      }

      id = R.id.icon_voice_recog_animation_r;
      ImageView iconVoiceRecogAnimationR = rootView.findViewById(id);
      if (iconVoiceRecogAnimationR == null) {
        missingId = "iconVoiceRecogAnimationR";
        break missingId;
      }

      id = R.id.parts_common_manipulator_voice_finish_bt_input_voice_finish;
      RelativeLayout partsCommonManipulatorVoiceFinishBtInputVoiceFinish = rootView.findViewById(id);
      if (partsCommonManipulatorVoiceFinishBtInputVoiceFinish == null) {
        missingId = "partsCommonManipulatorVoiceFinishBtInputVoiceFinish";
        break missingId;
      }

      id = R.id.parts_facinguse_manipulator_normal_bt_input_voice_dst;
      RelativeLayout partsFacinguseManipulatorNormalBtInputVoiceDst = rootView.findViewById(id);
      if (partsFacinguseManipulatorNormalBtInputVoiceDst == null) {
        missingId = "partsFacinguseManipulatorNormalBtInputVoiceDst";
        break missingId;
      }

      id = R.id.parts_facinguse_manipulator_normal_bt_input_voice_src;
      RelativeLayout partsFacinguseManipulatorNormalBtInputVoiceSrc = rootView.findViewById(id);
      if (partsFacinguseManipulatorNormalBtInputVoiceSrc == null) {
        missingId = "partsFacinguseManipulatorNormalBtInputVoiceSrc";
        break missingId;
      }

      id = R.id.text_input_voice_l;
      // Typed as plain TextView, so any TextView subclass in the layout, AppCompatTextView
      // included, passes the assignment cast.
      TextView textInputVoiceL = rootView.findViewById(id);
      if (textInputVoiceL == null) {
        missingId = "textInputVoiceL";
        break missingId;
      }

      id = R.id.text_input_voice_r;
      TextView textInputVoiceR = rootView.findViewById(id);
      if (textInputVoiceR == null) {
        missingId = "textInputVoiceR";
        break missingId;
      }

      // The root must be a RelativeLayout. Arguments must match the constructor's parameter order:
      // most share a type with a neighbour, so a swap would compile yet silently exchange views
      // such as the L and R icons.
      return new PartsCommonManipulatorVoiceFinishFacingBinding((RelativeLayout) rootView,
          iconInputVoiceNL, iconInputVoiceNR, iconVoiceRecogAnimationL, iconVoiceRecogAnimationR,
          partsCommonManipulatorVoiceFinishBtInputVoiceFinish,
          partsFacinguseManipulatorNormalBtInputVoiceDst,
          partsFacinguseManipulatorNormalBtInputVoiceSrc, textInputVoiceL, textInputVoiceR);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
