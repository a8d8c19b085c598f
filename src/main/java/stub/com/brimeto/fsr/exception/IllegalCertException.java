/*
 * Subtype of FSRServiceException that adds nothing beyond forwarding the cause.
 */
package stub.com.brimeto.fsr.exception;

public class IllegalCertException extends FSRServiceException {
    public IllegalCertException(Exception cause) {
        super(cause);
    }
}
