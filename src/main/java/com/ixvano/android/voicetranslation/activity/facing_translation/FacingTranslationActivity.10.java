package com.ixvano.android.voicetranslation.activity.facing_translation;

import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.activity.common.panel.ActionCallback;
import com.ixvano.android.voicetranslation.activity.facing_translation.dialog.ForeignInputTextDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.dialog.JpInputTextDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnInputTextDismissEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.values.Mode;
import com.ixvano.android.voicetranslation.activity.language.LanguageData;
import com.ixvano.android.voicetranslation.activity.language.LanguageDataSelector;
import com.ixvano.android.voicetranslation.audio.ScnPlayResourceSound;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.RequestBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.common.utils.DateUtils;
import com.ixvano.android.voicetranslation.common.utils.LocaleGuide;
import com.ixvano.android.voicetranslation.constant.EngineKey;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.constant.ReadTextEnum;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation;
import com.ixvano.android.voicetranslation.database.entity.SupportColumn;
import com.ixvano.android.voicetranslation.databinding.ActivityFacingTranslationBinding;
import com.ixvano.android.voicetranslation.manager.FacingUseManager;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheckListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Face-to-face translation screen. inputState drives the UI through setProcessingView(): 1, 2, 3,
 * 4 and 6 count as busy, while 0 and 5 count as idle.
 */
