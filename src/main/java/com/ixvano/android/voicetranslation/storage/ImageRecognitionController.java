/*
 * Stores and reads image translation histories in the SQLite file favorites.db through one shared
 * instance. openDatabase is meant to run first: it opens the file through the helper and creates
 * the image_histories and text_box_info tables, while the later reads and writes go through a
 * second handle, mDb, opened on the same path on demand. Each image history row owns text box rows
 * that point back to it through image_history_id, and an insert also adds one linked row to the
 * histories table in the same transaction. Async methods do their work on an AsyncTask and report
 * through ImageRecognitionControllerListener; methods that map SQL errors to
 * ImageRecognitionResultType also delete the whole file on a corruption result.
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
import android.graphics.Rect;
import android.os.AsyncTask;

import com.ixvano.android.voicetranslation.bean.HistoriesInfo;
import com.ixvano.android.voicetranslation.bean.ImageHistoriesInfo;
import com.ixvano.android.voicetranslation.bean.ImageRecognitionTextBoxInfo;

import java.io.File;
import java.util.ArrayList;

/**
 * DB操作(画像認識)
 */
public class ImageRecognitionController extends SQLiteOpenHelper {

    /** ログ用クラス名 */
    private static final String CLASS_NAME = ImageRecognitionController.class.getSimpleName();

    // ---------------------------------------------------------------------------------------------
    // 定数
    // ---------------------------------------------------------------------------------------------
    /** DB名 */
    private static final String  DATABASE_NAME    = "favorites.db";
    /** DBバージョン */
    private static final int DATABASE_VERSION = 5;

    /** SQL文文字列(SPACE) */
    private static final String SPACE           = " ";
    /** SQL文文字列(COMMA) */
    private static final String COMMA           = ",";
    /** SQL文文字列(SELECT) */
    private static final String SELECT          = "select ";
    /** SQL文文字列(AND) */
    private static final String AND             = "and ";
    /** SQL文文字列(DESC) */
    private static final String DESC            = " desc";
    /** SQL文文字列(FROM) */
    private static final String FROM            = "from ";
    /** SQL文文字列(LEFT_PAREN) */
    private static final String LEFT_PAREN      = "(";
    /** SQL文文字列(RIGHT_PAREN) */
    private static final String RIGHT_PAREN     = ")";
    /** SQL文文字列(LIMIT) */
    private static final String LIMIT           = "limit ";
    /** SQL文文字列(OR) */
    private static final String OR              = " or ";
    /** SQL文文字列(ORDER_BY) */
    private static final String ORDER_BY        = "order by ";
    /** SQL文文字列(UPDATE) */
    private static final String UPDATE          = "update ";
    /** SQL文文字列(SET) */
    private static final String SET             = "set ";
    /** SQL文文字列(WHERE) */
    private static final String WHERE           = "where ";
    /** SQL文文字列(INSERT_INTO) */
    private static final String INSERT_INTO     = "insert into ";
    /** SQL文文字列(VALUES) */
    private static final String VALUES          = "values ";
    /** SQL文文字列(DELETE) */
    private static final String DELETE          = "delete ";
    /** SQL文文字列(CREATE_TABLE) */
    private static final String CREATE_TABLE    = "create table";
    /** SQL文文字列(integer) */
    private static final String INTEGER_TYPE = "integer";
    /** SQL文文字列(text) */
    private static final String TEXT_TYPE    = "text";
    /** SQL文文字列(blob) */
    private static final String BLOB_TYPE    = "blob";
    /** SQL文文字列(PRIMARY_KEY_AUTOINCREMENT) */
    private static final String PRIMARY_KEY_AUTOINCREMENT = "primary key autoincrement ";
    /** SQL文文字列(IF_NOT_EXISTS) */
    private static final String IF_NOT_EXISTS = "if not exists ";

    /** ImageRecognitionControllerインスタンス */
    private static ImageRecognitionController sImageRecognitionController;
    // Androidシステムメンバ
    /** コンテキスト */
    private final Context  mContext;
    /** SQLiteDatabase */
    private SQLiteDatabase mDb              = null;
    /** 最後に実行したDB結果 */
    private ImageRecognitionResultType mResultType;

    /** Databaseファイル */
    private final File mDatabasePath;

    // 結果コード/////////////////////////////////////////////////////////////////////////////////////
    public enum ImageRecognitionResultType {
        /** 成功 */
        SUCCESS,
        /** DB作成エラー */
        ERROR_DB_CREATE,
        /** DB破損エラー */
        ERROR_DB_CORRUPTED,
        /** その他のエラー */
        ERROR_OTHER,
        /** 結果空 */
        ERROR_EMPTY_RESULT,
        /* 空き容量不足 */
        ERROR_DISK_FULL,
        /* メモリ不足 */
        ERROR_MEMORY_FULL,
        /* Databaseサイズ上限 */
        ERROR_DB_SIZE_FULL
    }

    //Androidシステムメソッド

    /**
     * コンストラクタ。
     * 
     * @param context
     *            コンテキスト（アプリケーション）
     * @param factory
     *            カーソルのファクトリー
     * @param version
     *            DBバージョン
     */
    private ImageRecognitionController(final Context context, final SQLiteDatabase.CursorFactory factory, final int version) {
        // The helper gets version 5 and no cursor factory; because onCreate and onUpgrade are
        // empty, the tables come from openDatabase, not from the helper callbacks.
        super(context, DATABASE_NAME, factory, version);
        // The application context is kept so the shared static instance holds no Activity;
        // deleteDatabase later uses it to remove the file and reset a stored date.
        this.mContext = context.getApplicationContext();
        // Resolved once here; query, insert, update, delete, count and
        // getCreateDateAndOriginalImage open mDb from this absolute path, and exists checks it.
        this.mDatabasePath = context.getDatabasePath(DATABASE_NAME);
    }

    /**
     * ImageRecognitionControllerインスタンス取得
     *
     * @param context
     *            アプリケーションのコンテキスト
     * @return ImageRecognitionControllerインスタンス
     */
    public static ImageRecognitionController getInstance(final Context context) {
        // Lazy singleton: only the first call builds the instance, so the context passed on any
        // later call is ignored.
        if (sImageRecognitionController == null) {
            sImageRecognitionController = new ImageRecognitionController(context, null, DATABASE_VERSION);
        }
        return sImageRecognitionController;
    }

    //publicメソッド

    /**
     * (画像履歴一覧取得用)SQLの生成
     *
     * @return 画像履歴一覧取得用のSQL
     */
    private String createSqlOnGetImageHistoriesList() {
        // Builds "select image_history_id as _id,original_phrase_all,...,screen_rotate from
        // image_histories" with no WHERE or ORDER BY, so every row comes back in whatever order
        // SQLite yields. The _id alias gives the cursor the column name Android's CursorAdapter
        // requires.
        StringBuilder sb = new StringBuilder();
        // SELECT句
        sb.append(SELECT);
        // SELECTカラム句
        sb.append("image_history_id").append(SPACE).append("as _id");
        sb.append(COMMA);
        sb.append("original_phrase_all");
        sb.append(COMMA);
        sb.append("translated_phrase_all");
        sb.append(COMMA);
        sb.append("create_date");
        sb.append(COMMA);
        sb.append("horizontal");
        sb.append(COMMA);
        sb.append("original_image");
        sb.append(COMMA);
        sb.append("reg_date_all");
        sb.append(COMMA);
        sb.append("screen_rotate").append(SPACE);
        // FROM句
        sb.append(FROM).append("image_histories");
        
        return sb.toString();
    }

