/*
 * List item that wraps one AnnounceSchedule entity and tags itself with view type 2, so a list can
 * tell it apart from other item kinds.
 */
package com.ixvano.android.voicetranslation.bean.announceTimer;

import com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule;

public class AnnounceTimerListDetailInfo extends AnnounceTimerListAbstractInfo {
    private AnnounceSchedule schedule;

    public AnnounceSchedule getSchedule() {
        return schedule;
    }

    public AnnounceTimerListDetailInfo(AnnounceSchedule schedule) {
        super();
        // Set after super(), which leaves viewType at -1; viewMode stays -1 until setViewMode is
        // called.
        viewType = 2;
        this.schedule = schedule;
    }

}
