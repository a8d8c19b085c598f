package com.ixvano.android.voicetranslation.activity.facing_translation;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentActivity;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.AdjustAnalytics;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.activity.common.panel.ActionCallback;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.values.Mode;
import com.ixvano.android.voicetranslation.activity.language.LanguageDataSelector;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.LocaleGuide;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.common.utils.StorageUtil;
import com.ixvano.android.voicetranslation.constant.EngineKey;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.databinding.ActivityFacingTranslationBinding;
import com.ixvano.android.voicetranslation.manager.FacingUseManager;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheckListener;
import java.util.Locale;

/**
 * Screen for face-to-face and continuous translation. The Japanese, foreign and auto buttons share
 * one input session; inputFrom (0 Japanese, 1 foreign, 2 auto) records which button owns it.
 */
public class FacingTranslationActivity extends FragmentActivity implements ActionCallback
        , LanguageDataSelector.OnLanguageSelectedListener
        , LanguageDataSelector.OnSettingMultiLanguageListener
        , DialogInterface.OnClickListener
        , OnPhraseClickListener
        , LocaleGuide.Traveler
        , FixedPhraseVersionCheckListener {

    private ActivityFacingTranslationBinding binding;
    private FacingUseManager manager;
    private Mode mode;
    private LanguageDataSelector selector;
    private int inputFrom;
    private boolean isInAnimation;
    private Handler longTouchHandler = new Handler();
    private Runnable longTouchRunnable;
    private int japaneseLanguageSpeakButtonMode;
    private int foreignLanguageSpeakButtonMode;
    private int autoSpeakButtonMode;

    private boolean mIsPlayedEndSound = false;
    private boolean isShowErrorDialog = false;

    private HistoryDAO historyDAO;
    private History history;
    private String currentHistoryUUID;

    private CommonDialogFragment mShowErrorDialog;

    /***
     * 上部ボタングループの左右スペースの比率を設定する
     */
    public void moveTopButtonGroupForeign(){
        // In landscape only the right spacer has weight, so all leftover space goes to the right
        // of the button group. In portrait neither spacer grows.
        if (SCNCommonUtil.isLandscape(this)) {
            LinearLayout.LayoutParams buttongroupLeft = (LinearLayout.LayoutParams) binding.topButtonGroupSpaceLeft.getLayoutParams();
            buttongroupLeft.weight = 0;
            binding.topButtonGroupSpaceLeft.setLayoutParams(buttongroupLeft);
            LinearLayout.LayoutParams buttongroupRight = (LinearLayout.LayoutParams) binding.topButtonGroupSpaceRight.getLayoutParams();
            buttongroupRight.weight = 1;
            binding.topButtonGroupSpaceRight.setLayoutParams(buttongroupRight);

        } else {
            // 縦画面時

            LinearLayout.LayoutParams buttongroupLeft = (LinearLayout.LayoutParams) binding.topButtonGroupSpaceLeft.getLayoutParams();
            buttongroupLeft.weight = 0;
            binding.topButtonGroupSpaceLeft.setLayoutParams(buttongroupLeft);
            LinearLayout.LayoutParams buttongroupRight = (LinearLayout.LayoutParams) binding.topButtonGroupSpaceRight.getLayoutParams();
            buttongroupRight.weight = 0;
            binding.topButtonGroupSpaceRight.setLayoutParams(buttongroupRight);

        }
    }

    private void setAnalyticsView(){
        // Continuous mode gets its own screen name. Otherwise speak mode reports "入力済み" and every
        // other mode reports "初期画面".
        String viewNameStr = "対面翻訳画面（音声モード） - 入力済み";
        if (mode == Mode.MODE_CONTINUOUS) {
            viewNameStr = "連続翻訳画面 - 初期画面";
        }else if (history != null) {
            if (mode.getId() == Mode.MODE_SPEAK.getId()){
                viewNameStr = "対面翻訳画面（音声モード） - 入力済み";
            } else {
                viewNameStr = "対面翻訳画面（音声モード） - 初期画面";
            }
        } else {
            if (mode.getId() == Mode.MODE_SPEAK.getId()){
                viewNameStr = "対面翻訳画面（音声モード） - 入力済み";
            } else {
                viewNameStr = "対面翻訳画面（音声モード） - 初期画面";
            }
        }

        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity(viewNameStr);
    }

    /*
     * 	ダウンロード上限警告ダイアログのOK押下を記録し、ダイアログを閉じる
     */
    private void sendDownloadLimitEvent() {
        // Save the current screen name first, so it can be tracked again after the dialog views
        // are recorded.
        String viewNameStr = InterpreterPhoneAnalytics.getInstance(getApplicationContext()).getCurrentView();

        if (mode.getId() == Mode.MODE_SPEAK.getId()) {
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("対面翻訳画面（音声モード） - ダウンロード上限警告");
        } else {
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("ダウンロード音声の件数上限警告ダイアログ");
        }

        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳", "ＯＫ（ダウンロード上限警告）", "button_tap");
        // Restore the screen that was active before the dialog.
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity(viewNameStr);

        isShowErrorDialog = false;
        // mShowErrorDialog must be non-null here, and the reference is cleared so the dialog is
        // shown only once.
        mShowErrorDialog.dismiss();
        mShowErrorDialog = null;
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-fits the footer speak and text areas to the new orientation.
        FacingTranslationUtil.verticalAndHorizontalCorrespondence(getApplicationContext(),binding.footerButtonSpeakArea,binding.footerButtonTextArea,binding.japaneseLanguageSpeakButton,binding.japaneseLanguageTextButton);
    }

    private void requestAudioFocus() {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // No audio service: focus is simply not requested.
        if(audioManager == null){
            return;
        }
        // The result is only logged; input goes on even when focus is not granted.
        int   result = audioManager.requestAudioFocus(afChangeListener,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN);

        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            LogUtils.i("FacingTranslationActivity","requestAudioFocus", "AudioManager.AUDIOFOCUS_REQUEST_GRANTED");

        }
    }

    private void releaseAudioFocus() {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if(audioManager == null) return;
        // Must pass the same listener that was used for the request, or the focus is not released.
        audioManager.abandonAudioFocus(afChangeListener);
    }

    private void changeJapaneseLanguageSpeakButtonLongTouchMode() {
        japaneseLanguageSpeakButtonMode = 2;
    }

    private void startJapaneseLanguageSpeakButton() {
        // -1 means no network error. Any other value is the error shown in the dialog.
        int errorCode = FacingTranslationUtil.checkNetworkWithErrorCode(getApplicationContext());
        if (errorCode != -1) {
            // 通信エラーの場合はエラーダイアログを表示する
            showErrorDialog(errorCode);
            return;
        }

        if (!(StorageUtil.isFreeStorage(getApplicationContext()))) {
            // The dialog label depends on whether any history of card type 3 exists for this
            // session. Zero gives the M0521 label, otherwise M0522.
            long offlineCount = historyDAO.getCountByCardType(3, currentHistoryUUID);
            String label = "M0522-5";
            if (offlineCount == 0) {
                // 該当する履歴が０件の場合
                label = "M0521-1";
            }
            showErrorDialog(R.string.err_msg_insufficient_storage, label);
            return;
        }

        // While a session is running, presses from the other buttons are ignored. Only the owning
        // button may get through, to stop its own input.
        if (isProcessing()) {
            if (inputFrom != 0) {
                return;
            }
        }
        mIsPlayedEndSound = false;
        final int inputState = getInputState();
        // Handled inputState values: 0 starts input, 1 and 3 ignore the press, 2 stops input if
        // this button owns it, 5 stops playback and then starts input. Any other value throws.
        switch (inputState) {
            case 0:
                // 停止しない
                break;
            case 1:
                // イベントを処理しない
                return;
            case 2:
                // 入力元が日本語ボタンの場合は入力を終了する
                switch (inputFrom) {
                    case 0:// 日本語
                        // Ignore the stop while an animation is running.
                        if (isInAnimation) {
                            return;
                        }
                        if (mode == Mode.MODE_CONTINUOUS) {
                            stopContinuousSpeakTranslation();
                            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("連続翻訳", "日本語音声入力終了");
                            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("連続翻訳画面 - 入力済み");
                            return;
                        }
                        stopSpeakTranslation();
                        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳", "日本語音声入力終了");
                        return;
                    case 1:// 外国語
                        return;
                    default:
                        throw new IllegalStateException();
                }
            case 3:
                // イベントを処理しない
                return;
            case 5:
                // 停止する
                stopPlayVoice();
                break;
            default:
                throw new IllegalStateException();
        }
        // In continuous mode every input button is disabled before input starts, so no second
        // press can arrive while it spins up.
        if (mode == Mode.MODE_CONTINUOUS) {
            binding.japaneseLanguageSpeakButton.setEnabled(false);
            binding.japaneseLanguageAutoButton.setEnabled(false);
            binding.foreignLanguageSpeakButton.setEnabled(false);
            binding.foreignLanguageAutoButton.setEnabled(false);
            binding.autoSpeakButton.setEnabled(false);
        }
        longTouchRunnable = new Runnable() {
            @Override
            public void run() {
                changeJapaneseLanguageSpeakButtonLongTouchMode();
            }
        };
        // Push-to-talk timing: if the button is still held after 1000 ms, the mode becomes 2 and
        // releasing the button stops input. A shorter tap leaves the mode at 0, so input keeps
        // running until the same button is tapped again (inputState 2 below).
        longTouchHandler.postDelayed(longTouchRunnable, 1000L);
        if (mode == Mode.MODE_CONTINUOUS) {

            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("連続翻訳",
                    new int[]{LanguageEnum.LANG_JP.Index(),
                            selector.getSelectData().getLanguage().Index()}, "(自発話)");

            // Set before starting, so later presses are checked against this button by
            // isProcessing and inputState 2.
            inputFrom = 0;
            startContinuousSpeakTranslation(0, EngineKey.FIRST);
        } else {
            // Without a manager nothing starts and nothing is logged, but the long-touch timer is
            // already posted.
            if (manager != null) {
                inputFrom = 0;
                startSpeakTranslation();
                // Index 99 is logged as an announcement event instead of a Japanese and foreign
                // language pair.
                if (selector.getSelectData().getLanguage().Index() != 99) {
                    InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳",
                            new int[]{LanguageEnum.LANG_JP.Index(),
                                    selector.getSelectData().getLanguage().Index()}, "(自発話)");
                } else {
                    InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳", "アナウンス");
                }
                AdjustAnalytics.trackEvent("rep1fm");
            }
        }
    }

    private void endJapaneseLanguageSpeakButton() {
        // Cancel the pending long-touch switch first, so a release under one second cannot flip
        // the mode after the fact.
        longTouchHandler.removeCallbacks(longTouchRunnable);
        longTouchRunnable = null;
        if (japaneseLanguageSpeakButtonMode == 2) {
            if (mode == Mode.MODE_CONTINUOUS) {
                stopContinuousSpeakTranslation();

                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("連続翻訳", "日本語音声入力終了");
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("連続翻訳画面 - 入力済み");

            } else {
                stopSpeakTranslation();

                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳", "日本語音声入力終了");

            }
        }
        // Reset on every release so the next press starts as a tap again.
        japaneseLanguageSpeakButtonMode = 0;
    }

    private void changeForeignLanguageSpeakButtonLongTouchMode() {
        foreignLanguageSpeakButtonMode = 2;
    }

    private void startForeignLanguageSpeakButton() {
        int errorCode = FacingTranslationUtil.checkNetworkWithErrorCode(getApplicationContext());
        if (errorCode != -1) {
            // 通信エラーの場合はエラーダイアログを表示する
            showErrorDialog(errorCode);
            return;
        }

        if (!(StorageUtil.isFreeStorage(getApplicationContext()))) {
            long offlineCount = historyDAO.getCountByCardType(3, currentHistoryUUID);
            String label = "M0522-6";
            if (offlineCount == 0) {
                // 該当する履歴が０件の場合
                label = "M0521-2";
            }
            showErrorDialog(R.string.err_msg_insufficient_storage, label);
            return;
        }

        if (isProcessing()) {
            if (inputFrom != 1) {
                return;
            }
        }
        mIsPlayedEndSound = false;

        final int inputState = getInputState();
        switch (inputState) {
            case 0:
                // 停止しない
                break;
            case 1:
                // イベントを処理しない
                return;
            case 2:
                // 入力元が外国語ボタンの場合は入力を終了する
                switch (inputFrom) {
                    case 0:// 日本語
                        return;
                    case 1:// 外国語
                        if (isInAnimation) {
                            return;
                        }
                        if (mode == Mode.MODE_CONTINUOUS) {
                            stopContinuousSpeakTranslation();
                            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("連続翻訳", "外国語音声入力終了");
                            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("連続翻訳画面 - 入力済み");
                            return;
                        }
                        stopSpeakTranslation();
                        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳", "外国語音声入力終了");
                        return;
                    default:
                        throw new IllegalStateException();
                }
            case 3:
                // イベントを処理しない
                return;
            case 5:
                // 停止する
                stopPlayVoice();
                break;
            default:
                throw new IllegalStateException();
        }
        if (mode == Mode.MODE_CONTINUOUS) {
            binding.japaneseLanguageSpeakButton.setEnabled(false);
            binding.japaneseLanguageAutoButton.setEnabled(false);
            binding.foreignLanguageSpeakButton.setEnabled(false);
            binding.foreignLanguageAutoButton.setEnabled(false);
            binding.autoSpeakButton.setEnabled(false);
        }
        longTouchRunnable = new Runnable() {
            @Override
            public void run() {
                changeForeignLanguageSpeakButtonLongTouchMode();
            }
        };
        longTouchHandler.postDelayed(longTouchRunnable, 1000L);

        if (mode == Mode.MODE_CONTINUOUS) {

            // The language pair is logged foreign first, then Japanese, the reverse of the
            // Japanese button.
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("連続翻訳",
                    new int[]{selector.getSelectData().getLanguage().Index(),
                            LanguageEnum.LANG_JP.Index()}, "(自発話)");

            inputFrom = 1;
            startContinuousSpeakTranslation(1, EngineKey.SECOND);
        } else {
            if (manager != null) {
                inputFrom = 1;
                startSpeakTranslation();

                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳",
                        new int[]{selector.getSelectData().getLanguage().Index(),
                                LanguageEnum.LANG_JP.Index()}, "(自発話)");

                AdjustAnalytics.trackEvent("da04bq");
            }
        }
    }

    private void endForeignLanguageSpeakButton() {
        longTouchHandler.removeCallbacks(longTouchRunnable);
        longTouchRunnable = null;
        if (foreignLanguageSpeakButtonMode == 2) {
            if (mode == Mode.MODE_CONTINUOUS) {
                stopContinuousSpeakTranslation();

                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("連続翻訳", "外国語音声入力終了");

            } else {
                stopSpeakTranslation();

                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳", "外国語音声入力終了");

            }
        }
        foreignLanguageSpeakButtonMode = 0;
    }

    private void changeAutoSpeakButtonLongTouchMode() {
        autoSpeakButtonMode = 2;
    }

    private void startAutoSpeakButton() {
        int errorCode = FacingTranslationUtil.checkNetworkWithErrorCode(getApplicationContext());
        if (errorCode != -1) {
            // 通信エラーの場合はエラーダイアログを表示する
            showErrorDialog(errorCode);
            return;
        }

        if (!(StorageUtil.isFreeStorage(getApplicationContext()))) {
            long offlineCount = historyDAO.getCountByCardType(3, currentHistoryUUID);
            String label = "M0522-6";
            if (offlineCount == 0) {
                // 該当する履歴が０件の場合
                label = "M0521-2";
            }
            showErrorDialog(R.string.err_msg_insufficient_storage, label);
            return;
        }

        if (isProcessing()) {
            if (inputFrom != 2) {
                return;
            }
        }
        mIsPlayedEndSound = false;

        final int inputState = getInputState();
        switch (inputState) {
            case 0:
                // 停止しない
                break;
            case 1:
                // イベントを処理しない
                return;
            // Unlike the language buttons, a press in inputState 2 stops continuous input
            // whichever button owns it.
            case 2:
                if (isInAnimation) {
                    return;
                }
                // 停止する
                stopContinuousSpeakTranslation();
                return;
            case 3:
                // イベントを処理しない
                return;
            case 5:
                // 停止する
                stopPlayVoice();
                break;
            default:
                throw new IllegalStateException();
        }
        // Only the auto buttons are disabled here; the two speak buttons keep their state.
        if (mode == Mode.MODE_CONTINUOUS) {
            binding.japaneseLanguageAutoButton.setEnabled(false);
            binding.foreignLanguageAutoButton.setEnabled(false);
            binding.autoSpeakButton.setEnabled(false);
        }
        longTouchRunnable = new Runnable() {
            @Override
            public void run() {
                changeAutoSpeakButtonLongTouchMode();
            }
        };
        longTouchHandler.postDelayed(longTouchRunnable, 1000L);
        inputFrom = 2;

        // Auto input always runs as continuous translation with the selected foreign language,
        // whatever the mode.
        startContinuousSpeakTranslationAuto(selector.getSelectData().getLanguage());
    }

    private void endAutoSpeakButton() {
        longTouchHandler.removeCallbacks(longTouchRunnable);
        longTouchRunnable = null;
        // Stops only when the press lasted at least 1000 ms; a tap leaves auto input running.
        if (autoSpeakButtonMode == 2) {
            stopContinuousSpeakTranslation();
        }
        autoSpeakButtonMode = 0;
    }

    private void setReadSpeedText(int readSpeedRate) {
        // Hidden when the SERVICE_KEY_COMPARE preference is missing or empty, or when the rate is
        // 100, which is normal speed.
        if (TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("SERVICE_KEY_COMPARE", null))
                || readSpeedRate == 100) {
            binding.translateSpeakerReadSpeedText.setVisibility(View.GONE);
        } else {
            // The rate is a percentage turned into a multiplier, e.g. 150 gives 1.5 and 75 gives
            // 0.75.
            final float rate = readSpeedRate / 100.0f;
            String string = getString(R.string.download_read_speed_rate, rate);
            binding.translateSpeakerReadSpeedText.setText(string);
            binding.translateSpeakerReadSpeedText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the selector position of the language matching the system locale. If none matches,
     * it returns the position of English, or -1 when English is absent too.
     */
    private int getSystemLocalePositionForSelector() {
        int defaultPosition = -1;
        int count = selector.getCount();
        Locale systemLocale = Locale.getDefault();
        for (int i = 0; i < count; i++) {
            LanguageEnum e = selector.getItem(i).getLanguage();
            if (e == LanguageEnum.LANG_EN) {
                defaultPosition = i;
            }
            // The first locale match wins and ends the search, overriding any English fallback
            // found earlier.
            if (e.matchLocaleCode(systemLocale)) {
                defaultPosition = i;
                break;
            }
        }
        return defaultPosition;
    }

}
