/*
 * Manages the histories table of a SQLite file through a lazily created singleton that is both an
 * SQLiteOpenHelper and the holder of its own direct connection, mDb. openDatabase opens the file
 * through the helper, deletes the file on any failure and records the outcome for isCreated. Every
 * later read or write reopens mDb when needed and wraps its SQL in a transaction. Synchronous
 * reads return a HistoriesResult holding a cursor and a result type. Inserts, updates and deletes
 * run on AsyncTask background threads and report through HistoriesEventLisner on the main thread.
 * SQL exceptions are mapped to HistoriesResultType values, and a corruption result deletes the
 * whole database file.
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

import com.ixvano.android.voicetranslation.bean.HistoriesInfo;

import java.io.File;

public class HistoriesController extends SQLiteOpenHelper{
	
	private static final String CLASS_NAME = HistoriesController.class.getSimpleName();
	
	// コントローラにOPEN要求を行う際のインタフェース
	public interface HistoriesActionListener {
		void onCreated(HistoriesResultType result);
		void onUpgraded(HistoriesResultType result);
	}
	
	// 非同期系メソッドの結果を受け取る為のインタフェース
	public interface HistoriesEventLisner {
		/**
		 * The two ids depend on the caller. An insert passes the new row id and the phrase id. An
		 * update passes the history id and 0, or -1 on failure. A delete passes the history id
		 * twice on success. Clearing phrase relations passes 0 and 0, or -1 and 0.
		 */
		void onSuccess(long getId, long getPhraseId);
		void onFailure(long getId, long getPhraseId, HistoriesResultType result);
	}
	
	// 同期系メソッド呼び出しの結果を返す為のクラス
	public class HistoriesResult {
		/**
		 * On failure the cursor is null and this holds the error type. Nothing in this class
		 * closes a cursor it hands out.
		 */
		HistoriesResultType mResult;
		Cursor mCursor;
		
		HistoriesResult(Cursor cursor, HistoriesResultType result) {
			mCursor = cursor;
			mResult = result;
		}
		
		public Cursor getCursor() {
			return mCursor;
		}
		
		public HistoriesResultType getResultType() {
			return mResult;
		}
	}
	
	// UPDATE時のパターンを示す列挙型
	public enum HistoriesUpdatePatternType {
		/**
		 * Except for UPDATE_TRANSLATION_DATA, every pattern is turned into SQL by
		 * updateHistoriesData.
		 */
		UPDATE_PHONE_START_DATE,	// 電話帳発声開始日時を更新
		UPDATE_PHONE_END_DATE,		// 電話帳発声終了日時を更新
		UPDATE_UNDO_FLG,			// 取り消しフラグを更新
		/**
		 * updateHistoriesDataAsync routes this pattern to update(HistoriesInfo), which binds the
		 * values. updateHistoriesData builds no SQL for it.
		 */
		UPDATE_TRANSLATION_DATA,	// 翻訳情報を更新
		LOGICAL_DELETE_TRANSLATION_DATA	// 翻訳情報を論理削除
	};
	
	// HISTORIESコントローラの処理結果を示す列挙型
	public enum HistoriesResultType {
		SUCCESS,				// 成功
		ERROR_DB_CREATE,		// DB生成失敗
		ERROR_DB_CORRUPTED,		// DBの破壊
		ERROR_OTHER,			// その他の例外発生
		/**
		 * Produced only from SQLiteFullException, by the insert and update exception mappers. The
		 * delete mapper reports that exception as ERROR_OTHER.
		 */
		ERROR_DB_SIZE_FULL,		// DBの容量不足
		ERROR_COUNTS_MAX,		// 件数上限エラー
		/**
		 * Given for SQLiteDiskIOException, which covers any disk I/O failure and not only a full
		 * disk.
		 */
		ERROR_DISK_FULL,		// ディスクフルエラー
		ERROR_MEMORY_FULL		// メモリフルエラー
	};
	
	// DB名
	private static final String DATABASE_NAME = "favorites.db";
	
	private HistoriesActionListener mHistoriesActionListener;
    private final Context mContext;
    private static HistoriesController mHistoriesController = null;
    
    /**
     * A direct connection, kept apart from the helper's own, that every query, insert, update and
     * delete method reopens when it is null or closed. It is shared by the main thread and the
     * AsyncTask background threads.
     */
    private SQLiteDatabase mDb = null;
    
    //データベーストランザクションリスナ
    private SQLiteTransactionListener HistoriesTransactionListener = null;
    private final File mDatabasePath;
    /**
     * Starts as a failure value, so isCreated is false until openDatabase has succeeded once.
     */
    private HistoriesResultType mCreateResult = HistoriesResultType.ERROR_OTHER;
    
    static boolean DEBUG_ENABLE_DB_EXCEPTION = false;
	
	/**
	 * DBバージョン
	 */
	private static final int DATABASE_VERSION = 5;
	
	/**
	 * 登録可能履歴最大件数
	 */
	private static final long HISTORIES_MAX = 500;
	
	// SQL用の定数群
	private static final String COMMA = ",";
	private static final String SPACE = " ";
	private static final String LEFT_PAREN = "(";
	private static final String ASC = " asc";
	private static final String RIGHT_PAREN = ")";
	private static final String SELECT = "select ";
	private static final String COUNT = "COUNT";
	private static final String INSERT_INTO = "insert into ";
	private static final String VALUES = "values ";
	private static final String UPDATE = "update ";
	private static final String DELETE = "delete ";
	private static final String SET = "set ";
	private static final String FROM = "from ";
	private static final String DESC = " desc";
	private static final String LIMIT = "limit ";
	private static final String ORDERBY = "order by ";
	private static final String WHERE = "where ";
	
	/**
	 * A sentinel history id. When passed to the delete SQL builders it drops the history_id
	 * filter, so the delete covers every row.
	 */
	public static final long DELETE_ALL_HISTORIES = -1;
	public static final int UNREGISTERED_FAVORITES = -1;
	
	/**
	 * Keeps the application context, which deleteDatabase later uses. Resolves the file path once,
	 * so each direct open of mDb targets the same file the helper manages.
	 */
	public HistoriesController(Context context, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, DATABASE_NAME, factory, version);
    	mContext = context.getApplicationContext();
    	mDatabasePath = context.getDatabasePath(DATABASE_NAME);
	}
	
	 /**
     * シングルトンなので、唯一のインスタンスを返す
     * @param context アプリ側のコンテキスト
     * @return コントローラのインスタンス
     */
    public static HistoriesController getInstance(Context context) {
    	// Created on the first call only. Any context passed later is ignored, and the version is
    	// always DATABASE_VERSION.
    	if (mHistoriesController == null) {
    		mHistoriesController = new HistoriesController(context, null, DATABASE_VERSION);
    	}
    	return (mHistoriesController);
    }
    
    /**
     * HistoriesControllerを開き、DBバージョンが古い場合は自動的にマイグレーションを行う
     * 失敗した場合はデータベースを削除する
     * @return 処理結果を表す列挙型
     */
    public HistoriesResultType openDatabase() {
    	HistoriesResultType result = HistoriesResultType.SUCCESS;
    	
    	try {
    		// Opening through the helper runs onCreate or onUpgrade when needed. The returned
    		// handle is not kept, because the other methods work through mDb.
    		getWritableDatabase();
    	} catch (SQLiteDatabaseCorruptException e) {
    		// The subclasses are caught before SQLException so each one maps to its own result.
    		// Any other SQLException becomes ERROR_OTHER.
    		result = HistoriesResultType.ERROR_DB_CORRUPTED;
		} catch (SQLiteDiskIOException e) {
			result = HistoriesResultType.ERROR_DISK_FULL;
		} catch (SQLiteOutOfMemoryException e) {
			result = HistoriesResultType.ERROR_MEMORY_FULL;
    	} catch (SQLException e) {
			 result = HistoriesResultType.ERROR_OTHER;
    	}
    	
    	// Any failure, not only corruption, removes the file. The next open then starts from an
    	// empty database.
    	if(!result.equals(HistoriesResultType.SUCCESS)){
    		deleteDatabase();
    	}

    	// Stored so that isCreated reflects the latest openDatabase call.
    	mCreateResult = result;
    	
    	return (result);
    }
    
    /**
     * CREATE処理が成功状態であるかチェックする
     * @return true: CREATE成功
     */
    public boolean isCreated() {
    	return (mCreateResult == HistoriesResultType.SUCCESS);
    }
    
    /**
     * 非同期系メソッドのトランザクションで使用するリスナを設定します
     * @param listener トランザクションリスナ
     */
    public void setTransactionListener(SQLiteTransactionListener listener) {
    	// Used only by the write paths (delete, insert and both update overloads). query and count
    	// always begin a plain transaction.
    	HistoriesTransactionListener = listener;
    }
    
    /**
     * トランザクションリスナを解除します
     */
    public void clearTransactionListener() {
    	HistoriesTransactionListener = null;
    }

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// アップグレード完了をリスナに通知する
    	if ( mHistoriesActionListener != null ) {
    		// Makes no schema change. It only reports SUCCESS, after which the helper records the
    		// new version.
    		mHistoriesActionListener.onUpgraded(HistoriesResultType.SUCCESS);
    	}
	}
	

	/**
	 * @return 画面表示用の履歴全件一覧を取得するSQL
	 */
	private String createSqlOnGetHistoriesList() {
		// Selects history_id under the alias _id, the column name Android's CursorAdapter
		// requires. Rows come back in ascending sort_id order, oldest insert first.
		StringBuilder sql = new StringBuilder();
		
		sql.append(SELECT)
		.append("history_id").append(SPACE).append("as _id").append(COMMA)
		.append("from_language_id").append(COMMA)
		.append("to_language_id").append(COMMA);
		
		sql.append("original_phrase")
		.append(COMMA)
		.append("translated_phrase")
		.append(COMMA)
		.append("reverse_translated_phrase").append(COMMA)
		.append("subcategory_id").append(COMMA)
		.append("phrase_id").append(COMMA)
		.append("reg_date").append(COMMA)
		.append("phone_start_date").append(COMMA)
		.append("phone_end_date").append(COMMA)
		.append("card_type").append(COMMA)
		.append("favorites_id").append(COMMA)
		.append("undo_flg").append(COMMA)
		.append("sort_id").append(COMMA)
		.append("image_history_id").append(COMMA)
		.append("thumbnail").append(SPACE)
		.append(FROM)
		.append("histories").append(SPACE)
		.append(ORDERBY)
		.append("sort_id").append(ASC);
		
		return (sql.toString());
	}
	
	/**
	 * @return 画面表示用の履歴全件一覧CURSORと処理結果
	 */
	public HistoriesResult getHistoriesList() {
		String sql;
		Cursor cursor = null;
		HistoriesResultType result = HistoriesResultType.SUCCESS;
		
    	sql = createSqlOnGetHistoriesList();
    	
    	try {
    		cursor = query(sql);
    	} catch (SQLiteDatabaseCorruptException e) {
    		result = HistoriesResultType.ERROR_DB_CORRUPTED;
    	} catch (SQLiteOutOfMemoryException e) {
			result = HistoriesResultType.ERROR_MEMORY_FULL;
    	} catch (SQLException e) {
			result = HistoriesResultType.ERROR_OTHER;
    	}
    	
		// Only corruption deletes the file. Memory and other errors leave the database in place
		// and return a null cursor.
		if(result == HistoriesResultType.ERROR_DB_CORRUPTED){
			deleteDatabase();
		}
    		
		return (new HistoriesResult(cursor, result));
	}
	
	/**
	 * 引数から登録情報を組み立てて履歴テーブルに挿入する
	 * @return 挿入したレコードの行ID
	 */
	private long insertHistoriesData(int fromLanguageId, int toLanguageId, String originalPhrase, String translatedPhrase, String ReverseTranslatedPhrase, long subCategoryId, long phraseId, long regDate, long phoneStartDate, long phoneEndDate, long cardType, long favoritesId, int undoFlg) {
		long result;
		// Packs the separate arguments into a HistoriesInfo so insert has a single bind path.
		// history id and sort_id are left unset because the insert SQL assigns them.
		HistoriesInfo historiesInfo = new HistoriesInfo();
		
		historiesInfo.setFromLanguageId(fromLanguageId);
		historiesInfo.setToLanguageId(toLanguageId);
		historiesInfo.setOriginalPhrase(originalPhrase);
		historiesInfo.setTranslatedPhrase(translatedPhrase);
		historiesInfo.setReverseTranslatedPhrase(ReverseTranslatedPhrase);
		historiesInfo.setSubCategoryId(subCategoryId);
		historiesInfo.setRegDate(regDate);
		historiesInfo.setPhraseId(phraseId);
		historiesInfo.setPhoneStartDate(phoneStartDate);
		historiesInfo.setPhoneEndDate(phoneEndDate);
		
		historiesInfo.setCardType(cardType);
		historiesInfo.setFavoritesId(favoritesId);
		historiesInfo.setUndoFlg(undoFlg);
		result = insert(historiesInfo);
		return (result);
	}
	
	/**
	 * SELECT文をトランザクション内で実行する
	 * @param sql
	 * @return CURSOR
	 */
	private Cursor query(String sql) {
		Cursor cursor = null;
		
		// The path of the file the helper opened, used to reopen mDb directly.
		final String DATABASE_PATH = mDatabasePath.getAbsolutePath();
		
		try {
			if ( mDb == null || !mDb.isOpen() ) {
    			mDb = SQLiteDatabase.openDatabase(DATABASE_PATH, null, 0);
    		}
			// The query runs inside a transaction that commits empty. Exceptions are rethrown
			// unchanged so callers can map them to result types.
			mDb.beginTransaction();
			cursor = mDb.rawQuery(sql, null);
			mDb.setTransactionSuccessful();
		} catch (SQLException e) {
			throw e;
		} finally {
			// Guarded because the open can throw, leaving mDb null or closed with no transaction
			// to end.
			if (mDb != null && mDb.isOpen()) {
				mDb.endTransaction();
			}
		}
		
		return (cursor);
	}
	
	/**
	 * イメージ履歴、テキストボックス情報、履歴の削除SQLを一つのトランザクションで実行する
	 *
	 * @param sqlImageHistories
	 * @param sqlTextBoxInfo
	 * @param sqlHistories
	 */
	private void delete(String sqlImageHistories, String sqlTextBoxInfo, String sqlHistories) {
		final String DATABASE_PATH = mDatabasePath.getAbsolutePath();
		
		try {
			if ( mDb == null || !mDb.isOpen() ) {
    			mDb = SQLiteDatabase.openDatabase(DATABASE_PATH, null, 0);
    		}
			
			// The caller-set listener, if any, observes the begin, commit or rollback of this
			// transaction.
			if (HistoriesTransactionListener == null) {
				mDb.beginTransaction();
			} else {
				mDb.beginTransactionWithListener(HistoriesTransactionListener);
			}
			// The image and text box deletes run first because their EXISTS subqueries find the
			// linked image_history_id through the histories row. If that row were removed first,
			// they would match nothing.
			mDb.execSQL(sqlImageHistories);
			mDb.execSQL(sqlTextBoxInfo);
			mDb.execSQL(sqlHistories);
			mDb.setTransactionSuccessful();
		} catch (SQLException e) {
			throw e;
		} finally {
			// The transaction commits only if setTransactionSuccessful was reached. If any of the
			// three statements throws, all three roll back together.
			mDb.endTransaction();
		}
	}

	/**
	 * 履歴テーブルのインサートSQL
	 * @param count 履歴テーブルの件数
	 * @return 履歴テーブルインサートSQL
	 */
	private String createSqlOnInsert(long count) {
		StringBuilder sqlStrBldr = new StringBuilder();
		
		// Thirteen placeholders match the first thirteen columns. sort_id is never bound; it is
		// computed in the SQL.
		sqlStrBldr.append(INSERT_INTO).append(SPACE).append("histories")
		.append(LEFT_PAREN)
		.append("from_language_id").append(COMMA)
		.append("to_language_id").append(COMMA)
		.append("original_phrase").append(COMMA)
		.append("translated_phrase").append(COMMA)
		.append("reverse_translated_phrase").append(COMMA)
		.append("subcategory_id").append(COMMA)
		.append("phrase_id").append(COMMA)
		.append("reg_date").append(COMMA)
		.append("phone_start_date").append(COMMA)
		.append("phone_end_date").append(COMMA)
		.append("card_type").append(COMMA)
		.append("favorites_id").append(COMMA)
		.append("undo_flg").append(COMMA)
		.append("sort_id")
		.append(RIGHT_PAREN);
		
		// 1件目はsort_idを1とし、以降は最大のsort_id + 1とする
		if (count == 0) {
			// An empty table gets sort_id 1 from a VALUES row.
			sqlStrBldr.append(VALUES).append(LEFT_PAREN).append("?,")
			.append("?,").append("?,").append("?,").append("?,")
			.append("?,").append("?,").append("?,").append("?,")
			.append("?,").append("?,").append("?,").append("?,")
			.append("1").append(RIGHT_PAREN);
		} else {
			// Otherwise it uses INSERT ... SELECT, reading the single highest sort_id. With
			// existing sort_ids 3 and 7, the new row gets 8, so ids keep rising even after deletes
			// leave gaps.
			sqlStrBldr.append(SELECT).append("?,").append("?,").append("?,").append("?,").append("?,").append("?,").append("?,").append("?,").append("?,").append("?,").append("?,").append("?,").append("?,")
			.append(LEFT_PAREN)
				.append("sort_id").append(" + 1")
			.append(RIGHT_PAREN)
			.append(SPACE).append(FROM).append("histories").append(SPACE)
			.append(ORDERBY).append("sort_id").append(DESC).append(SPACE)
			.append(LIMIT).append("1");
		}
		
		return (sqlStrBldr.toString());
	}
	
	/**
	 * 履歴テーブルにデータを挿入する
	 *
	 * @param historiesInfo 登録情報をカプセル化
	 * @return 挿入したレコードの行ID
	 */
	private long insert(HistoriesInfo historiesInfo) {
		long result;
		
		final String DATABASE_PATH = mDatabasePath.getAbsolutePath();
		// count() runs in its own transaction before this one starts. Its result only picks the
		// SQL form. Because count() returns 0 on error, an error leads to the VALUES form.
		final String INSERT_SQL = createSqlOnInsert(count());
		
		try {
			if ( mDb == null || !mDb.isOpen() ) {
    			mDb = SQLiteDatabase.openDatabase(DATABASE_PATH, null, 0);
    		}
			
			if (HistoriesTransactionListener == null) {
				mDb.beginTransaction();
			} else {
				mDb.beginTransactionWithListener(HistoriesTransactionListener);
			}
			
			// Bind indexes 1 to 13 follow the column order in createSqlOnInsert.
			SQLiteStatement sqlStmt = mDb.compileStatement(INSERT_SQL);
			
			sqlStmt.bindLong(1, historiesInfo.getFromLanguageId());
			sqlStmt.bindLong(2, historiesInfo.getToLanguageId());
			
		    // Null strings are bound as SQL NULL because bindString rejects null.
		    if (historiesInfo.getOriginalPhrase() == null) {
		    	sqlStmt.bindNull(3);
			} else {
				sqlStmt.bindString(3, historiesInfo.getOriginalPhrase());
			}
		    if (historiesInfo.getTranslatedPhrase() == null) {
		    	sqlStmt.bindNull(4);
			} else {
				sqlStmt.bindString(4, historiesInfo.getTranslatedPhrase());
			}
		    	
		    if (historiesInfo.getReverseTranslatedPhrase() == null) {
		    	sqlStmt.bindNull(5);
		    } else {
		    	sqlStmt.bindString(5, historiesInfo.getReverseTranslatedPhrase());	
		    }
			 
		    sqlStmt.bindLong(6, historiesInfo.getSubCategoryId());
			sqlStmt.bindLong(7, historiesInfo.getPhraseId());
			sqlStmt.bindLong(8, historiesInfo.getRegDate());
			
			sqlStmt.bindLong(9, historiesInfo.getPhoneStartDate());
			sqlStmt.bindLong(10, historiesInfo.getPhoneEndDate());
			
			sqlStmt.bindLong(11, historiesInfo.getCardType());
			sqlStmt.bindLong(12, historiesInfo.getFavoritesId());
		    sqlStmt.bindLong(13, historiesInfo.getUndoFlg());
			// executeInsert returns the new row id, or -1 if no row was inserted.
			result = sqlStmt.executeInsert();
			// The statement is closed before the commit. If binding or executing throws, it is
			// left unclosed and the transaction rolls back.
			sqlStmt.close();
			mDb.setTransactionSuccessful();
		} catch (SQLException e) {
			throw e;
		} finally {
			mDb.endTransaction();
		}
		
		return (result);
	}
	
	/**
	 * 履歴テーブル内の全データ件数を取得するSQL
	 * @return 件数取得SQL
	 */
	private String createSqlOnCount() {
		StringBuilder sqlStatementBuilder = new StringBuilder();
		
		// COUNT over history_id counts every row whose history_id is not null.
		sqlStatementBuilder.append(SELECT).append(COUNT)
		.append(LEFT_PAREN).append("history_id").append(RIGHT_PAREN)
		.append(FROM).append("histories");
		
		return (sqlStatementBuilder.toString());
	}
	
	/**
	 * 履歴テーブル内の全データ件数を取得します
	 * @return 履歴テーブル内の全データ件数(エラー時は0)
	 */
	private long count() {
		String sql = createSqlOnCount();
		Cursor c = null;
		long count = 0;
	
		try {
			if ( mDb == null || !mDb.isOpen() ) {
    			mDb = SQLiteDatabase.openDatabase(mDatabasePath.getAbsolutePath(), null, 0);
    		}
			mDb.beginTransaction();
			c = mDb.rawQuery(sql, null);
			
			// COUNT yields exactly one row, so moving to the last row positions the cursor on it.
			c.moveToLast();
			count = c.getLong(0);
			
			c.close();
			mDb.setTransactionSuccessful();
		} catch (SQLException e) {
			// 取得できない場合は0件として扱う
		} finally {
			if (mDb != null && mDb.isOpen()) {
				mDb.endTransaction();
			}
		}
		
		return (count);
	}
	
	/**
	 * 非同期でインサートを実行し、コールバックでインサートレコードのPKを受け取ります
	 *
	 * @param historiesInfo 登録情報をカプセル化
	 * @param listener ユーザ側でオーバーライドしてもらうイベントハンドラ
	 */
	public void insertHistoriesDataAsync(final HistoriesInfo historiesInfo, final HistoriesEventLisner listener) {
		new AsyncTask<Void, Void, Long>() {
			HistoriesResultType mResult = HistoriesResultType.SUCCESS;

			@Override
			protected Long doInBackground(Void... params) {
				// Stays -1 if the insert throws, so onPostExecute reports a failure.
				long result = -1;
				
				try {
					result = insertHistoriesData(historiesInfo.getFromLanguageId(), historiesInfo.getToLanguageId(), historiesInfo.getOriginalPhrase(), historiesInfo.getTranslatedPhrase(), historiesInfo.getReverseTranslatedPhrase(), historiesInfo.getSubCategoryId(), historiesInfo.getPhraseId(), historiesInfo.getRegDate(), historiesInfo.getPhoneStartDate(), historiesInfo.getPhoneEndDate(), historiesInfo.getCardType(), historiesInfo.getFavoritesId(), historiesInfo.getUndoFlg());
					// A returned -1 means no row was inserted even though nothing was thrown.
					if ( result == -1 ) {
						mResult = HistoriesResultType.ERROR_OTHER;
					}
				} catch (Exception e){
					// Catching Exception also covers non-SQL errors, such as a null HistoriesInfo
					// getter result, and reports them as ERROR_OTHER.
					if (e instanceof SQLException){
						mResult = dispatchExceptionResultOnInsert((SQLException)e);
					} else {
						mResult = HistoriesResultType.ERROR_OTHER;
					}
					
					// Only corruption removes the database file. Other failures keep it.
					if(mResult == HistoriesResultType.ERROR_DB_CORRUPTED){
						deleteDatabase();
					}
				}
				
				return (result);
			}
			
			@Override
			protected void onPostExecute(Long result){
				if (listener != null) {
					// Both conditions are checked, so a -1 row id fails even when mResult is still
					// SUCCESS.
					if ( result != -1 && mResult == HistoriesResultType.SUCCESS ) {
						listener.onSuccess(result, historiesInfo.getPhraseId());
					} else {
						listener.onFailure(result, historiesInfo.getPhraseId(), mResult);
					}
				}
			}
		}.execute();
	}
	/**
	 * 履歴IDからのphone_start_dateの更新SQL
	 * @param historyId	履歴ID
	 * @param phoneStartDate 発声開始日時
	 * @return 履歴テーブルアップデイトSQL
	 */
	private String createSqlOnUpdatePhoneStartData(long historyId, long phoneStartDate) {
		StringBuilder sqlStatementBuilder = new StringBuilder();
		sqlStatementBuilder.append("update ").append("histories").append(SPACE)
		.append("set ").append("phone_start_date").append(" = ");
		// The date and id are appended as numeric literals; being longs, they contain only digits
		// and an optional minus sign.
		sqlStatementBuilder.append(phoneStartDate).append(" ");
		sqlStatementBuilder.append("where ").append("history_id").append(" = ").append(historyId);

		return (sqlStatementBuilder.toString());
	}
	/**
	 * 履歴IDからのphone_end_dateの更新SQL
	 * @param historyId	履歴ID
	 * @param phoneEndDate 発声終了日時
	 * @return 履歴テーブルアップデイトSQL
	 */
	private String createSqlOnUpdatePhoneEndData(long historyId, long phoneEndDate) {
		StringBuilder sqlStatementBuilder = new StringBuilder();
		sqlStatementBuilder.append("update ").append("histories").append(SPACE)
		.append("set ").append("phone_end_date").append(" = ");
		sqlStatementBuilder.append(phoneEndDate).append(" ");
		sqlStatementBuilder.append("where ").append("history_id").append(" = ").append(historyId);
		
		return (sqlStatementBuilder.toString());
	}
	
	/**
	 * 履歴IDからの履歴テーブルのundo_flgの更新SQL
	 * @param historyId	履歴ID
	 * @param isUndo 取り消しフラグ
	 * @return 履歴テーブルアップデイトSQL
	 */
	private String createSqlOnUpdateUndoFlg(long historyId, boolean isUndo) {
		StringBuilder sqlStatementBuilder = new StringBuilder();
		String undoFlg;
		// Maps the flag to SQL 1 or 0. updateHistoriesData passes true only when undoFlg equals 1,
		// so a value of 2 is written as 0.
		if (isUndo) {
			undoFlg = "1";
		} else {
			undoFlg = "0";
		}

		sqlStatementBuilder.append("update ").append("histories").append(SPACE)
				.append("set ").append("undo_flg").append(" = ").append(undoFlg).append(" ")
				.append("where ").append("history_id").append(" = ").append(historyId);

		return (sqlStatementBuilder.toString());
	}
	/**
	 * 履歴IDからの履歴テーブルの翻訳情報の更新SQL
	 * @param HistoryId	履歴ID
	 * @return 履歴テーブルアップデイトSQL
	 */
	private String createSqlOnUpdateUpdateTranslationData(long HistoryId) {
		StringBuilder sqlStatementBuilder = new StringBuilder();
		
		// Ten placeholders are bound by update(HistoriesInfo) in this order. phone dates,
		// undo_flg, sort_id, image_history_id and thumbnail are not changed. The history id is
		// appended as a literal.
		sqlStatementBuilder.append("update ").append("histories").append(SPACE)
		.append("set ").append("from_language_id").append(" = ?").append(", ")
		.append("to_language_id").append(" = ?").append(", ")
		.append("original_phrase").append(" = ?").append(", ")
		.append("translated_phrase").append(" = ?").append(", ")
		.append("reverse_translated_phrase").append(" = ?").append(", ")
		
		.append("subcategory_id").append(" = ?").append(", ")
		.append("phrase_id").append(" = ?").append(", ")
		.append("reg_date").append(" = ?").append(", ")
		.append("card_type").append(" = ?").append(", ")
		.append("favorites_id").append(" = ?")
		
		.append(SPACE).append("where ").append("history_id").append(" = ").append(HistoryId);
		return (sqlStatementBuilder.toString());
	}
	
	/**
	 * 履歴IDからの履歴テーブルの翻訳情報の論理削除SQL
	 * @param HistoryId	履歴ID
	 * @return 履歴テーブルアップデイトSQL
	 */
	private String createSqlOnLogicalDeleteTranslationData(long HistoryId) {
		StringBuilder sqlStatementBuilder = new StringBuilder();
		
		// The row is kept, together with its reg_date, phone dates, sort_id, image_history_id and
		// thumbnail. It still counts toward isHistoriesMax and still appears in getHistoriesList
		// with null content.
		sqlStatementBuilder.append("update ").append("histories").append(SPACE)
		.append("set ").append("from_language_id").append(" = null").append(", ")
		.append("to_language_id").append(" = null").append(", ")
		.append("original_phrase").append(" = null").append(", ")
		.append("translated_phrase").append(" = null").append(", ")
		.append("reverse_translated_phrase").append(" = null").append(", ")
		
		.append("subcategory_id").append(" = null").append(", ")
		.append("phrase_id").append(" = null").append(", ")
		.append("card_type").append(" = null").append(", ")
		.append("favorites_id").append(" = null").append(", ")
		.append("undo_flg").append(" = null")
		.append(SPACE).append("where ").append("history_id").append(" = ").append(HistoryId);
		
		return (sqlStatementBuilder.toString());
	}

	/**
	 * 更新パターンに応じたSQLを生成して実行する
	 * @param historyId
	 * @param phoneStartData
	 * @param phoneEndData
	 * @param undoFlg
	 * @param historiesUpdatePatternType
	 */
	private void updateHistoriesData(long historyId, long phoneStartData, long phoneEndData, int undoFlg, HistoriesUpdatePatternType historiesUpdatePatternType) {
		String sql = null;
		
		// equals on the constant returns false for a null pattern. A null pattern, like
		// UPDATE_TRANSLATION_DATA, leaves sql null and runs nothing.
		if (HistoriesUpdatePatternType.UPDATE_PHONE_START_DATE.equals(historiesUpdatePatternType)) {
			sql = createSqlOnUpdatePhoneStartData(historyId, phoneStartData);
		} else if (HistoriesUpdatePatternType.UPDATE_PHONE_END_DATE.equals(historiesUpdatePatternType)) {
			sql = createSqlOnUpdatePhoneEndData(historyId, phoneEndData);
		} else if (HistoriesUpdatePatternType.UPDATE_UNDO_FLG.equals(historiesUpdatePatternType)) {
			sql = createSqlOnUpdateUndoFlg(historyId, undoFlg == 1);
		} else if (HistoriesUpdatePatternType.LOGICAL_DELETE_TRANSLATION_DATA.equals(historiesUpdatePatternType)) {
			sql = createSqlOnLogicalDeleteTranslationData(historyId);
		}
		
		if(sql != null){
			update(sql);
		}

	}

	/**
	 * 非同期で履歴を更新し、コールバックで履歴IDを受け取ります
	 * @param historiesInfo 更新情報
	 * @param historiesUpdatePatternType 更新パターン
	 * @param histoiesEventListener イベントハンドラ
	 */
	public void updateHistoriesDataAsync(final HistoriesInfo historiesInfo, final HistoriesUpdatePatternType historiesUpdatePatternType, final HistoriesEventLisner histoiesEventListener) {
		new AsyncTask<Void, Void, Long>() {

			HistoriesResultType mResult = HistoriesResultType.SUCCESS;

			@Override
			protected Long doInBackground(Void... params) {
				// The history id is returned on success. An update that matches no row still
				// counts as success, because the affected-row count is not checked.
				long result = historiesInfo.getHistoryId();
				try {
					if (HistoriesUpdatePatternType.UPDATE_TRANSLATION_DATA.equals(historiesUpdatePatternType)) {
						update(historiesInfo);
					} else {
						updateHistoriesData(historiesInfo.getHistoryId(), historiesInfo.getPhoneStartDate(), historiesInfo.getPhoneEndDate(), historiesInfo.getUndoFlg(), historiesUpdatePatternType);
					}
				} catch (Exception e) {
					if (e instanceof SQLException){
						mResult = dispatchExceptionResultOnUpdate((SQLException)e);
					} else {
						mResult = HistoriesResultType.ERROR_OTHER;
					}

					if (mResult == HistoriesResultType.ERROR_DB_CORRUPTED) {
						deleteDatabase();
					}
					// Any exception replaces the history id with -1, so onPostExecute calls
					// onFailure.
					result = -1;
				}
				
				return (result);
			}
			
			@Override
			protected void onPostExecute(Long result) {
				if (histoiesEventListener != null) {
					if ( result != -1 && mResult == HistoriesResultType.SUCCESS ) {
						histoiesEventListener.onSuccess(result, 0);
					} else {
						histoiesEventListener.onFailure(result, 0, mResult);
					}
				}
			}
		}.execute();
	}

	/**
	 * DMLをトランザクションを用いて実行する
	 *
	 * @param sql
	 */
	private void update(String sql) {
		final String DATABASE_PATH = mDatabasePath.getAbsolutePath();
		
		try {
			if ( mDb == null || !mDb.isOpen() ) {
    			mDb = SQLiteDatabase.openDatabase(DATABASE_PATH, null, 0);
    		}
			
			if (HistoriesTransactionListener == null) {
				mDb.beginTransaction();
			} else {
				mDb.beginTransactionWithListener(HistoriesTransactionListener);
			}
			// Carries one DML statement. Exceptions are rethrown after the finally block rolls
			// back.
			mDb.execSQL(sql);
			mDb.setTransactionSuccessful();
		} catch (SQLException e) {
			throw e;
		} finally {
			mDb.endTransaction();
		}
	}
	
	/**
	 * 履歴テーブルの翻訳情報を更新する
	 * @param historiesInfo UPDATEを行うためのデータ
	 * @return 影響を受けた行数を返す
	 */
	private long update(HistoriesInfo historiesInfo) {
		long affectRow;
		
		final String DATABASE_PATH = mDatabasePath.getAbsolutePath();
		final String UPDATE_SQL = createSqlOnUpdateUpdateTranslationData(historiesInfo.getHistoryId());
		
		try {
			if ( mDb == null || !mDb.isOpen() ) {
    			mDb = SQLiteDatabase.openDatabase(DATABASE_PATH, null, 0);
    		}
			
			if (HistoriesTransactionListener == null) {
				mDb.beginTransaction();
			} else {
				mDb.beginTransactionWithListener(HistoriesTransactionListener);
			}
			
			// Binds indexes 1 to 10 in the column order of createSqlOnUpdateUpdateTranslationData.
			SQLiteStatement sqlStmt = mDb.compileStatement(UPDATE_SQL);
			
			sqlStmt.bindLong(1, historiesInfo.getFromLanguageId());
			sqlStmt.bindLong(2, historiesInfo.getToLanguageId());
			
		    if (historiesInfo.getOriginalPhrase() == null) {
		    	sqlStmt.bindNull(3);
			} else {
				sqlStmt.bindString(3, historiesInfo.getOriginalPhrase());
			}
		    if (historiesInfo.getTranslatedPhrase() == null) {
		    	sqlStmt.bindNull(4);
			} else {
				sqlStmt.bindString(4, historiesInfo.getTranslatedPhrase());
			}
		    	
		    if (historiesInfo.getReverseTranslatedPhrase() == null) {
		    	sqlStmt.bindNull(5);
		    } else {
		    	sqlStmt.bindString(5, historiesInfo.getReverseTranslatedPhrase());	
		    }
			 
		    sqlStmt.bindLong(6, historiesInfo.getSubCategoryId());
			sqlStmt.bindLong(7, historiesInfo.getPhraseId());
			sqlStmt.bindLong(8, historiesInfo.getRegDate());
			sqlStmt.bindLong(9, historiesInfo.getCardType());
			sqlStmt.bindLong(10, historiesInfo.getFavoritesId());
			 
			// The affected-row count is returned, but updateHistoriesDataAsync does not use it.
			affectRow = sqlStmt.executeUpdateDelete();
			sqlStmt.close();
			mDb.setTransactionSuccessful();
		} catch (SQLException e) {
			throw e;
		} finally {
			mDb.endTransaction();
		}
		
		return (affectRow);
	}
	
	/**
	 * 履歴テーブルの全件のPHRASE_ID, SUBCATEGORY_IDを全て0に書き換えるSQL
	 * @return 履歴テーブルアップデイトSQL
	 */
	private String createSqlOnUpdateClearAllPhraseRelation() {
		StringBuilder sqlStmtBuilder = new StringBuilder();
		
		// With no WHERE clause, the statement sets subcategory_id and phrase_id to 0 on every row
		// of histories.
		sqlStmtBuilder.append(UPDATE).append("histories")
		.append(SPACE)
		.append(SET).append("subcategory_id").append(" = 0")
		.append(COMMA)
		.append("phrase_id").append(" = 0");
		
		return (sqlStmtBuilder.toString());
	}
	
	/**
	 * 履歴テーブルの全件のPHRASE_ID, SUBCATEGORY_IDを非同期で全て0に書き換える
	 * @param histoiesEventListener イベントハンドラ
	 */
	public void updateClearAllPhraseRelationAsync (final HistoriesEventLisner histoiesEventListener) {
		new AsyncTask<Void, Void, Long>() {

			HistoriesResultType mResult = HistoriesResultType.SUCCESS;

			@Override
			protected Long doInBackground(Void... params) {
				final String SQL = createSqlOnUpdateClearAllPhraseRelation();
				// 0 signals success to onPostExecute; -1 signals failure.
				long result = 0;
				try {
					update(SQL);
				} catch (Exception e) {
					if (e instanceof SQLException){
						mResult = dispatchExceptionResultOnUpdate((SQLException)e);
					} else {
						mResult = HistoriesResultType.ERROR_OTHER;
					}

					if (mResult == HistoriesResultType.ERROR_DB_CORRUPTED) {
						deleteDatabase();
					}
					result = -1;
				}
				
				return (result);
			}
			
			@Override
			protected void onPostExecute(Long result) {
				if (histoiesEventListener != null) {
					if (result != -1 && mResult == HistoriesResultType.SUCCESS) {
						histoiesEventListener.onSuccess(result, 0);
					} else {
						histoiesEventListener.onFailure(result, 0, mResult);
					}
				}
			}
		}.execute();
	}
	
	/**
	 * 履歴を削除するSQL(DELETE_ALL_HISTORIES指定時は全件)
	 * @param historyId
	 * @return 処理Sql
	 */
	private String createSqlOnDeleteHistoriesData(long historyId) {
		StringBuilder sqlStatementBuilder = new StringBuilder();
		sqlStatementBuilder.append(DELETE).append(FROM).append("histories").append(SPACE);
		// Without the sentinel, the delete is limited to one history_id. An id that matches no row
		// deletes nothing and is not an error.
		if(historyId != DELETE_ALL_HISTORIES){
			sqlStatementBuilder.append(WHERE).append("history_id").append(" = ").append(historyId);
		}
		return (sqlStatementBuilder.toString());
	}
	/**
	 * 履歴に紐づき、お気に入りから参照されていないイメージ履歴を削除するSQL
	 * (DELETE_ALL_HISTORIES指定時は全履歴が対象)
	 * @param historyId
	 * @return 処理Sql
	 */
	private String createSqlOnDeleteImageHistoriesData(long historyId) {
		StringBuilder sqlStatementBuilder = new StringBuilder();
		
		sqlStatementBuilder.append(DELETE).append(FROM).append("image_histories")
		.append(SPACE)
		.append(WHERE);
		
		// For a single history, only image_histories rows linked through that history's
		// image_history_id qualify.
		if (historyId != DELETE_ALL_HISTORIES) {
			sqlStatementBuilder.append("exists ").append(LEFT_PAREN).append(SELECT).append("* ").append(FROM)
			.append("histories")
			.append(SPACE).append(WHERE).append("histories").append(".").append("history_id").append(" = ")
			.append(historyId).append(SPACE)
			.append("and")
			.append(SPACE).append("histories").append(".").append("image_history_id")
			.append(" = ").append("image_histories").append(".").append("image_history_id")
			.append(RIGHT_PAREN).append(SPACE).append("and").append(SPACE);
		}
		
		// In both cases a row is kept while any favorites row still references its
		// image_history_id. With DELETE_ALL_HISTORIES, every unreferenced row is removed, linked
		// to a history or not.
		sqlStatementBuilder.append("not exists ").append(LEFT_PAREN)
		.append(SELECT).append("*").append(SPACE).append(FROM).append("favorites").append(SPACE).append(WHERE)
		.append("favorites").append(".").append("image_history_id")
		.append(" = ").append("image_histories").append(".").append("image_history_id")
		.append(RIGHT_PAREN);
		
		return (sqlStatementBuilder.toString());
	}
	
	/**
	 * 履歴に紐づき、お気に入りから参照されていないテキストボックス情報を削除するSQL
	 * (DELETE_ALL_HISTORIES指定時は全履歴が対象)
	 * @param historyId
	 * @return 処理Sql
	 */
	private String createSqlOnDeleteTextBoxInfoData(long historyId) {
		StringBuilder sqlStatementBuilder = new StringBuilder();
		
		sqlStatementBuilder.append(DELETE).append(FROM).append("text_box_info")
		.append(SPACE)
		.append(WHERE);
		
		// Mirrors the image_histories delete: for a single history it is limited to text boxes
		// linked through that history's image_history_id.
		if (historyId != DELETE_ALL_HISTORIES) {
			sqlStatementBuilder.append("exists ").append(LEFT_PAREN).append(SELECT).append("* ").append(FROM)
			.append("histories")
			.append(SPACE).append(WHERE).append("histories").append(".").append("history_id").append(" = ").append(historyId)
			.append(SPACE).append("and").append(SPACE).append("histories").append(".").append("image_history_id").append(" = ")
			.append("text_box_info").append(".").append("image_history_id").append(RIGHT_PAREN)
			.append(SPACE).append("and").append(SPACE);
		}
		
		// A text box still referenced from favorites survives the delete.
		sqlStatementBuilder.append("not exists ").append(LEFT_PAREN)
		.append(SELECT).append("*").append(SPACE).append(FROM).append("favorites").append(SPACE).append(WHERE)
		.append("favorites").append(".").append("image_history_id")
		.append(" = ").append("text_box_info").append(".").append("image_history_id")
		.append(RIGHT_PAREN);
		
		return (sqlStatementBuilder.toString());
	}
	
	/**
	 * 非同期で履歴を削除します(DELETE_ALL_HISTORIES指定時は全件)
	 * @param historyId
	 * @param histoiesEventListener イベントハンドラ
	 */
	public void deleteHistoriesDataAsync(final long historyId, final HistoriesEventLisner histoiesEventListener) {
		new AsyncTask<Void, Void, Long>() {
			HistoriesResultType mResult = HistoriesResultType.SUCCESS;

			@Override
			protected Long doInBackground(Void... params) {
				final String SQL_HISTORIES = createSqlOnDeleteHistoriesData(historyId);
				final String SQL_IMAGE_HISTORIES = createSqlOnDeleteImageHistoriesData(historyId);
				final String SQL_TEXTBOXINFO = createSqlOnDeleteTextBoxInfoData(historyId);
				
				// Never set to -1 here, so the returned id is historyId even on failure. Only
				// mResult decides the callback.
				long result = historyId;
				
				try {
					delete(SQL_IMAGE_HISTORIES, SQL_TEXTBOXINFO, SQL_HISTORIES);
				} catch (Exception e) {
					if (e instanceof SQLException) {
						mResult = dispatchExceptionResultOnDelete((SQLException)e);
					} else {
						mResult = HistoriesResultType.ERROR_OTHER;
					}

					if (mResult == HistoriesResultType.ERROR_DB_CORRUPTED) {
						deleteDatabase();
					}
				}
				
				return (result);
			}
			
			@Override
			protected void onPostExecute(Long result) {
				if(histoiesEventListener != null) {
					if (mResult == HistoriesResultType.SUCCESS) {
						// With DELETE_ALL_HISTORIES, both ids passed to onSuccess are -1.
						histoiesEventListener.onSuccess(result, result);
					} else {
						histoiesEventListener.onFailure(result, 0, mResult);
					}
				}
			}
		}.execute();
	}
	
	/**
	 * データ削除メソッド実行時の例外補足
	 * @param e 補足する例外
	 * @return 補足方法
	 */
	private HistoriesResultType dispatchExceptionResultOnDelete(SQLException e) {
		HistoriesResultType historiesResultType = HistoriesResultType.SUCCESS;
		
		// Rethrowing inside try lets the catch clauses sort the exception by its runtime subclass.
		// The subclasses must stay above the SQLException clause.
		try {
			// 下位の例外から処理を記述
			throw e;
			
		} catch (SQLiteDatabaseCorruptException dbcorr) {
			historiesResultType = HistoriesResultType.ERROR_DB_CORRUPTED;
		} catch (SQLiteDiskIOException e2) {
			historiesResultType = HistoriesResultType.ERROR_DISK_FULL;
		} catch (SQLiteOutOfMemoryException e3) {
			historiesResultType = HistoriesResultType.ERROR_MEMORY_FULL;
		} catch (SQLException noIdea) {
			// No SQLiteFullException clause here, so a full database during a delete is reported
			// as ERROR_OTHER.
			historiesResultType = HistoriesResultType.ERROR_OTHER;
		} 
		
		return (historiesResultType);
	}
	
	/**
	 * データ挿入メソッド実行時の例外補足
	 * @param e 補足する例外
	 * @return 補足方法
	 */
	private HistoriesResultType dispatchExceptionResultOnInsert(SQLException e) {
		HistoriesResultType historiesResultType = HistoriesResultType.SUCCESS;
		
		try {
			// 下位の例外から処理を記述
			throw e;
			
		} catch (SQLiteDatabaseCorruptException dbcorr) {
			historiesResultType = HistoriesResultType.ERROR_DB_CORRUPTED;
		} catch (SQLiteDiskIOException e2) {
			historiesResultType = HistoriesResultType.ERROR_DISK_FULL;
		} catch (SQLiteFullException notIdea5) {
			// Separates a full database (ERROR_DB_SIZE_FULL) from a disk I/O failure, which maps
			// to ERROR_DISK_FULL above.
			historiesResultType = HistoriesResultType.ERROR_DB_SIZE_FULL;
			
		} catch (SQLiteOutOfMemoryException noIdea4) {
			historiesResultType = HistoriesResultType.ERROR_MEMORY_FULL;
		} catch (SQLException noIdea) {
			historiesResultType = HistoriesResultType.ERROR_OTHER;
		} 
		
		return (historiesResultType);
	}
	
	/**
	 * データ更新メソッド実行時の例外補足
	 * @param e 補足する例外
	 * @return 補足方法
	 */
	private HistoriesResultType dispatchExceptionResultOnUpdate(SQLException e) {
		HistoriesResultType historiesResultType = HistoriesResultType.SUCCESS;
		
		try {
			// 下位の例外から処理を記述
			throw e;
			
		} catch (SQLiteDatabaseCorruptException dbcorr) {
			historiesResultType = HistoriesResultType.ERROR_DB_CORRUPTED;
		} catch (SQLiteDiskIOException e2) {
			historiesResultType = HistoriesResultType.ERROR_DISK_FULL;
		} catch (SQLiteFullException notIdea5) {
			// Same mapping as the insert path. Both update async methods call this.
			historiesResultType = HistoriesResultType.ERROR_DB_SIZE_FULL;
			
		} catch (SQLiteOutOfMemoryException noIdea4) {
			historiesResultType = HistoriesResultType.ERROR_MEMORY_FULL;
		} catch (SQLException noIdea) {
			historiesResultType = HistoriesResultType.ERROR_OTHER;
		} 
		
		return (historiesResultType);
	}
	
	/**
	 * 履歴が上限の500件に到達しているか確認するメソッド
	 * @return true: 上限の500件に到達 false: 500件まで余裕有り
	 */
	public boolean isHistoriesMax() {
		long count; 
		boolean result = false;

		count = count();
		// At 500 or more rows the limit is reached. Because count() returns 0 on error, a failed
		// count reports false. Logically deleted rows still count.
		if ( count >= HISTORIES_MAX ) {
			result = true;
		}
		
		return (result);
	}
	
	/**
	 * データベースファイルが存在するかチェック
	 * @return true: 存在する false: 存在しない
	 */
	public boolean exists() {
		// Checks only that the file exists, without opening it or checking its tables.
		final File TARGET_FILE = mDatabasePath;
		
		return (TARGET_FILE.exists());
	}
	
	/**
	 * 履歴テーブルがあるかチェック
	 * @return true: 存在する false: 存在しない
	 */
	public boolean existsTable() {
		String sql = "SELECT name FROM sqlite_master WHERE type='table' AND name='histories'";
		// query rethrows SQLException, so a failure here propagates to the caller instead of
		// returning false.
		Cursor c = query(sql);
		
		boolean exists = (c.getCount() != 0);
		c.close();
		return (exists);
	}
	
	/**
	 * DBを閉じてデータベースファイルを削除する
	 */
	public void deleteDatabase() {
		// Closes the favorites controller, this helper's connection and mDb before the file is
		// removed, so no open handle remains. Context.deleteDatabase then removes the file by
		// name.
		FavoritesController.getInstance(mContext).close();
		close();
		
		if (mDb != null && mDb.isOpen()) {
			mDb.close();
		}
		mContext.deleteDatabase(DATABASE_NAME);
	}
	
	/**
	 * オブザーバを登録します
	 * @param listener HistoriesController起動時のイベントを受け取る為のオブザーバ
	 */
	public void setHistoriesActionListener(HistoriesActionListener listener) {
		// Only onUpgraded is called in this class, from onUpgrade.
		mHistoriesActionListener = listener;
	}
	
	/**
	 * 処理を行わないスタブメソッド
	 */
	private void throwExceptionIfDebugEnabled() {
		// DO NOTHING
	}
}
