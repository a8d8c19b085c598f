/*
 * A Realm-persisted phrase category with an auto-assigned primary key, a category ID, a display
 * order, its phrase list, one translation string per language and a phrase type; Lombok generates
 * accessors, equals/hashCode and both constructors. Static constants give reserved category IDs,
 * the field names as strings, and CSV column positions and row widths. The two checkValidate
 * methods report whether the required translations are non-empty, and getTitle picks one
 * translation by a numeric language key.
 */
package com.ixvano.android.voicetranslation.database.entity;

import android.text.TextUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * カテゴリ定型文のエンティティクラスです。<br>
 * このクラスからデータベースのテーブルが自動的に作成されます。
 *
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Category extends RealmObject {

    /**
     * Sentinel for a category ID that has not been chosen; being negative, it cannot collide with
     * the reserved IDs at the top of the long range.
     */
    public static final long UNCHECKED_CATEGORY_ID = -1L;

    /**
     * The four special categories take the four largest long values (MAX, MAX-1, MAX-2, MAX-3), so
     * each is distinct and sits above ordinary IDs.
     */
    public static final long CATEGORY_ID_FAVORITE = Long.MAX_VALUE;

    public static final long CATEGORY_ID_LINK = Long.MAX_VALUE - 3L;

    public static final long CATEGORY_ID_IMAGE = Long.MAX_VALUE - 2L;

    public static final long CATEGORY_ID_DOWNLOAD_DATA = Long.MAX_VALUE - 1L;

    /**
     * Each string equals the name of the field it labels, so code can name a field by string; a
     * rename of a field must be mirrored here.
     */
    public static final String INCREMENT_ID = "incrementId";
    public static final String CATEGORY_ID = "categoryId";
    public static final String SORT_ID = "sortId";
    public static final String LANGUAGE_JP = "languageJp";
    public static final String LANGUAGE_ZH = "languageZh";
    public static final String LANGUAGE_TW = "languageTw";
    public static final String LANGUAGE_KO = "languageKo";
    public static final String LANGUAGE_EN = "languageEn";
    public static final String LANGUAGE_TH = "languageTh";
    public static final String LANGUAGE_ID = "languageId";
    public static final String LANGUAGE_FR = "languageFr";
    public static final String LANGUAGE_DE = "languageDe";
    public static final String LANGUAGE_IT = "languageIt";
    public static final String LANGUAGE_ES = "languageEs";
    public static final String LANGUAGE_PT = "languagePt";
    public static final String LANGUAGE_MY = "languageMy";
    public static final String LANGUAGE_NE = "languageNe";
    public static final String LANGUAGE_TL = "languageTl";
    public static final String PHRASE_TYPE = "phraseType";
    public static final String CATEGORY_ICON_NAME = "categoryIconName";

    /**
     * CSV column positions: the category ID is column 0 and the seventeen translations fill
     * columns 1 to 17, in an order that differs from the field order (English is 2, Simplified
     * Chinese 3).
     */
    public static final int COLUMN_INDEX_LANGUAGE_JP = 1;
    public static final int COLUMN_INDEX_LANGUAGE_EN = 2;
    public static final int COLUMN_INDEX_LANGUAGE_ZH = 3;
    public static final int COLUMN_INDEX_LANGUAGE_TW = 4;
    public static final int COLUMN_INDEX_LANGUAGE_KO = 5;
    public static final int COLUMN_INDEX_LANGUAGE_FR = 6;
    public static final int COLUMN_INDEX_LANGUAGE_PT = 7;
    public static final int COLUMN_INDEX_LANGUAGE_DE = 8;
    public static final int COLUMN_INDEX_LANGUAGE_IT = 9;
    public static final int COLUMN_INDEX_LANGUAGE_ES = 10;
    public static final int COLUMN_INDEX_LANGUAGE_TH = 11;
    public static final int COLUMN_INDEX_LANGUAGE_ID = 12;
    public static final int COLUMN_INDEX_LANGUAGE_RU = 13;
    public static final int COLUMN_INDEX_LANGUAGE_VI = 14;
    public static final int COLUMN_INDEX_LANGUAGE_MY = 15;
    public static final int COLUMN_INDEX_LANGUAGE_NE = 16;
    public static final int COLUMN_INDEX_LANGUAGE_TL = 17;
    public static final int COLUMN_INDEX_CATEGORY_ID = 0;

    /**
     * Row widths: 18 covers columns 0 to 17; 15 stops after Vietnamese at column 14; 16 stops
     * after Myanmar at column 15, leaving out Nepali and Tagalog.
     */
    public static final int CSV_COLUMN_NUMBER = 18;
    public static final int CSV_COLUMN_NUMBER_NO_LANGUAGE_MY = 15;
    public static final int CSV_COLUMN_NUMBER_NO_LANGUAGE_NE_TL = 16;

    /**
     * データベース上で一意のキーです。<br>
     * 自動採番で作成します。
     */
    @PrimaryKey
    private long incrementId;
    /**
     * カテゴリのIDです。<br>
     */
    private long categoryId;
    /**
     * TextPhraseのリストです。
     */
    private RealmList<TextPhrase> textPhrases;
    /**
     * カテゴリのソート順です。<br>
     * 小さい数字の方が先に表示されます。
     */
    private int sortId;
    /**
     * カテゴリの日本語訳です。
     */
    @Required
    private String languageJp;
    /**
     * カテゴリの中国語簡体字訳です。
     */
    @Required
    private String languageZh;
    /**
     * カテゴリの中国語繁体字訳です。
     */
    @Required
    private String languageTw;
    /**
     * カテゴリの韓国語訳です。
     */
    @Required
    private String languageKo;
    /**
     * カテゴリの英語訳です。
     */
    @Required
    private String languageEn;

    /**
     * カテゴリのタイ語訳です。
     */
    @Required
    private String languageTh;

    /**
     * カテゴリのインドネシア語訳です。
     */
    @Required
    private String languageId;

    /**
     * カテゴリのフランス語訳です。
     */
    @Required
    private String languageFr;

    /**
     * カテゴリのドイツ語訳です。
     */
    @Required
    private String languageDe;

    /**
     * カテゴリのイタリア語訳です。
     */
    @Required
    private String languageIt;

    /**
     * カテゴリのスペイン語訳です。
     */
    @Required
    private String languageEs;

    /**
     * カテゴリのポルトガル語訳です。
     */
    @Required
    private String languagePt;

    /**
     * カテゴリのロシア語訳です。
     */
    @Required
    private String languageRu;

    /**
     * カテゴリのベトナム語訳です。
     */
    @Required
    private String languageVi;

    /**
     * カテゴリのミャンマー語訳です。
     */
    @Required
    private String languageMy;

    /**
     * カテゴリのネパール語訳です。
     */
    @Required
    private String languageNe;

    /**
     * カテゴリのタガログ語訳です。
     */
    @Required
    private String languageTl;

    /**
     * 定型文出力タイプです。
     */
    private int phraseType;

    /**
     * カテゴリの全言語が登録されている場合、trueを返します。
     *
     * @return 全言語登録チェック結果
     */
    public boolean checkValidate() {
        // Requires all seventeen translations; TextUtils.isEmpty counts both null and "" as empty,
        // so a single blank language makes the result false.
        return !TextUtils.isEmpty(languageJp) && !TextUtils.isEmpty(languageZh)
                && !TextUtils.isEmpty(languageTw) && !TextUtils.isEmpty(languageKo)
                && !TextUtils.isEmpty(languageEn) && !TextUtils.isEmpty(languageTh)
                && !TextUtils.isEmpty(languageId) && !TextUtils.isEmpty(languageFr)
                && !TextUtils.isEmpty(languageDe) && !TextUtils.isEmpty(languageIt)
                && !TextUtils.isEmpty(languageEs) && !TextUtils.isEmpty(languagePt)
                && !TextUtils.isEmpty(languageRu) && !TextUtils.isEmpty(languageVi)
                && !TextUtils.isEmpty(languageMy) && !TextUtils.isEmpty(languageNe)
                && !TextUtils.isEmpty(languageTl);
    }

    /**
     * カテゴリの選択された言語が登録されている場合、trueを返します。
     *
     * @return 全言語登録チェック結果
     */
    public boolean checkValidate(boolean isFirmware, boolean supportNeTl) {
        // These fourteen languages are the ones in columns 1 to 14, and they are required in every
        // case; Myanmar, Nepali and Tagalog depend on the flags.
        boolean checkResult = !TextUtils.isEmpty(languageJp) && !TextUtils.isEmpty(languageZh)
               && !TextUtils.isEmpty(languageTw) && !TextUtils.isEmpty(languageKo)
               && !TextUtils.isEmpty(languageEn) && !TextUtils.isEmpty(languageTh)
               && !TextUtils.isEmpty(languageId) && !TextUtils.isEmpty(languageFr)
               && !TextUtils.isEmpty(languageDe) && !TextUtils.isEmpty(languageIt)
               && !TextUtils.isEmpty(languageEs) && !TextUtils.isEmpty(languagePt)
               && !TextUtils.isEmpty(languageRu) && !TextUtils.isEmpty(languageVi);
        // supportNeTl is tested first and wins: with it true, Myanmar is required too, even when
        // isFirmware is false.
        if (supportNeTl) {
            return checkResult && !TextUtils.isEmpty(languageMy)
                   && !TextUtils.isEmpty(languageNe) && !TextUtils.isEmpty(languageTl);
        } else if (isFirmware) {
            // Only isFirmware is set: Myanmar is required, but Nepali and Tagalog may be empty,
            // matching the 16-column width.
            return checkResult && !TextUtils.isEmpty(languageMy);
        } else {
            // Neither flag is set: the result equals the fourteen-language check, so Myanmar,
            // Nepali and Tagalog are ignored, matching the 15-column width.
            return checkResult;
        }
    }

    /**
     * 指定された言語キーに対応するカテゴリ名を返します。
     */
    public String getTitle(int selectedKey) {
        // The keys here are not the CSV column indices; for example key 4 gives Simplified
        // Chinese, while column 4 holds Traditional Chinese.
        switch (selectedKey) {
            case 0:
                return languageJp;
            case 4:
                return languageZh;
            // Keys 5 and 14 both map to the Traditional Chinese string.
            case 5:
            case 14:
                return languageTw;
            case 6:
                return languageKo;
            case 7:
                return languageFr;
            case 8:
                return languagePt;
            case 9:
                return languageDe;
            case 10:
                return languageIt;
            case 11:
                return languageEs;
            case 12:
                return languageTh;
            case 13:
                return languageId;
            case 15:
                return languageRu;
            case 16:
                return languageVi;
            case 17:
                return languageMy;
            case 18:
                return languageNe;
            case 19:
                return languageTl;
            // Key 1 and every key not listed (such as 2, 3, a negative value or anything above 19)
            // fall back to the English string, so the method never throws for an unknown key.
            case 1:
            default:
                return languageEn;
        }
    }
}
