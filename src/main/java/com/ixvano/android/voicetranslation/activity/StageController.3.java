package com.ixvano.android.voicetranslation.activity;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import com.ixvano.android.voicetranslation.card.CallInformationCard;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.card.FacingUseCard;
import com.ixvano.android.voicetranslation.card.FavoritesCard;
import com.ixvano.android.voicetranslation.card.ImageUseCard;
import com.ixvano.android.voicetranslation.card.NotificationCard;
import com.ixvano.android.voicetranslation.card.OmotenashiCard;
import com.ixvano.android.voicetranslation.card.PhraseBookCard;
import com.ixvano.android.voicetranslation.card.RemoteUseCard;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.common.utils.ImageUtil;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.database.DBResultType;
import com.ixvano.android.voicetranslation.database.EventListener;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO.HistoryUpdatePatternType;
import com.ixvano.android.voicetranslation.database.dao.ImageHistoryDAO;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.ImageHistory;
import java.io.Closeable;
import java.util.Date;
import java.util.List;

/**
 * ステージ上のカードと、それに対応する履歴データの登録・更新・削除を管理する
 */
public class StageController implements Closeable {

    static final String TAG;
    StageActionListener mStageActionListener;
    private BaseAdapter mStageRootAdapter;
    private InterpreterPhoneMainActivity.UiController mUiController;
    private List<Card> mList = null;
    private ListView mListView = null;
    private Context mContext = null;
    private CardViewFactory mCardViewFactory = null;
    private StageAdapter mStageAdapter = null;
    private ManagedSwipeDismissAdapter mStageSwipeDismissAdapter = null;
    private HistoryDAO historyDAO;
    private ImageHistoryDAO imageHistoryDAO;

    /**
     * Filter used by the card count and search helpers.
     */
    public interface CardCondition {
        boolean isMatch(Card card);
    }

    public void notifyDataSetChanged() {
        // This also cancels any swipe in progress on the swipe-dismiss adapter.
        mStageRootAdapter.notifyDataSetChanged();
        mStageSwipeDismissAdapter.cancelSwipe();
    }

    /**
     * 履歴削除に伴うカード削除関連の処理を行う
     *
     * @param position
     * @param deleteCard
     */
    private void deleteHistory(final int position, final Card deleteCard, final long historyId, final boolean isResetUndoCard) {

        // 履歴IDをもとに履歴データを削除
        historyDAO.deleteAsync(historyId, new EventListener() {
            @Override
            public void onSuccess(long lastId, long addCount) {
                if (mStageActionListener != null) {
                    mStageActionListener.onDeleteHistorySuccessful(historyId);
                }
            }

            @Override
            public void onFailure(long lastId, long addCount, DBResultType errorType) {
                // カード表示を戻す
                mStageAdapter.insert(position, deleteCard);

                Card undoCard = null;
                // Only another card still pending deletion is restored here, never the card whose
                // delete just failed. Its undo flag 0 is saved with isAddCardToStage false.
                if (isResetUndoCard) {
                    undoCard = findLastCard(new CardCondition() {
                        @Override
                        public boolean isMatch(Card card) {
                            return card.isPendingToDelete() && card.getHistoryId() != historyId;
                        }
                    });
                }

                if (undoCard != null) {
                    // 取り消し表示中のカードをもとに戻す
                    undoCard.setPendingToDelete(false);

                    History undoDate = historyDAO.newInstance(undoCard.getHistoryId());
                    undoDate.setUndoFlg(0);
                    updateHistory(undoCard, undoDate, HistoryDAO.HistoryUpdatePatternType.UPDATE_UNDO_FLG, false);
                }

                // This runs after the reinsert and any undo reset, so a single refresh shows both
                // changes.
                notifyDataSetChanged();

                if (mStageActionListener != null) {
                    mStageActionListener.onDeleteHistoryFailure(errorType);
                }
            }
        });
    }

