/*
 * Noise suppressor states held by DDPResponseInfoEntity's resNoiseSuppressor field, with a
 * separate Unknown value.
 */
package stub.com.brimeto.fsr.FSRServiceEnum;

@SuppressWarnings("unused")
public enum DDPNoiseSuppressor {
    NoiseSuppressorNone,
    NoiseSuppressorOn,
    NoiseSuppressorOff,
    NoiseSuppressorUnknown
}
