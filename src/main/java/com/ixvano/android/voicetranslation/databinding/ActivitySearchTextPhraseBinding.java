/*
 * Binds the search-text-phrase activity layout: a ConstraintLayout root plus six views found by
 * ID, including a RecyclerView, an androidx SearchView and a nested ConstraintLayout. Both inflate
 * overloads inflate the layout without attaching, optionally add it to a parent, and then call
 * bind. bind resolves each ID in declared order and throws a NullPointerException naming the first
 * missing field, so an instance exists only when every view was found.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * レイアウトで使うViewBindingクラスです
 */
public final class ActivitySearchTextPhraseBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View borderHeader;

    @NonNull
    public final ImageButton btnHeaderClose;

    @NonNull
    public final ConstraintLayout contentFrame;

    /**
     * Named listView but typed RecyclerView, so the layout element must be a RecyclerView or the
     * lookup's cast fails.
     */
    @NonNull
    public final RecyclerView listView;

    /**
     * This is androidx.appcompat's SearchView, not android.widget.SearchView, and the layout must
     * use the appcompat class for the cast in bind to succeed.
     */
    @NonNull
    public final SearchView search;

    @NonNull
    public final View searchClick;

    private ActivitySearchTextPhraseBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View borderHeader,
            @NonNull ImageButton btnHeaderClose,
            @NonNull ConstraintLayout contentFrame,
            @NonNull RecyclerView listView,
            @NonNull SearchView search,
            @NonNull View searchClick
    ) {
        this.rootView = rootView;
        this.borderHeader = borderHeader;
        this.btnHeaderClose = btnHeaderClose;
        this.contentFrame = contentFrame;
        this.listView = listView;
        this.search = search;
        this.searchClick = searchClick;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySearchTextPhraseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchTextPhraseBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToParent is kept out of inflate so the returned view is the layout root that bind
        // expects. A true flag needs a non-null parent for addView.
        final View root = inflater.inflate(R.layout.activity_search_text_phrase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivitySearchTextPhraseBinding bind(@NonNull View rootView) {
        final View borderHeader = rootView.findViewById(R.id.border_header);
        if (borderHeader == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("borderHeader"));
        }



        final ImageButton btnHeaderClose = rootView.findViewById(R.id.btn_header_close);
        if (btnHeaderClose == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("btnHeaderClose"));
        }



        // findViewById checks rootView itself and all its descendants, so this inner
        // ConstraintLayout is found at any depth below the root.
        final ConstraintLayout contentFrame = rootView.findViewById(R.id.content_frame);
        if (contentFrame == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("contentFrame"));
        }



        final RecyclerView listView = rootView.findViewById(R.id.listView);
        if (listView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("listView"));
        }



        final SearchView search = rootView.findViewById(R.id.search);
        if (search == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("search"));
        }



        // Example: without R.id.search_click the message is "Missing required view with ID:
        // searchClick", raised after the five earlier lookups have succeeded.
        final View searchClick = rootView.findViewById(R.id.search_click);
        if (searchClick == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("searchClick"));
        }



        // The root is cast to ConstraintLayout only once all six children are resolved.
        return new ActivitySearchTextPhraseBinding(
                (ConstraintLayout) rootView, borderHeader, btnHeaderClose, contentFrame, listView, search, searchClick);
    }
}
