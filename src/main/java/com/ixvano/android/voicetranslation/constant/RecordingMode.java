package com.ixvano.android.voicetranslation.constant;

/**
 * 録音方式 (Constants.RECORDING_MODE).
 */
public enum RecordingMode {
    /** サーバー側で録音する */
    SERVER
}
