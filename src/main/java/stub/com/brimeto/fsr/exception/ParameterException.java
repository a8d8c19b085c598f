/*
 * Checked subtype; it can be caught as FSRServiceException and holds the wrapped cause.
 */
package stub.com.brimeto.fsr.exception;

public class ParameterException extends FSRServiceException {
    public ParameterException(Exception cause) {
        super(cause);
    }
}
