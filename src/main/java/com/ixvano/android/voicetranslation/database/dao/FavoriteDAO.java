/*
 * Reads and writes Favorite records in Realm and keeps the records linked to them consistent when
 * favorites are saved or deleted. Queries build on where(), pass their results through detach, and
 * the Result-returning ones turn a RealmError into an error result through DAOErrorHandler. Each
 * write method joins a transaction already open on the Realm, or else opens and commits its own,
 * so they can call one another (the bulk deletes call deleteById) and run inside the async
 * transaction classes. Deletes reach into the history, image history and text box DAOs taken from
 * the shared DAOHolder, either resetting their favorite IDs to -1 or deleting their rows. New
 * favorites get an ID one past the current maximum, and that ID also becomes their sort order.
 */
package com.ixvano.android.voicetranslation.database.dao;

import android.content.Context;

import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.ImageUtil;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.DAOErrorHandler;
import com.ixvano.android.voicetranslation.database.DBResultType;
import com.ixvano.android.voicetranslation.database.EntityEditConsumer;
import com.ixvano.android.voicetranslation.database.EventListener;
import com.ixvano.android.voicetranslation.database.Result;
import com.ixvano.android.voicetranslation.database.entity.Favorite;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.ImageHistory;
import com.ixvano.android.voicetranslation.database.entity.TextBoxInfo;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;
import com.ixvano.android.voicetranslation.database.transaction.LongAsyncTransaction;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmError;

import java.util.ArrayList;
import java.util.List;

/**
 * The DAO base class supplies where(), detach, isTouched, touchOrUpdate and deleteAllFromRealm,
 * which every query and write here builds on.
 */
public class FavoriteDAO extends DAO<Favorite> {

    /**
     * Limit on checked favorites; isFavoriteMax compares with >=, so the limit is reached at
     * exactly 1000 checked favorites, not 1001.
     */
    private static final long FAVORITE_MAX = 1000;

    private HistoryDAO historyDAO;
    private TextBoxInfoDAO textBoxInfoDAO;
    private ImageHistoryDAO imageHistoryDAO;
    private TextPhraseDAO textPhraseDAO;

    public FavoriteDAO() {
        // Realm.getDefaultInstance returns the default Realm for the calling thread, and a new
        // DAOHolder is built around it.
        this(Realm.getDefaultInstance());
    }

    public FavoriteDAO(Realm realm) {
        this(new DAOHolder(realm));
    }

    /* package */ FavoriteDAO(DAOHolder daoHolder) {
        // Registers this DAO in the holder first, then takes the four related DAOs from that same
        // holder; the cascading saves and deletes below go through them.
        super(Favorite.class, daoHolder);
        daoHolder.put(FavoriteDAO.class, this);

        imageHistoryDAO = daoHolder.get(ImageHistoryDAO.class);
        textBoxInfoDAO = daoHolder.get(TextBoxInfoDAO.class);
        historyDAO = daoHolder.get(HistoryDAO.class);
        textPhraseDAO = daoHolder.get(TextPhraseDAO.class);
    }

    /**
     * お気に入りをorderの降順で全件取得
     */
    public Result<Favorite> findAll() {
        try {
            // order is set to the favorite ID by newInstance, so unless order is changed later, a
            // descending sort lists the newest favorites first.
            return Result.create(detach(
                    where().findAll()
                            .sort("order", Sort.DESCENDING)
            ));
        } catch (RealmError t) {
            return DAOErrorHandler.convertDBError(t);
        }
    }

    /**
     * 該当言語の定型文が空のお気に入りを除外して取得<br>
     * 定型文を持たないお気に入りと、supportId = 0の定型文を持つお気に入りは含める<br>
     * LANG_MULTIの場合は、アナウンス言語リストのすべての言語が対象<br>
     */
    public Result<Favorite> findAllExcludeNotTranslationSupportPhrase(Context context, LanguageEnum languageEnum) {
        try {
            // Builds the condition: textPhrase is null OR (supportId == 0 OR language condition).
            // The group opened here stays open for the language condition and is closed by
            // endGroup below.
            RealmQuery<Favorite> columnQuery = where().isNull("textPhrase").or();
            columnQuery
                    .beginGroup()
                    .equalTo("textPhrase.supportId", 0L)
                    .or();

            RealmQuery<Favorite> itemQuery = null;
            if(LanguageEnum.LANG_MULTI.equals(languageEnum)){
                // LANG_MULTI needs the phrase text to be non-empty in every announce language, not
                // just one.
                itemQuery = buildMultiLanguageCondition(context, columnQuery);
            }else {
                String column = FacingTranslationUtil.getTextPhraseColumnAlongToLanguage(languageEnum);
                // For a single language, keeps favorites whose phrase text in that language's
                // column is not empty.
                itemQuery = columnQuery.notEqualTo("textPhrase." + column, "");
            }

            return Result.create(detach(itemQuery.endGroup()
                    .findAll()
                    .sort("order", Sort.DESCENDING)
            ));
        } catch (RealmError t) {
            return DAOErrorHandler.convertDBError(t);
        }
    }