    /**
     * 履歴データを非同期で更新する
     *
     * @param card             更新対象のカードデータ
     * @param history          更新用の履歴データ
     * @param updateType       更新パターン
     * @param isAddCardToStage falseの場合、更新失敗時に対象カードを削除する
     */
    private void updateHistory(final Card card, final History history, final HistoryUpdatePatternType updateType, final boolean isAddCardToStage) {

        // The index is read once, before the async update starts, and the failure handling uses
        // this same index. If the list changes before the callback runs, the index may no longer
        // point at this card.
        final int position = getCardPosition(card);

        historyDAO.updateAsync(history, updateType, new EventListener() {
            @Override
            public void onSuccess(long lastId, long addCount) {
                if (mStageActionListener != null) {
                    mStageActionListener.onRegisterHistorySuccessful(lastId);
                }

                // This runs on both success and failure, so the UI's event-processing state is
                // always cleared when the update finishes.
                mUiController.setEventProcessing(false);
            }

            @Override
            public void onFailure(long lastId, long addCount, DBResultType errorType) {
                // Only the date and translation updates delete the card on failure, and only when
                // isAddCardToStage is false. Any other update type just reports the failure.
                switch (updateType) {
                    case UPDATE_PHONE_START_DATE:
                    case UPDATE_PHONE_END_DATE:
                    case UPDATE_TRANSLATION_DATA:
                        if (!isAddCardToStage) {
                            // 登録に失敗した場合は対象のカードを削除する
                            deleteCardAt(position);
                        }
                        break;
                    // The card's pending-to-delete flag was flipped before this update was sent.
                    // On failure it is flipped back so the screen matches the stored undo flag.
                    case UPDATE_UNDO_FLG:
                        if (card.isPendingToDelete()) {
                            card.setPendingToDelete(false);
                            setCardAt(position, card);
                            mStageAdapter.setAlphaInCard(position);
                            notifyDataSetChanged();
                            
                            // The card is shown again at full opacity. If it is the last row, the
                            // list scrolls so it stays visible.
                            if (position == mStageAdapter.getCount() -1) {
                                scrollToLast();
                            }

                        } else {
                            card.setPendingToDelete(true);
                            mStageAdapter.set(position, card);
                        }

                        break;
                }

                if (mStageActionListener != null) {
                    mStageActionListener.onRegisterHistoryFailure(errorType);
                }
                
                mUiController.setEventProcessing(false);
            }
        });
    }

    /**
     * 論理削除のための更新処理
     * @param position 更新失敗時にカードを戻す位置
     * @param card 履歴カード
     * @param history 更新用の履歴データ
     * @param updateType 更新パターン
     */
    private void logicalDeleteHistory(final int position, final Card card, final History history,
            final HistoryUpdatePatternType updateType) {

        historyDAO.updateAsync(history, updateType, new EventListener() {
            @Override
            public void onSuccess(long lastId, long addCount) {
                if (mStageActionListener != null) {
                    // This reports lastId from the update, not the card's own history id.
                    mStageActionListener.onDeleteHistorySuccessful(lastId);
                }

                mUiController.setEventProcessing(false);
            }

            @Override
            public void onFailure(long lastId, long addCount, DBResultType errorType) {

                mStageAdapter.insert(position, card);
                notifyDataSetChanged();

                if (mStageActionListener != null) {
                    mStageActionListener.onDeleteHistoryFailure(errorType);
                }

                mUiController.setEventProcessing(false);
            }
        });
    }

    /**
     * 先頭の履歴カードを削除する
     */
    public void deleteFirstHistory() {

        // A history id of 0 means the card has no stored history yet.
        long historyId = 0;

        if (mStageAdapter.getCount() == 0) {
            LogUtils.d(TAG, "deleteHistory", "Not delete exists!");
            LogUtils.d(TAG, "deleteHistory", "END");
            return;
        }

        int deletePosition = 0;
        // 履歴IDを持つ通話情報カード以外の最初のカードを探す（見つからなければ最後のカード）
        for (int i = 0; i < mStageAdapter.getCount(); i++) {
            Card storedCard = getCardAt(i);
            historyId = storedCard.getHistoryId();
            deletePosition = i;

            if (historyId != 0 && !(storedCard instanceof CallInformationCard)) {
                break;
            }
        }

        // After the loop, historyId belongs to the chosen card. If it is still 0, no card on the
        // stage has stored history, so nothing is deleted.
        if (historyId == 0) {
            LogUtils.d(TAG, "deleteHistory", "Not delete exists!");
            LogUtils.d(TAG, "deleteHistory", "END");
            return;
        }

        // 消去カードの決定
        deleteCardAt(deletePosition);
    }

    public int getCountCards() {
        return mStageAdapter.getCount();
    }

