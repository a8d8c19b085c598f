package com.ixvano.android.voicetranslation.exceptions;

/**
 * Class Name : SSLIOException <br>
 * Description : Class that defines the exception after connection of SSL socket fails <br>
 */
public class SSLIOException extends Exception {
    /**
     * Version of serializable
     */
    private static final long serialVersionUID = 3850192436791756496L;

    /**
     * SSLIOException Constructor with a detail message
     * @param message detail message
     */
    public SSLIOException(String message) {
        // Only a message can be given; a cause has to be attached with initCause.
        super(message);
    }
}
