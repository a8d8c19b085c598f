/*
 * Collects the values the app's other classes share: intent action strings and extra keys, HTTP
 * header names and request paths, timeouts, result and error codes, language codes and ids, date
 * patterns, regular expressions, size limits and build-time flags. There are no methods and no
 * instance state; every member is a static field or a nested enum, read directly as
 * Constants.NAME. Most fields are static final primitives or Strings set from constant
 * expressions, so the compiler copies their values into each class that reads them, and a changed
 * value only reaches classes that are recompiled. Several distinct names share one value, so a
 * value alone cannot always show which name produced it.
 */
package com.ixvano.android.voicetranslation.constant;

import java.io.Serializable;

/**
 * No constructor is declared, so Java supplies a public no-argument one; every member is static,
 * so nothing here needs an instance.
 */
public class Constants {

    // 利用者種別
    public static int USER_TYPE_DOCOMO = 1;            // ドコモ一般利用者
    /**
     * These three user-type fields are static but not final, so they are not compile-time
     * constants: readers see whatever value is current at runtime, any code may reassign them, and
     * none of them can serve as a case label in a switch.
     */
    public static int USER_TYPE_OTHER = 2;            // 他キャリア利用者
    public static int USER_TYPE_OTHER_LIMIT = 3;     // 利用者種別リミット

    /**
     * The lower-case and upper-case start/end markers are separate strings and String.equals is
     * case-sensitive, so "start" never equals "START"; use the one the counterpart code expects.
     * STR_200 is the textual form of a status code, for comparing against a code held as a String
     * rather than an int.
     */
    public static final String START = "start";
    public static final String END = "end";
    public static final String STR_START = "START";
    public static final String STR_END = "END";
    public static final String STR_ERROR = "ERROR";
    public static final String STR_200 = "200";

    // Adjust設定情報
    public static String ADJUST_TOKEN = "YOUR_ADJUST_APP_TOKEN";
    public static long ADJUST_SECRET_ID = 1;
    public static long ADJUST_SECRET_INFO1 = 0L;
    public static long ADJUST_SECRET_INFO2 = 0L;
    public static long ADJUST_SECRET_INFO3 = 0L;
    public static long ADJUST_SECRET_INFO4 = 0L;

    // 解析サーバ
    public static final String DCM_ANALYTICS_COMMERCIAL_SERVER = "https://analytics.example/auth/spReceive/";
    public static final int DCM_ANALYTICS_COMMERCIAL_SITEID = 0;
    public static final String DCM_ANALYTICS_DEV_SERVER = "https://analytics-dev.example/auth/spReceive/";
    public static final int DCM_ANALYTICS_DEV_SITEID = 0;

    // 定型文パネルの種別
    public enum PhrasePanelType {
        /**
         * Nested enums are implicitly static. If ordinal() of these constants is ever stored or
         * sent, inserting or reordering constants changes those numbers, while name() stays stable
         * unless a constant is renamed.
         */
        NORMAL,
        REMOTE,
        ANNOUNCE
    }

    // 表示用の文字サイズ
    public static final int FONT_SIZE_LARGE = 0;
    /**
     * The numbers do not grow with the size: LARGE is 0, SMALL is 2 and EXTRA_LARGE is 3, so a
     * size must be chosen by equality, never by numeric comparison; treating a bigger value as a
     * bigger font would rank SMALL above LARGE.
     */
    public static final int FONT_SIZE_MEDIUM = 1;
    public static final int FONT_SIZE_SMALL = 2;
    public static final int FONT_SIZE_EXTRA_LARGE = 3;

    // 拡大表示の背景色
    public static final int ENLARGE_VIEW_WHITE = 0;
    public static final int ENLARGE_VIEW_BLACK = 1;

    /**
     * NONE means edit mode is off; VISIBLE and INVISIBLE both mean edit mode is on and, per their
     * comments, differ only in which label the control shows.
     */
    public enum EditMode {
        NONE, // 編集モードではない
        VISIBLE, //「編集」文字列が表示されている
        INVISIBLE // 「OK」と表示されている
    }

    /**
     * Same three visibility states as an Android View: INVISIBLE keeps the view's space in the
     * layout while GONE frees it, so swapping one for the other moves neighbouring views even
     * though both hide this one.
     */
    public enum SpeakerView {
        VISIBLE, // 表示状態
        INVISIBLE,// 未表示かつ空きあり
        GONE // 未表示かつ空きなし
    }

    // OKとキャンセルの戻り値
    public static final int REC_AGREE_OK = 1;
    /**
     * OK is 1 and cancel is 0, and the app-end value just below is also 0, so an int equal to 0
     * cannot by itself show whether it came from a cancel or from APP_END.
     */
    public static final int REC_AGREE_CANCEL = 0;
    // アプリの終了
    public static final int APP_END = 0;

    // 録音方式
    public static final RecordingMode RECORDING_MODE = RecordingMode.SERVER;
    /**
     * These two ints number client and server recording, while the final field just above holds
     * the chosen mode in its own type; nothing in this class maps one to the other, so code
     * needing the number must convert by hand, and changing the mode means changing that field's
     * initializer.
     */
    public static final int RECORDING_CLIENT = 0;
    public static final int RECORDING_SERVER = 1;
    // インテントのモード切替：タブ
    public static final String KEY_MODE = "KEY_MODE";
    public static final String KEY_START_MODE = "KEY_START_MODE";
    // 連続翻訳パネルの表示有無
    public static final String EXTRA_CONTINUOUS_PANEL_MODE = "continuousPanelMode";

    /**
     * Extra keys are plain strings: the sender that puts an extra and the receiver that reads it
     * must use the same constant, because a key that differs even in case, such as "mode" against
     * the KEY_MODE value, finds nothing under it.
     */
    public static final String EXTRA_LAUNCH = "launch";
    public static final String EXTRA_FINISH = "finish";
    public static final String EXTRA_MODE = "mode";
    public static final String EXTRA_LANG_CHANGED = "langChanged";
    public static final String EXTRA_STAFF_FLAG = "staffFlag";
    public static final String EXTRA_ENGINEKEY = "EngineKey";
    // jsessionidを渡すキー
    public static final String INTENT_JSESSIONID = "JsessionId";
    // 遷移先URL
    public static final String INTENT_WEB_TRANSITION_URL = "TransitionURL";

    /**
     * A complete XML declaration naming UTF-8; whatever body follows it must actually be written
     * as UTF-8 bytes, or the declared and real encodings disagree.
     */
    public static final String XML = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>";

    /***************************************
     * Http定義
     ***************************************/
    public static final String HTTP_VERSION = "HTTP/1.1";
    public static final String HTTP_KEEP_ALIVE = "Keep-Alive";
    public static final String HTTP_CLOSE = "close";
    public static final String HTTP_IDENTITY = "identity";
    public static final String HTTP_AUTO = "auto";
    public static final String HTTP_MANUAL = "manual";
    /**
     * The leading space lets this be appended straight after a formatted time, since HTTP dates
     * end in " GMT"; a time formatted in another zone would then carry the wrong suffix.
     */
    public static final String HTTP_GMT = " GMT";
    public static final String HTTP_REQUEST_ON = "ON";
    public static final String HTTP_BODY = "BODY";
    public static final String HTTP_STATUS_CODE = "StatusCode";

    public static final String TAG_USER_AGENT = "NTT DoCoMo/IMT";
    /**
     * HTTP_CONNECT_TIMEOUT and HTTP_CONNECT_TIMEOUT_15000 both hold 15000, and the 10000, 5000,
     * 60000 and 90000 values also appear under two names each, yet every name is a separate field:
     * editing one leaves its twin unchanged. The names with a number promise that number, so
     * changing their value makes the name misleading.
     */
    public static final int HTTP_CONNECT_TIMEOUT = 15000;
    public static final int HTTP_CONNECT_SO_TIMEOUT = 90000;
    public static final int HTTP_CONNECT_OCR_TIMEOUT = 90000;
    public static final int HTTP_CONNECT_SO_TIMEOUT_LP = 60000;
    public static final int HTTP_CONNECT_TIMEOUT_LP = 60000;
    public final static int HTTP_CONNECT_TIMEOUT_10000 = 10000;
    public final static int HTTP_CONNECT_TIMEOUT_5000 = 5000;

    public final static int HTTP_CONNECT_TIMEOUT_15000 = 15000;
    public static final int HTTP_CONNECT_SO_TIMEOUT_5000 = 5000;
    public static final int HTTP_CONNECT_SO_TIMEOUT_30000 = 30000;
    public static final int HTTP_CONNECT_SO_TIMEOUT_10000 = 10000;

    public static final int WAF_ERROR = 599;

    // Facebook処理の切り替え
    public static final boolean FACEBOOK_LIMITED_FLAG = true;

    /***************************************
     * エラーパターン
     ***************************************/
    public static final int ERROR_PATTERN_CANCEL = -1; // エラーダイアログがキャンセルの場合
    /**
     * Error-pattern codes are -1 for a cancelled dialog and 2 to 10 for the rest, with neither 0
     * nor 1 assigned, so an int still holding its default 0 matches no pattern; a new pattern
     * would take 11 to stay distinct.
     */
    public static final int ERROR_PATTERN_RETRY = 2; // 再接続
    public static final int ERROR_PATTERN_REBOOT = 3; // 再起動
    public static final int ERROR_PATTERN_REINSTALL = 4; // 再インストール
    public static final int ERROR_PATTERN_CONNECTION = 5; // 接続確認してください。
    public static final int ERROR_PATTERN_NOT_AVAILABLE = 6; // ご利用できません。
    public static final int ERROR_PATTERN_SERVICE_KEY_ERROR = 7; // サービス鍵認証交換エラー
    public static final int ERROR_PATTERN_NO_SERVICE_KEY = 8; // サービス鍵なし
    public static final int ERROR_SSL_CHECK_ERROR = 9; // SSL疎通エラー
    public static final int ERROR_NETWORK_ERROR = 10; // ネットワークエラー

    /***************************************
     * IT固有
     ***************************************/
    public static final int LATENCY_OF_SOUND = 400;
    public static final int RegularInterval = 1000;
    public static final String INTENT_SMSBODY = "SMSBODY";
    public static final String INTENT_STARTMODE = "STARTMODE";

    /**
     * The charset parameter is quoted here but unquoted in the incoming-call content type further
     * down; both forms are valid MIME syntax, yet as Java strings the two differ, so an exact
     * string comparison against one will not accept the other.
     */
    public static final String TAG_CONTENT_TYPE = "text/xml; charset=\"UTF-8\"";

    /**
     * Custom header names. HTTP treats header names case-insensitively, but a Java Map keyed by
     * these strings does not, so lookups of received headers must use exactly this spelling or
     * normalise case first. The doubled IT_IT in some constant names does not appear in their
     * values.
     */
    public static final String KEY_IT_TRANSTYPE = "X-UE-IT-TransType";
    public static final String KEY_IT_INPUTMETHOD = "X-UE-IT-InputMethod";
    public static final String KEY_IT_TRANSFLAG = "X-UE-IT-TransFlag";
    public static final String KEY_IT_IT_SEXTYPE = "X-UE-IT-SexType";
    public static final String KEY_IT_AUTHID = "X-UE-IT-ConnectAuthID";
    public static final String KEY_IT_IT_VERSION = "X-IT-Version";
    public static final String KEY_IT_FROMLANGUAGE = "X-IT-FromLanguage";
    public static final String KEY_IT_SEARCHID = "X-IT-SearchID";
    public static final String KEY_IT_AGREEMENT = "X-UE-IT-Agreement";
    public static final String KEY_IT_TELNO = "X-IT-TelNo";
    public static final String KEY_IT_VERSIONNAME = "X-IT-VersionName";
    public static final String KEY_IT_TOLANGUAGE = "X-IT-ToLanguage";
    public static final String KEY_IT_IT_RECMETHOD = "X-UE-IT-RecMethod";
    public static final String KEY_IT_OTINDICATOR = "X-SCN-IT-OTIndicator";
    public static final String KEY_IT_RESULT = "X-SCN-IT-Result";
    public static final String KEY_IT_RECONNECT = "X-IT-Reconnect";
    public static final String KEY_IT_STATUS = "X-SCN-IT-Status";
    public static final String KEY_IT_VERSION_RESULT = "X-SCN-IT-VersionResult";
    /**
     * Standard HTTP header names kept under the same KEY_IT_ prefix as the custom ones.
     */
    public static final String KEY_IT_DATE = "Date";
    public static final String KEY_IT_HOST = "Host";
    public static final String KEY_IT_ACCEPT_ENCODING = "Accept-Encoding";
    public static final String KEY_IT_CONTENT_LENGTH = "Content-Length";
    public static final String KEY_IT_CONTENT_TYPE = "Content-Type";
    public static final String KEY_IT_CONNECTION = "Connection";
    public static final String KEY_IT_REQUEST_URI = "Request-URI";
    /**
     * GET and POST are request method names, not header keys, despite the KEY_IT_ prefix.
     */
    public static final String KEY_IT_REQUEST_METHOD_GET = "GET";
    public static final String KEY_IT_REQUEST_METHOD_POST = "POST";
    public static final String KEY_IT_USER_AGENT = "User-Agent";

