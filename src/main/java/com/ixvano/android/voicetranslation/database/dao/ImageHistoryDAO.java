/*
 * Reads and writes image translation history rows in Realm and keeps the data tied to each row
 * consistent: the text boxes stored under its image history id, the favorite linked through
 * favoriteId, and the card history inserted with it. Write methods join a transaction the caller
 * already has open and commit only one they began, so several DAO calls can be grouped into one
 * atomic write. Sibling DAOs are fetched from the shared DAOHolder. The clone methods build
 * unsaved copies with fresh ids and shifted text box ids, which the insert methods then persist.
 * The Async methods run the same work through Realm's asynchronous transactions and report to an
 * EventListener.
 */
package com.ixvano.android.voicetranslation.database.dao;

import com.ixvano.android.voicetranslation.common.utils.Clone;
import com.ixvano.android.voicetranslation.database.DAOErrorHandler;
import com.ixvano.android.voicetranslation.database.DBResultType;
import com.ixvano.android.voicetranslation.database.Result;
import com.ixvano.android.voicetranslation.database.entity.Favorite;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.ImageHistory;
import com.ixvano.android.voicetranslation.database.entity.TextBoxInfo;
import com.ixvano.android.voicetranslation.database.transaction.AsyncTransaction;
import com.ixvano.android.voicetranslation.database.transaction.VoidAsyncTransaction;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmError;

import java.util.ArrayList;
import java.util.List;

public class ImageHistoryDAO extends DAO<ImageHistory> {

    private FavoriteDAO favoriteDAO;
    private TextBoxInfoDAO textBoxInfoDAO;
    private HistoryDAO historyDAO;
    /**
     * Built in the constructor from historyDAO and this instance; new instances take their order
     * from its getMaxOrder.
     */
    private HistoriesDAO historiesDAO;

    /**
     * Callback for the Async methods: onSuccess receives a Long id from insertAsync, the loaded
     * ImageHistory from findImageHistoriesDataAsync, and the SUCCESS result type itself from
     * updateAsync.
     */
    public interface EventListener {
        void onSuccess(Object object);
        void onFailure(DBResultType resultType);
    }

    /**
     * Uses Realm's default instance, wrapped in a new DAOHolder.
     */
    public ImageHistoryDAO() {
        this(Realm.getDefaultInstance());
    }

    public ImageHistoryDAO(Realm realm) {
        this(new DAOHolder(realm));
    }

    /**
     * Registers itself in the holder first, then takes the history, favorite and text box DAOs
     * from it; historiesDAO is given historyDAO and this instance.
     */
    ImageHistoryDAO(DAOHolder dao) {
        super(ImageHistory.class, dao);
        dao.put(ImageHistoryDAO.class, this);
        historyDAO = dao.get(HistoryDAO.class);
        favoriteDAO = dao.get(FavoriteDAO.class);
        textBoxInfoDAO = dao.get(TextBoxInfoDAO.class);
        historiesDAO = new HistoriesDAO(historyDAO, this);
    }

    /**
     * Returns detached copies sorted by order, highest first; a RealmError becomes an error Result
     * instead of propagating.
     */
    public Result<ImageHistory> findAll() {
        try {
            return Result.create(
                detach(
                    where()
                        .findAll()
                        .sort("order", Sort.DESCENDING)));
        } catch (RealmError e) {
            return DAOErrorHandler.convertDBError(e);
        }
    }

    /**
     * Passes findFirst's result, which is null when no row has this id, to detach.
     */
    public ImageHistory findBy(long imageHistoryId) {
        return detach(
            where()
                .equalTo("imageHistoryId", imageHistoryId)
                .findFirst());
    }

    public List<ImageHistory> findByFavoriteId(long favoriteId) {
        return detach(
            where()
                .equalTo("favoriteId", favoriteId)
                .findAll());
    }

