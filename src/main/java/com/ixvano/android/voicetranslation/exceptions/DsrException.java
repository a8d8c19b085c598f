package com.ixvano.android.voicetranslation.exceptions;

/**
 * Class Name : DsrException <br>
 * Description : Class to throw DSR server exceptions <br>
 */
public class DsrException extends Exception implements CodeThrows  {
    /**
     * Version of serializable
     */
    private static final long serialVersionUID = -6034067408787063267L;

    /**
     * Error codes
     */
    private int errorCode = 0;

    /**
     * Constructor
     * @param errorCode error codes
     */
    public DsrException(int errorCode) {
        // Only the code is carried; no message or cause is attached, so getMessage() returns null.
        this.errorCode = errorCode;
    }

    /**
     * Constructor
     * @param message detailed messages
     * @param errorCode error codes
     */
    public DsrException(String message, int errorCode) {
        // Message and code only; the cause stays unset for a later initCause.
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * Constructor
     * @param message detailed messages
     * @param cause cause of exception (a null value is allowed, and means that the value is unknown)
     * @param errorCode error codes
     */
    public DsrException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    /**
     * Constructor
     * @param cause cause of exception (a null value is allowed, and means that the value is unknown)
     * @param errorCode error codes
     */
    public DsrException(Throwable cause, int errorCode) {
        // Throwable derives the message from cause.toString(), or null when cause is null.
        super(cause);
        this.errorCode = errorCode;
    }

    /**
     * DsrException: Method for obtaining error codes
     */
    @Override
    public int getErrorCode() {
        // The code is fixed at construction, since this class offers no setter for it.
        return errorCode;
    }

}
