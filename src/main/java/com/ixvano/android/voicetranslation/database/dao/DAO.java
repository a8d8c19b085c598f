package com.ixvano.android.voicetranslation.database.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.voicetranslation.common.utils.Objects;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.internal.RealmObjectProxy;

import java.io.Closeable;
import java.util.List;

import lombok.Data;
import lombok.Setter;

/**
 * <P>Realmを使ったデータベースアクセス用DAOの抽象クラス<P> / 
 * 
 * @param <T> アクセス対象のRealmModelクラス
 * 
 * @see Realm
 */
@Data
public abstract class DAO<T extends RealmModel> implements Closeable {

    /** Realmモデルクラス */
    private final Class<T> clazz;

    /** DAOHolder */
    private final DAOHolder holder;

    /** トランザクション中かどうかを表すフラグ */
    @Setter
    private boolean isInTransaction = false;

    /** 既存トランザクションに参加した開始呼び出しの入れ子数 */
    private int nestedDepth = 0;

    /**
     * DAOを生成する。
     * 
     * @param clazz クラス
     * @param holder DAOHolder
     */
    public DAO(Class<T> clazz, DAOHolder holder) {
        // Several DAOs can share one holder, so they read and write through the same per-thread
        // Realm.
        this.clazz = clazz;
        this.holder = holder;
    }

    /**
     * This is fetched from the holder on each call and never stored, so the DAO follows whatever
     * Realm the holder currently has set for the calling thread.
     */
    public Realm getRealm() {
        return holder.getLocalRealms();
    }

    public RealmQuery<T> where() {
        return getRealm().where(clazz);
    }

    /**
     * copyFromRealm a RealmObject or RealmList instance from Realm. This will recursively copy out all linked Realm objects as standalone objects into the
     * returned object.
     * <p>
     * If the relation graph contains a circular reference, the method will throw an {@link java.lang.IllegalArgumentException}. Instead use
     * {@link Realm#copyFromRealm(RealmModel, int)} which allows to specify the maximum depth of the graph.
     * <p>
     * Any RealmObject or RealmList instance copied with this method will lose all RealmObject specific behaviour such as being live, thread confined, etc.
     *
     * @param <RM> type of the object(s) to copy.
     * @param model {@link io.realm.RealmObject} to copy, or {@code null}.
     * @return the detached copied objects, or {@code null} if {@code model} is {@code null}.
     * @throws IllegalArgumentException if the object has a circular reference.
     * @see Realm#copyFromRealm(RealmModel, int)
     */
    @Nullable
    public <RM extends RealmModel> RM detach(@Nullable RM model) {
        // Passing null returns null without calling copyFromRealm. A non-null model must be
        // managed by this Realm.
        Realm realm = getRealm();
        return (model == null) ? null : realm.copyFromRealm(model);
    }

    /**
     * Make a full copy of an object graph for use outside Realm. The depth of this object graph is specified by the {@code maxDepth}. For an object graph
     * of depth 0 only the specified top-level object will be copied.
     * <p>
     * Copied a RealmObject or RealmList will lose all RealmObject specific behaviour such as being live, thread confined, etc.
     *
     * @param <RM> type of the object(s) to copy.
     * @param model {@link io.realm.RealmObject} to copy, or {@code null}.
     * @param maxDepth the maximum depth of the copied object graph.
     * @return the detached copied objects, or {@code null} if {@code model} is {@code null}.
     */
    @Nullable
    public <RM extends RealmModel> RM detach(@Nullable RM model, int maxDepth) {
        Realm realm = getRealm();
        return (model == null) ? null : realm.copyFromRealm(model, maxDepth);
    }

    /**
     * copyFromRealm a RealmObject or RealmList instance from Realm. This will recursively copy out all linked Realm objects as standalone objects into the
     * returned object.
     * <p>
     * If the relation graph contains a circular reference, the method will throw an {@link java.lang.IllegalArgumentException}. Instead use
     * {@link Realm#copyFromRealm(Iterable, int)} which allows to specify the maximum depth of the graph.
     *
     * <p>
     * Any RealmObject or RealmList instance copied with this method will lose all RealmObject specific behaviour such as being live, thread confined, etc.
     *
     * @param <RM> type of the object(s) to copy.
     * @param list {@link io.realm.RealmList} or {@link java.util.List} to copy, or {@code null}.
     * @return the detached copied object, or {@code null} if {@code list} is {@code null}.
     * @throws IllegalArgumentException if the object graph has a circular reference.
     * @see Realm#copyFromRealm(Iterable, int)
     */
    @Nullable
    public <RM extends RealmModel> List<RM> detach(@Nullable List<RM> list) {
        // A null list returns null. An empty list gives an empty detached list.
        Realm realm = getRealm();
        return (list == null) ? null : realm.copyFromRealm(list);
    }

