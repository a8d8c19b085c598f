package com.ixvano.android.voicetranslation.activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.audio.ScnPlayAudioListener;
import com.ixvano.android.voicetranslation.audio.ScnPlayResourceSound;
import com.ixvano.android.voicetranslation.bean.LanguageBean;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.RequestBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestInfo;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.card.RemoteUseCard;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.PermissionUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerBase;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;

/**
 * リモート運営画面（通訳モード）
 */
public class RemoteUseFragment extends Fragment implements ActivityEventDelegator{

	// リモート運用管理クラス
	private InterpreterManagerBase mRemoteUseManager = null;
	// リモート運用用電話通訳画面(リモート運用待受画面など)
	private InterpreterPhoneMainActivity mInterpreterPhoneMainActivity = null;
	// 画面を操作するクラス
	private StageController mStageController = null;

	// 自分のインジケータ
	private String mOTIndicator = "";

	/** サウンド再生ウェイト時間(ミリ秒): 200ミリ秒 */
	private final int END_SLEEP_TIME = 200;

	/** 音終了まで待つ時間。ｍsec */
	private final int END_WAIT_TIME = 3000;

	/**
	 * When true, the next DSR connection success plays the start sound instead of starting
	 * terminal recording mode, and the flag is cleared there.
	 */
	private boolean mReconnectFlg = false;

	/**
	 * Set by a "05" result and cleared by talk notices other than holding.
	 */
	private boolean waitingFlag = false;
	/**
	 * Decides whether a DSR connection failure shows a dialog or retries.
	 */
	private boolean speakingFlag = false;
	private boolean guardErrorDialog = false;
	private boolean guardWarnDialog = false;
	private boolean isActive = false;

	// 終了音再生済みフラグ
	private boolean endEndSound = false;
	// デバイス内で使用可能状態となったか確認するフラグ
	private boolean readyToUseFlag = false;
	private boolean isFinishing = false;
	private boolean isFromProv = false;
	private boolean callDisconnect = false;
	private boolean addCallStartCard = false;
	private boolean addCallEndCard = false;
	private boolean mIsCallInitTracked = false;
	private boolean mIsInitTracked = false;
	
	// 現在のダイアログ
	private Dialog mCurrentDialog = null;

	// コンテキスト
	private Context mContext;

	// 選択言語
	private LanguageBean mLanguage = null;
	/**
	 * Index 0 is the source language and index 1 the target language.
	 */
	private final int[] mTranslationLanguages = new int[2];
	private ScnResponseParameters mAplResponseParam = null;

	// バージョン情報
	private String mVersionInfo = "";

	private Intent regular = null;
	private Intent RecAgreementRegular = null;
	private Intent confirmConnect = null;
	private Intent mProvisionalIntent = null;

	private ScnRequestParameters reqProvisionalParam;

	/**
	 * Every callback is empty, so the end sound's completion and errors have no effect on the
	 * screen.
	 */
	private final class EndSoundListner implements ScnPlayAudioListener {

		@Override
		public void onPlay() {
		}

		@Override
		public void onPlayError(int errorId) {
		}

		@Override
		public void onPlayEnd() {
		}

	}

	/**
	 * The detailed screen state read by the information text and icon runnables.
	 */
	public enum StateDetail {
		PROVISIONING,
		INITIALIZE,
		PROCESSING,
		CALL_INITIALIZE,
		CALL_INPUT_VOICE,
		CALL_TRANSLATING,
		CALL_TRANSLATED_VIEW_CARD,
		CALL_TERMINATION,
		INITIALIZE_DESCRIPTION
	}

	/**
	 * The speak/Done button states. Broadcast handling checks FIXED and TRANSLATING to tell
	 * whether an utterance is in progress.
	 */
	private enum ButtonState {
		SPEAK_ENABLED_FALSE, /* 話す ガード有(disable) */
		SPEAK_ENABLED_TRUE, /* 話す ガード無(enable) */
		FIXED, /* Done ガード無(enable) */
		TRANSLATING, /* Done ガード有(clickable) */
        TRANSLATING_VIEW_CARD, /* 話す ガード有(disable) */
		SPEAK_PRESS_ENABLED_FALSE /* 話す プレス有ガード有(disable) */
	}

