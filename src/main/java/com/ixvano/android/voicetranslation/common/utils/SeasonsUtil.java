/*
 * Maps a month to one of four season constants in three-month blocks: December to February is
 * winter, March to May spring, June to August summer, and September to November fall. The
 * no-argument and Date overloads each build a Calendar and pass it to the Calendar overload, which
 * makes the choice.
 */
package com.ixvano.android.voicetranslation.common.utils;

import androidx.annotation.IntDef;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;
import java.util.Date;

public class SeasonsUtil {
    public static final int SPRING = 0;
    public static final int SUMMER = 1;
    public static final int FALL = 2;
    public static final int WINTER = 3;

    @IntDef({SPRING, SUMMER, FALL, WINTER})
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface Season {
    }

    @Season
    public static int getSeason() {
        // Uses the device's default time zone and locale, so the result is the local current
        // season.
        return getSeason(Calendar.getInstance());
    }

    @Season
    public static int getSeason(Date date) {
        // The Date is read in the default time zone, so an instant near a month boundary can fall
        // in a different season: 23:30 UTC on November 30 is December 1 at UTC+9, giving WINTER.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return getSeason(calendar);
    }

    @Season
    public static int getSeason(Calendar calendar) {
        int month = calendar.get(Calendar.MONTH);
        switch (month) {
            // 冬
            case Calendar.DECEMBER:
            case Calendar.JANUARY:
            case Calendar.FEBRUARY:
                return WINTER;
            // 春
            case Calendar.MARCH:
            case Calendar.APRIL:
            case Calendar.MAY:
                return SPRING;
            // 夏
            case Calendar.JUNE:
            case Calendar.JULY:
            case Calendar.AUGUST:
                return SUMMER;
            // 秋
            case Calendar.SEPTEMBER:
            case Calendar.OCTOBER:
            case Calendar.NOVEMBER:
                return FALL;
            // UNDECIMBER is the thirteenth month that only some non-Gregorian calendars use; it
            // and any other value throw instead of returning a season.
            case Calendar.UNDECIMBER:
            default:
                throw new IllegalStateException();
        }
    }
}
