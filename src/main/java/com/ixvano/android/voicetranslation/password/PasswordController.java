package com.ixvano.android.voicetranslation.password;

/**
 * Controller of passowrd.
 * 
 * パスワード有効性チェック
 * 
 */
public class PasswordController {

	/** パスワード文字数（最小）. */
	private final static int PASSWORD_LENGTH_MIN = 4;

	/**
	 * パスワードチェック（文字数チェック）.
	 * @param password password
	 * @return true：OK false:NG
	 */
	public static boolean validatePassword(final String password) {
		// length counts UTF-16 chars: "abc" fails and "abcd" passes. A null password throws
		// NullPointerException.
		if (password.length() < PASSWORD_LENGTH_MIN) {
			// 文字数エラー.
			return false;
		}

		// 正常終了.
		return true;
	}
}
