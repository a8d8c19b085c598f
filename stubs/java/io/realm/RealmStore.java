/*
 * Stand-in for Realm Java's native-backed API, written for this project: Realm's core loads only on
 * Android, so this keeps the data in memory (see RealmStore) with only the members the app calls.
 */
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The data of one configuration: a table (list of stored instances) per model class. Stored
 * instances are the "managed" objects; their fields are read and written by reflection. One write
 * transaction at a time holds the store's lock.
 */
final class RealmStore {

    /**
     * Stores live only in this map for the life of the process. A file-keyed store outlives close,
     * since release drops only in-memory ones, but nothing is written to disk, unlike Realm, whose
     * file stores persist across runs.
     */
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();

    final String key;
    final boolean inMemory;
    long schemaVersion;
    private int openCount;
    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private Map<Class<?>, List<Object>> snapshot;

    private RealmStore(String key, boolean inMemory, long schemaVersion) {
        this.key = key;
        this.inMemory = inMemory;
        this.schemaVersion = schemaVersion;
    }

    /** Opens (or creates) the store of a configuration, migrating it when its version is older. */
    static synchronized RealmStore open(RealmConfiguration config) {
        RealmStore store = STORES.get(config.storeKey());
        if (store == null) {
            store = new RealmStore(config.storeKey(), config.isInMemory(), config.getSchemaVersion());
            STORES.put(store.key, store);
        } else if (store.schemaVersion < config.getSchemaVersion()) {
            if (config.shouldDeleteRealmIfMigrationNeeded()) {
                store.tables.clear();
            } else if (config.getMigration() != null) {
                config.getMigration().migrate(new DynamicRealm(config), store.schemaVersion, config.getSchemaVersion());
            }
            store.schemaVersion = config.getSchemaVersion();
        }
        store.openCount++;
        return store;
    }

    /** An in-memory store is dropped when its last instance closes. */
    static synchronized void release(RealmStore store) {
        store.openCount--;
        if (store.openCount <= 0 && store.inMemory) {
            STORES.remove(store.key);
        }
    }

    // ---- transactions ----

    void begin() {
        // The lock is reentrant, so a nested begin on the same thread only deepens the hold, and
        // only the outermost begin takes a snapshot. Realm instead throws IllegalStateException
        // when a transaction is begun while one is open.
        writeLock.lock();
        if (writeLock.getHoldCount() == 1) {
            snapshot = new HashMap<>();
            for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
                snapshot.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
        }
    }

    void commit() {
        if (writeLock.getHoldCount() == 1) {
            snapshot = null;
        }
        writeLock.unlock();
    }

    /** Restores which objects the tables held at the start (changes to the objects' fields stay). */
    void cancel() {
        // Only table membership is restored: deleted objects come back and added ones drop out.
        // Field writes, including links and list entries cleared by delete, stay, whereas Realm's
        // cancelTransaction reverts them.
        if (writeLock.getHoldCount() == 1 && snapshot != null) {
            for (List<Object> table : tables.values()) {
                for (Object o : table) {
                    if (o instanceof RealmObject) {
                        ((RealmObject) o).realmStore = null;
                    }
                }
            }
            tables.clear();
            tables.putAll(snapshot);
            for (List<Object> table : tables.values()) {
                for (Object o : table) {
                    if (o instanceof RealmObject) {
                        ((RealmObject) o).realmStore = this;
                    }
                }
            }
            snapshot = null;
        }
        writeLock.unlock();
    }

    /**
     * Only stub methods that call this are guarded. Plain field assignments on a managed object
     * are never intercepted, so they succeed outside a transaction, where Realm's generated
     * setters throw IllegalStateException.
     */
    void checkWritable() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // ---- tables ----

    synchronized List<Object> snapshotOf(Class<?> clazz) {
        List<Object> table = tables.get(clazz);
        return table == null ? new ArrayList<>() : new ArrayList<>(table);
    }

