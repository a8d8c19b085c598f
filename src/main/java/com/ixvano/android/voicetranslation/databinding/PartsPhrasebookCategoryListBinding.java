/*
 * Wraps the parts_phrasebook_category_list layout: a LinearLayout root holding a back ImageView, a
 * close Button, a ListView, a title RelativeLayout, a title TextView, and two LinearLayouts named
 * test1 and test2. bind checks all seven IDs in field order and builds the binding only when every
 * one is found, so each public field is non-null afterwards. A missing ID ends in a
 * NullPointerException naming the first absent field. inflate goes through the same bind.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class PartsPhrasebookCategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView partsPhrasebookCategoryListBtBack;

  @NonNull
  public final Button partsPhrasebookCategoryListItemClose;

  @NonNull
  public final ListView partsPhrasebookCategoryListLvList;

  /**
   * Typed RelativeLayout, unlike the TextView below, so the view under this ID must be a
   * RelativeLayout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout partsPhrasebookCategoryListTitle;

  @NonNull
  public final TextView partsPhrasebookCategoryListTvTitle;

  /**
   * test1 and test2 are required just like the other fields, so removing either ID from the layout
   * makes bind throw.
   */
  @NonNull
  public final LinearLayout test1;

  @NonNull
  public final LinearLayout test2;

  private PartsPhrasebookCategoryListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView partsPhrasebookCategoryListBtBack,
      @NonNull Button partsPhrasebookCategoryListItemClose,
      @NonNull ListView partsPhrasebookCategoryListLvList,
      @NonNull RelativeLayout partsPhrasebookCategoryListTitle,
      @NonNull TextView partsPhrasebookCategoryListTvTitle,
      @NonNull LinearLayout test1,
      @NonNull LinearLayout test2) {
    this.rootView = rootView;
    this.partsPhrasebookCategoryListBtBack = partsPhrasebookCategoryListBtBack;
    this.partsPhrasebookCategoryListItemClose = partsPhrasebookCategoryListItemClose;
    this.partsPhrasebookCategoryListLvList = partsPhrasebookCategoryListLvList;
    this.partsPhrasebookCategoryListTitle = partsPhrasebookCategoryListTitle;
    this.partsPhrasebookCategoryListTvTitle = partsPhrasebookCategoryListTvTitle;
    this.test1 = test1;
    this.test2 = test2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsPhrasebookCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, leaving attachment and layout parameters to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsPhrasebookCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. addView below needs it non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.parts_phrasebook_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsPhrasebookCategoryListBinding bind(@NonNull View rootView) {
    String missingId;
    // The seven lookups run in order. For example, if only test2 is missing, the first six succeed
    // and the message ends in "test2".
    missingId: {
      ImageView partsPhrasebookCategoryListBtBack = rootView.findViewById(R.id.parts_phrasebook_category_list_bt_back);
      if (partsPhrasebookCategoryListBtBack == null) {
        missingId = "partsPhrasebookCategoryListBtBack";
        break missingId;
      }

      Button partsPhrasebookCategoryListItemClose = rootView.findViewById(R.id.parts_phrasebook_category_list_item_close);
      if (partsPhrasebookCategoryListItemClose == null) {
        missingId = "partsPhrasebookCategoryListItemClose";
        break missingId;
      }

      ListView partsPhrasebookCategoryListLvList = rootView.findViewById(R.id.parts_phrasebook_category_list_lv_list);
      if (partsPhrasebookCategoryListLvList == null) {
        missingId = "partsPhrasebookCategoryListLvList";
        break missingId;
      }

      RelativeLayout partsPhrasebookCategoryListTitle = rootView.findViewById(R.id.parts_phrasebook_category_list_title);
      if (partsPhrasebookCategoryListTitle == null) {
        missingId = "partsPhrasebookCategoryListTitle";
        break missingId;
      }

      TextView partsPhrasebookCategoryListTvTitle = rootView.findViewById(R.id.parts_phrasebook_category_list_tv_title);
      if (partsPhrasebookCategoryListTvTitle == null) {
        missingId = "partsPhrasebookCategoryListTvTitle";
        break missingId;
      }

      // These IDs are looked up anywhere under rootView, so they need not be direct children of
      // the root.
      LinearLayout test1 = rootView.findViewById(R.id.test1);
      if (test1 == null) {
        missingId = "test1";
        break missingId;
      }

      LinearLayout test2 = rootView.findViewById(R.id.test2);
      if (test2 == null) {
        missingId = "test2";
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the field order.
      return new PartsPhrasebookCategoryListBinding((LinearLayout) rootView,
          partsPhrasebookCategoryListBtBack, partsPhrasebookCategoryListItemClose,
          partsPhrasebookCategoryListLvList, partsPhrasebookCategoryListTitle,
          partsPhrasebookCategoryListTvTitle, test1, test2);
    }
    // Reached only by a break, so missingId is always set before concat runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
