/*
 * Realm accessor pairs for a schedule entry: two long ids, a Date start time, enabled and played
 * flags, and an int error code.
 */
package io.realm;

import java.util.Date;

public interface com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleDataRealmProxyInterface {
    public long realmGet$announceDataId();
    public void realmSet$announceDataId(long value);
    public long realmGet$announceId();
    public void realmSet$announceId(long value);
    /**
     * startingTime is an object type, so unlike the primitive fields here it can hold null.
     */
    public Date realmGet$startingTime();
    public void realmSet$startingTime(Date value);
    public boolean realmGet$isEnabled();
    public void realmSet$isEnabled(boolean value);
    public boolean realmGet$isPlayed();
    public void realmSet$isPlayed(boolean value);
    public int realmGet$errorCode();
    public void realmSet$errorCode(int value);
}
