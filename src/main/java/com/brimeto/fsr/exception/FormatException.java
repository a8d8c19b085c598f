/*
 * Wraps a cause exception; its code stays Ret.RetOk until setCode is called.
 */
package com.brimeto.fsr.exception;

public class FormatException extends FSRServiceException{
    private static final long serialVersionUID = 8012418666775080029L;

    public FormatException(Exception e) {
        super(e);
    }
}
