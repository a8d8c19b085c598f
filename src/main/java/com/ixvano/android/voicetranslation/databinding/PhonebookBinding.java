/*
 * Binds the phonebook layout, whose root is a FragmentTabHost, to its tab content frame, the tab
 * host and the tab strip. All three IDs come from android.R rather than the app's R, so the layout
 * must use the platform's tabhost, tabs and tabcontent IDs for bind to succeed.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTabHost;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class PhonebookBinding implements ViewBinding {
  @NonNull
  private final FragmentTabHost rootView;

  @NonNull
  public final FrameLayout tabcontent;

  /**
   * findViewById also matches the view it is called on, so if the root itself carries
   * android.R.id.tabhost, this field and getRoot refer to the same object.
   */
  @NonNull
  public final FragmentTabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  private PhonebookBinding(@NonNull FragmentTabHost rootView, @NonNull FrameLayout tabcontent,
      @NonNull FragmentTabHost tabhost, @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public FragmentTabHost getRoot() {
    return rootView;
  }

  @NonNull
  public static PhonebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhonebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout-parameter types here; attachment happens in the next step,
    // so bind receives the FragmentTabHost root.
    View root = inflater.inflate(R.layout.phonebook, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhonebookBinding bind(@NonNull View rootView) {
    // Looks up each view in order and reports the first missing one by its field name.
    int id;
    String missingName;
    missingId: {
      // Lookups run in the order tabcontent, tabhost, tabs, and the first absent one ends the
      // block.
      id = android.R.id.tabcontent;
      missingName = "tabcontent";
      FrameLayout tabcontent = rootView.findViewById(id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabhost;
      missingName = "tabhost";
      FragmentTabHost tabhost = rootView.findViewById(id);
      if (tabhost == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      missingName = "tabs";
      TabWidget tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      return new PhonebookBinding((FragmentTabHost) rootView, tabcontent, tabhost, tabs);
    }
    // The message names the field that was missing, such as "tabs", rather than the platform ID
    // value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
