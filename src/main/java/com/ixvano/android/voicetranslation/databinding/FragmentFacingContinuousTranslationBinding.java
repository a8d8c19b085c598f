/*
 * Gives typed access to the twelve named views of the layout
 * fragment_facing_continuous_translation under a LinearLayout root. Either inflate overload builds
 * the tree and hands its root to bind. bind checks each id in a fixed order and stops at the first
 * absent view, so the private constructor runs only when all twelve were found. The fields are
 * public and final, so callers read them directly, and getRoot returns the view to place on
 * screen.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * A view binding class of "fragment_facing_continuous_translation.xml".
 */
public final class FragmentFacingContinuousTranslationBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; it holds the view that bind received, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout continuousContainer;

    @NonNull
    public final LinearLayout continuousList;

    /**
     * Declared as ScrollView. If the view with id continuous_scroll_view is not a ScrollView, the
     * assignment in bind throws ClassCastException instead of yielding null.
     */
    @NonNull
    public final ScrollView continuousScrollView;

    @NonNull
    public final TextView continuousTranslationMessage;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final AppCompatTextView foreignLanguageEmptyText;

    /**
     * This field and translationVoiceGuideLand are required in addition to their unsuffixed
     * counterparts, so the layout must hold all four text views for bind to succeed.
     */
    @NonNull
    public final AppCompatTextView foreignLanguageEmptyTextLand;

    @NonNull
    public final LinearLayout horizontalLayout;

    @NonNull
    public final AppCompatTextView translationVoiceGuide;

    @NonNull
    public final AppCompatTextView translationVoiceGuideLand;

    @NonNull
    public final AppCompatTextView tutotialText;

    @NonNull
    public final LinearLayout verticalLayout;

    /**
     * Private, so instances come only from bind once every lookup returned a view; each field is
     * set once here and never reassigned.
     */
    private FragmentFacingContinuousTranslationBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout continuousContainer, @NonNull LinearLayout continuousList,
            @NonNull ScrollView continuousScrollView,
            @NonNull TextView continuousTranslationMessage, @NonNull LinearLayout emptyLayout,
            @NonNull AppCompatTextView foreignLanguageEmptyText,
            @NonNull AppCompatTextView foreignLanguageEmptyTextLand,
            @NonNull LinearLayout horizontalLayout,
            @NonNull AppCompatTextView translationVoiceGuide,
            @NonNull AppCompatTextView translationVoiceGuideLand,
            @NonNull AppCompatTextView tutotialText, @NonNull LinearLayout verticalLayout) {
        this.rootView = rootView;
        this.continuousContainer = continuousContainer;
        this.continuousList = continuousList;
        this.continuousScrollView = continuousScrollView;
        this.continuousTranslationMessage = continuousTranslationMessage;
        this.emptyLayout = emptyLayout;
        this.foreignLanguageEmptyText = foreignLanguageEmptyText;
        this.foreignLanguageEmptyTextLand = foreignLanguageEmptyTextLand;
        this.horizontalLayout = horizontalLayout;
        this.translationVoiceGuide = translationVoiceGuide;
        this.translationVoiceGuideLand = translationVoiceGuideLand;
        this.tutotialText = tutotialText;
        this.verticalLayout = verticalLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFacingContinuousTranslationBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root gets no container layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFacingContinuousTranslationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can build matching layout parameters. Attaching
        // is always done by addView below instead, which needs a non-null parent whenever
        // attachToParent is true.
        @NonNull@SuppressWarnings("UnnecessaryLocalVariable") View root = inflater.inflate(R.layout.fragment_facing_continuous_translation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the fresh root, so a missing view fails at inflation time rather than at
        // the first use of a field.
        return bind(root);
    }

    @NonNull
    public static FragmentFacingContinuousTranslationBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with the name of its field.
        int id;
        String missingId;
        // Every break is preceded by an assignment to missingId, so the throw after the block
        // always has a field name. A complete lookup returns from inside the block instead.
        missingId: {
            id = R.id.continuous_container;
            // findViewById checks the root itself and all its descendants, and returns null only
            // when no view in the tree has this id.
            LinearLayout continuousContainer = rootView.findViewById(id);
            if (continuousContainer == null) {
                missingId = "continuousContainer";
                break missingId;
            }

            id = R.id.continuous_list;
            LinearLayout continuousList = rootView.findViewById(id);
            if (continuousList == null) {
                missingId = "continuousList";
                break missingId;
            }

            id = R.id.continuous_scroll_view;
            ScrollView continuousScrollView = rootView.findViewById(id);
            if (continuousScrollView == null) {
                missingId = "continuousScrollView";
                break missingId;
            }

            id = R.id.continuous_translation_message;
            TextView continuousTranslationMessage = rootView.findViewById(id);
            if (continuousTranslationMessage == null) {
                missingId = "continuousTranslationMessage";
                break missingId;
            }

            id = R.id.empty_layout;
            LinearLayout emptyLayout = rootView.findViewById(id);
            if (emptyLayout == null) {
                missingId = "emptyLayout";
                break missingId;
            }

            id = R.id.foreign_language_empty_text;
            AppCompatTextView foreignLanguageEmptyText = rootView.findViewById(id);
            if (foreignLanguageEmptyText == null) {
                missingId = "foreignLanguageEmptyText";
                break missingId;
            }

            id = R.id.foreign_language_empty_text_land;
            AppCompatTextView foreignLanguageEmptyTextLand = rootView.findViewById(id);
            if (foreignLanguageEmptyTextLand == null) {
                missingId = "foreignLanguageEmptyTextLand";
                break missingId;
            }

            id = R.id.horizontal_layout;
            LinearLayout horizontalLayout = rootView.findViewById(id);
            if (horizontalLayout == null) {
                missingId = "horizontalLayout";
                break missingId;
            }

            id = R.id.translation_voice_guide;
            AppCompatTextView translationVoiceGuide = rootView.findViewById(id);
            if (translationVoiceGuide == null) {
                missingId = "translationVoiceGuide";
                break missingId;
            }

            id = R.id.translation_voice_guide_land;
            AppCompatTextView translationVoiceGuideLand = rootView.findViewById(id);
            if (translationVoiceGuideLand == null) {
                missingId = "translationVoiceGuideLand";
                break missingId;
            }

            id = R.id.tutotial_text;
            AppCompatTextView tutotialText = rootView.findViewById(id);
            if (tutotialText == null) {
                missingId = "tutotialText";
                break missingId;
            }

            id = R.id.vertical_layout;
            LinearLayout verticalLayout = rootView.findViewById(id);
            if (verticalLayout == null) {
                missingId = "verticalLayout";
                break missingId;
            }

            // The cast assumes the root is a LinearLayout; a root of another type fails here with
            // ClassCastException after all twelve lookups succeeded.
            return new FragmentFacingContinuousTranslationBinding((LinearLayout) rootView,
                    continuousContainer, continuousList, continuousScrollView,
                    continuousTranslationMessage, emptyLayout, foreignLanguageEmptyText,
                    foreignLanguageEmptyTextLand, horizontalLayout, translationVoiceGuide,
                    translationVoiceGuideLand, tutotialText, verticalLayout);
        }
        // For example, a tree holding the first four views but no empty_layout throws with the
        // message ending in emptyLayout, and the seven later ids are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
