/*
 * Sends one image for character recognition as a multipart/form-data POST and turns the reply into
 * ScnResponseParameters. The constructor gathers the request data: message ID, source language
 * mapped to a gateway code, image width, height and orientation, OS locale, device model and an
 * identifier. It reads the image bytes through ImageUtil.readByteArray and then calls
 * ImageUtil.deleteByteArray. httpPost runs a connect thread that builds and writes the whole body,
 * waiting up to 15250 ms. It then runs a response thread that reads the status and parses it,
 * waiting up to 90250 ms. The threads report through shared fields. Calling shutdown from another
 * thread sets the volatile flag, and httpPost then returns null.
 */
package com.ixvano.android.voicetranslation.net;

import android.content.Context;
import android.os.Build;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.bean.OcrMessageBean;
import com.ixvano.android.voicetranslation.bean.OcrResultList;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.common.utils.ImageUtil;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkUtil;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.constant.RequestEnum;
import com.ixvano.android.voicetranslation.exceptions.ApplicationException;
import com.ixvano.android.voicetranslation.net.parser.OcrResponseParser;
import com.ixvano.android.voicetranslation.net.parser.ScnResponseValues;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OCR Gw呼び出し
 */
public class OcrRequest extends InfrastructureHttpCommon implements AbstractHttpRequest {

    private static final String CLASS_NAME = "OcrRequest";
    private final Context mContext;

    /**
     * APIバージョン
     */
    private static final String API_VERSION = "1.0";

    private static final boolean IMAGE_DEBUG_FLAG = false;

    //画像の境界線
    private static final String BOUNDARY            = "---------------------------7d159c1302d0y0";
    //RFC2388データ区切り
    private static final String CONTENT_DISPOSITION_FORM_DATA   = "Content-Disposition: form-data; name=";

    //画像のContent-Type
    private static final String CONTENT_TYPE_IMAGE = "Content-Type: image/jpeg";
    //jsonのContent-Type
    private static final String CONTENT_TYPE_JSON  = "Content-Type: application/json";

