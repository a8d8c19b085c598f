/*
 * Upgrades the app's Realm database from any earlier schema version to the current one, using the
 * dynamic Realm API so classes and fields are reached by name strings rather than model classes.
 * migrate dispatches on the stored version and falls through a chain of private steps. Each step
 * adds fields or classes, backfills existing rows through transform, or moves rows between
 * classes. Later steps rely on earlier ones: the history regrouping steps read id columns added in
 * the version 0 step. Version counters are copied into shared preferences through the stored
 * context before their classes are emptied. Several data-moving steps catch and log their own
 * failures so the remaining steps still run, while the purely schema-changing steps let exceptions
 * propagate out of migrate.
 */
package com.ixvano.android.voicetranslation.database;

import android.content.Context;

import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmList;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.RealmSchema;
import io.realm.Sort;
import io.realm.exceptions.RealmException;

import java.util.Date;

/**
 * Implement for API of Realm Migration.
 */
public class AppMigration implements RealmMigration {
    /**
     * Class and field names passed to the dynamic schema; each must match the stored class or
     * column name exactly, since lookups are by string.
     */
    private static final String HISTORY = "History";
    private static final String MULTI_LANGUAGE_HISTORY_ID = "multiLanguageHistoryId";
    private static final String IMAGE_HISTORY_ID = "imageHistoryId";
    private static final String FIXED_PHRASE_VERSION = "FixedPhraseVersion";
    private static final String FIXED_PHRASE_VERSION_VERSION_COLUMN = "version";
    private static final String MULTI_LANGUAGE_TRANSLATION = "MultiLanguageTranslation";
    private static final String MULTI_LANGUAGE_HISTORY = "MultiLanguageHistory";
    private static final String FAVORITE = "Favorite";
    private static final String IMAGE_HISTORY = "ImageHistory";
    /**
     * Sentinel meaning not linked: it is backfilled into History.multiLanguageHistoryId and
     * downloadDataId, and it is compared against imageHistoryId to tell image entries apart from
     * plain text history rows.
     */
    private static final long UNREGISTERED_MULTI_LANGUAGE_HISTORY_ID = -1;
    private static final String TEXT_BOX_INFO = "TextBoxInfo";
    private static final String TERM_OF_USE_VERSION = "TermOfUseVersion";
    private static final String TERM_OF_USE_VERSION_VERSION_COLUMN = "version";
    /**
     * Used only to write the version counters read out of the FixedPhraseVersion and
     * TermOfUseVersion classes into shared preferences.
     */
    private Context context;

    /**
     * Construct an AppMigration with given param.
     * @param context The context of migration.
     */
    public AppMigration(Context context) {
        this.context = context;
    }

