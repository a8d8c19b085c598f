package com.ixvano.android.voicetranslation.constant;

/**
 * 利用形態.
 */
public enum CallTypeEnum {
    /** 対面 */
    FaceToFace
}
