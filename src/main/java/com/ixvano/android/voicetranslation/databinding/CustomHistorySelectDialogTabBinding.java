/*
 * Binds the same three children, under the same resource IDs, as the history select dialog
 * binding, but inflates custom_history_select_dialog_tab instead. Its root is likewise a
 * FrameLayout. Either inflate overload leads to bind, which finds each child by ID and throws on
 * the first one missing. The two classes are interchangeable only at the level of their field
 * names, since their types differ.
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
public final class CustomHistorySelectDialogTabBinding implements ViewBinding {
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
   * Found through R.id.view_to_lang_arrow; non-null whenever an instance exists.
   */
  @NonNull
  public final ImageView viewToLangArrow;

  private CustomHistorySelectDialogTabBinding(@NonNull FrameLayout rootView,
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
  public static CustomHistorySelectDialogTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHistorySelectDialogTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource inflated here is the only thing that sets this class apart from the
    // non-tab history binding.
    View root = inflater.inflate(R.layout.custom_history_select_dialog_tab, parent, false);
    // Attaching with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHistorySelectDialogTabBinding bind(@NonNull View rootView) {
    // Name of the binding field whose view is looked up; reported if missing
    String missingId;
    // missingId always holds the name of the lookup in progress when a break fires. The thrown
    // message therefore names exactly the first absent child.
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

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new CustomHistorySelectDialogTabBinding((FrameLayout) rootView, historySelectList,
          parentLayout, viewToLangArrow);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
