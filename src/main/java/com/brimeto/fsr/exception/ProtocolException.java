/*
 * Wraps a cause exception; its code stays Ret.RetOk until setCode is called.
 */
package com.brimeto.fsr.exception;

public class ProtocolException extends FSRServiceException{
    private static final long serialVersionUID = -9080264439575288814L;

    public ProtocolException(Exception e) {
        super(e);
    }
}