    /**
     * Counts the matching cards in mList. Returns 0 when the list is empty.
     */
    public int getCountCards(CardCondition condition) {
        int count = 0;

        for (Card card : mList) {
            if (condition.isMatch(card)) {
                count += 1;
            }
        }

        return count;
    }

    /**
     * Uses the adapter's order. Returns null when the stage is empty.
     */
    public Card findLastCard() {
        if (mStageAdapter.getCount() <= 0) {
            return null;
        } else {
            return (Card) mStageAdapter.getItem(mStageAdapter.getCount() - 1);
        }
    }

    /**
     * Returns the last match in mList order, or null if no card matches.
     */
    public Card findLastCard(CardCondition condition) {
        Card last = null;

        for (Card card : mList) {
            if (condition.isMatch(card)) {
                last = card;
            }
        }

        return last;
    }

    /**
     * Returns false at once if the target itself does not match. Otherwise it compares the
     * target's position with the position of the last matching card.
     */
    private boolean isLastCard(CardCondition condition, Card targetCard) {
        if (!condition.isMatch(targetCard)) {
            return false;
        }

        int lastPosition = -1;
        for (Card card : mList) {
            if (condition.isMatch(card)) {
                lastPosition = getCardPosition(card);
            }
        }

        return (lastPosition == getCardPosition(targetCard));
    }

    public void cleanupViewList() {
        // Does nothing when no list view has been attached.
        if (mListView != null) {
            mCardViewFactory.cleanupView(mListView);
        }
    }


    /**
     * DBに変換結果を登録処理
     *
     * @param card             DBへ登録するカードデータ
     * @param isAddCardToStage trueの場合、カードをステージへ追加する
     */
    public void addHistory(final Card card, final boolean isAddCardToStage) {
        // A card that is still translating has no history to store yet. It can only be placed on
        // the stage.
        if ((card instanceof TranslateCard) && ((TranslateCard) card).getTranslateType() == TranslateCard.Type.TRANSLATING) {
            // 変換中のため履歴を登録できない
            if (isAddCardToStage) {
                addCardToStage(card);
            }

            return;
        }

        if (card instanceof CallInformationCard) {
            CallInformationCard callInformationCard = (CallInformationCard) card;
            CallInformationCard.Type callStatus = callInformationCard.getInformationType();

            // A call-start card writes nothing by itself; its date is stored by the following
            // remote-use card. Other call information updates the previous card's history with the
            // end date. This is skipped when the last card is also call information.
            if (callStatus != CallInformationCard.Type.CALL_START_INFORMATION) {
                // 通話開始以外の場合は直前のカードの履歴を更新する
                Card lastCard = getCardAt(getCountCards() - 1);
                if (!(lastCard instanceof CallInformationCard)) {
                    updateCallInformationCard(lastCard, callInformationCard, isAddCardToStage);
                }
            }

        } else if (card instanceof NotificationCard) {
            checkDeleteHistory();
            insertNotificationCard((NotificationCard) card, isAddCardToStage);

        } else if (card instanceof FacingUseCard) {
            checkDeleteHistory();

            insertFacingUseCard((FacingUseCard) card, isAddCardToStage);

        } else if (card instanceof RemoteUseCard) {
            RemoteUseCard remoteUseCard = (RemoteUseCard) card;
            // 直前のカードを取得
            Card lastCard;

            // When isAddCardToStage is true, the card is not on the stage yet, so the card before
            // it is the last one. Otherwise the card is already placed, and the card before it
            // sits one index earlier.
            if (isAddCardToStage) {
                lastCard = getCardAt(getCountCards() - 1);
            } else {
                lastCard = getCardAt(getCardPosition(card) - 1);
            }

            // 遠隔通訳カード追加処理（最終カードが通話開始カードの場合分岐して実行）
            if (lastCard instanceof CallInformationCard
                    && ((CallInformationCard) lastCard).getInformationType() == CallInformationCard.Type.CALL_START_INFORMATION) {
                CallInformationCard prevCallInformationCard = (CallInformationCard) lastCard;

                // Each insert branch first calls checkDeleteHistory, so the oldest history can be
                // removed before the new row is added.
                checkDeleteHistory();
                insertRemoteUseCard(remoteUseCard, prevCallInformationCard, isAddCardToStage);
            } else {
                checkDeleteHistory();
                insertRemoteUseCard(remoteUseCard, isAddCardToStage);
            }

        } else if (card instanceof PhraseBookCard) {
            checkDeleteHistory();
            insertPhraseBookCard((PhraseBookCard) card, isAddCardToStage);

        } else if (card instanceof ImageUseCard) {
            checkDeleteHistory();
            // Image cards ignore isAddCardToStage. Their registration runs synchronously, and the
            // favorited flag decides whether the card is removed on failure.
            insertImageUseCard((ImageUseCard) card);

        } else if (card instanceof OmotenashiCard) {
            checkDeleteHistory();
            insertOmotenashiCard((OmotenashiCard) card, isAddCardToStage);

        } else if (card instanceof FavoritesCard) {
            checkDeleteHistory();
            insertFavoritesCard((FavoritesCard) card, isAddCardToStage);
        }

        // The card is added after the insert request is sent. Insert callbacks look it up by
        // position, so this add must stay in this method.
        if (isAddCardToStage) {
            addCardToStage(card);
        }
    }

