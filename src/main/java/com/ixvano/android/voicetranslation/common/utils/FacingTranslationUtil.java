/*
 * Static helpers for the face-to-face translation screens. They read and save the chosen mode and
 * target language in shared preferences, map a language to its phrase column name, and recognise
 * launch intents. They also build copy text from a history, check network and audio state, and set
 * layout spacing for the current orientation. The mode and language methods share the preference
 * keys KEY_MODE and KEY_FOREIGN_LANGUAGE, and save writes both keys together where saveMode and
 * saveToLanguage each write one. A history whose target language id is 99 is treated as
 * multi-language throughout, and its per-language results are read from its
 * MultiLanguageTranslation list.
 */
package com.ixvano.android.voicetranslation.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.facing_translation.values.Mode;
import com.ixvano.android.voicetranslation.audio.ScnAudioDataController;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * 対面翻訳ユーティリティ
 */
public class FacingTranslationUtil {


    public final static String HISTORY_UUID = "HISTORY_UUID";
    public final static String CHECK_CONNECTION = "CHECK_CONNECTION";
    public final static String KEY_HISTORY = "KEY_HISTORY";
    public final static String TRANSLATION_SUPPORT_PHRASE = "TRANSLATION_SUPPORT_PHRASE";
    public final static int INPUT_BOX_ID = 0;
    public final static int EDIT_BOX_ID = 1;
    public final static int INTENT_BOX_ID = 2;
    public final static int INITIAL_REPEAT_COUNT = 0;
    /**
     * ネットワーク利用可能を示すコード
     */
    public final static int NETWORK_AVAILABLE_CODE = -1;

    public final static long END_WAIT_TIME = 1000;

    public final static long END_SLEEP_TIME = 200;

    /**
     * Modeを取得する。
     * 
     * @param ctx context
     * @return mode ID
     */
    public static int getMode(Context ctx) {
        // Falls back to MODE_SPEAK's id when no mode has been saved yet.
        return getMode(ctx, Mode.MODE_SPEAK.getId());
    }

    /**
     * Modeを取得する。
     *
     * @param ctx Context
     * @param defaultId デフォルトModeId
     * @return 保存されたModeId
     */
    public static Integer getMode(Context ctx, Integer defaultId) {
        SharedPreferences preferences = SharedPreferencesUtils.getSharedPreferences(ctx);
        // contains is checked first so defaultId applies only when the key is absent; a stored
        // value, including 0, is returned as saved.
        return preferences.contains("KEY_MODE") ? preferences.getInt("KEY_MODE", 0) : defaultId;
    }

    /**
     * To Language languageから取得する。
     *
     * @param ctx Context
     * @return To language
     */
    public static LanguageEnum getToLanguage(Context ctx) {
        // English is the fallback when neither the locale nor the saved setting yields a language.
        return getToLanguage(ctx, LanguageEnum.LANG_EN);
    }

    /**
     * To Language languageから取得する。
     *
     * @param ctx Context
     * @param defaultLang デフォルト外国語
     * @return To language
     */
    public static LanguageEnum getToLanguage(Context ctx, LanguageEnum defaultLang) {
        Locale locale = Locale.getDefault();
        LanguageEnum langEnum = LanguageEnum.getLanguage(locale);
        // Example: on a Japanese device with nothing saved, the index 1 is passed to
        // getLinkLanguage, and defaultLang is kept if that returns null. On a device whose locale
        // maps to null, defaultLang is returned without reading preferences.
        LanguageEnum result = defaultLang;
        // 端末言語が日本語以外の場合は端末言語を使用する。
        if (LanguageEnum.LANG_JP != langEnum) {
            if (langEnum != null) {
                result = langEnum;
            }
        } else {
            SharedPreferences preferences = SharedPreferencesUtils.getSharedPreferences(ctx);
            int toLangID = preferences.getInt("KEY_FOREIGN_LANGUAGE", 1);
            LanguageEnum language = LanguageEnum.getLinkLanguage(toLangID);
            if (language != null) {
                result = language;
            }
        }

        return result;
    }

