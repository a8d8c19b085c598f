/*
 * Gives typed access to the parts_common_manipulator_processing_info layout: a RelativeLayout
 * root, a RelativeLayout container, and a loading ImageView. Either inflate overload builds the
 * tree and hands it to bind. bind finds the container and then the image by ID, and only after
 * both succeed builds the binding. The first one missing ends the call with a NullPointerException
 * naming that field.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class PartsCommonManipulatorProcessingInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findViewById also matches the view it is called on. If the root itself carries this ID, this
   * field and the root refer to the same object.
   */
  @NonNull
  public final RelativeLayout partsCommonManipulatorProcessingInfo;

  @NonNull
  public final ImageView partsCommonManipulatorProcessingInfoIvLoading;

  private PartsCommonManipulatorProcessingInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout partsCommonManipulatorProcessingInfo,
      @NonNull ImageView partsCommonManipulatorProcessingInfoIvLoading) {
    this.rootView = rootView;
    this.partsCommonManipulatorProcessingInfo = partsCommonManipulatorProcessingInfo;
    this.partsCommonManipulatorProcessingInfoIvLoading = partsCommonManipulatorProcessingInfoIvLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsCommonManipulatorProcessingInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsCommonManipulatorProcessingInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root; a non-null parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.parts_common_manipulator_processing_info, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsCommonManipulatorProcessingInfoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.parts_common_manipulator_processing_info;
      RelativeLayout partsCommonManipulatorProcessingInfo = rootView.findViewById(id);
      if (partsCommonManipulatorProcessingInfo == null) {
        missingId = "partsCommonManipulatorProcessingInfo";
        break missingId;
      }

      // Reached only after the container lookup succeeded. An absent loading image yields "Missing
      // required view with ID: partsCommonManipulatorProcessingInfoIvLoading".
      id = R.id.parts_common_manipulator_processing_info_iv_loading;
      ImageView partsCommonManipulatorProcessingInfoIvLoading = rootView.findViewById(id);
      if (partsCommonManipulatorProcessingInfoIvLoading == null) {
        missingId = "partsCommonManipulatorProcessingInfoIvLoading";
        break missingId;
      }

      // The root is cast to RelativeLayout; a different root type fails with ClassCastException.
      return new PartsCommonManipulatorProcessingInfoBinding((RelativeLayout) rootView,
          partsCommonManipulatorProcessingInfo, partsCommonManipulatorProcessingInfoIvLoading);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
