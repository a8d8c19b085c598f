/*
 * Holds the outcome of an app version check, either a version-up result (type and threshold) or an
 * error (code and message), each with an error type. The two constructors fill separate sets of
 * fields, and fields the chosen constructor skips keep their Java defaults of 0 or null. Getters
 * and toString only read the fields.
 */
package com.ixvano.android.voicetranslation.versioncheck.data;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * アプリの更新バージョンデータ.
 */
public class AppCheckResultData {
    public static final int VERSION_UP_STATUS_NONE = 1;
    public static final int VERSION_UP_STATUS_FORCE = 2;
    public static final int VERSION_UP_STATUS_OPTION = 3;


    /**
     * SOURCE retention means the annotation is dropped at compile time, so only lint checks that
     * callers pass one of the three constants.
     */
    @Retention(value = RetentionPolicy.SOURCE)
    @IntDef({VERSION_UP_STATUS_NONE, VERSION_UP_STATUS_FORCE, VERSION_UP_STATUS_OPTION})
    public @interface VersionUpType {
    }

    private int mVersionType;
    private String mThreshold;
    private String mCode;
    private String mMessage;
    private int mErrorType;

    /**
     * コンストラクタ.
     *
     * @param versionType バージョンアップ種別
     * @param threshold   バージョン
     * @param result      エラー種別
     */
    public AppCheckResultData(@VersionUpType int versionType,
                              String threshold,
                              int result) {
        // Code and message stay null for a version-up result.
        mVersionType = versionType;
        mThreshold = threshold;
        mErrorType = result;
    }

    /**
     * コンストラクタ.
     *
     * @param code      エラーコード
     * @param message   エラーメッセージ
     * @param errorType エラー区分
     */
    public AppCheckResultData(String code,
                              String message,
                              int errorType) {
        // Version type stays 0 for an error result, which is none of the three version-up
        // constants, and threshold stays null.
        mCode = code;
        mMessage = message;
        mErrorType = errorType;
    }

    @Override
    public String toString() {
        return "AppCheckResultData(mErrorType=" + mErrorType + ", mVersionType=" + mVersionType
                + ", mThreshold=" + mThreshold + ", mCode=" + mCode + ", mMessage=" + mMessage + ")";
    }

    /**
     * Returns 0 when the object was built by the error constructor.
     */
    public int getVersionType() {
        return mVersionType;
    }

    public String getThreshold() {
        return mThreshold;
    }

    public String getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public int getErrorType() {
        return mErrorType;
    }
}
