/*
 * Defines the short result codes and the create, reset, destroy, connect, disconnect, send and
 * cancel operations that FSCIF calls on each handle's communicator. FSRCom_RetOk is 0 and
 * FSRCom_RetASync is 1, and the error codes run from 2 through 9.
 */
package com.brimeto.fsr.httpCom;

public interface FSRComInterface {
    public static final short FSRCom_RetOk             = 0;
    public static final short FSRCom_RetASync          = 1;

    public static final short FSRCom_ErrorParameter    = 2;
    public static final short FSRCom_ErrorOperation    = 3;
    public static final short FSRCom_ErrorTimeout      = 4;
    public static final short FSRCom_ErrorMemory       = 5;

    public static final short FSRCom_ErrorNetwork      = 6;
    public static final short FSRCom_ErrorCertificate  = 7;
    public static final short FSRCom_ErrorNoResource   = 8;
    public static final short FSRCom_ErrorAbnormal     = 9;

    short create(long handle);
    short reset();
    short destroy();

    short connect(String host, int port, int timeout);
    short disconnect();

    short httpSendReceive(String url, byte post[], boolean compressed);
    short cancel();
}
