/*
 * Checked subtype of FSRServiceException; its constructor simply forwards the cause.
 */
package stub.com.brimeto.fsr.exception;

public class FormatException extends FSRServiceException {
    public FormatException(Exception cause) {
        super(cause);
    }
}
