/*
 * Reads and writes Notification rows in a Realm, limiting most reads to a display window built by
 * getQueryWithInPeriod. Reads are sorted by messageId descending and wrapped in Result, with Realm
 * errors mapped by DAOErrorHandler instead of thrown. Write methods open their own transaction
 * only when the caller has none and commit it on success. If a RealmError leaves that transaction
 * open, they cancel it in finally and report the error as a DBResultType. A transaction the caller
 * opened is never committed or cancelled here. Message 1 is always listed and is never removed by
 * deleteNotification.
 */
package com.ixvano.android.voicetranslation.database.dao;

import com.ixvano.android.voicetranslation.database.DAOErrorHandler;
import com.ixvano.android.voicetranslation.database.DBResultType;
import com.ixvano.android.voicetranslation.database.Result;
import com.ixvano.android.voicetranslation.database.entity.Notification;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmError;

import java.util.Date;
import java.util.List;

/**
 * Notification DAO.
 */
public class NotificationDAO extends DAO<Notification> {

    public NotificationDAO() {
        this(Realm.getDefaultInstance());
    }

    public NotificationDAO(Realm realm) {
        this(new DAOHolder(realm));
    }

    NotificationDAO(DAOHolder holder) {
        super(Notification.class, holder);
        holder.put(NotificationDAO.class, NotificationDAO.this);
    }

    public Result<Notification> findAll() {
        try {
            // Newest first: the highest messageId comes at index 0.
            final RealmResults<Notification> results = where().findAll().sort("messageId", Sort.DESCENDING);
            return Result.create(detach(results));
        } catch (RealmError ex) {
            return DAOErrorHandler.convertDBError(ex);
        }
    }

    public Notification findBy(long messageId) {
        return detach(where().equalTo("messageId", messageId).findFirst());
    }

    public Result<Notification> getNotificationList() {
        try {
            return Result.create(detach(getQueryWithInPeriod().findAll().sort("messageId", Sort.DESCENDING)));
        } catch (RealmError ex) {
            return DAOErrorHandler.convertDBError(ex);
        }
    }

    public long getCount() {
        return where().count();
    }

    public long getNotificationCount() {
        return getQueryWithInPeriod().count();
    }

    /**
     * Counts in-window notifications whose displayedFlg is still 0, that is, not yet marked by
     * changeNotificationDisplayedFlag.
     */
    public long getNewNotificationCount() {
        return getQueryWithInPeriod()
                .equalTo("displayedFlg", 0).count();
    }

    /**
     * Returns -1 rather than 0 for an empty table, so a stored messageId of 0 stays
     * distinguishable from having no messages.
     */
    public long getLatestMessageId() {
        final Number number = where().max("messageId");
        return (number == null) ? -1 : number.longValue();
    }

    /**
     * Sets displayedFlg to 1 on every in-window notification and writes the list back. The
     * returned type comes from the read; a failed write through insertOrUpdate does not change it.
     * When the read fails, nothing is written.
     */
    public DBResultType changeNotificationDisplayedFlag() {
        final Result<Notification> result = getNotificationList();
        if (result.getType() == DBResultType.SUCCESS) {
            final List<Notification> list = result.getResults();
            for (final Notification notification : list) {
                notification.setDisplayedFlg(1);
            }

            insertOrUpdate(list);
        }

        return result.getType();
    }

