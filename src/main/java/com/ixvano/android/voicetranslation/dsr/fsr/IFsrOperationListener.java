/*
 * Receives FsrOperation's callbacks: service events with a result, response codes or string
 * resource ids, and recognized text.
 */
package com.ixvano.android.voicetranslation.dsr.fsr;

import com.brimeto.fsr.FSRServiceEnum.EventType;
import com.brimeto.fsr.FSRServiceEnum.Ret;

public interface IFsrOperationListener {
    public void notifyEvent(EventType eventType, Ret result);

    public void notifyResponse(long resonseCode);

    public void notifyResult(String text);
}