    /**
     * Assembles a full image history from the detached row, its stored text boxes, and the
     * language pair of the favorite linked to it, which replaces the row's own language ids. The
     * text box list is set only when the lookup finds some, so an empty result leaves the row's
     * existing list in place.
     */
    public ImageHistory findImageHistoryData(long imageHistoryId) {
        ImageHistory imageHistory = findBy(imageHistoryId);

        Result<TextBoxInfo> resultTextBoxInfos = textBoxInfoDAO.findByImageHistoryId(imageHistoryId);
        Favorite favorite = favoriteDAO.findByImageHistoryId(imageHistoryId);

        if (!resultTextBoxInfos.isEmpty()) {
            imageHistory.setImageRecognitionTextBoxInfoList(resultTextBoxInfos.getResults());
        }

        if (favorite != null) {
            imageHistory.setFromLanguageId(favorite.getFromLanguageId());
            imageHistory.setToLanguageId(favorite.getToLanguageId());
        }
        return imageHistory;
    }

    /**
     * Deletes every image history but keeps favorites: each linked favorite only has its image
     * history cleared, and text boxes are removed through deleteAllWithoutFavorite, all inside one
     * startTransactionRealm/commitTransactionRealm pair.
     */
    public void deleteAll() {
        Realm realm = getRealm();
        startTransactionRealm(realm);
        // Even a null result commits, so the transaction started above is always closed.
        RealmResults<ImageHistory> results =  where().findAll();
        if (results == null) {
            commitTransactionRealm(realm);
            return;
        }
        for (ImageHistory item : results) {
            Long favoriteId = item.getFavoriteId();
            // Null and -1 both mean no linked favorite; the null check comes first because the -1
            // comparison unboxes the Long.
            if (favoriteId != null && favoriteId != -1) {
                favoriteDAO.clearImageHistory(favoriteId);
            }
        }
        // Text boxes are removed before the rows themselves, in the same transaction.
        textBoxInfoDAO.deleteAllWithoutFavorite();
        results.deleteAllFromRealm();
        commitTransactionRealm(realm);
    }

    /**
     * Like deleteAll, but linked favorites are deleted outright and textBoxInfoDAO.deleteAll
     * removes every text box, including those deleteAll would keep for favorites.
     */
    public void deleteAllWithFavorite() {
        Realm realm = getRealm();
        startTransactionRealm(realm);
        RealmResults<ImageHistory> results =  where().findAll();
        if (results == null) {
            commitTransactionRealm(realm);
            return;
        }
        for (ImageHistory item : results) {
            Long favoriteId = item.getFavoriteId();
            if (favoriteId != null && favoriteId != -1) {
                favoriteDAO.deleteById(favoriteId);
            }
        }
        textBoxInfoDAO.deleteAll();
        results.deleteAllFromRealm();
        commitTransactionRealm(realm);
    }

    /**
     * Removes one image history and its text boxes; the text boxes are deleted even when no row
     * has this id. Joins a caller's open transaction and commits only when it began one itself.
     */
    public void deleteByImageId(long imageHistoryId) {
        Realm realm = getRealm();
        boolean inTransaction = realm.isInTransaction();
        if (!inTransaction) {
            realm.beginTransaction();
        }
        // Uses the managed object rather than findBy's detached copy, because deleteFromRealm
        // works only on managed objects.
        ImageHistory history = where()
                .equalTo("imageHistoryId", imageHistoryId)
                .findFirst();
        if (history != null) {
            history.deleteFromRealm();
        }
        textBoxInfoDAO.deleteByImageId(imageHistoryId);

        if (!inTransaction) {
            realm.commitTransaction();
        }
    }

    public void deleteByImageIds(Long[] imageHistoryIds) {
        Realm realm = getRealm();
        boolean inTransaction = realm.isInTransaction();
        if (!inTransaction) {
            realm.beginTransaction();
        }
        // Ids with no matching row are ignored; only image history rows are deleted here.
        RealmResults<ImageHistory> result = where().in("imageHistoryId", imageHistoryIds).findAll();
        result.deleteAllFromRealm();

        if (!inTransaction) {
            realm.commitTransaction();
        }
    }

