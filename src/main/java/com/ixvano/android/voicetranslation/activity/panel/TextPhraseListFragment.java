/*
 * Lists the text phrases of one category for the current language pair, lets the user tap a phrase
 * to reuse or translate it, and toggles favorites. Every onResume rebuilds the list from the
 * phrase DAO, copies each phrase's favorite flag from its favorite row, and pushes the result into
 * an adapter that starts empty. A tap builds a History from the phrase's titles, saves it or asks
 * for a translation, and reports the outcome to the inherited click listener. Favorite changes
 * travel over the EventBus: onFavoriteButtonClicked posts them, and
 * onFavoriteDbNotifyDataSetChanged applies them to the list, writes the list back and redraws it.
 */
package com.ixvano.android.voicetranslation.activity.panel;

import android.os.Bundle;
import android.text.TextUtils;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.common.panel.ResetPanelEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnCheckAssistAnswerEvent;
import com.ixvano.android.voicetranslation.adapter.PhraseListAdapter;
import com.ixvano.android.voicetranslation.adapter.TextPhraseListAdapter;
import com.ixvano.android.voicetranslation.common.utils.DateUtils;
import com.ixvano.android.voicetranslation.common.utils.DialogUtils;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.StorageUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.dao.DAOHolder;
import com.ixvano.android.voicetranslation.database.dao.FavoriteDAO;
import com.ixvano.android.voicetranslation.database.dao.TextPhraseDAO;
import com.ixvano.android.voicetranslation.database.entity.Favorite;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;
import com.ixvano.android.voicetranslation.event.OnFavoriteDbNotifyDataSetChangedEvent;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * テキスト用定型文用コンポーネント
 *
 */
public class TextPhraseListFragment extends FixedPhraseFragment implements PhraseListAdapter.OnTextPhraseClickListener {

    /**
     * Registered in onCreate and unregistered in onDestroy, so events arrive for the whole
     * fragment lifetime, including while paused.
     */
    private EventBus eventBus;
    /**
     * Supplies the two DAOs below; onDestroy closes it and sets it to null.
     */
    private DAOHolder holder;
    private TextPhraseDAO textPhraseDAO;
    private FavoriteDAO favoriteDAO;
    /**
     * Replaced on every onResume, and set to the immutable Collections.emptyList when the query
     * returns null.
     */
    private List<TextPhrase> textPhraseList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventBus = EventBus.getDefault();
        eventBus.register(this);

