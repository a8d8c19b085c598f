/*
 * Works out from a translation API response whether the request failed because of an invalid
 * service key. The three check methods take the same path. A status of "200" means success.
 * Otherwise the error message text is parsed as JSON and the code is read from
 * error.errorInfo.code. They differ only in what they return: a boolean, one of the
 * INVALID_REASON_* constants, or the raw code. isErrorDefinition separately tests a code against a
 * fixed list. JSON failures are logged through LogUtils and turned into false,
 * INVALID_REASON_ILLEGAL or null.
 */
package com.ixvano.android.voicetranslation.common.utils;

import android.text.TextUtils;

import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * サービスキー検証結果ユーティリティクラス
 */
public final class CheckInvalidServiceKeyUtil {

    /**
     * These constants are what checkInvalidServiceKeyReason returns: 0 for a 200 status, -1 when
     * the error JSON cannot be read, 1 when the code equals INVALID_SERVICE_KEY, and 2 for any
     * other code.
     */
    public static final int INVALID_REASON_NOT_INVALID = 0;

    public static final int INVALID_REASON_ILLEGAL = -1;

    public static final int INVALID_REASON_INVALID_KEY = 1;

    public static final int INVALID_REASON_ANOTHER = 2;

    /**
     * サービスキー不正
     */
    private static final String INVALID_SERVICE_KEY = "01001";

    /**
     * レスポンス:error
     */
    private static final String RESPONSE_ERROR = "error";

    /**
     * レスポンス:code
     */
    private static final String RESPONSE_ERROR_CODE = "code";

    /**
     * レスポンス:errorInfo
     */
    private static final String RESPONSE_ERROR_INFO = "errorInfo";

    /**
     * レスポンスステータスコード:200
     */
    public static final String RESPONSE_OK = "200";

    /**
     * 実施
     *
     * @param responseParam 翻訳APIレスポンスパラメータ
     * @return true:サービスキー不正 false:不正以外
     */
    public static boolean checkInvalidServiceKey(ScnResponseParameters responseParam) {
        // Unlike the two methods below, this one returns false for an empty status code or empty
        // error message before trying to parse anything.
        String statusCode = responseParam.getStatusCode();
        // ステータスコードnullチェック
        if (TextUtils.isEmpty(statusCode)) {
            // ステータスコードnull（あり得ない想定）
            return false;
        }
        if (statusCode.equals(RESPONSE_OK)) {
            // ステータスコード：200正常系
            return false;
        }

        String str = responseParam.getErrorMessage();
        // エラー文字列nullチェック
        if (TextUtils.isEmpty(str)) {
            // エラー文字列null（あり得ない想定）
            return false;
        }
        JSONObject json = null;
        try {
            // The expected shape is {"error":{"errorInfo":{"code":"..."}}}. The JSONObject
            // constructor throws on text that is not JSON, and getJSONObject and getString throw
            // when a key is missing or has the wrong type, so all of these cases reach the catch
            // and give false.
            json = new JSONObject(str);

            JSONObject error = json.getJSONObject(RESPONSE_ERROR);
            // errorオブジェクトnullチェック
            if (error == null) {
                return false;
            }
            JSONObject errorInfo = error.getJSONObject(RESPONSE_ERROR_INFO);
            // errorInfoオブジェクトnullチェック
            if (errorInfo == null) {
                return false;
            }
            String errCode = errorInfo.getString(RESPONSE_ERROR_CODE);
            // Only an exact match with INVALID_SERVICE_KEY returns true; every other code falls
            // through to false.
            if (errCode.equals(INVALID_SERVICE_KEY)) {
                return true;
            }
        } catch (JSONException jse) {
            LogUtils.e(jse.getMessage(), jse);
        }
        return false;
    }

    /**
     * サービスキー検証結果判定
     * @param responseParam 翻訳APIレスポンスパラメータ
     * @return {@link #INVALID_REASON_ILLEGAL}:想定外エラー
     * {@link #INVALID_REASON_NOT_INVALID}:エラーなし
     * {@link #INVALID_REASON_INVALID_KEY}:サービスキー不正
     * {@link #INVALID_REASON_ANOTHER}:上記以外エラー
     */
    public static int checkInvalidServiceKeyReason(ScnResponseParameters responseParam) {
        String statusCode = responseParam.getStatusCode();
        // Example: status "500" with code "02001" in the error JSON gives INVALID_REASON_ANOTHER,
        // code "01001" gives INVALID_REASON_INVALID_KEY, and a message that is not JSON is logged
        // and gives INVALID_REASON_ILLEGAL.
        if(statusCode.equals(RESPONSE_OK)){
            // ステータスコード：200正常系
            return INVALID_REASON_NOT_INVALID;
        }
        // APIエラー
        String str = responseParam.getErrorMessage();

        JSONObject json = null;
        try {
            json = new JSONObject(str);

            JSONObject error = json.getJSONObject(RESPONSE_ERROR);
            // errorオブジェクトnullチェック
            if (error == null) {
                return INVALID_REASON_ILLEGAL;
            }
            JSONObject errorInfo = error.getJSONObject(RESPONSE_ERROR_INFO);
            // errorInfoオブジェクトnullチェック
            if (errorInfo == null) {
                return INVALID_REASON_ILLEGAL;
            }
            String errCode = errorInfo.getString(RESPONSE_ERROR_CODE);
            if (errCode.equals(INVALID_SERVICE_KEY)) {
                return INVALID_REASON_INVALID_KEY;
            } else {
                return INVALID_REASON_ANOTHER;
            }
        } catch (JSONException jse) {
            LogUtils.e(jse.getMessage(), jse);
        }

        return INVALID_REASON_ILLEGAL;
    }

    /**
     * エラーコード取得
     * @param responseParam 翻訳APIレスポンスパラメータ
     * @return 想定外エラー:null エラーなし:null 上記以外エラー:エラーコード
     */
    public static String getCheckServiceKeyErrorCode(ScnResponseParameters responseParam) {
        // Returns the code for any non-200 response whose error JSON parses. Both a 200 status and
        // a parse failure return null, so a caller that must tell them apart has to check the
        // status code itself.
        String statusCode = responseParam.getStatusCode();
        if(statusCode.equals(RESPONSE_OK)){
            // ステータスコード：200正常系
            return null;
        }
        // APIエラー
        String str = responseParam.getErrorMessage();

        JSONObject json = null;
        try {
            json = new JSONObject(str);

            JSONObject error = json.getJSONObject(RESPONSE_ERROR);
            // errorオブジェクトnullチェック
            if (error == null) {
                return null;
            }
            JSONObject errorInfo = error.getJSONObject(RESPONSE_ERROR_INFO);
            // errorInfoオブジェクトnullチェック
            if (errorInfo == null) {
                return null;
            }
            String errCode = errorInfo.getString(RESPONSE_ERROR_CODE);
            return errCode;
        } catch (JSONException jse) {
            LogUtils.e(jse.getMessage(), jse);
        }

        return null;
    }

    /**
     * エラー定義判定
     * @param errorCode エラーコード
     * @return true:エラー定義に含まれる false:エラー定義に含まれない
     */
    public static boolean isErrorDefinition(String errorCode){
        // Tests for membership by exact string equality in a fixed list of five codes. For
        // example, "01001" is not in the list and returns false.
        if(errorCode.equals("00000")||
                errorCode.equals("00005")||
                errorCode.equals("02001")||
                errorCode.equals("02002")||
                errorCode.equals("02003")){
            return true;
        }else{
            return false;
        }
    }
}
