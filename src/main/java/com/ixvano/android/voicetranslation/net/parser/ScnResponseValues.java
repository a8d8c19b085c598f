/*
 * Turns an HTTP exchange with the translation server into a map and then into string resource ids
 * that name the outcome. getResponse puts the status code, the non-empty headers it knows, and,
 * for a 200 with a positive Content-Length, the body read by bodyString into one HashMap.
 * judgeOfScnResult reads that map's StatusCode and X-SCN-IT result headers to choose 0 for success
 * or an error id per request type, and setResponseParams copies selected entries into a
 * ScnResponseParameters object. The judgeOfScnResult…Exception methods map a RequestEnum to an
 * error id, one method per exception kind, and return 0 for types they don't list. The class keeps
 * no state of its own, but some judgeOfScnResult branches write the result code into
 * TelephonyInfo.
 */
package com.ixvano.android.voicetranslation.net.parser;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.RequestEnum;
import com.ixvano.android.voicetranslation.exceptions.IllegalResponseReceiveException;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.lang.StringUtils;

/**
 * SCNレスポンス値設定クラス
 *
 */
@SuppressWarnings("WeakerAccess")
public class ScnResponseValues {

    /** クラス名 */
    private static final String CLASS_NAME = ScnResponseValues.class.getSimpleName();

    /**
     * SCNレスポンス値設定
     * @param requestType リクエストタイプ
     * @param httpURLConnection HttpURLConnection
     * @return レスポンスパラメータマップ
     * @throws IllegalResponseReceiveException 不正レスポンス受信例外
     */
    public static HashMap<String, String> getResponse(RequestEnum requestType, HttpURLConnection httpURLConnection)
            throws IllegalResponseReceiveException {

        // Keys are the exact header names plus "StatusCode" and "BODY". Every path that returns a
        // map returns one holding "StatusCode", so judgeOfScnResult can always parse it.
        HashMap<String, String> resultMap = new HashMap<>();

        // HttpURLConnection未受信
        if(httpURLConnection == null) {
            // "999" marks "no response". judgeOfScnResult treats it as a non-200 status, so each
            // request type falls through to its connection-failure id. For example,
            // ID_START_TALK_REQUEST ends at err_0204.
            resultMap.put("StatusCode", "999");
            return resultMap;
        }

        int statusCode = 0;
        try {
            // getResponseCode sends the request if needed and reads the status line. When it
            // fails, the map holds only "StatusCode" = "999" and no header is looked up.
            statusCode = httpURLConnection.getResponseCode();
        } catch (IOException e) {
            resultMap.put("StatusCode", "999");
            return resultMap;
        }

        // All headers are read only after the status is known. getHeaderField returns null for a
        // header the response lacks, and the isNotEmpty checks below rely on that.
        String connectionValue = httpURLConnection.getHeaderField("Connection");
        String contentTypeValue = httpURLConnection.getHeaderField("Content-Type");
        String contentLengthValue = httpURLConnection.getHeaderField("Content-Length");
        String tranEngineIndicatorValue = httpURLConnection.getHeaderField("X-SCN-IT-OTIndicator");
        String tranEngineResultValue = httpURLConnection.getHeaderField("X-SCN-IT-Result");
        String tranEngineVersionResultValue = httpURLConnection.getHeaderField("X-SCN-IT-VersionResult");
        String tranFrLangValue = httpURLConnection.getHeaderField("X-IT-FromLanguage");
        String tranToLangValue = httpURLConnection.getHeaderField("X-IT-ToLanguage");
        String reconnectValue = httpURLConnection.getHeaderField("X-IT-Reconnect");
        String searchIdValue = httpURLConnection.getHeaderField("X-IT-SearchID");
        String versionNameValue = httpURLConnection.getHeaderField("X-IT-Version");
        String versionInfomationValue = httpURLConnection.getHeaderField("X-IT-VersionName");

        // Stored for every status, not just 200, so callers can tell a 404 or 500 apart from the
        // "999" no-response marker.
        resultMap.put("StatusCode", String.valueOf(statusCode));// ステータスコード

        // isNotEmpty is false for both null and "", so an absent or empty header leaves no key. A
        // later response.get for it then returns null rather than "".
        if (StringUtils.isNotEmpty(connectionValue)) {
            resultMap.put("Connection", connectionValue);// Connection
        }

        if (StringUtils.isNotEmpty(contentTypeValue)) {
            resultMap.put("Content-Type", contentTypeValue);// Content-Type
        }

        if (StringUtils.isNotEmpty(contentLengthValue)) {
            resultMap.put("Content-Length", String.valueOf(contentLengthValue));// Content-Length
            // The body is read only when the header is present, parses to more than 0, and the
            // status is 200. For example, "Content-Length: 0" on a 200, or any length on a 404,
            // adds no BODY key and raises no exception. A response without a Content-Length header
            // never gets a body here.
            if(Integer.valueOf(contentLengthValue) > 0 && HttpsURLConnection.HTTP_OK == statusCode) { // ContentLengthが0より大きく、ステータスコードが200の場合
                // BODYパラメータ取得
                String body = bodyString(requestType, httpURLConnection);
                // isNotBlank also rejects a body of only whitespace. Throwing here discards the
                // partly filled map, so callers get either a full map with BODY or the exception,
                // never a 200 map with a missing body.
                if (StringUtils.isNotBlank(body)) {
                    resultMap.put("BODY", body);
                } else {
                    throw new IllegalResponseReceiveException("Could not get HTTP BODY.");
                }
            }
        }

        // These X- headers are copied only when non-empty. judgeOfScnResult later reads
        // X-SCN-IT-Result and X-SCN-IT-VersionResult, and setResponseParams consumes OTIndicator,
        // Result, the two language headers and VersionName.
        if(StringUtils.isNotEmpty(tranEngineIndicatorValue)) {
            resultMap.put("X-SCN-IT-OTIndicator", tranEngineIndicatorValue);// 翻訳エンジンの表示切替指示
        }

        if(StringUtils.isNotEmpty(tranEngineResultValue)) {
            resultMap.put("X-SCN-IT-Result", tranEngineResultValue);// 処理結果
        }

        if(StringUtils.isNotEmpty(tranEngineVersionResultValue)) {
            resultMap.put("X-SCN-IT-VersionResult", tranEngineVersionResultValue);// 翻訳エンジンのバージョン判定結果
        }

        if(StringUtils.isNotEmpty(tranFrLangValue)) {
            resultMap.put("X-IT-FromLanguage", tranFrLangValue);//　翻訳前言語
        }

        if(StringUtils.isNotEmpty(tranToLangValue)) {
            resultMap.put("X-IT-ToLanguage", tranToLangValue);// 翻訳後言語
        }

        if(StringUtils.isNotEmpty(reconnectValue)) {
            resultMap.put("X-IT-Reconnect", reconnectValue);//コールバック再接続
        }

        if(StringUtils.isNotEmpty(searchIdValue)) {
            resultMap.put("X-IT-SearchID", searchIdValue);//検索IDパラメータ
        }

        if(StringUtils.isNotEmpty(versionNameValue)) {
            resultMap.put("X-IT-Version", versionNameValue);//アプリバージョン情報
        }

        if(StringUtils.isNotEmpty(versionInfomationValue)) {
            resultMap.put("X-IT-VersionName", versionInfomationValue);//バージョン情報
        }

        // Header order in the map has no meaning, because HashMap keeps no insertion order.
        return resultMap;
    }

    /**
     * エラーストリームを読み捨てる。
     *
     * @param connection HttpURLConnection
     * @throws IOException IOException
     */
    public static void getErrorResponse(HttpURLConnection connection) throws IOException {

        /*
         * エラーストリームを最後まで読み捨てる
         */
        InputStream is = connection.getErrorStream();
        // InputStreamReader without a charset argument decodes with the platform default charset.
        // That does not matter here, because the text is thrown away.
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        try {
            // Reads line after line until end of stream so the whole error body is consumed; the
            // loop body is empty because nothing is kept.
            while (br.readLine() != null) {
            }
        } finally {
            // Both streams are closed even if readLine throws. Closing br after is closes an already
            // closed stream a second time, and Closeable defines that as having no effect.
            is.close();
            br.close();
        }
    }

