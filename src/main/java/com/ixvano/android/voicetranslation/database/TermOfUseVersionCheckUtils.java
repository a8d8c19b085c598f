/*
 * Compares the terms-of-use version stored in preferences with the current version, 6, to decide
 * whether the user is new, must agree again, or needs nothing. saveVersion records 6 after the
 * user agrees.
 */
package com.ixvano.android.voicetranslation.database;

import android.content.Context;

import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

public class TermOfUseVersionCheckUtils {
  private static final int TERM_OF_USE_VERSION_FIRST_RELEASE = 6;
  public static final int TERM_OF_USE_DISAGREE = 0;

  public static int getTermOfUseStatus(Context context) {
    int version = SharedPreferencesUtils.getTermOfUseVersion(context);
    // A stored 0, the DO_NOTHING constant's value, means no version was saved: 0 gives
    // NEW_INSTALL, 1 to 5 give NEED_TO_AGREE, and 6 or above gives DO_NOTHING.
    if (version == TermOfUseStatus.TERM_OF_USE_STATUS_DO_NOTHING) {
      return TermOfUseStatus.TERM_OF_USE_STATUS_NEW_INSTALL;
    } else if (version < getCurrentVersion()) {
      return TermOfUseStatus.TERM_OF_USE_STATUS_NEED_TO_AGREE;
    } else {
      return TermOfUseStatus.TERM_OF_USE_STATUS_DO_NOTHING;
    }
  }

  public static void saveVersion(Context context) {
    SharedPreferencesUtils.setTermOfUseVersion(context, getCurrentVersion());
  }

  public static int getCurrentVersion(){
    return TERM_OF_USE_VERSION_FIRST_RELEASE;
  }
}
