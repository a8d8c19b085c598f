/*
 * Lombok @Data pairs two language ids with a list of MessageBean entries and generates accessors.
 */
package com.ixvano.android.voicetranslation.bean;

import java.util.List;

import lombok.Data;

@Data
public class MultiLanguageTranslationResultInfo {
    private int fromLanguageId;
    private int toLanguageId;
    private List<MessageBean> messages;
}
