/*
 * Declares get/set pairs for a text box record: a long id, four int edges (left, top, right,
 * bottom), the original and translated phrase strings and a registration Date. favoriteId and
 * imageHistoryId are held as plain long numbers rather than object references.
 */
package io.realm;

import java.util.Date;

public interface com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxyInterface {

    public long realmGet$textBoxInfoId();

    public void realmSet$textBoxInfoId(long textBoxInfoId);

    public int realmGet$left();

    public void realmSet$left(int left);

    public int realmGet$top();

    public void realmSet$top(int top);

    public int realmGet$right();

    public void realmSet$right(int right);

    public int realmGet$bottom();

    public void realmSet$bottom(int bottom);

    public String realmGet$originalPhrase();

    public void realmSet$originalPhrase(String originalPhrase);

    public String realmGet$translatedPhrase();

    public void realmSet$translatedPhrase(String translatedPhrase);

    public long realmGet$favoriteId();

    public void realmSet$favoriteId(long favoriteId);

    public Date realmGet$regDate();

    public void realmSet$regDate(Date regDate);

    public long realmGet$imageHistoryId();

    public void realmSet$imageHistoryId(long imageHistoryId);

}
