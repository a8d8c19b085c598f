/*
 * Mutable record of one history row: IDs linking it to a subcategory, phrase, favorite, image
 * history and sort position, the language pair, the original, translated and reverse-translated
 * text, timestamps, an undo flag and a thumbnail blob. It is filled either field by field through
 * setters after the no-arg constructor, or in one step from a Cursor already positioned on a row,
 * which reads every column by name. getThumbnail and setThumbnail each clone the array, so callers
 * using them never share the stored bytes.
 */
package com.ixvano.android.voicetranslation.bean;

import android.database.Cursor;

public class HistoriesInfo {

    /**
     * Loaded from the "_id" column, or from "history_id" when the query has no "_id".
     */
    long mHistoryId;
    long mSubCategoryId;
    long mPhraseId;
    long mCardType;
    long mRegDate;
    long mPhoneStartDate;
    long mPhoneEndDate;
    long mFavoritesId;
    /**
     * Declared long but filled from the cursor with getInt, so a value loaded from the database is
     * limited to the int range.
     */
    long mSortId;
    long mImageHistoryId;

    /**
     * The language IDs are plain ints read from "from_language_id" and "to_language_id" with no
     * mapping applied.
     */
    int mFromLanguageId;
    int mToLanguageId;

    String mOriginalPhrase;
    String mTranslatedPhrase;
    String mReverseTranslatedPhrase;
    int mUndoFlg;

	/**
	 * Holds raw image bytes; the setter and getter copy them, but the Cursor constructor stores
	 * the array the cursor returned as is.
	 */
	byte[] mThumbnail;

	/**
     * constructor.
     */
    public HistoriesInfo(){

    }

    /**
     * constructors.
     * @param cursor histories_infoカーソル
     */
    public HistoriesInfo(final Cursor cursor) {
    	// getColumnIndex returns -1 for a missing column, which triggers the fallback; a query
    	// that selects history_id but no _id still fills mHistoryId.
    	int idx = cursor.getColumnIndex("_id");
    	if(idx == -1) {
    		idx = cursor.getColumnIndex("history_id");
    	}

    	// The cursor is read at its current row; the constructor never moves it, so the caller
    	// must position it first.
    	mHistoryId = cursor.getLong(idx);
    	// Unlike the ID, the remaining columns have no fallback name, so the query must select
    	// each of them under exactly these names.
    	mFromLanguageId = cursor.getInt(cursor.getColumnIndex("from_language_id"));
    	mToLanguageId = cursor.getInt(cursor.getColumnIndex("to_language_id"));
    	mOriginalPhrase = cursor.getString(cursor.getColumnIndex("original_phrase"));
    	mTranslatedPhrase = cursor.getString(cursor.getColumnIndex("translated_phrase"));
    	mReverseTranslatedPhrase = cursor.getString(cursor.getColumnIndex("reverse_translated_phrase"));
        mSubCategoryId = cursor.getLong(cursor.getColumnIndex("subcategory_id"));
        mPhraseId = cursor.getLong(cursor.getColumnIndex("phrase_id"));
        mRegDate = cursor.getLong(cursor.getColumnIndex("reg_date"));
        mPhoneStartDate = cursor.getLong(cursor.getColumnIndex("phone_start_date"));
        mPhoneEndDate = cursor.getLong(cursor.getColumnIndex("phone_end_date"));
        mCardType = cursor.getLong(cursor.getColumnIndex("card_type"));
        mFavoritesId = cursor.getLong(cursor.getColumnIndex("favorites_id"));
        mUndoFlg = cursor.getInt(cursor.getColumnIndex("undo_flg"));
        // Read with getInt and widened to long.
        mSortId = cursor.getInt(cursor.getColumnIndex("sort_id"));
        mImageHistoryId = cursor.getLong(cursor.getColumnIndex("image_history_id"));
        // The blob is stored directly, without the clone that setThumbnail applies.
        mThumbnail = cursor.getBlob(cursor.getColumnIndex("thumbnail"));
    }

    /**
     * 会話画面 左側の言語IDを取得する（TXT画面のみ）.
     * @return mFromLanguageId 会話画面 左側の言語ID（TXT画面のみ）
     */
    public int getFromLanguageId() {
        return mFromLanguageId;
    }

