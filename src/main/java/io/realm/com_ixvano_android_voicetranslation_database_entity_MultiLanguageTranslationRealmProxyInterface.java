/*
 * Realm accessor pairs for one extra translation row: a long id, a target language, the translated
 * text, a long downloadDataId and a String msgId.
 */
package io.realm;

public interface com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxyInterface {
    public long realmGet$multiLanguageTranslationId();
    public void realmSet$multiLanguageTranslationId(long value);
    /**
     * toLanguageId is a nullable Integer; there is no source language field in this entity.
     */
    public Integer realmGet$toLanguageId();
    public void realmSet$toLanguageId(Integer value);
    public String realmGet$translatedPhrase();
    public void realmSet$translatedPhrase(String value);
    public long realmGet$downloadDataId();
    public void realmSet$downloadDataId(long value);
    public String realmGet$msgId();
    public void realmSet$msgId(String value);
}
