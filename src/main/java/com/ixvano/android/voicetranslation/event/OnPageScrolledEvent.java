/*
 * Carries a page position; the field is not final, so @Data also adds a setter.
 */
package com.ixvano.android.voicetranslation.event;

import lombok.Data;

@Data
public class OnPageScrolledEvent {

    private int position;

    public OnPageScrolledEvent(int position) {
        this.position = position;
    }
}
