/*
 * Wraps the history select list item layout, a LinearLayout root with one text view. inflate
 * inflates the layout and calls bind. bind looks up the single child and either constructs the
 * binding or throws if the child is absent.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class PartsHistorySelectListItemBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    /**
     * Bound from R.id.histiry_select_textview; it is the only child view this binding holds.
     */
    @NonNull public final AppCompatTextView histirySelectTextview;

    private PartsHistorySelectListItemBinding(@NonNull final LinearLayout rootView,
            @NonNull final AppCompatTextView histirySelectTextview) {
        this.rootView = rootView;
        this.histirySelectTextview = histirySelectTextview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartsHistorySelectListItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates unattached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartsHistorySelectListItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // parent supplies the root's layout params. With attachToParent true, a non-null parent is
        // needed for the addView call.
        View root = inflater.inflate(R.layout.parts_history_select_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartsHistorySelectListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the binding name of the first view that is not found.
        String missingId;
        missingId: {
        missingId = "histirySelectTextview";
        AppCompatTextView histirySelectTextview = rootView.findViewById(R.id.histiry_select_textview);
        if (histirySelectTextview == null) {
            break missingId;
        }

        // The cast throws ClassCastException unless the root is a LinearLayout.
        return new PartsHistorySelectListItemBinding((LinearLayout) rootView, histirySelectTextview);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
