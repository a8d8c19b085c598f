/*
 * Holds one support phrase as a Realm object: a long primary key, a support ID, type and choice
 * numbers, and one RealmList of SupportColumn per language code. Lombok supplies the setters,
 * toString and field-based equality, and getters are declared per field. The list accessors carry
 * RealmListParcelConverter so that Parceler's bean serialization can copy the lists. getData picks
 * a list by a language number, while the COLUMN_INDEX constants give column positions and the CSV
 * constants give expected column counts. The String constants repeat the field names, and new
 * instances start with empty lists and supportId set to UNREGISTERED_SUPPORT_ID.
 */
package com.ixvano.android.voicetranslation.database.entity;

import com.ixvano.android.voicetranslation.database.RealmListParcelConverter;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * Realm stores this entity, and Parceler copies it between components through its getters and
 * setters. Equality compares only the fields declared here, not RealmObject state.
 */
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
@Parcel(analyze = SupportPhrase.class, value = Parcel.Serialization.BEAN)
public class SupportPhrase extends RealmObject {
    /**
     * インクリメントID [getIncrementId]
     *
     * サポート対象のフレーズはこのIDでキーを持つ.
     */
    @Getter
    @PrimaryKey
    private long incrementId;
    /**
     * サポート対象の固有のID [getSupportId]
     */
    @Getter
    private long supportId = UNREGISTERED_SUPPORT_ID;
    /**
     * コンテンツタイプ種別 [getSupportType]
     */
    @Getter
    private int supportType = 0;
    /**
     * フレーズタイプ [getPhraseType]
     */
    @Getter
    private int phraseType;
    /**
     * 選択肢番号 [getChoiceNo]
     */
    @Getter
    private int choiceNo;

    /**
     * Each language list defaults to an empty RealmList, so its getter returns a non-null list
     * until a setter or the full constructor replaces it. The converter on the getter and on the
     * setter parameter tells Parceler how to write and read the list, matching the
     * RealmListParcelConverter calls in the Parcelable wrapper.
     */
    @Getter(onMethod_ = @ParcelPropertyConverter(RealmListParcelConverter.class))
    @Setter(onParam_ = @ParcelPropertyConverter(RealmListParcelConverter.class))
    private RealmList<SupportColumn> langJa = new RealmList<>();

    @Getter(onMethod_ = @ParcelPropertyConverter(RealmListParcelConverter.class))
    @Setter(onParam_ = @ParcelPropertyConverter(RealmListParcelConverter.class))
    private RealmList<SupportColumn> langEn = new RealmList<>();

    @Getter(onMethod_ = @ParcelPropertyConverter(RealmListParcelConverter.class))
    @Setter(onParam_ = @ParcelPropertyConverter(RealmListParcelConverter.class))
    private RealmList<SupportColumn> langZh = new RealmList<>();

    @Getter(onMethod_ = @ParcelPropertyConverter(RealmListParcelConverter.class))
    @Setter(onParam_ = @ParcelPropertyConverter(RealmListParcelConverter.class))
    private RealmList<SupportColumn> langTw = new RealmList<>();

    @Getter(onMethod_ = @ParcelPropertyConverter(RealmListParcelConverter.class))
    @Setter(onParam_ = @ParcelPropertyConverter(RealmListParcelConverter.class))
    private RealmList<SupportColumn> langKo = new RealmList<>();

    @Getter(onMethod_ = @ParcelPropertyConverter(RealmListParcelConverter.class))
    @Setter(onParam_ = @ParcelPropertyConverter(RealmListParcelConverter.class))
    private RealmList<SupportColumn> langFr = new RealmList<>();

    @Getter(onMethod_ = @ParcelPropertyConverter(RealmListParcelConverter.class))
    @Setter(onParam_ = @ParcelPropertyConverter(RealmListParcelConverter.class))
    private RealmList<SupportColumn> langPt = new RealmList<>();

    @Getter(onMethod_ = @ParcelPropertyConverter(RealmListParcelConverter.class))
    @Setter(onParam_ = @ParcelPropertyConverter(RealmListParcelConverter.class))
    private RealmList<SupportColumn> langDe = new RealmList<>();

    @Getter(onMethod_ = @ParcelPropertyConverter(RealmListParcelConverter.class))
    @Setter(onParam_ = @ParcelPropertyConverter(RealmListParcelConverter.class))
    private RealmList<SupportColumn> langIt = new RealmList<>();

    @Getter(onMethod_ = @ParcelPropertyConverter(RealmListParcelConverter.class))
    @Setter(onParam_ = @ParcelPropertyConverter(RealmListParcelConverter.class))
    private RealmList<SupportColumn> langEs = new RealmList<>();

