/*
 * Realm accessor pairs for a subcategory: its own long id, a parentId, twelve language name
 * Strings and a sortId.
 */
package io.realm;

public interface com_ixvano_android_voicetranslation_database_entity_SubCategoryRealmProxyInterface {
    public long realmGet$subCategoryId();
    public void realmSet$subCategoryId(long value);
    /**
     * parentId is a plain long rather than an object link.
     */
    public long realmGet$parentId();
    public void realmSet$parentId(long value);
    /**
     * The language suffixes here are a subset of Category's; Vi, My, Ne, Ru and Tl have no fields.
     */
    public String realmGet$languageJp();
    public void realmSet$languageJp(String value);
    public String realmGet$languageEn();
    public void realmSet$languageEn(String value);
    public String realmGet$languageZh();
    public void realmSet$languageZh(String value);
    public String realmGet$languageTw();
    public void realmSet$languageTw(String value);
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
    public String realmGet$languagePt();
    public void realmSet$languagePt(String value);
    /**
     * languageId is a language name String, not a numeric id.
     */
    public String realmGet$languageId();
    public void realmSet$languageId(String value);
    public String realmGet$languageIt();
    public void realmSet$languageIt(String value);
}
