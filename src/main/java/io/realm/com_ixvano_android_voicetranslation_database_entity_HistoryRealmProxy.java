/*
 * Maps the History model onto a row of the Realm table named "History" and moves data between that
 * row and plain Java objects. Realm places a Realm, row and column-key set in the thread-local
 * BaseRealm.objectContext before constructing a proxy; realm$injectObjectContext copies them into
 * proxyState and columnInfo, which every realmGet$/realmSet$ accessor then uses. The static
 * helpers import data from a JSONObject or a JsonReader, copy or update unmanaged objects into a
 * Realm, write rows straight through native Table calls (insert, insertOrUpdate), and build
 * unmanaged detached copies. HistoryColumnInfo, createExpectedObjectSchemaInfo and every per-field
 * helper must list the same twenty columns under the same names. The linked
 * MultiLanguageTranslation list is handled by delegating to that type's matching helpers with the
 * same cache map.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation;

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

public class com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxy extends History
    implements RealmObjectProxy, com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface {

    /**
     * Cache of the native column keys for the History table, resolved once by column name so
     * accessors can index the row directly instead of looking names up on every call. Adding or
     * renaming a persisted field means adding a key field here, a line in the schema constructor,
     * a line in copy(src, dst) and a property in createExpectedObjectSchemaInfo, or lookups will
     * use a stale or zero key.
     */
    static final class HistoryColumnInfo extends ColumnInfo {
        /**
         * Each of these twenty longs holds the key of the same-named column in the "History"
         * table; they are filled by the schema constructor and copied field by field in copy(src,
         * dst).
         */
        long historyIdColKey;
        long msgIdColKey;
        long fromLanguageIdColKey;
        long toLanguageIdColKey;
        long originalPhraseColKey;
        long translatedPhraseColKey;
        long reTranslatedPhraseColKey;
        long subCategoryIdColKey;
        long regDateColKey;
        long phoneStartDateColKey;
        long phoneEndDateColKey;
        long cardTypeColKey;
        long favoriteIdColKey;
        long undoFlgColKey;
        long orderColKey;
        long thumbnailColKey;
        long supportPhraseIndexColKey;
        long multiLanguageTranslationListColKey;
        long historyUUIDColKey;
        long downloadDataIdColKey;

        /**
         * Resolves every column key from the live schema: getObjectSchemaInfo("History") fetches
         * the table description, and each addColumnDetails call pairs the Java field name with the
         * stored column name (identical here) and returns the key. The 20 passed to super sizes
         * the base class for twenty columns and matches the twenty calls below and the count given
         * to the schema builder.
         */
        HistoryColumnInfo(OsSchemaInfo schemaInfo) {
            super(20);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("History");
            this.historyIdColKey = addColumnDetails("historyId", "historyId", objectSchemaInfo);
            this.msgIdColKey = addColumnDetails("msgId", "msgId", objectSchemaInfo);
            this.fromLanguageIdColKey = addColumnDetails("fromLanguageId", "fromLanguageId", objectSchemaInfo);
            this.toLanguageIdColKey = addColumnDetails("toLanguageId", "toLanguageId", objectSchemaInfo);
            this.originalPhraseColKey = addColumnDetails("originalPhrase", "originalPhrase", objectSchemaInfo);
            this.translatedPhraseColKey = addColumnDetails("translatedPhrase", "translatedPhrase", objectSchemaInfo);
            this.reTranslatedPhraseColKey = addColumnDetails("reTranslatedPhrase", "reTranslatedPhrase", objectSchemaInfo);
            this.subCategoryIdColKey = addColumnDetails("subCategoryId", "subCategoryId", objectSchemaInfo);
            this.regDateColKey = addColumnDetails("regDate", "regDate", objectSchemaInfo);
            this.phoneStartDateColKey = addColumnDetails("phoneStartDate", "phoneStartDate", objectSchemaInfo);
            this.phoneEndDateColKey = addColumnDetails("phoneEndDate", "phoneEndDate", objectSchemaInfo);
            this.cardTypeColKey = addColumnDetails("cardType", "cardType", objectSchemaInfo);
            this.favoriteIdColKey = addColumnDetails("favoriteId", "favoriteId", objectSchemaInfo);
            this.undoFlgColKey = addColumnDetails("undoFlg", "undoFlg", objectSchemaInfo);
            this.orderColKey = addColumnDetails("order", "order", objectSchemaInfo);
            this.thumbnailColKey = addColumnDetails("thumbnail", "thumbnail", objectSchemaInfo);
            this.supportPhraseIndexColKey = addColumnDetails("supportPhraseIndex", "supportPhraseIndex", objectSchemaInfo);
            this.multiLanguageTranslationListColKey = addColumnDetails("multiLanguageTranslationList", "multiLanguageTranslationList", objectSchemaInfo);
            this.historyUUIDColKey = addColumnDetails("historyUUID", "historyUUID", objectSchemaInfo);
            this.downloadDataIdColKey = addColumnDetails("downloadDataId", "downloadDataId", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class takes the mutability flag, then
         * copy(other, this) transfers all twenty keys so the new instance indexes the same columns
         * as the original.
         */
        HistoryColumnInfo(ColumnInfo other, boolean mutable) {
            super(other, mutable);
            copy(other, this);
        }

        /**
         * Returns a fresh HistoryColumnInfo holding the same column keys, with the requested
         * mutability passed to the base class.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new HistoryColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final HistoryColumnInfo src = (HistoryColumnInfo) rawSrc;
            final HistoryColumnInfo dst = (HistoryColumnInfo) rawDst;
            dst.historyIdColKey = src.historyIdColKey;
            dst.msgIdColKey = src.msgIdColKey;
            dst.fromLanguageIdColKey = src.fromLanguageIdColKey;
            dst.toLanguageIdColKey = src.toLanguageIdColKey;
            dst.originalPhraseColKey = src.originalPhraseColKey;
            dst.translatedPhraseColKey = src.translatedPhraseColKey;
            dst.reTranslatedPhraseColKey = src.reTranslatedPhraseColKey;
            dst.subCategoryIdColKey = src.subCategoryIdColKey;
            dst.regDateColKey = src.regDateColKey;
            dst.phoneStartDateColKey = src.phoneStartDateColKey;
            dst.phoneEndDateColKey = src.phoneEndDateColKey;
            dst.cardTypeColKey = src.cardTypeColKey;
            dst.favoriteIdColKey = src.favoriteIdColKey;
            dst.undoFlgColKey = src.undoFlgColKey;
            dst.orderColKey = src.orderColKey;
            dst.thumbnailColKey = src.thumbnailColKey;
            dst.supportPhraseIndexColKey = src.supportPhraseIndexColKey;
            dst.multiLanguageTranslationListColKey = src.multiLanguageTranslationListColKey;
            dst.historyUUIDColKey = src.historyUUIDColKey;
            dst.downloadDataIdColKey = src.downloadDataIdColKey;
        }
    }

    /**
     * Name of the Realm table for this model; it must equal the "History" string used by the
     * schema builder and by HistoryColumnInfo, since getSimpleClassName hands it out as the table
     * identity.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "History";
    }

    /**
     * Lazily created wrapper around the row's link list; realmGet$multiLanguageTranslationList
     * builds it on first call and returns the same instance afterwards, so callers share one live
     * RealmList per proxy.
     */
    private RealmList<MultiLanguageTranslation> multiLanguageTranslationListRealmList;

    /**
     * Built once when the class initialises and then only returned by getExpectedObjectSchemaInfo,
     * so the schema description is not rebuilt for every request.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys taken from the object context during realm$injectObjectContext; every accessor
     * indexes the row through these.
     */
    private HistoryColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the row, the default-value flag and the excluded field names; null
     * until realm$injectObjectContext runs, which is how that method tells a first call from a
     * repeat.
     */
    private ProxyState<History> proxyState;

    /**
     * Package-private so only Realm helpers create proxies, and only after setting
     * BaseRealm.objectContext. proxyState must already be non-null by the time this body runs,
     * which requires realm$injectObjectContext to have been called while the History superclass
     * was constructed; otherwise this line throws NullPointerException. Marking construction
     * finished switches every setter from the construction branch to the normal write branch.
     */
    com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls the Realm, row, column keys, default-value flag and excluded field names out of the
     * thread-local context that the caller filled just before constructing this proxy. It returns
     * at once when proxyState is already set, so a repeat call cannot swap the row of a live
     * proxy. The context must be populated before construction and cleared after, as
     * newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject do.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so it only holds the values set by the code currently
        // constructing a proxy on this thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (HistoryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<History>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key as a plain long; there is no null branch because the schema marks
     * historyId as required.
     */
    @Override
    public long realmGet$historyId() {
        // Each getter first checks that the owning Realm is still usable, so reading through a
        // closed or invalid Realm fails here rather than inside the native row access.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.historyIdColKey);
    }

    /**
     * The primary key is fixed once the row exists: during construction the value is ignored
     * because the row was already created with its key, and after construction any call throws,
     * even when the value is unchanged.
     */
    @Override
    public void realmSet$historyId(long value) {
        if (proxyState.isUnderConstruction()) {
            // The primary key value is left unchanged while the object is under construction.
            return;
        } else  {
            // Validity is checked before the exception so a closed or invalid Realm is reported
            // first instead of the primary key message.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'historyId' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$msgId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.msgIdColKey);
    }

    /**
     * Every nullable setter follows this pattern: while the proxy is under construction, a value
     * is written only when the context allowed default values, and it goes through the Table with
     * the trailing true flag; after construction it checks the Realm and writes through the Row,
     * mapping a Java null to setNull.
     */
    @Override
    public void realmSet$msgId(String value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted (newProxyInstance and the lookup paths pass false),
            // assignments made while History is constructing are dropped, so field initialisers
            // cannot overwrite values already in the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Construction-time writes use the Table with the object key and a trailing true,
                // which separates them from the ordinary Row writes used after construction.
                row.getTable().setNull(columnInfo.msgIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.msgIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Outside construction the Realm is checked before any write, so writes through a closed
        // Realm fail at this point.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.msgIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.msgIdColKey, value);
    }

    /**
     * Returns a boxed Integer so an empty column can come back as null instead of a number.
     */
    @Override
    public Integer realmGet$fromLanguageId() {
        proxyState.getRealm$realm().checkIfValid();
        // isNull is tested first because the column is stored as a nullable 64-bit integer;
        // without it a null column would have to be read as a number.
        if (proxyState.getRow$realm().isNull(columnInfo.fromLanguageIdColKey)) {
            return null;
        }
        // The stored value is a long narrowed to int; a value written outside int range through
        // another path would wrap, e.g. 4294967297 reads back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.fromLanguageIdColKey);
    }

    /**
     * Stores the Integer as a long column value, or a null when given null; under construction it
     * only writes when defaults are accepted.
     */
    @Override
    public void realmSet$fromLanguageId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fromLanguageIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.fromLanguageIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fromLanguageIdColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.fromLanguageIdColKey, value);
    }

    /**
     * Same nullable int mapping as fromLanguageId, on its own column key.
     */
    @Override
    public Integer realmGet$toLanguageId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.toLanguageIdColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.toLanguageIdColKey);
    }

    /**
     * Same write rules as realmSet$fromLanguageId, on the toLanguageId column.
     */
    @Override
    public void realmSet$toLanguageId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.toLanguageIdColKey, value);
    }

    /**
     * Returns the stored string, with no null check of its own; the schema marks this column as
     * optional.
     */
    @Override
    public String realmGet$originalPhrase() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.originalPhraseColKey);
    }

    /**
     * Same construction and null handling as realmSet$msgId, applied to the originalPhrase column.
     */
    @Override
    public void realmSet$originalPhrase(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.originalPhraseColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.originalPhraseColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.originalPhraseColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.originalPhraseColKey, value);
    }

    /**
     * Reads translatedPhrase straight from the row after the validity check.
     */
    @Override
    public String realmGet$translatedPhrase() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.translatedPhraseColKey);
    }

    /**
     * Same write rules as the other string setters, on the translatedPhrase column.
     */
    @Override
    public void realmSet$translatedPhrase(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.translatedPhraseColKey, value);
    }

    /**
     * Reads reTranslatedPhrase from its own column, independent of the two phrase columns above.
     */
    @Override
    public String realmGet$reTranslatedPhrase() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.reTranslatedPhraseColKey);
    }

    /**
     * Same write rules as the other string setters, on the reTranslatedPhrase column.
     */
    @Override
    public void realmSet$reTranslatedPhrase(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.reTranslatedPhraseColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.reTranslatedPhraseColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.reTranslatedPhraseColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.reTranslatedPhraseColKey, value);
    }

    /**
     * Returns a boxed Long, null when the column is empty; unlike the Integer getters no narrowing
     * happens, so the full 64-bit value comes back.
     */
    @Override
    public Long realmGet$subCategoryId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.subCategoryIdColKey)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.subCategoryIdColKey);
    }

    /**
     * Writes the Long or a null into subCategoryId, with the usual construction-time default
     * handling.
     */
    @Override
    public void realmSet$subCategoryId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subCategoryIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.subCategoryIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subCategoryIdColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.subCategoryIdColKey, value);
    }

    /**
     * Returns null for an empty date column, otherwise the Date read from the row's timestamp.
     */
    @Override
    public Date realmGet$regDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.regDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.regDateColKey);
    }

    /**
     * Writes a Date or null into regDate; under construction it uses Table.setDate with the
     * default flag, afterwards Row.setDate.
     */
    @Override
    public void realmSet$regDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.regDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.regDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.regDateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.regDateColKey, value);
    }

    /**
     * Same nullable date mapping as regDate, on the phoneStartDate column.
     */
    @Override
    public Date realmGet$phoneStartDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.phoneStartDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.phoneStartDateColKey);
    }

    /**
     * Same write rules as realmSet$regDate, on phoneStartDate.
     */
    @Override
    public void realmSet$phoneStartDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.phoneStartDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.phoneStartDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.phoneStartDateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.phoneStartDateColKey, value);
    }

    /**
     * Same nullable date mapping as regDate, on the phoneEndDate column.
     */
    @Override
    public Date realmGet$phoneEndDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.phoneEndDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.phoneEndDateColKey);
    }

    /**
     * Same write rules as realmSet$regDate, on phoneEndDate.
     */
    @Override
    public void realmSet$phoneEndDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.phoneEndDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.phoneEndDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.phoneEndDateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.phoneEndDateColKey, value);
    }

    /**
     * Nullable integer read for cardType with the same int narrowing as fromLanguageId.
     */
    @Override
    public Integer realmGet$cardType() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.cardTypeColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.cardTypeColKey);
    }

    /**
     * Nullable integer write for cardType following the shared setter pattern.
     */
    @Override
    public void realmSet$cardType(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cardTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.cardTypeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cardTypeColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.cardTypeColKey, value);
    }

    /**
     * Nullable Long read for favoriteId, returned without narrowing.
     */
    @Override
    public Long realmGet$favoriteId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.favoriteIdColKey)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.favoriteIdColKey);
    }

    /**
     * Nullable Long write for favoriteId following the shared setter pattern.
     */
    @Override
    public void realmSet$favoriteId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.favoriteIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.favoriteIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.favoriteIdColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.favoriteIdColKey, value);
    }

    /**
     * Nullable integer read for undoFlg with the same int narrowing as fromLanguageId.
     */
    @Override
    public Integer realmGet$undoFlg() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.undoFlgColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.undoFlgColKey);
    }

    /**
     * Nullable integer write for undoFlg following the shared setter pattern.
     */
    @Override
    public void realmSet$undoFlg(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.undoFlgColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.undoFlgColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.undoFlgColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.undoFlgColKey, value);
    }

    /**
     * Required column (last schema flag true), so it is read as a primitive with no null check.
     */
    @Override
    public long realmGet$order() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.orderColKey);
    }

    /**
     * Takes a primitive, so there is no null branch; under construction the value is still dropped
     * unless defaults are accepted.
     */
    @Override
    public void realmSet$order(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.orderColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.orderColKey, value);
    }

    /**
     * Returns the binary column as a byte array; the schema marks it optional, and toString treats
     * a null result as "null".
     */
    @Override
    public byte[] realmGet$thumbnail() {
        proxyState.getRealm$realm().checkIfValid();
        return (byte[]) proxyState.getRow$realm().getBinaryByteArray(columnInfo.thumbnailColKey);
    }

    /**
     * Writes a byte array or null into thumbnail, using the binary variants of the Table and Row
     * setters.
     */
    @Override
    public void realmSet$thumbnail(byte[] value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thumbnailColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBinaryByteArray(columnInfo.thumbnailColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thumbnailColKey);
            return;
        }
        proxyState.getRow$realm().setBinaryByteArray(columnInfo.thumbnailColKey, value);
    }

    /**
     * Required integer column read as a long and narrowed to int, so a stored 2147483648 would
     * read back as -2147483648.
     */
    @Override
    public int realmGet$supportPhraseIndex() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.supportPhraseIndexColKey);
    }

    /**
     * Primitive setter with no null branch; the int widens to the long the row stores.
     */
    @Override
    public void realmSet$supportPhraseIndex(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.supportPhraseIndexColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.supportPhraseIndexColKey, value);
    }

    /**
     * Returns a live RealmList over the row's link list; the first call wraps the native OsList
     * and later calls reuse it, so changes made through any returned reference reach the same
     * stored list.
     */
    @Override
    public RealmList<MultiLanguageTranslation> realmGet$multiLanguageTranslationList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (multiLanguageTranslationListRealmList != null) {
            return multiLanguageTranslationListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.multiLanguageTranslationListColKey);
            multiLanguageTranslationListRealmList = new RealmList<MultiLanguageTranslation>(MultiLanguageTranslation.class, osList, proxyState.getRealm$realm());
            return multiLanguageTranslationListRealmList;
        }
    }

    /**
     * Replaces the row's link list with the given elements. During construction it does nothing
     * unless defaults are accepted and the field is not excluded; createOrUpdateUsingJsonObject
     * excludes it so only the JSON array contents end up in the list. An unmanaged list is rebuilt
     * with each unmanaged element copied into the Realm via copyToRealm, while null and managed
     * elements are kept. The construction branch has no return, so execution then falls through to
     * the normal write below.
     */
    @Override
    public void realmSet$multiLanguageTranslationList(RealmList<MultiLanguageTranslation> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("multiLanguageTranslationList")) {
                return;
            }
            // Only unmanaged lists are rebuilt; a managed list is assumed to hold objects already
            // in a Realm and is used as given.
            if (value != null && !value.isManaged()) {
                // The cast to Realm assumes this proxy belongs to a Realm instance rather than
                // another BaseRealm subtype.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MultiLanguageTranslation> original = value;
                value = new RealmList<MultiLanguageTranslation>();
                for (MultiLanguageTranslation item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Validity is checked here for both the construction and the normal paths, just before the
        // native list is touched.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.multiLanguageTranslationListColKey);
        // Reuses the stored positions when the lengths match and rebuilds otherwise. Example:
        // stored list of 3, new value of 3 gives three setRow calls; stored 3 and new 2 gives
        // removeAll followed by two addRow calls.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MultiLanguageTranslation linkedObject = value.get(i);
                // Each element is validated before its object key is read; the next line casts it
                // to RealmObjectProxy, so it must be a managed proxy by this point.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A null value falls into this branch and leaves the list empty, so passing null
            // clears all links rather than leaving them unchanged.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MultiLanguageTranslation linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Reads historyUUID as an optional string; it is not the primary key, so it can be changed and
     * nothing shown here enforces uniqueness.
     */
    @Override
    public String realmGet$historyUUID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.historyUUIDColKey);
    }

    /**
     * Same write rules as the other string setters, on the historyUUID column.
     */
    @Override
    public void realmSet$historyUUID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.historyUUIDColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.historyUUIDColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.historyUUIDColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.historyUUIDColKey, value);
    }

    /**
     * Required long column, read without a null check.
     */
    @Override
    public long realmGet$downloadDataId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.downloadDataIdColKey);
    }

    /**
     * Primitive setter with the same construction-time rule as realmSet$order.
     */
    @Override
    public void realmSet$downloadDataId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.downloadDataIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.downloadDataIdColKey, value);
    }

    /**
     * Describes the table this proxy expects: twenty persisted properties and no computed ones.
     * The three booleans after each type are the primary-key, indexed and required flags;
     * historyId is the only property with all three set, and order, supportPhraseIndex and
     * downloadDataId are the only other required ones, which is why their accessors have no null
     * branch.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("History", 20, 0);
        builder.addPersistedProperty("historyId", RealmFieldType.INTEGER, true, true, true);

        builder.addPersistedProperty("msgId", RealmFieldType.STRING, false, false, false);

        builder.addPersistedProperty("fromLanguageId", RealmFieldType.INTEGER, false, false, false);

        builder.addPersistedProperty("toLanguageId", RealmFieldType.INTEGER, false, false, false);

        builder.addPersistedProperty("originalPhrase", RealmFieldType.STRING, false, false, false);

        builder.addPersistedProperty("translatedPhrase", RealmFieldType.STRING, false, false, false);

        builder.addPersistedProperty("reTranslatedPhrase", RealmFieldType.STRING, false, false, false);

        builder.addPersistedProperty("subCategoryId", RealmFieldType.INTEGER, false, false, false);

        builder.addPersistedProperty("regDate", RealmFieldType.DATE, false, false, false);

        builder.addPersistedProperty("phoneStartDate", RealmFieldType.DATE, false, false, false);

        builder.addPersistedProperty("phoneEndDate", RealmFieldType.DATE, false, false, false);

        builder.addPersistedProperty("cardType", RealmFieldType.INTEGER, false, false, false);

        builder.addPersistedProperty("favoriteId", RealmFieldType.INTEGER, false, false, false);

        builder.addPersistedProperty("undoFlg", RealmFieldType.INTEGER, false, false, false);

        builder.addPersistedProperty("order", RealmFieldType.INTEGER, false, false, true);

        builder.addPersistedProperty("thumbnail", RealmFieldType.BINARY, false, false, false);

        builder.addPersistedProperty("supportPhraseIndex", RealmFieldType.INTEGER, false, false, true);

        // The link list points at rows of the "MultiLanguageTranslation" table; its elements are
        // handled by that type's proxy helpers throughout this class.
        builder.addPersistedLinkProperty("multiLanguageTranslationList", RealmFieldType.LIST, "MultiLanguageTranslation");

        builder.addPersistedProperty("historyUUID", RealmFieldType.STRING, false, false, false);

        builder.addPersistedProperty("downloadDataId", RealmFieldType.INTEGER, false, false, true);

        return builder.build();
    }

    /**
     * Returns the description built once at class initialisation.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new column-key set from the given schema; callers that need another set with the
     * same keys can use copy(boolean).
     */
    public static HistoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new HistoryColumnInfo(schemaInfo);
    }

    /**
     * Returns "History", the same name used by the schema builder and HistoryColumnInfo.
     */
    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * Creates or updates a managed History from a JSONObject. With update true it first looks up
     * an existing row by historyId and wraps it; otherwise, or when no row matches, it creates a
     * new object with that key. Each field present in the JSON is then written through the proxy
     * setters, so absent keys leave the row unchanged and explicit nulls clear optional fields. It
     * must run inside a write transaction because it creates objects and sets values.
     */
    public static History createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1 fits the single field that can be excluded here,
        // multiLanguageTranslationList.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(History.class);
            long pkColumnKey = ((HistoryColumnInfo) realm.getSchema().getColumnInfo(History.class)).historyIdColKey;
            long colKey = Table.NO_MATCH;
            // JSONObject.isNull is true both for an explicit null and for a missing key, so either
            // case skips the lookup and leads to creating a new object.
            if (!json.isNull("historyId")) {
                // Despite its name, colKey holds the object key of the row whose historyId
                // matches, or NO_MATCH.
                colKey = table.findFirstLong(pkColumnKey, json.getLong("historyId"));
            }
            if (colKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is filled with the found row, acceptDefaultValue false and no
                    // exclusions, so the proxy attaches to the existing row without default values
                    // overwriting it; the finally block clears the context even if construction
                    // throws.
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(History.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluding the list stops the construction-time setter from writing a default list,
            // since the list is filled from the JSON array further down.
            if (json.has("multiLanguageTranslationList")) {
                excludeFields.add("multiLanguageTranslationList");
            }
            if (json.has("historyId")) {
                // An explicit JSON null becomes a null primary key for createObjectInternal.
                if (json.isNull("historyId")) {
                    obj = (io.realm.com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxy) realm.createObjectInternal(History.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxy) realm.createObjectInternal(History.class, json.getLong("historyId"), true, excludeFields);
                }
            } else {
                // A JSON object with no historyId key is rejected here, but only when no existing
                // row was found; with update false this throw is the only path for a missing key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'historyId'.");
            }
        }

        // Setters go through the interface so the same calls work whether the object came from a
        // lookup or from createObjectInternal.
        com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface objProxy = (com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) obj;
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
                // getInt converts the JSON value to int; the cast is a no-op.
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
        if (json.has("subCategoryId")) {
            if (json.isNull("subCategoryId")) {
                objProxy.realmSet$subCategoryId(null);
            } else {
                objProxy.realmSet$subCategoryId((long) json.getLong("subCategoryId"));
            }
        }
        if (json.has("regDate")) {
            if (json.isNull("regDate")) {
                objProxy.realmSet$regDate(null);
            } else {
                // Dates accept two JSON forms: a string, parsed by JsonUtils.stringToDate, or a
                // number, read with getLong as milliseconds for new Date. Example: 0 gives the
                // epoch instant.
                Object timestamp = json.get("regDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$regDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$regDate(new Date(json.getLong("regDate")));
                }
            }
        }
        if (json.has("phoneStartDate")) {
            if (json.isNull("phoneStartDate")) {
                objProxy.realmSet$phoneStartDate(null);
            } else {
                Object timestamp = json.get("phoneStartDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$phoneStartDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$phoneStartDate(new Date(json.getLong("phoneStartDate")));
                }
            }
        }
        if (json.has("phoneEndDate")) {
            if (json.isNull("phoneEndDate")) {
                objProxy.realmSet$phoneEndDate(null);
            } else {
                Object timestamp = json.get("phoneEndDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$phoneEndDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$phoneEndDate(new Date(json.getLong("phoneEndDate")));
                }
            }
        }
        if (json.has("cardType")) {
            if (json.isNull("cardType")) {
                objProxy.realmSet$cardType(null);
            } else {
                objProxy.realmSet$cardType((int) json.getInt("cardType"));
            }
        }
        if (json.has("favoriteId")) {
            if (json.isNull("favoriteId")) {
                objProxy.realmSet$favoriteId(null);
            } else {
                objProxy.realmSet$favoriteId((long) json.getLong("favoriteId"));
            }
        }
        if (json.has("undoFlg")) {
            if (json.isNull("undoFlg")) {
                objProxy.realmSet$undoFlg(null);
            } else {
                objProxy.realmSet$undoFlg((int) json.getInt("undoFlg"));
            }
        }
        // Required fields reject an explicit null with IllegalArgumentException; a missing key
        // simply leaves the existing or default value.
        if (json.has("order")) {
            if (json.isNull("order")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
            } else {
                objProxy.realmSet$order((long) json.getLong("order"));
            }
        }
        if (json.has("thumbnail")) {
            if (json.isNull("thumbnail")) {
                objProxy.realmSet$thumbnail(null);
            } else {
                // The binary column is read from a JSON string and turned into bytes by
                // JsonUtils.stringToBytes.
                objProxy.realmSet$thumbnail(JsonUtils.stringToBytes(json.getString("thumbnail")));
            }
        }
        if (json.has("supportPhraseIndex")) {
            if (json.isNull("supportPhraseIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'supportPhraseIndex' to null.");
            } else {
                objProxy.realmSet$supportPhraseIndex((int) json.getInt("supportPhraseIndex"));
            }
        }
        if (json.has("multiLanguageTranslationList")) {
            if (json.isNull("multiLanguageTranslationList")) {
                objProxy.realmSet$multiLanguageTranslationList(null);
            } else {
                // The existing list is cleared first, so the JSON array replaces rather than
                // extends it; each element is created or updated by the linked type's own JSON
                // helper with the same update flag and then appended in array order. An empty
                // array leaves the list empty.
                objProxy.realmGet$multiLanguageTranslationList().clear();
                JSONArray array = json.getJSONArray("multiLanguageTranslationList");
                for (int i = 0; i < array.length(); i++) {
                    MultiLanguageTranslation item = com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);    objProxy.realmGet$multiLanguageTranslationList().add(item);
                }
            }
        }
        if (json.has("historyUUID")) {
            if (json.isNull("historyUUID")) {
                objProxy.realmSet$historyUUID(null);
            } else {
                objProxy.realmSet$historyUUID((String) json.getString("historyUUID"));
            }
        }
        if (json.has("downloadDataId")) {
            if (json.isNull("downloadDataId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'downloadDataId' to null.");
            } else {
                objProxy.realmSet$downloadDataId((long) json.getLong("downloadDataId"));
            }
        }
        // Returns the managed proxy, either the one attached to the found row or the newly created
        // object.
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged History, then copies it into the Realm once the
     * whole object has been read. The interface cast relies on History implementing the proxy
     * interface. A null or missing historyId is rejected with IllegalArgumentException; unknown
     * names are skipped.
     */
    public static History createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        boolean jsonHasPrimaryKey = false;
        History obj = new History();
        com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface objProxy = (com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("historyId")) {
                // A null primary key is consumed with skipValue before the exception, so the token
                // is not left pending.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'historyId' to null.");
                } else {
                    objProxy.realmSet$historyId((long) reader.nextLong());
                }
                // Set only after a non-null key has been stored, so the check after the loop fails
                // exactly when the key never appeared.
                jsonHasPrimaryKey = true;
            } else if (name.equals("msgId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$msgId(null);
                } else {
                    objProxy.realmSet$msgId((String) reader.nextString());
                }
            } else if (name.equals("fromLanguageId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fromLanguageId(null);
                } else {
                    objProxy.realmSet$fromLanguageId((int) reader.nextInt());
                }
            } else if (name.equals("toLanguageId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$toLanguageId(null);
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
            } else if (name.equals("reTranslatedPhrase")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$reTranslatedPhrase(null);
                } else {
                    objProxy.realmSet$reTranslatedPhrase((String) reader.nextString());
                }
            } else if (name.equals("subCategoryId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$subCategoryId(null);
                } else {
                    objProxy.realmSet$subCategoryId((long) reader.nextLong());
                }
            } else if (name.equals("regDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$regDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$regDate(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed by JsonUtils.stringToDate.
                    objProxy.realmSet$regDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("phoneStartDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$phoneStartDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$phoneStartDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$phoneStartDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("phoneEndDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$phoneEndDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$phoneEndDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$phoneEndDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("cardType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cardType(null);
                } else {
                    objProxy.realmSet$cardType((int) reader.nextInt());
                }
            } else if (name.equals("favoriteId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$favoriteId(null);
                } else {
                    objProxy.realmSet$favoriteId((long) reader.nextLong());
                }
            } else if (name.equals("undoFlg")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$undoFlg(null);
                } else {
                    objProxy.realmSet$undoFlg((int) reader.nextInt());
                }
            } else if (name.equals("order")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
                } else {
                    objProxy.realmSet$order((long) reader.nextLong());
                }
            } else if (name.equals("thumbnail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$thumbnail(null);
                } else {
                    objProxy.realmSet$thumbnail(JsonUtils.stringToBytes(reader.nextString()));
                }
            } else if (name.equals("supportPhraseIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'supportPhraseIndex' to null.");
                } else {
                    objProxy.realmSet$supportPhraseIndex((int) reader.nextInt());
                }
            } else if (name.equals("multiLanguageTranslationList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$multiLanguageTranslationList(null);
                } else {
                    // A fresh unmanaged list is attached first, then every array element is parsed
                    // by the linked type's stream helper and appended, keeping array order.
                    objProxy.realmSet$multiLanguageTranslationList(new RealmList<MultiLanguageTranslation>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MultiLanguageTranslation item = com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$multiLanguageTranslationList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("historyUUID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$historyUUID(null);
                } else {
                    objProxy.realmSet$historyUUID((String) reader.nextString());
                }
            } else if (name.equals("downloadDataId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'downloadDataId' to null.");
                } else {
                    objProxy.realmSet$downloadDataId((long) reader.nextLong());
                }
            } else {
                // Unknown property names are skipped with their whole value, so extra JSON keys
                // are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after the whole object is read, so a missing historyId still
        // consumes the object before the exception.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'historyId'.");
        }
        // copyToRealm turns the unmanaged object, with its list, into managed rows and returns the
        // managed instance.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by filling the thread-local context, constructing and
     * clearing it; acceptDefaultValue false keeps construction-time setters from touching the row.
     */
    private static com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not applied to the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(History.class), false, Collections.<String>emptyList());
        io.realm.com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxy obj = new io.realm.com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed History for the given object. An object already managed by this Realm on
     * this thread is returned unchanged, and one from another thread is rejected. Otherwise the
     * shared cache is checked so an object reached twice in one copy is stored once. With update
     * true and a row holding the same historyId, that row is wrapped and overwritten by update; in
     * all other cases copy creates a new row.
     */
    public static History copyOrUpdate(Realm realm, HistoryColumnInfo columnInfo, History object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and are always copied, even when they come from a Realm
        // at the same path.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file path means the object already lives in this Realm, so
                // no copy is needed.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (History) cachedRealmObject;
        }

        com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(History.class);
            // Although named pkColumnKey, this holds the object key of the row whose historyId
            // matches the source, or NO_MATCH.
            long pkColumnKey = table.findFirstLong(columnInfo.historyIdColKey, ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$historyId());
            if (pkColumnKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(pkColumnKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxy();
                    // The wrapped row is cached before update runs, so nested copies that reach
                    // this source object again reuse it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is false when update was requested but no matching row exists, which sends the
        // call to copy with the original update flag for nested objects.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from the source's scalar values, then fills the link list. All non-link
     * values go into one OsObjectBuilder and the row is created in a single createNewObject call,
     * with the flags set passed through. Links are added after the proxy is cached so any nested
     * copy that meets this source object again through the shared cache reuses this copy.
     */
    public static History copy(Realm realm, HistoryColumnInfo columnInfo, History newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (History) cachedRealmObject;
        }

        com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface realmObjectSource = (com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) newObject;

        Table table = realm.getTable(History.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.historyIdColKey, realmObjectSource.realmGet$historyId());
        builder.addString(columnInfo.msgIdColKey, realmObjectSource.realmGet$msgId());
        builder.addInteger(columnInfo.fromLanguageIdColKey, realmObjectSource.realmGet$fromLanguageId());
        builder.addInteger(columnInfo.toLanguageIdColKey, realmObjectSource.realmGet$toLanguageId());
        builder.addString(columnInfo.originalPhraseColKey, realmObjectSource.realmGet$originalPhrase());
        builder.addString(columnInfo.translatedPhraseColKey, realmObjectSource.realmGet$translatedPhrase());
        builder.addString(columnInfo.reTranslatedPhraseColKey, realmObjectSource.realmGet$reTranslatedPhrase());
        builder.addInteger(columnInfo.subCategoryIdColKey, realmObjectSource.realmGet$subCategoryId());
        builder.addDate(columnInfo.regDateColKey, realmObjectSource.realmGet$regDate());
        builder.addDate(columnInfo.phoneStartDateColKey, realmObjectSource.realmGet$phoneStartDate());
        builder.addDate(columnInfo.phoneEndDateColKey, realmObjectSource.realmGet$phoneEndDate());
        builder.addInteger(columnInfo.cardTypeColKey, realmObjectSource.realmGet$cardType());
        builder.addInteger(columnInfo.favoriteIdColKey, realmObjectSource.realmGet$favoriteId());
        builder.addInteger(columnInfo.undoFlgColKey, realmObjectSource.realmGet$undoFlg());
        builder.addInteger(columnInfo.orderColKey, realmObjectSource.realmGet$order());
        builder.addByteArray(columnInfo.thumbnailColKey, realmObjectSource.realmGet$thumbnail());
        builder.addInteger(columnInfo.supportPhraseIndexColKey, realmObjectSource.realmGet$supportPhraseIndex());
        builder.addString(columnInfo.historyUUIDColKey, realmObjectSource.realmGet$historyUUID());
        builder.addInteger(columnInfo.downloadDataIdColKey, realmObjectSource.realmGet$downloadDataId());

        // Create the underlying object and cache it before setting any object/objectlist references
        com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching before the list is filled means a cycle back to this source object resolves to
        // realmObjectCopy instead of recursing again.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<MultiLanguageTranslation> multiLanguageTranslationListList = realmObjectSource.realmGet$multiLanguageTranslationList();
        if (multiLanguageTranslationListList != null) {
            RealmList<MultiLanguageTranslation> multiLanguageTranslationListManagedCopy = realmObjectCopy.realmGet$multiLanguageTranslationList();
            // Clears whatever the new row's list starts with so it holds exactly the source
            // elements in source order.
            multiLanguageTranslationListManagedCopy.clear();
            for (int i = 0; i < multiLanguageTranslationListList.size(); i++) {
                MultiLanguageTranslation multiLanguageTranslationListItem = multiLanguageTranslationListList.get(i);
                // Elements already copied during this operation are reused; others go through the
                // linked type's copyOrUpdate with the same update flag and cache, so duplicates in
                // the list map to one managed object.
                MultiLanguageTranslation cachemultiLanguageTranslationList = (MultiLanguageTranslation) cache.get(multiLanguageTranslationListItem);
                if (cachemultiLanguageTranslationList != null) {
                    multiLanguageTranslationListManagedCopy.add(cachemultiLanguageTranslationList);
                } else {
                    multiLanguageTranslationListManagedCopy.add(com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy.copyOrUpdate(realm, (com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy.MultiLanguageTranslationColumnInfo) realm.getSchema().getColumnInfo(MultiLanguageTranslation.class), multiLanguageTranslationListItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table without creating proxies and returns its object
     * key. An object already managed by this Realm returns its existing key. A new row is created
     * with the primary key, and an existing row with that key raises the duplicate primary key
     * exception. Only non-null optional values are written; primitives are always written; list
     * elements are inserted through the linked type's insert unless the cache already maps them.
     */
    public static long insert(Realm realm, History object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(History.class);
        long tableNativePtr = table.getNativePtr();
        HistoryColumnInfo columnInfo = (HistoryColumnInfo) realm.getSchema().getColumnInfo(History.class);
        long pkColumnKey = columnInfo.historyIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$historyId();
        // primaryKeyValue is the boxed historyId and is used again as the argument of the
        // duplicate-key exception.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$historyId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$historyId());
        } else {
            // insert never overwrites: finding the key already in the table throws instead of
            // reusing the row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is cached before links are written so an element that leads back to this
        // object resolves to this row instead of inserting it again.
        cache.put(object, rowIndex);
        // Null optional values are skipped rather than written as null, leaving those columns as
        // the new row has them.
        String realmGet$msgId = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$msgId();
        if (realmGet$msgId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.msgIdColKey, rowIndex, realmGet$msgId, false);
        }
        Integer realmGet$fromLanguageId = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$fromLanguageId();
        if (realmGet$fromLanguageId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex, realmGet$fromLanguageId, false);
        }
        Integer realmGet$toLanguageId = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$toLanguageId();
        if (realmGet$toLanguageId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, realmGet$toLanguageId, false);
        }
        String realmGet$originalPhrase = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$originalPhrase();
        if (realmGet$originalPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalPhraseColKey, rowIndex, realmGet$originalPhrase, false);
        }
        String realmGet$translatedPhrase = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$translatedPhrase();
        if (realmGet$translatedPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, realmGet$translatedPhrase, false);
        }
        String realmGet$reTranslatedPhrase = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$reTranslatedPhrase();
        if (realmGet$reTranslatedPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reTranslatedPhraseColKey, rowIndex, realmGet$reTranslatedPhrase, false);
        }
        Long realmGet$subCategoryId = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$subCategoryId();
        if (realmGet$subCategoryId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.subCategoryIdColKey, rowIndex, realmGet$subCategoryId, false);
        }
        Date realmGet$regDate = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$regDate();
        if (realmGet$regDate != null) {
            // Dates are stored by their getTime() millisecond value.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.regDateColKey, rowIndex, realmGet$regDate.getTime(), false);
        }
        Date realmGet$phoneStartDate = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$phoneStartDate();
        if (realmGet$phoneStartDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.phoneStartDateColKey, rowIndex, realmGet$phoneStartDate.getTime(), false);
        }
        Date realmGet$phoneEndDate = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$phoneEndDate();
        if (realmGet$phoneEndDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.phoneEndDateColKey, rowIndex, realmGet$phoneEndDate.getTime(), false);
        }
        Integer realmGet$cardType = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$cardType();
        if (realmGet$cardType != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.cardTypeColKey, rowIndex, realmGet$cardType, false);
        }
        Long realmGet$favoriteId = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$favoriteId();
        if (realmGet$favoriteId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.favoriteIdColKey, rowIndex, realmGet$favoriteId, false);
        }
        Integer realmGet$undoFlg = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$undoFlg();
        if (realmGet$undoFlg != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.undoFlgColKey, rowIndex, realmGet$undoFlg, false);
        }
        // Required columns are written unconditionally since their getters return primitives.
        Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$order(), false);
        byte[] realmGet$thumbnail = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$thumbnail();
        if (realmGet$thumbnail != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.thumbnailColKey, rowIndex, realmGet$thumbnail, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.supportPhraseIndexColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$supportPhraseIndex(), false);

        RealmList<MultiLanguageTranslation> multiLanguageTranslationListList = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$multiLanguageTranslationList();
        if (multiLanguageTranslationListList != null) {
            // The OsList is opened on the row just created, so elements are appended after any the
            // row already holds; each element's key comes from the cache or from inserting it now.
            OsList multiLanguageTranslationListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.multiLanguageTranslationListColKey);
            for (MultiLanguageTranslation multiLanguageTranslationListItem : multiLanguageTranslationListList) {
                Long cacheItemIndexmultiLanguageTranslationList = cache.get(multiLanguageTranslationListItem);
                if (cacheItemIndexmultiLanguageTranslationList == null) {
                    cacheItemIndexmultiLanguageTranslationList = com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy.insert(realm, multiLanguageTranslationListItem, cache);
                }
                multiLanguageTranslationListOsList.addRow(cacheItemIndexmultiLanguageTranslationList);
            }
        }
        String realmGet$historyUUID = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$historyUUID();
        if (realmGet$historyUUID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.historyUUIDColKey, rowIndex, realmGet$historyUUID, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.downloadDataIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$downloadDataId(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, its native pointer and the column keys are fetched once,
     * then each object not yet in the cache goes through the same steps as the single-object
     * insert, including the duplicate-key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(History.class);
        long tableNativePtr = table.getNativePtr();
        HistoryColumnInfo columnInfo = (HistoryColumnInfo) realm.getSchema().getColumnInfo(History.class);
        long pkColumnKey = columnInfo.historyIdColKey;
        History object = null;
        while (objects.hasNext()) {
            object = (History) objects.next();
            // Objects already in the cache were written earlier in this batch or through a link,
            // so they are skipped and not inserted twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // An object managed by this Realm is recorded by its existing key and not
                        // rewritten, so later links in the batch can still point at it.
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$historyId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$historyId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$historyId());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$msgId = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$msgId();
                if (realmGet$msgId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.msgIdColKey, rowIndex, realmGet$msgId, false);
                }
                Integer realmGet$fromLanguageId = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$fromLanguageId();
                if (realmGet$fromLanguageId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex, realmGet$fromLanguageId, false);
                }
                Integer realmGet$toLanguageId = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$toLanguageId();
                if (realmGet$toLanguageId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, realmGet$toLanguageId, false);
                }
                String realmGet$originalPhrase = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$originalPhrase();
                if (realmGet$originalPhrase != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originalPhraseColKey, rowIndex, realmGet$originalPhrase, false);
                }
                String realmGet$translatedPhrase = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$translatedPhrase();
                if (realmGet$translatedPhrase != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, realmGet$translatedPhrase, false);
                }
                String realmGet$reTranslatedPhrase = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$reTranslatedPhrase();
                if (realmGet$reTranslatedPhrase != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reTranslatedPhraseColKey, rowIndex, realmGet$reTranslatedPhrase, false);
                }
                Long realmGet$subCategoryId = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$subCategoryId();
                if (realmGet$subCategoryId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.subCategoryIdColKey, rowIndex, realmGet$subCategoryId, false);
                }
                Date realmGet$regDate = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$regDate();
                if (realmGet$regDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.regDateColKey, rowIndex, realmGet$regDate.getTime(), false);
                }
                Date realmGet$phoneStartDate = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$phoneStartDate();
                if (realmGet$phoneStartDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.phoneStartDateColKey, rowIndex, realmGet$phoneStartDate.getTime(), false);
                }
                Date realmGet$phoneEndDate = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$phoneEndDate();
                if (realmGet$phoneEndDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.phoneEndDateColKey, rowIndex, realmGet$phoneEndDate.getTime(), false);
                }
                Integer realmGet$cardType = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$cardType();
                if (realmGet$cardType != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.cardTypeColKey, rowIndex, realmGet$cardType, false);
                }
                Long realmGet$favoriteId = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$favoriteId();
                if (realmGet$favoriteId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.favoriteIdColKey, rowIndex, realmGet$favoriteId, false);
                }
                Integer realmGet$undoFlg = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$undoFlg();
                if (realmGet$undoFlg != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.undoFlgColKey, rowIndex, realmGet$undoFlg, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$order(), false);
                byte[] realmGet$thumbnail = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$thumbnail();
                if (realmGet$thumbnail != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.thumbnailColKey, rowIndex, realmGet$thumbnail, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.supportPhraseIndexColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$supportPhraseIndex(), false);

                RealmList<MultiLanguageTranslation> multiLanguageTranslationListList = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$multiLanguageTranslationList();
                if (multiLanguageTranslationListList != null) {
                    OsList multiLanguageTranslationListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.multiLanguageTranslationListColKey);
                    for (MultiLanguageTranslation multiLanguageTranslationListItem : multiLanguageTranslationListList) {
                        Long cacheItemIndexmultiLanguageTranslationList = cache.get(multiLanguageTranslationListItem);
                        if (cacheItemIndexmultiLanguageTranslationList == null) {
                            cacheItemIndexmultiLanguageTranslationList = com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy.insert(realm, multiLanguageTranslationListItem, cache);
                        }
                        multiLanguageTranslationListOsList.addRow(cacheItemIndexmultiLanguageTranslationList);
                    }
                }
                String realmGet$historyUUID = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$historyUUID();
                if (realmGet$historyUUID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.historyUUIDColKey, rowIndex, realmGet$historyUUID, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.downloadDataIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$downloadDataId(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same historyId is overwritten instead of raising
     * an error. Every optional column is written, with nulls written explicitly, so the row ends
     * up matching the object exactly. The link list is reconciled like the list setter:
     * overwritten in place when the lengths match, otherwise cleared and refilled.
     */
    public static long insertOrUpdate(Realm realm, History object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(History.class);
        long tableNativePtr = table.getNativePtr();
        HistoryColumnInfo columnInfo = (HistoryColumnInfo) realm.getSchema().getColumnInfo(History.class);
        long pkColumnKey = columnInfo.historyIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$historyId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$historyId());
        }
        // There is no else branch: a found row is reused, which is what separates this from
        // insert.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$historyId());
        }
        cache.put(object, rowIndex);
        String realmGet$msgId = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$msgId();
        if (realmGet$msgId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.msgIdColKey, rowIndex, realmGet$msgId, false);
        } else {
            // Writing explicit nulls clears values left over from the previous state of a reused
            // row.
            Table.nativeSetNull(tableNativePtr, columnInfo.msgIdColKey, rowIndex, false);
        }
        Integer realmGet$fromLanguageId = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$fromLanguageId();
        if (realmGet$fromLanguageId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex, realmGet$fromLanguageId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex, false);
        }
        Integer realmGet$toLanguageId = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$toLanguageId();
        if (realmGet$toLanguageId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, realmGet$toLanguageId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, false);
        }
        String realmGet$originalPhrase = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$originalPhrase();
        if (realmGet$originalPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalPhraseColKey, rowIndex, realmGet$originalPhrase, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originalPhraseColKey, rowIndex, false);
        }
        String realmGet$translatedPhrase = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$translatedPhrase();
        if (realmGet$translatedPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, realmGet$translatedPhrase, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, false);
        }
        String realmGet$reTranslatedPhrase = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$reTranslatedPhrase();
        if (realmGet$reTranslatedPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reTranslatedPhraseColKey, rowIndex, realmGet$reTranslatedPhrase, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reTranslatedPhraseColKey, rowIndex, false);
        }
        Long realmGet$subCategoryId = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$subCategoryId();
        if (realmGet$subCategoryId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.subCategoryIdColKey, rowIndex, realmGet$subCategoryId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subCategoryIdColKey, rowIndex, false);
        }
        Date realmGet$regDate = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$regDate();
        if (realmGet$regDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.regDateColKey, rowIndex, realmGet$regDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.regDateColKey, rowIndex, false);
        }
        Date realmGet$phoneStartDate = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$phoneStartDate();
        if (realmGet$phoneStartDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.phoneStartDateColKey, rowIndex, realmGet$phoneStartDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phoneStartDateColKey, rowIndex, false);
        }
        Date realmGet$phoneEndDate = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$phoneEndDate();
        if (realmGet$phoneEndDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.phoneEndDateColKey, rowIndex, realmGet$phoneEndDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phoneEndDateColKey, rowIndex, false);
        }
        Integer realmGet$cardType = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$cardType();
        if (realmGet$cardType != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.cardTypeColKey, rowIndex, realmGet$cardType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cardTypeColKey, rowIndex, false);
        }
        Long realmGet$favoriteId = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$favoriteId();
        if (realmGet$favoriteId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.favoriteIdColKey, rowIndex, realmGet$favoriteId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.favoriteIdColKey, rowIndex, false);
        }
        Integer realmGet$undoFlg = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$undoFlg();
        if (realmGet$undoFlg != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.undoFlgColKey, rowIndex, realmGet$undoFlg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.undoFlgColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$order(), false);
        byte[] realmGet$thumbnail = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$thumbnail();
        if (realmGet$thumbnail != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.thumbnailColKey, rowIndex, realmGet$thumbnail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.supportPhraseIndexColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$supportPhraseIndex(), false);
        // The list is opened before the length comparison because the reused row may already hold
        // links.
        OsList multiLanguageTranslationListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.multiLanguageTranslationListColKey);
        RealmList<MultiLanguageTranslation> multiLanguageTranslationListList = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$multiLanguageTranslationList();
        // Equal lengths overwrite each slot with setRow. Example: stored 2 and new 2 gives two
        // setRow calls; stored 2 and new 3 gives removeAll followed by three addRow calls.
        if (multiLanguageTranslationListList != null && multiLanguageTranslationListList.size() == multiLanguageTranslationListOsList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objects = multiLanguageTranslationListList.size();
            for (int i = 0; i < objects; i++) {
                MultiLanguageTranslation multiLanguageTranslationListItem = multiLanguageTranslationListList.get(i);
                Long cacheItemIndexmultiLanguageTranslationList = cache.get(multiLanguageTranslationListItem);
                if (cacheItemIndexmultiLanguageTranslationList == null) {
                    cacheItemIndexmultiLanguageTranslationList = com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy.insertOrUpdate(realm, multiLanguageTranslationListItem, cache);
                }
                multiLanguageTranslationListOsList.setRow(i, cacheItemIndexmultiLanguageTranslationList);
            }
        } else {
            // A null source list also lands here and leaves the stored list empty.
            multiLanguageTranslationListOsList.removeAll();
            if (multiLanguageTranslationListList != null) {
                for (MultiLanguageTranslation multiLanguageTranslationListItem : multiLanguageTranslationListList) {
                    Long cacheItemIndexmultiLanguageTranslationList = cache.get(multiLanguageTranslationListItem);
                    if (cacheItemIndexmultiLanguageTranslationList == null) {
                        cacheItemIndexmultiLanguageTranslationList = com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy.insertOrUpdate(realm, multiLanguageTranslationListItem, cache);
                    }
                    multiLanguageTranslationListOsList.addRow(cacheItemIndexmultiLanguageTranslationList);
                }
            }
        }

        String realmGet$historyUUID = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$historyUUID();
        if (realmGet$historyUUID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.historyUUIDColKey, rowIndex, realmGet$historyUUID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.historyUUIDColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.downloadDataIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$downloadDataId(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: table, pointer and column keys are fetched once, objects
     * already cached are skipped, and each remaining one is created or overwritten exactly as in
     * the single-object form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(History.class);
        long tableNativePtr = table.getNativePtr();
        HistoryColumnInfo columnInfo = (HistoryColumnInfo) realm.getSchema().getColumnInfo(History.class);
        long pkColumnKey = columnInfo.historyIdColKey;
        History object = null;
        while (objects.hasNext()) {
            object = (History) objects.next();
            // Skipping cached objects stops an object reached both directly and through a link
            // from being written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Managed objects from this Realm keep their rows untouched; only their
                        // keys are recorded.
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$historyId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$historyId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$historyId());
                }
                cache.put(object, rowIndex);
                String realmGet$msgId = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$msgId();
                if (realmGet$msgId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.msgIdColKey, rowIndex, realmGet$msgId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.msgIdColKey, rowIndex, false);
                }
                Integer realmGet$fromLanguageId = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$fromLanguageId();
                if (realmGet$fromLanguageId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex, realmGet$fromLanguageId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex, false);
                }
                Integer realmGet$toLanguageId = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$toLanguageId();
                if (realmGet$toLanguageId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, realmGet$toLanguageId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, false);
                }
                String realmGet$originalPhrase = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$originalPhrase();
                if (realmGet$originalPhrase != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originalPhraseColKey, rowIndex, realmGet$originalPhrase, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.originalPhraseColKey, rowIndex, false);
                }
                String realmGet$translatedPhrase = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$translatedPhrase();
                if (realmGet$translatedPhrase != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, realmGet$translatedPhrase, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, false);
                }
                String realmGet$reTranslatedPhrase = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$reTranslatedPhrase();
                if (realmGet$reTranslatedPhrase != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reTranslatedPhraseColKey, rowIndex, realmGet$reTranslatedPhrase, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.reTranslatedPhraseColKey, rowIndex, false);
                }
                Long realmGet$subCategoryId = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$subCategoryId();
                if (realmGet$subCategoryId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.subCategoryIdColKey, rowIndex, realmGet$subCategoryId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subCategoryIdColKey, rowIndex, false);
                }
                Date realmGet$regDate = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$regDate();
                if (realmGet$regDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.regDateColKey, rowIndex, realmGet$regDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.regDateColKey, rowIndex, false);
                }
                Date realmGet$phoneStartDate = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$phoneStartDate();
                if (realmGet$phoneStartDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.phoneStartDateColKey, rowIndex, realmGet$phoneStartDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.phoneStartDateColKey, rowIndex, false);
                }
                Date realmGet$phoneEndDate = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$phoneEndDate();
                if (realmGet$phoneEndDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.phoneEndDateColKey, rowIndex, realmGet$phoneEndDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.phoneEndDateColKey, rowIndex, false);
                }
                Integer realmGet$cardType = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$cardType();
                if (realmGet$cardType != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.cardTypeColKey, rowIndex, realmGet$cardType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cardTypeColKey, rowIndex, false);
                }
                Long realmGet$favoriteId = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$favoriteId();
                if (realmGet$favoriteId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.favoriteIdColKey, rowIndex, realmGet$favoriteId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.favoriteIdColKey, rowIndex, false);
                }
                Integer realmGet$undoFlg = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$undoFlg();
                if (realmGet$undoFlg != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.undoFlgColKey, rowIndex, realmGet$undoFlg, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.undoFlgColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$order(), false);
                byte[] realmGet$thumbnail = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$thumbnail();
                if (realmGet$thumbnail != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.thumbnailColKey, rowIndex, realmGet$thumbnail, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.supportPhraseIndexColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$supportPhraseIndex(), false);
                OsList multiLanguageTranslationListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.multiLanguageTranslationListColKey);
                RealmList<MultiLanguageTranslation> multiLanguageTranslationListList = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$multiLanguageTranslationList();
                // Same list reconciliation as the single-object form: in-place setRow on equal
                // lengths, otherwise removeAll and addRow.
                if (multiLanguageTranslationListList != null && multiLanguageTranslationListList.size() == multiLanguageTranslationListOsList.size()) {
                    // For lists of equal lengths, each element is set directly.
                    int size = multiLanguageTranslationListList.size();
                    for (int i = 0; i < size; i++) {
                        MultiLanguageTranslation multiLanguageTranslationListItem = multiLanguageTranslationListList.get(i);
                        Long cacheItemIndexmultiLanguageTranslationList = cache.get(multiLanguageTranslationListItem);
                        if (cacheItemIndexmultiLanguageTranslationList == null) {
                            cacheItemIndexmultiLanguageTranslationList = com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy.insertOrUpdate(realm, multiLanguageTranslationListItem, cache);
                        }
                        multiLanguageTranslationListOsList.setRow(i, cacheItemIndexmultiLanguageTranslationList);
                    }
                } else {
                    multiLanguageTranslationListOsList.removeAll();
                    if (multiLanguageTranslationListList != null) {
                        for (MultiLanguageTranslation multiLanguageTranslationListItem : multiLanguageTranslationListList) {
                            Long cacheItemIndexmultiLanguageTranslationList = cache.get(multiLanguageTranslationListItem);
                            if (cacheItemIndexmultiLanguageTranslationList == null) {
                                cacheItemIndexmultiLanguageTranslationList = com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy.insertOrUpdate(realm, multiLanguageTranslationListItem, cache);
                            }
                            multiLanguageTranslationListOsList.addRow(cacheItemIndexmultiLanguageTranslationList);
                        }
                    }
                }
                String realmGet$historyUUID = ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$historyUUID();
                if (realmGet$historyUUID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.historyUUIDColKey, rowIndex, realmGet$historyUUID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.historyUUIDColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.downloadDataIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) object).realmGet$downloadDataId(), false);
            }
        }
    }

    /**
     * Builds an unmanaged History holding the values of a managed one, following links only up to
     * maxDepth. currentDepth counts link hops from the root; the shared cache maps each source to
     * its copy and the smallest depth it was copied at. Example: with maxDepth 0 the scalar fields
     * are copied and the list is set to null; with maxDepth 1 the list is filled with copies made
     * at depth 1, whose own links are cut off.
     */
    public static History createDetachedCopy(History realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Anything beyond the depth limit, or a null source, yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        com.ixvano.android.voicetranslation.database.entity.History unmanagedObject;
        CacheData<com.ixvano.android.voicetranslation.database.entity.History> cachedObject = (CacheData) cache.get(realmObject);
        // Reaching an object again at the same or a greater depth returns the earlier copy.
        // Reaching it at a smaller depth reuses the same unmanaged instance but copies it again,
        // since it may now follow links that were cut off before. Example: copied first at depth 2
        // with maxDepth 2 (list null), then met at depth 1, it is filled again with its list.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.ixvano.android.voicetranslation.database.entity.History) cachedObject.object;
            }
            unmanagedObject = (com.ixvano.android.voicetranslation.database.entity.History) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new com.ixvano.android.voicetranslation.database.entity.History();
            // The new copy is cached before its fields are filled so cycles resolve to this
            // instance instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface unmanagedCopy = (com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) unmanagedObject;
        com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface realmSource = (com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) realmObject;

        // Deep copy of historyId
        unmanagedCopy.realmSet$historyId(realmSource.realmGet$historyId());

        // Deep copy of msgId
        unmanagedCopy.realmSet$msgId(realmSource.realmGet$msgId());

        // Deep copy of fromLanguageId
        unmanagedCopy.realmSet$fromLanguageId(realmSource.realmGet$fromLanguageId());

        // Deep copy of toLanguageId
        unmanagedCopy.realmSet$toLanguageId(realmSource.realmGet$toLanguageId());

        // Deep copy of originalPhrase
        unmanagedCopy.realmSet$originalPhrase(realmSource.realmGet$originalPhrase());

        // Deep copy of translatedPhrase
        unmanagedCopy.realmSet$translatedPhrase(realmSource.realmGet$translatedPhrase());

        // Deep copy of reTranslatedPhrase
        unmanagedCopy.realmSet$reTranslatedPhrase(realmSource.realmGet$reTranslatedPhrase());

        // Deep copy of subCategoryId
        unmanagedCopy.realmSet$subCategoryId(realmSource.realmGet$subCategoryId());

        // Deep copy of regDate
        unmanagedCopy.realmSet$regDate(realmSource.realmGet$regDate());

        // Deep copy of phoneStartDate
        unmanagedCopy.realmSet$phoneStartDate(realmSource.realmGet$phoneStartDate());

        // Deep copy of phoneEndDate
        unmanagedCopy.realmSet$phoneEndDate(realmSource.realmGet$phoneEndDate());

        // Deep copy of cardType
        unmanagedCopy.realmSet$cardType(realmSource.realmGet$cardType());

        // Deep copy of favoriteId
        unmanagedCopy.realmSet$favoriteId(realmSource.realmGet$favoriteId());

        // Deep copy of undoFlg
        unmanagedCopy.realmSet$undoFlg(realmSource.realmGet$undoFlg());

        // Deep copy of order
        unmanagedCopy.realmSet$order(realmSource.realmGet$order());

        // Deep copy of thumbnail
        unmanagedCopy.realmSet$thumbnail(realmSource.realmGet$thumbnail());

        // Deep copy of supportPhraseIndex
        unmanagedCopy.realmSet$supportPhraseIndex(realmSource.realmGet$supportPhraseIndex());

        // Deep copy of multiLanguageTranslationList
        if (currentDepth == maxDepth) {
            // At the depth limit the list becomes null rather than an empty list, so callers can
            // tell a cut-off link from an empty one.
            unmanagedCopy.realmSet$multiLanguageTranslationList(null);
        } else {
            RealmList<MultiLanguageTranslation> managedmultiLanguageTranslationListList = realmSource.realmGet$multiLanguageTranslationList();
            RealmList<MultiLanguageTranslation> unmanagedmultiLanguageTranslationListList = new RealmList<MultiLanguageTranslation>();
            // The empty list is attached before it is filled; elements added afterwards are
            // visible through the copy.
            unmanagedCopy.realmSet$multiLanguageTranslationList(unmanagedmultiLanguageTranslationListList);
            int nextDepth = currentDepth + 1;
            int size = managedmultiLanguageTranslationListList.size();
            for (int i = 0; i < size; i++) {
                // Each element is copied one level deeper through the linked type's helper with
                // the shared cache; an element past the limit would come back null and still be
                // added.
                MultiLanguageTranslation item = com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy.createDetachedCopy(managedmultiLanguageTranslationListList.get(i), nextDepth, maxDepth, cache);
                unmanagedmultiLanguageTranslationListList.add(item);
            }
        }

        // Deep copy of historyUUID
        unmanagedCopy.realmSet$historyUUID(realmSource.realmGet$historyUUID());

        // Deep copy of downloadDataId
        unmanagedCopy.realmSet$downloadDataId(realmSource.realmGet$downloadDataId());

        // Returns the instance stored in the cache, which is the same object any cycle back to
        // this source resolved to.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every value of newObject, including the
     * link list, in one OsObjectBuilder pass ending in updateExistingObject. List elements are
     * reused from the cache or copied with copyOrUpdate, always with update true, so linked rows
     * with matching keys are overwritten as well. Returns the same managed object it was given.
     */
    static History update(Realm realm, HistoryColumnInfo columnInfo, History realmObject, History newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface realmObjectTarget = (com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) realmObject;
        com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface realmObjectSource = (com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface) newObject;
        Table table = realm.getTable(History.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // historyId is written with the source value, which equals the key the row was found by in
        // copyOrUpdate.
        builder.addInteger(columnInfo.historyIdColKey, realmObjectSource.realmGet$historyId());
        builder.addString(columnInfo.msgIdColKey, realmObjectSource.realmGet$msgId());
        builder.addInteger(columnInfo.fromLanguageIdColKey, realmObjectSource.realmGet$fromLanguageId());
        builder.addInteger(columnInfo.toLanguageIdColKey, realmObjectSource.realmGet$toLanguageId());
        builder.addString(columnInfo.originalPhraseColKey, realmObjectSource.realmGet$originalPhrase());
        builder.addString(columnInfo.translatedPhraseColKey, realmObjectSource.realmGet$translatedPhrase());
        builder.addString(columnInfo.reTranslatedPhraseColKey, realmObjectSource.realmGet$reTranslatedPhrase());
        builder.addInteger(columnInfo.subCategoryIdColKey, realmObjectSource.realmGet$subCategoryId());
        builder.addDate(columnInfo.regDateColKey, realmObjectSource.realmGet$regDate());
        builder.addDate(columnInfo.phoneStartDateColKey, realmObjectSource.realmGet$phoneStartDate());
        builder.addDate(columnInfo.phoneEndDateColKey, realmObjectSource.realmGet$phoneEndDate());
        builder.addInteger(columnInfo.cardTypeColKey, realmObjectSource.realmGet$cardType());
        builder.addInteger(columnInfo.favoriteIdColKey, realmObjectSource.realmGet$favoriteId());
        builder.addInteger(columnInfo.undoFlgColKey, realmObjectSource.realmGet$undoFlg());
        builder.addInteger(columnInfo.orderColKey, realmObjectSource.realmGet$order());
        builder.addByteArray(columnInfo.thumbnailColKey, realmObjectSource.realmGet$thumbnail());
        builder.addInteger(columnInfo.supportPhraseIndexColKey, realmObjectSource.realmGet$supportPhraseIndex());

        RealmList<MultiLanguageTranslation> multiLanguageTranslationListList = realmObjectSource.realmGet$multiLanguageTranslationList();
        if (multiLanguageTranslationListList != null) {
            RealmList<MultiLanguageTranslation> multiLanguageTranslationListManagedCopy = new RealmList<MultiLanguageTranslation>();
            for (int i = 0; i < multiLanguageTranslationListList.size(); i++) {
                MultiLanguageTranslation multiLanguageTranslationListItem = multiLanguageTranslationListList.get(i);
                MultiLanguageTranslation cachemultiLanguageTranslationList = (MultiLanguageTranslation) cache.get(multiLanguageTranslationListItem);
                if (cachemultiLanguageTranslationList != null) {
                    multiLanguageTranslationListManagedCopy.add(cachemultiLanguageTranslationList);
                } else {
                    multiLanguageTranslationListManagedCopy.add(com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy.copyOrUpdate(realm, (com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy.MultiLanguageTranslationColumnInfo) realm.getSchema().getColumnInfo(MultiLanguageTranslation.class), multiLanguageTranslationListItem, true, cache, flags));
                }
            }
            // The managed list is handed to the builder, which writes it with the other values
            // during updateExistingObject.
            builder.addObjectList(columnInfo.multiLanguageTranslationListColKey, multiLanguageTranslationListManagedCopy);
        } else {
            // A null source list is written as an empty list, so update clears the stored links
            // rather than keeping them.
            builder.addObjectList(columnInfo.multiLanguageTranslationListColKey, new RealmList<MultiLanguageTranslation>());
        }
        builder.addString(columnInfo.historyUUIDColKey, realmObjectSource.realmGet$historyUUID());
        builder.addInteger(columnInfo.downloadDataIdColKey, realmObjectSource.realmGet$downloadDataId());

        // All queued values are applied to the existing row here; nothing above touches the row
        // before this call.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Renders every field in declaration order as {name:value}. An invalid object prints "Invalid
     * object" without reading any column. The thumbnail is shown by length only, e.g. a 512-byte
     * array prints binary(512), and the link list by size only, e.g.
     * RealmList<MultiLanguageTranslation>[3]; nullable fields print "null" when empty.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("History = proxy[");
        stringBuilder.append("{historyId:");
        stringBuilder.append(realmGet$historyId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{msgId:");
        // Nullable values are read twice, once for the null test and once for output, and each
        // read checks Realm validity again.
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
        stringBuilder.append("{subCategoryId:");
        stringBuilder.append(realmGet$subCategoryId() != null ? realmGet$subCategoryId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{regDate:");
        stringBuilder.append(realmGet$regDate() != null ? realmGet$regDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phoneStartDate:");
        stringBuilder.append(realmGet$phoneStartDate() != null ? realmGet$phoneStartDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phoneEndDate:");
        stringBuilder.append(realmGet$phoneEndDate() != null ? realmGet$phoneEndDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardType:");
        stringBuilder.append(realmGet$cardType() != null ? realmGet$cardType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{favoriteId:");
        stringBuilder.append(realmGet$favoriteId() != null ? realmGet$favoriteId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{undoFlg:");
        stringBuilder.append(realmGet$undoFlg() != null ? realmGet$undoFlg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order:");
        stringBuilder.append(realmGet$order());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnail:");
        stringBuilder.append(realmGet$thumbnail() == null ? "null" : "binary(" + realmGet$thumbnail().length + ")");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{supportPhraseIndex:");
        stringBuilder.append(realmGet$supportPhraseIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{multiLanguageTranslationList:");
        stringBuilder.append("RealmList<MultiLanguageTranslation>[");
        stringBuilder.append(realmGet$multiLanguageTranslationList().size());
        stringBuilder.append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{historyUUID:");
        stringBuilder.append(realmGet$historyUUID() != null ? realmGet$historyUUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{downloadDataId:");
        stringBuilder.append(realmGet$downloadDataId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the shared state so static helpers can reach this proxy's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm file path, the table name and the object key with the 17/31 scheme. Only
     * identity is used, never field values, so the hash stays stable while the row's contents
     * change, and equal objects under equals always hash alike since equals compares all three of
     * these parts.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR-ing its halves; a key of 5 contributes 5, while
        // 4294967296 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        io.realm.com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxy aHistory = (io.realm.com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aHistory.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version check makes a frozen snapshot unequal to a live proxy of the same row, and
        // two proxies read at different versions unequal too.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aHistory.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Same file, version and table leave only the object key to tell rows apart.
        if (proxyState.getRow$realm().getObjectKey() != aHistory.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
