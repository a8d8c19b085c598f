/*
 * Realm accessor pairs for one continuous translation session: a long id, int source and target
 * language ids, a creation Date and an ordered list of results.
 */
package io.realm;

import com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationResult;

import java.util.Date;

public interface com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxyInterface {
    public long realmGet$historyId();
    public void realmSet$historyId(long value);
    public int realmGet$fromLanguageId();
    public void realmSet$fromLanguageId(int value);
    public int realmGet$toLanguageId();
    public void realmSet$toLanguageId(int value);
    public Date realmGet$createdDate();
    public void realmSet$createdDate(Date value);
    /**
     * Each session owns its ContinuousTranslationResult rows through this RealmList.
     */
    public RealmList<ContinuousTranslationResult> realmGet$translationResults();
    public void realmSet$translationResults(RealmList<ContinuousTranslationResult> value);
}
