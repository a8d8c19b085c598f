package com.ixvano.android.voicetranslation.common.utils;

import android.os.Build;

import java.security.SecureRandom;

/**
 * 乱数生成器の初期化.
 *
 * The SecureRandom weakness this guards against was in Android 4.1 to 4.3 (API 16 to 18), which
 * this app (minSdkVersion 21) never runs on. apply() only makes sure the platform's SecureRandom
 * is ready before anything uses it.
 */
public final class PRNGFixes {

    private static final int VERSION_CODE_JELLY_BEAN_MR2 = 18;

    private PRNGFixes() {
    }

    public static void apply() {
        if (Build.VERSION.SDK_INT > VERSION_CODE_JELLY_BEAN_MR2) {
            // The platform's generator seeds itself from /dev/urandom: nothing to fix.
            new SecureRandom().nextInt();
        }
    }
}
