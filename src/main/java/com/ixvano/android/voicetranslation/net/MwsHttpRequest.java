/*
 * Downloads a resource with GET into memory, splitting the work over two worker threads so each
 * phase has its own deadline and another thread can cancel. httpGet resets its state, then runs
 * ExecuteConnectThread and waits for it. That thread builds the connection with a host chosen by
 * SIM and network state, then validates the CRL. Next httpGet runs ParseResponseThread and waits
 * for it; that thread reads the status and fills mByteData or sets an error code. Worker
 * exceptions pass back through mConnectException and are rethrown on the caller's thread. shutdown
 * marks the request cancelled and drops the connection, and saveAudioData stores the downloaded
 * bytes afterwards.
 */
package com.ixvano.android.voicetranslation.net;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.audio.ScnAudioDataController;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.RequestEnum;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

public class MwsHttpRequest {
	/** 処理を中断する用 */
	public static final int CONNECTION_CANCEL = -1;
	/** 余裕時間 */
	private static final int SPARE_TIME = 250;

	private final static String CLASS_NAME = "MwsHttpRequest";

	// 以下に必要なメンバ変数を備える
	/** 音声データ */
	private byte[] mByteData = null;
	/** 通信のためのコネクション */
	private HttpURLConnection mConnection = null;
	/** コンテキスト */
	private Context mContext = null;
	/** ダウンロード先 */
	private String mDownloadUrl = null;

	private RequestEnum mRequestId = null;

	/** エラーコード */
	private int mErrorCode = 0;
	/** スレッド間の例外 */
	private Exception mConnectException = null;
	/** リクエスト中断フラグ */
	private volatile boolean mIsDisconnected = false;

	/**
	 * HTTPリクエスト処理
	 *
	 * @param context コンテキスト
	 * @param url URL
	 * @param requestEnum リクエスト
	 * @return エラーコード
	 * @throws Exception
	 */
	public int httpGet(Context context, String url, RequestEnum requestEnum) throws Exception {

		mContext = context;
		mDownloadUrl = url;
		mRequestId = requestEnum;

		// Resetting per call stops a reused instance from reporting an earlier error or
		// cancellation.
		mErrorCode = 0;
		mConnectException = null;
		mIsDisconnected = false;

		Thread thread = new ExecuteConnectThread();
		try {
			thread.start();
			// スレッドの終了を待つ
			thread.join(mRequestId.getSockettimeout() + SPARE_TIME);
		} catch (InterruptedException e) {
			// On interruption the connection is dropped and InterruptedException reaches the
			// caller.
			disconnect();
			throw e;
		}

		// If shutdown ran during the first phase, the response is never read and -1 is returned.
		if (!mIsDisconnected) {
			// A worker still running after the deadline counts as a timeout: its connection is
			// dropped, but the thread is not stopped.
			if (thread.getState() != Thread.State.TERMINATED) {
				disconnect();
				throw new SocketTimeoutException();
			}
			if (mConnectException != null) {
				throw mConnectException;
			}

			thread = new ParseResponseThread();
			try {
				thread.start();
				// スレッドの終了を待つ
				thread.join(mRequestId.getConnectiontimeout() + SPARE_TIME);
			} catch (InterruptedException e) {
				disconnect();
				throw e;
			}
			if (!mIsDisconnected) {
				if (thread.getState() != Thread.State.TERMINATED) {
					disconnect();
					throw new SocketTimeoutException();
				}
				if (mConnectException != null) {
					throw mConnectException;
				}
			} else {
				// Cancelled while the response was being read; a stored exception is not rethrown
				// in this case.
				mErrorCode = CONNECTION_CANCEL;
			}
		} else {
			mErrorCode = -1;
		}

		// 0 on success; otherwise 503, a string resource id, or -1 for a cancel.
		return mErrorCode;
	}

	/**
	 * HttpURLConnectionの生成
	 *
	 * @throws IOException
	 * @throws NetworkStateException
	 */
	private void createConnection() throws NetworkStateException, IOException {
		String downloadUrl = mDownloadUrl;

		NetworkStateUtils.NW_STATE nwState = NetworkStateUtils.getNwState(mContext, mRequestId);
		TelephonyInfo.MVNOStatus mvnoStatus = TelephonyInfo.getMVNOStatus();

		// With a SIM check pass and RESULT_CHECKED status, the 3G host is swapped for the Wi-Fi
		// host only on Wi-Fi or tethering. Any other SIM or status always gets the overseas host.
		// replace swaps every occurrence and leaves a URL without the 3G host unchanged.
		if (TelephonyInfo.isDocomoSim(mContext) &&
				mvnoStatus == TelephonyInfo.MVNOStatus.RESULT_CHECKED) {

			if (NetworkStateUtils.NW_STATE.STATE_WIFI.equals(nwState) || TelephonyInfo.isTethering(mContext)) {
				downloadUrl = mDownloadUrl.replace(mRequestId.getHost3G(),mRequestId.getHostWifi());
			}
		} else {
			downloadUrl = mDownloadUrl.replace(mRequestId.getHost3G(),mRequestId.getHostOverSeas());
		}
		URL url = new URL(downloadUrl);

		mConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
		mConnection.setRequestMethod("GET");
		mConnection.setDoInput(true);
		mConnection.setRequestProperty("User-Agent", "ExampleCarrier/IMT");
		mConnection.setRequestProperty("Accept-Encoding", "identity");
		// The connect timeout uses getSockettimeout and the read timeout uses
		// getConnectiontimeout, the same values httpGet adds SPARE_TIME to.
		mConnection.setConnectTimeout(mRequestId.getSockettimeout());
		mConnection.setReadTimeout(mRequestId.getConnectiontimeout());
		mConnection.setDefaultUseCaches(false);
		// Redirects are not followed, so a 3xx status reaches the error branch instead of the body
		// read.
		mConnection.setInstanceFollowRedirects(false);

	}

