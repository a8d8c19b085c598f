/*
 * Gives typed access to five named views of the layout fragment_intent_translation_guide under a
 * LinearLayout root. Among them are a CheckBox and a FrameLayout held as okButton. Either inflate
 * overload builds the tree and passes its root to bind, which throws at the first absent id and
 * otherwise calls the private constructor. Callers then read the public final fields.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * A view binding class of "fragment_intent_translation_guide.xml".
 */
public final class FragmentIntentTranslationGuideBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; it holds the view that bind received, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView buttonAText;

    @NonNull
    public final AppCompatTextView checkBoxText;

    @NonNull
    public final AppCompatTextView explanatoryText;

    @NonNull
    public final FrameLayout okButton;

    /**
     * Declared as CheckBox; bind throws ClassCastException if the view with id visible_again is
     * not a CheckBox.
     */
    @NonNull
    public final CheckBox visibleAgain;

    /**
     * Private, so every instance is built by bind after all five lookups returned a view.
     */
    private FragmentIntentTranslationGuideBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView buttonAText, @NonNull AppCompatTextView checkBoxText,
            @NonNull AppCompatTextView explanatoryText, @NonNull FrameLayout okButton,
            @NonNull CheckBox visibleAgain) {
        this.rootView = rootView;
        this.buttonAText = buttonAText;
        this.checkBoxText = checkBoxText;
        this.explanatoryText = explanatoryText;
        this.okButton = okButton;
        this.visibleAgain = visibleAgain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntentTranslationGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root gets no container layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntentTranslationGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can build matching layout parameters. Attaching
        // is always done by addView below instead, which needs a non-null parent whenever
        // attachToParent is true.
        @NonNull@SuppressWarnings("UnnecessaryLocalVariable") View root = inflater.inflate(R.layout.fragment_intent_translation_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIntentTranslationGuideBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with the name of its field.
        int id;
        String missingId;
        missingId: {
            id = R.id.button_a_text;
            AppCompatTextView buttonAText = rootView.findViewById(id);
            if (buttonAText == null) {
                missingId = "buttonAText";
                break missingId;
            }

            id = R.id.check_box_text;
            AppCompatTextView checkBoxText = rootView.findViewById(id);
            if (checkBoxText == null) {
                missingId = "checkBoxText";
                break missingId;
            }

            id = R.id.explanatory_text;
            AppCompatTextView explanatoryText = rootView.findViewById(id);
            if (explanatoryText == null) {
                missingId = "explanatoryText";
                break missingId;
            }

            id = R.id.ok_button;
            FrameLayout okButton = rootView.findViewById(id);
            if (okButton == null) {
                missingId = "okButton";
                break missingId;
            }

            id = R.id.visible_again;
            CheckBox visibleAgain = rootView.findViewById(id);
            if (visibleAgain == null) {
                missingId = "visibleAgain";
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, even after
            // every child was found.
            return new FragmentIntentTranslationGuideBinding((LinearLayout) rootView, buttonAText,
                    checkBoxText, explanatoryText, okButton, visibleAgain);
        }
        // For example, a tree lacking only ok_button throws with the message ending in okButton,
        // after buttonAText, checkBoxText and explanatoryText were found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
