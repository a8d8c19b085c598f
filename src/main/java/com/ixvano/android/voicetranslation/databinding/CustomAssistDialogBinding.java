/*
 * Holds the assist_number text view and the layout_root container of the custom_assist_dialog
 * layout, under a LinearLayout root, as fields reached through inflate or bind.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

@SuppressWarnings("PMD.FieldNamingConventions")
public final class CustomAssistDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView assistNumber;

    /**
     * Found by ID under the root and stored separately from rootView, which getRoot returns.
     */
    @NonNull
    public final LinearLayout layoutRoot;

    private CustomAssistDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView assistNumber,
            @NonNull LinearLayout layoutRoot) {
        this.rootView = rootView;
        this.assistNumber = assistNumber;
        this.layoutRoot = layoutRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomAssistDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent lends layout parameters during inflation but the attach happens only in addView,
     * which throws if attachToParent is true and parent is null.
     */
    @NonNull
    public static CustomAssistDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_assist_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomAssistDialogBinding bind(@NonNull View rootView) {
        // Ends up holding "layoutRoot" or "assistNumber", whichever required lookup failed first,
        // for the exception message below.
        String missingId;
        missingId:
            {
                TextView assistNumber = rootView.findViewById(R.id.assist_number);
                if (assistNumber != null) {
                    LinearLayout layoutRoot = rootView.findViewById(R.id.layout_root);
                    if (layoutRoot != null) {
                        // The cast fails with ClassCastException unless the view given to bind is
                        // a LinearLayout.
                        return new CustomAssistDialogBinding((LinearLayout) rootView, assistNumber, layoutRoot);
                    }
                    missingId = "layoutRoot";
                    break missingId;
                }
                // If assist_number is missing, layout_root is not searched and the message is
                // "Missing required view with ID: assistNumber".
                missingId = "assistNumber";
            }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