    /**
     * 画像履歴一覧Cursorを取得
     *
     * @return 履歴リストのCursor
     */
    public ImageRecognitionResult getImageHistoriesList() {
        // Starts as SUCCESS and is overwritten only inside a catch; the returned cursor is null
        // whenever a catch ran.
        ImageRecognitionResultType result = ImageRecognitionResultType.SUCCESS;
        final String sql = createSqlOnGetImageHistoriesList();
        Cursor cur = null;
        // query opens mDb if needed and runs the select inside a short transaction; the caller
        // receives the open cursor and must close it.
        try {
            // クエリ実行
            cur = query(sql);
        } catch (final SQLiteDatabaseCorruptException sde) {
            // Corruption is matched before the generic SQLException so it can trigger the deletion
            // below; a disk I/O or full-database error falls through to ERROR_OTHER here, unlike
            // in dispatchExceptionResult.
            result = ImageRecognitionResultType.ERROR_DB_CORRUPTED;
        } catch (final SQLiteOutOfMemoryException sme) {
            result = ImageRecognitionResultType.ERROR_MEMORY_FULL;
        } catch (final SQLException e) {
            result = ImageRecognitionResultType.ERROR_OTHER;
        }
        // Deleting removes favorites.db entirely; a later openDatabase call creates a new file
        // with the two image tables.
        if (result == ImageRecognitionResultType.ERROR_DB_CORRUPTED) {
            deleteDatabase();
        }
        // ImageRecognitionResult is an inner class, so it is built against this instance; its
        // cursor is null on any caught failure.
        return new ImageRecognitionResult(cur, result);
    }

    /**
     * (画像文字情報取得用)SQLの生成
     *
     * @return 画像文字情報取得用のSQL
     */
    private String createSqlOnGetTextBoxInfoList() {
        // Same shape as the history list query but over text_box_info: text_box_info_id is aliased
        // to _id and the four rect columns follow the phrases, with no filter, so the boxes of all
        // images come back together.
        StringBuilder sb = new StringBuilder();
        // SELECT句
        sb.append(SELECT);
        // SELECTカラム句
        sb.append("text_box_info_id").append(SPACE).append("as _id");
        sb.append(COMMA);
        sb.append("image_history_id");
        sb.append(COMMA);
        sb.append("original_phrase");
        sb.append(COMMA);
        sb.append("translated_phrase");
        sb.append(COMMA);
        sb.append("left");
        sb.append(COMMA);
        sb.append("top");
        sb.append(COMMA);
        sb.append("right");
        sb.append(COMMA);
        sb.append("bottom");
        sb.append(COMMA);
        sb.append("reg_date").append(SPACE);
        // FROM句
        sb.append(FROM).append("text_box_info");
        
        return sb.toString();
    }

    /**
     * 画像文字情報Cursorを取得
     *
     * @return 画像文字情報のCursor
     */
    public ImageRecognitionResult getImageTextBoxInfoList() {
        // Same error handling as getImageHistoriesList: only corruption deletes the file, and the
        // cursor stays null when any SQLException is caught.
        ImageRecognitionResultType result = ImageRecognitionResultType.SUCCESS;
        final String sql = createSqlOnGetTextBoxInfoList();
        Cursor cur = null;
        try {
            // クエリ実行
            cur = query(sql);
        } catch (final SQLiteDatabaseCorruptException sde) {
            result = ImageRecognitionResultType.ERROR_DB_CORRUPTED;
        } catch (final SQLiteOutOfMemoryException sme) {
            result = ImageRecognitionResultType.ERROR_MEMORY_FULL;
        } catch (final SQLException e) {
            result = ImageRecognitionResultType.ERROR_OTHER;
        }
        if (result == ImageRecognitionResultType.ERROR_DB_CORRUPTED) {
            deleteDatabase();
        }
        return new ImageRecognitionResult(cur, result);
    }

    /**
     * Databaseを開く
     * <p>必要なテーブルが存在しない場合、生成を行う。
     * @return 実行結果
     */
    public ImageRecognitionResultType openDatabase() {
        // Unlike the list queries, this catches any Exception: SQL errors are mapped by subclass
        // through dispatchExceptionResult and anything else becomes ERROR_OTHER.
        ImageRecognitionResultType result = ImageRecognitionResultType.SUCCESS;
        try {
            // getWritableDatabase creates favorites.db if it is missing; both create statements
            // use if not exists, so calling openDatabase again leaves existing tables and rows
            // untouched.
            createImageRecognitionTables(getWritableDatabase());

        } catch (final Exception e) {
            if (e instanceof SQLException) {
                result = dispatchExceptionResult((SQLException) e);
            } else {
                result = ImageRecognitionResultType.ERROR_OTHER;
            }
        }
        // Only a corruption result deletes the whole favorites.db. The histories and favorites
        // tables read by this class live in the same file.
        if (result == ImageRecognitionResultType.ERROR_DB_CORRUPTED) {
            // DB破損エラーの場合のみ強制削除
            deleteDatabase();
        }
        // Saved so getResultType can report the outcome of the latest openDatabase call; no other
        // method writes this field.
        this.mResultType = result;
        return result;
    }

    /**
     * 生成用SQLを生成(画像履歴)
     *
     * @return 画像履歴生成用SQL
     */
    private String createSqlOnCreateImageHistories() {
        // Produces "create table if not exists image_histories(image_history_id integer primary
        // key autoincrement ,original_phrase_all text,...,screen_rotate integer)". This column
        // order fixes the indexes 0 to 7 that the load methods read after select *, so inserting a
        // column mid-list would shift those reads.
        StringBuilder sb = new StringBuilder();
        sb.append(CREATE_TABLE).append(SPACE).append(IF_NOT_EXISTS).append("image_histories");
        sb.append(LEFT_PAREN);
        sb.append("image_history_id").append(SPACE).append(INTEGER_TYPE).append(SPACE)
                .append(PRIMARY_KEY_AUTOINCREMENT);
        sb.append(COMMA);
        sb.append("original_phrase_all").append(SPACE).append(TEXT_TYPE);
        sb.append(COMMA);
        sb.append("translated_phrase_all").append(SPACE).append(TEXT_TYPE);
        sb.append(COMMA);
        sb.append("create_date").append(SPACE).append(INTEGER_TYPE);
        sb.append(COMMA);
        sb.append("horizontal").append(SPACE).append(INTEGER_TYPE);
        sb.append(COMMA);
        sb.append("original_image").append(SPACE).append(BLOB_TYPE);
        sb.append(COMMA);
        sb.append("reg_date_all").append(SPACE).append(INTEGER_TYPE);
        sb.append(COMMA);
        sb.append("screen_rotate").append(SPACE).append(INTEGER_TYPE);
        sb.append(RIGHT_PAREN);
        return sb.toString();
    }

    /**
     * 生成用SQLを生成(画像文字情報)
     *
     * @return 画像文字情報用SQL
     */
    private String createSqlOnCreateTextBoxInfo() {
        // Defines text_box_info with nine columns; image_history_id holds the generated id of the
        // owning image_histories row but carries no foreign key constraint, and left, top, right
        // and bottom store one Rect. Positions 0 to 8 are read by index in the load methods.
        StringBuilder sb = new StringBuilder();
        sb.append(CREATE_TABLE).append(SPACE).append(IF_NOT_EXISTS).append("text_box_info");
        sb.append(LEFT_PAREN);
        sb.append("text_box_info_id").append(SPACE).append(INTEGER_TYPE).append(SPACE)
                .append(PRIMARY_KEY_AUTOINCREMENT);
        sb.append(COMMA);
        sb.append("image_history_id").append(SPACE).append(INTEGER_TYPE);
        sb.append(COMMA);
        sb.append("original_phrase").append(SPACE).append(TEXT_TYPE);
        sb.append(COMMA);
        sb.append("translated_phrase").append(SPACE).append(TEXT_TYPE);
        sb.append(COMMA);
        sb.append("left").append(SPACE).append(INTEGER_TYPE);
        sb.append(COMMA);
        sb.append("top").append(SPACE).append(INTEGER_TYPE);
        sb.append(COMMA);
        sb.append("right").append(SPACE).append(INTEGER_TYPE);
        sb.append(COMMA);
        sb.append("bottom").append(SPACE).append(INTEGER_TYPE);
        sb.append(COMMA);
        sb.append("reg_date").append(SPACE).append(INTEGER_TYPE);
        sb.append(RIGHT_PAREN);
        return sb.toString();
    }

