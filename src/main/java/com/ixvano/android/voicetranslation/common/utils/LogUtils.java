/*
 * Offers the app's logging entry points at levels v, d, w, i and e, in tag, class-and-method, and
 * message-only forms. Every method body is empty, so a call has no effect, although the caller
 * still evaluates its arguments, including any string concatenation.
 */
package com.ixvano.android.voicetranslation.common.utils;

public final class LogUtils {

    public static void v(String tag, Throwable tr) {

    }
    public static void v(String className, String methodName, String msg) {

    }
    public static void v(String msg) {

    }
    public static void d(String tag, Throwable tr) {

    }
    public static void d(String className, String methodName, String msg) {

    }
    public static void d(String msg) {

    }
    public static void d(String tag, String msg) {

    }
    public static void w(String tag, Throwable tr) {

    }
    public static void w(String className, String methodName, String msg) {

    }
    public static void w(String msg) {

    }
    public static void i(String tag, Throwable tr) {

    }
    public static void i(String className, String methodName, String msg) {

    }
    public static void i(String msg) {

    }
    public static void e(String tag, Throwable tr) {

    }
    public static void e(String className, String methodName, Throwable tr) {

    }
    public static void e(String className, String methodName, String msg) {

    }
    public static void e(String msg) {

    }
}
