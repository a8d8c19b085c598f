/*
 * Wraps a cause exception; getCode() stays Ret.RetOk until setCode changes it.
 */
package com.brimeto.fsr.exception;

public class TimeoutException extends FSRServiceException{
    private static final long serialVersionUID = -1825742570738378775L;

    public TimeoutException(Exception e) {
        super(e);
    }
}
