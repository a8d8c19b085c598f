package com.ixvano.android.voicetranslation.database;

import io.realm.RealmObject;

/**
 * A requirement about exception in DB. This error handler will catch exception and convert to DB error code.
 */

public class DAOErrorHandler {

    /**
     * Catch and convert error to Error data.
     * @param e Error thrown in DB layer.
     * @param <T> The entity type of the result.
     * @return the result convert from Error in DB.
     */
    public static <T extends RealmObject> Result<T> convertDBError(Throwable e) {
        return Result.create(getDBResultType(e));
    }

    /**
     * Get database result type at current error.
     * @param e Error thrown in DB layer.
     * @return the DB result code with type of DBResultType.
     */
    public static DBResultType getDBResultType(Throwable e) {
        // Classified only by substrings of the message. A null message gives ERROR_OTHER.
        String errMsg = e.getMessage();
        if (errMsg == null) {
            return DBResultType.ERROR_OTHER;
        }
        // This match is case-sensitive. The disk check below lowercases the message first, so its
        // pattern must stay lowercase.
        if (errMsg.contains("Out of memory size")) {
            return DBResultType.ERROR_MEMORY_FULL;
        } else if (errMsg.toLowerCase().contains("no space left on device in")) {
            return DBResultType.ERROR_DISK_FULL;
        }

        return DBResultType.ERROR_OTHER;
    }
}
