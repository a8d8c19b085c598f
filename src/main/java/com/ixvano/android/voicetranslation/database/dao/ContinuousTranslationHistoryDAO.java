/*
 * Stores continuous-translation histories and their results, numbering each new history and result
 * one past the largest id already stored. The Realm is chosen on every getRealm call: without a
 * context it is the holder's Realm, and with one the subscription check picks between that Realm
 * and a single static in-memory Realm. The write methods and newContinuousResultInstance take
 * their Realm from getRealm, so setContext decides where they write, and each write joins an open
 * transaction or opens and commits its own.
 */
package com.ixvano.android.voicetranslation.database.dao;

import android.content.Context;

import com.ixvano.android.voicetranslation.database.dao.interfaces.IContinuousHistoryDAO;
import com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationHistory;
import com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationResult;
import com.ixvano.android.voicetranslation.database.entity.interfaces.IContinuousHistory;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

/**
 * Continuous Translation History DAO. The histories and their results live in the same Realm.
 */
public class ContinuousTranslationHistoryDAO extends DAO<ContinuousTranslationHistory>
        implements IContinuousHistoryDAO {

    /**
     * Shared by all instances and created once, by the first constructor to run. Being in-memory,
     * its contents are not written to disk.
     */
    private static Realm inMemoryRealm = null;
    /**
     * Null by default, so getRealm returns the holder's Realm until setContext is called.
     */
    private Context mContext = null;

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    ContinuousTranslationHistoryDAO(DAOHolder holder) {
        super(ContinuousTranslationHistory.class, holder);
        holder.put(ContinuousTranslationHistoryDAO.class, ContinuousTranslationHistoryDAO.this);

        // Only the first constructor to run builds the in-memory Realm; every later instance
        // reuses it.
        if (inMemoryRealm == null) {
            inMemoryRealm = Realm.getInstance(new RealmConfiguration.Builder()
                    .name("continuous-translation-historydb.realm")
                    .schemaVersion(5L)
                    .inMemory()
                    .build());
        }
    }

    public ContinuousTranslationHistoryDAO() {
        this(Realm.getDefaultInstance());
    }

    public ContinuousTranslationHistoryDAO(Realm realm) {
        this(new DAOHolder(realm));
    }

    /**
     * Without a context, the holder's realm is used. With one, history goes to the in-memory realm
     * unless checkUseHistoryContinuous returns 1.
     */
    @Override
    public Realm getRealm() {
        if (mContext == null) {
            return super.getRealm();
        }

        // Only the value 1 selects the persistent Realm; any other value sends history to the
        // in-memory Realm.
        int type = SubscriptionUtils.checkUseHistoryContinuous(mContext);
        if (type != 1) {
            return inMemoryRealm;
        } else {
            return super.getRealm();
        }
    }

    public ContinuousTranslationHistory newInstance(int languageCodeFirst, int languageCodeSecond) {
        return new ContinuousTranslationHistory(nextId(), languageCodeFirst, languageCodeSecond);
    }

    /**
     * A result numbered one past the largest stored result id, in the realm this DAO writes to.
     */
    public ContinuousTranslationResult newContinuousResultInstance() {
        // Counts results in the Realm that getRealm chooses now; with no stored result the first
        // id is 0.
        final Number number = getRealm().where(ContinuousTranslationResult.class).max("historyResultId");
        return new ContinuousTranslationResult((number == null) ? 0L : number.longValue() + 1);
    }

    private long nextId() {
        // A largest stored historyId of 7 gives 8; an empty table gives 0.
        final Number number = where().max("historyId");
        return (number == null) ? 0L : number.longValue() + 1;
    }

    @Override
    public List<? extends IContinuousHistory> findAll() {
        // Sorted by historyId ascending before being passed through detach.
        final RealmResults<ContinuousTranslationHistory> results = where()
                .findAll().sort("historyId", Sort.ASCENDING);
        return detach(results);
    }

    @Override
    public ContinuousTranslationHistory findBy(final long historyId) {
        return detach(where().equalTo("historyId", historyId).findFirst());
    }

    public void insert(final ContinuousTranslationHistory history) {
        final Realm realm = getRealm();
        final boolean inTransaction = realm.isInTransaction();
        if (!inTransaction) {
            realm.beginTransaction();
        }

        // insert, unlike update below, does not write over a stored history with the same key.
        realm.insert(history);
        if (!inTransaction) {
            realm.commitTransaction();
        }
    }

    public void update(final ContinuousTranslationHistory history) {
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

    /**
     * Deletes the history and its results.
     */
    @Override
    public void delete(final long historyId) {
        final Realm realm = getRealm();
        final boolean inTransaction = realm.isInTransaction();
        if (!inTransaction) {
            realm.beginTransaction();
        }

        // The history's results are deleted first, because once the history itself is deleted its
        // result list can no longer be read.
        final ContinuousTranslationHistory history = where().equalTo("historyId", historyId).findFirst();
        if (history != null) {
            if (history.getTranslationResultsRealmList() != null) {
                history.getTranslationResultsRealmList().deleteAllFromRealm();
            }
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

        // Deletes every stored result, including any not linked to a history, then every history.
        realm.where(ContinuousTranslationResult.class).findAll().deleteAllFromRealm();
        where().findAll().deleteAllFromRealm();
        if (!inTransaction) {
            realm.commitTransaction();
        }
    }
}
