package com.ixvano.android.voicetranslation.activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.CheckBoxDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.billing.InAppBillingHelper;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.ScnDialogUtils;
import com.ixvano.android.voicetranslation.common.utils.ScnListenerUtils;

/**
 * 向かい合わせ利用画面
 */
public class FacingUseFragment extends Fragment implements ActivityEventDelegator {
    /** Context */
    private Context mContext;

    /** メインアクティビティ */
    private InterpreterPhoneMainActivity mMainActivity;

    /** ステージ制御 */
    private StageController mStageController;

    /** 翻訳言語のインデックス */
    private final int[] translation_languages;

    /** Process error flag */
    private Boolean mErrDisplayFlg;
    
    /** Error screen display guard flag. */
    private boolean mGuardErrorDialog;
    
    /** Warning screen display guard flag. */
    private boolean mGuardWarnDialog;
    

    /**
     * キャンセル時にクリックリスナのネガティブボタン押下として処理するリスナ
     */
    private class DialogCancelProxyListener implements DialogInterface.OnCancelListener {
        /**
         * Cancel (back key or touch outside) runs the wrapped click listener as BUTTON_NEGATIVE.
         * The listeners wrapped here ignore the button argument, so cancelling does exactly what
         * the dialog's button does.
         */
        final DialogInterface.OnClickListener mListener;

        DialogCancelProxyListener(DialogInterface.OnClickListener listener) {
            this.mListener = listener;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // Runs on the main thread from the cancel callback; mListener must be non-null or
            // cancelling throws.
            mListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }

