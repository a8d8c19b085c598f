/*
 * Sends one POST to the server for a given request type and returns the response values as a map,
 * using two short-lived worker threads while the calling thread waits on each with a bounded join.
 * The connect worker picks the host from the request type, SIM status and network state, opens a
 * Firebase-instrumented HttpURLConnection and writes an optional XML body rendered from a Velocity
 * template. The parse worker then reads the status and builds the result map. Both workers
 * exchange the connection, result, captured exception and retry flags with the caller through
 * instance fields, so overlapping httpPost calls on one instance would share that state.
 * shutdown() may be called from another thread to abort a call in progress.
 */
package com.ixvano.android.voicetranslation.net;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkUtil;
import com.ixvano.android.voicetranslation.constant.RequestEnum;
import com.ixvano.android.voicetranslation.exceptions.ApplicationException;
import com.ixvano.android.voicetranslation.exceptions.NetworkRequestCancelException;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.net.parser.ScnResponseValues;
import com.ixvano.android.voicetranslation.net.parser.SetRequestValues;
import com.ixvano.android.voicetranslation.service.ScnConnectService;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;
import com.ixvano.android.voicetranslation.velocity.VelocityHttpRequest;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashMap;

/**
 * Sends HTTP POST requests to the server and collects the response values.
 */
public class ScnHttpRequest {
    private static final String CLASS_NAME = "ScnHttpRequest";
    private static final String VELOCITY_TEMPLATE = "velocity/httprequest.vm";

    /** 250msec is the spare time to decide the timeout */
    private static final int SPARE_TIME = 250;

    private Context mContext = null;
    /**
     * Written by the connect worker, read by the parse worker, and nulled by disconnect(); it is
     * assigned only under the instance lock.
     */
    private HttpURLConnection mConnection = null;
    /**
     * Failure captured by either worker; httpPost rethrows it on the calling thread once the
     * worker has terminated.
     */
    private Exception mConnectException = null;
    /** The connect worker of the current call; an earlier worker that overran its wait is not it. */
    private Thread mConnectThread = null;
    /**
     * Per-call inputs copied from the httpPost arguments so the worker threads can read them.
     */
    private RequestEnum mRequestId = null;
    private ScnRequestParameters mReqParam = null;
    private NetworkStateUtils.NW_STATE mNwState = null;
    /**
     * Stays null until a final response is read; httpPost returns it.
     */
    private HashMap<String, String> mResultMap = null;
    /**
     * Counts HTTP 500 retries in the current call; the parse worker stops retrying once it reaches
     * 2.
     */
    private int mRetryCount = 0;
    /**
     * Set by the parse worker to make httpPost run another attempt.
     */
    private boolean mIsNeedRetry = false;
    /**
     * Volatile because shutdown() sets it on another thread while httpPost is blocked in join.
     */
    private volatile boolean mIsDisconnected = false;

    ScnHttpRequest(Context context) {
        mContext = context;
    }

