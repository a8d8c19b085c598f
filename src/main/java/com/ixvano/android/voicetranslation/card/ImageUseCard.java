/*
 * Image translation card whose getters, setters, equals and hashCode are generated by Lombok, and
 * whose equality ignores the fields inherited from the card classes.
 */
package com.ixvano.android.voicetranslation.card;

import com.ixvano.android.voicetranslation.database.entity.ImageHistory;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper=false)
public class ImageUseCard extends TranslateCard{
    String messageId; // メッセージID
    private ImageHistory imageHistory; // 画像履歴
    private byte[] thumbnail; // 解析した画像のサムネイルバイト列
    private long imageHistoryId; // 画像履歴のDB上のID

    public ImageUseCard() {
        // 翻訳済みタイプとカード種別を指定
        super(Type.TRANSLATED, 10);
    }
}
