/*
 * Sends one text-to-speech request to a fixed gateway as a JSON POST and hands the HTTP response
 * to a TtsResponseParser built with the audio listener. The constructor gathers everything the
 * body and headers need up front: the translated text, the gateway language code, speaker, rate,
 * service key, device id and OS language. httpPost runs the connection on one worker thread and
 * the response parsing on a second, waiting on each with a bounded join. The threads report back
 * only through shared fields (error code, exception, response parameters). shutdown can be called
 * from another thread to abandon a call in progress, which makes httpPost return null.
 */
package com.ixvano.android.voicetranslation.net;

import android.content.Context;
import android.text.TextUtils;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.audio.ScnPlayAudioListener;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.constant.RequestEnum;
import com.ixvano.android.voicetranslation.exceptions.ApplicationException;
import com.ixvano.android.voicetranslation.net.parser.ScnResponseValues;
import com.ixvano.android.voicetranslation.net.parser.TtsResponseParser;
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
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 音声合成リクエスト
 */
public class TtsRequest extends InfrastructureHttpCommon implements AbstractHttpRequest {
    private static final String CLASS_NAME = "TtsRequest";
    private static final String API_VERSION = "1.0";
    /**
     * Maps app languages to gateway codes; all three English variants share "en_us". A language
     * missing here makes the request's "lang" null.
     */
    private static final Map<LanguageEnum,String> TTS_GW_LANGUAGE_MAP = new HashMap<>();
    static {
        TTS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_JP, "ja_jp");
        TTS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_EN, "en_us");
        TTS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_EN_GB, "en_us");
        TTS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_EN_AU, "en_us");
        TTS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_ZH, "zh_cn");
        TTS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_ZH_TW, "zh_tw");
        TTS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_ZH_HK, "zh_kt");
        TTS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_KO, "ko_kr");
        TTS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_FR, "fr_fr");
        TTS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_PT, "pt_br");
        TTS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_DE, "de_de");
        TTS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_IT, "it_it");
        TTS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_ES, "es_es");

        TTS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_TH, "th_th");
        TTS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_ID, "id_id");
        TTS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_RU, "ru_ru");
        TTS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_VI, "vi_vn");

        TTS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_MY, "my_mm");
        TTS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_NE, "ne_np");

        TTS_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_TL, "tl_ph");
    }

    /**
     * Zero means no error; otherwise it holds a string resource id, set by the connect result or
     * by the parse thread, and is exposed through getErrorCode.
     */
    private int mErrorCode = 0;

    /**
     * Built by createConnection and sent by connect, so createConnection must run first.
     */
    private String mRequestBodyData;

    private ScnResponseParameters mScnResponseParameters = null;

    /**
     * Holds the exception from either worker thread so httpPost can rethrow it on the calling
     * thread.
     */
    private Exception mConnectException = null;

    private TtsResponseParser mTtsResponseParser;

    private final Context mContext;
    private final ScnRequestParameters mScnRequestParameters;
    private final String mMsgId;
    private final String mLangTo;
    private final String mTextFrom;
    private final String mTextTo;
    private final String mServiceKey;
    private final String mTtsSpeaker;
    private final String mRate;
    private final ScnPlayAudioListener mScnPlayAudioListener;
    private String mIdentificationId;
    private String mOsLang;
    private RequestEnum mRequestId = null;

    /** 通信を切断したかどうかを識別するためのフラグ */
    private volatile boolean mIsDisconnected = false;

    /**
     * コンストラクタ
     * @param context コンテキスト
     * @param scnRequestParameters 共通リクエストパラメタ
     * @param scnPlayAudioListener 音声再生リスナー
     * @throws MalformedURLException URL不正
     */
    public TtsRequest(final Context context, final ScnRequestParameters scnRequestParameters,
                      final ScnPlayAudioListener scnPlayAudioListener) throws MalformedURLException {
        // The endpoint is fixed, so the only caller-visible failure here is the URL constructor's
        // MalformedURLException.
        super(new URL("https://tts.example:443/tts-gw/tts"));
        String serviceKey = scnRequestParameters.getServiceKey();
        mContext = context;
        mScnRequestParameters = scnRequestParameters;
        MessageBean reqmsg = scnRequestParameters.getRequestInfo().getReqmsg();
        MessageBean ttsmsg = scnRequestParameters.getRequestInfo().getTtsmsg();
        mMsgId = reqmsg.getMsgid();
        mLangTo = getTtsGwRequestLangKind(scnRequestParameters.getX_ToLang());
        mTextFrom = reqmsg.getMsgtext();
        mTextTo = ttsmsg.getMsgtext();
        // A null or empty key in the parameters falls back to the stored service key.
        if(TextUtils.isEmpty(serviceKey)) {
            mServiceKey = PasswordSetting.loadServiceKey(mContext);
        }else{
            mServiceKey = serviceKey;
        }
        // Only the exact string "male" selects speaker "2"; anything else, including null, gives
        // "1".
        if("male".equals(scnRequestParameters.getHttpParamGender())) {
            mTtsSpeaker = "2";
        }else {
            mTtsSpeaker = "1";
        }
        mRate = String.valueOf(scnRequestParameters.getReadingSpeed());

        mIdentificationId = SharedPreferencesUtils.getUuid(mContext);
        Locale locale = Locale.getDefault();
        String useLocation = PasswordSetting.getUseLocation(mContext);
        // A stored location setting is sent URL-encoded; without one the default locale is used,
        // giving for example "ja-JP".
        if (!TextUtils.isEmpty(useLocation)) {
            try {
                mOsLang = URLEncoder.encode(useLocation, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                mOsLang = locale.getLanguage() + "-" + locale.getCountry();
            }
        } else {
            mOsLang = locale.getLanguage() + "-" + locale.getCountry();
        }


        mScnPlayAudioListener = scnPlayAudioListener;
    }

    @Override
    public ScnResponseParameters httpPost(final RequestEnum id) throws Exception {
        // All per-call state is reset so the same instance can serve another httpPost.
        mRequestId = id;
        mScnResponseParameters = new ScnResponseParameters();
        mIsDisconnected = false;
        mErrorCode = 0;
        mConnectException = null;

        // 音声合成リクエスト用スレッドを生成->実行
        ExecuteConnectThread executeConnect = new ExecuteConnectThread();
        try {
            executeConnect.start();
            // 15250 ms is the 15000 ms connect timeout plus a 250 ms margin.
            executeConnect.join(15250L);
        }catch(InterruptedException e) {
            // On interruption the connection is released before the interrupt is passed on.
            this.disconnect();
            throw e;
        }
        // A shutdown during the wait wins over whatever the worker produced.
        if(mIsDisconnected) {
            return null;
        }else {
            // If the thread is still alive after join, it has overrun the limit. It is not stopped
            // here; its connection is released and it is reported as a timeout.
            if(executeConnect.getState() != Thread.State.TERMINATED) {
                this.disconnect();
                throw new SocketTimeoutException();
            }
            // The worker's results are copied only after it has terminated, so they are complete.
            mErrorCode = executeConnect.mThreadErrorCode;
            mConnectException = executeConnect.mThreadException;
            // A non-zero code means createConnection or connect returned false; the caller gets
            // parameters with the session id but no status code.
            if(mErrorCode != 0) {
                this.disconnect();
                //呼出し元の判定のために設定する
                mScnResponseParameters.setJsessionid(mScnRequestParameters.getJsessionId());
                return mScnResponseParameters;
            }else if(mConnectException != null) {
                this.disconnect();
                throw mConnectException;
            }else {
                // 音声合成レスポンスを解析結果用スレッドを生成->実行
                Thread parseResponse = new ParseResponseThread();
                try {
                    parseResponse.start();
                    //通信タイムアウト時間 + 通信計測誤差
                    parseResponse.join(90250L);
                }catch(InterruptedException e) {
                    this.disconnect();
                    throw e;
                }
                // The connection is released whether or not parsing finished.
                this.disconnect();
                if(mIsDisconnected) {
                    return null;
                } else {
                    // Still running after 90250 ms means the read exceeded its timeout; a shutdown
                    // during parsing returns null instead, because of the check above.
                    if(parseResponse.getState() != Thread.State.TERMINATED) {
                        throw new SocketTimeoutException();
                    }else if(mConnectException != null) {
                        throw mConnectException;
                    }
                    //呼出し元の判定のために設定する
                    mScnResponseParameters.setJsessionid(mScnRequestParameters.getJsessionId());
                    // For non-200 statuses the parse thread has already set mErrorCode and the
                    // error message, so the caller learns of the failure through getErrorCode
                    // rather than an exception.
                    return mScnResponseParameters;
                }
            }
        }
    }

    @Override
    public void play(){
        // do nothing
    }

    @Override
    public int getErrorCode() {
        return mErrorCode;
    }

    @Override
    public boolean shutdown() {
        // The flag is set before disconnecting so that httpPost, once its join returns, reports
        // null rather than a timeout or error.
        mIsDisconnected = true;
        return super.disconnect();
    }

    /**
     * 音声合成リクエスト実行処理用スレッド
     *
     */
    private class ExecuteConnectThread extends Thread {
        /**
         * Written by this thread and read by httpPost only after join has returned.
         */
        private volatile int mThreadErrorCode = 0;
        private volatile Exception mThreadException = null;
        @Override
        public void run() {
            try {
                if(createConnection()) {
                    boolean isConnect = connect();
                    if(!isConnect) {
                        // A false result is turned into an application error code chosen by the
                        // request id, not into an exception.
                        mThreadErrorCode = ScnResponseValues.judgeOfScnResultApplicationException(mRequestId);
                    }
                }else {
                    mThreadErrorCode = ScnResponseValues.judgeOfScnResultApplicationException(mRequestId);
                }
            }catch(IOException e) {
                mThreadException = e;
            } catch (Exception e) {
                mThreadException = e;
            }
        }
    }

    /**
     * 音声合成レスポンス解析処理用スレッド
     *
     */
    private class ParseResponseThread extends Thread {
        @Override
        public void run() {
            try {
                // getResponseCode blocks until the server answers, subject to the 90000 ms read
                // timeout.
                int statusCode = mURLConnection.getResponseCode();
                mScnResponseParameters.setStatusCode(Integer.toString(statusCode));
                // The parser is created for every status because the 200 and 500 branches both use
                // it.
                mTtsResponseParser = new TtsResponseParser(mContext, mURLConnection, mMsgId, mScnPlayAudioListener);
                if(statusCode == 200) {
                    mTtsResponseParser.parse();
                }else if(statusCode == 400){
                    //400
                    mErrorCode = R.string.err_00000;
                    InputStream inputStream = mURLConnection.getErrorStream();
                    if (inputStream != null) {
                        mScnResponseParameters.setErrorMessage(streamToString(inputStream));
                    }
                }else if(statusCode == 500) {
                    //500
                    mTtsResponseParser.parseError();
                    mErrorCode = mTtsResponseParser.getErrorCode();
                    mScnResponseParameters.setErrorMessage(mTtsResponseParser.getMessage());
                }
                else{
                    // For other statuses the error body is read best effort; a failure to read it
                    // is ignored so the status-based code below is still set.
                    String message = null;
                    try {
                        InputStream inputStream = mURLConnection.getErrorStream();
                        if (inputStream != null) {
                            message = streamToString(inputStream);
                            mScnResponseParameters.setErrorMessage(message);
                            LogUtils.d(CLASS_NAME, "Http Error Message:",message);
                        }
                    } catch (Exception e) {
                    }
                    // Example: 503 gives err_0213, the WAF status gives err_0218, and a 404 for
                    // ID_VOICE_FILE_DL gives err_0206, while a 404 for any other request id gives
                    // err_0220.
                    if(statusCode == 503) {
                        mErrorCode = R.string.err_0213;
                    }else if(statusCode == Constants.WAF_ERROR){
                        mErrorCode = R.string.err_0218;
                    }else {
                        if (RequestEnum.ID_VOICE_FILE_DL.equals(mRequestId)
                                || RequestEnum.ID_IMAGE_USE_VOICE_FILE_DL.equals(mRequestId)
                                || RequestEnum.ID_FACING_USE_VOICE_FILE_DL_MULTI_LANGUAGE.equals(mRequestId)) {
                            mErrorCode = R.string.err_0206;
                        }else{
                            mErrorCode = R.string.err_0220;
                        }
                    }
                }
            } catch (JSONException e) {
                mConnectException = e;
            } catch (IOException e) {
                mConnectException = e;
            } catch (Exception e) {
                mConnectException = e;
            }
        }
    }

    /**
     * HTTP Session
     *
     * @return 接続の生成に成功したかどうか
     * @throws Exception
     */
    private boolean createConnection() throws Exception {
        // These base-class fields are read by super.createConnection, so they must be set before
        // that call.
        mRequestMethod = "POST";
        mRequestProperties.put("Content-Type", "application/json; charset=utf-8");
        mRequestProperties.put("Connection", "Keep-Alive");
        mRequestBodyData = getRequestBody();
        // The length counts UTF-8 bytes, not characters; for example a three-character Japanese
        // string is 9 bytes.
        mRequestProperties.put("Content-Length", String.valueOf(mRequestBodyData.getBytes("UTF-8").length));
        // Only a SHA-256 hash of the device identifier is sent.
        mRequestProperties.put("X-Info", SCNCommonUtil.hashString(mIdentificationId,"SHA-256"));
        mRequestProperties.put("X-OS-Name", "Android");
        mRequestProperties.put("X-OS-Lang", mOsLang);
        // These timeouts are matched by the 15250 ms and 90250 ms joins in httpPost.
        mConnectTimeout = 15000;
        mReadTimeout = 90000;
        return super.createConnection(mContext);
    }

    /**
     * HTTP connect
     *
     * @return 接続に成功したかどうか
     * @throws Exception
     */
    private boolean connect() throws Exception {
        // Sends the body cached by createConnection, so the body and Content-Length always
        // describe the same text.
        return super.connect(mRequestBodyData.toString());
    }

    /**
     * HTTP リクエストボディの生成
     * @return JSON形式のリクエストボディ
     */
    private String getRequestBody() throws Exception{

        JSONObject requestData = new JSONObject();
        try {
            requestData.put("version", API_VERSION);
            requestData.put("serviceKey",mServiceKey);
            requestData.put("lang",mLangTo);
            // The text to be spoken is the translated message, not the source text.
            requestData.put("sourceText",mTextTo);
            requestData.put("ttsSpeaker",mTtsSpeaker);
            requestData.put("rate",mRate);

        }catch (JSONException e) {
            // A JSON failure is reported as an ApplicationException instead of a JSONException.
            throw new ApplicationException();
        }
        return requestData.toString();
    }


    /**
     * Scans the map for the first enum whose Language() equals the given code and returns its
     * gateway code; it returns null when nothing matches or when lang is null.
     */
    private String getTtsGwRequestLangKind(final String lang){
        String returnLang = null;
        for (Map.Entry<LanguageEnum, String> entry : TTS_GW_LANGUAGE_MAP.entrySet()) {
            if (entry.getKey().Language().equals(lang)) {
                returnLang = entry.getValue();
                return returnLang;
            }
        }
        return 	returnLang;
    }

    /**
     * Reads the stream in 1024-character chunks with the platform default charset until read
     * returns -1, so an empty stream gives an empty string.
     */
    private String streamToString(InputStream iStream)throws IOException{

        StringBuilder sb = new StringBuilder();
        try {
            char[] buf = new char[1024];
            int size = 0;
            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
            while(true){

                size = br.read(buf);
                if(size==-1){
                    break;
                }
                sb.append(buf,0,size);
            }
            br.close();
        }catch (IOException e){
            // The IOException is rethrown unchanged, so the callers' own handlers decide what to
            // do with it.
            throw e;
        }
        return sb.toString();
    }


}
