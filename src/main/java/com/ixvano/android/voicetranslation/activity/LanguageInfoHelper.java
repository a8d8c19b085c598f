/*
 * Builds a lookup from language index to a pair of display strings for one translation mode, and
 * saves or restores the owner/partner language pair in shared preferences. The constructor fills
 * the map from two resource string arrays, filtered by the language set that
 * LanguageEnum.getViewSelectLang returns for the mode; getTextJapanese and getTextForeign read
 * from that map. loadPreference must run before getLoadedOwnerLanguageIndex or
 * getLoadedPartnerLanguageIndex, because both read the array it sets. The pair is stored as one
 * int, with the owner index in the low 8 bits and the partner index in the next 8 bits.
 */
package com.ixvano.android.voicetranslation.activity;

import android.content.Context;
import android.util.SparseArray;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import java.util.Locale;

/**
 * Language info helper
 */
public class LanguageInfoHelper {
    // Constants ==================================================================================
    // Debug
    private static final String TAG = "LanguageInfoHelper";
    /**
     * Selects one 8-bit field of the packed pair, so each stored index is limited to 0–255 and
     * higher bits are dropped on save.
     */
    private static final int LANG_MASK = 0xff;

    // Member Variables ===========================================================================
    private SparseArray<Item> mLanguageMap;
    /**
     * Captured once at construction; loadPreference reads with it, while savePreference takes its
     * own mode argument.
     */
    private InterpreterPhoneMainActivity.Mode mMode;
    /**
     * Stays null until loadPreference runs; element 0 is the owner index and element 1 the partner
     * index.
     */
    private int[] mLanguageIndices;
    private Context mContext;

    // Constructors ===============================================================================

    /**
     * Constructor
     *
     * @param context {@link Context}
     * @param mode    この対訳モード
     */
    LanguageInfoHelper(Context context, InterpreterPhoneMainActivity.Mode mode) {
        mContext = context;
        // createLanguageItemMap reads resources through mContext, so mContext has to be assigned
        // before this call.
        mLanguageMap = createLanguageItemMap(mode);
        mMode = mode;
    }

    // Public Methods =============================================================================

    /**
     * 日本語を取得
     *
     * @param langIndex :言語ID
     * @return 日本語
     */
    public String getTextJapanese(int langIndex) {
        // SparseArray.get gives null for an index not in the mode's language set, and
        // requireNonNull turns that into an exception here.
        Item item = mLanguageMap.get(langIndex);
        Objects.requireNonNull(item);
        // The two fields are returned crosswise by locale: under a Japan default locale this
        // method returns textForeign and getTextForeign returns textJa, otherwise the reverse.
        if (!Locale.JAPAN.equals(Locale.getDefault())) {
            return item.textJa;
        } else {
            return item.textForeign;
        }
    }

    /**
     * 外国語を取得
     *
     * @param langIndex :言語ID
     * @return 外国語
     */
    public String getTextForeign(int langIndex) {
        // No null check here, so an index missing from the map fails with a NullPointerException
        // when the field is read.
        Item item = mLanguageMap.get(langIndex);
        if (!Locale.JAPAN.equals(Locale.getDefault())) {
            return item.textForeign;
        } else {
            return item.textJa;
        }
    }

    int getLoadedOwnerLanguageIndex() {
        // Fails with a NullPointerException if loadPreference has not been called yet.
        return mLanguageIndices[0];
    }

    int getLoadedPartnerLanguageIndex() {
        return mLanguageIndices[1];
    }

    void loadPreference() {
        // Replaces the cached pair; after savePreference, call this again to see the new values.
        mLanguageIndices = loadLangSettings(mMode);
    }

    void savePreference(InterpreterPhoneMainActivity.Mode mode, int ownerLanguageIndex, int partnerLanguageIndex) {
        // Writes only to preferences and leaves mLanguageIndices unchanged.
        saveLangSettings(mode, new int[]{ownerLanguageIndex, partnerLanguageIndex});
    }

    // Private Methods ============================================================================
    private SparseArray<Item> createLanguageItemMap(InterpreterPhoneMainActivity.Mode mode) {
        SparseArray<Item> itemMap = new SparseArray<>();

        LanguageEnum[] langEnums = null;
        // FACING_USE and DEBUG_USE share set 1, REMOTE_USE uses 2 and IMAGE_USE uses 6; any other
        // mode leaves langEnums null, which fails at the requireNonNull below.
        switch (mode) {
            case FACING_USE:
            case DEBUG_USE:
                langEnums = LanguageEnum.getViewSelectLang(1);
                break;
            case REMOTE_USE:
                langEnums = LanguageEnum.getViewSelectLang(2);
                break;
            case IMAGE_USE:
                langEnums = LanguageEnum.getViewSelectLang(6);
                break;
        }

        // languageNameListBottom holds the uppers array and languageNameListUpper the bottoms
        // array; each Item gets the former as textJa and the latter as textForeign.
        final String[] languageNameListBottom = mContext.getResources().getStringArray(R.array.select_language_list_uppers);
        final String[] languageNameListUpper = mContext.getResources().getStringArray(R.array.select_language_list_bottoms);
        final StringBuilder textBuilderBottom = new StringBuilder();
        final StringBuilder textBuilderUpper = new StringBuilder();
        Objects.requireNonNull(langEnums);
        for (LanguageEnum targetEnum : langEnums) {
            // An enum index past the end of an array leaves that builder empty, so the Item gets
            // an empty string instead of an exception.
            if (targetEnum.Index() < languageNameListBottom.length) {
                textBuilderBottom.append(languageNameListBottom[targetEnum.Index()]);
            }
            if (targetEnum.Index() < languageNameListUpper.length) {
                textBuilderUpper.append(languageNameListUpper[targetEnum.Index()]);
            }
            // Keyed by the enum's Index(), so two enums with the same index keep only the later
            // entry.
            itemMap.put(targetEnum.Index(), new Item(textBuilderBottom.toString(), textBuilderUpper.toString(), targetEnum));

            // クリアする
            textBuilderBottom.setLength(0);
            // Both builders are reset so the next language's text does not append to this one's.
            textBuilderUpper.setLength(0);
        }
        return itemMap;
    }

