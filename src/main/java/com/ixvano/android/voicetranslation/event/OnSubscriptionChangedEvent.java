/*
 * Carries one flag saying whether incoming calls are disabled; the field is package-private and
 * not final, so same-package code can change it.
 */
package com.ixvano.android.voicetranslation.event;

public class OnSubscriptionChangedEvent {

    boolean isIncomingCallDisabled;

    public OnSubscriptionChangedEvent(boolean isIncomingCallDisabled) {
        this.isIncomingCallDisabled = isIncomingCallDisabled;
    }

    public boolean isIncomingCallDisabled() {
        return isIncomingCallDisabled;
    }
}