    public static final String CONNECT_TYPE_NETWORK = "Network";
    public static final String CONNECT_TYPE_TERMINAL = "Terminal";
    /**
     * Both engine-id markers are the string "0", equal by equals() to each other and to
     * MESID_IS_0, so a stored "0" cannot tell which of these meanings it carries.
     */
    public static final String NO_DISPLAY_ENGINE_ID = "0";
    public static final String NO_USE_TTS_ENGINE_ID = "0";
    public static final String KEY_IT_JSESSIONID = "jsessionid";

    // 翻訳フラグ
    public static final int TRANSFLAG_VOICE_OFF = 1;
    /**
     * Translation flags run from 1 to 4 with no 0, so an int left at its default 0 matches none of
     * them.
     */
    public static final int TRANSFLAG_REMOTE_TEXT = 2;
    public static final int TRANSFLAG_REMOTE_PHRASE_TEXT_OFF = 3;
    public static final int TRANSFLAG_REMOTE_PHRASE_TEXT_ON = 4;

    //3G接続モード
    public static final String NETWARK_MODE = "3G";
    /**
     * RUM_MODE has the same value as STR_RUN_NORMAL, and the 3G mode just above matches
     * STR_NETWARK_3G; they are separate fields, so the values stay equal only while both are
     * edited together.
     */
    public static final String RUM_MODE = "NORMAL";

    // 内部エラー
    public static final String CON_INTERNAL_ERROR = "999";
    //IT結果
    public final static String RESLT_IT_NORMAL = "00";                 // IT処理：正常
    /**
     * Result codes are two-character strings compared as text, so "00" and "0" are different;
     * compare with equals(), and note that parsing them to int would merge "00" with "0". The
     * three-digit internal error code above cannot collide with any of them.
     */
    public final static String RESLT_IT_TEMP_ERR = "01";               // IT処理：軽度異常
    public final static String RESLT_IT_FALTAL_ERR = "02";             // IT処理：致命的異常
    public final static String RESLT_IT_SESSION_TIMEOUT = "03";        // IT処理：通話タイムアウト
    public final static String RESLT_IT_CALLING = "04";                // IT処理：通話中
    public final static String RESLT_IT_WAITING = "05";                // IT処理：待ち受け中
    public final static String RESLT_IT_RUN = "06";                    // IT処理：動作中(自動応答)
    public final static String RESLT_IT_RUN_OPPONENT = "07";           // IT処理：動作中(自動応答:相手電話番号)
    public final static String RESLT_IT_SYSTEM_ERROR = "08";           // IT処理：システムエラー
    public final static String RESLT_IT_MVNO_USER = "96";              // IT処理：MVNO利用者
    public final static String RESLT_IT_NON_DOCOMO_USER = "97";        // IT処理：docomo以外の利用者
    public final static String RESLT_IT_AUTH_ERR = "98";               // IT処理：認証エラー
    public final static String RESLT_IT_VER_ERR = "99";                // IT処理：バージョンエラー

    /**
     * Message id "0" as a string, the same value as the engine-id markers above.
     */
    public static final String MESID_IS_0 = "0";

    /*****************************************
     * シーケンス中のintent定義
     *****************************************/
    // アプリ起動（リモート使用/対面使用/事前準備選択）
    public static final String ACTION_START_APL_CONNECT = "jp.co.ixvano.action.StartAplConnect";
    // 端末イベント通知（対面使用）
    public static final String ACTION_FACING_USE_STARTTALK = "jp.co.ixvano.action.FacingUserStartTalk";
    /**
     * An intent filter matches the string value, not the constant's name, and the values do not
     * always follow the names: the start-talk action just above reads FacingUserStartTalk while
     * this end-talk one reads FacingUseEndTalk. Register and send through the constant rather than
     * retyping the text.
     */
    public static final String ACTION_FACING_USE_ENDTALK = "jp.co.ixvano.action.FacingUseEndTalk";
    public static final String ACTION_FACING_USE_EXIT = "jp.co.ixvano.action.FacingUserExit";
    public static final String ACTION_FACING_CONFIRMATIOM_EXIT = "jp.co.ixvano.action.FacingUseConfirmationExit";
    public static final String INTENT_NOTIFICATION_API = "NotificationApi";
    // アプリ起動（対面使用）
    public static final String ACTION_FACING_USE_APL_CONNECT = "jp.co.ixvano.action.FacingUseConnect";
    /**
     * The suffixed actions are distinct strings, not children of the base action; action matching
     * is exact, so a receiver for the base action gets no .translation or .translation.fix intents
     * unless it registers each one.
     */
    public static final String ACTION_FACING_USE_APL_CONNECT_TRANSLATION = "jp.co.ixvano.action.FacingUseConnect.translation";
    public static final String ACTION_FACING_USE_APL_CONNECT_TRANSLATION_FIX = "jp.co.ixvano.action.FacingUseConnect.translation.fix";
    public static final String ACTION_FACING_USE_APL_CONNECT_VOICEREC = "jp.co.ixvano.action.FacingUseConnect.voicerec";
    public static final String ACTION_FACING_USE_APL_CONNECT_PHRASEBOOK = "jp.co.ixvano.action.FacingUseConnect.phrasebook";

    // 対面使用のクラウド利用確認
    public static final String ACTION_FACE_USE_CLOUD_CONFIRM = "jp.co.ixvano.action.FaceUseCloudConfirm";
    public static final String ACTION_FACE_USE_CLOUD_CONFIRM_TRANSLATION = "jp.co.ixvano.action.FaceUseCloudConfirm.translation";
    public static final String ACTION_FACE_USE_CLOUD_CONFIRM_TRANSLATION_FIX = "jp.co.ixvano.action.FaceUseCloudConfirm.translation.fix";
    public static final String ACTION_FACE_USE_CLOUD_CONFIRM_TRANSLATION_MULTIPLE = "jp.co.ixvano.action.FaceUseCloudConfirm.translation.multiple";
    public static final String ACTION_FACE_USE_CLOUD_CONFIRM_VOICEREC = "jp.co.ixvano.action.FaceUseCloudConfirm.voicerec";
    /**
     * This download action's value uses .voidDL. while the image-use counterpart further down uses
     * .voiceDL., so the two are different strings and each must be matched as written.
     */
    public static final String ACTION_FACE_USE_CLOUD_CONFIRM_VOICE_DL_MULTIPLE = "jp.co.ixvano.action.FaceUseCloudConfirm.voidDL.multiple";
    public static final String ACTION_FACE_USE_CLOUD_CONFIRM_PHRASEBOOK = "jp.co.ixvano.action.FaceUseCloudConfirm.phrasebook";
    public static final String ACTION_FACE_USE_CLOUD_CONFIRM_IMAGE_REC = "jp.co.ixvano.action.FaceUseCloudConfirm.image.rec";

    public static final String ACTION_TEXT_TRANSLATION_READY = "jp.co.ixvano.action.TextTranslationReady";
    // アプリ起動準備（対面使用）
    public static final String ACTION_FACING_USE_APL_READY = "jp.co.ixvano.action.FacingUseReady";
    public static final String ACTION_FACING_USE_APL_READY_TRANSLATION = "jp.co.ixvano.action.FacingUseReady.translation";
    public static final String ACTION_FACING_USE_APL_READY_TRANSLATION_FIX = "jp.co.ixvano.action.FacingUseReady.translation.fix";
    public static final String ACTION_FACING_USE_APL_READY_VOICEREC = "jp.co.ixvano.action.FacingUseReady.voicerec";
    public static final String ACTION_FACING_USE_APL_READY_PHRASEBOOK = "jp.co.ixvano.action.FacingUseReady.phrasebook";

    /**
     * The values follow the names' spelling, Transration, so searching the code for Translation
     * will not find them.
     */
    public static final String ACTION_FACING_USE_TRANSRATION = "jp.co.ixvano.action.FacingUseTransration";
    public static final String ACTION_FACING_USE_TRANSRATION_PROG = "jp.co.ixvano.action.FacingUseTransrationProg";
    public static final String ACTION_FACING_USE_TRANSRATION_PHRASEBOOK = "jp.co.ixvano.action.FacingUseTransrationPhraseBook";
    public static final String ACTION_FACING_USE_TRANSRATION_SUPPORT_PHRASE = "jp.co.ixvano.action.FacingUseTransrationSupportPhrase";
    // アプリ起動（対面使用）：3言語対応 弊社定型文表示
    public static final String ACTION_FACING_USE_TRANSLATION_MULTI_PHRASE = "jp.co.ixvano.action.FacingUseTranslationMultiPhrase";
    /**
     * The Unnecessary action is a separate string from its partner, so a receiver listening for
     * one never gets the other.
     */
    public static final String ACTION_FACING_USE_TRANSLATION_MULTI_PHRASE_UNNECESSARY = "jp.co.ixvano.action.FacingUseTranslationMultiPhraseUnnecessary";
    // アプリ起動（対面使用）：3言語対応 第3言語音声出力
    public static final String ACTION_FACING_USE_VOICE_PLAY_MULTI_LANGUAGE = "jp.co.ixvano.action.FacingUseVoicePlayMultiLanguage";
    public static final String ACTION_FACING_USE_VOICE_PLAY_ERROR = "jp.co.ixvano.action.FacingUseVoicePlayError";
    // アプリ起動（対面使用）：3言語対応 言語変更
    public static final String ACTION_FACING_USE_TRANSLATION_MULTI_LANGUAGE = "jp.co.ixvano.action.FacingUseTranslationMultiLanguage";
    public static final String ACTION_FACING_USE_TRANSLATION_MULTI_LANGUAGE_UNNECESSARY = "jp.co.ixvano.action.FacingUseTranslationMultiLanguageUnnecessary";

    /**
     * The value orders the words as ContinuousTranslation while the name reads
     * TRANSLATION_CONTINUOUS; matching goes by the value.
     */
    public static final String ACTION_FACING_USE_TRANSLATION_CONTINUOUS = "jp.co.ixvano.action.FacingUseContinuousTranslation";

