package com.ixvano.android.voicetranslation.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.bean.LanguageBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestInfo;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.billing.InAppBillingHelper;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.card.RemoteUseCard;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.common.utils.ScnDialogUtils;
import com.ixvano.android.voicetranslation.common.utils.ScnListenerUtils;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerBase;
import com.ixvano.android.voicetranslation.manager.RemoteUseManager;
import com.ixvano.android.voicetranslation.manager.UiBroadcastManager;
import com.ixvano.android.voicetranslation.service.ScnConnectService;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * This fragment drives the remote translation screen. A single StateDetail value decides which
 * console controls are shown and enabled.
 */
public class RemoteUseFragment extends Fragment implements ActivityEventDelegator {
    private Context mContext;


    private InterpreterManagerBase mRemoteUseManager = null;


    /** 呼び出し元のActivity */
    private InterpreterPhoneMainActivity mInterpreterPhoneMainActivity = null;

    /**
     * 状態
     */
    public enum StateDetail {
        /** 与信 */
        PROVISIONING,
        /** 利用開始前 */
        INITIALIZE,
        /** 処理中 */
        PROCESSING,
        /** 呼び出し状態 */
        CALL_INITIALIZE,
        /** 話しかけ準備完了 */
        CALL_INPUT_VOICE,
        /** 翻訳中状態 */
        CALL_TRANSLATING,
        /** 翻訳表示 */
        CALL_TRANSLATED_VIEW_CARD,
        /** 通話終了状態 */
        CALL_TERMINATION,
        /** 利用開始前説明画面 */
        INITIALIZE_DESCRIPTION
    }

    /**
     * These are the button modes passed to setButtonState. They are independent of StateDetail.
     */
    private enum ButtonState {
        SPEAK_ENABLED_FALSE, SPEAK_ENABLED_TRUE, FIXED, TRANSLATING, TRANSLATING_VIEW_CARD, SPEAK_PRESS_ENABLED_FALSE
    }

    private Handler mHandler;

    private StageController mStageController = null;

    /**
     * The indicator starts empty and is only replaced by a non-empty server value.
     */
    private String mOTIndicator = StringUtils.EMPTY;

    private String resultOld = StringUtils.EMPTY;

    private boolean isFinishing;
    
    /** ScnCallDisconnect済みフラグ */
    private boolean callDisconnect;
    
    /** 通話開始カードが追加済みか否か */
    private boolean addCallStartCard;
    /** 現在のダイアログ */
    private Dialog mCurrentDialog;

    // 説明ダイアログ用ID
    private int progressId;
    
    /** 選択されている言語 */
    private LanguageBean mLanguage;

    /**
     * Delay in milliseconds before the info text is shown.
     */
    private final static int LOAD_INFOMATION_TEXT_DELAY = 500;
    /**
     * Delay in milliseconds before the info icon is shown, so it appears 500 ms after the text.
     */
    private final static int LOAD_LAYOUT_INFOMATION_ICON_DELAY = 1000;
    
    //-- 遠隔翻訳インフレート済みの画面View
    /** 音声入力を開始するボタン */
    private View mInputVoiceStart;
    /** 音声入力を終了するボタン */
    private View mInputVoiceFinish;
    /** 翻訳機能を終了するボタン */
    private View mCallFinish;
    /** 話しかけ準備完了 処理中View*/
    private View mProcessingInfo;
    /** 相手選択 */
    private View mPartnerSelect;
    /** 利用開始ボタン */
    private View mInputStart;
    /** IN CALL表示 */
    private View mCallingController;
    /** IN CALL 固定文言TextView */
    private TextView mCallingTextView;
    /** 情報アイコン */
    private ImageView mInfomationIcon;
    /** 情報テキスト */
    private TextView mInfomationText;
    
    private InterpreterPhoneMainActivity.LockState mCurrentLockState;
    private StateDetail mCurrentStateDetail;
    /**
     * Wall-clock milliseconds of the last state change that was not CALL_TRANSLATING to
     * CALL_TRANSLATING.
     */
    private long mChangeStateMills;
    private StateDetail mPreviousStateDetail;

    /**
     * These tracking flags are only ever set to true, on the first unlocked entry into each state.
     */
    private boolean mIsCallInitTracked;
    private boolean mIsInitTracked;
    /** 初回の解錠だったか判定フラグ */
    private boolean mIsFirstUnlockdOnCallInitialize;