    /**
     * 言語設定を保存します
     *
     * @param nowMode   :現在のモード
     * @param langIndex :LANGINDEX
     */
    private void saveLangSettings(InterpreterPhoneMainActivity.Mode nowMode, int[] langIndex) {
        // The owner index goes in the low byte and the partner index in the next byte, written
        // under a per-mode key; FACING_USE and DEBUG_USE share a key.
        int pairValue = generatePairLanguagePreferenceValue(langIndex[0], langIndex[1]);

        // A mode not listed writes nothing.
        switch (nowMode) {
            case FACING_USE:
            case DEBUG_USE:
                SharedPreferencesUtils.setFacingSelectLanguage(mContext, pairValue);
                break;
            case REMOTE_USE:
                SharedPreferencesUtils.setRemoteSelectLanguage(mContext, pairValue);
                break;
            case IMAGE_USE:
                SharedPreferencesUtils.setImageSelectLanguage(mContext, pairValue);
                break;
            default:
                break;
        }
    }

    /**
     * 言語設定を読み込みます
     *
     * @param nowMode :現在のモード
     */
    private int[] loadLangSettings(InterpreterPhoneMainActivity.Mode nowMode) {
        // Both elements stay 0 for a mode that matches no case.
        final int[] langIndex = new int[2];
        switch (nowMode) {
            case FACING_USE:
            case DEBUG_USE:
                int pairLanguageIndex0 = SharedPreferencesUtils.getFacingSelectLanguage(mContext);
                // Only the facing/debug path converts through getSelectLanguageIndex; the remote
                // and image paths return the raw stored indices.
                langIndex[0] = LanguageEnum.getSelectLanguageIndex(extractOwnerLanguageIndex(pairLanguageIndex0));
                langIndex[1] = LanguageEnum.getSelectLanguageIndex(extractPartnerLanguageIndex(pairLanguageIndex0));
                break;
            case REMOTE_USE:
                int pairLanguageIndex1 = SharedPreferencesUtils.getRemoteSelectLanguage(mContext);
                langIndex[0] = extractOwnerLanguageIndex(pairLanguageIndex1);
                langIndex[1] = extractPartnerLanguageIndex(pairLanguageIndex1);
                break;
            case IMAGE_USE:
                int pairLanguageIndex2 = SharedPreferencesUtils.getImageSelectLanguage(mContext);
                langIndex[0] = extractOwnerLanguageIndex(pairLanguageIndex2);
                langIndex[1] = extractPartnerLanguageIndex(pairLanguageIndex2);
                break;
            default:
                break;
        }
        return langIndex;
    }

    /**
     * ペア言語環境設定値(下位8bit)から、自言語の言語インデックスを抽出します。
     *
     * @param pairValue :ペア言語環境設定値
     * @return :言語インデックス
     * @see #generatePairLanguagePreferenceValue(int, int)
     */
    private int extractOwnerLanguageIndex(final int pairValue) {
        // For example, a stored pair of 0x0305 gives owner index 5.
        return (pairValue >> 0) & LANG_MASK;
    }

    /**
     * ペア言語環境設定値(下位16bit分の上位8bit)から、指定言語の言語インデックスを抽出します。
     *
     * @param pairValue :ペア言語環境設定値
     * @return :言語インデックス
     * @see #generatePairLanguagePreferenceValue(int, int)
     */
    private int extractPartnerLanguageIndex(final int pairValue) {
        // For example, a stored pair of 0x0305 gives partner index 3 after shifting out the low
        // byte.
        return (pairValue >> 8) & LANG_MASK;
    }


    /**
     * ペア言語環境設定値を作成します。
     *
     * @param japaneseLanguage  :自言語
     * @param requestedLanguage :指定言語
     * @return :ペア言語環境設定値
     */
    private int generatePairLanguagePreferenceValue(final int japaneseLanguage, final int requestedLanguage) {
        // ペア言語環境設定値を作成します。
        // 　下位8bit：自言語INDEX、上位8bit：指定言語INDEX
        return ((japaneseLanguage << 0) & LANG_MASK) |
                ((requestedLanguage & LANG_MASK) << 8);
    }

    // Inner and Anonymous Classes ================================================================
    private static class Item {
        String textJa;
        String textForeign;
        LanguageEnum langEnum;

        public Item(String textJa, String textForeign, LanguageEnum langEnum) {
            this.textJa = textJa;
            this.textForeign = textForeign;
            this.langEnum = langEnum;
        }
    }
}