    //画像認識
    public static final String ACTION_IMAGE_USE_APL_READY = "jp.co.ixvano.action.ImageUseReady";
    /**
     * Image-use ready actions follow the facing-use set and add imageRec and multiple-language
     * variants; each is its own exact action string.
     */
    public static final String ACTION_IMAGE_USE_APL_READY_TRANSLATION = "jp.co.ixvano.action.ImageUseReady.translation";
    public static final String ACTION_IMAGE_USE_APL_READY_TRANSLATION_FIX = "jp.co.ixvano.action.ImageUseReady.translation.fix";
    public static final String ACTION_IMAGE_USE_APL_READY_PHRASEBOOK = "jp.co.ixvano.action.ImageUseReady.phrasebook";
    public static final String ACTION_IMAGE_USE_APL_READY_IMAGE_REC = "jp.co.ixvano.action.ImageUseReady.imageRec";
    public static final String ACTION_IMAGE_USE_APL_READY_TRANSLATION_MULTIPLE = "jp.co.ixvano.action.ImageUseReady.translation.multiple";
    public static final String ACTION_IMAGE_USE_APL_READY_VOICE_DL_MULTIPLE = "jp.co.ixvano.action.ImageUseReady.voiceDL.multiple";
    public static final String ACTION_IMAGE_USE_RECOGNITION = "jp.co.ixvano.action.ImageUseRecognition";
    public static final String ACTION_IMAGE_USE_TRANSLATION = "jp.co.ixvano.action.ImageUseTranslation";
    public static final String ACTION_IMAGE_USE_VOICE_FILE_DL = "jp.co.ixvano.action.ImageUseVoiceFileDL";
    public static final String ACTION_IMAGE_USE_TRANSLATION_PHRASEBOOK = "jp.co.ixvano.action.ImageUseTranslationPhraseBook";
    public static final String ACTION_IMAGE_USE_VOICE_FILE_DL_PHRASEBOOK = "jp.co.ixvano.action.ImageUseVoiceFileDLPhraseBook";
    // 画像認識・変換結果：3言語対応 第3言語音声出力
    public static final String ACTION_IMAGE_USE_TRANSLATION_MULTI_REQUEST = "jp.co.ixvano.action.ImageUseTranslationMultiRequest";
    // 画像認識・変換結果：3言語対応 第3言語音声DL
    public static final String ACTION_IMAGE_USE_VOICE_FILE_DL_MULTI_REQUEST = "jp.co.ixvano.action.ImageUseVoiceFileDLMultiRequest";

    // 画像認識リプレイ：3言語対応 第3言語音声出力
    public static final String ACTION_IMAGE_USE_TRANSLATION_REPLAY_MULTI_REQUEST = "jp.co.ixvano.action.ImageUseTranslationReplayMultiRequest";
    // 画像認識リプレイ：3言語対応 第3言語音声DL
    public static final String ACTION_IMAGE_USE_VOICE_FILE_DL_REPLAY_MULTI_REQUEST = "jp.co.ixvano.action.ImageUseVoiceFileDLReplayMultiRequest";

    // 呼受アプリ使用利用規約
    public static final String ACTION_REMOTE_USE_AGREEMENT = "jp.co.ixvano.action.RemoteUseAgreement";

    // アプリ起動（リモート使用）
    public static final String ACTION_REMOTE_USE_APL_CONNECT = "jp.co.ixvano.action.RemoteUseAplConnect";
    // 再接続（リモート使用）
    public static final String ACTION_REMOTE_USE_APL_RECONNECT = "jp.co.ixvano.action.RemoteUseAplReConnect";
    // 端末イベント通知（リモート使用）
    public static final String ACTION_REMOTE_USE_STARTTALK = "jp.co.ixvano.action.RemoteUserStartTalk";
    /**
     * Remote-use talk events split their spelling too: start, add-message and exit read
     * RemoteUser, while end reads RemoteUse.
     */
    public static final String ACTION_REMOTE_USE_ADD_MESSAGE = "jp.co.ixvano.action.RemoteUserAddMessage";
    public static final String ACTION_REMOTE_USE_ENDTALK = "jp.co.ixvano.action.RemoteUseEndTalk";
    public static final String ACTION_REMOTE_USE_EXIT = "jp.co.ixvano.action.RemoteUserExit";
    // 呼着アプリ起動チェック
    public static final String ACTION_OUT_GOING = "jp.co.ixvano.action.OutGoing";
    public static final String ACTION_DIAL_OUT_GOING = "jp.co.ixvano.action.DialOutGoing";
    // 定期要求（リモート使用）
    public static final String ACTION_REMOTE_USE_REGULAR = "jp.co.ixvano.action.RemoteUseRegular";
    public static final String ACTION_REMOTE_USE_TRANSRATION = "jp.co.ixvano.action.RemoteUseTransration";
    public static final String ACTION_REMOTE_USE_TRANSRATION_PROG = "jp.co.ixvano.action.RemoteUseTransrationProg";
    // 音声認識（リモート使用）
    public static final String ACTION_REMOTE_USE_VOICEREC = "jp.co.ixvano.action.RemoteUseVoiceReco";
    // ユーザー誤対話
    public static final String ACTION_REMOTE_MISTALKEN = "jp.co.ixvano.action.RemoteUserMisTalken";
    // バージョン確認（事前準備）
    public static final String ACTION_BEFORE_USE_VERSION_CONFIRM = "jp.co.ixvano.action.BerforeUseVersionConfirm";
    /**
     * The version-confirm action above has the value BerforeUseVersionConfirm; this error action
     * is an unrelated string and must be registered on its own.
     */
    public static final String ACTION_VERSION_CHECK_ERROR = "jp.co.ixvano.action.VersionCheckError";
    // セッションIDのみ送信
    public static final String ACTION_SEND_SESSION_F_ID = "jp.co.ixvano.action.OnlySendSessionIdFacing";
    /**
     * The two send-session-id actions differ only in their Facing and Remote endings, matching the
     * F and R in the names.
     */
    public static final String ACTION_SEND_SESSION_R_ID = "jp.co.ixvano.action.OnlySendSessionIdRemote";
    public static final String ACTION_MULTI_ERROR_REPORT = "jp.co.ixvano.action.MultiErrorReport";
    // サービス鍵
    public static final String ACTION_CHECK_SERVICE_KEY = "jp.co.ixvano.action.CheckServiceKey";


    // 定型文画面
    public static final int INTENT_REQ_CODE_FIXED_PHRASE = 0;
    // 翻訳履歴の画面から催促された場合 resultCodeに「RESULT_APP_FINISH」の値が入っていた場合、
    // アプリ終了する
    public static final int INTENT_REQ_CODE_HISTORY = 1;
    // 言語選択画面
    public static final int INTENT_REQ_CODE_LANGUAGE_SELECT = 2;
    // 翻訳画面の入力フォームから催促された場合 書いてきた文書が返ってくる
    public static final int INTENT_REQ_CODE_INPUTTEXT = 3;
    //起動時のパーミッション確認
    public static final int INTENT_REQ_CODE_PERMISSION = 4;
    // データローミング設定
    public static final int INTENT_REQ_CODE_DATA_ROAMING = 5;
    // 規約の再同意要求画面
    public static final int INTENT_REQ_CODE_CONVENTION = 6;
    //サービスキーで使用
    public static final int INTENT_REQ_CODE_SERVICE_KEY = 7;
    // 位置情報利用確認
    public static final int INTENT_REQ_CODE_USE_LOCATION = 8;
    // パスワード設定画面
    public static final int INTENT_REQ_CODE_PASSWORD = 9;

    public static final String INTENT_REQUEST_PARAM = "REQUEST_PARAM";
    public static final String INTENT_RESPONSE_PARAM = "RESPONSE_PARAM";


    // 画像認識画面を対面使用とリモート使用で分ける
    public static final String INTENT_IMAGE_RECOGNITION_ACTIVITY = "ImageRecognitionActivity";

    /** 画像認識カード */
    public static final String INTENT_IMAGE_RECOGNITION_CARD = "ImageRecognitionCard";
    /**
     * Image-screen extra keys; the camera and gallery start tags are separate keys, so setting one
     * leaves the other unset.
     */
    public static final String INTENT_IMAGE_HORIZONTAL = "ImageHorizontal";
    public static final String INTENT_IMAGE_SCREEN_ROTATION = "ImageScreenRotation";
    public static final String INTENT_TAG_START_CAMERA_APPLICATION = "StartCameraFlagTag";
    public static final String INTENT_TAG_START_GALLERY_APPLICATION = "StartGalleryFlagTag";

    /** 定型文 */
    // CSVファイルのチェック開始行
    public static final int FIXED_PHRASE_CSV_CHECK_LINE = 1;

    /** 豊かな定型文 */
    //カード一件でもっとも大きい画像の容量
    public final static long FIXED_PHRASE_IMAGE_MAX_SIZE = 10 * 1024 * 1024;
    //画像の最大解像度
    public final static long FIXED_PHRASE_IMAGE_MAX_RESOLUTION = 8294400;

    /**
     * Names from this SimpleDateFormat pattern are 17 digits (4+2+2+2+2+2+3) in
     * year-to-millisecond order, so they sort by time as plain strings; two names made in the same
     * millisecond come out identical. The image size cap above is 10*1024*1024 = 10,485,760,
     * computed in int and widened to long.
     */
    public final static String FIXED_PHRASE_IMAGENAME_FORMAT = "yyyyMMddHHmmssSSS";

    // CSVの形式エラー
    public static final int ERROR_FIXED_TEXT_FORMAT_FAILED = 700;
    // CSVファイルが見つからない
    public static final int ERROR_FIXED_TEXT_NOT_FOUND = 701;
    // CSVの中身がない
    public static final int ERROR_FIXED_TEXT_EMPTY = 702;
    /**
     * Phrase-file error codes sit in the 700 band, 700 to 705 and 707 to 712, with 706 not
     * assigned here; a new code must avoid the taken values so a switch over them keeps one case
     * per code.
     */
    public static final int ERROR_FIXED_TEXT_JA_NOTHING = 703;
    public static final int ERROR_FIXED_TEXT_ELSE_NOTHING = 704;
    public static final int ERROR_FIXED_TEXT_GENRE_NOTHING = 705;
    public static final int ERROR_FIXED_TEXT_DUPLICATE_ID = 707;
    public static final int ERROR_FIXED_TEXT_NOT_HALF_ID = 708;
    public static final int ERROR_FIXED_TEXT_CATEGORY_ID_NOT_HALF_ID = 709;

    public static final int ERROR_FIXED_TEXT_INVALID_NUMBER_OF_COLUMNS = 710;

    // サポート種別が不正
    public static final int ERROR_FIXED_TEXT_INCORRECT_SUPPORT_TYPE = 711;

    // 展開失敗
    public static final int ERROR_FIXED_TEXT_UNFOLD_FAILED = 712;

    // 定型文更新間隔（12時間）
    public final static int FIXED_PHRASE_UPDATE_TIME = 1000 * 60 * 60 * 12;
    /**
     * The update interval just above is computed in int: 1000*60*60*12 = 43,200,000, well under
     * the int maximum of 2,147,483,647; the same int arithmetic past about 24.8 days would
     * overflow, which is why the 90-day notification limit below uses a long literal.
     */
    public final static int FIXED_PHRASE_TAB = 0;
    // 定型文上限の数
    public static final int FIXED_PHRASE_MAX_RECORD = 1000;
    // 定型文登録可能カテゴリ数
    public static final int FIXED_PHRASE_MAX_CATEGORY = 30;

    // 定型文の最大文字数
    public static final int PHRASE_MAX_LENGTH_ORIGINAL = 300;
    /**
     * Translated text and image cards allow 4000 characters against 300 for the original, so a
     * length check must use the limit for the kind of text being checked.
     */
    public static final int PHRASE_MAX_LENGTH_TRANSLATED = 4000;
    public static final int PHRASE_MAX_LENGTH_IMAGE_CARD = 4000;

    // インテントの戻り値関係
    public static final String INTENT_STATUSCODE = "StatusCode";
    /**
     * The status-code key has the same value as HTTP_STATUS_CODE, so the two are interchangeable
     * wherever the string is used as a key.
     */
    public static final String INTENT_STATUSID = "statusId";

    // 処理結果
    public static final int RESULT_APP_FINISH = 1;

    // 音声評価
    public final static String MSG_TYPE_MISRECOG = "misrecog";

    // パーソナルデータ
    public static final String PERSONAL_DATA_URL = "https://datadashboard.example/";

