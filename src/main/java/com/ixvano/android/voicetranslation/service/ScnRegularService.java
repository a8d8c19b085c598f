/*
 * Polls a server in a loop on the IntentService worker thread and reports changes through local
 * broadcasts. Each pass, postRegularRequest posts the normal session ID, the long-polling ID and
 * the last result code, then maps the reply into ScnResponseParameters. judgeNotice and
 * judgeErrorDialog classify that reply, and the finally block broadcasts when either gives
 * something and may end the loop. Failures are counted across passes in mErrorCount and turn into
 * notices after repeated errors. The static sRunFlag is shared by the loop, onDestroy and the
 * call-state listener; any of them clearing it stops polling. On Android O and later,
 * onStartCommand runs the service in the foreground with a notification on the channel that
 * createChannel registers.
 */
package com.ixvano.android.voicetranslation.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.RequestEnum;
import com.ixvano.android.voicetranslation.exceptions.IllegalResponseReceiveException;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.exceptions.SSLIOException;
import com.ixvano.android.voicetranslation.net.ScnRegHttpRequest;
import com.ixvano.android.voicetranslation.net.parser.ScnResponseParser;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.HashMap;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.commons.lang.StringUtils;

/**
 * <PRE>
 * 定期HTTPリクエストサービスクラス
 * </PRE>
 */
public class ScnRegularService extends IntentService {
    /** クラス名 */
    private static final String CLASS_NAME = "ScnRegularService";

    /** 最大リトライ回数 */
    private static final int MAX_RETRY = 2;

    /** 再接続間隔(ms) */
    private static final int REQUEST_INTERVAL = 1000;

    /** ネットワーク状態確認間隔(ms) */
    private static final int NW_CHECK_INTERVAL = 3000;

    /** 通知チャンネルID */
    public static final String CHANNEL_ID = "Translating";

    /** 定期問い合わせHTTPリクエスト */
    private static ScnRegHttpRequest sScnRegHttpReq;

    /** 通常のセッションID */
    private String mIdNormal;

    /** ロングポーリングのセッションID */
    private String mIdLongPolling;

    /** 前回の問い合わせ結果 */
    private String mLastScnResult;

    /** エラー回数 */
    private int mErrorCount = 0;

    /** 定期問い合わせ実行フラグ */
    private static volatile boolean sRunFlag = true;

    /** 前回の通話状態 */
    private String mOldPhoneState;

    /** 通話状態リスナー */
    private PhoneStateListener mPsListener = null;

    /** TelephonyManager */
    private TelephonyManager mTm = null;

    /**
     * コンストラクタ
     */
    public ScnRegularService() {
        super(CLASS_NAME);
        mIdNormal = "";
        mIdLongPolling = "";
        mLastScnResult = "";
        mErrorCount = 0;
        // sRunFlag is static, so constructing an instance re-arms the loop even after a previous
        // instance or the call-state listener cleared it.
        sRunFlag = true;
        // Starting from "04" means a first "00" result from the server is reported by judgeNotice
        // as NOTICE_CALLING_RELEASE.
        mOldPhoneState = "04";
    }

    /**
     * コンストラクタ
     * @param name サービス名
     */
    public ScnRegularService(String name) {
        // This constructor leaves the session IDs, the last result and mOldPhoneState null and
        // does not reset sRunFlag. With a null previous state, a first "00" result maps to
        // NOTICE_TALK_INFO.
        super(name);
    }

