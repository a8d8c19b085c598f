package com.ixvano.android.voicetranslation.bean.announceTimer;

/**
 * The row that shows how many schedules exist.
 */
public class AnnounceTimerListCounterInfo extends AnnounceTimerListAbstractInfo {

    private int count;

    public AnnounceTimerListCounterInfo(int count) {
        super();
        // View type 1 lies between the latest row (0) and detail rows (2).
        viewType = 1;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