    /**
     * SCN連携時エラー判定(ApplicationException時)
     *
     * @param requestType リクエストタイプ
     * @return 戻り値のエラーID
     */
    public static int judgeOfScnResultApplicationException(RequestEnum requestType) {
        // Stays 0 for any request type without a case here. For example, ID_CLOUD_REQUEST_VOICE_DL
        // and ID_IMAGE_USE_VOICE_FILE_DL_REQUEST both return 0 from this method.
        int errId = 0;
        // Switching on an enum calls ordinal(), so a null requestType throws NullPointerException
        // here. The same holds for every mapping method in this class.
        switch (requestType) {
            // 9904：音声認識ログ送信失敗
            case ID_START_TALK_REQUEST:
            case ID_END_TALK_REQUEST:
            case ID_VOICE_RECO_RECON_REQUEST:
            case ID_VOICE_RECO_REQUEST_NR:
            case ID_VOICE_RECO_F_RECON_REQUEST:
            case ID_VOICE_RECO_F_REQUEST_NR:
            case ID_TRANSLATION_REQUEST:
            // The eight voice-recognition and translation types share one id here. The
            // SocketTimeout, IllegalResponse and generic Exception mappings group them
            // differently, so a change to one table does not carry over to the others.
            case ID_TRANSLATION_F_REQUEST: {
                errId = R.string.err_9904;
                break;
            }
            // 9905：コンテクスト情報(固定フレーズ)ログ送信失敗
            case ID_TRANSLATION_FIX_REQUEST: {
                errId = R.string.err_9905;
                break;
            }
            // 9906：音声認識結果正解・不正解送信失敗
            case ID_MISTAKEN_REQUEST: {
                errId = R.string.err_9906;
                break;
            }
            // 9907：対面会話翻訳結果送信タイムアウト
            case ID_FACE_USE_REQUEST:
            case ID_FACE_USE_REQUEST_VOICEREC:
            case ID_FACE_USE_REQUEST_TRANSLATION:
            case ID_FACE_USE_REQUEST_TRANSLATION_FIX:
            // The five face-use types map to err_9907 both here and in judgeOfScnResultException,
            // the only id those two tables share for this group.
            case ID_FACE_USE_REQUEST_TRANSLATION_PHRASEBOOK: {
                errId = R.string.err_9907;
                break;
            }
            // 9908：翻訳ログ送信失敗
            case ID_TRANSLATION_F_FIX_REQUEST: {
                errId = R.string.err_9908;
                break;
            }
            // 9910：認証通信失敗
            case ID_AUTH_REQUEST:
            case ID_AUTH_SYNC_REQUEST:
            case ID_AUTH_CANNOT_AT_REQUEST:
            // ID_BEFORE_USE_VERSION_CONFIRM_REQUEST is grouped with the three auth types here. The
            // IllegalResponse and SocketTimeout tables give it an id of its own.
            case ID_BEFORE_USE_VERSION_CONFIRM_REQUEST: {
                errId = R.string.err_9910;
                break;
            }
            // 9911：約款同意
            case ID_APL_CON_REQUEST:
            case ID_APL_RECON_REQUEST:
            case ID_AGREEMENT_REQUEST: {
                errId = R.string.err_9911;
                break;
            }
            // 9914：翻訳通信失敗
            case ID_CLOUD_REQUEST:
            case ID_FACE_USE_CLOUD_REQUEST:
            case ID_FACE_USE_CLOUD_REQUEST_VOICEREC:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_FIX:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_PHRASEBOOK:
            case ID_FACE_USE_CLOUD_REQUEST_IMAGE_REC:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_MULTIPLE:
            // The eight face-use cloud types always move as one block in every mapping method,
            // here to err_9914.
            case ID_FACE_USE_CLOUD_REQUEST_VOICE_DL_MULTIPLE: {
                errId = R.string.err_9914;
                break;
            }
            // 9918：翻訳ログ送信失敗
            case ID_TRANSLATION_F_PHRASEBOOK_REQUEST: {
                errId = R.string.err_9918;
                break;
            }
            // ID_FACING_USE_VOICE_PLAY_MULTI_LANGUAGE maps to err_0166 in each exception mapping
            // method, and judgeOfScnResult also uses err_0166 as its failure id.
            case ID_FACING_USE_VOICE_PLAY_MULTI_LANGUAGE: {
                errId = R.string.err_0166;
                break;
            }
            // 9919：再生用音声ファイルDLタイムアウト
            case ID_VOICE_FILE_DL_PHRASEBOOK: {
                errId = R.string.err_9919;
                break;
            }
            // 9923：イメージ認識通信失敗
            case ID_IMAGE_USE_RECOGNITION_REQUEST: {
                errId = R.string.err_9923;
                break;
            }
            // 9925：翻訳通信失敗
            case ID_IMAGE_USE_TRANSLATION_REQUEST:
            case ID_IMAGE_USE_TRANSLATION_NO_VOICE_REQUEST:
            case ID_IMAGE_USE_TRANSLATION_MULTI_REQUEST: {
                errId = R.string.err_9925;
                break;
            }
            // 9927：翻訳通信（固定フレーズ）失敗
            case ID_IMAGE_USE_TRANSLATION_FIX_REQUEST: {
                errId = R.string.err_9927;
                break;
            }
            // 9929：再生用音声ファイルDLタイムアウト
            case ID_IMAGE_USE_VOICE_FILE_DL:
            case ID_IMAGE_USE_VOICE_FILE_DL_MULTI_REQUEST: {
                errId = R.string.err_9929;
                break;
            }
            // 9931：再生用音声ファイルDLタイムアウト
            case ID_IMAGE_USE_VOICE_FILE_DL_PHRASEBOOK:
            case ID_IMAGE_USE_VOICE_FILE_DL_REPLAY_MULTI_REQUEST: {
                errId = R.string.err_9931;
                break;
            }
        }
        // Either the id chosen above or 0, and 0 is the same value judgeOfScnResult uses for
        // success. A caller can therefore not tell "unmapped type" from "no error" by the value
        // alone.
        return errId;
    }

    /**
     * SCN連携時エラー判定(IllegalResponseReceiveException)
     *
     * @param requestType リクエストタイプ
     * @return 戻り値のエラーID
     */
    public static int judgeOfScnResultIllegalResponseReceiveException(RequestEnum requestType) {
        // Defaults to 0 for unlisted types. That includes every voice-file download type, such as
        // ID_VOICE_FILE_DL_PHRASEBOOK and ID_IMAGE_USE_VOICE_FILE_DL, which other tables map.
        int errId = 0;
        switch (requestType) {
            // 0204：音声認識サーバｰ接続エラー
            case ID_START_TALK_REQUEST:
            case ID_END_TALK_REQUEST:
            case ID_VOICE_RECO_RECON_REQUEST:
            case ID_VOICE_RECO_REQUEST_NR:
            case ID_VOICE_RECO_F_RECON_REQUEST:
            case ID_VOICE_RECO_F_REQUEST_NR:
            case ID_TRANSLATION_REQUEST:
            case ID_TRANSLATION_F_REQUEST: {
                errId = R.string.err_0204;
                break;
            }
            // 0206：翻訳開始編集モード　翻訳サーバー接続エラー  翻訳（ログ送信）通信失敗エラー
            case ID_TRANSLATION_FIX_REQUEST:
            // ID_TRANSLATION_F_FIX_REQUEST joins ID_TRANSLATION_FIX_REQUEST here. The
            // ApplicationException table keeps them apart (err_9905 and err_9908).
            case ID_TRANSLATION_F_FIX_REQUEST: {
                errId = R.string.err_0206;
                break;
            }
            // 0205：音声認識結果正解・不正解送信失敗
            case ID_MISTAKEN_REQUEST: {
                errId = R.string.err_0205;
                break;
            }
            // 0202：対面会話翻訳結果送信タイムアウト
            case ID_FACE_USE_REQUEST:
            case ID_FACE_USE_REQUEST_VOICEREC:
            case ID_FACE_USE_REQUEST_TRANSLATION:
            case ID_FACE_USE_REQUEST_TRANSLATION_FIX:
            case ID_FACE_USE_REQUEST_TRANSLATION_PHRASEBOOK: {
                errId = R.string.err_0202;
                break;
            }
            // 0211：オンライン版利用登録時通信エラー
            case ID_AUTH_REQUEST:
            case ID_AUTH_SYNC_REQUEST:
            case ID_AUTH_CANNOT_AT_REQUEST: {
                errId = R.string.err_0211;
                break;
            }
            // 0212:オンライン版認証時通信エラー
            case ID_BEFORE_USE_VERSION_CONFIRM_REQUEST: {
                errId = R.string.err_0212;
                break;
            }
            // 0202_6:翻訳ログ送信
            case ID_APL_CON_REQUEST:
            // ID_APL_CON_REQUEST and ID_APL_RECON_REQUEST are split from ID_AGREEMENT_REQUEST
            // here, while the ApplicationException table gives all three err_9911.
            case ID_APL_RECON_REQUEST: {
                errId = R.string.err_0202_6;
                break;
            }
            // 0202_12：約款取得
            case ID_AGREEMENT_REQUEST: {
                errId = R.string.err_0202_12;
                break;
            }
            // 0217:翻訳サーバー接続エラー/通訳遅延エラー
            case ID_CLOUD_REQUEST:
            case ID_FACE_USE_CLOUD_REQUEST:
            case ID_FACE_USE_CLOUD_REQUEST_VOICEREC:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_FIX:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_PHRASEBOOK:
            case ID_FACE_USE_CLOUD_REQUEST_IMAGE_REC:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_MULTIPLE:
            case ID_FACE_USE_CLOUD_REQUEST_VOICE_DL_MULTIPLE: {
                errId = R.string.err_0217;
                break;
            }
            // 0219：通訳遅延エラー
            case ID_TRANSLATION_F_PHRASEBOOK_REQUEST: {
                errId = R.string.err_0219;
                break;
            }
            // This type gets err_0166 here as in the other tables, even though it is not in the
            // ApplicationException table's download groups.
            case ID_FACING_USE_VOICE_PLAY_MULTI_LANGUAGE: {
                errId = R.string.err_0166;
                break;
            }
            // 8007：画像認識自動サーバ接続エラー
            case ID_IMAGE_USE_RECOGNITION_REQUEST: {
                errId = R.string.err_8007;
                break;
            }
            // 0129：翻訳サーバー接続エラー
            case ID_IMAGE_USE_TRANSLATION_REQUEST:
            case ID_IMAGE_USE_TRANSLATION_NO_VOICE_REQUEST:
            case ID_IMAGE_USE_TRANSLATION_MULTI_REQUEST: {
                errId = R.string.err_0129;
                break;
            }
            // 0158：翻訳開始編集モード　翻訳サーバー接続エラー
            case ID_IMAGE_USE_TRANSLATION_FIX_REQUEST: {
                errId = R.string.err_0158;
                break;
            }
        }
        // Returns 0 when no case matched.
        return errId;
    }

