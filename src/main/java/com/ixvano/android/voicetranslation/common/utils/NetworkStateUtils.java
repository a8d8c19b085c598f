/*
 * Decides whether a request may use the network and, if it may not, which error message to show;
 * it also keeps a shared list of hosts whose HTTPS certificates passed an OCSP check. getNwState
 * asks checkNwStatus for a status code. That code comes from the airplane-mode, coverage, SIM,
 * carrier and Wi-Fi/mobile checks, run in that order. getNwState looks the code up in one of the
 * NW_JUDGE_MAP tables, then applies request-specific overrides. An Integer result is a string
 * resource ID thrown inside NetworkStateException, and an NW_STATE result is returned. verifyUrl
 * and isHttpsProtocol share the static host list, so a host recorded after a successful check is
 * skipped by later calls until the list is cleared.
 */
package com.ixvano.android.voicetranslation.common.utils;

import android.content.Context;
import android.net.Uri;

import com.ixvano.android.ocsplib.OcspUtil;
import com.ixvano.android.ocsplib.exception.OcspParameterException;
import com.ixvano.android.ocsplib.exception.OcspRequestException;
import com.ixvano.android.ocsplib.exception.OcspResponseException;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.RequestEnum;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;

import java.net.IDN;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * <br>================================================================================
 * <br>NetworkStateUtils
 * <br>================================================================================
 */
public class NetworkStateUtils
{

    // ============================ 定数定義 ============================
    /** 依存クラス名の定数化 */
    private static final String CLASS_NAME = "NetworkStateUtils";

    /** URL：http */
    private static final String STATE_HTTP = "http";

    /** URL：https */
    private static final String STATE_HTTPS = "https";

    /** 機内モード */
    private static final int AIR_PLANE_MODE_TRUE = 1;
    /**
     * checkAirplaneMode returns one of these three values. NEED_WIFI_CHECK means airplane mode is
     * on but the function is not 2, so checkNwStatus can still accept a working connection.
     */
    private static final int AIR_PLANE_MODE_FALSE = 0;
    private static final int AIR_PLANE_MODE_NEED_WIFI_CHECK = 2;

    /** 圏内・圏外 */
    private static final int AREA_CONNECT = 0;
    /**
     * checkAreaConnect returns one of these. DISCONNECT_NEED_WIFI_CHECK means
     * TelephonyInfo.getProvider gave -1 for a function other than 2, so checkNwStatus decides by
     * the connection status instead.
     */
    private static final int AREA_DISCONNECT = 1;
    private static final int AREA_DISCONNECT_NEED_WIFI_CHECK = 2;

    /** SSL接続確認済みドメインリスト */
    private static List<String> SSL_CONDUCT_CHECK_DOMAIN_LIST = new ArrayList<>();

