/*
 * Gives typed access to the views of the fragment_jp_facing_translation_text_input layout. The
 * inflate methods create the view tree and pass its root to bind. bind looks up ten required ids
 * in a fixed order and fails on the first one it cannot find. The resulting object keeps final
 * references to each view and to the ConstraintLayout root that getRoot returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.view.AutoTextSizeWithSelectImageTextView;

public final class FragmentJpFacingTranslationTextInputBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type; it is reachable only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton arrowOnewayButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final TextView headerLeftText;

  @NonNull
  public final TextView headerRightText;

  @NonNull
  public final AppCompatTextView languageAnnounceRightText;

  @NonNull
  public final LinearLayout languageSwitchingLayout;

  @NonNull
  public final AppCompatTextView languageSwitchingLeftText;

  @NonNull
  public final LinearLayout languageSwitchingRight;

  @NonNull
  public final AutoTextSizeWithSelectImageTextView languageSwitchingRightText;

  /**
   * Private, so only bind creates instances, and only after all ten lookups succeeded; every field
   * is therefore set once and never null.
   */
  private FragmentJpFacingTranslationTextInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton arrowOnewayButton, @NonNull EditText editText,
      @NonNull FrameLayout headerLayout, @NonNull TextView headerLeftText,
      @NonNull TextView headerRightText, @NonNull AppCompatTextView languageAnnounceRightText,
      @NonNull LinearLayout languageSwitchingLayout,
      @NonNull AppCompatTextView languageSwitchingLeftText,
      @NonNull LinearLayout languageSwitchingRight,
      @NonNull AutoTextSizeWithSelectImageTextView languageSwitchingRightText) {
    this.rootView = rootView;
    this.arrowOnewayButton = arrowOnewayButton;
    this.editText = editText;
    this.headerLayout = headerLayout;
    this.headerLeftText = headerLeftText;
    this.headerRightText = headerRightText;
    this.languageAnnounceRightText = languageAnnounceRightText;
    this.languageSwitchingLayout = languageSwitchingLayout;
    this.languageSwitchingLeftText = languageSwitchingLeftText;
    this.languageSwitchingRight = languageSwitchingRight;
    this.languageSwitchingRightText = languageSwitchingRightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent with no attaching, so the inflated root is returned detached and has no
   * parent from which to generate layout parameters.
   */
  @NonNull
  public static FragmentJpFacingTranslationTextInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJpFacingTranslationTextInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so that inflate returns the layout root rather than the parent; the
    // parent only informs the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_jp_facing_translation_text_input, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout that contains all ten ids, or this throws a
   * NullPointerException or a ClassCastException.
   */
  @NonNull
  public static FragmentJpFacingTranslationTextInputBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its field name set.
    int id;
    String name;
    // The only normal exit from this block is the return at its end, so reaching the throw below
    // always means a lookup broke out.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so later ids are not searched and
      // only one missing view is ever reported.
      id = R.id.arrow_oneway_button;
      name = "arrowOnewayButton";
      ImageButton arrowOnewayButton = rootView.findViewById(id);
      if (arrowOnewayButton == null) {
        break missingId;
      }

      id = R.id.edit_text;
      name = "editText";
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.header_layout;
      name = "headerLayout";
      FrameLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_left_text;
      name = "headerLeftText";
      TextView headerLeftText = rootView.findViewById(id);
      if (headerLeftText == null) {
        break missingId;
      }

      id = R.id.header_right_text;
      name = "headerRightText";
      TextView headerRightText = rootView.findViewById(id);
      if (headerRightText == null) {
        break missingId;
      }

      // For example, if the five ids before this one were found but language_announce_right_text
      // is missing, the break leaves name as "languageAnnounceRightText".
      id = R.id.language_announce_right_text;
      name = "languageAnnounceRightText";
      AppCompatTextView languageAnnounceRightText = rootView.findViewById(id);
      if (languageAnnounceRightText == null) {
        break missingId;
      }

      id = R.id.language_switching_layout;
      name = "languageSwitchingLayout";
      LinearLayout languageSwitchingLayout = rootView.findViewById(id);
      if (languageSwitchingLayout == null) {
        break missingId;
      }

      id = R.id.language_switching_left_text;
      name = "languageSwitchingLeftText";
      AppCompatTextView languageSwitchingLeftText = rootView.findViewById(id);
      if (languageSwitchingLeftText == null) {
        break missingId;
      }

      id = R.id.language_switching_right;
      name = "languageSwitchingRight";
      LinearLayout languageSwitchingRight = rootView.findViewById(id);
      if (languageSwitchingRight == null) {
        break missingId;
      }

      id = R.id.language_switching_right_text;
      name = "languageSwitchingRightText";
      AutoTextSizeWithSelectImageTextView languageSwitchingRightText = rootView.findViewById(id);
      if (languageSwitchingRightText == null) {
        break missingId;
      }

      // Reached only once every view is found; the ConstraintLayout cast comes after all lookups,
      // so a root of another type fails only here.
      return new FragmentJpFacingTranslationTextInputBinding((ConstraintLayout) rootView,
          arrowOnewayButton, editText, headerLayout, headerLeftText, headerRightText,
          languageAnnounceRightText, languageSwitchingLayout, languageSwitchingLeftText,
          languageSwitchingRight, languageSwitchingRightText);
    }
    // Uses the field name rather than the numeric id, so a missing edit_text produces "Missing
    // required view with ID: editText".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
