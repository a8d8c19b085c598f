/*
 * Signals a notification update, with a final flag telling whether it ended in error.
 */
package com.ixvano.android.voicetranslation.event;

import lombok.Data;

/**
 * Notificationを更新した
 */
@Data
public class OnNotificationUpdatedEvent {
    private final boolean error;

    public OnNotificationUpdatedEvent(boolean error) {
        this.error = error;
    }
}
