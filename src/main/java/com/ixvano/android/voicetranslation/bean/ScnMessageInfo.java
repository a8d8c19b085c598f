/*
 * Serializable record of one message: its id, count and types as strings, the source and
 * translated text, a translation flag, and the recognition, voice and language settings that go
 * with it. Every string field starts empty and the flag false, so a fresh instance yields no null
 * until a setter is given one. Accessors only read or replace fields; ScnRequestInfo keeps one
 * instance as its shared msgInfo through setMsgInfo and getMsgInfo.
 */
package com.ixvano.android.voicetranslation.bean;

import java.io.Serializable;

/**
 * 
 * ScnMessageInfoクラス
 * 
 * メッセージの情報
 * 
 */
public class ScnMessageInfo implements Serializable {
	/**
	 * シリアルVersionNO
	 */
	private static final long serialVersionUID = -2024297719657807256L;
	// メッセージID
	private String msgid = "";
	// メッセージ数
	private String msgnum = "";
	// メッセージ種別
	private String msgtype = "";
	// 通知種別
	private String noticetype = "";
	// 原文
	private String msgtextFrom = "";
	// 訳文
	private String msgtextTo = "";
	// 翻訳フラグ
	private boolean translationFlag = false;
	// 音声認識エンジン
	private String recMethod = "";
	// 音声合成時の性別
	private String sexType = "";
	// 翻訳元言語
	private String fromLanguage = "";
	// 翻訳先言語
	private String toLanguage = "";

	/**
	 * msgnum is held as a String like the other counters here, so callers parse or compare it
	 * themselves; no numeric check is made.
	 */
	public void setMsgid(final String msgid) {
		this.msgid = msgid;
	}

	public String getMsgid() {
		return msgid;
	}

	public void setMsgnum(final String msgnum) {
		this.msgnum = msgnum;
	}

	public String getMsgnum() {
		return msgnum;
	}

	public void setMsgtype(final String msgtype) {
		this.msgtype = msgtype;
	}

	public String getMsgtype() {
		return msgtype;
	}

	public void setNoticetype(final String noticetype) {
		this.noticetype = noticetype;
	}

	public String getNoticetype() {
		return noticetype;
	}

	public void setMsgtextFrom(final String msgtextFrom) {
		this.msgtextFrom = msgtextFrom;
	}

	public String getMsgtextFrom() {
		return msgtextFrom;
	}

	public void setMsgtextTo(final String msgtextTo) {
		this.msgtextTo = msgtextTo;
	}

	public String getMsgtextTo() {
		return msgtextTo;
	}

	/**
	 * The setter takes a plain flag while the getter uses the boolean is-prefix, so property-based
	 * readers see the name translationFlag.
	 */
	public void setTranslationFlag(final boolean flag) {
		this.translationFlag = flag;
	}

	public boolean isTranslationFlag() {
		return translationFlag;
	}

	public String getRecMethod() {
		return recMethod;
	}

	public void setRecMethod(final String recMethod) {
		this.recMethod = recMethod;
	}

	public String getSexType() {
		return sexType;
	}

	public void setSexType(final String sexType) {
		this.sexType = sexType;
	}

	public String getFromLanguage() {
		return fromLanguage;
	}

	public void setFromLanguage(final String fromLanguage) {
		this.fromLanguage = fromLanguage;
	}

	public String getToLanguage() {
		return toLanguage;
	}

	public void setToLanguage(final String toLanguage) {
		this.toLanguage = toLanguage;
	}
}
