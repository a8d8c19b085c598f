/*
 * Stand-in for Realm Java's native-backed API, written for this project: Realm's core loads only on
 * Android, so this keeps the data in memory (see RealmStore) with only the members the app calls.
 */
package io.realm;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A row of a DynamicRealm: field values by name. */
public class DynamicRealmObject extends RealmObject {

    private final DynamicRealm realm;
    final String className;
    private final Map<String, Object> values = new LinkedHashMap<>();

    DynamicRealmObject(DynamicRealm realm, String className) {
        this.realm = realm;
        this.className = className;
    }

    Object get(String field) {
        if (!values.containsKey(field)) {
            throw new IllegalArgumentException("Illegal Argument: Field not found: " + field);
        }
        return values.get(field);
    }

    void put(String field, Object value) {
        values.put(field, value);
    }

    void removeField(String field) {
        values.remove(field);
    }

    public int getInt(String field) {
        return ((Number) get(field)).intValue();
    }

    public long getLong(String field) {
        return ((Number) get(field)).longValue();
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public Date getDate(String field) {
        return (Date) get(field);
    }

    public byte[] getBlob(String field) {
        return (byte[]) get(field);
    }

    public DynamicRealmObject getObject(String field) {
        return (DynamicRealmObject) get(field);
    }

    /**
     * Setting a field needs no write transaction in this stub, unlike Realm, which throws
     * IllegalStateException when a managed object is changed outside one.
     */
    public void set(String field, Object value) {
        get(field);
        values.put(field, value);
    }

    public void setList(String field, RealmList<DynamicRealmObject> list) {
        set(field, list);
    }

    public void setInt(String field, int value) {
        set(field, value);
    }

    public void setLong(String field, long value) {
        set(field, value);
    }

    public void setString(String field, String value) {
        set(field, value);
    }

    public void setDate(String field, Date value) {
        set(field, value);
    }

    public void setBlob(String field, byte[] value) {
        set(field, value);
    }

    /**
     * Deleting a row needs no write transaction here either, unlike Realm, which throws
     * IllegalStateException outside one.
     */
    @Override
    public void deleteFromRealm() {
        List<DynamicRealmObject> table = realm.table(className);
        table.remove(this);
        realmDeleted = true;
        for (List<DynamicRealmObject> rows : realm.tables.values()) {
            for (DynamicRealmObject row : rows) {
                for (Map.Entry<String, Object> e : row.values.entrySet()) {
                    if (e.getValue() == this) {
                        e.setValue(null);
                    } else if (e.getValue() instanceof List) {
                        ((List<?>) e.getValue()).removeIf(item -> item == this);
                    }
                }
            }
        }
    }
}
