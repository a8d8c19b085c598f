/*
 * Gives typed access to the views of one row in the coupon favorites list,
 * R.layout.parts_omotenashi_favorites_coupon_list_item. Each row is inflated, then bind finds
 * seven required children under its root and keeps them in final fields for the row's lifetime.
 * Unlike the screen bindings, it has no nested binding, so every lookup is a plain findViewById.
 * The first absent child ends bind with a NullPointerException that names it.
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

/**
 * 
 * クーポンお気に入り一覧画面リストアイテム用レイアウトElement ViewBinding
 *
 */
public final class PartsOmotenashiFavoritesCouponListItemBinding implements ViewBinding {
    /**
     * Row root returned by getRoot. bind casts its argument to LinearLayout, so the item layout's
     * top element has to be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as ToggleButton, so it carries a checked state in addition to click handling.
     */
    @NonNull
    public final ToggleButton partsOmotenashiFavoritesCouponItemBtDelete;

    @NonNull
    public final ImageView partsOmotenashiFavoritesCouponItemImage;

    /**
     * A LinearLayout found by ID, separate from the rootView field; findViewById checks rootView
     * itself as well as its descendants.
     */
    @NonNull
    public final LinearLayout partsOmotenashiFavoritesCouponListItem;

    @NonNull
    public final TextView partsOmotenashiFavoritesCouponListItemInfo;

    @NonNull
    public final RelativeLayout partsOmotenashiFavoritesCouponListItemRlDelete;

    /**
     * Space draws nothing; it is stored like the other views so code can reach it through the
     * binding.
     */
    @NonNull
    public final Space partsOmotenashiFavoritesCouponListItemSpace;

    @NonNull
    public final TextView partsOmotenashiFavoritesCouponListItemTitle;

    /**
     * Private, so every instance comes from bind and all seven arguments have already been checked
     * for null.
     */
    private PartsOmotenashiFavoritesCouponListItemBinding(@NonNull LinearLayout rootView,
            @NonNull ToggleButton partsOmotenashiFavoritesCouponItemBtDelete,
            @NonNull ImageView partsOmotenashiFavoritesCouponItemImage,
            @NonNull LinearLayout partsOmotenashiFavoritesCouponListItem,
            @NonNull TextView partsOmotenashiFavoritesCouponListItemInfo,
            @NonNull RelativeLayout partsOmotenashiFavoritesCouponListItemRlDelete,
            @NonNull Space partsOmotenashiFavoritesCouponListItemSpace,
            @NonNull TextView partsOmotenashiFavoritesCouponListItemTitle) {
        this.rootView = rootView;
        this.partsOmotenashiFavoritesCouponItemBtDelete = partsOmotenashiFavoritesCouponItemBtDelete;
        this.partsOmotenashiFavoritesCouponItemImage = partsOmotenashiFavoritesCouponItemImage;
        this.partsOmotenashiFavoritesCouponListItem = partsOmotenashiFavoritesCouponListItem;
        this.partsOmotenashiFavoritesCouponListItemInfo = partsOmotenashiFavoritesCouponListItemInfo;
        this.partsOmotenashiFavoritesCouponListItemRlDelete = partsOmotenashiFavoritesCouponListItemRlDelete;
        this.partsOmotenashiFavoritesCouponListItemSpace = partsOmotenashiFavoritesCouponListItemSpace;
        this.partsOmotenashiFavoritesCouponListItemTitle = partsOmotenashiFavoritesCouponListItemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartsOmotenashiFavoritesCouponListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes attachToRoot false, so the row gets layout params from parent
     * without being added. When attachToParent is true the row is added with addView, which needs
     * a non-null parent.
     */
    @NonNull
    public static PartsOmotenashiFavoritesCouponListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.parts_omotenashi_favorites_coupon_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartsOmotenashiFavoritesCouponListItemBinding bind(@NonNull View rootView) {
        // The labeled block lets any failed lookup jump straight to the throw below. id and
        // missingView are reassigned before each lookup, so they name the view that was just
        // missing.
        int id;
        String missingView;
        missingId: {
            // Lookups run in this fixed order and stop at the first null. A row missing both the
            // delete button and the title reports only partsOmotenashiFavoritesCouponItemBtDelete.
            id = R.id.parts_omotenashi_favorites_coupon_item_bt_delete;
            missingView = "partsOmotenashiFavoritesCouponItemBtDelete";
            ToggleButton partsOmotenashiFavoritesCouponItemBtDelete = rootView.findViewById(id);
            if (partsOmotenashiFavoritesCouponItemBtDelete == null) {
                break missingId;
            }

            id = R.id.parts_omotenashi_favorites_coupon_item_image;
            missingView = "partsOmotenashiFavoritesCouponItemImage";
            ImageView partsOmotenashiFavoritesCouponItemImage = rootView.findViewById(id);
            if (partsOmotenashiFavoritesCouponItemImage == null) {
                break missingId;
            }

            id = R.id.parts_omotenashi_favorites_coupon_list_item;
            missingView = "partsOmotenashiFavoritesCouponListItem";
            LinearLayout partsOmotenashiFavoritesCouponListItem = rootView.findViewById(id);
            if (partsOmotenashiFavoritesCouponListItem == null) {
                break missingId;
            }

            id = R.id.parts_omotenashi_favorites_coupon_list_item_info;
            missingView = "partsOmotenashiFavoritesCouponListItemInfo";
            TextView partsOmotenashiFavoritesCouponListItemInfo = rootView.findViewById(id);
            if (partsOmotenashiFavoritesCouponListItemInfo == null) {
                break missingId;
            }

            id = R.id.parts_omotenashi_favorites_coupon_list_item_rl_delete;
            missingView = "partsOmotenashiFavoritesCouponListItemRlDelete";
            RelativeLayout partsOmotenashiFavoritesCouponListItemRlDelete = rootView.findViewById(id);
            if (partsOmotenashiFavoritesCouponListItemRlDelete == null) {
                break missingId;
            }

            id = R.id.parts_omotenashi_favorites_coupon_list_item_space;
            missingView = "partsOmotenashiFavoritesCouponListItemSpace";
            Space partsOmotenashiFavoritesCouponListItemSpace = rootView.findViewById(id);
            if (partsOmotenashiFavoritesCouponListItemSpace == null) {
                break missingId;
            }

            id = R.id.parts_omotenashi_favorites_coupon_list_item_title;
            missingView = "partsOmotenashiFavoritesCouponListItemTitle";
            TextView partsOmotenashiFavoritesCouponListItemTitle = rootView.findViewById(id);
            if (partsOmotenashiFavoritesCouponListItemTitle == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after all seven children are found, so a root
            // of another type fails with ClassCastException rather than the message below.
            return new PartsOmotenashiFavoritesCouponListItemBinding((LinearLayout) rootView,
                    partsOmotenashiFavoritesCouponItemBtDelete, partsOmotenashiFavoritesCouponItemImage,
                    partsOmotenashiFavoritesCouponListItem, partsOmotenashiFavoritesCouponListItemInfo,
                    partsOmotenashiFavoritesCouponListItemRlDelete, partsOmotenashiFavoritesCouponListItemSpace,
                    partsOmotenashiFavoritesCouponListItemTitle);
        }
        // Reached only by break; the text ends with the field name held in missingView, such as
        // "Missing required view with ID: partsOmotenashiFavoritesCouponListItemSpace".
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }
}
