/*
 * Reads and writes TextBoxInfo rows in Realm, each keyed by textBoxInfoId and linked to an image
 * history id and a favorite id. List lookups pass results through detach and Result.create and
 * turn a RealmError into DAOErrorHandler's result. Most writes join the caller's open transaction
 * or begin and commit their own. New records take an id one above the stored maximum and are
 * either filled through an EntityEditConsumer before insert or copied from an existing record by
 * cloneNew.
 */
package com.ixvano.android.voicetranslation.database.dao;

import com.ixvano.android.voicetranslation.database.DAOErrorHandler;
import com.ixvano.android.voicetranslation.database.EntityEditConsumer;
import com.ixvano.android.voicetranslation.database.Result;
import com.ixvano.android.voicetranslation.database.entity.TextBoxInfo;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.exceptions.RealmError;

public class TextBoxInfoDAO extends DAO<TextBoxInfo> {

    public TextBoxInfoDAO() {
        this(Realm.getDefaultInstance());
    }

    public TextBoxInfoDAO(Realm realm) {
        this(new DAOHolder(realm));
    }

    /**
     * Registers this instance in the holder keyed by TextBoxInfoDAO.class.
     */
    TextBoxInfoDAO(DAOHolder holder) {
        super(TextBoxInfo.class, holder);
        holder.put(TextBoxInfoDAO.class, this);
    }

    public TextBoxInfo findBy(long textBoxInfoId) {
        // findFirst yields null when no row has this id, and that is what detach then receives.
        return detach(where().equalTo("textBoxInfoId", textBoxInfoId).findFirst());
    }

    public Result<TextBoxInfo> findByImageHistoryId(long imageHistoryId) {
        try {
            return Result.create(detach(where().equalTo("imageHistoryId", imageHistoryId).findAll()));
        } catch (RealmError e) {
            return DAOErrorHandler.convertDBError(e);
        }
    }

    public Result<TextBoxInfo> findByFavoriteId(long favoriteId) {
        try {
            return Result.create(detach(where().equalTo("favoriteId", favoriteId).findAll()));
        } catch (RealmError e) {
            return DAOErrorHandler.convertDBError(e);
        }
    }

    public void update(TextBoxInfo textBoxInfo) {
        final Realm realm = getRealm();
        final boolean hasTx = realm.isInTransaction();

        if (!hasTx) {
            realm.beginTransaction();
        }

        realm.insertOrUpdate(textBoxInfo);

        if (!hasTx) {
            realm.commitTransaction();
        }
    }

    /**
     * Unlike update, hands the record to insertOrCancel together with whether this method owns the
     * transaction (!hasTx).
     */
    public void insert(TextBoxInfo textBoxInfo) {
        final Realm realm = getRealm();
        final boolean hasTx = realm.isInTransaction();

        if (!hasTx) {
            realm.beginTransaction();
        }

        insertOrCancel(realm, !hasTx, textBoxInfo);

        if (!hasTx) {
            realm.commitTransaction();
        }
    }

    /**
     * A favoriteId of -1 marks rows tied to no favorite; only those rows are removed. Transaction
     * handling goes through the superclass helpers rather than the hasTx pattern.
     */
    public void deleteAllWithoutFavorite() {
        final Realm realm = getRealm();
        startTransactionRealm(realm);
        final RealmResults<TextBoxInfo> textBoxInfoRealmResults = where().equalTo("favoriteId", -1L).findAll();
        textBoxInfoRealmResults.deleteAllFromRealm();
        commitTransactionRealm(realm);
    }

    public void deleteAll() {
        final Realm realm = getRealm();
        startTransactionRealm(realm);
        final RealmResults<TextBoxInfo> textBoxInfoRealmResults = where().findAll();
        textBoxInfoRealmResults.deleteAllFromRealm();
        commitTransactionRealm(realm);
    }

    public void deleteByImageId(long imageHistoryId) {
        final Realm realm = getRealm();
        final boolean hasTx = realm.isInTransaction();

        if (!hasTx) {
            realm.beginTransaction();
        }

        final RealmResults<TextBoxInfo> deleteInfos = where().equalTo("imageHistoryId", imageHistoryId).findAll();
        deleteInfos.deleteAllFromRealm();

        if (!hasTx) {
            realm.commitTransaction();
        }
    }

    /**
     * Removes, in one query, the rows whose imageHistoryId is any of the given ids.
     */
    public void deleteByImageIds(Long[] imageHistoryIds) {
        final Realm realm = getRealm();
        final boolean hasTx = realm.isInTransaction();

        if (!hasTx) {
            realm.beginTransaction();
        }

        final RealmResults<TextBoxInfo> deleteInfos = where().in("imageHistoryId", imageHistoryIds).findAll();
        deleteInfos.deleteAllFromRealm();

        if (!hasTx) {
            realm.commitTransaction();
        }
    }

    public void deleteByFavoriteId(long favoriteId) {
        final Realm realm = getRealm();
        final boolean hasTx = realm.isInTransaction();

        if (!hasTx) {
            realm.beginTransaction();
        }

        final RealmResults<TextBoxInfo> deleteInfos = where().equalTo("favoriteId", favoriteId).findAll();
        deleteInfos.deleteAllFromRealm();

        if (!hasTx) {
            realm.commitTransaction();
        }
    }

    /**
     * Builds an unsaved record; nothing is written until insert or update.
     */
    public TextBoxInfo newInstance() {
        return new TextBoxInfo(nextId());
    }

    public TextBoxInfo newInstance(long id) {
        return new TextBoxInfo(id);
    }

    public TextBoxInfo insertNewInstance(EntityEditConsumer<TextBoxInfo> editConsumer) {
        return insertNewInstance(nextId(), editConsumer);
    }

    /**
     * The consumer fills the record before insert, so the stored row holds its edits; the same
     * object is returned.
     */
    public TextBoxInfo insertNewInstance(long id, EntityEditConsumer<TextBoxInfo> editConsumer) {
        final TextBoxInfo record = newInstance(id);
        editConsumer.accept(record);
        insert(record);
        return record;
    }

    public TextBoxInfo cloneNew(TextBoxInfo record) {
        return cloneNew(nextId(), record);
    }

    /**
     * Copies phrases, bounds and registration date only; imageHistoryId and favoriteId are not set
     * here, and the clone is not saved.
     */
    public TextBoxInfo cloneNew(long id, TextBoxInfo record) {
        final TextBoxInfo cloned = new TextBoxInfo(id);
        cloned.setOriginalPhrase(record.getOriginalPhrase());
        cloned.setTranslatedPhrase(record.getTranslatedPhrase());
        cloned.setLeft(record.getLeft());
        cloned.setTop(record.getTop());
        cloned.setRight(record.getRight());
        cloned.setBottom(record.getBottom());
        cloned.setRegDate(record.getRegDate());
        return cloned;
    }

    public long getCount(){
        return where().count();
    }

    /**
     * One above the largest stored textBoxInfoId, or 0 if none; unsaved instances do not count, so
     * two newInstance calls before any insert share an id.
     */
    private long nextId() {
        Number maxId = where().max("textBoxInfoId");
        return maxId == null ? 0 : maxId.longValue() + 1;
    }
}