    /**
     * The stored version is cast to int to pick a case label, and execution falls through from
     * there. For example, a database at version 2 runs the Myanmar, download rate, continuous and
     * remote steps, then every version 3 step, and stops at the break. A database at version 4
     * runs only the Nepal/Philippines step. Version 5, the current one, reaches default and
     * changes nothing.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        // Each case falls through to apply the later migrations as well.
        switch ((int)oldVersion) {
            case DBConst.FIRST_RELEASE_VERSION:
                migrateMultiLanguage(schema);
            case DBConst.SV_FIRST_MODEL_VERSION:
                migrateSupportMultiChoice(schema);
            case DBConst.SV_2019V4_VERSION:
                migrateAddMyanmar(schema);
                migrateAddDownloadRate(schema);
                migrateContinuousTranslation(schema);
                migrateRemoteTranslation(schema);
            case DBConst.SV_2020V1_VERSION:
                migrateFixedPhraseVersion(realm);
                migrateTermOfUseVersion(realm);
                migrateMultiLanguageHistory(realm);
                migrateImageHistory(realm);
                migrateImageHistoryFavorite(realm);
                migrateAnnounceSchedule(schema);
                migrateAddNepalAndPhilippines(schema);
                break;
            // The break on the version 3 path keeps this step from running a second time, so the
            // Nepal and Philippine columns are added once on either path.
            case DBConst.SV_2020_SECOND_VERSION:
                migrateAddNepalAndPhilippines(schema);
                break;
            default:
                // Nothing to do.
                break;
        }
    }

    /**
     * Version 0 step. It adds to History an id pointing at a multi-language group and one pointing
     * at DownloadData, and backfills both with -1 so existing history rows count as unlinked. It
     * then creates the download and translation classes used from this version on.
     */
    private void migrateMultiLanguage(RealmSchema schema) {
        // _TAG_ Add properties in  a already created table.
        schema.get(HISTORY)
                .addField(MULTI_LANGUAGE_HISTORY_ID, long.class)
                .transform(obj -> obj.setLong(MULTI_LANGUAGE_HISTORY_ID, UNREGISTERED_MULTI_LANGUAGE_HISTORY_ID))
                .addField("historyUUID", String.class)
                .addField("downloadDataId", long.class)
                .transform(obj -> obj.setLong("downloadDataId", UNREGISTERED_MULTI_LANGUAGE_HISTORY_ID));

        // _TAG_ Create a new table.
        schema.create("DownloadData")
                .addField("downloadDataId", long.class, FieldAttribute.PRIMARY_KEY)
                .addField("msgId", String.class)
                .addField("fromLanguageId", Integer.class)
                .addField("toLanguageId", Integer.class)
                .addField("originalPhrase", String.class)
                .addField("translatedPhrase", String.class)
                .addField("reTranslatedPhrase", String.class)
                .addField("regDate", Date.class)
                .addField("subCategoryId", Long.class)
                .addField("order", long.class);

        // Created with no fields; only its name matters, and migrateMultiLanguageHistory removes
        // this class again once translations are linked directly from History.
        schema.create(MULTI_LANGUAGE_HISTORY);

        schema.create(MULTI_LANGUAGE_TRANSLATION)
                .addField("multiLanguageTranslationId", long.class, FieldAttribute.PRIMARY_KEY)
                .addField(MULTI_LANGUAGE_HISTORY_ID, long.class)
                .addField("downloadDataId", long.class)
                .transform(obj -> obj.setLong("downloadDataId", UNREGISTERED_MULTI_LANGUAGE_HISTORY_ID))
                .addField("msgId", String.class)
                .addField("toLanguageId", Integer.class)
                .addField("translatedPhrase", String.class);
    }