    /**
     * Send the HTTP request to the Server, and receive the result.
     * @param requestId The enum RequestEnum.ID_XXX.
     * @param reqParam ScnRequestParameters class instance.
     * @param nwState The enum value of NW_STATE.
     * @return The task result such as http response values or the HTTP error status.
     */
    public HashMap<String, String> httpPost(RequestEnum requestId,
            ScnRequestParameters reqParam, NetworkStateUtils.NW_STATE nwState) throws Exception {
        // Cleared under the lock before anything else. A worker left over from an earlier call
        // checks against this field in createConnection and in its catch block, so after this it
        // can no longer install its connection or overwrite mConnectException.
        synchronized (this) {
            mConnectThread = null;
        }
        mConnection = null;
        mConnectException = null;
        mIsDisconnected = false;
        mRequestId = requestId;
        mReqParam = reqParam;
        mNwState = nwState;
        mResultMap = null;
        mRetryCount = 0;
        // Each pass is one full attempt. The pass ends with break unless the parse worker asked
        // for a retry, and retries stop after two, so a call makes at most three attempts.
        while (!mIsNeedRetry || !mIsDisconnected) {
            Thread executeConnectThread = new ExecuteConnectThread();
            // Published under the lock before start(), so the new worker already counts as current
            // when it checks mConnectThread.
            synchronized (this) {
                mConnectThread = executeConnectThread;
            }
            try {
                executeConnectThread.start();
                // Waits the request's socket timeout plus SPARE_TIME. A worker still alive after
                // that is treated as timed out below.
                executeConnectThread.join(requestId.getSockettimeout() + SPARE_TIME);
            } catch (InterruptedException e) {
                disconnect();
                throw new ApplicationException();
            }
            if (!mIsDisconnected) {
                // A terminated worker either succeeded or left its exception in mConnectException.
                // A live one is abandoned: its connection is closed, and mConnectThread stops
                // matching it on the next attempt or call.
                if (executeConnectThread.getState() == Thread.State.TERMINATED) {
                    if (mConnectException != null) {
                        throw mConnectException;
                    }
                } else {
                    disconnect();
                    throw new SocketTimeoutException();
                }
                // Second phase: the parse worker reads the response, bounded by the connection
                // timeout plus SPARE_TIME.
                Thread parseResponseThread = new ParseResponseThread();
                try {
                    parseResponseThread.start();
                    parseResponseThread.join(requestId.getConnectiontimeout() + SPARE_TIME);
                } catch (InterruptedException e) {
                    disconnect();
                    throw new ApplicationException();
                }
                if (!mIsDisconnected) {
                    if (parseResponseThread.getState() == Thread.State.TERMINATED) {
                        if (mConnectException != null) {
                            throw mConnectException;
                        }
                    } else {
                        disconnect();
                        throw new SocketTimeoutException();
                    }
                } else if (mResultMap == null) {
                    throw new NetworkRequestCancelException();
                }
            } else if (mResultMap == null) {
                throw new NetworkRequestCancelException();
            }
            // The retry flag was set, if at all, by the parse worker of this pass.
            if (!mIsNeedRetry) {
                break;
            }
        }
        return mResultMap;
    }

    /**
     * Create the HttpURLConnection object.
     * @throws NetworkStateException
     * @throws IOException
     */
    private void createConnection() throws URISyntaxException, NetworkStateException, IOException {
        String host = "";
        TelephonyInfo.MVNOStatus status = TelephonyInfo.getMVNOStatus();
        // Host choice. Function 2 always uses the 3G host. Otherwise, when isDocomoSim is true and
        // the MVNO status is RESULT_CHECKED, Wi-Fi or tethering selects the Wi-Fi host and any
        // other state the 3G host. Every other case uses the overseas host.
        if (mRequestId.getFunction() == 2) {
            /* Function 2 always uses the 3G host. */
            host = mRequestId.getHost3G() + mRequestId.getPath();
        } else if (TelephonyInfo.isDocomoSim(mContext) && (status == TelephonyInfo.MVNOStatus.RESULT_CHECKED)) {
            /* Use Docomo SIM */
            if (NetworkStateUtils.NW_STATE.STATE_WIFI.equals(mNwState) || TelephonyInfo.isTethering(mContext)) {
                host = mRequestId.getHostWifi() + mRequestId.getPath();
            } else {
                host = mRequestId.getHost3G() + mRequestId.getPath();
            }
        } else {
            String overSeas = mRequestId.getHostOverSeas();
            // With an empty overseas host the URL has no protocol, so new URL below throws
            // MalformedURLException, which the worker's catch records as the call's failure.
            if (overSeas.length() == 0) {
                host = "";
            } else {
                host = overSeas + mRequestId.getPath();
            }
        }

        URL url = null;
        // Only request types that fall to the default branch of isSetJsessionID get the session id
        // appended as a path parameter.
        if (isSetJsessionID(mRequestId) == true) {
            /* URL connect with jsessinid */
            url = new URL(host + ";jsessionid=" + mReqParam.getJsessionId());
        } else {
            /* URL connect without jsessinid */
            url = new URL(host);
        }
        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        // Checked under the same lock that disconnect() takes. A worker that has already been
        // superseded drops its new connection instead of replacing the current call's mConnection.
        synchronized (this) {
            if (mConnectThread != Thread.currentThread()) {
                connection.disconnect();
                throw new IOException("connect thread is no longer current");
            }
            mConnection = connection;
        }
        // Method, headers and timeouts for the request are applied by SetRequestValues before
        // connect() sends the body.
        SetRequestValues.makeHttpPost(mContext, mRequestId, mReqParam, mNwState, mConnection);
    }

