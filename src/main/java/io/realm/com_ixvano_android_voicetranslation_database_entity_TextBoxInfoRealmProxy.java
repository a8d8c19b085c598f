/*
 * Binds the TextBoxInfo model to its Realm table: a proxy instance wraps one database row and
 * routes each realmGet$/realmSet$ accessor through that row, using column keys held in
 * TextBoxInfoColumnInfo. Before constructing a proxy, the static methods here put the realm, row
 * and column info into the thread-local BaseRealm.objectContext, which realm$injectObjectContext
 * reads, and then clear it. The remaining static methods move data into the realm from JSON
 * objects, JSON streams and plain TextBoxInfo instances, finding or creating rows by the
 * textBoxInfoId primary key. createDetachedCopy turns a row back into a plain TextBoxInfo, and
 * equals and hashCode identify a proxy by realm path, table name and object key rather than by
 * field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixvano.android.voicetranslation.database.entity.TextBoxInfo;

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
 * Extends TextBoxInfo so a managed row can be used wherever the model type is expected; every
 * accessor overridden here reads or writes the underlying row instead of Java fields.
 */
@SuppressWarnings("all")
public class com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxy extends TextBoxInfo
    implements RealmObjectProxy, com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface {

    /**
     * Holds the column key of each of the ten persisted fields for one opened schema, so accessors
     * pass a ready key to Row and Table instead of looking columns up by name on every call.
     * Adding a field means adding it both in the schema constructor and in copy(ColumnInfo,
     * ColumnInfo); otherwise copies made through copy(boolean) would not carry its key.
     */
    static final class TextBoxInfoColumnInfo extends ColumnInfo {
        /**
         * Key of the primary key column; copyOrUpdate, the insert methods and JSON import all
         * search this column to match an incoming object to an existing row.
         */
        long textBoxInfoIdColKey;
        long imageHistoryIdColKey;
        long originalPhraseColKey;
        long translatedPhraseColKey;
        long leftColKey;
        long topColKey;
        long rightColKey;
        long bottomColKey;
        long regDateColKey;
        long favoriteIdColKey;

        TextBoxInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // Ten matches the number of addColumnDetails calls below and the property count given
            // to the schema builder in createExpectedObjectSchemaInfo.
            super(10);
            // Looks the stored class up by the internal name "TextBoxInfo", the same name used by
            // the schema builder, getSimpleClassName and ClassNameHelper; a mismatch would leave
            // no schema to read keys from.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TextBoxInfo");
            // Each call pairs the Java field name with the column name in the file (identical for
            // every field here) and returns the key that the accessors and native setters use.
            this.textBoxInfoIdColKey = addColumnDetails("textBoxInfoId", "textBoxInfoId", objectSchemaInfo);
            this.imageHistoryIdColKey = addColumnDetails("imageHistoryId", "imageHistoryId", objectSchemaInfo);
            this.originalPhraseColKey = addColumnDetails("originalPhrase", "originalPhrase", objectSchemaInfo);
            this.translatedPhraseColKey = addColumnDetails("translatedPhrase", "translatedPhrase", objectSchemaInfo);
            this.leftColKey = addColumnDetails("left", "left", objectSchemaInfo);
            this.topColKey = addColumnDetails("top", "top", objectSchemaInfo);
            this.rightColKey = addColumnDetails("right", "right", objectSchemaInfo);
            this.bottomColKey = addColumnDetails("bottom", "bottom", objectSchemaInfo);
            this.regDateColKey = addColumnDetails("regDate", "regDate", objectSchemaInfo);
            this.favoriteIdColKey = addColumnDetails("favoriteId", "favoriteId", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): the superclass receives the mutability flag, and
         * copy(src, this) then fills in the ten keys.
         */
        TextBoxInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TextBoxInfoColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TextBoxInfoColumnInfo src = (TextBoxInfoColumnInfo) rawSrc;
            final TextBoxInfoColumnInfo dst = (TextBoxInfoColumnInfo) rawDst;
            dst.textBoxInfoIdColKey = src.textBoxInfoIdColKey;
            dst.imageHistoryIdColKey = src.imageHistoryIdColKey;
            dst.originalPhraseColKey = src.originalPhraseColKey;
            dst.translatedPhraseColKey = src.translatedPhraseColKey;
            dst.leftColKey = src.leftColKey;
            dst.topColKey = src.topColKey;
            dst.rightColKey = src.rightColKey;
            dst.bottomColKey = src.bottomColKey;
            dst.regDateColKey = src.regDateColKey;
            dst.favoriteIdColKey = src.favoriteIdColKey;
        }
    }

    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the realm this proxy belongs to; within this class it is assigned only in
     * realm$injectObjectContext.
     */
    private TextBoxInfoColumnInfo columnInfo;
    /**
     * Realm, row and construction flags of this proxy; it stays null until
     * realm$injectObjectContext runs, and the accessors dereference it without a null check.
     */
    private ProxyState<TextBoxInfo> proxyState;

    /**
     * The static methods here create proxies this way after filling BaseRealm.objectContext.
     * proxyState has no field initializer, so it must already hold a value when this body runs or
     * setConstructionFinished throws NullPointerException; once construction is marked finished,
     * setters write straight to the row instead of taking the default-value path.
     */
    com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes the method idempotent: a repeated call keeps the state from the first, so clearing
        // the context afterwards does not disturb a proxy that is already set up.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so the caller must fill it on this same thread just before
        // construction; newProxyInstance shows the set, construct, clear order.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TextBoxInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TextBoxInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Every proxy built by this class passes false for acceptDefaultValue and an empty exclude
        // list.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$textBoxInfoId() {
        // Each accessor first checks that the realm is still usable, so a closed or invalid realm
        // fails here before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.textBoxInfoIdColKey);
    }

    @Override
    public void realmSet$textBoxInfoId(long value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key is already set when the row is created
            return;
        }
        // The realm is validated first, so a closed realm reports that problem rather than the
        // primary key error below.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'textBoxInfoId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$imageHistoryId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.imageHistoryIdColKey);
    }

    @Override
    public void realmSet$imageHistoryId(long value) {
        // While the proxy is under construction, a value is written only if the context accepts
        // defaults, and then through Table with the final true marking it as a default value; with
        // acceptDefaultValue false, as for every proxy built here, the value is simply dropped.
        // After construction the value goes straight to the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.imageHistoryIdColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.imageHistoryIdColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$originalPhrase() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.originalPhraseColKey);
    }

    @Override
    public void realmSet$originalPhrase(String value) {
        // Same construction rule as realmSet$imageHistoryId; the column is nullable, so null is
        // stored with setNull instead of being passed to setString.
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
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.originalPhraseColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.originalPhraseColKey, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$translatedPhrase() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.translatedPhraseColKey);
    }

    @Override
    public void realmSet$translatedPhrase(String value) {
        // Mirrors realmSet$originalPhrase for the second nullable string column, including the
        // setNull branch for null.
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
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.translatedPhraseColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.translatedPhraseColKey, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$left() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer and the cast keeps only the low 32 bits; values
        // written through this class come from an int, so they round-trip unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.leftColKey);
    }

    @Override
    public void realmSet$left(int value) {
        // Same construction rule as the other required integer setters; the int widens to long
        // without loss, so, for example, -5 is stored as -5.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.leftColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.leftColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$top() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.topColKey);
    }

    /**
     * Identical in shape to realmSet$left, differing only in the column key used.
     */
    @Override
    public void realmSet$top(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.topColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.topColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$right() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.rightColKey);
    }

    @Override
    public void realmSet$right(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.rightColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.rightColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$bottom() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.bottomColKey);
    }

    @Override
    public void realmSet$bottom(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.bottomColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.bottomColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$regDate() {
        proxyState.getRealm$realm().checkIfValid();
        // regDate is nullable, so the null check runs first and getDate is reached only for a cell
        // that holds a value.
        if (proxyState.getRow$realm().isNull(columnInfo.regDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.regDateColKey);
    }

    @Override
    public void realmSet$regDate(Date value) {
        // Same construction rule as the string setters; a null Date clears the column with
        // setNull, anything else is stored with setDate.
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
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.regDateColKey);
            } else {
                proxyState.getRow$realm().setDate(columnInfo.regDateColKey, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$favoriteId() {
        // favoriteId is a required integer column, so this getter never has a null case to handle.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.favoriteIdColKey);
    }

    @Override
    public void realmSet$favoriteId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.favoriteIdColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.favoriteIdColKey, value);
        }
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Ten persisted properties and no computed ones. The three booleans after the type are
        // primary key, indexed and required: only textBoxInfoId is the key and indexed, the
        // integer columns are required, and the two strings plus regDate may hold null, which is
        // why only their setters and JSON paths accept null.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TextBoxInfo", 10, 0);
        builder.addPersistedProperty("textBoxInfoId", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("imageHistoryId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("originalPhrase", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("translatedPhrase", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("left", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("top", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("right", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("bottom", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("regDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("favoriteId", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class initialisation rather than building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Needs the schema of an opened file, since the column keys are read from it rather than fixed
     * in this class.
     */
    public static TextBoxInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TextBoxInfoColumnInfo(schemaInfo);
    }

    /**
     * Must stay equal to the class name given to the schema builder and to TextBoxInfoColumnInfo's
     * lookup.
     */
    public static String getSimpleClassName() {
        return "TextBoxInfo";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TextBoxInfo";
    }

    /**
     * Applies a JSON object to a managed TextBoxInfo. With update true and a non-null
     * textBoxInfoId that matches a row, that row is reused; otherwise a new object is created with
     * the JSON key, and a JSON object without the key throws IllegalArgumentException. After that
     * only keys present in the JSON are written, so absent fields keep their current or initial
     * value. Example: {"textBoxInfoId":7,"left":3} with update true and row 7 present changes only
     * left to 3.
     */
    @SuppressWarnings("cast")
    public static TextBoxInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(TextBoxInfo.class);
            // The key is read from the realm's current schema rather than from a ColumnInfo passed
            // in by the caller.
            long pkColumnKey = ((TextBoxInfoColumnInfo) realm.getSchema().getColumnInfo(TextBoxInfo.class)).textBoxInfoIdColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null key skips the search, so rowIndex stays NO_MATCH and the creation branch
            // below handles the object.
            if (!json.isNull("textBoxInfoId")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("textBoxInfoId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The finally block clears the context even if construction fails, so a later
                // proxy built on this thread cannot pick up this row.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex),
                        realm.getSchema().getColumnInfo(TextBoxInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the key.
        if (obj == null) {
            if (json.has("textBoxInfoId")) {
                if (json.isNull("textBoxInfoId")) {
                    // An explicit JSON null for the key is passed on as a null primary key value.
                    obj = (io.realm.com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxy) realm
                        .createObjectInternal(TextBoxInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxy) realm
                        .createObjectInternal(TextBoxInfo.class, json.getLong("textBoxInfoId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'textBoxInfoId'.");
            }
        }

        // Required columns reject an explicit null with IllegalArgumentException; fields written
        // before the failing key keep their new values, since this method does not undo earlier
        // writes.
        if (json.has("imageHistoryId")) {
            if (json.isNull("imageHistoryId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imageHistoryId' to null.");
            } else {
                ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) obj).realmSet$imageHistoryId((long) json.getLong("imageHistoryId"));
            }
        }
        // Nullable strings accept an explicit JSON null, which clears the column.
        if (json.has("originalPhrase")) {
            if (json.isNull("originalPhrase")) {
                ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) obj).realmSet$originalPhrase(null);
            } else {
                ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) obj).realmSet$originalPhrase((java.lang.String) json.getString("originalPhrase"));
            }
        }
        if (json.has("translatedPhrase")) {
            if (json.isNull("translatedPhrase")) {
                ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) obj).realmSet$translatedPhrase(null);
            } else {
                ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) obj).realmSet$translatedPhrase((java.lang.String) json.getString("translatedPhrase"));
            }
        }
        // getInt reads the JSON value as an int for the 32-bit left field; top, right and bottom
        // below are handled the same way.
        if (json.has("left")) {
            if (json.isNull("left")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'left' to null.");
            } else {
                ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) obj).realmSet$left((int) json.getInt("left"));
            }
        }
        if (json.has("top")) {
            if (json.isNull("top")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'top' to null.");
            } else {
                ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) obj).realmSet$top((int) json.getInt("top"));
            }
        }
        if (json.has("right")) {
            if (json.isNull("right")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'right' to null.");
            } else {
                ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) obj).realmSet$right((int) json.getInt("right"));
            }
        }
        if (json.has("bottom")) {
            if (json.isNull("bottom")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bottom' to null.");
            } else {
                ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) obj).realmSet$bottom((int) json.getInt("bottom"));
            }
        }
        // A date may arrive as a string, parsed with JsonUtils.stringToDate, or as a number taken
        // as milliseconds since the epoch; for example 1000 becomes one second after the epoch.
        if (json.has("regDate")) {
            if (json.isNull("regDate")) {
                ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) obj).realmSet$regDate(null);
            } else {
                Object timestamp = json.get("regDate");
                if (timestamp instanceof String) {
                    ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) obj).realmSet$regDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) obj).realmSet$regDate(new Date(json.getLong("regDate")));
                }
            }
        }
        // favoriteId is required, so like imageHistoryId it accepts a number but rejects an
        // explicit null.
        if (json.has("favoriteId")) {
            if (json.isNull("favoriteId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'favoriteId' to null.");
            } else {
                ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) obj).realmSet$favoriteId((long) json.getLong("favoriteId"));
            }
        }
        return obj;
    }

    /**
     * Reads a JSON stream into a new plain TextBoxInfo and only then copies it into the realm with
     * copyToRealm, so nothing is written until the whole object has been parsed. Unlike
     * createOrUpdateUsingJsonObject, a null textBoxInfoId is rejected outright.
     */
    @SuppressWarnings("cast")
    public static TextBoxInfo createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        TextBoxInfo obj = new TextBoxInfo();
        // Keys may arrive in any order, so whether the primary key appeared can only be judged
        // after the whole object has been read.
        boolean hasTextBoxInfoId = false;

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("textBoxInfoId")) {
                // skipValue consumes the null token before the exception, leaving the reader past
                // that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'textBoxInfoId' to null.");
                } else {
                    ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) obj).realmSet$textBoxInfoId((long) reader.nextLong());
                }
                hasTextBoxInfoId = true;
            } else if (name.equals("imageHistoryId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'imageHistoryId' to null.");
                } else {
                    ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) obj).realmSet$imageHistoryId((long) reader.nextLong());
                }
            } else if (name.equals("originalPhrase")) {
                // Nullable strings take an explicit null: the token is consumed and the field set
                // to null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) obj).realmSet$originalPhrase(null);
                } else {
                    ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) obj).realmSet$originalPhrase((java.lang.String) reader.nextString());
                }
            } else if (name.equals("translatedPhrase")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) obj).realmSet$translatedPhrase(null);
                } else {
                    ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) obj).realmSet$translatedPhrase((java.lang.String) reader.nextString());
                }
            } else if (name.equals("left")) {
                // Required 32-bit fields read with nextInt and reject null, as do top, right and
                // bottom below.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'left' to null.");
                } else {
                    ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) obj).realmSet$left((int) reader.nextInt());
                }
            } else if (name.equals("top")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'top' to null.");
                } else {
                    ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) obj).realmSet$top((int) reader.nextInt());
                }
            } else if (name.equals("right")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'right' to null.");
                } else {
                    ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) obj).realmSet$right((int) reader.nextInt());
                }
            } else if (name.equals("bottom")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bottom' to null.");
                } else {
                    ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) obj).realmSet$bottom((int) reader.nextInt());
                }
            } else if (name.equals("regDate")) {
                // A null token clears regDate; numbers and strings are handled in the branches
                // below.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) obj).realmSet$regDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Numbers are milliseconds since the epoch, but only values above -1 are
                    // stored; a negative number is consumed and regDate keeps whatever the new
                    // object already held. Anything else is parsed as a date string.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) obj).realmSet$regDate(new Date(timestamp));
                    }
                } else {
                    ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) obj).realmSet$regDate((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("favoriteId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'favoriteId' to null.");
                } else {
                    ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) obj).realmSet$favoriteId((long) reader.nextLong());
                }
            } else {
                // Names not in the schema are skipped, so extra JSON keys do not fail the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so a missing key is reported only once the whole object has
        // been consumed.
        if (!hasTextBoxInfoId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'textBoxInfoId'.");
        }
        // The managed copy returned by copyToRealm is what the caller receives, not the plain obj
        // built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy: the thread-local context is filled for
     * realm$injectObjectContext, the proxy is constructed, and the context is cleared so the next
     * proxy on this thread does not inherit this row.
     */
    private static com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TextBoxInfo.class), false, Collections.<String> emptyList());
        io.realm.com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxy obj = new io.realm.com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed TextBoxInfo for object. A live proxy in a realm at the same path is
     * returned as is, and one from another thread throws; frozen proxies and plain objects are
     * copied. The cache maps each source to its managed result, so a source seen again in the same
     * operation yields the same row. With update true and a row whose textBoxInfoId matches, that
     * row is overwritten through update; otherwise copy creates a new row.
     */
    public static TextBoxInfo copyOrUpdate(Realm realm, TextBoxInfoColumnInfo columnInfo, TextBoxInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Live objects are tied to their thread, so they cannot be read here to make a
                // copy.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                // Same thread and same file: the object is already managed by this realm, so no
                // copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source handled earlier in the same operation returns its earlier result instead of a
        // second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TextBoxInfo) cachedRealmObject;
        }

        TextBoxInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(TextBoxInfo.class);
            long pkColumnKey = columnInfo.textBoxInfoIdColKey;
            // The key is read through the interface, so object may be a plain instance or a proxy
            // from another realm.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$textBoxInfoId());
            // No row with this key exists, so the method falls back to creating a new one.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxy();
                    // Cached before update runs, so any further reference to the same source in
                    // this operation resolves to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all ten values of newObject, primary key included, through an
     * OsObjectBuilder configured by flags; a source already in the cache returns its earlier copy
     * instead of adding a second row.
     */
    public static TextBoxInfo copy(Realm realm, TextBoxInfoColumnInfo columnInfo, TextBoxInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TextBoxInfo) cachedRealmObject;
        }

        com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface realmObjectSource = (com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) newObject;

        Table table = realm.getTable(TextBoxInfo.class);
        // The builder collects values by column key and writes them together when createNewObject
        // runs.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.textBoxInfoIdColKey, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) realmObjectSource).realmGet$textBoxInfoId());
        builder.addInteger(columnInfo.imageHistoryIdColKey, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) realmObjectSource).realmGet$imageHistoryId());
        // Null strings, and a null regDate further down, are handed to the builder as null, which
        // the nullable columns accept.
        builder.addString(columnInfo.originalPhraseColKey, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) realmObjectSource).realmGet$originalPhrase());
        builder.addString(columnInfo.translatedPhraseColKey, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) realmObjectSource).realmGet$translatedPhrase());
        builder.addInteger(columnInfo.leftColKey, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) realmObjectSource).realmGet$left());
        builder.addInteger(columnInfo.topColKey, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) realmObjectSource).realmGet$top());
        builder.addInteger(columnInfo.rightColKey, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) realmObjectSource).realmGet$right());
        builder.addInteger(columnInfo.bottomColKey, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) realmObjectSource).realmGet$bottom());
        builder.addDate(columnInfo.regDateColKey, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) realmObjectSource).realmGet$regDate());
        builder.addInteger(columnInfo.favoriteIdColKey, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) realmObjectSource).realmGet$favoriteId());


        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Wraps the new row so the caller gets a managed proxy; caching it lets later references
        // to newObject in this operation reuse it.
        io.realm.com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts object as a new row without returning a proxy, and returns the row's object key. An
     * object already managed by a realm at the same path returns its existing key; an existing row
     * with the same textBoxInfoId raises a duplicate-primary-key exception. Null strings and a
     * null regDate are not written, so those columns keep the new row's initial content.
     */
    public static long insert(Realm realm, TextBoxInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TextBoxInfo.class);
        // The native pointer lets the static Table.native* setters below write by row key without
        // going through a Row object.
        long tableNativePtr = table.getNativePtr();
        TextBoxInfoColumnInfo columnInfo = (TextBoxInfoColumnInfo) realm.getSchema().getColumnInfo(TextBoxInfo.class);
        long pkColumnKey = columnInfo.textBoxInfoIdColKey;
        long rowIndex = Table.NO_MATCH;
        // Boxed so it can be handed to throwDuplicatePrimaryKeyException if a row with this key
        // already exists.
        Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$textBoxInfoId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$textBoxInfoId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey returns the new row's key, which the cache and the setters
            // below use.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$textBoxInfoId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the columns are filled; the cache maps each source object to its row
        // key.
        cache.put(object, rowIndex);
        // The trailing false marks each value as explicitly set rather than as a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.imageHistoryIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$imageHistoryId(), false);
        String realmGet$originalPhrase = ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$originalPhrase();
        if (realmGet$originalPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalPhraseColKey, rowIndex, realmGet$originalPhrase, false);
        }
        String realmGet$translatedPhrase = ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$translatedPhrase();
        if (realmGet$translatedPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, realmGet$translatedPhrase, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.leftColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$left(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.topColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$top(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.rightColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$right(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bottomColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$bottom(), false);
        Date realmGet$regDate = ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$regDate();
        if (realmGet$regDate != null) {
            // Dates are stored as the millisecond value from Date.getTime().
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.regDateColKey, rowIndex, realmGet$regDate.getTime(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.favoriteIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$favoriteId(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, its pointer and the column keys are fetched once for all
     * objects. Objects already in the cache are skipped, so a repeat in the iterator is inserted
     * once, and managed objects from the same file are cached with their existing key. A key clash
     * with an existing row throws and stops the loop, leaving the objects before it inserted.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TextBoxInfo.class);
        long tableNativePtr = table.getNativePtr();
        TextBoxInfoColumnInfo columnInfo = (TextBoxInfoColumnInfo) realm.getSchema().getColumnInfo(TextBoxInfo.class);
        long pkColumnKey = columnInfo.textBoxInfoIdColKey;
        TextBoxInfo object = null;
        while (objects.hasNext()) {
            object = (TextBoxInfo) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$textBoxInfoId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$textBoxInfoId());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$textBoxInfoId());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Caching here also makes later repeats of this object in the iterator take the skip
            // at the top of the loop.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.imageHistoryIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$imageHistoryId(), false);
            String realmGet$originalPhrase = ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$originalPhrase();
            if (realmGet$originalPhrase != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.originalPhraseColKey, rowIndex, realmGet$originalPhrase, false);
            }
            String realmGet$translatedPhrase = ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$translatedPhrase();
            if (realmGet$translatedPhrase != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, realmGet$translatedPhrase, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.leftColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$left(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.topColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$top(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.rightColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$right(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.bottomColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$bottom(), false);
            Date realmGet$regDate = ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$regDate();
            if (realmGet$regDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.regDateColKey, rowIndex, realmGet$regDate.getTime(), false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.favoriteIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$favoriteId(), false);
        }
    }

    /**
     * Like the single insert, but an existing row with the same textBoxInfoId is reused instead of
     * raising an error, and all nine non-key columns are written, nulls included, so the row ends
     * up holding exactly the object's values. Example: if row 7 holds originalPhrase "hi" and
     * object has textBoxInfoId 7 with originalPhrase null, that column becomes null.
     */
    public static long insertOrUpdate(Realm realm, TextBoxInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TextBoxInfo.class);
        long tableNativePtr = table.getNativePtr();
        TextBoxInfoColumnInfo columnInfo = (TextBoxInfoColumnInfo) realm.getSchema().getColumnInfo(TextBoxInfo.class);
        long pkColumnKey = columnInfo.textBoxInfoIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$textBoxInfoId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$textBoxInfoId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only reached when no row has this key; otherwise the found row is overwritten in
            // place.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$textBoxInfoId());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.imageHistoryIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$imageHistoryId(), false);
        String realmGet$originalPhrase = ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$originalPhrase();
        if (realmGet$originalPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalPhraseColKey, rowIndex, realmGet$originalPhrase, false);
        } else {
            // An explicit null is needed so a reused row does not keep its old text.
            Table.nativeSetNull(tableNativePtr, columnInfo.originalPhraseColKey, rowIndex, false);
        }
        String realmGet$translatedPhrase = ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$translatedPhrase();
        if (realmGet$translatedPhrase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, realmGet$translatedPhrase, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.leftColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$left(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.topColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$top(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.rightColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$right(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bottomColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$bottom(), false);
        Date realmGet$regDate = ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$regDate();
        if (realmGet$regDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.regDateColKey, rowIndex, realmGet$regDate.getTime(), false);
        } else {
            // Likewise clears an old date on a reused row when the object has none.
            Table.nativeSetNull(tableNativePtr, columnInfo.regDateColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.favoriteIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$favoriteId(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with lookups fetched once; repeated objects are skipped through
     * the cache and objects already managed in this file keep their row key, so no row is written
     * for them.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TextBoxInfo.class);
        long tableNativePtr = table.getNativePtr();
        TextBoxInfoColumnInfo columnInfo = (TextBoxInfoColumnInfo) realm.getSchema().getColumnInfo(TextBoxInfo.class);
        long pkColumnKey = columnInfo.textBoxInfoIdColKey;
        TextBoxInfo object = null;
        while (objects.hasNext()) {
            object = (TextBoxInfo) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$textBoxInfoId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$textBoxInfoId());
            }
            if (rowIndex == Table.NO_MATCH) {
                // A matching row is reused without error, unlike the batch insert, which throws on
                // a clash.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$textBoxInfoId());
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.imageHistoryIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$imageHistoryId(), false);
            String realmGet$originalPhrase = ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$originalPhrase();
            if (realmGet$originalPhrase != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.originalPhraseColKey, rowIndex, realmGet$originalPhrase, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.originalPhraseColKey, rowIndex, false);
            }
            String realmGet$translatedPhrase = ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$translatedPhrase();
            if (realmGet$translatedPhrase != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, realmGet$translatedPhrase, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.translatedPhraseColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.leftColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$left(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.topColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$top(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.rightColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$right(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.bottomColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$bottom(), false);
            Date realmGet$regDate = ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$regDate();
            if (realmGet$regDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.regDateColKey, rowIndex, realmGet$regDate.getTime(), false);
            } else {
                // Nulls are written here too, so every row in the batch ends up matching its
                // source object.
                Table.nativeSetNull(tableNativePtr, columnInfo.regDateColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.favoriteIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) object).realmGet$favoriteId(), false);
        }
    }

    /**
     * Builds a plain TextBoxInfo holding the row's current values. The cache keeps one copy per
     * source: a source already copied at the same or a smaller depth returns that copy unchanged,
     * while reaching it at a smaller depth refills the same object and records the new depth.
     * Example: cached at depth 3 and reached again at depth 1, the copy is refilled and minDepth
     * becomes 1; with maxDepth 0 and currentDepth 1 the result is null.
     */
    public static TextBoxInfo createDetachedCopy(TextBoxInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TextBoxInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TextBoxInfo();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at this depth or shallower is already complete for this call.
            if (currentDepth >= cachedObject.minDepth) {
                return (TextBoxInfo)cachedObject.object;
            }
            unmanagedObject = (TextBoxInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) unmanagedObject).realmSet$textBoxInfoId(((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) realmObject).realmGet$textBoxInfoId());
        ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) unmanagedObject).realmSet$imageHistoryId(((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) realmObject).realmGet$imageHistoryId());
        ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) unmanagedObject).realmSet$originalPhrase(((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) realmObject).realmGet$originalPhrase());
        ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) unmanagedObject).realmSet$translatedPhrase(((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) realmObject).realmGet$translatedPhrase());
        ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) unmanagedObject).realmSet$left(((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) realmObject).realmGet$left());
        ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) unmanagedObject).realmSet$top(((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) realmObject).realmGet$top());
        ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) unmanagedObject).realmSet$right(((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) realmObject).realmGet$right());
        ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) unmanagedObject).realmSet$bottom(((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) realmObject).realmGet$bottom());
        ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) unmanagedObject).realmSet$regDate(((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) realmObject).realmGet$regDate());
        ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) unmanagedObject).realmSet$favoriteId(((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) realmObject).realmGet$favoriteId());

        // The copy holds plain values read from the row at this point, so later changes to the row
        // do not reach it.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with all ten values from newObject, primary
     * key included, in one updateExistingObject call, and returns realmObject itself rather than a
     * new proxy.
     */
    static TextBoxInfo update(Realm realm, TextBoxInfoColumnInfo columnInfo, TextBoxInfo realmObject, TextBoxInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {

        com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface realmObjectTarget = (com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) realmObject;
        com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface realmObjectSource = (com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) newObject;
        Table table = realm.getTable(TextBoxInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.textBoxInfoIdColKey, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) realmObjectSource).realmGet$textBoxInfoId());
        builder.addInteger(columnInfo.imageHistoryIdColKey, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) realmObjectSource).realmGet$imageHistoryId());
        builder.addString(columnInfo.originalPhraseColKey, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) realmObjectSource).realmGet$originalPhrase());
        builder.addString(columnInfo.translatedPhraseColKey, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) realmObjectSource).realmGet$translatedPhrase());
        builder.addInteger(columnInfo.leftColKey, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) realmObjectSource).realmGet$left());
        builder.addInteger(columnInfo.topColKey, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) realmObjectSource).realmGet$top());
        builder.addInteger(columnInfo.rightColKey, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) realmObjectSource).realmGet$right());
        builder.addInteger(columnInfo.bottomColKey, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) realmObjectSource).realmGet$bottom());
        builder.addDate(columnInfo.regDateColKey, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) realmObjectSource).realmGet$regDate());
        builder.addInteger(columnInfo.favoriteIdColKey, ((com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface) realmObjectSource).realmGet$favoriteId());
        // Writes the collected values onto the existing object instead of creating a new row as
        // copy does.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * A proxy whose row was deleted or whose realm was closed prints "Invalid object" instead of
     * failing in the getters. Otherwise every field appears in schema order with nulls spelled
     * out, e.g. TextBoxInfo =
     * proxy[{textBoxInfoId:7},{imageHistoryId:2},{originalPhrase:null},...].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TextBoxInfo = proxy[");
        stringBuilder.append("{textBoxInfoId:");
        stringBuilder.append(realmGet$textBoxInfoId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageHistoryId:");
        stringBuilder.append(realmGet$imageHistoryId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originalPhrase:");
        // Nullable values are printed as the text "null" when unset.
        stringBuilder.append(realmGet$originalPhrase() != null ? realmGet$originalPhrase() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{translatedPhrase:");
        stringBuilder.append(realmGet$translatedPhrase() != null ? realmGet$translatedPhrase() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{left:");
        stringBuilder.append(realmGet$left());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{top:");
        stringBuilder.append(realmGet$top());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{right:");
        stringBuilder.append(realmGet$right());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bottom:");
        stringBuilder.append(realmGet$bottom());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{regDate:");
        stringBuilder.append(realmGet$regDate() != null ? realmGet$regDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{favoriteId:");
        stringBuilder.append(realmGet$favoriteId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Uses only the realm path, the table name and the object key, parts that equals also
     * compares, so equal proxies share a hash; it reads proxyState directly without checkIfValid.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits; for example key 4294967297 gives (int) (4294967297 ^
        // 1) = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if both are exactly this class and point at the same object key
     * in the same table of the same file, at the same version and frozen state; field values are
     * not compared, so two rows with identical data but different keys are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxy aTextBoxInfo = (com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aTextBoxInfo.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of the same row taken at different versions of the file are treated as different
        // objects.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) { return false; }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTextBoxInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key is the last check, so it decides equality only after realm and table
        // agree.
        if (proxyState.getRow$realm().getObjectKey() != aTextBoxInfo.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
