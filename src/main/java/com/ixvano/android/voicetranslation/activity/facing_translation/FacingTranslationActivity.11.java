package com.ixvano.android.voicetranslation.activity.facing_translation;

import android.content.DialogInterface;
import android.text.TextUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.activity.common.panel.ActionCallback;
import com.ixvano.android.voicetranslation.activity.common.panel.PanelHelper;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnLanguageUpdateEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnMultiLanguageSupportTranslationCompleteEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnUpdateHistoryEvent;
import com.ixvano.android.voicetranslation.activity.language.LanguageDataSelector;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.MultiLanguageTranslationResultInfo;
import com.ixvano.android.voicetranslation.bean.RequestBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.SupportPhraseInputInfo;
import com.ixvano.android.voicetranslation.common.parser.SupportBlock;
import com.ixvano.android.voicetranslation.common.parser.SupportPhraseParser;
import com.ixvano.android.voicetranslation.common.utils.DateUtils;
import com.ixvano.android.voicetranslation.common.utils.LocaleGuide;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.constant.ReadTextEnum;
import com.ixvano.android.voicetranslation.database.Result;
import com.ixvano.android.voicetranslation.database.dao.HistoriesDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.TextPhraseDAO;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;
import com.ixvano.android.voicetranslation.manager.FacingUseManager;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerBase;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerFactory;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheckListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;

/**
 * Facing translation screen. Japanese is always one side of the pair, and the other side is the
 * language picked in the selector. Support-phrase translation runs as a multi-step job whose
 * progress is held in the supportPhraseTranslation* fields.
 */
