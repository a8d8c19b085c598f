package com.ixvano.android.voicetranslation.activity;
import android.content.Context;
import android.graphics.Bitmap;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.card.FacingUseCard;
import com.ixvano.android.voicetranslation.card.FavoritesCard;
import com.ixvano.android.voicetranslation.card.ImageUseCard;
import com.ixvano.android.voicetranslation.card.OmotenashiCard;
import com.ixvano.android.voicetranslation.card.PhraseBookCard;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.common.utils.Convert;
import com.ixvano.android.voicetranslation.common.utils.ImageUtil;
import com.ixvano.android.voicetranslation.database.DBResultType;
import com.ixvano.android.voicetranslation.database.EventListener;
import com.ixvano.android.voicetranslation.database.dao.FavoriteDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.ImageHistoryDAO;
import com.ixvano.android.voicetranslation.database.entity.Favorite;
import com.ixvano.android.voicetranslation.database.entity.ImageHistory;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.Map;

/**
 * Keeps the cards on the stage keyed by message id and the DAOs behind history, image history and
 * favorites. Every async DB callback here ends by calling setEventProcessing(false), on success
 * and on failure, so the UI is released once the database has answered.
 */
public class StageController implements Closeable
{
    /** The m context. */
    private Context mContext = null;

    /** The m message map. */
    private Map<String, Card> mMessageMap = null;

    /** The stage action listener. */
    StageActionListener mStageActionListener;

    /** The History Data Access Object. */
    private HistoryDAO historyDAO;

    /** The Image History Data Access Object. */
    private ImageHistoryDAO imageHistoryDAO;

    /** The Favorite Data Access Object. */
    private FavoriteDAO favoriteDAO;

    /** The UI Controller. */
    private InterpreterPhoneMainActivity.UiController mUiController;

    /**
     * Deletes all history rows asynchronously.
     */
    public void deleteAllHistory() {
        historyDAO.deleteAllAsync(new EventListener() {
            @Override
            public void onSuccess(long countOfDelete, long historyId) {
                if (mStageActionListener != null) {
                    mStageActionListener.onDeleteHistorySuccessful(countOfDelete);
                }
                // The listener gets the delete count before the cards are cleared. On failure the
                // cards stay on the stage.
                clearCards();
                mUiController.setEventProcessing(false);
            }

            @Override
            public void onFailure(long countOfDelete, long historyId, DBResultType errorType) {
                if (mStageActionListener != null) {
                    mStageActionListener.onDeleteHistoryFailure(errorType);
                }
                mUiController.setEventProcessing(false);
            }
        });
    }

