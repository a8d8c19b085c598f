package com.ixvano.android.voicetranslation.activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.application.InterpreterPhoneApplication;
import com.ixvano.android.voicetranslation.audio.ScnPlayAudioListener;
import com.ixvano.android.voicetranslation.audio.ScnPlayResourceSound;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.RequestBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestInfo;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.billing.InAppBillingHelper;
import com.ixvano.android.voicetranslation.billing.InAppBillingResult;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.common.utils.DateUtils;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.common.utils.ScnDialogUtils;
import com.ixvano.android.voicetranslation.constant.EngineKey;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.constant.ReadTextEnum;
import com.ixvano.android.voicetranslation.exceptions.DsrException;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.manager.FacingUseManager;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerBase;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Face-to-face interpretation screen. It reacts to service, DSR, playback and rights broadcasts
 * and drives the console state.
 */
public class FacingUseFragment extends Fragment implements ActivityEventDelegator {

	/** DBG Card View mode */
	public final boolean DEBUG_CARD = false;

	/** Card stock of wrap cards */
	private CardStock mCardStock;

	/** Use context */
	private Context mContext;

	/** Current state */
	private InterpreterPhoneMainActivity.State mState;

	private final int END_SLEEP_TIME = 200;

	/***最大待機時間*/
	private final int END_WAIT_TIME = 1000;

	/** 通訳言語[自分の言語,相手の言語]* */
	private final int[] translation_languages = new int[2];

	/** Manager of this interpretation system  */
	private InterpreterManagerBase mFacingManager = null;

	/** レスポンスパラメータ*/
	private ScnResponseParameters mSrp;
	/** Activate Time */
	private Date mStartDate = new Date();

	/***テキスト読み、音声読みフラグ*/
	private int mReadingMode = 0;

	/**バージョンアップ通知のバージョン名記憶*/
	private String mVersionInfo = "";

	private Boolean mErrDisplayFlg = false;

	/** エラーダイアログの連重起動ガード*/
	private boolean mGuardErrorDialog = false;

	/** 警告ダイアログの連重起動ガード*/
	private boolean mGuardWarnDialog = false;

	/** 他アプリからの起動**/
	private boolean mIntentFlag = false;

	/** トライアルが終了（月間上限到達）*/
	private boolean mFreeTrialFinished = false;

	/** ホルダ*/
	private ViewHolder mHolder;

	/** 終了サウンド再生完了リスナ*/
	ScnPlayAudioListener mEndSoundListner = new EndSoundListner();

	/** 主編集権フラグ*/
	private boolean mEditOwner = true;

	/** 誤認識フラグ*/
	private boolean mEditMisrecogniton = false;

	/** 終了効果音再生済フラグ */
	private boolean mIsPlayedEndSound = false;

	/** 待受音声ボタンの押下の準備中フラグ */
	private boolean mBeforeInitializing = false;

	/** インテントを受け取った後はステータスが不定 */
	private boolean mReadyFlag = true;
	/** 初回サービス利用フラグ */
	private boolean mFirstLangUse = false;
	/** 新しい言語での初回通訳機能利用フラグ */
	private boolean mSecondLangUse  = false;
	/** 文字入力中フラグ */
	private Boolean mInputtingFlag = false;

	private Intent mConfirmConnect = null;

	/** Main画面*/
	private InterpreterPhoneMainActivity mMainActivity;

	/** ダウンロードを待機中のカード*/
	private TranslateCard mWaitVoiceFileDownloadCard = null;

	/** Card Popup Menu */
	PopupMenu mPopupMenu = null;

    /**
     * メインリクエストオブジェクト（非同期リクエスト用）
     */
	private ScnRequestParameters mReqParamAsync = null;

	/**
	 * メインレスポンスレシーバ（非同期リクエスト用）
	 */
	private BroadcastReceiver mFacingUseReceiverAsync = null;

	/**
	 * 通訳マネージャオブジェクト（非同期リクエスト用）
	 */
	private InterpreterManagerBase mFacingManagerAsync = null;

	/*****音声ファイル再生状態**/
	private FilePlayState mFilePlayState = FilePlayState.IDLE;

	/** 録音、翻訳、読み上げ状態遷移（メイン状態）保持*/
	FacingUseState mPreviousFacingUseState = FacingUseState.INITIALIZING;
	FacingUseState mCurrentFacingUseState = FacingUseState.INITIALIZING;

	/** 現在のLock状態（State : UnLocked, Locked) */
	InterpreterPhoneMainActivity.LockState mCurrentLockState = InterpreterPhoneMainActivity.LockState.UNLOCKED;

	/** 状態変更のタイミングを管理するための時間*/
	long mChangeStateMills = 0;

	/**
	 * DSRエラーの状態
	 */
	private boolean mIsDsrError = false;

	/**
	 * 録音途中キャンセルフラグ
	 */
	private boolean mIsCanceledRecord = false;

