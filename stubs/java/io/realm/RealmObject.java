/*
 * Stand-in for Realm Java's native-backed API, written for this project: Realm's core loads only on
 * Android, so this keeps the data in memory (see RealmStore) with only the members the app calls.
 */
package io.realm;

/**
 * Base of the stored classes. An instance is managed while a store holds it; deleting it from the
 * store makes it invalid.
 */
public abstract class RealmObject implements RealmModel {

    /** The store holding this instance, or null when unmanaged. Not a stored field (transient). */
    transient RealmStore realmStore;
    transient boolean realmDeleted;

    public void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalStateException(realmDeleted
                    ? "Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()"
                    : "Object not managed by Realm, so it cannot be removed.");
        }
        realmStore.delete(this);
    }
}
