/*
 * Maps the Category model onto a database table row: each realmGet$ and realmSet$ method reads or
 * writes that row through a column key held in CategoryColumnInfo, and a ProxyState supplies the
 * owning Realm and the row. Static helpers bring data in from a JSONObject, from a JsonReader
 * stream, from unmanaged Category objects (copyOrUpdate, copy, update) or through bulk insert and
 * insertOrUpdate. createDetachedCopy turns a managed object back into an unmanaged graph, down to
 * a depth limit. The copy and insert helpers pass a cache map down through the textPhrases list,
 * so each source object is written once and shared or cyclic references resolve to the same row. A
 * proxy only works once the thread-local object context has been filled, so every place that
 * constructs one sets that context just before and clears it afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixvano.android.voicetranslation.database.entity.Category;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass of Category whose accessors go to the stored row instead of Java fields. All
 * state lives in proxyState, columnInfo and the cached list wrapper. Instances are only built by
 * the static helpers below, never directly by callers.
 */
@SuppressWarnings("all")
public class com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxy extends Category
    implements RealmObjectProxy, com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface {

    /**
     * Holds the column key of each of the 22 Category properties, looked up by name in the live
     * schema. Every accessor in the proxy reads its column through one of these keys. A property
     * added to the model therefore needs a field here, a lookup in the schema constructor and a
     * line in copy(ColumnInfo, ColumnInfo), or the new key stays at zero in copies.
     */
    static final class CategoryColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. The import helpers use it to find an existing row by
         * value before creating a new one.
         */
        long incrementIdColKey;
        long categoryIdColKey;
        /**
         * Key of the link-list column that holds references to TextPhrase rows.
         */
        long textPhrasesColKey;
        long sortIdColKey;
        /**
         * The seventeen keys from languageJp through languageTl all belong to required string
         * columns and are handled identically throughout the proxy.
         */
        long languageJpColKey;
        long languageZhColKey;
        long languageTwColKey;
        long languageKoColKey;
        long languageEnColKey;
        long languageThColKey;
        long languageIdColKey;
        long languageFrColKey;
        long languageDeColKey;
        long languageItColKey;
        long languageEsColKey;
        long languagePtColKey;
        long languageRuColKey;
        long languageViColKey;
        long languageMyColKey;
        long languageNeColKey;
        long languageTlColKey;
        /**
         * Key of the integer column that realmGet$phraseType narrows to int.
         */
        long phraseTypeColKey;

        /**
         * Builds the keys from a live schema. Every key is resolved by name, so the order of the
         * calls below does not need to match the column order in the file.
         */
        CategoryColumnInfo(OsSchemaInfo schemaInfo) {
            // Passes the number of columns this class registers below to the base class.
            super(22);
            // The name "Category" must be the same table name used by
            // createExpectedObjectSchemaInfo and getSimpleClassName, or no object schema is found
            // here.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Category");
            // addColumnDetails takes the Java field name, the internal column name (identical for
            // every field here) and the object schema, and returns the key stored in the field.
            this.incrementIdColKey = addColumnDetails("incrementId", "incrementId", objectSchemaInfo);
            this.categoryIdColKey = addColumnDetails("categoryId", "categoryId", objectSchemaInfo);
            this.textPhrasesColKey = addColumnDetails("textPhrases", "textPhrases", objectSchemaInfo);
            this.sortIdColKey = addColumnDetails("sortId", "sortId", objectSchemaInfo);
            this.languageJpColKey = addColumnDetails("languageJp", "languageJp", objectSchemaInfo);
            this.languageZhColKey = addColumnDetails("languageZh", "languageZh", objectSchemaInfo);
            this.languageTwColKey = addColumnDetails("languageTw", "languageTw", objectSchemaInfo);
            this.languageKoColKey = addColumnDetails("languageKo", "languageKo", objectSchemaInfo);
            this.languageEnColKey = addColumnDetails("languageEn", "languageEn", objectSchemaInfo);
            this.languageThColKey = addColumnDetails("languageTh", "languageTh", objectSchemaInfo);
            this.languageIdColKey = addColumnDetails("languageId", "languageId", objectSchemaInfo);
            this.languageFrColKey = addColumnDetails("languageFr", "languageFr", objectSchemaInfo);
            this.languageDeColKey = addColumnDetails("languageDe", "languageDe", objectSchemaInfo);
            this.languageItColKey = addColumnDetails("languageIt", "languageIt", objectSchemaInfo);
            this.languageEsColKey = addColumnDetails("languageEs", "languageEs", objectSchemaInfo);
            this.languagePtColKey = addColumnDetails("languagePt", "languagePt", objectSchemaInfo);
            this.languageRuColKey = addColumnDetails("languageRu", "languageRu", objectSchemaInfo);
            this.languageViColKey = addColumnDetails("languageVi", "languageVi", objectSchemaInfo);
            this.languageMyColKey = addColumnDetails("languageMy", "languageMy", objectSchemaInfo);
            this.languageNeColKey = addColumnDetails("languageNe", "languageNe", objectSchemaInfo);
            this.languageTlColKey = addColumnDetails("languageTl", "languageTl", objectSchemaInfo);
            this.phraseTypeColKey = addColumnDetails("phraseType", "phraseType", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class copies its own state with the given mutability, then
         * copy(src, this) carries over the 22 keys.
         */
        CategoryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CategoryColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CategoryColumnInfo src = (CategoryColumnInfo) rawSrc;
            final CategoryColumnInfo dst = (CategoryColumnInfo) rawDst;
            dst.incrementIdColKey = src.incrementIdColKey;
            dst.categoryIdColKey = src.categoryIdColKey;
            dst.textPhrasesColKey = src.textPhrasesColKey;
            dst.sortIdColKey = src.sortIdColKey;
            dst.languageJpColKey = src.languageJpColKey;
            dst.languageZhColKey = src.languageZhColKey;
            dst.languageTwColKey = src.languageTwColKey;
            dst.languageKoColKey = src.languageKoColKey;
            dst.languageEnColKey = src.languageEnColKey;
            dst.languageThColKey = src.languageThColKey;
            dst.languageIdColKey = src.languageIdColKey;
            dst.languageFrColKey = src.languageFrColKey;
            dst.languageDeColKey = src.languageDeColKey;
            dst.languageItColKey = src.languageItColKey;
            dst.languageEsColKey = src.languageEsColKey;
            dst.languagePtColKey = src.languagePtColKey;
            dst.languageRuColKey = src.languageRuColKey;
            dst.languageViColKey = src.languageViColKey;
            dst.languageMyColKey = src.languageMyColKey;
            dst.languageNeColKey = src.languageNeColKey;
            dst.languageTlColKey = src.languageTlColKey;
            dst.phraseTypeColKey = src.phraseTypeColKey;
        }
    }

    /**
     * Built once when the class is initialised and handed out unchanged by
     * getExpectedObjectSchemaInfo. It describes the columns this proxy expects the file to
     * contain.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Filled by realm$injectObjectContext from the thread-local context. It stays null until then,
     * and every accessor dereferences it.
     */
    private CategoryColumnInfo columnInfo;
    /**
     * Also null until realm$injectObjectContext runs. The constructor and every accessor call
     * through it, so a proxy built without a prepared context fails with NullPointerException.
     */
    private ProxyState<Category> proxyState;
    /**
     * Lazily created wrapper over the native list, cached so that repeated calls to
     * realmGet$textPhrases return the same RealmList instance.
     */
    private RealmList<TextPhrase> textPhrasesRealmList;

    /**
     * Package-private, so only code in this package can create proxies. The body dereferences
     * proxyState, which realm$injectObjectContext must already have set from the thread-local
     * context. Marking construction as finished switches every setter from its default-value
     * branch to its normal write branch.
     */
    com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is a per-thread slot that the creating code (newProxyInstance, copyOrUpdate,
        // createOrUpdateUsingJsonObject) fills just before constructing the proxy and clears just
        // after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CategoryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Category>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values govern the setter calls made while the object is still under
        // construction. Without acceptDefaultValue those writes are dropped, and excludeFields
        // makes realmSet$textPhrases skip the list.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public long realmGet$incrementId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.incrementIdColKey);
    }

    public void realmSet$incrementId(long value) {
        // The key was written when the row was created, so a call during construction is ignored.
        // Any later call throws, even one that passes the current value, so changing incrementId
        // means creating a new row.
        if (proxyState.isUnderConstruction()) {
            // The primary key is written when the row is created, so nothing is done here.
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'incrementId' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public long realmGet$categoryId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.categoryIdColKey);
    }

    /**
     * Every scalar setter below follows this pattern. During construction the write is dropped
     * unless default values are accepted, and otherwise it goes through Table.setLong with a final
     * true that marks it as a default value. After construction it validates the Realm and writes
     * straight to the row.
     */
    public void realmSet$categoryId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.categoryIdColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.categoryIdColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public RealmList<TextPhrase> realmGet$textPhrases() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (textPhrasesRealmList != null) {
            return textPhrasesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.textPhrasesColKey);
            textPhrasesRealmList = new RealmList<TextPhrase>(TextPhrase.class, osList, proxyState.getRealm$realm());
            return textPhrasesRealmList;
        }
    }

    /**
     * Replaces the stored link list with the elements of value. During construction it may first
     * copy unmanaged elements into the Realm, and it then either overwrites slots in place or
     * rebuilds the list.
     */
    public void realmSet$textPhrases(RealmList<TextPhrase> value) {
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, an initial list assigned by the model during
            // construction is discarded, not stored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The JSON importer adds "textPhrases" here when it will fill the list itself, so the
            // model's initial list does not get written first.
            if (proxyState.getExcludeFields$realm().contains("textPhrases")) {
                return;
            }
            // The original list is left untouched. A new list is built in which unmanaged items
            // are replaced by their copyToRealm results and managed or null items are passed
            // through as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<TextPhrase> original = value;
                value = new RealmList<TextPhrase>();
                for (TextPhrase item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both the construction path and the normal path continue from here. Only the normal path
        // needs the validity check to guard a closed Realm.
        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.textPhrasesColKey);
        // When the lengths match, slots are overwritten instead of rebuilt. For example, a stored
        // list of 3 and a value of 3 gives three setRow calls, while a value of 2 takes the else
        // branch: removeAll and then two addRow calls.
        if (value != null && value.size() == modelList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TextPhrase linkedObject = value.get(i);
                // Each element is checked by checkValidObject before its row key is read through
                // its own proxy state, which requires every element to be a RealmObjectProxy.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clear old links + create new ones.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            // Appends the elements in the order of value. The same element may appear more than
            // once.
            for (int i = 0; i < objects; i++) {
                TextPhrase linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$sortId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sortIdColKey);
    }

    /**
     * The int is widened to long for storage. Apart from that it follows the categoryId setter
     * pattern.
     */
    public void realmSet$sortId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sortIdColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.sortIdColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$languageJp() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.languageJpColKey);
    }

    /**
     * The column is required, so null is rejected with IllegalArgumentException in both branches
     * before anything is written. The construction branch still drops the value when default
     * values are not accepted, and that check comes before the null check. The remaining language
     * setters repeat this exactly for their own column.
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
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageJp' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.languageJpColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$languageZh() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.languageZhColKey);
    }

    /**
     * Same as the languageJp setter: null is rejected, and during construction the value is stored
     * only when defaults are accepted.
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
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageZh' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.languageZhColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$languageTw() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.languageTwColKey);
    }

    /**
     * Required-string setter for languageTw, following the languageJp pattern.
     */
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
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageTw' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.languageTwColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$languageKo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.languageKoColKey);
    }

    /**
     * Required-string setter for languageKo, following the languageJp pattern.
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
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageKo' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.languageKoColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$languageEn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.languageEnColKey);
    }

    /**
     * Required-string setter for languageEn. A null value throws before any write.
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
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageEn' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.languageEnColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$languageTh() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.languageThColKey);
    }

    /**
     * Required-string setter for languageTh, following the languageJp pattern.
     */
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
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageTh' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.languageThColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$languageId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.languageIdColKey);
    }

    /**
     * Required-string setter for languageId. It does not touch the primary key.
     */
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
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageId' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.languageIdColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$languageFr() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.languageFrColKey);
    }

    /**
     * Required-string setter for languageFr, following the languageJp pattern.
     */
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
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageFr' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.languageFrColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$languageDe() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.languageDeColKey);
    }

    /**
     * Required-string setter for languageDe, following the languageJp pattern.
     */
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
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageDe' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.languageDeColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$languageIt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.languageItColKey);
    }

    /**
     * Required-string setter for languageIt, following the languageJp pattern.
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
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageIt' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.languageItColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$languageEs() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.languageEsColKey);
    }

    /**
     * Required-string setter for languageEs, following the languageJp pattern.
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
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageEs' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.languageEsColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$languagePt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.languagePtColKey);
    }

    /**
     * Required-string setter for languagePt, following the languageJp pattern.
     */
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
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languagePt' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.languagePtColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$languageRu() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.languageRuColKey);
    }

    /**
     * Required-string setter for languageRu, following the languageJp pattern.
     */
    public void realmSet$languageRu(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageRu' to null.");
            }
            row.getTable().setString(columnInfo.languageRuColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageRu' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.languageRuColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$languageVi() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.languageViColKey);
    }

    /**
     * Required-string setter for languageVi, following the languageJp pattern.
     */
    public void realmSet$languageVi(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageVi' to null.");
            }
            row.getTable().setString(columnInfo.languageViColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageVi' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.languageViColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$languageMy() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.languageMyColKey);
    }

    /**
     * Required-string setter for languageMy, following the languageJp pattern.
     */
    public void realmSet$languageMy(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageMy' to null.");
            }
            row.getTable().setString(columnInfo.languageMyColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageMy' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.languageMyColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$languageNe() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.languageNeColKey);
    }

    /**
     * Required-string setter for languageNe, following the languageJp pattern.
     */
    public void realmSet$languageNe(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageNe' to null.");
            }
            row.getTable().setString(columnInfo.languageNeColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageNe' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.languageNeColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$languageTl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.languageTlColKey);
    }

    /**
     * Required-string setter for languageTl, following the languageJp pattern.
     */
    public void realmSet$languageTl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageTl' to null.");
            }
            row.getTable().setString(columnInfo.languageTlColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageTl' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.languageTlColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$phraseType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.phraseTypeColKey);
    }

    /**
     * Integer setter following the categoryId pattern. The int is widened to long for storage.
     */
    public void realmSet$phraseType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.phraseTypeColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.phraseTypeColKey, value);
        }
    }

    /**
     * Describes the expected table: the name "Category", 22 persisted properties and 0 computed
     * ones. The three flags on each property are primary key, indexed and required, in that order.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Category", 22, 0);
        // incrementId is the only property flagged as primary key and as indexed, which keeps the
        // findFirstLong lookups used by the import helpers on an indexed column.
        builder.addPersistedProperty("incrementId", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("categoryId", RealmFieldType.INTEGER, false, false, true);
        // Declares a list of links into the "TextPhrase" table. Link lists take no required flag.
        builder.addPersistedLinkProperty("textPhrases", RealmFieldType.LIST, "TextPhrase");
        builder.addPersistedProperty("sortId", RealmFieldType.INTEGER, false, false, true);
        // Every string column is flagged as required, which is why each string setter rejects
        // null.
        builder.addPersistedProperty("languageJp", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("languageZh", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("languageTw", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("languageKo", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("languageEn", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("languageTh", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("languageId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("languageFr", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("languageDe", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("languageIt", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("languageEs", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("languagePt", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("languageRu", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("languageVi", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("languageMy", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("languageNe", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("languageTl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("phraseType", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the description built once at class initialisation. The same instance is returned on
     * every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column keys for a given live schema. The keys can differ between files, so they
     * are never cached statically.
     */
    public static CategoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CategoryColumnInfo(schemaInfo);
    }

    /**
     * Creates or updates a Category from a JSONObject. With update set, an existing row with the
     * same incrementId is reused; otherwise a new row is created and a missing primary key throws.
     * Each property present in the JSON is then written through the proxy setters, and properties
     * absent from the JSON are left alone.
     */
    public static Category createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1, because textPhrases is the only field that can be excluded from
        // default-value writes.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Category.class);
            long pkColumnKey = ((CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class)).incrementIdColKey;
            long colKey = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key. Either
            // case leaves the lookup result at NO_MATCH, so the code falls through to the create
            // path.
            if (!json.isNull("incrementId")) {
                colKey = table.findFirstLong(pkColumnKey, json.getLong("incrementId"));
            }
            // Despite its name, colKey holds the key of the matching row, not a column key.
            if (colKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is filled with acceptDefaultValue false, so the proxy's
                    // construction writes nothing over the existing row. The finally block clears
                    // the context even if construction throws, so a later construction on this
                    // thread cannot pick up stale state.
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(Category.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the key.
        if (obj == null) {
            // Excluding the list stops the model's initial list from being written during
            // construction, because the JSON list below replaces it anyway.
            if (json.has("textPhrases")) {
                excludeFields.add("textPhrases");
            }
            if (json.has("incrementId")) {
                // An explicit JSON null is passed on as a null primary key to
                // createObjectInternal.
                if (json.isNull("incrementId")) {
                    obj = (io.realm.com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxy) realm.createObjectInternal(Category.class, null, true, excludeFields);
                } else {
                    // Creates the row with the given key. excludeFields travels with the call, so
                    // the construction-time setter for textPhrases skips the list.
                    obj = (io.realm.com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxy) realm.createObjectInternal(Category.class, json.getLong("incrementId"), true, excludeFields);
                }
            } else {
                // Reached only when the key is absent from the JSON and no row was reused. On the
                // update path a reused row does not need the key again.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'incrementId'.");
            }
        }
        // From here on every write goes through the proxy setters. They now run after
        // construction, so each writes straight to the row.
        final com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface objProxy = (com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) obj;
        // incrementId is never written below, so an existing row keeps its key. Each other field
        // is written only if its key is present in the JSON.
        if (json.has("categoryId")) {
            // The integer columns are required, so an explicit JSON null throws instead of storing
            // a value.
            if (json.isNull("categoryId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'categoryId' to null.");
            } else {
                objProxy.realmSet$categoryId((long) json.getLong("categoryId"));
            }
        }
        // An explicit null clears the stored list through realmSet$textPhrases. An array clears
        // the list and then imports each element with TextPhraseRealmProxy's JSON importer, using
        // the same update flag, and appends it in array order.
        if (json.has("textPhrases")) {
            if (json.isNull("textPhrases")) {
                objProxy.realmSet$textPhrases(null);
            } else {
                objProxy.realmGet$textPhrases().clear();
                JSONArray array = json.getJSONArray("textPhrases");
                for (int i = 0; i < array.length(); i++) {
                    TextPhrase item = com_ixvano_android_voicetranslation_database_entity_TextPhraseRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$textPhrases().add(item);
                }
            }
        }
        if (json.has("sortId")) {
            if (json.isNull("sortId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sortId' to null.");
            } else {
                objProxy.realmSet$sortId((int) json.getInt("sortId"));
            }
        }
        // An explicit JSON null reaches the setter, which throws because the column is required.
        // Fields written before this point in the same call keep their new values.
        if (json.has("languageJp")) {
            if (json.isNull("languageJp")) {
                objProxy.realmSet$languageJp(null);
            } else {
                objProxy.realmSet$languageJp((String) json.getString("languageJp"));
            }
        }
        // Same handling as languageJp: a string value is stored and an explicit null throws.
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
        // Same handling as languageJp, on the languageEn column.
        if (json.has("languageEn")) {
            if (json.isNull("languageEn")) {
                objProxy.realmSet$languageEn(null);
            } else {
                objProxy.realmSet$languageEn((String) json.getString("languageEn"));
            }
        }
        if (json.has("languageTh")) {
            if (json.isNull("languageTh")) {
                objProxy.realmSet$languageTh(null);
            } else {
                objProxy.realmSet$languageTh((String) json.getString("languageTh"));
            }
        }
        // Same handling as languageJp, on the languageId column.
        if (json.has("languageId")) {
            if (json.isNull("languageId")) {
                objProxy.realmSet$languageId(null);
            } else {
                objProxy.realmSet$languageId((String) json.getString("languageId"));
            }
        }
        if (json.has("languageFr")) {
            if (json.isNull("languageFr")) {
                objProxy.realmSet$languageFr(null);
            } else {
                objProxy.realmSet$languageFr((String) json.getString("languageFr"));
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
        // Same handling as languageJp, on the languageEs column.
        if (json.has("languageEs")) {
            if (json.isNull("languageEs")) {
                objProxy.realmSet$languageEs(null);
            } else {
                objProxy.realmSet$languageEs((String) json.getString("languageEs"));
            }
        }
        if (json.has("languagePt")) {
            if (json.isNull("languagePt")) {
                objProxy.realmSet$languagePt(null);
            } else {
                objProxy.realmSet$languagePt((String) json.getString("languagePt"));
            }
        }
        if (json.has("languageRu")) {
            if (json.isNull("languageRu")) {
                objProxy.realmSet$languageRu(null);
            } else {
                objProxy.realmSet$languageRu((String) json.getString("languageRu"));
            }
        }
        if (json.has("languageVi")) {
            if (json.isNull("languageVi")) {
                objProxy.realmSet$languageVi(null);
            } else {
                objProxy.realmSet$languageVi((String) json.getString("languageVi"));
            }
        }
        // Same handling as languageJp, on the languageMy column.
        if (json.has("languageMy")) {
            if (json.isNull("languageMy")) {
                objProxy.realmSet$languageMy(null);
            } else {
                objProxy.realmSet$languageMy((String) json.getString("languageMy"));
            }
        }
        if (json.has("languageNe")) {
            if (json.isNull("languageNe")) {
                objProxy.realmSet$languageNe(null);
            } else {
                objProxy.realmSet$languageNe((String) json.getString("languageNe"));
            }
        }
        // Same handling as languageJp, on the languageTl column, the last string field.
        if (json.has("languageTl")) {
            if (json.isNull("languageTl")) {
                objProxy.realmSet$languageTl(null);
            } else {
                objProxy.realmSet$languageTl((String) json.getString("languageTl"));
            }
        }
        // getInt reads the value as int. A null throws, as for the other required integer fields.
        if (json.has("phraseType")) {
            if (json.isNull("phraseType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'phraseType' to null.");
            } else {
                objProxy.realmSet$phraseType((int) json.getInt("phraseType"));
            }
        }
        // Returns the managed proxy, either the reused row or the newly created one.
        return obj;
    }

    @SuppressWarnings("cast")
    public static Category createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final Category obj = new Category();
        final com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface objProxy = (com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) obj;
        reader.beginObject();
        // The primary key may appear anywhere in the object, so its presence is tracked and
        // checked only after the whole object has been read.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("incrementId")) {
                // The null token is consumed with skipValue before the exception is thrown,
                // leaving the reader positioned just past it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'incrementId' to null.");
                } else {
                    // Sets the key on the unmanaged object, where no primary-key restriction from
                    // this proxy applies.
                    objProxy.realmSet$incrementId((long) reader.nextLong());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("categoryId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'categoryId' to null.");
                } else {
                    objProxy.realmSet$categoryId((long) reader.nextLong());
                }
            } else if (name.equals("textPhrases")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$textPhrases(null);
                } else {
                    objProxy.realmSet$textPhrases(new RealmList<TextPhrase>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TextPhrase item = com_ixvano_android_voicetranslation_database_entity_TextPhraseRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$textPhrases().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("sortId")) {
                // sortId is read with nextInt. A JSON null throws after the token has been
                // consumed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sortId' to null.");
                } else {
                    objProxy.realmSet$sortId((int) reader.nextInt());
                }
            } else if (name.equals("languageJp")) {
                // A JSON null is passed straight to the unmanaged object's setter, and nothing in
                // this method rejects it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$languageJp(null);
                } else {
                    objProxy.realmSet$languageJp((String) reader.nextString());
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
            } else if (name.equals("languageEn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$languageEn(null);
                } else {
                    objProxy.realmSet$languageEn((String) reader.nextString());
                }
            } else if (name.equals("languageTh")) {
                // Same handling as languageJp, on the languageTh column.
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
            } else if (name.equals("languageFr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$languageFr(null);
                } else {
                    objProxy.realmSet$languageFr((String) reader.nextString());
                }
            } else if (name.equals("languageDe")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$languageDe(null);
                } else {
                    objProxy.realmSet$languageDe((String) reader.nextString());
                }
            } else if (name.equals("languageIt")) {
                // Same handling as languageJp, on the languageIt column.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$languageIt(null);
                } else {
                    objProxy.realmSet$languageIt((String) reader.nextString());
                }
            } else if (name.equals("languageEs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$languageEs(null);
                } else {
                    objProxy.realmSet$languageEs((String) reader.nextString());
                }
            } else if (name.equals("languagePt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$languagePt(null);
                } else {
                    objProxy.realmSet$languagePt((String) reader.nextString());
                }
            } else if (name.equals("languageRu")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$languageRu(null);
                } else {
                    objProxy.realmSet$languageRu((String) reader.nextString());
                }
            } else if (name.equals("languageVi")) {
                // Same handling as languageJp, on the languageVi column.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$languageVi(null);
                } else {
                    objProxy.realmSet$languageVi((String) reader.nextString());
                }
            } else if (name.equals("languageMy")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$languageMy(null);
                } else {
                    objProxy.realmSet$languageMy((String) reader.nextString());
                }
            } else if (name.equals("languageNe")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$languageNe(null);
                } else {
                    objProxy.realmSet$languageNe((String) reader.nextString());
                }
            } else if (name.equals("languageTl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$languageTl(null);
                } else {
                    objProxy.realmSet$languageTl((String) reader.nextString());
                }
            } else if (name.equals("phraseType")) {
                // phraseType follows the same null rule as sortId.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'phraseType' to null.");
                } else {
                    objProxy.realmSet$phraseType((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped along with their values, including nested objects or
                // arrays, so extra JSON keys are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after endObject, so a missing key throws only after the whole object has
        // been read from the stream.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'incrementId'.");
        }
        // copyToRealm turns the filled unmanaged object into a managed one, and that managed
        // result is what the method returns.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is filled with acceptDefaultValue false
     * and no exclusions, so construction writes nothing to the row. It is cleared right after, so
     * no other construction on this thread reuses it.
     */
    private static com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Category.class), false, Collections.<String>emptyList());
        com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxy obj = new com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Category for object. A managed object already in this Realm is returned as
     * it is, a previously seen object is taken from the cache, and otherwise the method either
     * updates the row with the same key (when update is set and a match exists) or copies the
     * object into a new row.
     */
    public static Category copyOrUpdate(Realm realm, CategoryColumnInfo columnInfo, Category object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block, so even a frozen object from this same file is copied
        // instead of returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Objects managed by a Realm instance on another thread are rejected before any
            // lookup.
            if (proxy.realmGet$proxyState().getRealm$realm() != null
                && proxy.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file path means the object already lives here, so it is returned unchanged and
            // nothing is written.
            if (proxy.realmGet$proxyState().getRealm$realm() != null
                && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return object;
            }
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts. A Category reached twice in
        // one graph therefore resolves to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Category) cachedRealmObject;
        }

        com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxy realmObjectCopy = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Category.class);
            // The key column comes from the columnInfo argument, not from a fresh schema lookup.
            long pkColumnKey = columnInfo.incrementIdColKey;
            long colKey = table.findFirstLong(pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$incrementId());
            // No row has this key, so the object is copied. The original update flag is still
            // passed on, so TextPhrase children can still update their own rows.
            if (colKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(colKey), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new io.realm.com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxy();
                    // The new proxy is cached before update runs, so a child that links back to
                    // this Category gets this same object instead of starting another copy.
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the found row with the values of object, while copy creates a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObjectCopy, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject and returns a proxy for it. Scalars go in first, the proxy
     * is cached, and only then is the link list filled.
     */
    public static Category copy(Realm realm, CategoryColumnInfo columnInfo, Category newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cached entry means this object was already copied during the current call, so the
        // earlier result is reused.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Category) cachedRealmObject;
        }

        com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface realmObjectSource = (com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) newObject;

        Table table = realm.getTable(Category.class);
        // The builder collects column values and writes them all when createNewObject is called.
        // The flags are passed to it unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.incrementIdColKey, realmObjectSource.realmGet$incrementId());
        // The primary key was added just before this line, so the row is created with its key
        // already set.
        builder.addInteger(columnInfo.categoryIdColKey, realmObjectSource.realmGet$categoryId());
        builder.addInteger(columnInfo.sortIdColKey, realmObjectSource.realmGet$sortId());
        builder.addString(columnInfo.languageJpColKey, realmObjectSource.realmGet$languageJp());
        builder.addString(columnInfo.languageZhColKey, realmObjectSource.realmGet$languageZh());
        builder.addString(columnInfo.languageTwColKey, realmObjectSource.realmGet$languageTw());
        builder.addString(columnInfo.languageKoColKey, realmObjectSource.realmGet$languageKo());
        builder.addString(columnInfo.languageEnColKey, realmObjectSource.realmGet$languageEn());
        builder.addString(columnInfo.languageThColKey, realmObjectSource.realmGet$languageTh());
        builder.addString(columnInfo.languageIdColKey, realmObjectSource.realmGet$languageId());
        builder.addString(columnInfo.languageFrColKey, realmObjectSource.realmGet$languageFr());
        builder.addString(columnInfo.languageDeColKey, realmObjectSource.realmGet$languageDe());
        builder.addString(columnInfo.languageItColKey, realmObjectSource.realmGet$languageIt());
        builder.addString(columnInfo.languageEsColKey, realmObjectSource.realmGet$languageEs());
        builder.addString(columnInfo.languagePtColKey, realmObjectSource.realmGet$languagePt());
        builder.addString(columnInfo.languageRuColKey, realmObjectSource.realmGet$languageRu());
        builder.addString(columnInfo.languageViColKey, realmObjectSource.realmGet$languageVi());
        builder.addString(columnInfo.languageMyColKey, realmObjectSource.realmGet$languageMy());
        builder.addString(columnInfo.languageNeColKey, realmObjectSource.realmGet$languageNe());
        builder.addString(columnInfo.languageTlColKey, realmObjectSource.realmGet$languageTl());
        builder.addInteger(columnInfo.phraseTypeColKey, realmObjectSource.realmGet$phraseType());

        // Create the underlying object and cache it before setting any list references
        com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching before the list is filled lets any TextPhrase that refers back to this Category
        // find the copy instead of recursing again.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<TextPhrase> textPhrasesList = realmObjectSource.realmGet$textPhrases();
        // A null source list leaves the new row's list as it was created, without any links.
        if (textPhrasesList != null) {
            RealmList<TextPhrase> textPhrasesRealmList = realmObjectCopy.realmGet$textPhrases();
            // Clears whatever the new row's list holds before copying items in.
            textPhrasesRealmList.clear();
            for (int i = 0; i < textPhrasesList.size(); i++) {
                TextPhrase item = textPhrasesList.get(i);
                // For example, if the same TextPhrase object appears twice in the source list, the
                // first pass copies it and caches the copy, and the second pass links the same row
                // again.
                TextPhrase cacheItem = (TextPhrase) cache.get(item);
                if (cacheItem != null) {
                    textPhrasesRealmList.add(cacheItem);
                } else {
                    // Uncached items go through TextPhraseRealmProxy's copyOrUpdate with the same
                    // update flag and cache, which then records them for later hits.
                    textPhrasesRealmList.add(com_ixvano_android_voicetranslation_database_entity_TextPhraseRealmProxy.copyOrUpdate(realm, (com_ixvano_android_voicetranslation_database_entity_TextPhraseRealmProxy.TextPhraseColumnInfo) realm.getSchema().getColumnInfo(TextPhrase.class), item, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one Category straight into the table through native setters, without building a
     * proxy, and returns the row key. It never overwrites: an existing row with the same key
     * causes an exception.
     */
    public static long insert(Realm realm, Category object, Map<RealmModel,Long> cache) {
        // An unfrozen object already managed by this file is not written again. Its existing row
        // key is returned.
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Category.class);
        // The native table pointer lets the static setters below write directly without going
        // through proxy accessors.
        long tableNativePtr = table.getNativePtr();
        CategoryColumnInfo columnInfo = (CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class);
        long pkColumnKey = columnInfo.incrementIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$incrementId();
        if (primaryKeyValue != null) {
            // Searches the key column for a row that already has this incrementId.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$incrementId());
        }
        // Only a missing key creates a row. For example, inserting two unmanaged objects that both
        // have incrementId 7 creates the row for the first and throws for the second.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$incrementId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is cached before the list is written, so a child that refers back to this
        // Category resolves to this row instead of inserting it again.
        cache.put(object, rowIndex);
        // The final false marks this as an ordinary write, not a default value.
        Table.nativeSetLong(tableNativePtr, columnInfo.categoryIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$categoryId(), false);

        RealmList<TextPhrase> textPhrasesList = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$textPhrases();
        // The row was just created, so items are only appended. Cached children reuse their row
        // key, and any other child is inserted through TextPhraseRealmProxy.insert, which records
        // it in the same cache.
        if (textPhrasesList != null) {
            OsList textPhrasesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.textPhrasesColKey);
            for (TextPhrase textPhrasesItem : textPhrasesList) {
                Long cacheItemIndextextPhrases = cache.get(textPhrasesItem);
                if (cacheItemIndextextPhrases == null) {
                    cacheItemIndextextPhrases = com_ixvano_android_voicetranslation_database_entity_TextPhraseRealmProxy.insert(realm, textPhrasesItem, cache);
                }
                textPhrasesOsList.addRow(cacheItemIndextextPhrases);
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.sortIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$sortId(), false);
        // A null string is skipped and that column is left unwritten. insertOrUpdate writes null
        // in this case instead.
        String realmGet$languageJp = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageJp();
        if (realmGet$languageJp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageJpColKey, rowIndex, realmGet$languageJp, false);
        }
        String realmGet$languageZh = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageZh();
        if (realmGet$languageZh != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageZhColKey, rowIndex, realmGet$languageZh, false);
        }
        String realmGet$languageTw = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageTw();
        if (realmGet$languageTw != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageTwColKey, rowIndex, realmGet$languageTw, false);
        }
        String realmGet$languageKo = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageKo();
        if (realmGet$languageKo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageKoColKey, rowIndex, realmGet$languageKo, false);
        }
        String realmGet$languageEn = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageEn();
        if (realmGet$languageEn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageEnColKey, rowIndex, realmGet$languageEn, false);
        }
        String realmGet$languageTh = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageTh();
        if (realmGet$languageTh != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageThColKey, rowIndex, realmGet$languageTh, false);
        }
        String realmGet$languageId = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageId();
        if (realmGet$languageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageIdColKey, rowIndex, realmGet$languageId, false);
        }
        String realmGet$languageFr = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageFr();
        if (realmGet$languageFr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageFrColKey, rowIndex, realmGet$languageFr, false);
        }
        String realmGet$languageDe = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageDe();
        if (realmGet$languageDe != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageDeColKey, rowIndex, realmGet$languageDe, false);
        }
        String realmGet$languageIt = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageIt();
        if (realmGet$languageIt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageItColKey, rowIndex, realmGet$languageIt, false);
        }
        String realmGet$languageEs = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageEs();
        if (realmGet$languageEs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageEsColKey, rowIndex, realmGet$languageEs, false);
        }
        String realmGet$languagePt = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languagePt();
        if (realmGet$languagePt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languagePtColKey, rowIndex, realmGet$languagePt, false);
        }
        String realmGet$languageRu = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageRu();
        if (realmGet$languageRu != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageRuColKey, rowIndex, realmGet$languageRu, false);
        }
        String realmGet$languageVi = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageVi();
        if (realmGet$languageVi != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageViColKey, rowIndex, realmGet$languageVi, false);
        }
        String realmGet$languageMy = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageMy();
        if (realmGet$languageMy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageMyColKey, rowIndex, realmGet$languageMy, false);
        }
        String realmGet$languageNe = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageNe();
        if (realmGet$languageNe != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageNeColKey, rowIndex, realmGet$languageNe, false);
        }
        String realmGet$languageTl = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageTl();
        if (realmGet$languageTl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageTlColKey, rowIndex, realmGet$languageTl, false);
        }
        // phraseType is written last. Written values do not depend on the order of the calls,
        // which only follows the schema order.
        Table.nativeSetLong(tableNativePtr, columnInfo.phraseTypeColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$phraseType(), false);
        // Returns the new row's key, which callers such as a parent's list insertion use to link
        // to it.
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, pointer and column keys are looked up once and reused for
     * every object from the iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Category.class);
        long tableNativePtr = table.getNativePtr();
        CategoryColumnInfo columnInfo = (CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class);
        long pkColumnKey = columnInfo.incrementIdColKey;
        Category object = null;
        while (objects.hasNext()) {
            object = (Category) objects.next();
            // Objects already in the cache are skipped. This includes ones written earlier in this
            // loop or as children of an earlier element.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object managed by this same file is only recorded in the cache, so later
                    // references to it resolve to its existing row.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$incrementId();
                if (primaryKeyValue != null) {
                    // Each object is looked up by its own key, and a duplicate of an existing row
                    // throws just as in the single-object insert.
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$incrementId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$incrementId());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Caching comes before the list is written, for the same back-reference reason as
                // in the single-object insert.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.categoryIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$categoryId(), false);

                RealmList<TextPhrase> textPhrasesList = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$textPhrases();
                if (textPhrasesList != null) {
                    // Appends links to the fresh row's list, reusing cached children and inserting
                    // uncached ones through TextPhraseRealmProxy.insert.
                    OsList textPhrasesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.textPhrasesColKey);
                    for (TextPhrase textPhrasesItem : textPhrasesList) {
                        Long cacheItemIndextextPhrases = cache.get(textPhrasesItem);
                        if (cacheItemIndextextPhrases == null) {
                            cacheItemIndextextPhrases = com_ixvano_android_voicetranslation_database_entity_TextPhraseRealmProxy.insert(realm, textPhrasesItem, cache);
                        }
                        textPhrasesOsList.addRow(cacheItemIndextextPhrases);
                    }
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.sortIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$sortId(), false);
                // As in the single-object insert, null strings leave their column unwritten.
                String realmGet$languageJp = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageJp();
                if (realmGet$languageJp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageJpColKey, rowIndex, realmGet$languageJp, false);
                }
                String realmGet$languageZh = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageZh();
                if (realmGet$languageZh != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageZhColKey, rowIndex, realmGet$languageZh, false);
                }
                String realmGet$languageTw = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageTw();
                if (realmGet$languageTw != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageTwColKey, rowIndex, realmGet$languageTw, false);
                }
                String realmGet$languageKo = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageKo();
                if (realmGet$languageKo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageKoColKey, rowIndex, realmGet$languageKo, false);
                }
                String realmGet$languageEn = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageEn();
                if (realmGet$languageEn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageEnColKey, rowIndex, realmGet$languageEn, false);
                }
                String realmGet$languageTh = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageTh();
                if (realmGet$languageTh != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageThColKey, rowIndex, realmGet$languageTh, false);
                }
                String realmGet$languageId = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageId();
                if (realmGet$languageId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageIdColKey, rowIndex, realmGet$languageId, false);
                }
                String realmGet$languageFr = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageFr();
                if (realmGet$languageFr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageFrColKey, rowIndex, realmGet$languageFr, false);
                }
                String realmGet$languageDe = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageDe();
                if (realmGet$languageDe != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageDeColKey, rowIndex, realmGet$languageDe, false);
                }
                String realmGet$languageIt = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageIt();
                if (realmGet$languageIt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageItColKey, rowIndex, realmGet$languageIt, false);
                }
                String realmGet$languageEs = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageEs();
                if (realmGet$languageEs != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageEsColKey, rowIndex, realmGet$languageEs, false);
                }
                String realmGet$languagePt = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languagePt();
                if (realmGet$languagePt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languagePtColKey, rowIndex, realmGet$languagePt, false);
                }
                String realmGet$languageRu = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageRu();
                if (realmGet$languageRu != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageRuColKey, rowIndex, realmGet$languageRu, false);
                }
                String realmGet$languageVi = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageVi();
                if (realmGet$languageVi != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageViColKey, rowIndex, realmGet$languageVi, false);
                }
                String realmGet$languageMy = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageMy();
                if (realmGet$languageMy != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageMyColKey, rowIndex, realmGet$languageMy, false);
                }
                String realmGet$languageNe = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageNe();
                if (realmGet$languageNe != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageNeColKey, rowIndex, realmGet$languageNe, false);
                }
                String realmGet$languageTl = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageTl();
                if (realmGet$languageTl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageTlColKey, rowIndex, realmGet$languageTl, false);
                }
                // Each object is fully written before the iterator moves on to the next one.
                Table.nativeSetLong(tableNativePtr, columnInfo.phraseTypeColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$phraseType(), false);
            }
        }
    }

    /**
     * Like insert, but a row with the same key is reused and overwritten instead of causing an
     * exception. The list is reconciled with what the row already holds.
     */
    public static long insertOrUpdate(Realm realm, Category object, Map<RealmModel,Long> cache) {
        // An unfrozen object managed by this file returns its row key without being rewritten.
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Category.class);
        long tableNativePtr = table.getNativePtr();
        CategoryColumnInfo columnInfo = (CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class);
        long pkColumnKey = columnInfo.incrementIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$incrementId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$incrementId());
        }
        // A row is created only when none has this key. An existing row is kept and every column
        // below is overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$incrementId());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.categoryIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$categoryId(), false);

        // For a reused row this list may already hold links, which is why it is reconciled rather
        // than only appended to.
        OsList textPhrasesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.textPhrasesColKey);
        RealmList<TextPhrase> textPhrasesList = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$textPhrases();
        // For example, with 4 stored links and 2 new items, removeAll runs and then two rows are
        // appended. With 2 stored and 2 new, both slots are overwritten with setRow. A null list
        // leaves the stored list empty.
        if (textPhrasesList != null && textPhrasesList.size() == textPhrasesOsList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objects = textPhrasesList.size();
            for (int i = 0; i < objects; i++) {
                TextPhrase textPhrasesItem = textPhrasesList.get(i);
                Long cacheItemIndextextPhrases = cache.get(textPhrasesItem);
                if (cacheItemIndextextPhrases == null) {
                    // Children go through TextPhraseRealmProxy.insertOrUpdate, so existing child
                    // rows are updated as well.
                    cacheItemIndextextPhrases = com_ixvano_android_voicetranslation_database_entity_TextPhraseRealmProxy.insertOrUpdate(realm, textPhrasesItem, cache);
                }
                textPhrasesOsList.setRow(i, cacheItemIndextextPhrases);
            }
        } else {
            textPhrasesOsList.removeAll();
            if (textPhrasesList != null) {
                for (TextPhrase textPhrasesItem : textPhrasesList) {
                    Long cacheItemIndextextPhrases = cache.get(textPhrasesItem);
                    if (cacheItemIndextextPhrases == null) {
                        cacheItemIndextextPhrases = com_ixvano_android_voicetranslation_database_entity_TextPhraseRealmProxy.insertOrUpdate(realm, textPhrasesItem, cache);
                    }
                    textPhrasesOsList.addRow(cacheItemIndextextPhrases);
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.sortIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$sortId(), false);
        String realmGet$languageJp = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageJp();
        // Unlike insert, the else branch calls nativeSetNull for a null string instead of skipping
        // the column.
        if (realmGet$languageJp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageJpColKey, rowIndex, realmGet$languageJp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageJpColKey, rowIndex, false);
        }
        String realmGet$languageZh = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageZh();
        if (realmGet$languageZh != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageZhColKey, rowIndex, realmGet$languageZh, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageZhColKey, rowIndex, false);
        }
        String realmGet$languageTw = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageTw();
        if (realmGet$languageTw != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageTwColKey, rowIndex, realmGet$languageTw, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageTwColKey, rowIndex, false);
        }
        String realmGet$languageKo = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageKo();
        if (realmGet$languageKo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageKoColKey, rowIndex, realmGet$languageKo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageKoColKey, rowIndex, false);
        }
        String realmGet$languageEn = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageEn();
        if (realmGet$languageEn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageEnColKey, rowIndex, realmGet$languageEn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageEnColKey, rowIndex, false);
        }
        String realmGet$languageTh = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageTh();
        if (realmGet$languageTh != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageThColKey, rowIndex, realmGet$languageTh, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageThColKey, rowIndex, false);
        }
        String realmGet$languageId = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageId();
        if (realmGet$languageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageIdColKey, rowIndex, realmGet$languageId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageIdColKey, rowIndex, false);
        }
        String realmGet$languageFr = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageFr();
        if (realmGet$languageFr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageFrColKey, rowIndex, realmGet$languageFr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageFrColKey, rowIndex, false);
        }
        String realmGet$languageDe = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageDe();
        if (realmGet$languageDe != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageDeColKey, rowIndex, realmGet$languageDe, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageDeColKey, rowIndex, false);
        }
        String realmGet$languageIt = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageIt();
        if (realmGet$languageIt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageItColKey, rowIndex, realmGet$languageIt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageItColKey, rowIndex, false);
        }
        String realmGet$languageEs = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageEs();
        if (realmGet$languageEs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageEsColKey, rowIndex, realmGet$languageEs, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageEsColKey, rowIndex, false);
        }
        String realmGet$languagePt = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languagePt();
        if (realmGet$languagePt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languagePtColKey, rowIndex, realmGet$languagePt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languagePtColKey, rowIndex, false);
        }
        String realmGet$languageRu = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageRu();
        if (realmGet$languageRu != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageRuColKey, rowIndex, realmGet$languageRu, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageRuColKey, rowIndex, false);
        }
        String realmGet$languageVi = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageVi();
        if (realmGet$languageVi != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageViColKey, rowIndex, realmGet$languageVi, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageViColKey, rowIndex, false);
        }
        String realmGet$languageMy = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageMy();
        if (realmGet$languageMy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageMyColKey, rowIndex, realmGet$languageMy, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageMyColKey, rowIndex, false);
        }
        String realmGet$languageNe = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageNe();
        if (realmGet$languageNe != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageNeColKey, rowIndex, realmGet$languageNe, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageNeColKey, rowIndex, false);
        }
        String realmGet$languageTl = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageTl();
        if (realmGet$languageTl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageTlColKey, rowIndex, realmGet$languageTl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageTlColKey, rowIndex, false);
        }
        // Writes the last column. The row key is then returned for the caller's cache or links.
        Table.nativeSetLong(tableNativePtr, columnInfo.phraseTypeColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$phraseType(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. The table pointer and column keys are shared across every
     * object from the iterator.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Category.class);
        long tableNativePtr = table.getNativePtr();
        CategoryColumnInfo columnInfo = (CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class);
        long pkColumnKey = columnInfo.incrementIdColKey;
        Category object = null;
        while (objects.hasNext()) {
            object = (Category) objects.next();
            // Skips objects already handled in this call, including children written by an earlier
            // element.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects from this file are mapped to their existing row keys and not
                    // rewritten.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$incrementId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$incrementId());
                }
                // No duplicate-key exception here: a matching row is reused and overwritten.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$incrementId());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.categoryIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$categoryId(), false);

                // The list of a reused row may be non-empty, so the same equal-length rule as the
                // single-object form applies.
                OsList textPhrasesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.textPhrasesColKey);
                RealmList<TextPhrase> textPhrasesList = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$textPhrases();
                // The same size comparison decides between overwriting slots in place and clearing
                // then appending.
                if (textPhrasesList != null && textPhrasesList.size() == textPhrasesOsList.size()) {
                    // For lists of equal lengths, each element is set directly.
                    int objectCount = textPhrasesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        TextPhrase textPhrasesItem = textPhrasesList.get(i);
                        Long cacheItemIndextextPhrases = cache.get(textPhrasesItem);
                        if (cacheItemIndextextPhrases == null) {
                            cacheItemIndextextPhrases = com_ixvano_android_voicetranslation_database_entity_TextPhraseRealmProxy.insertOrUpdate(realm, textPhrasesItem, cache);
                        }
                        textPhrasesOsList.setRow(i, cacheItemIndextextPhrases);
                    }
                } else {
                    textPhrasesOsList.removeAll();
                    if (textPhrasesList != null) {
                        for (TextPhrase textPhrasesItem : textPhrasesList) {
                            Long cacheItemIndextextPhrases = cache.get(textPhrasesItem);
                            if (cacheItemIndextextPhrases == null) {
                                cacheItemIndextextPhrases = com_ixvano_android_voicetranslation_database_entity_TextPhraseRealmProxy.insertOrUpdate(realm, textPhrasesItem, cache);
                            }
                            textPhrasesOsList.addRow(cacheItemIndextextPhrases);
                        }
                    }
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.sortIdColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$sortId(), false);
                // A null string is written as null with nativeSetNull, matching the single-object
                // insertOrUpdate.
                String realmGet$languageJp = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageJp();
                if (realmGet$languageJp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageJpColKey, rowIndex, realmGet$languageJp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageJpColKey, rowIndex, false);
                }
                String realmGet$languageZh = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageZh();
                if (realmGet$languageZh != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageZhColKey, rowIndex, realmGet$languageZh, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageZhColKey, rowIndex, false);
                }
                String realmGet$languageTw = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageTw();
                if (realmGet$languageTw != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageTwColKey, rowIndex, realmGet$languageTw, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageTwColKey, rowIndex, false);
                }
                String realmGet$languageKo = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageKo();
                if (realmGet$languageKo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageKoColKey, rowIndex, realmGet$languageKo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageKoColKey, rowIndex, false);
                }
                String realmGet$languageEn = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageEn();
                if (realmGet$languageEn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageEnColKey, rowIndex, realmGet$languageEn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageEnColKey, rowIndex, false);
                }
                String realmGet$languageTh = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageTh();
                if (realmGet$languageTh != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageThColKey, rowIndex, realmGet$languageTh, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageThColKey, rowIndex, false);
                }
                String realmGet$languageId = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageId();
                if (realmGet$languageId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageIdColKey, rowIndex, realmGet$languageId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageIdColKey, rowIndex, false);
                }
                String realmGet$languageFr = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageFr();
                if (realmGet$languageFr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageFrColKey, rowIndex, realmGet$languageFr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageFrColKey, rowIndex, false);
                }
                String realmGet$languageDe = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageDe();
                if (realmGet$languageDe != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageDeColKey, rowIndex, realmGet$languageDe, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageDeColKey, rowIndex, false);
                }
                String realmGet$languageIt = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageIt();
                if (realmGet$languageIt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageItColKey, rowIndex, realmGet$languageIt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageItColKey, rowIndex, false);
                }
                String realmGet$languageEs = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageEs();
                if (realmGet$languageEs != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageEsColKey, rowIndex, realmGet$languageEs, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageEsColKey, rowIndex, false);
                }
                String realmGet$languagePt = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languagePt();
                if (realmGet$languagePt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languagePtColKey, rowIndex, realmGet$languagePt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languagePtColKey, rowIndex, false);
                }
                String realmGet$languageRu = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageRu();
                if (realmGet$languageRu != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageRuColKey, rowIndex, realmGet$languageRu, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageRuColKey, rowIndex, false);
                }
                String realmGet$languageVi = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageVi();
                if (realmGet$languageVi != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageViColKey, rowIndex, realmGet$languageVi, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageViColKey, rowIndex, false);
                }
                String realmGet$languageMy = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageMy();
                if (realmGet$languageMy != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageMyColKey, rowIndex, realmGet$languageMy, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageMyColKey, rowIndex, false);
                }
                String realmGet$languageNe = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageNe();
                if (realmGet$languageNe != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageNeColKey, rowIndex, realmGet$languageNe, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageNeColKey, rowIndex, false);
                }
                String realmGet$languageTl = ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$languageTl();
                if (realmGet$languageTl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageTlColKey, rowIndex, realmGet$languageTl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageTlColKey, rowIndex, false);
                }
                // Finishes this object. The loop then moves on to the next one.
                Table.nativeSetLong(tableNativePtr, columnInfo.phraseTypeColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) object).realmGet$phraseType(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject, following textPhrases down to maxDepth. The cache
     * keeps shared objects shared in the copy and records the shallowest depth at which each one
     * was reached.
     */
    public static Category createDetachedCopy(Category realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null for a null source or once the depth limit is passed, so an entry in a list
        // copied at the last level becomes null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Category unmanagedObject;
        // On first sight a new Category is created and cached with the current depth before its
        // fields are filled, so a cycle back to it finds the entry.
        if (cachedObject == null) {
            unmanagedObject = new Category();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Category) cachedObject.object;
            }
            // Reached at a shallower depth than before, for example depth 1 after depth 2. The
            // same instance is refilled with the lower minDepth so its list can go one level
            // deeper.
            unmanagedObject = (Category) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface unmanagedCopy = (com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) unmanagedObject;
        com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface realmSource = (com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$incrementId(realmSource.realmGet$incrementId());
        unmanagedCopy.realmSet$categoryId(realmSource.realmGet$categoryId());

        // Deep copy of textPhrases
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$textPhrases(null);
        } else {
            RealmList<TextPhrase> managedtextPhrasesList = realmSource.realmGet$textPhrases();
            RealmList<TextPhrase> unmanagedtextPhrasesList = new RealmList<TextPhrase>();
            // The new list is attached before it is filled, so the copy holds the same list
            // instance that the loop fills.
            unmanagedCopy.realmSet$textPhrases(unmanagedtextPhrasesList);
            // Each child is copied one level deeper, and the depth check at the top stops the
            // recursion.
            int nextDepth = currentDepth + 1;
            int size = managedtextPhrasesList.size();
            for (int i = 0; i < size; i++) {
                TextPhrase item = com_ixvano_android_voicetranslation_database_entity_TextPhraseRealmProxy.createDetachedCopy(managedtextPhrasesList.get(i), nextDepth, maxDepth, cache);
                unmanagedtextPhrasesList.add(item);
            }
        }

        // The remaining scalar and string fields are copied after the list. None of them depends
        // on depth.
        unmanagedCopy.realmSet$sortId(realmSource.realmGet$sortId());
        unmanagedCopy.realmSet$languageJp(realmSource.realmGet$languageJp());
        unmanagedCopy.realmSet$languageZh(realmSource.realmGet$languageZh());
        unmanagedCopy.realmSet$languageTw(realmSource.realmGet$languageTw());
        unmanagedCopy.realmSet$languageKo(realmSource.realmGet$languageKo());
        unmanagedCopy.realmSet$languageEn(realmSource.realmGet$languageEn());
        unmanagedCopy.realmSet$languageTh(realmSource.realmGet$languageTh());
        unmanagedCopy.realmSet$languageId(realmSource.realmGet$languageId());
        unmanagedCopy.realmSet$languageFr(realmSource.realmGet$languageFr());
        unmanagedCopy.realmSet$languageDe(realmSource.realmGet$languageDe());
        unmanagedCopy.realmSet$languageIt(realmSource.realmGet$languageIt());
        unmanagedCopy.realmSet$languageEs(realmSource.realmGet$languageEs());
        unmanagedCopy.realmSet$languagePt(realmSource.realmGet$languagePt());
        unmanagedCopy.realmSet$languageRu(realmSource.realmGet$languageRu());
        unmanagedCopy.realmSet$languageVi(realmSource.realmGet$languageVi());
        unmanagedCopy.realmSet$languageMy(realmSource.realmGet$languageMy());
        unmanagedCopy.realmSet$languageNe(realmSource.realmGet$languageNe());
        unmanagedCopy.realmSet$languageTl(realmSource.realmGet$languageTl());
        unmanagedCopy.realmSet$phraseType(realmSource.realmGet$phraseType());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject, including the
     * primary key and the link list, and returns realmObject.
     */
    static Category update(Realm realm, CategoryColumnInfo columnInfo, Category realmObject, Category newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface realmObjectTarget = (com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) realmObject;
        com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface realmObjectSource = (com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface) newObject;
        Table table = realm.getTable(Category.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key added here is the one copyOrUpdate matched on, so writing it again does not move
        // the object to another row.
        builder.addInteger(columnInfo.incrementIdColKey, realmObjectSource.realmGet$incrementId());
        builder.addInteger(columnInfo.categoryIdColKey, realmObjectSource.realmGet$categoryId());

        RealmList<TextPhrase> textPhrasesList = realmObjectSource.realmGet$textPhrases();
        // Each source item is replaced by its cached managed copy, or copied through
        // TextPhraseRealmProxy's copyOrUpdate with update forced to true.
        if (textPhrasesList != null) {
            RealmList<TextPhrase> textPhrasesManagedCopy = new RealmList<TextPhrase>();
            for (int i = 0; i < textPhrasesList.size(); i++) {
                TextPhrase textPhrasesItem = textPhrasesList.get(i);
                TextPhrase cacheItem = (TextPhrase) cache.get(textPhrasesItem);
                if (cacheItem != null) {
                    textPhrasesManagedCopy.add(cacheItem);
                } else {
                    textPhrasesManagedCopy.add(com_ixvano_android_voicetranslation_database_entity_TextPhraseRealmProxy.copyOrUpdate(realm, (com_ixvano_android_voicetranslation_database_entity_TextPhraseRealmProxy.TextPhraseColumnInfo) realm.getSchema().getColumnInfo(TextPhrase.class), textPhrasesItem, true, cache, flags));
                }
            }
            // The list is handed to the builder whole, so the stored links become exactly these
            // items in this order.
            builder.addObjectList(columnInfo.textPhrasesColKey, textPhrasesManagedCopy);
        } else {
            // A null source list is written as an empty list, which removes all existing links.
            builder.addObjectList(columnInfo.textPhrasesColKey, new RealmList<TextPhrase>());
        }

        builder.addInteger(columnInfo.sortIdColKey, realmObjectSource.realmGet$sortId());
        builder.addString(columnInfo.languageJpColKey, realmObjectSource.realmGet$languageJp());
        builder.addString(columnInfo.languageZhColKey, realmObjectSource.realmGet$languageZh());
        builder.addString(columnInfo.languageTwColKey, realmObjectSource.realmGet$languageTw());
        builder.addString(columnInfo.languageKoColKey, realmObjectSource.realmGet$languageKo());
        builder.addString(columnInfo.languageEnColKey, realmObjectSource.realmGet$languageEn());
        builder.addString(columnInfo.languageThColKey, realmObjectSource.realmGet$languageTh());
        builder.addString(columnInfo.languageIdColKey, realmObjectSource.realmGet$languageId());
        builder.addString(columnInfo.languageFrColKey, realmObjectSource.realmGet$languageFr());
        builder.addString(columnInfo.languageDeColKey, realmObjectSource.realmGet$languageDe());
        builder.addString(columnInfo.languageItColKey, realmObjectSource.realmGet$languageIt());
        builder.addString(columnInfo.languageEsColKey, realmObjectSource.realmGet$languageEs());
        builder.addString(columnInfo.languagePtColKey, realmObjectSource.realmGet$languagePt());
        builder.addString(columnInfo.languageRuColKey, realmObjectSource.realmGet$languageRu());
        builder.addString(columnInfo.languageViColKey, realmObjectSource.realmGet$languageVi());
        builder.addString(columnInfo.languageMyColKey, realmObjectSource.realmGet$languageMy());
        builder.addString(columnInfo.languageNeColKey, realmObjectSource.realmGet$languageNe());
        builder.addString(columnInfo.languageTlColKey, realmObjectSource.realmGet$languageTl());
        builder.addInteger(columnInfo.phraseTypeColKey, realmObjectSource.realmGet$phraseType());

        // Applies the collected values to the existing object. realmObject is the proxy that
        // copyOrUpdate created over that row.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An object that is no longer valid returns a fixed text instead of reading any columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Category = proxy[");
        stringBuilder.append("{incrementId:");
        stringBuilder.append(realmGet$incrementId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryId:");
        stringBuilder.append(realmGet$categoryId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{textPhrases:");
        // Prints only the element count, so the TextPhrase rows are not read and nested objects
        // are not expanded.
        stringBuilder.append("RealmList<TextPhrase>[").append(realmGet$textPhrases().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sortId:");
        stringBuilder.append(realmGet$sortId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languageJp:");
        stringBuilder.append(realmGet$languageJp());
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
        stringBuilder.append("{languageEn:");
        stringBuilder.append(realmGet$languageEn());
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
        stringBuilder.append("{languageFr:");
        stringBuilder.append(realmGet$languageFr());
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
        stringBuilder.append("{languageEs:");
        stringBuilder.append(realmGet$languageEs());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languagePt:");
        stringBuilder.append(realmGet$languagePt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languageRu:");
        stringBuilder.append(realmGet$languageRu());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languageVi:");
        stringBuilder.append(realmGet$languageVi());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languageMy:");
        stringBuilder.append(realmGet$languageMy());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languageNe:");
        stringBuilder.append(realmGet$languageNe());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languageTl:");
        stringBuilder.append(realmGet$languageTl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phraseType:");
        stringBuilder.append(realmGet$phraseType());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Gives the helpers in this class access to another proxy's Realm and row, for example to
        // read a linked object's row key.
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxy aCategory = (com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxy)o;

        BaseRealm otherRealm = aCategory.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two proxies over the same row but read at different Realm versions compare unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCategory.proxyState.getRow$realm().getTable().getName();
        // Table names are compared with null handled on both sides, in the same way as the paths
        // above.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aCategory.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the fixed model name, matching the table name used in the schema code above.
     */
    public static String getSimpleClassName() {
        return "Category";
    }

    /**
     * Exposes the same internal name as a compile-time constant for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Category";
    }
}
