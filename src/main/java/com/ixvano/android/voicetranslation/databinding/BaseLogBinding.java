/*
 * Holds the base_log layout's RelativeLayout root and its one ListView, found under the platform
 * ID android.R.id.list. inflate builds the view tree and hands its root to bind. bind either
 * returns the binding or throws a NullPointerException naming list when that view is absent.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

@SuppressWarnings("ALL")
public final class BaseLogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ListView list;

    private BaseLogBinding(@NonNull RelativeLayout rootView, @NonNull ListView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so inflate returns the layout root itself, which bind then
        // checks; a separate addView does the attaching when asked.
        View root = inflater.inflate(R.layout.base_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLogBinding bind(@NonNull View rootView) {
        // Name of the required view being looked up; reported if it is missing.
        String missingId;
        missingId: {
            missingId = "list";
            ListView list = rootView.findViewById(android.R.id.list);
            if (list == null) {
                break missingId;
            }

            // The view passed to bind must be a RelativeLayout, or this cast throws a
            // ClassCastException.
            return new BaseLogBinding((RelativeLayout) rootView, list);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
