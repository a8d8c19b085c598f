/*
 * Int constants returned by getTermOfUseStatus for the terms-of-use check.
 */
package com.ixvano.android.voicetranslation.database;

public @interface TermOfUseStatus {
  int TERM_OF_USE_STATUS_DO_NOTHING = 0;
  int TERM_OF_USE_STATUS_NEED_TO_AGREE = 1;
  int TERM_OF_USE_STATUS_NEW_INSTALL = 2;
}
