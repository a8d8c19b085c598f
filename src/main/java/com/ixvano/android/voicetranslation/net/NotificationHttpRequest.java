/*
 * Fetches notification messages for one message ID by POSTing a small JSON body and parsing the
 * reply. The network work runs on two worker threads that httpPost starts and waits on in turn.
 * The connect thread opens the connection and sends the body. The response thread reads the status
 * and parses it. The threads report only through the fields mErrorCode, mConnectException and
 * mNotificationMessageList, which httpPost checks after each wait. shutdown may be called from
 * another thread to set the volatile flag and drop the connection, and httpPost then returns null.
 */
package com.ixvano.android.voicetranslation.net;

import android.content.Context;

import com.ixvano.android.voicetranslation.bean.NotificationMessageList;
import com.ixvano.android.voicetranslation.net.parser.NotificationResponseParser;
import com.ixvano.android.voicetranslation.password.PasswordSetting;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * お知らせメッセージ取得のためのHTTPリクエストを発行するクラスです。
 */
public class NotificationHttpRequest extends InfrastructureHttpCommon {

    private static final String CLASS_NAME = "NotificationHttpRequest";

    /**
     * APIバージョン
     */
    private static final String API_VERSION = "1.0";

    //Content-Type, Transfer-Encoding
    private static final String CONTENT_TYPE = "application/json; charset=utf-8";
    /**
     * Sent as a header together with setChunkedStreamingMode in connect, so the body goes out in
     * chunks without a Content-Length.
     */
    private static final String TRANSFER_ENCODING = "Transfer-Encoding";
    private static final String CHUNKED = "chunked";

    /**
     * Header name that carries mOsType in every request.
     */
    private static final String OS_TYPE = "X-OS-Name";

    /**
     * Keys of the JSON body that connect builds.
     */
    private static final String JSON_KEY_VERSION = "version";
    private static final String JSON_KEY_SERVICE_KEY = "serviceKey";
    private static final String JSON_KEY_MESSAGE_ID = "messageId";
    private static final String JSON_KEY_LANG = "lang";

    /**
     * メッセージの言語ごとの特殊名
     */
    private static final Map<String, String> LANG_MAP = new HashMap<>();
    static{
        // Keys are what getLang produces: a two-letter language code, or for zh and su the
        // language followed by the country, e.g. "zh" plus "TW" gives "zhTW", which maps to
        // "zh_tw"; any key not listed falls back to "*".
        LANG_MAP.put("ja", "ja_jp");    //日本語
        LANG_MAP.put("en", "en_us");    //英語
        LANG_MAP.put("zhCN", "zh_cn");  //中国語（中国）
        LANG_MAP.put("zhTW", "zh_tw");  //中国語（繁体字）
        LANG_MAP.put("zhHK", "zh_kt");  //中国語（香港）
        LANG_MAP.put("ko", "ko_kr");    //韓国語
        LANG_MAP.put("fr", "fr_fr");    //フランス語
        LANG_MAP.put("pt", "pt_br");    //ポルトガル語
        LANG_MAP.put("de", "de_de");    //ドイツ語
        LANG_MAP.put("it", "it_it");    //イタリア語
        LANG_MAP.put("es", "es_es");    //スペイン語
        LANG_MAP.put("th", "th_th");    //タイ語
        LANG_MAP.put("id", "id_id");    //インドネシア語（印尼）
        // Java's Locale can report Indonesian under the legacy code "in", so both codes are
        // mapped.
        LANG_MAP.put("in", "id_id");    //インドネシア語
        LANG_MAP.put("suID", "id_id");  //インドネシア語（インドネシア）
        LANG_MAP.put("ru", "ru_ru");    //ロシア語
        LANG_MAP.put("vi", "vi_vn");    //ベトナム語
        LANG_MAP.put("my", "my_mm");    //ミャンマー語
        LANG_MAP.put("ne", "ne_np");    //ネパール語
        LANG_MAP.put("fi", "tl_ph");    //フィリピン語
    }

    /**
     * Local error codes set by the connect thread: 101 when the base connect returns false, 102
     * when the connection cannot be created; server codes come from the parser instead.
     */
    private static final int CONNECT_ERROR = 101;

    private static final int CREATE_CONNECTION_ERROR = 102;

    /**
     * 0 means no error; written by the worker threads and read by httpPost after each join, and
     * reset at the start of each call.
     */
    private int mErrorCode = 0;

    private NotificationMessageList mNotificationMessageList = null;

    /**
     * Exception caught on a worker thread and rethrown by httpPost on the caller's thread.
     */
    private Exception mConnectException = null;

    /**
     * Volatile because shutdown sets it from a thread other than the one waiting in httpPost.
     */
    private volatile boolean mIsDisconnected = false;

    private final Context mContext;
    private final String mMessageId;

    private final String mLang;

    private final String mOsType;

    public NotificationHttpRequest(final Context context, final long messageId, final String path)
            throws MalformedURLException {
        // The given path is appended to a fixed base; a path that yields an invalid URL throws
        // MalformedURLException here.
        super(new URL("https://notice.service.example:443/msg-gw/" + path));
        mContext = context;

        // Zero-pads the ID to eight digits, e.g. 42 becomes "00000042". Locale.US keeps the digits
        // ASCII whatever the device locale is.
        String messageIdStr = String.format(Locale.US, "%08d", messageId);
        mMessageId = messageIdStr;

        // The language is fixed once at construction, so a later locale change does not affect
        // this instance.
        mLang = getLang();

        mOsType = "Android";
    }

