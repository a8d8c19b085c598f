package com.ixvano.android.voicetranslation.activity.announceTimer;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.AdjustAnalytics;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.activity.common.panel.ActionCallback;
import com.ixvano.android.voicetranslation.audio.ScnPlayResourceSound;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.MultiLanguageTranslationResultInfo;
import com.ixvano.android.voicetranslation.bean.RequestBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.common.utils.DateUtils;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.LocaleGuide;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.StorageUtil;
import com.ixvano.android.voicetranslation.constant.EngineKey;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.constant.ReadTextEnum;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation;
import com.ixvano.android.voicetranslation.database.entity.SupportColumn;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;
import com.ixvano.android.voicetranslation.databinding.ActivityAnnounceTimerTranslationBinding;
import com.ixvano.android.voicetranslation.manager.FacingUseManager;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerBase;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerFactory;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheckListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("PMD.TooManyMethods")
public class AnnounceTimerTranslationActivity extends AppCompatActivity implements OnPhraseClickListener, FixedPhraseVersionCheckListener, ActionCallback {

    /**
     * このクラスの名前.
     */
    private static String CLASS_NAME = "AnnounceTimerTranslationActivity";

    /**
     * サポートコラムの再生を開始したかどうか.
     */
    private boolean isStartPlaySupportColumn = false;

    private SupportColumn playSupportColumn;
    /**
     * ビュー.
     */
    private ActivityAnnounceTimerTranslationBinding binding;

    /**
     * 処理中に半透明にするビュー.
     */
    private List<ViewGroup> alphas;

    /**
     * 入力データ.
     */
    private int inputFrom = 0;
    private FacingUseManager manager;
    /**
     * Input state 0 to 5, as switched on in setProcessingView and
     * startJapaneseLanguageSpeakButton.
     */
    private int inputState;
    private String postedMsgId;
    private List<String> engineList;
    private boolean isInAnimation;
    private LocaleGuide localeGuide;

    /**
     * 多言語翻訳結果のリスト.
     */
    private List<MultiLanguageTranslationResultInfo> multiTranslationResults = new ArrayList<>();

    /**
     * ロングタッチ処理用のタスク.
     */
    private Runnable longTouchRunnable;

    /**
     * ロングタッチ対応を行う為のハンドラー.
     */
    private Handler longTouchHandler = new Handler();

    private History history;
    private String currentHistoryUUID;
    private History playHistory;

    /**
     * 読み上げ設定値.
     */
    private int settingRepeat;
    /**
     * 2 while the Japanese button is held past one second, otherwise 0.
     */
    private int japaneseLanguageSpeakButtonMode;

    /**
     * 繰り返し用ハンドラー.
     */
    private Handler repeatHandler = new Handler();

    /**
     * 繰り返しカウント.
     */
    private int repeatCount = 0;

    /**
     * DBアクセスオブジェクト.
     */
    private HistoryDAO historyDAO;
    private boolean isDownloading;
    private boolean mIsPlayedEndSound = false;

    /**
     * Continues playback from the given offset. A history without translations is a no-op.
     */
    private synchronized void resumeMultiLanguageTranslationHistory(History history, int offset) {
        LogUtils.d(CLASS_NAME, "playMultiLanguageTranslationHistory", "START");
        List<MultiLanguageTranslation> translations = history.getMultiLanguageTranslationList();
        if (translations == null || translations.isEmpty()) {
            return;
        }
        this.manager.playVoiceContinuous(history, offset);
        LogUtils.d(CLASS_NAME, "playMultiLanguageTranslationHistory", "END");
    }

    /**
     * Unlike stopPlayVoice, repeatCount is kept, so a resumed playback continues the same repeat
     * cycle.
     */
    private void pausePlayVoice() {
        if (this.repeatHandler != null) {
            this.repeatHandler.removeCallbacks(repeatPlay);
        }
        if (this.manager != null) {
            this.manager.stopVoice();
        }
    }

