/*
 * Abstract base for the interpreter managers: it holds the Context, the SCN request parameters,
 * the DSR client manager and the Intent used to start the connect service. Subclasses override the
 * public request methods; by default each one returns REQUEST_NOT_SUPPORTED (or true or null).
 * startConnectService rewrites the RequestBean inside mReqParam for the given request type, then
 * passes the request type and the parameters to ScnConnectService in an Intent. stopConnectService
 * reuses that stored Intent, so it has an effect only after startConnectService has run. The
 * protected DSR helpers forward to mDsrManager, which createDsrClientManager must fill first.
 */
package com.ixvano.android.voicetranslation.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvano.android.voicetranslation.bean.LanguageBean;
import com.ixvano.android.voicetranslation.bean.RequestBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.constant.EngineKey;
import com.ixvano.android.voicetranslation.constant.RequestEnum;
import com.ixvano.android.voicetranslation.exceptions.DsrException;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.service.ScnConnectService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 要求やり取りを行うためのインタフェイス
 */
public abstract class InterpreterManagerBase {

    /**
     * Tag passed as the first argument to every LogUtils call in this class.
     */
    private static final String MANAGER_NAME = "InterpreterManagerBase";

    /** 要求OK */
    public static final int REQUEST_OK = 0;
    /** 要求NG */
    public static final int REQUEST_NG = -1;
    /** 再接続 */
    public static final int REQUEST_RECONNECT = 1;
    /**メソッド未サポート */
    public static final int REQUEST_NOT_SUPPORTED = -2;

    /**接続サービス起動時のIntent保持用パラメータ	*/
    protected Intent mIntent = null;

    /** ScnRequestParametersオブジェクト */
    protected ScnRequestParameters mReqParam = null;

    /** 親Activityオブジェクト */
    protected Context mContext = null;
    /** Dsr要求オジェクト */
    protected DsrClientManager mDsrManager = null;

    /**
     * コンストラクタ
     * @param context 親Contextオブジェクト
     */
    protected InterpreterManagerBase(Context context) {
        LogUtils.d(MANAGER_NAME, "InterpreterManagerBase", "START");
        // Builds fresh request parameters from the context so that mReqParam is set before any
        // request method or startConnectService reads it.
        mContext = context;
        mReqParam = new ScnRequestParameters(context);
        LogUtils.d(MANAGER_NAME, "InterpreterManagerBase", "END");
    }

    /**
     * リセット
     * @param context 親Contextオブジェクト
     */
    protected void reset(Context context) {
        LogUtils.d(MANAGER_NAME, "reset", "START");
        // Discards the previous request parameters, including any RequestBean changes made by
        // startConnectService. mDsrManager and mIntent are left as they are.
        mContext = context;
        mReqParam = new ScnRequestParameters(context);
        LogUtils.d(MANAGER_NAME, "reset", "END");
    }

    /**
     * Contextゲッター
     */
    protected Context getContext() {
        return mContext;
    }

    /**
     * SCNパラメータセッター
     *
     * @param reqParam ScnRequestParametersオブジェクト
     */
    protected void setReqParam(ScnRequestParameters reqParam) {
        // The instance set here is the one startConnectService edits and sends, and the one
        // getScnRequestParam returns.
        mReqParam = reqParam;
    }

    public void createDsrClientManager(int inputType) {
        LogUtils.d(MANAGER_NAME, "createDsrClientManager", "START, mode: " + inputType);
        // Overwrites any earlier mDsrManager reference without calling close() on it, so call
        // disconnectDsr first if a manager is already open.
        mDsrManager = DsrClientManager.getInstance(mContext, inputType);
        LogUtils.d(MANAGER_NAME, "createDsrClientManager", "END");
    }

