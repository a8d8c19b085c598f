/*
 * Holds typed references to the parts_announce_timer_counter layout: a RelativeLayout root with
 * two text views, one for an item count and one for a message. Either inflate overload builds the
 * tree and hands it to bind. bind looks both up by ID and throws a NullPointerException naming the
 * first one absent, so a returned binding always has both fields set.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class PartsAnnounceTimerCounterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView timerItemCount;

  @NonNull
  public final AppCompatTextView timerMessage;

  private PartsAnnounceTimerCounterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView timerItemCount, @NonNull AppCompatTextView timerMessage) {
    this.rootView = rootView;
    this.timerItemCount = timerItemCount;
    this.timerMessage = timerMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsAnnounceTimerCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsAnnounceTimerCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root instead of the parent, while a non-null parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.parts_announce_timer_counter, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsAnnounceTimerCounterBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.timer_item_count;
      AppCompatTextView timerItemCount = rootView.findViewById(id);
      if (timerItemCount == null) {
        missingId = "timerItemCount";
        break missingId;
      }

      // Reached only when timer_item_count was found. If timer_message alone is missing, the
      // exception text ends with "timerMessage".
      id = R.id.timer_message;
      AppCompatTextView timerMessage = rootView.findViewById(id);
      if (timerMessage == null) {
        missingId = "timerMessage";
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type throws ClassCastException here.
      return new PartsAnnounceTimerCounterBinding((RelativeLayout) rootView, timerItemCount,
          timerMessage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
