/*
 * Sends one message's text to a fixed HTTPS translation endpoint and turns the reply into a
 * ScnResponseParameters holding the source, translated and reverse-translated text. httpPost runs
 * two worker threads in turn: ExecuteConnectThread builds the headers and JSON body and sends
 * them, then ParseResponseThread reads the status code and body. The threads report back only
 * through the shared fields mErrorCode, mConnectException and mScnResponseParameters. httpPost
 * resets these fields at the start and checks them after each timed join. shutdown can set
 * mIsDisconnected from another thread, which makes httpPost return null. App language codes are
 * turned into gateway codes through a static table filled once when the class loads.
 */
package com.ixvano.android.voicetranslation.net;

import android.content.Context;
import android.text.TextUtils;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.bean.TransResultInfo;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.constant.RequestEnum;
import com.ixvano.android.voicetranslation.exceptions.ApplicationException;
import com.ixvano.android.voicetranslation.net.parser.ScnResponseValues;
import com.ixvano.android.voicetranslation.net.parser.TransResponseParser;
import com.ixvano.android.voicetranslation.password.PasswordSetting;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class TransRequest extends InfrastructureHttpCommon implements AbstractHttpRequest {

    /** クラス名 */
    private static final String CLASS_NAME = "TransRequest";

    /** APIバージョン */
    private static final String API_VERSION = "1.0";

    /**
     * 言語コードのMAP
     * <p>アプリ内言語→Transゲートウェイ言語 のマッピング
     */
    private static final Map<LanguageEnum, String> TRANS_GW_LANGUAGE_MAP = new HashMap<>();

    /**
     * Zero means no error. A non-zero value is a string resource id set by either worker thread,
     * and callers read it through getErrorCode after httpPost returns.
     */
    private int mErrorCode = 0;

    /**
     * Recreated by each httpPost call and filled by ParseResponseThread. The same object is what
     * httpPost hands back.
     */
    private ScnResponseParameters mScnResponseParameters = null;

    /**
     * Holds an exception caught inside a worker thread, so that httpPost can rethrow it on the
     * calling thread after the join.
     */
    private Exception mConnectException = null;

    /**
     * Set by httpPost before any thread starts. The workers read it to choose error codes and to
     * decide whether an empty reverse translation is accepted.
     */
    private RequestEnum mRequestId = null;

    /**
     * Volatile because shutdown writes it from another thread while httpPost is blocked in a join.
     * Once it is true, httpPost returns null instead of a result.
     */
    private volatile boolean mIsDisconnected = false;

    private final Context mContext;

    private final ScnRequestParameters mScnRequestParameters;

    private final String mMsgId;

    private final String mLangFrom;

    private final String mLangTo;

    private final String mSession;

    private final String mTextFrom;

    /**
     * Sent as "retrans" in the request body, and the constructor always sets it to true.
     */
    private final boolean mReTransFlag;

    private String mRequestBodyData;

    /**
     * The stored UUID itself is never sent. Only its SHA-256 hash goes out, in the X-Info header.
     */
    private String mIdentificationId;
    /**
     * Value of the X-OS-Lang header: the stored location setting URL-encoded as UTF-8, or the
     * default locale as language-country (for example "ja-JP") when that setting is empty or
     * cannot be encoded.
     */
    private String mOsLang;

    @Override
    public void play() {    }

    /**
     * 言語コードのMAPの初期化
     */
    static {
        // Several app languages share one gateway code: the three English variants all map to
        // "en_us", and both Traditional Chinese variants map to "zh_tw". A language missing from
        // this table resolves to null in getTransGwRequestLangKind.
        TRANS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_JP, "ja_jp");
        TRANS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_EN, "en_us");
        TRANS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_EN_GB, "en_us");
        TRANS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_EN_AU, "en_us");
        TRANS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_ZH, "zh_cn");
        TRANS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_ZH_TW, "zh_tw");
        TRANS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_ZH_HK, "zh_tw");
        TRANS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_KO, "ko_kr");
        TRANS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_FR, "fr_fr");
        TRANS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_PT, "pt_br");
        TRANS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_DE, "de_de");
        TRANS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_IT, "it_it");
        TRANS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_ES, "es_es");
        TRANS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_TH, "th_th");
        TRANS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_ID, "id_id");
        TRANS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_RU, "ru_ru");
        TRANS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_VI, "vi_vn");
        TRANS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_MY, "my_mm");
        TRANS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_NE, "ne_np");
        TRANS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_TL, "tl_ph");
    }

    /**
     * コンストラクタ
     *
     * @param context                コンテキスト
     * @param scnRequestParameters   SCNリクエストパラメータ
     * @throws MalformedURLException URL形式が不正な場合
     */
    public TransRequest(Context context,
                        ScnRequestParameters scnRequestParameters) throws MalformedURLException {
        // Every request field is read once here from the parameters' message and headers, so one
        // instance always describes exactly one message to one fixed endpoint.
        super(new URL("https://trans.translation-gateway.example:443/trans-gw/trans"));
        mContext = context;
        mScnRequestParameters = scnRequestParameters;
        MessageBean message = scnRequestParameters.getRequestInfo().getReqmsg();
        mMsgId = message.getMsgid();
        // An unmapped language leaves these codes null. Android's JSONObject.put drops a key whose
        // value is null, so the body would then have no langFrom or langTo entry.
        mLangFrom = getTransGwRequestLangKind(scnRequestParameters.getX_FromLang());
        mLangTo = getTransGwRequestLangKind(scnRequestParameters.getX_ToLang());
        mSession = scnRequestParameters.getX_Session();
        mTextFrom = message.getMsgtext();
        mReTransFlag = true;
        mIdentificationId = SharedPreferencesUtils.getUuid(mContext);

        Locale clientLocale = Locale.getDefault();
        String osLang = PasswordSetting.getUseLocation(mContext);
        if (!TextUtils.isEmpty(osLang)) {
            try{
                // The location value is percent-encoded because it is sent as a raw header value.
                osLang = URLEncoder.encode(osLang, "UTF-8");
                mOsLang = osLang;
            } catch (UnsupportedEncodingException ex) {
                mOsLang = clientLocale.getLanguage() + "-" + clientLocale.getCountry();
            }
        } else {
            mOsLang = clientLocale.getLanguage() + "-" + clientLocale.getCountry();
        }
    }

    @Override
    public ScnResponseParameters httpPost(RequestEnum requestId) throws Exception {
        // Resetting these fields lets the same instance be posted again. Without it, an error code
        // or exception left from an earlier call would be read as this call's outcome.
        mRequestId = requestId;

        mScnResponseParameters = new ScnResponseParameters();
        mIsDisconnected = false;
        mErrorCode = 0;
        mConnectException = null;
        Thread thread = new ExecuteConnectThread();

        // 翻訳リクエスト
        try {
            thread.start();
            // The wait is slightly longer than the 15000 ms connect timeout set in
            // createConnection. If the thread is still alive after 15250 ms, the connection is
            // dropped and a SocketTimeoutException is thrown.
            thread.join(15250L);
        } catch (InterruptedException ie) {
            super.disconnect();
            throw ie;
        }

        // A shutdown during the connect phase wins over every other outcome and yields null.
        if (mIsDisconnected) {
            return null;
        }
        if (thread.getState() != Thread.State.TERMINATED) {
            super.disconnect();
            throw new SocketTimeoutException();
        }

        // 翻訳リクエストエラーの場合、翻訳レスポンスは取得できないので制御を終了する
        if (mErrorCode != 0) {
            super.disconnect();
            mScnResponseParameters.setJsessionid(mScnRequestParameters.getJsessionId());
            return mScnResponseParameters;
        }
        // 翻訳との接続でエラーが発生した場合
        if (mConnectException != null) {
            super.disconnect();
            throw mConnectException;
        }

        // The parse thread gets its own copies of the language codes and source text, which it
        // writes into the result.
        Thread threadParseResponse = new ParseResponseThread(mLangFrom, mLangTo, mTextFrom);

        // 翻訳レスポンス結果解析
        try {
            threadParseResponse.start();
            // スレッド処理が終了するまで待つ
            threadParseResponse.join(90250L);
        } catch (InterruptedException ie) {
            super.disconnect();
            throw ie;
        }
        // The connection is released here whatever the parse outcome, so the later checks only
        // need to decide what to return or throw.
        super.disconnect();
        if (mIsDisconnected) {
            return null;
        }
        if (threadParseResponse.getState() != Thread.State.TERMINATED) {
            throw new SocketTimeoutException();
        }
        // 受信で例外が発生した場合
        if (mConnectException != null) {
            throw mConnectException;
        }

        // This path is also taken when ParseResponseThread set mErrorCode without throwing. In
        // that case the returned object may hold partial or no messages, and getErrorCode tells
        // the caller it failed.
        mScnResponseParameters.setJsessionid(mScnRequestParameters.getJsessionId());
        return mScnResponseParameters;
    }

    /**
     * エラーを取得する
     *
     * @return エラーコード
     */
    @Override
    public int getErrorCode() {
        // Meaningful only after httpPost has returned. A value of 0 means no error was recorded.
        return mErrorCode;
    }

    /**
     * 通信を強制的に終了する
     *
     * @return 強制終了した場合はtrue、強制終了できない場合はfalse
     */
    @Override
    public boolean shutdown() {
        // The flag is set before disconnecting so that httpPost, once its join wakes, sees the
        // flag and returns null rather than reporting the broken connection as an error.
        mIsDisconnected = true;
        return super.disconnect();
    }

    /**
     * The body is built before Content-Length so that the length counts UTF-8 bytes rather than
     * characters; for example, "こんにちは" is 5 characters but 15 bytes.
     */
    private boolean createConnection() throws Exception {
        mRequestMethod = "POST";
        mRequestProperties.put("Content-Type",
                "application/json; charset=utf-8");
        mRequestProperties.put("Connection",
                "Keep-Alive");
        mRequestBodyData = getRequestBody();
        mRequestProperties.put("Content-Length",
                String.valueOf(mRequestBodyData.getBytes("UTF-8").length));
        mRequestProperties.put("X-Info",
                SCNCommonUtil.hashString(mIdentificationId, "SHA-256"));
        mRequestProperties.put("X-OS-Name", "Android");
        mRequestProperties.put("X-OS-Lang", mOsLang);
        mRequestProperties.put("X-Session", mSession);
        // Both values are in milliseconds, and httpPost's join timeouts are set 250 ms above them.
        mConnectTimeout = 15000;
        mReadTimeout = 90000;
        return super.createConnection(mContext);
    }

    /**
     * Must run after createConnection, because that call sets mRequestBodyData. Calling it first
     * would throw a NullPointerException, which ExecuteConnectThread would store.
     */
    private boolean connect() throws Exception {
        return super.connect(mRequestBodyData.toString());
    }

    /**
     * リクエストボディ情報取得
     *
     * @return String JSON形式の文字列
     * @throws ApplicationException 例外が発生した場合
     */
    private String getRequestBody() throws Exception {
        // The service key is reloaded from settings on every request body.
        String serviceKey = PasswordSetting.loadServiceKey(mContext);
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("version", API_VERSION);
            jsonRequest.put("serviceKey",serviceKey);
            jsonRequest.put("langFrom", mLangFrom);
            jsonRequest.put("langTo", mLangTo);
            jsonRequest.put("retrans", mReTransFlag);
            jsonRequest.put("sourceText", mTextFrom);
        } catch (JSONException e) {
            // A JSON failure becomes an ApplicationException, which ExecuteConnectThread stores in
            // mConnectException for httpPost to rethrow.
            throw new ApplicationException();
        }
        return jsonRequest.toString();
    }

    /**
     * Transゲートウェイリクエスト言語種別取得
     *
     * @param langKind アプリ内言語種別
     * @return Transゲートウェイの言語コード
     */
    private String getTransGwRequestLangKind(String langKind) {
        // Linear scan comparing each enum's Language() string with the given code. It returns the
        // first match, or null when nothing matches, including when langKind is null.
        String returnValue = null;
        for (Map.Entry<LanguageEnum, String> entry : TRANS_GW_LANGUAGE_MAP.entrySet()) {
            if (entry.getKey().Language().equals(langKind)) {
                returnValue = entry.getValue();
                break;
            }
        }
        return returnValue;
    }

    /**
     * InputStream→String変換
     *
     * @param is InputStream
     * @return String 変換後文字列
     * @throws IOException 入出力例外が発生した場合
     */
    private String streamToString(InputStream is) throws IOException {
        // Reads in 1024-character chunks using the platform default charset, so multi-byte text
        // decodes correctly only when that default matches the stream's encoding.
        StringBuilder sb = new StringBuilder();
        char[] b = new char[1024];
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        while (true) {
            int readValues = reader.read(b);
            if (readValues == -1) {
                break;
            }
            sb.append(b, 0, readValues);
        }
        reader.close();
        return sb.toString();
    }

    private class ParseResponseThread extends Thread {
        private final String mLangFrom;
        private final String mLangTo;
        private final String mTextFrom;

        private ParseResponseThread(String langFrom, String langTo, String asrText) {
            mLangFrom = langFrom;
            mLangTo = langTo;
            mTextFrom = asrText;
        }

        @Override
        public void run() {
            // 受信処理
            try {
                // getResponseCode blocks until the response headers arrive, so the 90000 ms read
                // timeout applies from here.
                int responseCode = mURLConnection.getResponseCode();
                mScnResponseParameters.setStatusCode(Integer.toString(responseCode));
                // The status code and X-Session header are stored for every status, before the
                // status decides how the body is read.
                mScnResponseParameters.setX_Session(mURLConnection.getHeaderField("X-Session"));
                TransResponseParser transResponseParser = new TransResponseParser(mURLConnection);

                switch (responseCode) {
                    case 200:
                        // 翻訳レスポンス電文の項目チェック
                        transResponseParser.parse();
                        TransResultInfo transResultInfo = transResponseParser.getTransResultInfo();
                        transResultInfo.setLangFrom(mLangFrom);
                        transResultInfo.setLangTo(mLangTo);
                        transResultInfo.setAsrText(mTextFrom);
                        // A blank translation is always an error. A blank reverse translation is
                        // accepted only for the five image request ids and is an error for all
                        // others.
                        if (StringUtils.isBlank(transResultInfo.getTransText())) {
                            mErrorCode = R.string.err_30315;
                        } else if (StringUtils.isBlank(transResultInfo.getReverseText())) {
                            switch (mRequestId) {
                                case ID_IMAGE_USE_TRANSLATION_REQUEST:
                                case ID_IMAGE_USE_TRANSLATION_NO_VOICE_REQUEST:
                                case ID_IMAGE_USE_TRANSLATION_MULTI_REQUEST:
                                case ID_IMAGE_USE_TRANSLATION_REPLAY_MULTI_REQUEST:
                                case ID_IMAGE_USE_TRANSLATION_FIX_REQUEST: {
                                    // 逆翻訳の結果が空を許容
                                    break;
                                }
                                default: {
                                    mErrorCode = R.string.err_30315;
                                    break;
                                }
                            }
                        }


                        // 認識文情報、翻訳文情報、逆翻訳情報が空のメッセージ情報リスト
                        List<MessageBean> messageList = new ArrayList<>();
                        // The three messages are built in a fixed order (source, translation,
                        // reverse), and msgcount is set to "3". This happens even when mErrorCode
                        // was set just above.
                        MessageBean asrMessage = new MessageBean();
                        MessageBean transMessage = new MessageBean();
                        MessageBean reverseMesssage = new MessageBean();
                        messageList.add(asrMessage);
                        messageList.add(transMessage);
                        messageList.add(reverseMesssage);

                        mScnResponseParameters.setMsginfo(messageList);
                        mScnResponseParameters.setMsgcount("3");

                        // 認識文
                        asrMessage.setMsgid(mMsgId);
                        // This is the source text that was sent, copied into the result a few
                        // lines earlier, not text returned by the server.
                        asrMessage.setMsgtext(transResultInfo.getAsrText());
                        asrMessage.setMsgnum("1");
                        asrMessage.setMsgtype("from");
                        // 翻訳文
                        transMessage.setMsgid(mMsgId);
                        transMessage.setMsgtext(transResultInfo.getTransText());
                        transMessage.setMsgnum("1");
                        transMessage.setMsgtype("to");

                        // 逆翻訳文
                        reverseMesssage.setMsgid(mMsgId);
                        reverseMesssage.setMsgtext(transResultInfo.getReverseText());
                        reverseMesssage.setMsgnum("1");
                        reverseMesssage.setMsgtype("reverse");
                        break;
                    case 400:
                        // A 400 reply carries a JSON error body that yields both a code and a
                        // message. A 500 reply is parsed for a code only.
                        transResponseParser.parseErrorJsonFormat();
                        mErrorCode = transResponseParser.getErrorCode();
                        mScnResponseParameters.setErrorMessage(transResponseParser.getMessage());
                        break;
                    case 500:
                        transResponseParser.parseError();
                        mErrorCode = transResponseParser.getErrorCode();
                        break;
                    default:
                        // エラーストリームを読み捨てる
                        try {
                            // The error body is read to its end and discarded. Any failure while
                            // doing so is ignored because the status code alone decides the error.
                            InputStream errorInput = mURLConnection.getErrorStream();
                            if (errorInput != null) {
                                BufferedReader errorReader = new BufferedReader(new InputStreamReader(errorInput));
                                while (errorReader.readLine() != null) ;
                            }
                        } catch (Exception e) {
                            //do nothing
                        }
                        // For example, a 503 on ID_TRANSLATION_F_REQUEST gives err_0213, while a
                        // 502 gives err_0204. Request ids not listed here leave mErrorCode at 0,
                        // so httpPost returns a response with no messages and no error code.
                        switch (mRequestId) {
                            case ID_IMAGE_USE_TRANSLATION_REQUEST:
                            case ID_IMAGE_USE_TRANSLATION_NO_VOICE_REQUEST:
                            case ID_IMAGE_USE_TRANSLATION_MULTI_REQUEST:
                            case ID_TRANSLATION_F_REQUEST: {
                                if (responseCode == 404) {
                                    mErrorCode = R.string.err_0203;
                                } else if (responseCode == Constants.WAF_ERROR) {
                                    mErrorCode = R.string.err_0218;
                                } else if (responseCode == 503) {
                                    mErrorCode = R.string.err_0213;
                                } else {
                                    mErrorCode = R.string.err_0204;
                                }
                                break;
                            }
                            case ID_IMAGE_USE_TRANSLATION_FIX_REQUEST:
                            case ID_TRANSLATION_F_FIX_REQUEST: {
                                if (responseCode == 404) {
                                    mErrorCode = R.string.err_0203;
                                } else if (responseCode == Constants.WAF_ERROR) {
                                    mErrorCode = R.string.err_0218;
                                } else if (responseCode == 503) {
                                    mErrorCode = R.string.err_0213;
                                } else {
                                    mErrorCode = R.string.err_0206;
                                }
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                        break;
                }
            } catch (JSONException je) {
                mConnectException = je;
            } catch (IOException ie) {
                mConnectException = ie;
            } catch (Exception e) {
                mConnectException = e;
            }

        }
    }

    private class ExecuteConnectThread extends Thread {

        @Override
        public void run() {
            try {
                // A false result from either building the connection or sending the body is turned
                // into an error code chosen by ScnResponseValues for the current request id.
                if (createConnection()) {
                    if (!connect()) {
                        // 通信エラー処理
                        mErrorCode = ScnResponseValues.judgeOfScnResultApplicationException(mRequestId);
                    }
                } else {
                    mErrorCode = ScnResponseValues.judgeOfScnResultApplicationException(mRequestId);
                }
            } catch (IOException ie) {
                // I/O failures are logged as well as stored, while other exceptions are only
                // stored.
                LogUtils.d("TransRequest#ExecuteConnectThread", "run", "IOException");
                mConnectException = ie;
            } catch (Exception e) {
                mConnectException = e;
            }
        }
    }

}
