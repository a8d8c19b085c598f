package com.ixvano.android.voicetranslation.constant;

/**
 * 会話画面リストのフォントサイズ. The key is the font size setting as text
 * (SharedPreferencesUtils.getFontSize: 0 small, 1 medium, 2 large).
 */
public enum TranslatedListFontSize {
    SMALL("0", "14", "12"),
    MEDIUM("1", "18", "14"),
    LARGE("2", "22", "16");

    private final String mKey;
    private final String mListFontSize;
    private final String mListFirstLineFontSize;

    TranslatedListFontSize(String key, String listFontSize, String listFirstLineFontSize) {
        mKey = key;
        mListFontSize = listFontSize;
        mListFirstLineFontSize = listFirstLineFontSize;
    }

    /** The size for a setting; MEDIUM when the setting is unknown. */
    public static TranslatedListFontSize toTranslatedListFontSizeEnum(String key) {
        for (TranslatedListFontSize size : values()) {
            if (size.mKey.equals(key)) {
                return size;
            }
        }
        return MEDIUM;
    }

    public String getListFontSize() {
        return mListFontSize;
    }

    public String getListFirstLineFontSize() {
        return mListFirstLineFontSize;
    }
}
