/*
 * Binds the latest tab contents of the announce timer screen: a ListView and a text view inside a
 * root LinearLayout. Inflating reads the layout and passes its root to bind. bind requires both
 * views, checking the list first and then the text. If either is absent, it throws a
 * NullPointerException that names the first one missing.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class FragmentAnnounceTimerLatestTabContentsBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's outermost view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView latestAnnounceList;

  @NonNull
  public final AppCompatTextView noLatestAnnounceText;

  private FragmentAnnounceTimerLatestTabContentsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView latestAnnounceList, @NonNull AppCompatTextView noLatestAnnounceText) {
    this.rootView = rootView;
    this.latestAnnounceList = latestAnnounceList;
    this.noLatestAnnounceText = noLatestAnnounceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent shortcut. The root gets no parent-derived layout params and stays detached until the
   * caller adds getRoot() to a container.
   */
  @NonNull
  public static FragmentAnnounceTimerLatestTabContentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnounceTimerLatestTabContentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. A true attachToParent requires parent to be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_announce_timer_latest_tab_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnounceTimerLatestTabContentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "latestAnnounceList";
      ListView latestAnnounceList = rootView.findViewById(R.id.latest_announce_list);
      if (latestAnnounceList == null) {
        break missingId;
      }

      missingId = "noLatestAnnounceText";
      AppCompatTextView noLatestAnnounceText = rootView.findViewById(R.id.no_latest_announce_text);
      if (noLatestAnnounceText == null) {
        break missingId;
      }

      // Both lookups have succeeded by this point, so neither @NonNull field can be null.
      return new FragmentAnnounceTimerLatestTabContentsBinding((LinearLayout) rootView,
          latestAnnounceList, noLatestAnnounceText);
    }
    // If both views are absent, the message names "latestAnnounceList", because that check runs
    // first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