    protected void setDsrManagerLanguageInfo(EngineKey engineKey, LanguageBean language) {
        LogUtils.d(MANAGER_NAME, "setDsrManagerLanguageInfo", "START, engineKey: " + engineKey);
        // Requires createDsrClientManager to have run first; unlike the other DSR helpers, this
        // method does not check mDsrManager for null.
        mDsrManager.setLanguageInfo(engineKey, language);
        LogUtils.d(MANAGER_NAME, "setDsrManagerLanguageInfo", "END");
    }

    /**
     * Dsrサービス停止
     *
     * @return true : 成功
     * false : 失敗
     */
    protected boolean disconnectDsr() throws IOException {
        LogUtils.d(MANAGER_NAME, "disconnectDsr", "START");
        // The null check makes repeated calls harmless: a second call does nothing and still
        // returns true. If close() throws IOException, the exception propagates and mDsrManager
        // keeps its old value.
        if (mDsrManager != null) {
            mDsrManager.close();
            mDsrManager = null;
        }
        LogUtils.d(MANAGER_NAME, "disconnectDsr", "END");
        return true;
    }

    /**
     * DSR録音開始
     */
    protected void startDsrTrans(EngineKey type) {
        LogUtils.d(MANAGER_NAME, "startDsrTrans", "START");
        // With no DSR manager, recording start and stop are silent no-ops.
        if (mDsrManager != null) {
            mDsrManager.startRecord(type);
        }
        LogUtils.d(MANAGER_NAME, "startDsrTrans", "END");
    }

    /**
     * DSR録音終了
     */
    protected void stopDsrTrans(EngineKey type) {
        LogUtils.d(MANAGER_NAME, "stopDsrTrans", "START");
        if (mDsrManager != null) {
            mDsrManager.endRecord(type);
        }
        LogUtils.d(MANAGER_NAME, "stopDsrTrans", "END");
    }

    /**
     * 連続DSR録音終了
     * @param type 音声取得条件
     */
    protected void stopContinuousDsrTrans(EngineKey type) {
        LogUtils.d(MANAGER_NAME, "stopDsrTrans", "START");
        if (mDsrManager != null) {
            // Ends a continuous recording, as opposed to the single recording that endRecord ends
            // in stopDsrTrans.
            mDsrManager.endContinuousRecord(type);
        }
        LogUtils.d(MANAGER_NAME, "stopDsrTrans", "END");
    }

