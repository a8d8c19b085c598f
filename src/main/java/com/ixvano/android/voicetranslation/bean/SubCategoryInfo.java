/*
 * Builds a sub category entry from the current row of a database Cursor, taking the ID from the
 * "_id" column and the title from the "fromLang" column. toString returns only the title.
 */
package com.ixvano.android.voicetranslation.bean;

import android.database.Cursor;

/**
 * サブカテゴリ情報
 *
 */
public class SubCategoryInfo {

    private long mId;
    private String mTitle;

    /**
     * Reads whichever row the cursor is positioned on, so the caller must move it to a valid row
     * first. If either column is missing, getColumnIndexOrThrow throws IllegalArgumentException.
     */
    public static SubCategoryInfo create(Cursor cursor) {
        SubCategoryInfo categoryInfo = new SubCategoryInfo();

        categoryInfo.mId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        categoryInfo.mTitle = cursor.getString(cursor.getColumnIndexOrThrow("fromLang"));

        return categoryInfo;
    }

    /** ID取得 */
    public long getId(){
        return mId;
    }

    /** タイトル取得 */
    public String getTitle(){
        return mTitle;
    }

    @Override
    public String toString(){
        // Returns the title alone, which is null when the fromLang column held null.
        return mTitle;
    }

}
