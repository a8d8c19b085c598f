/*
 * Immutable record of an incoming call's outcome: the constructor sets all three final fields once
 * and the getters only read them, so a changed value needs a new instance.
 */
package com.ixvano.android.voicetranslation.bean;

/**
 * 着信結果を格納したDTO
 */
public class IncomingCallResultData {

    /**
     * 着信アクティビティの種別
     */
    private final String activeType;
    /**
     * 選択言語
     */
    private final String selectLanguage;
    /**
     * 着信結果
     */
    private final int result;

    public String getActiveType() {
        return activeType;
    }

    public String getSelectLanguage() {
        return selectLanguage;
    }

    public int getResult() {
        return result;
    }

    /**
     * Values are stored exactly as passed; null strings are kept as null.
     */
    public IncomingCallResultData(final String activeType, final String selectLanguage, final int result) {
        this.activeType = activeType;
        this.selectLanguage = selectLanguage;
        this.result = result;
    }
}
