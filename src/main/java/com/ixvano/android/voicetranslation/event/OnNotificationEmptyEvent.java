/*
 * Holds no data; only the class itself identifies the event.
 */
package com.ixvano.android.voicetranslation.event;

public class OnNotificationEmptyEvent {

    public OnNotificationEmptyEvent() {

    }
}
