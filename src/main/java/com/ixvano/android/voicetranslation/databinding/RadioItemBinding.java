/*
 * Binds the radio_item layout, a LinearLayout root, to its RadioButton and its AppCompatTextView
 * label. inflate creates the tree and passes it to bind, which resolves both children by ID in
 * that order. The binding is returned only if both are found; otherwise NullPointerException names
 * the missing one.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/** This is a xml for Radio item. */
public final class RadioItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so its absence is reported even when the text view is missing as well.
   */
  @NonNull
  public final RadioButton itemChoiceRadiobutton;

  /**
   * Must be an AppCompatTextView in the layout, not just a TextView, to match this field's type.
   */
  @NonNull
  public final AppCompatTextView itemChoiceText;

  private RadioItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton itemChoiceRadiobutton, @NonNull AppCompatTextView itemChoiceText) {
    this.rootView = rootView;
    this.itemChoiceRadiobutton = itemChoiceRadiobutton;
    this.itemChoiceText = itemChoiceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root matching layout parameters without attaching, so the returned view
    // is the LinearLayout that bind casts.
    View root = inflater.inflate(R.layout.radio_item, parent, false);
    // A null parent with attachToParent set to true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioItemBinding bind(@NonNull View rootView) {
    // Looks up each view in order and reports the first missing one by its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.item_choice_radiobutton;
      missingName = "itemChoiceRadiobutton";
      RadioButton itemChoiceRadiobutton = rootView.findViewById(id);
      if (itemChoiceRadiobutton == null) {
        break missingId;
      }

      id = R.id.item_choice_text;
      missingName = "itemChoiceText";
      AppCompatTextView itemChoiceText = rootView.findViewById(id);
      if (itemChoiceText == null) {
        break missingId;
      }

      // Reached only when both children were found; the root must be a LinearLayout for the cast.
      return new RadioItemBinding((LinearLayout) rootView, itemChoiceRadiobutton, itemChoiceText);
    }
    // For example, with R.id.item_choice_text missing, the radio button is found first and the
    // message ends in "itemChoiceText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
