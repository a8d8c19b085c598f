/*
 * Wraps the button_a_parts layout so callers reach its views through final fields: a FrameLayout
 * root with a text view and an inner FrameLayout called buttonParent. inflate creates the views
 * and passes the new root to bind. bind resolves button_a_text first and button_parent second, and
 * throws naming the first one not found.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

@SuppressWarnings("ALL")
public final class ButtonAPartsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView buttonAText;

    /**
     * Looked up by R.id.button_parent from the root. Because findViewById also matches the view it
     * is called on, this can be the root itself if the root carries that ID.
     */
    @NonNull
    public final FrameLayout buttonParent;

    private ButtonAPartsBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView buttonAText, @NonNull FrameLayout buttonParent) {
        this.rootView = rootView;
        this.buttonAText = buttonAText;
        this.buttonParent = buttonParent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonAPartsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonAPartsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Adding the root afterwards, rather than letting inflate attach it, keeps the return
        // value as the layout root that bind needs. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.button_a_parts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonAPartsBinding bind(@NonNull View rootView) {
        // Name of the required view being looked up; reported if it is missing.
        String missingId;
        missingId: {
            missingId = "buttonAText";
            AppCompatTextView buttonAText = rootView.findViewById(R.id.button_a_text);
            if (buttonAText == null) {
                break missingId;
            }

            missingId = "buttonParent";
            FrameLayout buttonParent = rootView.findViewById(R.id.button_parent);
            if (buttonParent == null) {
                break missingId;
            }

            // Both children are non-null here. The root must be a FrameLayout for the cast to
            // succeed.
            return new ButtonAPartsBinding((FrameLayout) rootView, buttonAText, buttonParent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