    /**
     *保存する言語。
     *
     * @param ctx Context
     * @param language 外国語
     */
    public static void saveToLanguage(Context ctx, LanguageEnum language) {
        SharedPreferences preferences = SharedPreferencesUtils.getSharedPreferences(ctx);
        // Stores Index(), the same number getToLanguage later passes to getLinkLanguage, so a
        // saved language reads back only if getLinkLanguage maps that index back to it. A null
        // language throws here.
        preferences.edit().putInt("KEY_FOREIGN_LANGUAGE", language.Index()).apply();
    }

    /**
     * save mode
     * 
     * @param ctx context
     * @param modeId modeID
     */
    public static void saveMode(Context ctx, int modeId) {
        SharedPreferences preferences = SharedPreferencesUtils.getSharedPreferences(ctx);
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // an immediate getMode already sees the new id.
        preferences.edit().putInt("KEY_MODE", modeId).apply();
    }

    /**
     * ModeとLinked Language
     *
     * @param ctx Context
     * @param modeId modeID
     * @param to リンク先言語
     */
    public static void save(Context ctx, int modeId, LanguageEnum to) {
        SharedPreferences preferences = SharedPreferencesUtils.getSharedPreferences(ctx);
        // Both keys go through one editor and one apply, so the mode and the language change
        // together.
        preferences.edit().putInt("KEY_MODE", modeId)
                .putInt("KEY_FOREIGN_LANGUAGE", to.Index()).apply();
    }

    /**
     * リンク先言語取得Phrase列表題名に対応。
     *
     * @param ctx Context
     * @return リンク先言語記述題名
     */
    public static String getTextPhraseColumnAlongToLanguage(Context ctx) {
        // Goes through getToLanguage, so on a non-Japanese device the column follows the device
        // locale, not the saved language.
        return getTextPhraseColumnAlongToLanguage(getToLanguage(ctx));
    }

    /**
     * 外国語から取得Phrase列表題名に対応。
     *
     * @param langEnum 外国語
     * @return 外国語Phrase列表題名
     */
    public static String getTextPhraseColumnAlongToLanguage(LanguageEnum langEnum) {
        // Taiwan and Hong Kong Chinese share languageTw. Every value not listed, including
        // LANG_JP, LANG_EN and the English variants, falls through to languageEn. A null language
        // throws NullPointerException at the switch.
        switch (langEnum) {
            case LANG_DE:
                return "languageDe";
            case LANG_ZH:
                return "languageZh";
            case LANG_FR:
                return "languageFr";
            case LANG_IT:
                return "languageIt";
            case LANG_KO:
                return "languageKo";
            case LANG_PT:
                return "languagePt";
            case LANG_ZH_TW:
            case LANG_ZH_HK:
                return "languageTw";
            case LANG_RU:
                return "languageRu";
            case LANG_ES:
                return "languageEs";
            case LANG_TH:
                return "languageTh";
            case LANG_ID:
                return "languageId";
            case LANG_VI:
                return "languageVi";
            case LANG_MY:
                return "languageMy";
            case LANG_NE:
                return "languageNe";
            case LANG_TL:
                return "languageTl";
            case LANG_MULTI:
                return "languageMulti";
        }

        return "languageEn";
    }

    /**
     * 対面翻訳パラメータチェック
     *
     * @param intent 対面翻訳パラメータ
     * @return false 対面翻訳エントリーではない
     */
    public static boolean checkFacingParameter(Intent intent) {
        // Either a shared plain-text intent or a URL-scheme launch with a recognised toLang counts
        // as a facing entry.
        return checkFacingIntentTextPlain(intent)
                || checkFacingSchemeParameter(intent);
    }

