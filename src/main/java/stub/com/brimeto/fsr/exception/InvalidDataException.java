/*
 * Subtype of FSRServiceException carrying only the cause given at construction.
 */
package stub.com.brimeto.fsr.exception;

public class InvalidDataException extends FSRServiceException {
    public InvalidDataException(Exception cause) {
        super(cause);
    }
}