    /**
     * SQLiteDatabaseに各テーブルを生成
     * @param db SQLiteDatabase
     */
    public void createImageRecognitionTables(final SQLiteDatabase db) {
        //　画像履歴テーブル生成
        db.execSQL(createSqlOnCreateImageHistories());
        //　画像文字情報テーブル生成
        db.execSQL(createSqlOnCreateTextBoxInfo());
    }

    /**
     * 画像履歴情報をDBに挿入
     *
     * @param imageHistoriesInfo
     *            画像履歴情報
     * @param histoiesInfo
     *            履歴情報
     * @param listener 非同期のコールバック
     */
    public void insertImageHistoriesDataAsync(final ImageHistoriesInfo imageHistoriesInfo,
                                              final HistoriesInfo histoiesInfo,
                                              final ImageRecognitionControllerListener listener) {

        // AsyncTask runs doInBackground on a worker thread and onPostExecute on the main thread;
        // the result field carries the status between them, and execute() starts the task at once.
        new AsyncTask<Void, Void, long[]>() {
            ImageRecognitionResultType result = ImageRecognitionResultType.SUCCESS; // 実行結果
            @Override
            protected long[] doInBackground(Void... params) {
                // Preset to -1 in both slots so that when insert throws, the array still returned
                // is reported as a failure by onPostExecute.
                long[] rowId = new long[] {-1L, -1L};
                try {
                    // insert returns {histories row id, image_histories row id}; executeInsert
                    // yields -1 when the histories row was not written, which is turned into
                    // ERROR_OTHER here.
                    rowId = insert(imageHistoriesInfo, histoiesInfo);
                    if (rowId[0] == -1L) {
                        result = ImageRecognitionResultType.ERROR_OTHER;
                    }
                } catch (final Exception e) {
                    // Non-SQL exceptions, such as the IllegalArgumentException bindBlob throws for
                    // a null image, become ERROR_OTHER; insert's finally block has already ended
                    // the transaction without committing, so nothing is stored.
                    if (e instanceof SQLException) {
                        result = dispatchExceptionResult((SQLException) e);
                    } else {
                        result = ImageRecognitionResultType.ERROR_OTHER;
                    }
                    if (result == ImageRecognitionResultType.ERROR_DB_CORRUPTED) {
                        deleteDatabase();
                    }
                }
                return rowId;
            }

            @Override
            protected void onPostExecute(long[] rowId) {
                if (listener != null) {
                    // Reports failure when the history id is -1 or any error status was recorded;
                    // onSuccess receives the long array {history id, image history id}.
                    if (rowId[0] == -1 || result != ImageRecognitionResultType.SUCCESS) {
                        listener.onFailure(result);
                    } else {
                        listener.onSuccess(rowId);
                    }
                }
            }
        }.execute();
    }

    /**
     * 画像履歴情報をDB更新
     *
     * @param imageHistoriesInfo
     *            画像履歴情報
     * @param listener 非同期のコールバック
     */
    public void updateImageHistoriesDataAsync(final ImageHistoriesInfo imageHistoriesInfo,
                                              final ImageRecognitionControllerListener listener) {

        // Same AsyncTask pattern as the insert: update runs on a worker thread and the result
        // field is read back on the main thread.
        new AsyncTask<Void, Void, Void>() {
            ImageRecognitionResultType result = ImageRecognitionResultType.SUCCESS; // 実行結果
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    update(imageHistoriesInfo);
                } catch (final Exception e) {
                    if (e instanceof SQLException) {
                        result = dispatchExceptionResult((SQLException) e);
                    } else {
                        result = ImageRecognitionResultType.ERROR_OTHER;
                    }
                    if (result == ImageRecognitionResultType.ERROR_DB_CORRUPTED) {
                        deleteDatabase();
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void nothing) {
                if (listener != null) {
                    if (result != ImageRecognitionResultType.SUCCESS) {
                        listener.onFailure(result);
                    } else {
                        // onSuccess receives the SUCCESS constant rather than data, so the object
                        // type given to onSuccess differs from one async method to another.
                        listener.onSuccess(result);
                    }
                }
            }
        }.execute();
    }

    /**
     * (画像履歴情報取得用)SQLの生成
     * @param imageHistoryId IMAGE_HISTORIES.IMAGE_HISTORY_ID
     * @return 画像履歴情報取得用SQL
     */
    private String createSqlOnGetImageHistories(final long imageHistoryId) {
        // For id 42 this yields "select * from image_histories where image_history_id=42"; the id
        // is a long, so only digits follow the equals sign.
        StringBuilder sb = new StringBuilder();
        // SELECT句
        sb.append(SELECT);
        // SELECTカラム句
        sb.append("*").append(SPACE);
        // FROM句
        sb.append(FROM).append("image_histories").append(SPACE);
        // WHERE句
        sb.append(WHERE).append("image_history_id").append("=").append(imageHistoryId);
        return sb.toString();
    }

    /**
     * (画像文字情報取得用)SQLの生成
     * @param imageHistoryId IMAGE_HISTORIES.IMAGE_HISTORY_ID
     * @return 画像文字情報取得用SQL
     */
    private String createSqlOnGetTextBoxInfo(final long imageHistoryId) {
        // Selects every text box of one image with select *, so the reads by index depend on the
        // text_box_info column order; no ORDER BY is given.
        StringBuilder sb = new StringBuilder();
        // SELECT句
        sb.append(SELECT);
        // SELECTカラム句
        sb.append("*").append(SPACE);
        // FROM句
        sb.append(FROM).append("text_box_info").append(SPACE);
        // WHERE句
        sb.append(WHERE).append("image_history_id").append("=").append(imageHistoryId);
        return sb.toString();
    }

    /**
     * (画像履歴言語ID情報取得用)SQLの生成。似て非なる作りとなっています。お気をつけ下さい
     * @param imageHistoryId IMAGE_HISTORIES.IMAGE_HISTORY_ID
     * @return 画像履歴言語ID情報取得用SQL
     */
    private String createSqlOnGetHistories(final long imageHistoryId) {
        // SELECT followed by SPACE gives a double space, which SQLite ignores; only the two
        // language ids are selected, read back at indexes 0 and 1.
        StringBuilder sb = new StringBuilder();
        // SELECT句
        sb.append(SELECT).append(SPACE);
        // SELECTカラム句
        sb.append("from_language_id");
        sb.append(COMMA);
        sb.append("to_language_id").append(SPACE);
        // FROM句
        sb.append(FROM).append("histories").append(SPACE);
        // WHERE句
        sb.append(WHERE).append("image_history_id").append("=").append(imageHistoryId);
        return sb.toString();
    }

    /**
     * (画像履歴言語ID情報取得用)SQLの生成。似て非なる作りとなっています。お気をつけ下さい
     * @param imageHistoryId IMAGE_HISTORIES.IMAGE_HISTORY_ID
     * @return 画像履歴言語ID情報取得用SQL
     */
    private String createSqlOnGetFavorites(final long imageHistoryId) {
        // Differs from createSqlOnGetHistories only in the table; getImageHistoriesData reads it
        // only when histories has no row for the image.
        StringBuilder sb = new StringBuilder();
        // SELECT句
        sb.append(SELECT).append(SPACE);
        // SELECTカラム句
        sb.append("from_language_id");
        sb.append(COMMA);
        sb.append("to_language_id").append(SPACE);
        // FROM句
        sb.append(FROM).append("favorites").append(SPACE);
        // WHERE句
        sb.append(WHERE).append("image_history_id").append("=").append(imageHistoryId);
        return sb.toString();
    }

