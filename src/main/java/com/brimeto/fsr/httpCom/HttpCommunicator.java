/*
 * Drives HTTP POST exchanges on one background worker thread for a caller identified by a native
 * handle, reporting outcomes through FSCIF callbacks. The public methods check ctrlState, record
 * inputs in fields and queue a request; threadMainLoop takes requests in order from RequestQueue
 * and runs the matching thread* method. The usual order is create, connect, one or more
 * httpSendReceive calls (each finished before the next), then disconnect or reset, and finally
 * destroy. Connection settings, the cookie taken from the last Set-Cookie header, and the response
 * buffers are plain fields shared between the caller's thread and the worker.
 */
package com.brimeto.fsr.httpCom;

import com.brimeto.fsr.log.impl.LoggerImpl;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.SSLException;

public class HttpCommunicator implements FSRComInterface {

	private static final String TAG = HttpCommunicator.class.getSimpleName();
	/**
	 * One static logger serves every instance, so setLogLevel changes logging for all of them.
	 */
	private static LoggerImpl logger = new LoggerImpl(TAG);
	/**
	 * Kept so that instances created later start at the last level passed to setLogLevel.
	 */
	private static int logLevel_ = 0;
	/**
	 * Set log level.
	 * @param logLevel Log level.
	 */
	public static void setLogLevel(int logLevel) {
		logLevel_ = logLevel;
		logger.setLogLevel(logLevel);
	}

	private static enum HttpControlRequest {
		Connect, Disconnect, SendRecv, Reset, Destroy
	}
	
	private static enum HttpControlState {
		None, Idle, Connect, Disconnect, Ready, SendRecv, Timeout, Reset, Destroy
	}

	/**
	 * FIFO hand-off between caller threads and the worker: each add stores the request under the
	 * next putIndex and getWait removes the entry at getIndex, so requests come out in the order
	 * they were added.
	 */
	private static class RequestQueue {
		private final Map<Integer, HttpControlRequest> requestQueueMap = new HashMap<>();
		private int putIndex;
		private int getIndex;
		/**
		 * Set only while the worker is blocked in wait(), so add calls notify only when someone is
		 * waiting.
		 */
		private boolean isWait;

		RequestQueue() {
			putIndex = 0;
			getIndex = 0;
			isWait = false;
		}
		/**
		 * Blocks while the queue is empty; a null return (interrupted, or no entry at getIndex
		 * after waking) makes threadMainLoop end the worker.
		 */
		public HttpControlRequest getWait() {
			synchronized (this) {
				if (requestQueueMap.isEmpty()) {
					logger.i("RequestQueue.getWait() : wait");
					isWait = true;
					try {
						this.wait();
					} catch (InterruptedException e) {
						return null;
					}
				}
				if (requestQueueMap.containsKey(getIndex) == false) {
					return null;
				}
				HttpControlRequest result = requestQueueMap.remove(getIndex);
				getIndex++;
				logger.i("RequestQueue.getWait() : request=" + result);
				return result;
			}
		}
		public void add(HttpControlRequest request) {
			synchronized (this) {
				logger.i("RequestQueue.add() : request=" + request);
				requestQueueMap.put(putIndex, request);
				putIndex++;
				if (isWait == true) {
					isWait = false;
					this.notify();
				}
			}
		}
	}

    private static final String HTTP_PRTCL_Http = "http";
    private static final String HTTP_PRTCL_Https = "https";

	private static final String HTTP_TAG_Host = "host";
	private static final String HTTP_TAG_Post = "posthttp";
	private static final String HTTP_TAG_ContLength = "content-length";
	private static final String HTTP_TAG_Accept = "Accept";
	private static final String HTTP_PRM_Accept = "*/*";
	private static final String HTTP_TAG_Language = "Accept-Language";
	private static final String HTTP_PRM_Language = "ja-jp";
	private static final String HTTP_TAG_Cookie = "Cookie";
	private static final String HTTP_TAG_SET_COOKIE = "SET-COOKIE";

