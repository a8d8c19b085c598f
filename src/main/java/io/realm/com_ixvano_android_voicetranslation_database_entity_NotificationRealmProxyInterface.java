/*
 * Realm accessor pairs for a notification message: a long id, a title and body, start and end
 * Dates, and displayed and read flags.
 */
package io.realm;

import java.util.Date;

public interface com_ixvano_android_voicetranslation_database_entity_NotificationRealmProxyInterface {
    public long realmGet$messageId();
    public void realmSet$messageId(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$body();
    public void realmSet$body(String value);
    public Date realmGet$startDate();
    public void realmSet$startDate(Date value);
    public Date realmGet$endDate();
    public void realmSet$endDate(Date value);
    /**
     * Both flags are ints rather than booleans.
     */
    public int realmGet$displayedFlg();
    public void realmSet$displayedFlg(int value);
    public int realmGet$readFlg();
    public void realmSet$readFlg(int value);
}
