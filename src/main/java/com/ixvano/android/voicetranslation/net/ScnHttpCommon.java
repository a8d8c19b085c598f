/*
 * Reads a request ID and request parameters from an Intent and sends the request through
 * ScnHttpRequest. It turns the response headers and body into ScnResponseParameters plus a result
 * code and broadcasts them with ScnBroadcast. execute() is the entry point: after a successful
 * connect request it may run a reconnect request that reuses the session id. It maps each kind of
 * exception to a request-specific result code and shuts down ScnConnectService on network and SSL
 * failures. Once its try block is entered, the finally block sends one broadcast on every path,
 * including a cancel. The result is forced to 0 for certain temporary-disconnect responses.
 * shutdown() stops the request most recently created by doPost.
 */
package com.ixvano.android.voicetranslation.net;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.constant.RequestEnum;
import com.ixvano.android.voicetranslation.exceptions.ApplicationException;
import com.ixvano.android.voicetranslation.exceptions.IllegalResponseReceiveException;
import com.ixvano.android.voicetranslation.exceptions.NetworkRequestCancelException;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.net.parser.ScnResponseParser;
import com.ixvano.android.voicetranslation.net.parser.ScnResponseValues;
import com.ixvano.android.voicetranslation.service.ScnBroadcast;
import com.ixvano.android.voicetranslation.service.ScnConnectService;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * 【概要】 <br/> Intentで指定された要求を送信し、応答の解析と結果のブロードキャストを行うクラス。<br/>
 */
public class ScnHttpCommon {

    private static final String CLASS_NAME = "ScnHttpCommon";

    /** コンテキスト */
    private Context mContext = null;
    /** Intent */
    private Intent mIntent = null;

    /** POST通信用リクエスト */
    private ScnHttpRequest mScnReq = null;

    /** 応答解析用パーサ */
    private final ScnResponseParser mParser = new ScnResponseParser();

    /**
     * 【機能】 <br/> コンストラクタ
     *
     * @param context コンテキスト
     * @param intent Intent(要求IDと要求パラメータを含む)
     */
    public ScnHttpCommon(Context context, Intent intent) {

        mContext = context;
        mIntent = intent;
    }

