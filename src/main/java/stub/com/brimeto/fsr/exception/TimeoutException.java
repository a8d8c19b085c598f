/*
 * Checked exception subtype that only passes the cause to its parent.
 */
package stub.com.brimeto.fsr.exception;

public class TimeoutException extends FSRServiceException {
    public TimeoutException(Exception cause) {
        super(cause);
    }
}
