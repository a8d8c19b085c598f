/*
 * Persists ImagePhrase rows in Realm: reads return detached copies, and writes return a Result
 * carrying a DBResultType. Each write joins an open transaction or opens and commits its own, and
 * DAOErrorHandler turns a RealmError into an error Result. Update and delete report ERROR_OTHER
 * when the id has no row. Ids are set by the caller, and getNextPrimaryId gives the next free one.
 */
package com.ixvano.android.voicetranslation.database.dao;

import com.ixvano.android.voicetranslation.database.DAOErrorHandler;
import com.ixvano.android.voicetranslation.database.DBResultType;
import com.ixvano.android.voicetranslation.database.Result;
import com.ixvano.android.voicetranslation.database.entity.ImagePhrase;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmError;

public class ImagePhraseDAO extends DAO<ImagePhrase> {

    public ImagePhraseDAO() {
        this(Realm.getDefaultInstance());
    }

    public ImagePhraseDAO(Realm realm) {
        this(new DAOHolder(realm));
    }

    /**
     * Registers this instance in the holder under its class.
     */
    public ImagePhraseDAO(DAOHolder dao) {
        super(ImagePhrase.class, dao);
        dao.put(ImagePhraseDAO.class, this);
    }

    /**
     * Sorted by sortId, lowest first; a RealmError becomes an error Result.
     */
    public Result<ImagePhrase> findAll() {
        try {
            return Result.create(
                    detach(where().findAll().sort("sortId", Sort.ASCENDING)));
        }catch (RealmError e) {
            return DAOErrorHandler.convertDBError(e);
        }
    }

    public ImagePhrase findBy(long entityId) {
        return detach(
                where()
                        .equalTo("imagePhraseId", entityId)
                        .findFirst());
    }

    public long getCount() {
        return where().count();
    }

    public Result<ImagePhrase> insert(ImagePhrase imagePhrase) {
        try {
            Realm realm = getRealm();
            boolean inTransaction = realm.isInTransaction();
            if(!inTransaction) {
                realm.beginTransaction();
            }
            // insertOrCancel gets true only when this call began the transaction. RealmError is
            // the only exception turned into a Result; any other exception propagates.
            insertOrCancel(realm, !inTransaction, imagePhrase);
            if(!inTransaction) {
                realm.commitTransaction();
            }
            return Result.create(DBResultType.SUCCESS);
        }catch (RealmError e) {
            return DAOErrorHandler.convertDBError(e);
        }
    }

    public Result<ImagePhrase> update(ImagePhrase imagePhrase) {
        // The existence check uses a detached read, and only a found id is written with
        // insertOrUpdate, so update never creates a row.
        if (findBy(imagePhrase.getImagePhraseId()) == null){
            return Result.create(DBResultType.ERROR_OTHER);
        }else{
            try {
                Realm realm = getRealm();
                boolean inTransaction = realm.isInTransaction();
                if(!inTransaction) {
                    realm.beginTransaction();
                }
                realm.insertOrUpdate(imagePhrase);
                if(!inTransaction) {
                    realm.commitTransaction();
                }
                return Result.create(DBResultType.SUCCESS);
            }catch (RealmError e) {
                return DAOErrorHandler.convertDBError(e);
            }
        }
    }

    public Result<ImagePhrase> delete(long entityId){
        // Queried directly rather than through findBy, because deleteFromRealm needs the managed
        // object.
        ImagePhrase imagePhrase =  where().equalTo("imagePhraseId", entityId).findFirst();
        if (imagePhrase == null){
            return Result.create(DBResultType.ERROR_OTHER);
        }else{
            try {
                Realm realm = getRealm();
                boolean inTransaction = realm.isInTransaction();
                if(!inTransaction) {
                    realm.beginTransaction();
                }
                imagePhrase.deleteFromRealm();
                if(!inTransaction) {
                    realm.commitTransaction();
                }
                return Result.create(DBResultType.SUCCESS);
            }catch (RealmError e) {
                return DAOErrorHandler.convertDBError(e);
            }
        }
    }

    public Result<ImagePhrase> delete(ImagePhrase imagePhrase){
        return delete(imagePhrase.getImagePhraseId());
    }

    public Result<ImagePhrase> deleteAll() {
        RealmResults<ImagePhrase> imagePhrase =  where().findAll();
        // An empty table is reported as ERROR_OTHER, not SUCCESS.
        if (imagePhrase == null || imagePhrase.size() == 0){
            return Result.create(DBResultType.ERROR_OTHER);
        }else{
            try {
                Realm realm = getRealm();
                boolean inTransaction = realm.isInTransaction();
                if(!inTransaction) {
                    realm.beginTransaction();
                }
                imagePhrase.deleteAllFromRealm();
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
     * Highest id plus one, or 1 on an empty table; with ids 1 to 4 stored it returns 5.
     */
    public long getNextPrimaryId() {
        Number maxId = where().max("imagePhraseId");
        return maxId != null ? maxId.longValue() + 1 : 1;
    }
}
