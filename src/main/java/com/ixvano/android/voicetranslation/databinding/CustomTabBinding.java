/*
 * Holds direct references to the custom_tab layout's icon, text view and inner LinearLayout under
 * a LinearLayout root. inflate creates the tree and hands it to bind, which does every lookup. The
 * private constructor only ever receives views that bind has already checked for null, so the
 * public fields are safe to dereference.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class CustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cicon;

  @NonNull
  public final LinearLayout customTab;

  @NonNull
  public final TextView textview;

  private CustomTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView cicon,
      @NonNull LinearLayout customTab, @NonNull TextView textview) {
    this.rootView = rootView;
    this.cicon = cicon;
    this.customTab = customTab;
    this.textview = textview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tab view; the caller decides where it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value the new root rather than parent. The later
    // addView reaches the same end state as attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    String id;
    // The checks run in the order cicon, customTab, textview, and only the first absent one is
    // named in the exception. The message uses the field name, not the resource id.
    missingId: {
      ImageView cicon = rootView.findViewById(R.id.cicon);
      if (cicon == null) {
        id = "cicon";
        break missingId;
      }
      LinearLayout customTab = rootView.findViewById(R.id.custom_tab);
      if (customTab == null) {
        id = "customTab";
        break missingId;
      }
      TextView textview = rootView.findViewById(R.id.textview);
      if (textview == null) {
        id = "textview";
        break missingId;
      }
      // findViewById also matches the view it is called on, so customTab may be rootView itself;
      // the cast fails unless rootView is a LinearLayout.
      return new CustomTabBinding((LinearLayout) rootView, cicon, customTab, textview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
