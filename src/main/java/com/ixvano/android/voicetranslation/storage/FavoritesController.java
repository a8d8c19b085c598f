/*
 * Manages one SQLite file that holds favorite phrases and the translation history, plus the tables
 * that OmotenashiController and ImageRecognitionController create in it, and exposes it as one
 * shared instance. openDatabase should run first: it lets the SQLiteOpenHelper base class create
 * or upgrade the schema, records the outcome for isCreated, and deletes the file on any failure.
 * Reads, inserts, deletes and bulk updates build their SQL text with StringBuilder and run it on a
 * second connection, mDb, which each path reopens by file path when needed and wraps in its own
 * transaction. The asynchronous write methods run that work in an AsyncTask, map any SQLException
 * subclass to a FavoritesResultType, and report back through FavoritesEventLisner. A
 * corrupt-database result deletes the whole file, and with it the history and other tables in it.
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

import com.ixvano.android.voicetranslation.bean.FavoritesInfo;
import com.ixvano.android.voicetranslation.bean.HistoriesInfo;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * お気に 入りの データベース操作のコントローラ
 * 
 */
public class FavoritesController extends SQLiteOpenHelper
{
    /**
     * データベース操作結果
     * 
     */
    public static enum FavoritesResultType
    {
        // 成功
        SUCCESS,
        // データベース作成失敗
        ERROR_DB_CREATE,
        // データベース破損
        ERROR_DB_CORRUPTED,
        // その他
        ERROR_OTHER,
        // データベースの容量不足
        ERROR_DB_SIZE_FULL,
        // 登録数上限
        ERROR_COUNTS_MAX,
        // ディスクの空き容量不足
        ERROR_DISK_FULL,
        // メモリ不足
        ERROR_MEMORY_FULL
    }

    /**
     * データベースオープン結果イベントリスナ
     * 
     */
    public interface FavoritesActionListener
    {
        /**
         * データベースイベントが作成実行された時に通知される
         * 
         * @param type データベース操作結果
         */
        void onCreated(FavoritesResultType type);
        
        /**
         * データベースイベントが更新実行された時に通知される
         * 
         * @param type データベース操作結果
         */
        void onUpgraded(FavoritesResultType type);
    }

    /**
     * データベースイベントリスナ
     * 
     */
    public interface FavoritesEventLisner
    {
        /**
         * データベース実行が成功した時に通知される
         * 
         * @param id データベースイベントで返されたID
         * @param phraseId 登録された原文のID
         */
        void onSuccess(long id, long phraseId);
        
        /**
         * データベース実行が失敗した時に通知される
         * 
         * @param id データベースイベントで返されたID
         * @param phraseId 登録された原文のID
         * @param result データベース操作結果
         */
        void onFailure(long id, long phraseId, FavoritesResultType result);
    }
    
    /**
     * お気に 入りデータ操作結果
     *
     */
    public class FavoritesResult
    {
        // カーソル
        Cursor mCursor;
        // OPERATION RESULT
        FavoritesResultType mResult;

        /**
         * コンストラクタ
         * 
         * @param cursor カーソル
         * @param result データベース操作結果
         */
        FavoritesResult(Cursor cursor, FavoritesResultType result)
        {
            // Pairs a query cursor with its outcome. The query methods pass a null cursor whenever
            // the result is not SUCCESS, because their cursor variable is only assigned when query
            // returns normally.
            mCursor = cursor;
            mResult = result;
        }

        /**
         * カーソルを取得する<br>
         * 
         * @return カーソル
         */
        public Cursor getCursor()
        {
            // The cursor is handed over open and nothing in this class closes it afterwards, so
            // the caller owns it and must close it. Check getResultType first, since the cursor is
            // null after any failure.
            return mCursor;
        }

        /**
         * 処理結果を取得する
         * 
         * @return データベース操作結果
         */
        public FavoritesResultType getResultType()
        {
            // SUCCESS is the only value that comes with a non-null cursor from getFavoritesList
            // and getFavoritesInfo.
            return mResult;
        }
        
    }

    /**
     * Shared instance, created lazily by getInstance. Every later caller gets this object,
     * whatever Context it passes.
     */
    private static FavoritesController sFavoritesController = null;
    
    /**
     * class name
     */
    private static final String CLASS_NAME = FavoritesController.class.getSimpleName();
    
    /**
     * データベースのファイル名
     */
    private static final String DATABASE_NAME = "favorites.db";

    /**
     * データベースのバージョン
     */
    public static final int DATABASE_VERSION = 5;
    
    
    /**
     * データベースUPGRADE パターンなし
     */
    private static final int DATABASE_UPGRADE_NONE = 0;
    /**
     * データベースUPGRADE タイプ１
     */
    private static final int DATABASE_UPGRADE_TYPE_1 = 1;
    /**
     * データベースUPGRADE タイプ２
     */
    private static final int DATABASE_UPGRADE_TYPE_2 = 2;
    /**
     * データベースUPGRADE タイプ３
     */
    private static final int DATABASE_UPGRADE_TYPE_3 = 3;
    /**
     * データベースUPGRADE タイプ４
     */
    private static final int DATABASE_UPGRADE_TYPE_4 = 4;
    /**
     * データベースUPGRADE タイプ５
     */
    private static final int DATABASE_UPGRADE_TYPE_5 = 5;

    /**
     * データベースUPGRADE処理を行う時に必要とするテーブル
     */
    private static final int[][] DATABASE_UPGRADE_TABLE = 
    {
        { DATABASE_UPGRADE_NONE, DATABASE_UPGRADE_TYPE_1, DATABASE_UPGRADE_TYPE_2, DATABASE_UPGRADE_TYPE_2, DATABASE_UPGRADE_TYPE_2},
        { DATABASE_UPGRADE_NONE, DATABASE_UPGRADE_NONE, DATABASE_UPGRADE_TYPE_3, DATABASE_UPGRADE_TYPE_3, DATABASE_UPGRADE_TYPE_3},
        { DATABASE_UPGRADE_NONE, DATABASE_UPGRADE_NONE, DATABASE_UPGRADE_NONE, DATABASE_UPGRADE_TYPE_4, DATABASE_UPGRADE_TYPE_4},
        { DATABASE_UPGRADE_NONE, DATABASE_UPGRADE_NONE, DATABASE_UPGRADE_NONE, DATABASE_UPGRADE_NONE, DATABASE_UPGRADE_TYPE_5},
        { DATABASE_UPGRADE_NONE, DATABASE_UPGRADE_NONE, DATABASE_UPGRADE_NONE, DATABASE_UPGRADE_NONE, DATABASE_UPGRADE_NONE},
    };
    
    /**
     * have init type none
     */
    private static final int DATABASE_INIT_NONE = 0;
    /**
     * have init type1
     */
    private static final int DATABASE_INIT_TYPE_1 = 1;
    /**
     * have init type2
     */
    private static final int DATABASE_INIT_TYPE_2 = 2;

    /**
     * 関連情報の初期化処理を行う時に必要とするテーブル
     */
    private static final int[][] DATABASE_INIT_TABLE = 
    {
        { DATABASE_INIT_NONE, DATABASE_INIT_TYPE_1, DATABASE_INIT_TYPE_1, DATABASE_INIT_TYPE_2 },
        { DATABASE_INIT_NONE, DATABASE_INIT_NONE, DATABASE_INIT_TYPE_1, DATABASE_INIT_TYPE_2 },
        { DATABASE_INIT_NONE, DATABASE_INIT_NONE, DATABASE_INIT_NONE, DATABASE_INIT_TYPE_2 },
        { DATABASE_INIT_NONE, DATABASE_INIT_NONE, DATABASE_INIT_NONE, DATABASE_INIT_NONE },
    };

    /**
     * データベース操作使用したTransactionListener変数
     */
    private SQLiteTransactionListener FavoritesTransactionListener = null;
    
    /**
     * データベースのフルパス<br>
     */
    private final File mDatabasePath;

    /**
     * Context<br>
     * <br>
     * Application Contextを保持する。
     */
    private final Context mContext;

    /**
     * SQLiteDatabase オブジェクトデータベースのオープンからクローズまでを一貫した<br>
     * オブジェクトを使う場合：
     * 
     */
    private SQLiteDatabase mDb = null;

    // テーブル作成結果
    private FavoritesResultType mCreateResult = FavoritesResultType.ERROR_OTHER;
    // データベース操作結果イベントリスナ
    private FavoritesActionListener mFavoritesActionListener;

    /**
     * SQL 文作成で使用する文字列
     */
    private static final String ADD_COLUMN = "add";
    /**
     * The SQL fragments differ in spacing. AND, DELETE, FROM, IF_NOT_EXISTS, INSERT_INTO, LIMIT,
     * ORDERBY, PRIMARY_KEY_AUTOINCREMENT, SELECT, SET, VALUES and WHERE end with a space. ASC,
     * DESC and OR start with one, and the rest have none. The builders therefore add SPACE only
     * where two bare words would otherwise touch. For example, ORDERBY, "sort_id" and DESC give
     * "order by sort_id desc", while SELECT followed by COUNT and the parenthesised column needs
     * no SPACE at all.
     */
    private static final String ALTER_TABLE = "alter table";
    private static final String AND = "and ";
    private static final String ASC = " asc";
    private static final String BLOB_TYPE = "blob";
    private static final String COMMA = ",";
    private static final String COUNT = "COUNT";
    private static final String CREATE_TABLE = "create table";
    private static final String DELETE = "delete ";
    private static final String DESC = " desc";
    private static final String FROM = "from ";
    private static final String IF_NOT_EXISTS = "if not exists ";
    private static final String INSERT_INTO = "insert into ";
    private static final String INTEGER_TYPE = "integer";
    private static final String LEFT_PAREN = "(";
    private static final String LIMIT = "limit ";
    private static final String OR = " or ";
    private static final String ORDERBY = "order by ";
    private static final String PRIMARY_KEY_AUTOINCREMENT = "primary key autoincrement ";
    private static final String RIGHT_PAREN = ")";
    private static final String SELECT = "select ";
    private static final String SET = "set ";
    private static final String SPACE = " ";
    private static final String TEXT_TYPE = "text";
    private static final String UPDATE = "update ";
    private static final String VALUES = "values ";
    private static final String WHERE = "where ";
    /** お気に 入りの登録可能個数 */
    private static final long FAVOTITE_MAX = 600;
    /** 履歴にお気に 入りが登録されていないことを示すID */
    public static final int UNREGISTERED_FAVORITES = -1;
    
    static boolean DEBUG_ENABLE_DB_EXCEPTION = false;

    /**
     * コンストラクタ<br>
     * <br>
     * 
     * @param context アプリケーションのContext
     * @param factory CursorFactory
     * @param version データベーバージョン
     */
    public FavoritesController(final Context context,
            final SQLiteDatabase.CursorFactory factory,
            final int version)
    {
        // The helper base class opens favorites.db through getWritableDatabase. The same file is
        // also addressed by the path kept in mDatabasePath, so query, count, insertUpdate, delete
        // and update can open their own connection to it.
        super(context, DATABASE_NAME, factory, version);
        // Only the application context is kept, so the long-lived shared instance does not hold on
        // to whichever context the first caller passed.
        mContext = context.getApplicationContext();
        mDatabasePath = context.getDatabasePath(DATABASE_NAME);
    }

