/*
 * Stand-in for the unserved certificate-check library com.ixvano.android.ocsplib (see README):
 * the server could not be reached or no certificate could be had from it.
 */
package com.ixvano.android.ocsplib.exception;

public class OcspRequestException extends OcspLibraryException {

    public OcspRequestException(String message) {
        super(message);
    }

    public OcspRequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
