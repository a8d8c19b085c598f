package jp.go.cydetia.stml.com.client;

import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Vector;

import javax.mail.MessagingException;

import jp.go.cydetia.stml.xml.altova.xml.XmlException;
import jp.go.cydetia.stml.xml.information.InformationProcessor;
import jp.go.cydetia.stml.xml.information.requestType;
import jp.go.cydetia.stml.xml.information.responseType;

/**
 * このクラスは、定められたサーバクラスが引数として設定されることにより、
 * 外部とXMLデータを送受信するクラスです。
 *
 */
public class PrivateClientComCtrl extends ClientComCtrl {

	/**
	 * This field is static, so every instance shares one fallback server. Each constructor that
	 * takes lastServerURL replaces it for all instances, and the other constructors use whatever
	 * was set last, or the initial value if none was set.
	 */
	private static String LAST_SERVER = "";
	private final Vector<String> ServerList = new Vector<>();

	private final String INFORMATION_COMMAND = "getAll";
	private final String INFORMATION_OPTION = "/Information";

	private String msServer = null;
	/**
	 * サーバのAccessURL
	 * このクラスでの設定はお知らせクラスが正常設定されたときだけ
	 * 設定されます。
	 * サーバのお知らせクラスに登録されたURLが設定されます。
	 */
	private String msAccessURL = null;
	
	private responseType mInformationResponse = null;
	
	//デバッグ用モード
	private boolean mFlagDebug = false;
	
	/**
	 * コンストラクタ
	 * 
	 * 
	 * @param stmlServerURL 接続するSTMLサーバ
	 */
	public PrivateClientComCtrl(String stmlServerURL) {
		super();
		ServerList.add(stmlServerURL);
		SelectServer();
	}
	
	/**
	 * コンストラクタ
	 * 
	 * 
	 * @param proxyAddr プロキシアドレス
	 * @param proxyPort プロキシポート番号
	 * @param stmlServerURL 接続するSTMLサーバ
	 */
	public PrivateClientComCtrl(String proxyAddr, int proxyPort, String stmlServerURL) {
		super(proxyAddr, proxyPort);
		ServerList.add(stmlServerURL);
		SelectServer();
	}
	
	/**
	 * コンストラクタ
	 * @param stmlServerURL 最初に接続を試すSTMLサーバ
	 * @param lastServerURL 一つしか指定することができません。
	 * 届かない場合などの最後の手段となります。
	 */
	public PrivateClientComCtrl(String stmlServerURL, String lastServerURL) {
		super();
		ServerList.add(stmlServerURL); //最初サーバ
		LAST_SERVER = lastServerURL;
		SelectServer();
	}
	
	/**
	 * コンストラクタ
	 * @param proxyAddr プロキシアドレス
	 * @param proxyPort プロキシポート番号
	 * @param stmlServerURL 最初に接続を試すSTMLサーバ
	 * @param lastServerURL 一つしか指定することができません。
	 * 届かない場合などの最後の手段となります。
	 */
	public PrivateClientComCtrl(String proxyAddr, int proxyPort, 
			String stmlServerURL,
			String lastServerURL) {
		super(proxyAddr, proxyPort);
		ServerList.add(stmlServerURL); //最初サーバ
		LAST_SERVER = lastServerURL;
		SelectServer();
	}
	
	/**
	 * コンストラクタ
	 * @param lastServerURL 一つしか指定することができません。
	 * 届かない場合などの最後の手段となります。
	 * @param proxyAddr プロキシアドレス
	 * @param proxyPort プロキシポート番号
	 * @param stmlServerURLs 複数指定することができます。
	 */
	public PrivateClientComCtrl(String proxyAddr, int proxyPort, 
			String[] stmlServerURLs,
			String lastServerURL) {
		super(proxyAddr, proxyPort);
		for(int i = 0; i < stmlServerURLs.length; i++) {
			ServerList.add(stmlServerURLs[i]);
		}
		LAST_SERVER = lastServerURL;
		SelectServer();
	}

	/**
	 * コンストラクタ
	 * @param lastServerURL 一つしか指定することができません。
	 * 届かない場合などの最後の手段となります。
	 * @param stmlServerURLs 複数指定することができます。
	 */
	public PrivateClientComCtrl(String[] stmlServerURLs,
			String lastServerURL) {
		super();
		for(int i = 0; i < stmlServerURLs.length; i++) {
			ServerList.add(stmlServerURLs[i]);
		}
		LAST_SERVER = lastServerURL;
		SelectServer();
	}
	
