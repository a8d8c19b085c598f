/*
 * Drives server speech recognition for one EngineKey; getInstance keeps a single client per key in
 * a static map and refreshes its context, language and mode when a key is reused. The setup
 * methods create a single-result or continuous operator on the shared AmiOperation singleton,
 * using the language label from URI_MAP, and register this client as its listener. startRecord
 * creates and starts the audio recorder, and recordingCallback forwards each recorded buffer to
 * the operator. Operator callbacks become local broadcasts tagged with the EngineKey; sendResult
 * either delivers recognized text or, for blank text, sends a connection-failure broadcast
 * carrying an error ID from a network check. disconnect and releaseResource tear down the
 * recorder, the connection and the map entry.
 */
package com.ixvano.android.voicetranslation.dsr;

import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.bean.LanguageBean;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.constant.EngineKey;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.dsr.ami.AmiAudioRecorder;
import com.ixvano.android.voicetranslation.dsr.ami.AmiAudioRecorderListener;
import com.ixvano.android.voicetranslation.dsr.ami.AmiOperation;
import com.ixvano.android.voicetranslation.dsr.ami.AmiOperationListener;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 音声認識エンジンに接続および実行するクラスです。
 */
public class DsrClientAmi implements DsrClient, AmiOperationListener, AmiAudioRecorderListener {

    /** クラス名 */
    private static final String CLASS_NAME = "DsrClientAmi";

    /** 利用可能とする状態値 */
    private static final int NETWORK_AVAILABLE = 0;

    /** インスタンス取得用MAP */
    private static Map<EngineKey, DsrClientAmi> sDsrMap = new HashMap<EngineKey, DsrClientAmi>();

    /** 音声認識の言語文字列を設定するMAP */
    private static final Map<LanguageEnum, String> URI_MAP = new HashMap<LanguageEnum, String>();

    static {
        // Maps each supported language to the label that getUri passes to the operator; for
        // example, LANG_ZH_HK gives "zh_yue".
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
        URI_MAP.put(LanguageEnum.LANG_MY, "my_mm");
        URI_MAP.put(LanguageEnum.LANG_NE, "ne_np");
        URI_MAP.put(LanguageEnum.LANG_TL, "tl_ph");
    }

    /** 追加規格レコーダーオブジェクト */
    private AmiAudioRecorder recorder = null;

    /** 動作モード */
    private int mOperationMode;

    /** DsrClientクラス呼び出し元のContext */
    private Context mContext;

    /** DsrClientクラス取得用のEngineKey */
    private EngineKey mEngineKey;

    /** 言語情報 */
    private LanguageBean mLanguageBean;

    /**
     * コンストラクタ
     * @param context
     * @param key
     * @param languageBean
     * @param operationMode
     */
    private DsrClientAmi(Context context, EngineKey key, LanguageBean languageBean, int operationMode) {

        // setParameter is shared with the reuse path in getInstance, so new and reused instances
        // end up with the same four fields set.
        LogUtils.d(CLASS_NAME, "DsrClientAmi()", "START");

        setParameter(context, key, languageBean, operationMode);

        LogUtils.d(CLASS_NAME, "DsrClientAmi()", "END");
    }

    /**
     * インスタンス取得メソッド
     * @param context
     * @param key
     * @param languageBean
     * @param operationMode
     * @return
     */
    public static synchronized DsrClientAmi getInstance(final Context context, final EngineKey key,
            final LanguageBean languageBean, final int operationMode) {
        LogUtils.d(CLASS_NAME, "getInstance()", "START");
        // Recreates the map if it was ever set to null, so the lookups below never dereference
        // null.
        if (sDsrMap == null) {
            sDsrMap = new HashMap<EngineKey, DsrClientAmi>();
        }

        // The first call for a key constructs the client. Later calls with the same key return
        // that same object, with its context, language and operation mode overwritten.
        if (!sDsrMap.containsKey(key)) {
            // 未生成の場合
            sDsrMap.put(key, new DsrClientAmi(context, key, languageBean, operationMode));

        } else {
            // 生成済の場合
            sDsrMap.get(key).setParameter(context, key, languageBean, operationMode);
        }

        LogUtils.d(CLASS_NAME, "getInstance()", "END");
        return sDsrMap.get(key);
    }

