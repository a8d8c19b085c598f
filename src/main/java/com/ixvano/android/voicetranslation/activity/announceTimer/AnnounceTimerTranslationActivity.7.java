package com.ixvano.android.voicetranslation.activity.announceTimer;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.activity.common.panel.ActionCallback;
import com.ixvano.android.voicetranslation.activity.common.panel.PanelHelper;
import com.ixvano.android.voicetranslation.activity.facing_translation.EmptySpeakTranslationFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.EmptyTextTranslationFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.FacingHistoryTranslationFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnLanguageUpdateEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnMultiLanguageSupportTranslationCompleteEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnUpdateHistoryEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.values.Mode;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.MultiLanguageTranslationResultInfo;
import com.ixvano.android.voicetranslation.bean.RequestBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.SupportPhraseInputInfo;
import com.ixvano.android.voicetranslation.common.parser.SupportBlock;
import com.ixvano.android.voicetranslation.common.parser.SupportPhraseParser;
import com.ixvano.android.voicetranslation.common.utils.DateUtils;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.constant.ReadTextEnum;
import com.ixvano.android.voicetranslation.database.dao.HistoriesDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.TextPhraseDAO;
import com.ixvano.android.voicetranslation.database.entity.Favorite;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;
import com.ixvano.android.voicetranslation.databinding.ActivityAnnounceTimerTranslationBinding;
import com.ixvano.android.voicetranslation.manager.FacingUseManager;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerBase;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheckListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AnnounceTimerTranslationActivity extends AppCompatActivity implements
        OnPhraseClickListener, FixedPhraseVersionCheckListener, ActionCallback {
    private static String CLASS_NAME = "AnnounceTimerTranslationActivity";
    /** 多言語翻訳(定型文単押し)が複数回実行される場合用 */
    private List<MultiLanguageTranslationResultInfo> multiTranslationResults = new ArrayList<>();

    /** 多言語翻訳(定型文単押し)の実行中のインデックス値 */
    private int multiLanguageTranslationIndex = 0;

    /** 現在実行中の履歴のUUID　*/
    private String currentHistoryUUID;

    /** 多言語翻訳が親定型文が有りの子定型文場合用のデータ */
    private ArrayList<InterpreterManagerBase.MultiLangTransReqMsg> multiTranslationList = null;

    /** 親定型文の多言語翻訳の情報（複数回利用する場合用） */
    private SupportPhraseInputInfo supportPhraseInputInfo = null;

    /** 親定型文の入力言語のキーのイテレーション (複数回利用する場合用) */
    private Iterator<String> supportPhraseTranslationIterator = null;

    /** 親定型文の入力言語のキーの現在の言語 */
    private String supportPhraseTranslationCurrent = null;

    /** 親定型文の翻訳先のキーのイテレーション (複数回利用する場合用) */
    private Iterator<LanguageEnum> supportPhraseTranslationLanguageIterator = null;
    /** 親定型文のの翻訳先のキーの現在の言語 */
    private LanguageEnum supportPhraseTranslationLanguageCurrent = null;

    /** 翻訳マネージャ */
    private FacingUseManager manager;
    /** Event Bus */
    private EventBus eventBus;
    /** Activityバインデイング */
    private ActivityAnnounceTimerTranslationBinding binding;

    /** DBアクセス用 */
    private HistoriesDAO historiesDAO;
    private HistoryDAO historyDAO;
    private TextPhraseDAO textPhraseDAO;
    /** 言語ごとのエンジン種別 */
    private List<String> engineList;

    /** 現在の履歴データ */
    private History history;

    private PanelHelper panelHelper;
    private boolean isStartPlayHistory;

    private History playHistory;

    private Mode displayMode;
    /** 送信した MessageId(HistoryのMsgId)が未確定の時用に使用(変更されている可能性あり) */
    private String postedMsgId;

    /**
     * createHistory
     * @param favorite
     * @return history
     */
    private History createHistory(Favorite favorite){
        // A favorite that already carries a history is returned as is, and no new row or message
        // id is made.
        History favoriteHistory = favorite.getHistory();
        if (favoriteHistory != null){
            return favoriteHistory;
        }

        History newHistory = historyDAO.newInstance(currentHistoryUUID);

        int toLanguageId = FacingTranslationUtil.getToLanguage(this).Index();
        newHistory.setMsgId(DateUtils.createTempId("1"));
        newHistory.setFromLanguageId(0);
        newHistory.setToLanguageId(toLanguageId);
        String originalPhrase = favorite.getOriginalPhrase();
        String translationPhrase;
        String retranslationPhrase;
        // Only card type 3 looks up the phrase title in the target language. Other types, a
        // missing text phrase, or an empty title fall back to the favorite's translated text.
        if (favorite.getCardType() == 3) {
            TextPhrase textPhrase = favorite.getTextPhrase();
            translationPhrase = (textPhrase != null ? textPhrase.getTitle(toLanguageId) : null);
        } else {
            translationPhrase = null;
        }
        // The re-translation is the original phrase itself, not a back-translation.
        retranslationPhrase = favorite.getOriginalPhrase();
        if (TextUtils.isEmpty(translationPhrase)) {
            translationPhrase = favorite.getTranslatedPhrase();
        }
        newHistory.setOriginalPhrase(originalPhrase);
        newHistory.setTranslatedPhrase(translationPhrase);
        newHistory.setReTranslatedPhrase(retranslationPhrase);

        newHistory.setRegDate(new Date());
        newHistory.setCardType(favorite.getCardType());
        newHistory.setUndoFlg(0);
        newHistory.setThumbnail(favorite.getThumbnail());
        return newHistory;
    }

    /**
     * 翻訳言語が多言語の場合の共通処理(定型文関連)
     * @param multiList
     */
    private void translationPhraseMultiLanguage(ArrayList<InterpreterManagerBase.MultiLangTransReqMsg> multiList) {
        // A null or empty list is a no-op, and the input state and view are left unchanged.
        if (multiList == null || multiList.isEmpty()) {
            return;
        }
        setInputState(3);
        setProcessingView();
        // Only entry 0 is sent here. The list and index are kept so later entries can be sent one
        // at a time.
        multiLanguageTranslationIndex = 0;
        multiTranslationList = multiList;
        //初回の多言語リクエスト実行
        InterpreterManagerBase.MultiLangTransReqMsg updateMulti = multiList.get(0);
        //HTTPリクエスト
        RequestBean r = new RequestBean();
        MessageBean m = new MessageBean();
        m.setMsgid(updateMulti.getMessageId());
        m.setMsgtext(updateMulti.getTransText());
        m.setMsgtype("from");
        m.setNoticetype("Last");
        r.setReqmsg(m);
        ScnRequestParameters params = new ScnRequestParameters(this);
        //容姿・性別設定
        params.setGenderTerminal(SharedPreferencesUtils.getGenderTerminal(this));
        params.setReadingMode(SharedPreferencesUtils.getReadingMode(this));
        params.setReadingSpeed(SharedPreferencesUtils.getReadingSpeed(this));
        params.setRequestInfo(r);
        manager.translationPhraseMultiLanguageRequest(params, updateMulti);
    }

    /**
     * 多言語翻訳(定型文)の翻訳結果が空の場合の処理
     * @param langId
     * @param originalPhrase
     */
    private void onMultiLanguageTranslationEmpty(Integer langId, String originalPhrase) {
        LogUtils.d(CLASS_NAME,"onMultiLanguageTranslationEmpty", "START");
        // History insert
        History history = historyDAO.newInstance(currentHistoryUUID);
        history.setMsgId(postedMsgId);
        history.setFromLanguageId(langId);
        // 99 is the target language id for these records, where nothing was translated.
        history.setToLanguageId(99);
        history.setOriginalPhrase(originalPhrase);
        history.setTranslatedPhrase("");
        history.setReTranslatedPhrase("");
        history.setRegDate(new Date());
        history.setCardType(3);
        history.setFavoriteId(-1L);
        history.setUndoFlg(0);
        historyDAO.insert(history);

        Fragment f = getSupportFragmentManager().findFragmentById(R.id.main_content);
        // Only an empty placeholder fragment is replaced. An existing history fragment is kept and
        // gets the sticky update below.
        if (f instanceof EmptySpeakTranslationFragment || f instanceof EmptyTextTranslationFragment) {
            getSupportFragmentManager().beginTransaction().replace(R.id.main_content, new FacingHistoryTranslationFragment()).commit();
        }
        setInputState(0);
        setProcessingView();
        // The row inserted above has card type 3 and this UUID, so the result holds at least one
        // row and size() - 1 is never negative.
        com.ixvano.android.voicetranslation.database.Result<History> result = historyDAO.findByCardTypeAndUUID(3, currentHistoryUUID, 3L);
        setHistory(result.get(result.size() - 1));
        eventBus.postSticky(new OnUpdateHistoryEvent(result.getResults()));
        LogUtils.d(CLASS_NAME,"onMultiLanguageTranslationEmpty", "END");
    }


    /**
     * setHistory
     * @param data
     */
    private void setHistory(History data) {
        this.history = data;
        if (history != null) {
            binding.selectButton.setEnabled(true);
            binding.selectButton.setAlpha(1.0F);
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("翻訳設定画面 - 翻訳後");
        }
        checkAndUpdateHistoryButtons();

        // Cleared before playing so that later setHistory calls do not replay.
        if (isStartPlayHistory && history != null) {
            isStartPlayHistory = false;
            playHistory(history);
        }
    }

    /**
     * 翻訳言語が多言語の場合の共通処理
     */
    private void translationMultiLanguage(ArrayList<InterpreterManagerBase.MultiLangTransReqMsg> multiList) {
        if (multiList == null || multiList.isEmpty()) {
            return;
        }
        setInputState(3);
        setProcessingView();
        // Same flow as translationPhraseMultiLanguage, but it goes through
        // translationMultiLanguageRequest.
        multiLanguageTranslationIndex = 0;
        multiTranslationList = multiList;
        //初回の多言語リクエスト実行
        InterpreterManagerBase.MultiLangTransReqMsg updateMulti = multiList.get(multiLanguageTranslationIndex);
        //HTTPリクエスト
        RequestBean r = new RequestBean();
        MessageBean m = new MessageBean();
        m.setMsgid(updateMulti.getMessageId());
        m.setMsgtext(updateMulti.getTransText());
        m.setMsgtype("from");
        m.setNoticetype("Last");
        r.setReqmsg(m);
        ScnRequestParameters params = new ScnRequestParameters(this);
        //容姿・性別設定
        params.setGenderTerminal(SharedPreferencesUtils.getGenderTerminal(this));
        params.setReadingMode(SharedPreferencesUtils.getReadingMode(this));
        params.setReadingSpeed(SharedPreferencesUtils.getReadingSpeed(this));
        params.setRequestInfo(r);
        manager.translationMultiLanguageRequest(params, updateMulti);
    }

    /**
     * サポートフレーズの翻訳開始
     */
    public void supportPhraseTranslation() {
        // Runs only on the first pass of a LANG_MULTI phrase. It swaps the LANG_MULTI placeholder
        // stored by supportPhraseTranslation(data) for the first real target language. The
        // to-values are never empty here, because the all-empty case is handled before this method
        // is reached, so next() has an element.
        if (supportPhraseInputInfo.getToLanguageEnum() == LanguageEnum.LANG_MULTI
                && supportPhraseTranslationLanguageIterator == null) {
            supportPhraseTranslationLanguageIterator = supportPhraseInputInfo.getToValues().keySet().iterator();
            supportPhraseTranslationLanguageCurrent = supportPhraseTranslationLanguageIterator.next();
        }
        LanguageEnum currentLang = supportPhraseTranslationLanguageCurrent;
        Locale defaultLocale = Locale.getDefault();
        boolean isJapanese = Locale.JAPAN.equals(defaultLocale);
        Map<String, String> map = (Map<String, String>) supportPhraseInputInfo.getToValues().get(currentLang);
         // The key iterator is kept in a field across calls, so each call resumes after the last
         // key it sent. At most one request is sent per call, and the method returns right after
         // it; the next call picks up at the following key.
         while (supportPhraseTranslationIterator.hasNext()) {
            String key = supportPhraseTranslationIterator.next();
            // A key whose target text is still empty needs a server translation. Keys that already
            // have text are skipped, so a phrase whose keys are all filled goes straight to
            // assembly below.
            if (TextUtils.isEmpty(map.get(key))) {
                supportPhraseTranslationCurrent = key;
                // Kept in a field because onMultiLanguageTranslationEmpty uses this id. The type
                // is "1" when the default locale is exactly Locale.JAPAN and "2" otherwise, so
                // ja_JP gives "1" and plain "ja" gives "2".
                postedMsgId = DateUtils.createTempId(isJapanese ? "1" : "2");
                MessageBean m = new MessageBean();
                m.setMsgid(postedMsgId);
                m.setMsgtext((String) supportPhraseInputInfo.getFromValues().get(key));
                m.setMsgtype("from");
                m.setNoticetype("Last");

                //HTTPリクエスト
                RequestBean r = new RequestBean();
                r.setReqmsg(m);
                ScnRequestParameters params = new ScnRequestParameters(this);

                int genderTerminal = SharedPreferencesUtils.getGenderTerminal(this);
                String fromLang = engineList.get(supportPhraseInputInfo.getFromLanguageEnum().Index());
                String toLang = engineList.get(currentLang.Index());
                params.setX_FromLang(fromLang);
                params.setX_ToLang(toLang);
                params.setRequestInfo(r);
                //容姿・性別設定
                params.setGenderTerminal(genderTerminal);
                // Per-key requests always use NOT_READ, whatever the user's reading mode, so
                // intermediate token translations are never read aloud.
                params.setReadingMode(ReadTextEnum.NOT_READ.getValue());
                params.setReadingSpeed(SharedPreferencesUtils.getReadingSpeed(this));
                manager.translationSupportPhraseInput(params);
                return;
            }
        }
        // 多言語翻訳の場合
        if (supportPhraseInputInfo.getToLanguageEnum() == LanguageEnum.LANG_MULTI) {
            SupportPhraseParser supportPhraseParser = new SupportPhraseParser(this);
            LanguageEnum fromLang = supportPhraseInputInfo.getFromLanguageEnum();
            SupportBlock fromBlock = supportPhraseParser
                    .getSupportTypeView(supportPhraseInputInfo.getPhrase(), fromLang);
            SupportBlock toBlock = supportPhraseParser
                    .getSupportTypeView(supportPhraseInputInfo.getPhrase(), currentLang);
            String originalPhrase = supportPhraseParser.replaceToken(fromBlock, supportPhraseInputInfo.getFromValues());
            String translatedPhrase = supportPhraseParser.replaceToken(toBlock, map);

            // One id is shared by the source message, the translated message and the voice request
            // for this language.
            String messageId = DateUtils.createTempId(currentLang, "1");
            List<MessageBean> messages = new ArrayList<>();
            MessageBean fromMessage = new MessageBean();
            fromMessage.setMsgid(messageId);
            fromMessage.setMsgtext(originalPhrase);
            MessageBean toMessage = new MessageBean();
            toMessage.setMsgid(messageId);
            toMessage.setMsgtext(translatedPhrase);
            messages.add(fromMessage);
            messages.add(toMessage);

            String fromLanguage = engineList.get(supportPhraseInputInfo.getFromLanguageEnum().Index());
            String toLanguage = engineList.get(currentLang.Index());

            MultiLanguageTranslationResultInfo itemData = new MultiLanguageTranslationResultInfo();
            itemData.setMessages(messages);

            // 翻訳結果の音声データ取得
            MessageBean m = new MessageBean();
            m.setMsgid(messageId);
            m.setMsgtext(translatedPhrase);
            m.setMsgtype("to");
            m.setNoticetype("Last");
            RequestBean r = new RequestBean();
            r.setReqmsg(m);
            ScnRequestParameters params = new ScnRequestParameters(getApplicationContext());
            // エンジンの設定
            params.setX_FromLang(fromLanguage);
            params.setX_ToLang(toLanguage);
            //容姿・性別設定
            params.setGenderTerminal(SharedPreferencesUtils.getGenderTerminal(getApplicationContext()));
            params.setReadingMode(SharedPreferencesUtils.getReadingMode(getApplicationContext()));
            params.setReadingSpeed(SharedPreferencesUtils.getReadingSpeed(getApplicationContext()));
            params.setRequestInfo(r);
            manager.fetchMultiTranslationVoiceData(params);

            // Ids are set only when both engine names are in the list. indexOf returns the first
            // match, so if two languages share one engine name, both map to the lower index.
            if (engineList.contains(fromLanguage) && engineList.contains(toLanguage)) {
                itemData.setFromLanguageId(engineList.indexOf(fromLanguage));
                itemData.setToLanguageId(engineList.indexOf(toLanguage));
            }

            if (multiTranslationResults == null) {
                multiTranslationResults = new ArrayList<>();
            }

            multiTranslationResults.add(itemData);

            // 次の言語へ
            if (supportPhraseTranslationLanguageIterator.hasNext()) {
                supportPhraseTranslationLanguageCurrent = supportPhraseTranslationLanguageIterator.next();
                supportPhraseTranslationIterator = supportPhraseInputInfo.getFromValues().keySet().iterator();
                supportPhraseTranslationCurrent = null;
                supportPhraseTranslation();
                return;
            }

            // All iteration state is cleared so the next supportPhraseTranslation(data) call sees
            // a null iterator and starts a new phrase instead of resuming.
            supportPhraseTranslationIterator = null;
            supportPhraseTranslationCurrent = null;
            supportPhraseTranslationLanguageIterator = null;
            supportPhraseTranslationLanguageCurrent = null;
            supportPhraseInputInfo = null;

            // 翻訳完了
            eventBus.post(new OnMultiLanguageSupportTranslationCompleteEvent());
        } else {
            // The iterators are cleared up front. supportPhraseInputInfo is still read below and
            // is only cleared after the history row is built.
            supportPhraseTranslationIterator = null;
            supportPhraseTranslationCurrent = null;
            supportPhraseTranslationLanguageIterator = null;
            supportPhraseTranslationLanguageCurrent = null;

            SupportPhraseParser supportPhraseParser = new SupportPhraseParser(this);
            LanguageEnum fromLang = supportPhraseInputInfo.getFromLanguageEnum();
            SupportBlock fromBlock = supportPhraseParser
                    .getSupportTypeView(supportPhraseInputInfo.getPhrase(), fromLang);
            SupportBlock toBlock = supportPhraseParser
                    .getSupportTypeView(supportPhraseInputInfo.getPhrase(), currentLang);
            String typeString = isJapanese ? "1" : "2";
            String originalPhrase = supportPhraseParser.replaceToken(fromBlock, supportPhraseInputInfo.getFromValues());
            String translatedPhrase = supportPhraseParser.replaceToken(toBlock, map);

            HistoryDAO dao = new HistoryDAO();
            dao.setContext(getApplicationContext());
            History history = dao.newInstance(currentHistoryUUID);
            history.setMsgId(DateUtils.createTempId(typeString));
            history.setFromLanguageId(fromLang.Index());
            history.setToLanguageId(currentLang.Index());
            history.setOriginalPhrase(originalPhrase);
            history.setTranslatedPhrase(translatedPhrase);
            history.setReTranslatedPhrase(originalPhrase);
            history.setRegDate(new Date());
            history.setCardType(3);
            history.setUndoFlg(0);
            // Runs before the insert, so any check it makes sees the rows that existed before this
            // one.
            historiesDAO.deleteFirstIfMax();
            dao.insert(history);

            supportPhraseInputInfo = null;

            setInputState(0);
            setProcessingView();

            // 再生モードの場合
            if (SharedPreferencesUtils.getReadingMode(this) == 0) {
                isStartPlayHistory = true;
            }
            update(true, true);
        }
    }

    /**
     * サポートフレーズの翻訳要求を受け付ける
     * @param data
     */
    public void supportPhraseTranslation(SupportPhraseInputInfo data) {

        if (panelHelper != null && panelHelper.isOpenPanel()) {
            panelHelper.closePanel();
        }
        if (data.getPhrase() == null) {
            // The phrase is loaded by id and type only when the caller did not supply it.
            data.setPhrase(textPhraseDAO.findByPhraseIdAndPhraseType(data.getPhraseId(), data.getPhraseType()));
        }

        // サポートフレーズの対象言語全て未入力の場合
        if (data.getToLanguageEnum() == LanguageEnum.LANG_MULTI && data.getToValues().isEmpty()) {
            SupportPhraseParser supportPhraseParser = new SupportPhraseParser(this);
            LanguageEnum fromLang = data.getFromLanguageEnum();
            SupportBlock fromBlock = supportPhraseParser
                    .getSupportTypeView(data.getPhrase(), fromLang);
            String originalPhrase = supportPhraseParser.replaceToken(fromBlock, data.getFromValues());

            onMultiLanguageTranslationEmpty(0, originalPhrase);
            return;
        }

        // A non-null iterator means a phrase is already in progress. In that case the passed data
        // is not stored, and the saved phrase is resumed instead.
        if (supportPhraseTranslationIterator == null) {
            supportPhraseInputInfo = data;
            supportPhraseTranslationIterator = supportPhraseInputInfo.getFromValues().keySet().iterator();
            supportPhraseTranslationCurrent = null;
            supportPhraseTranslationLanguageCurrent = supportPhraseInputInfo.getToLanguageEnum();
            // Cleared for each new phrase, so the multi-language branch recreates the list lazily
            // before adding to it.
            multiTranslationResults = null;

            setInputState(3);
            setProcessingView();
        }

        supportPhraseTranslation();
    }


    /**
     * 履歴の表示を更新する
     *
     * @param notificationChanged
     * @param needUpdateScroll パネルを閉じる場合 true
     */
    public void update(boolean notificationChanged, boolean needUpdateScroll) {

        if (needUpdateScroll) {
            if (panelHelper != null && panelHelper.isOpenPanel()) {
                panelHelper.closePanel();
            }
        }

        com.ixvano.android.voicetranslation.database.Result<History> result = historyDAO.findByCardTypeAndUUID(3, currentHistoryUUID, 3L);
        // 0件の場合
        if (result.isEmpty()) {
            setHistory(null);
            // 現在のフラグメント判定
            switch (displayMode) {
                case MODE_SPEAK:
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.main_content, EmptySpeakTranslationFragment.newInstance(LanguageEnum.LANG_MULTI.Locale())).commit();
                    break;
                case MODE_TEXT:
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.main_content, EmptyTextTranslationFragment.newInstance(LanguageEnum.LANG_MULTI.Locale())).commit();
                    break;
                default:
            }

            // sticky 設定
            eventBus.postSticky(new OnLanguageUpdateEvent(LanguageEnum.LANG_MULTI.Locale()));
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment f = fragmentManager.findFragmentById(R.id.main_content);
            // The history fragment is never recreated if it is already shown. For modes other than
            // speak and text, an empty transaction is committed.
            if (!(f instanceof FacingHistoryTranslationFragment)) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                switch (displayMode) {
                    case MODE_SPEAK:
                    case MODE_TEXT:
                        transaction.replace(R.id.main_content, new FacingHistoryTranslationFragment());
                        break;
                    default:
                }
                transaction.commit();
            }
            // Sticky so the history fragment gets the list even if it subscribes after this post.
            eventBus.postSticky(new OnUpdateHistoryEvent(result.getResults(), notificationChanged));
        }
    }
}
