/*
 * Handler base that holds messages back while paused. handleMessage passes each message to
 * processMessage, or, when paused, stores a copy of each one storeMessage accepts. resume clears
 * the flag and sends the stored copies back through the queue. Subclasses decide which messages to
 * keep and how to handle them.
 */
package com.ixvano.android.voicetranslation.activity;

import android.os.Handler;
import android.os.Message;

import java.util.Vector;

public abstract class PauseHandler extends Handler {
    /**
     * pause中にキューにためておくメッセージ
     */
    private final Vector<Message> messageQueueBuffer = new Vector<>();

    /**
     * 待避したメッセージを再送する
     */
    public final void resume() {
        this.paused = false;
        while (messageQueueBuffer.size() > 0) {
            Message msg = messageQueueBuffer.elementAt(0);
            // The oldest stored message is taken first, so replayed messages reach the queue in
            // the order they were stored.
            messageQueueBuffer.removeElementAt(0);
            sendMessage(msg);
        }
    }

    /**
     * メッセージの待避を行う
     */
    public final void pause() {
        paused = true;
    }

    /**
     * pause中かどうか
     */
    protected volatile boolean paused;

    /**
     * 外部からのメッセージを処理する
     * paused状態であればメッセージを待避する
     *
     * @param msg メッセージ
     */
    @Override
    public void handleMessage(Message msg) {
        if (paused) {
            if (storeMessage(msg)) {
                Message msgCopy = new Message();
                // A copy is stored because the looper recycles the original message once
                // handleMessage returns.
                msgCopy.copyFrom(msg);
                messageQueueBuffer.add(msgCopy);
            }
        } else {
            processMessage(msg);
        }
    }

    /**
     * メッセージの待避を行うか判定する
     *
     * @param msg メッセージ
     * @return 対象のメッセージがストアするメッセージならtrueを返す
     * falseの場合は、再送されない
     */
    protected abstract boolean storeMessage(Message msg);

    /**
     * 内部でメッセージを処理する
     */
    protected abstract void processMessage(Message msg);

    /**
     * ハンドラの終了処理を行う
     */
    public abstract void dispose();
}