    /**
     * (画像履歴スクショ日時(ファイル名)・原文画像取得用)SQLの生成
     * @param imageHistoryId IMAGE_HISTORIES.IMAGE_HISTORY_ID
     * @return 画像履歴スクショ日時(ファイル名)・原文画像取得用SQL
     */
    private String createSqlOnGetCreateDateAndOriginalImage(final long imageHistoryId) {
        // Selects create_date then original_image, matching indexes 0 and 1 in
        // getCreateDateAndOriginalImage.
        StringBuilder sb = new StringBuilder();
        // SELECT句
        sb.append(SELECT).append(SPACE);
        // SELECTカラム句
        sb.append("create_date");
        sb.append(COMMA);
        sb.append("original_image").append(SPACE);
        // FROM句
        sb.append(FROM).append("image_histories").append(SPACE);
        // WHERE句
        sb.append(WHERE).append("image_history_id").append("=").append(imageHistoryId);
        return sb.toString();
    }

    /**
     * 画像履歴情報を取得(非同期)
     *
     * @param imageHistoryId
     *            IMAGE_HISTORIES.IMAGE_HISTORY_ID
     * @param listener
     *            非同期のコールバック
     */
    public void getImageHistoriesDataAsync(final long imageHistoryId,
                                           final ImageRecognitionControllerListener listener) {
        // Builds a full ImageHistoriesInfo for one image from three queries; unlike
        // getImageHistoriesData, there is no favorites fallback for the language ids.
        new AsyncTask<Void, Void, ImageHistoriesInfo>() {
            ImageRecognitionResultType result = ImageRecognitionResultType.SUCCESS; // 実行結果
            @Override
            protected ImageHistoriesInfo doInBackground(Void... params) {
                // Created up front and returned on every path, so onPostExecute's null test never
                // fires and failure is reported only through the result field.
                final ImageHistoriesInfo resultInfo = new ImageHistoriesInfo();
                Cursor imageHistoriesCursor = null;
                Cursor imageTextBoxInfoCursor = null;
                Cursor phraseHistoriesCursor = null;
                // The queries run in sequence, so if the second one throws, the first cursor is
                // already open and is still read and closed below, while the later cursors stay
                // null.
                try {
                    // 画像履歴基本情報取得
                    imageHistoriesCursor = query(createSqlOnGetImageHistories(imageHistoryId));
                    // 画像文字情報取得
                    imageTextBoxInfoCursor = query(createSqlOnGetTextBoxInfo(imageHistoryId));
                    // 言語ID情報取得
                    phraseHistoriesCursor = query(createSqlOnGetHistories(imageHistoryId));
                } catch (final Exception e) {
                    if (e instanceof SQLException) {
                        result = dispatchExceptionResult((SQLException) e);
                    } else {
                        result = ImageRecognitionResultType.ERROR_OTHER;
                    }
                    if (result == ImageRecognitionResultType.ERROR_DB_CORRUPTED) {
                        deleteDatabase();
                    }
                }
                // 画像履歴基本情報
                if (imageHistoriesCursor != null && imageHistoriesCursor.getCount() > 0) {
                    // Only the first row is used; with select * the indexes follow the create
                    // order: 0 id, 1 and 2 full phrases, 3 create date, 4 horizontal, 5 image
                    // blob, 6 reg date, 7 screen rotate. With no row, resultInfo keeps its
                    // defaults.
                    imageHistoriesCursor.moveToFirst();
                    resultInfo.setImageHistoryId(imageHistoriesCursor.getLong(0));
                    resultInfo.setOriginalPhraseAll(imageHistoriesCursor.getString(1));
                    resultInfo.setTranslatedPhraseAll(imageHistoriesCursor.getString(2));
                    resultInfo.setCreateDate(imageHistoriesCursor.getLong(3));
                    resultInfo.setHorizontal(imageHistoriesCursor.getInt(4));
                    resultInfo.setOriginalImage(imageHistoriesCursor.getBlob(5));
                    resultInfo.setRegDateAll(imageHistoriesCursor.getLong(6));
                    resultInfo.setScreenRotate(imageHistoriesCursor.getInt(7));
                }
                // 画像文字情報
                ArrayList<ImageRecognitionTextBoxInfo> ImageRecognitionTextBoxInfoList =
                        new ArrayList<ImageRecognitionTextBoxInfo>();
                if (imageTextBoxInfoCursor != null && imageTextBoxInfoCursor.getCount() > 0) {
                    // moveToFirst and moveToNext return false past the last row, ending the loop;
                    // three box rows produce three list entries in cursor order.
                    boolean nextCursor = imageTextBoxInfoCursor.moveToFirst();
                    while (nextCursor) {
                        ImageRecognitionTextBoxInfo ImageRecognitionTextBoxInfo = new ImageRecognitionTextBoxInfo();
                        ImageRecognitionTextBoxInfo.setTextBoxInfoId(imageTextBoxInfoCursor.getLong(0));
                        ImageRecognitionTextBoxInfo.setImageHistoryId(imageTextBoxInfoCursor.getLong(1));
                        ImageRecognitionTextBoxInfo.setOriginalPhrase(imageTextBoxInfoCursor.getString(2));
                        ImageRecognitionTextBoxInfo.setTranslatedPhrase(imageTextBoxInfoCursor.getString(3));
                        // Rect takes left, top, right, bottom, matching columns 4 to 7 in the same
                        // order insert binds them.
                        Rect rect = new Rect(imageTextBoxInfoCursor.getInt(4), imageTextBoxInfoCursor.getInt(5),
                                imageTextBoxInfoCursor.getInt(6), imageTextBoxInfoCursor.getInt(7));
                        ImageRecognitionTextBoxInfo.setRect(rect);
                        ImageRecognitionTextBoxInfo.setRegDate(imageTextBoxInfoCursor.getLong(8));
                        ImageRecognitionTextBoxInfoList.add(ImageRecognitionTextBoxInfo);
                        nextCursor = imageTextBoxInfoCursor.moveToNext();
                    }
                }
                // Set on every path, so callers get an empty list rather than none when the image
                // has no boxes or the query failed.
                resultInfo.setTextBoxInfoList(ImageRecognitionTextBoxInfoList);
                // 言語ID情報取得
                if (phraseHistoriesCursor != null && phraseHistoriesCursor.getCount() > 0) {
                    // Takes the language ids from the first histories row that links to this
                    // image.
                    phraseHistoriesCursor.moveToFirst();
                    resultInfo.setFromLanguageId(phraseHistoriesCursor.getInt(0));
                    resultInfo.setToLanguageId(phraseHistoriesCursor.getInt(1));
                }
                // Each cursor is closed once its values are copied into resultInfo, which keeps no
                // reference to them.
                if (imageHistoriesCursor != null) {
                    imageHistoriesCursor.close();
                }
                if (imageTextBoxInfoCursor != null) {
                    imageTextBoxInfoCursor.close();
                }
                if (phraseHistoriesCursor != null) {
                    phraseHistoriesCursor.close();
                }
                return resultInfo;
            }

            @Override
            protected void onPostExecute(ImageHistoriesInfo result) {
                if (listener != null) {
                    // The parameter named result shadows the field, so this.result names the
                    // status set in doInBackground. Data gathered before a failed query is dropped
                    // and only the status is sent.
                    if (result == null || this.result != ImageRecognitionResultType.SUCCESS) {
                        listener.onFailure(this.result);
                    } else {
                        listener.onSuccess(result);
                    }
                }
            }
        }.execute();
    }