    /**
     * 音声レコーダーをセットアップします。
     */
    @Override
    public void setupRecorder() {
        LogUtils.d(CLASS_NAME, "setupRecorder", "START");
        if (recorder == null) {
            // Created only once per instance and reused on later calls. The sample rate comes from
            // the shared AmiOperation, and registering this class as listener routes recorded
            // audio into recordingCallback.
            recorder = AmiAudioRecorder.createAudioRecorder(mContext, MediaRecorder.AudioSource.VOICE_RECOGNITION,
                    AmiOperation.getInstance().getSamplesPerSec(), 16, 1);
            recorder.setListener(this);
        }
        LogUtils.d(CLASS_NAME, "setupRecorder", "END");
    }

    /**
     * 認識エンジンに接続済みかどうかを判定します。
     * @return 判定結果が返ります。
     */
    @Override
    public boolean isConnected() {
        LogUtils.d(CLASS_NAME, "isConnected()", "START");

        LogUtils.d(CLASS_NAME, "isConnected()", "END");
        // Reports the connection state of the shared AmiOperation singleton rather than of this
        // instance, so every client sees the same value.
        return AmiOperation.getInstance().isConnected();
    }

    /**
     * 通信状態を判別します。
     */
    @Override
    public boolean isNwSwitch() throws NetworkStateException {
        // The network check uses this instance's operation mode; a NetworkStateException from it
        // propagates out of this method.
        LogUtils.d(CLASS_NAME, "isNwSwitch()", "START");

        boolean result = false;

        // 通信状態を確認する。
        NetworkStateUtils.getNwState(mContext, mOperationMode);

        LogUtils.d(CLASS_NAME, "isNwSwitch()", "END");
        return result;
    }

    /**
     * 音声認識サーバ接続を終了します。
     */
    public void disconnect() {

        LogUtils.d(CLASS_NAME, "disconnect()", "START");

        // The recorder is released and cleared first, so no more audio is written to the operator
        // while the connection closes; the next startRecord creates a new one.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }

        // Polls every 50 ms, with no time limit, until a connect in progress finishes, so the
        // connected check below sees the final state. Exceptions during the sleep are ignored and
        // polling continues.
        while (AmiOperation.getInstance().isConnecting()) {
            try {
                Thread.sleep(50);
            } catch (Exception ignore) {
            }
        }

        if (isConnected()) {
            AmiOperation.getInstance().disconnect();
        }

        LogUtils.d(CLASS_NAME, "disconnect()", "END");
    }

    /**
     * リソースを解放します。
     */
    @Override
    public void releaseResource() {

        LogUtils.d(CLASS_NAME, "releaseResource()", "START");

        // Releases the shared operator and drops this key from the map, so the next getInstance
        // with the same key constructs a new client; clients for other keys still use the same
        // AmiOperation singleton.
        AmiOperation.getInstance().release();
        sDsrMap.remove(mEngineKey);

        LogUtils.d(CLASS_NAME, "releaseResource()", "END");
    }

    /**
     * 音声認識を開始します（音声入力検出開始）。
     */
    @Override
    public void startRecord() {
        LogUtils.d(CLASS_NAME, "startRecord()", "START");

        // Ensures a recorder exists, which also covers a call made after disconnect has cleared
        // it.
        setupRecorder();

        // Starting is skipped when already recording, so repeated calls do not restart capture.
        if (!recorder.isRecording()) {
            recorder.start();
        }

        LogUtils.d(CLASS_NAME, "startRecord()", "END");
    }

    /**
     * 音声認識を終了します（音声入力検出終了）。
     */
    @Override
    public void endRecord() {
        LogUtils.d(CLASS_NAME, "endRecord()", "START");

        // When connected, recording stops and the operator finishes the request, so the result
        // arrives later through the callbacks.
        if (isConnected()) {
            // 録音終了
            recorder.stop();
            AmiOperation.getInstance().endRecord();

        } else {
            // Without a connection, the recorder is stopped only if it is still recording and the
            // operator is ended only if active. An empty result is then sent, which sendResult
            // turns into a connection-failure broadcast with isContinuousEnd false.
            if (recorder.isRecording()) {
                recorder.stop();
            }

            if (AmiOperation.getInstance().isActive()) {
                AmiOperation.getInstance().endRecord();
            }

            sendResult(StringUtils.EMPTY, false);
        }

        LogUtils.d(CLASS_NAME, "endRecord()", "END");
    }

