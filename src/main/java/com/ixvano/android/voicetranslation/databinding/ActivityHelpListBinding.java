/*
 * Gives typed access to the views of the help list layout: a custom header, three LinearLayout
 * areas and seventeen AppCompatTextView entries. Both inflate overloads inflate
 * R.layout.activity_help_list and pass its root to bind. bind looks up every view by ID in a fixed
 * order, wraps the header in a CustomHeaderABinding, and calls the private constructor only when
 * nothing was missing. If any lookup returns null, bind throws a NullPointerException naming that
 * field, so a built instance never holds a null view. The root must be a LinearLayout, since bind
 * casts it.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * ヘルプメイン画面レイアウトのビュークラス
 */
public final class ActivityHelpListBinding implements ViewBinding {
    /**
     * Root handed to bind; getRoot returns it typed as LinearLayout instead of plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding made by CustomHeaderABinding.bind from the view with ID header, so the
     * header's inner views are reached through this field rather than directly.
     */
    @NonNull
    public final CustomHeaderABinding header;

    /**
     * The three area containers are looked up like any other view. bind does not check that the
     * text views sit inside them, since findViewById searches the whole tree under the root.
     */
    @NonNull
    public final LinearLayout helpAreaContact;

    @NonNull
    public final LinearLayout helpAreaTrouble;

    @NonNull
    public final LinearLayout helpAreaUsing;

    /**
     * Each text view below is found by a snake_case ID that matches its field name, for example
     * help_cannot_tap_buttons for helpCannotTapButtons.
     */
    @NonNull
    public final AppCompatTextView helpCannotHearPartyVoiceOrSound;

    @NonNull
    public final AppCompatTextView helpCannotTapButtons;

    @NonNull
    public final AppCompatTextView helpContact;

    @NonNull
    public final AppCompatTextView helpErrorDisplayed;

    @NonNull
    public final AppCompatTextView helpFrozenAndUnmovable;

    @NonNull
    public final AppCompatTextView helpNotRecognizedSpokenWords;

    @NonNull
    public final AppCompatTextView helpSlowDisplayResults;

    @NonNull
    public final AppCompatTextView helpStartupGuide;

    @NonNull
    public final AppCompatTextView helpTipsOnUse;

    @NonNull
    public final AppCompatTextView helpUsingFaceToFaceTranslation;

    @NonNull
    public final AppCompatTextView helpUsingFavorites;

    @NonNull
    public final AppCompatTextView helpUsingHistories;

    @NonNull
    public final AppCompatTextView helpUsingImageTranslation;

    @NonNull
    public final AppCompatTextView helpUsingOverseaGuide;

    @NonNull
    public final AppCompatTextView helpUsingPhraseBook;

    @NonNull
    public final AppCompatTextView helpUsingSetting;

    @NonNull
    public final AppCompatTextView helpUsingTelephoneTranslation;

