/*
 * Stores and reads the app's user settings, flags and counters in the default SharedPreferences
 * file, with one static getter and setter pair per key, and keeps a small in-memory table of
 * speech engine and language data for face-to-face use. Most accessors get the preferences through
 * getSharedPreferences and write with Editor.apply, so a new value is visible to later reads in
 * the same process at once while the disk write finishes in the background. Several getters treat
 * -1 as the unset marker: on first read they store a default and return it. The in-memory part has
 * a required order. updateAsrEngineId fills the engine map. getLanguageArrayFacing then uses that
 * map to trim the resource language arrays. Finally, getParamLanguageFrom/To, the index lookups
 * and getAsrEngineIdFtfFrom/To read the result. None of that in-memory state survives a process
 * restart.
 */
package com.ixvano.android.voicetranslation.storage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.bean.VoiceTuningInfo;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.constant.CallTypeEnum;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.constant.ReadTextEnum;
import com.ixvano.android.voicetranslation.constant.TranslatedListFontSize;
import com.ixvano.android.voicetranslation.listener.FloatingPhoneStateListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SharedPreferencesの読み書きを提供する静的クラス
 */
public final class SharedPreferencesUtils {

	/**
	 * Tag passed to LogUtils.d, so log lines from this class carry the simple class name.
	 */
	private static final String CLASS_NAME = SharedPreferencesUtils.class.getSimpleName();
	/**
	 * The current call type is held only in memory through setType and getType. It is never
	 * written to preferences, so it is null again on each process start until setType runs.
	 */
	private static CallTypeEnum CALL_TYPE = null;
	private static String sTac = null;

	// SharedPreferences用のキー
	/** 初回パーミッションチェック済みか */
	private static final String KEY_PREF_FIRST_PERMISSION_CHECK = "pref_first_permission_check";
	/** リアルタイム配信同意済みか */
	private static final String TRANS_AGREED_KEY = "trans_agreed_key";
	/** 翻訳希望者からの受信同意済みか */
	private static final String RECEIVE_AGREED_KEY = "recieve_agreed_key";
	/** 履歴自動保存設定 */
	private static final String KEY_PREF_HISTORY_SAVE = "pref_history_save";
	/** 録音するかしないか */
	private static final String KEY_PREF_RECORDING_MODE = "pref_recording_mode";
	/** 相手の性別 */
	private static final String KEY_PREF_GENDER_PERSON = "pref_gender_person";
	/** フォントサイズ */
	private static final String KEY_PREF_FONT_SIZE = "pref_font_size";
	/** 画面回転 */
	private static final String KEY_PREF_SCREEN_ROTATION = "pref_screen_rotation";
	/** 使用権利制限 */
	private static final String KEY_PREF_RIGHT_LIMIT = "pref_right_limit";
	/** 残りトライアル回数 */
	private static final String KEY_PREF_FREE_TRIAL_COUNT = "pref_free_trial_count";
	/** トライアルが使用された日 */
	private static final String KEY_PREF_FREE_TRIAL_DATE = "pref_free_trial_date";
	/** 対面の言語 */
	private static final String KEY_PREF_FACING_LANGUAGE = "pref_facing_language";
	/** 遠隔の言語 */
	private static final String KEY_PREF_REMOTE_LANGUAGE = "pref_remote_language";
	/** 画像認識の言語 */
	private static final String KEY_PREF_IMAGE_LANGUAGE = "pref_image_language";
	/** 対面の言語設定インデックス */
	private static final String SELECT_FACING_LANGUAGE_INDEX_KEY = "select_language_key";
	/** 遠隔の言語設定インデックス */
	private static final String SELECT_REMOTE_LANGUAGE_INDEX_KEY = "select_remote_language_key";
	/** 遠隔の使用したことを判断する */
	private static final String KEY_PREF_REMOTE_USE_INIT_FLAG = "pref_remote_language_init";
	/** 言語変更フラグ */
	private static final String KEY_PREF_IS_CHANGE_LANGUAGE = "pref_is_change_language";
	/** 翻訳結果の読み上げのフラグ */
	private static final String KEY_PREF_READING_MODE = "pref_reading_mode";
	/** 翻訳結果の読み上げ回数のフラグ */
    private static final String KEY_PREF_REPEAT_MODE = "pref_repeat_mode";
	/** 翻訳結果の読み上げ回数の初期化フラグ */
	private static final String REPEAT_MODE_INIT_FLAG = "pref_repeat_mode_init_flag";
	/** 読み上げ速度フラグ */
	private static final String KEY_PREF_READ_SPEED = "pref_read_speed";
	/** 翻訳機能を選択のフラグ */
	private static final String KEY_PREF_SELECT_FUNC = "pref_select_func";
	/** 入力方式選択のフラグ */
	private static final String KEY_PREF_SELECT_INPUT = "pref_select_input";
	/** 設定モードのフラグ */
	private static final String KEY_PREF_SETTING_MODE = "pref_setting_mode";
	/** 稼働モードのフラグ */
    private static final String KEY_PREF_RUN_MODE = "pref_run_mode";
	/** チェック済電話番号 */
	private static final String KEY_CHECKED_TELNO = "key_checked_telno";
	/** サブスクリプション情報 */
	public static final String KEY_SUBSCRIPTION = "subscription";
	/** 各種機能の利用状況（License）*/
	public static final String KEY_USE_FUNCTION = "useFunction";
	/** 単語登録トライアル時のダイアログ表示済み */
	public static final String KEY_USE_FUNCTION_DIALOG_PHRASE = "key_use_function_dialog_phrase";
	/** お気に入りトライアル時のダイアログ表示済み */
	public static final String KEY_USE_FUNCTION_DIALOG_FAVORITE = "key_use_function_dialog_favorite";
	/** 履歴全コンテンツトライアル時のダイアログ表示済み */
	public static final String KEY_USE_FUNCTION_DIALOG_HISTORY_ALL = "key_use_function_dialog_history_all";
	/** 履歴対面トライアル時のダイアログ表示済み */
	public static final String KEY_USE_FUNCTION_DIALOG_HISTORY_FACE_TO_FACE = "key_use_function_dialog_history_face_to_fase";
	/** 履歴台詞トライアル時のダイアログ表示済み */
	public static final String KEY_USE_FUNCTION_DIALOG_HISTORY_CONTINUOUS = "key_use_function_dialog_history_continuous";
    /** 履歴電話トライアル時のダイアログ表示済み */
    public static final String KEY_USE_FUNCTION_DIALOG_HISTORY_PHONE = "key_use_function_dialog_history_phone";
    /** 履歴画像トライアル時のダイアログ表示済み */
    public static final String KEY_USE_FUNCTION_DIALOG_HISTORY_IMAGE = "key_use_function_dialog_history_image";
    /** 画像翻訳時のダイアログ表示済み */
    public static final String KEY_USE_FUNCTION_DIALOG_IMAGE_TRANSLATION = "key_use_function_dialog_image_translation";
    /** 音声翻訳時のダイアログ表示済み */
    public static final String KEY_USE_FUNCTION_DIALOG_PHONE_TRANSLATION = "key_use_function_dialog_phone_translation";
	/** 説明再確認用dialogの「次回から表示しない」のチェック状態 */
	private static final String CONFIRM_DIALOG_CHECK = "key_ro_dial_assist";
	/** 補助入力用dialogの「次回から表示しない」のチェック状態 */
	private static final String SOKUSHIN_DIALOG_CHECK = "key_ro_dial_assist_direct_input";
	/** 前回アップデートチェック日 */
	private static final String LAST_UPDATE_CHECK_DATE = "key_send_version_check_date";
	/** アップデートチェック時のエラー表示用dialogの「次回から表示しない」のチェック状態 */
	private static final String VERSION_NAME_DIALOG_CHECK = "key_version_name_error_dialog";
	/** バージョン情報取得レスポンスの結果ステータス */
	private static final String VERSIONCONFIRM_RSULT_STATUS = "VersionConfirmResultStatus";
	/** アップデートのときのエラーバージョンname */
	private static final String KEY_VERSION_NAME_ERR_VERSION = "key_version_name_error_version";
	/** 画像認識使用ガイダンスdialogの「次回から表示しない」のチェック状態 */
	private static final String IMAGE_USE_GUIDE_DIALOG_CHECK = "key_image_translation_guide";
	/** 言語設定ガイダンスdialogの「次回から表示しない」のチェック状態 */
	private static final String LANGUAGE_SETTING_GUIDE_DIALOG_CHECK = "key_language_setting_guide";
	/** Con-IDを保持 */
	private static final String CON_ID = "key_con_id";
    /** 復旧モード実動作専用フラグ */
    private static final String KEY_DROPPED_SERVICE_KEY = "key_dropped_service_key";
	/** アプリ選択ダイアログの「次回から表示しない」のチェック状態 */
	private static final String KEY_APP_SELECT_DISPLAY = "app_select_display";
	/** アプリ選択で選択されたデータ保存用 */
	private static final String KEY_PREF_APP_SET = "pref_app_set";
	/** アンビエント機能の使用方法ガイダンスdialogの「次回から表示しない」のチェック状態 */
	private static final String ANNOUNCE_TIMER_USE_GUIDE_DIALOG_CHECK = "key_announce_timer_guide";
	/** アプリ選択ダイアログの「次回から表示しない」のチェック状態 */
	private static final String KEY_GALLERY_APP_SELECT_DISPLAY = "gallery_app_select_display";
	/** アプリ選択で選択されたデータ保存用 */
	private static final String KEY_PREF_GALLERY_APP_SET = "pref_gallery_app_set";
	/** 録音自動保存のアニメーションを表示する言葉のフラグ */
	private static final String SELECT_AUTO_SAVE_INDEX_KEY = "pref_save_log_key";
	/** 履歴のユニークキー */
	private static final String KEY_HISTORY_UUID = "pref_history_uuid";
	/** 翻訳文字の色のフラグ */
	private static final String KEY_PREF_ENLARGE_VIEW_COLOR = "pref_enlarge_view_color";
	/** 台詞学習タブの選択されたカテゴリID */
	private static final String PREF_KEY_SELECTED_CATEGORY_ID = "pref_key_selected_category_id";
	/** 会話履歴の自動読み上げのアニメーションを表示する言葉のフラグ */
	private static final String SELECT_READ_TEXT_INDEX_KEY = "pref_read_text_key";
	/** 端末日本人テキスト表示の性別のフラグ */
	private static final String KEY_PREF_GENDER_NETWORK= "pref_gender_network";
	/** 音声の出力先設定のフラグ */
	private static final String KEY_PREF_OUTPUT_VOICE_SPEAKER = "pref_output_voice_speaker";
	/** 着信時の使い方設定のフラグ */
	private static final String KEY_PREF_INCOMING_CALL = "pref_incoming_call";
	/** 端末日本人と遠隔英語テキスト表示の性別のフラグ */
	private static final String KEY_PREF_VOICE_TRANSLATION_PERSON = "pref_voice_translation_person";
	/** バージョン用のフラグ */
	private static final String VERSION_CODE = "version_code";
	private static final String VERSION_NAME = "version_name";
	/** 試験運用のフラグ */
	private static final String KEY_PREF_CORPORATION_USE = "pref_corporation_use";
	/** フローティングボタンのフラグ */
	private static final String KEY_PREF_FLOATING_MODE = "pref_floating_mode";
	/** 端末日本人外国語の読み上げ選択の性別のフラグ */
	private static final String KEY_PREF_JSPEAK_READING_MODE = "pref_jspeak_reading_mode";
	/** 言語選択画面2段 */
	private static final String KEY_PREF_MULTI_LANGUAGE_MODE = "pref_multi_language_mode";
	/** 言語選択画面2段 */
	private static final String KEY_PREF_EACH_LANGUAGES_MODES = "pref_each_languages_modes";
	/** 言語選択画面2段 */
	private static final String MULTI_LANG_MODE_INIT_FLAG = "pref_multi_lang_mode_init_flag";
	/** 言語選択画面2段 */
	private static final String KEY_PREF_LANGUAGE_SELECTION_MODE = "pref_language_selection_mode";
	/** 言語選択画面追加のお知らせ */
	private static final String ANNOUNCE_LANG_ARRAY_LIST = "pref_announce_lang_array_list";
	/** 言語選択画面追加のお知らせ */
	private static final String ANNOUNCE_LANG_MODE_INIT_FLAG = "pref_announce_lang_mode_init_flag";
	/** 翻訳精度アップするため、ログ送信のフラグ */
	private static final String KEY_PREF_SEND_LOG_VOICE = "pref_send_log_voice";
	/**
	 * Consent flag for tracking logs, stored as an int 0 or 1 with 0 as the default, beside the
	 * voice log flag above.
	 */
	private static final String KEY_PREF_SEND_LOG_TRACKING = "pref_send_log_tracking";
	/**
	 * Key for the identifier that getUuid generates on its first read and returns unchanged from
	 * then on.
	 */
	private static final String KEY_PREF_UUID = "pref_uuid";
	/** お知らせの最終データ取得日 */
	private static final String KEY_PREF_NOTIFICATION_LAST_CHECK_DATE = "pref_notification_last_check_date";
	/** お知らせの表示モード */
	private static final String KEY_PREF_NOTIFICATION_MODE = "pref_notification_mode";
	/** 文字画像認識ガイダンスdialogの「次回から表示しない」のチェック状態 */
	private static final String KEY_PREF_IMAGE_RECOGNITION_GUIDE = "pref_image_recognition_guide";
	/** 対面翻訳ガイドの表示完了状態 */
	private static final String KEY_PREF_FACING_TRANSLATION_GUIDE_SHOWN = "pref_facing_translation_guide_shown";
	/** インテント経由の初回翻訳画面遷移状態 */
	private static final String KEY_PREF_INTENT_TRANSLATION_GUIDE = "pref_intent_translation_guide";
	/** インターバル設定 */
	private static final String KEY_PREF_INTERVAL_MODE = "pref_interval_mode";
	/**
	 * Total interval length in milliseconds. getIntervalTime falls back to one minute, 60000 ms,
	 * while this key is unset.
	 */
	private static final String KEY_PREF_INTERVAL_TIME = "pref_interval_time";
	/**
	 * The hour, minute and second parts are separate entries with defaults 0, 1 and 0. These match
	 * the 60000 ms default of the total, but nothing in this class recomputes one from the others,
	 * so callers must keep them in step.
	 */
	private static final String KEY_PREF_INTERVAL_TIME_HOUR = "pref_interval_time_hour";
	private static final String KEY_PREF_INTERVAL_TIME_MINUTE = "pref_interval_time_minute";
	private static final String KEY_PREF_INTERVAL_TIME_SECOND = "pref_interval_time_second";
	/**
	 * Playback count for interval mode; getIntervalCount returns 1 while it is unset.
	 */
	private static final String KEY_PREF_INTERVAL_COUNT = "pref_interval_count";
	/** 削除処理後のダイアログ再表示フラグ */
	private static final String KEY_PREF_DELETE_DOWNLOAD_REDISPLAY = "pref_delete_download_redisplay";