    /**
     * 画像翻訳のお気に入りと、該当言語の定型文が空のお気に入りを除外して取得<br>
     * LANG_MULTIの場合は、アナウンス言語リストのすべての言語が対象<br>
     */
    public Result<Favorite> findAllExcludeImageTranslationAndNotTranslationSupportPhrase(Context context, LanguageEnum languageEnum) {
        try {
            // Builds: no imageHistory object AND imageHistoryId == -1 AND (textPhrase is null OR
            // (supportId == 0 OR language condition)). The two groups opened here are both closed
            // by the two endGroup calls below.
            RealmQuery<Favorite> columnQuery = where()
                    .isNull("imageHistory")
                    .equalTo("imageHistoryId", -1L)
                    .beginGroup()
                    .isNull("textPhrase")
                    .or()
                    .beginGroup()
                    .equalTo("textPhrase.supportId", 0L)
                    .or();

            RealmQuery<Favorite> itemQuery = null;
            if(LanguageEnum.LANG_MULTI.equals(languageEnum)){
                itemQuery = buildMultiLanguageCondition(context, columnQuery);
            }else {
                String column = FacingTranslationUtil.getTextPhraseColumnAlongToLanguage(languageEnum);
                itemQuery = columnQuery.notEqualTo("textPhrase." + column, "");
            }

            return Result.create(detach(itemQuery.endGroup().endGroup()
                    .findAll()
                    .sort("order", Sort.DESCENDING)
            ));
        } catch (RealmError t) {
            return DAOErrorHandler.convertDBError(t);
        }
    }

    /**
     * Appends one group that ANDs a non-empty check on each announce language's phrase column; for
     * a language list [a, b] the added part reads (columnA != "" AND columnB != ""), so a phrase
     * must have text in every listed language.
     */
    private RealmQuery<Favorite> buildMultiLanguageCondition(Context context, RealmQuery<Favorite> columnQuery){
        List<Integer> languageList = SharedPreferencesUtils.getAnnounceLanguageList(context);
        RealmQuery<Favorite> itemQuery;
        itemQuery = columnQuery.beginGroup();
        for(Integer languageIndex: languageList){
            String column = FacingTranslationUtil.getTextPhraseColumnAlongToLanguage(LanguageEnum.indexToLanguageEnum(languageIndex));
            itemQuery = itemQuery.and().notEqualTo("textPhrase." + column, "");
        }
        return itemQuery.endGroup();
    }

    public Favorite findBy(long favoriteId) {
        // Returns the first row with this ID, passed through detach; unlike the Result-returning
        // queries, a RealmError is not caught here.
        return detach(where().equalTo("favoriteId", favoriteId).findFirst());
    }

    public Result<Favorite> findBy(long fromLanguageId, long toLanguageId, long subCategoryId) {
        try {
            // Favorites of one language pair and subcategory, ordered by phraseId ascending rather
            // than by order.
            return Result.create(detach(where()
                    .equalTo("fromLanguageId", fromLanguageId)
                    .equalTo("toLanguageId", toLanguageId)
                    .equalTo("subCategoryId", subCategoryId)
                    .findAll()
                    .sort("phraseId", Sort.ASCENDING)));
        } catch (RealmError t) {
            return DAOErrorHandler.convertDBError(t);
        }
    }
    /**
     * 定型文IDでお気に入りを取得
     */
    public Result<Favorite> findBy(long fromLanguageId, long toLanguageId, long subCategoryId, long phraseId) {
        try {
            // Ordered by order ascending, so the oldest match comes first, the reverse of findAll.
            return Result.create(detach(where()
                    .equalTo("fromLanguageId", fromLanguageId)
                    .equalTo("toLanguageId", toLanguageId)
                    .equalTo("subCategoryId", subCategoryId)
                    .equalTo("phraseId", phraseId)
                    .findAll()
                    .sort("order", Sort.ASCENDING)));
        } catch (RealmError t) {
            return DAOErrorHandler.convertDBError(t);
        }
    }


    /**
     * 画像翻訳IDでお気に入りを取得
     */
    public Favorite findByImageHistoryId(long imageHistoryId) {
        return detach(where()
                .equalTo("imageHistoryId", imageHistoryId)
                .findFirst());
    }

