package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixvano.android.voicetranslation.database.entity.RemoteTranslationHistory;
import com.ixvano.android.voicetranslation.database.entity.RemoteTranslationResult;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxy
        extends RemoteTranslationHistory
        implements RealmObjectProxy, com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface {

    /**
     * Built once when the class loads. It describes the five persisted properties this proxy
     * expects, and getExpectedObjectSchemaInfo returns it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the realm this proxy belongs to. It stays null until
     * realm$injectObjectContext copies it from the thread-local context, so no accessor may run
     * before injection.
     */
    private RemoteTranslationHistoryColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the default-value flag and the excluded fields for this proxy.
     * While the constructor has not yet finished, isUnderConstruction is true, and the setters use
     * that to treat writes as initial values.
     */
    private ProxyState<RemoteTranslationHistory> proxyState;
    /**
     * Lazily built RealmList over the native link list. It is cached so that repeated calls to the
     * getter return the same instance instead of wrapping the native list again.
     */
    private RealmList<RemoteTranslationResult> translationResultsRealmList;

    /**
     * Resolves the five column keys by property name from the realm's schema. The copy methods
     * keep the same keys when a mutable or immutable duplicate is needed.
     */
    static final class RemoteTranslationHistoryColumnInfo extends ColumnInfo {
        long historyIdColKey;
        long createdDateColKey;
        long fromLanguageIdColKey;
        long toLanguageIdColKey;
        long translationResultsColKey;

        RemoteTranslationHistoryColumnInfo(OsSchemaInfo schemaInfo) {
            // The count passed to the parent must match the five addColumnDetails calls below.
            super(5);
            // The name used for the lookup must equal the class name used in
            // createExpectedObjectSchemaInfo and ClassNameHelper, otherwise no schema entry is
            // found for these columns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RemoteTranslationHistory");
            this.historyIdColKey = addColumnDetails("historyId", "historyId", objectSchemaInfo);
            this.createdDateColKey = addColumnDetails("createdDate", "createdDate", objectSchemaInfo);
            this.fromLanguageIdColKey = addColumnDetails("fromLanguageId", "fromLanguageId", objectSchemaInfo);
            this.toLanguageIdColKey = addColumnDetails("toLanguageId", "toLanguageId", objectSchemaInfo);
            this.translationResultsColKey = addColumnDetails("translationResults", "translationResults", objectSchemaInfo);
        }

        /**
         * Copy constructor. The parent copies its shared state, and copy(src, this) then fills in
         * the five key fields declared here.
         */
        RemoteTranslationHistoryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RemoteTranslationHistoryColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RemoteTranslationHistoryColumnInfo src = (RemoteTranslationHistoryColumnInfo) rawSrc;
            final RemoteTranslationHistoryColumnInfo dst = (RemoteTranslationHistoryColumnInfo) rawDst;
            dst.historyIdColKey = src.historyIdColKey;
            dst.createdDateColKey = src.createdDateColKey;
            dst.fromLanguageIdColKey = src.fromLanguageIdColKey;
            dst.toLanguageIdColKey = src.toLanguageIdColKey;
            dst.translationResultsColKey = src.translationResultsColKey;
        }
    }

    /**
     * Dereferences proxyState, so realm$injectObjectContext must already have filled it from the
     * thread-local context. That method is the only place in this class that assigns proxyState.
     * Once construction is marked finished, setters stop treating writes as initial values.
     */
    com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection run only once per instance, so a later call cannot rebind the proxy to
        // whatever row the thread-local context holds at that moment.
        if (proxyState != null) {
            return;
        }

        // Reads the context that newProxyInstance, copyOrUpdate or createOrUpdateUsingJsonObject
        // set just before calling this constructor.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RemoteTranslationHistoryColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<RemoteTranslationHistory>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When this flag is false, every setter except the primary-key setter ignores writes made
        // during construction. Field initializers therefore cannot overwrite data that is already
        // in the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$historyId() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is stored as a long; the cast only matches the declared return type.
        return (long) proxyState.getRow$realm().getLong(columnInfo.historyIdColKey);
    }

    @Override
    public void realmSet$historyId(long value) {
        // While the object is being constructed, a write to the key is dropped, because the row
        // already has its key. After construction, any call to this setter throws, even if the
        // value is unchanged. For example, setting historyId to 5 on an existing proxy whose key
        // is 5 still raises the exception.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must not be used here.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // This is the primary key, and it has already been set
        throw new RealmException("Primary key field 'historyId' cannot be changed after object was created.");
    }

    @Override
    public Date realmGet$createdDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.createdDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createdDateColKey);
    }

    @Override
    public void realmSet$createdDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            // During construction the value is written only if defaults are accepted. It goes
            // through the table with the final flag set to true, which marks it as a default value
            // rather than a normal edit.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.createdDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A nullable date column: null clears the cell instead of storing a date.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.createdDateColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$fromLanguageId() {
        proxyState.getRealm$realm().checkIfValid();
        // The value is stored as a long and narrowed back to int. Since the setter only ever
        // writes int values, reading them back returns the same number.
        return (int) proxyState.getRow$realm().getLong(columnInfo.fromLanguageIdColKey);
    }

    @Override
    public void realmSet$fromLanguageId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The same construction-time rule as the date setter: the value is written only when
            // defaults are accepted, and it is flagged as a default.
            row.getTable().setLong(columnInfo.fromLanguageIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.fromLanguageIdColKey, (long) value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$toLanguageId() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the column the same way as fromLanguageId, narrowing the stored long to int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.toLanguageIdColKey);
    }

    @Override
    public void realmSet$toLanguageId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Same as the fromLanguageId setter, applied to the toLanguageId column.
            row.getTable().setLong(columnInfo.toLanguageIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.toLanguageIdColKey, (long) value);
    }

    @Override
    public RealmList<RemoteTranslationResult> realmGet$translationResults() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (translationResultsRealmList != null) {
            return translationResultsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.translationResultsColKey);
            translationResultsRealmList = new RealmList<RemoteTranslationResult>(RemoteTranslationResult.class, osList, proxyState.getRealm$realm());
            return translationResultsRealmList;
        }
    }

    @Override
    public void realmSet$translationResults(RealmList<RemoteTranslationResult> value) {
        // During construction, the write is skipped if defaults are refused, or if JSON import has
        // excluded the field. createOrUpdateUsingJsonObject excludes it whenever the JSON has the
        // key and fills the list itself. An unmanaged list is turned into a managed one: null and
        // already-managed items are kept as they are, and every other item is copied in with
        // copyToRealm. This branch does not return, so control falls through to the normal write
        // below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("translationResults")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RemoteTranslationResult> original = value;
                value = new RealmList<RemoteTranslationResult>();
                for (RemoteTranslationResult item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        RemoteTranslationResult copiedItem = (RemoteTranslationResult) realm.copyToRealm(item);
                        value.add(copiedItem);
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.translationResultsColKey);
        // For lists of equal lengths, set each element directly.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element is passed to checkValidObject before it is cast to RealmObjectProxy
                // and its row key is read, so unsuitable elements are stopped before the native
                // list is changed.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Appends by object key, so the native list stores links to existing rows, not
                // copies of the objects.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Sized for the five persisted properties added below. The class name must match the one
        // used by the column-info constructor.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RemoteTranslationHistory", 5, 0);
        // The three flags mark historyId as primary key, indexed and required. createdDate has
        // none of them, so it may be null. The two language ids are required, which is why the
        // JSON importers reject null for them.
        builder.addPersistedProperty("historyId", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("createdDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("fromLanguageId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("toLanguageId", RealmFieldType.INTEGER, false, false, true);
        // A list-of-links property whose elements are rows of the RemoteTranslationResult class.
        builder.addPersistedLinkProperty("translationResults", RealmFieldType.LIST, "RemoteTranslationResult");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static RemoteTranslationHistoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RemoteTranslationHistoryColumnInfo(schemaInfo);
    }

    /**
     * Finds or creates the row, then applies only the keys present in the JSON. A key that is
     * missing leaves that field as it was. With update true, an existing row with the same
     * historyId is reused. Without it, or when no such row exists, a new row is created, and that
     * fails if the key is already taken.
     */
    public static RemoteTranslationHistory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Keeps the construction-time list setter from filling translationResults, because this
        // method writes that list from the JSON array further down.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("translationResults")) {
            excludeFields.add("translationResults");
        }
        com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(RemoteTranslationHistory.class);
            RemoteTranslationHistoryColumnInfo columnInfo = (RemoteTranslationHistoryColumnInfo) realm.getSchema().getColumnInfo(RemoteTranslationHistory.class);
            long pkColumnKey = columnInfo.historyIdColKey;
            long colKey = Table.NO_MATCH;
            // A JSON null key skips the lookup, so colKey stays NO_MATCH and a new object is
            // created below.
            if (!json.isNull("historyId")) {
                colKey = table.findFirstLong(pkColumnKey, json.getLong("historyId"));
            }
            if (colKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the found row with defaults refused and no exclusions, so the proxy's
                    // field initializers cannot overwrite stored values. The finally block clears
                    // the thread-local even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(RemoteTranslationHistory.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // The key must be present, even when its value is null. A null value is passed on as a
            // null primary key to createObjectInternal.
            if (!json.has("historyId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'historyId'.");
            }
            if (json.isNull("historyId")) {
                obj = (io.realm.com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxy) realm.createObjectInternal(RemoteTranslationHistory.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxy) realm.createObjectInternal(RemoteTranslationHistory.class, json.getLong("historyId"), true, excludeFields);
            }
        }
        final com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface objProxy = (com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) obj;
        if (json.has("createdDate")) {
            if (json.isNull("createdDate")) {
                objProxy.realmSet$createdDate(null);
            } else {
                // A string is parsed with JsonUtils.stringToDate. Any other value is read as a
                // long count of milliseconds.
                Object timestamp = json.get("createdDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$createdDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$createdDate(new Date(json.getLong("createdDate")));
                }
            }
        }
        if (json.has("fromLanguageId")) {
            if (json.isNull("fromLanguageId")) {
                // The column is required, so an explicit JSON null is rejected instead of being
                // stored.
                throw new IllegalArgumentException("Trying to set non-nullable field 'fromLanguageId' to null.");
            } else {
                objProxy.realmSet$fromLanguageId((int) json.getInt("fromLanguageId"));
            }
        }
        if (json.has("toLanguageId")) {
            if (json.isNull("toLanguageId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'toLanguageId' to null.");
            } else {
                objProxy.realmSet$toLanguageId((int) json.getInt("toLanguageId"));
            }
        }
        if (json.has("translationResults")) {
            if (json.isNull("translationResults")) {
                objProxy.realmSet$translationResults(null);
            } else {
                // The list is replaced, not merged: it is cleared, then each array element is
                // imported through the RemoteTranslationResult proxy with the same update flag and
                // appended in array order.
                objProxy.realmGet$translationResults().clear();
                JSONArray array = json.getJSONArray("translationResults");
                for (int i = 0; i < array.length(); i++) {
                    com.ixvano.android.voicetranslation.database.entity.RemoteTranslationResult item = com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$translationResults().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Streams the JSON into a new unmanaged object, then copies it into the realm in one step.
     * Unlike the JSONObject variant, this always creates a new row.
     */
    public static RemoteTranslationHistory createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final RemoteTranslationHistory obj = new RemoteTranslationHistory();
        final com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface objProxy = (com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("historyId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before throwing, which leaves the reader
                    // positioned after the value.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'historyId' to null.");
                } else {
                    objProxy.realmSet$historyId((long) reader.nextLong());
                }
                // Set only after a key has actually been read; the check after the loop depends on
                // this flag.
                jsonHasPrimaryKey = true;
            } else if (name.equals("createdDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$createdDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Numeric timestamps below zero are skipped, so the field keeps its value on
                    // the new object. For example, -5 is ignored, while 0 is stored as a date.
                    if (timestamp > -1) {
                        objProxy.realmSet$createdDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$createdDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("fromLanguageId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fromLanguageId' to null.");
                } else {
                    objProxy.realmSet$fromLanguageId((int) reader.nextInt());
                }
            } else if (name.equals("toLanguageId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'toLanguageId' to null.");
                } else {
                    objProxy.realmSet$toLanguageId((int) reader.nextInt());
                }
            } else if (name.equals("translationResults")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$translationResults(null);
                } else {
                    // Starts from an empty list, then reads each array element as a
                    // RemoteTranslationResult object from the same stream and appends it.
                    objProxy.realmSet$translationResults(new RealmList<RemoteTranslationResult>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.ixvano.android.voicetranslation.database.entity.RemoteTranslationResult item = com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$translationResults().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped so that the reader stays aligned with the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The primary-key check happens only after the whole object has been consumed; the error
        // is raised even though the other fields were already parsed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'historyId'.");
        }
        // Returns the managed copy. The unmanaged object built above is not itself stored.
        return realm.copyToRealm(obj);
    }

    private static com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Binds the proxy to an existing row with defaults refused and no exclusions. copy calls
        // this right after the builder has written the fields, so field initializers must not
        // overwrite them.
        objectContext.set(realm, row,
            realm.getSchema().getColumnInfo(RemoteTranslationHistory.class),
            false, Collections.<String>emptyList());
        io.realm.com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxy obj = new io.realm.com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static RemoteTranslationHistory copyOrUpdate(Realm realm, RemoteTranslationHistoryColumnInfo columnInfo, RemoteTranslationHistory object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live managed object from a realm on another thread is rejected. One from a realm with
        // the same path is returned unchanged, because it is already stored there. Frozen objects
        // skip this check and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // If this source object was already handled during the current operation, the same managed
        // proxy is returned, so shared or cyclic references end at one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RemoteTranslationHistory) cachedRealmObject;
        }

        com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RemoteTranslationHistory.class);
            long pkColumnKey = columnInfo.historyIdColKey;
            // When updating, the row is looked up by the source's historyId. A match is updated in
            // place; no match turns canUpdate off, so a new row is copied in.
            long colKey = table.findFirstLong(pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) object).realmGet$historyId());
            if (colKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(colKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxy();
                    // Caching the proxy before update runs lets links from the results back to
                    // this object resolve to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from the source's scalar fields, then fills the list. Creating the row
     * fails if the historyId already exists.
     */
    public static RemoteTranslationHistory copy(Realm realm, RemoteTranslationHistoryColumnInfo columnInfo, RemoteTranslationHistory newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RemoteTranslationHistory) cachedRealmObject;
        }

        final com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface unmanagedSource = (com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) newObject;

        Table table = realm.getTable(RemoteTranslationHistory.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.historyIdColKey, unmanagedSource.realmGet$historyId());
        builder.addDate(columnInfo.createdDateColKey, unmanagedSource.realmGet$createdDate());
        builder.addInteger(columnInfo.fromLanguageIdColKey, unmanagedSource.realmGet$fromLanguageId());
        builder.addInteger(columnInfo.toLanguageIdColKey, unmanagedSource.realmGet$toLanguageId());

        // Create the underlying object and cache it before setting any object/objectlist references
        Row row = builder.createNewObject();
        // Wraps the new row in a proxy whose initializers cannot overwrite the values the builder
        // just wrote.
        com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached before links are resolved, so a result that points back to this source reuses
        // this copy instead of creating a second row.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<RemoteTranslationResult> translationResultsList = unmanagedSource.realmGet$translationResults();
        // A null source list leaves the managed list empty.
        if (translationResultsList != null) {
            RealmList<RemoteTranslationResult> translationResultsManagedList = realmObjectCopy.realmGet$translationResults();
            // The list is cleared so that it contains only the source's elements, in source order.
            translationResultsManagedList.clear();
            for (int i = 0; i < translationResultsList.size(); i++) {
                RemoteTranslationResult translationResultsItem = translationResultsList.get(i);
                RemoteTranslationResult cachetranslationResults = (RemoteTranslationResult) cache.get(translationResultsItem);
                if (cachetranslationResults != null) {
                    translationResultsManagedList.add(cachetranslationResults);
                } else {
                    // Uncached items are copied or updated through the RemoteTranslationResult
                    // proxy with the same update flag and the shared cache.
                    translationResultsManagedList.add(com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxy.copyOrUpdate(realm, (com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxy.RemoteTranslationResultColumnInfo) realm.getSchema().getColumnInfo(RemoteTranslationResult.class), translationResultsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes through native table calls without creating a proxy and returns the new object key.
     * An object already managed by this same realm just returns its own key.
     */
    public static long insert(Realm realm, RemoteTranslationHistory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RemoteTranslationHistory.class);
        long tableNativePtr = table.getNativePtr();
        RemoteTranslationHistoryColumnInfo columnInfo = (RemoteTranslationHistoryColumnInfo) realm.getSchema().getColumnInfo(RemoteTranslationHistory.class);
        long pkColumnKey = columnInfo.historyIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) object).realmGet$historyId();
        if (primaryKeyValue != null) {
            // Looks up the key in the table. An existing row with the same historyId raises a
            // duplicate-key error instead of being overwritten; inserting historyId 7 twice fails
            // on the second call.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) object).realmGet$historyId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) object).realmGet$historyId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the list is written, so results that link back to this object find its
        // key instead of inserting it again.
        cache.put(object, rowIndex);
        java.util.Date realmGet$createdDate = ((com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) object).realmGet$createdDate();
        // A null date writes nothing here, whereas insertOrUpdate explicitly writes null for it.
        if (realmGet$createdDate != null) {
            // Stored as milliseconds from getTime. The final false marks this as a normal write,
            // not a default.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdDateColKey, rowIndex, realmGet$createdDate.getTime(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) object).realmGet$fromLanguageId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) object).realmGet$toLanguageId(), false);

        RealmList<RemoteTranslationResult> translationResultsList = ((com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) object).realmGet$translationResults();
        // Each item uses its cached row key, or is inserted through the RemoteTranslationResult
        // proxy, and is then appended, so the order matches the source list.
        if (translationResultsList != null) {
            OsList translationResultsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.translationResultsColKey);
            for (RemoteTranslationResult translationResultsItem : translationResultsList) {
                Long cacheItemIndextranslationResults = cache.get(translationResultsItem);
                if (cacheItemIndextranslationResults == null) {
                    cacheItemIndextranslationResults = com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxy.insert(realm, translationResultsItem, cache);
                }
                translationResultsOsList.addRow(cacheItemIndextranslationResults);
            }
        }
        return rowIndex;
    }

    /**
     * The same as the single-object insert, but the table, pointer and column info are fetched
     * once for the whole batch. Objects already in the cache are skipped entirely.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RemoteTranslationHistory.class);
        long tableNativePtr = table.getNativePtr();
        RemoteTranslationHistoryColumnInfo columnInfo = (RemoteTranslationHistoryColumnInfo) realm.getSchema().getColumnInfo(RemoteTranslationHistory.class);
        long pkColumnKey = columnInfo.historyIdColKey;
        RemoteTranslationHistory object = null;
        while (objects.hasNext()) {
            object = (RemoteTranslationHistory) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                    // Managed objects of this same realm are not written again; their existing key
                    // is cached so that later links to them can resolve.
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) object).realmGet$historyId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) object).realmGet$historyId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) object).realmGet$historyId());
                } else {
                    // A key that already exists stops the batch here, after earlier objects have
                    // already been written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                java.util.Date realmGet$createdDate = ((com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) object).realmGet$createdDate();
                if (realmGet$createdDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdDateColKey, rowIndex, realmGet$createdDate.getTime(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) object).realmGet$fromLanguageId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) object).realmGet$toLanguageId(), false);

                RealmList<RemoteTranslationResult> translationResultsList = ((com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) object).realmGet$translationResults();
                if (translationResultsList != null) {
                    OsList translationResultsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.translationResultsColKey);
                    for (RemoteTranslationResult translationResultsItem : translationResultsList) {
                        Long cacheItemIndextranslationResults = cache.get(translationResultsItem);
                        if (cacheItemIndextranslationResults == null) {
                            cacheItemIndextranslationResults = com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxy.insert(realm, translationResultsItem, cache);
                        }
                        translationResultsOsList.addRow(cacheItemIndextranslationResults);
                    }
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same historyId is reused and overwritten
     * instead of raising an error.
     */
    public static long insertOrUpdate(Realm realm, RemoteTranslationHistory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RemoteTranslationHistory.class);
        long tableNativePtr = table.getNativePtr();
        RemoteTranslationHistoryColumnInfo columnInfo = (RemoteTranslationHistoryColumnInfo) realm.getSchema().getColumnInfo(RemoteTranslationHistory.class);
        long pkColumnKey = columnInfo.historyIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) object).realmGet$historyId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) object).realmGet$historyId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // There is no else branch: a found row is kept and its fields are overwritten below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) object).realmGet$historyId());
        }
        cache.put(object, rowIndex);
        java.util.Date realmGet$createdDate = ((com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) object).realmGet$createdDate();
        if (realmGet$createdDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdDateColKey, rowIndex, realmGet$createdDate.getTime(), false);
        } else {
            // Writes an explicit null, so a date stored earlier is cleared when the source has
            // none.
            Table.nativeSetNull(tableNativePtr, columnInfo.createdDateColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) object).realmGet$fromLanguageId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) object).realmGet$toLanguageId(), false);

        // The stored list is always reconciled. A null source list goes to the clear branch and
        // leaves it empty.
        OsList translationResultsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.translationResultsColKey);
        RealmList<RemoteTranslationResult> translationResultsList = ((com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) object).realmGet$translationResults();
        // Uses the same strategy as the list setter: overwrite in place when the lengths match,
        // otherwise clear and append. Items are resolved with insertOrUpdate, so existing result
        // rows are updated as well.
        if (translationResultsList != null && translationResultsList.size() == translationResultsOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = translationResultsList.size();
            for (int i = 0; i < objects; i++) {
                RemoteTranslationResult translationResultsItem = translationResultsList.get(i);
                Long cacheItemIndextranslationResults = cache.get(translationResultsItem);
                if (cacheItemIndextranslationResults == null) {
                    cacheItemIndextranslationResults = com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxy.insertOrUpdate(realm, translationResultsItem, cache);
                }
                translationResultsOsList.setRow(i, cacheItemIndextranslationResults);
            }
        } else {
            translationResultsOsList.removeAll();
            if (translationResultsList != null) {
                for (RemoteTranslationResult translationResultsItem : translationResultsList) {
                    Long cacheItemIndextranslationResults = cache.get(translationResultsItem);
                    if (cacheItemIndextranslationResults == null) {
                        cacheItemIndextranslationResults = com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxy.insertOrUpdate(realm, translationResultsItem, cache);
                    }
                    translationResultsOsList.addRow(cacheItemIndextranslationResults);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the schema lookups done once and cached objects skipped.
     * Each object gets the same per-row steps as the single version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RemoteTranslationHistory.class);
        long tableNativePtr = table.getNativePtr();
        RemoteTranslationHistoryColumnInfo columnInfo = (RemoteTranslationHistoryColumnInfo) realm.getSchema().getColumnInfo(RemoteTranslationHistory.class);
        long pkColumnKey = columnInfo.historyIdColKey;
        RemoteTranslationHistory object = null;
        while (objects.hasNext()) {
            object = (RemoteTranslationHistory) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        // Same-realm managed objects are only recorded by key, so links from later
                        // objects in the batch can reach them.
                        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) object).realmGet$historyId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) object).realmGet$historyId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) object).realmGet$historyId());
                }
                cache.put(object, rowIndex);
                java.util.Date realmGet$createdDate = ((com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) object).realmGet$createdDate();
                if (realmGet$createdDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdDateColKey, rowIndex, realmGet$createdDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdDateColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) object).realmGet$fromLanguageId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) object).realmGet$toLanguageId(), false);

                OsList translationResultsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.translationResultsColKey);
                RealmList<RemoteTranslationResult> translationResultsList = ((com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) object).realmGet$translationResults();
                // Reconciles each object's list against the list stored in its row, in the same
                // way as the single-object version.
                if (translationResultsList != null && translationResultsList.size() == translationResultsOsList.size()) {
                    // For lists of equal lengths, set each element directly.
                    int objectsCount = translationResultsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        RemoteTranslationResult translationResultsItem = translationResultsList.get(i);
                        Long cacheItemIndextranslationResults = cache.get(translationResultsItem);
                        if (cacheItemIndextranslationResults == null) {
                            cacheItemIndextranslationResults = com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxy.insertOrUpdate(realm, translationResultsItem, cache);
                        }
                        translationResultsOsList.setRow(i, cacheItemIndextranslationResults);
                    }
                } else {
                    translationResultsOsList.removeAll();
                    if (translationResultsList != null) {
                        for (RemoteTranslationResult translationResultsItem : translationResultsList) {
                            Long cacheItemIndextranslationResults = cache.get(translationResultsItem);
                            if (cacheItemIndextranslationResults == null) {
                                cacheItemIndextranslationResults = com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxy.insertOrUpdate(realm, translationResultsItem, cache);
                            }
                            translationResultsOsList.addRow(cacheItemIndextranslationResults);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns an unmanaged copy in which links are followed only down to maxDepth. With maxDepth
     * 0, the scalar fields are copied and translationResults is null; with maxDepth 1, the results
     * are copied at depth 1. A null input, or a depth beyond the limit, yields null.
     */
    public static RemoteTranslationHistory createDetachedCopy(RemoteTranslationHistory realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RemoteTranslationHistory unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RemoteTranslationHistory) cachedObject.object;
            }
            unmanagedObject = (RemoteTranslationHistory) cachedObject.object;
            // The object was first reached deeper than now, so its copy is reused but refilled
            // from this shallower depth. For example, first met at depth 2 and now at depth 1, its
            // links are copied one level further.
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new RemoteTranslationHistory();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface unmanagedCopy = (com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) unmanagedObject;
        com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface realmSource = (com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$historyId(realmSource.realmGet$historyId());
        unmanagedCopy.realmSet$createdDate(realmSource.realmGet$createdDate());
        unmanagedCopy.realmSet$fromLanguageId(realmSource.realmGet$fromLanguageId());
        unmanagedCopy.realmSet$toLanguageId(realmSource.realmGet$toLanguageId());

        // Deep copy of translationResults
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$translationResults(null);
        } else {
            RealmList<RemoteTranslationResult> managedtranslationResultsList = realmSource.realmGet$translationResults();
            RealmList<RemoteTranslationResult> unmanagedtranslationResultsList = new RealmList<RemoteTranslationResult>();
            unmanagedCopy.realmSet$translationResults(unmanagedtranslationResultsList);
            int nextDepth = currentDepth + 1;
            int size = managedtranslationResultsList.size();
            for (int i = 0 ; i < size ; i++) {
                // Each result is copied one level deeper through the RemoteTranslationResult proxy
                // with the same cache, so shared results map to one unmanaged copy.
                RemoteTranslationResult item = com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxy.createDetachedCopy(managedtranslationResultsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtranslationResultsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites every field of the existing managed row with the values from newObject and
     * returns the managed object. The primary key is written again with the same value, since the
     * row was found by it.
     */
    static RemoteTranslationHistory update(Realm realm, RemoteTranslationHistoryColumnInfo columnInfo, RemoteTranslationHistory realmObject, RemoteTranslationHistory newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface realmObjectTarget = (com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) realmObject;
        com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface realmObjectSource = (com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface) newObject;
        Table table = realm.getTable(RemoteTranslationHistory.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.historyIdColKey, realmObjectSource.realmGet$historyId());
        builder.addDate(columnInfo.createdDateColKey, realmObjectSource.realmGet$createdDate());
        builder.addInteger(columnInfo.fromLanguageIdColKey, realmObjectSource.realmGet$fromLanguageId());
        builder.addInteger(columnInfo.toLanguageIdColKey, realmObjectSource.realmGet$toLanguageId());

        RealmList<RemoteTranslationResult> translationResultsList = realmObjectSource.realmGet$translationResults();
        if (translationResultsList != null) {
            RealmList<RemoteTranslationResult> translationResultsManagedCopy = new RealmList<RemoteTranslationResult>();
            for (int i = 0; i < translationResultsList.size(); i++) {
                RemoteTranslationResult translationResultsItem = translationResultsList.get(i);
                RemoteTranslationResult cachetranslationResults = (RemoteTranslationResult) cache.get(translationResultsItem);
                if (cachetranslationResults != null) {
                    translationResultsManagedCopy.add(cachetranslationResults);
                } else {
                    // Linked results are always copied or updated with update set to true,
                    // whatever flag the top-level call used.
                    translationResultsManagedCopy.add(com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxy.copyOrUpdate(realm, (com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxy.RemoteTranslationResultColumnInfo) realm.getSchema().getColumnInfo(RemoteTranslationResult.class), translationResultsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.translationResultsColKey, translationResultsManagedCopy);
        } else {
            // A null source list replaces the stored list with an empty one.
            builder.addObjectList(columnInfo.translationResultsColKey, new RealmList<RemoteTranslationResult>());
        }

        // All fields in the builder are written to the existing row at this point; nothing before
        // this line changes the row.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first, because the accessors below would throw on a deleted or closed object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RemoteTranslationHistory = proxy[");
        stringBuilder.append("{historyId:");
        stringBuilder.append(realmGet$historyId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdDate:");
        stringBuilder.append(realmGet$createdDate() != null ? realmGet$createdDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fromLanguageId:");
        stringBuilder.append(realmGet$fromLanguageId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{toLanguageId:");
        stringBuilder.append(realmGet$toLanguageId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{translationResults:");
        // Only the list size is printed, not its elements, so the string stays short and does not
        // follow links.
        stringBuilder.append("RealmList<RemoteTranslationResult>[").append(realmGet$translationResults().size()).append("]");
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
        // Built from the realm path, table name and object key, which are the same values that
        // equals compares. Equal proxies therefore always give the same hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its high and low halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same proxy class, so a proxy is never equal to a plain unmanaged
        // RemoteTranslationHistory.
        if (o == null || getClass() != o.getClass()) return false;
        com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxy aRemoteTranslationHistory = (com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxy)o;

        BaseRealm otherRealm = aRemoteTranslationHistory.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String otherRealmPath = otherRealm.getPath();
        String realmPath = thisRealm.getPath();
        if (realmPath != null ? !realmPath.equals(otherRealmPath) : otherRealmPath != null) return false;
        // Proxies on the same row are still unequal if one realm is frozen and the other is not,
        // or if they read different versions.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRemoteTranslationHistory.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The final test: the same path, state, version and table, and the same object key.
        if (proxyState.getRow$realm().getObjectKey() != aRemoteTranslationHistory.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    public static String getSimpleClassName() {
        // The same name that the schema and column info use for this class.
        return "RemoteTranslationHistory";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RemoteTranslationHistory";
    }

}
