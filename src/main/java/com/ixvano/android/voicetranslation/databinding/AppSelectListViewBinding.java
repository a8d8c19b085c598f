/*
 * Wraps the app_select_list_view layout in one object with typed fields: a LinearLayout root
 * holding an image, a radio button and a text view. Callers either inflate the layout through one
 * of the two inflate methods or pass an existing root to bind. Both routes end in bind, which
 * looks up each child by ID and builds the instance only if all three are found. The fields are
 * final and set once, so the binding always reflects the view tree it was built from.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

@SuppressWarnings("ALL")
public final class AppSelectListViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconImageId;

    @NonNull
    public final RadioButton testRadioId;

    @NonNull
    public final AppCompatTextView textId;

    private AppSelectListViewBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView iconImageId,
            @NonNull RadioButton testRadioId,
            @NonNull AppCompatTextView textId) {
        this.rootView = rootView;
        this.iconImageId = iconImageId;
        this.testRadioId = testRadioId;
        this.textId = textId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppSelectListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppSelectListViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the returned view is the layout root rather than
        // the parent, and bind gets this layout's tree; the parent still supplies layout params. A
        // true attachToParent needs a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.app_select_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppSelectListViewBinding bind(@NonNull View rootView) {
        // Name of the required view being looked up; reported if it is missing.
        String missingId;
        // Lookups run in a fixed order, and each failed one breaks out of this block to the throw
        // below, so only the first missing view is named; if test_radio_id is absent, the message
        // ends with testRadioId.
        missingId: {
            missingId = "iconImageId";
            ImageView iconImageId = rootView.findViewById(R.id.icon_image_id);
            if (iconImageId == null) {
                break missingId;
            }

            missingId = "testRadioId";
            RadioButton testRadioId = rootView.findViewById(R.id.test_radio_id);
            if (testRadioId == null) {
                break missingId;
            }

            missingId = "textId";
            AppCompatTextView textId = rootView.findViewById(R.id.text_id);
            if (textId == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new AppSelectListViewBinding((LinearLayout) rootView, iconImageId,
                    testRadioId, textId);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
