/*
 * Reads an OCR response body through the inherited readStream and fills an OcrResultList. For
 * failed requests, getErrorCode maps the HTTP status code to a string resource ID. Error bodies
 * are handled by the inherited parseError methods.
 */
package com.ixvano.android.voicetranslation.net.parser;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.bean.OcrResultList;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;

import org.json.JSONException;

/**
 * サーバからのOCR結果用レスポンスパーサー.
 *
 */
public class OcrResponseParser extends InfrastructureResponseParser {
	
	/** クラス名. */
	private static final String CLASS_NAME = "OcrResponseParser";

	/** OCRの解析結果. */
	private OcrResultList mOcrResultList = null;

	/**
	 * コンストラクタ.
	 * @param connection URLConnection
	 */
	public OcrResponseParser(URLConnection connection) {
		super(connection);
	}

	/**
	 * 通信結果の解析を行う.
	 * @throws Exception 通信エラー
	 */
	public void parse() throws Exception {
		// getInputStream throws for HTTP error statuses, so parse succeeds only on a normal
		// response.
		InputStream inputStream = mURLConnection.getInputStream();
		String bodyString;
		try {
			bodyString = super.readStream(inputStream);
		} finally {
			inputStream.close();
		}
		parseResponse(bodyString);
	}
	
	/**
	 * レスポンスのJSONを解析する.
	 * @param bodyString レスポンス
	 * @throws JSONException JSONの解析に失敗
	 */
	private void parseResponse(String bodyString) throws JSONException {
		// A new result list is created on every parse, so it replaces any earlier one.
		mOcrResultList = new OcrResultList();
		mOcrResultList.fromJSON(bodyString);
	}

	/**
	 * レスポンスを取得する.
	 * @return OCRの解析結果
	 */
	public OcrResultList getOcrResultList() {
		return mOcrResultList;
	}
	
	/**
	 * HTTPステータスコードからエラーメッセージのリソースIDに変換する.
	 * @return エラーメッセージのリソースID
	 */
	@Override
	public int getErrorCode() {
		int result = 0;
		try {
			// If the status cannot be read, the IOException is caught below and result stays 0,
			// which means no resource ID.
			int statusCode = ((HttpURLConnection)mURLConnection).getResponseCode();
			getCode();
			// For example, 503 maps to err_0132, while 404 or 401 falls to the default err_8006.
			switch (statusCode) {
			case 400:
				result = R.string.err_0130;
				break;
			case 500:
				result = R.string.err_0131;
				break;
			case 503:
				result = R.string.err_0132;
				break;
			default:
				result = R.string.err_8006;
				break;
			}
		} catch (IOException e) {
		}
		
		return result;
	}
}
