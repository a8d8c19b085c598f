package com.ixvano.android.voicetranslation.event;

/**
 * オーディオ出力が変更(ヘッドフォン挿抜など)
 */
public class OnAudioBecomingNoisyEvent {
}
