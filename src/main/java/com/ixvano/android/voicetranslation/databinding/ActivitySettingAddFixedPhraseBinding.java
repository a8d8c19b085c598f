/*
 * Wraps the view tree of the add-fixed-phrase settings screen. inflate expands
 * R.layout.activity_setting_add_fixed_phrase and passes the root to bind. bind looks up each
 * required view by ID and wraps the two included sub-layouts and the button in their own binding
 * objects. Lookups run in field order and stop at the first absent view, throwing
 * NullPointerException named after that field. The constructor is private and reached only from
 * bind, so every public field of a returned object is non-null.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class ActivitySettingAddFixedPhraseBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot. bind casts it to LinearLayout without a check,
   * so a layout with another root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addFixedMainView;

  /**
   * This is not the button view itself but a nested binding made from the view with ID
   * addPhraseButton; reach its inner views through this object.
   */
  @NonNull
  public final ButtonBPartsBinding addPhraseButton;

  @NonNull
  public final Spinner addPhraseCategorySpinner;

  @NonNull
  public final CustomHeaderABinding header;

  /**
   * Field names are the resource IDs in camel case, so include_centar becomes includeCentar and
   * include_center_b becomes includeCenterB.
   */
  @NonNull
  public final SettingAddFixedPhraseLinkBinding includeCentar;

  @NonNull
  public final SettingAddFixedPhraseImageBinding includeCenterB;

  private ActivitySettingAddFixedPhraseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addFixedMainView, @NonNull ButtonBPartsBinding addPhraseButton,
      @NonNull Spinner addPhraseCategorySpinner, @NonNull CustomHeaderABinding header,
      @NonNull SettingAddFixedPhraseLinkBinding includeCentar,
      @NonNull SettingAddFixedPhraseImageBinding includeCenterB) {
    this.rootView = rootView;
    this.addFixedMainView = addFixedMainView;
    this.addPhraseButton = addPhraseButton;
    this.addPhraseCategorySpinner = addPhraseCategorySpinner;
    this.header = header;
    this.includeCentar = includeCentar;
    this.includeCenterB = includeCenterB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingAddFixedPhraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAddFixedPhraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // parameters. Attaching is done by hand below, which leaves the root free to be passed to
    // bind.
    View root = inflater.inflate(R.layout.activity_setting_add_fixed_phrase, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAddFixedPhraseBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      LinearLayout addFixedMainView = rootView.findViewById(R.id.addFixedMainView);
      if (addFixedMainView == null) {
        id = "addFixedMainView";
        break missingId;
      }
      View addPhraseButton = rootView.findViewById(R.id.addPhraseButton);
      if (addPhraseButton == null) {
        id = "addPhraseButton";
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the later IDs are
      // checked, so it is created even when a later lookup fails.
      ButtonBPartsBinding binding_addPhraseButton = ButtonBPartsBinding.bind(addPhraseButton);
      Spinner addPhraseCategorySpinner = rootView.findViewById(R.id.addPhraseCategorySpinner);
      if (addPhraseCategorySpinner == null) {
        id = "addPhraseCategorySpinner";
        break missingId;
      }
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        id = "header";
        break missingId;
      }
      CustomHeaderABinding binding_header = CustomHeaderABinding.bind(header);
      View includeCentar = rootView.findViewById(R.id.include_centar);
      if (includeCentar == null) {
        id = "includeCentar";
        break missingId;
      }
      SettingAddFixedPhraseLinkBinding binding_includeCentar = SettingAddFixedPhraseLinkBinding.bind(includeCentar);
      View includeCenterB = rootView.findViewById(R.id.include_center_b);
      if (includeCenterB == null) {
        id = "includeCenterB";
        break missingId;
      }
      SettingAddFixedPhraseImageBinding binding_includeCenterB = SettingAddFixedPhraseImageBinding.bind(includeCenterB);
      return new ActivitySettingAddFixedPhraseBinding((LinearLayout) rootView, addFixedMainView,
          binding_addPhraseButton, addPhraseCategorySpinner, binding_header, binding_includeCentar,
          binding_includeCenterB);
    }
    // Reached only by a break. Example: a layout lacking include_center_b passes every earlier
    // check, sets id to includeCenterB and throws "Missing required view with ID: includeCenterB".
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
