/*
 * Binds the app_select_list_view_dialog layout, a LinearLayout root around one ListView, to a
 * typed object. Both inflate overloads end in bind, which finds the list by ID and either returns
 * the binding or throws, naming the view that was missing.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

@SuppressWarnings("ALL")
public final class AppSelectListViewDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView radioItemList;

    private AppSelectListViewDialogBinding(@NonNull LinearLayout rootView,
            @NonNull ListView radioItemList) {
        this.rootView = rootView;
        this.radioItemList = radioItemList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppSelectListViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppSelectListViewDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_select_list_view_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppSelectListViewDialogBinding bind(@NonNull View rootView) {
        // Name of the required view being looked up; reported if it is missing.
        String missingId;
        // Only one view is required here, so the block either reaches the return or breaks to the
        // throw with missingId set to radioItemList.
        missingId: {
            missingId = "radioItemList";
            ListView radioItemList = rootView.findViewById(R.id.radio_item_list);
            if (radioItemList == null) {
                break missingId;
            }

            // The cast requires the passed root to be a LinearLayout; the list has already been
            // checked non-null.
            return new AppSelectListViewDialogBinding((LinearLayout) rootView, radioItemList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
