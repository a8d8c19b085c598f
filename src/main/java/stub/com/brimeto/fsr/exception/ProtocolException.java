/*
 * Subtype of FSRServiceException that does nothing beyond forwarding its cause.
 */
package stub.com.brimeto.fsr.exception;

public class ProtocolException extends FSRServiceException {
    public ProtocolException(Exception cause) {
        super(cause);
    }
}
