/*
 * Gives typed access to the four views of the fragment_remote_history_translation layout. The
 * inflate methods create the tree and pass its root to bind. bind looks up each id in order, stops
 * at the first one missing, and otherwise builds an immutable binding around the LinearLayout
 * root.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class FragmentRemoteHistoryTranslationBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type; it is exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout continuousContainer;

  @NonNull
  public final LinearLayout continuousList;

  @NonNull
  public final ScrollView continuousScrollView;

  @NonNull
  public final ImageView inputFooterShadow;

  /**
   * Only bind calls this, once all four lookups are non-null.
   */
  private FragmentRemoteHistoryTranslationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout continuousContainer, @NonNull LinearLayout continuousList,
      @NonNull ScrollView continuousScrollView, @NonNull ImageView inputFooterShadow) {
    this.rootView = rootView;
    this.continuousContainer = continuousContainer;
    this.continuousList = continuousList;
    this.continuousScrollView = continuousScrollView;
    this.inputFooterShadow = inputFooterShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoteHistoryTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoteHistoryTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root; the parent only supplies
    // layout parameters. Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_remote_history_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout that holds all four ids, or the cast or the missing-view check
   * throws.
   */
  @NonNull
  public static FragmentRemoteHistoryTranslationBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its field name set.
    int id;
    String name;
    // Every successful path returns inside this block, so the throw after it runs only after a
    // break.
    missingId: {
      id = R.id.continuous_container;
      name = "continuousContainer";
      LinearLayout continuousContainer = rootView.findViewById(id);
      if (continuousContainer == null) {
        break missingId;
      }

      id = R.id.continuous_list;
      name = "continuousList";
      LinearLayout continuousList = rootView.findViewById(id);
      if (continuousList == null) {
        break missingId;
      }

      id = R.id.continuous_scroll_view;
      name = "continuousScrollView";
      ScrollView continuousScrollView = rootView.findViewById(id);
      if (continuousScrollView == null) {
        break missingId;
      }

      id = R.id.input_footer_shadow;
      name = "inputFooterShadow";
      ImageView inputFooterShadow = rootView.findViewById(id);
      if (inputFooterShadow == null) {
        break missingId;
      }

      // Reached only when all four views are found; the cast to LinearLayout happens only after
      // those lookups.
      return new FragmentRemoteHistoryTranslationBinding((LinearLayout) rootView,
          continuousContainer, continuousList, continuousScrollView, inputFooterShadow);
    }
    // For example, if only input_footer_shadow is absent, the message reads "Missing required view
    // with ID: inputFooterShadow".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
