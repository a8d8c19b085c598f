/*
 * Checked subtype whose single constructor forwards the cause to FSRServiceException.
 */
package stub.com.brimeto.fsr.exception;

public class MemoryException extends FSRServiceException {
    public MemoryException(Exception cause) {
        super(cause);
    }
}
