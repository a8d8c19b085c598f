/*
 * Binds the back button, title and button in the header_continuous_translation_history_detail
 * layout to typed, non-null fields on a RelativeLayout root. The inflate methods inflate the
 * layout and call bind, which finds the three children in order and either builds the binding or
 * throws a NullPointerException naming the first one missing.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * generated View Bindings of R.layout.header_continuous_translation_history_detail.xml
 */
public final class HeaderContinuousTranslationHistoryDetailBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a RelativeLayout, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton headerBack;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final ImageButton headerTsvButton;

  private HeaderContinuousTranslationHistoryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton headerBack, @NonNull AppCompatTextView headerTitle,
      @NonNull ImageButton headerTsvButton) {
    this.rootView = rootView;
    this.headerBack = headerBack;
    this.headerTitle = headerTitle;
    this.headerTsvButton = headerTsvButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderContinuousTranslationHistoryDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderContinuousTranslationHistoryDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the header's own root; passing true with
    // a null parent below would fail at parent.addView.
    View root = inflater.inflate(R.layout.header_continuous_translation_history_detail, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderContinuousTranslationHistoryDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.header_back;
      missingId = "headerBack";
      ImageButton headerBack = (ImageButton) rootView.findViewById(id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.header_title;
      missingId = "headerTitle";
      AppCompatTextView headerTitle = (AppCompatTextView) rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.header_tsv_button;
      missingId = "headerTsvButton";
      ImageButton headerTsvButton = (ImageButton) rootView.findViewById(id);
      if (headerTsvButton == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; otherwise this cast throws ClassCastException after all
      // three children were found.
      return new HeaderContinuousTranslationHistoryDetailBinding((RelativeLayout) rootView,
          headerBack, headerTitle, headerTsvButton);
    }
    // Reached only through a break, for example with headerTitle when header_back exists but
    // header_title does not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
