/*
 * Holds the views of the common_custom_one_button_dialog layout under a LinearLayout root, with
 * the view at common_dialog_ok wrapped in a ButtonAPartsBinding. bind looks up the three required
 * views in turn, binds the nested one as soon as it is found, and throws naming the first missing
 * view.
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

/**
 * 1つボタンダイアログの共通レイアウトを組み込むためのもの
 */
@SuppressWarnings("PMD.FieldNamingConventions")
public final class CommonCustomOneButtonDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView commonDialogMessage;

    /**
     * Holds the ButtonAPartsBinding that bind builds from the common_dialog_ok view, not the view
     * itself.
     */
    @NonNull
    public final ButtonAPartsBinding commonDialogOk;

    @NonNull
    public final LinearLayout positiveButton;

    private CommonCustomOneButtonDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView commonDialogMessage, @NonNull ButtonAPartsBinding commonDialogOk,
            @NonNull LinearLayout positiveButton) {
        this.rootView = rootView;
        this.commonDialogMessage = commonDialogMessage;
        this.commonDialogOk = commonDialogOk;
        this.positiveButton = positiveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonCustomOneButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done only by addView after inflation; attachToParent true with a null parent
     * throws there.
     */
    @NonNull
    public static CommonCustomOneButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_custom_one_button_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonCustomOneButtonDialogBinding bind(@NonNull View rootView) {
        String missingId;
        missingId:
            {
                TextView commonDialogMessage = rootView.findViewById(R.id.common_dialog_message);
                if (commonDialogMessage != null) {
                    // Typed as plain View since it is only checked for null and then handed to
                    // ButtonAPartsBinding.bind.
                    View commonDialogOk = rootView.findViewById(R.id.common_dialog_ok);
                    if (commonDialogOk != null) {
                        // Runs before positive_button is checked, so if positive_button is absent
                        // this nested binding is built and then discarded as the throw fires with
                        // "positiveButton".
                        ButtonAPartsBinding binding_commonDialogOk = ButtonAPartsBinding.bind(commonDialogOk);
                        LinearLayout positiveButton = rootView.findViewById(R.id.positive_button);
                        if (positiveButton != null) {
                            // Needs the root to be a LinearLayout for this cast to succeed.
                            return new CommonCustomOneButtonDialogBinding((LinearLayout) rootView,
                                    commonDialogMessage, binding_commonDialogOk, positiveButton);
                        }
                        missingId = "positiveButton";
                        break missingId;
                    }
                    missingId = "commonDialogOk";
                    break missingId;
                }
                missingId = "commonDialogMessage";
            }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
