package com.ixvano.android.voicetranslation.activity.facing_translation;

import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.activity.common.panel.ActionCallback;
import com.ixvano.android.voicetranslation.activity.facing_translation.values.Mode;
import com.ixvano.android.voicetranslation.activity.language.LanguageDataSelector;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.LocaleGuide;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationHistory;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.databinding.ActivityFacingTranslationBinding;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheckListener;
import java.util.List;
import java.util.Locale;

/**
 * 対面翻訳
 */
public class FacingTranslationActivity extends FragmentActivity
        implements ActionCallback, LanguageDataSelector.OnLanguageSelectedListener, LanguageDataSelector.OnSettingMultiLanguageListener, DialogInterface.OnClickListener
        , OnPhraseClickListener, FixedPhraseVersionCheckListener, LocaleGuide.Traveler {

    private ActivityFacingTranslationBinding binding;
    private LanguageDataSelector selector;
    /**
     * Input source: 0 Japanese, 1 foreign, 2 auto judge.
     */
    private int inputFrom;
    private Mode mode;
    private List<View> alphas;
    /**
     * When this is non-null in continuous mode, the suggestive area gets a colored background
     * during input.
     */
    private ContinuousTranslationHistory continuousTranslationHistory = null;
    /**
     * Null selects the pressed speaker icon as the default.
     */
    private History history;
    private LocaleGuide localeGuide;
    /**
     * 0 means no repeat setting. In state 5 that shows the stop icon.
     */
    private int settingRepeat;

    /**
     * Redraws the whole input area from the current state. It dims the views, resets every button
     * to idle, then applies the look of the state from getInputState(). Texts for the foreign side
     * are read from the resources for the given locale. Japanese texts come from this activity's
     * own resources.
     */
    private void setProcessingView(@NonNull Locale locale) {

        boolean processing = isProcessing();

        for (View alpha : alphas) {
            // In continuous mode the main content is dimmed only while the empty layout is
            // visible. It skips the generic dimming below because of the continue. If empty_layout
            // is absent, its alpha is left unchanged.
            if (mode == Mode.MODE_CONTINUOUS && alpha.getId() == R.id.main_content) {

                View empty = findViewById(R.id.empty_layout);
                if (empty != null) {
                    if (empty.getVisibility() == View.VISIBLE) {
                        alpha.setAlpha(processing ? 0.2f : 1f);
                    } else {
                        alpha.setAlpha(1f);
                    }
                }

                continue;
            }

            // With LANG_MULTI the auto, foreign voice and foreign text buttons are disabled here
            // whatever the state. Nothing in this method enables them again, except the foreign
            // voice button while foreign input is active.
            if (selector.getSelectData().getLanguage() != LanguageEnum.LANG_MULTI) {
                alpha.setAlpha(processing ? 0.2f : 1f);
            } else {

                int id = alpha.getId();
                //自動判定ボタン、外国語の音声認識ボタン、外国語の文字認識ボタンはグレーアウトし、クリックを無効にする
                if (id == R.id.auto_speak_button
                        || id == R.id.foreign_language_speak_button
                        || id == R.id.foreign_language_text_button) {
                    alpha.setAlpha(0.2f);
                    alpha.setEnabled(false);
                } else {
                    alpha.setAlpha(processing ? 0.2f : 1f);
                }

            }
        }

        // Default speaker icon: pressed while there is no history, otherwise the selector. State 5
        // may replace it, and it is applied only after the switch.
        int defDrawble = history == null ? R.drawable.translate_speaker_pressed : R.drawable.btn_translate_speaker_selector;

        // These reset steps must run before the switch. Each state only changes what differs from
        // idle, so values from an earlier call would otherwise stay on screen.
        if (mode == Mode.MODE_CONTINUOUS) {
            changeButtonFieldLayout(Mode.MODE_CONTINUOUS);
        } else {
            binding.japaneseLanguageSpeakButton.setBackgroundResource(R.drawable.button_translate_speak_selector);
            binding.foreignLanguageSpeakButton.setBackgroundResource(R.drawable.button_translate_speak_selector);

            binding.japaneseLanguageSpeakButtonImage.setVisibility(View.VISIBLE);
            binding.foreignLanguageSpeakButtonImage.setVisibility(View.VISIBLE);

            binding.speakProgressImage.setVisibility(View.GONE);
        }

        // The foreign labels are set through the locale guide so they use the selected language's
        // resources. The text size is reset right after the voice label changes.
        localeGuide.entry(locale, new LocaleGuide.Traveler() {
            @Override
            public void onStay(
                    @NonNull final Context context,
                    @NonNull final Resources resources
            ) {
                binding.foreignLanguageSpeakButtonText.setText(resources.getString(R.string.face_to_face_translation_foreign_voice_input_button));
                resetForeignSpeakButtonTextSize();
                binding.foreignLanguageTextButtonText.setText(resources.getString(R.string.face_to_face_translation_foreign_text_input_button));
                binding.translatingForeignMessage.setText(resources.getString(R.string.face_to_face_translation_foreign_translating_message));
                binding.foreignLanguageSpeakAutoButtonText.setText(resources.getString(R.string.face_to_face_translation_foreign_voice_input_button));
            }
        });

        // Japanese labels always come from the activity resources, not from the locale guide.
        binding.japaneseLanguageSpeakButtonText.setText(R.string.face_to_face_translation_japanese_voice_input_button);
        binding.japaneseLanguageSpeakAutoButtonText.setText(getString(R.string.face_to_face_translation_japanese_voice_input_button));

        binding.japaneseLanguageSpeakButtonText.setTextColor(ContextCompat.getColor(this, R.color.common_gray_dark));
        binding.foreignLanguageSpeakButtonText.setTextColor(ContextCompat.getColor(this, R.color.common_gray_dark));

        binding.japaneseLanguageSpeakButtonImage.setImageResource(R.drawable.translate_translation_mic);

        binding.japaneseSpeakAutoButtonImage.setImageResource(R.drawable.translate_translation_auto_japanese_wait);
        binding.foreignLanguageSpeakAutoButtonImage.setImageResource(R.drawable.translate_translation_auto_foreign_wait);

        binding.autoSpeakButtonImage.setImageResource(R.drawable.translate_translation_auto_wait);

        // In continuous mode the foreign mic is blue. In the other modes both mics share the same
        // icon.
        if(mode == Mode.MODE_CONTINUOUS) {
            binding.foreignLanguageSpeakButtonImage.setImageResource(R.drawable.translate_translation_mic_blue);
        } else {
            binding.foreignLanguageSpeakButtonImage.setImageResource(R.drawable.translate_translation_mic);
        }

        binding.operationSuggestiveArea.setVisibility(View.GONE);

        binding.translationInProgressLayout.setVisibility(View.GONE);
        ((AnimationDrawable) binding.translationInProgress.getBackground()).stop();

        int state1 = getInputState();
        LogUtils.d("FacingTranslationActivity", "setProcessingView", "state = " + state1);

        // States handled here: 1 preparing, 2 inputting, 3 translating, 4 hides the translating
        // layout, 5 only changes the speaker icon. Any other value leaves the idle layout from
        // above.
        switch (state1) {
            case 2:     //入力中
                // inputFrom 0 is Japanese input, 1 is foreign input and 2 is auto-judge input.
                // With any other value no button is highlighted, but the suggestive area below is
                // still shown.
                if (inputFrom == 0) {     //日本語入力
                    binding.japaneseLanguageSpeakButton.setEnabled(true);
                    binding.japaneseLanguageAutoButton.setEnabled(true);

                    if (mode == Mode.MODE_CONTINUOUS) {

                        LanguageEnum l = selector.getSelectData().getLanguage();

                        //自動言語判定の対象言語の場合は自動判定ボタンを選択状態にする
                        if (FacingTranslationUtil.isAutoJudge(l)) {
                            binding.japaneseLanguageAutoButton.setAlpha(1.f);
                            binding.japaneseSpeakAutoButtonImage.setImageResource(R.drawable.translate_auto_speaking_button_japanese);
                            binding.japaneseLanguageSpeakAutoButtonText.setText(getString(R.string.face_to_face_translation_japanese_voice_input_button_inputting));
                        } else {
                            binding.japaneseLanguageSpeakButton.setAlpha(1.f);
                            binding.japaneseLanguageSpeakButton.setBackgroundResource(R.drawable.shape_translate_speak_selected);
                            binding.japaneseLanguageSpeakButtonText.setText(R.string.face_to_face_translation_japanese_voice_input_button_inputting);
                            binding.japaneseLanguageSpeakButtonText.setTextColor(ContextCompat.getColor(this, R.color.common_white));
                            binding.japaneseLanguageSpeakButtonImage.setVisibility(View.GONE);
                        }
                    } else {
                        binding.japaneseLanguageSpeakButton.setAlpha(1.f);
                        binding.japaneseLanguageSpeakButton.setBackgroundResource(R.drawable.shape_translate_speak_selected);
                        binding.japaneseLanguageSpeakButtonText.setText(R.string.face_to_face_translation_japanese_voice_input_button_inputting);
                        binding.japaneseLanguageSpeakButtonText.setTextColor(ContextCompat.getColor(this, R.color.common_white));
                        binding.japaneseLanguageSpeakButtonImage.setVisibility(View.GONE);
                    }

                    // The recognition animation is shown only in the input state. The reset above
                    // hides it again.
                    binding.speakProgressImage.setVisibility(View.VISIBLE);

                    binding.speakProgressImage.setBackgroundResource(R.drawable.bt_voice_recog_animation_japanese);

                    binding.operationSuggestiveText.setText(R.string.face_to_face_translation_japanese_translating_toking_about);
                    binding.operationSuggestiveText.setTextSize(getResources().getDimension(R.dimen.text_size_18sp));

                    ((AnimationDrawable) binding.speakProgressImage.getBackground()).start();

                    binding.includeB.humanAnimationDescriptionText.setText(R.string.face_to_face_translation_japanese_animation_description);
                    binding.includeB.humanAnimationWaitText.setText(R.string.face_to_face_translation_japanese_translating_toking_about);

                    if (mode == Mode.MODE_CONTINUOUS) {

                        LanguageEnum l = selector.getSelectData().getLanguage();

                        //自動言語判定の対象言語の場合は自動言語判定入力中画面となる
                        if (FacingTranslationUtil.isAutoJudge(l)) {
                            InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                                .trackActivity("連続翻訳画面 - 自動言語判定入力中画面（日本語）");
                        } else {
                            InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                                .trackActivity("連続翻訳画面 - 入力中（日本語）");
                        }
                    }

                } else if (inputFrom == 1) {     //外国語入力
                    binding.foreignLanguageSpeakButton.setEnabled(true);
                    binding.foreignLanguageAutoButton.setEnabled(true);
                    binding.speakProgressImage.setVisibility(View.VISIBLE);

                    if (mode == Mode.MODE_CONTINUOUS) {

                        LanguageEnum l = selector.getSelectData().getLanguage();

                        //自動言語判定の対象言語の場合は自動判定ボタンを選択状態にする
                        if (FacingTranslationUtil.isAutoJudge(l)) {
                            binding.foreignLanguageAutoButton.setAlpha(1.f);
                            binding.foreignLanguageSpeakAutoButtonImage.setImageResource(R.drawable.translate_auto_speaking_button_foreign);
                        } else {
                            binding.foreignLanguageSpeakButton.setAlpha(1.f);
                            // Continuous mode uses its own selected shape for the foreign side.
                            // The Japanese side keeps the common one.
                            binding.foreignLanguageSpeakButton.setBackgroundResource(R.drawable.shape_translate_speak_selected_continuous_foreign);
                            binding.foreignLanguageSpeakButtonText.setTextColor(ContextCompat.getColor(this, R.color.common_white));
                            binding.foreignLanguageSpeakButtonImage.setVisibility(View.GONE);
                        }

                        binding.speakProgressImage.setBackgroundResource(R.drawable.bt_voice_recog_animation_foreign);

                    } else {
                        binding.foreignLanguageSpeakButton.setAlpha(1.f);
                        binding.foreignLanguageSpeakButton.setBackgroundResource(R.drawable.shape_translate_speak_selected);
                        binding.foreignLanguageSpeakButtonText.setTextColor(ContextCompat.getColor(this, R.color.common_white));
                        binding.foreignLanguageSpeakButtonImage.setVisibility(View.GONE);

                        // Outside continuous mode, foreign input also uses the Japanese
                        // recognition animation.
                        binding.speakProgressImage.setBackgroundResource(R.drawable.bt_voice_recog_animation_japanese);
                    }

                    localeGuide.entry(locale, new LocaleGuide.Traveler() {
                        @Override
                        public void onStay(
                                @NonNull final Context context,
                                @NonNull final Resources resources
                        ) {
                            // These texts are set inside the locale guide so they appear in the
                            // selected language.
                            binding.operationSuggestiveText.setText(resources.getString(R.string.face_to_face_translation_toking_about));
                            binding.foreignLanguageSpeakButtonText.setText(resources.getString(R.string.face_to_face_translation_foreign_voice_input_button_inputting));
                            binding.foreignLanguageSpeakAutoButtonText.setText(resources.getString(R.string.face_to_face_translation_foreign_voice_input_button_inputting));

                            resetForeignSpeakButtonTextSize();

                            binding.includeB.humanAnimationDescriptionText.setText(resources.getString(R.string.face_to_face_translation_human_animation_description));
                            binding.includeB.humanAnimationWaitText.setText(resources.getString(R.string.face_to_face_translation_toking_about));
                        }
                    });
                    binding.operationSuggestiveText.setTextSize(getResources().getDimension(R.dimen.text_size_18sp));

                    ((AnimationDrawable) binding.speakProgressImage.getBackground()).start();

                    if (mode == Mode.MODE_CONTINUOUS) {

                        LanguageEnum l = selector.getSelectData().getLanguage();

                        //自動言語判定の対象言語の場合は自動言語判定入力中画面となる
                        if (FacingTranslationUtil.isAutoJudge(l)) {
                            InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                                    .trackActivity("連続翻訳画面 - 自動言語判定入力中画面（選択言語）");
                        } else {
                            InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                                    .trackActivity("連続翻訳画面 - 入力中（選択言語）");
                        }
                    }

                } else if (inputFrom == 2) {     //自動判定入力
                    binding.autoSpeakButton.setEnabled(true);
                    InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                        .trackActivity("連続翻訳画面 - 自動言語判定入力中画面");
                    binding.autoSpeakButton.setAlpha(1.f);

                    binding.autoSpeakButtonImage.setImageResource(R.drawable.translate_auto_speaking_button_auto);
                    binding.speakProgressImage.setVisibility(View.VISIBLE);
                    binding.speakProgressImage.setBackgroundResource(R.drawable.bt_voice_recog_animation_auto);

                    localeGuide.entry(locale, new LocaleGuide.Traveler() {
                        @Override
                        public void onStay(
                                @NonNull final Context context,
                                @NonNull final Resources resources
                        ) {
                            // The prompt is always Japanese on the first line and the selected
                            // language on the second. The error text joins both failure messages
                            // with " / ".
                            binding.operationSuggestiveText.setText("お話しください" + "\n" + resources.getString(R.string.face_to_face_translation_toking_about));
                            binding.autoErrorMessageText.setText(resources.getString(R.string.facing_continuous_translation_read_failure_japanese) + " / " + resources.getString(R.string.facing_continuous_translation_read_failure_foreign));
                        }
                    });
                    binding.operationSuggestiveText.setTextSize(getResources().getDimension(R.dimen.text_size_15sp));

                    ((AnimationDrawable) binding.speakProgressImage.getBackground()).start();

                    binding.includeB.humanAnimationDescriptionText.setText(R.string.face_to_face_translation_japanese_animation_description);
                }
                binding.operationSuggestiveArea.setVisibility(View.VISIBLE);
                // The background is reset to transparent each time. Only continuous mode with a
                // continuous history gets the colored background.
                binding.operationSuggestiveArea.setBackgroundResource(android.R.color.transparent);

                // Outside continuous mode the input screen is tracked once here, whatever the
                // input source.
                if(mode != Mode.MODE_CONTINUOUS) {
                    InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                            .trackActivity("対面翻訳画面（音声モード） - 入力中");
                } else if(continuousTranslationHistory != null) {
                    binding.operationSuggestiveArea.setBackgroundResource(R.color.continuous_suggestive_back);
                }

                break;
            case 1:     //準備中
                // Only continuous mode changes the color: red for Japanese, gray for auto, blue
                // for foreign or any other source. Other modes keep the current color.
                if(mode == Mode.MODE_CONTINUOUS) {
                    if (inputFrom == 0) {
                        binding.operationSuggestiveText.setTextColor(getResources().getColor(R.color.common_red, null));
                    } else if (inputFrom == 2) {
                        binding.operationSuggestiveText.setTextColor(getResources().getColor(R.color.common_gray_dark, null));
                    } else {
                        binding.operationSuggestiveText.setTextColor(getResources().getColor(R.color.continuous_blue, null));
                    }
                }

                binding.operationSuggestiveArea.setVisibility(View.VISIBLE);
                binding.speakProgressImage.setVisibility(View.GONE);
                // This fixed text replaces any prompt from an earlier input state.
                binding.operationSuggestiveText.setText("準備中です");
                break;
            case 3:     //翻訳処理中
                binding.translationInProgressLayout.setVisibility(View.VISIBLE);
                ((AnimationDrawable) binding.translationInProgress.getBackground()).start();

                InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                        .trackActivity("対面翻訳画面（音声モード） - 翻訳処理中");

                break;
            case 4:
                // The same layout is already hidden by the reset above, so this case changes
                // nothing further.
                binding.translationInProgressLayout.setVisibility(View.GONE);
                break;
            case 5:
                //リピート設定がない場合は停止アイコンを表示する
                defDrawble = settingRepeat == 0 ? R.drawable.translate_speaker_stop : R.drawable.translate_speaker_pressed;
                break;
            default:
                break;
        }

        // Applied last so that the override from state 5 wins over the default.
        binding.translateSpeakerButton.setImageResource(defDrawble);
    }

    /**
     * IntentFilterをまとめて作成するメソッドです。
     * @param $s　　可変長引数
     * @return　　IntentFilter
     */
    private IntentFilter getActionFilter(@NonNull final String... $s) {
        // Adds one action per argument, in order. With no arguments the filter has no actions.
        IntentFilter filter = new IntentFilter();
        for (String s : $s) {
            filter.addAction(s);
        }

        return filter;
    }

}
