/*
 * Wraps the information bar layout, a RelativeLayout root holding another RelativeLayout, an icon
 * ImageView, a message TextView and a spacer RelativeLayout. inflate inflates the layout and hands
 * the root to bind. bind resolves the four children by ID and constructs the binding with them, or
 * throws NullPointerException naming the first missing field.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class PartsInfomationBarBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;

    /**
     * Bound from R.id.parts_infomation_bar and held separately from rootView. findViewById also
     * matches rootView itself, so if the root carries that ID, both fields refer to the same view.
     */
    @NonNull public final RelativeLayout partsInfomationBar;

    @NonNull public final ImageView partsInfomationBarIvIcon;

    @NonNull public final TextView partsInfomationBarTvMessage;

    @NonNull public final RelativeLayout relativeLayoutSpace;

    private PartsInfomationBarBinding(@NonNull final RelativeLayout rootView,
            @NonNull final RelativeLayout partsInfomationBar, @NonNull final ImageView partsInfomationBarIvIcon,
            @NonNull final TextView partsInfomationBarTvMessage,
            @NonNull final RelativeLayout relativeLayoutSpace) {
        this.rootView = rootView;
        this.partsInfomationBar = partsInfomationBar;
        this.partsInfomationBarIvIcon = partsInfomationBarIvIcon;
        this.partsInfomationBarTvMessage = partsInfomationBarTvMessage;
        this.relativeLayoutSpace = relativeLayoutSpace;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartsInfomationBarBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no container and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartsInfomationBarBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // With attachToParent true, a null parent throws NullPointerException at addView.
        // Otherwise parent only supplies layout params until the manual add.
        View root = inflater.inflate(R.layout.parts_infomation_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartsInfomationBarBinding bind(@NonNull View rootView) {
        // Leaves the block with the binding name of the first view that is not found.
        String missingId;
        missingId: {
        missingId = "partsInfomationBar";
        RelativeLayout partsInfomationBar = rootView.findViewById(R.id.parts_infomation_bar);
        if (partsInfomationBar == null) {
            break missingId;
        }

        // missingId carries the field name, so an absent parts_infomation_bar_iv_icon is reported
        // as "Missing required view with ID: partsInfomationBarIvIcon".
        missingId = "partsInfomationBarIvIcon";
        ImageView partsInfomationBarIvIcon = rootView.findViewById(R.id.parts_infomation_bar_iv_icon);
        if (partsInfomationBarIvIcon == null) {
            break missingId;
        }

        missingId = "partsInfomationBarTvMessage";
        TextView partsInfomationBarTvMessage = rootView.findViewById(R.id.parts_infomation_bar_tv_message);
        if (partsInfomationBarTvMessage == null) {
            break missingId;
        }

        missingId = "relativeLayoutSpace";
        // Uses the mixed-case ID relativeLayout_space; on failure the reported name is
        // relativeLayoutSpace.
        RelativeLayout relativeLayoutSpace = rootView.findViewById(R.id.relativeLayout_space);
        if (relativeLayoutSpace == null) {
            break missingId;
        }

        // The RelativeLayout cast throws ClassCastException for any other root type.
        return new PartsInfomationBarBinding((RelativeLayout) rootView, partsInfomationBar, partsInfomationBarIvIcon,
                partsInfomationBarTvMessage, relativeLayoutSpace);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
