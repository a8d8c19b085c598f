/*
 * Subtype of FSRServiceException whose only behaviour is forwarding the cause.
 */
package stub.com.brimeto.fsr.exception;

public class VerifyServerException extends FSRServiceException {
    public VerifyServerException(Exception cause) {
        super(cause);
    }
}
