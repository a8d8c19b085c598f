/*
 * Realm accessor pairs for a link phrase: a long id, a title, a url String and an int sortId for
 * ordering.
 */
package io.realm;

public interface com_ixvano_android_voicetranslation_database_entity_LinkPhraseRealmProxyInterface {
    public long realmGet$linkPhraseId();
    public void realmSet$linkPhraseId(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public int realmGet$sortId();
    public void realmSet$sortId(int value);
}
