/*
 * Binds the phone_call_floating_layer layout, whose root is a FrameLayout, to typed fields for the
 * image views floatingFrame and floatingIcon, a title and a message text, the removeButton image
 * and a Space. Both inflate overloads end in bind, which resolves all six children by ID before
 * building the object. As a result, a returned binding never holds a null field.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/** This is View for floating. */
public final class PhoneCallFloatingLayerBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top element must be one or bind throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView floatingFrame;

  @NonNull
  public final ImageView floatingIcon;

  @NonNull
  public final TextView message;

  /**
   * Typed as ImageView rather than Button, so only the View-level click methods are reachable
   * through this field.
   */
  @NonNull
  public final ImageView removeButton;

  /**
   * Bound even though a Space draws nothing, so the layout must keep an element with this ID or
   * bind throws.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView title;

  private PhoneCallFloatingLayerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView floatingFrame, @NonNull ImageView floatingIcon, @NonNull TextView message,
      @NonNull ImageView removeButton, @NonNull Space space, @NonNull TextView title) {
    this.rootView = rootView;
    this.floatingFrame = floatingFrame;
    this.floatingIcon = floatingIcon;
    this.message = message;
    this.removeButton = removeButton;
    this.space = space;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneCallFloatingLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneCallFloatingLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout parameters matching the parent's type
    // without attaching it, and keeps the returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.phone_call_floating_layer, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneCallFloatingLayerBinding bind(@NonNull View rootView) {
    // Looks up each view in order and reports the first missing one by its field name.
    int id;
    // Updated before each lookup so that, when a lookup breaks out of the block, it names the
    // field that failed.
    String missingName;
    missingId: {
      id = R.id.floating_frame;
      missingName = "floatingFrame";
      ImageView floatingFrame = rootView.findViewById(id);
      if (floatingFrame == null) {
        break missingId;
      }

      id = R.id.floating_icon;
      missingName = "floatingIcon";
      ImageView floatingIcon = rootView.findViewById(id);
      if (floatingIcon == null) {
        break missingId;
      }

      id = R.id.message;
      missingName = "message";
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.remove_button;
      missingName = "removeButton";
      ImageView removeButton = rootView.findViewById(id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.space;
      missingName = "space";
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.title;
      missingName = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Only reached after all six lookups returned non-null views.
      return new PhoneCallFloatingLayerBinding((FrameLayout) rootView, floatingFrame, floatingIcon,
          message, removeButton, space, title);
    }
    // If only R.id.remove_button is missing, floatingFrame, floatingIcon and message are found
    // first, the exception names removeButton, and the space and title lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
