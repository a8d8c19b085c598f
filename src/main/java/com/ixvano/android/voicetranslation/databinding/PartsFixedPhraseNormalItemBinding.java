/*
 * Wraps the normal fixed-phrase item layout: a FrameLayout root with a favorite button, the phrase
 * text, a FrameLayout for variables and a view whose ID is parent. Both inflate overloads end in
 * bind. bind resolves the four children by resource ID and only then calls the private
 * constructor, so a partly bound instance cannot exist.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class PartsFixedPhraseNormalItemBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;

    @NonNull public final ImageButton favoriteButton;

    @NonNull public final AppCompatTextView fixedPhraseText;

    /**
     * Typed as FrameLayout, so if a widget of another type carries this ID, the assignment in bind
     * throws ClassCastException.
     */
    @NonNull public final FrameLayout fixedPhraseVariables;

    /**
     * A child view bound from R.id.parent. It is unrelated to the ViewGroup argument named parent
     * in inflate.
     */
    @NonNull public final View parent;

    private PartsFixedPhraseNormalItemBinding(@NonNull final FrameLayout rootView,
            @NonNull final ImageButton favoriteButton, @NonNull final AppCompatTextView fixedPhraseText,
            @NonNull final FrameLayout fixedPhraseVariables, @NonNull final View parent) {
        this.rootView = rootView;
        this.favoriteButton = favoriteButton;
        this.fixedPhraseText = fixedPhraseText;
        this.fixedPhraseVariables = fixedPhraseVariables;
        this.parent = parent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartsFixedPhraseNormalItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // Delegates with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartsFixedPhraseNormalItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The inflater is told not to attach even when a parent is given, so the view returned
        // here is the layout root, which bind needs, rather than the parent. The root is then
        // added by hand when attachToParent is true, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.parts_fixed_phrase_normal_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartsFixedPhraseNormalItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the binding name of the first view that is not found.
        String missingId;
        missingId: {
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

        missingId = "fixedPhraseVariables";
        FrameLayout fixedPhraseVariables = rootView.findViewById(R.id.fixed_phrase_variables);
        if (fixedPhraseVariables == null) {
            break missingId;
        }

        // This is the last check, so a missing parent view produces "Missing required view with
        // ID: parent" only after the three earlier lookups have succeeded.
        missingId = "parent";
        View parent = rootView.findViewById(R.id.parent);
        if (parent == null) {
            break missingId;
        }

        return new PartsFixedPhraseNormalItemBinding((FrameLayout) rootView, favoriteButton, fixedPhraseText,
                fixedPhraseVariables, parent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