    /**
     * Version 1 step. It turns single links into lists so a phrase can carry several support
     * entries and several columns per language. It also derives the new order and choiceNo values
     * from the old data.
     */
    private void migrateSupportMultiChoice(RealmSchema schema) {
        RealmObjectSchema table = schema.get("TextPhrase");
        RealmObjectSchema tableSubTemp = schema.get("SupportPhrase");
        RealmObjectSchema columnTable = schema.get("SupportColumn");

        // _TAG_ Bind a value before type change.
        table.addRealmListField("supportPhrases", tableSubTemp)
                .transform(obj -> {
                    // The old single supportPhrase link is wrapped into the new list field, so a
                    // non-null link becomes a one-element list and a null link becomes an empty
                    // list.
                    DynamicRealmObject subTempObj = obj.getObject("supportPhrase");
                    RealmList<DynamicRealmObject> subTempObjects = new RealmList<>();
                    if (subTempObj == null) {
                        obj.setList("supportPhrases", subTempObjects);

                    } else {

                        subTempObjects.add(subTempObj);
                        obj.setList("supportPhrases", subTempObjects);

                        final int SUPPORT_TYPE_MULTI_CHOICE = 2;
                        int supportType = subTempObj.getInt("supportType");
                        // Type 2 marks a multi-choice support phrase. Its existing choice is
                        // renumbered in the text of each of the 14 TextPhrase language columns,
                        // matching the choiceNo of 1 set on SupportPhrase below.
                        if (supportType == SUPPORT_TYPE_MULTI_CHOICE) {
                            String[] languageColumns = {
                                    "languageJp",
                                    "languageEn",
                                    "languageZh",
                                    "languageTw",
                                    "languageKo",
                                    "languageFr",
                                    "languagePt",
                                    "languageDe",
                                    "languageIt",
                                    "languageEs",
                                    "languageTh",
                                    "languageId",
                                    "languageRu",
                                    "languageVi"};
                            for (String column : languageColumns) {
                                obj.setString(column, obj.getString(column).replace("_choice_", "_choice1_"));
                            }
                        }
                    }
                });

        columnTable.addField("order", long.class)
                .transform(obj -> {
                    String columnId = obj.getString("columnId");
                    int start = columnId.indexOf(':');
                    // The order is the single digit just before the first colon of columnId. For
                    // example, "a3:x" gives indexOf 2 and substring(1, 2) = "3", so order is 3. A
                    // columnId with no colon, or with a non-digit before it, makes the substring
                    // or the parse throw.
                    long value = Long.parseLong(columnId.substring(start - 1, start));
                    obj.setLong("order", value);
                });

        String[] langs = {
                "langJa",
                "langEn",
                "langZh",
                "langTw",
                "langKo",
                "langTh",
                "langId",
                "langEs",
                "langFr",
                "langPt",
                "langDe",
                "langIt",
                "langRu",
                "langVi" };
        for (String lang : langs) {
            tableSubTemp.addRealmListField(lang, columnTable);
        }

        // choiceNo becomes 1 for multi-choice phrases and 0 for every other support type.
        tableSubTemp.addField("choiceNo", int.class)
                .transform(obj -> {
                    int supportType = obj.getInt("supportType");
                    final int SUPPORT_TYPE_MULTI_CHOICE = 2;
                    if (supportType == SUPPORT_TYPE_MULTI_CHOICE) {
                        obj.setInt("choiceNo", 1);
                    } else {
                        obj.setInt("choiceNo", 0);
                    }

                    for (String lang : langs) {
                        RealmList<DynamicRealmObject> temp = new RealmList<>();
                        // The old fixed slots, for example langJa1 to langJa4, are gathered in
                        // slot order into the new langJa list. Empty slots are skipped, so each
                        // list ends up with zero to four columns.
                        for (int i = 1; i <= 4; ++i) {
                            DynamicRealmObject column = obj.getObject(lang + i);
                            if (null != column) {
                                temp.add(column);
                            }
                        }
                        obj.setList(lang, temp);
                    }
                });

        // The numbered slot fields are dropped only after the transform above has read them;
        // removing them first would lose the column links.
        for (String lang : langs) {
            for (int i = 1; i <= 4; ++i) {
                tableSubTemp.removeField(lang + i);
            }
        }
    }

    /**
     * Version 2 step adding Myanmar text. Category and TextPhrase get required string columns, and
     * SupportPhrase gets an empty column list.
     */
    private void migrateAddMyanmar(RealmSchema schema) {
        RealmObjectSchema table = schema.get("Category");
        RealmObjectSchema searchTable = schema.get("TextPhrase");
        RealmObjectSchema supportTable = schema.get("SupportPhrase");
        RealmObjectSchema columnTable = schema.get("SupportColumn");

        // Required string columns cannot hold null, so every existing row is given an empty
        // string.
        table.addField("languageMy", String.class, FieldAttribute.REQUIRED)
                .transform(obj -> obj.setString("languageMy", ""));
        searchTable.addField("languageMy", String.class, FieldAttribute.REQUIRED)
                .addField("languageSearchMy", String.class, FieldAttribute.REQUIRED)
                .transform(obj -> {
                    obj.setString("languageMy", "");
                    obj.setString("languageSearchMy", "");
                });
        supportTable.addRealmListField("langMy", columnTable);
    }

