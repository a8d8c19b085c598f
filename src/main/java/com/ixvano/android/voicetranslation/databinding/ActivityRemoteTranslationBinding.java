/*
 * Binds the remote translation activity layout, whose root and single looked-up child are both
 * ConstraintLayouts. Both inflate overloads go through bind. bind throws a NullPointerException
 * naming layoutRemoteTranslationContainer if that ID is absent from the tree, so any instance
 * holds two non-null views.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * レイアウトで使うViewBindingクラスです
 */
public final class ActivityRemoteTranslationBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layoutRemoteTranslationContainer;

    private ActivityRemoteTranslationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutRemoteTranslationContainer
    ) {
        this.rootView = rootView;
        this.layoutRemoteTranslationContainer = layoutRemoteTranslationContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityRemoteTranslationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRemoteTranslationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attaching is deferred to the addView below so the returned view is the inflated root
        // that bind expects. Passing attachToParent true with a null parent throws there.
        final View root = inflater.inflate(R.layout.activity_remote_translation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityRemoteTranslationBinding bind(@NonNull View rootView) {
        final ConstraintLayout layoutRemoteTranslationContainer =
                rootView.findViewById(R.id.layout_remote_translation_container);
        if (layoutRemoteTranslationContainer == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            "layoutRemoteTranslationContainer"));
        }

        // The cast assumes the layout's top element is a ConstraintLayout. Any other root type
        // throws ClassCastException here, after the child lookup has already succeeded.
        return new ActivityRemoteTranslationBinding((ConstraintLayout) rootView,
                layoutRemoteTranslationContainer);
    }
}
