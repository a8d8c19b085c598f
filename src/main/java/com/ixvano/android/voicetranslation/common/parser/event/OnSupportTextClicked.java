package com.ixvano.android.voicetranslation.common.parser.event;

import com.ixvano.android.voicetranslation.common.parser.SupportBlock;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * サポート用テキストクリックイベント情報クラス
 */
@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public class OnSupportTextClicked {
    /**
     * サポートブロック
     */
    private final SupportBlock block;

    /**
     * クリック文字列
     */
    private final String tag;
}
