/*
 * Translation card for phrase-based speech, holding message ID, user name, send number,
 * conversation time, phrasebook, subcategory and phrase IDs, and gender and reading-mode ints.
 * Unlike the facing-use, favorites and phrasebook cards, its string setters store the caller's
 * reference without copying, though they still skip null. Completion and success flags start
 * false; delete and undo follow TranslateCard.
 */
package com.ixvano.android.voicetranslation.card;

/**
 * おもてなし発話カードとなるクラス
 */
public class OmotenashiCard extends TranslateCard {

    private static final String CLASS_NAME = "OmotenashiCard";

    String mMessageId; // メッセージID
    boolean mIsCompleted;
    boolean mIsSuccessed;
    String mDateTime; // 会話時刻

    String mUserName;
    String mMessageNumber;    // 送信中番号

    /**
     * Zero until setPhrasebookId is called.
     */
    private long mPhrasebookId; // 使用フレーズブックID
    private long mSubCategoryId; // サブカテゴリID
    private long mPhraseId; // フレーズID
    private int mGenderTerminal; // 性別端末情報
    private int mReadingMode; // 読み上げ方法

    public String getMessageId() {
        return mMessageId;
    }

    public void setMessageId(String messageId) {
        if (null != messageId) {
            // Stores the given reference as is; null is ignored, so the previous ID stays.
            mMessageId = messageId;
        }
    }

    public void setUserName(String userName) {
        if (null != userName) {
            mUserName = userName;
        }
    }

    public String getUserName() {
        return mUserName;
    }

    public void setMessageNumber(String messageNumber) {
        if (null != messageNumber) {
            mMessageNumber = messageNumber;
        }
    }

    public String getMessageNumber() {
        return mMessageNumber;
    }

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
            mDateTime = dateTime;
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

    public long getPhrasebookId() {
        return mPhrasebookId;
    }

    public void setPhrasebookId(long phrasebookId) {
        mPhrasebookId = phrasebookId;
    }

    public OmotenashiCard() {
        // Leaves the type at TRANSLATING, so isDeletable and isUndoable return false until setType
        // changes it.
        super();
        mIsCompleted = false;
        mIsSuccessed = false;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
