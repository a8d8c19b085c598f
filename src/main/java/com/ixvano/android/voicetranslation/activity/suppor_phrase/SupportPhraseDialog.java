/*
 * Shows a full-screen popup in which the user fills in the variable tokens of a fixed phrase
 * before it is translated. The constructor picks the source and target languages and asks the
 * parser for one support block per language. The source block becomes the tappable token layout,
 * with this popup as its click listener. A choice token opens a list of options, and a text token
 * opens an input dialog whose result comes back through an EventBus subscription. Each pick or
 * typed text is stored in fromValues, toValues and the per-language maps. OK validates both
 * blocks, logs analytics, dismisses, and either hands a SupportPhraseInputInfo to the hosting
 * activity or starts a translation activity; the EventBus registration made in the constructor is
 * undone in onDismiss.
 */
package com.ixvano.android.voicetranslation.activity.suppor_phrase;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.flexbox.FlexboxLayout;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.SearchTextPhraseActivity;
import com.ixvano.android.voicetranslation.activity.announceTimer.AnnounceTimerTranslationActivity;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.FacingTranslationActivity;
import com.ixvano.android.voicetranslation.activity.facing_translation.values.Mode;
import com.ixvano.android.voicetranslation.activity.remote_translation.RemoteTranslationActivity;
import com.ixvano.android.voicetranslation.activity.suppor_phrase.dialog.SupportPhraseInputTextDialogFragment;
import com.ixvano.android.voicetranslation.activity.suppor_phrase.event.OnSupportDialogInputResultEvent;
import com.ixvano.android.voicetranslation.bean.SupportPhraseInputInfo;
import com.ixvano.android.voicetranslation.common.parser.SupportBlock;
import com.ixvano.android.voicetranslation.common.parser.SupportPhraseParser;
import com.ixvano.android.voicetranslation.common.parser.VariableToken;
import com.ixvano.android.voicetranslation.common.utils.EmojiFilter;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.entity.SupportColumn;
import com.ixvano.android.voicetranslation.database.entity.SupportPhrase;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;
import com.ixvano.android.voicetranslation.databinding.ChoiceSettingDialogBinding;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * Serves as the click listener for the token views the parser builds, and as its own dismiss
 * listener so that cleanup runs however the popup closes.
 */
