package com.ixvano.android.voicetranslation.common.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * クローンユーティリティクラス
 */
public class Clone {

    /**
     * コンストラクタ
     */
    private Clone() {
        // Throwing here blocks instantiation, even through reflection.
        throw new IllegalStateException();
    }

    /**
     * クローンを生成
     *
     * @param d 日付
     * @return 引数がnullの場合:null
     */
    public static Date clone(Date d) {
        return d == null ? null : (Date) d.clone();
    }

    /**
     * クローンを生成
     *
     * @param buf バイト配列
     * @return 引数がnullの場合:null
     */
    public static byte[] clone(byte[] buf) {
        return buf == null ? null : Arrays.copyOf(buf, buf.length);
    }

    /**
     * クローンを生成
     * @param readOnlyList リスト
     * @param <T>ジェネリクス（型）
     * @return 引数がnullの場合:null
     */
    public static <T> List<T> clone(List<T> readOnlyList) {
        // Returns an unmodifiable snapshot. Later changes to the source list do not show, and the
        // copy rejects add or set.
        return readOnlyList == null ? null : Collections.unmodifiableList(new ArrayList<>(readOnlyList));
    }
}
