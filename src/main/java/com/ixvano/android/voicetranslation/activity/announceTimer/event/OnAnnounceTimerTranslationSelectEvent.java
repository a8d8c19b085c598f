package com.ixvano.android.voicetranslation.activity.announceTimer.event;

import com.ixvano.android.voicetranslation.database.entity.History;

/**
 * Event that shouted when Translation selected in the list
 */
public class OnAnnounceTimerTranslationSelectEvent {
    History history;

    public History getHistory() {
        return history;
    }

    /**
     * Keeps the reference as passed; a null history is not rejected.
     */
    public OnAnnounceTimerTranslationSelectEvent(History history) {
        this.history = history;
    }
}