public class SupportPhraseDialog extends PopupWindow
        implements View.OnClickListener, PopupWindow.OnDismissListener {
    /**
     * 親Activity
     */
    private FragmentActivity activity;

    /**
     * 定型文
     */
    private TextPhrase phrase;

    /**
     * 履歴UUID
     */
    private String historyUUID;

    /**
     * 位置
     */
    private String location;

    /**
     * 日本語版かどうか
     */
    private boolean isJpn;

    /**
     * 会話文
     */
    private Map<String, String> fromValues;

    /**
     * 翻訳文
     */
    private Map<String, String> toValues;
    /**
     * Maps each target language to a map of token id to that language's text, in the order the
     * languages were first written. OK hands this map on as the to-values, not toValues.
     */
    private LinkedHashMap<LanguageEnum, Map<String, String>> toMultiLanguageValues;

    /**
     * Parser for support phrases
     */
    private SupportPhraseParser parser;

    // Source and target languages
    private LanguageEnum fromLanguageEnum;
    /**
     * Both languages are fixed once in the constructor and then decide which data columns are read
     * for choices and analytics.
     */
    private LanguageEnum toLanguageEnum;

    /**
     * Where the panel appears
     */
    private Constants.PhrasePanelType phrasePanelType;

    // Map to hold analytics phrases
    private Map<String, Long> analyticsSupportPhrases;

    /**
     * Set to null in onDismiss.
     */
    private ChoiceSettingDialogBinding binding;

    // Flexbox layout to hold phrase choices
    private FlexboxLayout layout;

    // The text field currently held by the variable token
    private TextView currentText;

    // Support block for the source language
    private SupportBlock fromSupportBlock;

    // Support block for the target language
    private SupportBlock toSupportBlock;

    // previous screen
    private String previousView;

    /**
     * Uses the NORMAL panel and null languages, so the constructor falls back to deriving both
     * languages from the device locale.
     */
    public SupportPhraseDialog(
            FragmentActivity activity,
            TextPhrase phrase,
            String historyUUID,
            String location) {
        this(activity, phrase, historyUUID, location,
                Constants.PhrasePanelType.NORMAL, null, null);
    }

    /**
     * REMOTE panels take the given languages as they are, even when null. Other panels use them
     * only when both are non-null. Otherwise a Japanese locale gives Japanese to the saved target,
     * and any other locale gives the device language to Japanese; for example, Locale.US gives
     * LanguageEnum.getLanguage(US) to LANG_JP.
     */
    public SupportPhraseDialog(
            FragmentActivity activity,
            TextPhrase phrase,
            String historyUUID,
            String location,
            Constants.PhrasePanelType phrasePanelType,
            LanguageEnum fromLanguageEnum,
            LanguageEnum toLanguageEnum) {

        super(activity);

        this.activity = activity;
        this.phrase = phrase;
        this.historyUUID = historyUUID;
        this.location = location;

        Locale l = Locale.getDefault();
        // Locale.equals compares language, country and variant, so only ja_JP counts as Japanese
        // here; a plain "ja" locale with no country does not.
        this.isJpn = Locale.JAPAN.equals(l);
        this.fromValues = new HashMap<>();
        this.toValues = new HashMap<>();
        this.toMultiLanguageValues = new LinkedHashMap<>();
        this.parser = new SupportPhraseParser(activity);

        // Set current language
        if (phrasePanelType == Constants.PhrasePanelType.REMOTE) {
            this.fromLanguageEnum = fromLanguageEnum;
            this.toLanguageEnum = toLanguageEnum;
        } else {
            if (fromLanguageEnum != null && toLanguageEnum != null) {
                this.fromLanguageEnum = fromLanguageEnum;
                this.toLanguageEnum = toLanguageEnum;
            } else {
                if (isJpn) {
                    this.fromLanguageEnum = LanguageEnum.LANG_JP;
                    this.toLanguageEnum = FacingTranslationUtil.getToLanguage(activity);
                } else {
                    this.fromLanguageEnum = LanguageEnum.getLanguage(l);
                    this.toLanguageEnum = LanguageEnum.LANG_JP;
                }
            }
        }

        this.phrasePanelType = phrasePanelType;
        analyticsSupportPhrases = new TreeMap<>();

        binding = ChoiceSettingDialogBinding.inflate(LayoutInflater.from(this.activity));

        // Must be paired with the unregister call in onDismiss; the popup receives input results
        // only between these two calls.
        EventBus.getDefault().register(this);

        setOnDismissListener(this);
        setContentView(binding.getRoot());

        binding.cancelButtonAInclude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCancelClick();
            }
        });

        binding.okButtonAInclude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOKClick();
            }
        });

        // A full-screen size with a transparent background lets the popup's own layout act as an
        // overlay over the whole screen.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.transparent));

        // Both blocks come from the same phrase. The source block drives the visible layout, while
        // the target block drives the OK button state and the second validation pass.
        this.fromSupportBlock = parser.getSupportTypeView(phrase, this.fromLanguageEnum);
        this.toSupportBlock = parser.getSupportTypeView(phrase, this.toLanguageEnum);

        // Passing this means every token view's tap arrives in onClick with its VariableToken as
        // the view tag.
        this.layout = parser.createSupportLayout(this.fromSupportBlock, this);
        binding.choiceText.addView(layout);

        // OK starts disabled and is re-evaluated after each pick or typed entry through
        // parser.checkNumberTokens on the target block.
        changeOkButtonView(false);

    }

    /**
     * Returns true when it consumed the back press by hiding an open choice list, and false
     * otherwise so the caller can handle it.
     */
    public boolean onBackPressed() {
        if (binding.choiceScroll.getVisibility() == View.VISIBLE) {
            binding.choiceScroll.setVisibility(View.INVISIBLE);
            return true;
        }

        return false;
    }

    /**
     * Callback when variable token is pressed
     * @param v : selected view
     */
    public void onClick(View v) {
        // Cast selection to text view
        this.currentText = (TextView)v;

        // currentText is saved before the tag check because the choice buttons and the
        // input-result handler later write the chosen text into it.
        Object tag = v.getTag();

        if (!(tag instanceof VariableToken)) {
            throw new IllegalStateException("tag is not variable token.");
        }

        VariableToken vt = (VariableToken)tag;

        final String id = vt.getTag();

        // Type 0 is a choice list and type 1 is free text; any other type does nothing.
        switch (vt.getType()) {
            case 0: {
                // Choice token
                binding.choiceScroll.setVisibility(View.VISIBLE);

                List<SupportPhrase> choices = phrase.getSupportPhrases();
                int index = -1;

                // The loop does not break, so if two choices share the token's choice number, the
                // later one wins. For example, choices numbered [1, 2, 1] with index 1 select
                // position 2.
                for (int i = 0; i < choices.size(); i++) {
                    SupportPhrase choice = choices.get(i);

                    if (choice != null &&
                            choice.getChoiceNo() == vt.getIndex()) {
                        index = i;
                    }
                }

                // When no choice matches, the current analytics view is saved so that
                // defaultOkClickListener can restore it after the error dialog, and the popup
                // closes.
                if (index == -1) {
                    previousView = InterpreterPhoneAnalytics.getCurrentView();
                    InterpreterPhoneAnalytics.getInstance(activity.getApplicationContext()).trackActivity("選択肢登録無しエラー画面");

                    new CommonDialogFragment().show(activity.getSupportFragmentManager(), R.string.support_dialog_error_not_choices,
                            defaultOkClickListener, null, R.string.dialog_button_ok, 0);

                    dismiss();
                    return ;
                } else {
                    SupportPhrase choice = choices.get(index);
                    // The Japanese column is always read, and toList decides how many buttons are
                    // built, so jpList must hold at least that many entries or get(i) fails.
                    List<SupportColumn> jpList = choice.getData(LanguageEnum.LANG_JP.Index());
                    List<SupportColumn> toList;

                    int size;

                    if (phrasePanelType == Constants.PhrasePanelType.REMOTE) {
                        toList = choice.getData(fromLanguageEnum.Index());
                        size = toList.size();
                    } else {
                        // This local variable shadows the field only inside this block. A Japanese
                        // device uses the target column, and any other device uses its own
                        // language's column.
                        LanguageEnum toLanguageEnum = isJpn ? this.toLanguageEnum : LanguageEnum.getLanguage();
                        toList = choice.getData(toLanguageEnum.Index());
                        size = toList.size();
                    }

                    SupportPhrase supportPhrase = choice;
                    binding.choiceScroll.setVisibility(View.VISIBLE);
                    binding.choiceLayout.removeAllViews();

                    for (int i = 0; i < size; i++) {

                        // buttonIndex is a final copy for the listeners. It stays equal to i even
                        // when earlier choices are skipped, so it still addresses the right data
                        // column.
                        final int buttonIndex = i;
                        // Column orders are compared as 1-based, so i = 0 is matched against order
                        // 1.
                        int order = i + 1;

                        // Do not include if there are no settings for multilanguage
                        if (this.toLanguageEnum == LanguageEnum.LANG_MULTI) {
                            // In multi-language mode a choice is shown only if every announce
                            // language has a column with this order and non-empty text. For
                            // example, with languages [1, 3], if language 3 lacks an order-2 text,
                            // the second choice (i = 1) is skipped.
                            List<Integer> languageIndexList = SharedPreferencesUtils.getAnnounceLanguageList(activity.getApplicationContext());
                            boolean missing = false;

                            for (Integer languageIndex : languageIndexList) {
                                List<SupportColumn> columns = choice.getData(languageIndex);

                                boolean find = false;

                                for (SupportColumn column : columns) {
                                    if (column.getOrder() == order && !column.getText().isEmpty()) {
                                        find = true;
                                        break;
                                    }
                                }

                                if (!find) {
                                    missing = true;
                                    break;
                                }
                            }

                            if (missing) {
                                continue;
                            }
                        }

                        // The parser inflates the item into choiceLayout's context; it is added to
                        // the list only at the end of this iteration.
                        View itemView = parser.createChoicePart(binding.choiceLayout);
                        LinearLayout button = itemView.findViewById(R.id.choice_button);

                        AppCompatTextView textView = button.findViewById(R.id.choice_text);
                        AppCompatTextView subTextView = button.findViewById(R.id.choice_subtext);

                        // Split into text for selected language and text for other language
                        final String jp = jpList.get(i).getText();
                        final String other = toList.get(i).getText();

                        button.setVisibility(View.VISIBLE);

                        // REMOTE panels decide by whether the source language is Japanese, and
                        // other panels by the device locale. When Japanese comes first it is the
                        // main text, with the other language as subtext, which is left blank for
                        // multi-language targets.
                        if (phrasePanelType == Constants.PhrasePanelType.REMOTE ? LanguageEnum.LANG_JP.equals(fromLanguageEnum) : isJpn) {
                            textView.setText(jp);
                            if (toLanguageEnum == LanguageEnum.LANG_MULTI) {
                                subTextView.setText("");
                            } else {
                                subTextView.setText(other);
                            }

                            button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Both maps are keyed by token id, so picking again overwrites
                                    // the earlier pick. The per-language maps are filled from
                                    // buttonIndex, and analytics records the column's order rather
                                    // than its position.
                                    fromValues.put(id, jp);
                                    toValues.put(id, other);

                                    setMultiLanguageSupportPhrase(id, supportPhrase, buttonIndex);

                                    analyticsSupportPhrases.put(id, toList.get(buttonIndex).getOrder());

                                    binding.choiceScroll.setVisibility(View.INVISIBLE);

                                    currentText.setText(jp);

                                    // Update OK button
                                    changeOkButtonView(parser.checkNumberTokens(toSupportBlock, toValues));
                                }
                            });
                        } else {

                            textView.setText(other);
                            subTextView.setText(jp);

                            button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // This branch reverses the sides: the device-language text
                                    // goes to fromValues and the Japanese text to toValues. Each
                                    // target language gets its own column's text.
                                    fromValues.put(id, other);
                                    toValues.put(id, jp);

                                    setMultiLanguageSupportPhrase(id, supportPhrase, buttonIndex);

                                    // As in the other branch, analytics stores the order of the
                                    // toList column, so the recorded value is the same whichever
                                    // side is shown first.
                                    analyticsSupportPhrases.put(id, toList.get(buttonIndex).getOrder());

                                    binding.choiceScroll.setVisibility(View.INVISIBLE);

                                    currentText.setText(other);

                                    // Update OK button
                                    changeOkButtonView(parser.checkNumberTokens(toSupportBlock, toValues));
                                }
                            });

                        }

                        binding.choiceLayout.addView(itemView);
                    }

                    // Logged each time a choice list is built, but not on the error path, which
                    // returns before reaching this point.
                    InterpreterPhoneAnalytics.getInstance(activity.getApplicationContext()).trackActivity("選択項目設定ダイアログ");
                }
                break;
            }
            case 1: {
                // Text input token: show the input dialog

                SupportPhraseInputTextDialogFragment dialog = SupportPhraseInputTextDialogFragment.newInstance(id, toValues.get(id));
                // The current target value is passed so that the dialog can prefill the field. The
                // result is handled in onSupportDialogInputResultEvent, keyed by the same id.
                dialog.show(activity.getSupportFragmentManager(), SupportPhraseInputTextDialogFragment.TAG);
                break;
            }
        }
    }

    void onCancelClick() {
        dismiss();
    }

    /**
     * The source block is validated first, then the target block. Any non-default result code
     * returns early and leaves the popup open, and only an over-length target value moves focus to
     * the offending token.
     */
    void onOKClick() {

        // Hide the error message
        binding.supportPhraseErrorOver20Characters.setVisibility(View.INVISIBLE);

        // Result codes used here: 1 means over length, 2 means an empty choice, and 3 means empty
        // text; any other value passes.
        int fromRet = parser.checkTokens(fromSupportBlock, fromValues);
        switch (fromRet) {
            default: {
                break;
            }

            case 2: {
                // No choice selected: show error dialog and exit
                new CommonDialogFragment().show(activity.getSupportFragmentManager(), R.string.support_dialog_error_choice_is_empty,
                        CommonDialogFragment.EMPTY_LISTENER, null, R.string.dialog_button_ok, 0);
                return ;
            }

            case 1: {
                // Number of characters exceeded
                binding.supportPhraseErrorOver20Characters.setVisibility(View.VISIBLE);
                return ;
            }

            case 3 : {
                // No text entered: show error dialog and exit
                new CommonDialogFragment().show(activity.getSupportFragmentManager(), R.string.support_dialog_error_text_is_empty,
                        CommonDialogFragment.EMPTY_LISTENER, null, R.string.dialog_button_ok, 0);
                return ;
            }
        }

        int toRet = parser.checkTokens(toSupportBlock, toValues);

        switch (toRet) {
            default: {
                break;
            }

            case 2: {
                // No choice selected: show error dialog and exit
                new CommonDialogFragment().show(activity.getSupportFragmentManager(), R.string.support_dialog_error_choice_is_empty,
                        CommonDialogFragment.EMPTY_LISTENER, null, R.string.dialog_button_ok, 0);
                return ;
            }

            case 1: {
                // Number of characters exceeded
                binding.supportPhraseErrorOver20Characters.setVisibility(View.VISIBLE);

                // The token is searched for in the target block, but its view is looked up by tag
                // in the layout built from the source block, so focus lands on the matching
                // source-side token view.
                VariableToken token = parser.findOver20TextTokens(toSupportBlock, toValues);

                if (token != null) {
                    String tag = token.getTag();
                    View view = parser.findViewByTag(layout, tag);

                    if (view != null) {
                        view.requestFocus();
                    }
                }

                return ;
            }

            case 3 : {
                // No text entered: show error dialog and exit
                new CommonDialogFragment().show(activity.getSupportFragmentManager(), R.string.support_dialog_error_text_is_empty,
                        CommonDialogFragment.EMPTY_LISTENER, null, R.string.dialog_button_ok, 0);
                return ;
            }
        }

        // Set data to be passed to screen that does translation
        SupportPhraseInputInfo supportPhraseInputInfo = new SupportPhraseInputInfo();

        // Source values go in per token, while target values go in per language through
        // toMultiLanguageValues, so multi-language targets carry one map for each announce
        // language.
        supportPhraseInputInfo.setFromValues(fromValues);
        supportPhraseInputInfo.setToValues(toMultiLanguageValues);
        supportPhraseInputInfo.setFromLanguageEnum(fromLanguageEnum);
        supportPhraseInputInfo.setToLanguageEnum(toLanguageEnum);

        Object tag = currentText.getTag();

        if (!(tag instanceof VariableToken)) {
            throw new IllegalStateException("tag is not variable token.");
        }

        VariableToken vt = (VariableToken)tag;

        // Tracking
        SupportPhrase sp = phrase.getSupportPhrase();

        // Index 0 is used for Japanese and the target language's index otherwise; it only selects
        // which phrase title is sent to analytics.
        int languageIndex = -1;
        if (FacingTranslationUtil.isJp()) {
            languageIndex = 0;
        } else {
            LanguageEnum lc = FacingTranslationUtil.getToLanguage(activity);
            languageIndex = lc.Index();
        }

        // location must be non-null here. Values other than the two known screen names fall back
        // to the normal label.
        String value = "定型文_通常";
        if (location.equals("定型文検索画面")) {
            // Search screen
            value = "定型文_検索";
        } else if (location.equals("定型文パネル（お気に入りタブ）")) {
            // Favorites tab
            value = "定型文_お気に入り";
        }

        // Track the phrase name
        InterpreterPhoneAnalytics.getInstance(activity).trackEvent("定型文", "定型文フレーズ名-",
                phrase.getPhraseId(), phrase.getPhraseType());
        // Track the phrase usage with the selected values
        InterpreterPhoneAnalytics.getInstance(activity).trackEvent("定型文", value, phrase.getPhraseId(), phrase.getPhraseType(),
                phrase.getParentId(), phrase.getSupportId(), phrase.getTitle(languageIndex),
                sp.getSupportType(), analyticsSupportPhrases, false);

        // Dismissing triggers onDismiss, which nulls binding and unregisters from EventBus, so the
        // code below must not touch binding.
        dismiss();

        // Known host activities receive the whole phrase directly, and SearchTextPhraseActivity
        // does so only for REMOTE panels. Every other case sets only the phrase id and type and
        // starts a new activity.
        if (activity instanceof FacingTranslationActivity) {
            supportPhraseInputInfo.setPhrase(phrase);
            ((FacingTranslationActivity)activity).supportPhraseTranslation(supportPhraseInputInfo);
        } else if (activity instanceof AnnounceTimerTranslationActivity) {
            supportPhraseInputInfo.setPhrase(phrase);
            ((AnnounceTimerTranslationActivity)activity).supportPhraseTranslation(supportPhraseInputInfo);
        } else if (activity instanceof RemoteTranslationActivity) {
            supportPhraseInputInfo.setPhrase(phrase);
            ((RemoteTranslationActivity)activity).supportPhraseTranslation(supportPhraseInputInfo);
        } else if (activity instanceof SearchTextPhraseActivity && phrasePanelType == Constants.PhrasePanelType.REMOTE) {
            supportPhraseInputInfo.setPhrase(phrase);
            ((SearchTextPhraseActivity)activity).supportPhraseTranslation(supportPhraseInputInfo);
		} else {
            supportPhraseInputInfo.setPhraseId(phrase.getPhraseId());
            supportPhraseInputInfo.setPhraseType(phrase.getPhraseType());

            Intent intent;
            // Announce panels reuse the announce screen with FLAG_ACTIVITY_CLEAR_TOP; every other
            // panel opens the face-to-face translation screen.
            if (phrasePanelType == Constants.PhrasePanelType.ANNOUNCE) {
                intent = new Intent(activity, AnnounceTimerTranslationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                intent = new Intent(activity, FacingTranslationActivity.class);
            }

            // Continuous mode is switched to speak mode for the started screen through the
            // KEY_MODE extra.
            if (FacingTranslationUtil.getMode(activity) == Mode.MODE_CONTINUOUS.getId()) {
                intent.putExtra("KEY_MODE", Mode.MODE_SPEAK.getId());
            }

            // Parceler wraps the info object so it can travel as an intent extra under
            // TRANSLATION_SUPPORT_PHRASE.
            Parcelable parcelable = Parcels.wrap(supportPhraseInputInfo);

            intent.putExtra("HISTORY_UUID", historyUUID);
            intent.putExtra("TRANSLATION_SUPPORT_PHRASE", parcelable);

            intent.putExtra("CHECK_CONNECTION", true);

            activity.startActivity(intent);
        }
    }

    /**
     * POSTING mode runs this method on whichever thread posts the event. Emoji are replaced first,
     * and text that is empty afterwards is ignored, leaving the earlier values in place.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onSupportDialogInputResultEvent(final OnSupportDialogInputResultEvent event) {
        String text = EmojiFilter.replaceEmoji(event.getText());

        if (!TextUtils.isEmpty(text)) {
            // Set the entered string
            fromValues.put(event.getId(), text);
            // Typed text is the same on both sides, since free input is not drawn from any
            // language column.
            toValues.put(event.getId(), text);

            setMultiLanguageSupportPhraseDummy(event.getId(), text);

            currentText.setText(text);

            // Update OK button
            changeOkButtonView(parser.checkNumberTokens(toSupportBlock, toValues));
        }
    }

    @Override
    public void onDismiss() {
        binding = null;

        EventBus.getDefault().unregister(this);
    }

    /**
     * Restores the analytics view that was saved before the no-choices error screen was tracked.
     */
    private DialogInterface.OnClickListener defaultOkClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            InterpreterPhoneAnalytics.getInstance(activity.getApplicationContext()).trackActivity(previousView);
            dialog.dismiss();
        }
    };

    /**
     * Save multilanguage settings information
     *
     * @param id : token id
     * @param choice : choice information
     * @param index : selected choice index, or -1 for none
     */
    private void setMultiLanguageSupportPhrase(String id, SupportPhrase choice, int index) {
        // In multi-language mode each announce language index is mapped to its language and given
        // its own entry; otherwise only the single target language gets one.
        if (toLanguageEnum == LanguageEnum.LANG_MULTI) {
            Map<Integer, LanguageEnum> multiLanguageSetting = FacingTranslationUtil.getMultiLanguageSetting();
            List<Integer> languageIndexList = SharedPreferencesUtils.getAnnounceLanguageList(activity.getApplicationContext());

            for (Integer languageIndex : languageIndexList) {
                LanguageEnum toLanguageEnum = multiLanguageSetting.get(languageIndex);

                setMultiLanguageSupportPhraseText(id, toLanguageEnum, choice, index);
            }
        } else {
            setMultiLanguageSupportPhraseText(id, toLanguageEnum, choice, index);
        }
    }

    /**
     * Gets or creates the token map for the language. A non-negative index copies the text of that
     * language's column at the same index, and -1 stores an empty string. For example, index 2
     * stores the third column's text for the language.
     */
    private void setMultiLanguageSupportPhraseText(String id, LanguageEnum toLanguageEnum, SupportPhrase choice, int index) {
        Map<String, String> map;

        if (toMultiLanguageValues.containsKey(toLanguageEnum)) {
            map = toMultiLanguageValues.get(toLanguageEnum);
        } else {
            map = new HashMap<>();
            toMultiLanguageValues.put(toLanguageEnum, map);
        }

        if (index >= 0) {
            SupportColumn column = choice.getData(toLanguageEnum.Index()).get(index);
            map.put(id, column.getText());
        } else {
            map.put(id, "");
        }
    }

    /**
     * Save translation settings (for condition check)
     *
     * @param id : token id
     * @param text : entered text
     */
    private void setMultiLanguageSupportPhraseDummy(String id, String text) {
        // For check
        setMultiLanguageSupportPhrase(id, null, -1);

        // Put the entered text for the source language
        if (toMultiLanguageValues.containsKey(fromLanguageEnum)) {
            // The empty entries written above are replaced with the typed text only when the
            // source language is itself one of the target keys, for example in a multi-language
            // set that includes it.
            Map<String, String> map = toMultiLanguageValues.get(fromLanguageEnum);
            map.put(id, text);
        }
    }

    private void changeOkButtonView(boolean enable) {
        // Enabled shows at full opacity, and disabled dims to 0.2 so that the OK button looks
        // inactive.
        float alpha = enable ? 1.0f : 0.2f;

        binding.okButtonAInclude.setEnabled(enable);
        binding.okButtonAInclude.setAlpha(alpha);
    }
}
