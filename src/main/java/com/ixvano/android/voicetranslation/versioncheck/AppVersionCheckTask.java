/*
 * Posts a JSON version-check request on a background thread and passes the parsed reply to a
 * weakly held callback. The caller supplies the HttpURLConnection and must call setPostParameter
 * before execute; otherwise doInBackground returns null at once. doInBackground writes the body,
 * reads the reply from the input or error stream depending on the status, and parses it with
 * getResponseData or getResponseErrorData. onPostExecute runs on the main thread and hands the
 * callback that result or a fallback error object.
 */
package com.ixvano.android.voicetranslation.versioncheck;

import static com.ixvano.android.voicetranslation.versioncheck.BaseVersionCheck.*;

import android.content.Context;
import android.os.AsyncTask;

import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.password.PasswordSetting;
import com.ixvano.android.voicetranslation.versioncheck.data.AppCheckResultData;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * アプリ更新確認メイン
 *
 */
public class AppVersionCheckTask extends AsyncTask<Void, Void, AppCheckResultData> {

    private final HttpURLConnection connection;
    /** コールバッククラス管理用 */
    private WeakReference<Callback> callbackWeakReference = null;

    /**
     * JSON text built by setPostParameter; while it is null, doInBackground sends nothing.
     */
    private String formBody = null;
    /**
     * Google Playのストアページを開くURL
     */
    static final String URL_GOOGLE_PLAY_STORE = "market://details?id=";

    /**
     * コンストラクタ
     * @param connect HttpURLConnection
     */
    public AppVersionCheckTask(HttpURLConnection connect) {
        connection = connect;
    }

    /**
     * コールバッククラス設定
     *
     * @param callback
     */
    public void setCallback(final Callback callback) {
        // Held weakly, so the callback object can be collected while the request runs; a collected
        // callback is simply not called.
        callbackWeakReference = new WeakReference<Callback>(callback);
    }

    /**
     * HTTPリクエストボディ(JSON)の設定
     *
     * @param context
     * @param appVersion アプリバージョン
     */
    void setPostParameter(final Context context, int[] appVersion) {

        String maj = "";
        String min = "";
        String rev = "";

        // An empty array leaves all three parts empty; a non-empty one is read at indexes 0 to 2,
        // and -1 in a slot becomes an empty string. Example: {2, -1, 5} gives maj "2", min "" and
        // rev "5".
        if (appVersion.length != 0) {
            maj = ( appVersion[0] == -1 ) ? "" : String.valueOf(appVersion[0]);
            min = ( appVersion[1] == -1 ) ? "" : String.valueOf(appVersion[1]);
            rev = ( appVersion[2] == -1 ) ? "" : String.valueOf(appVersion[2]);
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(REQ_PARAM_VERSION, "1.0");
            jsonObject.put(REQ_PARAM_SERVICEKEY, PasswordSetting.loadServiceKey(context));
            jsonObject.put(REQ_PARAM_OS,  OS_ANDROID);
            jsonObject.put(REQ_PARAM_APPID, context.getPackageName());
            jsonObject.put(REQ_PARAM_MAJ, String.valueOf(maj));
            jsonObject.put(REQ_PARAM_MIN, String.valueOf(min));
            jsonObject.put(REQ_PARAM_REV, String.valueOf(rev));

        } catch (JSONException e) {
            // A failed put is only printed; formBody is still set from whatever fields were added
            // before it.
            e.printStackTrace();
        }
        formBody = jsonObject.toString();
    }

