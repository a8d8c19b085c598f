/*
 * Reads a translation HTTP response body as JSON, copies the translated text and the
 * back-translated text into a TransResultInfo, and maps the inherited response code to a string
 * resource id for error display. Callers run parse() on the connection given to the constructor,
 * then read getTransResultInfo().
 */
package com.ixvano.android.voicetranslation.net.parser;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.bean.TransResultInfo;

import java.io.InputStream;
import java.net.URLConnection;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * InfrastructureResponseParser for Trans.
 * 
 */
public class TransResponseParser extends InfrastructureResponseParser {

	/** トランスレーションの結果 */
	private TransResultInfo mTransResultInfo = null;
	
	/** CLASS_NAME */
	private static final String CLASS_NAME = "TransResponseParser" ;
	
	/**
	 * TransResponseParser.
	 * @param URLConnection urlConnection.
	 */
	public TransResponseParser(URLConnection urlConnection) {
		super(urlConnection);
	}

   public void parse() throws Exception {

	   InputStream in = mURLConnection.getInputStream() ;
	   String jsonStr;
	   try {
		   jsonStr = super.readStream(in);
	   } finally {
		   in.close();
	   }
	   // The stream is closed before parsing starts, so a JSON error still leaves the connection
	   // input closed.
	   parseResponse(jsonStr);
   }
   private void parseResponse(String jsonStr) throws JSONException {

	   // A fresh result object is assigned before parsing. If a key is missing, getJSONObject or
	   // getString throws JSONException and the field keeps this empty object.
	   mTransResultInfo = new TransResultInfo();

	   JSONObject result = new JSONObject(jsonStr);
	   result = result.getJSONObject("response");
	   result = result.getJSONObject("translationResult");

	   mTransResultInfo.setTransText(result.getString("textTo"));
	   mTransResultInfo.setReverseText(result.getString("textRetrans"));

   }

	public TransResultInfo getTransResultInfo() {
		return mTransResultInfo;
	}

	@Override
	public int getErrorCode() {
		if(StringUtils.isNotEmpty(getCode())) {  //NOPMD
			if(getCode().equals("00002") || getCode().equals("02002")) {
				return R.string.err_30315;
			}else if(getCode().equals("01001")) {
				return R.string.confirm_service_key_delete;
			} else {
				return R.string.err_00000;
			}
		}else {
			return 0;
		}
	}
	
}
