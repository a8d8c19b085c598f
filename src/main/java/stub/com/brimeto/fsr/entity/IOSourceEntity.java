/*
 * Holds two file names as plain Strings, one for PCM data and one for recording. Both read as null
 * until set, and nothing checks that the files exist.
 */
package stub.com.brimeto.fsr.entity;

@SuppressWarnings("unused")
public class IOSourceEntity {
    public void setPcmFileName(String pcmFileName) {
        this.pcmFileName = pcmFileName;
    }
    public String getPcmFileName() {
        return this.pcmFileName;
    }
    public void setRecFileName(String recFileName) {
        this.recFileName = recFileName;
    }
    public String getRecFileName() {
        return this.recFileName;
    }

    private String pcmFileName;
    private String recFileName;
}
