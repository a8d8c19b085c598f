/*
 * Handles the app's contract ("subscription") data. obtainSubscriptionTask builds a POST
 * connection and gives it to a SubscriptionTask. setSubscriptionData stores a contract's JSON as a
 * string under its ID, and getSubscriptionData parses it back into SubscriptionResultData. Feature
 * checks first look at the basic contract (ID "100"), then the feature's own contract, then the
 * user's selection flag, and return -1, 0 or 1. A save-time stamp in default preferences tells
 * checkRetakeSubscription whether the data is from an earlier calendar day. The delete helpers
 * clear Realm tables through DAOs and reset preference settings tied to a feature.
 */
package com.ixvano.android.voicetranslation.subscription;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.dao.AnnounceScheduleDAO;
import com.ixvano.android.voicetranslation.database.dao.CategoryDAO;
import com.ixvano.android.voicetranslation.database.dao.ContinuousTranslationHistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.DAOHolder;
import com.ixvano.android.voicetranslation.database.dao.DownloadDataDAO;
import com.ixvano.android.voicetranslation.database.dao.FavoriteDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.ImageHistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.ImagePhraseDAO;
import com.ixvano.android.voicetranslation.database.dao.LinkPhraseDAO;
import com.ixvano.android.voicetranslation.database.dao.RemoteTranslationHistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.SupportPhraseDAO;
import com.ixvano.android.voicetranslation.database.dao.TextPhraseDAO;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import io.realm.Realm;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static members, so callers never create an instance. All state lives in
 * SharedPreferences or in the Realm database reached through DAOHolder.
 */
public class SubscriptionUtils {
    // region field definition
    /** タイムアウト時間 */
    static final int READ_TIME_OUT = 30 * 1000;
    /**
     * setConnectTimeout and setReadTimeout take milliseconds, so 30 * 1000 = 30000 gives 30
     * seconds for each.
     */
    static final int CONNECTION_TIME_OUT = 30 * 1000;

    /** プロパティ及びvalue値 */
    static final String PROPERTY_OS_NAME = "X-OS-Name";
    /**
     * These constants come in name/value pairs: each PROPERTY_ string is an HTTP header name, and
     * the constant after it is the value obtainSubscriptionTask sets for that header.
     */
    static final String OS_NAME_ANDROID = "Android";
    static final String PROPERTY_ENCODING = "Transfer-Encoding";
    static final String ENCODING_CHUNKED = "chunked";
    static final String PROPERTY_CONNECTION = "Connection";
    static final String CONNECTION_KEEP_ALIVE = "Keep-Alive";
    static final String PROPERTY_CONTENT_TYPE = "Content-Type";
    /**
     * Declares the request body as JSON encoded in UTF-8.
     */
    static final String CONTENT_TYPE_JSON = "application/json; charset=utf-8";

    /** リクエストメソッド */
    static final String REQ_METHOD_POST = "POST";

    /** 再契約情報取得日時キー */
    static final String SUBSCRIPTION_SAVE_TIME = "subscription_save_time";

    /** 基本契約ID */
    public static final String SUBSCRIPTION_ID_BASIC_AGREEMENT = "100";
    /** 音声案内機能ID */
    public static final String SUBSCRIPTION_ID_ANNOUNCE_FUNCTION = "101";
    /** 音声DL ID */
    public static final String SUBSCRIPTION_ID_AUDIO_DOWNLOAD = "102";
    /** お知らせ配信ID */
    public static final String SUBSCRIPTION_ID_ANNOUNCE_SCHEDULE = "103";
    /** 速度変更機能使用ID */
    public static final String SUBSCRIPTION_ID_SPEED_CHANGE = "104";
    /** 定型文（B社用）ID */
    public static final String SUBSCRIPTION_ID_FIXED_PHRASE_FOR_B = "105";
    /** 電話翻訳（着信）ID */
    public static final String SUBSCRIPTION_ID_PHONE_TRANSLATION_INBOUND = "106";
    /** 電話翻訳ID */
    public static final String SUBSCRIPTION_ID_PHONE_TRANSLATION = "1";
    /** 画像翻訳ID */
    public static final String SUBSCRIPTION_ID_IMAGE_TRANSLATION = "2";
    /** 定型文ID */
    public static final String SUBSCRIPTION_ID_FIXED_PHRASE = "3";
    /** 履歴ID */
    public static final String SUBSCRIPTION_ID_HISTORY = "4";
    /** お気に入りID */
    public static final String SUBSCRIPTION_ID_FAVORITE = "5";

