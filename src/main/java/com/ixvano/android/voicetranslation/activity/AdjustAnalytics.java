package com.ixvano.android.voicetranslation.activity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

/**
 * Adjust計測イベント送信.
 * <p>
 * Sends one event, named by its Adjust event token, through the Adjust SDK that
 * InterpreterPhoneApplication starts.
 */
public final class AdjustAnalytics {

    private AdjustAnalytics() {
    }

    /**
     * イベント送信
     *
     * @param eventToken Adjustのイベントトークン
     */
    public static void trackEvent(String eventToken) {
        Adjust.trackEvent(new AdjustEvent(eventToken));
    }
}
