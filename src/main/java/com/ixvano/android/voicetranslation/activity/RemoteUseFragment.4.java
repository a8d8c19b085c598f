package com.ixvano.android.voicetranslation.activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.RequestBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.card.RemoteUseCard;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.common.utils.ScnDialogUtils;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerBase;

/**
 * Screen for remote use. It maps error and message resource IDs to dialogs and drives the console,
 * button and card stage through a remote translation.
 */
public class RemoteUseFragment extends Fragment implements ActivityEventDelegator {

    private InterpreterManagerBase mRemoteUseManager = null;
    private InterpreterPhoneMainActivity mInterpreterPhoneMainActivity = null;
    private String mVersionInfo;

    private Context mContext;
    private StageController mStageController = null;
    private CardStock mCardStock;

    /**
     * Console states passed to updateConsole. The CALL_ values cover one round of input,
     * translation and display.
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
     * Button states passed to setButtonState. This fragment uses SPEAK_ENABLED_TRUE to return to
     * idle and TRANSLATING while a request is out.
     */
    private enum ButtonState {
        SPEAK_ENABLED_FALSE,
        SPEAK_ENABLED_TRUE,
        FIXED,
        TRANSLATING,
        TRANSLATING_VIEW_CARD,
        SPEAK_PRESS_ENABLED_FALSE
    }

