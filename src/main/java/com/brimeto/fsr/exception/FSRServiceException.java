/*
 * Base checked exception wrapping a cause and carrying a Ret code, which starts as Ret.RetOk until
 * setCode replaces it.
 */
package com.brimeto.fsr.exception;

import com.brimeto.fsr.FSRServiceEnum.Ret;

public class FSRServiceException extends Exception {
    private static final long serialVersionUID = 3670610168416321511L;
    private Ret code = Ret.RetOk;

    public FSRServiceException(Exception e) {
        super(e);
    }

    public void setCode(Ret code) { this.code = code; }
    public Ret getCode() { return code; }
}