    private void migrateAddDownloadRate(RealmSchema schema) {
        RealmObjectSchema table = schema.get("DownloadData");
        // Every existing DownloadData row gets a rate of 100.
        table.addField("rate", int.class, FieldAttribute.REQUIRED)
                .transform(obj -> obj.setInt("rate", 100));
    }

    private void migrateContinuousTranslation(RealmSchema schema) {
        // The result class is created first because the history class below declares a list field
        // of that schema. ContinuousTranslationHistory then owns its results through
        // translationResults.
        RealmObjectSchema table = schema.create("ContinuousTranslationResult")
                .addField("historyResultId", long.class, FieldAttribute.PRIMARY_KEY)
                .addField("messageId", String.class)
                .addField("fromLanguageId", int.class)
                .addField("toLanguageId", int.class)
                .addField("originalPhrase", String.class)
                .addField("translatedPhrase", String.class)
                .addField("reverseTranslatedPhrase", String.class)
                .addField("createdDate", Date.class)
                .addField("errorCode", String.class);

        schema.create("ContinuousTranslationHistory")
                .addField("historyId", long.class, FieldAttribute.PRIMARY_KEY)
                .addField("createdDate", Date.class)
                .addField("fromLanguageId", int.class)
                .addField("toLanguageId", int.class)
                .addRealmListField("translationResults", table);
    }

    private void migrateRemoteTranslation(RealmSchema schema) {
        // Same layout as the continuous translation classes, but held in separate classes, with
        // the result schema again created before the history that lists it.
        RealmObjectSchema table = schema.create("RemoteTranslationResult")
                .addField("historyResultId", long.class, FieldAttribute.PRIMARY_KEY)
                .addField("messageId", String.class)
                .addField("fromLanguageId", int.class)
                .addField("toLanguageId", int.class)
                .addField("originalPhrase", String.class)
                .addField("translatedPhrase", String.class)
                .addField("reverseTranslatedPhrase", String.class)
                .addField("createdDate", Date.class)
                .addField("errorCode", String.class);

        schema.create("RemoteTranslationHistory")
                .addField("historyId", long.class, FieldAttribute.PRIMARY_KEY)
                .addField("createdDate", Date.class)
                .addField("fromLanguageId", int.class)
                .addField("toLanguageId", int.class)
                .addRealmListField("translationResults", table);
    }

    /**
     * Version 3 step moving the fixed phrase version out of the database. It reads the first
     * FixedPhraseVersion row's version, falling back to 0 when there is no row or the column
     * cannot be read.
     */
    private void migrateFixedPhraseVersion(DynamicRealm realm) {
        int version = 0;
        DynamicRealmObject fixedPhraseVersionEntity
                = realm.where(FIXED_PHRASE_VERSION).findFirst();
        if (null != fixedPhraseVersionEntity) {
            try {
                version = fixedPhraseVersionEntity.getInt(FIXED_PHRASE_VERSION_VERSION_COLUMN);
            } catch (IllegalArgumentException | RealmException e) {
                // Version column cannot be read, keep the default version.
            }
        }

        // The preference is written before the class is emptied, so the value survives even if the
        // delete below fails.
        SharedPreferencesUtils.setFixedPhraseVersion(context, version);

        try {
            // Deletes every object of the class while keeping the class itself; a failure is only
            // logged, so the steps that follow still run.
            realm.delete(FIXED_PHRASE_VERSION);
        } catch (Exception e) {
            LogUtils.d("AppMigration", "migrateFixedPhraseVersion", e.getMessage());
        }

    }

    /**
     * Same pattern as migrateFixedPhraseVersion, applied to the terms-of-use version, also
     * defaulting to 0.
     */
    private void migrateTermOfUseVersion(DynamicRealm realm) {
        int version = 0;
        DynamicRealmObject termOfUseVersionEntity
                = realm.where(TERM_OF_USE_VERSION).findFirst();
        if (null != termOfUseVersionEntity) {
            try {
                version = termOfUseVersionEntity.getInt(TERM_OF_USE_VERSION_VERSION_COLUMN);
            } catch (IllegalArgumentException | RealmException e) {
                // Version column cannot be read, keep the default version.
            }
        }

        SharedPreferencesUtils.setTermOfUseVersion(context, version);

        try {
            realm.delete(TERM_OF_USE_VERSION);
        } catch (Exception e) {
            LogUtils.d("AppMigration", "migrateTermOfUseVersion", e.getMessage());
        }
    }