    /** NW判定マップ(ネットワーク状態 => NW_STATE またはエラーメッセージID) */
    private static final HashMap[] NW_JUDGE_MAP = {

            new HashMap<Integer, Object>()
            {
                {
                    // Each table maps every status checkNwStatus can return (-1, 0, 1, 3, 4 and 6
                    // through 12), so a lookup never yields null. An Integer value is an R.string
                    // error ID to throw, and an NW_STATE value is a pass. The array index is the
                    // request's check group, or, for the int overload, a table chosen from the
                    // function ID. In this table status 3 passes as STATE_WIFI, while 1, 4 and 12
                    // pass as STATE_3G.
                    put(-1, R.string.err_0105);
                    put(0, R.string.err_0101);
                    put(1, NW_STATE.STATE_3G);
                    put(3, NW_STATE.STATE_WIFI);
                    put(4, NW_STATE.STATE_3G);
                    put(6, R.string.err_0105);
                    put(7, R.string.err_9101);
                    put(8, R.string.err_0111);
                    put(9, R.string.err_0113);
                    put(10, R.string.err_9103);
                    put(11, R.string.err_9104);
                    put(12, NW_STATE.STATE_3G);
                }
            },

            new HashMap<Integer, Object>()
            {
                {
                    put(-1, R.string.err_0105);
                    put(0, R.string.err_0101);
                    put(1, NW_STATE.STATE_3G);
                    // Unlike table 0, this table rejects status 3 with an error, so only statuses
                    // 1, 4 and 12 pass.
                    put(3, R.string.err_0107);
                    put(4, NW_STATE.STATE_3G);
                    put(6, R.string.err_0105);
                    put(7, R.string.err_9101);
                    put(8, R.string.err_0111);
                    put(9, R.string.err_0114);
                    put(10, R.string.err_9103);
                    put(11, R.string.err_9104);
                    put(12, NW_STATE.STATE_3G);
                }
            },

            new HashMap<Integer, Object>()
            {
                {
                    // Same as table 1, except that statuses -1, 6 and 8 map to different messages.
                    put(-1, R.string.err_0108);
                    put(0, R.string.err_0101);
                    put(1, NW_STATE.STATE_3G);
                    put(3, R.string.err_0107);
                    put(4, NW_STATE.STATE_3G);
                    put(6, R.string.err_0108);
                    put(7, R.string.err_9101);
                    put(8, R.string.err_0112);
                    put(9, R.string.err_0114);
                    put(10, R.string.err_9103);
                    put(11, R.string.err_9104);
                    put(12, NW_STATE.STATE_3G);
                }
            },

            new HashMap<Integer, Object>()
            {
                {
                    // From this table on, status 12 is an error rather than a pass, and status 3
                    // passes as STATE_WIFI again.
                    put(-1, R.string.err_0119);
                    put(0, R.string.err_0118);
                    put(1, NW_STATE.STATE_3G);
                    put(3, NW_STATE.STATE_WIFI);
                    put(4, NW_STATE.STATE_3G);
                    put(6, R.string.err_0116);
                    put(7, R.string.err_9101);
                    put(8, R.string.err_0111);
                    put(9, R.string.err_0113);
                    put(10, R.string.err_9103);
                    put(11, R.string.err_9104);
                    put(12, R.string.err_0113);
                }
            },

            new HashMap<Integer, Object>()
            {
                {
                    put(-1, R.string.err_0119);
                    put(0, R.string.err_0118);
                    put(1, NW_STATE.STATE_3G);
                    put(3, NW_STATE.STATE_WIFI);
                    put(4, NW_STATE.STATE_3G);
                    // Table 4 is used by the int overload for function 4. Every status from 6 to
                    // 12 is an error, split between two messages.
                    put(6, R.string.err_0117);
                    put(7, R.string.err_0117);
                    put(8, R.string.err_0113);
                    put(9, R.string.err_0113);
                    put(10, R.string.err_0117);
                    put(11, R.string.err_0117);
                    put(12, R.string.err_0113);
                }
            },

            new HashMap<Integer, Object>()
            {
                {
                    put(-1, R.string.err_0119);
                    put(0, R.string.err_0118);
                    put(1, NW_STATE.STATE_3G);
                    put(3, NW_STATE.STATE_WIFI);
                    put(4, NW_STATE.STATE_3G);
                    // Table 5 is used for function 3, and so by NetworkUtil.validateNetworkState.
                    // It reports -1 and every failing status from 6 to 12 with one message.
                    put(6, R.string.err_0119);
                    put(7, R.string.err_0119);
                    put(8, R.string.err_0119);
                    put(9, R.string.err_0119);
                    put(10, R.string.err_0119);
                    put(11, R.string.err_0119);
                    put(12, R.string.err_0119);
                }
            },

            new HashMap<Integer, Object>()
            {
                {
                    put(-1, R.string.err_0121);
                    put(0, R.string.err_0120);
                    put(1, NW_STATE.STATE_3G);
                    put(3, NW_STATE.STATE_WIFI);
                    put(4, NW_STATE.STATE_3G);
                    put(6, R.string.err_0123);
                    // Table 6 is the only table that maps the SIM error status 7 to err_V26_1d.
                    // NetworkUtil.validateNetworkState also uses that code when its SIM start
                    // check fails.
                    put(7, R.string.err_V26_1d);
                    put(8, R.string.err_0111);
                    put(9, R.string.err_0122);
                    put(10, R.string.err_9103);
                    put(11, R.string.err_9104);
                    put(12, R.string.err_0122);
                }
            }};

