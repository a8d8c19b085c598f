/*
 * Binds ImageHistory objects to rows of a twelve-column Realm table and moves their data between
 * plain Java objects, JSON and the database. ImageHistoryColumnInfo looks up each column key from
 * the schema at run time. The instance accessors then read and write the bound row through a
 * ProxyState, which realm$injectObjectContext fills from the thread's BaseRealm.objectContext. For
 * that reason, every static helper that builds a proxy sets that context first and clears it
 * afterwards. Data comes in through the JSON readers, copy/copyOrUpdate/update (via
 * OsObjectBuilder) and insert/insertOrUpdate (via native table calls), and goes out through
 * createDetachedCopy. imageHistoryId is the primary key: plain insert rejects an existing key,
 * while the update paths reuse the matching row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixvano.android.voicetranslation.database.entity.ImageHistory;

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
 * Managed subclass of ImageHistory in which each getter and setter works on one database row
 * rather than on Java fields. In the code shown, an instance is built only after a caller has put
 * the realm, row and column info into BaseRealm.objectContext on the current thread.
 */
@SuppressWarnings("all")
public class com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxy extends ImageHistory
    implements RealmObjectProxy, com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface {

    /**
     * Holds one column key per persisted ImageHistory field. The keys are read from the opened
     * file's schema rather than fixed, so every accessor has to go through this object. A proxy
     * gets its instance from the object context in realm$injectObjectContext.
     */
    static final class ImageHistoryColumnInfo extends ColumnInfo {
        /**
         * Key of the primary key column, used by every lookup in this class (findFirstLong and
         * nativeFindFirstInt) to find an existing row by imageHistoryId.
         */
        long imageHistoryIdColKey;
        long originalPhraseAllColKey;
        long translatedPhraseAllColKey;
        long createDateColKey;
        long horizontalColKey;
        long originalImageColKey;
        long fromLanguageIdColKey;
        long toLanguageIdColKey;
        long regDateAllColKey;
        long screenRotateColKey;
        long favoriteIdColKey;
        long orderColKey;

        /**
         * super(12) sizes the base class for twelve columns. Each addColumnDetails call maps a
         * Java field name to its internal column name (identical here) and returns the key for
         * that column. If a field is added, this count, these calls, both copy methods and
         * createExpectedObjectSchemaInfo all have to change together.
         */
        ImageHistoryColumnInfo(OsSchemaInfo schemaInfo) {
            super(12);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ImageHistory");
            this.imageHistoryIdColKey = this.addColumnDetails("imageHistoryId", "imageHistoryId", objectSchemaInfo);
            this.originalPhraseAllColKey = this.addColumnDetails("originalPhraseAll", "originalPhraseAll", objectSchemaInfo);
            this.translatedPhraseAllColKey = this.addColumnDetails("translatedPhraseAll", "translatedPhraseAll", objectSchemaInfo);
            this.createDateColKey = this.addColumnDetails("createDate", "createDate", objectSchemaInfo);
            this.horizontalColKey = this.addColumnDetails("horizontal", "horizontal", objectSchemaInfo);
            this.originalImageColKey = this.addColumnDetails("originalImage", "originalImage", objectSchemaInfo);
            this.fromLanguageIdColKey = this.addColumnDetails("fromLanguageId", "fromLanguageId", objectSchemaInfo);
            this.toLanguageIdColKey = this.addColumnDetails("toLanguageId", "toLanguageId", objectSchemaInfo);
            this.regDateAllColKey = this.addColumnDetails("regDateAll", "regDateAll", objectSchemaInfo);
            this.screenRotateColKey = this.addColumnDetails("screenRotate", "screenRotate", objectSchemaInfo);
            this.favoriteIdColKey = this.addColumnDetails("favoriteId", "favoriteId", objectSchemaInfo);
            this.orderColKey = this.addColumnDetails("order", "order", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean). The base constructor copies the shared details,
         * then copy(src, this) moves the twelve typed keys into the new instance.
         */
        ImageHistoryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ImageHistoryColumnInfo(this, mutable);
        }

        /**
         * Must assign every key field. A key missing from this list would keep the field's initial
         * value in the copy, and accessors using that copy would then address the wrong column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ImageHistoryColumnInfo src = (ImageHistoryColumnInfo) rawSrc;
            final ImageHistoryColumnInfo dst = (ImageHistoryColumnInfo) rawDst;
            dst.imageHistoryIdColKey = src.imageHistoryIdColKey;
            dst.originalPhraseAllColKey = src.originalPhraseAllColKey;
            dst.translatedPhraseAllColKey = src.translatedPhraseAllColKey;
            dst.createDateColKey = src.createDateColKey;
            dst.horizontalColKey = src.horizontalColKey;
            dst.originalImageColKey = src.originalImageColKey;
            dst.fromLanguageIdColKey = src.fromLanguageIdColKey;
            dst.toLanguageIdColKey = src.toLanguageIdColKey;
            dst.regDateAllColKey = src.regDateAllColKey;
            dst.screenRotateColKey = src.screenRotateColKey;
            dst.favoriteIdColKey = src.favoriteIdColKey;
            dst.orderColKey = src.orderColKey;
        }
    }

    /**
     * Assigned only in realm$injectObjectContext. Every realmGet$/realmSet$ indexes the row
     * through this object, so any accessor called before injection fails with a null dereference.
     */
    private ImageHistoryColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. Afterwards it carries the Realm, the bound Row,
     * the accept-default-value switch and the excluded field list that the setters consult.
     */
    private ProxyState<ImageHistory> proxyState;
    /**
     * Built once, when the class initialises, and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * This line needs proxyState to be non-null, and in the code shown only
     * realm$injectObjectContext assigns it. Marking construction finished changes how the setters
     * behave: before this point they take the isUnderConstruction branch, and after it they write
     * through the Row.
     */
    com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row and column info that the caller placed in the
     * thread-local context. The early return makes a second call harmless, because the first
     * binding is kept even if the context has changed since.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context must already have been filled with objectContext.set, as newProxyInstance,
        // copyOrUpdate and createOrUpdateUsingJsonObject do just before calling new on this class.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ImageHistoryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ImageHistory>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row. The column is required, so there is no null
     * branch. checkIfValid runs first, as in every accessor, so a read on an unusable Realm
     * instance fails before the row is touched.
     */
    @SuppressWarnings("cast")
    public long realmGet$imageHistoryId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.imageHistoryIdColKey);
    }

    /**
     * After construction, every call throws, even when the value is unchanged: setting 5 on an
     * object whose key is already 5 still raises RealmException. In the code shown, new keys reach
     * the table only through OsObjectBuilder or createRowWithPrimaryKey.
     */
    public void realmSet$imageHistoryId(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is an attached object. Primary keys cannot be updated.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'imageHistoryId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$originalPhraseAll() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored string for the originalPhraseAll column. The schema marks this column
        // optional, so the setter below has a null branch.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.originalPhraseAllColKey);
    }

    /**
     * Setters follow a two-phase pattern. While the proxy is being constructed, a value is dropped
     * unless the context accepted default values; if it did, the value is written through the
     * Table using the row's object key. Once construction is finished, the Realm is checked and
     * the value goes through the Row.
     */
    public void realmSet$originalPhraseAll(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null argument becomes setNull rather than an empty string, keeping a null Java
            // value distinct from "" in the column.
            if (value == null) {
                row.getTable().setNull(columnInfo.originalPhraseAllColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.originalPhraseAllColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // The validity check comes before any write, so a setter called on an unusable instance
        // throws instead of changing the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.originalPhraseAllColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.originalPhraseAllColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$translatedPhraseAll() {
        proxyState.getRealm$realm().checkIfValid();
        // Same read path as originalPhraseAll, using the translatedPhraseAll column key.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.translatedPhraseAllColKey);
    }

    /**
     * Same two-phase pattern as realmSet$originalPhraseAll. Null is stored as a real null, and the
     * construction-time write is skipped when the context refuses default values.
     */
    public void realmSet$translatedPhraseAll(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.translatedPhraseAllColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.translatedPhraseAllColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.translatedPhraseAllColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.translatedPhraseAllColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public Date realmGet$createDate() {
        proxyState.getRealm$realm().checkIfValid();
        // The isNull test comes before getDate, so an empty createDate column comes back as Java
        // null rather than a Date built from whatever the column holds.
        if (proxyState.getRow$realm().isNull(columnInfo.createDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createDateColKey);
    }

    /**
     * Writes or clears the createDate column. During construction the write goes through the Table
     * with the row's object key; otherwise it goes through the Row after the validity check.
     */
    public void realmSet$createDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.createDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.createDateColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$horizontal() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer, and the (int) cast narrows it to the int the entity
        // exposes. The schema marks horizontal as required, so no null check is needed.
        return (int) proxyState.getRow$realm().getLong(columnInfo.horizontalColKey);
    }

    /**
     * Takes a primitive, so there is no null branch. The int is widened to long for setLong and
     * read back by the getter's (int) cast; for example, 90 is stored as 90L and returned as 90.
     */
    public void realmSet$horizontal(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.horizontalColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.horizontalColKey, value);
    }

    @SuppressWarnings("cast")
    public byte[] realmGet$originalImage() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the binary column as a byte array. This column is optional, so it may be null
        // when nothing was ever stored.
        return (byte[]) proxyState.getRow$realm().getBinaryByteArray(columnInfo.originalImageColKey);
    }

    /**
     * A null array clears the column with setNull; any other array, including a zero-length one,
     * is stored through setBinaryByteArray.
     */
    public void realmSet$originalImage(byte[] value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.originalImageColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBinaryByteArray(columnInfo.originalImageColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.originalImageColKey);
        } else {
            proxyState.getRow$realm().setBinaryByteArray(columnInfo.originalImageColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$fromLanguageId() {
        proxyState.getRealm$realm().checkIfValid();
        // The isNull check lets this nullable Integer tell a missing value apart from 0. An empty
        // column returns null, and a column holding 7 returns Integer 7 through the (int) cast and
        // autoboxing.
        if (proxyState.getRow$realm().isNull(columnInfo.fromLanguageIdColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.fromLanguageIdColKey);
    }

    /**
     * value.longValue() is reached only after the null test, so a null Integer is never unboxed
     * here; it always takes the setNull path instead.
     */
    public void realmSet$fromLanguageId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fromLanguageIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.fromLanguageIdColKey, row.getObjectKey(), value.longValue(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fromLanguageIdColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.fromLanguageIdColKey, value.longValue());
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$toLanguageId() {
        proxyState.getRealm$realm().checkIfValid();
        // Same nullable-integer read as fromLanguageId: null for an empty column, otherwise the
        // stored long narrowed to int.
        if (proxyState.getRow$realm().isNull(columnInfo.toLanguageIdColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.toLanguageIdColKey);
    }

    /**
     * Same pattern as realmSet$fromLanguageId: null clears the column, and any other value is
     * unboxed and widened to long before setLong.
     */
    public void realmSet$toLanguageId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.toLanguageIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.toLanguageIdColKey, row.getObjectKey(), value.longValue(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.toLanguageIdColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.toLanguageIdColKey, value.longValue());
        }
    }

    @SuppressWarnings("cast")
    public Date realmGet$regDateAll() {
        proxyState.getRealm$realm().checkIfValid();
        // Null check before getDate, as for createDate, so an unset regDateAll column comes back
        // as null.
        if (proxyState.getRow$realm().isNull(columnInfo.regDateAllColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.regDateAllColKey);
    }

    /**
     * Mirrors realmSet$createDate for the regDateAll column, including the construction-phase
     * write through the Table.
     */
    public void realmSet$regDateAll(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.regDateAllColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.regDateAllColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.regDateAllColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.regDateAllColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$screenRotate() {
        proxyState.getRealm$realm().checkIfValid();
        // Required integer column read as long and narrowed to int. There is no null branch
        // because the schema marks screenRotate as required.
        return (int) proxyState.getRow$realm().getLong(columnInfo.screenRotateColKey);
    }

    /**
     * Primitive setter with no null branch. Like horizontal, it widens the int to long before
     * writing.
     */
    public void realmSet$screenRotate(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.screenRotateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.screenRotateColKey, value);
    }

    @SuppressWarnings("cast")
    public Long realmGet$favoriteId() {
        proxyState.getRealm$realm().checkIfValid();
        // favoriteId is a nullable 64-bit column, so the value comes back as a boxed Long, or as
        // null when the column is empty, with no narrowing.
        if (proxyState.getRow$realm().isNull(columnInfo.favoriteIdColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.favoriteIdColKey);
    }

    /**
     * When value is not null, it is unboxed into setLong. Null takes the setNull branch instead.
     */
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
        } else {
            proxyState.getRow$realm().setLong(columnInfo.favoriteIdColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public long realmGet$order() {
        proxyState.getRealm$realm().checkIfValid();
        // Required 64-bit column returned as a primitive long, without narrowing or a null check.
        return (long) proxyState.getRow$realm().getLong(columnInfo.orderColKey);
    }

    /**
     * Writes the required order column. During construction the write uses the Table and the row's
     * object key; afterwards it uses the Row after the validity check.
     */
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
     * Describes the table this class expects: twelve persisted properties and no computed ones.
     * Only imageHistoryId is marked primary key and indexed. Only it and the three primitive
     * fields (horizontal, screenRotate, order) are required, which matches the accessors: those
     * four have no null branches, and every other field accepts null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ImageHistory", 12, 0);
        // Flags: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("imageHistoryId", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("originalPhraseAll", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("translatedPhraseAll", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createDate", RealmFieldType.DATE, false, false, false);
        // Because horizontal is required, both JSON readers throw IllegalArgumentException when it
        // is given as null, instead of storing null.
        builder.addPersistedProperty("horizontal", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("originalImage", RealmFieldType.BINARY, false, false, false);
        builder.addPersistedProperty("fromLanguageId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("toLanguageId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("regDateAll", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("screenRotate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("favoriteId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("order", RealmFieldType.INTEGER, false, false, true);
        // The built schema is assigned to expectedObjectSchemaInfo when the class initialises and
        // is never rebuilt.
        return builder.build();
    }

    /**
     * Returns the single shared schema description built by createExpectedObjectSchemaInfo.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves all twelve column keys against the given schema. The result depends on that schema,
     * so it is created per schema rather than stored in a static field.
     */
    public static ImageHistoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ImageHistoryColumnInfo(schemaInfo);
    }

    /**
     * The same "ImageHistory" string is used for the schema builder, the getObjectSchemaInfo
     * lookup and ClassNameHelper, so all of them must stay in step.
     */
    public static String getSimpleClassName() {
        return "ImageHistory";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ImageHistory";
    }

    /**
     * Turns a JSONObject into a managed ImageHistory. With update set, it first looks for an
     * existing row with the JSON primary key and binds a proxy to that row. Otherwise it creates a
     * new object with that key. Either way, it then applies only the properties present in the
     * JSON.
     */
    @SuppressWarnings("cast")
    public static ImageHistory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclusion list means no field is skipped when createObjectInternal creates a
        // new object.
        final List<String> excludeFields = Collections.<String> emptyList();
        ImageHistory obj = null;
        if (update) {
            Table table = realm.getTable(ImageHistory.class);
            ImageHistoryColumnInfo columnInfo = (ImageHistoryColumnInfo) realm.getSchema().getColumnInfo(ImageHistory.class);
            long pkColumnKey = columnInfo.imageHistoryIdColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true for both a null value and a missing key. In either case no
            // lookup happens and rowIndex stays NO_MATCH, so control falls through to the creation
            // branch.
            if (!json.isNull("imageHistoryId")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("imageHistoryId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The try/finally clears the thread-local context even if constructing the proxy
                // throws, so a later construction on this thread cannot pick up this row.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ImageHistory.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. For example, {"imageHistoryId":null}
        // passes a null key to createObjectInternal, {"imageHistoryId":4} passes 4, and {} throws
        // because the key is absent.
        if (obj == null) {
            if (json.has("imageHistoryId")) {
                if (json.isNull("imageHistoryId")) {
                    obj = (io.realm.com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxy) realm.createObjectInternal(ImageHistory.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxy) realm.createObjectInternal(ImageHistory.class, json.getLong("imageHistoryId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'imageHistoryId'.");
            }
        }
        // From here on, each property is written only if its key appears in the JSON. On the
        // update path, absent keys leave the stored values untouched; on a fresh object they keep
        // whatever the new object already held.
        final com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface objProxy = (com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface) obj;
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
        if (json.has("createDate")) {
            if (json.isNull("createDate")) {
                objProxy.realmSet$createDate(null);
            } else {
                // A date may arrive as a string, which JsonUtils.stringToDate parses, or as a
                // number, which is read as epoch milliseconds. For example, 1000 becomes new
                // Date(1000).
                Object timestamp = json.get("createDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$createDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$createDate(new Date(json.getLong("createDate")));
                }
            }
        }
        // Required fields reject an explicit JSON null with IllegalArgumentException. Properties
        // applied earlier in this method stay written when this throws.
        if (json.has("horizontal")) {
            if (json.isNull("horizontal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'horizontal' to null.");
            } else {
                objProxy.realmSet$horizontal((int) json.getInt("horizontal"));
            }
        }
        if (json.has("originalImage")) {
            if (json.isNull("originalImage")) {
                objProxy.realmSet$originalImage(null);
            } else {
                // The binary column is read from a JSON string and turned into bytes by
                // JsonUtils.stringToBytes before it is stored.
                objProxy.realmSet$originalImage(JsonUtils.stringToBytes(json.getString("originalImage")));
            }
        }
        if (json.has("fromLanguageId")) {
            if (json.isNull("fromLanguageId")) {
                objProxy.realmSet$fromLanguageId(null);
            } else {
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
            } else {
                objProxy.realmSet$screenRotate((int) json.getInt("screenRotate"));
            }
        }
        if (json.has("favoriteId")) {
            if (json.isNull("favoriteId")) {
                objProxy.realmSet$favoriteId(null);
            } else {
                objProxy.realmSet$favoriteId((long) json.getLong("favoriteId"));
            }
        }
        if (json.has("order")) {
            if (json.isNull("order")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
            } else {
                objProxy.realmSet$order((long) json.getLong("order"));
            }
        }
        // Returns the managed proxy that the setters above wrote to, not a detached object.
        return obj;
    }

    /**
     * Streaming reader: fills a new, unmanaged ImageHistory from the JsonReader, requires the
     * primary key to appear somewhere in the object, and then converts the result with
     * copyToRealm.
     */
    @SuppressWarnings("cast")
    public static ImageHistory createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain ImageHistory rather than this proxy, so every realmSet$ call below goes
        // to ImageHistory's own implementation and nothing is written to the database until
        // copyToRealm.
        ImageHistory obj = new ImageHistory();
        final com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface objProxy = (com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("imageHistoryId")) {
                // A JSON null for the primary key is consumed and then rejected. A numeric key
                // marks jsonHasPrimaryKey, which is checked once the whole object has been read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'imageHistoryId' to null.");
                } else {
                    objProxy.realmSet$imageHistoryId((long) reader.nextLong());
                }
                jsonHasPrimaryKey = true;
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
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$createDate(null);
                } else {
                    // A numeric timestamp is used only when it is greater than -1. With -5 or -1,
                    // nothing is set and createDate keeps whatever the unmanaged object held; with
                    // 0, the value becomes new Date(0). Non-numeric values are parsed as date
                    // strings.
                    if ( reader.peek() == JsonToken.NUMBER) {
                        long timestamp = reader.nextLong();
                        if (timestamp > -1) {
                            objProxy.realmSet$createDate(new Date(timestamp));
                        }
                    } else {
                        objProxy.realmSet$createDate(JsonUtils.stringToDate(reader.nextString()));
                    }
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
                    objProxy.realmSet$originalImage(JsonUtils.stringToBytes(reader.nextString()));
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
            } else if (name.equals("regDateAll")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$regDateAll(null);
                } else {
                    // Same timestamp rule as createDate: negative numbers are skipped, and strings
                    // go through JsonUtils.stringToDate.
                    if ( reader.peek() == JsonToken.NUMBER) {
                        long timestamp = reader.nextLong();
                        if (timestamp > -1) {
                            objProxy.realmSet$regDateAll(new Date(timestamp));
                        }
                    } else {
                        objProxy.realmSet$regDateAll(JsonUtils.stringToDate(reader.nextString()));
                    }
                }
            } else if (name.equals("screenRotate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'screenRotate' to null.");
                } else {
                    objProxy.realmSet$screenRotate((int) reader.nextInt());
                }
            } else if (name.equals("favoriteId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$favoriteId(null);
                } else {
                    objProxy.realmSet$favoriteId((long) reader.nextLong());
                }
            } else if (name.equals("order")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
                } else {
                    objProxy.realmSet$order((long) reader.nextLong());
                }
            } else {
                // Property names not listed above are skipped with skipValue, so extra JSON
                // properties do not cause a failure.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The primary key check runs only after the whole object has been read, because JSON
        // properties may arrive in any order.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'imageHistoryId'.");
        }
        // The unmanaged object is copied in, and the managed copy that copyToRealm returns is what
        // the caller receives.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy bound to the given row by filling the thread-local context, constructing the
     * proxy (which reads the context) and clearing the context again. Clearing it keeps the next
     * construction on this thread from reusing this row.
     */
    private static com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ImageHistory.class), false, Collections.<String>emptyList());
        com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxy obj = new io.realm.com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed ImageHistory for the given object. An object already managed by a Realm at
     * the same path comes back as is. Otherwise the method either updates the row with the same
     * primary key (when update is set and such a row exists) or creates a new row through copy.
     */
    public static ImageHistory copyOrUpdate(Realm realm, ImageHistoryColumnInfo columnInfo, ImageHistory object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and unmanaged ones skip this block and are always copied or used as
        // update sources.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread's
                // instance throws even when both instances open the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results within one copy operation, so an
        // object reached twice yields the same managed proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ImageHistory) cachedRealmObject;
        }

        ImageHistory realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ImageHistory.class);
            long pkColumnKey = columnInfo.imageHistoryIdColKey;
            // Looks up the source object's imageHistoryId. If no row matches, canUpdate is cleared
            // and the object is created by copy instead.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface) object).realmGet$imageHistoryId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxy();
                    // The source is cached as soon as its proxy exists, before update runs, so a
                    // repeated visit during the same operation returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is true only when update was requested and a row with the same key was found;
        // every other case goes to copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from the source object's values and returns a proxy bound to it. A source
     * already in the cache returns its earlier result and creates nothing.
     */
    public static ImageHistory copy(Realm realm, ImageHistoryColumnInfo columnInfo, ImageHistory newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ImageHistory) cachedRealmObject;
        }

        com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface unmanagedSource = (com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface) newObject;

        Table table = realm.getTable(ImageHistory.class);
        // The builder collects one value per column and creates the row in a single step. The
        // flags passed by the caller are handed to it unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.imageHistoryIdColKey, ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface) unmanagedSource).realmGet$imageHistoryId());
        builder.addString(columnInfo.originalPhraseAllColKey, ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface) unmanagedSource).realmGet$originalPhraseAll());
        builder.addString(columnInfo.translatedPhraseAllColKey, ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface) unmanagedSource).realmGet$translatedPhraseAll());
        builder.addDate(columnInfo.createDateColKey, ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface) unmanagedSource).realmGet$createDate());
        builder.addInteger(columnInfo.horizontalColKey, ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface) unmanagedSource).realmGet$horizontal());
        builder.addByteArray(columnInfo.originalImageColKey, ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface) unmanagedSource).realmGet$originalImage());
        builder.addInteger(columnInfo.fromLanguageIdColKey, ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface) unmanagedSource).realmGet$fromLanguageId());
        builder.addInteger(columnInfo.toLanguageIdColKey, ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface) unmanagedSource).realmGet$toLanguageId());
        builder.addDate(columnInfo.regDateAllColKey, ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface) unmanagedSource).realmGet$regDateAll());
        builder.addInteger(columnInfo.screenRotateColKey, ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface) unmanagedSource).realmGet$screenRotate());
        builder.addInteger(columnInfo.favoriteIdColKey, ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface) unmanagedSource).realmGet$favoriteId());
        builder.addInteger(columnInfo.orderColKey, ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface) unmanagedSource).realmGet$order());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Binds a fresh proxy to the row the builder just created.
        com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caches the result under the source object so that later copies in the same operation
        // return this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight through native table calls and returns its object key. An object
     * already managed at the same path returns its existing key with nothing written. Otherwise a
     * row is created for its primary key, and an existing row with that key makes the method
     * throw.
     */
    public static long insert(Realm realm, ImageHistory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ImageHistory.class);
        long tableNativePtr = table.getNativePtr();
        ImageHistoryColumnInfo columnInfo = (ImageHistoryColumnInfo) realm.getSchema().getColumnInfo(ImageHistory.class);
        long pkColumnKey = columnInfo.imageHistoryIdColKey;
        Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface) object).realmGet$imageHistoryId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            // Searches the primary key column for the object's imageHistoryId; the key found or
            // NO_MATCH ends up in rowIndex.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface) object).realmGet$imageHistoryId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface) object).realmGet$imageHistoryId());
        } else {
            // A matching row counts as a duplicate. For example, inserting an object with key 5
            // when a row with key 5 already exists throws through
            // throwDuplicatePrimaryKeyException.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache entry is recorded before the field writes, linking the object to the key of
        // its new row.
        cache.put(object, rowIndex);
        String realmGet$originalPhraseAll = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$originalPhraseAll();
        // Null values in nullable fields are skipped here, so the freshly created row keeps its
        // initial value in those columns.
        if (realmGet$originalPhraseAll != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalPhraseAllColKey, rowIndex, realmGet$originalPhraseAll, false);
        }
        String realmGet$translatedPhraseAll = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$translatedPhraseAll();
        if (realmGet$translatedPhraseAll != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseAllColKey, rowIndex, realmGet$translatedPhraseAll, false);
        }
        Date realmGet$createDate = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$createDate();
        if (realmGet$createDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createDateColKey, rowIndex, realmGet$createDate.getTime(), false);
        }
        // Required primitive fields are written unconditionally, since they can never be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.horizontalColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$horizontal(), false);
        byte[] realmGet$originalImage = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$originalImage();
        if (realmGet$originalImage != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.originalImageColKey, rowIndex, realmGet$originalImage, false);
        }
        Integer realmGet$fromLanguageId = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$fromLanguageId();
        if (realmGet$fromLanguageId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex, realmGet$fromLanguageId, false);
        }
        Integer realmGet$toLanguageId = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$toLanguageId();
        if (realmGet$toLanguageId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, realmGet$toLanguageId, false);
        }
        Date realmGet$regDateAll = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$regDateAll();
        if (realmGet$regDateAll != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.regDateAllColKey, rowIndex, realmGet$regDateAll.getTime(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.screenRotateColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$screenRotate(), false);
        Long realmGet$favoriteId = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$favoriteId();
        if (realmGet$favoriteId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.favoriteIdColKey, rowIndex, realmGet$favoriteId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$order(), false);
        // Returns the key in rowIndex, which createRowWithPrimaryKey produced for the new row.
        return rowIndex;
    }

    /**
     * Batch form of insert. It walks the iterator once, skipping objects already in the cache,
     * recording managed same-path objects under their existing key, and inserting every other
     * object with the same field rules as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ImageHistory.class);
        long tableNativePtr = table.getNativePtr();
        ImageHistoryColumnInfo columnInfo = (ImageHistoryColumnInfo) realm.getSchema().getColumnInfo(ImageHistory.class);
        long pkColumnKey = columnInfo.imageHistoryIdColKey;
        ImageHistory object = null;
        while (objects.hasNext()) {
            object = (ImageHistory) objects.next();
            // The cache check means an instance that appears twice in the iterator, or was handled
            // by an earlier call sharing this map, is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface) object).realmGet$imageHistoryId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface) object).realmGet$imageHistoryId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface) object).realmGet$imageHistoryId());
                } else {
                    // A duplicate key throws partway through the loop, after the objects before it
                    // in the iterator have already been written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$originalPhraseAll = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$originalPhraseAll();
                if (realmGet$originalPhraseAll != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originalPhraseAllColKey, rowIndex, realmGet$originalPhraseAll, false);
                }
                String realmGet$translatedPhraseAll = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$translatedPhraseAll();
                if (realmGet$translatedPhraseAll != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseAllColKey, rowIndex, realmGet$translatedPhraseAll, false);
                }
                Date realmGet$createDate = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$createDate();
                if (realmGet$createDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createDateColKey, rowIndex, realmGet$createDate.getTime(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.horizontalColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$horizontal(), false);
                byte[] realmGet$originalImage = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$originalImage();
                if (realmGet$originalImage != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.originalImageColKey, rowIndex, realmGet$originalImage, false);
                }
                Integer realmGet$fromLanguageId = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$fromLanguageId();
                if (realmGet$fromLanguageId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex, realmGet$fromLanguageId, false);
                }
                Integer realmGet$toLanguageId = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$toLanguageId();
                if (realmGet$toLanguageId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, realmGet$toLanguageId, false);
                }
                Date realmGet$regDateAll = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$regDateAll();
                if (realmGet$regDateAll != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.regDateAllColKey, rowIndex, realmGet$regDateAll.getTime(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.screenRotateColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$screenRotate(), false);
                Long realmGet$favoriteId = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$favoriteId();
                if (realmGet$favoriteId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.favoriteIdColKey, rowIndex, realmGet$favoriteId, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$order(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same primary key is reused instead of causing an
     * exception, and every nullable field is written, so its values replace what that row held.
     */
    public static long insertOrUpdate(Realm realm, ImageHistory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ImageHistory.class);
        long tableNativePtr = table.getNativePtr();
        ImageHistoryColumnInfo columnInfo = (ImageHistoryColumnInfo) realm.getSchema().getColumnInfo(ImageHistory.class);
        long pkColumnKey = columnInfo.imageHistoryIdColKey;
        Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface) object).realmGet$imageHistoryId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface) object).realmGet$imageHistoryId());
        }
        // The row is created only when no row has the key. Otherwise the found row is overwritten
        // field by field below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface) object).realmGet$imageHistoryId());
        }
        cache.put(object, rowIndex);
        String realmGet$originalPhraseAll = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$originalPhraseAll();
        if (realmGet$originalPhraseAll != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalPhraseAllColKey, rowIndex, realmGet$originalPhraseAll, false);
        } else {
            // Writing null explicitly clears stale data on a reused row. For example, if the
            // stored text is "abc" and the object holds null, the column becomes null here,
            // whereas insert would skip the write.
            Table.nativeSetNull(tableNativePtr, columnInfo.originalPhraseAllColKey, rowIndex, false);
        }
        String realmGet$translatedPhraseAll = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$translatedPhraseAll();
        if (realmGet$translatedPhraseAll != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseAllColKey, rowIndex, realmGet$translatedPhraseAll, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.translatedPhraseAllColKey, rowIndex, false);
        }
        Date realmGet$createDate = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$createDate();
        if (realmGet$createDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createDateColKey, rowIndex, realmGet$createDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createDateColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.horizontalColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$horizontal(), false);
        byte[] realmGet$originalImage = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$originalImage();
        if (realmGet$originalImage != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.originalImageColKey, rowIndex, realmGet$originalImage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originalImageColKey, rowIndex, false);
        }
        Integer realmGet$fromLanguageId = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$fromLanguageId();
        if (realmGet$fromLanguageId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex, realmGet$fromLanguageId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex, false);
        }
        Integer realmGet$toLanguageId = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$toLanguageId();
        if (realmGet$toLanguageId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, realmGet$toLanguageId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, false);
        }
        Date realmGet$regDateAll = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$regDateAll();
        if (realmGet$regDateAll != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.regDateAllColKey, rowIndex, realmGet$regDateAll.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.regDateAllColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.screenRotateColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$screenRotate(), false);
        Long realmGet$favoriteId = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$favoriteId();
        if (realmGet$favoriteId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.favoriteIdColKey, rowIndex, realmGet$favoriteId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.favoriteIdColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$order(), false);
        // Returns the key of the row that was written, whether it was found or newly created.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It uses the same cache skip and managed-object shortcut as the
     * batch insert, but it reuses existing rows and writes nulls explicitly, like the
     * single-object insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ImageHistory.class);
        long tableNativePtr = table.getNativePtr();
        ImageHistoryColumnInfo columnInfo = (ImageHistoryColumnInfo) realm.getSchema().getColumnInfo(ImageHistory.class);
        long pkColumnKey = columnInfo.imageHistoryIdColKey;
        ImageHistory object = null;
        while (objects.hasNext()) {
            object = (ImageHistory) objects.next();
            // Objects already present in the cache are skipped, so each instance is written at
            // most once per shared cache map.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface) object).realmGet$imageHistoryId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface) object).realmGet$imageHistoryId());
                }
                // As in the single-object version, a row is created only when the key is not
                // found, and a found row is overwritten.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface) object).realmGet$imageHistoryId());
                }
                cache.put(object, rowIndex);
                String realmGet$originalPhraseAll = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$originalPhraseAll();
                if (realmGet$originalPhraseAll != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originalPhraseAllColKey, rowIndex, realmGet$originalPhraseAll, false);
                } else {
                    // Null values overwrite previous contents here too, so a reused row ends up
                    // matching the object's current fields exactly.
                    Table.nativeSetNull(tableNativePtr, columnInfo.originalPhraseAllColKey, rowIndex, false);
                }
                String realmGet$translatedPhraseAll = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$translatedPhraseAll();
                if (realmGet$translatedPhraseAll != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.translatedPhraseAllColKey, rowIndex, realmGet$translatedPhraseAll, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.translatedPhraseAllColKey, rowIndex, false);
                }
                Date realmGet$createDate = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$createDate();
                if (realmGet$createDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createDateColKey, rowIndex, realmGet$createDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createDateColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.horizontalColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$horizontal(), false);
                byte[] realmGet$originalImage = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$originalImage();
                if (realmGet$originalImage != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.originalImageColKey, rowIndex, realmGet$originalImage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.originalImageColKey, rowIndex, false);
                }
                Integer realmGet$fromLanguageId = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$fromLanguageId();
                if (realmGet$fromLanguageId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex, realmGet$fromLanguageId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fromLanguageIdColKey, rowIndex, false);
                }
                Integer realmGet$toLanguageId = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$toLanguageId();
                if (realmGet$toLanguageId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, realmGet$toLanguageId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.toLanguageIdColKey, rowIndex, false);
                }
                Date realmGet$regDateAll = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$regDateAll();
                if (realmGet$regDateAll != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.regDateAllColKey, rowIndex, realmGet$regDateAll.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.regDateAllColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.screenRotateColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$screenRotate(), false);
                Long realmGet$favoriteId = ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$favoriteId();
                if (realmGet$favoriteId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.favoriteIdColKey, rowIndex, realmGet$favoriteId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.favoriteIdColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface)object).realmGet$order(), false);
            }
        }
    }

    /**
     * Builds an unmanaged ImageHistory holding the values of a managed one. The cache records, for
     * each source, the copy made and the smallest depth at which it was reached, and a copy is
     * refilled only when the source is reached at a shallower depth.
     */
    public static ImageHistory createDetachedCopy(ImageHistory realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, the result is null. For example,
        // currentDepth 2 with maxDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ImageHistory unmanagedObject;
        if (cachedObject == null) {
            // On first sight, a new unmanaged object is made and cached with the current depth as
            // its minimum.
            unmanagedObject = new ImageHistory();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A source already reached at the same or a shallower depth returns the cached
                // copy without copying again. For example, cached at depth 1 and reached again at
                // depth 3, the depth-1 copy is returned.
                return (ImageHistory) cachedObject.object;
            }
            unmanagedObject = (ImageHistory) cachedObject.object;
            // Reached at a shallower depth than before, for example depth 1 after depth 3: the
            // cached object is reused, its minimum depth is lowered, and the field copy below runs
            // again.
            cachedObject.minDepth = currentDepth;
        }
        // Copy the field values into the unmanaged object
        com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface unmanagedCopy = (com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface) unmanagedObject;
        com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface realmSource = (com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface) realmObject;
        // unmanagedCopy is a plain ImageHistory, so setting the primary key here is allowed; the
        // proxy's rule against changing keys applies only to managed objects.
        unmanagedCopy.realmSet$imageHistoryId(realmSource.realmGet$imageHistoryId());
        unmanagedCopy.realmSet$originalPhraseAll(realmSource.realmGet$originalPhraseAll());
        unmanagedCopy.realmSet$translatedPhraseAll(realmSource.realmGet$translatedPhraseAll());
        unmanagedCopy.realmSet$createDate(realmSource.realmGet$createDate());
        unmanagedCopy.realmSet$horizontal(realmSource.realmGet$horizontal());
        unmanagedCopy.realmSet$originalImage(realmSource.realmGet$originalImage());
        unmanagedCopy.realmSet$fromLanguageId(realmSource.realmGet$fromLanguageId());
        unmanagedCopy.realmSet$toLanguageId(realmSource.realmGet$toLanguageId());
        unmanagedCopy.realmSet$regDateAll(realmSource.realmGet$regDateAll());
        unmanagedCopy.realmSet$screenRotate(realmSource.realmGet$screenRotate());
        unmanagedCopy.realmSet$favoriteId(realmSource.realmGet$favoriteId());
        unmanagedCopy.realmSet$order(realmSource.realmGet$order());

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject through one builder,
     * then returns realmObject, the managed target, rather than the source.
     */
    static ImageHistory update(Realm realm, ImageHistoryColumnInfo columnInfo, ImageHistory realmObject, ImageHistory newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface realmObjectTarget = (com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface) realmObject;
        com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface realmObjectSource = (com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface) newObject;
        Table table = realm.getTable(ImageHistory.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The builder is given all twelve columns, including the primary key. Null nullable values
        // are handed over as nulls, just as copy does.
        builder.addInteger(columnInfo.imageHistoryIdColKey, realmObjectSource.realmGet$imageHistoryId());
        builder.addString(columnInfo.originalPhraseAllColKey, realmObjectSource.realmGet$originalPhraseAll());
        builder.addString(columnInfo.translatedPhraseAllColKey, realmObjectSource.realmGet$translatedPhraseAll());
        builder.addDate(columnInfo.createDateColKey, realmObjectSource.realmGet$createDate());
        builder.addInteger(columnInfo.horizontalColKey, realmObjectSource.realmGet$horizontal());
        builder.addByteArray(columnInfo.originalImageColKey, realmObjectSource.realmGet$originalImage());
        builder.addInteger(columnInfo.fromLanguageIdColKey, realmObjectSource.realmGet$fromLanguageId());
        builder.addInteger(columnInfo.toLanguageIdColKey, realmObjectSource.realmGet$toLanguageId());
        builder.addDate(columnInfo.regDateAllColKey, realmObjectSource.realmGet$regDateAll());
        builder.addInteger(columnInfo.screenRotateColKey, realmObjectSource.realmGet$screenRotate());
        builder.addInteger(columnInfo.favoriteIdColKey, realmObjectSource.realmGet$favoriteId());
        builder.addInteger(columnInfo.orderColKey, realmObjectSource.realmGet$order());

        // Applies the collected values as an update, unlike copy, which calls createNewObject.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Only an invalid proxy gets the fixed text. Any other proxy is rendered from its current
        // row values.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output has the form ImageHistory =
        // proxy[{imageHistoryId:5},{originalPhraseAll:...},...], with one brace pair per field in
        // schema order.
        StringBuilder stringBuilder = new StringBuilder("ImageHistory = proxy[");
        stringBuilder.append("{imageHistoryId:");
        stringBuilder.append(realmGet$imageHistoryId());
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
        // The binary field shows only its length, never its bytes. For example, a three-byte image
        // is rendered as binary(3).
        stringBuilder.append(realmGet$originalImage() == null ? "null" : "binary(" + realmGet$originalImage().length + ")");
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
        stringBuilder.append("{regDateAll:");
        stringBuilder.append(realmGet$regDateAll() != null ? realmGet$regDateAll() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{screenRotate:");
        stringBuilder.append(realmGet$screenRotate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{favoriteId:");
        stringBuilder.append(realmGet$favoriteId() != null ? realmGet$favoriteId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order:");
        stringBuilder.append(realmGet$order());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the realm and row binding to the static helpers, which use it to detect objects
     * already managed at the same path and to read their object keys.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash depends on the Realm path, the table name and the row's object key, not on field
     * values, so two proxies bound to the same row hash alike even after the row's contents
     * change.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 mixing: each part multiplies the running result by 31 and adds that
        // part's hash, with a null part contributing 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit object key into an int by XOR-ing its high half into its low half. For
        // example, key 5 has a zero high half and contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they share the Realm path, frozen state, version, table name
     * and object key. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain, unmanaged ImageHistory is never equal to a proxy,
        // even when all its fields match.
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxy aImageHistory = (io.realm.com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxy)o;

        BaseRealm otherRealm = aImageHistory.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        // Path comparison that tolerates null: two null paths count as equal, while null against a
        // real path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen view of a row is never equal to a live proxy of the same row, because the
        // frozen flags differ.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies from instances at different versions compare unequal even when they point at the
        // same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aImageHistory.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Final test: after path, state, version and table all match, the proxies are equal
        // exactly when they are bound to the same object key.
        if (proxyState.getRow$realm().getObjectKey() != aImageHistory.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
