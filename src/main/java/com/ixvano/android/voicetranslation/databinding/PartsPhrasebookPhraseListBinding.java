/*
 * Holds direct references to the four required child views of the parts_phrasebook_phrase_list
 * layout and to its LinearLayout root: a close button, a back image, a list and a title text. Both
 * inflate overloads build that layout, attach it to a parent only if asked, and pass the root to
 * bind. bind can also wrap a hierarchy inflated elsewhere; it finds each child by ID and then
 * builds the holder. The fields are final, so callers read them instead of repeating findViewById.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class PartsPhrasebookPhraseListBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to LinearLayout, so the layout's top
   * element must be one or a ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button partsPhrasebookListItemClose;

  @NonNull
  public final ImageView partsPhrasebookPhraseListBtBack;

  @NonNull
  public final ListView partsPhrasebookPhraseListLvList;

  @NonNull
  public final TextView partsPhrasebookPhraseListTvTitle;

  /**
   * Private, so an instance is only made by bind, after every child has been found non-null.
   */
  private PartsPhrasebookPhraseListBinding(@NonNull LinearLayout rootView,
      @NonNull Button partsPhrasebookListItemClose,
      @NonNull ImageView partsPhrasebookPhraseListBtBack,
      @NonNull ListView partsPhrasebookPhraseListLvList,
      @NonNull TextView partsPhrasebookPhraseListTvTitle) {
    this.rootView = rootView;
    this.partsPhrasebookListItemClose = partsPhrasebookListItemClose;
    this.partsPhrasebookPhraseListBtBack = partsPhrasebookPhraseListBtBack;
    this.partsPhrasebookPhraseListLvList = partsPhrasebookPhraseListLvList;
    this.partsPhrasebookPhraseListTvTitle = partsPhrasebookPhraseListTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsPhrasebookPhraseListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsPhrasebookPhraseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and the
    // next lines do any attaching; a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.parts_phrasebook_phrase_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsPhrasebookPhraseListBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing.
    int id;
    String missingId;
    // Each step stores the ID and field name before its lookup, so a break leaves missingId naming
    // the view that was not found; if the close button exists but the back image does not, the
    // message ends with partsPhrasebookPhraseListBtBack.
    missingId: {
      id = R.id.parts_phrasebook_list_item_close;
      missingId = "partsPhrasebookListItemClose";
      Button partsPhrasebookListItemClose = rootView.findViewById(id);
      if (partsPhrasebookListItemClose == null) {
        break missingId;
      }

      id = R.id.parts_phrasebook_phrase_list_bt_back;
      missingId = "partsPhrasebookPhraseListBtBack";
      ImageView partsPhrasebookPhraseListBtBack = rootView.findViewById(id);
      if (partsPhrasebookPhraseListBtBack == null) {
        break missingId;
      }

      id = R.id.parts_phrasebook_phrase_list_lv_list;
      missingId = "partsPhrasebookPhraseListLvList";
      ListView partsPhrasebookPhraseListLvList = rootView.findViewById(id);
      if (partsPhrasebookPhraseListLvList == null) {
        break missingId;
      }

      id = R.id.parts_phrasebook_phrase_list_tv_title;
      missingId = "partsPhrasebookPhraseListTvTitle";
      TextView partsPhrasebookPhraseListTvTitle = rootView.findViewById(id);
      if (partsPhrasebookPhraseListTvTitle == null) {
        break missingId;
      }

      return new PartsPhrasebookPhraseListBinding((LinearLayout) rootView,
          partsPhrasebookListItemClose, partsPhrasebookPhraseListBtBack,
          partsPhrasebookPhraseListLvList, partsPhrasebookPhraseListTvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
