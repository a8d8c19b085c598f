/*
 * Realm accessor pairs for a favorite, which can link to a History, a TextPhrase or an
 * ImageHistory and also keeps its own copy of texts, language ids, images, ordering and layout
 * values.
 */
package io.realm;

import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.ImageHistory;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;

import java.util.Date;

public interface com_ixvano_android_voicetranslation_database_entity_FavoriteRealmProxyInterface {
    public long realmGet$favoriteId();
    public void realmSet$favoriteId(long value);
    /**
     * The three object links are reference types, so any of them can be null; which ones are set
     * is decided by code outside this interface.
     */
    public History realmGet$history();
    public void realmSet$history(History value);
    public TextPhrase realmGet$textPhrase();
    public void realmSet$textPhrase(TextPhrase value);
    public ImageHistory realmGet$imageHistory();
    public void realmSet$imageHistory(ImageHistory value);
    /**
     * The language ids here are primitive ints, so they cannot be null even though History and
     * ImageHistory use nullable Integer for the same values.
     */
    public int realmGet$fromLanguageId();
    public void realmSet$fromLanguageId(int value);
    public int realmGet$toLanguageId();
    public void realmSet$toLanguageId(int value);
    public String realmGet$originalPhrase();
    public void realmSet$originalPhrase(String value);
    public String realmGet$translatedPhrase();
    public void realmSet$translatedPhrase(String value);
    public String realmGet$reTranslatedPhrase();
    public void realmSet$reTranslatedPhrase(String value);
    public int realmGet$cardType();
    public void realmSet$cardType(int value);
    public boolean realmGet$favoriteChecked();
    public void realmSet$favoriteChecked(boolean value);
    /**
     * thumbnail and originalImage hold raw image bytes inside the row.
     */
    public byte[] realmGet$thumbnail();
    public void realmSet$thumbnail(byte[] value);
    public Date realmGet$createDate();
    public void realmSet$createDate(Date value);
    public long realmGet$order();
    public void realmSet$order(long value);
    public long realmGet$subCategoryId();
    public void realmSet$subCategoryId(long value);
    /**
     * screenRotate and horizontal mirror the same-named int fields of ImageHistory.
     */
    public int realmGet$screenRotate();
    public void realmSet$screenRotate(int value);
    public int realmGet$horizontal();
    public void realmSet$horizontal(int value);
    public int realmGet$phraseType();
    public void realmSet$phraseType(int value);
    /**
     * phraseId, historyId and imageHistoryId are plain long ids stored beside the object links, so
     * they are separate values that must be kept in step with those links by their callers.
     */
    public long realmGet$phraseId();
    public void realmSet$phraseId(long value);
    /**
     * The All-suffixed text and Date fields mirror the same-named fields of ImageHistory.
     */
    public String realmGet$originalPhraseAll();
    public void realmSet$originalPhraseAll(String value);
    public String realmGet$translatedPhraseAll();
    public void realmSet$translatedPhraseAll(String value);
    public Date realmGet$regDateAll();
    public void realmSet$regDateAll(Date value);
    public long realmGet$historyId();
    public void realmSet$historyId(long value);
    public long realmGet$imageHistoryId();
    public void realmSet$imageHistoryId(long value);
    public byte[] realmGet$originalImage();
    public void realmSet$originalImage(byte[] value);
}
