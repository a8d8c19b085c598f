/*
 * Wraps the parts_phrasebook layout: a RelativeLayout root that includes a category list, a phrase
 * list and a subcategory list, each exposed as its own nested binding. bind resolves them in that
 * order, binding each one as soon as it is found, and builds the instance only after all three
 * succeed. The phrase list uses the same PartsPhrasebookPhraseListBinding class as the omotenashi
 * phrasebook layout, so changes to that shared part affect both layouts.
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

public final class PartsPhrasebookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The nested bindings give access to child views as fields on these objects, with no further
   * findViewById calls.
   */
  @NonNull
  public final PartsPhrasebookCategoryListBinding partsPhrasebookCategoryList;

  @NonNull
  public final PartsPhrasebookPhraseListBinding partsPhrasebookPhraseList;

  @NonNull
  public final PartsPhrasebookSubcategoryListBinding partsPhrasebookSubcategoryList;

  private PartsPhrasebookBinding(@NonNull RelativeLayout rootView,
      @NonNull PartsPhrasebookCategoryListBinding partsPhrasebookCategoryList,
      @NonNull PartsPhrasebookPhraseListBinding partsPhrasebookPhraseList,
      @NonNull PartsPhrasebookSubcategoryListBinding partsPhrasebookSubcategoryList) {
    this.rootView = rootView;
    this.partsPhrasebookCategoryList = partsPhrasebookCategoryList;
    this.partsPhrasebookPhraseList = partsPhrasebookPhraseList;
    this.partsPhrasebookSubcategoryList = partsPhrasebookSubcategoryList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsPhrasebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsPhrasebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent. The inflater itself never attaches, so addView
    // adds the view exactly once.
    View root = inflater.inflate(R.layout.parts_phrasebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsPhrasebookBinding bind(@NonNull View rootView) {
    String missingId;
    // If a lookup fails, the views already found are dropped and only the first missing name is
    // reported.
    missingId: {
      View partsPhrasebookCategoryList = rootView.findViewById(R.id.parts_phrasebook_category_list);
      if (partsPhrasebookCategoryList == null) {
        missingId = "partsPhrasebookCategoryList";
        break missingId;
      }
      // Binding the category list first means an error inside its layout is thrown before the
      // phrase and subcategory lookups run.
      PartsPhrasebookCategoryListBinding binding_partsPhrasebookCategoryList = PartsPhrasebookCategoryListBinding.bind(partsPhrasebookCategoryList);

      View partsPhrasebookPhraseList = rootView.findViewById(R.id.parts_phrasebook_phrase_list);
      if (partsPhrasebookPhraseList == null) {
        missingId = "partsPhrasebookPhraseList";
        break missingId;
      }
      PartsPhrasebookPhraseListBinding binding_partsPhrasebookPhraseList = PartsPhrasebookPhraseListBinding.bind(partsPhrasebookPhraseList);

      View partsPhrasebookSubcategoryList = rootView.findViewById(R.id.parts_phrasebook_subcategory_list);
      if (partsPhrasebookSubcategoryList == null) {
        missingId = "partsPhrasebookSubcategoryList";
        break missingId;
      }
      PartsPhrasebookSubcategoryListBinding binding_partsPhrasebookSubcategoryList = PartsPhrasebookSubcategoryListBinding.bind(partsPhrasebookSubcategoryList);

      return new PartsPhrasebookBinding((RelativeLayout) rootView,
          binding_partsPhrasebookCategoryList, binding_partsPhrasebookPhraseList,
          binding_partsPhrasebookSubcategoryList);
    }
    // For example, a layout lacking the subcategory list produces "Missing required view with ID:
    // partsPhrasebookSubcategoryList".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
