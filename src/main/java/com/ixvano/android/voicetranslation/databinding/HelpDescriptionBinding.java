/*
 * Wraps the help description layout: a nested header binding, the body text and the presented-by
 * image. inflate builds the tree from R.layout.help_description and hands it to bind. bind
 * resolves the three children in order and throws on the first one it cannot find, so a returned
 * holder has all fields set.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class HelpDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a raw view: bind wraps the view with id header in its own binding, so the header's
   * children are reached through this object.
   */
  @NonNull
  public final CustomHeaderABinding header;

  @NonNull
  public final TextView helpBody;

  @NonNull
  public final ImageView presentedBy;

  private HelpDescriptionBinding(@NonNull LinearLayout rootView, @NonNull CustomHeaderABinding header,
      @NonNull TextView helpBody, @NonNull ImageView presentedBy) {
    this.rootView = rootView;
    this.header = header;
    this.helpBody = helpBody;
    this.presentedBy = presentedBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.help_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpDescriptionBinding bind(@NonNull View rootView) {
    // On a missing view, reports the field name of the first one not found.
    String missingId;
    missingId: {
      missingId = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, before helpBody is looked up.
      CustomHeaderABinding binding_header = CustomHeaderABinding.bind(header);

      missingId = "helpBody";
      // The field name and the resource id differ here: a miss reports "helpBody", not help_body.
      TextView helpBody = rootView.findViewById(R.id.help_body);
      if (helpBody == null) {
        break missingId;
      }

      missingId = "presentedBy";
      ImageView presentedBy = rootView.findViewById(R.id.presented_by);
      if (presentedBy == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, the cast throws ClassCastException.
      return new HelpDescriptionBinding((LinearLayout) rootView, binding_header, helpBody,
          presentedBy);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
