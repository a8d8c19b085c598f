/*
 * Picks the manager implementation for a use-mode string. Facing and image modes get their own
 * manager; any other string, including REMOTE_USE_MODE, gets the remote manager. Each branch
 * returns what that class's getInstance returns for the given context and request codes. A null
 * useMode throws NullPointerException, because Java switches on String call hashCode.
 */
package com.ixvano.android.voicetranslation.manager;

import android.content.Context;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class InterpreterManagerFactory {
    public static final String FACING_USE_MODE = "FacingUseMode";
    public static final String IMAGE_USE_MODE = "ImageUseMode";
    public static final String REMOTE_USE_MODE = "RemoteUseMode";

    private static final String FACTORY_NAME = "InterpreterManagerFactory";
    static final boolean STUB = false;

    /**
     * Source-retention marker that documents which strings createInstance expects. It lists no
     * values, so nothing checks them at compile time.
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @interface UseMode{}
    public static InterpreterManagerBase createInstance(@InterpreterManagerFactory.UseMode String useMode, Context context, int[] requestCode) {

        switch (useMode) {
            case FACING_USE_MODE:
                return FacingUseManager.getInstance(context, requestCode);
            case IMAGE_USE_MODE:
                return ImageUseManager.getInstance(context, requestCode);
            default:
                return RemoteUseManager.getInstance(context, requestCode);
        }
    }
}
