/*
 * Realm accessor pairs for one result inside a remote translation session, with the same field set
 * as ContinuousTranslationResult.
 */
package io.realm;

import java.util.Date;

public interface com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxyInterface {
    public long realmGet$historyResultId();
    public void realmSet$historyResultId(long value);
    public String realmGet$messageId();
    public void realmSet$messageId(String value);
    public int realmGet$fromLanguageId();
    public void realmSet$fromLanguageId(int value);
    public int realmGet$toLanguageId();
    public void realmSet$toLanguageId(int value);
    public String realmGet$originalPhrase();
    public void realmSet$originalPhrase(String value);
    public String realmGet$translatedPhrase();
    public void realmSet$translatedPhrase(String value);
    public String realmGet$reverseTranslatedPhrase();
    public void realmSet$reverseTranslatedPhrase(String value);
    /**
     * errorCode is a String, matching ContinuousTranslationResult.
     */
    public String realmGet$errorCode();
    public void realmSet$errorCode(String value);
    public Date realmGet$createdDate();
    public void realmSet$createdDate(Date value);
}
