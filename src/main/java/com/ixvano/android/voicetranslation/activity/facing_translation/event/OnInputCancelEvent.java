/*
 * Carries two flags with the cancellation of the Japanese input dialog, telling subscribers
 * whether the language or the announce setting changed before the dialog was cancelled.
 */
package com.ixvano.android.voicetranslation.activity.facing_translation.event;

/**
 * Posted when the Japanese input dialog is cancelled.
 */
public class OnInputCancelEvent {
    private final boolean languageChanged;
    private final boolean announceChanged;

    public OnInputCancelEvent(boolean languageChanged, boolean announceChanged) {
        this.languageChanged = languageChanged;
        this.announceChanged = announceChanged;
    }

    public boolean isLanguageChanged() {
        return languageChanged;
    }

    public boolean isAnnounceChanged() {
        return announceChanged;
    }
}
