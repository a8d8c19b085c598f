package com.ixvano.android.voicetranslation.common.utils;

import com.ixvano.android.voicetranslation.constant.LanguageEnum;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日付関連ユーティリティクラス
 */
public final class DateUtils {

    /**
     * クラス名
     */
    private static final String CLASS_NAME = DateUtils.class.getSimpleName();

    /**
     * 日付フォーマット XSD仕様のXML<br/>
     * yyyy-MM-dd'T'HH:mm:ss.SSSZ
     */
    public static final String XSD_DATETIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    /**
     * 日付フォーマット<br/>
     * MM/dd HH:mm
     */
    public static final String DATETIME_FORMAT_MMDDHHMM = "MM/dd HH:mm";

    /**
     * 日付フォーマット<br/>
     * EEE, d MMM yyyy HH:mm:ss
     */
    public static final String DATETIME_FORMAT_EEEDMMMYYYYHHMMSS = "EEE, d MMM yyyy HH:mm:ss";

    /**
     * 日付フォーマット<br/>
     * yyyyMMddHHmm
     */
    private static final SimpleDateFormat DATETIME_FORMATTER_YYYYMMDDHHMM =
            new SimpleDateFormat("yyyyMMddHHmm");

    /**
     * 日付フォーマット<br/>
     * yyyyMMddHHmmssSSS
     */
    private static final SimpleDateFormat DATETIME_FORMATTER_YYYYMMDDHHMMSS =
            new SimpleDateFormat("yyyyMMddHHmmssSSS");

    /**
     * XSD形式日付フォーマット
     */
    public static final SimpleDateFormat mSdf = new SimpleDateFormat(XSD_DATETIME_FORMAT);

    /**
     * 通知メッセージ日付(秒まで)フォーマット
     */
    public static final String NOTIFICATION_DATETIME_FORMAT = "yyyy/MM/dd HH:mm:ss";

    /**
     * 通知メッセージ日付フォーマット
     */
    public static final String NOTIFICATION_DATE_FORMAT = "yyyy/MM/dd";

    /**
     * 定型文日付フォーマット<br/>
     * yyyy-MM-dd HH:mm:ss.SSS
     */
    public static final String PHRASEBOOK_DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

    /**
     * 定型文日付フォーマット
     */
    public static final SimpleDateFormat mPhrasebookFormatter = new SimpleDateFormat(PHRASEBOOK_DATETIME_FORMAT);

    /**
     * ファイル命名日付フォーマット
     */
    public static final SimpleDateFormat fileFormatter = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * ファイル一覧日付フォーマット
     */
    public static final SimpleDateFormat fileListFormatter = new SimpleDateFormat("  yyyy/MM/dd HH:mm:ss");

    /**
     * 一意にするためのシーケンス値
     */
    private static int sequenceNo = -1;

    /**
     * シーケンス値ロック
     */
    private static Object sequenceNoLock = new Object();

