/*
 * Wraps the parts_omotenashi_phrasebook_category_list_item layout: a RelativeLayout root holding a
 * name TextView and a plain View. inflate builds the tree and passes it to bind, which looks up
 * both children by ID in order. bind returns a binding only when both exist, and otherwise throws
 * a NullPointerException naming the first one missing.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class PartsOmotenashiPhrasebookCategoryListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView partsOmotenashiPhrasebookCategoryListItemTvName;

  /**
   * Typed as plain View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View partsOmotenashiPhrasebookCategoryListUnderline;

  private PartsOmotenashiPhrasebookCategoryListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView partsOmotenashiPhrasebookCategoryListItemTvName,
      @NonNull View partsOmotenashiPhrasebookCategoryListUnderline) {
    this.rootView = rootView;
    this.partsOmotenashiPhrasebookCategoryListItemTvName = partsOmotenashiPhrasebookCategoryListItemTvName;
    this.partsOmotenashiPhrasebookCategoryListUnderline = partsOmotenashiPhrasebookCategoryListUnderline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsOmotenashiPhrasebookCategoryListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsOmotenashiPhrasebookCategoryListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout parameters for that parent
    // without adding it. addView below does the attaching, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.parts_omotenashi_phrasebook_category_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsOmotenashiPhrasebookCategoryListItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // findViewById searches rootView and its descendants, and its result is assigned to TextView
      // without a type check, so a different widget under this ID fails with ClassCastException.
      TextView partsOmotenashiPhrasebookCategoryListItemTvName = rootView.findViewById(R.id.parts_omotenashi_phrasebook_category_list_item_tv_name);
      if (partsOmotenashiPhrasebookCategoryListItemTvName == null) {
        missingId = "partsOmotenashiPhrasebookCategoryListItemTvName";
        break missingId;
      }

      View partsOmotenashiPhrasebookCategoryListUnderline = rootView.findViewById(R.id.parts_omotenashi_phrasebook_category_list_underline);
      if (partsOmotenashiPhrasebookCategoryListUnderline == null) {
        missingId = "partsOmotenashiPhrasebookCategoryListUnderline";
        break missingId;
      }

      // The root cast succeeds only if the view passed to bind is a RelativeLayout.
      return new PartsOmotenashiPhrasebookCategoryListItemBinding((RelativeLayout) rootView,
          partsOmotenashiPhrasebookCategoryListItemTvName,
          partsOmotenashiPhrasebookCategoryListUnderline);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
