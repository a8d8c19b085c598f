/*
 * Gives typed access to the two stage containers of the favorite layout. The inflate overloads
 * inflate R.layout.activity_favorite and pass the root to bind. bind looks up both containers by
 * ID and builds the binding only if both exist; otherwise it throws a NullPointerException naming
 * the first missing field.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * お気に入り画面のレイアウトのビュークラス
 */
public final class ActivityFavoriteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout favoriteFragmentStage;

    @NonNull
    public final RelativeLayout favoriteFragmentStageMain;

    private ActivityFavoriteBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout favoriteFragmentStage,
            @NonNull RelativeLayout favoriteFragmentStageMain) {
        this.rootView = rootView;
        this.favoriteFragmentStage = favoriteFragmentStage;
        this.favoriteFragmentStageMain = favoriteFragmentStageMain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the layout root comes back; when attachToParent is true the
        // root is added to parent by hand, and parent must then not be null.
        View root = inflater.inflate(R.layout.activity_favorite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFavoriteBinding bind(@NonNull View rootView) {
        // Name of the field whose view was not found, used in the error message
        String missingId;
        // A missing view breaks out of this block to the throw, with missingId naming it;
        // favoriteFragmentStage is checked first, so if both are missing only it is reported.
        missingId: {
            missingId = "favoriteFragmentStage";
            LinearLayout favoriteFragmentStage = rootView.findViewById(R.id.favorite_fragment_stage);
            if (favoriteFragmentStage == null) {
                break missingId;
            }

            missingId = "favoriteFragmentStageMain";
            RelativeLayout favoriteFragmentStageMain = rootView.findViewById(R.id.favorite_fragment_stage_main);
            if (favoriteFragmentStageMain == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout whose top element is another type
            // fails here with a ClassCastException.
            return new ActivityFavoriteBinding((LinearLayout) rootView, favoriteFragmentStage,
                    favoriteFragmentStageMain);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
