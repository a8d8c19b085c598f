/*
 * Singleton manager for remote interpreting that records request values in the inherited mReqParam
 * and passes each request to the base class through startConnectService with a RequestEnum id.
 * getInstance builds the single instance or, when one exists, disconnects it and resets it with
 * the new context and language array. connect registers the caller's receiver for the remote-use
 * and DSR actions on the local broadcast manager, and disconnect closes any DSR connection and
 * unregisters that receiver. connectDsr keeps the first language and OT indicator from a response,
 * and getLanguages returns that language.
 */
package com.ixvano.android.voicetranslation.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.voicetranslation.bean.LanguageBean;
import com.ixvano.android.voicetranslation.bean.RequestBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.constant.EngineKey;
import com.ixvano.android.voicetranslation.constant.RequestEnum;
import com.ixvano.android.voicetranslation.exceptions.DsrException;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * リモート通訳専用の通訳管理クラス。
 */
public class RemoteUseManager extends InterpreterManagerBase {
	// マネージャー名
	private static final String MANAGER_NAME = "RemoteUseManager";

	/**
	 * Single shared instance; it is created and reset only inside the synchronized getInstance.
	 */
	private static RemoteUseManager mInstance;

	/**
	 * Set by connectDsr; until then getLanguages returns a one-element list holding null.
	 */
	private LanguageBean mLanguage = null;
	/**
	 * OT indicator taken from the last connectDsr response; empty until then.
	 */
	private String mOTIndicator = StringUtils.EMPTY;

