/*
 * Holds the views of the choice_setting_dialog layout, rooted at a RelativeLayout, as fields.
 * Either inflate overload builds the tree and passes it to bind, which looks up seven required
 * views one after another, stopping at the first absent one. On success the references go to the
 * private constructor; otherwise a NullPointerException names that view's field, so a caller never
 * receives a partial binding.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.ixvano.android.voicetranslation.R;

@SuppressWarnings("PMD.FieldNamingConventions")
public final class ChoiceSettingDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Kept as a plain FrameLayout; this class gives no fields for the views inside it.
     */
    @NonNull
    public final FrameLayout cancelButtonAInclude;

    @NonNull
    public final FlexboxLayout choiceLayout;

    @NonNull
    public final ScrollView choiceScroll;

    @NonNull
    public final FrameLayout choiceText;

    @NonNull
    public final LinearLayout dialog;

    @NonNull
    public final FrameLayout okButtonAInclude;

    /**
     * Required like the other six views; bind fails with this field name if the layout lacks the
     * support_phrase_error_over_20_characters ID.
     */
    @NonNull
    public final AppCompatTextView supportPhraseErrorOver20Characters;

    private ChoiceSettingDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout cancelButtonAInclude, @NonNull FlexboxLayout choiceLayout,
            @NonNull ScrollView choiceScroll, @NonNull FrameLayout choiceText, @NonNull LinearLayout dialog,
            @NonNull FrameLayout okButtonAInclude,
            @NonNull AppCompatTextView supportPhraseErrorOver20Characters) {
        this.rootView = rootView;
        this.cancelButtonAInclude = cancelButtonAInclude;
        this.choiceLayout = choiceLayout;
        this.choiceScroll = choiceScroll;
        this.choiceText = choiceText;
        this.dialog = dialog;
        this.okButtonAInclude = okButtonAInclude;
        this.supportPhraseErrorOver20Characters = supportPhraseErrorOver20Characters;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout so callers can use it without a
     * cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChoiceSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * inflater.inflate is told not to attach so that the parent serves only for layout parameters;
     * attaching then happens once in addView, which needs a non-null parent if attachToParent is
     * true.
     */
    @NonNull
    public static ChoiceSettingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.choice_setting_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes any view but casts it to RelativeLayout once all seven lookups succeed, throwing
     * ClassCastException if it is another type.
     */
    @NonNull
    public static ChoiceSettingDialogBinding bind(@NonNull View rootView) {
        String missingId;
        // The label reuses the variable's name, which Java allows since labels have their own
        // namespace; every break lands just before the throw.
        missingId:
            {
                FrameLayout cancelButtonAInclude = rootView.findViewById(R.id.cancel_button_a_include);
                if (cancelButtonAInclude != null) {
                    FlexboxLayout choiceLayout = rootView.findViewById(R.id.choice_layout);
                    if (choiceLayout != null) {
                        ScrollView choiceScroll = rootView.findViewById(R.id.choice_scroll);
                        if (choiceScroll != null) {
                            FrameLayout choiceText = rootView.findViewById(R.id.choice_text);
                            if (choiceText != null) {
                                // The lookup order decides the reported name: if both dialog and
                                // ok_button_a_include are missing, the message is "Missing
                                // required view with ID: dialog" because the chain stops there.
                                LinearLayout dialog = rootView.findViewById(R.id.dialog);
                                if (dialog != null) {
                                    FrameLayout okButtonAInclude = rootView.findViewById(R.id.ok_button_a_include);
                                    if (okButtonAInclude != null) {
                                        AppCompatTextView supportPhraseErrorOver20Characters = rootView.findViewById(R.id.support_phrase_error_over_20_characters);
                                        if (supportPhraseErrorOver20Characters != null) {
                                            return new ChoiceSettingDialogBinding((RelativeLayout) rootView,
                                                    cancelButtonAInclude, choiceLayout, choiceScroll, choiceText,
                                                    dialog, okButtonAInclude, supportPhraseErrorOver20Characters);
                                        }
                                        missingId = "supportPhraseErrorOver20Characters";
                                        break missingId;
                                    }
                                    missingId = "okButtonAInclude";
                                    break missingId;
                                }
                                missingId = "dialog";
                                break missingId;
                            }
                            missingId = "choiceText";
                            break missingId;
                        }
                        missingId = "choiceScroll";
                        break missingId;
                    }
                    missingId = "choiceLayout";
                    break missingId;
                }
                // Needs no break: this is the last statement of the labeled block, so control
                // reaches the throw either way.
                missingId = "cancelButtonAInclude";
            }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
