/*
 * Turns player callbacks into in-process broadcasts with the ContinuousPlayStatus action, so
 * receivers registered through LocalBroadcastManager can follow continuous playback. Each callback
 * sends a PlayStatus code (1 on start, 4 on end, 3 on error) together with the repeat position and
 * message ID fixed at construction. Only the end code differs from ScnPlayAudioDataListener, which
 * also uses a different action.
 */
package com.ixvano.android.voicetranslation.audio;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * ScnPlayAudioDataContinuousListener
 *
 */
public class ScnPlayAudioDataContinuousListener implements ScnPlayAudioListener {

    // クラス名
    private static final String CLASS_NAME = "ScnPlayAudioDataListener";

    // Byte配列のPCMデータ再生元が改行の場合の改行位置
    public static final int NEW_LINE_POSITION = -1;

    // リピート再生の位置
    private int mPosition = NEW_LINE_POSITION;

    // メッセージID
    private String mMsgId = "";

    // コンテキスト
    private final Context mContext;

    /**
     * コンストラクタ
     *
     * @param context  コンテキスト
     * @param position 位置
     * @param msgId    メッセージID
     */
    public ScnPlayAudioDataContinuousListener(final Context context, int position, String msgId) {
        mContext = context;
        mPosition = position;
        mMsgId = msgId;
    }

    /**
     * コンストラクタ
     *
     * @param context  コンテキスト
     * @param msgId    メッセージID
     */
    public ScnPlayAudioDataContinuousListener(final Context context, String msgId) {
        mContext = context;
        // Without a position, the field keeps NEW_LINE_POSITION (-1), and receivers get -1 as
        // RepeatPosition.
        mMsgId = msgId;
    }

    /**
     * 再生開始を通知
     */
    @Override
    public void onPlay() {
        Intent broadCastIntent = new Intent();
        broadCastIntent.setAction("jp.co.ixvano.action.ContinuousPlayStatus");
        broadCastIntent.putExtra("PlayStatus", 1);
        broadCastIntent.putExtra("RepeatPosition", mPosition);
        broadCastIntent.putExtra("MsgId",mMsgId);
        // sendBroadcast queues delivery inside the app process, so receivers do not run from
        // within this call.
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(broadCastIntent);
    }

    /**
     * 再生終了を通知
     */
    @Override
    public void onPlayEnd() {
        Intent broadCastIntent = new Intent();
        broadCastIntent.setAction("jp.co.ixvano.action.ContinuousPlayStatus");
        // End is reported as status 4 here, not the 2 that ScnPlayAudioDataListener sends.
        broadCastIntent.putExtra("PlayStatus", 4);
        broadCastIntent.putExtra("RepeatPosition", mPosition);
        broadCastIntent.putExtra("MsgId",mMsgId);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(broadCastIntent);
    }

    /**
     * 再生エラーを通知
     */
    @Override
    public void onPlayError(int errKbn) {
        Intent broadCastIntent = new Intent();
        broadCastIntent.setAction("jp.co.ixvano.action.ContinuousPlayStatus");
        // errKbn is not put in the Intent, so receivers see status 3 for every error code, such as
        // both 1 and 3 from ScnPlayAudioData.
        broadCastIntent.putExtra("PlayStatus", 3);
        broadCastIntent.putExtra("RepeatPosition", mPosition);
        broadCastIntent.putExtra("MsgId",mMsgId);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(broadCastIntent);
    }
}
