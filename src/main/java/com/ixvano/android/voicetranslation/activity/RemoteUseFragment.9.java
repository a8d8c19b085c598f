package com.ixvano.android.voicetranslation.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.EditTextDialogBuilder;
import com.ixvano.android.voicetranslation.audio.ScnPlayAudioListener;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.common.utils.EmojiFilter;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.common.utils.ScnListenerUtils;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerBase;
import com.ixvano.android.voicetranslation.manager.RemoteUseManager;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import java.util.Comparator;

import org.apache.commons.lang.StringUtils;

public class RemoteUseFragment extends Fragment implements ActivityEventDelegator {
    private boolean guardWarnDialog = false;
    private boolean guardErrorDialog = false;
    private Context mContext;

    private boolean agreeOkFlag = false;
    private boolean agreeCancelFlag = false;
    private boolean callDisconnect = false;
    private BroadcastReceiver mRecAgreementReceiver = null;

    private InterpreterManagerBase mRemoteUseManager = null;

    private InterpreterPhoneMainActivity.UiController mUiController;
    private InterpreterPhoneMainActivity mInterpreterPhoneMainActivity = null;
    private CardStock mCardStock;
    private ImageView mLoadingIcon;
    private int progressId;

    public enum StateDetail {
        PROVISIONING, INITIALIZE, PROCESSING, //
        CALL_INITIALIZE, CALL_INPUT_VOICE, CALL_TRANSLATING, CALL_TRANSLATED_VIEW_CARD, CALL_TERMINATION, //
        INITIALIZE_DESCRIPTION
    }

    private StateDetail mCurrentStateDetail;

    private enum ButtonState {
        SPEAK_ENABLED_FALSE, SPEAK_ENABLED_TRUE, FIXED, TRANSLATING, TRANSLATING_VIEW_CARD, SPEAK_PRESS_ENABLED_FALSE
    }

    /*
     * internal class
     */

    /**
     *
     * play end sound listener
     *
     */
    private class EndSoundListner implements ScnPlayAudioListener {

        public EndSoundListner() {
        }

        @Override
        public void onPlayError(int errorcdoe) {

        }

        @Override
        public void onPlay() {
        }

        @Override
        public void onPlayEnd() {
        }
    }

    private class RemoteUsePartnerClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Taps are ignored while the UI controller reports another event in progress; the
            // other click listeners follow the same rule.
            if (mUiController.isEventProcessing(v)) {
                return;
            }

