/*
 * Maps the infrastructure translation type to the text sent with the request: "0" for normal, "1"
 * for corrected.
 */
package com.ixvano.android.voicetranslation.constant;

/**
 * インフラ翻訳種別 (ScnRequestParameters.setInfrastructureTransType).
 */
public enum TransTypeEnum {
    /** 通常翻訳 */
    NORMAL("0"),
    /** 修正翻訳 */
    CORRECT("1");

    private final String mValue;

    TransTypeEnum(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
