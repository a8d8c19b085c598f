/*
 * Replaces emoji in a string with single spaces by scanning its UTF-16 chars from left to right. A
 * valid surrogate pair, or a char pair listed in UnicodeDefine.UNICODE_PAIR_EMOJI, becomes one
 * space and consumes both chars. A lone surrogate becomes a space, a single char listed in
 * UnicodeDefine.UNICODE_EMOJI becomes a space, and any other char is copied. As a result, every
 * supplementary-plane character is blanked, not only emoji, and the output can be shorter than the
 * input.
 */
package com.ixvano.android.voicetranslation.common.utils;

import com.ixvano.android.voicetranslation.constant.UnicodeDefine;

/**
 * emojiフィルタ
 */
public final class EmojiFilter {
    private static final String STR_BLANK = " ";

    /**
     * emojiを空白文字に置き換える。
     *
     * @param inputString 置き換え対象文字列
     * @return 置換結果
     */
    public static String replaceEmoji(String inputString) {
        final StringBuilder result = new StringBuilder("");
        // A null input throws NullPointerException here.
        final char[] inputChars = inputString.toString().toCharArray();
        for (int index = 0; index < inputChars.length; index++) {
            // The end-of-array test comes first so the last char never reads a successor past the
            // end. Example: "a" followed by a surrogate-pair emoji copies 'a', then replaces the
            // pair with one space, giving "a ".
            if (index == inputChars.length - 1 || !Character.isSurrogatePair(inputChars[index], inputChars[index + 1])) {
                if(index == inputChars.length - 1 || !twoPairCode(inputChars[index],inputChars[index + 1])) {
                    if (Character.isHighSurrogate(inputChars[index])) {
                        result.append(STR_BLANK);
                    } else if (Character.isLowSurrogate(inputChars[index])) {
                        result.append(STR_BLANK);
                    } else {
                        if (singleCode(inputChars[index])) {
                            result.append(STR_BLANK);
                        } else {
                            result.append(inputChars[index]);
                        }
                    }
                }else {
                    result.append(STR_BLANK);
                    // Skips the second char of the matched pair so it is not examined again on its
                    // own.
                    index++;
                }
            } else {
                result.append(STR_BLANK);
                index++;
            }
        }
        return result.toString();
    }

    //単一文字emoji符号チェック
    private static boolean singleCode(int code) {
        boolean check = false;
        // UNICODE_EMOJI is treated as buckets keyed by the code modulo the outer array length, so
        // only the single row at that index is searched.
        final int index = code % UnicodeDefine.UNICODE_EMOJI.length;
        for (int i = 0; i < UnicodeDefine.UNICODE_EMOJI[index].length; i++) {
            if (code == UnicodeDefine.UNICODE_EMOJI[index][i]) {
                check = true;
                break;
            }
        }
        return check;
    }
    //２文字組emoji符号チェック
    private static boolean twoPairCode(int codeA, int codeB) {
        boolean check = false;
        // Linear scan over the pair table, matching the first char against column 0 and the second
        // char against column 1.
        for (int i = 0; i < UnicodeDefine.UNICODE_PAIR_EMOJI.length; i++) {
            if(codeA == UnicodeDefine.UNICODE_PAIR_EMOJI[i][0] && codeB == UnicodeDefine.UNICODE_PAIR_EMOJI[i][1]){
                check = true;
                break;
            }
        }
        return check;
    }
}