    /**
     * 指定時間を{@link #DATETIME_FORMAT_MMDDHHMM}で文字列生成
     * @param args 日付
     * @return 文字列
     */
    public static final String getTimeMMddHHmm(Date args) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATETIME_FORMAT_MMDDHHMM);
        return sdf.format(args);
    }

    /**
     * 指定時間を{@link #DATETIME_FORMATTER_YYYYMMDDHHMM}で文字列生成
     * @param args 日付
     * @return 文字列
     */
    public static final String getTimeyyyyMMddHHmm(Date args) {
        // The string has minute precision, so two dates within the same minute give the same
        // result.
        return DATETIME_FORMATTER_YYYYMMDDHHMM.format(args);
    }

    /**
     * 現在時刻を{@link #DATETIME_FORMAT_MMDDHHMM}で文字列生成
     * @return 文字列
     */
    public static final String getCurrentTimeMMddHHmm() {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(DATETIME_FORMAT_MMDDHHMM);
        return sdf.format(date);
    }

    /**
     * 現在時刻を{@link #DATETIME_FORMATTER_YYYYMMDDHHMMSS}で文字列生成
     * @return 文字列
     */
    public static final String getCurrentTimeMMddHHmmssSSS() {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        return DATETIME_FORMATTER_YYYYMMDDHHMMSS.format(date);
    }

    /**
     * 指定日付を文字列に変換
     * @param date 日付
     * @return 文字列(yyyyMMddHHmmss)
     */
    public static final String getCurrentTimeMMddHHmmssSSS(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(date);
    }

    /**
     * 現在GMT時間取得
     * @return GMT日付
     */
    public static final String getCurrentGMT() {
        // Index 2 is the caller of this method: index 0 is getStackTrace and index 1 is this
        // method.
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        LogUtils.d(CLASS_NAME, methodName, "START");
        TimeZone tz = TimeZone.getTimeZone(" GMT");
        SimpleDateFormat formatter = new SimpleDateFormat(DATETIME_FORMAT_EEEDMMMYYYYHHMMSS, Locale.US);
        formatter.setTimeZone(tz);
        Date date = new Date();
        LogUtils.d(CLASS_NAME, methodName, "END");
        // The pattern has no zone field, so " GMT" is appended. Day and month names are English
        // because of Locale.US.
        return formatter.format(date) + " GMT";
    }

    /**
     * 発話ID採番
     * @param prefix プレフィックス再生回数文字列
     * @return 発話ID
     */
    public static String createTempId(String prefix) {
        // The ID is the 17-digit yyyyMMddHHmmssSSS local time, then "_", then prefix. For example,
        // prefix "3" gives the stamp followed by "_3".
        return createTempId(getCurrentTimeMMddHHmmssSSS(), prefix);
    }

    /**
     * 発話ID採番
     * @param millisEpoch 起点時刻
     * @param prefix プレフィックス再生回数文字列
     * @return 発話ID
     */
    public static String createTempId(long millisEpoch, String prefix) {
        return createTempId(DATETIME_FORMATTER_YYYYMMDDHHMMSS.format(new Date(millisEpoch)), prefix);
    }

    /**
     * 発話ID採番
     * @param param 起点時刻
     * @param prefix プレフィックス再生回数文字列
     * @return 発話ID
     */
    public static String createTempId(String param, String prefix) {
        String tempId = param + "_" + prefix;
        LogUtils.d(CLASS_NAME, "createTempId()","発話ID生成:" + tempId);
        return tempId;
    }

    /**
     * 発話ID採番
     * @param lang 言語
     * @param prefix プレフィックス再生回数文字列
     * @return 発話ID
     */
    public static String createTempId(LanguageEnum lang, String prefix) {
        return createTempId(getCurrentTimeMMddHHmmssSSS(), lang, prefix);
    }

    /**
     * 発話ID採番
     * @param millisEpoch 起点時刻
     * @param lang 言語
     * @param prefix プレフィックス再生回数文字列
     * @return 発話ID
     */
    public static String createTempId(long millisEpoch, LanguageEnum lang, String prefix) {
        return createTempId(DATETIME_FORMATTER_YYYYMMDDHHMMSS.format(new Date(millisEpoch)), lang, prefix);
    }

    /**
     * 発話ID採番
     * @param time 起点時刻
     * @param lang 言語
     * @param prefix プレフィックス再生回数文字列
     * @return 発話ID
     */
    public static String createTempId(String time, LanguageEnum lang,
                                      String prefix) {
        // The layout is time_prefix-lang, and lang must be non-null. For example, prefix "2" gives
        // the time, then "_2-", then lang.ParamLang().
        String tempId = time + "_" + prefix + "-" + lang.ParamLang();
        LogUtils.d(CLASS_NAME, "createTempId()","発話ID生成:" + tempId);
        return tempId;
    }

    /**
     * タイムスタンプをUTCに変換
     * @param timestamp タイムスタンプ(yyyy-MM-dd HH:mm:ss.SSS)
     * @return UTC
     */
    public static long createUtcFromPhrasebookFormat(String timestamp) {
        Date date = null;
        try {
            // Parsing uses the default time zone and is lenient, so out-of-range fields roll over
            // instead of failing and trailing text is ignored. A null timestamp throws
            // NullPointerException, not ParseException.
            date = mPhrasebookFormatter.parse(timestamp);
        } catch (ParseException e) {
            date = null;
        }
        // -1 marks a parse failure, but it is also the valid instant 1 ms before the epoch.
        return (date != null) ? date.getTime() : -1L;
    }

    /**
     * UTCをタイムスタンプに変換
     * @param utc UTC
     * @return タイムスタンプ(yyyy-MM-dd HH:mm:ss.SSS)
     */
    public static String createStringToPhrasebookFormat(long utc) {
        Date date = new Date();
        date.setTime(utc);
        return mPhrasebookFormatter.format(date);
    }

    /**
     * タイムスタンプをUTCに変換
     * @param timestamp タイムスタンプ(yyyy/MM/dd HH:mm:ss)
     * @return UTC
     */
    public static long createUtcFromNotificationMessageFormat(String timestamp) {
        Date date = null;
        try {
            // A new formatter is made on each call, using the default time zone and locale.
            date = new SimpleDateFormat(NOTIFICATION_DATETIME_FORMAT).parse(
                    timestamp);
        } catch (ParseException e) {
            date = null;
        }
        return (date != null) ? date.getTime() : -1L;

    }

    /**
     * UTCをタイムスタンプに変換
     * @param utc UTC
     * @return タイムスタンプ(yyyy/MM/dd)
     */
    public static String createStringToNotificationMessageFormat(long utc) {
        // Only the date part is kept and the time of day is dropped, so
        // createUtcFromNotificationMessageFormat cannot read this output back.
        Date date = new Date();
        date.setTime(utc);
        return new SimpleDateFormat(NOTIFICATION_DATE_FORMAT).format(date);
    }

    /**
     * シーケンス番号初期化
     */
    public static void initializeSequenceNo() {
        sequenceNo = -1;
    }

    /**
     * シーケンス番号取得<br/>
     * シーケンス番号を独占ロックで +1 して、3桁(000 ～ 999)のゼロパディングにして返す<br/>
     * 上限は 999まで<br/>
     * 上限を超えた場合は、000 に戻る
     *
     * @return シーケンス番号（3桁、上限は 999、超えたら 000に戻る)
     */
    private static String getSequenceNo() {
        // Increment, wrap and format run under one lock, so two callers never get the same number
        // between resets. Starting from -1, the first call returns "000", and the call after "999"
        // returns "000" again.
        synchronized (sequenceNoLock) {
            sequenceNo++;
            if (sequenceNo > 999) {
                sequenceNo = 0;
            }

            // %03d pads to three digits, e.g. 7 becomes "007".
            return String.format("%03d", sequenceNo);
        }
    }

    /**
     * 同一日付判定
     * @param date 日付
     * @param compareDate 比較日付
     * @return true:同一日付 false:同一日付でない
     */
    public static boolean isSameDay(Date date, Date compareDate) {
        // The same reference, including both null, gives true. Otherwise a null argument throws
        // from Calendar.setTime.
        if (date == compareDate) {
            return true; // Avoid instantiation of Calendar elements
        }

        boolean isSameDay = true;

        // Fields are read in the default time zone, so two instants can be the same day in one
        // zone and different days in another.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year1 = calendar.get(Calendar.YEAR);
        int month1 = calendar.get(Calendar.MONTH);
        int day1 = calendar.get(Calendar.DATE);

        calendar.setTime(compareDate);
        int year2 = calendar.get(Calendar.YEAR);
        int month2 = calendar.get(Calendar.MONTH);
        int day2 = calendar.get(Calendar.DATE);

        if (year1 != year2) {
            isSameDay = false;
        }
        if (month1 != month2) {
            isSameDay = false;
        }
        if (day1 != day2) {
            isSameDay = false;
        }

        return isSameDay;
    }
}