    /**
     * Adds the favorites card.
     *
     * @param card
     *            the card
     */
    private void addFavoritesCard(Card card) {
        // Each branch first checks the favorites limit. At the limit it reports ERROR_COUNTS_MAX,
        // refreshes, releases the UI and returns without writing. FavoritesCard, PhraseBookCard
        // and OmotenashiCard are tested against TranslateCard in replaceFacingUseCard, so the
        // TranslateCard branch is kept last and only catches cards the earlier branches did not
        // match.
        try {
            if (card instanceof PhraseBookCard) {
                final PhraseBookCard phraseBookCard = (PhraseBookCard) card;
                if(favoriteDAO.isFavoriteMax()){
                    if (mStageActionListener != null) {
                        mStageActionListener.onRegisterFavoriteFailure(DBResultType.ERROR_COUNTS_MAX);
                    }
                    notifyDataSetChanged();
                    mUiController.setEventProcessing(false);
                    return;
                }

                Favorite favorite = favoriteDAO.newInstance();
                favorite.setFromLanguageId(getLanguageId(phraseBookCard.getFromLanguage()));
                favorite.setFromLanguageId(getLanguageId(phraseBookCard.getFromLanguage()));
                favorite.setToLanguageId(getLanguageId(phraseBookCard.getToLanguage()));
                favorite.setOriginalPhrase(phraseBookCard.getTextOriginal());
                favorite.setTranslatedPhrase(phraseBookCard.getTextTranslated());
                favorite.setReTranslatedPhrase(null);
                favorite.setSubCategoryId(phraseBookCard.getSubCategoryId());
                favorite.setPhraseId(phraseBookCard.getPhraseId());
                favorite.setCardType(5);
                favoriteDAO.insertUpdateAsync(favorite, new EventListener() {
                    @Override
                    public void onSuccess(long favId, long historyId) {
                        // A favId of -1 means no favorite id came back, so the card is left
                        // unfavorited.
                        phraseBookCard.setFavorited(favId != -1);
                        phraseBookCard.setFavoritesId(favId);
                        addFavoritesCardList(phraseBookCard);
                        // Other cards are updated before notifyDataSetChanged, so a single refresh
                        // shows all of them before the listener hears of the result.
                        addAllPhrasebookCardsFavorites(historyId, favId, phraseBookCard.getFromLanguage(), phraseBookCard.getToLanguage());
                        notifyDataSetChanged();
                        if (mStageActionListener != null) {
                            mStageActionListener.onRegisterFavoriteSuccessful(favId, historyId);
                        }
                        mUiController.setEventProcessing(false);
                    }

                    @Override
                    public void onFailure(long favId, long historyId, DBResultType errorType) {
                        if (mStageActionListener != null) {
                            mStageActionListener.onRegisterFavoriteFailure(errorType);
                        }
                        mUiController.setEventProcessing(false);
                    }
                });
            } else if (card instanceof OmotenashiCard) {
                final OmotenashiCard omotenashiCard = (OmotenashiCard) card;
                if(favoriteDAO.isFavoriteMax()){
                    if (mStageActionListener != null) {
                        mStageActionListener.onRegisterFavoriteFailure(DBResultType.ERROR_COUNTS_MAX);
                    }
                    notifyDataSetChanged();
                    mUiController.setEventProcessing(false);
                    return;
                }

                Favorite favorite = favoriteDAO.newInstance();
                favorite.setFromLanguageId(getLanguageId(omotenashiCard.getFromLanguage()));
                favorite.setToLanguageId(getLanguageId(omotenashiCard.getToLanguage()));
                favorite.setOriginalPhrase(omotenashiCard.getTextOriginal());
                favorite.setTranslatedPhrase(omotenashiCard.getTextTranslated());
                favorite.setReTranslatedPhrase(null);
                favorite.setSubCategoryId(omotenashiCard.getSubCategoryId());
                favorite.setPhraseId(omotenashiCard.getPhraseId());
                favorite.setCardType(9);
                favoriteDAO.insertUpdateAsync(favorite, new EventListener() {
                    @Override
                    public void onSuccess(long favId, long historyId) {
                        omotenashiCard.setFavorited(favId != -1);
                        omotenashiCard.setFavoritesId(favId);
                        addFavoritesCardList(omotenashiCard);
                        addAllPhrasebookCardsFavorites(historyId, favId, omotenashiCard.getFromLanguage(), omotenashiCard.getToLanguage());
                        notifyDataSetChanged();
                        if (mStageActionListener != null) {
                            mStageActionListener.onRegisterFavoriteSuccessful(favId, historyId);
                        }
                        mUiController.setEventProcessing(false);
                    }

                    @Override
                    public void onFailure(long favId, long historyId, DBResultType errorType) {
                        if (mStageActionListener != null) {
                            mStageActionListener.onRegisterFavoriteFailure(errorType);
                        }
                        mUiController.setEventProcessing(false);
                    }
                });
            } else if (card instanceof FavoritesCard) {
                final FavoritesCard favoritesCard = (FavoritesCard) card;
                if(favoriteDAO.isFavoriteMax()){
                    if (mStageActionListener != null) {
                        mStageActionListener.onRegisterFavoriteFailure(DBResultType.ERROR_COUNTS_MAX);
                    }
                    notifyDataSetChanged();
                    mUiController.setEventProcessing(false);
                    return;
                }

                Favorite favorite = favoriteDAO.newInstance();
                favorite.setFromLanguageId(getLanguageId(favoritesCard.getFromLanguage()));
                favorite.setToLanguageId(getLanguageId(favoritesCard.getToLanguage()));
                favorite.setOriginalPhrase(favoritesCard.getTextOriginal());
                favorite.setTranslatedPhrase(favoritesCard.getTextTranslated());
                favorite.setReTranslatedPhrase(favoritesCard.getTextReverseTranslated());
                favorite.setSubCategoryId(favoritesCard.getSubCategoryId());
                favorite.setPhraseId(favoritesCard.getPhraseId());
                favorite.setCardType(6);
                favoriteDAO.insertUpdateAsync(favorite, new EventListener() {
                    @Override
                    public void onSuccess(long favId, long historyId) {
                        favoritesCard.setFavorited(favId != -1);
                        favoritesCard.setFavoritesId(favId);
                        addFavoritesCardList(favoritesCard);
                        notifyDataSetChanged();
                        if (mStageActionListener != null) {
                            mStageActionListener.onRegisterFavoriteSuccessful(favId, historyId);
                        }
                        mUiController.setEventProcessing(false);
                    }

                    @Override
                    public void onFailure(long favId, long historyId, DBResultType errorType) {
                        if (mStageActionListener != null) {
                            mStageActionListener.onRegisterFavoriteFailure(errorType);
                        }
                        mUiController.setEventProcessing(false);
                    }
                });
            } else if (card instanceof TranslateCard) {
                final TranslateCard translateCard = (TranslateCard) card;
                if(favoriteDAO.isFavoriteMax()){
                    if (mStageActionListener != null) {
                        mStageActionListener.onRegisterFavoriteFailure(DBResultType.ERROR_COUNTS_MAX);
                    }
                    notifyDataSetChanged();
                    mUiController.setEventProcessing(false);
                    return;
                }

                Favorite favorite = favoriteDAO.newInstance();
                favorite.setFromLanguageId(getLanguageId(translateCard.getFromLanguage()));
                favorite.setToLanguageId(getLanguageId(translateCard.getToLanguage()));
                favorite.setOriginalPhrase(translateCard.getTextOriginal());
                favorite.setTranslatedPhrase(translateCard.getTextTranslated());
                favorite.setReTranslatedPhrase(translateCard.getTextReverseTranslated());
                // A translate card has no sub-category or phrase, so both are stored as -1.
                favorite.setSubCategoryId(-1);
                favorite.setPhraseId(-1);
                // Card type 10 is read as an image card. The cast below requires such a card to be
                // an ImageUseCard, and its image history row must exist, because findBy's result
                // is used without a check.
                if (card.getCardType() == 10) {
                    favorite.setCardType(10);
                    favorite.setImageHistoryId(((ImageUseCard)translateCard).getImageHistoryId());
                    ImageHistory imageHistory = imageHistoryDAO.findBy(favorite.getImageHistoryId());
                    // The favorite takes the create date of the image history row, not the time it
                    // is saved.
                    favorite.setCreateDate(Convert.convert(imageHistory.getCreateDate()));
                    ByteArrayOutputStream bos = null;
                    byte[] thumbnail;
                    try{
                        bos = new ByteArrayOutputStream();
                        // The thumbnail is built from the stored original image and compressed in
                        // memory as JPEG at quality 80.
                        ImageUtil.createThumbnail(mContext, imageHistory.getOriginalImage()).compress(Bitmap.CompressFormat.JPEG, 80, bos);
                        thumbnail = bos.toByteArray();
                    } catch (Exception e){
                        e.printStackTrace();
                        // If building the thumbnail fails, the favorite is still saved, with an
                        // empty array as its thumbnail rather than null.
                        thumbnail = new byte[0];
                    } finally {
                        if (bos != null) {
                            try { bos.close(); } catch (IOException e) { }
                        }
                    }
                    favorite.setThumbnail(thumbnail);
                } else if(card.getCardType() != 10){
                    favorite.setCardType(6);
                }

                favoriteDAO.insertUpdateAsync(favorite, new EventListener() {
                    @Override
                    public void onSuccess(long favId, long historyId) {
                        translateCard.setFavorited(favId != -1);
                        translateCard.setFavoritesId(favId);
                        addFavoritesCardList(translateCard);
                        notifyDataSetChanged();
                        if (mStageActionListener != null) {
                            mStageActionListener.onRegisterFavoriteSuccessful(favId, historyId);
                        }
                        mUiController.setEventProcessing(false);
                    }

                    @Override
                    public void onFailure(long favId, long historyId, DBResultType errorType) {
                        if (mStageActionListener != null) {
                            mStageActionListener.onRegisterFavoriteFailure(errorType);
                        }
                        mUiController.setEventProcessing(false);
                    }
                });
            }
        } catch (Throwable thrown) {
            // Anything thrown on the synchronous path, including a cast or lookup failure in the
            // image branch, leaves through rethrow$. The throw keyword lets the compiler see that
            // the method ends here.
            throw rethrow$(thrown);
        }
    }