    StateChangeReceiver mStateChangeReceiver;

    /** Homeキー監視 */
    private final BroadcastReceiver mHomeReceiver;

    /** 確認応答受信 */
    private final BroadcastReceiver mConfirmationReceiver;

    /**
     * These record the user's answer on the description screen. Teardown reads them to decide
     * whether to disconnect the call.
     */
    private boolean agreeOkFlag;
    private boolean agreeCancelFlag;

    /** 確認画面中の確認応答受信 */
    private BroadcastReceiver mRecAgreementReceiver = null;

    /** 暫定与信関連のイベントハンドリング */
    private final BroadcastReceiver mProvisionalReceiver;

    /** 通信Exception */
    private Dialog mEditTextDialog;

    /** 情報テキストの遅延表示 */
    private final Runnable loadInfomationText;
    /** 情報アイコンの遅延表示 */
    private final Runnable loadLayoutInfomationIcon;

    /**
     * Only RemoteUseCard entries are locked. The list is refreshed so the change shows on screen.
     */
    private void setDeleteDisable() {
        int count = mStageController.getCountCards();
        for (int i = 0; i < count; i++) {
            Card card = mStageController.getCardAt(i);

            if (card instanceof RemoteUseCard) {
                ((RemoteUseCard) card).setDeletable(false);
            }
        }
        mStageController.notifyDataSetChanged();
    }

    /**
     * This is the counterpart of setDeleteDisable and unlocks only RemoteUseCard entries.
     */
    private void setDeleteable() {
        int count = mStageController.getCountCards();
        for (int i = 0; i < count; i++) {
            Card card = mStageController.getCardAt(i);

            if (card instanceof RemoteUseCard) {
                ((RemoteUseCard) card).setDeletable(true);
            }
        }
        mStageController.notifyDataSetChanged();
    }

    /**
     * This removes only cards that are still translating. Finished translation cards and cards of
     * other types stay.
     */
    private void deleteTranslatingCardsOnStage() {
        mStageController.deleteCards(new StageController.CardCondition() {
            @Override
            public boolean isMatch(Card card) {
                return (card instanceof TranslateCard &&
                        ((TranslateCard) card).getTranslateType() == TranslateCard.Type.TRANSLATING);
            }
        });
    }