    /**
     * DBへの登録前に、履歴最大数を超えた場合は一部削除
     */
    private void checkDeleteHistory() {
        // The oldest card is deleted only when a listener is set. The adapter is refreshed
        // whenever the maximum is reached.
        if (historyDAO.isHistoryMax()) {
            if (mStageActionListener != null) {
                deleteFirstHistory();
            }

            notifyDataSetChanged();
        }
    }

    private void updateCallInformationCard(final Card lastCard, CallInformationCard callInformationCard, final boolean isAddCardToStage) {
        // The history is built from the previous card's id, so the new phone date is written to
        // that card's row.
        History history = historyDAO.newInstance(lastCard.getHistoryId());
        history.setHistoryId(lastCard.getHistoryId());
        HistoryUpdatePatternType updateType;

        if (callInformationCard.getInformationType() == CallInformationCard.Type.CALL_START_INFORMATION) {
            updateType = HistoryUpdatePatternType.UPDATE_PHONE_START_DATE;
            history.setPhoneStartDate(callInformationCard.getCallInformationDateMillis());
        } else {
            updateType = HistoryUpdatePatternType.UPDATE_PHONE_END_DATE;
            history.setPhoneEndDate(callInformationCard.getCallInformationDateMillis());
        }

        // The call information card is passed, not the previous card. On failure, it is the call
        // information card that gets removed.
        updateHistory(callInformationCard, history, updateType, isAddCardToStage);
    }

    private void insertNotificationCard(final NotificationCard card, final boolean isAddCardToStage) {

        // historyデータを生成
        History history = historyDAO.newInstance();
        history.setRegDate(System.currentTimeMillis());

        history.setCardType(card.getCardType());
        history.setFromLanguageId(card.getFromLanguageId());
        history.setToLanguageId(card.getToLanguageId());

        // historyデータを登録
        insertHistory(card, history, isAddCardToStage);
    }

    private void insertFacingUseCard(final FacingUseCard card, final boolean isAddCardToStage) {
        // historyデータを生成
        History history = historyDAO.newInstance();
        history.setFromLanguageId(getLanguageId(card.getFromLanguage()));
        history.setToLanguageId(getLanguageId(card.getToLanguage()));
        history.setOriginalPhrase(card.getTextOriginal());
        history.setTranslatedPhrase(card.getTextTranslated());
        history.setReTranslatedPhrase(card.getTextReverseTranslated());
        // -1 is stored when the card has no sub-category.
        history.setSubCategoryId(-1L);
        history.setRegDate(System.currentTimeMillis());

        history.setCardType(card.getCardType());
        history.setFavoriteId(card.getFavoritesId());

        // historyデータを登録
        insertHistory(card, history, isAddCardToStage);
    }

