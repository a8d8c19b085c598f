package com.ixvano.android.voicetranslation.database;

/**
 * Define the error code in operate the database
 */
public enum DBResultType {

    /**
     * Successfully insert data.
     */
    SUCCESS,

    /**
     * Create DB file is failed.
     */
    ERROR_DB_CREATE,

    /**
     * Get DB instance is failed.
     */
    ERROR_DB_CORRUPTED,

    /**
     * Other error type.
     */
    ERROR_OTHER,

    /**
     * DB size has not enough space.
     */
    ERROR_DB_SIZE_FULL,

    /**
     * Over the count of for row size.
     */
    ERROR_COUNTS_MAX,

    /**
     * The disk is full.
     */
    ERROR_DISK_FULL,

    /**
     * The memory is full.
     */
    ERROR_MEMORY_FULL,

    /**
     * Result not exist.
     */
    ERROR_EMPTY_RESULT;
}
