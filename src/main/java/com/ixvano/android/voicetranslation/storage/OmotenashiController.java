/*
 * Stores phrasebook catalog data (areas, categories, shops and phrases) and the user's starred
 * shops and coupons in one SQLite file, building most statements at run time from the language
 * column lists that OmotenashiCommon supplies. openDatabase has to run first: the helper creates
 * the file and the tables are then created with if-not-exists, while the other methods open their
 * own read-write handle mDb on the same path without a create flag. Reads return a Result that
 * pairs a cursor with a status. Writes run in AsyncTasks, each inside a transaction that can carry
 * a caller-supplied listener, and they report to event listeners on the main thread. SQLite
 * exceptions are mapped to OmotenashiResultType values, and a corruption error deletes the whole
 * file.
 */
package com.ixvano.android.voicetranslation.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteOutOfMemoryException;
import android.database.sqlite.SQLiteStatement;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.AsyncTask;

import com.ixvano.android.voicetranslation.bean.OmotenashiCommon;
import com.ixvano.android.voicetranslation.bean.OmotenashiCouponInfo;
import com.ixvano.android.voicetranslation.bean.OmotenashiCouponList;
import com.ixvano.android.voicetranslation.bean.OmotenashiCouponShopList;
import com.ixvano.android.voicetranslation.bean.OmotenashiPhrasebookInfo;
import com.ixvano.android.voicetranslation.bean.OmotenashiPhrasebookList;
import com.ixvano.android.voicetranslation.bean.OmotenashiPhrasebookPathInfo;
import com.ixvano.android.voicetranslation.bean.OmotenashiPhrasebookPathList;
import com.ixvano.android.voicetranslation.bean.OmotenashiPhrasebookPhraseInfo;
import com.ixvano.android.voicetranslation.bean.OmotenashiShopInfo;
import com.ixvano.android.voicetranslation.bean.OmotenashiShopList;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Uses SQLiteOpenHelper only for file creation and the version number: onCreate and onUpgrade are
 * empty, and openDatabase creates the tables through createOmotenashiTables.
 */
public class OmotenashiController extends SQLiteOpenHelper {
    private static final String CLASS_NAME = "OmotenashiPhrasebooksController";

    private static final String ASC = " asc";
    private static final String AS = "as ";
    private static final String AND = " and ";
    private static final String AUTOINCREMENT = "autoincrement ";
    private static final String BLOB_TYPE = "blob";
    private static final String COALESCE = "coalesce";
    private static final String COMMA = ",";
    private static final String COUNT = "count ";
    private static final String CREATE_TABLE = "create table";
    private static final String DELETE = "delete ";
    private static final String DESC = " desc";
    private static final String DISTINCT = "distinct ";
    private static final String EQUAL = "= ";
    private static final String EXISTS = "exists ";
    private static final String FROM = "from ";
    private static final String IF_NOT_EXISTS = "if not exists ";
    private static final String IN = "in ";
    private static final String INNER_JOIN = "inner join ";
    private static final String INSERT_INTO = "insert into ";
    private static final String INTEGER_TYPE = "integer";
    private static final String ON = "on ";
    private static final String IS_NOT_NULL = "is not null";
    private static final String IS_NULL = "is null";
    private static final String LEFT_PAREN = "(";
    private static final String LIMIT = "limit ";
    private static final String MAX = "max";
    private static final String NOT = "not";
    private static final String NOT_EXISTS = "not exists ";
    private static final String ORDER_BY = "order by ";
    private static final String OR = " or ";
    private static final String PRIMARY_KEY = "primary key ";
    private static final String RIGHT_PAREN = ")";
    private static final String SELECT = "select ";
    private static final String SET = "set ";
    private static final String SPACE = " ";
    private static final String TEXT_TYPE = "text";
    private static final String UNION = " union ";
    private static final String UNION_ALL = " union all ";
    private static final String UPDATE = "update ";
    private static final String VALUES = "values";
    private static final String WHERE = "where ";
    private static final String WILDCARD = "* ";

    /**
     * The helper, the direct opens through mDatabasePath and deleteDatabase all use this one file
     * name.
     */
    private static final String DATABASE_NAME = "favorites.db";
    /**
     * Passed to the helper. Because onUpgrade is empty, raising it only records the new version
     * and leaves existing tables unchanged. if-not-exists skips tables that are already there, so
     * changing an existing table needs explicit SQL.
     */
    private static final int DATABASE_VERSION = 5;
    /**
     * SQLite bind positions are 1-based, and each phrasebook statement binds starting here.
     */
    private static final int STMT_FIRST_INDEX = 1;

    /**
     * Bind positions for shop_info statements, in the column order shared by the insert and the
     * update SQL. shop_id is at 1, shop names start at 2, summaries start at 14, and url, image
     * header and image sit at 26 to 28; the update adds master_id at 29. The gaps (14 − 2 and 26 −
     * 14) must equal the number of name and summary columns, or later values land on the wrong
     * columns.
     */
    private static final int SHOP_INFO_SHOP_ID_ELEMENT = 1;
    private static final int SHOP_INFO_SHOP_TITLE_START_ELEMENT = 2;
    private static final int SHOP_INFO_SHOP_SUMMARY_START_ELEMENT = 14;
    private static final int SHOP_INFO_SHOP_URL_ELEMENT = 26;
    private static final int SHOP_INFO_SHOP_IMAGE_HEADER_ELEMENT = 27;
    private static final int SHOP_INFO_SHOP_IMAGE_ELEMENT = 28;

    /**
     * Bind positions for coupon_info statements. shop_id is at 1, shop names start at 2, coupon_id
     * is at 14, coupon titles start at 15, and url, header and image sit at 27 to 29; the update
     * binds master_id at 30. createSqlOnInsertCouponInfo and createSqlOnUpdateFavoriteCouponsList
     * list their columns in this same order.
     */
    private static final int COUPON_INFO_SHOP_ID_ELEMENT = 1;
    private static final int COUPON_INFO_SHOP_TITLE_START_ELEMENT = 2;
    private static final int COUPON_INFO_COUPON_ID_ELEMENT = 14;
    private static final int COUPON_INFO_COUPON_TITLE_START_ELEMENT = 15;
    private static final int COUPON_INFO_URL_ELEMENT = 27;
    private static final int COUPON_INFO_IMAGE_HEADER_ELEMENT = 28;
    private static final int COUPON_INFO_IMAGE_ELEMENT = 29;

    /**
     * The application context is kept so the singleton does not hold the context passed to
     * getInstance. deleteDatabase uses it.
     */
    private final Context mContext;
    /**
     * Absolute path of the database file. Every direct open of mDb uses this path.
     */
    private final File mDatabasePath;

    /**
     * Created lazily by getInstance. Every caller shares this one object, and with it the mDb
     * handle and the transaction listener.
     */
    static private OmotenashiController sOmotenashiPhrasebooksController = null;

    /**
     * Direct read-write handle, opened on demand with flag 0 (OPEN_READWRITE without
     * CREATE_IF_NECESSARY), so the file must already exist. It is reopened whenever it is null or
     * closed, for example after deleteDatabase.
     */
    private SQLiteDatabase mDb = null;
    /**
     * When set, write transactions start with beginTransactionWithListener, so the listener is
     * told of begin, commit and rollback. Reads through query always start a plain transaction.
     */
    private SQLiteTransactionListener mOmotenashiPhraseBooksTransactionListener = null;
    private PhrasebooksActionListener mPhrasebooksActionListener;
    private FavoritesCouponActionListener mFavoritesCouponActionListener;
    /**
     * Outcome of the last openDatabase call. It starts as ERROR_OTHER, so isCreated stays false
     * until openDatabase succeeds.
     */
    private OmotenashiResultType mCreateResult = OmotenashiResultType.ERROR_OTHER;

    /**
     * These maps turn a UI language into the shop_info and coupon_info column that holds that
     * language's text. Several English and Chinese variants share one column. Only the languages
     * put here give a column name to the favorite list queries, which paste the looked-up name
     * into their SQL.
     */
    private static final Map<LanguageEnum, String> SHOP_NAME_MAP = new HashMap<>();
    private static final Map<LanguageEnum, String> SHOP_SUMMARY_MAP = new HashMap<>();
    private static final Map<LanguageEnum, String> COUPON_NAME_MAP = new HashMap<>();

    static {
        SHOP_NAME_MAP.put(LanguageEnum.LANG_JP, "shop_title_jp");
        SHOP_NAME_MAP.put(LanguageEnum.LANG_EN, "shop_title_en");
        SHOP_NAME_MAP.put(LanguageEnum.LANG_EN_GB, "shop_title_en");
        SHOP_NAME_MAP.put(LanguageEnum.LANG_EN_AU, "shop_title_en");
        SHOP_NAME_MAP.put(LanguageEnum.LANG_ZH, "shop_title_zh");
        SHOP_NAME_MAP.put(LanguageEnum.LANG_ZH_TW, "shop_title_tw");
        SHOP_NAME_MAP.put(LanguageEnum.LANG_ZH_HK, "shop_title_tw");
        SHOP_NAME_MAP.put(LanguageEnum.LANG_KO, "shop_title_ko");
        SHOP_NAME_MAP.put(LanguageEnum.LANG_FR, "shop_title_fr");
        SHOP_NAME_MAP.put(LanguageEnum.LANG_PT, "shop_title_pt");
        SHOP_NAME_MAP.put(LanguageEnum.LANG_DE, "shop_title_de");
        SHOP_NAME_MAP.put(LanguageEnum.LANG_IT, "shop_title_it");
        SHOP_NAME_MAP.put(LanguageEnum.LANG_ES, "shop_title_es");
        SHOP_NAME_MAP.put(LanguageEnum.LANG_TH, "shop_title_th");
        SHOP_NAME_MAP.put(LanguageEnum.LANG_ID, "shop_title_id");

        SHOP_SUMMARY_MAP.put(LanguageEnum.LANG_JP, "shop_summary_jp");
        SHOP_SUMMARY_MAP.put(LanguageEnum.LANG_EN, "shop_summary_en");
        SHOP_SUMMARY_MAP.put(LanguageEnum.LANG_EN_GB, "shop_summary_en");
        SHOP_SUMMARY_MAP.put(LanguageEnum.LANG_EN_AU, "shop_summary_en");
        SHOP_SUMMARY_MAP.put(LanguageEnum.LANG_ZH, "shop_summary_zh");
        SHOP_SUMMARY_MAP.put(LanguageEnum.LANG_ZH_TW, "shop_summary_tw");
        SHOP_SUMMARY_MAP.put(LanguageEnum.LANG_ZH_HK, "shop_summary_tw");
        SHOP_SUMMARY_MAP.put(LanguageEnum.LANG_KO, "shop_summary_ko");
        SHOP_SUMMARY_MAP.put(LanguageEnum.LANG_FR, "shop_summary_fr");
        SHOP_SUMMARY_MAP.put(LanguageEnum.LANG_PT, "shop_summary_pt");
        SHOP_SUMMARY_MAP.put(LanguageEnum.LANG_DE, "shop_summary_de");
        SHOP_SUMMARY_MAP.put(LanguageEnum.LANG_IT, "shop_summary_it");
        SHOP_SUMMARY_MAP.put(LanguageEnum.LANG_ES, "shop_summary_es");
        SHOP_SUMMARY_MAP.put(LanguageEnum.LANG_TH, "shop_summary_th");
        SHOP_SUMMARY_MAP.put(LanguageEnum.LANG_ID, "shop_summary_id");

        COUPON_NAME_MAP.put(LanguageEnum.LANG_JP, "coupon_title_jp");
        COUPON_NAME_MAP.put(LanguageEnum.LANG_EN, "coupon_title_en");
        COUPON_NAME_MAP.put(LanguageEnum.LANG_EN_GB, "coupon_title_en");
        COUPON_NAME_MAP.put(LanguageEnum.LANG_EN_AU, "coupon_title_en");
        COUPON_NAME_MAP.put(LanguageEnum.LANG_ZH, "coupon_title_zh");
        COUPON_NAME_MAP.put(LanguageEnum.LANG_ZH_TW, "coupon_title_tw");
        COUPON_NAME_MAP.put(LanguageEnum.LANG_ZH_HK, "coupon_title_tw");
        COUPON_NAME_MAP.put(LanguageEnum.LANG_KO, "coupon_title_ko");
        COUPON_NAME_MAP.put(LanguageEnum.LANG_FR, "coupon_title_fr");
        COUPON_NAME_MAP.put(LanguageEnum.LANG_PT, "coupon_title_pt");
        COUPON_NAME_MAP.put(LanguageEnum.LANG_DE, "coupon_title_de");
        COUPON_NAME_MAP.put(LanguageEnum.LANG_IT, "coupon_title_it");
        COUPON_NAME_MAP.put(LanguageEnum.LANG_ES, "coupon_title_es");
        COUPON_NAME_MAP.put(LanguageEnum.LANG_TH, "coupon_title_th");
        COUPON_NAME_MAP.put(LanguageEnum.LANG_ID, "coupon_title_id");
    }

    /**
     * Status returned by reads and passed to listeners. The catch blocks map exceptions as
     * follows: SQLiteDatabaseCorruptException to ERROR_DB_CORRUPTED, SQLiteDiskIOException to
     * ERROR_DISK_FULL, SQLiteOutOfMemoryException to ERROR_MEMORY_FULL, SQLiteFullException to
     * ERROR_DB_SIZE_FULL (on inserts only), and any other SQLException or exception to
     * ERROR_OTHER.
     */
    public enum OmotenashiResultType {
        SUCCESS,
        ERROR_DB_CREATE,
        ERROR_DB_CORRUPTED,
        ERROR_EMPTY_RESULT,
        ERROR_OTHER,
        ERROR_DB_SIZE_FULL,
        ERROR_COUNTS_MAX,
        ERROR_DISK_FULL,
        ERROR_MEMORY_FULL
    }

    /**
     * Callback type for creation and upgrade results; setFavoritesActionListener stores one in
     * mPhrasebooksActionListener.
     */
    public interface PhrasebooksActionListener {
        void onCreated(OmotenashiResultType e);

        void onUpgraded(OmotenashiResultType e);
    }

    public interface FavoritesShopActionListener {
        void onCreated(OmotenashiResultType e);

        void onUpgraded(OmotenashiResultType e);
    }

    /**
     * Completion callback for the phrasebook insert and delete tasks, called from onPostExecute on
     * the main thread.
     */
    public interface PhrasebooksEventListener {
        void onSuccess();

        void onFailure(OmotenashiResultType error);
    }

    /**
     * Completion callback for favorite shop tasks. onSuccess gets the ids the task produced, and
     * onFailure names the operation that failed.
     */
    public interface FavoritesShopEventListener {
        void onSuccess(ArrayList<Long> arrayList);

        void onFailure(FavoriteAccessKind kind, OmotenashiResultType error);
    }

    public interface FavoritesCouponActionListener {
        void onCreated(OmotenashiResultType e);

        void onUpgraded(OmotenashiResultType e);
    }

    /**
     * Coupon counterpart of FavoritesShopEventListener, used by the favorite coupon tasks.
     */
    public interface FavoritesCouponEventListener {
        void onSuccess(ArrayList<Long> arrayList);

        void onFailure(FavoriteAccessKind kind, OmotenashiResultType error);
    }

