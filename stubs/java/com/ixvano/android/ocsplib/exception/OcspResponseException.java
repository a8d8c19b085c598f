/*
 * Stand-in for the unserved certificate-check library com.ixvano.android.ocsplib (see README):
 * the server's certificate chain did not pass the check.
 */
package com.ixvano.android.ocsplib.exception;

public class OcspResponseException extends OcspLibraryException {

    public OcspResponseException(String message) {
        super(message);
    }

    public OcspResponseException(String message, Throwable cause) {
        super(message, cause);
    }
}
