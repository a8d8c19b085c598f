/*
 * Gives typed access to the term_expandable_view layout, a LinearLayout root containing one
 * LinearLayout child. The inflate overloads create the tree and bind resolves the child before
 * calling the private constructor.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class TermExpandableViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout termList;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private TermExpandableViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout termList) {
    this.rootView = rootView;
    this.termList = termList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermExpandableViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static TermExpandableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.term_expandable_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Even with one child, a failed lookup breaks out of the labeled block to the throw below,
   * naming "termList". The root and child are both LinearLayouts, and a root of another class
   * makes the cast throw.
   */
  @NonNull
  public static TermExpandableViewBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "termList";
      LinearLayout termList = rootView.findViewById(R.id.term_list);
      if (termList == null) {
        break missingId;
      }

      return new TermExpandableViewBinding((LinearLayout) rootView, termList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