    public NotificationMessageList httpPost() throws Exception {

        // Reset so that a second call on the same object does not see a previous call's flag, code
        // or exception.
        mIsDisconnected = false;
        mErrorCode = 0;
        mConnectException = null;
        Thread connect = new ExecuteConnectThread();

        try {
            connect.start();
            // Waits 250 ms beyond the 15000 ms connect timeout, so a socket timeout normally ends
            // the thread first and arrives as mConnectException.
            connect.join(15250);
        } catch (InterruptedException e) {
            // Dropping the connection unblocks the worker before the interrupt is passed on.
            super.disconnect();
            throw e;
        }

        // shutdown was called during the connect phase; return quietly.
        if (mIsDisconnected) {
            return null;
        }

        // The thread is still running after the wait, so the call is reported as a timeout.
        if (connect.getState() != Thread.State.TERMINATED) {
            super.disconnect();
            throw new SocketTimeoutException();
        }

        // Local or server error: null is returned, and the caller reads the reason through
        // getErrorCode.
        if (mErrorCode != 0) {
            super.disconnect();
            return null;
        }

        if (mConnectException != null) {
            super.disconnect();
            throw mConnectException;
        }

        Thread response = new ParseResponseThread();

        try {
            response.start();
            // 250 ms beyond the 90000 ms read timeout, for the same reason as the connect wait.
            response.join(90250);
        } catch (InterruptedException e) {
            super.disconnect();
            throw e;
        }

        // The connection is released as soon as the response phase ends, so the checks below need
        // no disconnect of their own.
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

        // For a status other than 200, 400 or 500, nothing is parsed and no error code is set by
        // the response thread.
        return mNotificationMessageList;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public boolean shutdown() {
        mIsDisconnected = true;
        return super.disconnect();
    }

    /**
     * Runs createConnection and then connect. It turns a false result into a local error code and
     * any exception into mConnectException.
     */
    private class ExecuteConnectThread extends Thread {

        @Override
        public void run() {

            try {
                if (createConnection()) {
                    if ( !connect() ) {
                        mErrorCode = CONNECT_ERROR;
                    }
                } else {
                    mErrorCode = CREATE_CONNECTION_ERROR;
                }
            } catch (IOException e) {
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
                // Blocks until the status line arrives, subject to the read timeout.
                int responseCode = mURLConnection.getResponseCode();

                NotificationResponseParser responseParser = new NotificationResponseParser(mURLConnection);
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    responseParser.parse();
                    mNotificationMessageList = responseParser.getNotificationMessageList();
                } else if (responseCode == HttpURLConnection.HTTP_BAD_REQUEST
                        || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    responseParser.parseError();
                    mErrorCode = responseParser.getErrorCode();
                } else {
                    // Any other status: the error body is read to the end and discarded, and a
                    // failure while reading is ignored.
                    try {
                        InputStream errorStream = mURLConnection.getErrorStream();
                        if (errorStream != null) {
                            BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream, "UTF-8"));
                            while (reader.readLine() != null) {
                            }
                            reader.close();
                        }
                    } catch (Exception ex) {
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
     * Sets the method, headers and timeouts on inherited fields before delegating to the base
     * class's createConnection.
     */
    private boolean createConnection() throws IOException {

        mRequestMethod = "POST";

        mRequestProperties.put("Connection", "Keep-Alive");
        mRequestProperties.put("Content-Type", CONTENT_TYPE);
        mRequestProperties.put(TRANSFER_ENCODING, CHUNKED);

        //OS種別の設定
        mRequestProperties.put(OS_TYPE, mOsType);

        //接続タイムアウト[ms]
        mConnectTimeout = 15000;

        //読み込みタイムアウト[ms]
        mReadTimeout = 90000;

        return super.createConnection(mContext);
    }

    private boolean connect() throws Exception {

        JSONObject json = new JSONObject();
        try {
            json.put(JSON_KEY_VERSION, API_VERSION);
            // The service key is loaded through PasswordSetting with this request's context.
            json.put(JSON_KEY_SERVICE_KEY, PasswordSetting.loadServiceKey(mContext));
            json.put(JSON_KEY_MESSAGE_ID, mMessageId);
            json.put(JSON_KEY_LANG, mLang);
        } catch(JSONException e) {
            throw e;
        }

        // Passing 0 asks HttpURLConnection for its default chunk length. This must happen before
        // the output stream is opened, and it matches the chunked header set in createConnection.
        mURLConnection.setChunkedStreamingMode(0);

        // The base class sends the JSON text; a false result becomes CONNECT_ERROR in the connect
        // thread.
        return super.connect(json.toString());
    }

    /**
     * Trace: default locale ja_JP gives "ja" and then "ja_jp"; zh_TW gives "zhTW" and then
     * "zh_tw"; sv_SE gives "sv", which is not in the map, so "*" is returned.
     */
    private String getLang() {
        Locale locale = Locale.getDefault();
        String lang = locale.getLanguage().substring(0, 2); //言語
        if (lang.equals("zh") || lang.equals("su")) {
            lang = lang + locale.getCountry(); //国
        }

        if (LANG_MAP.containsKey(lang)) {
            lang = LANG_MAP.get(lang);
        } else {
            lang = "*";
        }

        return lang;
    }

    private void dumpRequestProperties() {
    }

    private void dumpResponseHeaders(final int responseCode) {
    }
}
