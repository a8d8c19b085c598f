/*
 * Binds the edit translation text layout and its eight views: a header with cancel and OK texts,
 * an edit field, a one-way arrow button, and a row holding two language texts. Either inflate
 * overload reads the layout and passes its root to bind. bind looks up each view in alphabetical
 * field order and constructs the object only when all eight exist. A missing view ends binding
 * with a NullPointerException that names the field, so callers never receive a partly filled
 * instance.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class FragmentEditTranslationTextBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so binding a root of another class throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton arrowOnewayButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final TextView headerTranslateCancel;

  @NonNull
  public final TextView headerTranslateOk;

  @NonNull
  public final AppCompatTextView languageFromText;

  @NonNull
  public final LinearLayout languageSwitchingLayout;

  @NonNull
  public final AppCompatTextView languageToText;

  /**
   * Private; bind has null-checked every argument before this runs.
   */
  private FragmentEditTranslationTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton arrowOnewayButton, @NonNull EditText editText,
      @NonNull FrameLayout headerLayout, @NonNull TextView headerTranslateCancel,
      @NonNull TextView headerTranslateOk, @NonNull AppCompatTextView languageFromText,
      @NonNull LinearLayout languageSwitchingLayout,
      @NonNull AppCompatTextView languageToText) {
    this.rootView = rootView;
    this.arrowOnewayButton = arrowOnewayButton;
    this.editText = editText;
    this.headerLayout = headerLayout;
    this.headerTranslateCancel = headerTranslateCancel;
    this.headerTranslateOk = headerTranslateOk;
    this.languageFromText = languageFromText;
    this.languageSwitchingLayout = languageSwitchingLayout;
    this.languageToText = languageToText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Parent-less form. The root gets no layout params from a parent and is not attached, so the
   * caller places getRoot() itself.
   */
  @NonNull
  public static FragmentEditTranslationTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditTranslationTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when parent is given, so parent only shapes its layout
    // params. Attaching is the next step's job and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_translation_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets missingId before calling findViewById, so at any break it already holds the
   * name of the view just tried. Reordering the steps changes only which name is reported.
   */
  @NonNull
  public static FragmentEditTranslationTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "arrowOnewayButton";
      ImageButton arrowOnewayButton = rootView.findViewById(R.id.arrow_oneway_button);
      if (arrowOnewayButton == null) {
        break missingId;
      }

      missingId = "editText";
      EditText editText = rootView.findViewById(R.id.edit_text);
      if (editText == null) {
        break missingId;
      }

      missingId = "headerLayout";
      FrameLayout headerLayout = rootView.findViewById(R.id.header_layout);
      if (headerLayout == null) {
        break missingId;
      }

      missingId = "headerTranslateCancel";
      TextView headerTranslateCancel = rootView.findViewById(R.id.header_translate_cancel);
      if (headerTranslateCancel == null) {
        break missingId;
      }

      missingId = "headerTranslateOk";
      TextView headerTranslateOk = rootView.findViewById(R.id.header_translate_ok);
      if (headerTranslateOk == null) {
        break missingId;
      }

      missingId = "languageFromText";
      AppCompatTextView languageFromText = rootView.findViewById(R.id.language_from_text);
      if (languageFromText == null) {
        break missingId;
      }

      missingId = "languageSwitchingLayout";
      LinearLayout languageSwitchingLayout = rootView.findViewById(R.id.language_switching_layout);
      if (languageSwitchingLayout == null) {
        break missingId;
      }

      missingId = "languageToText";
      AppCompatTextView languageToText = rootView.findViewById(R.id.language_to_text);
      if (languageToText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded.
      return new FragmentEditTranslationTextBinding((LinearLayout) rootView, arrowOnewayButton,
          editText, headerLayout, headerTranslateCancel, headerTranslateOk, languageFromText,
          languageSwitchingLayout, languageToText);
    }
    // Example: if headerTranslateOk and languageToText are both absent, the break at the earlier
    // check leaves missingId as "headerTranslateOk", so the message is "Missing required view with
    // ID: headerTranslateOk".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
