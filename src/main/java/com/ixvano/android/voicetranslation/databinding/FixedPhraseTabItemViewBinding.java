/*
 * Binds the fixed phrase tab item layout, which has an image and a text. The views are inflated
 * directly into a parent that the caller supplies. Unlike the other bindings here, the root is
 * that parent itself, so getRoot returns the container the caller passed in rather than a view the
 * layout created.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class FixedPhraseTabItemViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given. After inflate this is the caller's parent container, typed
   * only as View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView tabItemContentImage;

  @NonNull
  public final TextView tabItemContentText;

  private FixedPhraseTabItemViewBinding(@NonNull View rootView,
      @NonNull ImageView tabItemContentImage, @NonNull TextView tabItemContentText) {
    this.rootView = rootView;
    this.tabItemContentImage = tabItemContentImage;
    this.tabItemContentText = tabItemContentText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload; a parent is mandatory because the layout's views are placed
   * straight into it.
   */
  @NonNull
  public static FixedPhraseTabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, because parent is non-null
    // at this point.
    inflater.inflate(R.layout.fixed_phrase_tab_item_view, parent);
    // Binds parent rather than the inflated view, so both ids are searched for across all of
    // parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static FixedPhraseTabItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "tabItemContentImage";
      ImageView tabItemContentImage = rootView.findViewById(R.id.tab_item_content_image);
      if (tabItemContentImage == null) {
        break missingId;
      }

      missingId = "tabItemContentText";
      TextView tabItemContentText = rootView.findViewById(R.id.tab_item_content_text);
      if (tabItemContentText == null) {
        break missingId;
      }

      return new FixedPhraseTabItemViewBinding(rootView, tabItemContentImage, tabItemContentText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
