/*
 * Binds the parts_setting_announce_sort_language_item layout, a FrameLayout root with two handle
 * images, a title text, a trash image and the LinearLayout area around the trash image. inflate
 * creates the layout, attaches it only when asked, and passes the root to bind. bind checks all
 * five children in a fixed order and either builds the holder or throws a NullPointerException
 * naming the first absent view. The holder's final fields give direct access to each child, so
 * callers skip repeated lookups.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class PartsSettingAnnounceSortLanguageItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout's top element must be a FrameLayout for the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView handleOffView;

  @NonNull
  public final ImageView handleView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ImageView trashButton;

  @NonNull
  public final LinearLayout trashButtonArea;

  private PartsSettingAnnounceSortLanguageItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView handleOffView, @NonNull ImageView handleView,
      @NonNull AppCompatTextView titleText, @NonNull ImageView trashButton,
      @NonNull LinearLayout trashButtonArea) {
    this.rootView = rootView;
    this.handleOffView = handleOffView;
    this.handleView = handleView;
    this.titleText = titleText;
    this.trashButton = trashButton;
    this.trashButtonArea = trashButtonArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsSettingAnnounceSortLanguageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsSettingAnnounceSortLanguageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the lines below, so the parent only provides layout parameters; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.parts_setting_announce_sort_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsSettingAnnounceSortLanguageItemBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing.
    int id;
    String missingId;
    // The lookup order is handleOffView, handleView, titleText, trashButton, trashButtonArea, and
    // the first null wins: with both handles missing, the message names handleOffView.
    missingId: {
      id = R.id.handle_off_view;
      missingId = "handleOffView";
      ImageView handleOffView = rootView.findViewById(id);
      if (handleOffView == null) {
        break missingId;
      }

      id = R.id.handle_view;
      missingId = "handleView";
      ImageView handleView = rootView.findViewById(id);
      if (handleView == null) {
        break missingId;
      }

      id = R.id.title_text;
      missingId = "titleText";
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.trash_button;
      missingId = "trashButton";
      ImageView trashButton = rootView.findViewById(id);
      if (trashButton == null) {
        break missingId;
      }

      id = R.id.trash_button_area;
      missingId = "trashButtonArea";
      LinearLayout trashButtonArea = rootView.findViewById(id);
      if (trashButtonArea == null) {
        break missingId;
      }

      // Every one of the five lookups has succeeded by this point.
      return new PartsSettingAnnounceSortLanguageItemBinding((FrameLayout) rootView, handleOffView,
          handleView, titleText, trashButton, trashButtonArea);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
