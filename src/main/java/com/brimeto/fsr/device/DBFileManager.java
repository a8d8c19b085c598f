/*
 * Keeps a lock as a millisecond timestamp in a one-row SQLite table, in a file named .lock.sqlite3
 * under the given directory. Calls must come in this order: settingDB_Lock creates the file, seeds
 * the row and records the path; beginTransaction opens that path and holds a transaction in
 * mDatabase; updateStatusIfPossible reads and writes the lock inside it; commitTransaction or
 * rollbackTransaction ends the transaction and closes the database. A stored 0 means free, and
 * mBeforeLockTime holds the time this instance last wrote.
 */
package com.brimeto.fsr.device;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public class DBFileManager {
    private static final String LOCK_DB_FILE = ".lock.sqlite3";
    private static final String LOCK_CREATE_TABLE      = "CREATE TABLE IF NOT EXISTS status (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, locked INTEGER NOT NULL DEFAULT 0);";
    private static final String LOCK_INSERT_STATUS     = "INSERT INTO status (locked) VALUES (0);";
    /**
     * This reads the highest _id while the update writes the lowest; both hit the same row because
     * prepareTable inserts only into an empty table.
     */
    private static final String LOCK_SELECT_STATUS     = "SELECT locked FROM status ORDER BY _id DESC LIMIT 1;";
    private static final String LOCK_SELECT_STATUS_COUNT = "SELECT count(locked) FROM status";
    private static final String LOCK_UPDATE_STATUS     = "UPDATE status SET locked = ? WHERE _id = (SELECT min(_id) FROM status);";

    private SQLiteDatabase mDatabase     = null;
    private String         mDatabasePath = null;
    private String         mDatabaseDir  = null;
    private long           mBeforeLockTime = 0;
    /**
     * Stored value meaning no one holds the lock.
     */
    public static final long LOCK_STATUS_OFF = 0;
    /**
     * Age in milliseconds after which a held lock counts as stale and may be taken over.
     */
    public static final long LOCK_CHECK_TIME = 60000;
    public DBFileManager(String dbPath) {
        mDatabaseDir = dbPath;
    }

    /**
     * Returns true and sets mDatabasePath only when both steps succeed; on failure the path stays
     * null, so a later beginTransaction fails.
     */
    public final boolean settingDB_Lock() {
        boolean result = false;
        String dbPath = makePath(mDatabaseDir, LOCK_DB_FILE);
        if (createDatabase(dbPath)) {
            if (prepareTable(dbPath)) {
                result = true;
                mDatabasePath = dbPath;
            }
        }
        return result;
    }

    /**
     * Joins dir and file with the platform separator, e.g. "/data/x" and ".lock.sqlite3" give
     * "/data/x/.lock.sqlite3"; a null dir makes the StringBuilder constructor throw, which is
     * caught and yields null.
     */
    protected static String makePath(String dir, String file) {
        StringBuilder path = null;
        try {
            path = new StringBuilder(dir);
            path = path.append(File.separator);
            path = path.append(file);

            return path.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (path != null) {
                path.toString();
            }
        }
        return null;
    }

    protected static SQLiteDatabase openOrCreateReadWriteDatabase(String path) {
        return openDatabase(path, SQLiteDatabase.OPEN_READWRITE |
                SQLiteDatabase.CREATE_IF_NECESSARY |
                SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }

    protected static SQLiteDatabase openReadWriteDatabase(String path) {
        return openDatabase(path, SQLiteDatabase.OPEN_READWRITE |
                SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }

    /**
     * Returns null for a null path or when opening throws, so callers must check the result.
     */
    protected static SQLiteDatabase openDatabase(String path, int flag) {
        SQLiteDatabase db = null;
        if (path == null) {
            return db;
        }
        try {
            db = SQLiteDatabase.openDatabase(path, null, flag);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return db;
    }

    /**
     * Opens without the create flag, so createDatabase must have made the file first. Any failure,
     * including a null db from opening, ends in the catch with false, and ending the transaction
     * unmarked rolls back.
     */
    private static boolean prepareTable(String path) {
        boolean result = false;

        SQLiteDatabase db = null;
        Cursor cursor = null;
        if (path == null) {
            db = null;
        } else {
            try {
                db = openReadWriteDatabase(path);
                db.beginTransaction();

                db.execSQL(LOCK_CREATE_TABLE);
                cursor = db.rawQuery(LOCK_SELECT_STATUS_COUNT, null);

                // Inserting only on a zero count keeps exactly one row across repeated calls.
                if (cursor.moveToFirst() && (cursor.getInt(0) == 0)) {
                    db.execSQL(LOCK_INSERT_STATUS);
                }

                db.setTransactionSuccessful();
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.endTransaction();
                    db.close();
                }
            }
        }
        return result;
    }

    /**
     * Sets the lock time (update true) or clears a lock set by this instance
     * (update false). A lock older than LOCK_CHECK_TIME is taken over.
     */
    public boolean updateStatusIfPossible(boolean update) {
        boolean result = false;

        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            long time = System.currentTimeMillis();
            long cmp = 0;
            db = mDatabase;
            // With no database from beginTransaction, or with no row, the result stays false.
            if (db != null) {

                cursor = db.rawQuery(LOCK_SELECT_STATUS, null);
                if (cursor.moveToFirst()) {
                    cmp = cursor.getLong(0);
                    db = mDatabase;
                    Object[] obj = null;
                    if (update) {
                        if (cmp == LOCK_STATUS_OFF) {
                            obj = new Object[] { time };
                            result = true;
                            mBeforeLockTime = time;
                        }
                        // Example: stored 1,000,000, now 1,030,000 gives 30,000 < 60,000, so
                        // false; at 1,070,000 the gap is 70,000 and the lock is taken. A stored 0
                        // also passes, since current time far exceeds 60,000.
                        if (time - cmp >= LOCK_CHECK_TIME) {
                            obj = new Object[] { time };
                            result = true;
                            mBeforeLockTime = time;
                        }
                    } else {
                        // Clears only a lock whose value equals the time this instance wrote;
                        // mBeforeLockTime is reset either way, so a second release does nothing.
                        if (cmp != LOCK_STATUS_OFF && cmp == mBeforeLockTime) {
                            obj = new Object[] { LOCK_STATUS_OFF };
                            result = true;
                        }
                        mBeforeLockTime = 0;
                    }
                    if (result) {
                        // Runs inside the open transaction, so it persists only once
                        // commitTransaction is called.
                        db.execSQL(LOCK_UPDATE_STATUS, obj);
                    }
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
            result = false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Opening with CREATE_IF_NECESSARY makes the file; the empty transaction ends unmarked and
     * writes nothing. Returns true once the database opened.
     */
    public boolean createDatabase(String path) {
        boolean result = false;
        SQLiteDatabase db = null;
        try {
            db = openOrCreateReadWriteDatabase(path);
            if (db != null) {
                db.beginTransaction();
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
        }
        return result;
    }

    /**
     * Opens and begins only when no open database is held; otherwise returns false and starts
     * nothing. A null mDatabasePath yields a null database, and the resulting exception reaches
     * the caller.
     */
    public boolean beginTransaction() throws Exception {
        boolean result = false;
        try {
            SQLiteDatabase db = mDatabase;
            if (db == null || (!db.isOpen())) {
                mDatabase = openReadWriteDatabase(mDatabasePath);
                mDatabase.beginTransaction();
                result = true;
            }
        } catch (Exception e) {
            throw e;
        }

        return result;
    }

    /**
     * The finally block ends the transaction and closes the database whatever happens; true only
     * when the transaction was marked successful.
     */
    public boolean commitTransaction() {
        boolean result = false;
        try {
            SQLiteDatabase db = mDatabase;
            if (db != null && db.isOpen()) {
                db.setTransactionSuccessful();
                result = true;
            }
        } catch (IllegalStateException e) {
        } finally {
            if (mDatabase != null) {
                mDatabase.endTransaction();
                closeDatabase();
            }
        }
        return result;
    }

    /**
     * Ending without marking success discards the changes made since beginTransaction.
     */
    public void rollbackTransaction() {
        if (mDatabase != null) {
            mDatabase.endTransaction();
            closeDatabase();
        }
    }

    public void closeDatabase() {
        if (mDatabase != null) {
            mDatabase.close();
        }
        mDatabase = null;
    }

    public String getDatabasePath() {
        return mDatabasePath;
    }
}
