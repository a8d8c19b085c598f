/*
 * Supplies test values for the network checks and a test HTTP response, reading a properties file
 * at the external storage directory plus FILENAME and falling back to INIT_VALUES. The constructor
 * loads the file once and pushes each of the nine KEYS into a NetworkData by finding the setter
 * named after the key's last dot segment and converting the text to that setter's parameter type.
 * getPropertyValue rereads the file on every call and converts by the type of the key's default.
 * getTestResponse sends the number last stored by setTelNo, which is null before any call.
 */
package stub.com.util;

import android.net.NetworkInfo;
import android.os.Environment;
import android.os.StrictMode;
import android.telephony.TelephonyManager;

import com.ixvano.android.voicetranslation.common.utils.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;

public class ScnCommonStubUtil {
	
	/**
	 * 各キーの初期値
	 */
	public static final HashMap<String, Object> INIT_VALUES = new HashMap<String, Object>() {
		private static final long serialVersionUID = -638099853958414350L;
		
		{
			put("nwchk.provider", TelephonyManager.PHONE_TYPE_NONE);
			put("nwchk.sim.available", TelephonyManager.SIM_STATE_READY);
			put("nwchk.sim.serial", "9876543210123456789");
			put("nwchk.sim.carrier", "44010");
			put("nwchk.sim.telno", "09012345678");
			put("nwchk.con_net", 3);
			put("nwchk.wifi.device", 3);
			put("nwchk.wifi.con", NetworkInfo.State.CONNECTED);
			put("nwchk.data_transfer", NetworkInfo.State.CONNECTED);
			put("info.telephony.tac", "00000000");
			put("fsr.ret.runSequence", 0);
			put("fsr.ret.ret", 0);
			put("fsr.ret.resultState", 0);
		}
	};
	/** クラス名 */
	private static final String CLASS_NAME = ScnCommonStubUtil.class.getSimpleName();


	public static final String HTTP_REQID = "http.stub.requestId";
	public static final String HTTP_EXCEPTION_TYPE = "http.stub.exception_type";

	public static final String KEY_DSR_RESULT = "X-DSR-IT-Result";
	public static final String KEY_DSR_ENGINE = "X-DSR-IT-Engine";
	public static final String KEY_DSR_FROMLANGUAGE = "X-DSR-IT-FromLanguage";
	public static final String KEY_DSR_TOLANGUAGE = "X-DSR-IT-ToLanguage";
	public static final String KEY_DSR_MODE = "X-DSR-IT-Key";

	/**
	 * Appended to the fixed host in getTestResponse to form the request URL.
	 */
	public static final String PATH_DSR_CONNECT = "/t/telecom/apl/dsrconnect";
	public static final String PATH_DSR_RECOG = "/t/telecom/apl/dsrrecog";

	public static final String FSR_RETCODE_RESULTSTATE = "fsr.ret.resultState";
	public static final String FSR_RETCODE_RUNSEQUENCE = "fsr.ret.runSequence";
	public static final String FSR_RETCODE_RET = "fsr.ret.ret";

	/**
	 * Joined to the external storage directory by string concatenation, so the file is read from a
	 * tmp folder under that directory.
	 */
	private static final String FILENAME = "/tmp/hanahon.properties";

	/**
	 * Each field name equals the last dot segment of its key, which is how the constructor finds
	 * the matching setter; renaming a field's setter breaks that lookup.
	 */
	public class NetworkData {

		private int provider = (Integer)INIT_VALUES.get("nwchk.provider");
		private int available = (Integer)INIT_VALUES.get("nwchk.sim.available");
		private String serial = (String)INIT_VALUES.get("nwchk.sim.serial");
		private String carrier = (String)INIT_VALUES.get("nwchk.sim.carrier");
		private String telno = (String)INIT_VALUES.get("nwchk.sim.telno");
		private int con_net = (Integer)INIT_VALUES.get("nwchk.con_net");
		private int device = (Integer)INIT_VALUES.get("nwchk.wifi.device");
		private NetworkInfo.State con = (NetworkInfo.State)INIT_VALUES.get("nwchk.wifi.con");
		private NetworkInfo.State data_transfer = (NetworkInfo.State)INIT_VALUES.get("nwchk.data_transfer");

		public int getProvider() {
			return provider;
		}

		public void setProvider(int provider) {
			this.provider = provider;
		}

		public int getAvailable() {
			return available;
		}

		public void setAvailable(int available) {
			this.available = available;
		}

		public String getSerial() {
			return serial;
		}

		public void setSerial(String serial) {
			this.serial = serial;
		}

		public String getCarrier() {
			return carrier;
		}

		public void setCarrier(String carrier) {
			this.carrier = carrier;
		}

		public String getTelno() {
			return telno;
		}

		public void setTelno(String telno) {
			this.telno = telno;
		}

		public int getCon_net() {
			return con_net;
		}

		public void setCon_net(int con_net) {
			this.con_net = con_net;
		}

		public int getDevice() {
			return device;
		}

		public void setDevice(int device) {
			this.device = device;
		}

		public NetworkInfo.State getCon() {
			return con;
		}

