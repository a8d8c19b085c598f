package com.ixvano.android.voicetranslation.bean;

import android.graphics.Rect;

import java.io.Serializable;

/**
 * テキストBox毎の解析・翻訳結果を格納するクラス
 */
public class ImageRecognitionTextBoxInfo implements Serializable {
    /**
     * The bounds are stored as four ints rather than a Rect because android.graphics.Rect is not
     * Serializable. Changing this value breaks deserialization of stored instances.
     */
    private static final long serialVersionUID = 1019401192305840963L;
    /* テキストBox毎ID */
    private long mTextBoxInfoId;
    /* 解析結果・翻訳結果を紐付ける主キー */
    private long mImageHistoryId;
    /* 解析結果 */
    private String mOriginalPhrase;
    /* 翻訳結果 */
    private String mTranslatedPhrase;
    /* 翻訳前文字画像の領域情報（左） */
    private int mLeft;
    /* 翻訳前文字画像の領域情報（上） */
    private int mTop;
    /* 翻訳前文字画像の領域情報（右） */
    private int mRight;
    /* 翻訳前文字画像の領域情報（下） */
    private int mBottom;
    /* 登録日付 */
    private long mRegDate;

    /**
     * Get the textBoxInfoId value.
     *
     * @return the textBoxInfoId value
     */
    public long getTextBoxInfoId() {
        return mTextBoxInfoId;
    }

    /**
     * Set the textBoxInfoId value.
     *
     * @param textBoxInfoId the textBoxInfoId value
     */
    public void setTextBoxInfoId(final long textBoxInfoId) {
        this.mTextBoxInfoId = textBoxInfoId;
    }

    /**
     * Get the imageHistoryId value.
     *
     * @return the imageHistoryId value
     */
    public long getImageHistoryId() {
        return mImageHistoryId;
    }

    /**
     * Set the imageHistoryId value.
     *
     * @param imageHistoryId the imageHistoryId value
     */
    public void setImageHistoryId(final long imageHistoryId) {
        this.mImageHistoryId = imageHistoryId;
    }

    /**
     * Get the originalPhrase value.
     *
     * @return the originalPhrase value
     */
    public String getOriginalPhrase() {
        return mOriginalPhrase;
    }

    /**
     * Set the originalPhrase value.
     *
     * @param originalPhrase the originalPhrase value
     */
    public void setOriginalPhrase(final String originalPhrase) {
        this.mOriginalPhrase = originalPhrase;
    }

    /**
     * Get the translatedPhrase value.
     *
     * @return the translatedPhrase value
     */
    public String getTranslatedPhrase() {
        return mTranslatedPhrase;
    }

    /**
     * Set the translatedPhrase value.
     *
     * @param translatedPhrase the translatedPhrase value
     */
    public void setTranslatedPhrase(final String translatedPhrase) {
        this.mTranslatedPhrase = translatedPhrase;
    }

    /**
     * 翻訳前文字画像の領域情報を取得
     * @return 翻訳前文字画像の領域情報
     */
    public Rect getRect() {
        // Builds a new Rect on every call, so changing the result does not change the stored
        // bounds. For example, left 10, top 20, right 110 and bottom 60 give a width of 100 and a
        // height of 40.
        return new Rect(mLeft, mTop, mRight, mBottom);
    }

    /**
     * 翻訳前文字画像の領域情報を設定
     * @param rect 翻訳前文字画像の領域情報
     */
    public void setRect(Rect rect) {
        // A null rect throws NullPointerException. The values are copied without checking that
        // left ≤ right or top ≤ bottom. Later changes to the passed Rect are not seen.
        this.mLeft = rect.left;
        this.mTop = rect.top;
        this.mRight = rect.right;
        this.mBottom = rect.bottom;
    }

    /**
     * 登録日付.
     *
     * @return long regDate
     */
    public long getRegDate() {
        return mRegDate;
    }

    /**
     * 登録日付.
     *
     * @param regDate the regDate to set
     */
    public void setRegDate(long regDate) {
        this.mRegDate = regDate;
    }

}
