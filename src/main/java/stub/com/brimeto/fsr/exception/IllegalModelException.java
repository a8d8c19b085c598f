/*
 * Checked exception subtype; its constructor passes the wrapped cause straight up.
 */
package stub.com.brimeto.fsr.exception;

public class IllegalModelException extends FSRServiceException {
    public IllegalModelException(Exception cause) {
        super(cause);
    }
}
