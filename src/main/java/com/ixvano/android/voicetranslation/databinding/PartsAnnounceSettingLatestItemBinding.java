/*
 * Binds the parts_announce_setting_latest_item layout, exposing its FrameLayout root plus an
 * announcement item frame with title and day text, and a set of error views (filter, frame, image,
 * message). Either inflate overload builds the tree and passes it to bind. bind resolves every
 * child by ID before constructing anything. If any child is absent, no binding is made and a
 * NullPointerException names the first one missing.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class PartsAnnounceSettingLatestItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout announceItem;

  @NonNull
  public final AppCompatTextView announceTitleText;

  @NonNull
  public final AppCompatTextView dayText;

  /**
   * errorFilter is typed as plain View, so only View methods are available on it without a further
   * cast.
   */
  @NonNull
  public final View errorFilter;

  @NonNull
  public final FrameLayout errorFrame;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final AppCompatTextView errorMessage;

  private PartsAnnounceSettingLatestItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout announceItem, @NonNull AppCompatTextView announceTitleText,
      @NonNull AppCompatTextView dayText, @NonNull View errorFilter,
      @NonNull FrameLayout errorFrame, @NonNull ImageView errorImage,
      @NonNull AppCompatTextView errorMessage) {
    this.rootView = rootView;
    this.announceItem = announceItem;
    this.announceTitleText = announceTitleText;
    this.dayText = dayText;
    this.errorFilter = errorFilter;
    this.errorFrame = errorFrame;
    this.errorImage = errorImage;
    this.errorMessage = errorMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsAnnounceSettingLatestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsAnnounceSettingLatestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root; a non-null parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.parts_announce_setting_latest_item, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsAnnounceSettingLatestItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its field name.
    int id;
    String missingId;
    missingId: {
      // Checks run in field declaration order and stop at the first miss. With both day_text and
      // error_image absent, the message names only dayText.
      id = R.id.announce_item;
      FrameLayout announceItem = rootView.findViewById(id);
      if (announceItem == null) {
        missingId = "announceItem";
        break missingId;
      }

      id = R.id.announce_title_text;
      AppCompatTextView announceTitleText = rootView.findViewById(id);
      if (announceTitleText == null) {
        missingId = "announceTitleText";
        break missingId;
      }

      id = R.id.day_text;
      AppCompatTextView dayText = rootView.findViewById(id);
      if (dayText == null) {
        missingId = "dayText";
        break missingId;
      }

      id = R.id.error_filter;
      // Looking this one up as plain View accepts any widget with this ID. The typed lookups
      // instead throw ClassCastException on assignment if the widget type differs.
      View errorFilter = rootView.findViewById(id);
      if (errorFilter == null) {
        missingId = "errorFilter";
        break missingId;
      }

      id = R.id.error_frame;
      FrameLayout errorFrame = rootView.findViewById(id);
      if (errorFrame == null) {
        missingId = "errorFrame";
        break missingId;
      }

      id = R.id.error_image;
      ImageView errorImage = rootView.findViewById(id);
      if (errorImage == null) {
        missingId = "errorImage";
        break missingId;
      }

      id = R.id.error_message;
      AppCompatTextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        missingId = "errorMessage";
        break missingId;
      }

      // The root is cast to FrameLayout; a layout whose root is another type fails here with
      // ClassCastException.
      return new PartsAnnounceSettingLatestItemBinding((FrameLayout) rootView, announceItem,
          announceTitleText, dayText, errorFilter, errorFrame, errorImage, errorMessage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