    /**
     * 画像履歴情報を取得
     *
     * @param imageHistoryId
     *            IMAGE_HISTORIES.IMAGE_HISTORY_ID
     * @return 画像履歴情報
     */
    public ImageHistoriesInfo getImageHistoriesData(final long imageHistoryId) {
        // Synchronous variant running on the caller's thread; errors are swallowed after a
        // possible corruption delete, so a failure returns an info object with default fields and
        // an empty text box list.
        final ImageHistoriesInfo resultInfo = new ImageHistoriesInfo();
        Cursor imageHistoriesCursor = null;
        Cursor imageTextBoxInfoCursor = null;
        Cursor phraseHistoriesCursor = null;
        // The fourth cursor supplies the favorites fallback for the language ids.
        Cursor phraseFavoritesCursor = null;
        try {
            // 画像履歴基本情報取得
            imageHistoriesCursor = query(createSqlOnGetImageHistories(imageHistoryId));
            // 画像文字情報取得
            imageTextBoxInfoCursor = query(createSqlOnGetTextBoxInfo(imageHistoryId));
            // 言語ID情報取得
            phraseHistoriesCursor = query(createSqlOnGetHistories(imageHistoryId));
            phraseFavoritesCursor = query(createSqlOnGetFavorites(imageHistoryId));
        } catch (final Exception e) {
            // Local only: the mapped status decides whether the file is deleted and is then
            // discarded.
            ImageRecognitionController.ImageRecognitionResultType result = null;
            if (e instanceof SQLException) {
                result = dispatchExceptionResult((SQLException) e);
            } else {
                result = ImageRecognitionResultType.ERROR_OTHER;
            }
            if (result == ImageRecognitionResultType.ERROR_DB_CORRUPTED) {
                deleteDatabase();
            }
        }
        // 画像履歴基本情報
        if (imageHistoriesCursor != null && imageHistoriesCursor.getCount() > 0) {
            // Same positional reads as the async variant, fixed by the image_histories create
            // order.
            imageHistoriesCursor.moveToFirst();
            resultInfo.setImageHistoryId(imageHistoriesCursor.getLong(0));
            resultInfo.setOriginalPhraseAll(imageHistoriesCursor.getString(1));
            resultInfo.setTranslatedPhraseAll(imageHistoriesCursor.getString(2));
            resultInfo.setCreateDate(imageHistoriesCursor.getLong(3));
            resultInfo.setHorizontal(imageHistoriesCursor.getInt(4));
            resultInfo.setOriginalImage(imageHistoriesCursor.getBlob(5));
            resultInfo.setRegDateAll(imageHistoriesCursor.getLong(6));
            resultInfo.setScreenRotate(imageHistoriesCursor.getInt(7));
        }
        // 画像文字情報
        ArrayList<ImageRecognitionTextBoxInfo> ImageRecognitionTextBoxInfoList = new ArrayList<ImageRecognitionTextBoxInfo>();
        if (imageTextBoxInfoCursor != null && imageTextBoxInfoCursor.getCount() > 0) {
            boolean nextCursor = imageTextBoxInfoCursor.moveToFirst();
            while (nextCursor) {
                ImageRecognitionTextBoxInfo ImageRecognitionTextBoxInfo = new ImageRecognitionTextBoxInfo();
                ImageRecognitionTextBoxInfo.setTextBoxInfoId(imageTextBoxInfoCursor.getLong(0));
                ImageRecognitionTextBoxInfo.setImageHistoryId(imageTextBoxInfoCursor.getLong(1));
                ImageRecognitionTextBoxInfo.setOriginalPhrase(imageTextBoxInfoCursor.getString(2));
                ImageRecognitionTextBoxInfo.setTranslatedPhrase(imageTextBoxInfoCursor.getString(3));
                Rect rect = new Rect(imageTextBoxInfoCursor.getInt(4), imageTextBoxInfoCursor.getInt(5),
                        imageTextBoxInfoCursor.getInt(6), imageTextBoxInfoCursor.getInt(7));
                ImageRecognitionTextBoxInfo.setRect(rect);
                ImageRecognitionTextBoxInfo.setRegDate(imageTextBoxInfoCursor.getLong(8));
                ImageRecognitionTextBoxInfoList.add(ImageRecognitionTextBoxInfo);
                nextCursor = imageTextBoxInfoCursor.moveToNext();
            }
        }
        resultInfo.setTextBoxInfoList(ImageRecognitionTextBoxInfoList);
        // 言語ID情報取得
        if (phraseHistoriesCursor != null && phraseHistoriesCursor.getCount() > 0) {
            phraseHistoriesCursor.moveToFirst();
            resultInfo.setFromLanguageId(phraseHistoriesCursor.getInt(0));
            resultInfo.setToLanguageId(phraseHistoriesCursor.getInt(1));
        } else if (phraseFavoritesCursor != null && phraseFavoritesCursor.getCount() > 0) {
            // Reached only when histories has no matching row: with 0 histories rows and 1
            // favorites row the ids come from favorites; when both tables have a row, histories
            // wins.
            phraseFavoritesCursor.moveToFirst();
            resultInfo.setFromLanguageId(phraseFavoritesCursor.getInt(0));
            resultInfo.setToLanguageId(phraseFavoritesCursor.getInt(1));
        }
        // All four cursors are closed after copying, in any combination of null and open.
        if (imageHistoriesCursor != null) {
            imageHistoriesCursor.close();
        }
        if (imageTextBoxInfoCursor != null) {
            imageTextBoxInfoCursor.close();
        }
        if (phraseHistoriesCursor != null) {
            phraseHistoriesCursor.close();
        }
        if (phraseFavoritesCursor != null) {
            phraseFavoritesCursor.close();
        }
        return resultInfo;
    }

    /**
     * (画像履歴登録用)SQLの生成
     *
     * @return 画像履歴登録用のSQL
     */
    private String createSqlOnInsertImageHistories() {
        // Yields "insert into  image_histories(...)values (?,?,?,?,?,?,?)"; image_history_id is
        // left out so autoincrement assigns it, and parameter positions 1 to 7 follow the column
        // list.
        StringBuilder sb = new StringBuilder();
        // INSERT句
        sb.append(INSERT_INTO).append(SPACE).append("image_histories");
        // 登録列名定義
        sb.append(LEFT_PAREN);
        sb.append("original_phrase_all");
        sb.append(COMMA);
        sb.append("translated_phrase_all");
        sb.append(COMMA);
        sb.append("create_date");
        sb.append(COMMA);
        sb.append("horizontal");
        sb.append(COMMA);
        sb.append("original_image");
        sb.append(COMMA);
        sb.append("reg_date_all");
        sb.append(COMMA);
        sb.append("screen_rotate");
        sb.append(RIGHT_PAREN);
        // VALUES句
        sb.append(VALUES).append(LEFT_PAREN).append("?,?,?,?,?,?,?").append(RIGHT_PAREN);
        return sb.toString();
    }

    /**
     * (画像履歴更新用)SQLの生成
     *
     * @return 画像履歴更新用のSQL
     */
    private String createSqlOnUpdateImageHistories() {
        // Only the two full phrases and reg_date_all change; create date, image, orientation and
        // rotation keep their inserted values. Parameters: 1 original, 2 translated, 3 reg date, 4
        // the id in WHERE.
        StringBuilder sb = new StringBuilder();
        // UPDATE句
        sb.append(UPDATE).append("image_histories").append(SPACE);
        // SET句
        sb.append(SET);
        sb.append("original_phrase_all").append(" = ?");
        sb.append(COMMA);
        sb.append("translated_phrase_all").append(" = ?");
        sb.append(COMMA);
        sb.append("reg_date_all").append(" = ?").append(SPACE);
        // WHERE句
        sb.append(WHERE).append("image_history_id").append(" = ?");
        return sb.toString();
    }

