package com.ixvano.android.voicetranslation.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ListView;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.card.CallInformationCard;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.card.DateStampCard;
import com.ixvano.android.voicetranslation.card.FacingUseCard;
import com.ixvano.android.voicetranslation.card.FavoritesCard;
import com.ixvano.android.voicetranslation.card.ImageUseCard;
import com.ixvano.android.voicetranslation.card.NotificationCard;
import com.ixvano.android.voicetranslation.card.OmotenashiCard;
import com.ixvano.android.voicetranslation.card.PhraseBookCard;
import com.ixvano.android.voicetranslation.card.RemoteUseCard;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.common.utils.DateUtils;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.database.DBResultType;
import com.ixvano.android.voicetranslation.database.Result;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.storage.OmotenashiController;
import com.ixvano.android.voicetranslation.storage.PhraseBookController;
import java.io.Closeable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Builds stage cards from the stored history and keeps the list adapter, the messageId map and the
 * favorites and phrase maps in step as cards are added, replaced and removed.
 */
public class StageController implements Closeable {

    /**
     * CardCondition
     *
     */
    public static interface CardCondition {

        /**
         * Check the card to meet the condition.<br>
         *
         * @param card {@link Card} - Card
         * @return boolean - Is to match the condition
         */
        boolean isMatch(final Card card);
    }

    /** Stage list view. */
    private ListView mListView = null;

    /** activity Context. */
    private Context mContext = null;

    /** PhraseBookActionListener of PhraseBookController. */
    PhraseBookController.PhraseBookActionListener mPhraseBookActionListener;

    /** StageCardActionListener of StageCard Controller. */
    private final StageCardActionDispatcher mStageCardActionDispatcher = new StageCardActionDispatcher();

    /** Adapter of the stage list. */
    private StageAdapter mStageAdapter = null;

    /** StageActionListener. */
    StageActionListener mStageActionListener;

    /**
     * Histories selected index of owner language.
     */
    private int mSelectOwnerLanguageIndex = 0;
    /**
     * Histories selected index of Pertner language.
     */
    private int mSelectPertnerLanguageIndex = 1;

    /** favorites messageId list map. */
    private Map<Long, List<String>> mFavoritesListMap = null;

    /** messageId to card map. */
    private Map<String, Card> mMessageMap = null;

    /** phrase messageId list map. */
    private Map<Long, List<String>> mPhraseListMap = null;

    /** historyDAO. */
    private HistoryDAO historyDAO;

