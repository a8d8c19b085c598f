/*
 * Outcome kinds stored in RecognizeEntity.resultState; NORMAL is declared first and ERROR last.
 */
package stub.com.brimeto.fsr.FSRServiceEnum;

@SuppressWarnings("unused")
public enum ResultState {
    NORMAL,
    CANCEL,
    NODATA,
    TIMEOUT,
    NETWORK,
    COMERROR,
    ERROR
}
