/*
 * Gives typed access to the setting_add_fixed_phrase_image layout, whose LinearLayout root holds
 * two AppCompatTextViews, two TextViews, a Button and an EditText. The inflate overloads create
 * the view tree, and bind finds each child under the root. Only bind calls the private
 * constructor, so every instance holds six non-null views that stay fixed. Lookup order decides
 * which view is reported when several are absent.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class SettingAddFixedPhraseImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView addPhraseImageDescription;

  @NonNull
  public final Button addPhraseImageSelectButton;

  @NonNull
  public final TextView addPhraseImageSelectTitle;

  @NonNull
  public final AppCompatTextView addPhraseImageTitle;

  @NonNull
  public final EditText addPhraseImageTitleEdit;

  @NonNull
  public final TextView addPhraseImageTitleText;

  /**
   * Private, so instances come only from bind after all six lookups have succeeded.
   */
  private SettingAddFixedPhraseImageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView addPhraseImageDescription,
      @NonNull Button addPhraseImageSelectButton, @NonNull TextView addPhraseImageSelectTitle,
      @NonNull AppCompatTextView addPhraseImageTitle, @NonNull EditText addPhraseImageTitleEdit,
      @NonNull TextView addPhraseImageTitleText) {
    this.rootView = rootView;
    this.addPhraseImageDescription = addPhraseImageDescription;
    this.addPhraseImageSelectButton = addPhraseImageSelectButton;
    this.addPhraseImageSelectTitle = addPhraseImageSelectTitle;
    this.addPhraseImageTitle = addPhraseImageTitle;
    this.addPhraseImageTitleEdit = addPhraseImageTitleEdit;
    this.addPhraseImageTitleText = addPhraseImageTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent's layout params, then binds.
   */
  @NonNull
  public static SettingAddFixedPhraseImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static SettingAddFixedPhraseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but false keeps the returned View as the layout root so
    // bind can cast it to LinearLayout.
    View root = inflater.inflate(R.layout.setting_add_fixed_phrase_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the tree under rootView and returns the type the local variable asks
   * for. A view with the right ID but a different class throws ClassCastException instead of being
   * treated as missing.
   */
  @NonNull
  public static SettingAddFixedPhraseImageBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported.
    String missingId;
    // A break out of this block skips the constructor call and falls through to the throw. The
    // only normal exit is the return inside it.
    missingId: {
      missingId = "addPhraseImageDescription";
      AppCompatTextView addPhraseImageDescription =
          rootView.findViewById(R.id.addPhraseImageDescription);
      if (addPhraseImageDescription == null) {
        break missingId;
      }

      missingId = "addPhraseImageSelectButton";
      Button addPhraseImageSelectButton = rootView.findViewById(R.id.addPhraseImageSelectButton);
      if (addPhraseImageSelectButton == null) {
        break missingId;
      }

      missingId = "addPhraseImageSelectTitle";
      TextView addPhraseImageSelectTitle = rootView.findViewById(R.id.addPhraseImageSelectTitle);
      if (addPhraseImageSelectTitle == null) {
        break missingId;
      }

      missingId = "addPhraseImageTitle";
      AppCompatTextView addPhraseImageTitle = rootView.findViewById(R.id.addPhraseImageTitle);
      if (addPhraseImageTitle == null) {
        break missingId;
      }

      missingId = "addPhraseImageTitleEdit";
      EditText addPhraseImageTitleEdit = rootView.findViewById(R.id.addPhraseImageTitleEdit);
      if (addPhraseImageTitleEdit == null) {
        break missingId;
      }

      missingId = "addPhraseImageTitleText";
      TextView addPhraseImageTitleText = rootView.findViewById(R.id.addPhraseImageTitleText);
      if (addPhraseImageTitleText == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new SettingAddFixedPhraseImageBinding((LinearLayout) rootView,
          addPhraseImageDescription, addPhraseImageSelectButton, addPhraseImageSelectTitle,
          addPhraseImageTitle, addPhraseImageTitleEdit, addPhraseImageTitleText);
    }
    // missingId names the first view in lookup order that was not found. For example, if
    // addPhraseImageTitleEdit is absent, the error ends in "addPhraseImageTitleEdit".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