    /**
     * 定型文IDでお気に入りを取得
     */
    public Favorite findByPhraseId(long phraseId) {
        // Matches phraseId only; when phrases of several types share an ID, whichever row Realm
        // returns first wins, and findByPhraseIdAndPhraseType narrows this by type.
        return detach(where().equalTo("phraseId", phraseId).findFirst());
    }

    /**
     * 定型文IDと定型文タイプでお気に入りを取得
     *
     * @param phraseId 定型文ID
     * @param phraseType 定型文タイプ
     */
    public Favorite findByPhraseIdAndPhraseType(long phraseId, int phraseType) {
        return detach(where().equalTo("phraseId", phraseId)
                .equalTo("phraseType", phraseType)
                .findFirst());
    }

    public long update(Favorite t) {
        // Saves one favorite together with its linked phrase and history, then points its text
        // boxes at it; returns the favorite ID.
        Realm realm = getRealm();

        boolean activeTransaction = realm.isInTransaction();
        if (!activeTransaction) {
            realm.beginTransaction();
        }

        TextPhrase textPhrase = t.getTextPhrase();
        // A linked TextPhrase or History that isTouched reports as untouched is replaced by the
        // result of touchOrUpdate before the favorite is written, so the saved favorite refers to
        // those returned objects.
        if (textPhrase != null && !isTouched(textPhrase)) {
            t.setTextPhrase(touchOrUpdate(textPhrase));
        }

        History history = t.getHistory();
        if (history != null && !isTouched(history)) {
            t.setHistory(touchOrUpdate(history));
        }

        realm.insertOrUpdate(t);

        //テキストボックス情報にお気に入りIDを設定して更新する
        List<TextBoxInfo> infoList = t.getImageRecognitionTextBoxInfoList();
        // A null box list skips this step; each box is stamped with the favorite ID and saved one
        // at a time within the same transaction.
        if(infoList != null){
            for(TextBoxInfo item : infoList) {
                item.setFavoriteId(t.getFavoriteId());
                textBoxInfoDAO.update(item);
            }
        }

        // Commits only when this call opened the transaction; inside a caller's transaction the
        // caller's commit covers these writes.
        if (!activeTransaction) {
            realm.commitTransaction();
        }

        return t.getFavoriteId();
    }

    public void update(List<Favorite> entityList) {
        Realm realm = getRealm();
        boolean activeTransaction = realm.isInTransaction();
        if (!activeTransaction) {
            realm.beginTransaction();
        }

        // Same phrase and history handling as the single update, but all favorites are then
        // written with one insertOrUpdate, and text boxes are not touched.
        for (Favorite t : entityList) {
            TextPhrase textPhrase = t.getTextPhrase();
            if (textPhrase != null && !isTouched(textPhrase)) {
                t.setTextPhrase(touchOrUpdate(textPhrase));
            }
            History history = t.getHistory();
            if (history != null && !isTouched(history)) {
                t.setHistory(touchOrUpdate(history));
            }
        }

        realm.insertOrUpdate(entityList);

        if (!activeTransaction) {
            realm.commitTransaction();
        }
    }

    public void deleteById(long favoriteId) {
        Realm realm = getRealm();
        boolean activeTransaction = realm.isInTransaction();
        if (!activeTransaction) {
            realm.beginTransaction();
        }

        Favorite deleteFavorite = where()
                .equalTo("favoriteId", favoriteId)
                .findFirst();

        // An unknown ID does nothing. Histories that point at the favorite are unlinked and its
        // text boxes deleted before the favorite row goes; its ImageHistory row is left in place.
        if (deleteFavorite != null) {
            historyDAO.clearFavoriteIdByFavoriteId(favoriteId);
            textBoxInfoDAO.deleteByFavoriteId(favoriteId);
            Favorite favorite = touchOrUpdate(deleteFavorite);
            favorite.deleteFromRealm();

        }

        if (!activeTransaction) {
            realm.commitTransaction();
        }

    }

