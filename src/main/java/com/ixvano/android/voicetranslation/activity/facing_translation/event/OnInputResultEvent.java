package com.ixvano.android.voicetranslation.activity.facing_translation.event;

import android.os.Bundle;

import com.ixvano.android.voicetranslation.activity.language.LanguageData;

/**
 * Result of a text input dialog: the dialog id (0 new input, 1 edit), the entered text and, from
 * the face-to-face dialogs, the selected partner language and what changed. The source text and
 * the extra bundle are handed over but read by no subscriber.
 */
public class OnInputResultEvent {
    private final int id;
    private final String result;
    private final int position;
    private final LanguageData data;
    private final boolean languageChanged;
    private final boolean updateText;
    private final boolean announceChanged;

    public OnInputResultEvent(int id, String result, String src) {
        this(id, result, src, 0, null, false, true, null, false);
    }

    public OnInputResultEvent(int id, String result, String src, int position, LanguageData data,
                              boolean languageChanged, boolean updateText, Bundle extra, boolean announceChanged) {
        this.id = id;
        this.result = result;
        this.position = position;
        this.data = data;
        this.languageChanged = languageChanged;
        this.updateText = updateText;
        this.announceChanged = announceChanged;
    }

    public int getId() {
        return id;
    }

    public String getResult() {
        return result;
    }

    public int getPosition() {
        return position;
    }

    public LanguageData getData() {
        return data;
    }

    public boolean isLanguageChanged() {
        return languageChanged;
    }

    public boolean isUpdateText() {
        return updateText;
    }

    public boolean isAnnounceChanged() {
        return announceChanged;
    }
}