    /**
     * Intent Type情報から判断し、テキスト形态。
     *
     * @param intent 対面翻訳Intent
     * @return true Intentがあります。　TEXT Typeがあります
     */
    public static boolean checkFacingIntentTextPlain(Intent intent) {
        if (intent == null) {
            return false;
        }
        String intentType = intent.getType();
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        // Objects.equals accepts a null type. Both the exact type text/plain and a non-empty
        // EXTRA_TEXT are required.
        return Objects.equals(intentType, "text/plain") && !TextUtils.isEmpty(text);
    }

    /**
     * 現在のロケールに日本語かどうか。
     *
     * @return true 日本語
     */
    public static boolean isJp() {
        return isJp(Locale.getDefault());
    }

    /**
     * 現在のロケールに外国語かどうか。
     *
     * @return true 外国語
     */
    public static boolean isForeign() {
        return isForeign(Locale.getDefault());
    }

    /**
     * 日本語かどうか。
     *
     * @param locale Locale
     * @return true 日本語
     */
    public static boolean isJp(Locale locale) {
        // Locale.equals compares language, country, variant and more, so a plain "ja" locale, or
        // Japanese with another country, is not treated as Japanese here. isForeign is the exact
        // negation.
        return locale.equals(Locale.JAPAN);
    }

    /**
     * 外国語かどうか。
     *
     * @param locale Locale
     * @return true 外国語
     */
    public static boolean isForeign(Locale locale) {
        return !locale.equals(Locale.JAPAN);
    }

    /**
     * URL Scheme Launch判断します。
     *
     * @param intent 対面翻訳intent
     * @return true scheme Launch
     */
    public static boolean checkFacingSchemeParameter(Intent intent) {
        if (intent == null) {
            return false;
        }

        // The intent's data URI takes priority; the KEY_LAUNCH_FROM_URL_SCHEME parcelable extra is
        // used only when there is no data.
        Uri uri = intent.getData();
        if (uri == null) {
            uri = intent.getParcelableExtra("KEY_LAUNCH_FROM_URL_SCHEME");
            if (uri == null) {
                return false;
            }
        }

        String toLang = uri.getQueryParameter("toLang");
        // True only when toLang is non-empty and getLanguageByMatchParamLang recognises it, so an
        // unknown language code rejects the launch.
        return !TextUtils.isEmpty(toLang) && LanguageEnum.getLanguageByMatchParamLang(toLang) != null;
    }

    /**
     * リンク先言語が変更されましたかどうかの判断
     * 
     * @param ctx context
     * @param languageList 比較する言語リスト
     * @return true変化
     */
    public static boolean isAnnounceChanged(Context ctx, List<Integer> languageList) {
        // Order matters: the same languages in a different order count as a change. Example: saved
        // [1, 2] against [2, 1] returns true at the first index, and lists of different lengths
        // return true before any element is compared.
        final List<Integer> annoList = SharedPreferencesUtils.getAnnounceLanguageList(ctx);
        if (annoList.size() != languageList.size()) {
            return true;
        }

        int size = annoList.size();
        for (int idx = 0; idx < size; idx++) {
            if (!annoList.get(idx).equals(languageList.get(idx))) {
                return true;
            }
        }

        return false;
    }