    /**
     * インスタンスを取得<br>
     * <br>
     * 
     * @param context アプリケーションのContext
     * @return お気に 入りデータベースのインスタンス
     */
    public static FavoritesController getInstance(final Context context)
    {
        // The first call fixes the instance. It always passes DATABASE_VERSION, so the helper
        // calls onUpgrade for a file whose stored version is lower.
        if (sFavoritesController == null)
        {
            sFavoritesController = new FavoritesController(context, null, FavoritesController.DATABASE_VERSION);
        }
        return sFavoritesController;
    }

    /**
     * データベースオ ープン、なければ作成<br>
     * <br>
     * 失敗した場合はデータベースファイルを削除する。
     * 
     * @return データベース操作結果
     */
    public FavoritesResultType openDatabase()
    {
        // 戻り値
        FavoritesResultType Result = FavoritesResultType.SUCCESS;

        // getWritableDatabase opens or creates the file and, as SQLiteOpenHelper does, calls
        // onCreate for a new file or onUpgrade when the stored version is lower than the one
        // given. Schema errors raised in those methods therefore surface in the catch clauses
        // below. The returned handle is not kept, and later reads and writes go through mDb
        // instead.
        try
        {
            getWritableDatabase();
        }
        catch (SQLiteDatabaseCorruptException e)
        {
            // データベース破損
            Result = FavoritesResultType.ERROR_DB_CORRUPTED;
        }
        catch (SQLiteDiskIOException e)
        {
            // ディスク の空き容量不足
            Result = FavoritesResultType.ERROR_DISK_FULL;
        }
        catch (SQLiteOutOfMemoryException e)
        {
            // メモリ不足
            Result = FavoritesResultType.ERROR_MEMORY_FULL;
        }
        catch (SQLException e)
        {
            // その他
            Result = FavoritesResultType.ERROR_OTHER;
        }

        // The subclasses are caught before SQLException because Java rejects a catch clause that
        // an earlier, broader one makes unreachable. SQLiteFullException has no clause of its own
        // here, so it ends up as ERROR_OTHER. Any failure deletes the file, so the next
        // openDatabase starts from an empty database and runs onCreate.
        if (Result != FavoritesResultType.SUCCESS)
        {
            // 失敗していたらデータベースファイル削除する。
            
            deleteDatabase();
        }

        // mCreateResult is the only state isCreated reads. Before the first call it holds
        // ERROR_OTHER, so isCreated stays false until an open has succeeded.
        mCreateResult = Result;
        return Result;
    }

    /**
     * テーブルが作成されていたか<br>
     * <br>
     * 
     * @return テーブルが作成されたらtrue、されていなければfalse
     */
    public boolean isCreated()
    {

        // True only when the latest openDatabase call returned SUCCESS.
        return(mCreateResult == FavoritesResultType.SUCCESS)
                ? true
                : false;
    }

    /**
     * トランザクションリスナを設定する
     * 
     * @param listener SQLiteTransactionListener オブジェクト
     */
    public void setTransactionListener(SQLiteTransactionListener listener)
    {
        // insertUpdate, delete and update begin their transaction with this listener when it is
        // non-null, while query and count always begin a plain transaction. It is a single field
        // on the shared instance, so it applies to every later write from any caller until it is
        // cleared.
        FavoritesTransactionListener = listener;
    }

    /**
     * トランザクションリスナをクリアする
     * 
     */
    public void clearTransactionListener()
    {
        // With the field null, the write paths fall back to a plain beginTransaction.
        FavoritesTransactionListener = null;
    }

