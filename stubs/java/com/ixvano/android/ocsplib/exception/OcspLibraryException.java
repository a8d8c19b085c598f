/*
 * Stand-in for the unserved certificate-check library com.ixvano.android.ocsplib (see README):
 * base of every failure the check reports; callers catch it as a whole.
 */
package com.ixvano.android.ocsplib.exception;

public class OcspLibraryException extends Exception {

    public OcspLibraryException(String message) {
        super(message);
    }

    public OcspLibraryException(String message, Throwable cause) {
        super(message, cause);
    }
}
