/*
 * Serializable record of one message to delete, holding its id, number and type as strings that
 * start empty, so getters return "" until set; setters store any value, null included, without
 * checks.
 */
package com.ixvano.android.voicetranslation.bean;

import java.io.Serializable;

/**
 * 
 * ScnDeleteMessageInfoクラス
 * 
 * 削除メッセージの情報
 * 
 */
public class ScnDeleteMessageInfo implements Serializable {
	/**
	 * シリアルVersionNO
	 */
	private static final long serialVersionUID = -625060059794145895L;

	private String delMsgId = "";
	private String delMsgNum = "";
	private String delMsgType = "";

	public String getDelMsgId() {
		return delMsgId;
	}

	public void setDelMsgId(final String delMsgId) {
		this.delMsgId = delMsgId;
	}

	public String getDelMsgNum() {
		return delMsgNum;
	}

	public void setDelMsgNum(final String delMsgNum) {
		this.delMsgNum = delMsgNum;
	}

	public String getDelMsgType() {
		return delMsgType;
	}

	public void setDelMsgType(final String delMsgType) {
		this.delMsgType = delMsgType;
	}

}
