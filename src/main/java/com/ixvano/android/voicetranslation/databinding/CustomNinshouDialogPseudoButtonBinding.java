/*
 * Exposes the agree and cancel buttons of the custom_ninshou_dialog_pseudo_button layout, rooted
 * in a LinearLayout, as typed fields. Both inflate overloads route to bind, which finds the two
 * buttons by ID and throws on the first that is absent.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * Ninshou pseudo button of dialog
 */
public final class CustomNinshouDialogPseudoButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through R.id.confagree; it is checked before confcancel.
   */
  @NonNull
  public final Button confagree;

  /**
   * Found through R.id.confcancel; it is only reached after confagree was found.
   */
  @NonNull
  public final Button confcancel;

  private CustomNinshouDialogPseudoButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button confagree, @NonNull Button confcancel) {
    this.rootView = rootView;
    this.confagree = confagree;
    this.confcancel = confcancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNinshouDialogPseudoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNinshouDialogPseudoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated unattached, so bind sees the LinearLayout root itself.
    View root = inflater.inflate(R.layout.custom_ninshou_dialog_pseudo_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNinshouDialogPseudoButtonBinding bind(@NonNull View rootView) {
    // Name of the binding field whose view is looked up; reported if missing
    String missingId;
    // With only two lookups, a tree missing both buttons reports "confagree" and one missing only
    // the cancel button reports "confcancel".
    missingId: {
      missingId = "confagree";
      Button confagree = rootView.findViewById(R.id.confagree);
      if (confagree == null) {
        break missingId;
      }

      missingId = "confcancel";
      Button confcancel = rootView.findViewById(R.id.confcancel);
      if (confcancel == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException at this cast.
      return new CustomNinshouDialogPseudoButtonBinding((LinearLayout) rootView, confagree,
          confcancel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
