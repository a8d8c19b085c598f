/*
 * Declares get/set pairs for a text phrase record: long incrementId, phraseId and parentId, int
 * sortId and phraseType, a Japanese reading string, and one display string and one search string
 * per language code. Support data is reachable three ways: a list, a single SupportPhrase and a
 * numeric supportId. Implementing classes serve every field through these methods, and each getter
 * has a setter of the same type. The display and search accessors form two parallel sets that
 * cover the same seventeen codes.
 */
package io.realm;

import com.ixvano.android.voicetranslation.database.entity.SupportPhrase;

public interface com_ixvano_android_voicetranslation_database_entity_TextPhraseRealmProxyInterface {

    /**
     * parentId is stored as a plain long rather than an object reference, so resolving it needs a
     * separate lookup by value.
     */
    public long realmGet$incrementId();

    public void realmSet$incrementId(long incrementId);

    public long realmGet$phraseId();

    public void realmSet$phraseId(long phraseId);

    public long realmGet$parentId();

    public void realmSet$parentId(long parentId);

    public int realmGet$sortId();

    public void realmSet$sortId(int sortId);

    public int realmGet$phraseType();

    public void realmSet$phraseType(int phraseType);

    /**
     * The languageXx strings run from languageJp to languageNe. The Japanese one is named Jp here,
     * while SupportPhrase names its list langJa, so code that maps between the two must pair them
     * by hand.
     */
    public String realmGet$languageJp();

    public void realmSet$languageJp(String languageJp);

    public String realmGet$languageEn();

    public void realmSet$languageEn(String languageEn);

    public String realmGet$languageTh();

    public void realmSet$languageTh(String languageTh);

    public String realmGet$languageFr();

    public void realmSet$languageFr(String languageFr);

    public String realmGet$languageTl();

    public void realmSet$languageTl(String languageTl);

    public String realmGet$languageRu();

    public void realmSet$languageRu(String languageRu);

    public String realmGet$languageIt();

    public void realmSet$languageIt(String languageIt);

    public String realmGet$languageDe();

    public void realmSet$languageDe(String languageDe);

    public String realmGet$languageEs();

    public void realmSet$languageEs(String languageEs);

    public String realmGet$languageMy();

    public void realmSet$languageMy(String languageMy);

    public String realmGet$languageId();

    public void realmSet$languageId(String languageId);

    public String realmGet$languageVi();

    public void realmSet$languageVi(String languageVi);

    public String realmGet$languagePt();

    public void realmSet$languagePt(String languagePt);

    public String realmGet$languageKo();

    public void realmSet$languageKo(String languageKo);

    public String realmGet$languageZh();

    public void realmSet$languageZh(String languageZh);

    public String realmGet$languageTw();

    public void realmSet$languageTw(String languageTw);

    public String realmGet$languageNe();

    public void realmSet$languageNe(String languageNe);

    /**
     * supportPhrases returns the whole list of SupportPhrase objects, while supportPhrase near the
     * end holds a single one. The interface declares them as separate fields.
     */
    public RealmList<SupportPhrase> realmGet$supportPhrases();

    public void realmSet$supportPhrases(RealmList<SupportPhrase> supportPhrases);

    public String realmGet$jpReading();

    public void realmSet$jpReading(String jpReading);

    /**
     * The languageSearchXx strings mirror the display strings code for code, the same seventeen
     * from Jp to Ne. They are separate fields, so each can hold a different value from its display
     * counterpart.
     */
    public String realmGet$languageSearchJp();

    public void realmSet$languageSearchJp(String languageSearchJp);

    public String realmGet$languageSearchEn();

    public void realmSet$languageSearchEn(String languageSearchEn);

    public String realmGet$languageSearchTh();

    public void realmSet$languageSearchTh(String languageSearchTh);

    public String realmGet$languageSearchFr();

    public void realmSet$languageSearchFr(String languageSearchFr);

    public String realmGet$languageSearchTl();

    public void realmSet$languageSearchTl(String languageSearchTl);

    public String realmGet$languageSearchRu();

    public void realmSet$languageSearchRu(String languageSearchRu);

    public String realmGet$languageSearchIt();

    public void realmSet$languageSearchIt(String languageSearchIt);

    public String realmGet$languageSearchDe();

    public void realmSet$languageSearchDe(String languageSearchDe);

    public String realmGet$languageSearchEs();

    public void realmSet$languageSearchEs(String languageSearchEs);

    public String realmGet$languageSearchMy();

    public void realmSet$languageSearchMy(String languageSearchMy);

    public String realmGet$languageSearchId();

    public void realmSet$languageSearchId(String languageSearchId);

    public String realmGet$languageSearchVi();

    public void realmSet$languageSearchVi(String languageSearchVi);

    public String realmGet$languageSearchPt();

    public void realmSet$languageSearchPt(String languageSearchPt);

    public String realmGet$languageSearchKo();

    public void realmSet$languageSearchKo(String languageSearchKo);

    public String realmGet$languageSearchZh();

    public void realmSet$languageSearchZh(String languageSearchZh);

    public String realmGet$languageSearchTw();

    public void realmSet$languageSearchTw(String languageSearchTw);

    public String realmGet$languageSearchNe();

    public void realmSet$languageSearchNe(String languageSearchNe);

    /**
     * supportId sits beside the supportPhrase object accessor below, so a record can carry both
     * the number and an object of that type.
     */
    public long realmGet$supportId();

    public void realmSet$supportId(long supportId);

    public long realmGet$favoriteId();

    public void realmSet$favoriteId(long favoriteId);

    public SupportPhrase realmGet$supportPhrase();

    public void realmSet$supportPhrase(SupportPhrase supportPhrase);

}
