/*
 * Maps one sub-category row, with a parent id, a sort key and a title in each of twelve languages,
 * onto a Realm entity. create copies the cursor's current row into a new unmanaged instance
 * through the Lombok-generated setters, and getTitle later picks one stored title by an integer
 * language code.
 */
package com.ixvano.android.voicetranslation.database.entity;

import android.database.Cursor;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Lombok generates the getters and setters that create and callers use; equality and hashCode
 * compare only the declared fields and skip RealmObject's own state.
 */
@Deprecated
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@AllArgsConstructor
public class SubCategory extends RealmObject {
    /**
     * Sentinel id of -1; nothing in this class assigns it, so a fresh instance holds 0 until a
     * value is set.
     */
    public static final long UNREGISTERED_SUB_CATEGORY_ID = -1;

    /**
     * These public strings spell the Java field names, such as subCategoryId, which is the form
     * Realm query methods take, unlike the snake_case cursor column names below.
     */
    public static final String SUB_CATEGORY_ID = "subCategoryId";
    public static final String PARENT_ID = "parentId";
    public static final String LANGUAGE_JP = "languageJp";
    public static final String LANGUAGE_EN = "languageEn";
    public static final String LANGUAGE_ZH = "languageZh";
    public static final String LANGUAGE_TW = "languageTw";
    public static final String LANGUAGE_KO = "languageKo";
    public static final String LANGUAGE_TH = "languageTh";
    public static final String LANGUAGE_ID = "languageId";
    public static final String LANGUAGE_ES = "languageEs";
    public static final String LANGUAGE_FR = "languageFr";
    public static final String LANGUAGE_PT = "languagePt";
    public static final String LANGUAGE_DE = "languageDe";
    public static final String LANGUAGE_IT = "languageIt";
    public static final String SORT_ID = "sortId";
    public static final String CATEGORY_ICON_NAME = "categoryIconName";
    /**
     * Column names expected in the source cursor; create resolves each with getColumnIndexOrThrow,
     * so a cursor lacking any one of them throws IllegalArgumentException and no object is
     * returned.
     */
    private static final String COLUMN_NAME_SUBCATEGORY_ID = "subcategory_id";
    private static final String COLUMN_NAME_PARENT_ID = "parent_id";
    private static final String COLUMN_NAME_LANGUAGE_JP = "language_jp";
    private static final String COLUMN_NAME_LANGUAGE_EN = "language_en";
    private static final String COLUMN_NAME_LANGUAGE_ZH = "language_zh";
    private static final String COLUMN_NAME_LANGUAGE_TW = "language_tw";
    private static final String COLUMN_NAME_LANGUAGE_KO = "language_ko";
    private static final String COLUMN_NAME_LANGUAGE_TH = "language_th";
    private static final String COLUMN_NAME_LANGUAGE_ID = "language_id";
    private static final String COLUMN_NAME_LANGUAGE_ES = "language_es";
    private static final String COLUMN_NAME_LANGUAGE_FR = "language_fr";
    private static final String COLUMN_NAME_LANGUAGE_PT = "language_pt";
    private static final String COLUMN_NAME_LANGUAGE_DE = "language_de";
    private static final String COLUMN_NAME_LANGUAGE_IT = "language_it";
    private static final String COLUMN_NAME_SORT_ID = "sort_id";
    /**
     * Realm treats this as unique: copyToRealm fails on an id already stored, while
     * copyToRealmOrUpdate replaces the existing object.
     */
    @PrimaryKey
    private long subCategoryId;
    private long parentId;
    /**
     * Required makes Realm reject null for every title field, so each language title must hold a
     * string before the object is saved.
     */
    @Required
    private String languageJp;
    @Required
    private String languageEn;
    @Required
    private String languageZh;
    @Required
    private String languageTw;
    @Required
    private String languageKo;
    @Required
    private String languageTh;
    @Required
    private String languageId;
    @Required
    private String languageEs;
    @Required
    private String languageFr;
    @Required
    private String languagePt;
    @Required
    private String languageDe;
    @Required
    private String languageIt;
    /**
     * Ordering key read from the sort_id column; this class stores it but does no sorting itself.
     */
    private int sortId;

    /**
     * Reads only the row the cursor currently points at, so the caller must have moved it onto a
     * valid row first; the cursor is neither advanced nor closed here. The returned object is new
     * and unmanaged until copied into a Realm.
     */
    public static SubCategory create(Cursor cursor) {
        SubCategory obj = new SubCategory();
        obj.setSubCategoryId(cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_NAME_SUBCATEGORY_ID)));
        obj.setParentId(cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_NAME_PARENT_ID)));
        obj.setLanguageJp(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME_LANGUAGE_JP)));
        obj.setLanguageEn(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME_LANGUAGE_EN)));
        obj.setLanguageZh(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME_LANGUAGE_ZH)));
        obj.setLanguageTw(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME_LANGUAGE_TW)));
        obj.setLanguageKo(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME_LANGUAGE_KO)));
        obj.setLanguageTh(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME_LANGUAGE_TH)));
        obj.setLanguageId(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME_LANGUAGE_ID)));
        obj.setLanguageEs(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME_LANGUAGE_ES)));
        obj.setLanguageFr(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME_LANGUAGE_FR)));
        obj.setLanguagePt(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME_LANGUAGE_PT)));
        obj.setLanguageDe(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME_LANGUAGE_DE)));
        obj.setLanguageIt(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME_LANGUAGE_IT)));
        // sort_id is read as an int, unlike the two ids, which are read as longs.
        obj.setSortId(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_NAME_SORT_ID)));
        return obj;
    }

    // Returns the title for the given language code; unknown codes are rejected.
    public String getTitle(int language) {
        // Codes do not follow the field order: for example getTitle(7) returns languageFr,
        // getTitle(12) languageTh and getTitle(13) languageId. Codes 2 and 3, negatives and
        // anything above 13 reach default and throw without a message.
        switch (language) {
            case 0:
                return languageJp;
            case 1:
                return languageEn;
            case 4:
                return languageZh;
            case 5:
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
            default:
                throw new IllegalArgumentException();
        }
    }
}
