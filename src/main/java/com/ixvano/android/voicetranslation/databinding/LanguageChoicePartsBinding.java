/*
 * Binds the five child views of R.layout.language_choice_parts, under a RelativeLayout root, to
 * final public fields. Both inflate overloads create the tree and delegate to bind, which looks
 * each view up in a fixed order (radio, subtext, text, setting button, choice area) and throws
 * NullPointerException naming the first one absent, so later gaps stay unreported until that one
 * is fixed. Once built, the holder never changes its references.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class LanguageChoicePartsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton languageChoiceRadio;

  @NonNull
  public final TextView languageChoiceSubtext;

  @NonNull
  public final TextView languageChoiceText;

  @NonNull
  public final ImageButton languageMultiSetting;

  @NonNull
  public final LinearLayout layoutChoiceArea;

  /**
   * Takes views already checked non-null by bind; being private keeps bind as the only way to get
   * an instance.
   */
  private LanguageChoicePartsBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton languageChoiceRadio, @NonNull TextView languageChoiceSubtext,
      @NonNull TextView languageChoiceText, @NonNull ImageButton languageMultiSetting,
      @NonNull LinearLayout layoutChoiceArea) {
    this.rootView = rootView;
    this.languageChoiceRadio = languageChoiceRadio;
    this.languageChoiceSubtext = languageChoiceSubtext;
    this.languageChoiceText = languageChoiceText;
    this.languageMultiSetting = languageMultiSetting;
    this.layoutChoiceArea = layoutChoiceArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageChoicePartsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned unattached and without layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageChoicePartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params while attachment is left to the next step, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.language_choice_parts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageChoicePartsBinding bind(@NonNull View rootView) {
    // Each cast assumes the layout's widget type; a view of another type under the ID throws
    // ClassCastException here rather than reaching the null check.
    RadioButton languageChoiceRadio = (RadioButton) rootView.findViewById(R.id.language_choice_radio);
    if (languageChoiceRadio == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("languageChoiceRadio"));
    }

    TextView languageChoiceSubtext = (TextView) rootView.findViewById(R.id.language_choice_subtext);
    if (languageChoiceSubtext == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("languageChoiceSubtext"));
    }

    TextView languageChoiceText = (TextView) rootView.findViewById(R.id.language_choice_text);
    if (languageChoiceText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("languageChoiceText"));
    }

    ImageButton languageMultiSetting = (ImageButton) rootView.findViewById(R.id.language_multi_setting);
    if (languageMultiSetting == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("languageMultiSetting"));
    }

    LinearLayout layoutChoiceArea = (LinearLayout) rootView.findViewById(R.id.layout_choice_area);
    if (layoutChoiceArea == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("layoutChoiceArea"));
    }

    // The root cast comes last, so ID problems are reported before a wrong root type.
    return new LanguageChoicePartsBinding((RelativeLayout) rootView, languageChoiceRadio,
        languageChoiceSubtext, languageChoiceText, languageMultiSetting, layoutChoiceArea);
  }
}
