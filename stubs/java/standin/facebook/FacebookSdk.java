package standin.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK (sign-in, sharing and app-event analytics), which can't be used
 * here: it lets the old main screen run; nothing signs in and no event leaves the machine.
 */
public final class FacebookSdk {

    private static boolean sInitialized = false;

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
        sInitialized = true;
    }

    /** App-activation event: dropped. */
    public static void activateApp(Context context) {
    }

    public static boolean isInitialized() {
        return sInitialized;
    }
}
