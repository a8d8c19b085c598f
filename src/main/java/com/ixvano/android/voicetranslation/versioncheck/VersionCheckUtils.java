/*
 * Prepares an app version check: it configures a Firebase-instrumented HTTP connection for a
 * chunked JSON POST to the given URL. It then hands that connection, with the installed app's
 * version numbers, to a new AppVersionCheckTask.
 */
package com.ixvano.android.voicetranslation.versioncheck;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class VersionCheckUtils {

    /**
     * openConnection does not connect, so every setting here, including chunked streaming, must be
     * applied before the task first uses the connection. A malformed URL throws as an IOException.
     * Both timeouts are 30 seconds.
     */
    public static AppVersionCheckTask obtainAppVersionCheckTask(Context context, String reqUrl) throws IOException {
        URL url = new URL(reqUrl);
        HttpURLConnection con = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        con.setConnectTimeout(30000);
        con.setReadTimeout(30000);
        con.setRequestMethod("POST");
        con.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        con.setRequestProperty("X-OS-Name", "Android");
        con.setRequestProperty("Transfer-Encoding", "chunked");
        con.setRequestProperty("Connection", "Keep-Alive");
        con.setDoOutput(true);
        con.setChunkedStreamingMode(0);

        AppVersionCheckTask appVersionCheckTask = new AppVersionCheckTask(con);
        appVersionCheckTask.setPostParameter(context, getAppVersion(context));
        return appVersionCheckTask;
    }

    /**
     * Splits versionName on dots (escaped, since split takes a regex) into three ints, so "2.5"
     * gives [2, 5, -1]. An unknown package gives an empty array, and a non-numeric part such as
     * "1.0-beta" throws an uncaught NumberFormatException.
     */
    private static int[] getAppVersion(Context context) {
        int[] result;
        PackageInfo packageInfo;
        String[] version;

        result = new int[0];
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (packageInfo != null) {
                LogUtils.d("DLOG", "Version Update Current Version : " + packageInfo.versionName);
                version = packageInfo.versionName.split("\\.");
                result = new int[]{
                        version.length > 0 ? Integer.parseInt(version[0]) : -1,
                        version.length > 1 ? Integer.parseInt(version[1]) : -1,
                        version.length > 2 ? Integer.parseInt(version[2]) : -1};
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.d("AppVersionCheckTask#getAppVersion", "Failed get application version");
        }
        return result;
    }
}