    /**
     * Send the request headers and the request body.
     * @throws IOException
     */
    private void connect() throws IOException {
        String requestBody = "";
        int requestLength = 0;
        if (mReqParam.getRequestInfo() != null) {
            requestBody = VelocityHttpRequest.getBody(mContext, VELOCITY_TEMPLATE,
                    mReqParam.getRequestInfo());
        }
        // Content-Length is the UTF-8 byte count, not the character count. For example, the body
        // "é" is one character but two bytes, so 2 is sent.
        requestLength = getContentLength(requestBody);
        if (requestLength > 0) {
            mConnection.setDoOutput(true);
            mConnection.setRequestProperty("Content-Type", "text/xml; charset=\"UTF-8\"");
            mConnection.setRequestProperty("Content-Length", String.valueOf(requestLength));
        }
        LogUtils.d(CLASS_NAME, "ExecuteConnectThread#connect",
                "url:" + mConnection.getURL().toString());
        dumpRequestProperties(mRequestId);

        // CRL validation runs before getOutputStream, so the body is written only if validation
        // passes.
        NetworkUtil.validateCRL(mConnection);

        if (requestLength > 0) {
            LogUtils.d(CLASS_NAME, "ExecuteConnectThread#connect", "RequestBody = " + requestBody);
            // The body and its headers are written only when the length is positive. A null
            // request info or an empty template result sends a POST with no body.
            DataOutputStream os = new DataOutputStream(mConnection.getOutputStream());
            try {
                os.write(requestBody.getBytes("UTF-8"));
                os.flush();
            } finally {
                os.close();
            }
        }
    }

    /**
     * Runs createConnection and then connect. Any failure is recorded only if this worker is still
     * current.
     */
    private class ExecuteConnectThread extends Thread {

        @Override
        public void run() {
            try {
                createConnection();
                connect();
            } catch (Exception e) {
                LogUtils.e(CLASS_NAME, "ExecuteConnectThread#run", e);
                // A superseded worker just logs its exception. Closing the connection here would
                // break the newer attempt's connection, and storing the exception would make the
                // newer call rethrow it.
                synchronized (ScnHttpRequest.this) {
                    if (mConnectThread == this) {
                        disconnect();
                        mConnectException = e;
                    }
                }
            }
        }
    }

    @SuppressWarnings("unused")
    private void dumpRequestProperties(RequestEnum requestId) {
    }

    /**
     * Reads the status and decides between retry, success and error result. Any exception is
     * recorded for httpPost to rethrow.
     */
    private class ParseResponseThread extends Thread {

        @Override
        public void run() {
            int resStatus = 0;
            try {
                // getResponseCode blocks until the server answers or the connection's read timeout
                // fires.
                resStatus = mConnection.getResponseCode();
                LogUtils.d(CLASS_NAME, "ParseResponseThread#connect",
                        "url:" + mConnection.getURL().toString());
                LogUtils.d(CLASS_NAME, "ParseResponseThread#run", "resStatus:" + resStatus);
                dumpResponseHeaders(mRequestId, resStatus);
                // Example: a retryable request gets 500 twice, so mRetryCount goes 0→1→2 and two
                // retries run. A third 500 fails the count check and falls to the else branch,
                // returning a map with StatusCode "500".
                if ((HttpURLConnection.HTTP_INTERNAL_ERROR == resStatus) && (mRetryCount < 2)
                        && isRetryRequest(mRequestId)) {
                    mRetryCount += 1;
                    mIsNeedRetry = true;
                    // The response is read through ScnResponseValues before the connection is
                    // closed, but the returned map is not kept.
                    ScnResponseValues.getResponse(mRequestId, mConnection);
                    try {
                        if (mConnection != null) {
                            disconnect();
                        }
                        // One-second pause before httpPost starts the next attempt. If
                        // interrupted, the ApplicationException is caught below and rethrown by
                        // httpPost.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        throw new ApplicationException();
                    }
                } else {
                    mIsNeedRetry = false;
                    if (HttpURLConnection.HTTP_OK == resStatus) {
                        // For HTTP 200 the parsed map becomes the result, and it may also stop the
                        // connect service through connectionShutdown.
                        mResultMap = ScnResponseValues.getResponse(mRequestId, mConnection);
                        connectionShutdown(mResultMap);
                    } else {
                        LogUtils.w(CLASS_NAME, "ParseResponseThread#run",
                                "http Status= " + Integer.toString(resStatus));
                        // Store the response infomation.
                        ScnResponseValues.getErrorResponse(mConnection);
                        // A non-200 status produces a map with only the StatusCode entry, so
                        // callers can tell it apart from a success map.
                        mResultMap = new HashMap<String, String>();
                        mResultMap.put("StatusCode", Integer.toString(resStatus));
                        disconnect();
                    }
                }
            } catch (Exception e) {
                LogUtils.e(CLASS_NAME, "ParseResponseThread#run", e);
                disconnect();
                mConnectException = e;
            }
        }
    }

