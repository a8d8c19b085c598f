/*
 * Holds one contract option from the subscription response as strings and answers two yes/no
 * questions about it: checkStatus combines the status with the English name, and checkPeriod tests
 * whether today falls between the start and end dates.
 */
package com.ixvano.android.voicetranslation.subscription;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class SubscriptionResultData {
    private String mId;
    private String mNameJa;
    private String mNameEn;
    private String mStatus;
    private String mStart;
    private String mEnd;

    @Override
    public String toString() {
        return "SubscriptionResultData(mId=" + mId + ", mNameJa=" + mNameJa + ", mNameEn=" + mNameEn + ", mStatus=" + mStatus + ", mStart=" + mStart + ", mEnd=" + mEnd + ')';
    }

    public SubscriptionResultData(String id, String NameJa, String NameEn, String status, String start, String end) {
        mId = id;
        mNameJa = NameJa;
        mNameEn = NameEn;
        mStatus = status;
        mStart = start;
        mEnd = end;
    }

    /**
     * Returns true for an active option whose English name is not one of 1 to 5, or for a
     * non-active option whose name is one of 1 to 5. For example, status active with name 3 gives
     * false, and any other status with name 3 gives true.
     */
    public boolean checkStatus() {
        boolean check = false;
        if (mStatus.equals("active")) { // ステータスによる判定
            switch (mNameEn) {
                case "1":
                case "2":
                case "3":
                case "4":
                case "5":
                    break;
                default:
                    check = true;
                    break;
            }
        }
        else { // ステータスによる判定
            switch (mNameEn) {
                case "1":
                case "2":
                case "3":
                case "4":
                case "5":
                    check = true;
                    break;
                default:
                    break;
            }
        }
        return check;
    }

    public boolean checkPeriod() {
        boolean check = true;
        try  {
            // Dates are parsed as yyyy/MM/dd and today is truncated to local midnight, so a start
            // or end date equal to today counts as inside the period; both ends are inclusive.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
            Date start = sdf.parse(mStart);
            Date end = sdf.parse(mEnd);

            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(System.currentTimeMillis()));
            Date mDate = new GregorianCalendar(
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH)).getTime();

            // 開始日より後ろ、または等しければOK
            boolean startDate = mDate.after(start) || mDate.equals(start);
            // 終了日より前、または等しければOK
            boolean endDate = mDate.before(end) || mDate.equals(end);
            // 開始日から終了日までの期間内なら true
            check = startDate && endDate;
        } catch (ParseException e) {
        }
        // An unparsable start or end date leaves check at its initial true, so a ParseException
        // never fails the period test.
        return check;
    }
}
