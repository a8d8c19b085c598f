/*
 * Wraps a cause exception; its code stays Ret.RetOk until setCode is called.
 */
package com.brimeto.fsr.exception;

public class MemoryException extends FSRServiceException{
    private static final long serialVersionUID = -8682707351869604681L;

    public MemoryException(Exception e) {
        super(e);
    }
}
