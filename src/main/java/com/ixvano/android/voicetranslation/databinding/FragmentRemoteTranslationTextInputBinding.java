/*
 * Gives typed, non-null access to the nine child views of fragment_remote_translation_text_input.
 * The inflate methods inflate the layout and pass the root to bind, which finds and null-checks
 * each child in a fixed order. bind then builds the instance through the private constructor, or
 * throws a NullPointerException naming the first missing field.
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

/**
 * generated View Bindings of R.layout.fragment_remote_translation_text_input.xml
 */
public final class FragmentRemoteTranslationTextInputBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; returned unchanged by getRoot.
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
  public final LinearLayout languageSwitchingLayout;

  @NonNull
  public final AppCompatTextView languageSwitchingLeftText;

  /**
   * A LinearLayout distinct from languageSwitchingRightText, which is looked up separately under
   * its own id.
   */
  @NonNull
  public final LinearLayout languageSwitchingRight;

  @NonNull
  public final AppCompatTextView languageSwitchingRightText;

  /**
   * Private, so only bind creates instances, and only after all nine lookups return non-null
   * views.
   */
  private FragmentRemoteTranslationTextInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton arrowOnewayButton, @NonNull EditText editText,
      @NonNull FrameLayout headerLayout, @NonNull TextView headerLeftText,
      @NonNull TextView headerRightText, @NonNull LinearLayout languageSwitchingLayout,
      @NonNull AppCompatTextView languageSwitchingLeftText,
      @NonNull LinearLayout languageSwitchingRight,
      @NonNull AppCompatTextView languageSwitchingRightText) {
    this.rootView = rootView;
    this.arrowOnewayButton = arrowOnewayButton;
    this.editText = editText;
    this.headerLayout = headerLayout;
    this.headerLeftText = headerLeftText;
    this.headerRightText = headerRightText;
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

  @NonNull
  public static FragmentRemoteTranslationTextInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoteTranslationTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the returned view is the layout root that bind must
    // search, not the parent.
    View root = inflater.inflate(R.layout.fragment_remote_translation_text_input, parent, false);
    // A true attachToParent needs a non-null parent, since parent.addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any tree containing these ids; a child of the wrong type fails its cast with
   * ClassCastException instead of reaching a null check.
   */
  @NonNull
  public static FragmentRemoteTranslationTextInputBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.arrow_oneway_button;
      missingId = "arrowOnewayButton";
      ImageButton arrowOnewayButton = (ImageButton) rootView.findViewById(id);
      if (arrowOnewayButton == null) {
        break missingId;
      }

      id = R.id.edit_text;
      missingId = "editText";
      EditText editText = (EditText) rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.header_layout;
      missingId = "headerLayout";
      FrameLayout headerLayout = (FrameLayout) rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_left_text;
      missingId = "headerLeftText";
      TextView headerLeftText = (TextView) rootView.findViewById(id);
      if (headerLeftText == null) {
        break missingId;
      }

      id = R.id.header_right_text;
      missingId = "headerRightText";
      TextView headerRightText = (TextView) rootView.findViewById(id);
      if (headerRightText == null) {
        break missingId;
      }

      id = R.id.language_switching_layout;
      missingId = "languageSwitchingLayout";
      LinearLayout languageSwitchingLayout = (LinearLayout) rootView.findViewById(id);
      if (languageSwitchingLayout == null) {
        break missingId;
      }

      id = R.id.language_switching_left_text;
      missingId = "languageSwitchingLeftText";
      AppCompatTextView languageSwitchingLeftText = (AppCompatTextView) rootView.findViewById(id);
      if (languageSwitchingLeftText == null) {
        break missingId;
      }

      // If language_switching_right is absent while the six earlier views exist, the break leaves
      // missingId as languageSwitchingRight and the exception names it.
      id = R.id.language_switching_right;
      missingId = "languageSwitchingRight";
      LinearLayout languageSwitchingRight = (LinearLayout) rootView.findViewById(id);
      if (languageSwitchingRight == null) {
        break missingId;
      }

      id = R.id.language_switching_right_text;
      missingId = "languageSwitchingRightText";
      AppCompatTextView languageSwitchingRightText = (AppCompatTextView) rootView.findViewById(id);
      if (languageSwitchingRightText == null) {
        break missingId;
      }

      // Runs only after all nine checks pass; rootView must itself be a ConstraintLayout or this
      // cast throws.
      return new FragmentRemoteTranslationTextInputBinding((ConstraintLayout) rootView,
          arrowOnewayButton, editText, headerLayout, headerLeftText, headerRightText,
          languageSwitchingLayout, languageSwitchingLeftText, languageSwitchingRight,
          languageSwitchingRightText);
    }
    // Reachable only through a break. The message carries the field name, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
