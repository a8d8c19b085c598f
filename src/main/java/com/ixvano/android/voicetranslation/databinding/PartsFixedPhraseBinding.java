/*
 * Binds the fixed-phrase layout: a ConstraintLayout root holding one RecyclerView. inflate creates
 * the layout, optionally attaches it to a parent, and passes the root to bind. bind returns a
 * binding only when the list view is found and otherwise throws a NullPointerException naming
 * fixedPhraseList.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class PartsFixedPhraseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The list view; the binding only holds the reference, and its adapter and items must be set
   * elsewhere.
   */
  @NonNull
  public final RecyclerView fixedPhraseList;

  private PartsFixedPhraseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fixedPhraseList) {
    this.rootView = rootView;
    this.fixedPhraseList = fixedPhraseList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsFixedPhraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsFixedPhraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, with parent-based layout
    // parameters when a parent is given.
    View root = inflater.inflate(R.layout.parts_fixed_phrase, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsFixedPhraseBinding bind(@NonNull View rootView) {
    // The field name of the first missing view ends up in the exception message.
    String missingId;
    missingId: {
      missingId = "fixedPhraseList";
      // This is the only lookup, so the exception below always names fixedPhraseList.
      RecyclerView fixedPhraseList = rootView.findViewById(R.id.fixedPhraseList);
      if (fixedPhraseList == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other class throws ClassCastException.
      return new PartsFixedPhraseBinding((ConstraintLayout) rootView, fixedPhraseList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