    /**
     * Returns the index of the given language name in the language entry array, or -1 if not found.
     */
    private int getLanguageId(String languageName) {
        // The returned id is the position in str_language_entry. Stored favorites therefore depend
        // on the order of that array. For example, with entries {"A", "B", "C"}, "C" gives 2.
        // Matching is exact and case-sensitive.
        String[] languages = mContext.getResources().getStringArray(R.array.str_language_entry);
        for(int i=0; i<languages.length; i++){
            if(languages[i].equals(languageName)){
                return i;
            }
        }
        // An unknown name and a null name both end here, because equals(null) is false.
        return -1;
    }

    /**
     * Delete favorites card.
     *
     * @param card
     *            the card
     */
    private void deleteFavoritesCard(Card card) {
        // Only TranslateCard instances are handled. For any other card nothing is deleted, no
        // callback runs, and the event-processing flag is not reset here.
        if (card instanceof TranslateCard) {
            final TranslateCard translateCard = (TranslateCard) card;
            if (card.getCardType() != 9
                    && card.getCardType() != 5
                    && card.getCardType() != 10
                    && card.getCardType() != 6) {
                translateCard.isOwner();
            }
            // The row to delete is found by the favorites id held on the card.
            favoriteDAO.deleteAsync(translateCard.getFavoritesId(), new EventListener() {
                @Override
                public void onSuccess(long countOfDelete, long historyId) {
                    // The stage cards are updated from the delete count before the refresh and the
                    // listener call.
                    releaseFavoritesCard(countOfDelete);
                    notifyDataSetChanged();
                    if (mStageActionListener != null) {
                        mStageActionListener.onUnregisterFavoriteSuccessful(countOfDelete);
                    }
                    mUiController.setEventProcessing(false);
                }

                @Override
                public void onFailure(long countOfDelete, long historyId, DBResultType errorType) {
                    if (mStageActionListener != null) {
                        mStageActionListener.onUnregisterFavoriteFailure(errorType);
                    }
                    mUiController.setEventProcessing(false);
                }
            });
        }
    }

