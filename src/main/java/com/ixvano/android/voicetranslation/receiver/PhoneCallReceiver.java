/*
 * On each phone-state broadcast, attaches the floating phone listener through
 * FloatingPhoneStateListener. It does so only when the floating permission check passes and the
 * floating setting in SharedPreferencesUtils is non-zero. Any other action returns at once.
 */
package com.ixvano.android.voicetranslation.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.PermissionUtils;
import com.ixvano.android.voicetranslation.listener.FloatingPhoneStateListener;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

/**
 * Phone State Receiver.
 */
public class PhoneCallReceiver extends BroadcastReceiver {

    /** CLASS_NAME */
    private static final String CLASS_NAME = "PhoneCallReceiver";
    private static final String PHONE_STATE = "android.intent.action.PHONE_STATE";

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.d(CLASS_NAME, "onReceive", "start");
        if(!PHONE_STATE.equals(intent.getAction())) {
            return;
        }

        if(!PermissionUtils.validateFloatingPermission(context)) {
            return;
        }

        // A stored value of 0 turns the feature off, and any other value lets it proceed.
        if(SharedPreferencesUtils.getFloating(context) == 0) {
            return;
        }

        FloatingPhoneStateListener.addFloatingListener(context);
    }
}