	/** Class constructor */
	public FacingUseFragment() {
		super();
	}

	/** 録音・翻訳・読み上げの状態 */
	private enum FacingUseState {
		INITIALIZING,
		IDLE,
		PREPARING,
		INPUTTING_VOICE,
		INPUTTING_TEXT,
		TRANSLATING,
		CLOSING,
		UNAVILABLE,
		LANGUAGE_CHANGED,
		RIGHTS_STATE_CHANGED,
		CREATE_VIEW_SETTING,
		DSR_CONNECTION_SUCCESS;
	}

	/**
	 * Voice-file playback mode. A value of RETRY_DL is checked when a download finishes.
	 */
	private enum FilePlayState {
		REPLAY,
		RETRY_DL,
		DL_REPLAY,
		IDLE;
	}

	/**
	 * サービス利用可否結果受信 → 課金判定 → DSR接続
	 */
	private final BroadcastReceiver mFacingUseReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			String actionStr = intent.getAction();
			Bundle dataBundle = intent.getExtras();
			int resultCode = 0;
			boolean continueFlag = false;
			ScnResponseParameters  _mSrp = null;

			// Without extras, the result code stays 0 and the response stays null, so the call is
			// handled as a success.
			if (dataBundle != null) {
				resultCode = dataBundle.getInt("Result");
				continueFlag = dataBundle.getBoolean("ContinueFlag");
				_mSrp = (ScnResponseParameters) dataBundle.getSerializable("RESPONSE_PARAM");
			}
			// A missing statusId falls back to 40.
			int errorId = intent.getIntExtra("statusId", 40);

			//画面遷移イベント発火が未だ
			if (mReadyFlag) {
				//mReadyFlagでの除外フラグ
				boolean isNoReady = false;
				//サービス利用可否要求
				isNoReady = isNoReady || "jp.co.ixvano.action.FacingUseReady".equals(actionStr);
				isNoReady = isNoReady || "jp.co.ixvano.action.FacingUseReady.voicerec".equals(actionStr);
				isNoReady = isNoReady || "jp.co.ixvano.action.FacingUseReady.translation".equals(actionStr);
				isNoReady = isNoReady || "jp.co.ixvano.action.FacingUseReady.translation.fix".equals(actionStr);
				isNoReady = isNoReady || "jp.co.ixvano.action.FacingUseReady.phrasebook".equals(actionStr);
				//異常
				isNoReady = isNoReady || resultCode == R.string.err_0203;
				isNoReady = isNoReady || resultCode == R.string.dialog_message_http_error;
				isNoReady = isNoReady || resultCode == R.string.message_id_001;
				isNoReady = isNoReady || resultCode == R.string.message_id_002;
				isNoReady = isNoReady || resultCode == R.string.message_id_003;
				isNoReady = isNoReady || resultCode == R.string.message_id_004;

				if (!isNoReady) {
					resultCode = 0;
				}
			}

			//バージョンダイアログ表示
			if ("jp.co.ixvano.action.FacingUseReady".equals(actionStr)
					&& resultCode == R.string.err_version_name) {

				String infomationText = "";
				if (_mSrp != null) {
					// サービス情報
					infomationText = _mSrp.getVersioninfomation();
				}
				infomationText = analysisVersionInfoText(infomationText);
				// No dialog appears when the response is missing or the parsed text is empty.
				// isViewVersionNameDialog also decides whether this version was already shown.
				if (_mSrp != null && StringUtils.isNotEmpty(infomationText)) {
					if (SCNCommonUtil.isViewVersionNameDialog(context, infomationText)) {
						mVersionInfo = infomationText;
						SharedPreferencesUtils.setLastUpdateVersion(mContext.getApplicationContext(), infomationText);
						new ScnDialogUtils()
						.versionNameDialog(mContext,
								infomationText,
								new DialogUpdateVersionNameClickListener(mContext, R.string.err_version_name),
								new DialogUpdateVersionNameClickListener(mContext, R.string.err_version_name))
						.show();
						return;
					}
				}
			}

			//resultCodeは正常時0、エラーの場合はエラー文字列IDがセットされている
			if (0 != resultCode) {
				//初回だけ特殊な処理をさせる
				if ("jp.co.ixvano.action.FacingUseReady".equals(actionStr)
						&& InterpreterPhoneMainActivity.mFirstLaunch
						&& ( resultCode == R.string.err_0105
							|| resultCode == R.string.err_0115
							|| resultCode == R.string.err_0118
							|| resultCode == R.string.err_0119 )) {

					mBeforeInitializing = false;
					mIsDsrError = false;

					updateConsole(FacingUseState.IDLE);
					mMainActivity.notifyStateChanged(
							InterpreterPhoneMainActivity.State.IDLE);
					mReadyFlag = false;

					if (StringUtils.isNotEmpty(mMainActivity.getIntentExtraText())) {
						mSrp = null;
						mMainActivity.intentExtraView();
					} else {
						InterpreterPhoneMainActivity.mFirstLaunch = false;
						// エラーコードが0119の場合はエラーダイアログを表示させない
						if (resultCode != R.string.err_0119) {
							judgeShowDialog(resultCode);
						}
					}
				} else {
					judgeShowDialog(resultCode);
				}

				// The waiting card is dropped on every error path, whether or not continueFlag
				// returns the console to IDLE.
				mWaitVoiceFileDownloadCard = null;
				if (continueFlag) {
					mBeforeInitializing = false;
					updateConsole(FacingUseState.IDLE);
					mMainActivity.notifyStateChanged(
							InterpreterPhoneMainActivity.State.IDLE);
				}

				LogUtils.d("FacingUseFragment", "mFacingUseReceiver#onReceive", "END");
				return;
			}