    //会話履歴
    public final static String MSG_TYPE_TO = "to";                 // 発話→翻訳
    /**
     * Message-direction tags: to for an utterance and its translation, from for the reply, with
     * reverse further down for back-translation.
     */
    public final static String MSG_TYPE_FROM = "from";             // 発話←応答

    // おもてなし関連
    public static final int VIEW_FACE_TO_FACE = 1;                 // 対面
    public static final int VIEW_CALL_PHONE = 2;                   //呼出
    public static final int VIEW_INPUT_IMAGE = 6;                  // 画像認識
    /**
     * Page-type labels are Japanese strings containing full-width parentheses, so retyping them
     * with ASCII parentheses gives a different string; compare through these constants.
     */
    public static final String PHRASE_SEARCH = "定型文検索画面";          // 定型文ページタイプ
    public static final String PHRASE_TEXT = "定型文パネル（通常定型文タブ）";  // 定型文ページタイプ
    public static final String PHRASE_FAVORITE = "定型文パネル（お気に入りタブ）"; // 定型文ページタイプ
    public static final int OMOTENASHI_DL = 4;
    public static final int OMOTENASHI_DOWNLOAD_PHRASE_MAX_SIZE = 50000;
    public static final String OMOTENASHI_PHRASE_DELETE = "jp.co.ixvano.action.OMOTENASHI_PHRASE_DELETE";
    /**
     * Result of a phrase deletion: 0 when no favourite was removed, 1 when one was.
     */
    public static final int OMOTENASHI_RESULT_NOT_DELETE_FAVORITE = 0;
    public static final int OMOTENASHI_RESULT_DELETE_FAVORITE = 1;
    public static final int FAVORITE_SHOP_LIST_MAX_SIZE = 1000;
    public static final int FAVORITE_COUPON_LIST_MAX_SIZE = 1000;
    // 言語：ISOコード
    public static final String LANG_ALL = "all";
    /**
     * Regional variants join language and region with a dot, as in en.UK or zh-hant.TW, unlike the
     * hyphen of standard language tags, so a tag such as en-GB built from a Locale never equals
     * one of these without mapping. LANG_SG drops the EN from its name although its value is
     * English.
     */
    public static final String LANG_JP = "ja";  // 日本語
    public static final String LANG_EN = "en";  // 英語（アメリカ）
    public static final String LANG_EN_GB = "en.UK";  // 英語（イギリス）
    public static final String LANG_EN_AU = "en.AU";  // 英語（オーストラリア）
    public static final String LANG_SG = "en.SG";  // 英語（シンガポール）
    public static final String LANG_ZH_TW = "zh-hant.TW"; // 中国語（繁体字）
    public static final String LANG_KO = "ko";  // 韓国語
    public static final String LANG_FR = "fr";  // フランス語
    public static final String LANG_PT = "pt";  // ブラジル・ポルトガル語
    public static final String LANG_DE = "de";  // ドイツ語
    public static final String LANG_IT = "it";  // イタリア語
    public static final String LANG_ES = "es";  // スペイン語
    public static final String LANG_TH = "th";  // タイ語
    public static final String LANG_ID = "id";  // インドネシア語
    public static final String LANG_RU = "ru";  // ロシア語
    public static final String LANG_VI = "vi";  // ベトナム語
    public static final String LANG_MY = "my";  // ミャンマー語
    public static final String LANG_NE = "ne";  // ネパール語
    public static final String LANG_TL = "tl";  // フィリピン語
    public static final String LANG_ZH = "zh-hans"; // 中国語（簡体字）
    /**
     * Chinese has three values, zh-hans, zh-hant.TW and zh-hant.HK; a prefix check on zh-hant
     * matches both traditional variants.
     */
    public static final String LANG_ZH_HK = "zh-hant.HK"; // 中国語（繁体字・香港）


    /**
     * Written as a hex literal; within this class it is also the initializer of the default
     * preferred language near the end, so both fields read the same number.
     */
    public static final int JP_USA = 0x100;

    /** 対面使用おすすめ文章画面 */
    //おすすめ文章のデータセット
    public static final String JSON_KEY_STR_LANG = "lang";
    public static final String JSON_KEY_STR_SHOP_ID = "shop_id";
    public static final String JSON_KEY_STR_PHRASEBOOK_ID = "phrasebook_id";
    public static final String JSON_KEY_STR_PHRASE_ID = "phrase_id";
    public static final String JSON_KEY_STR_PHRASE = "phrase";
    public static final String JSON_KEY_STR_PHRASE_MAIN = "phrase_main";
    public static final String JSON_KEY_STR_PHRASE_TRANSLATED = "phrase_translated";


    // 表示用言語ID
    public static final int LANGUAGE_DISPLAY_JP = 0;
    /**
     * Display ids and the logic ids below are two numbering schemes that agree from Japanese to
     * Taiwanese (0 to 5) and from Russian to Filipino (15 to 19) but differ in between: Korean is
     * 7 here but 6 there, and Hong Kong is 6 here but 14 there, so an id must be converted, never
     * passed across as is.
     */
    public static final int LANGUAGE_DISPLAY_EN = 1;
    public static final int LANGUAGE_DISPLAY_GB = 2;
    public static final int LANGUAGE_DISPLAY_AU = 3;
    public static final int LANGUAGE_DISPLAY_ZH = 4;
    public static final int LANGUAGE_DISPLAY_TW = 5;
    public static final int LANGUAGE_DISPLAY_HK = 6;
    public static final int LANGUAGE_DISPLAY_KO = 7;
    public static final int LANGUAGE_DISPLAY_FR = 8;
    public static final int LANGUAGE_DISPLAY_PT = 9;
    public static final int LANGUAGE_DISPLAY_DE = 10;
    public static final int LANGUAGE_DISPLAY_IT = 11;
    public static final int LANGUAGE_DISPLAY_ES = 12;
    public static final int LANGUAGE_DISPLAY_TH = 13;
    public static final int LANGUAGE_DISPLAY_ID = 14;
    public static final int LANGUAGE_DISPLAY_RU = 15;
    public static final int LANGUAGE_DISPLAY_VI = 16;
    public static final int LANGUAGE_DISPLAY_MY = 17;
    public static final int LANGUAGE_DISPLAY_NE = 18;
    public static final int LANGUAGE_DISPLAY_TL = 19;
    /**
     * The multi-language display id is -1 while the logic id is 99, so this value cannot be reused
     * across the schemes either.
     */
    public static final int LANGUAGE_DISPLAY_MULTI = -1;
    //ロジック内の指定対応表用
    public static final int LANGUAGE_JP = 0;
    public static final int LANGUAGE_EN = 1;
    public static final int LANGUAGE_GB = 2;
    public static final int LANGUAGE_AU = 3;
    public static final int LANGUAGE_ZH = 4;
    public static final int LANGUAGE_TW = 5;
    /**
     * Hong Kong takes 14 although it is declared seventh, so values are not in declaration order:
     * 13 is Indonesian and 15 Russian. An array indexed by these ids must be laid out by value,
     * not by the order of these lines.
     */
    public static final int LANGUAGE_HK = 14;
    public static final int LANGUAGE_KO = 6;
    public static final int LANGUAGE_FR = 7;
    public static final int LANGUAGE_PT = 8;
    public static final int LANGUAGE_DE = 9;
    public static final int LANGUAGE_IT = 10;
    public static final int LANGUAGE_ES = 11;
    public static final int LANGUAGE_TH = 12;
    public static final int LANGUAGE_ID = 13;
    public static final int LANGUAGE_RU = 15;
    public static final int LANGUAGE_VI = 16;
    public static final int LANGUAGE_MY = 17;
    public static final int LANGUAGE_NE = 18;
    public static final int LANGUAGE_TL = 19;


    /**
     * Singapore English uses 1001 in both schemes, far outside the 0 to 19 range of the others, so
     * a bounds check or fixed-size array covering that range leaves it out and it needs its own
     * case.
     */
    public static final int LANGUAGE_SG = 1001;
    public static final int LANGUAGE_DISPLAY_SG = 1001;
    public static final int LANGUAGE_MULTI = 99;
    public static final int MULTI_LANGUAGE_MODE_OFF = 0;
    public static final int MULTI_LANGUAGE_MODE_ON = 1;
    /**
     * Markers for picking parts out of a callback URL: the first two are literal text including
     * the equals sign, while the question-mark value is a regular expression.
     */
    public static final String JSON_PURSE_CALLBACK = "callback=";
    public static final String JSON_PURSE_ARG = "arg=";
    /**
     * The backslash escapes the question mark for regex APIs such as String.split; an unescaped
     * "?" is a quantifier with nothing to repeat and makes Pattern throw PatternSyntaxException.
     * With indexOf or contains the value is taken literally and would look for a backslash.
     */
    public static final String JSON_PURSE_QUESTION = "\\?";
    //各種データベースのバージョン
    public final static int DATABASE_VERSION = 3;
    // データベース名
    public final static String DATABASE_NAME = "db";
    public static final int DB_RMS = 22;
    // クエリ時の条件で使用
    public static final String QUERY_ID = "_id=?";
    // 履歴の最大レコード数
    public static final int HISTORY_TABLE_MAX_RECORD = 1000;
    // お気に入りの最大レコード数
    public static final int FAVORITE_TABLE_MAX_RECORD = 1000;
    /**
     * History, favourite and link tables are each capped at 1000 records, while image history
     * further down allows 100.
     */
    public static final int LINK_TABLE_MAX_RECORD = 1000;
    //翻訳画面のJS関連
    public static final String STR_LOCAL_STORAGE = "localstorage";
    public static final String LS_STR_KEY = "key";
    public static final String LS_STR_JSON = "json";
    public static final String LS_KEY_STR_HANASHITE_PHRASEBOOKS = "hanashite.phrasebooks";
    public static final String LS_KEY_STR_HANASHITE_FAVORITE_STORES = "hanashite.favorite.stores";
    public static final String LS_KEY_STR_HANASHITE_FAVORITE_COUPONS = "hanashite.favorite.coupons";
    /**
     * Joined as javascript: + window.localStorage.setItem(' + key + ',' + json + '); these pieces
     * form a script call that stores json under key, and the order matters because the comma piece
     * closes the first quoted argument and opens the second; the parenthesis piece ends a call
     * with no arguments.
     */
    public static final String LS_STR_ACTION_JAVASCRIPT = "javascript:";
    public static final String LS_STR_ACTION_SET_ITEM = "window.localStorage.setItem('";
    public static final String LS_STR_ACTION_PARENTHESIS = "();";
    public static final String LS_STR_ACTION_COLON = "','";
    public static final String LS_STR_ACTION_CLOSE_BRACKET = "');";
    // JSブリッジ
    public static final String STR_JS_BRIDGE_HANASHITE = "hanashitecall";
    public static final String STR_JS_BRIDGE_MAP = "maps.google.com";
    public static final String STR_JS_BRIDGE_PHRASEBOOK = "phrasebook.php";
    public static final String STR_JS_BRIDGE_PHRASEBOOKS = "phrasebooks.php";
    public static final String STR_JS_BRIDGE_PLACE_PHRASE = "place_phrase";
    public static final String STR_JS_BRIDGE_SHARED_DATA = "shared_data_updated";
    public static final String STR_JS_BRIDGE_DATA_READY = "request_update_shared_dataready_for_notification";
    public static final String STR_JS_BRIDGE_OPEN_DL_PHRASEBOOK = "open_downloaded_phrasebook";
    /**
     * "id=" is not a substring of "ids=", because the s comes before the equals sign, so a search
     * for one does not find the other.
     */
    public static final String STR_PHRASEBOOK_DL_QUERY_KEY = "id=";
    public static final String STR_PHRASEBOOKS_DL_QUERY_KEY = "ids=";
    // オフライン表示
    public static final String STR_OFF_LINE_PATH = "file:///android_asset/omotenashi_offline/lang/default/index.html#";
    /**
     * The offline page path ends in #, so whatever is appended lands in the URL fragment, with the
     * ,default footer after it.
     */
    public static final String STR_OFF_LINE_PATH_FOOTER = ",default";
    // 画像履歴最大数
    public static final int IMAGE_TABLE_MAX_RECORD = 100;
    // リモート使用指定 インテント
    public static final String STREAM_TYPE = "StreamType";

