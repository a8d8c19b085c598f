/*
 * Maps the Favorite entity onto a Realm table, with each persisted field read from and written to
 * a table row that the proxy reaches through its ProxyState, using column keys resolved once into
 * FavoriteColumnInfo. Static helpers bring Favorite data into a realm in several ways: from an
 * org.json object or an Android JsonReader stream, by copying an unmanaged object in (creating it
 * or updating it by the favoriteId primary key), and by bulk insert that tracks the object key of
 * each written object in a caller-supplied cache. createDetachedCopy goes the other way and builds
 * unmanaged copies down to a chosen depth. Linked TextPhrase, History and ImageHistory values are
 * passed to the matching helper of their own proxy class with the same cache, so an object reached
 * twice resolves to one row. A proxy gets its realm, row and column info only from
 * BaseRealm.objectContext, which each constructing caller sets just before calling the constructor
 * and clears afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixvano.android.voicetranslation.database.entity.Favorite;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.ImageHistory;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one Favorite row. Every getter calls checkIfValid on the owning realm before it
 * touches the row. Every setter has two paths: while the object is still being built, it writes
 * through the row's table and may skip the write entirely; once construction is finished, it
 * writes straight to the row. Column keys come from columnInfo and must match the table the row
 * belongs to.
 */
@SuppressWarnings("all")
public class com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxy extends Favorite
    implements RealmObjectProxy, com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface {

    /**
     * Column keys for the 25 persisted Favorite fields, looked up by name in the "Favorite" object
     * schema. The field set here, the count passed to super, the copy method and
     * createExpectedObjectSchemaInfo all list the same fields, so adding or removing a field means
     * changing all four together.
     */
    static final class FavoriteColumnInfo extends ColumnInfo {
        /**
         * Each key is the value that addColumnDetails returns for its field and is used unchanged
         * as the column argument of every Row and Table call in this class.
         */
        long favoriteIdColKey;
        long fromLanguageIdColKey;
        long toLanguageIdColKey;
        long originalPhraseColKey;
        long translatedPhraseColKey;
        long reTranslatedPhraseColKey;
        long cardTypeColKey;
        long subCategoryIdColKey;
        long phraseIdColKey;
        long phraseTypeColKey;
        long orderColKey;
        long imageHistoryIdColKey;
        long historyIdColKey;
        long originalPhraseAllColKey;
        long translatedPhraseAllColKey;
        long createDateColKey;
        long horizontalColKey;
        long originalImageColKey;
        long regDateAllColKey;
        long screenRotateColKey;
        long thumbnailColKey;
        long textPhraseColKey;
        long historyColKey;
        long imageHistoryColKey;
        long favoriteCheckedColKey;

        FavoriteColumnInfo(OsSchemaInfo schemaInfo) {
            // The 25 is the number of columns registered below and matches the property count
            // given to the schema builder in createExpectedObjectSchemaInfo.
            super(25);
            // The internal class name "Favorite" must be the same string that getSimpleClassName
            // and ClassNameHelper return, or the lookup here would not find this class's schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Favorite");
            // Java field name and internal column name are the same string for every field, so
            // there is no renaming between the model and the stored column.
            this.favoriteIdColKey = addColumnDetails("favoriteId", "favoriteId", objectSchemaInfo);
            this.fromLanguageIdColKey = addColumnDetails("fromLanguageId", "fromLanguageId", objectSchemaInfo);
            this.toLanguageIdColKey = addColumnDetails("toLanguageId", "toLanguageId", objectSchemaInfo);
            this.originalPhraseColKey = addColumnDetails("originalPhrase", "originalPhrase", objectSchemaInfo);
            this.translatedPhraseColKey = addColumnDetails("translatedPhrase", "translatedPhrase", objectSchemaInfo);
            this.reTranslatedPhraseColKey = addColumnDetails("reTranslatedPhrase", "reTranslatedPhrase", objectSchemaInfo);
            this.cardTypeColKey = addColumnDetails("cardType", "cardType", objectSchemaInfo);
            this.subCategoryIdColKey = addColumnDetails("subCategoryId", "subCategoryId", objectSchemaInfo);
            this.phraseIdColKey = addColumnDetails("phraseId", "phraseId", objectSchemaInfo);
            this.phraseTypeColKey = addColumnDetails("phraseType", "phraseType", objectSchemaInfo);
            this.orderColKey = addColumnDetails("order", "order", objectSchemaInfo);
            this.imageHistoryIdColKey = addColumnDetails("imageHistoryId", "imageHistoryId", objectSchemaInfo);
            this.historyIdColKey = addColumnDetails("historyId", "historyId", objectSchemaInfo);
            this.originalPhraseAllColKey = addColumnDetails("originalPhraseAll", "originalPhraseAll", objectSchemaInfo);
            this.translatedPhraseAllColKey = addColumnDetails("translatedPhraseAll", "translatedPhraseAll", objectSchemaInfo);
            this.createDateColKey = addColumnDetails("createDate", "createDate", objectSchemaInfo);
            this.horizontalColKey = addColumnDetails("horizontal", "horizontal", objectSchemaInfo);
            this.originalImageColKey = addColumnDetails("originalImage", "originalImage", objectSchemaInfo);
            this.regDateAllColKey = addColumnDetails("regDateAll", "regDateAll", objectSchemaInfo);
            this.screenRotateColKey = addColumnDetails("screenRotate", "screenRotate", objectSchemaInfo);
            this.thumbnailColKey = addColumnDetails("thumbnail", "thumbnail", objectSchemaInfo);
            this.textPhraseColKey = addColumnDetails("textPhrase", "textPhrase", objectSchemaInfo);
            this.historyColKey = addColumnDetails("history", "history", objectSchemaInfo);
            this.imageHistoryColKey = addColumnDetails("imageHistory", "imageHistory", objectSchemaInfo);
            this.favoriteCheckedColKey = addColumnDetails("favoriteChecked", "favoriteChecked", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the base class receives the mutable flag, and
         * the key fields are then filled from src by the two-argument copy below.
         */
        FavoriteColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call the new instance would hold the default 0 in every key field
            // rather than the keys of src.
            copy(src, this);
        }

        /**
         * Returns a separate instance, so later changes to the keys in one object do not show up
         * in the other.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FavoriteColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to FavoriteColumnInfo, so passing the ColumnInfo of another
         * class fails with a ClassCastException before any key is copied.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FavoriteColumnInfo src = (FavoriteColumnInfo) rawSrc;
            final FavoriteColumnInfo dst = (FavoriteColumnInfo) rawDst;
            dst.favoriteIdColKey = src.favoriteIdColKey;
            dst.fromLanguageIdColKey = src.fromLanguageIdColKey;
            dst.toLanguageIdColKey = src.toLanguageIdColKey;
            dst.originalPhraseColKey = src.originalPhraseColKey;
            dst.translatedPhraseColKey = src.translatedPhraseColKey;
            dst.reTranslatedPhraseColKey = src.reTranslatedPhraseColKey;
            dst.cardTypeColKey = src.cardTypeColKey;
            dst.subCategoryIdColKey = src.subCategoryIdColKey;
            dst.phraseIdColKey = src.phraseIdColKey;
            dst.phraseTypeColKey = src.phraseTypeColKey;
            dst.orderColKey = src.orderColKey;
            dst.imageHistoryIdColKey = src.imageHistoryIdColKey;
            dst.historyIdColKey = src.historyIdColKey;
            dst.originalPhraseAllColKey = src.originalPhraseAllColKey;
            dst.translatedPhraseAllColKey = src.translatedPhraseAllColKey;
            dst.createDateColKey = src.createDateColKey;
            dst.horizontalColKey = src.horizontalColKey;
            dst.originalImageColKey = src.originalImageColKey;
            dst.regDateAllColKey = src.regDateAllColKey;
            dst.screenRotateColKey = src.screenRotateColKey;
            dst.thumbnailColKey = src.thumbnailColKey;
            dst.textPhraseColKey = src.textPhraseColKey;
            dst.historyColKey = src.historyColKey;
            dst.imageHistoryColKey = src.imageHistoryColKey;
            dst.favoriteCheckedColKey = src.favoriteCheckedColKey;
        }
    }

    /**
     * Built once when the class is initialised and then handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext, from the context the constructing caller prepared;
     * every accessor reads its column keys from here.
     */
    private FavoriteColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the acceptDefaultValue flag, the excluded field names and the
     * construction state; it stays null until realm$injectObjectContext has run.
     */
    private ProxyState<Favorite> proxyState;

    /**
     * Package-private, so proxies are made only by code in io.realm that prepares
     * BaseRealm.objectContext first. proxyState is dereferenced here, so realm$injectObjectContext
     * must already have run by this point, or this line throws a NullPointerException.
     */
    com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxy() {
        // From here on isUnderConstruction is false, so setters stop taking the default-value path
        // and write straight to the row, and the primary key setter throws.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row and column info held in BaseRealm.objectContext. Repeated
     * calls do nothing because of the null check, so the first binding is final.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is filled by callers such as newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject with objectContext.set just before they construct a proxy,
        // and cleared right after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the caller stored this class's FavoriteColumnInfo in the context; each
        // caller in this class passes realm.getSchema().getColumnInfo(Favorite.class) or the
        // columnInfo it was given for Favorite.
        this.columnInfo = (FavoriteColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Favorite>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The callers in this class pass false here, so any setter that runs during construction
        // returns at once without touching the existing row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of link fields that the construction-time link setters must leave alone; the
        // callers in this class pass an empty list, and the JSON path passes the link names that
        // appear in the input through createObjectInternal.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key column; the long cast is a no-op kept for the uniform getter shape
     * that the cast warning suppression covers.
     */
    @SuppressWarnings("cast")
    public long realmGet$favoriteId() {
        // Each getter runs this check first, so reading through a proxy on a realm that can no
        // longer be used fails here, before any row access.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.favoriteIdColKey);
    }

    /**
     * The primary key is fixed once the row exists. During construction the value is dropped
     * silently; after construction any call throws, even when the new value equals the stored one.
     */
    public void realmSet$favoriteId(long value) {
        // The row was already created with its key, for example by createObjectInternal or by
        // OsObjectBuilder, so a default key coming from the model's own initialisation must not
        // replace it.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after creation.
        proxyState.getRealm$realm().checkIfValid();
        // Reached only once construction is finished and the realm check has passed, so a caller
        // who needs another key must create a new object with that key.
        throw new RealmException("Primary key field 'favoriteId' cannot be changed after object was created.");
    }

    /**
     * Integer columns hold a long; this field is an int in the model, so the stored value is
     * narrowed with a cast on the way out. Values written through this class's int setters and int
     * JSON reads fit, so they come back unchanged.
     */
    public int realmGet$fromLanguageId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.fromLanguageIdColKey);
    }

    /**
     * Setter pattern shared by every scalar field. During construction, if the context did not
     * accept default values, the write is skipped; otherwise it goes through the row's table with
     * a trailing true that marks it as a default value. After construction the realm is checked
     * and the value goes straight to the row.
     */
    public void realmSet$fromLanguageId(int value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false (as in copyOrUpdate and createOrUpdateUsingJsonObject
            // when they bind to an existing row), the model's field initialisers cannot overwrite
            // values already stored in that row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The table is addressed by the row's object key together with the column key; the
            // final true marks the value as a default rather than an explicit user write.
            row.getTable().setLong(columnInfo.fromLanguageIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // An int value widens to long without loss, so every int the caller passes is stored
        // exactly.
        proxyState.getRow$realm().setLong(columnInfo.fromLanguageIdColKey, value);
    }

    /**
     * Same int-from-long read as fromLanguageId; this column is also required in the schema, so it
     * never holds null.
     */
    public int realmGet$toLanguageId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.toLanguageIdColKey);
    }

    /**
     * Follows the scalar setter pattern described for fromLanguageId, writing the toLanguageId
     * column instead.
     */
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
        proxyState.getRow$realm().setLong(columnInfo.toLanguageIdColKey, value);
    }

    /**
     * Optional string column; a stored null comes back as a Java null, which toString shows as the
     * text null.
     */
    public String realmGet$originalPhrase() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.originalPhraseColKey);
    }

    /**
     * String setter with null handling on both paths: a null value becomes setNull on the column,
     * and anything else is written as a string. The schema marks this column as not required,
     * which is what allows the null.
     */
    public void realmSet$originalPhrase(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Checked before setString because a null has to be written as an explicit column null
            // rather than passed as a string argument.
            if (value == null) {
                row.getTable().setNull(columnInfo.originalPhraseColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.originalPhraseColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction the same null split applies, but the write goes to the row directly,
        // and only once checkIfValid has passed.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.originalPhraseColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.originalPhraseColKey, value);
    }

    /**
     * Optional string column read the same way as originalPhrase.
     */
    public String realmGet$translatedPhrase() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.translatedPhraseColKey);
    }

    /**
     * Same null-or-string logic as originalPhrase, aimed at the translatedPhrase column.
     */
    public void realmSet$translatedPhrase(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.translatedPhraseColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.translatedPhraseColKey, row.getObjectKey(), value, true);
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
     * Optional string column; may be null when nothing was ever written to it.
     */
    public String realmGet$reTranslatedPhrase() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.reTranslatedPhraseColKey);
    }

    /**
     * Same null-or-string logic as originalPhrase, aimed at the reTranslatedPhrase column.
     */
    public void realmSet$reTranslatedPhrase(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.reTranslatedPhraseColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.reTranslatedPhraseColKey, row.getObjectKey(), value, true);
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
     * Required integer column narrowed to int on read, like fromLanguageId.
     */
    public int realmGet$cardType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cardTypeColKey);
    }

    /**
     * Scalar int setter; during construction it follows the acceptDefaultValue rule, afterwards it
     * writes directly.
     */
    public void realmSet$cardType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cardTypeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cardTypeColKey, value);
    }

    /**
     * Long field on a long column, so no narrowing takes place; the cast is only there for the
     * uniform getter shape.
     */
    @SuppressWarnings("cast")
    public long realmGet$subCategoryId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.subCategoryIdColKey);
    }

    /**
     * Long setter; the value is stored as given, including negative values and Long.MIN_VALUE.
     */
    public void realmSet$subCategoryId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.subCategoryIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.subCategoryIdColKey, value);
    }

    /**
     * Required long column read without conversion.
     */
    @SuppressWarnings("cast")
    public long realmGet$phraseId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.phraseIdColKey);
    }

    /**
     * Same long setter pattern as subCategoryId, for the phraseId column.
     */
    public void realmSet$phraseId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.phraseIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.phraseIdColKey, value);
    }

    /**
     * Int field on a required integer column, narrowed on read.
     */
    public int realmGet$phraseType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.phraseTypeColKey);
    }

    /**
     * Int setter following the shared construction and default-value rules.
     */
    public void realmSet$phraseType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.phraseTypeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.phraseTypeColKey, value);
    }

    /**
     * Long read of the order column; this is a plain column whose name is the word order, not a
     * sort applied by Realm.
     */
    @SuppressWarnings("cast")
    public long realmGet$order() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.orderColKey);
    }

    /**
     * Long setter for order; the value is stored exactly as given.
     */
    public void realmSet$order(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.orderColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.orderColKey, value);
    }

    /**
     * Long read; this is a plain integer column kept separately from the imageHistory link column.
     */
    @SuppressWarnings("cast")
    public long realmGet$imageHistoryId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.imageHistoryIdColKey);
    }

    /**
     * Writes only the numeric column; the imageHistory link is set separately through
     * realmSet$imageHistory, and this setter does not check that the two agree.
     */
    public void realmSet$imageHistoryId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.imageHistoryIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.imageHistoryIdColKey, value);
    }

    /**
     * Long read of a plain integer column kept separately from the history link column.
     */
    @SuppressWarnings("cast")
    public long realmGet$historyId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.historyIdColKey);
    }

    /**
     * Writes only the numeric column; the history link is changed separately through
     * realmSet$history.
     */
    public void realmSet$historyId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.historyIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.historyIdColKey, value);
    }

    /**
     * Optional string column read like originalPhrase.
     */
    public String realmGet$originalPhraseAll() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.originalPhraseAllColKey);
    }

    /**
     * Null-or-string setter following the originalPhrase pattern.
     */
    public void realmSet$originalPhraseAll(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.originalPhraseAllColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.originalPhraseAllColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.originalPhraseAllColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.originalPhraseAllColKey, value);
    }

    /**
     * Optional string column read like originalPhrase.
     */
    public String realmGet$translatedPhraseAll() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.translatedPhraseAllColKey);
    }

    /**
     * Null-or-string setter following the originalPhrase pattern.
     */
    public void realmSet$translatedPhraseAll(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.translatedPhraseAllColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.translatedPhraseAllColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.translatedPhraseAllColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.translatedPhraseAllColKey, value);
    }

    /**
     * Nullable date column, so the null test must come first; only a non-null cell is read with
     * getDate.
     */
    public Date realmGet$createDate() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null for a cell that holds no date, rather than asking getDate to produce a
        // value for it.
        if (proxyState.getRow$realm().isNull(columnInfo.createDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createDateColKey);
    }

    /**
     * Date setter: null goes to setNull, and any other Date goes to setDate, on both the
     * construction path and the direct path.
     */
    public void realmSet$createDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.createDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createDateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.createDateColKey, value);
    }

    /**
     * Required integer column narrowed to int on read.
     */
    public int realmGet$horizontal() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.horizontalColKey);
    }

    /**
     * Int setter following the shared construction and default-value rules.
     */
    public void realmSet$horizontal(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.horizontalColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.horizontalColKey, value);
    }

    /**
     * Optional binary column; the bytes come from getBinaryByteArray on the row.
     */
    public byte[] realmGet$originalImage() {
        proxyState.getRealm$realm().checkIfValid();
        return (byte[]) proxyState.getRow$realm().getBinaryByteArray(columnInfo.originalImageColKey);
    }

    /**
     * Binary setter: a null array becomes a column null, and any other array is written with
     * setBinaryByteArray.
     */
    public void realmSet$originalImage(byte[] value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.originalImageColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBinaryByteArray(columnInfo.originalImageColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.originalImageColKey);
            return;
        }
        proxyState.getRow$realm().setBinaryByteArray(columnInfo.originalImageColKey, value);
    }

    /**
     * Nullable date column, checked for null before getDate like createDate.
     */
    public Date realmGet$regDateAll() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.regDateAllColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.regDateAllColKey);
    }

    /**
     * Same null-or-date logic as realmSet$createDate, aimed at the regDateAll column.
     */
    public void realmSet$regDateAll(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.regDateAllColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.regDateAllColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.regDateAllColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.regDateAllColKey, value);
    }

    /**
     * Required integer column narrowed to int on read.
     */
    public int realmGet$screenRotate() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.screenRotateColKey);
    }

    /**
     * Int setter following the shared construction and default-value rules.
     */
    public void realmSet$screenRotate(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.screenRotateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.screenRotateColKey, value);
    }

    /**
     * Optional binary column read like originalImage.
     */
    public byte[] realmGet$thumbnail() {
        proxyState.getRealm$realm().checkIfValid();
        return (byte[]) proxyState.getRow$realm().getBinaryByteArray(columnInfo.thumbnailColKey);
    }

    /**
     * Binary setter with the same null handling as realmSet$originalImage.
     */
    public void realmSet$thumbnail(byte[] value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thumbnailColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBinaryByteArray(columnInfo.thumbnailColKey, row.getObjectKey(), value, true);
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
     * Link getter: an empty link returns null; otherwise the target's object key is read and
     * realm.get builds a managed TextPhrase for it.
     */
    public TextPhrase realmGet$textPhrase() {
        proxyState.getRealm$realm().checkIfValid();
        // isNullLink is checked first so that getLink is only called when a target exists.
        if (proxyState.getRow$realm().isNullLink(columnInfo.textPhraseColKey)) {
            return null;
        }
        // The target proxy is created with acceptDefaultValue false and no excluded fields, so
        // making it does not change any of the target's stored values.
        return proxyState.getRealm$realm().get(TextPhrase.class, proxyState.getRow$realm().getLink(columnInfo.textPhraseColKey), false, Collections.<String>emptyList());
    }

    /**
     * Link setter. During construction it honours acceptDefaultValue and the excluded field list,
     * and copies an unmanaged value into the realm first. After construction it expects a value
     * that checkValidObject accepts and links to that value's row.
     */
    public void realmSet$textPhrase(TextPhrase value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Link fields that the JSON import sets itself are listed here, so a default value
            // from the model does not create a linked object that the import would then replace.
            if (proxyState.getExcludeFields$realm().contains("textPhrase")) {
                return;
            }
            // An unmanaged default value is copied in with copyToRealm, so the link points to a
            // real row. The cast means this path expects a Realm rather than another BaseRealm
            // type.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.textPhraseColKey);
                return;
            }
            // Runs before the target's row is read, so a value that fails the check never has its
            // object key used.
            proxyState.checkValidObject(value);
            // Links by the target's object key, with the trailing true marking the write as a
            // default value, like the scalar construction path.
            row.getTable().setLink(columnInfo.textPhraseColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        // After construction there is no automatic copy of unmanaged values; a null clears the
        // link, and any other value goes through checkValidObject before its row key is used.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.textPhraseColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // Stores the target's object key in the link column; the target row itself is not changed.
        proxyState.getRow$realm().setLink(columnInfo.textPhraseColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Same null-then-lookup read as realmGet$textPhrase, returning a managed History.
     */
    public History realmGet$history() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.historyColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(History.class, proxyState.getRow$realm().getLink(columnInfo.historyColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same two-path link logic as realmSet$textPhrase; the excluded field checked during
     * construction is "history".
     */
    public void realmSet$history(History value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("history")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.historyColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.historyColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.historyColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.historyColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Same null-then-lookup read as realmGet$textPhrase, returning a managed ImageHistory.
     */
    public ImageHistory realmGet$imageHistory() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.imageHistoryColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ImageHistory.class, proxyState.getRow$realm().getLink(columnInfo.imageHistoryColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same two-path link logic as realmSet$textPhrase; the excluded field checked during
     * construction is "imageHistory".
     */
    public void realmSet$imageHistory(ImageHistory value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("imageHistory")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.imageHistoryColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.imageHistoryColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.imageHistoryColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.imageHistoryColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Required boolean column read with getBoolean.
     */
    public boolean realmGet$favoriteChecked() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.favoriteCheckedColKey);
    }

    /**
     * Boolean setter following the shared construction and default-value rules, writing with
     * setBoolean.
     */
    public void realmSet$favoriteChecked(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.favoriteCheckedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.favoriteCheckedColKey, value);
    }

    /**
     * Declares the schema this class expects for the "Favorite" table. For addPersistedProperty,
     * the three booleans after the type are primary key, indexed and required; link properties
     * name the target class instead.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 25 persisted properties and 0 computed ones; the first number must equal the count of
        // add calls below and the count passed to the FavoriteColumnInfo constructor.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Favorite",  25, 0);
        // favoriteId is the primary key, indexed and required, which is the column that every
        // findFirstLong and nativeFindFirstInt lookup in this class searches.
        builder.addPersistedProperty("favoriteId", RealmFieldType.INTEGER, true, true, true);
        // Required integer columns like this one cannot hold null, which is why the JSON readers
        // throw when they meet a JSON null for them.
        builder.addPersistedProperty("fromLanguageId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("toLanguageId", RealmFieldType.INTEGER, false, false, true);
        // Not required, so the column can hold null; the setters map a Java null to setNull for
        // these columns.
        builder.addPersistedProperty("originalPhrase", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("translatedPhrase", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("reTranslatedPhrase", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cardType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("subCategoryId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("phraseId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("phraseType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("order", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("imageHistoryId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("historyId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("originalPhraseAll", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("translatedPhraseAll", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("horizontal", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("originalImage", RealmFieldType.BINARY, false, false, false);
        builder.addPersistedProperty("regDateAll", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("screenRotate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("thumbnail", RealmFieldType.BINARY, false, false, false);
        // Single-object link to the TextPhrase table; links have no required flag here and can
        // always be cleared to null.
        builder.addPersistedLinkProperty("textPhrase", RealmFieldType.OBJECT, "TextPhrase");
        builder.addPersistedLinkProperty("history", RealmFieldType.OBJECT, "History");
        builder.addPersistedLinkProperty("imageHistory", RealmFieldType.OBJECT, "ImageHistory");
        // Required boolean, so a JSON null for it is rejected by both JSON readers.
        builder.addPersistedProperty("favoriteChecked", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built once at class initialisation, not a new build on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the given schema info; the schema must contain a "Favorite"
     * object for the lookups in the constructor to succeed.
     */
    public static FavoriteColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FavoriteColumnInfo(schemaInfo);
    }

    /**
     * Internal name of this class's table, the same string used for the schema lookup in
     * FavoriteColumnInfo.
     */
    public static String getSimpleClassName() {
        return "Favorite";
    }

    /**
     * Holds the same internal name as a constant, so it can be used where a compile-time string is
     * needed.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Favorite";
    }

    /**
     * Fills a managed Favorite from a JSON object. With update true and an existing row matching
     * favoriteId, that row is bound and overwritten field by field; otherwise a new row is created
     * with the key from the JSON. Only keys present in the JSON are written, and nested link
     * objects go through their own proxy's version of this method with the same update flag.
     */
    @SuppressWarnings("cast")
    public static Favorite createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
           boolean update)
        throws JSONException {
        // Capacity 3 matches the three link fields, the only names that can be added to this list
        // below.
        final List<String> excludeFields = new ArrayList<String>(3);
        com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxy obj = null;
        // The existing-row lookup only happens in update mode; with update false, a new object is
        // always created.
        if (update) {
            Table table = realm.getTable(Favorite.class);
            final FavoriteColumnInfo columnInfo = (FavoriteColumnInfo) realm.getSchema().getColumnInfo(Favorite.class);
            long pkColumnKey = columnInfo.favoriteIdColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for a missing key and for an explicit null, so in
            // either case rowIndex stays NO_MATCH and the code falls through to creating a new
            // object, where a missing key throws.
            if (!json.isNull("favoriteId")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("favoriteId"));
            }
            // Example: update true, JSON favoriteId 7, and a row with key 7 exists, so obj is
            // bound to that row and the creation branch below is skipped.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false, so constructing the proxy over an existing row
                    // does not let the model's defaults overwrite stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Favorite.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving the row and
                    // realm in the shared context for the next caller.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, when the key is missing or null, or when no row matched;
        // each of these creates a new row.
        if (obj == null) {
            // Link fields present in the JSON are excluded from default handling during creation,
            // because the code below sets them from the JSON anyway.
            if (json.has("textPhrase")) {
                excludeFields.add("textPhrase");
            }
            if (json.has("history")) {
                excludeFields.add("history");
            }
            if (json.has("imageHistory")) {
                excludeFields.add("imageHistory");
            }
            // A key present with a JSON null passes null to createObjectInternal; a missing key
            // throws below.
            if (json.has("favoriteId")) {
                if (json.isNull("favoriteId")) {
                    // The true argument here is the acceptDefaultValue setting, so non-excluded
                    // fields take their model defaults while the new row is built.
                    obj = (io.realm.com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxy) realm.createObjectInternal(Favorite.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxy) realm.createObjectInternal(Favorite.class, json.getLong("favoriteId"), true, excludeFields);
                }
            } else {
                // Thrown before any field is written, so an object with no key in its JSON leaves
                // the realm unchanged by this call.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'favoriteId'.");
            }
        }

        // From here, construction is finished, so every setter call below writes straight to the
        // row; keys absent from the JSON leave their column as it was.
        final com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface objProxy = (com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) obj;
        // For a required column a JSON null throws, but fields already set earlier in this method
        // stay written on the object.
        if (json.has("fromLanguageId")) {
            if (json.isNull("fromLanguageId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fromLanguageId' to null.");
            }
            // getInt converts through org.json's number handling; for example a JSON value 3.9
            // becomes 3, and a numeric string such as "5" becomes 5.
            objProxy.realmSet$fromLanguageId((int) json.getInt("fromLanguageId"));
        }
        if (json.has("toLanguageId")) {
            if (json.isNull("toLanguageId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'toLanguageId' to null.");
            }
            objProxy.realmSet$toLanguageId((int) json.getInt("toLanguageId"));
        }
        // Optional string: an explicit JSON null clears the column, and any other value is read
        // with getString.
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
        // Required int column; like fromLanguageId, a null is rejected and a value is read with
        // getInt.
        if (json.has("cardType")) {
            if (json.isNull("cardType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cardType' to null.");
            }
            objProxy.realmSet$cardType((int) json.getInt("cardType"));
        }
        if (json.has("subCategoryId")) {
            if (json.isNull("subCategoryId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subCategoryId' to null.");
            }
            // Long field, so getLong is used and the value is not narrowed to int.
            objProxy.realmSet$subCategoryId((long) json.getLong("subCategoryId"));
        }
        if (json.has("phraseId")) {
            if (json.isNull("phraseId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'phraseId' to null.");
            }
            objProxy.realmSet$phraseId((long) json.getLong("phraseId"));
        }
        if (json.has("phraseType")) {
            if (json.isNull("phraseType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'phraseType' to null.");
            }
            objProxy.realmSet$phraseType((int) json.getInt("phraseType"));
        }
        if (json.has("order")) {
            if (json.isNull("order")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
            }
            objProxy.realmSet$order((long) json.getLong("order"));
        }
        if (json.has("imageHistoryId")) {
            if (json.isNull("imageHistoryId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imageHistoryId' to null.");
            }
            objProxy.realmSet$imageHistoryId((long) json.getLong("imageHistoryId"));
        }
        if (json.has("historyId")) {
            if (json.isNull("historyId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'historyId' to null.");
            }
            objProxy.realmSet$historyId((long) json.getLong("historyId"));
        }
        if (json.has("originalPhraseAll")) {
            if (json.isNull("originalPhraseAll")) {
                objProxy.realmSet$originalPhraseAll(null);
            } else {
                objProxy.realmSet$originalPhraseAll((String) json.getString("originalPhraseAll"));
            }
        }
        if (json.has("translatedPhraseAll")) {
            if (json.isNull("translatedPhraseAll")) {
                objProxy.realmSet$translatedPhraseAll(null);
            } else {
                objProxy.realmSet$translatedPhraseAll((String) json.getString("translatedPhraseAll"));
            }
        }
        // Dates accept three JSON forms: null clears the column, a string is parsed, and anything
        // else is read as a long count of milliseconds.
        if (json.has("createDate")) {
            if (json.isNull("createDate")) {
                objProxy.realmSet$createDate(null);
            } else {
                // The raw value is fetched once to pick between the string and the numeric form.
                Object timestamp = json.get("createDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$createDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // Example: createDate 1000 becomes new Date(1000), one second after the Unix
                    // epoch.
                    objProxy.realmSet$createDate(new Date(json.getLong("createDate")));
                }
            }
        }
        if (json.has("horizontal")) {
            if (json.isNull("horizontal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'horizontal' to null.");
            }
            objProxy.realmSet$horizontal((int) json.getInt("horizontal"));
        }
        // Binary fields arrive as JSON strings and are turned into bytes by
        // JsonUtils.stringToBytes; null clears the column.
        if (json.has("originalImage")) {
            if (json.isNull("originalImage")) {
                objProxy.realmSet$originalImage(null);
            } else {
                // getString is used even if the JSON value is not a string, since org.json's
                // getString returns the string form of the value.
                objProxy.realmSet$originalImage(JsonUtils.stringToBytes((String) json.getString("originalImage")));
            }
        }
        if (json.has("regDateAll")) {
            if (json.isNull("regDateAll")) {
                objProxy.realmSet$regDateAll(null);
            } else {
                Object timestamp = json.get("regDateAll");
                if (timestamp instanceof String) {
                    objProxy.realmSet$regDateAll(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$regDateAll(new Date(json.getLong("regDateAll")));
                }
            }
        }
        if (json.has("screenRotate")) {
            if (json.isNull("screenRotate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'screenRotate' to null.");
            }
            objProxy.realmSet$screenRotate((int) json.getInt("screenRotate"));
        }
        if (json.has("thumbnail")) {
            if (json.isNull("thumbnail")) {
                objProxy.realmSet$thumbnail(null);
            } else {
                objProxy.realmSet$thumbnail(JsonUtils.stringToBytes((String) json.getString("thumbnail")));
            }
        }
        // Nested objects are handled after all scalar fields; a JSON null clears the link, and an
        // object is imported first and then linked.
        if (json.has("textPhrase")) {
            if (json.isNull("textPhrase")) {
                objProxy.realmSet$textPhrase(null);
            } else {
                // The nested import uses the same realm and update flag, so with update true an
                // existing TextPhrase row with the same key can be reused instead of a new one
                // being created.
                TextPhrase textPhraseObj = com_ixvano_android_voicetranslation_database_entity_TextPhraseRealmProxy.createOrUpdateUsingJsonObject(realm, (JSONObject) json.getJSONObject("textPhrase"), update);
                objProxy.realmSet$textPhrase(textPhraseObj);
            }
        }
        if (json.has("history")) {
            if (json.isNull("history")) {
                objProxy.realmSet$history(null);
            } else {
                History historyObj = com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxy.createOrUpdateUsingJsonObject(realm, (JSONObject) json.getJSONObject("history"), update);
                objProxy.realmSet$history(historyObj);
            }
        }
        if (json.has("imageHistory")) {
            if (json.isNull("imageHistory")) {
                objProxy.realmSet$imageHistory(null);
            } else {
                ImageHistory imageHistoryObj = com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, (JSONObject) json.getJSONObject("imageHistory"), update);
                objProxy.realmSet$imageHistory(imageHistoryObj);
            }
        }
        // Required boolean; getBoolean also accepts the strings "true" and "false" in org.json.
        if (json.has("favoriteChecked")) {
            if (json.isNull("favoriteChecked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'favoriteChecked' to null.");
            }
            objProxy.realmSet$favoriteChecked((boolean) json.getBoolean("favoriteChecked"));
        }
        // Returns the proxy, bound either to the row that was found or to the new one.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged Favorite and copies it into the
     * realm at the end. There is no update mode here, and the favoriteId key must appear somewhere
     * in the object, in any position.
     */
    @SuppressWarnings("cast")
    public static Favorite createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Fields are collected on a plain Favorite, so the setter calls below are the model's own
        // unmanaged setters, not this proxy's row writes.
        final Favorite obj = new Favorite();
        final com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface objProxy = (com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) obj;
        // Consumes the opening brace; the loop below reads name and value pairs until the matching
        // close.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("favoriteId")) {
                // A JSON null is skipped before the throw, so the reader has moved past the value
                // when the exception leaves this method.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'favoriteId' to null.");
                } else {
                    // reader.nextLong reads the key number; a value that is not an integer makes
                    // nextLong throw.
                    objProxy.realmSet$favoriteId((long) reader.nextLong());
                }
                // Set only after the key has been read successfully, so a missing key is caught by
                // the check after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("fromLanguageId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fromLanguageId' to null.");
                } else {
                    // nextInt reads the value; a value outside int range makes nextInt throw
                    // rather than wrap.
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
                // For optional strings, a null is skipped and applied as null, so a later value
                // for the same name in the stream would replace it.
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
            } else if (name.equals("cardType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cardType' to null.");
                } else {
                    objProxy.realmSet$cardType((int) reader.nextInt());
                }
            } else if (name.equals("subCategoryId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'subCategoryId' to null.");
                } else {
                    objProxy.realmSet$subCategoryId((long) reader.nextLong());
                }
            } else if (name.equals("phraseId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'phraseId' to null.");
                } else {
                    objProxy.realmSet$phraseId((long) reader.nextLong());
                }
            } else if (name.equals("phraseType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'phraseType' to null.");
                } else {
                    objProxy.realmSet$phraseType((int) reader.nextInt());
                }
            } else if (name.equals("order")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
                } else {
                    objProxy.realmSet$order((long) reader.nextLong());
                }
            } else if (name.equals("imageHistoryId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'imageHistoryId' to null.");
                } else {
                    objProxy.realmSet$imageHistoryId((long) reader.nextLong());
                }
            } else if (name.equals("historyId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'historyId' to null.");
                } else {
                    objProxy.realmSet$historyId((long) reader.nextLong());
                }
            } else if (name.equals("originalPhraseAll")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$originalPhraseAll(null);
                } else {
                    objProxy.realmSet$originalPhraseAll((String) reader.nextString());
                }
            } else if (name.equals("translatedPhraseAll")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$translatedPhraseAll(null);
                } else {
                    objProxy.realmSet$translatedPhraseAll((String) reader.nextString());
                }
            } else if (name.equals("createDate")) {
                // The reader's peeked token picks how the date is parsed: null, number or string.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$createDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only values of 0 or more are applied; for example -5 is read from the stream
                    // and dropped, leaving the field with whatever the new Favorite holds.
                    if (timestamp > -1) {
                        objProxy.realmSet$createDate(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as text and parsed by JsonUtils.stringToDate.
                    objProxy.realmSet$createDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("horizontal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'horizontal' to null.");
                } else {
                    objProxy.realmSet$horizontal((int) reader.nextInt());
                }
            } else if (name.equals("originalImage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$originalImage(null);
                } else {
                    // Binary values come as strings and are converted by JsonUtils.stringToBytes.
                    objProxy.realmSet$originalImage(JsonUtils.stringToBytes(reader.nextString()));
                }
            } else if (name.equals("regDateAll")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$regDateAll(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$regDateAll(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$regDateAll(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("screenRotate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'screenRotate' to null.");
                } else {
                    objProxy.realmSet$screenRotate((int) reader.nextInt());
                }
            } else if (name.equals("thumbnail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$thumbnail(null);
                } else {
                    objProxy.realmSet$thumbnail(JsonUtils.stringToBytes(reader.nextString()));
                }
            } else if (name.equals("textPhrase")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$textPhrase(null);
                } else {
                    // The linked proxy's method copies its object into the realm, so the
                    // TextPhrase is written before this Favorite and the value linked here is
                    // already managed.
                    TextPhrase textPhraseObj = com_ixvano_android_voicetranslation_database_entity_TextPhraseRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$textPhrase(textPhraseObj);
                }
            } else if (name.equals("history")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$history(null);
                } else {
                    History historyObj = com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$history(historyObj);
                }
            } else if (name.equals("imageHistory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$imageHistory(null);
                } else {
                    ImageHistory imageHistoryObj = com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$imageHistory(imageHistoryObj);
                }
            } else if (name.equals("favoriteChecked")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'favoriteChecked' to null.");
                } else {
                    objProxy.realmSet$favoriteChecked((boolean) reader.nextBoolean());
                }
            } else {
                // Names not in the schema are skipped with their whole value, including nested
                // objects and arrays.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the reader is left just after this object for the caller.
        reader.endObject();
        // Checked only after the whole object has been read, since the key may appear after other
        // fields.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'favoriteId'.");
        }
        // The managed copy that copyToRealm returns is what the caller gets, not the unmanaged obj
        // built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Makes a proxy bound to an existing row: the context is set, the constructor runs (picking
     * the context up through realm$injectObjectContext), and the context is cleared again.
     */
    private static com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue is false and no fields are excluded, so constructing the proxy leaves
        // the row's stored values as they are.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Favorite.class), false, Collections.<String>emptyList());
        io.realm.com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxy obj = new io.realm.com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxy();
        // Clears the shared context so the next proxy construction on this thread does not pick up
        // this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Turns a Favorite into a managed one in this realm. Objects already managed by this realm are
     * returned as they are, cached ones come from the cache, and otherwise update mode with an
     * existing key goes to update while everything else goes to copy.
     */
    public static Favorite copyOrUpdate(Realm realm, FavoriteColumnInfo columnInfo, Favorite object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied or updated as if unmanaged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy existingVersion = (RealmObjectProxy) object;
            // A proxy whose realm is still null is treated like an unmanaged object and copied.
            if (existingVersion.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = existingVersion.realmGet$proxyState().getRealm$realm();
                // Managed objects from a realm on another thread are rejected before any write.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this realm, so nothing is
                // copied and the very same instance is returned.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed proxies already made for them in this
        // operation, so a shared or circular reference resolves to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Favorite) cachedRealmObject;
        }

        com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxy realmObject = null;
        // canUpdate drops to false when no row has the object's key, so the call then creates a
        // new row through copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Favorite.class);
            long pkColumnKey = columnInfo.favoriteIdColKey;
            // Looks up the object's primary key value in the favoriteId column; for example key 42
            // finds the row holding 42, or NO_MATCH.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) object).realmGet$favoriteId());
            // No match: the object is new to this realm, so copy is used even in update mode.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Binds a proxy to the found row without accepting default values, so the row
                    // keeps its stored values until update overwrites them.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxy();
                    // Cached before update runs, so links that lead back to this object reuse this
                    // proxy instead of copying it again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update writes every field of the source onto the existing row; copy creates a new row;
        // both return a managed Favorite.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding the source's values. Scalar fields are given to one
     * OsObjectBuilder and the row is created; link fields are set one by one on the new proxy
     * afterwards.
     */
    public static Favorite copy(Realm realm, FavoriteColumnInfo columnInfo, Favorite newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Lets copy be called directly and still return the proxy made earlier in the same
        // operation for this source object.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Favorite) cachedRealmObject;
        }

        // The source may be unmanaged or managed by another realm; in both cases its values are
        // read through the proxy interface getters.
        com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface unmanagedSource = (com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) newObject;

        Table table = realm.getTable(Favorite.class);
        // The flags passed in from the caller go to the builder and shape how the row is written.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.favoriteIdColKey, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) unmanagedSource).realmGet$favoriteId());
        // Values are read from the source in column order; nulls for optional strings, dates and
        // binaries are passed to the builder as they are.
        builder.addInteger(columnInfo.fromLanguageIdColKey, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) unmanagedSource).realmGet$fromLanguageId());
        builder.addInteger(columnInfo.toLanguageIdColKey, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) unmanagedSource).realmGet$toLanguageId());
        builder.addString(columnInfo.originalPhraseColKey, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) unmanagedSource).realmGet$originalPhrase());
        builder.addString(columnInfo.translatedPhraseColKey, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) unmanagedSource).realmGet$translatedPhrase());
        builder.addString(columnInfo.reTranslatedPhraseColKey, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) unmanagedSource).realmGet$reTranslatedPhrase());
        builder.addInteger(columnInfo.cardTypeColKey, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) unmanagedSource).realmGet$cardType());
        builder.addInteger(columnInfo.subCategoryIdColKey, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) unmanagedSource).realmGet$subCategoryId());
        builder.addInteger(columnInfo.phraseIdColKey, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) unmanagedSource).realmGet$phraseId());
        builder.addInteger(columnInfo.phraseTypeColKey, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) unmanagedSource).realmGet$phraseType());
        builder.addInteger(columnInfo.orderColKey, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) unmanagedSource).realmGet$order());
        builder.addInteger(columnInfo.imageHistoryIdColKey, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) unmanagedSource).realmGet$imageHistoryId());
        builder.addInteger(columnInfo.historyIdColKey, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) unmanagedSource).realmGet$historyId());
        builder.addString(columnInfo.originalPhraseAllColKey, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) unmanagedSource).realmGet$originalPhraseAll());
        builder.addString(columnInfo.translatedPhraseAllColKey, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) unmanagedSource).realmGet$translatedPhraseAll());
        builder.addDate(columnInfo.createDateColKey, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) unmanagedSource).realmGet$createDate());
        builder.addInteger(columnInfo.horizontalColKey, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) unmanagedSource).realmGet$horizontal());
        builder.addByteArray(columnInfo.originalImageColKey, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) unmanagedSource).realmGet$originalImage());
        builder.addDate(columnInfo.regDateAllColKey, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) unmanagedSource).realmGet$regDateAll());
        builder.addInteger(columnInfo.screenRotateColKey, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) unmanagedSource).realmGet$screenRotate());
        builder.addByteArray(columnInfo.thumbnailColKey, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) unmanagedSource).realmGet$thumbnail());
        builder.addBoolean(columnInfo.favoriteCheckedColKey, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) unmanagedSource).realmGet$favoriteChecked());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The new proxy is bound to the created row through the set, construct and clear sequence
        // of newProxyInstance.
        io.realm.com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, so any later reference to the same source during this copy
        // resolves to this proxy.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        TextPhrase textPhraseObj = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) unmanagedSource).realmGet$textPhrase();
        // A null link on the source is written as a cleared link on the copy.
        if (textPhraseObj == null) {
            realmObjectCopy.realmSet$textPhrase(null);
        } else {
            // A cached TextPhrase means it was already copied or updated during this operation, so
            // it is linked again rather than copied twice.
            TextPhrase cachetextPhrase = (TextPhrase) cache.get(textPhraseObj);
            if (cachetextPhrase != null) {
                realmObjectCopy.realmSet$textPhrase(cachetextPhrase);
            } else {
                // Otherwise the linked object goes through the TextPhrase proxy's copyOrUpdate
                // with the same update flag, cache and flags, and the managed result is linked.
                realmObjectCopy.realmSet$textPhrase(com_ixvano_android_voicetranslation_database_entity_TextPhraseRealmProxy.copyOrUpdate(realm, (com_ixvano_android_voicetranslation_database_entity_TextPhraseRealmProxy.TextPhraseColumnInfo) realm.getSchema().getColumnInfo(TextPhrase.class), textPhraseObj, update, cache, flags));
            }
        }

        // History link handled exactly like textPhrase: null clears it, a cached copy is reused,
        // and anything else is copied or updated first.
        History historyObj = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) unmanagedSource).realmGet$history();
        if (historyObj == null) {
            realmObjectCopy.realmSet$history(null);
        } else {
            History cachehistory = (History) cache.get(historyObj);
            if (cachehistory != null) {
                realmObjectCopy.realmSet$history(cachehistory);
            } else {
                realmObjectCopy.realmSet$history(com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxy.copyOrUpdate(realm, (com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxy.HistoryColumnInfo) realm.getSchema().getColumnInfo(History.class), historyObj, update, cache, flags));
            }
        }

        // ImageHistory link handled the same way as the other two links.
        ImageHistory imageHistoryObj = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) unmanagedSource).realmGet$imageHistory();
        if (imageHistoryObj == null) {
            realmObjectCopy.realmSet$imageHistory(null);
        } else {
            ImageHistory cacheimageHistory = (ImageHistory) cache.get(imageHistoryObj);
            if (cacheimageHistory != null) {
                realmObjectCopy.realmSet$imageHistory(cacheimageHistory);
            } else {
                realmObjectCopy.realmSet$imageHistory(com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxy.copyOrUpdate(realm, (com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxy.ImageHistoryColumnInfo) realm.getSchema().getColumnInfo(ImageHistory.class), imageHistoryObj, update, cache, flags));
            }
        }

        // Returns the proxy bound to the new row, with scalar fields and links all set.
        return realmObjectCopy;
    }

    /**
     * Writes one Favorite straight to the table without creating proxies and returns its object
     * key. An existing row with the same primary key throws, null optional fields are left
     * unwritten, and linked objects are inserted with this method of their own proxy unless the
     * cache already has them.
     */
    public static long insert(Realm realm, Favorite object, Map<RealmModel,Long> cache) {
        // Same-realm managed objects are not written again; their object key is returned as it
        // stands, and nothing is added to the cache.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        // The native table pointer and column info are fetched once and used for every field write
        // below.
        Table table = realm.getTable(Favorite.class);
        long tableNativePtr = table.getNativePtr();
        FavoriteColumnInfo columnInfo = (FavoriteColumnInfo) realm.getSchema().getColumnInfo(Favorite.class);
        long pkColumnKey = columnInfo.favoriteIdColKey;
        long rowIndex = Table.NO_MATCH;
        // The long key is boxed into an Object here and passed as is to
        // throwDuplicatePrimaryKeyException if a row already holds it.
        Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) object).realmGet$favoriteId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) object).realmGet$favoriteId());
        }
        // Example: key 42 with no row holding 42 creates one; if row 42 exists, the else branch
        // throws instead of overwriting it.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) object).realmGet$favoriteId());
        } else {
            // Throws, so insert never changes an existing row; insertOrUpdate is the variant that
            // writes over one.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before links are written, so a link chain that comes back to this object finds
        // its key in the cache.
        cache.put(object, rowIndex);
        // The trailing false on these native writes marks them as non-default writes.
        Table.nativeSetLong(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$fromLanguageId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$toLanguageId(), false);
        String realmGet$originalPhrase = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$originalPhrase();
        // Null optional values are skipped rather than written as null, which is enough on a newly
        // created row.
        if (realmGet$originalPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalPhraseColKey, rowIndex, realmGet$originalPhrase, false);
        }
        String realmGet$translatedPhrase = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$translatedPhrase();
        if (realmGet$translatedPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, realmGet$translatedPhrase, false);
        }
        String realmGet$reTranslatedPhrase = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$reTranslatedPhrase();
        if (realmGet$reTranslatedPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reTranslatedPhraseColKey, rowIndex, realmGet$reTranslatedPhrase, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cardTypeColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$cardType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.subCategoryIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$subCategoryId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.phraseIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$phraseId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.phraseTypeColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$phraseType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$order(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.imageHistoryIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$imageHistoryId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.historyIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$historyId(), false);
        String realmGet$originalPhraseAll = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$originalPhraseAll();
        if (realmGet$originalPhraseAll != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalPhraseAllColKey, rowIndex, realmGet$originalPhraseAll, false);
        }
        String realmGet$translatedPhraseAll = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$translatedPhraseAll();
        if (realmGet$translatedPhraseAll != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseAllColKey, rowIndex, realmGet$translatedPhraseAll, false);
        }
        Date realmGet$createDate = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$createDate();
        if (realmGet$createDate != null) {
            // Dates are stored through their millisecond value from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createDateColKey, rowIndex, realmGet$createDate.getTime(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.horizontalColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$horizontal(), false);
        byte[] realmGet$originalImage = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$originalImage();
        if (realmGet$originalImage != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.originalImageColKey, rowIndex, realmGet$originalImage, false);
        }
        Date realmGet$regDateAll = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$regDateAll();
        if (realmGet$regDateAll != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.regDateAllColKey, rowIndex, realmGet$regDateAll.getTime(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.screenRotateColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$screenRotate(), false);
        byte[] realmGet$thumbnail = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$thumbnail();
        if (realmGet$thumbnail != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.thumbnailColKey, rowIndex, realmGet$thumbnail, false);
        }

        TextPhrase textPhraseObj = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) object).realmGet$textPhrase();
        // A null link is left unwritten on the new row; a non-null one is linked by its object
        // key.
        if (textPhraseObj != null) {
            Long cacheTextPhrase = cache.get(textPhraseObj);
            if (cacheTextPhrase == null) {
                // Inserts the linked TextPhrase with the same cache; its own key handling decides
                // whether it is created or rejected as a duplicate.
                cacheTextPhrase = com_ixvano_android_voicetranslation_database_entity_TextPhraseRealmProxy.insert(realm, textPhraseObj, cache);
            }
            // Links by the object key found in the cache or returned by the insert above.
            Table.nativeSetLink(tableNativePtr, columnInfo.textPhraseColKey, rowIndex, cacheTextPhrase, false);
        }

        History historyObj = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) object).realmGet$history();
        if (historyObj != null) {
            Long cacheHistory = cache.get(historyObj);
            if (cacheHistory == null) {
                cacheHistory = com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxy.insert(realm, historyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.historyColKey, rowIndex, cacheHistory, false);
        }

        ImageHistory imageHistoryObj = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) object).realmGet$imageHistory();
        if (imageHistoryObj != null) {
            Long cacheImageHistory = cache.get(imageHistoryObj);
            if (cacheImageHistory == null) {
                cacheImageHistory = com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxy.insert(realm, imageHistoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.imageHistoryColKey, rowIndex, cacheImageHistory, false);
        }
        // favoriteChecked is written last, after the links, and is never null since it is a
        // boolean.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.favoriteCheckedColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$favoriteChecked(), false);
        // The value named rowIndex is the object key of the new row, returned to the caller.
        return rowIndex;
    }

    /**
     * Bulk form of insert: table, pointer and column info are resolved once, and each object not
     * yet in the cache goes through the same key check, duplicate throw, scalar writes and link
     * inserts as the single-object version.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Favorite.class);
        long tableNativePtr = table.getNativePtr();
        FavoriteColumnInfo columnInfo = (FavoriteColumnInfo) realm.getSchema().getColumnInfo(Favorite.class);
        long pkColumnKey = columnInfo.favoriteIdColKey;
        Favorite object = null;
        // The loop stops at the first duplicate key, leaving the objects already inserted in
        // place.
        while (objects.hasNext()) {
            object = (Favorite) objects.next();
            // Objects already in the cache, for example the same instance appearing twice in the
            // iterator or reached earlier as a link, are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    // Same-realm managed objects are recorded with their own key and skipped, so
                    // later links to them resolve through the cache.
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) object).realmGet$favoriteId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) object).realmGet$favoriteId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) object).realmGet$favoriteId());
                } else {
                    // A primary key that already exists stops the whole batch with this exception.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before links, as in the single insert, so cycles inside the batch resolve
                // to this row.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$fromLanguageId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$toLanguageId(), false);
                String realmGet$originalPhrase = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$originalPhrase();
                if (realmGet$originalPhrase != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originalPhraseColKey, rowIndex, realmGet$originalPhrase, false);
                }
                String realmGet$translatedPhrase = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$translatedPhrase();
                if (realmGet$translatedPhrase != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, realmGet$translatedPhrase, false);
                }
                String realmGet$reTranslatedPhrase = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$reTranslatedPhrase();
                if (realmGet$reTranslatedPhrase != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reTranslatedPhraseColKey, rowIndex, realmGet$reTranslatedPhrase, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cardTypeColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$cardType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.subCategoryIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$subCategoryId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.phraseIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$phraseId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.phraseTypeColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$phraseType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$order(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.imageHistoryIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$imageHistoryId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.historyIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$historyId(), false);
                String realmGet$originalPhraseAll = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$originalPhraseAll();
                if (realmGet$originalPhraseAll != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originalPhraseAllColKey, rowIndex, realmGet$originalPhraseAll, false);
                }
                String realmGet$translatedPhraseAll = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$translatedPhraseAll();
                if (realmGet$translatedPhraseAll != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseAllColKey, rowIndex, realmGet$translatedPhraseAll, false);
                }
                Date realmGet$createDate = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$createDate();
                if (realmGet$createDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createDateColKey, rowIndex, realmGet$createDate.getTime(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.horizontalColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$horizontal(), false);
                byte[] realmGet$originalImage = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$originalImage();
                if (realmGet$originalImage != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.originalImageColKey, rowIndex, realmGet$originalImage, false);
                }
                Date realmGet$regDateAll = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$regDateAll();
                if (realmGet$regDateAll != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.regDateAllColKey, rowIndex, realmGet$regDateAll.getTime(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.screenRotateColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$screenRotate(), false);
                byte[] realmGet$thumbnail = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$thumbnail();
                if (realmGet$thumbnail != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.thumbnailColKey, rowIndex, realmGet$thumbnail, false);
                }

                TextPhrase textPhraseObj = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) object).realmGet$textPhrase();
                if (textPhraseObj != null) {
                    Long cacheTextPhrase = cache.get(textPhraseObj);
                    if (cacheTextPhrase == null) {
                        cacheTextPhrase = com_ixvano_android_voicetranslation_database_entity_TextPhraseRealmProxy.insert(realm, textPhraseObj, cache);
                    }
                    // Links in the batch loop are written through the Table wrapper's setLink
                    // rather than the native call; both take the column key, the object key and
                    // the target key.
                    table.setLink(columnInfo.textPhraseColKey, rowIndex, cacheTextPhrase, false);
                }

                History historyObj = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) object).realmGet$history();
                if (historyObj != null) {
                    Long cacheHistory = cache.get(historyObj);
                    if (cacheHistory == null) {
                        cacheHistory = com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxy.insert(realm, historyObj, cache);
                    }
                    table.setLink(columnInfo.historyColKey, rowIndex, cacheHistory, false);
                }

                ImageHistory imageHistoryObj = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) object).realmGet$imageHistory();
                if (imageHistoryObj != null) {
                    Long cacheImageHistory = cache.get(imageHistoryObj);
                    if (cacheImageHistory == null) {
                        cacheImageHistory = com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxy.insert(realm, imageHistoryObj, cache);
                    }
                    table.setLink(columnInfo.imageHistoryColKey, rowIndex, cacheImageHistory, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.favoriteCheckedColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$favoriteChecked(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same primary key is reused and every column is
     * overwritten. Nulls are written explicitly and null links are cleared, so the row ends up
     * matching the object exactly, with no leftover values.
     */
    public static long insertOrUpdate(Realm realm, Favorite object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // Same-realm managed objects return their key without any write, as in insert.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Favorite.class);
        long tableNativePtr = table.getNativePtr();
        FavoriteColumnInfo columnInfo = (FavoriteColumnInfo) realm.getSchema().getColumnInfo(Favorite.class);
        long pkColumnKey = columnInfo.favoriteIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) object).realmGet$favoriteId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) object).realmGet$favoriteId());
        }
        // Only a missing key creates a row; a found row is kept, and there is no duplicate check.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) object).realmGet$favoriteId());
        }
        // Cached before links so that circular references find this key instead of writing the
        // object again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$fromLanguageId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$toLanguageId(), false);
        String realmGet$originalPhrase = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$originalPhrase();
        if (realmGet$originalPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalPhraseColKey, rowIndex, realmGet$originalPhrase, false);
        } else {
            // On an existing row an old string would otherwise remain, so null is written
            // explicitly here, unlike in insert.
            Table.nativeSetNull(tableNativePtr, columnInfo.originalPhraseColKey, rowIndex, false);
        }
        String realmGet$translatedPhrase = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$translatedPhrase();
        if (realmGet$translatedPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, realmGet$translatedPhrase, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, false);
        }
        String realmGet$reTranslatedPhrase = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$reTranslatedPhrase();
        if (realmGet$reTranslatedPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reTranslatedPhraseColKey, rowIndex, realmGet$reTranslatedPhrase, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reTranslatedPhraseColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cardTypeColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$cardType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.subCategoryIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$subCategoryId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.phraseIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$phraseId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.phraseTypeColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$phraseType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$order(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.imageHistoryIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$imageHistoryId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.historyIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$historyId(), false);
        String realmGet$originalPhraseAll = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$originalPhraseAll();
        if (realmGet$originalPhraseAll != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalPhraseAllColKey, rowIndex, realmGet$originalPhraseAll, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originalPhraseAllColKey, rowIndex, false);
        }
        String realmGet$translatedPhraseAll = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$translatedPhraseAll();
        if (realmGet$translatedPhraseAll != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseAllColKey, rowIndex, realmGet$translatedPhraseAll, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.translatedPhraseAllColKey, rowIndex, false);
        }
        Date realmGet$createDate = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$createDate();
        if (realmGet$createDate != null) {
            // Example: an existing row with a createDate and a source with null createDate ends up
            // with a null in that column.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createDateColKey, rowIndex, realmGet$createDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createDateColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.horizontalColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$horizontal(), false);
        byte[] realmGet$originalImage = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$originalImage();
        if (realmGet$originalImage != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.originalImageColKey, rowIndex, realmGet$originalImage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originalImageColKey, rowIndex, false);
        }
        Date realmGet$regDateAll = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$regDateAll();
        if (realmGet$regDateAll != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.regDateAllColKey, rowIndex, realmGet$regDateAll.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.regDateAllColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.screenRotateColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$screenRotate(), false);
        byte[] realmGet$thumbnail = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$thumbnail();
        if (realmGet$thumbnail != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.thumbnailColKey, rowIndex, realmGet$thumbnail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailColKey, rowIndex, false);
        }

        TextPhrase textPhraseObj = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) object).realmGet$textPhrase();
        if (textPhraseObj != null) {
            Long cacheTextPhrase = cache.get(textPhraseObj);
            if (cacheTextPhrase == null) {
                // Linked objects are written with insertOrUpdate too, so an existing TextPhrase
                // with the same key is overwritten rather than rejected.
                cacheTextPhrase = com_ixvano_android_voicetranslation_database_entity_TextPhraseRealmProxy.insertOrUpdate(realm, textPhraseObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.textPhraseColKey, rowIndex, cacheTextPhrase, false);
        } else {
            // A null link on the source clears any link the existing row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.textPhraseColKey, rowIndex);
        }

        History historyObj = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) object).realmGet$history();
        if (historyObj != null) {
            Long cacheHistory = cache.get(historyObj);
            if (cacheHistory == null) {
                cacheHistory = com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxy.insertOrUpdate(realm, historyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.historyColKey, rowIndex, cacheHistory, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.historyColKey, rowIndex);
        }

        ImageHistory imageHistoryObj = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) object).realmGet$imageHistory();
        if (imageHistoryObj != null) {
            Long cacheImageHistory = cache.get(imageHistoryObj);
            if (cacheImageHistory == null) {
                cacheImageHistory = com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxy.insertOrUpdate(realm, imageHistoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.imageHistoryColKey, rowIndex, cacheImageHistory, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.imageHistoryColKey, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.favoriteCheckedColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$favoriteChecked(), false);
        // Returns the object key of the created or reused row.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: per object it skips cached entries, records same-realm managed
     * ones, then creates or reuses the row by primary key and overwrites every column, including
     * explicit nulls and cleared links.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Favorite.class);
        long tableNativePtr = table.getNativePtr();
        FavoriteColumnInfo columnInfo = (FavoriteColumnInfo) realm.getSchema().getColumnInfo(Favorite.class);
        long pkColumnKey = columnInfo.favoriteIdColKey;
        Favorite object = null;
        while (objects.hasNext()) {
            object = (Favorite) objects.next();
            // A repeated instance in the iterator is written only once, because its first pass
            // puts it in the cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) object).realmGet$favoriteId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) object).realmGet$favoriteId());
                }
                // Duplicates are not an error here; a matching row is simply written over.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) object).realmGet$favoriteId());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$fromLanguageId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$toLanguageId(), false);
                String realmGet$originalPhrase = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$originalPhrase();
                if (realmGet$originalPhrase != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originalPhraseColKey, rowIndex, realmGet$originalPhrase, false);
                } else {
                    // Explicit null write, so a row reused from earlier data does not keep a stale
                    // string.
                    Table.nativeSetNull(tableNativePtr, columnInfo.originalPhraseColKey, rowIndex, false);
                }
                String realmGet$translatedPhrase = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$translatedPhrase();
                if (realmGet$translatedPhrase != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, realmGet$translatedPhrase, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, false);
                }
                String realmGet$reTranslatedPhrase = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$reTranslatedPhrase();
                if (realmGet$reTranslatedPhrase != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reTranslatedPhraseColKey, rowIndex, realmGet$reTranslatedPhrase, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.reTranslatedPhraseColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cardTypeColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$cardType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.subCategoryIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$subCategoryId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.phraseIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$phraseId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.phraseTypeColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$phraseType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$order(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.imageHistoryIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$imageHistoryId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.historyIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$historyId(), false);
                String realmGet$originalPhraseAll = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$originalPhraseAll();
                if (realmGet$originalPhraseAll != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originalPhraseAllColKey, rowIndex, realmGet$originalPhraseAll, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.originalPhraseAllColKey, rowIndex, false);
                }
                String realmGet$translatedPhraseAll = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$translatedPhraseAll();
                if (realmGet$translatedPhraseAll != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseAllColKey, rowIndex, realmGet$translatedPhraseAll, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.translatedPhraseAllColKey, rowIndex, false);
                }
                Date realmGet$createDate = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$createDate();
                if (realmGet$createDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createDateColKey, rowIndex, realmGet$createDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createDateColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.horizontalColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$horizontal(), false);
                byte[] realmGet$originalImage = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$originalImage();
                if (realmGet$originalImage != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.originalImageColKey, rowIndex, realmGet$originalImage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.originalImageColKey, rowIndex, false);
                }
                Date realmGet$regDateAll = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$regDateAll();
                if (realmGet$regDateAll != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.regDateAllColKey, rowIndex, realmGet$regDateAll.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.regDateAllColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.screenRotateColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$screenRotate(), false);
                byte[] realmGet$thumbnail = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$thumbnail();
                if (realmGet$thumbnail != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.thumbnailColKey, rowIndex, realmGet$thumbnail, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailColKey, rowIndex, false);
                }

                TextPhrase textPhraseObj = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) object).realmGet$textPhrase();
                if (textPhraseObj != null) {
                    Long cacheTextPhrase = cache.get(textPhraseObj);
                    if (cacheTextPhrase == null) {
                        cacheTextPhrase = com_ixvano_android_voicetranslation_database_entity_TextPhraseRealmProxy.insertOrUpdate(realm, textPhraseObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.textPhraseColKey, rowIndex, cacheTextPhrase, false);
                } else {
                    // Clears the link on a reused row when the source has no TextPhrase.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.textPhraseColKey, rowIndex);
                }

                History historyObj = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) object).realmGet$history();
                if (historyObj != null) {
                    Long cacheHistory = cache.get(historyObj);
                    if (cacheHistory == null) {
                        cacheHistory = com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxy.insertOrUpdate(realm, historyObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.historyColKey, rowIndex, cacheHistory, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.historyColKey, rowIndex);
                }

                ImageHistory imageHistoryObj = ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) object).realmGet$imageHistory();
                if (imageHistoryObj != null) {
                    Long cacheImageHistory = cache.get(imageHistoryObj);
                    if (cacheImageHistory == null) {
                        cacheImageHistory = com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxy.insertOrUpdate(realm, imageHistoryObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.imageHistoryColKey, rowIndex, cacheImageHistory, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.imageHistoryColKey, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.favoriteCheckedColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface)object).realmGet$favoriteChecked(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Favorite and of its links up to maxDepth. The cache
     * records, per managed object, the copy made and the smallest depth it was reached at, so
     * shared objects are copied once and a shallower visit can extend the copy's reach.
     */
    public static Favorite createDetachedCopy(Favorite realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0 the Favorite itself is copied at depth 0, but its links are
        // requested at depth 1, which is more than 0, so they come back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Looks up whether this managed object was already copied in this call tree.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Favorite unmanagedObject;
        // First visit: a fresh unmanaged Favorite is cached together with the current depth before
        // its fields are filled, so cycles back to it end at the cache.
        if (cachedObject == null) {
            unmanagedObject = new Favorite();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A visit at the same depth or deeper adds nothing, because the earlier copy
                // already reaches at least as far.
                return (Favorite) cachedObject.object;
            }
            // A shallower visit refills the same instance, so any references already holding it
            // also get the deeper links.
            unmanagedObject = (Favorite) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface unmanagedCopy = (com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) unmanagedObject;
        com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface realmSource = (com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) realmObject;
        // The target is an unmanaged Favorite, so these setters are the model's own; they keep the
        // primary key rather than throwing like the proxy's setter.
        unmanagedCopy.realmSet$favoriteId(realmSource.realmGet$favoriteId());
        unmanagedCopy.realmSet$fromLanguageId(realmSource.realmGet$fromLanguageId());
        unmanagedCopy.realmSet$toLanguageId(realmSource.realmGet$toLanguageId());
        unmanagedCopy.realmSet$originalPhrase(realmSource.realmGet$originalPhrase());
        unmanagedCopy.realmSet$translatedPhrase(realmSource.realmGet$translatedPhrase());
        unmanagedCopy.realmSet$reTranslatedPhrase(realmSource.realmGet$reTranslatedPhrase());
        unmanagedCopy.realmSet$cardType(realmSource.realmGet$cardType());
        unmanagedCopy.realmSet$subCategoryId(realmSource.realmGet$subCategoryId());
        unmanagedCopy.realmSet$phraseId(realmSource.realmGet$phraseId());
        unmanagedCopy.realmSet$phraseType(realmSource.realmGet$phraseType());
        unmanagedCopy.realmSet$order(realmSource.realmGet$order());
        unmanagedCopy.realmSet$imageHistoryId(realmSource.realmGet$imageHistoryId());
        unmanagedCopy.realmSet$historyId(realmSource.realmGet$historyId());
        unmanagedCopy.realmSet$originalPhraseAll(realmSource.realmGet$originalPhraseAll());
        unmanagedCopy.realmSet$translatedPhraseAll(realmSource.realmGet$translatedPhraseAll());
        unmanagedCopy.realmSet$createDate(realmSource.realmGet$createDate());
        unmanagedCopy.realmSet$horizontal(realmSource.realmGet$horizontal());
        unmanagedCopy.realmSet$originalImage(realmSource.realmGet$originalImage());
        unmanagedCopy.realmSet$regDateAll(realmSource.realmGet$regDateAll());
        unmanagedCopy.realmSet$screenRotate(realmSource.realmGet$screenRotate());
        unmanagedCopy.realmSet$thumbnail(realmSource.realmGet$thumbnail());

        // Deep copy of textPhrase
        unmanagedCopy.realmSet$textPhrase(com_ixvano_android_voicetranslation_database_entity_TextPhraseRealmProxy.createDetachedCopy(realmSource.realmGet$textPhrase(), currentDepth + 1, maxDepth, cache));

        // Deep copy of history
        unmanagedCopy.realmSet$history(com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxy.createDetachedCopy(realmSource.realmGet$history(), currentDepth + 1, maxDepth, cache));

        // Deep copy of imageHistory
        unmanagedCopy.realmSet$imageHistory(com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxy.createDetachedCopy(realmSource.realmGet$imageHistory(), currentDepth + 1, maxDepth, cache));
        // Copied after the links; the order has no effect, since every field is independent on an
        // unmanaged object.
        unmanagedCopy.realmSet$favoriteChecked(realmSource.realmGet$favoriteChecked());
        // Returns the cached instance, which callers reaching this object through other links also
        // share.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with the source's values. All scalar fields and the three links
     * are given to one OsObjectBuilder, which then writes them onto the existing object with
     * updateExistingObject.
     */
    static Favorite update(Realm realm, FavoriteColumnInfo columnInfo, Favorite realmObject, Favorite newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface realmObjectTarget = (com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) realmObject;
        com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface realmObjectSource = (com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface) newObject;
        Table table = realm.getTable(Favorite.class);
        // The caller's flags go to the builder for this write.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key is included; it equals the key of the row that copyOrUpdate found, so
        // the builder addresses that same row.
        builder.addInteger(columnInfo.favoriteIdColKey, realmObjectSource.realmGet$favoriteId());
        builder.addInteger(columnInfo.fromLanguageIdColKey, realmObjectSource.realmGet$fromLanguageId());
        builder.addInteger(columnInfo.toLanguageIdColKey, realmObjectSource.realmGet$toLanguageId());
        builder.addString(columnInfo.originalPhraseColKey, realmObjectSource.realmGet$originalPhrase());
        builder.addString(columnInfo.translatedPhraseColKey, realmObjectSource.realmGet$translatedPhrase());
        builder.addString(columnInfo.reTranslatedPhraseColKey, realmObjectSource.realmGet$reTranslatedPhrase());
        builder.addInteger(columnInfo.cardTypeColKey, realmObjectSource.realmGet$cardType());
        builder.addInteger(columnInfo.subCategoryIdColKey, realmObjectSource.realmGet$subCategoryId());
        builder.addInteger(columnInfo.phraseIdColKey, realmObjectSource.realmGet$phraseId());
        builder.addInteger(columnInfo.phraseTypeColKey, realmObjectSource.realmGet$phraseType());
        builder.addInteger(columnInfo.orderColKey, realmObjectSource.realmGet$order());
        builder.addInteger(columnInfo.imageHistoryIdColKey, realmObjectSource.realmGet$imageHistoryId());
        builder.addInteger(columnInfo.historyIdColKey, realmObjectSource.realmGet$historyId());
        builder.addString(columnInfo.originalPhraseAllColKey, realmObjectSource.realmGet$originalPhraseAll());
        builder.addString(columnInfo.translatedPhraseAllColKey, realmObjectSource.realmGet$translatedPhraseAll());
        builder.addDate(columnInfo.createDateColKey, realmObjectSource.realmGet$createDate());
        builder.addInteger(columnInfo.horizontalColKey, realmObjectSource.realmGet$horizontal());
        builder.addByteArray(columnInfo.originalImageColKey, realmObjectSource.realmGet$originalImage());
        builder.addDate(columnInfo.regDateAllColKey, realmObjectSource.realmGet$regDateAll());
        builder.addInteger(columnInfo.screenRotateColKey, realmObjectSource.realmGet$screenRotate());
        builder.addByteArray(columnInfo.thumbnailColKey, realmObjectSource.realmGet$thumbnail());

        TextPhrase textPhraseObj = realmObjectSource.realmGet$textPhrase();
        if (textPhraseObj == null) {
            // A null link on the source is written as null, which clears any link the existing row
            // had.
            builder.addNull(columnInfo.textPhraseColKey);
        } else {
            TextPhrase cachetextPhrase = (TextPhrase) cache.get(textPhraseObj);
            if (cachetextPhrase != null) {
                builder.addObject(columnInfo.textPhraseColKey, cachetextPhrase);
            } else {
                // Links are copied or updated with update forced to true, so an existing target
                // row with the same key is overwritten, whatever update value the outer call had.
                builder.addObject(columnInfo.textPhraseColKey, com_ixvano_android_voicetranslation_database_entity_TextPhraseRealmProxy.copyOrUpdate(realm, (com_ixvano_android_voicetranslation_database_entity_TextPhraseRealmProxy.TextPhraseColumnInfo) realm.getSchema().getColumnInfo(TextPhrase.class), textPhraseObj, true, cache, flags));
            }
        }

        History historyObj = realmObjectSource.realmGet$history();
        if (historyObj == null) {
            builder.addNull(columnInfo.historyColKey);
        } else {
            History cachehistory = (History) cache.get(historyObj);
            if (cachehistory != null) {
                builder.addObject(columnInfo.historyColKey, cachehistory);
            } else {
                builder.addObject(columnInfo.historyColKey, com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxy.copyOrUpdate(realm, (com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxy.HistoryColumnInfo) realm.getSchema().getColumnInfo(History.class), historyObj, true, cache, flags));
            }
        }

        ImageHistory imageHistoryObj = realmObjectSource.realmGet$imageHistory();
        if (imageHistoryObj == null) {
            builder.addNull(columnInfo.imageHistoryColKey);
        } else {
            ImageHistory cacheimageHistory = (ImageHistory) cache.get(imageHistoryObj);
            if (cacheimageHistory != null) {
                builder.addObject(columnInfo.imageHistoryColKey, cacheimageHistory);
            } else {
                builder.addObject(columnInfo.imageHistoryColKey, com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxy.copyOrUpdate(realm, (com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxy.ImageHistoryColumnInfo) realm.getSchema().getColumnInfo(ImageHistory.class), imageHistoryObj, true, cache, flags));
            }
        }
        // The last field is added before the single update write below, so all columns change in
        // one builder call.
        builder.addBoolean(columnInfo.favoriteCheckedColKey, realmObjectSource.realmGet$favoriteChecked());

        // Writes the collected values onto the existing object.
        builder.updateExistingObject();
        // Returns the proxy that copyOrUpdate bound to the row, now holding the new values.
        return realmObject;
    }

    /**
     * Text form for debugging: each field as {name:value} inside "Favorite = proxy[...]", with
     * nulls as the text null.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first so that an object whose row is gone returns a marker instead of failing in
        // a getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Every getter below calls checkIfValid, so this method also runs that check for each
        // field it reads.
        StringBuilder stringBuilder = new StringBuilder("Favorite = proxy[");
        stringBuilder.append("{favoriteId:");
        stringBuilder.append(realmGet$favoriteId());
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
        // A null string prints as null; the getter is called twice, once for the test and once for
        // the value.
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
        stringBuilder.append("{cardType:");
        stringBuilder.append(realmGet$cardType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subCategoryId:");
        stringBuilder.append(realmGet$subCategoryId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phraseId:");
        stringBuilder.append(realmGet$phraseId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phraseType:");
        stringBuilder.append(realmGet$phraseType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order:");
        stringBuilder.append(realmGet$order());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageHistoryId:");
        stringBuilder.append(realmGet$imageHistoryId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{historyId:");
        stringBuilder.append(realmGet$historyId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originalPhraseAll:");
        stringBuilder.append(realmGet$originalPhraseAll() != null ? realmGet$originalPhraseAll() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{translatedPhraseAll:");
        stringBuilder.append(realmGet$translatedPhraseAll() != null ? realmGet$translatedPhraseAll() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createDate:");
        stringBuilder.append(realmGet$createDate() != null ? realmGet$createDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{horizontal:");
        stringBuilder.append(realmGet$horizontal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originalImage:");
        // Binary data is summarised by length only; for example a 3-byte image prints as
        // binary(3).
        stringBuilder.append(realmGet$originalImage() == null ? "null" : "binary(" + ((byte[]) realmGet$originalImage()).length + ")");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{regDateAll:");
        stringBuilder.append(realmGet$regDateAll() != null ? realmGet$regDateAll() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{screenRotate:");
        stringBuilder.append(realmGet$screenRotate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnail:");
        stringBuilder.append(realmGet$thumbnail() == null ? "null" : "binary(" + ((byte[]) realmGet$thumbnail()).length + ")");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{textPhrase:");
        // Links show only the target class name or null, so the linked objects' own fields are not
        // read.
        stringBuilder.append(realmGet$textPhrase() != null ? "TextPhrase" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{history:");
        stringBuilder.append(realmGet$history() != null ? "History" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageHistory:");
        stringBuilder.append(realmGet$imageHistory() != null ? "ImageHistory" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{favoriteChecked:");
        stringBuilder.append(realmGet$favoriteChecked());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets the copy and insert helpers read the realm and row of any proxy through the
     * RealmObjectProxy interface.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm file path, the table name and the object key in the usual 17 and 31
     * scheme; equals compares these same three values plus the frozen state and version, so equal
     * proxies always hash alike.
     */
    @Override
    public int hashCode() {
        // A null path or table name adds 0 to the hash rather than throwing.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Example: with hashes p and t and object key 5, the result is 31*(31*(31*17+p)+t)+5, with
        // int overflow wrapping.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR-ing its high and low halves, the same folding
        // as Long.hashCode.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same object key in the same table, in realms
     * with the same path, the same frozen state and the same version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a plain unmanaged Favorite is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxy aFavorite = (com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aFavorite.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Null-safe path comparison: two null paths match, and a null against a non-null path does
        // not.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live view of the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two views at different versions of the same file are not equal, even for the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFavorite.proxyState.getRow$realm().getTable().getName();
        // Null-safe table name comparison, written the same way as the path check.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Object keys are compared last; all earlier checks have already matched the realm and the
        // table.
        if (proxyState.getRow$realm().getObjectKey() != aFavorite.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }
}
