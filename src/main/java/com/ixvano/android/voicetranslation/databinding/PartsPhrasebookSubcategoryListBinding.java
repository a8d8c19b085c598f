/*
 * Binds the parts_phrasebook_subcategory_list layout, a LinearLayout root with a back image, a
 * close button, a list and a title text. The inflate overloads create the layout, attach it to the
 * parent only when attachToParent is true, and delegate to bind. bind looks up the four children
 * in a fixed order and either returns a holder with all of them or throws for the first one
 * absent. Because the fields are final and non-null after bind, callers use them directly for
 * listeners and adapters.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class PartsPhrasebookSubcategoryListBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind means the layout's top element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView partsPhrasebookSubcategoryListBtBack;

  @NonNull
  public final Button partsPhrasebookSubcategoryListItemClose;

  @NonNull
  public final ListView partsPhrasebookSubcategoryListLvList;

  @NonNull
  public final TextView partsPhrasebookSubcategoryListTvTitle;

  private PartsPhrasebookSubcategoryListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView partsPhrasebookSubcategoryListBtBack,
      @NonNull Button partsPhrasebookSubcategoryListItemClose,
      @NonNull ListView partsPhrasebookSubcategoryListLvList,
      @NonNull TextView partsPhrasebookSubcategoryListTvTitle) {
    this.rootView = rootView;
    this.partsPhrasebookSubcategoryListBtBack = partsPhrasebookSubcategoryListBtBack;
    this.partsPhrasebookSubcategoryListItemClose = partsPhrasebookSubcategoryListItemClose;
    this.partsPhrasebookSubcategoryListLvList = partsPhrasebookSubcategoryListLvList;
    this.partsPhrasebookSubcategoryListTvTitle = partsPhrasebookSubcategoryListTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsPhrasebookSubcategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsPhrasebookSubcategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only shapes layout parameters, and the
    // manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.parts_phrasebook_subcategory_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsPhrasebookSubcategoryListBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing.
    int id;
    String missingId;
    // The order here is back image, close button, list, title, and it decides which name is
    // reported when several views are missing: with both the list and the title absent, the
    // message names partsPhrasebookSubcategoryListLvList.
    missingId: {
      id = R.id.parts_phrasebook_subcategory_list_bt_back;
      missingId = "partsPhrasebookSubcategoryListBtBack";
      ImageView partsPhrasebookSubcategoryListBtBack = rootView.findViewById(id);
      if (partsPhrasebookSubcategoryListBtBack == null) {
        break missingId;
      }

      id = R.id.parts_phrasebook_subcategory_list_item_close;
      missingId = "partsPhrasebookSubcategoryListItemClose";
      Button partsPhrasebookSubcategoryListItemClose = rootView.findViewById(id);
      if (partsPhrasebookSubcategoryListItemClose == null) {
        break missingId;
      }

      id = R.id.parts_phrasebook_subcategory_list_lv_list;
      missingId = "partsPhrasebookSubcategoryListLvList";
      ListView partsPhrasebookSubcategoryListLvList = rootView.findViewById(id);
      if (partsPhrasebookSubcategoryListLvList == null) {
        break missingId;
      }

      id = R.id.parts_phrasebook_subcategory_list_tv_title;
      missingId = "partsPhrasebookSubcategoryListTvTitle";
      TextView partsPhrasebookSubcategoryListTvTitle = rootView.findViewById(id);
      if (partsPhrasebookSubcategoryListTvTitle == null) {
        break missingId;
      }

      return new PartsPhrasebookSubcategoryListBinding((LinearLayout) rootView,
          partsPhrasebookSubcategoryListBtBack, partsPhrasebookSubcategoryListItemClose,
          partsPhrasebookSubcategoryListLvList, partsPhrasebookSubcategoryListTvTitle);
    }
    // Only a break reaches this line, and missingId then holds the name set just before the failed
    // lookup, e.g. "Missing required view with ID: partsPhrasebookSubcategoryListBtBack" when the
    // first lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
