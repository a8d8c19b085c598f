/*
 * Reports the outcome of parsing the fixed-phrase CSV as a success flag and a Throwable. Both are
 * final and are read through the hand-written getters; Lombok adds only toString.
 */
package com.ixvano.android.voicetranslation.event;

import lombok.ToString;

/**
 * 定型文のCSVを解析し終わった
 */
@ToString
public class OnFixedPhraseCsvParseCompleteEvent {

    private final boolean success;
    private final Throwable throwable;

    public OnFixedPhraseCsvParseCompleteEvent(boolean success, Throwable throwable) {
        this.success = success;
        this.throwable = throwable;
    }

    public boolean isSuccess() {
        return success;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
