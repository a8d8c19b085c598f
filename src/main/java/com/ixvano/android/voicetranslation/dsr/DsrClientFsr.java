/*
 * Adapts the shared FsrOperation speech-recognition engine to the DsrClient interface and turns
 * its callbacks into local broadcasts. getInstance keeps one client per EngineKey in a static map,
 * reusing and re-parameterising an existing client until releaseResource drops it. connect checks
 * the network, then connects FsrOperation for the language's VIP value with this object as
 * listener. startRecord, endRecord and disconnect act only while that connection reports
 * connected. Engine events, response codes and results arrive through notifyEvent, notifyResponse
 * and notifyResult and leave as Intents carrying the engine key and a status ID; recognised text
 * is sent as a MessageBean.
 */
package com.ixvano.android.voicetranslation.dsr;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.brimeto.fsr.FSRServiceEnum.EventType;
import com.brimeto.fsr.FSRServiceEnum.Ret;
import com.ixvano.android.voicetranslation.bean.LanguageBean;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.constant.EngineKey;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.dsr.fsr.FsrOperation;
import com.ixvano.android.voicetranslation.dsr.fsr.IFsrOperationListener;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * タイトル：FSR 音声認識クライアント<br>
 * 内容：音声認識機能へのアクセスを行う<br/>
 */
public class DsrClientFsr implements DsrClient, IFsrOperationListener {

    /**
     * ログ表示用クラス名
     */
    private static final String CLASS_NAME = DsrClientFsr.class.getSimpleName();

    /**
     * Holds one client per engine key; getInstance fills the map and releaseResource removes from
     * it, and getInstance is synchronized on the class.
     */
    private static Map<EngineKey, DsrClientFsr> sDsrMap = new HashMap<>();

    /**
     * Maps each language to its FSR engine URI token and is read by getUri; a language absent here
     * yields null.
     */
    private static final Map<LanguageEnum, String> URI_MAP;

    /**
     * Equal to the DSR mode values stored under dsr.server.address.fsr in PropertiesConstants.
     */
    public static final String PRIMARY_MODE = "PrimaryMode";

    public static final String SECONDARY_MODE = "SecondaryMode";

    static {
        URI_MAP = new HashMap<>();
        URI_MAP.put(LanguageEnum.LANG_JP, "ja_jp");
        URI_MAP.put(LanguageEnum.LANG_ZH, "zh_cn");
        URI_MAP.put(LanguageEnum.LANG_ZH_TW, "zh_tw");
        URI_MAP.put(LanguageEnum.LANG_ZH_HK, "zh_yue");
        URI_MAP.put(LanguageEnum.LANG_KO, "ko_kr");
        URI_MAP.put(LanguageEnum.LANG_EN, "en_us");
        URI_MAP.put(LanguageEnum.LANG_EN_GB, "en_gb");
        URI_MAP.put(LanguageEnum.LANG_EN_AU, "en_au");
        URI_MAP.put(LanguageEnum.LANG_TH, "th_th");
        URI_MAP.put(LanguageEnum.LANG_ID, "id_id");
        URI_MAP.put(LanguageEnum.LANG_FR, "fr_fr");
        URI_MAP.put(LanguageEnum.LANG_DE, "de_de");
        URI_MAP.put(LanguageEnum.LANG_IT, "it_it");
        URI_MAP.put(LanguageEnum.LANG_ES, "es_es");
        URI_MAP.put(LanguageEnum.LANG_PT, "pt_pt");
        URI_MAP.put(LanguageEnum.LANG_RU, "ru_ru");
        URI_MAP.put(LanguageEnum.LANG_VI, "vi_vn");
    }

    /**
     * Replaced on every getInstance call for this key; used to reach the FsrOperation singleton
     * and the LocalBroadcastManager.
     */
    private Context mContext;

    /**
     * Its VIP value identifies the connection for connect and isConnected.
     */
    private LanguageBean mLanguageBean;

    private EngineKey mEngineKey;

    /**
     * Passed to NetworkStateUtils.getNwState on every network check.
     */
    private int mOperationMode;

