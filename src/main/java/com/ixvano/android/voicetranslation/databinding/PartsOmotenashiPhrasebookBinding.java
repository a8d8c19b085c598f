/*
 * Wraps the parts_omotenashi_phrasebook layout, whose root must be a RelativeLayout, and exposes
 * three nested bindings for the parts it includes. Either inflate overload builds the view tree
 * and hands it to bind. bind finds each included part by ID, binds it with that part's own class,
 * and only then calls the private constructor. A missing ID ends in a NullPointerException naming
 * the field, so a returned instance has every reference set.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class PartsOmotenashiPhrasebookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PartsOmotenashiPhrasebookAreaListBinding partsOmotenashiPhrasebookAreaList;

  @NonNull
  public final PartsOmotenashiPhrasebookShopListBinding partsOmotenashiPhrasebookShopList;

  @NonNull
  public final PartsPhrasebookPhraseListBinding partsPhrasebookPhraseList;

  private PartsOmotenashiPhrasebookBinding(@NonNull RelativeLayout rootView,
      @NonNull PartsOmotenashiPhrasebookAreaListBinding partsOmotenashiPhrasebookAreaList,
      @NonNull PartsOmotenashiPhrasebookShopListBinding partsOmotenashiPhrasebookShopList,
      @NonNull PartsPhrasebookPhraseListBinding partsPhrasebookPhraseList) {
    this.rootView = rootView;
    this.partsOmotenashiPhrasebookAreaList = partsOmotenashiPhrasebookAreaList;
    this.partsOmotenashiPhrasebookShopList = partsOmotenashiPhrasebookShopList;
    this.partsPhrasebookPhraseList = partsPhrasebookPhraseList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsOmotenashiPhrasebookBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout parameters and is not attached, so the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsOmotenashiPhrasebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens below. attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.parts_omotenashi_phrasebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsOmotenashiPhrasebookBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup breaks out of this labeled block with missingId set, so only the first
    // missing view is reported.
    missingId: {
      View partsOmotenashiPhrasebookAreaList = rootView.findViewById(R.id.parts_omotenashi_phrasebook_area_list);
      if (partsOmotenashiPhrasebookAreaList == null) {
        missingId = "partsOmotenashiPhrasebookAreaList";
        break missingId;
      }
      // The nested bind may itself throw if the included layout lacks one of its own required
      // views.
      PartsOmotenashiPhrasebookAreaListBinding binding_partsOmotenashiPhrasebookAreaList = PartsOmotenashiPhrasebookAreaListBinding.bind(partsOmotenashiPhrasebookAreaList);

      View partsOmotenashiPhrasebookShopList = rootView.findViewById(R.id.parts_omotenashi_phrasebook_shop_list);
      if (partsOmotenashiPhrasebookShopList == null) {
        missingId = "partsOmotenashiPhrasebookShopList";
        break missingId;
      }
      PartsOmotenashiPhrasebookShopListBinding binding_partsOmotenashiPhrasebookShopList = PartsOmotenashiPhrasebookShopListBinding.bind(partsOmotenashiPhrasebookShopList);

      View partsPhrasebookPhraseList = rootView.findViewById(R.id.parts_phrasebook_phrase_list);
      if (partsPhrasebookPhraseList == null) {
        missingId = "partsPhrasebookPhraseList";
        break missingId;
      }
      PartsPhrasebookPhraseListBinding binding_partsPhrasebookPhraseList = PartsPhrasebookPhraseListBinding.bind(partsPhrasebookPhraseList);

      return new PartsOmotenashiPhrasebookBinding((RelativeLayout) rootView,
          binding_partsOmotenashiPhrasebookAreaList, binding_partsOmotenashiPhrasebookShopList,
          binding_partsPhrasebookPhraseList);
    }
    // For example, with the area list present but the shop list absent, the message reads "Missing
    // required view with ID: partsOmotenashiPhrasebookShopList".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
