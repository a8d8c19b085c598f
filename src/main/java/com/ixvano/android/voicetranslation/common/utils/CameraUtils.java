/*
 * Static helpers for setting up a camera with the legacy android.hardware.Camera API: checking
 * which camera features the system reports, choosing a preview or picture size close to a target,
 * and converting a display rotation into degrees. getDeviceRotation depends on isVerticalDevice,
 * which reads the activity's current display rotation and screen configuration to decide whether
 * the device's natural orientation is portrait. The class keeps no state, so the methods can be
 * called in any order.
 */
package com.ixvano.android.voicetranslation.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.view.Display;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

/**
 * カメラ関連クラス
 */
public class CameraUtils {

    private static final String TAG = "CameraUtils";

    /**
     * Both feature checks ask the application context's PackageManager, so they report what the
     * system declares for the device rather than what an open camera supports.
     */
    public static boolean hasFeatureFlash(Context context) {
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public static boolean hasFeatureAutoFocus(Context context) {
        PackageManager pm = context.getApplicationContext().getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS);
    }

    /**
     * Sizes whose long-to-short side ratio exactly equals the target's ratio are kept first. Among
     * those, an exact width and height match wins at once; otherwise the size with the smallest
     * product of width and height differences wins. Example: target 1920x1080 with 1280x720 and
     * 640x480 keeps only 1280x720, since both give the same double for 16/9.
     */
    public static Camera.Size getOptimalCameraSize(List<Camera.Size> sizes, int w, int h) {
        if (sizes == null) return null;

        Camera.Size optimalSize = null;

        // The ratio ignores orientation, but the distance below compares w with width and h with
        // height directly, so w and h must be given in the camera's own orientation.
        double ratio = Math.max(w, h) / (double) Math.min(w, h);
        List<Camera.Size> sameRatios = new ArrayList<Camera.Size>();
        for (Camera.Size size : sizes) {
            double currentRatio = Math.max(size.width, size.height) / (double) Math.min(size.width, size.height);
            int result = Double.compare(currentRatio, ratio);
            if (result == 0) {
                sameRatios.add(size);
            }
        }

        for (Camera.Size size : sameRatios) {
            if (optimalSize != null) {
                if (w == size.width && h == size.height) {
                    optimalSize = size;
                    break;
                } else {
                    // The score is the product of the two differences, so a size matching the
                    // target in just one dimension scores 0 and cannot be beaten. For example,
                    // 1920x1200 against 1920x1080 gives 0*120 = 0.
                    if (Math.abs(optimalSize.width - w) * Math.abs(optimalSize.height - h) >
                            Math.abs(size.width - w) * Math.abs(size.height - h)) {
                        optimalSize = size;
                    }
                }
            } else {
                optimalSize = size;
            }
        }

        // If no size shares the exact ratio, the same product score is applied to every size. An
        // empty list returns null.
        if (optimalSize == null) {
            for (Camera.Size size : sizes) {
                if (optimalSize == null ||
                        Math.abs(optimalSize.width - w) * Math.abs(optimalSize.height - h) >
                                Math.abs(size.width - w) * Math.abs(size.height - h)) {
                    optimalSize = size;
                }
            }
        }
        return optimalSize;
    }

    /**
     * Returns how far to rotate camera output for the given display rotation, as (sensor
     * orientation - display degrees + 360) % 360. Example: sensor 90 with ROTATION_90 gives
     * (90-90+360)%360 = 0, and with ROTATION_270 it gives 180.
     */
    public static int getCameraRotation(int cId, int dRotation) {
        // Get camera info
        Camera.CameraInfo cInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cId, cInfo);

        // Translate display rotation enum to degrees
        int rotation = 0;
        // Any value other than the three listed, including ROTATION_0, is treated as 0 degrees.
        switch (dRotation) {
            case Surface.ROTATION_90:
                rotation = 90;
                break;
            case Surface.ROTATION_180:
                rotation = 180;
                break;
            case Surface.ROTATION_270:
                rotation = 270;
                break;
        }

        // Calculate target rotation
        return (cInfo.orientation - rotation + 360) % 360;
    }

    /**
     * Equivalent to (offset - display degrees + 360) % 360, where offset is 90 for a device whose
     * natural orientation is portrait and 0 otherwise. So ROTATION_180 gives 270 on a
     * portrait-natural device and 180 on a landscape-natural one. Any other value returns 0.
     */
    public static int getDeviceRotation(Activity activity, int dRotation) {
        boolean isVerticalDevice = isVerticalDevice(activity);

        int rotation = 0;
        switch (dRotation) {
            case Surface.ROTATION_0:
                rotation = isVerticalDevice ? 90 : 0;
                break;
            case Surface.ROTATION_90:
                rotation = isVerticalDevice ? 0 : 270;
                break;
            case Surface.ROTATION_180:
                rotation = isVerticalDevice ? 270 : 180;
                break;
            case Surface.ROTATION_270:
                rotation = isVerticalDevice ? 180 : 90;
                break;
        }

        return rotation;
    }

    /**
     * At 90 or 270 degrees the screen is turned sideways, so height less than width means the
     * unrotated device is portrait. At 0 or 180, height greater than width means the same thing.
     * Equal sides return false.
     */
    public static boolean isVerticalDevice(Activity activity) {

        Configuration config = activity.getResources().getConfiguration();
        Display display = activity.getWindowManager().getDefaultDisplay();
        int rotation = display.getRotation();

        boolean isVerticalDevice = false;
        switch (rotation) {
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                isVerticalDevice = (config.screenHeightDp < config.screenWidthDp);
                break;
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                isVerticalDevice = (config.screenHeightDp > config.screenWidthDp);
                break;
        }

        return isVerticalDevice;
    }
}
