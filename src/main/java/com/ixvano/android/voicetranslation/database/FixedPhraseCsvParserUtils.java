/*
 * Reads the fixed-phrase data version from shared preferences and compares it with the current
 * version, 3, to decide whether the preset data must be created, updated or left alone.
 * saveDbVersion stores 3 once an import has finished.
 */
package com.ixvano.android.voicetranslation.database;

import android.content.Context;

import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import java.lang.annotation.Documented;

public class FixedPhraseCsvParserUtils {

  private static final int DB_CURRENT_VERSION = DBDataVersion.SEPTEMBER_2020V1_RELEASE;

  /**
   * A stored 0 gives NEW_CREATE, a stored 1 or 2 gives NEED_TO_UPDATE, and 3 or above gives
   * DO_NOTHING.
   */
  public static int getDbStatus(Context context) {
    int version = SharedPreferencesUtils.getFixedPhraseVersion(context);
    if (version == DBDataVersion.NOT_INITIALIZED) {
      return PresetDbStatus.DB_STATUS_NEW_CREATE;
    } else if (version < DB_CURRENT_VERSION) {
      return PresetDbStatus.DB_STATUS_NEED_TO_UPDATE;
    } else {
      return PresetDbStatus.DB_STATUS_DO_NOTHING;
    }
  }

  public static void saveDbVersion(Context context) {
    SharedPreferencesUtils.setFixedPhraseVersion(context, DB_CURRENT_VERSION);
  }

  public static int getDbVersion(Context context) {
    return SharedPreferencesUtils.getFixedPhraseVersion(context);
  }

  /**
   * These values are also the switch labels in FixedPhraseCsvParserTask, so a new version needs a
   * matching case there.
   */
  @Documented
  public @interface DBDataVersion {
    int NOT_INITIALIZED = 0;
    int FIRST_RELEASE = 1;
    int SEPTEMBER_2019_RELEASE = 2;
    int SEPTEMBER_2020V1_RELEASE = 3;
  }
}
