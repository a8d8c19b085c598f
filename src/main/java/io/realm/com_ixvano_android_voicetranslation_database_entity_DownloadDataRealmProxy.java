/*
 * Maps the DownloadData model onto a Realm table. Each proxy instance wraps one row, and its
 * realmGet$/realmSet$ accessors read and write cells through the keys held in
 * DownloadDataColumnInfo; the primary key downloadDataId cannot change once the row exists. Static
 * helpers move data in and out of the table: JSON objects and streams, copy/copyOrUpdate/update
 * through OsObjectBuilder, and insert/insertOrUpdate through native table setters.
 * createDetachedCopy reads a row back into a plain DownloadData. Proxies are built by filling the
 * thread's BaseRealm.objectContext, constructing the object, then clearing the context, because
 * realm$injectObjectContext takes its realm, row and column info from there.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixvano.android.voicetranslation.database.entity.DownloadData;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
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
 * Extends the model class so a proxy can be used wherever a DownloadData is expected, and
 * implements the realmGet$/realmSet$ accessors against the bound row. The static helpers cast both
 * managed proxies and plain DownloadData objects to the interface, so they can read and write
 * fields the same way on either.
 */
@SuppressWarnings("all")
public class com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxy
        extends DownloadData
        implements RealmObjectProxy,
        com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxyInterface {

    /**
     * Holds the native column key of each of the eleven persisted fields, resolved against the
     * schema of one opened Realm. Every accessor and bulk writer in this class addresses columns
     * through these keys, not by name.
     */
    static final class DownloadDataColumnInfo extends ColumnInfo {
        long downloadDataIdColKey;
        long msgIdColKey;
        long fromLanguageIdColKey;
        long toLanguageIdColKey;
        long originalPhraseColKey;
        long translatedPhraseColKey;
        long reTranslatedPhraseColKey;
        long regDateColKey;
        long subCategoryIdColKey;
        long orderColKey;
        long rateColKey;

        DownloadDataColumnInfo(OsSchemaInfo schemaInfo) {
            // Eleven matches the number of columns registered below and in
            // createExpectedObjectSchemaInfo, so a new field needs the count raised in both
            // places.
            super(11);
            // Looks the table up by the internal name "DownloadData". The same string appears in
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper, so all of
            // them must stay identical.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DownloadData");
            // Each addColumnDetails call pairs a Java field name with its stored column name, here
            // the same, and returns the key that is kept in the matching field.
            this.downloadDataIdColKey = addColumnDetails("downloadDataId", "downloadDataId", objectSchemaInfo);
            this.msgIdColKey = addColumnDetails("msgId", "msgId", objectSchemaInfo);
            this.fromLanguageIdColKey = addColumnDetails("fromLanguageId", "fromLanguageId", objectSchemaInfo);
            this.toLanguageIdColKey = addColumnDetails("toLanguageId", "toLanguageId", objectSchemaInfo);
            this.originalPhraseColKey = addColumnDetails("originalPhrase", "originalPhrase", objectSchemaInfo);
            this.translatedPhraseColKey = addColumnDetails("translatedPhrase", "translatedPhrase", objectSchemaInfo);
            this.reTranslatedPhraseColKey = addColumnDetails("reTranslatedPhrase", "reTranslatedPhrase", objectSchemaInfo);
            this.regDateColKey = addColumnDetails("regDate", "regDate", objectSchemaInfo);
            this.subCategoryIdColKey = addColumnDetails("subCategoryId", "subCategoryId", objectSchemaInfo);
            this.orderColKey = addColumnDetails("order", "order", objectSchemaInfo);
            this.rateColKey = addColumnDetails("rate", "rate", objectSchemaInfo);
        }

        /**
         * Builds a snapshot of another instance. The base constructor receives the mutability
         * flag, and copy then fills in the eleven subclass key fields from src.
         */
        DownloadDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DownloadDataColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DownloadDataColumnInfo src = (DownloadDataColumnInfo) rawSrc;
            final DownloadDataColumnInfo dst = (DownloadDataColumnInfo) rawDst;
            dst.downloadDataIdColKey = src.downloadDataIdColKey;
            dst.msgIdColKey = src.msgIdColKey;
            dst.fromLanguageIdColKey = src.fromLanguageIdColKey;
            dst.toLanguageIdColKey = src.toLanguageIdColKey;
            dst.originalPhraseColKey = src.originalPhraseColKey;
            dst.translatedPhraseColKey = src.translatedPhraseColKey;
            dst.reTranslatedPhraseColKey = src.reTranslatedPhraseColKey;
            dst.regDateColKey = src.regDateColKey;
            dst.subCategoryIdColKey = src.subCategoryIdColKey;
            dst.orderColKey = src.orderColKey;
            dst.rateColKey = src.rateColKey;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys of the Realm this proxy is bound to. The field is set in
     * realm$injectObjectContext, not in the constructor.
     */
    private DownloadDataColumnInfo columnInfo;
    /**
     * Holds the Realm, the row and the construction flags. It stays null until
     * realm$injectObjectContext runs, and every accessor dereferences it without a check, so
     * injection has to happen first.
     */
    private ProxyState<DownloadData> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * before this line runs. Marking construction finished moves the setters out of default-value
     * mode and into normal checked writes to the row.
     */
    com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Only the first call binds the proxy. Later calls return here, so the proxy keeps the row
        // it was first given.
        if (this.proxyState != null) {
            return;
        }

        // Reads the thread's object context. The static helpers in this class fill it with
        // objectContext.set just before they construct a proxy and clear it right after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DownloadDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DownloadData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether field initializers may write into the row while construction is under
        // way. The setters read it back through getAcceptDefaultValue$realm.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public long realmGet$downloadDataId() {
        // Every getter first checks that the Realm instance is still usable, then reads the cell
        // through the cached column key.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.downloadDataIdColKey);
    }

    @SuppressWarnings("cast")
    public void realmSet$downloadDataId(long value) {
        // While the object is being built, writes to the key are dropped, including any default
        // from a field initializer. The row already carries the key it was created with, so that
        // key stays in place.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must not be used here.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction, every call ends in this exception, even one that passes the current
        // value. Giving a row another id means creating a new object with that key.
        throw new RealmException("Primary key field 'downloadDataId' cannot be changed after object was created.");
    }

    public String realmGet$msgId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.msgIdColKey);
    }

    public void realmSet$msgId(String value) {
        // During construction the write comes from a field initializer. If defaults are not
        // accepted it is dropped; otherwise it goes through the table with the default flag set to
        // true.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // A null clears the cell. msgId is declared nullable in
            // createExpectedObjectSchemaInfo, so the column accepts it.
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.msgIdColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.msgIdColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        // Outside construction the Realm must still be valid, and the value is written straight to
        // the bound row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.msgIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.msgIdColKey, value);
    }

    public Integer realmGet$fromLanguageId() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable integer columns are checked first, so an empty cell comes back as a Java null.
        // A stored 42 comes back as the Integer 42.
        if (proxyState.getRow$realm().isNull(columnInfo.fromLanguageIdColKey)) {
            return null;
        }
        // The column holds a long, and the cast narrows it to int. A stored value outside the int
        // range wraps: 4294967297 reads back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.fromLanguageIdColKey);
    }

    public void realmSet$fromLanguageId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.fromLanguageIdColKey, row$realm.getObjectKey(), true);
                return;
            }
            // longValue() widens the Integer to the 64-bit value the column stores. The last
            // argument marks this write as a default value.
            row$realm.getTable().setLong(columnInfo.fromLanguageIdColKey, row$realm.getObjectKey(), value.longValue(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fromLanguageIdColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.fromLanguageIdColKey, value);
    }

    public Integer realmGet$toLanguageId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.toLanguageIdColKey)) {
            return null;
        }
        // Same narrowing as fromLanguageId: the long cell is cut to int on the way out.
        return (int) proxyState.getRow$realm().getLong(columnInfo.toLanguageIdColKey);
    }

    public void realmSet$toLanguageId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.toLanguageIdColKey, row$realm.getObjectKey(), true);
                return;
            }
            // The default-value write for toLanguageId goes through the table, addressed by the
            // object key, because the proxy is not yet marked as constructed.
            row$realm.getTable().setLong(columnInfo.toLanguageIdColKey, row$realm.getObjectKey(), value.longValue(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.toLanguageIdColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.toLanguageIdColKey, value);
    }

    public String realmGet$originalPhrase() {
        proxyState.getRealm$realm().checkIfValid();
        // No null check is needed here. The String result passes straight through to the caller,
        // null included.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.originalPhraseColKey);
    }

    public void realmSet$originalPhrase(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.originalPhraseColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.originalPhraseColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.originalPhraseColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.originalPhraseColKey, value);
    }

    public String realmGet$translatedPhrase() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.translatedPhraseColKey);
    }

    public void realmSet$translatedPhrase(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.translatedPhraseColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.translatedPhraseColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.translatedPhraseColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.translatedPhraseColKey, value);
    }

    public String realmGet$reTranslatedPhrase() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.reTranslatedPhraseColKey);
    }

    public void realmSet$reTranslatedPhrase(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.reTranslatedPhraseColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.reTranslatedPhraseColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.reTranslatedPhraseColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.reTranslatedPhraseColKey, value);
    }

    public Date realmGet$regDate() {
        proxyState.getRealm$realm().checkIfValid();
        // Date cells may be empty, so the check turns an empty cell into a Java null before any
        // timestamp is read.
        if (proxyState.getRow$realm().isNull(columnInfo.regDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.regDateColKey);
    }

    public void realmSet$regDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.regDateColKey, row$realm.getObjectKey(), true);
                return;
            }
            // A default Date from a field initializer is stored only when defaults are accepted,
            // like the other fields.
            row$realm.getTable().setDate(columnInfo.regDateColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.regDateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.regDateColKey, value);
    }

    public Long realmGet$subCategoryId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.subCategoryIdColKey)) {
            return null;
        }
        // There is no narrowing here. The Long field maps one to one onto the 64-bit column.
        return proxyState.getRow$realm().getLong(columnInfo.subCategoryIdColKey);
    }

    public void realmSet$subCategoryId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.subCategoryIdColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setLong(columnInfo.subCategoryIdColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subCategoryIdColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.subCategoryIdColKey, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$order() {
        proxyState.getRealm$realm().checkIfValid();
        // order is a required column, so the getter reads it directly with no null check.
        return (long) proxyState.getRow$realm().getLong(columnInfo.orderColKey);
    }

    @SuppressWarnings("cast")
    public void realmSet$order(long value) {
        // Primitive setters have no null branch. During construction they follow the same
        // default-value rule as the nullable fields.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.orderColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.orderColKey, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$rate() {
        proxyState.getRealm$realm().checkIfValid();
        // rate is stored as a long and narrowed to int on read, so the same wrap-around applies as
        // for the language ids.
        return (int) proxyState.getRow$realm().getLong(columnInfo.rateColKey);
    }

    @SuppressWarnings("cast")
    public void realmSet$rate(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.rateColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.rateColKey, value);
    }

    /**
     * Describes the table the model expects: its name, eleven persisted properties and zero
     * computed ones. The three flags in each addPersistedProperty call mark primary key, indexed
     * and required. So downloadDataId is all three, order and rate are required, and every other
     * column accepts null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DownloadData", 11, 0);
        builder.addPersistedProperty("downloadDataId", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("msgId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("fromLanguageId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("toLanguageId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("originalPhrase", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("translatedPhrase", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("reTranslatedPhrase", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("regDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("subCategoryId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("order", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("rate", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the single description built at class load, not a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the schema of the given Realm through the
     * DownloadDataColumnInfo schema constructor.
     */
    public static DownloadDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DownloadDataColumnInfo(schemaInfo);
    }

    /**
     * Returns the table name. It must match the string used in the schema builder and in the
     * column lookup.
     */
    public static String getSimpleClassName() {
        return "DownloadData";
    }

    public static final class ClassNameHelper {
        /**
         * Same table name as getSimpleClassName, exposed as a constant.
         */
        public static final String INTERNAL_CLASS_NAME = "DownloadData";
    }

    /**
     * Writes one JSON object into the Realm. When update is true and a row with the same
     * downloadDataId exists, that row is reused; otherwise a row keyed by the JSON id is created.
     * Only keys present in the JSON are written. With update true and row 5 already stored,
     * {"downloadDataId":5,"rate":3} changes rate to 3 and leaves every other column as it was.
     */
    @SuppressWarnings("cast")
    public static DownloadData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // No fields are excluded when a new object is created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        // Stays null unless the update path finds an existing row. The null check after the update
        // block then decides between reusing that row and creating a new one.
        DownloadData obj = null;
        if (update) {
            Table table = realm.getTable(DownloadData.class);
            DownloadDataColumnInfo columnInfo = (DownloadDataColumnInfo) realm.getSchema().getColumnInfo(DownloadData.class);
            long pkColumnKey = columnInfo.downloadDataIdColKey;
            long rowIndex = Table.NO_MATCH;
            // A missing or null id leaves rowIndex at NO_MATCH, so the update path falls through
            // to creation.
            if (!json.isNull("downloadDataId")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("downloadDataId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor reads its row from this thread-local context. The finally
                // block clears it even if construction throws, so the next proxy on this thread
                // cannot pick up this row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DownloadData.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Presence is checked with has, not isNull. So {"downloadDataId":null} passes this
            // check and is handed to createObjectInternal as a null key.
            if (!json.has("downloadDataId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'downloadDataId'.");
            }
            // The third argument accepts default values, so DownloadData's field initializers may
            // write into the new row. The JSON values below then overwrite whatever they set.
            obj = json.isNull("downloadDataId") ? (io.realm.com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxy) realm.createObjectInternal(DownloadData.class, null, true, excludeFields) : (io.realm.com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxy) realm.createObjectInternal(DownloadData.class, json.getLong("downloadDataId"), true, excludeFields);
        }
        // The reused proxy and the new one are both written through the interface setters. Neither
        // is under construction any more, so each write checks the Realm and goes straight to the
        // row.
        final com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxyInterface objProxy = (com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxyInterface) obj;
        // Every field follows the same pattern. An absent key is skipped, a JSON null clears a
        // nullable column, and any other value is converted and stored through the setter.
        if (json.has("msgId")) {
            if (json.isNull("msgId")) {
                objProxy.realmSet$msgId(null);
            } else {
                objProxy.realmSet$msgId((String) json.getString("msgId"));
            }
        }
        if (json.has("fromLanguageId")) {
            if (json.isNull("fromLanguageId")) {
                objProxy.realmSet$fromLanguageId(null);
            } else {
                // getInt converts numeric JSON values, so 3.7 would be stored as 3.
                objProxy.realmSet$fromLanguageId((int) json.getInt("fromLanguageId"));
            }
        }
        if (json.has("toLanguageId")) {
            if (json.isNull("toLanguageId")) {
                objProxy.realmSet$toLanguageId(null);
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
        if (json.has("reTranslatedPhrase")) {
            if (json.isNull("reTranslatedPhrase")) {
                objProxy.realmSet$reTranslatedPhrase(null);
            } else {
                objProxy.realmSet$reTranslatedPhrase((String) json.getString("reTranslatedPhrase"));
            }
        }
        if (json.has("regDate")) {
            if (json.isNull("regDate")) {
                objProxy.realmSet$regDate(null);
            } else {
                // regDate accepts either a string, parsed by JsonUtils.stringToDate, or a number
                // taken as epoch milliseconds. For example, 1000 is one second after the epoch.
                Object timestamp = json.get("regDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$regDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$regDate(new Date(json.getLong("regDate")));
                }
            }
        }
        if (json.has("subCategoryId")) {
            if (json.isNull("subCategoryId")) {
                objProxy.realmSet$subCategoryId(null);
            } else {
                // A JSON number is read as a long and stored unchanged in the 64-bit column.
                objProxy.realmSet$subCategoryId((long) json.getLong("subCategoryId"));
            }
        }
        // order and rate are required columns, so an explicit JSON null is rejected instead of
        // clearing them. An absent key still leaves them untouched.
        if (json.has("order")) {
            if (json.isNull("order")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
            } else {
                objProxy.realmSet$order((long) json.getLong("order"));
            }
        }
        if (json.has("rate")) {
            if (json.isNull("rate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rate' to null.");
            } else {
                objProxy.realmSet$rate((int) json.getInt("rate"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain DownloadData, then copies it into the Realm
     * in one step. Unlike the JSONObject path, it ends in copyToRealm and does not look up an
     * existing row. A missing id is reported only after the whole object has been read.
     */
    @SuppressWarnings("cast")
    public static DownloadData createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Values are gathered on a plain object first, so no row exists until copyToRealm at the
        // end.
        DownloadData obj = new DownloadData();
        final com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxyInterface objProxy = (com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxyInterface) obj;
        // The stream must be positioned at a JSON object. The loop then walks its names in
        // whatever order they appear.
        reader.beginObject();
        // Set only when a non-null id is read. A null id throws at once, and a missing id throws
        // after endObject.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("downloadDataId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$downloadDataId((long) reader.nextLong());
                    jsonHasPrimaryKey = true;
                } else {
                    // The null token is consumed before the exception, so the reader has already
                    // moved past the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'downloadDataId' to null.");
                }
            } else if (name.equals("msgId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$msgId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$msgId(null);
                }
            } else if (name.equals("fromLanguageId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fromLanguageId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fromLanguageId(null);
                }
            } else if (name.equals("toLanguageId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$toLanguageId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$toLanguageId(null);
                }
            } else if (name.equals("originalPhrase")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$originalPhrase((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$originalPhrase(null);
                }
            } else if (name.equals("translatedPhrase")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$translatedPhrase((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$translatedPhrase(null);
                }
            } else if (name.equals("reTranslatedPhrase")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$reTranslatedPhrase((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$reTranslatedPhrase(null);
                }
            } else if (name.equals("regDate")) {
                // regDate may be null, a number or a string, and the peek decides which reader
                // call consumes it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$regDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Negative numbers are read but not stored, so a timestamp of -1 or below
                    // leaves regDate as the plain object already held it. A value of 0 is stored.
                    if (timestamp > -1) {
                        objProxy.realmSet$regDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$regDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("subCategoryId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subCategoryId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subCategoryId(null);
                }
            } else if (name.equals("order")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$order((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
                }
            } else if (name.equals("rate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rate((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rate' to null.");
                }
            } else {
                // Unknown names are skipped together with their values, so extra JSON keys are
                // ignored.
                reader.skipValue();
            }
        }
        // Closes the object. The primary-key check below runs only after every field has been
        // consumed.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'downloadDataId'.");
        }
        // Copies the filled plain object into the Realm and returns the managed copy, not obj
        // itself.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy by setting the thread's object context, constructing the
     * proxy, then clearing the context. Default values are not accepted, so field initializers
     * leave the row's stored values alone.
     */
    private static com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DownloadData.class), false, Collections.<String> emptyList());
        io.realm.com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxy obj = new io.realm.com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying an object into realm. A live object managed by the same Realm file
     * is returned as is, and a source already copied in this operation returns its cached copy.
     * Otherwise the row with the same key is updated, or a new row is created.
     */
    public static DownloadData copyOrUpdate(Realm realm, DownloadDataColumnInfo columnInfo, DownloadData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like plain ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            final BaseRealm cachedRealm = cachedProxy.realmGet$proxyState().getRealm$realm();
            if (cachedRealm != null) {
                // A managed object whose Realm lives on another thread is rejected before the path
                // comparison.
                if (cachedRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file: the object is already stored here, so it is returned
                // unchanged.
                if (cachedRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched up front because the update branch needs it to build the proxy for the row it
        // finds.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed objects already made for them in this
        // operation, so an object met twice is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DownloadData) cachedRealmObject;
        }
        DownloadData realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(DownloadData.class);
            long pkColumnKey = columnInfo.downloadDataIdColKey;
            // Looks the source's key up among existing rows. A hit leads to an update and a miss
            // to a plain copy.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxyInterface) object).realmGet$downloadDataId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxy();
                    // Cached before update runs, so a later reference to the same source in this
                    // operation reuses this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // With update true and no row keyed 9, canUpdate becomes false, so a source with id 9 goes
        // through copy, which creates the row. The update flag is still passed on to copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row that holds all eleven fields of newObject and returns a proxy for it. If
     * the cache already holds a copy of that source, the copy is returned instead.
     */
    public static DownloadData copy(Realm realm, DownloadDataColumnInfo columnInfo, DownloadData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DownloadData) cachedRealmObject;
        }

        final com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxyInterface realmObjectSource = (com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxyInterface) newObject;

        Table table = realm.getTable(DownloadData.class);
        // Values are added to the builder first and written only when createNewObject runs, with
        // the primary key among them. The flags passed in go to the builder.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.downloadDataIdColKey, realmObjectSource.realmGet$downloadDataId());
        builder.addString(columnInfo.msgIdColKey, realmObjectSource.realmGet$msgId());
        builder.addInteger(columnInfo.fromLanguageIdColKey, realmObjectSource.realmGet$fromLanguageId());
        builder.addInteger(columnInfo.toLanguageIdColKey, realmObjectSource.realmGet$toLanguageId());
        builder.addString(columnInfo.originalPhraseColKey, realmObjectSource.realmGet$originalPhrase());
        builder.addString(columnInfo.translatedPhraseColKey, realmObjectSource.realmGet$translatedPhrase());
        builder.addString(columnInfo.reTranslatedPhraseColKey, realmObjectSource.realmGet$reTranslatedPhrase());
        builder.addDate(columnInfo.regDateColKey, realmObjectSource.realmGet$regDate());
        builder.addInteger(columnInfo.subCategoryIdColKey, realmObjectSource.realmGet$subCategoryId());
        builder.addInteger(columnInfo.orderColKey, realmObjectSource.realmGet$order());
        builder.addInteger(columnInfo.rateColKey, realmObjectSource.realmGet$rate());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Binds the proxy to the new row through the thread's object context, without accepting
        // defaults.
        io.realm.com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source, so later references to the same plain object within this operation
        // return this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object through native table calls without building a proxy, and returns its
     * object key. An object managed by this same Realm file is not written again; its existing key
     * is returned instead.
     */
    public static long insert(Realm realm, DownloadData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // Same-file objects are recognised by comparing Realm paths, and their row is left
            // untouched.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DownloadData.class);
        // The native table pointer is fetched once and reused by every setter below.
        long tableNativePtr = table.getNativePtr();
        DownloadDataColumnInfo columnInfo = (DownloadDataColumnInfo) realm.getSchema().getColumnInfo(DownloadData.class);
        long pkColumnKey = columnInfo.downloadDataIdColKey;
        com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxyInterface objectSource = (com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxyInterface) object;
        Long primaryKeyValue = objectSource.realmGet$downloadDataId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objectSource.realmGet$downloadDataId());
        }
        // The key is searched first, so an existing row with the same id is reported instead of
        // being overwritten.
        if (rowIndex == Table.NO_MATCH) {
            // New rows are created with their primary key already set. The other columns are
            // filled by the writes below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objectSource.realmGet$downloadDataId());
        } else {
            // insert does not reuse rows: an existing row with this id is passed to
            // throwDuplicatePrimaryKeyException.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the field writes, mapping the source object to its new row key.
        cache.put(object, rowIndex);
        String realmGet$msgId = objectSource.realmGet$msgId();
        // Null values are skipped, not written as null, which leaves the column as the new row was
        // created.
        if (realmGet$msgId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.msgIdColKey, rowIndex, realmGet$msgId, false);
        }
        Integer realmGet$fromLanguageId = objectSource.realmGet$fromLanguageId();
        if (realmGet$fromLanguageId != null) {
            // The last argument, false, marks the write as a real value rather than a default.
            Table.nativeSetLong(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex, realmGet$fromLanguageId, false);
        }
        Integer realmGet$toLanguageId = objectSource.realmGet$toLanguageId();
        if (realmGet$toLanguageId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, realmGet$toLanguageId, false);
        }
        String realmGet$originalPhrase = objectSource.realmGet$originalPhrase();
        if (realmGet$originalPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalPhraseColKey, rowIndex, realmGet$originalPhrase, false);
        }
        String realmGet$translatedPhrase = objectSource.realmGet$translatedPhrase();
        if (realmGet$translatedPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, realmGet$translatedPhrase, false);
        }
        String realmGet$reTranslatedPhrase = objectSource.realmGet$reTranslatedPhrase();
        if (realmGet$reTranslatedPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reTranslatedPhraseColKey, rowIndex, realmGet$reTranslatedPhrase, false);
        }
        Date realmGet$regDate = objectSource.realmGet$regDate();
        if (realmGet$regDate != null) {
            // Dates are stored as the epoch milliseconds returned by getTime().
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.regDateColKey, rowIndex, realmGet$regDate.getTime(), false);
        }
        Long realmGet$subCategoryId = objectSource.realmGet$subCategoryId();
        if (realmGet$subCategoryId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.subCategoryIdColKey, rowIndex, realmGet$subCategoryId, false);
        }
        // order and rate are primitives, so this method writes them on every call.
        Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, rowIndex, objectSource.realmGet$order(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.rateColKey, rowIndex, objectSource.realmGet$rate(), false);
        return rowIndex;
    }

    /**
     * Inserts many objects, looking up the table, native pointer and column keys once. Each object
     * follows the single-object insert rules. The cache both records each result and lets objects
     * already handled be skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DownloadData.class);
        long tableNativePtr = table.getNativePtr();
        DownloadDataColumnInfo columnInfo = (DownloadDataColumnInfo) realm.getSchema().getColumnInfo(DownloadData.class);
        long pkColumnKey = columnInfo.downloadDataIdColKey;
        DownloadData object = null;
        while (objects.hasNext()) {
            object = (DownloadData) objects.next();
            // Objects already in the cache, from this loop or from an earlier call that shares the
            // map, are skipped.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Objects already managed by this Realm file are recorded with their existing
                    // key and not written again.
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxyInterface objectSource = (com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxyInterface) object;
            Long primaryKeyValue = objectSource.realmGet$downloadDataId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objectSource.realmGet$downloadDataId());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objectSource.realmGet$downloadDataId());
            } else {
                // Same rule as the single insert: an existing row with the same id is not reused
                // here.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$msgId = objectSource.realmGet$msgId();
            if (realmGet$msgId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.msgIdColKey, rowIndex, realmGet$msgId, false);
            }
            Integer realmGet$fromLanguageId = objectSource.realmGet$fromLanguageId();
            if (realmGet$fromLanguageId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex, realmGet$fromLanguageId, false);
            }
            Integer realmGet$toLanguageId = objectSource.realmGet$toLanguageId();
            if (realmGet$toLanguageId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, realmGet$toLanguageId, false);
            }
            String realmGet$originalPhrase = objectSource.realmGet$originalPhrase();
            if (realmGet$originalPhrase != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.originalPhraseColKey, rowIndex, realmGet$originalPhrase, false);
            }
            String realmGet$translatedPhrase = objectSource.realmGet$translatedPhrase();
            if (realmGet$translatedPhrase != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, realmGet$translatedPhrase, false);
            }
            String realmGet$reTranslatedPhrase = objectSource.realmGet$reTranslatedPhrase();
            if (realmGet$reTranslatedPhrase != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reTranslatedPhraseColKey, rowIndex, realmGet$reTranslatedPhrase, false);
            }
            Date realmGet$regDate = objectSource.realmGet$regDate();
            if (realmGet$regDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.regDateColKey, rowIndex, realmGet$regDate.getTime(), false);
            }
            Long realmGet$subCategoryId = objectSource.realmGet$subCategoryId();
            if (realmGet$subCategoryId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.subCategoryIdColKey, rowIndex, realmGet$subCategoryId, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, rowIndex, objectSource.realmGet$order(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.rateColKey, rowIndex, objectSource.realmGet$rate(), false);
        }
    }

    /**
     * Works like insert, except that an existing row with the same id is reused and every column
     * is rewritten from the source. The stored row then holds exactly the source's values.
     */
    public static long insertOrUpdate(Realm realm, DownloadData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DownloadData.class);
        long tableNativePtr = table.getNativePtr();
        DownloadDataColumnInfo columnInfo = (DownloadDataColumnInfo) realm.getSchema().getColumnInfo(DownloadData.class);
        long pkColumnKey = columnInfo.downloadDataIdColKey;
        com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxyInterface objectSource = (com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = objectSource.realmGet$downloadDataId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objectSource.realmGet$downloadDataId());
        }
        // There is no duplicate check here; a row that is found is simply overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objectSource.realmGet$downloadDataId());
        }
        cache.put(object, rowIndex);
        String realmGet$msgId = objectSource.realmGet$msgId();
        if (realmGet$msgId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.msgIdColKey, rowIndex, realmGet$msgId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.msgIdColKey, rowIndex, false);
        }
        Integer realmGet$fromLanguageId = objectSource.realmGet$fromLanguageId();
        if (realmGet$fromLanguageId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex, realmGet$fromLanguageId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex, false);
        }
        Integer realmGet$toLanguageId = objectSource.realmGet$toLanguageId();
        if (realmGet$toLanguageId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, realmGet$toLanguageId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, false);
        }
        String realmGet$originalPhrase = objectSource.realmGet$originalPhrase();
        if (realmGet$originalPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalPhraseColKey, rowIndex, realmGet$originalPhrase, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originalPhraseColKey, rowIndex, false);
        }
        String realmGet$translatedPhrase = objectSource.realmGet$translatedPhrase();
        if (realmGet$translatedPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, realmGet$translatedPhrase, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, false);
        }
        String realmGet$reTranslatedPhrase = objectSource.realmGet$reTranslatedPhrase();
        if (realmGet$reTranslatedPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reTranslatedPhraseColKey, rowIndex, realmGet$reTranslatedPhrase, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reTranslatedPhraseColKey, rowIndex, false);
        }
        Date realmGet$regDate = objectSource.realmGet$regDate();
        if (realmGet$regDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.regDateColKey, rowIndex, realmGet$regDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.regDateColKey, rowIndex, false);
        }
        Long realmGet$subCategoryId = objectSource.realmGet$subCategoryId();
        if (realmGet$subCategoryId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.subCategoryIdColKey, rowIndex, realmGet$subCategoryId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subCategoryIdColKey, rowIndex, false);
        }
        // The required primitive columns are written on every call, whether the row was just
        // created or found.
        Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, rowIndex, objectSource.realmGet$order(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.rateColKey, rowIndex, objectSource.realmGet$rate(), false);
        return rowIndex;
    }

    /**
     * Applies the single insertOrUpdate rules to each object, reusing one table pointer and one
     * set of column keys. Cache entries skip repeated objects and record each object's row key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DownloadData.class);
        long tableNativePtr = table.getNativePtr();
        DownloadDataColumnInfo columnInfo = (DownloadDataColumnInfo) realm.getSchema().getColumnInfo(DownloadData.class);
        long pkColumnKey = columnInfo.downloadDataIdColKey;
        DownloadData object = null;
        while (objects.hasNext()) {
            object = (DownloadData) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxyInterface objectSource = (com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxyInterface) object;
            long rowIndex = Table.NO_MATCH;
            Long primaryKeyValue = objectSource.realmGet$downloadDataId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objectSource.realmGet$downloadDataId());
            }
            // A missing id creates a row; a found id reuses it, and all the writes below overwrite
            // it.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objectSource.realmGet$downloadDataId());
            }
            cache.put(object, rowIndex);
            String realmGet$msgId = objectSource.realmGet$msgId();
            if (realmGet$msgId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.msgIdColKey, rowIndex, realmGet$msgId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.msgIdColKey, rowIndex, false);
            }
            Integer realmGet$fromLanguageId = objectSource.realmGet$fromLanguageId();
            if (realmGet$fromLanguageId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex, realmGet$fromLanguageId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex, false);
            }
            Integer realmGet$toLanguageId = objectSource.realmGet$toLanguageId();
            if (realmGet$toLanguageId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, realmGet$toLanguageId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, false);
            }
            String realmGet$originalPhrase = objectSource.realmGet$originalPhrase();
            if (realmGet$originalPhrase != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.originalPhraseColKey, rowIndex, realmGet$originalPhrase, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.originalPhraseColKey, rowIndex, false);
            }
            String realmGet$translatedPhrase = objectSource.realmGet$translatedPhrase();
            if (realmGet$translatedPhrase != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, realmGet$translatedPhrase, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, false);
            }
            String realmGet$reTranslatedPhrase = objectSource.realmGet$reTranslatedPhrase();
            if (realmGet$reTranslatedPhrase != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reTranslatedPhraseColKey, rowIndex, realmGet$reTranslatedPhrase, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.reTranslatedPhraseColKey, rowIndex, false);
            }
            Date realmGet$regDate = objectSource.realmGet$regDate();
            if (realmGet$regDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.regDateColKey, rowIndex, realmGet$regDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.regDateColKey, rowIndex, false);
            }
            Long realmGet$subCategoryId = objectSource.realmGet$subCategoryId();
            if (realmGet$subCategoryId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.subCategoryIdColKey, rowIndex, realmGet$subCategoryId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subCategoryIdColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, rowIndex, objectSource.realmGet$order(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.rateColKey, rowIndex, objectSource.realmGet$rate(), false);
        }
    }

    /**
     * Copies a managed row into a plain DownloadData for use outside the Realm, within a depth
     * limit. A null object, or one reached beyond maxDepth, yields null.
     */
    public static DownloadData createDetachedCopy(DownloadData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache remembers each copy with the smallest depth at which it was filled, so an
        // object reached twice maps to one plain instance.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DownloadData unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DownloadData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused as is. If the object was
            // first copied at depth 2 and is reached again at depth 1, it is refilled below and
            // minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (DownloadData) cachedObject.object;
            }
            // The existing plain instance is reused, so references already handed out see the
            // refreshed values.
            unmanagedObject = (DownloadData) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxyInterface unmanagedCopy = (com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxyInterface) unmanagedObject;
        com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxyInterface realmSource = (com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxyInterface) realmObject;
        // The plain copy takes every field, the primary key included.
        unmanagedCopy.realmSet$downloadDataId(realmSource.realmGet$downloadDataId());
        unmanagedCopy.realmSet$msgId(realmSource.realmGet$msgId());
        unmanagedCopy.realmSet$fromLanguageId(realmSource.realmGet$fromLanguageId());
        unmanagedCopy.realmSet$toLanguageId(realmSource.realmGet$toLanguageId());
        unmanagedCopy.realmSet$originalPhrase(realmSource.realmGet$originalPhrase());
        unmanagedCopy.realmSet$translatedPhrase(realmSource.realmGet$translatedPhrase());
        unmanagedCopy.realmSet$reTranslatedPhrase(realmSource.realmGet$reTranslatedPhrase());
        unmanagedCopy.realmSet$regDate(realmSource.realmGet$regDate());
        unmanagedCopy.realmSet$subCategoryId(realmSource.realmGet$subCategoryId());
        unmanagedCopy.realmSet$order(realmSource.realmGet$order());
        unmanagedCopy.realmSet$rate(realmSource.realmGet$rate());

        return unmanagedObject;
    }

    /**
     * Rewrites every column of the existing row behind realmObject with the values of newObject,
     * and returns the same managed object. The primary key is written too; copyOrUpdate found this
     * row by that same key, so the key does not change.
     */
    static DownloadData update(Realm realm, DownloadDataColumnInfo columnInfo, DownloadData realmObject, DownloadData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxyInterface realmObjectTarget = (com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxyInterface) realmObject;
        final com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxyInterface realmObjectSource = (com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxyInterface) newObject;
        Table table = realm.getTable(DownloadData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.downloadDataIdColKey, realmObjectSource.realmGet$downloadDataId());
        builder.addString(columnInfo.msgIdColKey, realmObjectSource.realmGet$msgId());
        builder.addInteger(columnInfo.fromLanguageIdColKey, realmObjectSource.realmGet$fromLanguageId());
        builder.addInteger(columnInfo.toLanguageIdColKey, realmObjectSource.realmGet$toLanguageId());
        builder.addString(columnInfo.originalPhraseColKey, realmObjectSource.realmGet$originalPhrase());
        builder.addString(columnInfo.translatedPhraseColKey, realmObjectSource.realmGet$translatedPhrase());
        builder.addString(columnInfo.reTranslatedPhraseColKey, realmObjectSource.realmGet$reTranslatedPhrase());
        builder.addDate(columnInfo.regDateColKey, realmObjectSource.realmGet$regDate());
        builder.addInteger(columnInfo.subCategoryIdColKey, realmObjectSource.realmGet$subCategoryId());
        builder.addInteger(columnInfo.orderColKey, realmObjectSource.realmGet$order());
        builder.addInteger(columnInfo.rateColKey, realmObjectSource.realmGet$rate());
        // Applies the collected values to the existing row instead of creating a new one.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Once the object is invalid, no column is read, and only the fixed text is returned.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The result looks like DownloadData = proxy[{downloadDataId:1},{msgId:null},…,{rate:0}],
        // with empty cells shown as the word null.
        StringBuilder stringBuilder = new StringBuilder("DownloadData = proxy[");
        stringBuilder.append("{downloadDataId:");
        stringBuilder.append(realmGet$downloadDataId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{msgId:");
        stringBuilder.append(realmGet$msgId() != null ? realmGet$msgId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fromLanguageId:");
        stringBuilder.append(realmGet$fromLanguageId() != null ? realmGet$fromLanguageId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{toLanguageId:");
        stringBuilder.append(realmGet$toLanguageId() != null ? realmGet$toLanguageId() : "null");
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
        stringBuilder.append("{reTranslatedPhrase:");
        stringBuilder.append(realmGet$reTranslatedPhrase() != null ? realmGet$reTranslatedPhrase() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{regDate:");
        stringBuilder.append(realmGet$regDate() != null ? realmGet$regDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subCategoryId:");
        stringBuilder.append(realmGet$subCategoryId() != null ? realmGet$subCategoryId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order:");
        stringBuilder.append(realmGet$order());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rate:");
        stringBuilder.append(realmGet$rate());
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
        // Hashes the row's identity, not its values: Realm path, table name and object key. Two
        // proxies for the same row therefore hash alike even when they were fetched separately.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its two halves. For key 5 the high half is
        // 0, so the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a plain DownloadData never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxy aDownloadData = (com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxy)o;

        BaseRealm otherRealm = aDownloadData.proxyState.getRealm$realm();
        BaseRealm realm = proxyState.getRealm$realm();

        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // A frozen view and a live view of the same row count as different objects.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;

        OsSharedRealm sharedRealm1 = realm.sharedRealm;
        OsSharedRealm sharedRealm2 = otherRealm.sharedRealm;
        // Views read at different versions of the file count as different, even when they name the
        // same row.
        if (!sharedRealm1.getVersionID().equals(sharedRealm2.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aDownloadData.proxyState.getRow$realm().getTable().getName();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        // The last check is the object key, which identifies the row within the table.
        if (proxyState.getRow$realm().getObjectKey() != aDownloadData.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
