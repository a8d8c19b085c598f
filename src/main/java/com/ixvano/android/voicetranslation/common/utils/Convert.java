package com.ixvano.android.voicetranslation.common.utils;

import java.util.Date;

/**
 * 変換ユーティリティクラス
 */
public class Convert {

    /**
     * コンストラクタ
     */
    private Convert() {
        throw new IllegalStateException();
    }

    /**
     * longに変換
     * @param d 日付
     * @return 引数がnullの場合:0L それ以外:dの経過ミリ秒
     */
    public static long convert(Date d) {
        // A null date and the epoch both give 0L, so callers cannot tell them apart.
        return d == null ? 0L : d.getTime();
    }

    /**
     * longに変換
     * @param l Long値
     * @return 引数がnullの場合:0L それ以外:l
     */
    public static long convert(Long l) {
        return l == null ? 0L : l;
    }
}
