/*
 * Binds the phonebook_plog layout, a LinearLayout root, to an icon image, the nameNumber and time
 * text views, and two LinearLayouts named phonebookPlog and tuuwaList. The inflate overloads
 * create the tree and delegate to bind. bind looks up the five children in a fixed order and stops
 * at the first one missing. A returned binding therefore has every field set.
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

public final class PhonebookPlogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the ID icon, which is short and may be used in other layouts too; findViewById
   * returns the first match within this root's tree only.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameNumber;

  @NonNull
  public final LinearLayout phonebookPlog;

  @NonNull
  public final TextView time;

  /**
   * Last of the five lookups, so it is checked only after the other four views are found.
   */
  @NonNull
  public final LinearLayout tuuwaList;

  private PhonebookPlogBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView nameNumber, @NonNull LinearLayout phonebookPlog, @NonNull TextView time,
      @NonNull LinearLayout tuuwaList) {
    this.rootView = rootView;
    this.icon = icon;
    this.nameNumber = nameNumber;
    this.phonebookPlog = phonebookPlog;
    this.time = time;
    this.tuuwaList = tuuwaList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhonebookPlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhonebookPlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout-parameter types only; attaching happens below so the returned
    // view stays the LinearLayout root.
    View root = inflater.inflate(R.layout.phonebook_plog, parent, false);
    // A null parent combined with attachToParent set to true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhonebookPlogBinding bind(@NonNull View rootView) {
    // Looks up each view in order and reports the first missing one by its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.icon;
      missingName = "icon";
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The same R.id.nameNumber is used by PhonebookContactBinding, so both layouts must keep an
      // element with this ID.
      id = R.id.nameNumber;
      missingName = "nameNumber";
      TextView nameNumber = rootView.findViewById(id);
      if (nameNumber == null) {
        break missingId;
      }

      id = R.id.phonebook_plog;
      missingName = "phonebookPlog";
      LinearLayout phonebookPlog = rootView.findViewById(id);
      if (phonebookPlog == null) {
        break missingId;
      }

      id = R.id.time;
      missingName = "time";
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tuuwa_list;
      missingName = "tuuwaList";
      LinearLayout tuuwaList = rootView.findViewById(id);
      if (tuuwaList == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a LinearLayout for the cast
      // to pass.
      return new PhonebookPlogBinding((LinearLayout) rootView, icon, nameNumber, phonebookPlog,
          time, tuuwaList);
    }
    // For example, with R.id.time absent, icon, nameNumber and phonebookPlog are found,
    // missingName is "time", and tuuwaList is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
