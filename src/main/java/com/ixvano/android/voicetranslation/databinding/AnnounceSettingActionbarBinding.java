/*
 * Binds the announce_setting_actionbar layout, a RelativeLayout root with two AppCompatTextViews
 * and two ImageViews, to typed fields. Callers either inflate it, optionally adding it to a
 * parent, or bind an existing tree. bind checks the four views in order and throws a
 * NullPointerException naming the first absent one, or returns a new instance whose root getRoot
 * returns.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class AnnounceSettingActionbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView actionButton;

  @NonNull
  public final ImageView headerBackButton;

  @NonNull
  public final AppCompatTextView headerTitleText;

  @NonNull
  public final ImageView trashButton;

  private AnnounceSettingActionbarBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView actionButton, @NonNull ImageView headerBackButton,
      @NonNull AppCompatTextView headerTitleText, @NonNull ImageView trashButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.headerBackButton = headerBackButton;
    this.headerTitleText = headerTitleText;
    this.trashButton = trashButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceSettingActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceSettingActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching happens in the next
    // step, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.announce_setting_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceSettingActionbarBinding bind(@NonNull View rootView) {
    String missingId;
    // A break from this labeled block skips the return and lands on the throw, with missingId
    // naming the view that was not found.
    missingId: {
      missingId = "actionButton";
      // Messages use field names rather than resource names, so a missing R.id.action_button is
      // reported as actionButton.
      AppCompatTextView actionButton = rootView.findViewById(R.id.action_button);
      if (actionButton == null) {
        break missingId;
      }

      missingId = "headerBackButton";
      ImageView headerBackButton = rootView.findViewById(R.id.header_back_button);
      if (headerBackButton == null) {
        break missingId;
      }

      missingId = "headerTitleText";
      AppCompatTextView headerTitleText = rootView.findViewById(R.id.header_title_text);
      if (headerTitleText == null) {
        break missingId;
      }

      missingId = "trashButton";
      ImageView trashButton = rootView.findViewById(R.id.trash_button);
      if (trashButton == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens last, so a root of another type fails with
      // ClassCastException only after all four lookups pass.
      return new AnnounceSettingActionbarBinding((RelativeLayout) rootView, actionButton,
          headerBackButton, headerTitleText, trashButton);
    }
    // Reached only through a break; with the header title and trash views both missing, the
    // message names headerTitleText, which is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
