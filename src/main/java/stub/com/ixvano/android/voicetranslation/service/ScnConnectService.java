/*
 * Answers each start intent with a canned response broadcast instead of a network exchange.
 * onHandleIntent reads the request type and the serialized request parameters from the intent,
 * stores them in fields and schedules a SpeakTimer on a fresh Timer. The task copies those fields
 * when it is constructed, builds a ScnResponseParameters whose content depends on the request
 * type, and sends it through ScnBroadcast with the application context and status 0. A static
 * play-audio listener can be stored and read through the static accessor pair.
 */
package stub.com.ixvano.android.voicetranslation.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

import com.ixvano.android.voicetranslation.audio.ScnPlayAudioListener;
import com.ixvano.android.voicetranslation.bean.LanguageBean;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.constant.RequestEnum;
import com.ixvano.android.voicetranslation.service.ScnBroadcast;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ScnConnectService extends IntentService {

	/** クラス名 */
	private static final String CLASS_NAME = ScnConnectService.class.getSimpleName();

	/** リクエストタイプ */
	private static RequestEnum mRequestId;

	/** リクエストパラメータ */
	ScnRequestParameters mReqRaram;

	/** タイマー処理 */
	private Timer mTimer = null;

	/** 再生リスナ */
	private static ScnPlayAudioListener nlistener;

	/**
	 * <PRE>
	 * 引数無しコンストラクタ
	 * </PRE>
	 */
	public ScnConnectService() {
		super(CLASS_NAME);
	}

	/**
	 * <PRE>
	 * 引数付コンストラクタ
	 * </PRE>
	 *
	 * @param name
	 *          サービス名
	 */
	public ScnConnectService(String name) {
		super(name);
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see android.app.IntentService#onHandleIntent(android.content.Intent)
	 */
	@Override
	protected void onHandleIntent(final Intent aIntent) {
		final String METHOD_NAME = Thread.currentThread().getStackTrace()[2]
				.getMethodName();
		LogUtils.d(CLASS_NAME, METHOD_NAME, "START");
		// The intent must carry extras holding a RequestEnum under "ConnectType"; the value goes
		// into a static field, so it is shared by every instance until the next intent overwrites
		// it.
		mRequestId = (RequestEnum) aIntent.getExtras().get("ConnectType");
		// A missing "REQUEST_PARAM" extra leaves this null, and every request type in SpeakTimer
		// except the default branch reads it.
		mReqRaram = (ScnRequestParameters) aIntent.getSerializableExtra("REQUEST_PARAM");
		// A new Timer is made for each intent and captured by the SpeakTimer created next, so each
		// task cancels the timer it ran on.
		mTimer = new Timer();
		// The timer fires 500 ms later on its own thread and uses the mRequestId and mReqRaram
		// values taken when the task was created, then stops its timer. This method returns
		// without waiting for the broadcast.
		mTimer.schedule(new SpeakTimer(), 500);
		LogUtils.d(CLASS_NAME, METHOD_NAME, "END");

	}


	/**
	 * <pre>
	 * {@inheritDoc}
	 * </pre>
	 */
	@Override
	public IBinder onBind(Intent arg0) {
		// メソッド名設定
		String aMethodname = Thread.currentThread().getStackTrace()[2]
				.getMethodName();
		LogUtils.d(CLASS_NAME, aMethodname);

		// onBindメソッドこれを呼び出す
		return super.onBind(arg0);
	}

	/**
	 * <pre>
	 * {@inheritDoc}
	 * </pre>
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		// メソッド名設定
		String aMethodname = Thread.currentThread().getStackTrace()[2]
				.getMethodName();
		LogUtils.d(CLASS_NAME, aMethodname);
	}

	/**
	 * <pre>
	 * {@inheritDoc}
	 * </pre>
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		// メソッド名設定
		String aMethodname = Thread.currentThread().getStackTrace()[2]
				.getMethodName();
		LogUtils.d(CLASS_NAME, aMethodname);
	}

	/**
	 * <pre>
	 * {@inheritDoc}
	 * </pre>
	 */
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);

		// メソッド名設定
		String aMethodname = Thread.currentThread().getStackTrace()[2]
				.getMethodName();
		LogUtils.d(CLASS_NAME, aMethodname);
	}

	/**
	 * <PRE>
	 * 再生リスナーを設定する。
	 * </PRE>
	 * 
	 * @param listener
	 *          再生リスナー
	 */
	public static void setScnPlayAudioListener(ScnPlayAudioListener listener) {
		// The listener is kept in a static field, so it outlives any single service instance;
		// nothing in this class calls it.
		nlistener = listener;
	}

	/**
	 * <PRE>
	 * 再生リスナーを取得する。
	 * </PRE>
	 * 
	 * @return 再生リスナー
	 */
	public static ScnPlayAudioListener getScnPlayAudioListener() {
		return nlistener;
	}

	/**
	 * <PRE>
	 * サービスを停止する。
	 * </PRE>
	 */
	public static void shutdown() {
		final String METHOD_NAME = Thread.currentThread().getStackTrace()[2]
				.getMethodName();
		LogUtils.d(CLASS_NAME, METHOD_NAME, "START");
	}

	/**
	 * Field initializers run while onHandleIntent constructs the task, so the task keeps that
	 * intent's request type, parameters and timer even if a later intent replaces the service
	 * fields before it fires.
	 */
	protected class SpeakTimer extends TimerTask {
		private final RequestEnum mRequestId = ScnConnectService.mRequestId;
		private final ScnRequestParameters mReqRaram = ScnConnectService.this.mReqRaram;
		private final Timer mTimer = ScnConnectService.this.mTimer;

		@Override
		public void run() {
			ScnResponseParameters scnResponseParameters = new ScnResponseParameters();
			// mRequestId must be non-null, since switching on a null enum throws
			// NullPointerException.
			switch (mRequestId) {
				// These five request types get a two-entry language list, source language first
				// and target second, both with a null engine.
				case ID_FACE_USE_REQUEST_TRANSLATION_PHRASEBOOK:
				case ID_FACE_USE_REQUEST_TRANSLATION_FIX:
				case ID_FACE_USE_REQUEST_TRANSLATION:
				case ID_FACE_USE_REQUEST_VOICEREC:
				case ID_FACE_USE_REQUEST:
					LanguageBean langbeanTo = new LanguageBean();
					LanguageBean langbeanFrom = new LanguageBean();
					langbeanFrom.setLang(mReqRaram.getX_FromLang());
					langbeanFrom.setEngine(null);
					langbeanTo.setLang(mReqRaram.getX_ToLang());
					langbeanTo.setEngine(null);
					List<LanguageBean> aLangList = new ArrayList<LanguageBean>();
					scnResponseParameters = new ScnResponseParameters();
					aLangList.add(langbeanFrom);
					aLangList.add(langbeanTo);
					scnResponseParameters.setLang(aLangList);
					break;
				// Voice recognition gets a one-entry list holding only the target language.
				case ID_VOICE_RECO_F_RECON_REQUEST:
					langbeanTo = new LanguageBean();
					langbeanTo.setLang(mReqRaram.getX_ToLang());
					langbeanTo.setEngine(null);
					aLangList = new ArrayList<LanguageBean>();
					scnResponseParameters = new ScnResponseParameters();
					aLangList.add(langbeanTo);
					scnResponseParameters.setLang(aLangList);
					break;
				// Translation requests get three messages in this order: the request's own
				// message, a "to" message with the fixed text "Hallo", and a "reverse" message
				// echoing the request's id, text and number. The beans are added before they are
				// filled, but the list holds the same objects, so the later setters still show in
				// the response.
				case ID_TRANSLATION_F_PHRASEBOOK_REQUEST:
				case ID_TRANSLATION_F_REQUEST:
				case ID_TRANSLATION_F_FIX_REQUEST:
					List<MessageBean> aMessageList = new ArrayList<MessageBean>();
					MessageBean msgbeanTo = new MessageBean();
					MessageBean msgbeanFrom = new MessageBean();
					aMessageList.add(mReqRaram.getRequestInfo().getReqmsg());
					aMessageList.add(msgbeanTo);
					aMessageList.add(msgbeanFrom);
					scnResponseParameters.setMsginfo(aMessageList);
					scnResponseParameters.setMsgcount("3");
					scnResponseParameters.setJsessionid("12345678");
					msgbeanTo.setMsgid(mReqRaram.getRequestInfo().getReqmsg().getMsgid());
					msgbeanTo.setMsgtext("Hallo");
					msgbeanTo.setMsgnum("1");
					msgbeanTo.setMsgtype("to");
					msgbeanFrom.setMsgid(mReqRaram.getRequestInfo().getReqmsg().getMsgid());
					msgbeanFrom.setMsgtext(mReqRaram.getRequestInfo().getReqmsg().getMsgtext());
					msgbeanFrom.setMsgnum(mReqRaram.getRequestInfo().getReqmsg().getMsgnum());
					msgbeanFrom.setMsgtype("reverse");
					break;
				// Any other request type gets only the fixed session id, with no languages or
				// messages.
				default:
					scnResponseParameters.setJsessionid("12345678");
					break;
			}
			// ブロードキャスト送信
			ScnBroadcast.sendScnBroadcast(getApplicationContext(), mRequestId,
					scnResponseParameters, 0);
			// Cancelling from inside the running task lets this run finish and then ends the
			// timer's thread, so it is not left idle.
			mTimer.cancel();
		}
	}

}