public class FacingTranslationActivity extends FragmentActivity implements ActionCallback,
        LanguageDataSelector.OnLanguageSelectedListener, LanguageDataSelector.OnSettingMultiLanguageListener,
        DialogInterface.OnClickListener, OnPhraseClickListener, FixedPhraseVersionCheckListener,
        LocaleGuide.Traveler {

    /**
     * 状態を表すフィールド
     */
    private PopupWindow menuWindow;
    private FacingUseManager manager;
    private int inputState;
    private int inputFrom;
    private Mode mode;
    private LanguageDataSelector selector;
    private History history;// 直前の翻訳履歴
    private History playHistory;// 再生中の履歴
    private SupportColumn playSupportColumn;
    /**
     * Set once the stop sound has played, so that the stop paths do not play it a second time
     * while it stays true.
     */
    private boolean mIsPlayedEndSound = false;
    private boolean isDownloading;
    private int japaneseLanguageSpeakButtonMode;
    private int foreignLanguageSpeakButtonMode;
    private String postedMsgId;
    private List<LanguageData> languageList;
    private List<String> engineList;

    private ActivityFacingTranslationBinding binding;
    private boolean isStartPlaySupportColumn = false;

    private FacingContinuousTranslationFragment continuousFragment = null;
    private boolean isSpeakContinuous = false; // 連続翻訳中と否かの判定
    /**
     * Cleared to 0 whenever continuous speaking stops.
     */
    private int autoJudgeStack = 0;

    /**
     * Does nothing when the history has no per-language entries, whether the list is null or
     * empty.
     */
    private synchronized void playMultiLanguageTranslationHistory(History history) {
        List<MultiLanguageTranslation> values = history.getMultiLanguageTranslationList();
        if (values != null && !values.isEmpty()) {
            manager.playVoiceContinuous(history);
        }
    }

    /**
     * The current voice is stopped first so that the new text does not overlap it.
     */
    private synchronized void playContinuousHistory(String text) {
        manager.stopVoice();
        manager.startVoicePlay(text);
    }

    /**
     * Resumes from the given position, and returns silently on a null or empty list.
     */
    private synchronized void resumeMultiLanguageTranslationHistory(History history, int from) {
        List<MultiLanguageTranslation> values = history.getMultiLanguageTranslationList();
        if (values == null || values.isEmpty()) return;
        manager.playVoiceContinuous(history, from);
    }

    /**
     * A null history drops back to idle (state 0) without downloading anything.
     */
    private void downloadTemporaryVoice(History history) {
        if (history == null) {
            setInputState(0);
            setProcessingView();
            return;
        }
        // Records the target before any connection attempt, so it is kept even when this call only
        // connects.
        playHistory = history;
        playSupportColumn = null;

        // When not connected, this call only starts a connection with these parameters and leaves
        // the screen idle. Nothing is downloaded here.
        if (!manager.isConnected()) {// 未接続の場合、接続してupdateする
            setInputState(0);
            setProcessingView();
            ScnRequestParameters parameters = new ScnRequestParameters(this);
            manager.connect(parameters, new ConnectionReceiver(parameters));
            return;
        }
        // Only the History paths set isDownloading, and the SupportColumn path leaves it
        // untouched.
        isDownloading = true;
        setInputState(4);
        setProcessingView();

        ScnRequestParameters parameters = new ScnRequestParameters(this);
        RequestBean requestBean = new RequestBean();
        MessageBean reqMsg = new MessageBean();
        MessageBean reverseMsg = new MessageBean();
        MessageBean ttsMsg = new MessageBean();

        int gender = SharedPreferencesUtils.getGenderTerminal(this);
        int readingMode = SharedPreferencesUtils.getReadingMode(this);
        int readingSpeed = SharedPreferencesUtils.getReadingSpeed(this);
        int lang1 = history.getFromLanguageId();
        int lang2 = history.getToLanguageId();

        manager.setLanguage(engineList, lang1, lang2);
        // engineList is indexed by language id, so both ids from the history must be valid indexes
        // into it.
        parameters.setX_FromLang(engineList.get(lang1));
        parameters.setX_ToLang(engineList.get(lang2));

        parameters.setGenderTerminal(gender);
        parameters.setReadingMode(readingMode);
        parameters.setReadingSpeed(readingSpeed);

        parameters.setRequestInfo(requestBean);

        reqMsg.setMsgid(history.getMsgId());// ID は全て同じにする
        reqMsg.setMsgtext(history.getOriginalPhrase());
        reqMsg.setMsgnum("1");
        requestBean.setReqmsg(reqMsg);

        // 韓国語の時のみ reverse msgを作る
        if (selector.getSelectData().getLanguage() == LanguageEnum.LANG_KO) {
            reverseMsg.setMsgid(history.getMsgId());
            reverseMsg.setMsgtext(history.getTranslatedPhrase());
            reverseMsg.setMsgnum("1");
            requestBean.setReversemsg(reverseMsg);
        }

        ttsMsg.setMsgid(history.getMsgId());
        ttsMsg.setMsgtext(history.getTranslatedPhrase());
        ttsMsg.setMsgnum("1");
        requestBean.setTtsmsg(ttsMsg);

        manager.startVoiceFileDownLoad(parameters);
    }

    public void playSupportColumn(SupportColumn supportColumn) {
        // 処理中の時は、何もしない
        if (isProcessing()) {
            return;
        }

        if (supportColumn == null) {
            return;
        }
        // State 5 passes the isProcessing() check above. The column is only remembered in that
        // state, and otherwise the previous playSupportColumn stays until a download sets it.
        if (getInputState() == 5) {
            playSupportColumn = supportColumn;
        }
        isStartPlaySupportColumn = true;
        // 再生停止
        stopPlayVoice();

        setInputState(0);
        setProcessingView();

        ScnRequestParameters parameters = new ScnRequestParameters(this);
        RequestBean requestBean = new RequestBean();
        MessageBean reqMsg = new MessageBean();

        int gender = SharedPreferencesUtils.getGenderTerminal(this);
        int readingMode = SharedPreferencesUtils.getReadingMode(this);
        // The languages come from the field history, not from the column, so history must be
        // non-null before a support column can play.
        int lang1 = history.getFromLanguageId();
        int lang2 = history.getToLanguageId();
        parameters.setX_FromLang(engineList.get(lang1));
        parameters.setX_ToLang(engineList.get(lang2));

        parameters.setGenderTerminal(gender);
        parameters.setReadingMode(readingMode);

        parameters.setRequestInfo(requestBean);

        reqMsg.setMsgid(supportColumn.getMsgId());// ID は全て同じにする
        reqMsg.setMsgtext(supportColumn.getText());
        requestBean.setReqmsg(reqMsg);

        parameters.setRequestInfo(requestBean);

        //　メモリ上に該当のSupportColumn読み上げ対象が存在しなければ再生成してから読み上げる
        if (manager.rePlay(0, parameters) != 0) {
            // メモリ内に存在しない場合の処理
            downloadTemporaryVoice(supportColumn);
            return;
        }
    }

    private void downloadTemporaryVoice(SupportColumn supportColumn) {
        if (supportColumn == null) {
            setInputState(0);
            setProcessingView();
            return;
        }
        playHistory = null;
        playSupportColumn = supportColumn;

        if (!manager.isConnected()) {// 未接続の場合、接続してupdateする
            setInputState(0);
            setProcessingView();

            ScnRequestParameters parameters = new ScnRequestParameters(this);
            manager.connect(parameters, new ConnectionReceiver(parameters));
            return;
        }
        setInputState(4);
        setProcessingView();

        ScnRequestParameters parameters = new ScnRequestParameters(this);
        RequestBean requestBean = new RequestBean();
        MessageBean reqMsg = new MessageBean();
        MessageBean reverseMsg = new MessageBean();
        MessageBean ttsMsg = new MessageBean();

        int gender = SharedPreferencesUtils.getGenderTerminal(this);
        int readingMode = SharedPreferencesUtils.getReadingMode(this);
        int readingSpeed = SharedPreferencesUtils.getReadingSpeed(this);
        // The field history is used here as well, and this throws if no translation has been made
        // yet.
        int lang1 = history.getFromLanguageId();
        int lang2 = history.getToLanguageId();
        // 翻訳先の言語から翻訳元の言語へ
        manager.setLanguage(engineList, lang2, lang1);
        parameters.setX_FromLang(engineList.get(lang2));
        parameters.setX_ToLang(engineList.get(lang1));

        parameters.setGenderTerminal(gender);
        parameters.setReadingMode(readingMode);
        parameters.setReadingSpeed(readingSpeed);

        parameters.setRequestInfo(requestBean);

        reqMsg.setMsgid(supportColumn.getMsgId());// ID は全て同じにする
        reqMsg.setMsgtext(supportColumn.getText());
        reqMsg.setMsgnum("1");
        requestBean.setReqmsg(reqMsg);


        // 韓国語の時のみ reverse msgを作る
        if (selector.getSelectData().getLanguage() == LanguageEnum.LANG_KO) {
            reverseMsg.setMsgid(supportColumn.getMsgId());
            reverseMsg.setMsgtext(supportColumn.getText());
            reverseMsg.setMsgnum("1");
            requestBean.setReversemsg(reverseMsg);
        }

        ttsMsg.setMsgid(supportColumn.getMsgId());
        ttsMsg.setMsgtext(supportColumn.getText());
        ttsMsg.setMsgnum("1");
        requestBean.setTtsmsg(ttsMsg);

        manager.startVoiceFileDownLoad(parameters);
    }

    private void downloadVoice(History history) {
        if (history == null) {
            setInputState(0);
            setProcessingView();
            return;
        }

        // Unlike the temporary downloads, no target is recorded before connecting, so a
        // connect-only call does not remember this history.
        if (!manager.isConnected()) {// 未接続の場合、接続してupdateする
            setInputState(0);
            setProcessingView();
            ScnRequestParameters parameters = new ScnRequestParameters(this);
            manager.connect(parameters, new ConnectionReceiver(parameters));
            return;
        }
        isDownloading = true;
        setInputState(4);
        setProcessingView();

        ScnRequestParameters parameters = new ScnRequestParameters(this);
        RequestBean requestBean = new RequestBean();
        MessageBean reqMsg = new MessageBean();
        MessageBean reverseMsg = new MessageBean();
        MessageBean ttsMsg = new MessageBean();

        int gender = SharedPreferencesUtils.getGenderTerminal(this);
        int readingSpeed = SharedPreferencesUtils.getReadingSpeed(this);
        int lang1 = history.getFromLanguageId();
        int lang2 = history.getToLanguageId();
        // The existing comment marks 99 as one-to-many. All per-language voices are fetched
        // together, and this branch returns early with state 4 already set when the list is null
        // or empty.
        if (lang2 == 99) { // 1対多の場合
            List<MultiLanguageTranslation> result = history.getMultiLanguageTranslationList();
            if (result == null || result.isEmpty()) return;
            manager.startMultiVoiceFileDownLoad(history);

        } else {// 1対1の場合
            manager.setLanguage(engineList, lang1, lang2);
            parameters.setX_FromLang(engineList.get(lang1));
            parameters.setX_ToLang(engineList.get(lang2));

            parameters.setGenderTerminal(gender);
            // The reading mode is fixed here instead of being read from preferences as in the
            // other download paths.
            parameters.setReadingMode(1);
            parameters.setReadingSpeed(readingSpeed);

            parameters.setRequestInfo(requestBean);

            reqMsg.setMsgid(history.getMsgId());// ID は全て同じにする
            reqMsg.setMsgtext(history.getOriginalPhrase());
            reqMsg.setMsgnum("1");
            requestBean.setReqmsg(reqMsg);


            // 韓国語の時のみ reverse msgを作る
            if (selector.getSelectData().getLanguage() == LanguageEnum.LANG_KO) {
                reverseMsg.setMsgid(history.getMsgId());
                reverseMsg.setMsgtext(history.getTranslatedPhrase());
                reverseMsg.setMsgnum("1");
                requestBean.setReversemsg(reverseMsg);
            }

            ttsMsg.setMsgid(history.getMsgId());
            ttsMsg.setMsgtext(history.getTranslatedPhrase());
            ttsMsg.setMsgnum("1");
            requestBean.setTtsmsg(ttsMsg);

            manager.startVoiceFileDownLoadOnly(parameters);
        }

    }

    /**
     * Only inputFrom 1 maps to SECOND. Both 0 and 2 map to FIRST.
     */
    private EngineKey getEngineKey() {
        return (inputFrom == 1) ? EngineKey.SECOND : EngineKey.FIRST;
    }

    private void startSpeakTranslation() {
        ScnRequestParameters parameters = new ScnRequestParameters(this);
        parameters.init();

        String from = "", to = "";
        EngineKey key;
        // With 0 the Japanese side speaks. Any other value is treated as the foreign side. When
        // the selected language index is 99, the target stays empty.
        if (inputFrom == 0) {
            from = engineList.get(LanguageEnum.LANG_JP.Index());
            if (selector.getSelectData().getLanguage().Index() != 99) {
                to = engineList.get(selector.getSelectData().getLanguage().Index());
            }
            key = EngineKey.FIRST;
        } else {
            from = engineList.get(selector.getSelectData().getLanguage().Index());
            to = engineList.get(LanguageEnum.LANG_JP.Index());
            key = EngineKey.SECOND;
        }
        parameters.setX_FromLang(from);
        parameters.setX_ToLang(to);

        // The order matters: the client is created, then recording starts, then the feed operator
        // reads from that key.
        manager.createDsrClientManager(1);

        manager.startRecord(key);

        // 変換部Operator
        manager.startDsrManagerFeedOperator(key);

        // State 3, which stopSpeakTranslation sets outside continuous mode, is kept rather than
        // being replaced by 1.
        if (getInputState() != 3) {
            setInputState(1);
            setProcessingView();
        }
    }

    private void startContinuousSpeakTranslation(int balloonIndex, EngineKey key) {
        // 画面を点灯したままにする
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        updateContinuousTalkingLayout();
        manager.resetConnectStatus();

        manager.createDsrClientManager(1);

        manager.startRecord(key);

        manager.startContinuousDsrManagerFeedOperator(balloonIndex, key);

        if (getInputState() != 3) {
            setInputState(1);
            setProcessingView();
        }
    }

    private void startContinuousSpeakTranslationAuto(LanguageEnum mAreaLanguage) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        updateContinuousTalkingLayout();
        manager.resetConnectStatus();

        manager.createDsrClientManager(1);

        // Auto mode always records on the FIRST key, whichever side is speaking.
        manager.startRecord(EngineKey.FIRST);
        manager.startContinuousDsrManagerFeedOperatorAuto(mAreaLanguage);

        if (getInputState() != 3) {
            setInputState(1);
            setProcessingView();
        }
    }

    private void stopSpeakTranslation() {
        // 音声入力完了音の再生
        if (!mIsPlayedEndSound) {
            ScnPlayResourceSound scnPlayResourceSound = new ScnPlayResourceSound(this, 200L, 1000L, null);
            scnPlayResourceSound.playResource(R.raw.org_stop, 1);

            if (ReadTextEnum.READ.getValue() == SharedPreferencesUtils.getReadingMode(this)) {
                scnPlayResourceSound.setRelease(false);
            }

            mIsPlayedEndSound = true;
        }
        japaneseLanguageSpeakButtonMode = 0;
        foreignLanguageSpeakButtonMode = 0;

        // Continuous mode returns straight to idle. Other modes go to state 3, which
        // startSpeakTranslation keeps.
        if(this.mode == Mode.MODE_CONTINUOUS){
            setInputState(0);
        }else{
            setInputState(3);
        }
        setProcessingView();
        if (manager != null) {
            // The key is derived from inputFrom at stop time, so inputFrom must not change between
            // start and stop.
            manager.endTalk(getEngineKey());
        }
    }

    private void stopContinuousSpeakTranslation() {
        // Only state 2 is handled. In any other state the screen stays on and the buttons stay
        // enabled.
        if (getInputState() != 2) {
            return;
        }

        // 画面の常時点灯を解除する
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // All speak and auto buttons are disabled before the layout is reverted.
        binding.japaneseLanguageSpeakButton.setEnabled(false);
        binding.foreignLanguageSpeakButton.setEnabled(false);

        binding.japaneseLanguageAutoButton.setEnabled(false);
        binding.foreignLanguageAutoButton.setEnabled(false);
        binding.autoSpeakButton.setEnabled(false);

        binding.autoErrorMessageArea.setVisibility(View.GONE);
        autoJudgeStack = 0;

        // 音声入力完了音の再生
        if (!mIsPlayedEndSound) {
            ScnPlayResourceSound scnPlayResourceSound = new ScnPlayResourceSound(this, 200L, 1000L, null);
            scnPlayResourceSound.playResource(R.raw.org_stop, 1);
            mIsPlayedEndSound = true;
        }

        revertContinuousTalkingLayout();
        setInputState(0);
        setProcessingView();
        if (manager != null) {
            manager.endContinuousTalk(getEngineKey());
        }
    }

    private void updateContinuousDisplay(String text) {
        // continuousFragment is only touched while continuous speaking is active.
        if (!isSpeakContinuous) return;

        continuousFragment.updateBalloon(text);
    }

    private void openInputDialog() {
        if (inputFrom == 0) {
            // Both dialogs open with empty text and the current selector position.
            JpInputTextDialogFragment.newInstance(0, "", selector.getPosition(), languageList, null, null).show(getSupportFragmentManager(), JpInputTextDialogFragment.TAG);
        } else {
            ForeignInputTextDialogFragment.newInstance(0, "", selector.getPosition(), languageList, null, null).show(getSupportFragmentManager(), ForeignInputTextDialogFragment.TAG);
        }
    }

    /**
     * POSTING runs on the poster's thread, and setProcessingView() touches views, so this event
     * must be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onInputTextDismiss(final OnInputTextDismissEvent event) {
        // The state is reset only if it is still 6, so a state set meanwhile by another path is
        // left alone.
        if (inputState == 6) {
            inputState = 0;
            setProcessingView();
        }
    }

    /**
     * Returns true only when a showing window was dismissed. The field is cleared in both cases.
     */
    private boolean menuClose() {
        boolean result = false;
        if (menuWindow != null) {
            if (menuWindow.isShowing()) {
                menuWindow.dismiss();
                menuWindow = null;
                result = true;
            } else {
                menuWindow = null;
            }
        }
        return result;
    }

    private boolean isProcessing() {
        int state = getInputState();
        return state == 1
                || state == 2
                || state == 3
                || state == 4
                || state == 6;
    }

    private void translation(String text) {
        MessageBean reqMsg = new MessageBean();
        reqMsg.setMsgnum("1");
        reqMsg.setMsgtext(text);
        reqMsg.setMsgtype("from");
        reqMsg.setNoticetype("Last");
        translation(reqMsg, null);
    }

    private void translation(MessageBean reqMsg) {
        translation(reqMsg, null);
    }

    /**
     * Each request overwrites postedMsgId with a fresh temporary id. The prefix is "2" for
     * inputFrom 1 and "1" otherwise, including 2.
     */
    private void translation(MessageBean reqMsg, MessageBean transMsg) {
        if (inputFrom == 1) {
            postedMsgId = DateUtils.createTempId("2");
        } else {
            postedMsgId = DateUtils.createTempId("1");
        }

        RequestBean requestBean = new RequestBean();
        reqMsg.setMsgid(postedMsgId);
        requestBean.setReqmsg(reqMsg);

        if (transMsg != null) {
            requestBean.setTransmsg(transMsg);
        }

        ScnRequestParameters parameters = new ScnRequestParameters(this);

        int gender = SharedPreferencesUtils.getGenderTerminal(this);
        // Continuous mode never reads aloud and uses a fixed speed of 100, ignoring preferences.
        int readingMode = (mode == Mode.MODE_CONTINUOUS) ?
                ReadTextEnum.NOT_READ.getValue() : SharedPreferencesUtils.getReadingMode(this);
        int readingSpeed = (mode == Mode.MODE_CONTINUOUS) ?
                100 : SharedPreferencesUtils.getReadingSpeed(this);


        int fromId, toId;

        // 入力テキストの先頭に言語コードが付いている場合
        if (inputFrom == 2) {
            String temp = requestBean.getReqmsg().getMsgtext();
            // 自動判別文字列分解処理
            String[] nextLang = temp.split(":", 2);

            LanguageEnum customLanguage = LanguageEnum.getLanguage(nextLang[0]);
            fromId = customLanguage.Index();
            requestBean.getReqmsg().setMsgtext(nextLang[1]);

            // Any non-Japanese source translates to Japanese. A Japanese source translates to the
            // selected language.
            toId = fromId != LanguageEnum.LANG_JP.Index() ? LanguageEnum.LANG_JP.Index() : selector.getSelectData().getLanguage().Index();

            parameters.setX_FromLang(engineList.get(fromId));
            parameters.setX_ToLang(engineList.get(toId));
        } else {
            if (inputFrom == 0) {
                parameters.setX_FromLang(engineList.get(LanguageEnum.LANG_JP.Index()));
                parameters.setX_ToLang(engineList.get(selector.getSelectData().getLanguage().Index()));
            } else {
                parameters.setX_FromLang(engineList.get(selector.getSelectData().getLanguage().Index()));
                parameters.setX_ToLang(engineList.get(LanguageEnum.LANG_JP.Index()));
            }
        }

        parameters.setRequestInfo(requestBean);

        parameters.setGenderTerminal(gender);
        parameters.setReadingMode(readingMode);
        parameters.setReadingSpeed(readingSpeed);

        // 連続モード時はバルーンIndexをセッションに差し込む
        if (mode == Mode.MODE_CONTINUOUS) {
            // The last balloon index travels as the session so that the result can be placed in
            // that balloon.
            parameters.setX_Session(String.valueOf(continuousFragment.getLastBalloonIndex()));
        }


        manager.translation(parameters);
    }

    /**
     * Unlike translation(), this path always uses the preference reading settings, and it treats
     * inputFrom 2 as a Japanese source.
     */
    private void reTranslation(String text) {
        if (inputFrom == 1) {
            postedMsgId = DateUtils.createTempId("2");
        } else {
            postedMsgId = DateUtils.createTempId("1");
        }

        RequestBean request = new RequestBean();

        MessageBean message = new MessageBean();
        message.setMsgnum("1");
        message.setMsgtext(text);
        message.setMsgtype("from");
        message.setNoticetype("Last");
        message.setMsgid(postedMsgId);
        request.setReqmsg(message);

        ScnRequestParameters parameters = new ScnRequestParameters(this);

        int gender = SharedPreferencesUtils.getGenderTerminal(this);
        int readingMode = SharedPreferencesUtils.getReadingMode(this);
        int readingSpeed = SharedPreferencesUtils.getReadingSpeed(this);

        if (inputFrom != 1) {
            parameters.setX_FromLang(engineList.get(LanguageEnum.LANG_JP.Index()));
            parameters.setX_ToLang(engineList.get(selector.getSelectData().getLanguage().Index()));
        } else {
            parameters.setX_FromLang(engineList.get(selector.getSelectData().getLanguage().Index()));
            parameters.setX_ToLang(engineList.get(LanguageEnum.LANG_JP.Index()));
        }

        parameters.setRequestInfo(request);

        parameters.setGenderTerminal(gender);
        parameters.setReadingMode(readingMode);
        parameters.setReadingSpeed(readingSpeed);

        manager.translation(parameters);
    }

    public void renewTranslation(History history) {
        // Index 99 selects one-to-many translation, which re-translates the original phrase into
        // every language.
        if (selector.getSelectData().getLanguage().Index() != 99) {
            renewTranslationHistory(history);
        } else {
            multiLanguageTranslation(history.getOriginalPhrase());
        }
    }
}
