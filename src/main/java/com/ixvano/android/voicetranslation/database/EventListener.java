/*
 * Callback pair for the outcome of a history operation; failure also carries a DBResultType.
 */
package com.ixvano.android.voicetranslation.database;

public interface EventListener {
  void onSuccess(long historyId, long alreadySavedTextPhraseCount);

  void onFailure(long historyId, long alreadySavedTextPhraseCount, DBResultType type);
}
