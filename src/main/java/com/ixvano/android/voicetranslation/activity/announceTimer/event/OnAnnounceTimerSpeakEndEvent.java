package com.ixvano.android.voicetranslation.activity.announceTimer.event;

/**
 * Event that shouted when announce timer ended
 */
public class OnAnnounceTimerSpeakEndEvent {

    /**
     * Carries no data; subscribers react to the event type alone.
     */
    public OnAnnounceTimerSpeakEndEvent() {
    }

}