    private void insertRemoteUseCard(final RemoteUseCard remoteUseCard, final CallInformationCard callInformationCard, final boolean isAddCardToStage) {
        // historyデータを生成
        History history = historyDAO.newInstance();
        history.setFromLanguageId(getLanguageId(remoteUseCard.getFromLanguage()));
        history.setToLanguageId(getLanguageId(remoteUseCard.getToLanguage()));
        history.setOriginalPhrase(remoteUseCard.getTextOriginal());
        history.setTranslatedPhrase(remoteUseCard.getTextTranslated());
        history.setReTranslatedPhrase(remoteUseCard.getTextReverseTranslated());
        history.setSubCategoryId(-1L);
        history.setRegDate(System.currentTimeMillis());

        // Only call-start cards reach this overload from addHistory, so the end-date branch is not
        // used by that caller.
        if (callInformationCard.getInformationType() == CallInformationCard.Type.CALL_START_INFORMATION) {
            // 通話開始カードの場合、通話開始日時
            history.setPhoneStartDate(callInformationCard.getCallInformationDateMillis());
        } else {
            // それ以外の場合、通話終了日時
            history.setPhoneEndDate(callInformationCard.getCallInformationDateMillis());
        }

        history.setCardType(remoteUseCard.getCardType());
        history.setFavoriteId(remoteUseCard.getFavoritesId());

        // historyデータを登録
        insertHistory(remoteUseCard, history, isAddCardToStage);
    }

    private void insertRemoteUseCard(final RemoteUseCard remoteUseCard, final boolean isAddCardToStage) {
        // historyデータを生成
        History history = historyDAO.newInstance();
        history.setFromLanguageId(getLanguageId(remoteUseCard.getFromLanguage()));
        history.setToLanguageId(getLanguageId(remoteUseCard.getToLanguage()));
        history.setOriginalPhrase(remoteUseCard.getTextOriginal());
        history.setTranslatedPhrase(remoteUseCard.getTextTranslated());
        history.setReTranslatedPhrase(remoteUseCard.getTextReverseTranslated());
        history.setSubCategoryId(-1L);
        // regDate is set here from a Date. The other overload sets it from epoch millis.
        history.setRegDate(new Date());

        history.setCardType(remoteUseCard.getCardType());
        history.setFavoriteId(remoteUseCard.getFavoritesId());

        // historyデータを登録
        insertHistory(remoteUseCard, history, isAddCardToStage);
    }

    /**
     * Only the history id is set, and the update marks the row as logically deleted. On failure,
     * the card is put back at the given index.
     */
    private void logicalDeleteRemoteUseCard(final int position, final Card card) {
        //　historyデータを生成
        History history = historyDAO.newInstance(card.getHistoryId());

        logicalDeleteHistory(position, card, history, HistoryUpdatePatternType.LOGICAL_DELETE_TRANSLATION_DATA);
    }

    private void insertFavoritesCard(final FavoritesCard card, final boolean isAddCardToStage) {
        // historyデータを生成
        History history = historyDAO.newInstance();
        history.setFromLanguageId(getLanguageId(card.getFromLanguage()));
        history.setToLanguageId(getLanguageId(card.getToLanguage()));
        history.setOriginalPhrase(card.getTextOriginal());
        history.setTranslatedPhrase(card.getTextTranslated());
        history.setReTranslatedPhrase(card.getTextReverseTranslated());
        history.setSubCategoryId(card.getSubCategoryId());
        history.setRegDate(new Date());

        history.setCardType(card.getCardType());
        history.setFavoriteId(card.getFavoritesId());

        // historyデータを登録
        insertHistory(card, history, isAddCardToStage);
    }

    private void insertPhraseBookCard(final PhraseBookCard card, final boolean isAddCardToStage) {
        // historyデータを生成
        History history = historyDAO.newInstance();
        history.setFromLanguageId(getLanguageId(card.getFromLanguage()));
        history.setToLanguageId(getLanguageId(card.getToLanguage()));
        history.setOriginalPhrase(card.getTextOriginal());
        history.setTranslatedPhrase(card.getTextTranslated());
        history.setReTranslatedPhrase(card.getTextReverseTranslated());
        history.setSubCategoryId(card.getSubCategoryId());
        history.setRegDate(new Date());

        history.setCardType(card.getCardType());
        history.setFavoriteId(card.getFavoritesId());

        // historyデータを登録
        insertHistory(card, history, isAddCardToStage);
    }