	/**
	 * The receiver that disconnect unregisters; connect replaces it with the caller's receiver.
	 */
	private BroadcastReceiver mRemoteUseReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Bundle bundle = intent.getExtras();
			// Stays 0 when the intent carries no extras.
			int result = 0;
			if (bundle != null) {
				result = bundle.getInt("Result");
			}
			if (result != 0){
			}
		}
	};

	/**
	 * Language array passed to getInstance; replaced on every reset.
	 */
	private int[] mTranslationLanguage;

	/**
	 * コンストラクタ
	 * @param context コンテキスト
	 */
	private RemoteUseManager(Context context, int[] translation_languages){
		super(context);
		mTranslationLanguage = translation_languages;
	}

	private void reset(Context context, int[] translation_languages)
	{
		super.reset(context);
		mTranslationLanguage = translation_languages;
	}

	/*
	 * インスタンス取得
	 */
	public static synchronized InterpreterManagerBase getInstance(Context context, int[] translation_languages) {
		if (mInstance == null) {
			mInstance = new RemoteUseManager(context, translation_languages);
		} else {
			// Disconnect runs before reset, so the old DSR connection is closed and the receiver
			// is unregistered against the old context before that context is replaced.
			mInstance.disconnect();
			mInstance.reset(context, translation_languages);
		}
		return mInstance;
	}

	/**
	 * インテントフィルター設定
	 * @return フィルター
	 */
	private IntentFilter setIntentFilter() {
		// Every action added here is delivered to the receiver that connect registers.
		IntentFilter filter = new IntentFilter();
		filter.addAction("jp.co.ixvano.action.RemoteUserStartTalk");
		filter.addAction("jp.co.ixvano.action.RemoteUseEndTalk");
		filter.addAction("jp.co.ixvano.action.RemoteUseVoiceReco");
		filter.addAction("jp.co.ixvano.action.RemoteUseRegular");
		filter.addAction("jp.co.ixvano.action.RemoteUserMisTalken");
		filter.addAction("jp.co.ixvano.action.RemoteUseTransration");
		filter.addAction("jp.co.ixvano.action.RemoteUserAddMessage");
		filter.addAction("jp.co.ixvano.action.MainActivity.ACTION_DSR_COMPLETE");
		filter.addAction("jp.co.ixvano.action.ACTION_DSR_CONNECTION_SUCCESS");
		filter.addAction("jp.co.ixvano.action.ACTION_DSR_CONNECTION_FAILED");
		filter.addAction("jp.co.ixvano.action.ACTION_DSR_END_OF_SPEECH");
		filter.addAction("jp.co.ixvano.action.OnlySendSessionIdRemote");
		filter.addAction("jp.co.ixvano.action.ACTION_DSR_START_OF_SPEECH");
		filter.addAction("jp.co.ixvano.action.AplStartVersionConfirm");
		filter.addAction("jp.co.ixvano.action.StartAplConnect");
		return filter;
	}

	/**
	 * Returns the base result unchanged; the request methods below turn false into -1.
	 */
	@Override
	protected boolean startConnectService(RequestEnum request) {
		return super.startConnectService(request);
	}

	@Override
	public int connect(ScnRequestParameters param, BroadcastReceiver receiver) {

		// Session id and language pair are copied into the shared parameters that later requests
		// send.
		mReqParam.setJsessionId(param.getJsessionId());
		mReqParam.setX_FromLang(param.getX_FromLang());
		mReqParam.setX_ToLang(param.getX_ToLang());

		LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, setIntentFilter());
		// Kept so that disconnect unregisters the same receiver object that was registered.
		mRemoteUseReceiver = receiver;

		return 0;
	}

	/**
	 * 切断。
	 * @return 実行結果
	 */
	@Override
	public int disconnect() {
		// A DsrException from isConnectDsr or disconnectDsr and an IOException from disconnectDsr
		// are only logged, so unregistering still runs and 0 is returned.
		try {
			if (isConnectDsr()) {
				try {
					disconnectDsr();
				} catch (IOException e) {
					LogUtils.e(MANAGER_NAME, "disconnect", e);
				}
			}
		} catch (DsrException e) {
			LogUtils.e(MANAGER_NAME, "disconnect", e);
		}

		if (mRemoteUseReceiver != null) {
			LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mRemoteUseReceiver);
		}

		return 0;
	}


	@Override
	public int connectDsr(ScnResponseParameters response_param, boolean isOnline) {
		// Takes element 0 of the response's language list, so the list must hold at least one
		// entry.
		mLanguage = response_param.getLang().get(0);
		mOTIndicator = response_param.getXOTIndicator();
		return 0;
	}


	// -------------------------------------------
	// 音声認識までの要求メソッド
	// -------------------------------------------
	@Override
	public int startVersionConfirm(ScnRequestParameters param) {
		// Request info is cleared so that the payload of an earlier request is not sent with the
		// version check.
		mReqParam.setRequestInfo(null);
		if (!startConnectService(RequestEnum.ID_APL_START_VERSION_CONFIRM_REQUEST)) {
			return -1;
		}
		return 0;
	}

	@Override
	public int startAgreement(int agreementResult) {
		// The agreement code is sent as text; for example, 1 becomes "1".
		mReqParam.setX_Agree(String.valueOf(agreementResult));
		if (!startConnectService(RequestEnum.ID_AGREEMENT_REQUEST)) {
			return -1;
		}
		return 0;
	}

	@Override
	public int connectApl(ScnRequestParameters param) {
		if (!startConnectService(RequestEnum.ID_APL_CON_REQUEST)) {
			return -1;
		}
		return 0;
	}

	@Override
	public int translation(ScnRequestParameters param) {
		// Only the request info and the session id change here; the language pair stays as set by
		// connect or translationFix.
		mReqParam.setRequestInfo(param.getRequestInfo());
		mReqParam.setJsessionId(param.getJsessionId());
		if (!startConnectService(RequestEnum.ID_TRANSLATION_REQUEST)) {
			return -1;
		}
		return 0;
	}

	@Override
	public int startTalk(EngineKey engine_key, ScnRequestParameters param) throws DsrException, NetworkStateException {
		mReqParam.setRequestInfo(null);
		// The start result is not checked, so this returns 0 even when the request could not
		// start.
		startConnectService(RequestEnum.ID_START_TALK_REQUEST);
		return 0;
	}

	@Override
	public int endTalk(ScnRequestParameters param) {
		mReqParam.setRequestInfo(null);
		startConnectService(RequestEnum.ID_END_TALK_REQUEST);
		return 0;
	}


	@Override
	public int translationFix(ScnRequestParameters param) {
		// The language pair is updated as well, so later requests carry the new pair.
		mReqParam.setRequestInfo(param.getRequestInfo());
		mReqParam.setX_FromLang(param.getX_FromLang());
		mReqParam.setX_ToLang(param.getX_ToLang());
		if (!startConnectService(RequestEnum.ID_TRANSLATION_FIX_REQUEST)) {
			return -1;
		}
		return 0;
	}

	@Override
	public int mistaken(ScnRequestParameters param) {
		mReqParam.setRequestInfo(param.getRequestInfo());
		startConnectService(RequestEnum.ID_MISTAKEN_REQUEST);
		return 0;
	}

	@Override
	public int disconnectApl() {
		startConnectService(RequestEnum.ID_APL_DISCON_REQUEST);
		return 0;
	}


	@Override
	public List<LanguageBean> getLanguages() {
		// Holds exactly one entry, the language stored by connectDsr.
		List<LanguageBean> languageList = new ArrayList<>();
		languageList.add(mLanguage);
		return languageList;
	}


	@Override
	public void setScnRequestParam(ScnResponseParameters response) {
		// The stored session id is replaced only when the response has a non-empty one; otherwise
		// the previous id is kept.
		if (response != null && StringUtils.isNotEmpty(response.getJsessionid())) {
			mReqParam.setJsessionId(response.getJsessionid());
		}
	}

	/**
	 * クラウド通信に切り替わったどうかの判定
	 * @return クラウド通信の場合 true
	 */
	public boolean isNetwork(LanguageBean language) {
		boolean value = false;
		// For example, a source language of "ko" with recording mode 0 still yields true, and
		// recording mode 1 yields true for any language.
		if ( "zh-hans".equals(mReqParam.getX_FromLang()) || "ko".equals(mReqParam.getX_FromLang())) {
			value = true;
		}

		return SharedPreferencesUtils.getRecordingMode(mContext) == 1 || value;
	}

	/**
	 * 開始音が再生されてからの処理
	 */
	private void endStartSound() {
		LogUtils.d(MANAGER_NAME, "endStartSound", "START");
		// Starts DSR with the FIRST engine and then broadcasts start-of-speech with Result 0; that
		// action is in setIntentFilter, so the receiver registered in connect gets it.
		startDsrTrans(EngineKey.FIRST);

		Intent intent = new Intent();
		intent.setAction("jp.co.ixvano.action.ACTION_DSR_START_OF_SPEECH");
		intent.putExtra("Result", 0);
		intent.putExtra("EngineKey", EngineKey.FIRST.toString());
		LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
		LogUtils.d(MANAGER_NAME, "endStartSound", "END");
	}

	/**
	 * クラウドにお願い。
	 * @return 実行結果
	 */
	public int startCloudRequest(ScnRequestParameters param) {
		// Existing request info is reused and changed in place; a new RequestBean is made only
		// when none is set, and then it is given application type "5" and cloud flag "3".
		RequestBean request_info = mReqParam.getRequestInfo();
		if(request_info == null) {
			request_info = new RequestBean();
		}
		request_info.setApplicationType("5");
		request_info.setCloudFlag("3");
		mReqParam.setRequestInfo(request_info);
		if (!startConnectService(RequestEnum.ID_FACE_USE_CLOUD_REQUEST)) {
			return -1;
		}
		return 0;
	}
}
