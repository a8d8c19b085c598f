/*
 * Wraps the parts_phrasebook_phrase_list_item layout: a LinearLayout root holding a favorites
 * toggle and a source text view. inflate builds the layout, optionally adds it to a parent, and
 * passes the root to bind. bind finds both children by ID and throws a NullPointerException naming
 * the first one that is absent. Callers then reach the toggle and the text through the final
 * fields.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class PartsPhrasebookPhraseListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton partsPhrasebookPhraseListItemTbFavorites;

  @NonNull
  public final TextView partsPhrasebookPhraseListItemTvSrc;

  private PartsPhrasebookPhraseListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton partsPhrasebookPhraseListItemTbFavorites,
      @NonNull TextView partsPhrasebookPhraseListItemTvSrc) {
    this.rootView = rootView;
    this.partsPhrasebookPhraseListItemTbFavorites = partsPhrasebookPhraseListItemTbFavorites;
    this.partsPhrasebookPhraseListItemTvSrc = partsPhrasebookPhraseListItemTvSrc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsPhrasebookPhraseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsPhrasebookPhraseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching happens on the next
    // lines, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.parts_phrasebook_phrase_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsPhrasebookPhraseListItemBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing.
    int id;
    String missingId;
    // The toggle is looked up before the text view, so when both are missing the message names
    // partsPhrasebookPhraseListItemTbFavorites.
    missingId: {
      id = R.id.parts_phrasebook_phrase_list_item_tb_favorites;
      missingId = "partsPhrasebookPhraseListItemTbFavorites";
      ToggleButton partsPhrasebookPhraseListItemTbFavorites = rootView.findViewById(id);
      if (partsPhrasebookPhraseListItemTbFavorites == null) {
        break missingId;
      }

      id = R.id.parts_phrasebook_phrase_list_item_tv_src;
      missingId = "partsPhrasebookPhraseListItemTvSrc";
      TextView partsPhrasebookPhraseListItemTvSrc = rootView.findViewById(id);
      if (partsPhrasebookPhraseListItemTvSrc == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new PartsPhrasebookPhraseListItemBinding((LinearLayout) rootView,
          partsPhrasebookPhraseListItemTbFavorites, partsPhrasebookPhraseListItemTvSrc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