    /**
     * メイン処理
     * @param intent インテント
     * {@inheritDoc}
     */
    @Override
    protected void onHandleIntent(Intent intent) {

        // Only the normal session ID comes from the intent. The long-polling ID and the last
        // result change only after a 200 response.
        mIdNormal = intent.getStringExtra("JsessionId");
        while (sRunFlag) {
            ScnResponseParameters response = null;
            Constants.Notice notice = Constants.Notice.NONE;
            // Both outcomes are reset on every pass, so the finally block reports only what this
            // pass produced; 0 means no error dialog.
            int responseCheckResult = 0;
            try {

                // POST処理
                response = this.postRegularRequest();

                LogUtils.d(CLASS_NAME, "onHandleIntent", "ScnResponseParameters:"
                        + (response != null ? response.toString() : ""));
                // Classification runs before the status check, so a non-200 reply still yields a
                // notice. For example, a 404 gives NOTICE_APL_FINISH.
                notice = judgeNotice(response);
                responseCheckResult = judgeErrorDialog(response);

                LogUtils.d(CLASS_NAME, "onHandleIntent", "notice" + notice.toString());
                LogUtils.d(CLASS_NAME, "onHandleIntent", "responseCheckResult" + responseCheckResult);

                // ステータスコードが200の場合
                if (String.valueOf(HttpURLConnection.HTTP_OK).equals(response.getStatusCode())) {

                    // LPのIDをもらう。
                    if (StringUtils.isNotEmpty(response.getJsessionidLP())) {
                        // When the reply carries no long-polling ID, the previous one is kept and
                        // sent again on the next POST.
                        mIdLongPolling = response.getJsessionidLP();
                    }
                    // Sent back as the third argument of the next POST.
                    mLastScnResult = response.getX_Result();
                }
                // Any completed request resets the consecutive error count, whatever its status
                // code.
                mErrorCount = 0;
            } catch (Exception e) {
                // Illegal responses, SSL failures and the network-wait branch all share
                // mErrorCount. With MAX_RETRY at 2, the first failure only raises the count to 1
                // and the loop retries at once with no notice. The second failure reaches 2, sets
                // a notice and resets the count to 0.
                if (e instanceof IllegalResponseReceiveException) {
                    LogUtils.e(CLASS_NAME, "onHandleIntent", e);
                    mErrorCount++;
                    if (mErrorCount >= MAX_RETRY) {
                        notice = Constants.Notice.NOTICE_RETRY_OUT;
                        mErrorCount = 0;
                    }
                } else if (e instanceof SocketTimeoutException) {
                    LogUtils.e(CLASS_NAME, "onHandleIntent", e);
                    // A timeout leaves the error count alone and always gives a notice. Because
                    // responseCheckResult stays 0 and the notice is not NOTICE_APL_FINISH, polling
                    // continues.
                    notice = Constants.Notice.NOTICE_REG_TIMEOUT;
                } else if ((e instanceof SSLPeerUnverifiedException) || (e instanceof SSLHandshakeException)
                        || (e instanceof SSLException) || (e instanceof SSLIOException)) {
                    LogUtils.e(CLASS_NAME, "onHandleIntent", e);
                    mErrorCount++;
                    if (mErrorCount >= MAX_RETRY) {
                        notice = Constants.Notice.NOTICE_RETRY_OUT;
                        mErrorCount = 0;
                    }
                } else {
                    // Any other exception enters a wait loop that ends only when the network check
                    // passes or sRunFlag is cleared.
                    LogUtils.e(CLASS_NAME, "onHandleIntent", e);

                    // 再接続待ち
                    while (sRunFlag) {
                        // While the network check throws NetworkStateException, the count is not
                        // raised. The loop sleeps NW_CHECK_INTERVAL, 3000 ms, and then checks
                        // again.
                        try {
                            // 待機中に圏外かどうかを判断
                            NetworkStateUtils.getNwState(getApplicationContext(), RequestEnum.ID_REGULAR_REQUEST);

                            // Once the network is usable, the first such failure sleeps
                            // REQUEST_INTERVAL, 1000 ms, before the outer loop retries. The second
                            // failure in a row gives NOTICE_REG_REQ_ILLEGAL without sleeping.
                            mErrorCount++;
                            if (mErrorCount >= MAX_RETRY) {
                                notice = Constants.Notice.NOTICE_REG_REQ_ILLEGAL;
                                mErrorCount = 0;
                            } else {
                                // 1000ms間隔で再接続
                                try {
                                    Thread.sleep(REQUEST_INTERVAL);
                                } catch (InterruptedException e2) {
                                    // An interrupt is logged and otherwise ignored, so the wait
                                    // just ends early.
                                    LogUtils.e(CLASS_NAME, "onHandleIntent", e2);
                                }
                            }
                            // This exits only the wait loop; the outer poll continues unless the
                            // finally block clears sRunFlag.
                            break;

                        } catch (NetworkStateException e1) {
                            // 圏外の間は待機して再確認
                            try {
                                Thread.sleep(NW_CHECK_INTERVAL);
                            } catch (InterruptedException e2) {
                                LogUtils.e(CLASS_NAME, "onHandleIntent", e2);
                            }
                        }
                    }
                }
            } finally {
                // 何か変わったのか？
                if ((responseCheckResult != 0) || (notice != Constants.Notice.NONE)) {
                    // When an exception was thrown, response is still null here, so the
                    // RESPONSE_PARAM extra carries null.
                    Intent resultIntent = new Intent();
                    resultIntent.setAction("jp.co.ixvano.action.RemoteUseRegular");
                    resultIntent.putExtra("Result", responseCheckResult);
                    resultIntent.putExtra("RESPONSE_PARAM", response);
                    // ContinueFlag is false in every broadcast this loop sends.
                    resultIntent.putExtra("ContinueFlag", false);
                    resultIntent.putExtra("Notice", notice);
                    LocalBroadcastManager.getInstance(ScnRegularService.this).sendBroadcast(resultIntent);

                    // Polling stops when responseCheckResult is a dialog string resource, meaning
                    // neither 0 nor 503, or when the notice is NOTICE_APL_FINISH. For example, a
                    // 200 with result "02" gives err_0208 and ends polling. A 503 gives 503 and
                    // polling continues, and so does a timeout notice alone.
                    if (!((responseCheckResult == 0) || (responseCheckResult == HttpURLConnection.HTTP_UNAVAILABLE))
                            || notice == Constants.Notice.NOTICE_APL_FINISH) {
                        sRunFlag = false;
                    }
                }
            }
        }

        // このフラグがfalseになると、定期疎通はもう走らない
        LogUtils.d(CLASS_NAME, "onHandleIntent", "定期問合せ終了:runFlag = " + sRunFlag);
        LogUtils.d(CLASS_NAME, "onHandleIntent", "END");

    }