    /**
     * Every view is first reset to its idle look, and the switch then applies only what is
     * specific to the current state. A new state therefore only needs to set what differs from
     * idle.
     */
    private void setProcessingView() {
        boolean isProcessing = isProcessing();

        for (ViewGroup alpha : alphas) {
            // Views are dimmed to 20% opacity while processing and restored to full opacity
            // otherwise.
            alpha.setAlpha(isProcessing ? 0.2f : 1.0f);
        }

        // Without a history the speaker shows the pressed icon. In state 5 it shows the stop icon
        // only when settingRepeat is 0.
        int buttonIcon = (history == null ? R.drawable.translate_speaker_pressed : R.drawable.btn_translate_speaker_selector);

        binding.japaneseLanguageSpeakButton.setBackgroundResource(R.drawable.button_translate_speak_selector);
        binding.foreignLanguageSpeakButton.setBackgroundResource(R.drawable.button_translate_speak_selector);
        binding.japaneseLanguageSpeakButtonImage.setVisibility(View.VISIBLE);
        binding.foreignLanguageSpeakButtonImage.setVisibility(View.VISIBLE);
        binding.speakProgressImage.setVisibility(View.GONE);
        binding.japaneseLanguageSpeakButtonText.setText(R.string.face_to_face_translation_japanese_voice_input_button);
        binding.japaneseLanguageSpeakButtonText.setTextColor(ContextCompat.getColor(this, R.color.common_gray_dark));
        binding.translatingForeignMessage.setText(R.string.face_to_face_translation_foreign_translating_message);
        // This runs after the default-locale text is set, so the translating message for foreign
        // listeners ends up taken from the English resources.
        localeGuide.entry(Locale.ENGLISH, new LocaleGuide.Traveler() {
                    @Override
                    public void onStay(Context context, Resources resources) {
                        binding.translatingForeignMessage.setText(resources.getString(R.string.face_to_face_translation_foreign_translating_message));
                    }
                });
        binding.japaneseLanguageSpeakButtonText.setTextColor(ContextCompat.getColor(this, R.color.common_gray_dark));
        binding.japaneseLanguageSpeakButtonImage.setImageResource(R.drawable.translate_translation_mic);
        binding.foreignLanguageSpeakButtonImage.setImageResource(R.drawable.translate_translation_mic);
        binding.operationSuggestiveArea.setVisibility(View.GONE);
        binding.translationInProgressLayout.setVisibility(View.GONE);
        ((AnimationDrawable) binding.translationInProgress.getBackground()).stop();

        LogUtils.d(CLASS_NAME, "setProcessingView", "state = " + this.inputState);
        // Observed states: 1 preparing, 2 voice input, 3 translating (animation running), 4 voice
        // download, 5 playback. State 0 and unknown values keep the idle defaults.
        switch (this.inputState) {
            case 1:
                binding.operationSuggestiveArea.setVisibility(View.VISIBLE);
                binding.speakProgressImage.setVisibility(View.GONE);
                binding.operationSuggestiveText.setText("準備中です");
                break;

            case 2: {
                if (this.inputFrom == 0) {
                    binding.japaneseLanguageSpeakButton.setAlpha(1.0f);
                    binding.japaneseLanguageSpeakButton.setBackgroundResource(R.drawable.shape_translate_speak_selected);
                    binding.japaneseLanguageSpeakButtonText.setText(R.string.face_to_face_translation_japanese_voice_input_button_inputting);
                    binding.japaneseLanguageSpeakButtonText.setTextColor(ContextCompat.getColor(this, R.color.common_white));
                    binding.japaneseLanguageSpeakButtonImage.setVisibility(View.GONE);
                    binding.speakProgressImage.setVisibility(View.VISIBLE);
                    binding.speakProgressImage.setBackgroundResource(R.drawable.bt_voice_recog_animation_japanese);
                    binding.operationSuggestiveText.setText(R.string.face_to_face_translation_japanese_translating_toking_about);
                    binding.operationSuggestiveText.setTextSize(getResources().getDimension(R.dimen.text_size_18sp));
                    ((AnimationDrawable) binding.speakProgressImage.getBackground()).start();
                    binding.includeB.humanAnimationDescriptionText.setText(R.string.face_to_face_translation_japanese_animation_description);
                    binding.includeB.humanAnimationWaitText.setText(R.string.face_to_face_translation_japanese_translating_toking_about);
                }
                binding.operationSuggestiveArea.setVisibility(View.VISIBLE);
                binding.operationSuggestiveArea.setBackgroundResource(android.R.color.transparent);
            }
            break;

            case 3:
                binding.translationInProgressLayout.setVisibility(View.VISIBLE);
                ((AnimationDrawable) binding.translationInProgress.getBackground()).start();
                break;

            case 4:
                binding.translationInProgressLayout.setVisibility(View.GONE);
                break;

            case 5:
                buttonIcon = this.settingRepeat == 0 ? R.drawable.translate_speaker_stop : R.drawable.translate_speaker_pressed;
                break;

            default:
                //処理無しでは切り替えなし
                break;
        }

        binding.translateSpeakerButton.setImageResource(buttonIcon);
    }

