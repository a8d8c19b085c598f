/*
 * Wraps a layout whose root is the only view held. inflate builds the tree, and bind casts the
 * root to LinearLayout without searching for any child views.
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

public final class ActivityApplicationTermPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityApplicationTermPolicyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplicationTermPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationTermPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_application_term_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationTermPolicyBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, the null check is made explicitly: a null rootView
    // throws NullPointerException with the message "rootView" before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than LinearLayout throws ClassCastException here.
    return new ActivityApplicationTermPolicyBinding((LinearLayout) rootView);
  }
}