    /**
     * UICPサービス起動判定
     *
     * @param req_type : サービス接続タイプ
     *
     * @return true : 起動要求成功
     * false : 起動要求失敗
     */
    protected boolean startConnectService(RequestEnum req_type) {
        LogUtils.d(MANAGER_NAME, "startConnectService", "START");
        boolean ret = true;
        // May be null when the parameters carry no request info yet; the first two groups below
        // create one, the default group leaves it null.
        RequestBean requestBean = mReqParam.getRequestInfo();

        // Request types fall into three groups: application and cloud requests, face-use requests,
        // and all other types, where the application type is cleared.
        switch(req_type){
            // アプリ提供系（要求共通項目のアプリ種目に「公衆網ダイレクト接続(公衆網に接続したScnConnectManager同士を直結する接続)」を設定）
            case ID_APL_DISCON_REQUEST:
            case ID_APL_CON_REQUEST:
            case ID_APL_START_VERSION_CONFIRM_REQUEST:
                // バージョン確認、
            case ID_CLOUD_REQUEST:
            case ID_FACE_USE_CLOUD_REQUEST:
            case ID_FACE_USE_CLOUD_REQUEST_VOICEREC:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_FIX:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_PHRASEBOOK:
            case ID_FACE_USE_CLOUD_REQUEST_IMAGE_REC:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_MULTIPLE:
            case ID_FACE_USE_CLOUD_REQUEST_VOICE_DL_MULTIPLE:
                // 3GPPに接続にためAPLtypeを5（公衆網ダイレクト接続）に設定(これ以外をIPレベルで多重接続するとクラウド側はエラーとなる)
                if (requestBean == null) {
                    requestBean = new RequestBean();
                }
                // Application type "5" and cleared carrier info are written the same way for every
                // case in this group.
                requestBean.setApplicationType("5");
                requestBean.setCarrierInformation(null);
                switch (req_type) {
                    // アプリ提供共通部が動いていない状態で切断要求
                    case ID_APL_DISCON_REQUEST:
                        // ※キャリア提供情報は「キャリア情報」項目を持つ要求コマンドのみ設定。
                        requestBean.setReqmsg(null);
                    case ID_APL_CON_REQUEST:
                        break;
                    default:
                        break;
                }
                // Writing the bean back is needed when it was newly created above; for an existing
                // bean it stores the same object again.
                mReqParam.setRequestInfo(requestBean);
                break;
            case ID_FACE_USE_REQUEST:
            case ID_FACE_USE_REQUEST_VOICEREC:
            case ID_FACE_USE_REQUEST_TRANSLATION:
            case ID_FACE_USE_REQUEST_TRANSLATION_FIX:
            case ID_FACE_USE_REQUEST_TRANSLATION_PHRASEBOOK:
                // 3GPPに接続にためAPLtypeを5（公衆網ダイレクト接続）に設定
                // ※キャリア提供情報は「キャリア情報」項目を持つ要求コマンドのみ設定。
                if (requestBean == null) {
                    requestBean = new RequestBean();
                }
                requestBean.setApplicationType("5");
                requestBean.setCarrierInformation(null);
                // Same settings as the cloud group, but the request message is never cleared here.
                mReqParam.setRequestInfo(requestBean);
                break;
            default:
                // 3GPPのAPL提供共通部の切断要求の場合APLtypeを空に設定（多重接続番号は維持）
                // キャリア情報もクリア
                if (requestBean != null) {
                    // Unlike the other groups, no bean is created here, so missing request info
                    // stays missing; other fields, such as the multiplex connection number, are
                    // kept.
                    requestBean.setApplicationType(null);
                    requestBean.setCarrierInformation(null);
                    mReqParam.setRequestInfo(requestBean);
                }
                break;
        }
        // The Intent is kept in a field so that stopConnectService stops the same service later.
        // Its extras carry the request type and the whole parameter object as just modified.
        mIntent = new Intent(mContext, ScnConnectService.class);
        mIntent.putExtra("ConnectType", req_type);
        mIntent.putExtra("REQUEST_PARAM", mReqParam);

        try {
            // Any exception from startService is logged and turned into a false return instead of
            // being thrown.
            mContext.startService(mIntent);
        }
        catch (Exception e) {
            LogUtils.e(MANAGER_NAME, "startConnectService", e);
            ret = false;
        }
        LogUtils.d(MANAGER_NAME, "startConnectService", "END");
        return ret;
    }
    /**
     * UICPサービス停止
     */
    protected void stopConnectService() {
        // Does nothing until startConnectService has stored an Intent.
        if (mIntent != null) {
            mContext.stopService(mIntent);
        }
    }

    /**
     * 設定情報ゲッター
     *
     * @return ScnRequestParametersオブジェクト
     */
    public ScnRequestParameters getScnRequestParam() {
        // Returns the field itself, so changes made by the caller affect later startConnectService
        // calls.
        return mReqParam;
    }

    /**
     * SCN設定情報セッター
     *
     * @param param レスポンス
     */
    public void setScnRequestParam(ScnResponseParameters param) {
        // Do nothing
    }

    /**
     * Dsr接続状態判定
     *
     * @return true : 接続openの場合
     * false : 接続closeの場合
     */
    protected boolean isConnectDsr() throws DsrException {
        boolean ret = false;
        // Reports false when no manager exists; a DsrException from isConnected reaches the
        // caller.
        if (mDsrManager != null) {
            ret = mDsrManager.isConnected();
        }
        return ret;
    }

    /**
     * アプリ版確認要求
     * @param param パラメータ
     * @return 実行結果
     */
    public int startVersionConfirm(ScnRequestParameters param) {
        // Every request method from here on returns REQUEST_NOT_SUPPORTED unless a subclass
        // overrides it, so callers must check for that code.
        return REQUEST_NOT_SUPPORTED;
    }

