/*
 * Binds the error-wording dialog list layout: a LinearLayout root holding one AppCompatTextView.
 * inflate builds and optionally attaches the layout, then passes the root to bind. bind throws a
 * NullPointerException when the text view cannot be found.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class PartsErrorWordingDialogListBinding implements ViewBinding {
  /**
   * The inflated layout root, which contains messageCode.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView messageCode;

  private PartsErrorWordingDialogListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView messageCode) {
    this.rootView = rootView;
    this.messageCode = messageCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsErrorWordingDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsErrorWordingDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.parts_error_wording_dialog_list, parent, false);
    // A true attachToParent flag requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsErrorWordingDialogListBinding bind(@NonNull View rootView) {
    // The field name of the first missing view ends up in the exception message.
    String missingId;
    missingId: {
      missingId = "messageCode";
      // There is only one lookup, so whenever the exception below is reached, its message names
      // messageCode.
      AppCompatTextView messageCode = rootView.findViewById(R.id.message_code);
      if (messageCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if a view that is not a LinearLayout is passed in.
      return new PartsErrorWordingDialogListBinding((LinearLayout) rootView, messageCode);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
