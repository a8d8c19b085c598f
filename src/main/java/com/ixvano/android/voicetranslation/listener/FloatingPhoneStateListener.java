/*
 * Shows, hides or stops the floating call icon when the phone's call state changes, through static
 * methods of PhoneCallFloatingService. A single static listener instance is registered with
 * TelephonyManager by addFloatingListener and unregistered by removeFloatingListener. The static
 * field also acts as the "registered" flag, so add and remove must be paired. Off-hook shows the
 * icon after 100 ms. Idle stops the service and clears the called and incoming flags. Any other
 * state records whether the call is incoming, then hides the icon.
 */
package com.ixvano.android.voicetranslation.listener;

import android.content.Context;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.service.PhoneCallFloatingService;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

/**
 * Class Name : FloatingPhoneStateListener <br>
 * Description : PhoneStateListener <br>
 */
public class FloatingPhoneStateListener extends PhoneStateListener {
    private static final String CLASS_NAME = "FloatingPhoneStateListener";
    private final Context context;
    /**
     * Non-null only while registered; it is set by getFloatingListener and cleared on
     * unregistering or when registration fails.
     */
    private static FloatingPhoneStateListener listener;

    /**
     * PhoneStateListener Constructor
     * @param context context
     */
    public FloatingPhoneStateListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        LogUtils.d(CLASS_NAME, "phoneStateListener#onCallStateChanged", "state: " + state);
        super.onCallStateChanged(state, incomingNumber);
        // The icon is shown through a delayed post rather than directly, so the show call runs 100
        // ms later on the looper of the thread that built the Handler.
        if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            // Display floating icon when in call, after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PhoneCallFloatingService.show(context);
                }
            }, 100);
        } else if (state == TelephonyManager.CALL_STATE_IDLE) {
            // No call in progress
            PhoneCallFloatingService.stop(context);
            PhoneCallFloatingService.setCalled(false);
            PhoneCallFloatingService.setIncomingCall(false);
        } else {
            // Reached for every state other than off-hook and idle; the incoming flag comes from
            // shared preferences, not from incomingNumber.
            if (SharedPreferencesUtils.isIncomingCall(context)) {
                // Incoming call
                PhoneCallFloatingService.setIncomingCall(true);
            } else {
                PhoneCallFloatingService.setIncomingCall(false);
            }
            // Hide floating icon while ringing
            PhoneCallFloatingService.hide(context);
        }
    }


    /**
     * Method for obtaining the shared call state listener
     * @param context context
     */
    private static FloatingPhoneStateListener getFloatingListener(Context context) {
        if (FloatingPhoneStateListener.listener == null) {
            FloatingPhoneStateListener.listener = new FloatingPhoneStateListener(context);
        }
        return FloatingPhoneStateListener.listener;
    }

    /**
     * Registers the call state listener
     */
    public static void addFloatingListener(Context context) {
        LogUtils.d(CLASS_NAME, "addFloatingListener", "start");
        // A second add while already registered does nothing, so TelephonyManager never gets two
        // listeners from this class.
        if (FloatingPhoneStateListener.listener == null) {
            try {
                // Clears flags left over from an earlier call before listening starts.
                PhoneCallFloatingService.setCalled(false);
                PhoneCallFloatingService.setIncomingCall(false);
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                manager.listen(FloatingPhoneStateListener.getFloatingListener(context), PhoneStateListener.LISTEN_CALL_STATE);
            } catch (Exception e) {
                // Resets the field after a failure, such as a missing permission, so a later add
                // can try again instead of returning early.
                FloatingPhoneStateListener.listener = null;
                e.printStackTrace();
            }
        } else {
            LogUtils.d(CLASS_NAME, "addFloatingListener", "end, listener is not null");
            return;
        }
        LogUtils.d(CLASS_NAME, "addFloatingListener", "end");
    }

    public static void removeFloatingListener(Context context) {
        LogUtils.d(CLASS_NAME, "removeFloatingListener", "start");
        if (FloatingPhoneStateListener.listener != null) {
            try {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                manager.listen(FloatingPhoneStateListener.listener, PhoneStateListener.LISTEN_NONE);
                // The field is cleared only after listen succeeds; if it throws, the listener
                // stays recorded and a later remove can retry.
                FloatingPhoneStateListener.listener = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            LogUtils.d(CLASS_NAME, "removeFloatingListener", "end, listener is null");
            return;
        }
        LogUtils.d(CLASS_NAME, "removeFloatingListener", "end");
    }
}
