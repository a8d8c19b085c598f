/*
 * Static helpers that query the Android telephony, Wi-Fi, connectivity and package services for a
 * given Context and reduce the results to strings, booleans or small int codes. The SIM checks
 * build on each other: isValidSimCard calls getSimCardStatus, getSimOperator, getMyTelNo and
 * isDocomoSim in that order and stops at the first failure. The Wi-Fi and mobile status methods
 * use the NetworkCapabilities codes from getConnectNetwork on API 23 and later, and the per-type
 * NetworkInfo state on older versions; isTethering can force a connected Wi-Fi result. Two values
 * are shared across the whole process: the partner phone number field and the MVNO result string
 * held by a lazily created singleton. The language helpers map the device locale either to an int
 * code or, through a nested lookup class, to a LanguageEnum that falls back to English.
 */
package com.ixvano.android.voicetranslation.storage;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 * <P>
 * Telephony情報を管理するクラスです。<BR>
 * 以下の情報を取得し提供します。<BR>
 * ・自分の電話番号<BR>
 * ・SIMシリアル<BR>
 * ・IMEIシリアル<BR>
 * ・通話判定<BR>
 * ・対応言語(Locale)<BR>
 * ・ネットワーク情報<BR>
 * </P>
 */
public final class TelephonyInfo {

  /**
   * クラス名
   */
  private static final String CLASS_NAME = "TelephonyInfo";

  /**
   * SIMキャリアコード(ドコモ)
   */
  private static final String CARRIER_DOCOMO = "44010";
  /**
   * 日本のモバイル国コード
   */
  private static final String CARRIER_DOCOMO_MOBILE_NETWORK = "440";
  /**
   * Local値(ジャパン)
   */
  private static final int LOCALE_TYPE_JP = 0;
  /**
   * Local値(英語)
   */
  private static final int LOCALE_TYPE_EN = 1;
  /**
   * Local値(中国語)
   */
  private static final int LOCALE_TYPE_CN = 2;
  /**
   * Local値(韓国語)
   */
  private static final int LOCALE_TYPE_KR = 3;
  /**
   * Local値(フランス語)
   */
  private static final int LOCALE_TYPE_FR = 4;
  /**
   * Local値(ポルトガル語)
   */
  private static final int LOCALE_TYPE_PT = 5;
  /**
   * Local値(ドイツ)
   */
  private static final int LOCALE_TYPE_DE = 6;
  /**
   * Local値(イタリア)
   */
  private static final int LOCALE_TYPE_IT = 7;
  /**
   * Local値(スペイン)
   */
  private static final int LOCALE_TYPE_ES = 8;
  /**
   * Local値(タイ語)
   */
  private static final int LOCALE_TYPE_TH = 9;
  /**
   * Local値(インドネシア語)
   */
  private static final int LOCALE_TYPE_IN = 10;
  /**
   * WifiステータスifUp
   */
  private static final int STATUS_WIFI_IFUP = 0;
  /**
   * getConnectNetwork returns this value when capabilities are missing or the transport is not one
   * of those it lists. The value -1 is the same as NETWORK_STATE_DISCONNECT, so a caller comparing
   * codes sees the two cases as equal.
   */
  public static final int CONNECT_CONNECTING = -1;
  public static final int CONNECT_HTTP = 1;
  public static final int CONNECT_HTTPS =2;
  /**
   * 未接続.<br>
   */
  public static final int CONNECT_NOT = -2;
  /**
   * ネットワーク状態(携帯通信: 接続)
   */
  private static final int NETWORK_STATE_3GLTE = 11;
  /**
   * ネットワーク状態(携帯通信: 未接続)
   */
  private static final int NETWORK_STATE_3GLTE_DISCONNECT = 13;
  /**
   * ネットワーク状態(携帯通信: インターネット接続不可)
   */
  private static final int NETWORK_STATE_3GLTE_NOT_VALIDATED = 12;
  /**
   * ネットワーク状態(取得不可)
   */
  private static final int NETWORK_STATE_DISCONNECT = -1;
  /**
   * ネットワーク状態(その他: 接続)
   */
  private static final int NETWORK_STATE_OTHER = 21;
  /**
   * ネットワーク状態(その他: 未接続)
   */
  private static final int NETWORK_STATE_OTHER_DISCONNECT = 23;
  /**
   * ネットワーク状態(その他: インターネット接続不可)
   */
  private static final int NETWORK_STATE_OTHER_NOT_VALIDATED = 22;
  /**
   * ネットワーク状態(Wi-Fi: 接続)
   */
  private static final int NETWORK_STATE_WIFI = 1;
  /**
   * ネットワーク状態(Wi-Fi: 未接続)
   */
  private static final int NETWORK_STATE_WIFI_DISCONNECT = 3;
  /**
   * ネットワーク状態(Wi-Fi: インターネット接続不可)
   */
  private static final int NETWORK_STATE_WIFI_NOT_VALIDATED = 2;
  /**
   * 相手の電話番号
   */
  private static String partnerTelNumber = "";
  /**
   * Indonesian（ID語）
   */
  private static final String LOCALE_INDONESIAN = "id";
  /**
   * Extra Indonesian spellings checked by getLocaleType; each of them, and LOCALE_INDONESIAN,
   * yields LOCALE_TYPE_IN.
   */
  private static final String LOCALE_INDONESIAN_ID = "id_ID";
  private static final String LOCALE_INDONESIAN_IN = "in";
  private static final String LOCALE_INDONESIAN_IN_ID = "in_ID";
  private static final String LOCALE_INDONESIAN_SU_ID = "su_ID";
  /**
   * Portuguese（PT語）
   */
  private static final String LOCALE_PORTUGUESE = "pt";
  /**
   * Portuguese variants; getLocaleType maps each of them, and LOCALE_PORTUGUESE, to
   * LOCALE_TYPE_PT.
   */
  private static final String LOCALE_PORTUGUESE_BR = "pt_BR";
  private static final String LOCALE_PORTUGUESE_PT = "pt_PT";
  /**
   * Spanish（ES語）
   */
  private static final String LOCALE_SPANISH = "es";
  /**
   * Spanish variants; getLocaleType maps each of them, and LOCALE_SPANISH, to LOCALE_TYPE_ES.
   */
  private static final String LOCALE_SPANISH_ES = "es_ES";
  private static final String LOCALE_SPANISH_US = "es_US";
  /**
   * THAI（TH語）
   */
  private static final String LOCALE_THAI = "th";
  /**
   * Thai with region; getLocaleType maps it, like LOCALE_THAI, to LOCALE_TYPE_TH.
   */
  private static final String LOCALE_THAI_TH = "th_TH";
  /**
   * 優先APNのURI
   */
  static final Uri PREFERRED_APN_URI = Uri.parse("content://telephony/carriers/preferapn");
  /**
   * APN一覧のURI
   */
  static final Uri CONTENT_URI = Uri.parse("content://telephony/carriers");