    /**
    * 連続音声認識を終了します（音声入力検出終了）。
    */
    public void endContinuousRecord() {
        // Mirrors endRecord but calls the operator's continuous end instead, including the
        // empty-result failure broadcast when not connected.
        LogUtils.d(CLASS_NAME, "endRecord()", "START");

        if (isConnected()) {
            // 録音終了
            recorder.stop();
            AmiOperation.getInstance().endContinuousRecord();

        } else {
            if (recorder.isRecording()) {
                recorder.stop();
            }

            if (AmiOperation.getInstance().isActive()) {
                AmiOperation.getInstance().endContinuousRecord();
            }
            sendResult(StringUtils.EMPTY, false);
        }

        LogUtils.d(CLASS_NAME, "endRecord()", "END");
    }

//////////////////////////////////////////////
//    共通コールバック
//////////////////////////////////////////////

    /**
     * 音声認識処理完了通知
     */
    @Override
    public void complete(int reason) {
        LogUtils.d(CLASS_NAME, "complete()", "START");
        LogUtils.d(CLASS_NAME, "complete()", "reason is " + reason);

        // Only reason 3 produces output here: an empty result, which sendResult reports as a
        // connection failure after its network check. Other reasons are only logged.
        if (reason == 3) {
            sendResult(StringUtils.EMPTY, false);
        }
    }

//////////////////////////////////////////////
//    連続音声認識 コールバック
//////////////////////////////////////////////

    /**
     * 音声認識処理完了通知 (連続音声認識送信)
     */
    @Override
    public void completeContinuous(int reason) {
        LogUtils.d(CLASS_NAME, "continuousComplete()", "START");

        // The continuous-complete broadcast is sent first and the shared completion handling runs
        // afterwards, so receivers see it before any failure broadcast for reason 3.
        sendBroadcastNotification("jp.co.ixvano.action.ACTION_DSR_CONTINUOUS_COMPLETE");
        complete(reason);
    }

    /**
     * 音声入力検出開始通知 (連続音声認識送信)
     */
    @Override
    public void utteranceStarted(String[] results) {
        LogUtils.d(CLASS_NAME, "utteranceStarted()", "START");
    }

    /**
     * 音声入力検出終了通知 (連続音声認識送信)
     */
    @Override
    public void utteranceEnded(String[] results) {
        LogUtils.d(CLASS_NAME, "utteranceEnded()", "START");
        // Goes through the int overload, so the broadcast carries statusId 0 alongside the
        // EngineKey; the results array is not forwarded.
        sendBroadcastNotification("jp.co.ixvano.action.ACTION_DSR_END_OF_SPEECH", 0);
    }

    /**
     * 連続音声認識結果作成完了通知
     */
    @Override
    public void resultCreated() {
        LogUtils.d(CLASS_NAME, "resultCreated()", "START");
        // Broadcast only when the shared operator is in continuous mode.
        if (isContinuous()) {
            sendBroadcastNotification("jp.co.ixvano.action.ACTION_DSR_CONTINUOUS_RESULT_CREATED");
        }
    }

    /**
     * 連続音声認識結果更新通知
     */
    @Override
    public void resultUpdated(String[] results) {
        LogUtils.d(CLASS_NAME, "resultUpdated()", "START");
        // The results array is forwarded unchanged under the continuousUpdateResult extra.
        sendBroadcastNotification("jp.co.ixvano.action.ACTION_DSR_CONTINUOUS_RESULT_UPDATE", results);
    }

    /**
     * 連続音声認識結果確定通知
     */
    @Override
    public void resultAccepted(String[] results) {
        LogUtils.d(CLASS_NAME, "resultAccepted()", "START");

        // Uses the same String[] overload as resultUpdated, so accepted results also travel under
        // the continuousUpdateResult extra and are told apart only by the action.
        sendBroadcastNotification("jp.co.ixvano.action.ACTION_DSR_CONTINUOUS_RESULT_ACCEPTED", results);
    }

    /**
     * 連続音声認識 Unit開始通知
     */
    @Override
    public void continuousUnitStarted() {
        LogUtils.d(CLASS_NAME, "continuousUnitStarted()", "START");
        // Sends the same extras as the action-only overload of sendBroadcastNotification: just the
        // EngineKey.
        sendBroadcastContinuousNotification("jp.co.ixvano.action.ACTION_DSR_CONTINUOUS_UNIT_STARTED");
    }

