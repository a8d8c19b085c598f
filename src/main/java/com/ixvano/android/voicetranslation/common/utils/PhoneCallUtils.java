/*
 * Turns a typed phone number into a dial string, or into an international form for the device
 * itself. checkTelephoneNumber strips hyphens, then peels off in this order a leading 184 or 186,
 * a four-digit 1311–1319 code and a five-digit 13800–13813 code; it cuts at the first pause or
 * wait mark, rejects empty or restricted numbers, and rewrites the leading prefix by mode. It
 * leaves its results in instance fields that getLocalTelNumber and getInternationalPhoneAddress
 * then read, so the check must run first in each public call. shouldOffHookProcess is a separate
 * static gate that launches TopActivity during a call.
 */
package com.ixvano.android.voicetranslation.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ixvano.android.voicetranslation.activity.TopActivity;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.exceptions.NumberLengthException;
import com.ixvano.android.voicetranslation.exceptions.SpecialNumberException;
import com.ixvano.android.voicetranslation.service.PhoneCallFloatingService;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;

import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public final class PhoneCallUtils {
    private static final String CLASS_NAME = PhoneCallUtils.class.getSimpleName();
    /**
     * Holds the application context so the instance does not keep an Activity alive; starting an
     * activity from it needs FLAG_ACTIVITY_NEW_TASK, which startPhoneApl sets.
     */
    private final Context mContext;

    /**
     * These three fields carry results from checkTelephoneNumber to the methods that build the
     * final number, so they always reflect the most recent successful check on this instance.
     */
    private String mCallerNumber18n = "";
    private String mUseAggregateNumber = "";
    private String mTelephoneNumber = "";

    public PhoneCallUtils(@NonNull Context context) {
        this.mContext = context.getApplicationContext();
    }

    /**
     * 呼び出し元と相手先言語から発呼する
     *
     * @param phoneNumber  相手先電話番号
     * @param callerLang   呼び出し元言語
     * @param destLang     言語
     * @throws SpecialNumberException 特番呼び出し時
     * @throws NumberLengthException  桁数エラー
     */
    public void startPhoneCall(@NonNull final String phoneNumber,
                               @NonNull final LanguageEnum callerLang,
                               @NonNull final LanguageEnum destLang)
            throws SpecialNumberException, NumberLengthException {

        LogUtils.d(CLASS_NAME, "startPhoneCall()", "START");

        LogUtils.d(CLASS_NAME, "startPhoneCall()", "入力番号 : " + phoneNumber);

        // isNotBlank is false for null, empty or whitespace-only input, so such numbers are
        // reported as a length error before any parsing.
        if (!StringUtils.isNotBlank(phoneNumber)) {
            throw new NumberLengthException();
        }

        // Mode 0 keeps the number in domestic form, so a leading +81 becomes 0.
        checkTelephoneNumber(phoneNumber, 0);

        // With callerLang 0 the five-digit code is chosen by destLang; with any other callerLang
        // it is chosen by callerLang.
        String tel = getLocalTelNumber(callerLang.Index(), destLang.Index());

        LogUtils.d(CLASS_NAME, "startPhoneCall()", "発呼番号 : " + tel);

        // getLocalTelNumber returns null for index combinations it has no code for, for example
        // callerLang 0 with destLang 2; then no call is placed and no error is raised.
        if (tel == null) {
            return;
        }
        startPhoneApl(tel);

        LogUtils.d(CLASS_NAME, "startPhoneCall()", "END");
    }

    /**
     * 入力された番号の国際電話番号を返す
     *
     * @param phoneNumber 相手先の電話番号
     * @return 国際電話番号
     * @throws SpecialNumberException 特番呼び出し時
     * @throws NumberLengthException  桁数エラー
     */
    public String getInternationalPhoneAddress(@NonNull final String phoneNumber)
            throws SpecialNumberException, NumberLengthException {

        LogUtils.d(CLASS_NAME, "getInternationalPhoneAddress()", "START");

        LogUtils.d(CLASS_NAME, "getInternationalPhoneAddress()", "入力番号 : " + phoneNumber);

        if (!StringUtils.isNotBlank(phoneNumber)) {
            throw new NumberLengthException();
        }

        // Mode 1 yields the number without + and with 81 in place of a leading 0, read back from
        // mTelephoneNumber. For example, 090-1234-5678 becomes 819012345678, and any 184/186 or
        // 1311–1319 prefix is not part of the returned value.
        checkTelephoneNumber(phoneNumber, 1);

        LogUtils.d(CLASS_NAME, "getInternationalPhoneAddress()", "END");
        return mTelephoneNumber;
    }

    /**
     * 入力された電話番号で発呼する
     * @param callNumber 電話番号
     */
    public void startPhoneApl(final String callNumber) {
        LogUtils.d(CLASS_NAME, "startPhoneApl()", "callNumber:" + callNumber);
        // ACTION_CALL dials at once, without the dialer's confirmation, and throws
        // SecurityException when CALL_PHONE is not granted; the number is appended after tel:
        // without encoding.
        final Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + callNumber));
        // NEW_TASK is required because mContext is the application context, not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        LogUtils.d(CLASS_NAME, "startPhoneApl()", "END");
    }

    /**
     * 入力された電話番号を確認する
     *
     * @param argNum 電話番号
     * @param swBody 本体への発呼時(1時の場合は有効)
     * @throws SpecialNumberException 特番呼び出し時
     * @throws NumberLengthException  桁数エラー
     */
    private void checkTelephoneNumber(String argNum, int swBody) throws SpecialNumberException, NumberLengthException {

        LogUtils.d(CLASS_NAME, "checkTelephoneNumber()", "START");

        // 入力されたハイフンを抜く
        String tmpTelephoneNum = argNum.replace("-", "");

        // 番号有効チェック
        String CallerNumber18n;
        String UseAggregateNumber;
        String RemoteSpecialNumber;
        // Each substring below assumes enough digits remain, and a short number throws
        // IndexOutOfBoundsException, which the catch turns into NumberLengthException. For
        // example, 1234 fails at the five-digit slice, and 1840901 fails because only 0901 is left
        // after the 184.
        try {
            // 184 or 186が先頭に付いているかのチェック
            CallerNumber18n = tmpTelephoneNum.substring(0, 3);
            // Example: 184-090-1234-5678 becomes 18409012345678; 184 is saved, and 09012345678
            // goes on with no 1311–1319 code and no 138 code found.
            if ("184".equals(CallerNumber18n) || "186".equals(CallerNumber18n)) {
                // 184 or 186を抜く
                tmpTelephoneNum = tmpTelephoneNum.substring(3);

                // 次の4桁が”1311～1319”の場合は用途別集計番号
                String temp_str = tmpTelephoneNum.substring(0, 4);
                // The four-digit code is looked for only right after the optional 184/186, and the
                // 138 code only right after that, so only the order 184/186, 1311–1319,
                // 13800–13813 is recognized.
                if (Pattern.matches("^131[1-9]", temp_str)) {
                    // 用途別集計番号
                    UseAggregateNumber = tmpTelephoneNum.substring(0, 4);
                    // 用途別集計番号を抜く
                    tmpTelephoneNum = tmpTelephoneNum.substring(4);
                    // 遠隔特番かどうかのチェック
                    RemoteSpecialNumber = tmpTelephoneNum.substring(0, 5);
                    // Matches 13800–13809 and 13810–13813 as the next five digits; a match is cut
                    // from the number and only logged, not stored, so getLocalTelNumber later
                    // inserts its own code in its place.
                    if (Pattern.matches("^138((0\\d)|(1[0-3]))", RemoteSpecialNumber)) {
                        // 遠隔特番の場合は遠隔特番を抜く
                        tmpTelephoneNum = tmpTelephoneNum.substring(5);
                    } else {
                        RemoteSpecialNumber = "";
                    }
                } else {
                    // 用途別集計番号を設定しない
                    UseAggregateNumber = "";
                    // 遠隔特番かどうかのチェック
                    RemoteSpecialNumber = tmpTelephoneNum.substring(0, 5);
                    if (Pattern.matches("^138((0\\d)|(1[0-3]))", RemoteSpecialNumber)) {
                        // 遠隔特番の場合は遠隔特番を抜く
                        tmpTelephoneNum = tmpTelephoneNum.substring(5);
                    } else {
                        RemoteSpecialNumber = "";
                    }
                }
            } else {
                // 184 or 186が付いていない
                CallerNumber18n = "";
                // Without a 184/186 prefix, the same four-digit and five-digit checks run from the
                // first digit.
                String temp_str = tmpTelephoneNum.substring(0, 4);
                if (Pattern.matches("^131[1-9]", temp_str)) {
                    // 用途別集計番号
                    UseAggregateNumber = tmpTelephoneNum.substring(0, 4);
                    // 用途別集計番号を抜く
                    tmpTelephoneNum = tmpTelephoneNum.substring(4);
                    // 遠隔特番かどうかのチェック
                    RemoteSpecialNumber = tmpTelephoneNum.substring(0, 5);
                    if (Pattern.matches("^138((0\\d)|(1[0-3]))", RemoteSpecialNumber)) {
                        // 遠隔特番の場合は遠隔特番を抜く
                        tmpTelephoneNum = tmpTelephoneNum.substring(5);
                    } else {
                        RemoteSpecialNumber = "";
                    }
                } else {
                    // 用途別集計番号を設定しない
                    UseAggregateNumber = "";
                    // 遠隔特番かどうかのチェック
                    RemoteSpecialNumber = tmpTelephoneNum.substring(0, 5);
                    if (Pattern.matches("^138((0\\d)|(1[0-3]))", RemoteSpecialNumber)) {
                        // 遠隔特番の場合は遠隔特番を抜く
                        tmpTelephoneNum = tmpTelephoneNum.substring(5);
                    } else {
                        RemoteSpecialNumber = "";
                    }
                }
            }
        } catch (IndexOutOfBoundsException e) {
            throw new NumberLengthException();
        }
        // These fields are assigned only after every slice has succeeded, so a length failure
        // leaves the values from the previous call in place.
        mCallerNumber18n = CallerNumber18n;
        mUseAggregateNumber = UseAggregateNumber;

        // ポーズ記号以降の文字列を削る
        int irPos;
        // Keeps only what comes before the first comma, then before the first semicolon; for
        // example, 0312345678,123 keeps 0312345678.
        irPos = tmpTelephoneNum.indexOf(",");
        if (irPos != -1) {
            tmpTelephoneNum = tmpTelephoneNum.substring(0, irPos);
        }
        // ウェイト記号以降の文字列を削る
        irPos = tmpTelephoneNum.indexOf(";");
        if (irPos != -1) {
            tmpTelephoneNum = tmpTelephoneNum.substring(0, irPos);
        }

        LogUtils.d(CLASS_NAME, "checkTelephoneNumber()", " 184 or 186 : " + mCallerNumber18n);
        LogUtils.d(CLASS_NAME, "checkTelephoneNumber()", " 用途別集計番号 : " + mUseAggregateNumber);
        LogUtils.d(CLASS_NAME, "checkTelephoneNumber()", " 遠隔特番 : " + RemoteSpecialNumber);
        LogUtils.d(CLASS_NAME, "checkTelephoneNumber()", " 加入者番号 : " + tmpTelephoneNum);

        // The number is empty here when the input held only prefix codes, or when the remaining
        // digits began with a comma or semicolon.
        if (tmpTelephoneNum.length() == 0) {
            throw new NumberLengthException();
        }

        // 遠隔特番付きの特定番号宛ては発呼を制限する
        if (Pattern.matches("\\+8190310138((0\\d)|(1[0-3]))", tmpTelephoneNum)) {
            throw new SpecialNumberException();
        }

        // swBody values other than 0 and 1 skip all rewriting and the 18-digit limit.
        if (swBody != 0) {
            if (swBody == 1) {

                // 呼出種別が本体用：番号先頭の「+」を削除
                if (tmpTelephoneNum.startsWith("+")) {
                    tmpTelephoneNum = tmpTelephoneNum.substring(1, tmpTelephoneNum.length());
                }

                // 呼出種別が本体用：番号先頭の「0」を削除して「81」を追加
                if (tmpTelephoneNum.startsWith("0")) {
                    // Runs after the + is stripped, so 0312345678 becomes 81312345678, while
                    // +81312345678 only loses its +.
                    tmpTelephoneNum = "81" + tmpTelephoneNum.substring(1, tmpTelephoneNum.length());
                }

                // 呼出種別が本体用：番号の桁数が18桁より多い場合、桁数エラー
                if (tmpTelephoneNum.length() > 18) {
                    throw new NumberLengthException();
                }
            }
        } else {
            // 呼出種別が端末用：国際電話番号の場合は先頭の「+81」を「0」に変換
            if (tmpTelephoneNum.startsWith("+81")) {
                tmpTelephoneNum = "0" + tmpTelephoneNum.substring(3, tmpTelephoneNum.length());
            }
        }
        mTelephoneNumber = tmpTelephoneNum;

        LogUtils.d(CLASS_NAME, "checkTelephoneNumber()", "END");
    }

    /**
     * 各言語毎にダイヤルの種類を判断
     * @param callerLang 呼び出し元言語
     * @param destLang   相手先言語
     * @return 電話番号
     */
    private String getLocalTelNumber(int callerLang, int destLang) {
        // Joins the saved 184/186 prefix, the saved four-digit code, a five-digit code chosen by
        // index, and the cleaned number. For example, callerLang 0, destLang 1 and input
        // 184-090-1234-5678 give 184 + 13806 + 09012345678 = 1841380609012345678. Only index
        // values 1, 4 and 6 have a code; any other value leaves null.
        String tempTelNum = null;
        if (callerLang == 0) {
            // 相手先言語に応じた遠隔特番を付加
            if (destLang == 1) {
                tempTelNum = mCallerNumber18n + mUseAggregateNumber + "13806" + mTelephoneNumber;
            } else if (destLang == 4) {
                tempTelNum = mCallerNumber18n + mUseAggregateNumber + "13808" + mTelephoneNumber;
            } else if (destLang == 6) {
                tempTelNum = mCallerNumber18n + mUseAggregateNumber + "13810" + mTelephoneNumber;
            }
        } else {
            // 呼び出し元言語に応じた遠隔特番を付加
            if (callerLang == 1) {
                tempTelNum = mCallerNumber18n + mUseAggregateNumber + "13807" + mTelephoneNumber;
            } else if (callerLang == 4) {
                tempTelNum = mCallerNumber18n + mUseAggregateNumber + "13809" + mTelephoneNumber;
            } else if (callerLang == 6) {
                tempTelNum = mCallerNumber18n + mUseAggregateNumber + "13811" + mTelephoneNumber;
            }
        }
        return tempTelNum;
    }

    /** フックオフ時処理が必要か判定 */
    public static boolean shouldOffHookProcess(Context context) {
        // Docomo販売SIMでない場合は開始しない
        if (!TelephonyInfo.isDocomoSim(context)) {
            return false;
        }

        // プラン条件を満たさない場合、開始しない
        int state = SubscriptionUtils.checkUsePhoneTranslation(context);
        // Only state 1 from SubscriptionUtils.checkUsePhoneTranslation lets processing continue;
        // any other value stops it.
        if (state != 1) {
            return false;
        }

        // CALL_STATE_OFFHOOK means at least one call is dialing, active or on hold, so a ringing
        // or idle phone returns false here.
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // 現在通話中の場合のみ機能有効とする
        if (manager.getCallState() != TelephonyManager.CALL_STATE_OFFHOOK) {
            return false;
        }

        // Call権限がOFFの場合はフローティング機能を開始しない
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        // 全てのOkの場合はTopActivityにIntentを投げて起動する
        Intent intent = new Intent(context, TopActivity.class);
        // CLEAR_TASK together with NEW_TASK clears any existing task for TopActivity before it
        // starts, so the activity opens fresh with these extras.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("keyPhoneFloatingStart", true);
        // The called flag and partner data are read from PhoneCallFloatingService's static
        // accessors at launch time, not when the call began.
        intent.putExtra("EXTRA_NAME_CALLED_FLAG", PhoneCallFloatingService.isCalled());
        intent.putExtra("keyPartnerData", PhoneCallFloatingService.getPartnerData());
        context.startActivity(intent);
        return true;
    }
}
