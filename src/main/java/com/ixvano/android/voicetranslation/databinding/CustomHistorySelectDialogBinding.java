/*
 * Gives typed access to the list, inner frame and arrow image of the custom_history_select_dialog
 * layout, rooted in a FrameLayout. Inflation through either inflate overload funnels into bind,
 * which resolves the three children by ID in a fixed order. It throws a NullPointerException
 * naming the first child it cannot find, so no field of a built instance is ever null.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * History select dialog
 */
public final class CustomHistorySelectDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * History select list
   */
  @NonNull
  public final ListView historySelectList;

  /**
   * A parent layout
   */
  @NonNull
  public final FrameLayout parentLayout;

  /**
   * Resolved from R.id.view_to_lang_arrow; like the other fields it is non-null once bind returns.
   */
  @NonNull
  public final ImageView viewToLangArrow;

  private CustomHistorySelectDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ListView historySelectList, @NonNull FrameLayout parentLayout,
      @NonNull ImageView viewToLangArrow) {
    this.rootView = rootView;
    this.historySelectList = historySelectList;
    this.parentLayout = parentLayout;
    this.viewToLangArrow = viewToLangArrow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHistorySelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHistorySelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from adding the view itself. The returned tree therefore
    // starts at the dialog's FrameLayout, which bind expects.
    View root = inflater.inflate(R.layout.custom_history_select_dialog, parent, false);
    // A true flag combined with a null parent throws a NullPointerException here, before any
    // lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHistorySelectDialogBinding bind(@NonNull View rootView) {
    // Name of the binding field whose view is looked up; reported if missing
    String missingId;
    // Lookup order is historySelectList, parentLayout, then viewToLangArrow. A tree missing only
    // the arrow therefore fails with "Missing required view with ID: viewToLangArrow".
    missingId: {
      missingId = "historySelectList";
      ListView historySelectList = rootView.findViewById(R.id.history_select_list);
      if (historySelectList == null) {
        break missingId;
      }

      missingId = "parentLayout";
      FrameLayout parentLayout = rootView.findViewById(R.id.parent_layout);
      if (parentLayout == null) {
        break missingId;
      }

      missingId = "viewToLangArrow";
      ImageView viewToLangArrow = rootView.findViewById(R.id.view_to_lang_arrow);
      if (viewToLangArrow == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. Binding a tree whose root is another view type throws
      // ClassCastException.
      return new CustomHistorySelectDialogBinding((FrameLayout) rootView, historySelectList,
          parentLayout, viewToLangArrow);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