	/**
	 * Read with a default of true, so the facing usage guide counts as shown-again until
	 * setFacingUseGuide stores false.
	 */
	private static final String KEY_PREF_FACING_USE_TRANSLATION_GUIDE
			= "pref_facing_use_translation_guide";
	/**
	 * Also read with a default of true, the same rule as the facing guide key above but for voice
	 * translation.
	 */
	private static final String KEY_PREF_VOICE_TRANSLATION_GUIDE
			= "pref_voice_translation_guide";
	/**
	 * Number of leading characters of the device identifier that getTac keeps as its result.
	 */
	private static final int IMEI_LENGTH = 8;

	/**
	 * Tuning data that getGain delegates to. It has to be non-null whenever getGain runs, because
	 * getGain calls it without a null check.
	 */
	private static VoiceTuningInfo sVoiceTuningInfo;

	/**
	 * Display counter for the Japanese speech animation. It is raised by
	 * addJapaneseSpeechAnimationCnt and set back to 0 by resetJapaneseSpeechAnimationCnt; the
	 * foreign key below follows the same rules.
	 */
	private static final String SPEECH_ANIMATION_JAPANESE_CNT_KEY
			= "speech_animation_japanese_cnt_key";
	private static final String SPEECH_ANIMATION_FOREIGN_CNT_KEY
			= "speech_animation_foreign_cnt_key";

	//新システム定数 start
	private static final String ASR_LAST_TIME_ENGINE_ID_FTF_KEY
			= "asr_last_time_engine_id_ftf";
	private static final String ASR_ENGINE_ID_FTF_KEY          = "asr_engine_id_ftf";
	/**
	 * These maps and arrays also live only in memory. They start empty or null on each process
	 * start and are filled at runtime by setTtsEngine, updateAsrEngineId and getLanguageArrayFacing.
	 */
	private static Map<String, String> TTS_ENGINE_MAP = new LinkedHashMap<>();
	private static Map<String, String> FTF_ENGINE_MAP = new LinkedHashMap<>();
	/**
	 * The two arrays are aligned: getParamLanguageFrom and getParamLanguageTo read them with the
	 * same stored facing index, and getLanguageArray removes the same positions from both. A given
	 * index therefore names one from/to pair.
	 */
	private static String[]            PARAM_LANGUAGE_FROM;
	private static String[]            PARAM_LANGUAGE_TO;
	//新システム定数 end

	//最新のアップデートname保存用
	private static final String KEY_PREF_SAVED_VERSION_NAME = "pref_saved_version_name";
	//定型文更新時間用キー
	private static final String FIXED_PHRASE_UPDATE_TIME
			= "fixedPhraseUpdateTime";
	//定型文更新時間用キー
	private static final String CONSUMER_FIXED_PHRASE_UPDATE_TIME
			= "consumerFixedPhraseUpdateTime";
	//定型文更新日時用キー
	private static final String FIXED_PHRASE_UPDATE_DATE
			= "fixedPhraseUpdateDate";
	//定型文更新日時用キー
	private static final String CONSUMER_FIXED_PHRASE_UPDATE_DATE
			= "consumerFixedPhraseUpdateDate";
	//定型文ファイル取得後バージョン保持用キー
	private static final String FIXED_PHRASE_FILE_VERSION
			= "fixedPhraseFileVersion";
	//定型文ファイル取得後バージョン保持用キー
	private static final String CONSUMER_FIXED_PHRASE_FILE_VERSION
			= "consumerFixedPhraseFileVersion";

	/**
	 * Registered fixed phrase version, stored as an int that reads as 0 while unset. This is
	 * separate from the long file-version keys above, which read as -1 when unset.
	 */
	private static final String KEY_FIXED_PHRASE_VERSION
			= "fixed_phrase_version_key";

	/**
	 * Accepted terms-of-use version. getTermOfUseVersion reports 0 while this key is unset.
	 */
	private static final String KEY_TERM_OF_USE_VERSION
			= "term_of_use_version_key";

	/** AP接続：ユーザID */
	private static final String AP_USERID_DEFAULT_VALUE = "YOUR_AP_USER_ID";

	/** AP接続：パスワード */
	private static final String AP_PASSWORD_DEFAULT_VALUE = "YOUR_AP_PASSWORD";
    public static final String JSON_KEY_CHECKEDCHANGE_JP = "checkedChangeJp";
    public static final String JSON_KEY_CHECKEDCHANGE_EN = "checkedChangeEn";
    public static final String JSON_KEY_CHECKEDCHANGE_TW = "checkedChangeTw";
    public static final String JSON_KEY_CHECKEDCHANGE_HK = "checkedChangeHk";
    public static final String JSON_KEY_CHECKEDCHANGE_KR = "checkedChangeKr";
    public static final String JSON_KEY_CHECKEDCHANGE_FR = "checkedChangeFr";
    public static final String JSON_KEY_CHECKEDCHANGE_PT = "checkedChangePt";
    public static final String JSON_KEY_CHECKEDCHANGE_DE = "checkedChangeDe";
    public static final String JSON_KEY_CHECKEDCHANGE_IT = "checkedChangeIt";
    public static final String JSON_KEY_CHECKEDCHANGE_ES = "checkedChangeEs";
    public static final String JSON_KEY_CHECKEDCHANGE_TH = "checkedChangeTh";
    public static final String JSON_KEY_CHECKEDCHANGE_ID = "checkedChangeId";
    public static final String JSON_KEY_CHECKEDCHANGE_RU = "checkedChangeRu";
    public static final String JSON_KEY_CHECKEDCHANGE_VI = "checkedChangeVi";
    public static final String JSON_KEY_CHECKEDCHANGE_ZH = "checkedChangeZh";

	/**
	 * Replaces only the in-memory value. After a process restart getType returns null again until
	 * this is called.
	 */
	public static void setType(CallTypeEnum type) {
		CALL_TYPE = type;
	}

	public static CallTypeEnum getType() {
		return CALL_TYPE;
	}

	/**
	 * 説明再確認用ダイアログの「次回からこの画面を表示しない」のチェックの状態を取得する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @return trueは「次回からこの画面を表示しない」をチェックを入れている状態、
	 *         falseは「次回からこの画面を表示しない」をチェックを入れていない状態
	 */
	public static boolean getConfirmDialogCheck(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// An unset key reads as false, that is unchecked, so the flag stays off until
		// setConfirmDialogCheck(true) is stored.
		return prefs.getBoolean(CONFIRM_DIALOG_CHECK, false);
	}

