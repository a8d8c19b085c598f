package com.ixvano.android.voicetranslation.activity.facing_translation.event;

/**
 * Posted when the history pager settled on another page.
 */
public class OnPageScrollStateChangeEvent {
    private final long historyId;

    public OnPageScrollStateChangeEvent(long historyId) {
        this.historyId = historyId;
    }

    public long getHistoryId() {
        return historyId;
    }
}
