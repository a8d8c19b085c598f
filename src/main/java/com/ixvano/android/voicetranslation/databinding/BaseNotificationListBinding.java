/*
 * Binds the base_notification_list layout, a LinearLayout containing a ListView found by
 * android.R.id.list, to a typed object. Both inflate overloads end in bind. bind checks the one
 * required child and builds the binding, or throws a NullPointerException naming list.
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
public final class BaseNotificationListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView list;

    private BaseNotificationListBinding(@NonNull LinearLayout rootView, @NonNull ListView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root is created with no container layout params and is
        // never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseNotificationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_notification_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseNotificationListBinding bind(@NonNull View rootView) {
        // Name of the required view being looked up; reported if it is missing.
        String missingId;
        // There is a single lookup: missingId is already list when the break fires, so the thrown
        // message reads Missing required view with ID: list.
        missingId: {
            missingId = "list";
            ListView list = rootView.findViewById(android.R.id.list);
            if (list == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type throws here.
            return new BaseNotificationListBinding((LinearLayout) rootView, list);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
