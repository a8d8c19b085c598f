package com.ixvano.android.voicetranslation.dsr;

import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;

/**
 * 音声認識エンジンに接続するクラスインタフェースです。
 */
public interface DsrClient {

    /**
     * 音声レコーダーをセットアップします。
     */
    void setupRecorder();

    /**
     * 認識エンジンに接続済みかどうかを判定します。
     * 
     * @return 判定結果が返ります。
     */
    boolean isConnected();

    /**
     * 通信状態を判別します。
     * @return 通信状態を返します。
     * @throws NetworkStateException 想定外の例外
     */
    boolean isNwSwitch() throws NetworkStateException;

    /**
     * 音声認識を開始します（音声入力検出開始）。
     */
    void startRecord();

    /**
     * 音声認識を終了します（音声入力検出終了）。
     */
    void endRecord();

    /**
     * リソースを解放します。
     */
    void releaseResource();
}