    /**
     * 連続音声認識 Unit終了通知
     */
    @Override
    public void continuousUnitEnded(boolean isOvertime) {
        LogUtils.d(CLASS_NAME, "continuousUnitEnded()", "START");
        // The boolean overload stores isOvertime under the isErrorContinuousUpdateResult extra.
        sendBroadcastNotification("jp.co.ixvano.action.ACTION_DSR_CONTINUOUS_UNIT_ENDED", isOvertime);
    }

//////////////////////////////////////////////
//    通常コールバック
//////////////////////////////////////////////

    /**
     * 音声認識結果通知 (通常送信)
     */
    @Override
    public void resultReceived(String[] results, boolean accepted, boolean isTimeout) {
        LogUtils.d(CLASS_NAME, "resultReceived()", "START");
        LogUtils.d(CLASS_NAME, "resultReceived()", "accepted is " + accepted);
        for (String result : results) {
            LogUtils.d(CLASS_NAME, "resultReceived()", "result is " + result);
        }

        // When accepted, only the first candidate is delivered; a rejection sends an empty string,
        // which becomes a connection-failure broadcast. An accepted but blank first candidate
        // takes the same failure path, and isTimeout is passed through as that broadcast's
        // isContinuousEnd flag.
        if (accepted) {
            // 認識結果文字列
            sendResult(results[0], isTimeout);
        } else {
            // 認識結果リジェクト
            sendResult(StringUtils.EMPTY, isTimeout);
        }
    }

//////////////////////////////////////////////
//    接続確認コールバック (共通)
//////////////////////////////////////////////

    /**
     * 音声認識処理のステータス通知 (共通)
     */
    @Override
    public void statusChanged(int status, String message) {
        LogUtils.d(CLASS_NAME, "statusChanged()", "START");

        LogUtils.d(CLASS_NAME, "statusChanged()", "status is " + status);
        LogUtils.d(CLASS_NAME, "statusChanged()", "message is " + message);

        // Status 40 is broadcast as connection success and returns at once. The listed codes are
        // broadcast as connection failure, with the code itself as statusId, and every other
        // status is only logged.
        switch (status) {
            case 40: // 接続完了
                sendBroadcastNotification("jp.co.ixvano.action.ACTION_DSR_CONNECTION_SUCCESS", status);
                LogUtils.d(CLASS_NAME, "statusChanged()", "end");
                return;

            case 41:
            case 42:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 70:
            case 4000:
                /* 接続失敗 */
                LogUtils.d(CLASS_NAME, "statusChanged()", "connection failed. " + status);

                sendBroadcastNotification("jp.co.ixvano.action.ACTION_DSR_CONNECTION_FAILED", status);
                break;
            default:
                break;
        }

        LogUtils.d(CLASS_NAME, "statusChanged()", "end");
    }

    /**
     * 音声レコーダーのコールバック
     */
    @Override
    public void recordingCallback(byte[] buffer, int bufferedReadResult) {

        // Each recorded buffer goes straight to the shared operator together with
        // bufferedReadResult, so audio reaches recognition only while the recorder created in
        // setupRecorder is running.
        AmiOperation.getInstance().write(buffer, bufferedReadResult);
    }

    /**
     * 音声認識サーバに接続します。
     */
    public void setupAmiOperator() {
        // Builds a single-result operator for the current language label on the shared
        // AmiOperation and registers this client for its status and result callbacks.
        AmiOperation amiOperator = AmiOperation.getInstance(mContext, mEngineKey);
        amiOperator.createOperator(getUri(mLanguageBean));
        amiOperator.setListener(this);
    }

    /**
     * 連続音声認識サーバに接続します。
     */
    public void setupContinuousAmiOperator() {
        // Same as setupAmiOperator, but creates a continuous-recognition operator.
        AmiOperation amiOperator = AmiOperation.getInstance(mContext, mEngineKey);
        amiOperator.createContinuousOperator(getUri(mLanguageBean));
        amiOperator.setListener(this);
    }

    /**
     * 連続音声認識サーバに接続します。(自動言語判定オン)
     * @param responseLang 返応答対象言語
     */
    public void setupContinuousAmiOperatorAuto(LanguageEnum responseLang) {
        AmiOperation amiOperator = AmiOperation.getInstance(mContext, mEngineKey);
        // Also passes responseLang to the operator alongside the recognition language label.
        amiOperator.createContinuousOperatorAuto(getUri(mLanguageBean), responseLang);
        amiOperator.setListener(this);
    }

