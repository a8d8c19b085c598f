package com.ixvano.android.voicetranslation.billing;

/**
 * Represents the result of an in-app billing operation.
 * A result is composed of a response code (an integer) and possibly a
 * message (String). You can get those by calling
 * {@link #getResponse()} and {@link #getMessage()}, respectively. You
 * can also inquire whether a result is a success by
 * calling {@link #isSuccess()}.
 */
public class InAppBillingResult
{

    private final int mResponse;
    private final int mErrorCode;
    private String mMessage;

    InAppBillingResult(final int response, final String message) {
        this(response,0, message);
    }

    InAppBillingResult(final int response, final int error, final String message) {
        mResponse = response;
        mErrorCode = error;
        if (message == null || message.trim().equals("")) {
            mMessage = InAppBillingHelper.getResponseDesc(response);
        }
        else {
            mMessage = message + " (response: " + InAppBillingHelper.getResponseDesc(response) + ")";
        }
    }
    public int getResponse() {
        return mResponse;
    }
    public int getErrorCode() { return mErrorCode; }

    public String getMessage() { return mMessage; }

    public boolean isSuccess() {
        return mResponse == 0;
    }


    /**
     * Return result.
     **/
    @Override
    public String toString() {
        return "Result: " + getMessage();
    }

}
