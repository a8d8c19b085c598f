/*
 * Realm accessor pairs for one remote translation session: a long id, int language ids, a creation
 * Date and an ordered list of results.
 */
package io.realm;

import com.ixvano.android.voicetranslation.database.entity.RemoteTranslationResult;

import java.util.Date;

public interface com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxyInterface {
    public long realmGet$historyId();
    public void realmSet$historyId(long value);
    public int realmGet$fromLanguageId();
    public void realmSet$fromLanguageId(int value);
    public int realmGet$toLanguageId();
    public void realmSet$toLanguageId(int value);
    public Date realmGet$createdDate();
    public void realmSet$createdDate(Date value);
    /**
     * Each session owns its RemoteTranslationResult rows through this RealmList.
     */
    public RealmList<RemoteTranslationResult> realmGet$translationResults();
    public void realmSet$translationResults(RealmList<RemoteTranslationResult> value);
}
