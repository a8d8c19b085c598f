package com.ixvano.android.voicetranslation.activity.announceTimer.event;

/**
 * Event that shouted when announce timer ended
 */
public class OnAnnounceTimerPlayEndEvent {

    /**
     * Carries no data; also posted when a disabled schedule fires.
     */
    public OnAnnounceTimerPlayEndEvent() {
    }

}
