/*
 * Stores a ContinuousTranslationResult in a Realm table of nine columns keyed by historyResultId.
 * ContinuousTranslationResultColumnInfo resolves the column keys from the schema, and each proxy
 * instance reads and writes its row through those keys and its proxyState. A proxy is built only
 * after a thread-local object context holds the realm, the row and the column info, which
 * realm$injectObjectContext copies into the instance. The static helpers turn JSON or unmanaged
 * objects into rows by looking up the primary key first. They then create a row, overwrite the
 * matched one, or reject a duplicate, while createDetachedCopy turns a row back into an unmanaged
 * object.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationResult;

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
 * The realmGet$/realmSet$ overrides send every field access to the bound table row; the static
 * helpers cast both managed and unmanaged objects to the proxy interface to move values between
 * them.
 */
public class com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxy extends ContinuousTranslationResult implements RealmObjectProxy, com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxyInterface {

    /**
     * Holds one column key per persisted field, resolved once, so accessors index the row by key
     * instead of looking columns up by name on every call.
     */
    static final class ContinuousTranslationResultColumnInfo extends ColumnInfo {
        long historyResultIdColKey;
        long messageIdColKey;
        long fromLanguageIdColKey;
        long toLanguageIdColKey;
        long originalPhraseColKey;
        long translatedPhraseColKey;
        long reverseTranslatedPhraseColKey;
        long createdDateColKey;
        long errorCodeColKey;