    /**
     * お気に入りの削除<br>
     * 関連する画像翻訳履歴とテキストボックス情報も削除する<br>
     */
    public void deleteByIds(List<Long> deleteList) {
        Realm realm = getRealm();
        boolean activeTransaction = realm.isInTransaction();
        if (!activeTransaction) {
            realm.beginTransaction();
        }

        // in() takes an array of IDs; an ID with no matching row is simply not in the results.
        RealmResults<Favorite> deleteFavorites = where()
                .in("favoriteId", deleteList.toArray(new Long[deleteList.size()]))
                .findAll();

        List<Long> imageHistoryIds = new ArrayList<>();

        for(Favorite favorite : deleteFavorites){
            historyDAO.clearFavoriteIdByFavoriteId(favorite.getFavoriteId());
            long imageHistoryId= favorite.getImageHistoryId();
            // -1 marks a favorite without an image history, so only real image history IDs are
            // collected.
            if(imageHistoryId != -1){
                imageHistoryIds.add(imageHistoryId);
            }
            textBoxInfoDAO.deleteByFavoriteId(favorite.getFavoriteId());
        }
        // Image histories and their text boxes are removed with one call each after the loop; the
        // empty check keeps an empty ID array from being passed.
        if(!imageHistoryIds.isEmpty()) {
            Long[] imageIds = imageHistoryIds.toArray(new Long[imageHistoryIds.size()]);
            imageHistoryDAO.deleteByImageIds(imageIds);
            textBoxInfoDAO.deleteByImageIds(imageIds);
        }

        // The favorites themselves are removed last, after every related row has been handled.
        deleteAllFromRealm(deleteFavorites);

        if (!activeTransaction) {
            realm.commitTransaction();
        }

    }

    /**
     * チェックが外れたお気に入りを物理削除し、削除前のコピーを返す
     */
    public List<Favorite> physicalDelete() {
        Realm realm = getRealm();
        boolean activeTransaction = realm.isInTransaction();
        if (!activeTransaction) {
            realm.beginTransaction();
        }

        // Unchecked favorites are the ones removed; checked favorites are kept.
        RealmResults<Favorite> unchecked = where()
                .equalTo("favoriteChecked", false)
                .findAll();

        // copyFromRealm makes unmanaged copies before the delete, so the returned list can still
        // be read after deleteAllFromRealm removes the managed rows.
        List<Favorite> returnDummy = realm.copyFromRealm(unchecked);

        for (Favorite deleteFavorite : unchecked) {
            // Linked histories and image histories keep their rows with favoriteId reset to -1 and
            // saved; only the text boxes are deleted.
            List<History> histories = historyDAO.findByFavoriteId(deleteFavorite.getFavoriteId());
            if(histories != null && !histories.isEmpty()) {
                for (History history : histories) {
                    history.setFavoriteId(-1L);
                }
                historyDAO.update(histories);
            }
            List<ImageHistory> imageHistories = imageHistoryDAO.findByFavoriteId(deleteFavorite.getFavoriteId());
            if(imageHistories != null && !imageHistories.isEmpty()) {
                for (ImageHistory item : imageHistories) {
                    item.setFavoriteId(-1L);
                }
                imageHistoryDAO.update(imageHistories);
            }
            textBoxInfoDAO.deleteByFavoriteId(deleteFavorite.getFavoriteId());
        }
        deleteAllFromRealm(unchecked);

        if (!activeTransaction) {
            realm.commitTransaction();
        }
        return returnDummy;
    }

    /**
     * お気に入りのデータをすべて削除する
     */
    public void deleteAll() {
        Realm realm = getRealm();
        boolean activeTransaction = realm.isInTransaction();
        if (!activeTransaction) {
            realm.beginTransaction();
        }

        // Same unlinking as physicalDelete but over every favorite, checked or not; the descending
        // sort only sets the order in which favorites are visited.
        RealmResults<Favorite> deleteList = where().findAll()
                .sort("order", Sort.DESCENDING);
        for (Favorite deleteFavorite : deleteList) {
            List<History> histories = historyDAO.findByFavoriteId(deleteFavorite.getFavoriteId());
            if(histories != null && !histories.isEmpty()) {
                for (History history : histories) {
                    history.setFavoriteId(-1L);
                }
                historyDAO.update(histories);
            }
            List<ImageHistory> imageHistories = imageHistoryDAO.findByFavoriteId(deleteFavorite.getFavoriteId());
            if(imageHistories != null && !imageHistories.isEmpty()) {
                for (ImageHistory item : imageHistories) {
                    item.setFavoriteId(-1L);
                }
                imageHistoryDAO.update(imageHistories);
            }
            textBoxInfoDAO.deleteByFavoriteId(deleteFavorite.getFavoriteId());
        }
        deleteAllFromRealm(deleteList);
        if (!activeTransaction) {
            realm.commitTransaction();
        }
    }