    private void insertImageUseCard(final ImageUseCard card) {
        // historyデータを生成
        History history = historyDAO.newInstance();

        ImageHistory imageHistory = card.getImageHistory();
        // The card may hold only the image history id. In that case the image data is loaded from
        // the database by that id.
        if (imageHistory == null) {
            // カードが画像履歴を保持していない場合はDBから取得する
            imageHistory = imageHistoryDAO.findImageHistoryData(card.getImageHistoryId());
        }

        history.setFromLanguageId(imageHistory.getFromLanguageId());
        history.setToLanguageId(imageHistory.getToLanguageId());
        // Image cards store no phrase text, so the phrase fields are set to empty strings.
        history.setOriginalPhrase("");
        history.setTranslatedPhrase("");
        history.setReTranslatedPhrase("");
        history.setSubCategoryId(-1L);
        history.setRegDate(new Date());

        history.setCardType(card.getCardType());
        history.setFavoriteId(card.getFavoritesId());
        // The thumbnail is sized from the shorter screen side, so it comes out the same in
        // portrait and landscape. The card gets the same thumbnail object as the history row.
        history.setThumbnail(ImageUtil.createThumbnail(imageHistory.getOriginalImage(),
                mContext.getResources().getDisplayMetrics(), getSmallestScreenWidthPixel()));
        card.setThumbnail(history.getThumbnail());

        // 画像履歴とhistoryデータを登録
        insertImageHistory(card, imageHistory, history, card.isFavorited());
    }

    private void insertOmotenashiCard(OmotenashiCard omotenashiCard, boolean isAddCardToStage) {
        // historyデータを生成
        History history = historyDAO.newInstance();
        history.setFromLanguageId(getLanguageId(omotenashiCard.getFromLanguage()));
        history.setToLanguageId(getLanguageId(omotenashiCard.getToLanguage()));
        history.setOriginalPhrase(omotenashiCard.getTextOriginal());
        history.setTranslatedPhrase(omotenashiCard.getTextTranslated());
        history.setReTranslatedPhrase(omotenashiCard.getTextReverseTranslated());
        history.setSubCategoryId(omotenashiCard.getSubCategoryId());
        history.setRegDate(new Date());

        history.setCardType(omotenashiCard.getCardType());
        history.setFavoriteId(omotenashiCard.getFavoritesId());

        // historyデータを登録
        insertHistory(omotenashiCard, history, isAddCardToStage);
    }

    /**
     * getRealSize includes system bars. For example, a 1080x1920 panel returns 1080 in either
     * orientation.
     */
    public int getSmallestScreenWidthPixel() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point(0, 0);
        display.getRealSize(point);

        return Math.min(point.x, point.y);
    }

    private void insertHistory(final Card card, History history, final boolean isAddCardToStage) {
        historyDAO.insertAsync(history, new EventListener() {

            @Override
            public void onSuccess(long lastId, long addCount) {
                // The listener is notified before the card receives its new history id.
                if (mStageActionListener != null) {
                    mStageActionListener.onRegisterHistorySuccessful(lastId);
                }

                card.setHistoryId(lastId);
                mUiController.setEventProcessing(false);
            }

            @Override
            public void onFailure(long lastId, long addCount, DBResultType errorType) {
                // When isAddCardToStage is false, the card was on the stage before the insert and
                // is removed on failure. Otherwise the card stays on the stage without a history
                // id.
                if (!isAddCardToStage) {
                    int position = getCardPosition(card);
                    deleteCardAt(position);
                }

                if (mStageActionListener != null) {
                    mStageActionListener.onRegisterHistoryFailure(errorType);
                }

                mUiController.setEventProcessing(false);
            }
        });
    }

    /**
     * 画像履歴と履歴データを登録する
     *
     * @param card
     */
    private void insertImageHistory(Card card, ImageHistory imageHistory, History history, final boolean isCreatedToLog) {

        // ids[0] is the history id and ids[1] is the image history id. A history id of -1 means
        // the combined insert failed.
        long[] ids = imageHistoryDAO.insert(imageHistory, history);
        long historyId = ids[0];

        if (historyId != -1) {
            if (mStageActionListener != null) {
                mStageActionListener.onRegisterHistorySuccessful(historyId);
            }

            card.setHistoryId(historyId);
            ((ImageUseCard) card).setImageHistoryId(ids[1]);
            mUiController.setEventProcessing(false);

        } else {
            if (!isCreatedToLog) {
                // 画像履歴とカード履歴の同時登録に失敗
                deleteCardAt(getCardPosition(card));
            }

            if (mStageActionListener != null) {
                // The DAO gives no error type here, so every failure is reported as ERROR_OTHER.
                mStageActionListener.onRegisterImageHistoryFailure(DBResultType.ERROR_OTHER);
            }
            
            mUiController.setEventProcessing(false);
        }
    }
}
