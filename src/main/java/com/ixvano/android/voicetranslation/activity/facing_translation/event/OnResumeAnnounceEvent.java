package com.ixvano.android.voicetranslation.activity.facing_translation.event;

/**
 * Asks to resume the announcement from a play position.
 */
public class OnResumeAnnounceEvent {
    private final int position;

    public OnResumeAnnounceEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
