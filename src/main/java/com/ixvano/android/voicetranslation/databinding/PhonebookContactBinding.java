/*
 * Binds the phonebook_contact layout, which has a RelativeLayout root, to a LinearLayout named
 * denwaList, the text views nameNumber and phonebookName, and a RelativeLayout named
 * phonebookContact. inflate builds the tree and passes its root to bind. bind checks the four IDs
 * in declaration order and either returns a filled binding or throws NullPointerException naming
 * the first missing field.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class PhonebookContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout denwaList;

  @NonNull
  public final TextView nameNumber;

  /**
   * If the root itself carries R.id.phonebook_contact, findViewById returns the root, and this
   * field and getRoot are then the same object.
   */
  @NonNull
  public final RelativeLayout phonebookContact;

  @NonNull
  public final TextView phonebookName;

  private PhonebookContactBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout denwaList, @NonNull TextView nameNumber,
      @NonNull RelativeLayout phonebookContact, @NonNull TextView phonebookName) {
    this.rootView = rootView;
    this.denwaList = denwaList;
    this.nameNumber = nameNumber;
    this.phonebookContact = phonebookContact;
    this.phonebookName = phonebookName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhonebookContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhonebookContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets fitting layout parameters; false keeps the
    // returned view the RelativeLayout root that bind casts.
    View root = inflater.inflate(R.layout.phonebook_contact, parent, false);
    // attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhonebookContactBinding bind(@NonNull View rootView) {
    // Looks up each view in order and reports the first missing one by its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.denwa_list;
      missingName = "denwaList";
      LinearLayout denwaList = rootView.findViewById(id);
      if (denwaList == null) {
        break missingId;
      }

      // R.id.nameNumber is also looked up by PhonebookPlogBinding, so both layouts share this ID
      // and renaming it affects both bindings.
      id = R.id.nameNumber;
      missingName = "nameNumber";
      TextView nameNumber = rootView.findViewById(id);
      if (nameNumber == null) {
        break missingId;
      }

      id = R.id.phonebook_contact;
      missingName = "phonebookContact";
      RelativeLayout phonebookContact = rootView.findViewById(id);
      if (phonebookContact == null) {
        break missingId;
      }

      id = R.id.phonebook_name;
      missingName = "phonebookName";
      TextView phonebookName = rootView.findViewById(id);
      if (phonebookName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root is cast to RelativeLayout here.
      return new PhonebookContactBinding((RelativeLayout) rootView, denwaList, nameNumber,
          phonebookContact, phonebookName);
    }
    // If denwa_list is present but nameNumber is not, the message ends in "nameNumber", and the
    // later two lookups are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
