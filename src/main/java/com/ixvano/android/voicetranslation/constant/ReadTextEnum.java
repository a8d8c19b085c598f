package com.ixvano.android.voicetranslation.constant;

/**
 * 読み上げ設定: 0 is ON and 1 is OFF, as SharedPreferencesUtils.getReadingMode stores them.
 */
public enum ReadTextEnum {
    /** 読み上げる */
    READ(0),
    /** 読み上げない */
    NOT_READ(1);

    private final int mValue;

    ReadTextEnum(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