	private static final String HTTP_DLM_CrLf = "\r\n";
	private static final String HTTP_DLM_Protocol = "://";
	private static final String HTTP_DLM_PortNo = ":";
	private static final String HTTP_DLM_Tag = ":";
	private static final String HTTP_DLM_Host = "/";
    /**
     * The null key is both the key under which the status line is looked up and stored in the
     * response header map, and the key getProtocolVersion reads it back from; HashMap accepts a
     * null key.
     */
    private static final String RESPONCE_HEADER_MAP_HttpProtocolVersion_KEY = null;

	private static final int DEFAULT_PORT_Https = 443;
	private static final int DEFAULT_PORT_Http = 80;
	private static final int BACKEND_PORT_MAX = 65535;

	/**
	 * Milliseconds used for both connect and read timeouts when the caller says no response is
	 * expected.
	 */
	private static final int WAIT_NO_RESPONSE_TIME = 100;

	private long g_NativeHandle = 0L;
	private Thread ctrlThread;
	private RequestQueue requestQueue = new RequestQueue();

	private String g_HostName = null;
	private int g_PortNo = 0;
	private String g_UrlPath = null;
	private HttpURLConnection h_Connection = null;
	private URL g_ConnectURL = null;
	private String h_Cookie = null;
	/**
	 * Milliseconds; used as the connect and read timeout and, plus 1000, as destroy's join limit.
	 * Zero means no timeout for URLConnection, and a negative value makes the timeout setters
	 * throw IllegalArgumentException, which threadSendReceive turns into result 2.
	 */
	private int g_ConnectLimit = 0;
	
	private byte[] g_SendHttpBody = null;
	private String g_RecvHttpHeader = null;
	private byte[] g_RecvHttpBody = null;
	private Map<String, String> g_TagMap = new HashMap<String, String>();
	private boolean g_IsNoResponse = false;
	/**
	 * Set by reset and destroy so that an exchange still running on the worker skips its
	 * completeResponse callback.
	 */
	private boolean g_IsReset = false;
	private boolean g_IsCancel = false;

	private HttpControlState ctrlState = HttpControlState.None;

	public HttpCommunicator() { logger.setLogLevel(logLevel_); }

	@Override
	public short create(long nativeHandle) {
		logger.i("create()");
		short result = 9;
		restartEscape:
		do {
			switch (ctrlState) {
			case None:
				g_NativeHandle = nativeHandle;
				backendInfoClear();
				g_TagMap.clear();
				setCtrlState(HttpControlState.Idle);

				ctrlThread = new Thread(
						new Runnable() {
							@Override
							public void run() {
								threadMainLoop();
							}
						},
						TAG
				);
				ctrlThread.start();
				result = 0;
				break restartEscape;

			default:
				result = 3;
				break restartEscape;
			}
		} while (false);
		return result;
	}

	@Override
	public short destroy() {
		logger.i("destroy() : start");
		short result = 9;
		restartEscape:
		do {
			switch (ctrlState) {
			case None:
				result = 3;
				break restartEscape;

			default:
				// Set before queueing so a SendRecv already running finishes without calling
				// completeResponse.
				g_IsReset = true;
				setCtrlState(HttpControlState.Destroy);
				requestQueue.add(HttpControlRequest.Destroy);
				try {
					// Waits at most g_ConnectLimit + 1000 ms, e.g. 6000 ms for a 5000 ms limit; a
					// transfer that takes longer leaves the worker running after destroy returns
					// 0.
					ctrlThread.join(g_ConnectLimit + 1000);
				} catch (InterruptedException e) {
				}
				logger.i("destroy() : finished");
				result = 0;
				break restartEscape;
			}
		} while (false);
		return result;
	}
	private void threadDestroy() {
		logger.i("threadDestroy()");
		setCtrlState(HttpControlState.Destroy);
		backendInfoClear();
		g_TagMap.clear();
		g_IsReset = false;
		setCtrlState(HttpControlState.None);
	}

