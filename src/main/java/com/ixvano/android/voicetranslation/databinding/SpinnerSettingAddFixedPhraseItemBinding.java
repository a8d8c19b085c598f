/*
 * Gives typed access to the spinner_setting_add_fixed_phrase_item layout, a LinearLayout root with
 * one TextView. The inflate overloads build the tree and bind finds the single child.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class SpinnerSettingAddFixedPhraseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text1;

  /**
   * Private, so bind is the only place that creates an instance.
   */
  private SpinnerSettingAddFixedPhraseItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerSettingAddFixedPhraseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static SpinnerSettingAddFixedPhraseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.spinner_setting_add_fixed_phrase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single child there is no labeled block: a null lookup throws at once. The ID comes from
   * the app's own R class, not the platform's.
   */
  @NonNull
  public static SpinnerSettingAddFixedPhraseItemBinding bind(@NonNull View rootView) {
    int id = R.id.text1;
    TextView text1 = rootView.findViewById(id);
    if (text1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("text1"));
    }

    // Throws ClassCastException if rootView is not a LinearLayout.
    return new SpinnerSettingAddFixedPhraseItemBinding((LinearLayout) rootView, text1);
  }
}
