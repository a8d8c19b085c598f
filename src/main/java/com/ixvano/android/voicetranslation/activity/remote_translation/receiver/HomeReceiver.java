/*
 * Receives a broadcast and reads its action, but posts no event and keeps no state.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收Home键按下广播
 */
public class HomeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        intent.getAction();
    }
}