    /**
     * Make a full copy of an object graph for use outside Realm. The depth of this object graph is specified by the {@code maxDepth}. For an object graph
     * of depth 0 only the specified top-level object will be copied.
     * <p>
     * Copied an Iterable e.g. RealmList or a List will lose all RealmObject specific behaviour such as being live, thread confined, etc.
     *
     * @param <RM> type of the object(s) to copy.
     * @param list {@link io.realm.RealmList} or {@link java.util.List} to copy, or {@code null}.
     * @param maxDepth the maximum depth of the copied object graph.
     * @return the detached copied objects, or {@code null} if {@code list} is {@code null}.
     */
    @Nullable
    public <RM extends RealmModel> List<RM> detach(@Nullable List<RM> list, int maxDepth) {
        Realm realm = getRealm();
        return (list == null) ? null : realm.copyFromRealm(list, maxDepth);
    }

    /**
     * Makes a Realm managed copy of an unmanaged RealmObject. This will recursively add all referenced child objects to Realm from the object.
     * <p>
     * If the object to copy has {@code null} as a primary key it will always be treated as a new object and therefore will <strong>throw a
     * {@link IllegalArgumentException} if the object graph contains a circular reference</strong>. This happens as objects without a primary key is treated
     * as value objects that are only allowed to be referred to by one parent object in Realm.
     *
     * <p>
     * Performing this copy operation in bulk should be done with {@link #touch(Iterable)} as it is faster.
     *
     * @param <RM> type of the object(s) to copy into Realm.
     * @param model {@link io.realm.RealmObject} to copy
     * @return Realm managed object
     * @throws IllegalArgumentException if the object's primary key or one of its linked object's primary key is {@code null} and the object graph contains a
     * circular reference.
     * @throws IllegalArgumentException if trying to copy {@code null}.
     * @throws io.realm.exceptions.RealmPrimaryKeyConstraintException if multiple {@code objects} contains the same primary key.
     * @see #touch(Iterable)
     */
    @NonNull
    public <RM extends RealmModel> RM touch(@NonNull RM model) {
        // Realm allows copyToRealm only inside a write transaction, so callers must have one open,
        // for example through startTransactionRealm.
        return getRealm().copyToRealm(model);
    }

    /**
     * Makes Realm managed copies of unmanaged RealmObjects. This will recursively add all referenced child objects to Realm from the objects.
     * <p>
     * If the object to copy has {@code null} as a primary key it will always be treated as a new object and therefore will <strong>throw a
     * {@link IllegalArgumentException} if the object graph contains a circular reference</strong>. This happens as objects without a primary key is treated
     * as value objects that are only allowed to be referred to by one parent object in Realm.
     *
     * @param <RM> type of the object(s) to copy into Realm.
     * @param iterable {@link Iterable} containing the {@link io.realm.RealmObject}s to copy.
     * @return a list of the Realm managed objects.
     * @throws IllegalArgumentException if an object's primary key or one of its linked object's primary key is {@code null} and the object graph contains a
     * circular reference.
     * @throws IllegalArgumentException if trying to copy a {@code null} array.
     * @throws io.realm.exceptions.RealmPrimaryKeyConstraintException if multiple {@code objects} contains the same primary key.
     * @see #touch(RealmModel)
     */
    @NonNull
    public <RM extends RealmModel> List<RM> touch(@NonNull Iterable<RM> iterable) {
        return getRealm().copyToRealm(iterable);
    }

    /**
     * Checks if an object is a {@link RealmObjectProxy} object.
     *
     * @param model object that implements {@link RealmModel}.
     * @return {@code true} if the object is a {@link RealmObjectProxy}, {@code false} otherwise.
     */
    public <RM extends RealmModel> boolean isTouched(RM model) {
        // Only managed objects are proxies. Results of detach and objects built with new are plain
        // model instances, so this returns false for them.
        return model instanceof RealmObjectProxy;
    }