    /**
     * Replaces the link through a shared multiLanguageHistoryId with a direct list of translations
     * on each History row. It then drops the id columns and the MultiLanguageHistory class. Any
     * exception is logged and swallowed.
     */
    private void migrateMultiLanguageHistory(DynamicRealm realm) {
        try {
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema historyTable = schema.get(HISTORY);
            RealmObjectSchema multiLanguageTranslationTable = schema.get(MULTI_LANGUAGE_TRANSLATION);
            // Nothing is changed when either class is absent from the schema.
            if (historyTable == null || multiLanguageTranslationTable == null) {
                return;
            }

            historyTable.addRealmListField("multiLanguageTranslationList", multiLanguageTranslationTable);
            // The lists are filled while both multiLanguageHistoryId columns still exist, because
            // the grouping reads them; only afterwards are those columns removed.
            migrateMultiTranslations(realm);
            historyTable.removeField(MULTI_LANGUAGE_HISTORY_ID);
            multiLanguageTranslationTable.removeField(MULTI_LANGUAGE_HISTORY_ID);
            schema.remove(MULTI_LANGUAGE_HISTORY);
        } catch (Exception e) {
            LogUtils.d("AppMigration", "migrateMultiLanguageHistory", e.getMessage());
        }
    }

    /**
     * Walks the translations in ascending id order and collects runs of consecutive rows that
     * share a multiLanguageHistoryId. Each run becomes the list of the History row with that id.
     * For example, translations 1, 2 and 3 with history ids 7, 7 and 9 give History 7 the list [1,
     * 2] and History 9 the list [3]. Grouping depends on one history's translations being
     * contiguous in id order; a later run with the same history id replaces the earlier list.
     */
    private void migrateMultiTranslations(DynamicRealm realm) {
        RealmResults<DynamicRealmObject> translations = realm.where(MULTI_LANGUAGE_TRANSLATION).findAll()
                .sort("multiLanguageTranslationId", Sort.ASCENDING);
        if (translations == null) {
            return;
        }

        long backupId = UNREGISTERED_MULTI_LANGUAGE_HISTORY_ID;
        RealmList<DynamicRealmObject> translationList = new RealmList<>();
        DynamicRealmObject historyObject = null;
        for (DynamicRealmObject translation : translations) {
            long id = translation.getLong(MULTI_LANGUAGE_HISTORY_ID);
            // A change of history id closes the current run: the finished list is stored, and a
            // new run starts with this translation.
            if (id != backupId) {
                // Runs whose id is -1 are never stored, because backupId equals the sentinel
                // throughout such a run.
                if (backupId != UNREGISTERED_MULTI_LANGUAGE_HISTORY_ID && historyObject != null) {
                    historyObject.set("multiLanguageTranslationList", translationList);
                }
                // When no History row carries this id, historyObject is null and this run's
                // translations are left unattached.
                historyObject = realm.where(HISTORY).equalTo(MULTI_LANGUAGE_HISTORY_ID, id).findFirst();
                translationList = new RealmList<>();
                translationList.add(translation);
                backupId = id;
            } else {
                translationList.add(translation);
            }
        }

        // The last run has no following id change to trigger storing it, so it is stored here.
        if (backupId != UNREGISTERED_MULTI_LANGUAGE_HISTORY_ID && historyObject != null) {
            historyObject.set("multiLanguageTranslationList", translationList);
        }
    }