	private View mInputVoiceStart = null;
	private TextView mInputVoiceStartText = null;
	private View mInputVoiceFinish = null;
	private TextView mInputVoiceFinishText = null;
	private View mCallFinish = null;
	private View mProcessingInfo = null;
	private View mPartnerSelect = null;
	private View mInputStart = null;
	private View mCallingController = null;
	private TextView mCallingTextView = null;
	private ImageView mInfomationIcon = null;
	private TextView mInfomationText = null;
	private RemoteUseCard mDeleteRemoteUseCard = null;
	private final Bundle mDialogBundle = null;

	// 振る舞い
	private ButtonState mButtontState = ButtonState.SPEAK_ENABLED_FALSE;
    private InterpreterPhoneMainActivity.LockState mCurrentLockState = InterpreterPhoneMainActivity.LockState.UNLOCKED;
    private StateDetail mCurrentStateDetail = StateDetail.PROVISIONING;
    /**
     * The time of the last state change, used by the runnables to skip stale runs.
     */
    private long mChangeStateMills = 0L;
    private StateDetail mPreviousStateDetail = StateDetail.PROVISIONING;
    private boolean mHasSavedInstance = false;
    private boolean mIsFirstUnlockdOnCallInitialize = false;
    
    private final int REQUEST_NG = -1;
    
    
	/**
	 * リモート運用からの戻り値を受信するブロードキャスト.
	 */
	private final BroadcastReceiver mRemoteUseReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			ScnResponseParameters mScnResParam = null;
			String mIntentAction = intent.getAction();
			int mResultCode = 0;
			boolean continueFlag = false;
			Bundle mBundle = intent.getExtras();
			if (mBundle != null) {
				mResultCode = mBundle.getInt("Result");
				continueFlag = mBundle
						.getBoolean("ContinueFlag");
				mScnResParam = (ScnResponseParameters) mBundle
						.getSerializable("RESPONSE_PARAM");
				mRemoteUseManager.setScnRequestParam(mScnResParam);
			}
			// The session id is copied only when non-empty, so a response with an empty id keeps
			// the previous one.
			if (mScnResParam != null && StringUtils.isNotEmpty(mScnResParam.getJsessionid())) {
				ScnRequestInfo.setJsessionId(mScnResParam.getJsessionid());
			}

			// A result of "05" always sets waitingFlag, whatever the action. For a regular request
			// while speaking is not enabled, the code is also replaced by err_0002, so it runs
			// through the error branch below.
			if (mScnResParam != null && "05".equals(mScnResParam.getX_Result())) {
				if ("jp.co.ixvano.action.RemoteUseRegular".equals(mIntentAction) 
					&& !mButtontState.equals(ButtonState.SPEAK_ENABLED_TRUE)) {
					dismissexplanDialog();
					mResultCode = R.string.err_0002;
				}
				waitingFlag = true;
			}

