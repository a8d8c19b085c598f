/*
 * Connects the SubCategory model to a Realm table. The nested column-info type resolves each of
 * the fifteen persisted properties to a column key, and the instance accessors read or write the
 * current row through those keys after checking the owning Realm. Static helpers move data both
 * ways: JSON objects, JSON streams, single unmanaged objects and iterators of them become rows
 * through the create, copy, insert and insertOrUpdate paths, and createDetachedCopy turns a row
 * back into a plain object. Every proxy construction here first fills BaseRealm.objectContext with
 * the Realm, row and column info and clears it afterwards, because proxyState is set only from
 * that per-thread context.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixvano.android.voicetranslation.database.entity.SubCategory;

import io.realm.exceptions.RealmException;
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

/**
 * Managed form of SubCategory. It subclasses the model so callers keep the model type, and it
 * overrides each realmGet$ and realmSet$ accessor to go through proxyState's row instead of Java
 * fields. The static members are the table-level half: they are used without an instance to
 * describe the expected schema, build column info and move objects into and out of the table.
 */
public class com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxy extends SubCategory
    implements RealmObjectProxy, com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface {

    /**
     * Holds the column key of each persisted SubCategory property for one opened schema. The
     * accessors and static writers index the row or table with these keys instead of property
     * names, so each name is looked up once, when this object is built.
     */
    static final class SubCategoryColumnInfo extends ColumnInfo {
        /**
         * There is one long key per property, in the same order as the schema builder declares
         * them. A property added to the model needs a field here, a line in the schema constructor
         * and a line in copy; otherwise instances made by the copy constructor will not carry it.
         */
        long subCategoryIdColKey;
        long parentIdColKey;
        long languageJpColKey;
        long languageEnColKey;
        long languageZhColKey;
        long languageTwColKey;
        long languageKoColKey;
        long languageThColKey;
        long languageIdColKey;
        long languageEsColKey;
        long languageFrColKey;
        long languagePtColKey;
        long languageDeColKey;
        long languageItColKey;
        long sortIdColKey;

        /**
         * Resolves every column key from the live schema's "SubCategory" object schema. The 15
         * given to super equals the number of addColumnDetails calls below.
         */
        SubCategoryColumnInfo(OsSchemaInfo schemaInfo) {
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SubCategory");
            // Each call passes the Java field name and the internal column name, which are
            // identical here, and returns the column key kept in the matching field.
            this.subCategoryIdColKey = addColumnDetails("subCategoryId", "subCategoryId", objectSchemaInfo);
            this.parentIdColKey = addColumnDetails("parentId", "parentId", objectSchemaInfo);
            this.languageJpColKey = addColumnDetails("languageJp", "languageJp", objectSchemaInfo);
            this.languageEnColKey = addColumnDetails("languageEn", "languageEn", objectSchemaInfo);
            this.languageZhColKey = addColumnDetails("languageZh", "languageZh", objectSchemaInfo);
            this.languageTwColKey = addColumnDetails("languageTw", "languageTw", objectSchemaInfo);
            this.languageKoColKey = addColumnDetails("languageKo", "languageKo", objectSchemaInfo);
            this.languageThColKey = addColumnDetails("languageTh", "languageTh", objectSchemaInfo);
            this.languageIdColKey = addColumnDetails("languageId", "languageId", objectSchemaInfo);
            this.languageEsColKey = addColumnDetails("languageEs", "languageEs", objectSchemaInfo);
            this.languageFrColKey = addColumnDetails("languageFr", "languageFr", objectSchemaInfo);
            this.languagePtColKey = addColumnDetails("languagePt", "languagePt", objectSchemaInfo);
            this.languageDeColKey = addColumnDetails("languageDe", "languageDe", objectSchemaInfo);
            this.languageItColKey = addColumnDetails("languageIt", "languageIt", objectSchemaInfo);
            this.sortIdColKey = addColumnDetails("sortId", "sortId", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The base class receives the mutability flag, then copy(src, this)
         * transfers the fifteen keys, so the new instance reports the same columns as src.
         */
        SubCategoryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Builds a separate instance through the copy constructor and hands the mutable flag
            // on to the base class unchanged.
            return new SubCategoryColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SubCategoryColumnInfo src = (SubCategoryColumnInfo) rawSrc;
            final SubCategoryColumnInfo dst = (SubCategoryColumnInfo) rawDst;
            dst.subCategoryIdColKey = src.subCategoryIdColKey;
            dst.parentIdColKey = src.parentIdColKey;
            dst.languageJpColKey = src.languageJpColKey;
            dst.languageEnColKey = src.languageEnColKey;
            dst.languageZhColKey = src.languageZhColKey;
            dst.languageTwColKey = src.languageTwColKey;
            dst.languageKoColKey = src.languageKoColKey;
            dst.languageThColKey = src.languageThColKey;
            dst.languageIdColKey = src.languageIdColKey;
            dst.languageEsColKey = src.languageEsColKey;
            dst.languageFrColKey = src.languageFrColKey;
            dst.languagePtColKey = src.languagePtColKey;
            dst.languageDeColKey = src.languageDeColKey;
            dst.languageItColKey = src.languageItColKey;
            dst.sortIdColKey = src.sortIdColKey;
        }
    }

    /**
     * Built once when the class is loaded and shared by every caller of
     * getExpectedObjectSchemaInfo. It describes the table this proxy expects, while
     * SubCategoryColumnInfo records the keys found in an opened file.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Uses the class name "SubCategory", the same literal as getSimpleClassName and
        // ClassNameHelper. It declares 15 persisted and 0 computed properties; 15 equals the
        // number of addPersistedProperty calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SubCategory", 15, 0);
        // The three flags mark subCategoryId as primary key, indexed and required. Every later
        // property is neither key nor indexed but is required, which is why the string setters
        // refuse null and the JSON paths throw on a null parentId or sortId.
        builder.addPersistedProperty("subCategoryId", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("parentId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("languageJp", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("languageEn", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("languageZh", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("languageTw", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("languageKo", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("languageTh", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("languageId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("languageEs", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("languageFr", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("languagePt", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("languageDe", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("languageIt", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("sortId", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the single description built at class load, so all callers share the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Set together with proxyState in realm$injectObjectContext. Every accessor reads it to find
     * the column of the property it serves.
     */
    private SubCategoryColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. It then carries the owning Realm, the row, the
     * default-value flag and the excluded fields. Every accessor dereferences it, so the context
     * must be injected before any getter or setter is used.
     */
    private ProxyState<SubCategory> proxyState;

    /**
     * Takes no Realm or row itself. Its body calls a method on proxyState, so proxyState must
     * already be non-null from the per-thread context by then. After this call,
     * isUnderConstruction turns false, and the setters use that flag to tell initial values from
     * real writes.
     */
    com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the current thread's object context into this proxy once. The early return means
     * repeated calls keep the first captured state, even if the thread-local later holds another
     * row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // BaseRealm.objectContext is per thread. Each creation site in this class fills it with
        // set(...) right before constructing a proxy and clears it right after, so the values are
        // read here before they disappear.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SubCategoryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SubCategory>(this);
        // The Realm and the row are the two things every getter and setter needs: the Realm for
        // checkIfValid, and the row for the column read or write.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Tells the realmSet$ methods, while construction is in progress, whether to store
        // incoming values as defaults (true) or drop them (false). Every objectContext.set call in
        // this class passes false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * The Realm's validity is checked before the row is touched, so a read through a Realm that is
     * no longer valid throws instead of returning data. The stored integer is returned as is.
     */
    @SuppressWarnings("cast")
    public long realmGet$subCategoryId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.subCategoryIdColKey);
    }

    /**
     * subCategoryId is the primary key and is fixed when the row is created, so this setter never
     * writes. During construction it returns quietly and leaves the created key in place.
     * Afterwards it checks validity and then throws RealmException whatever the value, even if it
     * equals the current key.
     */
    public void realmSet$subCategoryId(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'subCategoryId' cannot be changed after object was created.");
    }

    /**
     * Same pattern as the key getter. The cast has no effect because getLong already yields a
     * long.
     */
    @SuppressWarnings("cast")
    public long realmGet$parentId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.parentIdColKey);
    }

    /**
     * During construction the value is written only if the context accepts default values, and
     * then through the table with the default flag true, so it counts as an initial value. Outside
     * construction it is a normal validated write to the row. No null check is needed because the
     * parameter is a primitive long.
     */
    public void realmSet$parentId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.parentIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.parentIdColKey, value);
    }

    /**
     * Reads after a validity check. The column is declared required in the expected schema, and
     * the setters below keep null out of it.
     */
    public String realmGet$languageJp() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.languageJpColKey);
    }

    /**
     * Rejects null in both branches because the column is required. In the construction branch the
     * null check comes after the acceptDefaultValue test. For example, during construction with
     * acceptDefaultValue false, realmSet$languageJp(null) returns without error; after
     * construction the same call throws IllegalArgumentException.
     */
    public void realmSet$languageJp(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageJp' to null.");
            }
            row.getTable().setString(columnInfo.languageJpColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'languageJp' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.languageJpColKey, value);
    }

    /**
     * Each language getter follows the languageJp pattern and differs only in the column key it
     * passes to getString.
     */
    public String realmGet$languageEn() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.languageEnColKey);
    }

    /**
     * Same rules as languageJp. Outside construction the validity check runs before the null
     * check, so a Realm that is no longer valid is reported ahead of a null argument.
     */
    public void realmSet$languageEn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageEn' to null.");
            }
            row.getTable().setString(columnInfo.languageEnColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'languageEn' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.languageEnColKey, value);
    }

    public String realmGet$languageZh() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.languageZhColKey);
    }

    /**
     * During construction the write goes through the table with the row's object key and the
     * default flag true. Later writes go straight to the row. Both target the key resolved by
     * SubCategoryColumnInfo.
     */
    public void realmSet$languageZh(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageZh' to null.");
            }
            row.getTable().setString(columnInfo.languageZhColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'languageZh' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.languageZhColKey, value);
    }

    public String realmGet$languageTw() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.languageTwColKey);
    }

    public void realmSet$languageTw(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageTw' to null.");
            }
            row.getTable().setString(columnInfo.languageTwColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'languageTw' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.languageTwColKey, value);
    }

    public String realmGet$languageKo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.languageKoColKey);
    }

    /**
     * The null check is repeated in each branch rather than hoisted. Hoisting it above the
     * acceptDefaultValue test would make a dropped default of null throw instead of returning.
     */
    public void realmSet$languageKo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageKo' to null.");
            }
            row.getTable().setString(columnInfo.languageKoColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'languageKo' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.languageKoColKey, value);
    }

    public String realmGet$languageTh() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.languageThColKey);
    }

    public void realmSet$languageTh(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageTh' to null.");
            }
            row.getTable().setString(columnInfo.languageThColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'languageTh' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.languageThColKey, value);
    }

    public String realmGet$languageId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.languageIdColKey);
    }

    public void realmSet$languageId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageId' to null.");
            }
            row.getTable().setString(columnInfo.languageIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'languageId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.languageIdColKey, value);
    }

    public String realmGet$languageEs() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.languageEsColKey);
    }

    /**
     * Identical in shape to the other language setters. A new language column needs its own
     * getter, setter, key field and schema line, following this pattern.
     */
    public void realmSet$languageEs(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageEs' to null.");
            }
            row.getTable().setString(columnInfo.languageEsColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'languageEs' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.languageEsColKey, value);
    }

    public String realmGet$languageFr() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.languageFrColKey);
    }

    public void realmSet$languageFr(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageFr' to null.");
            }
            row.getTable().setString(columnInfo.languageFrColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'languageFr' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.languageFrColKey, value);
    }

    public String realmGet$languagePt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.languagePtColKey);
    }

    public void realmSet$languagePt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languagePt' to null.");
            }
            row.getTable().setString(columnInfo.languagePtColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'languagePt' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.languagePtColKey, value);
    }

    public String realmGet$languageDe() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.languageDeColKey);
    }

    public void realmSet$languageDe(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageDe' to null.");
            }
            row.getTable().setString(columnInfo.languageDeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'languageDe' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.languageDeColKey, value);
    }

    public String realmGet$languageIt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.languageItColKey);
    }

    /**
     * Last of the twelve language setters; the same null and construction rules apply.
     */
    public void realmSet$languageIt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageIt' to null.");
            }
            row.getTable().setString(columnInfo.languageItColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'languageIt' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.languageItColKey, value);
    }

    /**
     * The column stores a long while the model exposes int, so the value is narrowed by a cast.
     * Values written by this class start as int, so the cast returns them unchanged; for example,
     * 7 stays 7.
     */
    public int realmGet$sortId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sortIdColKey);
    }

    /**
     * The int is widened to long for storage. Otherwise the same construction and default-value
     * rules as parentId apply.
     */
    public void realmSet$sortId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sortIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sortIdColKey, value);
    }

    /**
     * Resolves the column keys against the given schema each time it is called. Unlike the static
     * expected schema, the result depends on the opened file.
     */
    public static SubCategoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SubCategoryColumnInfo(schemaInfo);
    }

    /**
     * Name of the backing class in the schema; it is the same literal used by the schema builder
     * and by SubCategoryColumnInfo.
     */
    public static String getSimpleClassName() {
        return "SubCategory";
    }

    /**
     * Keeps the internal class name as a static final String, so it can be used wherever Java
     * requires a constant expression.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SubCategory";
    }

    /**
     * Maps a JSONObject onto a managed SubCategory. When update is true it reuses the row with the
     * same subCategoryId; otherwise it creates a row. Only keys present in the JSON are set. For
     * example, with update true, {"subCategoryId":4,"sortId":2} against an existing row 4 changes
     * sortId to 2, and parentId and the twelve language columns keep their stored values.
     */
    @SuppressWarnings("cast")
    public static SubCategory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean                                                                                                                                                                                                                                                                 update)
        throws JSONException {
        // Handed to createObjectInternal when a new row is made; the empty list excludes no field.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxy obj = null;
        // Only the update path searches for an existing row. Without update the search is skipped
        // and a new object is requested below.
        if (update) {
            Table table = realm.getTable(SubCategory.class);
            long pkColumnKey = ((SubCategoryColumnInfo) realm.getSchema().getColumnInfo(SubCategory.class)).subCategoryIdColKey;
            // Despite its name, this holds the object key of the matching row, or Table.NO_MATCH
            // when nothing matches or the JSON key is null.
            long colKey = Table.NO_MATCH;
            // A JSON null key skips the search, so that object goes down the creation path even
            // when update is true.
            if (!json.isNull("subCategoryId")) {
                colKey = table.findFirstLong(pkColumnKey, json.getLong("subCategoryId"));
            }
            if (colKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Fills the per-thread context with the found row and acceptDefaultValue
                    // false. Setter calls made while the new proxy is still under construction are
                    // dropped and cannot overwrite the stored row.
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(SubCategory.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxy();
                } finally {
                    // Cleared in finally so that a failed construction does not leave this row in
                    // the thread's context for the next proxy built on the thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row with the given key exists.
        if (obj == null) {
            // A missing key is an error. A key that is present with the value null takes the other
            // branch and is passed on as a null primary key.
            if (!json.has("subCategoryId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'subCategoryId'.");
            }
            if (json.isNull("subCategoryId")) {
                obj = (io.realm.com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxy) realm.createObjectInternal(SubCategory.class, null, true, excludeFields);
            } else {
                // The numeric key is boxed and passed as the new object's primary key with
                // acceptDefaultValue true. The remaining fields are then set one by one from the
                // JSON below.
                obj = (io.realm.com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxy) realm.createObjectInternal(SubCategory.class, json.getLong("subCategoryId"), true, excludeFields);
            }
        }
        // The setters are called through the generated interface, so they run the proxy's
        // row-backed overrides and write to the Realm at once.
        final com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface objProxy = (com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface) obj;
        // parentId and sortId are primitives in the model, so a JSON null cannot be stored and is
        // rejected here. A missing key leaves the column as it was created or found.
        if (json.has("parentId")) {
            if (json.isNull("parentId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'parentId' to null.");
            } else {
                objProxy.realmSet$parentId((long) json.getLong("parentId"));
            }
        }
        // A null for a language key is not rejected here; it is passed to the setter, which throws
        // IllegalArgumentException because the column is required. Fields applied before that
        // throw have already been written to the row.
        if (json.has("languageJp")) {
            if (json.isNull("languageJp")) {
                objProxy.realmSet$languageJp(null);
            } else {
                objProxy.realmSet$languageJp((String) json.getString("languageJp"));
            }
        }
        if (json.has("languageEn")) {
            if (json.isNull("languageEn")) {
                objProxy.realmSet$languageEn(null);
            } else {
                objProxy.realmSet$languageEn((String) json.getString("languageEn"));
            }
        }
        // Each language key has the same three cases: an absent key leaves the column untouched,
        // null goes to the setter and is rejected there, and any other value is read with
        // getString.
        if (json.has("languageZh")) {
            if (json.isNull("languageZh")) {
                objProxy.realmSet$languageZh(null);
            } else {
                objProxy.realmSet$languageZh((String) json.getString("languageZh"));
            }
        }
        if (json.has("languageTw")) {
            if (json.isNull("languageTw")) {
                objProxy.realmSet$languageTw(null);
            } else {
                objProxy.realmSet$languageTw((String) json.getString("languageTw"));
            }
        }
        if (json.has("languageKo")) {
            if (json.isNull("languageKo")) {
                objProxy.realmSet$languageKo(null);
            } else {
                objProxy.realmSet$languageKo((String) json.getString("languageKo"));
            }
        }
        if (json.has("languageTh")) {
            if (json.isNull("languageTh")) {
                objProxy.realmSet$languageTh(null);
            } else {
                objProxy.realmSet$languageTh((String) json.getString("languageTh"));
            }
        }
        if (json.has("languageId")) {
            if (json.isNull("languageId")) {
                objProxy.realmSet$languageId(null);
            } else {
                objProxy.realmSet$languageId((String) json.getString("languageId"));
            }
        }
        if (json.has("languageEs")) {
            if (json.isNull("languageEs")) {
                objProxy.realmSet$languageEs(null);
            } else {
                objProxy.realmSet$languageEs((String) json.getString("languageEs"));
            }
        }
        if (json.has("languageFr")) {
            if (json.isNull("languageFr")) {
                objProxy.realmSet$languageFr(null);
            } else {
                objProxy.realmSet$languageFr((String) json.getString("languageFr"));
            }
        }
        if (json.has("languagePt")) {
            if (json.isNull("languagePt")) {
                objProxy.realmSet$languagePt(null);
            } else {
                objProxy.realmSet$languagePt((String) json.getString("languagePt"));
            }
        }
        if (json.has("languageDe")) {
            if (json.isNull("languageDe")) {
                objProxy.realmSet$languageDe(null);
            } else {
                objProxy.realmSet$languageDe((String) json.getString("languageDe"));
            }
        }
        if (json.has("languageIt")) {
            if (json.isNull("languageIt")) {
                objProxy.realmSet$languageIt(null);
            } else {
                objProxy.realmSet$languageIt((String) json.getString("languageIt"));
            }
        }
        if (json.has("sortId")) {
            if (json.isNull("sortId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sortId' to null.");
            } else {
                // Read with getInt, whereas the primary key and parentId use getLong, to match the
                // int type of the model's sortId.
                objProxy.realmSet$sortId((int) json.getInt("sortId"));
            }
        }
        // Returns the managed proxy itself, a live object backed by the row.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged SubCategory and then copies it into the Realm, so
     * nothing is written until the whole object has been read and the key has been seen. There is
     * no update mode here: a new row is always requested through copyToRealm. Fields missing from
     * the stream keep the values a new SubCategory starts with.
     */
    @SuppressWarnings("cast")
    public static SubCategory createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Records whether subCategoryId appeared at all. Names can arrive in any order, so the
        // check has to wait until after endObject.
        boolean jsonHasPrimaryKey = false;
        // A plain model instance, not a proxy. The proxy's row-backed setters do not apply to it,
        // so values are collected in memory until copyToRealm.
        final SubCategory obj = new SubCategory();
        final com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface objProxy = (com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Known names are matched with equals in a chain. A name that appears twice is applied
            // twice, and the later value wins.
            if (name.equals("subCategoryId")) {
                // The null token is consumed before throwing, so the reader is left positioned
                // past the value when the exception leaves this method.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'subCategoryId' to null.");
                } else {
                    // Setting the key on obj is allowed because obj is a plain SubCategory; the
                    // proxy's throwing primary-key setter is not involved.
                    objProxy.realmSet$subCategoryId((long) reader.nextLong());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("parentId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'parentId' to null.");
                } else {
                    // Same rule as in the JSONObject path: a JSON null for the primitive parentId
                    // is rejected as soon as it is read.
                    objProxy.realmSet$parentId((long) reader.nextLong());
                }
            } else if (name.equals("languageJp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Unlike parentId, a null language value is not rejected while reading. It is
                    // handed to the unmanaged object, so any rejection happens later, not during
                    // the stream.
                    objProxy.realmSet$languageJp(null);
                } else {
                    objProxy.realmSet$languageJp((String) reader.nextString());
                }
            } else if (name.equals("languageEn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$languageEn(null);
                } else {
                    objProxy.realmSet$languageEn((String) reader.nextString());
                }
            } else if (name.equals("languageZh")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$languageZh(null);
                } else {
                    objProxy.realmSet$languageZh((String) reader.nextString());
                }
            } else if (name.equals("languageTw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$languageTw(null);
                } else {
                    objProxy.realmSet$languageTw((String) reader.nextString());
                }
            } else if (name.equals("languageKo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$languageKo(null);
                } else {
                    objProxy.realmSet$languageKo((String) reader.nextString());
                }
            } else if (name.equals("languageTh")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$languageTh(null);
                } else {
                    objProxy.realmSet$languageTh((String) reader.nextString());
                }
            } else if (name.equals("languageId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$languageId(null);
                } else {
                    objProxy.realmSet$languageId((String) reader.nextString());
                }
            } else if (name.equals("languageEs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$languageEs(null);
                } else {
                    objProxy.realmSet$languageEs((String) reader.nextString());
                }
            } else if (name.equals("languageFr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$languageFr(null);
                } else {
                    objProxy.realmSet$languageFr((String) reader.nextString());
                }
            } else if (name.equals("languagePt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$languagePt(null);
                } else {
                    objProxy.realmSet$languagePt((String) reader.nextString());
                }
            } else if (name.equals("languageDe")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$languageDe(null);
                } else {
                    objProxy.realmSet$languageDe((String) reader.nextString());
                }
            } else if (name.equals("languageIt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$languageIt(null);
                } else {
                    objProxy.realmSet$languageIt((String) reader.nextString());
                }
            } else if (name.equals("sortId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sortId' to null.");
                } else {
                    // nextInt matches the int field. A number that does not fit an int makes
                    // JsonReader throw NumberFormatException.
                    objProxy.realmSet$sortId((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects and arrays, so extra JSON keys do not stop the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after the loop because the key may be the last name in the object. A stream
        // without it fails only after it has been fully consumed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'subCategoryId'.");
        }
        // copyToRealm creates a managed row from the collected values and returns the managed
        // object, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a proxy bound to an existing row. It fills the per-thread context with
     * acceptDefaultValue false just before construction, so setter calls during construction leave
     * the row as the builder wrote it.
     */
    private static com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SubCategory.class), false, Collections.<String> emptyList());
        com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxy obj = new io.realm.com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxy();
        // Clearing keeps the next proxy built on this thread from picking up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Decides how an object enters this Realm. Objects already managed by the same file and thread
     * come back unchanged, and objects already handled in this operation come back from the cache.
     * The rest are either updated in place, when update is true and a row with the same
     * subCategoryId exists, or copied into a new row.
     */
    public static SubCategory copyOrUpdate(Realm realm, SubCategoryColumnInfo columnInfo, SubCategory object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block and are handled like unmanaged ones below, even when they
        // come from the same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Thread mismatch is checked before the path comparison, so an object from another
                // thread's Realm is rejected even if both Realms use the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file on the same thread means the object already lives here, so it is
                // returned as is.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies made for them during this operation, so a
        // source seen twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SubCategory) cachedRealmObject;
        }

        com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxy realmObject = null;
        // Becomes false when no row matches the key, which turns an update request into a copy.
        // update itself is passed on to copy unchanged.
        boolean updateExisting = update;
        if (update) {
            Table table = realm.getTable(SubCategory.class);
            long pkColumnKey = columnInfo.subCategoryIdColKey;
            // Reads the key from the source through the interface: a plain SubCategory supplies
            // its own field value, and a proxy from another Realm reads its row.
            long colKey = table.findFirstLong(pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface) object).realmGet$subCategoryId());
            if (colKey == Table.NO_MATCH) {
                updateExisting = false;
            } else {
                try {
                    // The found row is wrapped in a new proxy with defaults ignored. It is cached
                    // before update runs, so later references to the same source resolve to this
                    // proxy.
                    objectContext.set(realm, table.getUncheckedRow(colKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // For example, update true with source key 12 and an existing row 12 goes to update.
        // update true with no row 12, or update false, goes to copy, which builds a new row.
        return (updateExisting) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes every field of newObject into a new row in one builder pass, then wraps that row in a
     * proxy. The cache is checked first so that a source already copied in this operation is not
     * inserted twice.
     */
    public static SubCategory copy(Realm realm, SubCategoryColumnInfo columnInfo, SubCategory newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SubCategory) cachedRealmObject;
        }

        com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface realmObjectSource = (com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface) newObject;

        Table table = realm.getTable(SubCategory.class);
        // The import flags are handed to the builder, which applies them when it creates the
        // object.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.subCategoryIdColKey, realmObjectSource.realmGet$subCategoryId());
        // Values are collected in the builder and nothing is written until createNewObject, so the
        // row is created with all fifteen columns at once.
        builder.addInteger(columnInfo.parentIdColKey, realmObjectSource.realmGet$parentId());
        builder.addString(columnInfo.languageJpColKey, realmObjectSource.realmGet$languageJp());
        builder.addString(columnInfo.languageEnColKey, realmObjectSource.realmGet$languageEn());
        builder.addString(columnInfo.languageZhColKey, realmObjectSource.realmGet$languageZh());
        builder.addString(columnInfo.languageTwColKey, realmObjectSource.realmGet$languageTw());
        builder.addString(columnInfo.languageKoColKey, realmObjectSource.realmGet$languageKo());
        builder.addString(columnInfo.languageThColKey, realmObjectSource.realmGet$languageTh());
        builder.addString(columnInfo.languageIdColKey, realmObjectSource.realmGet$languageId());
        builder.addString(columnInfo.languageEsColKey, realmObjectSource.realmGet$languageEs());
        builder.addString(columnInfo.languageFrColKey, realmObjectSource.realmGet$languageFr());
        builder.addString(columnInfo.languagePtColKey, realmObjectSource.realmGet$languagePt());
        builder.addString(columnInfo.languageDeColKey, realmObjectSource.realmGet$languageDe());
        builder.addString(columnInfo.languageItColKey, realmObjectSource.realmGet$languageIt());
        builder.addInteger(columnInfo.sortIdColKey, realmObjectSource.realmGet$sortId());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The proxy is built only after the row exists, because newProxyInstance needs the row to
        // fill the context.
        com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached under the source object, so later references within the same copy resolve to this
        // proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the table with native calls, without building a proxy, and
     * returns its object key. An object already managed by this file returns its existing key.
     * Otherwise a row is created for its subCategoryId, and an existing row with that key is an
     * error rather than a target.
     */
    public static long insert(Realm realm, SubCategory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Frozen objects do not take this shortcut, even when they belong to the same
                // file.
                return  proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SubCategory.class);
        long tableNativePtr = table.getNativePtr();
        SubCategoryColumnInfo columnInfo = (SubCategoryColumnInfo) realm.getSchema().getColumnInfo(SubCategory.class);
        long pkColumnKey = columnInfo.subCategoryIdColKey;
        long rowIndex = Table.NO_MATCH;
        // The primitive key is boxed to an Object for the lookup and, when needed, for the
        // duplicate-key exception.
        Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface) object).realmGet$subCategoryId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$subCategoryId());
        }
        // A free key gets a fresh row created with that key. A taken key goes to
        // throwDuplicatePrimaryKeyException, so insert does not overwrite: inserting key 5 twice
        // into one Realm fails on the second call.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$subCategoryId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached as soon as the row exists, before the other columns are set, so the cache maps
        // this object to its new key.
        cache.put(object, rowIndex);
        // The trailing false marks these as ordinary writes rather than default values.
        Table.nativeSetLong(tableNativePtr, columnInfo.parentIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$parentId(), false);
        String realmGet$languageJp = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageJp();
        // A null language value is skipped instead of written, which leaves that column as the new
        // row was created. insertOrUpdate differs here and writes null explicitly.
        if (realmGet$languageJp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageJpColKey, rowIndex, realmGet$languageJp, false);
        }
        String realmGet$languageEn = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageEn();
        if (realmGet$languageEn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageEnColKey, rowIndex, realmGet$languageEn, false);
        }
        String realmGet$languageZh = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageZh();
        if (realmGet$languageZh != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageZhColKey, rowIndex, realmGet$languageZh, false);
        }
        String realmGet$languageTw = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageTw();
        if (realmGet$languageTw != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageTwColKey, rowIndex, realmGet$languageTw, false);
        }
        String realmGet$languageKo = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageKo();
        if (realmGet$languageKo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageKoColKey, rowIndex, realmGet$languageKo, false);
        }
        String realmGet$languageTh = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageTh();
        if (realmGet$languageTh != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageThColKey, rowIndex, realmGet$languageTh, false);
        }
        String realmGet$languageId = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageId();
        if (realmGet$languageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageIdColKey, rowIndex, realmGet$languageId, false);
        }
        String realmGet$languageEs = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageEs();
        if (realmGet$languageEs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageEsColKey, rowIndex, realmGet$languageEs, false);
        }
        String realmGet$languageFr = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageFr();
        if (realmGet$languageFr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageFrColKey, rowIndex, realmGet$languageFr, false);
        }
        String realmGet$languagePt = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languagePt();
        if (realmGet$languagePt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languagePtColKey, rowIndex, realmGet$languagePt, false);
        }
        String realmGet$languageDe = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageDe();
        if (realmGet$languageDe != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageDeColKey, rowIndex, realmGet$languageDe, false);
        }
        String realmGet$languageIt = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageIt();
        if (realmGet$languageIt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageItColKey, rowIndex, realmGet$languageIt, false);
        }
        // The int sortId is widened to long for the native setter.
        Table.nativeSetLong(tableNativePtr, columnInfo.sortIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$sortId(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, column info and key column are looked up once, then each
     * object not yet in the cache is written as in the single-object insert. A duplicate key
     * throws midway, after earlier objects in the iterator have already been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SubCategory.class);
        long tableNativePtr = table.getNativePtr();
        SubCategoryColumnInfo columnInfo = (SubCategoryColumnInfo) realm.getSchema().getColumnInfo(SubCategory.class);
        long pkColumnKey = columnInfo.subCategoryIdColKey;
        SubCategory object = null;
        while (objects.hasNext()) {
            object = (SubCategory) objects.next();
            // Objects already in the cache are skipped, whether they appeared earlier in this
            // iterator or in a previous call sharing the same map.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Objects managed by the same file are recorded with their existing key
                        // and not written again.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface) object).realmGet$subCategoryId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$subCategoryId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$subCategoryId());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.parentIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$parentId(), false);
                String realmGet$languageJp = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageJp();
                if (realmGet$languageJp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageJpColKey, rowIndex, realmGet$languageJp, false);
                }
                String realmGet$languageEn = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageEn();
                if (realmGet$languageEn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageEnColKey, rowIndex, realmGet$languageEn, false);
                }
                String realmGet$languageZh = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageZh();
                if (realmGet$languageZh != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageZhColKey, rowIndex, realmGet$languageZh, false);
                }
                String realmGet$languageTw = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageTw();
                if (realmGet$languageTw != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageTwColKey, rowIndex, realmGet$languageTw, false);
                }
                String realmGet$languageKo = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageKo();
                if (realmGet$languageKo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageKoColKey, rowIndex, realmGet$languageKo, false);
                }
                String realmGet$languageTh = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageTh();
                if (realmGet$languageTh != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageThColKey, rowIndex, realmGet$languageTh, false);
                }
                String realmGet$languageId = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageId();
                if (realmGet$languageId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageIdColKey, rowIndex, realmGet$languageId, false);
                }
                String realmGet$languageEs = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageEs();
                if (realmGet$languageEs != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageEsColKey, rowIndex, realmGet$languageEs, false);
                }
                String realmGet$languageFr = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageFr();
                if (realmGet$languageFr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageFrColKey, rowIndex, realmGet$languageFr, false);
                }
                String realmGet$languagePt = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languagePt();
                if (realmGet$languagePt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languagePtColKey, rowIndex, realmGet$languagePt, false);
                }
                String realmGet$languageDe = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageDe();
                if (realmGet$languageDe != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageDeColKey, rowIndex, realmGet$languageDe, false);
                }
                String realmGet$languageIt = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageIt();
                if (realmGet$languageIt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageItColKey, rowIndex, realmGet$languageIt, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sortIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$sortId(), false);
            }
        }
    }

    /**
     * Like insert, except that a row with the same subCategoryId is reused and overwritten instead
     * of raising an error, and null language values are written as null rather than skipped. For
     * example, if row 9 holds languageEn "x", insertOrUpdate of an object with key 9 and
     * languageEn null sets that column to null.
     */
    public static long insertOrUpdate(Realm realm, SubCategory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return  proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SubCategory.class);
        long tableNativePtr = table.getNativePtr();
        SubCategoryColumnInfo columnInfo = (SubCategoryColumnInfo) realm.getSchema().getColumnInfo(SubCategory.class);
        long pkColumnKey = columnInfo.subCategoryIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface) object).realmGet$subCategoryId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$subCategoryId());
        }
        // Only a missing key creates a row. A found row is reused, so the returned key belongs to
        // either the new row or the existing one.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$subCategoryId());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.parentIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$parentId(), false);
        String realmGet$languageJp = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageJp();
        if (realmGet$languageJp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageJpColKey, rowIndex, realmGet$languageJp, false);
        } else {
            // Writes null explicitly, so a value stored earlier does not survive when the source
            // has none.
            Table.nativeSetNull(tableNativePtr, columnInfo.languageJpColKey, rowIndex, false);
        }
        String realmGet$languageEn = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageEn();
        if (realmGet$languageEn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageEnColKey, rowIndex, realmGet$languageEn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageEnColKey, rowIndex, false);
        }
        String realmGet$languageZh = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageZh();
        if (realmGet$languageZh != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageZhColKey, rowIndex, realmGet$languageZh, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageZhColKey, rowIndex, false);
        }
        String realmGet$languageTw = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageTw();
        if (realmGet$languageTw != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageTwColKey, rowIndex, realmGet$languageTw, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageTwColKey, rowIndex, false);
        }
        String realmGet$languageKo = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageKo();
        if (realmGet$languageKo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageKoColKey, rowIndex, realmGet$languageKo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageKoColKey, rowIndex, false);
        }
        String realmGet$languageTh = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageTh();
        if (realmGet$languageTh != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageThColKey, rowIndex, realmGet$languageTh, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageThColKey, rowIndex, false);
        }
        String realmGet$languageId = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageId();
        if (realmGet$languageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageIdColKey, rowIndex, realmGet$languageId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageIdColKey, rowIndex, false);
        }
        String realmGet$languageEs = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageEs();
        if (realmGet$languageEs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageEsColKey, rowIndex, realmGet$languageEs, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageEsColKey, rowIndex, false);
        }
        String realmGet$languageFr = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageFr();
        if (realmGet$languageFr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageFrColKey, rowIndex, realmGet$languageFr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageFrColKey, rowIndex, false);
        }
        String realmGet$languagePt = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languagePt();
        if (realmGet$languagePt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languagePtColKey, rowIndex, realmGet$languagePt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languagePtColKey, rowIndex, false);
        }
        String realmGet$languageDe = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageDe();
        if (realmGet$languageDe != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageDeColKey, rowIndex, realmGet$languageDe, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageDeColKey, rowIndex, false);
        }
        String realmGet$languageIt = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageIt();
        if (realmGet$languageIt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageItColKey, rowIndex, realmGet$languageIt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageItColKey, rowIndex, false);
        }
        // sortId and parentId are written unconditionally, so an existing row takes the source's
        // values even when they are zero.
        Table.nativeSetLong(tableNativePtr, columnInfo.sortIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$sortId(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same per-object rules. Cached objects and objects
     * already managed by this file are skipped; every other object either creates its row or
     * overwrites the row with its key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SubCategory.class);
        long tableNativePtr = table.getNativePtr();
        SubCategoryColumnInfo columnInfo = (SubCategoryColumnInfo) realm.getSchema().getColumnInfo(SubCategory.class);
        long pkColumnKey = columnInfo.subCategoryIdColKey;
        SubCategory object = null;
        while (objects.hasNext()) {
            object = (SubCategory) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface) object).realmGet$subCategoryId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$subCategoryId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$subCategoryId());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.parentIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$parentId(), false);
                String realmGet$languageJp = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageJp();
                if (realmGet$languageJp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageJpColKey, rowIndex, realmGet$languageJp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageJpColKey, rowIndex, false);
                }
                String realmGet$languageEn = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageEn();
                if (realmGet$languageEn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageEnColKey, rowIndex, realmGet$languageEn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageEnColKey, rowIndex, false);
                }
                String realmGet$languageZh = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageZh();
                if (realmGet$languageZh != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageZhColKey, rowIndex, realmGet$languageZh, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageZhColKey, rowIndex, false);
                }
                String realmGet$languageTw = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageTw();
                if (realmGet$languageTw != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageTwColKey, rowIndex, realmGet$languageTw, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageTwColKey, rowIndex, false);
                }
                String realmGet$languageKo = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageKo();
                if (realmGet$languageKo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageKoColKey, rowIndex, realmGet$languageKo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageKoColKey, rowIndex, false);
                }
                String realmGet$languageTh = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageTh();
                if (realmGet$languageTh != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageThColKey, rowIndex, realmGet$languageTh, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageThColKey, rowIndex, false);
                }
                String realmGet$languageId = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageId();
                if (realmGet$languageId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageIdColKey, rowIndex, realmGet$languageId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageIdColKey, rowIndex, false);
                }
                String realmGet$languageEs = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageEs();
                if (realmGet$languageEs != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageEsColKey, rowIndex, realmGet$languageEs, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageEsColKey, rowIndex, false);
                }
                String realmGet$languageFr = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageFr();
                if (realmGet$languageFr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageFrColKey, rowIndex, realmGet$languageFr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageFrColKey, rowIndex, false);
                }
                String realmGet$languagePt = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languagePt();
                if (realmGet$languagePt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languagePtColKey, rowIndex, realmGet$languagePt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languagePtColKey, rowIndex, false);
                }
                String realmGet$languageDe = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageDe();
                if (realmGet$languageDe != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageDeColKey, rowIndex, realmGet$languageDe, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageDeColKey, rowIndex, false);
                }
                String realmGet$languageIt = ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$languageIt();
                if (realmGet$languageIt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageItColKey, rowIndex, realmGet$languageIt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageItColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sortIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface)object).realmGet$sortId(), false);
            }
        }
    }

    /**
     * Builds an unmanaged SubCategory holding the current values of a managed one. currentDepth
     * and maxDepth bound how deep related objects are followed. This model has only integer and
     * string fields, so depth decides only whether a copy is made at all: currentDepth 1 with
     * maxDepth 0 returns null, and currentDepth 0 with maxDepth 0 copies.
     */
    public static SubCategory createDetachedCopy(SubCategory realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source also yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SubCategory unmanagedObject;
        // First time this source is seen: a new object is created and recorded with its depth
        // before the fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new SubCategory();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already seen at the same or a shallower depth, so the earlier copy is returned
                // without copying again.
                return (SubCategory)cachedObject.object;
            }
            // Seen before only at a greater depth, so the same unmanaged object is refilled and
            // its recorded depth lowered. For example, an entry cached at depth 2 and met again at
            // depth 1 gets minDepth 1.
            unmanagedObject = (SubCategory) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Values are copied through the interface accessors: reads come from the managed source,
        // writes go to the plain object.
        com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface unmanagedCopy = (com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface) unmanagedObject;
        com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface realmSource = (com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface) realmObject;

        // Deep copy of subCategoryId
        unmanagedCopy.realmSet$subCategoryId(realmSource.realmGet$subCategoryId());

        // Deep copy of parentId
        unmanagedCopy.realmSet$parentId(realmSource.realmGet$parentId());

        // Deep copy of languageJp
        unmanagedCopy.realmSet$languageJp(realmSource.realmGet$languageJp());

        // Deep copy of languageEn
        unmanagedCopy.realmSet$languageEn(realmSource.realmGet$languageEn());

        // Deep copy of languageZh
        unmanagedCopy.realmSet$languageZh(realmSource.realmGet$languageZh());

        // Deep copy of languageTw
        unmanagedCopy.realmSet$languageTw(realmSource.realmGet$languageTw());

        // Deep copy of languageKo
        unmanagedCopy.realmSet$languageKo(realmSource.realmGet$languageKo());

        // Deep copy of languageTh
        unmanagedCopy.realmSet$languageTh(realmSource.realmGet$languageTh());

        // Deep copy of languageId
        unmanagedCopy.realmSet$languageId(realmSource.realmGet$languageId());

        // Deep copy of languageEs
        unmanagedCopy.realmSet$languageEs(realmSource.realmGet$languageEs());

        // Deep copy of languageFr
        unmanagedCopy.realmSet$languageFr(realmSource.realmGet$languageFr());

        // Deep copy of languagePt
        unmanagedCopy.realmSet$languagePt(realmSource.realmGet$languagePt());

        // Deep copy of languageDe
        unmanagedCopy.realmSet$languageDe(realmSource.realmGet$languageDe());

        // Deep copy of languageIt
        unmanagedCopy.realmSet$languageIt(realmSource.realmGet$languageIt());

        // Deep copy of sortId
        unmanagedCopy.realmSet$sortId(realmSource.realmGet$sortId());

        // Returns a new plain SubCategory (or the cached one) filled with copied values, not a
        // proxy, so it is not tied to a row.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with every value of newObject in one builder pass and
     * returns realmObject, the existing managed object, not newObject. The primary key is written
     * as well, with the same value copyOrUpdate used to find the row.
     */
    static SubCategory update(Realm realm, SubCategoryColumnInfo columnInfo, SubCategory realmObject, SubCategory newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface realmObjectTarget = (com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface) realmObject;
        com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface realmObjectSource = (com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface) newObject;
        Table table = realm.getTable(SubCategory.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.subCategoryIdColKey, realmObjectSource.realmGet$subCategoryId());
        // Every column is written, so a zero or null in newObject replaces what the row held. This
        // differs from createOrUpdateUsingJsonObject, which touches only keys present in the JSON.
        builder.addInteger(columnInfo.parentIdColKey, realmObjectSource.realmGet$parentId());
        builder.addString(columnInfo.languageJpColKey, realmObjectSource.realmGet$languageJp());
        builder.addString(columnInfo.languageEnColKey, realmObjectSource.realmGet$languageEn());
        builder.addString(columnInfo.languageZhColKey, realmObjectSource.realmGet$languageZh());
        builder.addString(columnInfo.languageTwColKey, realmObjectSource.realmGet$languageTw());
        builder.addString(columnInfo.languageKoColKey, realmObjectSource.realmGet$languageKo());
        builder.addString(columnInfo.languageThColKey, realmObjectSource.realmGet$languageTh());
        builder.addString(columnInfo.languageIdColKey, realmObjectSource.realmGet$languageId());
        builder.addString(columnInfo.languageEsColKey, realmObjectSource.realmGet$languageEs());
        builder.addString(columnInfo.languageFrColKey, realmObjectSource.realmGet$languageFr());
        builder.addString(columnInfo.languagePtColKey, realmObjectSource.realmGet$languagePt());
        builder.addString(columnInfo.languageDeColKey, realmObjectSource.realmGet$languageDe());
        builder.addString(columnInfo.languageItColKey, realmObjectSource.realmGet$languageIt());
        builder.addInteger(columnInfo.sortIdColKey, realmObjectSource.realmGet$sortId());

        // Writes the collected values over the existing row instead of creating a new one.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Lists each property as a {name:value} pair inside "SubCategory = proxy[...]". For example,
     * it starts with "SubCategory = proxy[{subCategoryId:3},{parentId:1}," for key 3 and parent 1.
     * Values are read through the getters, so their validity checks apply.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // When RealmObject.isValid reports the object invalid, the method prints a fixed text and
        // does not call the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Entries are separated by commas, and each value is appended with StringBuilder's default
        // conversion, so a null string shows as "null".
        StringBuilder stringBuilder = new StringBuilder("SubCategory = proxy[");
        stringBuilder.append("{subCategoryId:");
        stringBuilder.append(realmGet$subCategoryId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentId:");
        stringBuilder.append(realmGet$parentId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languageJp:");
        stringBuilder.append(realmGet$languageJp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languageEn:");
        stringBuilder.append(realmGet$languageEn());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languageZh:");
        stringBuilder.append(realmGet$languageZh());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languageTw:");
        stringBuilder.append(realmGet$languageTw());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languageKo:");
        stringBuilder.append(realmGet$languageKo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languageTh:");
        stringBuilder.append(realmGet$languageTh());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languageId:");
        stringBuilder.append(realmGet$languageId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languageEs:");
        stringBuilder.append(realmGet$languageEs());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languageFr:");
        stringBuilder.append(realmGet$languageFr());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languagePt:");
        stringBuilder.append(realmGet$languagePt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languageDe:");
        stringBuilder.append(realmGet$languageDe());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languageIt:");
        stringBuilder.append(realmGet$languageIt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sortId:");
        stringBuilder.append(realmGet$sortId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives static helpers and RealmObject utilities access to this object's Realm and row. It
     * returns null until the context has been injected.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and object key, so two proxies of the same row hash
     * alike whatever their field values. For example, object key 5 contributes (int)(5 ^ 0) = 5,
     * while key 4294967297 folds to (int)(0x100000001 ^ 0x1) = 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 accumulation; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class, use the same Realm path, agree on frozen
     * state and Realm version, and refer to the same table and object key. Field values are never
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain SubCategory is never equal to a proxy, even with
        // identical values.
        if (o == null || getClass() != o.getClass()) return false;
        com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxy aSubCategory = (com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxy)o;

        BaseRealm otherRealm = aSubCategory.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen proxy and a live proxy of the same row are unequal, and so are two proxies of
        // one row seen at different Realm versions.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aSubCategory.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // The last check: the same object key in the same table.
        if (proxyState.getRow$realm().getObjectKey() != aSubCategory.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
