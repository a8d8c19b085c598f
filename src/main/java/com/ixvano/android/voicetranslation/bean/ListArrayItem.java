/*
 * Holds one list row's contact id, display text and dial number, which are set once by the
 * constructor and read through getters.
 */
package com.ixvano.android.voicetranslation.bean;

/**
 * 電話帳・通話履歴の一行: 連絡先ID, 名前, 電話番号 (区切り行は ID -1, 電話番号なし).
 */
public class ListArrayItem {

    private final int mId;
    private final String mText;
    private final String mDial;
    private int mIconId;
    private String mDate;

    public ListArrayItem(int id, String text, String dial) {
        mId = id;
        mText = text;
        mDial = dial;
    }

    public int getId() {
        return mId;
    }

    public String getText() {
        return mText;
    }

    public String getDial() {
        return mDial;
    }

    public int getIconId() {
        return mIconId;
    }

    public String getDate() {
        return mDate;
    }
}