			// レスポンスパラメータをmanagerに持たせる
			mFacingManager.setScnRequestParam(_mSrp);
			ScnRequestParameters  mReqParam = mFacingManager.getScnRequestParam();

			if ("jp.co.ixvano.action.FacingUseReady".equals(actionStr)
					|| "jp.co.ixvano.action.FacingUseReady.voicerec".equals(actionStr)
					|| "jp.co.ixvano.action.FacingUseReady.translation".equals(actionStr)
					|| "jp.co.ixvano.action.FacingUseReady.translation.fix".equals(actionStr)
					|| "jp.co.ixvano.action.FacingUseReady.phrasebook".equals(actionStr)) {
				//受信データを保存。
				mSrp = _mSrp;
				// Rights are checked before the request goes on. The callback reads the captured
				// actionStr, dataBundle and intent, so these locals must not be reassigned in this
				// method.
				new RightsEventExecutor(mContext).execute(null, new RightsEventExecutor.RightsEventInvoker() {
					@Override
					public void executeRightsEvent(int rightsState) {
						/*
						 * 権利情報取得後の適用処理を実施。
						 */
						if ("jp.co.ixvano.action.FacingUseReady".equals(actionStr)) {
							// On first launch, only rightsState 3 continues to the intent text.
							// Any other state shows the trial-limit dialog instead.
							if (InterpreterPhoneMainActivity.mFirstLaunch  &&
									rightsState == 3) {
								if (StringUtils.isNotEmpty(mMainActivity.getIntentExtraText())) {
									mSrp = null;
									((FacingUseManager) mFacingManager).setConnecting(false);
									mMainActivity.intentExtraView();
									mReadyFlag = false;
									// The waiting card is read and cleared before the download
									// request, so it is used only once even if a later READY event
									// arrives.
									TranslateCard card = mWaitVoiceFileDownloadCard;
									mWaitVoiceFileDownloadCard = null;
									if (card != null) {
										if (mIsDsrError) {
											mBeforeInitializing = false;
											mIsDsrError = false;
										}
										requestVoiceFileDownLoad(card);
									} else {
										updateConsole(FacingUseState.DSR_CONNECTION_SUCCESS);
									}
								} else {
									judgeShowDialog(R.string.trial_count_dialog_limit_message);
								}
							} else {
								mSrp = null;
								((FacingUseManager) mFacingManager).setConnecting(false);
								mMainActivity.intentExtraView();
								mReadyFlag = false;
								TranslateCard card = mWaitVoiceFileDownloadCard;
								mWaitVoiceFileDownloadCard = null;
								if (card != null) {
									//エラー状態になった後の初回処理で利用
									if (mIsDsrError) {
										mBeforeInitializing = false;
										mIsDsrError = false;
									}
									requestVoiceFileDownLoad(card);
								} else {
									updateConsole(FacingUseState.DSR_CONNECTION_SUCCESS);
								}
							}
							if (InterpreterPhoneMainActivity.mFirstLaunch) {
								InterpreterPhoneMainActivity.mFirstLaunch = false;
							}
						} else if(dataBundle != null) {
							ScnRequestParameters mReqParam = (ScnRequestParameters) dataBundle.getSerializable("REQUEST_PARAM");

							// 「第1言語」「第2言語」の判別を行う
							String strOfEngineKey = intent.getStringExtra("EngineKey");
							// Any EngineKey other than the FIRST string, including a missing one,
							// is treated as SECOND.
							EngineKey keyOfEngine = (EngineKey.FIRST.toString().equals(strOfEngineKey)) ? EngineKey.FIRST : EngineKey.SECOND;

							if ("jp.co.ixvano.action.FacingUseReady.voicerec".equals(actionStr)) {
								try {
									mFacingManager.startTalk(keyOfEngine, mReqParam);
								} catch (NetworkStateException e) {
									judgeShowDialog(e.getErrorCode());
								} catch (DsrException e) {
									LogUtils.d("FacingUseFragment", "mFacingUseReceiver#onReceive", "DSREリソース不整合発生");
									judgeShowDialog(e.getErrorCode());
								}
							} else if ("jp.co.ixvano.action.FacingUseReady.translation".equals(actionStr)) {
							    mFacingManager.statisticsAuxiliary(mReqParam);
							} else if ("jp.co.ixvano.action.FacingUseReady.translation.fix".equals(actionStr)) {
								mFacingManager.translationFix(mReqParam);
							} else if ("jp.co.ixvano.action.FacingUseReady.phrasebook".equals(actionStr)) {
								mFacingManager.startVoiceFileDownLoad(mReqParam);
							}
						}
					}

					@Override
					public void executeRightsLostEvent() {
						/*
						 * 権利消失時の処理を実施。
						 */
						if ("jp.co.ixvano.action.FacingUseReady".equals(actionStr)) {

							Bundle extraBundle = new Bundle();
							extraBundle.putBoolean(InterpreterPhoneMainActivity.EXTRA_NO_NEED_FREE_TRIAL, true);
							mMainActivity.notifyRightsStateChanged(
									InterpreterPhoneMainActivity.EXTRA_NO_NEED_FREE_TRIAL,
									extraBundle);

							mMainActivity.notifyAudioStateChanged(
									InterpreterPhoneMainActivity.AudioState.IDLE);

							if (InterpreterPhoneMainActivity.mFirstLaunch) {
								InterpreterPhoneMainActivity.mFirstLaunch = false;
							}

						} else {

							// Only the translation actions restore the cards that were on stage
							// before the request.
							if ("jp.co.ixvano.action.FacingUseReady.translation".equals(actionStr)
									|| "jp.co.ixvano.action.FacingUseReady.translation.fix".equals(actionStr)) {
								restoreCardsOnStage();
							}
							mMainActivity.notifyRightsStateChanged(false);
						}
						// Every rights-lost path clears the pending intent text, so it is not
						// shown later.
						mMainActivity.setIntentExtraText("");
					}
				});
			} else if ("jp.co.ixvano.action.FacingUserStartTalk".equals(actionStr)) {
				if (mFacingManager instanceof FacingUseManager){

					// 言語確定判定
					boolean selectedLanguage =  ((FacingUseManager)mFacingManager).getLeftLanguage() != null;
					if (!selectedLanguage) {
						return;
					}
				}

				// A StartTalk broadcast only connects DSR once the FacingUseManager has a left
				// language. Without one it returns silently.
				mFacingManager.connectDsr(_mSrp, true);

			} else if ("jp.co.ixvano.action.FacingUseTransration".equals(actionStr)) {
				if(_mSrp != null) {
					// The stock is cleared before the translated response is applied, so stale
					// cards are not restored on top of it.
					mCardStock.clearStockCard();
					setResponseTextForUpdate(_mSrp.getMsginfo(), TranslateCard.Type.TRANSLATED);
				}
				updateConsole(FacingUseState.PREPARING);
		        mMainActivity.notifyAudioStateChanged(
		        		InterpreterPhoneMainActivity.AudioState.PREPRARING);
		        mBeforeInitializing = false;
		        mMainActivity.notifyStateChanged(
		        		InterpreterPhoneMainActivity.State.PREPARING);
			} else if ("jp.co.ixvano.action.MainActivity.ACTION_DSR_COMPLETE".equals(actionStr)) {
				//OSのバージョンによって処理が異なる
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
					if (mCurrentFacingUseState != FacingUseState.TRANSLATING) {
						updateConsole(FacingUseState.IDLE);
						mMainActivity.notifyStateChanged(
								InterpreterPhoneMainActivity.State.IDLE);
						return;
					}
				}
				//リクエスト生成
				List<MessageBean> messageBeans = new ArrayList<MessageBean>();
				RequestBean requestBean = new RequestBean();
				// DSR_RESULT_FROM is expected in the extras. Its message id is overwritten with a
				// temporary id before the request is built.
				MessageBean from = (MessageBean) dataBundle.get("DSR_RESULT_FROM");
				MessageBean to = (MessageBean) dataBundle.get("DSR_RESULT_TO");
				// The temporary id type is "1" when this side holds edit ownership and "2"
				// otherwise.
				String idtype = "2";
				if (mEditOwner) {
					idtype = "1";
				}
				//テンポラリメッセージID
				String msgId = DateUtils.createTempId(idtype);
				//テンポラリのセット
				from.setMsgid(msgId);
				messageBeans.add(from);
				requestBean.setReqmsg(from);
				if (to != null) {
					requestBean.setTransmsg(to);
				}else {
					requestBean.setTransmsg(null);
				}
				mReqParam.setRequestInfo(requestBean);
		        //ユーザが設定したテキストの読み方の設定値を取得する。