    public DBResultType insertOrUpdate(List<Notification> list) {
        DBResultType result = DBResultType.SUCCESS;
        final Realm realm = getRealm();
        final boolean inTransaction = realm.isInTransaction();
        try {
            if (!inTransaction) {
                realm.beginTransaction();
            }

            realm.insertOrUpdate(list);
            if (!inTransaction) {
                realm.commitTransaction();
            }
        } catch (RealmError ex) {
            result = DAOErrorHandler.getDBResultType(ex);
        } finally {
            // The transaction is still open here only if an error skipped the commit, and
            // cancelling it undoes the partial write.
            if (!inTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }
        return result;
    }

    public DBResultType insertOrUpdate(final Notification notification) {
        DBResultType result = DBResultType.SUCCESS;
        final Realm realm = getRealm();
        final boolean inTransaction = realm.isInTransaction();
        try {
            if (!inTransaction) {
                realm.beginTransaction();
            }

            realm.insertOrUpdate(notification);
            if (!inTransaction) {
                realm.commitTransaction();
            }
        } catch (RealmError ex) {
            result = DAOErrorHandler.getDBResultType(ex);
        } finally {
            if (!inTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }
        return result;
    }

    public DBResultType deleteById(long messageId) {
        DBResultType result = DBResultType.SUCCESS;
        final Realm realm = getRealm();
        final boolean inTransaction = realm.isInTransaction();
        try {
            if (!inTransaction) {
                realm.beginTransaction();
            }

            // Deleting a messageId that is not stored is not an error and returns SUCCESS.
            final Notification notification = where().equalTo("messageId", messageId).findFirst();
            if (notification != null) {
                notification.deleteFromRealm();
            }
            if (!inTransaction) {
                realm.commitTransaction();
            }
        } catch (RealmError ex) {
            result = DAOErrorHandler.getDBResultType(ex);
        } finally {
            if (!inTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }
        return result;
    }

    public DBResultType deleteByIds(List<Long> messageIds) {
        DBResultType result = DBResultType.SUCCESS;
        final Realm realm = getRealm();
        final boolean inTransaction = realm.isInTransaction();
        try {
            if (!inTransaction) {
                realm.beginTransaction();
            }

            // toArray fills the presized Long array for the in() query, and every stored message
            // whose id appears in the list is removed.
            final Long[] array = new Long[messageIds.size()];
            where().in("messageId", messageIds.toArray(array))
                    .findAll().deleteAllFromRealm();
            if (!inTransaction) {
                realm.commitTransaction();
            }
        } catch (RealmError ex) {
            result = DAOErrorHandler.getDBResultType(ex);
        } finally {
            if (!inTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }
        return result;
    }

    /**
     * Delete records which have ended or started more than 90 days ago, except message 1.
     */
    public DBResultType deleteNotification() {
        DBResultType result = DBResultType.SUCCESS;
        final Realm realm = getRealm();
        final boolean inTransaction = realm.isInTransaction();
        try {
            if (!inTransaction) {
                realm.beginTransaction();
            }

            // A row is deleted unless its endDate is after now and its startDate is no more than
            // 90 days old. For example, a message that started 100 days ago and ends tomorrow is
            // deleted, and so is one that ended yesterday. One that starts next week and ends next
            // month is kept.
            final long now = System.currentTimeMillis();
            final Date nowDate = new Date(now);
            // 7776000000 ms is 90 × 86,400,000 ms, so oldDate is 90 days before now.
            final Date oldDate = new Date(now - 7776000000L);
            where().not().beginGroup()
                    .greaterThan("endDate", nowDate)
                    .greaterThanOrEqualTo("startDate", oldDate)
                    .endGroup()
                    .notEqualTo("messageId", 1)
                    .findAll().deleteAllFromRealm();
            if (!inTransaction) {
                realm.commitTransaction();
            }
        } catch (RealmError ex) {
            result = DAOErrorHandler.getDBResultType(ex);
        } finally {
            if (!inTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }
        return result;
    }

    /**
     * Message 1 always matches. Any other message matches only when it has started (startDate at
     * or before now), has not ended (endDate after now) and started no more than 90 days ago. For
     * example, a message that started 10 days ago and ends next week matches; one that started 91
     * days ago does not, even while still running. The current time is read on every call, so the
     * window moves with the clock.
     */
    private RealmQuery<Notification> getQueryWithInPeriod() {
        final long now = System.currentTimeMillis();
        final Date nowDate = new Date(now);
        final Date oldDate = new Date(now - 7776000000L);
        return where()
                .beginGroup()
                .equalTo("messageId", 1)
                .or()
                .beginGroup()
                .lessThanOrEqualTo("startDate", nowDate)
                .greaterThan("endDate", nowDate)
                .greaterThanOrEqualTo("startDate", oldDate)
                .endGroup()
                .endGroup();
    }
}
