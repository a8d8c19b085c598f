/*
 * Binds a LinearLayout screen layout with a title text, a back image, a close button, a ListView,
 * and a RelativeLayout with an image and text. inflate creates the tree, and bind finds seven
 * views by ID in a fixed order. bind throws a NullPointerException that names the first view it
 * cannot find. The RelativeLayout and its image and text are bound as required views like the
 * rest, so the layout must contain all seven for bind to return.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class PartsOmotenashiPhrasebookAreaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView omotenashiIllImage;

  @NonNull
  public final TextView omotenashiIllText;

  /**
   * Held as a separate field; nothing in this class links it to the ListView, so any pairing of
   * the two is up to the caller.
   */
  @NonNull
  public final RelativeLayout omotenashiPhrasebookEmptyview;

  /**
   * The back control is an ImageView, while the close control below it is a Button; code that
   * touches them needs the matching type.
   */
  @NonNull
  public final ImageView partsOmotenashiPhrasebookAreaListBtBack;

  @NonNull
  public final Button partsOmotenashiPhrasebookAreaListItemClose;

  /**
   * Only the ListView itself is bound here; its rows come from whatever adapter a caller sets on
   * it.
   */
  @NonNull
  public final ListView partsOmotenashiPhrasebookAreaListLvList;

  @NonNull
  public final TextView partsOmotenashiPhrasebookAreaListTvTitle;

  private PartsOmotenashiPhrasebookAreaListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView omotenashiIllImage, @NonNull TextView omotenashiIllText,
      @NonNull RelativeLayout omotenashiPhrasebookEmptyview,
      @NonNull ImageView partsOmotenashiPhrasebookAreaListBtBack,
      @NonNull Button partsOmotenashiPhrasebookAreaListItemClose,
      @NonNull ListView partsOmotenashiPhrasebookAreaListLvList,
      @NonNull TextView partsOmotenashiPhrasebookAreaListTvTitle) {
    // Plain stores; non-null holds because bind calls this only after every lookup returned a
    // view.
    this.rootView = rootView;
    this.omotenashiIllImage = omotenashiIllImage;
    this.omotenashiIllText = omotenashiIllText;
    this.omotenashiPhrasebookEmptyview = omotenashiPhrasebookEmptyview;
    this.partsOmotenashiPhrasebookAreaListBtBack = partsOmotenashiPhrasebookAreaListBtBack;
    this.partsOmotenashiPhrasebookAreaListItemClose = partsOmotenashiPhrasebookAreaListItemClose;
    this.partsOmotenashiPhrasebookAreaListLvList = partsOmotenashiPhrasebookAreaListLvList;
    this.partsOmotenashiPhrasebookAreaListTvTitle = partsOmotenashiPhrasebookAreaListTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsOmotenashiPhrasebookAreaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsOmotenashiPhrasebookAreaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is returned; attachToParent true needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.parts_omotenashi_phrasebook_area_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsOmotenashiPhrasebookAreaListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // Lookups run in the order the fields appear, and each sets missingId first; if only the
    // ListView is absent, the message ends with partsOmotenashiPhrasebookAreaListLvList.
    missingId: {
      missingId = "omotenashiIllImage";
      // findViewById searches rootView and its descendants, and the typed assignment throws
      // ClassCastException if this ID belongs to a view that is not an ImageView.
      ImageView omotenashiIllImage = rootView.findViewById(R.id.omotenashi_ill_image);
      if (omotenashiIllImage == null) {
        break missingId;
      }

      missingId = "omotenashiIllText";
      TextView omotenashiIllText = rootView.findViewById(R.id.omotenashi_ill_text);
      if (omotenashiIllText == null) {
        break missingId;
      }

      missingId = "omotenashiPhrasebookEmptyview";
      RelativeLayout omotenashiPhrasebookEmptyview = rootView.findViewById(R.id.omotenashi_phrasebook_emptyview);
      if (omotenashiPhrasebookEmptyview == null) {
        break missingId;
      }

      missingId = "partsOmotenashiPhrasebookAreaListBtBack";
      ImageView partsOmotenashiPhrasebookAreaListBtBack = rootView.findViewById(R.id.parts_omotenashi_phrasebook_area_list_bt_back);
      if (partsOmotenashiPhrasebookAreaListBtBack == null) {
        break missingId;
      }

      missingId = "partsOmotenashiPhrasebookAreaListItemClose";
      Button partsOmotenashiPhrasebookAreaListItemClose = rootView.findViewById(R.id.parts_omotenashi_phrasebook_area_list_item_close);
      if (partsOmotenashiPhrasebookAreaListItemClose == null) {
        break missingId;
      }

      missingId = "partsOmotenashiPhrasebookAreaListLvList";
      ListView partsOmotenashiPhrasebookAreaListLvList = rootView.findViewById(R.id.parts_omotenashi_phrasebook_area_list_lv_list);
      if (partsOmotenashiPhrasebookAreaListLvList == null) {
        break missingId;
      }

      missingId = "partsOmotenashiPhrasebookAreaListTvTitle";
      TextView partsOmotenashiPhrasebookAreaListTvTitle = rootView.findViewById(R.id.parts_omotenashi_phrasebook_area_list_tv_title);
      if (partsOmotenashiPhrasebookAreaListTvTitle == null) {
        break missingId;
      }

      // Cast to LinearLayout; a root of another class throws ClassCastException after all seven
      // lookups have passed.
      return new PartsOmotenashiPhrasebookAreaListBinding((LinearLayout) rootView,
          omotenashiIllImage, omotenashiIllText, omotenashiPhrasebookEmptyview,
          partsOmotenashiPhrasebookAreaListBtBack, partsOmotenashiPhrasebookAreaListItemClose,
          partsOmotenashiPhrasebookAreaListLvList, partsOmotenashiPhrasebookAreaListTvTitle);
    }
    // Reports one missing view per call, the first in lookup order; any later missing views show
    // up only after that one is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
