/*
 * Binds RemoteTranslationResult to a Realm table of nine columns whose primary key is the long
 * historyResultId. A static schema description and the nested column-info class supply the column
 * keys. Each managed instance reads those keys, its realm and its row from the thread-local
 * BaseRealm.objectContext, which callers fill just before constructing a proxy and clear right
 * after. Getters and setters go straight to the row, and setters take a different path while the
 * proxy is under construction. Static helpers build or update rows from a JSONObject or a
 * streaming JsonReader, copy unmanaged objects in through OsObjectBuilder, bulk-insert through
 * native Table calls and make detached unmanaged copies, while equality and hashing come from
 * realm path, table name and object key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixvano.android.voicetranslation.database.entity.RemoteTranslationResult;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one RemoteTranslationResult row: field access on an instance goes through
 * proxyState to the underlying row, not to fields of the parent class. Instances built in this
 * class get their row through the thread-local object context before the constructor runs.
 */
public class com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxy extends RemoteTranslationResult
        implements
        RealmObjectProxy, com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxyInterface {

    /**
     * Holds the table column keys for the nine persisted fields, looked up by name in the opened
     * schema. Every row read and write in this class indexes by these keys, so a field added to
     * the schema needs a key here as well.
     */
    static final class RemoteTranslationResultColumnInfo extends ColumnInfo {
        long historyResultIdColKey;
        long messageIdColKey;
        long fromLanguageIdColKey;
        long toLanguageIdColKey;
        long originalPhraseColKey;
        long translatedPhraseColKey;
        long reverseTranslatedPhraseColKey;
        long createdDateColKey;
        long errorCodeColKey;

        RemoteTranslationResultColumnInfo(OsSchemaInfo schemaInfo) {
            // The count given to the parent matches the nine columns registered below; adding a
            // persisted field means raising it and adding a matching key field, lookup line and
            // copy line.
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RemoteTranslationResult");
            // Each field is registered under the same Java name and schema column name, and the
            // returned value is the key later passed to Row and Table calls.
            this.historyResultIdColKey = this.addColumnDetails("historyResultId", "historyResultId", objectSchemaInfo);
            this.messageIdColKey = this.addColumnDetails("messageId", "messageId", objectSchemaInfo);
            this.fromLanguageIdColKey = this.addColumnDetails("fromLanguageId", "fromLanguageId", objectSchemaInfo);
            this.toLanguageIdColKey = this.addColumnDetails("toLanguageId", "toLanguageId", objectSchemaInfo);
            this.originalPhraseColKey = this.addColumnDetails("originalPhrase", "originalPhrase", objectSchemaInfo);
            this.translatedPhraseColKey = this.addColumnDetails("translatedPhrase", "translatedPhrase", objectSchemaInfo);
            this.reverseTranslatedPhraseColKey = this.addColumnDetails("reverseTranslatedPhrase", "reverseTranslatedPhrase", objectSchemaInfo);
            this.createdDateColKey = this.addColumnDetails("createdDate", "createdDate", objectSchemaInfo);
            this.errorCodeColKey = this.addColumnDetails("errorCode", "errorCode", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): the parent takes the mutable flag and the private
         * copy below fills the nine keys, so a key field left out of that method would stay at
         * zero in every copy.
         */
        RemoteTranslationResultColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RemoteTranslationResultColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so passing column info that belongs to another
         * model fails with ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            RemoteTranslationResultColumnInfo src = (RemoteTranslationResultColumnInfo)rawSrc;
            RemoteTranslationResultColumnInfo dst = (RemoteTranslationResultColumnInfo)rawDst;
            dst.historyResultIdColKey = src.historyResultIdColKey;
            dst.messageIdColKey = src.messageIdColKey;
            dst.fromLanguageIdColKey = src.fromLanguageIdColKey;
            dst.toLanguageIdColKey = src.toLanguageIdColKey;
            dst.originalPhraseColKey = src.originalPhraseColKey;
            dst.translatedPhraseColKey = src.translatedPhraseColKey;
            dst.reverseTranslatedPhraseColKey = src.reverseTranslatedPhraseColKey;
            dst.createdDateColKey = src.createdDateColKey;
            dst.errorCodeColKey = src.errorCodeColKey;
        }
    }

    /**
     * INTERNAL_CLASS_NAME repeats the schema class name used by the column-info lookup, the schema
     * builder and getSimpleClassName; all four strings have to stay equal.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RemoteTranslationResult";
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Stays null until realm$injectObjectContext runs; every getter and setter dereferences it and
     * proxyState without a null check.
     */
    private RemoteTranslationResultColumnInfo columnInfo;
    /**
     * Carries the realm, the row, the default-value flag and the excluded field list for this
     * instance, and its under-construction state decides which path the setters take.
     */
    private ProxyState<RemoteTranslationResult> proxyState;

    /**
     * Expects proxyState to be filled from the thread-local object context by the time this runs,
     * which is why each caller in this class sets BaseRealm.objectContext right before new and
     * clears it afterwards. Marking construction finished switches the setters from the
     * table-level default path to direct row writes.
     */
    com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, the default-value flag and excluded fields out of the
     * thread-local BaseRealm.objectContext. The early return keeps the first injected context if
     * the method is called again, so the context has to be set before the first call.
     */
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set with this model's column info, as every caller in
        // this class does.
        this.columnInfo = (RemoteTranslationResultColumnInfo)context.getColumnInfo();
        (this.proxyState = new ProxyState<RemoteTranslationResult>(this)).setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public long realmGet$historyResultId() {
        // The validity check comes before each read, so a getter on a closed or otherwise unusable
        // realm fails there rather than touching the row.
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getLong(this.columnInfo.historyResultIdColKey);
    }

    /**
     * The primary key is never written by this setter: during construction the value is dropped,
     * and afterwards the realm is checked and RealmException is always thrown, so the key is fixed
     * once the row exists.
     */
    @Override
    public void realmSet$historyResultId(final long value) {
        if (this.proxyState.isUnderConstruction()) {
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'historyResultId' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$messageId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.messageIdColKey);
    }

    /**
     * Two write paths: during construction the value goes through the table with the default flag
     * set, and only when acceptDefaultValue is on; after construction it goes straight to the row
     * behind a validity check. A null value clears the column on both paths.
     */
    @Override
    public void realmSet$messageId(final String value) {
        if (this.proxyState.isUnderConstruction()) {
            // With default values not accepted, a write during construction is discarded and the
            // row keeps what it already holds.
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this write as a default value rather than an explicit
                // change.
                row$realm.getTable().setNull(this.columnInfo.messageIdColKey, row$realm.getObjectKey(), true);
            }
            else {
                row$realm.getTable().setString(this.columnInfo.messageIdColKey, row$realm.getObjectKey(), value, true);
            }
        }
        else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.messageIdColKey);
            }
            else {
                this.proxyState.getRow$realm().setString(this.columnInfo.messageIdColKey, value);
            }
        }
    }

    /**
     * Stored as a 64-bit integer and narrowed to int on read; values written through the setter
     * always fit, but a stored value outside int range would wrap, e.g. 2147483648 reads back as
     * -2147483648.
     */
    @Override
    public int realmGet$fromLanguageId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int)this.proxyState.getRow$realm().getLong(this.columnInfo.fromLanguageIdColKey);
    }

    /**
     * Same two-path pattern as realmSet$messageId, but the int is widened to long and there is no
     * null branch because the column is required.
     */
    @Override
    public void realmSet$fromLanguageId(final int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(this.columnInfo.fromLanguageIdColKey, row$realm.getObjectKey(), (long)value, true);
        }
        else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.fromLanguageIdColKey, (long)value);
        }
    }

    @Override
    public int realmGet$toLanguageId() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Narrowed from the stored long exactly like fromLanguageId.
        return (int)this.proxyState.getRow$realm().getLong(this.columnInfo.toLanguageIdColKey);
    }

    /**
     * Same construction-time and direct write paths as realmSet$fromLanguageId, on the
     * toLanguageId column.
     */
    @Override
    public void realmSet$toLanguageId(final int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(this.columnInfo.toLanguageIdColKey, row$realm.getObjectKey(), (long)value, true);
        }
        else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.toLanguageIdColKey, (long)value);
        }
    }

    @Override
    public String realmGet$originalPhrase() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.originalPhraseColKey);
    }

    /**
     * Same null-aware two-path write as realmSet$messageId, on the originalPhrase column.
     */
    @Override
    public void realmSet$originalPhrase(final String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.originalPhraseColKey, row$realm.getObjectKey(), true);
            }
            else {
                row$realm.getTable().setString(this.columnInfo.originalPhraseColKey, row$realm.getObjectKey(), value, true);
            }
        }
        else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.originalPhraseColKey);
            }
            else {
                this.proxyState.getRow$realm().setString(this.columnInfo.originalPhraseColKey, value);
            }
        }
    }

    @Override
    public String realmGet$translatedPhrase() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.translatedPhraseColKey);
    }

    /**
     * Same null-aware two-path write as realmSet$messageId, on the translatedPhrase column.
     */
    @Override
    public void realmSet$translatedPhrase(final String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.translatedPhraseColKey, row$realm.getObjectKey(), true);
            }
            else {
                row$realm.getTable().setString(this.columnInfo.translatedPhraseColKey, row$realm.getObjectKey(), value, true);
            }
        }
        else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.translatedPhraseColKey);
            }
            else {
                this.proxyState.getRow$realm().setString(this.columnInfo.translatedPhraseColKey, value);
            }
        }
    }

    @Override
    public String realmGet$reverseTranslatedPhrase() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.reverseTranslatedPhraseColKey);
    }

    /**
     * Same null-aware two-path write as realmSet$messageId, on the reverseTranslatedPhrase column.
     */
    @Override
    public void realmSet$reverseTranslatedPhrase(final String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.reverseTranslatedPhraseColKey, row$realm.getObjectKey(), true);
            }
            else {
                row$realm.getTable().setString(this.columnInfo.reverseTranslatedPhraseColKey, row$realm.getObjectKey(), value, true);
            }
        }
        else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.reverseTranslatedPhraseColKey);
            }
            else {
                this.proxyState.getRow$realm().setString(this.columnInfo.reverseTranslatedPhraseColKey, value);
            }
        }
    }

    @Override
    public Date realmGet$createdDate() {
        this.proxyState.getRealm$realm().checkIfValid();
        // The date column is nullable, so an empty cell is checked first and reported as null
        // instead of being read with getDate.
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.createdDateColKey)) {
            return null;
        }
        return this.proxyState.getRow$realm().getDate(this.columnInfo.createdDateColKey);
    }

    /**
     * Follows the string setters' pattern but stores through setDate; a null clears the column on
     * both the construction and the direct path.
     */
    @Override
    public void realmSet$createdDate(final Date value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.createdDateColKey, row$realm.getObjectKey(), true);
            }
            else {
                row$realm.getTable().setDate(this.columnInfo.createdDateColKey, row$realm.getObjectKey(), value, true);
            }
        }
        else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.createdDateColKey);
            }
            else {
                this.proxyState.getRow$realm().setDate(this.columnInfo.createdDateColKey, value);
            }
        }
    }

    @Override
    public String realmGet$errorCode() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.errorCodeColKey);
    }

    /**
     * Same null-aware two-path write as realmSet$messageId, on the errorCode column.
     */
    @Override
    public void realmSet$errorCode(final String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.errorCodeColKey, row$realm.getObjectKey(), true);
            }
            else {
                row$realm.getTable().setString(this.columnInfo.errorCodeColKey, row$realm.getObjectKey(), value, true);
            }
        }
        else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.errorCodeColKey);
            }
            else {
                this.proxyState.getRow$realm().setString(this.columnInfo.errorCodeColKey, value);
            }
        }
    }

    /**
     * Describes the table this model expects: nine persisted properties and no computed ones. The
     * three booleans after each type are primary key, indexed and required: historyResultId is all
     * three, the two language ids are only required, and the other six are nullable. The JSON
     * readers below follow this by rejecting null for the integer fields and accepting it for the
     * rest.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RemoteTranslationResult", 9, 0);
        builder.addPersistedProperty("historyResultId", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("messageId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("fromLanguageId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("toLanguageId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("originalPhrase", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("translatedPhrase", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("reverseTranslatedPhrase", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createdDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("errorCode", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxy.expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new column-info object from the given schema's RemoteTranslationResult
     * entry.
     */
    public static RemoteTranslationResultColumnInfo createColumnInfo(final OsSchemaInfo schemaInfo) {
        return new RemoteTranslationResultColumnInfo(schemaInfo);
    }

    /**
     * Creates or updates a managed object from a JSONObject. With update true and a non-null
     * historyResultId that matches a row, that row is reused; otherwise a new object is created
     * with the key taken from the JSON, and JSON without the key is rejected. Only fields present
     * in the JSON are written afterwards, so absent fields keep their stored or default values.
     */
    public static RemoteTranslationResult createOrUpdateUsingJsonObject(final Realm realm, final JSONObject json, final boolean update) throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxy obj = null;
        if (update) {
            final Table table = realm.getTable(RemoteTranslationResult.class);
            // The key column comes from the realm's own column info rather than from a parameter.
            final long pkColumnKey = ((RemoteTranslationResultColumnInfo)realm.getSchema().getColumnInfo(RemoteTranslationResult.class)).historyResultIdColKey;
            // -1 is the not-found result of findFirstLong; it also stays -1 when the JSON key is
            // null, in which case no lookup is made.
            long rowIndex = -1L;
            if (!json.isNull("historyResultId")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("historyResultId"));
            }
            if (rowIndex != -1L) {
                // The proxy constructor reads its row from the thread-local context, so the
                // context is set right before new and cleared in finally even if construction
                // throws, keeping this row from reaching the next proxy built on the thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Passing false turns acceptDefaultValue off for this proxy, so any setter run
                    // while it is under construction leaves the row alone.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RemoteTranslationResult.class), false, Collections.emptyList());
                    obj = new com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxy();
                }
                finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no matching row exists; a key that is present but
            // null is passed on as a null primary key, while a missing key is an error.
            if (json.has("historyResultId")) {
                if (json.isNull("historyResultId")) {
                    // The true argument accepts default values, so setter writes made during
                    // construction of the new object reach the row.
                    obj = (com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxy)realm.createObjectInternal(RemoteTranslationResult.class, null, true, excludeFields);
                }
                else {
                    obj = (com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxy)realm.createObjectInternal(RemoteTranslationResult.class, json.getLong("historyResultId"), true, excludeFields);
                }
            }
            else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'historyResultId'.");
            }
        }
        // From here on obj is used only through the accessor interface, so each write below runs
        // through the proxy setters and their validity checks.
        final com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxyInterface objProxy = obj;
        if (json.has("messageId")) {
            if (json.isNull("messageId")) {
                objProxy.realmSet$messageId(null);
            }
            else {
                objProxy.realmSet$messageId((String)json.getString("messageId"));
            }
        }
        // The language ids are required columns, so an explicit JSON null fails instead of
        // clearing them, and a missing key leaves them unchanged.
        if (json.has("fromLanguageId")) {
            if (json.isNull("fromLanguageId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fromLanguageId' to null.");
            }
            objProxy.realmSet$fromLanguageId(json.getInt("fromLanguageId"));
        }
        if (json.has("toLanguageId")) {
            if (json.isNull("toLanguageId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'toLanguageId' to null.");
            }
            objProxy.realmSet$toLanguageId(json.getInt("toLanguageId"));
        }
        if (json.has("originalPhrase")) {
            if (json.isNull("originalPhrase")) {
                objProxy.realmSet$originalPhrase(null);
            }
            else {
                objProxy.realmSet$originalPhrase((String)json.getString("originalPhrase"));
            }
        }
        if (json.has("translatedPhrase")) {
            if (json.isNull("translatedPhrase")) {
                objProxy.realmSet$translatedPhrase(null);
            }
            else {
                objProxy.realmSet$translatedPhrase((String)json.getString("translatedPhrase"));
            }
        }
        if (json.has("reverseTranslatedPhrase")) {
            if (json.isNull("reverseTranslatedPhrase")) {
                objProxy.realmSet$reverseTranslatedPhrase(null);
            }
            else {
                objProxy.realmSet$reverseTranslatedPhrase((String)json.getString("reverseTranslatedPhrase"));
            }
        }
        // createdDate accepts two forms: a string is parsed by JsonUtils.stringToDate, and
        // anything else is read with getLong as milliseconds since the epoch, e.g. 1000 becomes
        // one second after the epoch.
        if (json.has("createdDate")) {
            if (json.isNull("createdDate")) {
                objProxy.realmSet$createdDate(null);
            }
            else {
                final Object timestamp = json.get("createdDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$createdDate(JsonUtils.stringToDate((String)timestamp));
                }
                else {
                    objProxy.realmSet$createdDate(new Date(json.getLong("createdDate")));
                }
            }
        }
        if (json.has("errorCode")) {
            if (json.isNull("errorCode")) {
                objProxy.realmSet$errorCode(null);
            }
            else {
                objProxy.realmSet$errorCode((String)json.getString("errorCode"));
            }
        }
        // Returns the proxy itself, already backed by its row.
        return obj;
    }

    /**
     * Reads one JSON object token by token into a new unmanaged RemoteTranslationResult and copies
     * it into the realm with copyToRealm only at the end, so a parse failure midway writes
     * nothing. Unknown names are skipped, and an object without historyResultId is rejected after
     * the whole object has been read.
     */
    public static RemoteTranslationResult createUsingJsonStream(final Realm realm, final JsonReader reader) throws IOException {
        final RemoteTranslationResult obj = new RemoteTranslationResult();
        final com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxyInterface objProxy = (com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxyInterface)obj;
        reader.beginObject();
        // Tracks whether the key appeared, since the key field alone cannot tell an absent key
        // from a given one.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            final String name = reader.nextName();
            if (name.equals("historyResultId")) {
                // skipValue consumes the null token before throwing, leaving the reader positioned
                // after that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'historyResultId' to null.");
                }
                objProxy.realmSet$historyResultId(reader.nextLong());
                // Set only once a non-null key has been read; a null key has already thrown above.
                jsonHasPrimaryKey = true;
            }
            else if (name.equals("messageId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$messageId(null);
                }
                else {
                    objProxy.realmSet$messageId((String)reader.nextString());
                }
            }
            else if (name.equals("fromLanguageId")) {
                // Required integer columns reject null here just as the JSONObject reader does.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fromLanguageId' to null.");
                }
                objProxy.realmSet$fromLanguageId(reader.nextInt());
            }
            else if (name.equals("toLanguageId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'toLanguageId' to null.");
                }
                objProxy.realmSet$toLanguageId(reader.nextInt());
            }
            else if (name.equals("originalPhrase")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$originalPhrase(null);
                }
                else {
                    objProxy.realmSet$originalPhrase((String)reader.nextString());
                }
            }
            else if (name.equals("translatedPhrase")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$translatedPhrase(null);
                }
                else {
                    objProxy.realmSet$translatedPhrase((String)reader.nextString());
                }
            }
            else if (name.equals("reverseTranslatedPhrase")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$reverseTranslatedPhrase(null);
                }
                else {
                    objProxy.realmSet$reverseTranslatedPhrase((String)reader.nextString());
                }
            }
            else if (name.equals("createdDate")) {
                // Null, numeric and string tokens are each handled for the date, matching the two
                // forms accepted by createOrUpdateUsingJsonObject.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$createdDate(null);
                }
                else if (reader.peek() == JsonToken.NUMBER) {
                    final long timestamp = reader.nextLong();
                    // A numeric timestamp is taken as milliseconds; values below zero, e.g. -1,
                    // are consumed but leave createdDate unset.
                    if (timestamp > -1L) {
                        objProxy.realmSet$createdDate(new Date(timestamp));
                    }
                }
                else {
                    // Any other token is read as a string and parsed by JsonUtils.stringToDate.
                    objProxy.realmSet$createdDate(JsonUtils.stringToDate((String)reader.nextString()));
                }
            }
            else if (name.equals("errorCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$errorCode(null);
                }
                else {
                    objProxy.realmSet$errorCode((String)reader.nextString());
                }
            }
            else {
                // Unrecognised names have their value skipped, nested objects included, so extra
                // JSON fields are tolerated.
                reader.skipValue();
            }
        }
        // endObject must follow the loop so the reader is left after the closing brace for any
        // caller reading further.
        reader.endObject();
        if (jsonHasPrimaryKey) {
            return realm.copyToRealm(obj);
        }
        // Thrown only after endObject, so the reader has consumed the whole object even on this
        // error.
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'historyResultId'.");
    }

    /**
     * Wraps an existing row in a new proxy by filling the thread-local context, constructing and
     * clearing the context again; the context holds this row only across the constructor call.
     */
    private static com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxy newProxyInstance(final BaseRealm realm, final Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passes false for acceptDefaultValue and no excluded fields.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RemoteTranslationResult.class), false, Collections.emptyList());
        final com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxy obj = new com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one. An unfrozen object already managed by a realm at
     * the same path is returned unchanged, and one managed on another thread is rejected.
     * Otherwise a source already in cache returns its earlier result; with update true an existing
     * row with the same historyResultId is overwritten through update, and all remaining cases
     * create a new row through copy.
     */
    public static RemoteTranslationResult copyOrUpdate(final Realm realm, final RemoteTranslationResultColumnInfo columnInfo, final RemoteTranslationResult object, final boolean update, final Map<RealmModel, RealmObjectProxy> cache, final Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Thread is checked before path, so a same-path object from another thread still
                // fails here.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread but a different path falls through and is copied into this realm
                // like an unmanaged object.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the managed proxy already produced for it in this
        // operation, so one source yields one row.
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RemoteTranslationResult)cachedRealmObject;
        }
        com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxy realmObject = null;
        // canUpdate starts as the caller's choice and is turned off when no row holds the key,
        // e.g. key 42 with findFirstLong returning -1 sends the object to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            final Table table = realm.getTable(RemoteTranslationResult.class);
            final long pkColumnKey = columnInfo.historyResultIdColKey;
            final long rowIndex = table.findFirstLong(pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxyInterface)object).realmGet$historyResultId());
            if (rowIndex == -1L) {
                canUpdate = false;
            }
            else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxy();
                    // Cached before update runs, so a later lookup of the same source in this
                    // operation gets this proxy.
                    cache.put(object, realmObject);
                }
                finally {
                    objectContext.clear();
                }
            }
        }
        // update keeps the existing row and overwrites all of its fields; copy inserts a new row
        // and receives the original update flag.
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row holding every field of newObject, wraps it in a proxy and records it in
     * cache; a source already in cache returns its earlier proxy without writing anything.
     */
    public static RemoteTranslationResult copy(final Realm realm, final RemoteTranslationResultColumnInfo columnInfo, final RemoteTranslationResult newObject, final boolean update, final Map<RealmModel, RealmObjectProxy> cache, final Set<ImportFlag> flags) {
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RemoteTranslationResult)cachedRealmObject;
        }
        final com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxyInterface newObjectProxy = (com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxyInterface)newObject;
        final Table table = realm.getTable(RemoteTranslationResult.class);
        // The builder collects all values and writes them together in one createNewObject call;
        // flags are handed to it unchanged.
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key is added alongside the other values, so the row is created already
        // keyed.
        builder.addInteger(columnInfo.historyResultIdColKey, newObjectProxy.realmGet$historyResultId());
        builder.addString(columnInfo.messageIdColKey, newObjectProxy.realmGet$messageId());
        builder.addInteger(columnInfo.fromLanguageIdColKey, newObjectProxy.realmGet$fromLanguageId());
        builder.addInteger(columnInfo.toLanguageIdColKey, newObjectProxy.realmGet$toLanguageId());
        builder.addString(columnInfo.originalPhraseColKey, newObjectProxy.realmGet$originalPhrase());
        builder.addString(columnInfo.translatedPhraseColKey, newObjectProxy.realmGet$translatedPhrase());
        builder.addString(columnInfo.reverseTranslatedPhraseColKey, newObjectProxy.realmGet$reverseTranslatedPhrase());
        // Null strings and dates are passed to the builder as they are, which the nullable columns
        // allow.
        builder.addDate(columnInfo.createdDateColKey, newObjectProxy.realmGet$createdDate());
        builder.addString(columnInfo.errorCodeColKey, newObjectProxy.realmGet$errorCode());
        final Row row = builder.createNewObject();
        // newProxyInstance wraps the new row, and the cache entry then ties newObject to that
        // proxy.
        final com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object straight through native table calls and returns its object key without
     * building a proxy. An unfrozen object managed by a realm at the same path is not written and
     * its existing key is returned. The new key is recorded in cache before the fields are
     * written.
     */
    public static long insert(final Realm realm, final RemoteTranslationResult object, final Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                final String path = objProxy.realmGet$proxyState().getRealm$realm().getPath();
                final String path2 = realm.getPath();
                if (path.equals(path2)) {
                    return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        final Table table = realm.getTable(RemoteTranslationResult.class);
        // The native pointer is fetched once and reused by every nativeSet call below.
        final long tableNativePtr = table.getNativePtr();
        final RemoteTranslationResultColumnInfo columnInfo = (RemoteTranslationResultColumnInfo)realm.getSchema().getColumnInfo(RemoteTranslationResult.class);
        final long pkColumnKey = columnInfo.historyResultIdColKey;
        final com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxyInterface objProxy2 = (com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxyInterface)object;
        final Long primaryKeyValue = objProxy2.realmGet$historyResultId();
        final long rowIndex = -1L;
        long rowIndex2;
        if (primaryKeyValue != null) {
            rowIndex2 = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objProxy2.realmGet$historyResultId());
        }
        else {
            rowIndex2 = rowIndex;
        }
        // -1 is the not-found value of nativeFindFirstInt; a miss creates a new row already
        // holding the key.
        if (rowIndex2 == rowIndex) {
            rowIndex2 = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objProxy2.realmGet$historyResultId());
        }
        else {
            // A hit means the key is already taken, and the key value is handed to
            // Table.throwDuplicatePrimaryKeyException.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the row key under the source object for the caller and for later inserts in the
        // same operation.
        cache.put(object, rowIndex2);
        // On a freshly created row, null strings and dates are simply not written, leaving those
        // columns as the new row started.
        final String realmGet$messageId = objProxy2.realmGet$messageId();
        if (realmGet$messageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageIdColKey, rowIndex2, realmGet$messageId, false);
        }
        // The required integer columns are written unconditionally.
        Table.nativeSetLong(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex2, objProxy2.realmGet$fromLanguageId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex2, objProxy2.realmGet$toLanguageId(), false);
        final String realmGet$originalPhrase = objProxy2.realmGet$originalPhrase();
        if (realmGet$originalPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalPhraseColKey, rowIndex2, realmGet$originalPhrase, false);
        }
        final String realmGet$translatedPhrase = objProxy2.realmGet$translatedPhrase();
        if (realmGet$translatedPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex2, realmGet$translatedPhrase, false);
        }
        final String realmGet$reverseTranslatedPhrase = objProxy2.realmGet$reverseTranslatedPhrase();
        if (realmGet$reverseTranslatedPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reverseTranslatedPhraseColKey, rowIndex2, realmGet$reverseTranslatedPhrase, false);
        }
        final Date realmGet$createdDate = objProxy2.realmGet$createdDate();
        if (realmGet$createdDate != null) {
            // Dates are stored as their millisecond value from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdDateColKey, rowIndex2, realmGet$createdDate.getTime(), false);
        }
        final String realmGet$errorCode = objProxy2.realmGet$errorCode();
        if (realmGet$errorCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.errorCodeColKey, rowIndex2, realmGet$errorCode, false);
        }
        return rowIndex2;
    }

    /**
     * Bulk form of insert: table, pointer, column info and key column are fetched once for the
     * whole iterator. Objects already in cache are skipped, objects managed in this same realm
     * only have their key cached, and every other object runs through the same create-and-write
     * steps as the single-object insert.
     */
    public static void insert(final Realm realm, final Iterator<? extends RealmModel> objects, final Map<RealmModel, Long> cache) {
        final Table table = realm.getTable(RemoteTranslationResult.class);
        final long tableNativePtr = table.getNativePtr();
        final RemoteTranslationResultColumnInfo columnInfo = (RemoteTranslationResultColumnInfo)realm.getSchema().getColumnInfo(RemoteTranslationResult.class);
        final long pkColumnKey = columnInfo.historyResultIdColKey;
        while (objects.hasNext()) {
            RemoteTranslationResult object = (RemoteTranslationResult)objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy objProxy = (RealmObjectProxy)object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                        final String path = objProxy.realmGet$proxyState().getRealm$realm().getPath();
                        final String path2 = realm.getPath();
                        if (path.equals(path2)) {
                            // continue skips writing, and the cached key lets later lookups point
                            // at the existing row.
                            cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                final com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxyInterface objProxy2 = (com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxyInterface)object;
                final Long primaryKeyValue = objProxy2.realmGet$historyResultId();
                final long rowIndex = -1L;
                long rowIndex2;
                if (primaryKeyValue != null) {
                    rowIndex2 = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objProxy2.realmGet$historyResultId());
                }
                else {
                    rowIndex2 = rowIndex;
                }
                if (rowIndex2 == rowIndex) {
                    rowIndex2 = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objProxy2.realmGet$historyResultId());
                }
                else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex2);
                final String realmGet$messageId = objProxy2.realmGet$messageId();
                if (realmGet$messageId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageIdColKey, rowIndex2, realmGet$messageId, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex2, objProxy2.realmGet$fromLanguageId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex2, objProxy2.realmGet$toLanguageId(), false);
                final String realmGet$originalPhrase = objProxy2.realmGet$originalPhrase();
                if (realmGet$originalPhrase != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originalPhraseColKey, rowIndex2, realmGet$originalPhrase, false);
                }
                final String realmGet$translatedPhrase = objProxy2.realmGet$translatedPhrase();
                if (realmGet$translatedPhrase != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex2, realmGet$translatedPhrase, false);
                }
                final String realmGet$reverseTranslatedPhrase = objProxy2.realmGet$reverseTranslatedPhrase();
                if (realmGet$reverseTranslatedPhrase != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reverseTranslatedPhraseColKey, rowIndex2, realmGet$reverseTranslatedPhrase, false);
                }
                final Date realmGet$createdDate = objProxy2.realmGet$createdDate();
                if (realmGet$createdDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdDateColKey, rowIndex2, realmGet$createdDate.getTime(), false);
                }
                final String realmGet$errorCode = objProxy2.realmGet$errorCode();
                // errorCode is the last field, so a null value just moves on to the next object.
                if (realmGet$errorCode == null) {
                    continue;
                }
                Table.nativeSetString(tableNativePtr, columnInfo.errorCodeColKey, rowIndex2, realmGet$errorCode, false);
            }
        }
    }

    /**
     * Like insert, but a row already holding the same historyResultId is reused instead of being
     * treated as a duplicate. Every field is written, with explicit nulls for empty nullable ones,
     * so contents left from a reused row's earlier values are replaced.
     */
    public static long insertOrUpdate(final Realm realm, final RemoteTranslationResult object, final Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                final String path = objProxy.realmGet$proxyState().getRealm$realm().getPath();
                final String path2 = realm.getPath();
                if (path.equals(path2)) {
                    return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        final Table table = realm.getTable(RemoteTranslationResult.class);
        final long tableNativePtr = table.getNativePtr();
        final RemoteTranslationResultColumnInfo columnInfo = (RemoteTranslationResultColumnInfo)realm.getSchema().getColumnInfo(RemoteTranslationResult.class);
        final long pkColumnKey = columnInfo.historyResultIdColKey;
        final com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxyInterface objProxy2 = (com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxyInterface)object;
        long rowIndex;
        long objKey;
        if (Long.valueOf(objProxy2.realmGet$historyResultId()) != null) {
            // objKey starts as the found row key, or -1 when no row holds the key.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objProxy2.realmGet$historyResultId());
            objKey = rowIndex;
        }
        else {
            objKey = -1L;
            rowIndex = -1L;
        }
        if (rowIndex == -1L) {
            // Only a miss creates a new keyed row; a hit keeps the found key, e.g. key 7 matching
            // an existing row overwrites that row in place.
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objProxy2.realmGet$historyResultId());
        }
        cache.put(object, objKey);
        final String realmGet$messageId = objProxy2.realmGet$messageId();
        if (realmGet$messageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageIdColKey, objKey, realmGet$messageId, false);
        }
        else {
            // The explicit null matters on a reused row: without it an older messageId would
            // remain.
            Table.nativeSetNull(tableNativePtr, columnInfo.messageIdColKey, objKey, false);
        }
        // The required integers are written on both new and reused rows, overwriting any earlier
        // values.
        Table.nativeSetLong(tableNativePtr, columnInfo.fromLanguageIdColKey, objKey, objProxy2.realmGet$fromLanguageId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, objKey, objProxy2.realmGet$toLanguageId(), false);
        final String realmGet$originalPhrase = objProxy2.realmGet$originalPhrase();
        if (realmGet$originalPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalPhraseColKey, objKey, realmGet$originalPhrase, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originalPhraseColKey, objKey, false);
        }
        final String realmGet$translatedPhrase = objProxy2.realmGet$translatedPhrase();
        if (realmGet$translatedPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseColKey, objKey, realmGet$translatedPhrase, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.translatedPhraseColKey, objKey, false);
        }
        final String realmGet$reverseTranslatedPhrase = objProxy2.realmGet$reverseTranslatedPhrase();
        if (realmGet$reverseTranslatedPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reverseTranslatedPhraseColKey, objKey, realmGet$reverseTranslatedPhrase, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reverseTranslatedPhraseColKey, objKey, false);
        }
        final Date realmGet$createdDate = objProxy2.realmGet$createdDate();
        if (realmGet$createdDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdDateColKey, objKey, realmGet$createdDate.getTime(), false);
        }
        else {
            // Clearing the date follows the same rule as the string columns.
            Table.nativeSetNull(tableNativePtr, columnInfo.createdDateColKey, objKey, false);
        }
        final String realmGet$errorCode = objProxy2.realmGet$errorCode();
        if (realmGet$errorCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.errorCodeColKey, objKey, realmGet$errorCode, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.errorCodeColKey, objKey, false);
        }
        // Returns the key of the row written, whether found or newly created.
        return objKey;
    }

    /**
     * Bulk insertOrUpdate over an iterator with the same per-object steps; objects already in
     * cache are skipped, so a source repeated in the iterator is written once.
     */
    public static void insertOrUpdate(final Realm realm, final Iterator<? extends RealmModel> objects, final Map<RealmModel, Long> cache) {
        final Table table = realm.getTable(RemoteTranslationResult.class);
        final long tableNativePtr = table.getNativePtr();
        final RemoteTranslationResultColumnInfo columnInfo = (RemoteTranslationResultColumnInfo)realm.getSchema().getColumnInfo(RemoteTranslationResult.class);
        final long pkColumnKey = columnInfo.historyResultIdColKey;
        while (objects.hasNext()) {
            final RemoteTranslationResult object = (RemoteTranslationResult)objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy objProxy = (RealmObjectProxy)object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                        final String path = objProxy.realmGet$proxyState().getRealm$realm().getPath();
                        final String path2 = realm.getPath();
                        if (path.equals(path2)) {
                            // A same-realm object only gets its key cached and no fields are
                            // rewritten.
                            cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                final com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxyInterface objProxy2 = (com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxyInterface)object;
                long rowIndex;
                long objKey;
                if (Long.valueOf(objProxy2.realmGet$historyResultId()) != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objProxy2.realmGet$historyResultId());
                    objKey = rowIndex;
                }
                else {
                    objKey = -1L;
                    rowIndex = -1L;
                }
                if (rowIndex == -1L) {
                    objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objProxy2.realmGet$historyResultId());
                }
                // Cached before the fields are written, mirroring the single-object
                // insertOrUpdate.
                cache.put(object, objKey);
                final String realmGet$messageId = objProxy2.realmGet$messageId();
                if (realmGet$messageId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageIdColKey, objKey, realmGet$messageId, false);
                }
                else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.messageIdColKey, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.fromLanguageIdColKey, objKey, objProxy2.realmGet$fromLanguageId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, objKey, objProxy2.realmGet$toLanguageId(), false);
                final String realmGet$originalPhrase = objProxy2.realmGet$originalPhrase();
                if (realmGet$originalPhrase != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originalPhraseColKey, objKey, realmGet$originalPhrase, false);
                }
                else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.originalPhraseColKey, objKey, false);
                }
                final String realmGet$translatedPhrase = objProxy2.realmGet$translatedPhrase();
                if (realmGet$translatedPhrase != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseColKey, objKey, realmGet$translatedPhrase, false);
                }
                else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.translatedPhraseColKey, objKey, false);
                }
                final String realmGet$reverseTranslatedPhrase = objProxy2.realmGet$reverseTranslatedPhrase();
                if (realmGet$reverseTranslatedPhrase != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reverseTranslatedPhraseColKey, objKey, realmGet$reverseTranslatedPhrase, false);
                }
                else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.reverseTranslatedPhraseColKey, objKey, false);
                }
                final Date realmGet$createdDate = objProxy2.realmGet$createdDate();
                if (realmGet$createdDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdDateColKey, objKey, realmGet$createdDate.getTime(), false);
                }
                else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdDateColKey, objKey, false);
                }
                final String realmGet$errorCode = objProxy2.realmGet$errorCode();
                if (realmGet$errorCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.errorCodeColKey, objKey, realmGet$errorCode, false);
                }
                else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.errorCodeColKey, objKey, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, sharing copies through cache so one source
     * yields one copy. A depth beyond maxDepth or a null source gives null. A cached copy made at
     * a depth no greater than the current one is returned as is; if the source is now reached at a
     * shallower depth, its copy is refilled and minDepth lowered, e.g. cached at depth 2 and met
     * again at depth 1. This model has no links, so fields are copied directly and depth only
     * drives that bookkeeping.
     */
    public static RemoteTranslationResult createDetachedCopy(final RemoteTranslationResult realmObject, final int currentDepth, final int maxDepth, final Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RemoteTranslationResult unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RemoteTranslationResult();
            // The copy is cached before its fields are filled, so a repeated request for the same
            // source finds it.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        else {
            if (currentDepth >= cachedObject.minDepth) {
                return (RemoteTranslationResult)cachedObject.object;
            }
            unmanagedObject = (RemoteTranslationResult)cachedObject.object;
            // Lowering minDepth records the shallowest depth this source has been reached at.
            cachedObject.minDepth = currentDepth;
        }
        final com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxyInterface unmanagedCopy = (com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxyInterface)unmanagedObject;
        final com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxyInterface realmSource = (com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxyInterface)realmObject;
        // Each getter reads the managed row and each setter writes the unmanaged copy.
        unmanagedCopy.realmSet$historyResultId(realmSource.realmGet$historyResultId());
        unmanagedCopy.realmSet$messageId(realmSource.realmGet$messageId());
        unmanagedCopy.realmSet$fromLanguageId(realmSource.realmGet$fromLanguageId());
        unmanagedCopy.realmSet$toLanguageId(realmSource.realmGet$toLanguageId());
        unmanagedCopy.realmSet$originalPhrase(realmSource.realmGet$originalPhrase());
        unmanagedCopy.realmSet$translatedPhrase(realmSource.realmGet$translatedPhrase());
        unmanagedCopy.realmSet$reverseTranslatedPhrase(realmSource.realmGet$reverseTranslatedPhrase());
        unmanagedCopy.realmSet$createdDate(realmSource.realmGet$createdDate());
        unmanagedCopy.realmSet$errorCode(realmSource.realmGet$errorCode());
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject through OsObjectBuilder,
     * then returns the same managed object; newObject is only read. The key is added along with
     * the other fields, and flags reach the builder unchanged.
     */
    static RemoteTranslationResult update(final Realm realm, final RemoteTranslationResultColumnInfo columnInfo, final RemoteTranslationResult realmObject, final RemoteTranslationResult newObject, final Map<RealmModel, RealmObjectProxy> cache, final Set<ImportFlag> flags) {
        final com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxyInterface realmObjectTarget = (com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxyInterface)realmObject;
        final com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxyInterface realmObjectSource = (com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxyInterface)newObject;
        final Table table = realm.getTable(RemoteTranslationResult.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.historyResultIdColKey, realmObjectSource.realmGet$historyResultId());
        builder.addString(columnInfo.messageIdColKey, realmObjectSource.realmGet$messageId());
        builder.addInteger(columnInfo.fromLanguageIdColKey, realmObjectSource.realmGet$fromLanguageId());
        builder.addInteger(columnInfo.toLanguageIdColKey, realmObjectSource.realmGet$toLanguageId());
        builder.addString(columnInfo.originalPhraseColKey, realmObjectSource.realmGet$originalPhrase());
        builder.addString(columnInfo.translatedPhraseColKey, realmObjectSource.realmGet$translatedPhrase());
        builder.addString(columnInfo.reverseTranslatedPhraseColKey, realmObjectSource.realmGet$reverseTranslatedPhrase());
        builder.addDate(columnInfo.createdDateColKey, realmObjectSource.realmGet$createdDate());
        builder.addString(columnInfo.errorCodeColKey, realmObjectSource.realmGet$errorCode());
        // All collected values are applied to the existing row in one updateExistingObject call.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object is reported as the text Invalid object instead of being read, since
        // the getters below would fail their validity checks.
        if (!RealmObject.isValid((RealmModel)this)) {
            return "Invalid object";
        }
        // Output takes the form RemoteTranslationResult =
        // proxy[{historyResultId:5},{messageId:null},...], with each null value printed as the
        // word null.
        final StringBuilder stringBuilder = new StringBuilder("RemoteTranslationResult = proxy[");
        stringBuilder.append("{historyResultId:");
        stringBuilder.append(this.realmGet$historyResultId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageId:");
        stringBuilder.append((this.realmGet$messageId() != null) ? this.realmGet$messageId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fromLanguageId:");
        stringBuilder.append(this.realmGet$fromLanguageId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{toLanguageId:");
        stringBuilder.append(this.realmGet$toLanguageId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originalPhrase:");
        stringBuilder.append((this.realmGet$originalPhrase() != null) ? this.realmGet$originalPhrase() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{translatedPhrase:");
        stringBuilder.append((this.realmGet$translatedPhrase() != null) ? this.realmGet$translatedPhrase() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reverseTranslatedPhrase:");
        stringBuilder.append((this.realmGet$reverseTranslatedPhrase() != null) ? this.realmGet$reverseTranslatedPhrase() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdDate:");
        stringBuilder.append((this.realmGet$createdDate() != null) ? this.realmGet$createdDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{errorCode:");
        stringBuilder.append((this.realmGet$errorCode() != null) ? this.realmGet$errorCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return (ProxyState<?>)this.proxyState;
    }

    /**
     * Hashes realm path, table name and object key with the 17 and 31 scheme; the 64-bit key is
     * folded with key ^ (key >>> 32), e.g. key 5 contributes 5. Field values are left out, so the
     * hash stays stable while fields change, and equal objects share these three inputs.
     */
    @Override
    public int hashCode() {
        final String realmName = this.proxyState.getRealm$realm().getPath();
        final String tableName = this.proxyState.getRow$realm().getTable().getName();
        final long rowIndex = this.proxyState.getRow$realm().getObjectKey();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and share realm path, frozen state,
     * realm version, table name and object key; field contents are never compared.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxy aRealmObject = (com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxy)o;
        final BaseRealm otherRealm = this.proxyState.getRealm$realm();
        final BaseRealm realm = aRealmObject.proxyState.getRealm$realm();
        final String path1 = otherRealm.getPath();
        final String path2 = realm.getPath();
        if (path1 != null) {
            if (!path1.equals(path2)) {
                return false;
            }
        }
        else if (path2 != null) {
            return false;
        }
        // A frozen and a live view of the same row are unequal, and so are views taken at
        // different realm versions.
        if (otherRealm.isFrozen() != realm.isFrozen()) {
            return false;
        }
        if (!otherRealm.sharedRealm.getVersionID().equals(realm.sharedRealm.getVersionID())) {
            return false;
        }
        final String tableName1 = this.proxyState.getRow$realm().getTable().getName();
        final String tableName2 = aRealmObject.proxyState.getRow$realm().getTable().getName();
        if (tableName1 != null) {
            if (!tableName1.equals(tableName2)) {
                return false;
            }
        }
        else if (tableName2 != null) {
            return false;
        }
        // Same table and same object key within the same realm version mean the same row.
        return this.proxyState.getRow$realm().getObjectKey() == aRealmObject.proxyState.getRow$realm().getObjectKey();
    }

    /**
     * Returns the same name as ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "RemoteTranslationResult";
    }

}
