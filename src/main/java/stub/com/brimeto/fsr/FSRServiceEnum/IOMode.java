/*
 * Three I/O mode constants; ordinal() runs ModePcmMic, ModePcmFile, ModeNonInterval in that order.
 */
package stub.com.brimeto.fsr.FSRServiceEnum;

@SuppressWarnings("unused")
public enum IOMode {
    ModePcmMic,
    ModePcmFile,
    ModeNonInterval,
}
