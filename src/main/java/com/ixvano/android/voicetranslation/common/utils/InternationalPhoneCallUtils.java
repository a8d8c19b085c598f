/*
 * Prepares the data for an authenticated international call. It builds a rolling two-digit
 * matching ID kept in shared preferences, and a cipher-encrypted, Base64-encoded authentication
 * ID. It also builds a dial string made of a special number, the separator from getATCommand, the
 * device's own number and the matching ID. createCallInfo drives this flow, and it calls
 * getMatchingId once because that call persists the next ID as a side effect. setAuthReqParams
 * separately fills a request parameter object. It uses the from and to languages packed into the
 * stored remote-language setting and an application type chosen from the SIM check and the MVNO
 * status.
 */
package com.ixvano.android.voicetranslation.common.utils;

import android.content.Context;
import android.util.Base64;

import com.ixvano.android.voicetranslation.bean.InterCallInfoBean;
import com.ixvano.android.voicetranslation.bean.RequestBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.constant.RequestEnum;
import com.ixvano.android.voicetranslation.exceptions.EncryptFailedException;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 国際電話に関するユーティリティクラス.
 */
public class InternationalPhoneCallUtils {

    /**
     * クラス名.
     */
    private static final String CLASS_NAME = InternationalPhoneCallUtils.class.getSimpleName();

    /**
     * マッチングIDを算出して返却する.
     * 保存値が空、または変換失敗時には初回認証時のIDと同じ「00」が返却される。
     * もともと00の場合には、01が返却される。
     * @param context アプリケーションコンテキスト
     * @return マッチングID
     */
    private static String getMatchingId(Context context) {
        // Default result, kept when the stored value is empty.
        String resultId = "00";
        String strBase = SharedPreferencesUtils.getConId(context);
        // An empty stored string skips parsing and leaves "00".
        if ("".compareTo(strBase) != 0) {
            try {
                int baseNo = Integer.parseInt(strBase);
                // The counter wraps within 01..99 and never returns to 00. Stored "05" gives "06",
                // "98" gives "99" and "99" gives "01". So "00" appears only after empty or
                // unparsable storage.
                if (baseNo >= 99) {
                    resultId = String.format(Locale.getDefault(), "%1$02d", 1);
                } else {
                    resultId = String.format(Locale.getDefault(), "%1$02d", baseNo + 1);
                }
            } catch (NumberFormatException e) {
                // A non-numeric stored value resets to "00", the same as the empty case.
                resultId = "00";
            }
        }

        // The new ID is saved before it is returned, so each call advances the stored counter. Two
        // calls for one request would yield two different IDs.
        SharedPreferencesUtils.setConId(context, resultId);
        return resultId;
    }


    /**
     * 暗号化処理
     * @param telNo 発信電話番号
     * @param strBody 暗号化対象に付加する文字列
     * @param matchingId マッチングID
     * @return 暗号化された認証ID
     * @throws EncryptFailedException 暗号化に失敗
     */
    private static String encrypt(String telNo, String strBody, String matchingId) throws EncryptFailedException {

        //暗号化種別
        String encryType = new String(Base64.decode("QUVT", Base64.NO_WRAP));
        //暗号鍵
        String encryKey = new String(Base64.decode("MTBvbTExLkFzYTRoSWtpSQ==", Base64.NO_WRAP));

        //共有鍵作成
        LogUtils.d(CLASS_NAME, "Security service type：" + encryType);
        LogUtils.d(CLASS_NAME, "Secret key password：" + encryKey);

        // A key-creation failure is reported as EncryptFailedException, not as the underlying
        // exception.
        SecretKeySpec secKey;
        try {
            //秘密鍵を生成
            secKey = new SecretKeySpec(encryKey.getBytes(), encryType);
        } catch (Exception ex) {
            LogUtils.d(CLASS_NAME, "Secret key生成失敗");
            throw new EncryptFailedException();
        }

        //暗号化対象文字列編集
        String strIdentify = telNo.substring(telNo.length() - 4) + matchingId + strBody;
        LogUtils.d(CLASS_NAME, "AuthID String：" + strIdentify);
        //暗号化処理
        try {
            //通信用メッセージ作成
            String authIdBase64 = Base64.encodeToString(encrypt(strIdentify, secKey), Base64.NO_WRAP);
            LogUtils.d(CLASS_NAME, "Encoded authentification ID：" + authIdBase64);
            return authIdBase64;
        } catch (Exception ex) {
            LogUtils.d(CLASS_NAME, "暗号化失敗");
            throw new EncryptFailedException();
        }
    }

