package com.ixvano.android.voicetranslation.net.parser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * サーバからの、共通基盤の結果を解析するクラス.
 *
 */
public class InfrastructureResponseParser {

    /** クラス名. */
    private static final String CLASS_NAME = "InfrastructureResponseParser";
    
    /** 接続情報. */
    protected final URLConnection mURLConnection;
    /** エラーコード. */
    private String mCode = null;
    /** エラーメッセージ. */
    private String mMessage = null;
    
    /**
     * コンストラクタ.
     * URLConnectionオブジェクトの設定を行う
     * @param connection URLConnection
     */
    public InfrastructureResponseParser(URLConnection connection) {
        this.mURLConnection = connection;
    }

    /**
     * エラーコードの取得.
     * @return エラーコード
     */
    public String getCode() {
        return mCode;
    }
    
    /**
     * エラーメッセージの取得.
     * @return エラーメッセージ
     */
    public String getMessage() {
        return mMessage;
    }
    
    /**
     * back webからのレスポンスを解析する.
     * @throws JSONException JSONの解析に失敗
     * @throws IOException 入出力エラー
     */
    public void parseError() throws JSONException, IOException {
        parseErrorResponse(readErrorBody());
    }
    
    /**
     * back webからのレスポンスを解析する.
     * @throws JSONException JSONの解析に失敗
     * @throws IOException 入出力エラー
     */
    public void parseErrorJsonFormat() throws JSONException, IOException {
        parseErrorResponseJsonFormat(readErrorBody());
    }

    private String readErrorBody() throws IOException {
        // getErrorStream exists only on HttpURLConnection, so the connection must be HTTP. When
        // there is no error body the stream is null and an IOException is thrown.
        InputStream inputStream = ((HttpURLConnection)mURLConnection).getErrorStream();
        if (inputStream == null) {
            throw new IOException("no error body");
        }
        try {
            return readStream(inputStream);
        } finally {
            inputStream.close();
        }
    }
    
    /**
     * ストリームを文字列で取得.
     * @param inputStream InputStream
     * @return ストリームから取得してきた文字列
     * @exception IOException 入出力エラー
     */
    protected String readStream(InputStream inputStream) throws IOException {
        // Lines are joined without their line breaks, so the returned text never contains newline
        // characters. This suits JSON, where whitespace between tokens carries no meaning.
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        StringBuilder builder = new StringBuilder();
        String line = "";
        while ((line = reader.readLine()) != null) {
            builder.append(line);
        }
        return builder.toString();
    }
    
    /**
     * back webから返ってきたレスポンスを解析する.
     * @param responseString レスポンス
     * @throws JSONException JSONの解析に失敗
     */
    private void parseErrorResponse(String responseString) throws JSONException {
        // The body must have the shape {"error":{"errorInfo":{"code":...,"message":...}}}. A
        // missing level throws before either field is set. A missing message throws after mCode
        // has already been updated.
        JSONObject jsonObject = new JSONObject(responseString);
        JSONObject errObj = jsonObject.getJSONObject("error");
        JSONObject errorInfo = errObj.getJSONObject("errorInfo");
        mCode = errorInfo.getString("code");
        mMessage = errorInfo.getString("message");
    }
    
    /**
     * back webから返ってきたレスポンスを解析する.
     * @param responseString レスポンス
     * @throws JSONException JSONの解析に失敗
     */
    private void parseErrorResponseJsonFormat(String responseString) throws JSONException {
        JSONObject jsonObject = new JSONObject(responseString);
        JSONObject errObj = jsonObject.getJSONObject("error");
        JSONObject errorInfo = errObj.getJSONObject("errorInfo");
        mCode = errorInfo.getString("code");
        // Unlike parseErrorResponse, the whole raw body becomes the message, and no "message" key
        // is required.
        mMessage = responseString;
    }
    
    /**
     * errorコード定数から戻り値の種類に変換する.
     * @return 戻り値の種類
     */
    public int getErrorCode() {
        // OcrResponseParser overrides this. The base version always returns 0.
        return 0;
    }
}
