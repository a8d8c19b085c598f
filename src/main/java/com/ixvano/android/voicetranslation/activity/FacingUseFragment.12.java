package com.ixvano.android.voicetranslation.activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.audio.ScnPlayAudioListener;
import com.ixvano.android.voicetranslation.audio.ScnPlayResourceSound;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.billing.InAppBillingHelper;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.common.utils.ScnListenerUtils;
import com.ixvano.android.voicetranslation.constant.EngineKey;
import com.ixvano.android.voicetranslation.constant.ReadTextEnum;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerBase;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerFactory;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

public class FacingUseFragment extends Fragment implements ActivityEventDelegator {

    private InterpreterPhoneMainActivity mMainActivity;
    private Context mContext;
    private final int[] translation_languages;
    private ScnResponseParameters mSrp;
    private InterpreterPhoneMainActivity.State mState;
    private InterpreterManagerBase mFacingManager;
    private boolean mEditOwner;
    private ViewHolder mHolder;
    private StageController mStageController;
    private InterpreterPhoneMainActivity.UiController mUiController;
    ScnPlayAudioListener mEndSoundListner;
    private boolean mIsPlayedEndSound;
    private boolean mBeforeInitializing;
    private boolean mReadyFlag;
    private TranslateCard mWaitVoiceFileDownloadCard;
    private boolean mIsDsrError;
    private final BroadcastReceiver mFacingUseReceiver;

    private DialogCleaner mDialogCleaner;
    private boolean mGuardWarnDialog;
    private Boolean mInputtingFlag;

