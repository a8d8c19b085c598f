/*
 * Immutable event carrying the dialog's id and entered text over EventBus. Lombok generates its
 * getters, equals, hashCode and toString.
 */
package com.ixvano.android.voicetranslation.activity.suppor_phrase.event;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * テキスト入力 OK　を通知するイベント
 */
@Getter
@EqualsAndHashCode
@ToString
public class OnSupportDialogInputResultEvent {

    private final String id;
    private final String text;

    public OnSupportDialogInputResultEvent(String id, String text) {
        this.id = id;
        this.text = text;
    }
}
