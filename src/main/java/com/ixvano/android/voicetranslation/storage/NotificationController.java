/*
 * Stores notification messages in a local SQLite table, notification_messages, and serves counts,
 * the newest message id, a listing cursor and flag updates. It is a lazily created singleton
 * SQLiteOpenHelper; each public read or update first calls isCreated, which runs openDatabase
 * (getWritableDatabase, creating the table via onCreate on first use) and deletes the file if
 * opening fails. Statements are built as strings and run by query or update on a second handle,
 * mDb, opened on the database path, each in its own transaction. Failures map to
 * NotificationResultType values, which most methods also keep in mResultType; corruption deletes
 * the database.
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

import java.io.File;

public class NotificationController extends SQLiteOpenHelper{

    /** クラス名 */
    private static final String CLASS_NAME = NotificationController.class.getSimpleName();

    /**
     * Notificationデータベース名
     */
    private static final String DATABASE_NAME = "notification.db";

    /** バージョンコード */
    private static final int DATABASE_VERSION = 1;

    /** バージョン初期値 */
    private static final int DATABASE_INIT_NONE = 0;

    /**
     * アップグレードなし
     */
    private static final int DATABASE_UPGRADE_NONE = 0;

    /** データベース更新テーブル */
    private static final int[][] DATABASE_UPGRADE_TABLE = {
            {
                     DATABASE_UPGRADE_NONE
            }
    };

    /** データベース未作成時のバージョン */
    private static final int[][] DATABASE_INIT_TABLE = {
            {
                     DATABASE_INIT_NONE
            }
    };

    /**
     * NotificationControllerインスタンス
     */
    private static NotificationController sNotificationController = null;

    /** SQLiteDatabaseクラス */
    private SQLiteDatabase mDb = null;
    /** コンテキスト */
    private final Context mContext;
    /** データベースパス */
    private final File mDatabasePath;

    /**
     * Outcome of the last openDatabase or of the last statement run by the count, id and flag
     * methods.
     */
    private NotificationResultType mResultType;

    /**
     * 文字：半角ｽﾍﾟｰｽ
     */
    private static final String SPACE = " ";

    /**
     * 語句：AND
     */
    private static final String AND = "and ";

    /**
     * 語句：OR
     */
    private static final String OR = " or ";

    /**
     * 語句：order by
     */
    private static final String ORDER_BY = "order by ";

    /**
     * 語句：limit
     */
    private static final String LIMIT = "limit ";

    /**
     * 語句：select
     */
    private static final String SELECT = "select ";

    /**
     * 語句：from
     */
    private static final String FROM = "from ";

    /**
     * 語句：where
     */
    private static final String WHERE = "where ";

    /**
     * 語句：update
     */
    private static final String UPDATE = "update ";

    /**
     * 語句：delete
     */
    private static final String DELETE = "delete ";

    /**
     * 語句：set
     */
    private static final String SET = "set ";

    /**
     * 語句：values
     */
    private static final String VALUES = "values ";

    /**
     * 文字：半角ｶﾝﾏ
     */
    private static final String COMMA = ",";

    /**
     * 文字：半角(
     */
    private static final String LEFT_PAREN = "(";

    /**
     * 文字：半角)
     */
    private static final String RIGHT_PAREN = ")";

    /**
     * 語句：desc
     */
    private static final String DESC = " desc";

    /**
     * 語句：create table
     */
    private static final String CREATE_TABLE = "create table";

    /**
     * 文字：insert into
     */
    private static final String INSERT_INTO = "insert into ";

    /**
     * 文字：if not exists
     */
    private static final String IF_NOT_EXISTS = "if not exists ";

    /**
     * 文字：primary key autoincrement
     */
    private static final String PRIMARY_KEY_AUTOINCREMENT = "primary key autoincrement ";

    /**
     * INTEGER型
     */
    private static final String INTEGER_TYPE = "integer";

    /**
     * TEXT型
     */
    private static final String TEXT_TYPE = "text";

    /**
     * 各メソッドの戻り値が許容できる値か判定
     */
    public static enum NotificationResultType {
        /** 正常に実行された */
        SUCCESS,
        /** テーブル接続エラー */
        ERROR_DB_CREATE,
        /** データベース破損エラー */
        ERROR_DB_CORRUPTED,
        /** その他のエラー */
        ERROR_OTHER,
        /** 該当データなし */
        ERROR_EMPTY_RESULT,
        /** 使用領域不足 */
        ERROR_DISK_FULL,
        /** メモリ不足 */
        ERROR_MEMORY_FULL,
        /** ﾃﾞｰﾀﾍﾞｰｽｻｲｽﾞ領域不足 */
        ERROR_DB_SIZE_FULL,
    };

    /**
     * コントローラクラス通知用インターフェース。
     * アプリケーション側で使用する。
     */
    public static interface NotificationControllerListener{
        /**
         * ＳＱＬ実行の結果NotificationControllerクラスから通知される。
         */
        void onSuccess();
        void onFailure(NotificationResultType aResultType);
    };


    /**
     * コンストラクタ
     */
    private NotificationController(final Context context, final SQLiteDatabase.CursorFactory factory, int version) {
        // Passes the fixed file name and DATABASE_VERSION to SQLiteOpenHelper, which decides
        // whether to run onCreate or onUpgrade when the database is first opened.
        super(context, DATABASE_NAME, factory, version);
        // The application context outlives any single activity, so holding it in the singleton
        // ties no screen's lifetime to this object.
        mContext = context.getApplicationContext();
        // Absolute location of notification.db, used by exists and by the query, update and delete
        // helpers to open mDb directly.
        mDatabasePath = context.getDatabasePath(DATABASE_NAME);
    }
    /**
     * NotificationControllerインスタンス取得
     *
     * @return NotificationController
     */
    public static NotificationController getInstance(Context context) {

        // Only the first call creates the instance, so the context given then fixes the database
        // location; contexts passed later are ignored.
        if (sNotificationController == null) {
            sNotificationController = new NotificationController(context, null, DATABASE_VERSION);
        }
        return sNotificationController;
    }

    /**
     * NotificationDBのオープン
     * @return NotificationResultType
     * [SUCCESS - DBオープン成功]
     * [SQLiteDatabaseCorruptException - DBファイルが破損している]
     * [SQLiteDiskIOException - ディスクIO'のエラー]
     * [SQLiteOutOfMemoryException - メモリ不足のエラー]
     * [SQLiteFullException - データベース領域不足のエラー]
     * [SQLException - その他のエラー]
     */
    public NotificationResultType openDatabase() {

        NotificationResultType result = NotificationResultType.SUCCESS;
        try{
            // Opens the database, or creates it on first use, in which case onCreate makes the
            // table; the returned handle is not kept, and later statements go through mDb.
            getWritableDatabase();
        }catch(Exception ex){
            // SQLException subtypes get a specific type from dispatchExceptionResult (for example
            // SQLiteFullException gives ERROR_DB_SIZE_FULL); any other exception is ERROR_OTHER.
            if(ex instanceof SQLException){
                result = dispatchExceptionResult((SQLException)ex);
            }else{
                result = NotificationResultType.ERROR_OTHER;
            }
        }
        // 戻り値が失敗の場合、データーベースファイルを削除
        if(result != NotificationResultType.SUCCESS){
            // Deleting also closes both handles and resets the last notification check date, so
            // the next openDatabase starts over with an empty table.
            deleteDatabase();
        }
        mResultType = result;
        return result;
    }
    /**
     * Runs a full openDatabase on every call instead of checking a flag, so each call overwrites
     * mResultType, and a failure here deletes the database file.
     */
    public boolean isCreated(){
        return (openDatabase() == NotificationResultType.SUCCESS);
    }

    /**
     * Notificationテーブル作成用ＳＱＬ
     *
     * @return String
     */
    private String createSqlOnCreateNotificationMessages() {
        // Produces: create table if not exists notification_messages(message_id integer primary
        // key autoincrement ,title text,body text,start_date integer,end_date integer,read_flg
        // integer,displayed_flg integer); with "if not exists", running it against an existing
        // table does not fail.
        StringBuilder buf = new StringBuilder();
        buf.append(CREATE_TABLE)
           .append(SPACE)
           .append(IF_NOT_EXISTS)
           .append("notification_messages")
           .append(LEFT_PAREN)
           .append("message_id")
           .append(SPACE)
           .append(INTEGER_TYPE)
           .append(SPACE)
           .append(PRIMARY_KEY_AUTOINCREMENT)
           .append(COMMA)
           .append("title")
           .append(SPACE)
           .append(TEXT_TYPE)
           .append(COMMA)
           .append("body")
           .append(SPACE)
           .append(TEXT_TYPE)
           .append(COMMA)
           .append("start_date")
           .append(SPACE)
           .append(INTEGER_TYPE)
           .append(COMMA)
           .append("end_date")
           .append(SPACE)
           .append(INTEGER_TYPE)
           .append(COMMA)
           .append("read_flg")
           .append(SPACE)
           .append(INTEGER_TYPE)
           .append(COMMA)
           .append("displayed_flg")
           .append(SPACE)
           .append(INTEGER_TYPE)
           .append(RIGHT_PAREN);
        return buf.toString();
    }

    /**
     * 最新のメッセージIDを取得するSQL
     * @return SQL文字列
     */
    private String createSqlOnGetLatestMessageId() {
        // Yields select max(message_id) from notification_messages; an aggregate without group by
        // returns exactly one row, holding NULL when the table is empty.
        StringBuilder buf = new StringBuilder();
        buf.append(SELECT)
            .append("max(")
            .append("message_id")
            .append(")")
            .append(SPACE)
            .append(FROM)
            .append("notification_messages");
        return buf.toString();
    }

    /**
     * 通知件数を取得するSQL
     * @return SQL文字列
     */
    private String createSqlOnGetNotificationNumber() {
        StringBuilder buf = new StringBuilder();
        // The dates are compared with System.currentTimeMillis(), so start_date and end_date must
        // hold epoch milliseconds; now is taken once, so all three bounds use the same instant.
        long now = System.currentTimeMillis();
        // Counts rows with start_date <= now < end_date and start_date >= now - 7776000000; with
        // now = 10000000000 the lower bound is 2224000000, so a message that started at 2000000000
        // is left out even if its end_date has not passed.
        buf.append(SELECT)
        .append("count(*)").append(SPACE).append(FROM).append("notification_messages")
        .append(SPACE).append(WHERE).append("start_date").append("<=").append(now)
        .append(SPACE).append(AND).append("end_date").append(">").append(now)
        .append(SPACE).append(AND)
        .append("start_date")
        .append(">=")
        .append((now - 7776000000L))
        .append(SPACE);
        return buf.toString();
    }

    /**
     * お知らせ画面にお知らせ一覧を表示するSQL
     * @return SQL文字列
     */
    private String createSqlOnGetNotificationList() {
        StringBuilder buf = new StringBuilder();
        long now = System.currentTimeMillis();
        // Same window as the count query, returning id, title, body, start date and read flag for
        // at most 100 rows, highest message_id first.
        buf.append(SELECT)
        .append("message_id").append(COMMA)
        .append("title").append(COMMA)
        .append("body").append(COMMA)
        .append("start_date").append(COMMA)
        .append("read_flg")
        .append(SPACE).append(FROM).append("notification_messages")
        .append(SPACE).append(WHERE).append("start_date").append("<=").append(now)
        .append(SPACE).append(AND).append("end_date").append(">").append(now)
        .append(SPACE).append(AND)
        .append("start_date")
        .append(">=")
        .append((now - 7776000000L))
        .append(SPACE).append(ORDER_BY)
        .append("message_id")
        .append(DESC)
        .append(SPACE).append(LIMIT).append("100");
        return buf.toString();
    }

    /**
     * お知らせ新規登録用ＳＱＬ
     * @return SQL文字列
     */
    private String createSqlOnInsertNotification() {
        StringBuilder buf = new StringBuilder();
        // Yields insert into
        // notification_messages(message_id,title,body,start_date,end_date,read_flg,displayed_flg)values
        // (?,?,?,?,?,?,?); the seven placeholders bind in that column order.
        buf.append(INSERT_INTO)
            .append("notification_messages")
            .append(LEFT_PAREN)
            .append("message_id").append(COMMA)
            .append("title").append(COMMA)
            .append("body").append(COMMA)
            .append("start_date").append(COMMA)
            .append("end_date").append(COMMA)
            .append("read_flg").append(COMMA)
            .append("displayed_flg")
            .append(RIGHT_PAREN)
            .append(VALUES).append(LEFT_PAREN)
            .append("?,?,?,?,?,?,?").append(RIGHT_PAREN);
        return buf.toString();
    }

    /**
     * 上限100件+表示停止になったお知らせを削除するＳＱＬ
     * @return SQL文字列
     */
    private String createSqlOnDeleteNotification() {
        StringBuilder buf = new StringBuilder();
        long now = System.currentTimeMillis();
        // Deletes every row outside the 100 highest message_id values among rows with end_date >
        // now and start_date >= now - 7776000000. There is no start_date <= now test, so rows
        // starting later are kept if they rank among those 100. With 120 such rows plus 5 ended
        // ones, the 5 ended rows and the 20 lowest-id rows are removed.
        buf.append(DELETE)
        .append(FROM).append("notification_messages").append(SPACE)
        .append(WHERE).append("message_id").append(SPACE).append("not in").append(SPACE).append(LEFT_PAREN)
        .append(SELECT).append("message_id").append(SPACE).append(FROM).append("notification_messages").append(SPACE)
        .append(WHERE).append("end_date").append(">").append(now).append(SPACE)
        .append(AND).append("start_date").append(">=").append((now - 7776000000L)).append(SPACE)
        .append(ORDER_BY).append("message_id").append(DESC).append(SPACE).append(LIMIT).append("100")
        .append(RIGHT_PAREN);
        return buf.toString();
    }

    /**
     * お知らせ個別ダイアログで選択されたお知らせを既読化するＳＱＬ
     * @param aMessageId メッセージID
     * @return SQL文字列
     */
    private String createSqlOnUpdateNotificationReadFlg(long aMessageId) {
        StringBuilder buf = new StringBuilder();
        // Yields update notification_messages set read_flg=1 where message_id=<id>; the id is
        // appended as a number, and an id with no row changes nothing.
        buf.append(UPDATE)
            .append("notification_messages").append(SPACE)
            .append(SET)
            .append("read_flg")
            .append("=")
            .append(1).append(SPACE)
            .append(WHERE)
            .append("message_id").append("=").append(aMessageId);
        return buf.toString();
    }

    /**
     * 未読通知件数の取得対象となるお知らせをすべて通知済み状態にするSQL
     * @return SQL文字列
     */
    private String createSqlOnUpdateNotificationDisplayedFlg() {
        StringBuilder buf = new StringBuilder();
        long now = System.currentTimeMillis();
        // Sets displayed_flg to 1 on the rows the new-count query selects (same window,
        // displayed_flg=0), so that count then returns 0 until rows are added or enter the window.
        buf.append(UPDATE)
        .append("notification_messages").append(SPACE)
        .append(SET)
        .append("displayed_flg")
        .append("=")
        .append(1)
        .append(SPACE).append(WHERE).append("start_date").append("<=").append(now)
        .append(SPACE).append(AND).append("end_date").append(">").append(now)
        .append(SPACE).append(AND)
        .append("start_date")
        .append(">=")
        .append((now - 7776000000L))
        .append(SPACE).append(AND)
        .append("displayed_flg")
        .append("=")
        .append(0);

        return buf.toString();
    }


    /**
     * 未通知のお知らせの件数を取得するsql
     * @return sql文字列
     */
    private String createSqlOnGetNewNotificationCount() {
        StringBuilder buf = new StringBuilder();
        long now = System.currentTimeMillis();
        // Like the total count, but limited to displayed_flg=0: messages in the window that
        // changeNotificationDisplayedFlag has not yet marked.
        buf.append(SELECT)
        .append("count(*)").append(SPACE).append(FROM).append("notification_messages")
        .append(SPACE).append(WHERE).append("start_date").append("<=").append(now)
        .append(SPACE).append(AND).append("end_date").append(">").append(now)
        .append(SPACE).append(AND)
        .append("start_date")
        .append(">=")
        .append((now - 7776000000L))
        .append(SPACE).append(AND).append("displayed_flg").append("=").append(0);
        return buf.toString();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls this only when the database file is first created.
        db.execSQL(createSqlOnCreateNotificationMessages());
    }

    /**
     * Indexes DATABASE_UPGRADE_TABLE by [oldVersion-1][newVersion-1]. The table has one row with
     * one entry, so an oldVersion above 1 returns at once.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
            int newVersion) {
        // 現在対応するDBバージョン
        if (oldVersion > DATABASE_UPGRADE_TABLE.length) {
            return ;
        }

        // The row length is 1, so any newVersion above 1 is capped to 1.
        int max = DATABASE_UPGRADE_TABLE[0].length;
        if (newVersion > max) {
            newVersion = max;
        }

        // With oldVersion 1 and newVersion 2 (capped to 1), this reads [0][0], which is
        // DATABASE_UPGRADE_NONE, and no statement follows.
        int upgradeNo = DATABASE_UPGRADE_TABLE[oldVersion - 1][newVersion - 1];
    }

    /**
     * 通知件数を取得する
     * @return 通知件数
     */
    public int getNotificationNumber() {
        // Returns 0 both when nothing matches and when the database could not be opened or
        // queried; getResultType tells the two apart.
        int result = 0;
        if(isCreated()) {
            Cursor cursor = null;
            String sql = createSqlOnGetNotificationNumber();
            try {
                // If this throws, cursor stays null and the read below is skipped.
                cursor = query(sql);
                mResultType = NotificationResultType.SUCCESS;
            } catch(Exception ex) {
                if(ex instanceof SQLException) {
                    mResultType = dispatchExceptionResult((SQLException) ex);
                } else {
                    mResultType = NotificationResultType.ERROR_OTHER;
                }

                // Only corruption removes the file; disk, memory and size errors keep the data and
                // just report their type.
                if(mResultType == NotificationResultType.ERROR_DB_CORRUPTED) {
                deleteDatabase();
                }
            }
            // count(*) always returns one row, so this test matters only when the query threw and
            // cursor is null.
            if(cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                result = cursor.getInt(0);
            }
            if (cursor != null) {
                // The cursor never leaves this method, so it is closed here.
                cursor.close();
            }
        }
        return result;
    }

    /**
     * 未通知のお知らせ件数を取得する
     * @return 未通知のお知らせ件数
     */
    public int getNewNotificationCount() {
        int result = 0;
        // Same flow as getNotificationNumber, counting only rows with displayed_flg=0.
        if(isCreated()) {
            Cursor cursor = null;
            String sql = createSqlOnGetNewNotificationCount();
            try {
                cursor = query(sql);
                mResultType = NotificationResultType.SUCCESS;
            } catch(Exception ex) {
                if(ex instanceof SQLException) {
                    mResultType = dispatchExceptionResult((SQLException) ex);
                } else {
                    mResultType = NotificationResultType.ERROR_OTHER;
                }

                if(mResultType == NotificationResultType.ERROR_DB_CORRUPTED) {
                deleteDatabase();
                }
            }
            if(cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                result = cursor.getInt(0);
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * 最新のメッセージIDを取得する
     * @return 最新のメッセージID
     */
    public long getLatestMessageId() {
        // -1 stays when the database could not be opened or the query failed.
        long result = -1;
        if(isCreated()) {
            Cursor cursor = null;
            String sql = createSqlOnGetLatestMessageId();
            try {
                cursor = query(sql);
                mResultType = NotificationResultType.SUCCESS;
            } catch(Exception ex) {
                if(ex instanceof SQLException) {
                    mResultType = dispatchExceptionResult((SQLException) ex);
                } else {
                    mResultType = NotificationResultType.ERROR_OTHER;
                }

                if(mResultType == NotificationResultType.ERROR_DB_CORRUPTED) {
                deleteDatabase();
                }
            }
            // max() yields a row even on an empty table, so this branch still runs then and reads
            // a NULL column instead of keeping the -1 default.
            if(cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                result = cursor.getLong(0);
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * 通知一覧表示用にすべてのお知らせを取得するＳＱＬを作成する
     * @return SQL文字列
     */
    private String createSqlOnGetNotificationListAll() {
        StringBuilder buf = new StringBuilder();
        // Aliases message_id as _id, the column name Android's CursorAdapter requires, and returns
        // every row with no date window or order.
        buf.append(SELECT)
        .append("message_id")
        .append(SPACE).append("as _id").append(COMMA)
        .append("title").append(COMMA)
        .append("body").append(COMMA)
        .append("start_date").append(COMMA)
        .append("end_date").append(COMMA)
        .append("read_flg").append(COMMA)
        .append("displayed_flg")
        .append(SPACE).append(FROM)
        .append("notification_messages");
        return buf.toString();
    }

    /**
     * 通知一覧表示にお知らせを取得する
     * @return 通知一覧表示に取得するお知らせの結果
     */
    public NotificationResult getNotificationListAll() {
        Cursor cursor = null;
        String sql = createSqlOnGetNotificationListAll();
        NotificationResultType result = NotificationResultType.SUCCESS;
        if (!isCreated()) {
            // When isCreated fails, the result carries a null cursor and the failure type that
            // openDatabase stored.
            return new NotificationResult(null, getResultType());
        }
        try {
            // Only SQLException subtypes are caught, and the subclasses come before SQLException
            // so each one is matched first. mResultType is only set by the isCreated() call above.
            cursor = query(sql);
        } catch (SQLiteDatabaseCorruptException e) {
            result = NotificationResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteOutOfMemoryException e) {
            result = NotificationResultType.ERROR_MEMORY_FULL;
        } catch (SQLException e) {
            // SQLiteDiskIOException and SQLiteFullException also land here, so this method reports
            // them as ERROR_OTHER, not as the disk or size types dispatchExceptionResult gives.
            result = NotificationResultType.ERROR_OTHER;
        }

        if (result == NotificationResultType.ERROR_DB_CORRUPTED) {
            deleteDatabase();
        }

        // On success the open cursor goes to the caller inside NotificationResult; this method
        // does not close it, so the caller must. In every failure case the cursor is null.
        return new NotificationResult(cursor, result);
    }


    /**
     * 通知一覧画面を表示した時点で、最新のお知らせまで通知済み状態にする
     * @return 実行結果
     */
    public NotificationResultType changeNotificationDisplayedFlag() {
        // If the database cannot be opened, returns the failure type stored by openDatabase
        // without running the update.
        if(isCreated()) {
            mResultType = NotificationResultType.SUCCESS;
            try {
                update(createSqlOnUpdateNotificationDisplayedFlg());
            } catch(Exception ex) {
                if(ex instanceof SQLException) {
                    mResultType = dispatchExceptionResult((SQLException) ex);
                } else {
                    mResultType = NotificationResultType.ERROR_OTHER;
                }

                if(mResultType == NotificationResultType.ERROR_DB_CORRUPTED) {
                deleteDatabase();
                }
            }
        }
        return mResultType;
    }

    /**
     * SELECTクエリを実行する
     * @param sql SQL文字列
     * @return Cursor
     */
    private Cursor query(String sql) throws SQLException {
        // mDb is separate from the handle SQLiteOpenHelper manages; it is opened on the file path
        // only when missing or closed, and reused otherwise.
        String path = mDatabasePath.getAbsolutePath();
        if(mDb == null || !mDb.isOpen()) {
            mDb = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        }
        Cursor result = null;
        try {
            // setTransactionSuccessful is reached only if rawQuery returns; endTransaction in
            // finally then commits, or rolls back when the statement threw.
            mDb.beginTransaction();
            result = mDb.rawQuery(sql, null);
            mDb.setTransactionSuccessful();
        } catch (SQLException e) {
            // Rethrown unchanged, so callers can map the exact subtype through
            // dispatchExceptionResult.
            throw e;
        } finally {
            mDb.endTransaction();
        }
        // The cursor is returned after endTransaction, so the caller reads its rows outside that
        // transaction.
        return result;
    }

    /**
     * DELETEクエリを実行する
     * @param sql SQL文字列
     */
    private void delete(String sql) throws SQLException {
        String path = mDatabasePath.getAbsolutePath();
        if(mDb == null || !mDb.isOpen()) {
            mDb = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        }
        try {
            // Same handle and transaction pattern as query: if execSQL throws, the transaction is
            // never marked successful and endTransaction rolls the change back.
            mDb.beginTransaction();
            mDb.execSQL(sql);
            mDb.setTransactionSuccessful();
        } catch (SQLException e) {
            throw e;
        } finally {
            mDb.endTransaction();
        }
    }

    /**
     * UPDATEクエリを実行する
     * @param sql SQL文字列
     */
    private void update(String sql) throws SQLException {
        String path = mDatabasePath.getAbsolutePath();
        if(mDb == null || !mDb.isOpen()) {
            mDb = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        }
        try {
            mDb.beginTransaction();
            mDb.execSQL(sql);
            mDb.setTransactionSuccessful();
        }catch(SQLException e){
            throw e;
        } finally {
            mDb.endTransaction();
        }
    }

    /**
     * SQLExceptionクラスの内容から戻り値を生成する
     * @param e SQLExceptionクラス
     * @return 戻り値
     */
    private NotificationResultType dispatchExceptionResult(SQLException e) {
        NotificationResultType result = null;
        try {
            // Rethrowing inside try lets the catch clauses choose by subtype, subclasses before
            // SQLException: an SQLiteDiskIOException gives ERROR_DISK_FULL and a plain
            // SQLException gives ERROR_OTHER. Every SQLException reaches some clause, so the
            // result is never null.
            throw e;
        } catch (SQLiteDatabaseCorruptException db_corrupt) {
            result = NotificationResultType.ERROR_DB_CORRUPTED;
        } catch (SQLiteDiskIOException disk_io) {
            result = NotificationResultType.ERROR_DISK_FULL;
        } catch (SQLiteOutOfMemoryException memory_full) {
            result = NotificationResultType.ERROR_MEMORY_FULL;
        } catch (SQLiteFullException db_full) {
           result = NotificationResultType.ERROR_DB_SIZE_FULL;
        } catch (SQLException other) {
            result = NotificationResultType.ERROR_OTHER;
        }
        return result;
    }

    /**
     * Notificationデータベースファイルが配置されているかチェックする
     *
     * @return TRUE=存在する, FALSE=存在しない
     */
    public boolean exists() {
        // Checks only that the file is present; it neither opens the database nor checks the
        // table.
        return mDatabasePath.exists();
    }

    /**
     * Notificationデータベース削除
     */
    public void deleteDatabase() {
        // SQLiteOpenHelper.close releases the helper's handle, and mDb is closed separately
        // because the helper does not manage it, so no connection stays open on the file when it
        // is removed.
        close();
        if (mDb != null && mDb.isOpen()) {
            mDb.close();
        }
        // Context.deleteDatabase removes the database file together with its journal files.
        mContext.deleteDatabase(DATABASE_NAME);
        // 最新のお知らせ取得時刻も初期化
        SharedPreferencesUtils.setLastNotificationCheckDate(mContext, 0L);
    }

    /**
     * Pairs a query cursor (null on failure) with its result type; as an inner class, each
     * instance holds a reference to the controller.
     */
    public class NotificationResult {
        Cursor mCursor;
        NotificationResultType mResult;

        /** コンストラクタ */
        NotificationResult(Cursor cursor, NotificationResultType resultType) {
            mCursor = cursor;
            mResult = resultType;
        }

        public Cursor getCursor() {
            return mCursor;
        }

        public NotificationResultType getResultType() {
            return mResult;
        }
    }

    /**
     * @return
     *                    各SQLのリザルトを取得
     */
    public NotificationResultType getResultType(){
        // getNotificationListAll does not store its query outcome here, only the one from its
        // isCreated call, so after that method read the type from NotificationResult.
        return mResultType;
    }
}
