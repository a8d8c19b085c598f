package com.ixvano.android.voicetranslation.activity.facing_translation.event;

/**
 * Posted sticky by the announce settings when the multi-language switch is set.
 */
public class OnOpenInputTextLanguageSelectEvent {
    private final boolean multiChecked;

    public OnOpenInputTextLanguageSelectEvent(boolean multiChecked) {
        this.multiChecked = multiChecked;
    }

    public boolean isMultiChecked() {
        return multiChecked;
    }
}