    /**
     * Show histories.<br>
     *
     */
    public void showHistories() {
        // Notify image recognition core creation.
        if (mStageActionListener != null) {
            // These two success notices fire every time, before any database is opened or queried.
            mStageActionListener.onCreateImageRecognitionSuccessful();
        }

        // Notify history database creation.
        if (mStageActionListener != null) {
            mStageActionListener.onCreateHistorySuccessful();
        }

        // Open the phrase book database.
        final PhraseBookController instance = PhraseBookController.getInstance(mContext);
        instance.setPhraseBookActionListener(mPhraseBookActionListener);
        instance.openPhraseBookDatabase();

        // Open the Omotenashi database.
        final OmotenashiController.OmotenashiResultType resultType1 = OmotenashiController.getInstance(mContext).openDatabase();
        // Any result other than SUCCESS is passed to the listener as is, and the history load
        // still continues.
        if (resultType1 != OmotenashiController.OmotenashiResultType.SUCCESS) {
            if (mStageActionListener != null) {
                mStageActionListener.onCreateOmotenashiFailure(resultType1);
            }
        } else {
            if (mStageActionListener != null) {
                mStageActionListener.onCreateOmotenashiSuccessful();
            }
        }

        // Select all histories.
        final Result<History> result = historyDAO.findAll();

        // On a failed select nothing is shown, but the phrase book and Omotenashi databases have
        // already been opened by this point.
        if (result.getType() != DBResultType.SUCCESS) {
            if (mStageActionListener != null) {
                mStageActionListener.onSelectHistoryFailure(result.getType());
            }
            return;
        }
        if (mStageActionListener != null) {
            mStageActionListener.onSelectHistorySuccessful();
        }

        // Show all histories.
        final List<Card> historyCardList = new ArrayList<Card>();
        // One timestamp string is shared by every temp id built in this pass, and the sequence
        // number is reset right after it. Both must stay ahead of the first createTempId call in
        // the loop.
        final String dateString = DateUtils.getCurrentTimeMMddHHmmssSSS();
        // reset sequence no.
        DateUtils.initializeSequenceNo();
        // True while the latest call start card has no matching end card yet. A start date sets it
        // and an end date clears it, so after the loop it is true only if the newest call in the
        // history is still open.
        boolean isOneCall = false;
        for (final History history : result.getResults()) {
            final long startTime = Objects.getTime(history.getPhoneStartDate());
            final long regDate = Objects.getTime(history.getRegDate());
            if (startTime > 0) {
                final CallInformationCard cardStart = new CallInformationCard(CallInformationCard.Type.CALL_START_INFORMATION);
                cardStart.setHistoryId(history.getHistoryId());
                cardStart.setRegDate(regDate);
                final Date start = new Date(startTime);
                cardStart.setCallInformationDateMillis(startTime);
                // "kk" is the 1-24 hour field, so a call started at 00:05 shows as "24:05", not
                // "00:05". The pattern uses the device default locale.
                cardStart.setCallInformationDate(new SimpleDateFormat("yyyy'/'MM'/'dd' 'kk':'mm", Locale.getDefault()).format(start));
                historyCardList.add(cardStart);
                isOneCall = true;
            }
            final int cardType = history.getCardType();

            // The language ids index straight into this array for every card type, including types
            // 1 and 2 that never use the names. An id outside the array throws
            // ArrayIndexOutOfBoundsException, and a null id throws NullPointerException on
            // intValue(). Either one aborts the whole load.
            final String[] languageArray = mContext.getResources().getStringArray(R.array.str_language_entry);
            final Integer fromLanguageId = history.getFromLanguageId();
            final String fromLanguage = languageArray[fromLanguageId.intValue()];
            final Integer toLanguageId = history.getToLanguageId();
            final String toLanguage = languageArray[toLanguageId.intValue()];

            // Card type codes: 1/2 are how-to notices, 3/4 facing (owner/partner), 5 phrase book,
            // 6 favorites, 7/8 remote (owner/partner), 9 Omotenashi, 10 image. Any other code
            // produces no content card, but its call start and end cards are still added.
            if (cardType == 1) {
                // how to use facing translation
                final NotificationCard wrappedCard = new NotificationCard(NotificationCard.Type.HOWTO_FACING_USE);
                wrappedCard.setHistoryId(history.getHistoryId());
                wrappedCard.setRegDate(regDate);
                wrappedCard.setCardType(cardType);
                // Undo flag 1 restores a card that was waiting for deletion in the same pending
                // state.
                wrappedCard.setPendingToDelete(history.checkUndoFlg(1));
                wrappedCard.setUndoable(true);
                wrappedCard.setDeletable(true);
                wrappedCard.setFromLanguageId(history.getFromLanguageId());
                wrappedCard.setToLanguageId(history.getToLanguageId());
                historyCardList.add(wrappedCard);

            } else if (cardType == 2) {
                // how to use remote translation
                final NotificationCard wrappedCard = new NotificationCard(NotificationCard.Type.HOWTO_REMOTE_USE);
                wrappedCard.setHistoryId(history.getHistoryId());
                wrappedCard.setRegDate(regDate);
                wrappedCard.setCardType(cardType);
                wrappedCard.setPendingToDelete(history.checkUndoFlg(1));
                wrappedCard.setUndoable(true);
                wrappedCard.setDeletable(true);
                historyCardList.add(wrappedCard);

            } else if (cardType == 5) {
                // phrase book
                final PhraseBookCard wrappedCard = new PhraseBookCard();
                wrappedCard.setHistoryId(history.getHistoryId());
                wrappedCard.setFromLanguage(fromLanguage);
                wrappedCard.setToLanguage(toLanguage);
                wrappedCard.setTextOriginal(history.getOriginalPhrase());
                wrappedCard.setTextTranslated(history.getTranslatedPhrase());
                wrappedCard.setTextReverseTranslated(history.getReTranslatedPhrase());
                wrappedCard.setSubCategoryId(history.getSubCategoryId());
                wrappedCard.setRegDate(regDate);
                wrappedCard.setCardType(cardType);
                wrappedCard.setFavoritesId(history.getFavoriteId());
                // A favoritesId of -1 means the entry is not a favorite. Any other value marks the
                // card as favorited.
                wrappedCard.setFavorited(wrappedCard.getFavoritesId() != -1L);
                wrappedCard.setPendingToDelete(history.checkUndoFlg(1));
                wrappedCard.setOwner(true);
                wrappedCard.setUndoable(true);
                wrappedCard.setDeletable(true);
                wrappedCard.setIsCompleted(true);
                wrappedCard.setIsSuccessed(true);
                wrappedCard.setReplayable(true);
                wrappedCard.setType(TranslateCard.Type.TRANSLATED);
                historyCardList.add(wrappedCard);
                // The messageId is set after the card is added. That is fine, because the list
                // holds this same object.
                wrappedCard.setMessageId(DateUtils.createTempId(dateString, "1"));

            } else if (cardType == 9) {
                // omotenashi
                final OmotenashiCard wrappedCard = new OmotenashiCard();
                wrappedCard.setHistoryId(history.getHistoryId());
                wrappedCard.setFromLanguage(fromLanguage);
                wrappedCard.setToLanguage(toLanguage);
                wrappedCard.setTextOriginal(history.getOriginalPhrase());
                wrappedCard.setTextTranslated(history.getTranslatedPhrase());
                wrappedCard.setTextReverseTranslated(history.getReTranslatedPhrase());
                wrappedCard.setSubCategoryId(history.getSubCategoryId());
                wrappedCard.setRegDate(regDate);
                wrappedCard.setCardType(cardType);
                wrappedCard.setFavoritesId(history.getFavoriteId());
                wrappedCard.setFavorited(wrappedCard.getFavoritesId() != -1L);
                wrappedCard.setPendingToDelete(history.checkUndoFlg(1));
                wrappedCard.setOwner(true);
                wrappedCard.setUndoable(true);
                wrappedCard.setDeletable(true);
                wrappedCard.setIsCompleted(true);
                wrappedCard.setIsSuccessed(true);
                wrappedCard.setReplayable(true);
                wrappedCard.setType(TranslateCard.Type.TRANSLATED);
                historyCardList.add(wrappedCard);
                wrappedCard.setMessageId(DateUtils.createTempId(dateString, "1"));

            } else if (cardType == 6) {
                // favorites
                final FavoritesCard wrappedCard = new FavoritesCard();
                wrappedCard.setHistoryId(history.getHistoryId());
                wrappedCard.setFromLanguage(fromLanguage);
                wrappedCard.setToLanguage(toLanguage);
                wrappedCard.setTextOriginal(history.getOriginalPhrase());
                wrappedCard.setTextTranslated(history.getTranslatedPhrase());
                wrappedCard.setTextReverseTranslated(history.getReTranslatedPhrase());
                wrappedCard.setSubCategoryId(history.getSubCategoryId());
                wrappedCard.setRegDate(regDate);
                wrappedCard.setCardType(cardType);
                wrappedCard.setFavoritesId(history.getFavoriteId());
                wrappedCard.setFavorited(wrappedCard.getFavoritesId() != -1L);
                wrappedCard.setPendingToDelete(history.checkUndoFlg(1));
                // owner side if either language matches the selected one
                if (history.getFromLanguageId().intValue() == mSelectOwnerLanguageIndex
                 || history.getToLanguageId().intValue() == mSelectPertnerLanguageIndex) {
                    wrappedCard.setOwner(true);
                } else {
                    wrappedCard.setOwner(false);
                }
                wrappedCard.setUndoable(true);
                wrappedCard.setDeletable(true);
                wrappedCard.setIsCompleted(true);
                wrappedCard.setIsSuccessed(true);
                wrappedCard.setReplayable(true);
                wrappedCard.setType(TranslateCard.Type.TRANSLATED);
                historyCardList.add(wrappedCard);
                // The id suffix is "1" for the owner side and "2" for the partner side. Phrase
                // book, Omotenashi and image cards always use "1".
                wrappedCard.setMessageId(DateUtils.createTempId(dateString, (wrappedCard.isOwner()) ? "1" : "2"));

            } else if (cardType == 3 || cardType == 4) {
                // facing translation (3: owner, 4: partner)
                final FacingUseCard wrappedCard = new FacingUseCard();
                wrappedCard.setHistoryId(history.getHistoryId());
                wrappedCard.setFromLanguage(fromLanguage);
                wrappedCard.setToLanguage(toLanguage);
                wrappedCard.setTextOriginal(history.getOriginalPhrase());
                wrappedCard.setTextTranslated(history.getTranslatedPhrase());
                wrappedCard.setTextReverseTranslated(history.getReTranslatedPhrase());
                wrappedCard.setSubCategoryId(history.getSubCategoryId());
                wrappedCard.setRegDate(regDate);
                wrappedCard.setCardType(cardType);
                wrappedCard.setFavoritesId(history.getFavoriteId());
                wrappedCard.setFavorited(wrappedCard.getFavoritesId() != -1L);
                wrappedCard.setPendingToDelete(history.checkUndoFlg(1));
                wrappedCard.setOwner(cardType == 3);
                wrappedCard.setUndoable(true);
                wrappedCard.setDeletable(true);
                wrappedCard.setIsCompleted(true);
                wrappedCard.setIsSuccessed(true);
                wrappedCard.setReplayable(true);
                wrappedCard.setType(TranslateCard.Type.TRANSLATED);
                historyCardList.add(wrappedCard);
                wrappedCard.setMessageId(DateUtils.createTempId(dateString, (wrappedCard.isOwner()) ? "1" : "2"));

            } else if (cardType == 7 || cardType == 8) {
                // remote translation (7: owner, 8: partner)
                final RemoteUseCard wrappedCard = new RemoteUseCard();
                wrappedCard.setHistoryId(history.getHistoryId());
                wrappedCard.setFromLanguage(fromLanguage);
                wrappedCard.setToLanguage(toLanguage);
                wrappedCard.setTextOriginal(history.getOriginalPhrase());
                wrappedCard.setTextTranslated(history.getTranslatedPhrase());
                wrappedCard.setTextReverseTranslated(history.getReTranslatedPhrase());
                wrappedCard.setRegDate(regDate);
                wrappedCard.setCardType(cardType);
                wrappedCard.setFavoritesId(history.getFavoriteId());
                wrappedCard.setFavorited(wrappedCard.getFavoritesId() != -1L);
                wrappedCard.setPendingToDelete(history.checkUndoFlg(1));
                wrappedCard.setOwner(cardType == 7);
                wrappedCard.setUndoable(true);
                wrappedCard.setDeletable(true);
                wrappedCard.setReplayable(true);
                wrappedCard.setType(TranslateCard.Type.TRANSLATED);
                historyCardList.add(wrappedCard);
                wrappedCard.setMessageId(DateUtils.createTempId(dateString, (wrappedCard.isOwner()) ? "1" : "2"));

            } else if (cardType == 10) {
                // image translation
                final ImageUseCard wrappedCard = new ImageUseCard();
                wrappedCard.setHistoryId(history.getHistoryId());
                wrappedCard.setFromLanguage(fromLanguage);
                wrappedCard.setToLanguage(toLanguage);
                wrappedCard.setTextOriginal(history.getOriginalPhrase());
                wrappedCard.setTextTranslated(history.getTranslatedPhrase());
                wrappedCard.setTextReverseTranslated(history.getReTranslatedPhrase());
                wrappedCard.setRegDate(regDate);
                wrappedCard.setCardType(cardType);
                wrappedCard.setFavoritesId(history.getFavoriteId());
                wrappedCard.setFavorited(wrappedCard.getFavoritesId() != -1L);
                wrappedCard.setPendingToDelete(history.checkUndoFlg(1));
                wrappedCard.setImageHistoryId(history.getImageHistoryId());
                wrappedCard.setThumbnail(history.getThumbnail());
                wrappedCard.setUndoable(true);
                wrappedCard.setDeletable(true);
                wrappedCard.setReplayable(true);
                wrappedCard.setType(TranslateCard.Type.TRANSLATED);
                historyCardList.add(wrappedCard);
                wrappedCard.setMessageId(DateUtils.createTempId(dateString, "1"));
            }
            // The end card follows the content card of the same history row and closes the open
            // call.
            final long endTime = Objects.getTime(history.getPhoneEndDate());
            if (endTime > 0) {
                final CallInformationCard cardEnd = new CallInformationCard(CallInformationCard.Type.CALL_END_INFORMATION);
                cardEnd.setHistoryId(history.getHistoryId());
                cardEnd.setRegDate(regDate);
                final Date end = new Date(endTime);
                cardEnd.setCallInformationDateMillis(endTime);
                cardEnd.setCallInformationDate(new SimpleDateFormat("yyyy'/'MM'/'dd' 'kk':'mm", Locale.getDefault()).format(end));
                historyCardList.add(cardEnd);
                isOneCall = false;
            }
        }// end for

        // A call start without its end: close it with an end card at the last card's date.
        final int size = historyCardList.size();
        if (size > 0) {
            if (isOneCall) {
                // add call end card
                final int endSpot = size - 1;
                final Card last = historyCardList.get(endSpot);
                final long regDate = last.getRegDate();
                if (regDate > 0) {
                    final CallInformationCard cardEnd = new CallInformationCard(CallInformationCard.Type.CALL_END_INFORMATION);
                    cardEnd.setHistoryId(last.getHistoryId());
                    cardEnd.setRegDate(regDate);
                    final Date end = new Date(regDate);
                    cardEnd.setCallInformationDateMillis(regDate);
                    cardEnd.setCallInformationDate(new SimpleDateFormat("yyyy'/'MM'/'dd' 'kk':'mm", Locale.getDefault()).format(end));
                    // add card
                    historyCardList.add(cardEnd);
                    // update call card
                    updateCallInformationCard(last, cardEnd, true);
                }
            }
            // Only reached with at least one card, including an end card added just above.
            addCardAtFirst(historyCardList);
        }

    }