    public void deleteFacingHistoryAll(){
        Realm realm = getRealm();
        boolean activeTransaction = realm.isInTransaction();
        if (!activeTransaction) {
            realm.beginTransaction();
        }

        // Selects favorites that have no image history ID, no original image and no phrase ID.
        // Each goes through deleteById, whose own transaction check joins the one opened here, so
        // all deletes commit together.
        RealmResults<Favorite> deleteList = where()
                .equalTo("imageHistoryId", -1L)
                .isNull("originalImage")
                .equalTo("phraseId", -1L)
                .findAll();

        for(Favorite item : deleteList){
            deleteById(item.getFavoriteId());
        }

        if (!activeTransaction) {
            realm.commitTransaction();
        }
    }

    public void deleteImageHistoryAll() {
        Realm realm = getRealm();
        boolean activeTransaction = realm.isInTransaction();
        if (!activeTransaction) {
            realm.beginTransaction();
        }

        // Either a real image history ID or a stored original image marks a favorite as an image
        // favorite. deleteById does not delete ImageHistory rows, unlike deleteByIds.
        RealmResults<Favorite> deleteList = where()
                .notEqualTo("imageHistoryId", -1L)
                .or()
                .isNotNull("originalImage")
                .findAll();

        for(Favorite item : deleteList){
            deleteById(item.getFavoriteId());
        }

        if (!activeTransaction) {
            realm.commitTransaction();
        }
    }

    public void deleteFixedPhraseAll(){
        Realm realm = getRealm();
        boolean activeTransaction = realm.isInTransaction();
        if (!activeTransaction) {
            realm.beginTransaction();
        }

        // Any favorite that has a phrase ID is removed through deleteById, with the same unlinking
        // and text box cleanup.
        RealmResults<Favorite> deleteList = where()
                .notEqualTo("phraseId", -1L)
                .findAll()
                .sort("order", Sort.DESCENDING);
        for (Favorite item : deleteList) {

            deleteById(item.getFavoriteId());
        }

        if (!activeTransaction) {
            realm.commitTransaction();
        }
    }

    public long insertOrUpdate(Favorite deleteFavorite) {
        Realm realm = getRealm();

        boolean activeTransaction = realm.isInTransaction();
        if (!activeTransaction) {
            realm.beginTransaction();
        }

        // The favorite's own ID is read before the write; it is both the key for relinking related
        // rows and the return value.
        long payload = deleteFavorite.getFavoriteId();
        realm.insertOrUpdate(deleteFavorite);

        // Histories and text phrases found by this favorite ID are stamped with it and saved
        // through their DAOs inside this transaction.
        List<History> histories = historyDAO.findByFavoriteId(payload);
        if(histories != null && !histories.isEmpty()) {
            for (History history : histories) {
                history.setFavoriteId(payload);
            }
            historyDAO.update(histories);
        }

        Result<TextPhrase> textPhrases = textPhraseDAO.findByFavoriteId(payload);
        if(!textPhrases.isEmpty()) {
            List<TextPhrase> textPhraseList = textPhrases.getResults();
            for (TextPhrase item : textPhraseList) {
                item.setFavoriteId(payload);
            }
            textPhraseDAO.update(textPhraseList);
        }

        // Unlike the histories, the text boxes come from the favorite itself rather than from a
        // lookup, and are saved one by one.
        List<TextBoxInfo> textBoxInfoList = deleteFavorite.getImageRecognitionTextBoxInfoList();
        if(textBoxInfoList != null) {
            for (TextBoxInfo item : textBoxInfoList) {
                item.setFavoriteId(deleteFavorite.getFavoriteId());
                textBoxInfoDAO.update(item);
            }
        }
        if (!activeTransaction) {
            realm.commitTransaction();
        }

        return payload;
    }

    public void insertUpdateAsync(Favorite favorite, EventListener eventListener) {
        Realm realm = getRealm();
        InsertASyncTransaction insertASyncTransaction = new InsertASyncTransaction(this, favorite, eventListener);
        // The same transaction object is passed as Realm's transaction body, success callback and
        // error callback.
        realm.executeTransactionAsync(insertASyncTransaction, insertASyncTransaction, insertASyncTransaction);
    }


    public void deleteAsync(long favoriteId, EventListener eventListener) {
        Realm realm = getRealm();
        DeleteASyncTransaction deleteASyncTransaction = new DeleteASyncTransaction(this, favoriteId, eventListener);
        realm.executeTransactionAsync(deleteASyncTransaction, deleteASyncTransaction, deleteASyncTransaction);
    }

    public void deleteListAsync(List<Long> favoriteList, EventListener eventListener) {
        Realm realm = getRealm();
        DeleteListASyncTransaction deleteListASyncTransaction = new DeleteListASyncTransaction(this, favoriteList, eventListener);
        realm.executeTransactionAsync(deleteListASyncTransaction, deleteListASyncTransaction, deleteListASyncTransaction);
    }

