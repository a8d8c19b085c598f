/*
 * Stands in for the interpreter manager by answering each request with canned local broadcasts
 * sent after fixed delays, with no other work done. connect registers the caller's receiver for
 * the actions built by createIntentFilter and keeps it so disconnect can unregister it. The later
 * calls post their responses to that receiver. DelayBroadcaster chains Intents: each link sleeps
 * on a background AsyncTask, broadcasts on the main thread, then starts the next link, so a
 * chain's Intents arrive in order with cumulative delays. One shared instance is handed out by
 * getInstance.
 */
package com.ixvano.android.voicetranslation.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.bean.LanguageBean;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.constant.EngineKey;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.exceptions.DsrException;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;

import java.util.ArrayList;
import java.util.List;

/**
 * 通訳アプリのStub版
 *
 */
public class FacingUseManagerStub extends InterpreterManagerBase {
	static final String TAG = FacingUseManagerStub.class.getSimpleName();
	/**
	 * Static counter raised once per translationFix call and shared by every instance.
	 */
	static int mCount;
	/**
	 * Lazily created by getInstance and then returned to every caller.
	 */
	static FacingUseManagerStub mInstance = null;
	/**
	 * Receiver passed to connect; it stays null until connect runs and is the one disconnect
	 * unregisters.
	 */
	BroadcastReceiver mReceiver;

	private FacingUseManagerStub(Context _context, int[] _state) {
		super(_context);
	};

	/**
	 * Synchronized so that concurrent first calls create only one instance; later calls return it
	 * and ignore their context and state arguments.
	 */
	public synchronized static InterpreterManagerBase getInstance(Context context, int[] state) {
		if (mInstance == null) {
			mInstance = new FacingUseManagerStub(context, state);
		}
		return mInstance;
	}

	/**
	 * Lists every action the caller's receiver can get through LocalBroadcastManager; any action
	 * sent here but missing from this filter never reaches that receiver.
	 */
	private IntentFilter createIntentFilter() {
		// 受信するレスポンスの登録
		IntentFilter intentFilter = new IntentFilter();
		// 連携アプリ起動レスポンス
		intentFilter.addAction("jp.co.ixvano.action.FacingUseReady");
		intentFilter.addAction("jp.co.ixvano.action.FacingUseReady.voicerec");
		intentFilter.addAction("jp.co.ixvano.action.FacingUseReady.translation");
		intentFilter.addAction("jp.co.ixvano.action.FacingUseReady.translation.fix");
		intentFilter.addAction("jp.co.ixvano.action.FacingUseReady.phrasebook");

		// 翻訳レスポンス
		intentFilter.addAction("jp.co.ixvano.action.FacingUseTransration");
		intentFilter.addAction("jp.co.ixvano.action.FacingUseTransrationPhraseBook");
		intentFilter.addAction("jp.co.ixvano.action.FacingUseTransrationProg");
		intentFilter.addAction("jp.co.ixvano.action.FacingUserStartTalk");
		// 音声ファイルダウンロードレスポンス
		intentFilter.addAction("jp.co.ixvano.action.VoiceSynthesize");
		intentFilter.addAction("jp.co.ixvano.action.VoiceFileDL");
		intentFilter.addAction("jp.co.ixvano.action.VoiceFileDLPhraseBook");
		// 音声認識関連
		intentFilter.addAction("jp.co.ixvano.action.MainActivity.ACTION_DSR_COMPLETE");
		intentFilter.addAction("jp.co.ixvano.action.MainActivity.ACTION_DSR_UPDATE");
		intentFilter.addAction("jp.co.ixvano.action.ACTION_DSR_READY");
		intentFilter.addAction("jp.co.ixvano.action.ACTION_DSR_RECONNECTED");
		intentFilter.addAction("jp.co.ixvano.action.ACTION_DSR_ERROR");
		// 連携アプリ終了レスポンス
		intentFilter.addAction("jp.co.ixvano.action.FacingUserExit");
		// 連携アプリ中止レスポンス
		intentFilter.addAction("jp.co.ixvano.action.MainActivity.ACTION_DSR_CANCEL");
		// 音声再生終了
		intentFilter.addAction("jp.co.ixvano.action.AUDIO_PLAY_END");
		intentFilter.addAction("jp.co.ixvano.action.AUDIO_PLAY_START");
		intentFilter.addAction("jp.co.ixvano.action.NO_AUDIO_ERR");
		intentFilter.addAction("jp.co.ixvano.action.NO_SAVE_ERR");
		// 音声認識終了
		intentFilter.addAction("jp.co.ixvano.action.ACTION_DSR_END_OF_SPEECH");
		// CV異常発生（CV接続前）
		intentFilter.addAction("jp.co.ixvano.action.OnlySendSessionIdFacing");

		// 音声認識再開
		intentFilter.addAction("jp.co.ixvano.action.ACTION_DSR_START_OF_SPEECH");
		// 再生ステータス更新
		intentFilter.addAction("jp.co.ixvano.action.PlayStatus");
		return intentFilter;
	}

