/*
 * Wraps the parts_phrasebook_category_list_item layout: a LinearLayout root holding an icon
 * ImageView and a name TextView. inflate builds the tree, and bind looks up the icon first and the
 * name second. bind returns a binding only when both exist, and otherwise throws a
 * NullPointerException that names the first missing field.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class PartsPhrasebookCategoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView partsPhrasebookCategoryListItemIvIcon;

  @NonNull
  public final TextView partsPhrasebookCategoryListItemTvName;

  private PartsPhrasebookCategoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView partsPhrasebookCategoryListItemIvIcon,
      @NonNull TextView partsPhrasebookCategoryListItemTvName) {
    this.rootView = rootView;
    this.partsPhrasebookCategoryListItemIvIcon = partsPhrasebookCategoryListItemIvIcon;
    this.partsPhrasebookCategoryListItemTvName = partsPhrasebookCategoryListItemTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsPhrasebookCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it is detached and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsPhrasebookCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.parts_phrasebook_category_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsPhrasebookCategoryListItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // If both children are missing, only "partsPhrasebookCategoryListItemIvIcon" is reported,
      // since its check runs first.
      ImageView partsPhrasebookCategoryListItemIvIcon = rootView.findViewById(R.id.parts_phrasebook_category_list_item_iv_icon);
      if (partsPhrasebookCategoryListItemIvIcon == null) {
        missingId = "partsPhrasebookCategoryListItemIvIcon";
        break missingId;
      }

      TextView partsPhrasebookCategoryListItemTvName = rootView.findViewById(R.id.parts_phrasebook_category_list_item_tv_name);
      if (partsPhrasebookCategoryListItemTvName == null) {
        missingId = "partsPhrasebookCategoryListItemTvName";
        break missingId;
      }

      // The cast requires a LinearLayout root, so bind throws ClassCastException when handed a
      // view of another type.
      return new PartsPhrasebookCategoryListItemBinding((LinearLayout) rootView,
          partsPhrasebookCategoryListItemIvIcon, partsPhrasebookCategoryListItemTvName);
    }
    // The message joins the fixed prefix with the field name, giving for example "Missing required
    // view with ID: partsPhrasebookCategoryListItemTvName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
