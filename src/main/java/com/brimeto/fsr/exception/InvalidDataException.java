/*
 * Wraps a cause exception; getCode() stays Ret.RetOk until setCode changes it.
 */
package com.brimeto.fsr.exception;

public class InvalidDataException extends FSRServiceException{
    private static final long serialVersionUID = -8332679990881692257L;

    public InvalidDataException(Exception e) {
        super(e);
    }
}