	@Override
	public int startVersionConfirm(final ScnRequestParameters reqParam) {
		// FaceUseCloudConfirm is not among the actions of createIntentFilter, and reqParam is not
		// read; the Intent is broadcast about 1 second later.
		Intent sendIntent = new Intent("jp.co.ixvano.action.FaceUseCloudConfirm");
		new DelayBroadcaster(getContext()).setIntent(sendIntent).setWait(1000).send();
		return 0;
	}

	@Override
	public int connect(final ScnRequestParameters reqParam, final BroadcastReceiver receiver) {
		// Resets the shared request parameters and copies only the two languages, which
		// getScnRequestParam later returns.
		mReqParam.init();
		mReqParam.setX_FromLang(reqParam.getX_FromLang());
		mReqParam.setX_ToLang(reqParam.getX_ToLang());
		// Registration happens before the FacingUseReady reply is scheduled, so the receiver is
		// already listening when the delayed broadcast arrives.
		LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, createIntentFilter());
		this.mReceiver = receiver;

		Intent sendIntent = new Intent("jp.co.ixvano.action.FacingUseReady");
		Intent intent = new Intent("jp.co.ixvano.action.FacingUseReady");
		new DelayBroadcaster(getContext()).setIntent(sendIntent).setWait(1000).send();
		return 0;
	}

	@Override
	public int connectDsr(final ScnResponseParameters res, final boolean deleteFlg) {
		// Two ACTION_DSR_READY broadcasts, one per engine key, are sent as separate chains. Each
		// has its own 1 second wait.
		Intent sendIntent = new Intent("jp.co.ixvano.action.ACTION_DSR_READY");
		sendIntent.putExtra("EngineKey", EngineKey.FIRST.toString());
		new DelayBroadcaster(getContext()).setIntent(sendIntent).setWait(1000).send();

		sendIntent = new Intent("jp.co.ixvano.action.ACTION_DSR_READY");
		sendIntent.putExtra("EngineKey", EngineKey.SECOND.toString());
		new DelayBroadcaster(getContext()).setIntent(sendIntent).setWait(1000).send();
		return 0;
	}

	@Override
	public void setScnRequestParam(final ScnResponseParameters params) {
	}

	/**
	 * 翻訳結果のダミーを「FacingUseTransration」で同時通訳アプリへ返却します。
	 *
	 * @param reqParam
	 *            スタブアプリへのリクエストパラメータ
	 * @return 連携アプリ処理結果（0:成功）
	 */
	@Override
	public int translation(final ScnRequestParameters reqParam) {
		Intent sendIntent = new Intent("jp.co.ixvano.action.FacingUseTransration");
		MessageBean messageBean;
		String msgTextTo;
		String msgTextReverse;

		// 翻訳結果を用意
		List<MessageBean> msginfoList = new ArrayList<MessageBean>();
		// Compares the from-language with the localized display entry at the LANG_JP index.
		// X_FromLang therefore has to hold that same display string for the Japanese branch to be
		// taken.
		String[] languages = mContext.getResources().getStringArray(R.array.str_language_entry);
		String langJp = languages[LanguageEnum.LANG_JP.Index()];
		// When the source is Japanese, the "to" text is the English sample and the "reverse" text
		// is the Japanese one. Otherwise the two are swapped, and each gets its own suffix.
		if(langJp.equals(reqParam.getX_FromLang())) {
			// 日本語→他言語の時
			msgTextTo = "The quick brown fox jumps over the lazy dog. The quick brown fox jumps over the lazy dog."
					+ "textTo";
			msgTextReverse = "色はにほへど散りぬるを我が世たれぞ常ならむ有為の奥山今日越えて浅き夢見じ酔ひもせず。"
					+ "textReverse";
		} else {
			// 他言語→日本語の時
			msgTextTo = "色はにほへど散りぬるを我が世たれぞ常ならむ有為の奥山今日越えて浅き夢見じ酔ひもせず。"
					+ "textTo";
			msgTextReverse = "The quick brown fox jumps over the lazy dog. The quick brown fox jumps over the lazy dog."
					+ "textReverse";
		}
		// x-infoTo
		messageBean = new MessageBean();
		// Both entries reuse the request's message id, so getRequestInfo().getReqmsg() must be
		// non-null here.
		messageBean.setMsgid(reqParam.getRequestInfo().getReqmsg().getMsgid());
		messageBean.setMsgtext(msgTextTo);
		// The receiver tells the two entries apart by msgtype, "to" or "reverse".
		messageBean.setMsgtype("to");
		msginfoList.add(messageBean);
		// x-infoReverse
		messageBean = new MessageBean();
		messageBean.setMsgid(reqParam.getRequestInfo().getReqmsg().getMsgid());
		messageBean.setMsgtext(msgTextReverse);
		messageBean.setMsgtype("reverse");
		msginfoList.add(messageBean);

		ScnResponseParameters responseParam = new ScnResponseParameters();
		responseParam.setMsginfo(msginfoList);
		sendIntent.putExtra("RESPONSE_PARAM", responseParam);

		// Chain timing: the translation result arrives at about 1.0s and VoiceFileDL at 1.5s. With
		// reading mode 0, PlayStatus 1 follows at 2.0s and PlayStatus 2 at 3.0s, each wait
		// counting from the previous broadcast.
		DelayBroadcaster bc = new DelayBroadcaster(getContext()).setIntent(sendIntent).setWait(1000);

		DelayBroadcaster nextBroadcaster = bc.createNext();
		nextBroadcaster.setIntent(
				buildScnAction("jp.co.ixvano.action.VoiceFileDL",
						0, new ScnResponseParameters(),false)).setWait(500);
		// Playback status broadcasts are added only when the reading mode is 0; any other value
		// ends the chain at VoiceFileDL.
		if (0 == reqParam.getReadingMode()) {
			String params = reqParam.getRequestInfo().getReqmsg().getMsgid();

			nextBroadcaster = nextBroadcaster.createNext();
			nextBroadcaster.setIntent(buildPlayStatus(1, -1, params)).setWait(500);

			nextBroadcaster = nextBroadcaster.createNext();
			nextBroadcaster.setIntent(buildPlayStatus(2, -1, params)).setWait(1000);
		}

		// Only the head is started; each later link is sent from the previous link's
		// onPostExecute.
		bc.send();
		return 0;
	}

	/**
	 * Packs a result code, a response parameter object and a continue flag under fixed extra keys;
	 * every caller here passes 0 and false.
	 */
	Intent buildScnAction(final String action, final int reselt, final ScnResponseParameters param, final boolean isContinue) {
		Intent i = new Intent();
		i.setAction(action);
		i.putExtra("Result", reselt);
		i.putExtra("RESPONSE_PARAM", param);
		i.putExtra("ContinueFlag", isContinue);
		return i;
	};

	/**
	 * Every caller here passes -1 as RepeatPosition and the request's message id as MsgId.
	 */
	Intent buildPlayStatus(final int status, final int index, final String msgid) {
		Intent i = new Intent("jp.co.ixvano.action.PlayStatus");
		i.putExtra("PlayStatus", status);
		i.putExtra("RepeatPosition", index);
		i.putExtra("MsgId", msgid);
		return i;
	};

	/**
	 * 修正翻訳結果のダミーを「FacingUseTransration」で同時通訳アプリへ返却します。
	 *
	 * @param reqParam
	 *            スタブアプリへのリクエストパラメータ
	 * @return 連携アプリ処理結果（0:成功）
	 */
	@Override
	public int translationFix(final ScnRequestParameters reqParam) {
		// Differs from translation in three ways: the texts end in "with Edit", the waits are 1
		// second each, and only PlayStatus 2 is sent. Timing is about 1.0s, 2.0s and 3.0s in
		// reading mode 0.
		Intent sendIntent = new Intent("jp.co.ixvano.action.FacingUseTransration");
		MessageBean messageBean;
		String msgTextTo;
		String msgTextReverse;

		// 翻訳結果を用意
		List<MessageBean> msginfoList = new ArrayList<MessageBean>();
		String[] languages = mContext.getResources().getStringArray(R.array.str_language_entry);
		String langJp = languages[LanguageEnum.LANG_JP.Index()];
		if(langJp.equals(reqParam.getX_FromLang())) {
			// 日本語→他言語の時
			msgTextTo = "The quick brown fox jumps over the lazy dog. The quick brown fox jumps over the lazy dog."
					+ "textTo with Edit";
			msgTextReverse = "色はにほへど散りぬるを我が世たれぞ常ならむ有為の奥山今日越えて浅き夢見じ酔ひもせず。"
					+ "textReverse with Edit";
		} else {
			// 他言語→日本語の時
			msgTextTo = "色はにほへど散りぬるを我が世たれぞ常ならむ有為の奥山今日越えて浅き夢見じ酔ひもせず。"
					+ "textTo with Edit";
			msgTextReverse = "The quick brown fox jumps over the lazy dog. The quick brown fox jumps over the lazy dog."
					+ "textReverse with Edit";
		}
		// x-infoTo
		messageBean = new MessageBean();
		messageBean.setMsgid(reqParam.getRequestInfo().getReqmsg().getMsgid());
		messageBean.setMsgtext(msgTextTo);
		messageBean.setMsgtype("to");
		msginfoList.add(messageBean);
		// x-infoReverse
		messageBean = new MessageBean();
		messageBean.setMsgid(reqParam.getRequestInfo().getReqmsg().getMsgid());
		messageBean.setMsgtext(msgTextReverse);
		messageBean.setMsgtype("reverse");
		msginfoList.add(messageBean);

		ScnResponseParameters responseParam = new ScnResponseParameters();
		responseParam.setMsginfo(msginfoList);

		// 呼び出し回数を数える
		mCount++;
		sendIntent.putExtra("RESPONSE_PARAM", responseParam);

		// No setWait here, so the head uses DelayBroadcaster's default of 1000 ms.
		DelayBroadcaster bc = new DelayBroadcaster(getContext()).setIntent(sendIntent);

		DelayBroadcaster nextBroadcaster = bc.createNext();
		nextBroadcaster.setIntent(buildScnAction("jp.co.ixvano.action.VoiceFileDL", 0,
				new ScnResponseParameters(),false)).setWait(1000);

		if (0 == reqParam.getReadingMode()) {
			String params = reqParam.getRequestInfo().getReqmsg().getMsgid();

			// Unlike translation, no PlayStatus 1 is sent before this one.
			Intent i = buildPlayStatus(2, -1, params);
			nextBroadcaster = nextBroadcaster.createNext();
			nextBroadcaster.setIntent(i).setWait(1000);
		}

		bc.send();
		return 0;
	}

	@Override
	public int startTalk(final EngineKey key, final ScnRequestParameters reqParam) throws DsrException, NetworkStateException {
		// DSRから音声認識処理開始のイベント を発行
		Intent sendIntent = new Intent("jp.co.ixvano.action.ACTION_DSR_START_OF_SPEECH");
		// Even with a wait of 0 the broadcast goes through an AsyncTask, so it is delivered on the
		// main thread after this method has returned.
		new DelayBroadcaster(getContext()).setIntent(sendIntent).setWait(0).send();
		return 0;
	}

	@Override
	public int endTalk(final EngineKey key) {
		// 終了の確認（同時通訳アプリへ）
		Intent sendIntent = new Intent("jp.co.ixvano.action.ACTION_DSR_END_OF_SPEECH");
		// Sends END_OF_SPEECH at once, then ACTION_DSR_COMPLETE about 1 second later with a fixed
		// recognition text; the engine key is not read.
		new DelayBroadcaster(getContext()).setIntent(sendIntent).setWait(0).send();

		sendIntent = new Intent("jp.co.ixvano.action.MainActivity.ACTION_DSR_COMPLETE");

		MessageBean messageBean = new MessageBean();
		messageBean.setMsgtext("スタブ");

		// The recognition result is a MessageBean with only its text set, and the response
		// parameter object is empty.
		sendIntent.putExtra("DSR_RESULT_FROM", messageBean);
		sendIntent.putExtra("RESPONSE_PARAM", new ScnResponseParameters());

		new DelayBroadcaster(getContext()).setIntent(sendIntent).setWait(1000).send();
		return 0;
	}

	@Override
	public int endTalk(final ScnRequestParameters reqParam) {
		return 0;
	}

	@Override
	public int disconnect() {
		// Unregisters the receiver saved by connect but leaves mReceiver and the singleton in
		// place.
		LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
		return 0;
	}

	@Override
	public int disconnectApl() {
		return 0;
	}

	@Override
	public ScnRequestParameters getScnRequestParam() {
		// Holds only the languages copied in connect, since init cleared the rest.
		return mReqParam;
	}

	/**
	 * 言語データを返します。
	 *
	 * @return LanguageBeanのリスト
	 */
	@Override
	public List<LanguageBean> getLanguages() {
		// Always two default-constructed beans, whatever languages are configured.
		List<LanguageBean> list = new ArrayList<LanguageBean>();
		list.add(new LanguageBean());
		list.add(new LanguageBean());
		return list;
	}

    /**
     * リピート再生を行う（スタブでは何もしない）。
     *
     * @param voiceIndext 該当会話文の何番目の音声か
     * @param params スタブアプリへのリクエストパラメータ
     * @return 連携アプリ処理結果
     */
    @Override
	public int rePlay(int voiceIndext, ScnRequestParameters params){
    	return 0;
    }

	/**
	 * 翻訳と同じダミー結果を同時通訳アプリへ返却します。
	 *
	 * @param reqParam
	 *            スタブアプリへのリクエストパラメータ
	 */
	@Override
	public int statisticsAuxiliary(final ScnRequestParameters reqParam){
		// Runs the same chain as translation, including the reading-mode check, and returns its 0.
		return translation(reqParam);
	}

	/**
	 * 音声合成ファイルダウンロードのダミー結果を
	 * 「FacingUseTransrationPhraseBook」「VoiceFileDLPhraseBook」で同時通訳アプリへ返却します。
	 *
	 * @param reqParam
	 *            スタブアプリへのリクエストパラメータ
	 * @return 連携アプリ処理結果（0:成功）
	 */
	@Override
	public int startVoiceFileDownLoad(final ScnRequestParameters reqParam) {
		// Echoes the request's reqmsg and ttsmsg back as two entries, each with msgnum "1"; both
		// getReqmsg() and getTtsmsg() must be non-null.
		Intent action = new Intent("jp.co.ixvano.action.FacingUseTransrationPhraseBook");
		List<MessageBean> msginfo = new ArrayList<MessageBean>();
		MessageBean m = null;

		m = new MessageBean();
		m.setMsgid(reqParam.getRequestInfo().getReqmsg().getMsgid());
		m.setMsgtext(reqParam.getRequestInfo().getReqmsg().getMsgtext());
		m.setMsgnum("1");
		msginfo.add(m);
		m = new MessageBean();
		m.setMsgid(reqParam.getRequestInfo().getTtsmsg().getMsgid());
		m.setMsgtext(reqParam.getRequestInfo().getTtsmsg().getMsgtext());
		m.setMsgnum("1");
		msginfo.add(m);
		ScnResponseParameters param = new ScnResponseParameters();
		param.setMsginfo(msginfo);
		action.putExtra("RESPONSE_PARAM", param);

		// Chain timing is about 1s for the phrasebook result and 2s for VoiceFileDLPhraseBook. In
		// reading mode 0, PlayStatus 1 and 2 follow at 3s and 4s.
		DelayBroadcaster bc = new DelayBroadcaster(getContext()).setIntent(action).setWait(1000);

		DelayBroadcaster nextBroadcaster = bc.createNext();
		// This Intent carries no extras, unlike the VoiceFileDL Intent built by buildScnAction.
		action = new Intent("jp.co.ixvano.action.VoiceFileDLPhraseBook");
		nextBroadcaster.setIntent(action).setWait(1000);

		if (0 == reqParam.getReadingMode()) {
			String id = reqParam.getRequestInfo().getReqmsg().getMsgid();
			Intent i = null;

			nextBroadcaster = nextBroadcaster.createNext();
			i = buildPlayStatus(1, -1, id);
			nextBroadcaster.setIntent(i).setWait(1000);

			nextBroadcaster = nextBroadcaster.createNext();
			i = buildPlayStatus(2, -1, id);
			nextBroadcaster.setIntent(i).setWait(1000);
		}

		bc.send();

		return 0;
	}

	@Override
	public int mistaken(final ScnRequestParameters reqParam) {
		return 0;
	}

	@Override
	public int startSoundPlay(int index) {
		return 0;
	}

	@Override
	public int stopVoice() {
		return 0;
	}

	/**
	 * 指定時間待ってからIntentをローカルブロードキャストし、続けて次の送信を行う。
	 */
	class DelayBroadcaster {
		Context mContext;
		Intent mIntent;
		/**
		 * Default delay in milliseconds, used when setWait is never called.
		 */
		long mWait = 1000;
		/**
		 * Next link in the chain; null marks the last link.
		 */
		DelayBroadcaster mNext = null;

		public DelayBroadcaster(Context context) {
			mContext = context;
		}

		public DelayBroadcaster setIntent(final Intent intent) {
			mIntent = intent;
			return this;
		}

		public DelayBroadcaster setWait(final long wait) {
			mWait = wait;
			return this;
		}

		/**
		 * Replaces any earlier next link and returns the new one, which shares this context. The
		 * caller must set its intent before the chain reaches it.
		 */
		public DelayBroadcaster createNext() {
			mNext = new DelayBroadcaster(mContext);
			return mNext;
		}

		/**
		 * Each call starts one AsyncTask through execute, which uses AsyncTask's default executor.
		 */
		public void send() {
			new DelayTask().execute();
		}

		class DelayTask extends AsyncTask {

			@Override
			protected Object doInBackground(final Object... params) {
				try {
					// The sleep runs off the main thread; if interrupted it ends early and the
					// broadcast still goes out.
					Thread.sleep(mWait);
				} catch (InterruptedException e) {
				}
				return null;
			}

			@Override
			protected void onPostExecute(final Object result) {
				// onPostExecute runs on the main thread. The next link is started only after this
				// broadcast, so its wait counts from here.
				LocalBroadcastManager.getInstance(mContext).sendBroadcast(mIntent);
				if(mNext == null) {
					return;
				}
				mNext.send();
			}

		}
	};
}