		public void setCon(NetworkInfo.State con) {
			this.con = con;
		}

		public NetworkInfo.State getData_transfer() {
			return data_transfer;
		}

		public void setData_transfer(NetworkInfo.State data_transfer) {
			this.data_transfer = data_transfer;
		}
	}

	public static final String INFO_TELEPHONY_TAC = "info.telephony.tac";

	// 端末の通信環境のチェック
	public static final String NW_CHK_PROVIDER = "nwchk.provider";
	public static final String NW_CHK_SIM_SERIAL = "nwchk.sim.serial";
	public static final String NW_CHK_SIM_CARRIER = "nwchk.sim.carrier";
	public static final String NW_CHK_SIM_AVAILABLE = "nwchk.sim.available";
	public static final String NW_CHK_TELNO = "nwchk.sim.telno";
	public static final String NW_CHK_WIFI_DEVICE = "nwchk.wifi.device";
	public static final String NW_CHK_WIFI_CON = "nwchk.wifi.con";
	public static final String NW_CHK_NET = "nwchk.con_net";
	public static final String NW_CHK_DATA_TRANSFER = "nwchk.data_transfer";

	/**
	 * Only these nine keys are loaded into NetworkData; each last segment maps to a setter, for
	 * example "nwchk.con_net" to setCon_net and "nwchk.wifi.con" to setCon.
	 */
	private static final String[] KEYS = { NW_CHK_PROVIDER, NW_CHK_SIM_AVAILABLE,
			NW_CHK_SIM_SERIAL, NW_CHK_SIM_CARRIER, NW_CHK_TELNO, NW_CHK_NET,
			NW_CHK_WIFI_DEVICE, NW_CHK_WIFI_CON, NW_CHK_DATA_TRANSFER };

	private final NetworkData networkData = new NetworkData();
	private static String mTelNo;


	/**
	 * Any failure to open or read the file is ignored and leaves prop empty, so every key then
	 * falls back to its default.
	 */
	public ScnCommonStubUtil() {
		Properties prop = new Properties();
		try {
			File file = Environment.getExternalStorageDirectory();
			try (final InputStream stream = new FileInputStream(file + FILENAME)) {
				prop.load(stream);
			}
		} catch (Exception e) {
			// 何もしない
		}
		// With no file or no entry the value is the key's INIT_VALUES default as text, so every
		// field keeps its default. A blank entry stays "": String fields become "", int fields keep
		// their defaults and State fields become null.
		for (String key : KEYS) {
			// プロパティからの値設定
			String value = prop.getProperty(key, String.valueOf(INIT_VALUES.get(key)));

			// キー末尾に対応するセッターを検索
			Method method = null;
			// The key is split on a literal dot; for "nwchk.sim.serial" the last token is "serial"
			// and the setter name becomes "setSerial".
			String[] token = key.split("\\.");
			String name = token[token.length - 1];
			String mName = "set" + name.substring(0, 1).toUpperCase()
					+ name.substring(1);
			for (Method m : networkData.getClass().getDeclaredMethods()) {
				if (m.getName().equals(mName)) {
					method = m;
					break;
				}
			}

			try {
				// Integer.valueOf throws NumberFormatException, a subclass of
				// IllegalArgumentException, so bad text is caught here: "abc" for nwchk.con_net
				// leaves con_net at 3.
				method.invoke(networkData, getValue(method, value));
			} catch (IllegalArgumentException | IllegalAccessException
					| InvocationTargetException e) {
				// 何もしない
			}
		}
	}

	/**
	 * Chooses the conversion by the setter's first parameter type: int text is boxed with
	 * Integer.valueOf, String passes through, and any other type is matched against
	 * NetworkInfo.State names exactly and case-sensitively, so "CONNECTED" gives CONNECTED while
	 * "connected" gives null.
	 */
	private Object getValue(Method method, String value) {
		Object ret = value;
		Class<?>[] inputClass = method.getParameterTypes();
		if (int.class.getName().equals(inputClass[0].getName())) {
			ret = Integer.valueOf(value);
		} else if (String.class.getName().equals(inputClass[0].getName())) {
			ret = value;
		} else {
			for (NetworkInfo.State state : NetworkInfo.State.values()) {
				if (state.name().equals(value)) {
					ret = state;
					return ret;
				}
			}
			ret = null;
		}
		return ret;
	}

	public NetworkData getNetworkData() {
		return networkData;
	}

	/**
	 * Only for keys whose value is an Integer, such as the fsr.ret keys: the returned Object is
	 * cast to Integer and unboxed, so a String value throws ClassCastException and a null one
	 * throws NullPointerException.
	 */
	public static int getTestcode(String key) {
		return (int) getPropertyValue(key);
	}

