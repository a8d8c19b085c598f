/*
 * Realm accessor pairs for a translation history entry: ids, language pair, texts, card type,
 * thumbnail, ordering, phone start and end Dates, an undo flag, links to download data and
 * favorites, a UUID and a list of extra translations.
 */
package io.realm;

import com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation;

import java.util.Date;

public interface com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface {
    public long realmGet$historyId();
    public void realmSet$historyId(long value);
    /**
     * Several fields here are boxed types (Integer, Long), so they can be null where the
     * primitives cannot.
     */
    public Integer realmGet$fromLanguageId();
    public void realmSet$fromLanguageId(Integer value);
    public Integer realmGet$toLanguageId();
    public void realmSet$toLanguageId(Integer value);
    public String realmGet$originalPhrase();
    public void realmSet$originalPhrase(String value);
    public String realmGet$translatedPhrase();
    public void realmSet$translatedPhrase(String value);
    public String realmGet$reTranslatedPhrase();
    public void realmSet$reTranslatedPhrase(String value);
    public Date realmGet$regDate();
    public void realmSet$regDate(Date value);
    public String realmGet$msgId();
    public void realmSet$msgId(String value);
    public Integer realmGet$cardType();
    public void realmSet$cardType(Integer value);
    public byte[] realmGet$thumbnail();
    public void realmSet$thumbnail(byte[] value);
    public long realmGet$order();
    public void realmSet$order(long value);
    public Long realmGet$subCategoryId();
    public void realmSet$subCategoryId(Long value);
    public Date realmGet$phoneStartDate();
    public void realmSet$phoneStartDate(Date value);
    public Date realmGet$phoneEndDate();
    public void realmSet$phoneEndDate(Date value);
    /**
     * supportPhraseIndex is a primitive int, while undoFlg is a nullable Integer.
     */
    public int realmGet$supportPhraseIndex();
    public void realmSet$supportPhraseIndex(int value);
    public Integer realmGet$undoFlg();
    public void realmSet$undoFlg(Integer value);
    public long realmGet$downloadDataId();
    public void realmSet$downloadDataId(long value);
    /**
     * favoriteId is a nullable Long, so an entry without a favorite can hold null here.
     */
    public Long realmGet$favoriteId();
    public void realmSet$favoriteId(Long value);
    /**
     * A to-many link to MultiLanguageTranslation rows, kept in list order.
     */
    public RealmList<MultiLanguageTranslation> realmGet$multiLanguageTranslationList();
    public void realmSet$multiLanguageTranslationList(RealmList<MultiLanguageTranslation> value);
    /**
     * historyUUID is a String kept beside the long historyId.
     */
    public String realmGet$historyUUID();
    public void realmSet$historyUUID(String value);
}