    private void requestAudioFocus() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        // The result is only logged. A denied request does not stop playback.
        int result = audioManager.requestAudioFocus(afChangeListener,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN);

        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            LogUtils.i(CLASS_NAME, "requestAudioFocus", "AudioManager.AUDIOFOCUS_REQUEST_GRANTED");
        }
    }

    private void releaseAudioFocus() {
        AudioManager audioManager =
                (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        audioManager.abandonAudioFocus(afChangeListener);
    }

    /**
     * The previous manager is disconnected before being replaced, so only one connection is open.
     * It is created with the Japanese and multi-language indexes.
     */
    private void createManager() {
        LanguageEnum foreignLanguageIndex = LanguageEnum.LANG_MULTI;
        if (null != this.manager) {
            this.manager.disconnect();
            this.manager = null;
        }

        int[] languages = new int[]{LanguageEnum.LANG_JP.Index(), foreignLanguageIndex.Index()};
        this.manager = (FacingUseManager) InterpreterManagerFactory.createInstance(
                "FacingUseMode",
                getApplicationContext(),
                languages
        );
        ScnRequestParameters request = new ScnRequestParameters(this);
        this.manager.connect(request, new AnnounceTimerTranslationActivity.ConnectionReceiver(request));
    }

    private void startJapaneseLanguageSpeakButton() {
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("アナウンス機能", "話す（翻訳設定）");
        int error = FacingTranslationUtil.checkNetworkWithErrorCode(getApplicationContext());

        // -1 is the no-error code. Any other value is passed to the error dialog as is.
        if (error != -1) {
            showErrorDialog(error);
            return;
        }
        // 空き容量のチェック
        if (!StorageUtil.isFreeStorage(getApplicationContext())) {
            // The tracking id depends on whether any card-type-3 history exists for the current
            // history UUID (count 0 gives "M0521-1").
            long saveHistoryCount = historyDAO.getCountByCardType(3, currentHistoryUUID);
            String trackingId = (saveHistoryCount == 0) ? "M0521-1" : "M0522-5";
            showErrorDialog(R.string.err_msg_insufficient_storage, trackingId);
            return;
        }
        //翻訳処理中には日本語の音声認識終了の処理をさせない。
        if (isProcessing()) {
            if (this.inputFrom != 0) {
                return;
            }
        }
        // Cleared so the stop sound in stopSpeakTranslation plays once for each new recognition.
        mIsPlayedEndSound = false;
        switch (this.inputState) {
            case 0:
                break;
            case 1:
                return;
            case 2:
                switch (this.inputFrom) {
                    case 0:
                        if (this.isInAnimation) {
                            return;
                        }
                        stopSpeakTranslation();
                        return;
                    case 1:
                        return;
                    default:
                        throw new IllegalStateException();
                }
            case 3:
                return;
            // A press during playback stops the voice and then falls through to start recording,
            // instead of being ignored like states 1 and 3.
            case 5:
                stopPlayVoice();
                break;
            // Only states 0, 1, 2, 3 and 5 are expected here. Any other state, or an inputFrom
            // other than 0 or 1 in state 2, throws.
            default:
                throw new IllegalStateException();
        }
        // Press-and-hold detection: if the button is still down after 1000 ms, the mode becomes 2,
        // and endJapaneseLanguageSpeakButton then stops recognition on release. A shorter tap
        // leaves recognition running until the button is tapped again in state 2.
        this.longTouchRunnable = new Runnable() {
            @Override
            public void run() {
                AnnounceTimerTranslationActivity.this.japaneseLanguageSpeakButtonMode = 2;
            }
        };
        this.longTouchHandler.postDelayed(this.longTouchRunnable, 1000);

        // Without a manager the long-touch task is still posted, but no recording starts and
        // inputFrom is left unchanged.
        if (this.manager != null) {
            this.inputFrom = 0;
            startSpeakTranslation();
            AdjustAnalytics.trackEvent("rep1fm");
        }
    }

    private void endJapaneseLanguageSpeakButton() {
        this.longTouchHandler.removeCallbacks(this.longTouchRunnable);
        this.longTouchRunnable = null;
        // Recognition is stopped on release only after a hold of at least one second. The mode is
        // cleared either way so the next press starts fresh.
        if (this.japaneseLanguageSpeakButtonMode == 2) {
            stopSpeakTranslation();
        }
        this.japaneseLanguageSpeakButtonMode = 0;
    }

    private void downloadVoice(History history) {
        if (null == history) {
            setInputState(0);
            setProcessingView();
            return;
        }
        //翻訳結果再生時にデータ通信が切断された場合
        if (this.manager.isConnected() == false) {
            setInputState(0);
            setProcessingView();

            ScnRequestParameters request = new ScnRequestParameters(this);
            this.manager.connect(request, new AnnounceTimerTranslationActivity.ConnectionReceiver(request));
        } else {
            // From here the view shows the download state (4) until the manager reports back.
            this.isDownloading = true;
            setInputState(4);
            setProcessingView();
            ScnRequestParameters parameters = new ScnRequestParameters(this);
            RequestBean requestInfo = new RequestBean();
            MessageBean ttsmsg = new MessageBean();
            MessageBean reqmsg = new MessageBean();
            MessageBean reqid = new MessageBean();
            int genderTerminal = SharedPreferencesUtils.getGenderTerminal(this);
            int readingSpeed = SharedPreferencesUtils.getReadingSpeed(this);
            int fromIndex = history.getFromLanguageId();
            int toIndex = history.getToLanguageId();

            List<MultiLanguageTranslation> multiLanguageTranslation = history.getMultiLanguageTranslationList();
            if (multiLanguageTranslation == null || multiLanguageTranslation.isEmpty()) {
                return;
            }
            this.manager.startMultiVoiceFileDownLoad(history);

        }
    }

    private void startSpeakTranslation() {
        ScnRequestParameters request = new ScnRequestParameters(this);
        request.init();

        String fromJa = this.engineList.get(LanguageEnum.LANG_JP.Index());
        String toLanguage = "";
        EngineKey engineKey = EngineKey.FIRST;
        request.setX_FromLang(fromJa);
        request.setX_ToLang(toLanguage);

        this.manager.createDsrClientManager(1);
        this.manager.startRecord(engineKey);
        this.manager.startDsrManagerFeedOperator(engineKey);

        // If a translation is already in progress (state 3), its view is kept rather than replaced
        // by the "preparing" state.
        if (this.inputState != 3) {
            setInputState(1);
            setProcessingView();
        }
    }

    private void stopSpeakTranslation() {
        // The end-of-input sound is played at most once per recognition. mIsPlayedEndSound is only
        // reset when a new press starts.
        if (!mIsPlayedEndSound) {
            ScnPlayResourceSound scnPlayResourceSound = new ScnPlayResourceSound(AnnounceTimerTranslationActivity.this, 200L, 1000L, null);
            scnPlayResourceSound.playResource(R.raw.org_stop, 1);
            if (ReadTextEnum.READ.getValue() == SharedPreferencesUtils.getReadingMode(this)) {
                scnPlayResourceSound.setRelease(false);
            }
            mIsPlayedEndSound = true;
        }
        //一応呼び出す
        this.japaneseLanguageSpeakButtonMode = 0;
        // State 3 is set before endTalk, so the translating view is already showing when the
        // engine is told the talk has ended.
        setInputState(3);
        setProcessingView();
        if (null != this.manager) {
            this.manager.endTalk(EngineKey.FIRST);
        }
    }

    /**
     * Ignored while translating, for a null history, or while already playing (state 5), so that a
     * tap cannot start a second playback.
     */
    private void playHistory(History history) {
        //話す操作
        if (isProcessing()) {
            //翻訳中は何もしない
            return;
        }
        if (null == history) {
            return;
        }
        if (5 == this.inputState) {
            return;
        }

        // Marks this as a history playback rather than a support column playback.
        isStartPlaySupportColumn = false;

        playMultiLanguageTranslationHistory(history);

    }

    /**
     * Languages are read from the history field, so one must be set before a support column can be
     * played.
     */
    private void playSupportColumn(SupportColumn supportColumn) {
        if (isProcessing()) {
            //翻訳中は何もしない
            return;
        }
        if (null == supportColumn) {
            return;
        }
        if (5 == this.inputState) {
            this.playSupportColumn = supportColumn;
        }
        //話す操作
        isStartPlaySupportColumn = true;
        stopPlayVoice();
        setInputState(0);
        setProcessingView();

        ScnRequestParameters parameters = new ScnRequestParameters(this);
        RequestBean requestInfo = new RequestBean();
        MessageBean reqmsg = new MessageBean();
        int genderTerminal = SharedPreferencesUtils.getGenderTerminal(this);
        int readingMode = SharedPreferencesUtils.getReadingMode(this);
        // 言語の設定
        parameters.setX_FromLang(this.engineList.get(history.getFromLanguageId()));
        parameters.setX_ToLang(this.engineList.get(history.getToLanguageId()));
        parameters.setGenderTerminal(genderTerminal);
        parameters.setReadingMode(readingMode);
        parameters.setRequestInfo(requestInfo);
        reqmsg.setMsgid(supportColumn.getMsgId());
        reqmsg.setMsgtext(supportColumn.getText());
        requestInfo.setReqmsg(reqmsg);
        parameters.setRequestInfo(requestInfo);

        // A non-zero result from rePlay means the voice could not be replayed, so it is downloaded
        // instead.
        int result = this.manager.rePlay(0, parameters);
        if (0 != result) {
            downloadTemporaryVoice(supportColumn);
        }
    }

    private synchronized void playMultiLanguageTranslationHistory(History history) {
        LogUtils.d(CLASS_NAME, "playMultiLanguageTranslationHistory", "START");
        List<MultiLanguageTranslation> translations = history.getMultiLanguageTranslationList();
        if (translations == null || translations.isEmpty()) {
            return;
        }
        this.manager.playVoiceContinuous(history);
        LogUtils.d(CLASS_NAME, "playMultiLanguageTranslationHistory", "END");
    }

    private void downloadTemporaryVoice(SupportColumn supportColumn) {
        if (null == supportColumn) {
            setInputState(0);
            setProcessingView();
            return;
        }
        // Clears the history being played so that only the support column is tracked for this
        // download.
        playHistory = null;
        this.playSupportColumn = supportColumn;
        if (!this.manager.isConnected()) {
            setInputState(0);
            setProcessingView();
            ScnRequestParameters request = new ScnRequestParameters(this);
            this.manager.connect(request, new AnnounceTimerTranslationActivity.ConnectionReceiver(request));
        } else {
            setInputState(4);
            setProcessingView();
            ScnRequestParameters parameters = new ScnRequestParameters(this);
            RequestBean requestInfo = new RequestBean();
            MessageBean reqmsg = new MessageBean();
            MessageBean reqid = new MessageBean();
            MessageBean ttsmsg = new MessageBean();
            int genderTerminal = SharedPreferencesUtils.getGenderTerminal(this);
            int readingMode = SharedPreferencesUtils.getReadingMode(this);
            int readingSpeed = SharedPreferencesUtils.getReadingSpeed(this);
            // 履歴の翻訳先言語から翻訳元言語へ向けて設定する
            int toIndex = history.getFromLanguageId();
            int fromIndex = history.getToLanguageId();
            this.manager.setLanguage(this.engineList, fromIndex, toIndex);

            String fromLanguage = this.engineList.get(fromIndex);
            String toLanguage = this.engineList.get(toIndex);
            // 言語の設定
            parameters.setX_FromLang(fromLanguage);
            parameters.setX_ToLang(toLanguage);
            parameters.setGenderTerminal(genderTerminal);
            parameters.setReadingMode(readingMode);
            parameters.setReadingSpeed(readingSpeed);
            parameters.setRequestInfo(requestInfo);
            reqmsg.setMsgid(supportColumn.getMsgId());
            reqmsg.setMsgtext(supportColumn.getText());
            // Only one message is sent, so both the request and TTS messages carry number "1".
            reqmsg.setMsgnum("1");
            requestInfo.setReqmsg(reqmsg);
            ttsmsg.setMsgid(supportColumn.getMsgId());
            ttsmsg.setMsgtext(supportColumn.getText());
            ttsmsg.setMsgnum("1");
            requestInfo.setTtsmsg(ttsmsg);
            this.manager.startVoiceFileDownLoad(parameters);
        }
    }

    /**
     * Cancels any pending repeat and resets the repeat count to 0, so the next playback starts its
     * repeats from the beginning.
     */
    private void stopPlayVoice() {
        if (null != this.repeatHandler) {
            this.repeatHandler.removeCallbacks(this.repeatPlay);
            this.repeatCount = 0;
        }
        if (null != this.manager) {
            this.manager.stopVoice();
        }
    }

    // 多言語翻訳（複数選択値を呼ぶ）
    public void multiLanguageTranslation(String transText) {
        // 日本語エンジン情報の取得
        this.multiTranslationResults = new ArrayList<>();
        String fromLang = this.engineList.get(LanguageEnum.LANG_JP.Index());
        // 翻訳対象文字の設定
        long createdTime = new Date().getTime();
        // The posted id and every per-language id are built from the same createdTime, so all
        // requests of one announcement share a timestamp.
        this.postedMsgId = DateUtils.createTempId(createdTime, "1");
        ArrayList<InterpreterManagerBase.MultiLangTransReqMsg> multiTranslationList = new ArrayList<>();
        // 告知を行う言語一覧を取得する
        ArrayList<Integer> list = SharedPreferencesUtils.getAnnounceLanguageList(getApplicationContext());
        for (int i = 0; i < list.size(); i++) {
            int languageId = list.get(i);
            LanguageEnum languageEnum = LanguageEnum.indexToLanguageEnum(languageId);
            InterpreterManagerBase.MultiLangTransReqMsg data = setTranslationData(fromLang, languageEnum, transText, createdTime, null);
            multiTranslationList.add(data);
        }
        // An empty announce-language list skips the request entirely and reports through
        // onMultiLanguageTranslationEmpty instead.
        if (multiTranslationList.isEmpty()) {
            onMultiLanguageTranslationEmpty(0, transText);
        } else {
            translationMultiLanguage(multiTranslationList);
        }
    }

    public void multiLanguageTranslationPhrase(TextPhrase textPhrase) {
        // 日本語エンジン情報の取得
        this.multiTranslationResults = new ArrayList<>();
        String fromLang = this.engineList.get(LanguageEnum.LANG_JP.Index());
        // 翻訳対象文字の設定
        long createdTime = new Date().getTime();
        this.postedMsgId = DateUtils.createTempId(createdTime, "1");
        ArrayList<InterpreterManagerBase.MultiLangTransReqMsg> multiTranslationList = new ArrayList<>();
        // 告知を行う言語一覧を取得する
        ArrayList<Integer> list = SharedPreferencesUtils.getAnnounceLanguageList(getApplicationContext());
        for (int i = 0; i < list.size(); i++) {
            LanguageEnum languageEnum = LanguageEnum.indexToLanguageEnum(list.get(i));
            // The title at index 0 is the source text. The title at each language id is passed
            // along as that language's prepared phrase text.
            InterpreterManagerBase.MultiLangTransReqMsg data = setTranslationData(fromLang, languageEnum, textPhrase.getTitle(0), createdTime, textPhrase.getTitle(list
                    .get(i)));
            multiTranslationList.add(data);
        }
        if (multiTranslationList.isEmpty()) {
            onMultiLanguageTranslationEmpty(0, textPhrase.getTitle(0));
        } else {
            translationPhraseMultiLanguage(multiTranslationList);
        }
    }

    /**
     * phraseText is null for free-text input and holds the stored phrase for fixed-phrase input.
     * engineList is indexed by LanguageEnum index.
     */
    private InterpreterManagerBase.MultiLangTransReqMsg setTranslationData(String fromLang, LanguageEnum languageEnum, String transText, long createdTime, String phraseText) {
        InterpreterManagerBase.MultiLangTransReqMsg data = new InterpreterManagerBase.MultiLangTransReqMsg();
        data.setFromLang(fromLang);
        data.setTransText(transText);
        data.setToLang(this.engineList.get(languageEnum.Index()));
        data.setMessageId(DateUtils.createTempId(createdTime, languageEnum, "1"));
        data.setPhraseText(phraseText);
        return data;
    }

}
