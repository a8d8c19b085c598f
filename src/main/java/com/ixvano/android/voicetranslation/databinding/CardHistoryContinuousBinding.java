/*
 * Holds the four views of the card_history_continuous layout under a FrameLayout root as fields. A
 * caller inflates through either inflate overload or binds an existing tree; both end in bind,
 * which throws instead of returning a partial binding.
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
public final class CardHistoryContinuousBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView date;

    @NonNull
    public final AppCompatTextView originalPhrase;

    @NonNull
    public final AppCompatTextView translatedPhrase;

    /**
     * Required like the other three; bind fails with "tsv" in the message if R.id.tsv is absent.
     */
    @NonNull
    public final ImageButton tsv;

    private CardHistoryContinuousBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView date,
            @NonNull AppCompatTextView originalPhrase, @NonNull AppCompatTextView translatedPhrase,
            @NonNull ImageButton tsv) {
        this.rootView = rootView;
        this.date = date;
        this.originalPhrase = originalPhrase;
        this.translatedPhrase = translatedPhrase;
        this.tsv = tsv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardHistoryContinuousBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent; the inflater itself never attaches, so the
     * root is added to parent at most once, by addView.
     */
    @NonNull
    public static CardHistoryContinuousBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_history_continuous, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Succeeds only if date, original_phrase, translated_phrase and tsv all exist in the tree
     * under the given root and the root is a FrameLayout.
     */
    @NonNull
    public static CardHistoryContinuousBinding bind(@NonNull View rootView) {
        String missingId;
        // The label and the string share a name, which Java allows; each break skips the outer
        // assignments and lands on the throw.
        missingId:
            {
                AppCompatTextView date = rootView.findViewById(R.id.date);
                if (date != null) {
                    AppCompatTextView originalPhrase = rootView.findViewById(R.id.original_phrase);
                    if (originalPhrase != null) {
                        AppCompatTextView translatedPhrase = rootView.findViewById(R.id.translated_phrase);
                        if (translatedPhrase != null) {
                            ImageButton tsv = rootView.findViewById(R.id.tsv);
                            if (tsv != null) {
                                return new CardHistoryContinuousBinding((FrameLayout) rootView, date,
                                        originalPhrase, translatedPhrase, tsv);
                            }
                            // If only tsv is absent, three lookups succeed and the message is
                            // "Missing required view with ID: tsv".
                            missingId = "tsv";
                            break missingId;
                        }
                        missingId = "translatedPhrase";
                        break missingId;
                    }
                    missingId = "originalPhrase";
                    break missingId;
                }
                missingId = "date";
            }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