  /**
   * Reads the line-1 number and turns null, empty or whitespace-only values into "". Callers such
   * as isValidSimCard can therefore call length() on the result without a null check.
   */
  public static String getMyTelNo(final Context context) {
    final TelephonyManager mTelephonyMgr =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    String myTelNo = mTelephonyMgr.getLine1Number();
    LogUtils.d(CLASS_NAME, "電話番号 : " + myTelNo);
    if (StringUtils.isBlank(myTelNo)) {
      return "";
    }
    return myTelNo;
  }

  /**
   * Returns the SIM serial as the platform gives it, with no blank handling, so the result may be
   * null. Without phone-state permission the platform call throws SecurityException, and nothing
   * here catches it.
   */
  public static String getSimSerial(final Context context) {

    final TelephonyManager mTelephonyMgr =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    return mTelephonyMgr.getSimSerialNumber();

  }

  /**
   * Returns the SIM's MCC+MNC string. isDocomoSim, isJapanSim, isStartOkSim and isValidSimCard all
   * read it; it may be empty or null when no SIM is ready.
   */
  public static String getSimOperator(final Context context) {
    final TelephonyManager mTelephonyMgr =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    return mTelephonyMgr.getSimOperator();
  }

  /**
   * Same query as getMyTelNo but without logging or normalising, so the result can be null or
   * blank.
   */
  public static String getSimTelNumber(final Context context) {
    final TelephonyManager mTelephonyMgr =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    return mTelephonyMgr.getLine1Number();
  }