    /**
     * 多言語設定取得対応
     *
     * @return 多言語辞書
     */
    @NonNull
    public static Map<Integer, LanguageEnum> getMultiLanguageSetting() {

        // LinkedHashMap keeps this insertion order for iteration, and the returned view is
        // read-only. Keys are Index() values, so two languages sharing an index would collapse
        // into one entry, and LANG_MULTI is not included.
        LinkedHashMap<Integer, LanguageEnum> languageMap = new LinkedHashMap<>();

        languageMap.put(LanguageEnum.LANG_JP.Index(), LanguageEnum.LANG_JP);
        languageMap.put(LanguageEnum.LANG_EN.Index(), LanguageEnum.LANG_EN);
        languageMap.put(LanguageEnum.LANG_EN_AU.Index(), LanguageEnum.LANG_EN_AU);
        languageMap.put(LanguageEnum.LANG_EN_GB.Index(), LanguageEnum.LANG_EN_GB);
        languageMap.put(LanguageEnum.LANG_ZH.Index(), LanguageEnum.LANG_ZH);
        languageMap.put(LanguageEnum.LANG_ZH_TW.Index(), LanguageEnum.LANG_ZH_TW);
        languageMap.put(LanguageEnum.LANG_ZH_HK.Index(), LanguageEnum.LANG_ZH_HK);
        languageMap.put(LanguageEnum.LANG_KO.Index(), LanguageEnum.LANG_KO);
        languageMap.put(LanguageEnum.LANG_FR.Index(), LanguageEnum.LANG_FR);
        languageMap.put(LanguageEnum.LANG_PT.Index(), LanguageEnum.LANG_PT);
        languageMap.put(LanguageEnum.LANG_DE.Index(), LanguageEnum.LANG_DE);
        languageMap.put(LanguageEnum.LANG_IT.Index(), LanguageEnum.LANG_IT);
        languageMap.put(LanguageEnum.LANG_ES.Index(), LanguageEnum.LANG_ES);
        languageMap.put(LanguageEnum.LANG_TH.Index(), LanguageEnum.LANG_TH);
        languageMap.put(LanguageEnum.LANG_ID.Index(), LanguageEnum.LANG_ID);
        languageMap.put(LanguageEnum.LANG_RU.Index(), LanguageEnum.LANG_RU);
        languageMap.put(LanguageEnum.LANG_VI.Index(), LanguageEnum.LANG_VI);
        languageMap.put(LanguageEnum.LANG_MY.Index(), LanguageEnum.LANG_MY);
        languageMap.put(LanguageEnum.LANG_NE.Index(), LanguageEnum.LANG_NE);
        languageMap.put(LanguageEnum.LANG_TL.Index(), LanguageEnum.LANG_TL);

        return Collections.unmodifiableMap(languageMap);
    }

    /**
     * 文字列配列の定義を取得する。
     *
     * @param ctx context
     * @param id 配列ID
     * @return 文字列リスト
     */
    @NonNull
    public static List<String> toUnmodifiableStringListByRes(Context ctx, @ArrayRes int id) {

        // Arrays.asList is already fixed-size, and the unmodifiable wrapper also blocks set, so
        // callers cannot change the list.
        return Collections.unmodifiableList(Arrays.asList(ctx.getResources().getStringArray(id)));
    }

    /* ---------- 音声認識監理 ---------- */

    /**
     *  外国語自動判断サポート言語list
     */
    private static List<LanguageEnum> autoJudgeLanguageList = Arrays
            .asList(new LanguageEnum[] { LanguageEnum.LANG_EN, LanguageEnum.LANG_ZH });

    /**
     *  外国語判断支持。
     *
     * @param toLanguage 外国語
     * @return true サポート
     */
    public static boolean isAutoJudge(LanguageEnum toLanguage) {
        return autoJudgeLanguageList.contains(toLanguage);
    }

    /**
     * 翻訳履歴から「コピー」したテキスト生成する。
     *
     * @param history 翻訳履歴
     * @return コピーテキスト
     */
    @NonNull
    public static String createCopyText(@NonNull History history) {

        // 99: 多言語翻訳
        if (history.getToLanguageId() == 99) {

            // Results are keyed by target language id in insertion order. A later translation for
            // the same id replaces the earlier text but keeps the first one's position, and
            // translations with id 0 are skipped.
            StringBuilder text = new StringBuilder();
            List<MultiLanguageTranslation> translations = history.getMultiLanguageTranslationList();
            if(translations != null) {
                Map<Integer, String> map = new LinkedHashMap<>();
                for (int i = 0; i < translations.size(); i++) {
                    MultiLanguageTranslation translationModel = translations.get(i);
                    if (translationModel.getToLanguageId() != 0) {
                        map.put(translationModel.getToLanguageId(), translationModel.getTranslatedPhrase());
                    }
                }

                // Each phrase is followed by a blank line to separate the entries.
                for (String content : map.values()) {
                    text.append(content)
                            .append("\n")
                            .append("\n");
                }
            }
            // Removes the final two newlines. Example: phrases "A" and "B" give a length of 6,
            // which is cut to 4, leaving "A", a blank line, then "B". When nothing was appended
            // the length would be -2, so the guard leaves an empty string.
            int newLength = text.length();
            newLength -= "\n".length() * 2;
            if (newLength >= 0) {
                text.setLength(newLength);
            }
            return text.toString();
        } else {

            // A single-language history returns its stored translated phrase unchanged.
            return history.getTranslatedPhrase();
        }
    }

