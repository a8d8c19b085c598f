/*
 * Holds the result of a fixed-phrase download check, either the downloaded file with its response
 * headers and phrase version, or an error code and message. Lombok's @Data adds getters, equals,
 * hashCode and toString, and no setters because every field is final. @AllArgsConstructor adds a
 * nine-argument constructor in field order next to the two hand-written ones.
 */
package com.ixvano.android.voicetranslation.versioncheck.data;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 定型文バージョンデータ.
 */
@Data
@AllArgsConstructor
public class FixedPhraseCheckResultData {
    /**
     * All fields are final, so each constructor must assign every one of them, including the ones
     * it has no value for.
     */
    private final String contentType;
    private final int contentLength;
    private final String date;
    private final String server;
    private final long msgVersion;
    private final String message;
    private final String code;
    private final int errorType;
    /**
     * The constructor keeps the array reference it is given, so callers that change the array
     * change this object's data.
     */
    private final byte[] data;

    /**
     * コンストラクタ.
     *
     * @param contentType   コンテント種別
     * @param contentLength CL
     * @param date          ファイル作成日付
     * @param server        サーバー種別
     * @param msgVersion    定型文バージョン
     * @param errorType     APIエラー種別
     * @param data          ファイル内容バイトデータ
     */
    public FixedPhraseCheckResultData(String contentType,
                                      int contentLength,
                                      String date,
                                      String server,
                                      long msgVersion,
                                      int errorType,
                                      byte[] data) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.date = date;
        this.server = server;
        this.msgVersion = msgVersion;
        this.errorType = errorType;
        this.data = data;

        // A success result has no message or code.
        this.message = null;
        this.code = null;
    }

    /**
     * コンストラクタ.
     * エラー時用
     *
     * @param code      code
     * @param message   message
     * @param errorType errorType
     */
    public FixedPhraseCheckResultData(String code,
                                      String message,
                                      int errorType) {
        this.code = code;
        this.message = message;
        this.errorType = errorType;

        // On error, numeric fields are 0, so contentLength 0 and msgVersion 0 mean no file was
        // received rather than an empty file.
        this.contentType = null;
        this.contentLength = 0;
        this.date = null;
        this.server = null;
        this.msgVersion = 0;
        this.data = null;
    }
}
