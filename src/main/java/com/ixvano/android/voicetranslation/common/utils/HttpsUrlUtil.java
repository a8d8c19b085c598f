/*
 * Supplies fixed HTTPS endpoint strings: a usage-guide address chosen by locale, plus constant
 * addresses for the call-forwarding settings pages, the fixed-phrase lookup and the application
 * version check. The only branching is the locale match in getDetailedUsageUri. The other getters
 * return literals and keep no state.
 */
package com.ixvano.android.voicetranslation.common.utils;

import java.util.Locale;

/**
 * https通信URL設定クラス.
 *
 */
public class HttpsUrlUtil {
    /**
     * ログタグ.
     */
    private static final String TAG = "HttpsUrlUtil";

    /**
     * 利用方法(PDF)のURLを取得する.
     * 
     * @return 利用方法(PDF)のURL
     */
    public static String getDetailedUsageUri() {
        // The default locale is read on each call, so a locale change at run time is picked up by
        // the next call.
        Locale locale = Locale.getDefault();
        return getDetailedUsageUri(locale);
    }
    
    /**
     * 利用方法(PDF)のURLを取得する.
     * 
     * @param locale ロケール
     * @return 利用方法(PDF)のURL
     */
    public static String getDetailedUsageUri(Locale locale) {
        // Locale.equals compares language, country and variant, so ja_JP matches here but a plain
        // "ja" locale with no country falls through to the English guide.
        if (locale.equals(Locale.JAPAN)) {
            return "https://www.carrier.example/service/voice_translation/usage/?d=1&p=8/";
        } else if (locale.equals(Locale.KOREA)) {
            return "https://translate.carrier.example/assets/ko/images/pdf/app_hou-to-use.pdf";
        } else {
            // For Chinese the country decides: zh_CN gives the cn guide, and zh_TW or zh_HK give
            // the tw guide. Any other zh country, such as zh_SG, and a zh locale with no country
            // fall through to English.
            String language = locale.getLanguage();
            if (language.equals("zh")) {
                String country = locale.getCountry();
                if (country.equals("CN")) {
                    return "https://translate.carrier.example/assets/cn/images/pdf/app_hou-to-use.pdf";
                } else if (country.equals("TW") || country.equals("HK")) {
                    return "https://translate.carrier.example/assets/tw/images/pdf/app_hou-to-use.pdf";
                }
            }
        }
        // Fallback for every locale not matched above.
        return "https://translate.carrier.example/assets/en/images/pdf/app_hou-to-use.pdf";
    }

    /**
     * 着信転送コードを格納したURLを取得する.
     * 
     * @return 着信転送コードを格納したURL
     */
    public static String getIncomingCallSettingsUrl() {
        return "https://settings.carrier-web.example";
    }

    /**
     * 着信転送コードを返却するURLを取得する.
     * 
     * @return 着信転送コードを返却するURL
     */
    public static String getIncomingCallSettingsChangeUrl() {
        return "https://settings.carrier-web.example/t/telecom/apl/settingchange";
    }

    /**
     * 定型文データベースのURLを取得する.
     * 
     * @return 定型文データベースのURL
     */
    public static String getFixedPhraseUrl() {
        return "https://phrases.translation-service.example:443/talkcollect/getphrase";
    }

    /**
     * アプリケーションバージョン情報取得のURLを取得する.
     * 
     * @return アプリケーションバージョン情報取得のURL
     */
    public static String getApplicationVersionUrl() {
            return "https://notice.translation-service.example/msg-gw/checkVersion";
        
    }
}
