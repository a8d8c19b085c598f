/*
 * Stores, queries and deletes History records through Realm, using either the realm from the DAO
 * base or a shared in-memory realm, which getRealm picks on each call from the context's history
 * setting. Write methods such as insert, update and delete begin and commit a transaction only
 * when none is open, so they can be called alone or inside a running transaction. Deleting
 * histories also clears or deletes the linked favorite through FavoriteDAO, and new records take
 * their order from HistoriesDAO. The async methods wrap insert, delete, deleteAll and a
 * pattern-based field update in transaction objects whose onResult reports to an EventListener.
 */
package com.ixvano.android.voicetranslation.database.dao;

import com.ixvano.android.voicetranslation.common.utils.Clone;
import com.ixvano.android.voicetranslation.database.DAOErrorHandler;
import com.ixvano.android.voicetranslation.database.DBResultType;
import com.ixvano.android.voicetranslation.database.EventListener;
import com.ixvano.android.voicetranslation.database.Result;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation;
import com.ixvano.android.voicetranslation.database.transaction.LongAsyncTransaction;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.exceptions.RealmError;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public class HistoryDAO extends DAO<History> {

    /**
     * UPDATE時のパターン: which stored fields updateAsync writes.
     */
    public enum HistoryUpdatePatternType {
        UPDATE_PHONE_START_DATE,    // 発声開始日時を更新
        UPDATE_PHONE_END_DATE,      // 発声終了日時を更新
        UPDATE_UNDO_FLG,            // 取り消しフラグを更新
        UPDATE_TRANSLATION_DATA,    // 翻訳情報を更新
        LOGICAL_DELETE_TRANSLATION_DATA    // 翻訳情報を論理削除
    }

    /**
     * Only the first constructor opens this; its configuration then opens one instance per thread.
     * Realm keeps in-memory data only while some instance of it stays open, so holding this one
     * keeps the histories alive when the thread instances are closed.
     */
    private static Realm inMemoryRealm;
    /**
     * Each thread has its own instance because a Realm instance may only be used on the thread
     * that opened it.
     */
    private static final ThreadLocal<Realm> threadInMemoryRealm = new ThreadLocal<>();
    private HistoriesDAO historiesDAO;
    private ImageHistoryDAO imageHistoryDAO;
    private FavoriteDAO favoriteDAO;

    /**
     * Stays null until setContext is called, and while it is null getRealm always returns the base
     * realm.
     */
    private android.content.Context mContext = null;

    public HistoryDAO() {
        this(Realm.getDefaultInstance());
    }

    public HistoryDAO(Realm realm) {
        this(new DAOHolder(realm));
    }

    // CHECKSTYLE:OFF
    HistoryDAO(DAOHolder daoHolder) {
        // CHECKSTYLE:ON
        super(History.class, daoHolder);
        // This DAO is registered in the holder before the other DAOs are fetched from it.
        daoHolder.put(HistoryDAO.class, this);

        imageHistoryDAO = daoHolder.get(ImageHistoryDAO.class);
        favoriteDAO = daoHolder.get(FavoriteDAO.class);
        // Each HistoryDAO builds its own HistoriesDAO, which supplies the order for new instances
        // and the maximum-count check.
        historiesDAO = new HistoriesDAO(this, imageHistoryDAO);

        // The in-memory realm is static, so it is opened once and kept open for every HistoryDAO;
        // each thread then works on it through its own instance of the same configuration.
        if (inMemoryRealm == null) {
            inMemoryRealm = Realm.getInstance(
                    new RealmConfiguration.Builder()
                            .name("in-memorydb.realm")
                            .schemaVersion(5L)
                            .inMemory()
                            .build()
            );
        }
    }

    // CHECKSTYLE:OFF
    public void setContext(android.content.Context context) {
        mContext = context;
    }

    /**
     * Histories are kept in memory only unless history saving is enabled.
     */
    @Override
    public Realm getRealm() {
        // The setting is checked on every call, so a change to it moves later calls to the other
        // realm without building a new DAO.
        if (mContext != null && SubscriptionUtils.checkUseHistoryFacing(mContext) != 1) {
            return getThreadInMemoryRealm();
        } else {
            return super.getRealm();
        }
    }

    private static Realm getThreadInMemoryRealm() {
        Realm realm = threadInMemoryRealm.get();
        // A new instance is opened when this thread has none yet or a caller has closed the one
        // stored for it.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(inMemoryRealm.getConfiguration());
            threadInMemoryRealm.set(realm);
        }
        return realm;
    }
    // CHECKSTYLE:ON

    public Result<History> findAll() {
        try {
            // CHECKSTYLE:OFF
            return Result.create(detach(where().findAll().sort("order", io.realm.Sort.ASCENDING)));
            // CHECKSTYLE:ON
        } catch (RealmError e) {
            return DAOErrorHandler.convertDBError(e);
        }
    }

    public Result<History> findAll(final long limit) {
        try {
            // CHECKSTYLE:OFF
            return Result.create(detach(where().sort("order", io.realm.Sort.DESCENDING).limit(limit).findAll()));
            // CHECKSTYLE:ON
        } catch (RealmError e) {
            return DAOErrorHandler.convertDBError(e);
        }
    }

    public Result<History> findByCardTypeAndUUID(final int cardType, final String historyUUID, final long limit) {
        try {
            // CHECKSTYLE:OFF
            return Result.create(detach(where().equalTo("cardType", cardType).equalTo("historyUUID", historyUUID).sort("order", io.realm.Sort.DESCENDING).limit(limit).findAll()));
            // CHECKSTYLE:ON
        } catch (RealmError e) {
            return DAOErrorHandler.convertDBError(e);
        }
    }

    public History findBy(long id) {
        // No RealmError is caught here, so it reaches the caller.
        return detach(where().equalTo("historyId", id).findFirst());
    }

    public List<History> findByFavoriteId(long id) {
        return detach(where().equalTo("favoriteId", id).findAll());
    }

    public void clearFavoriteIdByFavoriteId(long id) {
        Realm realm = getRealm();
        // Realm refuses to begin a transaction while one is already open, so this joins the
        // caller's transaction and commits only a transaction it began itself.
        boolean isInTransaction = realm.isInTransaction();
        if (!isInTransaction) {
            realm.beginTransaction();
        }

        // Only the first matching history is reset; -1 is the value that the delete methods treat
        // as no favorite.
        History data = detach(where().equalTo("favoriteId", id).findFirst());
        if (data != null) {
            data.setFavoriteId(-1L);
            realm.insertOrUpdate(data);
        }

        if (!isInTransaction) {
            realm.commitTransaction();
        }
    }

    /**
     * Insert History
     *
     * @param newInstance History
     * @return long
     */
    public long insert(History newInstance) {
        Realm realm = getRealm();
        boolean isInTransaction = realm.isInTransaction();
        if (!isInTransaction) {
            realm.beginTransaction();
        }

        // The flag tells insertOrCancel whether this call began the transaction.
        insertOrCancel(realm, !isInTransaction, newInstance);
        if (!isInTransaction) {
            realm.commitTransaction();
        }
        // The id is the one given when the instance was built, such as by nextId.
        return newInstance.getHistoryId();
    }

    /**
     * Update History
     *
     * @param newInstance History
     */
    public void update(History newInstance) {
        Realm realm = getRealm();
        boolean isInTransaction = realm.isInTransaction();
        if (!isInTransaction) {
            realm.beginTransaction();
        }

        realm.insertOrUpdate(newInstance);
        if (!isInTransaction) {
            realm.commitTransaction();
        }
    }

    /**
     * Update History
     *
     * @param instanceList History
     */
    public void update(List<History> instanceList) {
        Realm realm = getRealm();
        boolean isInTransaction = realm.isInTransaction();
        if (!isInTransaction) {
            realm.beginTransaction();
        }

        realm.insertOrUpdate(instanceList);
        if (!isInTransaction) {
            realm.commitTransaction();
        }
    }

    /**
     * Delete all
     */
    public void deleteAll() {
        Realm realm = getRealm();
        boolean isInTransaction = realm.isInTransaction();
        if (!isInTransaction) {
            realm.beginTransaction();
        }

        // CHECKSTYLE:OFF
        RealmResults<History> results = where().findAll().sort("order", io.realm.Sort.ASCENDING);
        // CHECKSTYLE:ON
        if (!results.isEmpty()) {
            // A favorite id of null or -1 means none. Otherwise the favorite is kept and only its
            // history link is cleared, unlike deleteAllWithFavorite, which deletes it.
            for(History history : results ){
                if (history != null) {
                    Long favoriteId = history.getFavoriteId();
                    if (favoriteId != null && favoriteId != -1) {
                        favoriteDAO.clearHistory(favoriteId);
                    }
                    history.deleteFromRealm();
                }
            }
        }

        if (!isInTransaction) {
            realm.commitTransaction();
        }
    }

    /**
     * FavoriteもろとももDeleteAll
     */
    public void deleteAllWithFavorite() {
        Realm realm = getRealm();
        boolean isInTransaction = realm.isInTransaction();
        if (!isInTransaction) {
            realm.beginTransaction();
        }

        // CHECKSTYLE:OFF
        RealmResults<History> results = where().findAll().sort("order", io.realm.Sort.ASCENDING);
        // CHECKSTYLE:ON
        if (!results.isEmpty()) {
            for(History history : results ){
                if (history != null) {
                    Long favoriteId = history.getFavoriteId();
                    if (favoriteId != null && favoriteId != -1) {
                        // Each linked favorite is deleted along with its history.
                        favoriteDAO.deleteById(favoriteId);
                    }
                    history.deleteFromRealm();
                }
            }
        }

        if (!isInTransaction) {
            realm.commitTransaction();
        }
    }

    /**
     * Delete by id
     *
     * @param id HistoryId
     */
    public void delete(long id) {
        Realm realm = getRealm();
        boolean isInTransaction = realm.isInTransaction();
        if (!isInTransaction) {
            realm.beginTransaction();
        }

        // When no history has this id, nothing is deleted, but a transaction this call began is
        // still committed.
        History history = where().equalTo("historyId", id).findFirst();
        if (history != null) {
            Long favoriteId = history.getFavoriteId();
            if (favoriteId != null && favoriteId != -1) {
                favoriteDAO.clearHistory(favoriteId);
            }
            history.deleteFromRealm();
        }

        if (!isInTransaction) {
            realm.commitTransaction();
        }
    }

    public void updateByDownloadId(long downloadId) {
        Realm realm = getRealm();
        boolean isInTransaction = realm.isInTransaction();
        if (!isInTransaction) {
            realm.beginTransaction();
        }
        // Every history that points to this download is reset, so three rows with downloadDataId 7
        // all end up with -1.
        RealmResults<History> histories = where().equalTo("downloadDataId", downloadId).findAll();
        if (!histories.isEmpty()) {
            for (History history : histories) {
                history.setDownloadDataId(-1L);
            }
            realm.insertOrUpdate(histories);
        }

        if (!isInTransaction) {
            realm.commitTransaction();
        }
    }

    public long getCount() {
        return where().count();
    }

    public long getCountByCardType(final int cardType, final String historyUUID) {
        return where().equalTo("cardType", cardType).equalTo("historyUUID", historyUUID).count();
    }

    public long getMinimumId() {
        Number number = where().min("historyId");
        // -1 marks an empty table; ids 3, 5 and 9 give 3.
        return number != null ? number.longValue() : -1L;
    }

    public History newInstance(String historyUUID) {
        return newInstance(nextId(), historyUUID);
    }

    public History newInstance(long id, String historyUUID) {
        History newInstance = new History(id, historyUUID);
        // The order comes from HistoriesDAO.getMaxOrder, not from nextOrder.
        newInstance.setOrder(historiesDAO.getMaxOrder());
        return newInstance;
    }

    public History cloneNewAndInsert(History original) {
        return cloneNewAndInsert(nextId(), original);
    }

    public History cloneNewAndInsert(long nextId, History original) {
        // The clone keeps the original's UUID but takes the new id; favoriteId and downloadDataId
        // are not taken from the original.
        History newInstance = new History(nextId, original.getHistoryUUID());
        newInstance.setOrder(historiesDAO.getMaxOrder());

        // History設定
        newInstance.setMsgId(original.getMsgId());
        newInstance.setFromLanguageId(original.getFromLanguageId());
        newInstance.setToLanguageId(original.getToLanguageId());
        newInstance.setOriginalPhrase(original.getOriginalPhrase());
        newInstance.setTranslatedPhrase(original.getTranslatedPhrase());
        newInstance.setReTranslatedPhrase(original.getReTranslatedPhrase());
        newInstance.setSubCategoryId(original.getSubCategoryId());
        newInstance.setRegDate(new Date()); // カードの作成日時は新しくなる
        newInstance.setPhoneStartDate(original.getPhoneStartDate());
        newInstance.setPhoneEndDate(original.getPhoneEndDate());
        newInstance.setCardType(original.getCardType());
        newInstance.setUndoFlg(original.getUndoFlg());
        newInstance.setThumbnail(Clone.clone(original.getThumbnail()));
        newInstance.setSupportPhraseIndex(original.getSupportPhraseIndex());

        // Inserted through insert, so the clone joins an open transaction or gets one of its own.
        insert(newInstance);
        return newInstance;
    }

    /**
     * UUID をnew する
     *
     * @return UUID
     */
    public String newUUID() {
        String uuid = UUID.randomUUID().toString();
        // A fresh UUID is drawn again as long as any stored history already uses it.
        while (where().equalTo("historyUUID", uuid).count() > 0L) {
            uuid = UUID.randomUUID().toString();
        }
        return uuid;
    }

    public long nextId() {
        Number number = where().max("historyId");
        // One past the largest id, or 0 for an empty table: ids 0 to 41 give 42.
        return number == null ? 0L : number.longValue() + 1L;
    }

    public long nextOrder() {
        Number number = where().max("order");
        // Same rule as nextId, applied to order.
        return number == null ? 0L : number.longValue() + 1L;
    }

    public long nextMultiLanguageTranslationId() {
        // Same rule over MultiLanguageTranslation rows, counted in whichever realm getRealm picks.
        Number number = getRealm().where(MultiLanguageTranslation.class).max("multiLanguageTranslationId");
        return number == null ? 0L : number.longValue() + 1L;
    }

    public History newInstance(long id) {
        // The new history has no UUID.
        return newInstance(id, null);
    }

    /**
     * Writes the fields of the pattern from history onto the stored history with its id, in the
     * background; the listener gets the history id.
     */
    public void updateAsync(History history, HistoryUpdatePatternType updateType, EventListener listener) {
        UpdateASyncTransaction transaction = new UpdateASyncTransaction(this, history, updateType, listener);
        // The same object serves as Realm's transaction, success callback and error callback for
        // executeTransactionAsync.
        getRealm().executeTransactionAsync(transaction, transaction, transaction);
    }

    /** Inserts the history in the background, as insert; the listener gets its id. */
    public void insertAsync(History history, EventListener listener) {
        InsertASyncTransaction transaction = new InsertASyncTransaction(this, history, listener);
        getRealm().executeTransactionAsync(transaction, transaction, transaction);
    }

    /** Deletes the history with the id in the background, as delete; the listener gets the id. */
    public void deleteAsync(long id, EventListener listener) {
        DeleteASyncTransaction transaction = new DeleteASyncTransaction(this, id, listener);
        getRealm().executeTransactionAsync(transaction, transaction, transaction);
    }

    /** Whether the histories have reached their maximum count. */
    public boolean isHistoryMax() {
        return historiesDAO.isHistoriesMax();
    }

    /**
     * Deletes every history in the background, as deleteAll; the listener gets the time and the
     * number deleted.
     */
    public void clearAllAsync(EventListener listener) {
        ClearAllASyncTransaction transaction = new ClearAllASyncTransaction(this, listener);
        getRealm().executeTransactionAsync(transaction, transaction, transaction);
    }

    private void updateByPattern(History history, HistoryUpdatePatternType updateType) {
        // A missing id writes nothing and returns quietly. This method begins no transaction, so
        // it must run where one is open, since managed objects can only be changed inside a write
        // transaction.
        History stored = where().equalTo("historyId", history.getHistoryId()).findFirst();
        if (stored == null) {
            return;
        }
        switch (updateType) {
            case UPDATE_PHONE_START_DATE:
                stored.setPhoneStartDate(history.getPhoneStartDate());
                break;
            case UPDATE_PHONE_END_DATE:
                stored.setPhoneEndDate(history.getPhoneEndDate());
                break;
            case UPDATE_UNDO_FLG:
                // Only the value 1 sets the flag on; any other value, including null or 0, sets it
                // off.
                stored.setUndoFlg(Integer.valueOf(1).equals(history.getUndoFlg()) ? History.UNDO_FLG_ON : History.UNDO_FLG_OFF);
                break;
            case UPDATE_TRANSLATION_DATA:
                // Only the translation fields, regDate and favoriteId are replaced; the speech
                // dates, msgId and order keep their stored values.
                stored.setFromLanguageId(history.getFromLanguageId());
                stored.setToLanguageId(history.getToLanguageId());
                stored.setOriginalPhrase(history.getOriginalPhrase());
                stored.setTranslatedPhrase(history.getTranslatedPhrase());
                stored.setReTranslatedPhrase(history.getReTranslatedPhrase());
                stored.setSubCategoryId(history.getSubCategoryId());
                stored.setRegDate(history.getRegDate());
                stored.setCardType(history.getCardType());
                stored.setFavoriteId(history.getFavoriteId());
                break;
            case LOGICAL_DELETE_TRANSLATION_DATA:
                // The row stays, with its dates and order; its translation is cleared.
                stored.setFromLanguageId(null);
                stored.setToLanguageId(null);
                stored.setOriginalPhrase(null);
                stored.setTranslatedPhrase(null);
                stored.setReTranslatedPhrase(null);
                stored.setSubCategoryId(null);
                stored.setCardType(null);
                stored.setFavoriteId(null);
                // favoriteId and undoFlg become null rather than -1 or off; the delete methods
                // treat a null favorite id as having no favorite.
                stored.setUndoFlg(null);
                break;
            default:
                break;
        }
    }

    private static class UpdateASyncTransaction extends IdResultASyncTransaction {
        private final History history;
        private final HistoryUpdatePatternType updateType;

        UpdateASyncTransaction(HistoryDAO dao, History history, HistoryUpdatePatternType updateType, EventListener listener) {
            // The result starts as the history id, and execute never changes it, so the listener
            // always gets that id.
            super(dao, history.getHistoryId(), listener);
            this.history = history;
            this.updateType = updateType;
        }

        @Override
        public void execute(HistoryDAO dao) {
            dao.updateByPattern(history, updateType);
        }
    }

    /** Tells the listener the id that the transaction ends with: onSuccess, or onFailure with the result type. */
    private abstract static class IdResultASyncTransaction extends LongAsyncTransaction<HistoryDAO> {
        /**
         * When this is null, onResult reports nothing.
         */
        private final EventListener eventListener;

        IdResultASyncTransaction(HistoryDAO dao, long id, EventListener listener) {
            super(dao, id);
            this.eventListener = listener;
        }

        @Override
        public void onResult() {
            if (eventListener != null) {
                if (getResultType() == DBResultType.SUCCESS) {
                    // The second argument is always 0L for these id-based transactions; only the
                    // success or failure path differs.
                    eventListener.onSuccess(getResult(), 0L);
                } else {
                    eventListener.onFailure(getResult(), 0L, getResultType());
                }
            }
        }
    }

    private static class InsertASyncTransaction extends IdResultASyncTransaction {
        private final History history;

        InsertASyncTransaction(HistoryDAO dao, History history, EventListener listener) {
            // The result starts as the history id and is replaced by the value insert returns,
            // which is the same id read from the same instance.
            super(dao, history.getHistoryId(), listener);
            this.history = history;
        }

        @Override
        public void execute(HistoryDAO dao) {
            setResult(dao.insert(history));
        }
    }

    private static class DeleteASyncTransaction extends IdResultASyncTransaction {
        DeleteASyncTransaction(HistoryDAO dao, long id, EventListener listener) {
            super(dao, id, listener);
        }

        @Override
        public void execute(HistoryDAO dao) {
            // getResult still holds the id given to the constructor, because nothing sets a new
            // result first.
            dao.delete(getResult());
        }
    }

    private static class ClearAllASyncTransaction extends LongAsyncTransaction<HistoryDAO> {
        private final EventListener eventListener;

        ClearAllASyncTransaction(HistoryDAO dao, EventListener listener) {
            super(dao);
            this.eventListener = listener;
        }

        @Override
        public void execute(HistoryDAO dao) {
            // The count is taken before deleting, so the result is the number removed: 12
            // histories give onSuccess(now, 12). It calls deleteAll, so linked favorites are kept
            // with their history cleared.
            long count = dao.getCount();
            dao.deleteAll();
            setResult(count);
        }

        @Override
        public void onResult() {
            if (eventListener != null) {
                if (getResultType() == DBResultType.SUCCESS) {
                    // The time is read when the callback runs, not when the deletion started.
                    eventListener.onSuccess(System.currentTimeMillis(), getResult());
                } else {
                    eventListener.onFailure(System.currentTimeMillis(), getResult(), getResultType());
                }
            }
        }
    }

}
