/*
 * Configures an HttpURLConnection for a POST of one request type, chosen by a RequestEnum ID, and
 * adds the extra headers that type needs. makeHttpPost sets the method, flags, timeouts and common
 * headers, then hands off to setExtendedHeader. That method checks the ID against thirteen static
 * maps, filled once in the static block, and adds one header for each map that holds the ID.
 * Header values come from ScnRequestParameters, from fixed strings, or from the device phone
 * number. Call it before the connection connects, because the method and request properties cannot
 * be changed after that, and expect NetworkStateException when a cloud request finds no phone
 * number.
 */
package com.ixvano.android.voicetranslation.net.parser;

import android.content.Context;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.common.utils.DateUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.constant.RequestEnum;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 各電文別にhttpヘッダ追加情報を生成して返すクラス
 *
 */
public class SetRequestValues {
    private static final String CLASS_NAME = SetRequestValues.class.getSimpleName();

    /** X-UE-IT-RecMethodヘッダを設定するMap */
    private static Map<RequestEnum, String> sRecMethodMap = new HashMap<RequestEnum, String>();
    /** X-IT-FromLanguageヘッダを設定するMap */
    private static Map<RequestEnum, String> sFromLanguageMap = new HashMap<RequestEnum, String>();
    /** X-IT-ToLanguageヘッダを設定するMap */
    private static Map<RequestEnum, String> sToLanguageMap = new HashMap<RequestEnum, String>();
    /** X-UE-IT-TransTypeヘッダを設定するMap */
    private static Map<RequestEnum, String> sTransTypeMap = new HashMap<RequestEnum, String>();
    /** X-UE-IT-SexTypeヘッダを設定するMap */
    private static Map<RequestEnum, String> sSexTypeMap = new HashMap<RequestEnum, String>();
    /** X-UE-IT-Agreementヘッダを設定するMap */
    private static Map<RequestEnum, String> sAgreementMap = new HashMap<RequestEnum, String>();
    /** X-IT-Reconnectヘッダを設定するMap */
    private static Map<RequestEnum, String>sReconnectMap = new HashMap<RequestEnum, String>();
    /** X-UE-IT-TransFlagヘッダを設定するMap */
    private static Map<RequestEnum, String> sTransFlagMap = new HashMap<RequestEnum, String>();
    /** X-UE-IT-ConnectAuthIDヘッダを設定するMap */
    private static Map<RequestEnum, String> sConnectAuthIDMap = new HashMap<RequestEnum, String>();
    /** X-UE-IT-InputMethodヘッダを設定するMap */
    private static Map<RequestEnum, String> sInputMethodMap = new HashMap<RequestEnum, String>();
    /** X-IT-TelNoヘッダを設定するMap */
    private static Map<RequestEnum, String> sTelNoMap = new HashMap<RequestEnum, String>();
    /** X-IT-Versionヘッダを設定するMap */
    private static Map<RequestEnum, String> sVersionMap = new HashMap<RequestEnum, String>();
    /** X-IT-VersionNameヘッダを設定するmap */
    private static Map<RequestEnum, String> sVersionNameMap = new HashMap<>();