    // ============================ メソッド ============================

    /**
     * チェック結果取得
     *
     * @param context Context Activityコンテキスト
     * @param id      RequestEnum リクエスト
     * @return NW_STATE チェック結果
     * @throws NetworkStateException エラーの場合
     */
    public static NW_STATE getNwState(Context context, RequestEnum id) throws NetworkStateException
    {
        // This is the index into NW_JUDGE_MAP. It must be 0 to 6, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        final int checkGroup = id.getNwCheckGroup();

        // simカードのチェック要否
        final boolean isCheckSimCard = chkSimState(id.getFunction());

        // ネットワーク状態を取得する
        int status = checkNwStatus(context, id.getFunction(), isCheckSimCard);

        // リクエストIDに対応したマップよりエラーを取得する
        Object errorCode = NW_JUDGE_MAP[checkGroup].get(status);

        // The override blocks below run after the table lookup and replace errorCode only for the
        // listed statuses, so the table value stands for every other status. For these requests,
        // statuses 6, 9 and 12 always become errors, whatever the group's table says. For example,
        // status 12 in table 0 would pass as STATE_3G, but here it throws err_0115.
        if (RequestEnum.ID_FACE_USE_REQUEST.equals(id)
                || RequestEnum.ID_FACE_USE_REQUEST_VOICEREC.equals(id)
                || RequestEnum.ID_FACE_USE_REQUEST_TRANSLATION.equals(id)
                || RequestEnum.ID_FACE_USE_REQUEST_TRANSLATION_FIX.equals(id)
                || RequestEnum.ID_FACE_USE_REQUEST_TRANSLATION_PHRASEBOOK.equals(id)
                || RequestEnum.ID_CLOUD_REQUEST.equals(id)
                || RequestEnum.ID_FACE_USE_CLOUD_REQUEST.equals(id)
                || RequestEnum.ID_FACE_USE_CLOUD_REQUEST_VOICEREC.equals(id)
                || RequestEnum.ID_FACE_USE_CLOUD_REQUEST_TRANSLATION.equals(id)
                || RequestEnum.ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_FIX.equals(id)
                || RequestEnum.ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_PHRASEBOOK.equals(id)
                || RequestEnum.ID_FACE_USE_CLOUD_REQUEST_IMAGE_REC.equals(id)
                || RequestEnum.ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_MULTIPLE.equals(id)
                || RequestEnum.ID_FACE_USE_CLOUD_REQUEST_VOICE_DL_MULTIPLE.equals(id))
        {
            switch (status)
            {
                case 6:
                    // モバイルデータ通信OFF
                    errorCode = R.string.err_0105;
                    break;
                case 9:
                case 12:
                    // 未接続
                    errorCode = R.string.err_0115;
                    break;
                default:
                    break;
            }
        }

        // For these two requests only status 6 is overridden.
        if (RequestEnum.ID_TRANSLATION_F_PHRASEBOOK_REQUEST.equals(id)
                || RequestEnum.ID_VOICE_FILE_DL_PHRASEBOOK.equals(id))
        {
            switch (status)
            {
                case 6:
                    // モバイルデータ通信OFF
                    errorCode = R.string.err_0117;
                    break;
                default:
                    break;
            }
        }

        // For these requests, statuses -1, 0, 6, 9 and 12 each map to a message of their own,
        // replacing whatever the table held.
        if (RequestEnum.ID_IMAGE_USE_TRANSLATION_PHRASEBOOK_REQUEST.equals(id)
                || RequestEnum.ID_IMAGE_USE_VOICE_FILE_DL_PHRASEBOOK.equals(id)
                || RequestEnum.ID_IMAGE_USE_TRANSLATION_REPLAY_MULTI_REQUEST.equals(id)
                || RequestEnum.ID_IMAGE_USE_VOICE_FILE_DL_REPLAY_MULTI_REQUEST.equals(id))
        {
            switch (status)
            {
                case -1:
                    // 圏外
                    errorCode = R.string.err_0161;
                    break;
                case 0:
                    // 機内モードON
                    errorCode = R.string.err_0160;
                    break;
                case 9:
                    errorCode = R.string.err_0162;
                    break;
                case 6:
                    // モバイルデータ通信OFF
                    errorCode = R.string.err_0163;
                    break;
                // Status 12 reads TelephonyInfo.getWifiStatus a second time. A value of 2 selects
                // err_0165, and any other value selects err_0164.
                case 12:
                    // 未接続
                    if (TelephonyInfo.getWifiStatus(context) == 2)
                    {
                        errorCode = R.string.err_0165;
                    }
                    else
                    {
                        errorCode = R.string.err_0164;
                    }
                    break;
                default:
                    break;
            }
        }

        // Here statuses 9 and 12 share one message; other statuses keep the table value.
        if (RequestEnum.ID_IMAGE_USE_TRANSLATION_REQUEST.equals(id)
                || RequestEnum.ID_IMAGE_USE_TRANSLATION_NO_VOICE_REQUEST.equals(id)
                || RequestEnum.ID_IMAGE_USE_TRANSLATION_MULTI_REQUEST.equals(id)
                || RequestEnum.ID_IMAGE_USE_TRANSLATION_FIX_REQUEST.equals(id))
        {
            switch (status)
            {
                case -1:
                    // 圏外
                    errorCode = R.string.err_0125;
                    break;
                case 0:
                    // 機内モードON
                    errorCode = R.string.err_0124;
                    break;
                case 6:
                    // モバイルデータ通信OFF
                    errorCode = R.string.err_0127;
                    break;
                case 9:
                case 12:
                    errorCode = R.string.err_0126;
                    break;
                default:
                    break;
            }
        }

        // A value of type Integer is a message resource ID. It is thrown together with the
        // request, so the caller knows which request failed. The R.string ints were auto-boxed to
        // Integer when the tables were built, so the class test matches them.
        if (Integer.class.equals(errorCode.getClass()))
        {
            throw new NetworkStateException(id, (int) errorCode);
        }

        // Any other value is an NW_STATE from a table. No table holds STATE_OTHER, so only
        // STATE_3G or STATE_WIFI comes back.
        return (NW_STATE) errorCode;
    }


