/*
 * Binds the phonebook_contact_sep layout: a LinearLayout root holding one required LinearLayout,
 * looked up by the ID phonebook_contact_sep.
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

public final class PhonebookContactSepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout phonebookContactSep;

  private PhonebookContactSepBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout phonebookContactSep) {
    this.rootView = rootView;
    this.phonebookContactSep = phonebookContactSep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhonebookContactSepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhonebookContactSepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters only, so bind always sees the separator's
    // own root.
    View root = inflater.inflate(R.layout.phonebook_contact_sep, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhonebookContactSepBinding bind(@NonNull View rootView) {
    // With a single child there is no labelled block: the lookup is checked directly, and the
    // exception message is fixed to this one field name.
    LinearLayout phonebookContactSep = rootView.findViewById(R.id.phonebook_contact_sep);
    if (phonebookContactSep == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("phonebookContactSep"));
    }

    // The cast requires the layout's top element to be a LinearLayout; if it also carries the
    // looked-up ID, both fields point to the root.
    return new PhonebookContactSepBinding((LinearLayout) rootView, phonebookContactSep);
  }
}
