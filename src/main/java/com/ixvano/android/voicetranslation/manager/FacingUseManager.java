/*
 * Manages one shared face-to-face translation session. getInstance hands out a single instance;
 * connect registers the local broadcast receivers and announces readiness; the request methods
 * fill the shared mReqParam and start InfrastructureService or ScnConnectService; disconnect
 * unregisters everything and stops the services. The private receivers turn service replies into
 * FacingUseReady-family broadcasts for the receiver the caller passed to connect, and they track
 * when both recognition engines have answered. Multi-language playback and download run as chains:
 * each step requests one missing voice file, a broadcast triggers the next step, and a cursor in
 * fields shared by both chains records the position.
 */
package com.ixvano.android.voicetranslation.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.announceTimer.event.OnAnnounceTimerSpeakEndEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnNextAnnounceEvent;
import com.ixvano.android.voicetranslation.audio.MediaPlayerHelper;
import com.ixvano.android.voicetranslation.audio.ScnAudioDataController;
import com.ixvano.android.voicetranslation.audio.ScnPlayAudioData;
import com.ixvano.android.voicetranslation.audio.ScnPlayAudioDataContinuousListener;
import com.ixvano.android.voicetranslation.audio.ScnPlayAudioDataListener;
import com.ixvano.android.voicetranslation.bean.LanguageBean;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.RequestBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.bean.TransResultInfo;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.constant.EngineKey;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.constant.RequestEnum;
import com.ixvano.android.voicetranslation.constant.TransTypeEnum;
import com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.service.InfrastructureService;
import com.ixvano.android.voicetranslation.service.ScnConnectService;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 対面音声認識管理クラス
 *
 */
public class FacingUseManager extends InterpreterManagerBase {

    private static final String MANAGER_NAME = "FacingUseManager";
    public static final int LEFT_LANGUAGE = 0;
    public static final int RIGHT_LANGUAGE = 1;
    /**
     * Sleep value handed to ScnPlayAudioData for single replays; playMultiLanguageVoice passes 0
     * in its place.
     */
    private static final int REPEAT_SLEEP_TIME = 200;
    /**
     * Derived from the sleep value: 200 * 1000 = 200000, passed as the wait argument to every
     * ScnPlayAudioData created here.
     */
    private static final int REPEAT_WAIT_TIME = (REPEAT_SLEEP_TIME * 1000);
    /**
     * Language beans for the left side (FIRST engine) and the right side (SECOND engine).
     * setLanguageBean or getLanguageInfo fills them and disconnect clears them. They stay null
     * when the response languages do not match mTranslationLanguages.
     */
    private LanguageBean mLeftLanguage = null;
    private LanguageBean mRightLanguage = null;
    /**
     * The single instance returned by getInstance; later calls reuse it after disconnect and
     * reset.
     */
    private static FacingUseManager sInstance = null;
    /**
     * Language indices of the two sides: [0] is left or source, [1] is right or target. The value
     * 0 in slot [0] selects the special branches in connect, getLanguageInfo, setLanguageBean and
     * initDictionaryLanguageBean.
     */
    private final int[] mTranslationLanguages = new int[2];
    /**
     * Latest response parameters, taken from a service reply or built by connect. Set to null when
     * initDictionaryLanguageBean fails, and read without a null check by the DSR start methods.
     */
    private ScnResponseParameters mSrp = null;
    /**
     * Caller-supplied receiver that connect registers for the FacingUseReady-family actions; kept
     * so disconnect can unregister it.
     */
    private BroadcastReceiver mFacingUseReceiver = null;
    /**
     * Records which engine keys have reported a DSR connection result during pre-connection; both
     * must be true before mDsrReciver sends ACTION_DSR_READY. getLanguageInfo presets the second
     * to true, so after that only a FIRST report is needed.
     */
    private boolean mFirstContact = false;
    private boolean mSecondContact = false;
    /**
     * True while pre-connection results are being collected. mDsrReciver clears it once
     * ACTION_DSR_READY is sent, and getLanguageInfo sets it to the opposite of its reconnect
     * argument.
     */
    private boolean mIsConnect = true;
    /**
     * True while a reconnect success is awaited; the first ACTION_DSR_CONNECTION_SUCCESS after it
     * is set sends ACTION_DSR_RECONNECTED and clears it.
     */
    private boolean mIsReconnect = true;
    /**
     * Players for single replays and for the multi-language chain; stopVoice and disconnect stop,
     * close and null each one.
     */
    private ScnPlayAudioData mPlayAudioData = null;
    private ScnPlayAudioData mPlayAudioDataContinuous = null;
    private long mStartSpeechTime = 0;
    private long mEndSpeechTime = 0;
    /**
     * mIsConnected guards connect and disconnect against repeats. mIsConnecting is true from
     * connect until a reply or a network error clears it, and callers can read or set it.
     */
    private boolean mIsConnected = false;
    private boolean mIsConnecting = false;
    /**
     * Intent of the last InfrastructureService start, kept so disconnect can stop that service.
     */
    private Intent mInfrastructureIntent = null;
    /**
     * Engine key last started by the DSR start methods; sendBroadcast adds it to voicerec replies
     * and isContinuous queries it.
     */
    private EngineKey mEngineKey = EngineKey.FIRST;
    private RequestEnum mRequestId = null;
    /**
     * Cursor state of the multi-language chains: the entry list, the history that supplies the
     * source language and text, the next index to scan or play, and the index playback restarts
     * from once all files exist. The download chain and the playback chain both move these fields.
     */
    private List<MultiLanguageTranslation> mMultiTransReqMsgList = new ArrayList<>();
    private History mMultiLanguageHistory = null;
    private int mMultiTransReqMsgIndex = 0;
    private int mMultiTransReqMsgStartIndex = 0;
    /**
     * Selects the announce-timer audio location instead of the read-audio location in every file
     * lookup; the constructor and reset clear it.
     */
    private boolean isAnnounceTimer = false;

    /**
     * setter EngineKey
     */
    public void setMEngineKey(EngineKey engineKey) {
        mEngineKey = engineKey;
    }

    /**
     * setter テロップ用フラグ
     */
    public void setAnnounceTimer(boolean announceTimer) {
        // Decides which audio location every replay, chain step and download scan looks in, so it
        // must be set before those calls; reset turns it off again.
        isAnnounceTimer = announceTimer;
    }

    /**
     * Copies only the first two entries of language, so the array needs at least two; the ints are
     * copied, so later changes to the caller's array do not reach this instance.
     */
    private FacingUseManager(Context context, int[] language) {
        super(context);

        mTranslationLanguages[0] = language[0];
        mTranslationLanguages[1] = language[1];

        isAnnounceTimer = false;
    }

    /**
     * DSR接続状態のブロードキャストを送信
     *
     * @param action アクション
     * @param engineKey EngineKey
     * @param statusId ステータスID
     */
    private void sendBroadcast(String action, String engineKey, int statusId) {
        // Uses the same extra names that mDsrReciver reads, so the READY, RECONNECTED and ERROR
        // broadcasts carry the engine key and status id of the report that triggered them.
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("EngineKey", engineKey);
        intent.putExtra("statusId", statusId);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    /**
     * 再初期化処理
     *
     */
    private void reset(Context context, int[] language) {
        // Re-targets the reused singleton: the base state is reset with the new context, and the
        // language indices and announce-timer flag are set as in the constructor. Connection flags
        // and the multi-language cursor are left as they are; getInstance calls disconnect before
        // this.
        super.reset(context);

        mTranslationLanguages[0] = language[0];
        mTranslationLanguages[1] = language[1];

        isAnnounceTimer = false;
    }

    /**
     * 言語設定処理
     *
     * @param language  設定可能言語リスト
     * @param fromLangId 変更後の言語
     * @param toLangId 変更後言語
     */
    public void setLanguage(List<String> language, int fromLangId, int toLangId) {
        // Stores the two indices and, when the base-class mReqParam exists, looks up their codes
        // in language by those same indices. For example, fromLangId 0 and toLangId 3 set the
        // codes language.get(0) and language.get(3). Both ids must be valid list positions; when
        // mReqParam is null, only the indices change.
        mTranslationLanguages[0] = fromLangId;
        mTranslationLanguages[1] = toLangId;

        if (mReqParam != null) {
            mReqParam.setX_FromLang(language.get(fromLangId));
            mReqParam.setX_ToLang(language.get(toLangId));
        }
    }

    ////////////////////////////////
    //
    // IntentFilter
    //
    ////////////////////////////////
    /**
     * onWritingVoiceWindowFragmentのBroadcastを設定
     *
     */
    private IntentFilter setIntentFilter() {
        // Actions delivered to the caller's receiver: the FacingUseReady family produced by the
        // private receivers, DSR and continuous-recognition events, play states, voice download
        // results, and errors such as FacingUseVoicePlayError, which mContinuousVoicePlayReceiver
        // sends on failure.
        IntentFilter intentFilter = new IntentFilter();
        // 対面用
        intentFilter.addAction("jp.co.ixvano.action.FacingUseReady");
        intentFilter.addAction("jp.co.ixvano.action.FacingUseReady.voicerec");
        intentFilter.addAction("jp.co.ixvano.action.FacingUseReady.translation");
        intentFilter.addAction("jp.co.ixvano.action.FacingUseReady.translation.fix");
        intentFilter.addAction("jp.co.ixvano.action.FacingUseReady.phrasebook");
        intentFilter.addAction("jp.co.ixvano.action.FacingUseTransration");
        intentFilter.addAction("jp.co.ixvano.action.FacingUseTranslationMultiLanguage");
        intentFilter.addAction("jp.co.ixvano.action.FacingUseTransrationPhraseBook");
        intentFilter.addAction("jp.co.ixvano.action.FacingUseTransrationProg");
        intentFilter.addAction("jp.co.ixvano.action.FacingUserStartTalk");
        intentFilter.addAction("jp.co.ixvano.action.VoiceSynthesize");
        intentFilter.addAction("jp.co.ixvano.action.VoiceFileDL");
        intentFilter.addAction("jp.co.ixvano.action.VoiceFileDLPhraseBook");
        intentFilter.addAction("jp.co.ixvano.action.VoiceFileDLComplete");
        intentFilter.addAction("jp.co.ixvano.action.MainActivity.ACTION_DSR_COMPLETE");
        intentFilter.addAction("jp.co.ixvano.action.MainActivity.ACTION_DSR_UPDATE");
        intentFilter.addAction("jp.co.ixvano.action.FacingUserExit");
        intentFilter.addAction("jp.co.ixvano.action.MainActivity.ACTION_DSR_CANCEL");
        intentFilter.addAction("jp.co.ixvano.action.AUDIO_PLAY_END");
        intentFilter.addAction("jp.co.ixvano.action.AUDIO_PLAY_START");
        intentFilter.addAction("jp.co.ixvano.action.NO_AUDIO_ERR");
        intentFilter.addAction("jp.co.ixvano.action.NO_SAVE_ERR");
        intentFilter.addAction("jp.co.ixvano.action.ACTION_DSR_END_OF_SPEECH");
        intentFilter.addAction("jp.co.ixvano.action.ACTION_DSR_CONTINUOUS_RESULT_CREATED");
        intentFilter.addAction("jp.co.ixvano.action.ACTION_DSR_CONTINUOUS_RESULT_UPDATE");
        intentFilter.addAction("jp.co.ixvano.action.ACTION_DSR_CONTINUOUS_RESULT_ACCEPTED");
        intentFilter.addAction("jp.co.ixvano.action.ACTION_DSR_CONTINUOUS_UNIT_STARTED");
        intentFilter.addAction("jp.co.ixvano.action.ACTION_DSR_CONTINUOUS_UNIT_ENDED");
        intentFilter.addAction("jp.co.ixvano.action.ACTION_DSR_CONTINUOUS_COMPLETE");
        intentFilter.addAction("jp.co.ixvano.action.OnlySendSessionIdFacing");
        intentFilter.addAction("jp.co.ixvano.action.ACTION_DSR_START_OF_SPEECH");
        intentFilter.addAction("jp.co.ixvano.action.PlayStatus");
        intentFilter.addAction("jp.co.ixvano.action.MultiErrorReport");
        intentFilter.addAction("jp.co.ixvano.action.TextTranslationReady");
        // 事前接続
        intentFilter.addAction("jp.co.ixvano.action.ACTION_DSR_READY");
        intentFilter.addAction("jp.co.ixvano.action.ACTION_DSR_RECONNECTED");
        intentFilter.addAction("jp.co.ixvano.action.ACTION_DSR_ERROR");
        intentFilter.addAction("jp.co.ixvano.action.FacingUseVoicePlayError");

        return intentFilter;
    }

    /**
     * 対面疎通確認のBroadcastReceiverを設定
     *
     */
    private void setFacingUseAplConnectIntentFilter() {
        // The five FacingUseConnect actions handled by mFacingUseConnectManager, which rewrites
        // each one to its FacingUseReady counterpart.
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction("jp.co.ixvano.action.FacingUseConnect");
        intentFilter.addAction("jp.co.ixvano.action.FacingUseConnect.voicerec");
        intentFilter.addAction("jp.co.ixvano.action.FacingUseConnect.translation");
        intentFilter.addAction("jp.co.ixvano.action.FacingUseConnect.translation.fix");
        intentFilter.addAction("jp.co.ixvano.action.FacingUseConnect.phrasebook");

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mFacingUseConnectManager, intentFilter);
    }

