/*
 * Ten state constants from DESTROYED to ABORT; ordinal() and compareTo follow this declaration
 * order.
 */
package stub.com.brimeto.fsr.FSRServiceEnum;

@SuppressWarnings("unused")
public enum State {
    DESTROYED,
    IDLE,
    WAIT,
    READY,
    LISTEN,
    FEATURE,
    STOP,
    RESULT,
    CANCEL,
    ABORT
}
