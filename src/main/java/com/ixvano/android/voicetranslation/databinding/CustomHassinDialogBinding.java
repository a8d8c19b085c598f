/*
 * Holds typed references to the check box, inner linear layout and text view of the
 * custom_hassin_dialog layout, whose root is a LinearLayout. Both inflate overloads end in bind,
 * and bind can also be called on a view tree that already exists. bind looks up each child by
 * resource ID and throws if any is absent, so every public field of a returned instance is
 * non-null.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class CustomHassinDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox confcheckbox;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView transText;

  private CustomHassinDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox confcheckbox, @NonNull LinearLayout layoutRoot,
      @NonNull TextView transText) {
    this.rootView = rootView;
    this.confcheckbox = confcheckbox;
    this.layoutRoot = layoutRoot;
    this.transText = transText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHassinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHassinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent only supplies layout params for the root,
    // so the view handed to bind is the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.custom_hassin_dialog, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHassinDialogBinding bind(@NonNull View rootView) {
    // Name of the binding field whose view is looked up; reported if missing
    String missingId;
    // A null lookup jumps out of this labeled block to the throw, so the message names the first
    // absent view in lookup order. For example, a tree without layout_root reports "layoutRoot",
    // the field name rather than the resource name.
    missingId: {
      missingId = "confcheckbox";
      CheckBox confcheckbox = rootView.findViewById(R.id.confcheckbox);
      if (confcheckbox == null) {
        break missingId;
      }

      missingId = "layoutRoot";
      LinearLayout layoutRoot = rootView.findViewById(R.id.layout_root);
      if (layoutRoot == null) {
        break missingId;
      }

      missingId = "transText";
      TextView transText = rootView.findViewById(R.id.trans_text);
      if (transText == null) {
        break missingId;
      }

      // This throws ClassCastException if rootView is not a LinearLayout, even after all three
      // lookups succeeded.
      return new CustomHassinDialogBinding((LinearLayout) rootView, confcheckbox, layoutRoot,
          transText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