    /**
     * SCN連携時エラー判定(SocketTimeoutException時)
     *
     * @param requestType リクエストタイプ
     * @return 戻り値のエラーID
     */
    public static int judgeOfScnResultSocketTimeoutException(RequestEnum requestType) {

        // Each case returns at once, so there is no fall-through between groups. Unlisted types,
        // for example ID_IMAGE_USE_VOICE_FILE_DL_REQUEST, reach the final return 0.
        switch (requestType) {
            // 0204：音声認識サーバｰ接続エラー
            case ID_START_TALK_REQUEST:
            case ID_END_TALK_REQUEST:
            case ID_VOICE_RECO_RECON_REQUEST:
            case ID_VOICE_RECO_REQUEST_NR:
            case ID_VOICE_RECO_F_RECON_REQUEST:
            case ID_VOICE_RECO_F_REQUEST_NR:
            case ID_TRANSLATION_REQUEST:
            case ID_TRANSLATION_F_REQUEST: {
                return R.string.err_0204;
            }
            // 0206：翻訳開始編集モード　翻訳サーバー接続エラー  翻訳（ログ送信）通信失敗エラー
            case ID_TRANSLATION_FIX_REQUEST:
            case ID_TRANSLATION_F_FIX_REQUEST:
            // Unlike the two tables above, ID_CLOUD_REQUEST_VOICE_DL has a timeout id, shared with
            // the two fix-translation types.
            case ID_CLOUD_REQUEST_VOICE_DL: {
                return R.string.err_0206;
            }
            // 0205：音声認識結果正解・不正解送信失敗
            case ID_MISTAKEN_REQUEST: {
                return R.string.err_0205;
            }
            // 0202：対面会話翻訳結果送信タイムアウト
            case ID_FACE_USE_REQUEST:
            case ID_FACE_USE_REQUEST_VOICEREC:
            case ID_FACE_USE_REQUEST_TRANSLATION:
            case ID_FACE_USE_REQUEST_TRANSLATION_FIX:
            case ID_FACE_USE_REQUEST_TRANSLATION_PHRASEBOOK: {
                return R.string.err_0202;
            }
            // 0211：オンライン版利用登録時通信エラー
            case ID_AUTH_REQUEST:
            case ID_AUTH_SYNC_REQUEST:
            case ID_AUTH_CANNOT_AT_REQUEST: {
                return R.string.err_0211;
            }
            // 0212:オンライン版認証時タイムアウトエラー
            case ID_BEFORE_USE_VERSION_CONFIRM_REQUEST: {
                return R.string.err_0212;
            }
            // 0202_5:翻訳ログ送信
            case ID_APL_CON_REQUEST:
            case ID_APL_RECON_REQUEST: {
                // The timeout ids for the APL and agreement groups (_5, _11) sit next to the
                // IllegalResponse ids (_6, _12) for the same groups.
                return R.string.err_0202_5;
            }
            // 0202_11：約款取得
            case ID_AGREEMENT_REQUEST: {
                return R.string.err_0202_11;
            }
            // 0217:翻訳サーバー接続エラー
            case ID_CLOUD_REQUEST:
            case ID_FACE_USE_CLOUD_REQUEST:
            case ID_FACE_USE_CLOUD_REQUEST_VOICEREC:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_FIX:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_PHRASEBOOK:
            case ID_FACE_USE_CLOUD_REQUEST_IMAGE_REC:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_MULTIPLE:
            case ID_FACE_USE_CLOUD_REQUEST_VOICE_DL_MULTIPLE: {
                return R.string.err_0217;
            }
            // 0219：通訳遅延エラー
            case ID_TRANSLATION_F_PHRASEBOOK_REQUEST: {
                return R.string.err_0219;
            }
            // 0220
            case ID_VOICE_FILE_DL_PHRASEBOOK: {
                return R.string.err_0220;
            }
            // 0157
            case ID_IMAGE_USE_TRANSLATION_FIX_REQUEST: {
                return R.string.err_0157;
            }
            // 0159
            case ID_IMAGE_USE_VOICE_FILE_DL:
            case ID_IMAGE_USE_VOICE_FILE_DL_MULTI_REQUEST: {
                return R.string.err_0159;
            }
            // 0128：複数言語翻訳通信タイムアウトエラー
            case ID_IMAGE_USE_TRANSLATION_REQUEST:
            case ID_IMAGE_USE_TRANSLATION_NO_VOICE_REQUEST:
            case ID_IMAGE_USE_TRANSLATION_MULTI_REQUEST: {
                return R.string.err_0128;
            }
            // 8006：画像認識通信エラー
            case ID_IMAGE_USE_RECOGNITION_REQUEST: {
                return R.string.err_8006;
            }
            // 0166
            case ID_FACING_USE_VOICE_PLAY_MULTI_LANGUAGE:
            case ID_IMAGE_USE_VOICE_FILE_DL_PHRASEBOOK:
            case ID_IMAGE_USE_VOICE_FILE_DL_REPLAY_MULTI_REQUEST: {
                // Three types share err_0166 here, while other tables give the two image
                // voice-file download types their own ids.
                return R.string.err_0166;
            }
        }
        // Reached only for request types not named in the switch.
        return 0;
    }