    /**
     * メンバ変数を設定します。
     */
    private void setParameter(Context context, EngineKey key, LanguageBean languageBean, int operationMode) {

        // Overwrites all four fields without touching the recorder, so a reused instance keeps the
        // recorder built with the context it had when setupRecorder first ran.
        LogUtils.d(CLASS_NAME, "setParameter()", "START");

        // Contextを設定
        this.mContext = context;

        // EngineKeyを設定
        this.mEngineKey = key;

        // 言語情報を設定
        this.mLanguageBean = languageBean;

        // 動作モードを設定
        this.mOperationMode = operationMode;

        LogUtils.d(CLASS_NAME, "setParameter()", "END");
    }

    /**
     * レコード完了後の処理を進める
     */
    public void startFeedOperator() {
        // Tells the shared operator to begin the single-result request; the recorder itself is
        // started by startRecord.
        AmiOperation.getInstance().startRecord();
    }

    /**
     * 連続音声認識のレコード完了後の処理を進める
     */
    public void startContinuousFeedOperator() {
        // Continuous counterpart of startFeedOperator.
        AmiOperation.getInstance().startContinuousRecord();
    }

    /**
     * DSR結果を送信します
     * @param result
     * @param isContinuousEnd false:ContinuousEndしない, true: ContinuousEndする
     */
    private void sendResult(String result, boolean isContinuousEnd) {

        LogUtils.d(CLASS_NAME, "sendResult()", "START");

        // Blank covers null, empty and whitespace-only strings, so every empty result from the end
        // and rejection paths reaches the failure branch.
        if (StringUtils.isNotBlank(result)) {

            // In continuous mode the text is also broadcast as a one-element update before the
            // completion broadcast.
            if (isContinuous()) {
                resultUpdated(new String[]{result});
            }

            // Packs the text as message number 1, of type from and with notice type Last, and
            // sends it as the DSR_RESULT_FROM extra of the completion broadcast.
            MessageBean msgBean = new MessageBean();
            msgBean.setMsgnum("1");
            msgBean.setMsgtext(result);
            msgBean.setMsgtype("from");
            msgBean.setNoticetype("Last");

            Intent intentSend = new Intent();
            intentSend.setAction("jp.co.ixvano.action.MainActivity.ACTION_DSR_COMPLETE");
            intentSend.putExtra("DSR_RESULT_FROM", msgBean);

            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intentSend);

        } else {

            LogUtils.d(CLASS_NAME, "sendResult", "network error.");
            // checkNetwork returns 0 both when the check passes and for an unmapped error code, so
            // both cases are reported as ID 1518. A check failing with err_0118 is reported as
            // err_0101.
            int result_id = checkNetwork();

            if (result_id == 0) {
                // 0は存在しないのでエラーとして処理
                sendBroadcastNotification("jp.co.ixvano.action.ACTION_DSR_CONNECTION_FAILED", 1518, isContinuousEnd);
            } else {
                // ネットワークエラーが発生しました
                sendBroadcastNotification("jp.co.ixvano.action.ACTION_DSR_CONNECTION_FAILED", result_id, isContinuousEnd);
            }
        }