			// Any nonzero result shows a dialog. Only err_0001 and err_0002 go on to the
			// per-action handling; other codes stop here and reset the buttons only when
			// ContinueFlag is set.
			if (mResultCode != 0) {
				if ("jp.co.ixvano.action.RemoteUserMisTalken".equals(mIntentAction) 
					&& mResultCode == R.string.err_0002) {
					repreMisrecogButton();
				}

				finishEditTextActivity(mResultCode);
				judgeShowDialog(mResultCode);
				if (mResultCode != R.string.err_0001 && mResultCode != R.string.err_0002) {
					// ContinueFlag decides whether the buttons and dialogs are reset after an
					// error.
					if (continueFlag) {
						buttonAndDialoginit();
					}
					return;
				}
			}
			// err_0002 with ContinueFlag resets the screen. Otherwise DSR connects, including
			// after err_0001.
			if ("jp.co.ixvano.action.RemoteUseVoiceReco".equals(mIntentAction)) {
				if (mResultCode == R.string.err_0002 && continueFlag) {
				    buttonAndDialoginit();
				} else {
					mRemoteUseManager.connectDsr(mScnResParam, false);
				}

			} else if ("jp.co.ixvano.action.RemoteUserStartTalk".equals(mIntentAction)) {

				// The talk start moves the buttons to FIXED, the state checked later for the
				// change to TRANSLATING.
				setButtonState(ButtonState.FIXED);
				updateConsole(StateDetail.CALL_INPUT_VOICE);
				mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.INPUTTING_VOICE);

			} else if ("jp.co.ixvano.action.RemoteUseEndTalk".equals(mIntentAction)) {

				// Doneボタンが押された時のみ変更
				if (mButtontState.equals(ButtonState.FIXED)) {
					setButtonState(ButtonState.TRANSLATING);
					updateConsole(StateDetail.CALL_TRANSLATING);
					mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.TRANSLATING);
				}

			} else if ("jp.co.ixvano.action.RemoteUseRegular".equals(mIntentAction)) {
			    // 定期リクエスト
				Constants.Notice noticeInfo = (Constants.Notice) intent.getSerializableExtra("Notice");
				// While the description is shown, notices go to judgeActRemoteUseRegularRsp
				// instead of the switch below.
				if (mCurrentStateDetail.equals(StateDetail.INITIALIZE_DESCRIPTION)) {
					judgeActRemoteUseRegularRsp(noticeInfo);
				} else {
					switch (noticeInfo) {
					case NOTICE_TALK_INFO:
					case NOTICE_CALLING_RELEASE:
					case NOTICE_HOLDING:
					case NOTICE_HOLDING_RELEASE:
						// The response text is shown only when the message count is not blank and
						// is above zero.
						if (StringUtils.isNotBlank(mScnResParam.getMsgcount()) 
							&& Integer.valueOf(mScnResParam.getMsgcount()) > 0) {
							viewResponseText(mScnResParam);
						}
						// NOTICE_HOLDING leaves waitingFlag set; the other three notices in this
						// group clear it.
						if (noticeInfo != Constants.Notice.NOTICE_HOLDING) {
							waitingFlag = false;
						}
						// Only the two release notices return the screen to standby with speaking
						// enabled.
						if (noticeInfo == Constants.Notice.NOTICE_CALLING_RELEASE 
							|| noticeInfo == Constants.Notice.NOTICE_HOLDING_RELEASE) {
							dismissexplanDialog();
							setButtonState(ButtonState.SPEAK_ENABLED_TRUE);
							// ステータスの変更
							updateConsole(StateDetail.CALL_INITIALIZE);
							mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE);
						}
						break;
					// A retry-out is handled only while an utterance is in progress (FIXED or
					// TRANSLATING). In any other button state it is ignored.
					case NOTICE_RETRY_OUT:
						if (mButtontState.equals(ButtonState.TRANSLATING) 
							|| mButtontState.equals(ButtonState.FIXED)) {
							judgeShowDialog(R.string.err_0207);
							// ボタンの活性化
							setButtonState(ButtonState.SPEAK_ENABLED_TRUE);
							// ステータスの変更
							updateConsole(StateDetail.CALL_INITIALIZE);
							mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE);
						}
						break;
					// This is the same return to standby as retry-out, but with no dialog, and the
					// cards on the stage are restored.
					case NOTICE_REG_TIMEOUT:
						if (mButtontState.equals(ButtonState.TRANSLATING) 
							|| mButtontState.equals(ButtonState.FIXED)) {
							// ボタンの活性化
							setButtonState(ButtonState.SPEAK_ENABLED_TRUE);
							// ステータスの変更
							updateConsole(StateDetail.CALL_INITIALIZE);
							mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE);
							restoreCardsOnStage();
						}
						break;
					case NOTICE_APL_FINISH:
						finishActivity(true);
						break;
					case NOTICE_HTTP_RESP_ERROR:
						finishEditTextActivity(R.string.err_0208);
						judgeShowDialog(R.string.err_0208);
						break;
					case NOTICE_REG_REQ_ILLEGAL:
						finishEditTextActivity(R.string.err_9912);
						judgeShowDialog(R.string.err_9912);
						break;
					default:
						break;
					}
				}

			} else if ("jp.co.ixvano.action.RemoteUseTransration".equals(mIntentAction)
					|| "jp.co.ixvano.action.RemoteUserExit".equals(mIntentAction)) {
				// 何もしない

			} else if ("jp.co.ixvano.action.MainActivity.ACTION_DSR_COMPLETE".equals(mIntentAction)) {
				ScnRequestParameters mScnReqParam = mRemoteUseManager.getScnRequestParam();
				if (mScnResParam != null) {
					mScnReqParam.setJsessionId(mScnResParam.getJsessionid());
				}
				RequestBean mRequestBean = new RequestBean();
				final List mReqMsgList = new ArrayList();
				MessageBean mReqMsgBean = (MessageBean) mBundle.get("DSR_RESULT_FROM");
				MessageBean mTransMsgBean = (MessageBean) mBundle.get("DSR_RESULT_TO");

				// The own type is "1" for the "Org" indicator and "2" for anything else. It is
				// compared with the message id tail below.
				String mSelfType = ("Org".equals(mOTIndicator)) ? "1" : "2";
				// リクエスト電文作成
				String mMsgId = createMsgId();
				// The same id is used for the request message and the card, which ties a later
				// translation result to this card.
				mReqMsgBean.setMsgid(mMsgId);
				mRequestBean.setReqmsg(mReqMsgBean);
				mReqMsgList.add(mReqMsgBean);

				if (mTransMsgBean != null) {
					mRequestBean.setTransmsg(mTransMsgBean);
				} else {
					mRequestBean.setTransmsg((MessageBean) null);
				}
				mScnReqParam.setRequestInfo(mRequestBean);

				// カード作成
		        // メッセージIDの末尾が自分の種別と一致すれば自分のカード
		        boolean isOwner = mSelfType.equals(((MessageBean) mReqMsgList.get(0)).getMsgid().substring(18));

				// Index 0 of mTranslationLanguages is the source language and index 1 the target.
				int mFromLanguageIndex = mTranslationLanguages[0];
				int mToLanguageIndex = mTranslationLanguages[1];

				// 言語 from/to
				LanguageEnum languageEnumFrom = LanguageEnum.indexToLanguageEnum(mFromLanguageIndex);
				LanguageEnum languageEnumTo = LanguageEnum.indexToLanguageEnum(mToLanguageIndex);
				String fromLang = languageEnumFrom.Language();
				String toLang = languageEnumTo.Language();
				RemoteUseCard remoteUseCard = new RemoteUseCard();
				remoteUseCard.setMessageId(mMsgId);
				remoteUseCard.setOwner(isOwner);
				remoteUseCard.setType(TranslateCard.Type.TRANSLATING);
				remoteUseCard.setFavoritesId(-1L);
				remoteUseCard.setFavorited(false);
				remoteUseCard.setReplayable(true);
				remoteUseCard.setFromLanguage(fromLang);
				remoteUseCard.setToLanguage(toLang);
				// The card type is 7 for an own card and 8 for the partner's.
				remoteUseCard.setCardType(isOwner ? 7 : 8);
				mStageController.addCardAtLast(remoteUseCard);

				// speakingFlag is cleared before translation starts. A later DSR connection
				// failure then takes the retry path instead of showing a dialog.
				speakingFlag = false;
				mRemoteUseManager.translation(mScnReqParam);

				// ボタンの非活性化
				setButtonState(ButtonState.TRANSLATING);

				updateConsole(StateDetail.CALL_TRANSLATING);
				mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.TRANSLATING);

			} else if ("jp.co.ixvano.action.ACTION_DSR_CONNECTION_SUCCESS".equals(mIntentAction)) {

				dismissWaitDialog();

				// On a reconnect the start sound for this side's role is played and the flag is
				// cleared. A first connection goes to terminal recording mode instead.
				if (mReconnectFlg) {
					// 再接続フラグをクリア
					mReconnectFlg = false;

					if ("Org".equals(mOTIndicator)) {
						mRemoteUseManager.startSoundPlay(R.raw.org_start);
					} else {
						mRemoteUseManager.startSoundPlay(R.raw.term_start);
					}
				} else {
					startTerminalRecModeUse();
				}

			} else if ("jp.co.ixvano.action.ACTION_DSR_START_OF_SPEECH".equals(mIntentAction)) {
				// getTimeOnly marks a pre-check broadcast, which must not move the buttons or the
				// state.
				boolean mCallPreCheck = intent.getBooleanExtra("getTimeOnly", false);
				if (!mCallPreCheck) {
					setButtonState(ButtonState.FIXED);
					updateConsole(StateDetail.CALL_INPUT_VOICE);
					mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.INPUTTING_VOICE);
				}
			} else if ("jp.co.ixvano.action.ACTION_DSR_END_OF_SPEECH".equals(mIntentAction)) {
				boolean mCallPreCheck = intent.getBooleanExtra("getTimeOnly", false);
				if (!mCallPreCheck) {
					// The stop sound is played once. Once endEndSound is set, later end-of-speech
					// broadcasts skip both the sound and the change to TRANSLATING.
					if (endEndSound == false) {
						// 終了音再生
						endEndSound = true;
						ScnPlayResourceSound mScnPlayResourceSound = new ScnPlayResourceSound(
								mContext, END_SLEEP_TIME, END_WAIT_TIME, new EndSoundListner());
						if ("Org".equals(mOTIndicator)) {
	                         mScnPlayResourceSound.playResource(R.raw.org_stop, 2);
	                    } else {
	                    	mScnPlayResourceSound.playResource(R.raw.term_stop, 2);
	                    }
	                    // Doneボタンが押された時のみ変更
	                    if (mButtontState.equals(ButtonState.FIXED)) {
	                    	setButtonState(ButtonState.TRANSLATING);
	                        updateConsole(StateDetail.CALL_TRANSLATING);
	                        mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.TRANSLATING);

	                    }
					}
                }

			} else if ("jp.co.ixvano.action.ACTION_DSR_CONNECTION_FAILED".equals(mIntentAction)) {

				// statusId defaults to 40 when the extra is absent, and the value is used directly
				// as a dialog id.
				int mCommStatusId = intent.getIntExtra("statusId", 40);
				// While speaking, a connection failure shows the status dialog and resets the
				// buttons. Otherwise terminal mode is restarted, but only until readyToUseFlag is
				// set.
				if (speakingFlag) {
					judgeShowDialog(mCommStatusId);
					buttonAndDialoginit();
				} else {
					if (!readyToUseFlag) {
						startTerminalRecModeUse();
					}
				}
			} else if ("jp.co.ixvano.action.RemoteUserMisTalken".equals(mIntentAction)) {
			}
		}
	};

	/**
	 * ホーム画面からのバージョン確認を受信するブロードキャスト.
	 */
	private final BroadcastReceiver mHomeReceiver = new BroadcastReceiver() {

		public void onReceive(Context context, Intent intent) {
			ScnResponseParameters mResParamParam = null;
			String mIntentAction = intent.getAction();
			int mResultCode = 0;
			Bundle mBundle = intent.getExtras();
			if (mBundle != null) {
				mResultCode = mBundle.getInt("Result");
				mResParamParam = (ScnResponseParameters) mBundle.getSerializable("RESPONSE_PARAM");
			}
			if ("jp.co.ixvano.action.FaceUseCloudConfirm".equals(mIntentAction)) {
				// A nonzero result other than err_version_name is itself shown as the dialog.
				if (mResultCode != 0 && mResultCode != R.string.err_version_name) {
					getActivity().removeDialog(mResultCode);
					getActivity().showDialog(mResultCode, createBundle("Confirmation"));
					updateConsole(StateDetail.INITIALIZE);
					mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
				} else if (mResParamParam != null) {
					String mVersionInfoText = mResParamParam.getVersioninfomation();
					String mIdentificationResult = mResParamParam.getX_Result();
					final String vText = analysisVersionInfoText(mVersionInfoText);

					// 受信テキストにより出力
					if (StringUtils.isNotBlank(mIdentificationResult) 
						&& mResultCode != R.string.err_version_name) {
						// X_Result "97" or "96" shows err_0215, and version handling still
						// continues below.
						if (mIdentificationResult.equals("97") 
							|| mIdentificationResult.equals("96")) {
							getActivity().removeDialog(R.string.err_0215);
							getActivity().showDialog(R.string.err_0215, createBundle("Confirmation"));
							updateConsole(StateDetail.INITIALIZE);
							mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
						}
					}

					if (StringUtils.isNotBlank(vText)) {
						// バージョンチェックOK
						if (SCNCommonUtil.isViewVersionNameDialog(context, mResParamParam.getX_VersionName())) {
							mVersionInfo = vText;
							SharedPreferencesUtils.setLastUpdateVersion(getActivity().getApplicationContext(), mResParamParam.getX_VersionName());
							getActivity().removeDialog(100000);
							getActivity().showDialog(100000, createBundle("Home"));
							updateConsole(StateDetail.INITIALIZE);
							mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
						}
					} else {
						// Without version text, judgeVersionConfirm decides whether to request the
						// version again.
						if (judgeVersionConfirm()) {
							ScnRequestParameters mScn = new ScnRequestParameters(mContext);
							mRemoteUseManager.startVersionConfirm(mScn);
						} else {
							updateConsole(StateDetail.INITIALIZE);
							mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
						}
					}

				} else {
					if (judgeVersionConfirm()) {
						ScnRequestParameters mScn = new ScnRequestParameters(mContext);
						mRemoteUseManager.startVersionConfirm(mScn);
					} else {
						updateConsole(StateDetail.INITIALIZE);
						mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
					}

				}
			} else if ("jp.co.ixvano.action.AplStartVersionConfirm".equals(mIntentAction)) {

				if (mResParamParam != null) {
					String mIDInfo = mResParamParam.getVersioninfomation();
					String mIdentificationResult = mResParamParam.getX_Result();
					final String vText = analysisVersionInfoText(mIDInfo);

					// 受信テキストにより出力
					if (StringUtils.isNotBlank(mIdentificationResult)) {
						if (mIdentificationResult.equals("97") 
							|| mIdentificationResult.equals("96")) {
							getActivity().removeDialog(R.string.err_0215);
							getActivity().showDialog(R.string.err_0215, createBundle("Confirmation"));
						}
					}

					if (StringUtils.isNotBlank(vText)) {
						// バージョンチェックOK
						if (SCNCommonUtil.isViewVersionNameDialog(context, mResParamParam.getX_VersionName())) {
							mVersionInfo = vText;
							SharedPreferencesUtils.setLastUpdateVersion(getActivity().getApplicationContext(), mResParamParam.getX_VersionName());
							getActivity().removeDialog(100000);
							getActivity().showDialog(100000, createBundle("Home"));
						}
					}
				}
			}
			// Every action ends here in INITIALIZE/IDLE, so the branches above that set the same
			// state only repeat it.
			updateConsole(StateDetail.INITIALIZE);
			mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
		}
	};

	/**
	 * DSR接続前のバージョン確認、認証結果を受信する.
	 */
	private final BroadcastReceiver mConfirmationReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String mIntentAction = intent.getAction();
			int mResultCode = 0;
			ScnResponseParameters mParamParam = null;

			Bundle mBundle = intent.getExtras();
			// The wait dialog is dismissed before the result is checked, so it closes on errors
			// and on a broadcast with no extras too.
			dismissWaitDialog();
			if (mBundle != null) {
				mResultCode = mBundle.getInt("Result");
				mParamParam = (ScnResponseParameters) mBundle.getSerializable("RESPONSE_PARAM");
				// A nonzero result shows its dialog and ends the handling. Neither auth nor the
				// phone book runs.
				if (mResultCode != 0) {
					getActivity().removeDialog(mResultCode);
					getActivity().showDialog(mResultCode, createBundle("Confirmation"));
					return;
				}
                if ("jp.co.ixvano.action.AuthSyncNoAT".equals(mIntentAction)) {
					receiveAuth();
				} else if ("jp.co.ixvano.action.BerforeUseVersionConfirm".equals(mIntentAction)) {
				    // 起動前のバージョンチェック
					// 電話帳の権限確認
					if (PermissionUtils.remotePhoneBookCheckPermission(getActivity().getApplicationContext()).size() > 0
							&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						// API23以上の権限許可によるダイアログを表示する
						Intent mPermissionIntent = new Intent(getActivity(), PermissionActivity.class);
						mPermissionIntent.putExtra("checkpoint", "remotephonebook");
						startActivityForResult(mPermissionIntent, 5);
						startActivity(mPermissionIntent);
					} else {
						// 電話帳画面へ遷移
						Intent mIntent = new Intent(mContext, RemotePhoneBookActivity.class);
						mContext.startActivity(mIntent);
					}
				}
			}
		}
	};

	private ScnRequestParameters mRecAgreementParam = null;
	private boolean agreeOkFlag = false;
	private boolean agreeCancelFlag = false;
	/**
	 * 録音同意の結果を受信するブロードキャスト.
	 */
	private BroadcastReceiver mRecAgreementReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String mIntentAction = intent.getAction();
			if ("jp.co.ixvano.action.APPLICATION_EXIT".equals(mIntentAction)) {
				getActivity().finish();
			} else {
				Bundle mBundle = intent.getExtras();
				int mResultCode = mBundle.getInt("Result");

				// Once agreeCancelFlag is set, error dialogs are suppressed. Processing continues
				// after the dialog either way.
				if (mResultCode != 0 && !agreeCancelFlag) {
					getActivity().removeDialog(mResultCode);
					getActivity().showDialog(mResultCode, createBundle("RecAgreement"));
				}
				ScnResponseParameters mParamParam = (ScnResponseParameters) mBundle.getSerializable("RESPONSE_PARAM");
				// A missing response shows err_9911 and stops before the session id or agreement
				// are handled.
				if (mParamParam == null) {
					getActivity().removeDialog(R.string.err_9911);
					getActivity().showDialog(R.string.err_9911, createBundle("RecAgreement"));
					return;
				}
				// JSessionID
				if (mParamParam != null && StringUtils.isNotEmpty(mParamParam.getJsessionid())) {
					mRecAgreementParam.setJsessionId(mParamParam.getJsessionid());
					ScnRequestInfo.setJsessionId(mParamParam.getJsessionid());
				}

				if ("jp.co.ixvano.action.RemoteUseAgreement".equals(mIntentAction) 
					&& !agreeCancelFlag) {
					judgeActRemoteUseAgreementRsp(mParamParam);
				}
			}
		}
	};

	private final BroadcastReceiver mProvisionalReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(final Context context, final Intent intent) {

			String mIntentAction = intent.getAction();
			Bundle mBundle = intent.getExtras();
			int mResultCode = 0;
			// The last provisional intent is kept whatever its action or result.
			mProvisionalIntent = intent;

			// callDisconnect is cleared on every provisional broadcast.
			callDisconnect = false;

			if (mBundle != null) {
				mResultCode = mBundle.getInt("Result");

			}
			if (mResultCode != 0) {
				getActivity().removeDialog(mResultCode);
				getActivity().showDialog(mResultCode, createBundle("Provisional"));
				// err_0001 continues after its dialog; every other nonzero result stops here.
				if (mResultCode != R.string.err_0001) {
					return;
				}
			}

			if ("jp.co.ixvano.action.StartAplConnect".equals(mIntentAction) ||
					"jp.co.ixvano.action.RemoteUseAplReConnect".equals(mIntentAction)) {
				final int mMainCallStatus = TelephonyInfo.getCallStatus(getActivity());
				// Unless TelephonyInfo reports call status 2, the connect is abandoned: the wait
				// dialog is removed and the screen goes to CALL_TERMINATION.
				if (2 != mMainCallStatus) {
					getActivity().removeDialog(R.string.dialog_title_wait_message); // 処理中ダイアログを消す
					updateConsole(StateDetail.CALL_TERMINATION);
					mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
					return;
				}
			}

			if ("jp.co.ixvano.action.StartAplConnect".equals(mIntentAction) ||
					"jp.co.ixvano.action.RemoteUseAplReConnect".equals(mIntentAction)) {
				mAplResponseParam = (ScnResponseParameters) mBundle.getSerializable("RESPONSE_PARAM");
				if (mAplResponseParam == null) {
					dismissWaitDialog();
					getActivity().removeDialog(R.string.err_9911);
					getActivity().showDialog(R.string.err_9911, createBundle("Provisional"));
					return;
				}

				reqProvisionalParam = new ScnRequestParameters(mContext);
				// The object returned by initialize() replaces the one built on the line above.
				reqProvisionalParam = initialize(mAplResponseParam);

		        mInterpreterPhoneMainActivity.attachOverlayLanguage(mTranslationLanguages[0], mTranslationLanguages[1]);

		        // リモートの入力促し及び完了ボタン文字言語を変更します
                int selectedLanguageIndex = getSelfLang();
                // setTextLocale needs API 17 (JELLY_BEAN_MR1). Older devices keep the default
                // locale for both labels.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
	                Locale locale = LanguageEnum.preferencesIndexToLocale(selectedLanguageIndex);
	                if (null != locale) {
	                    mInputVoiceStartText.setTextLocale(locale);
	                    mInputVoiceFinishText.setTextLocale(locale);
	                }
                }
                String[] start_labs = mContext.getResources().getStringArray(R.array.speak_start);
                // Both label arrays are indexed through getSelectLanguageIndex, so each array
                // needs an entry for every index it can return.
                mInputVoiceStartText.setText(start_labs[LanguageEnum.getSelectLanguageIndex(selectedLanguageIndex)]);
                String[] done_labs = mContext.getResources().getStringArray(R.array.speak_done);
                mInputVoiceFinishText.setText(done_labs[LanguageEnum.getSelectLanguageIndex(selectedLanguageIndex)]);

				// connect runs before the role check, so it happens for both "Org" and other
				// indicators, roaming included.
				mRemoteUseManager.connect(reqProvisionalParam, mRemoteUseReceiver);
				
				// The indicator match ignores case. The "Org" side goes on regardless of X_Result.
				if ("Org".equalsIgnoreCase(mAplResponseParam.getX_OTIndicator())) {
					isFromProv = true;

					aplConnectResProcessor(mAplResponseParam);

				} else {
					if ("00".equals(mAplResponseParam.getX_Result())) {
						// On the other side, provider 1 shows the roaming dialog instead of
						// continuing the connection.
						if (TelephonyInfo.getProvider(mContext) == 1) {
							// ローミング
							getActivity().removeDialog(R.string.inter_roaming);
							getActivity().showDialog(R.string.inter_roaming, createBundle("Provisional"));
						} else {
							isFromProv = true;

							aplConnectResProcessor(mAplResponseParam);
						}
					} else {
						// A result other than "00" starts the recording agreement with the
						// description state, unless roaming.
						dismissWaitDialog();
				        if (TelephonyInfo.getProvider(mContext) == 1) {
				            // ローミング
				            getActivity().removeDialog(R.string.inter_roaming);
				            getActivity().showDialog(R.string.inter_roaming, createBundle("Provisional"));
				        }else{
				        	updateConsole(StateDetail.INITIALIZE_DESCRIPTION);
							mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE);
				        	startRecAgreement(intent);
				        }
					}
				}
			} else if ("jp.co.ixvano.action.APPLICATION_EXIT".equals(mIntentAction)) {
				getActivity().finish();

			}
		}
	};

	private Dialog mEditTextDialog = null;

    private final Runnable loadInfomationText = new Runnable() {

        @Override
        public void run() {
            // mChangeStateMills is the time of the last state change. A run within 500 ms of it is
            // skipped; for example, a change at t=1000 followed by a run at t=1400 does nothing.
            if (System.currentTimeMillis() - mChangeStateMills < 500) {
                // 500ミリ秒以内に変更された場合は何もしない
                LogUtils.d("RemoteUseFragment", "loadInfomationText", "Changed state already.");

                return;
            }

            switch (mCurrentStateDetail) {
            case PROVISIONING:
                // 起動前状態時に準備中テキストを表示する
                mInfomationText.setText(mContext.getResources().getString(R.string.facing_use_preparing));
                mInfomationText.setVisibility(View.VISIBLE);
                break;
            case INITIALIZE_DESCRIPTION:
            case CALL_INITIALIZE:
                // 待受状態時はロック中のみ準備中テキストを表示する
                if (mCurrentLockState.equals(InterpreterPhoneMainActivity.LockState.UNLOCKED)) {
                    break;
                }
                mInfomationText.setText(mContext.getResources().getString(R.string.facing_use_preparing));
                mInfomationText.setVisibility(View.VISIBLE);
                break;
            case PROCESSING:
            	mInfomationText.setText(mContext.getResources().getString(R.string.facing_use_preparing));
                mInfomationText.setVisibility(View.VISIBLE);
                break;
            case CALL_TRANSLATING:
                // 翻訳中状態時に翻訳中テキストを表示する
                mInfomationText.setText(mContext.getResources().getString(R.string.facing_use_translating));
                mInfomationText.setVisibility(View.VISIBLE);
                break;
            case CALL_INPUT_VOICE:
                break;
            case CALL_TERMINATION:
                break;
            default:
                break;
            }

        }
    };

    private final Runnable loadLayoutInfomationIcon = new Runnable() {

        @Override
        public void run() {
            // The icon waits 1000 ms, twice the text's delay. Between 500 and 1000 ms after a
            // change the text can show while the icon is still skipped.
            if (System.currentTimeMillis() - mChangeStateMills < 1000) {
                // 1000ミリ秒以内に変更された場合は何もしない
            	LogUtils.d("RemoteUseFragment", "loadLayoutInfomationIcon", "Changed state already.");
                return;
            }

            switch (mCurrentStateDetail) {
            case PROVISIONING:
                // 起動前状態時にインフォメーションアイコンを表示する
                mInfomationIcon.setBackgroundResource(R.drawable.parts_preparing_animation);
                ((AnimationDrawable)mInfomationIcon.getBackground()).start();
                mInfomationIcon.setVisibility(View.VISIBLE);
                break;
            case INITIALIZE_DESCRIPTION:
            case CALL_INITIALIZE:
                // 待受状態時はロック中のみインフォメーションアイコンを表示する
                if (mCurrentLockState.equals(InterpreterPhoneMainActivity.LockState.UNLOCKED)) {
                    break;
                }
                mInfomationIcon.setBackgroundResource(R.drawable.parts_preparing_animation);
                ((AnimationDrawable)mInfomationIcon.getBackground()).start();
                mInfomationIcon.setVisibility(View.VISIBLE);
                break;
            case PROCESSING:
            case CALL_TRANSLATING:
                // 処理中、翻訳中状態時にインフォメーションアイコンを表示する
                mInfomationIcon.setBackgroundResource(R.drawable.parts_preparing_animation);
                ((AnimationDrawable)mInfomationIcon.getBackground()).start();
                mInfomationIcon.setVisibility(View.VISIBLE);
                break;
            case CALL_INPUT_VOICE:
                break;
            case CALL_TERMINATION:
                break;
            default:
                break;
            }
        }
    };
}