    /**
     * ブロードキャスト通知を送信する
     * @param action アクション
     * @param statusId ステータスID
     */
    private void sendBroadcastNotification(String action, int statusId) {
        // Receivers tell clients apart by the EngineKey string extra and read the outcome from
        // statusId, which is 0 for success notices and an error code otherwise.
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("EngineKey", mEngineKey.toString());
        intent.putExtra("statusId", statusId);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /**
     * Returns the cached client for engineKey, creating it on first use. Otherwise it overwrites
     * that client's context, language and mode with the new arguments, so a second caller with the
     * same key changes the instance the first caller holds.
     */
    public static synchronized DsrClientFsr getInstance(Context context, EngineKey engineKey, LanguageBean langBean, int operationMode){
        // Recreates the map if it has become null.
        if(sDsrMap == null){
            sDsrMap = new HashMap<>();
        }
        if (!sDsrMap.containsKey(engineKey)) {
            sDsrMap.put(engineKey, new DsrClientFsr(context, engineKey, langBean, operationMode));
        }else {
            sDsrMap.get(engineKey).setParameter(context, engineKey, langBean, operationMode);
        }
        return sDsrMap.get(engineKey);
    }

    private DsrClientFsr(Context context, EngineKey engineKey, LanguageBean langBean, int operationMode) {
        this.mContext = context;
        this.mEngineKey = engineKey;
        this.mLanguageBean = langBean;
        this.mOperationMode = operationMode;
    }

    /**
     * パラメータ設定
     */
    private void setParameter(Context context, EngineKey engineKey, LanguageBean langBean, int operationMode) {
        this.mContext = context;
        this.mEngineKey = engineKey;
        this.mLanguageBean = langBean;
        this.mOperationMode = operationMode;
    }

    /**
     * 接続済みチェック
     * @return true:接続済、false:未接続
     */
    @Override
    public boolean isConnected() {
        // Delegates to the shared FsrOperation, so the answer reflects the engine's connection for
        // this language's VIP value rather than any state kept in this object.
        return FsrOperation.getInstance(mContext).isConnected(mLanguageBean.getVip());
    }

    @Override
    public boolean isNwSwitch() throws NetworkStateException {
        // Called only for its exception: a failed network check propagates NetworkStateException.
        // Otherwise the method reports no switch, because the server is never changed.
        NetworkStateUtils.getNwState(mContext, mOperationMode);
        // 接続先サーバは変更しない(主⇔副の切替不可)
        return false;
    }

    /**
     * 接続
     * @return true:実行、false:未実行
     */
    @Override
    public boolean connect() {
        // A network failure is reported both by a broadcast, with the exception's error code as
        // statusId, and by returning false; FsrOperation is not touched in that case.
        try {
            NetworkStateUtils.getNwState(mContext, mOperationMode);
        } catch (NetworkStateException ne) {
            sendBroadcastNotification("jp.co.ixvano.action.ACTION_DSR_CONNECTION_FAILED", ne.getErrorCode());
            return false;
        }

        // Registers this object as the listener, so later engine callbacks land in notifyEvent,
        // notifyResponse and notifyResult; the returned flag is passed through unchanged.
        boolean isConnected = FsrOperation.getInstance(mContext).connect(mLanguageBean.getVip(), this);

        return isConnected;
    }

    /**
     * 音声認識開始
     */
    @Override
    public void startRecord() {
        // 接続チェック
        if (isConnected()) {
            FsrOperation.getInstance(mContext).startRecord();
        } else {
            // Without a connection the empty result makes sendResult broadcast a connection
            // failure with statusId 1518 instead of starting recording.
            sendResult(StringUtils.EMPTY);
        }
    }

    /**
     * 音声認識終了
     */
    @Override
    public void endRecord() {
        if (isConnected()) {
            FsrOperation.getInstance(mContext).endRecord();
        } else {
            // Same fallback as startRecord: when not connected, a 1518 failure broadcast is sent.
            sendResult(StringUtils.EMPTY);
        }
    }

    /**
     * 切断
     */
    @Override
    public void disconnect() {
        // The engine call is skipped when not connected, and no broadcast is sent in that case.
        if (isConnected()) {
            FsrOperation.getInstance(mContext).disconnect();
        }
    }

    /**
     * リソース解放
     */
    @Override
    public void releaseResource() {
        // Only removes this client from the static map; it neither disconnects nor stops
        // recording, so the next getInstance for this key builds a new client.
        sDsrMap.remove(mEngineKey);
    }

    /**
     * 音声認識結果の送信
     * @param result 音声認識結果
     */
    private void sendResult(String result) {
        // Null, empty and whitespace-only text all count as no result and become failure 1518. Any
        // other text is wrapped as message number 1, with type from and notice type Last, and sent
        // under DSR_RESULT_FROM.
        if (StringUtils.isNotBlank(result)) {
            MessageBean message = new MessageBean();
            message.setMsgnum("1");
            message.setMsgtext(result);
            message.setMsgtype("from");
            message.setNoticetype("Last");

            // 音声認識結果の送信
            Intent intent = new Intent();
            intent.setAction("jp.co.ixvano.action.MainActivity.ACTION_DSR_COMPLETE");
            intent.putExtra("DSR_RESULT_FROM", message);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        } else {
            // エラーコードの送信
            sendBroadcastNotification("jp.co.ixvano.action.ACTION_DSR_CONNECTION_FAILED", 1518);
        }
    }

    /**
     * イベント通知
     *
     * @param event
     *            イベント種別
     * @param ret
     *            戻り値
     */
    @Override
    public void notifyEvent(EventType event, Ret ret) {

        // 0 means no error. Each case below either broadcasts a notice itself or sets a nonzero
        // code, which the check after the switch sends as one connection-failure broadcast. For
        // example, CompleteConnect with ErrorTimeout sets 1509 and yields
        // ACTION_DSR_CONNECTION_FAILED with statusId 1509.
        int errorCode = 0;

        // Event types with no case here leave errorCode at 0 and send nothing.
        switch (event) {
            /* 開始完了*/
            case CompleteStart:
                switch (ret) {
                    case RetOk:
                        // 音声認識開始イベント

                        sendBroadcastNotification("jp.co.ixvano.action.ACTION_DSR_START_OF_SPEECH", 0);
                        break;
                    case ErrorNoSpeech:
                        errorCode = 1512;
                        break;
                    case ErrorNoResult:
                        errorCode = 1513;
                        break;
                    case ErrorReject:
                        errorCode = 1514;
                        break;
                    case ErrorNoStart:
                        errorCode = 1515;
                        break;
                    default:
                        errorCode = 1516;
                        break;
                }
                break;

                /* 停止完了*/
            case CompleteStop:
                switch (ret) {
                    case RetOk:
                        sendBroadcastNotification("jp.co.ixvano.action.ACTION_DSR_END_OF_SPEECH", 0);
                        break;
                    case ErrorAbnormal:
                        errorCode = 1517;
                        break;
                    default:
                        errorCode = 1518;
                        break;
                }
                break;
                /* 終了完了*/
            case CompleteCancel:
                switch (ret) {
                    case RetOk:
                        // A successful cancel still reports through sendResult with empty text,
                        // which broadcasts failure 1518.
                        sendResult(StringUtils.EMPTY);
                        break;
                    case ErrorProtocol:
                        errorCode = 1501;
                        break;
                    case ErrorTimeout:
                        errorCode = 1502;
                        break;
                    case ErrorAbnormal:
                        errorCode = 1503;
                        break;
                    default:
                        errorCode = 1504;
                        break;
                }
                break;
                /* 接続完了*/
            case CompleteConnect:
                switch (ret) {
                    case RetOk:
                        sendBroadcastNotification("jp.co.ixvano.action.ACTION_DSR_CONNECTION_SUCCESS", 0);
                        break;
                    case ErrorProtocol:
                        errorCode = 1506;
                        break;
                    case ErrorTimeout:
                        errorCode = 1509;
                        break;
                    case ErrorAbnormal:
                        errorCode = 1510;
                        break;
                    case ErrorParameter:
                        errorCode = 1505;
                        break;
                    case ErrorNoResource:
                        errorCode = 1507;
                        break;
                    case ErrorMemory:
                        errorCode = 1508;
                        break;
                    default:
                        errorCode = 1511;
                        break;
                }
                break;
                /* 切断完了*/
            case CompleteDisconnect:
                // Disconnect completion broadcasts nothing, whatever the return value.
                switch (ret) {
                    case RetOk:
                        break;
                }
                break;
            /* レスポンス受信通知*/
            case NotifyResponse:
                // Only a timeout is acted on here; other return values for a response notice are
                // ignored.
                switch (ret) {
                    case ErrorTimeout:
                        errorCode = 1518;
                        break;
                }
                break;
            /* オートスタートでの発話開始通知*/
            case NotifyAutoStart:
                // The auto-start and auto-stop notices produce the same start and end broadcasts
                // as successful CompleteStart and CompleteStop events.
                sendBroadcastNotification("jp.co.ixvano.action.ACTION_DSR_START_OF_SPEECH", 0);
                break;

                /* 無音検出による発話終了通知*/
            case NotifyAutoStopSilence:
                sendBroadcastNotification("jp.co.ixvano.action.ACTION_DSR_END_OF_SPEECH", 0);
                break;

                /* タイムアウトによる発話終了通知*/
            case NotifyAutoStopTimeout:
                sendBroadcastNotification("jp.co.ixvano.action.ACTION_DSR_END_OF_SPEECH", 0);
                break;
        }

        if (errorCode != 0) {
            sendBroadcastNotification("jp.co.ixvano.action.ACTION_DSR_CONNECTION_FAILED", errorCode);
        }
    }

    /**
     * 入力通知
     *
     * @param i
     *            レスポンスコード
     */
    @Override
    public void notifyResponse(long i) {

        // Codes in this fixed set are forwarded unchanged as the statusId of a failure broadcast;
        // the cast to int keeps each value, since every one is below Integer.MAX_VALUE.
        if (i == 2131689963L || i == 2131689964L || i == 2131689965L
                || i == 2131689966L || i == 2131689967L || i == 2131689968L
                || i == 2131689969L || i == 2131689970L || i == 2131689971L
                || i == 2131689972L || i == 2131689973L || i == 2131689974L
                || i == 2131689975L || i == 2131689651L || i == 2131689652L
                || i == 2131689653L || i == 2131689654L
                || i == 2131689655L || i == 2131689656L
                || i == 2131689657L || i == 2131689658L
                || i == 2131689659L || i == 2131689660L
                || i == 2131689661L || i == 2131689662L
                || i == 2131689663L || i == 2131689664L
                || i == 2131689665L || i == 2131689666L
                || i == 2131689667L || i == 2131689668L
                || i == 2131689669L || i == 2131689670L
                || i == 2131689671L || i == 2131689672L
                || i == 2131689673L || i == 2131689674L
                || i == 2131689685L || i == 2131689686L) {
            sendBroadcastNotification("jp.co.ixvano.action.ACTION_DSR_CONNECTION_FAILED", (int) i);
        } else {
            // Outside that set, 100 and 200 are ignored and every other code is reported as
            // failure 1511; for example, 404 gives statusId 1511.
            switch((int) i) {
                case 100:
                case 200:
                    // do nothing
                    break;
                default:
                    sendBroadcastNotification("jp.co.ixvano.action.ACTION_DSR_CONNECTION_FAILED", 1511);
            }
        }
    }

    /**
     * 認識結果通知
     *
     * @param result
     *            認識結果文字列
     */
    @Override
    public void notifyResult(final String result) {
        // Engine results take the same path as the local fallbacks, so a blank recognition result
        // is reported as failure 1518.
        sendResult(result);
    }

    /**
     * 言語からFSRエンジンURIを取得する。
     * @param toLang @link LanguageBean.
     * @return FSRエンジンURI
     */
    public static String getUri(LanguageBean toLang) {
        // Converts the language's code to its enum and looks it up, so LANG_FR gives fr_fr; a
        // language missing from URI_MAP gives null.
        LanguageEnum languageEnum = LanguageEnum.langToLanguageEnum(toLang.getLang());
        return URI_MAP.get(languageEnum);
    }
}