    private synchronized List<Object> table(Class<?> clazz) {
        List<Object> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    boolean manages(Object object) {
        return object instanceof RealmObject && ((RealmObject) object).realmStore == this;
    }

    synchronized void delete(Object object) {
        checkWritable();
        List<Object> table = tables.get(object.getClass());
        if (table != null) {
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == object) {
                    table.remove(i);
                    break;
                }
            }
        }
        if (object instanceof RealmObject) {
            ((RealmObject) object).realmStore = null;
            ((RealmObject) object).realmDeleted = true;
        }
        // Links to a deleted object are cleared and lists drop it, as in Realm.
        for (List<Object> rows : tables.values()) {
            for (Object row : rows) {
                for (Field f : fields(row.getClass()).values()) {
                    Object value = get(row, f);
                    if (value == object) {
                        set(row, f, null);
                    } else if (value instanceof List) {
                        ((List<?>) value).removeIf(item -> item == object);
                    }
                }
            }
        }
    }

    synchronized void deleteAll(Class<?> clazz) {
        checkWritable();
        for (Object o : snapshotOf(clazz)) {
            delete(o);
        }
    }

    // ---- copying in and out ----

    /**
     * Stores a copy of an unmanaged object (and of the objects it links to) and returns the stored
     * copy. With update, an object whose primary key is already stored overwrites that one;
     * without, it is an error.
     */
    synchronized <E> E copyIn(E object, boolean update, Map<Object, Object> seen) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (manages(object)) {
            return object;
        }
        if (seen.containsKey(object)) {
            @SuppressWarnings("unchecked") E done = (E) seen.get(object);
            return done;
        }
        checkWritable();
        Class<?> clazz = object.getClass();
        Field pk = primaryKey(clazz);
        Object target = null;
        if (pk != null) {
            Object key = get(object, pk);
            for (Object o : table(clazz)) {
                if (valuesEqual(get(o, pk), key)) {
                    target = o;
                    break;
                }
            }
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " in " + clazz.getSimpleName());
            }
        }
        boolean isNew = target == null;
        if (isNew) {
            target = newInstance(clazz);
        }
        seen.put(object, target);
        for (Field f : fields(clazz).values()) {
            Object value = get(object, f);
            if (value instanceof RealmModel) {
                value = copyIn(value, update, seen);
            } else if (value instanceof List) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (List<?>) value) {
                    list.add(item instanceof RealmModel ? copyIn(item, update, seen) : item);
                }
                list.store = this;
                value = list;
            } else {
                value = copyValue(value);
            }
            set(target, f, value);
        }
        if (isNew) {
            table(clazz).add(target);
            ((RealmObject) target).realmStore = this;
        }
        @SuppressWarnings("unchecked") E result = (E) target;
        return result;
    }

    /** Creates and stores a new object with default field values and the given primary key. */
    synchronized <E> E create(Class<E> clazz, Object primaryKey, boolean withKey) {
        checkWritable();
        E object = newInstance(clazz);
        Field pk = primaryKey(clazz);
        // When the class has no primary key, a key passed with withKey is ignored; Realm's
        // createObject(Class, Object) throws for such a class.
        if (pk != null) {
            if (!withKey) {
                throw new RealmException(clazz.getSimpleName() + " has a primary key, use 'createObject(Class<E>, Object)' instead.");
            }
            set(object, pk, convert(primaryKey, pk.getType()));
        }
        return copyIn(object, false, new IdentityHashMap<>());
    }

    /** A detached deep copy down to maxDepth links; deeper links are left null. */
    static <E> E copyOut(E object, int depth, Map<Object, Object> seen) {
        if (object == null) {
            return null;
        }
        if (seen.containsKey(object)) {
            @SuppressWarnings("unchecked") E done = (E) seen.get(object);
            return done;
        }
        // Only deleted objects are refused here, so an unmanaged object is copied too, whereas
        // Realm's copyFromRealm rejects any object that is not managed and valid.
        if (object instanceof RealmObject && ((RealmObject) object).realmDeleted) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        Object copy = newInstance(object.getClass());
        seen.put(object, copy);
        for (Field f : fields(object.getClass()).values()) {
            Object value = get(object, f);
            if (value instanceof RealmModel) {
                value = depth > 0 ? copyOut(value, depth - 1, seen) : null;
            } else if (value instanceof List) {
                if (depth > 0) {
                    RealmList<Object> list = new RealmList<>();
                    for (Object item : (List<?>) value) {
                        list.add(item instanceof RealmModel ? copyOut(item, depth - 1, seen) : item);
                    }
                    value = list;
                } else {
                    value = null;
                }
            } else {
                value = copyValue(value);
            }
            set(copy, f, value);
        }
        @SuppressWarnings("unchecked") E result = (E) copy;
        return result;
    }

    private static Object copyValue(Object value) {
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    // ---- reflection ----

    static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    /** The stored fields of a model class, by name: not static, transient or @Ignore. */
    static Map<String, Field> fields(Class<?> clazz) {
        Map<String, Field> result = FIELDS.get(clazz);
        if (result == null) {
            result = new LinkedHashMap<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isAnnotationPresent(Ignore.class)
                            || f.isSynthetic() || result.containsKey(f.getName())) {
                        continue;
                    }
                    f.setAccessible(true);
                    result.put(f.getName(), f);
                }
            }
            FIELDS.put(clazz, result);
        }
        return result;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz).values()) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Object get(Object object, Field f) {
        try {
            return f.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.getMessage(), e);
        }
    }

    static void set(Object object, Field f, Object value) {
        try {
            f.set(object, convert(value, f.getType()));
        } catch (IllegalAccessException e) {
            throw new RealmException(e.getMessage(), e);
        }
    }

    /** Widens or narrows a number to the field's type, as Realm does for integer columns. */
    static Object convert(Object value, Class<?> type) {
        if (!(value instanceof Number)) {
            return value;
        }
        Number n = (Number) value;
        if (type == long.class || type == Long.class) {
            return n.longValue();
        } else if (type == int.class || type == Integer.class) {
            return n.intValue();
        } else if (type == short.class || type == Short.class) {
            return n.shortValue();
        } else if (type == byte.class || type == Byte.class) {
            return n.byteValue();
        } else if (type == double.class || type == Double.class) {
            return n.doubleValue();
        } else if (type == float.class || type == Float.class) {
            return n.floatValue();
        }
        return value;
    }

    /**
     * The values at a field path ("a.b"): one for a plain field, or one per element when the path
     * crosses a list (a condition then matches when any of them does).
     */
    static List<Object> read(Object object, String path) {
        String[] names = path.split("\\.");
        List<Object> current = new ArrayList<>();
        current.add(object);
        for (int i = 0; i < names.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object o : current) {
                Object value = o == null ? null : readField(o, names[i]);
                if (value instanceof List && i < names.length - 1) {
                    next.addAll((List<?>) value);
                } else {
                    next.add(value);
                }
            }
            current = next;
        }
        return current;
    }

    static Object readField(Object object, String name) {
        if (object instanceof DynamicRealmObject) {
            return ((DynamicRealmObject) object).get(name);
        }
        Field f = fields(object.getClass()).get(name);
        if (f == null) {
            throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + object.getClass().getSimpleName());
        }
        return get(object, f);
    }

    // ---- comparisons ----

    static boolean valuesEqual(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        if (a instanceof byte[] && b instanceof byte[]) {
            return java.util.Arrays.equals((byte[]) a, (byte[]) b);
        }
        return a.equals(b);
    }

    /** Orders values of one column; null sorts first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        if (a instanceof Comparable) {
            return ((Comparable) a).compareTo(b);
        }
        throw new IllegalArgumentException("Values of " + a.getClass().getSimpleName() + " cannot be ordered.");
    }
}
