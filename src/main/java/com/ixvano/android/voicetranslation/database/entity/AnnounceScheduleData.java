/*
 * Realm-stored record of one scheduled announcement run, which Parceler also copies through its
 * getters and setters so it can be passed between components.
 */
package com.ixvano.android.voicetranslation.database.entity;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.parceler.Parcel;

@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@AllArgsConstructor
@Parcel(value = Parcel.Serialization.BEAN, analyze = {AnnounceScheduleData.class})
public class AnnounceScheduleData extends RealmObject {

    // Has no setter, so it is set only through the constructors, and the bean-based parcel code
    // does not carry it.
    @PrimaryKey
    @Setter(AccessLevel.NONE)
    private long announceDataId;

    private long announceId;
    private Date startingTime;
    // Lombok drops the "is" prefix for these boolean fields, which gives isPlayed/setPlayed and
    // isEnabled/setEnabled.
    private boolean isPlayed;
    private boolean isEnabled;
    private int errorCode;

    // Realm does not store this field, but the parcel code still copies it through its getter and
    // setter.
    @Ignore
    private AnnounceSchedule announceSchedule;

    public AnnounceScheduleData(long announceDataId) {
        this.announceDataId = announceDataId;
    }

    // These strings match the declared field names, for use wherever a field is named by text.
    public static final String ANNOUNCE_DATA_ID = "announceDataId";
    public static final String ANNOUNCE_ID = "announceId";
    public static final String STARTING_TIME = "startingTime";
    public static final String PLAYED = "isPlayed";
    public static final String ENABLED = "isEnabled";
    public static final String ERROR_CODE = "errorCode";

    // Values for errorCode. NO_ERROR is -1, so zero is not the no-error value.
    public static final int NO_ERROR = -1;
    public static final int ERROR_DUPLICATED = 100;
    public static final int ERROR_NO_PLAYED = 200;
}