    public Favorite newInstance() {
        // The ID is one past the current maximum and order copies it; the instance is not saved
        // until insertOrUpdate runs.
        Favorite dummy = new Favorite(nextId());
        dummy.setOrder(dummy.getFavoriteId());
        return dummy;
    }

    public Favorite newInstance(long id) {
        // The caller picks the ID; there is no check for an existing row, so insertOrUpdate
        // overwrites any favorite with that ID.
        Favorite dummy = new Favorite(id);
        dummy.setOrder(dummy.getFavoriteId());
        return dummy;
    }

    public Favorite insertNewInstance(EntityEditConsumer<Favorite> consumer) {
        return insertNewInstance(nextId(), consumer);
    }

    public Favorite insertNewInstance(long id, EntityEditConsumer<Favorite> consumer) {
        Favorite favorite = newInstance(id);

        // The consumer fills in fields before the single insertOrUpdate, so the favorite is saved
        // once with the caller's edits; Realm.insertOrUpdate returns nothing, so the returned
        // object is the unmanaged one that was built here.
        consumer.accept(favorite);

        insertOrUpdate(favorite);

        return favorite;
    }

    /**
     * お気に入りの件数を取得
     */
    public long getCount() {
        // Counts every favorite, checked or unchecked, unlike getCheckedCount.
        return where().count();
    }


    public long getCheckedCount() {
        return where()
                .equalTo("favoriteChecked", true)
                .count();
    }


    /**
     * チェック済みのお気に入り数が上限に達しているか判定
     */
    public boolean isFavoriteMax() {
        return getCheckedCount() >= FAVORITE_MAX;
    }

    private long nextId() {
        // max returns null on an empty table, so IDs start at 0; otherwise a maximum of 41 gives
        // 42.
        Number number = where().max("favoriteId");
        return (number == null) ? 0 : number.longValue() + 1;
    }


    private static class InsertASyncTransaction extends LongAsyncTransaction<FavoriteDAO> {

        private Favorite favorite;
        /**
         * The phrase ID is captured at construction and passed to the listener on both success and
         * failure.
         */
        private Long phraseId;
        private final EventListener eventListener;

        public InsertASyncTransaction(FavoriteDAO dao, Favorite favorite, EventListener eventListener) {
            super(dao);
            this.favorite = favorite;
            this.phraseId = favorite.getPhraseId();
            this.eventListener = eventListener;
        }

        @Override
        public void execute(FavoriteDAO dao) {
            // The favorite goes through touchOrUpdate first, then insertOrUpdate; the favorite ID
            // it returns becomes the transaction result.
            favorite= dao.touchOrUpdate(favorite);
            long result = dao.insertOrUpdate(favorite);
            setResult(result);
        }

        @Override
        public void onResult() {
            if (eventListener != null) {
                long id = getResult();
                DBResultType resultType = getResultType();
                // Success needs both a real ID (not -1) and a SUCCESS type; any other combination
                // goes to onFailure with the ID, the phrase ID and the type.
                if (id != -1 && resultType == DBResultType.SUCCESS) {
                    eventListener.onSuccess(id, phraseId);
                } else {
                    eventListener.onFailure(id, phraseId, resultType);
                }
            }
        }

    }

    private static class DeleteASyncTransaction extends LongAsyncTransaction<FavoriteDAO> {
        private final long favoriteId;
        private final EventListener eventListener;

        public DeleteASyncTransaction(FavoriteDAO dao, long id, EventListener eventListener) {
            // The ID is also given to the base constructor; execute sets a result only when the
            // delete throws.
            super(dao, id);
            this.favoriteId = id;
            this.eventListener = eventListener;
        }

        @Override
        public void execute(FavoriteDAO dao) {
            // Any Throwable from the delete becomes a -1 result with a mapped result type, so
            // onResult reports failure; it goes on to Realm, which cancels the delete.
            try {
                dao.deleteById(favoriteId);
            }catch (Throwable t){
                setResult(-1L);
                setResultType(DAOErrorHandler.getDBResultType(t));
                throw t;
            }

        }

        @Override
        public void onResult() {
            if (eventListener != null) {
                long id = getResult();
                DBResultType resultType = getResultType();
                if (id != -1 && resultType == DBResultType.SUCCESS) {
                    // Deletes have no phrase, so 0 stands in for the phrase ID in both callbacks.
                    eventListener.onSuccess(id, 0L);
                } else {
                    eventListener.onFailure(id, 0L, resultType);
                }
            }
        }
    }

    private static class DeleteListASyncTransaction extends LongAsyncTransaction<FavoriteDAO> {
        private final List<Long> favoritesList;
        private final EventListener eventListener;

