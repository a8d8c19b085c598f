/*
 * Defines a stored phrase with text in seventeen languages plus a parallel set of search strings.
 * Realm persists it, and Parceler parcels it through its getters and setters. Most string
 * constants repeat field names so fields can be referred to by name. The int constants give column
 * positions for CSV rows in a full layout and two shorter ones. A phrase may carry one
 * SupportPhrase, whose supportType decides which kind of support it offers, and a list of
 * SupportPhrases that is parcelled through RealmListParcelConverter.
 */
package com.ixvano.android.voicetranslation.database.entity;

import com.ixvano.android.voicetranslation.database.RealmListParcelConverter;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * Realm entity that is also parcelled by Parceler as a bean, through getters and setters.
 */
@Getter
@Setter
@ToString
@AllArgsConstructor
@EqualsAndHashCode
@Parcel(value = Parcel.Serialization.BEAN,
        analyze = {TextPhrase.class})
public class TextPhrase extends RealmObject {

    public static final String PHRASE_ID = "phraseId";
    public static final String PARENT_ID = "parentId";
    public static final String SUPPORT_ID = "supportId";
    public static final String JP_READING = "jpReading";
    public static final String FAVORITE_ID = "favoriteId";
    public static final String SORT_ID = "sortId";
    public static final String PHRASE_TYPE = "phraseType";

    // Value for an unset parent or favorite link; the constructor starts both parentId and
    // favoriteId at it.
    public static final long UNREGISTERED_PHRASE_ID = -1L;
    public static final String INCREMENT_ID = "incrementId";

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
    public static final String LANGUAGE_RU = "languageRu";
    public static final String LANGUAGE_VI = "languageVi";
    public static final String LANGUAGE_MY = "languageMy";
    public static final String LANGUAGE_NE = "languageNe";
    public static final String LANGUAGE_TL = "languageTl";

    public static final String LANGUAGE_SEARCH_JP = "languageSearchJp";
    public static final String LANGUAGE_SEARCH_ZH = "languageSearchZh";
    public static final String LANGUAGE_SEARCH_TW = "languageSearchTw";
    public static final String LANGUAGE_SEARCH_KO = "languageSearchKo";
    public static final String LANGUAGE_SEARCH_EN = "languageSearchEn";
    public static final String LANGUAGE_SEARCH_TH = "languageSearchTh";
    public static final String LANGUAGE_SEARCH_ID = "languageSearchId";
    public static final String LANGUAGE_SEARCH_FR = "languageSearchFr";
    public static final String LANGUAGE_SEARCH_DE = "languageSearchDe";
    public static final String LANGUAGE_SEARCH_IT = "languageSearchIt";
    public static final String LANGUAGE_SEARCH_ES = "languageSearchEs";
    public static final String LANGUAGE_SEARCH_PT = "languageSearchPt";
    public static final String LANGUAGE_SEARCH_RU = "languageSearchRu";
    public static final String LANGUAGE_SEARCH_VI = "languageSearchVi";
    public static final String LANGUAGE_SEARCH_MY = "languageSearchMy";
    public static final String LANGUAGE_SEARCH_NE = "languageSearchNe";
    public static final String LANGUAGE_SEARCH_TL = "languageSearchTl";

    public static final String SUPPORT_PHRASE = "supportPhrase";
    public static final String SUPPORT_PHRASES = "supportPhrases";

    public static final String CATEGORY_ICON_NAME = "categoryIconName";

    public static final String LANGUAGE_MULTI = "languageMulti";
    public static final String LANGUAGE_SEARCH_MULTI = "languageSearchMulti";

    // Realm primary key, so its value must be unique among stored phrases; it is declared without
    // private, unlike the other fields.
    @PrimaryKey
    long incrementId;
    private long phraseId;
    private long parentId;
    private long supportId;

    private String jpReading;

    private int sortId;

    // Not stored by Realm yet still parcelled, so the checked state survives a Parcel round trip
    // but not a save and reload.
    @Ignore
    private boolean favoriteChecked;
    private long favoriteId;

    // @Required makes Realm reject null for each of these language texts, so every one must be set
    // before saving.
    @Required
    private String languageJp;
    @Required
    private String languageZh;
    @Required
    private String languageTw;
    @Required
    private String languageKo;
    @Required
    private String languageEn;
    @Required
    private String languageTh;
    @Required
    private String languageId;
    @Required
    private String languageFr;
    @Required
    private String languageDe;
    @Required
    private String languageIt;
    @Required
    private String languageEs;
    @Required
    private String languagePt;
    @Required
    private String languageRu;
    @Required
    private String languageVi;
    @Required
    private String languageMy;
    @Required
    private String languageNe;
    @Required
    private String languageTl;

    // Search strings are required as well and are kept apart from the display texts, so changing a
    // text does not change its search string.
    @Required
    private String languageSearchJp;
    @Required
    private String languageSearchZh;
    @Required
    private String languageSearchTw;
    @Required
    private String languageSearchKo;
    @Required
    private String languageSearchEn;
    @Required
    private String languageSearchTh;
    @Required
    private String languageSearchId;
    @Required
    private String languageSearchFr;
    @Required
    private String languageSearchDe;
    @Required
    private String languageSearchIt;
    @Required
    private String languageSearchEs;
    @Required
    private String languageSearchPt;
    @Required
    private String languageSearchRu;
    @Required
    private String languageSearchVi;
    @Required
    private String languageSearchMy;
    @Required
    private String languageSearchNe;
    @Required
    private String languageSearchTl;

