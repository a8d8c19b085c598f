/*
 * Carries the chosen spinner item's id and value; the hand-written constructor means @Data adds
 * only getters, equals, hashCode and toString.
 */
package com.ixvano.android.voicetranslation.event;

import lombok.Data;

/**
 * 共通スピナーで各アイテムを選択した
 */
@Data
public class OnCommonSpinnerSelectEvent {

    public OnCommonSpinnerSelectEvent(int id, String value){
        this.id = id;
        this.value = value;
    }
    private final int id;
    private final String value;
}
