package com.ixvano.android.voicetranslation.activity.facing_translation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.activity.common.panel.ActionCallback;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnMultiLanguageTranslationCompleteEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnUpdateHistoryEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.values.Mode;
import com.ixvano.android.voicetranslation.activity.language.LanguageDataSelector;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.MultiLanguageTranslationResultInfo;
import com.ixvano.android.voicetranslation.bean.RequestBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.bean.SupportPhraseInputInfo;
import com.ixvano.android.voicetranslation.common.utils.CheckInvalidServiceKeyUtil;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.LocaleGuide;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.Result;
import com.ixvano.android.voicetranslation.database.dao.HistoriesDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.manager.FacingUseManager;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerBase;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheckListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;
import org.greenrobot.eventbus.EventBus;

/**
 * 対面翻訳画面のActivityクラス.
 */
public class FacingTranslationActivity extends FragmentActivity
        implements ActionCallback, LanguageDataSelector.OnLanguageSelectedListener,
        LanguageDataSelector.OnSettingMultiLanguageListener, DialogInterface.OnClickListener,
        OnPhraseClickListener, FixedPhraseVersionCheckListener, LocaleGuide.Traveler {
    private FacingUseManager manager;
    // アラートダイアログの現在表示状態判定変数
    private boolean isShowErrorDialog = false;
    private CommonDialogFragment mShowErrorDialog;
    private EventBus eventBus;
    private Mode mode;
    // マルチ言語翻訳の現在の翻訳対象インデックス
    private int multiLanguageTranslationIndex = 0;
    // マルチ言語翻訳対象のリスト
    private ArrayList<InterpreterManagerBase.MultiLangTransReqMsg> multiTranslationList = null;
    // マルチ言語翻訳の結果リスト
    private List<MultiLanguageTranslationResultInfo> multiTranslationResults = null;
    private List<String> engineList;
    private HistoriesDAO historiesDAO;
    private HistoryDAO historyDAO;
    private String currentHistoryUUID;
    private int inputFrom;
    private History history;
    private LanguageDataSelector selector;

    // 定型文追加コンテキストパターン
    private SupportPhraseInputInfo supportPhraseInputInfo = null;         // 定型文追加コンテキスト
    /**
     * Each iterator/current pair keeps the position of the support-phrase translation loop between
     * asynchronous responses.
     */
    private Iterator<String> supportPhraseTranslationIterator = null;         // 定型文追加翻訳ループ状態
    private String supportPhraseTranslationCurrent = null;         // 定型文追加翻訳ループ状態
    private Iterator<LanguageEnum> supportPhraseTranslationLanguageIterator = null;         // 定型文追加翻訳ループ状態
    private LanguageEnum supportPhraseTranslationLanguageCurrent = null;         // 定型文追加翻訳ループ状態
    private String postedMsgId; // 連続会話など翻訳要求送信時のmsgidを一時的に保存する。

    private FacingContinuousTranslationFragment continuousFragment = null;

    private ReentrantLock lock;

    /**
     * This flag gates the broadcast receiver. Responses arriving while it is false are ignored.
     */
    private boolean resumed;

    /**
     * 翻訳APIからのレスポンス受信を受けて画面を更新する。
     */
    private final BroadcastReceiver RECEIVED_TEXT_TRANSLATION_RECEIVER = new BroadcastReceiver() {
        // Every translation response is handled here on a single path: error check, then
        // per-action result handling, then the next request or a completion event.
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The lock serializes this handler with any other code that takes the same lock.
                // The resumed check runs under it, so nothing is processed while the activity is
                // in the background.
                lock.lock();
                if (!resumed) {
                    return;
                }

                // An intent without an action throws here and is handled by the outer catch.
                String action = Objects.requireNonNull(intent.getAction());
                ScnResponseParameters responseParameters = (ScnResponseParameters) intent.getSerializableExtra("RESPONSE_PARAM");
                //invalidServiceKey処理
                if (intent.getIntExtra("Result", 0) != 0 && CheckInvalidServiceKeyUtil.checkInvalidServiceKey(responseParameters)) {
                    // If an error dialog is already showing, the handler returns without resetting
                    // the input state.
                    if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) {
                        return;
                    }
                    //無効なサービスキー
                    showServiceKeyErrorFromTranslation();
                    setInputState(0);
                    setProcessingView();
                    return;
                }

                switch (action) {
                    case "jp.co.ixvano.action.FacingUseTranslationMultiLanguage":
                    case "jp.co.ixvano.action.FacingUseTranslationMultiPhrase":
                    {
                        // -1 means no network or translation error. Any other value is the error
                        // detail for the dialog.
                        int resCode = FacingTranslationUtil.checkNetworkIfTranslatedError(getApplicationContext(), intent);
                        if (resCode != -1) {
                            showErrorDialog(resCode);
                            setInputState(0);
                            setProcessingView();
                            return;
                        }
                        ScnResponseParameters response = (ScnResponseParameters) intent.getSerializableExtra("RESPONSE_PARAM");

                        List<MessageBean> messages = response.getMsginfo();
                        // Index 1 of the message list is read as the translated text. A lone space
                        // there is treated as an empty translation.
                        if (messages == null || messages.get(1).getMsgtext().equals(" ")) {
                            int resourceId = (mode == Mode.MODE_SPEAK) ? R.string.message_id_002 : R.string.message_id_003;
                            if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) {
                                return;
                            }
                            // The flag and the reference are set before show() so that a second
                            // response arriving meanwhile is caught by checkShowErrorDialog.
                            isShowErrorDialog = true;
                            mShowErrorDialog = new CommonDialogFragment();
                            // Pressing OK clears both the flag and the reference, which allows the
                            // next error dialog to be shown.
                            mShowErrorDialog.show(FacingTranslationActivity.this.getSupportFragmentManager(), resourceId, (dialog, which) -> {
                                isShowErrorDialog = false;
                                mShowErrorDialog.dismiss();
                                mShowErrorDialog = null;
                            }, null, R.string.dialog_button_ok, 0);

                            setInputState(0);
                            setProcessingView();
                            return;
                        }
                        ScnRequestParameters request = response.getRequestParameters();

                        String fromLanguage = request.getX_FromLang();
                        String toLanguage = request.getX_ToLang();

                        //成功時の処理
                        MultiLanguageTranslationResultInfo data = new MultiLanguageTranslationResultInfo();
                        data.setMessages(messages);
                        // Language ids are set only when both the source and the target are in
                        // engineList.
                        if (engineList.contains(fromLanguage) && engineList.contains(toLanguage)) {
                            data.setFromLanguageId(engineList.indexOf(fromLanguage));
                            data.setToLanguageId(engineList.indexOf(toLanguage));
                        }
                        // multiTranslationResults is appended to and never cleared in this
                        // handler, so it holds every result since it was last created.
                        multiTranslationResults.add(data);

                        // 次の要求へ
                        multiLanguageTranslationIndex++;
                        // Multi-language translation is a chain of single requests. Each response
                        // sends the request at the next index, and only when the index reaches the
                        // list size is the state reset and the completion event posted. With 3
                        // targets, the third response resets the index to 0 and posts the event.
                        if (multiTranslationList.size() > multiLanguageTranslationIndex) {
                            MessageBean replyParam = new MessageBean();
                            replyParam.setMsgid(multiTranslationList.get(multiLanguageTranslationIndex).getMessageId());
                            replyParam.setMsgtext(multiTranslationList.get(multiLanguageTranslationIndex).getTransText());
                            replyParam.setMsgtype("from");
                            replyParam.setNoticetype("Last");
                            RequestBean requestParameters = new RequestBean();
                            requestParameters.setReqmsg(replyParam);

                            // Parameters are rebuilt for every step, so reading and gender
                            // settings changed during a chain apply to the next request.
                            ScnRequestParameters parameter = new ScnRequestParameters(FacingTranslationActivity.this);
                            parameter.setGenderTerminal(SharedPreferencesUtils.getGenderTerminal(FacingTranslationActivity.this));
                            parameter.setReadingMode(SharedPreferencesUtils.getReadingMode(FacingTranslationActivity.this));
                            parameter.setReadingSpeed(SharedPreferencesUtils.getReadingSpeed(FacingTranslationActivity.this));
                            parameter.setRequestInfo(requestParameters);
                            // The action of the incoming response decides whether the next request
                            // is the phrase variant or the plain one.
                            if (action.equals("jp.co.ixvano.action.FacingUseTranslationMultiPhrase")) {
                                manager.translationPhraseMultiLanguageRequest(parameter, multiTranslationList.get(multiLanguageTranslationIndex));
                            } else {
                                manager.translationMultiLanguageRequest(parameter, multiTranslationList.get(multiLanguageTranslationIndex));
                            }
                            return;
                        }
                        // 全ての翻訳が終わった場合は完了通知を送る
                        multiLanguageTranslationIndex = 0;
                        multiTranslationList = null;
                        eventBus.post(new OnMultiLanguageTranslationCompleteEvent());
                        return;
                    }
                    case "jp.co.ixvano.action.FacingUseTranslationMultiPhraseUnnecessary":
                    {
                        // 翻訳を行わず、要求内容から結果を組み立てる
                        InterpreterManagerBase.MultiLangTransReqMsg packetOfMultiLangTransReqMsg = multiTranslationList.get(multiLanguageTranslationIndex);

                        // 翻訳結果リストを作る
                        List<MessageBean> messageOfTansListWk = new ArrayList<>();

                        // 翻訳結果を作る
                        MessageBean messageOfTansWk = new MessageBean();
                        MessageBean messageOfPhraseWk = new MessageBean();

                        // Entry 0 carries transText and entry 1 carries phraseText, mirroring the
                        // original/translated positions of a real response.
                        messageOfTansWk.setMsgtext(packetOfMultiLangTransReqMsg.getTransText());
                        messageOfTansWk.setMsgid(packetOfMultiLangTransReqMsg.getMessageId());

                        messageOfPhraseWk.setMsgtext(packetOfMultiLangTransReqMsg.getPhraseText());
                        messageOfPhraseWk.setMsgid(packetOfMultiLangTransReqMsg.getMessageId());

                        messageOfTansListWk.add(messageOfTansWk);
                        messageOfTansListWk.add(messageOfPhraseWk);

                        // 翻訳結果に翻訳元をセット
                        MultiLanguageTranslationResultInfo mltiLangRes = new MultiLanguageTranslationResultInfo();

                        mltiLangRes.setMessages(messageOfTansListWk);
                        mltiLangRes.setFromLanguageId(0);
                        // The source id is fixed at 0. The target id is the engine index of the
                        // request's target language, which is -1 if engineList does not contain
                        // it.
                        mltiLangRes.setToLanguageId(engineList.indexOf(packetOfMultiLangTransReqMsg.getToLang()));

                        multiTranslationResults.add(mltiLangRes);

                        // 次の要求へ
                        multiLanguageTranslationIndex++;
                        if (multiTranslationList.size() > multiLanguageTranslationIndex) {
                            MessageBean replyParam = new MessageBean();

                            replyParam.setMsgid(multiTranslationList.get(multiLanguageTranslationIndex).getMessageId());
                            replyParam.setMsgtext(multiTranslationList.get(multiLanguageTranslationIndex).getTransText());
                            replyParam.setMsgtype("from");
                            replyParam.setNoticetype("Last");
                            RequestBean requestParameters = new RequestBean();

                            requestParameters.setReqmsg(replyParam);

                            ScnRequestParameters parameter = new ScnRequestParameters(FacingTranslationActivity.this);
                            parameter.setGenderTerminal(SharedPreferencesUtils.getGenderTerminal(FacingTranslationActivity.this));
                            parameter.setReadingMode(SharedPreferencesUtils.getReadingMode(FacingTranslationActivity.this));
                            parameter.setReadingSpeed(SharedPreferencesUtils.getReadingSpeed(FacingTranslationActivity.this));
                            parameter.setRequestInfo(requestParameters);

                            // This case always continues the chain with the phrase request
                            // variant, whatever kind the next entry is.
                            manager.translationPhraseMultiLanguageRequest(parameter, multiTranslationList.get(multiLanguageTranslationIndex));

                            return;
                        }

                        // 全ての翻訳が終わった場合は完了通知を送る
                        multiLanguageTranslationIndex = 0;
                        multiTranslationList = null;
                        eventBus.post(new OnMultiLanguageTranslationCompleteEvent());

                        return;
                    }
                    case "jp.co.ixvano.action.FacingUseTranslationMultiLanguageUnnecessary":
                    {
                        // 翻訳を行わず、要求内容から結果を組み立てる
                        InterpreterManagerBase.MultiLangTransReqMsg packetOfMultiLangTransReqMsg = multiTranslationList.get(multiLanguageTranslationIndex);

                        // 翻訳結果リストを作る
                        List<MessageBean> messageOfTansListWk = new ArrayList<>();

                        // 翻訳結果を作る
                        MessageBean messageOfTansWk = new MessageBean();
                        MessageBean messageOfPhraseWk = new MessageBean();

                        messageOfTansWk.setMsgtext(packetOfMultiLangTransReqMsg.getTransText());
                        messageOfTansWk.setMsgid(packetOfMultiLangTransReqMsg.getMessageId());

                        // Unlike the phrase case, both entries carry transText and both language
                        // ids are 0.
                        messageOfPhraseWk.setMsgtext(packetOfMultiLangTransReqMsg.getTransText());
                        messageOfPhraseWk.setMsgid(packetOfMultiLangTransReqMsg.getMessageId());

                        messageOfTansListWk.add(messageOfTansWk);
                        messageOfTansListWk.add(messageOfPhraseWk);

                        // 翻訳結果に翻訳元をセット
                        MultiLanguageTranslationResultInfo mltiLangRes = new MultiLanguageTranslationResultInfo();

                        mltiLangRes.setMessages(messageOfTansListWk);
                        mltiLangRes.setFromLanguageId(0);
                        mltiLangRes.setToLanguageId(0);

                        multiTranslationResults.add(mltiLangRes);

                        // 次の要求へ
                        multiLanguageTranslationIndex++;
                        if (multiTranslationList.size() > multiLanguageTranslationIndex) {
                            MessageBean replyParam = new MessageBean();

                            replyParam.setMsgid(multiTranslationList.get(multiLanguageTranslationIndex).getMessageId());
                            replyParam.setMsgtext(multiTranslationList.get(multiLanguageTranslationIndex).getTransText());
                            replyParam.setMsgtype("from");
                            replyParam.setNoticetype("Last");
                            RequestBean requestParameters = new RequestBean();

                            requestParameters.setReqmsg(replyParam);

                            ScnRequestParameters parameter = new ScnRequestParameters(FacingTranslationActivity.this);
                            parameter.setGenderTerminal(SharedPreferencesUtils.getGenderTerminal(FacingTranslationActivity.this));
                            parameter.setReadingMode(SharedPreferencesUtils.getReadingMode(FacingTranslationActivity.this));
                            parameter.setReadingSpeed(SharedPreferencesUtils.getReadingSpeed(FacingTranslationActivity.this));
                            parameter.setRequestInfo(requestParameters);

                            // This case always continues the chain with the plain multi-language
                            // request.
                            manager.translationMultiLanguageRequest(parameter, multiTranslationList.get(multiLanguageTranslationIndex));

                            return;
                        }

                        // 全ての翻訳が終わった場合は完了通知を送る
                        multiLanguageTranslationIndex = 0;
                        multiTranslationList = null;
                        eventBus.post(new OnMultiLanguageTranslationCompleteEvent());

                        return;
                    }
                    case "jp.co.ixvano.action.FacingUseTransration":
                    {
                        // エラーだったら中断処理
                        int errorDetail = FacingTranslationUtil.checkNetworkIfTranslatedError(getApplicationContext(), intent);
                        if (errorDetail != -1) {
                            // A failed translation ends continuous talk before the error dialog is
                            // shown.
                            manager.endContinuousTalk(getEngineKey());
                            showErrorDialog(errorDetail);
                            setInputState(0);
                            setProcessingView();
                            return;
                        }

                        List<MessageBean> messages = responseParameters.getMsginfo();
                        // 再翻訳あり・フェイシング共通のエラーハンドリング
                        if (messages == null || messages.get(1).getMsgtext().equals(" ")) {
                            // In continuous mode an empty translation is dropped silently, without
                            // a dialog or an input-state reset.
                            if (mode == Mode.MODE_CONTINUOUS) {
                                // 連続会話モードでは何もしない
                                return;
                            }

                            int resourceId = (mode == Mode.MODE_SPEAK) ? R.string.message_id_002 : R.string.message_id_003;
                            if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) {
                                return;
                            }
                            isShowErrorDialog = true;
                            mShowErrorDialog = new CommonDialogFragment();
                            mShowErrorDialog.show(FacingTranslationActivity.this.getSupportFragmentManager(), resourceId, (dialog, which) -> {
                                isShowErrorDialog = false;
                                mShowErrorDialog.dismiss();
                                mShowErrorDialog = null;
                            }, null, R.string.dialog_button_ok, 0);
                            setInputState(0);
                            setProcessingView();
                            return;
                        }

                        // 再翻訳ありの正常レスポンス
                        String original = messages.get(0).getMsgtext();
                        String translated = messages.get(1).getMsgtext();
                        String reTranslated = messages.get(2).getMsgtext();

                        ScnRequestParameters request = responseParameters.getRequestParameters();

                        String fromLanguage = request.getX_FromLang();
                        String toLanguage = request.getX_ToLang();

                        if (mode == Mode.MODE_CONTINUOUS) {
                            // 連続会話の場合
                            calcAutoJudgeStack(false);
                            // X_Session is parsed as an int. A non-numeric value throws
                            // NumberFormatException, which the outer catch rethrows while resumed.
                            continuousFragment.updateBalloon(original, translated, reTranslated, Integer.parseInt(responseParameters.getX_Session()), messages.get(0).getMsgid());
                            createContinuousHistory();
                            int fromLang = engineList.indexOf(fromLanguage);
                            int toLang = engineList.indexOf(toLanguage);
                            createContinuousHistoryResult(messages.get(0).getMsgid(), original, translated, reTranslated, fromLang, toLang);
                        } else {
                            // フェイシングの場合
                            // 履歴に保存を行う。
                            History history = historyDAO.newInstance(currentHistoryUUID);
                            int fromCode, toCode;
                            // inputFrom 0 means Japanese is the source and the selected language
                            // the target; any other value swaps them. These ids are replaced by
                            // engineList indices when both response languages are found there.
                            if (inputFrom == 0) {
                                fromCode = LanguageEnum.LANG_JP.Index();
                                toCode = selector.getSelectData().getLanguage().Index();
                            } else {
                                fromCode = selector.getSelectData().getLanguage().Index();
                                toCode = LanguageEnum.LANG_JP.Index();
                            }
                            if(engineList.contains(fromLanguage)
                               && engineList.contains(toLanguage))
                            {
                                fromCode = engineList.indexOf(fromLanguage);
                                toCode   = engineList.indexOf(toLanguage);
                            }

                            // The message id saved when the request was sent is stored, not the id
                            // in the response.
                            history.setMsgId(postedMsgId);
                            history.setFromLanguageId(fromCode);
                            history.setToLanguageId(toCode);
                            history.setOriginalPhrase(original);
                            history.setTranslatedPhrase(translated);
                            history.setReTranslatedPhrase(reTranslated);
                            history.setRegDate(new Date());
                            // Card type 3 must match the type passed to findByCardTypeAndUUID
                            // below, or the new row will not appear in the reloaded list.
                            history.setCardType(3);
                            history.setUndoFlg(0);
                            // DB処理
                            historiesDAO.deleteFirstIfMax();
                            historyDAO.insert(history);

                            FragmentManager fm = FacingTranslationActivity.this.getSupportFragmentManager();
                            Fragment currentFragment = fm.findFragmentById(R.id.main_content);
                            // On the first result, the empty placeholder fragment is replaced by
                            // the history fragment.
                            if (currentFragment instanceof EmptySpeakTranslationFragment ||
                                    currentFragment instanceof EmptyTextTranslationFragment) {
                                FacingTranslationActivity.this.getSupportFragmentManager().beginTransaction().replace(R.id.main_content, new FacingHistoryTranslationFragment()).commit();
                            }
                            setInputState(0);
                            setProcessingView();

                            // The last row of the reloaded list becomes the current history. The
                            // event is posted sticky so subscribers that register later still
                            // receive the list.
                            Result<History> historyList = historyDAO.findByCardTypeAndUUID(3, currentHistoryUUID, 3L);
                            setHistory(historyList.get(historyList.size() - 1));
                            eventBus.postSticky(new OnUpdateHistoryEvent(historyList.getResults()));
                        }
                        return;
                    }
                    case "jp.co.ixvano.action.FacingUseTransrationSupportPhrase":
                    {
                        int errorDetail = FacingTranslationUtil.checkNetworkIfTranslatedError(getApplicationContext(), intent);
                        if (errorDetail != -1) {
                            showErrorDialog(errorDetail);

                            // All five support-phrase loop fields are cleared together, so the
                            // next support-phrase input starts a fresh loop.
                            supportPhraseTranslationIterator = null;
                            supportPhraseTranslationCurrent = null;
                            supportPhraseTranslationLanguageIterator = null;
                            supportPhraseTranslationLanguageCurrent = null;
                            supportPhraseInputInfo = null;
                            setInputState(0);
                            setProcessingView();
                            return;
                        }

                        ScnResponseParameters response = (ScnResponseParameters) intent.getSerializableExtra("RESPONSE_PARAM");
                        List<MessageBean> messages = response.getMsginfo();
                        if (messages == null || messages.get(1).getMsgtext().equals(" ")) {
                            int resourceId = (mode == Mode.MODE_SPEAK) ? R.string.message_id_002 : R.string.message_id_003;
                            if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) {
                                return;
                            }
                            isShowErrorDialog = true;
                            mShowErrorDialog = new CommonDialogFragment();
                            mShowErrorDialog.show(FacingTranslationActivity.this.getSupportFragmentManager(), resourceId, (dialog, which) -> {
                                isShowErrorDialog = false;
                                mShowErrorDialog.dismiss();
                                mShowErrorDialog = null;
                            }, null, R.string.dialog_button_ok, 0);

                            // コンテキストをクリアする
                            supportPhraseTranslationIterator = null;
                            supportPhraseTranslationCurrent = null;
                            supportPhraseTranslationLanguageIterator = null;
                            supportPhraseTranslationLanguageCurrent = null;
                            supportPhraseInputInfo = null;

                            setInputState(0);
                            setProcessingView();

                            return;
                        }

                        // Any run of trailing ASCII periods or ideographic full stops is removed;
                        // "Hello.。" becomes "Hello". Inside the character class "." is a literal
                        // dot.
                        String reTranslated = messages.get(1).getMsgtext().replaceAll("[.\u3002]+$", ""); // 文末にある"."や"。"を削除する

                        // toValuesにsupportPhraseTranslationCurrentをキーとして翻訳結果を保存
                        supportPhraseInputInfo.getToValues().get(supportPhraseTranslationLanguageCurrent)
                                .put(supportPhraseTranslationCurrent, reTranslated);

                        // 次の翻訳要求を行う。
                        supportPhraseTranslation();
                        return;
                    }
                    default:
                        break;
                }
            } catch (Throwable e) {
                if (resumed) {
                    throw e;
                }
            } finally {
                lock.unlock();
            }
        }
    };

}
