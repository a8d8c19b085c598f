/*
 * Realm accessor pairs for a category: a long categoryId, seventeen per-language String names, a
 * sortId, a phraseType, an incrementId and a to-many list of TextPhrase rows.
 */
package io.realm;

import com.ixvano.android.voicetranslation.database.entity.TextPhrase;

public interface com_ixvano_android_voicetranslation_database_entity_CategoryRealmProxyInterface {
    public long realmGet$categoryId();
    public void realmSet$categoryId(long value);
    /**
     * Each languageXx pair stores the category name for one language suffix; adding a language
     * means adding a pair here and in the matching entity.
     */
    public String realmGet$languageJp();
    public void realmSet$languageJp(String value);
    public String realmGet$languageEn();
    public void realmSet$languageEn(String value);
    public String realmGet$languageZh();
    public void realmSet$languageZh(String value);
    public String realmGet$languageTw();
    public void realmSet$languageTw(String value);
    /**
     * sortId sits among the language fields but is an int used for ordering, not a name.
     */
    public int realmGet$sortId();
    public void realmSet$sortId(int value);
    public String realmGet$languageKo();
    public void realmSet$languageKo(String value);
    public String realmGet$languageTh();
    public void realmSet$languageTh(String value);
    public String realmGet$languageFr();
    public void realmSet$languageFr(String value);
    public String realmGet$languageDe();
    public void realmSet$languageDe(String value);
    public String realmGet$languageEs();
    public void realmSet$languageEs(String value);
    public String realmGet$languageVi();
    public void realmSet$languageVi(String value);
    public String realmGet$languageMy();
    public void realmSet$languageMy(String value);
    public String realmGet$languageNe();
    public void realmSet$languageNe(String value);
    public String realmGet$languageRu();
    public void realmSet$languageRu(String value);
    public String realmGet$languagePt();
    public void realmSet$languagePt(String value);
    /**
     * languageId is one of the language name Strings, not a numeric id like the fromLanguageId
     * fields of other entities.
     */
    public String realmGet$languageId();
    public void realmSet$languageId(String value);
    public String realmGet$languageTl();
    public void realmSet$languageTl(String value);
    public String realmGet$languageIt();
    public void realmSet$languageIt(String value);
    public int realmGet$phraseType();
    public void realmSet$phraseType(int value);
    /**
     * textPhrases is a RealmList, so the category links to its phrases in list order.
     */
    public RealmList<TextPhrase> realmGet$textPhrases();
    public void realmSet$textPhrases(RealmList<TextPhrase> value);
    /**
     * incrementId is a second long separate from categoryId.
     */
    public long realmGet$incrementId();
    public void realmSet$incrementId(long value);
}
