/*
 * Three log levels declared None, Normal, Debug; compareTo orders them in that sequence.
 */
package stub.com.brimeto.fsr.FSRServiceEnum;

@SuppressWarnings("unused")
public enum LogLevel {
    None,
    Normal,
    Debug
}
