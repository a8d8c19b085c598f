/*
 * Persists MultiLanguageTranslation rows in a Realm: it hands out ids, looks rows up by id or by
 * download, and writes and deletes them. Each constructor ends at the holder-taking one, which
 * registers this DAO in the DAOHolder under its own class. Write methods join a transaction the
 * caller already has open. They begin and commit one themselves only when none is open, so a
 * caller can group several writes in one transaction.
 */
package com.ixvano.android.voicetranslation.database.dao;

import com.ixvano.android.voicetranslation.database.DAOErrorHandler;
import com.ixvano.android.voicetranslation.database.Result;
import com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.exceptions.RealmError;

public class MultiLanguageTranslationDAO extends DAO<MultiLanguageTranslation> {

    public MultiLanguageTranslationDAO() {
        this(Realm.getDefaultInstance());
    }

    public MultiLanguageTranslationDAO(Realm realm) {
        this(new DAOHolder(realm));
    }

    MultiLanguageTranslationDAO(DAOHolder holder) {
        super(MultiLanguageTranslation.class, holder);
        holder.put(MultiLanguageTranslationDAO.class, this);
    }

    public MultiLanguageTranslation newInstance() {
        return new MultiLanguageTranslation(this.nextId());
    }

    public MultiLanguageTranslation newInstance(long id) {
        return new MultiLanguageTranslation(id);
    }

    public MultiLanguageTranslation newInstance(final MultiLanguageTranslation model) {
        return new MultiLanguageTranslation(this.nextId(), model);
    }

    public MultiLanguageTranslation newInstance(long id, final MultiLanguageTranslation model) {
        return new MultiLanguageTranslation(id, model);
    }

    /**
     * The next id is the largest stored multiLanguageTranslationId plus one, or 0 when the table
     * is empty; with ids 0, 3 and 7 stored it returns 8. No id is reserved until a row with it is
     * written, so two calls made before any insert return the same value.
     */
    public long nextId() {
        final Number number = where().max("multiLanguageTranslationId");
        return (number == null) ? 0L : number.longValue() + 1;
    }

    public long getCount() {
        return where().count();
    }

    public MultiLanguageTranslation findBy(long id) {
        return detach(where().equalTo("multiLanguageTranslationId", id).findFirst());
    }

    /**
     * Realm errors are not thrown here; they come back as a failed Result built by
     * DAOErrorHandler.
     */
    public Result<MultiLanguageTranslation> findByDownloadId(long id) {
        try {
            return Result.create(detach(where().equalTo("downloadDataId", id).findAll()));
        } catch (RealmError ex) {
            return DAOErrorHandler.convertDBError(ex);
        }
    }

    public void update(final MultiLanguageTranslation model) {
        final Realm realm = getRealm();
        final boolean inTransaction = realm.isInTransaction();
        if (!inTransaction) {
            realm.beginTransaction();
        }

        realm.insertOrUpdate(model);

        if (!inTransaction) {
            realm.commitTransaction();
        }
    }

    public void insert(final MultiLanguageTranslation model) {
        final Realm realm = getRealm();
        final boolean inTransaction = realm.isInTransaction();
        if (!inTransaction) {
            realm.beginTransaction();
        }

        // The flag tells insertOrCancel whether this method opened the transaction itself.
        insertOrCancel(realm, !inTransaction, model);

        if (!inTransaction) {
            realm.commitTransaction();
        }
    }

    public void deleteByDownloadDataId(long downloadDataId) {
        final Realm realm = getRealm();
        final boolean inTransaction = realm.isInTransaction();
        if (!inTransaction) {
            realm.beginTransaction();
        }

        // The query and the delete run inside the write transaction because Realm allows deletes
        // only there; when no row has this downloadDataId, the table is left unchanged.
        final RealmResults<MultiLanguageTranslation> results = where()
                .equalTo("downloadDataId", downloadDataId).findAll();
        results.deleteAllFromRealm();

        if (!inTransaction) {
            realm.commitTransaction();
        }
    }
}
