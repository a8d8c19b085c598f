package com.ixvano.android.voicetranslation.activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneMainActivity.AudioState;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneMainActivity.LockState;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneMainActivity.Mode;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneMainActivity.State;
import com.ixvano.android.voicetranslation.activity.dialog.CheckBoxDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.card.FacingUseCard;
import com.ixvano.android.voicetranslation.card.FavoritesCard;
import com.ixvano.android.voicetranslation.card.ImageUseCard;
import com.ixvano.android.voicetranslation.card.OmotenashiCard;
import com.ixvano.android.voicetranslation.card.PhraseBookCard;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.common.utils.ScnListenerUtils;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class FacingUseFragment extends Fragment implements ActivityEventDelegator {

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
        DSR_CONNECTION_SUCCESS,
    }

    private class ResetClickToListener implements DialogInterface.OnClickListener {

        public void onClick(DialogInterface dialog, int which){

            // Notifies IDLE only on an actual change, then ends the current process and re-enters
            // FACING_USE mode.
            if(mMainActivity.getCurrentAudioState() != AudioState.IDLE) {
                mMainActivity.notifyAudioStateChanged(AudioState.IDLE);
            }

            endProcess();
            mMainActivity.changeMode(InterpreterPhoneMainActivity.Mode.FACING_USE);
            // Clearing the guard lets OnPostedTask show a warning dialog again.
            mGuardWarnDialog = false;

        }
    }

    private class DialogCancelProxyListener implements DialogInterface.OnCancelListener {

        final DialogInterface.OnClickListener mListener;

        DialogCancelProxyListener(DialogInterface.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // Treats a cancel (back key or touch outside) exactly like a click on the negative
            // button of the wrapped listener.
            mListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }

    }


    private class DialogNotRemoteLangListener implements DialogInterface.OnClickListener {

        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            mMainActivity.changeMode(Mode.REMOTE_USE);
        }

    }


    private class UnlockClickToListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int which){
            mMainActivity.notifyStateChanged(State.UNAVILABLE,LockState.UNLOCKED);
            mGuardWarnDialog = false;

        }
    }

    private class NoMoveClickToListener implements DialogInterface.OnClickListener {

        public void onClick(DialogInterface dialog, int which){
            mGuardWarnDialog = false;
        }
    }

    private class DialogMsgClickToSwitchRemoteUseListener implements DialogInterface.OnClickListener {

        public void onClick(DialogInterface dialog, int which){
            changeModeToRemoteUse();
            mGuardWarnDialog = false;
        }

    }

    private class DialogMsgClickListener implements DialogInterface.OnClickListener {

        /**get information about exit*/
        private boolean mode = false ;
        /**get information about initializing*/
        private boolean init = false ;

        public DialogMsgClickListener(boolean mode , boolean init){
            this.mode = mode ;
            this.init = init ;
        }
        /**
         * implementation of click the word "OK".<BR>
         * display procedure of the dialog says contents of Error<BR>
         */
        public void onClick(DialogInterface dialog, int which){
        	dialog.dismiss();
            mErrDisplayFlg = false;
            // Used by the initialization error dialog. Audio goes to IDLE first, then the console
            // and the activity state, and the stage cards are restored last.
            if(init){
                if(mMainActivity.getCurrentAudioState() != AudioState.IDLE) {
                    mMainActivity.notifyAudioStateChanged(AudioState.IDLE);
                }

                mBeforeInitializing = false;

                updateConsole( FacingUseState.IDLE );

                mMainActivity.notifyStateChanged(State.IDLE);

                restoreCardsOnStage();
            }

            // When mode is true the activity finishes and mGuardWarnDialog is left unchanged.
            if(mode) {
                finishActivity(true);
            } else {
                mGuardWarnDialog = false;
            }
        }
    }

    /** transition overlay dialog */
    public static class OutsideWarningDialogStatusManager {
        /**
         * One instance per process, created lazily under the class lock. The check status
         * therefore outlives any single fragment.
         */
        private static OutsideWarningDialogStatusManager sInstance;

        private boolean mIsChecked = false;

        /**
         * constructor
         */
        private OutsideWarningDialogStatusManager() {}

        /**
         * get instance
         * @return instance of object
         */
        public static synchronized OutsideWarningDialogStatusManager getInstance() {
            if (sInstance == null) {
                sInstance = new OutsideWarningDialogStatusManager();
            }
            return sInstance;
        }

        /**
         * get check status of dialog
         * @return true - checked, false - not checked
         * */
        public boolean isChecked() {
            return mIsChecked;
        }

        /**
         * set check status of dialog
         * @param isChecked true - checked, false - not checked
         * */
        public void setCheckStatus(boolean isChecked) {
            mIsChecked = isChecked;
        }
    }


    private class DialogUpdateAplOkClickListener implements DialogInterface.OnClickListener {
        /**
         * Getting the network state <BR>
         * error with starting google play <BR>
         */
        public void onClick(DialogInterface d, int which){

            // Starts as true, so any click other than the positive button exits the app. After a
            // positive click, exiting depends on the result of goGooglePlay.
            boolean exitFlag = true;
            if ( ( DialogInterface.BUTTON_POSITIVE == which ) ) {
                try {
                    //get network state
                    NetworkStateUtils.getNwState(mContext, 3);
                } catch (NetworkStateException e) {
                    switch (e.getErrorCode()) {
                        case R.string.err_0118:
                        case R.string.err_0119:
                            //The offline error dialog
                            new CommonDialogFragment().show(getActivity().getSupportFragmentManager(),
                                    e.getErrorCode(),
                                    new ScnListenerUtils.OkClickAppExitListener(mContext), null,
                                   R.string.dialog_button_ok, 0);
                            // Returns before the exit broadcast. For these two offline codes the
                            // shown dialog's OK listener handles the exit. Any other network error
                            // code is ignored and the store is still opened.
                            return;
                        default:
                            break;
                    }
                }
                //Starting Google Play
                exitFlag = SCNCommonUtil.goGooglePlay(mContext, true);
            }
            //Exit App.
            if (exitFlag) {
                // A local broadcast reaches only receivers registered in this process through
                // LocalBroadcastManager.
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(
                        new Intent("jp.co.ixvano.action.APPLICATION_EXIT"));
            }

        }
    }

    class FacingUseCardActionListener implements StageCardActionListener {

        ArrayList<Integer> mCardPositionList = null;
        ArrayList<String> mCardTextOriginalList = null;
        ArrayList<String> mCardTextOriginalLanguageList = null;
        ArrayList<String> mCardTextTranslatedList = null;
        ArrayList<String> mCardTextTranslatedLanguageList = null;

        class OnCardMenuClickListener implements PopupMenu.OnMenuItemClickListener {
            Card mCard = null;
            int mPosition = 0;

            OnCardMenuClickListener(Card card , int position){
                mCard = card;
                mPosition = position;
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                case R.id.card_popup_sub_menu_enlarged_display:
                    onClickMenuEnlargedDisplay();
                    break;

                case R.id.card_popup_sub_menu_shared:
                    onClickMenuShared();
                    break;

                case R.id.card_popup_sub_menu_delete_this_card:
                    onClickMenuDeleteCard();
                    break;

                case R.id.card_popup_sub_menu_start_image_recognition:
                    if (mCard instanceof ImageUseCard) {
                        sendImageRecognitionIntent((ImageUseCard) mCard);
                    }
                    break;

                default:
                    //do nothing
                    break;

                }
                // Cleared after every item, including unknown ones. Returning false reports the
                // click as not consumed.
                mPopupMenu = null;
                return false;
            }

            @SuppressWarnings("deprecation")
            private void onClickMenuShared() {
                boolean isTranslateCard = mCard instanceof TranslateCard;
                boolean flag = SharedPreferencesUtils.getSettingApp(getActivity());
                String appActivityName = SharedPreferencesUtils.getPrefApp(getActivity());
                //start intent
                Intent nowIntent = new Intent(Intent.ACTION_SEND);
                nowIntent.setType("text/plain");
                //get Activity
                List<ResolveInfo> resInfoList = mMainActivity.getPackageManager().queryIntentActivities(nowIntent, 0);

                // Walks the list backwards so that removing index i never shifts an entry that has
                // not been checked yet. Removes this app's own activities so the share target is
                // never the app itself.
                for (int i = resInfoList.size() - 1 ; i >= 0 ;i--){
                    if(resInfoList.get(i).activityInfo.packageName.equals(mMainActivity.getPackageName())){
                        resInfoList.remove(i);
                    }
                }
                if(flag) {
                    getActivity().getPackageManager();
                    String packageName = "";
                    String className = "";
                    // The loop does not stop at the first match, so if several handlers share the
                    // saved activity name, the last one wins.
                    for(int i=0;i<resInfoList.size(); i++){
                        if(appActivityName.equals(resInfoList.get(i).activityInfo.name)) {
                            packageName = resInfoList.get(i).activityInfo.packageName;
                            className = resInfoList.get(i).activityInfo.name;
                        }
                    }
                    // An empty package name means the saved activity name matched none of the
                    // remaining handlers. The saved choice is then cleared and the code falls back
                    // to the same path as when no app is saved.
                    if (StringUtils.isNotEmpty(packageName)) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.setClassName(packageName, className);
                        // mCard must be a TranslateCard here and in sendActionTarget, or the cast
                        // throws ClassCastException.
                        intent.putExtra(Intent.EXTRA_TEXT, ((TranslateCard) mCard).getTextTranslated());
                        getActivity().startActivityForResult(intent, 0);
                    } else {
                        SharedPreferencesUtils.setSettingApp(getActivity(), false);
                        SharedPreferencesUtils.setPrefApp(getActivity(), null);
                        if (resInfoList.size() == 0) {
                            judgeShowDialog(9922);
                        } else {
                            sendActionTarget(resInfoList);
                        }
                    }
                }else{
                    if (resInfoList.size() == 0) {
                        judgeShowDialog(9922);
                    } else {
                        sendActionTarget(resInfoList);
                    }
                }
            }

            private void sendActionTarget(List<ResolveInfo> resInfoList) {
                ActionTargetSelectDialogFragment dialog = new ActionTargetSelectDialogFragment();
                dialog.setAppList(resInfoList);
                dialog.setSendText(
                        ((TranslateCard) mCard).getTextTranslated());
                // The cleaner holds the open chooser so it can be reached after it is shown.
                dialog.show(getFragmentManager(), "test");
                mActionTargetSelectDialogCleaner.setCurrentDialog(dialog);
            }

            @SuppressWarnings("deprecation")
            private void onClickMenuEnlargedDisplay() {
                boolean isTranslateCard = mCard instanceof TranslateCard;
                Intent  i = new Intent(mContext,
                        EnlargeViewActivity.class);

                // mPosition selects the starting item in the parallel lists below. The result
                // returns to this fragment's onActivityResult with request code 201.
                i.putExtra("currentItem", mPosition);

                i.putIntegerArrayListExtra("positionList", mCardPositionList);
                i.putStringArrayListExtra("textOriginalList", mCardTextOriginalList);
                i.putStringArrayListExtra("textOriginalLanguageList", mCardTextOriginalLanguageList);
                i.putStringArrayListExtra("textTranslatedList", mCardTextTranslatedList);
                i.putStringArrayListExtra("textTranslatedLanguageList", mCardTextTranslatedLanguageList);

                startActivityForResult(i,
                        201);
            }
            private void onClickMenuDeleteCard() {
                boolean isTranslateCard = mCard instanceof TranslateCard;

                // Looks up the card's position on the stage at click time instead of using
                // mPosition, which was fixed when the menu was built.
                int cardPosition = mStageController.getCardPosition(mCard);
                mStageController.dismissCardAt(cardPosition);
            }
        }

        class OnPostedTask implements RightsEventExecutor.RightsEventInvoker {
            Card mCard;

            /**
             * Only these five card types are handled, and any other card is dropped. The card is
             * kept in mCard because the rights callbacks receive only a result and not the card.
             */
            public void onEvent(Card card) {
                //filtering Card type
                if (card instanceof PhraseBookCard
                        || card instanceof OmotenashiCard
                        || card instanceof FavoritesCard
                        || card instanceof FacingUseCard
                        || card instanceof ImageUseCard) {
                } else {
                    return;
                }

                mCard = card;

                // An ImageUseCard is placed on the stage at once, with no rights check and no
                // audio state change, so it never reaches the rights callbacks below.
                if(card instanceof ImageUseCard) {
                    // ImageUseCard post card before download voice file
                    addCardAtLast(card);
                    return;
                }

                // Call audio speaker
                mReadingMode = SharedPreferencesUtils.getReadingMode(mMainActivity.getApplicationContext());
                // Audio moves to PREPRARING before the rights check. Every path through
                // executeRightsEvent and executeRightsLostEvent that does not start a download has
                // to bring it back to IDLE.
                mMainActivity.notifyAudioStateChanged(AudioState.PREPRARING);

                RightsEventExecutor executor = new RightsEventExecutor(mMainActivity.getApplicationContext());
                executor.execute(null , this);
            }

            @Override
            public void executeRightsEvent(int result) {
                try {
                    if (mCard instanceof PhraseBookCard
                            || mCard instanceof OmotenashiCard
                            || mCard instanceof FavoritesCard
                            || mCard instanceof FacingUseCard) {

                        // The card is added before the network check, so it stays on the stage
                        // even when the check then throws. A FacingUseCard skips the network
                        // check.
                        addCardAtLast(mCard);
                        if (mCard instanceof PhraseBookCard
                                || mCard instanceof OmotenashiCard
                                || mCard instanceof FavoritesCard) {
                            NetworkStateUtils.getNwState(mContext, 1);
                        }

                        // mCard must be a TranslateCard. When no download is started, audio
                        // returns to IDLE here because nothing else will reset it.
                        if (!requestVoiceFileDownLoad((TranslateCard) mCard)) {
                            dumpScreenState();
                            mMainActivity.notifyAudioStateChanged(AudioState.IDLE);
                        }
                    }
                } catch (NetworkStateException err) {
                    //if return from outside, network state could be changed.
                    switch (err.getErrorCode()) {
                    case R.string.err_0118:
                    case R.string.err_0119:

                        // Shows at most one warning at a time. While mGuardWarnDialog is true, a
                        // repeated offline error is swallowed until a dialog listener clears the
                        // flag.
                        if(!mGuardErrorDialog && !mGuardWarnDialog) {
                            mGuardWarnDialog = true;
                            OutsideWarningDialogStatusManager dialogStatusManager = OutsideWarningDialogStatusManager
                                    .getInstance();
                            DialogInterface.OnClickListener listener = new OutsideDialogOnClickListener();
                            DialogInterface.OnCancelListener cancelListener = new OutsideDialogOnCancelListner();
                            int messageRes = err.getErrorCode();
                            if (mCard instanceof PhraseBookCard
                                    || mCard instanceof FavoritesCard) {
                            	// PhraseBookCard and FavoritesCard use err_0169 as the message. An
                            	// OmotenashiCard keeps the original error code.
                            	messageRes = R.string.err_0169;
                            }

                            // Once the outside-warning check box is set, the dialog is skipped.
                            // The guard is released at once and both states return to IDLE, as the
                            // dialog listeners would do.
                            if (!dialogStatusManager.isChecked()) {
                                // display error
                                FragmentManager fm = getFragmentManager();
                                new CommonDialogFragment().show(fm,
                                        messageRes, listener,
                                        null, cancelListener,
                                        R.string.dialog_button_ok, 0);
                            } else {
                                mGuardWarnDialog = false;
                                // notify migration of idle status
                                mMainActivity.notifyStateChanged(State.IDLE);
                                mMainActivity.notifyAudioStateChanged(AudioState.IDLE);
                            }
                        }
                        break;
                    default:
                        // For any other network error code the voice download is still attempted.
                        if (!requestVoiceFileDownLoad((TranslateCard) mCard)) {
                            mMainActivity.notifyAudioStateChanged(AudioState.IDLE);
                        }
                        break;
                    }
                    dumpScreenState();
                }

            }

            @Override
            public void executeRightsLostEvent() {
                LogUtils.d("FacingUseFragment", "OnPostedTask.executeRightsLostEvent", "START");
                // Rights loss is reported only if the state is not already UNAVILABLE. Audio
                // returns to IDLE whether or not it is reported.
                if (mState != InterpreterPhoneMainActivity.State.UNAVILABLE) {
                    mMainActivity.notifyRightsStateChanged(false);
                }
                // This path never requests a voice file. The card is only added to the stage.
                mMainActivity.notifyAudioStateChanged(AudioState.IDLE);

                try {
                    if (mCard instanceof PhraseBookCard
                            || mCard instanceof OmotenashiCard
                            || mCard instanceof FavoritesCard
                            || mCard instanceof FacingUseCard) {
                        
                        addCardAtLast(mCard);
                        if (mCard instanceof PhraseBookCard
                                || mCard instanceof OmotenashiCard
                                || mCard instanceof FavoritesCard) {
                            NetworkStateUtils.getNwState(mContext, 1);
                        }
                    }
                } catch (NetworkStateException err) {
                    //if return from outside, network state could be changed.
                    if(!mGuardErrorDialog && !mGuardWarnDialog) {
                        // The guard is set before the error code is checked, so it is also set for
                        // codes that show no dialog.
                        mGuardWarnDialog = true;
                        switch (err.getErrorCode()) {
                        case R.string.err_0118:
                        case R.string.err_0119:
                            OutsideWarningDialogStatusManager dialogStatusManager = OutsideWarningDialogStatusManager
                                    .getInstance();
                            if (!dialogStatusManager.isChecked()) {
                                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                };
                                // display error
                                FragmentManager fm = getFragmentManager();
                                // Shown only while the outside-warning check box is unset. Its OK
                                // listener does nothing and does not clear mGuardWarnDialog.
                                new CheckBoxDialogFragment().show(fm,
                                        err.getErrorCode(), listener,
                                        R.string.dialog_button_ok,
                                        R.string.avoid_regeneration_message);
                            }
                            break;
                        default:
                            break;
                        }
                    }
                    dumpScreenState();
                }
                LogUtils.d("FacingUseFragment", "OnPostedTask.executeRightsLostEvent", "END");
            }

            void dumpScreenState() {
            }


            /**
             * Same steps as OutsideDialogOnCancelListner, so OK and cancel leave the screen in the
             * same state. An UNAVILABLE state is kept, and any other state becomes IDLE.
             */
            private class OutsideDialogOnClickListener implements DialogInterface.OnClickListener {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mGuardWarnDialog = false;

                    if (mState == InterpreterPhoneMainActivity.State.UNAVILABLE) {
                        updateConsole(FacingUseState.UNAVILABLE);
                        mMainActivity.notifyStateChanged(State.UNAVILABLE);
                    } else {
                        updateConsole(FacingUseState.IDLE);
                        mMainActivity.notifyStateChanged(State.IDLE);
                    }

                    mMainActivity.notifyAudioStateChanged(AudioState.IDLE);
                }
            }


            private class OutsideDialogOnCancelListner implements DialogInterface.OnCancelListener {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mGuardWarnDialog = false;

                    if (mState == InterpreterPhoneMainActivity.State.UNAVILABLE) {
                        updateConsole(FacingUseState.UNAVILABLE);
                        mMainActivity.notifyStateChanged(State.UNAVILABLE);
                    } else {
                        updateConsole(FacingUseState.IDLE);
                        mMainActivity.notifyStateChanged(State.IDLE);
                    }

                    mMainActivity.notifyAudioStateChanged(AudioState.IDLE);
                }
            }

        }

    }


    /** Context */
    private Context mContext;

    /** MainActivity */
    private InterpreterPhoneMainActivity mMainActivity;
    /** Flag to display error dialog */
    private Boolean mErrDisplayFlg;

    /** CardView stage */
    private StageController mStageController;

    PopupMenu mPopupMenu;

    /**
     * True while an offline warning dialog is pending. Set in OnPostedTask and cleared by the
     * dialog listeners.
     */
    private boolean mGuardWarnDialog;
    private boolean mGuardErrorDialog;
    /**read mode**/
    private int mReadingMode;

    /**
     * Cleared when the initialization error dialog is confirmed.
     */
    private boolean mBeforeInitializing;

    private State mState;
    private ActionTargetSelectDialogCleaner mActionTargetSelectDialogCleaner;

}