    /**
     * チェック結果取得
     *
     * @param context Context Activityコンテキスト
     * @param id      int 機能ID
     * @return NW_STATE チェック結果
     * @throws NetworkStateException エラーの場合
     */
    public static NW_STATE getNwState(Context context, int id) throws NetworkStateException
    {
        // simカードのチェック要否
        final boolean isCheckSimCard = chkSimState(id);

        // ネットワーク状態を取得する
        int status = checkNwStatus(context, id, isCheckSimCard);

        // 機能IDに対応したマップよりエラーを取得する
        Object errorCode;
        // Function IDs choose the table directly: 1 uses table 3, 3 uses table 5, 4 uses table 4,
        // 6 uses table 6, and every other ID uses table 2. These four IDs are exactly the ones
        // chkSimState exempts from SIM checks, so statuses 7, 10 and 11 can only arise in the
        // table 2 branch.
        if (1 == id)
        {
            errorCode = NW_JUDGE_MAP[3].get(status);
        }
        else if (3 == id)
        {
            errorCode = NW_JUDGE_MAP[5].get(status);
        }
        else if (4 == id)
        {
            errorCode = NW_JUDGE_MAP[4].get(status);
        }
        else if (6 == id)
        {
            errorCode = NW_JUDGE_MAP[6].get(status);
        }
        else
        {
            errorCode = NW_JUDGE_MAP[2].get(status);
        }

        if (errorCode instanceof Integer)
        {
            // Unlike the RequestEnum overload, this exception carries only the message ID.
            throw new NetworkStateException((int) errorCode);
        }

        return (NW_STATE) errorCode;
    }

