/*
 * Declares a request contract: post by a RequestEnum id, play(), report an error code and shut
 * down, with a shared SPARE_TIME of 250.
 */
package com.ixvano.android.voicetranslation.net;

import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.constant.RequestEnum;

public interface AbstractHttpRequest {
    public static final int SPARE_TIME = 250;

    ScnResponseParameters httpPost(RequestEnum requestId) throws Exception;
    void play();
    int getErrorCode();
    boolean  shutdown();
}