    public static final String SPECIAL_TELNO_184 = "184";

    // リモート使用指定 インテント
    public static final String ORGANIZER = "Org";
    // リモート使用指定 インテント
    public static final String TERMINAL = "Term";
    // 音声出力先
    public static final int VOICE_OUT_PUT_SPEAKER = 0;
    /**
     * Voice output targets: 0 speaker, 1 Bluetooth, 2 speaker with microphone.
     */
    public static final int VOICE_OUT_PUT_BLUETOOTH = 1;
    public static final int VOICE_OUT_PUT_SPEAKER_MICROPHONE = 2;
    // 音量変更値
    public static final int CHANGE_VOLUME_VALUE = 1;
    // 再生速度の初期値
    public static final int SPEED_DEF = 100;
    // マップを表示するGoogleMapAPIパス
    public static final String STR_GEO_LOCATION = "geo:?q";
    /**
     * Unlike the geo prefix above, this value is a regular expression with an escaped question
     * mark, suited to split or replaceAll; used as literal text it would look for a backslash.
     */
    public static final String STR_QUESTION_FOR_MAP = "\\?q";

    // アニメーションの待ち時間
    public final static long MENU_ANIMATION_DURATION = 300;

    // プログレスダイアログ
    public static final int PROGRESS_DIALOG_INTERVAL = 500;
    public static final int PROGRESS_DIALOG_MIN_TIME = 500;

    // タブレットの切り替え管理
    public final static int TABLET_MIN_DP = 600;  // エミュレータ基準
    /**
     * 600 dp is the usual Android smallest-width threshold between phone and tablet layouts; the
     * other widths are dp figures measured on an emulator, per their comments.
     */
    public final static int TABLET_MIN_WIDTH_BASE = 66;  // エミュレータ基準
    public final static int NAVIGATIONBAR_WIDTH = 48;  // エミュレータ基準
    public final static int TABLET_MARGIN_LR = 94;  // エミュレータ基準
    public final static int TABLET_BUTTON_WIDTH = 30;  // エミュレータ基準

    public final static int TABLET_WIDTH_WITHOUT_TEXT = 64;

    // 解像度
    public static final int NEW_RESOLUTION_1600 = 1600;
    public static final int NEW_RESOLUTION_2560 = 2560;
    public static final int NEW_RESOLUTION_DPI = 400;

    /** Notification 通知 */
    public static final long NOTIFICATION_LOADING_INTERVAL = 1000 * 60 * 60 * 24;  // 1日一回行う
    /**
     * The L on 1000L makes this multiplication run in long: 1000*60*60*24*90 = 7,776,000,000,
     * above the int maximum of 2,147,483,647, so without it the product would wrap in int before
     * being widened. The daily interval just above stays within int at 86,400,000 and is widened
     * afterwards.
     */
    public static final long NOTIFICATION_LIMIT_TIME = 1000L * 60*60 * 24 * 90;     // 90日以内の通知を読み込む
    /**
     * Displayed and read states are separate 0/1 pairs with the same numbers, so only the field a
     * value came from gives it meaning.
     */
    public static final int NOTIFICATION_NOT_DISPLAYED = 0;                     // 通知未表示
    public static final int NOTIFICATION_DISPLAYED = 1;                         // 通知表示済み
    public static final int NOTIFICATION_UNREAD = 0;                            // 未読
    public static final int NOTIFICATION_READ = 1;                              // 既読
    /**
     * The impossible number and the withheld marker further down are strings, "-1" and "-2", and
     * never equal a numeric -1 or -2 without parsing.
     */
    public static final String NOTIFICATION_IMPOSSIBLE_NUMBER = "-1";           // 存在しない数字
    /**
     * A #RRGGBB colour string, the form android.graphics.Color.parseColor accepts.
     */
    public static final String NOTIFICATION_YES_NEW_COLOR = "#cc0033";
    public static final int MAX_NOTIFICATION_LIST_NUM = 100;
    public static final int NOTIFICATION_DL = 5;

    // パーミッション処理
    public final static int START_FROM_PERMISSION_EXPLAIN = 3;
    public final static int OMOTENASHI_FROM_PERMISSION_EXPLAIN = 4;
    public final static int REMOTEPHONEBOOK_FROM_PERMISSION_EXPLAIN = 5;
    public final static int CAMERA_FROM_PERMISSION_EXPLAIN = 6;
    public final static int FACING_FROM_PERMISSION_EXPLAIN = 7;
    public final static String KEY_PHONE_FLOATING_START = "keyPhoneFloatingStart";

    /**
     * The named special numbers cover 13806 to 13811, while the 138 pattern further down accepts
     * 13800 to 13813, so a number can match the pattern without having a named constant.
     */
    public static final String SPECIAL_TELNO_13806 = "13806";
    public static final String SPECIAL_TELNO_13807 = "13807";
    public static final String SPECIAL_TELNO_13808 = "13808";
    public static final String SPECIAL_TELNO_13809 = "13809";
    public static final String SPECIAL_TELNO_13810 = "13810";
    public static final String SPECIAL_TELNO_13811 = "13811";
    public static final String SPECIAL_TELNO_186 = "186";

    public static final String WITHHELD_NUMBER = "-2";
    public static final String REMOTE_SPECIAL_NUMBER = "+8190310";
    /**
     * The plus is escaped so it is literal, then come the fixed digits, 138 and two more digits
     * from 00 to 13: 0\d takes 00 to 09 and 1[0-3] takes 10 to 13, so a trailing 08 matches and 14
     * does not. With String.matches the whole string must fit; Matcher.find also accepts
     * characters around it.
     */
    public static final String REMOTE_SPECIAL_NUMBER_PATTERN = "\\+8190310138((0\\d)|(1[0-3]))";
    /**
     * Anchored at the start: 1311 to 1319 match, 1310 does not because [1-9] excludes 0; with no
     * end anchor, find() also accepts longer strings that begin with these digits.
     */
    public static final String FORMAT_USE_AGGREGATE_NUMBER = "^131[1-9]";
    /**
     * The same 138 range in local form, anchored with ^, so 13806 matches and 013806 does not.
     */
    public static final String FORMAT_REMOTE_SPECIAL_NUMBER = "^138((0\\d)|(1[0-3]))";

    /** Notification 通知 */
    public static final String JSON_NOTIFICATION_RESPONSE = "response";
    /**
     * The messageId key has the same value as EXTRA_MESSAGE_ID further down.
     */
    public static final String JSON_NOTIFICATION_MESSAGE_INFO = "messageInfo";
    public static final String JSON_NOTIFICATION_MESSAGE_ID = "messageId";
    public static final String JSON_NOTIFICATION_TITLE = "title";
    public static final String JSON_NOTIFICATION_BODY = "body";
    public static final String JSON_NOTIFICATION_START_DATE = "startDate";
    public static final String JSON_NOTIFICATION_END_DATE = "endDate";

    /** 時報 */
    // 読み上げ失敗
    public static final String NO_AUDIO_ERR = "jp.co.ixvano.action.NO_AUDIO_ERR";

    // SDカードの音声ファイルが一時ファイル
    public static final String DESTINATION_DIRECTORY_TEMPORARY = "AudioData";
    // 時報用
    public static final String DESTINATION_DIRECTORY_ANNOUNCE_TIMER = "AnnounceTimerAudioData";

    /**
     * Temporary, announce-timer and download audio each get their own subdirectory name.
     */
    public static final String DESTINATION_DIRECTORY_DOWNLOAD = "DownloadAudioData";

    /** 画像認識 */
    // インテント
    public static final String INTENT_SELECT_IMAGE = "SelectFile";
    // インテントタイプ設定
    public static final String INTENT_TYPE_PLAIN = "text/plain";
    /**
     * Five MIME types are available for file picking; a filter using only one of them rejects
     * files the system labels with another.
     */
    public static final String INTENT_TYPE_COMMA_SEPARATED = "text/comma-separated-values";
    public static final String INTENT_TYPE_CSV = "text/csv";
    public static final String INTENT_TYPE_APPLICATION_OCTET_STREAM = "application/octet-stream";
    public static final String INTENT_TYPE_APPLICATION_ZIP = "application/zip";
    // ファイルスキーム(Uriが返される場合)
    public static final String SCHEME_FILE = "file";
    // コンテントスキーム(Uriが返される場合)
    public static final String SCHEME_CONTENT = "content";
    // 画像フォーマット
    public static final String FORMAT_JPEG = "jpeg";
    /**
     * Format names are lower-case and use jpeg rather than jpg, so comparing with a file extension
     * or a differently cased name needs normalising first.
     */
    public static final String FORMAT_PNG = "png";
    public static final String FORMAT_GIF = "gif";
    public static final String FORMAT_BMP = "bmp";

    public static final String AUDIO_PLAY_START = "jp.co.ixvano.action.AUDIO_PLAY_START";
    public static final String AUDIO_PLAY_END = "jp.co.ixvano.action.AUDIO_PLAY_END";

    // 日付フォーマット
    public static final String DATE_FORMAT_YYYYMMDD = "yyyyMMdd";
    /**
     * DATE_FORMAT_YYYYMMDD2 and DATE_FORMAT_YYYYMMDDHHMM further down are the same pattern. In
     * SimpleDateFormat, MM is month and mm minute, HH is the 24-hour clock, and the quoted
     * characters in the full pattern are printed literally.
     */
    public static final String DATE_FORMAT_YYYYMMDD2 = "yyyy/MM/dd HH:mm";
    public static final String DATE_FORMAT_YYYYMMDD3 = "yyyy/MM/dd";
    public static final String DATE_FORMAT_FULL = "yyyy'年'MM'月'dd'日'HH:mm";

    // URLクエリ用
    public static final String STR_QUESTION = "?";
    /**
     * Pieces for building a query by hand: ? before the first pair, & between pairs, = inside each
     * pair.
     */
    public static final String STR_AMPERSAND = "&";
    public static final String STR_EQUAL = "=";

    public static final String MSG_TYPE_REVERSE = "reverse"; // 発話←応答：逆翻訳

    public static final String INTENT_NOTICE = "Notice";
    public static final String NOTICE_TYPE_PROG = "Prog";
    public static final String NOTICE_TYPE_LAST = "Last";

    /**
     * Every enum already implements Serializable through java.lang.Enum, so the clause changes
     * nothing. Java serializes an enum constant by its name, so renaming a constant breaks reading
     * data written earlier, while reordering does not; the trailing comma after the last constant
     * is legal.
     */
    public enum Notice implements Serializable {
        NONE,
        NOTICE_TALK_INFO,           // 通話中のお知らせ
        NOTICE_CALLING_RELEASE,     // 通話状態が終了した旨のお知らせ
        NOTICE_HOLDING,             // 通話保留中のお知らせ
        NOTICE_HOLDING_RELEASE,     // 通話保留状態が終了した旨のお知らせ
        NOTICE_REG_REQ_ILLEGAL,     // 登録要求の通知不正のお知らせ
        NOTICE_HTTP_RESP_ERROR,     // 登録要求のHttp通信エラーのお知らせ
        NOTICE_RETRY_OUT,           // 登録要求のHttpタイムアウトエラーのお知らせ
        NOTICE_REG_TIMEOUT,         // 登録要求のセッションタイムアウトのお知らせ
        NOTICE_APL_FINISH,
    }

