/*
 * Holds the remote translation preferences in memory: whether to show the receiver popup, and the
 * selected from and to language indices. They are backed by the default SharedPreferences. The
 * constructor loads them at once, and setters change only the in-memory copy until save writes all
 * three back.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation.data;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class RemoteTranslationSetting extends ContextWrapper {

	private static final String PREF_KEY_INDICATE_RECEIVER_POPUP = "PREF_KEY_INDICATE_RECEIVER_POPUP";
	private static final String PREF_KEY_SELECTED_FROM_LANGUAGE = "PREF_KEY_SELECTED_FROM_LANGUAGE";
	private static final String PREF_KEY_SELECTED_TO_LANGUAGE = "PREF_KEY_SELECTED_TO_LANGUAGE";

	private SharedPreferences sharedPreferences;

	/** 受信側のポップアップを表示するか */
	private boolean indicateReceiverPopup;

	/** FROMに選択された言語のindex
	 * デフォルトは0
	 */
	private int fromLanguageIndex;

	/** TOに選択された言語のindex
	 * デフォルトは1
	 */
	private int toLanguageIndex;

	public boolean isIndicateReceiverPopup() {
		return indicateReceiverPopup;
	}

	public void setIndicateReceiverPopup(boolean indicateReceiverPopup) {
		this.indicateReceiverPopup = indicateReceiverPopup;
	}

	public int getFromLanguageIndex() {
		return fromLanguageIndex;
	}

	public void setFromLanguageIndex(int fromLanguageIndex) {
		this.fromLanguageIndex = fromLanguageIndex;
	}

	public int getToLanguageIndex() {
		return toLanguageIndex;
	}

	public void setToLanguageIndex(int toLanguageIndex) {
		this.toLanguageIndex = toLanguageIndex;
	}

	public RemoteTranslationSetting(Context base) {
		super(base);
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(base);
		load();
	}

	/**
	 * Overwrites all three fields, so setter changes not yet saved are lost; missing keys give
	 * true, 0 and 1.
	 */
	public void load() {
		this.indicateReceiverPopup = sharedPreferences.getBoolean(PREF_KEY_INDICATE_RECEIVER_POPUP, true);
		this.fromLanguageIndex = sharedPreferences.getInt(PREF_KEY_SELECTED_FROM_LANGUAGE, 0);
		this.toLanguageIndex = sharedPreferences.getInt(PREF_KEY_SELECTED_TO_LANGUAGE, 1);
	}

	public void save() {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(PREF_KEY_INDICATE_RECEIVER_POPUP, this.indicateReceiverPopup);
		editor.putInt(PREF_KEY_SELECTED_FROM_LANGUAGE, this.fromLanguageIndex);
		editor.putInt(PREF_KEY_SELECTED_TO_LANGUAGE, this.toLanguageIndex);
		// apply writes to disk asynchronously, but a load right after still sees the new values
		// through the same SharedPreferences instance.
		editor.apply();
	}
}
