/*
 * Wraps a cause exception; getCode() stays Ret.RetOk until setCode changes it.
 */
package com.brimeto.fsr.exception;

public class IllegalCertException extends FSRServiceException{
    private static final long serialVersionUID = -8395505680597917893L;

    public IllegalCertException(Exception e) {
        super(e);
    }
}