    /**
     * 【機能】 <br/> 要求を送信して応答を解析し、結果をブロードキャストする。<br/>
     *
     * @throws IllegalArgumentException 不正引数例外
     */
    public void execute() throws IllegalArgumentException  {

        HashMap<String, String> responseHashMap = null; // 応答格納用

        // ActivityからIntentに設定されたIdentify(処理内容)とInput(入力値)を取得
        RequestEnum requestId = (RequestEnum) mIntent.getExtras().get("ConnectType");
        ScnRequestParameters scnRequestParam = (ScnRequestParameters) mIntent.getSerializableExtra("REQUEST_PARAM");

        ScnResponseParameters scnResponseParam = new ScnResponseParameters();

        // Stays 0 unless a later step sets it.
        int result = 0; // 最終結果コード
        boolean isChinaHongKong = false; // 香港向けならtrue(それ以外はfalse)

        try {
            // 言語チェック
            String fromLanguage = scnRequestParam.getX_FromLang();
            String toLanguage = scnRequestParam.getX_ToLang();
            // An exact, case-sensitive match against either language. The flag is passed to every
            // parsing step and to the reconnect.
            if ("zh-hant.HK".equals(fromLanguage) || "zh-hant.HK".equals(toLanguage)) {
                isChinaHongKong = true;
            }

            /* 通信+解析実施 */
            responseHashMap = doPost(requestId, scnRequestParam);
            // 個々のレスポンスから共通の結果パラメータを設定
            ScnResponseValues.setResponseParams(requestId, responseHashMap, scnResponseParam, isChinaHongKong);

            // BODYが存在する場合のみ実行(返信が存在することが前提)
            if (checkTheExistenceOfBody(responseHashMap)) {
                // 応答ボディを解析して結果パラメータを設定
                mParser.parseResponseBody(scnResponseParam, responseHashMap.get("BODY"), isChinaHongKong);
            }

            // 要求詳細IDから結果を取得(失敗 or 成功（エラー）のみ)
            result = ScnResponseValues.judgeOfScnResult(requestId, responseHashMap, scnResponseParam);

            // 再接続制御
            boolean isOkay = isOkay(result); // 結果：成功
            // A reconnect happens only when the request was ID_APL_CON_REQUEST, the X-IT-Reconnect
            // header equals "ON" ignoring case, and isOkay(result) holds. The reconnect's result
            // then replaces the first one.
            boolean isReconnect = reExecuteAPLConnect(requestId, responseHashMap
                    .get("X-IT-Reconnect"));
            if (isOkay && isReconnect) { // 再接続要求あり
                // 再接続実施し、通信後の処理を行う。
                result = executeAPLConnect(scnRequestParam, scnResponseParam, requestId, isChinaHongKong);
            }

        } catch (NetworkStateException nee) {
            // ネットワーク状態関連の例外
            LogUtils.e(CLASS_NAME, "execute", nee);
            // A fresh parameter object discards anything parsed before the failure. The request ID
            // and result both come from the exception, so the broadcast may name a different
            // request than the Intent did.
            scnResponseParam = new ScnResponseParameters();
            requestId = nee.getRequestId();
            result = nee.getErrorCode();
            ScnConnectService.shutdown();

        } catch (NetworkRequestCancelException nrce) {
            // ネットワークの要求中にキャンセルが発生された場合
            requestId = RequestEnum.ID_UNUSE_REQUEST;

        } catch (Exception e) {
            // ネットワークエラー
            LogUtils.e(CLASS_NAME, "execute", e);

            scnResponseParam = new ScnResponseParameters();

            /* エラーの種類判断 */
            if (checkNotifyActivityOfException(requestId)) {
                // These first three branches compare exact classes. A subclass of
                // ApplicationException, IllegalResponseReceiveException or SocketTimeoutException
                // does not match here and falls through to the instanceof checks below.
                if (ApplicationException.class.equals(e.getClass())) {
                    result = ScnResponseValues.judgeOfScnResultApplicationException(requestId);
                    exceptionClose(requestId);
                } else if (IllegalResponseReceiveException.class.equals(e.getClass())) {
                    result = ScnResponseValues.judgeOfScnResultIllegalResponseReceiveException(requestId);
                    exceptionClose(requestId);
                } else if (SocketTimeoutException.class.equals(e.getClass())) {
                    result = ScnResponseValues.judgeOfScnResultSocketTimeoutException(requestId);
                    ScnConnectService.shutdown();
                } else if (e instanceof SSLPeerUnverifiedException) {
                    result = ScnResponseValues.judgeOfScnResultSSLPeerUnverifiedException(requestId);
                    if (result != 0) {
                        result = R.string.err_9944;
                    }
                    ScnConnectService.shutdown();
                } else if (e instanceof SSLHandshakeException || e instanceof SSLException) {
                    result = ScnResponseValues.judgeOfScnResultSSLHandshakeException(requestId);
                    if (result != 0) {
                        result = R.string.err_0156;
                    }
                    ScnConnectService.shutdown();
                } else if (e instanceof IOException) {
                    // SSL証明書エラー以外のその他の理由によるIOException
                    result = ScnResponseValues.judgeOfScnResultSSLIOException(requestId);
                    if (result != 0) {
                        result = R.string.err_0155;
                    }
                    ScnConnectService.shutdown();
                } else {
                    result = ScnResponseValues.judgeOfScnResultException(requestId);
                    ScnConnectService.shutdown();
                }
            } else {
                // アプご廃しない場合
                requestId = RequestEnum.ID_UNUSE_REQUEST;
            }

        } finally {

            // 通話中・待受による一時切断の場合は結果コード0で通知
            if (judgeTermCallingOrWaiting(scnResponseParam, requestId)) {
                result = 0;
            }
            ScnBroadcast.sendScnBroadcast(mContext, requestId, scnResponseParam, result);
        }
    }

    /**
     * 【機能】 <br/> 各種例外発生時に行う接続切断処理
     *
     * @param requestId 要求ID
     */
    private void exceptionClose(RequestEnum requestId) {

        // Only the listed request IDs shut down the connection service after an application or
        // illegal-response exception. Other IDs leave it running.
        switch (requestId) {
            case ID_FACE_USE_REQUEST:
            case ID_FACE_USE_REQUEST_VOICEREC:
            case ID_FACE_USE_REQUEST_TRANSLATION:
            case ID_FACE_USE_REQUEST_TRANSLATION_FIX:
            case ID_FACE_USE_REQUEST_TRANSLATION_PHRASEBOOK:
            case ID_AUTH_REQUEST:
            case ID_AUTH_SYNC_REQUEST:
            case ID_AUTH_CANNOT_AT_REQUEST:
            case ID_BEFORE_USE_VERSION_CONFIRM_REQUEST:
            case ID_APL_CON_REQUEST:
            case ID_APL_RECON_REQUEST:
            case ID_AGREEMENT_REQUEST:
            case ID_CLOUD_REQUEST:
            case ID_FACE_USE_CLOUD_REQUEST:
            case ID_FACE_USE_CLOUD_REQUEST_VOICEREC:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_FIX:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_PHRASEBOOK:
            case ID_APL_DISCON_REQUEST:
            case ID_APL_START_VERSION_CONFIRM_REQUEST:
            case ID_FACE_USE_CLOUD_REQUEST_IMAGE_REC:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_MULTIPLE:
            case ID_FACE_USE_CLOUD_REQUEST_VOICE_DL_MULTIPLE:
                ScnConnectService.shutdown();
                break;

            default:
                break;
        }
    }


