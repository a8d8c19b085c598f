/*
 * Gives typed access to the term_policy_expandable_item layout, a FrameLayout root holding two
 * AppCompatTextViews, a RelativeLayout, an ImageView and a LinearLayout. The inflate overloads
 * create the tree, and bind finds each of the five children under the root before calling the
 * private constructor. A binding therefore exists only when every view is present, and its
 * references stay fixed.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class TermPolicyExpandableItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final RelativeLayout section;

  @NonNull
  public final ImageView sectionArrow;

  @NonNull
  public final AppCompatTextView sectionTitle;

  @NonNull
  public final LinearLayout termPolicyArea;

  /**
   * Private, so bind is the sole creator, having null-checked all five views.
   */
  private TermPolicyExpandableItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView message, @NonNull RelativeLayout section,
      @NonNull ImageView sectionArrow, @NonNull AppCompatTextView sectionTitle,
      @NonNull LinearLayout termPolicyArea) {
    this.rootView = rootView;
    this.message = message;
    this.section = section;
    this.sectionArrow = sectionArrow;
    this.sectionTitle = sectionTitle;
    this.termPolicyArea = termPolicyArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static TermPolicyExpandableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static TermPolicyExpandableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the result is this layout's FrameLayout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.term_policy_expandable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the declared order and stop at the first absent view. If section_arrow and
   * term_policy_area are both missing, only "sectionArrow" is reported. A view found under an ID
   * but of another class throws ClassCastException at its assignment.
   */
  @NonNull
  public static TermPolicyExpandableItemBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "message";
      AppCompatTextView message = rootView.findViewById(R.id.message);
      if (message == null) {
        break missingId;
      }

      missingId = "section";
      RelativeLayout section = rootView.findViewById(R.id.section);
      if (section == null) {
        break missingId;
      }

      missingId = "sectionArrow";
      ImageView sectionArrow = rootView.findViewById(R.id.section_arrow);
      if (sectionArrow == null) {
        break missingId;
      }

      missingId = "sectionTitle";
      AppCompatTextView sectionTitle = rootView.findViewById(R.id.section_title);
      if (sectionTitle == null) {
        break missingId;
      }

      missingId = "termPolicyArea";
      LinearLayout termPolicyArea = rootView.findViewById(R.id.term_policy_area);
      if (termPolicyArea == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a FrameLayout.
      return new TermPolicyExpandableItemBinding((FrameLayout) rootView, message, section,
          sectionArrow, sectionTitle, termPolicyArea);
    }
    // Only a break reaches this throw, and missingId holds the field name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