            updateConsole(StateDetail.INITIALIZE, InterpreterPhoneMainActivity.LockState.LOCKED);
            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.INITIALIZING);
            startPhoneBook();
        }
    }

    private class StartClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (mUiController.isEventProcessing(v)) {
                return;
            }

            updateConsole(StateDetail.INITIALIZE_DESCRIPTION, InterpreterPhoneMainActivity.LockState.LOCKED);

            ((RemoteUseManager) mRemoteUseManager).startAgreement(1);
            // Set after the accept request, so FinishOkClickListener knows not to send a cancel.
            agreeOkFlag = true;
        }
    };

    // call end button
    private class CallFinishClickListener implements View.OnClickListener {

        @SuppressWarnings("deprecation")
        @Override
        public void onClick(View v) {
            if (mUiController.isEventProcessing(v)) {
                return;
            }

            judgeShowDialog(R.string.dialog_title_remote_end);
        }
    }

    private class FinishOkClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // while the agreement description is shown, stop the agreement service and cancel the agreement
            if (mCurrentStateDetail.equals(StateDetail.INITIALIZE_DESCRIPTION)) {
                // Unregister before stopping the service so no agreement broadcast arrives while
                // the screen is closing. The field is nulled so a second tap does not unregister
                // again.
                if (mRecAgreementReceiver != null) {
                    LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mRecAgreementReceiver);
                    mRecAgreementReceiver = null;
                }
                stopRecAgreementRegularService();
                // agreeOkFlag is set only after startAgreement(1) was sent, so the cancel request
                // startAgreement(0) goes out only when the user never accepted.
                if (!agreeOkFlag) {
                    agreeCancelFlag = true;
                    ((RemoteUseManager) mRemoteUseManager).startAgreement(0);
                }
            }

            // The exit broadcast goes out before this activity finishes.
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("jp.co.ixvano.action.APPLICATION_EXIT"));
            ((Activity) mContext).finish();
        }
    }

    // OK button の処理
    private class DialogOkClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Dismissal errors are only logged so the disconnect and teardown below still run.
            try {
                dismissWaitDialog();
                dismissexplanDialog();
            } catch (Exception e) {
                LogUtils.e("RemoteUseFragment", "DialogOkClickListener#onClick", e);
            }
            mRemoteUseManager.disconnect();
            stopRegularService();
            TelephonyManager mgr = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            int state = mgr.getCallState();
            if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                // disconnectApl is sent at most once per fragment while a call is off-hook;
                // callDisconnect is never reset here.
                if (!callDisconnect) {
                    ((RemoteUseManager) mRemoteUseManager).disconnectApl();
                    callDisconnect = true;
                }
            }
            // Cards are put back before the console switches to CALL_TERMINATION and the activity
            // goes IDLE.
            restoreCardsOnStage();
            updateConsole(StateDetail.CALL_TERMINATION);
            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
            mInterpreterPhoneMainActivity.detachOverlayLanguage();
            setDeleteable();
        }
    }

    // OK button の処理
    private class DialogErrClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("jp.co.ixvano.action.APPLICATION_EXIT"));

            // Broadcasts the exit before finishing, as the other exit paths here do.
            finishActivity(false);
        }
    }

    // app update confirmation
    private class DialogUpdateAplOkClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Starts true so that a non-positive button exits the app directly. On the positive
            // button it exits only if goGooglePlay reports success.
            boolean isCompleted = true;
            if (DialogInterface.BUTTON_POSITIVE == which) {
                try {
                    NetworkStateUtils.getNwState(mContext.getApplicationContext(), 3);
                } catch (NetworkStateException e) {
                    switch (e.getErrorCode()) {
                        case R.string.err_0118:
                        case R.string.err_0119:
                            CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
                            commonDialogFragment.show(getFragmentManager(),
                                    e.getErrorCode(),
                                    new ScnListenerUtils.OkClickAppExitListener(mContext.getApplicationContext()),
                                    null,
                                    R.string.dialog_button_ok,
                                    0);
                            // Returns before the exit broadcast; the error dialog's own listener
                            // handles the exit instead.
                            return;
                        default:
                            break;
                    }
                }
                // open google store case
                isCompleted = SCNCommonUtil.goGooglePlay(mContext.getApplicationContext(), true);
            }

            if (isCompleted) {
                LocalBroadcastManager.getInstance(mContext.getApplicationContext()).sendBroadcast(new Intent("jp.co.ixvano.action.APPLICATION_EXIT"));
            }
        }
    }

    private class DialogMsgClickListener implements DialogInterface.OnClickListener {

        private boolean init = false;

        public DialogMsgClickListener(boolean doinit) {
            init = doinit;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            guardWarnDialog = false;

            // Only a dialog built with init true returns the screen to the idle-in-call state;
            // otherwise it just closes and releases the warn guard.
            if (init) {
                dismissWaitDialog();
                setButtonState(ButtonState.SPEAK_ENABLED_TRUE);
                updateConsole(StateDetail.CALL_INITIALIZE);
                mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE);
                restoreCardsOnStage();
            }

        }
    }

    // failed dialog yes button listener
    private class FailedDialogClickListener implements DialogInterface.OnClickListener {
        public FailedDialogClickListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            guardWarnDialog = false;
            setButtonState(ButtonState.SPEAK_ENABLED_TRUE);
            updateConsole(StateDetail.CALL_INITIALIZE);
            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE);
            restoreCardsOnStage();

        }
    }

    private class ClickedErrorDialogOkButtonApplicationFinish implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).sendBroadcast(new Intent("jp.co.ixvano.action.APPLICATION_EXIT"));
            getActivity().finish();
        }
    }

    private class DialogWifiMsgClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            updateConsole(StateDetail.PROVISIONING);
        }
    }

    @SuppressWarnings("deprecation")
    private class OkClickAppGoBackGroundListener extends ScnListenerUtils.OkClickAppGoBackGroundListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            super.onClick(dialog, which);

            // super handles the background move first; the error guard is then released so another
            // error dialog can be shown.
            guardErrorDialog = false;
            setButtonState(ButtonState.SPEAK_ENABLED_TRUE);
            updateConsole(StateDetail.CALL_INITIALIZE);
            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE);
            restoreCardsOnStage();
        }

        public OkClickAppGoBackGroundListener(Context applicationContext) {
            super(applicationContext);
        }
    }

    private class CallPhoneStateListener extends PhoneStateListener {

        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    dismissWaitDialog();
                    dismissexplanDialog();
                    stopRegularService();
                    // Call end (IDLE) always dismisses both dialogs and stops the regular service,
                    // but closes the activity only in the in-call and agreement-description
                    // states. PROVISIONING, INITIALIZE and CALL_TERMINATION keep it open.
                    // mCurrentStateDetail must be set before any call-state event arrives.
                    if (mCurrentStateDetail.equals(StateDetail.PROCESSING)
                            || mCurrentStateDetail.equals(StateDetail.CALL_INITIALIZE)
                            || mCurrentStateDetail.equals(StateDetail.CALL_INPUT_VOICE)
                            || mCurrentStateDetail.equals(StateDetail.CALL_TRANSLATING)
                            || mCurrentStateDetail.equals(StateDetail.CALL_TRANSLATED_VIEW_CARD)
                            || mCurrentStateDetail.equals(StateDetail.INITIALIZE_DESCRIPTION)) {
                        restoreCardsOnStage();
                        finishActivity(true);
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    break;
                default:
                    break;
            }
        }
    }

    private class VoiceStartClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (mUiController.isEventProcessing(v)) {
                return;
            }

            // A new utterance starts from an empty card stock. VoiceFinishClickListener does not
            // clear it.
            mCardStock.clearStockCard();
            utterance(mContext, v);
        }

    }

    private class VoiceFinishClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (mUiController.isEventProcessing(v)) {
                return;
            }
            utterance(mContext, v);

        }
    }

    private class VoiceFinishTouchListener implements View.OnTouchListener {

        private ImageView imageView;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            imageView = (ImageView) v.findViewById(R.id.bt_voice_recog_selector);
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // 4 is View.INVISIBLE and 0 is View.VISIBLE. Returning false leaves the click to
                // the click listener.
                imageView.setVisibility(4);
            } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                imageView.setVisibility(0);
            }

            return false;
        }
    }

    class EnterListener implements EditTextDialogBuilder.OnEnterListener {
        private final Card mCard;

        EnterListener(Card card) {
            mCard = card;
        }

        @Override
        public boolean onEnter(int[] which, String text) {
            mUiController.setEventProcessing(false);
            // The processing flag is cleared just above, so this check only sees a value set again
            // in between.
            if (mUiController.isEventProcessing()) {
                return true;
            }
            // Emoji are replaced before the blank check, so text made only of emoji can still
            // count as blank.
            text = EmojiFilter.replaceEmoji(text);
            if (StringUtils.isBlank(text)) {
                judgeShowDialog(R.string.err_9301);
                // false is returned for blank text; the correction is applied only for non-blank
                // text.
                return false;
            }
            onClickEditMistalken(text, mCard);
            return true;
        }
    }

    private class DialogUpdateVersionNameClickListner extends ScnListenerUtils.DialogUpdateVersionNameClickListner {

        public DialogUpdateVersionNameClickListner(Context context, int dialogId) {
            // The superclass is an inner class of ScnListenerUtils, so its constructor needs an
            // enclosing ScnListenerUtils instance, supplied by this qualified super call.
            new ScnListenerUtils().super(context, dialogId);
        }

        @Override
        public void onClick(View v) {
            CheckBox check = (CheckBox) mDialog.findViewById(R.id.confcheckbox);
            boolean isCheck = check.isChecked();
            // The "don't show again" checkbox is saved whichever button was pressed.
            SharedPreferencesUtils.setVersionNameDialogCheck(mContext, isCheck);

            switch (v.getId()) {
                case R.id.confagree:
                    // To see if network is connected
                    try {
                        NetworkStateUtils.getNwState(mContext, 3);
                    } catch (NetworkStateException e) {
                        int errorcode = e.getErrorCode();
                        switch (errorcode) {
                            case R.string.err_0118:
                            case R.string.err_0119:
                                ((Activity) mContext).dismissDialog(mDialogID);
                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
                                commonDialogFragment.show(fm, errorcode,
                                        null, null,
                                        R.string.dialog_button_ok, 0);
                                return;
                            default:
                                break;
                        }
                    }

                    SCNCommonUtil.goGooglePlay(mContext, false);

                    break;
                case R.id.confcancel:
                    updateConsole(StateDetail.INITIALIZE);
                    mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
                    break;
                default:
                    break;
            }

            ((Activity) mContext).dismissDialog(mDialogID);

        }
    }

    /**
     * Messages whose msgid starts with "0" (the isDownloading case) always sort first and tie with
     * each other; the rest sort by type, with "misrecog" (1) after every other type (0). Example:
     * types "misrecog" and "text" give 1 - 0 = 1, so the misrecog message follows. A null msgid
     * throws here.
     */
    private class MessageComparator implements Comparator<MessageBean> {
        @Override
        public int compare(MessageBean lhs, MessageBean rhs) {
            String lhsMsgid = lhs.getMsgid();
            String rhsMsgid = rhs.getMsgid();
            boolean isDownloadingLhs = lhsMsgid.startsWith("0");
            boolean isDownloadingRhs = rhsMsgid.startsWith("0");
            if (isDownloadingLhs && isDownloadingRhs) return 0;
            if (isDownloadingLhs) return -1;
            if (isDownloadingRhs) return 1;
            return convMegType(lhs.getMsgtype()) - convMegType(rhs.getMsgtype());
        }

        private int convMegType(String msgtype) {
            return "misrecog".equals(msgtype) ? 1 : 0;
        }
    }

    private class ExplanDialog extends Dialog {

        public ExplanDialog(Context context, int progressBarId) {
            super(context);
            // Side effect: the constructor overwrites the fragment's progressId and mLoadingIcon,
            // so the most recently built dialog owns them.
            progressId = progressBarId;
            // requestFeature must run before setContentView, or the window throws.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            setContentView(R.layout.custom_replaced_progress_dialog);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setCancelable(false);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = metrics.widthPixels;
            getWindow().setAttributes(params);

            mLoadingIcon = (ImageView) findViewById(R.id.progress_icon);
            // The frame animation is started on show, once the window is attached, instead of in
            // the constructor.
            setOnShowListener(new OnShowListener() {
                public void onShow(DialogInterface dialog) {
                    AnimationDrawable mAnimation = (AnimationDrawable) mLoadingIcon.getBackground();
                    mAnimation.start();
                }
            });
            TextView progressText = (TextView) this.findViewById(R.id.progress_text);
            progressText.setText(context.getString(progressBarId));
        }

        @Override
        public void onBackPressed() {
            // The end dialog is removed first so judgeShowDialog builds it fresh rather than
            // reusing a cached instance.
            getActivity().removeDialog(R.string.dialog_title_remote_end);
            judgeShowDialog(R.string.dialog_title_remote_end);
        }
    }

    private class areaCheckWarningDialogOKClickListener implements DialogInterface.OnClickListener {

        private int usmode = 0;

        public areaCheckWarningDialogOKClickListener(int mode) {
            usmode = mode;
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Both OK and cancel return to INITIALIZE / IDLE; usmode does not change the result.
            dialog.dismiss();
            updateConsole(StateDetail.INITIALIZE);
            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
        }
    }

    private class areaCheckWarningDialogCancelListener implements DialogInterface.OnCancelListener {

        private int usmode = 0;

        public areaCheckWarningDialogCancelListener(int mode) {
            usmode = mode;
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onCancel(DialogInterface dialog) {
            dialog.dismiss();
            updateConsole(StateDetail.INITIALIZE);
            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
        }
    }
}
