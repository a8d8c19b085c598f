/*
 * Decides whether the phrase books should be refreshed, using the last update time and date saved
 * through SharedPreferencesUtils for either the consumer set or the other set.
 */
package com.ixvano.android.voicetranslation.common.utils;

import android.content.Context;

import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import java.util.Date;

public class PhraseUtil {
    /**
     * アップデートタイミングか否かの判断
     * @return true アップデート時間 or アップデート初回
     */
    public static boolean isUpdatePhraseBooks(Context context, boolean isConsumer) {
        long updateTime;
        Date updateDay;
        if (isConsumer) {
            updateTime = SharedPreferencesUtils.getConsumerFixedPhraseUpdateTime(context);
            updateDay = SharedPreferencesUtils.getConsumerFixedPhraseUpdateDate(context);
        } else {
            updateTime = SharedPreferencesUtils.getFixedPhraseUpdateTime(context);
            updateDay = SharedPreferencesUtils.getFixedPhraseUpdateDate(context);
        }

        Date nowDay = new Date();

        // A saved time of -1 skips the 12-hour wait, and 12*60*60*1000 is 43,200,000 ms, which
        // fits in an int. For example, a time saved 5 hours ago returns false, and even after 12
        // hours a saved date on today's calendar day still returns false.
        if (updateTime != -1L && (updateTime + 12 * 60 * 60 * 1000) > System.currentTimeMillis()) {  //12H
            //アップデート時間到達前
            return false;
        } else if (DateUtils.isSameDay(updateDay, nowDay)) {
            //当日アップデート済み
            return false;
        } else {
            //12時間経過 or アップデート初回
            return true;
        }
    }
}