    /**
     * airplane mode status check
     *
     * @param context  Context
     * @param function int 機能ID
     * @return action : 0(off), 1(on, checked), 2(on, ignored)
     */
    private static int checkAirplaneMode(Context context, int function)
    {

        // Only function 2 is refused outright in airplane mode. Other functions get
        // NEED_WIFI_CHECK, so a working connection can still be used.
        if (TelephonyInfo.isAirplaneMode(context))
        {
            if (function == 2)
            {
                return AIR_PLANE_MODE_TRUE;
            }
            else
            {
                return AIR_PLANE_MODE_NEED_WIFI_CHECK;
            }
        }
        return AIR_PLANE_MODE_FALSE;
    }

    /**
     * Wi-Fi, mobile connecting status check
     *
     * @param context Context
     * @return Connect status : 1, 3, 4(connected), 6, 9, 12(not connected)
     */
    private static int checkConnectStatus(Context context)
    {

        int status;

        // In the codes returned here, 3 is a Wi-Fi pass and 9 a Wi-Fi failure, while 1 and 4 are
        // mobile passes and 12 and 6 mobile failures. Which of 1 or 4 is returned shows which
        // getWifiStatus branch led to the mobile check.
        switch (TelephonyInfo.getWifiStatus(context))
        {

            case 0:

                // A Wi-Fi connect status other than 0 or 1 does not return. It falls out of this
                // switch into the mobile check below.
                switch (TelephonyInfo.getWiFiConnectStatus(context))
                {
                    case 0:
                        return 3;
                    case 1:
                        return 9;
                    default:
                }

                switch (TelephonyInfo.getMobileConnectStatus(context))
                {
                    case 0:
                        return 1;
                    case 1:
                        status = 12;
                        break;
                    default:
                        status = 6;
                        break;
                }
                break;

            // Wi-Fi status 1 returns 9 without consulting the mobile connection.
            case 1:
                return 9;

            // Any Wi-Fi status other than 0 or 1 goes straight to the mobile check, with 4 instead
            // of 1 as its pass value.
            default:

                switch (TelephonyInfo.getMobileConnectStatus(context))
                {
                    case 0:
                        return 4;
                    case 1:
                        status = 12;
                        break;
                    default:
                        status = 6;
                        break;
                }
        }

        return status;
    }

