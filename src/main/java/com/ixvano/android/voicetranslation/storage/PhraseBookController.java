/*
 * Serves a read-only phrase book SQLite database that ships as an app asset, and answers category,
 * subcategory and phrase lookups against it. openPhraseBookDatabase is meant to run before any
 * lookup: it copies the asset into the app's database directory when the file is missing or its
 * stored version is below DATABASE_VERSION, stamps the version, and reports the outcome through
 * the listener. Each lookup builds a SQL string using the column for the requested language, runs
 * it on the shared read-only connection in mDb, and wraps the cursor, an optional title and a
 * PhraseBookResultType in a PhraseBookResult. A lookup that finds no rows or a corrupt file
 * deletes the database file, so the next open copies a fresh one.
 */
package com.ixvano.android.voicetranslation.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteOutOfMemoryException;

import com.ixvano.android.voicetranslation.bean.SubCategoryInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class PhraseBookController extends SQLiteOpenHelper {

    private static final String CLASS_NAME = PhraseBookController.class
            .getSimpleName();
    private final Context mContext;
    /**
     * Absolute path of phrasebook.db inside the app's database directory; readVersion,
     * writeVersion, query and the existence checks all open or test this one file.
     */
    private final File mDatabasePath;
    private static final String DATABASE_NAME = "phrasebook.db";
    /**
     * Stamped into the copied file's SQLite user_version; a file whose stored version is lower
     * than this is overwritten with the asset copy on the next open.
     */
    private static final int DATABASE_VERSION = 4;
    /**
     * Each fragment carries its own spacing (trailing space here, leading space on ASC), so the
     * builders can append them back to back.
     */
    private static final String SELECT = "select ";
    private static final String FROM = "from ";
    private static final String IN = "in ";
    private static final String WHERE = "where ";
    private static final String ORDERBY = "order by ";
    private static final String COMMA = ",";
    private static final String ASC = " asc";
    private static final String SPACE = " ";
    private static final String ALIASED_FROM_LANG = "fromLang";

    /**
     * Maps a language number to its column name; fromLang and toLang index this array directly, so
     * they must be 0 to 13. Indexes 1, 2 and 3 all select language_en. An out-of-range index
     * throws ArrayIndexOutOfBoundsException, which is not an SQLException, so it escapes the
     * lookups' catch blocks.
     */
    private final String[] languageEntry = { "language_jp", "language_en",
            "language_en", "language_en", "language_zh", "language_tw",
            "language_ko", "language_fr", "language_pt", "language_de",
            "language_it", "language_es", "language_th", "language_id" };

    static boolean DEBUG_ENABLE_DB_EXCEPTION = false;

    private PhraseBookActionListener mPhraseBookActionListener;
    /**
     * Shared read-only connection opened lazily by query and reused across lookups; deleteDatabase
     * closes it, and query reopens it on the next call because it checks isOpen as well as null.
     */
    private SQLiteDatabase mDb = null;

    private static PhraseBookController mPhraseBookController = null;

    public enum PhraseBookResultType {
        SUCCESS,
        /**
         * <DD>データベースファイルの作成に失敗した
         */
        ERROR_DB_CREATE,
        /**
         * <DD>データベースが破損している
         */
        ERROR_DB_CORRUPTED,
        /**
         * <DD>その他のエラー
         */
        ERROR_OTHER,
        /**
         * <DD>異常が生じた場合にデータベースを削除しDBの再作成を促すための独自定義コード
         */
        ERROR_EMPTY_RESULT,
        /**
         * <DD>DISKフル例外
         */
        ERROR_DISK_FULL,
        /**
         * <DD>メモリフル例外
         */
        ERROR_MEMORY_FULL
    }

    /**
     * Stays ERROR_OTHER until openPhraseBookDatabase finds a current file or
     * startupPhraseBookDatabase copies one; isCreatedDatabaseFile reads it.
     */
    private PhraseBookResultType mCreateResult = PhraseBookResultType.ERROR_OTHER;

    /**
     * Only the first call constructs the instance; the context passed on later calls is ignored.
     */
    public static PhraseBookController getInstance(Context context) {
        if (mPhraseBookController == null)
            mPhraseBookController = new PhraseBookController(context, null,
                    DATABASE_VERSION);
        return mPhraseBookController;
    }

    /**
     * コンストラクタ
     */
    public PhraseBookController(Context context, SQLiteDatabase.CursorFactory factory,
            int version) {
        super(context, DATABASE_NAME, factory, version);
        // Only the application context is kept, so the long-lived singleton does not hold on to
        // the caller's context.
        mContext = context.getApplicationContext();
        mDatabasePath = context.getDatabasePath(DATABASE_NAME);
        mCreateResult = PhraseBookResultType.ERROR_OTHER;
    }

    /**
     * Left empty because tables come from the asset copy, and query opens the file with
     * SQLiteDatabase.openDatabase instead of through getReadableDatabase.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // this method must not run.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // this method must not run.
    }

    /**
     * For fromLang 1 and recommend 0 the result is "select category_id as _id,language_en as
     * fromLang,category_icon_name from conversation_category where divided_id = 0 order by sort_id
     * asc". The _id alias gives the row id the column name Android cursor adapters require.
     */
    private String createSqlOnGetCategoryList(int fromLang, int recommend) {
        StringBuilder sb = new StringBuilder();
        sb.append(SELECT);
        sb.append("category_id ");
        sb.append("as _id");
        sb.append(COMMA);
        sb.append(languageEntry[fromLang]);
        sb.append(SPACE);
        sb.append("as ");
        sb.append(ALIASED_FROM_LANG);
        sb.append(COMMA);
        sb.append("category_icon_name");
        sb.append(SPACE);
        sb.append(FROM);
        sb.append("conversation_category");
        sb.append(SPACE);
        sb.append(WHERE);
        sb.append("divided_id");
        sb.append(" = ");
        sb.append(recommend);
        sb.append(SPACE);
        sb.append(ORDERBY);
        sb.append("sort_id");
        sb.append(ASC);

        return sb.toString();
    }

    /**
     * Returns categories with divided_id equal to recommend, in sort_id order. The caller owns the
     * returned cursor; it is null when the query threw.
     */
    public PhraseBookResult getCategoryList(int fromLang, int recommend) {

        PhraseBookResultType ret = PhraseBookResultType.SUCCESS;

        // クエリ文字列取得
        String sql = createSqlOnGetCategoryList(fromLang, recommend);
        Cursor cursor = null;

        // The specific catches must come before SQLException: SQLiteDatabaseCorruptException and
        // SQLiteOutOfMemoryException both extend it, so reordering would map them to ERROR_OTHER.
        try {
            cursor = query(sql);
            // The phrase book is never expected to have an empty category list, so zero rows is
            // treated as a damaged file, like corruption.
            if (cursor == null || cursor.getCount() == 0) {
                ret = PhraseBookResultType.ERROR_EMPTY_RESULT;
            }
        } catch (SQLiteDatabaseCorruptException e) {
            ret = PhraseBookResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteOutOfMemoryException e) {
            ret = PhraseBookResultType.ERROR_MEMORY_FULL;
        } catch (SQLException e) {
            ret = PhraseBookResultType.ERROR_OTHER;
        }

        // Deleting the file here makes isRequiredDatabaseUpdate return true on the next
        // openPhraseBookDatabase, which copies the asset again. Memory and other errors keep the
        // file.
        if (ret == PhraseBookResultType.ERROR_EMPTY_RESULT
                || ret == PhraseBookResultType.ERROR_DB_CORRUPTED) {
            deleteDatabase(); // データベースファイルを削除
        }

        return new PhraseBookResult(ret, cursor);
    }

    /**
     * Selects the subcategories whose parent_id is categoryId; unlike the category query it
     * carries no icon column.
     */
    private String createSqlOnGetSubCategoryList(int fromLang, long categoryId) {
        StringBuilder sb = new StringBuilder();
        sb.append(SELECT);
        sb.append("subcategory_id");
        sb.append(SPACE);
        sb.append("as _id");
        sb.append(COMMA);
        sb.append(languageEntry[fromLang]);
        sb.append(SPACE);
        sb.append("as ");
        sb.append(ALIASED_FROM_LANG);
        sb.append(SPACE);
        sb.append(FROM);
        sb.append("conversation_subcategory");
        sb.append(SPACE);
        sb.append(WHERE);
        sb.append("parent_id");
        sb.append(" = ");
        sb.append(categoryId);
        sb.append(SPACE);
        sb.append(ORDERBY);
        sb.append("sort_id");
        sb.append(ASC);

        return sb.toString();

    }

    /**
     * For fromLang 0 and categoryId 5 the result is "select language_jp as fromLang from
     * conversation_category where category_id = 5 "; the trailing space does not affect SQLite.
     */
    private String createSqlOnGetSubCategoryListTitle(int fromLang,
            long categoryId) {
        StringBuilder sb = new StringBuilder();
        sb.append(SELECT);
        sb.append(languageEntry[fromLang]);
        sb.append(SPACE);
        sb.append("as ");
        sb.append(ALIASED_FROM_LANG);
        sb.append(SPACE);
        sb.append(FROM);
        sb.append("conversation_category");
        sb.append(SPACE);
        sb.append(WHERE);
        sb.append("category_id");
        sb.append(" = ");
        sb.append(categoryId);
        sb.append(SPACE);
        return sb.toString();
    }

    /**
     * The title is the parent category's name in the fromLang column, read from
     * conversation_category.
     */
    public PhraseBookResult getSubCategoryList(int fromLang, long categoryId) {

        PhraseBookResultType ret = PhraseBookResultType.SUCCESS;

        String sql = createSqlOnGetSubCategoryList(fromLang, categoryId);
        String sqlTitle = createSqlOnGetSubCategoryListTitle(fromLang,
                categoryId);
        Cursor cursor = null;
        String title = null;

        try {
            // The title runs first; if it throws, the list query never runs and the result carries
            // a null cursor. queryFirstText closes its own cursor, while the list cursor stays
            // open for the caller.
            title = queryFirstText(sqlTitle, ALIASED_FROM_LANG);
            cursor = query(sql);
            // A missing title counts as empty even if subcategories were found, so a category row
            // absent from conversation_category also triggers deletion.
            if (cursor == null || cursor.getCount() == 0 || title == null) {
                ret = PhraseBookResultType.ERROR_EMPTY_RESULT;
            }
        } catch (SQLiteDatabaseCorruptException e) {
            ret = PhraseBookResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteOutOfMemoryException e) {
            ret = PhraseBookResultType.ERROR_MEMORY_FULL;
        } catch (SQLException e) {
            ret = PhraseBookResultType.ERROR_OTHER;
        }

        if (ret == PhraseBookResultType.ERROR_EMPTY_RESULT
                || ret == PhraseBookResultType.ERROR_DB_CORRUPTED) {
            deleteDatabase(); // データベースファイルを削除
        }
        return new PhraseBookResult(ret, cursor, title);
    }

    /**
     * Selects both languages side by side: the fromLang column as fromLang and the toLang column
     * as toLang, plus parent_id, for phrases under one subcategory id.
     */
    private String createSqlOnGetPhraseList(int fromLang, int toLang,
            long categoryId) {

        StringBuilder sb = new StringBuilder();
        sb.append(SELECT);
        sb.append("phrase_id");
        sb.append(SPACE);
        sb.append("as _id");
        sb.append(COMMA);
        sb.append(languageEntry[fromLang]);
        sb.append(SPACE);
        sb.append("as ");
        sb.append(ALIASED_FROM_LANG);
        sb.append(COMMA);
        sb.append(languageEntry[toLang]);
        sb.append(SPACE);
        sb.append("as toLang");
        sb.append(" ");
        sb.append(COMMA);
        sb.append("parent_id");
        sb.append(SPACE);
        sb.append(FROM);
        sb.append("conversation_phrase");
        sb.append(SPACE);
        sb.append(WHERE);
        sb.append("parent_id");
        sb.append(" = ");
        sb.append(categoryId);
        sb.append(SPACE);
        sb.append(ORDERBY);
        sb.append("sort_id");
        sb.append(ASC);

        return sb.toString();

    }

    /**
     * Same columns as the single-id form, but matches parent_id against every id in the list. For
     * ids 3 and 7 the clause is "where parent_id in (3,7) order by sort_id asc".
     */
    private String createSqlOnGetPhraseList(int fromLang, int toLang,
            List<SubCategoryInfo> subCategoryList) {
        StringBuilder sb = new StringBuilder();

        sb.append(SELECT);
        sb.append("phrase_id");
        sb.append(SPACE);
        sb.append("as _id");
        sb.append(COMMA);
        sb.append(languageEntry[fromLang]);
        sb.append(SPACE);
        sb.append("as ");
        sb.append(ALIASED_FROM_LANG);
        sb.append(COMMA);
        sb.append(languageEntry[toLang]);
        sb.append(SPACE);
        sb.append("as toLang");
        sb.append(" ");
        sb.append(COMMA);
        sb.append("parent_id");
        sb.append(SPACE);
        sb.append(FROM);
        sb.append("conversation_phrase");
        sb.append(SPACE);
        sb.append(WHERE);
        sb.append("parent_id");
        sb.append(SPACE);
        sb.append(IN);
        StringBuilder ids = new StringBuilder();
        ids.append("(");
        for (SubCategoryInfo info : subCategoryList) {
            ids.append(info.getId());
            ids.append(COMMA);
        }
        // Removes the comma after the last id. The list must be non-empty: with no ids lastIndexOf
        // returns -1 and deleteCharAt throws StringIndexOutOfBoundsException.
        ids.deleteCharAt(ids.lastIndexOf(COMMA));
        ids.append(")");
        sb.append(ids.toString());
        sb.append(SPACE);
        sb.append(ORDERBY);
        sb.append("sort_id");
        sb.append(ASC);

        return sb.toString();
    }

    /**
     * Looks the title up in conversation_subcategory, so categoryId here must be a subcategory id,
     * matching the parent_id the phrase query filters on.
     */
    private String createSqlOnGetPhraseListTitle(int fromLang, long categoryId) {

        StringBuilder sb = new StringBuilder();
        sb.append(SELECT);
        sb.append(languageEntry[fromLang]);
        sb.append(SPACE);
        sb.append("as ");
        sb.append(ALIASED_FROM_LANG);
        sb.append(SPACE);
        sb.append(FROM);
        sb.append("conversation_subcategory");
        sb.append(SPACE);
        sb.append(WHERE);
        sb.append("subcategory_id");
        sb.append(" = ");
        sb.append(categoryId);
        sb.append(SPACE);

        return sb.toString();
    }

    /**
     * With several ids this query can match several rows and has no order by; queryFirstText keeps
     * only the name from whichever row SQLite returns first.
     */
    private String createSqlOnGetPhraseListTitle(int fromLang,
            List<SubCategoryInfo> subCategoryList) {
        StringBuilder sb = new StringBuilder();

        sb.append(SELECT);
        sb.append(languageEntry[fromLang]);
        sb.append(SPACE);
        sb.append("as ");
        sb.append(ALIASED_FROM_LANG);
        sb.append(SPACE);
        sb.append(FROM);
        sb.append("conversation_subcategory");
        sb.append(SPACE);
        sb.append(WHERE);
        sb.append("subcategory_id");
        sb.append(SPACE);
        sb.append(IN);
        StringBuilder subBldr = new StringBuilder();
        subBldr.append("(");
        for (SubCategoryInfo info : subCategoryList) {
            subBldr.append(info.getId());
            subBldr.append(COMMA);
        }
        subBldr.deleteCharAt(subBldr.lastIndexOf(COMMA));
        subBldr.append(")");
        sb.append(subBldr.toString());
        sb.append(SPACE);
        return sb.toString();
    }

    /**
     * Returns the phrases of one subcategory with the subcategory's name as title. It uses the
     * same empty and corrupt handling as getSubCategoryList, including deleting the file.
     */
    public PhraseBookResult getPhraseList(int fromLang, int toLang,
            long categoryId) {

        PhraseBookResultType ret = PhraseBookResultType.SUCCESS;

        String sql = createSqlOnGetPhraseList(fromLang, toLang, categoryId);
        String sqlTitle = createSqlOnGetPhraseListTitle(fromLang, categoryId);
        Cursor cursor = null;
        String title = null;

        try {
            title = queryFirstText(sqlTitle, ALIASED_FROM_LANG);
            cursor = query(sql);
            if (cursor == null || cursor.getCount() == 0 || title == null) {
                ret = PhraseBookResultType.ERROR_EMPTY_RESULT;
            }
        } catch (SQLiteDatabaseCorruptException e) {
            ret = PhraseBookResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteOutOfMemoryException e) {
            ret = PhraseBookResultType.ERROR_MEMORY_FULL;
        } catch (SQLException e) {
            ret = PhraseBookResultType.ERROR_OTHER;
        }

        if (ret == PhraseBookResultType.ERROR_EMPTY_RESULT
                || ret == PhraseBookResultType.ERROR_DB_CORRUPTED) {
            deleteDatabase(); // データベースファイルを削除
        }
        return new PhraseBookResult(ret, cursor, title);

    }

    /**
     * List form of getPhraseList: phrases from all given subcategories, merged and ordered by
     * sort_id across them. An empty list throws while the SQL is built, before the try block.
     */
    public PhraseBookResult getPhraseList(int fromLang, int toLang,
            List<SubCategoryInfo> subCategoryList) {

        PhraseBookResultType ret = PhraseBookResultType.SUCCESS;

        String sql = createSqlOnGetPhraseList(fromLang, toLang,
                subCategoryList);
        String sqlTitle = createSqlOnGetPhraseListTitle(fromLang,
                subCategoryList);
        Cursor cursor = null;
        String title = null;

        try {
            title = queryFirstText(sqlTitle, ALIASED_FROM_LANG);
            cursor = query(sql);
            if (cursor == null || cursor.getCount() == 0 || title == null) {
                ret = PhraseBookResultType.ERROR_EMPTY_RESULT;
            }
        } catch (SQLiteDatabaseCorruptException e) {
            ret = PhraseBookResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteOutOfMemoryException e) {
            ret = PhraseBookResultType.ERROR_MEMORY_FULL;
        } catch (SQLException e) {
            ret = PhraseBookResultType.ERROR_OTHER;
        }

        if (ret == PhraseBookResultType.ERROR_EMPTY_RESULT
                || ret == PhraseBookResultType.ERROR_DB_CORRUPTED) {
            deleteDatabase(); // データベースファイルを削除
        }
        return new PhraseBookResult(ret, cursor, title);

    }

    /**
     * Copies the phrase book shipped in assets into dbPath, stamps DATABASE_VERSION and tells the
     * listener. A failed copy deletes the partial file and reports ERROR_DB_CREATE.
     */
    private void startupPhraseBookDatabase(String dbPath) {
        PhraseBookResultType ret = PhraseBookResultType.SUCCESS;
        // The return value is ignored; if the directory still cannot be made, FileOutputStream
        // throws and the copy reports ERROR_DB_CREATE.
        new File(dbPath).mkdirs();
        // FileOutputStream truncates any older file at that path, so an outdated copy is fully
        // replaced. dbPath must end with a separator because DATABASE_NAME is concatenated
        // directly.
        try (InputStream in = mContext.getAssets().open(DATABASE_NAME);
             OutputStream out = new FileOutputStream(dbPath + DATABASE_NAME)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in chunks of at most 8192 bytes until read returns -1 at end of stream.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            ret = PhraseBookResultType.ERROR_DB_CREATE;
        }
        // Runs only after try-with-resources has closed both streams, so SQLite opens the complete
        // file. writeVersion opens mDatabasePath, which is this same file because dbPath is its
        // parent directory.
        if (ret == PhraseBookResultType.SUCCESS) {
            try {
                writeVersion(DATABASE_VERSION);
            } catch (SQLiteException e) {
                ret = PhraseBookResultType.ERROR_DB_CREATE;
            }
        }
        if (ret == PhraseBookResultType.SUCCESS) {
            mCreateResult = PhraseBookResultType.SUCCESS;
        } else {
            // Removes a partial or unstamped file, so the next open sees it missing and retries
            // the copy.
            deleteDatabase();
        }
        if (mPhraseBookActionListener != null) {
            mPhraseBookActionListener.onCreated(ret);
        }
    }

    /**
     * The SQL string is passed whole to rawQuery with no bound arguments; every value is already
     * appended into it.
     */
    private Cursor query(String sql) {

        String dbFilePath = mDatabasePath.getAbsolutePath();

        if (mDb == null || !mDb.isOpen()) {
            mDb = SQLiteDatabase.openDatabase(dbFilePath, null,
                    SQLiteDatabase.OPEN_READONLY);
        }
        return mDb.rawQuery(sql, null);
    }

    /**
     * Returns null when there is no cursor, the column is absent, or there are no rows; otherwise
     * the column value from the first row. The cursor is always closed in finally, and SQL errors
     * pass on to the caller.
     */
    private String queryFirstText(String sql, String columnName)
            throws SQLException {
        Cursor cursor = null;
        try {
            cursor = query(sql);
            if (cursor == null) {
                return null;
            }
            int index = cursor.getColumnIndex(columnName);
            if (index < 0) {
                return null;
            }
            if (!cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(index);
        } catch (SQLException e) {
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Never opens mDb itself; it only makes sure a current file exists and sets mCreateResult. The
     * listener hears onCreated on failure and after a copy, but not when the existing file is
     * already current.
     */
    public void openPhraseBookDatabase() {
        PhraseBookResultType ret = PhraseBookResultType.SUCCESS;

        // For a database path "dir/phrasebook.db" this yields "dir", and the steps below turn it
        // into "dir/" so later code can append the file name.
        String dirPath = mDatabasePath.getParent();
        StringBuilder sb = new StringBuilder(dirPath);
        if (!dirPath.endsWith("/")) {
            sb.append("/");
        }
        dirPath = sb.toString();

        // dbモジュール呼び出し(phraseBookバージョンチェック)
        boolean required = false;
        try {
            // readVersion is where these exceptions arise, for example a file that SQLite cannot
            // open as a database.
            required = isRequiredDatabaseUpdate(dirPath);
        } catch (SQLiteDatabaseCorruptException e) {
            ret = PhraseBookResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteDiskIOException e) {
            ret = PhraseBookResultType.ERROR_DISK_FULL;
        } catch (SQLiteOutOfMemoryException e) {
            ret = PhraseBookResultType.ERROR_MEMORY_FULL;
        } catch (SQLException e) {
            ret = PhraseBookResultType.ERROR_OTHER;
        }

        // Any failure deletes the file, so a corrupt or unreadable copy is replaced by the asset
        // on the next call.
        if (ret != PhraseBookResultType.SUCCESS) {
            // 削除成否に関わらず下記パスは通るのでmPhraseBookActionListener#onCreatedを呼ぶ
            deleteDatabase();
            if (mPhraseBookActionListener != null) {
                mPhraseBookActionListener.onCreated(ret);
            }
            return;
        }

        // A copy happens only when required; for example a file stamped 3 gives 3 < 4 and is
        // recopied, while one stamped 4 is kept as is.
        if (required) {
            startupPhraseBookDatabase(dirPath);
        } else {
            // PhraseBookのCreate処理は行っていないがステータスをSUCCESSにしておく
            mCreateResult = PhraseBookResultType.SUCCESS;
        }
    }

    /**
     * DBの更新を要するか判定する。
     *
     * @param dirctoryPath
     * @return true 更新要, false 更新不要
     */
    private boolean isRequiredDatabaseUpdate(String dirctoryPath)
            throws SQLiteException {

        // A missing directory or missing file returns true before readVersion, so SQLite never
        // tries to open a nonexistent path read-only.
        File dbDirFile = new File(dirctoryPath);
        if (!dbDirFile.exists())
            return true;

        File DbFile = new File(dirctoryPath + DATABASE_NAME);
        if (!DbFile.exists()) {
            return true;
        }

        // A copied file gets version 4 from writeVersion, so after a successful copy this check
        // returns false and no further copy happens.
        int version = readVersion();
        if (version < DATABASE_VERSION) {
            return true;
        }
        return false;
    }

    /**
     * DBファイルのバージョンを読み取る。
     */
    private int readVersion() throws SQLiteException {
        // Opens its own short-lived read-only connection, separate from mDb, and closes it in
        // finally whether getVersion succeeds or throws.
        SQLiteDatabase phraseBookDb = SQLiteDatabase.openDatabase(
                mDatabasePath.getAbsolutePath(), null,
                SQLiteDatabase.OPEN_READONLY);
        int version = 0;
        try {
            version = phraseBookDb.getVersion();
        } catch (SQLiteException e) {
            throw e;
        } finally {
            if (phraseBookDb != null) {
                phraseBookDb.close();

            }
        }
        return version;
    }

    /**
     * DBファイルにバージョンを書き込む。
     */
    private void writeVersion(int targetVersion) throws SQLiteException {

        // Needs read-write access because setVersion writes SQLite's user_version field into the
        // file header.
        SQLiteDatabase phraseBookDb = SQLiteDatabase.openDatabase(
                mDatabasePath.getAbsolutePath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        try {
            phraseBookDb.setVersion(targetVersion);
        } finally {
            if (phraseBookDb != null) {
                phraseBookDb.close();

            }
        }

    }

    /**
     * Only onCreated is invoked by the code here, from both startupPhraseBookDatabase and the
     * failure path of openPhraseBookDatabase.
     */
    public static interface PhraseBookActionListener {
        public void onCreated(PhraseBookResultType ret);

        public void onUpgraded(int oldVer, int newVer, PhraseBookResultType ret);
    }

    /**
     * True only when the file is present and an open or copy in this process reported SUCCESS;
     * deleteDatabase leaves mCreateResult alone, but the exists check then yields false.
     */
    public boolean isCreatedDatabaseFile() {
        return (mDatabasePath.exists() && mCreateResult == PhraseBookResultType.SUCCESS);
    }

    public void setPhraseBookActionListener(
            PhraseBookActionListener listener) {
        mPhraseBookActionListener = listener;
    }

    /**
     * Returns the version this code expects, not the version stored in the file.
     */
    public int getDatabaseVersion() {
        return DATABASE_VERSION;
    }


    void throwExceptionIfDebugEnabled() {
    }

    public boolean exists() {
        return mDatabasePath.exists();
    }

    /**
     * Both the helper's connection and mDb are closed before the file is removed, so no open
     * handle is left on it. Context.deleteDatabase also removes SQLite's journal files for this
     * database.
     */
    private void deleteDatabase() {
        // 開いているDBを閉じてからDBファイルを削除
        this.close();
        if (null != mDb && mDb.isOpen()) {
            mDb.close();
        }
        mContext.deleteDatabase(DATABASE_NAME);
    }

    /**
     * An inner class, so each instance keeps a reference to the controller. The cursor may be null
     * after an exception, and the caller must close it when it is not null.
     */
    public class PhraseBookResult {
        Cursor mCursor;
        PhraseBookResultType mResult;
        String mTitle;

        public PhraseBookResult(PhraseBookResultType result, Cursor cursor,
                        String title) {
            mCursor = cursor;
            mResult = result;
            mTitle = title;
        }
        /**
         * Used by getCategoryList, whose query has no title, so getTitle returns null.
         */
        public PhraseBookResult(PhraseBookResultType result, Cursor cursor) {
            mCursor = cursor;
            mResult = result;
            mTitle = null;
        }

        public Cursor getCursor() {
            return mCursor;
        }

        public String getTitle() {
            return mTitle;
        }

        public PhraseBookResultType getResultType() {
            return mResult;
        }
    }
}