    /**
     * add Card At.<br>
     *
     * @param card {@link Card} Card Object
     * @param id int
     */
    public void addCardAt(final int id, final Card card) {
        // Unlike addCardToStage, this inserts no date stamp and does not scroll.
        mStageAdapter.insert(id, card);
        notifyDataSetChanged();
        if (isFavorites(card) && card instanceof TranslateCard) {
            addFavoritesCardList(card);
        }
        setMessageId(card);
        setPhraseCard(card);
    }

    /**
     * add Card At Last.<br>
     *
     * @param card {@link Card} Card Object
     */
    public void addCardAtLast(final Card card) {
        // Any regDate already on the card is replaced with the current time. The date stamp logic
        // then compares that time with the last card's date.
        card.setRegDate(System.currentTimeMillis());
        // add
        addHistory(card, true);
    }

    /**
     * add Card.<br>
     *
     * @param card {@link Card} Card Object
     */
    private void addCardToStage(final Card card) {
        if (mStageAdapter != null && mStageAdapter.getCount() > 0) {
            final Card cardLast = getCardAt(mStageAdapter.getCount() - 1);
            final Date cardLastDate = new Date(cardLast.getRegDate());
            final Date cardDate = new Date(card.getRegDate());
            // isSameDay compares calendar days in the default time zone. A last card at 23:59 and
            // a new card at 00:01 the next day get a date stamp between them.
            if (!org.apache.commons.lang.time.DateUtils.isSameDay(cardLastDate, cardDate)) {
                // date differ, add date stamp card.
                final DateStampCard dateStampCard = new DateStampCard(dateFormat(card.getRegDate()));
                dateStampCard.setRegDate(card.getRegDate());
                mStageAdapter.add(dateStampCard);
            }
        } else {
            // An empty stage always starts with a date stamp, so every day's cards follow their
            // own stamp.
            final DateStampCard dateStampCard = new DateStampCard(dateFormat(card.getRegDate()));
            dateStampCard.setRegDate(card.getRegDate());
            // date stamp
            mStageAdapter.add(dateStampCard);
        }

        // add phrase
        mStageAdapter.add(card);
        // callback
        if (mStageCardActionDispatcher != null) {
            // Listeners see the card after it is in the adapter but before the view is refreshed
            // or scrolled.
            mStageCardActionDispatcher.onAdded(card);
        }

        notifyDataSetChanged();
        scrollToLast();
        if (isFavorites(card) && card instanceof TranslateCard) {
            addFavoritesCardList(card);
        }
        setMessageId(card);
        setPhraseCard(card);
    }