        public DeleteListASyncTransaction(FavoriteDAO dao, List<Long> list, EventListener eventListener) {
            // Unlike the single delete, no ID is given to the base constructor.
            super(dao);
            this.favoritesList = list;
            this.eventListener = eventListener;
        }

        @Override
        public void execute(FavoriteDAO dao) {
            // Any Throwable from the bulk delete becomes a -1 result with a mapped result type, so
            // onResult reports failure; it goes on to Realm, which cancels the delete.
            try {
                dao.deleteByIds(favoritesList);
            }catch (Throwable t){
                setResult(-1L);
                setResultType(DAOErrorHandler.getDBResultType(t));
                throw t;
            }

        }

        @Override
        public void onResult() {
            if (eventListener != null) {
                long id = getResult();
                DBResultType resultType = getResultType();
                if (id != -1 && resultType == DBResultType.SUCCESS) {
                    eventListener.onSuccess(id, 0L);
                } else {
                    eventListener.onFailure(id, 0L, resultType);
                }
            }
        }
    }

    public void fixedPhrase(){
        Realm realm = getRealm();
        boolean activeTransaction = realm.isInTransaction();
        if (!activeTransaction) {
            realm.beginTransaction();
        }

        // Removes every favorite with phraseType 2 in one step, without the unlinking and text box
        // cleanup that deleteById performs.
        RealmResults<Favorite> entityList = realm.where(Favorite.class)
                .equalTo("phraseType", 2)
                .findAll();
        deleteAllFromRealm(entityList);

        if (!activeTransaction) {
            realm.commitTransaction();
        }
    }

    public void clearHistory(long favoriteId){
        Realm realm = getRealm();
        boolean activeTransaction = realm.isInTransaction();
        if (!activeTransaction) {
            realm.beginTransaction();
        }
        Favorite entity = where()
                .equalTo("favoriteId", favoriteId)
                .findFirst();

        // A missing favorite is ignored; otherwise both the history ID and the history object link
        // are cleared, so neither one still points at the old history.
        if(entity != null){
            entity.setHistoryId(-1L);
            entity.setHistory(null);
            realm.insertOrUpdate(entity);
        }

        if (!activeTransaction) {
            realm.commitTransaction();
        }
    }

    public void clearImageHistory(long favoriteId){
        Realm realm = getRealm();
        boolean activeTransaction = realm.isInTransaction();
        if (!activeTransaction) {
            realm.beginTransaction();
        }
        Favorite entity = where()
                .equalTo("favoriteId", favoriteId)
                .findFirst();
        // Clears both the image history ID and the object link; a missing favorite is ignored.
        if(entity != null){
            entity.setImageHistoryId(-1L);
            entity.setImageHistory(null);
            realm.insertOrUpdate(entity);
        }
        if (!activeTransaction) {
            realm.commitTransaction();
        }
    }


    public Favorite createFromImageHistory(Context context, ImageHistory imageHistory){

        // Builds a new favorite, not saved here, copied from an image history; the caller must
        // save it, for example through insertOrUpdate, which also stores its text boxes.
        Favorite entity = newInstance();
        entity.setFromLanguageId(imageHistory.getFromLanguageId());
        entity.setToLanguageId(imageHistory.getToLanguageId());
        entity.setCardType(10);
        entity.setOriginalPhraseAll(imageHistory.getOriginalPhraseAll());
        entity.setTranslatedPhraseAll(imageHistory.getTranslatedPhraseAll());

        entity.setCreateDate(imageHistory.getCreateDate());
        entity.setHorizontal(imageHistory.getHorizontal());
        entity.setOriginalImage(imageHistory.getOriginalImage());
        entity.setRegDateAll(imageHistory.getRegDateAll());
        entity.setScreenRotate(imageHistory.getScreenRotate());
        // The thumbnail is made from the original image, sized using the display metrics and the
        // smallest screen width in pixels.
        entity.setThumbnail(ImageUtil.createFavoritesThumbnail(
                imageHistory.getOriginalImage(),
                context.getResources().getDisplayMetrics(),
                ImageUtil.getSmallestScreenWidthPixel(context)));
        entity.setImageHistoryId(imageHistory.getImageHistoryId());
        entity.setImageHistory(imageHistory);

        int count = 0;

        List<TextBoxInfo> list = imageHistory.getImageRecognitionTextBoxInfoList();
        List<TextBoxInfo> textBoxList = new ArrayList<>();
        // When the image history carries no box list, the boxes are loaded by its ID; a null
        // Result gives an empty list, so no boxes are copied.
        if(list == null){
            Result<TextBoxInfo> infoResult = textBoxInfoDAO.findByImageHistoryId(imageHistory.getImageHistoryId());
            if(infoResult != null) {
                list = infoResult.getResults();
            }else{
                list = new ArrayList<>();
            }

        }
        for(TextBoxInfo info : list){
            // Each clone is cut loose from the image history (imageHistoryId -1) and its ID offset
            // by position: the first by 0, the second by 1, the third by 2.
            TextBoxInfo clone = textBoxInfoDAO.cloneNew(info);
            clone.setImageHistoryId(-1L);
            clone.setTextBoxInfoId(clone.getTextBoxInfoId()+count);
            count++;
            textBoxList.add(clone);
        }
        entity.setImageRecognitionTextBoxInfoList(textBoxList);

        return entity;
    }

