/*
 * Turns player callbacks into in-process broadcasts with the PlayStatus action, delivered through
 * LocalBroadcastManager to receivers registered in this app. Each callback sends a PlayStatus code
 * (1 on start, 2 on end, 3 on error) with the repeat position and message ID fixed at
 * construction. Receivers can tell these from the continuous variant by action and by the end
 * code.
 */
package com.ixvano.android.voicetranslation.audio;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * ScnPlayAudioDataListener
 *
 */
public class ScnPlayAudioDataListener implements ScnPlayAudioListener {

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
    public ScnPlayAudioDataListener(final Context context, int position, String msgId) {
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
    public ScnPlayAudioDataListener(final Context context, String msgId) {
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
        broadCastIntent.setAction("jp.co.ixvano.action.PlayStatus");
        // The status numbers 1, 2 and 3 are what receivers match on, so changing one means
        // changing the receiving side as well.
        broadCastIntent.putExtra("PlayStatus", 1);
        broadCastIntent.putExtra("RepeatPosition", mPosition);
        broadCastIntent.putExtra("MsgId",mMsgId);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(broadCastIntent);
    }

    /**
     * 再生終了を通知
     */
    @Override
    public void onPlayEnd() {
        Intent broadCastIntent = new Intent();
        broadCastIntent.setAction("jp.co.ixvano.action.PlayStatus");
        // End is 2 here, where the continuous listener sends 4.
        broadCastIntent.putExtra("PlayStatus", 2);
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
        broadCastIntent.setAction("jp.co.ixvano.action.PlayStatus");
        // errKbn is not forwarded, so every error code, whether 1 or 3, reaches receivers as the
        // same status 3.
        broadCastIntent.putExtra("PlayStatus", 3);
        broadCastIntent.putExtra("RepeatPosition", mPosition);
        broadCastIntent.putExtra("MsgId",mMsgId);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(broadCastIntent);
    }
}
