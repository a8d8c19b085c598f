/*
 * Gives typed access to five named views of the layout fragment_facing_history_translation, whose
 * root is a ConstraintLayout. Either inflate overload builds the tree and passes its root to bind.
 * bind looks up each id in order, throws at the first absent view and otherwise calls the private
 * constructor. Callers read the public final fields and put the result of getRoot on screen.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixvano.android.voicetranslation.R;

/**
 * A view binding class of "fragment_facing_history_translation.xml".
 */
public final class FragmentFacingHistoryTranslationBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; it is the view that bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group, whose visibility setting is applied to the views it references in
     * the layout.
     */
    @NonNull
    public final Group groupEmptyMessage;

    @NonNull
    public final ViewPager historyArea;

    @NonNull
    public final TabLayout pagerLayout;

    @NonNull
    public final ConstraintLayout resultCenterLayout;

    @NonNull
    public final AppCompatTextView textView6;

    /**
     * Private, so every instance is built by bind after all five lookups returned a view.
     */
    private FragmentFacingHistoryTranslationBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group groupEmptyMessage, @NonNull ViewPager historyArea,
            @NonNull TabLayout pagerLayout, @NonNull ConstraintLayout resultCenterLayout,
            @NonNull AppCompatTextView textView6) {
        this.rootView = rootView;
        this.groupEmptyMessage = groupEmptyMessage;
        this.historyArea = historyArea;
        this.pagerLayout = pagerLayout;
        this.resultCenterLayout = resultCenterLayout;
        this.textView6 = textView6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFacingHistoryTranslationBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root gets no container layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFacingHistoryTranslationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so the parent serves here only to build layout
        // parameters and must be non-null when attachToParent is true.
        @NonNull@SuppressWarnings("UnnecessaryLocalVariable") View root = inflater.inflate(R.layout.fragment_facing_history_translation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFacingHistoryTranslationBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with the name of its field.
        int id;
        String missingId;
        missingId: {
            id = R.id.group_empty_message;
            // findViewById checks the root and all its descendants, and returns null only when no
            // view in the tree has this id.
            Group groupEmptyMessage = rootView.findViewById(id);
            if (groupEmptyMessage == null) {
                missingId = "groupEmptyMessage";
                break missingId;
            }

            id = R.id.history_area;
            ViewPager historyArea = rootView.findViewById(id);
            if (historyArea == null) {
                missingId = "historyArea";
                break missingId;
            }

            id = R.id.pager_layout;
            TabLayout pagerLayout = rootView.findViewById(id);
            if (pagerLayout == null) {
                missingId = "pagerLayout";
                break missingId;
            }

            id = R.id.result_center_layout;
            ConstraintLayout resultCenterLayout = rootView.findViewById(id);
            if (resultCenterLayout == null) {
                missingId = "resultCenterLayout";
                break missingId;
            }

            id = R.id.textView6;
            AppCompatTextView textView6 = rootView.findViewById(id);
            if (textView6 == null) {
                missingId = "textView6";
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even after
            // every child was found.
            return new FragmentFacingHistoryTranslationBinding((ConstraintLayout) rootView,
                    groupEmptyMessage, historyArea, pagerLayout, resultCenterLayout, textView6);
        }
        // For example, a tree with group_empty_message but no history_area throws with the message
        // ending in historyArea, and the three later ids are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