    private static final int[][] DATABASE_UPGRADE_TABLE = {
            {0,   1,   2, 2, 2},
            {0,   0,   3, 3, 3},
            {0,   0,   0, 4, 4},
            {0,   0,   0, 0, 5},
            {0,   0,   0, 0, 0},

    };
    /**
     * Rows are indexed by version - 1 and columns by releaseId - 1; only entries equal to
     * DATABASE_INIT_TYPE_1 make updateClearAllPhraseRelation change any data.
     */
    private static final int[][] DATABASE_INIT_TABLE = {
            {0,   1,   1,   2},
            {0,   0,   1,   2},
            {0,   0,   0,   2},
            {0,   0,   0,   0},
    };
    private static final int DATABASE_INIT_NONE = 0;
    private static final int DATABASE_INIT_TYPE_1 = 1;
    private static final int DATABASE_INIT_TYPE_2 = 2;
    private static final int DATABASE_UPGRADE_NONE = 0;
    private static final int DATABASE_UPGRADE_TYPE_1 = 1;
    private static final int DATABASE_UPGRADE_TYPE_2 = 2;
    private static final int DATABASE_UPGRADE_TYPE_3 = 3;
    private static final int DATABASE_UPGRADE_TYPE_4 = 4;
    private static final int DATABASE_UPGRADE_TYPE_5 = 5;

    /**
     * DB初期化テーブルがTYPE_1の場合、お気に入りと履歴の定型文関連IDをクリアする
     */
    public DBResultType updateClearAllPhraseRelation(int version, int releaseId) {
        // A version above the row count of 4 needs no change and reports success; version and
        // releaseId must both be at least 1.
        if (version > DATABASE_INIT_TABLE.length) {
            return DBResultType.SUCCESS;
        }
        //RELEASE_IDがテーブル外の場合はテーブル内の最大値を指定する
        if (releaseId > DATABASE_INIT_TABLE[0].length) {
            // For example, a releaseId of 9 becomes 4 and reads the last column.
            releaseId = DATABASE_INIT_TABLE[0].length;
        }
        // Example: version 1 with releaseId 3 reads row 0, column 2, which is 1 (TYPE_1), so
        // phrase links are cleared; version 2 with releaseId 1 reads 0 and returns success at
        // once.
        if (DATABASE_INIT_TABLE[version-1][releaseId -1] != DATABASE_INIT_TYPE_1){
            return DBResultType.SUCCESS;

        }

        // Both lists are loaded before either is changed; favorites are saved first, so a failed
        // history load returns its error type after the favorites have already lost their phrase
        // and subcategory IDs.
        Result<Favorite> all = findAll();
        Result<History> history = historyDAO.findAll();

        if(all != null && history != null){
            if(all.getType() == DBResultType.SUCCESS) {
                List<Favorite> list = all.getResults();

                for (Favorite item : list) {
                    item.setSubCategoryId(-1L);
                    item.setPhraseId(-1L);
                }
                update(list);
                if(history.getType() == DBResultType.SUCCESS) {
                    List<History> historyList = history.getResults();
                    for (History item : historyList) {
                        item.setSubCategoryId(-1L);
                    }
                    historyDAO.update(historyList);
                }else{
                    return history.getType();
                }
            }else{
                return all.getType();
            }
        }else{
            return DBResultType.ERROR_OTHER;
        }

        return DBResultType.SUCCESS;
    }


    /**
     * チェック済みのお気に入りとして存在するか判定する
     */
    public boolean isAliveFavorite(long favoriteId){
        // True only when the favorite exists and is checked; an unchecked favorite, the kind
        // physicalDelete removes, counts as not alive.
        return where().equalTo("favoriteId", favoriteId)
                .equalTo("favoriteChecked", true)
                .count() > 0;
    }

}
