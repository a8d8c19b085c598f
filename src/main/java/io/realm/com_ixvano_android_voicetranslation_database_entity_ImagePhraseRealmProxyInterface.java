/*
 * Realm accessor pairs for an image phrase: a long id, a title, String paths to the image and its
 * thumbnail, and an int sortId for ordering.
 */
package io.realm;

public interface com_ixvano_android_voicetranslation_database_entity_ImagePhraseRealmProxyInterface {
    public long realmGet$imagePhraseId();
    public void realmSet$imagePhraseId(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$filePath();
    public void realmSet$filePath(String value);
    public String realmGet$thumbnailPath();
    public void realmSet$thumbnailPath(String value);
    public int realmGet$sortId();
    public void realmSet$sortId(int value);
}