    /**
     * Swaps a FavoritesCard, PhraseBookCard or OmotenashiCard on the stage for a FacingUseCard at
     * the same position. Returns null, and leaves the stage unchanged, when the card is not on the
     * stage or is of any other kind.
     */
    public FacingUseCard replaceFacingUseCard(TranslateCard oldTranslateCard) {
        int position = getCardPosition(oldTranslateCard);
        // -1 means the card is not on the stage, so there is nothing to replace.
        if(position == -1){
            return null;
        }

        FacingUseCard facingUseCard = new FacingUseCard();
        if (oldTranslateCard instanceof FavoritesCard) {
            FavoritesCard oldCard = (FavoritesCard) oldTranslateCard;
            facingUseCard.setMessageId(oldCard.getMessageId());
            facingUseCard.setUserName(oldCard.getUserName());
            facingUseCard.setMessageNumber(oldCard.getMessageNumber());
            facingUseCard.setIsCompleted(oldCard.isCompleted());
            facingUseCard.setIsSuccessed(oldCard.isSuccessed());
            facingUseCard.setDateTime(oldCard.getDateTime());
            facingUseCard.setGenderTerminal(oldCard.getGenderTerminal());
            facingUseCard.setReadingMode(oldCard.getReadingMode());
            facingUseCard.setHistoryId(oldTranslateCard.getHistoryId());
            facingUseCard.setFromLanguage(oldTranslateCard.getFromLanguage());
            facingUseCard.setToLanguage(oldTranslateCard.getToLanguage());
            facingUseCard.setTextOriginal(oldTranslateCard.getTextOriginal());
            facingUseCard.setTextTranslated(oldTranslateCard.getTextTranslated());
            facingUseCard.setTextReverseTranslated(oldTranslateCard.getTextReverseTranslated());
            facingUseCard.setSubCategoryId(oldCard.getSubCategoryId());
            facingUseCard.setPhraseId(oldCard.getPhraseId());
            facingUseCard.setRegDate(oldTranslateCard.getRegDate());
            facingUseCard.setCardType(oldTranslateCard.getCardType());
            facingUseCard.setFavoritesId(oldTranslateCard.getFavoritesId());
            facingUseCard.setFavorited(oldTranslateCard.isFavorited());
            facingUseCard.setOwner(oldTranslateCard.isOwner());
            facingUseCard.setUndoable(true);
            facingUseCard.setDeletable(true);
            facingUseCard.setType(TranslateCard.Type.TRANSLATED);
        } else if(oldTranslateCard instanceof PhraseBookCard) {
            PhraseBookCard oldCard = (PhraseBookCard) oldTranslateCard;
            facingUseCard.setMessageId(oldCard.getMessageId());
            facingUseCard.setUserName(oldCard.getUserName());
            facingUseCard.setMessageNumber(oldCard.getMessageNumber());
            facingUseCard.setIsCompleted(oldCard.isCompleted());
            facingUseCard.setIsSuccessed(oldCard.isSuccessed());
            facingUseCard.setDateTime(oldCard.getDateTime());
            facingUseCard.setGenderTerminal(oldCard.getGenderTerminal());
            facingUseCard.setReadingMode(oldCard.getReadingMode());
            facingUseCard.setHistoryId(oldTranslateCard.getHistoryId());
            facingUseCard.setFromLanguage(oldTranslateCard.getFromLanguage());
            facingUseCard.setToLanguage(oldTranslateCard.getToLanguage());
            facingUseCard.setTextOriginal(oldTranslateCard.getTextOriginal());
            facingUseCard.setTextTranslated(oldTranslateCard.getTextTranslated());
            facingUseCard.setTextReverseTranslated(oldTranslateCard.getTextReverseTranslated());
            facingUseCard.setSubCategoryId(oldCard.getSubCategoryId());
            facingUseCard.setPhraseId(oldCard.getPhraseId());
            facingUseCard.setRegDate(oldTranslateCard.getRegDate());
            facingUseCard.setCardType(oldTranslateCard.getCardType());
            facingUseCard.setFavoritesId(oldTranslateCard.getFavoritesId());
            facingUseCard.setFavorited(oldTranslateCard.isFavorited());
            facingUseCard.setOwner(oldTranslateCard.isOwner());
            facingUseCard.setUndoable(true);
            facingUseCard.setDeletable(true);
            facingUseCard.setType(TranslateCard.Type.TRANSLATED);
        } else if(oldTranslateCard instanceof OmotenashiCard) {
            OmotenashiCard oldCard = (OmotenashiCard) oldTranslateCard;
            facingUseCard.setMessageId(oldCard.getMessageId());
            facingUseCard.setUserName(oldCard.getUserName());
            facingUseCard.setMessageNumber(oldCard.getMessageNumber());
            facingUseCard.setIsCompleted(oldCard.isCompleted());
            facingUseCard.setIsSuccessed(oldCard.isSuccessed());
            facingUseCard.setDateTime(oldCard.getDateTime());
            facingUseCard.setGenderTerminal(oldCard.getGenderTerminal());
            facingUseCard.setReadingMode(oldCard.getReadingMode());
            facingUseCard.setHistoryId(oldTranslateCard.getHistoryId());
            facingUseCard.setFromLanguage(oldTranslateCard.getFromLanguage());
            facingUseCard.setToLanguage(oldTranslateCard.getToLanguage());
            facingUseCard.setTextOriginal(oldTranslateCard.getTextOriginal());
            facingUseCard.setTextTranslated(oldTranslateCard.getTextTranslated());
            facingUseCard.setTextReverseTranslated(oldTranslateCard.getTextReverseTranslated());
            facingUseCard.setSubCategoryId(oldCard.getSubCategoryId());
            facingUseCard.setPhraseId(oldCard.getPhraseId());
            facingUseCard.setRegDate(oldTranslateCard.getRegDate());
            facingUseCard.setCardType(oldTranslateCard.getCardType());
            facingUseCard.setFavoritesId(oldTranslateCard.getFavoritesId());
            facingUseCard.setFavorited(oldTranslateCard.isFavorited());
            facingUseCard.setOwner(oldTranslateCard.isOwner());
            facingUseCard.setUndoable(true);
            facingUseCard.setDeletable(true);
            facingUseCard.setType(TranslateCard.Type.TRANSLATED);
        } else {
            return null;
        }

        // These steps run for all three kinds and overwrite what the branch set. Type comes from
        // the old card's translate type, and card type, favorite flag and favorites id are reset
        // below.
        facingUseCard.setPendingToDelete(oldTranslateCard.isPendingToDelete());
        facingUseCard.setFromLanguage(oldTranslateCard.getFromLanguage());
        facingUseCard.setToLanguage(oldTranslateCard.getToLanguage());
        facingUseCard.setTextOriginal(oldTranslateCard.getTextOriginal());
        facingUseCard.setTextTranslated(oldTranslateCard.getTextTranslated());
        facingUseCard.setTextReverseTranslated(oldTranslateCard.getTextReverseTranslated());
        facingUseCard.setType(oldTranslateCard.getTranslateType());
        facingUseCard.setOwner(oldTranslateCard.isOwner());
        facingUseCard.setReplayable(oldTranslateCard.isReplayable());
        // The new card always starts unfavorited, with favoritesId -1 and card type 3, whatever
        // the old card had. No favorites row is touched here.
        facingUseCard.setFavorited(false);
        facingUseCard.setFavoritesId(-1);
        facingUseCard.setCardType(3);

        // Writing at the old position keeps the card order on the stage.
        setCardAt(position, facingUseCard);
        return facingUseCard;
    }

    /**
     * Checks whether the card is a favorited translate card.
     *
     * @param card
     *            the card
     * @return true if the card is a translate card marked as favorite
     */
    private boolean isFavorites(Card card) {
        if (card instanceof TranslateCard) {
            return ((TranslateCard) card).isFavorited();
        }
        return false;
    }

    /**
     * Sets the favorites card list.
     *
     * @param card
     *            the new favorites card list
     */
    private void setFavoritesCardList(Card card) {
        // A favorites id of -1 removes the card currently mapped under this message id, which may
        // be a different instance from the argument. Any other id adds the given card.
        String messageId = CardUtil.toMessageId(card);
        if (CardUtil.toFavoritesId(card) == -1) {
            removeFavoritesCardList(mMessageMap.get(messageId));
        } else {
            addFavoritesCardList(card);
        }
    }

}
