package com.ixvano.android.voicetranslation.bean;

import java.io.Serializable;

/**
 *
 * OCR communication Entity
 */
public class OcrMessageBean implements Serializable {

	/**
	 * mOcrResultList is transient and comes back null after deserialization, so callers must
	 * rebuild it.
	 */
	private static final long serialVersionUID = -7419071639449421525L;

	/**
	 * OCR received message ID
	 */
	private String mMsgId;

	/**
	 * OCR recognition result list
	 */
	transient private OcrResultList mOcrResultList;

	/**
	 * 画像データ幅
	 */
	private String mImageDataWidth;

	/**
	 * Image data height
	 */
	private String mImageDataHeight;

	/**
	 * Image data vertical / horizontal direction
	 */
	private String mImageDataHorizontal;

	/**
	 * Only the message id gets a default. The image dimension strings stay null until set.
	 */
	public OcrMessageBean() {
		mMsgId = "";
	}

	/**
	 * Acquisition processing of OCR received message ID
	 *
	 * @return msgId  ID of OCR received message
	 */
	public String getMsgId() {
		return mMsgId;
	}

	/**
	 * Setting processing of OCR received message ID
	 *
	 * @param msgId ID of OCR received message
	 */
	public void setMsgId(final String msgId) {
		this.mMsgId = msgId;
	}

	/**
	 *
	 * Acquisition processing of image data width
	 * @return Image data width
	 */
	public String getImageDataWidth() {
		return mImageDataWidth;
	}

	/**
	 *
	 * Setting processing of image data width
	 * @param imageDataWidth	Image data width
	 */
	public void setImageDataWidth(final String imageDataWidth) {
		// Kept as the string that was received. Callers must parse it themselves.
		this.mImageDataWidth = imageDataWidth;
	}

	/**
	 *
	 * Acquisition processing of image data height
	 * @return Image data height
	 */
	public String getImageDataHeight() {
		return mImageDataHeight;
	}

	/**
	 *
	 * Setting processing of image data height
	 * @param imageDataHeight	Image data height
	 */
	public void setImageDataHeight(final String imageDataHeight) {
		this.mImageDataHeight = imageDataHeight;
	}

	/**
	 *
	 * Acquisition processing of image data vertical / horizontal direction
	 * @return Image data vertical / horizontal direction
	 */
	public String getImageDataHorizontal() {
		return mImageDataHorizontal;
	}

	/**
	 *
	 * Setting processing of image data vertical / horizontal direction
	 * @param imageDataHorizontal	Image data vertical / horizontal direction
	 */
	public void setImageDataHorizontal(final String imageDataHorizontal) {
		this.mImageDataHorizontal = imageDataHorizontal;
	}

	/**
	 * Acquisition of OCR recognition result list
	 * @return OcrResultList OCR recognition result list
	 */
	public OcrResultList getOcrResultList() {
		return mOcrResultList;
	}

	/**
	 * OCR 認識結果一覧の設定
	 * @param ocrResultList  OCR 認識結果一覧
	 */
	public void setOcrResultList(final OcrResultList ocrResultList) {
		this.mOcrResultList = ocrResultList;
	}
}