	@Override
	public short reset() {
		logger.i("reset()");
		short result = 9;
		restartEscape:
		do {
			switch (ctrlState) {
			case None:
				result = 3;
				break restartEscape;
			default:
				g_IsReset = true;
				requestQueue.add(HttpControlRequest.Reset);
				result = 1;
				break restartEscape;
			}
		} while (false);
		return result;
	}
	/**
	 * Runs after any SendRecv queued before it, clears the backend URL but keeps the tag map, and
	 * returns to Idle.
	 */
	private void threadReset() {
		logger.i("threadReset()");
		setCtrlState(HttpControlState.Reset);
		backendInfoClear();
		setCtrlState(HttpControlState.Idle);
		g_IsReset = false;
		FSCIF.completeReset(g_NativeHandle, (short) 0);
	}

	@Override
	public short connect(String addr, int portNo, int connectLimit) {
		logger.i("connect()");
		short result = 9;
		restartEscape:
		do {
			switch (ctrlState) {
			case Idle:
				// Invalid input returns before g_ConnectURL is assigned, and an unparsable URL
				// sets it to null; either way the null check below returns 2 when no URL is held.
				makeBackendUrl(addr, portNo);
				// Starts every new connection without a cookie from an earlier backend.
				clearCookie();
				if (g_ConnectURL == null) {
					result = 2;
					break restartEscape;
				}
				g_ConnectLimit = connectLimit;
				requestQueue.add(HttpControlRequest.Connect);
				result = 1;
				break restartEscape;
			default:
				result = 3;
				break restartEscape;
			}
		} while (false);
		return result;
	}
	/**
	 * No network traffic happens here; each httpSendReceive opens its own connection, so this only
	 * moves through Connect to Ready and reports 0.
	 */
	private void threadConnect() {
		logger.i("threadConnect() : Backend=" + (g_ConnectURL != null ? g_ConnectURL.getPath() : null));
		logger.i("threadConnect() : Port=" + g_PortNo);
		setCtrlState(HttpControlState.Connect);
		setCtrlState(HttpControlState.Ready);
		FSCIF.completeConnect(g_NativeHandle, (short) 0);
	}

	@Override
	public short disconnect() {
		logger.i("disconnect()");
		short result = 9;
		restartEscape:
		do {
			switch (ctrlState) {
			case None:
			case Idle:
				result = 3;
				break restartEscape;
			default:
				// The cookie is cleared right away on the caller's thread rather than when the
				// worker handles Disconnect.
				clearCookie();
				requestQueue.add(HttpControlRequest.Disconnect);
				result = 1;
				break restartEscape;
			}
		} while (false);
		return result;
	}
	private void threadDisconnect() {
		logger.i("threadDisconnect()");
		setCtrlState(HttpControlState.Disconnect);
		backendInfoClear();
		setCtrlState(HttpControlState.Idle);
		FSCIF.completeDisconnect(g_NativeHandle, (short) 0);
	}

