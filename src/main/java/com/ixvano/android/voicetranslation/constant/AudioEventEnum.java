package com.ixvano.android.voicetranslation.constant;

/**
 * 音声イベント (IAudioListener.eventBack).
 */
public enum AudioEventEnum {
    /** エラー通知 */
    ERROR_BACK
}
