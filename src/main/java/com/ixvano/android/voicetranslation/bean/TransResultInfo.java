/*
 * Serializable record of one translation: the language pair, the recognized text, the translated
 * and reverse texts, a date-time string, and status flags. It is read and written only through
 * plain getters and setters, and it is also exposed as an ITranslateInfo.
 */
package com.ixvano.android.voicetranslation.bean;

import java.io.Serializable;

public class TransResultInfo implements Serializable,ITranslateInfo {
	
	/**
	 * A fixed serialVersionUID keeps stored forms readable as long as the field changes stay
	 * compatible under Java serialization.
	 */
	private static final long serialVersionUID = 2569013692758366589L;
	private String mDateTime;
	private String mLangFrom;
	private String mLangTo;
	private String mAsrText;
	private String mTransText;
	private String mReverseText;
	private boolean mCompleted;
	private boolean mSuccessFlg;
	private boolean mMisrecognized;
	private boolean mFavoriteFlg;
	/**
	 * A new result starts with the download error flag set and no download request until a setter
	 * changes them.
	 */
	private boolean mDownloadErrorFlg = true;
	private boolean mDownloadRequestFlg = false;

	public String getLangFrom() {
		return mLangFrom;
	}
	
	public void setLangFrom(String langFrom) {
		mLangFrom = langFrom;
	}
	
	public String getLangTo() {
		return mLangTo;
	}
	
	public void setLangTo(String langTo) {
		mLangTo = langTo;
	}
	
	public String getAsrText() {
		return mAsrText;
	}
	
	public void setAsrText(String asrText) {
		mAsrText = asrText;
	}
	
	public String getTransText() {
		return mTransText;
	}
	
	public void setTransText(String transText) {
		mTransText = transText;
	}
	
	public String getReverseText() {
		return mReverseText;
	}
	
	public void setReverseText(String reverseText) {
		mReverseText = reverseText;
	}
	
	
	public boolean isCompleted() {
		return mCompleted;
	}

	public void setCompleted(boolean completed) {
		mCompleted = completed;
	}

	public boolean isSuccessFlg() {
		return mSuccessFlg;
	}

	public void setSuccessFlg(boolean successFlg) {
		mSuccessFlg = successFlg;
	}
	
	public boolean isMisrecognized() {
		return mMisrecognized;
	}

	public void setMisrecognized(boolean misrecognized) {
		mMisrecognized = misrecognized;
	}

	public String getDateTime() {
		return mDateTime;
	}

	public void setDateTime(String dateTime) {
		mDateTime = dateTime;
	}
	
	public boolean isFavoriteFlg() {
		return mFavoriteFlg;
	}

	public void setFavoriteFlg(boolean favoriteFlg) {
		mFavoriteFlg = favoriteFlg;
	}

	public boolean isDownloadErrorFlg() {
		return mDownloadErrorFlg;
	}

	public void setDownloadErrorFlg(boolean downloadErrorFlg) {
		mDownloadErrorFlg = downloadErrorFlg;
	}

	public boolean isDownloadRequestFlg() {
		return mDownloadRequestFlg;
	}

	public void setDownloadRequestFlg(boolean downloadRequestFlg) {
		mDownloadRequestFlg = downloadRequestFlg;
	}
}
