/*
 * Reads and writes SubCategory rows in a Realm. List queries come back ordered by sortId ascending
 * and wrapped in Result. A RealmError becomes a failed Result from DAOErrorHandler rather than
 * being thrown. insertOrUpdate joins a transaction the caller has open, or opens and commits its
 * own.
 */
package com.ixvano.android.voicetranslation.database.dao;

import com.ixvano.android.voicetranslation.database.DAOErrorHandler;
import com.ixvano.android.voicetranslation.database.Result;
import com.ixvano.android.voicetranslation.database.entity.SubCategory;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmError;

/**
 * Sub Category DAO.
 */
public class SubCategoryDAO extends DAO<SubCategory> {

    public SubCategoryDAO() {
        this(Realm.getDefaultInstance());
    }

    public SubCategoryDAO(Realm realm) {
        this(new DAOHolder(realm));
    }

    SubCategoryDAO(DAOHolder holder) {
        super(SubCategory.class, holder);
        holder.put(SubCategoryDAO.class, SubCategoryDAO.this);
    }

    public Result<SubCategory> findAll() {
        try {
            final RealmResults<SubCategory> results = where()
                    .findAll().sort("sortId", Sort.ASCENDING);
            return Result.create(detach(results));
        } catch (RealmError ex) {
            return DAOErrorHandler.convertDBError(ex);
        }
    }

    public SubCategory findBy(long subCategoryId) {
        return detach(where().equalTo("subCategoryId", subCategoryId)
                .findFirst());
    }

    /**
     * Returns the id held by the passed object itself, not one chosen by the Realm, and it is the
     * same value whether the row was added or replaced.
     */
    public long insertOrUpdate(final SubCategory subCategory) {
        final Realm realm = getRealm();
        final boolean inTransaction = realm.isInTransaction();
        if (!inTransaction) {
            realm.beginTransaction();
        }

        realm.insertOrUpdate(subCategory);

        if (!inTransaction) {
            realm.commitTransaction();
        }

        return subCategory.getSubCategoryId();
    }

    /**
     * Matches sub-categories whose parentId equals categoryId; an unknown categoryId matches no
     * rows.
     */
    public Result<SubCategory> findByCategoryId(long categoryId) {
        try {
            final RealmResults<SubCategory> results = where()
                    .equalTo("parentId", categoryId).findAll().sort("sortId", Sort.ASCENDING);
            return Result.create(detach(results));
        } catch (RealmError ex) {
            return DAOErrorHandler.convertDBError(ex);
        }
    }
}
