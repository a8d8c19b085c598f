package com.ixvano.android.voicetranslation.exceptions;

import com.ixvano.android.voicetranslation.constant.RequestEnum;

/**
 * Class Name : NetworkStateException <br>
 * Description : Class to throw exceptions when unable to access DSR servers <br>
 */
public class NetworkStateException extends Exception implements CodeThrows  {
    /**
     * Version of serializable
     */
    private static final long serialVersionUID = -6317576805020308563L;

    /**
     * requestId
     */
    private RequestEnum requestId = RequestEnum.ID_UNUSE_REQUEST;

    /**
     * Error codes
     */
    private int errorCode = 0;

    /**
     * Constructor
     * @param errorCode error codes
     */
    public NetworkStateException(int errorCode) {
        // requestId stays ID_UNUSE_REQUEST unless the id constructor or setRequestId supplies one.
        this.errorCode = errorCode;
    }

    /**
     * Constructor
     * @param id requestId
     * @param errorCode error codes
     */
    public NetworkStateException(RequestEnum id, int errorCode) {
        // Carries a request id and code but no message or cause.
        this.requestId = id;
        this.errorCode = errorCode;
    }

    /**
     * Constructor
     * @param message detailed messages
     * @param errorCode error codes
     */
    public NetworkStateException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * Constructor
     * @param message detailed messages
     * @param cause cause of exception (a null value is allowed, and means that the value is unknown)
     * @param errorCode error codes
     */
    public NetworkStateException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    /**
     * Constructor
     * @param cause cause of exception (a null value is allowed, and means that the value is unknown)
     * @param errorCode error codes
     */
    public NetworkStateException(Throwable cause, int errorCode) {
        // Throwable derives the message from cause.toString(), or null when cause is null.
        super(cause);
        this.errorCode = errorCode;
    }

    /**
     * getRequestId
     * @return requestId
     */
    public RequestEnum getRequestId() {
        return requestId;
    }

    /**
     * setRequestId
     * @param requestId set requestId
     */
    public void setRequestId(RequestEnum requestId) {
        // The request id can be attached after the exception is built, e.g. by code that catches
        // it and knows the request.
        this.requestId = requestId;
    }

    @Override
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Unlike DsrException, the code here can be changed after construction.
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

}
