/*
 * Base class for HTTP requests: a subclass sets the method, timeouts and request properties. It
 * then calls createConnection, then connect, and finally disconnect. createConnection opens a
 * Firebase-instrumented HttpURLConnection to mURL and copies every stored property. It forces
 * identity encoding and applies only the timeouts that differ from -1. connect validates the CRL
 * and writes the body as UTF-8. disconnect drops the connection and clears the field, so the same
 * instance can create a new one.
 */
package com.ixvano.android.voicetranslation.net;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ixvano.android.voicetranslation.common.utils.NetworkUtil;
import com.ixvano.android.voicetranslation.constant.RequestEnum;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class InfrastructureHttpCommon {

    private static final String CLASS_NAME = "InfrastructureHttpCommon";
    protected static final String TLS = "TLSv1";

    /** リクエストメソッド文字列 */
    protected String 			mRequestMethod = "";
    /** 通信のタイムアウト時間 */
    protected int 				mConnectTimeout = -1;
    /** 受信のタイムアウト時間 */
    protected int 				mReadTimeout = -1;
    /** 接続先のURL */
    protected URL 			mURL;
    /** 接続を行うHttpURLConnection */
    protected HttpURLConnection mURLConnection;
    /** RequestPropertyのHashMap */
    protected HashMap<String, String> mRequestProperties = new HashMap<String, String>();

    protected InfrastructureHttpCommon(final URL url) {
        this.mURL = url;
        this.mURLConnection = null;
    }

    /**
     * Returns false without opening anything when mURL is null; true means mURLConnection is
     * configured but not yet connected.
     */
    protected boolean createConnection(Context context) throws IOException {
        boolean connectionResult = false;

        // 送信先URLからHttpURLConnectionを生成
        if( mURL != null ) {
            context.getResources();
            mURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(mURL.openConnection());
            mURLConnection.setRequestMethod(mRequestMethod);
            mURLConnection.setDoInput(true);
            mURLConnection.setDoOutput(true);

            // プロパティの設定
            for (Map.Entry<String, String> entry : mRequestProperties.entrySet()) {
                mURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
            }

            // 圧縮させないためリクエストプロパティーを付加
            mURLConnection.setRequestProperty("Accept-Encoding", "identity");

            // 通信タイムアウトのセット
            if (mConnectTimeout != -1) {
                mURLConnection.setConnectTimeout(mConnectTimeout);
            }
            // 受信タイムアウトのセット
            if (mReadTimeout != -1) {
                mURLConnection.setReadTimeout(mReadTimeout);
            }
            connectionResult = true;
        }
        return connectionResult;
    }

    /**
     * connect処理<br>
     * <p>
     * createConnection でHttpURLConnectionを生成した後にこのメソッドを呼ぶこと
     *
     * @param postData POSTする文字列
     * @return true: 成功, false: 失敗
     * @throws Exception
     */
    protected boolean connect(String postData) throws Exception {
        // Returns false when createConnection was not called or failed; writing to getOutputStream
        // opens the connection implicitly.
        boolean connectionResult = false;

        if (mURLConnection != null) {

            NetworkUtil.validateCRL(mURLConnection);

            // 送信データ生成
            DataOutputStream os = new DataOutputStream(mURLConnection.getOutputStream());
            try {
                // postData must not be null; it is encoded as UTF-8 bytes.
                os.write(postData.getBytes("UTF-8"));
            } finally {
                // The stream is closed even when the write throws, and the exception still reaches
                // the caller.
                os.close();
            }

            connectionResult = true;
        }

        return connectionResult;
    }

    /**
     * HttpURLConnectionをdisconnectさせ、メンバ変数のmURLConnectionをnullにする
     *
     * @return true: 切断した, false: 接続なし
     */
    protected synchronized boolean disconnect() {
        boolean result = false;
        if (mURLConnection != null) {
            try {
                mURLConnection.disconnect();
            } catch (Exception e) {
                // 何もしない.
            }
            mURLConnection = null;
            result = true;
        }
        return result;
    }

    /**
     * HTTPリクエスト情報ダンプ用メソッド
     */
    protected void dumpRequestProperties(String CLASS_NAME, RequestEnum requestId){
    }

    /**
     * HTTPレスポンス情報ダンプ用メソッド
     */
    protected void dumpResponseHeaders(final String className, final RequestEnum requestId, final int responseCode) {
    }
}
