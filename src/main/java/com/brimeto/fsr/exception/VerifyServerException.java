/*
 * Wraps a cause exception; its code stays Ret.RetOk until setCode is called.
 */
package com.brimeto.fsr.exception;

public class VerifyServerException extends FSRServiceException {
    private static final long serialVersionUID = -257199402832193514L;

    public VerifyServerException(Exception e) {
        super(e);
    }
}
