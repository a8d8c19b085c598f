/*
 * Binds the widgets of the activity_facing_translation layout to typed final fields, so activity
 * code can reach each one directly instead of searching the view tree again. inflate builds the
 * view tree from the layout resource, attaches it to a parent when asked, and passes its root to
 * bind. bind looks up every listed ID under that root in a fixed order and casts each result to
 * its field's type. It also wraps the two included sub-layouts in their own binding classes and
 * calls the private constructor only after all lookups succeed; the first absent ID ends the
 * search with a NullPointerException naming its field.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.view.AutoTextSizeWithSelectImageTextView;

/**
 * Holds one reference per bound view plus the layout root. Every field is final and set once by
 * the private constructor, so an instance never changes after bind returns, and callers can only
 * get one through inflate or bind.
 */
public final class ActivityFacingTranslationBinding implements ViewBinding {
    /**
     * The layout root as passed to bind, cast to ConstraintLayout. It is kept private and exposed
     * only through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every public view field below, this is non-null by construction: bind throws before it
     * reaches the constructor if this ID cannot be found under the root.
     */
    @NonNull
    public final LinearLayout autoErrorMessageArea;

    @NonNull
    public final AppCompatTextView autoErrorMessageText;

    @NonNull
    public final LinearLayout autoSpeakButton;

    @NonNull
    public final ImageView autoSpeakButtonImage;

    @NonNull
    public final AppCompatTextView autoSpeakButtonText;

    @NonNull
    public final FrameLayout centerLayout;

    @NonNull
    public final ConstraintLayout contentFrame;

    /**
     * Typed as plain View, so bind stores whatever findViewById returns for this ID without a
     * cast, and any widget class at this ID is accepted.
     */
    @NonNull
    public final View curtain;

    @NonNull
    public final LinearLayout footerButtonSpeakArea;

    @NonNull
    public final LinearLayout footerButtonTextArea;

    @NonNull
    public final ImageButton footerFavoriteButton;

    @NonNull
    public final ImageButton footerFixedphraseButton;

    @NonNull
    public final ImageButton footerHistoryButton;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout foreignLanguageAutoButton;

    @NonNull
    public final ImageView foreignLanguageSpeakAutoButtonImage;

    @NonNull
    public final AppCompatTextView foreignLanguageSpeakAutoButtonText;

    @NonNull
    public final LinearLayout foreignLanguageSpeakButton;

    @NonNull
    public final ImageView foreignLanguageSpeakButtonImage;

    @NonNull
    public final AppCompatTextView foreignLanguageSpeakButtonText;

    @NonNull
    public final LinearLayout foreignLanguageTextButton;

    @NonNull
    public final ImageView foreignLanguageTextButtonImage;

    @NonNull
    public final AppCompatTextView foreignLanguageTextButtonText;

    @NonNull
    public final ImageButton headerBackButton;

    @NonNull
    public final FrameLayout headerLayout;

    @NonNull
    public final ImageButton headerModeContinuousButton;

    @NonNull
    public final ImageButton headerModeMicButton;

    @NonNull
    public final ImageButton headerModeTextButton;

    @NonNull
    public final ImageButton headerOptionButton;

    /**
     * A nested binding rather than a view. bind finds the included layout's root by R.id.include_a
     * and hands it to PartPanelBinding.bind, so the widgets inside that include are reached
     * through this object.
     */
    @NonNull
    public final PartPanelBinding includeA;

    /**
     * Nested binding built the same way, from the view with ID R.id.include_b through
     * FacingAnimationLayoutBinding.bind.
     */
    @NonNull
    public final FacingAnimationLayoutBinding includeB;

    @NonNull
    public final LinearLayout japaneseLanguageAutoButton;

    @NonNull
    public final AppCompatTextView japaneseLanguageSpeakAutoButtonText;

    @NonNull
    public final LinearLayout japaneseLanguageSpeakButton;

    @NonNull
    public final ImageView japaneseLanguageSpeakButtonImage;

    @NonNull
    public final AppCompatTextView japaneseLanguageSpeakButtonText;

    @NonNull
    public final LinearLayout japaneseLanguageTextButton;

    @NonNull
    public final ImageView japaneseLanguageTextButtonImage;

    @NonNull
    public final AppCompatTextView japaneseLanguageTextButtonText;

