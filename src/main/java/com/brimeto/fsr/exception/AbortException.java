/*
 * Wraps a cause; getCode() returns Ret.RetOk unless setCode changes it.
 */
package com.brimeto.fsr.exception;

public class AbortException extends FSRServiceException{
    private static final long serialVersionUID = 3595936720817220741L;

    public AbortException(Exception e) {
        super(e);
    }
}
