/*
 * Reads the screen's dpi and dp-to-pixel scale from the context's display metrics.
 */
package com.ixvano.android.voicetranslation.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 画面密度の情報.
 */
public final class DensityUtil {

    private final DisplayMetrics mDisplayMetrics;

    private DensityUtil(Context context) {
        // Read once per instance; getInstance builds a new instance on each call, so each call
        // sees the resources' metrics at that time.
        mDisplayMetrics = context.getResources().getDisplayMetrics();
    }

    public static DensityUtil getInstance(Context context) {
        return new DensityUtil(context);
    }

    /** dpi (densityDpi) */
    public int getDmDensityDpi() {
        return mDisplayMetrics.densityDpi;
    }

    /** 1 dp のピクセル数 (density) */
    public float getDmDensityScale() {
        return mDisplayMetrics.density;
    }
}
