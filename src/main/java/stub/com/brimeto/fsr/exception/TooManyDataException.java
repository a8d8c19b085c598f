/*
 * Subtype of FSRServiceException; its constructor forwards the wrapped cause only.
 */
package stub.com.brimeto.fsr.exception;

public class TooManyDataException extends FSRServiceException {
    public TooManyDataException(Exception cause) {
        super(cause);
    }
}