    public void shutdown() {
        // The flag is set before closing, so when the blocked worker fails on the closed
        // connection, httpPost already sees the call as cancelled.
        mIsDisconnected = true;
        disconnect();
    }

    /**
     * Synchronized with the current-worker check in createConnection, so a connection cannot be
     * installed between the close and the null assignment.
     */
    private synchronized void disconnect() {
        if (mConnection != null) {
            mConnection.disconnect();
        }
        mConnection = null;
    }

    @SuppressWarnings("unused")
    private void dumpResponseHeaders(RequestEnum targetResId, int resStatus) {
    }

    /**
     * Shut down the connect service when there is no result or the response Header Connection value is "close".
     */
    private void connectionShutdown(HashMap<String, String> resultMap) {
        // Stops ScnConnectService when the map is null or its Connection entry equals "close",
        // ignoring case, e.g. "Close".
        if (resultMap == null) {
            ScnConnectService.shutdown();
        } else {
            String connection = resultMap.get("Connection");
            if ("close".equalsIgnoreCase(connection)) {
                ScnConnectService.shutdown();
            }
        }
    }

    private boolean isRetryRequest(RequestEnum requestId) {
        // Requests retried on HTTP 500.
        switch (requestId) {
        case ID_AGREEMENT_REQUEST:
            return true;
        case ID_APL_CON_REQUEST:
        case ID_APL_RECON_REQUEST:
        case ID_FACE_USE_REQUEST:
        case ID_FACE_USE_REQUEST_VOICEREC:
        case ID_FACE_USE_REQUEST_TRANSLATION:
        case ID_FACE_USE_REQUEST_TRANSLATION_FIX:
        case ID_FACE_USE_REQUEST_TRANSLATION_PHRASEBOOK:
            return true;
        default:
            break;
        }
        return false;
    }

    /**
     * Check the request for the supported target for setting the jsessionid.
     * @param requestId
     * @return true: JSession ID can be set. false: not supported.
     */
    private static boolean isSetJsessionID(RequestEnum requestId) {
        boolean setJsessionID = false;
        // Every listed type breaks with false. Only request types not named here reach the default
        // branch and get the jsessionid path parameter.
        switch (requestId) {
        case ID_APL_CON_REQUEST:
        case ID_FACE_USE_REQUEST:
        case ID_FACE_USE_REQUEST_VOICEREC:
        case ID_FACE_USE_REQUEST_TRANSLATION:
        case ID_FACE_USE_REQUEST_TRANSLATION_FIX:
        case ID_FACE_USE_REQUEST_TRANSLATION_PHRASEBOOK:
            break;
        case ID_AUTH_REQUEST:
        case ID_AUTH_SYNC_REQUEST:
        case ID_AUTH_CANNOT_AT_REQUEST:
            break;
        case ID_APL_START_VERSION_CONFIRM_REQUEST:
            break;
        case ID_BEFORE_USE_VERSION_CONFIRM_REQUEST:
            break;
        case ID_CLOUD_REQUEST:
            break;
        case ID_FACE_USE_CLOUD_REQUEST:
        case ID_FACE_USE_CLOUD_REQUEST_VOICEREC:
        case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION:
        case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_FIX:
        case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_PHRASEBOOK:
        case ID_FACE_USE_CLOUD_REQUEST_IMAGE_REC:
        case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_MULTIPLE:
        case ID_FACE_USE_CLOUD_REQUEST_VOICE_DL_MULTIPLE:
            break;
        default:
            setJsessionID = true;
            break;
        }
        return setJsessionID;
    }

    /**
     * Get the content-length(Message Body sizing).
     * @param output
     * @return body size
     */
    private static int getContentLength(String output) {
        // Returns 0 for null or an empty string; otherwise returns the UTF-8 byte length used for
        // the Content-Length header.
        int length = 0;
        byte[] bout = null;
        try {
            if (output != null) {
                bout = output.getBytes("UTF-8");
                length = bout.length;
            }
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(CLASS_NAME, "getContentLength", e);
        }
        return length;
    }
}