    /**
     * 音声ファイルダウンロード要求
     * @param param パラメータ
     * @return 実行結果
     */
    public int startVoiceFileDownLoad(ScnRequestParameters param) {
        return REQUEST_NOT_SUPPORTED;
    }

    /**
     * 接続要求
     * @param param パラメータ
     * @param receiver Receiver
     * @return 実行結果
     */
    public int connect(ScnRequestParameters param, BroadcastReceiver receiver) {
        return REQUEST_NOT_SUPPORTED;
    }

    /**
     * アプリケーション接続要求
     * @param param パラメータ
     * @return 実行結果
     */
    public int connectApl(ScnRequestParameters param) {
        return REQUEST_NOT_SUPPORTED;
    }

    /**
     * DSR接続要求
     * @param dsrInfo DSR接続情報
     * @param isSetLanguageInfoToDsr 言語情報設定可否
     * @return 実行結果
     */
    public int connectDsr(ScnResponseParameters dsrInfo, boolean isSetLanguageInfoToDsr) {
        return REQUEST_NOT_SUPPORTED;
    }

    /**
     * DSR切断要求
     * @return 実行結果
     */
    public int disconnect() {
        return REQUEST_NOT_SUPPORTED;
    }

    /**
     * アプリケーション切断要求
     * @return 実行結果
     */
    public int disconnectApl() {
        return REQUEST_NOT_SUPPORTED;
    }

    /**
     * 会話開始要求
     * @param engineKey 音声取得条件
     * @param param パラメータ
     * @return 実行結果
     */
    public int startTalk(EngineKey engineKey, ScnRequestParameters param)
            throws DsrException, NetworkStateException {
        return REQUEST_NOT_SUPPORTED;
    }

    /**
     * 会話終了要求
     * @return 実行結果
     */
    public int endTalk(ScnRequestParameters param) {
        return REQUEST_NOT_SUPPORTED;
    }

    /**
     * 会話終了要求(多言語指定時に利用)
     * @param engineKey 音声取得条件
     * @return 実行結果
     */
    public int endTalk(EngineKey engineKey) {
        return REQUEST_NOT_SUPPORTED;
    }

    /**
     * 従属者中断要求
     * @param reqParam の要求項目に従う
     * @return 実行結果
     */
    public int statisticsAuxiliary(ScnRequestParameters reqParam) {
        return REQUEST_NOT_SUPPORTED;
    }

    /**
     * リプレイ要求
     * @param playInterval リプレイ時間
     * @param reqParam の要求項目に従う
     * @return 実行結果
     */
    public int rePlay(int playInterval, ScnRequestParameters reqParam) {
        return REQUEST_NOT_SUPPORTED;
    }

    /**
     * リプレイ要求（複数言語指定時に利用）
     * @param param Scn要求
     * @param messageList 要求情報
     * @return 実行結果
     */
    public int rePlayVoiceMultiMessage(ScnRequestParameters param, ArrayList<MultiTransReqMsg> messageList) {
        return REQUEST_NOT_SUPPORTED;
    }

    /**
     * リプレイファイル存在確認（複数言語指定時に利用）
     * @param messageList 要求情報
     * @return 確認結果
     */
    public boolean rePlayVoiceMultiFileCheck(ArrayList<MultiTransReqMsg> messageList) {
        // By default reports the files as present, so a subclass that keeps replay files must
        // override this to report missing ones.
        return true;
    }

    /**
     * 音声停止提供要求
     * @return 実行結果
     */
    public int stopVoice() {
        return REQUEST_NOT_SUPPORTED;
    }

    /**
     * 音声再生要求
     * @param playInterval リプレイ時間
     * @return 実行結果
     */
    public int startSoundPlay(int playInterval) {
        return REQUEST_NOT_SUPPORTED;
    }