    /**
     * Inserts the row, then stamps every text box in its in-memory list with the row's id and
     * saves each through textBoxInfoDAO.update, all in one transaction. Returns the id already set
     * on the entity, for example by newInstance, not one generated here.
     */
    public long insert(ImageHistory imageHistory) {
        Realm realm = getRealm();
        boolean inTransaction = realm.isInTransaction();
        if (!inTransaction) {
            realm.beginTransaction();
        }

        // The flag is true only when this call began the transaction.
        insertOrCancel(realm, !inTransaction, imageHistory);

        List<TextBoxInfo> textBoxInfoList = imageHistory.getImageRecognitionTextBoxInfoList();
        if (textBoxInfoList != null) {
            for (TextBoxInfo textBoxInfo : textBoxInfoList) {
                // Each box gets the owning id before it is saved so that findByImageHistoryId can
                // find it later.
                textBoxInfo.setImageHistoryId(imageHistory.getImageHistoryId());
                textBoxInfoDAO.update(textBoxInfo);
            }
        }

        if (!inTransaction) {
            realm.commitTransaction();
        }
        return imageHistory.getImageHistoryId();
    }

    /**
     * Inserts an image history and the history of its card in one transaction; the history keeps
     * the image history's id.
     *
     * @return the history id and the image history id; the history id is -1 when the insert fails
     */
    public long[] insert(ImageHistory imageHistory, History history) {
        // Opening the transaction here makes the nested insert and historyDAO.insert find it
        // already open, so they join it instead of committing on their own, and a failure in
        // either undoes both writes.
        Realm realm = getRealm();
        boolean inTransaction = realm.isInTransaction();
        if (!inTransaction) {
            realm.beginTransaction();
        }
        try {
            long imageHistoryId = insert(imageHistory);
            history.setImageHistoryId(imageHistoryId);
            long historyId = historyDAO.insert(history);
            if (!inTransaction) {
                realm.commitTransaction();
            }
            return new long[]{historyId, imageHistoryId};
        } catch (RuntimeException e) {
            if (!inTransaction) {
                realm.cancelTransaction();
            }
            return new long[]{-1L, -1L};
        }
    }

    /**
     * Copies phrase and date fields onto stored text boxes that match by id, skipping boxes that
     * are not found, then copies the phrase, date and favoriteId fields onto the stored row and
     * writes it back. Other row fields keep their stored values, and a missing row is not created.
     */
    public void update(ImageHistory imageHistory) {
        Realm realm = getRealm();
        boolean inTransaction = realm.isInTransaction();
        if (!inTransaction) {
            realm.beginTransaction();
        }

        List<TextBoxInfo> textBoxInfoList = imageHistory.getImageRecognitionTextBoxInfoList();
        if (textBoxInfoList != null) {
            for (TextBoxInfo textBoxInfo : textBoxInfoList) {
                long entityId = textBoxInfo.getTextBoxInfoId();
                TextBoxInfo oldTextBoxInfo = textBoxInfoDAO.findBy(entityId);

                if (oldTextBoxInfo != null) {
                    // ImageHistoryIdは変更しない
                    oldTextBoxInfo.setOriginalPhrase(textBoxInfo.getOriginalPhrase());
                    oldTextBoxInfo.setTranslatedPhrase(textBoxInfo.getTranslatedPhrase());
                    oldTextBoxInfo.setRegDate(textBoxInfo.getRegDate());
                    textBoxInfoDAO.update(oldTextBoxInfo);
                }
            }
        }

        // findBy returns a detached copy, so the changes reach the database only through
        // insertOrUpdate below.
        ImageHistory record = findBy(imageHistory.getImageHistoryId());

        if (record != null) {
            record.setOriginalPhraseAll(imageHistory.getOriginalPhraseAll());
            record.setTranslatedPhraseAll(imageHistory.getTranslatedPhraseAll());
            record.setRegDateAll(imageHistory.getRegDateAll());
            record.setFavoriteId(imageHistory.getFavoriteId());
            realm.insertOrUpdate(record);
        }

        if (!inTransaction) {
            realm.commitTransaction();
        }
    }

