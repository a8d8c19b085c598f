/*
 * Holds the views of the card_image_history layout, rooted at a FrameLayout, as fields for one
 * image history card. bind checks the four required IDs in order and either constructs the
 * instance or throws naming the first missing one.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

@SuppressWarnings("PMD.FieldNamingConventions")
public final class CardImageHistoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton addFavorite;

    @NonNull
    public final AppCompatTextView date;

    /**
     * Found by R.id.parent inside the card; it is unrelated to the ViewGroup parent argument of
     * inflate, which is only where the root may be attached.
     */
    @NonNull
    public final View parent;

    @NonNull
    public final ImageView thumbnail;

    private CardImageHistoryBinding(@NonNull FrameLayout rootView, @NonNull ImageButton addFavorite,
            @NonNull AppCompatTextView date, @NonNull View parent, @NonNull ImageView thumbnail) {
        this.rootView = rootView;
        this.addFavorite = addFavorite;
        this.date = date;
        this.parent = parent;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardImageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardImageHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching is left to addView, which
        // throws on a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.card_image_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The view passed in must be a FrameLayout, or the cast on success throws ClassCastException.
     */
    @NonNull
    public static CardImageHistoryBinding bind(@NonNull View rootView) {
        String missingId;
        missingId:
            {
                ImageButton addFavorite = rootView.findViewById(R.id.add_favorite);
                if (addFavorite != null) {
                    AppCompatTextView date = rootView.findViewById(R.id.date);
                    if (date != null) {
                        // Typed as plain View, so any view class carrying this ID satisfies the
                        // check.
                        View parent = rootView.findViewById(R.id.parent);
                        if (parent != null) {
                            ImageView thumbnail = rootView.findViewById(R.id.thumbnail);
                            if (thumbnail != null) {
                                return new CardImageHistoryBinding((FrameLayout) rootView, addFavorite, date,
                                        parent, thumbnail);
                            }
                            missingId = "thumbnail";
                            break missingId;
                        }
                        // With add_favorite and date present but parent absent, the thumbnail
                        // lookup is skipped and the message is "Missing required view with ID:
                        // parent".
                        missingId = "parent";
                        break missingId;
                    }
                    missingId = "date";
                    break missingId;
                }
                missingId = "addFavorite";
            }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
