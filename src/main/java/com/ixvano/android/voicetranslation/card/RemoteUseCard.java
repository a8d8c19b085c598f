/*
 * Translation card for remote use, holding a message ID, a destination name and a send number. Its
 * setters assign directly, so passing null clears a field, unlike the null-skipping setters of the
 * other card classes.
 */
package com.ixvano.android.voicetranslation.card;

/**
 * 遠隔使用カードとなるクラス
 */
public class RemoteUseCard extends TranslateCard {

    String mMessageId; // メッセージID
    String mUserName; // 送信先名
    String mMessageNumber;

    public String getMessageId() {
        return mMessageId;
    }

    public void setMessageId(String messageId) {
        mMessageId = messageId;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public String getUserName() {
        return mUserName;
    }

    // 送信中番号の設定・取得　　start

    public void setMessageNumber(String messageNumber) {
        mMessageNumber = messageNumber;
    }

    public String getMessageNumber() {
        return mMessageNumber;
    }

    // 送信中番号の設定・取得　　end

    public RemoteUseCard() {
        // Starts as TRANSLATING, which blocks delete and undo until setType changes it.
        super();
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
