/*
 * Declares the native methods, implemented outside Java, that FSCIF uses to pass on a handle and
 * result code, plus the URL and body for responses.
 */
package com.brimeto.fsr.httpCom;

public class FSCIFJNI {
    public final static native void fscifCompleteReset(long jarg1, short jarg2);
    public final static native void fscifCompleteConnect(long jarg1, short jarg2);
    public final static native void fscifCompleteDisconnect(long jarg1, short jarg2);
    public final static native void fscifCompleteResponse(long jarg1, short jarg2, String jarg3, byte[] body);
    public final static native void fscifNotifyAbort(long jarg1, short jarg2);
}
