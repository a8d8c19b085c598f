/*
 * Holds the values sent with SCN HTTP requests: the session ID, language pair, agreement result,
 * auth ID, session value, conversion request info and device settings. The constructor loads
 * reading mode and gender from SharedPreferencesUtils, fixes reading speed at 100 and recording
 * mode at 1, and records the app's versionName. init() clears only the per-request fields, while
 * init(Context) also reloads settings, this time including reading speed from preferences. The
 * getHttpParam methods turn stored state into the strings a request needs. isConfiguredSessionInfo
 * reports whether a session ID has replaced the initial one.
 */
package com.ixvano.android.voicetranslation.bean;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

import com.ixvano.android.voicetranslation.constant.RequestEnum;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import java.io.Serializable;

/**
 * HTTP通信時に使用するパラメータ(SCN)
 *
 */
public class ScnRequestParameters implements Serializable {

    /**
     * シリアライズID
     */
    private static final long serialVersionUID = -3293046092678515915L;

    /**
     * セッションIDの初期値
     */
    private static String INITIAL_JSESSION_ID = "";
    /**
     * JSession ID
     */
    private String jsessionId = INITIAL_JSESSION_ID;
    /**
     * From言語
     */
    private String x_FromLang = "";
    /**
     * To言語
     */
    private String x_ToLang = "";
    /**
     * 同意結果
     */
    private String x_Agree = "";
    /**
     * 認証ID
     */
    private String x_AuthID = "";
    /**
     * Session ID
     */
    private String x_Session = "";

    /**
     * リクエスト情報（変換用）
     */
    private RequestBean requestInfo = null;
    /**
     * 音声認識中メッセージ表示モード
     */
    private int readingMode;

    /**
     * 端末設定
     */
    private int genderTerminal;
    /**
     * 音声再生スピード
     */
    private int readingSpeed;

    /**
     * 録音モード
     */
    private int recordingMode;
    /**
     * APK確認の為のVersionName
     */
    private String versionName;

    /**
     * サーバ用キー
     */
    private String serviceKey;

    /**
     * サーバ振り分け用パラメータ
     */
    private String infrastructureTransType = "";

    /**
     * フレーズトレーニングフラグ
     */
    private boolean isPhrase = false;

