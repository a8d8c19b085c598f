/*
 * Binds the ContinuousTranslationHistory model to a Realm table: a managed proxy reads and writes
 * its five columns through a Row, and static helpers create, copy, insert, update and detach
 * objects. Column keys come from ContinuousTranslationHistoryColumnInfo, resolved by name against
 * the schema that createExpectedObjectSchemaInfo describes. A proxy is built in three steps on the
 * current thread: the caller fills BaseRealm.objectContext, calls the no-argument constructor,
 * then clears the context, and realm$injectObjectContext pulls the realm, row and column info from
 * it. historyId is the primary key and drives every lookup in the copy, insert and JSON paths. The
 * translationResults link list is passed item by item to the matching helpers of the
 * ContinuousTranslationResult proxy, and a shared cache lets an object already handled in one
 * operation be reused instead of processed again.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationHistory;
import com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationResult;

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

@SuppressWarnings("all")
public class com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxy extends ContinuousTranslationHistory
    implements RealmObjectProxy, com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface {

    /**
     * Holds the native column keys for the five ContinuousTranslationHistory columns; every
     * getter, setter and static helper reaches the row through these keys rather than by name.
     */
    static final class ContinuousTranslationHistoryColumnInfo extends ColumnInfo {
        long historyIdColKey;
        long createdDateColKey;
        long fromLanguageIdColKey;
        long toLanguageIdColKey;
        long translationResultsColKey;

        ContinuousTranslationHistoryColumnInfo(OsSchemaInfo schemaInfo) {
            // Presizes the parent's column map for the five columns registered below.
            super(5);
            // Looks up the table schema by the same internal name used by getSimpleClassName and
            // createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ContinuousTranslationHistory");
            // Each call resolves a field name to its column key; the same string is passed as both
            // the Java field name and the internal column name because they are identical here.
            this.historyIdColKey = this.addColumnDetails("historyId", "historyId", objectSchemaInfo);
            this.createdDateColKey = this.addColumnDetails("createdDate", "createdDate", objectSchemaInfo);
            this.fromLanguageIdColKey = this.addColumnDetails("fromLanguageId", "fromLanguageId", objectSchemaInfo);
            this.toLanguageIdColKey = this.addColumnDetails("toLanguageId", "toLanguageId", objectSchemaInfo);
            this.translationResultsColKey = this.addColumnDetails("translationResults", "translationResults", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the parent copies its own state and the
         * mutability flag, then copy(src, this) carries over the five keys.
         */
        ContinuousTranslationHistoryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ContinuousTranslationHistoryColumnInfo(this, mutable);
        }

        /**
         * Copies the keys field by field; both arguments are cast, so passing the ColumnInfo of
         * another model class throws ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ContinuousTranslationHistoryColumnInfo src = (ContinuousTranslationHistoryColumnInfo) rawSrc;
            final ContinuousTranslationHistoryColumnInfo dst = (ContinuousTranslationHistoryColumnInfo) rawDst;
            dst.historyIdColKey = src.historyIdColKey;
            dst.createdDateColKey = src.createdDateColKey;
            dst.fromLanguageIdColKey = src.fromLanguageIdColKey;
            dst.toLanguageIdColKey = src.toLanguageIdColKey;
            dst.translationResultsColKey = src.translationResultsColKey;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; every accessor depends on it being filled before use.
     */
    private ContinuousTranslationHistoryColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; it links this proxy to its realm and row and
     * records whether construction is still in progress.
     */
    private ProxyState<ContinuousTranslationHistory> proxyState;
    /**
     * Lazily created wrapper around the native link list, reused by later calls to
     * realmGet$translationResults.
     */
    private RealmList<ContinuousTranslationResult> translationResultsRealmList;

    /**
     * Callers fill BaseRealm.objectContext before calling this constructor (see newProxyInstance);
     * marking construction finished makes later setter calls write to the row instead of being
     * treated as default-value initialization.
     */
    com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row and column info that the creating method placed in
     * BaseRealm.objectContext.
     */
    @Override
    public void realm$injectObjectContext() {
        // Guards against a second injection, which would replace the state of a proxy that is
        // already bound.
        if (this.proxyState != null) {
            return;
        }

        // Reads the thread-local context that the creating method filled just before construction;
        // the context is cleared right afterward, so it is only usable during construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ContinuousTranslationHistoryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ContinuousTranslationHistory>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called during construction write their values; newProxyInstance
        // and the update lookups pass false, so the model's field initializers leave existing row
        // data untouched.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of fields whose defaults are skipped; createOrUpdateUsingJsonObject passes
        // translationResults as excluded when the JSON supplies that list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Primary key read; checkIfValid runs first, so access to a closed realm or from the wrong
     * thread fails before the row is touched.
     */
    @SuppressWarnings("cast")
    @Override
    public long realmGet$historyId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.historyIdColKey);
    }

    /**
     * The primary key is fixed once the row exists: a call during construction is ignored, and any
     * later call throws after the validity check.
     */
    @Override
    public void realmSet$historyId(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'historyId' cannot be changed after object was created.");
    }

    /**
     * Nullable date column: an explicit isNull check returns null instead of asking the row for a
     * date.
     */
    @Override
    public Date realmGet$createdDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.createdDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createdDateColKey);
    }

    /**
     * Has two write paths. During construction the value goes through the table with the default
     * flag set, and only if getAcceptDefaultValue allows it; afterwards it goes through the row
     * after a validity check. A null value clears the column in both paths.
     */
    @Override
    public void realmSet$createdDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are rejected, initial values from the model constructor are dropped so
            // the stored row keeps its data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The final true marks the write as a default value.
                row.getTable().setNull(columnInfo.createdDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.createdDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.createdDateColKey, value);
        }
    }

    /**
     * Stored as a 64-bit integer but exposed as int; the cast keeps only the low 32 bits, so a
     * stored 4294967297 reads back as 1.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$fromLanguageId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.fromLanguageIdColKey);
    }

    /**
     * Same construction-time and post-construction split as realmSet$createdDate, with the int
     * widened to long for storage; the column is required, so there is no null path.
     */
    @Override
    public void realmSet$fromLanguageId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.fromLanguageIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.fromLanguageIdColKey, (long) value);
    }

    /**
     * Mirrors realmGet$fromLanguageId, including the narrowing to int.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$toLanguageId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.toLanguageIdColKey);
    }

    /**
     * Mirrors realmSet$fromLanguageId for the target language column.
     */
    @Override
    public void realmSet$toLanguageId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.toLanguageIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.toLanguageIdColKey, (long) value);
    }

    /**
     * Returns a live view of the link list: the first call wraps the row's OsList in a RealmList
     * bound to this realm, and each later call returns that same instance, so changes made through
     * it go straight to the stored list.
     */
    @Override
    public RealmList<ContinuousTranslationResult> realmGet$translationResults() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (translationResultsRealmList != null) {
            return translationResultsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.translationResultsColKey);
            translationResultsRealmList = new RealmList<ContinuousTranslationResult>(ContinuousTranslationResult.class, osList, proxyState.getRealm$realm());
            return translationResultsRealmList;
        }
    }

    /**
     * Replaces the stored link list with the items of value. During construction it first checks
     * getAcceptDefaultValue and the exclude list, then turns an unmanaged list into one holding
     * managed objects. The write reuses existing slots when the lengths match and rebuilds the
     * list otherwise; checkValidObject verifies each element before its key is stored.
     */
    @Override
    public void realmSet$translationResults(RealmList<ContinuousTranslationResult> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.getExcludeFields$realm().contains("translationResults")) {
                return;
            }
            // Only an unmanaged list is converted; null items and items that are already managed
            // are kept as they are, and the others are copied into this realm with copyToRealm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                final RealmList<ContinuousTranslationResult> original = value;
                // A fresh list is built, so the caller's list is not modified.
                value = new RealmList<ContinuousTranslationResult>();
                for (ContinuousTranslationResult item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Construction-time calls that pass the checks above fall through to the same write as
        // normal calls.
        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.translationResultsColKey);
        int objects = (value == null) ? 0 : value.size();
        // Equal length lets each slot be overwritten in place: with 3 stored links and a 3-item
        // value, slots 0, 1 and 2 are set to the new object keys.
        if ((value != null) && (objects == modelList.size())) {
            // Same length: overwrite each row in place.
            int i = 0;
            for (ContinuousTranslationResult linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Different length or null value: clear, then append. With 3 stored links and a 2-item
            // value, the list is emptied and 2 keys are added; with null it is only emptied.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            for (ContinuousTranslationResult linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the table this class expects: five persisted properties and no computed ones.
     * historyId is an indexed, required primary key, createdDate is nullable, both language ids
     * are required, and translationResults is a list of links to ContinuousTranslationResult.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ContinuousTranslationHistory", 5, 0);
        builder.addPersistedProperty("historyId", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("createdDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("fromLanguageId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("toLanguageId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("translationResults", RealmFieldType.LIST, "ContinuousTranslationResult");
        return builder.build();
    }

    /**
     * Exposes the shared schema description built when the class loads.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column keys from the given schema, resolved by name.
     */
    public static ContinuousTranslationHistoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ContinuousTranslationHistoryColumnInfo(schemaInfo);
    }

    /**
     * Table name used by the schema, identical to ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "ContinuousTranslationHistory";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ContinuousTranslationHistory";
    }

    /**
     * Creates or updates a managed object from a JSONObject. With update true and a historyId that
     * matches a row, that row is wrapped and its fields are overwritten. Otherwise a new object is
     * created with the JSON's historyId, and the method throws if the key is missing. Only keys
     * present in the JSON are written, so absent fields keep their stored or default values.
     * Nested translationResults items go through the ContinuousTranslationResult proxy with the
     * same update flag.
     */
    @SuppressWarnings("cast")
    public static ContinuousTranslationHistory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Collects fields that must not be filled with defaults on creation because the JSON will
        // set them.
        final List<String> excludeFields = new ArrayList<String>(1);
        ContinuousTranslationHistory obj = null;
        if (update) {
            Table table = realm.getTable(ContinuousTranslationHistory.class);
            long pkColumnKey = ((ContinuousTranslationHistoryColumnInfo) realm.getSchema().getColumnInfo(ContinuousTranslationHistory.class)).historyIdColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null key skips the lookup, so the code below creates a new object.
            if (!json.isNull("historyId")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("historyId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the existing row with defaults rejected. The finally block clears the
                    // thread-local context even if construction throws, so the context cannot leak
                    // into the next proxy built on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ContinuousTranslationHistory.class), false, Collections.<String> emptyList());
                    obj = new com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluding the list keeps creation from filling default list content before the JSON
            // items are added below.
            if (json.has("translationResults")) {
                excludeFields.add("translationResults");
            }
            if (json.has("historyId")) {
                if (json.isNull("historyId")) {
                    obj = (com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxy) realm.createObjectInternal(ContinuousTranslationHistory.class, null, true, excludeFields);
                } else {
                    obj = (com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxy) realm.createObjectInternal(ContinuousTranslationHistory.class, json.getLong("historyId"), true, excludeFields);
                }
            } else {
                // The primary key is mandatory for a new object.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'historyId'.");
            }
        }

        final com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface objProxy = (com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface) obj;
        if (json.has("createdDate")) {
            if (json.isNull("createdDate")) {
                objProxy.realmSet$createdDate(null);
            } else {
                // Accepts either a string, parsed by JsonUtils.stringToDate, or a number read as
                // epoch milliseconds.
                Object timestamp = json.get("createdDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$createdDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$createdDate(new Date(json.getLong("createdDate")));
                }
            }
        }
        // Required column: a JSON null throws instead of writing, and an absent key leaves the
        // current value.
        if (json.has("fromLanguageId")) {
            if (json.isNull("fromLanguageId")) {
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
                // The stored list is cleared before refilling, so the result holds exactly the
                // JSON array's items in order; an empty array leaves it empty.
                objProxy.realmGet$translationResults().clear();
                JSONArray array = json.getJSONArray("translationResults");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is converted by the ContinuousTranslationResult proxy, with the
                    // same update flag, before it is appended.
                    ContinuousTranslationResult item = com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$translationResults().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged ContinuousTranslationHistory, then copies it
     * into the realm. Fields may come in any order and unknown names are skipped; a null historyId
     * or language id throws. Unlike createOrUpdateUsingJsonObject, this method has no update mode.
     */
    @SuppressWarnings("cast")
    public static ContinuousTranslationHistory createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // A plain model instance filled through the proxy interface; the parent object is not
        // written to the realm until copyToRealm at the end.
        final ContinuousTranslationHistory obj = new ContinuousTranslationHistory();
        final com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface objProxy = (com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("historyId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is positioned past
                    // the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'historyId' to null.");
                } else {
                    objProxy.realmSet$historyId((long) reader.nextLong());
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("createdDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$createdDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // A numeric value of -1 or lower is ignored and leaves createdDate unset; 0
                    // and above become a Date of that many milliseconds.
                    if (timestamp > -1) {
                        objProxy.realmSet$createdDate(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed by JsonUtils.stringToDate.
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
                    // A new unmanaged list is installed first, then filled with one item per array
                    // element read.
                    objProxy.realmSet$translationResults(new RealmList<ContinuousTranslationResult>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ContinuousTranslationResult item = com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$translationResults().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped whole, including any nested objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after the whole object is read, so a historyId in any position satisfies it.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'historyId'.");
        }
        // The filled unmanaged object is copied into the realm, and the managed copy is returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy for an existing row: the context is filled with defaults rejected and no
     * excluded fields, the constructor reads it through realm$injectObjectContext, and the context
     * is then cleared.
     */
    private static com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ContinuousTranslationHistory.class), false, Collections.<String> emptyList());
        com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxy obj = new com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for object. A live proxy from a realm at the same path is returned
     * unchanged, one from another thread throws, and an object already in the cache returns its
     * cached copy. With update true, a stored row with the same historyId is overwritten through
     * update; otherwise, or when no such row exists, copy creates a new one.
     */
    public static ContinuousTranslationHistory copyOrUpdate(Realm realm, ContinuousTranslationHistoryColumnInfo columnInfo, ContinuousTranslationHistory object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Objects managed by a realm on another thread are refused rather than read here.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already belongs to this realm, so no copy is
                // made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed proxies made during this operation, so an
        // object reached twice in one graph resolves to one proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ContinuousTranslationHistory) cachedRealmObject;
        }

        ContinuousTranslationHistory realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ContinuousTranslationHistory.class);
            long rowIndex = table.findFirstLong(columnInfo.historyIdColKey, ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface) object).realmGet$historyId());
            // No stored row has that key, so the method falls back to creating a new one.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxy();
                    // Cached before update runs, so links back to this object reached during the
                    // update resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's values. The scalar columns, including historyId, are
     * collected in the builder and the row is created, then the proxy is cached. After that, each
     * translationResults item is reused from the cache or passed to the
     * ContinuousTranslationResult proxy's copyOrUpdate with the same update flag.
     */
    public static ContinuousTranslationHistory copy(Realm realm, ContinuousTranslationHistoryColumnInfo columnInfo, ContinuousTranslationHistory newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ContinuousTranslationHistory) cachedRealmObject;
        }

        com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface unmanagedSource = (com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface) newObject;

        Table table = realm.getTable(ContinuousTranslationHistory.class);
        // Collects column values together with the import flags before the row is created.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.historyIdColKey, unmanagedSource.realmGet$historyId());
        builder.addDate(columnInfo.createdDateColKey, unmanagedSource.realmGet$createdDate());
        builder.addInteger(columnInfo.fromLanguageIdColKey, unmanagedSource.realmGet$fromLanguageId());
        builder.addInteger(columnInfo.toLanguageIdColKey, unmanagedSource.realmGet$toLanguageId());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<ContinuousTranslationResult> translationResultsList = unmanagedSource.realmGet$translationResults();
        // A null source list leaves the new row's list as created; otherwise the list is cleared
        // and refilled in source order.
        if (translationResultsList != null) {
            RealmList<ContinuousTranslationResult> translationResultsManagedCopy = realmObjectCopy.realmGet$translationResults();
            translationResultsManagedCopy.clear();
            for (int i = 0; i < translationResultsList.size(); i++) {
                ContinuousTranslationResult translationResultsItem = translationResultsList.get(i);
                // A cache hit means this item was already copied earlier in this operation, which
                // also covers a cycle back through this object.
                ContinuousTranslationResult cachetranslationResults = (ContinuousTranslationResult) cache.get(translationResultsItem);
                if (cachetranslationResults != null) {
                    translationResultsManagedCopy.add(cachetranslationResults);
                } else {
                    translationResultsManagedCopy.add(com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxy.copyOrUpdate(realm, (com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxy.ContinuousTranslationResultColumnInfo) realm.getSchema().getColumnInfo(ContinuousTranslationResult.class), translationResultsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Inserts one object without building proxies and returns its object key. A live proxy of this
     * realm returns its own key. Otherwise a row is created with the object's historyId, and an
     * existing row with the same key makes the method throw. Scalars are written directly to the
     * table, and each translationResults item is taken from the cache or inserted through the
     * ContinuousTranslationResult proxy, then appended.
     */
    public static long insert(Realm realm, ContinuousTranslationHistory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ContinuousTranslationHistory.class);
        long tableNativePtr = table.getNativePtr();
        ContinuousTranslationHistoryColumnInfo columnInfo = (ContinuousTranslationHistoryColumnInfo) realm.getSchema().getColumnInfo(ContinuousTranslationHistory.class);
        long pkColumnKey = columnInfo.historyIdColKey;
        long rowIndex = Table.NO_MATCH;
        // Boxing the key into an Object lets the duplicate-key exception report it.
        Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface) object).realmGet$historyId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface)object).realmGet$historyId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface)object).realmGet$historyId());
        } else {
            // insert never overwrites: a matching key aborts through this exception.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the list is written, so later lookups in the same operation reuse this
        // key.
        cache.put(object, rowIndex);
        java.util.Date realmGet$createdDate = ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface)object).realmGet$createdDate();
        // A null date is not written, leaving whatever value the newly created row holds.
        if (realmGet$createdDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdDateColKey, rowIndex, realmGet$createdDate.getTime(), false);
        }
        // The trailing false marks these as explicit values rather than defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface)object).realmGet$fromLanguageId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface)object).realmGet$toLanguageId(), false);

        RealmList<ContinuousTranslationResult> translationResultsList = ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface) object).realmGet$translationResults();
        if (translationResultsList != null) {
            // The OsList is opened on the new row and items are only appended, since the row was
            // just created.
            OsList translationResultsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.translationResultsColKey);
            for (ContinuousTranslationResult translationResultsItem : translationResultsList) {
                // Items already inserted during this operation reuse their key instead of being
                // inserted again.
                Long cacheItemIndexTranslationResults = cache.get(translationResultsItem);
                if (cacheItemIndexTranslationResults == null) {
                    cacheItemIndexTranslationResults = com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxy.insert(realm, translationResultsItem, cache);
                }
                translationResultsOsList.addRow(cacheItemIndexTranslationResults);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insert that shares one table handle and one column info across the iterator.
     * Objects already in the cache are skipped, and live proxies of this realm only record their
     * key. Each remaining object goes through the same steps as the single insert, including the
     * duplicate-key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ContinuousTranslationHistory.class);
        long tableNativePtr = table.getNativePtr();
        ContinuousTranslationHistoryColumnInfo columnInfo = (ContinuousTranslationHistoryColumnInfo) realm.getSchema().getColumnInfo(ContinuousTranslationHistory.class);
        long pkColumnKey = columnInfo.historyIdColKey;
        ContinuousTranslationHistory object = null;
        while (objects.hasNext()) {
            object = (ContinuousTranslationHistory) objects.next();
            // An object met earlier in this batch is not processed twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface) object).realmGet$historyId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface)object).realmGet$historyId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface)object).realmGet$historyId());
                } else {
                    // Throws on the first duplicate key found in the batch.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                java.util.Date realmGet$createdDate = ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface)object).realmGet$createdDate();
                if (realmGet$createdDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdDateColKey, rowIndex, realmGet$createdDate.getTime(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface)object).realmGet$fromLanguageId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface)object).realmGet$toLanguageId(), false);

                RealmList<ContinuousTranslationResult> translationResultsList = ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface) object).realmGet$translationResults();
                if (translationResultsList != null) {
                    OsList translationResultsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.translationResultsColKey);
                    for (ContinuousTranslationResult translationResultsItem : translationResultsList) {
                        Long cacheItemIndexTranslationResults = cache.get(translationResultsItem);
                        if (cacheItemIndexTranslationResults == null) {
                            cacheItemIndexTranslationResults = com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxy.insert(realm, translationResultsItem, cache);
                        }
                        translationResultsOsList.addRow(cacheItemIndexTranslationResults);
                    }
                }

            }
        }
    }

    /**
     * Upsert form of insert: a stored row with the same historyId is reused instead of rejected,
     * then every column is overwritten from object. Returns the row's object key.
     */
    public static long insertOrUpdate(Realm realm, ContinuousTranslationHistory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ContinuousTranslationHistory.class);
        long tableNativePtr = table.getNativePtr();
        ContinuousTranslationHistoryColumnInfo columnInfo = (ContinuousTranslationHistoryColumnInfo) realm.getSchema().getColumnInfo(ContinuousTranslationHistory.class);
        long pkColumnKey = columnInfo.historyIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface) object).realmGet$historyId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface)object).realmGet$historyId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface)object).realmGet$historyId());
        }
        cache.put(object, rowIndex);
        java.util.Date realmGet$createdDate = ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface)object).realmGet$createdDate();
        if (realmGet$createdDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdDateColKey, rowIndex, realmGet$createdDate.getTime(), false);
        } else {
            // Unlike insert, a null date is written explicitly, because the row may hold an
            // earlier date.
            Table.nativeSetNull(tableNativePtr, columnInfo.createdDateColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface)object).realmGet$fromLanguageId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface)object).realmGet$toLanguageId(), false);

        // The list handle is opened whether or not the source list is null, since a null source
        // must still clear the stored links.
        OsList translationResultsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.translationResultsColKey);
        RealmList<ContinuousTranslationResult> translationResultsList = ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface) object).realmGet$translationResults();
        // Equal sizes: each slot is overwritten in place, as in realmSet$translationResults, and
        // items missing from the cache are upserted through the ContinuousTranslationResult proxy.
        if (translationResultsList != null && translationResultsList.size() == translationResultsOsList.size()) {
            // Same length: overwrite each row in place.
            int objects = translationResultsList.size();
            for (int i = 0; i < objects; i++) {
                ContinuousTranslationResult translationResultsItem = translationResultsList.get(i);
                Long cacheItemIndexTranslationResults = cache.get(translationResultsItem);
                if (cacheItemIndexTranslationResults == null) {
                    cacheItemIndexTranslationResults = com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxy.insertOrUpdate(realm, translationResultsItem, cache);
                }
                translationResultsOsList.setRow(i, cacheItemIndexTranslationResults);
            }
        } else {
            // Sizes differ or the source is null: clear, then append each item; a null source
            // leaves the list empty.
            translationResultsOsList.removeAll();
            if (translationResultsList != null) {
                for (ContinuousTranslationResult translationResultsItem : translationResultsList) {
                    Long cacheItemIndexTranslationResults = cache.get(translationResultsItem);
                    if (cacheItemIndexTranslationResults == null) {
                        cacheItemIndexTranslationResults = com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxy.insertOrUpdate(realm, translationResultsItem, cache);
                    }
                    translationResultsOsList.addRow(cacheItemIndexTranslationResults);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch upsert: works like the batch insert loop, but each object is matched or created by
     * historyId, and all columns and links are overwritten as in the single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ContinuousTranslationHistory.class);
        long tableNativePtr = table.getNativePtr();
        ContinuousTranslationHistoryColumnInfo columnInfo = (ContinuousTranslationHistoryColumnInfo) realm.getSchema().getColumnInfo(ContinuousTranslationHistory.class);
        long pkColumnKey = columnInfo.historyIdColKey;
        ContinuousTranslationHistory object = null;
        while (objects.hasNext()) {
            object = (ContinuousTranslationHistory) objects.next();
            // Skips objects already handled earlier in this batch.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface) object).realmGet$historyId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface)object).realmGet$historyId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface)object).realmGet$historyId());
                }
                cache.put(object, rowIndex);
                java.util.Date realmGet$createdDate = ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface)object).realmGet$createdDate();
                if (realmGet$createdDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdDateColKey, rowIndex, realmGet$createdDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdDateColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface)object).realmGet$fromLanguageId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface)object).realmGet$toLanguageId(), false);

                OsList translationResultsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.translationResultsColKey);
                RealmList<ContinuousTranslationResult> translationResultsList = ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface) object).realmGet$translationResults();
                // Same in-place or rebuild choice as the single insertOrUpdate: with 2 stored
                // links and 2 source items, slots 0 and 1 are overwritten; with 3 source items,
                // the list is cleared and 3 keys are appended.
                if (translationResultsList != null && translationResultsList.size() == translationResultsOsList.size()) {
                    int objectCount = translationResultsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        ContinuousTranslationResult translationResultsItem = translationResultsList.get(i);
                        Long cacheItemIndexTranslationResults = cache.get(translationResultsItem);
                        if (cacheItemIndexTranslationResults == null) {
                            cacheItemIndexTranslationResults = com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxy.insertOrUpdate(realm, translationResultsItem, cache);
                        }
                        translationResultsOsList.setRow(i, cacheItemIndexTranslationResults);
                    }
                } else {
                    translationResultsOsList.removeAll();
                    if (translationResultsList != null) {
                        for (ContinuousTranslationResult translationResultsItem : translationResultsList) {
                            Long cacheItemIndexTranslationResults = cache.get(translationResultsItem);
                            if (cacheItemIndexTranslationResults == null) {
                                cacheItemIndexTranslationResults = com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxy.insertOrUpdate(realm, translationResultsItem, cache);
                            }
                            translationResultsOsList.addRow(cacheItemIndexTranslationResults);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following translationResults down to maxDepth,
     * and returns null past maxDepth or for a null input. The cache maps each source to its copy
     * and the shallowest depth it was copied at, so a shared object yields one copy and cycles
     * end.
     */
    public static ContinuousTranslationHistory createDetachedCopy(ContinuousTranslationHistory realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ContinuousTranslationHistory unmanagedObject;
        // First visit: the new copy is registered before it is filled, so a cycle back to this
        // object returns it.
        if (cachedObject == null) {
            unmanagedObject = new ContinuousTranslationHistory();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or shallower, so its links reach at least as deep
                // as this visit would produce.
                return (ContinuousTranslationHistory) cachedObject.object;
            }
            // Seen before only at a greater depth, so the same instance is refilled from this
            // shallower depth. With maxDepth 3: first met at depth 2, its items were copied at
            // depth 3; met again at depth 1, it is refilled and its items are copied at depth 2.
            unmanagedObject = (ContinuousTranslationHistory) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface unmanagedCopy = (com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface) unmanagedObject;
        com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface realmSource = (com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$historyId(realmSource.realmGet$historyId());
        unmanagedCopy.realmSet$createdDate(realmSource.realmGet$createdDate());
        unmanagedCopy.realmSet$fromLanguageId(realmSource.realmGet$fromLanguageId());
        unmanagedCopy.realmSet$toLanguageId(realmSource.realmGet$toLanguageId());

        // Deep copy of translationResults
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than empty, so with maxDepth 0 a
            // top-level copy has scalars only.
            unmanagedCopy.realmSet$translationResults(null);
        } else {
            RealmList<ContinuousTranslationResult> managedtranslationResultsList = realmSource.realmGet$translationResults();
            RealmList<ContinuousTranslationResult> unmanagedtranslationResultsList = new RealmList<ContinuousTranslationResult>();
            unmanagedCopy.realmSet$translationResults(unmanagedtranslationResultsList);
            // Items are copied one level deeper and appended in source order.
            int nextDepth = currentDepth + 1;
            int size = managedtranslationResultsList.size();
            for (int i = 0; i < size; i++) {
                ContinuousTranslationResult item = com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxy.createDetachedCopy(managedtranslationResultsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtranslationResultsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the stored row behind realmObject with every field of newObject, including
     * historyId, and returns realmObject. The list is replaced as a whole: each item is taken from
     * the cache or passed to the ContinuousTranslationResult proxy's copyOrUpdate with update
     * forced to true.
     */
    static ContinuousTranslationHistory update(Realm realm, ContinuousTranslationHistoryColumnInfo columnInfo, ContinuousTranslationHistory realmObject, ContinuousTranslationHistory newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface realmObjectTarget = (com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface) realmObject;
        com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface realmObjectSource = (com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface) newObject;
        Table table = realm.getTable(ContinuousTranslationHistory.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.historyIdColKey, realmObjectSource.realmGet$historyId());
        builder.addDate(columnInfo.createdDateColKey, realmObjectSource.realmGet$createdDate());
        builder.addInteger(columnInfo.fromLanguageIdColKey, realmObjectSource.realmGet$fromLanguageId());
        builder.addInteger(columnInfo.toLanguageIdColKey, realmObjectSource.realmGet$toLanguageId());

        RealmList<ContinuousTranslationResult> translationResultsList = realmObjectSource.realmGet$translationResults();
        if (translationResultsList != null) {
            RealmList<ContinuousTranslationResult> translationResultsManagedCopy = new RealmList<ContinuousTranslationResult>();
            for (int i = 0; i < translationResultsList.size(); i++) {
                ContinuousTranslationResult translationResultsItem = translationResultsList.get(i);
                ContinuousTranslationResult cachetranslationResults = (ContinuousTranslationResult) cache.get(translationResultsItem);
                if (cachetranslationResults != null) {
                    translationResultsManagedCopy.add(cachetranslationResults);
                } else {
                    translationResultsManagedCopy.add(com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxy.copyOrUpdate(realm, (com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxy.ContinuousTranslationResultColumnInfo) realm.getSchema().getColumnInfo(ContinuousTranslationResult.class), translationResultsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.translationResultsColKey, translationResultsManagedCopy);
        } else {
            // A null source list clears the stored links instead of leaving them in place.
            builder.addObjectList(columnInfo.translationResultsColKey, new RealmList<ContinuousTranslationResult>());
        }

        // The collected values, including the list, are written to the existing row here.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Debug text listing each field. For historyId 7, no date, language ids 1 and 2, and two
     * results, it yields ContinuousTranslationHistory =
     * proxy[{historyId:7},{createdDate:null},{fromLanguageId:1},{toLanguageId:2},{translationResults:RealmList<ContinuousTranslationResult>[2]}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or a closed realm yields a fixed string instead of a read from the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ContinuousTranslationHistory = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("historyId");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$historyId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("createdDate");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$createdDate() != null ? realmGet$createdDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("fromLanguageId");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$fromLanguageId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("toLanguageId");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$toLanguageId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("translationResults");
        stringBuilder.append(":");
        // Only the list's size is shown, not its items.
        stringBuilder.append("RealmList<ContinuousTranslationResult>[").append(realmGet$translationResults().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers access to this proxy's realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and object key; the model's field values are not included,
     * so the hash does not change when they are edited.
     */
    @Override
    public int hashCode() {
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

    /**
     * Two proxies are equal when they have the same class, realm path, frozen state, realm
     * version, table name and object key; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxy aContinuousTranslationHistory = (com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxy)o;

        BaseRealm otherRealm = aContinuousTranslationHistory.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies from different versions of the same realm are unequal, even for the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aContinuousTranslationHistory.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aContinuousTranslationHistory.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
