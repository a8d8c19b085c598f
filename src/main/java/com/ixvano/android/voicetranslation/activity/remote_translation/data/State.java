/*
 * Mutable holder for one remote translation session: connection flag, session ID, input indicator,
 * selected languages, last request result, spoken and translated messages, and talking and
 * translating flags. Lombok's @Data generates the accessors, equals, hashCode and toString.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation.data;

import com.ixvano.android.voicetranslation.bean.MessageBean;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class State {

	/**
	 * APLとの接続状態を示す
	 */
	private boolean aplConnected = false;

	/**
	 * APLから払い出されたセッションIDを設定する。
	 */
	private String sessionId = null;

	/**
	 * 自身の入力状態を設定する。
	 */
	private String indicator = null;

	/**
	 * 選択された言語を保持する。
	 */
	private String fromLanguage = "";
	/**
	 * clear sets both language fields to null rather than back to the empty string they start
	 * with, so code reading them after clear must handle null.
	 */
	private String toLanguage = "";


	/**
	 * Http-request要求時の結果を保持する。
	 */
	private String requestResult = null;

	/**
	 * 発話・翻訳結果を保持する
	 */
	private List<MessageBean> messageBeanList = new ArrayList<>();

	/**
	 * 発話中を表す。
	 * （本プロパティがtrueの場合は発話中と判断）
	 */
	private boolean talking = false;

	/**
	 * 翻訳中を表す。
	 * （本プロパティがtrueの場合は翻訳中と判断）
	 */
	private boolean translating = false;

	/**
	 * 現在の状態をクリアする
	 */
	public void clear() {
		/** APLとの接続有無 */
		aplConnected = false;
		/** APLのセッションID */
		sessionId = null;

		/** Indicator */
		indicator = null;
		/** FROM言語 */
		fromLanguage = null;
		/** TO言語 */
		toLanguage = null;
		/** Http-Request要求時の結果 */
		requestResult = null;
		/** APLからの発話結果、翻訳結果 */
		messageBeanList = new ArrayList<>();

		/** 発話中を表すフラグ */
		talking = false;
		/** 翻訳中を表すフラグ */
		translating = false;
	}
}
