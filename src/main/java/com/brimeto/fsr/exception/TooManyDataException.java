/*
 * Wraps a cause exception; its code remains Ret.RetOk until setCode is called.
 */
package com.brimeto.fsr.exception;

public class TooManyDataException extends FSRServiceException{
    private static final long serialVersionUID = 5075698672154977717L;

    public TooManyDataException(Exception e) {
        super(e);
    }
}