    /**
     * (画像文字情報更新用)SQLの生成
     *
     * @return 画像文字情報更新用SQL
     */
    private String createSqlOnUpdateTextBoxInfo() {
        // Updates the phrases and reg_date of one box found by text_box_info_id; update never
        // changes the rect columns or the owning image id.
        StringBuilder sb = new StringBuilder();
        // UPDATE句
        sb.append(UPDATE).append("text_box_info").append(SPACE);
        // SET句
        sb.append(SET);
        sb.append("original_phrase").append(" = ?");
        sb.append(COMMA);
        sb.append("translated_phrase").append(" = ?");
        sb.append(COMMA);
        sb.append("reg_date").append(" = ?").append(SPACE);
        // WHERE句
        sb.append(WHERE).append("text_box_info_id").append(" = ?");
        return sb.toString();
    }

    /**
     * (画像文字情報登録用)SQLの生成
     *
     * @return 画像文字情報登録用のSQL
     */
    private String createSqlOnInsertTextBoxInfo() {
        // Eight placeholders for eight columns; position 1 is the owning image id, 4 to 7 the
        // rect, 8 the reg date.
        StringBuilder sb = new StringBuilder();
        // INSERT句
        sb.append(INSERT_INTO).append(SPACE).append("text_box_info");
        // 登録列名定義
        sb.append(LEFT_PAREN);
        sb.append("image_history_id");
        sb.append(COMMA);
        sb.append("original_phrase");
        sb.append(COMMA);
        sb.append("translated_phrase");
        sb.append(COMMA);
        sb.append("left");
        sb.append(COMMA);
        sb.append("top");
        sb.append(COMMA);
        sb.append("right");
        sb.append(COMMA);
        sb.append("bottom");
        sb.append(COMMA);
        sb.append("reg_date");
        sb.append(RIGHT_PAREN);
        // VALUES句
        sb.append(VALUES).append(LEFT_PAREN).append("?,?,?,?,?,?,?,?").append(RIGHT_PAREN);
        return sb.toString();
    }

    /**
     * SQLの生成
     * @return SQL
     */
    private String createSqlOnCount() {
        // Counts the non-null history_id values in histories; the result only decides which insert
        // form createSqlOnInsert builds.
        StringBuilder sb = new StringBuilder();
        sb.append(SELECT).append("count").append(LEFT_PAREN).append("history_id").append(RIGHT_PAREN);
        sb.append(FROM).append("histories");
        return sb.toString();
    }

    /**
     * (登録用)SQLの生成
     * @param count COUNTの戻り値
     * @return SQL
     */
    private String createSqlOnInsert(final long count) {
        // Sixteen columns are listed; the first fifteen are bound as parameters, and sort_id comes
        // from the SQL itself.
        StringBuilder sb = new StringBuilder();
        // INSERT句
        sb.append(INSERT_INTO).append(SPACE).append("histories");
        // 登録列名定義
        sb.append(LEFT_PAREN);
        sb.append("from_language_id");
        sb.append(COMMA);
        sb.append("to_language_id");
        sb.append(COMMA);
        sb.append("original_phrase");
        sb.append(COMMA);
        sb.append("translated_phrase");
        sb.append(COMMA);
        sb.append("reverse_translated_phrase");
        sb.append(COMMA);
        sb.append("subcategory_id");
        sb.append(COMMA);
        sb.append("phrase_id");
        sb.append(COMMA);
        sb.append("reg_date");
        sb.append(COMMA);
        sb.append("phone_start_date");
        sb.append(COMMA);
        sb.append("phone_end_date");
        sb.append(COMMA);
        sb.append("card_type");
        sb.append(COMMA);
        sb.append("favorites_id");
        sb.append(COMMA);
        sb.append("image_history_id");
        sb.append(COMMA);
        sb.append("thumbnail");
        sb.append(COMMA);
        sb.append("undo_flg");
        sb.append(COMMA);
        sb.append("sort_id");
        sb.append(RIGHT_PAREN);
        // With zero rows sort_id is the literal 1. Otherwise the INSERT ... SELECT form reads the
        // row with the highest sort_id and adds one, so a highest value of 7 gives 8; the bound
        // values pass through that select unchanged.
        if (count == 0) {
            // VALUES句
            sb.append(VALUES).append(LEFT_PAREN).append("?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,").append(1)
                    .append(RIGHT_PAREN);
        } else {
            // SELECT句
            sb.append(SELECT).append("?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,");
            sb.append(LEFT_PAREN);
            sb.append("sort_id" + " + 1");
            sb.append(RIGHT_PAREN);
            sb.append(SPACE).append(FROM).append("histories").append(SPACE).append(ORDER_BY)
                    .append("sort_id").append(DESC).append(SPACE).append(LIMIT).append(1);
        }
        return sb.toString();
    }

