package com.ixvano.android.voicetranslation.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * イメージ通訳履歴情報格納用のクラス
 */
public class ImageHistoriesInfo implements Serializable {
    /**
     * Changing this breaks deserialization of stored instances. The text box list must hold
     * Serializable elements, which ImageRecognitionTextBoxInfo is.
     */
    private static final long serialVersionUID = -5151120413605134725L;
    /* イメージ履歴ID */
    private long mImageHistoryId;
    /* 解析結果 */
    private String mOriginalPhraseAll;
    /* 翻訳結果 */
    private String mTranslatedPhraseAll;
    /* 画像イメージ */
    private byte[] mOriginalImage;
    /* 文字枠一覧 */
    private List<ImageRecognitionTextBoxInfo> mImageRecognitionTextBoxInfoList;
    /* 翻訳元のLanguageId */
    private int mFromLanguageId;
    /* 翻訳先のLanguageId */
    private int mToLanguageId;
    /* 登録日付 */
    private long mRegDateAll;
    /* 縦横 */
    private int mHorizontal;
    /* 画面の回転方向 */
    private int mScreenRotate;
    /**
     * 作成日時
     */
    private long mCreateDate;

    /**
     * @return originalPhraseAll :String 解析結果
     */
    public String getOriginalPhraseAll() {
        return mOriginalPhraseAll;
    }

    /**
     * @param originalPhraseAll : 解析結果
     */
    public void setOriginalPhraseAll(final String originalPhraseAll) {
        this.mOriginalPhraseAll = originalPhraseAll;
    }

    /**
     * @return translatedPhraseAll :String 翻訳結果
     */
    public String getTranslatedPhraseAll() {
        return mTranslatedPhraseAll;
    }

    /**
     * @param translatedPhraseAll : 翻訳結果
     */
    public void setTranslatedPhraseAll(final String translatedPhraseAll) {
        this.mTranslatedPhraseAll = translatedPhraseAll;
    }

    /**
     * @return long 作成日時
     */
    public long getCreateDate() {
        return mCreateDate;
    }

    /**
     * @param createDate 作成日時
     */
    public void setCreateDate(final long createDate) {
        this.mCreateDate = createDate;
    }

    /**
     * @return mHorizontal 縦横
     */
    public int getHorizontal() {
        return mHorizontal;
    }

    /**
     * @param horizontal 縦横
     */
    public void setHorizontal(final int horizontal) {
        this.mHorizontal = horizontal;
    }

    /**
     * @return the mImageHistoryId
     */
    public long getImageHistoryId() {
        return mImageHistoryId;
    }

    /**
     * @param imageHistoryId the imageHistoryId to set
     */
    public void setImageHistoryId(final long imageHistoryId) {
        this.mImageHistoryId = imageHistoryId;
    }

    /**
     * @return the originalImage
     */
    public byte[] getOriginalImage() {
        // Returns a copy, so callers cannot change the stored bytes. Each call allocates a full
        // copy of the image.
        if (mOriginalImage == null) {
            return null;
        } else {
            return mOriginalImage.clone();
        }
    }

    /**
     * @param originalImage the originalImage to set
     */
    public void setOriginalImage(final byte[] originalImage) {
        // A null argument clears the image. Any other array is copied, so later changes to the
        // caller's array do not reach this object.
        if (originalImage == null) {
            this.mOriginalImage = null;
        } else {
            this.mOriginalImage = originalImage.clone();
        }
    }

    /**
     * テキストBoxのlist取得処理
     * @return List<ImageRecognitionTextBoxInfo> テキストBoxのlist
     */
    public List<ImageRecognitionTextBoxInfo> getTextBoxInfoList() {
        // Returns the internal list itself, not a copy, so caller changes affect this object.
        // Returns null until the setter has been called.
        return mImageRecognitionTextBoxInfoList;
    }

    /**
     * テキストBoxのlist設定処理
     * @param imageRecognitionTextBoxInfoList テキストBoxのlist
     */
    public void setTextBoxInfoList(final List<ImageRecognitionTextBoxInfo> imageRecognitionTextBoxInfoList) {
        // Copies into a new ArrayList, so later changes to the caller's list are not seen. The
        // stored list is then always Serializable. A null argument throws NullPointerException.
        this.mImageRecognitionTextBoxInfoList = new ArrayList<>(imageRecognitionTextBoxInfoList);
    }

    /**
     * 翻訳元のLanguageId.
     *
     * @return int fromLanguageId
     */
    public int getFromLanguageId() {
        return mFromLanguageId;
    }

    /**
     * 翻訳元のLanguageId.
     *
     * @param fromLanguageId the fromLanguageId to set
     */
    public void setFromLanguageId(final int fromLanguageId) {
        this.mFromLanguageId = fromLanguageId;
    }

    /**
     * 翻訳先のLanguageId
     *
     * @return int toLanguageId
     */
    public int getToLanguageId() {
        return mToLanguageId;
    }

    /**
     * 翻訳先のLanguageId
     *
     * @param toLanguageId the toLanguageId to set
     */
    public void setToLanguageId(final int toLanguageId) {
        this.mToLanguageId = toLanguageId;
    }

    /**
     * 登録日付.
     *
     * @return long regDateAll
     */
    public long getRegDateAll() {
        return mRegDateAll;
    }

    /**
     * 登録日付.
     *
     * @param regDateAll the regDateAll to set
     */
    public void setRegDateAll(final long regDateAll) {
        this.mRegDateAll = regDateAll;
    }

    /**
     * 画面回転方向
     *
     * @return mScreenRotate
     */
    public int getScreenRotate() {
        return mScreenRotate;
    }

    /**
     * 画面回転方向
     *
     * @param screenRotate the mScreenRotate to set
     */
    public void setScreenRotate(final int screenRotate) {
        this.mScreenRotate = screenRotate;
    }
}
