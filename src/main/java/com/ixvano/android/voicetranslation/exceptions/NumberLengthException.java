package com.ixvano.android.voicetranslation.exceptions;

/**
 * Class Name : NumberLengthException <br>
 * Description : Exceptions that exceed the telephone number length <br>
 */
public class NumberLengthException extends Exception {
    /**
     * Version of serializable
     */
    private static final long serialVersionUID = -386396379153898349L;

    /**
     * NumberLengthException Constructor that declares empty content
     */
    public NumberLengthException() {
    }

    /**
     * NumberLengthException Constructor that declares one parameter
     * @param message Exception message
     */
    public NumberLengthException(String message) {
        // Leaves the cause unset, so it can still be attached once later with initCause.
        super(message);
    }

    /**
     * NumberLengthException Constructor that declares one parameter
     * @param cause Exception cause
     */
    public NumberLengthException(Throwable cause) {
        // Throwable derives the detail message as cause.toString(), or null when cause is null.
        super(cause);
    }

    /**
     * NumberLengthException Constructor that declares two parameters
     * @param message Exception message
     * @param cause Exception cause
     */
    public NumberLengthException(String message, Throwable cause) {
        // The message is kept exactly as given and is not derived from the cause.
        super(message, cause);
    }
}
