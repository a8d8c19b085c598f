/*
 * Wraps one RemoteTranslationHistory for posting. Despite the plural field name it holds a single
 * object, stored and returned as given.
 */
package com.ixvano.android.voicetranslation.activity.facing_translation.event;

import com.ixvano.android.voicetranslation.database.entity.RemoteTranslationHistory;

/**
 * Hands the phone-translation history to its pager (posted sticky).
 */
public class OnUpdateRemoteHistoryEvent {
    private final RemoteTranslationHistory histories;

    public OnUpdateRemoteHistoryEvent(RemoteTranslationHistory histories) {
        this.histories = histories;
    }

    public RemoteTranslationHistory getHistories() {
        return histories;
    }
}
