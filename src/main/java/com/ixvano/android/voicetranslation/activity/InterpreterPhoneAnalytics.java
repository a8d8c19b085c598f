/*
 * Builds Firebase Analytics events for screen views, button taps and announcement playback, and
 * fills each event's Bundle with language codes, service key, usage location and phrase details.
 * The public trackEvent overloads and trackAnnounceEvent gather values from stored preferences,
 * PasswordSetting, FacingTranslationUtil and CategoryDAO. They then pass those values to one of
 * five private sendTrackingData overloads. The two- and three-argument overloads chain into the
 * five-argument one, while the phrase and announcement paths call the sixteen- or
 * nineteen-argument ones directly. Missing values are sent as the string "-1" or the int -1. The
 * last screen given to trackActivity is kept in a static field shared by all instances.
 */
package com.ixvano.android.voicetranslation.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixvano.android.voicetranslation.application.InterpreterPhoneApplication;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.dao.CategoryDAO;
import com.ixvano.android.voicetranslation.database.entity.Category;
import com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation;
import com.ixvano.android.voicetranslation.password.PasswordSetting;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Sends screen and event tracking data to Firebase Analytics
 */
public class InterpreterPhoneAnalytics {

    private static final String TAG = "InterpreterPhoneAnalytics";

    private static final String UA = "YOUR_GA_TRACKING_ID";
    private static final String UA_DEVELOP = "YOUR_GA_DEVELOP_TRACKING_ID";

    /**
     * Static, so it is shared across instances even though getInstance builds a new object on
     * every call. It holds the last non-empty screen name accepted by trackActivity while tracking
     * is on.
     */
    private static String currentView = StringUtils.EMPTY;

    private InterpreterPhoneApplication application;
    private FirebaseAnalytics analytics;

    /**
     * USE_FLAG gates trackActivity and every sendTrackingData overload that builds a Bundle. When
     * it is false, they return without logging anything.
     */
    private static final Boolean LOG_FLAG = true;
    private static final Boolean USE_FLAG = LOG_FLAG;


    /**
     * Placeholders for fields that have no value: the string form goes into putString fields, and
     * the int form into putInt fields.
     */
    private static final String notAvailableText = "-1" ;
    private static final int notAvailableInt = -1 ;

    // Values
    private static final long VALUE = 1L;

    /**
     * Indexed directly by the language ids passed to getLangLabel and to trackEvent(String, int).
     * It has 20 entries, so an id outside 0..19 throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] LANGUAGE_OFFICIAL = {
            "日本語",
            "英語(米国)",
            "英語(英国)",
            "英語(オーストラリア)",
            "中国語(北京)",
            "中国語(台湾)",
            "韓国語",
            "フランス語",
            "ポルトガル語",
            "ドイツ語",
            "イタリア語",
            "スペイン語",
            "タイ語",
            "インドネシア語",
            "中国語(広東)",
            "ロシア語",
            "ベトナム語",
            "ミャンマー語",
            "ネパール語",
            "フィリピン語"
    };

    /**
     * Get current view
     * @return string
     */
    public static String getCurrentView() { return currentView; }

    /**
     * Tracker
     *
     * @param context Activity
     * @return Instance
     */
    public static InterpreterPhoneAnalytics getInstance(Context context) {
        // Returns a fresh instance per call. Only currentView carries state from one call to the
        // next.
        return new InterpreterPhoneAnalytics(context);
    }

