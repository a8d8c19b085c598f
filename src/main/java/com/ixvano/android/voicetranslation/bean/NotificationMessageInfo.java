package com.ixvano.android.voicetranslation.bean;

import com.ixvano.android.voicetranslation.common.utils.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * お知らせ情報クラス
 */
public class NotificationMessageInfo {
    /** メッセージID */
    private long mMessageId;
    /** タイトル */
    private String mTitle;
    /** メッセージボディ */
    private String mBody;
    /** 開始日時 */
    private long mStartDate;
    /** 終了日時 */
    private long mEndDate;
    /** 既読フラグ */
    private int mReadFlg;

    /**
     * NotificationMessageInfo のコンストラクタ
     */
    public NotificationMessageInfo() {
        // An id of -1 marks an entry not yet loaded. The dates default to 0 and the read flag to
        // 0.
        this.mMessageId = -1;
        this.mTitle = null;
        this.mBody = null;
        this.mStartDate = 0;
        this.mEndDate = 0;
        this.mReadFlg = 0;
    }

    /**
     * メッセージIDの取得
     *
     * @return long メッセージID
     */
    public long getMessageId() {
        return mMessageId;
    }

    /**
     * メッセージIDの設定
     *
     * @param messageId メッセージID
     */
    public void setMessageId(final long messageId) {
        this.mMessageId = messageId;
    }

    /**
     * タイトルの取得
     *
     * @return String タイトル
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * タイトルの設定
     *
     * @param title タイトル
     */
    public void setTitle(final String title) {
        this.mTitle = title;
    }

    /**
     * ボディの取得
     *
     * @return String ボディ
     */
    public String getBody() {
        return mBody;
    }

    /**
     * ボディの設定
     *
     * @param body ボディ
     */
    public void setBody(final String body) {
        this.mBody = body;
    }

    /**
     * 開始日時の取得
     *
     * @return long 開始日時
     */
    public long getStartDate() {
        return mStartDate;
    }

    /**
     * 開始日時の設定
     *
     * @param startDate 開始日時
     */
    public void setStartDate(final long startDate) {
        this.mStartDate = startDate;
    }

    /**
     * 終了日時の取得
     *
     * @return long 終了日時
     */
    public long getEndDate() {
        return mEndDate;
    }

    /**
     * 終了日時の設定
     *
     * @param endDate 終了日時
     */
    public void setEndDate(final long endDate) {
        this.mEndDate = endDate;
    }

    /**
     * 既読フラグの取得
     *
     * @return int 既読フラグ
     */
    public int getReadFlg() {
        return mReadFlg;
    }

    /**
     * 既読フラグの設定
     *
     * @param readFlg 既読フラグ
     */
    public void setReadFlg(final int readFlg) {
        this.mReadFlg = readFlg;
    }

    /**
     * JSONオブジェクトからの初期化
     *
     * @param jsonObject オブジェクト
     * @throws JSONException JSONExceptionが発生した場合
     */
    public void fromJSON(final JSONObject jsonObject) throws JSONException {
        long start;
        long end;

        // A missing or unconvertible key throws JSONException. Fields set before the failure stay
        // set, so the object can be left partly filled.
        this.setMessageId(jsonObject.getLong("messageId"));
        this.setTitle(jsonObject.getString("title"));
        this.setBody(jsonObject.getString("body"));

        String strStartDate = jsonObject.getString("startDate");
        String strEndDate = jsonObject.getString("endDate");

        // Both dates are parsed before either is stored. A negative result is treated as a parse
        // failure.
        start = DateUtils.createUtcFromNotificationMessageFormat(strStartDate);
        end = DateUtils.createUtcFromNotificationMessageFormat(strEndDate);

        // If either date fails, neither date is stored and both keep their previous values. The
        // read flag is never taken from the JSON.
        if (start < 0 || end < 0) {
            throw new JSONException("fromJSON createUtcFromNotificationMessageFormat Error.");
        }
        this.setStartDate(start);
        this.setEndDate(end);
    }
}
