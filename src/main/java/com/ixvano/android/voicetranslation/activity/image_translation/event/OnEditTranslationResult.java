/*
 * Immutable event holding the pre-edit text and the edited text; Lombok @Data generates its
 * two-argument constructor and getters.
 */
package com.ixvano.android.voicetranslation.activity.image_translation.event;

import lombok.Data;

/**
 * 翻訳テキスト編集ダイアログでOKが押された際に発行されるイベント（編集前と編集後のテキスト）
 */
@Data
public class OnEditTranslationResult {

    private final String beforeText;
    private final String editText;
}
