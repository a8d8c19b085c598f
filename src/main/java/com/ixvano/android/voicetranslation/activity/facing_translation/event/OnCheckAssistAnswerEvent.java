package com.ixvano.android.voicetranslation.activity.facing_translation.event;

import com.ixvano.android.voicetranslation.database.entity.TextPhrase;

/**
 * Asks the history pager to show the assist-answer page of a phrase (posted sticky).
 */
public class OnCheckAssistAnswerEvent {
    private final TextPhrase phrase;

    public OnCheckAssistAnswerEvent(TextPhrase phrase) {
        this.phrase = phrase;
    }

    public TextPhrase getPhrase() {
        return phrase;
    }
}