    /**
     * Picks a dialog for errKindID. Any ID not listed returns createdialog unchanged, so the
     * caller's dialog (or null) comes back. The same ID can lead to a different dialog in the
     * provisional, agreement and home variants.
     */
    private Dialog showConfirmationDialog(int errKindID, Dialog createdialog) {

        ScnDialogUtils scnDialogUtils = new ScnDialogUtils();
        switch (errKindID) {
            case (R.string.err_0101):
            case (R.string.err_0107):
            case (R.string.err_0111):
            case (R.string.err_9101):
            case (R.string.err_9903):
            case (R.string.err_0104):
            case (R.string.err_0105):
            case (R.string.err_0113):
            case (R.string.err_0114):
            case (R.string.err_0133):
            case (R.string.err_0134):
            case (R.string.err_0135):
            case (R.string.err_0136):
            case (R.string.err_0137):
            case (R.string.err_0138):
            case (R.string.err_0139):
            case (R.string.err_0140):
            case (R.string.err_0141):
            case (R.string.err_0142):
            case (R.string.err_0143):
            case (R.string.err_0144):
            case (R.string.err_0145):
            case (R.string.err_0146):
            case (R.string.err_0147):
            case (R.string.err_0148):
            case (R.string.err_0149):
            case (R.string.err_0150):
            case (R.string.err_0151):
            case (R.string.err_0152):
            case (R.string.err_0153):
            case (R.string.err_0154):
            case (R.string.err_0155):
            case (R.string.err_0156):
            case (R.string.err_0167):
            case (R.string.err_0168):
            case (R.string.err_0210):
            case (R.string.err_0211):
            case (R.string.err_0212):
            case (R.string.err_9103):
            case (R.string.err_9104):
            case (R.string.err_9910):
                // These IDs show an info dialog. Its OK button returns the screen to INITIALIZE
                // and the activity to IDLE instead of exiting.
                createdialog = areaCheckWarningDialog(R.string.how_to_use, errKindID, 0);
                break;

            case (R.string.err_0215):
            case (R.string.err_0216):
            case (R.string.err_0217):
            case (R.string.err_0218):
            case (R.string.err_9911):
            case (R.string.err_9933):
            case (R.string.err_9934):
            case (R.string.err_9935):
            case (R.string.err_9936):
            case (R.string.err_9937):
            case (R.string.err_9938):
            case (R.string.err_9939):
            case (R.string.err_9940):
            case (R.string.err_9941):
            case (R.string.err_9942):
            case (R.string.err_9943):
            case (R.string.err_9944):
            case (R.string.err_9945):
                createdialog = scnDialogUtils.aplExitErrorDialog(mContext, errKindID);
                break;

            case (R.string.err_9201):
            case (R.string.err_9202):
                createdialog = updataAplDialog(errKindID);
                // Cancelling (the dialog is built cancelable) broadcasts application exit rather
                // than leaving the app running after an update prompt.
                createdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
                        Intent i = new Intent("jp.co.ixvano.action.APPLICATION_EXIT");
                        localBroadcastManager.sendBroadcast(i);
                    }
                });
                break;

            // A raw 503 is not a resource ID. It is shown with the err_0213 message text.
            case 503:
                createdialog = scnDialogUtils.aplExitErrorDialog(mContext, R.string.err_0213);
                break;

            case (R.string.dialog_title_wait_message):
                createdialog = scnDialogUtils.getProgressDialog(mContext, errKindID, false, false);
                // Back returns true so the key is consumed and the progress dialog stays up until
                // exit is handled.
                createdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // The back key exits the application
                        if (KeyEvent.KEYCODE_BACK == keyCode) {
                            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
                            Intent i = new Intent("jp.co.ixvano.action.APPLICATION_EXIT");
                            localBroadcastManager.sendBroadcast(i);
                            return true;
                        }
                        return false;
                    }
                });
                break;

            case (R.string.err_9914):
                createdialog = scnDialogUtils.aplExitErrorDialog(mContext, errKindID);
                break;
            // This dialog is created and shown inside the posted Runnable, not returned. The
            // caller gets createdialog back unchanged. new Handler() binds to the calling thread's
            // Looper, so this must run on a thread that has one, such as the UI thread.
            case (R.string.err_V26_1d):
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ScnDialogUtils scnDialogUtils = new ScnDialogUtils();
                        Dialog dialog = scnDialogUtils.simErrorDialog(R.string.err_V26_1d,getActivity());
                        dialog.show();
                        scnDialogUtils.simErrorDialogBtnClickEventRePlace(dialog,getActivity());
                    }
                });
                break;

            default:
                break;
        }

        return createdialog;
    }

    /**
     * Dialog choice while provisioning. Most errors here end the app. Back on the wait dialog asks
     * to end remote use instead of exiting.
     */
    private Dialog showProvisionalDialog(int errKindID, Dialog createdialog) {

        ScnDialogUtils scnDialogUtils = new ScnDialogUtils();
        switch (errKindID) {
            case (R.string.err_0101):
            case (R.string.err_0104):
            case (R.string.err_0107):
            case (R.string.err_0108):
            case (R.string.err_0112):
            case (R.string.err_0114):

            case (R.string.err_0201):
            case (R.string.err_0202):
            case (R.string.err_0202_1):
            case (R.string.err_0202_2):
            case (R.string.err_0202_3):
            case (R.string.err_0202_4):
            case (R.string.err_0202_5):
            case (R.string.err_0202_6):
            case (R.string.err_0202_7):
            case (R.string.err_0202_8):
            case (R.string.err_0202_9):
            case (R.string.err_0202_10):
            case (R.string.err_0202_11):
            case (R.string.err_0202_12):

            case (R.string.err_9101):
            case (R.string.err_9103):
            case (R.string.err_9104):

            case (R.string.err_9911):
                createdialog = scnDialogUtils.aplExitErrorDialog(mContext, errKindID);
                break;
            case (R.string.err_9201):
                createdialog = updataAplDialog(errKindID);
                createdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
                        Intent i = new Intent("jp.co.ixvano.action.APPLICATION_EXIT");
                        localBroadcastManager.sendBroadcast(i);


                    }
                });

                break;
            case (R.string.dialog_title_wait_message):
                createdialog = scnDialogUtils.getProgressDialog(mContext, 0, true, false);

                createdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (KeyEvent.KEYCODE_BACK == keyCode) {

                            // Unlike showConfirmationDialog, back here goes through the
                            // end-of-remote-use dialog first.
                            judgeShowDialog(R.string.dialog_title_remote_end);
                            return true;

                        }
                        return false;

                    }

                });
                break;
            case 503:
                createdialog = scnDialogUtils.aplExitErrorDialog(mContext, R.string.err_0213);
                break;

            case (R.string.inter_roaming):
                createdialog = serviceDescriptionRoamingOutCheckDialog();
                break;

            default:
                break;
        }

        return createdialog;
    }

    /**
     * Dialog choice while the recording agreement is on screen. Every listed error exits the app.
     * Unlisted IDs return createdialog unchanged.
     */
    private Dialog showRecAgreementDialog(int errKindID, Dialog createdialog) {

        ScnDialogUtils scnDialogUtils = new ScnDialogUtils();
        switch (errKindID) {
            case (R.string.err_0101):
            case (R.string.err_0112):
            case (R.string.err_0114):
            case (R.string.err_0208):
            case (R.string.err_0106):
            case (R.string.err_0107):
            case (R.string.err_0108):
            case (R.string.err_0201):
            case (R.string.err_0202):
            case (R.string.err_0202_1):
            case (R.string.err_0202_2):
            case (R.string.err_0202_3):
            case (R.string.err_0202_4):
            case (R.string.err_0202_5):
            case (R.string.err_0202_6):
            case (R.string.err_0202_7):
            case (R.string.err_0202_8):
            case (R.string.err_0202_9):
            case (R.string.err_0202_10):
            case (R.string.err_0202_11):
            case (R.string.err_0202_12):
            case (R.string.err_9101):
            case (R.string.err_9103):
            case (R.string.err_9104):
            case (R.string.err_9911):
                createdialog = scnDialogUtils.aplExitErrorDialog(mContext, errKindID);
                break;
            case 503:
                createdialog = scnDialogUtils.aplExitErrorDialog(mContext, R.string.err_0213);
                break;
            default:
                break;
        }

        return createdialog;
    }

    /**
     * Dialog choice on the home screen. 100000 is not a resource ID and selects the version check
     * dialog.
     */
    private Dialog showHomeDialog(int errKindID, Dialog createdialog) {

        ScnDialogUtils scnDialogUtils = new ScnDialogUtils();
        switch (errKindID) {
            case R.string.err_0102:
                createdialog = scnDialogUtils.commonCreateDialog(mContext, android.R.drawable.ic_dialog_alert, 0,
                        errKindID, R.string.dialog_button_ok, 0, true, new DialogWifiMsgClickListener(), null);
                // Cancelling does the same as the OK button (DialogWifiMsgClickListener), so both
                // paths return to PROVISIONING.
                createdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                        updateConsole(StateDetail.PROVISIONING);
                    }
                });

                break;
            case (R.string.inter_roaming):
                createdialog = partnerSelectionRoamingOutCheckDialog();
                break;

            case 100000:
                createdialog = aplVersionCheckDialog(errKindID);
                break;


            default:
                break;
        }

        return createdialog;
    }

    private class DialogWifiMsgClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int arg1) {
            dialog.dismiss();
            updateConsole(StateDetail.PROVISIONING);
        }
    }

    /**
     * usmode is handed to the OK listener. The dialog is cancelable, and cancelling skips the
     * state reset done on OK.
     */
    private Dialog areaCheckWarningDialog(int dialogTitle, int msgId,final int usmode) {

        ScnDialogUtils scnDialogUtils = new ScnDialogUtils();
        return scnDialogUtils.commonCreateDialog(mContext, android.R.drawable.ic_dialog_info, dialogTitle, msgId, R.string.dialog_button_ok, 0, true, new areaCheckWarningDialogOKClickListener(usmode), null);

    }

    private class areaCheckWarningDialogOKClickListener implements DialogInterface.OnClickListener {
        private int usmode = 0;

        public areaCheckWarningDialogOKClickListener(int usmode){
            this.usmode = usmode;
        }
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            updateConsole(StateDetail.INITIALIZE);
            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);

        }
    }

    /**
     * Not cancelable, so the state is restored only through the OK listener. The wait dialog is
     * dismissed first so it does not stay behind this one.
     */
    private Dialog failedDialog(int dialogTitle, int msgId) {

        ScnDialogUtils scnDialogUtils = new ScnDialogUtils();

        dismissWaitDialog();

        return scnDialogUtils.commonCreateDialog(mContext, android.R.drawable.ic_dialog_info, dialogTitle, msgId, R.string.dialog_button_ok, 0, false, new FailedDialogClickListener(), null);
    }

    /**
     * Clears guardWarnDialog, then returns button, console and activity to remote idle and puts
     * the stocked cards back on stage.
     */
    private class FailedDialogClickListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            guardWarnDialog =false;
            setButtonState(ButtonState.SPEAK_ENABLED_TRUE);
            updateConsole(StateDetail.CALL_INITIALIZE);
            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE);
            restoreCardsOnStage();
        }
    }

    private Dialog warningDialog(int dialogTitle, int msgId) {

        ScnDialogUtils scnDialogUtils = new ScnDialogUtils();

        dismissWaitDialog();

        // init is true, so OK resets the screen to remote idle in the same way as
        // FailedDialogClickListener.
        return scnDialogUtils.commonCreateDialog(mContext, android.R.drawable.ic_dialog_alert, dialogTitle, msgId, R.string.dialog_button_ok, 0, false, new DialogMsgClickListener(true), null);

    }

    private Dialog errorDialog(int dialogTitle, int msgId) {

        ScnDialogUtils scnDialogUtils = new ScnDialogUtils();

        dismissWaitDialog();

        return scnDialogUtils.commonCreateDialog(mContext, android.R.drawable.ic_dialog_alert, dialogTitle, msgId, R.string.dialog_button_ok, 0, false, new DialogErrClickListener(), null);
    }

    /**
     * The exit broadcast is sent before finishActivity(false). This dialog does not dismiss
     * itself.
     */
    private class DialogErrClickListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int which) {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
            Intent i = new Intent("jp.co.ixvano.action.APPLICATION_EXIT");
            localBroadcastManager.sendBroadcast(i);
            finishActivity(false);
        }
    }

    /**
     * With init false, OK only dismisses and clears guardWarnDialog. The screen state is left as
     * it is.
     */
    private class DialogMsgClickListener implements DialogInterface.OnClickListener {

        private boolean init = false;

        public DialogMsgClickListener(boolean init) {
            super();
            this.init = init;
        }

        public void onClick(DialogInterface dialog, int button) {
            dialog.dismiss();
            guardWarnDialog =false;
            if (init) {
                dismissWaitDialog();
                setButtonState(ButtonState.SPEAK_ENABLED_TRUE);
                updateConsole(StateDetail.CALL_INITIALIZE);
                mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE);
                restoreCardsOnStage();
            }
        }

    }

    private Dialog aplVersionCheckDialog(int errKindID) {

        ScnDialogUtils scnDialogUtils = new ScnDialogUtils();
        dismissWaitDialog();

        // Both buttons get their own instance of the same listener class, built with errKindID.
        return scnDialogUtils.versionNameDialog(mContext, mVersionInfo, new DialogUpdateVersionNameClickListner(mContext, errKindID), new DialogUpdateVersionNameClickListner(mContext, errKindID));
    }

    private Dialog updataAplDialog(int msgId) {
        ScnDialogUtils scnDialogUtils = new ScnDialogUtils();
        // Positive is "update" and negative is "after". One listener class handles both, and the
        // dialog is cancelable.
        return scnDialogUtils.commonCreateDialog(mContext, android.R.drawable.ic_dialog_alert, 0, msgId, R.string.version_error_dialog_button_update, R.string.version_error_dialog_button_after,
                true, new DialogUpdateAplOkClickListener(), new DialogUpdateAplOkClickListener());
    }

    /**
     * Only RemoteUseCard is handled. Any other card type makes this a no-op. The edited text is
     * sent again as a new message, and the clicked card is replaced by a copy in the TRANSLATING
     * state.
     */
    private void onClickEditMistalken(String editString, Card cardClicked) {

        if (cardClicked instanceof RemoteUseCard) {
            RemoteUseCard remoteUseCard = (RemoteUseCard) cardClicked;

            ScnRequestParameters rmtPara = mRemoteUseManager.getScnRequestParam();
            // rmtPara is the manager's own parameter object. init() clears values left by an
            // earlier request before these fields are set.
            rmtPara.init();

            String _fromLang = remoteUseCard.getFromLanguage();
            String _toLang = remoteUseCard.getToLanguage();
            String msgId = createMsgId();

            MessageBean msg = new MessageBean();
            msg.setMsgid(msgId);
            // An edited message is always sent as a single part, numbered "1".
            msg.setMsgnum("1");
            msg.setMsgtext(editString);

            RequestBean rmtRequestBean = new RequestBean();

            rmtRequestBean.setReqmsg(msg);
            rmtPara.setRequestInfo(rmtRequestBean);
            rmtPara.setX_FromLang(_fromLang);
            rmtPara.setX_ToLang(_toLang);


            RemoteUseCard newCard = duplicateRemoteUseCard(remoteUseCard);
            newCard.setMessageId(msgId);
            newCard.setFromLanguage(_fromLang);
            newCard.setToLanguage(_toLang);
            // The copy gets a new message ID and no favorites entry. -1 is the value used here for
            // "not a favorite".
            newCard.setFavoritesId(-1L);
            newCard.setType(TranslateCard.Type.TRANSLATING);
            newCard.setFavorited(false);
            newCard.setReplayable(true);

            // The original card is stocked before it leaves the stage so it can be put back later.
            mCardStock.setStockCard(cardClicked);
            // The position has to be read while the card is still on stage. The replacement goes
            // to the end, not back to this position.
            int editionPosition = mStageController.getCardPosition(cardClicked);

            mStageController.deleteCardAt(editionPosition);
            mStageController.addCardAtLast(newCard);

            // The UI is switched to translating before the request, so it is already in place when
            // translationFix returns or reports back.
            setButtonState(ButtonState.TRANSLATING);
            updateConsole(StateDetail.CALL_TRANSLATING);
            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.TRANSLATING);
            int ret = mRemoteUseManager.translationFix(rmtPara);

            // -1: the translation request failed, return to idle
            if (ret == -1) {
                setButtonState(ButtonState.SPEAK_ENABLED_TRUE);
                updateConsole(StateDetail.CALL_INITIALIZE);
                mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE);
            }

        }
    }

    /**
     * Field-by-field copy into a new card. Fields not listed keep RemoteUseCard's defaults, and
     * String values are shared with the source card.
     */
    RemoteUseCard duplicateRemoteUseCard(RemoteUseCard card) {
        RemoteUseCard c = new RemoteUseCard();
        c.setFavorited(card.isFavorited());
        c.setFavoritesId(card.getFavoritesId());
        c.setFromLanguage(card.getFromLanguage());
        c.setMessageId(card.getMessageId());
        c.setMessageNumber(card.getMessageNumber());
        c.setOwner(card.isOwner());
        c.setPendingToDelete(card.isPendingToDelete());
        c.setReplayable(card.isReplayable());
        c.setTextOriginal(card.getTextOriginal());
        c.setTextReverseTranslated(card.getTextReverseTranslated());
        c.setTextTranslated(card.getTextTranslated());
        c.setType(card.getTranslateType());
        c.setToLanguage(card.getToLanguage());
        c.setUserName(card.getUserName());
        return c;
    }

    /**
     * Actions are matched by exact string, so each one must stay spelled exactly as the sender
     * spells it, including the mixed RemoteUse/RemoteUser prefixes.
     */
    private IntentFilter setRemoteUseIntentFilter() {

        IntentFilter mfilter = new IntentFilter();

        mfilter.addAction("jp.co.ixvano.action.RemoteUserStartTalk");
        mfilter.addAction("jp.co.ixvano.action.RemoteUseEndTalk");
        mfilter.addAction("jp.co.ixvano.action.RemoteUseVoiceReco");
        mfilter.addAction("jp.co.ixvano.action.RemoteUseRegular");
        mfilter.addAction("jp.co.ixvano.action.RemoteUserMisTalken");
        mfilter.addAction("jp.co.ixvano.action.RemoteUseTransration");
        mfilter.addAction("jp.co.ixvano.action.RemoteUserAddMessage");
        mfilter.addAction("jp.co.ixvano.action.MainActivity.ACTION_DSR_COMPLETE");
        mfilter.addAction("jp.co.ixvano.action.ACTION_DSR_CONNECTION_SUCCESS");
        mfilter.addAction("jp.co.ixvano.action.ACTION_DSR_CONNECTION_FAILED");
        mfilter.addAction("jp.co.ixvano.action.ACTION_DSR_END_OF_SPEECH");
        mfilter.addAction("jp.co.ixvano.action.OnlySendSessionIdRemote");
        mfilter.addAction("jp.co.ixvano.action.ACTION_DSR_START_OF_SPEECH");

        return mfilter;

    }
}
