package com.ixvano.android.voicetranslation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.card.RemoteUseCard;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.common.utils.DateUtils;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.constant.EngineKey;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.constant.RequestEnum;
import com.ixvano.android.voicetranslation.exceptions.DsrException;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerBase;
import com.ixvano.android.voicetranslation.manager.RemoteUseManager;
import com.ixvano.android.voicetranslation.service.ScnRegularService;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class RemoteUseFragment extends Fragment implements ActivityEventDelegator {

    private InterpreterManagerBase mRemoteUseManager = null;// 遠隔通訳部分

    private Context mContext;
    private InterpreterPhoneMainActivity mInterpreterPhoneMainActivity = null;
    private StageController mStageController = null;

    private ButtonState mButtontState;// ボタン状態
    // デバイス：Term or アプリ：Org
    private String mOTIndicator = "";
    /**
     * Index 0 is the speech language and index 1 the translation language, both as positions in
     * str_language_entry and LanguageEnum indices. setTranslationLanguage maps ja, en, zh-hans and
     * ko to 0, 1, 4 and 6.
     */
    private final int[] mTranslationLanguages;

    /**
     * Last result code, compared against "00", "04" and "05".
     */
    private String resultOld = "";// 終端表示遷移用

    // ボタンの状態
    private enum ButtonState {
        SPEAK_ENABLED_FALSE, // 喋りかけボタンがのtrue／falseがある。
        SPEAK_ENABLED_TRUE,
        FIXED,
        TRANSLATING, // 翻訳中を表示
        TRANSLATING_VIEW_CARD, // 翻訳結果カードとボタン状態

        SPEAK_PRESS_ENABLED_FALSE // 喋りかけボタンで処理中のカード誤認識ボタン非活性

    }

    // 画面状態
    public enum StateDetail {

        PROVISIONING, INITIALIZE, PROCESSING,
        CALL_INITIALIZE, CALL_INPUT_VOICE, CALL_TRANSLATING, CALL_TRANSLATED_VIEW_CARD, CALL_TERMINATION,

        INITIALIZE_DESCRIPTION
    }

    private boolean mReconnectFlg;// 再接続フラグ

    private boolean waitingFlag;// 待受フラグ
    private boolean speakingFlag;// 通話フラグ
    private boolean guardErrorDialog;// エラーダイアログをガード
    private boolean guardWarnDialog;// ワーンダイアログをガード
    private boolean isActive;// 当画面は前面表示であるか
    private boolean endEndSound;// 終了音は鳴らしたか

    private boolean readyToUseFlag;// 本機能を利用準備OKフラグ
    private boolean isFromProv;// 初期化画面から送信

    /**
     * Restored to the stage and cleared by repreMisrecogButton on err_9913, err_0205 and err_9906.
     */
    private RemoteUseCard mDeleteRemoteUseCard;// いいえボタンで取り消す対象
    private Intent regular;// 定期接続サービスのIntent
    private CardStock mCardStock;// カードストックマネージャー

    // msgidが0始まりのものを先頭に、誤認識を後ろに並べる
    private class MessageComparator implements Comparator<MessageBean> {
        @Override
        public int compare(MessageBean obj1, MessageBean obj2) {

            String msgid1 = obj1.getMsgid();
            String msgid2 = obj2.getMsgid();

            boolean msgidflg1 = msgid1.startsWith("0");
            boolean msgidflg2 = msgid2.startsWith("0");

            if (msgidflg1 && msgidflg2) {
                return 0;
            } else if (msgidflg1) {
                return -1;
            } else if (msgidflg2) {
                return 1;
            }

            int msgtype1 = convMegType(obj1.getMsgtype());
            int msgtype2 = convMegType(obj2.getMsgtype());

            return msgtype1 - msgtype2;
        }

        private int convMegType(String type) {
            if ("misrecog".equals(type)) {
                return 1;
            } else {
                return 0;
            }
        }

    }

    // 翻訳言語設定(発話,翻訳)
    private void setTranslationLanguage(ScnResponseParameters scnResParameters) {

        Context context = mContext;

        // With no response, the stored code packs two bytes: the low byte is the speech index and
        // the next byte the translation index. For 0x0104 the speech index is 4 and the
        // translation index 1.
        if (scnResParameters == null) {
            /* SharedPreferencesに保持されている言語の取得 */
            int langCode = SharedPreferencesUtils.getRemoteSelectLanguage(context);

            mTranslationLanguages[0] = langCode & 0xff; // 発話言語
            mTranslationLanguages[1] = (langCode >> 8) & 0xff; // 翻訳言語
        } else {

            /** 取得後保存箇所 **/
            ScnRequestParameters reqParameters = mRemoteUseManager.getScnRequestParam();
            // The response pair is copied into the shared request parameters before it is mapped.
            reqParameters.setX_FromLang(scnResParameters.getX_FromLang());
            reqParameters.setX_ToLang(scnResParameters.getX_ToLang());

            // Only these six pairs set the indices, each with Japanese on one side. Any other pair
            // leaves the array unchanged.
            if ("ja".equals(reqParameters.getX_FromLang()) && "en".equals(reqParameters.getX_ToLang())) {
                mTranslationLanguages[0] = 0;
                mTranslationLanguages[1] = 1;
            } else if ("ja".equals(reqParameters.getX_FromLang())
                    && "zh-hans".equals(reqParameters.getX_ToLang())) {
                mTranslationLanguages[0] = 0;
                mTranslationLanguages[1] = 4;
            } else if ("ja".equals(reqParameters.getX_FromLang())
                    && "ko".equals(reqParameters.getX_ToLang())) {
                mTranslationLanguages[0] = 0;
                mTranslationLanguages[1] = 6;
            } else if ("en".equals(reqParameters.getX_FromLang())
                    && "ja".equals(reqParameters.getX_ToLang())) {
                mTranslationLanguages[0] = 1;
                mTranslationLanguages[1] = 0;
            } else if ("zh-hans".equals(reqParameters.getX_FromLang())
                    && "ja".equals(reqParameters.getX_ToLang())) {
                mTranslationLanguages[0] = 4;
                mTranslationLanguages[1] = 0;
            } else if ("ko".equals(reqParameters.getX_FromLang())
                    && "ja".equals(reqParameters.getX_ToLang())) {
                mTranslationLanguages[0] = 6;
                mTranslationLanguages[1] = 0;
            }

        }
    }

    /**
     * Maps the two indices to display names from str_language_entry and writes them into the given
     * parameters, which are also returned. An index at or past the array's end falls back to entry
     * 0 or 1. For example, indices [4, 0] give entries 4 and 0.
     */
    private ScnRequestParameters showSelectLang(
            ScnRequestParameters msgConsoleDataParam) {
        int conf0 = mTranslationLanguages[0];
        int conf1 = mTranslationLanguages[1];

        String[] languages = this.getResources().getStringArray(
                R.array.str_language_entry);

        String conf0St = languages[0]; // 既定の発話言語
        String conf1St = languages[1]; // 既定の結果言語

        if (conf0 < languages.length) {
            conf0St = languages[conf0];//発話言語
        }

        if (conf1 < languages.length) {
            conf1St = languages[conf1];//結果言語
        }

        msgConsoleDataParam.setX_FromLang(conf0St);
        msgConsoleDataParam.setX_ToLang(conf1St);

        return msgConsoleDataParam;
    }

    // 利用開始等の通信モードレスポンス処理
    private void aplConnectResProcessor(ScnResponseParameters aplConnectResList) {

        String httpStatus = aplConnectResList.getStatusCode();

        // When isDomTerm() is true the result code is forced to "00", so the "04" and "05"
        // branches are reached only otherwise.
        if (isDomTerm()) {
            resultOld = "00";// ダミーで正常をセット
            LogUtils.d("RemoteUseFragment", "resultOld : " , resultOld + ":正常をセット");
        }

        dismissWaitDialog();// ダイアログ非表示

        // "04" on the "Org" side locks the console and reports that the other terminal is in use.
        // "00" enables speaking. "05" also enables speaking but sets waitingFlag, so a new
        // utterance is refused until the pending result arrives. A status other than "200" matches
        // no branch, yet the wait dialog is already dismissed and the service step below still
        // runs.
        if ("200".equals(httpStatus) && "04".equals(resultOld) && "Org".equals(mOTIndicator)) {
            // 他の端末が利用中
            updateConsole(StateDetail.CALL_INITIALIZE, InterpreterPhoneMainActivity.LockState.LOCKED);// コンソール更新
            judgeShowDialog(R.string.err_0001);
        } else if ("200".equals(httpStatus) && "00".equals(resultOld)) {
            setButtonState(ButtonState.SPEAK_ENABLED_TRUE);

            updateConsole(StateDetail.CALL_INITIALIZE);
            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE);

        } else if ("200".equals(httpStatus) && "05".equals(resultOld)) {
            setButtonState(ButtonState.SPEAK_ENABLED_TRUE);
            updateConsole(StateDetail.CALL_INITIALIZE);
            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE);

            // 翻訳結果の待ち受け（中断復帰）
            waitingFlag = true;
        }

        /* 定期接続開始 */
        if (isDomTerm() && !isFromProv) {// 初期化画面経由でない場合は準備完了のみ
            // Without the initialization screen, an isDomTerm() side only marks itself ready. The
            // regular service is started in every other case.
            readyToUseFlag = true;
        } else {
            startRegularService();
        }

    }

    // ボタン状態の設定
    private void setButtonState(ButtonState mButtontState) {
        // The stored state only takes four values: TRANSLATING_VIEW_CARD is stored as
        // SPEAK_ENABLED_TRUE and SPEAK_PRESS_ENABLED_FALSE as SPEAK_ENABLED_FALSE. Only
        // SPEAK_ENABLED_TRUE dismisses the wait dialog and clears speakingFlag. The parameter
        // shadows the field, hence the this. prefix.
        switch (mButtontState) {
            case SPEAK_ENABLED_FALSE:
                this.mButtontState = ButtonState.SPEAK_ENABLED_FALSE;
                break;
            case SPEAK_ENABLED_TRUE:
                dismissWaitDialog();
                speakingFlag = false;
                this.mButtontState = ButtonState.SPEAK_ENABLED_TRUE;
                break;
            case FIXED:
                this.mButtontState = ButtonState.FIXED;
                break;
            case TRANSLATING:
                this.mButtontState = ButtonState.TRANSLATING;
                break;
            case TRANSLATING_VIEW_CARD:
                // 翻訳結果カード表示後は発話可能に戻す
                this.mButtontState = ButtonState.SPEAK_ENABLED_TRUE;
                break;
            case SPEAK_PRESS_ENABLED_FALSE:
                this.mButtontState = ButtonState.SPEAK_ENABLED_FALSE;
                break;
            default:
                this.mButtontState = ButtonState.SPEAK_ENABLED_FALSE;
                break;
        }
    }

    // 通信モード起動
    private void startTerminalRecModeUse() {

        if (isDomTerm()) {
            resultOld = "00";// ダミーで正常をセット
            LogUtils.d("RemoteUseFragment", "resultOld : " , resultOld + ":正常をセット");
        }

        // 通信モード制御
        if ("04".equals(resultOld)) {

            if ("Org".equalsIgnoreCase(mOTIndicator)) {
                judgeShowDialog(R.string.err_0001);

            }

        } else if ("00".equals(resultOld)) {
            /* Ui表示 */
            dismissWaitDialog();
            setButtonState(ButtonState.SPEAK_ENABLED_TRUE);

            updateConsole(StateDetail.CALL_INITIALIZE);// コンソール更新
            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE);// Ui表示

        } else if ("05".equals(resultOld)) {
            /* Ui表示 */
            dismissWaitDialog();
            setButtonState(ButtonState.SPEAK_ENABLED_TRUE);
            updateConsole(StateDetail.CALL_INITIALIZE);// コンソール更新
            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE);

            // 翻訳結果の待ち受け（中断復帰）
            waitingFlag = true;
        }

        /* 定期接続開始 */
        if (isDomTerm() && !isFromProv) {// 初期化画面経由でない場合は準備完了のみ
            readyToUseFlag = true;
        } else {
            startRegularService();
        }
    }

    // サービスを開始
    private void startRegularService() {
        try {
            // A failed network check only shows its dialog. The service is still started
            // afterward.
            NetworkStateUtils.getNwState(mContext, RequestEnum.ID_REGULAR_REQUEST);
        } catch (NetworkStateException exp) {
            judgeShowDialog(exp.getErrorCode());
        }

        /* 定期接続開始 */
        ScnRequestParameters reqParameters = mRemoteUseManager.getScnRequestParam();
        regular = new Intent(mContext, ScnRegularService.class);
        regular.putExtra("JsessionId", reqParameters.getJsessionId());
        try {
            // From API 26, a service started from the background must be started with
            // startForegroundService.
            if (Build.VERSION.SDK_INT >= 26) {// android 8.0 以上の対応
                mContext.startForegroundService(regular);
            } else {
                mContext.startService(regular);
            }

            // Set only when the start call returned without throwing. Any exception is dropped and
            // leaves the flag unchanged.
            readyToUseFlag = true;
        } catch (Exception e) {
        }

    }

    // サービスを停止
    private void stopRegularService() {
        try {
            // Clearing the intent makes repeated calls no-ops until the service is started again.
            if (regular != null) {
                mContext.stopService(regular);
                regular = null;
            }
        } catch (Exception e) {
        }
    }

    // 取り消した誤認識カードを戻す
    private void repreMisrecogButton() {

        // Re-adds the held card at the end of the stage and drops the reference, so one card is
        // never restored twice.
        if (mDeleteRemoteUseCard != null) {
            mStageController.addCardAtLast(mDeleteRemoteUseCard);
            mDeleteRemoteUseCard = null;
        }

    }

    // ダイアログ禁止フラグをチェックし、ダイアログを表示する。
    private void judgeShowDialog(int id) {

        // Error ids show at most one error dialog. The guard is set only when the screen is in
        // front, so an error raised while inactive is skipped without blocking a later one.
        // Wait/end ids set no guard and can be shown repeatedly unless either guard is set. All
        // other ids are warnings and set the warn guard. 503 and 9916 are raw codes sharing the
        // switch with resource ids.
        switch (id) {
            // エラーダイアログ用
            case 503:
            case 9916:
            case R.string.err_0101:
            case R.string.err_0106:
            case R.string.err_0107:
            case R.string.err_0108:
            case R.string.err_0112:
            case R.string.err_0114:
            case R.string.err_0203:
            case R.string.err_0208:
            case R.string.err_9101:
            case R.string.err_9103:
            case R.string.err_9104:
            case R.string.err_9201:
            case R.string.err_9912:
            case R.string.err_9913:
                // 既にエラーダイアログを出力させている場合は表示しない
                if (!guardErrorDialog) {
                    if (isActive) {
                        guardErrorDialog = true;
                        // Removing first forces the managed dialog to be created again instead of
                        // reusing a cached instance for this id.
                        getActivity().removeDialog(id);
                        getActivity().showDialog(id);
                    }

                    // 誤認識カードを戻す
                    if (id == R.string.err_9913) {
                        repreMisrecogButton();
                    }

                }
                break;

            // 待ち受け、終端ダイアログ用
            case 99999999:
            case R.string.dialog_title_remote_end:
            case R.string.dialog_title_wait_message:
            case R.string.err_0001:
                if (!guardErrorDialog && !guardWarnDialog) {
                    getActivity().removeDialog(id);
                    getActivity().showDialog(id);
                }
                break;

            // ワーンダイアログ用
            default:
                if (!guardErrorDialog && !guardWarnDialog) {
                    guardWarnDialog = true;
                    if (id == R.string.err_0205 || id == R.string.err_9906) {
                        repreMisrecogButton();
                    }
                    getActivity().removeDialog(id);
                    getActivity().showDialog(id);
                    break;
                }
                // A repeat err_0205 or err_9906 while the warn guard is set still restores the
                // card. When only the error guard is set, it does not.
                if (guardWarnDialog && (id == R.string.err_0205 || id == R.string.err_9906)) {
                    repreMisrecogButton();
                }
                break;

        }
    }

    // 発話イベント制御
    private void utterance(Context context, View v) {

        // Request info is cleared on every press, whatever the button state.
        ScnRequestParameters reqParameters = mRemoteUseManager.getScnRequestParam();
        reqParameters.setRequestInfo(null);

        // スマートフォン発話部分
        if (mButtontState.equals(ButtonState.SPEAK_ENABLED_TRUE) && !waitingFlag) {

            // 発話処理開始
            // 発話イベントにより、喋りかけボタン文言を変更する。
            setButtonState(ButtonState.SPEAK_PRESS_ENABLED_FALSE);

            updateConsole(StateDetail.CALL_INITIALIZE, InterpreterPhoneMainActivity.LockState.LOCKED);// コンソール更新
            mInterpreterPhoneMainActivity
                    .notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE,
                            InterpreterPhoneMainActivity.LockState.LOCKED);

            // 再接続か初発話か判断するため
            mReconnectFlg = false;
            endEndSound = false;// 終了音を未だ
            speakingFlag = true;// 通話中
            try {
                // A return of 1 shows the wait dialog and marks the session as reconnected.
                // mReconnectFlg is cleared before the call, so any other outcome counts as a first
                // utterance. On either exception the stored button state stays
                // SPEAK_ENABLED_FALSE.
                if (mRemoteUseManager.startTalk(EngineKey.FIRST, reqParameters) == 1) {
                    getActivity().removeDialog(R.string.dialog_title_wait_message);
                    getActivity().showDialog(R.string.dialog_title_wait_message);
                    mReconnectFlg = true;
                }
            } catch (NetworkStateException exp) {
                judgeShowDialog(exp.getErrorCode());// エラーはダイアログを表示する
            } catch (DsrException exp) {
                judgeShowDialog(exp.getErrorCode());
            }

        } else if (mButtontState.equals(ButtonState.SPEAK_ENABLED_TRUE) && waitingFlag) {

            // 翻訳結果を待っています。
            judgeShowDialog(R.string.err_0002);

        } else if (mButtontState.equals(ButtonState.FIXED)) {

            // 発話終了処理開始
            // ボタン翻訳中・遷移
            setButtonState(ButtonState.TRANSLATING);
            updateConsole(StateDetail.CALL_TRANSLATING);// コンソール更新
            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.TRANSLATING);

            // Disabling the pressed view keeps a second tap from sending endTalk again. The cast
            // requires the manager to be a RemoteUseManager.
            v.setEnabled(false);
            ((RemoteUseManager) mRemoteUseManager).endTalk(reqParameters);
        }

    }

    // 編集ダイアログを閉じる
    private void finishEditTextActivity(int which) {

        // Only these three codes close the edit dialog. Other codes leave it open.
        if (which == 503 || which == R.string.err_0208
                || which == R.string.err_9912) {

            dismissEditTextDialog();// 編集画面表示を閉じる

        }
    }

    private String createMsgId() {

        // Temporary ids get "2" on the "Term" side and "1" otherwise.
        return (mOTIndicator.equals("Term")) ? DateUtils
                .createTempId("2") : DateUtils.createTempId("1");

    }

    private void viewResponseText(ScnResponseParameters scnResParameters) {

        ScnRequestParameters reqParameters = mRemoteUseManager.getScnRequestParam();
        /** カード削除判断フラグ **/
        boolean misdelete = false;// 誤認識判定
        int deletecount = 0;// 削除カード位置

        boolean nullFlg = false;// 自分の発話カードか
        boolean errorFlg = false;// システムエラー受信フラグ
        String UTstr;

        // Tag for this side's own utterances: "1" when the indicator is "Org", "2" for anything
        // else, including the empty initial value.
        if ("Org".equals(mOTIndicator)) {
            UTstr = "1";
        } else {
            UTstr = "2";
        }

        /** 配列ソート **/
        List msginfoAry = scnResParameters.getMsginfo();
        // Sorting puts system-error messages first and misrecog messages last, so the loop handles
        // text and button updates before any misrecognition. Collections.sort is stable, so
        // messages of equal rank keep their received order.
        Collections.sort(msginfoAry, new MessageComparator());

        // コンテンツカード
        RemoteUseCard card = null;

        /** カードの生成処理 **/
        for (Iterator iterator = msginfoAry.iterator(); iterator.hasNext(); ) {
            MessageBean rpParamsBean = (MessageBean) iterator.next();

            String msgid = rpParamsBean.getMsgid();
            // Msgid layout relied on here: the first character is the sender, where "0" marks a
            // system error, and everything from index 18 on is the utterer tag compared with
            // UTstr. A msgid shorter than 18 characters throws StringIndexOutOfBoundsException.
            String thisUT = msgid.substring(18);
            String senderId = msgid.substring(0, 1);
            String msgtypestr = rpParamsBean.getMsgtype();
            String msgtextstr = rpParamsBean.getMsgtext();

            // msgidが0始まりはシステムエラー
            if (!"0".equals(senderId)) {
                // 表示中のカードから同じmsgidのカードを探す。
                int cSize = mStageController.getCountCards();
                boolean exists = false;// 存在フラグ

                // Every card is scanned with no early exit. If several cards share the msgid, the
                // last one becomes the card updated below.
                for (int i = 0; i < cSize; i++) {
                    Card divecard = mStageController.getCardAt(i);
                    if (divecard instanceof RemoteUseCard) {
                        RemoteUseCard remoteCard = (RemoteUseCard) divecard;
                        if (remoteCard.getMessageId().equals(msgid)) {

                            // 既に誤認識カードが存在される場合
                            if ("misrecog".equals(msgtypestr) && !UTstr.equals(thisUT)) {
                                deletecount = mStageController.getCardPosition(divecard);

                                // カードリストに存在場合
                                if (deletecount != -1) {
                                    misdelete = true;// 削除を認める
                                }

                            }

                            // 自分の発話の最終通知の場合
                            if (UTstr.equals(thisUT) && "Last".equalsIgnoreCase(rpParamsBean.getNoticetype())) {
                                if ("from".equals(msgtypestr) && mButtontState.equals(ButtonState.FIXED)) {
                                    setButtonState(ButtonState.TRANSLATING);
                                    updateConsole(StateDetail.CALL_TRANSLATING);// コンソール更新
                                    mInterpreterPhoneMainActivity
                                            .notifyStateChanged(InterpreterPhoneMainActivity.State.TRANSLATING);
                                } else if ("reverse".equals(msgtypestr)) {
                                    setButtonState(ButtonState.TRANSLATING_VIEW_CARD);
                                    updateConsole(StateDetail.CALL_TRANSLATED_VIEW_CARD);// コンソール更新
                                    mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE);
                                }
                            }

                            card = remoteCard;
                            exists = true;
                        }
                    }
                }

                // 存在したら
                if (exists && !"misrecog".equals(msgtypestr)) {

                    if (UTstr.equals(thisUT)) {
                        card.setFromLanguage(reqParameters.getX_FromLang());// 翻訳結果
                        card.setToLanguage(reqParameters.getX_ToLang());
                        card.setCardType(7);

                        // An own result disables deletion of earlier cards and empties the card
                        // stock. The deletable and owner flags then follow nullFlg, which is true
                        // only for own cards.
                        setDeleteDisable();
                        mCardStock.clearStockCard();
                        nullFlg = true;

                    } else {
                        card.setFromLanguage(reqParameters.getX_ToLang());// 翻訳結果
                        card.setToLanguage(reqParameters.getX_FromLang());
                        card.setCardType(8);
                        nullFlg = false;
                    }
                    card.setDeletable(nullFlg);
                    card.setUndoable(false);
                    card.setOwner(nullFlg);

                    card.setMessageId(msgid);
                    card.setType(TranslateCard.Type.TRANSLATED);

                    if ("from".equals(msgtypestr)) {
                        card.setTextOriginal(msgtextstr);
                    } else if ("to".equals(msgtypestr)) {
                        card.setTextTranslated(msgtextstr);
                    } else if ("reverse".equals(msgtypestr)) {
                        card.setTextReverseTranslated(msgtextstr);

                    }

                    // ボタン制御
                    // 自分の発話の最終通知の場合
                    if (UTstr.equals(thisUT) && "Last".equalsIgnoreCase(rpParamsBean.getNoticetype())) {
                        if ("from".equals(msgtypestr) && mButtontState.equals(ButtonState.FIXED)) {
                            setButtonState(ButtonState.TRANSLATING);
                            updateConsole(StateDetail.CALL_TRANSLATING);// コンソール更新
                            mInterpreterPhoneMainActivity
                                    .notifyStateChanged(InterpreterPhoneMainActivity.State.TRANSLATING);
                        } else if ("reverse".equals(msgtypestr)) {
                            setButtonState(ButtonState.TRANSLATING_VIEW_CARD);
                            updateConsole(StateDetail.CALL_TRANSLATED_VIEW_CARD);// コンソール更新
                            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE);
                        }
                    }

                } else if (!exists && !"misrecog".equals(msgtypestr)) {
                    // 存在しない場合
                    // 出力カード
                    card = new RemoteUseCard();
                    card.setMessageId(msgid);

                    // 全部のデータを使用して処理
                    for (Iterator it = msginfoAry.iterator(); it.hasNext(); ) {
                        MessageBean rpParams = (MessageBean) it.next();

                        if ("from".equals(rpParams.getMsgtype())) {
                            card.setTextOriginal(rpParams.getMsgtext());

                        } else if ("to".equals(rpParams.getMsgtype())) {
                            card.setTextTranslated(rpParams.getMsgtext());

                        } else if ("reverse".equals(rpParams.getMsgtype())) {
                            card.setTextReverseTranslated(rpParams.getMsgtext());
                        }

                    }

                    // 個別処理（カードの構造）
                    int conf1 = mTranslationLanguages[1];// 結果言語
                    int conf0 = mTranslationLanguages[0];// 発話言語
                    LanguageEnum language1 = LanguageEnum.indexToLanguageEnum(conf1);
                    LanguageEnum language0 = LanguageEnum.indexToLanguageEnum(conf0);

                    String fstLang = language1.Language(); // 言語名
                    String sencLang = language0.Language();// 言語名

                    // カードにセットする値を設定する。
                    card.setType(TranslateCard.Type.TRANSLATED);// 翻訳済み状態
                    card.setFavoritesId(-1L);
                    card.setFavorited(false);// お気に入り

                    card.setReplayable(true);

                    card.setFromLanguage(fstLang);
                    card.setToLanguage(sencLang);
                    card.setCardType(8);

                    // The languages set just above are always replaced here. Own utterances use
                    // the request pair as is with type 7. The other side's use the pair reversed
                    // with type 8.
                    if (UTstr.equals(thisUT)) {
                        card.setFromLanguage(reqParameters.getX_FromLang());// 発話言語
                        card.setToLanguage(reqParameters.getX_ToLang());    // 翻訳言語
                        card.setCardType(7);// 自己

                        setDeleteDisable();
                        mCardStock.clearStockCard();
                        nullFlg = true;

                    } else {
                        card.setFromLanguage(reqParameters.getX_ToLang());
                        card.setToLanguage(reqParameters.getX_FromLang());
                        card.setCardType(8);// 相手
                        nullFlg = false;
                    }
                    card.setDeletable(nullFlg);
                    card.setUndoable(false);
                    card.setOwner(nullFlg);
                    card.setMessageId(msgid);
                    card.setType(TranslateCard.Type.TRANSLATED);

                    if ("from".equals(msgtypestr)) {
                        card.setTextOriginal(msgtextstr);
                    } else if ("to".equals(msgtypestr)) {
                        card.setTextTranslated(msgtextstr);
                    } else if ("reverse".equals(msgtypestr)) {
                        card.setTextReverseTranslated(msgtextstr);
                    }

                    // ボタン制御
                    // 自分の発話の最終通知の場合
                    if (UTstr.equals(thisUT) && "Last".equalsIgnoreCase(rpParamsBean.getNoticetype())) {
                        if ("from".equals(msgtypestr) && mButtontState.equals(ButtonState.FIXED)) {
                            setButtonState(ButtonState.TRANSLATING);
                            updateConsole(StateDetail.CALL_TRANSLATING);// コンソール更新
                            mInterpreterPhoneMainActivity
                                    .notifyStateChanged(InterpreterPhoneMainActivity.State.TRANSLATING);
                        } else if ("reverse".equals(msgtypestr)) {
                            setButtonState(ButtonState.TRANSLATING_VIEW_CARD);
                            updateConsole(StateDetail.CALL_TRANSLATED_VIEW_CARD);// コンソール更新
                            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE);
                        }
                    }

                    // カードを追加
                    mStageController.addCardAtLast(card);
                }
            } else {
                errorFlg = true;
            }
        } // end for

        // Deletion waits until after the loop so card positions do not shift while the stage is
        // being scanned. Only the last position found is removed.
        if (misdelete) {
            mStageController.deleteCardAt(deletecount);
        }

        // リストを更新する。
        mStageController.notifyDataSetChanged();
        // リストの最後まで移動する。
        mStageController.scrollToLast();

        // Any msgid starting with "0" in the batch shows err_0209 once, after the list has been
        // refreshed, and then resets buttons and dialogs.
        if (errorFlg) {
            // システムエラーの返送あり
            judgeShowDialog(R.string.err_0209);
            buttonAndDialoginit();
        }

    }

}
