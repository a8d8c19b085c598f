package com.ixvano.android.voicetranslation.activity.facing_translation.event;

import android.os.Bundle;

import com.ixvano.android.voicetranslation.activity.language.LanguageData;

/**
 * Result of the input dialog for text shared from another app: the text and the two languages
 * chosen. Id, source text, positions and extra are handed over but read by no subscriber.
 */
public class OnIntentInputResultEvent {
    private final String result;
    private final LanguageData fromData;
    private final LanguageData toData;

    public OnIntentInputResultEvent(int id, String result, String src, int fromPosition, LanguageData fromData,
                                    int toPosition, LanguageData toData, Bundle extra) {
        this.result = result;
        this.fromData = fromData;
        this.toData = toData;
    }

    public String getResult() {
        return result;
    }

    public LanguageData getFromData() {
        return fromData;
    }

    public LanguageData getToData() {
        return toData;
    }
}
