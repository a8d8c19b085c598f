/*
 * Wraps a cause exception; its code remains Ret.RetOk until setCode is called.
 */
package com.brimeto.fsr.exception;

public class IllegalModelException extends FSRServiceException{
    private static final long serialVersionUID = 1528995871891168951L;

    public IllegalModelException(Exception e) {
        super(e);
    }
}
