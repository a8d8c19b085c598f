package com.ixvano.android.voicetranslation.bean;

import com.ixvano.android.voicetranslation.constant.LanguageEnum;

import org.apache.commons.lang.StringUtils;

import java.util.Map;

/**
 * The twelve languages of the Omotenashi (shop and coupon) data, in the one order that every list
 * here follows, as OmotenashiController binds its inserts by that order: the keys of the data's
 * JSON, the request codes of {@link LanguageEnum}, and the SQLite columns that hold each
 * language's text. The beans that extend it keep per-language title maps.
 */
public class OmotenashiCommon {

    private static final LanguageEnum[] LANGUAGES = {
            LanguageEnum.LANG_JP, LanguageEnum.LANG_EN, LanguageEnum.LANG_ZH, LanguageEnum.LANG_ZH_TW,
            LanguageEnum.LANG_KO, LanguageEnum.LANG_FR, LanguageEnum.LANG_PT, LanguageEnum.LANG_DE,
            LanguageEnum.LANG_IT, LanguageEnum.LANG_ES, LanguageEnum.LANG_TH, LanguageEnum.LANG_ID};

    private static final String[] JSON_KEYS = {
            "ja", "en", "zh-cn", "zh-tw", "ko", "fr", "pt", "de", "it", "es", "th", "id"};

    /** Column suffixes of the languages, as OmotenashiController's favourite queries name them. */
    private static final String[] COLUMN_SUFFIXES = {
            "jp", "en", "zh", "tw", "ko", "fr", "pt", "de", "it", "es", "th", "id"};

    /** JSON keys of the languages. */
    public static String[] getLanguageEntryJson() {
        return JSON_KEYS.clone();
    }

    /** LanguageEnum request codes of the languages, in the same order. */
    public static String[] getLanguageEntryIndex() {
        String[] codes = new String[LANGUAGES.length];
        for (int i = 0; i < LANGUAGES.length; i++) {
            codes[i] = LANGUAGES[i].Language();
        }
        return codes;
    }

    /** Title columns of the area, category and phrase tables. */
    public static String[] getLanguageEntryName() {
        return columns("title_");
    }

    /** Shop name columns. */
    public static String[] getLanguageEntryShopName() {
        return columns("shop_title_");
    }

    /** Shop summary columns. */
    public static String[] getLanguageEntryShopSummary() {
        return columns("shop_summary_");
    }

    /** Coupon name columns. */
    public static String[] getLanguageEntryCouponName() {
        return columns("coupon_title_");
    }

    /** JSON key → request code; null when the key is not one of the languages. */
    public static String exchangeJsonKeyToLanguageIndex(String jsonKey) {
        for (int i = 0; i < JSON_KEYS.length; i++) {
            if (JSON_KEYS[i].equalsIgnoreCase(jsonKey)) {
                return LANGUAGES[i].Language();
            }
        }
        return null;
    }

    /** Request code → JSON key; null when the language is not one of the languages. */
    public static String exchangeLanguageIndexToJsonKey(String language) {
        for (int i = 0; i < LANGUAGES.length; i++) {
            if (LANGUAGES[i].Language().equals(language)) {
                return JSON_KEYS[i];
            }
        }
        return null;
    }

    /** Copies the titles into a title map, skipping blank ones as the single setters do. */
    protected void setTitle(Map<String, String> titles, Map<String, String> from) {
        for (Map.Entry<String, String> entry : from.entrySet()) {
            if (StringUtils.isNotBlank(entry.getValue())) {
                titles.put(entry.getKey(), entry.getValue());
            }
        }
    }

    private static String[] columns(String prefix) {
        String[] names = new String[JSON_KEYS.length];
        for (int i = 0; i < JSON_KEYS.length; i++) {
            names[i] = prefix + COLUMN_SUFFIXES[i];
        }
        return names;
    }
}
