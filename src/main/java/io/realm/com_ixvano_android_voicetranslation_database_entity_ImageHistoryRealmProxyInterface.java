/*
 * Realm accessor pairs for an image translation entry: id, language pair, full original and
 * translated text, registration and creation Dates, the original image bytes, ordering, an
 * optional favorite id and screen orientation ints.
 */
package io.realm;

import java.util.Date;

public interface com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxyInterface {
    public long realmGet$imageHistoryId();
    public void realmSet$imageHistoryId(long value);
    /**
     * The language ids are nullable Integer, as in History.
     */
    public Integer realmGet$fromLanguageId();
    public void realmSet$fromLanguageId(Integer value);
    public Integer realmGet$toLanguageId();
    public void realmSet$toLanguageId(Integer value);
    public String realmGet$originalPhraseAll();
    public void realmSet$originalPhraseAll(String value);
    public Date realmGet$regDateAll();
    public void realmSet$regDateAll(Date value);
    public String realmGet$translatedPhraseAll();
    public void realmSet$translatedPhraseAll(String value);
    /**
     * originalImage stores the image as raw bytes in the row.
     */
    public byte[] realmGet$originalImage();
    public void realmSet$originalImage(byte[] value);
    public Date realmGet$createDate();
    public void realmSet$createDate(Date value);
    public long realmGet$order();
    public void realmSet$order(long value);
    /**
     * favoriteId is a nullable Long.
     */
    public Long realmGet$favoriteId();
    public void realmSet$favoriteId(Long value);
    public int realmGet$screenRotate();
    public void realmSet$screenRotate(int value);
    public int realmGet$horizontal();
    public void realmSet$horizontal(int value);
}