    /**
     * 【機能】 <br/> アプゴロ：アプリごろねでの再接続要求が必要な場合に行われる再接続用処理
     *
     * @param param 第1回目のアプご接続処理向け認証パラメータ一式(ID再利用向け)
     * @param scnResponseParameters 第1回目のアプご接続処理向け認証パラメータ一式(jsessionid再利用向け)
     * @param reqId 第1回目の要求ID
     * @param isChinaHongKong 香港向け通信の場合はtrue
     * @return 再接続時の結果コード
     */
    private int executeAPLConnect(ScnRequestParameters param,
            ScnResponseParameters scnResponseParameters, RequestEnum reqId, boolean isChinaHongKong) throws Exception {

        HashMap<String, String> responseHashMap;
        ScnResponseParameters scnResponseParam = new ScnResponseParameters();
        ScnResponseParser parser = new ScnResponseParser();

        // 初回接続時の要求パラメータを初期化
        param.init();
        // 再接続時はjsessionidを引き継ぐ
        param.setJsessionId(scnResponseParameters.getJsessionid());

        /* 通信+解析実施 */
        responseHashMap = doPost(RequestEnum.ID_APL_RECON_REQUEST, param);
        // 個々のレスポンスから共通の結果パラメータを設定
        ScnResponseValues.setResponseParams(reqId, responseHashMap, scnResponseParam, isChinaHongKong);
        if (checkTheExistenceOfBody(responseHashMap)) {
            // 応答ボディを解析して結果パラメータを設定
            parser.parseResponseBody(scnResponseParam, responseHashMap.get("BODY"), isChinaHongKong);
        }

        // 要求詳細IDから結果を取得(失敗 or 成功（エラー）のみ)
        int result = ScnResponseValues.judgeOfScnResult(reqId, responseHashMap, scnResponseParam);

        // JSESSIONを後続に引き継ぐ
        scnResponseParameters.setJsessionid(scnResponseParam.getJsessionid());

        return result;
    }

    /**
     * 【機能】 <br/> コアプログラム向けPost実行メソッド
     *
     * @param reqId 要求ID
     * @param param 各種APIごとのパラメータ群
     * @return 応答(ヘッダ情報 + Body情報)
     * @throws Exception 例外
     */
    private HashMap<String, String> doPost(RequestEnum reqId, ScnRequestParameters param)
            throws Exception {

        /* ネットワーク状態取得 */
        NetworkStateUtils.NW_STATE nwState = NetworkStateUtils.getNwState(mContext, reqId);

        /* コンストラクタ */
        mScnReq = new ScnHttpRequest(mContext);
        /* httpPost実行 */
        return mScnReq.httpPost(reqId, param, nwState);

    }

    /**
     * Decides by the enum's declaration position, so adding or reordering RequestEnum constants
     * changes which requests are treated this way. Ordinals 3, 11, 33 and 34 return false, and
     * every other ordinal returns true.
     */
    private boolean checkNotifyActivityOfException(RequestEnum reqId) {
        // 要求IDの序数で、例外をActivityへ通知しない要求を判定
        switch (reqId.ordinal()) {
            case 3 :
            case 11 :
            case 33 :
            case 34 :
                return false;
            default :
                break;
        }
        return true;

    }

