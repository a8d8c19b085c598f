/*
 * Binds the parts_setting_announce_add_language_item layout, whose FrameLayout root holds an add
 * image, the LinearLayout area around it, and a language text. inflate builds the layout, attaches
 * it only on request, and calls bind. bind finds the three children by ID in a fixed order and
 * throws a NullPointerException naming the first one missing. Callers use the final fields, for
 * example to show a language name or react on the add area, without further lookups.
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

public final class PartsSettingAnnounceAddLanguageItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to FrameLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final LinearLayout addButtonArea;

  @NonNull
  public final AppCompatTextView languageText;

  private PartsSettingAnnounceAddLanguageItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView addButton, @NonNull LinearLayout addButtonArea,
      @NonNull AppCompatTextView languageText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addButtonArea = addButtonArea;
    this.languageText = languageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsSettingAnnounceAddLanguageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsSettingAnnounceAddLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; the addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.parts_setting_announce_add_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsSettingAnnounceAddLanguageItemBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing.
    int id;
    String missingId;
    // Lookups run add image, add area, language text; if the image is present but the area is not,
    // the message reads "Missing required view with ID: addButtonArea".
    missingId: {
      id = R.id.add_button;
      missingId = "addButton";
      ImageView addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.add_button_area;
      missingId = "addButtonArea";
      LinearLayout addButtonArea = rootView.findViewById(id);
      if (addButtonArea == null) {
        break missingId;
      }

      id = R.id.language_text;
      missingId = "languageText";
      AppCompatTextView languageText = rootView.findViewById(id);
      if (languageText == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new PartsSettingAnnounceAddLanguageItemBinding((FrameLayout) rootView, addButton,
          addButtonArea, languageText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
