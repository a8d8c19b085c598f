package com.ixvano.android.voicetranslation.activity.announceTimer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.activity.common.panel.ActionCallback;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.EmptySpeakTranslationFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.EmptyTextTranslationFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.FacingHistoryTranslationFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnMultiLanguageTranslationCompleteEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnUpdateHistoryEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.values.Mode;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.MultiLanguageTranslationResultInfo;
import com.ixvano.android.voicetranslation.bean.RequestBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.bean.SupportPhraseInputInfo;
import com.ixvano.android.voicetranslation.common.utils.CheckInvalidServiceKeyUtil;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.constant.EngineKey;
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
 * Activity for the announce timer translation screen. It receives translation responses by
 * broadcast and turns them into history entries, multi-language results or support phrase values.
 */
public class AnnounceTimerTranslationActivity extends AppCompatActivity implements OnPhraseClickListener, FixedPhraseVersionCheckListener, ActionCallback {
    // 音声／テキスト翻訳、翻訳結果の表示
    private final BroadcastReceiver RECEIVED_TEXT_TRANSLATION_RECEIVER = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The whole handler runs under the lock, so another holder of the same lock cannot
            // read or change the translation state fields at the same time. Every acquire is
            // paired with the unlock in finally.
            lock.lock();
            try {
                // Responses that arrive while the activity is not resumed are dropped entirely: no
                // history is saved, no dialog is shown and no follow-up request is sent.
                if (isResumed) {
                    String actionReceiver = Objects.requireNonNull(intent.getAction());
                    ScnResponseParameters params = (ScnResponseParameters) intent.getSerializableExtra("RESPONSE_PARAM");
                    // A nonzero Result with an invalid service key takes precedence over every
                    // action-specific branch below.
                    if (intent.getIntExtra("Result", 0) != 0) {
                        if (CheckInvalidServiceKeyUtil.checkInvalidServiceKey(params)) {
                            // When this check returns true, an error dialog counts as already on
                            // screen. The method then returns without resetting the input state or
                            // the processing view.
                            if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) {
                                return;
                            }
                            showServiceKeyErrorFromTranslation();
                            setInputState(0);
                            setProcessingView();
                            return;
                        }
                    }
                    switch (actionReceiver) {
                        case "jp.co.ixvano.action.FacingUseTransrationSupportPhrase":
                            int supportPhraseErrorCode = FacingTranslationUtil.checkNetworkIfTranslatedError(getApplicationContext(), intent);
                            if (supportPhraseErrorCode != -1) {
                                // ネットワークエラーの場合
                                showErrorDialog(supportPhraseErrorCode);
                                // Clearing the iterators, current keys and input info ends the
                                // support phrase loop, so no further phrase or language is
                                // requested after a network error.
                                supportPhraseTranslationIterator = null;
                                supportPhraseTranslationCurrent = null;
                                supportPhraseTranslationLanguageIterator = null;
                                supportPhraseTranslationLanguageCurrent = null;
                                supportPhraseInputInfo = null;
                                setInputState(0);
                                setProcessingView();
                                return;
                            } else {
                                ScnResponseParameters responseParameters = (ScnResponseParameters) intent.getSerializableExtra("RESPONSE_PARAM");
                                List<MessageBean> messageBeanList = responseParameters.getMsginfo();
                                // Index 1 holds the translated text, and a single space counts as
                                // no result. A non-null list needs at least two entries, or get(1)
                                // throws.
                                if (messageBeanList == null || messageBeanList.get(1).getMsgtext().equals(" ")) {
                                    // 音声認識と翻訳結果がなければエラーとする。
                                    int resMsgId = (displayMode == Mode.MODE_SPEAK)
                                            ? R.string.message_id_002
                                            : R.string.message_id_003;
                                    // Returning here leaves the support phrase iteration state as
                                    // it is, unlike the path after the dialog is shown.
                                    if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) {
                                        return;
                                    }
                                    isShowErrorDialog = true;
                                    mShowErrorDialog = new CommonDialogFragment();
                                    mShowErrorDialog.show(getSupportFragmentManager(), resMsgId, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Clearing the flag and the reference together lets
                                            // the next error show a new dialog.
                                            isShowErrorDialog = false;
                                            mShowErrorDialog.dismiss();
                                            mShowErrorDialog = null;
                                        }
                                    }, null, R.string.dialog_button_ok, 0);
                                    supportPhraseTranslationIterator = null;
                                    supportPhraseTranslationCurrent = null;
                                    supportPhraseTranslationLanguageIterator = null;
                                    supportPhraseTranslationLanguageCurrent = null;
                                    supportPhraseInputInfo = null;
                                    setInputState(0);
                                    setProcessingView();
                                    return;
                                }
                                // Strips any run of trailing ASCII or ideographic full stops, e.g.
                                // "Good morning." becomes "Good morning" and "はい。。" becomes "はい".
                                // Full stops inside the text are kept.
                                String toString = messageBeanList.get(1).getMsgtext().replaceAll("[\\.。]+$", "");