    /**
     * カウントする
     * @return 登録件数
     */
    private long count() {
        // Opens mDb itself because insert calls it before starting its own transaction; the count
        // runs in a short transaction of its own.
        final String sql = createSqlOnCount();
        long count = 0;
        try {
            if (mDb == null || !mDb.isOpen()) {
                mDb = SQLiteDatabase.openDatabase(mDatabasePath.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
            }

            mDb.beginTransaction();

            final Cursor result = mDb.rawQuery(sql, null);
            // count(...) returns exactly one row, so moveToLast lands on it and getLong(0) reads
            // the total.
            result.moveToLast();
            count = result.getLong(0);
            result.close();

            mDb.setTransactionSuccessful();
        } catch (final SQLException e) {
            // SQLエラー時はその時点の件数を返す
        } finally {
            // endTransaction runs whether or not the select succeeded; on a SQLException count
            // stays 0, so the next insert uses sort_id 1.
            if (mDb != null) {
                mDb.endTransaction();
            }
        }
        return count;
    }

    /**
     * 履歴画像のスクショ日時取得(ファイル名になるもの)
     * @param imageHistoryId IMAGE_HISTORIES_ID
     * @return 日時(ファイル名)
     */
    public Object[] getCreateDateAndOriginalImage(final long imageHistoryId) {
        // Returns {Long create date, byte[] original image}; both slots stay null when no row
        // matches or a SQLException occurs, so callers must check for null.
        final String sql = createSqlOnGetCreateDateAndOriginalImage(imageHistoryId);
        final Object[] resultArray = new Object[2];
        try {
            if (mDb == null || !mDb.isOpen()) {
                mDb = SQLiteDatabase.openDatabase(mDatabasePath.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
            }

            mDb.beginTransaction();
            final Cursor result = mDb.rawQuery(sql, null);
            // moveToLast is false on an empty cursor, leaving the array untouched.
            if (result.moveToLast()) {
                resultArray[0] = result.getLong(0);
                resultArray[1] = result.getBlob(1);
            }
            result.close();
            mDb.setTransactionSuccessful();
        } catch (final SQLException e) {
            // SQLエラー時はその時点の取得結果を返す
        } finally {
            if (mDb != null) {
                mDb.endTransaction();
            }
        }
        return resultArray;
    }

    // privateメソッド

    /**
     * (SQLクエリ)Query文を実行
     *
     * @param sql
     *            クエリ文
     * @return Cursor
     */
    private Cursor query(final String sql) throws SQLException {
        // Shared by every select: opens mDb read-write on first use or after it was closed, for
        // example by deleteDatabase, and reuses it otherwise.
        final String path = mDatabasePath.getAbsolutePath();
        Cursor ret;
        if (mDb == null || !mDb.isOpen()) {
            mDb = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        }

        try {
            // The transaction wraps only the rawQuery call; on an exception
            // setTransactionSuccessful is skipped and endTransaction rolls back before the
            // rethrow.
            mDb.beginTransaction();

            ret = mDb.rawQuery(sql, null);

            mDb.setTransactionSuccessful();
        } catch (final SQLException e) {
            throw e;
        } finally {
            mDb.endTransaction();
        }
        // The open cursor passes to the caller, who is responsible for closing it.
        return ret;
    }

    /**
     * (SQLクエリ)データをDBに挿入
     *
     * @param imageHistories
     *            画像履歴
     * @param historiesInfo
     *            履歴
     * @return 追加されたデータのID配列(index0: 履歴ID, index1: 画像履歴ID)
     */
    private long[] insert(final ImageHistoriesInfo imageHistories, final HistoriesInfo historiesInfo)
            throws SQLException {
        // id[0] receives the histories row id and id[1] the image_histories row id, the order the
        // async caller reads.
        long[] id = new long[2];
        final String path = mDatabasePath.getAbsolutePath();

        // 履歴件数を取得
        long count = count();
        
        // インサート実行
        try {
            // count() has already run in its own transaction, so the sort_id form is chosen before
            // this transaction begins.
            if (mDb == null || !mDb.isOpen()) {
                mDb = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
            }

            // When a listener was set through setTransactionListener, it is told of the begin,
            // commit or rollback of this whole three-table write.
            if (mImageHistoriesTransactionListener == null) {
                mDb.beginTransaction();
            } else {
                mDb.beginTransactionWithListener(mImageHistoriesTransactionListener);
            }
            // The image row goes first because its generated id is needed by every text box row
            // and by the histories row.
            SQLiteStatement imageHistoriesSqlStmt = mDb.compileStatement(createSqlOnInsertImageHistories());
            // 画像履歴情報
            if (imageHistories.getOriginalPhraseAll() == null) {
                // Nullable text columns go through bindNull because bindString rejects null.
                imageHistoriesSqlStmt.bindNull(1);
            } else {
                imageHistoriesSqlStmt.bindString(1, imageHistories.getOriginalPhraseAll());
            }
            if (imageHistories.getTranslatedPhraseAll() == null) {
                imageHistoriesSqlStmt.bindNull(2);
            } else {
                imageHistoriesSqlStmt.bindString(2, imageHistories.getTranslatedPhraseAll());
            }
            imageHistoriesSqlStmt.bindLong(3, imageHistories.getCreateDate());
            imageHistoriesSqlStmt.bindLong(4, imageHistories.getHorizontal());
            // No null check here: bindBlob rejects null, so the image has to be present or the
            // insert stops with an exception and rolls back.
            imageHistoriesSqlStmt.bindBlob(5, imageHistories.getOriginalImage());
            imageHistoriesSqlStmt.bindLong(6, imageHistories.getRegDateAll());
            imageHistoriesSqlStmt.bindLong(7, imageHistories.getScreenRotate());
            // executeInsert returns the new rowid, which is the autoincrement image_history_id.
            id[1] = imageHistoriesSqlStmt.executeInsert();
            imageHistoriesSqlStmt.close();
            // 画像文字情報
            SQLiteStatement textBoxInfoSqlStmt = mDb.compileStatement(createSqlOnInsertTextBoxInfo());
            // One compiled statement is reused for each box; all eight positions are rebound on
            // every pass, so no value carries over from the previous box. An empty list inserts no
            // boxes.
            for (ImageRecognitionTextBoxInfo imageRecognitionTextBoxInfo : imageHistories.getTextBoxInfoList()) {
                textBoxInfoSqlStmt.bindLong(1, id[1]);
                if (imageRecognitionTextBoxInfo.getOriginalPhrase() == null) {
                    textBoxInfoSqlStmt.bindNull(2);
                } else {
                    textBoxInfoSqlStmt.bindString(2, imageRecognitionTextBoxInfo.getOriginalPhrase());
                }
                if (imageRecognitionTextBoxInfo.getTranslatedPhrase() == null) {
                    textBoxInfoSqlStmt.bindNull(3);
                } else {
                    textBoxInfoSqlStmt.bindString(3, imageRecognitionTextBoxInfo.getTranslatedPhrase());
                }
                Rect rect = imageRecognitionTextBoxInfo.getRect();
                textBoxInfoSqlStmt.bindLong(4, rect.left);
                textBoxInfoSqlStmt.bindLong(5, rect.top);
                textBoxInfoSqlStmt.bindLong(6, rect.right);
                textBoxInfoSqlStmt.bindLong(7, rect.bottom);
                textBoxInfoSqlStmt.bindLong(8, imageRecognitionTextBoxInfo.getRegDate());
                textBoxInfoSqlStmt.executeInsert();
            }
            textBoxInfoSqlStmt.close();
            // 履歴情報
            final String sql = createSqlOnInsert(count);
            // Compiled from the sort_id form chosen by count; both forms take fifteen parameters.
            SQLiteStatement phraseHistoriesSqlStmt = mDb.compileStatement(sql);
            phraseHistoriesSqlStmt.bindLong(1, historiesInfo.getFromLanguageId());
            phraseHistoriesSqlStmt.bindLong(2, historiesInfo.getToLanguageId());
            if (historiesInfo.getOriginalPhrase() == null) {
                phraseHistoriesSqlStmt.bindNull(3);
            } else {
                phraseHistoriesSqlStmt.bindString(3, historiesInfo.getOriginalPhrase());
            }
            if (historiesInfo.getTranslatedPhrase() == null) {
                phraseHistoriesSqlStmt.bindNull(4);
            } else {
                phraseHistoriesSqlStmt.bindString(4, historiesInfo.getTranslatedPhrase());
            }
            if (historiesInfo.getReverseTranslatedPhrase() == null) {
                phraseHistoriesSqlStmt.bindNull(5);
            } else {
                phraseHistoriesSqlStmt.bindString(5, historiesInfo.getReverseTranslatedPhrase());
            }
            phraseHistoriesSqlStmt.bindLong(6, historiesInfo.getSubCategoryId());
            phraseHistoriesSqlStmt.bindLong(7, historiesInfo.getPhraseId());
            phraseHistoriesSqlStmt.bindLong(8, historiesInfo.getRegDate());
            phraseHistoriesSqlStmt.bindLong(9, historiesInfo.getPhoneStartDate());
            phraseHistoriesSqlStmt.bindLong(10, historiesInfo.getPhoneEndDate());
            phraseHistoriesSqlStmt.bindLong(11, historiesInfo.getCardType());
            phraseHistoriesSqlStmt.bindLong(12, historiesInfo.getFavoritesId());
            // Links the history entry to the image row inserted above in this transaction.
            phraseHistoriesSqlStmt.bindLong(13, id[1]);
            if (historiesInfo.getThumbnail() == null) {
                phraseHistoriesSqlStmt.bindNull(14);
            } else {
                phraseHistoriesSqlStmt.bindBlob(14, historiesInfo.getThumbnail());
            }
            phraseHistoriesSqlStmt.bindLong(15, historiesInfo.getUndoFlg());
            // id[0] gets the new histories rowid, or -1, which the async caller treats as failure.
            id[0] = phraseHistoriesSqlStmt.executeInsert();
            phraseHistoriesSqlStmt.close();

            // コミット
            mDb.setTransactionSuccessful();
        } catch (final SQLException e) {
            throw e;
        } finally {
            // Ends the transaction in every case; without setTransactionSuccessful, all three
            // inserts are rolled back together.
            if (mDb != null) {
                mDb.endTransaction();
            }
        }
        return id;
    }

    /**
     * (SQLクエリ)データをDBから削除
     *
     * @param sql
     *            sql文
     */
    private void delete(final String sql) throws SQLException {
        // Runs one statement in its own transaction with the same open-on-demand rule as query; a
        // failure rolls back and is rethrown.
        final String path = mDatabasePath.getAbsolutePath();
        if (mDb == null || !mDb.isOpen()) {
            mDb = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        }

        try {
            mDb.beginTransaction();

            mDb.execSQL(sql);

            mDb.setTransactionSuccessful();
        } catch (final SQLException e) {
            throw e;
        } finally {
            mDb.endTransaction();
        }
    }

    /**
     * 画像履歴情報をDBに更新
     *
     * @param imageHistoriesInfo 画像履歴情報
     */
    private void update(final ImageHistoriesInfo imageHistoriesInfo) throws SQLException {
        // Text boxes are updated before the image row, all in one transaction, so either every
        // change is committed or none is.
        final String path = mDatabasePath.getAbsolutePath();

        // 更新実行
        try {
            if (mDb == null || !mDb.isOpen()) {
                mDb = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
            }

            // Uses the listener from setTransactionListener when one is set, as insert does.
            if (mImageHistoriesTransactionListener == null) {
                mDb.beginTransaction();
            } else {
                mDb.beginTransactionWithListener(mImageHistoriesTransactionListener);
            }
            // One compiled statement is reused for each box, with all four positions rebound on
            // each pass.
            SQLiteStatement textBoxInfoSqlStmt = mDb.compileStatement(createSqlOnUpdateTextBoxInfo());
            // 画像文字情報
            for (ImageRecognitionTextBoxInfo ImageRecognitionTextBoxInfo : imageHistoriesInfo.getTextBoxInfoList()) {
                if (ImageRecognitionTextBoxInfo.getOriginalPhrase() == null) {
                    textBoxInfoSqlStmt.bindNull(1);
                } else {
                    textBoxInfoSqlStmt.bindString(1, ImageRecognitionTextBoxInfo.getOriginalPhrase());
                }
                if (ImageRecognitionTextBoxInfo.getTranslatedPhrase() == null) {
                    textBoxInfoSqlStmt.bindNull(2);
                } else {
                    textBoxInfoSqlStmt.bindString(2, ImageRecognitionTextBoxInfo.getTranslatedPhrase());
                }
                textBoxInfoSqlStmt.bindLong(3, ImageRecognitionTextBoxInfo.getRegDate());
                textBoxInfoSqlStmt.bindLong(4, ImageRecognitionTextBoxInfo.getTextBoxInfoId());
                // executeUpdateDelete returns the changed row count, which is ignored; an id with
                // no row changes nothing and raises no error.
                textBoxInfoSqlStmt.executeUpdateDelete();
            }
            textBoxInfoSqlStmt.close();
            // 画像履歴情報
            SQLiteStatement imageHistoriesSqlStmt = mDb.compileStatement(createSqlOnUpdateImageHistories());
            if (imageHistoriesInfo.getOriginalPhraseAll() == null) {
                imageHistoriesSqlStmt.bindNull(1);
            } else {
                imageHistoriesSqlStmt.bindString(1, imageHistoriesInfo.getOriginalPhraseAll());
            }
            if (imageHistoriesInfo.getTranslatedPhraseAll() == null) {
                imageHistoriesSqlStmt.bindNull(2);
            } else {
                imageHistoriesSqlStmt.bindString(2, imageHistoriesInfo.getTranslatedPhraseAll());
            }
            imageHistoriesSqlStmt.bindLong(3, imageHistoriesInfo.getRegDateAll());
            // Parameter 4 is the WHERE id; it has to name an existing image_histories row for the
            // SET to apply.
            imageHistoriesSqlStmt.bindLong(4, imageHistoriesInfo.getImageHistoryId());
            imageHistoriesSqlStmt.executeUpdateDelete();
            imageHistoriesSqlStmt.close();
            
            // コミット
            mDb.setTransactionSuccessful();
        } catch (final SQLException e) {
            throw e;
        } finally {
            if (mDb != null) {
                mDb.endTransaction();
            }
        }
    }

    /**
     * 例外発生時の画像履歴DB操作(画像認識)結果を返す
     *
     * @param e
     *            発生した例外
     * @return 結果
     */
    private ImageRecognitionResultType dispatchExceptionResult(final SQLException e) {
        // Rethrowing inside try lets the catch clauses choose by subclass; each specific type is
        // listed before SQLException, which the compiler requires and which makes SQLException the
        // fallback for any other subclass.
        ImageRecognitionResultType result = null;
        try {
            throw e;
        } catch (final SQLiteDatabaseCorruptException sde) {// DB破損エラー
            result = ImageRecognitionResultType.ERROR_DB_CORRUPTED;
        } catch (final SQLiteDiskIOException dise) {// HDD容量不足
            // A disk I/O error is reported as ERROR_DISK_FULL, separate from SQLiteFullException,
            // which maps to ERROR_DB_SIZE_FULL.
            result = ImageRecognitionResultType.ERROR_DISK_FULL;
        } catch (final SQLiteOutOfMemoryException sme) {// メモリ容量不足
            result = ImageRecognitionResultType.ERROR_MEMORY_FULL;
        } catch (final SQLiteFullException sfe) {// Database容量不足
            result = ImageRecognitionResultType.ERROR_DB_SIZE_FULL;
        } catch (final SQLException te) {// その他
            result = ImageRecognitionResultType.ERROR_OTHER;
        }
        return result;
    }

    /**
     * データベースファイルが存在しているかどうか
     *
     * @return 検出したらtrue 検出しなければ false
     */
    public boolean exists() {
        // Checks only that the file exists at the path resolved in the constructor, not that the
        // tables do.
        return mDatabasePath.exists();
    }

    /**
     * データベースファイルを削除し押す。 データの整合性がなくなったときに実行する
     */
    private void deleteDatabase() {
        // close() shuts the helper's connection from openDatabase; mDb is a separate handle and is
        // closed next, so neither one holds the file while it is deleted.
        close();
        if (mDb != null && mDb.isOpen()) {
            mDb.close();
        }
        // Context.deleteDatabase removes favorites.db with its journal files; a later openDatabase
        // creates a new file with the two image tables.
        mContext.deleteDatabase(DATABASE_NAME);
        // Once the file is gone, stores 0 as the last notification check date through
        // SharedPreferencesUtils.
        SharedPreferencesUtils.setLastNotificationCheckDate(mContext, 0L);
    }

    // 変数とgetter/setter
    private SQLiteTransactionListener mImageHistoriesTransactionListener = null;

    // 非同期処理のコールバック
    public interface ImageRecognitionControllerListener {
        /**
         * The object type depends on the caller: insert passes long[] ids, update passes the
         * SUCCESS constant, and getImageHistoriesDataAsync passes an ImageHistoriesInfo.
         */
        void onSuccess(Object result);

        /**
         * Receives the mapped status; any non-SUCCESS value can arrive, including ERROR_OTHER for
         * non-SQL exceptions.
         */
        void onFailure(ImageRecognitionResultType resultType);
    }

    /**
     * トランザクションListenerを設定する
     * @param l トランザクションListener
     */
    public void setTransactionListener(SQLiteTransactionListener l) {
        // Affects only insert and update transactions started after this call; query, count and
        // delete always use a plain transaction.
        mImageHistoriesTransactionListener = l;
    }

    /**
     * トランザクションListenerをクリアする
     */
    public void clearTransactionListener() {
        // After clearing, insert and update fall back to a plain beginTransaction.
        mImageHistoriesTransactionListener = null;
    }

    /**
     * Reflects only the last openDatabase call and is null until openDatabase has run once.
     */
    public ImageRecognitionResultType getResultType() {
        return mResultType;
    }
    
    /**
     * Pairs a cursor with its status; the lombok annotations generate the two-argument constructor
     * used by the list queries, and the explicit getters provide the names getCursor and
     * getResultType.
     */
    @lombok.Data
    @lombok.AllArgsConstructor
    public class ImageRecognitionResult {
        /**
         * Null when the query threw; otherwise open and owned by the receiver.
         */
        Cursor mCursor;
        ImageRecognitionResultType mResult;
        public Cursor getCursor() {
            return this.mCursor;
        }
        public ImageRecognitionResultType getResultType() {
            return this.mResult;
        }
    }

    /**
     * Empty: tables are created by openDatabase after the helper opens the file, not here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Empty: a version change alters no schema here, and the create statements in openDatabase
     * only add missing tables.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
