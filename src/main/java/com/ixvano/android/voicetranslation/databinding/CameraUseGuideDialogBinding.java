/*
 * Holds the views of the camera_use_guide_dialog layout as fields so callers skip repeated
 * lookups. Either inflate overload builds the tree and passes its root to bind, which looks up the
 * views by ID, throws if a required one is absent, and wraps the results in a new instance.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * カメラ使用ガイドダイアログ
 */
@SuppressWarnings("PMD.FieldNamingConventions")
public final class CameraUseGuideDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Can be null: bind stores whatever the bottom_message lookup returns without a check, as it
     * also does for confCheckboxArea and okBtnArea.
     */
    @Nullable
    public final AppCompatTextView bottomMessage;

    @NonNull
    public final FrameLayout confButton;

    @NonNull
    public final CheckBox confCheckbox;

    @Nullable
    public final LinearLayout confCheckboxArea;

    @Nullable
    public final LinearLayout okBtnArea;

    private CameraUseGuideDialogBinding(@NonNull LinearLayout rootView, @Nullable AppCompatTextView bottomMessage,
            @NonNull FrameLayout confButton, @NonNull CheckBox confCheckbox,
            @Nullable LinearLayout confCheckboxArea, @Nullable LinearLayout okBtnArea) {
        this.rootView = rootView;
        this.bottomMessage = bottomMessage;
        this.confButton = confButton;
        this.confCheckbox = confCheckbox;
        this.confCheckboxArea = confCheckboxArea;
        this.okBtnArea = okBtnArea;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraUseGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters for the root; attaching happens through addView
     * below, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static CameraUseGuideDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.camera_use_guide_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraUseGuideDialogBinding bind(@NonNull View rootView) {
        String missingId;
        // Java keeps labels apart from variables, so this label may share the string's name; break
        // missingId jumps to the throw with the field name of the first absent required view.
        missingId:
            {
                AppCompatTextView bottomMessage = rootView.findViewById(R.id.bottom_message);
                FrameLayout confButton = rootView.findViewById(R.id.conf_button);
                // Only confButton and confCheckbox can make bind fail: with conf_button absent the
                // message reads "Missing required view with ID: confButton" and conf_checkbox is
                // never looked up.
                if (confButton != null) {
                    CheckBox confCheckbox = rootView.findViewById(R.id.conf_checkbox);
                    if (confCheckbox != null) {
                        LinearLayout confCheckboxArea = rootView.findViewById(R.id.conf_checkbox_area);
                        LinearLayout okBtnArea = rootView.findViewById(R.id.ok_btn_area);
                        // The root must itself be a LinearLayout, or this cast throws
                        // ClassCastException.
                        return new CameraUseGuideDialogBinding((LinearLayout)rootView, bottomMessage, confButton, confCheckbox, confCheckboxArea, okBtnArea);
                    }
                    missingId = "confCheckbox";
                    break missingId;
                }
                missingId = "confButton";
            }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