    /**
     * date format to yyyy/MM/dd.<br>
     *
     * @param dt long
     * @return String String
     */
    @SuppressLint("SimpleDateFormat")
    private String dateFormat(final long dt) {
        // Pads month and day, so 5 March 2024 formats as "2024/03/05".
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        final Date date = new Date(dt);
        final String text = simpleDateFormat.format(date);
        return text;
    }

    /**
     * add card list At first.<br>
     *
     * @param list List &lt; Card &gt; Card List Object
     */
    public void addCardAtFirst(final List<Card> list) {
        // An empty list leaves the adapter untouched and sends no change notification.
        if (list.size() == 0) {
            return;
        }
        // DataStampCard
        final List<Card> cardList = new ArrayList<>();
        // The first card always gets its own date stamp. Later stamps compare each card with the
        // previous card in this list only, never with cards already in the adapter, so the
        // prepended block may repeat a day stamp already shown below it.
        Card card = list.get(0);
        DateStampCard dateStampCard = new DateStampCard(dateFormat(list.get(0).getRegDate()));
        dateStampCard.setRegDate(list.get(0).getRegDate());
        cardList.add(dateStampCard);
        cardList.add(card);
        for (int i = 1; i < list.size(); i++) {
            card = list.get(i);

            Date beforeDate = new Date(list.get(i - 1).getRegDate());
            Date date = new Date(card.getRegDate());
            if (!org.apache.commons.lang.time.DateUtils.isSameDay(beforeDate, date)) {
                dateStampCard = new DateStampCard(dateFormat(card.getRegDate()));
                dateStampCard.setRegDate(card.getRegDate());
                cardList.add(dateStampCard);
            }
            cardList.add(card);
        }

        mStageAdapter.addFirst(cardList);
        notifyDataSetChanged();

        // The bookkeeping also runs over the new date stamp cards. Only TranslateCards that are
        // favorites go into the favorites list.
        for (Card cardEx : cardList) {
            if (isFavorites(cardEx) && cardEx instanceof TranslateCard) {
                addFavoritesCardList(cardEx);
            }
            setMessageId(cardEx);
            setPhraseCard(cardEx);
        }
    }