    /**
     * Console states local to this fragment. They are separate from the activity's State, which is
     * sent with notifyStateChanged.
     */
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
        DSR_CONNECTION_SUCCESS
        }
    private class DialogUpdateVersionNameClickListener extends ScnListenerUtils.DialogUpdateVersionNameClickListner {
        public DialogUpdateVersionNameClickListener(Context context, int dialogType) {
            new ScnListenerUtils().super(context, dialogType);
        }

        @Override
        public void onClick(View view) {
            CheckBox chkBox = (CheckBox) mDialog.findViewById(R.id.confcheckbox);
            boolean checked = chkBox.isChecked();
            // The "don't show again" checkbox is saved whichever button was pressed.
            SharedPreferencesUtils.setVersionNameDialogCheck(mContext, checked);
            switch (view.getId()) {
                case R.id.confcancel:
                    updateConsole(FacingUseState.IDLE);
                    mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
                    mReadyFlag = false;
                    // The pending card is taken and the field cleared before the download request,
                    // so the card is only requested once.
                    TranslateCard card = mWaitVoiceFileDownloadCard;
                    mWaitVoiceFileDownloadCard = null;

                    if (card != null) {
                        // After a DSR error the initialising flags are reset, so the retried
                        // download starts from a clean state.
                        if (mIsDsrError) {
                            mBeforeInitializing = false;
                            mIsDsrError =false;
                        }
                        requestVoiceFileDownLoad(card);
                    }  else {
                        if (mIsDsrError == false) {
                            updateConsole(FacingUseState.DSR_CONNECTION_SUCCESS);
                        } else {
                            updateConsole(FacingUseState.IDLE);
                            mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
                        }
                    }
                    break;
                case R.id.confagree:
                    try {
                        NetworkStateUtils.getNwState(mContext, 3);
                    } catch (NetworkStateException e) {
                        //3G/LTE圏外チェック
                        //0118,0119以外の場合は他のエラーと同じハンドリングを行う
                        int err =  e.getErrorCode();
                        // Only 0118 and 0119 get this OK dialog; any other network error code
                        // falls through to the Google Play step, the same as when the check
                        // passes.
                        if (err == R.string.err_0118 || err ==  R.string.err_0119) {
                            // The current dialog is dismissed before the new one is shown, and the
                            // return below skips the dismissal at the end of onClick.
                            mDialogCleaner.dismissCurrentDialog();
                            CommonDialogFragment dialog = new CommonDialogFragment();
                            dialog.show(getActivity().getSupportFragmentManager(),
                                    e.getErrorCode(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mReadyFlag = false;
                                    TranslateCard card = mWaitVoiceFileDownloadCard;
                                    mWaitVoiceFileDownloadCard = null;

                                    if (card != null) {
                                        if (mIsDsrError) {
                                            mBeforeInitializing = false;
                                            mIsDsrError =false;
                                        }
                                        requestVoiceFileDownLoad(card);
                                    }  else {
                                        if (mIsDsrError == false) {
                                            updateConsole(FacingUseState.DSR_CONNECTION_SUCCESS);
                                        } else {
                                            updateConsole(FacingUseState.IDLE);
                                            mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
                                        }
                                    }
                                }
                            }, null, R.string.dialog_button_ok, 0);
                            return;
                        }
                    }
                    SCNCommonUtil.goGooglePlay(mContext, false);
                    break;
            }
            mDialogCleaner.dismissCurrentDialog();
        }
    }
    private class DialogErrTopBackClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            finishActivity(true);
        }
    }
    private class DialogErrFinClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            finishActivity(true);
        }
    }
    private class DialogMsgClickToListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            mGuardWarnDialog = false;
            // mInputtingFlag is unboxed here, so it must already be set. The fragment returns to
            // IDLE only when no input is in progress.
            if (!mInputtingFlag) {
                // Audio is set to IDLE only if it is not IDLE already.
                if (mMainActivity.getCurrentAudioState() != InterpreterPhoneMainActivity.AudioState.IDLE) {
                    mMainActivity.notifyAudioStateChanged(InterpreterPhoneMainActivity.AudioState.IDLE);
                }
                updateConsole(FacingUseState.IDLE);
                mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
                restoreCardsOnStage();
            }
        }
    }
    private class ConnectDsrListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // DSR is only connected while free trials remain. Otherwise rights are reported as
            // lost and audio goes back to IDLE.
            if (InAppBillingHelper.getInstance().getFreeTrialCount() > 0) {
                mFacingManager.connectDsr(mSrp, false);
            } else {
                mMainActivity.notifyRightsStateChanged(false);
                mMainActivity.notifyAudioStateChanged(InterpreterPhoneMainActivity.AudioState.IDLE);
            }
            // The warning guard is cleared on both paths, so the next warning dialog can appear.
            mGuardWarnDialog = false;
        }
    }

    class OnClickSwitchRemoteUse implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            LogUtils.d("FacingUseFragment", "functionSwitchRemoteUse.setOnClickListener.onClick", "START");

            // A tap that arrives while another event is still being processed is ignored. The
            // processing flag is set before switching modes, so a second quick tap also stops
            // here.
            if(mUiController.isEventProcessing(view)){
                return;
            } else {
                mUiController.setEventProcessing(true);
            }
            changeModeToRemoteUse();
            LogUtils.d("FacingUseFragment", "functionSwitchRemoteUse.setOnClickListener.onClick", "END");
        }
    }

    class OnClickVoiceDecision implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // 処理中の場合は何もせずに返す。
            if (mUiController.isEventProcessing(view)) {
                return;
            }

            // The end sound plays only once until mIsPlayedEndSound is reset.
            if (!mIsPlayedEndSound) {
                // 音声入力終了時の効果音を鳴らす
                ScnPlayResourceSound endSound = new ScnPlayResourceSound(
                        mMainActivity.getApplicationContext(),
                        200L, 1000L, mEndSoundListner);
                endSound.playResource(R.raw.org_stop, 1);

                int readingMode = SharedPreferencesUtils.getReadingMode(mMainActivity.getApplicationContext());
                // In READ mode the sound player is not released after playback.
                if (ReadTextEnum.READ.getValue() == readingMode) {
                    endSound.setRelease(false);
                }
                endSound.setCallerInfo("FacingUseFragment.OnClickVoiceDecision#onClick");
                mIsPlayedEndSound = true;
            }

            // The button is disabled before endTalk, so a second tap cannot end the talk twice.
            view.setEnabled(false);
            updateConsole(FacingUseState.TRANSLATING);
            mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.TRANSLATING);

            // mEditOwner picks the engine: true ends the FIRST engine, false ends the SECOND.
            mFacingManager.endTalk(mEditOwner ? EngineKey.FIRST : EngineKey.SECOND);
        }
    }

    class OnTouchVoiceDecision implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            LogUtils.d("FacingUseFragment", "layoutDecision#onTouch", "action=" + event.getAction());
            // The view must contain one of the two animation ids. Otherwise animationView is null
            // below.
            ImageView animationView = (ImageView) v.findViewById(R.id.icon_voice_recog_animation_l);
            if (animationView == null) {
                animationView = (ImageView) v.findViewById(R.id.icon_voice_recog_animation_r);
            }

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                animationView.setVisibility(View.INVISIBLE);
            } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                animationView.setVisibility(View.VISIBLE);
            }
            // Returning false leaves the event unconsumed, so the click listener still receives
            // it.
            return false;
        }
    }

    class OnFocusChangeInputtingTextBox implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            InputMethodManager inputManager = (InputMethodManager) mMainActivity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            if (hasFocus) {
                inputManager.showSoftInput(v, 0);
            } else {
                inputManager.hideSoftInputFromWindow(
                        v.getWindowToken(),
                        0
                );
                // Focus is moved to focusEscapeZone after the keyboard is hidden, so the text box
                // does not take focus straight back.
                mHolder.focusEscapeZone.requestFocus();
            }
        }
    }
    class StateChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && action.equals(InterpreterPhoneMainActivity.ACTION_STATE_CHANGE)) {
                // The state extra must be present, since it is compared without a null check. A
                // state not listed below leaves mState unchanged, but the icons and stage are
                // still refreshed.
                String state = intent.getStringExtra(InterpreterPhoneMainActivity.EXTRA_CHANGED_STATE);
                if (state.equals(InterpreterPhoneMainActivity.State.INITIALIZING.toString())) {
                    mState = InterpreterPhoneMainActivity.State.INITIALIZING;
                } else  if (state.equals(InterpreterPhoneMainActivity.State.IDLE.toString())) {
                    mState = InterpreterPhoneMainActivity.State.IDLE;
                } else  if (state.equals(InterpreterPhoneMainActivity.State.INPUTTING_TEXT.toString())) {
                    mState = InterpreterPhoneMainActivity.State.INPUTTING_TEXT;
                } else  if (state.equals(InterpreterPhoneMainActivity.State.INPUTTING_VOICE.toString())) {
                    mState = InterpreterPhoneMainActivity.State.INPUTTING_VOICE;
                } else  if (state.equals(InterpreterPhoneMainActivity.State.TRANSLATING.toString())) {
                    mState = InterpreterPhoneMainActivity.State.TRANSLATING;
                } else  if (state.equals(InterpreterPhoneMainActivity.State.CLOSING.toString())) {
                    mState = InterpreterPhoneMainActivity.State.CLOSING;
                } else  if (state.equals(InterpreterPhoneMainActivity.State.UNAVILABLE.toString())) {
                    mState = InterpreterPhoneMainActivity.State.UNAVILABLE;
                }
                // The icons are refreshed before the stage gets the new state.
                onButtonIconChanged();
                mStageController.setState(mState);
            }
            else if (action != null && action.equals(InterpreterPhoneMainActivity.ACTION_LANGUAGE_STATE_CHANGE)) {
                onLanguageChanged(context);
                ((InterpreterPhoneMainActivity)getActivity()).changeSpinnerEnable();
            }
        }
        private void onButtonIconChanged() {
            ImageView voiceLImg = (ImageView) mHolder.leftVoice.findViewById(R.id.icon_input_voice_n_l);
            ImageView textLImg = (ImageView) mHolder.leftVoice.findViewById(R.id.icon_input_text_n_l);
            ImageView voiceRImg = (ImageView) mHolder.rightVoice.findViewById(R.id.icon_input_voice_n_r);
            ImageView textRImg = (ImageView) mHolder.rightVoice.findViewById(R.id.icon_input_text_n_r);

            // In UNAVILABLE every input icon shows the lock image. In every other state the normal
            // selectors are restored.
            if( mState == InterpreterPhoneMainActivity.State.UNAVILABLE ) {
                voiceLImg.setImageResource(R.drawable.icon_input_voice_lock);
                textLImg.setImageResource(R.drawable.icon_input_text_lock);
                voiceRImg.setImageResource(R.drawable.icon_input_voice_lock);
                textRImg.setImageResource(R.drawable.icon_input_text_lock);
            } else {
                voiceLImg.setImageResource(R.drawable.icon_input_voice_selector);
                textLImg.setImageResource(R.drawable.bt_input_text_l_selector);
                voiceRImg.setImageResource(R.drawable.icon_input_voice_selector);
                textRImg.setImageResource(R.drawable.bt_input_text_l_selector);
            }
        }

        private void onLanguageChanged(Context context) {
            int facingLang = SharedPreferencesUtils.getFacingSelectLanguage(mMainActivity.getApplicationContext());
            // The stored language setting packs two codes into one int: the low byte is the first
            // language and the next byte the second, so 0x0302 gives [0]=2 and [1]=3.
            translation_languages[0] = facingLang & 0x00ff;
            translation_languages[1] = (facingLang >> 8) & 0x00ff;
            mStageController.setStageLanguage(translation_languages[0], translation_languages[1]);
            mHolder.infomationText.setText("");
            // Text or voice input is re-applied from the activity's current toggle after the stage
            // language changes.
            boolean isChecked = ((InterpreterPhoneMainActivity)getActivity()).isInputChange();
            onInputChanged(isChecked);
            // A new manager is built for the new language pair and connected with this fragment's
            // receiver, so results for the old pair are not routed through the new one.
            mFacingManager = InterpreterManagerFactory.createInstance(
                    "FacingUseMode", getActivity().getApplicationContext(), translation_languages);
            ScnRequestParameters srp = new ScnRequestParameters(context);
            mFacingManager.connect(srp, mFacingUseReceiver);

            // The console goes back to INITIALIZING until the new connection reports in.
            updateConsole(FacingUseState.INITIALIZING);
            mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.INITIALIZING);
        }
    }
}
