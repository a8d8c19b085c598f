/*
 * Wraps a cause exception; getCode() remains Ret.RetOk until setCode changes it.
 */
package com.brimeto.fsr.exception;

public class NoDataException extends FSRServiceException{
    private static final long serialVersionUID = -9095536611771080232L;

    public NoDataException(Exception e) {
        super(e);
    }
}
