/*
 * Reads app settings from one private SharedPreferences file and builds the input filters for the
 * password and service-key fields. Also defines the Language enum, which links each interface
 * language to its LanguageEnum and its string resources. A language is stored as the constant's
 * ordinal, so getCustomerLanguage turns the stored int back into a constant through fromInt, and
 * the enum order must not change.
 */
package com.ixvano.android.voicetranslation.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.InputFilter;
import android.text.Spanned;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;

public final class SettingUtil {

    /**
     * Preference keys; SCREEN_DIRECTION is stored as a boolean and CUSTOMER_LANGUAGE as an int
     * ordinal.
     */
    private static final String CUSTOMER_LANGUAGE = "customerLanguage";
    private static final String SCREEN_DIRECTION = "screen_direction";

    private static final String PREF_KEY = "MachineTranslatorPreference";
    private static final int PASSWORD_MAX_LENGTH = 30;
    private static final int SERVICE_KEY_MAX_LENGTH = 128;


    private final SharedPreferences pref;
    private final SharedPreferences.Editor editor;

    /**
     * Lint warns when edit() is not followed by apply or commit; here the editor is only created
     * and kept.
     */
    @SuppressLint("CommitPrefEdits")
    public SettingUtil(Context context) {
        // The application context is used so that keeping this object does not hold on to an
        // Activity.
        pref = context.getApplicationContext().getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);
        editor = pref.edit();
    }


    /**
     * 画面の向き: true is portrait, false landscape. Portrait until set.
     */
    public boolean getScreenRotation() {
        return pref.getBoolean(SCREEN_DIRECTION, true);
    }

    /**
     * 利用者の言語: the stored one, else the device language's entry (EN_US when the device
     * language has none).
     */
    public Language getCustomerLanguage() {
        // The fallback is worked out again on each call from the current device locale: a locale
        // with no matching entry gives ordinal 0, EN_US.
        int defaultValue = Language.getLanguageByLanguageEnum(
                LanguageEnum.getLanguage(java.util.Locale.getDefault()));
        // A stored value wins over the fallback; it must be a valid ordinal from 0 to 19, or
        // fromInt throws.
        return Language.fromInt(pref.getInt(CUSTOMER_LANGUAGE, defaultValue));
    }

    public static InputFilter[] getPasswordInputFilters() {
        return new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                               int dstart, int dend) {
                        String str = source.toString();
                        // A deletion passes an empty source, which fails the + pattern and returns
                        // "", the same as accepting the deletion. The LengthFilter after this then
                        // caps the field at 30 characters.
                        if (str.matches("^[\\x20-\\x7E]+$")) // 半角英数記号のみ
                            return source;
                        else
                            return "";
                    }
                },
                new InputFilter.LengthFilter(PASSWORD_MAX_LENGTH)
        };
    }

    public static InputFilter[] getServiceKeyInputFilters() {
        return new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                               int dstart, int dend) {
                        String str = source.toString();
                        // Only ASCII letters, digits, hyphen and underscore pass: "ab-1_x" is
                        // inserted, but "ab 1" is rejected in full because of the space. The
                        // LengthFilter after this caps the key at 128 characters.
                        if (str.matches("^[0-9a-zA-Z\\-_]+$")) // 半角英数字とハイフンとアンダーバーのみ
                            return source;
                        else
                            return "";
                    }
                },
                new InputFilter.LengthFilter(SERVICE_KEY_MAX_LENGTH)
        };
    }


    /**
     * Each constant's ordinal is what gets saved, so inserting or reordering constants changes the
     * meaning of values already stored. JP is the only constant that customers cannot select.
     */
    public enum Language {
        EN_US(LanguageEnum.LANG_EN, true, R.string.welcome_en_first, R.string.welcome_en, R.string.language_select_en,R.string.country_name_en_us, R.string.language_name_en_us ),
        EN_GB(LanguageEnum.LANG_EN_GB, true, R.string.welcome_en_first, R.string.welcome_en, R.string.language_select_en,R.string.country_name_en_uk, R.string.language_name_en_uk ),
        EN_AU(LanguageEnum.LANG_EN_AU, true, R.string.welcome_en_first, R.string.welcome_en, R.string.language_select_en,R.string.country_name_en_au, R.string.language_name_en_au ),
        ZH   (LanguageEnum.LANG_ZH,    true, R.string.welcome_zh_cn_first, R.string.welcome_zh_cn, R.string.language_select_zh_cn,R.string.country_name_zh_cn, R.string.language_name_zh_cn ),
        ZH_TW(LanguageEnum.LANG_ZH_TW, true, R.string.welcome_zh_tw_first, R.string.welcome_zh_tw, R.string.language_select_zh_tw,R.string.country_name_zh_tw, R.string.language_name_zh_tw ),
        ZH_HK(LanguageEnum.LANG_ZH_HK, true, R.string.welcome_zh_hk_first, R.string.welcome_zh_hk, R.string.language_select_zh_hk,R.string.country_name_zh_hk, R.string.language_name_zh_hk),
        KO   (LanguageEnum.LANG_KO, true, R.string.welcome_ko_first, R.string.welcome_ko, R.string.language_select_ko,R.string.country_name_ko, R.string.language_name_ko ),
        FR   (LanguageEnum.LANG_FR, true, R.string.welcome_fr_first, R.string.welcome_fr, R.string.language_select_fr,R.string.country_name_fr, R.string.language_name_fr ),
        PT   (LanguageEnum.LANG_PT, true, R.string.welcome_pt_first, R.string.welcome_pt, R.string.language_select_pt,R.string.country_name_pt, R.string.language_name_pt ),
        DE   (LanguageEnum.LANG_DE, true, R.string.welcome_de_first, R.string.welcome_de, R.string.language_select_de,R.string.country_name_de, R.string.language_name_de ),
        IT   (LanguageEnum.LANG_IT, true, R.string.welcome_it_first, R.string.welcome_it, R.string.language_select_it,R.string.country_name_it, R.string.language_name_it ),
        ES   (LanguageEnum.LANG_ES, true, R.string.welcome_es_first, R.string.welcome_es, R.string.language_select_es,R.string.country_name_es, R.string.language_name_es ),
        TH   (LanguageEnum.LANG_TH, true, R.string.welcome_th_first, R.string.welcome_th, R.string.language_select_th,R.string.country_name_th, R.string.language_name_th ),
        ID   (LanguageEnum.LANG_ID, true, R.string.welcome_in_first, R.string.welcome_in, R.string.language_select_in,R.string.country_name_in, R.string.language_name_in),
        RU   (LanguageEnum.LANG_RU, true, R.string.welcome_ru_first, R.string.welcome_ru, R.string.language_select_ru,R.string.country_name_ru, R.string.language_name_ru ),
        VI   (LanguageEnum.LANG_VI, true, R.string.welcome_vi_first, R.string.welcome_vi, R.string.language_select_vi,R.string.country_name_vi, R.string.language_name_vi ),
        EN_MY(LanguageEnum.LANG_MY, true, R.string.welcome_my_first, R.string.welcome_my, R.string.language_select_my,R.string.country_name_my, R.string.language_name_my ),
        EN_NE(LanguageEnum.LANG_NE, true, R.string.welcome_ne_first, R.string.welcome_ne, R.string.language_select_ne,R.string.country_name_ne, R.string.language_name_ne ),
        EN_TL(LanguageEnum.LANG_TL, true, R.string.welcome_tl_first, R.string.welcome_tl, R.string.language_select_tl,R.string.country_name_tl, R.string.language_name_tl ),
        JP   (LanguageEnum.LANG_JP, false, R.string.welcome_ja_first, R.string.welcome_ja, R.string.language_select_ja,R.string.country_name_ja, R.string.language_name_ja );

        /** DEFAULT LANGUAGES */
        public static final Language DEFAULT = EN_US;

        private final LanguageEnum locale;
        private final boolean customerSelectable;
        private final int welcomeTextFirstLineId;
        private final int welcomeTextId;
        private final int selectLanguageTextId;

        private final int countryNameTextId;
        private final int languageNameTextId;

        private Language(LanguageEnum ld, boolean isCustomerSelectable,int welcomeTextFirstLineId, int welcomeTextId, int selectLanguageTextId, int countryNameTextId, int languageNameTextId) {
            this.locale = ld;
            this.customerSelectable = isCustomerSelectable;
            this.welcomeTextFirstLineId = welcomeTextFirstLineId;
            this.welcomeTextId = welcomeTextId;
            this.selectLanguageTextId = selectLanguageTextId;

            this.countryNameTextId = countryNameTextId;
            this.languageNameTextId= languageNameTextId;

        }
        /**
         * A lazily filled copy of values(), so fromInt does not build a new array on every call.
         */
        private static Language[] languages;

        public static int getInt(Language enumValue) {
            return enumValue.ordinal();
        }
        public static Language fromInt(int intValue){
            if (languages == null) {
                languages = values();
            }
            // No bounds check: a negative value or one of 20 or more throws
            // ArrayIndexOutOfBoundsException.
            return languages[intValue];
        }
        /**
         * A linear scan where the first constant whose locale matches wins and its ordinal is
         * returned; with no match, the DEFAULT ordinal 0 is returned.
         */
        public static int getLanguageByLanguageEnum(LanguageEnum locale) {
            for(Language language: Language.values()){
                if(language.getLocale()==locale)return getInt(language);
            }
            return getInt(DEFAULT);
        }

        public LanguageEnum getLocale() {
            return locale;
        }

        public int getWelcomeTextFirstLineID() {return welcomeTextFirstLineId;}

        public int getWelcomeTextID() {
            return welcomeTextId;
        }

        public int getSelectLanguageTextID() {
            return selectLanguageTextId;
        }

        public boolean isCustomerSelectable(){
            return customerSelectable;
        }

        public int getCountryNameTextId() {
            return countryNameTextId;
        }

        public int getLanguageNameTextId() {
            return languageNameTextId;
        }

    }




}