    /**
     * イベントのバインド
     *
     * @param intent インテント
     * @return インテントの結果
     */
    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    /**
     * 作成時処理
     */
    @Override
    public void onCreate() {
        super.onCreate();

        //電話に変化があった場合の処理
        mTm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        mPsListener = new CallPhoneStateListener();
        // Listens for call-state changes so that an idle call state ends polling through
        // CallPhoneStateListener.
        mTm.listen(mPsListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * スタートコマンド
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The notification channel is created and the service moved to the foreground with
        // notification ID 1. Only then does the superclass queue the intent for onHandleIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(this);
            Notification notification = new Notification.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.icd_market_hanashite_512)
                    .setContentTitle(getString(R.string.app_title))
                    .setContentText(getString(R.string.telephone_translation_notification_text))
                    .build();
            startForeground(1, notification);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 終了時処理
     */
    @Override
    public void onDestroy() {
        // Clearing the static flag first makes the loop exit once its current pass ends.
        sRunFlag = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }

        if (mTm != null) {
            // Passing 0 as the event mask stops call-state callbacks for this listener.
            mTm.listen(mPsListener, 0);
            mTm = null;
        }
        mPsListener = null;

        // This shuts down only the latest request object, because postRegularRequest replaces it
        // on every pass.
        if (sScnRegHttpReq != null) {
            sScnRegHttpReq.shutdown();
            sScnRegHttpReq = null;
        }

        super.onDestroy();
    }

    /**
     * 開始時処理
     * @param intent インテント
     * @param startId スタートID
     * {@inheritDoc}
     */
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    /**
     * 定期問い合わせをPOSTする。
     *
     * @return ScnResponseParameters Responseの内容
     * @throws Exception 通信または解析に失敗した場合
     */
    public ScnResponseParameters postRegularRequest() throws Exception {

        HashMap<String, String> response = null;
        // A new request object is made for each poll. The static reference lets shutdown and
        // onDestroy stop a POST that is still running.
        sScnRegHttpReq = new ScnRegHttpRequest();
        response = sScnRegHttpReq.httpPost(mIdNormal, mIdLongPolling, mLastScnResult);
        ScnResponseParameters param = new ScnResponseParameters();
        // A key missing from the map gives null. A missing StatusCode therefore sends judgeNotice
        // to NOTICE_HTTP_RESP_ERROR and makes judgeErrorDialog return 0.
        param.setStatusCode(response.get("StatusCode"));
        param.setX_Result(response.get("X-SCN-IT-Result"));
        final String xFromLanguage = response.get("X-IT-FromLanguage");
        final String xToLanguage = response.get("X-IT-ToLanguage");

        // The language values are set only when non-empty; otherwise the parameter object keeps
        // its own values.
        if (!TextUtils.isEmpty(xFromLanguage)) {
            param.setX_FromLang(xFromLanguage);
        }
        if (!TextUtils.isEmpty(xToLanguage)) {
            param.setX_ToLang(xToLanguage);
        }

        // The body parser runs only when a BODY entry is present.
        if (response.get("BODY") != null) {
            ScnResponseParser parser = new ScnResponseParser();
            parser.parseResponseBody(param, response.get("BODY"), false);
        }

        return param;
    }

