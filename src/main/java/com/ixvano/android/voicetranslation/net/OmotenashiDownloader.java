/*
 * Downloads a phrasebook JSON document with an HTTP GET on an AsyncTask worker thread and reports
 * percent progress to a listener. On success it parses the document and hands the phrasebooks to
 * OmotenashiController for an asynchronous database insert. doInBackground leaves either 200 or an
 * R.string error id in mRetStatus. onPostExecute reads that value on the UI thread to choose
 * between parsing and reporting an error. A cancel clears the shared volatile mRunning flag and
 * disconnects the shared connection from another thread, so the blocking read fails. The listener
 * must be set before execute(), because the progress and completion callbacks call it without a
 * null check.
 */
package com.ixvano.android.voicetranslation.net;

import android.content.Context;
import android.os.AsyncTask;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.OmotenashiPhraseDownloadDialogFragment;
import com.ixvano.android.voicetranslation.bean.OmotenashiPhrasebookList;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkUtil;
import com.ixvano.android.voicetranslation.service.ScnConnectService;
import com.ixvano.android.voicetranslation.storage.OmotenashiController;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

public class OmotenashiDownloader extends AsyncTask<String, Integer, String> implements OmotenashiPhraseDownloadDialogFragment.OmotenashiPhraseDownloadCancelListener, OmotenashiController.PhrasebooksEventListener {
	private static final String CLASS_NAME = "OmotenashiDownloader";

	private static final int CONNECT_TIMEOUT = 30000; // ミリ秒
	private static final int READ_TIMEOUT = 30000; // ミリ秒

	private String mShopPhrasebookIds;

	private OmotenashiDownloadListener mListener;
	/**
	 * Cleared by a cancel or a socket timeout. The read loop, the exception handlers,
	 * onPostExecute and onSuccess check it to suppress results after a cancel.
	 */
	private volatile boolean mRunning = true;
	/**
	 * Holds 0 until an outcome is known, 200 after a successful response, or an R.string error id
	 * otherwise. If it is still 0 at the end, nothing is reported.
	 */
	private int mRetStatus = 0;
	/**
	 * Volatile so the cancel thread sees the connection that the worker thread opened and can
	 * disconnect it.
	 */
	private volatile HttpURLConnection mHttpURLConnection = null;
	private Context mContext = null;
	/**
	 * Denominator for progress percentages, compared against the number of chars read so far.
	 */
	private Integer mDownloadSize = null;

	public OmotenashiDownloader(Context context, Integer downloadSize, String ids) {
		mDownloadSize = downloadSize;
		mContext = context;
		mShopPhrasebookIds = ids;
	}

	/**
	 * ダウンロード進捗変更 リスナー をセットします。
	 *
	 * @param listener リスナー
	 */
	public void setListener(OmotenashiDownloadListener listener) {
		mListener = listener;
	}

