/*
 * Int constants returned by getDbStatus: do nothing, create, or update.
 */
package com.ixvano.android.voicetranslation.database;

public @interface PresetDbStatus {
  int DB_STATUS_DO_NOTHING = 0;
  int DB_STATUS_NEW_CREATE = 1;
  int DB_STATUS_NEED_TO_UPDATE = 2;
}
