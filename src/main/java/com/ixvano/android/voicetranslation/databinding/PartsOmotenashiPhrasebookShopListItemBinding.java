/*
 * Wraps the parts_omotenashi_phrasebook_shop_list_item layout: a LinearLayout root with a single
 * name TextView. inflate creates the tree, and bind checks for the one required child. bind then
 * returns the binding, or throws a NullPointerException whose message ends in
 * "partsOmotenashiPhrasebookShopListItemTvName".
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

public final class PartsOmotenashiPhrasebookShopListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView partsOmotenashiPhrasebookShopListItemTvName;

  private PartsOmotenashiPhrasebookShopListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView partsOmotenashiPhrasebookShopListItemTvName) {
    this.rootView = rootView;
    this.partsOmotenashiPhrasebookShopListItemTvName = partsOmotenashiPhrasebookShopListItemTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsOmotenashiPhrasebookShopListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout parameters until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsOmotenashiPhrasebookShopListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it after inflation.
    View root = inflater.inflate(R.layout.parts_omotenashi_phrasebook_shop_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsOmotenashiPhrasebookShopListItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // With only one child to check, the labeled block exits either by the return below or by the
      // single break.
      TextView partsOmotenashiPhrasebookShopListItemTvName = rootView.findViewById(R.id.parts_omotenashi_phrasebook_shop_list_item_tv_name);
      if (partsOmotenashiPhrasebookShopListItemTvName == null) {
        missingId = "partsOmotenashiPhrasebookShopListItemTvName";
        break missingId;
      }

      // bind also accepts any existing view, such as one inflated elsewhere, provided its root is
      // a LinearLayout containing the name TextView.
      return new PartsOmotenashiPhrasebookShopListItemBinding((LinearLayout) rootView,
          partsOmotenashiPhrasebookShopListItemTvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
