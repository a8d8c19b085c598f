package com.ixvano.android.voicetranslation.activity.facing_translation.event;

/**
 * Asks the translation screen to open the edit dialog for a history entry.
 */
public class OnEditSourceEvent {
    private final long historyId;

    public OnEditSourceEvent(long historyId) {
        this.historyId = historyId;
    }

    public long getHistoryId() {
        return historyId;
    }
}
