/*
 * Declares paired realmGet$/realmSet$ accessors for a support-phrase record: three int fields
 * (supportType, phraseType, choiceNo), seventeen per-language lists of SupportColumn, and two long
 * ids. An implementing class serves each field read and write through these methods. Each getter
 * has a setter that takes the same type.
 */
package io.realm;

import com.ixvano.android.voicetranslation.database.entity.SupportColumn;

public interface com_ixvano_android_voicetranslation_database_entity_SupportPhraseRealmProxyInterface {

    public int realmGet$supportType();

    public void realmSet$supportType(int supportType);

    public int realmGet$phraseType();

    public void realmSet$phraseType(int phraseType);

    public int realmGet$choiceNo();

    public void realmSet$choiceNo(int choiceNo);

    /**
     * Each language pair reads or replaces a whole RealmList of SupportColumn, one list per
     * language code from langJa through langNe. There is no accessor for a single element, so
     * supporting another language means declaring another pair here.
     */
    public RealmList<SupportColumn> realmGet$langJa();

    public void realmSet$langJa(RealmList<SupportColumn> langJa);

    public RealmList<SupportColumn> realmGet$langEn();

    public void realmSet$langEn(RealmList<SupportColumn> langEn);

    public RealmList<SupportColumn> realmGet$langTh();

    public void realmSet$langTh(RealmList<SupportColumn> langTh);

    public RealmList<SupportColumn> realmGet$langFr();

    public void realmSet$langFr(RealmList<SupportColumn> langFr);

    public RealmList<SupportColumn> realmGet$langTl();

    public void realmSet$langTl(RealmList<SupportColumn> langTl);

    public RealmList<SupportColumn> realmGet$langRu();

    public void realmSet$langRu(RealmList<SupportColumn> langRu);

    public RealmList<SupportColumn> realmGet$langIt();

    public void realmSet$langIt(RealmList<SupportColumn> langIt);

    public RealmList<SupportColumn> realmGet$langDe();

    public void realmSet$langDe(RealmList<SupportColumn> langDe);

    public RealmList<SupportColumn> realmGet$langEs();

    public void realmSet$langEs(RealmList<SupportColumn> langEs);

    public RealmList<SupportColumn> realmGet$langMy();

    public void realmSet$langMy(RealmList<SupportColumn> langMy);

    public RealmList<SupportColumn> realmGet$langId();

    public void realmSet$langId(RealmList<SupportColumn> langId);

    public RealmList<SupportColumn> realmGet$langKo();

    public void realmSet$langKo(RealmList<SupportColumn> langKo);

    public RealmList<SupportColumn> realmGet$langVi();

    public void realmSet$langVi(RealmList<SupportColumn> langVi);

    public RealmList<SupportColumn> realmGet$langZh();

    public void realmSet$langZh(RealmList<SupportColumn> langZh);

    public RealmList<SupportColumn> realmGet$langTw();

    public void realmSet$langTw(RealmList<SupportColumn> langTw);

    public RealmList<SupportColumn> realmGet$langPt();

    public void realmSet$langPt(RealmList<SupportColumn> langPt);

    public RealmList<SupportColumn> realmGet$langNe();

    public void realmSet$langNe(RealmList<SupportColumn> langNe);

    /**
     * The two ids are long while the type and choice fields are int, so only these two can hold
     * values beyond the int range.
     */
    public long realmGet$incrementId();

    public void realmSet$incrementId(long incrementId);

    public long realmGet$supportId();

    public void realmSet$supportId(long supportId);

}