    /** 機能選択 */
    public static final String USE_FUNKTION_KEY_PHONE = "phoneTranslation";
    /**
     * Each key is passed as-is to SharedPreferencesUtils.getUseFunction/setUseFunction, and is
     * appended to "useFunction" in resetSelectFunctionData to build the preference key it removes.
     */
    public static final String USE_FUNKTION_KEY_IMAGE = "imageTranslation";
    /**
     * The five history keys are all gated by the single history contract ID "4" in the
     * checkUseHistory methods, while each keeps its own selection flag.
     */
    public static final String USE_FUNKTION_KEY_HISTORY_ALL = "historyAll";
    public static final String USE_FUNKTION_KEY_HISTORY_FACE_TO_FACE = "historyFaceToFace";
    public static final String USE_FUNKTION_KEY_HISTORY_CONTINUOUS = "historyContinuous";
    public static final String USE_FUNKTION_KEY_HISTORY_PHONE = "historyPhone";
    public static final String USE_FUNKTION_KEY_HISTORY_IMAGE = "historyImage";
    public static final String USE_FUNKTION_KEY_PHRASE = "phrase";
    /**
     * Gated by contract ID "5" in checkUseFavorite.
     */
    public static final String USE_FUNKTION_KEY_FAVORITE = "favorite";
    // endregion

    /**
     * 再契約情報 取得用のタスクを作成する。<br/>
     * 処理概要
     * (1) 接続を生成し、タイムアウト・プロパティ等を設定する。
     * (2) タスクを生成し、パラメータを設定して返す。
     * @param context Context
     * @param mdn ユーザMDN
     */
    public static SubscriptionTask obtainSubscriptionTask(Context context, String mdn) throws IOException {
        // 接続 URL生成
        URL url = new URL("https://subscription.example/msg-gw/subscription");
        // 接続生成
        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        // タイムアウト時間設定
        connection.setConnectTimeout(CONNECTION_TIME_OUT);
        // With both timeouts set, a connect or read that stalls past 30 seconds throws a
        // SocketTimeoutException from whichever stream call hits it, instead of blocking forever.
        connection.setReadTimeout(READ_TIME_OUT);
        // リクエストメソッド設定
        connection.setRequestMethod(REQ_METHOD_POST);
        // プロパティ設定
        connection.setRequestProperty(PROPERTY_CONTENT_TYPE, CONTENT_TYPE_JSON);
        // A custom header, so every request built here identifies the client as "Android".
        connection.setRequestProperty(PROPERTY_OS_NAME, OS_NAME_ANDROID);
        connection.setRequestProperty(PROPERTY_ENCODING, ENCODING_CHUNKED);
        // Asks the server to keep the connection open for reuse after the response.
        connection.setRequestProperty(PROPERTY_CONNECTION, CONNECTION_KEEP_ALIVE);
        //out設定
        connection.setDoOutput(true);
        // setDoOutput(true) is what allows a request body to be written. Chunk length 0 tells
        // HttpURLConnection to use its default chunk size, so the body is streamed without knowing
        // its length in advance.
        connection.setChunkedStreamingMode(0);
        //送信タスク生成して返す
        SubscriptionTask task = new SubscriptionTask(connection);
        task.setPostParameter(context, mdn);
        task.setContext(context);
        // An IOException from creating the URL or from openConnection propagates to the caller,
        // and then no task is returned.
        return task;
    }

    /**
     * 再契約情報 設定
     * @param context Context
     * @param subscriptionId 再契約コード
     * @param json 再契約情報
     */
    public static void setSubscriptionData(Context context, String subscriptionId, JSONObject json) {
        // Stores the whole object as a string under the contract ID. getSubscriptionData succeeds
        // only if this JSON has the keys id, name.ja, name.en, status, start and end.
        SharedPreferencesUtils.setSubscription(context, subscriptionId, json.toString());
    }

    /**
     * 再契約情報 取得
     * @param context Context
     * @param subscriptionId 再契約ID
     * @return 指定のIDの再契約クラス
     */
    public static SubscriptionResultData getSubscriptionData(Context context, String subscriptionId) {
        // The stored value is converted to a string before parsing. Text that is not valid JSON
        // makes the JSONObject constructor throw JSONException, which is caught below.
        String json = SharedPreferencesUtils.getSubscription(context, subscriptionId).toString();
        // Stays null unless every field parses, so callers read null as "no usable contract data".
        SubscriptionResultData data = null;
        try {
            JSONObject testJSON = new JSONObject(json);
            // Example: a stored object with id, a name object holding ja and en, and status, start
            // and end strings yields a SubscriptionResultData. If any key is missing, or name is
            // not an object, getString or getJSONObject throws and data stays null.
            data = new SubscriptionResultData(testJSON.getString("id"),
                    testJSON.getJSONObject("name").getString("ja"),
                    testJSON.getJSONObject("name").getString("en"),
                    testJSON.getString("status"),
                    testJSON.getString("start"),
                    testJSON.getString("end")
            );
        } catch(JSONException e) {
            // nop
        }
        // Returns null both for text that cannot be parsed and for missing keys; neither case is
        // logged.
        return data;
    }

