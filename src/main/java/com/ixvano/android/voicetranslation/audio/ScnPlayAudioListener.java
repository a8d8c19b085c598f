package com.ixvano.android.voicetranslation.audio;

/**
 * ScnAudioEventインターフェース
 *
 */
public interface ScnPlayAudioListener {

    /**
     * 再生開始
     */
    void onPlay();

    /**
     * 再生終了
     */
    void onPlayEnd();

    /**
     * 再生エラー
     */
    void onPlayError(int errorDetail);
}
