/*
 * Subtype of FSRServiceException whose constructor only passes the cause on.
 */
package stub.com.brimeto.fsr.exception;

public class AbortException extends FSRServiceException {
    public AbortException(Exception cause) {
        super(cause);
    }
}
