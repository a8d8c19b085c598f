/*
 * Builds a favourite phrase record from the current row of a database Cursor. create reads the
 * "_id", "fromLang", "toLang" and "parent_id" columns into the fields, and the getters expose them
 * read-only.
 */
package com.ixvano.android.voicetranslation.bean;

import android.database.Cursor;

/**
 * お気に入りのフレーズ情報を格納するクラス
 */
public class PhraseInfo {

    /** ID */
    private long mId;

    /** 翻訳言語(翻訳元) */
    private String mFromLanguage;

    /** 翻訳言語(翻訳先) */
    private String mToLanguage;

    /** 中カテゴリのID */
    private long mSubCategoryId;

    /**
     * カーソルからPhraseInfoを作成します
     * 
     * @param c カーソル
     * @return 作成したPhraseInfo
     */
    public static PhraseInfo create(Cursor c) {
        // Reads whichever row the cursor is positioned on, so the caller must move it to a valid
        // row first.
        PhraseInfo info = new PhraseInfo();
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing from the
        // query result.
        int index = c.getColumnIndexOrThrow("_id");
        info.mId = c.getLong(index);
        index = c.getColumnIndexOrThrow("fromLang");
        info.mFromLanguage = c.getString(index);
        index = c.getColumnIndexOrThrow("toLang");
        info.mToLanguage = c.getString(index);
        // The "parent_id" column supplies the sub-category id returned by getSubCategoryId.
        index = c.getColumnIndexOrThrow("parent_id");
        info.mSubCategoryId = c.getLong(index);

        return info;
    }

    /**
     * フレーズIDを取得します
     * 
     * @return フレーズID
     */
    public long getId() {
        return mId;
    }

    /**
     * 翻訳言語(翻訳元)を取得します
     * 
     * @return 翻訳言語(翻訳元)
     */
    public String getFromLanguage() {
        return mFromLanguage;
    }

    /**
     * 中カテゴリIDを取得します
     * 
     * @return 中カテゴリID
     */
    public long getSubCategoryId() {
        return mSubCategoryId;
    }
}
