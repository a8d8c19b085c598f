package com.ixvano.android.voicetranslation.event;

/**
 * オーディオ処理でのステート変化を通知
 */
public class OnAudioStateChangedEvent {
}
