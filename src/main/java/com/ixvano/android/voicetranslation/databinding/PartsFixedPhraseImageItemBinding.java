/*
 * Wraps the fixed-phrase image item layout, whose root is a FrameLayout, and hands out its five
 * child views as public final fields. Callers either use one of the two inflate methods, both of
 * which end in bind, or pass an already inflated view straight to bind. bind looks up each child
 * by resource ID in a fixed order and only then builds the instance through the private
 * constructor. An instance therefore always holds all five views, or bind throws and no instance
 * exists.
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

public final class PartsFixedPhraseImageItemBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, the override that ViewBinding requires.
     */
    @NonNull private final FrameLayout rootView;

    @NonNull public final ImageButton favoriteButton;

    @NonNull public final AppCompatTextView fixedPhraseText;

    @NonNull public final ImageView image;

    @NonNull public final View parent;

    @NonNull public final ImageButton trashButton;

    private PartsFixedPhraseImageItemBinding(@NonNull final FrameLayout rootView,
            @NonNull final ImageButton favoriteButton, @NonNull final AppCompatTextView fixedPhraseText,
            @NonNull final ImageView image, @NonNull final View parent, @NonNull final ImageButton trashButton) {
        this.rootView = rootView;
        this.favoriteButton = favoriteButton;
        this.fixedPhraseText = fixedPhraseText;
        this.image = image;
        this.parent = parent;
        this.trashButton = trashButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartsFixedPhraseImageItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartsFixedPhraseImageItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing parent while attaching with false lets the inflater build layout params for the
        // root from the parent's type. The attach is then done by hand, so bind always receives
        // the layout root itself. With attachToParent true, parent must be non-null, or the
        // addView call throws NullPointerException.
        View root = inflater.inflate(R.layout.parts_fixed_phrase_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartsFixedPhraseImageItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the binding name of the first view that is not found.
        String missingId;
        missingId: {
        // missingId is set before each lookup. If favorite_button is absent, the exception reads
        // "Missing required view with ID: favoriteButton", which is the field name rather than the
        // resource name.
        missingId = "favoriteButton";
        ImageButton favoriteButton = rootView.findViewById(R.id.favorite_button);
        if (favoriteButton == null) {
            break missingId;
        }

        missingId = "fixedPhraseText";
        AppCompatTextView fixedPhraseText = rootView.findViewById(R.id.fixed_phrase_text);
        if (fixedPhraseText == null) {
            break missingId;
        }

        missingId = "image";
        ImageView image = rootView.findViewById(R.id.image);
        if (image == null) {
            break missingId;
        }

        missingId = "parent";
        View parent = rootView.findViewById(R.id.parent);
        if (parent == null) {
            break missingId;
        }

        missingId = "trashButton";
        ImageButton trashButton = rootView.findViewById(R.id.trash_button);
        if (trashButton == null) {
            break missingId;
        }

        // Reached only when all five lookups succeed. The cast throws ClassCastException if
        // rootView is not a FrameLayout.
        return new PartsFixedPhraseImageItemBinding((FrameLayout) rootView, favoriteButton, fixedPhraseText, image,
                parent, trashButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
