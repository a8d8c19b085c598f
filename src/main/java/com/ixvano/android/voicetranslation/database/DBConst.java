package com.ixvano.android.voicetranslation.database;

/**
 * Define constant for management of version History Table.
 * Any change on the database must be incremented in this number and add a revision in the AppMigration
 */
public class DBConst {

    /**
     * This version is set for the very first time when the first package release.
     */
    public static final int FIRST_RELEASE_VERSION = 0;

    /**
     * This version is set for the first version of the software release.
     */
    public static final int SV_FIRST_MODEL_VERSION = 1;

    /**
     * The DB version for 2019 v4
     */
    public static final int SV_2019V4_VERSION = 2;

    /**
     * The DB version for 2020 v1
     */
    public static final int SV_2020V1_VERSION = 3;

    /**
     * The DB version for 2020 Second
     */
    public static final int SV_2020_SECOND_VERSION = 4;

    /**
     * The DB version for 2021
     */
    public static final int SV_2021_VERSION = 5;

    /**
     * _TAG_Whenever a new revision released, then set the VERSION to the max value(The currently newest version release).
     */
    public static final int CURRENT_VERSION = SV_2021_VERSION;

    /**
     * Name of the Realm database file.
     */
    public static final String REALM_DB_NAME = "db.realm";
}
