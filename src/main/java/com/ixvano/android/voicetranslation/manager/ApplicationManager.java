/*
 * Holds the user type for the whole process in a lazily created singleton. release clears the
 * type, closes the held stream if one is set, and drops the instance, so the next getInstance
 * builds a fresh manager.
 */
package com.ixvano.android.voicetranslation.manager;

import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.constant.UserTypeEnum;

import java.io.IOException;
import java.io.InputStream;

public class ApplicationManager {
    /*Permanent stream*/
    private InputStream mStream;
    /*Permanent user type*/
    private UserTypeEnum mUserTypeEnum ;

    /*Singleton instance*/
    private static ApplicationManager sInstance;

    public static synchronized  ApplicationManager getInstance() {
        if (sInstance == null) {
            sInstance = new ApplicationManager();
        }
        return sInstance;
    }

    private ApplicationManager() {
        mUserTypeEnum = null;
    }

    public void release() {
        mUserTypeEnum = null;
        try {
            if (mStream != null) {
                mStream.close();
            }
        } catch (IOException e) {
            LogUtils.e(e.getMessage(), e);
        }
        // Callers that still hold the old instance keep using it, and its user type is now null.
        sInstance = null;
    }

    public UserTypeEnum getUserTypeEnum() {
        return mUserTypeEnum;
    }

    public void setUserTypeEnum(UserTypeEnum userTypeEnum) {
        mUserTypeEnum = userTypeEnum;
    }

}