    /**
     * 会話画面 左側の言語IDを設定する（TXT画面のみ）.
     * @param mFromLanguageId 会話画面 左側の言語ID（TXT画面のみ）
     */
    public void setFromLanguageId(final int mFromLanguageId) {
        this.mFromLanguageId = mFromLanguageId;
    }

    /**
     * 会話画面 右側の言語IDを取得する（TXT画面・SRC画面・定型文選択画面及び削除画面のみ）.
     * @return mToLanguageId 会話画面 右側の言語ID（TXT画面・SRC画面・定型文選択画面及び削除画面のみ）
     */
    public int getToLanguageId() {
        return mToLanguageId;
    }

    /**
     * 会話画面 右側の言語IDを設定する（TXT画面・SRC画面・定型文選択画面及び削除画面のみ）.
     * @param mToLanguageId 会話画面 右側の言語ID（TXT画面・SRC画面・定型文選択画面及び削除画面のみ）
     */
    public void setToLanguageId(final int mToLanguageId) {
        this.mToLanguageId = mToLanguageId;
    }

    /**
     * 原文を取得する（TXT画面・SRC画面及び削除画面のみ）.
     * @return mOriginalPhrase 原文（TXT画面・SRC画面及び削除画面のみ）
     */
    public String getOriginalPhrase() {
        return mOriginalPhrase;
    }

    /**
     * 原文を設定する（TXT画面・SRC画面及び削除画面のみ）.
     * @param mOriginalPhrase 原文（TXT画面・SRC画面及び削除画面のみ）
     */
    public void setOriginalPhrase(final String mOriginalPhrase) {
        this.mOriginalPhrase = mOriginalPhrase;
    }

    /**
     * 翻訳文を取得する（TXT画面・SRC画面及び削除画面のみ）.
     * @return mTranslatedPhrase 翻訳文（TXT画面・SRC画面及び削除画面のみ）
     */
    public String getTranslatedPhrase() {
        return mTranslatedPhrase;
    }

    /**
     * 翻訳文を設定する（TXT画面・SRC画面及び削除画面のみ）.
     * @param mTranslatedPhrase 翻訳文（TXT画面・SRC画面及び削除画面のみ）
     */
    public void setTranslatedPhrase(final String mTranslatedPhrase) {
        this.mTranslatedPhrase = mTranslatedPhrase;
    }

    /**
     * 逆翻訳文を取得する（TXT画面・SRC画面及び削除画面のみ）.
     * @return mReverseTranslatedPhrase 逆翻訳文（TXT画面・SRC画面及び削除画面のみ）
     */
    public String getReverseTranslatedPhrase() {
        return mReverseTranslatedPhrase;
    }

    /**
     * 逆翻訳文を設定する（TXT画面・SRC画面及び削除画面のみ）.
     * @param mReverseTranslatedPhrase 逆翻訳文（TXT画面・SRC画面及び削除画面のみ）
     */
    public void setReverseTranslatedPhrase(final String mReverseTranslatedPhrase) {
        this.mReverseTranslatedPhrase = mReverseTranslatedPhrase;
    }

    /**
     * サブカテゴリIDを取得する.
     * @return mSubCategoryId サブカテゴリID
     */
    public long getSubCategoryId() {
        return mSubCategoryId;
    }

    /**
     * サブカテゴリIDを設定する.
     * @param mSubCategoryId サブカテゴリID
     */
    public void setSubCategoryId(final long mSubCategoryId) {
        this.mSubCategoryId = mSubCategoryId;
    }

    /**
     * 定型文Idを取得する.
     * @return mPhraseId 定型文Id
     */
    public long getPhraseId() {
        return mPhraseId;
    }

    /**
     * 定型文Idを設定する.
     * @param mPhraseId 定型文Id
     */
    public void setPhraseId(final long mPhraseId) {
        this.mPhraseId = mPhraseId;
    }

    /**
     * 登録日時を取得する.
     * @return mRegDate 登録日時(Unixタイムスタンプ)
     */
    public long getRegDate() {
        return mRegDate;
    }