    /**
     * Constructor
     *
     * @param context Activity
     */
    public InterpreterPhoneAnalytics( Context context ) {
        // The cast requires the application object to be an InterpreterPhoneApplication. Its
        // context feeds the preference reads, and its current activity is used by trackActivity.
        application = (InterpreterPhoneApplication) context.getApplicationContext();
        analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Track activity
     * @param view activity
     */
    public void trackActivity( String view ) {

        // Null or empty names are dropped before currentView changes, so getCurrentView keeps
        // returning the previous screen.
        if( view == null || view.length() == 0 ) {
            return;
        }

        if( !USE_FLAG ) {
            return;
        }

        currentView = view;

        // Reports the name against the application's current activity. The null third argument
        // leaves the screen class override unset.
        analytics.setCurrentScreen( application.getCurrentActivity(), view, null );

    }

    /**
     * Track event
     *
     * @param category view category name
     * @param label    button name
     */
    public void trackEvent(String category, String label) {
        // Passes through the two-argument sendTrackingData, which fixes the action to button_tap
        // and adds the stored service key and location.
        sendTrackingData(category, label);
    }

    /**
     * Same as the two-argument form, but the caller chooses the action, which is also used as the
     * Firebase event name.
     */
    public void trackEvent(String category, String label,String action) {
        sendTrackingData(category, label,action);
    }

    /**
     * Track event
     * @param category category
     * @param languageId languages id
     * @param option option text
     */
    public void trackEvent(String category, int[] languageId, String option){
        // Exactly two ids are required because getLangLabel puts the "-" separator only after the
        // first one. Any other length, or null, sends nothing.
        if(languageId == null || languageId.length != 2) {
            return;
        }

        sendTrackingData(category, getLangLabel(languageId, option));
    }

    public void trackEvent(String category, int languageId){
        // The label wraps one LANGUAGE_OFFICIAL entry in full-width parentheses after a fixed
        // prefix. There is no bounds check, so languageId must be 0..19.
        sendTrackingData(category, "アナウンスＯＮ（" + LANGUAGE_OFFICIAL[languageId]+ "）");
        return;
    }

    public void trackEvent(String category, String text, long phraseId, int phraseType) {
        // The phrase label follows the text with no separator. For example, text "Hi", id 12 and
        // type 1 give "Hi" followed by "ビジネス-12".
        String label = text + getPhraseLabel(phraseId, phraseType);
        sendTrackingData(category, label);
    }



    /**
     * Sends a button_tap event with the full phrase field set. The current to-language decides the
     * input and output codes, the category title comes from CategoryDAO unless facePressFlag is
     * set, and the text is cut to 100 characters. With facePressFlag, the version, classification
     * and ids become -1 placeholders. The raw service key and location are passed through here,
     * and the sixteen-argument sendTrackingData normalises them.
     */
    public void trackEvent(String category, String label, long phraseId, int phraseType, long c_id, long supportId, String text, boolean facePressFlag) {
        Context context = application.getApplicationContext();
        String action = "button_tap";

        // Index() of the selected to-language. It is compared with 99 below and used as the title
        // column outside Japanese mode.
        int toLangId = FacingTranslationUtil.getToLanguage(context).Index();

        CategoryDAO categoryDAO = new CategoryDAO();
        //Category data
        Category categories;

        //service key
        String service_key = PasswordSetting.loadServiceKey(context);

        //利用場所
        String locationPermission = PasswordSetting.getUseLocation(context);


        // Narrowed to int for putInt, so a stored version beyond the int range would wrap.
        int c_phrase_ver = (int) SharedPreferencesUtils.getFixedPhraseFileVersion(context);

        // Computed from a constant package name with SHA-256, so the value does not change between
        // calls.
        String application_id=SCNCommonUtil.hashString("com.ixvano.android.voicetranslation","SHA-256");


        int phrases_classification = phraseType;


        // 1 when multi-language mode is on, otherwise 0. It is sent under the key announce_mode.
        int amount_of_translation = SharedPreferencesUtils.getMultiLanguageMode(context)? 1 : 0 ;
        String input_lang;
        String output_lang;

        // There are three cases. Japanese mode with to-language index 99 sends "1" as input and
        // the stored announcement languages as output. Foreign mode sends the selected language as
        // input and "1" as output. Any other state sends "1" as input and the selected language as
        // output.
        if(FacingTranslationUtil.isJp() && toLangId == 99){
            input_lang = "1";
            output_lang = getAnnouncementLanguageSettings(null);
        }else if(FacingTranslationUtil.isForeign()){
            input_lang = getSelectLanguage(FacingTranslationUtil.getToLanguage(context));
            output_lang = "1";
        }else {
            input_lang = "1";
            output_lang = getSelectLanguage(FacingTranslationUtil.getToLanguage(context));
        }

        long category_id = c_id;
        String category_name;

        long phrase_id = phraseId;

        long support_id = supportId;

        // The category is looked up only for non-face presses. A missing row gives "-1", Japanese
        // mode reads title column 0, and other modes read the to-language index.
        if(!facePressFlag) {
            categories = categoryDAO.findByCategoryIdAndPhraseType(c_id, phraseType);
            if (categories == null) {
                category_name = notAvailableText;
            } else if (FacingTranslationUtil.isJp()) {
                category_name = categories.getTitle(0);
            }else{
                category_name = categories.getTitle(toLangId);
            }
        } else {
            category_name = "";
        }

        // Caps the text at 100 characters. text must not be null, or length() throws.
        String phrase_text = text.length() > 100 ? text.substring(0, 100) : text;

        // Face presses replace the version, classification, category id, category name, phrase id
        // and support id with placeholders, but keep the language and text fields.
        if(facePressFlag) {
            sendTrackingData(category, label,
                    action,
                    service_key,
                    locationPermission,
                    notAvailableInt,
                    application_id,
                    notAvailableInt,
                    amount_of_translation,
                    input_lang,
                    output_lang,
                    -1,
                    notAvailableText,
                    -1,
                    -1,
                    phrase_text);

            return;
        }

        sendTrackingData(category, label,
                action,
                service_key,
                locationPermission,
                c_phrase_ver,
                application_id,
                phrases_classification,
                amount_of_translation,
                input_lang,
                output_lang,
                category_id,
                category_name,
                phrase_id,
                support_id,
                phrase_text);

    }


    /**
     * Same as the previous overload, plus support data. Each key in countings adds its last run of
     * digits to a comma list of support ids, and its value to a matching comma list of counts. The
     * service key and location are normalised here, and again inside the nineteen-argument
     * sendTrackingData, which leaves them unchanged.
     */
    public void trackEvent(String category, String label, long phraseId, int phraseType, long c_id, long supportId, String text, int supportCategory, Map<String,Long> countings, boolean facePressFlag) {
        Context context = application.getApplicationContext();
        String action = "button_tap";

        int toLangId = FacingTranslationUtil.getToLanguage(context).Index();

        CategoryDAO categoryDAO = new CategoryDAO();
        //Category data
        Category categories;

        //service key
        String service_key = getServiceKey(PasswordSetting.loadServiceKey(context));

        //利用場所
        String locationPermission = getUtilizationSite(PasswordSetting.getUseLocation(context));

        int c_phrase_ver = (int) SharedPreferencesUtils.getFixedPhraseFileVersion(context);


        String application_id=SCNCommonUtil.hashString("com.ixvano.android.voicetranslation","SHA-256");


        int phrases_classification = phraseType;

        int amount_of_translation = SharedPreferencesUtils.getMultiLanguageMode(context)? 1 : 0 ;
        String input_lang;
        String output_lang;

        if(FacingTranslationUtil.isJp() && toLangId == 99){
            input_lang = "1";
            output_lang = getAnnouncementLanguageSettings(null);
        }else if(FacingTranslationUtil.isForeign()){
            input_lang = getSelectLanguage(FacingTranslationUtil.getToLanguage(context));
            output_lang = "1";
        }else {
            input_lang = "1";
            output_lang = getSelectLanguage(FacingTranslationUtil.getToLanguage(context));
        }

        String category_name;

        if(facePressFlag){
            category_name = "";
        }else {

            categories = categoryDAO.findByCategoryIdAndPhraseType(c_id, phraseType);
            if(categories == null){
                category_name = notAvailableText;
            } else if (FacingTranslationUtil.isJp()) {
                category_name = categories.getTitle(0);
            } else {
                category_name = categories.getTitle(toLangId);
            }
        }

        String phrase_text = text.length() > 100 ? text.substring(0, 100) : text;

        StringBuilder supportIds = new StringBuilder();
        StringBuilder counts = new StringBuilder();
        boolean flag = false;

        // Both lists are built in the map's own iteration order, so ids and counts line up pair by
        // pair. flag puts a comma before every entry except the first. countings must be non-null.
        for(String key: countings.keySet()){
            if(flag){
                supportIds.append(",");
                counts.append(",");
            }else{
                flag = true;
            }

            // Keeps only the last digit run of the key. For example, "support_12a" becomes "12"
            // and "a1b23" becomes "23". A key with no digits does not match and is kept whole.
            supportIds.append(key.replaceAll(".*?([0-9]+)[^0-9]*$","$1"));
            counts.append(countings.get(key));
        }

        // An empty map reports "-1" in both lists.
        if(supportIds.length() == 0){
            supportIds.append("-1");
            counts.append("-1");
        }

        int supportNum = supportIds.length();
        int countingNum = counts.length();

        // Each list is cut separately to its first 100 characters, commas included, and delete
        // changes the builder in place. For example, a 130-character list keeps characters 0..99.
        StringBuilder newSupportBuilder = (supportNum >100) ? supportIds.delete(100, supportNum) : supportIds;
        StringBuilder newCountBuilder = (countingNum >100) ? counts.delete(100, countingNum) : counts;
        String newSupportIds = newSupportBuilder.toString();
        String newCounts = newCountBuilder.toString();

        // Face presses send placeholders for the phrase and support fields, so the id and count
        // lists built above are not sent on this path.
        if(facePressFlag){
            sendTrackingData(category, label,
                    action,
                    service_key,
                    locationPermission,
                    notAvailableInt,
                    application_id,
                    notAvailableInt,
                    amount_of_translation,
                    input_lang,
                    output_lang,
                    -1,
                    notAvailableText,
                    -1,
                    -1,
                    phrase_text,
                    notAvailableInt,
                    notAvailableText,
                    notAvailableText);
            return;
        }

        sendTrackingData(category, label,
                action,
                service_key,
                locationPermission,
                c_phrase_ver,
                application_id,
                phrases_classification,
                amount_of_translation,
                input_lang,
                output_lang,
                c_id,
                category_name,
                phraseId,
                supportId,
                phrase_text,
                supportCategory,
                newSupportIds,
                newCounts);

    }

    /**
     * アナウンス再生イベント
     * @param action
     * @param announceMode
     * @param phraseText
     * @param multiLang
     */
    public void trackAnnounceEvent(String action, int announceMode, String phraseText, List<MultiLanguageTranslation> multiLang) {
        // Sends an announcement playback event under a fixed category and label, using the
        // caller's action as the event name. The phrase version, category, phrase id, support id
        // and support fields are placeholders.
        Context context = application.getApplicationContext();
        String category = "アナウンス機能";
        String label = "アナウンス再生";

        String service_key;
        String locationPermission;

        //service key
        service_key = getServiceKey(PasswordSetting.loadServiceKey(context));

        //利用場所
        locationPermission = getUtilizationSite(PasswordSetting.getUseLocation(context));

        String application_id=SCNCommonUtil.hashString("com.ixvano.android.voicetranslation","SHA-256");
        int phrases_classification = notAvailableInt;

        // announceMode is sent unchanged under announce_mode. Mode 2 takes the output languages
        // from the stored announcement list. Other modes take them from multiLang's to-language
        // ids, or fall back to the stored list when multiLang is null.
        int amount_of_translation = announceMode;
        String input_lang = "1";
        String output_lang = (announceMode == 2)? getAnnouncementLanguageSettings(null) : getAnnouncementLanguageSettings(multiLang);

        // phraseText must not be null. It is cut to 100 characters like the phrase text in
        // trackEvent.
        String phrase_text = phraseText.length() > 100 ? phraseText.substring(0, 100) : phraseText;

        int support_category = notAvailableInt;
        String choice_number = notAvailableText;
        String selection_number = notAvailableText;


        sendTrackingData(category, label,
                action,
                service_key,
                locationPermission,
                notAvailableInt,
                application_id,
                phrases_classification,
                amount_of_translation,
                input_lang,
                output_lang,
                -1,
                notAvailableText,
                -1,
                -1,
                phrase_text,
                support_category,
                choice_number,
                selection_number);

    }


    /**
     * 言語ボタンイベントラベル作成
     * @param languageId
     * @param option
     * @return
     */
    private String getLangLabel(int[] languageId, String option){
        // Joins the LANGUAGE_OFFICIAL entries for the two ids with "-" after the first, then
        // appends option when it is non-empty. For example, ids {1, 7} with option "(x)" give
        // entry1 + "-" + entry7 + "(x)".
        StringBuilder builder = new StringBuilder();

        for(int i=0; i<languageId.length;i++) {
            builder.append(LANGUAGE_OFFICIAL[languageId[i]]);

            //between first and second language
            if(i==0) {
                builder.append("-");
            }
        }

        if(StringUtils.isNotEmpty(option)){
            // reflect option
            builder.append(option);
        }

        return builder.toString();
    }

    /**
     * フレーズボタンイベントラベル作成
     * @param phraseId
     * @param phraseType
     * @return
     */
    private String getPhraseLabel(long phraseId, int phraseType){
        // Types 0 and 3 share one prefix, types 1 and 2 each have their own, and any other type
        // gives the bare id. For example, type 2 with id 5 gives "カスタマイズ-5".
        StringBuilder builder = new StringBuilder();
        switch (phraseType) {
            case 0:
            case 3:
                builder.append("旅行-");
                builder.append(phraseId);
                break;

            case 1:
                builder.append("ビジネス-");
                builder.append(phraseId);
                break;

            case 2:
                builder.append("カスタマイズ-");
                builder.append(phraseId);
                break;

            default:
                builder.append(phraseId);
                break;
        }

        return builder.toString();
    }

    /**
     * A null or empty key, or the built-in default key, becomes "-1", and any other key is
     * returned unchanged. Because "-1" passes through unchanged, calling this twice gives the same
     * result as calling it once.
     */
    private String getServiceKey(String key){
        if (TextUtils.isEmpty(key)){
            return notAvailableText;
        }
        // the built-in default key is not reported
        if (key.equals("YOUR_DEFAULT_SERVICE_KEY")){
            return notAvailableText;
        }

        return key;
    }

    /**
     * A null or empty location becomes "-1"; any other value is returned unchanged.
     */
    private String getUtilizationSite(String location){
        if (TextUtils.isEmpty(location)){
            return notAvailableText;
        }

        return location;
    }

    /**
     * Maps the to-language to the numeric string code sent as input_lang or output_lang. Any
     * language without a case, LANG_EN included, gives "2". A null langEnum throws
     * NullPointerException at the switch.
     */
    private String getSelectLanguage(LanguageEnum langEnum){

        switch (langEnum){

            case LANG_EN_GB:
                return "3";
            case LANG_EN_AU:
                return "4" ;
            case LANG_ZH:
                return "5";
            case LANG_ZH_TW:
                return "6";
            case LANG_ZH_HK:
                return "7";
            case LANG_KO:
                return "8";
            case LANG_FR:
                return "9";
            case LANG_DE:
                return "10";
            case LANG_IT:
                return "11";
            case LANG_ES:
                return "12";
            case LANG_PT:
                return "13";
            case LANG_ID:
                return "14";
            case LANG_TH:
                return "15";
            case LANG_RU:
                return "16";
            case LANG_VI:
                return "17";
            case LANG_MY:
                return "18";
            case LANG_NE:
                return "19";
            case LANG_TL:
                return "20";
            default:
                //英語
                return "2";
        }
    }

    /**
     * Turns announcement language ids into the codes used by getSelectLanguage, plus "1" for
     * Japanese, joined with commas in list order. The ids come from multiLang when it is given,
     * and from the stored announce list otherwise. Ids that match no branch are skipped, so JP, KO
     * and an unknown id give "1,8".
     */
    private String getAnnouncementLanguageSettings(List<MultiLanguageTranslation> multiLang){

        ArrayList<Integer> languageId = null;

        ArrayList<String> settingLang = new ArrayList<>();

        if (multiLang == null){
            languageId = SharedPreferencesUtils.getAnnounceLanguageList(application.getApplicationContext());
        }
        else {
            languageId = new ArrayList<>();
            for (MultiLanguageTranslation language :multiLang){
                languageId.add(language.getToLanguageId());
            }
        }
        for (int i = 0; i < languageId.size(); i++) {
            // Each Integer is unboxed for the == comparison with the int Index(), so a null
            // element would throw.
            if (languageId.get(i) == LanguageEnum.LANG_JP.Index()){
                //日本語
                settingLang.add("1");
            }else  if (languageId.get(i) == LanguageEnum.LANG_EN.Index()){
                //英語(米国)
                settingLang.add("2");
            }else  if (languageId.get(i) == LanguageEnum.LANG_EN_GB.Index()){
                //英語(イギリス)
                settingLang.add("3");
            }else  if (languageId.get(i) == LanguageEnum.LANG_EN_AU.Index()){
                //英語(オーストラリア)
                settingLang.add("4");
            }else  if (languageId.get(i) == LanguageEnum.LANG_ZH.Index()){
                //中国語
                settingLang.add("5");
            }else  if (languageId.get(i) == LanguageEnum.LANG_ZH_TW.Index()){
                //中国語(台湾)
                settingLang.add("6");
            }else  if (languageId.get(i) == LanguageEnum.LANG_ZH_HK.Index()){
                //中国語 (香港)
                settingLang.add("7");
            }else  if (languageId.get(i) == LanguageEnum.LANG_KO.Index()){
                //韓国語
                settingLang.add("8");
            }else  if (languageId.get(i) == LanguageEnum.LANG_FR.Index()){
                //フランス語
                settingLang.add("9");
            }else  if (languageId.get(i) == LanguageEnum.LANG_DE.Index()){
                //ドイツ語
                settingLang.add("10");
            }else  if (languageId.get(i) == LanguageEnum.LANG_IT.Index()){
                //イタリア語
                settingLang.add("11");
            }else  if (languageId.get(i) == LanguageEnum.LANG_ES.Index()){
                //スペイン語
                settingLang.add("12");
            }else  if (languageId.get(i) == LanguageEnum.LANG_PT.Index()){
                //ポルトガル語
                settingLang.add("13");
            }else  if (languageId.get(i) == LanguageEnum.LANG_ID.Index()){
                //インドネシア語
                settingLang.add("14");
            }else  if (languageId.get(i) == LanguageEnum.LANG_TH.Index()){
                //タイ語
                settingLang.add("15");
            }else  if (languageId.get(i) == LanguageEnum.LANG_RU.Index()){
                //ロシア語
                settingLang.add("16");
            }else  if (languageId.get(i) == LanguageEnum.LANG_VI.Index()){
                //ベトナム語
                settingLang.add("17");
            }else  if (languageId.get(i) == LanguageEnum.LANG_MY.Index()){
                //ミャンマー語
                settingLang.add("18");
            }else  if (languageId.get(i) == LanguageEnum.LANG_NE.Index()){
                //ネパール語
                settingLang.add("19");
            }else  if (languageId.get(i) == LanguageEnum.LANG_TL.Index()){
                //フィリピン語
                settingLang.add("20");
            }
            //上記以外はスキップ
        }

        // A comma goes before every code except the first, and an empty settingLang gives an empty
        // string.
        StringBuilder stringBuilder = new StringBuilder();
        for (String lang : settingLang){
            if (stringBuilder.length() > 0){
                stringBuilder.append(",");
            }

            stringBuilder.append(lang);
        }

        return stringBuilder.toString();
    }

    /**
     * send tracking data event
     *
     * @param category   view category name
     * @param label      button name
     */
    private void sendTrackingData( String category, String label) {
        // Fixes the action, and so the Firebase event name, to button_tap.
        sendTrackingData(category,label,"button_tap");
    }

    /**
     * send tracking data event
     *
     * @param category   view category name
     * @param label      button name
     * @param action     action name
     */
    private void sendTrackingData( String category, String label,String action) {
        // Reads and normalises the stored service key and usage location on every call.
        sendTrackingData(category,label,action,
        getServiceKey(PasswordSetting.loadServiceKey(application.getApplicationContext())),
         getUtilizationSite(PasswordSetting.getUseLocation(application.getApplicationContext())));

    }





    /**
     * Send tracking data event.
     *
     * @param category        category
     * @param label           label
     * @param key             service key
     */
    private void sendTrackingData( String category, String label, String action, String key,String country) {
        if( !USE_FLAG ) {
            return;
        }

        // The minimal field set: action is both the event name and a bundle field, and value is
        // always 1.
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        bundle.putString("action",action);
        bundle.putString("label", label);
        bundle.putString("service_key", key);
        bundle.putString("utilization_site",country);
        bundle.putLong("value", VALUE);

        analytics.logEvent(action, bundle);

    }

    /**
     * Send tracking data event.
     *
     * @param category        category
     * @param label           label
     * @param key             service key
     */
    private void sendTrackingData( String category, String label, String action, String key,String country,
                                   int c_phrase_ver,String application_id  ,int phrases_classification,int amount_of_translation,
                                   String input_lang,String output_lang,long category_id,String category_name,long phrase_id,
                                   long support_id, String phrase_text ) {
        // Normalised before the USE_FLAG check. The support fields below are fixed placeholders
        // here, while the nineteen-argument overload takes them from its caller.
        key = getServiceKey(key);
        country = getUtilizationSite(country);

        if( !USE_FLAG ) {
            return;
        }



        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        bundle.putString("action",action);
        bundle.putString("label", label);
        bundle.putLong("value", VALUE);
        bundle.putString("service_key", key);
        bundle.putString("utilization_site",country);
        bundle.putInt("c_phrase_ver", c_phrase_ver);
        bundle.putString("application_id", application_id);
        bundle.putInt("phrases_classification", phrases_classification);
        // Holds either the multi-language flag or the announcement mode, depending on the caller.
        bundle.putInt("announce_mode",amount_of_translation);

        bundle.putString("input_lang",input_lang);
        bundle.putString("output_lang",output_lang);

        bundle.putLong("category_id", category_id);
        bundle.putString("category_name", category_name);
        bundle.putLong("phrase_id",phrase_id);
        bundle.putLong("support_id", support_id);
        bundle.putString("phrase_text",phrase_text);
        //設定値を固定
        bundle.putInt("support_category", notAvailableInt);
        bundle.putString("choice_number", notAvailableText);
        bundle.putString("selection_number", notAvailableText);

        analytics.logEvent(action, bundle);

    }

    /**
     * Send tracking data event.
     *
     * @param category        category
     * @param label           label
     * @param key             service key
     */
    private void sendTrackingData( String category, String label, String action, String key,String country,
                                   int c_phrase_ver,String application_id  ,int phrases_classification,int amount_of_translation,
                                   String input_lang,String output_lang,long category_id,String category_name,long phrase_id,
                                   long support_id, String phrase_text, int support_category, String choice_number, String selection_number ) {
        // Same as the sixteen-argument overload, except that support_category, choice_number and
        // selection_number come from the caller.
        key = getServiceKey(key);
        country = getUtilizationSite(country);

        if( !USE_FLAG ) {
            return;
        }


        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        bundle.putString("action",action);
        bundle.putString("label", label);
        bundle.putLong("value", VALUE);
        bundle.putString("service_key", key);
        bundle.putString("utilization_site",country);
        bundle.putInt("c_phrase_ver", c_phrase_ver);
        bundle.putString("application_id", application_id);
        bundle.putInt("phrases_classification", phrases_classification);
        bundle.putInt("announce_mode",amount_of_translation);

        bundle.putString("input_lang",input_lang);
        bundle.putString("output_lang",output_lang);

        bundle.putLong("category_id", category_id);
        bundle.putString("category_name", category_name);
        bundle.putLong("phrase_id",phrase_id);
        bundle.putLong("support_id", support_id);
        bundle.putString("phrase_text",phrase_text);

        bundle.putInt("support_category", support_category);
        bundle.putString("choice_number", choice_number);
        bundle.putString("selection_number", selection_number);

        analytics.logEvent(action, bundle);

    }


}