        ContinuousTranslationResultColumnInfo(OsSchemaInfo schemaInfo) {
            // The count passed up is nine, one for each column key assigned below.
            super(9);
            // Each addColumnDetails call looks up the named property in this object schema and
            // returns its column key; the Java name and the stored name are identical for every
            // field here.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ContinuousTranslationResult");
            this.historyResultIdColKey = addColumnDetails("historyResultId", "historyResultId", objectSchemaInfo);
            this.messageIdColKey = addColumnDetails("messageId", "messageId", objectSchemaInfo);
            this.fromLanguageIdColKey = addColumnDetails("fromLanguageId", "fromLanguageId", objectSchemaInfo);
            this.toLanguageIdColKey = addColumnDetails("toLanguageId", "toLanguageId", objectSchemaInfo);
            this.originalPhraseColKey = addColumnDetails("originalPhrase", "originalPhrase", objectSchemaInfo);
            this.translatedPhraseColKey = addColumnDetails("translatedPhrase", "translatedPhrase", objectSchemaInfo);
            this.reverseTranslatedPhraseColKey = addColumnDetails("reverseTranslatedPhrase", "reverseTranslatedPhrase", objectSchemaInfo);
            this.createdDateColKey = addColumnDetails("createdDate", "createdDate", objectSchemaInfo);
            this.errorCodeColKey = addColumnDetails("errorCode", "errorCode", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the parent copies its own state, then copy(src, this) transfers
         * the nine keys.
         */
        ContinuousTranslationResultColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ContinuousTranslationResultColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either ColumnInfo belongs to a different
            // model class.
            final ContinuousTranslationResultColumnInfo src = (ContinuousTranslationResultColumnInfo) rawSrc;
            final ContinuousTranslationResultColumnInfo dst = (ContinuousTranslationResultColumnInfo) rawDst;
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
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only by realm$injectObjectContext, and stays null until then, like proxyState.
     */
    private ContinuousTranslationResultColumnInfo columnInfo;
    private ProxyState<ContinuousTranslationResult> proxyState;

    /**
     * Precondition: the thread-local object context must hold the realm, row and column info
     * before this constructor runs, as newProxyInstance and the update paths arrange, and
     * proxyState must already be non-null or this line throws NullPointerException. Finishing
     * construction switches every setter from its default-value branch to direct row writes.
     */
    com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so a proxy that is already bound keeps its row and column
        // info.
        if (this.proxyState != null) {
            return;
        }

        // Reads the context for the current thread; callers fill it just before constructing a
        // proxy and clear it right after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ContinuousTranslationResultColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ContinuousTranslationResult>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Whether setters running during construction may write default values, and which fields
        // to leave out, come from the same context.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$historyResultId() {
        // Each read first checks the owning Realm instance, so use of a proxy whose Realm can no
        // longer be accessed fails here instead of touching the row.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.historyResultIdColKey);
    }

    @Override
    public void realmSet$historyResultId(long value) {
        // During construction the call is ignored, leaving the key the row already holds.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction any call is refused, even one with the current value, because the row
        // is identified by this key.
        throw new RealmException("Primary key field 'historyResultId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$messageId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.messageIdColKey);
    }

    @Override
    public void realmSet$messageId(String value) {
        // While under construction, the value is written only when the context allowed defaults;
        // otherwise the row keeps the values it was created with.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // default value of the field is used.
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this as a default-value write, unlike the plain Row
                // setters used once construction is finished.
                row$realm.getTable().setNull(columnInfo.messageIdColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.messageIdColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Outside construction, a null value clears the nullable column and any other string
            // replaces it.
            proxyState.getRow$realm().setNull(columnInfo.messageIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.messageIdColKey, (java.lang.String) value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$fromLanguageId() {
        proxyState.getRealm$realm().checkIfValid();
        // The value is stored as a 64-bit integer, and the cast keeps its low 32 bits, so a stored
        // 4294967297 would read back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.fromLanguageIdColKey);
    }

    @Override
    public void realmSet$fromLanguageId(int value) {
        // fromLanguageId is a required integer, so unlike the string setters this setter has no
        // null branch.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // default value of the field is used.
            final Row row$realm = proxyState.getRow$realm();
            // The int widens to long for the integer column, so every int value round-trips
            // exactly.
            row$realm.getTable().setLong(columnInfo.fromLanguageIdColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.fromLanguageIdColKey, (long) value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$toLanguageId() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrowed to int in the same way as fromLanguageId.
        return (int) proxyState.getRow$realm().getLong(columnInfo.toLanguageIdColKey);
    }

    @Override
    public void realmSet$toLanguageId(int value) {
        // Uses the same default-value rule as fromLanguageId.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // default value of the field is used.
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.toLanguageIdColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.toLanguageIdColKey, (long) value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$originalPhrase() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.originalPhraseColKey);
    }

    @Override
    public void realmSet$originalPhrase(String value) {
        // Follows the messageId pattern: defaults only when the context allows them, then setNull
        // or setString with the default flag.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // default value of the field is used.
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.originalPhraseColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.originalPhraseColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        // A write after construction needs a usable Realm, so that is checked before the row is
        // touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.originalPhraseColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.originalPhraseColKey, (java.lang.String) value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$translatedPhrase() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.translatedPhraseColKey);
    }

    @Override
    public void realmSet$translatedPhrase(String value) {
        // Under construction this writes only when defaults are accepted, exactly as the other
        // string fields do.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // default value of the field is used.
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.translatedPhraseColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.translatedPhraseColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.translatedPhraseColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.translatedPhraseColKey, (java.lang.String) value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$reverseTranslatedPhrase() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.reverseTranslatedPhraseColKey);
    }

    @Override
    public void realmSet$reverseTranslatedPhrase(String value) {
        // Under construction this follows the same default-value rule as the other phrases.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // default value of the field is used.
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.reverseTranslatedPhraseColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.reverseTranslatedPhraseColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.reverseTranslatedPhraseColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.reverseTranslatedPhraseColKey, (java.lang.String) value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$createdDate() {
        proxyState.getRealm$realm().checkIfValid();
        // The null check comes first, so a null cell yields null instead of a Date read from it.
        if (proxyState.getRow$realm().isNull(columnInfo.createdDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createdDateColKey);
    }

    @Override
    public void realmSet$createdDate(Date value) {
        // Under construction null clears the column and any other date goes through setDate, both
        // only when defaults are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // default value of the field is used.
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.createdDateColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setDate(columnInfo.createdDateColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdDateColKey);
        } else {
            // The Date is handed to the row as is; insert and insertOrUpdate write the same column
            // as epoch milliseconds instead.
            proxyState.getRow$realm().setDate(columnInfo.createdDateColKey, (java.util.Date) value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$errorCode() {
        // errorCode is a nullable string column, read in the same way as the phrases.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.errorCodeColKey);
    }

    @Override
    public void realmSet$errorCode(String value) {
        // Handles defaults and nulls in the same way as messageId.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // default value of the field is used.
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.errorCodeColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.errorCodeColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.errorCodeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.errorCodeColKey, (java.lang.String) value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares nine persisted properties and no computed ones, matching the column keys held
        // by ContinuousTranslationResultColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ContinuousTranslationResult", 9, 0);
        // The flags are primary key, indexed and required: historyResultId is all three, the two
        // language ids are only required, and the strings and the date may be null.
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
     * Returns the shared instance built at class load instead of building a new one on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds new column info whose keys are resolved against the schema it is given.
     */
    public static ContinuousTranslationResultColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ContinuousTranslationResultColumnInfo(schemaInfo);
    }

    /**
     * Matches the object name used in createExpectedObjectSchemaInfo and in the column info
     * constructor.
     */
    public static String getSimpleClassName() {
        return "ContinuousTranslationResult";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ContinuousTranslationResult";
    }

    @SuppressWarnings("cast")
    public static ContinuousTranslationResult createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // The list is empty, so no field is left out when a new object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(ContinuousTranslationResult.class);
            RealmSchema schemaInfo = realm.getSchema();
            // This method takes no ColumnInfo, so the primary key column is read from the realm's
            // schema.
            long pkColumnKey = ((ContinuousTranslationResultColumnInfo) schemaInfo.getColumnInfo(ContinuousTranslationResult.class)).historyResultIdColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json isNull is true both for an explicit null and for an absent key, so either
            // one leaves rowIndex at NO_MATCH.
            if (!json.isNull("historyResultId")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("historyResultId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The context is set only around the proxy constructor and cleared in finally, so
                // a throwing constructor cannot leave this row bound on the thread.
                try {
                    // The false flag stops setters from writing defaults during construction, so
                    // the existing row keeps its stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), schemaInfo.getColumnInfo(ContinuousTranslationResult.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the key.
        if (obj == null) {
            // A missing key is rejected here, even though the update lookup above treated it the
            // same as null.
            if (!json.has("historyResultId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'historyResultId'.");
            }
            if (json.isNull("historyResultId")) {
                // An explicit JSON null is passed to createObjectInternal as a null primary key.
                obj = (io.realm.com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxy) realm.createObjectInternal(ContinuousTranslationResult.class, null, true, excludeFields);
            } else {
                // The true flag lets setters running during construction write default values into
                // the new row.
                obj = (io.realm.com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxy) realm.createObjectInternal(ContinuousTranslationResult.class, json.getLong("historyResultId"), true, excludeFields);
            }
        }

        com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxyInterface objProxy = (com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxyInterface) obj;
        // Each field is written only when its key is present, so a partial JSON applied to a found
        // row leaves the other columns as they were.
        if (json.has("messageId")) {
            if (json.isNull("messageId")) {
                objProxy.realmSet$messageId(null);
            } else {
                objProxy.realmSet$messageId((String) json.getString("messageId"));
            }
        }
        // The language ids are required, so a JSON null throws here; the row has already been
        // found or created by then.
        if (json.has("fromLanguageId")) {
            if (json.isNull("fromLanguageId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fromLanguageId' to null.");
            } else {
                // getInt accepts a number or a numeric string and throws JSONException for any
                // other value.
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
        if (json.has("originalPhrase")) {
            if (json.isNull("originalPhrase")) {
                objProxy.realmSet$originalPhrase(null);
            } else {
                objProxy.realmSet$originalPhrase((String) json.getString("originalPhrase"));
            }
        }
        if (json.has("translatedPhrase")) {
            if (json.isNull("translatedPhrase")) {
                objProxy.realmSet$translatedPhrase(null);
            } else {
                objProxy.realmSet$translatedPhrase((String) json.getString("translatedPhrase"));
            }
        }
        if (json.has("reverseTranslatedPhrase")) {
            if (json.isNull("reverseTranslatedPhrase")) {
                objProxy.realmSet$reverseTranslatedPhrase(null);
            } else {
                objProxy.realmSet$reverseTranslatedPhrase((String) json.getString("reverseTranslatedPhrase"));
            }
        }
        if (json.has("createdDate")) {
            if (json.isNull("createdDate")) {
                objProxy.realmSet$createdDate(null);
            } else {
                // A string is parsed by JsonUtils.stringToDate and any other value is read as
                // epoch milliseconds, so 1000 becomes one second after the epoch.
                Object timestamp = json.get("createdDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$createdDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$createdDate(new Date(json.getLong("createdDate")));
                }
            }
        }
        if (json.has("errorCode")) {
            if (json.isNull("errorCode")) {
                objProxy.realmSet$errorCode(null);
            } else {
                objProxy.realmSet$errorCode((String) json.getString("errorCode"));
            }
        }
        // The proxy returned here is already managed, and no copy step follows.
        return obj;
    }

    @SuppressWarnings("cast")
    public static ContinuousTranslationResult createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Starts as a plain unmanaged instance, so nothing reaches the realm until copyToRealm.
        ContinuousTranslationResult obj = new ContinuousTranslationResult();
        com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxyInterface objProxy = (com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxyInterface) obj;
        // A missing primary key can only be detected after the loop, so its presence is tracked
        // here.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("historyResultId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception is thrown.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'historyResultId' to null.");
                } else {
                    objProxy.realmSet$historyResultId((long) reader.nextLong());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("messageId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$messageId(null);
                } else {
                    objProxy.realmSet$messageId((String) reader.nextString());
                }
            } else if (name.equals("fromLanguageId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fromLanguageId' to null.");
                } else {
                    // nextInt throws if the number cannot be read as an int, for example a
                    // fraction or a value beyond the int range.
                    objProxy.realmSet$fromLanguageId((int) reader.nextInt());
                }
            } else if (name.equals("toLanguageId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'toLanguageId' to null.");
                } else {
                    objProxy.realmSet$toLanguageId((int) reader.nextInt());
                }
            } else if (name.equals("originalPhrase")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$originalPhrase(null);
                } else {
                    objProxy.realmSet$originalPhrase((String) reader.nextString());
                }
            } else if (name.equals("translatedPhrase")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$translatedPhrase(null);
                } else {
                    objProxy.realmSet$translatedPhrase((String) reader.nextString());
                }
            } else if (name.equals("reverseTranslatedPhrase")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$reverseTranslatedPhrase(null);
                } else {
                    objProxy.realmSet$reverseTranslatedPhrase((String) reader.nextString());
                }
            } else if (name.equals("createdDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$createdDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // A numeric date is epoch milliseconds; a negative value such as -5 is read
                    // but not stored, which leaves createdDate as the unmanaged object holds it.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$createdDate(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed by JsonUtils.stringToDate.
                    objProxy.realmSet$createdDate((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("errorCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$errorCode(null);
                } else {
                    objProxy.realmSet$errorCode((String) reader.nextString());
                }
            } else {
                // The value of an unknown name is skipped, nested objects and arrays included, so
                // the loop stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // This check comes after endObject, so the whole object is consumed before a missing key
        // is reported.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'historyResultId'.");
        }
        // copyToRealm creates the row, and its result, not obj, is the managed object handed back.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to an existing row: the context is set before the constructor, which reads
     * it, and cleared afterwards so that a later construction on this thread does not pick up this
     * row.
     */
    private static com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false flag keeps setters from writing defaults during construction, so the row's
        // stored values stay as they are.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ContinuousTranslationResult.class), false, Collections.emptyList());
        io.realm.com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxy obj = new io.realm.com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed counterpart of object. An unfrozen proxy of a Realm on this thread with
     * the same path is returned unchanged, and one from another thread throws. Otherwise the cache
     * is consulted; with update true, a row with the same historyResultId is overwritten through
     * update, and in every other case copy inserts a new row.
     */
    public static ContinuousTranslationResult copyOrUpdate(Realm realm, ContinuousTranslationResultColumnInfo columnInfo, ContinuousTranslationResult object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // The thread is checked before the path, so a proxy from another thread throws
                // even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit returns the managed object already made for this source earlier in the same call,
        // so each source maps to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ContinuousTranslationResult) cachedRealmObject;
        }

        ContinuousTranslationResult realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ContinuousTranslationResult.class);
            long pkColumnKey = columnInfo.historyResultIdColKey;
            // The lookup uses the source's historyResultId, which may come from an unmanaged or a
            // frozen object.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxyInterface) object).realmGet$historyResultId());
            if (rowIndex == Table.NO_MATCH) {
                // When no row has that key, the update becomes a plain copy.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxy();
                    // The proxy is cached before update runs, so later references to the same
                    // source reuse it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: with update true and key 7 present, update overwrites row 7; with key 7 absent,
        // copy inserts a new row with key 7.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row that holds all nine values of newObject and returns a proxy bound to it;
     * copyOrUpdate calls this only when no row was matched or update was false.
     */
    public static ContinuousTranslationResult copy(Realm realm, ContinuousTranslationResultColumnInfo columnInfo, ContinuousTranslationResult newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ContinuousTranslationResult) cachedRealmObject;
        }

        com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxyInterface realmObjectSource = (com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxyInterface) newObject;
        Table table = realm.getTable(ContinuousTranslationResult.class);
        // Collects every column value first; createNewObject then writes them together as one new
        // object.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key is collected together with the other columns, so the new row is created
        // carrying it.
        builder.addInteger(columnInfo.historyResultIdColKey, realmObjectSource.realmGet$historyResultId());
        builder.addString(columnInfo.messageIdColKey, realmObjectSource.realmGet$messageId());
        builder.addInteger(columnInfo.fromLanguageIdColKey, realmObjectSource.realmGet$fromLanguageId());
        builder.addInteger(columnInfo.toLanguageIdColKey, realmObjectSource.realmGet$toLanguageId());
        builder.addString(columnInfo.originalPhraseColKey, realmObjectSource.realmGet$originalPhrase());
        builder.addString(columnInfo.translatedPhraseColKey, realmObjectSource.realmGet$translatedPhrase());
        builder.addString(columnInfo.reverseTranslatedPhraseColKey, realmObjectSource.realmGet$reverseTranslatedPhrase());
        builder.addDate(columnInfo.createdDateColKey, realmObjectSource.realmGet$createdDate());
        builder.addString(columnInfo.errorCodeColKey, realmObjectSource.realmGet$errorCode());

        Row row = builder.createNewObject();
        io.realm.com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The cache entry is keyed by the source, so repeated references within one call reuse
        // this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object into the table through native setters without building a proxy, and
     * returns its object key. An unfrozen proxy already in a realm at the same path returns its
     * own key unchanged.
     */
    public static long insert(Realm realm, ContinuousTranslationResult object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(ContinuousTranslationResult.class);
        long tableNativePtr = table.getNativePtr();
        ContinuousTranslationResultColumnInfo columnInfo = (ContinuousTranslationResultColumnInfo) realm.getSchema().getColumnInfo(ContinuousTranslationResult.class);
        long pkColumnKey = columnInfo.historyResultIdColKey;
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxyInterface) object).realmGet$historyResultId();
        if (primaryKeyValue != null) {
            // nativeFindFirstInt returns the key of the first row whose primary key equals the
            // value, or NO_MATCH when there is none.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxyInterface) object).realmGet$historyResultId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its key already set, and the remaining columns are then
            // written against the returned key.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxyInterface) object).realmGet$historyResultId());
        } else {
            // A row with this historyResultId already exists, so the insert is rejected with a
            // duplicate key exception.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the mapping from the source object to its new key before the columns are
        // written.
        cache.put(object, rowIndex);
        com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxyInterface proxyObj = (com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxyInterface) object;

        String realmGet$messageId = proxyObj.realmGet$messageId();
        // Null strings and dates are not written, so those columns keep what the newly created row
        // holds.
        if (realmGet$messageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageIdColKey, rowIndex, realmGet$messageId, false);
        }
        // The language ids are primitives, so they are always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex, proxyObj.realmGet$fromLanguageId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, proxyObj.realmGet$toLanguageId(), false);

        String realmGet$originalPhrase = proxyObj.realmGet$originalPhrase();
        if (realmGet$originalPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalPhraseColKey, rowIndex, realmGet$originalPhrase, false);
        }

        String realmGet$translatedPhrase = proxyObj.realmGet$translatedPhrase();
        if (realmGet$translatedPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, realmGet$translatedPhrase, false);
        }

        String realmGet$reverseTranslatedPhrase = proxyObj.realmGet$reverseTranslatedPhrase();
        if (realmGet$reverseTranslatedPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reverseTranslatedPhraseColKey, rowIndex, realmGet$reverseTranslatedPhrase, false);
        }

        Date realmGet$createdDate = proxyObj.realmGet$createdDate();
        if (realmGet$createdDate != null) {
            // Dates are stored as epoch milliseconds taken from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdDateColKey, rowIndex, realmGet$createdDate.getTime(), false);
        }

        String realmGet$errorCode = proxyObj.realmGet$errorCode();
        if (realmGet$errorCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.errorCodeColKey, rowIndex, realmGet$errorCode, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: one table lookup and one column info serve every object, and results
     * are reported only through the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ContinuousTranslationResult.class);
        long tableNativePtr = table.getNativePtr();
        ContinuousTranslationResultColumnInfo columnInfo = (ContinuousTranslationResultColumnInfo) realm.getSchema().getColumnInfo(ContinuousTranslationResult.class);
        long pkColumnKey = columnInfo.historyResultIdColKey;
        ContinuousTranslationResult object = null;
        while (objects.hasNext()) {
            object = (ContinuousTranslationResult) objects.next();
            // An object already in the cache, from earlier in this batch or from another call
            // sharing the map, is skipped so it is not inserted twice.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A proxy already in this realm is recorded with its own key and gets no new row.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Long primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxyInterface) object).realmGet$historyResultId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxyInterface) object).realmGet$historyResultId());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxyInterface) object).realmGet$historyResultId());
            } else {
                // The first duplicate key throws and ends the loop; rows written for earlier
                // objects are not rolled back here.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxyInterface proxyObj = (com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxyInterface) object;

            String realmGet$messageId = proxyObj.realmGet$messageId();
            if (realmGet$messageId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.messageIdColKey, rowIndex, realmGet$messageId, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex, proxyObj.realmGet$fromLanguageId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, proxyObj.realmGet$toLanguageId(), false);

            String realmGet$originalPhrase = proxyObj.realmGet$originalPhrase();
            if (realmGet$originalPhrase != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.originalPhraseColKey, rowIndex, realmGet$originalPhrase, false);
            }

            String realmGet$translatedPhrase = proxyObj.realmGet$translatedPhrase();
            if (realmGet$translatedPhrase != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, realmGet$translatedPhrase, false);
            }

            String realmGet$reverseTranslatedPhrase = proxyObj.realmGet$reverseTranslatedPhrase();
            if (realmGet$reverseTranslatedPhrase != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reverseTranslatedPhraseColKey, rowIndex, realmGet$reverseTranslatedPhrase, false);
            }

            Date realmGet$createdDate = proxyObj.realmGet$createdDate();
            if (realmGet$createdDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdDateColKey, rowIndex, realmGet$createdDate.getTime(), false);
            }

            String realmGet$errorCode = proxyObj.realmGet$errorCode();
            if (realmGet$errorCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.errorCodeColKey, rowIndex, realmGet$errorCode, false);
            }
        }
    }

    /**
     * Works like the single-object insert, except that a row with the same historyResultId is
     * overwritten instead of rejected.
     */
    public static long insertOrUpdate(Realm realm, ContinuousTranslationResult object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(ContinuousTranslationResult.class);
        long tableNativePtr = table.getNativePtr();
        ContinuousTranslationResultColumnInfo columnInfo = (ContinuousTranslationResultColumnInfo) realm.getSchema().getColumnInfo(ContinuousTranslationResult.class);
        long pkColumnKey = columnInfo.historyResultIdColKey;
        long rowIndex = Table.NO_MATCH;
        // A found row is reused, and a missing one is created with the key.
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxyInterface) object).realmGet$historyResultId());
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxyInterface) object).realmGet$historyResultId());
        }
        cache.put(object, rowIndex);
        com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxyInterface proxyObj = (com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxyInterface) object;

        String realmGet$messageId = proxyObj.realmGet$messageId();
        if (realmGet$messageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageIdColKey, rowIndex, realmGet$messageId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageIdColKey, rowIndex, false);
        }
        // Both language ids are overwritten on every call.
        Table.nativeSetLong(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex, proxyObj.realmGet$fromLanguageId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, proxyObj.realmGet$toLanguageId(), false);

        String realmGet$originalPhrase = proxyObj.realmGet$originalPhrase();
        if (realmGet$originalPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalPhraseColKey, rowIndex, realmGet$originalPhrase, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originalPhraseColKey, rowIndex, false);
        }

        String realmGet$translatedPhrase = proxyObj.realmGet$translatedPhrase();
        if (realmGet$translatedPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, realmGet$translatedPhrase, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, false);
        }

        String realmGet$reverseTranslatedPhrase = proxyObj.realmGet$reverseTranslatedPhrase();
        if (realmGet$reverseTranslatedPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reverseTranslatedPhraseColKey, rowIndex, realmGet$reverseTranslatedPhrase, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reverseTranslatedPhraseColKey, rowIndex, false);
        }

        Date realmGet$createdDate = proxyObj.realmGet$createdDate();
        if (realmGet$createdDate != null) {
            // Stored as epoch milliseconds here too, and a null date clears any earlier timestamp.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdDateColKey, rowIndex, realmGet$createdDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdDateColKey, rowIndex, false);
        }

        String realmGet$errorCode = proxyObj.realmGet$errorCode();
        if (realmGet$errorCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.errorCodeColKey, rowIndex, realmGet$errorCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.errorCodeColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same caching and same-realm rules as the batch
     * insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ContinuousTranslationResult.class);
        long tableNativePtr = table.getNativePtr();
        ContinuousTranslationResultColumnInfo columnInfo = (ContinuousTranslationResultColumnInfo) realm.getSchema().getColumnInfo(ContinuousTranslationResult.class);
        long pkColumnKey = columnInfo.historyResultIdColKey;
        ContinuousTranslationResult object = null;
        while (objects.hasNext()) {
            object = (ContinuousTranslationResult) objects.next();
            // Uses the same skip rule as the batch insert.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            // Two distinct objects with the same key in one batch write to the same row, so the
            // later one's values win.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxyInterface) object).realmGet$historyResultId());
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxyInterface) object).realmGet$historyResultId());
            }
            cache.put(object, rowIndex);
            com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxyInterface proxyObj = (com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxyInterface) object;

            String realmGet$messageId = proxyObj.realmGet$messageId();
            if (realmGet$messageId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.messageIdColKey, rowIndex, realmGet$messageId, false);
            } else {
                // Writes the null explicitly for the same reason as in the single-object form.
                Table.nativeSetNull(tableNativePtr, columnInfo.messageIdColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex, proxyObj.realmGet$fromLanguageId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, proxyObj.realmGet$toLanguageId(), false);

            String realmGet$originalPhrase = proxyObj.realmGet$originalPhrase();
            if (realmGet$originalPhrase != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.originalPhraseColKey, rowIndex, realmGet$originalPhrase, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.originalPhraseColKey, rowIndex, false);
            }

            String realmGet$translatedPhrase = proxyObj.realmGet$translatedPhrase();
            if (realmGet$translatedPhrase != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, realmGet$translatedPhrase, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, false);
            }

            String realmGet$reverseTranslatedPhrase = proxyObj.realmGet$reverseTranslatedPhrase();
            if (realmGet$reverseTranslatedPhrase != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reverseTranslatedPhraseColKey, rowIndex, realmGet$reverseTranslatedPhrase, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.reverseTranslatedPhraseColKey, rowIndex, false);
            }

            Date realmGet$createdDate = proxyObj.realmGet$createdDate();
            if (realmGet$createdDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdDateColKey, rowIndex, realmGet$createdDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createdDateColKey, rowIndex, false);
            }

            String realmGet$errorCode = proxyObj.realmGet$errorCode();
            if (realmGet$errorCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.errorCodeColKey, rowIndex, realmGet$errorCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.errorCodeColKey, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged ContinuousTranslationResult, using the cache
     * and depth limits shared by the detached-copy machinery. The schema has no link columns, so
     * any depth within maxDepth yields a full copy of all nine fields.
     */
    public static ContinuousTranslationResult createDetachedCopy(ContinuousTranslationResult realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0 the copy is made at depth 0 but depth 1 returns null; a null
        // source also gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ContinuousTranslationResult standaloneObject;
        // The cache is keyed on the managed source, so the same source met twice yields a single
        // unmanaged object.
        if (cachedObject == null) {
            standaloneObject = new ContinuousTranslationResult();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ContinuousTranslationResult) cachedObject.object;
            }
            standaloneObject = (ContinuousTranslationResult) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxyInterface standaloneObjectProxy = (com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxyInterface) standaloneObject;
        com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxyInterface realmSource = (com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxyInterface) realmObject;

        // Every field, the primary key included, is copied from the managed source through the
        // interface accessors.
        standaloneObjectProxy.realmSet$historyResultId(realmSource.realmGet$historyResultId());
        standaloneObjectProxy.realmSet$messageId(realmSource.realmGet$messageId());
        standaloneObjectProxy.realmSet$fromLanguageId(realmSource.realmGet$fromLanguageId());
        standaloneObjectProxy.realmSet$toLanguageId(realmSource.realmGet$toLanguageId());
        standaloneObjectProxy.realmSet$originalPhrase(realmSource.realmGet$originalPhrase());
        standaloneObjectProxy.realmSet$translatedPhrase(realmSource.realmGet$translatedPhrase());
        standaloneObjectProxy.realmSet$reverseTranslatedPhrase(realmSource.realmGet$reverseTranslatedPhrase());
        standaloneObjectProxy.realmSet$createdDate(realmSource.realmGet$createdDate());
        standaloneObjectProxy.realmSet$errorCode(realmSource.realmGet$errorCode());

        return standaloneObject;
    }

    /**
     * Overwrites the existing row behind realmObject with all nine values from newObject and
     * returns realmObject, the managed proxy, rather than the source.
     */
    static ContinuousTranslationResult update(Realm realm,
                                              ContinuousTranslationResultColumnInfo columnInfo,
                                              ContinuousTranslationResult realmObject,
                                              ContinuousTranslationResult newObject,
                                              Map<RealmModel, RealmObjectProxy> cache,
                                              Set<ImportFlag> flags) {
        com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxyInterface realmObjectTarget = (com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxyInterface) realmObject;
        com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxyInterface realmObjectSource = (com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxyInterface) newObject;
        Table table = realm.getTable(ContinuousTranslationResult.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key is among the values written; it equals the key copyOrUpdate matched, so
        // the target row stays the same.
        builder.addInteger(columnInfo.historyResultIdColKey, realmObjectSource.realmGet$historyResultId());
        builder.addString(columnInfo.messageIdColKey, realmObjectSource.realmGet$messageId());
        builder.addInteger(columnInfo.fromLanguageIdColKey, realmObjectSource.realmGet$fromLanguageId());
        builder.addInteger(columnInfo.toLanguageIdColKey, realmObjectSource.realmGet$toLanguageId());
        builder.addString(columnInfo.originalPhraseColKey, realmObjectSource.realmGet$originalPhrase());
        builder.addString(columnInfo.translatedPhraseColKey, realmObjectSource.realmGet$translatedPhrase());
        builder.addString(columnInfo.reverseTranslatedPhraseColKey, realmObjectSource.realmGet$reverseTranslatedPhrase());
        builder.addDate(columnInfo.createdDateColKey, realmObjectSource.realmGet$createdDate());
        builder.addString(columnInfo.errorCodeColKey, realmObjectSource.realmGet$errorCode());
        // Writes the collected values onto the existing object instead of creating a new one as
        // copy does.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first, so a proxy that is no longer valid prints a marker instead of reading its
        // row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output begins ContinuousTranslationResult =
        // proxy[{historyResultId:3},{messageId:null}, and null strings and dates print as null.
        StringBuilder stringBuilder = new StringBuilder("ContinuousTranslationResult = proxy[");
        stringBuilder.append("{historyResultId:");
        stringBuilder.append(realmGet$historyResultId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageId:");
        stringBuilder.append(realmGet$messageId() != null ? realmGet$messageId() : "null");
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
        stringBuilder.append("{originalPhrase:");
        stringBuilder.append(realmGet$originalPhrase() != null ? realmGet$originalPhrase() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{translatedPhrase:");
        stringBuilder.append(realmGet$translatedPhrase() != null ? realmGet$translatedPhrase() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reverseTranslatedPhrase:");
        stringBuilder.append(realmGet$reverseTranslatedPhrase() != null ? realmGet$reverseTranslatedPhrase() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdDate:");
        stringBuilder.append(realmGet$createdDate() != null ? realmGet$createdDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{errorCode:");
        stringBuilder.append(realmGet$errorCode() != null ? realmGet$errorCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns null until realm$injectObjectContext has run.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines realm path, table name and object key with the usual 17/31 scheme, so the hash
        // depends on which row the proxy points to, not on field values; equals also compares each
        // of these, so equal proxies hash alike.
        int result = 17;
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XORing its halves: a key of 5 adds 5, and
        // 4294967296 adds 1.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is compared, so a proxy never equals a plain unmanaged entity.
        if (o == null || getClass() != o.getClass()) return false;

        com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxy aContinuousTranslationResult = (com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxy)o;

        BaseRealm myRealm = this.proxyState.getRealm$realm();
        String path1 = myRealm.getPath();
        BaseRealm otherRealm = aContinuousTranslationResult.proxyState.getRealm$realm();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;

        // Frozen and live objects of the same row are unequal, as are objects read at different
        // versions.
        if (myRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!myRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName1 = this.proxyState.getRow$realm().getTable().getName();
        String tableName2 = aContinuousTranslationResult.proxyState.getRow$realm().getTable().getName();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        // Equality holds only when path, frozen state, version and table all match and both
        // proxies point at the same object key.
        return this.proxyState.getRow$realm().getObjectKey() == aContinuousTranslationResult.proxyState.getRow$realm().getObjectKey();
    }

}