    /**
     * Moves language ids, order and favorite id from the History rows that mirror image
     * translations onto their ImageHistory rows. It repoints favorites at the ImageHistory row,
     * then deletes those History rows and the imageHistoryId column. Any exception is logged and
     * swallowed.
     */
    private void migrateImageHistory(DynamicRealm realm) {
        try {
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema historyTable = schema.get(HISTORY);
            RealmObjectSchema imageHistoryTable = schema.get(IMAGE_HISTORY);
            RealmObjectSchema favoriteTable = schema.get(FAVORITE);
            if (historyTable == null || imageHistoryTable == null || favoriteTable == null) {
                return;
            }

            imageHistoryTable
                    .addField("fromLanguageId", Integer.class)
                    .addField("toLanguageId", Integer.class)
                    .addField("order", long.class)
                    .addField("favoriteId", Long.class);

            favoriteTable.addRealmObjectField("imageHistory", imageHistoryTable);

            // History rows whose imageHistoryId is not -1 are the entries that mirror an image
            // translation.
            RealmResults<DynamicRealmObject> historyList =
                    realm.where(HISTORY).notEqualTo(IMAGE_HISTORY_ID, UNREGISTERED_MULTI_LANGUAGE_HISTORY_ID).findAll();
            RealmResults<DynamicRealmObject> imageHistories = realm.where(IMAGE_HISTORY).findAll();
            for (DynamicRealmObject imageHistory : imageHistories) {
                long imageHistoryId = imageHistory.getLong(IMAGE_HISTORY_ID);
                // Each ImageHistory row scans the image History rows for a matching id, which
                // costs a number of comparisons equal to the product of the two row counts.
                for (DynamicRealmObject history : historyList) {
                    if (imageHistoryId == history.getLong(IMAGE_HISTORY_ID)) {
                        imageHistory.set("fromLanguageId", history.getInt("fromLanguageId"));
                        imageHistory.set("toLanguageId", history.getInt("toLanguageId"));
                        imageHistory.set("order", history.getLong("order"));
                        imageHistory.set("favoriteId", history.getLong("favoriteId"));
                        // The favorite is relinked, using historyId read from the History row,
                        // before that row is deleted and can no longer be read.
                        migrateFavoriteByImageHistory(realm, imageHistory, history.getLong("historyId"));
                        history.deleteFromRealm();
                        // Only the first matching History row is merged into each ImageHistory
                        // row.
                        break;
                    }
                }
            }
            // Image History rows left after the merge have no ImageHistory counterpart and are
            // deleted.
            RealmResults<DynamicRealmObject> noParentImageHistory =
                    realm.where(HISTORY).notEqualTo(IMAGE_HISTORY_ID, UNREGISTERED_MULTI_LANGUAGE_HISTORY_ID).findAll();
            for (DynamicRealmObject history : noParentImageHistory) {
                history.deleteFromRealm();
            }
            // The column is dropped last, because both queries above filter on it.
            historyTable.removeField(IMAGE_HISTORY_ID);
        } catch (Exception e) {
            LogUtils.d("AppMigration", "migrateImageHistory", e.getMessage());
        }
    }

    /**
     * Repoints the first Favorite whose historyId matches from the History row to the ImageHistory
     * row. historyId is set to -1 and the history link is cleared to mark that the favorite no
     * longer refers to text history.
     */
    private void migrateFavoriteByImageHistory(DynamicRealm realm, DynamicRealmObject imageHistory, long historyId) {
        DynamicRealmObject favorite = realm.where(FAVORITE).equalTo("historyId", historyId).findFirst();
        if (favorite == null) {
            return;
        }
        favorite.set(IMAGE_HISTORY_ID, imageHistory.getLong(IMAGE_HISTORY_ID));
        favorite.set("imageHistory", imageHistory);
        favorite.set("historyId", -1L);
        favorite.set("history", null);
    }

