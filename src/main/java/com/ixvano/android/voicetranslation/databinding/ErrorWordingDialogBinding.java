/*
 * Inflates or binds the error-wording dialog layout and exposes its RecyclerView as errorList.
 * inflate creates the view unattached, adds it to the parent only on request, then delegates to
 * bind.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * エラーワーディングのdataBinding定義ファイル
 */
public final class ErrorWordingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView errorList;

  private ErrorWordingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView errorList) {
    this.rootView = rootView;
    this.errorList = errorList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorWordingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorWordingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind gets the LinearLayout itself. If attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.error_wording_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorWordingDialogBinding bind(@NonNull View rootView) {
    // Only one view is required, so no label block is needed. A missing error_list always produces
    // an exception naming errorList, and a root that is not a LinearLayout fails the cast below.
    RecyclerView errorList = rootView.findViewById(R.id.error_list);
    if (errorList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("errorList"));
    }
    return new ErrorWordingDialogBinding((LinearLayout) rootView, errorList);
  }
}
