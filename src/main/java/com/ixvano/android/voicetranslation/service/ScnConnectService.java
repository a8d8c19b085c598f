/*
 * Runs one voice-call HTTP exchange for each delivered intent on the IntentService worker thread.
 * It builds a ScnHttpCommon from the application context and the intent, then calls execute on it.
 * The latest ScnHttpCommon is kept in a static field so that the static shutdown can stop it from
 * outside the service. shutdown logs and swallows any exception and then clears that field. A
 * play-audio listener lives in a second static field, is shared by every instance, and is reached
 * only through the static setter and getter.
 */
package com.ixvano.android.voicetranslation.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

import com.ixvano.android.voicetranslation.audio.ScnPlayAudioListener;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.net.ScnHttpCommon;

/**
 * <PRE>
 * バックグラウンドで音声通話を実施する
 * </PRE>
 */
public class ScnConnectService extends IntentService {
    /** クラス名 */
    private static final String CLASS_NAME = "ScnConnectService";

    /** HTTP通信処理のインスタンス */
    private static ScnHttpCommon sScnHttpCommon;

    /** 音声の再生リスナー */
    private static ScnPlayAudioListener sListener;

    /**
     * コンストラクタ
     */
    public ScnConnectService() {
        super(CLASS_NAME);
    }

    /**
     * コンストラクタ
     * @param name サービス名
     */
    public ScnConnectService(String name) {
        super(name);
    }

    /**
     * 音声通話処理を行う
     * @param intent リクエスト
     * {@inheritDoc}
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // The instance is stored in the static field before execute runs, so a shutdown call from
        // another thread can reach the exchange while it is still in progress. Each new intent
        // replaces the previous reference.
        sScnHttpCommon = new ScnHttpCommon(getApplicationContext(), intent);
        sScnHttpCommon.execute();
    }

    /**
     * イベントのバインド
     *
     * @param intent インテント
     * @return インテントの結果
     * {@inheritDoc}
     */
    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    /**
     * 作成時処理
     * {@inheritDoc}
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * 終了時処理
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 開始時処理
     * @param intent インテント
     * @param startId スタートID
     * {@inheritDoc}
     */
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    /**
     * 音声の再生リスナーを設定する
     * @param listener 音声の再生リスナー
     */
    public static void setScnPlayAudioListener(ScnPlayAudioListener listener) {
        sListener = listener;
    }

    /**
     * 音声の再生リスナーを取得する
     * @return 音声の再生リスナー
     */
    public static ScnPlayAudioListener getScnPlayAudioListener() {
        return sListener;
    }

    /**
     * シャットダウン
     */
    public static void shutdown() {
        try {
            if (sScnHttpCommon != null) {
                LogUtils.d(CLASS_NAME, "shutdown", "ScnHttpCommon shutdown");
                sScnHttpCommon.shutdown();
            }
        } catch (Exception e) {
            LogUtils.e(CLASS_NAME, "shutdown", e);
        }
        // The field is cleared even when shutdown threw, so further shutdown calls do nothing
        // until onHandleIntent runs again.
        sScnHttpCommon = null;
    }
}