    /**
     * Writes the given entities as they are, creating or replacing whole rows; their text box
     * lists are not handled here.
     */
    public void update(List<ImageHistory> histories) {
        Realm realm = getRealm();
        startTransactionRealm(realm);

        realm.insertOrUpdate(histories);

        commitTransactionRealm(realm);
    }

    /**
     * Runs insert on Realm's asynchronous transaction path; the listener receives the new id or a
     * failure type.
     */
    public void insertAsync(ImageHistory imageHistory, EventListener listener) {
        Realm realm = getRealm();
        InsertASyncTransaction transaction = new InsertASyncTransaction(this, imageHistory, listener);
        // The transaction object is passed as the work and as the success and error callbacks that
        // report to the listener.
        realm.executeTransactionAsync(transaction, transaction, transaction);
    }

    /**
     * Runs findImageHistoryData inside an asynchronous transaction and reports the assembled
     * object.
     */
    public void findImageHistoriesDataAsync(long imageHistoryId, EventListener listener) {
        Realm realm = getRealm();
        FindImageHistoriesDataAsync transaction = new FindImageHistoriesDataAsync(this, imageHistoryId, listener);
        realm.executeTransactionAsync(transaction, transaction, transaction);
    }

    /**
     * Runs update asynchronously; success is reported with the result type, not the updated
     * entity.
     */
    public void updateAsync(ImageHistory imageHistory, EventListener listener) {
        Realm realm = getRealm();
        UpdateASyncTransaction transaction = new UpdateASyncTransaction(this, imageHistory, listener);
        realm.executeTransactionAsync(transaction, transaction, transaction);
    }

    /**
     * Unsaved instance with the next free id; its order comes from historiesDAO.getMaxOrder rather
     * than from this table's nextOrder.
     */
    public ImageHistory newInstance() {
        ImageHistory instance = new ImageHistory(nextId());
        instance.setOrder(historiesDAO.getMaxOrder());
        return instance;
    }

    public ImageHistory newInstance(long imageHistoryId) {
        ImageHistory instance = new ImageHistory(imageHistoryId);
        instance.setOrder(historiesDAO.getMaxOrder());
        return instance;
    }

    /**
     * Copy with a fresh id from nextId; nothing is written to the database.
     */
    public ImageHistory cloneNew(ImageHistory imageHistory) {
        return cloneNew(nextId(), imageHistory);
    }