    /**
     * post card At last.<br>
     *
     * @param posted {@link Card}
     */
    public void postCardAtLast(final Card posted) {
        if (mStageCardActionDispatcher != null) {
            mStageCardActionDispatcher.onPosted(posted);
        }

    }

    /**
     * scroll to Last.<br>
     */
    public void scrollToLast() {
        // Scrolls only when the last row lies outside the visible range. A 1 px, 1 ms scroll runs
        // first, replacing any scroll already in progress, and then the smooth scroll to the last
        // row starts.
        final int last = mListView.getCount() - 1;
        if (last <= mListView.getFirstVisiblePosition()) {
            mListView.smoothScrollBy(1, 1);
            mListView.smoothScrollToPosition(last);
        } else if (last >= mListView.getLastVisiblePosition()) {
            mListView.smoothScrollBy(-1, 1);
            mListView.smoothScrollToPosition(last);
        }
    }

    /**
     * scrollToLast If Default Pos.<br>
     */
    public void scrollToLastIfDefaultPos() {
        // Follows new cards only while the end of the list is already in view, so a user who has
        // scrolled up is not pulled down.
        if (getCountCards() - 1 <= mListView.getLastVisiblePosition()) {
            scrollToLast();
        }
    }

    /**
     * scroll to position.<br>
     *
     * @param pos int スクロールしたい位置
     */
    public void scrollToPosition(final int pos) {
        if (pos <= mListView.getFirstVisiblePosition()) {
            mListView.smoothScrollBy(1, 1);
            mListView.smoothScrollToPosition(pos);
        } else if (pos >= mListView.getLastVisiblePosition()) {
            mListView.smoothScrollBy(-1, 1);
            mListView.smoothScrollToPosition(pos);
        }
    }