    /**
     * SCN連携時エラー判定(Exception時)
     *
     * @param requestType リクエストタイプ
     * @return 戻り値のエラーID
     */
    public static int judgeOfScnResultException(RequestEnum requestType) {

        // The voice-recognition types are split here by their F variants. The plain ones plus
        // ID_TRANSLATION_FIX_REQUEST give err_9912, while the F ones and ID_CLOUD_REQUEST_VOICE_DL
        // give err_9917.
        switch (requestType) {
            // 9912：音声認識通信失敗
            case ID_START_TALK_REQUEST:
            case ID_END_TALK_REQUEST:
            case ID_VOICE_RECO_RECON_REQUEST:
            case ID_VOICE_RECO_REQUEST_NR:
            case ID_TRANSLATION_REQUEST:
            case ID_TRANSLATION_FIX_REQUEST: {
                return R.string.err_9912;
            }
            // 9913：音声認識結果正解・不正解送信失敗
            case ID_MISTAKEN_REQUEST: {
                return R.string.err_9913;
            }
            // 9907：対面会話翻訳結果送信タイムアウト
            case ID_FACE_USE_REQUEST:
            case ID_FACE_USE_REQUEST_VOICEREC:
            case ID_FACE_USE_REQUEST_TRANSLATION:
            case ID_FACE_USE_REQUEST_TRANSLATION_FIX:
            case ID_FACE_USE_REQUEST_TRANSLATION_PHRASEBOOK: {
                return R.string.err_9907;
            }
            // 9917：ログ送信失敗
            case ID_VOICE_RECO_F_RECON_REQUEST:
            case ID_VOICE_RECO_F_REQUEST_NR:
            case ID_TRANSLATION_F_REQUEST:
            case ID_TRANSLATION_F_FIX_REQUEST:
            case ID_CLOUD_REQUEST_VOICE_DL: {
                return R.string.err_9917;
            }
            // 9911：約款同意
            case ID_APL_CON_REQUEST:
            case ID_APL_RECON_REQUEST:
            case ID_AGREEMENT_REQUEST:
            case ID_BEFORE_USE_VERSION_CONFIRM_REQUEST:
            case ID_AUTH_REQUEST:
            case ID_AUTH_SYNC_REQUEST:
            case ID_AUTH_CANNOT_AT_REQUEST: {
                // All seven auth, agreement and APL types share one id in this table.
                return R.string.err_9911;
            }
            // 9914：翻訳通信失敗
            case ID_CLOUD_REQUEST:
            case ID_FACE_USE_CLOUD_REQUEST:
            case ID_FACE_USE_CLOUD_REQUEST_VOICEREC:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_FIX:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_PHRASEBOOK:
            case ID_FACE_USE_CLOUD_REQUEST_IMAGE_REC:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_MULTIPLE:
            case ID_FACE_USE_CLOUD_REQUEST_VOICE_DL_MULTIPLE: {
                return R.string.err_9914;
            }
            // 9920：ログ送信失敗
            case ID_TRANSLATION_F_PHRASEBOOK_REQUEST:
            // ID_VOICE_FILE_DL_PHRASEBOOK is paired with the phrasebook translation request here,
            // giving err_9920.
            case ID_VOICE_FILE_DL_PHRASEBOOK: {
                return R.string.err_9920;
            }
            case ID_FACING_USE_VOICE_PLAY_MULTI_LANGUAGE: {
                return R.string.err_0166;
            }
            // 9924：画像認識通信失敗
            case ID_IMAGE_USE_RECOGNITION_REQUEST: {
                return R.string.err_9924;
            }
            // 9926：画像認識翻訳表示失敗（複数言語翻訳開始時）
            case ID_IMAGE_USE_TRANSLATION_REQUEST:
            case ID_IMAGE_USE_TRANSLATION_NO_VOICE_REQUEST:
            case ID_IMAGE_USE_TRANSLATION_MULTI_REQUEST: {
                return R.string.err_9926;
            }
            // 9928：イメージ翻訳表示失敗
            case ID_IMAGE_USE_TRANSLATION_FIX_REQUEST: {
                return R.string.err_9928;
            }
            // 9930：再生用音声ファイルDLタイムアウト
            case ID_IMAGE_USE_VOICE_FILE_DL:
            case ID_IMAGE_USE_VOICE_FILE_DL_MULTI_REQUEST: {
                return R.string.err_9930;
            }
            // 9932
            case ID_IMAGE_USE_VOICE_FILE_DL_PHRASEBOOK:
            case ID_IMAGE_USE_VOICE_FILE_DL_REPLAY_MULTI_REQUEST: {
                return R.string.err_9932;
            }
        }
        // 0 for unlisted types, for example ID_IMAGE_USE_VOICE_FILE_DL_REQUEST.
        return 0;
    }

    /**
     * SCN連携時エラー判定(SSLPeerUnverifiedException時)
     *
     * @param requestType リクエストタイプ
     * @return 戻り値のエラーID
     */
    public static int judgeOfScnResultSSLPeerUnverifiedException(RequestEnum requestType) {

        // This method, the SSLHandshake method and the SSLIO method use the same type groups in
        // the same order, and only the ids differ. A new request type usually needs a case in all
        // three.
        switch (requestType) {
            // 9943
            case ID_START_TALK_REQUEST:
            case ID_END_TALK_REQUEST:
            case ID_VOICE_RECO_RECON_REQUEST:
            case ID_VOICE_RECO_REQUEST_NR:
            case ID_TRANSLATION_REQUEST:
            case ID_TRANSLATION_FIX_REQUEST: {
                // The six plain voice-recognition and translation types, including
                // ID_TRANSLATION_FIX_REQUEST, form the first group in all three SSL tables.
                return R.string.err_9943;
            }
            // 9939
            case ID_VOICE_RECO_F_RECON_REQUEST:
            case ID_VOICE_RECO_F_REQUEST_NR:
            case ID_TRANSLATION_F_REQUEST: {
                return R.string.err_9939;
            }
            // 9938
            case ID_MISTAKEN_REQUEST:
            case ID_FACE_USE_REQUEST:
            case ID_FACE_USE_REQUEST_VOICEREC:
            case ID_FACE_USE_REQUEST_TRANSLATION:
            case ID_FACE_USE_REQUEST_TRANSLATION_FIX:
            case ID_FACE_USE_REQUEST_TRANSLATION_PHRASEBOOK:
            case ID_AUTH_REQUEST:
            case ID_AUTH_SYNC_REQUEST:
            case ID_AUTH_CANNOT_AT_REQUEST:
            case ID_BEFORE_USE_VERSION_CONFIRM_REQUEST:
            case ID_APL_CON_REQUEST:
            case ID_APL_RECON_REQUEST:
            case ID_AGREEMENT_REQUEST:
            case ID_CLOUD_REQUEST:
            case ID_FACE_USE_CLOUD_REQUEST:
            case ID_FACE_USE_CLOUD_REQUEST_VOICEREC:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_FIX:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_PHRASEBOOK:
            case ID_FACE_USE_CLOUD_REQUEST_IMAGE_REC:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_MULTIPLE:
            case ID_FACE_USE_CLOUD_REQUEST_VOICE_DL_MULTIPLE: {
                // One id covers mistaken, face-use, auth, agreement and all cloud types, 23
                // constants in total.
                return R.string.err_9938;
            }
            // 9940
            case ID_TRANSLATION_F_FIX_REQUEST: {
                return R.string.err_9940;
            }
            // 9941
            case ID_CLOUD_REQUEST_VOICE_DL: {
                return R.string.err_9941;
            }
            // 9942
            case ID_TRANSLATION_F_PHRASEBOOK_REQUEST:
            case ID_VOICE_FILE_DL_PHRASEBOOK: {
                return R.string.err_9942;
            }
            case ID_FACING_USE_VOICE_PLAY_MULTI_LANGUAGE: {
                return R.string.err_0166;
            }
            // 9933：画像認識通信失敗（SSLエラー）
            case ID_IMAGE_USE_RECOGNITION_REQUEST: {
                return R.string.err_9933;
            }
            // 9934：画像翻訳通信失敗（SSLエラー）
            case ID_IMAGE_USE_TRANSLATION_REQUEST:
            case ID_IMAGE_USE_TRANSLATION_NO_VOICE_REQUEST:
            case ID_IMAGE_USE_TRANSLATION_MULTI_REQUEST: {
                return R.string.err_9934;
            }
            // 9935：イメージ翻訳表示失敗（SSLエラー）
            case ID_IMAGE_USE_TRANSLATION_FIX_REQUEST: {
                return R.string.err_9935;
            }
            // 9936：音声ファイルDL失敗（SSLエラー）
            case ID_IMAGE_USE_VOICE_FILE_DL:
            case ID_IMAGE_USE_VOICE_FILE_DL_MULTI_REQUEST: {
                return R.string.err_9936;
            }
            // 9937：音声ファイルDL失敗（SSLエラー）
            case ID_IMAGE_USE_VOICE_FILE_DL_REQUEST:
            case ID_IMAGE_USE_VOICE_FILE_DL_PHRASEBOOK:
            case ID_IMAGE_USE_VOICE_FILE_DL_REPLAY_MULTI_REQUEST: {
                // Unlike the non-SSL tables, the SSL tables include
                // ID_IMAGE_USE_VOICE_FILE_DL_REQUEST.
                return R.string.err_9937;
            }
        }
        // Reached only for types missing from every group above.
        return 0;
    }

