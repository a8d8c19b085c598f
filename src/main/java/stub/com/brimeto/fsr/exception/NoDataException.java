/*
 * Subtype of FSRServiceException that only wraps and forwards a cause.
 */
package stub.com.brimeto.fsr.exception;

public class NoDataException extends FSRServiceException {
    public NoDataException(Exception cause) {
        super(cause);
    }
}
