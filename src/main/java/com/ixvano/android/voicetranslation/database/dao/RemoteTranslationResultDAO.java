/*
 * Creates, writes and deletes RemoteTranslationResult rows, assigning ids from the stored maximum.
 * Each write joins a transaction the caller already has open and otherwise opens and commits one
 * itself. RemoteTranslationHistoryDAO relies on this to delete a history's results inside its own
 * transaction.
 */
package com.ixvano.android.voicetranslation.database.dao;

import com.ixvano.android.voicetranslation.database.entity.RemoteTranslationResult;

import io.realm.Realm;
import io.realm.RealmList;

/**
 * Remote Translation Result DAO.
 */
public class RemoteTranslationResultDAO extends DAO<RemoteTranslationResult> {

    public RemoteTranslationResultDAO() {
        this(Realm.getDefaultInstance());
    }

    public RemoteTranslationResultDAO(Realm realm) {
        this(new DAOHolder(realm));
    }

    RemoteTranslationResultDAO(DAOHolder holder) {
        super(RemoteTranslationResult.class, holder);
        holder.put(RemoteTranslationResultDAO.class, RemoteTranslationResultDAO.this);
    }

    public RemoteTranslationResult newInstance() {
        return new RemoteTranslationResult(nextId());
    }

    /**
     * The next id is the largest historyResultId plus one, or 0 when none exist; with ids 0 and 1
     * stored it returns 2.
     */
    private long nextId() {
        final Number number = where().max("historyResultId");
        return (number == null) ? 0L : number.longValue() + 1;
    }

    public void insert(final RemoteTranslationResult result) {
        final Realm realm = getRealm();
        final boolean inTransaction = realm.isInTransaction();
        if (!inTransaction) {
            realm.beginTransaction();
        }

        realm.insert(result);
        if (!inTransaction) {
            realm.commitTransaction();
        }
    }

    public void update(final RemoteTranslationResult result) {
        final Realm realm = getRealm();
        final boolean inTransaction = realm.isInTransaction();
        if (!inTransaction) {
            realm.beginTransaction();
        }

        realm.insertOrUpdate(result);
        if (!inTransaction) {
            realm.commitTransaction();
        }
    }

    /**
     * results must be a Realm-managed list, such as a history's result list; every object in it is
     * removed from the Realm.
     */
    public void delete(final RealmList<RemoteTranslationResult> results) {
        final Realm realm = getRealm();
        final boolean inTransaction = realm.isInTransaction();
        if (!inTransaction) {
            realm.beginTransaction();
        }

        results.deleteAllFromRealm();
        if (!inTransaction) {
            realm.commitTransaction();
        }
    }

    /**
     * Unlike delete, this removes every result row, including ones no history links to.
     */
    public void deleteAll() {
        final Realm realm = getRealm();
        final boolean inTransaction = realm.isInTransaction();
        if (!inTransaction) {
            realm.beginTransaction();
        }

        where().findAll().deleteAllFromRealm();
        if (!inTransaction) {
            realm.commitTransaction();
        }
    }
}
