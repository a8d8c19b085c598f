/*
 * Reads a notification response from the connection and turns it into a NotificationMessageList,
 * or reads an HTTP error body and keeps the error code and message. parse() reads the normal input
 * stream as UTF-8 text, closes the stream and hands the text to parseResponse, which builds the
 * list that getNotificationMessageList returns; that getter returns null until a parse has got
 * that far. parseError() instead reads the HttpURLConnection error stream and stores the "code"
 * and "message" fields of its JSON in mCode and mMessage for getErrorCode.
 */
package com.ixvano.android.voicetranslation.net.parser;

import com.ixvano.android.voicetranslation.bean.NotificationMessageList;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URLConnection;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * サーバからの通知メッセージ取得結果用レスポンスパーサー.
 */
public class NotificationResponseParser {
    
    /** クラス名. */
    private static final String CLASS_NAME = "NotificationResponseParser";
    
    /** レスポンスデータ. */
    private NotificationMessageList mNotificationMessageList = null;
    
    /** URLコネクション. */
    private final URLConnection mURLConnection;
    
    /** エラーコード. */
    private String mCode = null;
    
    /** エラーメッセージ. */
    private String mMessage = null;
    
    /**
     * コンストラクタ.
     * @param connection URLConnection
     */
    public NotificationResponseParser(URLConnection connection) {
        // The connection is only stored here; parse reads it as a plain URLConnection, but
        // parseError casts it to HttpURLConnection, so an error read needs an HTTP connection.
        this.mURLConnection = connection;
    }

    /**
     * 通信結果の解析を行う.
     * @throws Exception 通信エラー
     */
    public void parse() throws Exception {
        // On an HttpURLConnection whose status is 400 or higher this call throws an IOException,
        // so error responses have to be read through parseError.
        InputStream inputStream = mURLConnection.getInputStream();
        String bodyString;
        try {
            bodyString = readStream(inputStream);
        } finally {
            // Closing in finally releases the stream even when reading throws; the JSON is parsed
            // only after the stream is closed.
            inputStream.close();
        }
        parseResponse(bodyString);
    }
    
    /**
     * ストリームを文字列で取得.
     * @param inputStream InputStream
     * @return ストリームから取得してきた文字列
     * @exception IOException 入出力エラー
     */
    private String readStream(InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        StringBuilder builder = new StringBuilder();
        String line = "";
        // readLine strips line terminators, so lines are joined with nothing between them; for
        // example "{\n\"a\":1\n}" becomes "{\"a\":1}", which is still valid JSON.
        while ((line = reader.readLine()) != null) {
            builder.append(line);
        }
        return builder.toString();
    }
    
    /**
     * レスポンスのJSONを解析する.
     * @param bodyString レスポンス
     * @throws JSONException JSONの解析に失敗
     */
    private void parseResponse(String bodyString) throws JSONException {
        // A new list is created on every call, so a second parse replaces the earlier result
        // instead of adding to it; the field already points to the new object before fromJSON
        // runs.
        mNotificationMessageList = new NotificationMessageList();
        mNotificationMessageList.fromJSON(bodyString);
    }

    /**
     * 通信結果を取得.
     * @return 通信結果
     */
    public NotificationMessageList getNotificationMessageList() {
        return mNotificationMessageList;
    }
    
    /**
     * errorコード定数から戻り値の種類に変換する.
     * @return 戻り値の種類
     */
    public int getErrorCode() {
        if (StringUtils.isNotEmpty(mCode)) {
            switch (mCode) {
            case "00000":
                break;
            case "00001":
                break;
            case "00002":
                break;
            case "00003":
                break;
            case "00004":
                break;
            case "00005":
                break;
            default:
                break;
            }
        }
        return 0;
    }

    /**
     * back webからのレスポンスを解析する.
     * @exception JSONException JSONに変換時のエラー
     * @exception IOException 入出力エラー
     */
    public void parseError() throws JSONException, IOException {
        // getErrorStream exists only on HttpURLConnection, so a connection of any other type fails
        // here with a ClassCastException.
        InputStream inputStream = ((HttpURLConnection)mURLConnection).getErrorStream();
        String bodyString = readStream(inputStream);
        inputStream.close();
        parseErrorResponse(bodyString);
    }
    
    /**
     * back webから返ってきたレスポンスを解析する.
     * @param responseString レスポンス
     * @throws JSONException JSONの解析に失敗
     */
    private void parseErrorResponse(String responseString) throws JSONException {
        // The expected shape is {"error":{"errorInfo":{"code":...,"message":...}}}; a missing key
        // makes getJSONObject or getString throw JSONException.
        JSONObject jsonObject = new JSONObject(responseString);
        JSONObject errObj = jsonObject.getJSONObject("error");
        JSONObject errorInfo = errObj.getJSONObject("errorInfo");
        // The code is stored before the message is read, so if "message" is missing, mCode already
        // holds the new value when the exception leaves.
        mCode = errorInfo.getString("code");
        mMessage = errorInfo.getString("message");
    }
}