    private int phraseType;
    // The single support record consulted by hasCompletionSupport and hasAssistAnswerSupport; it
    // may be null.
    private SupportPhrase supportPhrase;
    // Parcelled through the converter named on its getter and setter, not by Parceler's default
    // list handling.
    private RealmList<SupportPhrase> supportPhrases;

    // Positions in a full CSV row of CSV_COLUMN_NUMBER (21) columns: category, phrase id and
    // support id, then seventeen texts, then the reading at index 20.
    public static final int COLUMN_INDEX_CATEGORY_ID = 0;
    public static final int COLUMN_INDEX_PHRASE_ID = 1;
    public static final int COLUMN_INDEX_SUPPORT_ID = 2;
    public static final int COLUMN_INDEX_LANGUAGE_JP = 3;
    public static final int COLUMN_INDEX_LANGUAGE_EN = 4;
    public static final int COLUMN_INDEX_LANGUAGE_ZH = 5;
    public static final int COLUMN_INDEX_LANGUAGE_TW = 6;
    public static final int COLUMN_INDEX_LANGUAGE_KO = 7;
    public static final int COLUMN_INDEX_LANGUAGE_FR = 8;
    public static final int COLUMN_INDEX_LANGUAGE_PT = 9;
    public static final int COLUMN_INDEX_LANGUAGE_DE = 10;
    public static final int COLUMN_INDEX_LANGUAGE_IT = 11;
    public static final int COLUMN_INDEX_LANGUAGE_ES = 12;
    public static final int COLUMN_INDEX_LANGUAGE_TH = 13;
    public static final int COLUMN_INDEX_LANGUAGE_ID = 14;
    public static final int COLUMN_INDEX_LANGUAGE_RU = 15;
    public static final int COLUMN_INDEX_LANGUAGE_VI = 16;
    public static final int COLUMN_INDEX_LANGUAGE_MY = 17;
    public static final int COLUMN_INDEX_LANGUAGE_NE = 18;
    public static final int COLUMN_INDEX_LANGUAGE_TL = 19;
    public static final int COLUMN_INDEX_JP_READING = 20;
    // In each shorter layout the reading is the last column, at the column count minus one. For
    // example, 18 columns put it at 17, and 19 columns put it at 18.
    public static final int CSV_COLUMN_NUMBER_NO_LANGUAGE_MY = 18;
    public static final int COLUMN_INDEX_JP_READING_NO_LANGUAGE_MY = 17;
    public static final int CSV_COLUMN_NUMBER_NO_LANGUAGE_NE_TL = 19;
    public static final int COLUMN_INDEX_JP_READING_NO_LANGUAGE_NE_TL = 18;
    public static final int CSV_COLUMN_NUMBER = 21;

    public static final long MAX_REGISTER_COUNT_IN_CATEGORY = 1000L; // 一个分类下可保存的最大句子个数

    // Parceler's read builds instances through this no-arg constructor. It seeds parentId and
    // favoriteId with UNREGISTERED_PHRASE_ID (-1) and supportId with 0.
    public TextPhrase() {
        parentId = UNREGISTERED_PHRASE_ID;
        supportId = 0;
        favoriteChecked = false;
        favoriteId = UNREGISTERED_PHRASE_ID;
    }

    // Performs no checks: every phrase is reported valid.
    public boolean checkValidate() {
        return true;
    }

    //返回指定语言编号对应的文本，未知编号返回英语
    public String getTitle(int languageNo) {
        String title;
        // Codes 2 and 3, like any other unlisted value, fall through to English, and codes 5 and
        // 14 both return the Tw text. For example, getTitle(14) returns languageTw and getTitle(3)
        // returns languageEn.
        switch (languageNo) {
            case 0:
                title = this.getLanguageJp();
                break;
            case 4:
                title = this.getLanguageZh();
                break;
            case 5:
            case 14:
                title = this.getLanguageTw();
                break;
            case 6:
                title = this.getLanguageKo();
                break;
            case 7:
                title = this.getLanguageFr();
                break;
            case 8:
                title = this.getLanguagePt();
                break;
            case 9:
                title = this.getLanguageDe();
                break;
            case 10:
                title = this.getLanguageIt();
                break;
            case 11:
                title = this.getLanguageEs();
                break;
            case 12:
                title = this.getLanguageTh();
                break;
            case 13:
                title = this.getLanguageId();
                break;
            case 15:
                title = this.getLanguageRu();
                break;
            case 16:
                title = this.getLanguageVi();
                break;
            case 17:
                title = this.getLanguageMy();
                break;
            case 18:
                title = this.getLanguageNe();
                break;
            case 19:
                title = this.getLanguageTl();
                break;
            case 1:
            default:
                title = this.getLanguageEn();
                break;
        }
        return title;
    }

    // Explicit accessor carrying the converter annotation, so Parceler's bean analysis writes this
    // list with RealmListParcelConverter, as the generated write method does.
    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public RealmList<SupportPhrase> getSupportPhrases() {
        return supportPhrases;
    }

    public void setSupportPhrases(
            @ParcelPropertyConverter(RealmListParcelConverter.class) RealmList<SupportPhrase> supportPhrases) {
        this.supportPhrases = supportPhrases;
    }

    // True only when a support record exists and its supportType is 2; a null supportPhrase gives
    // false.
    public boolean hasCompletionSupport() {
        return (supportPhrase != null && supportPhrase.getSupportType() == 2);
    }

    // The same check for supportType 1, so a given record never makes both methods return true.
    public boolean hasAssistAnswerSupport() {
        return (supportPhrase != null && supportPhrase.getSupportType() == 1);
    }
}
