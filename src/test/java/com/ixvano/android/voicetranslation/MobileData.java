/*
 * Fills a fresh capabilities object through Robolectric's shadow with the cellular transport and
 * the internet and validated capabilities, then binds it to the active network in the shadow
 * ConnectivityManager.
 */
package com.ixvano.android.voicetranslation;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The device's active network becomes validated mobile data, so the screens' network checks pass. */
public final class MobileData {

    private MobileData() {
    }

    public static void connect(Context context) {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities mobile = ShadowNetworkCapabilities.newInstance();
        shadowOf(mobile).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(mobile).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(mobile).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The capabilities are bound to the network that is active at this call; a network made
        // active later does not get them.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), mobile);
    }
}
