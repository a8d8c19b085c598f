/*
 * Callbacks for IncomingCallRequest: onEnd gets parsed result data, and onError gets a string
 * resource id that may be 0.
 */
package com.ixvano.android.voicetranslation.net;

import com.ixvano.android.voicetranslation.bean.IncomingCallResultData;

public interface IncomingCallResultListner {
    public void onEnd(IncomingCallResultData incomingCallResultData);
    public void onError(final int errorCode);
}
