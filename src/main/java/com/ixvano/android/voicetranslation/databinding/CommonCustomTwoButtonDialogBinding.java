/*
 * Holds the views of the common_custom_two_button_dialog layout under a LinearLayout root; the
 * views at common_dialog_cancel and common_dialog_ok are each wrapped in a ButtonAPartsBinding
 * while the two message TextViews are kept directly. bind checks the four required IDs in order,
 * cancel first and ok last, and throws a NullPointerException naming the first one absent.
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
 * 2つボタンダイアログの共通レイアウトを組み込むためのもの
 */
@SuppressWarnings("PMD.FieldNamingConventions")
public final class CommonCustomTwoButtonDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding built by bind from the common_dialog_cancel view, not the view itself;
     * commonDialogOk is formed the same way.
     */
    @NonNull
    public final ButtonAPartsBinding commonDialogCancel;

    @NonNull
    public final TextView commonDialogMessage;

    @NonNull
    public final TextView commonDialogMessage2;

    @NonNull
    public final ButtonAPartsBinding commonDialogOk;

    /**
     * Private, so the only way to an instance is bind, after all four lookups have passed.
     */
    private CommonCustomTwoButtonDialogBinding(@NonNull LinearLayout rootView,
            @NonNull ButtonAPartsBinding commonDialogCancel, @NonNull TextView commonDialogMessage,
            @NonNull TextView commonDialogMessage2, @NonNull ButtonAPartsBinding commonDialogOk) {
        this.rootView = rootView;
        this.commonDialogCancel = commonDialogCancel;
        this.commonDialogMessage = commonDialogMessage;
        this.commonDialogMessage2 = commonDialogMessage2;
        this.commonDialogOk = commonDialogOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonCustomTwoButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false the parent, if any, only shapes the root's layout parameters; with
     * true it must be non-null because addView is called on it.
     */
    @NonNull
    public static CommonCustomTwoButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_custom_two_button_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonCustomTwoButtonDialogBinding bind(@NonNull View rootView) {
        String missingId;
        missingId:
            {
                // Fetched as plain View and passed straight to ButtonAPartsBinding.bind once found
                // non-null.
                View commonDialogCancel = rootView.findViewById(R.id.common_dialog_cancel);
                if (commonDialogCancel != null) {
                    // Built before the message checks run, so a missing message view leaves this
                    // binding unused and bind throws anyway.
                    ButtonAPartsBinding binding_commonDialogCancel = ButtonAPartsBinding.bind(commonDialogCancel);
                    TextView commonDialogMessage = rootView.findViewById(R.id.common_dialog_message);
                    if (commonDialogMessage != null) {
                        // A layout with common_dialog_cancel and common_dialog_message but no
                        // common_dialog_message2 yields "Missing required view with ID:
                        // commonDialogMessage2", and common_dialog_ok is never looked up.
                        TextView commonDialogMessage2 = rootView.findViewById(R.id.common_dialog_message2);
                        if (commonDialogMessage2 != null) {
                            View commonDialogOk = rootView.findViewById(R.id.common_dialog_ok);
                            if (commonDialogOk != null) {
                                ButtonAPartsBinding binding_commonDialogOk = ButtonAPartsBinding.bind(commonDialogOk);
                                // Casting requires the root passed to bind to be a LinearLayout.
                                return new CommonCustomTwoButtonDialogBinding((LinearLayout) rootView,
                                        binding_commonDialogCancel, commonDialogMessage, commonDialogMessage2,
                                        binding_commonDialogOk);
                            }
                            missingId = "commonDialogOk";
                            break missingId;
                        }
                        missingId = "commonDialogMessage2";
                        break missingId;
                    }
                    missingId = "commonDialogMessage";
                    break missingId;
                }
                missingId = "commonDialogCancel";
            }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