    /**
     * 登録日時を設定する.
     * @param mRegDate 登録日時(Unixタイムスタンプ)
     */
    public void setRegDate(final long mRegDate) {
        this.mRegDate = mRegDate;
    }

    /**
     * 会話開始日時を取得する.
     * @return mPhoneStartDate 会話開始日時(Unixタイムスタンプ)
     */
    public long getPhoneStartDate() {
        return mPhoneStartDate;
    }

    /**
     * 会話開始日時を設定する.
     * @param mPhoneStartDate 会話開始日時(Unixタイムスタンプ)
     */
    public void setPhoneStartDate(final long mPhoneStartDate) {
        this.mPhoneStartDate = mPhoneStartDate;
    }

    /**
     * 会話終了日時を取得する.
     * @return mPhoneEndDate 会話終了日時(Unixタイムスタンプ))
     */
    public long getPhoneEndDate() {
        return mPhoneEndDate;
    }

    /**
     * 会話終了日時を設定する.
     * @param mPhoneEndDate 会話終了日時(Unixタイムスタンプ)
     */
    public void setPhoneEndDate(final long mPhoneEndDate) {
        this.mPhoneEndDate = mPhoneEndDate;
    }

    /**
     * カードタイプを取得する.
     * @return カードタイプ
     */
    public long getCardType() {
        return mCardType;
    }

    /**
     * カードタイプを設定する.
     * @param mCardType カードタイプ
     */
    public void setCardType(final long mCardType) {
        this.mCardType = mCardType;
    }

    /**
     * Loaded from the "favorites_id" column by the Cursor constructor.
     */
    public long getFavoritesId() {
        return mFavoritesId;
    }

    public void setFavoritesId(final long mFavoritesId) {
        this.mFavoritesId = mFavoritesId;
    }

    /**
     * 取り消しフラグを取得する(0：取り消しなし 1：取り消しあり).
     * @return mUndoFlg 取り消しフラグ（0：取り消しなし 1：取り消しあり）
     */
    public int getUndoFlg() {
        return mUndoFlg;
    }

    /**
     * 取り消しフラグを設定する.
     * @param mUndoFlg 取り消しフラグ（0：取り消しなし 1：取り消しあり）
     */
    public void setUndoFlg(final int mUndoFlg) {
        this.mUndoFlg = mUndoFlg;
    }

    /**
     * ソートIDを取得する.
     * @return ソートID
     */
    public long getSortId() {
        return mSortId;
    }

    /**
     * ソートIDを設定する.
     * @param mSortId ソートID
     */
    public void setSortId(final long mSortId) {
        this.mSortId = mSortId;
    }

    /**
     * The value read from "_id", or from "history_id" when "_id" is absent, unless a setter has
     * replaced it.
     */
    public long getHistoryId() {
        return mHistoryId;
    }

    public void setHistoryId(long mHistoryId) {
		this.mHistoryId = mHistoryId;
	}

    /**
     * 画像翻訳の履歴IDを取得する.
     * @return 画像翻訳の履歴ID
     */
    public long getImageHistoryId() {
        return mImageHistoryId;
    }

    /**
     * 画像翻訳の履歴IDを設定する.
     * @param mImageHistoryId 画像翻訳の履歴ID
     */
    public void setImageHistoryId(final long mImageHistoryId) {
        this.mImageHistoryId = mImageHistoryId;
    }

    /**
     * サムネイルを取得する.
     * @return サムネイル画像データ
     */
    public byte[] getThumbnail() {
        // A null thumbnail is returned as null; otherwise each call returns a fresh copy, so
        // changing the returned array never alters this record.
        if(mThumbnail == null) {
            return null;
        }
        return mThumbnail.clone();
    }

    /**
     * サムネイルを設定する.
     */
    public void setThumbnail(final byte[] thumbnail) {
        // Stores a copy, so later changes to the caller's array do not reach this record; passing
        // null clears the thumbnail.
        if(thumbnail == null) {
            mThumbnail = null;
        } else {
            mThumbnail = thumbnail.clone();
        }
    }

}