    /**
     *  select to last.
     */
    public void selectToLast() {
        // Jumps straight to the last row with no animation.
        final int last = mListView.getCount() - 1;
        mListView.setSelection(last);
    }

    /**
     * setCardAt
     *
     * @param id int
     * @param card {@link Card}
     */
    public void setCardAt(final int id, final Card card) {
        // The old card's messageId mapping is dropped before the replacement is stored. The new
        // card goes through setFavoritesCardList without the isFavorites/TranslateCard check used
        // by the add paths.
        removeMessageId(getCardAt(id));
        mStageAdapter.set(id, card);
        notifyDataSetChanged();
        setFavoritesCardList(card);

        setMessageId(card);
        setPhraseCard(card);
    }

    /**
     * getCardAt
     *
     * @param position int
     * @return {@link Card}
     */
    public Card getCardAt(final int position) {
        return (Card)mStageAdapter.getItem(position);
    }

    /**
     * delete Card At.<br>
     *
     * @param id int
     */
    public void deleteCardAt(final int id) {

        // Only the messageId mapping is dropped. Favorites and phrase map entries and any date
        // stamp before the card stay in place.
        removeMessageId(getCardAt(id));
        mStageAdapter.remove(id);
        notifyDataSetChanged();
    }

    /**
     * dismiss Card At.<br>
     *
     * @param id int
     */
    public void dismissCardAt(final int id) {
        // Runs the adapter's dismiss steps in pre, post order, with no change to the messageId,
        // favorites or phrase maps.
        mStageAdapter.onPreDismiss(id);
        mStageAdapter.onPostDismiss(id);
        notifyDataSetChanged();
    }

    /**
     * delete cards.<br>
     *
     * @param condition CardCondition CardCondition for deletion.
     */
    public void deleteCards(final CardCondition condition) {
        // Walks from the end so that removing a card never shifts the positions still to be
        // checked. Only the adapter changes here; the messageId, favorites and phrase maps keep
        // their entries for removed cards.
        for (int cnt = mStageAdapter.getCount() - 1; cnt >= 0; cnt--) {
            final Card card = (Card)mStageAdapter.getItem(cnt);
            if (condition.isMatch(card)) {
                mStageAdapter.remove(cnt);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * clear cards.<br>
     */
    public void clearCards() {
        // The adapter is cleared and refreshed first, and then all three lookup maps are emptied
        // to keep them in step with it.
        mStageAdapter.clear();
        notifyDataSetChanged();
        mFavoritesListMap.clear();
        mMessageMap.clear();
        mPhraseListMap.clear();
    }
}
