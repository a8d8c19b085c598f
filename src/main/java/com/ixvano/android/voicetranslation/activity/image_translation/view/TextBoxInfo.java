/*
 * Mutable holder, with Lombok getters and setters for every field, that ties one recognised text
 * region's phrases, screen rectangle and ids to the toggle button shown for it.
 */
package com.ixvano.android.voicetranslation.activity.image_translation.view;

import android.graphics.Rect;

import lombok.Getter;
import lombok.Setter;

/**
 * 画面に表示する一つのテキスト枠：保存されたテキスト枠(database.entity.TextBoxInfo)のID、原文・訳文、
 * 画面座標の枠、登録時刻、翻訳要求のメッセージID、選択用のトグルボタン。
 */
@Getter
@Setter
public class TextBoxInfo {

    private long textBoxInfoId;
    private String originalPhrase;
    private String translatedPhrase;
    private Rect rect;
    private long regDate;
    private String messageId;
    private TextBoxToggleButton toggleButton;
}
