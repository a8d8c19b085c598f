/*
 * Gives typed access to the button_b_parts layout: a FrameLayout root and one AppCompatTextView.
 * Callers inflate it, optionally attaching it to a parent, or bind an existing root. In both cases
 * bind finds button_b_text and either returns the binding or throws a NullPointerException naming
 * buttonBText.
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
public final class ButtonBPartsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView buttonBText;

    private ButtonBPartsBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView buttonBText) {
        this.rootView = rootView;
        this.buttonBText = buttonBText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonBPartsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root keeps no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonBPartsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root. With attachToParent set to true, the parent must
        // be non-null for the addView below.
        View root = inflater.inflate(R.layout.button_b_parts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonBPartsBinding bind(@NonNull View rootView) {
        // Name of the required view being looked up; reported if it is missing.
        String missingId;
        missingId: {
            missingId = "buttonBText";
            AppCompatTextView buttonBText = rootView.findViewById(R.id.button_b_text);
            if (buttonBText == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed; the text view has already
            // been checked non-null.
            return new ButtonBPartsBinding((FrameLayout) rootView, buttonBText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
