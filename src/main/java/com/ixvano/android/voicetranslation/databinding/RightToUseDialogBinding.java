/*
 * Gives typed access to the right_to_use_dialog layout, a LinearLayout root holding two choice
 * buttons, a cancel button, and a message and a title text view. Both inflate overloads end in
 * bind, which finds each child by ID and is the only caller of the private constructor. A binding
 * therefore exists only once all five views have been found, and its references never change
 * afterwards.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class RightToUseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button oneMonthButton;

  @NonNull
  public final Button oneWeekButton;

  @NonNull
  public final Button rightToUseCancel;

  @NonNull
  public final TextView rightToUseMessage;

  @NonNull
  public final TextView rightToUseTitle;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument.
   */
  private RightToUseDialogBinding(@NonNull LinearLayout rootView, @NonNull Button oneMonthButton,
      @NonNull Button oneWeekButton, @NonNull Button rightToUseCancel,
      @NonNull TextView rightToUseMessage, @NonNull TextView rightToUseTitle) {
    this.rootView = rootView;
    this.oneMonthButton = oneMonthButton;
    this.oneWeekButton = oneWeekButton;
    this.rightToUseCancel = rightToUseCancel;
    this.rightToUseMessage = rightToUseMessage;
    this.rightToUseTitle = rightToUseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left detached.
   */
  @NonNull
  public static RightToUseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it without a
   * check.
   */
  @NonNull
  public static RightToUseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // bind's LinearLayout cast relies on. Any attaching is done just below instead.
    View root = inflater.inflate(R.layout.right_to_use_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in a fixed order, and the method stops at the first one absent. For
   * example, if one_week_button is missing, the message ends in "oneWeekButton" even when the
   * later views are missing too.
   */
  @NonNull
  public static RightToUseDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "oneMonthButton";
      Button oneMonthButton = rootView.findViewById(R.id.one_month_button);
      if (oneMonthButton == null) {
        break missingId;
      }

      missingId = "oneWeekButton";
      Button oneWeekButton = rootView.findViewById(R.id.one_week_button);
      if (oneWeekButton == null) {
        break missingId;
      }

      missingId = "rightToUseCancel";
      Button rightToUseCancel = rootView.findViewById(R.id.right_to_use_cancel);
      if (rightToUseCancel == null) {
        break missingId;
      }

      missingId = "rightToUseMessage";
      TextView rightToUseMessage = rootView.findViewById(R.id.right_to_use_message);
      if (rightToUseMessage == null) {
        break missingId;
      }

      missingId = "rightToUseTitle";
      TextView rightToUseTitle = rootView.findViewById(R.id.right_to_use_title);
      if (rightToUseTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new RightToUseDialogBinding((LinearLayout) rootView, oneMonthButton, oneWeekButton,
          rightToUseCancel, rightToUseMessage, rightToUseTitle);
    }
    // Reached only through a break, so missingId holds the field name of the first view not found,
    // not its resource ID name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
