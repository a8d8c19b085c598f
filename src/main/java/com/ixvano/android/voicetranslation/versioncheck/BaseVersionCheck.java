/*
 * Gathers constants for the app version check: result status codes, JSON request field names, HTTP
 * header names and values, JSON response keys and connection timeouts. AppVersionCheckTask imports
 * them statically. The request keys feed setPostParameter. The response keys describe two reply
 * shapes: response with verup_type and threshold on success, and error, errorInfo, code and
 * message on failure. The class is abstract and has no instance members, so its fields are used
 * directly.
 */
package com.ixvano.android.voicetranslation.versioncheck;

/**
 * バージョンチェック関連 各種定義
 */
public abstract class BaseVersionCheck {

    /** 処理結果ステータス */
    public static final int RESULT_NONE = 0;
    /**
     * RESULT_SUCCESS marks a parsed success reply. RESULT_ERROR marks both a parsed server error
     * and the fallback object AppVersionCheckTask sends when no result was built.
     */
    public static final int RESULT_SUCCESS = 1;
    /**
     * Errors are negative, success is positive and none is zero, so the sign of a status separates
     * the three groups.
     */
    public static final int RESULT_CONNECT_ERROR = -2;
    public static final int RESULT_ERROR = -1;

    /** リクエストメソッド */
    static final String REQ_METHOD_POST                         = "POST";
    /** リクエストパラメータ */
    static final String REQ_PARAM_VERSION                       = "version";
    /**
     * These names must match the keys the server expects in the JSON body; AppVersionCheckTask
     * sends every value as a string.
     */
    static final String REQ_PARAM_SERVICEKEY                    = "serviceKey";
    static final String REQ_PARAM_OS                            = "os";
    static final String REQ_PARAM_APPID                         = "appId";
    static final String REQ_PARAM_MAJ                           = "maj";
    static final String REQ_PARAM_MIN                           = "min";
    static final String REQ_PARAM_REV                           = "rev";
    static final String REQ_PARAM_MSG_VERSION_ID                = "msgVersion";

    /** (HTTPリクエスト)プロパティキー「Transfer-Encoding」 */
    static final String PROPERTY_ENCODING                        = "Transfer-Encoding";
    /** (HTTPリクエスト)プロパティ値「chunked」 */
    static final String ENCODING_CHUNKED                         = "chunked";
    /** (HTTPリクエスト)プロパティキー「Host」 */
    static final String PROPERTY_HOST                            = "Host";
    /** (HTTPリクエスト)プロパティキー「Connection」 */
    static final String PROPERTY_CONNECTION                      = "Connection";
    /** (HTTPリクエスト)プロパティ値「Keep-Alive」 */
    static final String CONNECTION_KEEP_ALIVE                    = "Keep-Alive";
    /** (HTTPリクエスト)プロパティキー「Content-Type」 */
    static final String PROPERTY_CONTENT_TYPE                    = "Content-Type";
    /** (HTTPリクエスト)プロパティ値「application/json; charset=utf-8」 */
    static final String CONTENT_TYPE_JSON                  = "application/json; charset=utf-8";
    /** (HTTPリクエスト)プロパティキー「Content-Length」 */
    static final String PROPERTY_CONTENT_LENGTH                  = "Content-Length";

    /** (HTTPリクエスト)ヘッダー情報 ダミーIMEI */
    static final String PROPERTY_X_INFO                          = "X-Info";
    static final String DUMMY_IMEI                               = "DUMMY_IMEI";
    /** (HTTPリクエスト)プロパティキー「X-OS-Name」 */
    static final String PROPERTY_OS_NAME                         = "X-OS-Name";
    /** (HTTPリクエスト)プロパティ値「Android」 */
    static final String OS_NAME_ANDROID                          = "Android";
    /** OS区分：ANDROID */
    static final String OS_ANDROID                               = "0";

    //　レスポンス
    /** レスポンス用 パラメータ名 X_MSG_VER */
    static final String RES_PARAM_MSG_VER                        = "X_MSG_VER";
    /** レスポンス用 パラメータ名 コンテントタイプ */
    static final String RES_PARAM_CONTENT_TYPE                   = "Content-Type";
    /** レスポンス用 パラメータ名 コンテントレングス */
    static final String RES_PARAM_CONTENT_LENGTH                 = "Content-Length";
    /** レスポンス用 パラメータ名 日付 */
    static final String RES_PARAM_DATE                           = "Date";
    /**
     * Names of HTTP reply headers, unlike the JSON body keys that follow.
     */
    static final String RES_PARAM_SERVER                         = "Server";

    /** レスポンス用 パラメータ名 バージョン種別 */
    static final String RES_PARAM_VERUP_TYPE                     = "verup_type";

    /** レスポンス用 パラメータ名 閾値メッセージ */
    static final String RES_PARAM_THRESHOLD                      = "threshold";

    /** レスポンス用 パラメータ名 コード */
    static final String RES_PARAM_CODE                           = "code";

    /** レスポンス用 パラメータ名 メッセージ */
    static final String RES_PARAM_MESSAGE                        = "message";

    /** レスポンス用 エラー JSONのroot */
    static final String RES_PARAM_ERROR                          = "error";

    /** レスポンス用 エラー情報 JSONのroot */
    static final String RES_PARAM_ERROR_INFO                     = "errorInfo";

    /** レスポンス用 レスポンス JSONのroot */
    static final String RES_PARAM_RESPONSE                      = "response";

    /** 変数 接続確立タイムアウト時間 */
    static final int CONNECTION_TIME_OUT                         = 30 * 1000;

    /** 読み込めないときのタイムアウト */
    static final int READ_TIME_OUT                               = 30 * 1000;


}
