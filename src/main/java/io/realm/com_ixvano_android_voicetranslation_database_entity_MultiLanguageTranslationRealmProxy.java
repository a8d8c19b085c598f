/*
 * Maps MultiLanguageTranslation objects onto a Realm table of five columns, keyed by the integer
 * multiLanguageTranslationId. Each managed instance reads and writes its row through proxyState
 * and the column keys held in MultiLanguageTranslationColumnInfo, both taken from the thread-local
 * object context when realm$injectObjectContext runs. Static helpers bring data in from a
 * JSONObject, from streamed JSON, by copying or updating an unmanaged object through
 * OsObjectBuilder, or by writing native cells directly in insert and insertOrUpdate.
 * createDetachedCopy takes data back out into an unmanaged instance. Identity-keyed cache maps
 * passed between these helpers let each source object be written or copied only once per call
 * chain.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy extends MultiLanguageTranslation
    implements RealmObjectProxy, com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface {

    /**
     * Holds the native column key for each of the five persisted fields. The keys are resolved
     * once per schema and then reused on every row read and write, so accessors never look up a
     * column by name.
     */
    static final class MultiLanguageTranslationColumnInfo extends ColumnInfo {
        long multiLanguageTranslationIdColKey;
        long downloadDataIdColKey;
        long msgIdColKey;
        long toLanguageIdColKey;
        long translatedPhraseColKey;

        /**
         * Resolves each key by name from the "MultiLanguageTranslation" object schema. The
         * super(5) capacity matches the five addColumnDetails calls, so adding a field needs both
         * a new call here and a higher count.
         */
        MultiLanguageTranslationColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MultiLanguageTranslation");
            this.multiLanguageTranslationIdColKey = addColumnDetails("multiLanguageTranslationId", "multiLanguageTranslationId", objectSchemaInfo);
            this.downloadDataIdColKey = addColumnDetails("downloadDataId", "downloadDataId", objectSchemaInfo);
            this.msgIdColKey = addColumnDetails("msgId", "msgId", objectSchemaInfo);
            this.toLanguageIdColKey = addColumnDetails("toLanguageId", "toLanguageId", objectSchemaInfo);
            this.translatedPhraseColKey = addColumnDetails("translatedPhrase", "translatedPhrase", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): the mutable flag goes to ColumnInfo, and the key
         * fields are then duplicated through copy(src, this).
         */
        MultiLanguageTranslationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MultiLanguageTranslationColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MultiLanguageTranslationColumnInfo src = (MultiLanguageTranslationColumnInfo) rawSrc;
            final MultiLanguageTranslationColumnInfo dst = (MultiLanguageTranslationColumnInfo) rawDst;
            dst.multiLanguageTranslationIdColKey = src.multiLanguageTranslationIdColKey;
            dst.downloadDataIdColKey = src.downloadDataIdColKey;
            dst.msgIdColKey = src.msgIdColKey;
            dst.toLanguageIdColKey = src.toLanguageIdColKey;
            dst.translatedPhraseColKey = src.translatedPhraseColKey;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by every call to
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor below
     * dereferences them without a null check.
     */
    private MultiLanguageTranslationColumnInfo columnInfo;
    private ProxyState<MultiLanguageTranslation> proxyState;

    /**
     * proxyState must already be non-null when this body runs, so the object context has to be
     * injected before it; the callers in this class fill BaseRealm.objectContext before calling
     * new and clear it afterwards. Marking construction finished is what moves later setter calls
     * off their under-construction branch and onto direct row writes.
     */
    com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MultiLanguageTranslationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MultiLanguageTranslation>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public long realmGet$multiLanguageTranslationId() {
        // Checks that the Realm is still usable before reading the key column of the bound row.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.multiLanguageTranslationIdColKey);
    }

    public void realmSet$multiLanguageTranslationId(long value) {
        // While the object is being built the call is ignored, because the key is supplied when
        // the row is created. After construction every call throws, once the Realm has been
        // checked for validity.
        if (proxyState.isUnderConstruction()) {
            // Primary key is only set when the object is created
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'multiLanguageTranslationId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public long realmGet$downloadDataId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.downloadDataIdColKey);
    }

    /**
     * Two phases: during construction the value is written only when the context accepts default
     * values, and then through the table by object key rather than through the row; after
     * construction it is written straight to the row once the Realm is checked.
     */
    public void realmSet$downloadDataId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes by table and object key with the trailing flag set to true, which is the only
            // difference from the direct row write used after construction.
            row.getTable().setLong(columnInfo.downloadDataIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.downloadDataIdColKey, value);
    }

    public String realmGet$msgId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.msgIdColKey);
    }

    /**
     * Follows the same two-phase rule as realmSet$downloadDataId, but because this column is
     * nullable a null value becomes setNull instead of a string write.
     */
    public void realmSet$msgId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.msgIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.msgIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.msgIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.msgIdColKey, value);
        }
    }

    /**
     * Returns null for a null cell; otherwise the stored long is narrowed to int. Values written
     * through realmSet$toLanguageId come from an Integer, so they fit the int range.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$toLanguageId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.toLanguageIdColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.toLanguageIdColKey);
    }

    /**
     * Mirrors realmSet$msgId: null clears the cell, and any other Integer is widened to long
     * before it is stored.
     */
    public void realmSet$toLanguageId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.toLanguageIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.toLanguageIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.toLanguageIdColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.toLanguageIdColKey, value);
        }
    }

    public String realmGet$translatedPhrase() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.translatedPhraseColKey);
    }

    /**
     * Same pattern as realmSet$msgId, including skipping the write entirely during construction
     * when default values are not accepted.
     */
    public void realmSet$translatedPhrase(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.translatedPhraseColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.translatedPhraseColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.translatedPhraseColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.translatedPhraseColKey, value);
        }
    }

    /**
     * Declares the table shape the schema is checked against. Names and order must match the keys
     * resolved in MultiLanguageTranslationColumnInfo. The last boolean is true exactly for the two
     * long fields that the JSON readers refuse to set to null, and only multiLanguageTranslationId
     * has all three flags true.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MultiLanguageTranslation", 5, 0);
        builder.addPersistedProperty("multiLanguageTranslationId", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("downloadDataId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("msgId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("toLanguageId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("translatedPhrase", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new column-key holder from the given schema; nothing is cached here.
     */
    public static MultiLanguageTranslationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MultiLanguageTranslationColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "MultiLanguageTranslation";
    }

    /**
     * Exposes as a constant the same table name used by getSimpleClassName and the schema builder;
     * all three must stay identical.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MultiLanguageTranslation";
    }

    /**
     * With update true, looks for an existing row by the JSON key and binds a proxy to it; with
     * update false, or when no row matches, a new object is created. Only fields present in the
     * JSON are then set, so absent ones keep their stored or default values. Example:
     * {"multiLanguageTranslationId":7,"msgId":null} with update true and an existing row 7 clears
     * msgId and leaves downloadDataId as it was.
     */
    @SuppressWarnings("cast")
    public static MultiLanguageTranslation createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(MultiLanguageTranslation.class);
            MultiLanguageTranslationColumnInfo columnInfo = (MultiLanguageTranslationColumnInfo) realm.getSchema().getColumnInfo(MultiLanguageTranslation.class);
            long pkColumnKey = columnInfo.multiLanguageTranslationIdColKey;
            // objKey stays NO_MATCH when the key is JSON null, so a null key never selects an
            // existing row and falls through to creation.
            long objKey = Table.NO_MATCH;
            if (!json.isNull("multiLanguageTranslationId")) {
                objKey = table.findFirstLong(pkColumnKey, json.getLong("multiLanguageTranslationId"));
            }
            if (objKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The context is cleared in finally, so a failure while constructing the proxy
                // does not leave this row bound for the next proxy created on the same thread.
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(MultiLanguageTranslation.class), false, Collections.<String> emptyList());
                    obj = new com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A missing key is rejected outright, while an explicit JSON null key is passed to
            // createObjectInternal as null.
            if (json.has("multiLanguageTranslationId")) {
                if (json.isNull("multiLanguageTranslationId")) {
                    obj = (io.realm.com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy) realm.createObjectInternal(MultiLanguageTranslation.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy) realm.createObjectInternal(MultiLanguageTranslation.class, json.getLong("multiLanguageTranslationId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'multiLanguageTranslationId'.");
            }
        }
        final com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface objProxy = (com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface) obj;
        // downloadDataId is non-nullable: an explicit null throws, but a missing key is simply
        // skipped, leaving the current value.
        if (json.has("downloadDataId")) {
            if (json.isNull("downloadDataId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'downloadDataId' to null.");
            } else {
                objProxy.realmSet$downloadDataId((long) json.getLong("downloadDataId"));
            }
        }
        if (json.has("msgId")) {
            if (json.isNull("msgId")) {
                objProxy.realmSet$msgId(null);
            } else {
                objProxy.realmSet$msgId((String) json.getString("msgId"));
            }
        }
        if (json.has("toLanguageId")) {
            if (json.isNull("toLanguageId")) {
                objProxy.realmSet$toLanguageId(null);
            } else {
                objProxy.realmSet$toLanguageId((int) json.getInt("toLanguageId"));
            }
        }
        if (json.has("translatedPhrase")) {
            if (json.isNull("translatedPhrase")) {
                objProxy.realmSet$translatedPhrase(null);
            } else {
                objProxy.realmSet$translatedPhrase((String) json.getString("translatedPhrase"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static MultiLanguageTranslation createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        final MultiLanguageTranslation obj = new MultiLanguageTranslation();
        final com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface objProxy = (com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("multiLanguageTranslationId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token before the exception, leaving the reader
                    // past the bad value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'multiLanguageTranslationId' to null.");
                } else {
                    objProxy.realmSet$multiLanguageTranslationId((long) reader.nextLong());
                }
                // Reached only after a key value was read, because a null key throws first, so the
                // flag means that a real key was seen.
                jsonHasPrimaryKey = true;
            } else if (name.equals("downloadDataId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'downloadDataId' to null.");
                } else {
                    objProxy.realmSet$downloadDataId((long) reader.nextLong());
                }
            } else if (name.equals("msgId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$msgId(null);
                } else {
                    objProxy.realmSet$msgId((String) reader.nextString());
                }
            } else if (name.equals("toLanguageId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$toLanguageId(null);
                } else {
                    objProxy.realmSet$toLanguageId((int) reader.nextInt());
                }
            } else if (name.equals("translatedPhrase")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$translatedPhrase(null);
                } else {
                    objProxy.realmSet$translatedPhrase((String) reader.nextString());
                }
            } else {
                // Unrecognised fields are consumed and ignored, so extra JSON properties do not
                // stop the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a missing key is reported once the entire object has
        // been read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'multiLanguageTranslationId'.");
        }
        // The unmanaged instance is copied in and the managed object returned by copyToRealm is
        // what the caller gets back.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to the given row by filling the thread-local context around construction,
     * with default values not accepted and no fields excluded.
     */
    private static com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MultiLanguageTranslation.class), false, Collections.<String> emptyList());
        com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy obj = new com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static MultiLanguageTranslation copyOrUpdate(Realm realm, MultiLanguageTranslationColumnInfo columnInfo,
                                                        MultiLanguageTranslation object, boolean update,
                                                        Map<RealmModel,RealmObjectProxy> cache,
                                                        Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always treated as data to copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                     throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is checked after the same-Realm test, so a source already handled earlier in
        // the chain maps to the same managed object instead of getting a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MultiLanguageTranslation) cachedRealmObject;
        }

        com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (update) {
            Table table = realm.getTable(MultiLanguageTranslation.class);
            long pkColumnKey = columnInfo.multiLanguageTranslationIdColKey;
            // colKey receives the object key of the row whose primary key matches the source, or
            // NO_MATCH.
            long colKey = table.findFirstLong(pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface) object).realmGet$multiLanguageTranslationId());
            if (colKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(colKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy();
                    // Cached before update runs, so any later reference to the same source object
                    // in this chain resolves to this row.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is false when update was false or when no row matched; copy still receives the
        // caller's original update flag.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static MultiLanguageTranslation copy(Realm realm, MultiLanguageTranslationColumnInfo columnInfo,
                                                MultiLanguageTranslation newObject, boolean update,
                                                Map<RealmModel, RealmObjectProxy> cache,
                                                Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MultiLanguageTranslation) cachedRealmObject;
        }

        com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface unmanagedSource = (com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface) newObject;

        Table table = realm.getTable(MultiLanguageTranslation.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.multiLanguageTranslationIdColKey, unmanagedSource.realmGet$multiLanguageTranslationId());
        builder.addInteger(columnInfo.downloadDataIdColKey, unmanagedSource.realmGet$downloadDataId());
        builder.addString(columnInfo.msgIdColKey, unmanagedSource.realmGet$msgId());
        builder.addInteger(columnInfo.toLanguageIdColKey, unmanagedSource.realmGet$toLanguageId());
        builder.addString(columnInfo.translatedPhraseColKey, unmanagedSource.realmGet$translatedPhrase());

        // createNewObject produces the row, and newProxyInstance binds the returned proxy to it
        // through the object context.
        com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Writes one object straight into native cells without building a proxy and returns its object
     * key; a live proxy of the same Realm just returns its existing key. A new row is created with
     * the source key, and if that key already exists throwDuplicatePrimaryKeyException is called.
     * Null msgId, toLanguageId or translatedPhrase are skipped rather than written.
     */
    public static long insert(Realm realm, MultiLanguageTranslation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MultiLanguageTranslation.class);
        long tableNativePtr = table.getNativePtr();
        MultiLanguageTranslationColumnInfo columnInfo = (MultiLanguageTranslationColumnInfo) realm.getSchema().getColumnInfo(MultiLanguageTranslation.class);
        long pkColumnKey = columnInfo.multiLanguageTranslationIdColKey;
        Long primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface) object).realmGet$multiLanguageTranslationId();
        long rowIndex = Table.NO_MATCH;
        // primaryKeyValue is boxed from a long getter, so the lookup runs on every call.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface) object).realmGet$multiLanguageTranslationId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface) object).realmGet$multiLanguageTranslationId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The source is recorded with its row before the field writes, so other writes in the same
        // chain can resolve it by object identity.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.downloadDataIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface) object).realmGet$downloadDataId(), false);
        String realmGet$msgId = ((com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface) object).realmGet$msgId();
        if (realmGet$msgId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.msgIdColKey, rowIndex, realmGet$msgId, false);
        }
        Number realmGet$toLanguageId = ((com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface) object).realmGet$toLanguageId();
        if (realmGet$toLanguageId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, realmGet$toLanguageId.longValue(), false);
        }
        String realmGet$translatedPhrase = ((com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface) object).realmGet$translatedPhrase();
        if (realmGet$translatedPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, realmGet$translatedPhrase, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. Table, pointer and column info are fetched once for the whole batch.
     * Objects already in the cache are skipped, live proxies of this Realm are cached with their
     * own keys, and each remaining object gets a new row. Example: two distinct unmanaged objects
     * both carrying key 5 give a new row for the first, while the second finds that row and
     * reaches throwDuplicatePrimaryKeyException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MultiLanguageTranslation.class);
        long tableNativePtr = table.getNativePtr();
        MultiLanguageTranslationColumnInfo columnInfo = (MultiLanguageTranslationColumnInfo) realm.getSchema().getColumnInfo(MultiLanguageTranslation.class);
        long pkColumnKey = columnInfo.multiLanguageTranslationIdColKey;
        MultiLanguageTranslation object = null;
        while (objects.hasNext()) {
            object = (MultiLanguageTranslation) objects.next();
            // Identity lookup in the cache: the same instance appearing twice in the iterator is
            // written only once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Long primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface) object).realmGet$multiLanguageTranslationId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface)object).realmGet$multiLanguageTranslationId());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface)object).realmGet$multiLanguageTranslationId());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.downloadDataIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface)object).realmGet$downloadDataId(), false);
            String realmGet$msgId = ((com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface)object).realmGet$msgId();
            if (realmGet$msgId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.msgIdColKey, rowIndex, realmGet$msgId, false);
            }
            Number realmGet$toLanguageId = ((com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface)object).realmGet$toLanguageId();
            if (realmGet$toLanguageId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, realmGet$toLanguageId.longValue(), false);
            }
            String realmGet$translatedPhrase = ((com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface)object).realmGet$translatedPhrase();
            if (realmGet$translatedPhrase != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, realmGet$translatedPhrase, false);
            }
        }
    }

    /**
     * Like insert, except that a matching key reuses the existing row instead of being rejected,
     * and null values are written as explicit nulls, so every column ends up matching the source.
     * Example: row 3 holding msgId "a" and a source with key 3 and msgId null ends with msgId
     * cleared.
     */
    public static long insertOrUpdate(Realm realm, MultiLanguageTranslation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MultiLanguageTranslation.class);
        long tableNativePtr = table.getNativePtr();
        MultiLanguageTranslationColumnInfo columnInfo = (MultiLanguageTranslationColumnInfo) realm.getSchema().getColumnInfo(MultiLanguageTranslation.class);
        long pkColumnKey = columnInfo.multiLanguageTranslationIdColKey;
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface) object).realmGet$multiLanguageTranslationId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface) object).realmGet$multiLanguageTranslationId());
        }
        // Only a missing row causes creation; a found row is overwritten in place with no
        // duplicate check.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface) object).realmGet$multiLanguageTranslationId());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.downloadDataIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface) object).realmGet$downloadDataId(), false);
        String realmGet$msgId = ((com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface) object).realmGet$msgId();
        if (realmGet$msgId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.msgIdColKey, rowIndex, realmGet$msgId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.msgIdColKey, rowIndex, false);
        }
        Number realmGet$toLanguageId = ((com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface) object).realmGet$toLanguageId();
        if (realmGet$toLanguageId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, realmGet$toLanguageId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, false);
        }
        String realmGet$translatedPhrase = ((com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface) object).realmGet$translatedPhrase();
        if (realmGet$translatedPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, realmGet$translatedPhrase, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skip and same-Realm shortcut as the batch
     * insert; each remaining object either creates its row or overwrites the one with its key, and
     * nulls are written out explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MultiLanguageTranslation.class);
        long tableNativePtr = table.getNativePtr();
        MultiLanguageTranslationColumnInfo columnInfo = (MultiLanguageTranslationColumnInfo) realm.getSchema().getColumnInfo(MultiLanguageTranslation.class);
        long pkColumnKey = columnInfo.multiLanguageTranslationIdColKey;
        MultiLanguageTranslation object = null;
        while (objects.hasNext()) {
            object = (MultiLanguageTranslation) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Long primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface)object).realmGet$multiLanguageTranslationId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface)object).realmGet$multiLanguageTranslationId());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface)object).realmGet$multiLanguageTranslationId());
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.downloadDataIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface)object).realmGet$downloadDataId(), false);
            String realmGet$msgId = ((com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface)object).realmGet$msgId();
            if (realmGet$msgId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.msgIdColKey, rowIndex, realmGet$msgId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.msgIdColKey, rowIndex, false);
            }
            Number realmGet$toLanguageId = ((com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface)object).realmGet$toLanguageId();
            if (realmGet$toLanguageId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, realmGet$toLanguageId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, false);
            }
            String realmGet$translatedPhrase = ((com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface)object).realmGet$translatedPhrase();
            if (realmGet$translatedPhrase != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, realmGet$translatedPhrase, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, false);
            }
        }
    }

    /**
     * Returns null past maxDepth or for null input. The cache keeps the shallowest depth at which
     * each object was reached: a hit at the same or greater depth returns the existing copy, while
     * a hit at a smaller depth refills that copy and lowers minDepth. Example: first seen at depth
     * 2 and later at depth 1, the copy is refreshed and minDepth becomes 1.
     */
    public static MultiLanguageTranslation createDetachedCopy(MultiLanguageTranslation realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MultiLanguageTranslation unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MultiLanguageTranslation();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (MultiLanguageTranslation) cachedObject.object;
            }
            unmanagedObject = (MultiLanguageTranslation) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface unmanagedCopy = (com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface) unmanagedObject;
        com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface realmSource = (com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface) realmObject;
        // unmanagedObject is a plain MultiLanguageTranslation, so this call does not reach this
        // proxy's setter, which refuses key changes after construction.
        unmanagedCopy.realmSet$multiLanguageTranslationId(realmSource.realmGet$multiLanguageTranslationId());
        unmanagedCopy.realmSet$downloadDataId(realmSource.realmGet$downloadDataId());
        unmanagedCopy.realmSet$msgId(realmSource.realmGet$msgId());
        unmanagedCopy.realmSet$toLanguageId(realmSource.realmGet$toLanguageId());
        unmanagedCopy.realmSet$translatedPhrase(realmSource.realmGet$translatedPhrase());

        return unmanagedObject;
    }

    /**
     * Rewrites every column of the already-bound row from newObject, including the key, set to the
     * same value that located the row, and returns realmObject itself. Null values from the source
     * overwrite the stored ones.
     */
    static MultiLanguageTranslation update(Realm realm, MultiLanguageTranslationColumnInfo columnInfo, MultiLanguageTranslation realmObject, MultiLanguageTranslation newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface realmObjectTarget = (com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface) realmObject;
        com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface unmanagedSource = (com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface) newObject;
        Table table = realm.getTable(MultiLanguageTranslation.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.multiLanguageTranslationIdColKey, unmanagedSource.realmGet$multiLanguageTranslationId());
        builder.addInteger(columnInfo.downloadDataIdColKey, unmanagedSource.realmGet$downloadDataId());
        builder.addString(columnInfo.msgIdColKey, unmanagedSource.realmGet$msgId());
        builder.addInteger(columnInfo.toLanguageIdColKey, unmanagedSource.realmGet$toLanguageId());
        builder.addString(columnInfo.translatedPhraseColKey, unmanagedSource.realmGet$translatedPhrase());
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MultiLanguageTranslation = proxy[");
        stringBuilder.append("{multiLanguageTranslationId:");
        stringBuilder.append(realmGet$multiLanguageTranslationId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{downloadDataId:");
        stringBuilder.append(realmGet$downloadDataId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{msgId:");
        stringBuilder.append(realmGet$msgId() != null ? realmGet$msgId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{toLanguageId:");
        stringBuilder.append(realmGet$toLanguageId() != null ? realmGet$toLanguageId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{translatedPhrase:");
        stringBuilder.append(realmGet$translatedPhrase() != null ? realmGet$translatedPhrase() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy aMultiLanguageTranslation = (com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy)o;

        BaseRealm otherRealm = aMultiLanguageTranslation.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // The same row viewed at two different Realm versions counts as two different objects.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMultiLanguageTranslation.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aMultiLanguageTranslation.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
