/*
 * Keeps app-wide settings in the default SharedPreferences: a SHA-256 hash of the password, the
 * location choice, and the service key, which is stored encrypted through KeyStoreManager. The
 * decrypted service key and the location value are cached in static fields, so reads after the
 * first skip preferences and decryption. Only the methods here update those caches. dropServiceKey
 * clears the keys, the password, the stored key and the cache together.
 */
package com.ixvano.android.voicetranslation.password;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.common.utils.keys.KeyStoreManager;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;

import java.util.Locale;

/**
 * パスワード設定.
 */
public class PasswordSetting {
	private final static String KEY_PASSWORD = "key_password"; // NOPMD
    private final static String KEY_USE_LOCATION = "key_use_location"; // NOPMD
	public static final String SERVICE_KEY_PREF = "SERVICE_KEY_COMPARE";
	/**
	 * An empty string, not null, marks an uncached key, and every reader checks for both null and
	 * empty.
	 */
	private static String sServiceKey = "";
	private static String sUseLocation = null;

	/**
	 * パスワードが設定済みかチェックする.
	 * @param context コンテキスト
	 * @return 設定済みの場合はtrue
	 */
	public static boolean isPasswordRegistered(final Context context) {
		final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
		final String value = sharedPref.getString(KEY_PASSWORD, null);
		// Only presence is tested, since the stored value is a hash. deletePassword stores null,
		// which SharedPreferences treats as a removal, so this returns false again.
		return (value != null);
	}

	/**
	 * 登録したパスワードを読み込む.
	 * @param context context
	 * @return パスワード
	 */
	public static String loadPassword(final Context context) {
		final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
		// Returns the stored hash, not the plain text, because savePassword hashes before writing.
		return sharedPref.getString(KEY_PASSWORD, null);
	}

	/**
	 * 保存機能.
	 * @param context context
	 * @param password パスワード
	 */
	public static void savePassword(final Context context, final String password) {
		final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
		final SharedPreferences.Editor editor = sharedPref.edit();

		// SHA256として保存する.

		editor.putString(KEY_PASSWORD, SCNCommonUtil.hashString(password, "SHA-256"));
		// apply writes asynchronously, so the value is visible in memory at once but may reach
		// disk later.
		editor.apply();
	}

	/**
	 * パスワードを削除する.
	 * @param context context
	 */
	public static void deletePassword(final Context context) {
		final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
		final SharedPreferences.Editor editor = sharedPref.edit();

		editor.putString(KEY_PASSWORD, null);
		editor.apply();
	}


	/**
	 * サービスキーを保存する.
	 * 保存するのは暗号化したもの
	 * @param context context
	 * @param serviceKey サービスキー
	 */
	public static void saveServiceKey(final Context context, final String serviceKey) {
		// The plain key is cached before encryption, so getServiceKey returns it even if the later
		// steps throw.
		sServiceKey = serviceKey;
		KeyStoreManager mKeyStoreManager = KeyStoreManager.newInstance(context);

		//keyの生成
        mKeyStoreManager.createNewKeys();
        //サービスキーを暗号化
		String encryptionString = mKeyStoreManager.encryptString(serviceKey);

		final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
		final SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString(SERVICE_KEY_PREF, encryptionString); //暗号化後のキーの保存
		editor.apply();

	}
	
	/**
	 * sServiceKey is cleared last, so any later load falls through to preferences, where the
	 * encrypted entry has already been removed.
	 */
	public static void dropServiceKey(final Context context) {
		// Keyを削除する.
		KeyStoreManager.newInstance(context).deleteKeys();
		// パスワードを消す
		deletePassword(context);
		final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
		final SharedPreferences.Editor editor = sharedPref.edit();
		editor.remove(SERVICE_KEY_PREF).apply();
		sServiceKey = "";
	}

	/**
	 * サービスキーを読み込む.
	 * 読み込むのは復号したもの
	 * @param context コンテキスト
	 * @return サービスキー
	 */
	public static String loadServiceKey(final Context context) {
		// A cached key is returned directly. Otherwise the stored ciphertext is decrypted and
		// cached. A missing entry and a decryption failure both return the same fixed fallback
		// string, which is not cached, so each later call tries again.
		if (sServiceKey != null) {
			if (!sServiceKey.equals("")) {
				return sServiceKey;
			}
		}
		final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
		final String encryptionString = sharedPref.getString(SERVICE_KEY_PREF, null); // 暗号化後のキー
		// キーが設定されていない場合、固定キーを設定する
		if (encryptionString == null) {
			return "SERVICE_KEY_PLACEHOLDER";
		}
		try {
			final KeyStoreManager keyStoreManager = KeyStoreManager.newInstance(context);
			sServiceKey = keyStoreManager.decryptString(encryptionString);
			return sServiceKey;
		} catch (Exception e) { // NOPMD
			// 復号化に失敗した場合、固定キーのものを返す。
			return "SERVICE_KEY_PLACEHOLDER";
		}
	}

	/**
	 * サービスキーが設定済みかチェックする.
	 * @param context コンテキスト
	 * @return 設定済みの場合はtrue
	 */
	public static boolean isRegisteredSettingServiceKey(Context context) {
		if (sServiceKey != null) {
			if (!sServiceKey.equals("")) {
				return true;
			}
		}
		final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
		final String encryptionString = sharedPref.getString(SERVICE_KEY_PREF, null); // 暗号化後のキー
        // Only the existence of an encrypted entry is checked. It is not decrypted, so an entry
        // that would fail decryption still counts as registered.
        final boolean isRegisteredSettingServiceKey = !(encryptionString == null);
		return isRegisteredSettingServiceKey;
	}

	/**
	 * メモリ上のサービスキーを取得する.
	 * @return サービスキー（未設定の場合はnull）
	 */
	public static String getServiceKey() {
		if (sServiceKey != null) {
			if (!sServiceKey.equals("")) {
				return sServiceKey;
			}
		}
		return null;
	}

    public static String getUseLocation(final Context context) {
        // A null read is cached as null, so every call reads preferences again until a value is
        // saved.
        if (sUseLocation == null) {
            final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
            sUseLocation = sharedPref.getString(KEY_USE_LOCATION, null);
        }
        return sUseLocation;
    }

    public static void saveUseLocation(final Context context, final String useLocation) {
        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(KEY_USE_LOCATION, useLocation);
        editor.apply();
        sUseLocation = useLocation;
    }

    /**
     * 端末の言語が下記の対象言語以外の場合にGDPR設定を有効とする.
     */
    public static boolean checkGDPRSettingEnable() {
        // Returns true only when the device language maps to none of the listed LanguageEnum
        // values and its code starts with neither "zh" nor "in". For example, any code starting
        // with "zh" yields false.
        String currentLanguageCode = Locale.getDefault().getLanguage();
        String currentLanguage = LanguageEnum.langToLanguageEnum(currentLanguageCode).toString();
        return !((currentLanguage.equals(LanguageEnum.LANG_JP.toString())
                || currentLanguageCode.startsWith("zh")
                || currentLanguage.equals(LanguageEnum.LANG_KO.toString())
                || currentLanguage.equals(LanguageEnum.LANG_TH.toString())
                || currentLanguage.equals(LanguageEnum.LANG_VI.toString())
                || currentLanguage.equals(LanguageEnum.LANG_RU.toString()))
                || (currentLanguage.equals(LanguageEnum.LANG_ID.toString())
                || currentLanguageCode.startsWith("in")
                || currentLanguage.equals(LanguageEnum.LANG_MY.toString())));
    }

}
