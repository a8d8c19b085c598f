/*
 * Plays a raw app resource through a single process-wide helper. playAudio stops any current
 * player, makes a new one for the resource id and stream type, prepares it synchronously and
 * starts it. stopAudio stops and releases the current player. close also drops the context and the
 * singleton, so the next getInstance builds a fresh helper.
 */
package com.ixvano.android.voicetranslation.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.ixvano.android.voicetranslation.common.utils.LogUtils;

import java.io.Closeable;
import java.io.IOException;

public class MediaPlayerHelper implements Closeable {
    private static MediaPlayerHelper sInstance;
    private Context mContext;
    private MediaPlayer mMediaPlayer = null;

    private MediaPlayerHelper(Context context) {
        // Keeps the application context so the singleton does not keep the calling activity alive.
        this.mContext = context.getApplicationContext();
    }

    /**
     * The context argument is used only on the first call, or on the first call after close.
     */
    public static synchronized  MediaPlayerHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MediaPlayerHelper(context);
        }
        return sInstance;
    }

    private MediaPlayer createMediaPlayer(int id, int streamType) throws Exception {
        // Stops the previous sound first, so only one player is held at a time.
        if (mMediaPlayer != null) {
            stopAudio();
        }
        MediaPlayer mp = new MediaPlayer();
        mp.setAudioStreamType(streamType);
        mp.setDataSource(mContext, Uri.parse("android.resource://" + mContext.getPackageName() + "/"+  id));
        // Synchronous prepare; if it or setDataSource throws, playAudio logs the error and
        // mMediaPlayer stays null, because the old player was already released.
        mp.prepare();
        return mp;
    }

    public void playAudio(int id, int streamType) {
        LogUtils.d(this.getClass().getName() + "#" + Thread.currentThread().getStackTrace()[2].getMethodName());
        try {
            mMediaPlayer = createMediaPlayer(id, streamType);
            mMediaPlayer.start();
        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e);
        }
    }

    public void stopAudio() {
        LogUtils.d(this.getClass().getName() + "#" + Thread.currentThread().getStackTrace()[2].getMethodName());
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void close() throws IOException {
        LogUtils.d(this.getClass().getName() + "#" + Thread.currentThread().getStackTrace()[2].getMethodName());
        stopAudio();
        mContext = null;
        sInstance = null;
    }
}
