/*
 * Gives typed access to the body, date and title TextViews of R.layout.notification_description
 * under a LinearLayout root. Both inflate overloads inflate and delegate to bind, which resolves
 * body, date and title in that order and throws NullPointerException naming the first absent
 * field. The holder then keeps those references unchanged.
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

public final class NotificationDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notificationBody;

  @NonNull
  public final TextView notificationDate;

  @NonNull
  public final TextView notificationTitle;

  /**
   * Only bind calls this, passing views already checked non-null.
   */
  private NotificationDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notificationBody, @NonNull TextView notificationDate,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationBody = notificationBody;
    this.notificationDate = notificationDate;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a container, for callers that attach
    // it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params; attaching
    // happens once below and then needs parent non-null.
    View root = inflater.inflate(R.layout.notification_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup casts to TextView, so a different widget under one of these IDs throws
    // ClassCastException instead of the null check's message.
    TextView notificationBody = (TextView) rootView.findViewById(R.id.notification_body);
    if (notificationBody == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("notificationBody"));
    }

    TextView notificationDate = (TextView) rootView.findViewById(R.id.notification_date);
    if (notificationDate == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("notificationDate"));
    }

    TextView notificationTitle = (TextView) rootView.findViewById(R.id.notification_title);
    if (notificationTitle == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("notificationTitle"));
    }

    return new NotificationDescriptionBinding((LinearLayout) rootView, notificationBody,
        notificationDate, notificationTitle);
  }
}
