/*
 * Checked subtype holding the given cause, with its Ret code left unset.
 */
package stub.com.brimeto.fsr.exception;

public class UnknownException extends FSRServiceException {
    public UnknownException(Exception cause) {
        super(cause);
    }
}