        LogUtils.d(CLASS_NAME, "sendResult()", "END");
    }

    /**
     * Intent通知送信共通処理（アクション指定のみ）
     * @param action 指定アクション値
     */
    private void sendBroadcastNotification(String action) {

        LogUtils.d(CLASS_NAME, "sendBroadcastNotification()", "START");

        // Every broadcast variant carries the EngineKey string, which lets receivers tell apart
        // the clients kept per key.
        Intent intentSend = new Intent();
        intentSend.setAction(action);
        intentSend.putExtra("EngineKey", mEngineKey.toString());
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intentSend);
        LogUtils.d(CLASS_NAME, "sendBroadcastNotification()", "END");
    }

    /**
     * Intent通知送信共通処理（指定文字列追加）
     * @param action 指定アクション値
     * @param status 状態値（エラーの場合はエラーIDが設定される）
     */
    private void sendBroadcastNotification(String action, int status) {

        LogUtils.d(CLASS_NAME, "sendBroadcastNotification()", "START");

        Intent intentSend = new Intent();
        intentSend.setAction(action);
        intentSend.putExtra("EngineKey", mEngineKey.toString());
        intentSend.putExtra("statusId", status);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intentSend);
        LogUtils.d(CLASS_NAME, "sendBroadcastNotification()", "END");
    }

    /**
     * Intent通知送信共通処理（指定文字列追加）
     * @param action 指定アクション値
     * @param status 状態値（エラーの場合はエラーIDが設定される）
     * @param isContinuousEnd false:ContinuousEndしない, true: ContinuousEndする
     */
    private void sendBroadcastNotification(String action, int status, boolean isContinuousEnd) {

        LogUtils.d(CLASS_NAME, "sendBroadcastNotification()", "START");

        Intent intentSend = new Intent();
        intentSend.setAction(action);
        intentSend.putExtra("EngineKey", mEngineKey.toString());
        intentSend.putExtra("statusId", status);
        intentSend.putExtra("isContinuousEnd", isContinuousEnd);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intentSend);
        LogUtils.d(CLASS_NAME, "sendBroadcastNotification()", "END");
    }

    /**
     * Intent通知送信共通処理（指定文字列追加）
     * @param action 指定アクション値
     * @param results ContinuousUpdateした文字列
     */
    private void sendBroadcastNotification(String action, String[] results) {

        LogUtils.d(CLASS_NAME, "sendBroadcastNotification()", "START");

        Intent intentSend = new Intent();
        intentSend.setAction(action);
        intentSend.putExtra("EngineKey", mEngineKey.toString());
        intentSend.putExtra("continuousUpdateResult", results);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intentSend);
        LogUtils.d(CLASS_NAME, "sendBroadcastNotification()", "END");
    }

    /**
     * Intent通知送信共通処理（指定文字列追加）
     * @param action 指定アクション値
     * @param isErrorOccured True:エラー、False:成功
     */
    private void sendBroadcastNotification(String action, boolean isErrorOccured) {

        LogUtils.d(CLASS_NAME, "sendBroadcastNotification()", "START");

        Intent intentSend = new Intent();
        intentSend.setAction(action);
        intentSend.putExtra("EngineKey", mEngineKey.toString());
        intentSend.putExtra("isErrorContinuousUpdateResult", isErrorOccured);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intentSend);
        LogUtils.d(CLASS_NAME, "sendBroadcastNotification()", "END");
    }

    /**
     * Intent通知送信共通処理（指定文字列追加(Continuous系コールバック用)）
     * @param action 指定アクション値
     */
    private void sendBroadcastContinuousNotification(String action) {

        LogUtils.d(CLASS_NAME, "sendBroadcastContinuousNotification()", "START");

        Intent intentSend = new Intent();
        intentSend.setAction(action);
        intentSend.putExtra("EngineKey", mEngineKey.toString());
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intentSend);

        LogUtils.d(CLASS_NAME, "sendBroadcastContinuousNotification()", "END");
    }

    /**
     * 指定言語の言語ラベルを返します。
     * @param languageBean 言語情報
     * @return 言語ラベルが返ります。
     */
    public static String getUri(LanguageBean languageBean) {

        LogUtils.d(CLASS_NAME, "getUri()", "START");

        // The bean's language string is converted to a LanguageEnum and then looked up in URI_MAP;
        // an enum value with no entry there yields null.
        LanguageEnum languageEnum = LanguageEnum.langToLanguageEnum(languageBean.getLang());

        LogUtils.d(CLASS_NAME, "getUri()", "END");
        return URI_MAP.get(languageEnum);
    }

    /**
     * Reads the mode from the shared AmiOperation singleton rather than from this instance.
     */
    public boolean isContinuous() {
        return AmiOperation.getInstance().isContinuous();
    }

    /**
     * ネットワークチェックを行う
     * @return
     */
    private int checkNetwork() {
        try {
            // Checks with operation mode 3 rather than this client's mode; a check that does not
            // throw counts as available.
            NetworkStateUtils.getNwState(mContext, 3);
        } catch (NetworkStateException e) {

            // Translates the check's error code into the ID that sendResult reports: err_0118
            // becomes err_0101, err_0119 becomes err_0105, and any other code becomes 0, which
            // sendResult replaces with 1518.
            switch (e.getErrorCode()) {
            case R.string.err_0118:
                return R.string.err_0101;
            case R.string.err_0119:
                return R.string.err_0105;

            default:
                return 0;
            }
        }
        return NETWORK_AVAILABLE;
    }
}
