/*
 * Checked exception subtype; its code stays unset until setCode is called.
 */
package stub.com.brimeto.fsr.exception;

public class NoResourceException extends FSRServiceException {
    public NoResourceException(Exception cause) {
        super(cause);
    }
}