    /**
     * 言語なし確認ダイアログのリスナ（リモート利用へ切り替え）
     */
    private class DialogNotRemoteLangListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int whitch) {
            // ダイアログを閉じる
            dialog.dismiss();
            // リモート利用へ切り替え
            mMainActivity.changeMode(InterpreterPhoneMainActivity.Mode.REMOTE_USE);
        }

    }

    /**
     * RemoteUseモードに変更するDialogリスナ
     */
    private class DialogMsgClickToSwitchRemoteUseListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int whitch) {
            changeModeToRemoteUse();
            // Clearing the warning guard lets judgeShowDialog show the next warning or wait
            // message. Every warning dialog's button or cancel path must clear it, or all later
            // warnings are silently dropped.
            mGuardWarnDialog = false;
        }
    }

    /**
     * ロック解除ダイアログリスナ
     */
    private class UnlockClickToListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int whitch) {
            // Unlocking reports state UNAVILABLE together with LockState.UNLOCKED.
            mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.UNAVILABLE,
                    InterpreterPhoneMainActivity.LockState.UNLOCKED);
            mGuardWarnDialog = false;

        }
    }

    /**
     * 異常状態のリセット時のリスナ
     */
    private class ResetClickToListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int whitch) {
            // 現在の状態が[発話中]の場合、[停止中]に変更する
            if (mMainActivity.getCurrentAudioState() != InterpreterPhoneMainActivity.AudioState.IDLE) {
                // Audio is notified only when not already IDLE, so no redundant IDLE change is
                // sent; endProcess then runs before the mode switch.
                mMainActivity.notifyAudioStateChanged(InterpreterPhoneMainActivity.AudioState.IDLE);
            }

            // 処理を終了する
            endProcess();

            // トップ画面に遷移する
            mMainActivity.changeMode(InterpreterPhoneMainActivity.Mode.FACING_USE);
            mGuardWarnDialog = false;
        }
    }

    /**
     * 移動なしで警告ダイアログを閉じるリスナ
     */
    private class NoMoveClickToListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int whitch) {
            mGuardWarnDialog = false;
        }
    }

    /**
     * dialog Click Event　No move
     */
    private class DialogMsgClickToListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int whitch) {
            dialog.dismiss();
            mGuardWarnDialog = false;
            // When mInputtingFlag is set, only the guard is cleared. Audio state, console, main
            // state and stage cards are left as they are.
            if (!mInputtingFlag) {
                // 現在の状態が[発話中]の場合、[待機中]に変更する
                if (mMainActivity.getCurrentAudioState() != InterpreterPhoneMainActivity.AudioState.IDLE) {
                    mMainActivity.notifyAudioStateChanged(InterpreterPhoneMainActivity.AudioState.IDLE);
                }
                updateConsole(FacingUseState.IDLE);
                mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
                // カードをステージに復帰する
                restoreCardsOnStage();
            }
        }
    }

    /**
     * 無料D-SRサービス開始のListener
     * トライアル回数が残っている場合はコネクト処理を発行する
     */
    private class ConnectDsrListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int whitch) {
            
            // The count is read again at click time, so it can differ from the number the dialog
            // showed when it was built. Zero or below reports no rights and idles the audio
            // instead of connecting.
            int trialCount = InAppBillingHelper.getInstance().getFreeTrialCount();
            // トライアル回数が１回以上ある場合
            if (trialCount > 0) {
                // connect
                mFacingManager.connectDsr(mSrp, false);
            } else {
            	mMainActivity.notifyRightsStateChanged(false);
                mMainActivity.notifyAudioStateChanged(InterpreterPhoneMainActivity.AudioState.IDLE);
            }
            // Cleared on both branches, including when no trial is left.
            mGuardWarnDialog = false;
        }

    }

    /**
     * エラーダイアログ(アプリ終了)クリックリスナ
     */
    private class DialogErrFinClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int whitch) {
            finishActivity(true);
        }
    }

    /**
     * エラーダイアログ(アプリ終了)クリックリスナ
     */
    private class DialogErrTopBackClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(android.content.DialogInterface dialog, int which) {
            finishActivity(true);
        }
    }

    @Override
    public Dialog createDialog(int id, Bundle args) {
        // The "" default keeps dialogTag non-null. Any tag other than "VirsionCheck" returns null;
        // the spelling must match what createBundle callers pass.
        String dialogTag = args.getString("SwitchDialog", "");
        Dialog resultDialog = null;

        if (dialogTag.equals("VirsionCheck")) {

            resultDialog = showVersionCheckDialog(id, resultDialog);
        }

        return resultDialog;
    }

    /**
     * アプリバージョンチェック結果ダイアログ表示
     * 
     * @param id エラーコード
     * @param resultDialog ダイアログ結果表示
     * @return Dialog ダイアログ
     */
    private Dialog showVersionCheckDialog(int id, Dialog resultDialog) {
        // Only err_0113 yields a dialog. Any other id, or an error dialog already up, returns the
        // null passed in.
        if (id == R.string.err_0113) {
            // エラーダイアログ表示中ではない場合
            if (!mGuardErrorDialog) {
                LogUtils.d("FacingUseFragment", "showVirsionCheckDialog", "エラーダイアログ表示");
                // バージョンエラーダイアログ表示
                mGuardErrorDialog = true;
                // Not cancelable, so the only way out is the confirm button, which ends the app.
                resultDialog = errorDialog(R.string.ttl_000004, id, false);
            }
        }
        return resultDialog;
    }

    /**
     * 言語設定をSRPに設定<br/>
     * 
     * @param srp SRP構造体
     */
    private void setSelectLang(ScnRequestParameters srp) {
        // Expects translation_languages to hold at least two indexes, each valid for both language
        // arrays.
        int idFirstLangIndex = translation_languages[0];
        int idSecondLangIndex = translation_languages[1];
        String[] languageEntryJp = mMainActivity.getResources().getStringArray(R.array.language_entry_jp);
        String lang1Jp = languageEntryJp[idFirstLangIndex];
        String lang2Jp = languageEntryJp[idSecondLangIndex];
        String lang1Value = null;
        String lang2Value = null;
        if (idFirstLangIndex < languageEntryJp.length) {
            // Index 3 takes its label from setting_language_enAu instead of the array entry.
            if (idFirstLangIndex == 3) {
                lang1Jp = mMainActivity.getResources().getString(R.string.setting_language_enAu);
            } else {
                lang1Jp = languageEntryJp[idFirstLangIndex];
            }
        }
        if (idSecondLangIndex < languageEntryJp.length) {
            if (idSecondLangIndex == 3) {
                lang2Jp = mMainActivity.getResources().getString(R.string.setting_language_enAu);
            } else {
                lang2Jp = languageEntryJp[idSecondLangIndex];
            }
        }

        String[] languageEntryValues = mMainActivity.getResources().getStringArray(R.array.str_language_entry);
        lang1Value = languageEntryValues[idFirstLangIndex];
        lang2Value = languageEntryValues[idSecondLangIndex];
        if (idSecondLangIndex < languageEntryValues.length) {
            if (idFirstLangIndex == 0) {
                lang2Value = languageEntryValues[idSecondLangIndex];
            } else {
                lang2Value = languageEntryValues[idFirstLangIndex];
            }
        }

        srp.setX_FromLang(lang1Value);
        srp.setX_ToLang(lang2Value);
    }

    /**
     * 表示するダイアログを決める
     * 
     * @param resultCode 結果コード
     */
    void judgeShowDialog(int resultCode) {
        // Groups: listed error codes show an activity dialog under the error guard; err_9933..9945
        // and err_9914 show an app-exit dialog under the same guard; the wait message checks both
        // guards but sets neither; err_version_name and 99999999 are ignored; the SIM error
        // bypasses both guards; anything else is a warning under the warning guard.
        switch (resultCode) {

            case R.string.err_0201:
            case R.string.err_0202:
            case R.string.err_0202_1:
            case R.string.err_0202_10:
            case R.string.err_0202_11:
            case R.string.err_0202_12:
            case R.string.err_0202_2:
            case R.string.err_0202_3:
            case R.string.err_0202_4:
            case R.string.err_0202_5:
            case R.string.err_0202_6:
            case R.string.err_0202_7:
            case R.string.err_0202_8:
            case R.string.err_0202_9:
            case R.string.err_0203:
            case R.string.err_0215:
            case R.string.err_0216:
            case R.string.err_0217:
            case R.string.err_0218:
            case R.string.err_3008:
            case R.string.err_3009:
            case R.string.err_3010:
            case R.string.err_4005:
            case R.string.err_4006:
            case R.string.err_4007:
            case R.string.err_4008:
            case R.string.err_4009:
            case R.string.err_4010:
            case R.string.err_5001:
            case R.string.err_5009:
            case R.string.err_5010:
            case R.string.err_5011:
            case R.string.err_9103:
            case R.string.err_9104:
            case R.string.err_9201:
            case 503:
            case 9915:
            case R.string.err_0213:
            case R.string.err_3005:
            case R.string.err_4002:
            case R.string.err_5006:
            case R.string.err_9101:
            case R.string.err_9907:
            case R.string.err_9911:
            case R.string.message_id_001:
                // エラーダイアログ表示中ではない場合
                if (!mGuardErrorDialog) {
                    LogUtils.d("FacingUseFragment", "judgeShowDialog", "エラーダイアログ表示");
                    // While this stays true, later error, wait and warning requests are all
                    // skipped.
                    mGuardErrorDialog = true;
                    // Any CommonDialogFragment or CheckBoxDialogFragment still showing is
                    // dismissed first, so the new dialog is not stacked over it.
                    CommonDialogFragment fragment = (CommonDialogFragment) getFragmentManager().findFragmentByTag(
                            "CommonDialogFragment");
                    if (fragment != null && fragment.getShowsDialog()) {
                        fragment.dismiss();
                    }
                    CheckBoxDialogFragment fragmentCheck = (CheckBoxDialogFragment) getFragmentManager()
                            .findFragmentByTag("CheckBoxDialogFragment");
                    if (fragmentCheck != null && fragmentCheck.getShowsDialog()) {
                        fragmentCheck.dismiss();
                    }
                    // removeDialog drops the activity's cached instance for this id, so showDialog
                    // builds it afresh instead of reusing an old one.
                    getActivity().removeDialog(resultCode);
                    getActivity().showDialog(resultCode);
                }
                break;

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
            case R.string.err_9914:
                // 死亡時ダイアログ以外の場合
                if (!mGuardErrorDialog) {
                    // 死亡時ダイアログ表示あり
                    mGuardErrorDialog = true;
                    // 死亡リソースIDを元にダイアログを作成して表示
                    new ScnDialogUtils().aplExitErrorDialog(mContext, resultCode).show();
                }
                break;

            // Both guards are checked but neither is set, so this message can be shown again and
            // never blocks a later warning.
            case R.string.dialog_title_wait_message:
                // エラーダイアログ表示中ではなかった場合
                if (!mGuardErrorDialog && !mGuardWarnDialog) {
                    LogUtils.d("FacingUseFragment", "judgeShowDialog", "その他ダイアログ表示");

                    CommonDialogFragment fragment = (CommonDialogFragment) getFragmentManager().findFragmentByTag(
                            "CommonDialogFragment");
                    if (fragment != null && fragment.getShowsDialog()) {
                        fragment.dismiss();
                    }
                    CheckBoxDialogFragment fragmentCheck = (CheckBoxDialogFragment) getFragmentManager()
                            .findFragmentByTag("CheckBoxDialogFragment");
                    if (fragmentCheck != null && fragmentCheck.getShowsDialog()) {
                        fragmentCheck.dismiss();
                    }
                    getActivity().removeDialog(resultCode);
                    getActivity().showDialog(resultCode);
                }
                break;
            case R.string.err_version_name:
            case 99999999:
                break;
            case R.string.err_V26_1d:
                // SIMエラーダイアログを表示する
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        ScnDialogUtils utils = new ScnDialogUtils();
                        Dialog dialog = utils.simErrorDialog(R.string.err_V26_1d, getActivity());
                        dialog.show();
                        // Runs after show(), so it acts on the dialog already on screen; keep this
                        // order.
                        utils.simErrorDialogBtnClickEventRePlace(dialog, getActivity());
                    }
                });
                break;
            default:
                // エラーダイアログ表示中ではなかった場合
                if (!mGuardErrorDialog && !mGuardWarnDialog) {
                    LogUtils.d("FacingUseFragment", "judgeShowDialog", "警告ダイアログ表示");
                    // Set before showing; the warning listeners and cancel handlers reset it.
                    mGuardWarnDialog = true;
                    CommonDialogFragment fragment = (CommonDialogFragment) getFragmentManager().findFragmentByTag(
                            "CommonDialogFragment");
                    if (fragment != null && fragment.getShowsDialog()) {
                        fragment.dismiss();
                    }
                    CheckBoxDialogFragment fragmentCheck = (CheckBoxDialogFragment) getFragmentManager()
                            .findFragmentByTag("CheckBoxDialogFragment");
                    if (fragmentCheck != null && fragmentCheck.getShowsDialog()) {
                        fragmentCheck.dismiss();
                    }
                    getActivity().removeDialog(resultCode);
                    getActivity().showDialog(resultCode);
                }
                break;
        }
    }

    /**
     * エラーダイアログ
     * 
     * @param title ダイアログタイトル
     * @param msg ダイアログメッセージ
     * @return ダイアログ
     */
    private Dialog errorDialog(int title, int msg, boolean mEnableCancel) {

        DialogErrFinClickListener listner = new DialogErrFinClickListener();
        Dialog booterErrdialog = new ScnDialogUtils().commonCreateDialog(mContext,
                android.R.drawable.ic_dialog_alert, title, msg, R.string.dialog_button_confirm, 0, false, listner, null);

        // With mEnableCancel, cancelling goes through the same listener as confirm and ends the
        // app too.
        if (mEnableCancel) {
            DialogCancelProxyListener exitListner = new DialogCancelProxyListener(listner);
            booterErrdialog.setCancelable(true);
            booterErrdialog.setOnCancelListener(exitListner);
        }
        return booterErrdialog;
    }

    /**
     * エラーダイアログ(TopBack対応)
     * 
     * @param title ダイアログタイトル
     * @param msg ダイアログメッセージ
     * @return ダイアログ
     */
    private Dialog errorTopBackDialog(int title, int msg) {

        // ダイアログ
        return new ScnDialogUtils().commonCreateDialog(mContext, android.R.drawable.ic_dialog_alert, title, msg,
                R.string.dialog_button_confirm, 0, false, new DialogErrTopBackClickListener(), null);
    }

    /**
     * ワーニングダイアログ
     * 
     * @param title ダイアログタイトル
     * @param msg ダイアログメッセージ
     * @return ダイアログ
     */
    private Dialog warningDialog(int title, int msg) {
        // ダイアログ
        return new ScnDialogUtils().commonCreateDialog(mContext, android.R.drawable.ic_dialog_alert, title, msg,
                R.string.dialog_button_confirm, 0, false, new DialogMsgClickToListener(), null);
    }

    /**
     * カードを末尾に追加する
     * 
     * @param card 追加するカード
     */
    private void addCardAtLast(Card card) {
        LogUtils.d("FacingUseFragment", "addCardAtLast", "START");
        mStageController.addCardAtLast(card);
        LogUtils.d("FacingUseFragment", "addCardAtLast", "END");
    }

    /**
     * 移動なしのWarning Dialog
     * 
     * @param title ダイアログタイトル
     * @param msg ダイアログメッセージ
     * @return ダイアログ
     */
    private Dialog warningDialogNoMove(int title, int msg) {
        // Cancelable, and NoMoveClickToListener runs only on the button, so the cancel handler
        // must clear the guard itself.
        Dialog warningDialog = new ScnDialogUtils().commonCreateDialog(mContext, android.R.drawable.ic_dialog_alert,
                title, msg, R.string.dialog_button_confirm, 0, true, new NoMoveClickToListener(), null);
        warningDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mGuardWarnDialog = false;
            }
        });
        return warningDialog;
    }

    /**
     * リセット用ワーニングダイアログ
     * 
     * @param title ダイアログタイトル
     * @param msg ダイアログメッセージ
     * @return ダイアログ
     */
    private Dialog warningDialogToReset(int title, int msg) {
        DialogInterface.OnClickListener listeners = new ResetClickToListener();
        // ダイアログ
        Dialog warningDialog = new ScnDialogUtils().commonCreateDialog(mContext, android.R.drawable.ic_dialog_alert,
                title, msg, R.string.dialog_button_confirm, 0, false, listeners, null);

        // Cancelling runs ResetClickToListener, so back or outside tap resets to the top screen
        // just like confirm.
        DialogCancelProxyListener exitListner = new DialogCancelProxyListener(listeners);
        warningDialog.setCancelable(true);
        warningDialog.setOnCancelListener(exitListner);
        return warningDialog;
    }

    /**
     * DSR開始ダイアログ
     * 
     * @return ダイアログ
     */
    private Dialog warningDialogToConnectDsr() {
        InAppBillingHelper billHelper = InAppBillingHelper.getInstance();
        int leftoverCount = billHelper.getFreeTrialCount();

        DialogInterface.OnClickListener listener = new ConnectDsrListener();

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View conView = inflater.inflate(R.layout.custom_trial_count_dialog, null);

        // A neutral button only; the same listener handles OK and cancel.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        builder.setNeutralButton(R.string.dialog_button_ok, listener);

        // 残り回数のテキストを表示
        TextView leftCountText = (TextView) conView.findViewById(R.id.left_count_text);
        // The shown count is captured when the dialog is built, not when it is clicked.
        leftCountText.setText(getString(R.string.trial_count_dialog_left_count, String.valueOf(leftoverCount)));

        builder.setView(conView);

        // Cancelling runs ConnectDsrListener as if OK were pressed, so it still connects or clears
        // rights.
        DialogCancelProxyListener exitListner = new DialogCancelProxyListener(listener);
        builder.setCancelable(true);
        builder.setOnCancelListener(exitListner);
        return builder.create();
    }

    /**
     * ワーニングダイアログ
     * 
     * @param title ダイアログタイトル
     * @param msg ダイアログメッセージ
     * @return ダイアログ
     */
    private Dialog warningDialogToUnlock(int title, int msg) {

        DialogInterface.OnClickListener listeners = new UnlockClickToListener();
        // ダイアログ
        Dialog warningDialog = new ScnDialogUtils().commonCreateDialog(mContext, android.R.drawable.ic_dialog_alert,
                title, msg, R.string.dialog_button_ok, 0, false, new UnlockClickToListener(), null);

        // Cancelling also unlocks, the same as the OK button.
        DialogCancelProxyListener exitListner = new DialogCancelProxyListener(listeners);
        warningDialog.setCancelable(true);
        warningDialog.setOnCancelListener(exitListner);
        return warningDialog;
    }

    /**
     * ワーニングダイアログ
     * 
     * @param title ダイアログタイトル
     * @param msg ダイアログメッセージ
     * @return ダイアログ
     */
    private Dialog createWarningDialogWithSwitchRemoteUse(int title, int msg) {
        // OK switches to remote use; cancel only clears the warning guard and stays in this mode.
        return new ScnDialogUtils().commonCreateDialog(mContext, android.R.drawable.ic_dialog_alert, title, msg,
                R.string.dialog_button_ok, 0, false, new DialogMsgClickToSwitchRemoteUseListener(), null,
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mGuardWarnDialog = false;
                    }
                });
    }

    /**
     * 「利用規約」画面表示
     * 
     * @param title ダイアログタイトル
     * @param msgId ダイアログメッセージ
     * @param checkFlg DialogMsgClickListenerに渡すフラグ
     * @return ダイアログ
     */
    private Dialog usageDialog(int title, int msgId, boolean checkFlg) {

        // エラーダイアログありを設定
        mErrDisplayFlg = true;
        // ダイアログ
        Dialog warningDialog = new ScnDialogUtils().commonCreateDialog(mContext, android.R.drawable.ic_dialog_info,
                title, msgId, R.string.dialog_button_ok, 0, false,
                new DialogMsgClickListener(checkFlg, true), null);
        return warningDialog;
    }

    /**
     * アプリ更新ダイアログ
     * 
     * @return ダイアログ
     */
    private Dialog updateAplDialog(int msg) {

        //Frameworkの機能を利用し、アラートダイアログを表示する。
        return new ScnDialogUtils().commonCreateDialog(mContext,
                android.R.drawable.ic_dialog_alert,
                0,msg,
                R.string.version_error_dialog_button_update
                ,R.string.version_error_dialog_button_after, true,
                new DialogUpdateAplOkClickListener(),
                //APL更新版ありの場合の同じ動作に移る。
                new DialogUpdateAplOkClickListener(),
                new ScnListenerUtils.CancelClickAppExitListener(mContext.getApplicationContext()));
    }

    /**
     * 言語なし確認ダイアログ
     * 
     * @param title ダイアログタイトル
     * @param msg ダイアログメッセージ
     * @return ダイアログ
     */
    private Dialog createWarningDialogNotRemoteLang(int title, int msg) {
        // The message is the msg text, a blank line, then the supported-language note. With "A"
        // and "B" the result is "A", separator, separator, "B".
        String resStr = getString(msg);
        String lineSeparator = System.getProperty("line.separator");
        String msgStr = getString(R.string.warning_support_phone_translation_language);
        StringBuilder builder = new StringBuilder();
        builder.append(resStr).append(lineSeparator).append(lineSeparator).append(msgStr);
        resStr = builder.toString();
        // ダイアログ
        Dialog warningDialog = new ScnDialogUtils().commonCreateDialog(mContext, android.R.drawable.ic_dialog_alert,
                "", resStr, R.string.dialog_button_confirm, 0, true, new DialogNotRemoteLangListener(), null);
        // Cancel behaves like the button and switches to remote use. Neither path touches the
        // warning guard.
        warningDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                // リモート利用へ切り替え
                mMainActivity.changeMode(InterpreterPhoneMainActivity.Mode.REMOTE_USE);
            }
        });
        return warningDialog;
    }

    /**
     * アプリ終了<br/>
     * 
     * @param finished true：アプリ終了ブロードキャスト送信して終了/false：なし
     */
    private void finishActivity(boolean finished) {
        // With false nothing happens; the activity keeps running.
        if (finished) {
            // アプリ終了ブロードキャスト送信
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(
            		new Intent("jp.co.ixvano.action.APPLICATION_EXIT"));

            // メインアクティビティ終了
            mMainActivity.finish();
        }
    }
    
    /**
     * The "SwitchDialog" key is the one createDialog reads to choose a dialog.
     */
    private Bundle createBundle(String dialogName) {
        Bundle bundle = new Bundle();
        bundle.putString("SwitchDialog", dialogName);
        return bundle;
    }
}