	@Override
	public short httpSendReceive(String httpHeader, byte[] postData, boolean isNoResponse) {
		String logStr = " : " + "HeaderSize=" + (httpHeader == null ? "0" : httpHeader.length()) + ", BodySize=" + (postData == null ? "0" : postData.length);
		logger.i("httpSendReceive()" + logStr);
		short result = 9;
		restartEscape:
		do {
			switch (ctrlState) {
			case Ready:
				if (httpHeader == null && postData == null) {
					result = 2;
					break restartEscape;
				}

				h_Connection = null;
				g_SendHttpBody = null;
				g_RecvHttpHeader = null;
				g_RecvHttpBody = null;

				g_IsCancel = false;

				makeSendTagList(httpHeader);
				if ((postData != null) && (postData.length > 0)) {
					g_SendHttpBody = new byte[postData.length];
					for (int i = 0; i < postData.length; i++) {
						g_SendHttpBody[i] = postData[i];
					}
				}

                try {
                    // openConnection only creates the connection object; nothing is sent until
                    // httpDataSendRecv calls connect. A non-HTTP connection returns 6.
                    if ((URLConnection)FirebasePerfUrlConnection.instrument(g_ConnectURL.openConnection()) instanceof HttpURLConnection) {
                        h_Connection = (HttpURLConnection) (URLConnection)FirebasePerfUrlConnection.instrument(g_ConnectURL.openConnection());
                    } else {
                        result = 6;
                        break restartEscape;
                    }
                } catch (IOException e) {
                    h_Connection = null;
                    result = 2;
                    break restartEscape;
                }

				g_IsNoResponse = isNoResponse;

				setCtrlState(HttpControlState.SendRecv);
				requestQueue.add(HttpControlRequest.SendRecv);
				result = 1;
				break restartEscape;
			default:
				result = 3;
				break restartEscape;
			}
		} while (false);
		return result;
	}
	/**
	 * Configures a POST with redirects off and the per-exchange timeouts, adds fixed Accept and
	 * Accept-Language headers, the cookie and the caller's tags, then runs the transfer.
	 */
	private void threadSendReceive() {
		logger.i("threadSendReceive()");
		short result = 2;

		setCtrlState(HttpControlState.SendRecv);

		restartEscape:
		do {
			try {
				h_Connection.setRequestMethod("POST");
				h_Connection.setInstanceFollowRedirects(false);
				h_Connection.setDoOutput(true);
				h_Connection.setDoInput(true);
				if (g_IsNoResponse == false) {
					h_Connection.setConnectTimeout(g_ConnectLimit);
					h_Connection.setReadTimeout(g_ConnectLimit);
				} else {
					h_Connection.setConnectTimeout(WAIT_NO_RESPONSE_TIME);
					h_Connection.setReadTimeout(WAIT_NO_RESPONSE_TIME);
				}

				h_Connection.setRequestProperty(HTTP_TAG_Accept, HTTP_PRM_Accept);
				h_Connection.setRequestProperty(HTTP_TAG_Language, HTTP_PRM_Language);

				if (h_Cookie != null) {
					h_Connection.setRequestProperty(HTTP_TAG_Cookie, h_Cookie);
				}

				// Caller tags are set after the fixed headers, so a caller tag named Accept or
				// Accept-Language replaces the fixed value.
				for (Map.Entry<String, String> entry : g_TagMap.entrySet()) {
					h_Connection.setRequestProperty(entry.getKey(), entry.getValue());
				}

				result = 0;
			} catch (ProtocolException e) {
				break restartEscape;
			} catch (IllegalArgumentException e) {
				break restartEscape;
			}
		} while (false);

		if (result == 0) {
			result = httpDataSendRecv();
		}

		if (result == 0) {
			// Cancel does not interrupt the transfer; it only turns a successful result into 4
			// after the exchange is done.
			if (g_IsCancel == true) {
				result = 4;
			}
		}

		h_Connection = null;
		// While a reset or destroy is pending the state is left alone and no response is reported;
		// the queued Reset or Destroy request then moves the state on.
		if (g_IsReset == false) {
			setCtrlState(HttpControlState.Ready);
			FSCIF.completeResponse(g_NativeHandle, result, g_RecvHttpHeader, g_RecvHttpBody);
		}
	}

	@Override
	public short cancel() {
		logger.i("cancel()");
		short result = 9;
		restartEscape:
		do {
			switch (ctrlState) {
			case SendRecv:
				g_IsCancel = true;
				result = 1;
				break restartEscape;
			default:
				result = 3;
				break restartEscape;
			}
		}while (false);
		return result;
	}

	private void backendInfoClear() {
		g_HostName = null;
		g_UrlPath = null;
		g_ConnectURL = null;
	}