    @Getter(onMethod_ = @ParcelPropertyConverter(RealmListParcelConverter.class))
    @Setter(onParam_ = @ParcelPropertyConverter(RealmListParcelConverter.class))
    private RealmList<SupportColumn> langTh = new RealmList<>();

    /**
     * Like the other lang lists, this holds SupportColumn entries; it is not a numeric key like
     * incrementId or supportId.
     */
    @Getter(onMethod_ = @ParcelPropertyConverter(RealmListParcelConverter.class))
    @Setter(onParam_ = @ParcelPropertyConverter(RealmListParcelConverter.class))
    private RealmList<SupportColumn> langId = new RealmList<>();

    @Getter(onMethod_ = @ParcelPropertyConverter(RealmListParcelConverter.class))
    @Setter(onParam_ = @ParcelPropertyConverter(RealmListParcelConverter.class))
    private RealmList<SupportColumn> langRu = new RealmList<>();

    @Getter(onMethod_ = @ParcelPropertyConverter(RealmListParcelConverter.class))
    @Setter(onParam_ = @ParcelPropertyConverter(RealmListParcelConverter.class))
    private RealmList<SupportColumn> langVi = new RealmList<>();

    @Getter(onMethod_ = @ParcelPropertyConverter(RealmListParcelConverter.class))
    @Setter(onParam_ = @ParcelPropertyConverter(RealmListParcelConverter.class))
    private RealmList<SupportColumn> langMy = new RealmList<>();

    @Getter(onMethod_ = @ParcelPropertyConverter(RealmListParcelConverter.class))
    @Setter(onParam_ = @ParcelPropertyConverter(RealmListParcelConverter.class))
    private RealmList<SupportColumn> langNe = new RealmList<>();

    @Getter(onMethod_ = @ParcelPropertyConverter(RealmListParcelConverter.class))
    @Setter(onParam_ = @ParcelPropertyConverter(RealmListParcelConverter.class))
    private RealmList<SupportColumn> langTl = new RealmList<>();

    /**
     * Returns the stored list itself, so changes made through the result change this phrase. The
     * numbering differs from the COLUMN_INDEX constants: for example, getData(4) returns langZh,
     * while COLUMN_INDEX_LANG_JP is 4. getData(13) returns langId, and getData(14) returns langTw,
     * the same list as getData(5). Negative values and values above 19 reach the default and
     * return langEn.
     */
    public List<SupportColumn> getData(int index) {
        // index is a language number; numbers not listed fall back to English
        switch (index) {
            case 0:
                return getLangJa();
            case 4:
                return getLangZh();
            case 5:
                return getLangTw();
            case 6:
                return getLangKo();
            case 7:
                return getLangFr();
            case 8:
                return getLangPt();
            case 9:
                return getLangDe();
            case 10:
                return getLangIt();
            case 11:
                return getLangEs();
            case 12:
                return getLangTh();
            case 13:
                return getLangId();
            case 14:
                return getLangTw();
            case 15:
                return getLangRu();
            case 16:
                return getLangVi();
            case 17:
                return getLangMy();
            case 18:
                return getLangNe();
            case 19:
                return getLangTl();
            // Case 1 shares the default branch, so listing it does not change the result.
            case 1:
            default:
                return getLangEn();
        }
    }

    /**
     * Column positions counted from 0: four non-language columns come first, then one column per
     * language at positions 4 to 20.
     */
    public static final int COLUMN_INDEX_SUPPORT_ID = 0;
    public static final int COLUMN_INDEX_SUPPORT_TYPE = 1;
    public static final int COLUMN_INDEX_CHOICE_NO = 2;
    public static final int COLUMN_INDEX_CHOICE_CANDIDATE = 3;
    public static final int COLUMN_INDEX_LANG_JP = 4;
    public static final int COLUMN_INDEX_LANG_EN = 5;
    public static final int COLUMN_INDEX_LANG_ZH = 6;
    public static final int COLUMN_INDEX_LANG_TW = 7;
    public static final int COLUMN_INDEX_LANG_KO = 8;
    public static final int COLUMN_INDEX_LANG_FR = 9;
    public static final int COLUMN_INDEX_LANG_PT = 10;
    public static final int COLUMN_INDEX_LANG_DE = 11;
    public static final int COLUMN_INDEX_LANG_IT = 12;
    public static final int COLUMN_INDEX_LANG_ES = 13;
    public static final int COLUMN_INDEX_LANG_TH = 14;
    public static final int COLUMN_INDEX_LANG_ID = 15;
    public static final int COLUMN_INDEX_LANG_RU = 16;
    public static final int COLUMN_INDEX_LANG_VI = 17;
    public static final int COLUMN_INDEX_LANG_MY = 18;
    public static final int COLUMN_INDEX_LANG_NE = 19;
    public static final int COLUMN_INDEX_LANG_TL = 20;

