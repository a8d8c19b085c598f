/*
 * Fifteen event constants in two named groups: six with a Complete prefix, then nine with a Notify
 * prefix. ordinal() and compareTo follow this order.
 */
package stub.com.brimeto.fsr.FSRServiceEnum;

@SuppressWarnings("unused")
public enum EventType {
    CompleteConnect,
    CompleteDisconnect,
    CompleteStart,
    CompleteStop,
    CompleteCancel,
    CompleteSetModel,
    NotifyEndRecognition,
    NotifyAutoStart,
    NotifyAutoStopTimeout,
    NotifyAutoStopSilence,
    NotifySessionResult,
    NotifyAutoCancel,
    NotifyLevel,
    NotifyResultData,
    NotifyResponse
}
