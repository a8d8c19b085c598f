/*
 * Gives typed access to the views of the continuous translation history detail layout. Both
 * inflate overloads inflate R.layout.activity_continuous_translation_history_detail and pass the
 * root to bind. bind looks up each required view by ID, wraps the header view in its own binding,
 * and calls the private constructor only when nothing was missing. Otherwise it throws a
 * NullPointerException naming the missing field, so a built instance never holds a null view.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * 連続通訳履歴詳細画面レイアウトのビュークラス
 */
public final class ActivityContinuousTranslationHistoryDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton arrowBothButton;

    /**
     * Not a view but a nested binding, built by
     * HeaderContinuousTranslationHistoryDetailBinding.bind from the view with ID header; the
     * header's own views are reached through it.
     */
    @NonNull
    public final HeaderContinuousTranslationHistoryDetailBinding header;

    @NonNull
    public final LinearLayout languageSwitchingLayout;

    @NonNull
    public final AppCompatTextView languageSwitchingLeftText;

    @NonNull
    public final AppCompatTextView languageSwitchingRightText;

    @NonNull
    public final FrameLayout mainContent;

    @NonNull
    public final LinearLayout selectLanguage;

    @NonNull
    public final View verticalLine;

    /**
     * Private, so bind is the only way to build an instance, and it passes each view only after
     * checking that it is non-null.
     */
    private ActivityContinuousTranslationHistoryDetailBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton arrowBothButton, @NonNull HeaderContinuousTranslationHistoryDetailBinding header,
            @NonNull LinearLayout languageSwitchingLayout,
            @NonNull AppCompatTextView languageSwitchingLeftText,
            @NonNull AppCompatTextView languageSwitchingRightText, @NonNull FrameLayout mainContent,
            @NonNull LinearLayout selectLanguage, @NonNull View verticalLine) {
        this.rootView = rootView;
        this.arrowBothButton = arrowBothButton;
        this.header = header;
        this.languageSwitchingLayout = languageSwitchingLayout;
        this.languageSwitchingLeftText = languageSwitchingLeftText;
        this.languageSwitchingRightText = languageSwitchingRightText;
        this.mainContent = mainContent;
        this.selectLanguage = selectLanguage;
        this.verticalLine = verticalLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContinuousTranslationHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root comes back unattached and gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContinuousTranslationHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the call returns the layout root itself rather than
        // the parent; the parent only supplies layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_continuous_translation_history_detail, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContinuousTranslationHistoryDetailBinding bind(@NonNull View rootView) {
        // Name of the field whose view was not found, used in the error message
        String missingId;
        // Labeled block: each failed lookup breaks out to the throw below, and missingId still
        // holds the name set just before that lookup. Lookups run in a fixed order, so only the
        // first missing view is reported.
        missingId: {
            missingId = "arrowBothButton";
            ImageButton arrowBothButton = rootView.findViewById(R.id.arrow_both_button);
            if (arrowBothButton == null) {
                break missingId;
            }

            missingId = "header";
            // Fetched as a plain View because it is only handed to the nested binding's bind,
            // which may itself throw if a view inside the header is missing.
            View header = rootView.findViewById(R.id.header);
            if (header == null) {
                break missingId;
            }
            HeaderContinuousTranslationHistoryDetailBinding binding_header = HeaderContinuousTranslationHistoryDetailBinding.bind(header);

            missingId = "languageSwitchingLayout";
            LinearLayout languageSwitchingLayout = rootView.findViewById(R.id.language_switching_layout);
            if (languageSwitchingLayout == null) {
                break missingId;
            }

            missingId = "languageSwitchingLeftText";
            AppCompatTextView languageSwitchingLeftText = rootView.findViewById(R.id.language_switching_left_text);
            if (languageSwitchingLeftText == null) {
                break missingId;
            }

            missingId = "languageSwitchingRightText";
            AppCompatTextView languageSwitchingRightText = rootView.findViewById(R.id.language_switching_right_text);
            if (languageSwitchingRightText == null) {
                break missingId;
            }

            missingId = "mainContent";
            FrameLayout mainContent = rootView.findViewById(R.id.main_content);
            if (mainContent == null) {
                break missingId;
            }

            missingId = "selectLanguage";
            LinearLayout selectLanguage = rootView.findViewById(R.id.select_language);
            if (selectLanguage == null) {
                break missingId;
            }

            missingId = "verticalLine";
            View verticalLine = rootView.findViewById(R.id.vertical_line);
            if (verticalLine == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast requires the layout root to be a
            // LinearLayout, otherwise a ClassCastException is thrown.
            return new ActivityContinuousTranslationHistoryDetailBinding((LinearLayout) rootView, arrowBothButton,
                    binding_header, languageSwitchingLayout, languageSwitchingLeftText, languageSwitchingRightText, mainContent,
                    selectLanguage, verticalLine);
        }
        // Reports the field name, not the resource ID: if language_switching_layout is absent, the
        // message ends with languageSwitchingLayout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
