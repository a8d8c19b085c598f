/*
 * Gives callers typed access to the notification_row layout: its RelativeLayout root and three
 * children (two text views and an image). Either inflate overload builds the view tree and hands
 * it to bind. bind finds each child by ID and throws on the first one it cannot find, so a
 * returned binding never holds a null field. bind can also be called directly on a tree inflated
 * elsewhere.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class NotificationRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final ImageView infoNew;

  @NonNull
  public final AppCompatTextView title;

  private NotificationRowBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView date,
      @NonNull ImageView infoNew, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.date = date;
    this.infoNew = infoNew;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent. A non-null
    // parent still supplies the layout params, and the root is attached by hand below.
    View root = inflater.inflate(R.layout.notification_row, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationRowBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.date;
      AppCompatTextView date = rootView.findViewById(id);
      if (date == null) {
        missingId = "date";
        break missingId;
      }

      id = R.id.info_new;
      ImageView infoNew = rootView.findViewById(id);
      if (infoNew == null) {
        missingId = "infoNew";
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      // The root must really be a RelativeLayout; any other root type throws ClassCastException
      // here, even after all three children were found.
      return new NotificationRowBinding((RelativeLayout) rootView, date, infoNew, title);
    }
    // The message names the field, not the numeric ID, and only the first missing one. For
    // example, with info_new and title both absent it reads "Missing required view with ID:
    // infoNew".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