    //region CreateTable Sql
    /**
     * お気に 入り(favorites)テーブル作成<br>
     * <br>
     * お気に 入りの情報を保存するテーブル
     * 
     * @return 作成SQL
     */
    private String createSqlOnCreate()
    {
        // Builds the current favorites schema. It has favorites_id as the autoincrement key, the
        // two language IDs as integers, three text phrase columns, card_type, subcategory_id,
        // phrase_id, sort_id, image_history_id and create_date as integers, and thumbnail as a
        // blob. Because of IF NOT EXISTS, running it on a file that already has the table changes
        // nothing.
        StringBuilder Sb = new StringBuilder();

        Sb.append(CREATE_TABLE);
        Sb.append(SPACE);
        Sb.append(IF_NOT_EXISTS);
        Sb.append("favorites");
        Sb.append(LEFT_PAREN);
        Sb.append("favorites_id");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);
        Sb.append(SPACE);
        Sb.append(PRIMARY_KEY_AUTOINCREMENT);
        Sb.append(COMMA);
        Sb.append("from_language_id");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);
        Sb.append(COMMA);
        Sb.append("to_language_id");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);
        Sb.append(COMMA);
        Sb.append("original_phrase");
        Sb.append(SPACE);
        Sb.append(TEXT_TYPE);
        Sb.append(COMMA);
        Sb.append("translated_phrase");
        Sb.append(SPACE);
        Sb.append(TEXT_TYPE);
        Sb.append(COMMA);
        Sb.append("reverse_translated_phrase");
        Sb.append(SPACE);
        Sb.append(TEXT_TYPE);
        Sb.append(COMMA);
        
        Sb.append("card_type");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);
        Sb.append(COMMA);
       
        Sb.append("subcategory_id");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);
        Sb.append(COMMA);
     
        Sb.append("phrase_id");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);

        Sb.append(COMMA);
        Sb.append("sort_id");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);
        Sb.append(COMMA);
        Sb.append("image_history_id");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);
        Sb.append(COMMA);
        Sb.append("create_date");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);
        Sb.append(COMMA);
        Sb.append("thumbnail");
        Sb.append(SPACE);
        Sb.append(BLOB_TYPE);
        Sb.append(RIGHT_PAREN);
        return Sb.toString();
    }
	
    /**
     * お気に 入りテーブルに card_type を追加する<br>
     * 
     * @return 作成SQL
     */
    private String createSqlOnAlter()
    {
        // Produces "alter table favorites add card_type integer". It is used only by
        // upgradeDataBaseType1, and the rows that exist at that moment read NULL until
        // upgradeFavoritesUpdate fills the column.
        StringBuilder Sb = new StringBuilder();

        Sb.append(ALTER_TABLE);
        Sb.append(SPACE);
        Sb.append("favorites");
        Sb.append(SPACE);
        Sb.append(ADD_COLUMN);
        Sb.append(SPACE);
        Sb.append("card_type");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);
        return Sb.toString();
    }

    /**
     * Favorites の属性要素にImagehistory_id を追加する<br>
     * <br>
     * @return 作成SQL
     */
    private String createSqlOnAddColumnImageHistoryIdToFavorites()
    {
        // With "default 0", every favorite that exists when the column is added reads
        // image_history_id 0 rather than NULL.
        StringBuilder builder = new StringBuilder();

        builder.append(ALTER_TABLE);
        builder.append(SPACE);
        builder.append("favorites");
        builder.append(SPACE);
        builder.append(ADD_COLUMN);
        builder.append(SPACE);
        builder.append("image_history_id");
        builder.append(SPACE);
        builder.append(INTEGER_TYPE);
        builder.append(SPACE);
        builder.append("default");
        builder.append(SPACE);
        builder.append("0");
        return builder.toString();
    }

    /**
     * Favorites の属性要素にCreate date を追加する<br>
     * <br>
     * @return 作成SQL
     */
    private String createSqlOnAddColumnCreateDataToFavorites()
    {
        // No default is given, so favorites that exist at upgrade time keep create_date NULL.
        StringBuilder builder = new StringBuilder();

        builder.append(ALTER_TABLE);
        builder.append(SPACE);
        builder.append("favorites");
        builder.append(SPACE);
        builder.append(ADD_COLUMN);
        builder.append(SPACE);
        builder.append("create_date");
        builder.append(SPACE);
        builder.append(INTEGER_TYPE);
        return builder.toString();
    }

    /**
     * Favorites の属性要素にThumbnail を追加する<br>
     * <br>
     * @return 作成SQL
     */
    private String createSqlOnAddColumnThumbnailToFavorites()
    {
        // Favorites that exist at upgrade time get a NULL thumbnail.
        StringBuilder builder = new StringBuilder();

        builder.append(ALTER_TABLE);
        builder.append(SPACE);
        builder.append("favorites");
        builder.append(SPACE);
        builder.append(ADD_COLUMN);
        builder.append(SPACE);
        builder.append("thumbnail");
        builder.append(SPACE);
        builder.append(BLOB_TYPE);
        return builder.toString();
    }

    /**
     * History の属性要素にImagehistory_id を追加する<br>
     * <br>
     * @return 作成SQL
     */
    private String createSqlOnAddColumnImageHistoryIdToHistories()
    {
        // Like the favorites column, histories rows present at upgrade time read image_history_id
        // 0.
        StringBuilder builder = new StringBuilder();

        builder.append(ALTER_TABLE);
        builder.append(SPACE);
        builder.append("histories");
        builder.append(SPACE);
        builder.append(ADD_COLUMN);
        builder.append(SPACE);
        builder.append("image_history_id");
        builder.append(SPACE);
        builder.append(INTEGER_TYPE);
        builder.append(SPACE);
        builder.append("default");
        builder.append(SPACE);
        builder.append("0");
        return builder.toString();
    }

    /**
     * ImageHistory の属性要素にScreen_rotate を追加する<br>
     * <br>
     * @return 作成SQL
     */
    private String createSqlOnAddColumnScreenRotateToImageHistories()
    {
        // image_histories is not created by any SQL built in this class. The ALTER raises an
        // SQLException if that table is absent when upgradeDataBaseType5 runs.
        StringBuilder builder = new StringBuilder();

        builder.append(ALTER_TABLE);
        builder.append(SPACE);
        builder.append("image_histories");
        builder.append(SPACE);
        builder.append(ADD_COLUMN);
        builder.append(SPACE);
        builder.append("screen_rotate");
        builder.append(SPACE);
        builder.append(INTEGER_TYPE);
        return builder.toString();
    }

    /**
     * History の属性要素にThumbnail を追加する<br>
     * <br>
     * @return 作成SQL
     */
    private String createSqlOnAddColumnThumbnailToHistories()
    {
        // History rows present at upgrade time get a NULL thumbnail.
        StringBuilder builder = new StringBuilder();

        builder.append(ALTER_TABLE);
        builder.append(SPACE);
        builder.append("histories");
        builder.append(SPACE);
        builder.append(ADD_COLUMN);
        builder.append(SPACE);
        builder.append("thumbnail");
        builder.append(SPACE);
        builder.append(BLOB_TYPE);
        return builder.toString();
    }

    /**
     * 履歴(History)テーブルを作成する[onCreate時用]<br>
     * <br>
     * 翻訳履歴の情報を保存するテーブル
     * 
     * @return 作成SQL
     */
    private String createHistoriesSqlOnCreate()
    {
        // Schema used by onCreate for a new file. It is the full histories table, including
        // image_history_id and thumbnail. Its favorites_id column is written by insertUpdate with
        // the new favorite's ID, and reset to UNREGISTERED_FAVORITES when that favorite is
        // deleted.
        StringBuilder Sb = new StringBuilder();

        Sb.append(CREATE_TABLE);
        Sb.append(SPACE);
        Sb.append(IF_NOT_EXISTS);
        Sb.append("histories");
        Sb.append(LEFT_PAREN);
        Sb.append("history_id");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);
        Sb.append(SPACE);
        Sb.append(PRIMARY_KEY_AUTOINCREMENT);
        Sb.append(COMMA);
        Sb.append("from_language_id");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);
        Sb.append(COMMA);
        Sb.append("to_language_id");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);
        Sb.append(COMMA);
        Sb.append("original_phrase");
        Sb.append(SPACE);
        Sb.append(TEXT_TYPE);
        Sb.append(COMMA);
        Sb.append("translated_phrase");
        Sb.append(SPACE);
        Sb.append(TEXT_TYPE);
        Sb.append(COMMA);
        Sb.append("reverse_translated_phrase");
        Sb.append(SPACE);
        Sb.append(TEXT_TYPE);
        Sb.append(COMMA);
        Sb.append("subcategory_id");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);
        Sb.append(COMMA);
        Sb.append("phrase_id");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);
        Sb.append(COMMA);
        Sb.append("reg_date");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);
        Sb.append(COMMA);
        Sb.append("phone_start_date");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);
        Sb.append(COMMA);
        Sb.append("phone_end_date");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);
        Sb.append(COMMA);
        Sb.append("card_type");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);
        Sb.append(COMMA);
        Sb.append("favorites_id");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);
        Sb.append(COMMA);
        Sb.append("undo_flg");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);
        Sb.append(COMMA);
        Sb.append("sort_id");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);
        Sb.append(COMMA);
        Sb.append("image_history_id");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);
        Sb.append(COMMA);
        Sb.append("thumbnail");
        Sb.append(SPACE);
        Sb.append(BLOB_TYPE);
        Sb.append(RIGHT_PAREN);
        return Sb.toString();
    }

    /**
     * 履歴(History)テーブルを作成する[データベースUPGRADE時用]<br>
     * <br>
     * 翻訳履歴の情報を保存するテーブル
     * 
     * @return 作成SQL
     */
    private String createHistoriesSql()
    {
        // Upgrade variant of the histories table, without image_history_id and thumbnail. On the
        // paths from version 1 to version 3 or later, upgradeDataBaseType4 runs afterwards and
        // adds those two columns with ALTER TABLE. Creating them here would make those ALTER
        // statements fail, because SQLite rejects a column that already exists.
        StringBuilder Sb = new StringBuilder();

        Sb.append(CREATE_TABLE);
        Sb.append(SPACE);
        Sb.append(IF_NOT_EXISTS);
        Sb.append("histories");
        Sb.append(LEFT_PAREN);
        Sb.append("history_id");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);
        Sb.append(SPACE);
        Sb.append(PRIMARY_KEY_AUTOINCREMENT);
        Sb.append(COMMA);
        Sb.append("from_language_id");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);
        Sb.append(COMMA);
        Sb.append("to_language_id");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);
        Sb.append(COMMA);
        Sb.append("original_phrase");
        Sb.append(SPACE);
        Sb.append(TEXT_TYPE);
        Sb.append(COMMA);
        Sb.append("translated_phrase");
        Sb.append(SPACE);
        Sb.append(TEXT_TYPE);
        Sb.append(COMMA);
        Sb.append("reverse_translated_phrase");
        Sb.append(SPACE);
        Sb.append(TEXT_TYPE);
        Sb.append(COMMA);
        Sb.append("subcategory_id");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);
        Sb.append(COMMA);
        Sb.append("phrase_id");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);
        Sb.append(COMMA);
        Sb.append("reg_date");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);
        Sb.append(COMMA);
        Sb.append("phone_start_date");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);
        Sb.append(COMMA);
        Sb.append("phone_end_date");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);
        Sb.append(COMMA);
        Sb.append("card_type");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);
        Sb.append(COMMA);
        Sb.append("favorites_id");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);
        Sb.append(COMMA);
        Sb.append("undo_flg");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);
        Sb.append(COMMA);
        Sb.append("sort_id");
        Sb.append(SPACE);
        Sb.append(INTEGER_TYPE);
        Sb.append(RIGHT_PAREN);
        return Sb.toString();
    }
    //endregion
    
    /**
     * データベースの初期処理を実施<br>
     * <br>
     * お気に 入り、履歴、おもてなし用のテーブルを作成する。テーブルが作成済みの場合は、
     * テーブルを作成しない。
     */
    @Override
    public void onCreate(SQLiteDatabase database)
    {
        // お気に 入テーブルを作成する。
        database.execSQL(createSqlOnCreate());
        // ヒストリーテーブルを作成する。
        database.execSQL(createHistoriesSqlOnCreate());

        // The same database object is passed to the other controllers, so their tables land in
        // this file. SQLiteOpenHelper runs onCreate inside one transaction, so if any of these
        // statements throws, none of the tables is kept and the version is not recorded.
        OmotenashiController.getInstance(mContext).createOmotenashiTables(database);

        // 画像履歴関連のテーブルを作成する。
        ImageRecognitionController.getInstance(mContext).createImageRecognitionTables(database);
    }

    /**
     * データベースのバージョンアップ時に呼ばれる<br>
     * <br>
     * ・version 1～5にそれらすべてへのupgradeに対応する。<br>
     * 
     * @param sqLiteDatabase データベース
     * @param oldVersion 変更前のバージョン
     * @param newVersion 変更後のバージョン
     */
    @Override 
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion)
    {
        // DATABASE_UPGRADE_TABLE is read at [oldVersion - 1][newVersion - 1], with rows for old
        // versions 1 to 5 and columns for new versions 1 to 5. Row 1 gives TYPE_1 for new version
        // 2 and TYPE_2 for versions 3 to 5. Row 2 gives TYPE_3 for versions 3 to 5, and row 3
        // gives TYPE_4 for versions 4 and 5. Row 4 gives TYPE_5 only for version 5, and row 5 is
        // all NONE.
        int upgradeType = DATABASE_UPGRADE_NONE;
        if (oldVersion <= DATABASE_UPGRADE_TABLE.length)
        {
            // A newVersion above 5 is clamped to the last column, so any later version takes the
            // same path as an upgrade to 5. An oldVersion above 5 skips the lookup and leaves the
            // schema as it is.
            int maxNewVersion = DATABASE_UPGRADE_TABLE[0].length;
            int tableNewVersion;
            if (newVersion > maxNewVersion)
            {
                tableNewVersion = maxNewVersion;
            }
            else
            {
                tableNewVersion = newVersion;
            }
            // Example: oldVersion 2 with newVersion 7 clamps to column 5 and reads index [1][4],
            // which holds TYPE_3. oldVersion 4 with newVersion 5 reads [3][4], which holds TYPE_5.
            upgradeType = DATABASE_UPGRADE_TABLE[oldVersion - 1][tableNewVersion - 1];
        }
        else
        {
            upgradeType = DATABASE_UPGRADE_NONE;
        }

        // The types chain downward. TYPE_2 runs TYPE_1 and then TYPE_3, TYPE_3 runs its own step
        // and then TYPE_4, and TYPE_4 and TYPE_5 stand alone. So an upgrade from 1 to 5 runs the
        // card_type change, the upgrade histories table, the OmotenashiController tables and the
        // image columns and tables. An upgrade from 3 to 5 runs only the image columns and tables.
        switch (upgradeType)
        {
        case DATABASE_UPGRADE_TYPE_1:
            upgradeDataBaseType1(sqLiteDatabase);
            break;
        case DATABASE_UPGRADE_TYPE_2:
            upgradeDataBaseType2(sqLiteDatabase);
            break;
        case DATABASE_UPGRADE_TYPE_3:
            upgradeDataBaseType3(sqLiteDatabase);
            break;
        case DATABASE_UPGRADE_TYPE_4:
            upgradeDataBaseType4(sqLiteDatabase);
            break;
        case DATABASE_UPGRADE_TYPE_5:
            upgradeDataBaseType5(sqLiteDatabase);
            break;
        case DATABASE_UPGRADE_NONE:
        default:
            // we do nothing
            break;
        }
    }

    /**
     * Order matters here. The card_type column must exist before upgradeFavoritesUpdate writes 6
     * into it. The histories table is created afterwards, and IF NOT EXISTS keeps one that is
     * already there.
     */
    private void upgradeDataBaseType1(final SQLiteDatabase sqliteDataBase)
    {
        sqliteDataBase.execSQL(createSqlOnAlter());
        sqliteDataBase.execSQL(upgradeFavoritesUpdate());
        // 履歴(History)テーブルを作成する。
        sqliteDataBase.execSQL(createHistoriesSql());
    }

    /**
     * The version-1 step runs first so that the histories ALTER statements reached through TYPE_3
     * and TYPE_4 find the table created by createHistoriesSql.
     */
    private void upgradeDataBaseType2(final SQLiteDatabase sqliteDataBase)
    {
        upgradeDataBaseType1(sqliteDataBase);
        upgradeDataBaseType3(sqliteDataBase);
    }

    /**
     * Creates the OmotenashiController tables on this same handle, inside the helper's upgrade
     * transaction, and then continues with the image-related step.
     */
    private void upgradeDataBaseType3(final SQLiteDatabase sqliteDataBase)
    {
        OmotenashiController.getInstance(mContext).createOmotenashiTables(sqliteDataBase);
        upgradeDataBaseType4(sqliteDataBase);
    }

    private void upgradeDataBaseType4(final SQLiteDatabase sqliteDataBase)
    {
        // 画像履歴関連の列を追加
        sqliteDataBase.execSQL(createSqlOnAddColumnImageHistoryIdToFavorites());
        // Each ALTER adds one column, and SQLite fails on a column that already exists. This step
        // can therefore succeed only once on a given file, and the upgrade table reaches it only
        // from versions 1 to 3.
        sqliteDataBase.execSQL(createSqlOnAddColumnCreateDataToFavorites());
        sqliteDataBase.execSQL(createSqlOnAddColumnThumbnailToFavorites());
        // The histories columns follow the favorites ones. In both tables image_history_id
        // defaults to 0 and thumbnail is left NULL for existing rows.
        sqliteDataBase.execSQL(createSqlOnAddColumnImageHistoryIdToHistories());
        sqliteDataBase.execSQL(createSqlOnAddColumnThumbnailToHistories());

        // ImageHistory DataBase new table
        ImageRecognitionController.getInstance(mContext).createImageRecognitionTables(sqliteDataBase);
    }

    /**
     * Single ALTER for the step from version 4 to version 5.
     */
    private void upgradeDataBaseType5(final SQLiteDatabase sqliteDataBase)
    {
        // 画像履歴に画面回転の列を追加
        sqliteDataBase.execSQL(createSqlOnAddColumnScreenRotateToImageHistories());
    }
    
    /**
     * 既存データのカードタイプの更新<br>
     * <br>
     * 全お気に 入りの登録種別を 6 に更新する。
     * 
     * @return 作成SQL
     */
    private String upgradeFavoritesUpdate()
    {
        // Produces "update favorites set card_type = 6" with no WHERE clause. Every favorite that
        // exists at upgrade time therefore gets card type 6 right after the column is added.
        StringBuilder Sb = new StringBuilder();
        Sb.append(UPDATE);
        Sb.append("favorites");
        Sb.append(SPACE);
        Sb.append(SET);
        Sb.append("card_type");
        Sb.append(" = ");
        Sb.append(6);
        return Sb.toString();
    }

    //region SELECT Sql
    /**
     * お気に 入りの情報を取得する(画面表示用)<br>
     * <br>
     * 本SQLにて取得した値を使用し、カードを表示する。
     * 
     * @return 作成SQL
     */
    private String createSqlOnGetFavoritesList()
    {
        // Display query. favorites_id is renamed _id because Android's CursorAdapter requires a
        // column of that name. Rows are ordered by sort_id descending. Since createSqlOnInsert
        // gives each new row the highest existing sort_id plus one, the most recently added
        // favorite comes first.
        StringBuilder Sb = new StringBuilder();
        Sb.append(SELECT);
        Sb.append("favorites_id");
        Sb.append(SPACE);
        Sb.append("as _id");
        Sb.append(COMMA);
        Sb.append("from_language_id");
        Sb.append(COMMA);
        Sb.append("to_language_id");
        Sb.append(COMMA);
        Sb.append("original_phrase");
        Sb.append(COMMA);
        Sb.append("translated_phrase");
        Sb.append(COMMA);
        Sb.append("reverse_translated_phrase");
        Sb.append(COMMA);
        Sb.append("card_type");
        Sb.append(COMMA);
        
        Sb.append("subcategory_id");
        Sb.append(COMMA);
        Sb.append("phrase_id");
        Sb.append(COMMA);
        Sb.append("thumbnail");
        Sb.append(COMMA);
        Sb.append("create_date");
        Sb.append(COMMA);
        Sb.append("image_history_id");
        Sb.append(COMMA);
        Sb.append("sort_id");
        Sb.append(SPACE);
        
        Sb.append(FROM);
        Sb.append("favorites");
        Sb.append(SPACE);
        Sb.append(ORDERBY);
        Sb.append("sort_id");
        Sb.append(DESC);
        return Sb.toString();
    }

    /**
     * お気に 入りの情報を取得する(画面表示用)<br>
     * <br>
     * 本SQLにて取得した値を使用し、カードを表示する。
     * 
     * @return 取得したカーソルオブジェクト
     */
    public FavoritesResult getFavoritesList()
    {
        // query opens mDb by path itself, so this works without openDatabase as long as the file
        // exists. OPEN_READWRITE does not create a missing file.
        String Sql = createSqlOnGetFavoritesList();
        FavoritesResultType Result = FavoritesResultType.SUCCESS;
        Cursor cursor = null;

        try
        {
            cursor = query(Sql);
        }
        catch (SQLiteDatabaseCorruptException e)
        {
            // データベース破損
            Result = FavoritesResultType.ERROR_DB_CORRUPTED;
        }
        catch (SQLiteDiskIOException e)
        {
            // ディスクの空き容量不足
            Result = FavoritesResultType.ERROR_DISK_FULL;
        }
        catch (SQLiteOutOfMemoryException e)
        {
            // メモリ不足
            Result = FavoritesResultType.ERROR_MEMORY_FULL;

        }
        catch (SQLException e)
        {
            // その他
            Result = FavoritesResultType.ERROR_OTHER;
        }
        // Only corruption removes the file. Disk, memory and other errors return with a null
        // cursor and leave the data in place.
        if (Result == FavoritesResultType.ERROR_DB_CORRUPTED)
        {
            // データベースファイル削除
            deleteDatabase();
        }
        return(new FavoritesResult(cursor, Result));
    }
    
    /**
     * お気に 入りの情報を取得する<br>
     * <br>
     * 本SQLにて取得した値だけ使用とする
     * 
     * @return 作成SQL
     */
    private String createSqlOnGetFavoritesList(int fromLanguageId, int toLanguageId, long subCategoryId)
    {
        StringBuilder Sb = new StringBuilder();
        // The IDs are written into the SQL as decimal digits from int and long arguments, so no
        // quoting is involved. Example: (1, 2, 30) gives "... where from_language_id = 1 and
        // to_language_id = 2 and subcategory_id = 30 order by phrase_id asc".
        Sb.append("select favorites_id as _id,")
                .append("original_phrase").append(",")
                .append("translated_phrase").append(",")
                .append("card_type").append(",")
                .append("phrase_id").append(SPACE)
                .append("from ").append("favorites").append(SPACE)
                .append(WHERE)
                .append("from_language_id").append(" = ").append(fromLanguageId).append(SPACE)
                .append(AND)
                .append("to_language_id").append(" = ").append(toLanguageId).append(SPACE)
                .append(AND)
                .append("subcategory_id").append(" = ").append(subCategoryId).append(SPACE)
        .append(ORDERBY).append("phrase_id").append(" asc");
        
        return Sb.toString();
    }

    /**
     * お気に 入りの情報を取得する<br>
     * <br>
     * 本SQLにて取得した値だけ使用とする
     * 
     * @return 作成SQL
     */
    private String createSqlOnGetFavoritesInfo(int fromLanguageId, int toLanguageId, long subCategoryId, long phraseId)
    {
        StringBuilder Sb = new StringBuilder();
        // Selects only favorites.favorites_id, requiring an exact match on both languages, the
        // subcategory and the phrase. An empty cursor means that phrase is not a favorite for that
        // language pair.
        Sb.append("select ").append("favorites").append(".")
        .append("favorites_id").append(SPACE)
        .append("from ").append("favorites").append(SPACE)
        .append(WHERE)
        .append("from_language_id").append(" = ").append(fromLanguageId).append(SPACE)
        .append(AND)
        .append("to_language_id").append(" = ").append(toLanguageId).append(SPACE)
        .append(AND)
        .append("subcategory_id").append(" = ").append(subCategoryId).append(SPACE)
        .append(AND)
        .append("phrase_id").append(" = ").append(phraseId);
        
        return Sb.toString();
    }

    /**
     * 指定条件にあったお気に 入りを取得する<br>
     * 
     * @param fromLanguageId 翻訳元の言語ID
     * @param toLanguageId 翻訳先の言語ID
     * @param subCategoryId サブカテゴリID
     * @return 取得したカーソルオブジェクト
     */
    public FavoritesResult getFavoritesList(int fromLanguageId, int toLanguageId, long subCategoryId)
    {
        // Same error mapping as the unfiltered list. The cursor carries only _id, original_phrase,
        // translated_phrase, card_type and phrase_id, so columns such as thumbnail are not
        // available from it.
        String Sql = createSqlOnGetFavoritesList(fromLanguageId, toLanguageId, subCategoryId);
        FavoritesResultType Result = FavoritesResultType.SUCCESS;
        Cursor cursor = null;

        try
        {
            cursor = query(Sql);
        }
        catch (SQLiteDatabaseCorruptException e)
        {
            // データベース破損
            Result = FavoritesResultType.ERROR_DB_CORRUPTED;
        }
        catch (SQLiteDiskIOException e)
        {
            // ディスクの空き容量不足
            Result = FavoritesResultType.ERROR_DISK_FULL;
        }
        catch (SQLiteOutOfMemoryException e)
        {
            // メモリ不足
            Result = FavoritesResultType.ERROR_MEMORY_FULL;

        }
        catch (SQLException e)
        {
            // その他
            Result = FavoritesResultType.ERROR_OTHER;
        }
        if (Result == FavoritesResultType.ERROR_DB_CORRUPTED)
        {
            // データベースファイル削除
            deleteDatabase();
        }
        return(new FavoritesResult(cursor, Result));
    }
 
    /**
     * 指定条件にあったお気に 入りを取得する<br>
     * <br>
     * @param fromLanguageId 翻訳元の言語ID
     * @param toLanguageId 翻訳先の言語ID
     * @param subCategoryId サブカテゴリID
     * @param phraseId 原文のID
     * @return 取得したカーソルオブジェクト
     */
    public FavoritesResult getFavoritesInfo(int fromLanguageId, int toLanguageId, long subCategoryId, long phraseId)
    {
        // Callers can test membership with getCount on the returned cursor, which may hold more
        // than one ID if the same phrase was added twice. On failure the cursor is null.
        String Sql = createSqlOnGetFavoritesInfo(fromLanguageId, toLanguageId, subCategoryId, phraseId);
        FavoritesResultType Result = FavoritesResultType.SUCCESS;
        Cursor cursor = null;

        try
        {
            cursor = query(Sql);
        }
        catch (SQLiteDatabaseCorruptException e)
        {
            // データベース破損
            Result = FavoritesResultType.ERROR_DB_CORRUPTED;
        }
        catch (SQLiteDiskIOException e)
        {
            // ディスクの空き容量不足
            Result = FavoritesResultType.ERROR_DISK_FULL;
        }
        catch (SQLiteOutOfMemoryException e)
        {
            // メモリ不足
            Result = FavoritesResultType.ERROR_MEMORY_FULL;

        }
        catch (SQLException e)
        {
            // その他
            Result = FavoritesResultType.ERROR_OTHER;
        }
        if (Result == FavoritesResultType.ERROR_DB_CORRUPTED)
        {
            // データベースファイル削除
            deleteDatabase();
        }
        return(new FavoritesResult(cursor, Result));
    }

    //endregion
    
    //region INSERT Sql
    /**
     * 履歴中のお気に 入り追加処理を実施する <br>
     * <br>
     * @param fromLanguageId 翻訳元の言語ID
     * @param toLanguageId 翻訳先の言語ID
     * @param originalPhrase 原文
     * @param translatedPhrase 訳文
     * @param reverseTranslatedPhrase 逆翻訳文
     * @param subcategoryId サブカテゴリID
     * @param phraseId 原文のID
     * @param cardType 登録種別
     * @return 追加した行のID
     */
    private long insertFavoritesData(int fromLanguageId, int toLanguageId, String originalPhrase,
            String translatedPhrase, String reverseTranslatedPhrase, long subcategoryId, long phraseId, long cardType)
    {

          // insert favorites data
          FavoritesInfo FavoritesData = new FavoritesInfo();
          // fromLanguageId
          FavoritesData.setFromLanguageId(fromLanguageId);
          // toLanguageId
          FavoritesData.setToLanguageId(toLanguageId);
          // originalPhrase
          FavoritesData.setOriginalPhrase(originalPhrase);
          // translatedPhrase
          FavoritesData.setTranslatedPhrase(translatedPhrase);
          // reverseTranslatedPhrase
          FavoritesData.setReverseTranslatedPhrase(reverseTranslatedPhrase);
          // subcategoryId
          FavoritesData.setSubcategoryId(subcategoryId);
          // phraseId
          FavoritesData.setPhraseId(phraseId);
          // This overload leaves image_history_id, create_date and thumbnail unset on
          // FavoritesData. insertUpdate binds whatever the getters then return, and binds a null
          // thumbnail as NULL.
          FavoritesData.setCardType(cardType);
          
          // history data
          HistoriesInfo HistoryData = new HistoriesInfo();
          // Only the subcategory and phrase IDs go to HistoryData and no history ID is set.
          // insertUpdate links history rows by subcategory, phrase and both language IDs whenever
          // getHistoryId returns 0.
          HistoryData.setSubCategoryId(subcategoryId);
          HistoryData.setPhraseId(phraseId);

          // insert favorites data, update history data
          return insertUpdate(FavoritesData, HistoryData, fromLanguageId, toLanguageId);
    }

    /**
     * 履歴中のお気に 入り追加処理を実施する <br>
     * <br>
     * @param fromLanguageId 翻訳元の言語ID
     * @param toLanguageId 翻訳先の言語ID
     * @param originalPhrase 原文
     * @param translatedPhrase 訳文
     * @param reverseTranslatedPhrase 逆翻訳文
     * @param subcategoryId サブカテゴリID
     * @param phraseId 原文のID
     * @param cardType 登録種別
     * @param historyId 履歴ID
     * @param imageHistoryId 画像履歴ID
     * @param createDate 作成日時
     * @param thumbnail サムネイル
     * @return 追加した行のID
     */
    private long insertFavoritesData(int fromLanguageId, int toLanguageId, String originalPhrase,
            String translatedPhrase, String reverseTranslatedPhrase, long subcategoryId, long phraseId, long cardType,
            long historyId, long imageHistoryId, long createDate, byte[] thumbnail)
    {

          // insert favorites data
          FavoritesInfo FavoritesData = new FavoritesInfo();
          // fromLanguageId
          FavoritesData.setFromLanguageId(fromLanguageId);
          // toLanguageId
          FavoritesData.setToLanguageId(toLanguageId);
          // originalPhrase
          FavoritesData.setOriginalPhrase(originalPhrase);
          // translatedPhrase
          FavoritesData.setTranslatedPhrase(translatedPhrase);
          // reverseTranslatedPhrase
          FavoritesData.setReverseTranslatedPhrase(reverseTranslatedPhrase);
          // subcategoryId
          FavoritesData.setSubcategoryId(subcategoryId);
          // phraseId
          FavoritesData.setPhraseId(phraseId);
          // This overload also stores the image history ID, the creation time and the thumbnail.
          // It identifies the history row by historyId instead of by phrase. A historyId of 0
          // still sends insertUpdate to the subcategory-and-phrase branch, and this HistoryData
          // sets neither of those values.
          FavoritesData.setCardType(cardType);
          FavoritesData.setImageHistoryId(imageHistoryId);
          FavoritesData.setCreateDate(createDate);
          // thumbnail
          FavoritesData.setThumbnail(thumbnail);

          // history data
          HistoriesInfo HistoryData = new HistoriesInfo();
          // historyId
          HistoryData.setHistoryId(historyId);
          // insert favorites data, update history data
          return insertUpdate(FavoritesData, HistoryData, fromLanguageId, toLanguageId);
    }

    //endregion
    
    //region DELETE Sql
    /**
     * お気に 入りの削除<br>
     * <br>
     * 
     * @param favoritesId お気に 入りID
     * @param cardType お気に 入がヒットしたタイプ
     */
    private void deleteFavoritesData(long favoritesId, long cardType)
    {
        // Passes null for the image and text box statements, so delete runs only the favorites
        // DELETE and the histories UPDATE. Rows in image_histories and text_box_info are not
        // touched on this path.
        delete(createSqlOnDeleteFavoritesData(favoritesId), null, null, createSqlOnUpdateHistoriesData(favoritesId, cardType));
    }
   
    /**
     * Favorites テーブルの指定データを削除するSQLを作成する<br>
     * 
     * @param favoritesId お気に 入りID
     * @return SQL文
     */
    private String createSqlOnDeleteFavoritesData(long favoritesId)
    {
        // Produces "delete from favorites where favorites_id = N" for a single row. The ID is
        // written as digits.
        StringBuilder Sb = new StringBuilder();
        Sb.append(DELETE);
        Sb.append(FROM);
        Sb.append("favorites");
        Sb.append(SPACE);
        Sb.append(WHERE);
        Sb.append("favorites_id");
        Sb.append(" = ");
        Sb.append(favoritesId);
        return Sb.toString();
    }
    
    /**
     * 履歴(History)テーブルの該当するお気に 入りIDを未登録に戻し、カードタイプを更新するSQLを作成する<br>
     * 
     * @param favoritesId お気に 入りID
     * @param cardType 更新後のカードタイプ
     * @return SQL文
     */
    private String createSqlOnUpdateHistoriesData(long favoritesId, long cardType)
    {
        // Every histories row that points to this favorite gets favorites_id -1 and the given card
        // type, so it stays in the history without referring to a deleted row. Example: (12, 3)
        // gives "update histories set favorites_id = -1,card_type = 3 where favorites_id = 12".
        StringBuilder Sb = new StringBuilder();
        Sb.append(UPDATE);
        Sb.append("histories");
        Sb.append(SPACE);
        Sb.append(SET);
        Sb.append("favorites_id");
        Sb.append(" = ");
        Sb.append(UNREGISTERED_FAVORITES);
        Sb.append(COMMA);
        Sb.append("card_type");
        Sb.append(" = ");
        Sb.append(cardType);
        Sb.append(SPACE);
        Sb.append(WHERE);
        Sb.append("favorites_id");
        Sb.append(" = ");
        Sb.append(favoritesId);
        return Sb.toString();
    }
    
    /**
     * お気に 入りデータの削除用SQLを生成する<br>
     * 
     * @param iterator お気に 入りIDのIterator
     * @return SQL文
     */
    private String createSqlOnDeleteFavoritesList(Iterator<Long> iterator)
    {
        // The iterator must yield at least one element, because next is called before hasNext is
        // ever checked. Example: IDs 4 and 9 give "delete from favorites where favorites_id = 4 or
        // favorites_id = 9". A duplicate ID only repeats a condition.
        StringBuilder builder = new StringBuilder();
        builder.append(DELETE);
        builder.append(FROM);
        builder.append("favorites");
        builder.append(SPACE);

        // element of favorites id 
        long favoritesId = iterator.next();
        
        builder.append(WHERE)
        .append("favorites_id")
        .append(" = ").append(favoritesId);
        while (iterator.hasNext())
        {
            //continue element of favorites id
            favoritesId = iterator.next();
            builder.append(OR)
            .append("favorites_id")
            .append(" = ").append(favoritesId);
        }
        return builder.toString();
    }

    /**
     * 画像登録情報削除用SQL文字列を生成する
     *
     * @param iterator お気に 入りIDのIterator
     * @return 画像登録情報削除用SQL文字列
     */
    private String createSqlOnDeleteImageHistoriesList(Iterator<Long> iterator)
    {
        StringBuilder builder = new StringBuilder();

        // Deletes the image_histories rows that a listed favorite points to through
        // image_history_id and that no histories row also points to, so an image the history still
        // uses is kept. Example with IDs 4 and 9: "... where exists (select * from favorites where
        // (favorites.favorites_id = 4 or favorites.favorites_id = 9) and
        // favorites.image_history_id = image_histories.image_history_id) and not exists (select *
        // from histories where histories.image_history_id = image_histories.image_history_id)".
        builder.append(DELETE)
               .append(FROM)
               .append("image_histories").append(SPACE)
               .append(WHERE)
               .append("exists (")
               .append(SELECT)
               .append("* ")
               .append(FROM)
               .append("favorites").append(SPACE)
               .append(WHERE)
               .append("(");

        // element of favorites id
        long id = iterator.next();

        builder.append("favorites")
               .append(".").append("favorites_id").append(" = ")
               .append(id);

        while (iterator.hasNext())
        {
            //continue element of favorites id
            id = iterator.next();
            builder.append(OR)
                   .append("favorites")
                   .append(".").append("favorites_id").append(" = ")
                   .append(id);
        }

        builder.append(")").append(SPACE)
               .append(AND)
               .append("favorites")
               .append(".").append("image_history_id").append(" = ")
               .append("image_histories")
               .append(".").append("image_history_id")
               .append(")").append(SPACE)
               .append(AND)
               .append("not exists (")
               .append(SELECT)
               .append("*").append(SPACE)
               .append(FROM)
               .append("histories").append(SPACE)
               .append(WHERE)
               .append("histories")
               .append(".").append("image_history_id").append(" = ")
               .append("image_histories")
               .append(".").append("image_history_id")
               .append(")");

        return builder.toString();
    }

    /**
     * テキストボックス情報削除用SQL文字列を生成する
     * 
     * @param iterator お気に 入りIDのIterator
     * @return テキストボックス情報削除用SQL文字列
     */
    private String createSqlOnDeleteTextBoxInfoList(Iterator<Long> iterator)
    {
        // Applies the same rule to text_box_info as the image_histories statement. A text box row
        // is removed when its image_history_id belongs to one of the listed favorites and no
        // histories row uses that image_history_id. Like the other list builders, it needs a
        // non-empty iterator.
        StringBuilder builder = new StringBuilder();

        builder.append(DELETE)
               .append(FROM)
               .append("text_box_info").append(SPACE)
               .append(WHERE)
               .append("exists (")
               .append(SELECT)
               .append("* ")
               .append(FROM)
               .append("favorites").append(SPACE)
               .append(WHERE)
               .append("(");

        // element of favorites id
        long id = iterator.next();

        builder.append("favorites")
               .append(".").append("favorites_id").append(" = ")
               .append(id);

        while (iterator.hasNext())
        {
            //continue element of favorites id
            id = iterator.next();
            builder.append(OR)
                   .append("favorites")
                   .append(".").append("favorites_id").append(" = ")
                   .append(id);
        }

        builder.append(")").append(SPACE)
               .append(AND)
               .append("favorites")
               .append(".").append("image_history_id").append(" = ")
               .append("text_box_info")
               .append(".").append("image_history_id")
               .append(")").append(SPACE)
               .append(AND)
               .append("not exists (")
               .append(SELECT)
               .append("*").append(SPACE)
               .append(FROM)
               .append("histories").append(SPACE)
               .append(WHERE)
               .append("histories")
               .append(".").append("image_history_id").append(" = ")
               .append("text_box_info")
               .append(".").append("image_history_id")
               .append(")");

        return builder.toString();
    }

    /**
     * 履歴データのお気に 入りIDを未登録に戻すSQL文字列を生成する
     *
     * @param iterator お気に 入りIDのIterator
     * @return 履歴データ更新用SQL文字列
     */
    private String createSqlOnUpdateHistoriesData(Iterator<Long> iterator)
    {
        // Unlike the single-favorite version, this sets only favorites_id to -1 and leaves
        // card_type unchanged. It also needs a non-empty iterator. For example, IDs 4 and 9 give
        // "update histories set favorites_id = -1 where favorites_id = 4 or favorites_id = 9".
        StringBuilder builder = new StringBuilder();
        builder.append(UPDATE);
        builder.append("histories");
        builder.append(SPACE);
        builder.append(SET);
        builder.append("favorites_id");
        builder.append(" = ");
        builder.append(UNREGISTERED_FAVORITES);
        builder.append(SPACE);
        // element of favorites id 
        long favoritesId = iterator.next();
        
        builder.append(WHERE);
        builder.append("favorites_id");
        builder.append(" = ");
        builder.append(favoritesId);

        while (iterator.hasNext())
        {
            //continue element of favorites id
            favoritesId = iterator.next();
            builder.append(OR)
            .append("favorites_id")
            .append(" = ").append(favoritesId);
        }
        return builder.toString();
    }

    /**
     * お気に 入りデータの削除<br>
     * <br>
     * 削除データのお気に 入りIDと該当する履歴からお気に 入りIDを抹消する<br>
     * トランザクション内で行う
     * 
     * @param favoritesList 削除対象のリスト
     */
    private void deleteFavoritesList(List<Long> favoritesList)
    {
        // An empty list returns before any SQL is built, because each builder calls next without
        // checking first. The async caller then reports success with 0. Each builder below gets a
        // fresh iterator, since building a statement consumes the one it is given.
        if (favoritesList.isEmpty() == true)
        {
            return;
        }

        // delete Favorites
        delete(createSqlOnDeleteFavoritesList(favoritesList.iterator()),
                createSqlOnDeleteImageHistoriesList(favoritesList.iterator()),
                createSqlOnDeleteTextBoxInfoList(favoritesList.iterator()),
                createSqlOnUpdateHistoriesData(favoritesList.iterator()));
    }
    //endregion

    //region QUERY
    /**
     * SQLを実行する <br>
     * @param sql SQL文
     * @return カーソルオブジェクト
     */
    private Cursor query(String sql)
    {
        // Reuses mDb, a connection separate from the one SQLiteOpenHelper manages. It is reopened
        // by path whenever it is null or closed, for example after deleteDatabase. The cursor is
        // returned open for the caller to close.
        Cursor cursor = null;
        String datFile = mDatabasePath.getAbsolutePath();
        
        try
        {
            if ((mDb == null) || !mDb.isOpen())
            {
                // データベース接続
                mDb = SQLiteDatabase.openDatabase(datFile, null, SQLiteDatabase.OPEN_READWRITE);
            }
            // TRANSACTION START
            mDb.beginTransaction();
            // SQL実行
            cursor = mDb.rawQuery(sql, null);
            // TRANSACTION MARK SUCCESS
            mDb.setTransactionSuccessful();
        }
        catch (SQLException e)
        {
            // Rethrown unchanged, so the public getters can map the exact SQLException subclass to
            // a result type.
            throw e;
        }
        finally
        {
            // TRANSACTION END
            if ((mDb != null) && mDb.isOpen() && mDb.inTransaction())
            {
                // The transaction is ended only when one is active. A failed open, where no
                // transaction was started, then leads to no endTransaction call, and the original
                // exception still propagates.
                mDb.endTransaction();
            }
        }
        return cursor;
    }

    //endregion

    //region INSERT
    /**
     * データ追加のSQLを生成する<br>
     * 
     * @param rowId 登録済みのお気に 入り件数
     * @return SQL文
     */
    private String createSqlOnInsert(long rowId)
    {
        // Both forms list the same twelve columns and bind eleven placeholders in that order,
        // matching bind indices 1 to 11 in insertUpdate. Only sort_id is computed by SQL instead
        // of bound. The rowId argument is the current favorites count returned by count.
        StringBuilder builder = new StringBuilder();
        builder.append(INSERT_INTO);
        builder.append(SPACE);
        builder.append("favorites");
        builder.append(LEFT_PAREN);
        builder.append("from_language_id");
        builder.append(COMMA);
        builder.append("to_language_id");
        builder.append(COMMA);
        builder.append("original_phrase");
        builder.append(COMMA);
        builder.append("translated_phrase");
        builder.append(COMMA);
        builder.append("reverse_translated_phrase");
        builder.append(COMMA);
        builder.append("card_type");
        builder.append(COMMA);
        builder.append("subcategory_id");
        builder.append(COMMA);
        builder.append("phrase_id");
        builder.append(COMMA);
        builder.append("image_history_id");
        builder.append(COMMA);
        builder.append("create_date");
        builder.append(COMMA);
        builder.append("thumbnail");
        builder.append(COMMA);
        builder.append("sort_id");
        builder.append(RIGHT_PAREN);
        if(rowId == 0) // no favorites yet: sort_id starts at 1
        {
            builder.append(VALUES);
            builder.append(LEFT_PAREN);
            builder.append("?,");
            builder.append("?,");
            builder.append("?,");
            builder.append("?,");
            builder.append("?,");
            builder.append("?,");
            builder.append("?,");
            builder.append("?,");
            builder.append("?,");
            builder.append("?,");
            builder.append("?,");
            
            builder.append("1");
            builder.append(RIGHT_PAREN);
        }
        else
        {
            // INSERT ... SELECT takes sort_id from the single row with the highest sort_id and
            // adds 1, so sort_ids keep rising even after deletions. Example: if the remaining
            // sort_ids are 3 and 7, the new row gets 8. On an empty table this SELECT returns no
            // row and inserts nothing, which is why a count of 0 uses the VALUES form instead.
            builder.append(SELECT);
            builder.append("?,");
            builder.append("?,");
            builder.append("?,");
            builder.append("?,");
            builder.append("?,");
            builder.append("?,");
            builder.append("?,");
            builder.append("?,");
            builder.append("?,");
            builder.append("?,");
            builder.append("?,");
            
            builder.append(LEFT_PAREN);
            builder.append("sort_id");
            builder.append(" + 1");
            builder.append(RIGHT_PAREN);
            builder.append(SPACE);
            builder.append(FROM);
            builder.append("favorites");
            builder.append(SPACE);
            builder.append(ORDERBY);
            builder.append("sort_id");
            builder.append(DESC);
            builder.append(SPACE);
            builder.append(LIMIT);
            builder.append("1");
        }
        return builder.toString();
    }
    
    /**
     * 履歴データのお気に 入りIDの更新SQLを生成する <br>
     * <br>
     * 
     * @param favoritesId お気に 入りID
     * @param subcategoryId サブカテゴリID
     * @param phraseId 原文のID
     * @param fromLanguageId 翻訳元の言語ID
     * @param toLanguageId 翻訳先の言語ID
     * @return 作成SQL
     */
    private String createSqlOnInsertUpdate(long favoritesId, long subcategoryId, long phraseId, int fromLanguageId, int toLanguageId)
    {
        // Links the new favorite to matching history rows with "update histories set favorites_id
        // = F where subcategory_id = S and phrase_id = P and from_language_id = A and
        // to_language_id = B". Every matching row is updated, so repeated history entries of the
        // same phrase and language pair all point to the new favorite. No match updates nothing
        // and raises no error.
        StringBuilder Sb = new StringBuilder();
        Sb.append(UPDATE);
        Sb.append("histories");
        Sb.append(SPACE);
        Sb.append(SET);
        Sb.append("favorites_id");
        Sb.append(" = ");
        Sb.append(favoritesId);
        Sb.append(SPACE);
        Sb.append(WHERE);
        Sb.append("subcategory_id");
        Sb.append(" = ");
        Sb.append(subcategoryId);
        
        Sb.append(SPACE);
        Sb.append(AND);
        
        Sb.append("phrase_id");
        Sb.append(" = ");
        Sb.append(phraseId);
        
        Sb.append(SPACE);
        Sb.append(AND);
        
        Sb.append("from_language_id");
        Sb.append(" = ");
        Sb.append(fromLanguageId);
        
        Sb.append(SPACE);
        Sb.append(AND);
        
        Sb.append("to_language_id");
        Sb.append(" = ");
        Sb.append(toLanguageId);
        
        return Sb.toString();
    }

    /**
     * 履歴IDを指定した、履歴データお気に 入りID更新SQLを生成する <br>
     * <br>
     * 
     * @param favoritesId お気に 入りID
     * @param historyId 履歴ID
     * @return 作成SQL
     */
    private String createSqlOnInsertUpdate(long favoritesId, long historyId)
    {
        // Targets exactly one history row by its key. For example, (15, 42) gives "update
        // histories set favorites_id = 15 where history_id = 42".
        final StringBuilder builder = new StringBuilder();
        builder.append(UPDATE);
        builder.append("histories");
        builder.append(SPACE);
        builder.append(SET);
        builder.append("favorites_id");
        builder.append(" = ");
        builder.append(favoritesId);
        builder.append(SPACE);
        builder.append(WHERE);
        builder.append("history_id");
        builder.append(" = ");
        builder.append(historyId);
        return builder.toString();
    }

    /**
     * データ追加処理と同時に履歴のお気に 入りID更新処理を行う<br>
     * <br>
     * 
     * @param info お気に 入りデータ
     * @param historiesInfo 履歴データ
     * @param fromLanguageId 翻訳前の言語
     * @param toLanguageId 翻訳後の言語
     * @return 作成したお気に 入りのID
     */
    private long insertUpdate(FavoritesInfo info, HistoriesInfo historiesInfo, int fromLanguageId, int toLanguageId)
    {
        // rowId stays -1 if anything throws before executeInsert, and executeInsert itself returns
        // -1 when no row was inserted. The async callers treat -1 as failure.
        long rowId = -1;

        String datFile = mDatabasePath.getAbsolutePath();

        // count opens mDb if needed and runs and ends its own transaction before this one begins.
        // Its result only chooses between the VALUES and SELECT forms of the INSERT.
        String Sql = createSqlOnInsert(count());
        try
        {
            if ((mDb == null) || !mDb.isOpen())
            {
                // データベース接続
                mDb = SQLiteDatabase.openDatabase(datFile, null, SQLiteDatabase.OPEN_READWRITE);
            }
            // TRANSACTION START
            if (FavoritesTransactionListener == null)
            {
                mDb.beginTransaction();
            }
            else
            {
                // A listener set through setTransactionListener receives the begin, commit and
                // rollback callbacks for this transaction.
                mDb.beginTransactionWithListener(FavoritesTransactionListener);
            }

            SQLiteStatement insert = mDb.compileStatement(Sql);
      
            // The bind indices follow the column order in createSqlOnInsert. Indices 1 and 2 are
            // the languages, 3 to 5 the phrases, 6 the card type, 7 the subcategory, 8 the phrase,
            // 9 the image history, 10 the create date and 11 the thumbnail. The strings and the
            // blob are bound as NULL when missing, because bindString and bindBlob reject a null
            // argument.
            insert.bindLong(1, info.getFromLanguageId());
            insert.bindLong(2, info.getToLanguageId());
            if(info.getOriginalPhrase() == null)
            {
                insert.bindNull(3);
            }
            else
            {
                insert.bindString(3, info.getOriginalPhrase());
            }
            if(info.getTranslatedPhrase() == null)
            {
                insert.bindNull(4);
            }
            else
            {
                insert.bindString(4, info.getTranslatedPhrase());
            }
            if(info.getReverseTranslatedPhrase() == null)
            {
                insert.bindNull(5);
            }
            else
            {
                insert.bindString(5, info.getReverseTranslatedPhrase());
            }
            insert.bindLong(6, info.getCardType());
            insert.bindLong(7, info.getSubcategoryId());
            insert.bindLong(8, info.getPhraseId());
            insert.bindLong(9, info.getImageHistoryId());
            insert.bindLong(10, info.getCreateDate());
            if(info.getThumbnail() == null)
            {
                insert.bindNull(11);
            }
            else
            {
                insert.bindBlob(11, info.getThumbnail());
            }
            // executeInsert returns the new favorites_id, which is then written into histories as
            // the link and returned to the caller.
            rowId = insert.executeInsert();
            insert.close();
                String UpdateHistories;
                // A historyId of 0 selects the match by subcategory, phrase and languages. Any
                // other value updates only that one history row.
                if (historiesInfo.getHistoryId() == 0)
                {
                    // 履歴データ更新 SQL (サブカテゴリ・原文・言語で特定)
                    UpdateHistories = createSqlOnInsertUpdate(rowId, historiesInfo.getSubCategoryId(),
                            historiesInfo.getPhraseId(), fromLanguageId, toLanguageId);
                }
                else
                {
                    // 履歴データ更新 SQL (履歴IDで特定)
                    UpdateHistories = createSqlOnInsertUpdate(rowId, historiesInfo.getHistoryId());
                }
            // 履歴データ更新 SQL実行
            mDb.execSQL(UpdateHistories);
            
            // TRANSACTION MARK SUCCESS
            mDb.setTransactionSuccessful();
        }
        catch (SQLException e)
        {
            // Rethrown as it is. The finally block still ends the transaction, and because
            // setTransactionSuccessful was not reached, the insert and the history update are
            // rolled back together.
            throw e;
        }
        finally
        {
            // TRANSACTION END
            mDb.endTransaction();
        }
        return rowId;
    }
    //endregion

    //region DELETE
    /**
     * 複数のデータ削除、履歴の更新を処理<br>
     * <br>
     * トランザクション内で行う
     * 
     * @param favoritesSql FavoritesSQL
     * @param imageHistoriesSql ImageHistoriesSQL
     * @param textBoxInfoSql TextBoxInfoSQL
     * @param historiesSql HistoriesSQL
     */
    private void delete(String favoritesSql, String imageHistoriesSql, String textBoxInfoSql, String historiesSql)
    {
        // Runs all the statements in one transaction, so either every table changes or none does.
        // A listener set by setTransactionListener is notified of the outcome.
        final String datFile = mDatabasePath.getAbsolutePath();
        try
        {
            if ((mDb == null) || !mDb.isOpen())
            {
                // データベース接続
                mDb = SQLiteDatabase.openDatabase(datFile, null, SQLiteDatabase.OPEN_READWRITE);
            }
            // TRANSACTION START
            if (FavoritesTransactionListener == null)
            {
                mDb.beginTransaction();
            }
            else
            {
                mDb.beginTransactionWithListener(FavoritesTransactionListener);
            }

            // The bulk path passes all four statements. The single-favorite path passes null for
            // these two, so the dependent image and text box rows are removed only when both are
            // given.
            if (((imageHistoriesSql != null) && (textBoxInfoSql != null))) {
                // 画像登録、テキストボックス情報テーブルから順次削除する
                // FAVORITES から削除すると、画像登録、テキストボックス情報テーブルの情報が取得できなくなるため
                mDb.execSQL(imageHistoriesSql);
                mDb.execSQL(textBoxInfoSql);
            }
            // delete Favorites
            mDb.execSQL(favoritesSql);
            // update Histories
            mDb.execSQL(historiesSql);

            // TRANSACTION MARK SUCCESS
            mDb.setTransactionSuccessful();
        }
        catch (SQLException e)
        {
            // Rethrown for the async caller to map. endTransaction in the finally block then rolls
            // back every statement that had already run.
            throw e;
        }
        finally
        {
            // TRANSACTION END
            mDb.endTransaction();
        }
    }

    //endregion
    
    //region COUNT
    /**
     * お気に 入り数取得のSQLを作成する<br>
     * 
     * @return 作成SQL
     */
    private String createSqlOnCount()
    {
        // Produces "select COUNT(favorites_id)from favorites". The closing parenthesis separates
        // the tokens, so no space is needed before "from". Counting the autoincrement key counts
        // every row, because that key is never NULL.
        StringBuilder Sb = new StringBuilder();

        Sb.append(SELECT);
        Sb.append(COUNT);
        Sb.append(LEFT_PAREN);
        Sb.append("favorites_id");
        Sb.append(RIGHT_PAREN);
        
        Sb.append(FROM);
        Sb.append("favorites");
        
        return Sb.toString();
    }

    /**
     * お気に 入りの件数を取得する<br>
     * 
     * @return カウント数を返す
     */
    private long count()
    {
        // Opens mDb by path if needed and wraps the read in a plain transaction, never the one
        // with the listener. A COUNT query always returns exactly one row, so moveToLast lands on
        // it and column 0 holds the number.
        String Sql = createSqlOnCount();
        long countNum = 0;
        try
        {
            if ((mDb == null) || !mDb.isOpen())
            {
                // データベース接続
                mDb = SQLiteDatabase.openDatabase(mDatabasePath.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
            }
            
            // TRANSACTION START
            mDb.beginTransaction();
            
            Cursor cursor = mDb.rawQuery(Sql, null);
            cursor.moveToLast();
            
            countNum = cursor.getLong(0);
            
            cursor.close();
            
            // TRANSACTION MARK SUCCESS
            mDb.setTransactionSuccessful();
        }
        catch (SQLException e)
        {
            throw e;
        }
        finally
        {
            // TRANSACTION END
            if ((mDb != null) && mDb.isOpen() && mDb.inTransaction())
            {
                mDb.endTransaction();
            }
        }
        return countNum;
    }

    //endregion

    /**
     * お気に 入りに登録するメソッド(非同期) <br>
     * <br>
     * @param info
     *            FavoritesData
     * @param lisner
     *            お気に 入りイベントリスナ
     */
    public void insertFavoritesDataAsync(final FavoritesInfo info, final FavoritesEventLisner lisner)
    {
        // AsyncTask runs doInBackground on a worker thread and onPostExecute on the main thread.
        // The Result field carries the outcome from one to the other, and the returned Long
        // carries either the new favorites_id or -1.
        new AsyncTask<Void, Void, Long>()
        {
            FavoritesResultType Result = FavoritesResultType.SUCCESS;
            
            @Override
            protected Long doInBackground(Void... params)
            {
                long retid = -1;
                // insert on background
                try
                {
                    // data insert
                    retid = insertFavoritesData(info.getFromLanguageId(),
                            info.getToLanguageId(),
                            info.getOriginalPhrase(),
                            info.getTranslatedPhrase(),
                            info.getReverseTranslatedPhrase(),
                            info.getSubcategoryId(),
                            info.getPhraseId(),
                            info.getCardType());
                    // A -1 without an exception means executeInsert inserted nothing, which is
                    // reported as ERROR_OTHER.
                    if(retid == -1)
                    {
                        Result = FavoritesResultType.ERROR_OTHER;
                    }

                }
                catch (Exception InsertExcaption)
                {
                    // An SQLException is mapped by subclass, with SQLiteFullException giving
                    // ERROR_DB_SIZE_FULL. Any other exception becomes ERROR_OTHER.
                    if (InsertExcaption instanceof SQLException)
                    {
                        Result = dispatchExceptionResultOnInsert((SQLException) InsertExcaption);
                    }
                    else
                    {
                        Result = FavoritesResultType.ERROR_OTHER;
                    }
                    // A corrupt file is deleted on the worker thread, before the listener hears of
                    // the failure.
                    if (Result == FavoritesResultType.ERROR_DB_CORRUPTED)
                    {
                        deleteDatabase();
                    }
                    
                }
                return retid;
            }

            @Override
            protected void onPostExecute(Long result)
            {
                if (lisner != null)
                {
                    // Success needs both a real row ID and no recorded error. The listener then
                    // receives the new favorites_id and the phrase ID from info. On failure the ID
                    // it receives is always -1, since every failing path leaves retid at -1.
                    if (((result != -1)) && (Result == FavoritesResultType.SUCCESS))
                    {
                        lisner.onSuccess(result, info.getPhraseId());
                    }
                    else
                    {
                        lisner.onFailure(result, info.getPhraseId(), Result);
                    }
                }
            }
        }.execute();
    }

    
    /**
     * お気に 入りに登録するメソッド(非同期) <br>
     * <br>
     * @param info
     *            FavoritesData
     * @param historyId
     *            historyId
     * @param lisner
     *            お気に 入りイベントリスナ
     */
    public void insertFavoritesDataAsync(final FavoritesInfo info, final long historyId, final FavoritesEventLisner lisner)
    {
        // Same flow as the other overload, except that the history row is chosen by historyId and
        // the image history ID, creation time and thumbnail from info are stored. The listener
        // still receives info.getPhraseId as the phrase ID.
        new AsyncTask<Void, Void, Long>()
        {
            FavoritesResultType Result = FavoritesResultType.SUCCESS;
            
            @Override
            protected Long doInBackground(Void... params)
            {
                long retid = -1;
                // insert on background
                try
                {
                    // data insert
                    retid = insertFavoritesData(info.getFromLanguageId(),
                            info.getToLanguageId(),
                            info.getOriginalPhrase(),
                            info.getTranslatedPhrase(),
                            info.getReverseTranslatedPhrase(),
                            info.getSubcategoryId(),
                            info.getPhraseId(),
                            info.getCardType(),
                            historyId,
                            info.getImageHistoryId(),
                            info.getCreateDate(),
                            info.getThumbnail());
                    if(retid == -1)
                    {
                        Result = FavoritesResultType.ERROR_OTHER;
                    }

                }
                catch (Exception InsertExcaption)
                {
                    if (InsertExcaption instanceof SQLException)
                    {
                        Result = dispatchExceptionResultOnInsert((SQLException) InsertExcaption);
                    }
                    else
                    {
                        Result = FavoritesResultType.ERROR_OTHER;
                    }
                    if (Result == FavoritesResultType.ERROR_DB_CORRUPTED)
                    {
                        deleteDatabase();
                    }
                    
                }
                return retid;
            }

            @Override
            protected void onPostExecute(Long result)
            {
                if (lisner != null)
                {
                    if (((result != -1)) && (Result == FavoritesResultType.SUCCESS))
                    {
                        lisner.onSuccess(result, info.getPhraseId());
                    }
                    else
                    {
                        lisner.onFailure(result, info.getPhraseId(), Result);
                    }
                }
            }
        }.execute();
    }
    
    /**
     * 実行時エラーを分析<br>
     * 
     * @param Exp
     *            SQLException
     * @return データベース操作結果
     */
    private FavoritesResultType dispatchExceptionResultOnInsert(SQLException Exp)
    {
        // Rethrowing the exception inside try lets the catch clauses pick the most specific
        // subclass. For a non-null exception the SUCCESS start value is always replaced, because
        // the last clause accepts any SQLException.
        FavoritesResultType Result = FavoritesResultType.SUCCESS;

        try
        {
            throw Exp;
        }
        catch (SQLiteDatabaseCorruptException e)
        {

            // データベース破損
            Result = FavoritesResultType.ERROR_DB_CORRUPTED;

        }
        catch (SQLiteDiskIOException e)
        {
            // 空き容量不足
            Result = FavoritesResultType.ERROR_DISK_FULL;

        }
        catch (SQLiteFullException e)
        {

            // データベースの容量不足
            Result = FavoritesResultType.ERROR_DB_SIZE_FULL;

        }
        catch (SQLiteOutOfMemoryException e)
        {
            // メモリ不足
            Result = FavoritesResultType.ERROR_MEMORY_FULL;

        }
        catch (SQLException e)
        {

            // その他
            Result = FavoritesResultType.ERROR_OTHER;

        }

        return Result;
    }

    /**
     * 実行時エラーを分析<br>
     * 
     * @param Exp
     *            SQLException
     * @return データベース操作結果
     */
    private FavoritesResultType dispatchExceptionResultOnUpdate(SQLException Exp)
    {
        // Same mapping as for inserts, including ERROR_DB_SIZE_FULL for a full database.
        FavoritesResultType Result = FavoritesResultType.SUCCESS;

        try
        {
            throw Exp;
        }
        catch (SQLiteDatabaseCorruptException e)
        {

            // データベース破損
            Result = FavoritesResultType.ERROR_DB_CORRUPTED;

        }
        catch (SQLiteDiskIOException e)
        {
            // 空き容量不足
            Result = FavoritesResultType.ERROR_DISK_FULL;

        }
        catch (SQLiteFullException e)
        {

            // データベースの容量不足
            Result = FavoritesResultType.ERROR_DB_SIZE_FULL;

        }
        catch (SQLiteOutOfMemoryException e)
        {
            // メモリ不足
            Result = FavoritesResultType.ERROR_MEMORY_FULL;

        }
        catch (SQLException e)
        {

            // その他
            Result = FavoritesResultType.ERROR_OTHER;

        }

        return Result;
    }
    /**
     * SQLを実行する <br>
     * 
     * @param sql SQL 文
     */
    private void update(String sql)
    {
        // Runs one statement in its own transaction, with the listener if one is set.
        // updateClearAllPhraseRelationAsync calls this twice, so the favorites change and the
        // histories change commit separately, and the first stays committed if the second throws.
        String datFile = mDatabasePath.getAbsolutePath();
        
        try
        {
            if ((mDb == null) || !mDb.isOpen())
            {
                
                mDb = SQLiteDatabase.openDatabase(datFile, null, SQLiteDatabase.OPEN_READWRITE);
            }
            
            // TRANSACTION START
            if (FavoritesTransactionListener == null)
            {
                mDb.beginTransaction();
            }
            else
            {
                mDb.beginTransactionWithListener(FavoritesTransactionListener);
            }
            // SQL
            mDb.execSQL(sql);
            
            // TRANSACTION MARK SUCCESS
            mDb.setTransactionSuccessful();
        }
        catch (SQLException e)
        {
            throw e;
        }
        finally
        {
            // TRANSACTION END
            mDb.endTransaction();
        }
    }
    /**
     * Produces "update favorites set subcategory_id = 0,phrase_id = 0" with no WHERE clause, so
     * every favorite loses both IDs at once.
     */
    private String createSqlOnUpdateClearAllPhraseRelation()
    {
        StringBuilder Sb = new StringBuilder();

        // UPDATE
        Sb.append(UPDATE);
        Sb.append("favorites");
        Sb.append(SPACE);

        // SET
        Sb.append(SET);

        // subcategory_id
        Sb.append("subcategory_id");
        Sb.append(" = ");
        Sb.append(0);
        
        Sb.append(COMMA);

        // phrase_id
        Sb.append("phrase_id");
        Sb.append(" = ");
        Sb.append(0);

        return Sb.toString();
    }

    /**
     * The same reset applied to every histories row.
     */
    private String createSqlOnUpdateClearAllHistoriesRelation()
    {
        StringBuilder Sb = new StringBuilder();

        // UPDATE
        Sb.append(UPDATE);
        Sb.append("histories");
        Sb.append(SPACE);

        // SET
        Sb.append(SET);

        // subcategory_id
        Sb.append("subcategory_id");
        Sb.append(" = ");
        Sb.append(0);
        
        Sb.append(COMMA);

        // phrase_id
        Sb.append("phrase_id");
        Sb.append(" = ");
        Sb.append(0);

        return Sb.toString();
    }

    /**
     * DATABASE_INIT_TABLE の判定に応じて、お気に 入り・履歴のサブカテゴリIDと原文IDを 0 にクリアする(非同期)<br>
     * 
     * @param row DATABASE_INIT_TABLE の行番号(1始まり)
     * @param column DATABASE_INIT_TABLE の列番号(1始まり)
     * @param lisner お気に 入りイベントリスナ
     */
    public void updateClearAllPhraseRelationAsync(final int row, final int column, final FavoritesEventLisner lisner)
    {
        // DATABASE_INIT_TABLE is read at [row - 1][column - 1]. The column is clamped to 4, and
        // any row above 4 leaves init at NONE. Row 1 holds TYPE_1 in columns 2 and 3, row 2 holds
        // it in column 3, and column 4 of rows 1 to 3 holds TYPE_2. Every other cell, including
        // all of row 4, is NONE.
        int init = DATABASE_INIT_NONE;

        // The do/while(false) body runs once and lets break skip the lookup when the row is out of
        // range.
        do
        {
            if (row > DATABASE_INIT_TABLE.length)
            {
                break;
            }

            int maxColumnSite = DATABASE_INIT_TABLE[0].length;
            int tableColumn;
            if (column > maxColumnSite)
            {
                tableColumn = maxColumnSite;
            }
            else
            {
                tableColumn = column;
            }
            
            // Example: row 1 with column 6 clamps to column 4 and reads TYPE_2, so nothing is
            // cleared. Row 2 with column 3 reads TYPE_1 and starts the reset.
            init = DATABASE_INIT_TABLE[row - 1][tableColumn - 1];
        }
        while (false);

        switch (init)
        {
        case DATABASE_INIT_TYPE_1:
        {
            // Only TYPE_1 clears the phrase links, and it does so in the background. retid stays 0
            // on success and becomes -1 on failure, and the listener gets 0 as the phrase ID
            // either way.
            final AsyncTask<Void, Void, Long> async = new AsyncTask<Void, Void, Long>()
            {
                FavoritesResultType Result = FavoritesResultType.SUCCESS;

                @Override
                protected Long doInBackground(Void... params)
                {
                    String updateFavoritesSql = createSqlOnUpdateClearAllPhraseRelation();
                    String updateHistoriesSql = createSqlOnUpdateClearAllHistoriesRelation();
                    
                    long retid = 0;
                    // update on background
                    try
                    {
                        // Favorites are reset before histories, each through update in its own
                        // transaction.
                        update(updateFavoritesSql);
                        update(updateHistoriesSql);
                    }
                    catch (Exception UpdateException)
                    {
                        if (UpdateException instanceof SQLException)
                        {
                            Result = dispatchExceptionResultOnUpdate((SQLException) UpdateException);
                        }
                        else
                        {
                            Result = FavoritesResultType.ERROR_OTHER;
                        }
                        if (Result == FavoritesResultType.ERROR_DB_CORRUPTED)
                        {
                            deleteDatabase();
                        }
                        retid = -1;
                    }
                    return retid;
                }

                @Override
                protected void onPostExecute(Long result)
                {
                    if (lisner != null)
                    {
                        if (((result != -1)) && (Result == FavoritesResultType.SUCCESS))
                        {
                            lisner.onSuccess(result, 0);
                        }
                        else
                        {
                            lisner.onFailure(result, 0, Result);
                        }
                    }
                }
            };
            async.execute();
            break;
        }
        // TYPE_2 and NONE do no database work. They report success at once, on the calling thread,
        // with both IDs 0.
        case DATABASE_INIT_TYPE_2:
        case DATABASE_INIT_NONE:
        default:
            if (lisner != null)
            {
                lisner.onSuccess(0, 0);
            }
            break;
        }
    }

    /**
     * 実行時エラーを分析<br>
     * 
     * @param Exp
     *            SQLException
     * @return データベース操作結果
     */
    private FavoritesResultType dispatchExceptionResultOnDelete(SQLException Exp)
    {
        // Unlike the insert and update mappings there is no SQLiteFullException clause, so a full
        // database during a delete is reported as ERROR_OTHER.
        FavoritesResultType Result = FavoritesResultType.SUCCESS;

        try
        {
            throw Exp;
        }
        catch (SQLiteDatabaseCorruptException e)
        {

            // データベース破損
            Result = FavoritesResultType.ERROR_DB_CORRUPTED;

        }
        catch (SQLiteDiskIOException e)
        {
            // 空き容量不足
            Result = FavoritesResultType.ERROR_DISK_FULL;

        }
        catch (SQLiteOutOfMemoryException e)
        {
            // メモリ不足
            Result = FavoritesResultType.ERROR_MEMORY_FULL;

        }
        catch (SQLException e)
        {

            // その他
            Result = FavoritesResultType.ERROR_OTHER;

        }

        return Result;
    }
    /**
     * お気に 入りを削除する(非同期)<br>
     * <br>
     * @param favoritesId お気に 入りID
     * @param cardType お気に 入がヒットしたタイプ
     * @param lisner お気に 入りイベントリスナ
     */
    public void deleteFavoritesDataAsync(final long favoritesId, final long cardType, final FavoritesEventLisner lisner)
    {
        new AsyncTask<Void, Void, Long>()
        {
            FavoritesResultType Result = FavoritesResultType.SUCCESS;
            
            @Override
            protected Long doInBackground(Void... params)
            {
                // On success the listener receives the favoritesId that was passed in, and on
                // failure it receives -1. An ID with no matching row still counts as success,
                // since DELETE and UPDATE on zero rows raise nothing.
                long retid = favoritesId;
                // do delete on background
                try
                {
                    deleteFavoritesData(retid, cardType);
                }
                catch (Exception DeleteException)
                {
                    if (DeleteException instanceof SQLException)
                    {
                        Result = dispatchExceptionResultOnDelete((SQLException) DeleteException);
                    }
                    else
                    {
                        Result = FavoritesResultType.ERROR_OTHER;
                    }
                    if (Result == FavoritesResultType.ERROR_DB_CORRUPTED)
                    {
                        deleteDatabase();
                    }
                    retid = -1;
                }
                return retid;
            }

            @Override
            protected void onPostExecute(Long result)
            {
                if (lisner != null)
                {
                    if (((result != -1)) && (Result == FavoritesResultType.SUCCESS))
                    {
                        lisner.onSuccess(result, 0L);
                    }
                    else
                    {
                        lisner.onFailure(result, 0L, Result);
                    }
                }
            }
        }.execute();
    }
    
    /**
     * お気に 入りを削除(非同期)<br>
     * <br>
     * @param favoritesList 削除対象のお気に 入りIDのリスト
     * @param lisner お気に 入りイベントリスナ
     */
    public void deleteFavoritesListAsync(final List<Long> favoritesList, final FavoritesEventLisner lisner)
    {
        new AsyncTask<Void, Void, Long>()
        {
            FavoritesResultType Result = FavoritesResultType.SUCCESS;
            
            @Override
            protected Long doInBackground(Void... params)
            {
                // do delete on background
                try
                {
                    // Returns 0 on success, including for an empty list, and -1 on any failure.
                    // The whole list is deleted in one transaction, so a failure leaves every
                    // listed favorite and its history links in place.
                    deleteFavoritesList(favoritesList);
                }
                catch (Exception DeleteException)
                {
                    if (DeleteException instanceof SQLException)
                    {
                        Result = dispatchExceptionResultOnDelete((SQLException) DeleteException);
                    }
                    else
                    {
                        Result = FavoritesResultType.ERROR_OTHER;
                    }
                    if (Result == FavoritesResultType.ERROR_DB_CORRUPTED)
                    {
                        deleteDatabase();
                    }
                    return(long) -1;
                }
                return(long) 0;
            }

            @Override
            protected void onPostExecute(Long result)
            {
                if (lisner != null)
                {
                    if (((result != -1)) && (Result == FavoritesResultType.SUCCESS))
                    {
                        lisner.onSuccess(result, 0L);
                    }
                    else
                    {
                        lisner.onFailure(result, 0L, Result);
                    }
                }
            }
        }.execute();
    }
    
    /**
     * お気に 入りの登録数が上限に達しているか<br>
     * 
     * @return お気に 入りの数が 600 以上であれば true
     */
    public boolean isFavoritesMax()
    {
        // The limit is inclusive. At 600 favorites this is already true. The insert methods do not
        // check this limit themselves. A failed count is not full here; the insert then reports it.
        try
        {
            return count() >= FAVOTITE_MAX;
        }
        catch (SQLException e)
        {
            return false;
        }
    }

    /**
     * お気に 入りデータベースの存在をチェックする<br>
     * <br>
     * @return データベースファイルが存在すれば true
     */
    public boolean exists()
    {
        // Checks only that the file is present, not that it opens or holds the favorites table.
        // existsTable checks for the table.
        return mDatabasePath.exists();
    }

    public boolean existsTable()
    {
        // sqlite_master lists the schema, so the result has one row when the favorites table
        // exists and none otherwise. Because it goes through query, this reopens mDb if needed and
        // lets any SQLException propagate to the caller.
        final Cursor cursor = query("SELECT name FROM sqlite_master WHERE type='table' AND name='favorites'");
        final boolean found = cursor.getCount() != 0;
        cursor.close();
        return found;
    }

    public void deleteDatabase()
    {
        // Close Database
        HistoriesController historiesController = HistoriesController.getInstance(mContext);
        // Every handle on the file is closed before Context.deleteDatabase removes it: close is
        // called on the HistoriesController instance, on this helper's own connection, and on mDb
        // if it is open. Context.deleteDatabase also removes the journal files stored beside the
        // database.
        historiesController.close();
        close();

        if (mDb != null && mDb.isOpen())
        {
            mDb.close();
        }
        // After deletion, openDatabase recreates the file through onCreate. Until then, the
        // methods that open mDb by path with OPEN_READWRITE throw, since that flag does not create
        // a file.
        mContext.deleteDatabase(DATABASE_NAME);
    }

    private void throwExceptionIfDebugEnabled()
    {
    }

    public void setFavoritesActionListener(FavoritesActionListener listener)
    {
        // Replaces any listener stored earlier.
        mFavoritesActionListener = listener;
    }

}
