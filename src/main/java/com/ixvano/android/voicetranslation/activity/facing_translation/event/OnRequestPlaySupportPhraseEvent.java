/*
 * Carries the support phrase and the column of it to play in two final fields. Both are stored as
 * given, so a null is passed on to subscribers unchanged.
 */
package com.ixvano.android.voicetranslation.activity.facing_translation.event;

import com.ixvano.android.voicetranslation.database.entity.SupportColumn;
import com.ixvano.android.voicetranslation.database.entity.SupportPhrase;

/**
 * Asks to play a chosen column of a support phrase.
 */
public class OnRequestPlaySupportPhraseEvent {
    private final SupportPhrase supportPhrase;
    private final SupportColumn column;

    public OnRequestPlaySupportPhraseEvent(SupportPhrase supportPhrase, SupportColumn column) {
        this.supportPhrase = supportPhrase;
        this.column = column;
    }

    public SupportPhrase getSupportPhrase() {
        return supportPhrase;
    }

    public SupportColumn getColumn() {
        return column;
    }
}
