/*
 * Wraps a cause exception; its code stays Ret.RetOk until setCode is called.
 */
package com.brimeto.fsr.exception;

public class NoResourceException extends FSRServiceException{
    private static final long serialVersionUID = 6683251736857818161L;

    public NoResourceException(Exception e) {
        super(e);
    }
}