	/**
	 * 接続を行う
	 *
	 * @throws IOException
	 */
	private void connect() throws IOException {

		dumpRequestProperties(mRequestId);

		NetworkUtil.validateCRL(mConnection);
	}

	/**
	 * 保持している音声データをファイルに出力する
	 *
	 * @param context コンテキスト
	 * @param audioSrcFormat ソース音声フォーマット
	 */
	public void saveAudioData(final Context context, final String audioSrcFormat) {

		if (mByteData != null) {
			try {
				ScnAudioDataController scnAudioDataController = new ScnAudioDataController();
				scnAudioDataController.saveAudioData(context, mByteData, null,
						audioSrcFormat);
			} catch (IOException e) {
				LogUtils.e(CLASS_NAME, "saveAudioData", e);
			}
		}
	}

	/**
	 * 通信切断
	 */
	public void shutdown(){
		// The flag is set before disconnecting, so httpGet treats the ending as a cancel rather
		// than a timeout or failure.
		mIsDisconnected = true;
		disconnect();
	}

	/**
	 * HttpURLConnectionをdisconnectさせ、メンバ変数のmConnectionをnullにする
	 */
	private synchronized void disconnect() {
		if (mConnection != null) {
			mConnection.disconnect();
		}
		mConnection = null;
	}

	/**
	 * HTTPリクエスト情報ダンプ用メソッド
	 */
	private void dumpRequestProperties(final RequestEnum requestId) {
	}

	/**
	 * HTTPレスポンス情報ダンプ用メソッド
	 */
	private void dumpResponseHeaders(final RequestEnum requestId, final int responeCode) {
	}

	/**
	 * 外部と通信を行うスレッド
	 */
	private class ExecuteConnectThread extends Thread {
		@Override
		public void run() {

			try {
				// HttpURLConnectionの生成
				createConnection();
				// 接続
				connect();

			} catch (Exception e) {
				// On failure the connection is dropped, and the exception is stored for httpGet to
				// rethrow after join.
				LogUtils.e(CLASS_NAME, "ExecuteConnectThread#run", e);
				// 切断
				disconnect();
				mConnectException = e;

				return;
			}
		}
	}

    /**
     * 通信結果を処理するスレッド
     */
	private class ParseResponseThread extends Thread {
		@Override
		public void run() {

			InputStream in = null;
			BufferedInputStream inBuffer = null;
			try {
				// レスポンスコードを取得
				int responseCode = mConnection.getResponseCode();
				// レスポンスのヘッダを取得
				dumpResponseHeaders(mRequestId, responseCode);

				// getContentLength is -1 when the length is unknown, so a 200 without a positive
				// length goes to the error branch.
				int maxLength = mConnection.getContentLength();

				if (HttpURLConnection.HTTP_OK == responseCode &&
						0 < maxLength) {
					// Two bytes more than the content length are allocated; at most maxLength
					// bytes are read, so the last two stay zero.
					mByteData = new byte[maxLength + 2];
					// 受信開始
					in = mConnection.getInputStream();
					inBuffer = new BufferedInputStream(in);

					int head = 0;
					int offset = maxLength;
					// The loop stops when maxLength bytes have arrived or read reports end of
					// stream. Example: a length of 1000 read as 600 then 400 leaves head at 1000.
					while (head < offset) {
						int readSize = inBuffer.read(mByteData, head, maxLength - head);
						if (0 < readSize) {
							head += readSize;
						} else {
							break;
						}
					}
				} else {
					// The error body is read to the end and thrown away before the error code is
					// chosen.
					InputStream errorStream = mConnection.getErrorStream();
					if (errorStream != null) {
						BufferedReader errorReader = new BufferedReader(new InputStreamReader(errorStream));

						while (errorReader.readLine() != null) {
							// ストリームの読み飛ばし
						}

						errorStream.close();
						errorReader.close();
					}

					// 503 is returned as itself, the WAF status maps to err_0218, a voice file
					// download maps to err_0206, and anything else maps to err_0220.
					if (HttpURLConnection.HTTP_UNAVAILABLE == responseCode) {
						mErrorCode = HttpURLConnection.HTTP_UNAVAILABLE;

					} else if (Constants.WAF_ERROR == responseCode) {
						mErrorCode = R.string.err_0218;
					} else if (RequestEnum.ID_VOICE_FILE_DL.equals(mRequestId)) {
						mErrorCode = R.string.err_0206;
					} else {
						mErrorCode = R.string.err_0220;
					}
				}
			} catch (Exception e) {
				LogUtils.e(CLASS_NAME, "ParseResponseThread#run", e);
				// Partial bytes are discarded so saveAudioData never writes a truncated download.
				mByteData = null;
				mConnectException = e;
			} finally {
				try {
					if (inBuffer != null) {
						inBuffer.close();
					}
					if (in != null){
						in.close();
					}
				} catch (IOException e) {
					LogUtils.e(CLASS_NAME, "ParseResponseThread#run", e);
					// A failure to close is reported like a read failure. The finally block always
					// disconnects, so mConnection is null after this phase.
					mConnectException = e;
				} finally {
					// 切断
					disconnect();
				}
			}
		}
	}
}
