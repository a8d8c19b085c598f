/*
 * Posts a JSON request on a background thread to ask the server about the fixed-phrase file, and
 * reports the outcome to a listener on the main thread. startVersionCheck hands the context,
 * listener and service-key flag to a new GetVersionTask. doInBackground builds the body, sends it
 * and turns the reply into a FixedPhraseCheckResultData: a 200 reply goes through
 * getResponseHeader, and a 400 or 500 reply goes through the JSON error parser. onPostExecute
 * treats getErrorType() 0 or 1 as success and calls one of two success callbacks chosen by the
 * flag; any other value goes to the error callback.
 */
package com.ixvano.android.voicetranslation.versioncheck;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.common.util.IOUtils;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ixvano.android.voicetranslation.common.utils.HttpsUrlUtil;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.password.PasswordSetting;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.versioncheck.data.FixedPhraseCheckResultData;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FixedPhraseVersionCheck extends BaseVersionCheck {

	/*===========================================================================================
	 * field
	 *===========================================================================================*/
	public static final String SERVICE_KEY_ERROR = "00005";
	private GetVersionTask task;

	public void startVersionCheck(Context context,
			FixedPhraseVersionCheckListener listener, boolean hasServiceKey) {
		// A new task is created on every call because an AsyncTask instance may be executed only
		// once; the field keeps only the latest one.
		task = new GetVersionTask();
		task.execute(context, listener, hasServiceKey);
	}

	/**
	 * Static, so it holds no reference to the outer object. It expects its parameters in the order
	 * Context, listener, Boolean.
	 */
	private static class GetVersionTask extends
			AsyncTask<Object, Integer, FixedPhraseCheckResultData> {

		/*===========================================================================================
		 * field
		 *===========================================================================================*/
		private FixedPhraseVersionCheckListener callBack;
		/**
		 * Set in doInBackground and read later by createPostParameter and onPostExecute. AsyncTask
		 * makes the background writes visible to onPostExecute.
		 */
		private boolean hasServiceKey;

		@Override
		protected FixedPhraseCheckResultData doInBackground(Object... params) {
			// These casts depend on the exact argument order used in startVersionCheck.
			Context context = (Context) params[0];
			callBack = (FixedPhraseVersionCheckListener) params[1];
			hasServiceKey = (boolean) params[2];
			FixedPhraseCheckResultData resultData = null;

			DataOutputStream outputStream = null;
			HttpURLConnection urlConnection = null;

			try {
				// The body is built before connecting so that its size can go into Content-Length.
				// The size is counted in UTF-8 bytes, not characters, so a character that encodes
				// to 3 bytes adds 3.
				String postParameter = createPostParameter(context);
				int postLength = postParameter.getBytes("UTF-8").length;
				String uuid = SharedPreferencesUtils.getUuid(context.getApplicationContext());

				URL url = new URL(HttpsUrlUtil.getFixedPhraseUrl());
				// Wraps the connection so that Firebase Performance Monitoring records the
				// request.
				urlConnection = (HttpURLConnection) FirebasePerfUrlConnection
						.instrument(url.openConnection());
				// Connect and read timeouts are each 30000 ms (30 s).
				urlConnection.setConnectTimeout(30000);
				urlConnection.setReadTimeout(30000);
				urlConnection.setRequestMethod("POST");
				urlConnection.setRequestProperty("Content-Type",
						"application/json; charset=utf-8");
				urlConnection.setRequestProperty("Content-Length",
						String.valueOf(postLength));
				urlConnection.setRequestProperty("Host",
						"api.translation.example");
				// A null or empty stored uuid sends the fixed literal in X-Info instead.
				if(!(uuid == null || uuid.isEmpty())) {
					urlConnection.setRequestProperty("X-Info", uuid);
				} else {
					urlConnection.setRequestProperty("X-Info", "DUMMY_IMEI");
				}
				urlConnection.setDoOutput(true);
				urlConnection.setDoInput(true);
				urlConnection.connect();

				// The bytes written are the same UTF-8 encoding whose length was sent in
				// Content-Length.
				outputStream = new DataOutputStream(new BufferedOutputStream(
						urlConnection.getOutputStream()));
				outputStream.write(postParameter.getBytes("UTF-8"));
				outputStream.flush();

				LogUtils.d("DLOG", "Fixed Update Request URL : " + url.toString());
				// サービスキーを含むため本文は出力しない
				LogUtils.d("DLOG", "POST Parameter length : " + postLength);

				int responseCode = urlConnection.getResponseCode();
				LogUtils.d("FixedPhraseVersionCheck#doInBackground",
						"responseCode:" + responseCode);
				// Any status other than 200, 400 or 500 leaves resultData null, which
				// onPostExecute turns into an error result with type -2.
				if (responseCode == HttpURLConnection.HTTP_OK) {
					LogUtils.d("DLOG", "Fixed Update Success");
					resultData = getResponseHeader(urlConnection);
					// getContentLength returns -1 when the length is unknown, so only an explicit
					// zero length replaces the result. This replacement also applies when
					// getResponseHeader returned null.
					if(urlConnection.getContentLength() == 0) {
						// ボディがない場合は空のデータを設定
						resultData = new FixedPhraseCheckResultData(null, 0, null, null, 0L, 0, null);
					}
				} else if (responseCode == HttpURLConnection.HTTP_BAD_REQUEST
						|| responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
					// getErrorStream can return null when there is no error body. That case ends
					// in the catch inside getResponseErrorHeader and still yields the empty -1
					// result.
					InputStream errorStream = urlConnection.getErrorStream();
					resultData = getResponseErrorHeader(errorStream);
					LogUtils.d("DLOG", "Fixed Update Failure");
					LogUtils.d("DLOG",
							"Fixed Update Error message : " + resultData.getMessage());
					LogUtils.d("DLOG",
							"Fixed Update Error code : " + resultData.getCode());
				}
			} catch (Exception e) {
				// Any exception before resultData is assigned leaves it null, so the listener
				// receives the type -2 error.
				LogUtils.d("FixedPhraseVersionCheck#doInBackground",
						"" + e.getMessage());
			} finally {
				// Runs on every path. It closes the request stream first, then releases the
				// connection.
				outputStreamClose(outputStream);
				if (urlConnection != null) {
					urlConnection.disconnect();
				}
			}
			return resultData;
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
		}

		@Override
		protected void onPostExecute(FixedPhraseCheckResultData result) {
			// With no listener the result is dropped.
			if (callBack != null) {
				if(result == null) {
					// Replaces a null result with a type -2 object so that onErrorDialog always
					// receives a non-null value.
					result = new FixedPhraseCheckResultData(null, 0, null, null, 0L, -2, null);
				}
				// エラーの場合はエラーダイアログを表示
				if (result.getErrorType() == 0
						|| result.getErrorType() == 1) {
					// The same flag that chose the request fields also chooses between the
					// business and consumer success callbacks.
					if (hasServiceKey) {
						callBack.onBusinessDLSuccessDialog(result);
					} else {
						callBack.onConsumerDLSuccessDialog(result);
					}
				} else {
					callBack.onErrorDialog(result, hasServiceKey);
				}
			}
		}

		/**
		 * POSTパラメータを生成します。
		 *
		 * @return POSTパラメータ。
		 * @throws Exception
		 */
		private String createPostParameter(Context context) throws Exception {
			// With a service key, the request sends the stored key and the stored business file
			// version. Without one, it sends a fixed key literal and the consumer file version.
			JSONObject parameterJson = new JSONObject();
			parameterJson.put("version", "1.0");
			if (hasServiceKey) {
				parameterJson.put("serviceKey", PasswordSetting.getServiceKey());
				parameterJson.put("msgVersion", SharedPreferencesUtils.getFixedPhraseFileVersion(context));
			} else {
				parameterJson.put("serviceKey", "YOUR_SERVICE_KEY");
				parameterJson.put("msgVersion", SharedPreferencesUtils.getConsumerFixedPhraseFileVersion(context));
			}
			return parameterJson.toString();
		}

		/**
		 * HTTPレスポンスのヘッダ情報とContentを取得します。
		 *
		 * @param connection
		 *            HttpUrlConnection
		 * @return Content Data
		 */
		private FixedPhraseCheckResultData getResponseHeader(
				HttpURLConnection connection) {
			LogUtils.d("GetVersionTask#getResponseHeader", "");
			String contentType = null;
			int contentLength = 0;
			String dateStr = null;
			String serverStr = null;
			long msgVersion = 0;
			byte[] responseBody = null;
			try {
				Map<String, List<String>> responseHeadersMap = connection
						.getHeaderFields();
				// Only the first value of each listed header is used.
				if (responseHeadersMap.containsKey("Content-Type")) {
					contentType = Objects.requireNonNull(
							responseHeadersMap.get("Content-Type")).get(0);
				}
				if (responseHeadersMap.containsKey("Content-Length")) {
					// A non-numeric Content-Length makes parseInt throw, and the catch then
					// returns null for the whole result.
					contentLength = Integer.parseInt(Objects.requireNonNull(
							responseHeadersMap.get("Content-Length")).get(0));
				}
				if (responseHeadersMap.containsKey("Date")) {
					dateStr = Objects.requireNonNull(responseHeadersMap.get("Date"))
							.get(0);
				}
				if (responseHeadersMap.containsKey("Server")) {
					serverStr = Objects.requireNonNull(responseHeadersMap.get("Server"))
							.get(0);
				}
				if (responseHeadersMap.containsKey("X_MSG_VER")) {
					// The header is parsed as an int and widened to long, so "12" becomes 12L; a
					// value too large for an int fails the same way as the Content-Length case
					// above.
					msgVersion = Integer.parseInt(Objects.requireNonNull(
							responseHeadersMap.get("X_MSG_VER")).get(0));
					LogUtils.d("DLOG", "Fixed Update New msgVersion : " + msgVersion);
				}

				// Content
				if (contentLength != 0
						|| !responseHeadersMap.containsKey("Content-Length")) {
					// The body is skipped only when the Content-Length header is present and
					// zero. A missing header means the length is unknown, so the body is read
					// to the end.
					responseBody = IOUtils.readInputStreamFully(
							connection.getInputStream(), true);
				}
			} catch (Exception e) {
				LogUtils.d("FixedPhraseVersionCheck#getResponseHeader",
						e.getMessage());
				// Any failure, including one while reading the body, discards every header already
				// parsed.
				return null;
			}
			// Success results built here carry 1, which onPostExecute accepts together with 0.
			return new FixedPhraseCheckResultData(contentType, contentLength,
					dateStr, serverStr, msgVersion, 1, responseBody);
		}

		/**
		 * エラーレスポンスのボディからcode,messageを取得・設定します。
		 *
		 * @param in
		 *            エラーレスポンスの入力ストリーム
		 */
		private FixedPhraseCheckResultData getResponseErrorHeader(InputStream in) {
			LogUtils.d("GetVersionTask#getResponseErrorHeader", "");
			String code = null;
			String message = null;
			try {
				String jsonStr = getResponseBodyForJson(in);
				if (jsonStr != null) {
					JSONObject jsonObject = new JSONObject(jsonStr);
					// The expected shape is {"error":{"errorInfo":{"code":...,"message":...}}}.
					// Both code and message must be present, or neither is used.
					if (jsonObject.has("error")) {
						JSONObject errorObject = jsonObject
								.getJSONObject("error");

						if (errorObject.has("errorInfo")) {
							JSONObject errorInfoObject = errorObject
									.getJSONObject("errorInfo");

							// Get code
							// Get message
							if (errorInfoObject.has("code")
									&& errorInfoObject.has("message")) {
								code = errorInfoObject.getString("code");
								message = errorInfoObject.getString("message");
								return new FixedPhraseCheckResultData(code, message, -1);
							}
						}
					}
				}
			} catch (Exception e) {
				LogUtils.d("FixedPhraseVersionCheck#getResponseErrorHeader",
						e.getMessage());
			}
			// Reached when any level of that shape is missing, when the body is empty or is not
			// JSON, or after an exception.
			return new FixedPhraseCheckResultData(null, null, -1);
		}

		/**
		 * HTTPレスポンスのbodyのJSON文字列を取得します。
		 *
		 * @param in
		 *            入力ストリーム
		 * @return JSON文字列
		 */
		private String getResponseBodyForJson(InputStream in) {
			LogUtils.d("GetVersionTask#getResponseBodyForJson", "");
			String response = null;
			StringBuilder builder = new StringBuilder();
			InputStreamReader inputStreamReader = null;
			BufferedReader bufferedReader = null;
			try {
				inputStreamReader = new InputStreamReader(in, "UTF-8");
				bufferedReader = new BufferedReader(inputStreamReader);
				String line;
				// readLine drops line terminators, so "{\n\"code\":1}" is joined into
				// "{\"code\":1}".
				while ((line = bufferedReader.readLine()) != null) {
					builder.append(line);
				}
				response = builder.toString();
			} catch (IOException e) {
				LogUtils.d("FixedPhraseVersionCheck#doInBackground",
						e.getMessage());
				// Returning null makes getResponseErrorHeader fall through to its empty -1 result.
				return null;
			} finally {
				// Both readers are closed; closing either one also closes the wrapped error
				// stream.
				readerClose(inputStreamReader);
				readerClose(bufferedReader);
			}
			return response;
		}

		/**
		 * Readerのクローズ処理です。
		 *
		 * @param reader
		 *            Reader
		 */
		private void readerClose(Reader reader) {
			// Accepts null and logs close failures so that a finally block calling it never
			// throws.
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					LogUtils.d("FixedPhraseVersionCheck#readerClose",
							e.getMessage());
				}
			}
		}

		/**
		 * OutputStreamのクローズ処理です。
		 *
		 * @param os
		 *            OutputStream
		 */
		private void outputStreamClose(OutputStream os) {
			// Like readerClose, this accepts null and logs close failures instead of rethrowing
			// them.
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
					LogUtils.d("FixedPhraseVersionCheck#outputStreamClose",
							e.getMessage());
				}
			}
		}
	}
}
