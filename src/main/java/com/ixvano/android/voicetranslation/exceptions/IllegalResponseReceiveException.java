package com.ixvano.android.voicetranslation.exceptions;

/**
 * Class Name : IllegalResponseReceiveException <br>
 * Description : Exception thrown when an illegal response is received <br>
 */
public class IllegalResponseReceiveException extends Exception {
    /**
     * Version of serializable
     */
    private static final long serialVersionUID = 363081742997082376L;

    /**
     * IllegalResponseReceiveException Constructor that declares empty content
     */
    public IllegalResponseReceiveException() {
    }

    /**
     * IllegalResponseReceiveException Constructor that defines one argument
     * @param message detail message
     */
    public IllegalResponseReceiveException(String message) {
        // Leaves the cause unset, so it can still be attached once later with initCause.
        super(message);
    }

    /**
     * IllegalResponseReceiveException Constructor that defines one argument
     * @param cause cause of an exception
     */
    public IllegalResponseReceiveException(Throwable cause) {
        // Throwable derives the detail message as cause.toString(), or null when cause is null.
        super(cause);
    }

    /**
     * IllegalResponseReceiveException Constructor that defines two arguments
     * @param message detail message
     * @param cause cause of an exception
     */
    public IllegalResponseReceiveException(String message, Throwable cause) {
        // The message is kept exactly as given and is not derived from the cause.
        super(message, cause);
    }
}