    /**
     * ネットワークチェックします。
     *
     * @param ctx context
     * @return check成功：　-1 check失败：　checkエラー対応strRes
     */
    public static int checkNetworkWithErrorCode(Context ctx) {
        try {
            // check network.
            NetworkStateUtils.getNwState(ctx, 3);
        } catch (NetworkStateException e) {
            // Only the no-network and network-type errors pass their string resource id through.
            // Any other error code, like no exception at all, yields -1.
            switch (e.getErrorCode()) {
                case R.string.err_0118:// no network.
                case R.string.err_0119:// network type error.
                    return e.getErrorCode();
                default:
                    return -1;
            }
        }
		return -1;
	}
	
	/**
     * 翻訳状態パラメータに応じて、対応するエラーをポップアップします。
     *
     * @param ctx context
     * @param langIntent 翻訳結果処理Intent
     * @return popupエラー対応エラーの文字列リソースID
     */
	public static int checkNetworkIfTranslatedError(Context ctx, Intent langIntent) {
		// The network is checked only when the Result extra is non-zero; a missing extra counts as
		// 0 and returns -1 at once. No network maps to err_0101 and a network-type error maps to
		// err_0105.
		int translated = langIntent.getIntExtra("Result", 0);
        if (translated != 0) {
            try {
                // check network.
                NetworkStateUtils.getNwState(ctx, 3);
            } catch (NetworkStateException e) {
                switch (e.getErrorCode()) {
                    case R.string.err_0118:// no network.
                        return R.string.err_0101;
                    case R.string.err_0119:// network type error.
                        return R.string.err_0105;
                    default:
                        break;
                }
            }
        }
        // Also covers a non-zero Result with a reachable network, or with any other error code.
        return -1;
    }

    /**
     * 音声データが存在するかどうか。
     *
     * @param ctx context
     * @param history 翻訳履歴
     * @return true 音声データ存在
     */
    public static boolean hasAudio(@NonNull Context ctx, @NonNull History history) {
        // Starts as true, so a multi-language history with a null or empty list reports audio as
        // present. Otherwise every translation's message id must have audio data, and the loop
        // stops at the first one that does not.
        boolean result = true;
        final ScnAudioDataController controller = new ScnAudioDataController();
        if (history.getToLanguageId() == 99) {
            final List<MultiLanguageTranslation> translations = history.getMultiLanguageTranslationList();
            if (translations != null && !translations.isEmpty()) {
                for (MultiLanguageTranslation translation : translations) {
                    result = controller.hasAudioData(ctx, translation.getMsgId());
                    if (!result) {
                        break;
                    }
                }
            }
        } else {
            result = controller.hasAudioData(ctx, history.getMsgId());
        }
        return result;
    }

