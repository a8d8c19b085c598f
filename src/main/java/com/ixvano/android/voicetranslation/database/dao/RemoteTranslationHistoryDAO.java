/*
 * Stores remote translation histories and their RemoteTranslationResult children. Each call
 * chooses between the DAO's normal Realm and one in-memory Realm shared by every instance.
 * getRealm makes that choice from the Context given to setContext and from
 * SubscriptionUtils.checkUseHistoryPhone; without a Context, the normal Realm is used. Writes join
 * a transaction the caller has open and otherwise open and commit their own. New result instances
 * and result deletes go through resultDAO.
 */
package com.ixvano.android.voicetranslation.database.dao;

import android.content.Context;

import com.ixvano.android.voicetranslation.database.dao.interfaces.IContinuousHistoryDAO;
import com.ixvano.android.voicetranslation.database.entity.RemoteTranslationHistory;
import com.ixvano.android.voicetranslation.database.entity.RemoteTranslationResult;
import com.ixvano.android.voicetranslation.database.entity.interfaces.IContinuousHistory;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

/**
 * Remote Translation History DAO.
 */
public class RemoteTranslationHistoryDAO extends DAO<RemoteTranslationHistory>
        implements IContinuousHistoryDAO {

    /**
     * Built with its own DAOHolder on the default Realm instance, separate from this DAO's holder.
     */
    private RemoteTranslationResultDAO resultDAO = new RemoteTranslationResultDAO();
    /**
     * Static, so the first constructed instance creates it and every later instance reuses it for
     * the life of the process. Being an in-memory Realm, its data is never written to disk.
     */
    private static Realm inMemoryRealm = null;
    private Context mContext = null;

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    RemoteTranslationHistoryDAO(DAOHolder holder) {
        super(RemoteTranslationHistory.class, holder);
        holder.put(RemoteTranslationHistoryDAO.class, RemoteTranslationHistoryDAO.this);

        if (inMemoryRealm == null) {
            inMemoryRealm = Realm.getInstance(new RealmConfiguration.Builder()
                    .name("remote-translation-historydb.realm")
                    .schemaVersion(5L)
                    .inMemory()
                    .build());
        }
    }

    public RemoteTranslationHistoryDAO() {
        this(Realm.getDefaultInstance());
    }

    public RemoteTranslationHistoryDAO(Realm realm) {
        this(new DAOHolder(realm));
    }

    @Override
    public Realm getRealm() {
        if (mContext == null) {
            return super.getRealm();
        }

        // Only type 1 keeps history in the normal Realm; any other value sends reads and writes to
        // the in-memory Realm. The type is checked again on every call, so a change switches
        // realms between calls.
        int type = SubscriptionUtils.checkUseHistoryPhone(mContext);
        if (type != 1) {
            return inMemoryRealm;
        } else {
            return super.getRealm();
        }
    }

    public RemoteTranslationHistory newInstance(int languageCodeFirst, int languageCodeSecond) {
        return new RemoteTranslationHistory(nextId(), languageCodeFirst, languageCodeSecond);
    }

    public RemoteTranslationResult newRemoteResultInstance() {
        return resultDAO.newInstance();
    }

    /**
     * The next id is the largest historyId plus one, or 0 when the table is empty; with ids 2 and
     * 5 stored it returns 6.
     */
    private long nextId() {
        final Number number = where().max("historyId");
        return (number == null) ? 0L : number.longValue() + 1;
    }

    @Override
    public List<? extends IContinuousHistory> findAll() {
        // Sorted oldest first by historyId.
        final RealmResults<RemoteTranslationHistory> results = where()
                .findAll().sort("historyId", Sort.ASCENDING);
        return detach(results);
    }

    @Override
    public RemoteTranslationHistory findBy(final long historyId) {
        return detach(where().equalTo("historyId", historyId).findFirst());
    }

    public void insert(final RemoteTranslationHistory history) {
        final Realm realm = getRealm();
        final boolean inTransaction = realm.isInTransaction();
        if (!inTransaction) {
            realm.beginTransaction();
        }

        realm.insert(history);
        if (!inTransaction) {
            realm.commitTransaction();
        }
    }

    public void update(final RemoteTranslationHistory history) {
        final Realm realm = getRealm();
        final boolean inTransaction = realm.isInTransaction();
        if (!inTransaction) {
            realm.beginTransaction();
        }

        realm.insertOrUpdate(history);
        if (!inTransaction) {
            realm.commitTransaction();
        }
    }

    @Override
    public void delete(final long historyId) {
        final Realm realm = getRealm();
        final boolean inTransaction = realm.isInTransaction();
        if (!inTransaction) {
            realm.beginTransaction();
        }

        // The linked results are deleted before the history, because the list can no longer be
        // read from a history once it has been removed from the Realm. A historyId that is not
        // stored does nothing.
        final RemoteTranslationHistory history = where().equalTo("historyId", historyId).findFirst();
        if (history != null) {
            resultDAO.delete(history.getTranslationResultsRealmList());
            history.deleteFromRealm();
        }

        if (!inTransaction) {
            realm.commitTransaction();
        }
    }

    @Override
    public void deleteAll() {
        final Realm realm = getRealm();
        final boolean inTransaction = realm.isInTransaction();
        if (!inTransaction) {
            realm.beginTransaction();
        }

        // Every RemoteTranslationResult in this realm is removed, not only those linked to a
        // history.
        final RealmResults<RemoteTranslationHistory> results = where().findAll();
        // Both deletes share one transaction, so they are committed together.
        realm.delete(RemoteTranslationResult.class);
        results.deleteAllFromRealm();
        if (!inTransaction) {
            realm.commitTransaction();
        }
    }

}