    /**
     * 利用機能の選択状態をリセット
     * @param context Context
     */
    public static void resetSelectFunctionData(Context context) {
        // Works on the default preferences file and clears only the "useFunction"-prefixed keys
        // for the nine selection constants.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = pref.edit();
        edit.remove("useFunction" + USE_FUNKTION_KEY_PHONE); // 電話翻訳機能使用可否
        edit.remove("useFunction" + USE_FUNKTION_KEY_IMAGE); // 画像翻訳機能使用可否
        edit.remove("useFunction" + USE_FUNKTION_KEY_HISTORY_ALL); // 履歴（全) 使用可否
        edit.remove("useFunction" + USE_FUNKTION_KEY_HISTORY_FACE_TO_FACE); // 履歴（対面) 使用可否
        edit.remove("useFunction" + USE_FUNKTION_KEY_HISTORY_CONTINUOUS); // 履歴（連続) 使用可否
        edit.remove("useFunction" + USE_FUNKTION_KEY_HISTORY_PHONE); // 履歴（電話) 使用可否
        edit.remove("useFunction" + USE_FUNKTION_KEY_HISTORY_IMAGE); // 履歴（画像) 使用可否
        edit.remove("useFunction" + USE_FUNKTION_KEY_PHRASE); // 定型文 機能使用可否
        edit.remove("useFunction" + USE_FUNKTION_KEY_FAVORITE); // お気に入り機能使用可否
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later read in the same process already sees the keys removed.
        edit.apply();
    }

    /**
     * 再契約情報 全削除
     * @param context Context
     */
    public static void removeSubscriptionData(Context context) {
        // The "subscription" prefix plus each contract ID covers all twelve ID constants declared
        // above: the seven in the 100 range and the five single-digit ones.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = pref.edit();
        edit.remove("subscription" + SUBSCRIPTION_ID_PHONE_TRANSLATION);
        edit.remove("subscription" + SUBSCRIPTION_ID_IMAGE_TRANSLATION);
        edit.remove("subscription" + SUBSCRIPTION_ID_FIXED_PHRASE);
        edit.remove("subscription" + SUBSCRIPTION_ID_HISTORY);
        edit.remove("subscription" + SUBSCRIPTION_ID_FAVORITE);
        edit.remove("subscription" + SUBSCRIPTION_ID_BASIC_AGREEMENT);
        edit.remove("subscription" + SUBSCRIPTION_ID_ANNOUNCE_FUNCTION);
        edit.remove("subscription" + SUBSCRIPTION_ID_AUDIO_DOWNLOAD);
        edit.remove("subscription" + SUBSCRIPTION_ID_ANNOUNCE_SCHEDULE);
        edit.remove("subscription" + SUBSCRIPTION_ID_SPEED_CHANGE);
        edit.remove("subscription" + SUBSCRIPTION_ID_FIXED_PHRASE_FOR_B);
        edit.remove("subscription" + SUBSCRIPTION_ID_PHONE_TRANSLATION_INBOUND);
        edit.apply();
    }

    /**
     * 再契約日時 設定
     * @param context Context
     */
    public static void setSubscriptionTime(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = pref.edit();
        // Stamps the current wall-clock time in milliseconds; checkRetakeSubscription compares its
        // calendar day with today's.
        edit.putLong(SUBSCRIPTION_SAVE_TIME, System.currentTimeMillis());
        edit.apply();
    }

    /**
     * 対面履歴データ 全削除
     */
    public static void deleteHistoryFacing() {
        // Each delete helper creates its own DAOHolder and takes from it only the DAOs it needs.
        DAOHolder daoHolder = new DAOHolder();
        HistoryDAO historyDAO = daoHolder.get(HistoryDAO.class);
        FavoriteDAO favoriteDAO = daoHolder.get(FavoriteDAO.class);
        // History is cleared through the call that also handles favorites, and then favorites of
        // the facing-history kind are cleared through FavoriteDAO.
        historyDAO.deleteAllWithFavorite();
        favoriteDAO.deleteFacingHistoryAll();
    }

    /**
     * お気に入りデータ 全削除
     */
    public static void deleteFavorite() {
        DAOHolder daoHolder = new DAOHolder();
        FavoriteDAO favoriteDAO = daoHolder.get(FavoriteDAO.class);
        favoriteDAO.deleteAll();
    }

    /**
     * 定型文お気に入りデータ 全削除
     */
    public static void deleteFavoriteFixedPhrase() {
        DAOHolder daoHolder = new DAOHolder();
        FavoriteDAO favoriteDAO = daoHolder.get(FavoriteDAO.class);
        favoriteDAO.deleteFixedPhraseAll();
    }

    /**
     * 定型文・連携済み画像データ 全削除
     */
    public static void deleteFixedPhraseLinkImage() {
        DAOHolder daoHolder = new DAOHolder();
        LinkPhraseDAO linkPhraseDAO = daoHolder.get(LinkPhraseDAO.class);
        ImagePhraseDAO imagePhraseDAO = daoHolder.get(ImagePhraseDAO.class);
        linkPhraseDAO.deleteAll();
        imagePhraseDAO.deleteAll();
    }

