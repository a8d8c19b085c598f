/*
 * Carries the Language picked from a flag; @Data adds a getter, equals, hashCode and toString
 * around the final field.
 */
package com.ixvano.android.voicetranslation.event;

import com.ixvano.android.voicetranslation.common.utils.SettingUtil;

import lombok.Data;

/**
 * 国旗を選択した
 */
@Data
public class OnFlagSelectEvent {
    private final SettingUtil.Language language;

    public OnFlagSelectEvent(SettingUtil.Language language) {
        this.language = language;
    }
}