    /**
     * Private, so bind is the only caller. The parameter order must match the argument order of
     * the new call at the end of bind; swapping two neighbouring AppCompatTextView arguments there
     * would still compile but would bind the wrong views.
     */
    private ActivityHelpListBinding(@NonNull LinearLayout rootView, @NonNull CustomHeaderABinding header,
            @NonNull LinearLayout helpAreaContact, @NonNull LinearLayout helpAreaTrouble,
            @NonNull LinearLayout helpAreaUsing,
            @NonNull AppCompatTextView helpCannotHearPartyVoiceOrSound,
            @NonNull AppCompatTextView helpCannotTapButtons, @NonNull AppCompatTextView helpContact,
            @NonNull AppCompatTextView helpErrorDisplayed,
            @NonNull AppCompatTextView helpFrozenAndUnmovable,
            @NonNull AppCompatTextView helpNotRecognizedSpokenWords,
            @NonNull AppCompatTextView helpSlowDisplayResults,
            @NonNull AppCompatTextView helpStartupGuide, @NonNull AppCompatTextView helpTipsOnUse,
            @NonNull AppCompatTextView helpUsingFaceToFaceTranslation,
            @NonNull AppCompatTextView helpUsingFavorites,
            @NonNull AppCompatTextView helpUsingHistories,
            @NonNull AppCompatTextView helpUsingImageTranslation,
            @NonNull AppCompatTextView helpUsingOverseaGuide,
            @NonNull AppCompatTextView helpUsingPhraseBook,
            @NonNull AppCompatTextView helpUsingSetting,
            @NonNull AppCompatTextView helpUsingTelephoneTranslation) {
        // Only stores the references; no views are created or changed here.
        this.rootView = rootView;
        this.header = header;
        this.helpAreaContact = helpAreaContact;
        this.helpAreaTrouble = helpAreaTrouble;
        this.helpAreaUsing = helpAreaUsing;
        this.helpCannotHearPartyVoiceOrSound = helpCannotHearPartyVoiceOrSound;
        this.helpCannotTapButtons = helpCannotTapButtons;
        this.helpContact = helpContact;
        this.helpErrorDisplayed = helpErrorDisplayed;
        this.helpFrozenAndUnmovable = helpFrozenAndUnmovable;
        this.helpNotRecognizedSpokenWords = helpNotRecognizedSpokenWords;
        this.helpSlowDisplayResults = helpSlowDisplayResults;
        this.helpStartupGuide = helpStartupGuide;
        this.helpTipsOnUse = helpTipsOnUse;
        this.helpUsingFaceToFaceTranslation = helpUsingFaceToFaceTranslation;
        this.helpUsingFavorites = helpUsingFavorites;
        this.helpUsingHistories = helpUsingHistories;
        this.helpUsingImageTranslation = helpUsingImageTranslation;
        this.helpUsingOverseaGuide = helpUsingOverseaGuide;
        this.helpUsingPhraseBook = helpUsingPhraseBook;
        this.helpUsingSetting = helpUsingSetting;
        this.helpUsingTelephoneTranslation = helpUsingTelephoneTranslation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelpListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root has no parent and no layout params
        // taken from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is fixed at false so the call returns the layout root itself; parent, if
        // given, only provides layout params.
        View root = inflater.inflate(R.layout.activity_help_list, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it without
            // a check.
            parent.addView(root);
        }
        // bind runs after any attaching, so if a view is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityHelpListBinding bind(@NonNull View rootView) {
        // Name of the field whose view was not found, used in the error message
        String missingId;
        // Labeled block: every failed lookup breaks straight out to the throw at its end, and
        // missingId keeps the name assigned just before the failing lookup. Lookups go in field
        // order, so only the first missing view is named, even if several are absent.
        missingId: {
            missingId = "header";
            // Fetched as a plain View because it is only passed to CustomHeaderABinding.bind,
            // which builds the nested binding and may throw on its own if a view inside the header
            // is missing.
            View header = rootView.findViewById(R.id.header);
            if (header == null) {
                break missingId;
            }
            // Built before the remaining lookups, so a failure inside the header surfaces before
            // any area or text view is checked.
            CustomHeaderABinding binding_header = CustomHeaderABinding.bind(header);

            // The areas come next; a missing area stops bind before any text view is looked up.
            missingId = "helpAreaContact";
            LinearLayout helpAreaContact = rootView.findViewById(R.id.help_area_contact);
            if (helpAreaContact == null) {
                break missingId;
            }

            missingId = "helpAreaTrouble";
            LinearLayout helpAreaTrouble = rootView.findViewById(R.id.help_area_trouble);
            if (helpAreaTrouble == null) {
                break missingId;
            }

            missingId = "helpAreaUsing";
            LinearLayout helpAreaUsing = rootView.findViewById(R.id.help_area_using);
            if (helpAreaUsing == null) {
                break missingId;
            }

            // From here on, each text view follows the same pattern: set missingId, look up the
            // view, and break on null.
            missingId = "helpCannotHearPartyVoiceOrSound";
            AppCompatTextView helpCannotHearPartyVoiceOrSound = rootView.findViewById(R.id.help_cannot_hear_party_voice_or_sound);
            if (helpCannotHearPartyVoiceOrSound == null) {
                break missingId;
            }

            missingId = "helpCannotTapButtons";
            AppCompatTextView helpCannotTapButtons = rootView.findViewById(R.id.help_cannot_tap_buttons);
            if (helpCannotTapButtons == null) {
                break missingId;
            }

            missingId = "helpContact";
            AppCompatTextView helpContact = rootView.findViewById(R.id.help_contact);
            if (helpContact == null) {
                break missingId;
            }

            missingId = "helpErrorDisplayed";
            AppCompatTextView helpErrorDisplayed = rootView.findViewById(R.id.help_error_displayed);
            if (helpErrorDisplayed == null) {
                break missingId;
            }

            missingId = "helpFrozenAndUnmovable";
            AppCompatTextView helpFrozenAndUnmovable = rootView.findViewById(R.id.help_frozen_and_unmovable);
            if (helpFrozenAndUnmovable == null) {
                break missingId;
            }

            missingId = "helpNotRecognizedSpokenWords";
            AppCompatTextView helpNotRecognizedSpokenWords = rootView.findViewById(R.id.help_not_recognized_spoken_words);
            if (helpNotRecognizedSpokenWords == null) {
                break missingId;
            }

            missingId = "helpSlowDisplayResults";
            AppCompatTextView helpSlowDisplayResults = rootView.findViewById(R.id.help_slow_display_results);
            if (helpSlowDisplayResults == null) {
                break missingId;
            }

            missingId = "helpStartupGuide";
            AppCompatTextView helpStartupGuide = rootView.findViewById(R.id.help_startup_guide);
            if (helpStartupGuide == null) {
                break missingId;
            }

            missingId = "helpTipsOnUse";
            AppCompatTextView helpTipsOnUse = rootView.findViewById(R.id.help_tips_on_use);
            if (helpTipsOnUse == null) {
                break missingId;
            }

            missingId = "helpUsingFaceToFaceTranslation";
            AppCompatTextView helpUsingFaceToFaceTranslation = rootView.findViewById(R.id.help_using_face_to_face_translation);
            if (helpUsingFaceToFaceTranslation == null) {
                break missingId;
            }

            missingId = "helpUsingFavorites";
            AppCompatTextView helpUsingFavorites = rootView.findViewById(R.id.help_using_favorites);
            if (helpUsingFavorites == null) {
                break missingId;
            }

            missingId = "helpUsingHistories";
            AppCompatTextView helpUsingHistories = rootView.findViewById(R.id.help_using_histories);
            if (helpUsingHistories == null) {
                break missingId;
            }

            missingId = "helpUsingImageTranslation";
            AppCompatTextView helpUsingImageTranslation = rootView.findViewById(R.id.help_using_image_translation);
            if (helpUsingImageTranslation == null) {
                break missingId;
            }

            missingId = "helpUsingOverseaGuide";
            AppCompatTextView helpUsingOverseaGuide = rootView.findViewById(R.id.help_using_oversea_guide);
            if (helpUsingOverseaGuide == null) {
                break missingId;
            }

            missingId = "helpUsingPhraseBook";
            AppCompatTextView helpUsingPhraseBook = rootView.findViewById(R.id.help_using_phrase_book);
            if (helpUsingPhraseBook == null) {
                break missingId;
            }

            missingId = "helpUsingSetting";
            AppCompatTextView helpUsingSetting = rootView.findViewById(R.id.help_using_setting);
            if (helpUsingSetting == null) {
                break missingId;
            }

            // Last lookup; getting past it means all twenty-one views, the header included, were
            // found.
            missingId = "helpUsingTelephoneTranslation";
            AppCompatTextView helpUsingTelephoneTranslation = rootView.findViewById(R.id.help_using_telephone_translation);
            if (helpUsingTelephoneTranslation == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout; otherwise a
            // ClassCastException is thrown instead of the NullPointerException below.
            return new ActivityHelpListBinding((LinearLayout) rootView, binding_header, helpAreaContact,
                    helpAreaTrouble, helpAreaUsing, helpCannotHearPartyVoiceOrSound,
                    helpCannotTapButtons, helpContact, helpErrorDisplayed, helpFrozenAndUnmovable,
                    helpNotRecognizedSpokenWords, helpSlowDisplayResults, helpStartupGuide,
                    helpTipsOnUse, helpUsingFaceToFaceTranslation, helpUsingFavorites,
                    helpUsingHistories, helpUsingImageTranslation, helpUsingOverseaGuide,
                    helpUsingPhraseBook, helpUsingSetting, helpUsingTelephoneTranslation);
        }
        // The message carries the field name rather than the resource ID: with help_tips_on_use
        // absent it reads Missing required view with ID: helpTipsOnUse.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