    /**
     * ネットワーク状態取得
     *
     * @param context      Context Activityコンテキスト
     * @param function     int 機能ID
     * @param isCheckSimCard boolean SIMカードチェック要否
     * @return int ネットワーク状態
     */
    private static int checkNwStatus(Context context, int function, boolean isCheckSimCard)
    {
        Context myContext = context.getApplicationContext();

        // ******************YRPマシン室向け圏内テストルート**********************
        if (Constants.YRP_MACHINE_ROOM)
        {
            LogUtils.d(CLASS_NAME, "checkNwStatus", "YRPマシン室用疎通テストルート: Wi-Fi機能:OFF 接続先APN:docomo");
            return 4;
        }
        // ***********************************************************************

        // 機内モードチェック
        int airPlaneMode = AIR_PLANE_MODE_FALSE;
        airPlaneMode = checkAirplaneMode(myContext, function);
        // Checks run in a fixed order and the first failure wins: airplane mode, coverage, SIM
        // (when required), network type for function 2, and finally the connection status. For
        // example, a device in airplane mode with function 2 returns 0 here, even if a SIM error
        // would also apply.
        if (airPlaneMode == AIR_PLANE_MODE_TRUE)
        {
            LogUtils.d(CLASS_NAME, "checkNwStatus", "機内モード: ON");
            return 0;
        }

        // connect status check (9999: not executed yet)
        int connectState = 9999;
        // The value 9999 marks that checkConnectStatus has not run yet. This lets its result be
        // computed at most once and reused by the coverage check and the final return.
        if (airPlaneMode == AIR_PLANE_MODE_NEED_WIFI_CHECK)
        {
            connectState = checkConnectStatus(myContext);
            // In airplane mode, a function other than 2 still passes if the connection status is
            // 1, 3 or 4. Any other status is reported as airplane mode; for example, status 12
            // becomes 0.
            if (!judgeConnectState(connectState))
            {
                LogUtils.d(CLASS_NAME, "checkNwStatus", "機内モード: ON");
                return 0;
            }
        }

        // 圏内/圏外チェック
        int provider = TelephonyInfo.getProvider(myContext);
        // provider is kept because function 2 tests it again below for the value 1.
        int areaConnect = checkAreaConnect(provider, function);
        // 圏外
        if (areaConnect == AREA_DISCONNECT)
        {
            LogUtils.d(CLASS_NAME, "checkNwStatus", "在圏状態: 圏外");
            return -1;
        }
        else if (areaConnect == AREA_DISCONNECT_NEED_WIFI_CHECK)
        {
            // If the connection was already checked in the airplane-mode step, it is known to be
            // good by now, so no second check runs.
            if (connectState == 9999)
            {   // not executed yet
                connectState = checkConnectStatus(myContext);
                if (!judgeConnectState(connectState))
                {
                    // Without coverage, mobile data off (6) is reported as 6, while 9 or 12 is
                    // reported as out of coverage (-1).
                    if (connectState == 6)
                    {
                        LogUtils.d(CLASS_NAME, "checkNwStatus", "モバイルデータ通信: OFF");
                        return 6;
                    }
                    else
                    {
                        LogUtils.d(CLASS_NAME, "checkNwStatus", "在圏状態: 圏外");
                        return -1;
                    }
                }
            }
        }

        // SIMカードチェック要の場合チェック
        if (isCheckSimCard)
        {

            // SIM状態チェック
            if (!TelephonyInfo.getSimCardStatus(myContext))
            {
                LogUtils.d(CLASS_NAME, "checkNwStatus", "SIM異常(SIM状態: 利用不可)");
                return 7; // シムのエラー
            }

            // provider check
            if (StringUtils.isBlank(TelephonyInfo.getSimOperator(myContext)))
            {
                // A blank operator string counts as the same SIM error 7 as an unusable SIM.
                LogUtils.d(CLASS_NAME, "checkNwStatus", "SIM異常(Carrier: 取得不可)");
                return 7;
            }

            // docomo電話番号check
            String mTelNo = TelephonyInfo.getMyTelNo(myContext);
            // The phone-number checks apply only when this TelephonyInfo carrier test is true. An
            // empty number gives 10, and any length other than 11 gives 11; for example, a
            // 10-digit number returns 11.
            if (TelephonyInfo.isDocomoSim(myContext)) // docomo
            {
                if (mTelNo.length() == 0)
                {
                    LogUtils.d(CLASS_NAME, "checkNwStatus", "SIM異常(電話番号取得異常)");
                    return 10;
                }
                else if (mTelNo.length() != 11)
                {
                    LogUtils.d(CLASS_NAME, "checkNwStatus", "SIM異常(電話番号: 11桁以外)");
                    return 11;
                }
            }
        }

        // 通信事業者check
        if (function == 2)
        {
            // Only function 2 on provider 1 has its network type checked, and a failure gives 8.
            if (provider == 1)
            {
                if (!TelephonyInfo.isAvailableNetwork(myContext))
                {
                    LogUtils.d(CLASS_NAME, "checkNwStatus", "NW: GPRS/EDGE/UNKNOWN");
                    return 8;
                }
            }
        }

        // When no earlier check failed, the result is the connection status, reusing the stored
        // value if it was already computed. So the passes 1, 3 and 4 and the failures 6, 9 and 12
        // can all reach the tables from here.
        return connectState == 9999 ? checkConnectStatus(myContext) : connectState;
    }

