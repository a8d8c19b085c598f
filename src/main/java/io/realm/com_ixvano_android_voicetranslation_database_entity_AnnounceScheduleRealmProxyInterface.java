/*
 * Realm accessor pairs for a schedule definition: title and ids, when it runs, links to its
 * schedule data and sound data, and enabled, deleted and timestamp fields.
 */
package io.realm;

import com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData;
import com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation;

import java.util.Date;

public interface com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxyInterface {
    public String realmGet$title();
    public void realmSet$title(String value);
    public long realmGet$announceId();
    public void realmSet$announceId(long value);
    /**
     * specifiedType is an int, while the week and day selections are held as Strings whose format
     * is not defined here.
     */
    public int realmGet$specifiedType();
    public void realmSet$specifiedType(int value);
    public String realmGet$specifiedWeek();
    public void realmSet$specifiedWeek(String value);
    public int realmGet$weekRepeatCount();
    public void realmSet$weekRepeatCount(int value);
    public String realmGet$specifiedDay();
    public void realmSet$specifiedDay(String value);
    /**
     * The start time is split into separate hour and minute ints, unlike lastScheduledTime,
     * createTime and updateTime, which are Dates.
     */
    public int realmGet$startingTimeHour();
    public void realmSet$startingTimeHour(int value);
    public int realmGet$startingTimeMinute();
    public void realmSet$startingTimeMinute(int value);
    /**
     * A RealmList holds a to-many link, so each schedule owns an ordered list of
     * AnnounceScheduleData rows.
     */
    public RealmList<AnnounceScheduleData> realmGet$announceScheduleData();
    public void realmSet$announceScheduleData(RealmList<AnnounceScheduleData> value);
    public String realmGet$originalText();
    public void realmSet$originalText(String value);
    /**
     * Sound data reuses MultiLanguageTranslation rows; soundRepeatCount is a separate int beside
     * it.
     */
    public RealmList<MultiLanguageTranslation> realmGet$soundData();
    public void realmSet$soundData(RealmList<MultiLanguageTranslation> value);
    public int realmGet$soundRepeatCount();
    public void realmSet$soundRepeatCount(int value);
    public Date realmGet$lastScheduledTime();
    public void realmSet$lastScheduledTime(Date value);
    public boolean realmGet$isEnabled();
    public void realmSet$isEnabled(boolean value);
    public Date realmGet$createTime();
    public void realmSet$createTime(Date value);
    public Date realmGet$updateTime();
    public void realmSet$updateTime(Date value);
    /**
     * isDeleted is a flag kept next to the timestamps, so a row can be marked deleted without
     * being removed.
     */
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
}