    /**
     * Makes a Realm managed copy of an unmanaged RealmObject or updates the object if it already exists. This will recursively add or update all referenced
     * child objects to Realm from the object. If the Realm already contains a RealmObject with same primary key, it will be updated.
     * <p>
     * If the object to copy has {@code null} as a primary key it will always be treated as a new object and therefore will <strong>throw a
     * {@link IllegalArgumentException} if the object graph contains a circular reference</strong>. This happens as objects without a primary key is treated
     * as value objects that are only allowed to be referred to by one parent object in Realm.
     * <p>
     * If the corresponding RealmObject contains a primary key but the supplied object does not, a IllegalArgumentException will be thrown.
     * <p>
     * Handling bulk operations should be done with {@link #touchOrUpdate(Iterable)} as it is faster.
     *
     * @param <RM> type of the object(s) to copy into Realm.
     * @param model {@link RealmObject} to copy
     * @return Realm managed object
     * @throws IllegalArgumentException if the object's primary key or one of its linked object's primary key is {@code null} and the object graph contains a
     * circular reference.
     * @throws IllegalArgumentException if trying to copy {@code null}.
     * @see #touchOrUpdate(Iterable)
     */
    @NonNull
    public <RM extends RealmModel> RM touchOrUpdate(@NonNull RM model) {
        return getRealm().copyToRealmOrUpdate(model);
    }

    /**
     * Makes a Realm managed copy of an unmanaged RealmObject or updates the object if it already exists. This will recursively add or update all referenced
     * child objects to Realm from the object. If the Realm already contains a RealmObject with same primary key, it will be updated.
     * <p>
     * If the objects to copy has {@code null} as a primary key it will always be treated as a new object and therefore will <strong>throw a
     * {@link IllegalArgumentException} if the object graph contains a circular reference</strong>. This happens as objects without a primary key is treated
     * as value objects that are only allowed to be referred to by one parent object in Realm.
     * <p>
     * If the corresponding {@link RealmObject}s contain a primary key but the supplied object does not, a IllegalArgumentException will be thrown.
     *
     * @param <RM> type of the object(s) to copy into Realm.
     * @param iterable {@link Iterable} containing the {@link RealmObject}s to copy.
     * @return a list of the Realm managed objects.
     * @throws IllegalArgumentException if an object's primary key or one of its linked object's primary key is {@code null} and the object graph contains a
     * circular reference.
     * @throws IllegalArgumentException if trying to copy a {@code null} array.
     * @see #touchOrUpdate(RealmModel)
     */
    @NonNull
    public <RM extends RealmModel> List<RM> touchOrUpdate(@NonNull Iterable<RM> iterable) {
        return getRealm().copyToRealmOrUpdate(iterable);
    }

    /**
     * Copies the given {@link RealmModel}s into the Realm (or updates them) and then deletes each of them from the Realm.
     * The objects are then invalidated and no further method calls should be made on them.
     *
     * @param datas {@link io.realm.RealmModel}s to delete.
     * @throws IllegalStateException if an object is not an implementation of {@link io.realm.RealmObject}.
     */
    public <RM extends RealmModel> void deleteAllFromRealm(Iterable<RM> datas) {
        // Copying first gives each element, managed or not, a managed counterpart matched by
        // primary key, and that counterpart is what gets deleted. This needs an open write
        // transaction and a model class with a primary key.
        for (RM data : getRealm().copyToRealmOrUpdate(datas)) {
            if(data instanceof RealmObject) {
                ((RealmObject)data).deleteFromRealm();
            }
            else {
                // Elements are deleted one by one. When a model only implements RealmModel, the
                // loop stops here and earlier deletions stay in the open transaction.
                throw new IllegalStateException(Objects.toString(data) + "is not support deleteFromRealm");
            }
        }
    }

    /**
     * Inserts the object. When the insert throws, a transaction that the caller began for it alone
     * is cancelled, so the Realm is not left in a write transaction.
     */
    protected static void insertOrCancel(Realm realm, boolean ownTransaction, RealmModel object) {
        try {
            realm.insert(object);
        } catch (RuntimeException ex) {
            if (ownTransaction) {
                realm.cancelTransaction();
            }
            throw ex;
        }
    }

    /**
     * トランザクションを開始する。ただし、既にトランザクション中の場合は何もしない。
     */
    protected void startTransactionRealm(Realm realm) {
        // This records whether the caller already held a transaction, so a nested call joins the
        // outer transaction instead of opening a second one.
        isInTransaction = realm.isInTransaction();
        if (!isInTransaction) {
            nestedDepth = 0;
            realm.beginTransaction();
        } else {
            nestedDepth++;
        }
    }

    /**
     * トランザクションをコミットする。ただし、開始時に既にトランザクション中だった場合は何もしない。
     */
    protected void commitTransactionRealm(Realm realm) {
        // When the transaction was already open at start, the commit is left to whoever opened it.
        // Call start and commit as a pair on the same Realm.
        if (nestedDepth > 0) {
            nestedDepth--;
            isInTransaction = nestedDepth > 0;
        } else if (!isInTransaction) {
            realm.commitTransaction();
        }
    }

    @Override
    public void close() {
        // This closes the shared holder, which affects every DAO that uses the same holder, not
        // just this one.
        holder.close();
    }
}
