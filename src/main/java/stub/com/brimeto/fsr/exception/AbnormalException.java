/*
 * Checked exception subtype that only forwards its wrapped cause upward.
 */
package stub.com.brimeto.fsr.exception;

public class AbnormalException extends FSRServiceException {
    public AbnormalException(Exception cause) {
        super(cause);
    }
}
