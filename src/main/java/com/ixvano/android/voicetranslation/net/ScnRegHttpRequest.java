/*
 * Sends the periodic long-polling POST for ID_REGULAR_REQUEST and returns the parsed response map.
 * It has a connect worker and a response worker, each awaited with a bounded join, and shares
 * fields with the calling thread. The first request identifies itself with the sna value taken
 * from the push id. Later requests carry the jsessionid and the previous X-SCN-Result value. It
 * makes a single attempt with no retry, and shutdown() from another thread ends a call without an
 * error.
 */
package com.ixvano.android.voicetranslation.net;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ixvano.android.voicetranslation.common.utils.DateUtils;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkUtil;
import com.ixvano.android.voicetranslation.constant.RequestEnum;
import com.ixvano.android.voicetranslation.exceptions.SSLIOException;
import com.ixvano.android.voicetranslation.net.parser.ScnResponseValues;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

public class ScnRegHttpRequest {
    private static final String CLASS_NAME = "ScnRegHttpRequest";
    /** 250msec is the spare time to decide the timeout */
    private static final int SPARE_TIME = 250;
    private HttpURLConnection mConnection = null;
    private String mIdNormal = null;
    /**
     * An empty or null value marks the first request of a polling sequence; a non-empty value
     * marks a later one.
     */
    private String mIdLongPolling = null;
    private String mLastScnResult = null;
    private HashMap<String, String> mResultMap = null;
    private Exception mConnectException = null;
    /**
     * Volatile because shutdown() sets it from another thread while httpPost waits in join.
     */
    private volatile boolean mIsDisconnected = false;

    /**
     * Send the HTTP request to the Server, and receive the result.
     * @param idNormal : The id parameter included in the push notification.
     * @param idLongPolling : The jsessionid for the following HTTP Post requests.
     * @param lastScnResult : The HTTP header (X-SCN-Result) value of the last HTTP Post response.
     * @return the HTTP response.
     */

    public HashMap<String, String> httpPost(String idNormal, String idLongPolling, String lastScnResult)
            throws Exception {
        // Save the paramter in the free area.
        mIdNormal = idNormal;
        mIdLongPolling = idLongPolling;
        mLastScnResult = lastScnResult;
        mResultMap = null;
        mConnectException = null;
        mIsDisconnected = false;

        // No body is sent. This worker only opens the connection, sets headers and validates the
        // CRL, bounded by the socket timeout plus SPARE_TIME.
        Thread executeConnectThread = new ExecuteConnectThread();
        try {
            executeConnectThread.start();
            executeConnectThread.join(RequestEnum.ID_REGULAR_REQUEST.getSockettimeout()
                    + SPARE_TIME);
        } catch (InterruptedException e) {
            disconnect();
            throw e;
        }

        if (!mIsDisconnected) {
            if (executeConnectThread.getState() == Thread.State.TERMINATED) {
                if (mConnectException != null) {
                    throw mConnectException;
                }
            } else {
                disconnect();
                throw new SocketTimeoutException();
            }
        } else {
            // shutdown() during the connect wait ends the call without an exception. mResultMap
            // was reset above, so the caller receives null.
            return mResultMap;
        }

        Thread parseResponseThread = new ParseResponseThread();
        try {
            parseResponseThread.start();
            parseResponseThread.join(RequestEnum.ID_REGULAR_REQUEST.getConnectiontimeout()
                    + SPARE_TIME);
        } catch (InterruptedException e) {
            disconnect();
            throw e;
        }

        // If shutdown() ran during the response wait, any exception or timeout is ignored and
        // whatever map was stored is returned.
        if (!mIsDisconnected) {
            if (parseResponseThread.getState() == Thread.State.TERMINATED) {
                if (mConnectException != null) {
                    throw mConnectException;
                }
            } else {
                disconnect();
                throw new SocketTimeoutException();
            }
        }
        return mResultMap;
    }

    private class ExecuteConnectThread extends Thread {

        @Override
        public void run() {
            try {
                createConnection();
                connect();
            } catch (Exception e) {
                LogUtils.e(CLASS_NAME, "ExecuteConnectThread#run", e);
                disconnect();
                mConnectException = e;
            }
        }
    }

    private void createConnection() throws IOException {
        String host = RequestEnum.ID_REGULAR_REQUEST.getHost3G()
                + RequestEnum.ID_REGULAR_REQUEST.getPath();
        URL url;
        String snaNumber = subStringSnaNumber(mIdNormal);

        // in case jsessionID is received from Server response, second time or subsequent regular reqeust.
        if (StringUtils.isNotEmpty(mIdLongPolling)) {
            host += ";jsessionid=" + mIdLongPolling;
            LogUtils.d(CLASS_NAME, "ExecuteConnectThread#createConnection",
                    "LONG POLLING REQUEST (LongPolling SessionID Exist. This is second time or subsequent regular request)");
        }
        if (StringUtils.isEmpty(mIdLongPolling)) {
            host = host + "?sna=" + snaNumber;
            LogUtils.d(CLASS_NAME, "ExecuteConnectThread#createConnection",
                    "FIRST REQUEST (LongPolling SessionID Not Exist. This is first time regular request)");
        }
        url = new URL(host);
        mConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        makeHttpPost(mIdNormal, mIdLongPolling, mLastScnResult, mConnection);
    }