    /**
     * Copies the image data of a favorited ImageHistory row onto the Favorite itself, along with
     * its text boxes. Unlike the neighbouring steps, this one has no catch, so a failure here
     * propagates out of migrate.
     */
    private void migrateImageHistoryFavorite(DynamicRealm realm) {
        RealmSchema schema = realm.getSchema();
        RealmObjectSchema favoriteTable = schema.get(FAVORITE);

        favoriteTable
                .addField("originalPhraseAll", String.class)
                .addField("translatedPhraseAll", String.class)
                .addField("horizontal", int.class)
                .addField("originalImage", byte[].class)
                .addField("regDateAll", Date.class)
                .addField("screenRotate", int.class);

        RealmObjectSchema textBoxInfoTable = schema.get(TEXT_BOX_INFO);
        // Existing text boxes are backfilled with favoriteId -1 before the favorite transform
        // below creates clones, so this backfill cannot overwrite the real favorite ids given to
        // those clones.
        textBoxInfoTable
                .addField("favoriteId", long.class)
                .transform(obj -> obj.setLong("favoriteId", -1L));

        favoriteTable
                .transform(obj -> {
                    long imageHistoryId = obj.getLong(IMAGE_HISTORY_ID);
                    // A favorite with imageHistoryId -1 is not for an image and is left as it is.
                    if (imageHistoryId == -1) {
                        return;
                    }
                    DynamicRealmObject imageHistoryRealmObject = realm.where(IMAGE_HISTORY)
                            .equalTo(IMAGE_HISTORY_ID, imageHistoryId).findFirst();
                    if (imageHistoryRealmObject == null) {
                        // A favorite whose ImageHistory row no longer exists is deleted rather
                        // than kept without image data.
                        obj.deleteFromRealm();
                        return;
                    }
                    obj.setString("originalPhraseAll", imageHistoryRealmObject.getString("originalPhraseAll"));
                    obj.setString("translatedPhraseAll", imageHistoryRealmObject.getString("translatedPhraseAll"));
                    obj.setInt("horizontal", imageHistoryRealmObject.getInt("horizontal"));
                    obj.setBlob("originalImage", imageHistoryRealmObject.getBlob("originalImage"));
                    obj.setDate("regDateAll", imageHistoryRealmObject.getDate("regDateAll"));
                    obj.setInt("screenRotate", imageHistoryRealmObject.getInt("screenRotate"));
                    cloneTextBoxInfoToFavorite(realm, obj, imageHistoryRealmObject);
                });
    }

    /**
     * Copies each text box of the image history into a new TextBoxInfo row that belongs to the
     * favorite. The originals stay with the image history.
     */
    private void cloneTextBoxInfoToFavorite(DynamicRealm realm, DynamicRealmObject favorite, DynamicRealmObject imageHistory) {
        RealmResults<DynamicRealmObject> textBoxInfoList = realm.where(TEXT_BOX_INFO)
                .equalTo(IMAGE_HISTORY_ID, imageHistory.getInt(IMAGE_HISTORY_ID)).findAll();
        if (textBoxInfoList == null || textBoxInfoList.isEmpty()) {
            return;
        }

        Number maxId = realm.where(TEXT_BOX_INFO).max("textBoxInfoId");
        // The primary keys of the new rows continue after the current maximum, for example 42, 43
        // and so on after a maximum of 41, or start at 0 for an empty class. Because the maximum
        // is recomputed on each call, clones made for different favorites never share a key.
        long nextId = maxId == null ? 0 : maxId.longValue() + 1;
        for (DynamicRealmObject textBoxInfo : textBoxInfoList) {
            DynamicRealmObject migrateTextBoxInfoRealmObject = realm.createObject(TEXT_BOX_INFO, nextId);
            // imageHistoryId -1 detaches the clone from the image history, so the clone is found
            // through favoriteId only and never matches the query above.
            migrateTextBoxInfoRealmObject.setLong(IMAGE_HISTORY_ID, -1);
            migrateTextBoxInfoRealmObject.setString("originalPhrase", textBoxInfo.getString("originalPhrase"));
            migrateTextBoxInfoRealmObject.setString("translatedPhrase", textBoxInfo.getString("translatedPhrase"));
            migrateTextBoxInfoRealmObject.setInt("left", textBoxInfo.getInt("left"));
            migrateTextBoxInfoRealmObject.setInt("top", textBoxInfo.getInt("top"));
            migrateTextBoxInfoRealmObject.setInt("right", textBoxInfo.getInt("right"));
            migrateTextBoxInfoRealmObject.setInt("bottom", textBoxInfo.getInt("bottom"));
            migrateTextBoxInfoRealmObject.setDate("regDate", textBoxInfo.getDate("regDate"));
            migrateTextBoxInfoRealmObject.setLong("favoriteId", favorite.getLong("favoriteId"));
            nextId++;
        }
    }