    /**
     * ネットワーク種別
     */
    public enum NW_STATE
    {
        STATE_3G,
        STATE_WIFI,
        STATE_OTHER
    }

    /**
     * コネクション接続状態判定
     *
     * @param connectState connect on/off
     * @return boolean
     */
    private static boolean judgeConnectState(int connectState)
    {
        // 1, 3 and 4 are the pass codes of checkConnectStatus, and 6, 9 and 12 are its failures.
        return (connectState == 1 || connectState == 3 || connectState == 4);
    }

    /**
     * 在圏状態判定
     *
     * @param provider int
     * @param function int
     * @return int 0(圏内), 1(圏外), 2(圏外、接続状態確認要)
     */
    private static int checkAreaConnect(int provider, int function)
    {
        // Any provider other than -1 counts as in coverage. With provider -1, function 2 is out of
        // coverage at once, while other functions may still pass over a working connection, the
        // same split that checkAirplaneMode makes.
        return provider != -1 ? AREA_CONNECT :
                function == 2 ? AREA_DISCONNECT : AREA_DISCONNECT_NEED_WIFI_CHECK;
    }

    /**
     * SIMカード状態
     *
     * @param function int
     * @return boolean
     */
    private static boolean chkSimState(int function)
    {

        boolean isCheckSimCard;

        // Functions 1, 3, 4 and 6 skip the SIM, operator and phone-number checks. Every other
        // function, including unknown IDs, gets them.
        switch (function)
        {
            case 1:
            case 3:
            case 4:
            case 6:
                isCheckSimCard = false;
                break;
            default:
                isCheckSimCard = true;
                break;
        }

        return isCheckSimCard;
    }

    // ===================== https対応 =====================

    /**
     * URLのプロトコル判定（OCSP確認が未実施のhttps URLのみtrue）
     *
     * @param url URL
     * @return boolean
     */
    public static boolean isHttpsProtocol(String url)
    {
        // Returns true only for an https URL whose host is not yet recorded. A recorded host
        // yields STATE_CHECKED, so this returns false for it and callers skip OCSP.
        return checkSslState(url) == SSL_STATE.STATE_HTTPS;
    }

    /**
     * SSL接続状態判定
     *
     * @param url URL
     * @return SSL_STATE
     */
    private static SSL_STATE checkSslState(String url)
    {

        // SSL/TLS接続済みドメインリストを取得
        List<String> domainList = getSslConductCheckDomainList();

        // A URL counts as already checked when its host equals a recorded host. This runs
        // before the scheme test, so a recorded https URL returns STATE_CHECKED, not STATE_HTTPS.
        String host = Uri.parse(url).getHost();
        for (String domain : domainList)
        {
            // すでにOCSP確認が終わっているドメインか
            if (host != null && host.equals(domain))
            {
                // OCSP実行済み：通信省略
                return SSL_STATE.STATE_CHECKED;
            }
        }

        // If the URL is malformed, the protocol stays empty and falls to STATE_OTHER. For example,
        // a bare host name with no scheme, or an ftp URL, both give STATE_OTHER.
        String protocol = "";
        try
        {
            protocol = new URL(url).getProtocol();
        }
        catch (MalformedURLException e)
        {
            // https でも http でも ないため、pass
        }

        switch (protocol)
        {
            case STATE_HTTPS:
                return SSL_STATE.STATE_HTTPS;
            case STATE_HTTP:
                return SSL_STATE.STATE_HTTP;
            default:
                return SSL_STATE.STATE_OTHER;
        }
    }

