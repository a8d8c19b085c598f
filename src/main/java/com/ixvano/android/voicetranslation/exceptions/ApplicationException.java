package com.ixvano.android.voicetranslation.exceptions;

/**
 * Class Name : ApplicationException <br>
 * Description : Application exception <br>
 */
public class ApplicationException extends Exception {
    /**
     * Version of serializable
     */
    private static final long serialVersionUID = -960263774566770766L;

    /**
     * ApplicationException Constructor that declares empty content
     */
    public ApplicationException() {
    }

    /**
     * ApplicationException Constructor that defines one argument
     * @param message detail message
     */
    public ApplicationException(String message) {
        // Leaves the cause unset, so it can still be attached once later with initCause.
        super(message);
    }

    /**
     * ApplicationException Constructor that defines one argument
     * @param cause cause of an exception
     */
    public ApplicationException(Throwable cause) {
        // Throwable derives the detail message as cause.toString(), or null when cause is null.
        super(cause);
    }

    /**
     * ApplicationException Constructor that defines two arguments
     * @param message detail message
     * @param cause cause of an exception
     */
    public ApplicationException(String message, Throwable cause) {
        // The message is kept exactly as given and is not derived from the cause.
        super(message, cause);
    }
}