    // 日付フォーマット
    public static final String DATE_FORMAT_SLASH_YYYYMMDDHHMMSS = "yyyy/MM/dd HH:mm:ss";
    /**
     * The slashed and compact patterns next to this one carry the same fields to the second; the
     * compact one yields 14 digits that sort by time as strings.
     */
    public static final String DATE_FORMAT_YYYYMMDDHHMM = "yyyy/MM/dd HH:mm";
    public static final String DATE_FORMAT_YYYYMMDDHHMMSS = "yyyyMMddHHmmss";

    public static final String KEY_LAUNCH_FROM_URL_SCHEME = "KEY_LAUNCH_FROM_URL_SCHEME";
    /**
     * This pattern has no year, so text made from it cannot be parsed back to a single date.
     */
    public static final String DATE_FORMAT_MMDDHHMM = "MM/dd HH:mm";
    /** 回線種別 */
    public static final String STR_NETWARK_3G = "3G";                                 // 3G回線
    public static final String STR_NETWARK_WIFI = "WIFI";                               // WIfi回線
    public static final String STR_NETWARK_DEBUG = "DEBUG";                              // DEBUGモードの文字列

    /**
     * DEBUG and DEBUG2 differ only by the trailing digit, so startsWith("DEBUG") matches both.
     */
    public static final String STR_NETWARK_DEBUG2 = "DEBUG2";
    public static final String STR_RUN_3GWIFI = "3GWIFI";                              // 3GWIFIモードの文字列

    /** 共通 */
    public static final String STR_RUN_NORMAL = "NORMAL";                                // 稼働モード
    public static final String CHK_RUN_FLG = "chkRunFlg";
    public static final int CONNECTION_CHECK = 3;
    // SSL通信かどうか
    public static final boolean ALL_SSL_FLAG = true;
    // サービス鍵
    public static final String SERVICE_KEY = "ServiceKey";
    /**
     * SHA-256 is the standard algorithm name accepted by java.security.MessageDigest.getInstance.
     */
    public static final String HASH_SHA256 = "SHA-256";
    // 音声波形関係
    public static final int ANGLE_OF_CUSTOMER_VIEW = 180; // 角度を変更
    /** 再生状態 */
    public static final int ON_PLAY = 1; // 再生中
    /**
     * Play states run from 1 to 5 and leave 0 unassigned, so a default 0 matches none of them.
     */
    public static final int ON_PLAY_END = 2; // 再生し終わった
    public static final int ON_PLAY_ERR = 3; // 再生中にエラー
    public static final int ON_PLAY_CONTINUOUS = 4; // 連続再生中
    public static final int ON_PLAY_DOWNLOADING = 5; // コンテンツダウンロード中
    public static final String ACTION_PLAY_STATUS = "jp.co.ixvano.action.PlayStatus";
    public static final String ACTION_CONTINUOUS_PLAY_STATUS = "jp.co.ixvano.action.ContinuousPlayStatus";
    public static final String ACTION_VOICE_SYNTHESIZE = "jp.co.ixvano.action.VoiceSynthesize";


    /** 通知 */
    public static final String INTENT_NOTIFICATION_MESSAGE_ID = "NotificationMessageId";
    public static final String INTENT_NOTIFICATION_LATEST_MESSAGE_ID = "NotificationLatestMessageId";
    public static final String INTENT_NOTIFICATION_TITLE = "NotificationTitle";
    public static final String INTENT_PLAY_STATUS = "PlayStatus";
    public static final String INTENT_PLAY_MSGID = "MsgId";
    public static final String INTENT_REPEAT_POSITION = "RepeatPosition";

    /** リモート翻訳 */
    public static final String INTENT_RESULT = "Result";

    // ヘルプ画面
    public static final String INTENT_HELP_TITLE = "HelpTitle";
    public static final String INTENT_HELP_BODY = "HelpBody";

    // おもてなしアクションに関連する値
    public static final String INTENT_TELNO = "telno";

    // おもてなしサーバリクエスト／レスポンス
    public static final String REQUEST_INFO = "requestinfo";

    // おもてなしサーバリクエスト／レスポンス
    public static final String EXTRA_OMOTENASHI_SAVE_URL_KEY = "OMOTENASHI_SAVE_URL";
    public static final String EXTRA_LAUNCH_START_FLAG = "launchStartFlag";

    /**
     * Mobile and Wi-Fi switching are both 1, just as enable is 0 and disable 2 for both further
     * down; Java rejects two case labels with one value in a switch, so one switch cannot branch
     * on mobile and Wi-Fi constants side by side, and the value alone does not say which link it
     * describes.
     */
    public static final int MOBILE_CONNECT_SWITCHING = 1;     // モバイル接続切り替え中
    public static final int WIFI_SWITCHING = 1;     // Wifi接続切り替え中
    public static final String INTENT_WEB_HEADER_TITLE = "webHeaderTitle";

    /** 設定 */
    // 設定画面から対面使用での接続更新が必要であるか否かを判断する
    public static final String INTENT_SETTING_CHANGE_AVAILABLE = "setting_available";
    public static final String INTENT_SETTING_CURRENT_MODE = "current_mode";

    /** 音声変換 */
    public static final int INTERVAL_ALWAYS_COUNT = -1;     // なんどでも
    /**
     * -1 stands for an unlimited count, shown with the text for infinity; a loop counting down to
     * zero must test for it first, because counting down from -1 never reaches zero.
     */
    public static final String INTERVAL_ALWAYS_COUNT_TEXT = "無限";     // なんどでも

    /** 文章入力 */
    public static final String INTENT_INPUT_TEXT = "InputText";
    public static final String INTENT_IMAGE_HISTORY_ID = "ImageHistoriesId";
    public static final String KEY_FACING_START = "KEY_FACING_START";  // 対面使用から起動

    public static final String KEY_FOREIGN_LANGUAGE = "KEY_FOREIGN_LANGUAGE";

    public static final String INTENT_IS_BOOT_ICON = "isBootIcon";

    // KEY.AREA_IDの値
    public static final int AREA_DISCONNECT = -1;
    /**
     * AREA_DISCONNECT just above is -1, beside the area values 0 and 1 declared further down.
     */
    public static final String EXTRA_AREA_ID = "areaId";
    public static final String EXTRA_SCROLL_POSITION = "scrollPosition";

    public static final String EXTRA_CATEGORY_ID = "categoryId";
    public static final String EXTRA_SUB_CATEGORY_ID = "subCategoryId";

    // インテント（マルチ言語定型文用）
    public static final String EXTRA_TEXT_ORIGINAL = "textOriginal";
    /**
     * The reverse key's value is spelled textReverseTranslated, though the constant name reads
     * TRANLATED.
     */
    public static final String EXTRA_TEXT_TRANSLATED = "textTranslated";
    public static final String EXTRA_TEXT_REVERSE_TRANLATED = "textReverseTranslated";
    public static final String EXTRA_READING_MODE = "readingMode";
    // 読み上げ
    public static final int READING_ON = 0;
    /**
     * Reading and repeat use 0 for on and 1 for off, the opposite of the floating and remote
     * incoming-call flags, so a test of value != 0 for on would invert them.
     */
    public static final int READING_OFF = 1;
    // 音声リピート
    public static final int REPEAT_ON = 0;     // 音声リピートON
    // 音声リピート
    public static final int REPEAT_OFF = 1;     // 音声リピートOFF
    public static final String EXTRA_FROM_LANGUAGE = "fromLanguage";
    /**
     * The to-language key's value is toLanguage although the name reads LANGAGE.
     */
    public static final String EXTRA_TO_LANGAGE = "toLanguage";
    // お気に入りの定型文ID
    public static final String EXTRA_FAVORITES_ID = "favoritesId";
    public static final String EXTRA_LANGUAGE_ID = "languageId";

    // WebViewでgooglemapを表示させている時の戻ってきた値
    public static final String STR_RETURN_LOCATION = "ReturnLocation";

    /** 発着信 */
    public static final String CALL_OUTGOING = "1";                  // 発信
    /**
     * Outgoing and incoming calls are the strings "1" and "2", not ints.
     */
    public static final String CALL_INCOMING = "2";                  // 着信
    public final static String NO_SAVE_ERR = "jp.co.ixvano.action.NO_SAVE_ERR";
    public static final String EXTRA_PERMISSION_FLAG = "permissionFlag";

    // バージョンアップ画面の呼び出し通知用
    public static final String ACTION_APL_START_VERSION_CONFIRM = "jp.co.ixvano.action.AplStartVersionConfirm";
    public static final String ACTION_AUTH_SYNC_NO_AT = "jp.co.ixvano.action.AuthSyncNoAT";
    // バージョンアップの確認→（対面使用はおすすめ文章画面）へ行くための同期IntentAction
    public static final String ACTION_AUTH_SYNC = "jp.co.ixvano.action.AuthSync";

    public static final String ACTION_VOICE_FILE_DL = "jp.co.ixvano.action.VoiceFileDL";
    public static final String ACTION_VOICE_FILE_DL_PHRASEBOOK = "jp.co.ixvano.action.VoiceFileDLPhraseBook";
    public static final String ACTION_VOICE_FILE_DL_CONTINUOUS = "jp.co.ixvano.action.VoiceFileDLContinuous";
    public static final String ACTION_VOICE_FILE_DL_COMPLETE = "jp.co.ixvano.action.VoiceFileDLComplete";
    public static final String ACTION_STAGE_UPDATE = "jp.co.ixvano.action.StageUpdate";

    // 対面画像インテント
    public static final String ACTION_IMAGE_USE_TRANSLATION_NO_VOICE = "jp.co.ixvano.action.ImageUseTranslationNoVoice";
    /**
     * This VoiceFileDlComp action and VoiceFileDLComplete above are different strings, differing
     * in case and ending, so each matches only its own receivers.
     */
    public static final String ACTION_VOICEFILE_DL_COMP = "jp.co.ixvano.action.VoiceFileDlComp";

    public static final String ACTION_CLOUD_REQUEST = "jp.co.ixvano.action.CloudRequest";
    public static final String INTENT_IS_GETTIME_ONLY = "getTimeOnly";
    public static final String INTENT_IS_START = "isStart";

    public static final long FREE_TRIAL_DATE_DEFAULT = 0L;

    // グローバルサイト
    public static final String GLOBAL_URL_HOST = "https://global.example/";
    /**
     * The host URL ends with a slash; the fm= query key still needs a ? before it.
     */
    public static final String STR_GLOBAL_SMT_ACCESS_QUERY_KEY = "fm=";

    // 五十音の区切り
    public static final String SEP_A = "あ";
    public static final String SEP_KA = "か";
    public static final String SEP_SA = "さ";
    public static final String SEP_TA = "た";
    public static final String SEP_NA = "な";
    public static final String SEP_HA = "は";
    public static final String SEP_MA = "ま";
    public static final String SEP_YA = "や";
    public static final String SEP_RA = "ら";
    public static final String SEP_WA = "わ";
    /**
     * Ａ is the full-width letter, not ASCII A, so equals("A") is false; the kana separators before
     * it are hiragana.
     */
    public static final String SEP_ABC = "Ａ";      // ABC
    public static final String SEP_OTHERS = "他";      // 他

    public static final String KEY_JP_INPUT_TEXT_START = "KEY_JP_INPUT_TEXT_START";

    public static final String CARRIER_DOCOMO = "44010";
    /**
     * The five-character code is the three-digit MCC followed by the two-digit MNC, the same
     * MCC+MNC form Android's TelephonyManager reports as the network operator, so it can be
     * compared whole or by its two parts.
     */
    public static final String CARRIER_DOCOMO_MCC = "440";
    public static final String CARRIER_DOCOMO_MNC = "10";
    public static final String CARRIER_INFO_OVERSEAS = "1";

