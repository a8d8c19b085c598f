/*
 * Wraps the parts_omotenashi_phrasebook_shop_list layout: a LinearLayout root with a back
 * ImageView, a close Button, a ListView and a title TextView. bind looks up the four children in
 * that fixed order and builds the binding through the private constructor only when all are found,
 * so callers can use every field without null checks. Inflating also goes through bind, so both
 * entry points share the same checks.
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

public final class PartsOmotenashiPhrasebookShopListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView partsOmotenashiPhrasebookShopListBtBack;

  @NonNull
  public final Button partsOmotenashiPhrasebookShopListItemClose;

  @NonNull
  public final ListView partsOmotenashiPhrasebookShopListLvList;

  @NonNull
  public final TextView partsOmotenashiPhrasebookShopListTvTitle;

  private PartsOmotenashiPhrasebookShopListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView partsOmotenashiPhrasebookShopListBtBack,
      @NonNull Button partsOmotenashiPhrasebookShopListItemClose,
      @NonNull ListView partsOmotenashiPhrasebookShopListLvList,
      @NonNull TextView partsOmotenashiPhrasebookShopListTvTitle) {
    this.rootView = rootView;
    this.partsOmotenashiPhrasebookShopListBtBack = partsOmotenashiPhrasebookShopListBtBack;
    this.partsOmotenashiPhrasebookShopListItemClose = partsOmotenashiPhrasebookShopListItemClose;
    this.partsOmotenashiPhrasebookShopListLvList = partsOmotenashiPhrasebookShopListLvList;
    this.partsOmotenashiPhrasebookShopListTvTitle = partsOmotenashiPhrasebookShopListTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsOmotenashiPhrasebookShopListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached, so the caller must place getRoot() in a parent before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsOmotenashiPhrasebookShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters at this point. With attachToParent true it must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.parts_omotenashi_phrasebook_shop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsOmotenashiPhrasebookShopListBinding bind(@NonNull View rootView) {
    String missingId;
    // The lookups run in field order and the first null breaks to the throw. So if both the Button
    // and the ListView are absent, only "partsOmotenashiPhrasebookShopListItemClose" is named.
    missingId: {
      ImageView partsOmotenashiPhrasebookShopListBtBack = rootView.findViewById(R.id.parts_omotenashi_phrasebook_shop_list_bt_back);
      if (partsOmotenashiPhrasebookShopListBtBack == null) {
        missingId = "partsOmotenashiPhrasebookShopListBtBack";
        break missingId;
      }

      Button partsOmotenashiPhrasebookShopListItemClose = rootView.findViewById(R.id.parts_omotenashi_phrasebook_shop_list_item_close);
      if (partsOmotenashiPhrasebookShopListItemClose == null) {
        missingId = "partsOmotenashiPhrasebookShopListItemClose";
        break missingId;
      }

      // The ListView is assigned from findViewById without a type test, so a view of another class
      // under this ID throws ClassCastException here rather than a NullPointerException.
      ListView partsOmotenashiPhrasebookShopListLvList = rootView.findViewById(R.id.parts_omotenashi_phrasebook_shop_list_lv_list);
      if (partsOmotenashiPhrasebookShopListLvList == null) {
        missingId = "partsOmotenashiPhrasebookShopListLvList";
        break missingId;
      }

      TextView partsOmotenashiPhrasebookShopListTvTitle = rootView.findViewById(R.id.parts_omotenashi_phrasebook_shop_list_tv_title);
      if (partsOmotenashiPhrasebookShopListTvTitle == null) {
        missingId = "partsOmotenashiPhrasebookShopListTvTitle";
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayout, which inflate meets only if
      // the layout file's root is one.
      return new PartsOmotenashiPhrasebookShopListBinding((LinearLayout) rootView,
          partsOmotenashiPhrasebookShopListBtBack, partsOmotenashiPhrasebookShopListItemClose,
          partsOmotenashiPhrasebookShopListLvList, partsOmotenashiPhrasebookShopListTvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
