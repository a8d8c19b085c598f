package com.ixvano.android.voicetranslation.manager;

import android.content.Context;

import standin.facebook.FacebookSdk;

/**
 * Facebook SDK of the old main screen: initialises the SDK and reports the app's activation.
 */
public class FacebookManager {

    private FacebookManager() {
    }

    public static void sdkInitialize(Context context) {
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(context);
        }
    }

    public static void sendActivateAppEvent(Context context) {
        FacebookSdk.activateApp(context);
    }
}
