package com.ixvano.android.voicetranslation.activity.dialog;

/**
 * One row of {@link HistorySelectDialog}: the label of a history kind.
 */
public class HistorySelectItem {

    private String text;

    public HistorySelectItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
