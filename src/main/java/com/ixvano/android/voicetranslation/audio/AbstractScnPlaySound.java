/*
 * Base for sound playback run on a thread; run is left to subclasses, and the MediaPlayer they set
 * through setMediaPlayer is the one the release code stops. When this object gets onCompletion, a
 * WaitThread sleeps sleepTime, sets playEnd, reports onPlayEnd and frees the player unless it was
 * already freed or release is off. waitPlaySound lets a caller poll every 100 ms until playEnd or
 * waitTime, and reports onPlayEnd itself on timeout. Both paths null the listener under
 * listenerLock, so onPlayEnd is given at most once. On error, code 3 is reported and the player is
 * released.
 */
package com.ixvano.android.voicetranslation.audio;

import android.content.Context;
import android.media.MediaPlayer;

import com.ixvano.android.voicetranslation.common.utils.LogUtils;

import java.io.Closeable;

/**
 * 音声の再生を行う抽象クラス。
 */
public abstract class AbstractScnPlaySound
        extends Thread implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, Closeable {

    /** MediaPlayer */
    private MediaPlayer mediaPlayer;

    /** コンテキスト */
    private Context context;
    /** 待ち合わせの最大時間 */
    private long waitTime;
    /** インターバル */
    private long sleepTime;
    /** リスナー */
    private ScnPlayAudioListener spaListener;
    /** リリースの指定 */
    private boolean release;
    /** ログ出力用クラス名 */
    private static final String CLASS_NAME =
            AbstractScnPlaySound.class.getSimpleName();
    /** 終了フラグ */
    private boolean playEnd;
    /** 解放済みフラグ */
    private boolean mIsReleased;
    /** 呼び出し元を示す情報 */
    private String callerInfo;
    /** リスナー通知の排他用 */
    private final Object listenerLock = new Object();

    /**
     * MediaPlayerの設定
     * @param mediaPlayer 設定するMediaPlayer
     */
    protected void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    /**
     * MediaPlayerの取得
     * @return 設定されたMediaPlayer
     */
    protected MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * リスナーを設定
     * @param spaListener リスナー
     */
    public void setSpaListener(ScnPlayAudioListener spaListener) {
        this.spaListener = spaListener;
    }

    /**
     * コンストラクタ。
     * @param context コンテキスト
     * @param sleepTime インターバル
     * @param waitTime タイムアウト時間
     * @param spaListener リスナー
     */
    protected AbstractScnPlaySound(Context context,
                                   long sleepTime,
                                   long waitTime,
                                   ScnPlayAudioListener spaListener) {
        // stack[0] of a fresh Throwable is the current method, so each log line carries that
        // method's name (for a constructor, "<init>").
        StackTraceElement[] stack =
                new Throwable().getStackTrace();

        LogUtils.d(CLASS_NAME, stack[0].getMethodName(), "START");

        // Defaults to true, so the player is freed after completion unless setRelease(false) is
        // called first.
        this.release = true;
        this.callerInfo ="";
        this.context = context;
        this.sleepTime = sleepTime;
        this.waitTime = waitTime;
        this.spaListener = spaListener;

        LogUtils.d(CLASS_NAME, stack[0].getMethodName(), "END");
    }

    /**
     * コンテキストを取得
     * @return コンテキスト
     */
    protected Context getContext() {
        return this.context;
    }

    /**
     * 音声再生時の終了処理。
     * {@inheritDoc}
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        StackTraceElement[] stack =
                new Throwable().getStackTrace();
        LogUtils.d(CLASS_NAME, stack[0].getMethodName(), "START");

        // The sleepTime delay runs on its own thread, so the player callback returns at once.
        Thread thread = new WaitThread();
        thread.start();

        LogUtils.d(CLASS_NAME, stack[0].getMethodName(), "END");
    }

    /**
     * エラー時の終了処理。
     * {@inheritDoc}
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        StackTraceElement[] stack =
                new Throwable().getStackTrace();
        LogUtils.d(CLASS_NAME, stack[0].getMethodName(), "START");
        LogUtils.d(CLASS_NAME,
                    stack[0].getMethodName(),
                "what=" + what + ":extra=" + extra);

        if (null != this.spaListener) {
            // Reports the fixed code 3 whatever what and extra are.
            this.spaListener.onPlayError(3);
        }

        this.releaseMediaPlayer();
        LogUtils.d(stack[0].getClassName(), stack[0].getMethodName(), "END");
        return false;
    }

    /**
     * MediaPlayerの終了処理。
     */
    protected void releaseMediaPlayer() {
        StackTraceElement[] stack =
                new Throwable().getStackTrace();
        LogUtils.d(CLASS_NAME, stack[0].getMethodName(), "START");

        // The lock is held on the class, so releases from any instance never overlap, and onError,
        // close and WaitThread cannot release one player twice at once.
        synchronized (AbstractScnPlaySound.class) {
            if (null != this.mediaPlayer) {
                try {
                    // stop is called only while playing; reset and release follow, and a failure
                    // there still releases the player in the catch.
                    if (this.mediaPlayer.isPlaying()) {
                        this.mediaPlayer.stop();
                    }
                    this.mediaPlayer.reset();
                    this.mediaPlayer.release();
                    this.mediaPlayer = null;
                } catch (IllegalStateException illegalEx) {
                    // 停止やリセットに失敗してもプレイヤーは解放する
                    this.mediaPlayer.release();
                    this.mediaPlayer = null;
                }
            }
            // Set even when no player was ever set, which then stops WaitThread from calling
            // release later.
            mIsReleased = true;
        }
        LogUtils.d(CLASS_NAME, stack[0].getMethodName(), "END");
    }

    /**
     * 音声再生処理
     */
    @Override
    public abstract void run();
    
    /**
     * 音声を再生し待ち合わせを行う。
     */
    public void waitPlaySound() {
        StackTraceElement[] stack =
                new Throwable().getStackTrace();
        LogUtils.d(CLASS_NAME, stack[0].getMethodName(), "START");

        // Counts in 100 ms steps; with waitTime 1000 the loop runs while time ≤ 1000, so up to 11
        // sleeps (1100 ms) unless playEnd is set sooner.
        long time = 0;
        while (!this.playEnd && time <= this.waitTime) {
            try {
                Thread.sleep(100);
                time = time + 100;
            } catch (InterruptedException e) {
                LogUtils.e(CLASS_NAME, stack[0].getMethodName(), e);
                // On interrupt, polling stops early; time is usually below waitTime then, so no
                // timeout notification is sent.
                break;
            }
        }

        synchronized (listenerLock) {
            // Notifies only on timeout; with waitTime 0 one sleep gives time 100 ≥ 0, so it fires.
            // If the loop ended by playEnd, WaitThread has already notified and nulled the
            // listener.
            if (null != this.spaListener && time >= this.waitTime) {
                this.spaListener.onPlayEnd();
                LogUtils.d(CLASS_NAME, stack[0].getMethodName(), "待ち合わせによる音声再生終了");
                this.spaListener = null;
            }
        }
        LogUtils.d(CLASS_NAME, stack[0].getMethodName(), "END");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void close() {
        // A WaitThread still pending after close finds the listener null and the player already
        // released.
        releaseMediaPlayer();

        this.context = null;

        this.spaListener = null;
    }

    /**
     * 音声再生後待ち合わせを行うクラス。
     */
    private class WaitThread extends Thread {

        @Override
        public void run() {
            StackTraceElement[] stack =
                    new Throwable().getStackTrace();
            LogUtils.d("WaitThread", stack[0].getMethodName(), "START");

            // インターバル待ち
            try {
                // The pause after completion before the end is reported; an interrupt is only
                // logged and the thread goes on.
                Thread.sleep(sleepTime);
            } catch (InterruptedException e) {
                LogUtils.e(CLASS_NAME, "WaitThread", e);
            }

            // Ends the polling loop in waitPlaySound.
            playEnd = true;

            synchronized (listenerLock) {
                if (null != spaListener) {
                    spaListener.onPlayEnd();
                }

                spaListener = null;
            }

            // Skipped if onError or close already released the player, or if release was turned
            // off so the caller keeps it.
            if (!mIsReleased && release) {
                // onCompletion外で解放する
                releaseMediaPlayer();
            }

            LogUtils.d("WaitThread", stack[0].getMethodName(), "END");
        }
    }

    // リリースの指定を設定する
    public void setRelease(boolean release) {
        this.release = release;
    }

    // 呼び出し元を示す情報を設定する
    public void setCallerInfo(String info){
        this.callerInfo = info;
    }
}