    /**
     * ダウンロード音声データ 全削除
     */
    public static void deleteDownload() {
        DAOHolder daoHolder = new DAOHolder();
        DownloadDataDAO downloadDataDAO = daoHolder.get(DownloadDataDAO.class);
        downloadDataDAO.deleteAll();
    }

    /**
     * カスタマイズ定型文削除
     * @param context Context
     */
    public static void deleteCustomizeFixedPhrase(Context context) {
        DAOHolder daoHolder = new DAOHolder();
        // The transaction is opened on the holder's local Realm. The four DAO calls between
        // beginTransaction and commitTransaction are committed together as one write.
        Realm localRealm = daoHolder.getLocalRealms();
        CategoryDAO categoryDAO = daoHolder.get(CategoryDAO.class);
        TextPhraseDAO textPhraseDAO = daoHolder.get(TextPhraseDAO.class);
        SupportPhraseDAO supportPhraseDAO = daoHolder.get(SupportPhraseDAO.class);
        FavoriteDAO favoriteDAO = daoHolder.get(FavoriteDAO.class);

        localRealm.beginTransaction();
        // The value 2 is passed as the phrase type to the category, text phrase and support phrase
        // DAOs. The same literal must stay in step across all three calls.
        categoryDAO.deleteByPhraseType(2);
        textPhraseDAO.deleteByPhraseType(2);
        supportPhraseDAO.deleteByPhraseType(2);
        favoriteDAO.fixedPhrase();
        localRealm.commitTransaction();

        // 定型文更新時刻削除
        SharedPreferencesUtils.dropFixedPhraseUpdateTime(context);
        // 定型文更新日付削除
        SharedPreferencesUtils.dropFixedPhraseUpdateDate(context);
        // 定型文ファイルバージョン削除
        SharedPreferencesUtils.dropFixedPhraseFileVersion(context);
        // 利用機関が2の場合は1に戻す
        if (SharedPreferencesUtils.getCompanyOfUse(context) == 2) {
            // Only a stored value of 2 is changed, to 1; any other value is left as it is.
            SharedPreferencesUtils.setCompanyOfUse(context, 1);
        }
    }

    /**
     * 連続翻訳履歴データ 全削除
     */
    public static void deleteHistoryContinuous() {
        DAOHolder daoHolder = new DAOHolder();
        ContinuousTranslationHistoryDAO continuousTranslationHistoryDAO = daoHolder.get(ContinuousTranslationHistoryDAO.class);
        continuousTranslationHistoryDAO.deleteAll();
    }

    /**
     * 画像翻訳履歴データ 全削除
     */
    public static void deleteHistoryImage() {
        DAOHolder daoHolder = new DAOHolder();
        ImageHistoryDAO imageHistoryDAO = daoHolder.get(ImageHistoryDAO.class);
        FavoriteDAO favoriteDAO = daoHolder.get(FavoriteDAO.class);
        // Same two-step pattern as deleteHistoryFacing: image history is cleared by its
        // favorite-aware delete, then image-history favorites are cleared.
        imageHistoryDAO.deleteAllWithFavorite();
        favoriteDAO.deleteImageHistoryAll();
    }

    /**
     * 電話履歴 全削除
     */
    public static void deleteHistoryPhone() {
        DAOHolder daoHolder = new DAOHolder();
        RemoteTranslationHistoryDAO remoteTranslationHistoryDAO = daoHolder.get(RemoteTranslationHistoryDAO.class);
        remoteTranslationHistoryDAO.deleteAll();
    }

    /**
     * 音声案内機能 停止
     * @param context Context
     */
    public static void deleteAnnounceFunction(Context context) {
        // 言語設定のリセット
        if (FacingTranslationUtil.getToLanguage(context) == LanguageEnum.LANG_MULTI) {
            // A target language of LANG_MULTI is reset to LANG_EN; any other target language stays
            // as chosen.
            FacingTranslationUtil.saveToLanguage(context, LanguageEnum.LANG_EN);
        }
        // 多言語案内モードをOFF
        SharedPreferencesUtils.setMultiLanguageMode(context, false);
        // 多言語案内モード初回フラグを初期化
        SharedPreferencesUtils.setMultiLanguageModeInitFlag(context, true);
        // お知らせ言語をリセット
        SharedPreferencesUtils.setAnnounceLanguageList(context, new ArrayList<>());
    }

    /**
     * 速度変更機能
     * @param context Context
     */
    public static void deleteSpeedChange(Context context) {
        // 音声読み上げ速度設定初期化
        SharedPreferencesUtils.setReadingSpeed(context, 100);
    }

