/*
 * Wraps the parts_phone_input_start layout, whose LinearLayout root contains one child
 * LinearLayout found by ID. inflate builds the tree, and bind returns a binding only when that
 * child exists, otherwise throwing a NullPointerException that names it.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class PartsPhoneInputStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed LinearLayout, so the view under this ID must be a LinearLayout or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout partsPhoneInputStartBtInputStart;

  private PartsPhoneInputStartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout partsPhoneInputStartBtInputStart) {
    this.rootView = rootView;
    this.partsPhoneInputStartBtInputStart = partsPhoneInputStartBtInputStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsPhoneInputStartBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is built without a parent and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsPhoneInputStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.parts_phone_input_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsPhoneInputStartBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      LinearLayout partsPhoneInputStartBtInputStart = rootView.findViewById(R.id.parts_phone_input_start_bt_input_start);
      if (partsPhoneInputStartBtInputStart == null) {
        missingId = "partsPhoneInputStartBtInputStart";
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new PartsPhoneInputStartBinding((LinearLayout) rootView,
          partsPhoneInputStartBtInputStart);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
