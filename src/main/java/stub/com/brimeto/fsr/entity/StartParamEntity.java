/*
 * Start parameters: a service name String, a result-progress flag, a VoiceEncryptEntity and a
 * CharSet enum value. Each is stored as given, without validation.
 */
package stub.com.brimeto.fsr.entity;

import stub.com.brimeto.fsr.FSRServiceEnum.CharSet;

@SuppressWarnings("unused")
public class StartParamEntity {
    public void setDTypeService(String service) {
        DTypeService = service;
    }
    public String getDTypeService() {
        return this.DTypeService;
    }
    public void setDTypeResultProgress(boolean resultProgress) {
        DTypeResultProgress = resultProgress;
    }
    public boolean isDTypeResultProgress() {
        return DTypeResultProgress;
    }
    /**
     * The DTypeVoiceEncrypt accessors read and write the voiceEncryptEntity field and keep the
     * caller's reference, so later edits to that VoiceEncryptEntity are seen here.
     */
    public void setDTypeVoiceEncrypt(VoiceEncryptEntity voiceEncryptEntity) {
        this.voiceEncryptEntity = voiceEncryptEntity;
    }
    public VoiceEncryptEntity getDTypeVoiceEncrypt() {
        return this.voiceEncryptEntity;
    }
    /**
     * Unlike DDPConnectInfoEntity, the charset here is the CharSet enum, so only SJIS, UTF8 or
     * null can be stored.
     */
    public void setCharSet(CharSet charSet) {
        this.charSet = charSet;
    }
    public CharSet getCharSet() {
        return this.charSet;
    }

    private String DTypeService;
    private boolean DTypeResultProgress;
    private VoiceEncryptEntity voiceEncryptEntity;
    private CharSet charSet;
}
