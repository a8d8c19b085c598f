/*
 * Gives typed access to the views of the coupon favorites layout,
 * R.layout.parts_omotenashi_favorite_coupon. Both inflate overloads build the tree and pass its
 * root to bind. bind looks up the required children by ID under that root, hands the included
 * header to PartsOmotenashiFavoritesCouponHeaderNormalBinding.bind, and only then calls the
 * private constructor. All fields are final and set once, so one instance describes one inflated
 * tree. A missing child stops the lookups and throws a NullPointerException that names it.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * 
 * クーポンお気に入り一覧画面用レイアウトElement ViewBinding
 *
 */
public final class PartsOmotenashiFavoriteCouponBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts its argument to FrameLayout, so the layout's top element has
     * to be one.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView favIllText;

    @NonNull
    public final ImageView okiniiriCouponIllImage;

    @NonNull
    public final RelativeLayout omotenashiFavoriteCouponEmptyview;

    @NonNull
    public final FrameLayout partsOmotenashiFavoritesCouponHeader;

    /**
     * Holds a binding object rather than a raw view, so the header's button, title and image are
     * reached through its own fields.
     */
    @NonNull
    public final PartsOmotenashiFavoritesCouponHeaderNormalBinding partsOmotenashiFavoritesCouponHeaderNormal;

    @NonNull
    public final ListView partsOmotenashiFavoritesCouponLvList;

    private PartsOmotenashiFavoriteCouponBinding(@NonNull FrameLayout rootView, @NonNull TextView favIllText,
            @NonNull ImageView okiniiriCouponIllImage, @NonNull RelativeLayout omotenashiFavoriteCouponEmptyview,
            @NonNull FrameLayout partsOmotenashiFavoritesCouponHeader,
            @NonNull PartsOmotenashiFavoritesCouponHeaderNormalBinding partsOmotenashiFavoritesCouponHeaderNormal,
            @NonNull ListView partsOmotenashiFavoritesCouponLvList) {
        this.rootView = rootView;
        this.favIllText = favIllText;
        this.okiniiriCouponIllImage = okiniiriCouponIllImage;
        this.omotenashiFavoriteCouponEmptyview = omotenashiFavoriteCouponEmptyview;
        this.partsOmotenashiFavoritesCouponHeader = partsOmotenashiFavoritesCouponHeader;
        this.partsOmotenashiFavoritesCouponHeaderNormal = partsOmotenashiFavoritesCouponHeaderNormal;
        this.partsOmotenashiFavoritesCouponLvList = partsOmotenashiFavoritesCouponLvList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartsOmotenashiFavoriteCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when a parent is given, so the parent still supplies
     * layout params for the root, and attaching is left to addView. When attachToParent is true,
     * parent must be non-null because addView is called on it.
     */
    @NonNull
    public static PartsOmotenashiFavoriteCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.parts_omotenashi_favorite_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartsOmotenashiFavoriteCouponBinding bind(@NonNull View rootView) {
        // id and missingView are set before each lookup, so a failed lookup that breaks out of the
        // labeled block still leaves them naming that view. For example, a tree without
        // okiniiri_coupon_ill_image ends with "Missing required view with ID:
        // okiniiriCouponIllImage".
        int id;
        String missingView;
        missingId: {
            id = R.id.fav_ill_text;
            missingView = "favIllText";
            TextView favIllText = rootView.findViewById(id);
            if (favIllText == null) {
                break missingId;
            }

            id = R.id.okiniiri_coupon_ill_image;
            missingView = "okiniiriCouponIllImage";
            ImageView okiniiriCouponIllImage = rootView.findViewById(id);
            if (okiniiriCouponIllImage == null) {
                break missingId;
            }

            id = R.id.omotenashi_favorite_coupon_emptyview;
            missingView = "omotenashiFavoriteCouponEmptyview";
            RelativeLayout omotenashiFavoriteCouponEmptyview = rootView.findViewById(id);
            if (omotenashiFavoriteCouponEmptyview == null) {
                break missingId;
            }

            id = R.id.parts_omotenashi_favorites_coupon_header;
            missingView = "partsOmotenashiFavoritesCouponHeader";
            FrameLayout partsOmotenashiFavoritesCouponHeader = rootView.findViewById(id);
            if (partsOmotenashiFavoritesCouponHeader == null) {
                break missingId;
            }

            id = R.id.parts_omotenashi_favorites_coupon_header_normal;
            missingView = "partsOmotenashiFavoritesCouponHeaderNormal";
            // Found as a plain View and passed to the header binding's bind, which checks its own
            // three children and can throw for them before the list view below is looked up.
            View partsOmotenashiFavoritesCouponHeaderNormal = rootView.findViewById(id);
            if (partsOmotenashiFavoritesCouponHeaderNormal == null) {
                break missingId;
            }
            PartsOmotenashiFavoritesCouponHeaderNormalBinding binding_partsOmotenashiFavoritesCouponHeaderNormal = PartsOmotenashiFavoritesCouponHeaderNormalBinding.bind(partsOmotenashiFavoritesCouponHeaderNormal);

            id = R.id.parts_omotenashi_favorites_coupon_lv_list;
            missingView = "partsOmotenashiFavoritesCouponLvList";
            ListView partsOmotenashiFavoritesCouponLvList = rootView.findViewById(id);
            if (partsOmotenashiFavoritesCouponLvList == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a FrameLayout, even when every
            // child was found.
            return new PartsOmotenashiFavoriteCouponBinding((FrameLayout) rootView, favIllText, okiniiriCouponIllImage,
                    omotenashiFavoriteCouponEmptyview, partsOmotenashiFavoritesCouponHeader,
                    binding_partsOmotenashiFavoritesCouponHeaderNormal, partsOmotenashiFavoritesCouponLvList);
        }
        // Reached only through a break; the message carries the field name held in missingView,
        // not the numeric ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }
}