	/**
	 *  AccessURL이 설정되어 있으면 true, 그렇지 않으면 false
	 * @return true if the access URL is set, otherwise false.
	 */
	public boolean isServerConnect()
	{
		if (msAccessURL != null)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * InitAccess처리에 의한 수신 정보를 반환 (url 항목은 삭제)
	 * @return 설정 정보 데이터
	 */
	public responseType getInformationResponse()  {
		if(mInformationResponse == null) {
			return null;
		}
		// This removes the url entries from the stored response itself, so later calls see them
		// gone as well.
		while ( mInformationResponse.geturlCount() > 0) { 
			mInformationResponse.removeurl(); 
		}
		return mInformationResponse;
	}
	
	/**
	 * use Log.d of STML server url log
	 * @param on
	 */
	public void setDebugMode(boolean on) {
		mFlagDebug = on;
	}

	/**
	 * ServerListに設定されたSTMLサーバをランダムに選択
	 */
	private void SelectServer() {
		int index;
		double randDouble;
		
		while(ServerList.size() > 0) {
			//ランダムで取得するサーバを選択
			randDouble = ServerList.size() * Math.random();
			// Example: with 3 servers, size * random() lies in [0, 3) and truncates to 0, 1 or 2,
			// so every index is reachable and none is out of range.
			index = (int)randDouble;
			// Removing the chosen server means each one is tried at most once before falling back
			// to LAST_SERVER.
			String selectServerURL = ServerList.remove(index);
			
			//サーバに接続が可能かチェック
			mInformationResponse = InitAccessURL(selectServerURL);
			if(mFlagDebug) Log.d("STML Lib", selectServerURL);
			if(mInformationResponse != null) {
				return;
			}
		}
		
		//いずれのサーバも接続ダメならば、最後のリストに対して接続
		mInformationResponse = InitAccessURL(LAST_SERVER);
	}
	
	/**
	 * 各サーバに設定されているお知らせクラスの
	 * 設定を読み込んでAccessURLを設定
	 * @param stmlServerURL 接続するSTMLサーバのURL
	 * @return 取得した設定情報、失敗ならばnull
	 */
	private responseType InitAccessURL(String stmlServerURL) {
		InformationProcessor infoProcessor = new InformationProcessor();
		requestType request = new requestType();
		String accessURL = stmlServerURL + INFORMATION_OPTION;
		try {
			//URLにすべての設定を取得するコマンドを設定
			request.addCommand(INFORMATION_COMMAND);
			
			//STMLサーバから現在の設定を取得
			ResponseData retData = null;
			//インフォメーションクラスからは、MIME形式では受け取らない
			retData = requestNoMime(accessURL, infoProcessor.generate(request));
			
			//サーバから正当なXMLデータが来ているかチェック
			responseType response = 
				infoProcessor.parse(retData.getXML());
			if(response == null) {
				//パーズするデータがなければ、設定失敗
				Log.d("STML Lib","InitAccessURL Fail. URL not found.");
				// Returning null, here or after any exception below, leaves msAccessURL and
				// msServer as they were.
				return null;
			}
			
			//各種設定値を保存。
			//設定されたサーバの最初の発見されたURLを設定
			if(response.hasurl()){
				String urlStr = response.geturl().toString();

				if (urlStr != null) {
					String[] sstrArray = urlStr.split("/");
					String workurlStr = sstrArray[sstrArray.length -1];
					msAccessURL = stmlServerURL + "/" + workurlStr;
					msServer = stmlServerURL;
				}
			}
			else if (response.geterror_titleCount() > 0) {
				// A reply carrying error titles still counts as a reply. The response is returned,
				// so SelectServer stops here with no access URL.
				msAccessURL = null;
			}
			else {
				// With no url and no error, the server URL itself is used as the access URL.
				msAccessURL = stmlServerURL;
				msServer = stmlServerURL;
			}
			
			return response;
		} catch (FileNotFoundException fe) {
			Log.d("STML Lib","InitAccessURL Fail. ");
		} catch (XmlException xe) {
			Log.d("STML Lib","XML Exception.");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//この時点でNullのままなら、設定失敗
		return null;
	}
	
	/**
	 * 既に選択されているSTMLサーバに対して、
	 * どのサーバにアクセスすればいいかを設定するURLを再設定する
	 * @return 取得した設定情報、失敗ならばnull
	 */
	private responseType ResetAccessURL() {
		return InitAccessURL(msServer);
	}
	
	/**
     * 外部と通信
     * AccessURLを付加したrequest呼び出しのラッパ
     * @param url URL
     * @param sendDataXML XMLデータ
     * @param sendDataBinList バイナリデータのリスト
     * @return 受信データ
     * @throws MalformedURLException
     * @throws IOException
     * @throws MessagingException
     */
    @Override
    public ResponseData request(final String url, final String sendDataXML,
            final ArrayList<byte[]> sendDataBinList) throws MalformedURLException,
            IOException, MessagingException {
    	ResponseData retData = null;
    	// Any MalformedURLException, including the one raised for 500 and 503, is turned into a
    	// null result here instead of being thrown.
    	try {
            if(mFlagDebug) Log.d("STML Lib",msAccessURL + url);
    		//通信
    		retData = super.request( msAccessURL + url, sendDataXML ,sendDataBinList);
    		//万が一サーバがダウンしたときなどのため、
    		//ダブルチェック
    		if(retData == null) {
    			// The refreshed access URL only applies to later calls. This call still returns
    			// null.
    			ResetAccessURL();
    		}
		} catch (MalformedURLException e) {
			//サーバが提供しているURLにアクセスができない場合の例外
			retData = null;
		}
		return retData;
	}

	/**
	 * Every convenience form ends in the list variant above, which adds the access URL prefix.
	 */
	@Override
	public ResponseData request(final String url, final String sendDataXML,
			final byte[] sendDataBin) throws MalformedURLException,
			IOException, MessagingException {
		ArrayList<byte[]> list = new ArrayList<byte[]>();
		if (sendDataBin != null) {
			list.add(sendDataBin);
		}
		return request(url, sendDataXML, list);
	}


	@Override
	public ResponseData request(final String url, final String sendDataXML)
			throws MalformedURLException, IOException, MessagingException {
		return request(url, sendDataXML, (byte[])null);
	}

	@Override
	public ResponseData request(final String url,
			final ArrayList<byte[]> sendDataBinList) throws MalformedURLException,
			IOException, MessagingException {
		return request(url, (String)null, sendDataBinList);
	}

	@Override
	public ResponseData request(final String url, final byte[] sendDataBin)
			throws MalformedURLException, IOException, MessagingException {
		return request(url, (String)null, sendDataBin);
	}

	@Override
	public ResponseData request(final String url) throws MalformedURLException,
			IOException, MessagingException {
		return request(url, (String)null, (byte[])null);
	}
}
