/*
 * Gives typed access to the auto_textsize_multi_textview layout: a LinearLayout root holding a
 * centre image and left and right text views. Either inflate overload passes the new root to bind,
 * which resolves the three children and constructs the binding. Callers holding a root that is
 * already inflated may call bind directly. Nothing here sets text or sizes; the fields only hand
 * out the views.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

@SuppressWarnings("ALL")
public final class AutoTextsizeMultiTextviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView centerMsgImage;

    @NonNull
    public final TextView leftMsgText;

    @NonNull
    public final TextView rightMsgText;

    private AutoTextsizeMultiTextviewBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView centerMsgImage, @NonNull TextView leftMsgText,
            @NonNull TextView rightMsgText) {
        this.rootView = rootView;
        this.centerMsgImage = centerMsgImage;
        this.leftMsgText = leftMsgText;
        this.rightMsgText = rightMsgText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AutoTextsizeMultiTextviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AutoTextsizeMultiTextviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself. When attaching is requested, it is added
        // afterwards with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.auto_textsize_multi_textview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AutoTextsizeMultiTextviewBinding bind(@NonNull View rootView) {
        // Name of the required view being looked up; reported if it is missing.
        String missingId;
        // Each assignment to missingId comes just before its lookup, so when a break reaches the
        // throw, the name matches the view that was not found. If leftMsgText is missing,
        // centerMsgImage has already passed and the error names leftMsgText.
        missingId: {
            missingId = "centerMsgImage";
            ImageView centerMsgImage = rootView.findViewById(R.id.centerMsgImage);
            if (centerMsgImage == null) {
                break missingId;
            }

            missingId = "leftMsgText";
            TextView leftMsgText = rootView.findViewById(R.id.leftMsgText);
            if (leftMsgText == null) {
                break missingId;
            }

            missingId = "rightMsgText";
            TextView rightMsgText = rootView.findViewById(R.id.rightMsgText);
            if (rightMsgText == null) {
                break missingId;
            }

            // This is reached only when all three lookups returned non-null, which is what lets
            // the constructor's parameters be marked NonNull. The root must also be a LinearLayout
            // for the cast.
            return new AutoTextsizeMultiTextviewBinding((LinearLayout) rootView, centerMsgImage,
                    leftMsgText, rightMsgText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