    /**
     * Version 3 step creating the announcement classes. Each schedule owns its per-run entries
     * through announceScheduleData and its sound data through a list of MultiLanguageTranslation
     * rows.
     */
    private void migrateAnnounceSchedule(RealmSchema schema) {
        RealmObjectSchema announceScheduleDataTableSchema = schema.create("AnnounceScheduleData")
                .addField("announceDataId", long.class, FieldAttribute.PRIMARY_KEY)
                .addField("announceId", long.class)
                .addField("startingTime", Date.class)
                .addField("isPlayed", boolean.class)
                .addField("isEnabled", boolean.class)
                .addField("errorCode",int.class);

        // AnnounceScheduleData is created first because this class declares a list field of it.
        // soundData needs the MultiLanguageTranslation class created in the version 0 step.
        schema.create("AnnounceSchedule")
                .addField("announceId",long.class, FieldAttribute.PRIMARY_KEY)
                .addField("title",String.class)
                .addField("originalText",String.class)
                .addField("soundRepeatCount",int.class)
                .addField("startingTimeHour",int.class)
                .addField("startingTimeMinute",int.class)
                .addField("specifiedType",int.class)
                .addField("specifiedWeek",String.class)
                .addField("specifiedDay",String.class)
                .addField("weekRepeatCount",int.class)
                .addRealmListField("soundData",schema.get(MULTI_LANGUAGE_TRANSLATION))
                .addField("isEnabled",boolean.class)
                .addField("createTime", Date.class)
                .addField("updateTime", Date.class)
                .addField("isDeleted", boolean.class)
                .addField("lastScheduledTime",Date.class)
                .addRealmListField("announceScheduleData", announceScheduleDataTableSchema);
    }

    /**
     * Version 3 and 4 step adding Nepali and Tagalog, following the Myanmar pattern. The required
     * string columns get empty strings, and the support phrase column lists start empty.
     */
    private void migrateAddNepalAndPhilippines(RealmSchema schema) {
        RealmObjectSchema table = schema.get("Category");
        RealmObjectSchema searchTable = schema.get("TextPhrase");
        RealmObjectSchema supportTable = schema.get("SupportPhrase");
        RealmObjectSchema columnTable = schema.get("SupportColumn");

        table.addField("languageNe", String.class, FieldAttribute.REQUIRED)
                .transform(obj -> obj.setString("languageNe", ""));
        table.addField("languageTl", String.class, FieldAttribute.REQUIRED)
                .transform(obj -> obj.setString("languageTl", ""));

        searchTable.addField("languageNe", String.class, FieldAttribute.REQUIRED)
                .addField("languageSearchNe", String.class, FieldAttribute.REQUIRED)
                .transform(obj -> {
                    obj.setString("languageNe", "");
                    obj.setString("languageSearchNe", "");
                });
        searchTable.addField("languageTl", String.class, FieldAttribute.REQUIRED)
                .addField("languageSearchTl", String.class, FieldAttribute.REQUIRED)
                .transform(obj -> {
                    obj.setString("languageTl", "");
                    obj.setString("languageSearchTl", "");
                });

        supportTable.addRealmListField("langNe", columnTable);
        supportTable.addRealmListField("langTl", columnTable);
    }
}