    static {
        /* X-UE-IT-RecMethodを設定する電文IDリストを定義している */
        sRecMethodMap.put(RequestEnum.ID_BEFORE_USE_VERSION_CONFIRM_REQUEST, null);
        // Each map works as a set of request IDs. setExtendedHeader only tests containsKey, so
        // these null values still switch the header on. A get could not tell a null entry from a
        // missing one.
        sRecMethodMap.put(RequestEnum.ID_AUTH_REQUEST, null);
        sRecMethodMap.put(RequestEnum.ID_AUTH_SYNC_REQUEST, null);
        sRecMethodMap.put(RequestEnum.ID_AUTH_CANNOT_AT_REQUEST, null);
        sRecMethodMap.put(RequestEnum.ID_APL_CON_REQUEST, null);
        sRecMethodMap.put(RequestEnum.ID_APL_RECON_REQUEST, null);
        /* X-IT-FromLanguageを設定する電文IDリストを定義している */
        sFromLanguageMap.put(RequestEnum.ID_BEFORE_USE_VERSION_CONFIRM_REQUEST, null);
        // The FromLanguage and ToLanguage lists hold the same twenty IDs, so a request gets both
        // language headers or neither.
        sFromLanguageMap.put(RequestEnum.ID_AUTH_REQUEST, null);
        sFromLanguageMap.put(RequestEnum.ID_AUTH_SYNC_REQUEST, null);
        sFromLanguageMap.put(RequestEnum.ID_AUTH_CANNOT_AT_REQUEST, null);
        sFromLanguageMap.put(RequestEnum.ID_VOICE_RECO_RECON_REQUEST, null);
        sFromLanguageMap.put(RequestEnum.ID_VOICE_RECO_REQUEST_NR, null);
        sFromLanguageMap.put(RequestEnum.ID_FACE_USE_REQUEST, null);
        sFromLanguageMap.put(RequestEnum.ID_FACE_USE_REQUEST_VOICEREC, null);
        sFromLanguageMap.put(RequestEnum.ID_FACE_USE_REQUEST_TRANSLATION, null);
        sFromLanguageMap.put(RequestEnum.ID_FACE_USE_REQUEST_TRANSLATION_FIX, null);
        sFromLanguageMap.put(RequestEnum.ID_FACE_USE_REQUEST_TRANSLATION_PHRASEBOOK, null);
        sFromLanguageMap.put(RequestEnum.ID_VOICE_RECO_F_RECON_REQUEST, null);
        sFromLanguageMap.put(RequestEnum.ID_VOICE_RECO_F_REQUEST_NR, null);
        sFromLanguageMap.put(RequestEnum.ID_TRANSLATION_F_REQUEST, null);
        sFromLanguageMap.put(RequestEnum.ID_TRANSLATION_MULTI_LANGUAGE_REQUEST, null);
        sFromLanguageMap.put(RequestEnum.ID_TRANSLATION_MULTI_LANGUAGE_PHRASE_REQUEST, null);
        sFromLanguageMap.put(RequestEnum.ID_TRANSLATION_F_FIX_REQUEST, null);
        sFromLanguageMap.put(RequestEnum.ID_TRANSLATION_F_PHRASEBOOK_REQUEST, null);
        sFromLanguageMap.put(RequestEnum.ID_TRANSLATION_SUPPORT_PHRASE_REQUEST, null);
        sFromLanguageMap.put(RequestEnum.ID_TRANSLATION_REQUEST, null);

        /* X-IT-ToLanguageを設定する電文IDリストを定義している */
        sToLanguageMap.put(RequestEnum.ID_BEFORE_USE_VERSION_CONFIRM_REQUEST, null);
        sToLanguageMap.put(RequestEnum.ID_AUTH_REQUEST, null);
        sToLanguageMap.put(RequestEnum.ID_AUTH_SYNC_REQUEST, null);
        sToLanguageMap.put(RequestEnum.ID_AUTH_CANNOT_AT_REQUEST, null);
        sToLanguageMap.put(RequestEnum.ID_VOICE_RECO_RECON_REQUEST, null);
        sToLanguageMap.put(RequestEnum.ID_VOICE_RECO_REQUEST_NR, null);
        sToLanguageMap.put(RequestEnum.ID_FACE_USE_REQUEST, null);
        sToLanguageMap.put(RequestEnum.ID_FACE_USE_REQUEST_VOICEREC, null);
        sToLanguageMap.put(RequestEnum.ID_FACE_USE_REQUEST_TRANSLATION, null);
        sToLanguageMap.put(RequestEnum.ID_FACE_USE_REQUEST_TRANSLATION_FIX, null);
        sToLanguageMap.put(RequestEnum.ID_FACE_USE_REQUEST_TRANSLATION_PHRASEBOOK, null);
        sToLanguageMap.put(RequestEnum.ID_VOICE_RECO_F_RECON_REQUEST, null);
        sToLanguageMap.put(RequestEnum.ID_VOICE_RECO_F_REQUEST_NR, null);
        sToLanguageMap.put(RequestEnum.ID_TRANSLATION_F_REQUEST, null);
        sToLanguageMap.put(RequestEnum.ID_TRANSLATION_MULTI_LANGUAGE_REQUEST, null);
        sToLanguageMap.put(RequestEnum.ID_TRANSLATION_MULTI_LANGUAGE_PHRASE_REQUEST, null);
        sToLanguageMap.put(RequestEnum.ID_TRANSLATION_F_FIX_REQUEST, null);
        sToLanguageMap.put(RequestEnum.ID_TRANSLATION_F_PHRASEBOOK_REQUEST, null);
        sToLanguageMap.put(RequestEnum.ID_TRANSLATION_SUPPORT_PHRASE_REQUEST, null);

        sToLanguageMap.put(RequestEnum.ID_TRANSLATION_REQUEST, null);

        /* X-UE-IT-TransTypeを設定する電文IDリストを定義している */
        sTransTypeMap.put(RequestEnum.ID_TRANSLATION_REQUEST, null);

        // ID_TRANSLATION_FIX_REQUEST is in this map and in the TransFlag and Version maps, but not
        // in the language maps, so it goes out without From or To language headers.
        sTransTypeMap.put(RequestEnum.ID_TRANSLATION_FIX_REQUEST, null);
        sTransTypeMap.put(RequestEnum.ID_TRANSLATION_F_REQUEST, null);
        sTransTypeMap.put(RequestEnum.ID_TRANSLATION_MULTI_LANGUAGE_REQUEST, null);
        sTransTypeMap.put(RequestEnum.ID_TRANSLATION_MULTI_LANGUAGE_PHRASE_REQUEST, null);
        sTransTypeMap.put(RequestEnum.ID_TRANSLATION_F_FIX_REQUEST, null);
        sTransTypeMap.put(RequestEnum.ID_TRANSLATION_F_PHRASEBOOK_REQUEST, null);
        sTransTypeMap.put(RequestEnum.ID_TRANSLATION_SUPPORT_PHRASE_REQUEST, null);

        /* X-UE-IT-SexTypeヘッダを設定する電文IDリストを定義している */
        sSexTypeMap.put(RequestEnum.ID_APL_CON_REQUEST, null);
        // The two connect IDs are the only ones here outside the translation family; every ID in
        // this map sends the gender value taken from params.
        sSexTypeMap.put(RequestEnum.ID_APL_RECON_REQUEST, null);
        sSexTypeMap.put(RequestEnum.ID_TRANSLATION_F_REQUEST, null);
        sSexTypeMap.put(RequestEnum.ID_TRANSLATION_MULTI_LANGUAGE_REQUEST, null);
        sSexTypeMap.put(RequestEnum.ID_TRANSLATION_MULTI_LANGUAGE_PHRASE_REQUEST, null);
        sSexTypeMap.put(RequestEnum.ID_TRANSLATION_F_FIX_REQUEST, null);
        sSexTypeMap.put(RequestEnum.ID_TRANSLATION_F_PHRASEBOOK_REQUEST, null);
        sSexTypeMap.put(RequestEnum.ID_TRANSLATION_SUPPORT_PHRASE_REQUEST, null);

        // ID_TRANSLATION_REQUEST carries a gender header but is absent from sTransFlagMap, so it
        // never carries X-UE-IT-TransFlag.
        sSexTypeMap.put(RequestEnum.ID_TRANSLATION_REQUEST, null);
        /* X-UE-IT-Agreementヘッダを設定する電文IDリストを定義している */
        sAgreementMap.put(RequestEnum.ID_AGREEMENT_REQUEST, null);

        /* X-IT-Reconnectヘッダを設定する電文IDリストを定義している */
        sReconnectMap.put(RequestEnum.ID_APL_RECON_REQUEST, null);
        // Only these three reconnect IDs get the fixed X-IT-Reconnect value of ON.
        sReconnectMap.put(RequestEnum.ID_VOICE_RECO_RECON_REQUEST, null);
        sReconnectMap.put(RequestEnum.ID_VOICE_RECO_F_RECON_REQUEST, null);
        /* X-UE-IT-TransFlagヘッダを設定する電文IDリストを定義している */
        sTransFlagMap.put(RequestEnum.ID_TRANSLATION_FIX_REQUEST, null);
        sTransFlagMap.put(RequestEnum.ID_TRANSLATION_F_REQUEST, null);
        sTransFlagMap.put(RequestEnum.ID_TRANSLATION_MULTI_LANGUAGE_REQUEST, null);
        sTransFlagMap.put(RequestEnum.ID_TRANSLATION_MULTI_LANGUAGE_PHRASE_REQUEST, null);
        sTransFlagMap.put(RequestEnum.ID_TRANSLATION_F_FIX_REQUEST, null);
        sTransFlagMap.put(RequestEnum.ID_TRANSLATION_F_PHRASEBOOK_REQUEST, null);
        sTransFlagMap.put(RequestEnum.ID_TRANSLATION_SUPPORT_PHRASE_REQUEST, null);
        /* X-UE-IT-ConnectAuthIDヘッダを設定する電文IDリストを定義している */
        sConnectAuthIDMap.put(RequestEnum.ID_AUTH_REQUEST, null);
        sConnectAuthIDMap.put(RequestEnum.ID_AUTH_SYNC_REQUEST, null);
        /* X-UE-IT-InputMethodヘッダを設定する電文IDリストを定義している */
        sInputMethodMap.put(RequestEnum.ID_AUTH_REQUEST, "auto");
        // This is the only map whose values are read. The two auth requests send auto and the
        // cannot-at auth request sends manual.
        sInputMethodMap.put(RequestEnum.ID_AUTH_SYNC_REQUEST, "auto");
        sInputMethodMap.put(RequestEnum.ID_AUTH_CANNOT_AT_REQUEST, "manual");
        /* X-IT-TelNoヘッダを設定する電文IDリストを定義している */
        sTelNoMap.put(RequestEnum.ID_FACE_USE_REQUEST, null);
        sTelNoMap.put(RequestEnum.ID_FACE_USE_REQUEST_VOICEREC, null);
        sTelNoMap.put(RequestEnum.ID_FACE_USE_REQUEST_TRANSLATION, null);
        sTelNoMap.put(RequestEnum.ID_FACE_USE_REQUEST_TRANSLATION_FIX, null);
        sTelNoMap.put(RequestEnum.ID_FACE_USE_REQUEST_TRANSLATION_PHRASEBOOK, null);
        // The first five IDs are non-cloud face-use requests. setExtendedHeader adds X-IT-TelNo
        // only for the nine cloud IDs, starting from ID_CLOUD_REQUEST, so these five get no phone
        // header and no blank-number exception.
        sTelNoMap.put(RequestEnum.ID_CLOUD_REQUEST, null);
        sTelNoMap.put(RequestEnum.ID_FACE_USE_CLOUD_REQUEST, null);
        sTelNoMap.put(RequestEnum.ID_FACE_USE_CLOUD_REQUEST_VOICEREC, null);
        sTelNoMap.put(RequestEnum.ID_FACE_USE_CLOUD_REQUEST_TRANSLATION, null);
        sTelNoMap.put(RequestEnum.ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_FIX, null);
        sTelNoMap.put(RequestEnum.ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_PHRASEBOOK, null);
        sTelNoMap.put(RequestEnum.ID_FACE_USE_CLOUD_REQUEST_IMAGE_REC, null);
        sTelNoMap.put(RequestEnum.ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_MULTIPLE, null);
        sTelNoMap.put(RequestEnum.ID_FACE_USE_CLOUD_REQUEST_VOICE_DL_MULTIPLE, null);

        /* X-IT-Versionヘッダを設定する電文IDリストを定義している */
        sVersionMap.put(RequestEnum.ID_BEFORE_USE_VERSION_CONFIRM_REQUEST, null);
        // None of the cloud IDs are in this map, so cloud requests send no X-IT-Version.
        // ID_APL_DISCON_REQUEST gets this header and nothing else from the maps.
        sVersionMap.put(RequestEnum.ID_AUTH_REQUEST, null);
        sVersionMap.put(RequestEnum.ID_AUTH_SYNC_REQUEST, null);
        sVersionMap.put(RequestEnum.ID_AUTH_CANNOT_AT_REQUEST, null);
        sVersionMap.put(RequestEnum.ID_APL_CON_REQUEST, null);
        sVersionMap.put(RequestEnum.ID_APL_RECON_REQUEST, null);
        sVersionMap.put(RequestEnum.ID_AGREEMENT_REQUEST, null);
        sVersionMap.put(RequestEnum.ID_VOICE_RECO_RECON_REQUEST, null);
        sVersionMap.put(RequestEnum.ID_VOICE_RECO_REQUEST_NR, null);
        sVersionMap.put(RequestEnum.ID_START_TALK_REQUEST, null);
        sVersionMap.put(RequestEnum.ID_END_TALK_REQUEST, null);
        sVersionMap.put(RequestEnum.ID_TRANSLATION_REQUEST, null);
        sVersionMap.put(RequestEnum.ID_TRANSLATION_FIX_REQUEST, null);
        sVersionMap.put(RequestEnum.ID_MISTAKEN_REQUEST, null);
        sVersionMap.put(RequestEnum.ID_APL_DISCON_REQUEST, null);
        sVersionMap.put(RequestEnum.ID_FACE_USE_REQUEST, null);
        sVersionMap.put(RequestEnum.ID_FACE_USE_REQUEST_VOICEREC, null);
        sVersionMap.put(RequestEnum.ID_FACE_USE_REQUEST_TRANSLATION, null);
        sVersionMap.put(RequestEnum.ID_FACE_USE_REQUEST_TRANSLATION_FIX, null);
        sVersionMap.put(RequestEnum.ID_FACE_USE_REQUEST_TRANSLATION_PHRASEBOOK, null);
        sVersionMap.put(RequestEnum.ID_VOICE_RECO_F_RECON_REQUEST, null);
        sVersionMap.put(RequestEnum.ID_VOICE_RECO_F_REQUEST_NR, null);
        sVersionMap.put(RequestEnum.ID_TRANSLATION_F_REQUEST, null);
        sVersionMap.put(RequestEnum.ID_TRANSLATION_MULTI_LANGUAGE_REQUEST, null);
        sVersionMap.put(RequestEnum.ID_TRANSLATION_MULTI_LANGUAGE_PHRASE_REQUEST, null);
        sVersionMap.put(RequestEnum.ID_TRANSLATION_F_FIX_REQUEST, null);
        sVersionMap.put(RequestEnum.ID_VOICE_DL_COMP_REQUEST, null);
        sVersionMap.put(RequestEnum.ID_TRANSLATION_F_PHRASEBOOK_REQUEST, null);
        sVersionMap.put(RequestEnum.ID_TRANSLATION_SUPPORT_PHRASE_REQUEST, null);

        /* X-IT-VersionNameヘッダを設定する電文IDリストを定義している */
        sVersionNameMap.put(RequestEnum.ID_APL_START_VERSION_CONFIRM_REQUEST, null);
        // ID_APL_START_VERSION_CONFIRM_REQUEST appears in no other map, so this is the only extra
        // header it carries. Cloud requests get it together with X-IT-TelNo.
        sVersionNameMap.put(RequestEnum.ID_BEFORE_USE_VERSION_CONFIRM_REQUEST, null);
        sVersionNameMap.put(RequestEnum.ID_AUTH_REQUEST, null);
        sVersionNameMap.put(RequestEnum.ID_AUTH_SYNC_REQUEST, null);
        sVersionNameMap.put(RequestEnum.ID_AUTH_CANNOT_AT_REQUEST, null);
        sVersionNameMap.put(RequestEnum.ID_APL_CON_REQUEST, null);
        sVersionNameMap.put(RequestEnum.ID_FACE_USE_CLOUD_REQUEST, null);
        sVersionNameMap.put(RequestEnum.ID_FACE_USE_CLOUD_REQUEST_VOICEREC, null);
        sVersionNameMap.put(RequestEnum.ID_FACE_USE_CLOUD_REQUEST_TRANSLATION, null);
        sVersionNameMap.put(RequestEnum.ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_FIX, null);
        sVersionNameMap.put(RequestEnum.ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_PHRASEBOOK, null);
        sVersionNameMap.put(RequestEnum.ID_FACE_USE_CLOUD_REQUEST_IMAGE_REC, null);
        sVersionNameMap.put(RequestEnum.ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_MULTIPLE, null);
        sVersionNameMap.put(RequestEnum.ID_FACE_USE_CLOUD_REQUEST_VOICE_DL_MULTIPLE, null);
        sVersionNameMap.put(RequestEnum.ID_FACE_USE_REQUEST, null);
        sVersionNameMap.put(RequestEnum.ID_FACE_USE_REQUEST_VOICEREC, null);
        sVersionNameMap.put(RequestEnum.ID_FACE_USE_REQUEST_TRANSLATION, null);
        sVersionNameMap.put(RequestEnum.ID_FACE_USE_REQUEST_TRANSLATION_FIX, null);
        sVersionNameMap.put(RequestEnum.ID_FACE_USE_REQUEST_TRANSLATION_PHRASEBOOK, null);
    }