    /**
     * SSL接続状態
     */
    public enum SSL_STATE
    {
        STATE_HTTPS,
        STATE_HTTP,
        STATE_OTHER,
        STATE_CHECKED
    }

    /**
     * https確認
     *
     * @param url    URL
     * @param isporo OcspUtil.verifyUrlへ渡すフラグ
     * @return int errCode
     * @throws OcspParameterException
     * @throws OcspRequestException
     * @throws OcspResponseException
     */
    public static int verifyUrl(String url, boolean isporo)
            throws OcspParameterException, OcspRequestException, OcspResponseException
    {

        // 未確認のHTTPSのみ対象
        if (!isHttpsProtocol(url))
        {
            // The value 0 here covers http, other schemes and hosts already recorded. It equals
            // the success value of OcspUtil.verifyUrl as tested below.
            return 0;
        }

        // URLのPuny Code化
        String dmtUrl;
        try
        {
            // The host of the URL is converted to ASCII for the OCSP request. If the conversion is
            // rejected, the URL is used as given.
            String host = Uri.parse(url).getHost();
            // Only the first occurrence of the host text in the URL is replaced. If IDN.toASCII
            // rejects the host, it throws IllegalArgumentException and the URL is passed on
            // unchanged.
            dmtUrl = host == null ? url : StringUtils.replaceOnce(url, host, IDN.toASCII(host));
        }
        catch (IllegalArgumentException e)
        {
            LogUtils.d(CLASS_NAME, "verifyUrl", "IllegalArgumentException");
            dmtUrl = url;
        }

        // OCSP確認
        int errCode = OcspUtil.verifyUrl(dmtUrl, isporo);
        // The original URL is recorded, not the converted one, so the stored host is the
        // unconverted form that checkSslState compares later URLs against.
        if (errCode == 0)
        {
            // ドメインを記録
            setSslConductCheckDomainList(url);
        }

        return errCode;
    }

    // ======================== SSL/TLS ========================

    /**
     * SSL/TLS接続済みドメイン登録
     *
     * @param url URL
     */
    public static void setSslConductCheckDomainList(String url)
    {

        // ドメイン抽出
        String domain = Uri.parse(url).getHost();

        // ドメインの重複を確認して、未登録の場合のみ登録実行
        if (!getSslConductCheckDomainList().contains(domain))
        {

            // ドメインを登録
            setSslConductCheckDomainList(domain, false);
        }
    }


    /**
     * SSL/TLS接続済みドメイン登録
     *
     * @param domain    domain
     * @param clearFlag true: initialize
     */
    public static void setSslConductCheckDomainList(String domain, boolean clearFlag)
    {

        // With clearFlag true, the domain argument is ignored and every recorded host is
        // forgotten, so each https host is OCSP-checked again on its next use. With false, the
        // domain is appended without a duplicate check; the one-argument overload makes that check
        // first.
        if (clearFlag)
        {
            SSL_CONDUCT_CHECK_DOMAIN_LIST.clear();
        }
        else
        {
            // An entry can be null when the one-argument overload parses a URL without a host.
            // checkSslState never matches such an entry because it requires a non-null host.
            SSL_CONDUCT_CHECK_DOMAIN_LIST.add(domain);
        }
    }

    /**
     * SSL/TLS接続済みドメインリスト取得
     *
     * @return List
     */
    public static List<String> getSslConductCheckDomainList()
    {
        // This returns the shared static list itself, so entries a caller adds or removes change
        // which hosts checkSslState treats as checked.
        return SSL_CONDUCT_CHECK_DOMAIN_LIST;
    }
}