        holder = new DAOHolder();
        textPhraseDAO = holder.get(TextPhraseDAO.class);
        favoriteDAO = holder.get(FavoriteDAO.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        
        // One side always stays the Japanese column. From Japanese, the target column follows
        // toLanguageEnum; otherwise the source column follows fromLanguageEnum and the target
        // stays "languageJp".
        String fromLanguageCol = "languageJp";
        String toLanguageCol = "languageJp";
        if (LanguageEnum.LANG_JP.equals(fromLanguageEnum)) {
            toLanguageCol = FacingTranslationUtil.getTextPhraseColumnAlongToLanguage(toLanguageEnum);
        } else {
            fromLanguageCol = FacingTranslationUtil.getTextPhraseColumnAlongToLanguage(fromLanguageEnum);
        }
        int companyOfUse = SharedPreferencesUtils.getCompanyOfUse(context);
        textPhraseList = textPhraseDAO.findByCategoryIdAndLocaleExistsAndMatchPhraseType(getContext(), categoryId, fromLanguageCol, toLanguageCol, companyOfUse).getResults();

        if (textPhraseList == null) {
            textPhraseList = Collections.emptyList();
        }

        // Makes one favorite lookup per phrase; a phrase with no favorite row is shown as not
        // favorited.
        for (TextPhrase phrase : textPhraseList) {
            Favorite favorite = favoriteDAO.findByPhraseIdAndPhraseType(phrase.getPhraseId(), phrase.getPhraseType());
            phrase.setFavoriteChecked(favorite == null ? false : favorite.isFavoriteChecked());
        }

        // The adapter was created empty in createPhraseListAdapter, so rows first appear here; the
        // instanceof check also skips the refill while phraseListAdapter is null.
        if (phraseListAdapter instanceof TextPhraseListAdapter) {
            TextPhraseListAdapter adapter = (TextPhraseListAdapter)phraseListAdapter;
            adapter.clear();
            adapter.addAll(textPhraseList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
        if (holder != null) {
            holder.close();
            holder = null;
        }
    }

    @Subscribe
    public void onResetPanelEvent(ResetPanelEvent event) {
        // Lets the panel replace the click listener, and the history UUID that createHistory uses,
        // without recreating the fragment.
        this.onPhraseClickListener = event.getOnPhraseClickListener();
        this.historyUUID = event.getHistoryUUID();
    }

    @Override
    PhraseListAdapter createPhraseListAdapter() {
        return new TextPhraseListAdapter(context, new ArrayList<TextPhrase>() , this);
    }

    @Override
    public void onPhraseClicked(int pos) {
        // Storage is checked before canExucute, so the error dialog appears even while taps are
        // otherwise blocked.
        boolean isFreeStorage = StorageUtil.isFreeStorage(context);
        if (!isFreeStorage) {
            DialogUtils.showOkDialog(getChildFragmentManager(), context.getString(R.string.err_msg_insufficient_storage,
                    "M0920-1"));
            return;
        }

        if (!canExucute) {
            return;
        }

        TextPhrase textPhrase = textPhraseList.get(pos);
        // Completion-support phrases leave canExucute true and skip the whole history block below,
        // so the listener gets onCommonPhraseClicked with a null history.
        if (!textPhrase.hasCompletionSupport()) {
            canExucute = false;
        }

        // FavoriteId設定
        if (textPhrase.isFavoriteChecked() == false) {
            // -1 marks an unfavorited phrase. A favorited phrase whose id is still -1 takes the id
            // from its favorite row, and keeps -1 if no row is found.
            textPhrase.setFavoriteId(-1L); 
        } else {
            if (textPhrase.getFavoriteId() == -1L) {
                Favorite favorite =
                        favoriteDAO.findByPhraseIdAndPhraseType(textPhrase.getPhraseId(), textPhrase.getPhraseType());
                if (favorite != null) {
                    textPhrase.setFavoriteId(favorite.getFavoriteId());
                }
            }
        }

        // アシスト回答対応の定型文の場合はイベントを通知
        if (textPhrase.hasAssistAnswerSupport()) {
            // Posted sticky, so a subscriber that registers later still receives the latest one.
            eventBus.postSticky(new OnCheckAssistAnswerEvent(textPhrase));
        }

        History history = null;
        boolean isNeedTranslate = false;
        boolean isMultiTranslateCommonPhraseClicked = false;
        if (!textPhrase.hasCompletionSupport()) {
            // 通常パネルの場合は履歴の上限を超えないよう調整
            if (phrasePanelType == Constants.PhrasePanelType.NORMAL) {
                // Runs before any insert further down in this method; other panel types skip this
                // step and also never insert.
                historiesDAO.deleteFirstIfMax();
            }

            // 翻訳先言語インデックスが 99 の場合は複数言語向けの定型文として扱う
            if (FacingTranslationUtil.isJp() && 
                    (phrasePanelType != Constants.PhrasePanelType.REMOTE && getToLanguageIndex() == 99)) {
                // No History is built in this case, so history stays null and the listener gets
                // onMultiTranslateCommonPhraseClicked.
                isMultiTranslateCommonPhraseClicked = true;
            } else {
                history = createHistory(textPhrase);
                // 翻訳文がない場合は翻訳が必要
                if (TextUtils.isEmpty(history.getTranslatedPhrase())) {
                    // A history with no translation is not stored here; it goes to
                    // onNeedTranslatePhraseClicked instead.
                    isNeedTranslate = true;
                // 通常パネルの場合は履歴に保存
                } else {
                    if (phrasePanelType == Constants.PhrasePanelType.NORMAL) {
                        historyDAO.cloneNewAndInsert(history);
                    }
                }
            }

            // 定型文タップイベント計測
            InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent("定型文", "定型文フレーズ名-", textPhrase.getPhraseId(), textPhrase.getPhraseType());

            // 定型文詳細計測
            int languageEnumIndex = FacingTranslationUtil.isJp() ? 0 : fromLanguageEnum.Index();
            // The title is read at index 0 on a Japanese device, otherwise at the source
            // language's index.
            InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent("定型文",
                                            "定型文_通常",
                                            textPhrase.getPhraseId(),
                                            textPhrase.getPhraseType(),
                                            textPhrase.getParentId(),
                                            textPhrase.getSupportId(),
                                            textPhrase.getTitle(languageEnumIndex),
                                            false);
        }

        // Exactly one callback fires, tested in this order: needs translation, then multi-language
        // phrase, then common phrase.
        if (onPhraseClickListener != null) {
            if (isNeedTranslate) {
                onPhraseClickListener.onNeedTranslatePhraseClicked(textPhrase, history);
            } else if (isMultiTranslateCommonPhraseClicked) {
                onPhraseClickListener.onMultiTranslateCommonPhraseClicked(textPhrase);
            } else {
                onPhraseClickListener.onCommonPhraseClicked(textPhrase, history);
            }
        }
    }

    @Override
    public void onFavoriteButtonClicked(int position) {
        TextPhrase targetDomain = textPhraseList.get(position);

        boolean isFreeStorage = StorageUtil.isFreeStorage(context);
        if (!isFreeStorage) {
            DialogUtils.showOkDialog(getChildFragmentManager(), context.getString(R.string.err_msg_insufficient_storage,
                    "M0920-2"));
            return;
        }

        // The new state is the inverse of the current one, and only switching on is checked
        // against the favorite limit.
        boolean target = !targetDomain.isFavoriteChecked();

        // 最大件数判定
        if (target == true) {
            // When the limit is reached nothing changes and the phrase keeps its current state.
            if (favoriteDAO.isFavoriteMax() == true) {
                DialogUtils.showOkDialog(getChildFragmentManager(), R.string.err_3012);
                return;
            } else {
                // お気に入りスイッチONイベント
                InterpreterPhoneAnalytics.getInstance(getContext())
                        .trackEvent("定型文",
                                    "定型文お気に入りON");
            }
        }

        // Favorite編集
        targetDomain.setFavoriteChecked(target);
        // The phrase's flag is already set by this point, so when this fragment handles its own
        // event it applies the same value again.
        Favorite favorite = favoriteDAO.findByPhraseIdAndPhraseType(targetDomain.getPhraseId(), targetDomain.getPhraseType());

        // FavoriteId設定
        if (favorite == null) {
            // With no existing row, a new Favorite built from the phrase's titles is announced
            // with event code 1.
            Favorite newFavorite = createFavorite(targetDomain);
            targetDomain.setFavoriteId(newFavorite.getFavoriteId());
            eventBus.post(new OnFavoriteDbNotifyDataSetChangedEvent(new Favorite[]{newFavorite}, 1));
        } else {
            favorite.setFavoriteChecked(targetDomain.isFavoriteChecked());
            // Switching off resets the phrase's id to -1, the value onPhraseClicked treats as
            // unfavorited; code 2 then means switched on and code 3 switched off.
            targetDomain.setFavoriteId(targetDomain.isFavoriteChecked() ? favorite.getFavoriteId() : -1L);
            if (favorite.isFavoriteChecked()) {
                eventBus.post(new OnFavoriteDbNotifyDataSetChangedEvent(new Favorite[]{favorite}, 2));
            } else {
                eventBus.post(new OnFavoriteDbNotifyDataSetChangedEvent(new Favorite[]{favorite}, 3));
            }
        }
    }

    /**
     * Highest priority on the main thread, so this fragment updates its rows ahead of
     * lower-priority subscribers and can touch the adapter.
     */
    @Subscribe(priority = Integer.MAX_VALUE, threadMode = ThreadMode.MAIN)
    public void onFavoriteDbNotifyDataSetChanged(OnFavoriteDbNotifyDataSetChangedEvent event) {
        // Whatever the code, the whole list is then written back through textPhraseDAO and the
        // adapter is redrawn; codes other than 1 to 3 skip only the flag update.
        switch (event.getEvent()) {
        case 1:
        case 2:
        case 3:
            // Each favorite sets the flag on the first phrase with the same phraseId; a favorite
            // that matches no phrase is ignored.
            for (Favorite f : event.getTargets()) {
                for (TextPhrase t : textPhraseList) {
                    if (t.getPhraseId() == f.getPhraseId()) {
                        t.setFavoriteChecked(f.isFavoriteChecked());
                        break;
                    }
                }
            }
            break;
        }

        // DB更新
        textPhraseDAO.update(textPhraseList);

        // 再描画
        phraseListAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a History for a tap, filling one language side and leaving the other at index 0. For
     * example, on a normal panel on a Japanese device with toLanguageEnum at index 3, from is 0
     * and to is 3. The original and re-translated text then use the title at index 0, and the
     * translation uses the title at index 3.
     */
    private History createHistory(TextPhrase textPhrase) {
        History history = historyDAO.newInstance(historyUUID);

        int fromLanguageId = 0;
        int toLanguageId   = 0;

        // 言語コード設定
        if (phrasePanelType == Constants.PhrasePanelType.NORMAL) {
            // On the normal panel the device's Japanese setting picks the side; other panels
            // decide by fromLanguageEnum.
            if (!FacingTranslationUtil.isJp()) {
                // 他国語の場合
                fromLanguageId = LanguageEnum.localeToLanguageEnum(Locale.getDefault()).Index();
            } else {
                toLanguageId = toLanguageEnum.Index();
            }
        } else {
            if (!LanguageEnum.LANG_JP.equals(fromLanguageEnum)) {
                fromLanguageId = fromLanguageEnum.Index();
            } else {
                // The normal panel takes the target from toLanguageEnum, while other panels take
                // it from getToLanguageIndex().
                toLanguageId = getToLanguageIndex();
            }
        }

        // A temporary message id from DateUtils; card type 3 and undo flag 0 are fixed for every
        // phrase-built history.
        history.setMsgId(DateUtils.createTempId("1"));
        history.setFromLanguageId(fromLanguageId);
        history.setToLanguageId(toLanguageId);
        history.setOriginalPhrase(textPhrase.getTitle(fromLanguageId));
        // An empty title here is what makes onPhraseClicked ask for a translation.
        history.setTranslatedPhrase(textPhrase.getTitle(toLanguageId));
        history.setReTranslatedPhrase(textPhrase.getTitle(fromLanguageId));
        history.setRegDate(new Date());
        history.setCardType(3);
        history.setUndoFlg(0);

        return history;
    }

    /**
     * Chooses language sides the same way as createHistory, except that the normal Japanese case
     * uses getToLanguageIndex(). The result is also tied to the phrase by subcategory, phrase id,
     * phrase type and the phrase object itself.
     */
    private Favorite createFavorite(TextPhrase textPhrase) {
        Favorite favorite = favoriteDAO.newInstance();

        int fromLanguageId = 0;
        int toLanguageId   = 0;

        // 言語コード設定
        if (phrasePanelType == Constants.PhrasePanelType.NORMAL) {
            if (FacingTranslationUtil.isJp()) {
                toLanguageId = getToLanguageIndex();
            } else {
                fromLanguageId = LanguageEnum.localeToLanguageEnum(Locale.getDefault()).Index();
            }
        } else {
            if (LanguageEnum.LANG_JP.equals(fromLanguageEnum)) {
                toLanguageId = getToLanguageIndex();
            } else {
                fromLanguageId = fromLanguageEnum.Index();
            }
        }

        favorite.setFromLanguageId(fromLanguageId);
        favorite.setToLanguageId(toLanguageId);
        favorite.setOriginalPhrase(textPhrase.getTitle(fromLanguageId));
        favorite.setTranslatedPhrase(textPhrase.getTitle(toLanguageId));
        favorite.setReTranslatedPhrase(textPhrase.getTitle(fromLanguageId));
        favorite.setCardType(3);

        favorite.setSubCategoryId(textPhrase.getParentId());
        favorite.setPhraseId(textPhrase.getPhraseId());
        favorite.setPhraseType(textPhrase.getPhraseType());
        favorite.setTextPhrase(textPhrase);

        return favorite;
    }

}
