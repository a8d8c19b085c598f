/*
 * Gives typed access to the views of the layout fragment_empty_text_translation_land, whose root
 * is a LinearLayout. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up three required children by id and throws before construction if any is absent, so
 * only a fully resolved set reaches the private constructor. Callers read the public final fields
 * directly and put the result of getRoot on screen.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * A view binding class of "fragment_empty_text_translation_land.xml".
 */
public final class FragmentEmptyTextTranslationLandBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; it holds the view that bind received, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout defaultCenterLayout;

    @NonNull
    public final AppCompatTextView foreignLanguageEmptyText;

    @NonNull
    public final AppCompatTextView translationVoiceGuide;

    /**
     * Private, so every instance comes from bind after all three views were found, which is what
     * lets the non-null annotations on the fields hold.
     */
    private FragmentEmptyTextTranslationLandBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout defaultCenterLayout,
            @NonNull AppCompatTextView foreignLanguageEmptyText,
            @NonNull AppCompatTextView translationVoiceGuide) {
        this.rootView = rootView;
        this.defaultCenterLayout = defaultCenterLayout;
        this.foreignLanguageEmptyText = foreignLanguageEmptyText;
        this.translationVoiceGuide = translationVoiceGuide;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmptyTextTranslationLandBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent the inflater supplies no container layout parameters, and the result
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmptyTextTranslationLandBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create layout parameters that fit it.
        // Attaching stays false here and is done by addView below, so attachToParent true needs a
        // non-null parent.
        @NonNull@SuppressWarnings("UnnecessaryLocalVariable") View root = inflater.inflate(R.layout.fragment_empty_text_translation_land, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmptyTextTranslationLandBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with the name of its field.
        int id;
        String missingId;
        missingId: {
            id = R.id.default_center_layout;
            LinearLayout defaultCenterLayout = rootView.findViewById(id);
            if (defaultCenterLayout == null) {
                missingId = "defaultCenterLayout";
                break missingId;
            }

            id = R.id.foreign_language_empty_text;
            AppCompatTextView foreignLanguageEmptyText = rootView.findViewById(id);
            if (foreignLanguageEmptyText == null) {
                missingId = "foreignLanguageEmptyText";
                break missingId;
            }

            id = R.id.translation_voice_guide;
            AppCompatTextView translationVoiceGuide = rootView.findViewById(id);
            if (translationVoiceGuide == null) {
                missingId = "translationVoiceGuide";
                break missingId;
            }

            // The cast throws ClassCastException if the passed root is not a LinearLayout, even
            // when all three children were found.
            return new FragmentEmptyTextTranslationLandBinding((LinearLayout) rootView,
                    defaultCenterLayout, foreignLanguageEmptyText, translationVoiceGuide);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
