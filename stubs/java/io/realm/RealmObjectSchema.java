/*
 * Stand-in for Realm Java's native-backed API, written for this project: Realm's core loads only on
 * Android, so this keeps the data in memory (see RealmStore) with only the members the app calls.
 */
package io.realm;

import java.util.Arrays;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

/** One class of a DynamicRealm: its fields and their defaults, applied to its rows. */
public class RealmObjectSchema {

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final DynamicRealm realm;
    private final String className;
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    String primaryKey;

    RealmObjectSchema(DynamicRealm realm, String className) {
        this.realm = realm;
        this.className = className;
    }

    /**
     * Only primitive types get a zero default here. A boxed Integer, Long or Boolean field gets
     * null even when REQUIRED, whereas Realm fills required fields with 0 or false.
     */
    private static Object defaultValue(Class<?> type, boolean required) {
        if (type == int.class || type == long.class || type == short.class || type == byte.class) {
            return 0L;
        } else if (type == double.class || type == float.class) {
            return 0d;
        } else if (type == boolean.class) {
            return false;
        } else if (type == String.class && required) {
            return "";
        } else if (type == byte[].class && required) {
            return new byte[0];
        }
        return null;
    }

    private RealmObjectSchema add(String field, Object value) {
        if (defaults.containsKey(field)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + field);
        }
        defaults.put(field, value);
        for (DynamicRealmObject row : realm.table(className)) {
            row.put(field, value instanceof RealmList ? new RealmList<>() : value);
        }
        return this;
    }

    public RealmObjectSchema addField(String field, Class<?> type, FieldAttribute... attributes) {
        List<FieldAttribute> list = Arrays.asList(attributes);
        add(field, defaultValue(type, list.contains(FieldAttribute.REQUIRED) || list.contains(FieldAttribute.PRIMARY_KEY)));
        if (list.contains(FieldAttribute.PRIMARY_KEY)) {
            primaryKey = field;
        }
        return this;
    }

    /**
     * The target schema is ignored, so the link's class is not recorded; Realm binds the field to
     * that class.
     */
    public RealmObjectSchema addRealmObjectField(String field, RealmObjectSchema objectSchema) {
        return add(field, null);
    }

    public RealmObjectSchema addRealmListField(String field, RealmObjectSchema objectSchema) {
        return add(field, new RealmList<DynamicRealmObject>());
    }

    public RealmObjectSchema removeField(String field) {
        if (!defaults.containsKey(field)) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + field);
        }
        defaults.remove(field);
        for (DynamicRealmObject row : realm.table(className)) {
            row.removeField(field);
        }
        if (field.equals(primaryKey)) {
            primaryKey = null;
        }
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (DynamicRealmObject row : new java.util.ArrayList<>(realm.table(className))) {
            function.apply(row);
        }
        return this;
    }

    void fillDefaults(DynamicRealmObject row) {
        for (Map.Entry<String, Object> e : defaults.entrySet()) {
            row.put(e.getKey(), e.getValue() instanceof RealmList ? new RealmList<>() : e.getValue());
        }
    }
}