    /**
     * 暗号化
     * @param identify id
     * @param keySpec 暗号鍵
     * @return 暗号化されたバイトバッファ
     * @throws NoSuchAlgorithmException 呼び出し形式が異なる(暗号化種別取得失敗)
     * @throws NoSuchPaddingException 呼び出し形式が異なる(暗号化種別取得失敗)
     * @throws InvalidKeyException キーが不正
     * @throws InvalidAlgorithmParameterException アルゴリズムが不正
     * @throws IllegalBlockSizeException ブロックサイズが不正
     * @throws BadPaddingException パディング処理が不正
     */
    private static byte[] encrypt(String identify, SecretKeySpec keySpec)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {

        // Base64形式の初期値
        byte[] baseInitValue = {80, 69, 67, 114, 67, 68, 48, 56, 77, 116, 114, 112, 69, 120, 88, 73, 112, 117, 112, 86,
                82, 65, 61, 61};

        //暗号化種別
        String encryType = new String(Base64.decode("QUVT", Base64.NO_WRAP));
        //暗号化方式
        String encryKey = new String(Base64.decode("QUVTL0NCQy9QS0NTNVBhZGRpbmc=", Base64.NO_WRAP));

        // 初期値
        byte[] initValue = null;
        // The IV is kept as Base64 text bytes and decoded to raw bytes here before it is handed to
        // IvParameterSpec.
        initValue = Base64.decode(baseInitValue, Base64.NO_WRAP);       // base64初期値からバイナリに戻す

        //暗号化対象
        byte[] base = identify.getBytes();

        //暗号オブジェクト作成
        Cipher cipher = Cipher.getInstance(encryKey);
        // init must precede doFinal. The key comes from the caller and the IV from the decoded
        // bytes above.
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(initValue)); //IvParameterSpec()はIVがある

        //暗号化処理
        byte[] authId = cipher.doFinal(base);
        LogUtils.d(CLASS_NAME, "authentification ID：" + Arrays.toString(authId));