	@Override
	protected String doInBackground(String... urls) {

		StringBuilder jsonSb = new StringBuilder();
		try {
			//URL生成
			URL tmpUrl = new URL(urls[0]);

			//接続
			mHttpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(tmpUrl.openConnection());

			//method
			mHttpURLConnection.setRequestMethod("GET");

			//timeout
			mHttpURLConnection.setConnectTimeout(CONNECT_TIMEOUT);
			mHttpURLConnection.setReadTimeout(READ_TIMEOUT);

			// Runs after the timeouts are set and before getResponseCode() performs the request.
			NetworkUtil.validateCRL(mHttpURLConnection);

			//network connect
			int responseStatus = mHttpURLConnection.getResponseCode();
			if (responseStatus == HttpURLConnection.HTTP_OK) {
				// Storing 200 rather than an error id tells onPostExecute to parse the body.
				mRetStatus = responseStatus;

				// データダウンロード
				InputStream is = mHttpURLConnection.getInputStream();
				InputStreamReader isr = new InputStreamReader(is);
				char[] buf = new char[1024];
				try {
					int size;
					long transferCount = 0;
					// read returns -1 at end of stream. This flag check catches only a cancel that
					// lands between reads; a disconnect during a read surfaces as an IOException
					// instead.
					while ((size = isr.read(buf)) >= 0) {
						if (!mRunning) {
							// ダウンロードキャンセルされた場合
							LogUtils.e(CLASS_NAME, "doInBackground", "Phrase download canceled.");
							break;
						}
						jsonSb.append(buf, 0, size);
						transferCount += size;
						// Percent of mDownloadSize read so far. For example, 512 chars of a 2048
						// size gives 512*100/2048 = 25. The multiply is done in long, so it does
						// not overflow int before the division.
						publishProgress((int) (transferCount * 100 / mDownloadSize));
					}
				} catch (Exception e) {
					// Read errors are logged and passed on to the outer handlers, which map the
					// status.
					LogUtils.e(CLASS_NAME, "doInBackground", e);
					throw e;
				} finally {
					isr.close();
					is.close();
				}
			} else {
				// Each listed HTTP code maps to its own error id. Any other non-200 code, such as
				// 403, gets err_6024.
				switch (responseStatus) {
				case HttpURLConnection.HTTP_BAD_REQUEST:
					mRetStatus = R.string.err_6019;
					break;
				case HttpURLConnection.HTTP_NOT_FOUND:
					mRetStatus = R.string.err_6020;
					break;
				case HttpURLConnection.HTTP_INTERNAL_ERROR:
					mRetStatus = R.string.err_6021;
					break;
				case HttpURLConnection.HTTP_UNAVAILABLE:
					mRetStatus = R.string.err_6022;
					break;
				default:
					mRetStatus = R.string.err_6024;
				}

				// The error body is read and discarded. A failure while draining is only logged
				// and leaves mRetStatus as already mapped.
				try {
					InputStream errIs = mHttpURLConnection.getErrorStream();
					if (errIs != null) {
						BufferedReader br = new BufferedReader(new InputStreamReader(errIs));
						// エラーストリームを読み捨てる
						while (br.readLine() != null) {
						}
					}
				} catch (Exception e) {
					LogUtils.d(CLASS_NAME, "doInBackground", "Http Error stream read error");
				}
			}
			mHttpURLConnection.disconnect();
		} catch (SocketTimeoutException e) {
			LogUtils.e(CLASS_NAME, "doInBackground", e);
			mRunning = false;
			// The timeout is still reported, because onPostExecute checks mRunning only for status
			// 200.
			mRetStatus = R.string.err_6023;
		} catch (MalformedURLException e) {
			LogUtils.e(CLASS_NAME, "doInBackground", e);
			mRetStatus = R.string.err_6024;
		} catch (IOException e) {
			// When mRunning is false, the IOException is treated as the result of the cancel's
			// disconnect. mRetStatus is left as it was (0 or 200), so onPostExecute reports
			// nothing.
			if (mRunning) {
				LogUtils.e(CLASS_NAME, "doInBackground", e);
				// SSLPeerUnverifiedException and SSLHandshakeException both extend SSLException,
				// so any SSL failure takes this branch and also shuts down ScnConnectService.
				if (e instanceof SSLPeerUnverifiedException || e instanceof SSLHandshakeException || e instanceof SSLException) {
					mRetStatus = R.string.err_9945;
					ScnConnectService.shutdown();
				} else {
					mRetStatus = R.string.err_6024;
				}
			}
		} catch (Exception e) {
			if (mRunning) {
				LogUtils.e(CLASS_NAME, "doInBackground", e);
				mRetStatus = R.string.err_6024;
			}
		}

		// May be partial or empty. onPostExecute uses it only when mRetStatus is 200.
		return jsonSb.toString();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
		mListener.omotenashiPhraseDownloadProgressUpdate(values[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);

		// There are three outcomes: 200 with no cancel parses and inserts, 200 after a cancel
		// reports nothing, and a nonzero error id is reported directly.
		if (mRetStatus == HttpURLConnection.HTTP_OK) {
			if (mRunning) {
				mListener.omotenashiPhraseDownloadCancelButtonStatusChange(false);
				OmotenashiPhrasebookList phrasebooks = new OmotenashiPhrasebookList();
				if (phrasebooks.fromJSON(result, mShopPhrasebookIds)) {
					OmotenashiController controller = OmotenashiController.getInstance(mContext);
					controller.openDatabase();
					// This object is registered as the PhrasebooksEventListener, so completion
					// arrives later through onSuccess or onFailure, not here.
					controller.insertPhrasebooksDataAsync(phrasebooks, this);
				} else {
					// パースエラー
					mRetStatus = R.string.err_6018;
					mListener.omotenashiPhraseDownloadPostExecute(mRetStatus);
				}
			}
		} else if (mRetStatus != 0) {
			mListener.omotenashiPhraseDownloadPostExecute(mRetStatus);
		}
	}

	@Override
	public void onDownloadingCancelButtonClicked() {
		// 別スレッドで実行しているHTTP GETが例外発生終了するようにHttpURLConnectionをdisconnectする
		new Thread(new Runnable() {
			@Override
			public void run() {
				mRunning = false;
				try {
					if (mHttpURLConnection != null) {
						mHttpURLConnection.disconnect();
					}
					mHttpURLConnection = null;
				} catch (Exception e) {
					LogUtils.e(CLASS_NAME, "onDownloadingCancelButtonClicked#run", e);
				}

			}
		}).start();
	}

	/**
	 * DBへの登録完了
	 */
	@Override
	public void onSuccess() {
		if (mRunning) {
			// mRetStatus is 200 here, so the listener receives HTTP_OK as the success code.
			mListener.omotenashiPhraseDownloadPostExecute(mRetStatus);
		}
	}

	/**
	 * DBへの登録エラー
	 */
	@Override
	public void onFailure(OmotenashiController.OmotenashiResultType param) {
		// Unlike onSuccess, an insert error is passed on even after mRunning was cleared.
		mListener.omotenashiPhraseDownloadInsertError(param);
	}

}
