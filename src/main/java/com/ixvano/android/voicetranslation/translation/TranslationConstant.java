/*
 * Collects the fixed strings and numbers for building a translation request and reading its reply.
 * These include the JSON key names for the request body, the success payload and the nested error
 * object, plus the socket timeout, the charset and the language codes sent as langFrom and langTo.
 * Error replies nest their values as error, then errorInfo, then code and message, the same shape
 * BaseVersionCheck defines for the version check.
 */
package com.ixvano.android.voicetranslation.translation;

public class TranslationConstant {

    /** レスポンスのエラーコード解析用の階層キー：error */
    public static final String PARAM_NAME_RESPONSE_ERROR_ROOT   = "error";
    /** レスポンスのエラーコード解析用の階層キー：errorInfo */
    public static final String PARAM_NAME_RESPONSE_ERROR_INFO   = "errorInfo";
    /** レスポンスのエラーコード解析用の階層キー、値：code */
    public static final String PARAM_NAME_RESPONSE_ERROR_CODE   = "code";
    /** レスポンスのエラーコード解析用の階層キー、値：message */
    public static final String PARAM_NAME_RESPONSE_ERROR_MESSAGE    = "message";

    // APIバージョン
    public static final String API_VERSION  = "1.0";

    /** タイムアウト値(ミリ秒) */
    public static final int SOCKET_TIMEOUT = 5000;
    /** charset */
    public static final String CHARSET = "UTF-8";

    /**
     * Only the key under which the service URL is looked up is held here; the URL value itself is
     * not stored in this class.
     */
    public static final String TRANSLATION_URL_KEY = "translation_url";

    //共通レスポンスパラメータ(JSON Root)
    public static final String PARAM_NAME_RESPONSE_ROOT = "response";
    //共通リクエストパラメータ(JSON)
    public static final String PARAM_NAME_VERSION = "version";
    public static final String PARAM_SERVICE_KEY = "serviceKey";

    //動的リクエスト パラメータ
    public static final String PARAM_NAME_SOURCE_TEXT = "sourceText";
    public static final String PARAM_NAME_RETRANS = "retrans";
    public static final String PARAM_NAME_LANG_FROM = "langFrom";
    public static final String PARAM_NAME_LANG_TO = "langTo";

    //動的レスポンス パラメータ（Json root）
    public static final String PARAM_NAME_RESPONSE_TRANSLATION_RESULT = "translationResult";
    //動的レスポンス パラメータ
    public static final String PARAM_NAME_RESPONSE_TEXT_TO = "textTo";
    /**
     * The comments above mark translationResult as the JSON root of the dynamic response, and
     * textTo and textRetrans as dynamic response parameters.
     */
    public static final String PARAM_NAME_RESPONSE_TEXT_RETRANS = "textRetrans";

    //言語設定(langFrom,langto等リクエスト時に利用)
    public static final String LANG_JA = "ja_jp";//日本語
    /**
     * Each code has the form lowercase language, underscore, lowercase region, such as en_us or
     * ja_jp, and goes into the langFrom and langTo request values.
     */
    public static final String LANG_EN = "en_us";//英語（北米）
    public static final String LANG_ZH_CN = "zh_cn";//中国語（簡体字）
    public static final String LANG_ZH_TW = "zh_tw";//中国語（繁体字）
    public static final String LANG_ZH_HK = "zh_kt";//広東語（繁体字）
    public static final String LANG_KO = "ko_kr";//韓国語
    public static final String LANG_FR = "fr_fr";//フランス語
    public static final String LANG_DE = "de_de";//ドイツ語
    public static final String LANG_IT = "it_it";//イタリア語
    public static final String LANG_PT = "pt_br";//ポルトガル語
    public static final String LANG_RU = "ru_ru";//ロシア語
    public static final String LANG_ES = "es_es";//スペイン語
    public static final String LANG_TH = "th_th";//タイ語

    public static final String LANG_MY = "my_mm";//ミャンマー語
    public static final String LANG_NE = "ne_np";//ネパール語
    public static final String LANG_ID = "id_id";//インドネシア語
    public static final String LANG_TL = "tl_ph";//フィリピン語
    public static final String LANG_VI = "vi_vn";//ベトナム語
}