    /**
     * 対面バージョンチェックのBroadcastReceiverを設定
     *
     */
    private void setFaceUseCloudConfirmIntentFilter() {
        // The five FaceUseCloudConfirm actions handled by mAplStartVersionConfirmReceiver;
        // convertServiceActionToFragmentAction maps each suffix to the matching FacingUseReady
        // action.
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction("jp.co.ixvano.action.FaceUseCloudConfirm");
        intentFilter.addAction("jp.co.ixvano.action.FaceUseCloudConfirm.voicerec");
        intentFilter.addAction("jp.co.ixvano.action.FaceUseCloudConfirm.translation");
        intentFilter.addAction("jp.co.ixvano.action.FaceUseCloudConfirm.translation.fix");
        intentFilter.addAction("jp.co.ixvano.action.FaceUseCloudConfirm.phrasebook");

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mAplStartVersionConfirmReceiver, intentFilter);
    }

    /**
     * DSR疎通確認のBroadcastReceiverを設定
     *
     */
    private void setDsrConnectIntentFilter() {
        // Per-engine DSR connection success and failure reports, which mDsrReciver combines into
        // READY, RECONNECTED and ERROR broadcasts.
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction("jp.co.ixvano.action.ACTION_DSR_CONNECTION_SUCCESS");
        intentFilter.addAction("jp.co.ixvano.action.ACTION_DSR_CONNECTION_FAILED");

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mDsrReciver, intentFilter);
    }

    /**
     * Registers the receiver that advances the multi-language download and playback chains;
     * connect calls it, and disconnect removes it through removeContinuousVoicePlayIntentFilter.
     */
    public void setContinuousVoicePlayIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction("jp.co.ixvano.action.FacingUseVoicePlayMultiLanguage");
        intentFilter.addAction("jp.co.ixvano.action.VoiceFileDLContinuous");
        intentFilter.addAction("jp.co.ixvano.action.ContinuousPlayStatus");

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mContinuousVoicePlayReceiver, intentFilter);
    }

    public void removeContinuousVoicePlayIntentFilter() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mContinuousVoicePlayReceiver);
    }

    ////////////////////////////////
    //
    // BroadcastReceiver
    //
    ////////////////////////////////
    /**
     * 言語エンジンの接続処理に対する復帰処理
     * 復帰後に対面エンジン待受開始のブロードキャストを送信する
     *
     */
    private final BroadcastReceiver mFacingUseConnectManager = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String actionStr = intent.getAction();
            // The reply is cloned so all of its extras reach the caller unchanged. Only the action
            // is replaced, and REQUEST_PARAM (plus EngineKey for voicerec) is added.
            Intent broadcastIntent = (Intent) intent.clone();

            // パラメータを取得
            Bundle extra = intent.getExtras();
            ScnResponseParameters srp = null;
            if (extra != null) {
                int res = extra.getInt("Result");
                srp = (ScnResponseParameters) extra.getSerializable("RESPONSE_PARAM");
            }
            // 待ち受け状態にする
            if ("jp.co.ixvano.action.FacingUseConnect".equals(actionStr)) {
                // Only the plain action ends the connecting state; the suffixed actions leave
                // mIsConnecting as it is.
                mIsConnecting = false;

                // アクションキーの更新
                broadcastIntent.setAction("jp.co.ixvano.action.FacingUseReady");
            } else if ("jp.co.ixvano.action.FacingUseConnect.voicerec".equals(actionStr)) {
                // パラメータを更新
                if (srp != null) {
                    // A reply without RESPONSE_PARAM keeps the previous mSrp and language beans,
                    // and the ready broadcast still goes out.
                    mSrp = srp;

                    // 選択言語に対応する言語の種類を取得
                    setLanguageBean(srp);
                }
                // アクションキーの更新
                broadcastIntent.setAction("jp.co.ixvano.action.FacingUseReady.voicerec");
                // EngineKeyの設定
                broadcastIntent.putExtra("REQUEST_PARAM", mReqParam);
                // Receivers of the voicerec ready action get the engine key that the DSR start
                // methods last stored, which is FIRST before any start.
                broadcastIntent.putExtra("EngineKey", mEngineKey.toString());

            } else if ("jp.co.ixvano.action.FacingUseConnect.translation".equals(actionStr)) {
                // パラメータを更新
                if (srp != null) {
                    mSrp = srp;

                    // 選択言語に対応する言語の種類を取得
                    setLanguageBean(srp);
                }
                // アクションキーの更新
                broadcastIntent.setAction("jp.co.ixvano.action.FacingUseReady.translation");
                broadcastIntent.putExtra("REQUEST_PARAM", mReqParam);
            } else if ("jp.co.ixvano.action.FacingUseConnect.translation.fix".equals(actionStr)) {
                // パラメータを更新
                if (srp != null) {
                    mSrp = srp;

                    // 選択言語に対応する言語の種類を取得
                    setLanguageBean(srp);
                }
                broadcastIntent.setAction("jp.co.ixvano.action.FacingUseReady.translation.fix");
                broadcastIntent.putExtra("REQUEST_PARAM", mReqParam);
            } else if ("jp.co.ixvano.action.FacingUseConnect.phrasebook".equals(actionStr)) {
                // パラメータを更新
                if (srp != null) {
                    mSrp = srp;

                    // 選択言語に対応する言語の種類を取得
                    setLanguageBean(srp);
                }
                // アクションキーの更新
                broadcastIntent.setAction("jp.co.ixvano.action.FacingUseReady.phrasebook");
                broadcastIntent.putExtra("REQUEST_PARAM", mReqParam);
            }

            // ブロードキャストを送信
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(broadcastIntent);
        }
    };

    /**
     * 対面バージョンチェックの復帰処理
     * 復帰後に対話エンジン待受開始のブロードキャストを送信する
     *
     */
    private final BroadcastReceiver mAplStartVersionConfirmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent receiverIntent) {
            String actionStr = receiverIntent.getAction();
            // When the reply has no extras, result stays 0 and the success branch below runs.
            int result = 0;
            ScnResponseParameters srp = null;

            Bundle extra = receiverIntent.getExtras();
            if (extra != null) {
                result = extra.getInt("Result");
                srp = (ScnResponseParameters) extra.getSerializable("RESPONSE_PARAM");
            }

            // パラメータを更新
            if (srp != null) {
                mSrp = srp;
            } else {
                // From here on mSrp is not null, so the code below can replace its language list
                // without checking.
                mSrp = new ScnResponseParameters();
            }
            // These indices come from the language codes now in mReqParam, not from
            // mTranslationLanguages. They feed only the preference mapping and the dictionary
            // beans, and mTranslationLanguages is not changed.
            int[] language = new int[2];
            language[0] = LanguageEnum.langToLanguageEnum(mReqParam.getX_FromLang()).Index();
            language[1] = LanguageEnum.langToLanguageEnum(mReqParam.getX_ToLang()).Index();
            initialScenarioInformation(language);


            // Cleared before the result is checked, so a failed confirmation also ends the
            // connecting state.
            mIsConnecting = false;
            // 対面バージョンチェック完了後の処理
            if (0 == result) {
                // 変更後の言語が空の場合用の領域
                LanguageBean lang01 = new LanguageBean();
                LanguageBean lang02 = new LanguageBean();
                List<LanguageBean> languageList = new ArrayList<LanguageBean>();
                languageList.add(lang01);
                languageList.add(lang02);
                mSrp.setLang(languageList);
                // On success the two new beans are filled with the Japanese-side and partner
                // languages. If either index has no LanguageEnum, mSrp becomes null and nothing is
                // broadcast, so the caller gets no ready action for this reply.
                boolean ret = initDictionaryLanguageBean(lang01, lang02, language);
                LogUtils.d(MANAGER_NAME, "mAplStartVersionConfirmReceiverForChangeLanguage#onReceive", "ret:" + ret);
                LogUtils.d(MANAGER_NAME, "mAplStartVersionConfirmReceiverForChangeLanguage#onReceive", "getActionStr:" +  actionStr);
                if (ret) {
                    // 接続成功のブロードキャストを送信
                    sendBroadcast(convertServiceActionToFragmentAction(actionStr), mSrp, result);
                } else {
                    mSrp = null;
                }
            } else {
                // A non-zero result is forwarded under the matching FacingUseReady action together
                // with whatever mSrp holds, so the caller receives the error code.
                sendBroadcast(convertServiceActionToFragmentAction(actionStr), mSrp, result);
            }
        }
    };

    /**
     * DSR疎通確認の復帰処理
     *
     */
    private BroadcastReceiver mDsrReciver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String actionStr = intent.getAction();
            // statusId defaults to 40 when absent; this receiver only forwards it and never
            // inspects it.
            String key = intent.getStringExtra("EngineKey");
            int result = intent.getIntExtra("statusId", 40);

            // 接続成功時のみ接続先確認後
            if ("jp.co.ixvano.action.ACTION_DSR_CONNECTION_SUCCESS".equals(actionStr)) {
                // Pre-connection needs a report from both engine keys, and a key that is neither
                // FIRST nor SECOND is not counted. Example: FIRST succeeds, then SECOND succeeds;
                // the second report finds both flags true, sends ACTION_DSR_READY once and clears
                // mIsConnect, so later reports skip this block. The same success can also send
                // ACTION_DSR_RECONNECTED below when a reconnect is armed.
                if (mIsConnect) {
                    if (EngineKey.FIRST.toString().equals(key)) {
                        mFirstContact = true;
                    } else if (EngineKey.SECOND.toString().equals(key)) {
                        mSecondContact = true;
                    }

                    if (mFirstContact && mSecondContact) {
                        // 対面転用フラグOFF
                        mIsConnect = false;

                        mIsConnecting = false;

                        // 接続成功のブロードキャストを送信
                        sendBroadcast("jp.co.ixvano.action.ACTION_DSR_READY", key, result);
                    }
                }
                // 再接続成功時のみ接続先確認後
                if (mIsReconnect) {
                    // フラグをOFF
                    mIsReconnect = false;

                    // 再接続完了のブロードキャストを送信
                    sendBroadcast("jp.co.ixvano.action.ACTION_DSR_RECONNECTED", key, result);
                }
            } else if ("jp.co.ixvano.action.ACTION_DSR_CONNECTION_FAILED".equals(actionStr)) {
                // 接続失敗時はエラーのブロードキャストを送信
                sendBroadcast("jp.co.ixvano.action.ACTION_DSR_ERROR", key, result);

                // 事前接続中の場合は接続先を確認
                if (mIsConnect) {
                    // A failed engine still counts toward readiness, so ACTION_DSR_READY goes out
                    // once both keys have reported, whether they succeeded or failed. The ERROR
                    // broadcast just sent has already passed this failure to the caller.
                    if (EngineKey.FIRST.toString().equals(key)) {
                        mFirstContact = true;
                    } else if (EngineKey.SECOND.toString().equals(key)) {
                        mSecondContact = true;
                    }

                    if (mFirstContact && mSecondContact) {
                        // 対面転用フラグOFF
                        mIsConnect = false;

                        mIsConnecting = false;
                        // 準備完了のブロードキャストを送信
                        sendBroadcast("jp.co.ixvano.action.ACTION_DSR_READY", key, result);
                    }
                }
            }
        }
    };

    /**
     * 多言語連続再生の復帰処理
     *
     */
    private final BroadcastReceiver mContinuousVoicePlayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String actionStr = intent.getAction();
            Bundle extra = intent.getExtras();
            // Replies without extras are ignored, so neither chain advances on them.
            if (extra != null) {
                int result = extra.getInt("Result");
                int playStatus = extra.getInt("PlayStatus");
                ScnResponseParameters srp = (ScnResponseParameters) extra.getSerializable("RESPONSE_PARAM");

                // エラー時はエラーのブロードキャストを送信
                if (result != 0) {
                    // Any non-zero result ends the chain here: no further download or play starts,
                    // and the caller's receiver, which listens for FacingUseVoicePlayError, gets
                    // the code and the response.
                    sendBroadcast("jp.co.ixvano.action.FacingUseVoicePlayError", srp, result);
                    return;
                }

                // Each reply drives one step. A finished multi-language voice fetch scans for the
                // next missing file, a finished download-only step does the same for the download
                // chain, and play status 4 on ContinuousPlayStatus plays the next entry. Other
                // play statuses are ignored.
                if ("jp.co.ixvano.action.FacingUseVoicePlayMultiLanguage".equals(actionStr)) {
                    // 次の音声を取得
                    playVoiceContinuous();
                } else if ("jp.co.ixvano.action.VoiceFileDLContinuous".equals(actionStr)) {
                    // 次の音声をダウンロード
                    startMultiVoiceFileDownLoad();
                } else if ("jp.co.ixvano.action.ContinuousPlayStatus".equals(actionStr) && 4 == playStatus) {
                    // 再生終了後に次の音声を再生
                    playMultiLanguageVoice();
                }
            }
        }
    };


    //////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 音声認識部分
    //////////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 音声認識の録音開始処理要求処理
     *
     */
    public void startRecord(final EngineKey engine) {
        // The start tone and its 400 ms pause run on a new thread so the caller returns at once,
        // and recognition starts after the pause. Any key other than FIRST, including null, starts
        // the SECOND engine.
        new Thread(new Runnable() {
            @Override
            public void run() {
                startSoundPlay();

                if (engine == EngineKey.FIRST) {
                    endFirstStartSound();
                } else {
                    endSecondStartSound();
                }
            }
        }).start();
    }

    /**
     * 準備音終了後の処理
     *
     */
    private void endFirstStartSound() {
        LogUtils.d(MANAGER_NAME, "endFirstStartSound", "START");
        //DSRエンジン待受状態へ
        startDsrTrans(EngineKey.FIRST);
        LogUtils.d(MANAGER_NAME, "endFirstStartSound", "END");
    }

    /**
     * 準備音終了後の処理
     *
     */
    private void endSecondStartSound() {
        LogUtils.d(MANAGER_NAME, "endSecondStartSound", "START");
        //DSRエンジン待受状態へ
        startDsrTrans(EngineKey.SECOND);
        LogUtils.d(MANAGER_NAME, "endSecondStartSound", "END");
    }

    /**
     * DSRエンジンの接続状態へ
     *
     * @param engineKey EngineKey
     */
    public void startDsrManagerFeedOperator(EngineKey engineKey) {
        // Starts recognition on one engine. getLanguageEngine picks the left bean for FIRST and
        // the right bean for any other key, and getLanguageInfo runs in reconnect mode, so the
        // next connection success sends ACTION_DSR_RECONNECTED. The returned bean configures the
        // DSR manager before its operator starts, and mEngineKey is updated last.
        LogUtils.d(MANAGER_NAME, "startDsrManagerFeedOperator", "START");
        // パラメータの受け取り
        LanguageBean lang01 = new LanguageBean();
        // mSrp must be non-null here; its language list is replaced by two new beans before
        // setLanguageBean reads it.
        LanguageBean lang02 = new LanguageBean();
        List<LanguageBean> languageList = new ArrayList<LanguageBean>();
        languageList.add(lang01);
        languageList.add(lang02);
        mSrp.setLang(languageList);
        this.setLanguageBean(mSrp);

        // パラメータを設定
        setDsrManagerLanguageInfo(engineKey, getLanguageInfo(getLanguageEngine(engineKey), true));

        // 音声認識フラグON
        mDsrManager.startDsrOperator(engineKey);

        // EngineKey更新
        mEngineKey = engineKey;
        LogUtils.d(MANAGER_NAME, "startDsrManagerFeedOperator", "END");
    }

    /**
     * DSRエンジンの接続状態へ
     *
     * @param engineKey EngineKey
     */
    public void startContinuousDsrManagerFeedOperator(int index, EngineKey engineKey) {
        // パラメータの受け取り
        LanguageBean lang01 = new LanguageBean();
        // Same preparation as startDsrManagerFeedOperator, including the reconnect mode set by
        // getLanguageInfo, but the DSR manager starts its continuous operator.
        LanguageBean lang02 = new LanguageBean();
        List<LanguageBean> languageList = new ArrayList<LanguageBean>();
        languageList.add(lang01);
        languageList.add(lang02);
        mSrp.setLang(languageList);
        this.setLanguageBean(mSrp);

        // パラメータを設定
        setDsrManagerLanguageInfo(engineKey, getLanguageInfo(getLanguageEngine(engineKey), true));

        // 音声認識フラグON
        mDsrManager.startContinuousDsrOperator(engineKey);

        // EngineKey更新
        mEngineKey = engineKey;
    }

    /**
     * Always uses the FIRST engine with a bean built for "ja", whatever the side languages are,
     * and passes relatedLanguage to the DSR manager. Unlike the other start methods, it does not
     * touch mSrp or the connect and reconnect flags.
     */
    public void startContinuousDsrManagerFeedOperatorAuto(LanguageEnum relatedLanguage) {
        // 言語情報を設定
        LanguageBean lang01 = new LanguageBean("ja");

        // 言語パラメータを設定
        setDsrManagerLanguageInfo(EngineKey.FIRST, lang01);
        mDsrManager.startContinuousDsrOperatorAuto(EngineKey.FIRST, relatedLanguage);
        mEngineKey = EngineKey.FIRST;
    }

    // 音声認識部分 ここまで //////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 事前接続状態をリセットする
     */
    public void resetConnectStatus() {
        // Arms the reconnect broadcast for the next connection success and stops pre-connection
        // counting; this is the same flag state that getLanguageInfo sets in reconnect mode.
        mIsReconnect = true;
        mIsConnect = false;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////
    // override
    //////////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Activity内容に合わせたサービス接続処理
     * 翻訳系リクエストの場合は再生リスナーを設定してから接続する
     *
     * @param requestId リクエストID
     * @return 処理結果
     */
    @Override
    protected boolean startConnectService(RequestEnum requestId) {
        // For the three face-to-face translation requests, the play listener is bound to the
        // current message id before the service starts, so mReqParam must already hold request
        // info with a request message. Other request ids go straight to the base class.
        if(RequestEnum.ID_TRANSLATION_F_REQUEST.equals(requestId) || RequestEnum.ID_TRANSLATION_F_FIX_REQUEST.equals(requestId) || RequestEnum.ID_TRANSLATION_F_PHRASEBOOK_REQUEST.equals(requestId)){
            String messageId = mReqParam.getRequestInfo().getReqmsg().getMsgid();
            ScnConnectService.setScnPlayAudioListener(new ScnPlayAudioDataListener(getContext(),messageId));
        }

        return super.startConnectService(requestId);
    }

    /**
     * 翻訳インタフェースサービス起動
     *
     * @param requestId ConnectTypeキー
     */
    protected boolean startConnectInfrastructureService(RequestEnum requestId) {
        // Every infrastructure request passes through here. The listener is bound to the current
        // message id, and the service receives the request id and the whole mReqParam, so callers
        // must finish filling mReqParam first. Returns false only when startService throws.
        boolean result = true;

        // サービスクラスのMediaPlayer制御
        String messageId = mReqParam.getRequestInfo().getReqmsg().getMsgid();
        InfrastructureService.setScnPlayAudioListener(new ScnPlayAudioDataListener(getContext(),messageId));

        // サービス起動
        mInfrastructureIntent = new Intent(mContext, InfrastructureService.class);
        mInfrastructureIntent.putExtra("ConnectType", requestId);
        mInfrastructureIntent.putExtra("REQUEST_PARAM", mReqParam);
        try {
            mContext.startService(mInfrastructureIntent);
        } catch (Exception e) {
            LogUtils.e(MANAGER_NAME, "startConnectInfrastructureService", e);
            result = false;
        }

        return result;
    }

    /**
     * FacingUseManagerクラスのインスタンスを返す
     * 存在しない場合には生成する
     * Singleton Pattern
     *
     * @param context
     * @return FacingUseManagerインスタンス
     */
    public static synchronized InterpreterManagerBase getInstance(Context context, int[] language) {
        // The first call builds the instance. Each later call disconnects the existing instance
        // and resets it with the new context and languages, so any session an earlier caller held
        // ends here.
        if (null == sInstance) {
            sInstance = new FacingUseManager(context, language);
        } else {
            sInstance.disconnect();
            sInstance.reset(context, language);
        }

        return sInstance;
    }

    ////////////////////////////////
    //
    // override
    //
    ////////////////////////////////
    /**
     * 接続処理
     *
     * @param receiver 復帰用のBroadcastReceiver
     * @return 処理結果
     */
    @Override
    public int connect(ScnRequestParameters reqParam, BroadcastReceiver receiver) {
        // A second connect before disconnect returns 0 without registering anything, even if the
        // receiver differs.
        if (mIsConnected) {
            // 処理終了
            return 0;
        }
        // 接続待ちフラグON
        mIsConnecting = true;

        // リクエストパラメータ
        mReqParam.init();

        // 対面のリクエストパラメータを作成
        int fromIndex = mTranslationLanguages[0];
        int toIndex = mTranslationLanguages[1];

        // 言語リストを作成
        String[] language = getContext().getResources().getStringArray(R.array.str_language_entry);

        // 言語コードを作成
        String from = "ja";
        // The source is fixed to "ja", and the target defaults to the second entry of the language
        // list. When toIndex is in range, a non-zero fromIndex takes priority over toIndex.
        // Example: sides {3, 0} give target language[3]; sides {0, 2} give language[2].
        String to = language[1];

        if (toIndex < language.length) {
            if (0 != fromIndex) {
                // 対面翻訳の片方が日本語以外の場合は相手の言語に合わせる
                to = language[fromIndex];
            } else {
                // 対面翻訳がどちらも日本語の場合は、右側の言語に合わせる
                to = language[toIndex];
            }
        }

        mReqParam.setX_FromLang(from);
        mReqParam.setX_ToLang(to);

        // broadcastを設定
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, setIntentFilter());
        // 対面DSR疎通確認のbroadcast設定
        setDsrConnectIntentFilter();
        // 対面バージョンチェック broadcast設定
        setFaceUseCloudConfirmIntentFilter();
        // 対面疎通確認のbroadcast設定
        setFacingUseAplConnectIntentFilter();

        // Five receivers are now registered (the caller's and four internal ones); disconnect
        // unregisters the same five.
        setContinuousVoicePlayIntentFilter();

        // 復帰後の処理を設定
        mFacingUseReceiver = receiver;

        // 各シナリオに適合したパラメータ設定を行う
        initialScenarioInformation(mTranslationLanguages);

        // Builds mSrp with two beans: lang01 receives the Japanese-side language and lang02 the
        // partner, in the order initDictionaryLanguageBean uses.
        ScnResponseParameters srp = new ScnResponseParameters();

        // 変更後の言語が空の場合用の領域
        LanguageBean lang01 = new LanguageBean();
        LanguageBean lang02 = new LanguageBean();
        List<LanguageBean> languageList = new ArrayList<LanguageBean>();
        languageList.add(lang01);
        languageList.add(lang02);
        srp.setLang(languageList);
        mSrp = srp;
        boolean ret = initDictionaryLanguageBean(lang01, lang02, mTranslationLanguages);
        int errorCode = 0;
        // ネットワーク状態の事前チェックを行う
        if (ret) {
            try {
                // Only this network check sets the error code. On a network error the code goes
                // out with the FacingUseReady broadcast, the language beans are assigned and
                // mIsConnecting is cleared. Otherwise the broadcast carries 0 and mIsConnecting
                // stays true until a receiver clears it.
                NetworkStateUtils.getNwState(mContext,RequestEnum.ID_FACE_USE_CLOUD_REQUEST);
            } catch (NetworkStateException networkStateException) {
                errorCode = networkStateException.getErrorCode();
                setLanguageBean(mSrp);
                mIsConnecting = false;
            }
            sendBroadcast("jp.co.ixvano.action.FacingUseReady", mSrp, errorCode);
        } else {
            // If either index has no LanguageEnum, no ready broadcast is sent at all.
            mSrp = null;
        }

        // Set whether or not the ready broadcast went out, so disconnect still tears down the
        // registered receivers.
        mIsConnected = true;

        return 0;
    }

    /**
     * 復帰されたパラメータからレコード接続先のエンジンを選択してレコード設定言語を返却
     *
     * @param srp
     * @param isReconnect 再接続判定
     * @return レコード設定言語
     */
    private LanguageBean getLanguageInfo(ScnResponseParameters srp, boolean isReconnect) {
        LogUtils.d(MANAGER_NAME, "getLanguageEngine", "START");
        LanguageBean lang = null;
        // 再接続判定をセット
        mIsReconnect = isReconnect;
        // Reconnect mode arms the RECONNECTED broadcast and stops pre-connection counting; normal
        // mode does the reverse.
        mIsConnect = !isReconnect;

        // In reconnect mode srp carries one bean, as getLanguageEngine builds it. That bean
        // replaces the left bean when its code equals the current left code, and the right bean
        // otherwise. mLeftLanguage must be non-null here. An empty or missing list returns null.
        if (mIsReconnect) {
            if (srp.getLang() != null && srp.getLang().size() != 0) {
                if (mLeftLanguage.getLang().equals(srp.getLang().get(0).getLang())) {
                    mLeftLanguage = srp.getLang().get(0);
                    lang = mLeftLanguage;
                    LogUtils.d(MANAGER_NAME, "getLanguageEngine", "END, language left");
                } else {
                    mRightLanguage = srp.getLang().get(0);
                    lang = mRightLanguage;
                    LogUtils.d(MANAGER_NAME, "getLanguageEngine", "END, language right");
                }
            } else {
                LogUtils.d(MANAGER_NAME, "getLanguageEngine", "END, language null");
                lang = null;
            }

            return lang;
        }

        // 通常用に切り替え
        if (srp.getLang() != null && srp.getLang().size() == 2) {
            if (mTranslationLanguages[0] == 0) {
                // JP -> G
                // JPが前提なので、日本語は本来左側に来る
                mLeftLanguage = srp.getLang().get(0);
                mRightLanguage = srp.getLang().get(1);
            } else {
                // G -> JP
                // 左がそれ以外の言語で右に日本語が来る
                mLeftLanguage = srp.getLang().get(1);
                mRightLanguage = srp.getLang().get(0);
            }
        }

        mFirstContact = false;
        mSecondContact = true;

        lang = mLeftLanguage;

        LogUtils.d(MANAGER_NAME, "getLanguageEngine", "END, language left");
        return lang;
    }

    @Override
    public int translation(ScnRequestParameters reqParam) {
        // Copies the request info, reading settings and session from the caller into the shared
        // mReqParam. Language codes are replaced only when the caller gives non-empty ones, so an
        // empty code keeps the one left by connect or a previous request.
        mReqParam.setRequestInfo(reqParam.getRequestInfo());
        mReqParam.setReadingMode(reqParam.getReadingMode());
        mReqParam.setReadingSpeed(reqParam.getReadingSpeed());
        mReqParam.setX_Session(reqParam.getX_Session()); 
        // 音声再生中なら音声再生を停止する
        stopVoice();

        // 対面翻訳設定言語を取得
        String from = reqParam.getX_FromLang();
        String to = reqParam.getX_ToLang();

        if (!TextUtils.isEmpty(from)) {
            // 翻訳元言語が指定されている場合は、その言語に変更しておく
            mReqParam.setX_FromLang(from);
        }

        if (!TextUtils.isEmpty(to)) {
            // 翻訳先言語が指定されている場合も、その言語に変更しておく
            mReqParam.setX_ToLang(to);
        }

        // 翻訳インタフェース起動
        boolean isSuccess = startConnectInfrastructureService(RequestEnum.ID_TRANSLATION_F_REQUEST);

        // 0 only means the service start call did not throw.
        return isSuccess ? 0 : -1;
    }

    @Override
    public int translationFix(ScnRequestParameters reqParam) {
        int[] translationLanguages = new int[2];

        // Indices are computed from the caller's codes before the empty checks, and they feed only
        // the preference mapping; mTranslationLanguages is unchanged.
        translationLanguages[0] = LanguageEnum.langToLanguageEnum(reqParam.getX_FromLang()).Index();
        translationLanguages[1] = LanguageEnum.langToLanguageEnum(reqParam.getX_ToLang()).Index();

        // 音声再生中なら停止
        stopVoice();

        // パラメータを格納
        mReqParam.setRequestInfo(reqParam.getRequestInfo());

        String from = reqParam.getX_FromLang();
        String to = reqParam.getX_ToLang();

        if (!TextUtils.isEmpty(from)) {
            // 翻訳元言語が指定されている場合は、その言語に変更しておく
            mReqParam.setX_FromLang(from);
        }

        if (!TextUtils.isEmpty(to)) {
            // 翻訳先言語が指定されている場合も、その言語に変更しておく
            mReqParam.setX_ToLang(to);
        }

        // 各シナリオに適合したパラメータ設定を行う
        initialScenarioInformation(translationLanguages);

        // Uses the CORRECT transfer type, whereas translation keeps whatever type the previous
        // request left in mReqParam.
        mReqParam.setInfrastructureTransType(TransTypeEnum.CORRECT.getValue());
        boolean isSuccess = startConnectInfrastructureService(RequestEnum.ID_TRANSLATION_F_FIX_REQUEST);


        // Returns -1 when the service failed to start.
        return isSuccess ? 0 : -1;
    }

    /**
     * 音声認識結果を用いた翻訳
     * ＊音声認識結果など、３言語以上の翻訳にて利用
     *
     * @param reqParam       ScnRequestParameters
     * @param multiLangTrans 翻訳情報
     * @return 0： 正常、-1： 異常
     */
    @Override
    public int translationMultiLanguageRequest(ScnRequestParameters reqParam, MultiLangTransReqMsg multiLangTrans) {
        // A null multiLangTrans returns -1 before any shared state changes and before playback
        // stops.
        int result = -1;

        // null check
        if (multiLangTrans == null) {
            return result;
        }
        mReqParam.setRequestInfo(reqParam.getRequestInfo());
        mReqParam.setReadingSpeed(reqParam.getReadingSpeed());

        stopVoice();

        // Text, message id, languages and the NORMAL type come from multiLangTrans and overwrite
        // the request message copied from reqParam.
        mReqParam.setX_FromLang(multiLangTrans.getFromLang());
        mReqParam.setX_ToLang(multiLangTrans.getToLang());
        mReqParam.getRequestInfo().getReqmsg().setMsgtext(multiLangTrans.getTransText());
        mReqParam.getRequestInfo().getReqmsg().setMsgid(multiLangTrans.getMessageId());
        mReqParam.setInfrastructureTransType(TransTypeEnum.NORMAL.getValue());

        // 翻訳先が日本語の場合は翻訳せず音声のみ取得する
        if (multiLangTrans.getToLang().equals("ja")) {
            // A target of "ja" needs no translation. The source text is copied into a TTS message
            // of type "to" with the same id, only the voice file is fetched, and the Unnecessary
            // broadcast is sent even if the service fails to start. getToLang must not be null.
            MessageBean message = mReqParam.getRequestInfo().getReqmsg();
            MessageBean ttsmessage = new MessageBean();
            ttsmessage.setMsgid(message.getMsgid());
            ttsmessage.setMsgtext(message.getMsgtext());
            ttsmessage.setMsgtype("to");
            ttsmessage.setNoticetype(message.getNoticetype());
            mReqParam.getRequestInfo().setTtsmsg(ttsmessage);
            // 翻訳インタフェース起動
            boolean isSuccess = startConnectInfrastructureService(RequestEnum.ID_MULTI_TRANSLATION_FILE_DOWNLOAD);
            Intent broadcastIntent = new Intent();
            broadcastIntent.setAction("jp.co.ixvano.action.FacingUseTranslationMultiLanguageUnnecessary");
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(broadcastIntent);
            LogUtils.d(MANAGER_NAME, "translationPhraseMultiLanguageRequest", "END");
            // Returns 0 when the download started, and -1 (the initial result) otherwise.
            return isSuccess ? 0 : result;
        }

        // API呼び出し
        boolean isSuccess = startConnectInfrastructureService(RequestEnum.ID_TRANSLATION_MULTI_LANGUAGE_REQUEST);

        return isSuccess ? 0 : -1;
    }

    /**
     * 定型文の多言語翻訳
     *
     * @param reqParam       ScnRequestParameters
     * @param multiLangTrans 翻訳情報
     * @return 0： 正常、-1： 異常
     */
    @Override
    public int translationPhraseMultiLanguageRequest(ScnRequestParameters reqParam, MultiLangTransReqMsg multiLangTrans) {
        int result = -1;

        // null check
        if (multiLangTrans == null) {
            return result;
        }

        mReqParam.setRequestInfo(reqParam.getRequestInfo());
        mReqParam.setReadingSpeed(reqParam.getReadingSpeed());

        // 再生中の音声があれば停止する
        stopVoice();

        mReqParam.setX_FromLang(multiLangTrans.getFromLang());
        mReqParam.setX_ToLang(multiLangTrans.getToLang());
        mReqParam.getRequestInfo().getReqmsg().setMsgtext(multiLangTrans.getTransText());
        mReqParam.getRequestInfo().getReqmsg().setMsgid(multiLangTrans.getMessageId());
        mReqParam.setInfrastructureTransType(TransTypeEnum.NORMAL.getValue());

        // 定型文の翻訳がある場合は翻訳せず音声のみ取得する
        if (!TextUtils.isEmpty(multiLangTrans.getPhraseText())) {
            // When a stored phrase translation exists, it becomes the TTS text, only its voice
            // file is fetched, and the Unnecessary broadcast goes out whether or not the service
            // started. An empty phrase falls through to a full phrase translation request.
            MessageBean message = mReqParam.getRequestInfo().getReqmsg();
            MessageBean ttsmessage = new MessageBean();
            ttsmessage.setMsgid(message.getMsgid());
            ttsmessage.setMsgtext(multiLangTrans.getPhraseText());
            ttsmessage.setMsgtype("to");
            ttsmessage.setNoticetype(message.getNoticetype());
            mReqParam.getRequestInfo().setTtsmsg(ttsmessage);
            // 翻訳インタフェース起動
            boolean isSuccess = startConnectInfrastructureService(RequestEnum.ID_MULTI_TRANSLATION_FILE_DOWNLOAD);
            Intent broadcastIntent = new Intent();
            broadcastIntent.setAction("jp.co.ixvano.action.FacingUseTranslationMultiPhraseUnnecessary");
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(broadcastIntent);
            LogUtils.d(MANAGER_NAME, "translationPhraseMultiLanguageRequest", "END");
            return isSuccess ? 0 : result;
        }

        // API呼び出し
        boolean isSuccess = startConnectInfrastructureService(RequestEnum.ID_TRANSLATION_MULTI_LANGUAGE_PHRASE_REQUEST);

        return isSuccess ? 0 : -1;
    }

    @Override
    public int translationSupportPhraseInput(ScnRequestParameters reqParam) {
        // Same language handling as translation, but with the NORMAL type and without copying the
        // reading mode or session.
        mReqParam.setRequestInfo(reqParam.getRequestInfo());
        mReqParam.setReadingSpeed(reqParam.getReadingSpeed());

        stopVoice();

        // 対面翻訳設定言語を取得
        String from = reqParam.getX_FromLang();
        String to = reqParam.getX_ToLang();

        if (!TextUtils.isEmpty(from)) {
            // 翻訳元言語が指定されている場合は、その言語に変更しておく
            mReqParam.setX_FromLang(from);
        }

        if (!TextUtils.isEmpty(to)) {
            // 翻訳先言語が指定されている場合も、その言語に変更しておく
            mReqParam.setX_ToLang(to);
        }

        mReqParam.setInfrastructureTransType(TransTypeEnum.NORMAL.getValue());

        // API呼び出し
        boolean isSuccess = startConnectInfrastructureService(RequestEnum.ID_TRANSLATION_SUPPORT_PHRASE_REQUEST);

        return isSuccess ? 0 : -1;
    }

    /**
     * 多言語翻訳の音声データ取得
     *
     * @param reqParam ScnRequestParameters
     */
    public void fetchMultiTranslationVoiceData(ScnRequestParameters reqParam) {
        LogUtils.d(MANAGER_NAME, "translationPhraseMultiLanguageRequest", "START");

        // Builds a TTS message from the caller's own request text and id, so the voice for that
        // text is fetched without translation; this method does not return the service start
        // result.
        mReqParam.setRequestInfo(reqParam.getRequestInfo());
        mReqParam.setReadingSpeed(reqParam.getReadingSpeed());

        // 再生中の音声があれば停止する
        stopVoice();

        mReqParam.setX_FromLang(reqParam.getX_FromLang());
        mReqParam.setX_ToLang(reqParam.getX_ToLang());
        mReqParam.getRequestInfo().getReqmsg().setMsgtext(reqParam.getRequestInfo().getReqmsg().getMsgtext());
        mReqParam.getRequestInfo().getReqmsg().setMsgid(reqParam.getRequestInfo().getReqmsg().getMsgid());
        mReqParam.setInfrastructureTransType(TransTypeEnum.NORMAL.getValue());

        MessageBean message = mReqParam.getRequestInfo().getReqmsg();
        MessageBean ttsmessage = new MessageBean();
        ttsmessage.setMsgid(message.getMsgid());
        ttsmessage.setMsgtext(reqParam.getRequestInfo().getReqmsg().getMsgtext());
        ttsmessage.setMsgtype("to");
        ttsmessage.setNoticetype(message.getNoticetype());
        mReqParam.getRequestInfo().setTtsmsg(ttsmessage);

        // 音声DLのみの呼び出し
        startConnectInfrastructureService(RequestEnum.ID_MULTI_TRANSLATION_FILE_DOWNLOAD);

        LogUtils.d(MANAGER_NAME, "fetchTranslationVoiceData", "END");
    }

    /**
     * レコード接続先のエンジンを選択して返却
     *
     * @return 選択されたエンジン
     */
    public ScnResponseParameters getLanguageEngine(EngineKey engineKey) {
        LogUtils.d(MANAGER_NAME, "getLanguageEngine", "START");
        ScnResponseParameters srp = null;
        // Runs the preference mapping for the current sides on every call.
        initialScenarioInformation(mTranslationLanguages);

        // 各種設定がまだ取れていない場合の対策
        if (mLeftLanguage == null || mRightLanguage == null) {
            // When either side bean is missing, beans are built from mTranslationLanguages and
            // assigned through setLanguageBean; if the match there fails, that side stays null.
            srp = new ScnResponseParameters();
            // 変更後の言語が空の場合用の領域
            LanguageBean lang01 = new LanguageBean();
            LanguageBean lang02 = new LanguageBean();
            List<LanguageBean> languageList = new ArrayList<LanguageBean>();
            languageList.add(lang01);
            languageList.add(lang02);
            srp.setLang(languageList);
            initDictionaryLanguageBean(lang01, lang02, mTranslationLanguages);
            setLanguageBean(srp);
        }

        // 音声認識の場合は、キーに従って上下のレコード設定言語を取得
        LanguageBean language = (EngineKey.FIRST == engineKey) ? mLeftLanguage : mRightLanguage;
        // The returned parameters hold exactly one bean: the left one for FIRST and the right one
        // for any other key. That entry is null when the fallback above did not fill the side.
        List<LanguageBean> languageList = new ArrayList<LanguageBean>();
        srp = new ScnResponseParameters();
        languageList.add(language);
        srp.setLang(languageList);

        LogUtils.d(MANAGER_NAME, "getLanguageEngine", "END");
        return srp;
    }

    /**
     * 音声認識の発話終了要求
     *
     * @param engineKey EngineKey
     * @return 実行結果
     */
    @Override
    public int endTalk(EngineKey engineKey) {
        // 終了処理
        stopDsrTrans(engineKey);

        return 0;
    }

    /**
     * 連続翻訳の発話終了要求
     *
     * @param engineKey EngineKey
     * @return 実行結果
     */
    public int endContinuousTalk(EngineKey engineKey) {
        LogUtils.d(MANAGER_NAME, "endContinuousTalk","START");

        // 終了処理
        stopContinuousDsrTrans(engineKey);

        LogUtils.d(MANAGER_NAME, "endContinuousTalk", "END");
        return 0;
    }

    /**
     * 発生したエラーに対する対応
     *
     * @return 必ず0を返却する
     */
    @Override
    public int mistaken(ScnRequestParameters reqParam) {
        // Reads the recognised, translated and reverse texts plus both language codes, so the
        // request, translation and reverse messages must all be present. The result is 0 whenever
        // none of these reads throws.
        TransResultInfo resultInfo = new TransResultInfo();
        resultInfo.setAsrText(reqParam.getRequestInfo().getReqmsg().getMsgtext());
        resultInfo.setTransText(reqParam.getRequestInfo().getTransmsg().getMsgtext());
        resultInfo.setReverseText(reqParam.getRequestInfo().getReversemsg().getMsgtext());
        resultInfo.setLangFrom(LanguageEnum.toLanguageEnum(reqParam.getX_FromLang()).ParamLang());
        resultInfo.setLangTo(LanguageEnum.toLanguageEnum(reqParam.getX_ToLang()).ParamLang());

        return 0;
    }

    /**
     * 再生要求
     *
     * @param motion リプレイ動作の種類
     * @return 再生処理実行結果
     */
    @Override
    public int rePlay(int motion, ScnRequestParameters reqParam) {
        // motion is passed through to the listener, and isAnnounceTimer decides whether the file
        // is looked up in the announce-timer or read-audio location.
        String messageId = reqParam.getRequestInfo().getReqmsg().getMsgid();

        ScnPlayAudioDataListener obj = new ScnPlayAudioDataListener(getContext(), motion, messageId);

        // 再生対象のデータが存在しているか
        ScnAudioDataController audioDataController = new ScnAudioDataController();
        File voiceFile = isAnnounceTimer ? audioDataController.getAnnounceTimerAudioDataPath(mContext, messageId) : audioDataController.getReadAudioDataPath(mContext, messageId);
        // 存在しない場合は-1で返却
        if (!voiceFile.exists()) {
            // Returns -1 before stopping anything, so a missing file leaves the current playback
            // running.
            return -1;
        }

        // 再生中の音声があれば停止する
        stopVoice();

        // Replay
        mPlayAudioData = new ScnPlayAudioData(getContext(), REPEAT_SLEEP_TIME, REPEAT_WAIT_TIME, obj, isAnnounceTimer);
        // stopVoice closed any earlier player, so this one, with sleep 200 and wait 200000,
        // becomes the only single-replay player.
        mPlayAudioData.play(messageId);

        return 0;
    }

    public int playVoiceContinuous(History history){
        // Starts a fresh chain from entry 0: both cursors are reset, and the history supplies the
        // entry list, source language and original text.
        mMultiTransReqMsgIndex = 0;
        mMultiTransReqMsgStartIndex = 0;
        mMultiLanguageHistory = history;
        mMultiTransReqMsgList = history.getMultiLanguageTranslationList();

        return playVoiceContinuous();
    }

    public int playVoiceContinuous(AnnounceSchedule schedule){
        mMultiTransReqMsgIndex = 0;
        mMultiTransReqMsgStartIndex = 0;
        // The request built in playVoiceContinuous() reads the source language and text from
        // mMultiLanguageHistory, so it is set from the schedule's Japanese original.
        mMultiLanguageHistory = new History();
        mMultiLanguageHistory.setFromLanguageId(LanguageEnum.LANG_JP.Index());
        mMultiLanguageHistory.setOriginalPhrase(schedule.getOriginalText());
        mMultiTransReqMsgList = schedule.getMultiTranslationSoundData();

        return playVoiceContinuous();
    }

    public int playVoiceContinuous(History history , int index){
        LogUtils.d(MANAGER_NAME, "playVoiceContinuous", "START");
        // Unlike the one-argument form, this keeps mMultiTransReqMsgIndex as it is, so the scan
        // for missing files starts from the current cursor; index only sets where playback begins.
        mMultiLanguageHistory = history;
        mMultiTransReqMsgList = history.getMultiLanguageTranslationList();

        return playVoiceContinuous(index);
    }

    /**
     * Same as the History form with an index, but the source is fixed to Japanese and the text
     * comes from the schedule.
     */
    public int playVoiceContinuous(AnnounceSchedule schedule , int index){
        LogUtils.d(MANAGER_NAME, "playVoiceContinuous(Announce)", "START");
        // The request built below reads the source language and text from mMultiLanguageHistory.
        mMultiLanguageHistory = new History();
        mMultiLanguageHistory.setFromLanguageId(LanguageEnum.LANG_JP.Index());
        mMultiLanguageHistory.setOriginalPhrase(schedule.getOriginalText());
        mMultiTransReqMsgList = schedule.getMultiTranslationSoundData();

        return playVoiceContinuous(index);
    }

    private int playVoiceContinuous(){
        // One step of the playback chain: fetch at most one missing voice file, or start playback
        // when none is missing. Example with three entries where only entries 1 and 2 lack files:
        // the first call picks entry 1 and moves the cursor to 2, the next picks entry 2 and moves
        // it to 3, and the third finds nothing, resets the cursor to the start index and plays.
        LogUtils.d(MANAGER_NAME, "playVoiceContinuous", "START");

        // 存在チェックを行います。
        ScnAudioDataController audioDataController = new ScnAudioDataController();
        MultiLanguageTranslation multiLanguageTranslation = null;

        for (int i = mMultiTransReqMsgIndex; i < mMultiTransReqMsgList.size(); i++) {
            // An entry with an empty translated phrase is never requested, and getTranslatedPhrase
            // must not be null for any scanned entry.
            File voiceFile = isAnnounceTimer ? audioDataController.getAnnounceTimerAudioDataPath(mContext, mMultiTransReqMsgList.get(i).getMsgId()) : audioDataController.getReadAudioDataPath(mContext, mMultiTransReqMsgList.get(i).getMsgId());
            // 音声ファイルが未取得で翻訳文がある翻訳を探す
            if (!voiceFile.exists() && !mMultiTransReqMsgList.get(i).getTranslatedPhrase().isEmpty()) {
                multiLanguageTranslation = mMultiTransReqMsgList.get(i);
                // The cursor moves past the chosen entry, so the next step resumes after it before
                // its file exists.
                mMultiTransReqMsgIndex = i + 1;
                break;
            }
        }

        if(multiLanguageTranslation == null){
            // Every file is present, so playback starts from the requested start entry.
            mMultiTransReqMsgIndex = mMultiTransReqMsgStartIndex;
            // 全音声の取得が終わったので再生を開始する
            Intent intent = new Intent();
            intent.setAction("jp.co.ixvano.action.PlayStatus");
            // Play status 1 is sent just before the first entry plays.
            intent.putExtra("PlayStatus",1);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            LogUtils.d(MANAGER_NAME, "playVoiceContinuous", "end");
            return playMultiLanguageVoice();
        }

        // 次の音声の取得準備中であることを通知する
        Intent intent = new Intent();
        intent.setAction("jp.co.ixvano.action.PlayStatus");
        // Play status 5 is sent once for each file still to be fetched.
        intent.putExtra("PlayStatus",5);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

        // 翻訳リクエストを作ります。
        List<String> languages = Arrays.asList(mContext.getResources().getStringArray(R.array.str_language_entry));
        // リクエストパラメータ
        ScnRequestParameters reqParam = new ScnRequestParameters(mContext);
        RequestBean request = new RequestBean();
        MessageBean reqmsg = new MessageBean();
        MessageBean tmsg = new MessageBean();

        int deviceType = SharedPreferencesUtils.getGenderTerminal(mContext);
        int readingMode = SharedPreferencesUtils.getReadingMode(mContext);
        int speechSpeed = SharedPreferencesUtils.getReadingSpeed(mContext);
        // The source comes from the history and the target from the entry. setLanguage also
        // rewrites mTranslationLanguages and mReqParam's codes, so the face-to-face sides change
        // to this pair. Both ids must be valid positions in the language list.
        int fromIndex = mMultiLanguageHistory.getFromLanguageId();
        int toIndex = multiLanguageTranslation.getToLanguageId();
        setLanguage(languages, fromIndex, toIndex);

        // 翻訳リクエストを作成します。
        reqParam.setX_FromLang(languages.get(fromIndex));
        reqParam.setX_ToLang(languages.get(toIndex));
        reqParam.setGenderTerminal(deviceType);
        reqParam.setReadingMode(readingMode);
        reqParam.setReadingSpeed(speechSpeed);
        reqParam.setRequestInfo(request);

        // The request message carries the original text and the TTS message the translated phrase,
        // both under the entry's message id, which is the key that later file lookups use.
        reqmsg.setMsgid(multiLanguageTranslation.getMsgId());
        //日本語
        reqmsg.setMsgtext(mMultiLanguageHistory.getOriginalPhrase());
        request.setReqmsg(reqmsg);

        tmsg.setMsgid(multiLanguageTranslation.getMsgId());
        //多言語翻訳
        tmsg.setMsgtext(multiLanguageTranslation.getTranslatedPhrase());
        request.setTtsmsg(tmsg);

        // パラメータを更新
        mReqParam.setRequestInfo(reqParam.getRequestInfo());
        // Only request info and reading speed go into mReqParam, so the gender and reading mode
        // read above stay in the local request and never reach the service.
        mReqParam.setReadingSpeed(reqParam.getReadingSpeed());

        // 音声DL
        boolean result = startConnectInfrastructureService(RequestEnum.ID_FACING_USE_VOICE_PLAY_MULTI_LANGUAGE);;
        LogUtils.d(MANAGER_NAME, "playVoiceContinuous", "end");
        return result ? 0 : -1;
    }

    private int playVoiceContinuous(int index){
        // Records index as the restart point for later one-argument steps; the scan itself still
        // starts from the current cursor.
        mMultiTransReqMsgStartIndex = index;
        // 存在チェックを行います。
        ScnAudioDataController audioDataController = new ScnAudioDataController();
        MultiLanguageTranslation multiLanguageTranslation = null;

        for (int i = mMultiTransReqMsgIndex; i < mMultiTransReqMsgList.size(); i++) {
            File voiceFile = isAnnounceTimer ? audioDataController.getAnnounceTimerAudioDataPath(mContext, mMultiTransReqMsgList.get(i).getMsgId()) : audioDataController.getReadAudioDataPath(mContext, mMultiTransReqMsgList.get(i).getMsgId());
            // 音声ファイルが未取得で翻訳文がある翻訳を探す
            if (!voiceFile.exists() && !mMultiTransReqMsgList.get(i).getTranslatedPhrase().isEmpty()) {
                multiLanguageTranslation = mMultiTransReqMsgList.get(i);
                mMultiTransReqMsgIndex = i + 1;
                break;
            }
        }

        if(multiLanguageTranslation == null){
            // With every file present, playback starts at index and runs to the end of the list;
            // entries before index are not played.
            mMultiTransReqMsgIndex = index;
            // 全音声の取得が終わったので指定位置から再生を開始する
            Intent intent = new Intent();
            intent.setAction("jp.co.ixvano.action.PlayStatus");
            intent.putExtra("PlayStatus",1);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

            return playMultiLanguageVoice();
        }

        // 次の音声の取得準備中であることを通知する
        Intent intent = new Intent();
        intent.setAction("jp.co.ixvano.action.PlayStatus");
        intent.putExtra("PlayStatus",5);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

        // 翻訳リクエストを作ります。
        List<String> languages = Arrays.asList(mContext.getResources().getStringArray(R.array.str_language_entry));
        // リクエストパラメータ
        ScnRequestParameters reqParam = new ScnRequestParameters(mContext);
        RequestBean request = new RequestBean();
        MessageBean reqmsg = new MessageBean();
        MessageBean tmsg = new MessageBean();

        int deviceType = SharedPreferencesUtils.getGenderTerminal(mContext);
        int readingMode = SharedPreferencesUtils.getReadingMode(mContext);
        int speechSpeed = SharedPreferencesUtils.getReadingSpeed(mContext);
        int fromIndex = mMultiLanguageHistory.getFromLanguageId();
        int toIndex = multiLanguageTranslation.getToLanguageId();
        setLanguage(languages, fromIndex, toIndex);

        // 翻訳リクエストを作成します。
        reqParam.setX_FromLang(languages.get(fromIndex));
        reqParam.setX_ToLang(languages.get(toIndex));
        reqParam.setGenderTerminal(deviceType);
        reqParam.setReadingMode(readingMode);
        reqParam.setReadingSpeed(speechSpeed);
        reqParam.setRequestInfo(request);

        reqmsg.setMsgid(multiLanguageTranslation.getMsgId());
        //日本語
        reqmsg.setMsgtext(mMultiLanguageHistory.getOriginalPhrase());
        request.setReqmsg(reqmsg);

        tmsg.setMsgid(multiLanguageTranslation.getMsgId());
        //多言語翻訳
        tmsg.setMsgtext(multiLanguageTranslation.getTranslatedPhrase());
        request.setTtsmsg(tmsg);

        // パラメータを更新
        mReqParam.setRequestInfo(reqParam.getRequestInfo());
        mReqParam.setReadingSpeed(reqParam.getReadingSpeed());

        // 音声DL
        boolean result = startConnectInfrastructureService(RequestEnum.ID_FACING_USE_VOICE_PLAY_MULTI_LANGUAGE);;
        return result ? 0 : -1;
    }

    private int playMultiLanguageVoice(){
        // Plays the entry at the cursor, skipping entries that have no file, and then posts
        // OnNextAnnounceEvent with the index just played. Example: three entries, cursor 1, all
        // files present; entry 1 plays, the cursor becomes 2 and the event carries 1. After play
        // status 4, entry 2 plays with event 2, and the next call finds cursor 3 and ends the
        // chain. The list must not be null.
        if(mMultiTransReqMsgList.size() > mMultiTransReqMsgIndex){
            while (true) {
                // A negative cursor is raised to 0 before use.
                mMultiTransReqMsgIndex = mMultiTransReqMsgIndex < 0 ? 0 : mMultiTransReqMsgIndex;
                if (mMultiTransReqMsgList.size() <= mMultiTransReqMsgIndex) {
                    // Reaching the end while skipping recurses into the end branch and returns its
                    // result directly, so OnNextAnnounceEvent is posted only once, with -1.
                    return playMultiLanguageVoice();
                }
                String messageId = mMultiTransReqMsgList.get(mMultiTransReqMsgIndex).getMsgId();
                ScnPlayAudioDataContinuousListener obj = new ScnPlayAudioDataContinuousListener(getContext(), 0, messageId);

                // 再生対象のデータが存在しているか
                ScnAudioDataController audioDataController = new ScnAudioDataController();
                File voiceFile = isAnnounceTimer ? audioDataController.getAnnounceTimerAudioDataPath(mContext, messageId) : audioDataController.getReadAudioDataPath(mContext, messageId);
                // 存在する場合は再生する
                if (voiceFile.exists()) {
                    // Replay
                    mPlayAudioDataContinuous = new ScnPlayAudioData(getContext(), 0, REPEAT_WAIT_TIME, obj, isAnnounceTimer);
                    // Continuous players use sleep 0 rather than REPEAT_SLEEP_TIME, together with
                    // the continuous listener.
                    mPlayAudioDataContinuous.play(messageId);

                    mMultiTransReqMsgIndex++;
                    break;
                }
                LogUtils.d(MANAGER_NAME, "playMultiLanguageVoice", "file not found. name: " + voiceFile);
                // Entries without a file are skipped. If all remaining entries lack one, the loop
                // reaches the list end with nothing played, and the end branch runs at once.
                mMultiTransReqMsgIndex++;
            }
        }else{
            // End of list: the cursor, history and list are cleared, so a new chain must start
            // through a public entry point. Play status 2 and OnAnnounceTimerSpeakEndEvent then
            // mark the end.
            mMultiTransReqMsgIndex = 0;
            mMultiLanguageHistory = null;
            mMultiTransReqMsgList = null;
            // 全音声の再生が終わったことを通知する
            Intent intent = new Intent();
            intent.setAction("jp.co.ixvano.action.PlayStatus");
            intent.putExtra("PlayStatus",2);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            EventBus.getDefault().post(new OnAnnounceTimerSpeakEndEvent());
        }
        // After a play the event carries the played index (cursor minus 1); after the end branch
        // the cursor is 0, so the event carries -1.
        EventBus.getDefault().post(new OnNextAnnounceEvent(mMultiTransReqMsgIndex - 1));
        return 0;
    }

    /**
     * 準備音再生処理(録音開始ボタン押下時)
     *
     */
    public void startSoundPlay() {
        LogUtils.d(MANAGER_NAME, "startSoundPlay", "START");

        // 開始音を鳴らす
        try (MediaPlayerHelper helper = MediaPlayerHelper.getInstance(getContext())) {
            // The helper is closed by try-with-resources when the pause ends or fails. The 400 ms
            // sleep blocks the calling thread, so startRecord calls this from a separate thread.
            helper.playAudio(R.raw.org_start, 1);

            Thread.sleep(400L);

        } catch (InterruptedException e) {
            // An interruption only cuts the pause short and is logged, and startRecord still
            // starts recognition afterwards.
            LogUtils.e(MANAGER_NAME, "startSoundPlay", e);
        } catch (IOException e) {
            LogUtils.e(MANAGER_NAME, "startSoundPlay", e);
        }

        LogUtils.d(MANAGER_NAME, "startSoundPlay", "END");
    }

    /**
     * 終了処理
     *
     */
    @Override
    public int disconnect() {
        // Returns 0 at once unless connect has run, so a second disconnect does nothing.
        if (!mIsConnected) {
            return 0;
        }

        // コンテキストを取得
        Context context = getContext();

        // BroadcastReceiverを解除
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        // The caller's receiver is released first and the four internal receivers follow, matching
        // the five that connect registered.
        if (null != mFacingUseReceiver) {
            localBroadcastManager.unregisterReceiver(mFacingUseReceiver);
            mFacingUseReceiver = null;
        }

        // 接続管理Managerを解除
        localBroadcastManager.unregisterReceiver(mFacingUseConnectManager);
        localBroadcastManager.unregisterReceiver(mDsrReciver);

        // バージョンチェック管理Managerを解除
        localBroadcastManager.unregisterReceiver(mAplStartVersionConfirmReceiver);

        removeContinuousVoicePlayIntentFilter();

        // DSR疎通接続破棄
        try {
            // An IOException from the DSR teardown is logged, and the rest of the shutdown still
            // runs.
            disconnectDsr();
        } catch (IOException ioError) {
            LogUtils.e(MANAGER_NAME, "disconnect", ioError);
        }

        // フィールドデータをクリア
        mLeftLanguage = null;
        mRightLanguage = null;

        // Clearing the language beans and the connection-service listener means a later connect
        // starts from new beans.
        ScnConnectService.setScnPlayAudioListener(null);

        if(mPlayAudioData != null) {
            mPlayAudioData.audioStop();
            mPlayAudioData.close();
            mPlayAudioData = null;
        }

        if(mPlayAudioDataContinuous != null) {
            mPlayAudioDataContinuous.audioStop();
            mPlayAudioDataContinuous.close();
            mPlayAudioDataContinuous = null;
        }

        // サービス停止
        InfrastructureService.shutdown();

        // Only the last infrastructure start is stopped explicitly; InfrastructureService.shutdown
        // has already run whether or not a service was started.
        if (mInfrastructureIntent != null) {
            context.stopService(mInfrastructureIntent);
        }

        ScnConnectService.shutdown();

        // Serviceの停止
        stopConnectService();

        // Cleared last, after which connect can run again.
        mIsConnected = false;

        return 0;
    }

    /**
     * 選択された言語エンジンを取得し返却する
     *
     * @return languages
     */
    @Override
    public List<LanguageBean> getLanguages() {
        // Always two entries, left then right; either may be null before the languages are set or
        // after disconnect.
        List<LanguageBean> languages = new ArrayList<>();

        languages.add(mLeftLanguage);
        languages.add(mRightLanguage);

        return languages;
    }

    /**
     * レスポンスのセッションIDをリクエストパラメータに設定
     *
     * @param req レスポンスパラメータ
     */
    @Override
    public void setScnRequestParam(ScnResponseParameters req) {
        // null check
        if (req != null) {
            // A null response or an empty session id leaves the stored session id unchanged.
            if (StringUtils.isNotEmpty(req.getJsessionid())) {
                mReqParam.setJsessionId(req.getJsessionid());
            }
        }
    }

    /**
     * 統計情報補助をするAPI
     * テキスト翻訳準備完了のブロードキャストを送信する
     *
     * @return 必ず0を返却する
     */
    @Override
    public int statisticsAuxiliary(ScnRequestParameters reqParam) {
        // The receiver registered in connect listens for TextTranslationReady, so the request
        // message comes back to it as InputText.
        LanguageEnum.langToLanguageEnum(reqParam.getX_FromLang()).Index();

        LanguageEnum.langToLanguageEnum(reqParam.getX_ToLang()).Index();

        // 入力テキストを送信
        sendActionTextTranslationReady(reqParam.getRequestInfo().getReqmsg());

        return 0;
    }

    private void sendActionTextTranslationReady(MessageBean reqMsg) {

        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(mContext);

        Intent intent = new Intent();
        intent.setAction("jp.co.ixvano.action.TextTranslationReady");
        intent.putExtra("InputText",reqMsg);

        manager.sendBroadcast(intent);
    }

    /**
     * 音声データダウンロード
     *
     * @param reqParam ScnRequestParameters
     * @return 0： 正常、-1： 異常
     */
    @Override
    public int startVoiceFileDownLoad(ScnRequestParameters reqParam) {
        int[] translationLanguages = new int[2];

        // Indices are derived from the caller's codes before the validation below, and they are
        // used only for the preference mapping.
        translationLanguages[0] = LanguageEnum.langToLanguageEnum(reqParam.getX_FromLang()).Index();
        translationLanguages[1] = LanguageEnum.langToLanguageEnum(reqParam.getX_ToLang()).Index();

        // 音声再生中なら音声再生を停止する
        stopVoice();

        // リクエストパラメータ
        try {
            // An empty TTS text returns -1, and so does any exception while reading it, such as
            // missing request info or a missing TTS message. Neither case touches mReqParam,
            // though stopVoice has already run.
            if (reqParam.getRequestInfo().getTtsmsg().getMsgtext().isEmpty()) {
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }

        // パラメータを更新
        mReqParam.setRequestInfo(reqParam.getRequestInfo());
        mReqParam.setReadingSpeed(reqParam.getReadingSpeed());
        initialScenarioInformation(translationLanguages);

        // 音声DL
        boolean result = startConnectInfrastructureService(RequestEnum.ID_TRANSLATION_F_PHRASEBOOK_REQUEST);

        // Uses the phrasebook request id; startVoiceFileDownLoadOnly has the same steps but uses
        // the download-only id.
        return result ? 0 : -1;
    }

    /**
     * 音声データダウンロードのみ
     *
     * @param reqParam ScnRequestParameters
     * @return 0： 正常、-1： 異常
     */
    public int startVoiceFileDownLoadOnly(ScnRequestParameters reqParam) {
        int[] translationLanguages = new int[2];

        translationLanguages[0] = LanguageEnum.langToLanguageEnum(reqParam.getX_FromLang()).Index();
        translationLanguages[1] = LanguageEnum.langToLanguageEnum(reqParam.getX_ToLang()).Index();

        // 再生中の音声があれば停止する
        stopVoice();

        // リクエストパラメータ
        try {
            if (reqParam.getRequestInfo().getTtsmsg().getMsgtext().isEmpty()) {
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }

        // パラメータを更新
        mReqParam.setRequestInfo(reqParam.getRequestInfo());
        mReqParam.setReadingSpeed(reqParam.getReadingSpeed());
        initialScenarioInformation(translationLanguages);

        // 音声DL
        boolean result = startConnectInfrastructureService(RequestEnum.ID_TRANSLATION_DOWNLOAD_ONLY);

        return result ? 0 : -1;
    }

    public int startMultiVoiceFileDownLoadOnly(MultiLanguageTranslation multiLanguageTranslation) {
        // Builds the same one-entry request as the playback chain, but with the download-only id.
        // mMultiLanguageHistory must be set, and setLanguage changes the face-to-face sides to
        // this pair.
        List<String> languages = Arrays.asList(mContext.getResources().getStringArray(R.array.str_language_entry));
        // リクエストパラメータ
        ScnRequestParameters reqParam = new ScnRequestParameters(mContext);
        RequestBean request = new RequestBean();
        MessageBean reqmsg = new MessageBean();
        MessageBean tmsg = new MessageBean();

        int deviceType = SharedPreferencesUtils.getGenderTerminal(mContext);
        int readingMode = SharedPreferencesUtils.getReadingMode(mContext);
        int speechSpeed = SharedPreferencesUtils.getReadingSpeed(mContext);
        int fromIndex = mMultiLanguageHistory.getFromLanguageId();
        int toIndex = multiLanguageTranslation.getToLanguageId();
        setLanguage(languages, fromIndex, toIndex);

        // 翻訳リクエストを作成します。
        reqParam.setX_FromLang(languages.get(fromIndex));
        reqParam.setX_ToLang(languages.get(toIndex));
        reqParam.setGenderTerminal(deviceType);
        reqParam.setReadingMode(readingMode);
        reqParam.setReadingSpeed(speechSpeed);
        reqParam.setRequestInfo(request);

        reqmsg.setMsgid(multiLanguageTranslation.getMsgId());
        //日本語
        reqmsg.setMsgtext(mMultiLanguageHistory.getOriginalPhrase());
        request.setReqmsg(reqmsg);

        tmsg.setMsgid(multiLanguageTranslation.getMsgId());
        //多言語翻訳
        tmsg.setMsgtext(multiLanguageTranslation.getTranslatedPhrase());
        request.setTtsmsg(tmsg);

        // パラメータを更新
        mReqParam.setRequestInfo(reqParam.getRequestInfo());
        mReqParam.setReadingSpeed(reqParam.getReadingSpeed());

        // 音声DL
        boolean result = startConnectInfrastructureService(RequestEnum.ID_MULTI_TRANSLATION_DOWNLOAD_ONLY);;
        return result ? 0 : -1;
    }

    public int startMultiVoiceFileDownLoad(History history) {
        // Starts the download chain from entry 0. mMultiTransReqMsgStartIndex is not reset because
        // this chain ends with a completion broadcast, not with playback.
        mMultiTransReqMsgIndex = 0;
        mMultiLanguageHistory = history;
        mMultiTransReqMsgList = history.getMultiLanguageTranslationList();

        return startMultiVoiceFileDownLoad();
    }

    private int startMultiVoiceFileDownLoad() {
        // 存在チェックを行います。
        ScnAudioDataController audioDataController = new ScnAudioDataController();
        MultiLanguageTranslation multiLanguageTranslation = null;

        // Same scan as the playback chain: the first entry from the cursor with no file and a
        // non-empty phrase is fetched, and each VoiceFileDLContinuous reply calls this method
        // again.
        for (int i = mMultiTransReqMsgIndex; i < mMultiTransReqMsgList.size(); i++) {
            File voiceFile = isAnnounceTimer ? audioDataController.getAnnounceTimerAudioDataPath(mContext, mMultiTransReqMsgList.get(i).getMsgId()) : audioDataController.getReadAudioDataPath(mContext, mMultiTransReqMsgList.get(i).getMsgId());
            // 音声ファイルが未取得で翻訳文がある翻訳を探す
            if (!voiceFile.exists() && !mMultiTransReqMsgList.get(i).getTranslatedPhrase().isEmpty()) {
                multiLanguageTranslation = mMultiTransReqMsgList.get(i);
                mMultiTransReqMsgIndex = i + 1;
                break;
            }
        }

        if(multiLanguageTranslation == null){
            // When nothing is left, the chain state is cleared, VoiceFileDLComplete goes to the
            // caller's receiver, and 0 is returned.
            mMultiTransReqMsgIndex = 0;

            mMultiLanguageHistory = null;
            mMultiTransReqMsgList = null;
            // ダウンロード完了を通知する
            Intent intent = new Intent();
            intent.setAction("jp.co.ixvano.action.VoiceFileDLComplete");
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

            return 0;
        }

        return startMultiVoiceFileDownLoadOnly(multiLanguageTranslation);
    }

    /**
     * 音声再生
     *
     * @param msgId 音声ファイル名
     */
    public void startVoicePlay(String msgId) {
        // Same as rePlay with motion 0, except that a missing file returns without a result.
        ScnPlayAudioDataListener obj = new ScnPlayAudioDataListener(getContext(), 0, msgId);

        // 再生対象のデータが存在しているか
        ScnAudioDataController audioDataController = new ScnAudioDataController();
        File voiceFile = isAnnounceTimer ? audioDataController.getAnnounceTimerAudioDataPath(mContext, msgId) : audioDataController.getReadAudioDataPath(mContext, msgId);
        // 存在しない場合は何もしない
        if (!voiceFile.exists()) {
            return;
        }

        // 再生中の音声があれば停止しておく
        stopVoice();

        // Replay
        mPlayAudioData = new ScnPlayAudioData(getContext(), REPEAT_SLEEP_TIME, REPEAT_WAIT_TIME, obj, isAnnounceTimer);
        mPlayAudioData.play(msgId);
    }

    /**
     * 対面接続確認
     *
     * @return 結果
     */
    @Override
    public int startVersionConfirm(ScnRequestParameters reqParam) {
        // Reuses the request bean already in mReqParam when there is one, so its message fields
        // stay in the confirmation request; only the application type and cloud flag are set.
        RequestBean requestBean = mReqParam.getRequestInfo();
        if(requestBean == null){
            requestBean = new RequestBean();
        }
        requestBean.setApplicationType("5");
        requestBean.setCloudFlag("3");
        mReqParam.setRequestInfo(requestBean);

        // API呼び出し
        boolean ret = startConnectService(RequestEnum.ID_FACE_USE_CLOUD_REQUEST);

        // 0 only means ScnConnectService was started; mAplStartVersionConfirmReceiver handles the
        // FaceUseCloudConfirm actions registered in connect.
        return ret ? 0 : -1;
    }

    /**
     * 音声停止
     *
     */
    @Override
    public int stopVoice() {
        // 各エンジンに音声再生の終了処理を実行させる
        InfrastructureService.stopVoice();

        // Each player is stopped, closed and dropped, so a later replay or chain step creates a
        // new one. The multi-language cursor is untouched, so an interrupted chain keeps its
        // position.
        if(mPlayAudioData != null){
            mPlayAudioData.audioStop();
            mPlayAudioData.close();
            mPlayAudioData = null;
        }

        if(mPlayAudioDataContinuous != null){
            mPlayAudioDataContinuous.audioStop();
            mPlayAudioDataContinuous.close();
            mPlayAudioDataContinuous = null;
        }

        return 0;
    }

    public boolean isConnecting() {
        return mIsConnecting;
    }

    public boolean isConnected() {
        return mIsConnected;
    }

    public void setConnecting(boolean isConnecting) {
        mIsConnecting = isConnecting;
    }

    ////////////////////////////////
    //
    // private
    //
    ////////////////////////////////
    /**
     * 辞書の言語情報を設定
     *
     * @param lang01 日本語側の言語
     * @param lang02 相手側の言語
     * @param language 言語インデックス
     * @return 設定できた場合はtrue
     */
    private boolean initDictionaryLanguageBean(LanguageBean lang01, LanguageBean lang02, int[] language) {
        // When the left index is 0, lang01 gets the left side; otherwise lang01 gets the right
        // side and lang02 the left. Example: {0, 4} gives lang01 index 0 and lang02 index 4; {4,
        // 0} gives lang01 index 0 and lang02 index 4; {4, 6} gives lang01 index 6 and lang02 index
        // 4.
        LanguageEnum firstLang;
        LanguageEnum secondLang;
        if (language[0] == 0) {
            firstLang = LanguageEnum.indexToLanguageEnum(language[0]);
            secondLang = LanguageEnum.indexToLanguageEnum(language[1]);
        } else {
            firstLang = LanguageEnum.indexToLanguageEnum(language[1]);
            secondLang = LanguageEnum.indexToLanguageEnum(language[0]);
        }
        // The beans are filled only when both indices map to a LanguageEnum; on false they are
        // left as they were.
        if (firstLang != null && secondLang != null) {
            lang01.setLang(firstLang.Language());
            lang02.setLang(secondLang.Language());
            return true;
        }
        return false;
    }

    /**
     * 結果のブロードキャストを送信
     *
     * @param action アクション
     * @param srp レスポンスパラメータ
     * @param result 処理結果
     */
    private void sendBroadcast(String action, ScnResponseParameters srp, int result) {
        // Every result broadcast carries Result and ContinueFlag false; RESPONSE_PARAM is added
        // only when srp is not null.
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("Result", result);
        if (srp != null) {
            intent.putExtra("RESPONSE_PARAM", srp);
        }
        intent.putExtra("ContinueFlag", false);
        // The voicerec, translation, phrasebook and translation.fix ready actions also carry
        // mReqParam, and voicerec also carries the current engine key, matching what
        // mFacingUseConnectManager adds.
        if ("jp.co.ixvano.action.FacingUseReady.voicerec".equals(action)) {
            intent.putExtra("REQUEST_PARAM", mReqParam);
            intent.putExtra("EngineKey", mEngineKey.toString());
        } else if ("jp.co.ixvano.action.FacingUseReady.translation".equals(action)
                || "jp.co.ixvano.action.FacingUseReady.phrasebook".equals(action)
                || "jp.co.ixvano.action.FacingUseReady.translation.fix".equals(action)) {
            intent.putExtra("REQUEST_PARAM", mReqParam);
        }
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    private void initialScenarioInformation(int[] languageArray) {
        // SharedPreferencesを利用する場合は、最初に読み込み
        SharedPreferencesUtils.getLanguageArrayFacing(getContext());

        // 言語のマッピングを初期化
        SharedPreferencesUtils.mapping(getContext(),languageArray);
    }

    /**
     * 言語情報を設定
     *
     * @param srp
     */
    private void setLanguageBean(ScnResponseParameters srp) {

        // 通常用に切り替え
        if (srp.getLang() != null && srp.getLang().size() == 2) {
            // Accepts only a two-bean list whose codes match mTranslationLanguages in side order.
            // With left index 0 the list is read as [left, right]; otherwise it is read as [right,
            // left]. Example: sides {4, 0} with list[1] mapping to index 4 and list[0] to index 0
            // set left from list[1] and right from list[0]. A mismatch leaves both beans
            // unchanged, except that a right index of 99 with left 0 still takes the left bean
            // from list[0].
            if (mTranslationLanguages[0] == 0) {
                // langToLanguageEnum must return a value for both codes, since Index is called on
                // each result.
                LanguageEnum leftLangEnum = LanguageEnum.langToLanguageEnum(srp.getLang().get(0).getLang());
                LanguageEnum rightLangEnum = LanguageEnum.langToLanguageEnum(srp.getLang().get(1).getLang());

                if (mTranslationLanguages[0] == leftLangEnum.Index() && mTranslationLanguages[1] == rightLangEnum.Index()) {
                    // JP -> G
                    // JPが前提なので、日本語は本来左側に来る
                    mLeftLanguage = srp.getLang().get(0);
                    mRightLanguage = srp.getLang().get(1);
                } else if (mTranslationLanguages[1] == 99) {
                    // 右側の言語が未設定の場合は左側のみ設定する
                    mLeftLanguage = srp.getLang().get(0);
                }
            } else {
                LanguageEnum leftLangEnum = LanguageEnum.langToLanguageEnum(srp.getLang().get(1).getLang());
                LanguageEnum rightLangEnum = LanguageEnum.langToLanguageEnum(srp.getLang().get(0).getLang());
                if (mTranslationLanguages[0] == leftLangEnum.Index() && mTranslationLanguages[1] == rightLangEnum.Index()) {
                    // G -> JP
                    // 左がそれ以外の言語で右に日本語が来る
                    mLeftLanguage = srp.getLang().get(1);
                    mRightLanguage = srp.getLang().get(0);
                }
            }
        }
    }

    private static String convertServiceActionToFragmentAction(String actionStr){
        // Maps each FaceUseCloudConfirm suffix to the FacingUseReady action with the same suffix;
        // the plain action and any unknown action map to the plain FacingUseReady.
        String actionStrNew;
        if("jp.co.ixvano.action.FaceUseCloudConfirm.voicerec".equals(actionStr)){
            actionStrNew = "jp.co.ixvano.action.FacingUseReady.voicerec";
        }else if("jp.co.ixvano.action.FaceUseCloudConfirm.translation".equals(actionStr)){
            actionStrNew = "jp.co.ixvano.action.FacingUseReady.translation";
        }else if("jp.co.ixvano.action.FaceUseCloudConfirm.translation.fix".equals(actionStr)){
            actionStrNew = "jp.co.ixvano.action.FacingUseReady.translation.fix";
        }else if("jp.co.ixvano.action.FaceUseCloudConfirm.phrasebook".equals(actionStr)){
            actionStrNew = "jp.co.ixvano.action.FacingUseReady.phrasebook";
        }else{
            actionStrNew = "jp.co.ixvano.action.FacingUseReady";
        }
        return actionStrNew;
    }

    public LanguageBean getLeftLanguage() {
        return mLeftLanguage;
    }

    public boolean isContinuous(){
        // Asks about whichever engine the last DSR start method recorded, which is FIRST before
        // any start.
        return mDsrManager.isContinuous(mEngineKey);
    }
}
