/*
 * Wraps the parts_announce_timer_showing_latest layout, exposing only its LinearLayout root and no
 * child fields. Inflating still routes the tree through bind, which only checks the root for null
 * and casts it.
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

public final class PartsAnnounceTimerShowingLatestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PartsAnnounceTimerShowingLatestBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsAnnounceTimerShowingLatestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsAnnounceTimerShowingLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root rather than the parent; a non-null parent still
    // sets layout params.
    View root = inflater.inflate(R.layout.parts_announce_timer_showing_latest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsAnnounceTimerShowingLatestBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only failure path for a null root.
    // It throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new PartsAnnounceTimerShowingLatestBinding((LinearLayout) rootView);
  }
}
