package com.ixvano.android.voicetranslation.activity.facing_translation.event;

/**
 * Posted when the history pager shows a history entry.
 */
public class OnSelectPageEvent {
    private final long historyId;

    public OnSelectPageEvent(long historyId) {
        this.historyId = historyId;
    }

    public long getHistoryId() {
        return historyId;
    }
}
