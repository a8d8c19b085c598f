/*
 * Binds the announcement settings screen. inflate expands R.layout.activity_setting_announce, and
 * bind resolves three layout areas, a floating action button, a RecyclerView and a multi-language
 * switch by ID, with no nested bindings. bind walks them in field order. It returns a fully
 * populated object when all of them exist and otherwise throws NullPointerException naming the
 * first one missing.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixvano.android.voicetranslation.R;

public final class ActivitySettingAnnounceBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind needs the root it is given to be a LinearLayout, since it casts it
   * without a check.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout announceAddArea;

  @NonNull
  public final LinearLayout announceSortArea;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final FloatingActionButton languageAddButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * R.id.setting_multi_language_mode is also looked up by ActivitySettingMultiLanguageBinding;
   * each binding searches for it only within the root it was given.
   */
  @NonNull
  public final Switch settingMultiLanguageMode;

  private ActivitySettingAnnounceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout announceAddArea, @NonNull LinearLayout announceSortArea,
      @NonNull LinearLayout detailLayout, @NonNull FloatingActionButton languageAddButton,
      @NonNull RecyclerView recyclerView, @NonNull Switch settingMultiLanguageMode) {
    this.rootView = rootView;
    this.announceAddArea = announceAddArea;
    this.announceSortArea = announceSortArea;
    this.detailLayout = detailLayout;
    this.languageAddButton = languageAddButton;
    this.recyclerView = recyclerView;
    this.settingMultiLanguageMode = settingMultiLanguageMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() into a window
    // or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_announce, parent, false);
    // With attachToParent true the parent must be non-null. The view is added after inflating and
    // is then bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAnnounceBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      // Each lookup searches rootView and all its descendants, and nothing is stored until the
      // constructor call at the end.
      LinearLayout announceAddArea = rootView.findViewById(R.id.announce_add_area);
      if (announceAddArea == null) {
        id = "announceAddArea";
        break missingId;
      }
      LinearLayout announceSortArea = rootView.findViewById(R.id.announce_sort_area);
      if (announceSortArea == null) {
        id = "announceSortArea";
        break missingId;
      }
      LinearLayout detailLayout = rootView.findViewById(R.id.detailLayout);
      if (detailLayout == null) {
        id = "detailLayout";
        break missingId;
      }
      FloatingActionButton languageAddButton = rootView.findViewById(R.id.languageAddButton);
      if (languageAddButton == null) {
        id = "languageAddButton";
        break missingId;
      }
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = "recyclerView";
        break missingId;
      }
      Switch settingMultiLanguageMode = rootView.
          findViewById(R.id.setting_multi_language_mode);
      if (settingMultiLanguageMode == null) {
        id = "settingMultiLanguageMode";
        break missingId;
      }
      return new ActivitySettingAnnounceBinding((LinearLayout) rootView, announceAddArea,
          announceSortArea, detailLayout, languageAddButton, recyclerView,
          settingMultiLanguageMode);
    }
    // Example: if recyclerView is absent, the first four lookups succeed, id becomes recyclerView,
    // and the message ends in that name; settingMultiLanguageMode is then never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
