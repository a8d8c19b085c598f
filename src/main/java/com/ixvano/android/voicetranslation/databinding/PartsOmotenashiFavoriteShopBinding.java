/*
 * Gives typed access to the views of the shop favorites layout,
 * R.layout.parts_omotenashi_favorite_shop. It mirrors the coupon favorites binding, except that
 * its root is a LinearLayout. inflate builds the tree and passes the root to bind. bind resolves
 * each child in a fixed order, delegates the included header to
 * PartsOmotenashiFavoritesShopHeaderNormalBinding.bind, and builds the instance only once all of
 * them are present. The first missing view aborts with a NullPointerException.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * 
 * 店舗お気に入り一覧画面用レイアウトElement ViewBinding
 *
 */
public final class PartsOmotenashiFavoriteShopBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, unlike the FrameLayout root of the coupon layout, so code that swaps
     * the two bindings must not assume one root type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView favIllText;

    @NonNull
    public final ImageView okiniiriShopIllImage;

    @NonNull
    public final RelativeLayout omotenashiFavoriteShopEmptyview;

    @NonNull
    public final FrameLayout partsOmotenashiFavoritesShopHeader;

    /**
     * Built by the header class's bind from the view with ID
     * parts_omotenashi_favorites_shop_header_normal.
     */
    @NonNull
    public final PartsOmotenashiFavoritesShopHeaderNormalBinding partsOmotenashiFavoritesShopHeaderNormal;

    @NonNull
    public final ListView partsOmotenashiFavoritesShopLvList;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     */
    private PartsOmotenashiFavoriteShopBinding(@NonNull LinearLayout rootView, @NonNull TextView favIllText,
            @NonNull ImageView okiniiriShopIllImage, @NonNull RelativeLayout omotenashiFavoriteShopEmptyview,
            @NonNull FrameLayout partsOmotenashiFavoritesShopHeader,
            @NonNull PartsOmotenashiFavoritesShopHeaderNormalBinding partsOmotenashiFavoritesShopHeaderNormal,
            @NonNull ListView partsOmotenashiFavoritesShopLvList) {
        this.rootView = rootView;
        this.favIllText = favIllText;
        this.okiniiriShopIllImage = okiniiriShopIllImage;
        this.omotenashiFavoriteShopEmptyview = omotenashiFavoriteShopEmptyview;
        this.partsOmotenashiFavoritesShopHeader = partsOmotenashiFavoritesShopHeader;
        this.partsOmotenashiFavoritesShopHeaderNormal = partsOmotenashiFavoritesShopHeaderNormal;
        this.partsOmotenashiFavoritesShopLvList = partsOmotenashiFavoritesShopLvList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartsOmotenashiFavoriteShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent while attachToRoot is false gives the root layout params from that parent
     * without adding it. addView then does the attaching only when asked, and needs a non-null
     * parent.
     */
    @NonNull
    public static PartsOmotenashiFavoriteShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.parts_omotenashi_favorite_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartsOmotenashiFavoriteShopBinding bind(@NonNull View rootView) {
        // Each step writes id and missingView first, then breaks out on null, so the exception
        // reports the first absent view in the order below. If both the header and the list are
        // missing, only partsOmotenashiFavoritesShopHeader is reported.
        int id;
        String missingView;
        missingId: {
            id = R.id.fav_ill_text;
            missingView = "favIllText";
            TextView favIllText = rootView.findViewById(id);
            if (favIllText == null) {
                break missingId;
            }

            id = R.id.okiniiri_shop_ill_image;
            missingView = "okiniiriShopIllImage";
            ImageView okiniiriShopIllImage = rootView.findViewById(id);
            if (okiniiriShopIllImage == null) {
                break missingId;
            }

            id = R.id.omotenashi_favorite_shop_emptyview;
            missingView = "omotenashiFavoriteShopEmptyview";
            RelativeLayout omotenashiFavoriteShopEmptyview = rootView.findViewById(id);
            if (omotenashiFavoriteShopEmptyview == null) {
                break missingId;
            }

            id = R.id.parts_omotenashi_favorites_shop_header;
            missingView = "partsOmotenashiFavoritesShopHeader";
            FrameLayout partsOmotenashiFavoritesShopHeader = rootView.findViewById(id);
            if (partsOmotenashiFavoritesShopHeader == null) {
                break missingId;
            }

            id = R.id.parts_omotenashi_favorites_shop_header_normal;
            missingView = "partsOmotenashiFavoritesShopHeaderNormal";
            // The header binding's bind runs its own checks here and may throw before
            // partsOmotenashiFavoritesShopLvList is looked up.
            View partsOmotenashiFavoritesShopHeaderNormal = rootView.findViewById(id);
            if (partsOmotenashiFavoritesShopHeaderNormal == null) {
                break missingId;
            }
            PartsOmotenashiFavoritesShopHeaderNormalBinding binding_partsOmotenashiFavoritesShopHeaderNormal = PartsOmotenashiFavoritesShopHeaderNormalBinding.bind(partsOmotenashiFavoritesShopHeaderNormal);

            id = R.id.parts_omotenashi_favorites_shop_lv_list;
            missingView = "partsOmotenashiFavoritesShopLvList";
            ListView partsOmotenashiFavoritesShopLvList = rootView.findViewById(id);
            if (partsOmotenashiFavoritesShopLvList == null) {
                break missingId;
            }

            // The cast to LinearLayout fails with ClassCastException if the layout's root element
            // is a different type.
            return new PartsOmotenashiFavoriteShopBinding((LinearLayout) rootView, favIllText, okiniiriShopIllImage,
                    omotenashiFavoriteShopEmptyview, partsOmotenashiFavoritesShopHeader,
                    binding_partsOmotenashiFavoritesShopHeaderNormal, partsOmotenashiFavoritesShopLvList);
        }
        // Only reachable by break, so missingView always holds the name set by the failing step.
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }
}
