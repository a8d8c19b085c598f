/*
 * Wraps the fixed-phrase panel layout, a LinearLayout root with ten bound children: a header, a
 * category TabLayout with previous and next buttons, close and search buttons, a ViewPager, and
 * others. The inflate overloads inflate the layout and pass the root to bind. bind checks each
 * child by resource ID in turn and constructs the binding only when all ten are present. Every
 * view field is public final and set once in the private constructor, so callers read them
 * directly and the set of views cannot change after binding.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixvano.android.voicetranslation.R;

public final class PartsFixedPhrasePanelBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot and cast from the view handed to bind.
     */
    @NonNull private final LinearLayout rootView;

    @NonNull public final LinearLayout categoryTabLayout;

    @NonNull public final ImageButton categoryTabNext;

    @NonNull public final ImageButton categoryTabPrev;

    /**
     * A Material Components TabLayout. It is distinct from categoryTabLayout, which is a plain
     * LinearLayout.
     */
    @NonNull public final TabLayout fixedPhraseCategoryTab;

    @NonNull public final ImageButton fixedPhrasePanelCloseButton;

    @NonNull public final ImageButton fixedPhrasePanelSearchButton;

    /**
     * This is the androidx ViewPager, whose setAdapter takes a PagerAdapter.
     */
    @NonNull public final ViewPager fixedPhraseViewPager;

    @NonNull public final RelativeLayout headerView;

    @NonNull public final Space space;

    @NonNull public final TextView textView;

    private PartsFixedPhrasePanelBinding(@NonNull final LinearLayout rootView,
            @NonNull final LinearLayout categoryTabLayout, @NonNull final ImageButton categoryTabNext,
            @NonNull final ImageButton categoryTabPrev, @NonNull final TabLayout fixedPhraseCategoryTab,
            @NonNull final ImageButton fixedPhrasePanelCloseButton,
            @NonNull final ImageButton fixedPhrasePanelSearchButton, @NonNull final ViewPager fixedPhraseViewPager,
            @NonNull final RelativeLayout headerView, @NonNull final Space space, @NonNull final TextView textView) {
        this.rootView = rootView;
        this.categoryTabLayout = categoryTabLayout;
        this.categoryTabNext = categoryTabNext;
        this.categoryTabPrev = categoryTabPrev;
        this.fixedPhraseCategoryTab = fixedPhraseCategoryTab;
        this.fixedPhrasePanelCloseButton = fixedPhrasePanelCloseButton;
        this.fixedPhrasePanelSearchButton = fixedPhrasePanelSearchButton;
        this.fixedPhraseViewPager = fixedPhraseViewPager;
        this.headerView = headerView;
        this.space = space;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartsFixedPhrasePanelBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates without a container, so the root's layout params are not resolved against any
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartsFixedPhrasePanelBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // parent is passed only to derive layout params, and attaching here is always false. The
        // view is added with addView when attachToParent is true, and in that case a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.parts_fixed_phrase_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartsFixedPhrasePanelBinding bind(@NonNull View rootView) {
        // Leaves the block with the binding name of the first view that is not found.
        String missingId;
        missingId: {
        missingId = "categoryTabLayout";
        // This lookup uses the snake_case ID category_tab_layout, while the following ones use
        // camelCase IDs such as categoryTabNext. missingId always holds the field name, so a
        // missing categoryTabNext view is reported as "Missing required view with ID:
        // categoryTabNext".
        LinearLayout categoryTabLayout = rootView.findViewById(R.id.category_tab_layout);
        if (categoryTabLayout == null) {
            break missingId;
        }

        missingId = "categoryTabNext";
        ImageButton categoryTabNext = rootView.findViewById(R.id.categoryTabNext);
        if (categoryTabNext == null) {
            break missingId;
        }

        missingId = "categoryTabPrev";
        ImageButton categoryTabPrev = rootView.findViewById(R.id.categoryTabPrev);
        if (categoryTabPrev == null) {
            break missingId;
        }

        missingId = "fixedPhraseCategoryTab";
        TabLayout fixedPhraseCategoryTab = rootView.findViewById(R.id.fixedPhraseCategoryTab);
        if (fixedPhraseCategoryTab == null) {
            break missingId;
        }

        missingId = "fixedPhrasePanelCloseButton";
        ImageButton fixedPhrasePanelCloseButton = rootView.findViewById(R.id.fixedPhrasePanelCloseButton);
        if (fixedPhrasePanelCloseButton == null) {
            break missingId;
        }

        missingId = "fixedPhrasePanelSearchButton";
        ImageButton fixedPhrasePanelSearchButton = rootView.findViewById(R.id.fixedPhrasePanelSearchButton);
        if (fixedPhrasePanelSearchButton == null) {
            break missingId;
        }

        missingId = "fixedPhraseViewPager";
        ViewPager fixedPhraseViewPager = rootView.findViewById(R.id.fixedPhraseViewPager);
        if (fixedPhraseViewPager == null) {
            break missingId;
        }

        missingId = "headerView";
        RelativeLayout headerView = rootView.findViewById(R.id.headerView);
        if (headerView == null) {
            break missingId;
        }

        missingId = "space";
        // R.id.space is also bound by the histories panel layout. findViewById searches only
        // rootView and its descendants, so the view found here belongs to this panel.
        Space space = rootView.findViewById(R.id.space);
        if (space == null) {
            break missingId;
        }

        missingId = "textView";
        TextView textView = rootView.findViewById(R.id.textView);
        if (textView == null) {
            break missingId;
        }

        // Reached only after all ten lookups return non-null. The LinearLayout cast throws
        // ClassCastException for any other root type.
        return new PartsFixedPhrasePanelBinding((LinearLayout) rootView, categoryTabLayout, categoryTabNext,
                categoryTabPrev, fixedPhraseCategoryTab, fixedPhrasePanelCloseButton, fixedPhrasePanelSearchButton,
                fixedPhraseViewPager, headerView, space, textView);
        }
        // Reached only through a break, with missingId naming the first absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
