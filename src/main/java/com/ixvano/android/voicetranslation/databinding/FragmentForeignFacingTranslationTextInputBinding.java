/*
 * Gives typed access to nine named views of the layout
 * fragment_foreign_facing_translation_text_input under a ConstraintLayout root. Among them are an
 * EditText, an ImageButton and an AutoTextSizeWithSelectImageTextView. Either inflate overload
 * builds the tree and passes its root to bind, which resolves the ids in a fixed order, throws at
 * the first absent view and otherwise calls the private constructor. Callers read the public final
 * fields directly and put the result of getRoot on screen.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.view.AutoTextSizeWithSelectImageTextView;

/**
 * A view binding class of "fragment_foreign_facing_translation_text_input.xml".
 */
public final class FragmentForeignFacingTranslationTextInputBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; it holds the view that bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton arrowOnewayButton;

    @NonNull
    public final EditText editText;

    @NonNull
    public final FrameLayout headerLayout;

    @NonNull
    public final TextView headerLeftText;

    @NonNull
    public final TextView headerRightText;

    @NonNull
    public final LinearLayout languageSwitchingLayout;

    @NonNull
    public final AppCompatTextView languageSwitchingLeftText;

    @NonNull
    public final LinearLayout languageSwitchingRight;

    /**
     * Typed as AutoTextSizeWithSelectImageTextView. If the view with id
     * language_switching_right_text is not an instance of it, the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final AutoTextSizeWithSelectImageTextView languageSwitchingRightText;

    /**
     * Private, so instances come only from bind once every lookup returned a view; each field is
     * set once here and never reassigned.
     */
    private FragmentForeignFacingTranslationTextInputBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton arrowOnewayButton, @NonNull EditText editText,
            @NonNull FrameLayout headerLayout, @NonNull TextView headerLeftText,
            @NonNull TextView headerRightText, @NonNull LinearLayout languageSwitchingLayout,
            @NonNull AppCompatTextView languageSwitchingLeftText,
            @NonNull LinearLayout languageSwitchingRight,
            @NonNull AutoTextSizeWithSelectImageTextView languageSwitchingRightText) {
        this.rootView = rootView;
        this.arrowOnewayButton = arrowOnewayButton;
        this.editText = editText;
        this.headerLayout = headerLayout;
        this.headerLeftText = headerLeftText;
        this.headerRightText = headerRightText;
        this.languageSwitchingLayout = languageSwitchingLayout;
        this.languageSwitchingLeftText = languageSwitchingLeftText;
        this.languageSwitchingRight = languageSwitchingRight;
        this.languageSwitchingRightText = languageSwitchingRightText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentForeignFacingTranslationTextInputBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root gets no container layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentForeignFacingTranslationTextInputBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can build matching layout parameters. Attaching
        // is always done by addView below instead, which needs a non-null parent whenever
        // attachToParent is true.
        @NonNull@SuppressWarnings("UnnecessaryLocalVariable") View root = inflater.inflate(R.layout.fragment_foreign_facing_translation_text_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the fresh root, so a missing view fails at inflation time rather than at
        // the first use of a field.
        return bind(root);
    }

    @NonNull
    public static FragmentForeignFacingTranslationTextInputBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with the name of its field.
        int id;
        String missingId;
        // Every break is preceded by an assignment to missingId, so the throw after the block
        // always has a field name. A complete lookup returns from inside the block instead.
        missingId: {
            id = R.id.arrow_oneway_button;
            // findViewById checks the root itself and all its descendants, and returns null only
            // when no view in the tree has this id.
            ImageButton arrowOnewayButton = rootView.findViewById(id);
            if (arrowOnewayButton == null) {
                missingId = "arrowOnewayButton";
                break missingId;
            }

            id = R.id.edit_text;
            EditText editText = rootView.findViewById(id);
            if (editText == null) {
                missingId = "editText";
                break missingId;
            }

            id = R.id.header_layout;
            FrameLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                missingId = "headerLayout";
                break missingId;
            }

            id = R.id.header_left_text;
            TextView headerLeftText = rootView.findViewById(id);
            if (headerLeftText == null) {
                missingId = "headerLeftText";
                break missingId;
            }

            id = R.id.header_right_text;
            TextView headerRightText = rootView.findViewById(id);
            if (headerRightText == null) {
                missingId = "headerRightText";
                break missingId;
            }

            id = R.id.language_switching_layout;
            LinearLayout languageSwitchingLayout = rootView.findViewById(id);
            if (languageSwitchingLayout == null) {
                missingId = "languageSwitchingLayout";
                break missingId;
            }

            id = R.id.language_switching_left_text;
            AppCompatTextView languageSwitchingLeftText = rootView.findViewById(id);
            if (languageSwitchingLeftText == null) {
                missingId = "languageSwitchingLeftText";
                break missingId;
            }

            id = R.id.language_switching_right;
            LinearLayout languageSwitchingRight = rootView.findViewById(id);
            if (languageSwitchingRight == null) {
                missingId = "languageSwitchingRight";
                break missingId;
            }

            id = R.id.language_switching_right_text;
            AutoTextSizeWithSelectImageTextView languageSwitchingRightText = rootView.findViewById(id);
            if (languageSwitchingRightText == null) {
                missingId = "languageSwitchingRightText";
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout; a root of another type fails here
            // with ClassCastException after all nine lookups succeeded.
            return new FragmentForeignFacingTranslationTextInputBinding((ConstraintLayout) rootView,
                    arrowOnewayButton, editText, headerLayout, headerLeftText, headerRightText,
                    languageSwitchingLayout, languageSwitchingLeftText, languageSwitchingRight,
                    languageSwitchingRightText);
        }
        // For example, a tree holding arrow_oneway_button and edit_text but no header_layout
        // throws with the message ending in headerLayout, and the six later ids are never looked
        // up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
