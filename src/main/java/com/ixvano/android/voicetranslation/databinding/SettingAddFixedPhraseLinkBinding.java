/*
 * Gives typed access to the setting_add_fixed_phrase_link layout, a LinearLayout root holding two
 * TextViews and two EditTexts. The inflate overloads create the tree and pass it to bind, which
 * resolves every child or throws. Only bind calls the private constructor, so a binding exists
 * only when all four views are present.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class SettingAddFixedPhraseLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addPhraseTitle;

  @NonNull
  public final TextView addPhraseUrl;

  @NonNull
  public final EditText addPhraseUrlEdit;

  @NonNull
  public final EditText addPhraseUrlTitleEdit;

  /**
   * Private, so bind is the sole source of instances and has null-checked every argument.
   */
  private SettingAddFixedPhraseLinkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addPhraseTitle, @NonNull TextView addPhraseUrl,
      @NonNull EditText addPhraseUrlEdit, @NonNull EditText addPhraseUrlTitleEdit) {
    this.rootView = rootView;
    this.addPhraseTitle = addPhraseTitle;
    this.addPhraseUrl = addPhraseUrl;
    this.addPhraseUrlEdit = addPhraseUrlEdit;
    this.addPhraseUrlTitleEdit = addPhraseUrlTitleEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching.
   */
  @NonNull
  public static SettingAddFixedPhraseLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it
   * unguarded.
   */
  @NonNull
  public static SettingAddFixedPhraseLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's LinearLayout root instead of the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.setting_add_fixed_phrase_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first absent view. If both EditTexts are missing,
   * only "addPhraseUrlEdit" is reported.
   */
  @NonNull
  public static SettingAddFixedPhraseLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "addPhraseTitle";
      TextView addPhraseTitle = rootView.findViewById(R.id.addPhraseTitle);
      if (addPhraseTitle == null) {
        break missingId;
      }

      missingId = "addPhraseUrl";
      TextView addPhraseUrl = rootView.findViewById(R.id.addPhraseUrl);
      if (addPhraseUrl == null) {
        break missingId;
      }

      missingId = "addPhraseUrlEdit";
      EditText addPhraseUrlEdit = rootView.findViewById(R.id.addPhraseUrlEdit);
      if (addPhraseUrlEdit == null) {
        break missingId;
      }

      missingId = "addPhraseUrlTitleEdit";
      EditText addPhraseUrlTitleEdit = rootView.findViewById(R.id.addPhraseUrlTitleEdit);
      if (addPhraseUrlTitleEdit == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new SettingAddFixedPhraseLinkBinding((LinearLayout) rootView, addPhraseTitle,
          addPhraseUrl, addPhraseUrlEdit, addPhraseUrlTitleEdit);
    }
    // Only a break reaches here, carrying the field name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
