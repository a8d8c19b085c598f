/*
 * Wraps the histories panel layout, a LinearLayout root with these children: a header, a clear
 * button and a close button each inside its own area layout, a RecyclerView for the list, and a
 * Space. Callers get an instance either from inflate, which inflates the layout and then calls
 * bind, or from bind on an existing view. bind resolves the nine children in declaration order and
 * builds the instance only when every one is found. Otherwise it throws NullPointerException
 * naming the first absent field.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class PartsHistoriesPanelBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final LinearLayout headerLayout;

    @NonNull public final AppCompatTextView headerTitleText;

    /**
     * Typed as AppCompatTextView although named as a button, so text methods apply to it and
     * Button-specific ones do not.
     */
    @NonNull public final AppCompatTextView historiesClearButton;

    @NonNull public final LinearLayout historiesClearButtonArea;

    /**
     * Likewise an ImageView rather than an ImageButton.
     */
    @NonNull public final ImageView historiesCloseButton;

    @NonNull public final LinearLayout historiesCloseButtonArea;

    /**
     * A RecyclerView bound from R.id.histories_list_item. It lays out no items until both a layout
     * manager and an adapter are set on it.
     */
    @NonNull public final RecyclerView historiesListItem;

    @NonNull public final LinearLayout historiesPanelArea;

    @NonNull public final Space space;

    private PartsHistoriesPanelBinding(@NonNull final LinearLayout rootView,
            @NonNull final LinearLayout headerLayout, @NonNull final AppCompatTextView headerTitleText,
            @NonNull final AppCompatTextView historiesClearButton,
            @NonNull final LinearLayout historiesClearButtonArea, @NonNull final ImageView historiesCloseButton,
            @NonNull final LinearLayout historiesCloseButtonArea, @NonNull final RecyclerView historiesListItem,
            @NonNull final LinearLayout historiesPanelArea, @NonNull final Space space) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.headerTitleText = headerTitleText;
        this.historiesClearButton = historiesClearButton;
        this.historiesClearButtonArea = historiesClearButtonArea;
        this.historiesCloseButton = historiesCloseButton;
        this.historiesCloseButtonArea = historiesCloseButtonArea;
        this.historiesListItem = historiesListItem;
        this.historiesPanelArea = historiesPanelArea;
        this.space = space;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartsHistoriesPanelBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates without a parent and returns the unattached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartsHistoriesPanelBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflation never attaches here; attaching is done by hand below so that bind receives the
        // layout root. attachToParent true requires a non-null parent, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.parts_histories_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartsHistoriesPanelBinding bind(@NonNull View rootView) {
        // Leaves the block with the binding name of the first view that is not found.
        String missingId;
        missingId: {
        // The nine lookups run in field order and break at the first miss. For example, if both
        // histories_clear_button and space are absent, the exception names only
        // historiesClearButton.
        missingId = "headerLayout";
        LinearLayout headerLayout = rootView.findViewById(R.id.header_layout);
        if (headerLayout == null) {
            break missingId;
        }

        missingId = "headerTitleText";
        AppCompatTextView headerTitleText = rootView.findViewById(R.id.header_title_text);
        if (headerTitleText == null) {
            break missingId;
        }

        missingId = "historiesClearButton";
        AppCompatTextView historiesClearButton = rootView.findViewById(R.id.histories_clear_button);
        if (historiesClearButton == null) {
            break missingId;
        }

        missingId = "historiesClearButtonArea";
        LinearLayout historiesClearButtonArea = rootView.findViewById(R.id.histories_clear_button_area);
        if (historiesClearButtonArea == null) {
            break missingId;
        }

        missingId = "historiesCloseButton";
        ImageView historiesCloseButton = rootView.findViewById(R.id.histories_close_button);
        if (historiesCloseButton == null) {
            break missingId;
        }

        missingId = "historiesCloseButtonArea";
        LinearLayout historiesCloseButtonArea = rootView.findViewById(R.id.histories_close_button_area);
        if (historiesCloseButtonArea == null) {
            break missingId;
        }

        missingId = "historiesListItem";
        RecyclerView historiesListItem = rootView.findViewById(R.id.histories_list_item);
        if (historiesListItem == null) {
            break missingId;
        }

        missingId = "historiesPanelArea";
        LinearLayout historiesPanelArea = rootView.findViewById(R.id.histories_panel_area);
        if (historiesPanelArea == null) {
            break missingId;
        }

        missingId = "space";
        Space space = rootView.findViewById(R.id.space);
        if (space == null) {
            break missingId;
        }

        // The LinearLayout cast requires bind's argument to be this layout's root type; any other
        // type throws ClassCastException.
        return new PartsHistoriesPanelBinding((LinearLayout) rootView, headerLayout, headerTitleText,
                historiesClearButton, historiesClearButtonArea, historiesCloseButton, historiesCloseButtonArea,
                historiesListItem, historiesPanelArea, space);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