    /**
     * Filled from R.id.japanese_speak_auto_button_image. Unlike its foreign-language counterpart,
     * that ID and this field name have no language segment, so they don't follow the naming
     * pattern of the neighbouring japanese fields.
     */
    @NonNull
    public final ImageView japaneseSpeakAutoButtonImage;

    @NonNull
    public final LinearLayout languageSwitchingLayout;

    @NonNull
    public final AppCompatTextView languageSwitchingLeftText;

    /**
     * Typed with the app's own text view class rather than AppCompatTextView, unlike its sibling
     * languageSwitchingLeftText.
     */
    @NonNull
    public final AutoTextSizeWithSelectImageTextView languageSwitchingRightText;

    /**
     * Mapped from R.id.linearLayout, the one ID here written in camel case rather than with
     * underscores.
     */
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final FrameLayout mainContent;

    @NonNull
    public final LinearLayout operationSuggestiveArea;

    @NonNull
    public final AppCompatTextView operationSuggestiveText;

    /**
     * Plain View like curtain, so bind stores it uncast and only its absence can make that step
     * fail.
     */
    @NonNull
    public final View popupClosable;

    @NonNull
    public final LinearLayout selectLanguage;

    @NonNull
    public final ImageView speakProgressImage;

    @NonNull
    public final LinearLayout topButtonGroupLayout;

    @NonNull
    public final Space topButtonGroupSpaceLeft;

    @NonNull
    public final Space topButtonGroupSpaceRight;

    @NonNull
    public final ImageButton translateDownloadButton;

    @NonNull
    public final ImageButton translateFavoriteButton;

    @NonNull
    public final ImageButton translateShareButton;

    @NonNull
    public final ImageButton translateSpeakerButton;

    @NonNull
    public final AppCompatTextView translateSpeakerReadSpeedText;

    @NonNull
    public final AppCompatTextView translatingForeignMessage;

    @NonNull
    public final ImageView translationInProgress;

    /**
     * The field order here matches the constructor's parameter order and the argument order in
     * bind. Keeping the three lists aligned makes them easy to compare when a view is added or
     * removed.
     */
    @NonNull
    public final LinearLayout translationInProgressLayout;

