package com.ixvano.android.voicetranslation.bean;

import android.graphics.Rect;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Image recognition entity
 */
public class OcrResultInfo {

	/**
	 * Recognized text
	 */
	private String mOcrText;

	/**
	 * Text range
	 */
	private Rect mOcrTextFrame;

	/**
	 * Confidence
	 */
	private String mScore;

	/**
	 * Suspicious flag
	 */
	private String mSubpicious;

	/**
	 * Acquisition processing of text data
	 *
	 * @return mOcrText recognized text
	 */
	public String getOcrText() {
		return mOcrText;
	}

	/**
	 * Setting processing of text data
	 *
	 * @param ocrText Recognized text
	 */
	public void setOcrText(final String ocrText) {
		this.mOcrText = ocrText;
	}

	/**
	 *
	 * Acquisition processing of text range
	 * @return mOcrTextFrame text range
	 */
	public Rect getOcrTextFrame() {
		return mOcrTextFrame;
	}

	/**
	 *
	 * Setting processing of text range
	 * @param ocrTextFrame Text range
	 */
	public void setOcrTextFrame(final Rect ocrTextFrame) {
		this.mOcrTextFrame = ocrTextFrame;
	}

	/**
	 *
	 * Acquisition processing of confidence
	 * @return mScore Recognized confidence
	 */
	public String getScore() {
		return mScore;
	}

	/**
	 *
	 * Setting processing of confidence
	 * @param score Recognized confidence
	 */
	public void setScore(final String score) {
		this.mScore = score;
	}

	/**
	 *
	 * Acquisition processing of suspicious flag
	 * @return mSubpicious Recognized suspicious flag
	 */
	public String geSubpicious() {
		return mSubpicious;
	}

	/**
	 *
	 * Setting processing of suspicious flag
	 * @param subpicious Recognized suspicious flag
	 */
	public void setSubpicious(final String subpicious) {
		this.mSubpicious = subpicious;
	}

	/**
	 * JSON object initialization
	 *
	 * @param jsonResultInfo jsonResultInfo
	 * @throws JSONException JSONException
	 */
	public void fromJSON(final JSONObject jsonResultInfo) throws JSONException {
		Rect rect;

		// A new Rect on every call, so frames returned earlier are not changed by a later parse.
		rect = new Rect();

		// jsonObject ="{"text":"グレード","left":"213","top":"301","right":"520","bottom":"416","score":"0.9","subpicious":"0.2"}";
		this.setOcrText(jsonResultInfo.getString("text"));
		// Coordinates arrive as strings. A non-numeric value throws NumberFormatException, not
		// JSONException, and the text set above stays. In the example above, left 213 and right
		// 520 give a width of 307.
		rect.left = Integer.parseInt(jsonResultInfo.getString("left"));
		rect.top = Integer.parseInt(jsonResultInfo.getString("top"));
		rect.right = Integer.parseInt(jsonResultInfo.getString("right"));
		rect.bottom = Integer.parseInt(jsonResultInfo.getString("bottom"));

		this.setOcrTextFrame(rect);
		// Score and the suspicious flag are kept as strings and not parsed.
		this.setScore(jsonResultInfo.getString("score"));
		this.setSubpicious(jsonResultInfo.getString("subpicious"));
	}
}