	/**
	 * 説明再確認用ダイアログの「次回からこの画面を表示しない」のチェックの状態を設定する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @param checkFlag
	 *            チェック状態
	 */
	public static void setConfirmDialogCheck(Context context, boolean checkFlag) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putBoolean(CONFIRM_DIALOG_CHECK, checkFlag);
		// apply queues the disk write and returns at once. The new value is already visible to
		// getConfirmDialogCheck in this process.
		editor.apply();
	}

	/**
	 * 補助入力用ダイアログの「次回からこの画面を表示しない」のチェックの状態を取得する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @return trueは「次回からこの画面を表示しない」をチェックを入れている状態、
	 *         falseは「次回からこの画面を表示しない」をチェックを入れていない状態
	 */
	public static boolean getSokushinDialogCheck(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// Unset reads as false, the same default as the other do-not-show-again flags in this
		// class.
		return prefs.getBoolean(SOKUSHIN_DIALOG_CHECK, false);
	}

	public static void setSokushinDialogCheck(Context context, boolean checkFlag) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putBoolean(SOKUSHIN_DIALOG_CHECK, checkFlag);
		editor.apply();
	}

	/**
	 * 最終アップデートチェック日
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @return 前回のアップデートチェック日時
	 */
	public static String getLastUpdateCheckDate(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// Returns an empty string rather than null when no check date was stored, so callers can
		// test the result with isEmpty.
		return prefs.getString(LAST_UPDATE_CHECK_DATE, "");
	}

	public static void setLastUpdateCheckDate(Context context, String date) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		// The date string is stored exactly as given, and no format is checked here. Readers of
		// getLastUpdateCheckDate must agree on its form with whoever calls this setter.
		editor.putString(LAST_UPDATE_CHECK_DATE, date);
		editor.apply();
	}

	/**
	 * アップデートチェック時のエラー表示用ダイアログの「次回からこの画面を表示しない」のチェックの状態を取得する
	 * @param context
	 * @return trueは「次回からこの画面を表示しない」をチェックを入れている状態、
	 *         falseは「次回からこの画面を表示しない」をチェックを入れていない状態
	 */
	public static boolean getVersionNameDialogCheck(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		return prefs.getBoolean(VERSION_NAME_DIALOG_CHECK, false);
	}

	/**
	 * アップデートチェック時のエラー表示用ダイアログの「次回からこの画面を表示しない」のチェックの状態を設定する
	 * @param context
	 * @param checkFlag
	 */
	public static void setVersionNameDialogCheck(Context context, boolean checkFlag) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putBoolean(VERSION_NAME_DIALOG_CHECK, checkFlag);
		editor.apply();
	}


	public static void setLastUpdateVersion(Context context, String date) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		// The given string goes under the update-error version key, where getLastUpdateVersion
		// reads it back. An empty string comes back when nothing was stored.
		editor.putString(KEY_VERSION_NAME_ERR_VERSION, date);
		editor.apply();
	}

	public static String getLastUpdateVersion(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		return prefs.getString(KEY_VERSION_NAME_ERR_VERSION, "");
	}

	/**
	 * Con-IDを取得する
	 * @param context
	 * @return
	 */
	public static String getConId(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// Empty string while no Con-ID has been stored.
		return prefs.getString(CON_ID, "");
	}

	//CON-IDを保持
	public static void setConId(Context context, String conId) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putString(CON_ID, conId);
		editor.apply();
	}

	/**
	 * 初回パーミッションをチェック済みかを取得する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @return trueは初回パーミッション済み、falseは初回パーミッション未、
	 */
	public static boolean isFirstPermissionAgreed(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		boolean isAgreed = prefs.getBoolean(KEY_PREF_FIRST_PERMISSION_CHECK, false);
		// The flag is written to the debug log on every call before it is returned.
		LogUtils.d(CLASS_NAME, "初回パーミッションチェック:" + isAgreed);
		return isAgreed;
	}

	/**
	 * 初回パーミッションをチェック済みかを設定する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @param firstCheck
	 *            初回パーミッションフラグ
	 */
	public static void setFirstPermissionAgreed(Context context, boolean firstCheck) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putBoolean(KEY_PREF_FIRST_PERMISSION_CHECK, firstCheck);
		editor.apply();
	}

	/**
	 * リアルタイム配信同意済みか取得する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @return
	 */
	public static boolean isTransAgreed(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// Unset reads as false, so this consent counts as not given until setTransAgreed(true) is
		// stored.
		return prefs.getBoolean(TRANS_AGREED_KEY, false);
	}

	/**
	 * リアルタイム配信同意済みかを設定する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @param transAgreed
	 *            同意済みか
	 */
	public static void setTransAgreed(Context context, boolean transAgreed) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putBoolean(TRANS_AGREED_KEY, transAgreed);
		editor.apply();
	}

	/**
	 * 受信同意済みなのかを取得する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @return
	 */
	public static boolean isRecieveAgreed(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// Unset reads as false, the same rule as isTransAgreed but under the receive key.
		return prefs.getBoolean(RECEIVE_AGREED_KEY, false);
	}

	/**
	 * 受信同意済みかどうかを設定する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @param recieveAgreed
	 *            受信同意済みかどうか
	 */
	public static void setRecieveAgreed(Context context, boolean recieveAgreed) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putBoolean(RECEIVE_AGREED_KEY, recieveAgreed);
		editor.apply();
	}

	/**
	 * 履歴自動保存モードを取得する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @return 0↯行わない、1↯3つまで、2↯制限なし（初期値）
	 */
	public static int getHistorySaveMode(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// The fallback 2 is applied on read only and nothing is written back. The key stays absent
		// until setHistorySaveMode runs.
		return prefs.getInt(KEY_PREF_HISTORY_SAVE, 2);
	}

	/**
	 * 履歴自動保存モードを設定する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @param type
	 *            0↯行わない、1↯3つまで、2↯制限なし
	 */
	public static void setHistorySaveMode(Context context, int type) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putInt(KEY_PREF_HISTORY_SAVE, type);
		editor.apply();
	}

	/**
	 * 録音するかを設定する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @param type
	 *            0↯録音しない、1↯録音する
	 */
	public static void setRecordingMode(Context context, int type) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		//指定値に関わらず常に録音する
		editor.putInt(KEY_PREF_RECORDING_MODE, 1);
		editor.apply();
	}

	/**
	 * 録音するかを取得する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @return 1↯録音する（常に）
	 */
	public static int getRecordingMode(Context context) {
		//常に録音する
		return 1;
	}

	/**
	 * 読み上げの指定されたの性別から対応するインデックスを取得する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @return 選択のインデックス
	 */
	public static int getSelectReadTextGenderIndex(Context context) {
		// Turns the stored gender into a selection index: a stored 0 gives 1, and any other stored
		// value gives 0. Because it goes through getGenderTerminal, the first call on a fresh
		// install also writes 0 to the gender key.
		return getGenderTerminal(context) == 0 ? 1 : 0;
	}

	/**
	 * 端末日本人テキスト表示の性別を取得する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @return 端末日本人テキスト表示の性別（未設定時は0）
	 */
	public static int getGenderTerminal(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		int gender;
		// -1 marks an unset key. This branch stores 0 so that later reads take the else branch. A
		// -1 written on purpose through setGenderTerminal would also be replaced by 0 here.
		if (prefs.getInt(KEY_PREF_GENDER_PERSON, -1) == -1) {
			gender = 0;
			setGenderTerminal(context, gender);
		} else {
			// Reads the key a second time. -1 cannot come back here, because the branch above
			// already handled that value.
			gender = prefs.getInt(KEY_PREF_GENDER_PERSON, -1);
		}
		return gender;
	}

	/**
	 * 端末日本人文字表示の性別を設定変更する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @param gender
	 *            性別
	 */
	public static void setGenderTerminal(Context context, int gender) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putInt(KEY_PREF_GENDER_PERSON, gender);
		editor.apply();
	}

	/**
	 * 文字サイズを取得する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @return 0↯中、1↯大(初期値）、2↯小
	 */
	public static int getFontSize(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// Unset returns 1, the large size. This same value drives getTranslatedListFontSize and
		// getTranslatedListFirstLineFontSize.
		return prefs.getInt(KEY_PREF_FONT_SIZE, 1);
	}

	/**
	 * 文字サイズを設定する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @param fontType
	 *            0↯中、1↯大(初期値）、2↯小
	 */
	public static void setFontSize(Context context, int fontType) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putInt(KEY_PREF_FONT_SIZE, fontType);
		editor.apply();
	}

	/**
	 * 画面回転を固定するかを取得する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @return 0↯自動にする（初期値）、1↯縦にする、2↯横にする
	 */
	public static int getScreenRotationType(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		return prefs.getInt(KEY_PREF_SCREEN_ROTATION, 0);
	}

	/**
	 * 画面回転を固定するかを設定する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @param rotateType
	 *            0↯自動にする（初期値）、1↯縦にする、2↯横にする
	 */
	public static void setScreenRotationType(Context context, int rotateType) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putInt(KEY_PREF_SCREEN_ROTATION, rotateType);
		editor.apply();
	}

	/**
	 * 使用権利制限を取得する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @return 使用権利制限（未設定時は-2）
	 */
	public static long getRightLimit(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// -2 is returned while no limit has been stored, and nothing is written back on that read.
		return prefs.getLong(KEY_PREF_RIGHT_LIMIT, -2L);
	}

	/**
	 * 使用権利制限を設定する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @param rightLimit
	 */
	public static void setRightLimit(Context context, long rightLimit) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putLong(KEY_PREF_RIGHT_LIMIT, rightLimit);
		editor.apply();
	}

	/**
	 * 残りトライアル回数を取得する
	 *
	 * @param context
	 * @return
	 */
	public static int getFreeTrialCount(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// A fresh install reports 5 remaining trials. setFreeTrialCount overwrites the count as
		// given, with no lower or upper bound applied here.
		return prefs.getInt(KEY_PREF_FREE_TRIAL_COUNT, 5);
	}

	/**
	 * 残りトライアル回数を設定する
	 *
	 * @param context
	 * @param freeTrialCount
	 */
	public static void setFreeTrialCount(Context context, int freeTrialCount) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putInt(KEY_PREF_FREE_TRIAL_COUNT, freeTrialCount);
		editor.apply();
	}

	/**
	 * 最後フリートライアルを使用した日付時間を取得する
	 *
	 * @param context
	 * @return
	 */
	public static long getFreeTrialDate(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// Returns 0 while no date has been stored. The stored long is returned unchanged, so its
		// unit is whatever the caller passed to setFreeTrialDate.
		return prefs.getLong(KEY_PREF_FREE_TRIAL_DATE, 0);
	}

	/**
	 * 最後フリートライアルを使用した日付時間を設定する
	 *
	 * @param context
	 * @param freeTrialDate
	 */
	public static void setFreeTrialDate(Context context, long freeTrialDate) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putLong(KEY_PREF_FREE_TRIAL_DATE, freeTrialDate);
		editor.apply();
	}

	/**
	 * 対面の言語設定について選択のインデックスを取得する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @return -1↯未選択、その以外↯選択のインデックス
	 */
	public static int getFacingSelectLanguage(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// The key gets a literal "1" suffix, so the entry actually used is pref_facing_language1.
		// The unsuffixed KEY_PREF_FACING_LANGUAGE is never read or written on its own in this
		// class. The fallback comes from Constants.PREFER_FACING_USE_DEFULT_LANG.
		return prefs.getInt(KEY_PREF_FACING_LANGUAGE + "1", Constants.PREFER_FACING_USE_DEFULT_LANG);
	}

	/**
	 * 対面の言語設定について選択のインデックスを設定する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @param selectLanguage
	 */
	public static void setFacingSelectLanguage(Context context, int selectLanguage) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		// Must use the same "1" suffix as getFacingSelectLanguage; otherwise the getter and setter
		// would address different entries.
		editor.putInt(KEY_PREF_FACING_LANGUAGE + "1", selectLanguage);
		editor.apply();
	}

	/**
	 * 遠隔の言語設定について選択のインデックスを取得する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @return 選択のインデックス（未設定時は256）
	 */
	public static int getRemoteSelectLanguage(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// 256 is the fallback while nothing is stored. getRemoteInitFlag checks this same key only
		// for presence, so even an explicitly stored 256 counts as set there.
		return prefs.getInt(KEY_PREF_REMOTE_LANGUAGE, 256);
	}

	/**
	 * 遠隔の言語設定は使うかを取得する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @return
	 */
	public static boolean getRemoteInitFlag(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// Tests only whether the key exists, not its value. The 256 fallback in
		// getRemoteSelectLanguage plays no part here.
		return prefs.contains(KEY_PREF_REMOTE_LANGUAGE);
	}

	/**
	 * 遠隔の言語設定について選択のインデックスを設定する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @param selectLanguage
	 */
	public static void setRemoteSelectLanguage(Context context, int selectLanguage) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putInt(KEY_PREF_REMOTE_LANGUAGE, selectLanguage);
        editor.apply();
    }

	/**
	 * 画像認識の言語設定について選択のインデックスを取得する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @return 選択のインデックス（未設定時は1）
	 */
	public static int getImageSelectLanguage(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// The fallback comes from Constants.PREFER_IMAGE_USE_DEFULT_LANG, and nothing is written
		// back when the key is unset.
		return prefs.getInt(KEY_PREF_IMAGE_LANGUAGE, Constants.PREFER_IMAGE_USE_DEFULT_LANG);
	}

	/**
	 * 画像認識の言語設定について選択のインデックスを設定する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @param selectLanguage
	 */
	public static void setImageSelectLanguage(Context context, int selectLanguage) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putInt(KEY_PREF_IMAGE_LANGUAGE, selectLanguage);
		editor.apply();
	}

	/**
	 * Remote言語の初回起動フラグを設定する
	 *
	 * @param context
	 *      アプリケーション共通情報
     * @param isInit
	 *     Trueは使った、Falseは使ってない
	 */
	public static void setRemoteSelectLanguageInitFlg(Context context, boolean isInit) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		// Writes the init flag key, which is separate from KEY_PREF_REMOTE_LANGUAGE.
		// getRemoteInitFlag does not look at this flag.
		editor.putBoolean(KEY_PREF_REMOTE_USE_INIT_FLAG, isInit);
		editor.apply();
	}

	/**
	 * Remote言語の初回起動フラグを取得する
	 *
	 * @param context
	 *      アプリケーション共通情報
	 *
	 * @return
	 *     Trueは使ったことある、Falseは使ったことない
	 */
	public static boolean getRemoteSelectLanguageInitFlg(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// Unset reads as true.
		return prefs.getBoolean(KEY_PREF_REMOTE_USE_INIT_FLAG, true);
	}

	/**
	 * SharedPreferencesを返す
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @return SharedPreferences
	 */
	public static SharedPreferences getSharedPreferences(Context context) {
		// Almost every accessor in this class comes through here, so they all share the app's
		// default preferences file. getLanguageSelect also calls PreferenceManager directly for
		// one read, which reaches the same file.
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * 対面の言語設定について選択の項目インデックスを取得する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @return
	 */
	public static int getFacingSelectLanguageIndex(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// A position in the PARAM_LANGUAGE_FROM and PARAM_LANGUAGE_TO arrays, 0 when unset.
		// mapping writes it, and getParamLanguageFrom and getParamLanguageTo read it.
		return prefs.getInt(SELECT_FACING_LANGUAGE_INDEX_KEY, 0);
	}

	/**
	 * 対面の言語設定について選択の項目インデックスを設定する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @param index
	 */
	public static void setFacingSelectLanguageIndex(Context context, int index) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putInt(SELECT_FACING_LANGUAGE_INDEX_KEY, index);
		editor.apply();
	}

	/**
	 * 遠隔の言語設定について選択の項目インデックスを取得する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @return
	 */
	public static int getRemoteSelectLanguageIndex(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		return prefs.getInt(SELECT_REMOTE_LANGUAGE_INDEX_KEY, 0);
	}

	/**
	 * 遠隔の言語設定について選択の項目インデックスを設定する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @param index
	 */
	public static void setRemoteSelectLanguageIndex(Context context, int index) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putInt(SELECT_REMOTE_LANGUAGE_INDEX_KEY, index);
		editor.apply();
	}

	/**
	 * 会話画面でリストフォントサイズを取得する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @return
	 */
	public static String getTranslatedListFontSize(Context context) {
		// Converts the int size to its decimal string, since TranslatedListFontSize takes a
		// string. For example, the default 1 becomes "1" before the constant is looked up.
		String strFontSize = String.valueOf(getFontSize(context));
		return TranslatedListFontSize.toTranslatedListFontSizeEnum(strFontSize).getListFontSize();
	}

	/**
	 * 会話画面リストの１行目のフォントサイズを取得する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @return
	 */
	public static String getTranslatedListFirstLineFontSize(Context context) {
		// Same lookup as getTranslatedListFontSize, but it returns the first-line size of the
		// matched constant.
		String strFontSize = String.valueOf(getFontSize(context));
		return TranslatedListFontSize.toTranslatedListFontSizeEnum(strFontSize).
				getListFirstLineFontSize();
	}

	/**
	 * Purpose : 新システム バージョンコードの取得を取得する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @return バージョンコード
	 */
	public static int getVersionCode(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// 0 until setVersionCode stores a value.
		return prefs.getInt(VERSION_CODE, 0);
	}

	/**
	 * Purpose : バージョンコードを設定する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 */
	public static void setVersionCode(Context context, int versionCode) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putInt(VERSION_CODE, versionCode);
		editor.apply();
	}

	/**
	 * Purpose : 新システム バージョンネームの取得する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 * @return バージョンネーム
	 */
	public static String getVersionName(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		return prefs.getString(VERSION_NAME, "");
	}

	/**
	 * Purpose : 新システム バージョンネームを設定する
	 *
	 * @param context
	 *            アプリケーション共通情報
	 */
	public static void setVersionName(Context context, String versionName) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putString(VERSION_NAME, versionName);
		editor.apply();
	}

	/**
	 * Purpose : 新システム ゲインの取得する
	 *
	 * @param key
	 *            キー
	 * @return 値
	 */
	public static String getGain(String key) {
		// Delegates straight to sVoiceTuningInfo and passes the key through unchanged.
		return sVoiceTuningInfo.getGain(key);
	}

	/**
	 * Purpose : 新システム TACの取得する
	 *
	 * @param context
	 *
	 * @return 値
	 */
	@SuppressLint("MissingPermission")
	public static String getTac(Context context) {
		// Fetched before the permission check. Only the identifier calls further down need the
		// permission.
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

		// Without READ_PHONE_STATE this throws a SecurityException with no message instead of
		// returning null. Callers must check the permission first or catch the exception.
		if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

			throw new SecurityException();
		}

		String imei = null;

		// getImei exists from API level 26 (O). Earlier releases only have getDeviceId. Android 10
		// and later refuse the identifier even with READ_PHONE_STATE, which reads as no identifier.
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				imei = telephonyManager.getImei();
			} else {
				imei = telephonyManager.getDeviceId();
			}
		} catch (SecurityException e) {
			// A refusal from the platform call is only logged. imei stays null, and the method
			// returns null just below.
			LogUtils.d("IMEI取得不可");
		}
		// StringUtils.isEmpty is true for null as well as for an empty string, so a refused or
		// absent identifier gives a null result.
		if (StringUtils.isEmpty(imei)) {
			return null;
		}
		//TAC
		String tac = imei;
		// Keeps the first IMEI_LENGTH (8) characters. A 15-character identifier yields its first
		// 8, and a 6-character one skips this branch and is returned whole.
		if (imei.length() >= IMEI_LENGTH) {
			tac = imei.substring(0, IMEI_LENGTH);
		}
		return tac;
	}

	/** 読み上げモードを取得する */
	public static int getReadingMode(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		int op;
		// -1 marks an unset key. The default 0 is stored so that later reads take the else branch.
		if (prefs.getInt(KEY_PREF_READING_MODE, -1) == -1) {
			op = 0;
			setReadingMode(context, op);
		} else {
			op = prefs.getInt(KEY_PREF_READING_MODE, -1);
		}
		return op;
	}

	/** 読み上げモードを設定する */
	public static void setReadingMode(Context context, int type) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putInt(KEY_PREF_READING_MODE, type);
		editor.apply();
	}

	/** 読み上げ回数モードを取得する */
	public static int getRepeatMode(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		int op;
		if (prefs.getInt(KEY_PREF_REPEAT_MODE, -1) == -1) {
			// An unset repeat mode becomes 1 and is stored. Reading mode, by contrast, starts at
			// 0.
			op = 1;
			setRepeatMode(context, op);
		} else {
			op = prefs.getInt(KEY_PREF_REPEAT_MODE, -1);
		}
		return op;
	}

	/** 読み上げ回数モードを設定する */
	public static void setRepeatMode(Context context, int type) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putInt(KEY_PREF_REPEAT_MODE, type);
		editor.apply();
	}


	/** 読み上げ速度を取得する */
	public static int getReadingSpeed(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		int mode;
		if (prefs.getInt(KEY_PREF_READ_SPEED, -1) == -1) {
			// Constants.SPEED_DEF is stored on the first read. Once saved, a speed no longer
			// follows later changes to that constant.
			mode = Constants.SPEED_DEF;
			setReadingSpeed(context, mode);
		} else {
			mode = prefs.getInt(KEY_PREF_READ_SPEED, -1);
		}
		return mode;
	}

	/**
	 * 読み上げ速度を設定する
	 *
	 * @param context アプリケーション共通情報
	 * @param type モード
	 */
	public static void setReadingSpeed(Context context, int type) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putInt(KEY_PREF_READ_SPEED, type);
		editor.apply();
	}

	/** 機能選択を取得する */
	public static int getSelectFunc(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		int op;
		if (prefs.getInt(KEY_PREF_SELECT_FUNC, -1) == -1) {
			// Function selection defaults to 1 and is stored on the first read, the same -1 rule
			// as the reading getters above.
			op = 1;
			setSelectFunc(context, op);
		} else {
			op = prefs.getInt(KEY_PREF_SELECT_FUNC, -1);
		}
		return op;
	}

	/** 機能選択を設定する */
	public static void setSelectFunc(Context context, int type) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putInt(KEY_PREF_SELECT_FUNC, type);
		editor.apply();
	}

	/**
	 * 設定モードを取得する
	 *
	 * @param context アプリケーション共通情報
	 * @return 値
	 */
	public static boolean getSettingMode(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		boolean mode;
		// Only false is ever written back here; a stored true is returned without a write. Because
		// an absent key also reads as false, the first call creates the key with false.
		if (prefs.getBoolean(KEY_PREF_SETTING_MODE, false) == false) {
			mode = false;
			setSettingMode(context, mode);
		} else {
			mode = true;
		}
		return mode;
	}

	/**
	 * 設定モードを設定する
	 * @param context アプリケーション共通情報
	 * @param value true, false
	 */
	public static void setSettingMode(Context context, boolean value) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putBoolean(KEY_PREF_SETTING_MODE, value);
		editor.apply();
	}

	public static void setRunMode(Context context, boolean value) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putBoolean(KEY_PREF_RUN_MODE, value);
		editor.apply();
	}

	public static boolean getRunMode(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// Unset reads as true, unlike most boolean flags in this class.
		return prefs.getBoolean(KEY_PREF_RUN_MODE, true);
	}

	/**
	 * チェック済電話番号取得
	 * @param context アプリケーション共通情報
	 * @return
	 */
	public static String getCheckedTelNo(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// Empty string while nothing is stored.
		return prefs.getString(KEY_CHECKED_TELNO, "");
	}

	/**
	 * チェック済電話番号設定
	 * @param context アプリケーション共通情報
	 * @param telNo　チェック済電話番号
	 */
	public static void setCheckedTelNo(Context context, String telNo) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putString(KEY_CHECKED_TELNO, telNo);
		editor.apply();
	}

	//新システム処理 start
	public static void updateAsrEngineId(String engineIdFtf
			, Map<String, String> info) {

		// Both the caller's map and the shared FTF_ENGINE_MAP are emptied first. An empty or null
		// engineIdFtf therefore leaves both maps empty instead of keeping old entries.
		info.clear();
		FTF_ENGINE_MAP.clear();

		if (StringUtils.isEmpty(engineIdFtf)) {
			return;
		}

		StringBuilder sb = new StringBuilder();
		// Walks LanguageEnum in declaration order and takes the character at the same position of
		// engineIdFtf, or "0" once the string runs out. For example, "12" with four enum constants
		// gives the values "1", "2", "0" and "0", each keyed by that constant's ParamLang().
		for (int i = 0; i < LanguageEnum.values().length; i++) {
			if (engineIdFtf.length() >= i + 1) {
				sb.append(engineIdFtf.substring(i, i + 1));
			} else {
				sb.append("0");
			}
			info.put(LanguageEnum.values()[i].ParamLang(), sb.toString());
			// Clears the builder so that each map value holds exactly one character.
			sb.setLength(0);
		}

		// Copies the filled caller map into FTF_ENGINE_MAP. Later changes the caller makes to info
		// do not reach the shared map.
		FTF_ENGINE_MAP.putAll(info);
		LogUtils.d("ENGINE_MAP=" + info.toString());
	}

	public static void setAsrLastTimeEngineIdFtf(Context context, String engineIdFtf) {
		SharedPreferences pref = getSharedPreferences(context);
		Editor            edit = pref.edit();
		edit.putString(ASR_LAST_TIME_ENGINE_ID_FTF_KEY, engineIdFtf);
		edit.apply();
	}

	public static String getParamLanguageFrom(Context context) {
		// Uses the stored facing index as a position in the trimmed from array. Returns null while
		// getLanguageArrayFacing has not yet built the array, or when the index is past its end.
		int      index = getFacingSelectLanguageIndex(context);
		String[] from  = PARAM_LANGUAGE_FROM;
		if (from != null && from.length > index) {
			return from[index];
		}
		return null;
	}

	/**
	 * Same rule as getParamLanguageFrom, applied to the trimmed to array.
	 */
	public static String getParamLanguageTo(Context context) {
		int      index = getFacingSelectLanguageIndex(context);
		String[] to    = PARAM_LANGUAGE_TO;
		if (to != null && to.length > index) {
			return to[index];
		}
		return null;
	}

	/**
	 * Linear search of the trimmed from array. A match returns its position. No match returns the
	 * array length, one past the last valid position. A null or empty array returns -1.
	 */
	public static int getIndexLanguageFrom(Context context, String lang) {
		String[] from = PARAM_LANGUAGE_FROM;
		if (from == null || from.length < 1) {
			return -1;
		}
		int cnt = 0;
		for (String str : from) {
			if (lang.equals(str)) {
				return cnt;
			}
			cnt++;
		}
		return cnt;
	}

	/**
	 * Same search and same three outcomes as getIndexLanguageFrom, applied to the to array.
	 */
	public static int getIndexLanguageTo(Context context, String lang) {
		String[] to = PARAM_LANGUAGE_TO;
		if (to == null || to.length < 1) {
			return -1;
		}
		int cnt = 0;
		for (String str : to) {
			if (lang.equals(str)) {
				return cnt;
			}
			cnt++;
		}
		return cnt;
	}

	public static String getAsrEngineIdFtfFrom(Context context) {
		// Two-step lookup: the stored index picks a language parameter, and that parameter keys
		// into FTF_ENGINE_MAP. If the parameter is null, LinkedHashMap accepts the null key and
		// returns null.
		return FTF_ENGINE_MAP.get(getParamLanguageFrom(context));
	}

	public static String getAsrEngineIdFtfTo(Context context) {
		return FTF_ENGINE_MAP.get(getParamLanguageTo(context));
	}

	/**
	 * 使用言語を取得する。
	 * @param context アプリケーション共通情報
	 */
	public static void  getLanguageArrayFacing(Context context) {
		// Rebuilds both trimmed arrays from resources on each call. Run it again after
		// updateAsrEngineId changes the engine map, or the arrays keep reflecting the old engines.
		getLanguageArray(context
					, getRemoveIndexFacing(context)
						, CallTypeEnum.FaceToFace);
	}

	/**
	 * 対面の使用可能言語削除用インデックスリストを取得する。
	 * @param context アプリケーション共通情報
	 * @return
	 */
	public static List<Integer> getRemoveIndexFacing(Context context) {
		// Positions are derived from FTF_ENGINE_MAP as it is currently filled. An empty map gives
		// an empty list, and then no language is removed.
		return getRemoveIndex(context, FTF_ENGINE_MAP, CallTypeEnum.FaceToFace);
	}

	private static List<Integer> getRemoveIndex(Context context
			, Map<String, String> engineInfo, CallTypeEnum type) {
		Set<Integer> removeIndex = new HashSet<>();


		// Only the face-to-face type removes anything. Any other type falls through to the empty
		// list below.
		if (CallTypeEnum.FaceToFace.equals(type)) {
			String[] from = context.getResources()
					.getStringArray(R.array.pref_translation_param_language_from_facing);
			String[] to = context.getResources()
					.getStringArray(R.array.pref_translation_param_language_to_facing);

			for (Map.Entry<String, String> entry : engineInfo.entrySet()) {
				// Only entries whose engine value is "0" cause removals. That includes languages
				// that updateAsrEngineId padded with "0" because the engine string was too short.
				if (entry.getValue().equals("0")) {
					int cnt = 0;
					for (String str : from) {
						if (entry.getKey().equals(str)) {
							// Positions from the from and to arrays go into one set, so a position
							// matched in both is counted once. Example: from ["a","b","c"], to
							// ["b","c","a"], with only "c" mapped to "0", give positions 2 and 1,
							// returned as [1, 2].
							removeIndex.add(cnt);
						}
						cnt++;
					}
					cnt = 0;
					for (String str : to) {
						if (entry.getKey().equals(str)) {
							removeIndex.add(cnt);
						}
						cnt++;
					}
				}
			}
		}

		// The empty fallback is immutable. The non-empty result is a new ArrayList sorted
		// ascending, which getLanguageArray relies on to remove entries from the end.
		List<Integer> ret = Collections.emptyList();
		if (!removeIndex.isEmpty()) {
			ret = new ArrayList<>(Arrays.asList(removeIndex.toArray(new Integer[0])));

			Collections.sort(ret);
		}

		return ret;

	}


	private static void getLanguageArray(Context context
						, List<Integer> removeIndex, CallTypeEnum type) {
		List<String> from = new ArrayList<>(Arrays.asList(context.getResources()
							  .getStringArray(R.array.pref_translation_param_language_from_facing)));
		List<String> to = new ArrayList<>(Arrays.asList(context.getResources()
						 .getStringArray(R.array.pref_translation_param_language_to_facing)));

		if (removeIndex != null && !removeIndex.isEmpty()) {
			// Removes from the highest position down, so earlier removals do not shift positions
			// still to be removed. For [1, 2] on four entries, position 2 goes first, then 1,
			// leaving the entries that were at 0 and 3.
			for (int i = removeIndex.size() - 1; i >= 0; i--) {
				// removePos is a primitive int, so List.remove(int) removes by position. Passing
				// the Integer from the list directly would call remove(Object) instead.
				int removePos = removeIndex.get(i);
				LogUtils.d("削除するIndex=" + removePos);
				// The same position is removed from both lists so that the from and to arrays stay
				// aligned.
				from.remove(removePos);
				to.remove(removePos);
			}
		}

		// The trimmed lists replace PARAM_LANGUAGE_FROM and PARAM_LANGUAGE_TO for all later
		// lookups in this process.
		setParamLanguageList(from, to, type);

	}

	public static void setTtsEngine(Map<String, String> value) {
		// Merges into the existing map rather than replacing it. Keys absent from value keep their
		// earlier engine, and TTS_ENGINE_MAP is never cleared in this class.
		TTS_ENGINE_MAP.putAll(value);
		LogUtils.d("TTS_ENGINE_MAP=" + value.toString());
	}

	public static String getTtsEngine(String paramLang) {
		// Null when no engine has been registered for the parameter.
		return TTS_ENGINE_MAP.get(paramLang);
	}

	private static void setParamLanguageList(List<String> from
									  , List<String> to, CallTypeEnum type) {
		// A null list leaves the previous array in place instead of clearing it.
		if (from != null) {
			PARAM_LANGUAGE_FROM = from.toArray(new String[from.size()]);
		}
		if (to != null) {
			PARAM_LANGUAGE_TO = to.toArray(new String[to.size()]);
		}
	}

	public static String getFtfEngine(String paramLang) {
		// Reads the same map as getAsrEngineIdFtfFrom, but with a parameter supplied by the
		// caller.
		return FTF_ENGINE_MAP.get(paramLang);
	}
	//新システム end


	//読み上げテキスト設定インデックス取得
	public static int getSelectReadTextIndex(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// The index is stored as a string and parsed, with the value of ReadTextEnum.READ as the
		// default. A stored string that is not a decimal integer makes parseInt throw
		// NumberFormatException.
		return Integer.parseInt(Objects.requireNonNull(prefs.getString(SELECT_READ_TEXT_INDEX_KEY
				, String.valueOf(ReadTextEnum.READ.getValue()))));
	}

	public static void mapping(Context context, int[] selects ) {

		LanguageEnum from;
		LanguageEnum to;
		int index = 0;

		// When the first selection is 0 the pair is taken in order; otherwise it is swapped.
		// selects must have at least two elements.
		if (selects[0] == 0) {
			from = LanguageEnum.getLinkLanguage(selects[0]);
			to = LanguageEnum.getLinkLanguage(selects[1]);
		} else {
			from = LanguageEnum.getLinkLanguage(selects[1]);
			to = LanguageEnum.getLinkLanguage(selects[0]);
		}

		// The index is found through whichever side is not Japanese, checking from first. If both
		// sides are Japanese, the index stays 0. A language missing from the trimmed array yields
		// the array length, and an unbuilt array yields -1; either value is stored as is.
		if (!LanguageEnum.LANG_JP.equals(from)) {
			index = getIndexLanguageFrom(context, from.ParamLang());
		} else if (!LanguageEnum.LANG_JP.equals(to)) {
			index = getIndexLanguageTo(context, to.ParamLang());
		}

		setFacingSelectLanguageIndex(context, index);
	}

	//音声認識の文字拡大から文字色のflagを取得
	public static int getEnlargeViewColor(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// Unset returns Constants.ENLARGE_VIEW_WHITE.
		return prefs.getInt(KEY_PREF_ENLARGE_VIEW_COLOR, Constants.ENLARGE_VIEW_WHITE);
	}

	//音声認識の文字拡大の文字色設定
	public static void setEnlargeViewColor(Context context, int enlargeViewColor) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putInt(KEY_PREF_ENLARGE_VIEW_COLOR, enlargeViewColor);
		editor.apply();
	}

	//入力方式選択画面
	public static boolean getInputMode(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// Unset reads as true.
		return prefs.getBoolean(KEY_PREF_SELECT_INPUT, true);
	}

	//入力方式選択画面
	public static void setInputMode(Context context, boolean value) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putBoolean(KEY_PREF_SELECT_INPUT, value);
		editor.apply();
	}

	/**
	 * 言語設定ガイダンスダイアログの「次回からこの画面を表示しない」のチェックの状態を取得する
	 * @param context
	 * @return trueは「次回からこの画面を表示しない」をチェックを入れている状態、
	 *         falseは「次回からこの画面を表示しない」をチェックを入れていない状態
	 */
	public static boolean getLanguageSettingGuideDialogCheck(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		return prefs.getBoolean(LANGUAGE_SETTING_GUIDE_DIALOG_CHECK, false);
	}

	/**
	 * 言語設定ガイダンスダイアログの「次回からこの画面を表示しない」のチェックの状態を設定する
	 * @param context
	 * @param checkFlag
	 */
	public static void setLanguageSettingGuideDialogCheck(Context context, boolean checkFlag) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putBoolean(LANGUAGE_SETTING_GUIDE_DIALOG_CHECK, checkFlag);
		editor.apply();
	}

	/**
	 * 画像認識使用ガイダンスダイアログの「次回からこの画面を表示しない」のチェックの状態を取得する
	 * @param context
	 * @return trueは「次回からこの画面を表示しない」をチェックを入れている状態、
	 *         falseは「次回からこの画面を表示しない」をチェックを入れていない状態
	 */
	public static boolean getImageUseGuideDialogCheck(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		return prefs.getBoolean(IMAGE_USE_GUIDE_DIALOG_CHECK, false);
	}

	/**
	 * 画像認識使用ガイダンスダイアログの「次回からこの画面を表示しない」のチェックの状態を設定する
	 * @param context
	 * @param checkFlag
	 */
	public static void setImageUseGuideDialogCheck(Context context, boolean checkFlag) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putBoolean(IMAGE_USE_GUIDE_DIALOG_CHECK, checkFlag);
		editor.apply();
	}

	/**
	 * アンビエント機能の使用方法ガイダンスダイアログの「次回からこの画面を表示しない」のチェックの状態を取得する
	 * @param context
	 * @return trueは「次回からこの画面を表示しない」をチェックを入れている状態、
	 *         falseは「次回からこの画面を表示しない」をチェックを入れていない状態
	 */
	public static boolean getAnnounceTimerUseGuideDialogCheck(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		return prefs.getBoolean(ANNOUNCE_TIMER_USE_GUIDE_DIALOG_CHECK, false);
	}

	/**
	 * アンビエント機能のガイダンスダイアログの「次回からこの画面を表示しない」のチェックの状態を設定する
	 * @param context
	 * @param checkFlag
	 */
	public static void setAnnounceTimerGuideDialogCheck(Context context, boolean checkFlag) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putBoolean(ANNOUNCE_TIMER_USE_GUIDE_DIALOG_CHECK, checkFlag);
		editor.apply();
	}

	/**
	 * アプリ共有ダイアログで選択されたものがなんのアプリか取得する
	 * @param context
	 */
	public static String getPrefApp(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// Empty string while no app has been chosen. The gallery variant below uses its own key,
		// so the two choices are kept apart.
		return prefs.getString(KEY_PREF_APP_SET, "");
	}

	/**
	 * アプリ共有ダイアログで選択されたものがなんのアプリか取得する
	 * @param context
	 */
	public static String getPrefImageSelectApp(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		return prefs.getString(KEY_PREF_GALLERY_APP_SET, "");
	}

	/**
	 * アプリ共有ダイアログで選択されたものがなんのアプリかを設定する
	 * @param appName
	 */
	public static void setPrefApp(Context context, String appName) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putString(KEY_PREF_APP_SET, appName);
		editor.apply();
	}

	/**
	 * アプリ共有ダイアログで選択されたものがなんのアプリかを設定する
	 * @param appName
	 */
	public static void setPrefImageSelectApp(Context context, String appName) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putString(KEY_PREF_GALLERY_APP_SET, appName);
		editor.apply();
	}

	/**
	 * アプリ選択ダイアログの「次回からこの画面を表示しない」のチェックの状態を取得する
	 * @param context
	 * @return trueは「次回からこの画面を表示しない」をチェックを入れている状態、
	 *         falseは「次回からこの画面を表示しない」をチェックを入れていない状態
	 */
	public static boolean getSettingApp(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// Unset reads as false. The gallery variant below keeps its own separate flag.
		return prefs.getBoolean(KEY_APP_SELECT_DISPLAY, false);
	}

	/**
	 * アプリ選択ダイアログの「次回からこの画面を表示しない」のチェックの状態を取得する
	 * @param context
	 * @return trueは「次回からこの画面を表示しない」をチェックを入れている状態、
	 *         falseは「次回からこの画面を表示しない」をチェックを入れていない状態
	 */
	public static boolean getSettingImageSelectApp(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		return prefs.getBoolean(KEY_GALLERY_APP_SELECT_DISPLAY, false);
	}

	/**
	 * アプリ選択ダイアログの「次回からこの画面を表示しない」のチェックの状態を設定する
	 * @param check
	 */
	public static void setSettingApp(Context context, boolean check) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putBoolean(KEY_APP_SELECT_DISPLAY, check);
		editor.apply();
	}

	/**
	 * アプリ選択ダイアログの「次回からこの画面を表示しない」のチェックの状態を設定する
	 * @param check
	 */
	public static void setSettingImageSelectApp(Context context, boolean check) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putBoolean(KEY_GALLERY_APP_SELECT_DISPLAY, check);
		editor.apply();
	}

	/**
	 * お知らせの最終データ取得日取得
	 *
	 * @param context アプリケーション共通情報
	 * @return 最終データ取得日
	 */
	public static long getLastNotificationCheckDate(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// 0 until a check date has been stored. The value is returned exactly as stored.
		return prefs.getLong(KEY_PREF_NOTIFICATION_LAST_CHECK_DATE, 0);
	}

	/**
	 * お知らせの最終データ取得日設定
	 *
	 * @param context アプリケーション共通情報
	 * @param lastDate 最終データ取得日
	 */
	public static void setLastNotificationCheckDate(Context context, long lastDate) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putLong(KEY_PREF_NOTIFICATION_LAST_CHECK_DATE, lastDate);
		editor.apply();
	}

	/**
	 * お知らせの表示モード取得
	 *
	 * @param context アプリケーション共通情報
	 * @return お知らせの表示モード（0：未表示 1：既読含めて全表示 2：未読のみ表示）
	 */
	public static int getNotificationMode(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// Unset reads as 0.
		return prefs.getInt(KEY_PREF_NOTIFICATION_MODE, 0);
	}

	/**
	 * お知らせの表示モード設定
	 *
	 * @param context アプリケーション共通情報
	 * @param newMode お知らせの表示モード（0：未表示 1：既読含めて全表示 2：未読のみ表示）
	 */
	public static void setNotificationMode(Context context, int newMode) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putInt(KEY_PREF_NOTIFICATION_MODE, newMode);
		editor.apply();
	}

	/**
	 * 言語選択の２段画面
	 *
	 * @param context アプリケーション共通情報
	 * @return 言語選択画面の二段
	 */
	public static int getLanguageSelect(Context context) {
		//言語選択の２段画面
		SharedPreferences prefs  = getSharedPreferences(context);
		// -1 means the mode has not been decided yet.
		int               select = prefs.getInt(KEY_PREF_LANGUAGE_SELECTION_MODE, -1);

		// A stored 0 is upgraded to 1 whenever the multi-language mode flag is on, and the upgrade
		// is written back.
		if (select == 0 && getMultiLanguageMode(context)) {
			setLanguageSelect(context, 1);
			select = 1;
		}

		if (select == -1) {
			SharedPreferences sharedPreferences
					= PreferenceManager.getDefaultSharedPreferences(context);
			// Reads the SERVICE_KEY_COMPARE string from the same default preferences file that
			// getSharedPreferences returns.
			String            key         = sharedPreferences.getString("SERVICE_KEY_COMPARE", null);

			// First decision for an unset mode: a missing key, or multi-language mode on, gives 1.
			// Only a non-empty key with multi-language mode off gives 0. Each result is written,
			// so this branch runs only once.
			if (TextUtils.isEmpty(key)) {
				setLanguageSelect(context, 1);
				select = 1;
			} else if (getMultiLanguageMode(context)) {
				setLanguageSelect(context, 1);
				select = 1;
			} else {
				setLanguageSelect(context, 0);
				select = 0;
			}
		}
		return select;
	}

	/**
	 * 言語選択の２段画面
	 *
	 * @param context アプリケーション共通情報
	 * @param mode 言語選択画面の二段
	 */
	public static void setLanguageSelect(Context context, int mode) {
		//言語選択の２段画面
		SharedPreferences prefs = getSharedPreferences(context);
		Editor            editor = prefs.edit();
		editor.putInt(KEY_PREF_LANGUAGE_SELECTION_MODE, mode);
		editor.apply();
	}

	/**
	 *フローティングボタンを表示するかしないを取得する
	 *
	 * @param context アプリケーション共通情報
	 * @return 0↯表示しない、1↯表示する
	 */
	public static int getFloating(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		return prefs.getInt(KEY_PREF_FLOATING_MODE, 0);
	}

	/**
	 *フローティングボタンを表示するかしないを設定する
	 *
	 * @param context アプリケーション共通情報
	 * @param type 0↯表示しない、1↯表示する
	 */
	public static void setFloating(Context context, int type) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putInt(KEY_PREF_FLOATING_MODE, type);
		editor.apply();
		// Turning the button off also calls FloatingPhoneStateListener.removeFloatingListener. Any
		// other value only stores the setting.
		if (type == 0) {
			FloatingPhoneStateListener.removeFloatingListener(context);
		}
	}

	/**
	 * 音声翻訳の相手の性別を取得する
	 *
	 * @param context アプリケーション共通情報
	 * @return 相手の性別（未設定時は0）
	 */
	public static int getGenderVoiceCall(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		int gender;
		// -1 marks unset, and 0 is stored on the first read. This is the same rule as
		// getGenderTerminal, but under the voice translation key.
		if (prefs.getInt(KEY_PREF_VOICE_TRANSLATION_PERSON, -1) == -1) {
			gender = 0;
			setGenderVoiceCall(context, gender);
		} else {
			gender = prefs.getInt(KEY_PREF_VOICE_TRANSLATION_PERSON, -1);
		}
		return gender;
	}

	/**
	 * 音声翻訳の相手の性別を変更する
	 *
	 * @param context アプリケーション共通情報
	 * @param genderVoiceCall
	 */
	public static void setGenderVoiceCall(Context context, int genderVoiceCall) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putInt(KEY_PREF_VOICE_TRANSLATION_PERSON, genderVoiceCall);
		editor.apply();
	}

	/**
	 * 音声出力先を取得する
	 *
	 * @param context アプリケーション共通情報
	 * @return 0↯自動、1↯内蔵スピーカー、（初期値は自動）
	 */
	public static int getVoiceOutput(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// out starts at 0, so the unset branch can store and return it without a second
		// assignment.
		int out = 0;
		if (prefs.getInt(KEY_PREF_OUTPUT_VOICE_SPEAKER, -1) == -1) {
			setVoiceOutput(context, out);
		} else {
			out = prefs.getInt(KEY_PREF_OUTPUT_VOICE_SPEAKER, -1);
		}
		return out;
	}

	/**
	 * 音声出力先の設定値を変更する
	 *
	 * @param context アプリケーション共通情報
	 * @param voiceOutput
	 */
	public static void setVoiceOutput(Context context, int voiceOutput) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putInt(KEY_PREF_OUTPUT_VOICE_SPEAKER, voiceOutput);
		editor.apply();
	}

	/**
	 * 試験運用設定を取得する
	 *
	 * @param context アプリケーション共通情報
	 * @return 試験運用設定（未設定時は日本語なら3、それ以外は0）
	 */
	public static int getCompanyOfUse(Context context) {
		int ret;
		SharedPreferences prefs = getSharedPreferences(context);
		ret = prefs.getInt(KEY_PREF_CORPORATION_USE, -1);
		// Decided once, on the first read: 3 when LanguageEnum.getLanguage() is LANG_JP, otherwise
		// 0. The choice is stored, so a later language change does not alter it.
		if (ret == -1) {
			if (LanguageEnum.getLanguage() == LanguageEnum.LANG_JP) {
				setCompanyOfUse(context, 3);
				ret = 3;
			} else {
				setCompanyOfUse(context, 0);
				ret = 0;
			}
		}
		return ret;
	}

	/**
	 * 試験運用設定を設定する
	 *
	 * @param context アプリケーション共通情報
	 * @param companyOfUse
	 */
	public static void setCompanyOfUse(Context context, int companyOfUse) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putInt(KEY_PREF_CORPORATION_USE, companyOfUse);
		editor.apply();
	}

	/**
	 * 音声ログ送信設定を取得する
	 *
	 * @param context アプリケーション共通情報
	 * @return 0↯送信許可しない、1↯送信許可する
	 */
	public static int getSendVoiceLogMode(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		return prefs.getInt(KEY_PREF_SEND_LOG_VOICE, 0);
	}

	/**
	 * 音声ログ送信設定を設定する
	 *
	 * @param context アプリケーション共通情報
	 * @param type 0↯送信許可しない、1↯送信許可する
	 */
	public static void setSendVoiceLogMode(Context context, int type) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putInt(KEY_PREF_SEND_LOG_VOICE, type);
		editor.apply();
	}

	/**
	 * トラッキングログ送信設定を取得する
	 * @param context アプリケーション共通情報
	 * @return 0↯送信許可しない、1↯送信許可する
	 */
	public static int getSendTrackingLogMode(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		return prefs.getInt(KEY_PREF_SEND_LOG_TRACKING, 0);
	}

	/**
	 * トラッキングログ送信設定を設定する
	 *
	 * @param context アプリケーション共通情報
	 * @param type 0↯送信許可しない、1↯送信許可する
	 */
	public static void setSendTrackingLogMode(Context context, int type) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putInt(KEY_PREF_SEND_LOG_TRACKING, type);
		editor.apply();
	}

	/**
	 * uuid取得（未設定時は生成して保存する）
	 *
	 * @param context アプリケーション共通情報
	 * @return uuid
	 */
	public static String getUuid(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		String            uuid  = prefs.getString(KEY_PREF_UUID, "");
		// An empty or missing value triggers a new random UUID, which is stored and returned.
		// Later calls return the stored one.
		if (StringUtils.isEmpty(uuid)) {
			uuid = UUID.randomUUID().toString();
			// apply makes the new UUID visible to the next getUuid call in this process at once,
			// before the disk write completes.
			setUuid(context, uuid);
		}
		return uuid;
	}

	/**
	 * uuid設定
	 *
	 * @param context アプリケーション共通情報
	 * @param uuid　uuid
	 */
	public static void setUuid(Context context, String uuid) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor            editor = prefs.edit();
		editor.putString(KEY_PREF_UUID, uuid);
		editor.apply();
	}

	/**
	 * 文字画像認識使用ガイダンスダイアログの「次回からこの画面を表示しない」のチェックの状態を取得する
	 * @param context アプリケーション共通情報
	 * @return trueは「次回からこの画面を表示しない」をチェックを入れている状態、
	 *         falseは「次回からこの画面を表示しない」をチェックを入れていない状態
	 */
	public static boolean getImageRecognitionGuideDialogCheck(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		return prefs.getBoolean(KEY_PREF_IMAGE_RECOGNITION_GUIDE, false);
	}

	/**
	 * 文字画像認識のガイダンスダイアログの「次回からこの画面を表示しない」のチェックの状態を設定する
	 * @param context
	 * @param checkFlag
	 */
	public static void setImageRecognitionGuideDialogCheck(
		Context context, boolean checkFlag) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putBoolean(KEY_PREF_IMAGE_RECOGNITION_GUIDE, checkFlag);
		editor.apply();
	}

	/**
	 * 対面翻訳の利用ガイド表示状態を取得する
	 *
	 * @param context　アプリケーション共通情報
	 * @return  trueは「次回も表示する」表示する状態
	 */
	public static boolean getFacingUseGuide(Context context){
		SharedPreferences prefs = getSharedPreferences(context);
		return prefs.getBoolean(KEY_PREF_FACING_USE_TRANSLATION_GUIDE, true);
	}

	/**
	 * 対面翻訳の利用ガイドの表示状態を設定する
	 *
	 * @param context　アプリケーション共通情報
	 * @param alwaysShow trueは「次回も表示する」表示する状態
	 */
	public static void setFacingUseGuide(Context context, boolean alwaysShow){
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putBoolean(KEY_PREF_FACING_USE_TRANSLATION_GUIDE, alwaysShow);
		editor.apply();
	}

	/**
	 * 音声翻訳の利用ガイド表示状態を取得する
	 *
	 * @param context　アプリケーション共通情報
	 * @return  trueは「次回も表示する」表示する状態
	 */
	public static boolean getVoiceGuide(Context context){
		SharedPreferences prefs = getSharedPreferences(context);
		return prefs.getBoolean(KEY_PREF_VOICE_TRANSLATION_GUIDE, true);
	}

	/**
	 * 音声翻訳の利用ガイドの表示状態を設定する
	 *
	 * @param context　アプリケーション共通情報
	 * @param alwaysShow trueは「次回も表示する」表示する状態
	 */
	public static void setVoiceGuide(Context context, boolean alwaysShow){
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putBoolean(KEY_PREF_VOICE_TRANSLATION_GUIDE, alwaysShow);
		editor.apply();
	}

	/**
	 * 利用ガイドの対面翻訳画面の初回表示完了（対面翻訳操作ガイド」：ガイド表示完了）をセット
	 *
	 * @param context　アプリケーション共通情報
	 * @param used trueは翻訳画面初回表示完了　falseは未完了状態。
	 */
	public static void setFacingTranslationGuideShown(Context context, boolean used) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putBoolean(KEY_PREF_FACING_TRANSLATION_GUIDE_SHOWN, used);
		editor.apply();
	}

	/**
	 * 対面翻訳の初回表示完了状態を取得。
	 *
	 * @param context　アプリケーション共通情報
	 * @return  trueは表示済み
	 */
	public static boolean isFacingTranslationGuideShown(Context context){
		SharedPreferences prefs = getSharedPreferences(context);
		// Unset reads as false.
		return prefs.getBoolean(KEY_PREF_FACING_TRANSLATION_GUIDE_SHOWN, false);
	}

	/**
	 * 初回翻訳画面遷移か否かをセット
	 *
	 * @param context　アプリケーション共通情報
	 * @param used trueは初回翻訳画面：インテント経由での初回遷移
	 *             falseは予め翻訳画面表示が完了している状態を前提とする。
	 */
	public static void setIntentTranslationGuideShown(Context context, boolean used) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putBoolean(KEY_PREF_INTENT_TRANSLATION_GUIDE, used);
		editor.apply();
	}

	/**
	 * 初回翻訳画面遷移完了か否かを取得。
	 *
	 * @param context　アプリケーション共通情報
	 * @return  trueはインテント経由での初回遷移。
	 */
	public static boolean isIntentTranslationGuideShown(Context context){
		SharedPreferences prefs = getSharedPreferences(context);
		return prefs.getBoolean(KEY_PREF_INTENT_TRANSLATION_GUIDE, false);
	}

	/**
	 * 日本語による音声翻訳における、発話ユーザ向けのアニメーションの表示回数を取得
	 *
	 * @param context　アプリケーション共通情報
	 * @return 表示回数
	 */
	public static int getJapaneseSpeechAnimationCnt(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		return prefs.getInt(SPEECH_ANIMATION_JAPANESE_CNT_KEY, 0);
	}

	/**
	 * 日本語による音声翻訳における、発話ユーザ向けのアニメーションの表示回数をインクリメント
	 *
	 * @param context　アプリケーション共通情報
	 */
	public static void addJapaneseSpeechAnimationCnt(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// The count comes from the getter, so an unset key starts at 0 and the first call stores
		// 1.
		int count = getJapaneseSpeechAnimationCnt(context);
		Editor editor = prefs.edit();
		editor.putInt(SPEECH_ANIMATION_JAPANESE_CNT_KEY, count + 1);
		editor.apply();
	}

	/**
	 * 日本語による音声翻訳における、発話ユーザ向けのアニメーションの表示回数をリセット
	 *
	 * @param context　アプリケーション共通情報
	 */
	public static void resetJapaneseSpeechAnimationCnt(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		// Writes 0 rather than removing the key. The getter returns 0 either way.
		editor.putInt(SPEECH_ANIMATION_JAPANESE_CNT_KEY, 0);
		editor.apply();
	}

	/**
	 * 外国語による音声翻訳における、発話ユーザ向けのアニメーションの表示回数を取得
	 *
	 * @param context　アプリケーション共通情報
	 * @return 表示回数
	 */
	public static int getForeignSpeechAnimationCnt(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		return prefs.getInt(SPEECH_ANIMATION_FOREIGN_CNT_KEY, 0);
	}

	/**
	 * 外国語による音声翻訳における、発話ユーザ向けのアニメーションの表示回数をインクリメント
	 *
	 * @param context　アプリケーション共通情報
	 */
	public static void addForeignSpeechAnimationCnt(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		int count = getForeignSpeechAnimationCnt(context);
		Editor editor = prefs.edit();
		editor.putInt(SPEECH_ANIMATION_FOREIGN_CNT_KEY, count + 1);
		editor.apply();
	}

	/**
	 * 外国語による音声翻訳における、発話ユーザ向けのアニメーションの表示回数をリセット
	 *
	 * @param context　アプリケーション共通情報
	 */
	public static void resetForeignSpeechAnimationCnt(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putInt(SPEECH_ANIMATION_FOREIGN_CNT_KEY, 0);
		editor.apply();
	}

	/**
	 * 最新のアップデートバージョン名を取り出す
	 *
	 * @param context
	 * @return
	 */
	public static String getSavedVersionName(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		String value = prefs.getString(KEY_PREF_SAVED_VERSION_NAME,null);
		// An empty or missing value stores the fixed name "15.40.0" and returns it. Any other
		// stored name is returned unchanged.
		if(TextUtils.isEmpty(value)){
			setSavedVersionName(context);
			value = "15.40.0";
		}
		return value;
	}

	/**
	 * 最新のアップデートバージョン名を保存する
	 *
	 * @param context
	 */
	public static void setSavedVersionName(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor         = prefs.edit();
		// Always writes the same literal and takes no name argument, so it can record only that
		// one name.
		editor.putString(KEY_PREF_SAVED_VERSION_NAME, "15.40.0");
		editor.apply();
	}

	/**
	 * 定型文更新時間登録
	 * @param context
	 * @param time
	 */
	public static void setFixedPhraseUpdateTime(Context context, long time) {
		SharedPreferences prefs  = getSharedPreferences(context);
		Editor            editor = prefs.edit();
		editor.putLong(FIXED_PHRASE_UPDATE_TIME, time);
		editor.apply();
	}

	/**
	 * 定型文更新時間取得
	 * -1のときは未登録とする。
	 *
	 * @param context
	 * @return
	 */
	public static long getFixedPhraseUpdateTime(Context context) {
		SharedPreferences prefs   = getSharedPreferences(context);

		// dropFixedPhraseUpdateTime removes the key, which brings this getter back to -1.
		return prefs.getLong(FIXED_PHRASE_UPDATE_TIME, -1);
	}

	/**
	 * 定型文更新時間削除
	 *
	 * @param context
	 */
	public static void dropFixedPhraseUpdateTime(Context context) {
		SharedPreferences prefs  = getSharedPreferences(context);
		Editor            editor = prefs.edit();
		// Removes the key rather than writing -1. The getter's fallback gives the same result.
		editor.remove(FIXED_PHRASE_UPDATE_TIME);
		editor.apply();
	}

	/**
	 * 定型文更新日時登録
	 * @param context
	 * @param date
	 */
	public static void setFixedPhraseUpdateDate(Context context, Date date) {
		SharedPreferences prefs  = getSharedPreferences(context);
		Editor            editor = prefs.edit();
		// Stored as milliseconds since the epoch via getTime. A null date throws
		// NullPointerException here.
		editor.putLong(FIXED_PHRASE_UPDATE_DATE, date.getTime());
		editor.apply();
	}

	/**
	 * 定型文更新日時取得
	 * @param context
	 */
	public static Date getFixedPhraseUpdateDate(Context context) {
		SharedPreferences prefs   = getSharedPreferences(context);
		// -1のときは未登録扱いとする。
		long              value   = prefs.getLong(FIXED_PHRASE_UPDATE_DATE, -1);
		// Never returns null: an unset key gives new Date(-1), one millisecond before the epoch.
		// Callers detect the unset case through getTime() == -1.
		return new Date(value);
	}

	/**
	 * 定型文更新日時削除
	 *
	 * @param context
	 */
	public static void dropFixedPhraseUpdateDate(Context context) {
		SharedPreferences prefs  = getSharedPreferences(context);
		Editor            editor = prefs.edit();
		editor.remove(FIXED_PHRASE_UPDATE_DATE);
		editor.apply();
	}

	/**
	 * 端末翻訳使用者向け定型文更新時間登録
	 * @param context
	 * @param time
	 */
	public static void setConsumerFixedPhraseUpdateTime(Context context, long time) {
		SharedPreferences prefs  = getSharedPreferences(context);
		Editor            editor = prefs.edit();
		editor.putLong(CONSUMER_FIXED_PHRASE_UPDATE_TIME, time);
		editor.apply();
	}

	/**
	 * 端末翻訳使用者向け定型文更新時間取得
	 * -1のときは未登録とする。
	 *
	 * @param context
	 * @return
	 */
	public static long getConsumerFixedPhraseUpdateTime(Context context) {
		SharedPreferences prefs   = getSharedPreferences(context);
		// -1のときは未登録扱いとする。
		return prefs.getLong(CONSUMER_FIXED_PHRASE_UPDATE_TIME, -1);
	}

	/**
	 * 端末翻訳使用者向け定型文更新日時登録
	 * @param context
	 * @param date
	 */
	public static void setConsumerFixedPhraseUpdateDate(Context context, Date date) {
		SharedPreferences prefs  = getSharedPreferences(context);
		Editor            editor = prefs.edit();
		editor.putLong(CONSUMER_FIXED_PHRASE_UPDATE_DATE, date.getTime());
		editor.apply();
	}

	/**
	 * 端末翻訳使用者向け定型文更新日時取得
	 * @param context
	 */
	public static Date getConsumerFixedPhraseUpdateDate(Context context) {
		SharedPreferences prefs   = getSharedPreferences(context);
		// -1のときは未登録扱いとする。
		long              value   = prefs.getLong(CONSUMER_FIXED_PHRASE_UPDATE_DATE, -1);
		// Same unset rule as getFixedPhraseUpdateDate: a Date(-1) comes back rather than null.
		return new Date(value);
	}

	/**
	 * 定型文ファイル取得後解析のバージョン登録
	 * @param context
	 * @param version
	 */
	public static void setFixedPhraseFileVersion(Context context, long version){
		SharedPreferences prefs  = getSharedPreferences(context);
		Editor            editor = prefs.edit();
		editor.putLong(FIXED_PHRASE_FILE_VERSION, version);
		editor.apply();
	}

	/**
	 * 定型文ファイル取得後解析のバージョン削除
	 * @param context
	 */
	public static void dropFixedPhraseFileVersion(Context context){
		SharedPreferences prefs  = getSharedPreferences(context);
		Editor            editor = prefs.edit();
		// After this removal, getFixedPhraseFileVersion returns -1 again.
		editor.remove(FIXED_PHRASE_FILE_VERSION);
		editor.apply();
	}

	/**
	 * 定型文ファイル取得後解析のバージョン取得
	 * @param context
	 * @return
	 */
	public static long getFixedPhraseFileVersion(Context context){
		SharedPreferences prefs   = getSharedPreferences(context);
		// -1のときは未登録扱いとする。
		return prefs.getLong(FIXED_PHRASE_FILE_VERSION, -1);
	}

	/**
	 * 端末翻訳使用者向け定型文ファイル取得後解析のバージョン登録
	 * @param context
	 * @param version
	 */
	public static void setConsumerFixedPhraseFileVersion(Context context, long version){
		SharedPreferences prefs  = getSharedPreferences(context);
		Editor            editor = prefs.edit();
		editor.putLong(CONSUMER_FIXED_PHRASE_FILE_VERSION, version);
		editor.apply();
	}

	/**
	 * 端末翻訳使用者向け定型文ファイル取得後解析のバージョン削除
	 * @param context
	 */
	public static void dropConsumerFixedPhraseFileVersion(Context context){
		SharedPreferences prefs  = getSharedPreferences(context);
		Editor            editor = prefs.edit();
		editor.remove(CONSUMER_FIXED_PHRASE_FILE_VERSION);
		editor.apply();
	}

	/**
	 * 端末翻訳使用者向け定型文ファイル取得後解析のバージョン取得
	 * @param context
	 * @return
	 */
	public static long getConsumerFixedPhraseFileVersion(Context context){
		SharedPreferences prefs   = getSharedPreferences(context);
		// -1のときは未登録扱いとする。
		return prefs.getLong(CONSUMER_FIXED_PHRASE_FILE_VERSION, -1);
	}

	/**
	 * 台詞反復練習タブの選択されたカテゴリIDを登録する。
	 * @param context
	 * @param categoryId
	 */
	public static void setPhrasePanelSelectedCategoryId(Context context, long categoryId) {
		SharedPreferences prefs  = getSharedPreferences(context);
		Editor            editor = prefs.edit();
		editor.putLong(PREF_KEY_SELECTED_CATEGORY_ID, categoryId);
		editor.apply();
	}

	/**
	 * 台詞反復練習タブの選択されたカテゴリIDを削除する。
	 * @param context
	 */
	public static void dropPhrasePanelSelectedCategoryId(Context context) {
		SharedPreferences prefs  = getSharedPreferences(context);
		Editor            editor = prefs.edit();
		editor.remove(PREF_KEY_SELECTED_CATEGORY_ID);
		editor.apply();
	}

	/**
	 * 台詞反復練習タブの選択されたカテゴリIDを取得
	 * @param context
	 * @return
	 */
	public static long getPhrasePanelSelectedCategoryId(Context context){
		SharedPreferences prefs  = getSharedPreferences(context);
		// 0 is returned while no category is stored, including after
		// dropPhrasePanelSelectedCategoryId.
		return prefs.getLong(PREF_KEY_SELECTED_CATEGORY_ID, 0L);

	}
	/**
	 * 言語設定２列表示フラグを取得する
	 *
	 * @param context アプリケーション共通情報
	 * @return false ↯ 無効 , true ↯ 有効
	 */
	public static boolean getMultiLanguageMode(Context context) {
		SharedPreferences pref = getSharedPreferences(context);
		// Unset reads as false. getLanguageSelect and isSettingEachLanguagesModes both consult
		// this flag.
		return pref.getBoolean(KEY_PREF_MULTI_LANGUAGE_MODE, false);
	}

	/**
	 * 言語設定２列表示フラグを設定する
	 *
	 * @param context アプリケーション共通情報
	 * @param isMultiLanguageSelect false ↯ 無効 , true ↯ 有効
	 */
	public static void setMultiLanguageMode(Context context, boolean isMultiLanguageSelect) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor            editor  = prefs.edit();
		editor.putBoolean(KEY_PREF_MULTI_LANGUAGE_MODE, isMultiLanguageSelect);
		editor.apply();
	}

	/**
	 * 言語設定で表達した言語（複数）を保管するフラグを取得
	 *
	 * @param context アプリケーション共通情報
	 * @return 言語の設定状態
	 */
	public static String getEachLanguagesModes(Context context) {
		SharedPreferences pref = getSharedPreferences(context);
		// The fallback "0" is not a JSON object. getSettingEachLanguagesModes therefore reports
		// false for every language until setEachLanguagesModes stores one.
		return pref.getString(KEY_PREF_EACH_LANGUAGES_MODES, "0");
	}

	/**
	 * 言語設定で表達した言語（複数）状態を取得する
	 *
	 * @param context アプリケーション共通情報
	 * @return false ↯ 無効 , true ↯ 有効
	 */
	public static boolean getSettingEachLanguagesModes(String params, Context context) {
		String strLanguages = getEachLanguagesModes(context);
		boolean rast = false;

		try {
			// Parses the stored string on every call; nothing is cached between calls.
			JSONObject jsonObj = new JSONObject(strLanguages);
			// optInt returns 0 for a missing key, so only a key whose value is 1 counts. For
			// {"k":1}, params "k" gives true and params "x" gives false.
			if (jsonObj.optInt(params) == 1) {
				rast = true;
			}
		} catch (JSONException e) {
			// A stored value that is not a JSON object lands here. Its stack trace is printed, and
			// the result stays false.
			e.printStackTrace();
		}

		return rast;
	}

	/**
	 * 言語設定で表達した言語（複数）状態を取得する
	 *
	 * @param context アプリケーション共通情報
	 * @return false ↯ 無効 , true ↯ 有効
	 */
	public static boolean isSettingEachLanguagesModes(String params, Context context) {
		boolean isSelect = getSettingEachLanguagesModes(params, context);
		// The per-language flag counts only while multi-language mode is on. With the mode off,
		// the result is false whatever the JSON holds.
		if (isSelect) {
			isSelect = getMultiLanguageMode(context);
		}
		return isSelect;
	}

	/**
	 * 言語設定で表達した言語（複数）を保管するフラグを設定
	 *
	 * @param context アプリケーション共通情報
	 * @param languages 言語の設定状態をJSONで表現する 1:有効、0:無効
	 */
	public static void setEachLanguagesModes(Context context, String languages) {
		SharedPreferences pref   = getSharedPreferences(context);
		Editor            editor = pref.edit();
		editor.putString(KEY_PREF_EACH_LANGUAGES_MODES, languages);
		editor.apply();
	}

	/**
	 * 言語設定２列表示の初回起動フラグを取得する
	 *
	 * @param context アプリケーション共通情報
	 * @return false ↯ 初回未起動 , true ↯ 起動済
	 */
	public static boolean getMultiLanguageModeInitFlag(Context context) {
		SharedPreferences pref                   = getSharedPreferences(context);
		// Starts from the announce flag, which is true while unset.
		boolean           isAnnounceLangModeInit = pref.getBoolean(ANNOUNCE_LANG_MODE_INIT_FLAG
				, true);
		// If the announce flag is still true but MULTI_LANG_MODE_INIT_FLAG was stored as false,
		// the announce flag is set to false as well. This case then returns false now and on every
		// later call.
		if (isAnnounceLangModeInit && !pref.getBoolean(MULTI_LANG_MODE_INIT_FLAG, true)) {
			setMultiLanguageModeInitFlag(context, false);
			isAnnounceLangModeInit = false;
		}
		return isAnnounceLangModeInit;
	}


	/**
	 * 言語設定２列表示の初回起動フラグを設定する
	 *
	 * @param context アプリケーション共通情報
	 * @param isInit Falseは初回使用ありない
	 */
	public static void setMultiLanguageModeInitFlag(Context context, boolean isInit) {
		SharedPreferences prefs  = getSharedPreferences(context);
		Editor            editor = prefs.edit();
		// Writes ANNOUNCE_LANG_MODE_INIT_FLAG. MULTI_LANG_MODE_INIT_FLAG is only ever read, in
		// getMultiLanguageModeInitFlag.
		editor.putBoolean(ANNOUNCE_LANG_MODE_INIT_FLAG, isInit);
		editor.apply();
	}

	/**
	 * 言語選択画面追加のお知らせ対象言語を取得する
	 *
	 * @param context アプリケーション共通情報
	 * @return 言語インデックスのリスト
	 */
	public static ArrayList<Integer> getAnnounceLanguageList(Context context) {
		String            value = null;
		ArrayList<Integer> list = new ArrayList<Integer>();
		SharedPreferences pref  = getSharedPreferences(context);
		// A stored list takes priority. Only when it is empty or missing is the list derived from
		// the each-languages JSON, and that derived list is not saved.
		value = pref.getString(ANNOUNCE_LANG_ARRAY_LIST, "");
		if (value.isEmpty()) {
			value = pref.getString(KEY_PREF_EACH_LANGUAGES_MODES, "");
			// With neither source set, the empty list is returned.
			if (value.isEmpty()) {
				return list;
			}
			// Drops the last character, the closing brace of the JSON object, and appends a comma
			// so that split yields one piece per entry. For {"a":1,"b":0,"c":1} the pieces are
			// {"a":1, "b":0 and "c":1.
			value = value.substring(0, value.length() - 1) + ",";
			String langaugeArray[] = value.split(",");
			StringBuffer sb         = new StringBuffer();
			sb.append("[");
			for (int i = 0; i < langaugeArray.length; i++) {
				// A piece is selected when its last character is "1". Its position i picks the
				// language in the switch: JP, EN, ZH, ZH_TW, ZH_HK, KO, FR, PT, DE, IT, ES, TH,
				// ID, RU, VI. Positions past 14 are ignored. In the example above, positions 0 and
				// 2 add the Index values of LANG_JP and LANG_ZH.
				if(langaugeArray[i].substring(langaugeArray[i].length() - 1).equals("1")){
					switch (i) {
						case 0:
							sb.append(LanguageEnum.LANG_JP.Index() + ", ");
							break;
						case 1:
							sb.append(LanguageEnum.LANG_EN.Index() + ", ");
							break;
						case 2:
							sb.append(LanguageEnum.LANG_ZH.Index() + ", ");
							break;
						case 3:
							sb.append(LanguageEnum.LANG_ZH_TW.Index() + ", ");
							break;
						case 4:
							sb.append(LanguageEnum.LANG_ZH_HK.Index() + ", ");
							break;
						case 5:
							sb.append(LanguageEnum.LANG_KO.Index() + ", ");
							break;
						case 6:
							sb.append(LanguageEnum.LANG_FR.Index() + ", ");
							break;
						case 7:
							sb.append(LanguageEnum.LANG_PT.Index() + ", ");
							break;
						case 8:
							sb.append(LanguageEnum.LANG_DE.Index() + ", ");
							break;
						case 9:
							sb.append(LanguageEnum.LANG_IT.Index() + ", ");
							break;
						case 10:
							sb.append(LanguageEnum.LANG_ES.Index() + ", ");
							break;
						case 11:
							sb.append(LanguageEnum.LANG_TH.Index() + ", ");
							break;
						case 12:
							sb.append(LanguageEnum.LANG_ID.Index() + ", ");
							break;
						case 13:
							sb.append(LanguageEnum.LANG_RU.Index() + ", ");
							break;
						case 14:
							sb.append(LanguageEnum.LANG_VI.Index() + ", ");
							break;
					}
				}
			}
			value = sb.toString();
			// With nothing selected, the builder holds only "[" (length 1) and becomes "[]".
			// Otherwise the trailing ", " is cut and "]" is added, giving text such as "[x, y]"
			// built from the Index values.
			if (value.length() < 3) {
				value = "[]";
			} else {
				value = value.substring(0, value.length() - 2);
				value = value + "]";
			}
		}

		// Strips the brackets and splits on ", ", the format ArrayList.toString produces in
		// setAnnounceLanguageList, so stored and derived lists parse the same way. For "[]", split
		// gives one empty string, which the isEmpty check skips.
		String array[] = value.substring(1,value.length() - 1).split(", ");
		for (String id : array) {
			if (!id.isEmpty()) {
				// A piece that is not a decimal integer makes parseInt throw
				// NumberFormatException.
				list.add(Integer.parseInt(id));
			}
		}
		return list;
	}

	/**
	 * 言語選択画面追加のお知らせ対象言語を設定する
	 *
	 * @param context アプリケーション共通情報
	 * @param list 言語インデックスのリスト
	 */
	public static void setAnnounceLanguageList(Context context, ArrayList<Integer> list) {
		SharedPreferences prefs  = getSharedPreferences(context);
		Editor            editor = prefs.edit();
		// ArrayList.toString gives text such as "[1, 2]". Even an empty list stores "[]", which is
		// non-empty, so after any call here getAnnounceLanguageList stops deriving from the JSON.
		editor.putString(ANNOUNCE_LANG_ARRAY_LIST, list.toString());
		editor.apply();
	}

	/**
	 * インターバルモードを取得する
	 *
	 * @param context アプリケーション共通情報
	 * @return　インターバルモード
	 */
	public static boolean getIntervalMode(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		return prefs.getBoolean(KEY_PREF_INTERVAL_MODE, false);
	}

	/**
	 * インターバルモードを設定する
	 *
	 * @param context アプリケーション共通情報
	 * @param value インターバルモード
	 */
	public static void setIntervalMode(Context context, boolean value) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor            editor = prefs.edit();
		editor.putBoolean(KEY_PREF_INTERVAL_MODE, value);
		editor.apply();
	}

	/**
	 * インターバルの時間Hourを取得する
	 *
	 * @param context　アプリケーション共通情報
	 * @return 時間Hour
	 */
	public static int getIntervalTimeHour(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		return prefs.getInt(KEY_PREF_INTERVAL_TIME_HOUR, 0);
	}

	/**
	 * インターバルの時間Hourを設定する
	 *
	 * @param context アプリケーション共通情報
	 * @param value 時間Hour
	 */
	public static void setIntervalTimeHour(Context context, int value) {
		SharedPreferences prefs  = getSharedPreferences(context);
		Editor            editor = prefs.edit();
		editor.putInt(KEY_PREF_INTERVAL_TIME_HOUR, value);
		editor.apply();
	}

	/**
	 * インターバルの時間Minuteを取得する
	 *
	 * @param context　アプリケーション共通情報
	 * @return 時間Minute
	 */
	public static int getIntervalTimeMinute(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// The minute part defaults to 1, matching the one-minute default of getIntervalTime.
		return prefs.getInt(KEY_PREF_INTERVAL_TIME_MINUTE, 1);
	}

	/**
	 * インターバルの時間Minuteを設定する
	 *
	 * @param context アプリケーション共通情報
	 * @param valve 時間Minute
	 */
	public static void setIntervalTimeMinute(Context context, int valve) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putInt(KEY_PREF_INTERVAL_TIME_MINUTE, valve);
		editor.apply();
	}

	/**
	 * インターバルの時間Secondを取得する
	 *
	 * @param context　アプリケーション共通情報
	 * @return 時間Second
	 */
	public static int getIntervalTimeSecond(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		return prefs.getInt(KEY_PREF_INTERVAL_TIME_SECOND, 0);
	}

	/**
	 * インターバルの時間Secondを設定する
	 *
	 * @param context アプリケーション共通情報
	 * @param value 時間Second
	 */
	public static void setIntervalTimeSecond(Context context, int value) {
		SharedPreferences prefs  = getSharedPreferences(context);
		Editor            editor = prefs.edit();
		editor.putInt(KEY_PREF_INTERVAL_TIME_SECOND, value);
		editor.apply();
	}

	/**
	 * インターバルの時間を取得する
	 *
	 * @param context　アプリケーション共通情報
	 * @return インターバルの時間（msec）
	 */
	public static long getIntervalTime(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// The default TimeUnit.MINUTES.toMillis(1L) is 60000 ms. The separate hour, minute and
		// second entries are not consulted here.
		return prefs.getLong(KEY_PREF_INTERVAL_TIME
				, TimeUnit.MINUTES.toMillis(1L));
	}

	/**
	 * インターバルの時間を設定する
	 *
	 * @param context アプリケーション共通情報
	 * @param interval インターバルの時間（msec）
	 */
	public static void setIntervalTime(Context context, long interval) {
		SharedPreferences prefs  = getSharedPreferences(context);
		Editor            editor = prefs.edit();
		editor.putLong(KEY_PREF_INTERVAL_TIME, interval);
		editor.apply();
	}

	/**
	 * インターバルの再生回数を取得する
	 *
	 * @param context　アプリケーション共通情報
	 * @return インターバルの再生回数
	 */
	public static int getIntervalCount(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// An unset count reads as 1.
		return prefs.getInt(KEY_PREF_INTERVAL_COUNT, 1);
	}

	/**
	 * インターバルの再生回数を設定する
	 *
	 * @param context　アプリケーション共通情報
	 * @param count インターバルの再生回数（回）
	 */
	public static void setIntervalCount(Context context, int count) {
		SharedPreferences prefs  = getSharedPreferences(context);
		Editor            editor = prefs.edit();
		editor.putInt(KEY_PREF_INTERVAL_COUNT, count);
		editor.apply();
	}

	/**
	 * 履歴のユニークキーを取得する
	 *
	 * @param context アプリケーション共通情報
	 * @return 履歴のユニークキー（未設定時はnull）
	 */
	public static String getHistoryUUID(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// Returns null, not an empty string, while unset. The overload below lets the caller
		// choose the fallback.
		return prefs.getString(KEY_HISTORY_UUID, null);
	}

	public static String getHistoryUUID(Context context, String defValue) {
		SharedPreferences prefs = getSharedPreferences(context);
		return prefs.getString(KEY_HISTORY_UUID, defValue);
	}

	/**
	 * 履歴のユニークキーを保存する
	 *
	 * @param context アプリケーション共通情報
	 * @param uuid 履歴のユニークキー
	 */
	public static void setHistoryUUID(Context context, String uuid) {
		SharedPreferences prefs  = getSharedPreferences(context);
		Editor            editor = prefs.edit();
		editor.putString(KEY_HISTORY_UUID, uuid);
		editor.apply();
	}

	/**
	 * 画像翻訳時の削除処理を行ってアプリ再起動が掛かった時にダイアログを再表示するかを取得する
	 * @param context アプリケーション共通情報
	 * @return 使用開始時ダイアログ再開始判定フラグ
	 */
	public static boolean isDeleteDownloadRedisplay(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// Unset reads as true, so redisplay stays on until setDeleteDownloadRedisplay(false) is
		// stored.
		return prefs.getBoolean(KEY_PREF_DELETE_DOWNLOAD_REDISPLAY, true);
	}

	/**
	 * 画像翻訳時の削除処理を行ってアプリ再起動が掛かった時のダイアログ再表示フラグ状態を設定する
	 * @param context 　アプリケーション共通情報
	 * @param redisplayFlg ダイアログを再表示するか
	 */
	public static void setDeleteDownloadRedisplay(Context context,
												  boolean redisplayFlg) {
		SharedPreferences prefs  = getSharedPreferences(context);
		Editor            editor = prefs.edit();
		editor.putBoolean(KEY_PREF_DELETE_DOWNLOAD_REDISPLAY, redisplayFlg);
		editor.apply();
	}

	/**
	 * 端末翻訳定型文登録バージョンを取得する
	 * @param context アプリケーション共通情報
	 * @return 端末翻訳定型文登録バージョン
	 */
	public static int getFixedPhraseVersion(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// 0 while no version has been registered.
		return prefs.getInt(KEY_FIXED_PHRASE_VERSION, 0);
	}

	/**
	 * 端末翻訳定型文登録バージョンを設定する
     * @param context アプリケーション共通情報
	 * @param version 端末翻訳定型文登録バージョン
	 */
	public static void setFixedPhraseVersion(Context context, int version) {
		SharedPreferences prefs  = getSharedPreferences(context);
		Editor            editor = prefs.edit();
		editor.putInt(KEY_FIXED_PHRASE_VERSION, version);
		editor.apply();
	}


	/**
	 * 利用同意バージョンを取得する
	 * @param context
	 * @return
	 */
	public static int getTermOfUseVersion(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// 0 while no version has been stored under this key.
		return prefs.getInt(KEY_TERM_OF_USE_VERSION, 0);
	}

	/**
	 * 利用同意時にバージョンをセットする
	 * @param context
	 * @param version
	 */
	public static void setTermOfUseVersion(Context context, int version) {
		SharedPreferences prefs  = getSharedPreferences(context);
		Editor            editor = prefs.edit();
		editor.putInt(KEY_TERM_OF_USE_VERSION, version);
		editor.apply();
	}


    /**
     * 通話着信後に利用する機能を選択させるキーが存在するか否か
     *
     * @param context アプリケーション共通情報
     * @return キーが存在するか
     */
    public static boolean isIncomingCallSaved(Context context) {
        SharedPreferences pref = getSharedPreferences(context);
        // Tells a never-saved setting apart from a saved false, which isIncomingCall cannot do
        // because both read as false there.
        return pref.contains(KEY_PREF_INCOMING_CALL);
    }

    /**
     * 通話着信時後に利用する機能を選択に関する設定状態を取得する
     *
     * @param context アプリケーション共通情報
     * @return 設定状態
     */
    public static boolean isIncomingCall(Context context) {
        SharedPreferences pref = getSharedPreferences(context);
        return pref.getBoolean(KEY_PREF_INCOMING_CALL, false);
    }

    /**
     * 通話着信時後に利用する機能を選択に関する設定状態を設定する
     *
     * @param context アプリケーション共通情報
     * @param incomingCall value==true↯対面、value!=true↯アプリ選択
     */
    public static void setIncomingCall(Context context, boolean incomingCall) {
        SharedPreferences prefs = getSharedPreferences(context);
        Editor editor = prefs.edit();
        editor.putBoolean(KEY_PREF_INCOMING_CALL, incomingCall);
        editor.apply();
    }


	/**
	 * プリセットされた各機能の使用状態を取得する
	 *
	 * @param context アプリケーション共通情報
	 * @return 使用状態（未設定時はtrue）
	 */
	public static boolean getUseFunction(Context context, String functionKey) {
		SharedPreferences prefs = getSharedPreferences(context);
		// The key is KEY_USE_FUNCTION with functionKey appended, so functionKey "X" gives
		// "useFunctionX". Unset reads as true.
		return prefs.getBoolean(KEY_USE_FUNCTION + functionKey, true);
	}

	/**
	 * プリセットされた各機能の使用状態を設定する。
	 *
	 * @param context アプリケーション共通情報
	 * @param useFunction 使用状態
	 */
	public static void setUseFunction(Context context, String functionKey, boolean useFunction) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putBoolean(KEY_USE_FUNCTION + functionKey, useFunction);
		editor.apply();
	}

	/**
	 * サブスクリプションIDを取得する
	 *
	 * @param context アプリケーション共通情報
	 * @return サブスクリプションID
	 */
	public static String getSubscription(Context context, String functionKey) {
		SharedPreferences prefs = getSharedPreferences(context);
		// Same prefix scheme with KEY_SUBSCRIPTION, so functionKey "X" gives "subscriptionX".
		// Returns an empty string while unset.
		return prefs.getString(KEY_SUBSCRIPTION + functionKey, "");
	}

	/**
	 * サブスクリプションIDを設定する
	 *
	 * @param context アプリケーション共通情報
	 * @param subscription サブスクリプションID
	 */
	public static void setSubscription(Context context, String functionKey, String subscription) {
		SharedPreferences prefs  = getSharedPreferences(context);
		Editor            editor = prefs.edit();
		editor.putString(KEY_SUBSCRIPTION + functionKey, subscription);
		editor.apply();
	}

	/**
	 * ダイアログの表示状態を取得する
	 *
	 * @param context アプリケーション共通情報
	 * @return チェック状態
	 */
	public static boolean getUseFunctionDialogStatus(Context context, String key) {
		SharedPreferences prefs = getSharedPreferences(context);
		// The key is used exactly as given, with no prefix added, unlike getUseFunction. Unset
		// reads as false.
		return prefs.getBoolean(key, false);
	}

	/**
	 * 使用回数が無くなった機能の「次回から表示しない」チェック状態を設定する
	 * @param context アプリケーション共通情報
	 * @param checkFlag チェック状態
	 */
	public static void setUseFunctionDialogStatus(Context context, String key, boolean checkFlag) {
		SharedPreferences prefs = getSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putBoolean(key, checkFlag);
		editor.apply();
	}

	/**
	 * アプリ内のサービス生存状態を取得する
	 *
	 * @param context アプリケーション情報
	 * @return アプリ内にいるサービスが生存してるかしてないか
	 */
	public static int getDroppedServiceKey(Context context) {
		SharedPreferences prefs = getSharedPreferences(context);
		// -1 while nothing is stored.
		return prefs.getInt(KEY_DROPPED_SERVICE_KEY, -1);
	}

	/**
	 * アプリ内のサービス生存状態を設定する
	 *
	 * @param context アプリケーション情報
	 * @param key　正常か復旧か
	 */
	public static void setDroppedServiceKey(Context context, int key) {
		SharedPreferences prefs  = getSharedPreferences(context);
		Editor            editor = prefs.edit();
		editor.putInt(KEY_DROPPED_SERVICE_KEY, key);
		editor.apply();
	}

	public static String getAPServerUsernamePassword(Context context) {
		// Joins the two AP constants with a colon into a single user:password string. No
		// preference is read.
		return AP_USERID_DEFAULT_VALUE + ":" + AP_PASSWORD_DEFAULT_VALUE;
	}
}