    @Override
    protected AppCheckResultData doInBackground(Void... params) {

        AppCheckResultData checkResultData = null;
        Reader reader = null;

        String postParam = formBody;
        // リクエストボディにはサービスキーが含まれるため内容は出力しない
        LogUtils.d("AppVersionCheckTask#doInBackground", "postParam set:" + (postParam != null));
        if(postParam == null){
            return null;
        }

        DataOutputStream dos = null;
        BufferedReader br = null;

        try {
            connection.connect();
            // getOutputStream needs output enabled on the connection beforehand, so the caller
            // must pass it in already configured.
            dos = new DataOutputStream(new BufferedOutputStream(connection.getOutputStream()));

            dos.write(postParam.getBytes("UTF-8"));

            dos.flush();
            LogUtils.d("DLOG",
                        "Version Update Request URL : " + connection.getURL().toString());


            // connection.getResponseCode()時にリクエストが実際に送信される
            int responseCode = connection.getResponseCode();

            LogUtils.d("AppVersionCheckTask#doInBackground", "responseCode:" + responseCode);

            StringBuilder buf = new StringBuilder();
            // For any status other than 200, the body comes from the error stream, so the server's
            // JSON error text can still be read.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // 正常時
            reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
            } else {
                // 正常時以外はエラーストリームから読み込む
                reader = new InputStreamReader(connection.getErrorStream(), "UTF-8");
            }

            br = new BufferedReader(reader);
            String line = null;
            while ((line = br.readLine()) != null) {
                buf.append(line);
            }
            // Only 200, 400 and 500 lead to parsing; any other status, or an exception before a
            // result is built, leaves checkResultData null.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                checkResultData = getResponseData(buf.toString());
                LogUtils.d("DLOG", "Version Update Success");
                LogUtils.d("DLOG",
                        "Version Update threshold : " + checkResultData.getThreshold());
                LogUtils.d("DLOG",
                        "Version Update verup_type : " + checkResultData.getVersionType());
            } else if (responseCode == HttpURLConnection.HTTP_BAD_REQUEST  ||
                       responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                checkResultData = getResponseErrorData(buf.toString());
                LogUtils.d("DLOG", "Version Update Failure");
                LogUtils.d("DLOG",
                        "Version Update Error message : " + checkResultData.getMessage());
                LogUtils.d("DLOG",
                        "Version Update Error code : " + checkResultData.getCode());

            }
        } catch (Exception e) {
            LogUtils.d("AppVersionCheckTask#doInBackground", "" + e.getMessage());
        }finally {
            // Runs on every path once the try block starts, so streams are closed and the
            // connection is disconnected even after an exception.
            outputStreamClose(dos);
            readerClose(br);
            readerClose(reader);
            connection.disconnect();
        }

        return checkResultData;
    }


    @Override
    protected void onPostExecute(final AppCheckResultData checkResultData) {

        // If there is no callback, or it has been collected, the result is dropped. A null result
        // becomes an error object with RESULT_ERROR, so the callback never receives null.
        if(callbackWeakReference == null || callbackWeakReference.get() == null){
        }else{
            //コールバック実行
            callbackWeakReference.get().onPostExecuteVersionCheck(checkResultData == null ? new AppCheckResultData(1, null, RESULT_ERROR) : checkResultData);
        }
    }

    /**
     * Expects {"response":{"verup_type":...,"threshold":...}}, and verup_type must parse as an
     * int. A missing key, bad JSON or a non-numeric type all give null.
     */
    private AppCheckResultData getResponseData(String response) {

        final String METHOD_NAME = "GetVersionTask#getResponseData";
        String versionType = "";
        String thresholdMessage = "";
        LogUtils.d(METHOD_NAME, response);

        AppCheckResultData appCheckResultData = null;

        try {
            JSONObject json = new JSONObject(response);

            if (json.has(RES_PARAM_RESPONSE)) {
                JSONObject jsonResponse = json.getJSONObject(RES_PARAM_RESPONSE);
                if (jsonResponse.has(RES_PARAM_VERUP_TYPE) && jsonResponse.has(RES_PARAM_THRESHOLD)) {

                    // 成功時
                    versionType = jsonResponse.getString(RES_PARAM_VERUP_TYPE);
                    thresholdMessage = jsonResponse.getString(RES_PARAM_THRESHOLD);
                    appCheckResultData = new AppCheckResultData(Integer.parseInt(versionType), thresholdMessage, RESULT_SUCCESS);
                } else {
                    appCheckResultData = null;
                }
            }
        } catch (Exception e) {
            LogUtils.d("AppVersionCheckTask#getResponseData", e.getMessage());
        }

        return appCheckResultData;
    }

    /**
     * Expects {"error":{"errorInfo":{"code":...,"message":...}}}, and both values are kept as
     * strings. A missing level or unparsable JSON gives null.
     */
    private AppCheckResultData getResponseErrorData(String response) {

        final String METHOD_NAME = "GetVersionTask#getResponseErrorData";
        String errorCode = null;
        String errorMessage = null;
        LogUtils.d(METHOD_NAME, response);

        AppCheckResultData appCheckResultData = null;
        try {
            JSONObject json = new JSONObject(response);

            if (json.has(RES_PARAM_ERROR)) {
                JSONObject jsonResponse = json.getJSONObject(RES_PARAM_ERROR);
                if (jsonResponse.has(RES_PARAM_ERROR_INFO)) {

                    jsonResponse = jsonResponse.getJSONObject(RES_PARAM_ERROR_INFO);
                    if (jsonResponse.has(RES_PARAM_CODE) && jsonResponse.has(RES_PARAM_MESSAGE)) {

                        // 失敗時
                        errorCode= jsonResponse.getString(RES_PARAM_CODE);
                        errorMessage = jsonResponse.getString(RES_PARAM_MESSAGE);
                        appCheckResultData = new AppCheckResultData(errorCode, errorMessage, RESULT_ERROR);
                    } else {
                        appCheckResultData = null;
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.d("AppVersionCheckTask#getResponseErrorData", e.getMessage());
        }

        return appCheckResultData;
    }

    /**
     * Close failures are logged and swallowed, so the remaining closes and the disconnect in the
     * finally block still run.
     */
    private void readerClose(Reader reader) {

        if (reader != null) {
            try {
                reader.close();
            } catch (IOException e) {
                LogUtils.d("AppVersionCheckTask#readerClose", e.getMessage());
            }
        }
    }

    private void outputStreamClose(OutputStream output) {

        if (output != null) {
            try {
                output.close();
            } catch (IOException e) {
                LogUtils.d("AppVersionCheckTask#outputStreamClose" , e.getMessage());
            }
        }
    }

    /**
     * 更新確認結果コールバック
     */
    public interface Callback {
        /**
         * 更新確認結果コールバック
         *
         * @param resultData 更新確認結果
         */
        void onPostExecuteVersionCheck(final AppCheckResultData resultData);
    }

}
