/*
 * Gives typed access to the header of the shop favorites screen,
 * R.layout.parts_omotenashi_favorites_shop_header_normal. It mirrors the coupon header binding
 * field for field. PartsOmotenashiFavoriteShopBinding.bind calls its bind on the included header
 * view, and inflate calls it on a freshly inflated tree. It checks three children and throws a
 * NullPointerException naming the first one missing.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * 
 * 店舗お気に入り一覧画面ヘッダー用レイアウトElement ViewBinding
 *
 */
public final class PartsOmotenashiFavoritesShopHeaderNormalBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to FrameLayout there, so the header layout's top element must
     * be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button partsOmotenashFavoritesShopHeaderNormalBtOk;

    @NonNull
    public final TextView partsOmotenashFavoritesShopHeaderNormalTvTitle;

    @NonNull
    public final ImageView titleAppinfoBar;

    private PartsOmotenashiFavoritesShopHeaderNormalBinding(@NonNull FrameLayout rootView,
            @NonNull Button partsOmotenashFavoritesShopHeaderNormalBtOk,
            @NonNull TextView partsOmotenashFavoritesShopHeaderNormalTvTitle, @NonNull ImageView titleAppinfoBar) {
        this.rootView = rootView;
        this.partsOmotenashFavoritesShopHeaderNormalBtOk = partsOmotenashFavoritesShopHeaderNormalBtOk;
        this.partsOmotenashFavoritesShopHeaderNormalTvTitle = partsOmotenashFavoritesShopHeaderNormalTvTitle;
        this.titleAppinfoBar = titleAppinfoBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartsOmotenashiFavoritesShopHeaderNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params during inflation but receives the root only via addView
     * when attachToParent is true, so a null parent works only with false.
     */
    @NonNull
    public static PartsOmotenashiFavoritesShopHeaderNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.parts_omotenashi_favorites_shop_header_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartsOmotenashiFavoritesShopHeaderNormalBinding bind(@NonNull View rootView) {
        // Each lookup sets id and missingView first, so the break leaves missingView naming the
        // view not found. Without the OK button, the message is "Missing required view with ID:
        // partsOmotenashFavoritesShopHeaderNormalBtOk".
        int id;
        String missingView;
        missingId: {
            id = R.id.parts_omotenash_favorites_shop_header_normal_bt_ok;
            missingView = "partsOmotenashFavoritesShopHeaderNormalBtOk";
            Button partsOmotenashFavoritesShopHeaderNormalBtOk = rootView.findViewById(id);
            if (partsOmotenashFavoritesShopHeaderNormalBtOk == null) {
                break missingId;
            }

            id = R.id.parts_omotenash_favorites_shop_header_normal_tv_title;
            missingView = "partsOmotenashFavoritesShopHeaderNormalTvTitle";
            TextView partsOmotenashFavoritesShopHeaderNormalTvTitle = rootView.findViewById(id);
            if (partsOmotenashFavoritesShopHeaderNormalTvTitle == null) {
                break missingId;
            }

            // The same ID as in the coupon header. The search covers only this rootView's subtree,
            // so each header binding gets its own image.
            id = R.id.title_appinfo_bar;
            missingView = "titleAppinfoBar";
            ImageView titleAppinfoBar = rootView.findViewById(id);
            if (titleAppinfoBar == null) {
                break missingId;
            }

            // All three children are found before the cast, so a root that is not a FrameLayout
            // fails here with ClassCastException.
            return new PartsOmotenashiFavoritesShopHeaderNormalBinding((FrameLayout) rootView,
                    partsOmotenashFavoritesShopHeaderNormalBtOk, partsOmotenashFavoritesShopHeaderNormalTvTitle,
                    titleAppinfoBar);
        }
        // Only reachable by break; the message carries the field name from missingView, not the
        // numeric ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }
}
