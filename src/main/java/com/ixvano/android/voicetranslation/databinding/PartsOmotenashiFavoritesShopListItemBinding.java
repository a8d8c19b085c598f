/*
 * Holds typed references to the views of one favorites shop list item layout, so callers read
 * fields instead of repeating ID lookups. Both inflate overloads build the view tree from that
 * layout and pass it to bind. bind looks up seven views by ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The constructor is private, so
 * instances come only from bind, and every field is set once and never changes.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class PartsOmotenashiFavoritesShopListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton partsOmotenashiFavoritesShopItemBtDelete;

  @NonNull
  public final ImageView partsOmotenashiFavoritesShopItemImage;

  /**
   * Typed LinearLayout like rootView but fetched by its own ID, so it is the same object as
   * rootView only if the root carries that ID.
   */
  @NonNull
  public final LinearLayout partsOmotenashiFavoritesShopListItem;

  @NonNull
  public final TextView partsOmotenashiFavoritesShopListItemInfo;

  @NonNull
  public final RelativeLayout partsOmotenashiFavoritesShopListItemRlDelete;

  @NonNull
  public final Space partsOmotenashiFavoritesShopListItemSpace;

  @NonNull
  public final TextView partsOmotenashiFavoritesShopListItemTitle;

  private PartsOmotenashiFavoritesShopListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton partsOmotenashiFavoritesShopItemBtDelete,
      @NonNull ImageView partsOmotenashiFavoritesShopItemImage,
      @NonNull LinearLayout partsOmotenashiFavoritesShopListItem,
      @NonNull TextView partsOmotenashiFavoritesShopListItemInfo,
      @NonNull RelativeLayout partsOmotenashiFavoritesShopListItemRlDelete,
      @NonNull Space partsOmotenashiFavoritesShopListItemSpace,
      @NonNull TextView partsOmotenashiFavoritesShopListItemTitle) {
    // Plain stores with no checks; the non-null guarantee comes from bind, which leaves before the
    // constructor call if any lookup gave null.
    this.rootView = rootView;
    this.partsOmotenashiFavoritesShopItemBtDelete = partsOmotenashiFavoritesShopItemBtDelete;
    this.partsOmotenashiFavoritesShopItemImage = partsOmotenashiFavoritesShopItemImage;
    this.partsOmotenashiFavoritesShopListItem = partsOmotenashiFavoritesShopListItem;
    this.partsOmotenashiFavoritesShopListItemInfo = partsOmotenashiFavoritesShopListItemInfo;
    this.partsOmotenashiFavoritesShopListItemRlDelete = partsOmotenashiFavoritesShopListItemRlDelete;
    this.partsOmotenashiFavoritesShopListItemSpace = partsOmotenashiFavoritesShopListItemSpace;
    this.partsOmotenashiFavoritesShopListItemTitle = partsOmotenashiFavoritesShopListItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsOmotenashiFavoritesShopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no layout params from a parent;
    // use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsOmotenashiFavoritesShopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout's own root rather than the parent,
    // while a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.parts_omotenashi_favorites_shop_list_item, parent, false);
    // Attaching is done by hand after inflating; with attachToParent true, a null parent makes
    // addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsOmotenashiFavoritesShopListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // Each step stores the field name in missingId before its lookup, so a break leaves missingId
    // naming exactly the view that was null, and later lookups are not tried.
    missingId: {
      missingId = "partsOmotenashiFavoritesShopItemBtDelete";
      // findViewById searches rootView and its descendants; the result is assigned to ToggleButton
      // with no check, so a view of another class under this ID throws ClassCastException instead
      // of the missing-view message.
      ToggleButton partsOmotenashiFavoritesShopItemBtDelete = rootView.findViewById(R.id.parts_omotenashi_favorites_shop_item_bt_delete);
      if (partsOmotenashiFavoritesShopItemBtDelete == null) {
        break missingId;
      }

      missingId = "partsOmotenashiFavoritesShopItemImage";
      ImageView partsOmotenashiFavoritesShopItemImage = rootView.findViewById(R.id.parts_omotenashi_favorites_shop_item_image);
      if (partsOmotenashiFavoritesShopItemImage == null) {
        break missingId;
      }

      missingId = "partsOmotenashiFavoritesShopListItem";
      LinearLayout partsOmotenashiFavoritesShopListItem = rootView.findViewById(R.id.parts_omotenashi_favorites_shop_list_item);
      if (partsOmotenashiFavoritesShopListItem == null) {
        break missingId;
      }

      missingId = "partsOmotenashiFavoritesShopListItemInfo";
      TextView partsOmotenashiFavoritesShopListItemInfo = rootView.findViewById(R.id.parts_omotenashi_favorites_shop_list_item_info);
      if (partsOmotenashiFavoritesShopListItemInfo == null) {
        break missingId;
      }

      missingId = "partsOmotenashiFavoritesShopListItemRlDelete";
      RelativeLayout partsOmotenashiFavoritesShopListItemRlDelete = rootView.findViewById(R.id.parts_omotenashi_favorites_shop_list_item_rl_delete);
      if (partsOmotenashiFavoritesShopListItemRlDelete == null) {
        break missingId;
      }

      missingId = "partsOmotenashiFavoritesShopListItemSpace";
      Space partsOmotenashiFavoritesShopListItemSpace = rootView.findViewById(R.id.parts_omotenashi_favorites_shop_list_item_space);
      if (partsOmotenashiFavoritesShopListItemSpace == null) {
        break missingId;
      }

      missingId = "partsOmotenashiFavoritesShopListItemTitle";
      TextView partsOmotenashiFavoritesShopListItemTitle = rootView.findViewById(R.id.parts_omotenashi_favorites_shop_list_item_title);
      if (partsOmotenashiFavoritesShopListItemTitle == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout; otherwise ClassCastException is
      // thrown, and only after all seven lookups have succeeded.
      return new PartsOmotenashiFavoritesShopListItemBinding((LinearLayout) rootView,
          partsOmotenashiFavoritesShopItemBtDelete, partsOmotenashiFavoritesShopItemImage,
          partsOmotenashiFavoritesShopListItem, partsOmotenashiFavoritesShopListItemInfo,
          partsOmotenashiFavoritesShopListItemRlDelete, partsOmotenashiFavoritesShopListItemSpace,
          partsOmotenashiFavoritesShopListItemTitle);
    }
    // Reached only by a break; for example, if the image view is absent, the message ends with
    // partsOmotenashiFavoritesShopItemImage, even though the toggle before it was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