    /**
     * 送信要求電文に追加するヘッダを設定する
     *
     * @param context Context
     * @param id 送信要求電文番号
     * @param params 送信要求電文ごとのリクエストパラメータクラス
     * @param networkstate ネットワークステータスクラス
     * @param conn HttpURLConnectionクラス
     * @throws URISyntaxException 例外
     * @throws NetworkStateException 例外
     * @throws IOException 例外
     */
    public static void makeHttpPost(final Context context, final RequestEnum id,
            final ScnRequestParameters params, final NetworkStateUtils.NW_STATE networkstate,
            final HttpURLConnection conn) throws URISyntaxException, NetworkStateException,
            IOException {
        // POST通信設定
        conn.setRequestMethod("POST");
        // For the disconnect request the doInput flag is left as it is; URLConnection starts with
        // doInput set to true.
        if (id != RequestEnum.ID_APL_DISCON_REQUEST) {
            conn.setDoInput(true); // InputStreamて受け取りを可能にする
        }
        conn.setDefaultUseCaches(false);
        // Both timeouts are looked up per request ID on the enum constant and are used as
        // milliseconds; a value of zero would make HttpURLConnection wait without limit.
        conn.setReadTimeout(id.getConnectiontimeout());
        conn.setConnectTimeout(id.getSockettimeout());
        // With redirects off, a 3xx response comes back to the caller as it is instead of being
        // followed to another URL.
        conn.setInstanceFollowRedirects(false);
        // This set of nine cloud IDs is repeated in the phone-number check of setExtendedHeader.
        // An ID added to one list but not the other gets the close header without the phone
        // header, or the reverse.
        if (RequestEnum.ID_CLOUD_REQUEST.equals(id)
                || RequestEnum.ID_FACE_USE_CLOUD_REQUEST.equals(id)
                || RequestEnum.ID_FACE_USE_CLOUD_REQUEST_VOICEREC.equals(id)
                || RequestEnum.ID_FACE_USE_CLOUD_REQUEST_TRANSLATION.equals(id)
                || RequestEnum.ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_FIX.equals(id)
                || RequestEnum.ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_PHRASEBOOK.equals(id)
                || RequestEnum.ID_FACE_USE_CLOUD_REQUEST_IMAGE_REC.equals(id)
                || RequestEnum.ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_MULTIPLE.equals(id)
                || RequestEnum.ID_FACE_USE_CLOUD_REQUEST_VOICE_DL_MULTIPLE.equals(id)) {
            // Cloud requests ask the server to close the socket after the response, so the
            // connection is not kept for reuse.
            conn.setRequestProperty("Connection", "close");
        } else {
            // All other requests ask for the socket to stay open so the next request can reuse it.
            conn.setRequestProperty("Connection", "Keep-Alive"); // セッションキープ
        }
        conn.setRequestProperty("User-Agent", "NTT DoCoMo/IMT"); // ユーザエージェント
        // The date is read on each call, so it gives the time the headers were built.
        conn.setRequestProperty("Date", DateUtils.getCurrentGMT()); // 日付
        // Asks the server not to compress the body, so the response stream can be read without
        // decoding.
        conn.setRequestProperty("Accept-Encoding", "identity"); // 圧縮なし指示

        // 各電文別に追加ヘッダを生成する
        setExtendedHeader(conn, id, params, networkstate, context);
    }