    /**
     * SCN連携時エラー判定(SSLHandshakeException時)
     *
     * @param requestType リクエストタイプ
     * @return 戻り値のエラーID
     */
    public static int judgeOfScnResultSSLHandshakeException(RequestEnum requestType) {

        // Handshake ids mirror the SSLPeerUnverified table one group for one group. For example,
        // the first group gets err_0154 here where that table gives err_9943.
        switch (requestType) {
            // 0154
            case ID_START_TALK_REQUEST:
            case ID_END_TALK_REQUEST:
            case ID_VOICE_RECO_RECON_REQUEST:
            case ID_VOICE_RECO_REQUEST_NR:
            case ID_TRANSLATION_REQUEST:
            case ID_TRANSLATION_FIX_REQUEST: {
                return R.string.err_0154;
            }
            // 0146
            case ID_VOICE_RECO_F_RECON_REQUEST:
            case ID_VOICE_RECO_F_REQUEST_NR:
            case ID_TRANSLATION_F_REQUEST: {
                return R.string.err_0146;
            }
            // 0144
            case ID_MISTAKEN_REQUEST:
            case ID_FACE_USE_REQUEST:
            case ID_FACE_USE_REQUEST_VOICEREC:
            case ID_FACE_USE_REQUEST_TRANSLATION:
            case ID_FACE_USE_REQUEST_TRANSLATION_FIX:
            case ID_FACE_USE_REQUEST_TRANSLATION_PHRASEBOOK:
            case ID_AUTH_REQUEST:
            case ID_AUTH_SYNC_REQUEST:
            case ID_AUTH_CANNOT_AT_REQUEST:
            case ID_BEFORE_USE_VERSION_CONFIRM_REQUEST:
            case ID_APL_CON_REQUEST:
            case ID_APL_RECON_REQUEST:
            case ID_AGREEMENT_REQUEST:
            case ID_CLOUD_REQUEST:
            case ID_FACE_USE_CLOUD_REQUEST:
            case ID_FACE_USE_CLOUD_REQUEST_VOICEREC:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_FIX:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_PHRASEBOOK:
            case ID_FACE_USE_CLOUD_REQUEST_IMAGE_REC:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_MULTIPLE:
            case ID_FACE_USE_CLOUD_REQUEST_VOICE_DL_MULTIPLE: {
                // The same 23-constant block as in the SSLPeerUnverified table.
                return R.string.err_0144;
            }
            // 0148
            case ID_TRANSLATION_F_FIX_REQUEST: {
                return R.string.err_0148;
            }
            // 0150
            case ID_CLOUD_REQUEST_VOICE_DL: {
                return R.string.err_0150;
            }
            // 0152
            case ID_TRANSLATION_F_PHRASEBOOK_REQUEST:
            case ID_VOICE_FILE_DL_PHRASEBOOK: {
                return R.string.err_0152;
            }
            case ID_FACING_USE_VOICE_PLAY_MULTI_LANGUAGE: {
                return R.string.err_0166;
            }
            // 0134：画像認識通信失敗（SSLハンドシェイクエラー）
            case ID_IMAGE_USE_RECOGNITION_REQUEST: {
                return R.string.err_0134;
            }
            // 0136：画像翻訳通信失敗（SSLハンドシェイクエラー）
            case ID_IMAGE_USE_TRANSLATION_REQUEST:
            case ID_IMAGE_USE_TRANSLATION_NO_VOICE_REQUEST:
            case ID_IMAGE_USE_TRANSLATION_MULTI_REQUEST: {
                return R.string.err_0136;
            }
            // 0138：イメージ翻訳表示失敗（SSLハンドシェイクエラー）
            case ID_IMAGE_USE_TRANSLATION_FIX_REQUEST: {
                return R.string.err_0138;
            }
            // 0140：音声ファイルDL失敗（SSLハンドシェイクエラー）
            case ID_IMAGE_USE_VOICE_FILE_DL:
            case ID_IMAGE_USE_VOICE_FILE_DL_MULTI_REQUEST: {
                return R.string.err_0140;
            }
            // 0142：音声ファイルDL失敗（SSLハンドシェイクエラー）
            case ID_IMAGE_USE_VOICE_FILE_DL_REQUEST:
            case ID_IMAGE_USE_VOICE_FILE_DL_PHRASEBOOK:
            case ID_IMAGE_USE_VOICE_FILE_DL_REPLAY_MULTI_REQUEST: {
                return R.string.err_0142;
            }
        }
        // 0 for unlisted types.
        return 0;
    }

    /**
     * SCN連携時エラー判定(SSLIOException時)
     *
     * @param requestType リクエストタイプ
     * @return 戻り値のエラーID
     */
    public static int judgeOfScnResultSSLIOException(RequestEnum requestType) {

        // Same groups as the two SSL tables above, with their own ids. For example, the first
        // group gets err_0153 here, next to err_0154 for a handshake failure.
        switch (requestType) {
            // 0153
            case ID_START_TALK_REQUEST:
            case ID_END_TALK_REQUEST:
            case ID_VOICE_RECO_RECON_REQUEST:
            case ID_VOICE_RECO_REQUEST_NR:
            case ID_TRANSLATION_REQUEST:
            case ID_TRANSLATION_FIX_REQUEST: {
                return R.string.err_0153;
            }
            // 0145
            case ID_VOICE_RECO_F_RECON_REQUEST:
            case ID_VOICE_RECO_F_REQUEST_NR:
            case ID_TRANSLATION_F_REQUEST: {
                return R.string.err_0145;
            }
            // 0143
            case ID_MISTAKEN_REQUEST:
            case ID_FACE_USE_REQUEST:
            case ID_FACE_USE_REQUEST_VOICEREC:
            case ID_FACE_USE_REQUEST_TRANSLATION:
            case ID_FACE_USE_REQUEST_TRANSLATION_FIX:
            case ID_FACE_USE_REQUEST_TRANSLATION_PHRASEBOOK:
            case ID_AUTH_REQUEST:
            case ID_AUTH_SYNC_REQUEST:
            case ID_AUTH_CANNOT_AT_REQUEST:
            case ID_BEFORE_USE_VERSION_CONFIRM_REQUEST:
            case ID_APL_CON_REQUEST:
            case ID_APL_RECON_REQUEST:
            case ID_AGREEMENT_REQUEST:
            case ID_CLOUD_REQUEST:
            case ID_FACE_USE_CLOUD_REQUEST:
            case ID_FACE_USE_CLOUD_REQUEST_VOICEREC:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_FIX:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_PHRASEBOOK:
            case ID_FACE_USE_CLOUD_REQUEST_IMAGE_REC:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_MULTIPLE:
            case ID_FACE_USE_CLOUD_REQUEST_VOICE_DL_MULTIPLE: {
                // The same 23-constant block as in the other SSL tables.
                return R.string.err_0143;
            }
            // 0147
            case ID_TRANSLATION_F_FIX_REQUEST: {
                return R.string.err_0147;
            }
            // 0149
            case ID_CLOUD_REQUEST_VOICE_DL: {
                return R.string.err_0149;
            }
            // 0151
            case ID_TRANSLATION_F_PHRASEBOOK_REQUEST:
            case ID_VOICE_FILE_DL_PHRASEBOOK: {
                return R.string.err_0151;
            }
            case ID_FACING_USE_VOICE_PLAY_MULTI_LANGUAGE: {
                return R.string.err_0166;
            }
            // 0133：画像認識通信失敗（SSL IOエラー）
            case ID_IMAGE_USE_RECOGNITION_REQUEST: {
                return R.string.err_0133;
            }
            // 0135：画像翻訳通信失敗（SSL IOエラー）
            case ID_IMAGE_USE_TRANSLATION_REQUEST:
            case ID_IMAGE_USE_TRANSLATION_NO_VOICE_REQUEST:
            case ID_IMAGE_USE_TRANSLATION_MULTI_REQUEST: {
                return R.string.err_0135;
            }
            // 0137：イメージ翻訳表示失敗（SSL IOエラー）
            case ID_IMAGE_USE_TRANSLATION_FIX_REQUEST: {
                return R.string.err_0137;
            }
            // 0139：音声ファイルDL失敗（SSL IOエラー）
            case ID_IMAGE_USE_VOICE_FILE_DL:
            case ID_IMAGE_USE_VOICE_FILE_DL_MULTI_REQUEST: {
                return R.string.err_0139;
            }
            // 0141：音声ファイルDL失敗（SSL IOエラー）
            case ID_IMAGE_USE_VOICE_FILE_DL_REQUEST:
            case ID_IMAGE_USE_VOICE_FILE_DL_PHRASEBOOK:
            case ID_IMAGE_USE_VOICE_FILE_DL_REPLAY_MULTI_REQUEST: {
                return R.string.err_0141;
            }
        }
        // 0 for unlisted types.
        return  0;
    }

