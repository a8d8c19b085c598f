package com.ixvano.android.voicetranslation.exceptions;

/**
 * Class Name : SpecialNumberException <br>
 * Description : Telephone numbers that cannot be coded as exceptions <br>
 */
public class SpecialNumberException extends Exception {
    /**
     * Version of serializable
     */
    private static final long serialVersionUID = -4841819212649265165L;

    /**
     * SpecialNumberException Constructor that declares empty content
     */
    public SpecialNumberException() {
    }

    /**
     * SpecialNumberException Constructor that declares one parameter
     * @param message Exception message
     */
    public SpecialNumberException(String message) {
        // Leaves the cause unset, so it can still be attached once later with initCause.
        super(message);
    }

    /**
     * SpecialNumberException Constructor that declares one parameter
     * @param cause Exception cause
     */
    public SpecialNumberException(Throwable cause) {
        // Throwable derives the detail message as cause.toString(), or null when cause is null.
        super(cause);
    }

    /**
     * SpecialNumberException Constructor that declares two parameters
     * @param message Exception message
     * @param cause Exception cause
     */
    public SpecialNumberException(String message, Throwable cause) {
        // The message is kept exactly as given and is not derived from the cause.
        super(message, cause);
    }
}
