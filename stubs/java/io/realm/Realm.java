/*
 * Stand-in for Realm Java's native-backed API, written for this project: Realm's core loads only on
 * Android, so this keeps the data in memory (see RealmStore) with only the members the app calls.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * An open store. Instances are cached per thread and configuration and counted: each
 * getInstance needs a close. Writes need a transaction (beginTransaction .. commitTransaction);
 * cancelTransaction puts back the objects added or deleted since it began.
 */
public class Realm {

    private static final ThreadLocal<Map<String, Realm>> OPEN = ThreadLocal.withInitial(HashMap::new);
    private static String directory;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final RealmStore store;
    private final Map<String, Realm> cache;
    private int references = 1;
    private boolean inTransaction;

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private Realm(RealmConfiguration configuration, Map<String, Realm> cache) {
        this.configuration = configuration;
        this.store = RealmStore.open(configuration);
        this.cache = cache;
    }

    /** Stores not in memory belong to the app's files folder (a new one per app install). */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        directory = context.getApplicationContext() != null
                ? context.getApplicationContext().getFilesDir().getAbsolutePath()
                : context.getFilesDir().getAbsolutePath();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    static synchronized String directory() {
        return directory == null ? "" : directory;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Map<String, Realm> open = OPEN.get();
        Realm realm = open.get(configuration.storeKey());
        if (realm != null) {
            realm.references++;
            return realm;
        }
        realm = new Realm(configuration, open);
        open.put(configuration.storeKey(), realm);
        return realm;
    }

    public void close() {
        if (references <= 0) {
            return;
        }
        references--;
        if (references == 0) {
            if (inTransaction) {
                cancelTransaction();
            }
            cache.remove(configuration.storeKey(), this);
            RealmStore.release(store);
        }
    }

    public boolean isClosed() {
        return references <= 0;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * Only whether the instance is closed is checked here, unlike Realm, which also throws
     * IllegalStateException when an instance is used from a thread other than the one that opened
     * it.
     */
    private void checkOpen() {
        if (isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    // ---- transactions ----

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.begin();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Not in a write transaction.");
        }
        inTransaction = false;
        store.commit();
    }

    public void cancelTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Not in a write transaction.");
        }
        inTransaction = false;
        store.cancel();
    }

    public boolean isInTransaction() {
        return !isClosed() && inTransaction;
    }

    /**
     * Runs the transaction on a worker thread with that thread's own instance, then calls back on
     * the calling thread's looper (directly when it has none). The caller waits for the worker
     * unless it holds the write lock itself, so the callbacks are queued by the time this returns.
     */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        checkOpen();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        final Looper looper = Looper.myLooper();
        final Handler handler = looper == null ? null : new Handler(looper);
        Thread worker = new Thread(() -> {
            Throwable failure = null;
            Realm realm = Realm.getInstance(configuration);
            try {
                realm.beginTransaction();
                try {
                    transaction.execute(realm);
                    realm.commitTransaction();
                } catch (Throwable e) {
                    if (realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                    failure = e;
                }
            } finally {
                realm.close();
            }
            final Throwable error = failure;
            Runnable callback = () -> {
                if (error == null) {
                    if (onSuccess != null) {
                        onSuccess.onSuccess();
                    }
                } else if (onError != null) {
                    onError.onError(error);
                }
            };
            if (error != null && onError == null) {
                error.printStackTrace();
                return;
            }
            // With no looper on the calling thread, the callback runs straight away on the worker
            // thread in this stub, unlike Realm, which throws IllegalStateException when a
            // callback is given on a thread without a Looper.
            if (handler != null) {
                handler.post(callback);
            } else {
                callback.run();
            }
        }, "RealmAsyncTransaction");
        worker.start();
        // The caller waits here for the worker to finish, which makes the call behave almost
        // synchronously, unlike Realm, which returns a RealmAsyncTask at once and leaves the
        // transaction running in the background.
        if (!store.writeLock.isHeldByCurrentThread()) {
            try {
                worker.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    // ---- writes ----

    private void checkWrite() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    public void insert(RealmModel object) {
        checkWrite();
        store.copyIn(object, false, new IdentityHashMap<>());
    }

    public void insert(java.util.Collection<? extends RealmModel> objects) {
        checkWrite();
        for (RealmModel o : objects) {
            store.copyIn(o, false, new IdentityHashMap<>());
        }
    }

    public void insertOrUpdate(RealmModel object) {
        checkWrite();
        store.copyIn(object, true, new IdentityHashMap<>());
    }

    public void insertOrUpdate(java.util.Collection<? extends RealmModel> objects) {
        checkWrite();
        for (RealmModel o : objects) {
            store.copyIn(o, true, new IdentityHashMap<>());
        }
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkWrite();
        return store.copyIn(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        checkWrite();
        List<E> result = new ArrayList<>();
        for (E o : objects) {
            result.add(store.copyIn(o, false, new IdentityHashMap<>()));
        }
        return result;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkWrite();
        return store.copyIn(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkWrite();
        List<E> result = new ArrayList<>();
        for (E o : objects) {
            result.add(store.copyIn(o, true, new IdentityHashMap<>()));
        }
        return result;
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkWrite();
        return store.create(clazz, null, false);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkWrite();
        return store.create(clazz, primaryKeyValue, true);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkWrite();
        store.deleteAll(clazz);
    }

    // ---- reads ----

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(() -> store.snapshotOf(clazz));
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        return copyFromRealm(object, Integer.MAX_VALUE);
    }

    public <E extends RealmModel> E copyFromRealm(E object, int maxDepth) {
        checkOpen();
        if (maxDepth < 0) {
            throw new IllegalArgumentException("maxDepth must be > 0. It was: " + maxDepth);
        }
        return RealmStore.copyOut(object, maxDepth, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        return copyFromRealm(objects, Integer.MAX_VALUE);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects, int maxDepth) {
        checkOpen();
        List<E> result = new ArrayList<>();
        Map<Object, Object> seen = new IdentityHashMap<>();
        for (E o : objects) {
            result.add(RealmStore.copyOut(o, maxDepth, seen));
        }
        return result;
    }
}
