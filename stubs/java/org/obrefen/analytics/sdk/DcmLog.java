/*
 * Plain stand-in for the unserved part of the analytics SDK org.obrefen.analytics.sdk (see
 * README): DcmTracker's log, written to the platform log while DcmTracker.dcmTrackLogFlg is on
 * and always for errors.
 */
package org.obrefen.analytics.sdk;

import android.util.Log;

public final class DcmLog {

    private DcmLog() {
    }

    public static void d(String tag, String message) {
        if (DcmTracker.dcmTrackLogFlg) {
            Log.d(tag, message);
        }
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