    /**
     * ボタンとダイアログを呼び出し状態に戻す
     */
    private void buttonAndDialoginit() {
        // The wait dialog is removed first, so the console is not left behind it when the state
        // returns to idle.
        dismissWaitDialog();
        setButtonState(ButtonState.SPEAK_ENABLED_TRUE);
        updateConsole(StateDetail.CALL_INITIALIZE);
        mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE);
    }

    /**
     * 言語設定
     * @param parameters
     */
    private ScnRequestParameters initialize(ScnResponseParameters parameters) {
        // The session id is stored both on this request and in the shared ScnRequestInfo, so later
        // requests carry it too.
        ScnRequestParameters sendParams = new ScnRequestParameters(mContext);

        // JSESSIONIDセット
        sendParams.setJsessionId(parameters.getJsessionid());
        ScnRequestInfo.setJsessionId(parameters.getJsessionid());

        // 翻訳言語の設定
        setTranslationLanguage(parameters);

        //言語選択ダイアログの表示
        sendParams = showSelectLang(sendParams);

        // Speaking stays disabled until language selection completes.
        setButtonState(ButtonState.SPEAK_ENABLED_FALSE);

        // result格納
        resultOld = parameters.getX_Result();

        // X-OTIndicator設定
        if (StringUtils.isNotEmpty(parameters.getX_OTIndicator())) {
            // An empty indicator keeps the value from an earlier response.
            mOTIndicator = parameters.getX_OTIndicator();
        }

        // Only the first language in the response is kept. A null or empty list leaves mLanguage
        // unchanged.
        if (parameters.getLang() != null && !parameters.getLang().isEmpty())
            mLanguage = (LanguageBean) parameters.getLang().get(0);


        return sendParams;
    }

    @Override
    public void onBackPressed() {
    	// In call and processing states, Back asks for confirmation. In pre-call and terminated
    	// states, Back exits the app at once.
    	switch (mCurrentStateDetail) {
			case CALL_INITIALIZE:
            case CALL_INPUT_VOICE:
            case CALL_TRANSLATING:
            case CALL_TRANSLATED_VIEW_CARD:
            case PROCESSING:
            	judgeShowDialog(R.string.dialog_title_remote_end);
	            break;
			case PROVISIONING:
            case INITIALIZE:
            case INITIALIZE_DESCRIPTION:
            case CALL_TERMINATION:
                if (mCurrentStateDetail
                        .equals(StateDetail.INITIALIZE_DESCRIPTION)) {
                    // The reference is nulled after unregistering so that this receiver is not
                    // unregistered a second time.
                    if (mRecAgreementReceiver != null) {
                        LocalBroadcastManager.getInstance(mContext)
                                .unregisterReceiver(mRecAgreementReceiver);
                        mRecAgreementReceiver = null;
                    }
                    stopRecAgreementRegularService();
                    // agreeCancelFlag is set before the decline is sent so that
                    // finishApplicationProcess does not also disconnect the call.
                    if (!agreeOkFlag) {
                        // 不同意を通知
                        agreeCancelFlag = true;
                        mRemoteUseManager.startAgreement(0);
                    }
        		}
                // アプリ終了を通知
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("jp.co.ixvano.action.APPLICATION_EXIT"));
                //アプリケーション終了
                ((Activity)mContext).finish();
			 	break;
			default://それ以外の状態におけるバックキー処理
                break;
        }
    }

    /**
     * アクティビティ終了処理
     */
    private void finishActivity(boolean isRemoteUseFinished) {
        // isFinishing makes the teardown run only once, even if several end events arrive.
        if (!isFinishing) {
        	isFinishing = true;
        	stopRegularService();

            // マネージャクラスを破棄
            mRemoteUseManager.disconnect();

            ScnRequestInfo.initAllItems();

            // callDisconnect makes the app-side disconnect happen at most once. It is only
            // attempted during an off-hook call; with no active call the connect service is shut
            // down instead.
            if (!callDisconnect) {
            	TelephonyManager tManager = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
                switch (tManager.getCallState()) {
                case TelephonyManager.CALL_STATE_OFFHOOK:
	                RemoteUseManager remoteUseManager = (RemoteUseManager)mRemoteUseManager;
	                remoteUseManager.disconnectApl();
	                callDisconnect = true;
	                break;
                default:
                    ScnConnectService.shutdown();
                    break;
				}
            }

            // true keeps the activity and returns the screen to idle; false closes the activity.
            if (isRemoteUseFinished) {
                dismissCurrentDialog();
                dismissEditTextDialog();
                restoreCardsOnStage();
                updateConsole(StateDetail.CALL_TERMINATION);
                mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
                mInterpreterPhoneMainActivity.detachOverlayLanguage();
            } else {
                getActivity().finish();
            }

            // The run mode is cleared on both paths. getActivity() is still attached right after
            // finish(), so this call comes after the branch.
            SharedPreferencesUtils.setRunMode(getActivity().getApplicationContext(), false);
        }
    }

    /**
     * 現在のダイアログを消す
     */
    private void dismissCurrentDialog() {
        // The reference is only cleared when the dialog is showing. A hidden dialog stays
        // referenced.
        if (mCurrentDialog != null && mCurrentDialog.isShowing()) {
            mCurrentDialog.dismiss();
            mCurrentDialog = null;
        }
    }

    /**
     * 通信Exceptionのダイアログを消す
     */
    private void dismissEditTextDialog() {
        // This follows the same rule as dismissCurrentDialog: the reference is only cleared when
        // the dialog is showing.
        if (mEditTextDialog != null && mEditTextDialog.isShowing()) {
            mEditTextDialog.dismiss();
            mEditTextDialog = null;
        }
    }

    /**
     * 終了ダイアログを作成する
     * @return Dialog
     */
    private Dialog finishDialog() {
        return new ScnDialogUtils().commonCreateDialog(mContext, 0, 0,
                R.string.dialog_title_remote_end, R.string.call_end_confirmation_dialog_button_quit, R.string.dialog_button_cancel,
                true, new DialogOkClickListener(), new ScnListenerUtils.DialogCancelClickListener());
    }

    /**
     * 説明ダイアログを消す
     */
    private void dismissexplanDialog() {
        ((Activity) mContext).removeDialog(progressId);
    }

    /**
     * 待ち受け中ダイアログを消す
     */
    private void dismissWaitDialog() {
        ((Activity) mContext).removeDialog(R.string.dialog_title_wait_message);
    }

    /**
     * All receivers are unregistered before the connections are torn down, so no broadcast reaches
     * the fragment during teardown.
     */
    private void finishApplicationProcess() {
        // 疎通状態変更レシーバー削除
        UiBroadcastManager.getInstance(getActivity()).unregisterReceiver(
                mStateChangeReceiver);
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(mContext);
        instance.unregisterReceiver(mConfirmationReceiver);

        instance.unregisterReceiver(mProvisionalReceiver);

        instance.unregisterReceiver(mRecAgreementReceiver);
        instance.unregisterReceiver(mHomeReceiver);
        mRemoteUseManager.disconnect();
        stopRegularService();
        stopRecAgreementRegularService();

        if (!callDisconnect) {
            TelephonyManager tManager = (TelephonyManager) mContext
                    .getSystemService(Context.TELEPHONY_SERVICE);
            switch (tManager.getCallState()) {
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // While off-hook, the app is disconnected in every call state, and in the
                    // description state unless the user explicitly declined. After a decline, and
                    // in the other states, nothing is sent while off-hook.
                    if (mCurrentStateDetail.equals(StateDetail.PROCESSING)
                            || mCurrentStateDetail
                                    .equals(StateDetail.CALL_INITIALIZE)
                            || mCurrentStateDetail
                                    .equals(StateDetail.CALL_INPUT_VOICE)
                            || mCurrentStateDetail
                                    .equals(StateDetail.CALL_TRANSLATING)
                            || mCurrentStateDetail
                                    .equals(StateDetail.CALL_TRANSLATED_VIEW_CARD)) {
                        RemoteUseManager remoteUseManager = (RemoteUseManager) mRemoteUseManager;
                        remoteUseManager.disconnectApl();
                        callDisconnect = true;
                    } else if (mCurrentStateDetail.equals(StateDetail.INITIALIZE_DESCRIPTION)) {
                        if (agreeOkFlag) {
                            RemoteUseManager remoteUseManager = (RemoteUseManager) mRemoteUseManager;
                            remoteUseManager.disconnectApl();
                            callDisconnect = true;
                        } else if (!agreeCancelFlag) {
                            RemoteUseManager remoteUseManager = (RemoteUseManager) mRemoteUseManager;
                            remoteUseManager.disconnectApl();
                            callDisconnect = true;
                        }
                    }
                    break;
                default:
                    ScnConnectService.shutdown();
                    break;
            }
        }
    }

    /** アップデート要求確認 */
    private boolean judgeVersionConfirm() {

        // 本日確認済みなら再確認しない
        String date = SharedPreferencesUtils.getLastUpdateCheckDate(mContext);

        if (StringUtils.isNotBlank(date)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            try {
                Date d = sdf.parse(date);
                // Formatting and re-parsing today's date drops the time of day, so the comparison
                // is made on whole days.
                Date currentDate = sdf.parse(sdf.format(new Date()));
                int cmp = currentDate.compareTo(d);
                // A stored date equal to today or later skips the check. An unparsable stored date
                // falls through, is overwritten with today, and lets the check run.
                if (cmp <= 0) {
                    return false;
                }
            } catch (ParseException e) {
                // 何もしない
            }
        }
        // 今日の日付を設定
        String currentDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
        SharedPreferencesUtils.setLastUpdateCheckDate(mContext, currentDate);
        return true;
    }

    /**
     * アプリ終了時に呼び、リソースを開放
     */
    private void clearResource() {
    	// The drawables are released from the cached views first, then from the three inflated
    	// containers, which may also hold children that are not cached.
    	cleanupView(mInputVoiceStart);
    	cleanupView(mInputVoiceFinish);
    	cleanupView(mCallFinish);
    	cleanupView(mProcessingInfo); 
    	cleanupView(mPartnerSelect);
    	cleanupView(mInputStart);
    	cleanupView(mCallingController);
    	cleanupView(mCallingTextView);
    	cleanupView(mInfomationIcon);
    	cleanupView(mInfomationText);
        
    	cleanupView(getActivity().findViewById(R.id.parts_remoteuse_partner_controller));
    	cleanupView(getActivity().findViewById(R.id.parts_infomation_bar));
    	cleanupView(getActivity().findViewById(R.id.parts_remoteuse_controller));
    	
    }
    
    /**
     * 再帰的にViewの子Viewに含まれるDrawableをnullにする
     * 
     * @param v
     */
    private void cleanupView(final View v) {
    	// A view that was never inflated is skipped, so this can run on a partly built screen.
    	if (v == null) {
    		return;
    	}
    	
    	if (v instanceof ImageButton) {
    		((ImageButton)v).setImageDrawable(null);
    	} else if (v instanceof ImageView) {
    		((ImageView)v).setImageDrawable(null);
    	}

    	// The child count is read once. The whole subtree is visited depth-first.
    	if (v instanceof ViewGroup) {
    		ViewGroup vg = (ViewGroup)v;
    		final int count = vg.getChildCount();
    		for (int i = 0; i < count; i++) {
    			cleanupView(vg.getChildAt(i));
    		}
    	}
    }

    /**
     * 呼び出し中のボタン表示の動的変更を行う。状況に応じて状態を変更する
     * 
     * @param stateDetail
     *            状態
     */
    private void updateConsole(final StateDetail stateDetail) {
        // This overload treats the screen as unlocked.
        updateConsole(stateDetail, InterpreterPhoneMainActivity.LockState.UNLOCKED);
    }

    private void updateConsole(final StateDetail stateDetail, InterpreterPhoneMainActivity.LockState lockState) {
        // The previous state is recorded before the switch so the per-state handlers can compare
        // against it.
        mPreviousStateDetail = mCurrentStateDetail;
        mCurrentStateDetail = stateDetail;
        mCurrentLockState = lockState;
        
        // The timestamp is kept when a CALL_TRANSLATING update follows another CALL_TRANSLATING
        // update, so mChangeStateMills marks when translating began; any other transition resets
        // it.
        if (mPreviousStateDetail != StateDetail.CALL_TRANSLATING || mCurrentStateDetail != StateDetail.CALL_TRANSLATING) {
            mChangeStateMills = System.currentTimeMillis();
        }

        switch (stateDetail) {
            case PROVISIONING:
                updateConsoleToProvisioning();
                break;

            case INITIALIZE:
                updateConsoleToInitialize(lockState);
                break;

            case INITIALIZE_DESCRIPTION:
                updateConsoleToInitializeDescription(lockState);
                break;

            case CALL_TERMINATION:
                updateConsoleToCallTermination();
                break;

            case CALL_INITIALIZE:
                updateConsoleToCallInitialize(lockState);
                break;

            case CALL_INPUT_VOICE:
                updateConsoleToCallInputtingVoice();
                break;

            case CALL_TRANSLATING:
                updateConsoleToCallTranslating();
                break;

            case CALL_TRANSLATED_VIEW_CARD:
                updateConsoleToCallViewCard();
                break;

            case PROCESSING:
                updateConsoleToProcessing();
                break;

            default:
                break;
        }
    }

    /**
     * 処理中表示の状態
     */
    private void updateConsoleToProcessing() {
        mInputVoiceStart.setEnabled(false);
        mInputVoiceStart.setVisibility(View.VISIBLE);
        mInputVoiceFinish.setEnabled(false);
        mInputVoiceFinish.setVisibility(View.GONE);
        mProcessingInfo.setVisibility(View.GONE);
        mPartnerSelect.setVisibility(View.GONE);
        // With no text, the bar is hidden. With text, it stays INVISIBLE, which keeps its layout
        // space until the delayed runnables show it.
        if (mInfomationText.getText().length() <= 0) {
            mInfomationText.setVisibility(View.GONE);
        } else {
            mHandler = new Handler();
            mHandler.postDelayed(loadInfomationText, LOAD_INFOMATION_TEXT_DELAY);
            mHandler.postDelayed(loadLayoutInfomationIcon, LOAD_LAYOUT_INFOMATION_ICON_DELAY);
            mInfomationText.setVisibility(View.INVISIBLE);
        }
    }

    /** 与信状態 */
    private void updateConsoleToProvisioning() {
        mInputVoiceStart.setEnabled(false);
        mInputVoiceStart.setVisibility(View.VISIBLE);
        mInputVoiceFinish.setEnabled(false);
        mInputVoiceFinish.setVisibility(View.GONE);
        mProcessingInfo.setVisibility(View.GONE);
        mPartnerSelect.setEnabled(false);
        mInfomationIcon.setVisibility(View.GONE);
        mInfomationText.setVisibility(View.INVISIBLE);
        // The text and icon are hidden now and brought back after 500 ms and 1000 ms.
        mHandler = new Handler();
        mHandler.postDelayed(loadInfomationText, LOAD_INFOMATION_TEXT_DELAY);
        mHandler.postDelayed(loadLayoutInfomationIcon, LOAD_LAYOUT_INFOMATION_ICON_DELAY);

        // The version check runs only when the billing server time is known and the MVNO status
        // has been checked. Otherwise a cloud request is started instead.
        if (InAppBillingHelper.getInstance().isSetServerResponseTime()
                && !TelephonyInfo.MVNOStatus.RESULT_UNCHECKED.equals(TelephonyInfo.getMVNOStatus())) {
            if (judgeVersionConfirm()) {
                ScnRequestParameters sendParams = new ScnRequestParameters(mContext);
                mRemoteUseManager.startVersionConfirm(sendParams);
            } else {
                // This is a nested state change made from inside updateConsole, so the previous
                // state becomes PROVISIONING.
                updateConsole(RemoteUseFragment.StateDetail.INITIALIZE);
                mInterpreterPhoneMainActivity
                        .notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
            }
        } else {
            ScnRequestParameters sendParams = new ScnRequestParameters(mContext);
            RemoteUseManager remoteUseManager = (RemoteUseManager) mRemoteUseManager;
            remoteUseManager.startCloudRequest(sendParams);
        }
    }

    /*
     * 未起動状態 相手検索画面
     */
    private void updateConsoleToInitialize(InterpreterPhoneMainActivity.LockState lockState) {
        // While locked, partner selection is disabled and the info bar is removed.
        if (InterpreterPhoneMainActivity.LockState.UNLOCKED.equals(lockState)) {
            if (!mIsInitTracked) {
                mIsInitTracked = true;
            }

            mPartnerSelect.setEnabled(true);
            mInfomationIcon.setVisibility(View.GONE);
            mInfomationText.setVisibility(View.VISIBLE);
            mInfomationText.setText(mContext.getResources().getString(R.string.select_perty_message));
        } else {
            mPartnerSelect.setEnabled(false);
            mInfomationIcon.setVisibility(View.GONE);
            mInfomationText.setVisibility(View.GONE);
        }
    }

    /**
     * 利用開始前の状態
     */
    private void updateConsoleToCallInitialize(InterpreterPhoneMainActivity.LockState lockState) {
        // The start button is hidden in the call states whatever the lock state.
        mInputStart.setEnabled(false);
        mInputStart.setVisibility(View.GONE);

        if (InterpreterPhoneMainActivity.LockState.UNLOCKED.equals(lockState)) {
            if (!mIsCallInitTracked) {
                mIsCallInitTracked = true;
            }

            mInputVoiceStart.setEnabled(true);
            mInputVoiceStart.setVisibility(View.VISIBLE);
            mInputVoiceFinish.setEnabled(false);
            mInputVoiceFinish.setVisibility(View.GONE);
            
            mProcessingInfo.setVisibility(View.GONE);
            mInfomationIcon.setVisibility(View.GONE);
            mPartnerSelect.setVisibility(View.GONE);

            mCallingController.setVisibility(View.VISIBLE);
            String callingText = mContext.getResources().getString(R.string.call_busy);
            mCallingTextView.setText(callingText);

            mInfomationText.setVisibility(View.VISIBLE);
            mInfomationText.setText(mContext.getResources().getString(R.string.remote_use_please_speak));
        } else {
            // While locked, the IN CALL label still shows, but voice input is disabled and the
            // info appears after a delay.
            mCallingController.setVisibility(View.VISIBLE);
            String callingText = mContext.getResources().getString(R.string.call_busy);
            mCallingTextView.setText(callingText);
            
            mPartnerSelect.setVisibility(View.GONE);
            mPartnerSelect.setEnabled(false);

            mInputVoiceStart.setVisibility(View.VISIBLE);
            mInputVoiceStart.setEnabled(false);

            mInfomationIcon.setVisibility(View.GONE);
            mInfomationText.setVisibility(View.INVISIBLE);
            mHandler = new Handler();
            mHandler.postDelayed(loadInfomationText, LOAD_INFOMATION_TEXT_DELAY);
            mHandler.postDelayed(loadLayoutInfomationIcon, LOAD_LAYOUT_INFOMATION_ICON_DELAY);
        }
        // This runs on every call-initialize update. The addCallStartCard flag is meant to keep it
        // from adding the card twice.
        addCallStartCard();
        
        // 初回の解錠時は末尾のカードまでスクロールする
        if ("Org".equals(mOTIndicator) && isFirstUnlockOnCallInitialize(lockState)) {
            mStageController.scrollToLast();
        }
    }

    // 初回の解錠か判定
    private boolean isFirstUnlockOnCallInitialize(InterpreterPhoneMainActivity.LockState lockState) {
        // This call has a side effect: it consumes the first-unlock flag. After it returns true
        // once, it returns false for the rest of the fragment's life.
        if (InterpreterPhoneMainActivity.LockState.UNLOCKED == lockState && !mIsFirstUnlockdOnCallInitialize) {
            mIsFirstUnlockdOnCallInitialize = true;
            return true;
        } else {
            return false;
        }
    }

    /** 話しかけ状態 */
    private void updateConsoleToCallInputtingVoice() {
        mInputVoiceStart.setEnabled(false);
        mInputVoiceStart.setVisibility(View.GONE);
        mInputVoiceFinish.setEnabled(true);
        mInputVoiceFinish.setVisibility(View.VISIBLE);
        mInfomationIcon.setVisibility(View.GONE);
        mInfomationText.setText(mContext.getResources().getString(R.string.facing_use_please_speak));
        mInfomationText.setVisibility(View.VISIBLE);
        // The icon's background must be an AnimationDrawable, or this cast throws.
        ImageView icon = (ImageView) mInputVoiceFinish.findViewById(R.id.bt_voice_recog_selector);
        icon.setVisibility(View.VISIBLE);
        AnimationDrawable animationDrawable = (AnimationDrawable) icon.getBackground();
        animationDrawable.start();
    }

    /** 翻訳状態 */
    private void updateConsoleToCallTranslating() {

        // A repeated CALL_TRANSLATING update leaves the console as it is, so the delayed info text
        // and icon are not posted again.
        if (mPreviousStateDetail.equals(RemoteUseFragment.StateDetail.CALL_TRANSLATING)) {
            return;
        }

        mInputVoiceFinish.setEnabled(false);
        mInputVoiceFinish.setVisibility(View.GONE);
        mInputVoiceStart.setEnabled(false);
        mInputVoiceStart.setVisibility(View.VISIBLE);
        mHandler = new Handler();
        mHandler.postDelayed(loadInfomationText, LOAD_INFOMATION_TEXT_DELAY);
        mHandler.postDelayed(loadLayoutInfomationIcon, LOAD_LAYOUT_INFOMATION_ICON_DELAY);
        mInfomationText.setVisibility(View.INVISIBLE);
        mInfomationIcon.setVisibility(View.GONE);
    }

    /**
     * 翻訳履歴閲覧状態
     */
    private void updateConsoleToCallViewCard() {
        RemoteUseFragment.StateDetail before = mPreviousStateDetail;
        RemoteUseFragment.StateDetail after = mCurrentStateDetail;

        // Viewing a card re-enables speaking, the same as the call-initialize console.
        mInputVoiceStart.setEnabled(true);
        mInputVoiceStart.setVisibility(View.VISIBLE);
        mInputVoiceFinish.setEnabled(false);
        mInputVoiceFinish.setVisibility(View.GONE);
        mInfomationIcon.setVisibility(View.GONE);
        mInfomationText.setText(mContext.getResources().getString(R.string.remote_use_please_speak));
        mInfomationText.setVisibility(View.VISIBLE);
    }
}