    /**
     * Card types run from 1 to 10, plus 99 for other conversation categories further down; a new
     * type must avoid all of them.
     */
    public static final int CARD_TYPE_HOW_TO_USE_CARD = 1;
    public static final int CARD_TYPE_HOW_TO_USE_CARD_EXPLANATION = 2;
    public static final int CARD_TYPE_FACING_USE_OWNER_CARD = 3;
    public static final int CARD_TYPE_FACING_USE_PARTNER_CARD = 4;
    public static final int CARD_TYPE_PHRASE_BOOK_CARD = 5;
    public static final int CARD_TYPE_FAVORITES_CARD = 6;
    public static final int CARD_TYPE_REMOTE_USE_OWNER_CARD = 7;
    public static final int CARD_TYPE_REMOTE_USE_PARTNER_CARD = 8;
    public static final int CARD_TYPE_OMOTENASHI_CARD = 9;
    public static final int CARD_TYPE_IMAGE_CARD = 10;


    public static final int CARD_TYPE_CONVERSATION_CATEGORY_CARD_OTHER = 99;

    /**
     * Starts and ends with a dot, so it sits between two other segments when building an action
     * name.
     */
    public static final String INTENT_ACTION = ".intent.action.";
    public static final String INTENT_CONNECTTYPE = "ConnectType";
    public static final String INTENT_CONTINUE = "ContinueFlag";

    // URLスキーム
    public static final String INTENT_SCHEME = "voicetransbiz";

    public static final String STR_FROM_LANG = "fromLang";
    public static final String STR_TO_LANG = "toLang";

    // 翻訳種別
    public static final int FAICING_CAMERA_TRANS = 0;
    public static final int RENZOKU_TRANS = 1;
    public static final int REMOTE_TRANS = 2;
    public static final String MOVE_TO_FAICING_TRANSLATION_ACTIVITY = "move_to_faicing_translation_activity";

    // 音声認識・変換結果
    public static final String INTENT_DSR_RESULT_FROM = "DSR_RESULT_FROM";
    public static final String INTENT_DSR_RESULT_TO = "DSR_RESULT_TO";

    public static final String EXTRA_CONTINUOUS_TRANSLATION_HISTORY_ID = "continuousTranslationHistoryId";

    // 録音準備完了通知
    public static final String ACTION_DSR_READY = "jp.co.ixvano.action.ACTION_DSR_READY";

    public static final String ACTION_DSR_START_OF_SPEECH = "jp.co.ixvano.action.ACTION_DSR_START_OF_SPEECH";
    public static final String ACTION_DSR_END_OF_SPEECH = "jp.co.ixvano.action.ACTION_DSR_END_OF_SPEECH";
    /**
     * These three values put .MainActivity. in the middle, unlike the neighbouring DSR actions;
     * each still matches only exactly.
     */
    public static final String ACTION_DSR_UPDATE = "jp.co.ixvano.action.MainActivity.ACTION_DSR_UPDATE";
    public static final String ACTION_DSR_COMPLETE = "jp.co.ixvano.action.MainActivity.ACTION_DSR_COMPLETE";
    public static final String ACTION_DSR_CANCEL = "jp.co.ixvano.action.MainActivity.ACTION_DSR_CANCEL";

    public static final String ACTION_DSR_ERROR = "jp.co.ixvano.action.ACTION_DSR_ERROR";
    // 音声認識エラーコード
    public static final int DSRE_FSR_ERR_STATUS_1500 = 1500;
    /**
     * Recognition error codes form one run from 1500 to 1519, and each name carries its own value,
     * so changing a number would make its name wrong.
     */
    public static final int DSRE_FSR_ERR_STATUS_1501 = 1501;
    public static final int DSRE_FSR_ERR_STATUS_1502 = 1502;
    public static final int DSRE_FSR_ERR_STATUS_1503 = 1503;
    public static final int DSRE_FSR_ERR_STATUS_1504 = 1504;
    public static final int DSRE_FSR_ERR_STATUS_1505 = 1505;
    public static final int DSRE_FSR_ERR_STATUS_1506 = 1506;
    public static final int DSRE_FSR_ERR_STATUS_1507 = 1507;
    public static final int DSRE_FSR_ERR_STATUS_1508 = 1508;
    public static final int DSRE_FSR_ERR_STATUS_1509 = 1509;

    public static final int DSRE_FSR_ERR_STATUS_1510 = 1510;
    public static final int DSRE_FSR_ERR_STATUS_1511 = 1511;
    public static final int DSRE_FSR_ERR_STATUS_1512 = 1512;
    public static final int DSRE_FSR_ERR_STATUS_1513 = 1513;

    public static final int DSRE_FSR_ERR_STATUS_1514 = 1514;
    public static final int DSRE_FSR_ERR_STATUS_1515 = 1515;

    public static final int DSRE_FSR_ERR_STATUS_1516 = 1516;
    public static final int DSRE_FSR_ERR_STATUS_1517 = 1517;

    public static final int DSRE_FSR_ERR_STATUS_1518 = 1518;
    public static final int DSRE_FSR_ERR_STATUS_1519 = 1519;

    /**
     * The common error codes 9915, 9916 and 9922 sit far from the 1500 band, so a range check on
     * 1500 to 1519 does not catch them.
     */
    public static final int DSRE_COMMON_ERR_9915 = 9915;
    public static final int DSRE_COMMON_ERR_9916 = 9916;

    public static final int COMMON_ERR_9922 = 9922;

    // 音声認識予測テキスト通知
    public static final String ACTION_DSR_CONTINUOUS_RESULT_CREATED = "jp.co.ixvano.action.ACTION_DSR_CONTINUOUS_RESULT_CREATED";
    // 音声認識予測確定通知
    public static final String ACTION_DSR_CONTINUOUS_RESULT_UPDATE = "jp.co.ixvano.action.ACTION_DSR_CONTINUOUS_RESULT_UPDATE";
    // 音声認識受付完了通知
    public static final String ACTION_DSR_CONTINUOUS_RESULT_ACCEPTED = "jp.co.ixvano.action.ACTION_DSR_CONTINUOUS_RESULT_ACCEPTED";
    // 発話単位開始通知
    public static final String ACTION_DSR_CONTINUOUS_UNIT_STARTED = "jp.co.ixvano.action.ACTION_DSR_CONTINUOUS_UNIT_STARTED";
    // 発話単位終了通知
    public static final String ACTION_DSR_CONTINUOUS_UNIT_ENDED = "jp.co.ixvano.action.ACTION_DSR_CONTINUOUS_UNIT_ENDED";

    public static final String ACTION_DSR_CONTINUOUS_COMPLETE = "jp.co.ixvano.action.ACTION_DSR_CONTINUOUS_COMPLETE";
    public static final String ACTION_DSR_CONNECTION_FAILED = "jp.co.ixvano.action.ACTION_DSR_CONNECTION_FAILED";
    public static final String ACTION_DSR_CONNECTION_SUCCESS = "jp.co.ixvano.action.ACTION_DSR_CONNECTION_SUCCESS";

    // 再接続通知
    public static final String ACTION_DSR_RECONNECTED = "jp.co.ixvano.action.ACTION_DSR_RECONNECTED";
    //　エリアチェック
    public static final int AREA_DOCOMO = 0;
    public static final int AREA_OVERSEAS = 1;

    // フローティング表示のオンオフ
    public final static int FLOATING_OFF = 0;
    public final static int FLOATING_ON = 1;
    public final static int FLOATING_REQUEST_ID = 12345678;

    // 接続状態
    public static final int MOBILE_CONNECT_ENABLE = 0;  // モバイル接続可能
    public static final int WIFI_ENABLE = 0;        // Wifi接続可能
    public static final int MOBILE_CONNECT_DISNABLE = 2;     // モバイル接続不可
    public static final int WIFI_DISNABLE = 2;        // Wifi接続不可

    // おもてなしアクションに関連する値
    public static final String EXTRA_MESSAGE_ID = "messageId";
    public static final String EXTRA_CREATE_DATE = "createDate";

    public static final String EXTRA_OWNER = "owner";
    public static final String EXTRA_THUMBNAIL = "thumbnail";

    public static final String EXTRA_SHOP_ID = "shopId";
    public static final String EXTRA_PHRASEBOOK_ID = "phrasebookId";

    public static final String EXTRA_SHOP_NAME_ARRAY = "shopNameArray";
    public static final String EXTRA_PHRASE_ID = "phraseId";
    public static final String EXTRA_FAVORITED = "favorited";

    public static final String EXTRA_CARD_TYPE = "cardType";

    /**
     * is_billing is snake_case among camelCase keys and must be used exactly as written.
     */
    public static final String EXTRA_IS_BILLING = "is_billing";
    public static final String APPLICATION_EXIT = "jp.co.ixvano.action.APPLICATION_EXIT";
    public static final String APPLICATION_TYPE = "applicationtype";
    // 連続翻訳
    public static final String INTENT_IS_CONTINUOUS_END = "isContinuousEnd";
    public static final String INTENT_CONTINUOUS_UPDATE_RESULT = "continuousUpdateResult";
    public static final String INTENT_IS_ERROR_CONTINUOUS_UPDATE_RESULT = "isErrorContinuousUpdateResult";

    public static final String STR_BASIC_AUTHENTICATION_USER = "YOUR_BASIC_AUTH_USER";
    public static final String STR_BASIC_AUTHENTICATION_PASS = "YOUR_BASIC_AUTH_PASSWORD";
    public static final String ENCODE_UTF8 = "UTF-8";
    /**
     * Two names for the same UTF-8 charset string.
     */
    public static final String CHARACTER_CODE_UTF8 = "UTF-8";
    /**
     * CRLF and LF line ends plus a tab; splitting CRLF text on LF alone leaves a trailing \r on
     * each line.
     */
    public static final String LINEFEED_CRLF = "\r\n";
    public static final String LINEFEED_LF = "\n";
    public static final String TABU = "\t";

    // お知らせ
    public static final String ACTION_LOAD_NEW_NOTIFICATION = "jp.co.ixvano.action.LoadNewNotification";
    public static final String ACTION_YES_NEW_NOTIFICATION = "jp.co.ixvano.action.YesNewNotification";
    public static final String INTENT_NOTIFICATION_READ_FLG = "NotificationReadFlg";
    public static final String INTENT_NOTIFICATION_BODY = "NotificationBody";//本文
    public static final String INTENT_NOTIFICATION_DATE = "NotificationDate";//受信日時
    public static final String NOTIFICATION_API_GET_MSG = "NotificationApiGetMsg";//本文(API)
    /**
     * Wi-Fi switching status 9 is the one value missing from the NW_STATE_ series further down,
     * which runs -1 to 8 and then 10 to 12.
     */
    public static final int NW_STATUS_WIFI_SWITCHING = 9;   // Wifi接続切り替え中;

    // アプリ名
    public static final String APP_NAME = "InterpreterPhone3.75";
    public static final String VERSION_NAME = "_Debuglog_r16";
    // パッケージ名
    public static final String APP_PACKAGE_NAME = "com.ixvano.android.voicetranslation";
    /**
     * The SHA2 package name is the same string as the main package name.
     */
    public static final String APP_PACKAGE_NAME_SHA2 = "com.ixvano.android.voicetranslation";
    public static final String APP_PACKAGE_NAME_GLOBAL = "com.ixvano.android.voicetranslationglobal";
    public static final String APP_PACKAGE_NAME_HANDWRITING = "com.ixvano.android.writingtranslation";
    public final static int APL_UNSELECTABLE = 0;                    // 選択不可

    public final static int APL_QUADRILINGUAL = 1;                   // 4か国語

    public final static int APL_MULTILINGUAL = 2;                    // 多言語

    public static final String STR_SLASH = "/";
    public static final String API_VERSION = "1.0";
    /**
     * The key value is spelled incoming_coll_lang_posiyion; anything keyed by it is found only
     * under that exact text.
     */
    public static final String INCOMING_CALL_LANG_POSITION = "incoming_coll_lang_posiyion";
    public static final String INCOMING_CALL_SETTING_FLG = "incoming_call_setting_flg";

    public final static int RECEIVING_NOTIFICATION_ON = 0;                  // 通知情報を取得する
    /**
     * 0 means notification info is fetched, 1 means it is not.
     */
    public final static int RECEIVING_NOTIFICATION_OFF = 1;                 // 通知情報を取得しない

