/*
 * Gives typed access to the header of the coupon favorites screen,
 * R.layout.parts_omotenashi_favorites_coupon_header_normal. Its bind is called directly on an
 * inflated tree, and also by PartsOmotenashiFavoriteCouponBinding.bind on the included header
 * view. Three children are found and stored in final fields, and the first one missing raises a
 * NullPointerException.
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
 * クーポンお気に入り一覧画面ヘッダー用レイアウトElement ViewBinding
 *
 */
public final class PartsOmotenashiFavoritesCouponHeaderNormalBinding implements ViewBinding {
    /**
     * The view that bind received, which must be a FrameLayout for the cast in bind to succeed.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button partsOmotenashFavoritesCouponHeaderNormalBtOk;

    @NonNull
    public final TextView partsOmotenashFavoritesCouponHeaderNormalTvTitle;

    @NonNull
    public final ImageView titleAppinfoBar;

    private PartsOmotenashiFavoritesCouponHeaderNormalBinding(@NonNull FrameLayout rootView,
            @NonNull Button partsOmotenashFavoritesCouponHeaderNormalBtOk,
            @NonNull TextView partsOmotenashFavoritesCouponHeaderNormalTvTitle, @NonNull ImageView titleAppinfoBar) {
        this.rootView = rootView;
        this.partsOmotenashFavoritesCouponHeaderNormalBtOk = partsOmotenashFavoritesCouponHeaderNormalBtOk;
        this.partsOmotenashFavoritesCouponHeaderNormalTvTitle = partsOmotenashFavoritesCouponHeaderNormalTvTitle;
        this.titleAppinfoBar = titleAppinfoBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartsOmotenashiFavoritesCouponHeaderNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached with parent used only for layout params; it is added to
     * parent only when attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static PartsOmotenashiFavoritesCouponHeaderNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.parts_omotenashi_favorites_coupon_header_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartsOmotenashiFavoritesCouponHeaderNormalBinding bind(@NonNull View rootView) {
        // missingView is assigned before each lookup, so the break leaves it naming the view just
        // searched. A tree lacking the title, for example, yields "Missing required view with ID:
        // partsOmotenashFavoritesCouponHeaderNormalTvTitle".
        int id;
        String missingView;
        missingId: {
            id = R.id.parts_omotenash_favorites_coupon_header_normal_bt_ok;
            missingView = "partsOmotenashFavoritesCouponHeaderNormalBtOk";
            Button partsOmotenashFavoritesCouponHeaderNormalBtOk = rootView.findViewById(id);
            if (partsOmotenashFavoritesCouponHeaderNormalBtOk == null) {
                break missingId;
            }

            id = R.id.parts_omotenash_favorites_coupon_header_normal_tv_title;
            missingView = "partsOmotenashFavoritesCouponHeaderNormalTvTitle";
            TextView partsOmotenashFavoritesCouponHeaderNormalTvTitle = rootView.findViewById(id);
            if (partsOmotenashFavoritesCouponHeaderNormalTvTitle == null) {
                break missingId;
            }

            // The shop header binding looks up the same ID. findViewById searches only rootView
            // and its descendants, so each header binding gets the image from its own tree.
            id = R.id.title_appinfo_bar;
            missingView = "titleAppinfoBar";
            ImageView titleAppinfoBar = rootView.findViewById(id);
            if (titleAppinfoBar == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all three lookups succeed, so a wrong
            // root type surfaces as ClassCastException, not as a missing view.
            return new PartsOmotenashiFavoritesCouponHeaderNormalBinding((FrameLayout) rootView,
                    partsOmotenashFavoritesCouponHeaderNormalBtOk, partsOmotenashFavoritesCouponHeaderNormalTvTitle,
                    titleAppinfoBar);
        }
        // The message uses the field name in missingView, not the resource ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }
}
