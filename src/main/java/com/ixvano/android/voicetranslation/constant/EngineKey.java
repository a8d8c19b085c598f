package com.ixvano.android.voicetranslation.constant;

/**
 * 音声認識エンジンのキー: FIRST は日本語側, SECOND は外国語側の話者.
 */
public enum EngineKey {
    FIRST,
    SECOND
}
