/*
 * Builds, for each screen action, the list of dangerous permissions the app still lacks, then
 * passes that list to the Activity or Fragment requestPermissions call so the system dialog asks
 * only for what is missing. Each check method starts an empty list, tests its fixed set of
 * permissions with checkSelfPermission, and appends and logs each denied one in test order. Below
 * API 23 (M) every check method returns an empty list and both request methods do nothing, because
 * these runtime checks exist only from that level. validateFloatingPermission separately reports
 * whether overlay drawing is allowed.
 */
package com.ixvano.android.voicetranslation.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class PermissionUtils {
    /**
     * Tag passed as the first argument to every LogUtils.d call in this class.
     */
    public static final String CLASS_NAME = "PermissionUtils";

    /**
     *  初回ボタン押下時のパーミッション許可チェック
     */
    public static ArrayList<String> firstCheckPermission(Context applicationContext) {
        // Stays empty when every tested permission is granted or the device is below API 23, so an
        // empty result means there is nothing to request.
        ArrayList<String> permissionDeniedList = new ArrayList<>();
        // Context.checkSelfPermission exists only from API 23, so the whole block is guarded and
        // older devices fall through to the empty list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (applicationContext.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                // A denied permission is both appended and logged, while a granted one leaves no
                // trace in either the list or the log.
                permissionDeniedList.add(Manifest.permission.READ_PHONE_STATE);
                LogUtils.d(CLASS_NAME, "firstCheckPermission", "android.permission.READ_PHONE_STATE PERMISSION_DENIED");
            }
            // Android11以降のみ
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                // Q is API 29, so READ_PHONE_NUMBERS is checked only from API 30; on API 23 to 29
                // this method can return at most six of its seven permissions.
                if (applicationContext.checkSelfPermission(Manifest.permission.READ_PHONE_NUMBERS)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissionDeniedList.add(Manifest.permission.READ_PHONE_NUMBERS);
                    LogUtils.d(CLASS_NAME, "remotePhoneBookCheckPermission", "android.permission.READ_PHONE_NUMBERS PERMISSION_DENIED");
                }
            }
            // Denied permissions are appended in check order, so with only CALL_PHONE and CAMERA
            // denied the result is [CALL_PHONE, CAMERA], and the dialog request receives them in
            // that order.
            if (applicationContext.checkSelfPermission(Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionDeniedList.add(Manifest.permission.CALL_PHONE);
                LogUtils.d(CLASS_NAME, "firstCheckPermission", "android.permission.CALL_PHONE PERMISSION_DENIED");
            }
            // RECORD_AUDIO is tested by every check method except cameraCheckPermission.
            if (applicationContext.checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionDeniedList.add(Manifest.permission.RECORD_AUDIO);
                LogUtils.d(CLASS_NAME, "firstCheckPermission", "android.permission.RECORD_AUDIO PERMISSION_DENIED");
            }
            // WRITE_EXTERNAL_STORAGE is tested by every check method except facingCheckPermission.
            if (applicationContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionDeniedList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                LogUtils.d(CLASS_NAME, "firstCheckPermission", "android.permission.WRITE_EXTERNAL_STORAGE PERMISSION_DENIED");
            }
            if (applicationContext.checkSelfPermission(Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionDeniedList.add(Manifest.permission.READ_CONTACTS);
                LogUtils.d(CLASS_NAME, "firstCheckPermission", "android.permission.READ_CONTACTS PERMISSION_DENIED");
            }
            if (applicationContext.checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionDeniedList.add(Manifest.permission.CAMERA);
                LogUtils.d(CLASS_NAME, "firstCheckPermission", "android.permission.CAMERA PERMISSION_DENIED");
            }
        }
        // A new list is built on each call, so the caller owns it and may hand it straight to
        // requestPermissions.
        return permissionDeniedList;
    }

    /**
     * 対面 ボタン押下時のパーミッション許可チェック
     */
    public static ArrayList<String> facingCheckPermission(Context applicationContext) {
        // Only RECORD_AUDIO is needed here, so the result has zero or one entry.
        ArrayList<String> permissionDeniedList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (applicationContext.checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionDeniedList.add(Manifest.permission.RECORD_AUDIO);
                LogUtils.d(CLASS_NAME, "facingCheckPermission", "android.permission.RECORD_AUDIO PERMISSION_DENIED");
            }
        }
        return permissionDeniedList;
    }

    /**
     * 電話帳から選択 ボタン押下時のパーミッション許可チェック
     */
    public static ArrayList<String> remotePhoneBookCheckPermission(Context applicationContext) {
        // Tests the same set as firstCheckPermission minus CAMERA: READ_PHONE_STATE,
        // READ_PHONE_NUMBERS (API 30 and up), CALL_PHONE, RECORD_AUDIO, WRITE_EXTERNAL_STORAGE and
        // READ_CONTACTS, so the result holds up to six entries.
        ArrayList<String> permissionDeniedList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (applicationContext.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionDeniedList.add(Manifest.permission.READ_PHONE_STATE);
                LogUtils.d(CLASS_NAME, "remotePhoneBookCheckPermission", "android.permission.READ_PHONE_STATE PERMISSION_DENIED");
            }
            // Android11以降のみ
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                // Same API 30 guard as in firstCheckPermission, so on API 23 to 29 this method
                // returns at most five entries.
                if (applicationContext.checkSelfPermission(Manifest.permission.READ_PHONE_NUMBERS)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissionDeniedList.add(Manifest.permission.READ_PHONE_NUMBERS);
                    LogUtils.d(CLASS_NAME, "remotePhoneBookCheckPermission", "android.permission.READ_PHONE_NUMBERS PERMISSION_DENIED");
                }
            }
            if (applicationContext.checkSelfPermission(Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionDeniedList.add(Manifest.permission.CALL_PHONE);
                LogUtils.d(CLASS_NAME, "remotePhoneBookCheckPermission", "android.permission.CALL_PHONE PERMISSION_DENIED");
            }
            if (applicationContext.checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionDeniedList.add(Manifest.permission.RECORD_AUDIO);
                LogUtils.d(CLASS_NAME, "remotePhoneBookCheckPermission", "android.permission.RECORD_AUDIO PERMISSION_DENIED");
            }
            if (applicationContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionDeniedList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                LogUtils.d(CLASS_NAME, "remotePhoneBookCheckPermission", "android.permission.WRITE_EXTERNAL_STORAGE PERMISSION_DENIED");
            }
            if (applicationContext.checkSelfPermission(Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionDeniedList.add(Manifest.permission.READ_CONTACTS);
                LogUtils.d(CLASS_NAME, "remotePhoneBookCheckPermission", "android.permission.READ_CONTACTS PERMISSION_DENIED");
            }
        }
        return permissionDeniedList;
    }

    /**
     * おもてなし通訳・多言語窓口表示 ボタン押下時のパーミッション許可チェック
     */
    public static ArrayList<String> omotenashiCheckPermission(Context applicationContext) {
        // Shares the phone, audio and storage checks with remotePhoneBookCheckPermission, but
        // tests ACCESS_FINE_LOCATION in place of READ_CONTACTS.
        ArrayList<String> permissionDeniedList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (applicationContext.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionDeniedList.add(Manifest.permission.READ_PHONE_STATE);
                LogUtils.d(CLASS_NAME, "omotenashiCheckPermission", "android.permission.READ_PHONE_STATE PERMISSION_DENIED");
            }
            // Android11以降のみ
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                if (applicationContext.checkSelfPermission(Manifest.permission.READ_PHONE_NUMBERS)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissionDeniedList.add(Manifest.permission.READ_PHONE_NUMBERS);
                    LogUtils.d(CLASS_NAME, "remotePhoneBookCheckPermission", "android.permission.READ_PHONE_NUMBERS PERMISSION_DENIED");
                }
            }
            if (applicationContext.checkSelfPermission(Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionDeniedList.add(Manifest.permission.CALL_PHONE);
                LogUtils.d(CLASS_NAME, "omotenashiCheckPermission", "android.permission.CALL_PHONE PERMISSION_DENIED");
            }
            if (applicationContext.checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionDeniedList.add(Manifest.permission.RECORD_AUDIO);
                LogUtils.d(CLASS_NAME, "omotenashiCheckPermission", "android.permission.RECORD_AUDIO PERMISSION_DENIED");
            }
            if (applicationContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionDeniedList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                LogUtils.d(CLASS_NAME, "omotenashiCheckPermission", "android.permission.WRITE_EXTERNAL_STORAGE PERMISSION_DENIED");
            }
            // Location is checked last, so when it is the only denied permission the result is
            // just [ACCESS_FINE_LOCATION].
            if (applicationContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionDeniedList.add(Manifest.permission.ACCESS_FINE_LOCATION);
                LogUtils.d(CLASS_NAME, "checkPermission",  "android.permission.ACCESS_FINE_LOCATION PERMISSION_DENIED");
            }
        }
        return permissionDeniedList;
    }

    /**
     * カメラ起動 ボタン押下時のパーミッション許可チェック
     */
    public static ArrayList<String> cameraCheckPermission(Context applicationContext) {
        // Only storage and camera are tested, storage first, so the result holds zero, one or both
        // of them in that order.
        ArrayList<String> permissionDeniedList = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (applicationContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionDeniedList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                LogUtils.d(CLASS_NAME,  "facingCheckPermission", "android.permission.WRITE_EXTERNAL_STORAGE PERMISSION_DENIED");
            }
            if (applicationContext.checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionDeniedList.add(Manifest.permission.CAMERA);
                LogUtils.d(CLASS_NAME, "cameraCheckPermission", "android.permission.CAMERA PERMISSION_DENIED");
            }
        }

        return permissionDeniedList;
    }


    /**
     * activity 側
     * パーミッション許可ダイアログ表示
     */
    public static void requestPermissions(@NonNull final Activity activity, ArrayList<String> permissionDeniedList, int requestCode) {
        // Copies the list into a String array of the same size and passes requestCode along with
        // it; the code comes back in the Activity's onRequestPermissionsResult, which lets the
        // caller tell which check method led to the dialog. Below API 23 nothing is requested, so
        // no result callback follows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissionDeniedList.toArray(new String[permissionDeniedList.size()]),
                    requestCode);
        }
    }

    /**
     * fragment 側
     * パーミッション許可ダイアログ表示
     */
    public static void requestPermissions(@NonNull final Fragment fragment, ArrayList<String> permissionDeniedList, int requestCode) {
        // Fragment variant: the result arrives in this Fragment's onRequestPermissionsResult
        // rather than the host Activity's, with the same requestCode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fragment.requestPermissions(permissionDeniedList.toArray(new String[permissionDeniedList.size()]),
                    requestCode);
        }
    }

    /** フローティング表示を許可されているかチェック */
    public static boolean validateFloatingPermission(Context context) {
        // Below API 23 overlays need no runtime grant, so the short-circuit returns true without
        // calling Settings.canDrawOverlays, which exists only from API 23.
        boolean isValid = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
        // Logged on every call, including when the API level alone decides the result.
        LogUtils.d(CLASS_NAME, "validateFloatingPermission", "isValid: " + isValid);
        return isValid;
    }
}
