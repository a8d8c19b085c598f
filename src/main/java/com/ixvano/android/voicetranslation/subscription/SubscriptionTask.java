/*
 * Posts a service key to the subscription endpoint on a background thread and turns the JSON reply
 * into a small string array for a Callback. The caller supplies an HttpURLConnection, sets the
 * body with setPostParameter and, when results are to be saved, a context via setContext, all
 * before executing. doInBackground writes the body, reads the reply and parses it with
 * getResponseData or getResponseErrorData, and onPostExecute hands the array to the callback on
 * the main thread. A success yields {normally, status of option 100, status of option 106, status
 * of option 1}, a 400 or 500 reply yields {error, code, message}, and other outcomes yield null.
 */
package com.ixvano.android.voicetranslation.subscription;

import android.content.Context;
import android.os.AsyncTask;

import com.ixvano.android.voicetranslation.common.utils.LogUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscriptionTask extends AsyncTask<Void, Void, String[]> {
    /**
     * Passed to SubscriptionUtils when results are stored; it stays null unless setContext is
     * called.
     */
    private Context mContext;

    /**
     * Weak, so a callback with no other reference is simply not called. SubscriptionCheck keeps
     * its callback in a field, so the callback lives as long as that object.
     */
    private WeakReference<Callback> callbackWeakReference = null;
    private final HttpURLConnection connection;
    private String formBody = null;
    /**
     * When false, the reply is still parsed but neither the options nor the fetch time are stored.
     */
    private boolean saveResult = true;

    public SubscriptionTask(HttpURLConnection connection){
        this.connection = connection;
    }
    public void setCallback(Callback callback) {
        callbackWeakReference = new WeakReference<>(callback);
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setSaveResult(boolean isSave) {
        saveResult = isSave;
    }

    /**
     * サブスクリプションAPIの認証情報を設定する
     * @param ctx   コンテキスト
     * @param key   サービスキー
     */
    void setPostParameter(Context ctx, String key) {
        // 認証
        JSONObject obj = new JSONObject();
        // The body is {version: 1.0, serviceKey: key}. Until this runs, formBody stays null and
        // doInBackground returns null without connecting.
        try {
            obj.put(REQ_PARAM_VERSION, "1.0");
            obj.put(REQ_PARAM_SERVICEKEY, key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        formBody = obj.toString();
    }

    /**
     * サブスクリプションAPIを呼び出し、レスポンスを解析する。
     *
     * @param params 未使用
     * @return 解析結果。取得できない場合は null
     */
    @Override
    protected String[] doInBackground(Void... params) {
        // POST用文字列はサービスキーを含むため内容は出力しない
        LogUtils.d("SubscriptionTask#doInBackground", "postParam:" + (formBody == null ? "null" : "(hidden)"));

        if (formBody == null) {
            return null;
        }

        int responseCode = -1;
        DataOutputStream outputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader in = null;

        try {
            connection.connect();

            // リクエストボディに書き込む
            outputStream = new DataOutputStream(new BufferedOutputStream((connection.getOutputStream())));
            // The body is sent as UTF-8 bytes. The flush pushes the buffered bytes out before
            // getResponseCode completes the request.
            outputStream.write(formBody.getBytes("UTF-8"));
            outputStream.flush();

            LogUtils.d("DLOG", "subscription URL : " + connection.getURL().toString());

            responseCode = connection.getResponseCode();
            LogUtils.d("SubscriptionTask#doInBackground", "responseCode:" + responseCode);

            StringBuilder resultSb = new StringBuilder();

            String oneLine;
            // Non-200 replies are read from the error stream, which is where 400 and 500 replies
            // carry their JSON error body.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                inputStreamReader = new InputStreamReader(connection.getInputStream(), "UTF-8");
            } else {
                inputStreamReader = new InputStreamReader(connection.getErrorStream(), "UTF-8");
            }
            in = new BufferedReader(inputStreamReader);
            // Lines are joined without separators, which is harmless for JSON because line breaks
            // there are only whitespace.
            while ((oneLine = in.readLine()) != null) {
                resultSb.append(oneLine);
            }

            if (responseCode == HttpURLConnection.HTTP_OK) {
                // 処理終了
                String[] resultData = getResponseData(resultSb.toString());
                LogUtils.d("DLOG", "subscription Success");
                return resultData;
            } else if (responseCode == HttpURLConnection.HTTP_BAD_REQUEST
                    || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) { // エラーの場合
                // サブスクHTTPエラーメッセージ
                String[] resultDate = getResponseErrorData(resultSb.toString());
                LogUtils.d("DLOG", "subscription Failure");
                if (resultDate != null) {
                    LogUtils.d("DLOG", "subscription Error message : " + resultDate[2]);
                    LogUtils.d("DLOG", "subscription Error code : " + resultDate[1]);
                }

                // May be null when the error body lacks error.errorInfo.code or message.
                return resultDate;
            } else {
                // Any other status code, such as 401 or 404, gives null.
                return null;
            }
        } catch (Exception e) {
            // Any failure while connecting, writing or reading is logged, and the method returns
            // null after the finally block; exceptions from the try block never reach the caller.
            LogUtils.d("SubscriptionTask#doInBackground", "" + e.getMessage());
        } finally {
            // Both the BufferedReader and its InputStreamReader are closed, and the connection is
            // disconnected whatever the outcome.
            outputStreamClose(outputStream);
            readerClose(in);
            readerClose(inputStreamReader);

            connection.disconnect();
        }

        return null;
    }

    @Override
    protected void onPostExecute(String[] results) {
        // If the callback has been garbage-collected, the result is dropped silently.
        if (callbackWeakReference != null && callbackWeakReference.get() != null) {
            callbackWeakReference.get().onPostExecuteString(results);
        }
    }

    public interface Callback {
        void onPostExecuteString(String[] results);
    }

    /**
     * 契約状況情報リクエストパラメータ定数：version
     */
    static final String REQ_PARAM_VERSION = "version";

    /**
     * 契約状況情報リクエストパラメータ定数：serviceKey
     */
    static final String REQ_PARAM_SERVICEKEY = "serviceKey";

    /**
     * 契約状況情報レスポンスパラメータ定数：response
     */
    static final String RES_PARAM_RESPONSE = "response";

    /**
     * 契約状況情報レスポンスパラメータ定数：options
     */
    static final String RES_PARAM_OPTIONS = "options";

    /**
     * 契約状況情報レスポンスパラメータ定数：id
     */
    static final String RES_PARAM_ID = "id";

    /**
     * 契約状況情報レスポンスパラメータ定数：name
     */
    static final String RES_PARAM_NAME = "name";

    /**
     * 契約状況情報レスポンスパラメータ定数：ja
     */
    static final String RES_PARAM_JA = "ja";

    /**
     * 契約状況情報レスポンスパラメータ定数：en
     */
    static final String RES_PARAM_EN = "en";

    /**
     * 契約状況情報レスポンスパラメータ定数：status
     */
    static final String RES_PARAM_STATUS = "status";

    /**
     * 契約状況情報レスポンスパラメータ定数：start
     */
    static final String RES_PARAM_START = "start";

    /**
     * 契約状況情報レスポンスパラメータ定数：end
     */
    static final String RES_PARAM_END = "end";

    /**
     * レスポーンスエラーToken
     */
    static final String RES_PARAM_ERROR = "error";

    /**
     * レスポーンスエラー詳細Token
     */
    static final String RES_PARAM_ERROR_INFO = "errorInfo";

    /**
     * レスポーンスエラーコードToken
     */
    static final String RES_PARAM_CODE = "code";

    /**
     * レスポーンスエラーメッセージToken
     */
    static final String RES_PARAM_MESSAGE = "message";

////////////////////////////////////////////////////////////////////////////////////////////////////

    private String[] getResponseData(String responseData) {
        // Walks response.options, treating each option's name.en as its id. It captures the status
        // of ids 100, 106 and 1, each left empty when absent, and a later duplicate id overwrites
        // an earlier one.
        LogUtils.d("SubscriptionTask#getResponseData", responseData);
        String[] result;
        try {
            JSONObject rootJson = new JSONObject(responseData);
            if (rootJson.has(RES_PARAM_RESPONSE)) {
                JSONObject response = rootJson.getJSONObject(RES_PARAM_RESPONSE);
                if (response.has(RES_PARAM_OPTIONS)) {
                    JSONArray options = response.getJSONArray(RES_PARAM_OPTIONS);
                    String ido = ""; // ステータスの取得
                    String entresult = ""; // ステータスの取得
                    String sendpolicyscreen = ""; // ステータスの取得
                    for (int i = 0; i < options.length(); i++) {
                        JSONObject option = options.getJSONObject(i);
                        JSONObject name = option.getJSONObject(RES_PARAM_NAME);
                        String id = name.getString(RES_PARAM_EN); // IDの取得

                        if (id.equals("100")) {
                            ido = option.getString("status");
                        }
                        if (id.equals("1")) {
                            entresult = option.getString("status");
                        }
                        if (id.equals("106")) {
                            sendpolicyscreen = option.getString("status");
                        }

                        if (saveResult) {
                            // Each option is stored as it is read, so an exception on a later
                            // option leaves the earlier ones stored while the method returns null.
                            SubscriptionUtils.setSubscriptionData(mContext, id, option); // 保持
                        }
                    }
                    // The order is normally, then id 100, id 106, id 1: index 2 holds the status
                    // of 106 and index 3 the status of 1.
                    result = new String[]{"normally", ido,sendpolicyscreen,entresult};
                    if (saveResult) {
                        SubscriptionUtils.setSubscriptionTime(mContext); // 取得日時を控える
                    }
                    return result;
                }
            }
        } catch (Exception e) {

            LogUtils.d("SubscriptionTask#getResponseData", e.getMessage());
        }
        // The fetch time is recorded on failure too, when the body lacks response.options or
        // cannot be parsed.
        if (saveResult) {
            SubscriptionUtils.setSubscriptionTime(mContext); // 取得日時を控える
        }
        return null;
    }

    private String[] getResponseErrorData(String responseData) {
        // Requires error.errorInfo with both code and message; a missing level or a parse failure
        // returns null.
        LogUtils.d("GetVersionTask#getResponseErrorData", responseData);
        String[] result;

        try {
            JSONObject rootJson = new JSONObject(responseData);
            if (rootJson.has(RES_PARAM_ERROR)) {
                JSONObject errorData = rootJson.getJSONObject(RES_PARAM_ERROR);
                if (errorData.has(RES_PARAM_ERROR_INFO)) {
                    JSONObject erroInfo = errorData.getJSONObject(RES_PARAM_ERROR_INFO);
                    if (erroInfo.has(RES_PARAM_CODE) && erroInfo.has(RES_PARAM_MESSAGE)) {// レスポンスのJSONに必要なデータがない場合を考慮
                        result = new String[]{"error", erroInfo.getString(RES_PARAM_CODE), erroInfo.getString(RES_PARAM_MESSAGE)};
                        return result;
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.d("SubscriptionTask#getResponseErrorData", e.getMessage());
        }
        return null;
    }

    /**
     * Close failures are only logged, so cleanup in the finally block goes on to the next
     * resource.
     */
    private void readerClose(final Reader reader) {
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException e) {
                LogUtils.d("SubscriptionTask#readerClose", e.getMessage());
            }
        }
    }

    private void outputStreamClose(final OutputStream outputStream) {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                LogUtils.d("SubscriptionTask#outputStreamClose", e.getMessage());
            }
        }
    }
}
