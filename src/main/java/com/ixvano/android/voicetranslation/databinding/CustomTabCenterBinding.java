/*
 * Gives typed access to the custom_tab_center layout: an icon, a text view and a LinearLayout
 * found under a LinearLayout root. inflate builds the tree and delegates to bind, which resolves
 * the ids cicon, custom_tab_center and textview in that order. Any absent view aborts with a
 * NullPointerException, so a returned binding always has all three fields set.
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

public final class CustomTabCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cicon;

  @NonNull
  public final LinearLayout customTabCenter;

  @NonNull
  public final TextView textview;

  private CustomTabCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView cicon,
      @NonNull LinearLayout customTabCenter, @NonNull TextView textview) {
    this.rootView = rootView;
    this.cicon = cicon;
    this.customTabCenter = customTabCenter;
    this.textview = textview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the full overload with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation so that bind always receives the inflated
    // root; parent must not be null when it is true.
    View root = inflater.inflate(R.layout.custom_tab_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabCenterBinding bind(@NonNull View rootView) {
    String id;
    // cicon and textview use the same ids as the ordinary tab layout. Lookups are confined to this
    // rootView's subtree, so another tab's views are never picked up.
    missingId: {
      ImageView cicon = rootView.findViewById(R.id.cicon);
      if (cicon == null) {
        id = "cicon";
        break missingId;
      }
      LinearLayout customTabCenter = rootView.findViewById(R.id.custom_tab_center);
      if (customTabCenter == null) {
        id = "customTabCenter";
        break missingId;
      }
      TextView textview = rootView.findViewById(R.id.textview);
      if (textview == null) {
        id = "textview";
        break missingId;
      }
      // Reached only when all three lookups succeed; otherwise the labelled break skips here and
      // goes to the throw with the missing field's name.
      return new CustomTabCenterBinding((LinearLayout) rootView, cicon, customTabCenter, textview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
