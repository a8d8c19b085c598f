/*
 * Wraps a cause and presets getCode() to Ret.ErrorParameter; setCode can still overwrite it.
 */
package com.brimeto.fsr.exception;

import com.brimeto.fsr.FSRServiceEnum.Ret;

public class ParameterException extends FSRServiceException{
    private static final long serialVersionUID = -882865920139333856L;

    public ParameterException(Exception e) {
        super(e); setCode(Ret.ErrorParameter);
    }
}
