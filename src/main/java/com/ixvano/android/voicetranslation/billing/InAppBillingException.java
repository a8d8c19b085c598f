package com.ixvano.android.voicetranslation.billing;

/**
 * Exception thrown when something went wrong with in-app billing.
 * An InAppBillingException has an associated InAppBillingResult (an error).
 * To get the result that caused this exception to be thrown,
 * call {@link #getResult()}.
 */

public class InAppBillingException extends Exception {
    private final InAppBillingResult mResult;

    InAppBillingException(final InAppBillingResult result, final Exception cause) {
        super(result.getMessage(), cause);
        this.mResult = result;
    }

    InAppBillingException(final InAppBillingResult result){
        this(result, null);
    }

    InAppBillingException(final int response, final String message) {
        this(new InAppBillingResult(response, message));
    }

    InAppBillingException(final int response, final String message, final Exception cause){
        this(new InAppBillingResult(response, message), cause);
    }

    /** Returns the result (error) that this exception signals. */
    public InAppBillingResult getResult(){
        return mResult;
    }
}