    /**
     * Builds an unsaved copy under the given id: content, image, text boxes, languages and
     * rotation are copied, while order comes from newInstance and favoriteId is not copied.
     */
    public ImageHistory cloneNew(long imageHistoryId, ImageHistory imageHistory) {
        ImageHistory instance = newInstance(imageHistoryId);

        instance.setOriginalPhraseAll(imageHistory.getOriginalPhraseAll());
        instance.setTranslatedPhraseAll(imageHistory.getTranslatedPhraseAll());
        instance.setCreateDate(imageHistory.getCreateDate());
        instance.setHorizontal(imageHistory.getHorizontal());

        {
            // The original image goes through Clone.clone instead of being shared with the source.
            instance.setOriginalImage(Clone.clone(imageHistory.getOriginalImage()));

            List<TextBoxInfo> list = imageHistory.getImageRecognitionTextBoxInfoList();

            List<TextBoxInfo> clone = new ArrayList<>();

            // A null list means the boxes were never loaded, so they are read from the database
            // under the source's id; a null Result falls back to an empty list.
            if (list == null) {
                Result<TextBoxInfo> result2 = textBoxInfoDAO.findByImageHistoryId(imageHistory.getImageHistoryId());
                if (result2 != null) {
                    list = result2.getResults();
                } else {
                    list = new ArrayList<>();
                }
            }

            // 連続して複製するためIDをずらす
            long count = 0;
            // If textBoxInfoDAO.cloneNew hands out 10 for each of three boxes, the offsets 0, 1
            // and 2 give them ids 10, 11 and 12.
            for (TextBoxInfo it: list) {
                TextBoxInfo textBoxInfo = textBoxInfoDAO.cloneNew(it);
                textBoxInfo.setTextBoxInfoId(textBoxInfo.getTextBoxInfoId() + count++);

                clone.add(textBoxInfo);
            }

            instance.setImageRecognitionTextBoxInfoList(clone);
            instance.setFromLanguageId(imageHistory.getFromLanguageId());
            instance.setToLanguageId(imageHistory.getToLanguageId());
            instance.setRegDateAll(imageHistory.getRegDateAll());
            instance.setScreenRotate(imageHistory.getScreenRotate());
        }

        return instance;
    }

    /**
     * Clones with a new id and saves the copy and its text boxes through insert, inside the
     * caller's transaction if one is open.
     */
    public ImageHistory cloneNewAndInsert(ImageHistory imageHistory) {
        ImageHistory clone = cloneNew(imageHistory);

        insert(clone);

        return clone;
    }

    /**
     * Same steps as cloneNew, but copied from a favorite, with the text box fallback looked up by
     * favorite id; the result is unsaved and its favoriteId is not set.
     */
    public ImageHistory cloneFromFavorite(Favorite favorite) {
        ImageHistory instance = newInstance();

        instance.setOriginalPhraseAll(favorite.getOriginalPhraseAll());
        instance.setTranslatedPhraseAll(favorite.getTranslatedPhraseAll());
        instance.setCreateDate(favorite.getCreateDate());
        instance.setHorizontal(favorite.getHorizontal());

        {
            instance.setOriginalImage(Clone.clone(favorite.getOriginalImage()));

            List<TextBoxInfo> list = favorite.getImageRecognitionTextBoxInfoList();

            List<TextBoxInfo> clone = new ArrayList<>();

            if (list == null) {
                Result<TextBoxInfo> result2 = textBoxInfoDAO.findByFavoriteId(favorite.getFavoriteId());
                if (result2 != null) {
                    list = result2.getResults();
                } else {
                    list = new ArrayList<>();
                }
            }

            // Same offset scheme as in cloneNew, giving the copied boxes consecutive ids.
            long count = 0;
            for (TextBoxInfo it: list) {
                TextBoxInfo textBoxInfo = textBoxInfoDAO.cloneNew(it);
                textBoxInfo.setTextBoxInfoId(textBoxInfo.getTextBoxInfoId() + count++);

                clone.add(textBoxInfo);
            }

            instance.setImageRecognitionTextBoxInfoList(clone);

            instance.setFromLanguageId(favorite.getFromLanguageId());
            instance.setToLanguageId(favorite.getToLanguageId());
            instance.setRegDateAll(favorite.getRegDateAll());
            instance.setScreenRotate(favorite.getScreenRotate());
        }

        return instance;
    }

    /**
     * Clones the favorite and persists the copy with insert.
     */
    public ImageHistory cloneAndInsertFromFavorite(Favorite favorite) {
        ImageHistory clone = cloneFromFavorite(favorite);

        insert(clone);

        return clone;
    }

    public long getCount() {
        return where().count();
    }

    /**
     * Smallest stored id, or -1 when the table is empty.
     */
    public long getMinimumId() {
        Number min = where().min("imageHistoryId");
        return (min != null) ? min.longValue() : -1;
    }

