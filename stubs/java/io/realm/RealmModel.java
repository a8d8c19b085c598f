/*
 * Stand-in for Realm Java's native-backed API, written for this project: Realm's core loads only on
 * Android, so this keeps the data in memory (see RealmStore) with only the members the app calls.
 */
package io.realm;

/** Marker of the classes that can be stored. */
public interface RealmModel {
}