  /**
   * On API 26 and later the IMEI comes from getImei; earlier versions use getDeviceId. Either call
   * can throw SecurityException, which the caller must handle, as isUseRecording does.
   */
  @Deprecated
  public static String getImei(final Context context) {
    final TelephonyManager mTelephonyMgr =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      return mTelephonyMgr.getImei();
    } else {
      return mTelephonyMgr.getDeviceId();
    }
  }

  /**
   * Returns false when the device's type code matches an entry in the list below, and true
   * otherwise. The type code is the first eight IMEI characters. An entry matches either the bare
   * code, or the code plus "_" plus the OS major.minor version. If the IMEI can't be read, the
   * method returns true and recording is allowed.
   */
  public static boolean isUseRecording(final Context context) {
    // 録音不可端末のTAC(「_」以降はOSバージョン)
    final String[] imeiList = new String[] {
        "35397504", "35811804", "35633304", "35786704", "35956904",
        "35970804", "35180805", "35180705", "35374005", "35714004",
        "35820204", "35916204", "35794404_2.3", "35269505_2.3",
        "35729304", "35217905", "35448905", "35386104", "35507904",
        "35868404"
    };
    // imei
    String imei = null;
    // Missing permission makes getImei throw. The exception is caught so that imei stays null and
    // the method returns true below.
    try {
      imei = TelephonyInfo.getImei(context);
    } catch (final SecurityException e) {
      LogUtils.d(CLASS_NAME, "IMEI取得不可");
    }
    if (imei == null) {
      return true;
    }
    // The first eight characters are the type code that the list entries start with.
    final String imeiHead = imei.substring(0, 8);
    final String osVersion = Build.VERSION.RELEASE;
    String ossubstr = "";
    if (StringUtils.isNotEmpty(osVersion)) {
      // The dot is escaped because split takes a regex. Release "2.3.6" becomes "2.3". A
      // single-part release such as "10" leaves ossubstr empty.
      final String[] version = osVersion.split("\\.");
      if (version.length > 1) {
        ossubstr = version[0] + "." + version[1];
      }
    }

    for (final String element : imeiList) {
      // With an empty ossubstr, the suffixed form ends in "_". No entry ends that way, so only a
      // bare-code entry can match. Example: release "2.3.6" gives "_2.3", so "35794404_2.3" blocks
      // that model only on that OS line.
      if (element.equals(imeiHead + "_" + ossubstr) || element.equals(imeiHead)) {
        LogUtils.d(CLASS_NAME, "端末録音不可");
        return false;
      }
    }
    return true;
  }

  /**
   * 遠隔(電話)翻訳を使えない端末か: the phone translation needs the AT commands that
   * isUseAtCommand rules out for some models.
   */
  public static boolean isRemoteBlock(final Context context) {
    return !isUseAtCommand(context);
  }

  /**
   * Compares the type code stored in SharedPreferencesUtils with a four-entry list and returns
   * false on a match. The code is not read from the device here. A null stored code never equals
   * an entry, so the result is then true.
   */
  public static boolean isUseAtCommand(final Context context) {
    final String[] atImeiList = new String[] {
        "35866304", "35866604", "35866404", "35866804"
    };

    final String tac = SharedPreferencesUtils.getTac(context);

    for (final String element : atImeiList) {
      if (element.equals(tac)) {
        LogUtils.d(CLASS_NAME, "ATコマンド利用不可");
        return false;
      }
    }

    return true;
  }

  /**
   * True only for SIM_STATE_READY. Absent, PIN/PUK-locked, not-ready and unknown states all give
   * false.
   */
  public static boolean getSimCardStatus(final Context context) {
    int nSimState;
    final TelephonyManager mTelephonyMgr =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    nSimState = mTelephonyMgr.getSimState();
    if (nSimState == TelephonyManager.SIM_STATE_READY) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Passes TelephonyManager's call state through unchanged, as CALL_STATE_IDLE, CALL_STATE_RINGING
   * or CALL_STATE_OFFHOOK.
   */
  public static int getCallStatus(final Context context) {

    final TelephonyManager mTelephonyMgr =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

    return mTelephonyMgr.getCallState();
  }

  /**
   * <pre>
   * ユーザーが利用している言語(Locale)を取得します
   *     0：ジャパン
   *     1：英語(該当なしの場合も含む)
   *     2：中国語
   *     3：韓国
   *     4：フランス
   *     5：ポルトガル
   *     6：ドイツ
   *     7：イタリア
   *     8：スペイン
   *     9：タイ
   *     10：インドネシア
   * </pre>
   *
   * @param context
   */
  public static int getLocaleType(final Context context) {
    // English is the default, so any language no branch matches returns LOCALE_TYPE_EN (1).
    int nType = LOCALE_TYPE_EN;
    // getLanguage gives only the language part, for example "pt" for a Portuguese-Brazil setting.
    // That part is matched by the bare codes such as LOCALE_PORTUGUESE.
    String currLang = context.getResources().getConfiguration().locale.getLanguage();
    LogUtils.d(CLASS_NAME, "端末言語設定 : " + currLang);

    // The branches are checked in order and the first match sets nType. No code appears in two
    // branches, so the order does not change the result.
    if (currLang.equals(Locale.JAPAN.toString()) || currLang.equals(Locale.JAPANESE.toString())) {
      nType = LOCALE_TYPE_JP;
    } else if (currLang.equals(Locale.ENGLISH.toString()) || currLang.equals(Locale.US.toString())) {
      nType = LOCALE_TYPE_EN;
    } else if (currLang.equals(Locale.CHINA.toString()) || currLang.equals(Locale.CHINESE.toString())
        || currLang.equals(Locale.PRC.toString())
        || currLang.equals(Locale.TRADITIONAL_CHINESE.toString())
        || currLang.equals(Locale.SIMPLIFIED_CHINESE.toString())) {
      nType = LOCALE_TYPE_CN;
    } else if (currLang.equals(Locale.KOREAN.toString()) || currLang.equals(Locale.KOREA.toString())) {
      nType = LOCALE_TYPE_KR;
    } else if (currLang.equals(Locale.FRANCE.toString()) || currLang.equals(Locale.FRENCH.toString())) {
      nType = LOCALE_TYPE_FR;
    } else if (currLang.equals(LOCALE_PORTUGUESE_BR) || currLang.equals(LOCALE_PORTUGUESE_PT) || currLang.equals(LOCALE_PORTUGUESE)) {
      nType = LOCALE_TYPE_PT;
    } else if (currLang.equals(Locale.GERMAN.toString()) || currLang.equals(Locale.GERMANY.toString())) {
      nType = LOCALE_TYPE_DE;
    } else if (currLang.equals(Locale.ITALIAN.toString()) || currLang.equals(Locale.ITALY.toString())) {
      nType = LOCALE_TYPE_IT;
    } else if (currLang.equals(LOCALE_SPANISH) || currLang.equals(LOCALE_SPANISH_ES) || currLang.equals(LOCALE_SPANISH_US)) {
      nType = LOCALE_TYPE_ES;
    } else if (currLang.equals(LOCALE_THAI) || currLang.equals(LOCALE_THAI_TH)) {
      nType = LOCALE_TYPE_TH;
    } else if (currLang.equals(LOCALE_INDONESIAN) || currLang.equals(LOCALE_INDONESIAN_ID) || currLang.equals(LOCALE_INDONESIAN_IN) || currLang.equals(LOCALE_INDONESIAN_IN_ID) || currLang.equals(LOCALE_INDONESIAN_SU_ID)) {
      nType = LOCALE_TYPE_IN;
    }

    return nType;
  }

  /**
   * Uses the JVM default locale, not the Context's configuration. A new dispatcher rebuilds its
   * maps on each call. Examples: zh_HK gives LANG_ZH_TW, fr_CA falls back to the "fr" entry and
   * gives LANG_FR, and an unlisted language gives LANG_EN.
   */
  public static LanguageEnum getSupportedDefaultLanguage() {
    DefaultLanguageDispatcher dispatcher = new DefaultLanguageDispatcher();
    return dispatcher.getDefaultLanguage();
  }

  /**
   * Holds no state; every lookup builds fresh maps from createMap.
   */
  private static class DefaultLanguageDispatcher {
    /**
     * Keys with a country are regional overrides; keys with an empty country are language-level
     * fallbacks. For example, zh_CN and zh_SG map to LANG_ZH, while a bare "zh" or any other
     * Chinese region maps to LANG_ZH_TW.
     */
    Map<Locale, LanguageEnum> createMap() {
      Map<Locale, LanguageEnum> languageMap = new HashMap<>();
      languageMap.put(new Locale("ja", ""), LanguageEnum.LANG_JP);
      languageMap.put(new Locale("en", ""), LanguageEnum.LANG_EN);
      languageMap.put(new Locale("en", "AU"), LanguageEnum.LANG_EN_AU);
      languageMap.put(new Locale("en", "GB"), LanguageEnum.LANG_EN_GB);
      languageMap.put(new Locale("ko", ""), LanguageEnum.LANG_KO);
      languageMap.put(new Locale("zh", "CN"), LanguageEnum.LANG_ZH);
      languageMap.put(new Locale("zh", "SG"), LanguageEnum.LANG_ZH);
      languageMap.put(new Locale("zh", "TW"), LanguageEnum.LANG_ZH_TW);
      languageMap.put(new Locale("zh", "HK"), LanguageEnum.LANG_ZH_TW);
      languageMap.put(new Locale("zh", "MO"), LanguageEnum.LANG_ZH_TW);
      languageMap.put(new Locale("zh", ""), LanguageEnum.LANG_ZH_TW);
      languageMap.put(new Locale("fr", ""), LanguageEnum.LANG_FR);
      languageMap.put(new Locale("pt", ""), LanguageEnum.LANG_PT);
      languageMap.put(new Locale("de", ""), LanguageEnum.LANG_DE);
      languageMap.put(new Locale("it", ""), LanguageEnum.LANG_IT);
      languageMap.put(new Locale("es", ""), LanguageEnum.LANG_ES);
      languageMap.put(new Locale("th", ""), LanguageEnum.LANG_TH);
      languageMap.put(new Locale("in", ""), LanguageEnum.LANG_ID);
      languageMap.put(new Locale("id", ""), LanguageEnum.LANG_ID);
      languageMap.put(new Locale("su", "ID"), LanguageEnum.LANG_ID);
      return languageMap;
    }
    /**
     * Keeps only the keys that have a country, for the exact language+country pass in
     * findSupportedLanguage.
     */
    Map<Locale, LanguageEnum> buildCountryCodeSpecifiedMap(Map<Locale, LanguageEnum> languageMap) {
      Map<Locale, LanguageEnum> retval = new HashMap<>();
      Set<Locale> keys = languageMap.keySet();
      for(Locale locale : keys) {
        String country = locale.getCountry();
        if (country != null && !country.isEmpty()) {
          retval.put(locale, languageMap.get(locale));
        }
      }
      return retval;
    }
    /**
     * Keeps only the keys with an empty country, for the language-only fallback pass.
     */
    Map<Locale, LanguageEnum> buildLanguageCodeMap(Map<Locale, LanguageEnum> languageMap) {
      Map<Locale, LanguageEnum> retval = new HashMap<>();
      Set<Locale> keys = languageMap.keySet();
      for(Locale locale : keys) {
        String country = locale.getCountry();
        if (country != null && country.isEmpty()) {
          retval.put(locale, languageMap.get(locale));
        }
      }
      return retval;
    }
    /**
     * Searches in two passes: exact language and country first, then language alone. Locale keys
     * are unique by language and country, so each pass has at most one match and HashMap iteration
     * order does not matter. Examples: en_AU gives LANG_EN_AU; en_US has no exact key and gets
     * LANG_EN from the second pass; su_JP gives null because there is no bare "su" key.
     */
    LanguageEnum findSupportedLanguage(Locale locale) {
      LanguageEnum retval = null;
      String language = locale.getLanguage();
      String country = locale.getCountry();
      Map<Locale, LanguageEnum> languageMap = createMap();
      Map<Locale, LanguageEnum> countryCodeSpecifiedMap = buildCountryCodeSpecifiedMap(languageMap);
      Map<Locale, LanguageEnum> languageCodeSpecifiedMap = buildLanguageCodeMap(languageMap);
      Set<Locale> countryCodeSpecifiedMapKey = countryCodeSpecifiedMap.keySet();
      for(Locale locale1 : countryCodeSpecifiedMapKey) {
        if(locale1.getLanguage().equals(language) && locale1.getCountry().equals(country)) {
          retval = languageMap.get(locale1);
          break;
        }
      }
      // A regional match wins, so the language-only fallback is never consulted for it.
      if (retval != null) {
        return retval;
      }
      Set<Locale> languageCodeSpecifiedMapKey = languageCodeSpecifiedMap.keySet();
      for(Locale locale1 : languageCodeSpecifiedMapKey) {
        if(locale1.getLanguage().equals(language)) {
          retval = languageMap.get(locale1);
          break;
        }
      }
      return retval;
    }
    /**
     * An unsupported default locale, where findSupportedLanguage returns null, resolves to
     * LANG_EN, so this method never returns null.
     */
    public LanguageEnum getDefaultLanguage() {
      LanguageEnum retval = null;
      retval = findSupportedLanguage(Locale.getDefault());
      if (retval == null) {
        retval = LanguageEnum.LANG_EN;
      }
      return retval;
    }
  }

  /**
   * ネットワーク情報
   *
   * @param context Context
   *
   * @return int value: 0, 1, 2
   */
  public static int getWifiStatus(final Context context) {
    // Returns 0 for enabled, 1 for enabling or disabling, and 2 for disabled or unknown. The
    // initial value is always overwritten by the switch.
    int ret = STATUS_WIFI_IFUP;
    final WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

    int wifiState = wifiMgr.getWifiState();
    // An active hotspot counts as enabled, so tethering always yields 0 whatever the adapter
    // state.
    if (isTethering(context)) {
      wifiState = WifiManager.WIFI_STATE_ENABLED;
    }

    LogUtils.d(CLASS_NAME, "getWifiStatus", "WiFi状態 : " + wifiState);

    switch (wifiState) {
    case WifiManager.WIFI_STATE_DISABLING:
    case WifiManager.WIFI_STATE_ENABLING:
      ret = 1;
      break;
    case WifiManager.WIFI_STATE_ENABLED:
      ret = 0;
      break;
    default:
      ret = 2;
    }

    return ret;
  }

  /**
   * アプリのバージョン名を取得する
   *
   * @param context Context
   *
   * @return String
   */
  public static String getAppVersion(final Context context) {

    // Reads versionName for this app's own package. The result is null if the package lookup fails
    // (the exception is logged) or if no version name is set.
    String version = null;
    final PackageManager packageManager = context.getPackageManager();
    try {
      version = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (final PackageManager.NameNotFoundException e) {
      LogUtils.e(CLASS_NAME, "アプリケーションのバージョン取得失敗", e);
    }
    return version;
  }

  /**
   * 在圏判定(国内/海外)
   *
   * @param context Context
   *
   * @return int value: 0, 1, -1
   */
  public static int getProvider(final Context context) {
    // Returns -1 when the operator name is null or empty, or when there is no active connected
    // network of any type; Wi-Fi counts too. Otherwise it returns 0 if the name exactly and
    // case-sensitively equals one of the two fixed names below, and 1 for any other name.
    final TelephonyManager mTelephonyMgr =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

    String strProvider = mTelephonyMgr.getNetworkOperatorName();

    ConnectivityManager connectionManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = connectionManager.getActiveNetworkInfo();

    if (strProvider == null || info == null) {
      return -1;
    } else if (info.isConnected() == false) {
      return -1;
    } else if (strProvider.equals("") || strProvider.length() == 0) {
      return -1;
    }

    int ret = 0;
    if (strProvider.equals("NTT DOCOMO") || strProvider.equals("docomo")) {
      ret = 0;
      LogUtils.d(CLASS_NAME, "国内在圏");
    } else {
      ret = 1;
      LogUtils.d(CLASS_NAME, "海外在圏");
    }

    return ret;
  }

  /**
   * @param context Context
   *
   * @return int value: 0, 1, 2
   */
  public static int getWiFiConnectStatus(final Context context) {
    // Returns 0 for connected, 1 for connecting or disconnecting, and 2 otherwise. On API 23 and
    // later, only a validated Wi-Fi network (NETWORK_STATE_WIFI) counts as connected. A
    // captive-portal Wi-Fi, code 2, therefore maps to DISCONNECTED and returns 2.
    NetworkInfo.State wifiState = null;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      int network = getConnectNetwork(context);
      wifiState = (network == NETWORK_STATE_WIFI) ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
    } else {
      final ConnectivityManager conMan =
          ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
      if (conMan != null && conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null) {
        wifiState = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
      }
    }

    // This runs after both version branches, so an active hotspot overrides whatever state they
    // produced.
    if (TelephonyInfo.isTethering(context)) {
      wifiState = NetworkInfo.State.CONNECTED;
    }
    // Switching on a null enum would throw NullPointerException, so a missing state becomes
    // UNKNOWN and returns 2.
    if (wifiState == null) {
      wifiState = NetworkInfo.State.UNKNOWN;
    }
    int ret;
    switch (wifiState) {
    case CONNECTED:
      ret = 0;
      break;
    case DISCONNECTING:
    case CONNECTING:
      ret = 1;
      break;
    default:
      ret = 2;
    }

    return ret;
  }

  /**
   * @param context Context
   *
   * @return int value: 0, 1, 2
   */
  public static int getMobileConnectStatus(final Context context) {
    // Mirrors getWiFiConnectStatus for cellular, with three differences. There is no tethering
    // override. DISCONNECTING returns 2 here, not 1. A null state falls through the == checks to
    // 2. On API 23 and later, only validated cellular (NETWORK_STATE_3GLTE) is connected.
    NetworkInfo.State wifiState = null;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      int network = getConnectNetwork(context);
      wifiState = (network == NETWORK_STATE_3GLTE) ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
    } else {
      final ConnectivityManager conMan =
          ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
      if (conMan != null && conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null) {
        wifiState = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
      }
    }

    int ret;
    if (wifiState == NetworkInfo.State.CONNECTED) {
      ret = 0;
    } else if (wifiState == NetworkInfo.State.CONNECTING) {
      ret = 1;
    } else {
      ret = 2;
    }

    return ret;
  }

  /**
   * @param context Context
   *
   * @return is air plane mode onまたはOFF
   */
  public static boolean isAirplaneMode(final Context context) {
    // 機内モードであるかを判断
    boolean airplaneModeEnabled =
        Settings.System.getInt(context.getContentResolver(),
            Settings.System.AIRPLANE_MODE_ON, 0) != 0;
    // Any nonzero stored value counts as on; when the setting is absent, the default of 0 reads as
    // off.
    return airplaneModeEnabled;
  }

  /**
   * Returns the number last stored by setPartnerTelNumber, or "" if nothing has been stored. The
   * value is static, shared by the whole process and not persisted.
   */
  public static String getPartnerTelNumber() {
    return partnerTelNumber;
  }

  /**
   * Stores the value as given, with no validation, so null or blank values are kept as they are.
   */
  public static void setPartnerTelNumber(String partnerTelNumber) {
    TelephonyInfo.partnerTelNumber = partnerTelNumber;
  }

  /**
   * Sim状態の判定（通信ガイド表示判定用）
   *
   * @param context Context
   *
   * @return true:利用可能なネットワーク false:不明/GPRS/EDGE
   */
  public static boolean isAvailableNetwork(final Context context) {
    // Only UNKNOWN, GPRS and EDGE count as unusable. Every other network type returns true,
    // including types this switch does not name.
    final TelephonyManager tm =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    switch (tm.getNetworkType()) {
      case TelephonyManager.NETWORK_TYPE_UNKNOWN://UNKNOWN
      case TelephonyManager.NETWORK_TYPE_GPRS://GPRS
      case TelephonyManager.NETWORK_TYPE_EDGE://EDGE
        return false;
      default:
        break;
    }
    return true;
  }

  /**
   * dcomoSim判定
   *
   * @param context Context
   *
   * @return isドコモ
   */
  public static boolean isDocomoSim(final Context context) {
    // Requires an exact match of the whole operator code. Calling equals on the constant means a
    // null operator gives false.
    return CARRIER_DOCOMO.equals(getSimOperator(context));
  }

  /**
   * MVNO判定結果のステータス。
   */
  public enum MVNOStatus {
    /** 判定済み。MVNOユーザー・MVNO解約中docomoユーザー以外。 */
    RESULT_CHECKED,
    /** 判定済み。MVNOユーザー。 */
    RESULT_MVNO_USER,
    /** 判定済み。MVNO解約中docomoユーザー。 */
    RESULT_CANCELLED_DOCOMO_USER,
    /** 未判定。 */
    RESULT_UNCHECKED
  }

  /**
   * Lazily created singleton that holds the raw MVNO result code. Its initial "" is read by
   * getMVNOStatus as unchecked.
   */
  private static class MVNOStatusManager {
    private static MVNOStatusManager mInstance;

    private String mResultStatus = "";

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized MVNOStatusManager getInstance() {
      if (mInstance == null) {
        mInstance = new MVNOStatusManager();
      }
      return mInstance;
    }

    public String getMVNOResultStatus() {
      return mResultStatus;
    }

    public void setMVNOResultStatus(String resultStatus) {
      this.mResultStatus = resultStatus;
    }

  }

  /**
   * MVNO APIで取得したMVNO判定結果ステータスを取得する。
   *
   * @return MVNO判定結果ステータス
   */
  public static MVNOStatus getMVNOStatus() {
    // Maps the stored code to a status. A blank code, or any code other than the three listed,
    // stays RESULT_UNCHECKED; for example, "05" reads as unchecked.
    MVNOStatus ret = MVNOStatus.RESULT_UNCHECKED;
    String resultStatus = MVNOStatusManager.getInstance().getMVNOResultStatus();
    if (StringUtils.isNotBlank(resultStatus)) {
      if (resultStatus.equals("96")) {
        // MVNOユーザー.
        ret = MVNOStatus.RESULT_MVNO_USER;
      } else if (resultStatus.equals("97")) {
        // MVNO解約途中のDOCOMOユーザー.
        ret = MVNOStatus.RESULT_CANCELLED_DOCOMO_USER;
      } else if (resultStatus.equals("00")) {
        // それ以外（MVNOユーザー・MVNO解約途中のDOCOMOユーザー以外）.
        ret = MVNOStatus.RESULT_CHECKED;
      }
    }
    return ret;
  }

  /**
   * MVNO APIで取得したMVNO判定結果ステータスを保有する。未判定状態の場合のみ保有する。
   *
   * @param resultStatus MVNO判定結果ステータス
   */
  public static void setMVNOResultStatus(final String resultStatus) {
    // Stores only while the status reads as unchecked. Once "96", "97" or "00" is held, later
    // calls are ignored until clearMVNOResultStatus runs. An unrecognised stored code still reads
    // as unchecked, so it can be replaced.
    if (getMVNOStatus() == MVNOStatus.RESULT_UNCHECKED){
      MVNOStatusManager.getInstance().setMVNOResultStatus(resultStatus);
    }
  }

  /**
   * MVNO APIで取得したMVNO判定結果の保有を解消する。
   */
  public static void clearMVNOResultStatus() {
    // Resetting to "" makes getMVNOStatus report RESULT_UNCHECKED again, so the next
    // setMVNOResultStatus call takes effect.
    MVNOStatusManager.getInstance().setMVNOResultStatus("");
  }

  /**
   * jpSim判定
   *
   * @param context Context
   *
   * @return is 国内SIM(国内SIMフラグ)
   */
  public static boolean isJapanSim(final Context context) {
    // Prefix test against the country code in CARRIER_DOCOMO_MOBILE_NETWORK. Any operator in that
    // country passes, for example "44010"; a null operator gives false.
    final String operator = getSimOperator(context);
    return (operator != null) ? operator.startsWith(CARRIER_DOCOMO_MOBILE_NETWORK) : false;
  }

  /**
   * 起動OK判定(dcomoSIM)
   *
   * @param context Context
   *
   * @return is dcomoSIM
   */
  public static boolean isStartOkSim(final Context context) {
    // Returns the same result as isDocomoSim, with a null operator giving false.
    return (TelephonyInfo.getSimOperator(context) != null) ? TelephonyInfo.isDocomoSim(context) : false;
  }

  /**
   * Simカードの有効判定
   *
   * @param context Context
   *
   * @return true:正常 false:異常
   */
  public static boolean isValidSimCard(final Context context) {

    LogUtils.d(CLASS_NAME, "isValidSimCard", "START");

    // ret stays false through every early return and becomes true only after all checks pass.
    boolean ret = false;

    // SIMカードの状態判定（true:既読み込み false:読み込みなし）
    if (TelephonyInfo.getSimCardStatus(context) == false) {
      LogUtils.d(CLASS_NAME, "isValidSimCard", "SIM異常(SIM状態: 利用不可)");
      return ret;
    }

    // SIMキャリア情報取得
    final String simCarrier = TelephonyInfo.getSimOperator(context);
    if (TextUtils.isEmpty(simCarrier)) {
      LogUtils.d(CLASS_NAME, "isValidSimCard", "SIM異常(Carrier: 取得不可)");
      return ret;
    }

    // 自電話番号取得
    String myTel = "";
    // getMyTelNo never returns null, so the length checks below are safe.
    myTel = TelephonyInfo.getMyTelNo(context);
    // ドコモSimの判定
    if (TelephonyInfo.isDocomoSim(context)) {
      // 自電話番号確認(取得できなかったか?)
      if (myTel.length() == 0) {
        LogUtils.d(CLASS_NAME, "isValidSimCard", "SIM異常(電話番号取得異常)");
        return ret;
      }
      // 電話番号の桁数判定(11桁か)
      if (myTel.length() != 11) {
        LogUtils.d(CLASS_NAME, "isValidSimCard", "SIM異常(電話番号: 11桁以外)");
        return ret;
      }
    }

    LogUtils.d(CLASS_NAME, "isValidSimCard", "正常");
    ret = true;
    LogUtils.d(CLASS_NAME, "isValidSimCard", "END");

    return ret;
  }

  /**
   * テザーリング判定
   *
   * @param context Context
   *
   * @return boolean: true(テザリング設定中), false(テザリング未設定)
   */
  public static boolean isTethering(final Context context) {
    // Calls getWifiApState through reflection and returns true only when the result's string form
    // equals "13". Any exception, such as a missing method, refused access or a null result, is
    // logged and gives false.
    boolean isEnable = false;
    final WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    try {
      // getMethod finds only public methods, including inherited ones, so a non-public variant
      // would throw and be caught below.
      final Method method = wifi.getClass().getMethod("getWifiApState");
      if ("13".equals(method.invoke(wifi).toString())) {
        isEnable = true;
      }
    } catch (final Exception e) {
      LogUtils.d("isTethering Exception: " + e.getMessage());
    }
    return isEnable;
  }

  /**
   * ネットワーク情報
   *
   * @param context Context
   *
   * @return int value: -1, 1, 2, 3, 11, 12, 13, 21, 22, 23
   */
  @TargetApi(Build.VERSION_CODES.M)
  private static int getConnectNetwork(final Context context) {
    // Encodes the active network as transport plus state. 1–3 means Wi-Fi, 11–13 cellular and
    // 21–23 other transports. The last digit is 1 for validated internet, 2 for internet
    // capability without validation, and 3 for no internet capability. Cellular is tested before
    // Wi-Fi, so a network reporting both transports returns a cellular code. A missing manager or
    // no active network gives -1.
    ConnectivityManager cm =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (cm != null) {
      Network nw = cm.getActiveNetwork();
      if (nw != null) {
        NetworkCapabilities nc = cm.getNetworkCapabilities(nw);
        if (nc != null) {
          if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            // 携帯通信の場合
            if (nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
              if (nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                // インターネットに接続可能（に接続）
                return NETWORK_STATE_3GLTE;
              } else {
                // インターネット接続不可（にネットワークが接続）
                return NETWORK_STATE_3GLTE_NOT_VALIDATED;
              }
            } else {
              // 未接続
              return NETWORK_STATE_3GLTE_DISCONNECT;
            }
          } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            // Wi-Fi(テザリング通信含む)の場合
            if (nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
              if (nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                // インターネットに接続可能（に接続）
                return NETWORK_STATE_WIFI;
              } else {
                // インターネット接続不可（にネットワークが接続）
                return NETWORK_STATE_WIFI_NOT_VALIDATED;
              }
            } else {
              // 未接続
              return NETWORK_STATE_WIFI_DISCONNECT;
            }
          } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
              || nc.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN)
              || nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
              || nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
            // 有線/LoWPAN/VPN/Wi-Fi Awareの場合
            if (nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
              if (nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                // インターネットに接続可能（に接続）
                return NETWORK_STATE_OTHER;
              } else {
                // インターネット接続不可（にネットワークが接続）
                return NETWORK_STATE_OTHER_NOT_VALIDATED;
              }
            } else {
              // 未接続
              return NETWORK_STATE_OTHER_DISCONNECT;
            }
          } else {
            // その他
            return CONNECT_CONNECTING;
          }
        } else {
          // その他
          return CONNECT_CONNECTING;
        }
      } else {
        // 未接続
        return NETWORK_STATE_DISCONNECT;
      }
    } else {
      // その他
      return NETWORK_STATE_DISCONNECT;
    }
  }

  /**
   * 3G接続状態を返す。常に0を返す。
   *
   * @param context Context.
   * @param isTethering テザリング有無
   *
   * @return 0
   */
  public static int checkStatus3G(final Context context, final boolean isTethering) {
    // Neither argument is read.
    return 0;
  }

}