    /**
     * SCNレスポンス判定
     *
     * @param requestType リクエストタイプ
     * @param response レスポンスパラメータマップ
     * @param scnResponseParameters SCNレスポンスパラメータ
     * @return エラーID
     */
    public static int judgeOfScnResult(RequestEnum requestType, HashMap<String, String> response,
                                ScnResponseParameters scnResponseParameters) {

        // These defaults decide the outcome when the map has no "StatusCode", or the status is not
        // 200. statusCode 999 matches no HTTP constant, and X_Result "" matches no result code, so
        // each type reaches its failure id.
        int statusCode = 999;
        String X_Result = "";
        String X_VersionResult = "";
        String versioninfomation = "";

        // ステータスコードのパラメータが存在する場合
        if (response.get("StatusCode") != null) {
            // Integer.valueOf needs a decimal string. getResponse always stores String.valueOf of
            // an int, or "999".
            statusCode = Integer.valueOf(response.get("StatusCode"));
            // The result headers are read only on a 200 with a non-null parameter object. With a
            // null scnResponseParameters, X_Result stays "" even on a 200. For example,
            // ID_CLOUD_REQUEST then returns err_0216 because "00" never matches.
            if (HttpsURLConnection.HTTP_OK == statusCode && scnResponseParameters != null) {
                // Becomes null when the response lacked the header, since getResponse stores no
                // empty headers. The comparisons below put the literal first, so a null never
                // throws.
                X_Result = response.get("X-SCN-IT-Result");
                X_VersionResult = response.get("X-SCN-IT-VersionResult");
                // The version text comes from the parameter object, not from the map. The face-use
                // cloud branch uses it to choose between success and err_version_name.
                versioninfomation = scnResponseParameters.getVersioninfomation();
            }
        }

        // 503 is checked before the per-type switch, so it wins for every request type. The value
        // returned is the literal 503, not a string resource id, so callers must handle it apart
        // from the R.string results.
        if (HttpsURLConnection.HTTP_UNAVAILABLE == statusCode) {// 空き無し
            return 503;
        }

        // レスポンス固有のエラー
        switch (requestType) {
            /* 0002：利用登録エラー */
            case ID_START_TALK_REQUEST:// 通訳開始リクエスト
            case ID_END_TALK_REQUEST: // 通訳終了リクエスト
            // For example, a 200 with X_Result "00" gives 0, "02" or "03" gives err_0203, and "05"
            // gives err_0002. A 200 with any other code, or a missing header, falls to err_0204,
            // as does any status other than 200 or 404.
            case ID_TRANSLATION_REQUEST: {

                if (HttpsURLConnection.HTTP_OK == statusCode) {

                    // A null X_Result, meaning the header was absent, skips the code checks and
                    // ends at err_0204.
                    if (X_Result != null) {

                        /* 正常 */
                        if ("00".equals(X_Result)) {

                            return 0;
                            /** 音声認識サービス未契約時のエラー通知 */
                        } else if ("02".equals(X_Result) || "03".equals(X_Result)) {
                            /** 0203：音声認識サービス未契約エラー */
                            return R.string.err_0203;
                        } else if ("05".equals(X_Result)) {
                            return R.string.err_0002;
                        }
                    }
                } else if (HttpsURLConnection.HTTP_NOT_FOUND == statusCode) {
                    /** 0203：音声認識サービス未契約エラー */
                    return R.string.err_0203;
                }
                /** 0204：音声認識サーバー接続エラー */
                return R.string.err_0204;
            }
            case ID_VOICE_RECO_RECON_REQUEST:
            // Differs from the group above in two ways: "99" also maps to err_0203, and there is
            // no explicit null check. "00".equals(null) is simply false, so a missing header still
            // ends at err_0204.
            case ID_VOICE_RECO_REQUEST_NR: {
                if (HttpsURLConnection.HTTP_OK == statusCode) {
                    /* 正常 */
                    if ("00".equals(X_Result)) {
                        return 0;
                    } else if ("05".equals(X_Result)) {
                        return R.string.err_0002;
                    } else if ("02".equals(X_Result) || "03".equals(X_Result) || "99".equals(X_Result)) {
                        /** 0203：音声認識サービス未契約エラー */
                        return R.string.err_0203;
                    }
                } else if (HttpsURLConnection.HTTP_NOT_FOUND == statusCode) {
                    /** 0203：音声認識サービス未契約エラー */
                    return R.string.err_0203;
                }
                /** 0204：音声認識サーバー接続エラー */
                return R.string.err_0204;
            }
            case ID_VOICE_RECO_F_RECON_REQUEST:
            case ID_VOICE_RECO_F_REQUEST_NR:
            case ID_TRANSLATION_F_REQUEST: {
                // The F variants add one status case: a status equal to Constants.WAF_ERROR maps
                // to err_0218 before the generic err_0204.
                if (HttpsURLConnection.HTTP_OK == statusCode) {
                    /* 正常 */
                    if ("00".equals(X_Result)) {
                        return 0;
                    } else if ("02".equals(X_Result) || "03".equals(X_Result)) {
                        /** 0203：音声認識サービス未契約エラー */
                        return R.string.err_0203;
                    }
                } else if (HttpsURLConnection.HTTP_NOT_FOUND == statusCode) {
                    /** 0203：音声認識サービス未契約エラー */
                    return R.string.err_0203;
                } else if (Constants.WAF_ERROR == statusCode) {
                    /** 0218：ユーザー速度制御エラー */
                    return R.string.err_0218;
                }
                /** 0204：音声認識サーバー接続エラー */
                return R.string.err_0204;
            }
            /* 0202：対面会話送信 */
            case ID_FACE_USE_REQUEST_VOICEREC:
            case ID_FACE_USE_REQUEST_TRANSLATION:
            case ID_FACE_USE_REQUEST_TRANSLATION_FIX:
            case ID_FACE_USE_REQUEST_TRANSLATION_PHRASEBOOK:
            case ID_FACE_USE_REQUEST: { // 対面会話使用時リクエスト
                // For example, with a 200, "00" stores the result code in TelephonyInfo and
                // returns 0, and "99" returns err_9201. "96" or "97" also store the code and count
                // as success, "98" returns err_0215, and any other code returns err_0201.
                if (HttpsURLConnection.HTTP_OK == statusCode) {
                    /* 正常 */
                    if ("00".equals(X_Result)) {
                        // The code is stored only on the "00", "96" and "97" paths, so after a
                        // "98" or "99" the previously stored status is left as it was.
                        TelephonyInfo.setMVNOResultStatus(X_Result);
                        return 0;
                    } else if("99".equals(X_Result)){
                        /** 9201：サービス提供時間外メッセージ */
                        return R.string.err_9201;
                    }
                    /** MVNO判定結果を保持して正常扱い */
                    if("96".equals(X_Result) || "97".equals(X_Result)) {
                        // These two result codes are treated as success once stored. The stored
                        // value is what tells them apart from "00" later.
                        TelephonyInfo.setMVNOResultStatus(X_Result);
                        return 0;
                    }
                    /** 端末契約情報問い合わせエラー */
                    if("98".equals(X_Result)) {
                        return R.string.err_0215;
                    }
                    /** 0201：サーバー未接続エラー(出力時N/A) */
                    return R.string.err_0201;
                } else if (HttpsURLConnection.HTTP_NOT_FOUND == statusCode
                        || HttpsURLConnection.HTTP_INTERNAL_ERROR == statusCode) {
                    /** 0201：サーバー未接続エラー */
                    return R.string.err_0201;
                }else if (Constants.WAF_ERROR == statusCode) {
                    /** 0218：ユーザー速度制御エラー */
                    return R.string.err_0218;
                }
                /** 0202：対面会話翻訳結果送信タイムアウト */
                return R.string.err_0202;
            }
            /* 0205：音声認識結果正解・不正解送信 */
            case ID_MISTAKEN_REQUEST: { // 音声認識結果不正解時
                // Same code table as the start/end talk group, but the failure id is err_0205. A
                // null X_Result or an unknown code on a 200 also ends there.
                if (HttpsURLConnection.HTTP_OK == statusCode) {
                    if (X_Result != null) {
                        /* 正常 */
                        if ("00".equals(X_Result)) {
                            return 0;
                        } else if ("05".equals(X_Result)) {
                            return R.string.err_0002;
                        } else if ("02".equals(X_Result) || "03".equals(X_Result)) {
                            /** 音声認識サービス未契約時に画面遷移 */
                            return R.string.err_0203;
                        }
                    }
                } else if (HttpsURLConnection.HTTP_NOT_FOUND == statusCode) {
                    /** 音声認識サービス未契約時に画面遷移 */
                    return R.string.err_0203;
                }
                /** 0205：音声認識結果不正解送信失敗 */
                return R.string.err_0205;
            }
            /* 0206：翻訳開始編集モード送信 */
            case ID_TRANSLATION_FIX_REQUEST: {
                // Same shape as ID_MISTAKEN_REQUEST, with err_0206 as the failure id.
                if (HttpsURLConnection.HTTP_OK == statusCode) {
                    if (X_Result != null) {
                        /* 正常 */
                        if ("00".equals(X_Result)) {
                            return 0;
                        } else if ("05".equals(X_Result)) {
                            return R.string.err_0002;
                        } else if("02".equals(X_Result) || "03".equals(X_Result)) {
                            /** 0203：未契約エラー */
                            return R.string.err_0203;
                        }
                    }
                } else if (HttpsURLConnection.HTTP_NOT_FOUND == statusCode) {
                    /** 0203：未契約エラー */
                    return R.string.err_0203;
                }
                /** 0206. 翻訳サーバー接続エラー */
                return R.string.err_0206;
            }
            case ID_TRANSLATION_F_FIX_REQUEST: {
                // Like ID_TRANSLATION_FIX_REQUEST, but without "05" handling and with the
                // WAF_ERROR status check. A 200 with "05" therefore returns err_0206 here, not
                // err_0002.
                if (HttpsURLConnection.HTTP_OK == statusCode) {
                    /* 正常 */
                    if ("00".equals(X_Result)) {
                        return 0;
                    } else if("02".equals(X_Result) || "03".equals(X_Result)) {
                        /** 0203：未契約エラー */
                        return R.string.err_0203;
                    }
                } else if (HttpsURLConnection.HTTP_NOT_FOUND == statusCode) {
                    /** 0203：未契約エラー */
                    return R.string.err_0203;
                } else if (Constants.WAF_ERROR == statusCode) {
                    /** 0218：ユーザー速度制御エラー */
                    return R.string.err_0218;
                }
                /** 0206. 翻訳サーバー接続エラー */
                return R.string.err_0206;
            }
            /* 0219：翻訳遅延エラー */
            case ID_TRANSLATION_F_PHRASEBOOK_REQUEST: { // 翻訳通信失敗エラー
                // Only "03" maps to err_0203 here. A 200 with "02" falls through to err_0219,
                // unlike the other translation groups.
                if (HttpsURLConnection.HTTP_OK == statusCode) {
                    if (X_Result != null) {
                        /* 正常 */
                        if ("00".equals(X_Result)) {
                            return 0;
                        } else if ("03".equals(X_Result)) {
                            /** 0203：未契約エラー */
                            return R.string.err_0203;
                        }
                    }
                } else if (HttpsURLConnection.HTTP_NOT_FOUND == statusCode) {
                    /** 音声認識サービス未契約時に画面遷移 */
                    return R.string.err_0203;
                }else if (Constants.WAF_ERROR == statusCode) {
                    /** 0218：ユーザー速度制御エラー */
                    return R.string.err_0218;
                }
                /** 0219：通訳遅延エラー */
                return R.string.err_0219;
            }

            /* 0211：オンライン利用登録時 */
            case ID_AUTH_REQUEST:
            case ID_AUTH_SYNC_REQUEST:
            case ID_AUTH_CANNOT_AT_REQUEST: {
                // There is no branch for 404 or WAF_ERROR. Any non-200 status, and any 200 code
                // other than "00", "98" or "99", returns err_0211. For example, "98" gives
                // err_0210.
                if (HttpsURLConnection.HTTP_OK == statusCode) {
                    /* 正常 */
                    if ("00".equals(X_Result)) {
                        return 0;
                    } else if ("98".equals(X_Result)) {
                        return R.string.err_0210;
                    } else if ("99".equals(X_Result)) {
                        /** 9201：サービス提供時間外メッセージ */
                        return R.string.err_9201;
                    }
                }
                return R.string.err_0211;
            }
            case ID_BEFORE_USE_VERSION_CONFIRM_REQUEST: {
                // "99" maps to err_9202 here, not to err_9201 as in the auth group. Anything else
                // that is not a 200 with "00" gives err_0212.
                if (HttpsURLConnection.HTTP_OK == statusCode) {
                    /* 正常 */
                    if ("00".equals(X_Result)) {
                        return 0;
                    } else if ("99".equals(X_Result)) {
                        return R.string.err_9202;
                    }
                }
                return R.string.err_0212;
            }

            /* 0001：ローカル認証失敗 */
            /* 0202_3：＜ログ送信＞認証・認可失敗 */
            /* 0202_4：＜ログ送信＞バージョン判定エラー */
            /* 0202_1：＜ログ送信＞バッファエラー */
            /* 0202_2：＜ログ送信＞システムエラー */
            case ID_APL_CON_REQUEST: // オンライン版利用登録時リクエスト
            case ID_APL_RECON_REQUEST: {// オンライン版利用時リクエスト
                // For example, with a 200, "00" and "05" both return 0, "04" returns err_0001, and
                // "06", "07" and "08" return dialog message ids. "99" gives err_9201, "01" gives
                // err_0202_1, and any other code, including a missing header, gives err_0202_2.
                if (HttpsURLConnection.HTTP_OK == statusCode) {
                    /* 正常 */
                    if ("00".equals(X_Result)) {
                        return 0;
                    } else if ("05".equals(X_Result)) {
                        // "05" counts as success here, although in most other groups it returns
                        // err_0002.
                        return 0;
                    }
                    /** 再度サービス認証を求める */
                    else if ("04".equals(X_Result)) {
                        /** 0001：ローカル認証失敗 */
                        return R.string.err_0001;
                    } else if ("06".equals(X_Result)) {
                        /** 端末承認エラー */
                        return R.string.dialog_message_error_run;
                    } else if ("07".equals(X_Result)) {
                        /** 会話相手端末承認エラー */
                        return R.string.dialog_message_error_run_opponent;
                    }else if ("08".equals(X_Result)) {
                        /** システムエラー */
                        return R.string.dialog_message_error_system_error;
                    }else if ("99".equals(X_Result)) {
                        return R.string.err_9201;
                    } else if("01".equals(X_Result)){
                        /** 0202_1：＜ログ送信＞バッファエラー */
                        return R.string.err_0202_1;
                    }
                    /** 0202_2：＜ログ送信＞システムエラー */
                    return R.string.err_0202_2;
                } else if (HttpsURLConnection.HTTP_NOT_FOUND == statusCode) {
                    /** 0202_3：＜ログ送信＞認証・認可失敗 */
                    return R.string.err_0202_3;
                } else if (HttpsURLConnection.HTTP_INTERNAL_ERROR == statusCode) {
                    /** 0201：サーバー未接続エラー */
                    return R.string.err_0201;
                }
                /** 0202_4：＜ログ送信＞バージョン判定エラー */
                return R.string.err_0202_4;
            }
            /* 0202_7：翻訳ログ送信時エラー/投稿管理ログ送信時エラー */
            /* 0202_8：会話句管理ログ送信時エラー */
            /* 0202_9：その他のエラー */
            case ID_AGREEMENT_REQUEST: {
                // Three result codes count as success. "01" and "03" have their own ids, and every
                // other code on a 200, such as "02" or a missing header, gives err_0202_9.
                if (HttpsURLConnection.HTTP_OK == statusCode) {
                    if ("00".equals(X_Result) || "04".equals(X_Result) || "05".equals(X_Result)) {
                        return 0;
                    } else if ("01".equals(X_Result)) {
                        return R.string.err_0202_7;
                    } else if ("03".equals(X_Result)) {
                        return R.string.err_0202_8;
                    }
                    return R.string.err_0202_9;
                } else if (HttpsURLConnection.HTTP_NOT_FOUND == statusCode) {
                    // A 404 is treated as success for the agreement request, unlike every other
                    // group, where 404 is an error.
                    return 0;
                } else if (HttpsURLConnection.HTTP_INTERNAL_ERROR == statusCode) {
                    /** 0201：サーバー未接続エラー */
                    return R.string.err_0201;
                }
                // Reached for statuses other than 200, 404 and 500. For example, 999 from a
                // connection that got no response ends here.
                return R.string.err_0202_10;
            }

            /* 0217：リクエスト情報未取得エラー */
            case ID_CLOUD_REQUEST: { // 翻訳通信
                // A 200 with "00" stores the code and returns 0. "96", "97" or "98" store the code
                // and return err_V26_1d, and every other code returns err_0216.
                if (HttpsURLConnection.HTTP_OK == statusCode) {
                    /* 正常 */
                    if ("00".equals(X_Result)) {
                        TelephonyInfo.setMVNOResultStatus(X_Result);
                        return 0;
                    }
                    /** 翻訳サービス未契約エラー */
                    if ("96".equals(X_Result) || "97".equals(X_Result) || "98".equals(X_Result)) {
                        TelephonyInfo.setMVNOResultStatus(X_Result);
                        return R.string.err_V26_1d;
                    }
                    return R.string.err_0216;
                } else if (HttpsURLConnection.HTTP_NOT_FOUND == statusCode
                        || HttpsURLConnection.HTTP_INTERNAL_ERROR == statusCode) {
                    // 404 and 500 give the same id as an unknown result code on a 200. WAF_ERROR
                    // gives err_0218, and any other status gives err_0217.
                    return R.string.err_0216;
                } else if (Constants.WAF_ERROR == statusCode) {
                    /** 0218：ユーザー速度制御エラー */
                    return R.string.err_0218;
                }
                return R.string.err_0217;
            }
            case ID_FACE_USE_CLOUD_REQUEST:
            case ID_FACE_USE_CLOUD_REQUEST_VOICEREC:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_FIX:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_PHRASEBOOK:
            case ID_FACE_USE_CLOUD_REQUEST_IMAGE_REC:
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_MULTIPLE:
            case ID_FACE_USE_CLOUD_REQUEST_VOICE_DL_MULTIPLE: {
                // The outcome depends on both result headers, and X-SCN-IT-VersionResult has the
                // last word. errId is chosen first, and the two checks after the chain can replace
                // it.
                if (HttpsURLConnection.HTTP_OK == statusCode) {
                    int errId;
                    // Case: X_Result "00", X_VersionResult "00" and empty version text give 0. The
                    // same two codes with non-empty version text give err_version_name.
                    if ("00".equals(X_Result) && "00".equals(X_VersionResult)
                            && StringUtils.isEmpty(versioninfomation)) {
                        /* 正常 */
                        TelephonyInfo.setMVNOResultStatus(X_Result);
                        errId = 0;
                    } else if ("00".equals(X_Result) && "00".equals(X_VersionResult)
                            && StringUtils.isNotEmpty(versioninfomation)) {
                        /** バージョン情報あり */
                        TelephonyInfo.setMVNOResultStatus(X_Result);
                        errId = R.string.err_version_name;
                    } else if (("96".equals(X_Result) || "97".equals(X_Result) || "98".equals(X_Result))
                            && !"99".equals(X_VersionResult)) {
                        /** 翻訳サービス未契約エラー */
                        TelephonyInfo.setMVNOResultStatus(X_Result);
                        errId = R.string.err_V26_1d;
                    } else if ("00".equals(X_VersionResult)) {
                        errId = R.string.err_0216;
                    } else {
                        // Only reached when the version code is not "00", and that always leads to
                        // one of the two returns below, so this 0 is never returned.
                        errId = 0;
                    }
                    // Checked before the "not 00" rule so that "99" returns err_9201 rather than
                    // err_0216, whatever X_Result held. For example, "00" with "99" returns
                    // err_9201.
                    if ("99".equals(X_VersionResult)) {
                        /** 9201：サービス提供時間外メッセージ */
                        return R.string.err_9201;
                    }
                    // Covers a missing version header as well, because "00".equals(null) is false.
                    // Any version code other than "00" or "99" gives err_0216.
                    if (!"00".equals(X_VersionResult)) {
                        return R.string.err_0216;
                    }
                    // Only reached when X_VersionResult is "00", so errId here is one of 0,
                    // err_version_name, err_V26_1d or err_0216.
                    return errId;
                } else if (HttpsURLConnection.HTTP_NOT_FOUND == statusCode
                        || HttpsURLConnection.HTTP_INTERNAL_ERROR == statusCode) {
                    return R.string.err_0216;
                } else if (Constants.WAF_ERROR == statusCode) {
                    /** 0218：ユーザー速度制御エラー */
                    return R.string.err_0218;
                }
                return R.string.err_0217;
            }
            case ID_FACING_USE_VOICE_PLAY_MULTI_LANGUAGE: {
                // Success needs both a 200 and "00". Every other combination, including no
                // response, gives err_0166.
                if (HttpsURLConnection.HTTP_OK == statusCode && "00".equals(X_Result)) {
                    return 0;
                }
                return R.string.err_0166;
            }
            // Covers every type without a case above, for example ID_CLOUD_REQUEST_VOICE_DL, the
            // voice-file download types and the image-use requests.
            default:
                // 序数1のリクエストは判定不要のため正常扱い
                if (requestType.ordinal() == 1) {
                    return 0;
                }
                // -1 is neither 0 nor a resource id, and it marks request types this method does
                // not judge.
                return -1;
        }
    }