    /**
     * 定期疎通のレスポンスを解析して、共通通知で使用する情報を返す。
     * @param response 判断のパラメーター
     * @return 共通通知情報
     */
    private Constants.Notice judgeNotice(ScnResponseParameters response) {
        Constants.Notice result = Constants.Notice.NONE;

        // Besides choosing a notice, this tracks the call state across polls in mOldPhoneState.
        // For example, "04" then "00" gives NOTICE_CALLING_RELEASE, and a further "00" gives
        // NOTICE_TALK_INFO. Each "05" gives NOTICE_HOLDING, while "04" and any other code such as
        // "01" give NONE.
        if (String.valueOf(HttpURLConnection.HTTP_OK).equals(response.getStatusCode())) {

            // 通話情報
            String resultCode = response.getX_Result();
            if ("00".equals(resultCode)) {
                // 対象アプリは通話終了
                if ("04".equals(mOldPhoneState)) {
                    result = Constants.Notice.NOTICE_CALLING_RELEASE;
                } else if ("05".equals(mOldPhoneState)) {
                    result = Constants.Notice.NOTICE_HOLDING_RELEASE;
                } else {
                    // 対象アプリで通話していない状態
                    result = Constants.Notice.NOTICE_TALK_INFO;
                }
                mOldPhoneState = "00";
            } else if ("04".equals(resultCode)) {
                // 対象アプリで通話中
                mOldPhoneState = "04";
            } else if ("05".equals(resultCode)) {
                // 対象アプリで通話保留中
                mOldPhoneState = "05";
                result = Constants.Notice.NOTICE_HOLDING;
            }

        } else if (String.valueOf(HttpURLConnection.HTTP_NOT_FOUND).equals(response.getStatusCode())) {
            // アプリ終了通知
            result = Constants.Notice.NOTICE_APL_FINISH;
        } else if (String.valueOf(HttpURLConnection.HTTP_UNAVAILABLE).equals(response.getStatusCode())) {
            // 通知なし
        } else {
            // その他
            result = Constants.Notice.NOTICE_HTTP_RESP_ERROR;
        }

        return result;
    }

    /**
     * 定期問い合わせのステータスコードと
     * X-SCN-IT-Resultのステータスに応じたエラー内容を判断する。
     * @param response 判断のパラメーター
     * @return エラー内容の共通判断結果
     */
    private int judgeErrorDialog(ScnResponseParameters response) {
        int result = 0;

        // The result is 0 for no error, a string resource ID for a dialog, or 503 as a raw status.
        // Only 200 and 503 replies can give a non-zero value; 404 and other codes are left to
        // judgeNotice.
        if (String.valueOf(HttpURLConnection.HTTP_OK).equals(response.getStatusCode())) {

            String resultCode = response.getX_Result();
            if ("00".equals(resultCode) || "01".equals(resultCode)) {
                ; // do nothing

            } else if ("04".equals(resultCode) || "05".equals(resultCode)) {
                ; // do nothing
            } else if ("02".equals(resultCode) || "03".equals(resultCode)) {
                // "02", "03", "99" and unknown codes all map to err_0208; only "08" maps to a
                // different message.
                result = R.string.err_0208;
            } else if ("08".equals(resultCode)) {
                result = R.string.dialog_message_error_system_error;
            } else if ("99".equals(resultCode)) {
                result = R.string.err_0208;
            } else {
                result = R.string.err_0208;
            }

        } else if (String.valueOf(HttpURLConnection.HTTP_NOT_FOUND).equals(response.getStatusCode())) {
            ;   // do nothing

        } else if (String.valueOf(HttpURLConnection.HTTP_UNAVAILABLE).equals(response.getStatusCode())) {
            result = HttpURLConnection.HTTP_UNAVAILABLE;
        } else {
            ;// do nothing
        }
        return result;
    }

    /**
     * シャットダウン
     */
    public static void shutdown() {
        // Unlike onDestroy, this does not clear sRunFlag, so the next pass of the loop builds a
        // new request object. Exceptions are swallowed and the reference is then left in place.
        try {
            if (sScnRegHttpReq != null) {
                sScnRegHttpReq.shutdown();
                sScnRegHttpReq = null;
            }
        } catch (Exception e) {
            /* catchするけど、処理しない */
        }
    }

    /** Callback for handling information about entering/exiting audio call state. */
    private class CallPhoneStateListener extends PhoneStateListener {
        /**
         * Called when device call state changed.
         *
         * @param state the call state
         */
        @Override
        public void onCallStateChanged(int state, String num) {
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    /* 該当処理なし */
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    /* 該当処理なし */
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    // Idle is the only call state that acts; it ends polling after the current
                    // pass.
                    sRunFlag = false;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * This is called only on Android O and later, because NotificationChannel needs that level.
     * Creating a channel whose ID already exists does not add a second one.
     */
    public static void createChannel(Context context) {

        // create android channel
        NotificationChannel androidChannel = new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.telephone_translation_notification_channel),
                NotificationManager.IMPORTANCE_DEFAULT);

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(androidChannel);
    }
}
