/*
 * Wraps a cause exception; getCode() stays Ret.RetOk until setCode changes it.
 */
package com.brimeto.fsr.exception;

public class UnknownException extends FSRServiceException {
    private static final long serialVersionUID = 3840021802874503114L;

    public UnknownException(Exception e) {
        super(e);
    }
}
