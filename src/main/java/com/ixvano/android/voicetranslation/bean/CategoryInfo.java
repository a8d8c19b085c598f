package com.ixvano.android.voicetranslation.bean;

import android.database.Cursor;

/**
 * Category row read from a cursor.
 */
public class CategoryInfo {

    private long mId; // 定型文ID
    private String mTitle; // 定型文
    private String mIconName; // カテゴリイメージ名称

    /**
     * cursolから値を設定する.
     * @param cursor
     * @return categoryInfo
     */
    public static CategoryInfo create(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from the
        // projection. The title comes from the "fromLang" column.
        CategoryInfo entity = new CategoryInfo();
        entity.mId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        entity.mTitle = cursor.getString(cursor.getColumnIndexOrThrow("fromLang"));
        entity.mIconName = cursor
                .getString(cursor.getColumnIndexOrThrow("category_icon_name"));
        return entity;
    }

    /**
     * mIdを取得する.
     * @return mId 定型文ID
     */
    public long getId() {
        return mId;
    }

    /**
     * タイトルを取得する.
     * @return mTitle 定型文
     */
    public String getTitle() {
        return mTitle;
    }
    /**
     * アイコン名称を取得する.
     * @return mIconName アイコン名称
     */
    public String getIconName() {
        return mIconName;
    }
}
