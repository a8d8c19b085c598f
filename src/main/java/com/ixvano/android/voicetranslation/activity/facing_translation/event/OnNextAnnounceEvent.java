package com.ixvano.android.voicetranslation.activity.facing_translation.event;

/**
 * Posted when the announcement moves on to the language at a play position.
 */
public class OnNextAnnounceEvent {
    private final int playPosition;

    public OnNextAnnounceEvent(int playPosition) {
        this.playPosition = playPosition;
    }

    public int getPlayPosition() {
        return playPosition;
    }
}
