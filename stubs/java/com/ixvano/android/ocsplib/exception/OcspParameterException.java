/*
 * Stand-in for the unserved certificate-check library com.ixvano.android.ocsplib (see README):
 * the check was given no context or a URL it cannot check.
 */
package com.ixvano.android.ocsplib.exception;

public class OcspParameterException extends OcspLibraryException {

    public OcspParameterException(String message) {
        super(message);
    }

    public OcspParameterException(String message, Throwable cause) {
        super(message, cause);
    }
}
