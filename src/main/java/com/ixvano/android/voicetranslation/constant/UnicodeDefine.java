package com.ixvano.android.voicetranslation.constant;

import java.util.ArrayList;
import java.util.List;

/**
 * emoji文字定義 (EmojiFilter). Emoji outside the BMP come as surrogate pairs, which EmojiFilter
 * blanks by themselves; these tables hold the BMP ones.
 */
public final class UnicodeDefine {

    /**
     * Single-char emoji, bucketed: bucket i holds the codes c with c % UNICODE_EMOJI.length == i.
     */
    public static final int[][] UNICODE_EMOJI;

    /** Two-char emoji: a digit, '#' or '*' followed by the keycap mark or the emoji selector. */
    public static final int[][] UNICODE_PAIR_EMOJI;

    /** Ranges (first, last) of the single-char emoji. */
    private static final int[][] EMOJI_RANGES = {
            {0x00A9, 0x00A9}, {0x00AE, 0x00AE}, {0x203C, 0x203C}, {0x2049, 0x2049},
            {0x20E3, 0x20E3}, {0x2122, 0x2122}, {0x2139, 0x2139}, {0x2194, 0x2199},
            {0x21A9, 0x21AA}, {0x231A, 0x231B}, {0x2328, 0x2328}, {0x23CF, 0x23CF},
            {0x23E9, 0x23F3}, {0x23F8, 0x23FA}, {0x24C2, 0x24C2}, {0x25AA, 0x25AB},
            {0x25B6, 0x25B6}, {0x25C0, 0x25C0}, {0x25FB, 0x25FE}, {0x2600, 0x27BF},
            {0x2934, 0x2935}, {0x2B05, 0x2B07}, {0x2B1B, 0x2B1C}, {0x2B50, 0x2B50},
            {0x2B55, 0x2B55}, {0x3030, 0x3030}, {0x303D, 0x303D}, {0x3297, 0x3297},
            {0x3299, 0x3299}, {0xFE0F, 0xFE0F}};

    private static final int BUCKETS = 64;

    static {
        List<List<Integer>> buckets = new ArrayList<>();
        for (int i = 0; i < BUCKETS; i++) {
            buckets.add(new ArrayList<Integer>());
        }
        for (int[] range : EMOJI_RANGES) {
            for (int code = range[0]; code <= range[1]; code++) {
                buckets.get(code % BUCKETS).add(code);
            }
        }
        UNICODE_EMOJI = new int[BUCKETS][];
        for (int i = 0; i < BUCKETS; i++) {
            List<Integer> bucket = buckets.get(i);
            UNICODE_EMOJI[i] = new int[bucket.size()];
            for (int j = 0; j < bucket.size(); j++) {
                UNICODE_EMOJI[i][j] = bucket.get(j);
            }
        }

        String keys = "0123456789#*";
        UNICODE_PAIR_EMOJI = new int[keys.length() * 2][];
        for (int i = 0; i < keys.length(); i++) {
            UNICODE_PAIR_EMOJI[i * 2] = new int[]{keys.charAt(i), 0x20E3};
            UNICODE_PAIR_EMOJI[i * 2 + 1] = new int[]{keys.charAt(i), 0xFE0F};
        }
    }

    private UnicodeDefine() {
    }
}
