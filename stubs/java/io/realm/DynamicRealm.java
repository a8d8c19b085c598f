/*
 * Stand-in for Realm Java's native-backed API, written for this project: Realm's core loads only on
 * Android, so this keeps the data in memory (see RealmStore) with only the members the app calls.
 */
package io.realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The untyped view a migration works on: tables named by class, rows of field values. The
 * in-memory store never holds data written by an older schema (each run starts empty), so a
 * migration here only keeps its own bookkeeping.
 */
public class DynamicRealm {

    private final RealmConfiguration configuration;
    final Map<String, List<DynamicRealmObject>> tables = new LinkedHashMap<>();
    private final RealmSchema schema = new RealmSchema(this);

    DynamicRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public RealmSchema getSchema() {
        return schema;
    }

    List<DynamicRealmObject> table(String className) {
        List<DynamicRealmObject> table = tables.get(className);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(className, table);
        }
        return table;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        return new RealmQuery<>(() -> new ArrayList<Object>(table(className)));
    }

    public void delete(String className) {
        for (DynamicRealmObject row : new ArrayList<>(table(className))) {
            row.deleteFromRealm();
        }
    }

    public DynamicRealmObject createObject(String className, Object primaryKeyValue) {
        RealmObjectSchema objectSchema = schema.get(className);
        if (objectSchema == null) {
            throw new IllegalArgumentException("Class not found in schema: " + className);
        }
        DynamicRealmObject row = new DynamicRealmObject(this, className);
        objectSchema.fillDefaults(row);
        if (objectSchema.primaryKey != null) {
            row.set(objectSchema.primaryKey, primaryKeyValue);
        }
        table(className).add(row);
        return row;
    }
}
