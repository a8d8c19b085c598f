package com.ixvano.android.voicetranslation.exceptions;

/**
 * Class Name : ZipExpansionException <br>
 * Description : Exceptions handling <br>
 */
public class ZipExpansionException extends Exception {

    /**
     * The serialized version of the class this exception is related to.
     */
    private static final long serialVersionUID = 8796149191129537134L;

    /** error code */
    private int mErrorCode;

    /**
     * error code
     * @return error code
     */
    public int getMErrorCode() {
        return mErrorCode;
    }

    /**
     * ZipExpansionException
     * @param code error code
     */
    public ZipExpansionException(int code) {
        // No message or cause is set; the code is the only detail, so getMessage() returns null.
        this.mErrorCode = code;
    }
}
