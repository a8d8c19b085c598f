/*
 * Stand-in for Realm Java's native-backed API, written for this project: Realm's core loads only on
 * Android, so this keeps the data in memory (see RealmStore) with only the members the app calls.
 */
package io.realm.internal;

/**
 * Implemented by Realm's generated proxies only. The in-memory store keeps the entities' own
 * instances, so no object here implements it.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
