/*
 * Plays one message's stored audio file through MediaPlayer. play records the message ID and calls
 * start. run then holds the lock on AbstractScnPlaySound.class while it releases any held player,
 * builds a new one on the file chosen by ScnAudioDataController, registers this object for
 * completion and error callbacks, notifies the listener and starts playback. audioStop takes the
 * same lock to stop and release the held player, so stopping and starting never interleave.
 * Failures reach the listener as code 1 for I/O and 3 for anything else.
 */
package com.ixvano.android.voicetranslation.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.ixvano.android.voicetranslation.common.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * PCMデータ再生クラス
 *
 */
public class ScnPlayAudioData extends AbstractScnPlaySound {

    //再生リスナー
    private ScnPlayAudioListener listener = null;
    /**
     * Read by run to build the file path.
     */
    private String msgID = "";

    //コンテキスト
    private Context context;

    //ボイスタイマー通知音声判定
    private boolean isAnnounceTimer = false;

    //クラス名
    private static final String CLASS_NAME = ScnPlayAudioData.class.getSimpleName();

    /**
     * コンストラクタ
     *
     * @param context
     * @param onlineIntervalMin オンラインリトライ間隔最小
     * @param onlineIntervalMax オンラインリトライ間隔最大
     * @param playerListener 再生処理リスナー
     */
    public ScnPlayAudioData(final Context context, long onlineIntervalMin, long onlineIntervalMax, ScnPlayAudioListener playerListener) {

        this(context,onlineIntervalMin,onlineIntervalMax,playerListener,false);
    }

    /**
     * コンストラクタ
     *
     * @param context
     * @param onlineIntervalMin オンラインリトライ間隔最小
     * @param onlineIntervalMax オンラインリトライ間隔最大
     * @param playerListener 再生処理リスナー
     * @param isAnnounceTimer ボイスタイマー通知音声か
     */
    public ScnPlayAudioData(final Context context, long onlineIntervalMin, long onlineIntervalMax, ScnPlayAudioListener playerListener,boolean isAnnounceTimer) {

        super(context,onlineIntervalMin,onlineIntervalMax,playerListener);

        this.context = context;
        this.listener = playerListener;
        this.isAnnounceTimer = isAnnounceTimer;
    }

    /**
     *  停止メソッド
     */
    public boolean audioStop() {

        MediaPlayer loopMusicPlayer = null;

        // This class-wide lock is shared with run here and in ScnPlayResourceSound, so a stop
        // cannot release a player while it is being set up.
        synchronized (AbstractScnPlaySound.class) {

            loopMusicPlayer = this.getMediaPlayer();
            if(loopMusicPlayer != null) {

                if(loopMusicPlayer.isPlaying()) {
                    loopMusicPlayer.stop();
                }
                loopMusicPlayer.reset();

                //リソースを解放
                loopMusicPlayer.release();

                // Clearing the slot makes a second audioStop return false, and it keeps run from
                // resetting a released player.
                this.setMediaPlayer(null);
            }else {
                // No held player, so nothing was stopped.
                return false;
            }
        }
        return true;
    }

    /**
     * 再生メソッド
     *
     * @param msgId   メッセージＩＤ
     */
    public void play(String msgId) {
        // Assigned before start so that run, which reads msgID, builds the path for this ID.
        this.msgID = msgId;
        this.start();
    }

    @Override
    public void run() {

        LogUtils.d(CLASS_NAME,"onStart()", "START");

        //オーディオマネージャ
        AudioManager audioManager =  (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);

        try {

            MediaPlayer loopMusicPlayer = null;

            // The previous player is torn down, and the new one is configured and started, inside
            // the same lock that audioStop uses.
            synchronized (AbstractScnPlaySound.class) {

                loopMusicPlayer = this.getMediaPlayer();
                if(loopMusicPlayer != null) {

                    if (loopMusicPlayer.isPlaying()) {
                        loopMusicPlayer.stop();
                    }

                    loopMusicPlayer.reset();
                    loopMusicPlayer.release();
                }
                //インスタンス作成
                loopMusicPlayer = new MediaPlayer();
                this.setMediaPlayer(loopMusicPlayer);

                //コントローラから再生対象のデータパスを取得
                ScnAudioDataController dataController = new ScnAudioDataController();

                File playFile = null;

                //ボイスタイマー通知音声
                if(isAnnounceTimer) {
                    // Announce-timer mode reads only AnnounceTimerAudioData. Otherwise the
                    // recording is used, or the download copy when the recording is absent.
                    playFile = dataController.getAnnounceTimerAudioDataPath(context,msgID);
                }else {

                    //再生対象ファイルがあるか確認→現状改行時音声ファイル
                    playFile = dataController.getReadAudioDataPath(context, msgID);
                }

                //ファイルをセット
                FileInputStream fileStream = new FileInputStream(playFile);
                // The player does not need the descriptor once setDataSource returns, so the
                // stream is closed right away; finally closes it even if setDataSource throws. A
                // missing file has already failed one line earlier with FileNotFoundException,
                // which is reported as code 1.
                try {
                    loopMusicPlayer.setDataSource(fileStream.getFD());
                } finally {
                    fileStream.close();
                }

                loopMusicPlayer.prepare();

                //一時停止用にリスナを設定
                loopMusicPlayer.setOnCompletionListener(this);
                // Callbacks are registered before start, so an early completion or error is not
                // missed.
                loopMusicPlayer.setOnErrorListener(this);
                // onPlay fires only after prepare succeeds, so a file that cannot be prepared
                // produces only onPlayError.
                listener.onPlay();

                //再生開始
                loopMusicPlayer.start();
            }
            // Called outside the synchronized block, so the lock is free during playback and
            // audioStop can run from another thread.
            this.waitPlaySound();

        } catch (IOException ioe) {
            LogUtils.e(CLASS_NAME, "onStart()", ioe);
            if(listener != null) {
                // Code 1 means opening, setting or preparing the file failed with an IOException,
                // including a missing file.
                listener.onPlayError(1);
            }
        } catch (Exception e) {
            LogUtils.e(CLASS_NAME, "onStart()", e);
            if(listener != null) {
                // Code 3 covers any other exception raised during setup or while waiting.
                listener.onPlayError(3);
            }
        }
        //終了
        this.setSpaListener(null);

        LogUtils.d(CLASS_NAME,"onStart()", "END");
    }
}
