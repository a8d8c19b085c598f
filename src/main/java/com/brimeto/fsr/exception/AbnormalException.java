/*
 * Wraps a cause exception; getCode() stays Ret.RetOk until setCode changes it.
 */
package com.brimeto.fsr.exception;

public class AbnormalException extends FSRServiceException {
    private static final long serialVersionUID = 6013553500267266988L;

    public AbnormalException(Exception e) {
        super(e);
    }
}
