/*
 * Classifies a phone-state broadcast Intent as ringing, off-hook or idle by its
 * TelephonyManager.EXTRA_STATE value, and logs the action, state and incoming number on each call.
 * Each method reads the extras on its own and keeps no state.
 */
package com.ixvano.android.voicetranslation.common.utils;

import android.content.Intent;
import android.telephony.TelephonyManager;

public final class PhoneStateUtils {

    private PhoneStateUtils() {

    }

    /**
     * Same string as TelephonyManager.ACTION_PHONE_STATE_CHANGED; only isOffHook compares the
     * Intent action against it.
     */
    private static final String PHONE_STATE_ACTION = "android.intent.action.PHONE_STATE";

    /**
     * 着信の判定
     *
     * @param intent 着信したIntent
     * @return true=着信状態
     */
    public static boolean isRinging(Intent intent) {
        String action = intent.getAction();
        String stat = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        // The incoming number is read only for the log line; when it is missing, it logs as null
        // and has no effect on the result.
        String incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);

        LogUtils.d("action=[" + action + "] stat=[" + stat + "] incomingNumber=[" + incomingNumber + "]");

        // The decision uses the state extra alone, so any Intent that carries EXTRA_STATE_RINGING
        // returns true whatever its action, and a missing extra gives false.
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(stat)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 通話中の判定
     *
     * @param intent 着信したIntent
     * @return true=通話中状態
     */
    public static boolean isOffHook(Intent intent) {
        String action = intent.getAction();
        String stat = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        String incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);

        LogUtils.d("action=[" + action + "] stat=[" + stat + "] incomingNumber=[" + incomingNumber + "]");

        // Unlike isRinging and isIdle, this also requires the PHONE_STATE action, so an Intent
        // with the off-hook state but a different action returns false.
        return PHONE_STATE_ACTION.equals(intent.getAction())
                && TelephonyManager.EXTRA_STATE_OFFHOOK.equals(stat);
    }

    /**
     * 通話終了の判定
     *
     * @param intent 着信したIntent
     * @return true=通話終了状態
     */
    public static boolean isIdle(Intent intent) {
        String action = intent.getAction();
        String stat = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        String incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);

        LogUtils.d("action=[" + action + "] stat=[" + stat + "] incomingNumber=[" + incomingNumber + "]");

        if (TelephonyManager.EXTRA_STATE_IDLE.equals(stat)) {
            return true;
        } else {
            return false;
        }
    }

}
