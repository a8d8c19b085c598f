package com.ixvano.android.voicetranslation.exceptions;

/**
 * Class Name : NetworkRequestCancelException <br>
 * Description : Network Request Cancel Exception <br>
 */
public class NetworkRequestCancelException extends Exception {
    /**
     * Version of serializable
     */
    private static final long serialVersionUID = -2525076703287758070L;

}
