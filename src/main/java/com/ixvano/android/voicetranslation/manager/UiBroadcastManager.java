/*
 * Keeps an in-memory map from receivers to their filters and delivers intents by calling them
 * directly, without the system broadcast mechanism. Registration and removal lock the map.
 * sendBroadcastSync copies the map, then calls onReceive on the caller's thread, with the
 * application context, for each receiver whose filter has the intent's action.
 */
package com.ixvano.android.voicetranslation.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Map;

public class UiBroadcastManager {

    private static UiBroadcastManager mInstance = null;
    private final Map<BroadcastReceiver, IntentFilter> mReceivers = new HashMap<BroadcastReceiver, IntentFilter>();
    private static Context mContext = null;

    /**
     * コンストラクタ.
     *
     * @param context コンテキスト
     */
    private UiBroadcastManager(Context context) {
        // Holds the application context, so the static field does not keep an Activity alive.
        mContext = context.getApplicationContext();
    }

    /**
     * インスタンス取得.
     *
     * @param context コンテキスト
     * @return UiBroadcastManager
     */
    public static UiBroadcastManager getInstance(Context context) {
        if (null == mInstance) {
            mInstance = new UiBroadcastManager(context);
        }
        return mInstance;
    }

    public void registerReceiver(final BroadcastReceiver receiver,
                                 final IntentFilter filter) {
        synchronized (mReceivers) {
            // The receiver is the map key, so registering it again keeps only the latest filter.
            mReceivers.put(receiver, filter);
        }
    }

    public void unregisterReceiver(final BroadcastReceiver receiver) {
        synchronized (mReceivers) {
            mReceivers.remove(receiver);
        }
    }


    public void sendBroadcastSync(Intent intent) {
        // 受信側での登録解除に備えてコピーを走査する
        Map<BroadcastReceiver, IntentFilter> receivers;
        synchronized (mReceivers) {
            receivers = new HashMap<BroadcastReceiver, IntentFilter>(mReceivers);
        }
        for (BroadcastReceiver receiver : receivers.keySet()) {
            IntentFilter filter = receivers.get(receiver);
            // Only the action is matched; categories, data and type in the filter are ignored.
            if (filter != null && filter.hasAction(intent.getAction())) {
                receiver.onReceive(mContext, intent);
            }
        }
    }

}
