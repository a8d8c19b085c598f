package jp.go.cydetia.stml.com.client;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;

import javax.mail.MessagingException;

import jp.go.cydetia.common.LicenseManager.SimpleLicenseCertification;
import jp.go.cydetia.stml.com.ComCtrl;

/**
 * このクラスは、外部とXMLデータを送受信だけをするクラスです。
 *
 */
public class ClientComCtrl extends ComCtrl {
	private static final String HEADER_RECEIVE_COOKIE = "Set-Cookie";
	private static final String HEADER_SEND_COOKIE = "Cookie";
	/** Resends after a failed receive, at most; one more failure is thrown. */
	private static final int MAX_RETRY = 3;
	
	/** Cookie */
	protected String m_Cookie = null;
	/** タイムアウト(0以下の場合は設定しない) */
	protected int m_TimeoutMilliSeconds;
	
	protected Proxy mProxy = null;
	
	/**
	 * コンストラクタ
	 */
	public ClientComCtrl() {
		SimpleLicenseCertification.isCertification();
	}
	
	/**
	 * コンストラクタ
	 * @param proxyHost プロキシアドレス
	 * @param proxyPort プロキシポート番号
	 */
	public ClientComCtrl(String proxyHost, int proxyPort) {
		//ライセンス認証処理
		SimpleLicenseCertification.isCertification();
		
		// If the host is null or the port is outside 0 to 65535, the exception is swallowed and
		// mProxy stays null. Requests then connect directly.
		try {
			InetSocketAddress socketAddr = new InetSocketAddress(proxyHost, proxyPort);
			mProxy = new Proxy(Proxy.Type.HTTP, socketAddr);
		} catch (Exception e) {
			
		}
		
	}
	
	/**
	 * 外部と通信
	 * 
	 * @param url URL
	 * @param sendDataXML 送信するXMLデータ
	 * @param sendDataBinList 送信するバイナリデータのリスト
	 * @return 受信結果データ
	 * @throws MalformedURLException
	 * @throws IOException
	 * @throws MessagingException
	 */
	public ResponseData request(final String url, final String sendDataXML,
			final ArrayList<byte[]> sendDataBinList) throws MalformedURLException,
	IOException, MessagingException {
		HttpURLConnection httpCon;
		ResponseData retVal = new ResponseData();
		OutputStream out;
		InputStream in;
		boolean flag = false;
		int retry = 0;

		//受信できるまで繰り返し
		while (true) {
		    // A new connection is opened on every pass, since an HttpURLConnection cannot be
		    // reused for a second request.
		    URL targetURL = new URL(url);
		    if(mProxy != null) {
		    	httpCon = (HttpURLConnection) FirebasePerfUrlConnection.instrument(targetURL.openConnection(mProxy));
		    }
		    else {
		    	httpCon = (HttpURLConnection) FirebasePerfUrlConnection.instrument(targetURL.openConnection());
		    }

		    httpCon.setDoOutput(true);

		    // A value of 0 or less leaves the connection's default timeouts in place.
		    if(m_TimeoutMilliSeconds > 0) {
			httpCon.setConnectTimeout(m_TimeoutMilliSeconds);
			httpCon.setReadTimeout(m_TimeoutMilliSeconds);
		    }
		    // The cookie is sent only after an earlier response has set one.
		    if(m_Cookie != null) {
		        httpCon.setRequestProperty(HEADER_SEND_COOKIE, m_Cookie);				    	
		    }
		    out = httpCon.getOutputStream();
		    super.send(out, sendDataXML, sendDataBinList);
		    out.close();

		    //通信ステータスチェック(サーバでエラーが発生した場合、例外が発生します
		    if (httpCon.getResponseCode() == HttpURLConnection.HTTP_OK) {
		        in = httpCon.getInputStream();
		        // A false result, meaning no MIME parts, keeps flag false, so the loop sends the
		        // whole request again, at most MAX_RETRY times.
		        flag = super.receive(in, retVal);
		        in.close();
			}
			else if (httpCon.getResponseCode() == 800) {
				System.out.println("receive error");
				System.out.println("connection.getResponseCode()" + httpCon.getResponseCode());
				in = httpCon.getErrorStream();
				if (in != null) {
					super.receiveNoMime(in,  retVal);
					System.out.println("retVal.getXML()  " + retVal.getXML() );
					in.close();
				}

				// Status 800 ends the call with null after the error body has been read and
				// printed. PrivateClientComCtrl takes null as its cue to refresh the access URL.
				return null;
			}
			else if (httpCon.getResponseCode() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
				//URLに接続できない場合の例外を発行
				throw new MalformedURLException();
			}
            else if (httpCon.getResponseCode() == HttpURLConnection.HTTP_UNAVAILABLE) {
                // Both 500 and 503 are reported as MalformedURLException, which
                // PrivateClientComCtrl turns into a null result.
                throw new MalformedURLException();
            }
			else {
				// Any other status leaves flag false, so after the error body is printed the whole
				// request is sent again, at most MAX_RETRY times.
				System.out.println("receive error");
				System.out.println("connection.getResponseCode()" + httpCon.getResponseCode());
				in = httpCon.getErrorStream();
				if (in != null) {
					super.receiveNoMime(in,  retVal);
					System.out.println("retVal.getXML()  " + retVal.getXML() );
					in.close();
				}
			}

		    //通信に成功していたらループから抜ける
		    if (flag) 
		    {
				break;
			}
			if (++retry > MAX_RETRY) {
				throw new IOException("Receive failed: HTTP " + httpCon.getResponseCode());
			}
			//コンソールに表示
			System.out.println("Receive failed. Retry...");
		}

        //Cookieを更新
        String tempCoo = httpCon.getHeaderField(HEADER_RECEIVE_COOKIE);
        // The cookie is taken only from the last, successful response. An empty header keeps the
        // old value.
        if (tempCoo != null && tempCoo.length() != 0) {
            //やり取りするCookieの更新
            m_Cookie = tempCoo;
        }

		return retVal;
	}