    /**
     * Private, so getInstance is the only way to get an instance. The helper receives the file
     * name and version, and mDatabasePath points at the same file for the direct opens.
     */
    private OmotenashiController(Context context, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, DATABASE_NAME, factory, version);
        this.mContext = context.getApplicationContext();
        this.mDatabasePath = context.getDatabasePath(DATABASE_NAME);
    }

    /**
     * Returns the singleton instance, creating it on the first call.
     *
     * @param context context
     * @return the shared OmotenashiController
     */
    public static OmotenashiController getInstance(Context context) {
        // The first caller's context creates the instance. Later calls ignore their context
        // argument and return the same object.
        if (sOmotenashiPhrasebooksController == null) {
            sOmotenashiPhrasebooksController = new OmotenashiController(context, null, DATABASE_VERSION);
        }

        return sOmotenashiPhrasebooksController;
    }

    /**
     * Opens through the helper, which creates the file if it is missing, then creates any missing
     * table (onCreate adds none).
     * Any failure deletes the file so the next attempt starts over. The outcome is stored for
     * isCreated. SQLiteFullException is not caught separately here and so ends up as ERROR_OTHER.
     */
    public OmotenashiResultType openDatabase() {
        OmotenashiResultType result = OmotenashiResultType.SUCCESS;
        try {
            // This must succeed before any other method runs, because the direct opens of mDb
            // never create the file.
            createOmotenashiTables(getWritableDatabase());
        } catch (SQLiteDatabaseCorruptException e) {
            result = OmotenashiResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteDiskIOException e) {
            result = OmotenashiResultType.ERROR_DISK_FULL;
        } catch (SQLiteOutOfMemoryException e) {
            result = OmotenashiResultType.ERROR_MEMORY_FULL;
        } catch (SQLException e) {
            result = OmotenashiResultType.ERROR_OTHER;
        }
        if (result != OmotenashiResultType.SUCCESS) {
            deleteDatabase();
        }
        mCreateResult = result;
        return result;
    }

    /**
     * Builds the area table: area_id as primary key, one text column per name from
     * getLanguageEntryName, then sort_id. Each loop pass appends a trailing comma, and the fixed
     * sort_id column follows the last one.
     */
    private String createSqlOnCreateAreaTable() {
        String langEntry[];
        StringBuilder sqlData = new StringBuilder();
        sqlData.append("create table if not exists omotenashi_area(area_id integer primary key ,");
        langEntry = OmotenashiCommon.getLanguageEntryName();
        for (String entry : langEntry) {
            sqlData.append(entry);
            sqlData.append(" text,");
        }
        sqlData.append("sort_id integer)");
        return sqlData.toString();
    }

    /**
     * The category table has no sort_id, so the last language column closes the parenthesis itself
     * rather than being followed by a fixed column.
     */
    private String createSqlOnCreateCategoryTable() {
        StringBuilder sqlData = new StringBuilder();
        sqlData.append("create table if not exists omotenashi_category(category_id integer primary key ,");
        for (int i = 0; i < OmotenashiCommon.getLanguageEntryName().length; i++) {
            if (i == OmotenashiCommon.getLanguageEntryName().length - 1) {
                sqlData.append(OmotenashiCommon.getLanguageEntryName()[i]);
                sqlData.append(" text)");
            } else {
                sqlData.append(OmotenashiCommon.getLanguageEntryName()[i]);
                sqlData.append(" text,");
            }
        }
        return sqlData.toString();
    }

    /**
     * The shop table has no primary key. One shop can appear in several rows, one per area and
     * category path, and only the not-exists guard in createSqlOnInsertShop keeps (area_id,
     * category_id, shop_id) unique.
     */
    private String createSqlOnCreateShopTable() {
        String langEntry[];
        StringBuilder sqlData = new StringBuilder();
        sqlData.append("create table if not exists omotenashi_shop(area_id integer,category_id integer,phrasebook_id integer,shop_id integer,");
        langEntry = OmotenashiCommon.getLanguageEntryName();
        for (String entry : langEntry) {
            sqlData.append(entry);
            sqlData.append(" text,");
        }
        sqlData.append("last_update integer,expire_time integer,download_time integer,sort_id integer)");

        return sqlData.toString();
    }

    /**
     * Phrase rows repeat phrasebook_id and shop_id. The insert guard treats (phrase_id, shop_id)
     * as the unique pair.
     */
    private String createSqlOnCreatePhraseTable() {
        String langEntry[];
        StringBuilder sqlData = new StringBuilder();
        sqlData.append("create table if not exists omotenashi_phrase(phrase_id integer,phrasebook_id integer,shop_id integer,");

        langEntry = OmotenashiCommon.getLanguageEntryName();
        for (String entry : langEntry) {
            sqlData.append(entry);
            sqlData.append(" text,");
        }

        sqlData.append("sort_id integer)");

        return sqlData.toString();
    }

    /**
     * Cached details of a starred shop. master_id is autoincrement, and update and delete
     * statements address rows by it. The column order here must match the SHOP_INFO bind
     * positions.
     */
    private String createSqlOnCreateShopInfo() {
        String[] langEntry;
        StringBuilder sqlData = new StringBuilder();
        sqlData.append("create table if not exists shop_info(master_id integer primary key autoincrement ,shop_id integer,");

        langEntry = OmotenashiCommon.getLanguageEntryShopName();
        for (String entry : langEntry) {
            sqlData.append(entry);
            sqlData.append(" text,");
        }

        langEntry = OmotenashiCommon.getLanguageEntryShopSummary();
        for (String entry : langEntry) {
            sqlData.append(entry);
            sqlData.append(" text,");
        }

        sqlData.append("shop_url text,shop_image_header text,shop_image blob)");

        return sqlData.toString();
    }

    /**
     * coupon_id is declared without a type, so it has no affinity and keeps whatever storage class
     * is bound. Values arrive through bindLong, which is why the lookups compare it with cast(? as
     * integer).
     */
    private String createSqlOnCreateCouponInfo() {
        String[] shopLangEntry;
        String[] couponLangEntry;
        StringBuilder sqlData = new StringBuilder();
        sqlData.append("create table if not exists coupon_info(master_id integer primary key autoincrement ,shop_id integer,");

        shopLangEntry = OmotenashiCommon.getLanguageEntryShopName();
        for (String entry : shopLangEntry) {
            sqlData.append(entry);
            sqlData.append(" text,");
        }

        sqlData.append("coupon_id,");

        couponLangEntry = OmotenashiCommon.getLanguageEntryCouponName();
        for (String entry : couponLangEntry) {
            sqlData.append(entry);
            sqlData.append(" text,");
        }

        sqlData.append("coupon_url text,coupon_image_header text,coupon_image blob)");

        return sqlData.toString();
    }

    /**
     * Lists every area newest first: sort_id grows with each insert, so desc puts the most
     * recently inserted area on top. area_id is aliased as _id, the column name Android's
     * CursorAdapter looks for.
     */
    private String createSqlOnGetAreaList() {
        StringBuilder sqlData = new StringBuilder();

        sqlData.append("select omotenashi_area.area_id as _id,");
        for (String entryName : OmotenashiCommon.getLanguageEntryName()) {
            sqlData.append("omotenashi_area.");
            sqlData.append(entryName);
            sqlData.append(",");
        }

        sqlData.append("omotenashi_area.sort_id from omotenashi_area order by omotenashi_area.sort_id desc");

        return sqlData.toString();
    }

    /**
     * Same columns as the list query, limited to one area. The areaId argument is not written into
     * the SQL; the caller binds it to the ?.
     */
    private String createSqlOnGetAreaInfo(String areaId) {
        StringBuilder sqlData = new StringBuilder();

        sqlData.append("select omotenashi_area.area_id as _id,");
        for (String entryName : OmotenashiCommon.getLanguageEntryName()) {
            sqlData.append("omotenashi_area.");
            sqlData.append(entryName);
            sqlData.append(",");
        }

        sqlData.append("omotenashi_area.sort_id from omotenashi_area where omotenashi_area.area_id=?");

        return sqlData.toString();
    }

    /**
     * The category table has no sort_id, so setLength(length − 1) drops the last comma before
     * from. No order by is applied.
     */
    private String createSqlOnGetCategoryList() {
        StringBuilder sqlData = new StringBuilder();

        sqlData.append("select omotenashi_category.category_id as _id,");
        for (String entryName : OmotenashiCommon.getLanguageEntryName()) {
            sqlData.append("omotenashi_category.");
            sqlData.append(entryName);
            sqlData.append(",");
        }
        sqlData.setLength(sqlData.length() - 1);

        sqlData.append(" from omotenashi_category");

        return sqlData.toString();
    }

    private String createSqlOnGetCategoryInfo(String categoryId) {
        StringBuilder sqlData = new StringBuilder();

        sqlData.append("select omotenashi_category.category_id as _id,");
        for (String entryName : OmotenashiCommon.getLanguageEntryName()) {
            sqlData.append("omotenashi_category.");
            sqlData.append(entryName);
            sqlData.append(",");
        }

        sqlData.setLength(sqlData.length() - 1);

        sqlData.append(" from omotenashi_category where omotenashi_category.category_id=?");

        return sqlData.toString();
    }

    /**
     * Builds a compound select that returns the id of each category with at least one shop in the
     * area, ordered by the newest shop in that category. Each category in the cursor adds one arm:
     * rows whose sort_id equals the largest sort_id among that category's shops in the area,
     * guarded by an exists test. Each insert gives a shop row max(sort_id)+1 over the whole table,
     * so that largest sort_id picks one row of that category. union drops duplicate rows. Each arm
     * has two ? placeholders, and both take the area id.
     */
    private String createSqlOnGetSortedCategoryIdList(String areaId, Cursor cursor) {
        StringBuilder sqlData = new StringBuilder();
        boolean isFirst = true;
        String categoryId;

        // Reads the cursor from its current position to the end. The caller passes it unread, so
        // every category id is visited once. The category ids are written into the SQL text; only
        // the area id is bound.
        while (cursor.moveToNext()) {
            categoryId = cursor.getString(cursor.getColumnIndexOrThrow("category_id"));

            // The first arm starts the outer select and opens the parenthesis that the trailing
            // order by closes. Later arms are joined with union.
            if (isFirst) {
                sqlData.append("select category_id from (select omotenashi_shop.category_id,omotenashi_shop.sort_id from omotenashi_shop where  exists (select omotenashi_shop.sort_id from omotenashi_shop where omotenashi_shop.category_id=");
                sqlData.append(categoryId);
                sqlData.append(" and omotenashi_shop.area_id=?");
                sqlData.append(") and omotenashi_shop.sort_id=(select max(omotenashi_shop.sort_id) from omotenashi_shop where omotenashi_shop.category_id=");
                sqlData.append(categoryId);
                sqlData.append(" and omotenashi_shop.area_id=?");
                sqlData.append(")");
                isFirst = false;
            } else {
                sqlData.append(" union select omotenashi_shop.category_id,omotenashi_shop.sort_id from omotenashi_shop where  exists (select omotenashi_shop.category_id from omotenashi_shop where omotenashi_shop.category_id=");
                sqlData.append(categoryId);
                sqlData.append(" and omotenashi_shop.area_id=?");
                sqlData.append(") and sort_id=(select max(omotenashi_shop.sort_id) from omotenashi_shop where omotenashi_shop.category_id=");
                sqlData.append(categoryId);
                sqlData.append(" and omotenashi_shop.area_id=?");
                sqlData.append(")");
            }
        }
        // Example: categories 4 and 9, whose newest shops in the area have sort_id 12 and 30, come
        // back as 9 then 4. A category with no shops in the area fails the exists test and
        // contributes no row.
        sqlData.append(" order by omotenashi_shop.sort_id  desc )");

        return sqlData.toString();
    }

    /**
     * Builds one arm per category id in the cursor. Each arm selects that category's shops in the
     * area ordered by sort_id desc, and union all joins the arms so every row is kept. Each arm is
     * wrapped as a subquery because a compound select allows order by only after its last arm. An
     * empty cursor gives an empty string. Each arm has one ? for the area id, so the caller binds
     * cursor.getCount() copies of it.
     */
    private String createSqlOnGetSortedShopList(Cursor cursor) {
        StringBuilder sqlData = new StringBuilder();
        StringBuilder forseenTableData = new StringBuilder();
        StringBuilder selectTableData = new StringBuilder();

        // This moveToNext takes the first row for the first arm; the while loop below continues
        // from the second row.
        if (cursor.moveToNext()) {
            // selectTableData names the columns for the outer select, and forseenTableData names
            // the same columns qualified for the inner select. Both are built once and reused for
            // every arm.
            selectTableData.append("area_id,category_id,phrasebook_id,shop_id,");
            forseenTableData.append("omotenashi_shop.area_id,omotenashi_shop.category_id,omotenashi_shop.phrasebook_id,omotenashi_shop.shop_id,");
            for (String entryName : OmotenashiCommon.getLanguageEntryName()) {
                selectTableData.append(entryName);
                selectTableData.append(",");
                forseenTableData.append("omotenashi_shop.");
                forseenTableData.append(entryName);
                forseenTableData.append(",");
            }

            selectTableData.append("last_update,expire_time,download_time,sort_id ");
            forseenTableData.append("omotenashi_shop.last_update,omotenashi_shop.expire_time,omotenashi_shop.download_time,omotenashi_shop.sort_id ");

            String categoryId = cursor.getString(cursor.getColumnIndexOrThrow("category_id"));

            sqlData.append("select ");
            sqlData.append(selectTableData);
            sqlData.append("from (select ");
            sqlData.append(forseenTableData);
            sqlData.append("from omotenashi_shop where omotenashi_shop.category_id=");
            sqlData.append(categoryId);
            sqlData.append(" and omotenashi_shop.area_id=?");
            sqlData.append(" order by omotenashi_shop.sort_id  desc)");

            while (cursor.moveToNext()) {
                categoryId = cursor.getString(cursor.getColumnIndexOrThrow("category_id"));
                sqlData.append(" union all ");
                sqlData.append("select ");
                sqlData.append(selectTableData);
                sqlData.append(" from (select ");
                sqlData.append(forseenTableData);
                sqlData.append(" from omotenashi_shop where omotenashi_shop.category_id=");
                sqlData.append(categoryId);
                sqlData.append(" and omotenashi_shop.area_id=?");
                sqlData.append(" order by omotenashi_shop.sort_id  desc)");
            }
        }

        return sqlData.toString();
    }

    /**
     * Selects at most one shop row, since the insert guard keeps (area_id, category_id, shop_id)
     * unique. The caller binds the three ids in that order.
     */
    private String createSqlOnGetShopInfo(String areaId, String categoryId, String shopId) {
        StringBuilder sqlData = new StringBuilder();

        sqlData.append("select omotenashi_shop.area_id,omotenashi_shop.category_id,omotenashi_shop.phrasebook_id,omotenashi_shop.shop_id,");
        for (String entryName : OmotenashiCommon.getLanguageEntryName()) {
            sqlData.append("omotenashi_shop.");
            sqlData.append(entryName);
            sqlData.append(",");
        }
        sqlData.append("omotenashi_shop.last_update,omotenashi_shop.expire_time,omotenashi_shop.download_time,omotenashi_shop.sort_id from omotenashi_shop where omotenashi_shop.area_id=?");
        sqlData.append(" and omotenashi_shop.category_id=?");
        sqlData.append(" and omotenashi_shop.shop_id=?");

        return sqlData.toString();
    }

    /**
     * Phrases of one shop, newest first by sort_id, with phrase_id aliased as _id.
     */
    private String createSqlOnGetPhraseList(String shopId) {
        StringBuilder sqlData = new StringBuilder();

        sqlData.append("select omotenashi_phrase.phrase_id as _id,omotenashi_phrase.shop_id,");
        for (String entryName : OmotenashiCommon.getLanguageEntryName()) {
            sqlData.append("omotenashi_phrase.");
            sqlData.append(entryName);
            sqlData.append(",");
        }

        sqlData.append("omotenashi_phrase.sort_id from omotenashi_phrase where omotenashi_phrase.shop_id=?");
        sqlData.append(" order by omotenashi_phrase.sort_id desc");

        return sqlData.toString();
    }

    /**
     * The language columns are not table-qualified here; the query works because omotenashi_phrase
     * is the only table in the from clause.
     */
    private String createSqlOnGetPhraseInfo(String phraseId) {
        StringBuilder sqlData = new StringBuilder();

        sqlData.append("select omotenashi_phrase.phrase_id as _id,omotenashi_phrase.shop_id,");
        for (String entryName : OmotenashiCommon.getLanguageEntryName()) {
            sqlData.append(entryName);
            sqlData.append(",");
        }

        sqlData.append("omotenashi_phrase.sort_id from omotenashi_phrase where omotenashi_phrase.phrase_id=?");
        return sqlData.toString();
    }

    /**
     * Returns the area and category of the first matching shop row. A shop listed under several
     * paths still yields a single row because of limit 1, and no order by decides which row that
     * is.
     */
    private String createSqlOnGetAreaIdAndCategoryIdFromShopId(String shopId) {
        return "select omotenashi_shop.area_id,omotenashi_shop.category_id from omotenashi_shop where omotenashi_shop.shop_id=?"
                + " limit  1";
    }

    /**
     * Same as the shop-id lookup, keyed by phrasebook_id.
     */
    private String createSqlOnGetAreaIdAndCategoryIdFromPhrasebookId(String phrasebookId) {
        return "select omotenashi_shop.area_id,omotenashi_shop.category_id from omotenashi_shop where omotenashi_shop.phrasebook_id=?"
                + " limit  1";
    }

    /**
     * Adds one ? per list entry and matches them against phrasebook_id, so the caller's ids are
     * treated as phrasebook ids. Example: three ids give in (?,?,?). The result counts shop rows,
     * so a phrasebook listed under two paths counts twice.
     */
    private String createSqlOnGetPhrasebookCount(ArrayList<String> shopIds) {
        StringBuilder sqlData = new StringBuilder();

        sqlData.append("select count (omotenashi_shop.phrasebook_id) as count from omotenashi_shop where omotenashi_shop.phrasebook_id in (");

        for (int i = 0; i < shopIds.size(); i++) {
            if (i != 0)
                sqlData.append(",");
            sqlData.append("?");
        }

        sqlData.append(")");

        return sqlData.toString();
    }

    /**
     * Insert-or-skip for one area. The select supplies area_id and one value per language column,
     * and computes sort_id as max(sort_id)+1, or 1 on an empty table. The where not exists clause
     * drops the row when the area_id is already stored, and the last ? is the area id again for
     * that check. Example: with areas at sort_id 3 and 7, a new area gets 8; a repeated area id
     * inserts nothing and keeps its old titles.
     */
    private String createSqlOnInsertArea() {
        StringBuilder sqlData = new StringBuilder();
        String[] langEntry;

        sqlData.append("insert into omotenashi_area(area_id,");

        langEntry = OmotenashiCommon.getLanguageEntryName();
        for (String entry : langEntry) {
            sqlData.append(entry);
            sqlData.append(",");
        }

        sqlData.append("sort_id) select ?,?,?,?,?,?,?,?,?,?,?,?,?,(select coalesce(max(sort_id)+1,1) from omotenashi_area) where not exists (select omotenashi_area.area_id from omotenashi_area where omotenashi_area.area_id=?) limit 1");

        return sqlData.toString();
    }

    /**
     * Insert-or-skip for one category, keyed by category_id; categories get no sort_id. The
     * placeholders are category_id plus one per language column, followed by one more ? in the
     * not-exists check.
     */
    private String createSqlOnInsertCategory() {
        StringBuilder sqlData = new StringBuilder();

        sqlData.append("insert into omotenashi_category(category_id,");

        for (int index = 0; index < OmotenashiCommon.getLanguageEntryName().length; index++) {
            if (index < OmotenashiCommon.getLanguageEntryName().length - 1) {
                String entryName = OmotenashiCommon.getLanguageEntryName()[index];
                sqlData.append(entryName);
                sqlData.append(",");
            } else {
                String entryName = OmotenashiCommon.getLanguageEntryName()[index];
                sqlData.append(entryName);
                sqlData.append(") ");
            }
        }
        sqlData.append("select ?,?,?,?,?,?,?,?,?,?,?,?,? where not exists (select omotenashi_category.category_id from omotenashi_category where omotenashi_category.category_id=?)");

        return sqlData.toString();
    }

    /**
     * Insert-or-skip for a shop row keyed by area, category and shop id; sort_id is max+1 over the
     * whole shop table. Bind order: area, category, phrasebook and shop ids, one text per
     * language, last_update, expire_time, download_time, then area, category and shop again for
     * the not-exists check.
     */
    private String createSqlOnInsertShop() {
        StringBuilder sqlData = new StringBuilder();
        String[] langEntry;

        sqlData.append("insert into omotenashi_shop(area_id,category_id,phrasebook_id,shop_id,");

        langEntry = OmotenashiCommon.getLanguageEntryName();
        for (String entry : langEntry) {
            sqlData.append(entry);
            sqlData.append(",");
        }

        sqlData.append("last_update,expire_time,download_time,sort_id) select ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,(select coalesce(max(sort_id)+1,1) from omotenashi_shop) where not exists (select omotenashi_shop.sort_id from omotenashi_shop where omotenashi_shop.area_id=? and omotenashi_shop.category_id=? and omotenashi_shop.shop_id=?)limit 1");

        return sqlData.toString();
    }

    /**
     * Insert-or-skip for a phrase keyed by (phrase_id, shop_id). Bind order: phrase id, phrasebook
     * id, shop id, one text per language, then phrase id and shop id for the check.
     */
    private String createSqlOnInsertPhrasebook() {
        StringBuilder sqlData = new StringBuilder();
        String[] langEntry;

        sqlData.append("insert into omotenashi_phrase(phrase_id,phrasebook_id,shop_id,");

        langEntry = OmotenashiCommon.getLanguageEntryName();
        for (String entry : langEntry) {
            sqlData.append(entry);
            sqlData.append(",");
        }

        sqlData.append("sort_id) select ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,(select coalesce(max(omotenashi_phrase.sort_id)+1,1) from omotenashi_phrase) where not exists (select omotenashi_phrase.sort_id from omotenashi_phrase where omotenashi_phrase.phrase_id=? and omotenashi_phrase.shop_id=?) limit 1");

        return sqlData.toString();
    }

    /**
     * areaId is a long, so concatenating it writes only digits. distinct returns each shop once
     * even when it has several rows in the area.
     */
    private String createSqlOnSelectShopIdFromShopWhereAreaId(long areaId) {
        return "select  distinct omotenashi_shop.shop_id from omotenashi_shop where omotenashi_shop.area_id=" + areaId;
    }

    private String createSqlOnSelectCategoryIdFromShopWhereAreaId(long areaId) {
        return "select  distinct omotenashi_shop.category_id from omotenashi_shop where omotenashi_shop.area_id=" + areaId;
    }

    /**
     * The column order and the values list must stay aligned with the SHOP_INFO bind positions, so
     * setShopInfoSQLiteStatement can serve both this insert and the update.
     */
    private String createSqlOnInsertShopInfo() {
        StringBuilder sqlData = new StringBuilder();
        String[] langEntry;

        sqlData.append("insert into shop_info(shop_id,");

        langEntry = OmotenashiCommon.getLanguageEntryShopName();
        for (String entry : langEntry) {
            sqlData.append(entry);
            sqlData.append(",");
        }

        langEntry = OmotenashiCommon.getLanguageEntryShopSummary();
        for (String entry : langEntry) {
            sqlData.append(entry);
            sqlData.append(",");
        }

        sqlData.append("shop_url,shop_image_header,shop_image) values");
        sqlData.append("(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

        return sqlData.toString();
    }

    /**
     * Coupon counterpart of createSqlOnInsertShopInfo, aligned with the COUPON_INFO positions. The
     * shop titles are stored again in every coupon row.
     */
    private String createSqlOnInsertCouponInfo() {
        StringBuilder sqlData = new StringBuilder();
        String[] shopLangEntry;
        String[] couponLangEntry;

        sqlData.append("insert into coupon_info(shop_id,");

        shopLangEntry = OmotenashiCommon.getLanguageEntryShopName();
        for (String entry : shopLangEntry) {
            sqlData.append(entry);
            sqlData.append(",");
        }

        sqlData.append("coupon_id,");

        couponLangEntry = OmotenashiCommon.getLanguageEntryCouponName();
        for (String entry : couponLangEntry) {
            sqlData.append(entry);
            sqlData.append(",");
        }

        sqlData.append("coupon_url,coupon_image_header,coupon_image) values");
        sqlData.append("(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

        return sqlData.toString();
    }

    /**
     * Lists the stored shop_info rows that have a url and at least one of name, summary or image
     * for the given language, newest first. The language chooses the column names through
     * SHOP_NAME_MAP and SHOP_SUMMARY_MAP. Parameters left unbound by the insert and update leave
     * these columns NULL, which is what the filter tests for.
     */
    private String createSqlOnGetFavoriteShopIdsList(LanguageEnum langCode) {
        return "select shop_info.master_id as _id,shop_info.shop_id from shop_info where not(shop_info.shop_url is null) and not(shop_info."
                + SHOP_NAME_MAP.get(langCode) + " is null and shop_info." + SHOP_SUMMARY_MAP.get(langCode)
                + " is null and shop_info.shop_image is null) order by shop_info.master_id desc";
    }

    /**
     * Full details of one shop by shop_id. The shopId parameter does not appear in the text; the
     * caller binds it to the ?.
     */
    private String createSqlOnGetFavoriteShopInfo(String shopId) {
        StringBuilder sqlData = new StringBuilder();

        sqlData.append("select shop_info.master_id,");

        for (String entryName : OmotenashiCommon.getLanguageEntryShopName()) {
            sqlData.append("shop_info.");
            sqlData.append(entryName);
            sqlData.append(",");
        }

        for (String entryName : OmotenashiCommon.getLanguageEntryShopSummary()) {
            sqlData.append("shop_info.");
            sqlData.append(entryName);
            sqlData.append(",");
        }

        sqlData.append("shop_info.shop_url,shop_info.shop_image_header,shop_info.shop_image from shop_info where shop_info.shop_id = ?");

        return sqlData.toString();
    }

    /**
     * Finds the favorites_shops row for a shop. insertUpdate uses whether it exists to choose
     * between update/delete and insert.
     */
    private String createSqlOnFindFavoriteShopInfo(String shopId) {
        return "select favorites_shops.master_id from favorites_shops where favorites_shops.shop_id = ?";
    }

    private String createSqlOnFindShopInfo(String shopId) {
        return "select shop_info.master_id from shop_info where shop_info.shop_id = ?";
    }

    /**
     * Builds in (?,?,...) with one ? per shop id. An empty list gives in (), which SQLite accepts
     * and which matches no rows.
     */
    private String createSqlOnFindFavoriteShopMasterId(ArrayList<String> shopId) {
        StringBuilder sqlData = new StringBuilder();

        sqlData.append("select favorites_shops.master_id from favorites_shops where favorites_shops.shop_id in (");

        for (int i = 0; i < shopId.size(); i++) {
            if (i != 0)
                sqlData.append(",");
            sqlData.append("?");
        }

        sqlData.append(")");

        return sqlData.toString();
    }

    private String createSqlOnFindShopInfoMasterId(ArrayList<String> shopId) {
        StringBuilder sqlData = new StringBuilder();

        sqlData.append("select shop_info.master_id from shop_info where shop_info.shop_id in (");

        for (int i = 0; i < shopId.size(); i++) {
            if (i != 0)
                sqlData.append(",");
            sqlData.append("?");
        }

        sqlData.append(")");

        return sqlData.toString();
    }

    /**
     * Builds one "shop_id = ? and coupon_id = ?" term per pair and joins the terms with or; and
     * binds tighter than or, so each pair is tested together. Example: two pairs produce four
     * placeholders, which pairArgs fills as shop0, coupon0, shop1, coupon1. Only shopId's size is
     * read, so couponId must be at least as long. An empty list leaves a bare where, which SQLite
     * rejects as a syntax error.
     */
    private String createSqlOnFindFavoriteCouponMasterId(ArrayList<String> shopId, ArrayList<String> couponId) {
        StringBuilder sqlData = new StringBuilder();

        sqlData.append("select favorites_coupons.master_id from favorites_coupons where ");

        for (int i = 0; i < shopId.size(); i++) {
            if (i != 0)
                sqlData.append(" or ");
            sqlData.append("favorites_coupons.shop_id = ?");
            sqlData.append(" and ");
            sqlData.append("favorites_coupons.coupon_id");
            sqlData.append(" ");
            sqlData.append("= ?");
        }

        return sqlData.toString();
    }

    /**
     * Same pairing against coupon_info. The coupon id is cast to integer because
     * coupon_info.coupon_id has no declared type, so no affinity would convert the bound string.
     */
    private String createSqlOnFindCouponInfoMasterId(ArrayList<String> shopId, ArrayList<String> couponId) {
        StringBuilder sqlData = new StringBuilder();

        sqlData.append("select coupon_info.master_id from coupon_info where ");

        for (int i = 0; i < shopId.size(); i++) {
            if (i != 0)
                sqlData.append(" or ");
            sqlData.append("coupon_info.shop_id = ?");
            sqlData.append(" and ");
            sqlData.append("coupon_info.coupon_id");
            sqlData.append(" ");
            sqlData.append("= cast(? as integer)");
        }

        return sqlData.toString();
    }

    /**
     * One id uses the plain = form; otherwise the statement gets n placeholders. Example: length 3
     * gives in (?,?,?). The caller binds exactly length values in list order.
     */
    private String createSqlOnDeleteFavoriteShopsList(int length) {
        if (length == 1) {
            return createSqlOnDeleteFavoriteShop();
        }

        StringBuilder sqlData = new StringBuilder();
        sqlData.append("delete from favorites_shops where favorites_shops.master_id in (");

        for (int i = 0; i < length - 1; i++) {
            sqlData.append("?,");
        }
        sqlData.append("?)");

        return sqlData.toString();
    }

    private String createSqlOnDeleteShopsList(int length) {
        if (length == 1) {
            return createSqlOnDeleteShop();
        }

        StringBuilder sqlData = new StringBuilder();
        sqlData.append("delete from shop_info where shop_info.master_id in (");

        for (int i = 0; i < length - 1; i++) {
            sqlData.append("?,");
        }
        sqlData.append("?)");

        return sqlData.toString();
    }

    /**
     * Columns follow the SHOP_INFO positions 1 to 28, and master_id is the final ? at
     * SHOP_INFO_SHOP_IMAGE_ELEMENT + 1.
     */
    private String createSqlOnUpdateFavoriteShopsList() {
        StringBuilder sqlData = new StringBuilder();
        String[] langEntry;

        sqlData.append("update shop_info set shop_id = ?,");
        langEntry = OmotenashiCommon.getLanguageEntryShopName();
        for (String entry : langEntry) {
            sqlData.append(entry);
            sqlData.append(" = ?,");
        }

        langEntry = OmotenashiCommon.getLanguageEntryShopSummary();
        for (String entry : langEntry) {
            sqlData.append(entry);
            sqlData.append(" = ?,");
        }

        sqlData.append("shop_url = ?,shop_image_header = ?,shop_image = ? where master_id = ?");

        return sqlData.toString();
    }

    /**
     * favorites_coupons.coupon_id is declared integer, so its affinity converts the bound string
     * and no cast is needed, unlike the coupon_info lookup below.
     */
    private String createSqlOnFindFavoriteCouponInfo(String shopId, String couponId) {
        return "select favorites_coupons.master_id from favorites_coupons where favorites_coupons.shop_id = ?"
                + "  and favorites_coupons.coupon_id = ?";
    }

    private String createSqlOnFindCouponInfo(String shopId, String couponId) {
        return "select coupon_info.master_id from coupon_info where coupon_info.shop_id = ?"
                + "  and coupon_info.coupon_id = cast(? as integer)";
    }

    /**
     * The inner join keeps only favorites that have a coupon_info row. The filter mirrors the shop
     * list: a url, plus at least one of shop name, coupon title or image for the language.
     */
    private String createSqlOnGetFavoriteCouponIdsList(LanguageEnum langCode) {
        return "select favorites_coupons.master_id as _id,favorites_coupons.shop_id,favorites_coupons.coupon_id from favorites_coupons inner join coupon_info on favorites_coupons.shop_id = coupon_info.shop_id and favorites_coupons.coupon_id = coupon_info.coupon_id where not(coupon_info.coupon_url is null) and not(coupon_info."
                + SHOP_NAME_MAP.get(langCode) + " is null and coupon_info." + COUPON_NAME_MAP.get(langCode)
                + " is null and coupon_info.coupon_image is null) order by favorites_coupons.master_id desc";
    }

    private String createSqlOnGetFavoriteCouponInfo(String shopId, String couponId) {
        StringBuilder sqlData = new StringBuilder();

        sqlData.append("select coupon_info.master_id,");

        for (String entryName : OmotenashiCommon.getLanguageEntryShopName()) {
            sqlData.append("coupon_info.");
            sqlData.append(entryName);
            sqlData.append(",");
        }

        for (String entryName : OmotenashiCommon.getLanguageEntryCouponName()) {
            sqlData.append("coupon_info.");
            sqlData.append(entryName);
            sqlData.append(",");
        }

        sqlData.append("coupon_info.coupon_url,coupon_info.coupon_image_header,coupon_info.coupon_image from coupon_info where coupon_info.shop_id = ?");
        sqlData.append(" and coupon_info.coupon_id = cast(? as integer)");

        return sqlData.toString();
    }

    private String createSqlOnDeleteFavoriteCouponsList(int length) {
        if (length == 1) {
            return createSqlOnDeleteFavoriteConpon();
        }

        StringBuilder sqlData = new StringBuilder();
        sqlData.append("delete from favorites_coupons where favorites_coupons.master_id in (");

        for (int i = 0; i < length - 1; i++) {
            sqlData.append("?,");
        }
        sqlData.append("?)");

        return sqlData.toString();
    }

    private String createSqlOnDeleteCouponsList(int length) {
        if (length == 1) {
            return createSqlOnDeleteCouponInfo();
        }

        StringBuilder sqlData = new StringBuilder();
        sqlData.append("delete from coupon_info where coupon_info.master_id in (");

        for (int i = 0; i < length - 1; i++) {
            sqlData.append("?,");
        }
        sqlData.append("?)");

        return sqlData.toString();
    }

    /**
     * Same order as the COUPON_INFO positions; master_id is the last ? at
     * COUPON_INFO_IMAGE_ELEMENT + 1.
     */
    private String createSqlOnUpdateFavoriteCouponsList() {
        StringBuilder sqlData = new StringBuilder();
        String[] langEntry;

        sqlData.append("update coupon_info set shop_id = ?,");

        langEntry = OmotenashiCommon.getLanguageEntryShopName();
        for (String entry : langEntry) {
            sqlData.append(entry);
            sqlData.append(" = ?,");
        }

        sqlData.append("coupon_id = ?,");

        langEntry = OmotenashiCommon.getLanguageEntryCouponName();
        for (String entry : langEntry) {
            sqlData.append(entry);
            sqlData.append(" = ?,");
        }
        sqlData.append("coupon_url = ?,coupon_image_header = ?,coupon_image = ? where master_id = ?");

        return sqlData.toString();
    }

    /**
     * select * over the join returns master_id, shop_id and coupon_id from both tables, so those
     * column names repeat in the cursor.
     */
    private String createSqlONGetFavoriteCouponInfo() {
        return "select * from coupon_info inner join favorites_coupons on coupon_info.shop_id = favorites_coupons.shop_id and coupon_info.coupon_id = favorites_coupons.coupon_id";
    }

    private String createSqlOnCreateFavoritesCoupons() {
        return "create table if not exists favorites_coupons(master_id integer primary key autoincrement ,shop_id integer,coupon_id integer)";
    }

    private String createSqlOnCreateFavoritesShops() {
        return "create table if not exists favorites_shops(master_id integer primary key autoincrement ,shop_id integer)";
    }

    private String createSqlOnDeleteAreaInfo() {
        return "delete from omotenashi_area where omotenashi_area.area_id=?";
    }

    /**
     * Removes an area only when no shop row still refers to it. Both ? take the area id.
     */
    private String createSqlOnDeleteAreaInfoNoExists() {
        return "delete from omotenashi_area where not exists (select omotenashi_shop.sort_id from omotenashi_shop where omotenashi_shop.area_id=?) and omotenashi_area.area_id=?";
    }

    private String createSqlOnDeleteCategoryInfoNoExists() {
        return "delete from omotenashi_category where not exists (select omotenashi_shop.sort_id from omotenashi_shop where omotenashi_shop.category_id=?) and omotenashi_category.category_id=?";
    }

    private String createSqlOnDeleteCouponInfo() {
        return "delete from coupon_info where coupon_info.master_id = ?";
    }

    private String createSqlOnDeleteFavoriteConpon() {
        return "delete from favorites_coupons where favorites_coupons.master_id = ?";
    }

    private String createSqlOnDeleteFavoriteShop() {
        return "delete from favorites_shops where favorites_shops.master_id = ?";
    }

    /**
     * Removes a shop's phrases only when no shop row with that shop id remains in any area or
     * category.
     */
    private String createSqlOnDeletePhraseInfoNoExists() {
        return "delete from omotenashi_phrase where not exists (select omotenashi_shop.sort_id from omotenashi_shop where omotenashi_shop.shop_id=?) and omotenashi_phrase.shop_id=?";
    }

    /**
     * Builds the same statement as createSqlOnDeleteShopInfo; both address shop_info by master_id.
     */
    private String createSqlOnDeleteShop() {
        return "delete from shop_info where shop_info.master_id = ?";
    }

    private String createSqlOnDeleteShopInfo() {
        return "delete from shop_info where shop_info.master_id = ?";
    }

    private String createSqlOnDeleteShopInfoWhereAreaId() {
        return "delete from omotenashi_shop where omotenashi_shop.area_id=?";
    }

    private String createSqlOnDeleteShopInfoWhereShopId() {
        return "delete from omotenashi_shop where omotenashi_shop.area_id=? and omotenashi_shop.category_id=? and omotenashi_shop.shop_id=?";
    }

    private String createSqlOnGetCategoryIdList() {
        return "select omotenashi_category.category_id from omotenashi_category";
    }

    /**
     * A count query returns one row even on an empty table, holding 0.
     */
    private String createSqlOnGetFavoriteCouponInfoCount() {
        return "select count (favorites_coupons.master_id) as count from favorites_coupons";
    }

    private String createSqlOnGetFavoriteShopInfo() {
        return "select * from shop_info inner join favorites_shops on shop_info.shop_id = favorites_shops.shop_id";
    }

    private String createSqlOnGetFavoriteShopInfoCount() {
        return "select count (favorites_shops.master_id) as count from favorites_shops";
    }

    private String createSqlOnGetPhraseCount() {
        return "select count (omotenashi_phrase.phrase_id) as count from omotenashi_phrase";
    }

    private String createSqlOnGetPhraseList() {
        return "select omotenashi_phrase.phrase_id,omotenashi_phrase.shop_id from omotenashi_phrase order by omotenashi_phrase.shop_id";
    }

    private String createSqlOnGetShopIdList() {
        return "select omotenashi_shop.shop_id,omotenashi_shop.phrasebook_id,omotenashi_shop.download_time from omotenashi_shop order by omotenashi_shop.shop_id asc";
    }

    private String createSqlOnInsertFavoriteCoupon() {
        return "insert into favorites_coupons(shop_id,coupon_id) values(?,?)";
    }

    private String createSqlOnInsertFavoriteShop() {
        return "insert into favorites_shops(shop_id) values(?)";
    }

    /**
     * The read methods share one pattern: build the SQL, run it through query, map any
     * SQLException to a status, delete the file on corruption, and return the cursor, which stays
     * null when query throws. The caller owns the returned cursor and must close it.
     */
    public Result getOmotenashiAreaList() {

        String sqlData = createSqlOnGetAreaList();
        OmotenashiResultType result = OmotenashiResultType.SUCCESS;
        Cursor cursor = null;

        try {
            cursor = query(sqlData);
        } catch (SQLiteDatabaseCorruptException e) {
            result = OmotenashiResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteDiskIOException e) {
            result = OmotenashiResultType.ERROR_DISK_FULL;
        } catch (SQLiteOutOfMemoryException e) {
            result = OmotenashiResultType.ERROR_MEMORY_FULL;
        } catch (SQLException e) {
            result = OmotenashiResultType.ERROR_OTHER;
        }

        // Only corruption deletes the file. Disk, memory and other errors leave the data in place.
        if (result == OmotenashiResultType.ERROR_DB_CORRUPTED) {
            deleteDatabase();
        }
        return new Result(cursor, result);
    }

    public Result getOmotenashiAreaInfo(String areaId) {

        String sqlData = createSqlOnGetAreaInfo(areaId);
        OmotenashiResultType result = OmotenashiResultType.SUCCESS;
        Cursor cursor = null;

        try {
            cursor = query(sqlData, new String[]{areaId});
        } catch (SQLiteDatabaseCorruptException e) {
            result = OmotenashiResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteDiskIOException e) {
            result = OmotenashiResultType.ERROR_DISK_FULL;
        } catch (SQLiteOutOfMemoryException e) {
            result = OmotenashiResultType.ERROR_MEMORY_FULL;
        } catch (SQLException e) {
            result = OmotenashiResultType.ERROR_OTHER;
        }

        if (result == OmotenashiResultType.ERROR_DB_CORRUPTED) {
            deleteDatabase();
        }
        return new Result(cursor, result);
    }

    public Result getOmotenashiCategoryList() {

        String sqlData = createSqlOnGetCategoryList();
        OmotenashiResultType result = OmotenashiResultType.SUCCESS;
        Cursor cursor = null;

        try {
            cursor = query(sqlData);
        } catch (SQLiteDatabaseCorruptException e) {
            result = OmotenashiResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteDiskIOException e) {
            result = OmotenashiResultType.ERROR_DISK_FULL;
        } catch (SQLiteOutOfMemoryException e) {
            result = OmotenashiResultType.ERROR_MEMORY_FULL;
        } catch (SQLException e) {
            result = OmotenashiResultType.ERROR_OTHER;
        }

        if (result == OmotenashiResultType.ERROR_DB_CORRUPTED) {
            deleteDatabase();
        }
        return new Result(cursor, result);
    }

    public Result getOmotenashiCategoryInfo(String categryId) {

        String sqlData = createSqlOnGetCategoryInfo(categryId);
        OmotenashiResultType result = OmotenashiResultType.SUCCESS;
        Cursor cursor = null;

        try {
            cursor = query(sqlData, new String[]{categryId});
        } catch (SQLiteDatabaseCorruptException e) {
            result = OmotenashiResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteDiskIOException e) {
            result = OmotenashiResultType.ERROR_DISK_FULL;
        } catch (SQLiteOutOfMemoryException e) {
            result = OmotenashiResultType.ERROR_MEMORY_FULL;
        } catch (SQLException e) {
            result = OmotenashiResultType.ERROR_OTHER;
        }

        if (result == OmotenashiResultType.ERROR_DB_CORRUPTED) {
            deleteDatabase();
        }

        return new Result(cursor, result);
    }

    /**
     * Runs three queries in one transaction on mDb: all category ids, then those categories
     * ordered by their newest shop in the area, then the shops of those categories. Each step
     * replaces the cursor only when the previous cursor had rows, so an empty table returns that
     * empty cursor rather than null.
     */
    public Result getSortedOmotenashiShopList(String areaId) {

        Cursor cursor = null;
        String dbPath = mDatabasePath.getAbsolutePath();
        OmotenashiResultType result = OmotenashiResultType.SUCCESS;

        try {
            // Opens its own handle instead of going through query, so all three queries share one
            // transaction.
            if (mDb == null || !mDb.isOpen()) {
                mDb = SQLiteDatabase.openDatabase(dbPath, null, 0);
            }

            String sqlData = createSqlOnGetCategoryIdList();
            mDb.beginTransaction();
            cursor = mDb.rawQuery(sqlData ,null);
            if (cursor.getCount() > 0) {
                sqlData = createSqlOnGetSortedCategoryIdList(areaId, cursor);
                // Two ? per category arm. With 3 categories, the area id fills 6 slots. The count
                // is read before the cursor is closed.
                String[] areaArgs = new String[cursor.getCount() * 2];
                Arrays.fill(areaArgs, areaId);
                cursor.close();
                cursor = mDb.rawQuery(sqlData ,areaArgs);
                if (cursor.getCount() > 0) {
                    sqlData = createSqlOnGetSortedShopList(cursor);
                    // One ? per arm, and there is one arm per row of the sorted category cursor.
                    String[] shopArgs = new String[cursor.getCount()];
                    Arrays.fill(shopArgs, areaId);
                    cursor.close();
                    cursor = mDb.rawQuery(sqlData ,shopArgs);
                }
            }
            mDb.setTransactionSuccessful();
        } catch (SQLiteDatabaseCorruptException e) {
            result = OmotenashiResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteDiskIOException e) {
            result = OmotenashiResultType.ERROR_DISK_FULL;
        } catch (SQLiteOutOfMemoryException e) {
            result = OmotenashiResultType.ERROR_MEMORY_FULL;
        } catch (SQLException e) {
            result = OmotenashiResultType.ERROR_OTHER;
        }
        finally {
            // endTransaction runs on every path. Without setTransactionSuccessful it rolls back,
            // which changes nothing for these reads.
            if (mDb != null) {
                mDb.endTransaction();
            }
        }

        if (result == OmotenashiResultType.ERROR_DB_CORRUPTED) {
            deleteDatabase();
        }
        return new Result(cursor, result);
    }

    /**
     * The ids are matched against phrasebook_id, as described at createSqlOnGetPhrasebookCount.
     */
    public Result getOmotenashiPhrasebookCount(ArrayList<String> shopIds) {

        String sqlData = createSqlOnGetPhrasebookCount(shopIds);
        OmotenashiResultType result = OmotenashiResultType.SUCCESS;
        Cursor cursor = null;

        try {
            cursor = query(sqlData, shopIds.toArray(new String[0]));
        } catch (SQLiteDatabaseCorruptException e) {
            result = OmotenashiResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteDiskIOException e) {
            result = OmotenashiResultType.ERROR_DISK_FULL;
        } catch (SQLiteOutOfMemoryException e) {
            result = OmotenashiResultType.ERROR_MEMORY_FULL;
        } catch (SQLException e) {
            result = OmotenashiResultType.ERROR_OTHER;
        }

        if (result == OmotenashiResultType.ERROR_DB_CORRUPTED) {
            deleteDatabase();
        }
        return new Result(cursor, result);
    }

    public Result getOmotenashiPhraseCount() {

        String sqlData = createSqlOnGetPhraseCount();
        OmotenashiResultType result = OmotenashiResultType.SUCCESS;
        Cursor cursor = null;

        try {
            cursor = query(sqlData);
        } catch (SQLiteDatabaseCorruptException e) {
            result = OmotenashiResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteDiskIOException e) {
            result = OmotenashiResultType.ERROR_DISK_FULL;
        } catch (SQLiteOutOfMemoryException e) {
            result = OmotenashiResultType.ERROR_MEMORY_FULL;
        } catch (SQLException e) {
            result = OmotenashiResultType.ERROR_OTHER;
        }

        if (result == OmotenashiResultType.ERROR_DB_CORRUPTED) {
            deleteDatabase();
        }
        return new Result(cursor, result);
    }

    /**
     * Returns shop_id, phrasebook_id and download_time for every shop row, ordered by shop_id, not
     * phrase rows.
     */
    public Result getOmotenashiPhraseList() {

        String sqlData = createSqlOnGetShopIdList();
        OmotenashiResultType result = OmotenashiResultType.SUCCESS;
        Cursor cursor = null;

        try {
            cursor = query(sqlData);
        } catch (SQLiteDatabaseCorruptException e) {
            result = OmotenashiResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteDiskIOException e) {
            result = OmotenashiResultType.ERROR_DISK_FULL;
        } catch (SQLiteOutOfMemoryException e) {
            result = OmotenashiResultType.ERROR_MEMORY_FULL;
        } catch (SQLException e) {
            result = OmotenashiResultType.ERROR_OTHER;
        }

        if (result == OmotenashiResultType.ERROR_DB_CORRUPTED) {
            deleteDatabase();
        }
        return new Result(cursor, result);
    }

    public Result getOmotenashiPhraseList(String shopId) {

        String sqlData = createSqlOnGetPhraseList(shopId);
        OmotenashiResultType result = OmotenashiResultType.SUCCESS;
        Cursor cursor = null;

        try {
            cursor = query(sqlData, new String[]{shopId});
        } catch (SQLiteDatabaseCorruptException e) {
            result = OmotenashiResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteDiskIOException e) {
            result = OmotenashiResultType.ERROR_DISK_FULL;
        } catch (SQLiteOutOfMemoryException e) {
            result = OmotenashiResultType.ERROR_MEMORY_FULL;
        } catch (SQLException e) {
            result = OmotenashiResultType.ERROR_OTHER;
        }

        if (result == OmotenashiResultType.ERROR_DB_CORRUPTED) {
            deleteDatabase();
        }
        return new Result(cursor, result);
    }

    public Result getOmotenashiShopInfo(String areaId, String categoryId, String shopId) {

        String sqlData = createSqlOnGetShopInfo(areaId, categoryId, shopId);
        OmotenashiResultType result = OmotenashiResultType.SUCCESS;
        Cursor cursor = null;

        try {
            cursor = query(sqlData, new String[]{areaId, categoryId, shopId});
        } catch (SQLiteDatabaseCorruptException e) {
            result = OmotenashiResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteDiskIOException e) {
            result = OmotenashiResultType.ERROR_DISK_FULL;
        } catch (SQLiteOutOfMemoryException e) {
            result = OmotenashiResultType.ERROR_MEMORY_FULL;
        } catch (SQLException e) {
            result = OmotenashiResultType.ERROR_OTHER;
        }
        if (result == OmotenashiResultType.ERROR_DB_CORRUPTED) {
            deleteDatabase();
        }
        return new Result(cursor, result);
    }

    public Result getOmotenashiPhraseInfo(String phraseId) {

        String sqlData = createSqlOnGetPhraseInfo(phraseId);
        OmotenashiResultType result = OmotenashiResultType.SUCCESS;
        Cursor cursor = null;

        try {
            cursor = query(sqlData, new String[]{phraseId});
        } catch (SQLiteDatabaseCorruptException e) {
            result = OmotenashiResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteDiskIOException e) {
            result = OmotenashiResultType.ERROR_DISK_FULL;
        } catch (SQLiteOutOfMemoryException e) {
            result = OmotenashiResultType.ERROR_MEMORY_FULL;
        } catch (SQLException e) {
            result = OmotenashiResultType.ERROR_OTHER;
        }

        if (result == OmotenashiResultType.ERROR_DB_CORRUPTED) {
            deleteDatabase();
        }

        return new Result(cursor, result);
    }

    /**
     * Inserts a whole phrasebook list in one transaction on a background thread, and any exception
     * rolls all of it back. SQL errors are mapped by dispatchExceptionResultOnInsert, other
     * exceptions become ERROR_OTHER, and the listener is called on the main thread.
     */
    public void insertPhrasebooksDataAsync(
            final OmotenashiPhrasebookList phrasebookList,
            final PhrasebooksEventListener listener) {

        // AsyncTask.execute must be called from the main thread; doInBackground runs on a worker
        // thread and onPostExecute back on the main thread.
        new AsyncTask<Void, Void, OmotenashiResultType>() {
            OmotenashiResultType result = OmotenashiResultType.SUCCESS;

            @Override
            protected OmotenashiResultType doInBackground(Void... params) {
                try {
                    insertPhrasebooksData(phrasebookList);
                } catch (Exception e) {
                    if (e instanceof SQLException) {
                        result = dispatchExceptionResultOnInsert((SQLException) e);
                    } else {
                        result = OmotenashiResultType.ERROR_OTHER;
                    }
                    if (result == OmotenashiResultType.ERROR_DB_CORRUPTED) {
                        deleteDatabase();
                    }
                }
                return result;
            }

            @Override
            protected void onPostExecute(OmotenashiResultType errCode) {
                if (listener != null) {
                    // Decides from the result field set in doInBackground; the value passed in is
                    // not consulted.
                    if (result == OmotenashiResultType.SUCCESS) {
                        listener.onSuccess();
                    } else {
                        listener.onFailure(result);
                    }
                }
            }
        }.execute();
    }

    /**
     * Deletes an area together with its shops, and with any categories and phrases left without
     * shops, all in one transaction. On success the task returns a one-element list, so
     * onPostExecute can tell success from failure by a non-null value.
     */
    public void deletePhrasebooksWhereAreaIdDataAsync(
            final long areaId,
            final PhrasebooksEventListener listener) {

        new AsyncTask<Void, Void, ArrayList<Long>>() {
            OmotenashiResultType result = OmotenashiResultType.SUCCESS;

            @Override
            protected ArrayList<Long> doInBackground(Void... params) {
                ArrayList<Long> phrasebookId = null;

                try {
                    // The inner try ends the transaction before the outer catch maps the error, so
                    // a failure rolls back every delete for the area.
                    try {
                        String dbPath = mDatabasePath.getAbsolutePath();
                        if (mDb == null || !mDb.isOpen()) {
                            mDb = SQLiteDatabase.openDatabase(dbPath, null, 0);
                        }

                        // When a listener is set, it is told of begin, commit or rollback.
                        if (mOmotenashiPhraseBooksTransactionListener == null) {
                            mDb.beginTransaction();
                        } else {
                            mDb.beginTransactionWithListener(mOmotenashiPhraseBooksTransactionListener);
                        }

                        deleteAreaInfo(areaId);
                        mDb.setTransactionSuccessful();
                    } finally {
                        if (mDb != null) {
                            mDb.endTransaction();
                        }
                    }
                    phrasebookId = new ArrayList<>();
                    phrasebookId.add(areaId);
                } catch (Exception e) {
                    if (e instanceof SQLException) {
                        result = dispatchExceptionResultOnDelete((SQLException) e);
                    } else {
                        result = OmotenashiResultType.ERROR_OTHER;
                    }

                    if (result == OmotenashiResultType.ERROR_DB_CORRUPTED) {
                        deleteDatabase();
                    }
                }
                return phrasebookId;
            }

            @Override
            protected void onPostExecute(ArrayList<Long> errCode) {

                if (listener != null) {
                    if (errCode != null && result == OmotenashiResultType.SUCCESS) {
                        listener.onSuccess();
                    } else {
                        listener.onFailure(result);
                    }
                }
            }
        }.execute();

    }

    /**
     * Deletes one shop row by its area, category and shop id, then removes the area, the category
     * and the shop's phrases only if nothing else refers to them.
     */
    public void deletePhrasebooksWhereShopIdDataAsync(
            final long areaId,
            final long categoryId,
            final long shopId,
            final PhrasebooksEventListener listener) {

        new AsyncTask<Void, Void, ArrayList<Long>>() {
            OmotenashiResultType result = OmotenashiResultType.SUCCESS;

            @Override
            protected ArrayList<Long> doInBackground(Void... params) {
                ArrayList<Long> phrasebookId = null;

                try {
                    try {
                        String dbPath = mDatabasePath.getAbsolutePath();
                        if (mDb == null || !mDb.isOpen()) {
                            mDb = SQLiteDatabase.openDatabase(dbPath, null, 0);
                        }

                        if (mOmotenashiPhraseBooksTransactionListener == null) {
                            mDb.beginTransaction();
                        } else {
                            mDb.beginTransactionWithListener(mOmotenashiPhraseBooksTransactionListener);
                        }

                        deleteShopInfo(areaId, categoryId, shopId);
                        mDb.setTransactionSuccessful();
                    } finally {
                        if (mDb != null) {
                            mDb.endTransaction();
                        }
                    }
                    phrasebookId = new ArrayList<>();
                    // This list is only a success marker; it holds the area id, not the shop id.
                    phrasebookId.add(areaId);
                } catch (Exception e) {
                    if (e instanceof SQLException) {
                        result = dispatchExceptionResultOnDelete((SQLException) e);
                    } else {
                        result = OmotenashiResultType.ERROR_OTHER;
                    }

                    if (result == OmotenashiResultType.ERROR_DB_CORRUPTED) {
                        deleteDatabase();
                    }
                }
                return phrasebookId;
            }

            @Override
            protected void onPostExecute(ArrayList<Long> errCode) {

                if (listener != null) {
                    if (errCode != null && result == OmotenashiResultType.SUCCESS) {
                        listener.onSuccess();
                    } else {
                        listener.onFailure(result);
                    }
                }
            }
        }.execute();
    }

    /**
     * True only after an openDatabase call that succeeded. deleteDatabase leaves the stored value
     * unchanged.
     */
    public boolean isCreated() {
        return mCreateResult == OmotenashiResultType.SUCCESS;
    }

    /**
     * Applies to every write transaction started after this call. Reads through query always begin
     * a plain transaction.
     */
    public void setTransactionListener(SQLiteTransactionListener listener) {
        mOmotenashiPhraseBooksTransactionListener = listener;
    }

    public void clearTransactionListener() {
        mOmotenashiPhraseBooksTransactionListener = null;
    }

    /**
     * Empty: openDatabase creates the tables through createOmotenashiTables, using if not exists.
     */
    @Override
    public void onCreate(SQLiteDatabase sqliteDatabase) {
    }

    /**
     * Every statement uses if not exists, so running this on an existing file only adds missing
     * tables and leaves existing tables and their columns as they are.
     */
    public void createOmotenashiTables(SQLiteDatabase sqliteDatabase) {
        sqliteDatabase.execSQL(createSqlOnCreateAreaTable());
        sqliteDatabase.execSQL(createSqlOnCreateCategoryTable());
        sqliteDatabase.execSQL(createSqlOnCreateShopTable());
        sqliteDatabase.execSQL(createSqlOnCreatePhraseTable());
        sqliteDatabase.execSQL(createSqlOnCreateShopInfo());
        sqliteDatabase.execSQL(createSqlOnCreateCouponInfo());
        sqliteDatabase.execSQL(createSqlOnCreateFavoritesShops());
        sqliteDatabase.execSQL(createSqlOnCreateFavoritesCoupons());
    }

    /**
     * Empty: after a version change the helper only records the new version, and the tables keep
     * their old columns.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqliteDatabase, int i, int j) {
    }

    /**
     * Opens mDb if needed, wraps insert in one transaction, and commits only if insert returns
     * normally. endTransaction in finally rolls back on any exception. The returned empty list
     * carries nothing, and the async caller ignores it.
     */
    private ArrayList<Long> insertPhrasebooksData(OmotenashiPhrasebookList phrasebookInfoArray) {
        String dbPath = mDatabasePath.getAbsolutePath();

        try {
            if (mDb == null || !mDb.isOpen()) {
                mDb = SQLiteDatabase.openDatabase(dbPath, null, 0);
            }

            if (mOmotenashiPhraseBooksTransactionListener == null) {
                mDb.beginTransaction();
            } else {
                mDb.beginTransactionWithListener(mOmotenashiPhraseBooksTransactionListener);
            }

            insert(phrasebookInfoArray);
            mDb.setTransactionSuccessful();
        } catch (SQLException e) {
            throw e;
        } finally {

            if (mDb != null) {
                mDb.endTransaction();
            }

        }

        return new ArrayList<>();
    }

    /**
     * Compiles the four insert-or-skip statements once and reuses them for every phrasebook. Every
     * position is rebound before each execute, so earlier values never carry over. The finally
     * block closes all four even when an insert throws.
     */
    private void insert(OmotenashiPhrasebookList phrasebookList) {
        SQLiteStatement stmtOmotenashiPhrase;
        SQLiteStatement stmtOmotenashiShop;
        SQLiteStatement stmtOmotenashiCategory;
        SQLiteStatement stmtOmotenashiArea;

        ArrayList<OmotenashiPhrasebookInfo> phrasebookInfoArray = phrasebookList.getPhrasebookInfoArray();
        String sqlOmotenashiShop = createSqlOnInsertShop();
        stmtOmotenashiShop = mDb.compileStatement(sqlOmotenashiShop);
        stmtOmotenashiPhrase = mDb.compileStatement(createSqlOnInsertPhrasebook());
        stmtOmotenashiCategory = mDb.compileStatement(createSqlOnInsertCategory());
        stmtOmotenashiArea = mDb.compileStatement(createSqlOnInsertArea());

        try {
            for (OmotenashiPhrasebookInfo phrasebookInfo : phrasebookInfoArray) {
                // The area, category and shop rows of a phrasebook are written before its phrases.
                insertCategoryAndAreaAndShop(phrasebookInfo, stmtOmotenashiArea, stmtOmotenashiCategory, stmtOmotenashiShop);
                insertPhrase(phrasebookInfo, stmtOmotenashiPhrase);
            }
        } finally {
            stmtOmotenashiShop.close();
            stmtOmotenashiPhrase.close();
            stmtOmotenashiCategory.close();
            stmtOmotenashiArea.close();
        }
    }

    /**
     * For each path of a phrasebook, inserts every area and category entry, remembers the last
     * area id and last category id seen, and then adds one shop row for that pair. Example: paths
     * [area 1, category 2] and [area 3, category 2] create shop rows (1, 2, shop) and (3, 2,
     * shop). A path lacking either type adds no shop row, and entry types other than area and
     * category are skipped.
     */
    private void insertCategoryAndAreaAndShop(OmotenashiPhrasebookInfo phrasebookInfo, SQLiteStatement stmtOmotenashiArea, SQLiteStatement stmtOmotenashiCategory, SQLiteStatement stmtOmotenashiShop) {
        for (OmotenashiPhrasebookPathList pathList : phrasebookInfo.getPaths()) {
            String categoryId = null;
            String areaId = null;

            for (OmotenashiPhrasebookPathInfo pathInfo : pathList.getPathInfo()) {
                // Reset for each entry, since each statement binds from position 1.
                int index = STMT_FIRST_INDEX;

                if (pathInfo.getType().equals("area")) {
                    areaId = pathInfo.getId();

                    // Long.valueOf throws NumberFormatException on a non-numeric id. The async
                    // caller reports it as ERROR_OTHER after the transaction rolls back.
                    stmtOmotenashiArea.bindLong(index++, Long.valueOf(areaId));
                    // Titles are bound in getLanguageEntryJson order, which must match the column
                    // order from getLanguageEntryName used to build the insert.
                    for (String entry : OmotenashiCommon.getLanguageEntryJson()) {
                        String title = pathInfo.getTitle(entry);

                        if (title != null) {
                            stmtOmotenashiArea.bindString(index++, title);
                        } else {
                            // bindString rejects null, so a missing translation is stored as an
                            // empty string.
                            stmtOmotenashiArea.bindString(index++,"");
                        }
                    }
                    // Final ? of the not-exists check: an area id that is already present turns
                    // the insert into a no-op.
                    stmtOmotenashiArea.bindLong(index, Long.valueOf(areaId));
                    stmtOmotenashiArea.executeInsert();
                } else if (pathInfo.getType().equals("category")) {
                    categoryId = pathInfo.getId();

                    stmtOmotenashiCategory.bindLong(index++, Long.valueOf(categoryId));
                    for (String entry : OmotenashiCommon.getLanguageEntryJson()) {
                        String title = pathInfo.getTitle(entry);

                        if (title != null) {
                            stmtOmotenashiCategory.bindString(index++, title);
                        } else {
                            stmtOmotenashiCategory.bindString(index++, "");
                        }
                    }
                    stmtOmotenashiCategory.bindLong(index, Long.valueOf(categoryId));
                    stmtOmotenashiCategory.executeInsert();
                }
            }
            if (areaId != null && categoryId != null) {
                int index = STMT_FIRST_INDEX;

                stmtOmotenashiShop.bindLong(index++, Long.valueOf(areaId));
                stmtOmotenashiShop.bindLong(index++, Long.valueOf(categoryId));
                stmtOmotenashiShop.bindLong(index++, Long.valueOf(phrasebookInfo.getId()));
                stmtOmotenashiShop.bindLong(index++, Long.valueOf(phrasebookInfo.getShopId()));
                for (String entry : OmotenashiCommon.getLanguageEntryJson()) {
                    String title = phrasebookInfo.getTitle(entry);

                    if (title != null) {
                        stmtOmotenashiShop.bindString(index++, title);
                    } else {
                        stmtOmotenashiShop.bindString(index++,"");
                    }
                }
                // Three time values from the phrasebook, stored as last_update, expire_time and
                // download_time.
                stmtOmotenashiShop.bindLong(index++, phrasebookInfo.getUpdatedAtUTC());
                stmtOmotenashiShop.bindLong(index++, phrasebookInfo.getValidUntilUTC());
                stmtOmotenashiShop.bindLong(index++, phrasebookInfo.getDownloadTime());
                // These three values feed the not-exists guard, so repeating the same path keeps
                // the first row and its sort_id untouched.
                stmtOmotenashiShop.bindLong(index++, Long.valueOf(areaId));
                stmtOmotenashiShop.bindLong(index++, Long.valueOf(categoryId));
                stmtOmotenashiShop.bindLong(index, Long.valueOf(phrasebookInfo.getShopId()));

                stmtOmotenashiShop.executeInsert();
            }
        }
    }

    /**
     * Inserts each phrase of the phrasebook. Phrase ids already stored for the same shop are
     * skipped by the guard.
     */
    private void insertPhrase(OmotenashiPhrasebookInfo phrasebookInfo, SQLiteStatement stmtOmotenashiPhrase) {
        ArrayList<OmotenashiPhrasebookPhraseInfo> phraseInfoArray = phrasebookInfo.getPhrases();
        long phrasebookId = Long.valueOf(phrasebookInfo.getId());
        long shopId = Long.valueOf(phrasebookInfo.getShopId());

        for (OmotenashiPhrasebookPhraseInfo phraseInfo : phraseInfoArray) {
            int index = 1;

            stmtOmotenashiPhrase.bindLong(index++, Long.valueOf(phraseInfo.getId()));
            stmtOmotenashiPhrase.bindLong(index++, phrasebookId);
            stmtOmotenashiPhrase.bindLong(index++, shopId);
            for (String entry : OmotenashiCommon.getLanguageEntryJson()) {
                String title = phraseInfo.getText(entry);

                if (title != null) {
                    stmtOmotenashiPhrase.bindString(index++, title);
                } else {
                    stmtOmotenashiPhrase.bindString(index++, "");
                }
            }
            stmtOmotenashiPhrase.bindLong(index++, Long.valueOf(phraseInfo.getId()));
            stmtOmotenashiPhrase.bindLong(index, shopId);

            stmtOmotenashiPhrase.executeInsert();
        }
    }

    /**
     * Reads the area's shop and category ids before deleting shop rows, because afterwards those
     * queries would find nothing. It then deletes the area and all its shop rows. Finally it
     * removes each category, and each shop's phrases, only if no shop row in another area still
     * refers to them. The orphan checks must come after the shop delete so they see the new state.
     */
    private void deleteAreaInfo(long areaId) {
        long id;
        Cursor cursor;
        ArrayList<Long> shopId;
        ArrayList<Long> categoryId;

        cursor = mDb.rawQuery(createSqlOnSelectShopIdFromShopWhereAreaId(areaId), null);
        shopId = new ArrayList<>();

        while (cursor.moveToNext()) {
            // Column 0 is the only column of the distinct select.
            id = cursor.getLong(0);
            shopId.add(id);
        }
        cursor.close();

        cursor = mDb.rawQuery(createSqlOnSelectCategoryIdFromShopWhereAreaId(areaId), null);
        categoryId = new ArrayList<>();

        while (cursor.moveToNext()) {
            id = cursor.getLong(0);
            categoryId.add(id);
        }
        cursor.close();

        SQLiteStatement stmtOmotenashiArea;
        String sqlOmotenashiArea = createSqlOnDeleteAreaInfo();
        stmtOmotenashiArea = mDb.compileStatement(sqlOmotenashiArea);
        try {
            stmtOmotenashiArea.bindLong(1, areaId);
            stmtOmotenashiArea.executeUpdateDelete();
        } finally {
            stmtOmotenashiArea.close();
        }

        SQLiteStatement stmtOmotenashiShop;
        String sqlOmotenashiShop = createSqlOnDeleteShopInfoWhereAreaId();
        stmtOmotenashiShop = mDb.compileStatement(sqlOmotenashiShop);
        try {
            stmtOmotenashiShop.bindLong(1, areaId);
            stmtOmotenashiShop.executeUpdateDelete();
        } finally {
            stmtOmotenashiShop.close();
        }

        SQLiteStatement stmtOmotenashiCategory;
        String sqlOmotenashiCategory = createSqlOnDeleteCategoryInfoNoExists();
        stmtOmotenashiCategory = mDb.compileStatement(sqlOmotenashiCategory);
        try {
            for (long categoryIdNum : categoryId) {

                // Both ? take the category id: one for the not-exists test, one for the row to
                // delete.
                stmtOmotenashiCategory.bindLong(1, categoryIdNum);
                stmtOmotenashiCategory.bindLong(2, categoryIdNum);

                stmtOmotenashiCategory.executeUpdateDelete();
            }
        } finally {
            stmtOmotenashiCategory.close();
        }

        SQLiteStatement stmtOmotenashiPhrase;
        String sqlOmotenashiPhrase = createSqlOnDeletePhraseInfoNoExists();
        stmtOmotenashiPhrase = mDb.compileStatement(sqlOmotenashiPhrase);
        try {
            for (long shopIdNum : shopId) {

                stmtOmotenashiPhrase.bindLong(1, shopIdNum);
                stmtOmotenashiPhrase.bindLong(2, shopIdNum);

                stmtOmotenashiPhrase.executeUpdateDelete();
            }
        } finally {
            stmtOmotenashiPhrase.close();
        }
    }

    /**
     * Example: shop 5 is stored under (area 1, category 2) and (area 3, category 2). Deleting the
     * first row keeps category 2 and the phrases of shop 5, because (3, 2, 5) remains, and removes
     * area 1 only if no other shop uses it.
     */
    private void deleteShopInfo(long areaId, long categoryId, long shopId) {
        SQLiteStatement stmtOmotenashiShop;
        String sqlOmotenashiShop = createSqlOnDeleteShopInfoWhereShopId();
        stmtOmotenashiShop = mDb.compileStatement(sqlOmotenashiShop);
        try {
            stmtOmotenashiShop.bindLong(1, areaId);
            stmtOmotenashiShop.bindLong(2, categoryId);
            stmtOmotenashiShop.bindLong(3, shopId);
            stmtOmotenashiShop.executeUpdateDelete();
        } finally {
            stmtOmotenashiShop.close();
        }

        SQLiteStatement stmtOmotenashiArea;
        String sqlOmotenashiArea = createSqlOnDeleteAreaInfoNoExists();
        stmtOmotenashiArea = mDb.compileStatement(sqlOmotenashiArea);
        try {
            stmtOmotenashiArea.bindLong(1, areaId);
            stmtOmotenashiArea.bindLong(2, areaId);
            stmtOmotenashiArea.executeUpdateDelete();
        } finally {
            stmtOmotenashiArea.close();
        }

        SQLiteStatement stmtOmotenashiCategory;
        String sqlOmotenshiCategory = createSqlOnDeleteCategoryInfoNoExists();
        stmtOmotenashiCategory = mDb.compileStatement(sqlOmotenshiCategory);
        try {
            stmtOmotenashiCategory.bindLong(1, categoryId);
            stmtOmotenashiCategory.bindLong(2, categoryId);
            stmtOmotenashiCategory.executeUpdateDelete();
        } finally {
            stmtOmotenashiCategory.close();
        }

        SQLiteStatement stmtOmotenashiPhrase;
        String sqlOmotenshiPhrase = createSqlOnDeletePhraseInfoNoExists();
        stmtOmotenashiPhrase = mDb.compileStatement(sqlOmotenshiPhrase);
        try {
            stmtOmotenashiPhrase.bindLong(1, shopId);
            stmtOmotenashiPhrase.bindLong(2, shopId);
            stmtOmotenashiPhrase.executeUpdateDelete();
        } finally {
            stmtOmotenashiPhrase.close();
        }
    }

    /**
     * Rethrows e inside its own try so the ordered catch clauses pick the most specific subclass.
     * The final SQLException clause always matches, so errorCode is set on every path. Only this
     * variant maps SQLiteFullException, to ERROR_DB_SIZE_FULL.
     */
    private OmotenashiResultType dispatchExceptionResultOnInsert(SQLException e) {
        OmotenashiResultType errorCode;
        try {
            throw e;
        } catch (SQLiteDatabaseCorruptException dbe) {
            errorCode = OmotenashiResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteDiskIOException dioe) {
            errorCode = OmotenashiResultType.ERROR_DISK_FULL;
        } catch (SQLiteFullException fe) {
            errorCode = OmotenashiResultType.ERROR_DB_SIZE_FULL;
        } catch (SQLiteOutOfMemoryException oome) {
            errorCode = OmotenashiResultType.ERROR_MEMORY_FULL;
        } catch (SQLException se) {
            errorCode = OmotenashiResultType.ERROR_OTHER;
        }

        return errorCode;
    }

    /**
     * Same mapping as the insert variant but without the SQLiteFullException case, so a full
     * database during a delete reports ERROR_OTHER.
     */
    private OmotenashiResultType dispatchExceptionResultOnDelete(SQLException e) {
        OmotenashiResultType errorCode;
        try {
            throw e;
        } catch (SQLiteDatabaseCorruptException dbe) {
            errorCode = OmotenashiResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteDiskIOException dioe) {
            errorCode = OmotenashiResultType.ERROR_DISK_FULL;
        } catch (SQLiteOutOfMemoryException oome) {
            errorCode = OmotenashiResultType.ERROR_MEMORY_FULL;
        } catch (SQLException se) {
            errorCode = OmotenashiResultType.ERROR_OTHER;
        }

        return errorCode;
    }

    /**
     * Closes the HistoriesController instance for this context, the helper's own handle and mDb,
     * then removes the file through Context.deleteDatabase. mCreateResult keeps its value. Later
     * direct opens need the file, so openDatabase has to run again before further use.
     */
    private void deleteDatabase() {
        HistoriesController.getInstance(mContext).close();
        close();
        if (mDb != null && mDb.isOpen()) {
            mDb.close();
        }
        mContext.deleteDatabase(DATABASE_NAME);
    }

    /**
     * Pairs a cursor with a status. The caller must check the status before using the cursor and
     * must close the cursor when done.
     */
    public class Result {
        Cursor mCursor;
        OmotenashiResultType mResult;

        Result(Cursor cursor, OmotenashiResultType result) {
            mCursor = cursor;
            mResult = result;
        }

        public Cursor getCursor() {
            return mCursor;
        }

        public OmotenashiResultType getResultType() {
            return mResult;
        }
    }

    /**
     * Joins each stored shop_info row with its favorites_shops entry on shop_id.
     */
    public Result getFavoriteShopList() {

        String sqlData = createSqlOnGetFavoriteShopInfo();
        OmotenashiResultType result = OmotenashiResultType.SUCCESS;
        Cursor cursor = null;

        try {
            cursor = query(sqlData);
        } catch (SQLiteDatabaseCorruptException e) {
            result = OmotenashiResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteDiskIOException e) {
            result = OmotenashiResultType.ERROR_DISK_FULL;
        } catch (SQLiteOutOfMemoryException e) {
            result = OmotenashiResultType.ERROR_MEMORY_FULL;
        } catch (SQLException e) {
            result = OmotenashiResultType.ERROR_OTHER;
        }

        if (result == OmotenashiResultType.ERROR_DB_CORRUPTED) {
            deleteDatabase();
        }
        return new Result(cursor, result);
    }

    public Result getFavoriteCouponList() {

        String sqlData = createSqlONGetFavoriteCouponInfo();
        OmotenashiResultType result = OmotenashiResultType.SUCCESS;
        Cursor cursor = null;

        try {
            cursor = query(sqlData);
        } catch (SQLiteDatabaseCorruptException e) {
            result = OmotenashiResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteDiskIOException e) {
            result = OmotenashiResultType.ERROR_DISK_FULL;
        } catch (SQLiteOutOfMemoryException e) {
            result = OmotenashiResultType.ERROR_MEMORY_FULL;
        } catch (SQLException e) {
            result = OmotenashiResultType.ERROR_OTHER;
        }

        if (result == OmotenashiResultType.ERROR_DB_CORRUPTED) {
            deleteDatabase();
        }
        return new Result(cursor, result);
    }

    public void setFavoritesActionListener(PhrasebooksActionListener listener) {
        mPhrasebooksActionListener = listener;
    }

    /**
     * Reads shop_info alone; favorites_shops is not joined here.
     */
    public Result getFavoriteShopIdsList(LanguageEnum langCode) {

        String sqlData = createSqlOnGetFavoriteShopIdsList(langCode);
        OmotenashiResultType result = OmotenashiResultType.SUCCESS;
        Cursor cursor = null;

        try {
            cursor = query(sqlData);
        } catch (SQLiteDatabaseCorruptException e) {
            result = OmotenashiResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteDiskIOException e) {
            result = OmotenashiResultType.ERROR_DISK_FULL;
        } catch (SQLiteOutOfMemoryException e) {
            result = OmotenashiResultType.ERROR_MEMORY_FULL;
        } catch (SQLException e) {
            result = OmotenashiResultType.ERROR_OTHER;
        }

        if (result == OmotenashiResultType.ERROR_DB_CORRUPTED) {
            deleteDatabase();
        }

        return new Result(cursor, result);
    }

    public Result getFavoriteShopInfo(String shopId) {

        String sqlData = createSqlOnGetFavoriteShopInfo(shopId);
        OmotenashiResultType result = OmotenashiResultType.SUCCESS;
        Cursor cursor = null;

        try {
            cursor = query(sqlData, new String[]{shopId});
        } catch (SQLiteDatabaseCorruptException e) {
            result = OmotenashiResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteDiskIOException e) {
            result = OmotenashiResultType.ERROR_DISK_FULL;
        } catch (SQLiteOutOfMemoryException e) {
            result = OmotenashiResultType.ERROR_MEMORY_FULL;
        } catch (SQLException e) {
            result = OmotenashiResultType.ERROR_OTHER;
        }

        if (result == OmotenashiResultType.ERROR_DB_CORRUPTED) {
            deleteDatabase();
        }
        return new Result(cursor, result);
    }

    /**
     * One ? per shop id; an empty list runs in () and returns no rows.
     */
    public Result getFavoriteShopMasterId(ArrayList<String> shopIds) {

        String sqlData = createSqlOnFindFavoriteShopMasterId(shopIds);
        OmotenashiResultType result = OmotenashiResultType.SUCCESS;
        Cursor cursor = null;

        try {
            cursor = query(sqlData, shopIds.toArray(new String[0]));
        } catch (SQLiteDatabaseCorruptException e) {
            result = OmotenashiResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteDiskIOException e) {
            result = OmotenashiResultType.ERROR_DISK_FULL;
        } catch (SQLiteOutOfMemoryException e) {
            result = OmotenashiResultType.ERROR_MEMORY_FULL;
        } catch (SQLException e) {
            result = OmotenashiResultType.ERROR_OTHER;
        }

        if (result == OmotenashiResultType.ERROR_DB_CORRUPTED) {
            deleteDatabase();
        }
        return new Result(cursor, result);
    }

    public Result getShopInfoMasterId(ArrayList<String> shopIds) {

        String sqlData = createSqlOnFindShopInfoMasterId(shopIds);
        OmotenashiResultType result = OmotenashiResultType.SUCCESS;
        Cursor cursor = null;

        try {
            cursor = query(sqlData, shopIds.toArray(new String[0]));
        } catch (SQLiteDatabaseCorruptException e) {
            result = OmotenashiResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteDiskIOException e) {
            result = OmotenashiResultType.ERROR_DISK_FULL;
        } catch (SQLiteOutOfMemoryException e) {
            result = OmotenashiResultType.ERROR_MEMORY_FULL;
        } catch (SQLException e) {
            result = OmotenashiResultType.ERROR_OTHER;
        }

        if (result == OmotenashiResultType.ERROR_DB_CORRUPTED) {
            deleteDatabase();
        }
        return new Result(cursor, result);
    }

    public Result getFavoriteShopInfoCount() {

        String sqlData = createSqlOnGetFavoriteShopInfoCount();
        OmotenashiResultType result = OmotenashiResultType.SUCCESS;
        Cursor cursor = null;

        try {
            cursor = query(sqlData);
        } catch (SQLiteDatabaseCorruptException e) {
            result = OmotenashiResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteDiskIOException e) {
            result = OmotenashiResultType.ERROR_DISK_FULL;
        } catch (SQLiteOutOfMemoryException e) {
            result = OmotenashiResultType.ERROR_MEMORY_FULL;
        } catch (SQLException e) {
            result = OmotenashiResultType.ERROR_OTHER;
        }

        if (result == OmotenashiResultType.ERROR_DB_CORRUPTED) {
            deleteDatabase();
        }
        return new Result(cursor, result);
    }

    /**
     * pairArgs interleaves the two lists to match the pair terms built by
     * createSqlOnFindFavoriteCouponMasterId.
     */
    public Result getFavoriteCouponMasterId(ArrayList<String>shopIds , ArrayList<String>couponIds) {

        String sqlData = createSqlOnFindFavoriteCouponMasterId(shopIds , couponIds);
        OmotenashiResultType result = OmotenashiResultType.SUCCESS;
        Cursor cursor = null;

        try {
            cursor = query(sqlData, pairArgs(shopIds, couponIds));
        } catch (SQLiteDatabaseCorruptException e) {
            result = OmotenashiResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteDiskIOException e) {
            result = OmotenashiResultType.ERROR_DISK_FULL;
        } catch (SQLiteOutOfMemoryException e) {
            result = OmotenashiResultType.ERROR_MEMORY_FULL;
        } catch (SQLException e) {
            result = OmotenashiResultType.ERROR_OTHER;
        }

        if (result == OmotenashiResultType.ERROR_DB_CORRUPTED) {
            deleteDatabase();
        }
        return new Result(cursor, result);
    }

    public Result getCouponInfoMasterId(ArrayList<String>shopIds , ArrayList<String>couponIds) {

        String sqlData = createSqlOnFindCouponInfoMasterId(shopIds , couponIds);
        OmotenashiResultType result = OmotenashiResultType.SUCCESS;
        Cursor cursor = null;

        try {
            cursor = query(sqlData, pairArgs(shopIds, couponIds));
        } catch (SQLiteDatabaseCorruptException e) {
            result = OmotenashiResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteDiskIOException e) {
            result = OmotenashiResultType.ERROR_DISK_FULL;
        } catch (SQLiteOutOfMemoryException e) {
            result = OmotenashiResultType.ERROR_MEMORY_FULL;
        } catch (SQLException e) {
            result = OmotenashiResultType.ERROR_OTHER;
        }

        if (result == OmotenashiResultType.ERROR_DB_CORRUPTED) {
            deleteDatabase();
        }
        return new Result(cursor, result);
    }

    /**
     * Writes every shop in the list through insertUpdate, each in its own transaction, so a
     * failure midway keeps the shops already written. An empty list yields an empty id list, which
     * is reported as ERROR_OTHER. In the success list, a shop that needed no insert or was removed
     * gives 0, and an update gives a row count.
     */
    public void insertFavoriteShopsDataAsync(
            final OmotenashiShopList shopList,
            final FavoritesShopEventListener listener) {

        new AsyncTask<Void, Void, ArrayList<Long>>() {
            OmotenashiResultType result = OmotenashiResultType.SUCCESS;

            @Override
            protected ArrayList<Long> doInBackground(Void... params) {
                ArrayList<Long> favoriteShopId = null;
                try {
                    favoriteShopId = insertFavoritesShopData(shopList);
                    if (favoriteShopId.size() == 0) {
                        result = OmotenashiResultType.ERROR_OTHER;
                    }
                } catch (Exception e) {
                    if (e instanceof SQLException) {
                        result = dispatchExceptionResultOnInsert((SQLException) e);
                    } else {
                        result = OmotenashiResultType.ERROR_OTHER;
                    }
                    if (result == OmotenashiResultType.ERROR_DB_CORRUPTED) {
                        deleteDatabase();
                    }
                }
                return favoriteShopId;
            }

            @Override
            protected void onPostExecute(ArrayList<Long> shopId) {
                if (listener != null) {
                    if (shopId != null && result == OmotenashiResultType.SUCCESS) {
                        listener.onSuccess(shopId);
                    } else {
                        listener.onFailure(FavoriteAccessKind.SHOP_INSERT, result);
                    }
                }
            }
        }.execute();
    }

    /**
     * The id is bound as shop_info.master_id; this task does not touch favorites_shops.
     */
    public void deleteFavoriteShopDataAsync(
            final long shopId,
            final FavoritesShopEventListener listener) {

        new AsyncTask<Void, Void, ArrayList<Long>>() {
            OmotenashiResultType result = OmotenashiResultType.SUCCESS;

            @Override
            protected ArrayList<Long> doInBackground(Void... params) {
                ArrayList<Long> phrasebookId;
                try {
                    delete(createSqlOnDeleteShopInfo(), shopId);
                    phrasebookId = new ArrayList<>();
                    phrasebookId.add(shopId);
                } catch (Exception e) {
                    if (e instanceof SQLException) {
                        result = dispatchExceptionResultOnDelete((SQLException) e);
                    } else {
                        result = OmotenashiResultType.ERROR_OTHER;
                    }
                    if (result == OmotenashiResultType.ERROR_DB_CORRUPTED) {
                        deleteDatabase();
                    }

                    phrasebookId = null;
                }
                return phrasebookId;
            }

            @Override
            protected void onPostExecute(ArrayList<Long> shopIdarray) {
                if (listener != null) {
                    if (shopIdarray != null && result == OmotenashiResultType.SUCCESS) {
                        listener.onSuccess(shopIdarray);
                    } else {
                        listener.onFailure(FavoriteAccessKind.SHOP_DELETE, result);
                    }
                }
            }
        }.execute();
    }

    /**
     * Deletes both lists in one transaction: shopId holds favorites_shops master ids and
     * shopInfoId holds shop_info master ids. On success the listener gets a copy of shopId.
     */
    public void deleteFavoriteShopsListAsync(
            final List<Long> shopId,
            final List<Long> shopInfoId,
            final FavoritesShopEventListener listener) {

        new AsyncTask<Void, Void, ArrayList<Long>>() {
            OmotenashiResultType result = OmotenashiResultType.SUCCESS;

            @Override
            protected ArrayList<Long> doInBackground(Void... params) {
                ArrayList<Long> phrasebookId;
                try {
                    deleteFavoritesShopList(shopId, shopInfoId);
                    phrasebookId = new ArrayList<>(shopId);
                } catch (Exception e) {
                    if (e instanceof SQLException) {
                        result = dispatchExceptionResultOnDelete((SQLException) e);
                    } else {
                        result = OmotenashiResultType.ERROR_OTHER;
                    }
                    if (result == OmotenashiResultType.ERROR_DB_CORRUPTED) {
                        deleteDatabase();
                    }

                    phrasebookId = null;
                }
                return phrasebookId;
            }

            @Override
            protected void onPostExecute(ArrayList<Long> shopIdarray) {
                if (listener != null) {
                    if (shopIdarray != null && result == OmotenashiResultType.SUCCESS) {
                        listener.onSuccess(shopIdarray);
                    } else {
                        listener.onFailure(FavoriteAccessKind.SHOP_DELETE, result);
                    }
                }
            }
        }.execute();
    }

    /**
     * Tells a failure listener which favorite operation failed.
     */
    public enum FavoriteAccessKind {
        SHOP_INSERT,
        SHOP_DELETE,
        COUPON_INSERT,
        COUPON_DELETE,
    }

    /**
     * The map key is the shop id string. Each result of insertUpdate is appended in iteration
     * order.
     */
    private ArrayList<Long> insertFavoritesShopData(OmotenashiShopList shopList) {
        ArrayList<Long> favoriteShopId = new ArrayList<>();
        Iterator<Map.Entry<String, OmotenashiShopInfo>> shopInfoIte = shopList.getShopInfoEntryIterator();

        while (shopInfoIte.hasNext()) {
            Map.Entry<String, OmotenashiShopInfo> shopInfoSet = shopInfoIte.next();
            favoriteShopId.add(insertUpdate(shopInfoSet.getKey(), shopInfoSet.getValue()));
        }

        return favoriteShopId;
    }

    /**
     * Both statements are sized from favoritesShopId, so shopInfoId needs the same length. An
     * empty first list skips everything, including shopInfoId.
     */
    private void deleteFavoritesShopList(List<Long> favoritesShopId, List<Long> shopInfoId) {
        if (!favoritesShopId.isEmpty()) {
            delete(createSqlOnDeleteFavoriteShopsList(favoritesShopId.size()), favoritesShopId, createSqlOnDeleteShopsList(favoritesShopId.size()), shopInfoId);
        }
    }

    /**
     * Looks up the shop's favorites_shops and shop_info rows, then applies one of four cases in
     * one transaction. Starred and already favorite updates shop_info. Unstarred and favorite
     * deletes both rows. Starred and new inserts both rows. Unstarred and new does nothing.
     * Returns the new shop_info row id after an insert, the number of updated rows after an
     * update, and 0 otherwise.
     */
    private long insertUpdate(String shopId, OmotenashiShopInfo shopInfo) {
        String dbPath = mDatabasePath.getAbsolutePath();
        Cursor cursorFavoriteShop = null;
        Cursor cursorShopInfo = null;

        String sqlFavoriteShop = createSqlOnFindFavoriteShopInfo(shopId);
        String sqlShopInfo = createSqlOnFindShopInfo(shopId);

        long favoritesId = 0;
        long shopInfoId = -1;
        boolean isFavorite = false;

        // shop_info is read only when a favorite exists. shopInfoId stays −1 when no row is found.
        try {
            cursorFavoriteShop = query(sqlFavoriteShop, new String[]{shopId});
            if (cursorFavoriteShop.moveToNext()) {
                favoritesId = cursorFavoriteShop.getLong(cursorFavoriteShop.getColumnIndexOrThrow("master_id"));
                isFavorite = true;

                cursorShopInfo = query(sqlShopInfo, new String[]{shopId});
                if (cursorShopInfo.moveToNext()) {
                    shopInfoId = cursorShopInfo.getLong(cursorShopInfo.getColumnIndexOrThrow("master_id"));
                }
            }
        } finally {
            if (cursorFavoriteShop != null) {
                cursorFavoriteShop.close();
            }
            if (cursorShopInfo != null) {
                cursorShopInfo.close();
            }
        }
        long resultId = 0;

        // query above opens mDb when needed; the check is repeated before the write transaction.
        if (mDb == null || !mDb.isOpen()) {
            mDb = SQLiteDatabase.openDatabase(dbPath, null, 0);
        }

        try {
            if (mOmotenashiPhraseBooksTransactionListener == null) {
                mDb.beginTransaction();
            } else {
                mDb.beginTransactionWithListener(mOmotenashiPhraseBooksTransactionListener);
            }

            if (isFavorite) {
                if (shopInfo.isStarred()) {
                    SQLiteStatement stmtFavoritesShopsUpdate;
                    String sqlFavoritesShopsUpdate = createSqlOnUpdateFavoriteShopsList();
                    stmtFavoritesShopsUpdate = mDb.compileStatement(sqlFavoritesShopsUpdate);
                    try {
                        setShopInfoSQLiteStatement(stmtFavoritesShopsUpdate, shopId, shopInfo);
                        // Bound after the 28 shared positions as the where master_id. If no
                        // shop_info row was found, −1 is bound and the update changes 0 rows.
                        stmtFavoritesShopsUpdate.bindLong(SHOP_INFO_SHOP_IMAGE_ELEMENT + 1, shopInfoId);
                        resultId = stmtFavoritesShopsUpdate.executeUpdateDelete();
                    } finally {
                        stmtFavoritesShopsUpdate.close();
                    }
                } else {
                    SQLiteStatement stmtFavoritesShopsDelte;
                    String sqlFavoritesShopsDelte = createSqlOnDeleteFavoriteShop();
                    stmtFavoritesShopsDelte = mDb.compileStatement(sqlFavoritesShopsDelte);
                    try {
                        stmtFavoritesShopsDelte.bindLong(1, favoritesId);
                        stmtFavoritesShopsDelte.executeUpdateDelete();
                    } finally {
                        stmtFavoritesShopsDelte.close();
                    }

                    // Skips the shop_info delete when the lookup found no row.
                    if (shopInfoId != -1) {
                        SQLiteStatement stmtShopInfoDelete;
                        String sqlShopInfoDelete = createSqlOnDeleteShopInfo();
                        stmtShopInfoDelete = mDb.compileStatement(sqlShopInfoDelete);
                        try {
                            stmtShopInfoDelete.bindLong(1, shopInfoId);
                            stmtShopInfoDelete.executeUpdateDelete();
                        } finally {
                            stmtShopInfoDelete.close();
                        }
                    }
                }
            } else {
                if (shopInfo.isStarred()) {
                    SQLiteStatement stmtFavoritesShopsInsert;
                    String sqlFavoritesShopsInsert = createSqlOnInsertFavoriteShop();
                    stmtFavoritesShopsInsert = mDb.compileStatement(sqlFavoritesShopsInsert);
                    try {
                        // Integer.valueOf limits this id to int range. A larger value throws
                        // NumberFormatException, which the async caller maps to ERROR_OTHER.
                        stmtFavoritesShopsInsert.bindLong(1, Integer.valueOf(shopId));
                        stmtFavoritesShopsInsert.executeInsert();
                    } finally {
                        stmtFavoritesShopsInsert.close();
                    }

                    // Inserted after the favorites row in the same transaction, so both rows exist
                    // or neither does.
                    SQLiteStatement stmtShopInfoInsert;
                    String sqlShopInfoInsert = createSqlOnInsertShopInfo();
                    stmtShopInfoInsert = mDb.compileStatement(sqlShopInfoInsert);
                    try {
                        setShopInfoSQLiteStatement(stmtShopInfoInsert, shopId, shopInfo);
                        // executeInsert returns the new row id, which is the autoincrement
                        // master_id.
                        resultId = stmtShopInfoInsert.executeInsert();
                    } finally {
                        stmtShopInfoInsert.close();
                    }
                }
            }

            mDb.setTransactionSuccessful();

        } catch (SQLException e) {
            throw e;
        } finally {
            // Rolls back on any exception, including parse errors from the id conversions.
            mDb.endTransaction();
        }


        return resultId;
    }

    /**
     * Binds shop_id, all language titles and summaries at their fixed positions, then the url and
     * image fields. A freshly compiled statement leaves unbound positions NULL, so a null url or
     * header stores NULL on both insert and update. The image is bound only together with its
     * header, and bindBlob rejects a null image at that point.
     */
    private void setShopInfoSQLiteStatement(SQLiteStatement stmt, String shopId, OmotenashiShopInfo shopInfo) {
        int index = SHOP_INFO_SHOP_ID_ELEMENT;
        stmt.bindLong(index, Long.valueOf(shopId));

        index = SHOP_INFO_SHOP_TITLE_START_ELEMENT;
        Iterator<Map.Entry<String, String>> titleIte = shopInfo.getShopTitleEntryIterator();
        setMultiLanguageSQLiteStatement(stmt, titleIte, index);

        index = SHOP_INFO_SHOP_SUMMARY_START_ELEMENT;
        Iterator<Map.Entry<String, String>> summaryIte = shopInfo.getShopSummaryEntryIterator();
        setMultiLanguageSQLiteStatement(stmt, summaryIte, index);

        index = SHOP_INFO_SHOP_URL_ELEMENT;
        String shopUrl = shopInfo.getShopUrl();
        if (shopUrl != null) {
            stmt.bindString(index, shopUrl);
        }

        index = SHOP_INFO_SHOP_IMAGE_HEADER_ELEMENT;
        String shopImageHeader = shopInfo.getShopImageHeader();
        if (shopImageHeader != null) {
            stmt.bindString(index, shopImageHeader);
            index = SHOP_INFO_SHOP_IMAGE_ELEMENT;
            stmt.bindBlob(index, shopInfo.getShopImage());
        }
    }

    /**
     * Coupon version: the shop titles come from the shop-level map shared by all coupons of that
     * shop, followed by the coupon id and the coupon titles. The same NULL rules apply to url,
     * header and image.
     */
    private void setCouponInfoSQLiteStatement(SQLiteStatement stmt, String shopId, String couponId, Map<String, String> shopTitleMap, OmotenashiCouponInfo couponInfo) {
        int element = COUPON_INFO_SHOP_ID_ELEMENT;
        stmt.bindLong(element, Long.valueOf(shopId));

        element = COUPON_INFO_SHOP_TITLE_START_ELEMENT;
        Iterator<Map.Entry<String, String>> titleIte = shopTitleMap.entrySet().iterator();
        setMultiLanguageSQLiteStatement(stmt, titleIte, element);

        element = COUPON_INFO_COUPON_ID_ELEMENT;
        stmt.bindLong(element, Long.valueOf(couponId));

        element = COUPON_INFO_COUPON_TITLE_START_ELEMENT;
        titleIte = couponInfo.getCouponTitleEntryIterator();
        setMultiLanguageSQLiteStatement(stmt, titleIte, element);

        element = COUPON_INFO_URL_ELEMENT;
        String couponUrl = couponInfo.getCouponUrl();
        if (couponUrl != null) {
            stmt.bindString(element, couponUrl);
        }

        element = COUPON_INFO_IMAGE_HEADER_ELEMENT;
        String couponImageHeader = couponInfo.getCouponImageHeader();
        if (couponImageHeader != null) {
            stmt.bindString(element, couponImageHeader);
            element = COUPON_INFO_IMAGE_ELEMENT;
            stmt.bindBlob(element, couponInfo.getCouponImage());
        }
    }

    // Binds each language value at its position in the JSON language list, offset by the start element
    private void setMultiLanguageSQLiteStatement(SQLiteStatement stmt, Iterator<Map.Entry<String, String>> titleIte, int element) {
        while (titleIte.hasNext()) {
            Map.Entry<String, String> entrySet = titleIte.next();
            String lang = entrySet.getKey();
            String title = entrySet.getValue();
            // Example: a key at position 3 of the JSON language list, with element 2, binds
            // position 5. A key absent from that list gives indexOf −1 and binds at element − 1.
            int index = Arrays.asList(OmotenashiCommon.getLanguageEntryJson()).indexOf(lang);
            stmt.bindString(element + index, title);
        }
    }

    public void setFavoritesActionListener(FavoritesCouponActionListener listener) {
        mFavoritesCouponActionListener = listener;
    }

    public Result getFavoriteCouponIdsList(LanguageEnum langCode) {
        String sqlData = createSqlOnGetFavoriteCouponIdsList(langCode);
        OmotenashiResultType result = OmotenashiResultType.SUCCESS;
        Cursor cursor = null;

        try {
            cursor = query(sqlData);
        } catch (SQLiteDatabaseCorruptException e) {
            result = OmotenashiResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteDiskIOException e) {
            result = OmotenashiResultType.ERROR_DISK_FULL;
        } catch (SQLiteOutOfMemoryException e) {
            result = OmotenashiResultType.ERROR_MEMORY_FULL;
        } catch (SQLException e) {
            result = OmotenashiResultType.ERROR_OTHER;
        }

        if (result == OmotenashiResultType.ERROR_DB_CORRUPTED) {
            deleteDatabase();
        }
        return new Result(cursor, result);
    }

    public Result getFavoriteCouponInfoCount() {
        String sqlData = createSqlOnGetFavoriteCouponInfoCount();
        OmotenashiResultType result = OmotenashiResultType.SUCCESS;
        Cursor cursor = null;

        try {
            cursor = query(sqlData);
        } catch (SQLiteDatabaseCorruptException e) {
            result = OmotenashiResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteDiskIOException e) {
            result = OmotenashiResultType.ERROR_DISK_FULL;
        } catch (SQLiteOutOfMemoryException e) {
            result = OmotenashiResultType.ERROR_MEMORY_FULL;
        } catch (SQLException e) {
            result = OmotenashiResultType.ERROR_OTHER;
        }

        if (result == OmotenashiResultType.ERROR_DB_CORRUPTED) {
            deleteDatabase();
        }
        return new Result(cursor, result);
    }

    public Result getAreaIdAndCategryIdFromShopId(String shopId){
        OmotenashiResultType result = OmotenashiResultType.SUCCESS;

        String sqlData = createSqlOnGetAreaIdAndCategoryIdFromShopId(shopId);
        Cursor cursor = null;

        try {
            cursor = query(sqlData, new String[]{shopId});
        } catch (SQLiteDatabaseCorruptException e) {
            result = OmotenashiResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteDiskIOException e) {
            result = OmotenashiResultType.ERROR_DISK_FULL;
        } catch (SQLiteOutOfMemoryException e) {
            result = OmotenashiResultType.ERROR_MEMORY_FULL;
        } catch (SQLException e) {
            result = OmotenashiResultType.ERROR_OTHER;
        }

        if (result == OmotenashiResultType.ERROR_DB_CORRUPTED) {
            deleteDatabase();
        }
        return new Result(cursor, result);
    }

    public Result getAreaIdAndCategryIdFromPhrasebookId(String phrasebookId) {
        OmotenashiResultType result = OmotenashiResultType.SUCCESS;

        String sqlData = createSqlOnGetAreaIdAndCategoryIdFromPhrasebookId(phrasebookId);
        Cursor cursor = null;

        try {
            cursor = query(sqlData, new String[]{phrasebookId});
        } catch (SQLiteDatabaseCorruptException e) {
            result = OmotenashiResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteDiskIOException e) {
            result = OmotenashiResultType.ERROR_DISK_FULL;
        } catch (SQLiteOutOfMemoryException e) {
            result = OmotenashiResultType.ERROR_MEMORY_FULL;
        } catch (SQLException e) {
            result = OmotenashiResultType.ERROR_OTHER;
        }

        if (result == OmotenashiResultType.ERROR_DB_CORRUPTED) {
            deleteDatabase();
        }
        return new Result(cursor, result);
    }

    public Result getFavoriteCouponInfo(String shopId, String couponId) {
        String sqlData = createSqlOnGetFavoriteCouponInfo(shopId, couponId);
        OmotenashiResultType result = OmotenashiResultType.SUCCESS;
        Cursor cursor = null;

        try {
            cursor = query(sqlData, new String[]{shopId, couponId});
        } catch (SQLiteDatabaseCorruptException e) {
            result = OmotenashiResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteDiskIOException e) {
            result = OmotenashiResultType.ERROR_DISK_FULL;
        } catch (SQLiteOutOfMemoryException e) {
            result = OmotenashiResultType.ERROR_MEMORY_FULL;
        } catch (SQLException e) {
            result = OmotenashiResultType.ERROR_OTHER;
        }

        if (result == OmotenashiResultType.ERROR_DB_CORRUPTED) {
            deleteDatabase();
        }
        return new Result(cursor, result);
    }

    /**
     * Same pattern as the shop insert task, walking each shop and then its coupons.
     */
    public void insertFavoriteCouponsDataAsync(
            final OmotenashiCouponShopList couponList,
            final FavoritesCouponEventListener listener) {

        new AsyncTask<Void, Void, ArrayList<Long>>() {
            OmotenashiResultType result = OmotenashiResultType.SUCCESS;

            @Override
            protected ArrayList<Long> doInBackground(Void... params) {
                ArrayList<Long> favoriteCouponId = null;
                try {
                    favoriteCouponId = insertFavoritesCouponData(couponList);
                    if (favoriteCouponId.size() == 0) {
                        result = OmotenashiResultType.ERROR_OTHER;
                    }
                } catch (Exception e) {
                    if (e instanceof SQLException) {
                        result = dispatchExceptionResultOnInsert((SQLException) e);
                    } else {
                        result = OmotenashiResultType.ERROR_OTHER;
                    }
                    if (result == OmotenashiResultType.ERROR_DB_CORRUPTED) {
                        deleteDatabase();
                    }
                }
                return favoriteCouponId;
            }

            @Override
            protected void onPostExecute(ArrayList<Long> couponId) {
                if (listener != null) {
                    if (couponId != null && result == OmotenashiResultType.SUCCESS) {
                        listener.onSuccess(couponId);
                    } else {
                        listener.onFailure(FavoriteAccessKind.COUPON_INSERT, result);
                    }
                }
            }
        }.execute();
    }

    /**
     * Binds the id as coupon_info.master_id; favorites_coupons is left unchanged.
     */
    public void deleteFavoriteCouponDataAsync(
            final long couponId,
            final FavoritesCouponEventListener listener) {

        new AsyncTask<Void, Void, ArrayList<Long>>() {
            OmotenashiResultType result = OmotenashiResultType.SUCCESS;

            @Override
            protected ArrayList<Long> doInBackground(Void... params) {
                ArrayList<Long> masterId;
                try {
                    deleteFavoritesCouponData(couponId);
                    masterId = new ArrayList<>();
                    masterId.add(couponId);
                } catch (Exception e) {
                    if (e instanceof SQLException) {
                        result = dispatchExceptionResultOnDelete((SQLException) e);
                    } else {
                        result = OmotenashiResultType.ERROR_OTHER;
                    }
                    if (result == OmotenashiResultType.ERROR_DB_CORRUPTED) {
                        deleteDatabase();
                    }

                    masterId = null;
                }
                return masterId;
            }

            @Override
            protected void onPostExecute(ArrayList<Long> couponIdarray) {
                if (listener != null) {
                    if (couponIdarray != null && result == OmotenashiResultType.SUCCESS) {
                        listener.onSuccess(couponIdarray);
                    } else {
                        listener.onFailure(FavoriteAccessKind.COUPON_DELETE, result);
                    }
                }
            }
        }.execute();
    }

    /**
     * couponId holds favorites_coupons master ids and couponInfoId holds coupon_info master ids.
     * Both are deleted in one transaction.
     */
    public void deleteFavoriteCouponsListAsync(
            final List<Long> couponId,
            final List<Long> couponInfoId,
            final FavoritesCouponEventListener listener) {

        new AsyncTask<Void, Void, ArrayList<Long>>() {
            OmotenashiResultType result = OmotenashiResultType.SUCCESS;

            @Override
            protected ArrayList<Long> doInBackground(Void... params) {
                ArrayList<Long> masterId;
                try {
                    deleteFavoritesCouponList(couponId, couponInfoId);
                    masterId = new ArrayList<>(couponId);
                } catch (Exception e) {
                    if (e instanceof SQLException) {
                        result = dispatchExceptionResultOnDelete((SQLException) e);
                    } else {
                        result = OmotenashiResultType.ERROR_OTHER;
                    }
                    if (result == OmotenashiResultType.ERROR_DB_CORRUPTED) {
                        deleteDatabase();
                    }

                    masterId = null;
                }
                return masterId;
            }

            @Override
            protected void onPostExecute(ArrayList<Long> couponIdarray) {
                if (listener != null) {
                    if (couponIdarray != null && result == OmotenashiResultType.SUCCESS) {
                        listener.onSuccess(couponIdarray);
                    } else {
                        listener.onFailure(FavoriteAccessKind.COUPON_DELETE, result);
                    }
                }
            }
        }.execute();
    }

    /**
     * Each coupon is written through insertUpdate with its shop's title map. Results are appended
     * in iteration order, shop by shop.
     */
    private ArrayList<Long> insertFavoritesCouponData(OmotenashiCouponShopList couponList) {

        ArrayList<Long> favoriteShopId = new ArrayList<>();
        Iterator<Map.Entry<String, OmotenashiCouponList>> couponListIte = couponList.getCouponListEntryIterator();

        while (couponListIte.hasNext()) {
            Map.Entry<String, OmotenashiCouponList> couponListSet = couponListIte.next();
            String shopId = couponListSet.getKey();
            OmotenashiCouponList couponSet = couponListSet.getValue();

            Iterator<Map.Entry<String, OmotenashiCouponInfo>> couponInfoIte = couponSet.getCouponInfoEntryIterator();
            while (couponInfoIte.hasNext()) {
                Map.Entry<String, OmotenashiCouponInfo> couponShopSet = couponInfoIte.next();
                String couponId = couponShopSet.getKey();
                OmotenashiCouponInfo couponInfo = couponShopSet.getValue();
                favoriteShopId.add(insertUpdate(shopId, couponId, couponSet.getShopTitleHashMap(), couponInfo));
            }
        }
        return favoriteShopId;
    }

    private void deleteFavoritesCouponData(long couponId) {
        delete(createSqlOnDeleteCouponInfo(), couponId);
    }

    private void deleteFavoritesCouponList(List<Long> favoritesCouponId, List<Long> couponInfoId) {
        if (!favoritesCouponId.isEmpty()) {
            delete(createSqlOnDeleteFavoriteCouponsList(favoritesCouponId.size()), favoritesCouponId, createSqlOnDeleteCouponsList(favoritesCouponId.size()), couponInfoId);
        }
    }

    private Cursor query(String sqlData) {
        return query(sqlData, null);
    }

    /**
     * Interleaves the two lists: first = [s0, s1] and second = [c0, c1] give [s0, c0, s1, c1].
     * Only first's size counts, so second must be at least as long.
     */
    private static String[] pairArgs(ArrayList<String> first, ArrayList<String> second) {
        String[] args = new String[first.size() * 2];
        for (int i = 0; i < first.size(); i++) {
            args[i * 2] = first.get(i);
            args[i * 2 + 1] = second.get(i);
        }
        return args;
    }

    /**
     * Opens mDb when needed and runs rawQuery inside a plain transaction, never the listener one.
     * endTransaction in finally runs on both success and failure. The caller owns the returned
     * cursor.
     */
    private Cursor query(String sqlData, String[] selectionArgs) {
        String dbPath = mDatabasePath.getAbsolutePath();
        Cursor cursor;

        if (mDb == null || !mDb.isOpen()) {
            mDb = SQLiteDatabase.openDatabase(dbPath, null, 0);
        }

        try {
            mDb.beginTransaction();

            cursor = mDb.rawQuery(sqlData, selectionArgs);

            mDb.setTransactionSuccessful();
        } catch (SQLException e) {
            throw e;
        } finally {
            mDb.endTransaction();
        }

        return cursor;
    }

    /**
     * Coupon counterpart of the shop insertUpdate, keyed by (shop id, coupon id). It has the same
     * four cases and return values, and the update's master_id goes at position 30.
     */
    private long insertUpdate(String shopId, String couponId, Map<String, String> shopTitleMap, OmotenashiCouponInfo couponInfo) {
        String dbPath = mDatabasePath.getAbsolutePath();
        Cursor cursorFavoriteCoupon = null;
        Cursor cursorCouponInfo = null;

        String sqlFavoriteCoupon = createSqlOnFindFavoriteCouponInfo(shopId, couponId);
        String sqlCouponInfo = createSqlOnFindCouponInfo(shopId, couponId);

        long favoriteMasterId = 0;
        long couponInfoInfoId = -1;
        boolean isFavorite = false;

        try {
            // Both lookups bind the ids as strings. favorites_coupons converts them through
            // integer affinity, and coupon_info through the cast in its SQL.
            cursorFavoriteCoupon = query(sqlFavoriteCoupon, new String[]{shopId, couponId});
            if (cursorFavoriteCoupon.moveToNext()) {
                favoriteMasterId = cursorFavoriteCoupon.getLong(cursorFavoriteCoupon.getColumnIndexOrThrow("master_id"));
                isFavorite = true;

                cursorCouponInfo = query(sqlCouponInfo, new String[]{shopId, couponId});
                if (cursorCouponInfo.moveToNext()) {
                    couponInfoInfoId = cursorCouponInfo.getLong(cursorCouponInfo.getColumnIndexOrThrow("master_id"));
                }
            }
        } finally {
            if (cursorFavoriteCoupon != null) {
                cursorFavoriteCoupon.close();
            }
            if (cursorCouponInfo != null) {
                cursorCouponInfo.close();
            }
        }

        long resultId = 0;

        if (mDb == null || !mDb.isOpen()) {
            mDb = SQLiteDatabase.openDatabase(dbPath, null, 0);
        }

        try {
            if (mOmotenashiPhraseBooksTransactionListener == null) {
                mDb.beginTransaction();
            } else {
                mDb.beginTransactionWithListener(mOmotenashiPhraseBooksTransactionListener);
            }

            if (isFavorite) {
                if (couponInfo.isStarred()) {
                    SQLiteStatement stmtFavoritesCouponsUpdate;
                    String sqlFavoritesCouponsUpdate = createSqlOnUpdateFavoriteCouponsList();
                    stmtFavoritesCouponsUpdate = mDb.compileStatement(sqlFavoritesCouponsUpdate);
                    try {
                        setCouponInfoSQLiteStatement(stmtFavoritesCouponsUpdate, shopId, couponId, shopTitleMap, couponInfo);
                        stmtFavoritesCouponsUpdate.bindLong(COUPON_INFO_IMAGE_ELEMENT + 1, couponInfoInfoId);
                        resultId = stmtFavoritesCouponsUpdate.executeUpdateDelete();
                    } finally {
                        stmtFavoritesCouponsUpdate.close();
                    }
                } else {
                    SQLiteStatement stmtFavoritesCouponsDelte;
                    String sqlFavoritesCouponsDelte = createSqlOnDeleteFavoriteConpon();
                    stmtFavoritesCouponsDelte = mDb.compileStatement(sqlFavoritesCouponsDelte);
                    try {
                        stmtFavoritesCouponsDelte.bindLong(1, favoriteMasterId);
                        stmtFavoritesCouponsDelte.executeUpdateDelete();
                    } finally {
                        stmtFavoritesCouponsDelte.close();
                    }

                    if (couponInfoInfoId != -1) {
                        SQLiteStatement stmtCouponInfoDelete;
                        String sqlCouponInfoDelete = createSqlOnDeleteCouponInfo();
                        stmtCouponInfoDelete = mDb.compileStatement(sqlCouponInfoDelete);
                        try {
                            stmtCouponInfoDelete.bindLong(1, couponInfoInfoId);
                            stmtCouponInfoDelete.executeUpdateDelete();
                        } finally {
                            stmtCouponInfoDelete.close();
                        }
                    }
                }
            } else {
                if (couponInfo.isStarred()) {
                    SQLiteStatement stmtFavoritesCouponsInsert;
                    String sqlFavoritesCouponsInsert = createSqlOnInsertFavoriteCoupon();
                    stmtFavoritesCouponsInsert = mDb.compileStatement(sqlFavoritesCouponsInsert);
                    try {
                        // Both ids go through Integer.valueOf, so each must fit in an int.
                        stmtFavoritesCouponsInsert.bindLong(1, Integer.valueOf(shopId));
                        stmtFavoritesCouponsInsert.bindLong(2, Integer.valueOf(couponId));
                        stmtFavoritesCouponsInsert.executeInsert();
                    } finally {
                        stmtFavoritesCouponsInsert.close();
                    }

                    SQLiteStatement stmtCouponInfoInsert;
                    String sqlCouponInfoInsert = createSqlOnInsertCouponInfo();
                    stmtCouponInfoInsert = mDb.compileStatement(sqlCouponInfoInsert);
                    try {
                        setCouponInfoSQLiteStatement(stmtCouponInfoInsert, shopId, couponId, shopTitleMap, couponInfo);
                        resultId = stmtCouponInfoInsert.executeInsert();
                    } finally {
                        stmtCouponInfoInsert.close();
                    }
                }
            }

        mDb.setTransactionSuccessful();

    } catch (SQLException e) {
        throw e;
    } finally {
        mDb.endTransaction();
    }

        return resultId;
    }

    /**
     * Deletes one row by binding id to the single ? of the given SQL, in its own transaction,
     * which uses the listener when one is set.
     */
    private void delete(String sqlData, long id) {
        String dbPath = mDatabasePath.getAbsolutePath();

        if (mDb == null || !mDb.isOpen()) {
            mDb = SQLiteDatabase.openDatabase(dbPath, null, 0);
        }

        try {
            if (mOmotenashiPhraseBooksTransactionListener == null) {
                mDb.beginTransaction();
            } else {
                mDb.beginTransactionWithListener(mOmotenashiPhraseBooksTransactionListener);
            }

            SQLiteStatement stmtCouponDelete;
            stmtCouponDelete = mDb.compileStatement(sqlData);
            try {
                stmtCouponDelete.bindLong(1, id);
                stmtCouponDelete.executeUpdateDelete();
            } finally {
                stmtCouponDelete.close();
            }

            mDb.setTransactionSuccessful();
        } catch (SQLException e) {
            throw e;
        } finally {
            mDb.endTransaction();
        }
    }

    /**
     * Binds the list in order to positions 1 to n, so the SQL must have exactly one ? per element.
     */
    private void delete(String sqlData, List<Long> id) {
        String dbPath = mDatabasePath.getAbsolutePath();

        if (mDb == null || !mDb.isOpen()) {
            mDb = SQLiteDatabase.openDatabase(dbPath, null, 0);
        }

        try {
            if (mOmotenashiPhraseBooksTransactionListener == null) {
                mDb.beginTransaction();
            } else {
                mDb.beginTransactionWithListener(mOmotenashiPhraseBooksTransactionListener);
            }

            SQLiteStatement stmtCouponDelete;
            stmtCouponDelete = mDb.compileStatement(sqlData);
            try {
                int shopIdno = 1;
                for (long shopIdId : id) {
                    stmtCouponDelete.bindLong(shopIdno, shopIdId);
                    shopIdno++;
                }
                stmtCouponDelete.executeUpdateDelete();
            } finally {
                stmtCouponDelete.close();
            }

            mDb.setTransactionSuccessful();
        } catch (SQLException e) {
            throw e;
        } finally {
            mDb.endTransaction();
        }
    }

    /**
     * Runs two deletes in one transaction: sqlData bound with shopId in order, and sqlShopInfo
     * bound with id in order. Both commit together, or both roll back if either throws.
     */
    private void delete(String sqlData, List<Long> shopId, String sqlShopInfo, List<Long> id) {
        String dbPath = mDatabasePath.getAbsolutePath();

        if (mDb == null || !mDb.isOpen()) {
            mDb = SQLiteDatabase.openDatabase(dbPath, null, 0);
        }

        try {
            if (mOmotenashiPhraseBooksTransactionListener == null) {
                mDb.beginTransaction();
            } else {
                mDb.beginTransactionWithListener(mOmotenashiPhraseBooksTransactionListener);
            }

            SQLiteStatement stmtCouponDelete;
            SQLiteStatement linkShopInfoStmt;
            stmtCouponDelete = mDb.compileStatement(sqlData);
            linkShopInfoStmt = mDb.compileStatement(sqlShopInfo);
            try {
                int shopIdno = 1;
                for (long shopIdId : shopId) {
                    stmtCouponDelete.bindLong(shopIdno++, shopIdId);
                }
                int idNo = 1;
                for (long shopId1 : id) {
                    linkShopInfoStmt.bindLong(idNo++, shopId1);
                }
                stmtCouponDelete.executeUpdateDelete();
                linkShopInfoStmt.executeUpdateDelete();
            } finally {
                stmtCouponDelete.close();
                linkShopInfoStmt.close();
            }

            mDb.setTransactionSuccessful();
        } catch (SQLException e) {
            throw e;
        } finally {
            mDb.endTransaction();
        }
    }
}
