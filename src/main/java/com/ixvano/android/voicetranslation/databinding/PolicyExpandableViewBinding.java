/*
 * Binds the policy_expandable_view layout, a LinearLayout root, to three LinearLayouts named
 * gdprPolicyList, policyForeignArea and policyList. The inflate methods build the tree and pass
 * its root to bind. bind finds all three by ID before constructing the object, and throws
 * NullPointerException naming the first one that is absent.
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

public final class PolicyExpandableViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gdprPolicyList;

  @NonNull
  public final LinearLayout policyForeignArea;

  @NonNull
  public final LinearLayout policyList;

  private PolicyExpandableViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gdprPolicyList, @NonNull LinearLayout policyForeignArea,
      @NonNull LinearLayout policyList) {
    this.rootView = rootView;
    this.gdprPolicyList = gdprPolicyList;
    this.policyForeignArea = policyForeignArea;
    this.policyList = policyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyExpandableViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyExpandableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; the root is attached separately below
    // so bind always receives this layout's LinearLayout.
    View root = inflater.inflate(R.layout.policy_expandable_view, parent, false);
    // With attachToParent set to true, a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyExpandableViewBinding bind(@NonNull View rootView) {
    // Looks up each view in order and reports the first missing one by its field name.
    int id;
    String missingName;
    missingId: {
      // Order of lookup is gdprPolicyList, policyForeignArea, then policyList, which fixes which
      // name is reported when several are missing.
      id = R.id.gdpr_policy_list;
      missingName = "gdprPolicyList";
      LinearLayout gdprPolicyList = rootView.findViewById(id);
      if (gdprPolicyList == null) {
        break missingId;
      }

      id = R.id.policy_foreign_area;
      missingName = "policyForeignArea";
      LinearLayout policyForeignArea = rootView.findViewById(id);
      if (policyForeignArea == null) {
        break missingId;
      }

      id = R.id.policy_list;
      missingName = "policyList";
      LinearLayout policyList = rootView.findViewById(id);
      if (policyList == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout for this
      // cast.
      return new PolicyExpandableViewBinding((LinearLayout) rootView, gdprPolicyList,
          policyForeignArea, policyList);
    }
    // If both policy_foreign_area and policy_list are missing, only "policyForeignArea" is
    // reported, because the block ends at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
