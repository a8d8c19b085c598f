/*
 * Translation card for phrasebook use, carrying message ID, user name, send number, conversation
 * time, gender and reading-mode ints, and subcategory and phrase IDs. String setters copy the
 * argument into a new String and ignore null, keeping the last value. Completion and success flags
 * start false. The no-argument TranslateCard constructor sets TRANSLATING, so the card refuses
 * delete and undo until its type is changed.
 */
package com.ixvano.android.voicetranslation.card;

/**
 * フレーズブックカードとなるクラス
 */
public class PhraseBookCard extends TranslateCard {

    String mMessageId; // メッセージID = TAG
    String mUserName;
    String mMessageNumber;    // 送信中番号
    boolean mIsCompleted;
    boolean mIsSuccessed;
    String mDateTime; // 会話時刻
    private int mGenderTerminal; // 性別端末情報
    private int mReadingMode; // 読み上げ方法
    private long mSubCategoryId; // サブカテゴリID
    private long mPhraseId; // フレーズID

    public String getMessageId() {
        return mMessageId;
    }

    public void setMessageId(String messageId) {
        if (null != messageId) {
            mMessageId = new String(messageId);
        }
    }

    public void setUserName(String userName) {
        if (null != userName) {
            mUserName = new String(userName);
        }
    }

    public String getUserName() {
        return mUserName;
    }

    // 送信中番号の設定・取得　start

    public void setMessageNumber(String messageNumber) {
        // Null keeps the earlier number instead of clearing it.
        if (null != messageNumber) {
            mMessageNumber = new String(messageNumber);
        }
    }

    public String getMessageNumber() {
        return mMessageNumber;
    }

    // 送信中番号の設定・取得　end

    public boolean isCompleted() {
        return mIsCompleted;
    }

    public void setIsCompleted(boolean isCompleted) {
        mIsCompleted = isCompleted;
    }

    public boolean isSuccessed() {
        return mIsSuccessed;
    }

    public void setIsSuccessed(boolean isSuccessed) {
        mIsSuccessed = isSuccessed;
    }

    public String getDateTime() {
        return mDateTime;
    }

    public void setDateTime(String dateTime) {
        if (null != dateTime) {
            mDateTime = new String(dateTime);
        }
    }

    public int getGenderTerminal() {
        return mGenderTerminal;
    }

    public void setGenderTerminal(int genderTerminal) {
        this.mGenderTerminal = genderTerminal;
    }

    public int getReadingMode() {
        return mReadingMode;
    }

    public void setReadingMode(int readingMode) {
        this.mReadingMode = readingMode;
    }

    /**
     * Zero until setSubCategoryId is called.
     */
    public long getSubCategoryId() {
        return mSubCategoryId;
    }

    public void setSubCategoryId(long subCategoryId) {
        mSubCategoryId = subCategoryId;
    }

    public long getPhraseId() {
        return mPhraseId;
    }

    public void setPhraseId(long phraseId) {
        mPhraseId = phraseId;
    }

    public PhraseBookCard() {
        super();
        mIsCompleted = false; // 送信中に操作し、完了時のイベントを受け取るかのフラグ
        mIsSuccessed = false; // 送信完了時に翻訳成功かどうか判定するフラグ
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
