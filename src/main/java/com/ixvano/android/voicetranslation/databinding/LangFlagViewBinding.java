/*
 * Binds the language flag view: two LinearLayout selectors, flagSelector and langSelector, and the
 * langUpper and langLower TextViews. inflate builds the tree from R.layout.lang_flag_view and
 * passes it to bind. bind resolves the four children in field-name order and throws at the first
 * one missing, so a returned holder has no null fields.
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

public final class LangFlagViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its resource id is R.id.flagSelector in camel case, while the other three ids use underscores.
   * The layout must declare exactly these spellings.
   */
  @NonNull
  public final LinearLayout flagSelector;

  @NonNull
  public final TextView langLower;

  @NonNull
  public final LinearLayout langSelector;

  @NonNull
  public final TextView langUpper;

  private LangFlagViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout flagSelector,
      @NonNull TextView langLower, @NonNull LinearLayout langSelector,
      @NonNull TextView langUpper) {
    this.rootView = rootView;
    this.flagSelector = flagSelector;
    this.langLower = langLower;
    this.langSelector = langSelector;
    this.langUpper = langUpper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LangFlagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LangFlagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching. The addView below runs only for
    // attachToParent true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.lang_flag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LangFlagViewBinding bind(@NonNull View rootView) {
    // On a missing view, reports the field name of the first one not found.
    String missingId;
    missingId: {
      // If flagSelector and langUpper are both missing, the message names flagSelector, because
      // the first miss ends the block.
      missingId = "flagSelector";
      LinearLayout flagSelector = rootView.findViewById(R.id.flagSelector);
      if (flagSelector == null) {
        break missingId;
      }

      missingId = "langLower";
      TextView langLower = rootView.findViewById(R.id.lang_lower);
      if (langLower == null) {
        break missingId;
      }

      missingId = "langSelector";
      LinearLayout langSelector = rootView.findViewById(R.id.lang_selector);
      if (langSelector == null) {
        break missingId;
      }

      missingId = "langUpper";
      TextView langUpper = rootView.findViewById(R.id.lang_upper);
      if (langUpper == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LangFlagViewBinding((LinearLayout) rootView, flagSelector, langLower, langSelector,
          langUpper);
    }
    // The message reports the field name, for example "langLower" rather than the id lang_lower.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
