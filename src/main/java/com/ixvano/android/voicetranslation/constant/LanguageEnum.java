package com.ixvano.android.voicetranslation.constant;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 言語定義.
 *
 * Index() is the language's number everywhere the app stores or indexes by language: the
 * str_language_entry array (whose item at Index() equals Language()), the saved foreign language,
 * the announce language list and the preference values ("preferences index"). DisplayIndex() is
 * the row of select_language_list_uppers/bottoms ("select index"). Language() is the code the
 * SCN/translation requests carry (X_FromLang/X_ToLang), ParamLang() the code of the recognition
 * engine, the engine-flag maps, the pref_translation_param_language_* arrays and the toLang link
 * parameter. The declaration order is the order of the server's per-language engine flags and
 * of the face-to-face selector. Index() follows the rows the code names: str_language_entry[1]
 * English, [4] Chinese, [6] Korean (IncomingSettingRadioDialogFragment) and the image
 * translation's language params (ImageUtil.LANGUAGE_PARAM: Cantonese 14, Thai 12, Russian 15).
 * LANG_MULTI is the one-to-many announcement: Index 99, row 20 of the arrays, DisplayIndex -1
 * (the face-to-face screen and its input dialog tell the announcement by it).
 */
public enum LanguageEnum {
    LANG_JP(0, 0, "ja", "ja", new Locale("ja", "JP"), 1),
    LANG_EN(1, 1, "en", "en", new Locale("en", "US"), 1),
    LANG_EN_GB(2, 2, "en.GB", "en-GB", new Locale("en", "GB"), 1),
    LANG_EN_AU(3, 3, "en.AU", "en-AU", new Locale("en", "AU"), 1),
    LANG_ZH(4, 4, "zh-hans", "zh-CN", new Locale("zh", "CN"), 1),
    LANG_ZH_TW(5, 5, "zh-hant.TW", "zh-TW", new Locale("zh", "TW"), 1),
    LANG_ZH_HK(14, 14, "zh-hant.HK", "zh-HK", new Locale("zh", "HK"), 1),
    LANG_KO(6, 6, "ko", "ko", new Locale("ko", "KR"), 1),
    LANG_FR(7, 7, "fr", "fr", new Locale("fr", "FR"), 1),
    LANG_PT(8, 8, "pt", "pt", new Locale("pt", "BR"), 1),
    LANG_DE(9, 9, "de", "de", new Locale("de", "DE"), 1),
    LANG_IT(10, 10, "it", "it", new Locale("it", "IT"), 1),
    LANG_ES(11, 11, "es", "es", new Locale("es", "ES"), 1),
    LANG_TH(12, 12, "th", "th", new Locale("th", "TH"), 1),
    LANG_ID(13, 13, "id", "id", new Locale("id", "ID"), 1),
    LANG_RU(15, 15, "ru", "ru", new Locale("ru", "RU"), 1),
    LANG_VI(16, 16, "vi", "vi", new Locale("vi", "VN"), 1),
    LANG_MY(17, 17, "my", "my", new Locale("my", "MM"), 1),
    LANG_NE(18, 18, "ne", "ne", new Locale("ne", "NP"), 1),
    LANG_TL(19, 19, "tl", "tl", new Locale("tl", "PH"), 1),
    /** 一対多アナウンス: spoken in Japanese, translated into every language of the list. */
    LANG_MULTI(99, -1, "multi", "multi", new Locale("ja", "JP"), 2);

    /** 遠隔(電話)翻訳で選べる言語 */
    private static final LanguageEnum[] REMOTE_LANGUAGES = {LANG_JP, LANG_EN, LANG_ZH, LANG_KO};

    /** 画像翻訳で選べる言語 (ImageUtil.IMAGE_USE_LANGUAGE_MAP) */
    private static final LanguageEnum[] IMAGE_LANGUAGES = {LANG_JP, LANG_EN, LANG_EN_GB, LANG_EN_AU,
            LANG_ZH, LANG_ZH_TW, LANG_ZH_HK, LANG_KO, LANG_FR, LANG_PT, LANG_DE, LANG_IT, LANG_ES,
            LANG_TH, LANG_RU, LANG_VI, LANG_MY};

    private final int mIndex;
    private final int mDisplayIndex;
    private final String mLanguage;
    private final String mParamLang;
    private final Locale mLocale;
    private final int mAuthority;

    LanguageEnum(int index, int displayIndex, String language, String paramLang, Locale locale,
                 int authority) {
        mIndex = index;
        mDisplayIndex = displayIndex;
        mLanguage = language;
        mParamLang = paramLang;
        mLocale = locale;
        mAuthority = authority;
    }

    public int Index() {
        return mIndex;
    }

    public int DisplayIndex() {
        return mDisplayIndex;
    }

    public String Language() {
        return mLanguage;
    }

    public String ParamLang() {
        return mParamLang;
    }

    public Locale Locale() {
        return mLocale;
    }

    /** 2: multilingual (announcement), 1: a single language */
    public int Authority() {
        return mAuthority;
    }

    /** Whether the locale's language is this one (as getLanguage(Locale) finds it). */
    public boolean matchLocaleCode(Locale locale) {
        return this == getLanguage(locale);
    }