	/**
	 * Returns the response body as one string, or "" when the status is not 200 or any exception
	 * occurs.
	 */
	public static String getTestResponse(String fromLanguage,String toLanguage){

		int aResCode = 0;
		String strRet = "";

		BufferedReader in = null;
		InputStreamReader ir = null;
		InputStream is = null;

		try{

			// Permitting everything lets the blocking network call run even on the main thread
			// without a StrictMode violation; the policy stays on the calling thread after return.
			StrictMode.ThreadPolicy aTmpPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

			StrictMode.setThreadPolicy(aTmpPolicy);

			URL url = new URL("https://stub-server.example" + PATH_DSR_RECOG );
			LogUtils.d(CLASS_NAME, "getTestResponse()", "requestURL:" + url.toString());
			HttpURLConnection con = (HttpURLConnection) url.openConnection();

			con.setDoInput(true);
			con.setDoOutput(false);
			con.setRequestMethod("GET");

			con.setRequestProperty("X-IT-TelNo", mTelNo);
			con.setRequestProperty(KEY_DSR_FROMLANGUAGE,fromLanguage );
			// The target-language header is sent only when toLanguage is not null.
			if( toLanguage != null ) {
				con.setRequestProperty(KEY_DSR_TOLANGUAGE,toLanguage );
			}
			con.connect();
			aResCode = con.getResponseCode();

			// Any status other than 200 returns "" before a stream is opened, so the finally block
			// has nothing to close.
			if(aResCode != HttpURLConnection.HTTP_OK){
				return strRet;
			}

			is = con.getInputStream();
			ir = new InputStreamReader(is);
			in = new BufferedReader(ir);

			String line = "";

			while((line = in.readLine()) != null){
				// readLine drops line terminators, so a body of "a" and "b" on two lines comes
				// back as "ab".
				strRet += line;
			}

		}catch(Exception e){
			strRet = "";
		}finally {
			// A failure while closing discards the body already read, and the result becomes "".
			try {
				if (is != null) {
					is.close();
				}
				if (ir != null) {
					ir.close();
				}
			} catch (IOException e) {
				strRet = "";
			}

			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					strRet = "";
				}
			}
		}

		return strRet;

	}


	public static void setTelNo(String aTel) {
		mTelNo = aTel;
	}

	
	/**
	 * Rereads the file on each call. A missing or unreadable file, or an absent or blank entry,
	 * gives the INIT_VALUES default, which is null for a key with no default; otherwise
	 * getObjectValue converts the text.
	 */
	public static Object getPropertyValue(String name) {
		final String METHOD_NAME = Thread.currentThread().getStackTrace()[2].getMethodName();
		LogUtils.d(CLASS_NAME, METHOD_NAME, "key = " + name);
		
		Properties prop = new Properties();
		try {
			File file = Environment.getExternalStorageDirectory();
			try (final InputStream stream = new FileInputStream(file+FILENAME)) {
				prop.load(stream);
			}
		} catch (FileNotFoundException e) {
			LogUtils.d(CLASS_NAME, METHOD_NAME, "初期値を設定");
			Object ret = INIT_VALUES.get(name);
			LogUtils.d(CLASS_NAME, METHOD_NAME, "ret = " + ret);
			return ret;
		} catch (IOException e) {
			LogUtils.d(CLASS_NAME, METHOD_NAME, "初期値を設定");
			Object ret = INIT_VALUES.get(name);
			LogUtils.d(CLASS_NAME, METHOD_NAME, "ret = " + ret);
			return ret;
		}
		
		String value = prop.getProperty(name, "");
		Object obj;
		if (StringUtils.isNotBlank(value)) {
			obj = getObjectValue(name, value);
		} else {
			LogUtils.d(CLASS_NAME, METHOD_NAME, "初期値を設定");
			obj = INIT_VALUES.get(name);
		}
		LogUtils.d(CLASS_NAME, METHOD_NAME, "ret = " + obj);
		return obj;
	}
	
	/**
	 * The key must have a default in INIT_VALUES, since the default's class picks the conversion.
	 * An Integer default parses the text, so "5" gives 5 and "x" gives the default; a State
	 * default accepts only these five names and returns the default for any other; anything else
	 * returns the text unchanged.
	 */
	private static Object getObjectValue(String name, String keyValue) {
		if (Integer.class.equals(INIT_VALUES.get(name).getClass())) {
			try {
				return Integer.parseInt(keyValue);
			} catch (NumberFormatException e) {
				return INIT_VALUES.get(name);
			}
		} else if (NetworkInfo.State.class.equals(INIT_VALUES.get(name).getClass())) {
			if (NetworkInfo.State.CONNECTED.name().equals(keyValue)) {
				return NetworkInfo.State.CONNECTED;
			} else if (NetworkInfo.State.CONNECTING.name().equals(keyValue)) {
				return NetworkInfo.State.CONNECTING;
			} else if (NetworkInfo.State.DISCONNECTED.name().equals(keyValue)) {
				return NetworkInfo.State.DISCONNECTED;
			} else if (NetworkInfo.State.DISCONNECTING.name().equals(keyValue)) {
				return NetworkInfo.State.DISCONNECTING;
			} else if (NetworkInfo.State.SUSPENDED.name().equals(keyValue)) {
				return NetworkInfo.State.SUSPENDED;
			} else {
				return INIT_VALUES.get(name);
			}
		} else {
			return keyValue;
		}
	}
}
