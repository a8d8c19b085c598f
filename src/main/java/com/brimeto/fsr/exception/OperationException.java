/*
 * Wraps a cause exception; getCode() stays Ret.RetOk until setCode changes it.
 */
package com.brimeto.fsr.exception;

public class OperationException extends FSRServiceException{
    private static final long serialVersionUID = -3408328721621196943L;

    public OperationException(Exception e) {
        super(e);
    }
}