    /**
     * CSV_COLUMN_NUMBER is 20 + 1 = 21, the count of positions 0 to 20. The shorter counts are 21
     * - 3 = 18, covering positions 0 to 17 without MY, NE and TL, and 21 - 2 = 19, covering 0 to
     * 18 without NE and TL. Adding a column after LANG_TL means basing CSV_COLUMN_NUMBER on the
     * new last index, which also shifts both derived counts.
     */
    public static final int CSV_COLUMN_NUMBER = COLUMN_INDEX_LANG_TL + 1;
    public static final int CSV_COLUMN_NUMBER_NO_LANGUAGE_MY = CSV_COLUMN_NUMBER - 3;
    public static final int CSV_COLUMN_NUMBER_NO_LANGUAGE_NE_TL = CSV_COLUMN_NUMBER - 2;

    /**
     * Each string equals the name of a field above, so renaming a field without updating its
     * constant breaks any lookup made with these names.
     */
    public static final String INCREMENT_ID = "incrementId";
    public static final String SUPPORT_ID = "supportId";
    public static final String SUPPORT_TYPE = "supportType";
    public static final String PHRASE_TYPE = "phraseType";
    public static final String CHOICE_NO = "choiceNo";
    public static final String LANG_JA = "langJa";
    public static final String LANG_EN = "langEn";
    public static final String LANG_ZH = "langZh";
    public static final String LANG_TW = "langTw";
    public static final String LANG_KO = "langKo";
    public static final String LANG_FR = "langFr";
    public static final String LANG_PT = "langPt";
    public static final String LANG_DE = "langDe";
    public static final String LANG_IT = "langIt";
    public static final String LANG_ES = "langEs";
    public static final String LANG_TH = "langTh";
    public static final String LANG_ID = "langId";
    public static final String LANG_RU = "langRu";
    public static final String LANG_VI = "langVi";
    public static final String LANG_MY = "langMy";
    public static final String LANG_NE = "langNe";
    public static final String LANG_TL = "langTl";

    /**
     * Every phrase built without the full constructor starts with this supportId, so a phrase
     * still holding 0 has not been given another one.
     */
    public static final long UNREGISTERED_SUPPORT_ID = 0;
    public static final long MAX_REGISTER_COUNT_IN_PHRASE = 10;

    /**
     * Parceler's read creates the phrase through this constructor and then fills it with setters,
     * and Realm also needs a public no-argument constructor; field initializers supply the empty
     * lists.
     */
    public SupportPhrase() {
    }

    /**
     * Stores every value as passed, with no checks: the langJp parameter sets langJa, and a null
     * list stays null in place of the empty default. The parameter order differs from the
     * Parcelable wrapper's write order, so match arguments by name rather than by position.
     */
    public SupportPhrase(long incrementId, long supportId, int supportType, int phraseType, int choiceNo, RealmList<SupportColumn> langJp, RealmList<SupportColumn> langEn, RealmList<SupportColumn> langZh, RealmList<SupportColumn> langTw, RealmList<SupportColumn> langKo, RealmList<SupportColumn> langFr, RealmList<SupportColumn> langPt, RealmList<SupportColumn> langDe, RealmList<SupportColumn> langIt, RealmList<SupportColumn> langEs, RealmList<SupportColumn> langTh, RealmList<SupportColumn> langId, RealmList<SupportColumn> langRu, RealmList<SupportColumn> langVi, RealmList<SupportColumn> langMy, RealmList<SupportColumn> langNe, RealmList<SupportColumn> langTl) {
        this.incrementId = incrementId;
        this.supportId = supportId;
        this.supportType = supportType;
        this.phraseType = phraseType;
        this.choiceNo = choiceNo;
        this.langJa = langJp;
        this.langEn = langEn;
        this.langZh = langZh;
        this.langTw = langTw;
        this.langKo = langKo;
        this.langFr = langFr;
        this.langPt = langPt;
        this.langDe = langDe;
        this.langIt = langIt;
        this.langEs = langEs;
        this.langTh = langTh;
        this.langId = langId;
        this.langRu = langRu;
        this.langVi = langVi;
        this.langMy = langMy;
        this.langNe = langNe;
        this.langTl = langTl;
    }
}