    /**
     * お知らせデータ 全削除
     */
    public static void deleteAnnounceSchedule(Context context) {
        DAOHolder daoHolder = new DAOHolder();
        AnnounceScheduleDAO announceScheduleDAO = daoHolder.get(AnnounceScheduleDAO.class);
        // Clears every announce schedule row through the DAO; no preference settings are touched
        // here.
        announceScheduleDAO.deleteAll();
    }

    /**
     * 機能制限チェック 電話翻訳利用可否
     * @param context Context
     * @return -1：契約無効、1：機能選択あり、0：機能選択なし
     */
    public static int checkUsePhoneTranslation(Context context) {
        // 基本契約が有効な場合は機能の契約状態を確認
        if(checkBasicAgreement(context)) {
            // The phone contract is read only when the basic contract is valid. If the basic
            // contract is invalid or missing, the feature contract is ignored and the result comes
            // from the selection flag alone.
            SubscriptionResultData data = SubscriptionUtils.getSubscriptionData(context, SubscriptionUtils.SUBSCRIPTION_ID_PHONE_TRANSLATION);
            // Only stored data whose checkStatus is false gives -1; missing data (null) does not
            // block the feature. Examples: basic valid and phone status false gives -1; basic
            // valid, no phone data and flag true gives 1; basic invalid and flag false gives 0.
            if(null!=data && !data.checkStatus()) {
                // 無効な場合は無効状態とする
                return -1;
            }
        }
        // 機能選択状態取得
        boolean select = SharedPreferencesUtils.getUseFunction(context, USE_FUNKTION_KEY_PHONE);
        // A true selection flag maps to 1 and false to 0, so callers can tell "not selected" (0)
        // apart from "contract invalid" (-1).
        if(select) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * 電話翻訳 利用可否 設定
     * @param context context
     * @param use 利用可否
     */
    public static void setPhoneTranslation(Context context, boolean use) {
        // Writes the flag that checkUsePhoneTranslation reads; resetSelectFunctionData removes it
        // again.
        SharedPreferencesUtils.setUseFunction(context, USE_FUNKTION_KEY_PHONE, use);
    }

    /**
     * 機能制限チェック 画像翻訳利用可否
     * @param context Context
     * @return -1：契約無効、1：機能選択あり、0：機能選択なし
     */
    public static int checkUseImageTranslation(Context context) {
        // 基本契約が有効な場合は機能の契約状態を確認
        if(checkBasicAgreement(context)) {
            // Uses image contract ID "2", with the same -1/0/1 rule as checkUsePhoneTranslation.
            SubscriptionResultData data = SubscriptionUtils.getSubscriptionData(context, SubscriptionUtils.SUBSCRIPTION_ID_IMAGE_TRANSLATION);
            if(null!=data && !data.checkStatus()) {
                // 無効な場合は無効状態とする
                return -1;
            }
        }
        // 機能選択状態取得
        boolean select = SharedPreferencesUtils.getUseFunction(context, USE_FUNKTION_KEY_IMAGE);
        if(select) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * 画像翻訳 利用可否 設定
     * @param context context
     * @param use 利用可否
     */
    public static void setImageTranslation(Context context, boolean use) {
        SharedPreferencesUtils.setUseFunction(context, USE_FUNKTION_KEY_IMAGE, use);
    }

    /**
     * 機能制限チェック 履歴（全）利用可否
     * @param context Context
     * @return -1：契約無効、1：機能選択あり、0：機能選択なし
     */
    public static int checkUseHistoryAll(Context context) {
        // 基本契約が有効な場合は機能の契約状態を確認
        if(checkBasicAgreement(context)) {
            // All five history checks read contract ID "4", so one invalid history contract
            // returns -1 for every history view.
            SubscriptionResultData data = SubscriptionUtils.getSubscriptionData(context, SubscriptionUtils.SUBSCRIPTION_ID_HISTORY);
            if(null!=data && !data.checkStatus()) {
                // 無効な場合は無効状態とする
                return -1;
            }
        }
        // 機能選択状態取得
        boolean select = SharedPreferencesUtils.getUseFunction(context, USE_FUNKTION_KEY_HISTORY_ALL);
        if(select) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * 履歴（全） 利用可否 設定
     * @param context context
     * @param use 利用可否
     */
    public static void setHistoryAll(Context context, boolean use) {
        SharedPreferencesUtils.setUseFunction(context, USE_FUNKTION_KEY_HISTORY_ALL, use);
    }

    /**
     * 機能制限チェック 履歴（対面）利用可否
     * @param context Context
     * @return -1：契約無効、1：機能選択あり、0：機能選択なし
     */
    public static int checkUseHistoryFacing(Context context) {
        // 基本契約が有効な場合は機能の契約状態を確認
        if(checkBasicAgreement(context)) {
            // Same history contract as checkUseHistoryAll; only the selection key differs.
            SubscriptionResultData data = SubscriptionUtils.getSubscriptionData(context, SubscriptionUtils.SUBSCRIPTION_ID_HISTORY);
            if(null!=data && !data.checkStatus()) {
                // 無効な場合は無効状態とする
                return -1;
            }
        }
        // 機能選択状態取得
        boolean select = SharedPreferencesUtils.getUseFunction(context, USE_FUNKTION_KEY_HISTORY_FACE_TO_FACE);
        if(select) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * 履歴（対面） 利用可否 設定
     * @param context context
     * @param use 利用可否
     */
    public static void setHistoryFacing(Context context, boolean use) {
        SharedPreferencesUtils.setUseFunction(context, USE_FUNKTION_KEY_HISTORY_FACE_TO_FACE, use);
    }

    /**
     * 機能制限チェック 履歴（連続翻訳）利用可否
     * @param context Context
     * @return -1：契約無効、1：機能選択あり、0：機能選択なし
     */
    public static int checkUseHistoryContinuous(Context context) {
        // 基本契約が有効な場合は機能の契約状態を確認
        if(checkBasicAgreement(context)) {
            // Same history contract ID "4"; the flag read is the continuous-translation one.
            SubscriptionResultData data = SubscriptionUtils.getSubscriptionData(context, SubscriptionUtils.SUBSCRIPTION_ID_HISTORY);
            if(null!=data && !data.checkStatus()) {
                // 無効な場合は無効状態とする
                return -1;
            }
        }
        // 機能選択状態取得
        boolean select = SharedPreferencesUtils.getUseFunction(context, USE_FUNKTION_KEY_HISTORY_CONTINUOUS);
        if(select) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * 履歴（連続翻訳） 利用可否 設定
     * @param context context
     * @param use 利用可否
     */
    public static void setHistoryContinuous(Context context, boolean use) {
        SharedPreferencesUtils.setUseFunction(context, USE_FUNKTION_KEY_HISTORY_CONTINUOUS, use);
    }

    /**
     * 機能制限チェック 履歴（画像翻訳）利用可否
     * @param context Context
     * @return -1：契約無効、1：機能選択あり、0：機能選択なし
     */
    public static int checkUseHistoryImage(Context context) {
        // 基本契約が有効な場合は機能の契約状態を確認
        if(checkBasicAgreement(context)) {
            // Same history contract ID "4"; the flag read is the image-history one.
            SubscriptionResultData data = SubscriptionUtils.getSubscriptionData(context, SubscriptionUtils.SUBSCRIPTION_ID_HISTORY);
            if(null!=data && !data.checkStatus()) {
                // 無効な場合は無効状態とする
                return -1;
            }
        }
        // 機能選択状態取得
        boolean select = SharedPreferencesUtils.getUseFunction(context, USE_FUNKTION_KEY_HISTORY_IMAGE);
        if(select) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * 履歴（画像翻訳） 利用可否 設定
     * @param context context
     * @param use 利用可否
     */
    public static void setHistoryImage(Context context, boolean use) {
        SharedPreferencesUtils.setUseFunction(context, USE_FUNKTION_KEY_HISTORY_IMAGE, use);
    }

    /**
     * 機能制限チェック 履歴（電話翻訳）利用可否
     * @param context Context
     * @return -1：契約無効、1：機能選択あり、0：機能選択なし
     */
    public static int checkUseHistoryPhone(Context context) {
        // 基本契約が有効な場合は機能の契約状態を確認
        if(checkBasicAgreement(context)) {
            // Same history contract ID "4"; the flag read is the phone-history one.
            SubscriptionResultData data = SubscriptionUtils.getSubscriptionData(context, SubscriptionUtils.SUBSCRIPTION_ID_HISTORY);
            if(null!=data && !data.checkStatus()) {
                // 無効な場合は無効状態とする
                return -1;
            }
        }
        // 機能選択状態取得
        boolean select = SharedPreferencesUtils.getUseFunction(context, USE_FUNKTION_KEY_HISTORY_PHONE);
        if(select) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * 履歴（電話翻訳） 利用可否 設定
     * @param context context
     * @param use 利用可否
     */
    public static void setHistoryPhone(Context context, boolean use) {
        SharedPreferencesUtils.setUseFunction(context, USE_FUNKTION_KEY_HISTORY_PHONE, use);
    }

    /**
     * 機能制限チェック 定型文利用可否
     * @param context Context
     * @return -1：契約無効、1：機能選択あり、0：機能選択なし
     */
    public static int checkUsePhrase(Context context) {
        // 基本契約が有効な場合は機能の契約状態を確認
        if(checkBasicAgreement(context)) {
            // Uses fixed-phrase contract ID "3", with the same -1/0/1 rule as the other checkUse
            // methods.
            SubscriptionResultData data = SubscriptionUtils.getSubscriptionData(context, SubscriptionUtils.SUBSCRIPTION_ID_FIXED_PHRASE);
            if(null!=data && !data.checkStatus()) {
                // 無効な場合は無効状態とする
                return -1;
            }
        }
        // 機能選択状態取得
        boolean select = SharedPreferencesUtils.getUseFunction(context, USE_FUNKTION_KEY_PHRASE);
        if(select) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * 定型文 利用可否 設定
     * @param context context
     * @param use 利用可否
     */
    public static void setPhrase(Context context, boolean use) {
        SharedPreferencesUtils.setUseFunction(context, USE_FUNKTION_KEY_PHRASE, use);
    }

    /**
     * 機能制限チェック お気に入り利用可否
     * @param context Context
     * @return -1：契約無効、1：機能選択あり、0：機能選択なし
     */
    public static int checkUseFavorite(Context context) {
        // 基本契約が有効な場合は機能の契約状態を確認
        if(checkBasicAgreement(context)) {
            // Uses favorite contract ID "5", with the same -1/0/1 rule.
            SubscriptionResultData data = SubscriptionUtils.getSubscriptionData(context, SubscriptionUtils.SUBSCRIPTION_ID_FAVORITE);
            if(null!=data && !data.checkStatus()) {
                // 無効な場合は無効状態とする
                return -1;
            }
        }
        // 機能選択状態取得
        boolean select = SharedPreferencesUtils.getUseFunction(context, USE_FUNKTION_KEY_FAVORITE);
        if(select) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * お気に入り 利用可否 設定
     * @param context context
     * @param use 利用可否
     */
    public static void setFavorite(Context context, boolean use) {
        SharedPreferencesUtils.setUseFunction(context, USE_FUNKTION_KEY_FAVORITE, use);
    }

    /**
     *  再契約情報の取得が必要かどうかの判定
     *  @param context context
     *  @return true:再取得が必要 false:再取得は不要
     */
    public static boolean checkRetakeSubscription(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // 0 is the default when the key has never been written, so a missing stamp is read as
        // "never fetched".
        long backTime = pref.getLong(SUBSCRIPTION_SAVE_TIME, 0);

        if(0==backTime) {
            // 取得実績なし。再取得する
            return true;
        }

        // 再取得が必要か判定
        Calendar current_time = Calendar.getInstance();
        // Calendar.getInstance uses the device's default time zone, so the day boundary falls at
        // local midnight.
        current_time.setTimeInMillis(System.currentTimeMillis());
        Calendar access_time = Calendar.getInstance();
        access_time.setTimeInMillis(backTime);
        // Year and day-of-year must both match to return false. A stamp at 23:59 on the last day
        // of a year, checked at 00:01 the next day, differs in both fields and returns true.
        // Stamps at 08:00 and 20:00 on the same day return false. A stamp from a later day, after
        // the clock is set back, also returns true.
        if( (current_time.get(Calendar.YEAR) != access_time.get(Calendar.YEAR))
                || (current_time.get(Calendar.DAY_OF_YEAR) != access_time.get(Calendar.DAY_OF_YEAR)) ) {
            // 日が変わったらチェックする
            return true;
        } else {
            return false;
        }
    }

    /**
     * 基本契約の契約ステータス判定
     * @param context Context
     * @return true：基本契約 契約ステータス有効、false：それ以外
     */
    public static boolean checkBasicAgreement(Context context) {
        SubscriptionResultData data = SubscriptionUtils.getSubscriptionData(context, SubscriptionUtils.SUBSCRIPTION_ID_BASIC_AGREEMENT);
        // Null data, whether nothing was stored or it could not be parsed, counts as not valid.
        // Every check method below follows the same rule.
        return data != null && data.checkStatus(); // ステータス有効
    }

    /**
     * 音声案内機能の契約ステータス判定
     * @param context Context
     * @return true：音声案内機能 契約ステータス有効、false：それ以外
     */
    public static boolean checkAnnounceFunction(Context context) {
        SubscriptionResultData data = SubscriptionUtils.getSubscriptionData(context, SubscriptionUtils.SUBSCRIPTION_ID_ANNOUNCE_FUNCTION);
        return data != null && data.checkStatus(); // ステータス有効
    }

    /**
     * 音声DLの契約ステータス判定
     * @param context Context
     * @return true：音声DL 契約ステータス有効、false：それ以外
     */
    public static boolean checkDownload(Context context) {
        SubscriptionResultData data = SubscriptionUtils.getSubscriptionData(context, SubscriptionUtils.SUBSCRIPTION_ID_AUDIO_DOWNLOAD);
        // Audio download contract ID "102"; it is also one of the options tested in
        // checkNotAvailablePeriodOptions.
        return data != null && data.checkStatus(); // ステータス有効
    }

    /**
     * お知らせ配信の契約ステータス判定
     * @param context Context
     * @return true：お知らせ配信 契約ステータス有効、false：それ以外
     */
    public static boolean checkAnnounceSchedule(Context context) {
        SubscriptionResultData data = SubscriptionUtils.getSubscriptionData(context, SubscriptionUtils.SUBSCRIPTION_ID_ANNOUNCE_SCHEDULE);
        return data != null && data.checkStatus(); // ステータス有効
    }

    /**
     * 速度変更機能の契約ステータス判定
     * @param context Context
     * @return true：速度変更機能 契約ステータス有効、false：それ以外
     */
    public static boolean checkSpeedChange(Context context) {
        SubscriptionResultData data = SubscriptionUtils.getSubscriptionData(context, SubscriptionUtils.SUBSCRIPTION_ID_SPEED_CHANGE);
        return data != null && data.checkStatus(); // ステータス有効
    }

    /**
     * 定型文（B社用）の契約ステータス判定
     * @param context Context
     * @return true：定型文（B社用） 契約ステータス有効、false：それ以外
     */
    public static boolean checkFixedPhraseForB(Context context) {
        SubscriptionResultData data = SubscriptionUtils.getSubscriptionData(context, SubscriptionUtils.SUBSCRIPTION_ID_FIXED_PHRASE_FOR_B);
        return data != null && data.checkStatus(); // ステータス有効
    }

    /**
     * 電話翻訳（着信）の契約ステータス判定
     * @param context Context
     * @return true：電話翻訳（着信） 契約ステータス有効、false：それ以外
     */
    public static boolean checkPhoneTranslationInbound(Context context) {
        // Inbound phone contract ID "106" is separate from phone translation ID "1", which
        // checkUsePhoneTranslation reads.
        SubscriptionResultData data = SubscriptionUtils.getSubscriptionData(context, SubscriptionUtils.SUBSCRIPTION_ID_PHONE_TRANSLATION_INBOUND);
        return data != null && data.checkStatus(); // ステータス有効
    }

    /**
     * 利用可能期間外のオプションの判定
     * @param context Context
     * @return true：契約中で利用可能期間外のオプションがある、false：ない（または基本契約が無効）
     */
    public static boolean checkNotAvailablePeriodOptions(Context context) {
        // 基本契約
        if (!SubscriptionUtils.checkBasicAgreement(context)) {
            // When the basic contract is not valid, no option is reported, even if an option's
            // data is out of period.
            return false;
        }

        // 音声案内機能
        if (SubscriptionUtils.checkAnnounceFunction(context)) {
            // The option must first pass checkAnnounceFunction, meaning its status is valid,
            // before its period is tested. The data is read and parsed again here, so status and
            // period come from two separate reads.
            SubscriptionResultData data = SubscriptionUtils.getSubscriptionData(context, SubscriptionUtils.SUBSCRIPTION_ID_ANNOUNCE_FUNCTION);
            // The method returns on the first option whose checkPeriod is false, and later options
            // are not examined.
            if(null!=data && !data.checkPeriod()) {
                // 利用可能期間外
                return true;
            }
        }

        // 音声DL
        if (SubscriptionUtils.checkDownload(context)) {
            SubscriptionResultData data = SubscriptionUtils.getSubscriptionData(context, SubscriptionUtils.SUBSCRIPTION_ID_AUDIO_DOWNLOAD);
            if(null!=data && !data.checkPeriod()) {
                // 利用可能期間外
                return true;
            }
        }

        // お知らせ配信
        if (SubscriptionUtils.checkAnnounceSchedule(context)) {
            SubscriptionResultData data = SubscriptionUtils.getSubscriptionData(context, SubscriptionUtils.SUBSCRIPTION_ID_ANNOUNCE_SCHEDULE);
            if(null!=data && !data.checkPeriod()) {
                // 利用可能期間外
                return true;
            }
        }

        // 速度変更機能
        if (SubscriptionUtils.checkSpeedChange(context)) {
            SubscriptionResultData data = SubscriptionUtils.getSubscriptionData(context, SubscriptionUtils.SUBSCRIPTION_ID_SPEED_CHANGE);
            if(null!=data && !data.checkPeriod()) {
                // 利用可能期間外
                return true;
            }
        }

        // 定型文（B社用）
        if (SubscriptionUtils.checkFixedPhraseForB(context)) {
            SubscriptionResultData data = SubscriptionUtils.getSubscriptionData(context, SubscriptionUtils.SUBSCRIPTION_ID_FIXED_PHRASE_FOR_B);
            if(null!=data && !data.checkPeriod()) {
                // 利用可能期間外
                return true;
            }
        }

        // 電話翻訳（着信）
        if (SubscriptionUtils.checkPhoneTranslationInbound(context)) {
            // This is the last option in the list. The order only decides which option ends the
            // scan first; the boolean result is the same in any order.
            SubscriptionResultData data = SubscriptionUtils.getSubscriptionData(context, SubscriptionUtils.SUBSCRIPTION_ID_PHONE_TRANSLATION_INBOUND);
            if(null!=data && !data.checkPeriod()) {
                // 利用可能期間外
                return true;
            }
        }

        // 全て通過
        return false;
    }
}
