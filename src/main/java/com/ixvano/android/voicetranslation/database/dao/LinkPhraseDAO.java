/*
 * Persists LinkPhrase rows in Realm: reads return detached copies, and writes return a Result
 * carrying a DBResultType. Each write joins an open transaction or opens and commits its own, and
 * DAOErrorHandler turns a RealmError into an error Result. Update and delete report ERROR_OTHER
 * when the id has no row. Ids are set by the caller, and getNextPrimaryId gives the next free one.
 */
package com.ixvano.android.voicetranslation.database.dao;

import com.ixvano.android.voicetranslation.database.DAOErrorHandler;
import com.ixvano.android.voicetranslation.database.DBResultType;
import com.ixvano.android.voicetranslation.database.Result;
import com.ixvano.android.voicetranslation.database.entity.LinkPhrase;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmError;

public class LinkPhraseDAO extends DAO<LinkPhrase> {

    public LinkPhraseDAO() {
        this(Realm.getDefaultInstance());
    }

    public LinkPhraseDAO(Realm realm) {
        this(new DAOHolder(realm));
    }

    /**
     * Registers this instance in the holder under its class.
     */
    public LinkPhraseDAO(DAOHolder dao) {
        super(LinkPhrase.class, dao);
        dao.put(LinkPhraseDAO.class, this);
    }

    /**
     * Sorted by sortId, lowest first; a RealmError becomes an error Result.
     */
    public Result<LinkPhrase> findAll() {
        try {
            return Result.create(
                    detach(where().findAll().sort("sortId", Sort.ASCENDING)));
        }catch (RealmError e) {
            return DAOErrorHandler.convertDBError(e);
        }
    }

    public LinkPhrase findBy(long entityId) {
        return detach(
                where()
                        .equalTo("linkPhraseId", entityId)
                        .findFirst());
    }

    public long getCount() {
        return where().count();
    }

    public Result<LinkPhrase> insert(LinkPhrase linkPhrase) {
        try {
            Realm realm = getRealm();
            boolean inTransaction = realm.isInTransaction();
            if(!inTransaction) {
                realm.beginTransaction();
            }
            // Writes with realm.insert directly, instead of the insertOrCancel call that
            // ImagePhraseDAO and ImageHistoryDAO use. RealmError is the only exception turned into
            // a Result; any other exception propagates.
            realm.insert(linkPhrase);
            if(!inTransaction) {
                realm.commitTransaction();
            }
            return Result.create(DBResultType.SUCCESS);
        }catch (RealmError e) {
            return DAOErrorHandler.convertDBError(e);
        }
    }

    public Result<LinkPhrase> update(LinkPhrase linkPhrase) {
        // The existence check uses a detached read, and only a found id is written with
        // insertOrUpdate, so update never creates a row.
        if (findBy(linkPhrase.getLinkPhraseId()) == null){
            return Result.create(DBResultType.ERROR_OTHER);
        }else{
            try {
                Realm realm = getRealm();
                boolean inTransaction = realm.isInTransaction();
                if(!inTransaction) {
                    realm.beginTransaction();
                }
                realm.insertOrUpdate(linkPhrase);
                if(!inTransaction) {
                    realm.commitTransaction();
                }
                return Result.create(DBResultType.SUCCESS);
            }catch (RealmError e) {
                return DAOErrorHandler.convertDBError(e);
            }
        }
    }

    public Result<LinkPhrase> delete(long entityId){
        // Queried directly rather than through findBy, because deleteFromRealm needs the managed
        // object.
        LinkPhrase linkPhrase =  where().equalTo("linkPhraseId", entityId).findFirst();
        if (linkPhrase == null){
            return Result.create(DBResultType.ERROR_OTHER);
        }else{
            try {
                Realm realm = getRealm();
                boolean inTransaction = realm.isInTransaction();
                if(!inTransaction) {
                    realm.beginTransaction();
                }
                linkPhrase.deleteFromRealm();
                if(!inTransaction) {
                    realm.commitTransaction();
                }
                return Result.create(DBResultType.SUCCESS);
            }catch (RealmError e) {
                return DAOErrorHandler.convertDBError(e);
            }
        }
    }

    public Result<LinkPhrase> delete(LinkPhrase linkPhrase){
        return delete(linkPhrase.getLinkPhraseId());
    }

    public Result<LinkPhrase> deleteAll() {
        RealmResults<LinkPhrase> linkPhrase =  where().findAll();
        // An empty table is reported as ERROR_OTHER, not SUCCESS.
        if (linkPhrase == null || linkPhrase.size() == 0){
            return Result.create(DBResultType.ERROR_OTHER);
        }else{
            try {
                Realm realm = getRealm();
                boolean inTransaction = realm.isInTransaction();
                if(!inTransaction) {
                    realm.beginTransaction();
                }
                linkPhrase.deleteAllFromRealm();
                if(!inTransaction) {
                    realm.commitTransaction();
                }
                return Result.create(DBResultType.SUCCESS);
            }catch (RealmError e) {
                return DAOErrorHandler.convertDBError(e);
            }
        }
    }

    /**
     * Highest id plus one, or 1 on an empty table; with ids 2 and 9 stored it returns 10.
     */
    public long getNextPrimaryId() {
        Number maxId = where().max("linkPhraseId");
        return maxId != null ? maxId.longValue() + 1 : 1;
    }
}