    /**
     * Several enum values share one gateway code: all three English variants give en_us, and both
     * the TW and HK Chinese variants give zh_tw. getOCRGwRequestLangKind searches it by the enum's
     * Language() string.
     */
    private static final Map<LanguageEnum, String> OCR_GW_LANGUAGE_MAP = new HashMap<LanguageEnum, String>();
    static {
        OCR_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_JP, "ja_jp");
        OCR_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_EN, "en_us");
        OCR_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_EN_GB, "en_us");
        OCR_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_EN_AU, "en_us");
        OCR_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_ZH, "zh_cn");
        OCR_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_ZH_TW, "zh_tw");
        OCR_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_ZH_HK, "zh_tw");
        OCR_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_KO, "ko_kr");
        OCR_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_FR, "fr_fr");
        OCR_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_PT, "pt_br");
        OCR_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_DE, "de_de");
        OCR_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_IT, "it_it");
        OCR_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_ES, "es_es");
        OCR_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_RU, "ru_ru"); //ロシア語
        OCR_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_VI, "vi_vn");  //ベトナム語
        OCR_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_TH, "th_th");  //タイ語
        OCR_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_MY, "my_mm");  //ミャンマー語
        OCR_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_NE, "ne_np");  //ネパール語
        OCR_GW_LANGUAGE_MAP.put(LanguageEnum.LANG_TL, "tl_ph");  //フィリピン語
    }

    /**
     * SCN内部エラーコード
     */
    private int mErrorCode = 0;
    /**
     * レスポンスパラメータ
     */
    private ScnResponseParameters mScnResponseParameters = null;
    /**
     * サーバ接続中の例外
     */
    private Exception mConnectException = null;
    /**
     * リクエストID
     */
    private RequestEnum mRequestId = null;
    /**
     * 切断済みフラグ
     */
    private volatile boolean mIsDisconnected = false;
    /**
     * OCRリスト
     */
    private OcrResultList mOcrResultList = null;

    /**
     * Kept so its jsessionId can be copied into every non-null result of httpPost.
     */
    private final ScnRequestParameters mScnRequestParameters;

    /**
     * 言語
     */
    private final String mLangFrom;
    /**
     * 文字列のメッセージID
     */
    private final String mMsgId;

    /**
     * OSの言語
     */
    private final String mOsLang;

    /**
     * 認識に利用した画像の幅
     */
    private String mImageDataWidth;

    /**
     * 認識に利用した画像の高さ
     */
    private String mImageDataHeight;

    /**
     * 画像の向き
     */
    private String mImageDataHorizontal;

    /**
     * 端末・アプリ固有識別情報
     */
    private String mIdentificationId;

    /**
     * 画像データ
     */
    private byte[] mImageData = null;

    /**
     * モデル名
     */
    private String mModelName;

    /**
     * サーバに送信するデータ
     */
    private byte[] mRequestBodyData;

    public OcrRequest(final Context context,
                      final ScnRequestParameters scnRequestParameters) throws IOException {
        super(new URL("https://images.service.example/ocr-gw/ocr"));
        mScnRequestParameters = scnRequestParameters;
        final OcrMessageBean requestInfo = scnRequestParameters.getRequestInfo().getOcrMsg();
        mMsgId = requestInfo.getMsgId();
        // Null when the language has no entry. org.json's put with a null value removes the key,
        // so "lang" is then left out of the JSON part.
        mLangFrom = getOCRGwRequestLangKind(scnRequestParameters.getX_FromLang());
        mImageDataWidth = requestInfo.getImageDataWidth();
        mImageDataHeight = requestInfo.getImageDataHeight();
        mImageDataHorizontal = requestInfo.getImageDataHorizontal();

        final Locale locale = Locale.getDefault();
        // Language and country joined by a hyphen, e.g. "ja-JP", and sent as the X-OS-Lang header.
        mOsLang = locale.getLanguage() + "-" + locale.getCountry();

        mContext = context;
        mModelName = Build.MODEL;
        // Sent only after SHA-256 hashing, as the X-Info header built in createConnection.
        mIdentificationId = SharedPreferencesUtils.getUuid(mContext);
        // The bytes are read before deleteByteArray is called, and the body is later built from
        // this in-memory copy.
        mImageData = ImageUtil.readByteArray(mContext);
        ImageUtil.deleteByteArray(mContext);
    }

    @Override
    public ScnResponseParameters httpPost(final RequestEnum requestEnum) throws Exception {
        this.mRequestId = requestEnum;
        // A fresh result object per call, so the status code and OCR data of an earlier call never
        // leak into this one.
        mScnResponseParameters = new ScnResponseParameters();
        mIsDisconnected = false;
        mErrorCode = 0;
        mConnectException = null;
        Thread connect = new ExecuteConnectThread();

        try {
            connect.start();
            // The connect phase here includes building and writing the whole image body, and it
            // must finish within 15250 ms even though createConnection sets a 90000 ms connect
            // timeout; otherwise SocketTimeoutException is thrown below.
            connect.join(15250);
        } catch (InterruptedException e) {
            super.disconnect();
            throw e;
        }

        if (mIsDisconnected) {
            return null;
        }

        if (connect.getState() != Thread.State.TERMINATED) {
            super.disconnect();
            throw new SocketTimeoutException();
        }

        // On a local or server error, this returns the parameters with only the session ID and any
        // status code set, not null; the caller takes the reason from getErrorCode.
        if (mErrorCode != 0) {
            super.disconnect();
            mScnResponseParameters.setJsessionid(mScnRequestParameters.getJsessionId());
            return mScnResponseParameters;
        }

        if (mConnectException != null) {
            super.disconnect();
            throw mConnectException;
        }

        Thread response = new ParseResponseThread();

        try {
            response.start();
            response.join(90250);
        } catch (InterruptedException e) {
            super.disconnect();
            throw e;
        }

        // The connection is released once the response phase ends, before the flag, timeout and
        // exception checks.
        super.disconnect();

        if (mIsDisconnected) {
            return null;
        }

        if (response.getState() != Thread.State.TERMINATED) {
            throw new SocketTimeoutException();
        }

        if (mConnectException != null) {
            throw mConnectException;
        }

        mScnResponseParameters.setJsessionid(mScnRequestParameters.getJsessionId());
        return mScnResponseParameters;
    }

    @Override
    public int getErrorCode() {
        return mErrorCode;
    }

    @Override
    public boolean shutdown() {
        mIsDisconnected = true;
        return super.disconnect();
    }

    @Override
    public void play() {
    }

    public String saveImage(byte[] image) {
        return "";
    }

    /**
     * Runs createConnection and then connect on a worker thread. Both a failed creation and a
     * false connect map to the same code, chosen by ScnResponseValues for the current request ID.
     */
    private class ExecuteConnectThread extends Thread {

        @Override
        public void run() {

            try {
                if (createConnection()) {
                    if ( !connect() ) {
                        mErrorCode = ScnResponseValues.judgeOfScnResultApplicationException(mRequestId);
                    }
                } else {
                    mErrorCode = ScnResponseValues.judgeOfScnResultApplicationException(mRequestId);
                }
            } catch (IOException e) {
                LogUtils.d(CLASS_NAME + "#" + "ExecuteConnectThread", "run", "IOException");
                mConnectException = e;
            } catch (Exception e) {
                mConnectException = e;
            }
        }
    }

    private class ParseResponseThread extends Thread {
        @Override
        public void run() {
            try {
                int responseCode = mURLConnection.getResponseCode();

                //ステータスコード
                mScnResponseParameters.setStatusCode(Integer.toString(responseCode));

                OcrResponseParser responseParser = new OcrResponseParser(mURLConnection);
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    responseParser.parse();
                    mOcrResultList = responseParser.getOcrResultList();
                    // Pairs the parsed result list with this request's message ID so the caller
                    // can match reply to request.
                    final OcrMessageBean ocrMessageBean = new OcrMessageBean();
                    ocrMessageBean.setMsgId(mMsgId);
                    ocrMessageBean.setOcrResultList(mOcrResultList);
                    mScnResponseParameters.setOcrMsgInfo(ocrMessageBean);
                } else if (responseCode == HttpURLConnection.HTTP_BAD_REQUEST
                        || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR
                        || responseCode == HttpURLConnection.HTTP_UNAVAILABLE) {
                    // 400, 500 and 503 carry a JSON error body, from which the parser takes the
                    // server's error code.
                    responseParser.parseError();
                    mErrorCode = responseParser.getErrorCode();
                } else {
                    // For any other status, the error body is read to the end and discarded before
                    // a string resource ID is chosen as the error code.
                    InputStream errorStream = mURLConnection.getErrorStream();
                    if (errorStream != null) {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream, "UTF-8"));
                        while (reader.readLine() != null) {
                        }
                        reader.close();
                    }

                    // Only the image recognition request ID maps statuses. With any other ID,
                    // mErrorCode stays 0 and the result holds just the status code.
                    switch (mRequestId) {
                        case ID_IMAGE_USE_RECOGNITION_REQUEST:
                            // Mapping for this ID: 404 gives err_0203, Constants.WAF_ERROR gives
                            // err_0218, and any other status reaching this point gives err_0204.
                            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                                mErrorCode = R.string.err_0203;
                            } else if (responseCode == Constants.WAF_ERROR) {
                                mErrorCode = R.string.err_0218;
                            } else if (responseCode == HttpURLConnection.HTTP_UNAVAILABLE) {
                                mErrorCode = R.string.err_0213;
                            } else {
                                mErrorCode = R.string.err_0204;
                            }
                            break;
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

    private boolean createConnection() throws Exception {
        mRequestMethod = "POST";

        // The boundary in this header must equal the one written between parts in getRequestBody,
        // or the server cannot split the body.
        mRequestProperties.put("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
        mRequestProperties.put("X-OS-Name", "Android");
        mRequestProperties.put("X-OS-Lang", mOsLang);
        mRequestProperties.put("X-Info", SCNCommonUtil.hashString(mIdentificationId, "SHA-256"));
        mRequestProperties.put("X-Model-Name", mModelName);

        //Request Bodyの構成
        mRequestBodyData = getRequestBody();
        // The body is built here, ahead of connect, because Content-Length needs its full byte
        // count, image included.
        mRequestProperties.put("Content-Length", String.valueOf(mRequestBodyData.length));

        mRequestProperties.put("Connection", "Keep-Alive");

        //接続タイムアウト[ms]
        mConnectTimeout = 90000;
        //読み込みタイムアウト[ms]
        mReadTimeout = 90000;

        return super.createConnection(mContext);
    }

    /**
     *  multipart/form-data形式のリクエストボディを作成する（改行はCRLF）
     *  --{BOUNDARY}
     *  Content-Disposition: form-data; name=JSON
     *  Content-Type: application/json
     *
     *  {"version":"1.0","serviceKey":"...","lang":"en_us","width":"9999","height":"9999","horizontal":"1"}
     *  --{BOUNDARY}
     *  Content-Disposition: form-data; name=IMAGE
     *  Content-Type: image/jpeg
     *
     *  JPEG画像データ
     *  --{BOUNDARY}--
     */
    private byte[] getRequestBody() throws Exception {

        // Written into memory so the exact length is known before sending. The JSON part is
        // encoded as UTF-8 and the image bytes are written raw.
        ByteArrayOutputStream writer = new ByteArrayOutputStream();

        JSONObject request = new JSONObject();
        try {
            request.put("version", API_VERSION);
            request.put("serviceKey", "YOUR_SERVICE_KEY");
            request.put("lang", mLangFrom);
            request.put("width", mImageDataWidth);
            request.put("height", mImageDataHeight);
            request.put("horizontal", mImageDataHorizontal);
        } catch(JSONException e) {
            // A JSON failure becomes an ApplicationException, which the connect thread stores as
            // mConnectException.
            throw new ApplicationException();
        }

        String bodyData;
        // ---------------------------- ここから下が１部分 ----------------------------
        //--{BOUNDARY}
        //Content-Disposition: form-data; name=JSON
        //Content-Type: application/json
        //
        //{JSON}
        bodyData = "--" + BOUNDARY + "\r\n"
                + CONTENT_DISPOSITION_FORM_DATA + "JSON" + "\r\n"
                + CONTENT_TYPE_JSON + "\r\n" + "\r\n"
                + request.toString() + "\r\n";
        writer.write(bodyData.getBytes("UTF-8"));
        // ---------------------------- ここまでが１部分 ----------------------------

        writer.write(("--" + BOUNDARY + "\r\n"
                + CONTENT_DISPOSITION_FORM_DATA + "IMAGE" + "\r\n"
                + CONTENT_TYPE_IMAGE + "\r\n" + "\r\n").getBytes("UTF-8"));
        //JPEG画像データ
        writer.write(mImageData);
        // The CRLF after the image puts the closing delimiter on its own line, as multipart
        // framing requires.
        writer.write("\r\n".getBytes("UTF-8"));

        // ---------------------------- ここから下が１部分 ----------------------------
        // --{BOUNDARY}--
        bodyData = "--" + BOUNDARY + "--" + "\r\n";
        writer.write(bodyData.getBytes("UTF-8"));
        // ---------------------------- ここまでが１部分 ----------------------------

        return writer.toByteArray();
    }

    /**
     * Returns false only when there is no connection object. Any exception from
     * NetworkUtil.validateCRL or from the write reaches the connect thread's catch and is rethrown
     * by httpPost.
     */
    private boolean connect() throws Exception {

        boolean result = false;

        if (mURLConnection != null) {

            NetworkUtil.validateCRL(mURLConnection);

            //Sending Post data
            DataOutputStream dos = new DataOutputStream(mURLConnection.getOutputStream());

            try {
                dos.write(mRequestBodyData);
            } finally {
                // Closing in finally releases the stream even when the write fails, and the
                // write's exception still propagates.
                dos.close();
            }

            result = true;
        }

        return result;
    }

    /**
     * 言語の判定
     * @param language 言語
     * @return 言語
     */
    private String getOCRGwRequestLangKind(final String language) {
        // Linear scan that stops at the first entry whose Language() equals the argument; null is
        // returned when none matches.
        String kind = null;
        for (Map.Entry<LanguageEnum, String> entry : OCR_GW_LANGUAGE_MAP.entrySet()) {
            if (entry.getKey().Language().equals(language)) {
                kind = entry.getValue();
                break;
            }
        }
        return kind;
    }
}
