/*
 * Maps the AnnounceSchedule model onto one row of a Realm table. Each instance is a proxy whose
 * getters and setters read and write that row's columns through ProxyState instead of holding
 * values in Java fields. AnnounceScheduleColumnInfo resolves the 17 column keys from the schema
 * once, and every accessor uses those keys. The static methods move data in and out of the table:
 * JSON import (tree or stream), copyOrUpdate/copy/update for managed copies of object graphs,
 * insert and insertOrUpdate for direct bulk writes, and createDetachedCopy for unmanaged copies to
 * a chosen depth. Cache maps passed through these methods make each source object map to one row,
 * so shared or cyclic references through the two linked lists are written once. Every proxy is
 * built after a thread-local object context is set, and that context is cleared right after
 * construction.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData;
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
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass of AnnounceSchedule that a Realm hands out for managed objects. All persisted
 * state lives in the bound row; the only Java state here is the column info, the proxy state and
 * two lazily built list wrappers. Because every accessor goes through proxyState, an instance can
 * be used only after realm$injectObjectContext has bound it to a Realm and row.
 */
public class com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxy extends com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule
    implements RealmObjectProxy, com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface {

    /**
     * Holds the column key of each persisted AnnounceSchedule field, looked up once by name from
     * the schema, so accessors address columns by key rather than by name. There are seventeen
     * keys, one for each property declared in createExpectedObjectSchemaInfo, and the list setters
     * and static writers all read their keys from here.
     */
    static final class AnnounceScheduleColumnInfo extends ColumnInfo {
        long announceIdColKey;
        long titleColKey;
        long originalTextColKey;
        long soundRepeatCountColKey;
        long startingTimeHourColKey;
        long startingTimeMinuteColKey;
        long specifiedTypeColKey;
        long specifiedWeekColKey;
        long specifiedDayColKey;
        long weekRepeatCountColKey;
        long soundDataColKey;
        long isEnabledColKey;
        long createTimeColKey;
        long updateTimeColKey;
        long isDeletedColKey;
        long lastScheduledTimeColKey;
        long announceScheduleDataColKey;

        /**
         * Resolves the keys against the schema of the opened Realm. super(17) sizes the base class
         * for seventeen columns. Each addColumnDetails call pairs the Java field name with the
         * internal column name (identical here) and returns that column's key. The names must stay
         * in step with those declared in createExpectedObjectSchemaInfo.
         */
        AnnounceScheduleColumnInfo(OsSchemaInfo schemaInfo) {
            super(17);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AnnounceSchedule");
            this.announceIdColKey = this.addColumnDetails("announceId", "announceId", objectSchemaInfo);
            this.titleColKey = this.addColumnDetails("title", "title", objectSchemaInfo);
            this.originalTextColKey = this.addColumnDetails("originalText", "originalText", objectSchemaInfo);
            this.soundRepeatCountColKey = this.addColumnDetails("soundRepeatCount", "soundRepeatCount", objectSchemaInfo);
            this.startingTimeHourColKey = this.addColumnDetails("startingTimeHour", "startingTimeHour", objectSchemaInfo);
            this.startingTimeMinuteColKey = this.addColumnDetails("startingTimeMinute", "startingTimeMinute", objectSchemaInfo);
            this.specifiedTypeColKey = this.addColumnDetails("specifiedType", "specifiedType", objectSchemaInfo);
            this.specifiedWeekColKey = this.addColumnDetails("specifiedWeek", "specifiedWeek", objectSchemaInfo);
            this.specifiedDayColKey = this.addColumnDetails("specifiedDay", "specifiedDay", objectSchemaInfo);
            this.weekRepeatCountColKey = this.addColumnDetails("weekRepeatCount", "weekRepeatCount", objectSchemaInfo);
            this.soundDataColKey = this.addColumnDetails("soundData", "soundData", objectSchemaInfo);
            this.isEnabledColKey = this.addColumnDetails("isEnabled", "isEnabled", objectSchemaInfo);
            this.createTimeColKey = this.addColumnDetails("createTime", "createTime", objectSchemaInfo);
            this.updateTimeColKey = this.addColumnDetails("updateTime", "updateTime", objectSchemaInfo);
            this.isDeletedColKey = this.addColumnDetails("isDeleted", "isDeleted", objectSchemaInfo);
            this.lastScheduledTimeColKey = this.addColumnDetails("lastScheduledTime", "lastScheduledTime", objectSchemaInfo);
            this.announceScheduleDataColKey = this.addColumnDetails("announceScheduleData", "announceScheduleData", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class records whether the copy is
         * mutable, then copy(src, this) transfers every key one by one.
         */
        AnnounceScheduleColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a separate snapshot of these keys with the requested mutability, so a holder of
         * the copy is not affected when this instance is later changed through copy(src, dst).
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AnnounceScheduleColumnInfo(this, mutable);
        }

        /**
         * Copies all seventeen keys from src to dst. Both arguments must be
         * AnnounceScheduleColumnInfo, or the casts throw ClassCastException. Adding a column means
         * adding a field, a lookup in the constructor and a line here; a key left out here would
         * keep its default of 0 in the copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AnnounceScheduleColumnInfo src = (AnnounceScheduleColumnInfo) rawSrc;
            final AnnounceScheduleColumnInfo dst = (AnnounceScheduleColumnInfo) rawDst;
            dst.announceIdColKey = src.announceIdColKey;
            dst.titleColKey = src.titleColKey;
            dst.originalTextColKey = src.originalTextColKey;
            dst.soundRepeatCountColKey = src.soundRepeatCountColKey;
            dst.startingTimeHourColKey = src.startingTimeHourColKey;
            dst.startingTimeMinuteColKey = src.startingTimeMinuteColKey;
            dst.specifiedTypeColKey = src.specifiedTypeColKey;
            dst.specifiedWeekColKey = src.specifiedWeekColKey;
            dst.specifiedDayColKey = src.specifiedDayColKey;
            dst.weekRepeatCountColKey = src.weekRepeatCountColKey;
            dst.soundDataColKey = src.soundDataColKey;
            dst.isEnabledColKey = src.isEnabledColKey;
            dst.createTimeColKey = src.createTimeColKey;
            dst.updateTimeColKey = src.updateTimeColKey;
            dst.isDeletedColKey = src.isDeletedColKey;
            dst.lastScheduledTimeColKey = src.lastScheduledTimeColKey;
            dst.announceScheduleDataColKey = src.announceScheduleDataColKey;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo,
     * so the schema description is not rebuilt for each request.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext from the thread-local context; every accessor reads
     * its column keys from it.
     */
    private AnnounceScheduleColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm, row, default-value policy and excluded fields. It is null
     * until realm$injectObjectContext runs, and nothing else assigns it.
     */
    private ProxyState<com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule> proxyState;
    /**
     * Built on the first realmGet$soundData call and then reused, so every later call returns the
     * same RealmList that wraps this row's link list.
     */
    private RealmList<com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation> soundDataRealmList;
    /**
     * Built on the first realmGet$announceScheduleData call and reused afterwards, like
     * soundDataRealmList.
     */
    private RealmList<com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData> announceScheduleDataRealmList;

    /**
     * Package-private, so proxies are created only by code in io.realm that has first filled the
     * thread-local object context. proxyState has no initializer, so it must already be set when
     * this body runs or the call throws NullPointerException. Marking construction finished
     * switches every setter from default-value handling to ordinary writes.
     */
    com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row, column info, default-value policy and excluded fields
     * that the caller placed in the thread-local context. The early return makes repeated calls
     * harmless and keeps a proxy bound to the first row it received. Callers such as
     * newProxyInstance and copyOrUpdate set the context immediately before construction and clear
     * it afterwards, so binding has to happen on that thread between those two steps.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AnnounceScheduleColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Exposes the row binding so other proxies and the static helpers can reach this object's
     * Realm and object key; the list setters use it to take the key of each linked object.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Reads the primary key column. checkIfValid runs before the row is touched so that a read on
     * an unusable Realm fails at once. The stored long is returned unchanged.
     */
    @Override
    public long realmGet$announceId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (long) this.proxyState.getRow$realm().getLong(this.columnInfo.announceIdColKey);
    }

    /**
     * The primary key is fixed once the row exists. During construction the assignment is dropped
     * because the row was created with its key already in place. After construction every call
     * throws RealmException, even one that passes the current value.
     */
    @Override
    public void realmSet$announceId(long value) {
        if (this.proxyState.isUnderConstruction()) {
            // default value of the field is used.
            return;
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'announceId' cannot be changed after object was created.");
        }
    }

    /**
     * title is declared nullable in the schema, so a null column comes back as null; the getter
     * does no conversion and no defaulting.
     */
    @Override
    public String realmGet$title() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.titleColKey);
    }

    /**
     * While the proxy is being constructed, the value is a field default. It is dropped when the
     * context refuses defaults (newProxyInstance passes false), and otherwise written through the
     * table with the default flag set to true. After construction the write goes straight to the
     * row, and a null value becomes an explicit null in the column.
     */
    @Override
    public void realmSet$title(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.titleColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.titleColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.titleColKey);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.titleColKey, value);
        }
    }

    /**
     * Reads the nullable originalText column; null is returned as stored.
     */
    @Override
    public String realmGet$originalText() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.originalTextColKey);
    }

    /**
     * Same two-phase handling as realmSet$title, against the originalText column: defaults are
     * dropped or written as defaults during construction, and ordinary writes go to the row
     * afterwards, with null stored as null.
     */
    @Override
    public void realmSet$originalText(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.originalTextColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.originalTextColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.originalTextColKey);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.originalTextColKey, value);
        }
    }

    /**
     * Integer columns are stored as 64-bit values and the cast narrows them to int, so a stored
     * value outside int range reads back wrapped; for example 2147483648 would read as
     * -2147483648.
     */
    @Override
    public int realmGet$soundRepeatCount() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.soundRepeatCountColKey);
    }

    /**
     * The int widens to long without loss when written. Primitive fields never receive null, so
     * unlike the String setters there is no null branch; the construction-time rule is the same as
     * for title.
     */
    @Override
    public void realmSet$soundRepeatCount(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(this.columnInfo.soundRepeatCountColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.soundRepeatCountColKey, value);
    }

    /**
     * Narrowed from the stored long like the other int getters.
     */
    @Override
    public int realmGet$startingTimeHour() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.startingTimeHourColKey);
    }

    /**
     * Writes startingTimeHour; no range is checked, so any int, negative or above 23, is stored as
     * given.
     */
    @Override
    public void realmSet$startingTimeHour(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(this.columnInfo.startingTimeHourColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.startingTimeHourColKey, value);
    }

    /**
     * Narrowed from the stored long like the other int getters.
     */
    @Override
    public int realmGet$startingTimeMinute() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.startingTimeMinuteColKey);
    }

    /**
     * Writes startingTimeMinute; no range is checked here, so any int is stored as given.
     */
    @Override
    public void realmSet$startingTimeMinute(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(this.columnInfo.startingTimeMinuteColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.startingTimeMinuteColKey, value);
    }

    /**
     * Narrowed from the stored long like the other int getters.
     */
    @Override
    public int realmGet$specifiedType() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.specifiedTypeColKey);
    }

    /**
     * Writes specifiedType as a plain integer; the setter accepts any int value and applies no
     * mapping.
     */
    @Override
    public void realmSet$specifiedType(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(this.columnInfo.specifiedTypeColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.specifiedTypeColKey, value);
    }

    /**
     * Reads the nullable specifiedWeek string exactly as stored; no parsing is done here.
     */
    @Override
    public String realmGet$specifiedWeek() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.specifiedWeekColKey);
    }

    /**
     * Same null and construction handling as realmSet$title, against specifiedWeek; the string is
     * stored as given.
     */
    @Override
    public void realmSet$specifiedWeek(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.specifiedWeekColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.specifiedWeekColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.specifiedWeekColKey);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.specifiedWeekColKey, value);
        }
    }

    /**
     * Reads the nullable specifiedDay string exactly as stored; no parsing is done here.
     */
    @Override
    public String realmGet$specifiedDay() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.specifiedDayColKey);
    }

    /**
     * Same null and construction handling as realmSet$title, against specifiedDay; the string is
     * stored as given.
     */
    @Override
    public void realmSet$specifiedDay(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.specifiedDayColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.specifiedDayColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.specifiedDayColKey);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.specifiedDayColKey, value);
        }
    }

    /**
     * Narrowed from the stored long like the other int getters.
     */
    @Override
    public int realmGet$weekRepeatCount() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.weekRepeatCountColKey);
    }

    /**
     * Writes weekRepeatCount; zero and negative values are stored as given.
     */
    @Override
    public void realmSet$weekRepeatCount(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(this.columnInfo.weekRepeatCountColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.weekRepeatCountColKey, value);
    }

    /**
     * Returns a live list backed by the row's soundData link list. The wrapper is built once,
     * bound to the MultiLanguageTranslation class and this proxy's Realm, so changes made through
     * it go directly to the stored links.
     */
    @Override
    public RealmList<com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation> realmGet$soundData() {
        this.proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (soundDataRealmList != null) {
            // Reusing the cached wrapper means callers holding an earlier result see the same
            // object, not a second view of the same links.
            return soundDataRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.soundDataColKey);
            soundDataRealmList = new RealmList<com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation>(com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation.class, osList, proxyState.getRealm$realm());
            return soundDataRealmList;
        }
    }

    /**
     * During construction the value is ignored when defaults are refused or when soundData is in
     * the excluded set; JSON import excludes it so the parsed array fills the list instead. An
     * unmanaged list is rebuilt with each unmanaged item copied into the Realm by copyToRealm,
     * while null items and items already managed pass through unchanged. The method then falls
     * through to the ordinary write below, even during construction.
     */
    @Override
    public void realmSet$soundData(RealmList<com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("soundData")) {
                return;
            }
            // A managed list is already backed by the Realm and is written as it is, so no item is
            // copied.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation> original = value;
                value = new RealmList<com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation>();
                for (com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Equal sizes overwrite each slot with setRow; otherwise the stored list is emptied and
        // refilled. For example, 3 stored links and 3 new items give 3 setRow calls, while 3
        // stored and 2 new give removeAll followed by 2 addRow calls.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.soundDataColKey);
        // Overwrite rows in place when the sizes match, otherwise rebuild the list
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MultiLanguageTranslation linkedObject = value.get(i);
                // Each linked item is validated before its object key is read through the
                // RealmObjectProxy cast on the next line.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // removeAll runs before the null check, so passing null clears the stored list instead
            // of leaving it as it was.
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
     * Reads the non-nullable boolean column directly; there is no null case to handle.
     */
    @Override
    public boolean realmGet$isEnabled() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (boolean) this.proxyState.getRow$realm().getBoolean(this.columnInfo.isEnabledColKey);
    }

    /**
     * Writes isEnabled with the same construction-time rule as the other setters; booleans have no
     * null branch.
     */
    @Override
    public void realmSet$isEnabled(boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setBoolean(this.columnInfo.isEnabledColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setBoolean(this.columnInfo.isEnabledColKey, value);
    }

    /**
     * The isNull check comes first because createTime is a nullable column; a Date is built only
     * when a value is stored, and null is returned otherwise.
     */
    @Override
    public java.util.Date realmGet$createTime() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.createTimeColKey)) {
            return null;
        }
        return (java.util.Date) this.proxyState.getRow$realm().getDate(this.columnInfo.createTimeColKey);
    }

    /**
     * Dates follow the same two-phase path as strings: default handling during construction, then
     * direct row writes, with null stored as an explicit null.
     */
    @Override
    public void realmSet$createTime(java.util.Date value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.createTimeColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setDate(this.columnInfo.createTimeColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.createTimeColKey);
        } else {
            this.proxyState.getRow$realm().setDate(this.columnInfo.createTimeColKey, value);
        }
    }

    /**
     * Same null check as realmGet$createTime, for updateTime.
     */
    @Override
    public java.util.Date realmGet$updateTime() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.updateTimeColKey)) {
            return null;
        }
        return (java.util.Date) this.proxyState.getRow$realm().getDate(this.columnInfo.updateTimeColKey);
    }

    /**
     * Same handling as realmSet$createTime, against the updateTime column.
     */
    @Override
    public void realmSet$updateTime(java.util.Date value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.updateTimeColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setDate(this.columnInfo.updateTimeColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.updateTimeColKey);
        } else {
            this.proxyState.getRow$realm().setDate(this.columnInfo.updateTimeColKey, value);
        }
    }

    /**
     * Reads the non-nullable isDeleted flag directly from the row.
     */
    @Override
    public boolean realmGet$isDeleted() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (boolean) this.proxyState.getRow$realm().getBoolean(this.columnInfo.isDeletedColKey);
    }

    /**
     * Writes the isDeleted flag only; the row stays in the table whichever value is set.
     */
    @Override
    public void realmSet$isDeleted(boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setBoolean(this.columnInfo.isDeletedColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setBoolean(this.columnInfo.isDeletedColKey, value);
    }

    /**
     * Same null check as realmGet$createTime, for lastScheduledTime.
     */
    @Override
    public java.util.Date realmGet$lastScheduledTime() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.lastScheduledTimeColKey)) {
            return null;
        }
        return (java.util.Date) this.proxyState.getRow$realm().getDate(this.columnInfo.lastScheduledTimeColKey);
    }

    /**
     * Same handling as realmSet$createTime, against the lastScheduledTime column.
     */
    @Override
    public void realmSet$lastScheduledTime(java.util.Date value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.lastScheduledTimeColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setDate(this.columnInfo.lastScheduledTimeColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.lastScheduledTimeColKey);
        } else {
            this.proxyState.getRow$realm().setDate(this.columnInfo.lastScheduledTimeColKey, value);
        }
    }

    /**
     * Live list of AnnounceScheduleData links, built once per proxy and cached in
     * announceScheduleDataRealmList, exactly as realmGet$soundData does for its list.
     */
    @Override
    public RealmList<com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData> realmGet$announceScheduleData() {
        this.proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (announceScheduleDataRealmList != null) {
            // The cached wrapper is returned so every caller shares one view of the stored links.
            return announceScheduleDataRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.announceScheduleDataColKey);
            announceScheduleDataRealmList = new RealmList<com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData>(com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData.class, osList, proxyState.getRealm$realm());
            return announceScheduleDataRealmList;
        }
    }

    /**
     * Follows the same steps as realmSet$soundData: construction-time skips for refused defaults
     * or an excluded field, copying unmanaged items into the Realm, then replacing the stored
     * links in place or by rebuilding.
     */
    @Override
    public void realmSet$announceScheduleData(RealmList<com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("announceScheduleData")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData> original = value;
                value = new RealmList<com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData>();
                for (com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // This check and the list write below run in both phases, so a default list given during
        // construction is stored as well.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.announceScheduleDataColKey);
        // Overwrite rows in place when the sizes match, otherwise rebuild the list
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AnnounceScheduleData linkedObject = value.get(i);
                // Validated before its key is taken, as in realmSet$soundData.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // As with soundData, a null value ends here with an empty stored list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AnnounceScheduleData linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Declares the 17 persisted properties with no computed ones. Integer and boolean columns pass
     * true as the last flag and String and Date columns pass false, matching the setters, where
     * only the latter have null branches. announceId alone passes true for all three flags,
     * consistent with its use as the key searched by findFirstLong and supplied to
     * createRowWithPrimaryKey. The two link-list properties name their target classes by internal
     * name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AnnounceSchedule", 17, 0);
        builder.addPersistedProperty("announceId", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("originalText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("soundRepeatCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("startingTimeHour", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("startingTimeMinute", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("specifiedType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("specifiedWeek", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("specifiedDay", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("weekRepeatCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("soundData", RealmFieldType.LIST, "MultiLanguageTranslation");
        builder.addPersistedProperty("isEnabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("createTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("updateTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("isDeleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("lastScheduledTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedLinkProperty("announceScheduleData", RealmFieldType.LIST, "AnnounceScheduleData");
        return builder.build();
    }

    /**
     * Returns the shared schema description built at class load; repeated calls return the same
     * object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info bound to the given schema; each call builds a new instance with freshly
     * resolved keys.
     */
    public static AnnounceScheduleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AnnounceScheduleColumnInfo(schemaInfo);
    }

    /**
     * Internal name of the class, the same string used for the table and the schema entry.
     */
    public static String getSimpleClassName() {
        return "AnnounceSchedule";
    }

    /**
     * Exposes the same internal name as a constant, equal to the string returned by
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AnnounceSchedule";
    }

    /**
     * Imports one JSONObject into a managed AnnounceSchedule. With update set and a row already
     * holding the JSON's announceId, that row is reused; otherwise a new object is created and
     * announceId must be present. Each remaining field is applied only when its key appears, so
     * absent keys leave existing values (on update) or defaults (on create) in place. Explicit
     * JSON null clears nullable fields and throws IllegalArgumentException for primitive ones,
     * which can leave earlier fields already written.
     */
    @SuppressWarnings("cast")
    public static com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Sized for the two list fields, the only names that can be excluded.
        final ArrayList<String> excludeFields = new ArrayList<String>(2);
        com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule obj = null;
        // On update, a missing or null announceId leaves rowIndex at NO_MATCH, because
        // JSONObject.isNull also reports absent keys; the object is then created below instead of
        // updated.
        if (update) {
            Table table = realm.getTable(com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule.class);
            AnnounceScheduleColumnInfo columnInfo = (AnnounceScheduleColumnInfo) realm.getSchema().getColumnInfo(com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule.class);
            long pkColumnKey = columnInfo.announceIdColKey;
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("announceId")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("announceId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The found row is wrapped with defaults refused, so field defaults cannot
                    // overwrite values already stored in it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxy();
                } finally {
                    // Cleared in finally so that a failure in the constructor cannot leave this
                    // row in the thread-local context for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        // New-object path. List fields present in the JSON are excluded from defaults, so
        // construction does not fill lists that the JSON array replaces anyway.
        if (obj == null) {
            if (json.has("soundData")) {
                excludeFields.add("soundData");
            }
            if (json.has("announceScheduleData")) {
                excludeFields.add("announceScheduleData");
            }
            // The key must be present even when null. A JSON null passes null to
            // createObjectInternal, any other value passes its long, and an absent key throws
            // before any object is created.
            if (json.has("announceId")) {
                if (json.isNull("announceId")) {
                    obj = (io.realm.com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxy) realm.createObjectInternal(com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxy) realm.createObjectInternal(com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule.class, json.getLong("announceId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'announceId'.");
            }
        }
        // The interface view gives uniform access to the setters whichever path produced obj.
        com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface objProxy = (com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) obj;
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("originalText")) {
            if (json.isNull("originalText")) {
                objProxy.realmSet$originalText(null);
            } else {
                objProxy.realmSet$originalText((String) json.getString("originalText"));
            }
        }
        // A null for a primitive column is rejected instead of being coerced to 0; the same rule
        // applies to every int and boolean field below.
        if (json.has("soundRepeatCount")) {
            if (json.isNull("soundRepeatCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'soundRepeatCount' to null.");
            } else {
                objProxy.realmSet$soundRepeatCount((int) json.getInt("soundRepeatCount"));
            }
        }
        if (json.has("startingTimeHour")) {
            if (json.isNull("startingTimeHour")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startingTimeHour' to null.");
            } else {
                objProxy.realmSet$startingTimeHour((int) json.getInt("startingTimeHour"));
            }
        }
        if (json.has("startingTimeMinute")) {
            if (json.isNull("startingTimeMinute")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startingTimeMinute' to null.");
            } else {
                objProxy.realmSet$startingTimeMinute((int) json.getInt("startingTimeMinute"));
            }
        }
        if (json.has("specifiedType")) {
            if (json.isNull("specifiedType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'specifiedType' to null.");
            } else {
                objProxy.realmSet$specifiedType((int) json.getInt("specifiedType"));
            }
        }
        if (json.has("specifiedWeek")) {
            if (json.isNull("specifiedWeek")) {
                objProxy.realmSet$specifiedWeek(null);
            } else {
                objProxy.realmSet$specifiedWeek((String) json.getString("specifiedWeek"));
            }
        }
        if (json.has("specifiedDay")) {
            if (json.isNull("specifiedDay")) {
                objProxy.realmSet$specifiedDay(null);
            } else {
                objProxy.realmSet$specifiedDay((String) json.getString("specifiedDay"));
            }
        }
        if (json.has("weekRepeatCount")) {
            if (json.isNull("weekRepeatCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'weekRepeatCount' to null.");
            } else {
                objProxy.realmSet$weekRepeatCount((int) json.getInt("weekRepeatCount"));
            }
        }
        // A non-null array replaces the list: it is cleared first, then each element is imported
        // by the MultiLanguageTranslation proxy with the same update flag and appended in array
        // order. An empty array therefore leaves an empty list, while JSON null goes through the
        // setter, which also empties it.
        if (json.has("soundData")) {
            if (json.isNull("soundData")) {
                objProxy.realmSet$soundData(null);
            } else {
                objProxy.realmGet$soundData().clear();
                JSONArray array = json.getJSONArray("soundData");
                for (int i = 0; i < array.length(); i++) {
                    MultiLanguageTranslation item = com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$soundData().add((MultiLanguageTranslation) item);
                }
            }
        }
        if (json.has("isEnabled")) {
            if (json.isNull("isEnabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isEnabled' to null.");
            } else {
                objProxy.realmSet$isEnabled((boolean) json.getBoolean("isEnabled"));
            }
        }
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                objProxy.realmSet$createTime(null);
            } else {
                // A string value is parsed by JsonUtils.stringToDate; any other value is read as
                // milliseconds since the epoch, so 1000 becomes one second past the epoch.
                Object timestamp = json.get("createTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$createTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$createTime(new Date(json.getLong("createTime")));
                }
            }
        }
        if (json.has("updateTime")) {
            if (json.isNull("updateTime")) {
                objProxy.realmSet$updateTime(null);
            } else {
                // Same string-or-milliseconds rule as createTime.
                Object timestamp = json.get("updateTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$updateTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$updateTime(new Date(json.getLong("updateTime")));
                }
            }
        }
        if (json.has("isDeleted")) {
            if (json.isNull("isDeleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
            } else {
                objProxy.realmSet$isDeleted((boolean) json.getBoolean("isDeleted"));
            }
        }
        if (json.has("lastScheduledTime")) {
            if (json.isNull("lastScheduledTime")) {
                objProxy.realmSet$lastScheduledTime(null);
            } else {
                // Same string-or-milliseconds rule as createTime.
                Object timestamp = json.get("lastScheduledTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$lastScheduledTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$lastScheduledTime(new Date(json.getLong("lastScheduledTime")));
                }
            }
        }
        if (json.has("announceScheduleData")) {
            if (json.isNull("announceScheduleData")) {
                objProxy.realmSet$announceScheduleData(null);
            } else {
                // Replaced element by element like soundData, with each element imported by the
                // AnnounceScheduleData proxy.
                objProxy.realmGet$announceScheduleData().clear();
                JSONArray array = json.getJSONArray("announceScheduleData");
                for (int i = 0; i < array.length(); i++) {
                    AnnounceScheduleData item = com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleDataRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$announceScheduleData().add((AnnounceScheduleData) item);
                }
            }
        }
        // Returns the managed proxy; on update this is the existing row, now carrying every field
        // the JSON supplied.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged AnnounceSchedule and copies it into
     * the Realm with a single copyToRealm at the end, so this object's own row is written only
     * after the whole object has been read. Fields may arrive in any order. Unlike the JSONObject
     * variant, it takes no update flag and has no lookup by key.
     */
    @SuppressWarnings("cast")
    public static com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule  createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Set when announceId is read; since the key may appear anywhere in the object, its
        // presence can be checked only after the loop ends.
        boolean jsonHasPrimaryKey = false;
        final com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule obj = new com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule();
        final com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface objProxy = (com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("announceId")) {
                // The null token is consumed before the exception, as for every non-nullable field
                // below.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'announceId' to null.");
                } else {
                    objProxy.realmSet$announceId((long) reader.nextLong());
                }
                // Set after a successful read only; a null key throws above and never reaches this
                // line.
                jsonHasPrimaryKey = true;
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                } else {
                    objProxy.realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("originalText")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$originalText(null);
                } else {
                    objProxy.realmSet$originalText((String) reader.nextString());
                }
            } else if (name.equals("soundRepeatCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'soundRepeatCount' to null.");
                } else {
                    objProxy.realmSet$soundRepeatCount((int) reader.nextInt());
                }
            } else if (name.equals("startingTimeHour")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'startingTimeHour' to null.");
                } else {
                    objProxy.realmSet$startingTimeHour((int) reader.nextInt());
                }
            } else if (name.equals("startingTimeMinute")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'startingTimeMinute' to null.");
                } else {
                    objProxy.realmSet$startingTimeMinute((int) reader.nextInt());
                }
            } else if (name.equals("specifiedType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'specifiedType' to null.");
                } else {
                    objProxy.realmSet$specifiedType((int) reader.nextInt());
                }
            } else if (name.equals("specifiedWeek")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$specifiedWeek(null);
                } else {
                    objProxy.realmSet$specifiedWeek((String) reader.nextString());
                }
            } else if (name.equals("specifiedDay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$specifiedDay(null);
                } else {
                    objProxy.realmSet$specifiedDay((String) reader.nextString());
                }
            } else if (name.equals("weekRepeatCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'weekRepeatCount' to null.");
                } else {
                    objProxy.realmSet$weekRepeatCount((int) reader.nextInt());
                }
            } else if (name.equals("soundData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$soundData(null);
                } else {
                    // A fresh unmanaged list is set first so the following realmGet$soundData
                    // calls have a list to append to. Each element is parsed by the
                    // MultiLanguageTranslation proxy from the same reader, which advances past it
                    // before the next hasNext.
                    objProxy.realmSet$soundData(new RealmList<com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MultiLanguageTranslation item = com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$soundData().add((MultiLanguageTranslation) item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("isEnabled")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isEnabled' to null.");
                } else {
                    objProxy.realmSet$isEnabled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("createTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$createTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$createTime(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$createTime((java.util.Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("updateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$updateTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$updateTime(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$updateTime((java.util.Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("isDeleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
                } else {
                    objProxy.realmSet$isDeleted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("lastScheduledTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lastScheduledTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$lastScheduledTime(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$lastScheduledTime((java.util.Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("announceScheduleData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$announceScheduleData(null);
                } else {
                    // Built like soundData, with each element parsed by the AnnounceScheduleData
                    // proxy.
                    objProxy.realmSet$announceScheduleData(new RealmList<com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AnnounceScheduleData item = com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleDataRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$announceScheduleData().add((AnnounceScheduleData) item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped together with their whole value, so extra JSON fields
                // are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is consumed; an object lacking announceId is
        // rejected without copyToRealm being called.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'announceId'.");
        }
        // The unmanaged object becomes managed here; the returned value is the managed object, not
        // obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps a row just created by OsObjectBuilder in a proxy. The context passes no excluded
     * fields, and clear runs right after construction so the next proxy built on this thread does
     * not bind to this row.
     */
    private static com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule.class), false, Collections.<String>emptyList());
        io.realm.com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxy obj = new io.realm.com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying an AnnounceSchedule graph into realm. An unfrozen object already
     * managed by a Realm at the same path is returned unchanged, and one from a Realm on another
     * thread is rejected; frozen objects skip these checks and are copied as data. A cache hit
     * returns the copy already made, keeping shared and cyclic references on one row. With update
     * set and a row already holding the same announceId, that row is wrapped, cached and
     * overwritten by update; otherwise copy creates a new row.
     */
    @SuppressWarnings("cast")
    public static com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule copyOrUpdate(Realm realm, AnnounceScheduleColumnInfo columnInfo, com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Checked before the path, so even an object from the same file is rejected when
                // its Realm belongs to another thread.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                // Same path and same thread means the object already lives in this Realm, so it is
                // returned as it is.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule) cachedRealmObject;
        } else {
            com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule realmObject = null;
            // canUpdate drops to false when no row has this key, so an update request still ends
            // in copy and creates the object.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule.class);
                long pkColumnKey = columnInfo.announceIdColKey;
                long rowIndex = table.findFirstLong(pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$announceId());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxy();
                        // Cached before update runs so that nested references back to this object
                        // reuse this proxy instead of recursing.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // copy still receives the original update flag, so linked items are looked up by key
            // even when this object itself is new.
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from the source's values and returns its proxy, or returns the cached copy
     * if this source was copied earlier in the same operation. Scalar fields are gathered in an
     * OsObjectBuilder and written in one createNewObject call; the lists are filled afterwards
     * because they need the new row to exist.
     */
    public static com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule copy(Realm realm, AnnounceScheduleColumnInfo columnInfo, com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule) cachedRealmObject;
        } else {
            com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface unmanagedSource = (com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) newObject;
            Table table = realm.getTable(com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule.class);
            // The flags passed in from the caller travel with the builder into the table write.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addInteger(columnInfo.announceIdColKey, unmanagedSource.realmGet$announceId());
            builder.addString(columnInfo.titleColKey, unmanagedSource.realmGet$title());
            builder.addString(columnInfo.originalTextColKey, unmanagedSource.realmGet$originalText());
            builder.addInteger(columnInfo.soundRepeatCountColKey, unmanagedSource.realmGet$soundRepeatCount());
            builder.addInteger(columnInfo.startingTimeHourColKey, unmanagedSource.realmGet$startingTimeHour());
            builder.addInteger(columnInfo.startingTimeMinuteColKey, unmanagedSource.realmGet$startingTimeMinute());
            builder.addInteger(columnInfo.specifiedTypeColKey, unmanagedSource.realmGet$specifiedType());
            builder.addString(columnInfo.specifiedWeekColKey, unmanagedSource.realmGet$specifiedWeek());
            builder.addString(columnInfo.specifiedDayColKey, unmanagedSource.realmGet$specifiedDay());
            builder.addInteger(columnInfo.weekRepeatCountColKey, unmanagedSource.realmGet$weekRepeatCount());
            builder.addBoolean(columnInfo.isEnabledColKey, unmanagedSource.realmGet$isEnabled());
            builder.addDate(columnInfo.createTimeColKey, unmanagedSource.realmGet$createTime());
            builder.addDate(columnInfo.updateTimeColKey, unmanagedSource.realmGet$updateTime());
            builder.addBoolean(columnInfo.isDeletedColKey, unmanagedSource.realmGet$isDeleted());
            builder.addDate(columnInfo.lastScheduledTimeColKey, unmanagedSource.realmGet$lastScheduledTime());
            com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule realmObject = newProxyInstance(realm, builder.createNewObject());
            // Cached right after creation and before any child is copied, so a child that leads
            // back to this source resolves to this proxy instead of being copied again.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            {
                RealmList<MultiLanguageTranslation> sourceList = unmanagedSource.realmGet$soundData();
                // A null source list leaves the new list as it was created. Otherwise the list is
                // cleared and each item is taken from the cache or copied with copyOrUpdate, which
                // receives the same update flag and so may return an existing row.
                if (sourceList != null) {
                    RealmList<MultiLanguageTranslation> soundDataList = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) realmObject).realmGet$soundData();
                    soundDataList.clear();
                    for (int i = 0; i < sourceList.size(); i++) {
                        MultiLanguageTranslation soundDataItem = sourceList.get(i);
                        MultiLanguageTranslation cacheitem = (MultiLanguageTranslation) cache.get(soundDataItem);
                        if (cacheitem != null) {
                            soundDataList.add(cacheitem);
                        } else {
                            soundDataList.add(com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy.copyOrUpdate(realm, (com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy.MultiLanguageTranslationColumnInfo) realm.getSchema().getColumnInfo(MultiLanguageTranslation.class), soundDataItem, update, cache, flags));
                        }
                    }
                }
            }
            {
                // Same cache-or-copyOrUpdate rule as soundData, for the AnnounceScheduleData list.
                RealmList<AnnounceScheduleData> sourceList = unmanagedSource.realmGet$announceScheduleData();
                if (sourceList != null) {
                    RealmList<AnnounceScheduleData> announceScheduleDataList = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) realmObject).realmGet$announceScheduleData();
                    announceScheduleDataList.clear();
                    for (int i = 0; i < sourceList.size(); i++) {
                        AnnounceScheduleData announceScheduleDataItem = sourceList.get(i);
                        AnnounceScheduleData cacheitem = (AnnounceScheduleData) cache.get(announceScheduleDataItem);
                        if (cacheitem != null) {
                            announceScheduleDataList.add(cacheitem);
                        } else {
                            announceScheduleDataList.add(com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleDataRealmProxy.copyOrUpdate(realm, (com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleDataRealmProxy.AnnounceScheduleDataColumnInfo) realm.getSchema().getColumnInfo(AnnounceScheduleData.class), announceScheduleDataItem, update, cache, flags));
                        }
                    }
                }
            }
            return realmObject;
        }
    }

    /**
     * Writes the object straight into the table without building proxies and returns its object
     * key. An unfrozen managed object of the same Realm path returns its existing key untouched.
     * An existing row with the same announceId makes throwDuplicatePrimaryKeyException throw, so
     * this method never overwrites. Null strings and dates are not written, leaving them null in
     * the new row, while primitives are always written.
     */
    public static long insert(Realm realm, com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule.class);
        long tableNativePtr = table.getNativePtr();
        AnnounceScheduleColumnInfo columnInfo = (AnnounceScheduleColumnInfo) realm.getSchema().getColumnInfo(com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule.class);
        long pkColumnKey = columnInfo.announceIdColKey;
        Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$announceId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$announceId());
        }
        // A new row is created with its key already set; any match found above is treated as a
        // duplicate.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$announceId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before any list is written, so a list that leads back to this object
        // links to this row instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$title = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }
        String realmGet$originalText = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$originalText();
        if (realmGet$originalText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalTextColKey, rowIndex, realmGet$originalText, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.soundRepeatCountColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$soundRepeatCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startingTimeHourColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$startingTimeHour(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startingTimeMinuteColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$startingTimeMinute(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.specifiedTypeColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$specifiedType(), false);
        String realmGet$specifiedWeek = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$specifiedWeek();
        if (realmGet$specifiedWeek != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.specifiedWeekColKey, rowIndex, realmGet$specifiedWeek, false);
        }
        String realmGet$specifiedDay = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$specifiedDay();
        if (realmGet$specifiedDay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.specifiedDayColKey, rowIndex, realmGet$specifiedDay, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.weekRepeatCountColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$weekRepeatCount(), false);

        RealmList<com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation> soundDataList = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$soundData();
        if (soundDataList != null) {
            // Items are appended in source order. A cached item reuses its key; others go through
            // the MultiLanguageTranslation insert, which adds them to the same cache.
            OsList soundDataOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.soundDataColKey);
            for (com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation soundDataItem : soundDataList) {
                Long cacheItemIndexsoundData = cache.get(soundDataItem);
                if (cacheItemIndexsoundData == null) {
                    cacheItemIndexsoundData = com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy.insert(realm, soundDataItem, cache);
                }
                soundDataOsList.addRow(cacheItemIndexsoundData);
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.isEnabledColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$isEnabled(), false);
        java.util.Date realmGet$createTime = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$createTime();
        if (realmGet$createTime != null) {
            // Dates are stored as epoch milliseconds taken from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime.getTime(), false);
        }
        java.util.Date realmGet$updateTime = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$updateTime();
        if (realmGet$updateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime.getTime(), false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$isDeleted(), false);
        java.util.Date realmGet$lastScheduledTime = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$lastScheduledTime();
        if (realmGet$lastScheduledTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastScheduledTimeColKey, rowIndex, realmGet$lastScheduledTime.getTime(), false);
        }

        RealmList<com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData> announceScheduleDataList = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$announceScheduleData();
        if (announceScheduleDataList != null) {
            // Same append rule as soundData, using the AnnounceScheduleData insert for items not
            // yet in the cache.
            OsList announceScheduleDataOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.announceScheduleDataColKey);
            for (com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData announceScheduleDataItem : announceScheduleDataList) {
                Long cacheItemIndexannounceScheduleData = cache.get(announceScheduleDataItem);
                if (cacheItemIndexannounceScheduleData == null) {
                    cacheItemIndexannounceScheduleData = com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleDataRealmProxy.insert(realm, announceScheduleDataItem, cache);
                }
                announceScheduleDataOsList.addRow(cacheItemIndexannounceScheduleData);
            }
        }

        // The new row's key, the same value cached for object above.
        return rowIndex;
    }

    /**
     * Performs the single-object insert for each object from the iterator, with the table, native
     * pointer and column info fetched once for the whole batch. Nothing is returned; the key of
     * every handled object can be read from cache afterwards.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule.class);
        long tableNativePtr = table.getNativePtr();
        AnnounceScheduleColumnInfo columnInfo = (AnnounceScheduleColumnInfo) realm.getSchema().getColumnInfo(com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule.class);
        long pkColumnKey = columnInfo.announceIdColKey;
        com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule object = null;
        while (objects.hasNext()) {
            object = (com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule) objects.next();
            // Objects already in the cache, whether from earlier in this batch or from a nested
            // insert, are skipped, so a repeated object is written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this Realm is only recorded with its key; its row is
                    // left unchanged.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$announceId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$announceId());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$announceId());
            } else {
                // A duplicate key stops the loop by throwing; objects handled earlier in this call
                // have already been written to the table.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before the lists are written, for the same cycle reason as in the
            // single-object insert.
            cache.put(object, rowIndex);
            String realmGet$title = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            }
            String realmGet$originalText = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$originalText();
            if (realmGet$originalText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.originalTextColKey, rowIndex, realmGet$originalText, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.soundRepeatCountColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$soundRepeatCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.startingTimeHourColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$startingTimeHour(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.startingTimeMinuteColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$startingTimeMinute(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.specifiedTypeColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$specifiedType(), false);
            String realmGet$specifiedWeek = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$specifiedWeek();
            if (realmGet$specifiedWeek != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.specifiedWeekColKey, rowIndex, realmGet$specifiedWeek, false);
            }
            String realmGet$specifiedDay = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$specifiedDay();
            if (realmGet$specifiedDay != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.specifiedDayColKey, rowIndex, realmGet$specifiedDay, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.weekRepeatCountColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$weekRepeatCount(), false);

            RealmList<com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation> soundDataList = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$soundData();
            if (soundDataList != null) {
                // Appended to the new row's list exactly as in the single-object insert.
                OsList soundDataOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.soundDataColKey);
                for (com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation soundDataItem : soundDataList) {
                    Long cacheItemIndexsoundData = cache.get(soundDataItem);
                    if (cacheItemIndexsoundData == null) {
                        cacheItemIndexsoundData = com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy.insert(realm, soundDataItem, cache);
                    }
                    soundDataOsList.addRow(cacheItemIndexsoundData);
                }
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.isEnabledColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$isEnabled(), false);
            java.util.Date realmGet$createTime = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$createTime();
            if (realmGet$createTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime.getTime(), false);
            }
            java.util.Date realmGet$updateTime = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$updateTime();
            if (realmGet$updateTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime.getTime(), false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$isDeleted(), false);
            java.util.Date realmGet$lastScheduledTime = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$lastScheduledTime();
            if (realmGet$lastScheduledTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastScheduledTimeColKey, rowIndex, realmGet$lastScheduledTime.getTime(), false);
            }

            RealmList<com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData> announceScheduleDataList = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$announceScheduleData();
            if (announceScheduleDataList != null) {
                // Appended to the new row's list exactly as in the single-object insert.
                OsList announceScheduleDataOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.announceScheduleDataColKey);
                for (com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData announceScheduleDataItem : announceScheduleDataList) {
                    Long cacheItemIndexannounceScheduleData = cache.get(announceScheduleDataItem);
                    if (cacheItemIndexannounceScheduleData == null) {
                        cacheItemIndexannounceScheduleData = com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleDataRealmProxy.insert(realm, announceScheduleDataItem, cache);
                    }
                    announceScheduleDataOsList.addRow(cacheItemIndexannounceScheduleData);
                }
            }

        }
    }

    /**
     * Like insert, except that an existing row with the same announceId is reused and overwritten
     * instead of causing an error. Null strings and dates are written as explicit nulls so old
     * values are cleared. Lists are replaced by the same in-place-or-rebuild rule as the list
     * setters, and linked items go through insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule.class);
        long tableNativePtr = table.getNativePtr();
        AnnounceScheduleColumnInfo columnInfo = (AnnounceScheduleColumnInfo) realm.getSchema().getColumnInfo(com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule.class);
        long pkColumnKey = columnInfo.announceIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$announceId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$announceId());
        }
        // A new row is created only when no row matched; a match is reused as it is.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$announceId());
        }
        // Cached before the list writes so that cycles reuse this row.
        cache.put(object, rowIndex);
        String realmGet$title = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }
        String realmGet$originalText = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$originalText();
        if (realmGet$originalText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalTextColKey, rowIndex, realmGet$originalText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originalTextColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.soundRepeatCountColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$soundRepeatCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startingTimeHourColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$startingTimeHour(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startingTimeMinuteColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$startingTimeMinute(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.specifiedTypeColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$specifiedType(), false);
        String realmGet$specifiedWeek = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$specifiedWeek();
        if (realmGet$specifiedWeek != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.specifiedWeekColKey, rowIndex, realmGet$specifiedWeek, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.specifiedWeekColKey, rowIndex, false);
        }
        String realmGet$specifiedDay = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$specifiedDay();
        if (realmGet$specifiedDay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.specifiedDayColKey, rowIndex, realmGet$specifiedDay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.specifiedDayColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.weekRepeatCountColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$weekRepeatCount(), false);

        // The stored list is opened before the source is read so that its current size can choose
        // between overwriting slots and rebuilding. For example, 2 stored links and 2 source items
        // give setRow(0) and setRow(1); 2 stored and 0 source give removeAll and nothing added; a
        // null source list always clears the stored one.
        OsList soundDataOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.soundDataColKey);
        RealmList<com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation> soundDataList = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$soundData();
        if (soundDataList != null && soundDataList.size() == soundDataOsList.size()) {
            int objectsCount = soundDataList.size();
            for (int i = 0; i < objectsCount; i++) {
                 MultiLanguageTranslation soundDataItem = soundDataList.get(i);
                Long cacheItemIndexsoundData = cache.get(soundDataItem);
                if (cacheItemIndexsoundData == null) {
                    cacheItemIndexsoundData = com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy.insertOrUpdate(realm, soundDataItem, cache);
                }
                soundDataOsList.setRow(i, cacheItemIndexsoundData);
            }
        } else {
            soundDataOsList.removeAll();
            if (soundDataList != null) {
                for (com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation soundDataItem : soundDataList) {
                    Long cacheItemIndexsoundData = cache.get(soundDataItem);
                    if (cacheItemIndexsoundData == null) {
                        cacheItemIndexsoundData = com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy.insertOrUpdate(realm, soundDataItem, cache);
                    }
                    soundDataOsList.addRow(cacheItemIndexsoundData);
                }
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.isEnabledColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$isEnabled(), false);
        java.util.Date realmGet$createTime = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createTimeColKey, rowIndex, false);
        }
        java.util.Date realmGet$updateTime = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$updateTime();
        if (realmGet$updateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$isDeleted(), false);
        java.util.Date realmGet$lastScheduledTime = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$lastScheduledTime();
        if (realmGet$lastScheduledTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastScheduledTimeColKey, rowIndex, realmGet$lastScheduledTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastScheduledTimeColKey, rowIndex, false);
        }

        // Replaced by the same size rule as soundData, with AnnounceScheduleData items written by
        // insertOrUpdate.
        OsList announceScheduleDataOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.announceScheduleDataColKey);
        RealmList<com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData> announceScheduleDataList = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$announceScheduleData();
        if (announceScheduleDataList != null && announceScheduleDataList.size() == announceScheduleDataOsList.size()) {
            int objectsCount = announceScheduleDataList.size();
            for (int i = 0; i < objectsCount; i++) {
                 AnnounceScheduleData announceScheduleDataItem = announceScheduleDataList.get(i);
                Long cacheItemIndexannounceScheduleData = cache.get(announceScheduleDataItem);
                if (cacheItemIndexannounceScheduleData == null) {
                    cacheItemIndexannounceScheduleData = com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleDataRealmProxy.insertOrUpdate(realm, announceScheduleDataItem, cache);
                }
                announceScheduleDataOsList.setRow(i, cacheItemIndexannounceScheduleData);
            }
        } else {
            announceScheduleDataOsList.removeAll();
            if (announceScheduleDataList != null) {
                for (com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData announceScheduleDataItem : announceScheduleDataList) {
                    Long cacheItemIndexannounceScheduleData = cache.get(announceScheduleDataItem);
                    if (cacheItemIndexannounceScheduleData == null) {
                        cacheItemIndexannounceScheduleData = com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleDataRealmProxy.insertOrUpdate(realm, announceScheduleDataItem, cache);
                    }
                    announceScheduleDataOsList.addRow(cacheItemIndexannounceScheduleData);
                }
            }
        }

        // Key of the row that now holds the object, new or reused.
        return rowIndex;
    }

    /**
     * Runs the single-object insertOrUpdate for each object from the iterator, with the table,
     * pointer and column info fetched once. Objects already in the cache are skipped, and managed
     * objects of this Realm are only recorded with their key. Rows matching an existing announceId
     * are overwritten, never rejected.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule.class);
        long tableNativePtr = table.getNativePtr();
        AnnounceScheduleColumnInfo columnInfo = (AnnounceScheduleColumnInfo) realm.getSchema().getColumnInfo(com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule.class);
        long pkColumnKey = columnInfo.announceIdColKey;
        com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule object = null;
        while (objects.hasNext()) {
            object = (com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // The four conditions are joined in one test, with the same effect as the nested
            // checks in insert.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$announceId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$announceId());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$announceId());
            }
            // Cached before the lists are written, for the same cycle reason as the single-object
            // version.
            cache.put(object, rowIndex);
            String realmGet$title = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                // Nulls are written as explicit nulls here too, so an overwritten row keeps no
                // stale value.
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
            }
            String realmGet$originalText = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$originalText();
            if (realmGet$originalText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.originalTextColKey, rowIndex, realmGet$originalText, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.originalTextColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.soundRepeatCountColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$soundRepeatCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.startingTimeHourColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$startingTimeHour(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.startingTimeMinuteColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$startingTimeMinute(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.specifiedTypeColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$specifiedType(), false);
            String realmGet$specifiedWeek = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$specifiedWeek();
            if (realmGet$specifiedWeek != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.specifiedWeekColKey, rowIndex, realmGet$specifiedWeek, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.specifiedWeekColKey, rowIndex, false);
            }
            String realmGet$specifiedDay = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$specifiedDay();
            if (realmGet$specifiedDay != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.specifiedDayColKey, rowIndex, realmGet$specifiedDay, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.specifiedDayColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.weekRepeatCountColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$weekRepeatCount(), false);

            // Same size-based overwrite-or-rebuild rule as the single-object version.
            OsList soundDataOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.soundDataColKey);
            RealmList<com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation> soundDataList = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$soundData();
            if (soundDataList != null && soundDataList.size() == soundDataOsList.size()) {
                int objectsCount = soundDataList.size();
                for (int i = 0; i < objectsCount; i++) {
                     MultiLanguageTranslation soundDataItem = soundDataList.get(i);
                    Long cacheItemIndexsoundData = cache.get(soundDataItem);
                    if (cacheItemIndexsoundData == null) {
                        cacheItemIndexsoundData = com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy.insertOrUpdate(realm, soundDataItem, cache);
                    }
                    soundDataOsList.setRow(i, cacheItemIndexsoundData);
                }
            } else {
                soundDataOsList.removeAll();
                if (soundDataList != null) {
                    for (com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation soundDataItem : soundDataList) {
                        Long cacheItemIndexsoundData = cache.get(soundDataItem);
                        if (cacheItemIndexsoundData == null) {
                            cacheItemIndexsoundData = com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy.insertOrUpdate(realm, soundDataItem, cache);
                        }
                        soundDataOsList.addRow(cacheItemIndexsoundData);
                    }
                }
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.isEnabledColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$isEnabled(), false);
            java.util.Date realmGet$createTime = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$createTime();
            if (realmGet$createTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createTimeColKey, rowIndex, false);
            }
            java.util.Date realmGet$updateTime = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$updateTime();
            if (realmGet$updateTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$isDeleted(), false);
            java.util.Date realmGet$lastScheduledTime = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$lastScheduledTime();
            if (realmGet$lastScheduledTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastScheduledTimeColKey, rowIndex, realmGet$lastScheduledTime.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastScheduledTimeColKey, rowIndex, false);
            }

            // Same size-based overwrite-or-rebuild rule for the AnnounceScheduleData links.
            OsList announceScheduleDataOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.announceScheduleDataColKey);
            RealmList<com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData> announceScheduleDataList = ((com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) object).realmGet$announceScheduleData();
            if (announceScheduleDataList != null && announceScheduleDataList.size() == announceScheduleDataOsList.size()) {
                int objectsCount = announceScheduleDataList.size();
                for (int i = 0; i < objectsCount; i++) {
                     AnnounceScheduleData announceScheduleDataItem = announceScheduleDataList.get(i);
                    Long cacheItemIndexannounceScheduleData = cache.get(announceScheduleDataItem);
                    if (cacheItemIndexannounceScheduleData == null) {
                        cacheItemIndexannounceScheduleData = com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleDataRealmProxy.insertOrUpdate(realm, announceScheduleDataItem, cache);
                    }
                    announceScheduleDataOsList.setRow(i, cacheItemIndexannounceScheduleData);
                }
            } else {
                announceScheduleDataOsList.removeAll();
                if (announceScheduleDataList != null) {
                    for (com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData announceScheduleDataItem : announceScheduleDataList) {
                        Long cacheItemIndexannounceScheduleData = cache.get(announceScheduleDataItem);
                        if (cacheItemIndexannounceScheduleData == null) {
                            cacheItemIndexannounceScheduleData = com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleDataRealmProxy.insertOrUpdate(realm, announceScheduleDataItem, cache);
                        }
                        announceScheduleDataOsList.addRow(cacheItemIndexannounceScheduleData);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links at most maxDepth levels below
     * the start. It returns null past maxDepth or for null input. The cache maps each managed
     * object to its copy together with the smallest depth at which it was copied, so an object
     * reached twice yields one copy. For example, with maxDepth 1 from depth 0, scalars and both
     * lists are copied, and the linked items copied at depth 1 get null lists.
     */
    public static com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule createDetachedCopy(com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule();
            // Cached before any field is read, so a cycle that leads back here returns this copy
            // instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at the same or a deeper level, the existing copy already holds at
                // least as much, so it is returned as it is.
                return (com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule) cachedObject.object;
            }
            // Reached at a shallower depth than before, the same copy object is refilled and its
            // minDepth lowered, so links cut off earlier can now be followed. For example, an
            // object cached at depth 2 with maxDepth 2 had null lists; reaching it at depth 1
            // fills them.
            unmanagedObject = (com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface unmanagedCopy = (com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) unmanagedObject;
        com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface realmSource = (com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) realmObject;
        // Scalars are copied one to one; strings and dates keep nulls as nulls.
        unmanagedCopy.realmSet$announceId(realmSource.realmGet$announceId());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$originalText(realmSource.realmGet$originalText());
        unmanagedCopy.realmSet$soundRepeatCount(realmSource.realmGet$soundRepeatCount());
        unmanagedCopy.realmSet$startingTimeHour(realmSource.realmGet$startingTimeHour());
        unmanagedCopy.realmSet$startingTimeMinute(realmSource.realmGet$startingTimeMinute());
        unmanagedCopy.realmSet$specifiedType(realmSource.realmGet$specifiedType());
        unmanagedCopy.realmSet$specifiedWeek(realmSource.realmGet$specifiedWeek());
        unmanagedCopy.realmSet$specifiedDay(realmSource.realmGet$specifiedDay());
        unmanagedCopy.realmSet$weekRepeatCount(realmSource.realmGet$weekRepeatCount());

        // Deep copy of soundData
        if (currentDepth == maxDepth) {
            // At the last allowed depth the list is set to null instead of left empty, so a
            // cut-off list reads as null rather than as an empty one.
            unmanagedCopy.realmSet$soundData(null);
        } else {
            RealmList<MultiLanguageTranslation> managedsoundDataList = realmSource.realmGet$soundData();
            RealmList<MultiLanguageTranslation> unmanagedsoundDataList = new RealmList<MultiLanguageTranslation>();
            // The new list is attached before the children are copied; children already in the
            // cache come back from it, which keeps cycles finite.
            unmanagedCopy.realmSet$soundData(unmanagedsoundDataList);
            int nextDepth = currentDepth + 1;
            int size = managedsoundDataList.size();
            for (int i = 0; i < size; i++) {
                // nextDepth never exceeds maxDepth in this branch, so the child call returns null
                // only for a null item.
                MultiLanguageTranslation item = com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy.createDetachedCopy(managedsoundDataList.get(i), nextDepth, maxDepth, cache);
                unmanagedsoundDataList.add(item);
            }
        }

        unmanagedCopy.realmSet$isEnabled(realmSource.realmGet$isEnabled());
        unmanagedCopy.realmSet$createTime(realmSource.realmGet$createTime());
        unmanagedCopy.realmSet$updateTime(realmSource.realmGet$updateTime());
        unmanagedCopy.realmSet$isDeleted(realmSource.realmGet$isDeleted());
        unmanagedCopy.realmSet$lastScheduledTime(realmSource.realmGet$lastScheduledTime());

        // Deep copy of announceScheduleData
        if (currentDepth == maxDepth) {
            // Cut off at the last depth exactly like soundData.
            unmanagedCopy.realmSet$announceScheduleData(null);
        } else {
            RealmList<AnnounceScheduleData> managedannounceScheduleDataList = realmSource.realmGet$announceScheduleData();
            RealmList<AnnounceScheduleData> unmanagedannounceScheduleDataList = new RealmList<AnnounceScheduleData>();
            unmanagedCopy.realmSet$announceScheduleData(unmanagedannounceScheduleDataList);
            int nextDepth = currentDepth + 1;
            int size = managedannounceScheduleDataList.size();
            for (int i = 0; i < size; i++) {
                // Each item is copied one level deeper through the AnnounceScheduleData proxy,
                // sharing the same cache.
                AnnounceScheduleData item = com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleDataRealmProxy.createDetachedCopy(managedannounceScheduleDataList.get(i), nextDepth, maxDepth, cache);
                unmanagedannounceScheduleDataList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with every field of newObject, including the key value
     * that located it, and returns the proxy passed in. Both lists are rebuilt: each item comes
     * from the cache or is copied with copyOrUpdate in update mode, so linked items with existing
     * keys are overwritten too. updateExistingObject writes all collected values in one step.
     */
    static com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule update(Realm realm, AnnounceScheduleColumnInfo columnInfo, com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule realmObject, com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface realmObjectTarget = (com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) realmObject;
        com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface realmObjectSource = (com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface) newObject;
        Table table = realm.getTable(com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.announceIdColKey, realmObjectSource.realmGet$announceId());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.originalTextColKey, realmObjectSource.realmGet$originalText());
        builder.addInteger(columnInfo.soundRepeatCountColKey, realmObjectSource.realmGet$soundRepeatCount());
        builder.addInteger(columnInfo.startingTimeHourColKey, realmObjectSource.realmGet$startingTimeHour());
        builder.addInteger(columnInfo.startingTimeMinuteColKey, realmObjectSource.realmGet$startingTimeMinute());
        builder.addInteger(columnInfo.specifiedTypeColKey, realmObjectSource.realmGet$specifiedType());
        builder.addString(columnInfo.specifiedWeekColKey, realmObjectSource.realmGet$specifiedWeek());
        builder.addString(columnInfo.specifiedDayColKey, realmObjectSource.realmGet$specifiedDay());
        builder.addInteger(columnInfo.weekRepeatCountColKey, realmObjectSource.realmGet$weekRepeatCount());

        RealmList<com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation> soundDataList = realmObjectSource.realmGet$soundData();
        if (soundDataList != null) {
            RealmList<com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation> soundDataManagedCopy = new RealmList<com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation>();
            for (int i = 0; i < soundDataList.size(); i++) {
                MultiLanguageTranslation soundDataItem = soundDataList.get(i);
                MultiLanguageTranslation cachesoundData = (MultiLanguageTranslation) cache.get(soundDataItem);
                if (cachesoundData != null) {
                    soundDataManagedCopy.add(cachesoundData);
                } else {
                    // Always called with update set to true, whatever the outer call used.
                    soundDataManagedCopy.add(com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy.copyOrUpdate(realm, (com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy.MultiLanguageTranslationColumnInfo) realm.getSchema().getColumnInfo(MultiLanguageTranslation.class), soundDataItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.soundDataColKey, soundDataManagedCopy);
        } else {
            // A null source list is written as an empty list, so updating with a null list clears
            // the stored links.
            builder.addObjectList(columnInfo.soundDataColKey, new RealmList<com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation>());
        }
        builder.addBoolean(columnInfo.isEnabledColKey, realmObjectSource.realmGet$isEnabled());
        builder.addDate(columnInfo.createTimeColKey, realmObjectSource.realmGet$createTime());
        builder.addDate(columnInfo.updateTimeColKey, realmObjectSource.realmGet$updateTime());
        builder.addBoolean(columnInfo.isDeletedColKey, realmObjectSource.realmGet$isDeleted());
        builder.addDate(columnInfo.lastScheduledTimeColKey, realmObjectSource.realmGet$lastScheduledTime());

        RealmList<com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData> announceScheduleDataList = realmObjectSource.realmGet$announceScheduleData();
        if (announceScheduleDataList != null) {
            RealmList<com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData> announceScheduleDataManagedCopy = new RealmList<com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData>();
            for (int i = 0; i < announceScheduleDataList.size(); i++) {
                AnnounceScheduleData announceScheduleDataItem = announceScheduleDataList.get(i);
                AnnounceScheduleData cacheannounceScheduleData = (AnnounceScheduleData) cache.get(announceScheduleDataItem);
                if (cacheannounceScheduleData != null) {
                    announceScheduleDataManagedCopy.add(cacheannounceScheduleData);
                } else {
                    announceScheduleDataManagedCopy.add(com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleDataRealmProxy.copyOrUpdate(realm, (com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleDataRealmProxy.AnnounceScheduleDataColumnInfo) realm.getSchema().getColumnInfo(AnnounceScheduleData.class), announceScheduleDataItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.announceScheduleDataColKey, announceScheduleDataManagedCopy);
        } else {
            // Same rule: null becomes empty, clearing the stored links.
            builder.addObjectList(columnInfo.announceScheduleDataColKey, new RealmList<com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData>());
        }

        // Every collected value is written to the row in this single step.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Prints each field in declaration order. Invalid objects print a fixed marker instead,
     * because reading their columns would fail.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AnnounceSchedule = proxy[");
        stringBuilder.append("{announceId:");
        stringBuilder.append(realmGet$announceId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originalText:");
        stringBuilder.append(realmGet$originalText() != null ? realmGet$originalText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{soundRepeatCount:");
        stringBuilder.append(realmGet$soundRepeatCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startingTimeHour:");
        stringBuilder.append(realmGet$startingTimeHour());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startingTimeMinute:");
        stringBuilder.append(realmGet$startingTimeMinute());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{specifiedType:");
        stringBuilder.append(realmGet$specifiedType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{specifiedWeek:");
        stringBuilder.append(realmGet$specifiedWeek() != null ? realmGet$specifiedWeek() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{specifiedDay:");
        stringBuilder.append(realmGet$specifiedDay() != null ? realmGet$specifiedDay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{weekRepeatCount:");
        stringBuilder.append(realmGet$weekRepeatCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{soundData:");
        // Lists show only their size, for example RealmList<MultiLanguageTranslation>[3], so
        // linked objects are neither loaded nor printed.
        stringBuilder.append("RealmList<MultiLanguageTranslation>[").append(realmGet$soundData().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isEnabled:");
        stringBuilder.append(realmGet$isEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTime:");
        stringBuilder.append(realmGet$createTime() != null ? realmGet$createTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateTime:");
        stringBuilder.append(realmGet$updateTime() != null ? realmGet$updateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDeleted:");
        stringBuilder.append(realmGet$isDeleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastScheduledTime:");
        stringBuilder.append(realmGet$lastScheduledTime() != null ? realmGet$lastScheduledTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{announceScheduleData:");
        // Only the size of this list is printed, as for soundData.
        stringBuilder.append("RealmList<AnnounceScheduleData>[").append(realmGet$announceScheduleData().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes identity, not content: the Realm path, table name and object key, combined with
     * factor 31 from seed 17. The key is folded to 32 bits by XOR of its two halves; for example
     * key 5 contributes 5, while key 4294967297 (2^32 + 1) contributes 0. The Realm version is
     * left out, so proxies of one row at different versions hash alike, which equals still tells
     * apart.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and share Realm path, frozen state,
     * Realm version, table and object key; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxy otherSchedule = (com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = otherSchedule.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null paths are handled so that two null paths compare equal and a null against a
        // non-null path compares unequal.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Versions must match, so frozen snapshots of the same row taken at different versions
        // compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherSchedule.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Object keys are unique within a table, so with path, version and table already equal
        // this decides identity.
        if (proxyState.getRow$realm().getObjectKey() != otherSchedule.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