    private HttpURLConnection makeHttpPost(String idNormal, String idLongPolling,
            String lastScnResult, HttpURLConnection conn) throws IOException {
        boolean isLongPolling = false;

        if (StringUtils.isNotEmpty(idLongPolling)) {
            isLongPolling = true;
        }

        // Timeouts mirror httpPost's waits: connect uses the socket timeout and read uses the
        // connection timeout, each 250 ms shorter than the join.
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Accept-Encoding", "identity");
        conn.setConnectTimeout(RequestEnum.ID_REGULAR_REQUEST.getSockettimeout());
        conn.setReadTimeout(RequestEnum.ID_REGULAR_REQUEST.getConnectiontimeout());
        // not allow redirect.
        conn.setInstanceFollowRedirects(false);
        conn.setRequestProperty("Request-URI", "http://s2.cp04.example/t/telecom/apl/regularreq");
        conn.setRequestProperty("Connection", "Keep-Alive");
        conn.setRequestProperty("User-Agent", "Example Carrier/IMT");
        conn.setRequestProperty("Date", DateUtils.getCurrentGMT());
        conn.setRequestProperty("X-IT-Version", "0.0.0");

        // A later request sends the previous X-SCN-IT-Result value; a first request sends the full
        // push id as X-IT-SearchID.
        if (isLongPolling) {
            // In case Rrequest of second times and after.
            conn.setRequestProperty("X-SCN-IT-Result", lastScnResult);
        } else {
            // In case Request of first time.
            conn.setRequestProperty("X-IT-SearchID", idNormal);
        }

        return conn;
    }

    private String subStringSnaNumber(String idNormal) {
        String snaNumber = "";

        /* sna不正 */
        if (idNormal == null) {
            return snaNumber;
        }

        // Splits on the literal "?sna=". For example, "abc?sna=1234" gives ["abc","1234"] and
        // returns "1234". Input without the marker, with two markers, or ending in "?sna="
        // (trailing empty parts are dropped) gives "".
        String[] arr = idNormal.split("\\?sna=");

        /* sna抜き出し エラー
         * [sna="xxxxxxxxxxxxx", sna="1234567890" 等の形式となっている想定のため */
        if (arr.length != 2) {
            return snaNumber;
        }

        snaNumber = arr[1];
        return snaNumber;
    }

    /**
     * Failures while closing are logged and swallowed, so shutdown() and the workers' error paths
     * never throw from here.
     */
    private synchronized void disconnect() {
        try {
            if (mConnection != null) {
                LogUtils.d(CLASS_NAME, "disconnect", "disconnect execute");
                mConnection.disconnect();
                mConnection = null;
            }
        } catch (Exception e) {
            LogUtils.e(CLASS_NAME, "disconnect", e);
        }
    }

    /**
     * No body is written. HttpURLConnection sends the request at the latest when the response
     * worker calls getResponseCode.
     */
    private void connect() throws IOException, SSLIOException {
        dumpRequestProperties();
        NetworkUtil.validateCRL(mConnection);
    }

    @SuppressWarnings("unused")
    private void dumpRequestProperties() {
    }

    private class ParseResponseThread extends Thread {

        @Override
        public void run() {
            int resStatus = 0;
            // Captured before any blocking call, so a failure can be matched against the
            // connection that was in use when the read began.
            final HttpURLConnection conn = mConnection;
            try {
                resStatus = mConnection.getResponseCode();

                dumpResponseHeaders(resStatus);

                // Fetch and store the response infomation from the server.
                mResultMap = ScnResponseValues.getResponse(RequestEnum.ID_REGULAR_REQUEST,
                        mConnection);

                if (HttpURLConnection.HTTP_OK != resStatus) {
                    // Store the response infomation.
                    ScnResponseValues.getErrorResponse(mConnection);
                }
            } catch (Exception e) {
                LogUtils.e(CLASS_NAME, "ParseResponseThread#run", e);
                synchronized (ScnRegHttpRequest.this) {
                    // shutdown() nulls mConnection, so an exception caused by the shutdown close
                    // fails this check and is not reported as a failure.
                    if (mConnection == conn) {
                        disconnect();
                        mConnectException = e;
                    }
                }
            }
        }
    }

    public synchronized void shutdown() {
        mIsDisconnected = true;
        disconnect();
    }

    @SuppressWarnings("unused")
    private void dumpResponseHeaders(int resStatus) {
    }

}