    /**
     * SCNレスポンスパラメータ設定
     *
     * @param requestType リクエストタイプ
     * @param response レスポンスパラメータマップ
     * @param scnResponseParameters SCNレスポンスパラメータ
     * @param isChineseConvertable 中国語繁体字対応判定
     */
    public static void setResponseParams(RequestEnum requestType, HashMap<String,
                                         String> response, ScnResponseParameters scnResponseParameters, boolean isChineseConvertable) {

        // Each key is handled alone and only one setter matches it, so the map's iteration order
        // does not change the result. Keys such as BODY, Connection, X-IT-SearchID and
        // X-SCN-IT-VersionResult match no branch and are ignored.
        for (String key : response.keySet()) {
            String value = response.get(key);

            // HTTP HEADERS情報
            if ("StatusCode".equalsIgnoreCase(key)) {// ステータスコード
                scnResponseParameters.setStatusCode(value);
            } else if ("X-SCN-IT-OTIndicator".equalsIgnoreCase(key)) {// 翻訳エンジンの表示切替指示
                scnResponseParameters.setXOTIndicator(value);
            } else if ("X-SCN-IT-Result".equalsIgnoreCase(key)) {// 処理結果
                scnResponseParameters.setX_Result(value);
            } else if ("X-IT-FromLanguage".equalsIgnoreCase(key)) {//　翻訳前言語
                // With the flag set, the value "zh-hant.TW" is stored as "zh-hant.HK", and every
                // other value, including other zh tags, is stored unchanged. Without the flag the
                // header value is stored as received.
                if (isChineseConvertable) {
                    /*
                     * 中国語繁体字変換対象の場合、"zh-hant.TW"を"zh-hant.HK"に置き換えて設定する
                     */
                    if ("zh-hant.TW".equals(value)) {
                        scnResponseParameters.setX_FromLang("zh-hant.HK");
                    } else {
                        scnResponseParameters.setX_FromLang(value);
                    }
                }else{
                    scnResponseParameters.setX_FromLang(value);
                }
            } else if ("X-IT-ToLanguage".equalsIgnoreCase(key)) {// 翻訳後言語
                // The same rewrite as for the source language, applied on its own. A response can
                // therefore have only one side rewritten, if only that side was "zh-hant.TW".
                if (isChineseConvertable) {
                    /*
                     * 中国語繁体字変換対象の場合、"zh-hant.TW"を"zh-hant.HK"に置き換えて設定する
                     */
                    if ("zh-hant.TW".equals(value)) {
                        scnResponseParameters.setX_ToLang("zh-hant.HK");
                    } else {
                        scnResponseParameters.setX_ToLang(value);
                    }
                }else{
                    scnResponseParameters.setX_ToLang(value);
                }
            } else if ("X-IT-VersionName".equalsIgnoreCase(key)) {// バージョン情報
                // Stored from the "X-IT-VersionName" header. The separate "X-IT-Version" header is
                // not copied into the parameter object.
                scnResponseParameters.setX_VersionName(value);
            }
        }
    }

