package com.ixvano.android.voicetranslation.versioncheck;

import com.ixvano.android.voicetranslation.versioncheck.data.FixedPhraseCheckResultData;

/**
 * This class is Listener for a request of version check. Call back from
 * AsyncTask of version check.
 *
 */
public interface FixedPhraseVersionCheckListener {

	/**
	 * サービスキーありの場合の選択肢翻訳ファイルダウンロード成功時のダイアログ表示
	 *
	 * @param resultData
	 */
	void onBusinessDLSuccessDialog(FixedPhraseCheckResultData resultData);

	/**
	 * サービスキーなしの場合の選択肢翻訳ファイルダウンロード成功時のダイアログ表示
	 *
	 * @param resultData
	 */
	void onConsumerDLSuccessDialog(FixedPhraseCheckResultData resultData);

	/**
	 * エラー時のダイアログ表示
	 *
	 * @param resultData
	 * @param hasServiceKey
	 */
	void onErrorDialog(FixedPhraseCheckResultData resultData, boolean hasServiceKey);
}
