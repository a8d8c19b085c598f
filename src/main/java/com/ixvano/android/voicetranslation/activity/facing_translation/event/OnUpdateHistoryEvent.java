package com.ixvano.android.voicetranslation.activity.facing_translation.event;

import com.ixvano.android.voicetranslation.database.entity.History;
import java.util.List;

/**
 * Hands the histories of the current session to the history pager (posted sticky). The
 * one-argument form is posted for a new result, which the pager brings to the front.
 */
public class OnUpdateHistoryEvent {
    private final List<History> histories;
    private final boolean updatePosition;

    public OnUpdateHistoryEvent(List<History> histories) {
        this(histories, true);
    }

    public OnUpdateHistoryEvent(List<History> histories, boolean updatePosition) {
        this.histories = histories;
        this.updatePosition = updatePosition;
    }

    public List<History> getHistories() {
        return histories;
    }

    public boolean isUpdatePosition() {
        return updatePosition;
    }
}