    /**
     * レスポンスボディ取得
     *
     * @param requestType リクエストタイプ
     * @param connection HttpURLConnection
     * @return レスポンスボディ(取得失敗時は空文字)
     */
    private static String bodyString(RequestEnum requestType, HttpURLConnection connection) {

        // Kept null until opened, so the finally block closes only what was actually created
        // before a failure.
        InputStream isOfPeer = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        String sOfJson = "";
        try {
            // getResponse calls this only after a 200 with a positive Content-Length, so the input
            // stream is expected to hold the body.
            isOfPeer = connection.getInputStream();
            isr = new InputStreamReader(isOfPeer);
            br = new BufferedReader(isr);

            // 全行を連結し、最後まで読めた場合のみ結果とする
            String json;
            // readLine strips line terminators, so lines are joined with no separator. For
            // example, the lines "ab" and "cd" give "abcd". A line break inside a JSON string
            // value would be lost.
            String body = "";
            while ((json = br.readLine()) != null) {
                body += json;
            }
            // Assigned only after the loop ends, so a read failure part way through leaves sOfJson
            // as "", never as a partial body.
            sOfJson = body;
        } catch (IOException e) {
        } catch (Exception e) {
        } finally {
            // The stream is closed before its reader. If isOfPeer.close throws, isr.close is
            // skipped, but br is still closed in its own try below.
            try {
                if (isOfPeer != null) {
                    isOfPeer.close();
                }
                if (isr != null) {
                    isr.close();
                }
            } catch (IOException e) {
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                }
            }
        }

        // "" on any read failure or empty body, and getResponse turns that into
        // IllegalResponseReceiveException.
        return sOfJson;
    }
}