public class FacingTranslationActivity extends FragmentActivity implements ActionCallback,
        LanguageDataSelector.OnLanguageSelectedListener,
        LanguageDataSelector.OnSettingMultiLanguageListener,
        DialogInterface.OnClickListener,
        OnPhraseClickListener,
        FixedPhraseVersionCheckListener,
        LocaleGuide.Traveler {
    private String currentHistoryUUID;
    private EventBus eventBus;
    private PanelHelper helper;
    private HistoriesDAO historiesDAO;
    private HistoryDAO historyDAO;
    private int inputFrom;
    private LocaleGuide localeGuide;
    private LanguageDataSelector selector;

    /** Manager */
    private FacingUseManager manager;
    private TextPhraseDAO phraseDAO;

    /** Multi language facing translation index */
    private int multiLanguageTranslationIndex = 0;
    /** Multi language facing translation request list */
    private ArrayList<InterpreterManagerBase.MultiLangTransReqMsg> multiTranslationList = null;
    private List<MultiLanguageTranslationResultInfo> multiTranslationResults = null;
    private SupportPhraseInputInfo supportPhraseInputInfo = null;
    private Iterator<String> supportPhraseTranslationIterator = null;
    private String supportPhraseTranslationCurrent = null;
    private Iterator<LanguageEnum> supportPhraseTranslationLanguageIterator = null;
    private LanguageEnum supportPhraseTranslationLanguageCurrent = null;

    /**
     * Sends a stored history's original phrase to be translated again.
     */
    public void renewTranslationHistory(History data){
        setInputState(3);
        setProcessingView();
        // The id flag is "1" when inputFrom is 0 and "2" for any other value.
        postedMsgId = DateUtils.createTempId(inputFrom == 0 ? "1" : "2");

        final RequestBean requestInfo = new RequestBean();
        MessageBean msgBean = new MessageBean();
        msgBean.setMsgnum("1");
        msgBean.setMsgtext(data.getOriginalPhrase());
        msgBean.setMsgtype("from");
        msgBean.setNoticetype("Last");
        msgBean.setMsgid(postedMsgId);
        requestInfo.setReqmsg(msgBean);

        final ScnRequestParameters params = new ScnRequestParameters(this);
        int genderTerminal = SharedPreferencesUtils.getGenderTerminal(this);
        int readingMode = SharedPreferencesUtils.getReadingMode(this);
        int readingSpeed = SharedPreferencesUtils.getReadingSpeed(this);
        final String from, to;
        // When the stored source is Japanese, the target is the language picked now, not the
        // stored one. Other histories reuse both stored ids. engineList is indexed by language id.
        if ((data.getFromLanguageId()) == LanguageEnum.LANG_JP.Index()) {
            from = engineList.get(data.getFromLanguageId());
            final LanguageEnum e = this.selector.getSelectData().getLanguage();
            to = engineList.get(e.Index());
        } else {
            from = engineList.get(data.getFromLanguageId());
            to = engineList.get(data.getToLanguageId());
        }
        params.setX_FromLang(from);
        params.setX_ToLang(to);
        params.setRequestInfo(requestInfo);
        params.setGenderTerminal(genderTerminal);
        params.setReadingMode(readingMode);
        params.setReadingSpeed(readingSpeed);

        this.manager.translation(params);
    }

    public void supportPhraseTranslation(final SupportPhraseInputInfo inputInfo) {
        if (this.helper != null && this.helper.isOpenPanel())
            this.helper.closePanel();
        // A missing phrase is loaded by id and type before any parsing.
        if (null == inputInfo.getPhrase()) {
            inputInfo.setPhrase(this.phraseDAO.findByPhraseIdAndPhraseType(inputInfo.getPhraseId(), inputInfo.getPhraseType()));
        }
        // If the multi-language target has no target values, nothing is sent. An empty result is
        // recorded with the filled source text, and its from-language id is always 0.
        if ((inputInfo.getToLanguageEnum() == LanguageEnum.LANG_MULTI) && inputInfo.getToValues().isEmpty()) {
            final SupportPhraseParser parser = new SupportPhraseParser(this);
            LanguageEnum language = inputInfo.getFromLanguageEnum();
            SupportBlock view = parser.getSupportTypeView(inputInfo.getPhrase(), language);
            String from = parser.replaceToken(view, inputInfo.getFromValues());
            onMultiLanguageTranslationEmpty(0, from);
        } else {
            // A null key iterator means no support-phrase job is running. Only then is a new job
            // set up, so a call made during a running job just moves it on and the new inputInfo
            // is ignored.
            if (null == this.supportPhraseTranslationIterator) {
                this.supportPhraseInputInfo = inputInfo;
                this.supportPhraseTranslationIterator = inputInfo.getFromValues().keySet().iterator();
                this.supportPhraseTranslationCurrent = null;
                /* NOTE : safe update member. */
                this.supportPhraseTranslationLanguageCurrent = this.supportPhraseInputInfo.getToLanguageEnum();
                this.multiTranslationResults = null;

                setInputState(3);
                setProcessingView();
            }

            this.supportPhraseTranslation();
        }
    }

    public void supportPhraseTranslation() {
        if ((supportPhraseInputInfo.getToLanguageEnum() == LanguageEnum.LANG_MULTI) &&
                (null == this.supportPhraseTranslationLanguageIterator)) {
            /* NOTE : update next language iterator */
            this.supportPhraseTranslationLanguageIterator = this.supportPhraseInputInfo.getToValues().keySet().iterator();
            /* NOTE : update next language */
            this.supportPhraseTranslationLanguageCurrent = this.supportPhraseTranslationLanguageIterator.next();
        }

        /* NOTE : TRANSLATION目標言語 */
        LanguageEnum targetLanguage = supportPhraseTranslationLanguageCurrent;
        final Locale locale = Locale.getDefault();
        // Only the exact ja_JP locale counts as Japanese. Plain "ja" with no country gives flag
        // "2".
        final boolean japanese = Locale.JAPAN.equals(locale);
        final MessageBean m = new MessageBean();
        final String inputFlag = japanese ? "1" : "2";
        String keyCurrent = null;
        final Map<String, String> translated = (Map) this.supportPhraseInputInfo.getToValues().get(targetLanguage);
        /* NOTE : 未処理のキーを特定 */
        do {
            if (supportPhraseTranslationIterator.hasNext()) {
                keyCurrent = this.supportPhraseTranslationIterator.next();
                /* NOTE : キー未処理 */
                if (TextUtils.isEmpty(translated.get(keyCurrent))) {
                    /* NOTE : update current key */
                    this.supportPhraseTranslationCurrent = keyCurrent;
                    break;
                }
            } else {
                /* NOTE : キー未処理無し */
                keyCurrent = null;
                break;
            }
        } while (true);
        if (null != keyCurrent) {
            this.postedMsgId = DateUtils.createTempId(inputFlag);
            m.setMsgid(this.postedMsgId);
            m.setMsgtext((String) this.supportPhraseInputInfo.getFromValues().get(keyCurrent));
            m.setMsgtype("from");
            m.setNoticetype("Last");
            final RequestBean requestInfo = new RequestBean();
            requestInfo.setReqmsg(m);
            final ScnRequestParameters params = new ScnRequestParameters(this);
            int genderTerminal = SharedPreferencesUtils.getGenderTerminal(this);
            final String from, to;
            from = this.engineList.get(this.supportPhraseInputInfo.getFromLanguageEnum().Index());
            to = this.engineList.get(targetLanguage.Index());
            params.setX_FromLang(from);
            params.setX_ToLang(to);
            params.setRequestInfo(requestInfo);
            params.setGenderTerminal(genderTerminal);
            params.setReadingMode(ReadTextEnum.NOT_READ.getValue());
            params.setReadingSpeed(SharedPreferencesUtils.getReadingSpeed(this));

            this.manager.translationSupportPhraseInput(params);
        } else {
            if (this.supportPhraseInputInfo.getToLanguageEnum() == LanguageEnum.LANG_MULTI) {
                /* NOTE : 言語翻訳 */

                final SupportPhraseParser parser = new SupportPhraseParser(this);
                SupportBlock view;
                String from, to;
                LanguageEnum language = this.supportPhraseInputInfo.getFromLanguageEnum();
                view = parser.getSupportTypeView(this.supportPhraseInputInfo.getPhrase(), language);
                from = parser.replaceToken(view, this.supportPhraseInputInfo.getFromValues());
                view = parser.getSupportTypeView(this.supportPhraseInputInfo.getPhrase(), targetLanguage);
                to = parser.replaceToken(view, translated);

                final List<MessageBean> messages = new ArrayList<>();
                // One id is shared by the source message, the translated message and the audio
                // request, which ties all three to one result entry.
                final String messageId = DateUtils.createTempId(targetLanguage, "1");
                MessageBean bean;

                bean = new MessageBean();
                bean.setMsgid(messageId);
                bean.setMsgtext(from);
                messages.add(bean);
                bean = new MessageBean();
                bean.setMsgid(messageId);
                bean.setMsgtext(to);
                messages.add(bean);

                language = this.supportPhraseTranslationLanguageCurrent;
                String fromLang = engineList.get(this.supportPhraseInputInfo.getFromLanguageEnum().Index());
                String toLang = engineList.get(language.Index());

                final MultiLanguageTranslationResultInfo info = new MultiLanguageTranslationResultInfo();
                info.setMessages(messages);

                MessageBean audioMessage = new MessageBean();
                audioMessage.setMsgid(messageId);
                audioMessage.setMsgtext(to);
                audioMessage.setMsgtype("to");
                audioMessage.setNoticetype("Last");
                final RequestBean requestInfo = new RequestBean();
                requestInfo.setReqmsg(audioMessage);
                final ScnRequestParameters params = new ScnRequestParameters(this);
                params.setX_FromLang(fromLang);
                params.setX_ToLang(toLang);
                params.setGenderTerminal(SharedPreferencesUtils.getGenderTerminal(this));
                params.setReadingMode(SharedPreferencesUtils.getReadingMode(this));
                params.setReadingSpeed(SharedPreferencesUtils.getReadingSpeed(this));
                params.setRequestInfo(requestInfo);

                this.manager.fetchMultiTranslationVoiceData(params);

                /* NOTE : result data setup here. */
                if ((this.engineList.contains(fromLang)) && (this.engineList.contains(toLang))) {
                    int index;
                    index = engineList.indexOf(fromLang);
                    info.setFromLanguageId(index);
                    index = engineList.indexOf(toLang);
                    info.setToLanguageId(index);
                }
                if (null == this.multiTranslationResults) {
                    this.multiTranslationResults = new ArrayList<>();
                }
                this.multiTranslationResults.add(info);
                /* NOTE : next language */
                if (supportPhraseTranslationLanguageIterator.hasNext()) {
                    this.supportPhraseTranslationLanguageCurrent = supportPhraseTranslationLanguageIterator.next();
                    /* NOTE : update next translation iterator */
                    this.supportPhraseTranslationIterator = supportPhraseInputInfo.getFromValues().keySet().iterator();
                    /* NOTE : update next translation key */
                    this.supportPhraseTranslationCurrent = null;
                    supportPhraseTranslation();
                } else {

                    this.supportPhraseTranslationIterator = null;
                    this.supportPhraseTranslationCurrent = null;

                    this.supportPhraseTranslationLanguageIterator = null;
                    this.supportPhraseTranslationLanguageCurrent = null;

                    this.supportPhraseInputInfo = null;

                    eventBus.post(new OnMultiLanguageSupportTranslationCompleteEvent());
                }
            } else {

                this.supportPhraseTranslationIterator = null;
                this.supportPhraseTranslationCurrent = null;

                this.supportPhraseTranslationLanguageIterator = null;
                this.supportPhraseTranslationLanguageCurrent = null;

                final SupportPhraseParser parser = new SupportPhraseParser(this);
                SupportBlock view;
                String from, to;
                LanguageEnum language = this.supportPhraseInputInfo.getFromLanguageEnum();
                view = parser.getSupportTypeView(this.supportPhraseInputInfo.getPhrase(), language);
                from = parser.replaceToken(view, this.supportPhraseInputInfo.getFromValues());
                view = parser.getSupportTypeView(this.supportPhraseInputInfo.getPhrase(), targetLanguage);
                to = parser.replaceToken(view, translated);

                HistoryDAO dao = new HistoryDAO();
                dao.setContext(this);
                History history = dao.newInstance(this.currentHistoryUUID);
                // Everything below uses only locals, so the input info can be released here.
                this.supportPhraseInputInfo = null;
                history.setMsgId(DateUtils.createTempId(inputFlag));
                history.setFromLanguageId(language.Index());
                history.setToLanguageId(targetLanguage.Index());
                history.setOriginalPhrase(from);
                history.setTranslatedPhrase(to);
                // No back-translation is done for support phrases, so the re-translated field
                // repeats the source text.
                history.setReTranslatedPhrase(from);
                history.setRegDate(new Date());
                history.setCardType(3);
                history.setUndoFlg(0);

                // This runs before the insert, so whatever it removes can never be the new row.
                this.historiesDAO.deleteFirstIfMax();

                dao.insert(history);

                setInputState(0);
                setProcessingView();

                // The new history entry is played only when reading mode is 0.
                if (SharedPreferencesUtils.getReadingMode(this) == 0) {
                    setPlayHistory(true);
                }
                update(true, true);
            }
        }
    }

    private String postedMsgId;

    /**
     * Multi language facing translation.
     * @param originalPhrase original phrase.
     */
    public void multiLanguageTranslation(final String originalPhrase) {
        this.multiTranslationResults = new ArrayList<>();

        String from = engineList.get(LanguageEnum.LANG_JP.Index());

        // One timestamp is shared by postedMsgId and every request id in this batch. That makes a
        // batch's ids share a time part, e.g. the same time with a different language in each
        // request id.
        long time = new Date().getTime();

        // The flag is always "1" here, whatever the locale.
        this.postedMsgId = DateUtils.createTempId(time, "1");

        ArrayList<InterpreterManagerBase.MultiLangTransReqMsg> translationList = new ArrayList<>();
        ArrayList<Integer> languageList = SharedPreferencesUtils.getAnnounceLanguageList(getApplicationContext());

        for (int index = 0; index < languageList.size(); index ++) {
            InterpreterManagerBase.MultiLangTransReqMsg setData = setTranslationData(from,
                    LanguageEnum.indexToLanguageEnum(languageList.get(index)),
                    originalPhrase, time, null);

            translationList.add(setData);
        }

        // If no announce language is set, an empty result row is written instead of a request.
        if (translationList.isEmpty()) {
            /*
             * NOTE : set to translation result empty.
             */
            onMultiLanguageTranslationEmpty(0, originalPhrase);
        } else {
            translationMultiLanguage(translationList);
        }
    }

    /**
     * Translation Multi Language.
     * @param from source engine language.
     * @param originalPhrase original phrase.
     * @param targetLanguage target language.
     * @param time Millisecond.
     * @param phraseText Voice phrase data.
     * @return Multi Language Translation Request Message
     */
    private InterpreterManagerBase.MultiLangTransReqMsg setTranslationData(String from, LanguageEnum targetLanguage,
                                                                           String originalPhrase, long time, String phraseText) {
        // Builds one request entry. The target engine code comes from engineList at the language's
        // index.
        InterpreterManagerBase.MultiLangTransReqMsg setData = new InterpreterManagerBase.MultiLangTransReqMsg();

        setData.setFromLang(from);
        setData.setTransText(originalPhrase);
        setData.setToLang(this.engineList.get(targetLanguage.Index()));
        setData.setMessageId(DateUtils.createTempId(time, targetLanguage, "1"));
        setData.setPhraseText(phraseText);

        return setData;
    }

    /**
     * Translation by term multi language
     *
     * @param data TextPhrase data
     */
    public void multiLanguageTranslationPhrase(TextPhrase data) {
        // Same as multiLanguageTranslation, but for a stored phrase.
        this.multiTranslationResults = new ArrayList<>();

        String from = engineList.get(LanguageEnum.LANG_JP.Index());

        long time = new Date().getTime();

        this.postedMsgId = DateUtils.createTempId(time, "1");

        ArrayList<InterpreterManagerBase.MultiLangTransReqMsg> translationList = new ArrayList<>();
        ArrayList<Integer> languageList = SharedPreferencesUtils.getAnnounceLanguageList(getApplicationContext());

        for (int index = 0; index < languageList.size(); index ++) {

            // Title 0 is the source text. The title at each announce language's index goes along
            // as that language's phrase text.
            InterpreterManagerBase.MultiLangTransReqMsg setData = setTranslationData(from,
                    LanguageEnum.indexToLanguageEnum(languageList.get(index)),
                    data.getTitle(0), time, data.getTitle(languageList.get(index)));

            translationList.add(setData);
        }

        if (translationList.isEmpty()) {
            /*
             * NOTE : set to translation result empty.
             */
            onMultiLanguageTranslationEmpty(0, data.getTitle(0));
        } else {
            translationPhraseMultiLanguage(translationList);
        }
    }

    /**
     * Multi language translation.
     * @param translationList translation list.
     */
    private void translationMultiLanguage(ArrayList<InterpreterManagerBase.MultiLangTransReqMsg> translationList) {

        // A null or empty list does nothing, and the processing view stays as it is. Only the
        // first entry is sent here. The whole list and index 0 are kept so the rest can be sent
        // later.
        if (translationList != null && !translationList.isEmpty()) {
            setInputState(3);
            setProcessingView();

            this.multiLanguageTranslationIndex = 0;
            this.multiTranslationList = translationList;

            InterpreterManagerBase.MultiLangTransReqMsg setData = translationList.get(0);

            MessageBean msgBean = new MessageBean();
            msgBean.setMsgid(setData.getMessageId());
            msgBean.setMsgtext(setData.getTransText());
            msgBean.setMsgtype("from");
            msgBean.setNoticetype("Last");

            RequestBean requestInfo = new RequestBean();
            requestInfo.setReqmsg(msgBean);

            // Languages are not set on params. They travel in setData.
            ScnRequestParameters params = new ScnRequestParameters(this);
            params.setGenderTerminal(SharedPreferencesUtils.getGenderTerminal(this));
            params.setReadingMode(SharedPreferencesUtils.getReadingMode(this));
            params.setReadingSpeed(SharedPreferencesUtils.getReadingSpeed(this));
            params.setRequestInfo(requestInfo);

            manager.translationMultiLanguageRequest(params, setData);
        }
    }

    /**
     * Multi language translation.
     * @param translationList translation list.
     */
    private void translationPhraseMultiLanguage(ArrayList<InterpreterManagerBase.MultiLangTransReqMsg> translationList) {

        // Same contract as translationMultiLanguage, but through the phrase request.
        if (translationList != null && !translationList.isEmpty()) {
            setInputState(3);
            setProcessingView();

            this.multiLanguageTranslationIndex = 0;
            this.multiTranslationList = translationList;

            InterpreterManagerBase.MultiLangTransReqMsg setData = translationList.get(0);

            MessageBean msgBean = new MessageBean();
            msgBean.setMsgid(setData.getMessageId());
            msgBean.setMsgtext(setData.getTransText());
            msgBean.setMsgtype("from");
            msgBean.setNoticetype("Last");

            RequestBean requestInfo = new RequestBean();
            requestInfo.setReqmsg(msgBean);

            ScnRequestParameters params = new ScnRequestParameters(this);
            params.setGenderTerminal(SharedPreferencesUtils.getGenderTerminal(this));
            params.setReadingMode(SharedPreferencesUtils.getReadingMode(this));
            params.setReadingSpeed(SharedPreferencesUtils.getReadingSpeed(this));
            params.setRequestInfo(requestInfo);

            manager.translationPhraseMultiLanguageRequest(params, setData);
        }
    }

    private void onMultiLanguageTranslationEmpty(Integer languageId, final String originalPhrase) {

        LogUtils.d("FacingTranslationActivity", "onMultiLanguageTranslationEmpty", "START");

        // Records a card with no translation. Translated and re-translated text are empty, and it
        // has no favorite.
        History history = historyDAO.newInstance(currentHistoryUUID);
        history.setMsgId(postedMsgId);
        history.setFromLanguageId(languageId);
        history.setToLanguageId(99);
        history.setOriginalPhrase(originalPhrase);
        history.setTranslatedPhrase("");
        history.setReTranslatedPhrase("");
        history.setRegDate(new Date());
        history.setCardType(3);
        history.setFavoriteId(-1L);
        history.setUndoFlg(0);
        historyDAO.insert(history);

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_content);
        // An empty-state fragment is swapped for the history list, so the new card is visible.
        if(fragment instanceof EmptySpeakTranslationFragment
                || fragment instanceof EmptyTextTranslationFragment) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(
                            R.id.main_content,
                            new FacingHistoryTranslationFragment())
                    .commit();
        }

        setInputState(0);
        setProcessingView();

        // The row inserted above has card type 3 and this UUID. The last element of the result is
        // taken as the latest, and an empty result would make this index -1.
        Result<History> historyResult = historyDAO.findByCardTypeAndUUID(3, currentHistoryUUID, 3L);
        History entity = historyResult.get(historyResult.size() - 1); // Latest dataset
        setHistory(entity);
        // Sticky, so a history view that subscribes later still gets this list.
        eventBus.postSticky(new OnUpdateHistoryEvent(historyResult.getResults()));
        LogUtils.d("FacingTranslationActivity", "onMultiLanguageTranslationEmpty", "END");
    }

    private List<String> engineList;

    private void createManager() {
        LanguageEnum language;
        language = this.selector.getSelectData().getLanguage();

        LogUtils.d("LANGUAGE_DEBUG", language.toString());

        // The old manager is disconnected before it is replaced, so only one connection is ever
        // open.
        if (this.manager != null) {
            this.manager.disconnect();
            this.manager = null;
        }
        // The language pair is always Japanese plus the selected language.
        this.manager = (FacingUseManager) InterpreterManagerFactory.createInstance(
                "FacingUseMode",
                this,
                new int[]{LanguageEnum.LANG_JP.Index(), language.Index()});
        ScnRequestParameters params = new ScnRequestParameters(this);
        this.manager.connect(params, new ConnectionReceiver(params));

        Locale locale = language.Locale();
        this.localeGuide.entry(locale, this);
        // Sticky, so subscribers that register later still get the current locale.
        this.eventBus.postSticky(new OnLanguageUpdateEvent(locale));
    }

    /**
     * The processing view follows the locale of the language picked now.
     */
    private void setProcessingView() {
        LanguageEnum language;
        language = this.selector.getSelectData().getLanguage();
        setProcessingView(language.Locale());
    }
}
