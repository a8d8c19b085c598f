/*
 * Provides network helpers: whether a connection is up, and whether the current operator counts as
 * domestic, which also stores a roaming preference. It opens an HttpURLConnection with an OCSP
 * check for unchecked https hosts. It also combines the state checks of NetworkStateUtils and
 * TelephonyInfo into one error resource ID, which is 0 when nothing fails.
 */
package com.ixvano.android.voicetranslation.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import com.ixvano.android.ocsplib.OcspURLConnection;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.application.DcmAnalyticsApplication;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * ネットワーク処理用Utilityクラス.
 */
public final class NetworkUtil
{
    /** 日本のMCC */
    private static final String MCC = "440";

    /** docomoのMCC+MNC */
    private static final String MCC_MNC = "44010";

    /** プリファレンスのキー名 */
    private static final String PREF_ROAMING_KEY = "pref_roaming_key";

    /**
     * ネットワーク接続状態取得
     *
     * @param context コンテキスト
     * @return 接続：true, 未接続：false
     */
    public static boolean isConnect(Context context)
    {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        NetworkInfo networkinfo = connMgr.getActiveNetworkInfo();
        // With no active network the result stays false. A network must be both available and
        // connected to count.
        if (networkinfo != null)
        {
            isConnected = (networkinfo.isAvailable() && networkinfo.isConnected());
        }

        // Only a true result touches the dialog flag; a false result leaves it as it was.
        if (isConnected)
        {
            // ダイアログフラグON
            DcmAnalyticsApplication.setEnableNetworkDialog(true);
        }
        return isConnected;
    }


    /**
     * プロバイダ判定
     *
     * @param context コンテキスト
     * @return true: 国内網 または 無線LAN接続 ／ false: それ以外
     */
    public static boolean isProviderJapan(Context context)
    {
        /** 通信事業者判定フラグ */
        boolean isProviderJapan = false;

        // Wi-Fi接続判定
        if (isWifiConnected(context))
        {
            // Wi-Fi alone makes the result true, but the operator check below still runs and may
            // update the roaming preference.
            isProviderJapan = true;
        }

        /** 通信事業者判定INTフラグ */
        int telNumFlg = 0;

        /** SharedPreferences */
        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(context);

        /** 海外ローミング対応APN設定 */
        final boolean isRoaming = mPref.getBoolean(PREF_ROAMING_KEY, false);

        /** TelephonyManager */
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        /** CarrierID */
        String carrierId = tm.getNetworkOperator();

        // carrierIdがない場合は１にする
        if (carrierId == null || carrierId.length() <= 0)
        {
            // A missing or empty operator string is treated as domestic.
            telNumFlg = 1;
        }
        else
        {
            // 日本の通信事業者
            if (carrierId.startsWith(MCC))
            {

                SharedPreferences.Editor editor = mPref.edit();

                // The preference is rewritten on every call with a domestic operator. It becomes
                // true only for an exact MCC_MNC match such as "44010", and false for another
                // "440" operator such as "44020". Foreign operators leave it unchanged.
                if (carrierId.equals(MCC_MNC))
                {
                    editor.putBoolean(PREF_ROAMING_KEY, true);
                }
                else
                {
                    editor.putBoolean(PREF_ROAMING_KEY, false);
                }
                editor.apply();
                telNumFlg = 1;
            }
        }

        // 日本国内
        if (!isProviderJapan && telNumFlg != 0)
        {
            // The result is therefore false only when Wi-Fi is not the active network and a
            // non-empty operator string does not start with "440".
            isProviderJapan = true;
        }

        return isProviderJapan;
    }

    /**
     * Wi-Fi接続状態判定
     *
     * @param context コンテキスト
     * @return true:Wi-Fi接続済 または 接続中 ／false:未接続
     */
    private static boolean isWifiConnected(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkinfo = connectivityManager.getActiveNetworkInfo();
        // Only the network type is tested, so a Wi-Fi network that is still connecting counts too.
        return (networkinfo != null && networkinfo.getType() == ConnectivityManager.TYPE_WIFI);
    }

    // ===================== https対応 =====================
    /**
     * OCSP証明書確認
     *
     * @param connection HttpURLConnection コネクション
     */
    public static void validateCRL(HttpURLConnection connection) throws IOException
    {
        // A host that is already recorded takes the plain connect branch, so OCSP runs once per
        // host until the list is cleared. If the OCSP connect throws, the host is not recorded.
        if (NetworkStateUtils.isHttpsProtocol(connection.getURL().toString()))
        {
            // OCSP実行準備
            OcspURLConnection ocspConnection = new OcspURLConnection(connection);

            // OCSP実行
            ocspConnection.connect();

            // 確認済みドメインとして登録
            NetworkStateUtils.setSslConductCheckDomainList(connection.getURL().toString());
        }
        else
        {
            connection.connect();
        }
    }

    /**
     * ネットワークの接続状態を確認し、エラーがあるかの状態を返す
     *
     * @param context コンテキスト
     * @return 接続エラーがない場合：0、それ以外の場合：エラーコード
     */
    public static int validateNetworkState(Context context)
    {
        int errorCode = 0;


        try
        {
            // ドコモユーザ以外の場合
            if (!isDocomoUser(context))
            {
                // The checks run in order and the first failure sets the code: the SIM start
                // check, then getNwState with function 3 (table 5, no SIM checks), then a separate
                // Wi-Fi status read.
                errorCode = R.string.err_V26_1d;
            }
            else if (NetworkStateUtils.getNwState(context, 3) == NetworkStateUtils.NW_STATE.STATE_WIFI)
            {
                // A connection judged as Wi-Fi is rejected, and the error screen is tracked.
                errorCode = R.string.telephone_translation_wifi_error;
                InterpreterPhoneAnalytics.getInstance(context)
                        .trackActivity("\u96fb\u8a71\u7ffb\u8a33\u5229\u7528\u30a8\u30e9\u30fc\u753b\u9762");
            }
            else
            {
                int connectStatus = TelephonyInfo.getWifiStatus(context);

                // Even when getNwState reports a mobile pass, a Wi-Fi status of 0 or 1 gives the
                // same Wi-Fi error.
                if (connectStatus == 0 || connectStatus == 1)
                {
                    errorCode = R.string.telephone_translation_wifi_error;
                    InterpreterPhoneAnalytics.getInstance(context)
                            .trackActivity("\u96fb\u8a71\u7ffb\u8a33\u5229\u7528\u30a8\u30e9\u30fc\u753b\u9762");
                }
            }
        }
        // エラーの場合、エラーコードを保持
        catch (NetworkStateException nse)
        {
            // Any failing getNwState status arrives here as its message resource ID, so the method
            // returns either 0 or an R.string ID.
            errorCode = nse.getErrorCode();
        }
        return errorCode;
    }

    /**
     * ドコモユーザであるかの判定を行う
     *
     * @param context コンテキスト
     * @return ドコモユーザの場合 true
     */
    public static boolean isDocomoUser(Context context)
    {
        // Both TelephonyInfo checks must pass, and the second runs only if the SIM status check
        // succeeds.
        return TelephonyInfo.getSimCardStatus(context) && TelephonyInfo.isStartOkSim(context);
    }
}
