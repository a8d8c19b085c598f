/*
 * Holds typed references into the phrasebook activity layout: its root LinearLayout and one
 * LinearLayout found by ID. Both inflate overloads end in bind, and bind can also be called on a
 * view tree that was inflated elsewhere. bind looks the child up and throws a NullPointerException
 * naming the field if it is absent, so a constructed binding never holds a null reference.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * レイアウトで使うViewBindingクラスです
 */
public final class ActivityPhrasebookBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout phrasebookFragmentStage;

    private ActivityPhrasebookBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout phrasebookFragmentStage
    ) {
        this.rootView = rootView;
        this.phrasebookFragmentStage = phrasebookFragmentStage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityPhrasebookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhrasebookBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToParent false lets the inflater create layout parameters for
        // the root from that parent without attaching it. Attaching happens in the step below, so
        // a true flag with a null parent fails at addView.
        final View root = inflater.inflate(R.layout.activity_phrasebook, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityPhrasebookBinding bind(@NonNull View rootView) {
        final LinearLayout phrasebookFragmentStage =
                rootView.findViewById(R.id.phrasebook_fragment_stage);
        if (phrasebookFragmentStage == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("phrasebookFragmentStage"));
        }

        // The root is cast to LinearLayout without a check, so a tree with any other root type
        // throws ClassCastException.
        return new ActivityPhrasebookBinding((LinearLayout) rootView, phrasebookFragmentStage);
    }
}
