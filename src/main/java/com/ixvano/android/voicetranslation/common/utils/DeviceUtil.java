/*
 * Logs display facts for debugging and offers static helpers for screen rotation and system UI.
 * printDevInfo reads density values from DensityUtil and the width, height and status bar height
 * from the private helpers below, writing each as a debug line between start and end markers.
 * getSurfaceRotation turns the display rotation into a surface rotation, adding a quarter turn to
 * the 0 and 180 cases when the configuration reports landscape. hideNavigationBar puts immersive
 * flags on a window's decor view.
 */
package com.ixvano.android.voicetranslation.common.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class DeviceUtil {
    private static final DeviceUtil sInstance = new DeviceUtil();
    private static final String TAG = DeviceUtil.class.getSimpleName();

    /**
     * Fills a new DisplayMetrics from the default display on each call and returns its width in
     * pixels.
     */
    private static int getScreenWidth(Context ctx) {
        WindowManager wm = (WindowManager) ctx
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Same query as getScreenWidth, returning the height in pixels.
     */
    private static int getScreenHeight(Context ctx) {
        WindowManager wm = (WindowManager) ctx
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * get the status bar height
     *
     * @param context Context
     * @return status bar height, or -1 if it cannot be read
     */
    private static int getStatusHeight(Context context) {

        // The -1 is returned when any of the caught reflective exceptions is thrown, so the log
        // can tell a failed read apart from a real height.
        int statusHeight = -1;
        try {
            @SuppressWarnings("rawtypes")
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            // The id is resolved against the app's resources, so the result is in pixels for the
            // current density.
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | NoSuchFieldException e) {
            LogUtils.d(TAG, "getStatusHeight:" + e.getMessage());
        }
        return statusHeight;
    }

    /**
     * Each value is queried again on every call and nothing is cached; the marker lines bracket
     * the output so it can be found in the log.
     */
    public static void printDevInfo(Context context) {
        LogUtils.d(TAG, "-------device info start-------------");
        LogUtils.d(TAG, "the device dpi:"
                + DensityUtil.getInstance(context).getDmDensityDpi());
        LogUtils.d(TAG, "the device density scale:"
                + DensityUtil.getInstance(context).getDmDensityScale());
        LogUtils.d(TAG, "screen width:" + getScreenWidth(context));
        LogUtils.d(TAG, "screen height:" + getScreenHeight(context));
        LogUtils.d(TAG, "screen status bar height:" + getStatusHeight(context));
        LogUtils.d(TAG, "-------device info end-------------");

    }

    /**
     * get the surface rotation adjusted by the current orientation
     *
     * @param configuration    Configuration
     * @param defaultDisplay 默认 Display
     * @return Surface rotation, or -1 if unknown
     */
    public static int getSurfaceRotation(Configuration configuration, Display defaultDisplay) {
        // Only display rotations 0 and 180 are adjusted. For example, rotation 0 with
        // ORIENTATION_LANDSCAPE returns ROTATION_90, and with portrait it returns ROTATION_0.
        // Rotation 180 becomes 270 under landscape, and 90 and 270 pass through unchanged.
        int activityOrientation = configuration.orientation;
        if (defaultDisplay != null) {
            switch (defaultDisplay.getRotation()) {
                case Surface.ROTATION_0:
                    return Configuration.ORIENTATION_LANDSCAPE == activityOrientation ?
                            Surface.ROTATION_90 : Surface.ROTATION_0;
                case Surface.ROTATION_90:
                    return Surface.ROTATION_90;
                case Surface.ROTATION_180:
                    return Configuration.ORIENTATION_LANDSCAPE == activityOrientation ?
                            Surface.ROTATION_270 : Surface.ROTATION_180;
                case Surface.ROTATION_270:
                    return Surface.ROTATION_270;
                default:
                    return -1;
            }
        }
        // A null display gives -1, the same value as an unrecognised rotation.
        return -1;

    }

    /**
     * Hide the virtual navigation bar
     *
     * @param window          Window
     */
    public static void hideNavigationBar(Window window) {
        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY needs API 19, so on older versions the window is left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            View _decorView = window.getDecorView();
            // The flags are ORed into the current visibility, so flags that are already set stay
            // set. Sticky immersive mode lets a swipe show the bar for a moment before it hides
            // again.
            _decorView.setSystemUiVisibility(_decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

}