    private void makeBackendUrl(String webApiUrl, int portNo) {
		boolean flgProtocol = false;
		boolean isHttps = false;
		int startIndex = 0;
		int endIndex = 0;

		g_HostName = "";
		g_UrlPath = "";
		g_PortNo = DEFAULT_PORT_Http;

		do {
			if (webApiUrl == null) {
				break;
			}
			if (webApiUrl.length() == 0) {
				break;
			}
			if (portNo <= 0 || portNo > BACKEND_PORT_MAX) {
				break;
			}

			endIndex = webApiUrl.indexOf(HTTP_DLM_Protocol);
			if (endIndex >= 0) {
				String strProtocol = webApiUrl.substring(0, endIndex);
				if (strProtocol.equalsIgnoreCase(HTTP_PRTCL_Http)) {
					flgProtocol = true;
					g_PortNo = DEFAULT_PORT_Http;
					startIndex = endIndex + HTTP_DLM_Protocol.length();
				} else if (strProtocol.equalsIgnoreCase(HTTP_PRTCL_Https)) {
					flgProtocol = true;
					isHttps = true;
					g_PortNo = DEFAULT_PORT_Https;
					startIndex = endIndex + HTTP_DLM_Protocol.length();
				}
				// An unrecognised scheme leaves startIndex at 0, so the host is taken from the
				// start of the string and the URL is built without a scheme prefix.
				endIndex = webApiUrl.indexOf(HTTP_DLM_Host, startIndex);
			} else {
				// No scheme given: plain http is assumed
				flgProtocol = true;
				endIndex = webApiUrl.indexOf(HTTP_DLM_Host);
			}

			if (endIndex >= 0) {
				g_HostName = webApiUrl.substring(startIndex, endIndex);
				g_UrlPath = webApiUrl.substring(endIndex);
			} else {
				g_HostName = webApiUrl.substring(startIndex);
				// An address with no slash after the host gets "/" as its path.
				g_UrlPath = HTTP_DLM_Host;
			}

			String url;
			if (flgProtocol) {
				if (isHttps) {
					url = HTTP_PRTCL_Https + HTTP_DLM_Protocol + g_HostName;
				} else {
					url = HTTP_PRTCL_Http + HTTP_DLM_Protocol + g_HostName;
				}
			} else {
				url = g_HostName;
			}
			if (portNo == g_PortNo) {
				url = url + g_UrlPath;
			} else {
				g_PortNo = portNo;
				url = url + HTTP_DLM_PortNo + g_PortNo + g_UrlPath;
			}

			try {
				g_ConnectURL = new URL(url);
			} catch (MalformedURLException e) {
				logger.e("makeBackendUrl() : MalformedURLException=" + e.getLocalizedMessage());
				g_ConnectURL = null;
			}

			break;
		} while (false);
	}

	/**
	 * Parses the caller's header text into g_TagMap, one name and value per CRLF-terminated line;
	 * parsing stops at the first empty line, and any text after the last CRLF is ignored.
	 */
	private void makeSendTagList(String httpTagList) {
		g_TagMap.clear();

		restartEscape:
		do {
			if (httpTagList == null) {
				break restartEscape;
			}
			if (httpTagList.length() == 0) {
				break restartEscape;
			}

			int startIndex = 0;
			int wline = -1;

			do {
				wline = httpTagList.indexOf(HTTP_DLM_CrLf, startIndex);
				// A CRLF at index 0 also ends parsing, so text that starts with a blank line
				// yields no tags.
				if (wline <= 0) {
					break;
				}

				String line = httpTagList.substring(startIndex, wline);
				if (line.length() == 0) {
					break;
				}

				int wnam = line.indexOf(HTTP_DLM_Tag);
				if (wnam > 0) {
					String name = line.substring(0, wnam);
					String value = line.substring(wnam + HTTP_DLM_Tag.length());

					// All spaces go from the name but only the first space from the value, so
					// "Content-Type: text/plain" gives name "Content-Type" and value "text/plain".
					name = name.replaceAll(" ", "");
					value = value.replaceFirst(" ", "");

					String name_LC = name.toLowerCase(Locale.ENGLISH);
					boolean isSet = true;

					// Names starting with "posthttp", and the host and content-length headers, are
					// dropped because the connection sets the host and body length itself.
					if (name_LC.length() >= HTTP_TAG_Post.length()) {
						if (name_LC.substring(0, HTTP_TAG_Post.length()).equalsIgnoreCase(HTTP_TAG_Post)) {
							isSet = false;
						}
					}

					if (name_LC.equalsIgnoreCase(HTTP_TAG_Host)) {
						isSet = false;
					}

					if (name_LC.equalsIgnoreCase(HTTP_TAG_ContLength)) {
						isSet = false;
					}

					if (isSet == true) {
						g_TagMap.put(name, value);
					}
				}

				startIndex = wline + HTTP_DLM_CrLf.length();

			} while(true);

			break;
		} while (false);
	}

