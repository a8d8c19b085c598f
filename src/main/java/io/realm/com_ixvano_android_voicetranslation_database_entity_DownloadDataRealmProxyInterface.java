/*
 * Realm accessor pairs for a downloaded phrase: a long id, original, translated and re-translated
 * text, language ids, a registration Date, a message id, a rate, an ordering value and an optional
 * subcategory.
 */
package io.realm;

import java.util.Date;

public interface com_ixvano_android_voicetranslation_database_entity_DownloadDataRealmProxyInterface {
    public long realmGet$downloadDataId();
    public void realmSet$downloadDataId(long value);
    public String realmGet$originalPhrase();
    public void realmSet$originalPhrase(String value);
    /**
     * The language ids are boxed Integer, so they can be null, unlike the int language ids of the
     * result entities.
     */
    public Integer realmGet$fromLanguageId();
    public void realmSet$fromLanguageId(Integer value);
    public Integer realmGet$toLanguageId();
    public void realmSet$toLanguageId(Integer value);
    public String realmGet$translatedPhrase();
    public void realmSet$translatedPhrase(String value);
    public String realmGet$reTranslatedPhrase();
    public void realmSet$reTranslatedPhrase(String value);
    public Date realmGet$regDate();
    public void realmSet$regDate(Date value);
    public String realmGet$msgId();
    public void realmSet$msgId(String value);
    public int realmGet$rate();
    public void realmSet$rate(int value);
    /**
     * order is a long and rate an int; both are primitives and cannot be null.
     */
    public long realmGet$order();
    public void realmSet$order(long value);
    /**
     * subCategoryId is a boxed Long, so it can be null, unlike the primitive long of Favorite.
     */
    public Long realmGet$subCategoryId();
    public void realmSet$subCategoryId(Long value);
}
