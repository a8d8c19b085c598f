/*
 * Holds the views of the card_history layout, rooted at a FrameLayout, so one card's four views
 * can be reached as fields. The inflate overloads create the tree and pass it to bind, which
 * requires all four views and throws a NullPointerException naming the first missing one, checked
 * in the order add_favorite, original_phrase, reverse_translated_phrase, translated_phrase.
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

@SuppressWarnings("PMD.FieldNamingConventions")
public final class CardHistoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton addFavorite;

    @NonNull
    public final AppCompatTextView originalPhrase;

    @NonNull
    public final AppCompatTextView reverseTranslatedPhrase;

    @NonNull
    public final AppCompatTextView translatedPhrase;

    /**
     * Private, so instances come only from bind, after every view passed in has been checked
     * non-null.
     */
    private CardHistoryBinding(@NonNull FrameLayout rootView, @NonNull ImageButton addFavorite,
            @NonNull AppCompatTextView originalPhrase, @NonNull AppCompatTextView reverseTranslatedPhrase,
            @NonNull AppCompatTextView translatedPhrase) {
        this.rootView = rootView;
        this.addFavorite = addFavorite;
        this.originalPhrase = originalPhrase;
        this.reverseTranslatedPhrase = reverseTranslatedPhrase;
        this.translatedPhrase = translatedPhrase;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no parent-specific layout parameters and stays
     * unattached.
     */
    @NonNull
    public static CardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here and calling addView separately keeps a single attach path;
        // attachToParent true with a null parent throws in addView.
        View root = inflater.inflate(R.layout.card_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardHistoryBinding bind(@NonNull View rootView) {
        // Set just before breaking out of the labeled block to the field name of the first
        // required view not found; read only by the throw below.
        String missingId;
        missingId:
            {
                ImageButton addFavorite = rootView.findViewById(R.id.add_favorite);
                if (addFavorite != null) {
                    AppCompatTextView originalPhrase = rootView.findViewById(R.id.original_phrase);
                    if (originalPhrase != null) {
                        AppCompatTextView reverseTranslatedPhrase = rootView.findViewById(R.id.reverse_translated_phrase);
                        if (reverseTranslatedPhrase != null) {
                            AppCompatTextView translatedPhrase = rootView.findViewById(R.id.translated_phrase);
                            if (translatedPhrase != null) {
                                // The cast needs the root to be a FrameLayout, else
                                // ClassCastException.
                                return new CardHistoryBinding((FrameLayout) rootView, addFavorite,
                                        originalPhrase, reverseTranslatedPhrase, translatedPhrase);
                            }
                            missingId = "translatedPhrase";
                            break missingId;
                        }
                        missingId = "reverseTranslatedPhrase";
                        break missingId;
                    }
                    missingId = "originalPhrase";
                    break missingId;
                }
                // Reached with add_favorite absent, giving "Missing required view with ID:
                // addFavorite" without searching the other three.
                missingId = "addFavorite";
            }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