    /**
     * コンストラクタ
     * @param context コンテキスト
     */
    public ScnRequestParameters(Context context) {
        // 設定値を読み込む
        readingMode = SharedPreferencesUtils.getReadingMode(context);
        genderTerminal = SharedPreferencesUtils.getGenderTerminal(context);
        // 読み込み処理では、常に100
        readingSpeed = 100;
        // 録音モードはネットワーク型のみ
        recordingMode = 1;

        // The versionName is looked up through PackageManager using this app's own package name.
        // If the lookup throws NameNotFoundException, the placeholder "x.x.x" is stored instead,
        // so the field is assigned on both paths.
        String packageName = context.getPackageName();
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
            versionName = packageInfo.versionName;
        } catch (NameNotFoundException e) {
            // 通常到達しない想定
            versionName = "x.x.x";
        }
    }

    public String getJsessionId() {
        return jsessionId;
    }

    /**
     * Pass a non-null value here, because isConfiguredSessionInfo calls equals on this field and
     * would throw NullPointerException on null.
     */
    public void setJsessionId(String jsessionId) {
        this.jsessionId = jsessionId;
    }

    public String getX_FromLang() {
        return x_FromLang;
    }

    public void setX_FromLang(String x_FromLang) {
        this.x_FromLang = x_FromLang;
    }

    public String getX_ToLang() {
        return x_ToLang;
    }

    public void setX_ToLang(String x_ToLang) {
        this.x_ToLang = x_ToLang;
    }

    public String getX_Agree() {
        return x_Agree;
    }

    public void setX_Agree(String x_Agree) {
        this.x_Agree = x_Agree;
    }

    public String getX_AuthID() {
        return x_AuthID;
    }

    public void setX_AuthID(String x_AuthID) {
        this.x_AuthID = x_AuthID;
    }

    public String getX_Session() {
        return x_Session;
    }

    public void setX_Session(String x_Session) {
        this.x_Session = x_Session;
    }

    public RequestBean getRequestInfo() {
        return requestInfo;
    }

    public void setRequestInfo(RequestBean requestInfo) {
        this.requestInfo = requestInfo;
    }

    /**
     * @return readingMode
     */
    public int getReadingMode() {
        return readingMode;
    }

    /**
     * @param readingMode readingMode へ設定する値
     */
    public void setReadingMode(int readingMode) {
        this.readingMode = readingMode;
    }

    /**
     * @return recordingMode
     */
    public int getRecordingMode() {
        return recordingMode;
    }

    public void setRecordingMode(int recordingMode) {
        this.recordingMode = recordingMode;
    }

    /**
     * バージョンネームを返す
     * @return バージョンネーム
     */
    public String getVersionName() {
        return versionName;
    }

    /**
     * サービスキーを返す
     * @return サービスキー
     */
    public String getServiceKey() {
        return serviceKey;
    }

    /**
     * サービスキーを設定する
     * @param serviceKey サービスキー
     */
    public void setServiceKey(String serviceKey) {
        this.serviceKey = serviceKey;
    }

    /**
     * サーバ振り分け用パラメータを取得する。
     * @return infrastructureTransType
     */
    public String getInfrastructureTransType() {
        return infrastructureTransType;
    }

    /**
     * サーバ振り分け用パラメータを設定する。
     */
    public void setInfrastructureTransType(String infrastructureTransType) {
        this.infrastructureTransType = infrastructureTransType;
    }

    /**
     * フレーズトレーニングフラグを設定する。
     */
    public void setPhrase(boolean isPhrase) {
        // The flag only matters to getHttpParamTransFlag, and only for ID_TRANSLATION_FIX_REQUEST.
        // init() and init(Context) do not clear it, so it stays set until it is changed here.
        this.isPhrase = isPhrase;
    }

    /**
     * 認識の為のHTTPパラメータ設定
     * @return HTTPパラメータ
     */
    public String getHttpParamTransFlag(RequestEnum requestEnum) {
        // Maps the request kind and phrase flag to the type string. ID_TRANSLATION_FIX_REQUEST
        // gives "4" when isPhrase is true and "2" otherwise. ID_TRANSLATION_F_FIX_REQUEST always
        // gives "2". Any other value, including null, keeps the empty default; for example, a null
        // requestEnum fails both equals checks and returns "".
        String type = "";
        if(RequestEnum.ID_TRANSLATION_FIX_REQUEST.equals(requestEnum)){
            if (isPhrase) {
                type = String.valueOf(4);
            } else {
                type = String.valueOf(2);
            }
        }else if(RequestEnum.ID_TRANSLATION_F_FIX_REQUEST.equals(requestEnum)) {
            type = String.valueOf(2);
        }
        return type;
    }

    /**
     * 音声認識の為のHTTPパラメータ設定
     * @return HTTPパラメータ
     */
    public String getHttpParamRecMethod() {
        // The returned value is constant and does not read recordingMode, so changing
        // recordingMode through its setter does not affect this parameter.
        return "Network";
    }

    /**
     * @return genderTerminal
     */
    public int getGenderTerminal() {
        return genderTerminal;
    }

    /**
     * @param genderTerminal セットする genderTerminal
     */
    public void setGenderTerminal(int genderTerminal) {
        this.genderTerminal = genderTerminal;
    }

    /**
     * @return readingSpeed
     */
    public int getReadingSpeed() {
        return readingSpeed;
    }

    /**
     * @param readingSpeed セットする readingSpeed
     */
    public void setReadingSpeed(int readingSpeed) {
        this.readingSpeed = readingSpeed;
    }

    /**
     * 性別設定のAPパラメータ設定
     * @return HTTPパラメータ
     */
    public String getHttpParamGender() {
        // Only 0 maps to "female". Every other value, including negative or unexpected ones, falls
        // through to "male".
        if (genderTerminal == 0) {
            return "female";
        } else  {
            return "male";
        }
    }

    /**
     * リクエスト情報をすべて初期化
     */
    public void init() {
        // Resets the request fields to the same values the field declarations give them.
        // jsessionId, serviceKey, infrastructureTransType, isPhrase, versionName and the device
        // settings are left unchanged, so a session survives this call.
        x_FromLang = "";
        x_ToLang = "";
        x_Agree = "";
        x_AuthID = "";
        x_Session = "";
        requestInfo = null;
    }
    
    /**
     * リクエスト情報をすべて初期化
     */
    public void init(Context context) {
        // The request fields are cleared first and the settings are then re-read. Unlike the
        // constructor, readingSpeed comes from preferences here, so after this call it may differ
        // from 100. recordingMode is forced back to 1 even if setRecordingMode changed it.
        init();
        // 設定値を読み込む
        readingMode = SharedPreferencesUtils.getReadingMode(context);
        genderTerminal = SharedPreferencesUtils.getGenderTerminal(context);
        readingSpeed = SharedPreferencesUtils.getReadingSpeed(context);
        recordingMode = 1;
    }

    /**
     * セッション情報が設定済みかどうかを返す
     * @return <code>true</code>設定されている場合、<code>false</code>設定されていない場合
     */
    public boolean isConfiguredSessionInfo() {
        // The comparison is by string content, not by reference. Setting jsessionId back to a
        // value equal to INITIAL_JSESSION_ID makes this report false again.
        if (jsessionId.equals(INITIAL_JSESSION_ID)) {
            return false;
        } else {
            return true;
        }
    }

    /*
     * (非 Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // serviceKey and isPhrase are left out of this string. requestInfo is appended through its
        // own toString, or as "null" when unset.
        return "ScnRequestParameters [jsessionId=" + jsessionId + ", x_FromLang=" + x_FromLang + ", x_ToLang="
                + x_ToLang + ", x_Agree=" + x_Agree + ", x_AuthID=" + x_AuthID + ", x_Session=" + x_Session
                + ", requestInfo=" + requestInfo + ", readingMode=" + readingMode + ", genderTerminal="
                + genderTerminal + ", readingSpeed=" + readingSpeed + ", recordingMode=" + recordingMode + ", versionName="
                + versionName + ", InfrastructureTransType=" + infrastructureTransType + "]";
    }

}