				int genderTerminal = SharedPreferencesUtils.getGenderTerminal(mMainActivity.getApplicationContext());
				int readingMode = SharedPreferencesUtils.getReadingMode(mMainActivity.getApplicationContext());
				mReqParam.setGenderTerminal(genderTerminal);
				mReqParam.setReadingMode(readingMode);

				mFacingManager.translation(mReqParam);

				mFirstLangUse = false;
				mSecondLangUse = false;

				String[] languages = mMainActivity.getResources().getStringArray(R.array.str_language_entry);
				// translation_languages holds indices into str_language_entry: [0] is this user's
				// language and [1] is the partner's.
				String leftLanguage = languages[translation_languages[0]];//自分の言語
				String rigthLanguage = languages[translation_languages[1]];//相手の言語

				//レイアウトにカードを追加
				if (mEditOwner) {
					addTranslatedCard(msgId, from.getMsgtext(),"","", true, TranslateCard.Type.TRANSLATING, -1L, false, leftLanguage, rigthLanguage);
				}else {
					addTranslatedCard(msgId, from.getMsgtext(),"","", false, TranslateCard.Type.TRANSLATING, -1L, false, rigthLanguage, leftLanguage);
				}

			} else if ("jp.co.ixvano.action.ACTION_DSR_READY".equals(actionStr)) {
				// After DSR reports ready, later broadcasts are no longer filtered by mReadyFlag.
				String engineStrKey = intent.getStringExtra("EngineKey");
				mReadyFlag = false;
				TranslateCard card = mWaitVoiceFileDownloadCard;
				mWaitVoiceFileDownloadCard = null;

				if (card != null) {
					if (mIsDsrError) {
						mBeforeInitializing = false;
						mIsDsrError = false;
					}
					requestVoiceFileDownLoad(card);
				} else {
					if (!mIsDsrError) {
						updateConsole(FacingUseState.DSR_CONNECTION_SUCCESS);
					} else {
						updateConsole(FacingUseState.IDLE);
						mMainActivity.notifyStateChanged(
								InterpreterPhoneMainActivity.State.IDLE);
					}
				}

			} else if ("jp.co.ixvano.action.ACTION_DSR_RECONNECTED".equals(actionStr)) {
				String mEngineKey = intent.getStringExtra("EngineKey");
				int readPausedType = 0;
				// The FIRST engine passes 0. Any other key, including null, passes 1.
				if (!EngineKey.FIRST.toString().equals(mEngineKey)) {
					readPausedType = 1;
				}
				mFacingManager.startSoundPlay(readPausedType);
			} else if ("jp.co.ixvano.action.ACTION_DSR_ERROR".equals(actionStr)) {
				String mEngineKey = intent.getStringExtra("EngineKey");
				// Before the ready state, a DSR error is only recorded. The ACTION_DSR_READY
				// branch later reads mIsDsrError and goes to IDLE instead of reporting a
				// successful connection.
				if (mReadyFlag) {
					mIsDsrError = true;
				} else {
					if (judgeDsrError(mEngineKey)){
						judgeShowDialog(errorId);
					}else{
						//DSRエラー
						switch (errorId) {
						case R.string.err_0133:
						case R.string.err_0134:
						case R.string.err_0135:
						case R.string.err_0136:
						case R.string.err_0137:
						case R.string.err_0138:
						case R.string.err_0139:
						case R.string.err_0140:
						case R.string.err_0141:
						case R.string.err_0142:
						case R.string.err_0143:
						case R.string.err_0144:
						case R.string.err_0145:
						case R.string.err_0146:
						case R.string.err_0147:
						case R.string.err_0148:
						case R.string.err_0149:
						case R.string.err_0150:
						case R.string.err_0151:
						case R.string.err_0152:
						case R.string.err_0153:
						case R.string.err_0154:
						case R.string.err_0155:
						case R.string.err_0156:
						case R.string.err_0167:
						case R.string.err_0168:
						case R.string.err_9933:
						case R.string.err_9934:
						case R.string.err_9935:
						case R.string.err_9936:
						case R.string.err_9937:
						case R.string.err_9938:
						case R.string.err_9939:
						case R.string.err_9940:
						case R.string.err_9941:
						case R.string.err_9942:
						case R.string.err_9943:
						case R.string.err_9944:
						case R.string.err_9945:
							judgeShowDialog(errorId);
							return;
						default:
							//録音途中キャンセル時は待機状態に戻す
							if (mIsCanceledRecord){
								updateConsole(FacingUseState.IDLE);
								mMainActivity.notifyStateChanged(
										InterpreterPhoneMainActivity.State.IDLE);
							}
							return;
						}
					}
				}
			//DSRからの音声認識開始通知
			} else if ("jp.co.ixvano.action.ACTION_DSR_START_OF_SPEECH".equals(actionStr)) {
				String engineStrKey = intent.getStringExtra("EngineKey");
				// From Android P on, speech that starts while the app is in the background cancels
				// the recording instead of entering INPUTTING_VOICE.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
					//アプリがバックグラウンドの場合はキャンセル処理に移行する
					if (!((InterpreterPhoneApplication) context.getApplicationContext()).isForeground()) {
						cancelRecord();
						return;
					}
				}
				updateConsole(FacingUseState.INPUTTING_VOICE);
				mMainActivity.notifyStateChanged(
						InterpreterPhoneMainActivity.State.INPUTTING_VOICE);
			//DSRからの音声認識終了通知
			} else if ("jp.co.ixvano.action.ACTION_DSR_END_OF_SPEECH".equals(actionStr)) {
				String engineStrKey = intent.getStringExtra("EngineKey");
				// From Android P on, an end-of-speech notice is ignored unless the state is
				// INPUTTING_VOICE, so a late notice cannot force TRANSLATING.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && mCurrentFacingUseState != FacingUseState.INPUTTING_VOICE) {
					return;
				}

				// The end sound plays at most once while mIsPlayedEndSound stays true. This
				// receiver never clears the flag.
				if (!mIsPlayedEndSound) {

					ScnPlayResourceSound playSound = new ScnPlayResourceSound(mMainActivity.getApplicationContext(), 200, END_WAIT_TIME, mEndSoundListner);
					playSound.playResource(R.raw.org_stop, 1);
					// In text-reading mode the player is not released by the caller, because
					// reading aloud follows.
					if (ReadTextEnum.READ.getValue() == SharedPreferencesUtils.getReadingMode(mMainActivity.getApplicationContext())) {
						//テキスト読み上げを行う場合は呼び出し元でRelease処理をさせないように設定
						playSound.setRelease(false);
					}
					playSound.setCallerInfo("FacingUseFragment.BroadcastReceiver");
					mIsPlayedEndSound = true;
				}

		        updateConsole(FacingUseState.TRANSLATING);

		        mMainActivity.notifyStateChanged(
		        		InterpreterPhoneMainActivity.State.TRANSLATING);

			} else if ("jp.co.ixvano.action.MainActivity.ACTION_DSR_CANCEL".equals(actionStr)) {
				// A cancel restores the staged cards and releases the pending-initialization guard
				// before going to IDLE.
				mBeforeInitializing = false;
				restoreCardsOnStage();

		        updateConsole(FacingUseState.IDLE);

		        mMainActivity.notifyStateChanged(
		        		InterpreterPhoneMainActivity.State.IDLE);

			} else if ("jp.co.ixvano.action.FacingUserExit".equals(actionStr)) {
	            finishActivity(true);
			//PlayStatus
			} else if ("jp.co.ixvano.action.PlayStatus".equals(actionStr)) {

				// Status 1 means play start, 2 means play end and 3 means play error. A missing
				// extra defaults to 0, and every other value is ignored.
				int status = intent.getIntExtra("PlayStatus", 0);
				int repeatPosition = intent.getIntExtra("RepeatPosition", 0);
				String msgId = intent.getStringExtra("MsgId");

				if (1 == status) {
					onVoicePlay(repeatPosition, msgId);
				} else if (2 == status){
					onVoicePlayEnd(repeatPosition, msgId);
				} else if (3 == status){
					onVoicePlayError(repeatPosition, msgId);
				}

			} else if ("jp.co.ixvano.action.OnlySendSessionIdFacing".equals(actionStr)) {
				// セッションID更新
				if (_mSrp != null && StringUtils.isNotEmpty(_mSrp.getJsessionid())) {
					ScnRequestInfo.setJsessionId(_mSrp.getJsessionid());
				}
			} else if ("jp.co.ixvano.action.TextTranslationReady".equals(actionStr)) {
				//リクエスト生成
				List<MessageBean> messageBeans = new ArrayList<MessageBean>();
				RequestBean requestBean = new RequestBean();
				MessageBean from = (MessageBean) dataBundle.get("InputText");
				// Typed input is always sent as message number "1", with no translated message
				// attached.
				from.setMsgnum("1");
				messageBeans.add(from);
				requestBean.setReqmsg(from);
				requestBean.setTransmsg(null);
				mReqParam.setRequestInfo(requestBean);
		        //ユーザが設定したテキストの読み方の設定値を取得する。
				int genderTerminal = SharedPreferencesUtils.getGenderTerminal(mMainActivity.getApplicationContext());
				int readingMode = SharedPreferencesUtils.getReadingMode(mMainActivity.getApplicationContext());
				mReqParam.setGenderTerminal(genderTerminal);
				mReqParam.setReadingMode(readingMode);

				mFacingManager.translation(mReqParam);

				mFirstLangUse = false;
				mSecondLangUse = false;
			//音声ファイルダウンロード完了後に呼び出される
			} else if ("jp.co.ixvano.action.VoiceFileDLPhraseBook".equals(actionStr) ||
					"jp.co.ixvano.action.VoiceFileDL".equals(actionStr)) {
				int readingMode = SharedPreferencesUtils.getReadingMode(mMainActivity.getApplicationContext());
				mHolder.layoutTextDecision.setEnabled(true);
				// The console is left unchanged while text is being typed. Otherwise it returns to
				// UNAVILABLE if the screen was in that state, or to IDLE.
				if (!mInputtingFlag) {
					if(mState == InterpreterPhoneMainActivity.State.UNAVILABLE) {
				        updateConsole(FacingUseState.UNAVILABLE);
						mMainActivity.notifyStateChanged(
								InterpreterPhoneMainActivity.State.UNAVILABLE);
					}else {
				        updateConsole(FacingUseState.IDLE);
						mMainActivity.notifyStateChanged(
								InterpreterPhoneMainActivity.State.IDLE);
					}
				}

				if (readingMode == 1 && mFilePlayState != FilePlayState.RETRY_DL) {
					mMainActivity.notifyAudioStateChanged(
							InterpreterPhoneMainActivity.AudioState.IDLE);
				}else {
					mMainActivity.notifyAudioStateChanged(
							InterpreterPhoneMainActivity.AudioState.IDLE);
				}
			}
		}
	};

	/** 権利状態変更通知レシーバー */
	final private BroadcastReceiver mRightStateChangeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			boolean hasReceivedActivityResult = intent.getBooleanExtra(InterpreterPhoneMainActivity.EXTRA_GOOGLE_PLAY_FINISHED, false);
			boolean noNeedFreeTrial = intent.getBooleanExtra(InterpreterPhoneMainActivity.EXTRA_NO_NEED_FREE_TRIAL, false);

			// The billing result is checked first. A billing flag restarts the facing mode. On
			// first launch or without a free trial, the console goes to UNAVILABLE with no dialog.
			// Otherwise the trial-finished dialog is shown.
			if (hasReceivedActivityResult) {
 	        	int responseCode = intent.getIntExtra(InterpreterPhoneMainActivity.EXTRA_ACTIVITY_RESULT_CODE, -1);
 	        	int requestCode = intent.getIntExtra(InterpreterPhoneMainActivity.EXTRA_ACTIVITY_REQUEST_CODE, -1);
 	        	Intent dataIntent = intent.getParcelableExtra(InterpreterPhoneMainActivity.EXTRA_ACTIVITY_RESULT_DATA);
 	        	PurchaseFlowFinishedListner listner = new PurchaseFlowFinishedListner();
 	        	InAppBillingHelper.getInstance().handleActivityResult(requestCode, responseCode, dataIntent, listner);
			} else if (intent.getBooleanExtra("is_billing", false)) {
				endProcess();
				mMainActivity.changeMode(InterpreterPhoneMainActivity.Mode.FACING_USE);
			} else if (InterpreterPhoneMainActivity.mFirstLaunch || noNeedFreeTrial) {
				updateConsole(FacingUseState.UNAVILABLE);
				mMainActivity.notifyStateChanged(
						InterpreterPhoneMainActivity.State.UNAVILABLE);
			} else {
				RightToUseDialogFragment.show(getFragmentManager(), R.string.trial_count_finish_dialog_message, (InterpreterPhoneMainActivity)getActivity());
		        updateConsole(FacingUseState.UNAVILABLE, InterpreterPhoneMainActivity.LockState.LOCKED);
				// Only a cancel during PREPARING tells the activity that the lock state is LOCKED.
				if (mCurrentFacingUseState == FacingUseState.PREPARING) {
					updateConsole(FacingUseState.UNAVILABLE, InterpreterPhoneMainActivity.LockState.LOCKED);
					mMainActivity.notifyStateChanged(
							InterpreterPhoneMainActivity.State.UNAVILABLE,
							InterpreterPhoneMainActivity.LockState.LOCKED);
				} else {
					updateConsole(FacingUseState.UNAVILABLE);
					mMainActivity.notifyStateChanged(
							InterpreterPhoneMainActivity.State.UNAVILABLE);
				}
			}
		}
	};

	/** オーディオステータス変更通知リシーバー */
	private final BroadcastReceiver mAudioStateChangeReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			// Enum.valueOf throws if the audio state extra is missing or does not name a constant.
			InterpreterPhoneMainActivity.AudioState currentAudioState =
			InterpreterPhoneMainActivity.AudioState.valueOf(intent.getStringExtra(InterpreterPhoneMainActivity.EXTRA_AUDIO_STATE));
			updateConsoleByAudioState(currentAudioState);
		}
	};

	/** 録音・翻訳・読み上げ中の情報テキスト表示 */
	private final Runnable loadInfomationText = new Runnable() {

		@Override
		public void run() {
			// 指定された時間が経過する前に状態が変化した場合は描画しない
			if (System.currentTimeMillis() - mChangeStateMills < 500) {
				LogUtils.d("FacingUseFragment", "loadInfomationText", "Changed state already.");
				return;
			}

			final int languageFrom = LanguageEnum.getSelectLanguageIndex(translation_languages[0]);
			final int languageTo = LanguageEnum.getSelectLanguageIndex(translation_languages[1]);

			switch (mCurrentFacingUseState) {
			case INITIALIZING:
			case PREPARING:
				mHolder.infomationText.setVisibility(View.VISIBLE);
				String[] preparing_texts = mContext.getResources().getStringArray(R.array.facing_use_preparing);
				// Both languages' texts are shown together, separated by two spaces.
				mHolder.infomationText.setText(preparing_texts[languageFrom] + "  " + preparing_texts[languageTo]);
				break;
			case TRANSLATING:
				String[] translating_texts = mContext.getResources().getStringArray(R.array.facing_use_translating);
				mHolder.infomationText.setText(translating_texts[languageFrom] + "  " + translating_texts[languageTo]);
				mHolder.infomationText.setVisibility(View.VISIBLE);
				break;
			// While unlocked, the unavailable state shows no text. When locked, it reuses the
			// preparing texts.
			case UNAVILABLE:
				// ロック解除中は表示しない
				if (mCurrentLockState.equals(InterpreterPhoneMainActivity.LockState.UNLOCKED)) {
					return;
				}
				mHolder.infomationText.setVisibility(View.VISIBLE);
				String[] unavilable_texts = mContext.getResources().getStringArray(R.array.facing_use_preparing);
				mHolder.infomationText.setText(unavilable_texts[languageFrom] + "  " + unavilable_texts[languageTo]);
				break;
			default:
				break;
			}
		}
	};

	/** 録音・翻訳・読み上げ中のアイコンアニメーション */
	private final Runnable loadLayoutInfomationIcon = new Runnable() {

		@Override
		public void run() {
			// 指定された時間が経過する前に状態が変化した場合は描画しない
			if (System.currentTimeMillis() - mChangeStateMills < 1000) {
				LogUtils.d("FacingUseFragment", "loadLayoutInfomationIcon", "Changed state already.");
				return;
			}

			// Only INITIALIZING, PREPARING, TRANSLATING and locked UNAVILABLE animate the icon.
			// Every other state returns without showing it.
			switch (mCurrentFacingUseState) {
			case INITIALIZING:
			case PREPARING:
				break;
			case TRANSLATING:
				break;
			case UNAVILABLE:
				// ロック解除中はアニメーションしない
				if (mCurrentLockState.equals(InterpreterPhoneMainActivity.LockState.UNLOCKED)) {
					return;
				}
				break;
			default:
				return;
			}

			ImageView lifi = mHolder.layoutInfomationIcon;
			lifi.setBackgroundResource(R.drawable.parts_preparing_animation);
			// The cast expects parts_preparing_animation to be a frame animation drawable.
			AnimationDrawable frameAnimation = (AnimationDrawable) lifi.getBackground();
			frameAnimation.start();
			mHolder.layoutInfomationIcon.setVisibility(View.VISIBLE);
		}
	};

	/** サービス利用可否問い合わせ実施+DSR接続シーケンス起動のローダー生成**/
	private final LoaderManager.LoaderCallbacks<Integer> mFacingUseConnectLoaderCallbacks =
			new LoaderManager.LoaderCallbacks<Integer>() {
		public static final int REQUEST_OK = 0;
		@Override
		public Loader<Integer> onCreateLoader(int id, Bundle args) {
			// The loader is built from the async fields, so they must be set before the loader is
			// started. forceLoad starts the work at once.
			FacingUseConnectLoader loader = new FacingUseConnectLoader(
					mContext,
					mFacingManagerAsync,
					mReqParamAsync,
					mFacingUseReceiverAsync);
			loader.forceLoad();
			return loader;
		}
		@Override
		public void onLoadFinished(Loader<Integer> loader, Integer data) {
		}
		@Override
		public void onLoaderReset(Loader<Integer> loader) {
		}
	};

	private class EndSoundListner implements ScnPlayAudioListener {

		@Override
		public void onPlay() {
		}

		@Override
		public void onPlayEnd() {
		}

		@Override
		public void onPlayError(int errorCode) {
		}
	}

	/** 課金終了リスナ */
	private class PurchaseFlowFinishedListner implements InAppBillingHelper.OnPurchaseFlowFinishedListener {
		@Override
		public void onPurchaseFlowFinished(InAppBillingResult result,
				int requestCode, long timestamp) {

			// レシートレスポンスの処理
        	int responseCode = 0;

        	// Response 0 grants the rights. err_4010 also grants them and shows no dialog.
        	if (result.getResponse() == 0) {
        		mMainActivity.notifyRightsStateChanged(true);
        	} else{
        		responseCode = result.getErrorCode();
            	if (responseCode == R.string.err_4010) {
            		mMainActivity.notifyRightsStateChanged(true);
					return;
        		}
        	}
			// A dialog is shown only for a non-zero error code.
			if ( responseCode != 0) {
				judgeShowDialog(responseCode);
			}
		}
	}

}