    /**
     * 世代方針要求
     * @param offset 世代ポリシー
     * @return 実行結果
     */
    public int startAgreement(int offset) {
        return REQUEST_NOT_SUPPORTED;
    }

    /**
     * 翻訳要求
     * @param reqParam プログラム引数
     * @return 実行結果
     */
    public int translation(ScnRequestParameters reqParam) {
        return REQUEST_NOT_SUPPORTED;
    }

    /**
     * フレーズ翻訳要求
     * @param reqParam プログラム引数
     * @return 実行結果
     */
    public int translationFix(ScnRequestParameters reqParam) {
        return REQUEST_NOT_SUPPORTED;
    }

    /**
     * 誤認識要求
     * @param reqParam プログラム引数
     * @return 実行結果
     */
    public int mistaken(ScnRequestParameters reqParam) {
        return REQUEST_NOT_SUPPORTED;
    }

    /**
     * 画像認識要求
     * @param param プログラム引数
     * @return 実行結果
     */
    public int recognizeImage(ScnRequestParameters param) {
        return REQUEST_NOT_SUPPORTED;
    }

    /**
     * 対応言語問い合わせ
     * @return 言語情報
     */
    public List<LanguageBean> getLanguages() {
        // Returns null rather than an empty list, so callers must check for null.
        return null;
    }

    /**
     * フレーズ入力対応問い合わせ要求
     * @param param パラメータ
     * @return result 実行結果
     */
    public int translationSupportPhraseInput(ScnRequestParameters param) {
        return REQUEST_NOT_SUPPORTED;
    }

    /**
     * Multiple Translation request
     * @param param SCN request parameter
     * @param messageList Translation request Message List
     * @return request result
     */
    public int translationMultiRequest(ScnRequestParameters param, ArrayList<MultiTransReqMsg> messageList){
        return REQUEST_NOT_SUPPORTED;
    }

    /**
     * Multi Language Translation request
     * @param param SCN request parameter
     * @param msg Target Language Information
     * @return request result
     */
    public int translationMultiLanguageRequest(ScnRequestParameters param, MultiLangTransReqMsg msg) {
        return REQUEST_NOT_SUPPORTED;
    }

    /**
     * Multi Language Phrase Translation request
     * @param param SCN request parameter
     * @param msg Target Language Information
     * @return request result
     */
    public int translationPhraseMultiLanguageRequest(ScnRequestParameters param, MultiLangTransReqMsg msg) {
        return REQUEST_NOT_SUPPORTED;
    }

    /**
     * Translation Request Message Object for Multiple Language
     */
    public static class MultiLangTransReqMsg {
        /**
         * Fields start as empty strings, so a getter whose setter was never called returns ""
         * instead of null.
         */
        private String messageId = "";
        private String transText = "";
        private String fromLang = "";
        private String toLang = "";
        private String phraseText = "";
        public String getMessageId() {
            return messageId;
        }
        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }
        public String getTransText() {
            return transText;
        }
        public void setTransText(String transText) {
            this.transText = transText;
        }
        public String getFromLang() {
            return fromLang;
        }
        public void setFromLang(String fromLang) {
            this.fromLang = fromLang;
        }
        public String getToLang() {
            return toLang;
        }
        public void setToLang(String toLang) {
            this.toLang = toLang;
        }
        public String getPhraseText() {
            return phraseText;
        }
        public void setPhraseText(String phraseText) {
            this.phraseText = phraseText;
        }
    }

    /**
     * Translation Request Message Object for Multiple
     */
    public static class MultiTransReqMsg {
        /**
         * Both fields start as empty strings, so an unset message ID or text reads as "".
         */
        private String mMessageId = "";
        private String mTransMessage = "";

        public String getMessageId() {
            return mMessageId;
        }

        public void setMessageId(String messageId) {
            this.mMessageId = messageId;
        }

        public String getTransMessage() {
            return mTransMessage;
        }

        public void setTransMessage(String transMessage) {
            this.mTransMessage = transMessage;
        }
    }
}