    /**
     * 電文ID毎のHTTPヘッダを作成
     *
     * @param conn HttpURLConnectionクラス
     * @param id 送信要求電文ID
     * @param params 送信要求電文毎のリクエストパラメータクラス
     * @param networkstate ネットワークステータスクラス
     */
    private static void setExtendedHeader(final HttpURLConnection conn, final RequestEnum id,
            final ScnRequestParameters params, final NetworkStateUtils.NW_STATE networkstate,
            final Context context) throws NetworkStateException {
        // 入力方法（X-UE-IT-RecMethod）
        if (sRecMethodMap.containsKey(id)) {
            // The value from params is sent as it is. Unlike TransFlag there is no blank check, so
            // an empty method still becomes a header.
            conn.setRequestProperty("X-UE-IT-RecMethod", params.getHttpParamRecMethod());
        }

        // FromLanguage（zh-hant.HKはzh-hant.TWとして送る）
        if (sFromLanguageMap.containsKey(id)) {
            // Example: a from-language of zh-hant.HK goes out as zh-hant.TW, while ja is sent
            // unchanged. Calling equals on the literal avoids a NullPointerException when params
            // holds null.
            conn.setRequestProperty("X-IT-FromLanguage", "zh-hant.HK".equals(params.getX_FromLang())
                    ? "zh-hant.TW" : params.getX_FromLang());
        }

        // ToLanguage（zh-hant.HKはzh-hant.TWとして送る）
        if (sToLanguageMap.containsKey(id)) {
            // Applies the same HK-to-TW substitution to the target language, independent of the
            // source language.
            conn.setRequestProperty("X-IT-ToLanguage", "zh-hant.HK".equals(params.getX_ToLang())
                    ? "zh-hant.TW" : params.getX_ToLang());
        }

        // 通信結果（X-UE-IT-TransType）
        if (sTransTypeMap.containsKey(id)) {
            // Every ID in this map sends the fixed value Last; nothing in params changes it.
            conn.setRequestProperty("X-UE-IT-TransType", "Last");
        }

        // 性別（X-UE-IT-SexType）
        if (sSexTypeMap.containsKey(id)) {
            // The gender comes from params for connect, reconnect and translation requests alike.
            conn.setRequestProperty("X-UE-IT-SexType", params.getHttpParamGender());
        }

        // 同意の有無（X-UE-IT-Agreement）
        if (sAgreementMap.containsKey(id)) {
            // Only ID_AGREEMENT_REQUEST sends this header, with the agreement value read from
            // params.
            conn.setRequestProperty("X-UE-IT-Agreement", params.getX_Agree());
        }

        // 再接続（X-IT-Reconnect）
        if (sReconnectMap.containsKey(id)) {
            // The fixed value ON marks reconnect requests. Plain connect and voice requests leave
            // the header out.
            conn.setRequestProperty("X-IT-Reconnect", "ON");
        }

        // 認識結果無し有無（X-UE-IT-TransFlag）
        if (sTransFlagMap.containsKey(id)) {
            // The ID is passed in, so params can choose a different flag for each request type.
            final String httpParamTransFlag = params.getHttpParamTransFlag(id);
            // Null, empty or whitespace-only flags are skipped, so the header is left out instead
            // of being sent blank.
            if (StringUtils.isNotBlank(httpParamTransFlag)) {
                conn.setRequestProperty("X-UE-IT-TransFlag", String.valueOf(httpParamTransFlag));
            }
        }

        // 隠し共通ID（X-UE-IT-ConnectAuthID）
        if (sConnectAuthIDMap.containsKey(id)) {
            // Only the auth and auth sync requests send this ID. The cannot-at auth request has no
            // entry and does not send it.
            conn.setRequestProperty("X-UE-IT-ConnectAuthID", params.getX_AuthID());
        }

        // 認証ID取得方法（X-UE-IT-InputMethod）
        if (sInputMethodMap.containsKey(id)) {
            // The value comes from the map itself, so changing auto or manual for a request means
            // editing the static block, not params.
            conn.setRequestProperty("X-UE-IT-InputMethod", sInputMethodMap.get(id));
        }

        // 自端末電話番号(X-IT-TelNo)：クラウド系電文のみ設定する
        if (sTelNoMap.containsKey(id)) {
            // The number is read for every ID in this map, including the five non-cloud face-use
            // IDs that never use it.
            String telNo = TelephonyInfo.getMyTelNo(context);
            if (RequestEnum.ID_CLOUD_REQUEST.equals(id)
                    || RequestEnum.ID_FACE_USE_CLOUD_REQUEST.equals(id)
                    || RequestEnum.ID_FACE_USE_CLOUD_REQUEST_VOICEREC.equals(id)
                    || RequestEnum.ID_FACE_USE_CLOUD_REQUEST_TRANSLATION.equals(id)
                    || RequestEnum.ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_FIX.equals(id)
                    || RequestEnum.ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_PHRASEBOOK.equals(id)
                    || RequestEnum.ID_FACE_USE_CLOUD_REQUEST_IMAGE_REC.equals(id)
                    || RequestEnum.ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_MULTIPLE.equals(id)
                    || RequestEnum.ID_FACE_USE_CLOUD_REQUEST_VOICE_DL_MULTIPLE.equals(id)) {
                // A blank or null number stops the build with NetworkStateException carrying the
                // err_9101 string resource ID. Headers already set stay on conn, and the exception
                // passes up through makeHttpPost to its caller.
                if (StringUtils.isBlank(telNo)) {
                    throw new NetworkStateException(R.string.err_9101);
                }
                conn.setRequestProperty("X-IT-TelNo", telNo);
            }
        }
        if (sVersionMap.containsKey(id)) {
            // The version sent is always the fixed string 0.0.0, whatever params holds.
            conn.setRequestProperty("X-IT-Version", "0.0.0");
        }
        if (sVersionNameMap.containsKey(id)) {
            // Unlike X-IT-Version, this value is read from params on each call, so each request
            // reports the name params carries.
            conn.setRequestProperty("X-IT-VersionName", params.getVersionName());
        }
    }
}
