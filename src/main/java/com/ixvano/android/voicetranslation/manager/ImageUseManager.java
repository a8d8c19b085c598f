/*
 * Runs the image-recognition screen's requests as a single shared manager: it sends request types
 * with mReqParam to InfrastructureService, turns local broadcasts back into screen broadcasts, and
 * plays downloaded audio files. connect must come first, because it picks the languages and
 * registers the three local receivers that the other flows depend on; disconnect unregisters them,
 * releases the players and stops the services. The multi-message flow stores a list, and
 * translationMultiRequestNext requests one message lacking an audio file at a time. The continuous
 * receiver calls it again after each result until none remain, then playVoiceContinuous plays the
 * files in order, advancing on each playback status broadcast.
 */
package com.ixvano.android.voicetranslation.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.audio.ScnAudioDataController;
import com.ixvano.android.voicetranslation.audio.ScnPlayAudioData;
import com.ixvano.android.voicetranslation.audio.ScnPlayAudioDataContinuousListener;
import com.ixvano.android.voicetranslation.audio.ScnPlayAudioDataListener;
import com.ixvano.android.voicetranslation.bean.LanguageBean;
import com.ixvano.android.voicetranslation.bean.RequestBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.constant.RequestEnum;
import com.ixvano.android.voicetranslation.constant.TransTypeEnum;
import com.ixvano.android.voicetranslation.service.InfrastructureService;
import com.ixvano.android.voicetranslation.service.ScnConnectService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 画像認識モードマネージャクラス
 */
public class ImageUseManager extends InterpreterManagerBase {

    /** マネージャ名称 */
    private static final String MANAGER_NAME = "ImageUseManager";
    /** リピート再生間隔時間(ミリ秒) */
    private static final int REPEAT_SLEEP_TIME = 200;
    /** 連続再生リピート再生間隔時間(ミリ秒) */
    private static final int CONTINUOUS_REPEAT_SLEEP_TIME = 1000;
    /** リピート待ち時間(ミリ秒) */
    private static final int REPEAT_WAIT_TIME = 200000;

    /** 言語の位置 */
    public static final int LEFT_LANGUAGE = 0;
    public static final int RIGHT_LANGUAGE = 1;
    /** ImageUseManagerクラス唯一のインスタンス */
    private static ImageUseManager sInstance;

    /** RESPONSE_PARAM */
    private ScnResponseParameters mSrp = null;
    /** BroadcastReceiver receiver */
    private BroadcastReceiver mImageUseReceiver = null;
    /** 接続状態判断フラグ */
    private boolean mIsConnected = false;
    /** 接続中フラグ */
    private boolean mIsConnecting = false;
    /** Intent変数 */
    private Intent mInfrastructureIntent = null;
    /** 再生オーディオデータ */
    private ScnPlayAudioData mPlayAudioData;
    /** 連続再生オーディオデータ */
    private ScnPlayAudioData mPlayAudioDataContinuous;

    /** 翻訳の言語 */
    private int[] mTranslationLanguages;

    /** マルチメッセージのリスト */
    private ArrayList<MultiTransReqMsg> mMultiTransReqMsgList = new ArrayList<>();
    /** マルチメッセージのINDEX */
    private int mMultiTransReqMsgIndex = 0;
    /** マルチ翻訳の読み方 */
    private int mMultiTransReqMsgReadingMode = 0;
    /** マルチ翻訳結果 */
    private ScnResponseParameters mSrpMultiTransResMsg = null;
    /** マルチ再生の再生成フラグ */
    private boolean mIsReplayMultiMsg = false;
    /**
     * Set when a multi-request run finishes and continuous playback starts, and cleared after the
     * first status 1 is forwarded, so only one status 1 is relayed per run.
     */
    private boolean isFirstPlay = false;