    /**
     * Returns 0 on success and 4 on timeout or interruption; other I/O and security errors are
     * mapped by convComRetByHttpClientException. The response header and body are left in
     * g_RecvHttpHeader and g_RecvHttpBody.
     */
    private short httpDataSendRecv() {
        short result = 4;
        OutputStream os = null;
        InputStream is = null;
        int status = 0;
        int bodySize = 0;
        Map<String, String> header = new HashMap<String, String>();
        try {
            h_Connection.connect();
            // The output stream is closed even when there is no body, so a bodyless POST still
            // sends the request before the response code is read.
            os = h_Connection.getOutputStream();
            if (g_SendHttpBody != null) {
                os.write(g_SendHttpBody);
                os.flush();
            }
            os.close();
            status = h_Connection.getResponseCode();
            // -1 when the server gives no Content-Length; in that case the body is still read to
            // the end of the stream.
            bodySize = h_Connection.getContentLength();
            logger.i("httpDataSendRecv() : HttpCode=" + status);
            logger.i("httpDataSendRecv() : BodySize=" + bodySize);
            // HttpURLConnection throws here for error statuses such as 404, so the error stream is
            // used to keep the error body.
            try {
                is = h_Connection.getInputStream();
            } catch (IOException e) {
                is = h_Connection.getErrorStream();
            }
            {
                header.put(
                        RESPONCE_HEADER_MAP_HttpProtocolVersion_KEY,
                        h_Connection.getHeaderField(RESPONCE_HEADER_MAP_HttpProtocolVersion_KEY)
                );
                // Walks header fields by index until a null value; entries whose key is null are
                // stored under the same null key as the status line.
                for (int i = 0; ; ++i) {
                    String value = h_Connection.getHeaderField(i);
                    if (value == null) {
                        break;
                    }
                    header.put(h_Connection.getHeaderFieldKey(i), value);
                }
                // Throws IOException when no protocol version is found, which the IOException
                // handler then maps into the result.
                g_RecvHttpHeader = makeHtttpResponseHeader(status, header);
                if (is != null) {
                    // The body is read to the end of the stream unless Content-Length is zero.
                    // If nothing is read, g_RecvHttpBody stays null.
                    if (bodySize != 0) {
                        ByteArrayOutputStream bodyStream = new ByteArrayOutputStream();
                        byte[] buf = new byte[4096];
                        int pos;
                        while ((pos = is.read(buf)) >= 0) {
                            bodyStream.write(buf, 0, pos);
                        }
                        if (bodyStream.size() > 0) {
                            g_RecvHttpBody = bodyStream.toByteArray();
                        }
                    }
                    is.close();
                    is = null;
                }
            }
            result = 0;

        } catch (SocketTimeoutException e) {
            logger.e("httpDataSendRecve() : SocketTimeoutException=" + e.getLocalizedMessage());
        } catch (SocketException e) {
            logger.e("httpDataSendRecve() : SocketException=" + e.getLocalizedMessage());
            result = convComRetByHttpClientException(e);
        } catch (InterruptedIOException e) {
            logger.e("httpDataSendRecve() : InterruptedIOException=" + e.getLocalizedMessage());
        } catch (IOException e) {
            logger.e("httpDataSendRecve() : IOException=" + e.getLocalizedMessage());
            result = convComRetByHttpClientException(e);
        } catch (SecurityException e) {
            logger.e("httpDataSendRecve() : SecurityException=" + e.getLocalizedMessage());
            result = convComRetByHttpClientException(e);
        } finally {
            closeableClose(os);
            closeableClose(is);
        }
        h_Connection.disconnect();
        return result;
    }
    private static final void closeableClose(Closeable c) {
        if (c == null) return;
        try { c.close(); } catch (IOException e) {}
    }


