/*
 * Binds the custom_remote_title layout, rooted in a RelativeLayout, exposing a bar image, an icon
 * image and a text view as typed fields. Both inflate overloads inflate the layout and pass its
 * root to bind. bind finds each child by ID in field order and throws a NullPointerException
 * naming the first one absent.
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

/**
 * Remote title
 */
public final class CustomRemoteTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView titleRemoteBar;

  @NonNull
  public final ImageView titleRemoteIcon;

  @NonNull
  public final TextView titleRemoteText;

  private CustomRemoteTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView titleRemoteBar, @NonNull ImageView titleRemoteIcon,
      @NonNull TextView titleRemoteText) {
    this.rootView = rootView;
    this.titleRemoteBar = titleRemoteBar;
    this.titleRemoteIcon = titleRemoteIcon;
    this.titleRemoteText = titleRemoteText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRemoteTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRemoteTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the RelativeLayout root rather than parent.
    View root = inflater.inflate(R.layout.custom_remote_title, parent, false);
    // Passing true without a parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRemoteTitleBinding bind(@NonNull View rootView) {
    // Name of the binding field whose view is looked up; reported if missing
    String missingId;
    // titleRemoteBar is checked first. A tree lacking both images therefore reports
    // "titleRemoteBar" and never reaches the text lookup.
    missingId: {
      missingId = "titleRemoteBar";
      ImageView titleRemoteBar = rootView.findViewById(R.id.title_remote_bar);
      if (titleRemoteBar == null) {
        break missingId;
      }

      missingId = "titleRemoteIcon";
      ImageView titleRemoteIcon = rootView.findViewById(R.id.title_remote_icon);
      if (titleRemoteIcon == null) {
        break missingId;
      }

      missingId = "titleRemoteText";
      TextView titleRemoteText = rootView.findViewById(R.id.title_remote_text);
      if (titleRemoteText == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other type throws ClassCastException here.
      return new CustomRemoteTitleBinding((RelativeLayout) rootView, titleRemoteBar, titleRemoteIcon,
          titleRemoteText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
