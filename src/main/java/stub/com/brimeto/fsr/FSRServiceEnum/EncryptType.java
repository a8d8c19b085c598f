/*
 * Encryption type held by VoiceEncryptEntity; NONE and DS are its only constants.
 */
package stub.com.brimeto.fsr.FSRServiceEnum;

@SuppressWarnings("unused")
public enum EncryptType {
    NONE,
    DS
}