	/**
	 * Builds "VERSION STATUS" followed by one "key: value" line per non-null key and a closing
	 * blank line, e.g. "HTTP/1.1 200" first. Header order follows HashMap iteration. As it goes,
	 * it updates the cookie from any Set-Cookie header.
	 */
	private String makeHtttpResponseHeader(int status, Map<String, String> header) throws IOException {
		final String version = getProtocolVersion(header);
		if (version == null) throw new IOException("Failed parse Protocol version.");
		StringBuilder headerBuilder = new StringBuilder(version);
		headerBuilder.append(" ");
		headerBuilder.append(status);
		headerBuilder.append(HTTP_DLM_CrLf);

		for (String key : header.keySet()) {
			if (key == null) {
				continue;
			}
			final String value = header.get(key);
			headerBuilder.append(key);
			headerBuilder.append(": ");
			headerBuilder.append(header.get(key));
			checkCookie(key, value);
			headerBuilder.append(HTTP_DLM_CrLf);
		}
		headerBuilder.append(HTTP_DLM_CrLf);
		return headerBuilder.toString();
	}

	/**
	 * Returns the first space-separated word starting with http in any case, e.g. "HTTP/1.1" from
	 * "HTTP/1.1 200 OK".
	 */
	private static final String getProtocolVersion(Map<String, String> header) {
		if (header == null) return null;
		final String starusLine = header.get(RESPONCE_HEADER_MAP_HttpProtocolVersion_KEY);
		if (starusLine == null) return null;
		final String[] parts = starusLine.split(" ");
		for (String p : parts) {
			if (p == null) continue;
			if (p.toLowerCase(Locale.ENGLISH).startsWith("http")) return p;
		}
		return null;
	}

	/**
	 * Matches the header name in any case and keeps only the part before the first ';', so "sid=1;
	 * Path=/" stores "sid=1" for the next request; an empty value clears the cookie.
	 */
	private void checkCookie(String key, String value) {
		if (key == null || value == null) return;
		if (HTTP_TAG_SET_COOKIE.equals(key.toUpperCase(Locale.ENGLISH))) {
			if (value == null || value.equals("")) {
				h_Cookie = null;
			} else {
				h_Cookie = value.split(";")[0];
			}
		}
	}

	private void clearCookie() {
		h_Cookie = null;
	}
	
	/**
	 * The result depends on the state when the error occurs: in SendRecv an SSLException gives 7
	 * and any other exception 6, Timeout keeps 4, and any other state gives 9, e.g. after destroy
	 * has switched the state to Destroy mid-transfer.
	 */
	private short convComRetByHttpClientException(Exception e) {
		short retCode = 4;
		
		switch (ctrlState) {
		case SendRecv:
			if (e instanceof SSLException) {
				retCode = 7;
			} else {
				retCode = 6;
			}
			break;
		case Timeout:
			break;
		default:
			retCode = 9;
			break;
		}
		
		return retCode;
	}

	/**
	 * Runs each request to completion before taking the next, so a Reset or Disconnect queued
	 * during a transfer waits for that transfer to finish; Destroy or a null request ends the
	 * thread.
	 */
	private void threadMainLoop() {
		boolean isLoop = true;

		logger.i("threadMainLoop() : start");
		while (isLoop) {
			HttpControlRequest request = requestQueue.getWait();
			if (request == null) {
				break;
			}
			switch (request) {
			case Connect:
				threadConnect();
				break;
			case Disconnect:
				threadDisconnect();
				break;
			case SendRecv:
				threadSendReceive();
				break;
			case Reset:
				threadReset();
				break;
			case Destroy:
				threadDestroy();
				isLoop = false;
				break;
			default:
				break;
			}
		}
		logger.i("threadMainLoop() : finished");
	}

	/**
	 * Logs only real transitions, so repeated calls with the same state are silent.
	 */
	private void setCtrlState(HttpControlState newState) {
		if (ctrlState.equals(newState) == false) {
			logger.i("setCtrlState() : " + ctrlState + " -> " + newState);
			ctrlState = newState; 
		}
	}
}