        return authId;
    }

    /**
     * 電話番号関連情報を作成する.
     * @param context アプリケーションコンテキスト
     * @param requestFunc リクエスト・レスポンス文字列
     * @param typeEnum リクエストタイプ
     * @param linkTypeEnum リンクタイプ
     * @return 電話番号関連情報Bean
     */
    public static InterCallInfoBean createCallInfo(Context context, String requestFunc, int typeEnum, int linkTypeEnum) throws EncryptFailedException{

        //電話番号
        String telNo = TelephonyInfo.getMyTelNo(context);
        //自身の発番号が4桁未満の時にはエラーとする。
        if (telNo.length() < 4) {
            // Only the length is checked, because the last four characters feed the plaintext.
            LogUtils.d(CLASS_NAME, "発番号異常");
            throw new EncryptFailedException();
        }
        //マッチングID取得
        String matchingId = getMatchingId(context);
        //暗号化処理
        String authId = encrypt(telNo, requestFunc, matchingId);
        //リモート選択言語取得します
        int langSet = SharedPreferencesUtils.getRemoteSelectLanguage(context);

        // 電話番号 = 特番 + ATコマンド + 発番号 + マッチングID
        String strTel = createSpecialTelNumber(context, typeEnum, linkTypeEnum) + getATCommand(context) + telNo + matchingId;
        LogUtils.d(InternationalPhoneCallUtils.class.getSimpleName(), "International call Number : " + strTel);

        InterCallInfoBean interCallInfo = new InterCallInfoBean();
        // "00" marks an ID issued after empty or invalid storage and selects ID_AUTH_SYNC_REQUEST.
        // Any other ID selects ID_AUTH_REQUEST.
        if ("00".compareTo(matchingId) == 0) {
            interCallInfo.setRequest_id(RequestEnum.ID_AUTH_SYNC_REQUEST);
        } else {
            interCallInfo.setRequest_id(RequestEnum.ID_AUTH_REQUEST);
        }
        interCallInfo.setTel_number(strTel);
        interCallInfo.setAuth_id(authId);

        return interCallInfo;
    }

    /**
     * ATコマンドを取得する.
     * @param context アプリケーションコンテキスト
     * @return ATコマンド
     */
    private static String getATCommand(Context context) {
        // stacktrace[0] is this method's own frame, used only to tag the log lines with class and
        // method name.
        StackTraceElement stacktrace[] = new Throwable().getStackTrace();
        LogUtils.d(stacktrace[0].getClassName(),stacktrace[0].getMethodName(),"START");
        // The separator is always a single comma, whatever the context.
        String atCommand = ",";
        LogUtils.d(stacktrace[0].getClassName(),stacktrace[0].getMethodName(),"AT Command = " + atCommand);
        LogUtils.d(stacktrace[0].getClassName(),stacktrace[0].getMethodName(),"END");
        return atCommand;


    }

    /**
     * 認証リクエストデータをセットする.
     * @param context アプリケーションコンテキスト
     * @param scnReqParam ScnRequestParamters
     * @param authID 認証ID
     */
    public static void setAuthReqParams(Context context, ScnRequestParameters scnReqParam, String authID) {
        StackTraceElement[] stacktrace = new Throwable().getStackTrace();
        LogUtils.d(stacktrace[0].getClassName(), stacktrace[0].getMethodName(), "START");

        scnReqParam.init();
        //リモート選択言語取得します
        int langSet = SharedPreferencesUtils.getRemoteSelectLanguage(context);
        RequestBean requestInfo = new RequestBean();
        // 下位1バイト: from言語
        LanguageEnum fromLangEnum = LanguageEnum.indexToLanguageEnum(langSet & 0xFF);
        // 2バイト目: to言語
        LanguageEnum toLangEnum = LanguageEnum.indexToLanguageEnum((langSet >> 8) & 0xFF);

        String fromLang = fromLangEnum.Language();
        String toLang = toLangEnum.Language();
        scnReqParam.setX_FromLang(fromLang);
        scnReqParam.setX_ToLang(toLang);
        scnReqParam.setX_AuthID(authID);

        //ドコモSIMかつMVNO判定状態によりアプリケーション種別を設定
        TelephonyInfo.MVNOStatus mvnoStatus = TelephonyInfo.getMVNOStatus();
        // Application type "5" is set only when isDocomoSim is true and the MVNO status is
        // RESULT_CHECKED or RESULT_UNCHECKED. Any other status, or a false SIM check, gives "20".
        if (TelephonyInfo.isDocomoSim(context)
                && (mvnoStatus == TelephonyInfo.MVNOStatus.RESULT_CHECKED
                        || mvnoStatus == TelephonyInfo.MVNOStatus.RESULT_UNCHECKED)) {
            requestInfo.setApplicationType("5");
        }
        else {
            requestInfo.setApplicationType("20");
        }

        requestInfo.setCarrierInformation(null);

        scnReqParam.setRequestInfo(requestInfo);

        LogUtils.d(stacktrace[0].getClassName(), stacktrace[0].getMethodName(), "fromLang = " + fromLang);
        LogUtils.d(stacktrace[0].getClassName(), stacktrace[0].getMethodName(), "toLang = " + toLang);
        LogUtils.d(stacktrace[0].getClassName(), stacktrace[0].getMethodName(), "authID = " + authID);
        LogUtils.d(stacktrace[0].getClassName(), stacktrace[0].getMethodName(), "applicationType = " + requestInfo.getApplicationType());
        LogUtils.d(stacktrace[0].getClassName(), stacktrace[0].getMethodName(), "END");
    }

    /**
     * 国際通話電話番号作成
     *
     * @param context アプリケーションコンテキスト
     * @param requestType 会話開始タイプ
     * @param linkType リンクタイプ
     * @return 国際通話電話番号(該当なしの場合は空文字)
     */
    public static String createSpecialTelNumber(Context context, int requestType,
            int linkType) {

        // requestType 0 selects by linkType: 1, 4 and 6 give the numbers ending 01, 03 and 05. Any
        // nonzero requestType selects by its own value: 1, 4 and 6 give the numbers ending 02, 04
        // and 06. context is not read.
        if (requestType == 0) {
            if (linkType == 1) {
                return "+810000000001";
            } else if (linkType == 4) {
                return "+810000000003";
            } else if (linkType == 6) {
                return "+810000000005";
            }
        } else {
            // 会話開始タイプの値で判定する
            if (requestType == 1) {
                return "+810000000002";
            } else if (requestType == 4) {
                return "+810000000004";
            } else if (requestType == 6) {
                return "+810000000006";
            }
        }

        // Any other combination, such as requestType 0 with linkType 2, gives an empty string,
        // which callers concatenate as is.
        return "";
    }
}
