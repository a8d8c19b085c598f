/*
 * Holds the views of the card_enlarge_view layout as fields, rooted at a RelativeLayout. The
 * inflate overloads build the tree and hand it to bind, which resolves four required views in a
 * fixed order and either wraps them in a new instance or throws naming the first one absent.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixvano.android.voicetranslation.R;

@SuppressWarnings("PMD.FieldNamingConventions")
public final class CardEnlargeViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout enlargeParentView;

    @NonNull
    public final ImageButton enlargeViewClose;

    @NonNull
    public final ImageButton enlargeViewInversion;

    @NonNull
    public final ViewPager enlargeViewpager;

    private CardEnlargeViewBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout enlargeParentView, @NonNull ImageButton enlargeViewClose,
            @NonNull ImageButton enlargeViewInversion, @NonNull ViewPager enlargeViewpager) {
        this.rootView = rootView;
        this.enlargeParentView = enlargeParentView;
        this.enlargeViewClose = enlargeViewClose;
        this.enlargeViewInversion = enlargeViewInversion;
        this.enlargeViewpager = enlargeViewpager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardEnlargeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false still lets a non-null parent supply the root's layout
     * parameters; the attach then happens in addView, which needs a non-null parent when
     * attachToParent is true.
     */
    @NonNull
    public static CardEnlargeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_enlarge_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardEnlargeViewBinding bind(@NonNull View rootView) {
        String missingId;
        missingId:
            {
                // Lookups are nested, so a missing view stops the chain: without
                // enlarge_view_close the message is "Missing required view with ID:
                // enlargeViewClose" and the two later IDs are not searched.
                RelativeLayout enlargeParentView = rootView.findViewById(R.id.enlarge_parent_view);
                if (enlargeParentView != null) {
                    ImageButton enlargeViewClose = rootView.findViewById(R.id.enlarge_view_close);
                    if (enlargeViewClose != null) {
                        ImageButton enlargeViewInversion = rootView.findViewById(R.id.enlarge_view_inversion);
                        if (enlargeViewInversion != null) {
                            ViewPager enlargeViewpager = rootView.findViewById(R.id.enlarge_viewpager);
                            if (enlargeViewpager != null) {
                                return new CardEnlargeViewBinding((RelativeLayout) rootView,
                                        enlargeParentView, enlargeViewClose, enlargeViewInversion, enlargeViewpager);
                            }
                            missingId = "enlargeViewpager";
                            break missingId;
                        }
                        missingId = "enlargeViewInversion";
                        break missingId;
                    }
                    missingId = "enlargeViewClose";
                    break missingId;
                }
                // The outermost case needs no break, since it is already the end of the labeled
                // block.
                missingId = "enlargeParentView";
            }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