    /**
     * Highest stored id plus one, or 0 on an empty table; with ids 3 and 7 stored it returns 8.
     * Unsaved instances are not counted, so two calls before an insert return the same value.
     */
    public long nextId() {
        Number max = where().max("imageHistoryId");
        return (max != null) ? max.longValue() + 1 : 0;
    }

    /**
     * Same rule applied to the order field: highest order plus one, or 0 when empty.
     */
    public long nextOrder() {
        Number max = where().max("order");
        return (max != null) ? max.longValue() + 1 : 0;
    }

    /**
     * Asynchronous wrapper around insert: execute does the work and onResult reports to the
     * listener.
     */
    private static class InsertASyncTransaction
        extends AsyncTransaction<ImageHistoryDAO, Long> {

        private ImageHistory imageHistory;

        private final EventListener eventListener;

        InsertASyncTransaction(ImageHistoryDAO dao, ImageHistory imageHistory, EventListener listener) {
            // -1 is the starting result, the same value onResult treats as failure.
            super(dao, -1L);
            this.imageHistory = imageHistory;
            this.eventListener = listener;
        }

        @Override
        public void execute(ImageHistoryDAO dao) {
            long result = dao.insert(imageHistory);
            setResult(result);
            // insert returns the entity's own id, so -1 here means the entity carried -1; that
            // case is marked ERROR_OTHER.
            if (result == -1) {
                setResultType(DBResultType.ERROR_OTHER);
            }
        }

        @Override
        public void onResult() {
            if (eventListener != null) {
                long result = this.getResult();
                DBResultType resultType = getResultType();
                // Both checks must pass: a -1 id or any type other than SUCCESS goes to onFailure.
                // The long is boxed to a Long for onSuccess.
                if (result != -1 && resultType == DBResultType.SUCCESS) {
                    eventListener.onSuccess(result);
                } else {
                    eventListener.onFailure(resultType);
                }
            }
        }
    }

    /**
     * Asynchronous wrapper around findImageHistoryData; a null result or a type other than SUCCESS
     * is reported as a failure.
     */
    private static class FindImageHistoriesDataAsync
            extends AsyncTransaction<ImageHistoryDAO, ImageHistory> {

        private final EventListener eventListener;
        private final long imageHistoryId;

        FindImageHistoriesDataAsync(ImageHistoryDAO dao, long imageHistoryId, EventListener listener) {
            super(dao);
            this.imageHistoryId = imageHistoryId;
            this.eventListener = listener;
        }

        @Override
        public void execute(ImageHistoryDAO dao) {
            ImageHistory result = dao.findImageHistoryData(imageHistoryId);
            setResult(result);
        }

        @Override
        public void onResult() {
            if (eventListener != null) {
                ImageHistory result = this.getResult();
                DBResultType resultType = getResultType();
                if (result != null && resultType == DBResultType.SUCCESS) {
                    eventListener.onSuccess(result);
                } else {
                    eventListener.onFailure(resultType);
                }
            }
        }
    }

    /**
     * Asynchronous wrapper around update; it has no result value, so only the result type decides
     * success.
     */
    private static class UpdateASyncTransaction
            extends VoidAsyncTransaction<ImageHistoryDAO> {

        private ImageHistory imageHistory;

        private final EventListener eventListener;

        UpdateASyncTransaction(ImageHistoryDAO dao, ImageHistory imageHistory, EventListener listener) {
            super(dao);
            this.imageHistory = imageHistory;
            this.eventListener = listener;
        }

        @Override
        public void execute(ImageHistoryDAO dao) {
            dao.update(imageHistory);
        }

        @Override
        public void onResult() {
            if (eventListener != null) {
                DBResultType resultType = getResultType();
                if (resultType == DBResultType.SUCCESS) {
                    // The result type itself is passed as the success payload.
                    eventListener.onSuccess(resultType);
                } else {
                    eventListener.onFailure(resultType);
                }
            }
        }
    }
}
