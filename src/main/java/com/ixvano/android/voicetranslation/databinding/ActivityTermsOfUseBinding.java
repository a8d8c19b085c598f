/*
 * Binds the terms-of-use layout: an agree button plus an included layout exposed through its own
 * binding. bind looks both up under the given root, wraps the included view, and throws naming the
 * first missing view.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * <p>Generated class from viewBinding enabled. Provides direct reference to all the views of the
 * layout {@link R.layout#activity_terms_of_use};</p>
 */
public final class ActivityTermsOfUseBinding implements ViewBinding {
  /**
   * Root layout view
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Agree button
   */
  @NonNull
  public final Button btnAgree;

  /**
   * Binding for the view with id include; its children are reached through this object rather than
   * directly.
   */
  @NonNull
  public final TermPolicyLayoutBinding include;

  private ActivityTermsOfUseBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
      @NonNull TermPolicyLayoutBinding include) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.include = include;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root itself; with attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.activity_terms_of_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsOfUseBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if it is missing
    String missingId;
    // missingId is assigned before each lookup, so a break reports the name of the view that was
    // missing.
    missingId: {
      missingId = "btnAgree";
      Button btnAgree = rootView.findViewById(R.id.btnAgree);
      if (btnAgree == null) {
        break missingId;
      }

      missingId = "include";
      View include = rootView.findViewById(R.id.include);
      if (include == null) {
        break missingId;
      }
      // The included view is bound by the nested binding's own bind, which runs before this object
      // is created.
      TermPolicyLayoutBinding includeBinding = TermPolicyLayoutBinding.bind(include);

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityTermsOfUseBinding((LinearLayout) rootView, btnAgree, includeBinding);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
