/*
 * Wraps the parts_phrasebook_subcategory_list_item layout, a LinearLayout root with a single name
 * text view. inflate creates the layout, optionally attaches it, and hands it to bind. bind checks
 * that the text view exists before building the holder.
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

public final class PartsPhrasebookSubcategoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView partsPhrasebookSubcategoryListItemTvName;

  private PartsPhrasebookSubcategoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView partsPhrasebookSubcategoryListItemTvName) {
    this.rootView = rootView;
    this.partsPhrasebookSubcategoryListItemTvName = partsPhrasebookSubcategoryListItemTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsPhrasebookSubcategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsPhrasebookSubcategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.parts_phrasebook_subcategory_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsPhrasebookSubcategoryListItemBinding bind(@NonNull View rootView) {
    // With a single required child, the lookup needs no labeled block; the name goes straight into
    // the exception message.
    int id = R.id.parts_phrasebook_subcategory_list_item_tv_name;
    TextView partsPhrasebookSubcategoryListItemTvName = rootView.findViewById(id);
    if (partsPhrasebookSubcategoryListItemTvName == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat("partsPhrasebookSubcategoryListItemTvName"));
    }
    // The root must be a LinearLayout for this cast to succeed; otherwise a ClassCastException is
    // thrown.
    return new PartsPhrasebookSubcategoryListItemBinding((LinearLayout) rootView,
        partsPhrasebookSubcategoryListItemTvName);
  }
}