	/**
     * 外部と通信
     * (バイナリデータとともに送信)
     *
     * @param url URL
     * @param sendDataXML XMLデータ
     * @param sendDataBin バイナリデータ
     * @return 受信データ
     * @throws MalformedURLException
     * @throws IOException
     * @throws MessagingException
     */
    public ResponseData request(final String url, final String sendDataXML,
            final byte[] sendDataBin) throws MalformedURLException,
            IOException, MessagingException {
        ArrayList<byte[]> list = new ArrayList<byte[]>();
        if (sendDataBin != null) {
            list.add(sendDataBin);
        }
        return request(url, sendDataXML, list);
    }

	/**
	 * 外部と通信
	 * @param url URL
	 * @param sendDataXML XMLデータ
	 * @return 受信データ
	 * @throws MalformedURLException
	 * @throws IOException
	 * @throws MessagingException
	 */
	public ResponseData request(final String url, final String sendDataXML)
			throws MalformedURLException, IOException, MessagingException {
		// The cast picks the byte[] overload. A bare null would be ambiguous between the byte[]
		// and ArrayList three-argument forms.
		return request(url, sendDataXML, (byte[])null);
	}

	/**
	 * 外部と通信
	 * @param url URL
	 * @param sendDataBinList バイナリデータのリスト
	 * @return 受信データ
	 * @throws MalformedURLException
	 * @throws IOException
	 * @throws MessagingException
	 */
	public ResponseData request(final String url,
			final ArrayList<byte[]> sendDataBinList) throws MalformedURLException,
			IOException, MessagingException {
		return request(url, (String)null, sendDataBinList);
	}

	/**
	 * 外部と通信
	 * @param url URL
	 * @param sendDataBin バイナリデータ
	 * @return 受信データ
	 * @throws MalformedURLException
	 * @throws IOException
	 * @throws MessagingException
	 */
	public ResponseData request(final String url, final byte[] sendDataBin)
			throws MalformedURLException, IOException, MessagingException {
		return request(url, (String)null, sendDataBin);
	}

	/**
	 * 外部と通信
	 * @param url URL
	 * @return 受信データ
	 * @throws MalformedURLException
	 * @throws IOException
	 * @throws MessagingException
	 */
	public ResponseData request(final String url) throws MalformedURLException,
	IOException, MessagingException {
		return request(url, (String)null, (byte[])null);
	}
	
	/**
     * 外部と通信
     * MimeなしでXMLデータを送受信
     * @param url URL
     * @param sendDataXML 送信するXMLデータ
     * @return 受信結果データ
     * @throws MalformedURLException
     * @throws IOException
     * @throws MessagingException
     */
    public ResponseData requestNoMime(final String url, 
            final String sendDataXML) throws MalformedURLException,
            IOException, MessagingException {
    	HttpURLConnection httpCon;
    	ResponseData retVal = new ResponseData();
    	OutputStream out;
    	InputStream in = null;
    	boolean flag = false;
    	
    	//受信できるまで繰り返し
    	while (true) {
    	    URL targetURL = new URL(url);
    	    if(mProxy != null) {
    	    	httpCon = (HttpURLConnection) FirebasePerfUrlConnection.instrument(targetURL.openConnection(mProxy));
    	    }
    	    else {
    	    	httpCon = (HttpURLConnection) FirebasePerfUrlConnection.instrument(targetURL.openConnection());
    	    }
    	    
    	    // タイムアウトは固定で10秒
    	    httpCon.setConnectTimeout(10*1000);
    	    // This method always uses 10 seconds and ignores m_TimeoutMilliSeconds.
    	    httpCon.setReadTimeout(10*1000);
    	    
    	    httpCon.setDoOutput(true);

    	    if(m_Cookie != null) {
    	        httpCon.setRequestProperty(HEADER_SEND_COOKIE, m_Cookie);				    	
    	    }
    	    
    	    out = httpCon.getOutputStream();
    	    super.sendNoMime(out, sendDataXML);
    	    out.close();

    	    //通信ステータスチェック
    	    if (httpCon.getResponseCode() == HttpURLConnection.HTTP_OK) {
    	        in = httpCon.getInputStream();
    	    }
    	    else {
    	    	in = httpCon.getErrorStream();
    	    	if (in == null) {
    	    		throw new IOException("HTTP " + httpCon.getResponseCode());
    	    	}
    	    }
    	    // receiveNoMime always returns true, so this loop ends after one pass whatever the
    	    // status code.
    	    flag = super.receiveNoMime(in, retVal);
    	    
    	    in.close();

    	    if (flag) {
				break;
			}
			//コンソールに表示
			System.out.println("Receive failed. Retry...");
		}
		
        //Cookieを更新
        String tempCoo = httpCon.getHeaderField(HEADER_RECEIVE_COOKIE);
        if (tempCoo != null && tempCoo.length() != 0) {
            //やり取りするCookieの更新
            m_Cookie = tempCoo;
        }

		return retVal;
	}
	
	/**
	 * タイムアウトの設定
	 * @param timeout MilliSeconds
	 * @return 負の値の場合はfalse
	 */
	public boolean setTimeout(int timeout) {
		// Zero is accepted and turns the timeouts off in request, since only values above 0 are
		// applied.
		if(timeout < 0) {
			return false;
		}
		m_TimeoutMilliSeconds = timeout;
		return true;
	}
}