    /** Whether a link parameter names this language (its ParamLang(), any case). */
    public boolean matchParamLangCode(String paramLang) {
        return mParamLang.equalsIgnoreCase(paramLang);
    }

    /** Index() → language; null when no language has it. */
    public static LanguageEnum indexToLanguageEnum(int index) {
        for (LanguageEnum e : values()) {
            if (e.mIndex == index) {
                return e;
            }
        }
        return null;
    }

    /** The saved foreign language (Index()) → language; null when unknown. */
    public static LanguageEnum getLinkLanguage(int index) {
        return indexToLanguageEnum(index);
    }

    /** DisplayIndex() → language; null when no language has it. */
    public static LanguageEnum displayIndexToLanguageEnum(int displayIndex) {
        for (LanguageEnum e : values()) {
            if (e.mDisplayIndex == displayIndex) {
                return e;
            }
        }
        return null;
    }

    /** preferences index (Index()) → select index (DisplayIndex()); 0 when unknown. */
    public static int getSelectLanguageIndex(int preferencesIndex) {
        LanguageEnum e = indexToLanguageEnum(preferencesIndex);
        return e != null ? e.mDisplayIndex : 0;
    }

    /** select index (DisplayIndex()) → preferences index (Index()); 0 when unknown. */
    public static int getPreferencesIndex(int selectIndex) {
        LanguageEnum e = displayIndexToLanguageEnum(selectIndex);
        return e != null ? e.mIndex : 0;
    }

    /** preferences index (Index()) → Locale; null when unknown. */
    public static Locale preferencesIndexToLocale(int preferencesIndex) {
        LanguageEnum e = indexToLanguageEnum(preferencesIndex);
        return e != null ? e.mLocale : null;
    }

    /** Request code (Language()) → language; null when unknown. */
    public static LanguageEnum toLanguageEnum(String language) {
        for (LanguageEnum e : values()) {
            if (e.mLanguage.equalsIgnoreCase(language)) {
                return e;
            }
        }
        return null;
    }

    /** Request code (Language()) → language; English when unknown or null. */
    public static LanguageEnum langToLanguageEnum(String language) {
        LanguageEnum e = toLanguageEnum(language);
        return e != null ? e : LANG_EN;
    }

    /** Request code (Language()) → Locale; English (US) when unknown. */
    public static Locale languageToLocale(String language) {
        return langToLanguageEnum(language).mLocale;
    }

    /** Engine code (ParamLang()) → language, exact match; null when unknown. */
    public static LanguageEnum getLanguage(String paramLang) {
        for (LanguageEnum e : values()) {
            if (e.mParamLang.equals(paramLang)) {
                return e;
            }
        }
        return null;
    }

    /** Link parameter (ParamLang(), any case) → language; null when unknown. */
    public static LanguageEnum getLanguageByMatchParamLang(String paramLang) {
        for (LanguageEnum e : values()) {
            if (e.mParamLang.equalsIgnoreCase(paramLang)) {
                return e;
            }
        }
        return null;
    }

    /** The device's language; null when not supported. */
    public static LanguageEnum getLanguage() {
        return getLanguage(Locale.getDefault());
    }

    /**
     * Locale → language: language and country first, then the language alone (the first
     * declared of that language). LANG_MULTI is never the answer. Null when not supported.
     */
    public static LanguageEnum getLanguage(Locale locale) {
        if (locale == null) {
            return null;
        }
        String language = normalize(locale.getLanguage());
        String country = locale.getCountry();
        LanguageEnum sameLanguage = null;
        for (LanguageEnum e : values()) {
            if (e == LANG_MULTI || !normalize(e.mLocale.getLanguage()).equals(language)) {
                continue;
            }
            if (e.mLocale.getCountry().equals(country)) {
                return e;
            }
            if (sameLanguage == null) {
                sameLanguage = e;
            }
        }
        return sameLanguage;
    }

    /** Locale → language; English when not supported. */
    public static LanguageEnum localeToLanguageEnum(Locale locale) {
        LanguageEnum e = getLanguage(locale);
        return e != null ? e : LANG_EN;
    }

    /** The language whose texts stand for this one's group (English, Chinese traditional). */
    public static LanguageEnum getGroupLanguage(LanguageEnum language) {
        if (language == null) {
            return LANG_EN;
        }
        switch (language) {
            case LANG_EN_GB:
            case LANG_EN_AU:
                return LANG_EN;
            case LANG_ZH_HK:
                return LANG_ZH_TW;
            default:
                return language;
        }
    }

    /**
     * Languages a selector shows: 1 face-to-face (every language and the announcement),
     * 2 remote (phone call), 6 image translation. Any other value gives every language.
     */
    public static LanguageEnum[] getViewSelectLang(int type) {
        switch (type) {
            case 2:
                return REMOTE_LANGUAGES.clone();
            case 6:
                return IMAGE_LANGUAGES.clone();
            case 1:
                return values();
            default:
                List<LanguageEnum> list = new ArrayList<>();
                for (LanguageEnum e : values()) {
                    if (e != LANG_MULTI) {
                        list.add(e);
                    }
                }
                return list.toArray(new LanguageEnum[0]);
        }
    }

    /** Old and Android-specific language codes to those of Locale(). */
    private static String normalize(String language) {
        switch (language) {
            case "in":
                return "id";
            case "fil":
                return "tl";
            default:
                return language;
        }
    }
}
