/*
 * Wraps the fixed-phrase link item layout, a FrameLayout root holding a title text, a URL text and
 * a trash button. inflate inflates the layout and passes its root to bind. bind finds the three
 * children by ID and builds the instance, and it can also be called on its own with a view
 * inflated elsewhere.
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

public final class PartsFixedPhraseLinkItemBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;

    @NonNull public final AppCompatTextView titleText;

    @NonNull public final ImageButton trashButton;

    @NonNull public final AppCompatTextView urlText;

    private PartsFixedPhraseLinkItemBinding(@NonNull final FrameLayout rootView,
            @NonNull final AppCompatTextView titleText, @NonNull final ImageButton trashButton,
            @NonNull final AppCompatTextView urlText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.trashButton = trashButton;
        this.urlText = urlText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartsFixedPhraseLinkItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // Shorthand for inflating without a parent container; the returned root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartsFixedPhraseLinkItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The layout is inflated against parent but left unattached, then added by hand with
        // addView. For that reason attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.parts_fixed_phrase_link_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartsFixedPhraseLinkItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the binding name of the first view that is not found.
        String missingId;
        missingId: {
        // Lookups run in field order, so when several views are missing only the first is named.
        // For example, if both title_text and url_text are absent, the message names titleText.
        missingId = "titleText";
        AppCompatTextView titleText = rootView.findViewById(R.id.title_text);
        if (titleText == null) {
            break missingId;
        }

        missingId = "trashButton";
        ImageButton trashButton = rootView.findViewById(R.id.trash_button);
        if (trashButton == null) {
            break missingId;
        }

        missingId = "urlText";
        AppCompatTextView urlText = rootView.findViewById(R.id.url_text);
        if (urlText == null) {
            break missingId;
        }

        // The FrameLayout cast fails with ClassCastException if bind is given a view with a
        // different root type.
        return new PartsFixedPhraseLinkItemBinding((FrameLayout) rootView, titleText, trashButton, urlText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