    /**
     * 【機能】<br/> 一部のAPIでは応答電文の結果コードが200だが一時アプの廃処理を行わないと判断
     */
    private boolean judgeTermCallingOrWaiting(ScnResponseParameters scnResponseParam, RequestEnum request) {
        // Returns true only when all of these hold: the request is neither connect ID, the X-OT
        // indicator is "Term" ignoring case, the status code is "200", and X_Result is "04" or
        // "05". For example, status "200" with X_Result "03" returns false.
        if (RequestEnum.ID_APL_CON_REQUEST.equals(request) ||
                RequestEnum.ID_APL_RECON_REQUEST.equals(request)) {
            return false;
        }

        /**
         * 一時アプごろね用処理の実行判定 既にアプゴロを切断してた処理では待機や通話中等を判別する必要がないため終了
         */
        if (scnResponseParam == null) {
            return false;
        }

        /**
         * 事前MWのみを一時アプの廃処理の対象とする
         */
        if (!"Term".equalsIgnoreCase(scnResponseParam.getXOTIndicator())) {
            return false;
        }

        /**
         * 一時切断の必要があるか判断 結果：1.)結果コードは正常系(S200) 2.)一時切断の必要あり(04,05)
         */
        return (String.valueOf(200)
                .equals(scnResponseParam.getStatusCode()) &&
                ("04".equals(scnResponseParam.getX_Result()) || "05".equals(scnResponseParam.getX_Result())));
    }

    /**
     * 【機能】 <br/> BODY0KEYを格納したHashMapが正しい内容で存在するかのチェック
     *
     * @param responseHashMap 判別対象HashMap
     * @return 判断結果
     */
    private boolean checkTheExistenceOfBody(HashMap<String, String> responseHashMap) {
        // For example, StatusCode "200" with a BODY returns true, while "500", a missing
        // StatusCode or a missing BODY returns false.
        return responseHashMap.get("StatusCode") != null &&
                responseHashMap.get("StatusCode").equals(String.valueOf(200)) &&
                responseHashMap.get("BODY") != null;
    }

    /**
     * 【機能】 <br/> responseBody内に存在する多重化応答のメッセージ数を表す項目(AppMsgCount)が存在するか確認
     *
     * @param scnResponseParam 判断対象
     * @return 判断結果
     */
    private boolean checkMsgCount(ScnResponseParameters scnResponseParam) {
        int msgCount = 0;
        try {
            // Integer.valueOf(null) also throws NumberFormatException, so a missing count becomes
            // 0. The method is true only for a positive count.
            msgCount = Integer.valueOf(scnResponseParam.getMsgcount());
        } catch (NumberFormatException ignore) {
            // 数値変換に失敗した場合は0とみなす
        }
        return (msgCount > 0);
    }

    /**
     * 【機能】 <br/> 対象の要求ID(アプリごろねかどうか)且つ再接続を表す項目がON(再接続)の場合は真を返す
     *
     * @param requestId 判断対象の要求ID
     * @param newConnit 判断対象(X-IT-Reconnect)
     * @return 判断結果
     */
    private boolean reExecuteAPLConnect(RequestEnum requestId, String newConnit) {
        if (!RequestEnum.ID_APL_CON_REQUEST.equals(requestId)) {
            return false; // アプリごろねリクエストでない場合
        }
        if (!"ON".equalsIgnoreCase(newConnit)) {
            return false; // 再アプリごろね要求が来ていない場合
        }
        return true;
    }

    /**
     * 【機能】 <br/> 応答のメッセージ数を使用する一部API(例：認識系)を対象に、解析対象の応答のBODYがそれらしいか判断する
     *
     * @param result 前回までの結果コード
     * @param scnResponseParam 解析対象のBODY
     * @throws IllegalResponseReceiveException 不正レスポンス例外
     */
    private void chkValidFacingTransResponse(int result, ScnResponseParameters scnResponseParam) throws IllegalResponseReceiveException {
        // A nonzero earlier result skips the check. With result 0 the response must carry a
        // positive message count, or IllegalResponseReceiveException is thrown.
        if (result != 0) {
            return;
        }
        if (checkMsgCount(scnResponseParam)) {
            return;
        }
        throw new IllegalResponseReceiveException();
    }

    /** HTTP通信シャットダウン */
    public void shutdown() {
        if (mScnReq != null) {
            mScnReq.shutdown();
        }
        mScnReq = null;
    }


    /**
     * 【機能】<br/> 結果コードが成功かを判定をする。
     *
     * @param result 判定対象結果コード
     * @return true：成功, false：失敗。
     */
    private boolean isOkay(int result) {

        // True for 0, err_0002 and err_0001, and false for any other code. For example, err_0155
        // yields false and blocks the reconnect.
        return !(result != 0
            && result != R.string.err_0002
            && result != R.string.err_0001);
    }

}