    /**
     * Handles the cloud-confirm results that startVersionConfirm triggers; mSrp keeps the last
     * response so the language list can be attached to it.
     */
    private final BroadcastReceiver mAplStartVersionConfirmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {

            String action = intent.getAction();
            Bundle extra = intent.getExtras();
            // With no extras the result stays 0, so such a broadcast takes the success branch with
            // an empty response.
            int result = 0;
            ScnResponseParameters srp = null;
            if (extra != null) {
                result = extra.getInt("Result");
                srp = (ScnResponseParameters) extra.getSerializable("RESPONSE_PARAM");
            }
            if (srp != null) {
                mSrp = srp;
            } else {
                // An empty response keeps mSrp non-null, so setLang below always has a target.
                mSrp = new ScnResponseParameters();
            }
            LanguageEnum languageEnumFrom =
                    LanguageEnum.langToLanguageEnum(mReqParam.getX_FromLang());
            LanguageEnum languageEnumTo =
                    LanguageEnum.langToLanguageEnum(mReqParam.getX_ToLang());
            // The from index comes first; initDictionaryLanguageBean then decides the final order
            // from the first element.
            int[] languages = new int[]{languageEnumFrom.Index(), languageEnumTo.Index()};
            // 接続中は終了
            mIsConnecting = false;
            // リザルトがOKの場合
            if (result == 0) {
                LanguageBean from = new LanguageBean();
                LanguageBean to = new LanguageBean();
                List<LanguageBean> languageList = new ArrayList<>();
                languageList.add(from);
                languageList.add(to);
                mSrp.setLang(languageList);

                // from and to are already in the list held by mSrp, so filling them here also
                // fills the response's language list.
                boolean isOk = initDictionaryLanguageBean(from, to, languages);
                if (isOk) {
                    sendBroadcast(convertServiceActionToFragmentAction(action), mSrp, result);
                } else {
                    // If a language index can't be resolved, nothing is broadcast, so the screen
                    // gets no reply for this confirm.
                    mSrp = null;
                }
            } else {
                sendBroadcast(convertServiceActionToFragmentAction(action), mSrp, result);
            }
        }
    };

    /**
     * 連続再生時のブロードキャストレシーバー
     */
    private final BroadcastReceiver mContinuousVoicePlayReceiver = new BroadcastReceiver() {
        // Receives broadcasts for the multi-message translation and download chain and for
        // continuous playback status.
        @Override
        public void onReceive(final Context context, final Intent intent) {

            String action = intent.getAction();
            int playStatus = 0;
            Bundle extra = intent.getExtras();
            if (extra != null) {
                int result = extra.getInt("Result");
                playStatus = extra.getInt("PlayStatus");
                ScnResponseParameters srp = (ScnResponseParameters) extra.getSerializable("RESPONSE_PARAM");
                // A nonzero result ends the chain: the error goes out under the
                // ImageUseTranslation action and translationMultiRequestNext is not called, so the
                // remaining messages are not requested.
                if (result != 0) {
                    sendBroadcast("jp.co.ixvano.action.ImageUseTranslation", srp, result);
                    return;
                }
                if ("jp.co.ixvano.action.ImageUseTranslationNoVoice".equals(action)) {// 翻訳結果取得
                    // translationMultiRequestNext sends this response with the completion
                    // broadcast once no messages remain.
                    mSrpMultiTransResMsg = srp;
                }
            }

            // Translation results and voice downloads both advance the chain. The next message
            // picked is the one after the last requested index that still has no audio file.
            if ("jp.co.ixvano.action.ImageUseTranslationNoVoice".equals(action)) {
                translationMultiRequestNext();// 翻訳結果取得
            } else if ("jp.co.ixvano.action.ImageUseVoiceFileDLMultiRequest".equals(action)
                    || "jp.co.ixvano.action.ImageUseVoiceFileDLReplayMultiRequest".equals(action)) {
                translationMultiRequestNext();// 音声DL
            } else if ("jp.co.ixvano.action.ContinuousPlayStatus".equals(action)) {// 再生ステータス確認
                // A status of 4 starts the next file. A status of 1 is forwarded only on the first
                // occurrence after a run starts. All other statuses are ignored.
                if (4 == playStatus) {
                    playVoiceContinuous();
                } else if (1 == playStatus && isFirstPlay) {
                    Intent intent1 = new Intent();
                    intent1.setAction("jp.co.ixvano.action.PlayStatus");
                    intent1.putExtra("PlayStatus", 1);
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent1);
                    isFirstPlay = false;
                }
            }
        }
    };

    /**
     * プライベートコンストラクタ
     *
     * @param context      コンテキスト
     * @param languageList 言語リスト
     */
    private ImageUseManager(final Context context, final int[] languageList) {
        super(context);
        // The array is kept by reference, and connect reads its first two entries.
        mTranslationLanguages = languageList;
    }

    /**
     * MultiTransReqMsgListを取得する。
     *
     * @return マルチメッセージのリスト
     */
    public ArrayList<MultiTransReqMsg> getMultiTransReqMsgList() {
        return mMultiTransReqMsgList;
    }

    /**
     * ImageUseManagerクラスのインスタンスを返す。
     *
     * @param context      コンテキスト
     * @param languageList 言語リスト
     * @return InterpreterManagerBaseクラスのインスタンス
     */
    public static synchronized InterpreterManagerBase getInstance(final Context context, final int[] languageList) {
        // On later calls the existing instance is disconnected first, which releases its
        // receivers, players and services. It is then reset with the new context and languages, so
        // callers always get a fresh, unconnected state.
        if (sInstance == null) {
            sInstance = new ImageUseManager(context, languageList);
        } else {
            sInstance.disconnect();
            sInstance.reset(context, languageList);
        }
        return sInstance;
    }

    /**
     * 状態初期化
     * @param context コンテキスト
     * @param languageList 言語リスト
     */
    private void reset(final Context context, final int[] languageList) {
        super.reset(context);
        mTranslationLanguages = languageList;
    }

    /**
     * 接続中判断フラグ
     * @return boolean
     */
    public boolean isConnecting() {
        return mIsConnecting;
    }

    /**
     * バージョン確認処理を実行する。
     *
     * @param param ScnRequestParameters クラスのインスタンス
     * @return 処理結果
     */
    @Override
    public int startVersionConfirm(final ScnRequestParameters param) {

        // param is not read here; the confirm request is built on mReqParam, and a RequestBean is
        // created if none exists yet.
        RequestBean requestInfo = mReqParam.getRequestInfo();
        if (null == requestInfo) {
            requestInfo = new RequestBean();
        }
        requestInfo.setApplicationType("5");
        requestInfo.setCloudFlag("3");
        mReqParam.setRequestInfo(requestInfo);

        // Stays true until the confirm receiver runs and clears it.
        mIsConnecting = true;
        boolean isContinue = startConnectService(RequestEnum.ID_FACE_USE_CLOUD_REQUEST);

        // As with the other request methods, 0 means the request was started and -1 means it could
        // not be.
        return isContinue ? 0 : -1;
    }

    /**
     * サービスのアクションを画面向けのアクションに変換する。
     *
     * @param action サービスのアクション
     * @return 画面向けのアクション
     */
    private static String convertServiceActionToFragmentAction(final String action) {

        // Each FaceUseCloudConfirm.* action maps to its ImageUseReady.* counterpart. The plain
        // FaceUseCloudConfirm action and any unknown action map to the plain ImageUseReady action.
        String fragmentAction = "";
        if ("jp.co.ixvano.action.FaceUseCloudConfirm.image.rec".equals(action)) {
            fragmentAction = "jp.co.ixvano.action.ImageUseReady.imageRec";
        } else if ("jp.co.ixvano.action.FaceUseCloudConfirm.translation".equals(action)) {
            fragmentAction = "jp.co.ixvano.action.ImageUseReady.translation";
        } else if ("jp.co.ixvano.action.FaceUseCloudConfirm.translation.fix".equals(action)) {
            fragmentAction = "jp.co.ixvano.action.ImageUseReady.translation.fix";
        } else if ("jp.co.ixvano.action.FaceUseCloudConfirm.phrasebook".equals(action)) {
            fragmentAction = "jp.co.ixvano.action.ImageUseReady.phrasebook";
        } else if ("jp.co.ixvano.action.FaceUseCloudConfirm.translation.multiple".equals(action)) {
            fragmentAction = "jp.co.ixvano.action.ImageUseReady.translation.multiple";
        } else if ("jp.co.ixvano.action.FaceUseCloudConfirm.voidDL.multiple".equals(action)) {
            fragmentAction = "jp.co.ixvano.action.ImageUseReady.voiceDL.multiple";
        } else {
            fragmentAction = "jp.co.ixvano.action.ImageUseReady";
        }
        return fragmentAction;
    }

    /**
     * 言語Beanに翻訳言語を設定する。言語が取得できない場合はfalseを返す。
     *
     * @param from      FromLanguageBean
     * @param to        ToLanguageBean
     * @param languages 言語リスト
     * @return boolean
     */
    private boolean initDictionaryLanguageBean(final LanguageBean from, final LanguageBean to,
                                               final int[] languages) {

        boolean isOk = false;
        LanguageEnum languageEnumFrom = null;
        LanguageEnum languageEnumTo = null;
        // When the first index equals LEFT_LANGUAGE (0), the order is kept; otherwise the two are
        // swapped. For example, {2, 3} gives from=3 and to=2, and {3, 0} gives from=0 and to=3.
        if (languages[0] == LEFT_LANGUAGE) {
            languageEnumFrom = LanguageEnum.indexToLanguageEnum(languages[0]);
            languageEnumTo = LanguageEnum.indexToLanguageEnum(languages[1]);
        } else {
            languageEnumFrom = LanguageEnum.indexToLanguageEnum(languages[1]);
            languageEnumTo = LanguageEnum.indexToLanguageEnum(languages[0]);
        }
        // If either index has no LanguageEnum, both beans stay untouched and false is returned.
        if (languageEnumFrom != null && languageEnumTo != null) {
            from.setLang(languageEnumFrom.Language());
            to.setLang(languageEnumTo.Language());
            isOk = true;
        }
        return isOk;
    }

    /**
     * 各IntentでactivityにBroadcastを送る
     * @param action アクション
     * @param res レスポンスパラメータ
     * @param result 結果
     */
    private void sendBroadcast(final String action, final ScnResponseParameters res, final int result) {

        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("Result", result);
        // A null response is left out, so receivers must handle a missing RESPONSE_PARAM extra.
        if (res != null) {
            intent.putExtra("RESPONSE_PARAM", res);
        }
        // ContinueFlag is always false for broadcasts sent from this manager.
        intent.putExtra("ContinueFlag", false);
        // Only the six suffixed ImageUseReady actions carry the request parameters; the plain
        // ImageUseReady and every other action do not.
        if ("jp.co.ixvano.action.ImageUseReady.imageRec".equals(action)
                || "jp.co.ixvano.action.ImageUseReady.translation".equals(action)
                || "jp.co.ixvano.action.ImageUseReady.phrasebook".equals(action)
                || "jp.co.ixvano.action.ImageUseReady.translation.fix".equals(action)
                || "jp.co.ixvano.action.ImageUseReady.translation.multiple".equals(action)
                || "jp.co.ixvano.action.ImageUseReady.voiceDL.multiple".equals(action)) {
            intent.putExtra("REQUEST_PARAM", mReqParam);
        }
        // Sent through LocalBroadcastManager, so only receivers registered in this process see it.
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    /**
     * コールバック用インテントフィルタを作成する
     * @return インテントフィルタ
     */
    private IntentFilter setIntentFilter() {

        // Actions that the caller's receiver passed to connect will get.
        IntentFilter filter = new IntentFilter();
        filter.addAction("jp.co.ixvano.action.ImageUseReady");// バージョン確認結果
        filter.addAction("jp.co.ixvano.action.ImageUseRecognition");// 画像認識結果取得
        filter.addAction("jp.co.ixvano.action.ImageUseTranslation");// 翻訳結果取得
        filter.addAction("jp.co.ixvano.action.ImageUseTranslationMultiRequest");// 翻訳複数リクエスト
        filter.addAction("jp.co.ixvano.action.ImageUseTranslationPhraseBook");// 定型文翻訳結果取得
        filter.addAction("jp.co.ixvano.action.ImageUseVoiceFileDL");// 音声DL
        filter.addAction("jp.co.ixvano.action.ImageUseVoiceFileDLPhraseBook");// 音声DL定型文
        filter.addAction("jp.co.ixvano.action.PlayStatus");
        return filter;
    }

    /**
     * 連続再生インテントフィルタ
     */
    private void setContinuousVoicePlayIntentFilter() {
        // Registered on every connect and unregistered on every disconnect, which keeps the two
        // calls paired.
        IntentFilter filter = new IntentFilter();
        filter.addAction("jp.co.ixvano.action.ImageUseTranslationNoVoice");// 翻訳結果取得
        filter.addAction("jp.co.ixvano.action.ImageUseVoiceFileDLMultiRequest");// 音声DL
        filter.addAction("jp.co.ixvano.action.ImageUseVoiceFileDLReplayMultiRequest");// 再生成
        filter.addAction("jp.co.ixvano.action.ContinuousPlayStatus");// 再生ステータス取得
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mContinuousVoicePlayReceiver,
                filter);
    }

    /**
     * バージョン確認インテントフィルタ
     */
    private void setVersionConfirmIntentFilter() {
        // Covers the plain confirm action and the five suffixed variants that
        // convertServiceActionToFragmentAction maps.
        IntentFilter filter = new IntentFilter();
        filter.addAction("jp.co.ixvano.action.FaceUseCloudConfirm");
        filter.addAction("jp.co.ixvano.action.FaceUseCloudConfirm.image.rec");
        filter.addAction("jp.co.ixvano.action.FaceUseCloudConfirm.translation");
        filter.addAction("jp.co.ixvano.action.FaceUseCloudConfirm.translation.fix");
        filter.addAction("jp.co.ixvano.action.FaceUseCloudConfirm.phrasebook");
        filter.addAction("jp.co.ixvano.action.FaceUseCloudConfirm.translation.multiple");
        filter.addAction("jp.co.ixvano.action.FaceUseCloudConfirm.voidDL.multiple");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mAplStartVersionConfirmReceiver,
                filter);
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    protected boolean startConnectService(final RequestEnum requestType) {
        return super.startConnectService(requestType);
    }

    /**
     * 通信を開始する
     * @param requestType リクエスト種別
     * @return 通信開始の成功か失敗
     */
    protected boolean startConnectInfrastructureService(final RequestEnum requestType) {
        // The request info and its reqmsg on mReqParam must be non-null before this call, because
        // the message id is read from them.
        String msgId = mReqParam.getRequestInfo().getReqmsg().getMsgid();
        // リスナーのセット
        InfrastructureService.setScnPlayAudioListener(new ScnPlayAudioDataListener(getContext(), msgId));
        // リクエストのタイプをセット
        mInfrastructureIntent = new Intent(mContext, InfrastructureService.class);
        // The intent is kept in a field so disconnect can stop the same service.
        mInfrastructureIntent.putExtra("ConnectType", requestType);
        // サービスへ渡すパラメータ
        mInfrastructureIntent.putExtra("REQUEST_PARAM", mReqParam);
        // サービス呼び出し
        boolean isContinue = true;
        try {
            mContext.startService(mInfrastructureIntent);
        } catch (Exception e) {
            LogUtils.e(MANAGER_NAME, "startConnectInfrastructureService", e);
            isContinue = false;
        }
        return isContinue;
    }

    /**
     * APIとの接続を行う。
     *
     * @param param               ScnRequestParameters クラスのインスタンス
     * @param imageUseCallbackReceiver BroadCastReceiver
     * @return 処理結果
     */
    @Override
    public int connect(final ScnRequestParameters param, final BroadcastReceiver imageUseCallbackReceiver) {

        // Repeated connect calls return at once while connected; param is not used.
        if (mIsConnected) {
            return 0;
        }

        // このタイミングでリクエスト情報をクリア
        mReqParam.init();

        // 言語取得
        int langFrom = mTranslationLanguages[0];
        int langTo = mTranslationLanguages[1];

        // toLang defaults to table entry 1. If langTo is inside the table, the entry at langFrom
        // is used when langFrom is nonzero, otherwise the entry at langTo. For example, {0, 2}
        // picks entry 2 and {3, 0} picks entry 3.
        String[] languageStrTable =
                getContext().getResources().getStringArray(R.array.str_language_entry);
        String toLang = languageStrTable[1];

        if (langTo < languageStrTable.length) {

            if (langFrom != 0) {
                toLang = languageStrTable[langFrom];
            } else {
                toLang = languageStrTable[langTo];
            }
        }
        // The source language is always "ja", whatever the language array holds.
        mReqParam.setX_FromLang("ja");
        mReqParam.setX_ToLang(toLang);

        // 接続時点で各種コールバック登録
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(imageUseCallbackReceiver,
                setIntentFilter());
        setContinuousVoicePlayIntentFilter();
        setVersionConfirmIntentFilter();

        mImageUseReceiver = imageUseCallbackReceiver;

        mIsConnected = true;
        return 0;
    }

    /**
     * APIとの切断を行う。
     *
     * @return 処理結果
     */
    @Override
    public int disconnect() {

        // Disconnecting while not connected does nothing, so getInstance can call it
        // unconditionally.
        if (!mIsConnected) {
            return 0;
        }

        Context context = getContext();
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);

        if (null != mImageUseReceiver) {
            broadcastManager.unregisterReceiver(mImageUseReceiver);
            mImageUseReceiver = null;
        }

        // These two are unregistered without checks because connect always registers them.
        broadcastManager.unregisterReceiver(mAplStartVersionConfirmReceiver);
        broadcastManager.unregisterReceiver(mContinuousVoicePlayReceiver);

        // サービスに渡したListenerをクリア
        ScnConnectService.setScnPlayAudioListener(null);

        // 再生用ファイル操作オブジェクトの開放
        if (null != mPlayAudioData) {
            mPlayAudioData.close();
            mPlayAudioData = null;
        }
        // The continuous player is stopped before closing so playback doesn't keep running.
        if (null != mPlayAudioDataContinuous) {
            mPlayAudioDataContinuous.audioStop();
            mPlayAudioDataContinuous.close();
            mPlayAudioDataContinuous = null;
        }

        // インフラサービス終了
        InfrastructureService.shutdown();
        if (null != mInfrastructureIntent) {
            context.stopService(mInfrastructureIntent);
        }

        // 接続サービス終了
        ScnConnectService.shutdown();
        stopConnectService();
        // Clearing the list means a chain callback arriving later finds an empty list, and
        // translationMultiRequestNext returns -1.
        mMultiTransReqMsgList.clear();
        mIsConnected = false;

        return 0;
    }

    /**
     * 画像認識処理を実行する。
     *
     * @param param ScnRequestParameters クラスのインスタンス
     * @return 処理結果
     */
    @Override
    public int recognizeImage(final ScnRequestParameters param) {

        // Stops any playing audio, copies request info and languages into mReqParam, and starts
        // InfrastructureService with the recognition request type; translation and translationFix
        // follow the same steps.
        mReqParam.setRequestInfo(param.getRequestInfo());
        stopVoice();
        mReqParam.setX_FromLang(param.getX_FromLang());
        mReqParam.setX_ToLang(param.getX_ToLang());
        mReqParam.setInfrastructureTransType(TransTypeEnum.NORMAL.getValue());

        boolean isContinue = startConnectInfrastructureService(RequestEnum.ID_IMAGE_USE_RECOGNITION_REQUEST);

        return isContinue ? 0 : -1;
    }

    /**
     * 翻訳処理を実行する。
     * 
     * @param param ScnRequestParameters クラスのインスタンス
     * @return 処理結果
     */
    @Override
    public int translation(final ScnRequestParameters param) {

        mReqParam.setRequestInfo(param.getRequestInfo());
        stopVoice();
        mReqParam.setX_FromLang(param.getX_FromLang());
        mReqParam.setX_ToLang(param.getX_ToLang());
        mReqParam.setInfrastructureTransType(TransTypeEnum.NORMAL.getValue());

        boolean isContinue = startConnectInfrastructureService(RequestEnum.ID_IMAGE_USE_TRANSLATION_REQUEST);

        return isContinue ? 0 : -1;
    }

    /**
     * 翻訳訂正処理を実行する。
     * 
     * @param param ScnRequestParameters クラスのインスタンス
     * @return 処理結果
     */
    @Override
    public int translationFix(final ScnRequestParameters param) {

        stopVoice();
        mReqParam.setRequestInfo(param.getRequestInfo());
        mReqParam.setX_FromLang(param.getX_FromLang());
        mReqParam.setX_ToLang(param.getX_ToLang());
        // CORRECT is the only thing that separates a fix request from a normal translation request
        // here.
        mReqParam.setInfrastructureTransType(TransTypeEnum.CORRECT.getValue());

        boolean isContinue = startConnectInfrastructureService(RequestEnum.ID_IMAGE_USE_TRANSLATION_FIX_REQUEST);

        return isContinue ? 0 : -1;
    }

    /**
     * 翻訳複数依頼処理を実行する。
     * 
     * @param param ScnRequestParameters クラスのインスタンス
     * @param transReqList リクエストリスト
     * @return 処理結果
     */
    @Override
    public int translationMultiRequest(final ScnRequestParameters param, final ArrayList<MultiTransReqMsg> transReqList) {

        // An empty list is rejected before any state changes, so a previous run's list and index
        // stay as they were.
        if (transReqList.isEmpty()) {
            return -1;
        }
        mReqParam.setRequestInfo(param.getRequestInfo());
        // addAll copies the element references into the manager's own list, so later changes to
        // the caller's list don't change the sequence.
        mMultiTransReqMsgList.clear();
        mMultiTransReqMsgList.addAll(transReqList);
        mMultiTransReqMsgIndex = 0;
        // A nonzero reading mode stops playVoiceContinuous from playing anything automatically.
        mMultiTransReqMsgReadingMode = param.getReadingMode();
        stopVoice();
        // False selects the MULTI_REQUEST type in translationMultiRequestNext;
        // rePlayVoiceMultiMessage sets true for the REPLAY type.
        mIsReplayMultiMsg = false;
        mReqParam.setX_FromLang(param.getX_FromLang());
        mReqParam.setX_ToLang(param.getX_ToLang());
        mReqParam.setInfrastructureTransType(TransTypeEnum.NORMAL.getValue());

        int repResult = translationMultiRequestNext();

        return repResult == 0 ? 0 : -1;
    }

    /**
     *
     * 翻訳複数依頼処理
     * @return 処理結果
     */
    private int translationMultiRequestNext() {

        // The scan starts at the saved index. For example, with [A with a file, B without a file
        // but with text, C] and index 0, B is requested and the index becomes 2, so the next call
        // starts at C.
        if (mMultiTransReqMsgList.isEmpty()) {
            return -1;
        }

        MultiTransReqMsg reqMsg = null;

        ScnAudioDataController audioDataController = new ScnAudioDataController();
        for (int i = mMultiTransReqMsgIndex; i < mMultiTransReqMsgList.size(); i++) {
            // 音声ファイルが未取得で翻訳文があるメッセージを次の依頼対象とする
            String msgId = mMultiTransReqMsgList.get(i).getMessageId();
            File file = audioDataController.getReadAudioDataPath(mContext, msgId);
            // A message with empty translation text is never requested, and is also skipped later
            // during playback if it has no file.
            if (!file.exists() && !mMultiTransReqMsgList.get(i).getTransMessage().isEmpty()) {
                reqMsg = mMultiTransReqMsgList.get(i);
                mMultiTransReqMsgIndex = i + 1;
                break;
            }
        }
        // When nothing is left, the completion is broadcast with the last stored translation
        // response, which can be null. The index is reset to 0 so continuous playback starts from
        // the first message.
        if (reqMsg == null) {
            sendBroadcast("jp.co.ixvano.action.ImageUseTranslationMultiRequest", mSrpMultiTransResMsg,
                    0);
            mMultiTransReqMsgIndex = 0;
            isFirstPlay = true;
            playVoiceContinuous();
        } else {
            // These setters change mReqParam's reqmsg in place, so the request info set by the
            // public entry point must have a reqmsg.
            mReqParam.getRequestInfo().getReqmsg().setMsgtext(reqMsg.getTransMessage());
            mReqParam.getRequestInfo().getReqmsg().setMsgid(reqMsg.getMessageId());
            mReqParam.setInfrastructureTransType(TransTypeEnum.NORMAL.getValue());

            boolean isContinue =
                    mIsReplayMultiMsg
                            ? startConnectInfrastructureService(RequestEnum.ID_IMAGE_USE_TRANSLATION_REPLAY_MULTI_REQUEST)
                            : startConnectInfrastructureService(RequestEnum.ID_IMAGE_USE_TRANSLATION_MULTI_REQUEST);

            return isContinue ? 0 : -1;
        }
        return 0;
    }

    /**
     * 音声連続再生処理
     *
     * @return int
     */
    public int playVoiceContinuous() {

        // When the index has passed the end, a final PlayStatus 2 broadcast is sent. In a nonzero
        // reading mode nothing plays.
        if (mMultiTransReqMsgList.size() <= mMultiTransReqMsgIndex) {
            Intent intent = new Intent();
            intent.setAction("jp.co.ixvano.action.PlayStatus");
            intent.putExtra("PlayStatus",
                    2);
            intent.putExtra("RepeatPosition",
                    0);
            intent.putExtra("MsgId", 0);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            return 0;
        } else if (mMultiTransReqMsgReadingMode != 0) {
            return 0;
        }

        // Messages without a file are skipped. After a file is played, the index points past it,
        // so the next status-4 callback continues there. For example, with [A without a file, B
        // with a file], A is skipped, B plays and the index becomes 2.
        do {
            if (mMultiTransReqMsgList.size() <= mMultiTransReqMsgIndex) {
                break;
            }
            String msgId = mMultiTransReqMsgList.get(mMultiTransReqMsgIndex).getMessageId();
            ScnPlayAudioDataContinuousListener scnPlayContinuousAudioDataListener =
                    new ScnPlayAudioDataContinuousListener(getContext(),
                            0, msgId);
            ScnAudioDataController audioDataController = new ScnAudioDataController();
            File file = audioDataController.getReadAudioDataPath(mContext, msgId);
            if (file.exists()) {
                // Continuous playback uses a 1000 ms repeat interval, while single rePlay uses 200
                // ms; both wait up to REPEAT_WAIT_TIME.
                mPlayAudioDataContinuous =
                        new ScnPlayAudioData(getContext(), CONTINUOUS_REPEAT_SLEEP_TIME, REPEAT_WAIT_TIME,
                                scnPlayContinuousAudioDataListener);
                mPlayAudioDataContinuous.play(msgId);
                ++mMultiTransReqMsgIndex;
                return 0;
            } else {
                ++mMultiTransReqMsgIndex;
            }
        } while (true);
        return 0;
    }

    /**
     * 再生成処理を実行する。
     * @param playbackUseSrp ScnRequestParameters クラスのインスタンス
     * @param transReqList リクエストリスト
     * @return 処理結果
     */
    @Override
    public int rePlayVoiceMultiMessage(final ScnRequestParameters playbackUseSrp,
                                             final ArrayList<MultiTransReqMsg> transReqList) {
        // Replays clear the stored translation response and force reading mode 0, so playback
        // always starts automatically once the missing files are downloaded.
        if (transReqList.isEmpty()) {
            return -1;
        }
        mSrpMultiTransResMsg = null;
        mReqParam.setRequestInfo(playbackUseSrp.getRequestInfo());
        mMultiTransReqMsgList.clear();
        mMultiTransReqMsgList.addAll(transReqList);
        mMultiTransReqMsgIndex = 0;
        mMultiTransReqMsgReadingMode = 0;
        stopVoice();
        mIsReplayMultiMsg = true;
        mReqParam.setX_FromLang(playbackUseSrp.getX_FromLang());
        mReqParam.setX_ToLang(playbackUseSrp.getX_ToLang());
        mReqParam.setInfrastructureTransType(TransTypeEnum.NORMAL.getValue());

        int repResult = translationMultiRequestNext();

        return repResult == 0 ? 0 : -1;
    }

    /**
     * 再生できるか判定する。
     * @param transReqList リクエストリスト
     * @return 処理結果(true再生可能,false再生不可能)
     */
    @Override
    public boolean rePlayVoiceMultiFileCheck(final ArrayList<MultiTransReqMsg> transReqList) {

        // Returns true only if every message already has its audio file; an empty list returns
        // false.
        if (transReqList.isEmpty()) {
            return false;
        }

        boolean isFileExist = true;
        ScnAudioDataController audioDataController = new ScnAudioDataController();
        for (int i = 0; i < transReqList.size(); i++) {
            File file =
                    audioDataController.getReadAudioDataPath(mContext, transReqList.get(i).getMessageId());
            if (!file.exists()) {
                isFileExist = false;
                break;
            }
        }
        return isFileExist;
    }

    /**
     * 再生処理を実行する。
     *
     * @param action   変化後の言語行動
     * @param playbackUseSrp ScnRequestParameters のインスタンス
     * @return 処理結果
     */
    @Override
    public int rePlay(final int action, final ScnRequestParameters playbackUseSrp) {

        // action and the message id go to the listener. A missing file returns -1 before
        // stopVoice, so current playback continues in that case.
        String msgId = playbackUseSrp.getRequestInfo().getReqmsg().getMsgid();
        ScnPlayAudioDataListener playAudioDataListener =
                new ScnPlayAudioDataListener(getContext(), action, msgId);
        // ファイルを再生
        ScnAudioDataController audioDataController = new ScnAudioDataController();
        File file = audioDataController.getReadAudioDataPath(mContext, msgId);
        if (!file.exists()) {
            // ファイルが無かった場合
            return -1;
        }
        stopVoice();
        mPlayAudioData =
                new ScnPlayAudioData(getContext(), REPEAT_SLEEP_TIME, REPEAT_WAIT_TIME, playAudioDataListener);
        mPlayAudioData.play(msgId);

        return 0;
    }

    @Override
    public void setScnRequestParam(final ScnResponseParameters scnRes) {

        // The do-while(false) works as a breakable block. A null response or an empty session id
        // leaves the stored session id unchanged.
        do {
            if (null == scnRes) {
                break;
            }
            // JSESSIONIDが空でない場合のみセット
            if (StringUtils.isNotEmpty(scnRes.getJsessionid())) {
                mReqParam.setJsessionId(scnRes.getJsessionid());
            }
        } while (false);
    }

    @Override
    public int startVoiceFileDownLoad(final ScnRequestParameters loadUseSrp) {

        // Playback stops even if the request is then rejected. An exception anywhere in the TTS
        // message chain, or empty TTS text, returns -1.
        stopVoice();
        boolean isTtsMsg = false;
        try {
            isTtsMsg = loadUseSrp.getRequestInfo().getTtsmsg().getMsgtext().isEmpty();
        } catch (Exception e) {
            return -1;
        }
        if (isTtsMsg) {
            return -1;
        }
        // Only the request info is replaced; the languages and trans type stay as the last request
        // set them.
        mReqParam.setRequestInfo(loadUseSrp.getRequestInfo());
        boolean isContinue = startConnectInfrastructureService(RequestEnum.ID_IMAGE_USE_TRANSLATION_PHRASEBOOK_REQUEST);

        return isContinue ? 0 : -1;
    }

    @Override
    public int stopVoice() {
        // Stops the service's voice output, then stops, closes and releases each player that
        // exists; with no players, only the service stop runs.
        InfrastructureService.stopVoice();
        if (null != mPlayAudioData) {
            mPlayAudioData.audioStop();
            mPlayAudioData.close();
            mPlayAudioData = null;
        }
        if (null != mPlayAudioDataContinuous) {
            mPlayAudioDataContinuous.audioStop();
            mPlayAudioDataContinuous.close();
            mPlayAudioDataContinuous = null;
        }
        return 0;
    }
}
