/*
 * Realm accessor pairs for a support column: a long supportPhraseId, a long order, and String
 * msgId, columnId and text.
 */
package io.realm;

public interface com_ixvano_android_voicetranslation_database_entity_SupportColumnRealmProxyInterface {
    public long realmGet$supportPhraseId();
    public void realmSet$supportPhraseId(long value);
    public long realmGet$order();
    public void realmSet$order(long value);
    public String realmGet$msgId();
    public void realmSet$msgId(String value);
    public String realmGet$columnId();
    public void realmSet$columnId(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
}
