/*
 * Gives typed access to the single title text of a help row, either by inflating R.layout.help_row
 * or by wrapping an existing view through bind. With one required child, bind either returns a
 * holder whose helpRowTitle is set or throws naming that field.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class HelpRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView helpRowTitle;

  private HelpRowBinding(@NonNull LinearLayout rootView, @NonNull TextView helpRowTitle) {
    this.rootView = rootView;
    this.helpRowTitle = helpRowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. The view is added below when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.help_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpRowBinding bind(@NonNull View rootView) {
    // On a missing view, reports the field name of the first one not found.
    String missingId;
    missingId: {
      missingId = "helpRowTitle";
      TextView helpRowTitle = rootView.findViewById(R.id.help_row_title);
      if (helpRowTitle == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, the cast throws ClassCastException.
      return new HelpRowBinding((LinearLayout) rootView, helpRowTitle);
    }
    // The only possible message is "Missing required view with ID: helpRowTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
