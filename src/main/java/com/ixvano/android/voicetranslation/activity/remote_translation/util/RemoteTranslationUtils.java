/*
 * Maps the remote service's language codes ("ja", "zh-hans", "ko", "en") to a Locale and to a
 * localized display name. The string constants serve as the switch case labels in both methods.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation.util;

import android.content.Context;

import com.ixvano.android.voicetranslation.R;

import java.util.Locale;

/**
 * 多语言通话工具类
 */
public final class RemoteTranslationUtils {

    /**
     * 获取对应语言的Locale
     *
     * @param language 语言
     * @return Locale
     */
    public static Locale getLocale(String language) {

        // A null language throws NullPointerException, as switching on a null String does in Java.
        switch (language) {
            case REMOTE_LANGUAGE_PARAM_JP:
                return new Locale("ja", "JP");

            case REMOTE_LANGUAGE_PARAM_ZH:
                return new Locale("zh", "CN");

            case REMOTE_LANGUAGE_PARAM_KO:
                return new Locale("ko", "KR");

            // Covers "en" and any unknown code, so for example "fr" yields en-US rather than
            // failing.
            default:
                return new Locale("en", "US");
        }

    }

    /**
     * 获取对应语言的名称
     *
     * @param context  Context
     * @param language String
     * @return String
     */
    public static String getLanguage(Context context, String language) {

        // A null language throws here as well.
        switch (language) {
            case REMOTE_LANGUAGE_PARAM_JP:
                return context.getString(R.string.japanese);

            case REMOTE_LANGUAGE_PARAM_ZH:
                return context.getString(R.string.chinese);

            case REMOTE_LANGUAGE_PARAM_KO:
                return context.getString(R.string.korean);

            case REMOTE_LANGUAGE_PARAM_EN:
                return context.getString(R.string.english);
        }

        // Codes outside the four constants get an empty name, whereas getLocale falls back to
        // English.
        return "";
    }

    /**
     * 日语对应字符
     */
    public static final String REMOTE_LANGUAGE_PARAM_JP = "ja";

    /**
     * 英语对应字符
     */
    public static final String REMOTE_LANGUAGE_PARAM_EN = "en";

    /**
     * 中文对应字符
     */
    public static final String REMOTE_LANGUAGE_PARAM_ZH = "zh-hans";

    /**
     * 韩文对应字符
     */
    public static final String REMOTE_LANGUAGE_PARAM_KO = "ko";
}
