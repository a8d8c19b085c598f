package com.ixvano.android.voicetranslation.activity.facing_translation.event;

import java.util.Locale;

/**
 * Tells the empty/continuous fragments that the partner language changed.
 */
public class OnLanguageUpdateEvent {
    private final Locale locale;

    public OnLanguageUpdateEvent(Locale locale) {
        this.locale = locale;
    }

    public Locale getLocale() {
        return locale;
    }
}
