/*
 * Subtype of FSRServiceException whose constructor only hands the cause upward.
 */
package stub.com.brimeto.fsr.exception;

public class OperationException extends FSRServiceException {
    public OperationException(Exception cause) {
        super(cause);
    }
}
