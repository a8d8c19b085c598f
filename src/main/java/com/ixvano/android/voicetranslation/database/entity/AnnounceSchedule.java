/*
 * Holds one scheduled announcement as a Realm record keyed by announceId: its title and text,
 * start hour and minute, repeat counts, enabled and deleted flags, timestamps, and lists of
 * translation sound data and schedule data. specifiedType chooses whether the schedule follows the
 * weekdays in specifiedWeek or the day in specifiedDay. getDayText turns that choice and the start
 * time into display text. Equality and hash code cover every field and ignore RealmObject state.
 */
package com.ixvano.android.voicetranslation.database.entity;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.parceler.Parcel;

/**
 * AnnounceSchedules
 */
@AllArgsConstructor
@EqualsAndHashCode(callSuper = false, of = {"announceId", "title", "originalText", "soundRepeatCount", "startingTimeHour",
        "startingTimeMinute", "specifiedType", "specifiedWeek", "specifiedDay", "weekRepeatCount", "soundData", "isEnabled",
        "createTime", "updateTime", "isDeleted", "announceScheduleData", "lastScheduledTime"})
@Parcel(value = Parcel.Serialization.BEAN,
        analyze = {AnnounceSchedule.class})
public class AnnounceSchedule extends RealmObject {

    // Id value marking a schedule with no assigned id; a schedule built with the no-arg
    // constructor gets 0, not this value.
    public static final long UNDEFINED_ANNOUNCE_ID = -1L;

    // specifiedType value for weekday mode, where specifiedWeek lists the days.
    public static final int SPECIFIED_TYPE_WEEK = 0;

    // specifiedType value for single-day mode, where specifiedDay holds the day.
    public static final int SPECIFIED_TYPE_DAY = 1;

    // Field名定数
    public static final String ANNOUNCE_ID = "announceId";

    public static final String TITLE = "title";

    public static final String ORIGINAL_TEXT = "originalText";

    public static final String SPECIFIED_TYPE = "specifiedType";

    public static final String SPECIFIED_WEEK = "specifiedWeek";

    public static final String SPECIFIED_DAY = "specifiedDay";

    public static final String WEEK_REPEAT_COUNT = "weekRepeatCount";

    public static final String SOUND_REPEAT_COUNT = "soundRepeatCount";

    public static final String STARTING_TIME_HOUR = "startingTimeHour";

    public static final String STARTING_TIME_MINUTE = "startingTimeMinute";

    public static final String ENABLED = "isEnabled";

    public static final String CREATE_TIME = "createTime";

    public static final String UPDATE_TIME = "updateTime";

    public static final String DELETED = "isDeleted";

    public static final String ANNOUNCE_SCHEDULE_DATA = "announceScheduleData";

    public static final String SOUND_DATA = "soundData";

    public static final String LAST_SCHEDULED_TIME = "lastScheduledTime";

    // Primary key with no setter, so it is set only through the constructors.
    @Getter
    @PrimaryKey
    private long announceId;

    @Getter
    @Setter
    private String title;

    @Getter
    @Setter
    private String originalText;

    @Getter
    @Setter
    private int soundRepeatCount;

    @Getter
    @Setter
    private int startingTimeHour;

    @Getter
    @Setter
    private int startingTimeMinute;

    @Getter
    @Setter
    private int specifiedType;

    // Weekday numbers held as text; getDayText checks it with contains for the digit of each
    // Calendar day constant.
    @Getter
    @Setter
    private String specifiedWeek;

    // Day text whose colons getDayText shows as slashes.
    @Getter
    @Setter
    private String specifiedDay;

    @Getter
    @Setter
    private int weekRepeatCount;

    // Has no getter of its own; getMultiTranslationSoundData returns this list.
    @Setter
    private RealmList<MultiLanguageTranslation> soundData;

    @Getter
    @Setter
    private boolean isEnabled;

    // Creation and update times have setters but no getters in this class.
    @Setter
    private Date createTime;

    @Setter
    private Date updateTime;

    @Getter
    @Setter
    private boolean isDeleted;

    @Getter
    @Setter
    private Date lastScheduledTime;

    // Read through getScheduleData.
    @Setter
    private RealmList<AnnounceScheduleData> announceScheduleData;

    // Public no-arg constructor that Realm requires and that the parcel reader uses before filling
    // fields through setters.
    @SuppressWarnings("unused")
    public AnnounceSchedule() {

    }

    public AnnounceSchedule(long announceId) {
        this.announceId = announceId;
    }

    // Pads the start time to two digits per part, so hour 7 and minute 5 give 07:05, and puts
    // either the weekday labels or the day in front of it.
    public String getDayText() {
        String time = String.format(Locale.getDefault(), "%02d:%02d", startingTimeHour, startingTimeMinute);
        // Weekday mode appends one label and a space for each day found, always in Monday to
        // Sunday order whatever order specifiedWeek uses, and specifiedWeek must be non-null. If
        // it holds 2 and 4 (Calendar.MONDAY and WEDNESDAY), the result is the Monday label, the
        // Wednesday label, then 07:05.
        if (specifiedType == SPECIFIED_TYPE_WEEK) {
            StringBuilder sb = new StringBuilder();
            if (specifiedWeek.contains(String.valueOf(Calendar.MONDAY))) {
                sb.append("月 ");
            }
            if (specifiedWeek.contains(String.valueOf(Calendar.TUESDAY))) {
                sb.append("火 ");
            }
            if (specifiedWeek.contains(String.valueOf(Calendar.WEDNESDAY))) {
                sb.append("水 ");
            }
            if (specifiedWeek.contains(String.valueOf(Calendar.THURSDAY))) {
                sb.append("木 ");
            }
            if (specifiedWeek.contains(String.valueOf(Calendar.FRIDAY))) {
                sb.append("金 ");
            }
            if (specifiedWeek.contains(String.valueOf(Calendar.SATURDAY))) {
                sb.append("土 ");
            }
            if (specifiedWeek.contains(String.valueOf(Calendar.SUNDAY))) {
                sb.append("日 ");
            }
            sb.append(time);
            return sb.toString();
        } else if (specifiedType == SPECIFIED_TYPE_DAY) {
            // Day mode turns every colon into a slash and then adds a space and the time;
            // specifiedDay must be non-null.
            String specifiedDay = this.specifiedDay.replace(":", "/");
            return specifiedDay + " " + time;
        } else {
            // Any other specifiedType yields an empty string.
            return "";
        }
    }

    // Returns the field reference itself, which is null until a list is set.
    public List<MultiLanguageTranslation> getMultiTranslationSoundData() {
        return soundData;
    }

    // Returns the field reference itself, which is null until a list is set.
    public List<AnnounceScheduleData> getScheduleData() {
        return announceScheduleData;
    }

}