    /**
     * Private, so the only entry is bind, which passes each view only after checking it against
     * null. Parameters are positional and many share a type, so two swapped arguments of the same
     * type would still compile and silently mis-wire fields. Keep this list, the assignments and
     * the call in bind in one order.
     */
    private ActivityFacingTranslationBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout autoErrorMessageArea, @NonNull AppCompatTextView autoErrorMessageText,
            @NonNull LinearLayout autoSpeakButton, @NonNull ImageView autoSpeakButtonImage,
            @NonNull AppCompatTextView autoSpeakButtonText, @NonNull FrameLayout centerLayout,
            @NonNull ConstraintLayout contentFrame, @NonNull View curtain,
            @NonNull LinearLayout footerButtonSpeakArea, @NonNull LinearLayout footerButtonTextArea,
            @NonNull ImageButton footerFavoriteButton, @NonNull ImageButton footerFixedphraseButton,
            @NonNull ImageButton footerHistoryButton, @NonNull LinearLayout footerLayout,
            @NonNull LinearLayout foreignLanguageAutoButton,
            @NonNull ImageView foreignLanguageSpeakAutoButtonImage,
            @NonNull AppCompatTextView foreignLanguageSpeakAutoButtonText,
            @NonNull LinearLayout foreignLanguageSpeakButton,
            @NonNull ImageView foreignLanguageSpeakButtonImage,
            @NonNull AppCompatTextView foreignLanguageSpeakButtonText,
            @NonNull LinearLayout foreignLanguageTextButton,
            @NonNull ImageView foreignLanguageTextButtonImage,
            @NonNull AppCompatTextView foreignLanguageTextButtonText,
            @NonNull ImageButton headerBackButton, @NonNull FrameLayout headerLayout,
            @NonNull ImageButton headerModeContinuousButton, @NonNull ImageButton headerModeMicButton,
            @NonNull ImageButton headerModeTextButton, @NonNull ImageButton headerOptionButton,
            @NonNull PartPanelBinding includeA, @NonNull FacingAnimationLayoutBinding includeB,
            @NonNull LinearLayout japaneseLanguageAutoButton,
            @NonNull AppCompatTextView japaneseLanguageSpeakAutoButtonText,
            @NonNull LinearLayout japaneseLanguageSpeakButton,
            @NonNull ImageView japaneseLanguageSpeakButtonImage,
            @NonNull AppCompatTextView japaneseLanguageSpeakButtonText,
            @NonNull LinearLayout japaneseLanguageTextButton,
            @NonNull ImageView japaneseLanguageTextButtonImage,
            @NonNull AppCompatTextView japaneseLanguageTextButtonText,
            @NonNull ImageView japaneseSpeakAutoButtonImage,
            @NonNull LinearLayout languageSwitchingLayout,
            @NonNull AppCompatTextView languageSwitchingLeftText,
            @NonNull AutoTextSizeWithSelectImageTextView languageSwitchingRightText,
            @NonNull LinearLayout linearLayout, @NonNull FrameLayout mainContent,
            @NonNull LinearLayout operationSuggestiveArea,
            @NonNull AppCompatTextView operationSuggestiveText, @NonNull View popupClosable,
            @NonNull LinearLayout selectLanguage, @NonNull ImageView speakProgressImage,
            @NonNull LinearLayout topButtonGroupLayout, @NonNull Space topButtonGroupSpaceLeft,
            @NonNull Space topButtonGroupSpaceRight, @NonNull ImageButton translateDownloadButton,
            @NonNull ImageButton translateFavoriteButton, @NonNull ImageButton translateShareButton,
            @NonNull ImageButton translateSpeakerButton,
            @NonNull AppCompatTextView translateSpeakerReadSpeedText,
            @NonNull AppCompatTextView translatingForeignMessage,
            @NonNull ImageView translationInProgress,
            @NonNull LinearLayout translationInProgressLayout) {
        // Plain reference copies: no view is touched, listened to or modified, so building the
        // binding has no effect on the view tree itself.
        this.rootView = rootView;
        this.autoErrorMessageArea = autoErrorMessageArea;
        this.autoErrorMessageText = autoErrorMessageText;
        this.autoSpeakButton = autoSpeakButton;
        this.autoSpeakButtonImage = autoSpeakButtonImage;
        this.autoSpeakButtonText = autoSpeakButtonText;
        this.centerLayout = centerLayout;
        this.contentFrame = contentFrame;
        this.curtain = curtain;
        this.footerButtonSpeakArea = footerButtonSpeakArea;
        this.footerButtonTextArea = footerButtonTextArea;
        this.footerFavoriteButton = footerFavoriteButton;
        this.footerFixedphraseButton = footerFixedphraseButton;
        this.footerHistoryButton = footerHistoryButton;
        this.footerLayout = footerLayout;
        this.foreignLanguageAutoButton = foreignLanguageAutoButton;
        this.foreignLanguageSpeakAutoButtonImage = foreignLanguageSpeakAutoButtonImage;
        this.foreignLanguageSpeakAutoButtonText = foreignLanguageSpeakAutoButtonText;
        this.foreignLanguageSpeakButton = foreignLanguageSpeakButton;
        this.foreignLanguageSpeakButtonImage = foreignLanguageSpeakButtonImage;
        this.foreignLanguageSpeakButtonText = foreignLanguageSpeakButtonText;
        this.foreignLanguageTextButton = foreignLanguageTextButton;
        this.foreignLanguageTextButtonImage = foreignLanguageTextButtonImage;
        this.foreignLanguageTextButtonText = foreignLanguageTextButtonText;
        this.headerBackButton = headerBackButton;
        this.headerLayout = headerLayout;
        this.headerModeContinuousButton = headerModeContinuousButton;
        this.headerModeMicButton = headerModeMicButton;
        this.headerModeTextButton = headerModeTextButton;
        this.headerOptionButton = headerOptionButton;
        // Stores the nested binding object produced in bind, not the raw included view.
        this.includeA = includeA;
        this.includeB = includeB;
        this.japaneseLanguageAutoButton = japaneseLanguageAutoButton;
        this.japaneseLanguageSpeakAutoButtonText = japaneseLanguageSpeakAutoButtonText;
        this.japaneseLanguageSpeakButton = japaneseLanguageSpeakButton;
        this.japaneseLanguageSpeakButtonImage = japaneseLanguageSpeakButtonImage;
        this.japaneseLanguageSpeakButtonText = japaneseLanguageSpeakButtonText;
        this.japaneseLanguageTextButton = japaneseLanguageTextButton;
        this.japaneseLanguageTextButtonImage = japaneseLanguageTextButtonImage;
        this.japaneseLanguageTextButtonText = japaneseLanguageTextButtonText;
        this.japaneseSpeakAutoButtonImage = japaneseSpeakAutoButtonImage;
        this.languageSwitchingLayout = languageSwitchingLayout;
        this.languageSwitchingLeftText = languageSwitchingLeftText;
        this.languageSwitchingRightText = languageSwitchingRightText;
        this.linearLayout = linearLayout;
        this.mainContent = mainContent;
        this.operationSuggestiveArea = operationSuggestiveArea;
        this.operationSuggestiveText = operationSuggestiveText;
        this.popupClosable = popupClosable;
        this.selectLanguage = selectLanguage;
        this.speakProgressImage = speakProgressImage;
        this.topButtonGroupLayout = topButtonGroupLayout;
        this.topButtonGroupSpaceLeft = topButtonGroupSpaceLeft;
        this.topButtonGroupSpaceRight = topButtonGroupSpaceRight;
        this.translateDownloadButton = translateDownloadButton;
        this.translateFavoriteButton = translateFavoriteButton;
        this.translateShareButton = translateShareButton;
        this.translateSpeakerButton = translateSpeakerButton;
        this.translateSpeakerReadSpeedText = translateSpeakerReadSpeedText;
        this.translatingForeignMessage = translatingForeignMessage;
        this.translationInProgress = translationInProgress;
        // After this last assignment every final field is set, as Java requires before the
        // constructor can complete.
        this.translationInProgressLayout = translationInProgressLayout;
    }

    /**
     * Returns the same ConstraintLayout object that bind received, so the bound fields all point
     * into the tree rooted at this view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false). The inflated root is left detached, and because
     * LayoutInflater needs a parent to turn the root's layout_ attributes into layout parameters,
     * those attributes are not applied to this root.
     */
    @NonNull
    public static ActivityFacingTranslationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally attaches it, then binds it. When attachToParent is true,
     * parent must be non-null, since parent.addView is then called directly and a null parent
     * raises NullPointerException.
     */
    @NonNull
    public static ActivityFacingTranslationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed to the inflater even when attachToParent is true. With false, inflate
        // returns the layout's own root instead of the parent, which is what bind needs, while a
        // non-null parent is still used to build the root's layout parameters.
        View root = inflater.inflate(R.layout.activity_facing_translation, parent, false);
        // Attaching here, after inflation, has the same end result as letting the inflater attach,
        // but keeps root pointing at the layout root rather than at parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds the freshly inflated root. If the layout lacks one of the expected IDs, the
        // NullPointerException from bind propagates out of inflate after the view may already have
        // been added to parent.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds every expected ID, not only a tree made by inflate,
     * because each lookup is findViewById on rootView, which checks the view and its descendants.
     * rootView itself must be a ConstraintLayout. That cast happens only after all lookups pass,
     * so a wrong root type surfaces at the very end as ClassCastException rather than as the
     * missing-view error.
     */
    @NonNull
    public static ActivityFacingTranslationBinding bind(@NonNull View rootView) {
        // Each lookup records the field name first, so a missing view can be reported by name.
        String missingName;
        // Labeled block. Any break leaves it with missingName holding the name just tried and
        // falls through to the throw below, while success leaves through the return at its end, so
        // the throw is reachable only by a break.
        missingId: {
            // The name is set before the lookup so that, when the check below breaks out, it names
            // this view. Example: if R.id.auto_error_message_area is present but
            // R.id.auto_error_message_text is absent, missingName is "autoErrorMessageText" when
            // the second check breaks.
            missingName = "autoErrorMessageArea";
            // The cast checks the found view's class. A view of another type at this ID throws
            // ClassCastException here instead of yielding null, so it never reaches the
            // missing-view message.
            LinearLayout autoErrorMessageArea = (LinearLayout) rootView.findViewById(R.id.auto_error_message_area);
            if (autoErrorMessageArea == null) {
                break missingId;
            }

            missingName = "autoErrorMessageText";
            AppCompatTextView autoErrorMessageText = (AppCompatTextView) rootView.findViewById(R.id.auto_error_message_text);
            if (autoErrorMessageText == null) {
                break missingId;
            }

            missingName = "autoSpeakButton";
            // Lookups run in this fixed order and stop at the first failure, so when several IDs
            // are absent only the earliest is reported. With both R.id.auto_speak_button and
            // R.id.curtain absent, the exception names autoSpeakButton and the curtain lookup
            // never runs.
            LinearLayout autoSpeakButton = (LinearLayout) rootView.findViewById(R.id.auto_speak_button);
            if (autoSpeakButton == null) {
                break missingId;
            }

            missingName = "autoSpeakButtonImage";
            ImageView autoSpeakButtonImage = (ImageView) rootView.findViewById(R.id.auto_speak_button_image);
            if (autoSpeakButtonImage == null) {
                break missingId;
            }

            missingName = "autoSpeakButtonText";
            AppCompatTextView autoSpeakButtonText = (AppCompatTextView) rootView.findViewById(R.id.auto_speak_button_text);
            if (autoSpeakButtonText == null) {
                break missingId;
            }

            missingName = "centerLayout";
            FrameLayout centerLayout = (FrameLayout) rootView.findViewById(R.id.center_layout);
            if (centerLayout == null) {
                break missingId;
            }

            missingName = "contentFrame";
            ConstraintLayout contentFrame = (ConstraintLayout) rootView.findViewById(R.id.content_frame);
            if (contentFrame == null) {
                break missingId;
            }

            missingName = "curtain";
            View curtain = rootView.findViewById(R.id.curtain);
            if (curtain == null) {
                break missingId;
            }

            missingName = "footerButtonSpeakArea";
            LinearLayout footerButtonSpeakArea = (LinearLayout) rootView.findViewById(R.id.footer_button_speak_area);
            if (footerButtonSpeakArea == null) {
                break missingId;
            }

            missingName = "footerButtonTextArea";
            LinearLayout footerButtonTextArea = (LinearLayout) rootView.findViewById(R.id.footer_button_text_area);
            if (footerButtonTextArea == null) {
                break missingId;
            }

            missingName = "footerFavoriteButton";
            ImageButton footerFavoriteButton = (ImageButton) rootView.findViewById(R.id.footer_favorite_button);
            if (footerFavoriteButton == null) {
                break missingId;
            }

            missingName = "footerFixedphraseButton";
            ImageButton footerFixedphraseButton = (ImageButton) rootView.findViewById(R.id.footer_fixedphrase_button);
            if (footerFixedphraseButton == null) {
                break missingId;
            }

            missingName = "footerHistoryButton";
            ImageButton footerHistoryButton = (ImageButton) rootView.findViewById(R.id.footer_history_button);
            if (footerHistoryButton == null) {
                break missingId;
            }

            missingName = "footerLayout";
            LinearLayout footerLayout = (LinearLayout) rootView.findViewById(R.id.footer_layout);
            if (footerLayout == null) {
                break missingId;
            }

            missingName = "foreignLanguageAutoButton";
            LinearLayout foreignLanguageAutoButton = (LinearLayout) rootView.findViewById(R.id.foreign_language_auto_button);
            if (foreignLanguageAutoButton == null) {
                break missingId;
            }

            missingName = "foreignLanguageSpeakAutoButtonImage";
            ImageView foreignLanguageSpeakAutoButtonImage = (ImageView) rootView.findViewById(R.id.foreign_language_speak_auto_button_image);
            if (foreignLanguageSpeakAutoButtonImage == null) {
                break missingId;
            }

            missingName = "foreignLanguageSpeakAutoButtonText";
            AppCompatTextView foreignLanguageSpeakAutoButtonText = (AppCompatTextView) rootView.findViewById(R.id.foreign_language_speak_auto_button_text);
            if (foreignLanguageSpeakAutoButtonText == null) {
                break missingId;
            }

            missingName = "foreignLanguageSpeakButton";
            LinearLayout foreignLanguageSpeakButton = (LinearLayout) rootView.findViewById(R.id.foreign_language_speak_button);
            if (foreignLanguageSpeakButton == null) {
                break missingId;
            }

            missingName = "foreignLanguageSpeakButtonImage";
            ImageView foreignLanguageSpeakButtonImage = (ImageView) rootView.findViewById(R.id.foreign_language_speak_button_image);
            if (foreignLanguageSpeakButtonImage == null) {
                break missingId;
            }

            missingName = "foreignLanguageSpeakButtonText";
            AppCompatTextView foreignLanguageSpeakButtonText = (AppCompatTextView) rootView.findViewById(R.id.foreign_language_speak_button_text);
            if (foreignLanguageSpeakButtonText == null) {
                break missingId;
            }

            missingName = "foreignLanguageTextButton";
            LinearLayout foreignLanguageTextButton = (LinearLayout) rootView.findViewById(R.id.foreign_language_text_button);
            if (foreignLanguageTextButton == null) {
                break missingId;
            }

            missingName = "foreignLanguageTextButtonImage";
            ImageView foreignLanguageTextButtonImage = (ImageView) rootView.findViewById(R.id.foreign_language_text_button_image);
            if (foreignLanguageTextButtonImage == null) {
                break missingId;
            }

            missingName = "foreignLanguageTextButtonText";
            AppCompatTextView foreignLanguageTextButtonText = (AppCompatTextView) rootView.findViewById(R.id.foreign_language_text_button_text);
            if (foreignLanguageTextButtonText == null) {
                break missingId;
            }

            missingName = "headerBackButton";
            ImageButton headerBackButton = (ImageButton) rootView.findViewById(R.id.header_back_button);
            if (headerBackButton == null) {
                break missingId;
            }

            missingName = "headerLayout";
            FrameLayout headerLayout = (FrameLayout) rootView.findViewById(R.id.header_layout);
            if (headerLayout == null) {
                break missingId;
            }

            missingName = "headerModeContinuousButton";
            ImageButton headerModeContinuousButton = (ImageButton) rootView.findViewById(R.id.header_mode_continuous_button);
            if (headerModeContinuousButton == null) {
                break missingId;
            }

            missingName = "headerModeMicButton";
            ImageButton headerModeMicButton = (ImageButton) rootView.findViewById(R.id.header_mode_mic_button);
            if (headerModeMicButton == null) {
                break missingId;
            }

            missingName = "headerModeTextButton";
            ImageButton headerModeTextButton = (ImageButton) rootView.findViewById(R.id.header_mode_text_button);
            if (headerModeTextButton == null) {
                break missingId;
            }

            missingName = "headerOptionButton";
            ImageButton headerOptionButton = (ImageButton) rootView.findViewById(R.id.header_option_button);
            if (headerOptionButton == null) {
                break missingId;
            }

            missingName = "includeA";
            // Only the included root is checked here; its inner views are looked up by
            // PartPanelBinding.bind. Any exception that call throws passes straight out of this
            // method, because nothing here catches it.
            View includeA = rootView.findViewById(R.id.include_a);
            if (includeA == null) {
                break missingId;
            }
            // Binding happens at once, before the remaining lookups, so a failure inside the
            // included layout is reported ahead of any view absent later in this sequence.
            PartPanelBinding binding_includeA = PartPanelBinding.bind(includeA);

            missingName = "includeB";
            View includeB = rootView.findViewById(R.id.include_b);
            if (includeB == null) {
                break missingId;
            }
            // Same pattern for the second include. The local name binding_includeB keeps the raw
            // view and its binding apart, and only the binding reaches the constructor.
            FacingAnimationLayoutBinding binding_includeB = FacingAnimationLayoutBinding.bind(includeB);

            missingName = "japaneseLanguageAutoButton";
            LinearLayout japaneseLanguageAutoButton = (LinearLayout) rootView.findViewById(R.id.japanese_language_auto_button);
            if (japaneseLanguageAutoButton == null) {
                break missingId;
            }

            missingName = "japaneseLanguageSpeakAutoButtonText";
            AppCompatTextView japaneseLanguageSpeakAutoButtonText = (AppCompatTextView) rootView.findViewById(R.id.japanese_language_speak_auto_button_text);
            if (japaneseLanguageSpeakAutoButtonText == null) {
                break missingId;
            }

            missingName = "japaneseLanguageSpeakButton";
            LinearLayout japaneseLanguageSpeakButton = (LinearLayout) rootView.findViewById(R.id.japanese_language_speak_button);
            if (japaneseLanguageSpeakButton == null) {
                break missingId;
            }

            missingName = "japaneseLanguageSpeakButtonImage";
            ImageView japaneseLanguageSpeakButtonImage = (ImageView) rootView.findViewById(R.id.japanese_language_speak_button_image);
            if (japaneseLanguageSpeakButtonImage == null) {
                break missingId;
            }

            missingName = "japaneseLanguageSpeakButtonText";
            AppCompatTextView japaneseLanguageSpeakButtonText = (AppCompatTextView) rootView.findViewById(R.id.japanese_language_speak_button_text);
            if (japaneseLanguageSpeakButtonText == null) {
                break missingId;
            }

            missingName = "japaneseLanguageTextButton";
            LinearLayout japaneseLanguageTextButton = (LinearLayout) rootView.findViewById(R.id.japanese_language_text_button);
            if (japaneseLanguageTextButton == null) {
                break missingId;
            }

            missingName = "japaneseLanguageTextButtonImage";
            ImageView japaneseLanguageTextButtonImage = (ImageView) rootView.findViewById(R.id.japanese_language_text_button_image);
            if (japaneseLanguageTextButtonImage == null) {
                break missingId;
            }

            missingName = "japaneseLanguageTextButtonText";
            AppCompatTextView japaneseLanguageTextButtonText = (AppCompatTextView) rootView.findViewById(R.id.japanese_language_text_button_text);
            if (japaneseLanguageTextButtonText == null) {
                break missingId;
            }

            missingName = "japaneseSpeakAutoButtonImage";
            ImageView japaneseSpeakAutoButtonImage = (ImageView) rootView.findViewById(R.id.japanese_speak_auto_button_image);
            if (japaneseSpeakAutoButtonImage == null) {
                break missingId;
            }

            missingName = "languageSwitchingLayout";
            LinearLayout languageSwitchingLayout = (LinearLayout) rootView.findViewById(R.id.language_switching_layout);
            if (languageSwitchingLayout == null) {
                break missingId;
            }

            missingName = "languageSwitchingLeftText";
            AppCompatTextView languageSwitchingLeftText = (AppCompatTextView) rootView.findViewById(R.id.language_switching_left_text);
            if (languageSwitchingLeftText == null) {
                break missingId;
            }

            missingName = "languageSwitchingRightText";
            // The cast targets the custom text view class, so the layout entry at this ID must be
            // that class or a subclass of it.
            AutoTextSizeWithSelectImageTextView languageSwitchingRightText = (AutoTextSizeWithSelectImageTextView) rootView.findViewById(R.id.language_switching_right_text);
            if (languageSwitchingRightText == null) {
                break missingId;
            }

            missingName = "linearLayout";
            LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout);
            if (linearLayout == null) {
                break missingId;
            }

            missingName = "mainContent";
            FrameLayout mainContent = (FrameLayout) rootView.findViewById(R.id.main_content);
            if (mainContent == null) {
                break missingId;
            }

            missingName = "operationSuggestiveArea";
            LinearLayout operationSuggestiveArea = (LinearLayout) rootView.findViewById(R.id.operation_suggestive_area);
            if (operationSuggestiveArea == null) {
                break missingId;
            }

            missingName = "operationSuggestiveText";
            AppCompatTextView operationSuggestiveText = (AppCompatTextView) rootView.findViewById(R.id.operation_suggestive_text);
            if (operationSuggestiveText == null) {
                break missingId;
            }

            missingName = "popupClosable";
            View popupClosable = rootView.findViewById(R.id.popup_closable);
            if (popupClosable == null) {
                break missingId;
            }

            missingName = "selectLanguage";
            LinearLayout selectLanguage = (LinearLayout) rootView.findViewById(R.id.select_language);
            if (selectLanguage == null) {
                break missingId;
            }

            missingName = "speakProgressImage";
            ImageView speakProgressImage = (ImageView) rootView.findViewById(R.id.speak_progress_image);
            if (speakProgressImage == null) {
                break missingId;
            }

            missingName = "topButtonGroupLayout";
            LinearLayout topButtonGroupLayout = (LinearLayout) rootView.findViewById(R.id.top_button_group_layout);
            if (topButtonGroupLayout == null) {
                break missingId;
            }

            missingName = "topButtonGroupSpaceLeft";
            Space topButtonGroupSpaceLeft = (Space) rootView.findViewById(R.id.top_button_group_space_left);
            if (topButtonGroupSpaceLeft == null) {
                break missingId;
            }

            missingName = "topButtonGroupSpaceRight";
            Space topButtonGroupSpaceRight = (Space) rootView.findViewById(R.id.top_button_group_space_right);
            if (topButtonGroupSpaceRight == null) {
                break missingId;
            }

            missingName = "translateDownloadButton";
            ImageButton translateDownloadButton = (ImageButton) rootView.findViewById(R.id.translate_download_button);
            if (translateDownloadButton == null) {
                break missingId;
            }

            missingName = "translateFavoriteButton";
            ImageButton translateFavoriteButton = (ImageButton) rootView.findViewById(R.id.translate_favorite_button);
            if (translateFavoriteButton == null) {
                break missingId;
            }

            missingName = "translateShareButton";
            ImageButton translateShareButton = (ImageButton) rootView.findViewById(R.id.translate_share_button);
            if (translateShareButton == null) {
                break missingId;
            }

            missingName = "translateSpeakerButton";
            ImageButton translateSpeakerButton = (ImageButton) rootView.findViewById(R.id.translate_speaker_button);
            if (translateSpeakerButton == null) {
                break missingId;
            }

            missingName = "translateSpeakerReadSpeedText";
            AppCompatTextView translateSpeakerReadSpeedText = (AppCompatTextView) rootView.findViewById(R.id.translate_speaker_read_speed_text);
            if (translateSpeakerReadSpeedText == null) {
                break missingId;
            }

            missingName = "translatingForeignMessage";
            AppCompatTextView translatingForeignMessage = (AppCompatTextView) rootView.findViewById(R.id.translating_foreign_message);
            if (translatingForeignMessage == null) {
                break missingId;
            }

            missingName = "translationInProgress";
            ImageView translationInProgress = (ImageView) rootView.findViewById(R.id.translation_in_progress);
            if (translationInProgress == null) {
                break missingId;
            }

            missingName = "translationInProgressLayout";
            // Final lookup; once it passes, every name has been checked and missingName is no
            // longer used.
            LinearLayout translationInProgressLayout = (LinearLayout) rootView.findViewById(R.id.translation_in_progress_layout);
            if (translationInProgressLayout == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, and the cast of rootView to
            // ConstraintLayout is first checked here. Arguments match by position, so this list
            // must follow the constructor's parameter order exactly, with the two nested bindings
            // in the slots where the includes sit in that order.
            return new ActivityFacingTranslationBinding((ConstraintLayout) rootView,
                    autoErrorMessageArea, autoErrorMessageText, autoSpeakButton, autoSpeakButtonImage,
                    autoSpeakButtonText, centerLayout, contentFrame, curtain, footerButtonSpeakArea,
                    footerButtonTextArea, footerFavoriteButton, footerFixedphraseButton,
                    footerHistoryButton, footerLayout, foreignLanguageAutoButton,
                    foreignLanguageSpeakAutoButtonImage, foreignLanguageSpeakAutoButtonText,
                    foreignLanguageSpeakButton, foreignLanguageSpeakButtonImage,
                    foreignLanguageSpeakButtonText, foreignLanguageTextButton,
                    foreignLanguageTextButtonImage, foreignLanguageTextButtonText, headerBackButton,
                    headerLayout, headerModeContinuousButton, headerModeMicButton, headerModeTextButton,
                    headerOptionButton, binding_includeA, binding_includeB, japaneseLanguageAutoButton,
                    japaneseLanguageSpeakAutoButtonText, japaneseLanguageSpeakButton,
                    japaneseLanguageSpeakButtonImage, japaneseLanguageSpeakButtonText,
                    japaneseLanguageTextButton, japaneseLanguageTextButtonImage,
                    japaneseLanguageTextButtonText, japaneseSpeakAutoButtonImage,
                    languageSwitchingLayout, languageSwitchingLeftText, languageSwitchingRightText,
                    linearLayout, mainContent, operationSuggestiveArea, operationSuggestiveText,
                    popupClosable, selectLanguage, speakProgressImage, topButtonGroupLayout,
                    topButtonGroupSpaceLeft, topButtonGroupSpaceRight, translateDownloadButton,
                    translateFavoriteButton, translateShareButton, translateSpeakerButton,
                    translateSpeakerReadSpeedText, translatingForeignMessage, translationInProgress,
                    translationInProgressLayout);
        }
        // Reached only through a break, and every break follows an assignment to missingName, so
        // the name is never null here. The message carries the field name, not the resource ID: an
        // absent R.id.auto_error_message_text yields "Missing required view with ID:
        // autoErrorMessageText".
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
