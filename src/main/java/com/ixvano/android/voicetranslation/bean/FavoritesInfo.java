package com.ixvano.android.voicetranslation.bean;

/**
 * Favorite entry. Its fields are package-private, so code in this package can write them directly
 * without the setters.
 */
public class FavoritesInfo {

    long mSubcategoryId;
    long mPhraseId;
    long mCardType;
    int mFromLanguageId;
    int mToLanguageId;
    String mOriginalPhrase;
    String mTranslatedPhrase;
    String mReverseTranslatedPhrase;
    long mImageHistoryId;
    long mCreateDate;
    /**
     * Writing this field directly skips the copy that setThumbnail makes.
     */
    byte[] mThumbnail;

    /**
     * 会話画面 左側の言語ID（TXT画面のみ）.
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
     * @return mSubcategoryId サブカテゴリID
     */
    public long getSubcategoryId() {
        return mSubcategoryId;
    }

    /**
     * サブカテゴリIDを設定する.
     * @param mSubcategoryId サブカテゴリID
     */
    public void setSubcategoryId(final long mSubcategoryId) {
        this.mSubcategoryId = mSubcategoryId;
    }

    /**
     * 定型文IDを取得する.
     * @return mPhraseId 定型文ID
     */
    public long getPhraseId() {
        return mPhraseId;
    }

    /**
     * 定型文IDを設定する.
     * @param mPhraseId 定型文ID
     */
    public void setPhraseId(final long mPhraseId) {
        this.mPhraseId = mPhraseId;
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
     * 作成日時(Unixタイムスタンプ)を取得する.
     * @return mCreateDate 作成日時(Unixタイムスタンプ)
     */
    public long getCreateDate() {
        return mCreateDate;
    }

    /**
     * 作成日時(Unixタイムスタンプ)を設定する.
     * @param mCreateDate 作成日時(Unixタイムスタンプ)
     */
    public void setCreateDate(final long mCreateDate) {
        this.mCreateDate = mCreateDate;
    }

    /**
     * サムネイルを取得する.
     * @return サムネイル画像データ
     */
    public byte[] getThumbnail() {
        // Returns a copy, so changes by the caller never reach the stored bytes. Null passes
        // through.
        if (mThumbnail == null) {
            return null;
        }
        return mThumbnail.clone();
    }

    /**
     * サムネイルを設定する.
     */
    public void setThumbnail(final byte[] thumbnail) {
        // Stores a copy, so later changes to the caller's array are not seen here. Null clears the
        // thumbnail.
        if (thumbnail == null) {
            mThumbnail = null;
        } else {
            mThumbnail = thumbnail.clone();
        }
    }
}