    public final static String CLOUD_FLAG_ERROR = "0";
    /**
     * Cloud flags are the strings "0" to "3", not ints.
     */
    public final static String CLOUD_FLAG_MVNO_CHECK = "1";
    public final static String CLOUD_FLAG_VERSION_NAE_CHECK = "2";
    public final static String CLOUD_FLAG_MVNO_VERSION_CHECK = "3";          // MVNOバージョンチェック

    public final static String FACING_USE_LANGUAGE_SETTING_VERSION = "1";     // 対面使用言語設定のバージョン

    public static final String USE_PROVIDER_AHAMO = "docomo";

    public static final int TRANSITIONS_FROM_OMOTENASHI_FAVORITE_SHOP = 1;                          // 店舗お気に入りからの遷移
    public static final int TRANSITIONS_FROM_OMOTENASHI_FAVORITE_COUPON = 2;                        // クーポンお気に入りからの遷移

    public static final String TYPE_APK_HANASHITE = "HanashiteA";
    public static final String HANASHITE_AND_ACCESS_ID = "31";

    // ネットワーク状態
    public static final int NW_STATE_DISCONNECT = -1;
    /**
     * Network states -1 to 8 and 10 to 12; 9 is the Wi-Fi switching status defined earlier in this
     * class.
     */
    public static final int NW_STATE_AIRPLANE = 0;
    public static final int NW_STATE_PTN1 = 1;
    public static final int NW_STATE_PTN2 = 2;
    public static final int NW_STATE_PTN3 = 3;
    public static final int NW_STATE_PTN4 = 4;
    public static final int NW_STATE_PTN5 = 5;
    public static final int NW_STATE_OTHER = 6;
    public static final int NW_STATE_SIM_ERROR = 7;
    public static final int NW_TYPE_ERROR = 8;
    public static final int NW_STATE_SIM_CARRIER_ERROR = 10;
    public static final int NW_STATE_PHONE_ADDRESS_ERROR = 11;
    public static final int NW_STATE_3G_SWITCHING = 12;

    // ネットワーク状態チェックの呼び出し元
    public static final int NW_STATE_CHECK_START_APL = 0;
    /**
     * Caller of the network check, 0 to 6, with 9999 marking that no check has run yet, far from
     * any caller value.
     */
    public static final int NW_STATE_CHECK_BEFORE_USE = 1;
    public static final int NW_STATE_CHECK_REMOTE_USE = 2;
    public static final int NW_STATE_CHECK_FACING_USE = 3;
    public static final int NW_STATE_CHECK_OMOTENASHI_DL = 4;
    public static final int NW_STATE_CHECK_CONNECTION = 5;
    public static final int NW_STATE_CHECK_IMAGE_USE = 6;
    public static final int NW_STATE_CHECK_UN_EXECUTE = 9999;   // チェック未実施

    // 無料トライアル関連
    public static final int FREE_TRIAL_MAX = 5;  // 無料トライアル回数
    /**
     * Negative limits, -2 for the default and -1 for a subscription, lie below any real count; the
     * free trial count cap above is 5.
     */
    public static final long RIGHT_LIMIT_DEFAULT = -2L;
    public static final long RIGHT_LIMIT_SUBS = -1L;

    public static final long IMAGE_HISTORY_ID_DEFAULT_VALUE = 0;  // 画像履歴IDの初期値をセット
    public static final String IMAGE_HISTORIES_INFO_KEY = "ImageHistoriesInfo";
    public static final String EXTRA_IMAGE_HISTORY_ID = "imageHistoryId";

    // 接続先ホスト
    public static final String REQUEST_HOST_INCOMING_CALL_SETTING = "callsetting.example";
    /**
     * Hosts carry no scheme or path; the request paths below begin with a slash, the form of a
     * path placed after a host.
     */
    public static final String REQUEST_HOST_FIXED_PHRASE = "phrases.example";

    public static final String PATH_INCOMING_CALL_SETTING_CHANGE_REQUEST = "/t/telecom/apl/settingchange";

    // 着信設定のエラー
    public static final int INCOMING_CALL_SETTING_ERR_AUTH_FAILED = 94;
    public static final int INCOMING_CALL_SETTING_ERR_CONFLICT = 95;
    public static final int INCOMING_CALL_SETTING_ERR_ETC = 99;

    // ITヘッダ
    public static final String X_SCN_IT_ACTIVE_TYPE = "X-SCN-IT-ActiveType";
    /**
     * X-SCN- and X-UE- headers come in pairs for active type and selected language; X_UE_IT_TYPE
     * ends in a lower-case type.
     */
    public static final String X_SCN_IT_SELECT_LANGUAGE = "X-SCN-IT-SelectLanguage";
    public static final String X_UE_IT_TYPE = "X-UE-IT-type";
    public static final String X_UE_IT_ACTIVE_TYPE = "X-UE-IT-ActiveType";
    public static final String X_UE_IT_SELECT_LANGUAGE = "X-UE-IT-SelectLanguage";

    public static final String PATH_REGULAR_REQUEST = "/t/telecom/apl/regularreq";
    public static final String PATH_VERSION_CONFIRM_REQUEST = "/t/telecom/apl/versionconfirm";
    public static final String PATH_FACE_USE_REQUEST = "/t/telecom/apl/meetingconnect";
    public static final String PATH_AGREEMENT_REQUEST = "/t/telecom/apl/agreement";
    public static final String PATH_MISTAKEN_REQUEST = "/t/telecom/apl/misrec";
    public static final String PATH_AUTH_REQUEST = "/t/telecom/apl/authentication";
    /**
     * Same path as the version-confirm request, so both names address one endpoint.
     */
    public static final String PATH_FACE_USE_CLOUD_REQUEST = "/t/telecom/apl/versionconfirm";
    public static final String PATH_APL_CON_REQUEST = "/t/telecom/apl/remoteconnect";
    public static final String PATH_TRANSRATION_REQUEST = "/t/telecom/apl/translation";
    public static final String PATH_START_TALK_REQUEST = "/t/telecom/apl/talkingstart";
    public static final String PATH_END_TALK_REQUEST = "/t/telecom/apl/talkingend";
    public static final String PATH_VOICEREC_REQUEST = "/t/telecom/apl/voicerec";
    public static final String PATH_VOICE_DL_COMP_REQUEST = "/t/telecom/apl/voicefiledlcomp";

    public static final String X_IT_VERSION = "0.0.0";
    /**
     * Header values male and female; the int genders below are 1 for male and 0 for female.
     */
    public static final String X_UE_IT_SEXTYPE_MALE = "male";
    public static final String X_UE_IT_SEXTYPE_FEMALE = "female";

    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 0;
    public static final String EXTRA_GENDER_TERMINAL = "genderTerminal";

    // Adjustアプリの種別識別
    public static final String APP_TYPE_ANDROID_OVERSEAS = "20";

    public static final int DELAY_DISPLAY_TEXT = 500;
    public static final int DELAY_DISPLAY_ANIMATION = 1000;
    /**
     * A false compile-time constant, so branches on it are fixed when the code is compiled.
     */
    public static final boolean VERSION_UP_DIALOG_MODE = false;
    public static final int PLAY_SOUND_ERR_FLG = 3;
    public static final int FILE_ERR_FLG = 1;
    /**
     * Error flags: 1 file, 2 SD card, 3 sound playback.
     */
    public static final int SD_CARD_ERR_FLG = 2;
    public static final String USE_PROVIDER = "NTT DOCOMO";

    public static final String INCOMING_CALL_SETTING_TYPE_GET = "get";
    public static final String INCOMING_CALL_SETTING_TYPE_PUT = "put";
    /**
     * The charset is unquoted here, unlike TAG_CONTENT_TYPE, so the two header strings are not
     * equal.
     */
    public static final String INCOMING_CALL_SETTING_CONTENT_TYPE = "text/xml; charset=UTF-8";

    public static final boolean SMS_DUMMY_MODE = false;
    /**
     * Debug and stub switches are false compile-time constants, so code guarded by them is decided
     * at compile time and can be dropped.
     */
    public static final boolean PSEUDO_CALL_MODE = false;
    public static final boolean STUB_MODE = false;
    public static final boolean TAC_DEBUG = false;
    /**
     * This flag is a boxed Boolean, not a compile-time constant: each test unboxes it at runtime,
     * and the compiler cannot drop code it guards.
     */
    public static final Boolean YRP_MACHINE_ROOM = false;

    //ダイアログ
    public static final int DIALOG_TOKUSHU_DL_ID = 1;
    public static final int DIALOG_PHRASE_DL_ID = 2;


    public static final int SAVE_AUTO = 0;
    /**
     * Save modes: 0 auto, 1 manual, 2 none.
     */
    public static final int SAVE_MANUAL = 1;
    public static final int SAVE_NONE = 2;

    public static final int SEND_VOICE_LOG_ON = 0;
    /**
     * Log flags use 0 for on and 1 for off.
     */
    public static final int SEND_VOICE_LOG_OFF = 1;
    public static final int SEND_TRACKING_LOG_ON = 0;
    public static final int SEND_TRACKING_LOG_OFF = 1;

    // 位置情報入力の最大文字数
    public static final int USE_LOCATION_INPUT_TEXT_MAX_LENGTH = 75;

    // 画面回転
    public final static boolean SCREEN_ROTATION_PORTRAIT = true;
    /**
     * Portrait is true and landscape false as booleans, while the rotation types use ints 0 auto,
     * 1 vertical, 2 horizontal.
     */
    public final static boolean SCREEN_ROTATION_LANDSCAPE = false;
    public static final int ROTATION_TYPE_AUTO = 0;
    public static final int ROTATION_TYPE_VERTICAL = 1;
    public static final int ROTATION_TYPE_HORIZONTAL = 2;
    public final static boolean RESTRICT_LANG = false;
    public final static boolean PREFER_DEFULT_CHANGE_LANG = false;
    /**
     * Set from JP_USA, itself a constant expression, so both fields hold the same compiled value.
     */
    public final static int PREFER_DEFULT_LANG = JP_USA;
    public static final int PREFER_FACING_USE_DEFULT_LANG = -1;
    public static final int PREFER_IMAGE_USE_DEFULT_LANG = 1;

    // リモート翻訳着信設定
    public static final int REMOTE_TRANSLATION_INCOMING_CALL_ON = 1;
    /**
     * Incoming call on is 1 and off is 0, the reverse of reading and repeat.
     */
    public static final int REMOTE_TRANSLATION_INCOMING_CALL_OFF = 0;

    public static final int LANGUAGE_SELECT_NO_SETTING = -1;
    /**
     * Three states: -1 for no setting yet, 0 on, 1 off.
     */
    public static final int LANGUAGE_SELECT_ON = 0;
    public static final int LANGUAGE_SELECT_OFF = 1;

    // 旧アプリの言語ID
    public static final int OLD_APP_LANG_JP = 0;
    /**
     * A third numbering for old app language ids: Korean is 5 here, 6 in the logic table and 7 in
     * the display table, so old stored ids need mapping before use.
     */
    public static final int OLD_APP_LANG_EN = 1;
    public static final int OLD_APP_LANG_ZH = 2;
    public static final int OLD_APP_LANG_ZH_TW = 3;
    public static final int OLD_APP_LANG_ZH_HK = 4;
    public static final int OLD_APP_LANG_KO = 5;
    public static final int OLD_APP_LANG_FR = 6;
    public static final int OLD_APP_LANG_PT = 7;
    public static final int OLD_APP_LANG_DE = 8;
    public static final int OLD_APP_LANG_IT = 9;
    public static final int OLD_APP_LANG_ES = 10;
    public static final int OLD_APP_LANG_TH = 11;
    public static final int OLD_APP_LANG_ID = 12;
    public static final int OLD_APP_LANG_RU = 13;
    public static final int OLD_APP_LANG_VI = 14;


}
