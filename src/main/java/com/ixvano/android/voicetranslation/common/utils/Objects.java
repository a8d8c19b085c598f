/*
 * Null-tolerant helpers for comparing, printing, hashing and checking values; each static method
 * works on its own, and the private constructor throws so the class is never instantiated.
 */
package com.ixvano.android.voicetranslation.common.utils;

import java.util.Arrays;
import java.util.Date;

public class Objects {

    private Objects() {
        throw new IllegalStateException();
    }


    public static boolean equals(Object a, Object b) {
        return (a == b || (a != null && a.equals(b)));
    }

    public static String toString(Object o) {
        return String.valueOf(o);
    }

    public static String toString(Object o, String nullDefault) {
        return (o != null) ? o.toString() : nullDefault;
    }

    public static <T> T requireNonNull(T obj) {
        if (obj == null)
            throw new NullPointerException();
        return obj;
    }

    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null)
            throw new NullPointerException(message);
        return obj;
    }

    public static long getTime(Date date) {
        return (date == null) ? 0 : date.getTime();
    }


    /**
     * Compares key with each entry through equals above, so a null key matches a null entry; an
     * empty argument list yields false.
     */
    public static <T> boolean contains(T key, T... dests) {
        for (T dest : dests) {
            if (equals(key, dest)) return true;
        }
        return false;
    }

    /**
     * Returns Arrays.hashCode of the varargs array, so changing the order of the arguments changes
     * the hash.
     */
    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}
