package com.ixvano.android.voicetranslation.activity.facing_translation;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.activity.common.panel.ActionCallback;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.values.Mode;
import com.ixvano.android.voicetranslation.activity.language.LanguageDataSelector;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.common.utils.CheckInvalidServiceKeyUtil;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.LocaleGuide;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.constant.EngineKey;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.SupportColumn;
import com.ixvano.android.voicetranslation.databinding.ActivityFacingTranslationBinding;
import com.ixvano.android.voicetranslation.manager.FacingUseManager;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheckListener;
import com.ixvano.android.voicetranslation.versioncheck.data.FixedPhraseCheckResultData;
import java.util.concurrent.locks.ReentrantLock;

public class FacingTranslationActivity extends FragmentActivity implements ActionCallback,
        LanguageDataSelector.OnLanguageSelectedListener,
        LanguageDataSelector.OnSettingMultiLanguageListener, DialogInterface.OnClickListener,
        OnPhraseClickListener, FixedPhraseVersionCheckListener, LocaleGuide.Traveler {
    private ActivityFacingTranslationBinding binding;
    private History history;
    private int inputFrom;
    private boolean isDownloading;
    private boolean resumed;
    private ReentrantLock lock;
    private CommonDialogFragment mShowErrorDialog;
    private FacingUseManager manager;
    private Mode mode;
    private History playHistory;
    private SupportColumn playSupportColumn;
    private ScnResponseParameters srp;
    private boolean isShowErrorDialog = false;
    private Handler repeatHandler = new Handler();
    private int repeatCount = 0;
    private FacingContinuousTranslationFragment continuousFragment = null;
    private boolean isSpeakContinuous = false;
    private boolean isAutoInitialized = false;

    /**
     * Handles connection, recognition, download and playback broadcasts. Nothing is done unless
     * the activity is resumed.
     */
    private class ConnectionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.d("FacingTranslationActivity", "ConnectionReceiver#onReceive", "START: " + intent.getAction());
            // 自分のアクティビティがresume中でなければ処理は何もしない
            try {
                // The resumed check and all handling below run under the lock, so they are
                // serialized with other holders of it.
                lock.lock();
                if (!resumed) {
                    return;
                }

                String action = Objects.requireNonNull(intent.getAction());

                if (intent.hasExtra("RESPONSE_PARAM")) {
                    // レスポンスパラメータの取得
                    srp = (ScnResponseParameters) intent.getSerializableExtra("RESPONSE_PARAM");
                }
                // Any non-zero Result runs the service key check before dispatch. If this intent
                // has no response extra, srp still holds the response from an earlier broadcast.
                if (intent.getIntExtra("Result", 0) != 0) {
                    // 不正サービスキーチェック
                    if (CheckInvalidServiceKeyUtil.checkInvalidServiceKey(srp)) {
                        // An error dialog is already showing, so the whole broadcast is dropped,
                        // including its action.
                        if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) {
                            return;
                        }
                        showServiceKeyErrorFromTranslation();
                        setInputState(0);
                        setProcessingView();
                        // エラーダイアログを表示したらreturn
                        return;
                    }
                }
                switch (action) {
                    case "jp.co.ixvano.action.FacingUserStartTalk": {
                        if (manager.getLeftLanguage() == null) {
                            // 左の言語が未設定の場合は何もしない
                            return;
                        }
                        break;
                    }
                    case "jp.co.ixvano.action.ACTION_DSR_END_OF_SPEECH": {
                        // 発話の終了
                        if (mode == Mode.MODE_CONTINUOUS) {
                            stopContinuousSpeakTranslation();
                        } else {
                            stopSpeakTranslation();
                        }
                        break;
                    }
                    case "jp.co.ixvano.action.ACTION_DSR_CONTINUOUS_RESULT_CREATED": {
                        if (mode == Mode.MODE_CONTINUOUS) {
                            // For input 2 no balloon is made yet. The first accepted or updated
                            // result carries the language code that decides its side.
                            if (inputFrom == 2) {
                                isAutoInitialized = true;
                                calcAutoJudgeStack(true);
                            } else {
                                continuousFragment.createBalloon(inputFrom);
                                binding.operationSuggestiveArea.setBackgroundResource(R.color.continuous_suggestive_back);
                            }
                            updateContinuousTalkingLayout();
                            // isSpeakContinuous is set on a created result and cleared only on an
                            // accepted result. Update events leave it as it is.
                            isSpeakContinuous = true;
                        }
                        break;
                    }
                    case "jp.co.ixvano.action.ACTION_DSR_CONTINUOUS_RESULT_ACCEPTED": {
                        if (mode == Mode.MODE_CONTINUOUS) {
                            binding.autoErrorMessageArea.setVisibility(View.GONE);
                            String[] resultData = intent.getStringArrayExtra("continuousUpdateResult");
                            if (resultData != null && resultData.length != 0) {
                                String updateResult = resultData[0];
                                // The limit of 2 splits only at the first colon, so the message
                                // may itself contain colons: "xx:a:b" gives code "xx" and text
                                // "a:b". Text with no colon is shown whole, and no balloon is
                                // created.
                                String[] split = updateResult.split(":", 2);
                                if (split.length == 2) {
                                    // 言語コードと言語メッセージに分割されている場合
                                    if (isAutoInitialized) {
                                        // 自動の時は新たに吹き出しを生成
                                        int leftRightWho = split[0].equals(LanguageEnum.LANG_JP.ParamLang()) ? 0 : 1;
                                        continuousFragment.createBalloon(leftRightWho);
                                        isAutoInitialized = false;
                                    }
                                    updateResult = split[1];
                                }
                                updateContinuousDisplay(updateResult);
                                isSpeakContinuous = false;
                            }
                        }
                        break;
                    }
                    case "jp.co.ixvano.action.ACTION_DSR_CONTINUOUS_RESULT_UPDATE": {
                        if (mode == Mode.MODE_CONTINUOUS) {
                            binding.autoErrorMessageArea.setVisibility(View.GONE);
                            String[] resultData = intent.getStringArrayExtra("continuousUpdateResult");
                            if (resultData != null && resultData.length != 0) {
                                String updateResult = resultData[0];
                                String[] split = updateResult.split(":", 2);
                                if (split.length == 2) {
                                    // 言語コードと言語メッセージに分割されている場合
                                    if (isAutoInitialized) {
                                        // 自動の時は新たに吹き出しを生成
                                        int leftRightWho = split[0].equals(LanguageEnum.LANG_JP.ParamLang()) ? 0 : 1;
                                        continuousFragment.createBalloon(leftRightWho);
                                        isAutoInitialized = false;
                                    }
                                    updateResult = split[1];
                                }
                                updateContinuousDisplay(updateResult);
                            }
                        }
                        break;
                    }
                    case "jp.co.ixvano.action.ACTION_DSR_CONTINUOUS_UNIT_ENDED": {
                        // 文末単位での認識終了
                        if (mode == Mode.MODE_CONTINUOUS) {
                            boolean isErrorContinuousUpdateResult
                                    = intent.getBooleanExtra("isErrorContinuousUpdateResult", false);
                            // A unit that ended without error needs no action. The finally block
                            // still releases the lock.
                            if (!isErrorContinuousUpdateResult) {
                                return;
                            }
                            // エラーで終了した場合
                            if (inputFrom == 2) {
                                binding.autoErrorMessageArea.setVisibility(View.VISIBLE);
                                calcAutoJudgeStack(false);
                            } else {
                                // エラー結果を生成
                                createContinuousHistory();
                                createErrorContinuousHistoryResult("error");
                                continuousFragment.updateErrorBalloon();
                            }
                        }
                        break;
                    }
                    case "jp.co.ixvano.action.ACTION_DSR_CONTINUOUS_COMPLETE": {
                        // Completion re-enables all five input buttons, whatever the mode.
                        binding.japaneseLanguageSpeakButton.setEnabled(true);
                        binding.japaneseLanguageAutoButton.setEnabled(true);
                        binding.foreignLanguageSpeakButton.setEnabled(true);
                        binding.foreignLanguageAutoButton.setEnabled(true);
                        binding.autoSpeakButton.setEnabled(true);
                        break;
                    }
                    case "jp.co.ixvano.action.ACTION_DSR_RECONNECTED": {
                        if (playHistory != null) {
                            // The field is cleared before the call, so the pending item is
                            // consumed once. playHistory takes priority over playSupportColumn.
                            // With neither pending, the input state returns to 2.
                            History temp = playHistory;
                            playHistory = null;
                            playHistory(temp);
                        } else if (playSupportColumn != null) {
                            SupportColumn temp = playSupportColumn;
                            playSupportColumn = null;
                            playSupportColumn(temp);
                        } else {
                            setInputState(2);
                            setProcessingView();
                        }
                        break;
                    }
                    case "jp.co.ixvano.action.VoiceFileDLPhraseBook": {
                        // 定型文発話ダウンロードの終了
                        setInputState(0);
                        setProcessingView();

                        ScnResponseParameters res = (ScnResponseParameters) intent.getSerializableExtra("RESPONSE_PARAM");
                        // The status code is compared as the string "200". On failure the pending
                        // history is dropped instead of played.
                        if (!Objects.equals(res.getStatusCode(), "200")) {
                            playHistory = null;
                            showErrorDialog(R.string.err_30315);
                            return;
                        }

                        // マネージャの再生成
                        createManager();
                        if (playHistory != null) {
                            History temp = playHistory;
                            playHistory = null;
                            playHistory(temp);
                        }
                        break;
                    }
                    case "jp.co.ixvano.action.VoiceFileDLComplete": {
                        // 音声ファイルダウンロードの終了
                        setInputState(0);
                        setProcessingView();

                        int result = intent.getIntExtra("Result", 0);
                        // A non-zero Result shows its error and skips saving the download.
                        if (intent.getIntExtra("Result", 0) != 0) {
                            showErrorDialog(result);
                            return;
                        }
                        if (FacingTranslationUtil.hasAudio(getApplicationContext(), history)) {
                            saveDownloadItem();
                        }
                        break;
                    }
                    // There is no break here. The plain ready action falls through into the shared
                    // block below on purpose.
                    case "jp.co.ixvano.action.FacingUseReady": {
                        // 対面モードREADY通知
                        // CHECKSTYLE:OFF
                    }
                    case "jp.co.ixvano.action.FacingUseReady.voicerec":
                    case "jp.co.ixvano.action.FacingUseReady.translation":
                    case "jp.co.ixvano.action.FacingUseReady.translation.fix":
                    case "jp.co.ixvano.action.FacingUseReady.phrasebook": {
                        // CHECKSTYLE:ON
                        // 対面モードREADY通知
                        if ("jp.co.ixvano.action.FacingUseReady".equals(action)) {
                            srp = null;
                        } else {
                            ScnRequestParameters request = (ScnRequestParameters) intent.getSerializableExtra("REQUEST_PARAM");
                            ScnResponseParameters response = (ScnResponseParameters) intent.getSerializableExtra("RESPONSE_PARAM");
                            String key = intent.getStringExtra("EngineKey");
                            // Any key other than FIRST's string, including a missing one, selects
                            // SECOND.
                            EngineKey engineKey = EngineKey.FIRST.toString().equals(key) ? EngineKey.FIRST : EngineKey.SECOND;
                            switch (action) {
                                case "jp.co.ixvano.action.FacingUseReady.voicerec": {
                                    // A null response counts as success, the same as result "00".
                                    if (response == null || "00".equals(response.getX_Result())) {
                                        setInputState(2);
                                        setProcessingView();
                                    } else {
                                        if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) {
                                            return;
                                        }
                                        // The flag is set before showing, so checkShowErrorDialog
                                        // blocks a second dialog until OK is pressed. Pressing OK
                                        // also finishes the activity.
                                        isShowErrorDialog = true;
                                        mShowErrorDialog = new CommonDialogFragment();
                                        mShowErrorDialog.show(getSupportFragmentManager(), R.string.telephone_translation_wifi_error,
                                                (dialog, which) -> {
                                                    isShowErrorDialog = false;
                                                    mShowErrorDialog.dismiss();
                                                    mShowErrorDialog = null;
                                                    finish();
                                                }, null,
                                                R.string.dialog_button_ok, 0);
                                    }
                                    break;
                                }
                                case "jp.co.ixvano.action.FacingUseReady":
                                case "jp.co.ixvano.action.FacingUseReady.translation":
                                case "jp.co.ixvano.action.FacingUseReady.translation.fix":
                                case "jp.co.ixvano.action.FacingUseReady.phrasebook":
                                default: {
                                    break;
                                }
                            }
                        }
                        // A replay is pending. A non-zero Result drops both pending items. Reading
                        // mode 0 after a download also drops them. isDownloading is reset either
                        // way.
                        if (playHistory != null || playSupportColumn != null) {
                            int result = intent.getIntExtra("Result", 0);
                            if (result != 0) {
                                playHistory = null;
                                playSupportColumn = null;
                                showErrorDialog(result);
                            }
                            if (isDownloading) {
                                // ダウンロードからの再生で読み上げモードが0の場合は再生しない
                                if (SharedPreferencesUtils.getReadingMode(FacingTranslationActivity.this) == 0) {
                                    playHistory = null;
                                    playSupportColumn = null;
                                }
                            }
                            isDownloading = false;
                        }
                        break;
                    }
                    case "jp.co.ixvano.action.FacingUseVoicePlayError": {
                        // Stops any scheduled repeat playback and resets its count before
                        // reporting the error.
                        if (repeatHandler != null) {
                            repeatHandler.removeCallbacks(repeatPlay);
                            repeatCount = 0;
                        }
                        setInputState(0);
                        setProcessingView();
                        int result = intent.getIntExtra("Result", 0);
                        if (result != 0) {
                            showErrorDialog(result);
                        }
                        break;
                    }
                }
            } catch (Throwable e) {
                // resume中でなければ例外は呼び出し元へ伝えない
                if (resumed) {
                    throw e;
                }
            } finally {
                lock.unlock();
            }
        }
    }
    /**
     * This class is a static nested class, so the task holds no implicit reference to an outer
     * instance. param[0] must be the activity and param[1] the check result, and the update runs
     * off the main thread.
     */
    private static class BusinessPhraseUpdateTask extends AsyncTask<Object, Void, Void> {
        @Override
        protected Void doInBackground(Object... param) {
            FacingTranslationActivity activity = (FacingTranslationActivity) param[0];
            FixedPhraseCheckResultData data = (FixedPhraseCheckResultData) param[1];
            activity.updateCSVPhraseFromBusinessDL(data);
            return null;
        }
    }
    /**
     * Same contract as the business task: param[0] is the activity and param[1] the check result.
     */
    private static class ConsumerPhraseUpdateTask extends AsyncTask<Object, Void, Void> {
        @Override
        protected Void doInBackground(Object... param) {
            FacingTranslationActivity activity = (FacingTranslationActivity) param[0];
            FixedPhraseCheckResultData data = (FixedPhraseCheckResultData) param[1];
            activity.updateCSVPhraseFromConsumerDL(data);
            return null;
        }
    }
}