    /**
     * 音声データファイルが存在するかどうか。
     *
     * @param ctx context
     * @param history 翻訳履歴
     * @return true 音声データファイル存在
     */
    public static boolean hasAudioOrDownload(@NonNull Context ctx, @NonNull History history) {
        // Walks the same cases as hasAudio, but tests whether the file at getReadAudioDataPath
        // exists instead of calling hasAudioData.
        boolean result = true;
        final ScnAudioDataController controller = new ScnAudioDataController();
        if (history.getToLanguageId() == 99) {
            final List<MultiLanguageTranslation> translations = history.getMultiLanguageTranslationList();
            if (translations != null && !translations.isEmpty()) {
                for (MultiLanguageTranslation translation : translations) {
                    result = controller.getReadAudioDataPath(ctx, translation.getMsgId()).exists();
                    if (!result) {
                        break;
                    }
                }
            }
        } else {
            result = controller.getReadAudioDataPath(ctx, history.getMsgId()).exists();
        }
        return result;
    }

    /**
     * 対面方向の対応するレイアウトの縦横設定。
     *
     * @param ctx 対面context
     * @param facingLeftBg 左センターフレーム
     * @param facingRightBg 右センターフレーム
     * @param facingLeft  左ボタン
     * @param facingRight  右ボタン
     */
    public static void verticalAndHorizontalCorrespondence(Context ctx, ViewGroup facingLeftBg, ViewGroup facingRightBg, LinearLayout facingLeft, LinearLayout facingRight) {
        // Landscape uses the 76dp dimension for both frames' side padding and both buttons' end
        // margins; portrait uses 12dp padding and 8dp margins. Top and bottom padding are forced
        // to 0 in both cases, replacing any set in XML. getDimension returns float pixels that the
        // cast truncates, so 76dp at density 2.625 gives 199.5, which becomes 199.
        Resources resources = ctx.getResources();

        if (SCNCommonUtil.isLandscape(ctx)) {
            //横向き
            facingLeftBg.setPadding((int) resources.getDimension(R.dimen.size_76dp), 0, (int) resources.getDimension(R.dimen.size_76dp), 0);
            facingRightBg.setPadding((int) resources.getDimension(R.dimen.size_76dp), 0, (int) resources.getDimension(R.dimen.size_76dp), 0);
            // The cast throws ClassCastException unless the buttons carry
            // LinearLayout.LayoutParams. The params are set back so the new margin triggers a
            // relayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) facingLeft.getLayoutParams();
            layoutParams.setMarginEnd((int) resources.getDimension(R.dimen.size_76dp));
            facingLeft.setLayoutParams(layoutParams);
            layoutParams = (LinearLayout.LayoutParams) facingRight.getLayoutParams();
            layoutParams.setMarginEnd((int) resources.getDimension(R.dimen.size_76dp));
            facingRight.setLayoutParams(layoutParams);
        } else {
            //縦向き
            facingLeftBg.setPadding((int) resources.getDimension(R.dimen.size_12dp), 0, (int) resources.getDimension(R.dimen.size_12dp), 0);
            facingRightBg.setPadding((int) resources.getDimension(R.dimen.size_12dp), 0, (int) resources.getDimension(R.dimen.size_12dp), 0);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) facingLeft.getLayoutParams();
            layoutParams.setMarginEnd((int) resources.getDimension(R.dimen.size_8dp));
            facingLeft.setLayoutParams(layoutParams);
            layoutParams = (LinearLayout.LayoutParams) facingRight.getLayoutParams();
            layoutParams.setMarginEnd((int) resources.getDimension(R.dimen.size_8dp));
            facingRight.setLayoutParams(layoutParams);
        }
    }

    /**
     * エラーダイアログ表示中、またはボタン操作中かどうかをチェックする。
     *
     * @param errorDialogFragment エラーのダイアログ
     * @param isButton ボタン操作中フラグ
     * @return true ボタンclick失効
     */
    public static boolean checkShowErrorDialog(DialogFragment errorDialogFragment, boolean isButton) {
        // True when the fragment currently shows a dialog, or when isButton is set. A null
        // fragment, or one whose dialog has not been created, falls through to the flag.
        if (errorDialogFragment != null && errorDialogFragment.getDialog() != null
                && errorDialogFragment.getDialog().isShowing()) {
            return true;
        }

        if (isButton) {
            return true;
        }

        return  false;
    }
}
