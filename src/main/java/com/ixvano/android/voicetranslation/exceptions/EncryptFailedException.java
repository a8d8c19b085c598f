package com.ixvano.android.voicetranslation.exceptions;

/**
 * Class Name : EncryptFailedException <br>
 * Description : Class for throwing encryption failure exceptions <br>
 */
public class EncryptFailedException extends Exception {
    /**
     * Version of serializable
     */
    private static final long serialVersionUID = 3223328876740657570L;

    /**
     * EncryptFailedException Constructor that declares empty content
     */
    public EncryptFailedException() {
    }

    /**
     * EncryptFailedException Constructor that declares one parameter
     * @param message Exception message
     */
    public EncryptFailedException(String message) {
        // Leaves the cause unset, so it can still be attached once later with initCause.
        super(message);
    }

    /**
     * EncryptFailedException Constructor that declares one parameter
     * @param cause Exception cause
     */
    public EncryptFailedException(Throwable cause) {
        // Throwable derives the detail message as cause.toString(), or null when cause is null.
        super(cause);
    }

    /**
     * EncryptFailedException Constructor that declares two parameters
     * @param message Exception message
     * @param cause Exception cause
     */
    public EncryptFailedException(String message, Throwable cause) {
        // The message is kept exactly as given and is not derived from the cause.
        super(message, cause);
    }
}