                                // The value is stored under the current language first, then under
                                // the current phrase key. The map for that language must already
                                // exist in getToValues.
                                supportPhraseInputInfo.getToValues().get(supportPhraseTranslationLanguageCurrent).put(supportPhraseTranslationCurrent, toString);

                                // Each stored result continues the support phrase sequence, so one
                                // response drives the next step.
                                supportPhraseTranslation();
                            }
                            break;
                        case "jp.co.ixvano.action.FacingUseTransration":
                            int errorCode = FacingTranslationUtil.checkNetworkIfTranslatedError(getApplicationContext(), intent);
                            if (errorCode != -1) {
                                // ネットワークエラーの場合
                                manager.endContinuousTalk(EngineKey.FIRST);
                                showErrorDialog(errorCode);
                                setInputState(0);
                                setProcessingView();
                                return;
                            } else {
                                List<MessageBean> messageBeanList = params.getMsginfo();
                                if (messageBeanList == null || messageBeanList.get(1).getMsgtext().equals(" ")) {
                                    // 音声認識と翻訳結果がなければエラーとする。
                                    int resMsgId = (displayMode == Mode.MODE_SPEAK)
                                            ? R.string.message_id_002
                                            : R.string.message_id_003;
                                    if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) {
                                        return;
                                    }
                                    isShowErrorDialog = true;
                                    mShowErrorDialog = new CommonDialogFragment();
                                    mShowErrorDialog.show(getSupportFragmentManager(), resMsgId, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            isShowErrorDialog = false;
                                            mShowErrorDialog.dismiss();
                                            mShowErrorDialog = null;
                                        }
                                    }, null, R.string.dialog_button_ok, 0);
                                    setInputState(0);
                                    setProcessingView();
                                    return;
                                }
                                // Index 0 is the recognised original, 1 the translation and 2 the
                                // re-translation, so this path needs at least three entries.
                                String originLang = messageBeanList.get(0).getMsgtext();
                                String transLang = messageBeanList.get(1).getMsgtext();
                                String reTransLang = messageBeanList.get(2).getMsgtext();
                                ScnRequestParameters scnRequestParameters = params.getRequestParameters();
                                String x_FromLang = scnRequestParameters.getX_FromLang();
                                String x_ToLang = scnRequestParameters.getX_ToLang();

                                History history = historyDAO.newInstance(currentHistoryUUID);

                                // These defaults apply when either language code is missing from
                                // engineList. Otherwise the position in engineList is stored as
                                // the language id, so the order of that list must match the id
                                // scheme.
                                int fromLang = LanguageEnum.LANG_JP.Index();
                                int toLang = LanguageEnum.LANG_MULTI.Index();

                                if(engineList.contains(x_FromLang) && engineList.contains(x_ToLang)){
                                    fromLang = engineList.indexOf(x_FromLang);
                                    toLang = engineList.indexOf(x_ToLang);
                                }

                                history.setMsgId(postedMsgId);
                                history.setFromLanguageId(fromLang);
                                history.setToLanguageId(toLang);
                                history.setOriginalPhrase(originLang);
                                history.setTranslatedPhrase(transLang);
                                history.setReTranslatedPhrase(reTransLang);
                                history.setRegDate(new Date());
                                // Card type 3 must match the card type passed to
                                // findByCardTypeAndUUID below, or the new row would not be read
                                // back.
                                history.setCardType(3);
                                history.setUndoFlg(0);

                                // 履歴を挿入
                                historiesDAO.deleteFirstIfMax();
                                historyDAO.insert(history);

                                // The empty speak or text fragment is swapped for the history
                                // fragment only on the first saved result; later results keep the
                                // existing fragment.
                                if (getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof EmptySpeakTranslationFragment ||
                                        getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof EmptyTextTranslationFragment) {
                                    getSupportFragmentManager().beginTransaction()
                                            .replace(R.id.main_content, new FacingHistoryTranslationFragment())
                                            .commit();
                                }

                                setInputState(0);
                                setProcessingView();
                                Result<History> newResult = historyDAO.findByCardTypeAndUUID(3, currentHistoryUUID, 3L);
                                // The last entry of the returned result becomes the current
                                // history. An empty result would make the index -1.
                                setHistory(newResult.get(newResult.size() - 1));
                                // Posted sticky so that subscribers registering after this point
                                // still receive the latest history list.
                                eventBus.postSticky(new OnUpdateHistoryEvent(newResult.getResults()));
                            }
                            break;
                        // Both actions share this handling. They differ only in which manager
                        // request is sent for the next item.
                        case "jp.co.ixvano.action.FacingUseTranslationMultiLanguage":
                        case "jp.co.ixvano.action.FacingUseTranslationMultiPhrase":
                            // ネットワークエラー発生時処理
                            int multiErrorCode = FacingTranslationUtil.checkNetworkIfTranslatedError(getApplicationContext(), intent);
                            if (multiErrorCode != -1) {
                                // ネットワークエラーの場合
                                showErrorDialog(multiErrorCode);
                                setInputState(0);
                                setProcessingView();
                                return;
                            } else {
                                ScnResponseParameters responseParameters = (ScnResponseParameters) intent.getSerializableExtra("RESPONSE_PARAM");
                                List<MessageBean> messageBeanList = responseParameters.getMsginfo();
                                if (messageBeanList == null || messageBeanList.get(1).getMsgtext().equals(" ")) {
                                    // 音声認識と翻訳結果がなければエラーとする。
                                    int resMsgId = (displayMode == Mode.MODE_SPEAK)
                                            ? R.string.message_id_002
                                            : R.string.message_id_003;
                                    if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) {
                                        return;
                                    }
                                    isShowErrorDialog = true;
                                    mShowErrorDialog = new CommonDialogFragment();
                                    mShowErrorDialog.show(getSupportFragmentManager(), resMsgId, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            isShowErrorDialog = false;
                                            mShowErrorDialog.dismiss();
                                            mShowErrorDialog = null;
                                        }
                                    }, null, R.string.dialog_button_ok, 0);
                                    setInputState(0);
                                    setProcessingView();
                                    return;
                                }
                                ScnRequestParameters scnRequestParameters = responseParameters.getRequestParameters();
                                String fromLang = scnRequestParameters.getX_FromLang();
                                String toLang = scnRequestParameters.getX_ToLang();
                                MultiLanguageTranslationResultInfo multiLanguageTranslationResultInfo = new MultiLanguageTranslationResultInfo();
                                multiLanguageTranslationResultInfo.setMessages(messageBeanList);
                                if (engineList.contains(fromLang) && engineList.contains(toLang)) {
                                    multiLanguageTranslationResultInfo.setFromLanguageId(engineList.indexOf(fromLang));
                                    multiLanguageTranslationResultInfo.setToLanguageId(engineList.indexOf(toLang));
                                }
                                // Requests run one at a time: each response appends a result, and
                                // only then is the next item requested. With three items, the
                                // third response raises the index to 3, which is not below the
                                // size, so the run ends.
                                multiTranslationResults.add(multiLanguageTranslationResultInfo);
                                multiLanguageTranslationIndex++;
                                if (multiTranslationList.size() > multiLanguageTranslationIndex) {
                                    // 1件終わったので、次の翻訳を依頼する。
                                    MessageBean msg = new MessageBean();
                                    msg.setMsgid(multiTranslationList.get(multiLanguageTranslationIndex).getMessageId());
                                    msg.setMsgtext(multiTranslationList.get(multiLanguageTranslationIndex).getTransText());
                                    // Every follow-up request is sent as a "from" message marked
                                    // "Last".
                                    msg.setMsgtype("from");
                                    msg.setNoticetype("Last");
                                    RequestBean reqbeen = new RequestBean();
                                    reqbeen.setReqmsg(msg);

                                    ScnRequestParameters param = new ScnRequestParameters(getApplicationContext());
                                    param.setGenderTerminal(SharedPreferencesUtils.getGenderTerminal(getApplicationContext()));
                                    param.setReadingMode(SharedPreferencesUtils.getReadingMode(getApplicationContext()));
                                    param.setReadingSpeed(SharedPreferencesUtils.getReadingSpeed(getApplicationContext()));
                                    param.setRequestInfo(reqbeen);
                                    if (actionReceiver.equals("jp.co.ixvano.action.FacingUseTranslationMultiPhrase")) {
                                        manager.translationPhraseMultiLanguageRequest(param, multiTranslationList.get(multiLanguageTranslationIndex));
                                    } else {
                                        manager.translationMultiLanguageRequest(param, multiTranslationList.get(multiLanguageTranslationIndex));
                                    }
                                } else {
                                    // Only the index and the request list are reset here;
                                    // multiTranslationResults keeps the collected entries.
                                    multiLanguageTranslationIndex = 0;
                                    multiTranslationList = null;
                                    eventBus.post(new OnMultiLanguageTranslationCompleteEvent());
                                }
                            }
                            break;
                        // Falls through on purpose. Both unnecessary variants build a result
                        // locally instead of waiting for a translation, then continue the same
                        // sequence.
                        case "jp.co.ixvano.action.FacingUseTranslationMultiLanguageUnnecessary":
                            // 不要翻訳
                        case "jp.co.ixvano.action.FacingUseTranslationMultiPhraseUnnecessary":
                            // Requires an active multi-language run: multiTranslationList must be
                            // non-null and the index must lie within it. These actions skip the
                            // network and empty-result checks.
                            InterpreterManagerBase.MultiLangTransReqMsg currentTranslation = multiTranslationList.get(multiLanguageTranslationIndex);
                            // results
                            List<MessageBean> results = new ArrayList<>();
                            // 翻訳前テキスト
                            MessageBean phraseBean = new MessageBean();
                            // 翻訳結果テキスト
                            MessageBean translatedPhraseBean = new MessageBean();
                            phraseBean.setMsgtext(currentTranslation.getTransText());
                            phraseBean.setMsgid(currentTranslation.getMessageId());
                            if (actionReceiver.equals("jp.co.ixvano.action.FacingUseTranslationMultiPhraseUnnecessary")) {
                                // フレーズの場合は、翻訳結果にフレーズのテキストを与える。
                                translatedPhraseBean.setMsgtext(currentTranslation.getPhraseText());
                            } else {
                                // 不要翻訳だから、翻訳結果が得られないので、翻訳前テキストを与える。
                                translatedPhraseBean.setMsgtext(currentTranslation.getTransText());
                            }
                            translatedPhraseBean.setMsgid(currentTranslation.getMessageId());
                            results.add(phraseBean);
                            results.add(translatedPhraseBean);

                            MultiLanguageTranslationResultInfo info = new MultiLanguageTranslationResultInfo();
                            info.setMessages(results);
                            // Both ids stay 0 for the language variant. The phrase variant sets
                            // the target id, which is -1 if the target code is not in engineList.
                            int fromLang = 0;
                            int toLang = 0;
                            if (actionReceiver.equals("jp.co.ixvano.action.FacingUseTranslationMultiPhraseUnnecessary")) {
                                toLang = engineList.indexOf(currentTranslation.getToLang());
                            }
                            info.setFromLanguageId(fromLang);
                            info.setToLanguageId(toLang);
                            multiTranslationResults.add(info);
                            multiLanguageTranslationIndex++;
                            if (multiTranslationList.size() > multiLanguageTranslationIndex) {
                                    // 1件終わったので、次の翻訳を依頼する。
                                    MessageBean msg = new MessageBean();
                                    msg.setMsgid(multiTranslationList.get(multiLanguageTranslationIndex).getMessageId());
                                    msg.setMsgtext(multiTranslationList.get(multiLanguageTranslationIndex).getTransText());
                                    msg.setMsgtype("from");
                                    msg.setNoticetype("Last");
                                    RequestBean reqbeen = new RequestBean();
                                    reqbeen.setReqmsg(msg);

                                    ScnRequestParameters param = new ScnRequestParameters(getApplicationContext());
                                    param.setGenderTerminal(SharedPreferencesUtils.getGenderTerminal(getApplicationContext()));
                                    param.setReadingMode(SharedPreferencesUtils.getReadingMode(getApplicationContext()));
                                    param.setReadingSpeed(SharedPreferencesUtils.getReadingSpeed(getApplicationContext()));
                                    param.setRequestInfo(reqbeen);
                                    if (actionReceiver.equals("jp.co.ixvano.action.FacingUseTranslationMultiPhraseUnnecessary")) {
                                        manager.translationPhraseMultiLanguageRequest(param, multiTranslationList.get(multiLanguageTranslationIndex));
                                    } else {
                                        manager.translationMultiLanguageRequest(param, multiTranslationList.get(multiLanguageTranslationIndex));
                                    }
                            } else {
                                multiLanguageTranslationIndex = 0;
                                multiTranslationList = null;
                                eventBus.post(new OnMultiLanguageTranslationCompleteEvent());
                            }
                            break;
                        default:
                            break;
                    }
                }
            } catch (Throwable t) {
                // Exceptions raised while the activity is no longer resumed are swallowed, since
                // the screen has stopped showing results. While it is resumed they are rethrown.
                // The finally block releases the lock on every path, including each early return.
                if (!isResumed) {
                    return;
                } else {
                    throw t;
                }
            } finally {
                lock.unlock();
            }
        }
    };

    private HistoryDAO historyDAO;
    private HistoriesDAO historiesDAO;
    private FacingUseManager manager;
    private History history;
    private List<String> engineList;
    private EventBus eventBus;
    private Mode displayMode;
    /**
     * Results appended across one multi-language run, in request order.
     */
    private List<MultiLanguageTranslationResultInfo> multiTranslationResults = new ArrayList<>();
    /**
     * Position in multiTranslationList of the request awaiting a response; reset to 0 when the run
     * finishes.
     */
    private int multiLanguageTranslationIndex = 0;
    /**
     * Non-null only while a multi-language run is in progress.
     */
    private ArrayList<InterpreterManagerBase.MultiLangTransReqMsg> multiTranslationList = null;
    /**
     * Support phrase state. All five fields are cleared together when that sequence is aborted by
     * an error.
     */
    private SupportPhraseInputInfo supportPhraseInputInfo = null;
    private Iterator<String> supportPhraseTranslationIterator = null;
    private String supportPhraseTranslationCurrent = null;
    private Iterator<LanguageEnum> supportPhraseTranslationLanguageIterator = null;
    private LanguageEnum supportPhraseTranslationLanguageCurrent = null;
    private String currentHistoryUUID;
    /**
     * Set together with mShowErrorDialog while an error dialog is shown, and cleared by its OK
     * button.
     */
    private boolean isShowErrorDialog = false;
    private CommonDialogFragment mShowErrorDialog;

    // ロック
    private ReentrantLock lock;
    // レジューム判定
    private boolean isResumed = false;

    /**
     * Stored as the message id of each saved history entry.
     */
    private String postedMsgId;
}
