/*
 * Plays a sound bundled in the app's raw resources, chosen by resource ID, through MediaPlayer.
 * playResource stores the ID and mode and calls start. run then takes the same
 * AbstractScnPlaySound.class lock that ScnPlayAudioData uses, releases any held player and creates
 * a new one on an android.resource URI. It registers this object for callbacks, notifies the
 * listener, prepares and starts, and then waits outside the lock. Every failure becomes error code
 * 3.
 */
package com.ixvano.android.voicetranslation.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.ixvano.android.voicetranslation.common.utils.LogUtils;

/**
 * リソースファイル音再生クラス
 *
 */
public class ScnPlayResourceSound extends AbstractScnPlaySound {

    //再生リソースＩＤ
    private int resourceID;
    //再生モード
    private int operationMode;
    //コンテキスト
    private Context context;

    //再生リスナー
    private ScnPlayAudioListener listener = null;

    //クラス名
    private static final String CLASS_NAME = ScnPlayResourceSound.class.getSimpleName();

    /**
     * コンストラクタ
     *
     * @param context
     * @param playerListener 再生処理リスナー
     */
    public ScnPlayResourceSound(final Context context, long startTime, long endTime, ScnPlayAudioListener playerListener)
    {
        // startTime and endTime go only to the superclass; this class keeps just the context and
        // the listener.
        super(context,startTime,endTime,playerListener);

        this.context = context;
        this.listener = playerListener;
    }

    /**
     * 再生処理
     *
     * @param id 再生リソースID
     * @param mode APPモード
     */
    public void playResource(int id,int mode){
        // Set before start so that run builds the URI for this ID.
        resourceID = id;
        operationMode = mode;

        //再生開始
        this.start();
    }

    /**
     * 再生メソッド
     */
    @Override
    public void run() {
        StackTraceElement[] element = new Throwable().getStackTrace();

        LogUtils.d(CLASS_NAME,element[0].getMethodName(),"START");
        MediaPlayer mediaPlayer = this.getMediaPlayer();

        try {

            synchronized (AbstractScnPlaySound.class) {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    LogUtils.d(element[0].getClassName(), element[0].getMethodName(), "release実行");

                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                //インスタンス作成
                mediaPlayer = new MediaPlayer();
                this.setMediaPlayer(mediaPlayer);

                mediaPlayer.setDataSource(this.context, Uri.parse("android.resource://" + this.context.getPackageName() + "/" + resourceID));

                //一時停止用にリスナを設定
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setOnErrorListener(this);

                if(this.listener != null) {
                    // Unlike ScnPlayAudioData, onPlay fires before prepare, so a resource that
                    // fails to prepare yields onPlay followed by onPlayError(3).
                    listener.onPlay();
                }

                //リソースから再生
                mediaPlayer.prepare();
                mediaPlayer.start();
            }
            // Outside the lock, so other players can be stopped or started while this sound plays.
            this.waitPlaySound();
        } catch (Exception e) {
            LogUtils.e(CLASS_NAME, element[0].getMethodName(), e);
            if (this.listener != null) {
                // Every failure maps to code 3 here; there is no separate I/O code as in
                // ScnPlayAudioData.
                this.listener.onPlayError(3);
            }
            // Only this class's field is cleared, so run makes no further calls on the listener
            // after a failure.
            this.listener = null;
        }
        LogUtils.d(CLASS_NAME,element[0].getMethodName(),"END");
    }
}
