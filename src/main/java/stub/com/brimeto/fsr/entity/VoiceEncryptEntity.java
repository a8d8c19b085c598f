/*
 * Pairs an EncryptType with an encryptData String; StartParamEntity carries one of these through
 * its DTypeVoiceEncrypt accessors. Both fields read as null until set.
 */
package stub.com.brimeto.fsr.entity;

import stub.com.brimeto.fsr.FSRServiceEnum.EncryptType;

@SuppressWarnings("unused")
public class VoiceEncryptEntity {
    public void setType(EncryptType type) {
        this.type = type;
    }
    public EncryptType getType() {
        return this.type;
    }
    public void setEncryptData(String encryptData) {
        this.encryptData = encryptData;
    }
    public String getEncryptData() {
        return this.encryptData;
    }

    private EncryptType type;
    private String encryptData;
}
